/*
 * Prints messages to standard output with a fixed prefix.
 */
package zenvonix;

public final class Log {
  
  public static void out ( String s)  {
    System.out.println ( "out, zenvonix.out: "+s);
  }
  
}
