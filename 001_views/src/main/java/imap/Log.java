/*
 * Prints a message to standard output after a fixed prefix.
 */
package imap;

public final class Log{

    public static void out(String str){
        System.out.println("_, imap.out: " + str);
    }

}
