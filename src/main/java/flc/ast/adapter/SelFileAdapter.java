/*
 * Lists File objects as rows showing each file's name, a formatted size and a location string
 * built from the file.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import fileutil.FilePathFormatter;
import fileutil.FileSizeFormatter;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.io.File;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

import xkh.zhangshangyuedu.dongyan.R;

public class SelFileAdapter extends StkProviderMultiAdapter<File> {
    public SelFileAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(65));
        addItemProvider(new SelFileItemProvider());
    }


    public class SelFileItemProvider extends BaseItemProvider<Object> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_sel_file;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object item) {
            // Items routed here must be File instances, or the cast throws ClassCastException.
            File data = (File) item;
            helper.setText(R.id.tvSelFileItemName, data.getName());
            // File.length() returns 0 for a file that does not exist, so such a row shows the
            // formatted size of zero bytes instead of failing.
            helper.setText(R.id.tvSelFileItemSize, FileSizeFormatter.format(data.length()));
            helper.setText(R.id.tvSelFileItemLocation, FilePathFormatter.getLocation(data));
        }
    }
}
