/*
 * Sets two views of one holder row, in the order given; the values go straight to setVisibility,
 * e.g. View.VISIBLE or View.GONE.
 */
package viewutil;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Sets the visibility of two views of a row at once.
 */
public class ViewVisibilityHelper {

    public static void setVisibilities(BaseViewHolder helper, int id1, int vis1, int id2, int vis2) {
        helper.getView(id1).setVisibility(vis1);
        helper.getView(id2).setVisibility(vis2);
    }
}
