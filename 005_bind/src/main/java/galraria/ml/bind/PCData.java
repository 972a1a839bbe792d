package galraria.ml.bind;

import java.io.IOException;

/**
 * Readable and writable PCDATA element.
 */
public final class PCData extends MarshallableObject implements Comparable
{
    /**
     * Initializes empty.
     */
    public PCData()
    { }


    /**
     * Initializes non-empty.
     *
     * @param chars non-null character data
     */
    public PCData(String chars)
    { chars(chars); }


    /**
     * Returns character data.
     */
    public String chars()
    { return chars; }

    public String getChars()
    { return chars; }


    /**
     * Assigns non-null character data.
     *
     * @param chars character data
     *
     * @exceptions IllegalArgumentException 'chars' is null
     */
    public void chars(String chars)
    {
        if (chars == null)
            throw new IllegalArgumentException();
        this.chars = chars;
    }

    public void setChars(String chars) {

        chars(chars);

    }


    /**
     * Writes the character data to the marshaller's writer.
     *
     * @param marshaller marshaller
     *
     * @exceptions IOException on write error
     */
    public void marshal(Marshaller marshaller)
        throws IOException
    { marshaller.writer().chars(chars); }


    /**
     * Reads the character data from the unmarshaller's scanner.
     *
     * @param unmarshaller unmarshaller
     *
     * @exceptions UnmarshalException XML not satisfactory
     */
    public void unmarshal(Unmarshaller unmarshaller)
        throws UnmarshalException
    { chars = unmarshaller.scanner().takeChars(2); }


    public void validateThis()
        throws MissingContentException
    { if (chars == null) throw new MissingContentException(getClass().getName()); }


    public boolean equals(Object object)
    {
        return !(object instanceof PCData) ? false
            : chars == null ? ((PCData)object).chars == null
            : chars.equals(((PCData)object).chars);
    }


    public int hashCode()
    { return chars == null ? 0 : chars.hashCode() * 17; }


    public int compareTo(Object object)
    {
        String other = ((PCData)object).chars;
        if (chars == null)
            return other == null ? 0 : -1;
        if (other == null)
            return 1;
        return chars.compareTo(other);
    }


    private String chars;
}
