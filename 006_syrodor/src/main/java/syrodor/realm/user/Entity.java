package syrodor.realm.user;

/**
 * A user or a group of a realm.
 */
public interface Entity extends Cloneable {

  String getUniqueName();

  String getPreferredName();

  String getDescription();

  Object clone();
}
