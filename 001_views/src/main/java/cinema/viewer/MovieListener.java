package cinema.viewer;

/**
 * Marks an object that follows the movie of a Screen.
 */
public interface MovieListener
{
}
