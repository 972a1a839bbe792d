/*
 * Converts between a Swing styled document and a JSimulateDocument. loadFile replaces the text
 * with the runs of each paragraph, inserts newlines between paragraphs and applies each
 * paragraph's alignment. saveData writes the Rennotia's bounds, its background and the file name
 * as title, then one paragraph per child of the root element, with one run per non-empty leaf. The
 * two attributes methods convert run styles to and from the string form, and failures in either
 * direction are logged, not thrown.
 */
package rennotia;

import java.awt.Color;
import java.awt.Dimension;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Iterator;

import javax.swing.JPanel;
import javax.swing.JTextPane;
import javax.swing.event.DocumentListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.Element;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyleContext;

import rennotia.jaxb.JParagraph;
import rennotia.jaxb.JRun;
import rennotia.jaxb.JSimulateDocument;
import util.Log;

/**
 * The styled document of a Rennotia and its .mil form: a JSimulateDocument of paragraphs
 * (alignment) made of runs, each run's attribute being "name=value" pairs joined by ";"
 * (bold, italic, underline, size, family, foreground as #rrggbb, ViewLink).
 */
public class StyleDocument
{
	private final Rennotia rennotia;
	private final DefaultStyledDocument doc;
	private final StyleContext context;

	public StyleDocument(Rennotia rennotia, DefaultStyledDocument doc, StyleContext context)
	{
		this.rennotia = rennotia;
		this.doc = doc;
		this.context = context;
	}

	/** the default style of a new document */
	public void loadDocument()
	{
		StyleConstants.setFontFamily(context.getStyle(StyleContext.DEFAULT_STYLE), "Serif");
		StyleConstants.setFontSize(context.getStyle(StyleContext.DEFAULT_STYLE), 12);
	}

	public void addDocumentListener(DocumentListener listener)
	{
		doc.addDocumentListener(listener);
	}

	public void loadFile(InputStream in)
	{
		// A null stream leaves the document untouched.
		if (in == null) return;
		try {
			JSimulateDocument mil = JSimulateDocument.unmarshal(in);
			// The old text is removed only after unmarshalling succeeds, so an unreadable file
			// leaves the document as it was.
			doc.remove(0, doc.getLength());
			for (Iterator p = mil.getJParagraph().iterator(); p.hasNext();) {
				JParagraph paragraph = (JParagraph)p.next();
				int start = doc.getLength();
				for (Iterator r = paragraph.getJRun().iterator(); r.hasNext();) {
					JRun run = (JRun)r.next();
					doc.insertString(doc.getLength(), run.getTextContent(), attributes(run.getAttribute()));
				}
				// No newline follows the last paragraph, because the document already ends with
				// its own implicit newline; saveData strips trailing newlines from leaves to
				// match.
				if (p.hasNext()) doc.insertString(doc.getLength(), "\n", null);
				SimpleAttributeSet align = new SimpleAttributeSet();
				StyleConstants.setAlignment(align, paragraph.getAlignment());
				// A length of at least 1 lets an empty paragraph still take its alignment; e.g.
				// start 10 with document length 10 gives 1.
				doc.setParagraphAttributes(start, Math.max(1, doc.getLength() - start), align, false);
			}
		} catch (Exception e) {
			Log.err(" rennotia.StyleDocument: could not read the document : " + e);
		}
	}

	public void saveData(File file, OutputStream out)
	{
		try {
			JSimulateDocument mil = new JSimulateDocument();
			mil.setX(rennotia.getX());
			mil.setY(rennotia.getY());
			mil.setWidth(rennotia.getWidth());
			mil.setHeight(rennotia.getHeight());
			mil.setBackground(rennotia.getBackground().getRGB());
			mil.setTitle(file.getName());
			mil.setLayout("null");
			Element root = doc.getDefaultRootElement();
			for (int i = 0; i < root.getElementCount(); i++) {
				Element par = root.getElement(i);
				JParagraph paragraph = new JParagraph();
				paragraph.setAlignment(StyleConstants.getAlignment(par.getAttributes()));
				paragraph.setKeywords("");
				paragraph.setLogical("");
				for (int j = 0; j < par.getElementCount(); j++) {
					Element leaf = par.getElement(j);
					// Leaf offsets cover the leaf's text including any paragraph-ending newline.
					String text = doc.getText(leaf.getStartOffset(), leaf.getEndOffset() - leaf.getStartOffset());
					// The paragraph-ending newline is dropped because loadFile reinserts it
					// between paragraphs; a leaf holding only that newline is skipped.
					if (text.endsWith("\n")) text = text.substring(0, text.length() - 1);
					if (text.length() == 0) continue;
					JRun run = new JRun();
					run.setAttribute(attributes(leaf.getAttributes()));
					run.setTextContent(text);
					paragraph.getJRun().add(run);
				}
				mil.getJParagraph().add(paragraph);
			}
			// Validation runs before marshalling, so content that fails it is never written and
			// the failure is logged instead.
			mil.validate();
			mil.marshal(out);
		} catch (Exception e) {
			Log.err(" rennotia.StyleDocument: could not save the document : " + e);
		} finally {
			// The stream is closed whether or not saving succeeded, so the caller must not write
			// to it afterwards.
			try {
				out.close();
			} catch (Exception e) {
				Log.err(" rennotia.StyleDocument: could not save the document : " + e);
			}
		}
	}

	/** embeds a panel as an icon at the caret */
	public void insertPanel(JPanel panel, Dimension dim)
	{
		((JTextPane)rennotia.getEditor()).insertIcon(new JPanelIcon(panel, dim));
	}

	static String attributes(AttributeSet a)
	{
		Color c = StyleConstants.getForeground(a);
		String s = "bold=" + StyleConstants.isBold(a) + ";italic=" + StyleConstants.isItalic(a)
				+ ";underline=" + StyleConstants.isUnderline(a) + ";size=" + StyleConstants.getFontSize(a)
				+ ";family=" + StyleConstants.getFontFamily(a) + ";foreground=#" + Integer.toHexString(c.getRGB() & 0xffffff | 0x1000000).substring(1);
		// ViewLink is appended only when present, written through its string form.
		return a.getAttribute("ViewLink") == null ? s : s + ";ViewLink=" + a.getAttribute("ViewLink");
	}

	static SimpleAttributeSet attributes(String s)
	{
		SimpleAttributeSet a = new SimpleAttributeSet();
		// Pairs without '=' are skipped and unknown names ignored; a malformed size or colour
		// throws, e.g. size=x raises NumberFormatException, which loadFile logs.
		for (String pair : s.split(";")) {
			int eq = pair.indexOf('=');
			if (eq < 0) continue;
			// Only the first '=' splits the pair, so a ViewLink value may itself contain '='.
			String name = pair.substring(0, eq), value = pair.substring(eq + 1);
			if (name.equals("bold")) StyleConstants.setBold(a, Boolean.parseBoolean(value));
			else if (name.equals("italic")) StyleConstants.setItalic(a, Boolean.parseBoolean(value));
			else if (name.equals("underline")) StyleConstants.setUnderline(a, Boolean.parseBoolean(value));
			else if (name.equals("size")) StyleConstants.setFontSize(a, Integer.parseInt(value));
			else if (name.equals("family")) StyleConstants.setFontFamily(a, value);
			else if (name.equals("foreground")) StyleConstants.setForeground(a, Color.decode(value));
			else if (name.equals("ViewLink")) a.addAttribute("ViewLink", value);
		}
		return a;
	}
}
