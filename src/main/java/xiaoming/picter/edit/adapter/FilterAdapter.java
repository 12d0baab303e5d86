/*
 * Lists every filter type in Constants.FILTER_TYPES with its thumbnail and name, marking the
 * checked one through the inherited check position.
 */
package xiaoming.picter.edit.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zero.magicshow.common.utils.Constants;
import com.zero.magicshow.common.utils.FilterTypeHelper;
import com.zero.magicshow.core.filter.utils.MagicFilterType;

import java.util.Arrays;

import xiaoming.picter.edit.R;

public class FilterAdapter extends BaseCheckPositionAdapter<MagicFilterType, BaseViewHolder> {

    public FilterAdapter() {
        super(R.layout.item_filter, Arrays.asList(Constants.FILTER_TYPES));
        // The first filter starts checked.
        baseCheckPosition = 0;
    }

    @Override
    protected void convert(BaseViewHolder helper, MagicFilterType item) {
        helper.setImageResource(R.id.iv_item, FilterTypeHelper.FilterType2Thumb(item));
        helper.setText(R.id.tv_item, FilterTypeHelper.FilterType2Name(item));
        // The item's index is compared with the check index, so only that row gets the
        // ic_filter_item_bg1 background; every other row gets the plain one.
        if (getItemPosition(item) == baseCheckPosition) {
            helper.setBackgroundResource(R.id.fl_item, R.mipmap.ic_filter_item_bg1);
        } else {
            helper.setBackgroundResource(R.id.fl_item, R.mipmap.ic_filter_item_bg);
        }
    }
}
