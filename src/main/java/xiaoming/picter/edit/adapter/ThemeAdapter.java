/*
 * Shows theme images from drawable ids and marks the row at pos by making its sel view visible.
 */
package xiaoming.picter.edit.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import xiaoming.picter.edit.R;

public class ThemeAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    private int pos;
    public ThemeAdapter(List<Integer> data){
        super(R.layout.theme_cell,data);
    }
    public int getPos() {
        return pos;
    }
    /**
     * Rebinds every row so the old mark hides and the new one shows; pos starts at 0, so the first
     * theme is marked until this is called.
     */
    public void setPos(int pos) {
        this.pos = pos;
        notifyDataSetChanged();
    }
    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        helper.setImageResource(R.id.img,item);
        if (pos== helper.getAdapterPosition()){
            helper.setVisible(R.id.sel,true);
        }else {
            helper.setVisible(R.id.sel,false);
        }
    }
}
