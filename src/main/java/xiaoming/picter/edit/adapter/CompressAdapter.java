/*
 * Lists picked media as rows with a thumbnail loaded by Glide from the item's path, its name, and
 * a size line.
 */
package xiaoming.picter.edit.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quexin.pickmedialib.MediaModel;

import xiaoming.picter.edit.R;

public class CompressAdapter extends BaseQuickAdapter<MediaModel, BaseViewHolder> {

    public CompressAdapter() {
        super(R.layout.item_compress);
    }

    @Override
    protected void convert(BaseViewHolder helper, MediaModel item) {
        ImageView imageView = helper.getView(R.id.iv_item1);
        Glide.with(getContext()).load(item.getPath()).into(imageView);
        helper.setText(R.id.tv_item1, item.getName());
        // Joins size and dimensions with a full-width comma, e.g. size S at 1080 by 1920 shows
        // S，1080*1920.
        helper.setText(R.id.tv_item2, item.getSize() + "，" + item.getWidth() + "*" + item.getHeight());
    }
}
