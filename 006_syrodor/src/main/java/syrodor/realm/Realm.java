package syrodor.realm;

import java.util.Properties;

/**
 * A source of content for the lab, loaded from the attributes of a REALM
 * element of the problem file.
 */
public interface Realm {

  void load(Properties properties) throws Exception;

  String getName();

  String getDescription();

  boolean supportsFileServices();

  FileServices getFileServices();
}
