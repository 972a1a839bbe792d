/*
 * Prefixes messages with a tag and prints both kinds to standard output.
 */
package views;

public final class Log {

  public static void out( String text )
  {
     System.out.println("views.out: "+ text);
  }

  public static void err( String text )
  {
     System.out.println("err "+ text);
  }
 
 
}
