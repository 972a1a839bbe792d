/*
 * Shared fonts and a timestamp format for the applications' interfaces and logs.
 */
package util;

import java.awt.Font;
import java.text.DateFormat;
import java.text.SimpleDateFormat;

/**
 * Fonts and formats shared by the applications.
 */
public final class ApplicationConstants {
    public static final Font SmallFont = new Font("Dialog", Font.PLAIN, 10);
    public static final Font MediumFont = new Font("Dialog", Font.PLAIN, 12);
    /**
     * A single shared instance; it formats as e.g. "2000-01-31 13:05:09".
     */
    public static final DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
}
