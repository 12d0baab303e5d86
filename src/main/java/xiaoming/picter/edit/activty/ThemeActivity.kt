/*
 * Theme chooser. The grid opens on the position stored in ThemeUtil, and a tap only moves
 * adapter.pos. 确定 stores that position, posts a ChangeThemeEvent on the default EventBus for its
 * subscribers to repaint, and closes. Leaving by the back button keeps the stored theme.
 */
package xiaoming.picter.edit.activty

import androidx.recyclerview.widget.GridLayoutManager

import kotlinx.android.synthetic.main.activity_theme.*

import org.greenrobot.eventbus.EventBus

import xiaoming.picter.edit.R
import xiaoming.picter.edit.adapter.ThemeAdapter
import xiaoming.picter.edit.base.BaseActivity
import xiaoming.picter.edit.entity.ChangeThemeEvent
import xiaoming.picter.edit.util.ThemeUtil

/**
 * @Description: 主页主题: a tap selects a theme, 确定 stores it and repaints the tabs
 */
class ThemeActivity : BaseActivity() {

    override fun init() {
        topBar.setTitle("主页主题")
        topBar.addLeftBackImageButton().setOnClickListener { finish() }
        val adapter = ThemeAdapter(ThemeUtil.getThemes())
        adapter.pos = ThemeUtil.getCurThemePos()
        // A tap changes only the selection shown; nothing is stored until 确定.
        adapter.setOnItemClickListener { _, _, position -> adapter.pos = position }
        topBar.addRightTextButton("确定", R.id.topbar_right_btn).setOnClickListener {
            ThemeUtil.setCurThemePos(adapter.pos)
            // The event is posted after the position is stored, so a subscriber that reads
            // ThemeUtil sees the new theme.
            EventBus.getDefault().post(ChangeThemeEvent())
            finish()
        }
        list.layoutManager = GridLayoutManager(this, 2)
        list.adapter = adapter
    }

    override fun getContentViewId() = R.layout.activity_theme
}
