/*
 * Plays a video from an address. playVideo puts the title and address into the intent. init sets
 * the title, attaches a MediaController for play, pause and seeking, and starts the VideoView at
 * once.
 */
package xiaoming.picter.edit.activty

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.MediaController

import kotlinx.android.synthetic.main.activity_simple_player.*

import xiaoming.picter.edit.R
import xiaoming.picter.edit.base.BaseActivity

/**
 * @Description: plays a lesson's video under its title
 */
class SimplePlayer : BaseActivity() {

    companion object {
        @JvmStatic
        fun playVideo(context: Context?, title: String, url: String) {
            context?.startActivity(Intent(context, SimplePlayer::class.java).putExtra("title", title).putExtra("url", url))
        }
    }

    override fun init() {
        topBar.setTitle(intent.getStringExtra("title"))
        topBar.addLeftBackImageButton().setOnClickListener { finish() }
        video.setMediaController(MediaController(this))
        // The address is given to the VideoView before start is called; playback begins once the
        // video has been prepared.
        video.setVideoURI(Uri.parse(intent.getStringExtra("url")))
        video.start()
    }

    override fun getContentViewId() = R.layout.activity_simple_player
}
