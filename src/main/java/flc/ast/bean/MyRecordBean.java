/*
 * Plain note holder: title, time, content and inFolder can be changed in place, while the id is
 * fixed at construction, kept by @Keep and read through getId().
 */
package flc.ast.bean;

import androidx.annotation.Keep;

/**
 * A note stored as JSON under "RECORD_DATA"; inFolder says whether it lies in the folder.
 */
public class MyRecordBean {

    @Keep
    private String id;
    public String title;
    public String time;
    public String content;
    public boolean inFolder;

    public MyRecordBean(String id, String title, String time, String content, boolean inFolder) {
        this.id = id;
        this.title = title;
        this.time = time;
        this.content = content;
        this.inFolder = inFolder;
    }

    public String getId() {
        return id;
    }
}
