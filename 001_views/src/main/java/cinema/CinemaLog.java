/*
 * Prints cinema messages to standard output after a fixed prefix.
 */
package cinema;

final public class CinemaLog {
    public static void out(String str){
      System.out.println("Cinema_out, cinema.out: " + str);
    }
}
