/*
 * Divides by 1024 once, then keeps dividing while the value is at least 1024, stopping at GB:
 * 5,000,000 gives 4882.8 and then "4.8 MB", and bigger counts stay in GB, e.g. "2048.0 GB".
 */
package fileutil;

import java.util.Locale;

/**
 * Byte counts as text: under 1024 in bytes (e.g. "512 B"), else in KB, MB or GB with one decimal
 * (e.g. "1.5 KB").
 */
public class FileSizeFormatter {

    private static final String[] UNITS = {"KB", "MB", "GB"};

    public static String format(long bytes) {
        if (bytes < 1024) {
            return bytes + " B";
        }
        double size = bytes / 1024.0;
        int unit = 0;
        while (size >= 1024 && unit < UNITS.length - 1) {
            size /= 1024;
            unit++;
        }
        // Locale.US keeps the decimal point a dot whatever the device locale.
        return String.format(Locale.US, "%.1f %s", size, UNITS[unit]);
    }
}
