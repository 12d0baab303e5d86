/*
 * Tracks one checked row index for a BaseQuickAdapter list. Subclasses compare it with each item's
 * position in convert to draw the highlight, and updateCheckPosition moves it by rebinding just
 * two rows.
 */
package xiaoming.picter.edit.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public abstract class BaseCheckPositionAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {

    /**
     * Index of the checked row, 0 unless a subclass sets it; a negative value is skipped by
     * updateCheckData and getCheckData.
     */
    protected int baseCheckPosition;

    public BaseCheckPositionAdapter(int layoutId) {
        super(layoutId);
    }

    public BaseCheckPositionAdapter(int layoutId, List<T> data) {
        super(layoutId, data);
    }

    public boolean updateCheckPosition(int position) {
        // Returns false without redrawing when the index is unchanged or past the end, e.g. 5 with
        // 5 items.
        if (baseCheckPosition == position) {
            return false;
        }

        if (position > getItemCount() - 1) {
            return false;
        }

        int oldPosition = baseCheckPosition;
        baseCheckPosition = position;
        // Both the old and the new row are rebound so the highlight leaves one and appears on the
        // other.
        notifyItemChanged(oldPosition);
        notifyItemChanged(baseCheckPosition);

        return true;
    }

    public boolean updateCheckPositionByData(T data) {
        return updateCheckPosition(getItemPosition(data));
    }

    public void updateCheckData(T newData) {
        if (baseCheckPosition >= 0) {
            setData(baseCheckPosition, newData);
        }
    }

    public int getBaseCheckPosition() {
        return baseCheckPosition;
    }

    public T getCheckData() {
        if (baseCheckPosition >= 0 && baseCheckPosition < getItemCount()) {
            return getItem(baseCheckPosition);
        }
        return null;
    }

}
