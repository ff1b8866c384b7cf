/*
 * Plain holder whose cover, name and size are public and writable, while id, markId and file are
 * private and kept by @Keep so code shrinking leaves them in place.
 */
package flc.ast.bean;

import androidx.annotation.Keep;

import java.io.File;

/**
 * A book on a shelf (markId): its cover, name, size text and file, stored as JSON under
 * "BOOK_DATA".
 */
public class MyBookBean {

    @Keep
    private String id;
    @Keep
    private String markId;
    public String cover;
    public String name;
    public String size;
    @Keep
    private File file;

    public MyBookBean(String id, String markId, String cover, String name, String size, File file) {
        this.id = id;
        this.markId = markId;
        this.cover = cover;
        this.name = name;
        this.size = size;
        this.file = file;
    }

    public String getName() {
        return name;
    }
}
