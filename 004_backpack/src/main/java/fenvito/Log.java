/*
 * Writes tagged debug messages to standard output through one static method.
 */
package fenvito;

public final class Log {
   public static void out(String s){ 
      System.out.println("_, fenvito.out: " + s);
   }

}
