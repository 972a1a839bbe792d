/*
 * Static console logging: error, general and movie URL messages each go to standard output with
 * their own prefix, errors included.
 */
package cinema;

final public class Log {
    public static void err(String str){
      System.out.println("error movieSketch --- cinema " + str);
    }
    public static void out(String str){
      System.out.println("cinema, cinema.out: " + str);
    }
    public static void movieurl(String str){
      System.out.println("movirurl " + str);
    }
}
