package syrodor.realm;

import java.util.Hashtable;
import java.util.Properties;

/**
 * The realms of the loaded problem file, by name. A realm's class is named by
 * the "driver" attribute and must be a Realm.
 */
public final class RealmManager {

  private static final Hashtable realms = new Hashtable();

  private RealmManager() {}

  public static Realm loadRealm(Properties properties) throws Exception {
    String driver = properties.getProperty("driver");
    Class c = Class.forName(driver);
    if (!Realm.class.isAssignableFrom(c)) {
      throw new ClassNotFoundException(driver + " is not a realm");
    }
    Realm realm = (Realm) c.getDeclaredConstructor().newInstance();
    realm.load(properties);
    realms.put(properties.getProperty("name"), realm);
    return realm;
  }

  public static Realm getRealm(String name) {
    return (Realm) realms.get(name);
  }

  public static void unloadAll() {
    realms.clear();
  }
}
