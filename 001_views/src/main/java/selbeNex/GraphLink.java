package selbeNex;

/**
 * A link between a sketch window and what it shows.
 */
public class GraphLink {
}
