/*
 * An empty serializable class with only a no-argument constructor.
 */
package views;

import java.io.Serializable;

public class Space implements java.io.Serializable {
	public Space() {
	}
}
