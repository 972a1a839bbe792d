/*
 * Parses the whole input stream with StAX when opened, turning it into a list of start, text and
 * end tokens, then serves them through a cursor for step-by-step unmarshalling. Every peek or take
 * resets the current attribute list, so attributes must be read right after takeStart and before
 * any other call. A token of the wrong kind or name raises UnmarshalException naming the token
 * found, and parser errors are wrapped in the same exception.
 */
package galraria.ml.marshal;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import galraria.ml.bind.UnmarshalException;

/**
 * Pull scanner over an XML document: start tags with their attributes, text
 * and end tags, read in document order.  Declarations, comments, processing
 * instructions and whitespace between tags are skipped; the attributes of a
 * start tag that are not taken are dropped when the next token is asked for.
 * Whitespace arguments: 0 preserves text, 1 replaces tabs and line ends by
 * spaces, 2 also collapses runs of spaces and trims.
 */
public class XMLScanner
{
    /**
     * Token kinds stored in the first slot of each token array; they are boxed to Integer there
     * and compared with equals.
     */
    private static final int START = 1, END = 2, CHARS = 3;

    /**
     * Each token is {kind, name, attribute pairs} for a start tag, {kind, name} for an end tag and
     * {kind, text} for text.
     */
    private final List<Object[]> tokens = new ArrayList<>();
    /**
     * Index of the token the cursor is on.
     */
    private int next;
    /**
     * Name and value pairs of the last start tag taken, each name at an even index; attribute is
     * the even index of the next pair to read.
     */
    private String[] attributes = new String[0];
    private int attribute;

    private XMLScanner()
    { }

    public static XMLScanner open(InputStream inputStream)
        throws UnmarshalException
    {
        XMLScanner scanner = new XMLScanner();
        try {
            XMLInputFactory factory = XMLInputFactory.newInstance();
            // DTDs are not processed.
            factory.setProperty(XMLInputFactory.SUPPORT_DTD, Boolean.FALSE);
            // Coalescing merges adjacent text and CDATA into one event; text is still buffered
            // below across events until the next tag.
            factory.setProperty(XMLInputFactory.IS_COALESCING, Boolean.TRUE);
            XMLStreamReader reader = factory.createXMLStreamReader(inputStream);
            StringBuilder text = new StringBuilder();
            while (reader.hasNext()) {
                int event = reader.next();
                if (event == XMLStreamConstants.START_ELEMENT) {
                    // Text seen before a start tag is flushed as non-leaf, so whitespace-only
                    // indentation between tags is dropped.
                    scanner.addText(text, false);
                    // Attributes are flattened to name, value pairs: two attributes give an array
                    // of four.
                    String[] attrs = new String[reader.getAttributeCount() * 2];
                    for (int i = 0; i < reader.getAttributeCount(); i++) {
                        attrs[2 * i] = reader.getAttributeLocalName(i);
                        attrs[2 * i + 1] = reader.getAttributeValue(i);
                    }
                    scanner.tokens.add(new Object[] { START, reader.getLocalName(), attrs });
                }
                else if (event == XMLStreamConstants.END_ELEMENT) {
                    scanner.addText(text, true);
                    scanner.tokens.add(new Object[] { END, reader.getLocalName() });
                }
                else if (event == XMLStreamConstants.CHARACTERS || event == XMLStreamConstants.CDATA
                         || event == XMLStreamConstants.SPACE)
                    text.append(reader.getText());
            }
            reader.close();
        }
        catch (XMLStreamException e) {
            throw new UnmarshalException(e.getMessage());
        }
        return scanner;
    }

    /** Keeps buffered text; whitespace alone only as the whole content of an element. */
    private void addText(StringBuilder text, boolean atEnd)
    {
        // An element counts as leaf when the token just before its end tag is a start tag; so "<a>
        // </a>" keeps the single space as text, while the newline and spaces in "<a>\n  <b/>" are
        // dropped.
        boolean leaf = atEnd && !tokens.isEmpty() && tokens.get(tokens.size() - 1)[0].equals(START);
        if (text.length() > 0 && (leaf || !text.toString().trim().isEmpty()))
            tokens.add(new Object[] { CHARS, text.toString() });
        text.setLength(0);
    }

    private Object[] peek(int type)
    {
        // Any call that peeks discards the current attributes, even when the match fails.
        attributes = new String[0];
        attribute = 0;
        if (next < tokens.size() && tokens.get(next)[0].equals(type))
            return tokens.get(next);
        return null;
    }

    private Object[] take(int type, String name)
        throws UnmarshalException
    {
        Object[] token = peek(type);
        // A null name matches any element name; text tokens are always taken this way.
        if (token == null || (name != null && !name.equals(token[1])))
            throw new UnmarshalException("Expected " + (type == START ? "<" + name + ">" : type == END
                ? "</" + name + ">" : "text") + " at " + describe());
        // The cursor advances only after the check, so on failure it stays on the offending token.
        next++;
        return token;
    }

    private String describe()
    {
        if (next >= tokens.size())
            return "end of document";
        Object[] token = tokens.get(next);
        return token[0].equals(START) ? "<" + token[1] + ">" : token[0].equals(END) ? "</" + token[1] + ">" : "text";
    }

    /**
     * Returns the name of the next start tag.
     */
    public String peekStart()
        throws UnmarshalException
    {
        Object[] token = peek(START);
        if (token == null)
            throw new UnmarshalException("Expected a start tag at " + describe());
        return (String)token[1];
    }

    public boolean atStart()
    { return peek(START) != null; }

    public boolean atStart(String name)
    {
        Object[] token = peek(START);
        return token != null && token[1].equals(name);
    }

    /**
     * Takes a start tag; its attributes become the current ones.
     */
    public void takeStart(String name)
        throws UnmarshalException
    {
        // take has already cleared the old attributes; these replace them and reading restarts at
        // the first pair.
        String[] attrs = (String[])take(START, name)[2];
        attributes = attrs;
        attribute = 0;
    }

    public boolean atAttribute()
    { return attribute < attributes.length; }

    public String takeAttributeName()
        throws UnmarshalException
    {
        if (!atAttribute())
            throw new UnmarshalException("No attribute left at " + describe());
        // Does not advance: call takeAttributeValue after it to move to the next pair.
        return attributes[attribute];
    }

    public String takeAttributeValue()
        throws UnmarshalException
    { return takeAttributeValue(0); }

    public String takeAttributeValue(int whitespace)
        throws UnmarshalException
    {
        if (!atAttribute())
            throw new UnmarshalException("No attribute left at " + describe());
        // Reads the value of the pair whose name takeAttributeName returns, then steps past both.
        String value = attributes[attribute + 1];
        attribute += 2;
        return whitespace(value, whitespace);
    }

    /**
     * The whitespace mode is not consulted here; only the token kind is checked.
     */
    public boolean atChars(int whitespace)
    { return peek(CHARS) != null; }

    public String takeChars(int whitespace)
        throws UnmarshalException
    { return whitespace((String)take(CHARS, null)[1], whitespace); }

    /**
     * Takes an end tag, skipping text that was not read.
     */
    public void takeEnd(String name)
        throws UnmarshalException
    {
        // At most one text token can sit before an end tag, because buffered text is flushed as a
        // single token at each tag.
        if (peek(CHARS) != null)
            next++;
        take(END, name);
    }

    private static String whitespace(String s, int whitespace)
    {
        if (whitespace == 0)
            return s;
        // Example in mode 2: "  a\t\nb " becomes "  a  b ", then trimmed to "a  b" and collapsed
        // to "a b"; mode 1 stops after the first step.
        s = s.replace('\t', ' ').replace('\n', ' ').replace('\r', ' ');
        return whitespace == 1 ? s : s.trim().replaceAll(" +", " ");
    }
}
