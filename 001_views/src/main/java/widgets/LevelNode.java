/*
 * Pairs a tree node with the indent count of the line that produced it.
 */
package widgets;

import javax.swing.tree.DefaultMutableTreeNode;

class LevelNode {
	public int iPosition;
	public DefaultMutableTreeNode node;

	LevelNode(int position, DefaultMutableTreeNode node) {
		this.iPosition = position;
		this.node = node;
	}
}
