package zalveria;

/**
 * The point of this class is to provide the application with
 * one convinent place to change the time setting.
 */
public final class GlobalTime {
    private static long seconds = 1;
    /**
     * Sets the seconds attribute of the GlobalTime object
     */
    public synchronized static void setSeconds (long s) {
        seconds = s;
    }
    /**
     * Gets the seconds attribute of the GlobalTime object
     */
    public synchronized static long getSeconds () {
        return seconds;
    }
}
