/*
 * Lists stored files by name and shades the row at currPosition #EBEBEB, leaving the others white.
 */
package xiaoming.picter.edit.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import xiaoming.picter.edit.R;
import xiaoming.picter.edit.util.oss.OssFile;

public class OssVideoAdapter extends BaseQuickAdapter<OssFile, BaseViewHolder> {

    /**
     * Public highlight index, 0 at start; nothing here refreshes rows when it changes, so the
     * caller must notify the adapter.
     */
    public int currPosition = 0;

    public OssVideoAdapter() {
        super(R.layout.adapter_oss_video_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, OssFile item) {
        helper.setText(R.id.title, item.getFileName());
        if (currPosition == getItemPosition(item)) {
            helper.itemView.setBackgroundColor(Color.parseColor("#EBEBEB"));
        } else {
            helper.itemView.setBackgroundColor(Color.WHITE);
        }

    }
}
