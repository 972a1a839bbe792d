/*
 * Prints tagged messages to standard output, one static method per tag.
 */
package sci;

public class Log {

    public static void main(String message) {
	System.out.println(" MAIN  : " + message);
    }


    public static void SimCinema(String message) {
	System.out.println(" --- SimCinema: " + message);
    }


}
