/*
 * Data-binding class for an XML bookmark element: width, height and name attributes, then any
 * number of frame children followed by simulation children. Width and height each pair a value
 * with a has flag, so "unset" is distinct from zero, while name uses null for unset. Child lists
 * are wrapped by PredicatedLists so they accept only Frame or Simulation objects. validateThis
 * checks the required attributes, and validate hands each child to a Validator. marshal and
 * unmarshal write and read the XML through a Dispatcher that maps element names to these classes.
 */
package selbeNex.bookmarks;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import galraria.ml.bind.ConversionException;
import galraria.ml.bind.Dispatcher;
import galraria.ml.bind.DuplicateAttributeException;
import galraria.ml.bind.InvalidAttributeException;
import galraria.ml.bind.InvalidContentObjectException;
import galraria.ml.bind.LocalValidationException;
import galraria.ml.bind.MarshallableObject;
import galraria.ml.bind.MarshallableRootElement;
import galraria.ml.bind.Marshaller;
import galraria.ml.bind.MissingAttributeException;
import galraria.ml.bind.NoValueException;
import galraria.ml.bind.PredicatedLists;
import galraria.ml.bind.RootElement;
import galraria.ml.bind.StructureValidationException;
import galraria.ml.bind.UnmarshalException;
import galraria.ml.bind.Unmarshaller;
import galraria.ml.bind.ValidatableObject;
import galraria.ml.bind.Validator;
import galraria.ml.marshal.XMLScanner;
import galraria.ml.marshal.XMLWriter;

public class Bookmark extends MarshallableRootElement
    implements RootElement {

    private int _Width;

    /**
     * True only after a setter or unmarshal gave a width. deleteWidth clears it but leaves the old
     * _Width, which equals, hashCode and toString then ignore.
     */
    private boolean has_Width;

    private int _Height;

    private boolean has_Height;

    private String _Name;

    /**
     * Null after deleteFrame. emptyFrame replaces it with a new empty checked list instead of
     * clearing the old one.
     */
    private List _Frame;
    /**
     * Kept separately so that emptyFrame and unmarshal can build new lists with the same check.
     */
    private PredicatedLists.Predicate pred_Frame;

    private List _Simulation;
    private PredicatedLists.Predicate pred_Simulation;

    /**
     * Both child lists start empty but non-null, so validate and marshal can iterate them right
     * away.
     */
    public Bookmark() {
        _Frame = PredicatedLists.createInvalidating
            (this, new FramePredicate(), new ArrayList());
        pred_Frame = new FramePredicate();

        _Simulation = PredicatedLists.createInvalidating
            (this, new SimulationPredicate(), new ArrayList());
        pred_Simulation = new SimulationPredicate();
    }

    /**
     * Throws NoValueException instead of returning a default when no width is set.
     */
    public int width() {
        if (has_Width)
            return _Width;
        else
            throw new NoValueException("width");
    }

    public void width(int param) {
        _Width = param;
        has_Width = true;
        invalidate();
    }

    public boolean hasWidth() {
        return has_Width;
    }

    public void deleteWidth() {
        has_Width = false;
        invalidate();
    }

    public int height() {
        if (has_Height)
            return _Height;
        else
            throw new NoValueException("height");
    }

    public void height(int param) {
        _Height = param;
        has_Height = true;
        invalidate();
    }

    public boolean hasHeight() {
        return has_Height;
    }

    public void deleteHeight() {
        has_Height = false;
        invalidate();
    }

    public String name() {
        return _Name;
    }

    /**
     * Unlike the other setters, this calls invalidate only when the new name is null.
     */
    public void name(String param) {
        _Name = param;
        if (param == null)
            invalidate();
    }

    public List frame() {
        return _Frame;
    }

    public void deleteFrame() {
        _Frame = null;
        invalidate();
    }

    public void emptyFrame() {
        _Frame = PredicatedLists.createInvalidating
        (this, pred_Frame, new ArrayList());
    }

    public List simulation() {
        return _Simulation;
    }

    public void deleteSimulation() {
        _Simulation = null;
        invalidate();
    }

    public void emptySimulation() {
        _Simulation = PredicatedLists.createInvalidating
        (this, pred_Simulation, new ArrayList());
    }

    /**
     * Checks only the three attributes. Children are checked separately by validate. For example,
     * a bookmark with width and height set but no name throws MissingAttributeException("name").
     */
    public void validateThis() throws LocalValidationException {
        if (!has_Width)
            throw new MissingAttributeException("width");

        if (!has_Height)
            throw new MissingAttributeException("height");

        if (_Name == null)
            throw new MissingAttributeException("name");
    }

    /**
     * Passes every frame and then every simulation to the validator. Each element must implement
     * ValidatableObject or the cast throws.
     */
    public void validate(Validator v) throws StructureValidationException {
        Iterator i0 = _Frame.iterator();
        while (i0.hasNext()) {
            ValidatableObject temp = (ValidatableObject) i0.next();
            v.validate(temp);
        }

        Iterator i1 = _Simulation.iterator();
        while (i1.hasNext()) {
            ValidatableObject temp = (ValidatableObject) i1.next();
            v.validate(temp);
        }
    }

    /**
     * Writes the attributes in the fixed order width, height, name, and then all frames before all
     * simulations. Missing width or height throws NoValueException from the getter, and a null
     * name throws NullPointerException, so validateThis should pass first.
     */
    public void marshal(Marshaller m) throws IOException {
        XMLWriter out = m.writer();

        out.start("bookmark");
        out.attribute("width", Integer.toString(width()));
        out.attribute("height", Integer.toString(height()));
        out.attribute("name", _Name.toString());

        if (_Frame.size() > 0) {
            Iterator i0 = _Frame.iterator();
            while (i0.hasNext()) {
                MarshallableObject temp = (MarshallableObject) i0.next();
                m.marshal(temp);
            }
        }

        if (_Simulation.size() > 0) {
            Iterator i1 = _Simulation.iterator();
            while (i1.hasNext()) {
                MarshallableObject temp = (MarshallableObject) i1.next();
                m.marshal(temp);
            }
        }

        out.end("bookmark");
    }

    /**
     * Attributes may arrive in any order, but each may appear only once; a repeat throws
     * DuplicateAttributeException and any other name throws InvalidAttributeException. The has
     * flags and the null name double as "already seen" markers, so the object is expected to be
     * freshly constructed.
     */
    public void unmarshal(Unmarshaller u) throws UnmarshalException {
        XMLScanner in = u.scanner();
        Validator v = u.validator();
        in.takeStart("bookmark");

        while (in.atAttribute()) {
            String name = in.takeAttributeName();

            if (name.equals("width")) {
                if (has_Width)
                    throw new DuplicateAttributeException(name);

                // A non-numeric value such as "abc" makes parseInt fail, and the error is rethrown
                // as ConversionException naming the attribute.
                try {
                    _Width = Integer.parseInt(in.takeAttributeValue());
                } catch (Exception ex) {
                    throw new ConversionException(name, ex);
                }

                has_Width = true;

            } else if (name.equals("height")) {
                if (has_Height)
                    throw new DuplicateAttributeException(name);

                try {
                    _Height = Integer.parseInt(in.takeAttributeValue());
                } catch (Exception ex) {
                    throw new ConversionException(name, ex);
                }

                has_Height = true;

            } else if (name.equals("name")) {
                if (_Name != null)
                    throw new DuplicateAttributeException(name);

                _Name = in.takeAttributeValue();

            } else {
                throw new InvalidAttributeException(name);
            }
        }

        // Frames are read until the next element is not a frame, so every frame must come before
        // every simulation. A frame after a simulation is not consumed here, and takeEnd then
        // meets it.
        List temp0 = new ArrayList();
        temp0 = PredicatedLists.create(this, pred_Frame, temp0);
        while (in.atStart("frame")) {
            Frame temp = (Frame) u.unmarshal();
            temp0.add(temp);
        }
        // The read children are wrapped in an invalidating list only after loading, so the field
        // ends up with the same kind of list the constructor creates.
        _Frame = PredicatedLists.createInvalidating(this, pred_Frame, temp0);

        List temp1 = new ArrayList();
        temp1 = PredicatedLists.create(this, pred_Simulation, temp1);
        while (in.atStart("simulation")) {
            Simulation temp = (Simulation) u.unmarshal();
            temp1.add(temp);
        }
        _Simulation = PredicatedLists.createInvalidating(this, pred_Simulation, temp1);

        in.takeEnd("bookmark");
    }

    public static Bookmark unmarshal(InputStream in)
    throws UnmarshalException {
        return unmarshal(XMLScanner.open(in));
    }

    public static Bookmark unmarshal(XMLScanner in)
    throws UnmarshalException {
        return unmarshal(in, newDispatcher());
    }

    /**
     * The Bookmark class object is looked up once and cached in the static field. The dispatcher
     * must map the root element to this class or the cast fails.
     */
    public static Bookmark unmarshal(XMLScanner in, Dispatcher d)
    throws UnmarshalException {
        return (Bookmark) d.unmarshal(in, (bookmarkClass == null)
                                          ? (bookmarkClass =
                                                 classForName("selbeNex.bookmarks.Bookmark"))
                                          : bookmarkClass);
    }

    /**
     * Width and height are compared only through their has flags. Two bookmarks whose widths are
     * both unset are equal even if their stale _Width values differ. Null name or list fields are
     * equal only to null.
     */
    public boolean equals(Object obj) {
        if (this == obj)
            return true;

        if (!(obj instanceof Bookmark))
            return false;

        Bookmark cmp = (Bookmark) obj;

        if (has_Width) {
            if (!cmp.has_Width)
                return false;

            if (_Width != cmp._Width)
                return false;

        } else
            if (cmp.has_Width)
                return false;

        if (has_Height) {
            if (!cmp.has_Height)
                return false;

            if (_Height != cmp._Height)
                return false;

        } else
            if (cmp.has_Height)
                return false;

        if (_Name != null) {
            if (cmp._Name == null)
                return false;

            if (!_Name.equals(cmp._Name))
                return false;

        } else
            if (cmp._Name != null)
                return false;

        if (_Frame != null) {
            if (cmp._Frame == null)
                return false;

            if (!_Frame.equals(cmp._Frame))
                return false;

        } else
            if (cmp._Frame != null)
                return false;

        if (_Simulation != null) {
            if (cmp._Simulation == null)
                return false;

            if (!_Simulation.equals(cmp._Simulation))
                return false;

        } else
            if (cmp._Simulation != null)
                return false;

        return true;
    }

    /**
     * Unset width or height counts as 0, matching equals. Example with width 2, height 3 and null
     * name and lists: 31*0+2=2, 31*2+3=65, then three steps of 127*h give 8255, 1048385 and
     * 133144895.
     */
    public int hashCode() {
        int hash = 0;

        hash = 31 * hash + (has_Width ? _Width : 0);
        hash = 31 * hash + (has_Height ? _Height : 0);
        hash = 127 * hash + ((_Name != null) ? _Name.hashCode() : 0);
        hash = 127 * hash + ((_Frame != null) ? _Frame.hashCode() : 0);
        hash = 127 * hash + ((_Simulation != null) ? _Simulation.hashCode() : 0);

        return hash;
    }

    /**
     * Lists only the fields that are set, in the form <<bookmark width=2 height=3 name=...>>,
     * followed by the frame and simulation lists when they are non-null.
     */
    public String toString() {
        StringBuffer buff = new StringBuffer();

        buff.append("<<");
        buff.append("bookmark");

        if (has_Width) {
            buff.append(" width=");
            buff.append(Integer.toString(_Width));
        }

        if (has_Height) {
            buff.append(" height=");
            buff.append(Integer.toString(_Height));
        }

        if (_Name != null) {
            buff.append(" name=");
            buff.append(_Name.toString());
        }

        if (_Frame != null) {
            buff.append(" ");
            buff.append("frame");
            buff.append("=");
            buff.append(_Frame.toString());
        }

        if (_Simulation != null) {
            buff.append(" ");
            buff.append("simulation");
            buff.append("=");
            buff.append(_Simulation.toString());
        }

        buff.append(">>");
        return buff.toString();
    }

    /**
     * Maps the three element names to their classes and freezes the map, so this dispatcher cannot
     * register further names. Each call returns a new Dispatcher.
     */
    public static Dispatcher newDispatcher() {
        Dispatcher d = new Dispatcher();
        d.register("bookmark", (bookmarkClass == null)
                               ? (bookmarkClass =
                                      classForName("selbeNex.bookmarks.Bookmark"))
                               : bookmarkClass);
        d.register("frame", (frameClass == null)
                            ? (frameClass = classForName("selbeNex.bookmarks.Frame"))
                            : frameClass);
        d.register("simulation", (simulationClass == null)
                                 ? (simulationClass =
                                        classForName("selbeNex.bookmarks.Simulation"))
                                 : simulationClass);
        d.freezeElementNameMap();
        return d;
    }

    /**
     * Lazily filled caches for classForName, shared by the dispatcher, the static unmarshal and
     * the list predicates.
     */
    static Class bookmarkClass;
    static Class frameClass;
    static Class simulationClass;

    /**
     * A missing class turns into NoClassDefFoundError, an Error that callers catching Exception do
     * not handle.
     */
    static Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException x) {
            throw new NoClassDefFoundError(x.getMessage());
        }
    }

    /**
     * Rejects any object that is not a Simulation with InvalidContentObjectException when it is
     * added to a simulation list.
     */
    private static class SimulationPredicate implements PredicatedLists.Predicate {
        public void check(Object obj) {
            if (!(obj instanceof Simulation))
                throw new InvalidContentObjectException(obj, (simulationClass == null)
                        ? (simulationClass =
                               classForName("selbeNex.bookmarks.Simulation"))
                        : simulationClass);
        }
    }

    private static class FramePredicate implements PredicatedLists.Predicate {
        public void check(Object obj) {
            if (!(obj instanceof Frame))
                throw new InvalidContentObjectException(obj, (frameClass == null)
                        ? (frameClass =
                               classForName("selbeNex.bookmarks.Frame"))
                        : frameClass);
        }
    }
}
