/*
 * Lets the user draw over a picture whose path arrives as the "Picture" intent extra, then saves
 * the drawing merged with that picture. Glide decodes the picture into `bitmap`, and `initImage`
 * sizes both `image` and the `graffiti` overlay to the same aspect-fitted box inside `fl_picture`.
 * The colour pickers, size seek bar and mode radio group push their settings into `graffiti`.
 * Confirming with `graffiti.isPaint` true calls `showVideoAd`, otherwise the screen just closes.
 * `adCloseCallBack` combines `bitmap` with `graffiti.paintBit`, writes a PNG and finishes with
 * RESULT_OK.
 */
package xiaoming.picter.edit.activty

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.SeekBar
import android.widget.Toast

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.quexin.pickmedialib.ImageUtils

import kotlinx.android.synthetic.main.activity_ps_graffiti.*

import org.jetbrains.anko.internals.AnkoInternals

import xiaoming.picter.edit.App
import xiaoming.picter.edit.R
import xiaoming.picter.edit.ad.AdActivity
import xiaoming.picter.edit.view.ColorPickerView

class PsGraffitiActivity : AdActivity() {

    companion object {
        /**
         * Does nothing when context is null; the path is passed under the "Picture" key that
         * `loadPicture` reads back.
         */
        fun show(context: Context?, picture: String) {
            if (context != null) {
                AnkoInternals.internalStartActivity(
                    context,
                    PsGraffitiActivity::class.java,
                    arrayOf("Picture" to picture)
                )
            }
        }
    }

    private val mDefaultColor = Color.CYAN
    /**
     * True only when the extra is non-null and non-empty; when false, no load is started and
     * `initImage` never runs.
     */
    private var mGraffiti: Boolean = false
    /**
     * Assigned only in `onResourceReady`, so it stays null if loading fails or hasn't finished;
     * `adCloseCallBack` passes it to `combineBitmap` as it is.
     */
    private var bitmap: Bitmap? = null

    override fun init() {
        topBar.setTitle("涂鸦")
        topBar.addLeftImageButton(R.mipmap.ic_ps_cancel, R.id.top_bar_left_image)
            .setOnClickListener { finish() }
        topBar.addRightImageButton(R.mipmap.ic_ps_sure, R.id.top_bar_right_image)
            .setOnClickListener {
                if (graffiti.isPaint) showVideoAd()
                else finish()
            }
        loadPicture()
        initGraffiti()
        showSecondPageAd_TwoBanner(bannerView, bannerView2)
    }

    private fun loadPicture() {
        val picture = intent.getStringExtra("Picture")
        mGraffiti = !picture.isNullOrEmpty()
        if (mGraffiti) {
            showLoadingC("")
            Glide.with(this)
                .asBitmap()
                .load(picture)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        hideLoading()
                        showNormalTip(topBar, "图片错误")
                    }

                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        hideLoading()
                        bitmap = resource
                        initImage(resource)
                    }
                })
        }
    }

    private fun initImage(pictureBitmap: Bitmap) {
        // Posted so `fl_picture` has been laid out; before layout its width and height can be 0,
        // which would break both ratios.
        fl_picture.post {
            val params = image.layoutParams
            val pictureRatio = pictureBitmap.width * 1f / pictureBitmap.height
            val frameRatio = fl_picture.width * 1f / fl_picture.height
            // Fits the picture inside the frame while keeping its ratio, e.g. a 2000x1000 picture
            // (ratio 2.0) in a 1000x1500 frame (ratio 0.67) takes the first branch: width 1000,
            // height 1000 / 2.0 = 500.
            if (pictureRatio > frameRatio) {
                params.width = fl_picture.width
                params.height = (fl_picture.width / pictureRatio).toInt()
            } else {
                params.width = (pictureRatio * fl_picture.height).toInt()
                params.height = fl_picture.height
            }
            image.layoutParams = params
            image.setImageBitmap(pictureBitmap)

            // The overlay gets exactly the image's size, so strokes line up with the picture and
            // `paintBit` matches its displayed area.
            val gParams = graffiti.layoutParams
            gParams.width = params.width
            gParams.height = params.height
            graffiti.layoutParams = gParams

            graffiti.visibility = View.VISIBLE
            graffiti.setColor(mDefaultColor)
        }
    }

    private fun initGraffiti() {
        color_picker.setOnColorPickerChangeListener(
            object : ColorPickerView.OnColorPickerChangeListener {
                override fun onColorChanged(picker: ColorPickerView?, color: Int) {
                    // The chosen hue becomes the middle entry between black and white, and
                    // `graffiti` then takes whatever colour `color_list` reports as selected.
                    color_list.setColors(Color.BLACK, color, Color.WHITE)
                    graffiti.setColor(color_list.color)
                }

                override fun onStartTrackingTouch(picker: ColorPickerView?) {
                }

                override fun onStopTrackingTouch(picker: ColorPickerView?) {
                }

            })
        color_list.setColors(Color.BLACK, mDefaultColor, Color.WHITE)
        color_list.setOnColorPickerChangeListener(
            object : ColorPickerView.OnColorPickerChangeListener {
                override fun onColorChanged(picker: ColorPickerView?, color: Int) {
                    graffiti.setColor(color)
                }

                override fun onStartTrackingTouch(picker: ColorPickerView?) {
                }

                override fun onStopTrackingTouch(picker: ColorPickerView?) {
                }
            })
        sb_size.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // The seek bar maps to sizes starting at 5, e.g. progress 0 shows 5 and progress
                // 20 shows 25; only the label changes while dragging.
                tv_size.text = (progress + 5).toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // The width is applied on release, and only to the width for the current mode, so
                // the pen and eraser keep separate sizes.
                if (graffiti.isEraser) graffiti.eraserWidth = sb_size.progress + 5f
                else graffiti.graffitiWidth = sb_size.progress + 5f
            }
        })
        qib_clear.setOnClickListener {
            graffiti.reset()
        }
        rg_graffiti.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_graffiti1 -> {
                    color_picker.visibility = View.VISIBLE
                    color_list.visibility = View.VISIBLE
                    graffiti.isEraser = false
                    // This reverses the +5 offset, e.g. a width of 12 sets progress 7; setting
                    // progress also updates `tv_size` through `onProgressChanged`.
                    sb_size.progress = graffiti.graffitiWidth.toInt() - 5
                }

                R.id.rb_graffiti2 -> {
                    color_picker.visibility = View.INVISIBLE
                    color_list.visibility = View.INVISIBLE
                    graffiti.isEraser = true
                    sb_size.progress = graffiti.eraserWidth.toInt() - 5
                }
            }
        }
    }

    override fun adCloseCallBack() {
        super.adCloseCallBack()
        // Runs the merge and save as a posted task on `topBar`'s UI queue rather than directly
        // inside the callback.
        topBar.post {
            val bit = ImageUtils.combineBitmap(
                bitmap, graffiti.paintBit,
            )
            // The merged bitmap is written as a PNG under `App.getContext().imgPath`.
            ImageUtils.saveBitmapPNG(this, bit, App.getContext().imgPath)
            Toast.makeText(activity, "保存成功", Toast.LENGTH_SHORT).show()
            // RESULT_OK is set only on this save path; closing with the cancel button or without
            // paint leaves the default result.
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun getContentViewId() = R.layout.activity_ps_graffiti
}
