/*
 * Shows a policy text. init opens a loading dialog and fetches JSON from ApiConfig's policy
 * address on a background thread. read turns that JSON into a PolicyModel. Any exception while
 * fetching or parsing becomes an error model, so the UI thread always receives a model and shows
 * either privContent or an error tip.
 */
package xiaoming.picter.edit.activty

import android.app.Activity
import android.content.Intent

import java.net.URL
import kotlin.concurrent.thread

import kotlinx.android.synthetic.main.activity_privacy.*

import org.json.JSONObject

import xiaoming.picter.edit.R
import xiaoming.picter.edit.base.BaseActivity
import xiaoming.picter.edit.entity.ApiConfig
import xiaoming.picter.edit.entity.PolicyModel

/**
 * @Description: 隐私政策 (type 0) or 使用协议 (type 1), fetched from the policy server
 */
class PrivacyActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun showRule(activity: Activity?, type: Int) {
            activity?.startActivity(Intent(activity, PrivacyActivity::class.java).putExtra("type", type))
        }
    }

    override fun init() {
        val type = intent.getIntExtra("type", 0)
        topBar.setTitle(if (type == 0) "隐私政策" else "使用协议")
        topBar.addLeftBackImageButton().setOnClickListener { finish() }
        showLoading("")
        thread {
            val policy = try {
                // The type goes as a query parameter; type 1, for example, appends "?type=1".
                read(URL(ApiConfig.baseUrl + ApiConfig.getPolicy + "?type=" + type).readText())
            } catch (e: Exception) {
                // Network failures and malformed JSON both end here and show the same message.
                PolicyModel().apply { code = PolicyModel.ERRORCODE; msg = "加载失败，请检查网络" }
            }
            runOnUiThread {
                hideLoading()
                // Only SUCCESSCODE shows the text; every other code shows msg as an error tip.
                if (policy.code == PolicyModel.SUCCESSCODE) content.text = policy.obj.privContent
                else showErrorTip(topBar, policy.msg)
            }
        }
    }

    private fun read(json: String) = JSONObject(json).let { answer ->
        PolicyModel().apply {
            // getInt throws when "code" is missing, which sends the whole answer to the catch
            // above. msg and obj are optional, and obj stays null when absent.
            code = answer.getInt("code")
            msg = answer.optString("msg")
            obj = answer.optJSONObject("obj")?.let { PolicyModel.Obj().apply { privContent = it.optString("privContent") } }
        }
    }

    override fun getContentViewId() = R.layout.activity_privacy
}
