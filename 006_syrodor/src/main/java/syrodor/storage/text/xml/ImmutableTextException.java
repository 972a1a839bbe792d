package syrodor.storage.text.xml;

/**
 * Thrown when the text of a node whose text cannot change is set.
 */
public class ImmutableTextException extends RuntimeException {
}
