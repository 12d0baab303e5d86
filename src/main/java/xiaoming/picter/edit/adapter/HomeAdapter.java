/*
 * Binds lesson entries to home_cell rows, showing each item's title, description and cover image.
 */
package xiaoming.picter.edit.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import xiaoming.picter.edit.R;
import xiaoming.picter.edit.entity.LessonModel;

public class HomeAdapter extends BaseQuickAdapter<LessonModel, BaseViewHolder> {
    public HomeAdapter(List<LessonModel> data){
        super(R.layout.home_cell,data);
    }
    @Override
    protected void convert(BaseViewHolder helper, LessonModel item) {
        helper.setText(R.id.title,item.getTitle());
        // The cover is a drawable resource id, not a path.
        helper.setImageResource(R.id.img,item.getCover());
        helper.setText(R.id.des,item.getDes());
    }
}
