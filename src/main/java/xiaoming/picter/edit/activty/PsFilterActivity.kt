/*
 * Colour adjustment. The decoded picture is shown above a horizontal list of FilterAdapter rows. A
 * tap on a new row previews the checked filter applied to the original bitmap. The save in
 * adCloseCallBack applies the checked filter to that same original again, so the saved picture
 * never carries more than one filter.
 */
package xiaoming.picter.edit.activty

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.recyclerview.widget.LinearLayoutManager

import kotlinx.android.synthetic.main.activity_ps_filter.*

import org.jetbrains.anko.internals.AnkoInternals

import xiaoming.picter.edit.R
import xiaoming.picter.edit.ad.AdActivity
import xiaoming.picter.edit.adapter.FilterAdapter

class PsFilterActivity : AdActivity() {

    companion object {
        fun show(context: Context?, picture: String) {
            if (context != null) {
                AnkoInternals.internalStartActivity(context, PsFilterActivity::class.java, arrayOf("Picture" to picture))
            }
        }
    }

    /**
     * This bitmap is kept unchanged as the source of every preview and of the save; the image view
     * only ever shows filtered results of it.
     */
    private lateinit var bitmap: Bitmap
    private val mAdapter = FilterAdapter()

    override fun init() {
        topBar.setTitle("色彩调节")
        addCancelAndSure(topBar) { showVideoAd() }
        bitmap = BitmapFactory.decodeFile(intent.getStringExtra("Picture"))
        image.setImageBitmap(bitmap)
        // A tap on another row checks it and previews its filter.
        mAdapter.setOnItemClickListener { _, _, position ->
            if (mAdapter.updateCheckPosition(position)) image.setImageBitmap(mAdapter.checkData.filter(bitmap))
        }
        recycler_filter.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        recycler_filter.adapter = mAdapter
        showSecondPageAd_TwoBanner(bannerView, bannerView2)
    }

    override fun adCloseCallBack() {
        super.adCloseCallBack()
        // The saved picture is computed afresh from the original, not read back from the image
        // view.
        savePicture(mAdapter.checkData.filter(bitmap))
    }

    override fun getContentViewId() = R.layout.activity_ps_filter
}
