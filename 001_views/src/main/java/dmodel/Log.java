/*
 * Prints the given description to standard output after a ROCKET tag.
 */
package dmodel;

public final class Log
{
	public static void rocket(String description)
	{
		System.out.println(" ROCKET : "+description);
	}
}
