/*
 * Console logging by channel. Each channel method prints its message to standard output with the
 * channel name as prefix. err, warning and linkWarning print to the error stream with their own
 * prefixes. printHashtable dumps a map on the out channel, one entry per line, in the map's own
 * order.
 */
package util;

import java.util.Iterator;
import java.util.Map;

/**
 * Console log with one channel a subsystem; errors and warnings go to the
 * error stream.
 */
public final class Log {

    /**
     * Every standard-output line is "channel: message", e.g. "link: frame added".
     */
    private static void print(String channel, String message) {
        System.out.println(channel + ": " + message);
    }

    public static void err(String message) {
        System.err.println("err: " + message);
    }

    public static void warning(String message) {
        System.err.println("warning: " + message);
    }

    public static void linkWarning(String message) {
        System.err.println("link warning: " + message);
    }

    public static void out(String message) { print("out", message); }
    public static void living(String message) { print("living", message); }
    public static void interaction(String message) { print("interaction", message); }
    public static void link(String message) { print("link", message); }
    public static void style(String message) { print("style", message); }
    public static void dialogtest(String message) { print("dialogtest", message); }
    public static void anima(String message) { print("anima", message); }
    public static void cinema(String message) { print("cinema", message); }
    public static void physics(String message) { print("physics", message); }
    public static void inputstream(String message) { print("inputstream", message); }

    /**
     * Each entry prints as "out: key = value".
     */
    public static void printHashtable(Map table) {
        for (Iterator i = table.entrySet().iterator(); i.hasNext();) {
            Map.Entry e = (Map.Entry) i.next();
            print("out", e.getKey() + " = " + e.getValue());
        }
    }
}
