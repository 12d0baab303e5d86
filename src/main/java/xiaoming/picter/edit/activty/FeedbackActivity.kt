/*
 * Shows a feedback screen where back closes it and submit shows a long thank-you toast before
 * closing it.
 */
package xiaoming.picter.edit.activty

import android.widget.Toast

import kotlinx.android.synthetic.main.activity_feedback.*

import xiaoming.picter.edit.R
import xiaoming.picter.edit.base.BaseActivity

class FeedbackActivity : BaseActivity() {
    override fun getContentViewId(): Int {
        return R.layout.activity_feedback
    }

    override fun init() {
        back.setOnClickListener { finish() }
        submit.setOnClickListener {
            // The toast is shown before finish(), and it stays on screen after the activity
            // closes.
            Toast.makeText(this, "谢谢您的宝贵意见~", Toast.LENGTH_LONG).show()
            finish()
        }
    }
}
