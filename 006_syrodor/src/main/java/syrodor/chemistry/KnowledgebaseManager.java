package syrodor.chemistry;

import java.util.Hashtable;
import java.util.Properties;

/**
 * The loaded knowledge bases by name. A knowledge base's class is named by the
 * "driver" attribute; the default is the one marked default="true", else the
 * one loaded last. A knowledge base loaded under a name already used replaces it,
 * unless it comes from the same attributes: then the loaded one is kept, so the
 * species of every lab in the program stay the ones its reactions name.
 */
public final class KnowledgebaseManager {

  private static final Hashtable knowledgebases = new Hashtable();
  private static final Hashtable sources = new Hashtable();
  private static Knowledgebase defaultKnowledgebase = null;
  private static boolean markedDefault = false;

  private KnowledgebaseManager() {}

  public static Knowledgebase loadKnowledgebase(Properties properties) throws Exception {
    String driver = properties.getProperty("driver");
    String name = properties.getProperty("name", driver);
    Knowledgebase kb = (Knowledgebase) knowledgebases.get(name);
    if (kb == null || !properties.equals(sources.get(name))) {
      kb = load(driver, properties);
      knowledgebases.put(name, kb);
      sources.put(name, properties.clone());
    }
    boolean marked = "true".equalsIgnoreCase(properties.getProperty("default"));
    if (marked || !markedDefault) {
      defaultKnowledgebase = kb;
      markedDefault = marked;
    }
    return kb;
  }

  private static Knowledgebase load(String driver, Properties properties) throws Exception {
    Class c = Class.forName(driver);
    if (!Knowledgebase.class.isAssignableFrom(c)) {
      throw new ClassNotFoundException(driver + " is not a knowledge base");
    }
    Knowledgebase kb = (Knowledgebase) c.getDeclaredConstructor().newInstance();
    kb.load(properties);
    return kb;
  }

  public static Knowledgebase getKnowledgebase(String name) {
    return (Knowledgebase) knowledgebases.get(name);
  }

  public static Knowledgebase getDefaultKnowledgebase() {
    return defaultKnowledgebase;
  }
}
