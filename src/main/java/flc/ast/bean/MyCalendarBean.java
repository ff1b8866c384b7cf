/*
 * Mutable cell state: isToday, isSelected and hasRemark are public flags that can be changed in
 * place, while date is private, kept by @Keep and read only through getDate().
 */
package flc.ast.bean;

import androidx.annotation.Keep;

/**
 * One calendar cell: the day of month as text ("" for padding cells) and its position.
 */
public class MyCalendarBean {

    @Keep
    private String date;
    public int index;
    public boolean isToday;
    public boolean isSelected;
    public boolean hasRemark;

    public MyCalendarBean(String date, int index, boolean isToday, boolean isSelected, boolean hasRemark) {
        this.date = date;
        this.index = index;
        this.isToday = isToday;
        this.isSelected = isSelected;
        this.hasRemark = hasRemark;
    }

    public String getDate() {
        return date;
    }
}
