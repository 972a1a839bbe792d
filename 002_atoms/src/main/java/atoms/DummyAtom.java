/*
 * An Atom whose constructor ignores its string and takes Atom's defaults: white, unselected.
 */
package atoms;

public class DummyAtom extends Atom {
    public DummyAtom(String s) {
    }
}
