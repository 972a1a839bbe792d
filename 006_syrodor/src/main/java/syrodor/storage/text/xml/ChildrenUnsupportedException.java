package syrodor.storage.text.xml;

/**
 * Thrown when children are added to or removed from a node that cannot have them.
 */
public class ChildrenUnsupportedException extends RuntimeException {
}
