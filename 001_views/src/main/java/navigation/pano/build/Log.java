/*
 * Prints a prefixed build message to standard output.
 */
package navigation.pano.build;

final public class Log {
   public static void out(String msg) {
      System.out.println("cout, navigation.pano.build.out: " + msg);
   }
}
