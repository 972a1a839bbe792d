/*
 * Binds an empty TSimPoint element. It marshals as a bare start and end tag and reads back the
 * same way. Because the element has no content, all instances compare equal.
 */
package tsim.xjs;

import galraria.ml.bind.MarshallableObject;
import galraria.ml.marshal.XMLScanner;
import galraria.ml.marshal.XMLWriter;

/**
 * The element TSimPoint of a TSimOperator; it carries no attributes.
 */
public class TSimPoint extends MarshallableObject
{
    public void validateThis() throws galraria.ml.bind.LocalValidationException {
    }

    public void validate(galraria.ml.bind.Validator v) throws galraria.ml.bind.StructureValidationException {
    }

    /**
     * Writes an empty element; there is nothing to validate or write between the tags.
     */
    public void marshal(galraria.ml.bind.Marshaller m) throws java.io.IOException {
        XMLWriter w = m.writer();
        w.start("TSimPoint");
        w.end("TSimPoint");
    }

    public void unmarshal(galraria.ml.bind.Unmarshaller u) throws galraria.ml.bind.UnmarshalException {
        XMLScanner xsc = u.scanner();
        u.validator();
        // The end tag must follow the start tag directly; any content makes the scanner fail.
        xsc.takeStart("TSimPoint");
        xsc.takeEnd("TSimPoint");
    }

    public boolean equals(Object o) {
        return(o instanceof TSimPoint);
    }

    /**
     * A constant hash matches equals, which treats every instance as equal.
     */
    public int hashCode() {
        return(0);
    }

    public String toString() {
        return("<<TSimPoint>>");
    }
}
