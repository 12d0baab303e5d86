/*
 * Lets the user reorder, add and drag-delete the pictures passed in under the "Picture" extra. It
 * returns the resulting list under the same key with RESULT_OK. An empty or missing list closes
 * the screen at once, and confirming needs at least two pictures. The adapter reports drags
 * through the DragListener callbacks, which show the delete area and switch its hint text. The
 * picker launcher adds only pictures whose files exist.
 */
package xiaoming.picter.edit.activty

import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.quexin.pickmedialib.PickerMediaContract
import com.quexin.pickmedialib.PickerMediaParameter

import java.io.File

import kotlinx.android.synthetic.main.activity_picture_sort.*

import xiaoming.picter.edit.R
import xiaoming.picter.edit.ad.AdActivity
import xiaoming.picter.edit.adapter.PictureSortAdapter
import xiaoming.picter.edit.adapter.PictureSortAdapter.DragListener
import xiaoming.picter.edit.entity.PictureSortModel

/**
 * @Description: 务必传Picture
 */
class PictureSortActivity : AdActivity(), DragListener {
    /**
     * This is filled from the intent in init and handed to the adapter, which holds the current
     * order.
     */
    private lateinit var pictureList: ArrayList<PictureSortModel>
    private lateinit var adapter: PictureSortAdapter
    override fun getContentViewId(): Int = R.layout.activity_picture_sort

    override fun init() {
        topBar.addLeftBackImageButton().setOnClickListener { finish() }
        topBar.addRightTextButton("确定", R.id.topbar_right_btn)
            .setOnClickListener {

                // With fewer than two items, for example one picture left after deletions, the
                // screen stays open and shows an error tip.
                if (adapter.itemCount >= 2) {//至少两张图片
                    val intent = Intent()
                    intent.putExtra("Picture", adapter.getImages())
                    setResult(RESULT_OK, intent)
                    finish()
                } else showErrorTip(topBar, "至少两张图片！")
            }
        // A missing extra becomes an empty list, which the next check turns into an immediate
        // finish.
        pictureList = intent.getParcelableArrayListExtra<PictureSortModel>("Picture")
            ?: ArrayList<PictureSortModel>()
        // Returning here skips ad, grid and launcher setup for an empty input.
        if (pictureList.isEmpty()) {
            finish()
            return
        }
        showSecondPageAd_TwoBanner(bannerView, bannerView2)
        adapter = PictureSortAdapter(this, pictureList)
        recycler_picture.layoutManager = GridLayoutManager(this, 4)
        recycler_picture.adapter = adapter
        (recycler_picture.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        adapter.attachToRecyclerView(recycler_picture)
        adapter.setListener(this)
        val launcher =
            this.registerForActivityResult(PickerMediaContract()) {
                if (it.isPicker) {
                    val list = ArrayList<PictureSortModel>()
                    // Paths whose files no longer exist are skipped. Each kept picture is stamped
                    // with the current time in milliseconds.
                    it.resultData.forEach {
                        if (File(it.path).exists()) {
                            list.add(PictureSortModel(it.path, System.currentTimeMillis()))
                        }
                    }
                    adapter.putImages(list)
                }
            }
        fl_picture_add.setOnClickListener {
            // The picker is capped at 100 pictures, and no minimum is set.
            launcher.launch(
                PickerMediaParameter()
                    .max(100)
            )
        }
    }

    override fun onItemClick(vh: RecyclerView.ViewHolder, images: ArrayList<PictureSortModel>) {

    }

    /**
     * The delete area is visible only while a drag is in progress.
     */
    override fun dragState(start: Boolean) {
        fl_picture_delete.visibility = if (start) View.VISIBLE else View.GONE
    }

    /**
     * True shows the "release to delete" hint, and false restores the "drag here to delete" hint.
     */
    override fun deleteState(delete: Boolean) {
        tv_gif_frame_delete.text = if (delete) "松手即可删除" else "拖动到此处删除"
    }

}
