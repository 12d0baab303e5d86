/*
 * Crop screen. init decodes the picture at the given path into the crop view. 确定 goes through
 * showVideoAd to adCloseCallBack, which saves the crop view's croppedBitmap with savePicture and
 * closes with its path.
 */
package xiaoming.picter.edit.activty

import android.content.Context
import android.graphics.BitmapFactory

import kotlinx.android.synthetic.main.activity_ps_crop.*

import org.jetbrains.anko.internals.AnkoInternals

import xiaoming.picter.edit.R
import xiaoming.picter.edit.ad.AdActivity

class PsCropActivity : AdActivity() {

    companion object {
        /**
         * With a null context nothing is started.
         */
        fun show(context: Context?, picture: String) {
            if (context != null) {
                AnkoInternals.internalStartActivity(context, PsCropActivity::class.java, arrayOf("Picture" to picture))
            }
        }
    }

    override fun init() {
        topBar.setTitle("裁剪")
        addCancelAndSure(topBar) { showVideoAd() }
        crop.setBitmap(BitmapFactory.decodeFile(intent.getStringExtra("Picture")))
        showSecondPageAd_TwoBanner(bannerView, bannerView2)
    }

    override fun adCloseCallBack() {
        super.adCloseCallBack()
        savePicture(crop.croppedBitmap)
    }

    override fun getContentViewId() = R.layout.activity_ps_crop
}
