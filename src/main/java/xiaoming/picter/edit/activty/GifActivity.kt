/*
 * Collects the picked frames, shows them in a four-column grid, lets the sort screen reorder them,
 * and on 确定 encodes them into one GIF in App's image folder. The field pictures holds the current
 * order. showFrames replaces it on start and again when the sort screen returns RESULT_OK, so the
 * encoder uses the last confirmed order. The sure button goes through showVideoAd to
 * adCloseCallBack. That method decodes and encodes on a background thread and comes back to the UI
 * thread only to close the loading dialog, show a toast and finish.
 */
package xiaoming.picter.edit.activty

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager

import com.quexin.pickmedialib.FileUtils
import com.quexin.pickmedialib.MediaUtils
import com.squareup.gifencoder.GifEncoder
import com.squareup.gifencoder.ImageOptions

import java.io.FileOutputStream
import kotlin.concurrent.thread

import kotlinx.android.synthetic.main.activity_gif.*

import org.jetbrains.anko.internals.AnkoInternals

import xiaoming.picter.edit.App
import xiaoming.picter.edit.ad.AdActivity
import xiaoming.picter.edit.R
import xiaoming.picter.edit.adapter.PictureSortAdapter
import xiaoming.picter.edit.entity.PictureSortModel

/**
 * @Description: 动图合成: the frames in order, sorted in PictureSortActivity, saved as one GIF
 */
class GifActivity : AdActivity() {

    companion object {
        fun show(context: Context?, pictures: ArrayList<PictureSortModel>) {
            if (context != null) {
                // init reads the list back with getParcelableArrayListExtra under the same
                // "Picture" key, so the key and the list type must match on both sides.
                AnkoInternals.internalStartActivity(context, GifActivity::class.java, arrayOf("Picture" to pictures))
            }
        }
    }

    private lateinit var pictures: ArrayList<PictureSortModel>

    override fun init() {
        topBar.setTitle("动图合成")
        addCancelAndSure(topBar) { showVideoAd() }
        showFrames(intent.getParcelableArrayListExtra("Picture")!!)
        // The launcher is registered inside init, which runs during onCreate, so it exists before
        // the activity is started, as the Activity Result API requires.
        val sort = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // The sort screen returns the new order as a serializable extra under "Picture". Any
            // other result code leaves the grid and the order as they were.
            @Suppress("UNCHECKED_CAST")
            if (it.resultCode == RESULT_OK) showFrames(it.data!!.getSerializableExtra("Picture") as ArrayList<PictureSortModel>)
        }
        // The sort screen works on a copy, so leaving it without 确定 keeps this order.
        tv_sort.setOnClickListener {
            sort.launch(Intent(this, PictureSortActivity::class.java).putParcelableArrayListExtra("Picture", ArrayList(pictures)))
        }
        showSecondPageAd_TwoBanner(bannerView, bannerView2)
    }

    private fun showFrames(frames: ArrayList<PictureSortModel>) {
        pictures = frames
        recycler_picture.layoutManager = GridLayoutManager(this, 4)
        recycler_picture.adapter = PictureSortAdapter(this, frames)
    }

    override fun adCloseCallBack() {
        super.adCloseCallBack()
        showLoading("正在合成...")
        thread {
            // Each save gets a random file name from FileUtils, so a new GIF is added beside
            // earlier ones in the same folder.
            val path = App.getContext().imgPath + '/' + FileUtils.getRandomFileName() + ".gif"
            // All frames are decoded into memory at once, before any encoding starts.
            val frames = pictures.map { BitmapFactory.decodeFile(it.path) }
            FileOutputStream(path).use { out ->
                val encoder = GifEncoder(out, frames.maxOf { it.width }, frames.maxOf { it.height }, 0)
                for (frame in frames) {
                    // getPixels fills a row-major ARGB array whose stride is the frame width, so a
                    // 400×300 frame needs 120000 ints.
                    val pixels = IntArray(frame.width * frame.height)
                    frame.getPixels(pixels, 0, frame.width, 0, 0, frame.width, frame.height)
                    encoder.addImage(pixels, frame.width, ImageOptions())
                }
                // finishEncoding runs inside use, before the stream is closed, so the encoder's
                // last output reaches the file.
                encoder.finishEncoding()
            }
            MediaUtils.refreshSystemMedia(this, path)
            runOnUiThread {
                hideLoading()
                Toast.makeText(activity, "保存成功", Toast.LENGTH_SHORT).show()
                // Unlike savePicture, this result carries no "path" extra.
                setResult(RESULT_OK)
                finish()
            }
        }
    }

    override fun getContentViewId() = R.layout.activity_gif
}
