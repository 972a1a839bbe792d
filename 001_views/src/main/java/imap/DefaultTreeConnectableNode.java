package imap;

import java.util.Vector;

/**
 * A leaf of the connectables tree: a target object under a name.
 */
public class DefaultTreeConnectableNode implements TreeConnectableNode {
	private Object target;
	private String name;

	public DefaultTreeConnectableNode(Object target, String name) {
		this.target = target;
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Object getTargetObject() {
		return target;
	}

	public Vector getAllNodes() {
		return null;
	}

	public String toString() {
		return name;
	}
}
