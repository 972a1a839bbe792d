/*
 * Streams XML while keeping a stack of open element names. start leaves its tag open for attribute
 * calls until the next start, chars or end closes it, and an end right after its start becomes a
 * self-closing tag. Each nesting level indents by two spaces, but no line break is written next to
 * text, so text content is not altered. End tags must match the innermost open start tag.
 */
package galraria.ml.marshal;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Writes XML as UTF-8: start tags, attributes of the open start tag, text and
 * end tags.  Elements are indented, except inside text content.
 */
public class XMLWriter
{
    private final Writer out;
    private final List<String> open = new ArrayList<>();
    private boolean inStartTag;
    private boolean afterChars;

    public XMLWriter(OutputStream outputStream)
        throws IOException
    {
        out = new OutputStreamWriter(outputStream, StandardCharsets.UTF_8);
        out.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
    }

    private void closeStartTag()
        throws IOException
    {
        if (inStartTag)
            out.write('>');
        inStartTag = false;
    }

    private void indent()
        throws IOException
    {
        out.write('\n');
        for (int i = 0; i < open.size(); i++)
            out.write("  ");
    }

    public void start(String name)
        throws IOException
    {
        closeStartTag();
        if (!afterChars)
            indent();
        out.write('<' + name);
        open.add(name);
        inStartTag = true;
        afterChars = false;
    }

    public void attribute(String name, String value)
        throws IOException
    {
        if (!inStartTag)
            throw new IllegalStateException("Attribute " + name + " outside a start tag");
        out.write(' ' + name + "=\"" + escape(value) + '"');
    }

    public void chars(String text)
        throws IOException
    {
        closeStartTag();
        out.write(escape(text));
        afterChars = true;
    }

    public void leaf(String name, String text)
        throws IOException
    {
        // With empty text, chars still closes the start tag, so leaf("x", "") writes "<x></x>"
        // rather than "<x/>".
        start(name);
        chars(text);
        end(name);
    }

    public void end(String name)
        throws IOException
    {
        if (open.isEmpty() || !open.get(open.size() - 1).equals(name))
            throw new IllegalStateException("End tag " + name + " does not match its start tag");
        open.remove(open.size() - 1);
        // Example: start("a"), start("b"), end("b"), end("a") writes a newline, "<a>", a newline,
        // two spaces, "<b/>", a newline and "</a>".
        if (inStartTag)
            out.write("/>");
        else {
            if (!afterChars)
                indent();
            out.write("</" + name + '>');
        }
        inStartTag = false;
        afterChars = false;
    }

    public void flush()
        throws IOException
    {
        // A final newline is added only once every element is closed; the writer is flushed but
        // not closed.
        if (open.isEmpty())
            out.write('\n');
        out.flush();
    }

    private static String escape(String s)
    {
        // Ampersands are replaced first so the entities added afterwards are not escaped again.
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
