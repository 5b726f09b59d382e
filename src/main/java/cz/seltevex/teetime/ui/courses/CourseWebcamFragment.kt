/*
 * Plays a course's webcam stream in a video view and starts playback once the media is prepared.
 * onCreateView inflates the player layout, registers the fragment as the prepare listener, sets
 * the action bar title from the COURSE_NAME argument and hands the WEBCAM_URL argument to the
 * player as a parsed Uri. The player then calls onPrepared, which calls start.
 */
package cz.seltevex.teetime.ui.courses

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity

import com.devbrackets.android.exomedia.listener.OnPreparedListener
import com.devbrackets.android.exomedia.ui.widget.VideoView

import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.R

class CourseWebcamFragment : BasicFragment(), OnPreparedListener {

    var videoView: VideoView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = LayoutInflater.from(context).inflate(R.layout.fragment_player, container, false)
        videoView = view.findViewById<VideoView>(R.id.video_view)
        videoView?.setOnPreparedListener(this)

        // Without a COURSE_NAME argument the title stays as it was; the cast throws if the host
        // activity is not an AppCompatActivity.
        arguments?.getString(COURSE_NAME)?.let { name ->
            (activity as AppCompatActivity).supportActionBar?.title = name
        }

        // Without a WEBCAM_URL argument no media is given to the player.
        arguments?.getString(WEBCAM_URL)?.let { url -> videoView?.setMedia(Uri.parse(url)) }

        return view
    }

    override fun onPrepared() {
        videoView?.start()
    }

    companion object {
        val COURSE_NAME = "COURSE_NAME"
        val WEBCAM_URL = "WEBCAM_URL"
    }
}
