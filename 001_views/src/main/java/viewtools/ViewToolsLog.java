/*
 * Prints a message tagged with the package name to standard output or standard error.
 */
package viewtools;

public final class ViewToolsLog{
    public static void out(String s){
        System.out.println("_, viewtools.out: "+s);
    }
    public static void err(String s){
        System.err.println(" viewtools.err : "+s);
    }
}
