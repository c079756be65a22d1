/*
 * Shows one quiz attachment, taken from the file_url extra, either as an image loaded through
 * Glide or as a video played in a VideoView, below the question text rendered from HTML. onCreate
 * reads the extras, binds the views and then takes one of three paths: the error text for a
 * missing URL, video when isVideo matches the path's extension, and otherwise image. Both loaders
 * hide the progress bar once the media is ready and fall back to showError when loading fails.
 * onPause and onDestroy pause and then release the video.
 */
package com.braravan.views.activity

import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.MediaController
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.braravan.R
import java.util.Locale

/**
 * Shows the picture or video attached to a quiz question, under the question text. Documents do
 * not come here; the quiz opens those in another app.
 */
class QuizAttachmentViewerActivity : AppCompatActivity() {

    /**
     * Read from the file_url extra in onCreate; a null or empty value sends the screen straight to
     * the error text.
     */
    private var fileUrl: String? = null
    private var question: String? = null
    private lateinit var imgAttachment: ImageView
    private lateinit var videoAttachment: VideoView
    private lateinit var progressBar: ProgressBar
    private lateinit var txtError: TextView

    companion object {
        /**
         * Audio extensions are in this list too, so an audio file also plays through the VideoView
         * instead of going to Glide.
         */
        private val VIDEO_EXTENSIONS = listOf("mp4", "3gp", "m4v", "mov", "webm", "mkv", "mp3", "m4a", "wav")

        /**
         * Decides by the extension of the URL's path, ignoring any query: "a/b.MP4?x=1" is a
         * video, "a/b.png" is not.
         */
        fun isVideo(url: String?): Boolean {
            if (url == null) return false
            // Uri.parse leaves the query and fragment out of the path; when parsing gives no path
            // the raw string is used, so a bare "clip.mov" still matches.
            val path = Uri.parse(url).path ?: url
            // substringAfterLast returns "" when there is no dot, and "" matches no entry;
            // lowercasing with Locale.ROOT keeps "MP4" equal to "mp4" whatever the device
            // language.
            val extension = path.substringAfterLast('.', "").lowercase(Locale.ROOT)
            return extension in VIDEO_EXTENSIONS
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_quiz_attachment_viewer)
        fileUrl = intent.getStringExtra("file_url")
        question = intent.getStringExtra("question")
        imgAttachment = ActivityCompat.requireViewById(this, R.id.img_attachment)
        videoAttachment = ActivityCompat.requireViewById(this, R.id.video_attachment)
        progressBar = ActivityCompat.requireViewById(this, R.id.attachment_progress_bar)
        txtError = ActivityCompat.requireViewById(this, R.id.txt_attachment_error)
        setUpToolBar()
        // The question text may carry HTML from the quiz editor.
        ActivityCompat.requireViewById<TextView>(this, R.id.txt_attachment_question).text =
            Html.fromHtml(question ?: "", Html.FROM_HTML_MODE_LEGACY)
        // The null-or-empty check comes first, so fileUrl is known to be non-null when the !!
        // below run.
        if (fileUrl.isNullOrEmpty()) {
            showError()
        } else if (isVideo(fileUrl)) {
            showVideo(fileUrl!!)
        } else {
            showImage(fileUrl!!)
        }
    }

    private fun setUpToolBar() {
        val toolbar = ActivityCompat.requireViewById<Toolbar>(this, R.id.attachment_toolbar)
        setSupportActionBar(toolbar)
        toolbar.title = ""
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener { finish() }
    }

    private fun showImage(url: String) {
        imgAttachment.visibility = View.VISIBLE
        Glide.with(this)
            .load(url)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean
                ): Boolean {
                    // Returning false lets Glide go on with its own failure handling on the target
                    // after the error text is shown.
                    showError()
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?, model: Any?, target: Target<Drawable>?,
                    dataSource: DataSource?, isFirstResource: Boolean
                ): Boolean {
                    // Returning false lets Glide put the drawable into imgAttachment itself.
                    progressBar.visibility = View.GONE
                    return false
                }
            })
            .into(imgAttachment)
    }

    /**
     * The video starts as soon as it is ready, with the standard play and seek controls.
     */
    private fun showVideo(url: String) {
        videoAttachment.visibility = View.VISIBLE
        val mediaController = MediaController(this)
        mediaController.setAnchorView(videoAttachment)
        videoAttachment.setMediaController(mediaController)
        // The listeners are set before setVideoURI, so even a preparation that finishes quickly is
        // caught.
        videoAttachment.setOnPreparedListener {
            progressBar.visibility = View.GONE
            videoAttachment.start()
        }
        // Returning true marks the error as handled, so the VideoView shows no error dialog of its
        // own.
        videoAttachment.setOnErrorListener { _, _, _ ->
            showError()
            true
        }
        videoAttachment.setVideoURI(Uri.parse(url))
    }

    /**
     * Both media views are hidden, so whichever loader failed, only the error text is left on
     * screen.
     */
    private fun showError() {
        progressBar.visibility = View.GONE
        imgAttachment.visibility = View.GONE
        videoAttachment.visibility = View.GONE
        txtError.visibility = View.VISIBLE
    }

    override fun onPause() {
        super.onPause()
        // Nothing here restarts playback on return; the user resumes it with the media controls.
        if (videoAttachment.isPlaying) videoAttachment.pause()
    }

    override fun onDestroy() {
        // Releases the media player before the view is torn down.
        videoAttachment.stopPlayback()
        super.onDestroy()
    }
}
