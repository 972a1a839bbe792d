/*
 * Prints each message to standard output behind a fixed prefix.
 */
package widgets.reflex;

public final class Log
{
  public static void out(String message)
  {
    System.out.println("out, widgets.reflex.out: " + message);
  }


}
