/*
 * Builds a collage. The launcher passes the template's type, piece count and theme id, along with
 * the picture paths. init asks PuzzleUtils for the matching layout and fills its pieces with the
 * decoded pictures in list order. On 确定, showVideoAd leads to adCloseCallBack, which draws the
 * puzzle view as it stands on screen into a bitmap and saves it with savePicture.
 */
package xiaoming.picter.edit.activty

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color

import com.quexin.pickmedialib.MediaModel
import com.xiaopo.flying.puzzle.PuzzleUtils

import kotlinx.android.synthetic.main.activity_jigsaw.*

import org.jetbrains.anko.internals.AnkoInternals

import xiaoming.picter.edit.R
import xiaoming.picter.edit.ad.AdActivity

/**
 * @Description: 拼图: the chosen template filled with the pictures in order
 */
class JigsawActivity : AdActivity() {

    companion object {
        fun show(context: Context, type: Int, pieceSize: Int, themeId: Int, pictures: List<MediaModel>) {
            AnkoInternals.internalStartActivity(
                context, JigsawActivity::class.java, arrayOf(
                    "type" to type, "pieceSize" to pieceSize, "themeId" to themeId,
                    "Picture" to ArrayList(pictures.map { it.path })
                )
            )
        }
    }

    override fun init() {
        topBar.setTitle("拼图")
        addCancelAndSure(topBar) { showVideoAd() }
        puzzle.setNeedDrawLine(true)
        puzzle.setNeedDrawOuterLine(true)
        puzzle.setLineColor(Color.WHITE)
        puzzle.setPuzzleLayout(
            PuzzleUtils.getPuzzleLayout(
                intent.getIntExtra("type", 1), intent.getIntExtra("pieceSize", 0), intent.getIntExtra("themeId", 0)
            )
        )
        puzzle.addPieces(intent.getStringArrayListExtra("Picture")!!.map { BitmapFactory.decodeFile(it) })
        showSecondPageAd_TwoBanner(bannerView, bannerView2)
    }

    override fun adCloseCallBack() {
        super.adCloseCallBack()
        // The bitmap takes the view's pixel size, so the saved collage follows the on-screen size
        // and not the source pictures. A 1080×1080 view saves a 1080×1080 PNG.
        val collage = Bitmap.createBitmap(puzzle.width, puzzle.height, Bitmap.Config.ARGB_8888)
        puzzle.draw(Canvas(collage))
        savePicture(collage)
    }

    override fun getContentViewId() = R.layout.activity_jigsaw
}
