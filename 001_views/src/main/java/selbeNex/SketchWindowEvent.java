/*
 * An empty event type with no fields or methods.
 */
package selbeNex;

public class SketchWindowEvent {
}
