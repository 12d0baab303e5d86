package xiaoming.picter.edit.activty

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.WindowManager

import cn.hzw.doodle.DoodleParams

import com.quexin.pickmedialib.ImageUtils

import kotlinx.android.synthetic.main.activity_doodle.*

import xiaoming.picter.edit.R
import xiaoming.picter.edit.base.BaseActivity

/**
 * @Description: 快速换脸: paints over the picture of DoodleParams and returns the saved file's
 * path under "path"
 */
class DoodleActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun startActivityForResult(activity: Activity?, params: DoodleParams, requestCode: Int) {
            activity?.startActivityForResult(Intent(activity, DoodleActivity::class.java).putExtra("params", params), requestCode)
        }
    }

    private lateinit var bitmap: Bitmap

    override fun init() {
        val params = intent.getParcelableExtra<DoodleParams>("params")!!
        if (params.mIsFullScreen) window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        topBar.setTitle("快速换脸")
        addCancelAndSure(topBar) { savePicture(ImageUtils.combineBitmap(bitmap, graffiti.paintBit)) }
        bitmap = BitmapFactory.decodeFile(params.mImagePath)
        image.setImageBitmap(bitmap)
        // The painting layer takes the size of the picture as shown, so strokes are saved where they were drawn.
        image.post {
            val ratio = bitmap.width * 1f / bitmap.height
            graffiti.layoutParams = graffiti.layoutParams.apply {
                width = minOf(image.width * 1f, image.height * ratio).toInt()
                height = minOf(image.height * 1f, image.width / ratio).toInt()
            }
        }
        graffiti.setColor(params.mPaintColor)
        graffiti.graffitiWidth = params.mPaintUnitSize
    }

    override fun getContentViewId() = R.layout.activity_doodle
}
