/*
 * Reads an indented outline text file and shows it as a single-selection JTree inside a scroll
 * pane. Each non-blank line becomes a node named by its trimmed text; its depth is the count of
 * leading spaces or tabs, and its parent is the most recent earlier line with a smaller count. The
 * first non-blank line is the root, and a later line with no shallower predecessor is left out of
 * the tree. The static getTreeFromFile applies the same parsing to any stream.
 */
package widgets;

import java.awt.BorderLayout;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeSelectionModel;

public class JTreeFromFilePanel
	extends JPanel
	implements TreeSelectionListener {
	private DefaultMutableTreeNode dynamicTree;
	private JTree jt;
	private TreeSelectionModel tsm;
	private TreeModel jtm;

	/**
	 * Throws IOException when the path does not exist or the file holds no non-blank line.
	 */
	public JTreeFromFilePanel(String tocFile) throws IOException {
		super();

		setLayout(new BorderLayout());

		File myDir = new File(tocFile);
		if (myDir.exists()) {
			FileInputStream fis = new FileInputStream(tocFile);
			dynamicTree = parseTableOfContents(fis);
			fis.close();
			if (dynamicTree != null) {
				jt = new JTree(dynamicTree);
				jtm = jt.getModel();
				tsm = jt.getSelectionModel();
				tsm.setSelectionMode(tsm.SINGLE_TREE_SELECTION);
				tsm.addTreeSelectionListener(this);

				JScrollPane scroller = new JScrollPane();
				scroller.getViewport().add(jt);
				add("Center", scroller);
			} else {
				throw new IOException(tocFile + " is empty.");
			}
		} else {
			throw new IOException(tocFile + " does not exist.");
		}
	}

	/**
	 * Returns the index of the first character that is not a space or tab, so a tab and a space
	 * each count as one level; a blank or whitespace-only line gives -1.
	 */
	private int countWhiteSpace(String line) {
		for (int i = 0; i < line.length(); i++) {
			if (line.charAt(i) == '\t' || line.charAt(i) == ' ') {
				continue;
			} else {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Scans from the newest entry backwards and returns the first node whose indent is strictly
	 * less than level. The caller has already appended the current line, but its equal indent
	 * fails the test, so a line is never its own parent. Example: indents 0, 2, 4, 2 give the last
	 * line the root as parent.
	 */
	private static DefaultMutableTreeNode findParent(Vector treeNodes, int level) {
		for (int i = treeNodes.size() - 1; i >= 0; i--) {
			LevelNode inode = (LevelNode) treeNodes.elementAt(i);
			if (level > inode.iPosition) {
				return inode.node;
			} else {
				continue;
			}
		}
		return null;
	}

	private DefaultMutableTreeNode parseTableOfContents(FileInputStream instream) throws IOException {

		DefaultMutableTreeNode first = null;
		int currentLevel = 0;
		Vector treeNodes = new Vector();
		BufferedReader dis = new BufferedReader(new InputStreamReader(instream));
		String s = null;

		while ((s = dis.readLine()) != null) {

			currentLevel = countWhiteSpace(s);
			if (currentLevel < 0) {
				continue;
			}
			DefaultMutableTreeNode chapter = new DefaultMutableTreeNode(s.trim());
			treeNodes.addElement(new LevelNode(currentLevel, chapter));
			if (first == null) {
				first = chapter;
			} else {
				DefaultMutableTreeNode parentNode = findParent(treeNodes, currentLevel);
				if (parentNode != null) {
					parentNode.add(chapter);
				}
			}
		}
		return first;
	}

	public void valueChanged(TreeSelectionEvent tse) {
		tse.getPath();
	}

	public static DefaultMutableTreeNode getTreeFromFile(InputStream instream) throws IOException {

		DefaultMutableTreeNode first = null;
		int currentLevel = 0;
		Vector treeNodes = new Vector();
		BufferedReader dis = new BufferedReader(new InputStreamReader(instream));
		String s = null;

		while ((s = dis.readLine()) != null) {

			currentLevel = countWS(s);
			if (currentLevel < 0) {
				continue;
			}
			DefaultMutableTreeNode chapter = new DefaultMutableTreeNode(s.trim());
			treeNodes.addElement(new LevelNode(currentLevel, chapter));
			if (first == null) {
				first = chapter;
			} else {
				DefaultMutableTreeNode parentNode = findParent(treeNodes, currentLevel);
				if (parentNode != null) {
					parentNode.add(chapter);
				}
			}
		}
		return first;
	}

	private static int countWS(String line) {
		for (int i = 0; i < line.length(); i++) {
			if (line.charAt(i) == '\t' || line.charAt(i) == ' ') {
				continue;
			} else {
				return i;
			}
		}
		return -1;
	}

}
