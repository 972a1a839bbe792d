/*
 * Declares an altitude update and a string form that implementers supply.
 */
package imap;

public interface World {

	public void updateAltitude(double altitude);
	
	public String toString();
}
