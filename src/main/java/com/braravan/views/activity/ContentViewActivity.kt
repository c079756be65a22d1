/*
 * Shows one piece of course content full-screen, picking a viewer from the intent extras: a custom
 * video player, a WebView, or a Glide-loaded image. onCreate reads the extras, styles the toolbar,
 * then launchContent routes to a launch method using a numeric code for uploaded files or a type
 * string for library content. Documents load a bundled asset page that gets the real URL through a
 * JavaScript bridge, while HTML and packaged courses load the URL directly with an extra Referer
 * header. For video, one shared Handler hides the toolbar and controls after five seconds, and
 * lifecycle and key callbacks pause, resume and adjust the player. On back, a comment map may be
 * returned to the caller.
 */
package com.braravan.views.activity

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.webkit.URLUtil
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.braravan.R
import com.braravan.common.AppSharedPreference
import com.braravan.databinding.ActivityContentViewBinding
import com.braravan.model.LearnerSubmissionResponse
import com.braravan.viewmodel.ContentLaunchViewModel

import java.io.Serializable

import org.json.JSONException

class ContentViewActivity : AppCompatActivity() {

    /**
     * Read from the extras only when isUploadedFile is true, so it stays 0 for library content and
     * any check for 5 only matches uploaded videos.
     */
    private var fileTypeCode: Int = 0
    private var contentUrl: String? = null
    private var assessmentId: Int = 0
    private var assessmentName: String? = null
    /**
     * Read only for library content, so it stays null for uploaded files. Every comparison below
     * uses the null-tolerant Kotlin equals, which returns false on null.
     */
    private var fileType: String? = null
    private var videoContent: Boolean = false
    private var isUploadedFile: Boolean = false
    /**
     * Set true by onPause only after this activity itself paused the player, so onResume restarts
     * playback just in that case.
     */
    private var fromPause: Boolean = false
    /**
     * Assigned only inside launchVideo, so showOrHideToolBar, showToolBar and alwaysShowToolBar
     * throw if called before a video has been launched. onDestroy guards with isInitialized for
     * this reason.
     */
    lateinit var headerHandler: Handler//to hide the toolbar after few seconds.
    lateinit var mode: String
    private lateinit var viewModel: ContentLaunchViewModel
    private lateinit var binding: ActivityContentViewBinding
    private var enableSeekBar: Boolean = false
    private var userName = ""
    /**
     * Seconds-to-comment entries supplied through the "video_comments" extra. It stays empty when
     * that key is absent, and launchVideo then leaves the player's comment markers unset.
     */
    private var timeStampComments: ArrayList<LearnerSubmissionResponse.ContentDetailResult.TimeStampComments> = ArrayList()
    /**
     * Comes from the "from_re_submission_page" extra. When true, launchVideo shows the
     * comment-editing buttons and setResultIntent returns the comment map.
     */
    var fromReSubmisisonPage = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE keeps the window contents out of screenshots and non-secure displays.
        // FLAG_KEEP_SCREEN_ON stops the screen dimming during long videos or documents.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
         window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            binding = DataBindingUtil.setContentView(this@ContentViewActivity, R.layout.activity_content_view)
            binding.lifecycleOwner = this
                // Must run before initToolBar and launchContent, because both read fileType,
                // fileTypeCode, assessmentName and contentUrl set here.
                getIntentValues()
                initToolBar()
                mode = ""
                setUpViewModel()
                // The "launch_url" extra is required: if it or the whole extras bundle is missing,
                // contentUrl is null and this assertion throws during onCreate.
                launchContent(contentUrl!!)

    }

    /**
     * This methods used for get the user e-mail from the shared pref
     */
    private fun getUserName() {
        // A missing key and a stored null both end up as an empty string here.
        userName = AppSharedPreference.readString(this, "user_email", "").orEmpty()
    }

    /**
     * This methods used for initialising web view. It is used for document, HTML and articulate file types.
     */
    private fun initWebView() {
            binding.imgOverview.visibility = View.GONE
            // Hardware layers are used on KitKat and later, and software layers on older releases.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                binding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
            } else {
                binding.webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            }
            binding.webView.webChromeClient = initWebViewChromeClient
            // The listener returns true, which consumes every long press so the WebView's own
            // long-press handling never runs.
            binding.webView.setOnLongClickListener(initWebViewLongClickListener)
            binding.webView.isLongClickable = false
    }

    /**
     * The getter builds a new default client on each read, so every access yields a fresh object.
     */
    private val initWebViewChromeClient: WebChromeClient
        get() = object: WebChromeClient(){}

    private val initWebViewLongClickListener: View.OnLongClickListener
        get() = View.OnLongClickListener { true }

    /**
     * This method used for call initWebview() based on file type.
     * @param launchUrl - used for launch url
     */
    private fun launchContent(launchUrl: String) {
            // Uploaded files are routed by the integer code and library content by the type
            // string, since getIntentValues fills only one of the two.
            if (isUploadedFile) { // for upload content
                 when (fileTypeCode) {
                     // Codes 1, 2, 3, 4 and 11 go to the document viewer, 5 to the video player
                     // and 6 to the image view. Any other code falls through and shows nothing.
                     1, 2, 3, 4, 11 ->{initWebView()
                         getUserName()
                         launchPdfContent(launchUrl)
                     } // ppt,pdf,doc,xls
                     5 -> { // video
                         initVideoView()
                         // Throws if the "assessment_name" extra was absent, because the title is
                         // asserted non-null.
                         launchVideo(launchUrl, assessmentName!!)
                     }
                     6 -> //image
                         launchImage(launchUrl)
                 }
            } else { // for library content
                // Branches are checked top to bottom and the first case-insensitive match wins.
                // For example, "pdf" reaches the document viewer, while an unmatched string
                // launches nothing.
                if (fileType.equals("STREAMING", ignoreCase = true)) { // video
                    initVideoView()
                    launchVideo(launchUrl, assessmentName!!)
                } else if (fileType.equals("PDF", ignoreCase = true) || fileType.equals("Doc", ignoreCase = true) || fileType.equals("PPT", ignoreCase = true) || fileType.equals("XLS", ignoreCase = true) || fileType.equals("Word", ignoreCase = true) || fileType.equals("ODT", ignoreCase = true)) { //ppt,pdf,doc,xls
                    initWebView()
                    getUserName()
                    launchPdfContent(launchUrl)
                } else if (fileType.equals("SWF", ignoreCase = true) || fileType.equals("WMV", ignoreCase = true) || fileType.equals("AVI", ignoreCase = true) || fileType.equals("ZipArchive", ignoreCase = true) || fileType.equals("LABS", ignoreCase = true)) {
                    // these types are not launched
                } else if (fileType.equals("img", ignoreCase = true)) {//image
                    launchImage(launchUrl)
                } else if (fileType.equals("HTML", ignoreCase = true)|| fileType.equals("LABS", ignoreCase = true)|| fileType.equals("OTHER", ignoreCase = true)) {//HTML, LABS, OTHER
                    initWebView()
                 launchHTML(launchUrl)
                }else if (fileType.equals("eBook", ignoreCase = true)|| fileType.equals("Articulate", ignoreCase = true)|| fileType.equals("SCORM", ignoreCase = true)) {//eBook, ARTICULATE, SCORM
                    initWebView()
                    launchArticulate(launchUrl)
                }
            }

    }

    /**
     * This method used for launch video content
     * @param contentUrl - used for launch video files
     * @param assessmentName - used for display assessmentName at video player
     */
    private fun launchVideo(contentUrl: String, assessmentName: String) {
        //Set comment map
        if (timeStampComments != null && timeStampComments!!.size > 0) {
            val commentMap = HashMap<Int, String>()
            val progressList = ArrayList<Int>()
            for (comment in timeStampComments!!) {
                // Entries without a timestamp are skipped rather than placed at second 0.
                val second = comment.commentAddedOn ?: continue
                commentMap.put(second, comment.comments.orEmpty())
                progressList.add(second)
            }
            binding.videoPlayerCr.progressList = progressList
            binding.videoPlayerCr.commentMap = commentMap
        }

        binding.videoPlayerCr.setMediaUri(contentUrl)
        // The media URI and comment data are set before build, and build comes before play.
        binding.videoPlayerCr.build(this)
        binding.videoPlayerCr.imgAssessment.visibility = View.GONE
        binding.videoPlayerCr.textViewTitle.text = assessmentName
        binding.videoPlayerCr.play()
        // The seek-bar extra only matters for library streaming video. Uploaded videos always get
        // visible controls, because their fileType is null.
        if (fileType!=null && fileType.equals("STREAMING", ignoreCase = true) ){
            if (enableSeekBar) {
                binding.videoPlayerCr.linearLayoutControls.visibility = View.VISIBLE
                binding.videoPlayerCr.hideControllers(false)

            } else {
                binding.videoPlayerCr.hideControllers(true)
                binding.videoPlayerCr.linearLayoutControls.visibility = View.GONE
                binding.videoPlayerCr.imgComment.visibility = View.GONE
            }
        }
        else {
            binding.videoPlayerCr.linearLayoutControls.visibility = View.VISIBLE
            binding.videoPlayerCr.hideControllers(false)

        }
        // In resubmission mode the comment, save, delete, done and instruction controls are shown.
        // Otherwise all five are hidden, whatever the branch above did to imgComment.
        if (fromReSubmisisonPage){
            binding.videoPlayerCr.imgComment.visibility = View.VISIBLE
            binding.videoPlayerCr.btnSaveComment.visibility = View.VISIBLE
            binding.videoPlayerCr.btnDeleteComment.visibility = View.VISIBLE
            binding.videoPlayerCr.imgDone.visibility = View.VISIBLE
            binding.videoPlayerCr.imgInstruction.visibility = View.VISIBLE
            binding.videoPlayerCr.imgInstruction.setOnClickListener (launchVideoClickListener)
        }else{
            binding.videoPlayerCr.imgComment.visibility = View.GONE
            binding.videoPlayerCr.btnSaveComment.visibility = View.GONE
            binding.videoPlayerCr.btnDeleteComment.visibility = View.GONE
            binding.videoPlayerCr.imgDone.visibility = View.GONE
            binding.videoPlayerCr.imgInstruction.visibility = View.GONE
        }
        //this handler will help you to hide the tool bar after few seconds
        headerHandler = Handler()
        // Hides only the toolbar after 5000 ms. The later toolbar methods reuse this same Handler,
        // cancelling and reposting this timer.
        headerHandler.postDelayed(Runnable {
            binding.toolbar.visibility = View.GONE
        }, 5000)
    }

    private val launchVideoClickListener: View.OnClickListener
        get() = View.OnClickListener { }

    /**
     * This methods used for launch html file.
     * @param contentUrl - HTML content url
     */
    private fun launchHTML(contentUrl: String) {
        binding.webView.visibility = View.VISIBLE
        val webSettings = binding.webView.settings
        // JavaScript and DOM storage are on for web content. Zoom is fully off, and file URLs may
        // not read other files or other origins.
        webSettings.javaScriptEnabled = true
        webSettings.builtInZoomControls = false
        binding.webView.settings.setSupportZoom(false)
        // enabling images
        webSettings.loadsImagesAutomatically = true
        webSettings.useWideViewPort = false
        webSettings.pluginState = WebSettings.PluginState.ON
        webSettings.allowFileAccess = true
        webSettings.allowFileAccessFromFileURLs = false
        webSettings.allowUniversalAccessFromFileURLs = false
        webSettings.domStorageEnabled = true
        binding.webView.webChromeClient = WebChromeClient()
        binding.webView.setOnLongClickListener(launchHtmlLongClickListener)
        binding.webView.isLongClickable = false
        val extraHeaders = HashMap<String, String>()
        // Every load here sends a fixed Referer header with the request.
        extraHeaders["Referer"] = "https://cloud.portal.example/"
        binding.webView.loadUrl(contentUrl, extraHeaders)
        // With this client, network URLs keep loading inside the WebView, and any other scheme is
        // blocked because shouldOverrideUrlLoading returns true for it.
        binding.webView.webViewClient = launchHtmlWebViewClient
    }

    private val launchHtmlLongClickListener: View.OnLongClickListener
        get() = View.OnLongClickListener { true }

    /**
     * This method used for launch image file
     * @param contentUrl - image url
     */
    private fun launchImage(contentUrl: String) {
        // The spinner stays visible until Glide reports either outcome. Skipping the memory cache
        // means the image is always fetched or decoded again.
        binding.imgContent.visibility = View.VISIBLE
        binding.imgprogress.visibility = View.VISIBLE
        Glide.with(this).load(contentUrl).apply(RequestOptions().dontAnimate().skipMemoryCache(true)).listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                binding.imgprogress.visibility = View.GONE
                // Returning false lets Glide carry on with its normal handling of the target, such
                // as showing an error drawable or setting the loaded image.
                return false
            }

            override fun onResourceReady(resource: Drawable?, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                binding.imgContent.visibility = View.VISIBLE
                binding.imgprogress.visibility = View.GONE
                return false
            }
        }).into(binding.imgContent)
    }

    /**
     * Exposed to the bundled document page under the name "Android". Apart from getXodContentUri
     * and showToast, each method is a no-op or returns a fixed value.
     */
    class WebViewerJavaScriptInterface(private val context: Context, private val xodContentUri: String) {

        @JavascriptInterface
        fun ReturnFileType(): String? {
            return null
        }

        @JavascriptInterface
        fun showToast(message: String?) {
            // Only logs the message. A null message from the page throws on the assertion.
            Log.d("Msg From Tron", message!!)
        }

        @JavascriptInterface
        @Throws(JSONException::class)
        fun ReturnWatermarkData() {
        }
        @JavascriptInterface
        fun ReturnAnnotationEmail(): String {
            // No annotations used for assessment
            return ""
        }

        @JavascriptInterface
        fun LoadAnnotation(): String {
            // No annotations loaded for assessment
            return ""
        }

        @JavascriptInterface
        fun SaveAnnotation(xmlstring: String) {
            // No annotations save for assessment
        }

        @JavascriptInterface
        fun getAnnotaionResult(value: String) {
            // No annotations used for assessment
        }

        @JavascriptInterface
        fun getXodContentUri(): String {
            // This is how the local viewer page gets the remote document address, since the page
            // itself is loaded from the app's assets.
            return xodContentUri
        }

        @JavascriptInterface
        fun ReturnWatermark(): String {
            // No watermarks for assessment
            return ""
        }

        @JavascriptInterface
        fun ReturnWatermarkOption(): String {
            // No watermarks for assessment
            return "0"

        }

        @JavascriptInterface
        fun ReturnWatermarkFontColor(): String {
            // No watermarks for assessment
            return ""
        }

        @JavascriptInterface
        fun ReturnWatermarkPosition(): String {
            // No watermarks for assessment
            return ""
        }

        @JavascriptInterface
        fun ReturnWatermarkFontsize(): String {
            // No watermarks for assessment
            return ""
        }

        @JavascriptInterface
        fun ReturnWatermarkOpacity(): String {
            // No watermarks for assessment
            return ""
        }

        @JavascriptInterface
        fun AddPageSession(pagenumber: String, time: String) {

        }
        @JavascriptInterface
        fun getTotalPageNumberResult(value: String) {
        }

        @JavascriptInterface
        fun GetPageIndex(pageno: String) {
        }

        @JavascriptInterface
        fun ExitTronViewer():String{
            return ""
        }

        @JavascriptInterface
        fun GetDocSession(pagenumber: String, totaltime: String, lastpagetime: String) {

        }

    }

    /**
     * This method used for loading document content in the bundled viewer. It is used for pdf, pptx and word file types.
     * @param launchUrl - content url
     */
    private fun launchPdfContent(launchUrl: String?) {
        // The WebView never loads launchUrl directly. It opens a packaged asset page, and that
        // page asks the bridge for the URL.
        binding.webView.visibility = View.VISIBLE
        val settings = binding.webView.settings
        settings.javaScriptEnabled = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.builtInZoomControls = true
        settings.pluginState = WebSettings.PluginState.ON
        settings.allowFileAccess = true
        settings.domStorageEnabled = true
        settings.databaseEnabled = true
        settings.supportZoom()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // Lets the file-scheme asset page make requests to any origin, which it needs to fetch
            // the remote document.
            settings.setAllowUniversalAccessFromFileURLs(true)
        }
        settings.setSupportZoom(true)
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
        // Uses a private app directory named "database" as the WebView database path.
        val dir = applicationContext.getDir("database", Context.MODE_PRIVATE)
        settings.databasePath = dir.path
        // LOAD_NO_CACHE makes every launch fetch fresh data instead of using cached responses.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE)
        // The bridge must be registered before loadUrl so the page can see it. The assertion
        // throws if launchUrl is null.
        binding.webView.addJavascriptInterface(WebViewerJavaScriptInterface(this, launchUrl!!), "Android")
        binding.webView.loadUrl("file:///android_asset/html5_v3.2.0/MobileReaderControlForAssessment.html")
    }

    private val launchHtmlWebViewClient: WebViewClient
        get() = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                Log.d("WebClientClass URL", url)

            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Returns true, which cancels navigation, for anything that isn't http or https,
                // so only network links open inside the view.
                return !URLUtil.isNetworkUrl(url)
            }
        }


    //custom webview client
    class WebClientClass : WebViewClient() {

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            Log.d("WebClientClass URL", url)
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            return !URLUtil.isNetworkUrl(url)
        }
    }

    /**
     * This methods used for initialise the toolbar
     */

    private fun initToolBar() {
        // && binds tighter than ||, so this reads as code 5, or a non-null fileType that matches
        // the streaming string resource. Video gets a translucent app bar over a black toolbar.
        if (fileTypeCode == 5 || fileType != null && fileType.equals(resources.getString(R.string.streaming), ignoreCase = true)) {
            videoContent = true
            binding.appBar.setBackgroundColor(resources.getColor(R.color.light_transparent))
            binding.toolbar.setBackgroundColor(resources.getColor(R.color.black))
        } else {
            binding.toolbar.setBackgroundColor(resources.getColor(R.color.colorPrimary))
        }
        binding.appBar.visibility = View.VISIBLE
        binding.toolbar.title = ""
        setSupportActionBar(binding.toolbar)
        // The non-null assertion relies on setSupportActionBar having just been called with the
        // toolbar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // Throws if the inflated layout has no toolbar_title view.
        val tv_title = findViewById<TextView>(R.id.toolbar_title)!!
        tv_title.text = assessmentName
        //this listener used for finish the activity
        binding.toolbar.setNavigationOnClickListener {
            // The up arrow goes through the same back handling as the hardware key, including
            // closing the comment panel for video.
            onBackPressed()
        }
        binding.imgOverview.setOnClickListener (initToolBarOverviewClickListener)
    }

    private val initToolBarOverviewClickListener: View.OnClickListener
        get() = View.OnClickListener { }

    private fun initVideoView() {
        videoContent = true
        binding.videoPlayerCr.visibility = View.VISIBLE
        binding.videoPlayerCr.setContext(this)
        // The player receives both descriptors, although only the one matching isUploadedFile is
        // filled.
        binding.videoPlayerCr.setFileType(fileType, fileTypeCode)

    }

    /**
     * This methods used for Initialise View model
     */
    private fun setUpViewModel() {
        // Scoped to this activity, so the same ContentLaunchViewModel instance survives
        // configuration changes.
        viewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(this.application)).get(ContentLaunchViewModel::class.java)
    }

    /**
     * This methods used for fetch the objects from the intent
     */

    private fun getIntentValues() {
        // Missing keys fall back to Bundle defaults: 0 for ints, false for booleans and null for
        // strings.
        val extras = intent.extras

        if (extras != null) {
            contentUrl = extras.getString("launch_url")
            assessmentId = extras.getInt("assessmentId")
            assessmentName = extras.getString("assessment_name")
            isUploadedFile = extras.getBoolean("is_uploaded_file")
            if (isUploadedFile) {
                fileTypeCode = extras.getInt("file_type_code")
            } else {
                fileType = extras.getString("file_type")
            }
            enableSeekBar = extras.getBoolean("enable_seek_bar")
            if (extras.containsKey("video_comments")) {
                // This unchecked cast throws if the extra holds some other Serializable type.
                timeStampComments = extras.getSerializable("video_comments") as ArrayList<LearnerSubmissionResponse.ContentDetailResult.TimeStampComments>
            }
            fromReSubmisisonPage = extras.getBoolean("from_re_submission_page")

        }
    }

    /**
     * Works as a toggle. Showing cancels any pending hide and schedules a new one, so the bars
     * stay up for 5000 ms after the last show.
     */
    fun showOrHideToolBar() {
        if (binding.toolbar.visibility == View.VISIBLE) {
            binding.toolbar.visibility = View.GONE
            binding.videoPlayerCr.fl_play_controls.visibility = View.GONE
        } else {
            headerHandler.removeCallbacksAndMessages(null)
            binding.toolbar.visibility = View.VISIBLE
            binding.videoPlayerCr.fl_play_controls.visibility = View.VISIBLE
            headerHandler.postDelayed({
                binding.toolbar.visibility = View.GONE
                binding.videoPlayerCr.fl_play_controls.visibility = View.GONE
            }, 5000)
        }

    }

    /**
     * Unlike the toggle, this always shows the toolbar and controls and restarts the 5000 ms hide
     * timer.
     */
    fun showToolBar() {
            headerHandler.removeCallbacksAndMessages(null)
            binding.toolbar.visibility = View.VISIBLE
            binding.videoPlayerCr.fl_play_controls.visibility = View.VISIBLE
            headerHandler.postDelayed(Runnable {
                binding.toolbar.visibility = View.GONE
                binding.videoPlayerCr.fl_play_controls.visibility = View.GONE
            }, 5000)
    }

    /**
     * Cancels the pending hide without posting a new one, so the toolbar and controls stay visible
     * until another method hides them.
     */
    fun alwaysShowToolBar() {
        headerHandler.removeCallbacksAndMessages(null)
        binding.toolbar.visibility = View.VISIBLE
        binding.videoPlayerCr.fl_play_controls.visibility = View.VISIBLE
    }

    /**
     *This methods used for closing the comment layout or stopping the video before finishing the activity
     */

    override fun onBackPressed() {
        // For video, the first back press closes an open comment panel and resumes playback
        // without leaving. A later press stops the player and finishes.
        if (fileType != null && fileType.equals(resources.getString(R.string.streaming), ignoreCase = true) || fileTypeCode == 5) {
            val lin = binding.videoPlayerCr.linearLayoutComment
            if (lin.visibility == View.VISIBLE) {
                binding.videoPlayerCr.play()
                binding.videoPlayerCr.hideCommentLayout()
                return
            }
            if (binding.videoPlayerCr != null)
                if (binding.videoPlayerCr.isPlaying)
                    binding.videoPlayerCr.stop()
        }
        // Portrait is requested before finishing, so the screen the user returns to is not left in
        // this activity's orientation.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // Must come before finish so the result reaches the caller. Without resubmission mode no
        // result is set, and the caller gets the default cancelled result.
        setResultIntent()
        finish()
    }

    /**
     * This methods used for the continuous play of video file
     */

    override fun onResume() {
        super.onResume()
        // fromPause is only true if onPause paused a video that was playing, so a video the user
        // had already paused stays paused.
        if (fromPause) {
            if (fileType != null && fileType.equals("STREAMING", ignoreCase = true) || fileTypeCode == 5) {
                binding.videoPlayerCr.play()
                fromPause = false
            }
        }
    }

    override fun onPause() {
        super.onPause()
        if (fileType != null && fileType.equals("STREAMING", ignoreCase = true) || fileTypeCode == 5) {
            if (binding.videoPlayerCr != null)
                // If the player's pauseVideo flag is already set, the flag is cleared and the
                // player is left untouched.
                if (binding.videoPlayerCr.pauseVideo) {
                    fromPause = false
                    return
                }
            binding.videoPlayerCr.pause()
            fromPause = true
        }

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Volume-down is forwarded on key down and volume-up on key up. Only library streaming
        // video forwards them, and super still handles the system volume.
        if (event.keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            if (fileType.equals("STREAMING", ignoreCase = true))
                binding.videoPlayerCr.volumeKeyPressed()
        }
        return super.onKeyDown(keyCode, event)

    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            if (fileType.equals("STREAMING", ignoreCase = true))
                binding.videoPlayerCr.volumeKeyPressed()
        }
        return super.onKeyUp(keyCode, event)
    }

    override fun onDestroy() {
        super.onDestroy()
        // headerHandler exists only if launchVideo ran, so this check avoids touching an
        // uninitialized lateinit field.
        if (this::headerHandler.isInitialized)
            if (headerHandler != null)
                headerHandler.removeCallbacksAndMessages(null)
    }



    private val launchArticulateLongClickListener: View.OnLongClickListener
        get() = View.OnLongClickListener { true }

    /**
     * This methods used for launching articulate file types.
     * @param contentUrl - used for launch articulate.
     */
    private fun launchArticulate(contentUrl: String?) {
            binding.webView.visibility = View.VISIBLE
            val webSettings = binding.webView.getSettings()
            webSettings.javaScriptEnabled = true
            webSettings.domStorageEnabled = true
            webSettings.builtInZoomControls = true
            webSettings.savePassword = true
            webSettings.saveFormData = true
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true)
            webSettings.setGeolocationEnabled(true)
            webSettings.setGeolocationDatabasePath(applicationContext.getDir("database", Context.MODE_PRIVATE).path)
            webSettings.allowFileAccess = true
            webSettings.databaseEnabled = true
            webSettings.supportZoom()
            webSettings.pluginState = WebSettings.PluginState.ON
            webSettings.setAllowContentAccess(true)
            webSettings.setAllowFileAccessFromFileURLs(true)
            webSettings.setAllowUniversalAccessFromFileURLs(true)
            webSettings.setAppCacheEnabled(true)
            webSettings.loadsImagesAutomatically = true
            webSettings.useWideViewPort = true
            webSettings.loadWithOverviewMode = true
            webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH)
            webSettings.setMediaPlaybackRequiresUserGesture(false)
            binding.webView.setOnLongClickListener(launchArticulateLongClickListener)
            if (contentUrl != null) {
                // Only URLs starting with "http" are loaded. Anything else shows a non-cancelable
                // dialog whose OK button finishes the activity.
                if (!contentUrl.startsWith("http") && !contentUrl.startsWith("https")) {
                    val builder = AlertDialog.Builder(this)
                    builder.setCancelable(false)
                    builder.setMessage("Invalid File path...")
                    builder.setPositiveButton(resources.getString(R.string.ok)) { di, which ->
                        di.dismiss()
                        finish()
                    }
                    builder.show()
                    return
                } else {
                    val extraHeaders = HashMap<String, String>()
                    extraHeaders["Referer"] = "https://cloud.portal.example/"
                    // The WebClientClass is attached after loadUrl is called, and it keeps later
                    // navigation to network URLs inside the view.
                    binding.webView.loadUrl(contentUrl, extraHeaders)
                    binding.webView.setWebViewClient(WebClientClass())
                    return
                }
            } else {
                // A null URL shows a generic error dialog, which also finishes the activity when
                // dismissed.
                val builder = AlertDialog.Builder(this)
                builder.setCancelable(false)
                builder.setMessage("Something went wrong, Please close and re-open the application")
                builder.setPositiveButton(resources.getString(R.string.ok)) { di, which ->
                    di.dismiss()
                    finish()
                }
                builder.show()
            }

    }

    fun setResultIntent(){
        if(fromReSubmisisonPage) {
            val returnIntent = Intent()
            // The player's comment map is returned under "comment_map" so the resubmission screen
            // can read comments added or deleted here.
            returnIntent.putExtra("comment_map",binding.videoPlayerCr.commentMap as Serializable)
            setResult(RESULT_OK, returnIntent)
        }
    }

}
