/*
 * Declares an empty public class with no members.
 */
package navigation.pano;

public class VBox {

}
