package syrodor.realm;

import java.util.Properties;

/**
 * A realm that takes its name from the "name" attribute and offers the
 * file services a subclass sets.
 */
public abstract class DefaultRealm implements Realm {

  protected FileServices fileSvcs = null;
  private String name = null;

  public DefaultRealm() {
  }

  public void load(Properties properties) throws Exception {
    name = properties.getProperty("name");
  }

  public String getName() {
    return name;
  }

  public FileServices getFileServices() {
    return fileSvcs;
  }
}
