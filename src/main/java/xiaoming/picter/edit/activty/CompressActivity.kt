/*
 * Lets the user pick up to 100 pictures, choose one of three compression modes and an output
 * format, and then writes a compressed copy of every picture into the app's image folder. init
 * registers the picker launcher and the list adapter, then wires the mode radio group, the two
 * seek bars, the format popup and the save button. The adapter's data is the current selection:
 * the picker result replaces it, and the remove icon shrinks it. mFormat picks the encoder while
 * tv_format's text supplies the file extension, and the format popup updates both together. Saving
 * checks the selection, asks for storage permission, and runs compression on a worker thread that
 * returns to the UI thread to finish.
 */
package xiaoming.picter.edit.activty

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.widget.AdapterView
import android.widget.SeekBar
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.popup.QMUIPopup
import com.qmuiteam.qmui.widget.popup.QMUIPopups
import com.quexin.pickmedialib.FileUtils
import com.quexin.pickmedialib.ImageUtils
import com.quexin.pickmedialib.MediaUtils
import com.quexin.pickmedialib.PickerMediaContract
import com.quexin.pickmedialib.PickerMediaParameter
import com.quexin.pickmedialib.PickerMediaResutl
import kotlinx.android.synthetic.main.activity_fun_compress.*
import kotlin.concurrent.thread
import xiaoming.picter.edit.App
import xiaoming.picter.edit.R
import xiaoming.picter.edit.ad.AdActivity
import xiaoming.picter.edit.adapter.CompressAdapter
import xiaoming.picter.edit.adapter.CompressFormatAdapter
import xiaoming.picter.edit.util.MyPermissionsUtils

class CompressActivity : AdActivity() {

    /**
     * Stays null until initPickerPicture registers it, so a tap on ll_picker before that does
     * nothing.
     */
    private var pickerPicture: ActivityResultLauncher<PickerMediaParameter>? = null
    var mAdapter: CompressAdapter? = null
    private var popup: QMUIPopup? = null
    /**
     * Starts as JPEG and changes only in the format popup, where "jpg" and "jpeg" both map to
     * JPEG.
     */
    private var mFormat = Bitmap.CompressFormat.JPEG

    override fun getContentViewId(): Int {
        return R.layout.activity_fun_compress
    }

    /**
     * registerForActivityResult must be called before the activity is started, so the picker is
     * set up here during initialisation, ahead of any click handlers that launch it.
     */
    override fun init() {
        topBar.setTitle("压缩")
        topBar.addLeftBackImageButton().setOnClickListener { finish() }
        showSecondPageAd_TwoBanner(bannerView, bannerView2)

        initPickerPicture()
        initCompression()
    }

    private fun initPickerPicture() {
        // A confirmed pick replaces the whole adapter list with the returned data. A cancelled
        // pick leaves the current selection untouched.
        pickerPicture = registerForActivityResult(PickerMediaContract()) { result: PickerMediaResutl ->
            if (result.isPicker) {
                mAdapter?.setNewInstance(result.resultData)
                updatePickerSize()
            }
        }

        mAdapter = CompressAdapter()
        mAdapter?.addChildClickViewIds(R.id.iv_item2)
        // Tapping iv_item2 on a row removes that picture from the selection and refreshes the
        // count label.
        mAdapter?.setOnItemChildClickListener { _, _, position ->
            mAdapter?.removeAt(position)
            updatePickerSize()
        }

        val recyclerPicture = findViewById<RecyclerView>(R.id.recycler_picture)

        recyclerPicture.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // The default item animator is a SimpleItemAnimator, so the cast on the next line holds;
        // turning off change animations stops rows flashing when they are rebound.
        recyclerPicture.adapter = mAdapter
        (recyclerPicture.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }

    private fun updatePickerSize() {
        // With 3 items the label reads "已选择3张图片"; with none it is cleared.
        val size = mAdapter?.itemCount ?: 0
        tv_picker_size.text = if (size > 0) "已选择${size}张图片" else ""
    }

    private fun initCompression() {
        // Exactly one option panel is shown at a time; compression() reads rb_type1 as quality
        // mode, rb_type2 as width/height mode, and anything else as proportion mode.
        rg_type.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_type1 -> {
                    cl_type1.visibility = View.VISIBLE
                    cl_type2.visibility = View.GONE
                    cl_type3.visibility = View.GONE
                }
                R.id.rb_type2 -> {
                    cl_type1.visibility = View.GONE
                    cl_type2.visibility = View.VISIBLE
                    cl_type3.visibility = View.GONE
                }
                R.id.rb_type3 -> {
                    cl_type1.visibility = View.GONE
                    cl_type2.visibility = View.GONE
                    cl_type3.visibility = View.VISIBLE
                }
            }
        }

        sb_quality.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar, progress: Int,
                fromUser: Boolean
            ) {
                // The bar's progress is offset by 10, so the lowest quality is 10. For example,
                // progress 80 shows 90, and compression() applies the same +10.
                tv_quality.text = (progress + 10).toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        sb_proportion.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar, progress: Int,
                fromUser: Boolean
            ) {
                // Progress 40 shows "50%", which compression() turns into a scale of 0.5.
                tv_proportion.text = "${progress + 10}%"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        ll_picker.setOnClickListener {
            pickerPicture?.let { launcher ->
                val parameter = PickerMediaParameter()
                    .picture()
                    .max(100)
                // The current selection is handed to the picker along with the 100-picture cap.
                launcher.launch(parameter.pickerData(mAdapter?.data))
            }
        }
        ll_format.setOnClickListener {
            // The popup is built on the first tap and reused afterwards.
            if (popup == null) {
                initSaveFormat()
            }
            popup?.show(tv_format)

        }
        tv_save.setOnClickListener {
            //去压缩
            if ((mAdapter?.itemCount ?: 0) > 0) {
                if (rb_type2.isChecked) {
                    if (et_width.text.toString().isEmpty()) {
                        showNormalTip(topBar, "请输入压缩宽")
                        return@setOnClickListener
                    }
                    if (et_height.text.toString().isEmpty()) {
                        showNormalTip(topBar, "请输入压缩高")
                        return@setOnClickListener
                    }

                    // Compression starts only from the havePermission callback, so it never runs
                    // before the permission request is answered.
                    MyPermissionsUtils.requestPermissionsTurn(this, object : MyPermissionsUtils.HavePermissionListener {
                        override fun havePermission() {
                            compression()
                        }
                    }, Manifest.permission.MANAGE_EXTERNAL_STORAGE)

                } else {
                    MyPermissionsUtils.requestPermissionsTurn(activity, object : MyPermissionsUtils.HavePermissionListener {
                        override fun havePermission() {
                            compression()
                        }
                    }, Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                }
            } else {
                showNormalTip(topBar, "请选择图片")
            }
        }
    }

    private fun initSaveFormat() {
        val list = ArrayList<String>()
        list.add("jpg")
        list.add("jpeg")
        list.add("webp")
        val adapterSaveFormat = CompressFormatAdapter(this, list)
        val listener =
            AdapterView.OnItemClickListener { _, _, i, _: Long ->
                tv_format.text = adapterSaveFormat.getItem(i) as CharSequence?
                mFormat = if (i == 2) Bitmap.CompressFormat.WEBP else Bitmap.CompressFormat.JPEG
                popup?.dismiss()
            }

        // The list popup is 97 dp wide and 100 dp tall, with an arrow pointing at tv_format.
        popup = QMUIPopups.listPopup(
            this,
            QMUIDisplayHelper.dpToPx(97),
            QMUIDisplayHelper.dpToPx(100),
            adapterSaveFormat,
            listener
        )
            .bgColor(Color.WHITE)
            .radius(QMUIDisplayHelper.dpToPx(8))
            .arrow(true)
            .offsetYIfBottom(QMUIDisplayHelper.dpToPx(15))
            .offsetYIfTop(QMUIDisplayHelper.dpToPx(15))
            .edgeProtection(QMUIDisplayHelper.dpToPx(16))
    }

    /**
     * Each selected picture produces a new file, and the source files are not changed. Every
     * output is registered with the system media library through refreshSystemMedia so that
     * galleries can see it.
     */
    fun compression() {
        showLoading("正在压缩...")
        thread {
            if (rb_type2.isChecked) {
                mAdapter?.data?.forEach {
                    val filePath =
                        App.getContext().imgPath + '/' + FileUtils.getRandomFileName() + '.' + tv_format.text
                    ImageUtils.compress(
                        it.path,
                        et_width.text.toString().toFloat(), et_height.text.toString()
                            .toFloat(), mFormat, filePath
                    )
                    MediaUtils.refreshSystemMedia(this, filePath)
                }

            } else {
                val scale: Float
                val quality: Int
                // Quality mode keeps the original size (scale 1) and uses the seek bar quality.
                // Proportion mode scales the picture and fixes quality at 90.
                if (rb_type1.isChecked) {
                    scale = 1F
                    quality = sb_quality.progress + 10
                } else {
                    // same offset as the percentage shown in tv_proportion
                    scale = (sb_proportion.progress + 10) / 100F
                    quality = 90
                }
                mAdapter?.data?.forEach {
                    val filePath =
                        App.getContext().imgPath + '/' + FileUtils.getRandomFileName() + '.' + tv_format.text
                    ImageUtils.compress(it.path, scale, mFormat, quality, filePath)
                    MediaUtils.refreshSystemMedia(this, filePath)

                }

            }
            // The loading dialog, the toast and finish() must run on the main thread. They happen
            // only after every file has been written, and the activity then closes.
            runOnUiThread {
                hideLoading()
                Toast.makeText(activity, "压缩完成", Toast.LENGTH_SHORT).show()
                finish()
            }

        }

    }

}
