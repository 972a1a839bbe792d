/*
 * Callback through which the Repository reports each newly added living object.
 */
package living;

public interface RepositoryListener {
 void objectAdded(LivingObject object);
}
