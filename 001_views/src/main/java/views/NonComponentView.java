/*
 * Marker interface that extends View and adds no methods of its own.
 */
package views;

public interface NonComponentView extends View {
}
