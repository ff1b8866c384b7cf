/*
 * Plain holder with a private id set once and kept by @Keep, and a public remark and date that can
 * change.
 */
package flc.ast.bean;

import androidx.annotation.Keep;

/**
 * A clock-in record of one day (date as "yyyy-M-d") with its remark, stored under "CLOCK_RECORD".
 */
public class MyRemarkBean {

    @Keep
    private String id;
    public String remark;
    public String date;

    public MyRemarkBean(String id, String remark, String date) {
        this.id = id;
        this.remark = remark;
        this.date = date;
    }
}
