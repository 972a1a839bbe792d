/*
 * Prints messages to standard output behind a fixed action prefix.
 */
package action;

public final class Log{
  public static void out(String out){
    System.out.println("action, action.out: "+out);}
  public static void url(String out){
    System.out.println("action, action.url "+out);}  
}
