/*
 * Lets the user choose a puzzle template from a three-column grid. It then opens the media picker,
 * which requires exactly as many pictures as the template has areas, and forwards the type, piece
 * count, theme and chosen pictures to JigsawActivity. The picker launcher is registered once in
 * init, and its callback captures three local variables. The "next" click writes those variables
 * before launching the picker, so the callback always sees the values from the latest click. The
 * "next" click also reads mAdapter, which is only assigned once the runnable posted to the grid
 * has run.
 */
package xiaoming.picter.edit.activty

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.quexin.pickmedialib.PickerMediaContract
import com.quexin.pickmedialib.PickerMediaParameter
import com.xiaopo.flying.puzzle.layout.slant.NumberSlantLayout
import com.xiaopo.flying.puzzle.layout.straight.NumberStraightLayout
import com.xiaopo.flying.puzzle.slant.SlantPuzzleLayout

import kotlinx.android.synthetic.main.activity_jigsaw_model.*

import xiaoming.picter.edit.R
import xiaoming.picter.edit.ad.AdActivity
import xiaoming.picter.edit.adapter.JigsawModelAdapter

/**
 * @Description: 拼图模板选择
 */
class JigsawModelActivity : AdActivity() {

    /**
     * This is lateinit and is assigned inside the runnable posted to recycler_jigsaw, which runs
     * after init returns.
     */
    lateinit var mAdapter: JigsawModelAdapter
    override fun getContentViewId(): Int {
        return R.layout.activity_jigsaw_model
    }

    override fun init() {
        topBar.setTitle("拼图")
        topBar.addLeftBackImageButton().setOnClickListener {
            finish()
        }
        // All three start at -1 and are overwritten by the "next" click. The picker callback reads
        // them by capture, not by copy.
        var puzzleType: Int = -1
        var puzzlePieceSize: Int = -1
        var puzzleThemeId: Int = -1
        // The launcher is registered during init rather than inside the click listener, because
        // result launchers must be registered before the activity is started.
        val pickerPicture = registerForActivityResult(
            PickerMediaContract()
        ) { result ->
            if (result.isPicker) {
                // This runs only when the picker reports isPicker. Otherwise this screen stays
                // open and the template stays selected.
                JigsawActivity.show(
                    this,
                    puzzleType,
                    puzzlePieceSize,
                    puzzleThemeId,
                    result.resultData
                )
                finish()
            }
        }

        topBar.addRightTextButton("下一步", R.id.top_bar_right_text)
            .setOnClickListener {
                // A null checkData means no template is selected, so the click shows a tip and
                // does nothing else.
                val p = mAdapter.checkData
                if (p == null) {
                    showNormalTip(topBar, "请先选择模板")
                    return@setOnClickListener
                }
                p.apply {
                    // Only the numbered slant and straight layouts carry a theme. Any other layout
                    // leaves puzzleThemeId at its previous value, which is -1 on the first click.
                    if (this is NumberSlantLayout) {
                        puzzleThemeId = theme
                    } else if (this is NumberStraightLayout) {
                        puzzleThemeId = theme
                    }

                    // Type is 0 for any SlantPuzzleLayout and 1 otherwise. For example, a
                    // NumberStraightLayout gives 1.
                    puzzleType = if (this is SlantPuzzleLayout) {
                        0
                    } else {
                        1
                    }
                    puzzlePieceSize = areaCount
                    // Min and max both equal areaCount, so a template with 4 areas makes the
                    // picker demand exactly 4 pictures.
                    pickerPicture.launch(
                        PickerMediaParameter()
                            .picture()
                            .min(puzzlePieceSize)
                            .max(puzzlePieceSize)
                    )
                }

            }
        recycler_jigsaw.post(object : Runnable {
            override fun run() {
                mAdapter = JigsawModelAdapter()
                mAdapter.setOnItemClickListener { _, _, position ->
                    mAdapter.updateCheckPosition(position)
                }
                recycler_jigsaw.layoutManager =
                    GridLayoutManager(
                        this@JigsawModelActivity,
                        3
                    )
                (recycler_jigsaw.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
                    false
                recycler_jigsaw.adapter = mAdapter
            }

        })
        showSecondPageAd_TwoBanner(bannerView, bannerView2)
    }
}
