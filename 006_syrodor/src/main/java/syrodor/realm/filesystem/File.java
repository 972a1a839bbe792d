package syrodor.realm.filesystem;

import java.util.Date;

import syrodor.realm.Realm;

/**
 * A file that holds data and no other files.
 */
public class File extends FileStub {

  public File(String name, String type, Realm realm) {
    super(name, type, realm, new Date(), false, false);
  }
}
