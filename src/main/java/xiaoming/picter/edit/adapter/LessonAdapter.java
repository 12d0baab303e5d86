/*
 * Binds lesson entries to lesson_cell rows showing title, description, cover and tag.
 */
package xiaoming.picter.edit.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import xiaoming.picter.edit.R;
import xiaoming.picter.edit.entity.LessonModel;

public class LessonAdapter extends BaseQuickAdapter<LessonModel, BaseViewHolder> {
    public LessonAdapter(List<LessonModel> data) {
        super(R.layout.lesson_cell, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LessonModel item) {
        helper.setText(R.id.title, item.getTitle());
        helper.setText(R.id.des, item.getDes());
        // Cover and tag are both drawable resource ids taken from the model.
        helper.setImageResource(R.id.img, item.getCover());
        helper.setImageResource(R.id.tag, item.getTag());
    }
}
