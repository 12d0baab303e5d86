/*
 * Shows every layout from PuzzleUtils as a small preview with its lines drawn, marking the chosen
 * one through the inherited check position.
 */
package xiaoming.picter.edit.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.xiaopo.flying.puzzle.PuzzleLayout;
import com.xiaopo.flying.puzzle.PuzzleUtils;
import com.xiaopo.flying.puzzle.SquarePuzzleView;

import xiaoming.picter.edit.R;

public class JigsawModelAdapter extends BaseCheckPositionAdapter<PuzzleLayout, BaseViewHolder> {

    public JigsawModelAdapter() {
        super(R.layout.item_jigsaw_model, PuzzleUtils.getAllPuzzleLayouts());
        // Starts with nothing checked, so every preview draws unselected and getCheckData returns
        // null until updateCheckPosition picks a row.
        baseCheckPosition = -1;
    }

    @Override
    protected void convert(BaseViewHolder helper, PuzzleLayout item) {
        QMUIFrameLayout frameLayout = helper.findView(R.id.qfl_item);
        frameLayout.setRadius(QMUIDisplayHelper.dp2px(getContext(), 5));
        SquarePuzzleView puzzleView = helper.getView(R.id.item_puzzle);
        puzzleView.setNeedDrawLine(true);
        puzzleView.setNeedDrawOuterLine(true);
        // Touch is off so the preview cannot be edited inside the list.
        puzzleView.setTouchEnable(false);
        puzzleView.setPuzzleLayout(item);

        // The checked preview gets the #FFEC44 frame with black lines; the rest get #412B5F with
        // white lines.
        if (getItemPosition(item) == baseCheckPosition) {
            frameLayout.setBackgroundColor(Color.parseColor("#FFEC44"));
            puzzleView.setLineColor(Color.BLACK);
        } else {
            frameLayout.setBackgroundColor(Color.parseColor("#412B5F"));
            puzzleView.setLineColor(Color.WHITE);
        }
    }
}
