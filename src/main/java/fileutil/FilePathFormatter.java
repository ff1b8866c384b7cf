/*
 * Relative files are resolved against the working directory before the parent is taken; a root
 * path has no parent, so null comes back.
 */
package fileutil;

import java.io.File;

public class FilePathFormatter {

    /**
     * The absolute path of the folder the file lies in.
     */
    public static String getLocation(File file) {
        return file.getAbsoluteFile().getParent();
    }
}
