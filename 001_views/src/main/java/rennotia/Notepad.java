/*
 * Builds a text panel whose editor comes from the overridable createEditor, with document edits
 * recorded in an UndoManager. ShowElementTreeAction creates a single frame on first use holding an
 * ElementTreePanel that mirrors the document's element hierarchy. FileLoader streams a file into a
 * document on its own thread, then clears the undo history and, if the tree panel exists,
 * refreshes it on the event thread.
 */
package rennotia;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.FileReader;
import java.io.Reader;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.event.UndoableEditEvent;
import javax.swing.event.UndoableEditListener;
import javax.swing.text.Document;
import javax.swing.text.Element;
import javax.swing.text.JTextComponent;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.undo.UndoManager;

/**
 * A text editor panel: the editor made by createEditor in a scroll pane, with undo, an
 * element tree window and a file loader.
 */
public class Notepad extends JPanel
{
	protected UndoableEditListener undoHandler = new UndoHandler();
	protected UndoManager undo = new UndoManager();
	JFrame elementTreeFrame;
	ElementTreePanel elementTreePanel;
	private final JTextComponent editor;

	public Notepad()
	{
		super(true);
		setLayout(new BorderLayout());
		// createEditor runs inside the constructor, before any subclass fields are initialized, so
		// an override must not rely on them.
		editor = createEditor();
		// Every edit to the editor's document is passed through undoHandler into undo.
		editor.getDocument().addUndoableEditListener(undoHandler);
		add(new JScrollPane(editor), BorderLayout.CENTER);
	}

	protected JTextComponent createEditor()
	{
		JTextComponent c = new JTextArea();
		c.setDragEnabled(true);
		return c;
	}

	public JTextComponent getEditor()
	{
		return editor;
	}

	public Action[] getActions()
	{
		return editor.getActions();
	}

	/** null: this editor has no resource file */
	protected String getResourceString(String nm)
	{
		return null;
	}

	protected void resetUndoManager()
	{
		undo.discardAllEdits();
	}

	public void setEditable(boolean editable)
	{
		editor.setEditable(editable);
	}

	class UndoHandler implements UndoableEditListener
	{
		public void undoableEditHappened(UndoableEditEvent e)
		{
			undo.addEdit(e.getEdit());
		}
	}

	/** the element structure of a document */
	static class ElementTreePanel extends JPanel
	{
		private final JTree tree = new JTree();

		ElementTreePanel()
		{
			setLayout(new BorderLayout());
			add(new JScrollPane(tree), BorderLayout.CENTER);
		}

		void setEditor(JTextComponent editor)
		{
			// The tree is rebuilt from the root on each call, so it shows the document as of that
			// moment; later edits are not followed until setEditor runs again.
			tree.setModel(new javax.swing.tree.DefaultTreeModel(node(editor.getDocument().getDefaultRootElement())));
		}

		private static DefaultMutableTreeNode node(Element e)
		{
			// Labels each node with its element name and offset range, e.g. a five-character first
			// line plus its newline gives the range 0-6.
			DefaultMutableTreeNode n = new DefaultMutableTreeNode(e.getName() + " " + e.getStartOffset() + "-" + e.getEndOffset());
			for (int i = 0; i < e.getElementCount(); i++)
				n.add(node(e.getElement(i)));
			return n;
		}
	}

	/** opens a window on the element structure of the document */
	class ShowElementTreeAction extends AbstractAction
	{
		final Notepad notepad = Notepad.this;

		ShowElementTreeAction()
		{
			super("showElementTree");
		}

		public void actionPerformed(ActionEvent e)
		{
			// The frame and panel are built only on first use and reused afterwards; the closer
			// hides the frame instead of disposing it.
			if (elementTreeFrame == null) {
				elementTreeFrame = new JFrame("Elements");
				elementTreePanel = new ElementTreePanel();
				elementTreeFrame.getContentPane().add(elementTreePanel);
				elementTreeFrame.addWindowListener(new ElementTreeFrameCloser(this));
				elementTreeFrame.setSize(300, 400);
			}
			elementTreePanel.setEditor(getEditor());
			elementTreeFrame.setVisible(true);
		}
	}

	/** reads a text file into the document */
	class FileLoader extends Thread
	{
		final Notepad notepad = Notepad.this;
		private final File file;
		private final Document doc;

		FileLoader(File file, Document doc)
		{
			this.file = file;
			this.doc = doc;
		}

		public void run()
		{
			// Reads in chunks of up to 4096 characters, appending each at the current end of the
			// document.
			try (Reader in = new FileReader(file)) {
				char[] buff = new char[4096];
				for (int nch; (nch = in.read(buff, 0, buff.length)) != -1;)
					doc.insertString(doc.getLength(), new String(buff, 0, nch), null);
				// Undo history is cleared once the text is in, so any edits recorded up to this
				// point, including those from the load, are dropped.
				doc.addUndoableEditListener(undoHandler);
				resetUndoManager();
				// The panel exists only once the element tree action has run; the update is queued
				// with invokeLater so the Swing components are touched on the event thread.
				if (elementTreePanel != null)
					SwingUtilities.invokeLater(new ElementTreeEditorSetter(this));
			} catch (Exception e) {
				// Any failure is printed to standard error and ends the thread, leaving the text
				// read so far in the document.
				System.err.println(e);
			}
		}
	}
}
