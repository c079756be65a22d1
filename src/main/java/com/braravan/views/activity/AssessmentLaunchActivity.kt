/*
 * Runs one assessment screen: it reads the launch extras and two preference flags, fetches the
 * assessment detail through ContentLaunchViewModel, and then either refuses an unsupported content
 * type or asks for a launch record. A good launch record gives a URL that launchContent routes by
 * fileType to the video player, to a bundled HTML reader page fed through a JavaScript bridge, to
 * a Glide image view, or to a WebView loading the URL. A failed launch that still has a
 * description shows that description as HTML instead. Fields such as fileType, title, description
 * and enableSeekBar are filled inside asynchronous observers and read later by the menu, the
 * submission intent, the key handlers and the lifecycle hooks. For streaming content a Handler
 * hides the toolbar after five seconds, and the toolbar methods restart or cancel that timer.
 */
package com.braravan.views.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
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
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.braravan.R
import com.braravan.common.AppConstant
import com.braravan.common.AppSharedPreference
import com.braravan.common.Config
import com.braravan.databinding.ActivityAssessmentLaunchBinding
import com.braravan.model.AssessmentDetailResponse
import com.braravan.model.ContentDetailResponse
import com.braravan.model.LearnerSubmissionResponse
import com.braravan.util.AlertUtils
import com.braravan.util.DeviceUtil
import com.braravan.viewmodel.ContentLaunchViewModel
import com.braravan.views.dialog.ContentLaunchOverviewDialog

import java.io.Serializable

import org.json.JSONException

class AssessmentLaunchActivity : AppCompatActivity() {

    private lateinit var binding: ActivityAssessmentLaunchBinding
    private lateinit var viewModel: ContentLaunchViewModel
    /**
     * Read from the "assessment_id" extra, staying 0 when there are no extras, and sent as a
     * string in the detail, launch and submission requests.
     */
    private var assessmentId: Int = 0;
    /**
     * Assigned only inside getIntentValues when the intent carries extras; the menu handlers read
     * it, so they need that assignment to have run.
     */
    private lateinit var cacheKey: String
    /**
     * Set only when the extras contain "is_lp"; when true it hides all four menu items, makes back
     * navigation return RESULT_OK and adds view_percentage to the submission intent.
     */
    private var isLp: Boolean = false
    private var lpId: Int = 0
    private var videoContent = false
    /**
     * Content type copied from the detail response; launchContent, initToolBar, onBackPressed,
     * onPause, onResume and the volume key handlers all compare it case-insensitively.
     */
    private var fileType: String? = ""
    private var title: String? = ""
    /**
     * Copied from the launch record before launchContent runs, so the later submission response
     * sees the server value when setComments decides whether player controls are shown.
     */
    private var enableSeekBar = false
    /**
     * Stays 0 unless the "channel_id" extra exists; passed unchanged to the launch request.
     */
    private var channelId = 0
    lateinit var mode: String
    /**
     * True only after onPause paused playback itself, so onResume restarts video only in that
     * case.
     */
    private var fromPause: Boolean = false
    private var userName = ""
    /**
     * Taken from the detail response and forwarded to the submission screen.
     */
    private var graders: String? = "0"
    /**
     * Read with the learning-path extras and forwarded only when isLp is true.
     */
    private var viewedPercentage: Int? = 0
    private var description: String? = ""
    /**
     * Created in launchVideo; showOrHideToolBar, showToolBar and alwaysShowToolBar use it
     * unchecked, so they depend on a video having been launched, while onDestroy checks it first.
     */
    private lateinit var headerHandler: Handler
    private lateinit var dtcId: String
    private var contentName: String? = ""
    /**
     * Passed as a string to the launch request; "0" unless the "is_demo" extra is present.
     */
    private var isDemo: String = "0"
    private var showRatings: Boolean? = false
    private var showComments: Boolean? = false
    /**
     * Becomes true when the "is_expiry_content" key is present, whatever value it holds.
     */
    private var isContentExpiry: Boolean = false

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // FLAG_SECURE keeps the window out of screenshots and off non-secure displays.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        // Keeps the display awake while content plays or is read.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_assessment_launch)
        binding.lifecycleOwner = this
        // Extras must be read before any request, because every request uses assessmentId.
        getIntentValues()
        getPref()
        mode = "";
        // The view model is lateinit, so it has to exist before getAssessmentDetails calls it.
        setUpViewModel()
        getAssessmentDetails()
    }

    /**
     * Both flags default to false when the preference is missing; onCreateOptionsMenu uses them to
     * hide the ratings and comments items.
     */
    private fun getPref() {
        showRatings =
            AppSharedPreference.readBoolean(
                this,
                "is_ratings",
                false
            )
        showComments =
            AppSharedPreference.readBoolean(
                this,
                "is_comments",
                false
            )
    }

    /**
     * Visibility rules: learning-path content hides all four items; expired content keeps only
     * item1; otherwise item2 and item3 follow showRatings and showComments. Example: not LP, not
     * expired, ratings on, comments off gives items 1, 2 and 4. A null flag counts as off because
     * of the != true test.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.asessment_toolbar_menu_items, menu)
        if (isLp) {
            menu.findItem(R.id.item1).setVisible(false)
            menu.findItem(R.id.item2).setVisible(false)
            menu.findItem(R.id.item3).setVisible(false)
            menu.findItem(R.id.item4).setVisible(false)
        } else {
            if (!isContentExpiry) {
                if (showRatings != true) {
                    menu.findItem(R.id.item2).setVisible(false)
                }
                if (showComments != true) {
                    menu.findItem(R.id.item3).setVisible(false)
                }
            } else {
                menu.findItem(R.id.item2).setVisible(false)
                menu.findItem(R.id.item3).setVisible(false)
                menu.findItem(R.id.item4).setVisible(false)
            }
        }
        return true
    }

    /**
     * Each item opens AssessmentMenuActivity with its own tab key and the same identifying extras;
     * only the item1 intent also carries is_expiry_content.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            R.id.item1 -> {
                var intent = Intent(this, AssessmentMenuActivity::class.java)
                intent.putExtra("Overview", AssessmentMenuActivity.TAB_OVERVIEW)
                intent.putExtra("assessment_id", assessmentId)
                intent.putExtra("description_title", title)
                intent.putExtra("cache_key", cacheKey)
                intent.putExtra("dtc_id", dtcId)
                intent.putExtra("is_expiry_content", isContentExpiry)
                startActivity(intent)
                true
            }
            R.id.item2 -> {
                var intent = Intent(this, AssessmentMenuActivity::class.java)
                intent.putExtra("Ratings", AssessmentMenuActivity.TAB_RATINGS)
                intent.putExtra("assessment_id", assessmentId)
                intent.putExtra("description_title", title)
                intent.putExtra("cache_key", cacheKey)
                intent.putExtra("dtc_id", dtcId)
                startActivity(intent)
                true
            }
            R.id.item3 -> {
                var intent = Intent(this, AssessmentMenuActivity::class.java)
                intent.putExtra("Comments", AssessmentMenuActivity.TAB_COMMENTS)
                intent.putExtra("assessment_id", assessmentId)
                intent.putExtra("description_title", title)
                intent.putExtra("cache_key", cacheKey)
                intent.putExtra("dtc_id", dtcId)
                startActivity(intent)
                true
            }
            R.id.item4 -> {
                var intent = Intent(this, AssessmentMenuActivity::class.java)
                intent.putExtra("Tags", AssessmentMenuActivity.TAB_TAGS)
                intent.putExtra("assessment_id", assessmentId)
                intent.putExtra("description_title", title)
                intent.putExtra("cache_key", cacheKey)
                intent.putExtra("dtc_id", dtcId)
                startActivity(intent)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    /**
     * A null response is ignored. Only hasErrors == false counts as success, so a null flag takes
     * the error path. The description is also stored globally in Config.assessmentDescription. On
     * success the progress bar stays visible until the launch response hides it.
     */
    private fun getAssessmentDetails() {
        viewModel.getAssessmentDetail(assessmentId.toString()).observe(
            this,
            Observer<AssessmentDetailResponse> { response ->
                response?.let {
                    if (it.hasErrors == false) {
                        fileType = response.result?.contentType
                        title = response.result?.title
                        description = response.result?.description
                        Config.assessmentDescription = response.result?.description
                        graders = response.result?.graders
                        // Unsupported types show an alert whose OK button finishes the activity,
                        // so launchAssessment is never called for them.
                        if (AppConstant.unSupportFileFormat.contains(fileType)) {
                            showContentAlert(
                                resources.getString(R.string.file_format),
                                resources.getString(R.string.file_format_not_supported)
                            )
                        } else {
                            launchAssessment()
                        }
                    } else {
                        binding.progressBar.visibility = View.GONE
                        AlertUtils.showErrorAlert(this, it.code)
                    }
                }
            })
    }

    /**
     * A null response and a response with errors both go to the error alert, the null case passing
     * a null code.
     */
    private fun getSubmissionDetail() {
        viewModel.getSubmissionDetail(assessmentId.toString(), 0, 0).observe(
            this,
            Observer<LearnerSubmissionResponse> { response ->
                if (response != null && response.hasErrors == false) {
                    setComments(response.result)
                } else {
                    AlertUtils.showErrorAlert(this, response?.code)
                }
            })
    }

    /**
     * Wires the player's assessment and instruction buttons, then derives a state from the
     * submission: a positive submissionId with draft true gives 2, a positive id with draft false
     * gives 3, and anything else, including a positive id with a null draft, gives 1. Example: id
     * 12 and draft false give 3, which hides the comment button even when showVideoComment is
     * true.
     */
    private fun setComments(result: LearnerSubmissionResponse.ContentDetailResult?) {
        binding.videoPlayerCr.imgAssessment.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                goToSubmissionPage()
            }
        })

        binding.videoPlayerCr.imgInstruction.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                openDialog()
            }
        })

        val showVideoComment = result?.showVideoComment
        val submissionId = result?.submissionId
        val draft = result?.draft
        val config: Int
        if (submissionId!! > 0 && draft == true) {
            config = 2            //Draft
        } else if (submissionId > 0 && draft == false) {
            config = 3            //Submission
        } else {
            config = 1
        }

        // Without seek permission the controls and the comment button are all hidden, whatever the
        // submission state.
        if (enableSeekBar) {
            binding.videoPlayerCr.linearLayoutControls.visibility = View.VISIBLE
            binding.videoPlayerCr.hideControllers(false)
            if (showVideoComment == true && config != 3) {
                binding.videoPlayerCr.imgComment.visibility = View.VISIBLE
            } else {
                binding.videoPlayerCr.imgComment.visibility = View.GONE
            }
        } else {
            binding.videoPlayerCr.hideControllers(true)
            binding.videoPlayerCr.linearLayoutControls.visibility = View.GONE
            binding.videoPlayerCr.imgComment.visibility = View.GONE
        }
        // For drafts and submissions the player gets a map from seconds to comment text plus the
        // list of seconds. Entries without commentAddedOn are skipped and null text becomes empty.
        // Example: comments "a" and "b" both at second 30 give map {30: "b"} but list [30, 30].
        if (config == 2 || config == 3) {
            val commentMap = HashMap<Int, String>()
            val timeList = ArrayList<Int>()
            for (j in result?.timeStampComments!!.filterNotNull()) {
                val timeInSecond = j.commentAddedOn ?: continue
                commentMap[timeInSecond] = j.comments.orEmpty()
                timeList.add(timeInSecond)
            }
            binding.videoPlayerCr.progressList = timeList
            binding.videoPlayerCr.commentMap = commentMap
        }

    }

    /**
     * Stores the "user_email" preference in userName, using an empty string when it is missing or
     * null.
     */
    private fun getUserName() {
        userName =
            AppSharedPreference.readString(this, "user_email", "").orEmpty()
    }

    /**
     * Prepares the WebView for document and web content: hides the overview image, picks a
     * hardware layer on KitKat and later, installs a chrome client and consumes long clicks so no
     * long-press menu appears. launchHTML later replaces this chrome client.
     */
    @SuppressLint("JavascriptInterface")
    private fun initWebView() {
        binding.imgOverview.visibility = View.GONE
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            binding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        } else {
            binding.webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }

        binding.webView.setWebChromeClient(object : WebChromeClient() {
            private var mCustomView: View? = null
            private var mCustomViewCallback: WebChromeClient.CustomViewCallback? = null

            override fun onShowCustomView(
                paramView: View?,
                paramCustomViewCallback: WebChromeClient.CustomViewCallback?
            ) {
                super.onShowCustomView(paramView, paramCustomViewCallback)
            }

            override fun onHideCustomView() {
                super.onHideCustomView()
                if (mCustomView == null) return
                mCustomViewCallback?.onCustomViewHidden()
                mCustomView = null
            }
        })
        binding.webView.setOnLongClickListener(View.OnLongClickListener { true })
        binding.webView.isLongClickable = false
    }

    /**
     * Sends the device id, learning-path id, channel and demo flag. The observer first hides the
     * progress bar; a null response, or a null or true hasErrors, counts as failure. A "No
     * Content" status or a non-empty description then falls back to showDescription, and anything
     * else shows the error alert. On success enableSeekBar is set before launchContent so
     * setComments reads the server value.
     */
    private fun launchAssessment() {
        val mDeviceId = DeviceUtil.getDeviceId(this)
        viewModel.launchAssessmentContent(
            assessmentId.toString(), mDeviceId,
            lpId.toString(), channelId, isDemo
        )
            .observe(
                this,
                Observer<ContentDetailResponse> { response ->
                    binding.progressBar.visibility = View.GONE
                    if (response == null || response.hasErrors == null || response.hasErrors!!
                    ) {
                        val status = response?.result?.status
                        if (status.equals("No Content")) {
                            initToolBar(fileType)
                            showDescription()
                        } else {
                            if (!description.equals("") && description != null) { // Some of the assessment do not have contents, only description
                                initToolBar(fileType)
                                showDescription()
                            } else {
                                AlertUtils.showErrorAlert(this, response!!.code)
                            }
                        }
                    } else {
                        initToolBar(fileType)
                        val launchUrl =
                            response.result!!.records?.filepathurl
                        enableSeekBar = response.result!!.records?.enableSeekBar!!
                        launchContent(launchUrl!!)
                    }
                })
    }

    /**
     * Shows only the submission button and renders the description in the WebView. Text that
     * already contains both html tags is loaded as is; otherwise it is wrapped, so "<p>Read</p>"
     * becomes "<html><p>Read</p></html>".
     */
    private fun showDescription() {
        binding.fabAssessment.setOnClickListener(View.OnClickListener {
            goToSubmissionPage()
        })
        binding.fabAssessment.visibility = View.VISIBLE
        binding.fabInstruction.visibility = View.GONE
        binding.webView.visibility = View.VISIBLE
        binding.imgOverview.visibility = View.GONE

        val webSettings: WebSettings = binding.webView.settings
        webSettings.defaultTextEncodingName = "utf-8"

        if (description != null && description!!.contains("<html>") && description!!.contains("</html>")) {
            binding.webView.loadDataWithBaseURL(null, description!!, "text/html", "UTF-8", null)
        } else {
            binding.webView.loadDataWithBaseURL(
                null, "<html>" + description + "</html>", "text/html", "UTF-8", null
            )
        }

        // Every link the user follows is handed to another app through ACTION_VIEW; returning true
        // keeps the WebView on the description, and a missing handler is silently ignored.
        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView, url: String
            ): Boolean {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                }
                return true
            }

        }
        binding.webView.isScrollContainer = true

    }

    /**
     * Bridge object added to the bundled reader page as "Android" in launchPdfContent.
     * getXodContentUri and showToast are the only methods that use their state or input; the rest
     * return fixed values or do nothing. The WebView calls these methods on its own thread, not
     * the main thread.
     */
    class WebViewerJavaScriptInterface(private val context: Context, private val xodContentUri: String) {

        /**
         * Hands the reader page the content URL from the launch record, given at construction.
         */
        @JavascriptInterface
        fun getXodContentUri(): String {
            return xodContentUri
        }

        @JavascriptInterface
        fun AddPageSession(pagenumber: String?, time: String?) {

        }

        @JavascriptInterface
        fun ExitTronViewer(): String {
            return ""
        }

        @JavascriptInterface
        fun GetDocSession(pagenumber: String?, totaltime: String?, lastpagetime: String?) {

        }

        @JavascriptInterface
        fun GetPageIndex(pageno: String?) {

        }

        @JavascriptInterface
        fun LoadAnnotation(): String {
            return ""
        }

        @JavascriptInterface
        fun ReturnAnnotationEmail(): String {
            return ""
        }

        @JavascriptInterface
        fun ReturnFileType(): String? {
            return null
        }

        @JavascriptInterface
        fun ReturnWatermark(): String {
            return ""
        }

        @JavascriptInterface
        @Throws(JSONException::class)
        fun ReturnWatermarkData() {

        }

        @JavascriptInterface
        fun ReturnWatermarkFontColor(): String {
            return ""
        }

        @JavascriptInterface
        fun ReturnWatermarkFontsize(): String {
            return ""
        }

        @JavascriptInterface
        fun ReturnWatermarkOpacity(): String {
            return ""
        }

        @JavascriptInterface
        fun ReturnWatermarkOption(): String {
            return "0"
        }

        @JavascriptInterface
        fun ReturnWatermarkPosition(): String {
            return ""
        }

        @JavascriptInterface
        fun SaveAnnotation(xmlstring: String?) {

        }

        @JavascriptInterface
        fun getAnnotaionResult(value: String?) {

        }

        @JavascriptInterface
        fun getTotalPageNumberResult(value: String?) {

        }


        /**
         * Writes the page's message to the debug log under a fixed tag; no toast is shown.
         */
        @JavascriptInterface
        fun showToast(message: String?) {
            Log.d("Msg From Tron", message!!)
        }
    }

    /**
     * Routes by fileType, ignoring case, so "pdf" and "PDF" take the same branch. Streaming asks
     * for submission details before building the player, and that response arrives later. Document
     * types go to the bundled reader, images to Glide, HTML and OTHER to a direct load, and eBook,
     * Articulate and SCORM to the richer WebView setup. Types matching no branch, such as SWF, get
     * only the toolbar.
     */
    private fun launchContent(launchUrl: String) {

        if (fileType.equals("STREAMING", true)) {
            getSubmissionDetail()
            initVideoView()
            launchVideo(launchUrl, title)

        } else if (fileType.equals("PDF", true) || fileType.equals("Doc", true) || fileType.equals(
                "PPT",
                true
            ) ||
            fileType.equals("XLS", true) || fileType.equals("Word", true) || fileType.equals(
                "ODT",
                true
            )
        ) {
            // The WebView is set up before launchPdfContent changes its settings and loads the
            // reader page.
            showAssessmentOption()
            initWebView()
            getUserName()
            launchPdfContent(launchUrl)
        } else if (fileType.equals("SWF", true) || fileType.equals("WMV", true) || fileType.equals(
                "AVI",
                true
            ) ||
            fileType.equals("ZipArchive", true) || fileType.equals("LABS", true)
        ) {
            // These formats are not previewed
        } else if (fileType.equals("img", true)) {
            showAssessmentOption()
            launchImage(launchUrl)
        } else if (fileType.equals("HTML", true) || fileType.equals("LABS", true) || fileType.equals(
                "OTHER",
                true
            )
        ) {
            initWebView()
            showAssessmentOption()
            launchHTML(launchUrl)
        } else if (fileType.equals("eBook", true) || fileType.equals(
                "Articulate",
                true
            ) || fileType.equals("SCORM", true)
        ) {
            initWebView()
            showAssessmentOption()
            launchArticulate(launchUrl)
        }
    }

    /**
     * Shows both floating buttons and binds instruction to the description dialog and assessment
     * to the submission screen.
     */
    private fun showAssessmentOption() {
        binding.fabAssessment.visibility = View.VISIBLE
        binding.fabInstruction.visibility = View.VISIBLE
        binding.fabInstruction.setOnClickListener(View.OnClickListener {
            openDialog()
        })
        binding.fabAssessment.setOnClickListener(View.OnClickListener {
            goToSubmissionPage()
        })
    }

    /**
     * Shows the stored description under the "Instruction" heading.
     */
    private fun openDialog() {
        val dialog = ContentLaunchOverviewDialog(this, description, "Instruction")
        dialog.show()
    }

    /**
     * The cache_key extra here comes from the "session_id" preference, not from the cacheKey field
     * that the menu intents use. The player's comment map goes along as a Serializable extra, and
     * the viewed percentage is added only for learning-path content.
     */
    private fun goToSubmissionPage() {
        val cacheId = AppSharedPreference.readString(this, "session_id", "")
        val intent = Intent(this, LearnerSubmissionActivity::class.java)
        intent.putExtra("assessment_id", assessmentId)
        intent.putExtra("description_title", title)
        intent.putExtra("file_type", fileType)
        intent.putExtra("cache_key", cacheId)
        intent.putExtra("dtc_id", dtcId)
        intent.putExtra("assessment_name", contentName)
        intent.putExtra("is_lp", isLp)
        intent.putExtra("lp_id", lpId)
        intent.putExtra("graders", graders)
        if (binding.videoPlayerCr != null) {
            intent.putExtra(
                "comment_map",
                binding.videoPlayerCr.commentMap as Serializable
            )
        }
        if (isLp) {
            intent.putExtra("view_percentage", viewedPercentage as Serializable)
        }
        startActivity(intent)
    }

    /**
     * Builds and starts the player, then creates headerHandler, which the toolbar methods below
     * depend on. The toolbar disappears 5000 ms after playback starts.
     */
    private fun launchVideo(contentUrl: String, assessmentName: String?) {
        binding.videoPlayerCr.visibility = View.VISIBLE
        binding.videoPlayerCr.setMediaUri(contentUrl)
        binding.videoPlayerCr.build(this)
        binding.videoPlayerCr.textViewTitle.setText(assessmentName)
        binding.videoPlayerCr.imgInstruction.visibility = View.VISIBLE
        binding.videoPlayerCr.play()
        headerHandler = Handler()
        headerHandler.postDelayed({
            binding.toolbar.visibility = View.GONE
        }, 5000)
    }

    /**
     * Turns on JavaScript and DOM storage, turns zoom off and blocks file access for remote HTML.
     * The plain WebChromeClient replaces the one from initWebView. The Referer header travels only
     * with this first request, and the empty client keeps link navigation inside the WebView.
     */
    private fun launchHTML(contentUrl: String) {
        binding.webView.visibility = View.VISIBLE

        binding.webView.getSettings().setJavaScriptEnabled(true)
        binding.webView.getSettings().setBuiltInZoomControls(false)

        binding.webView.getSettings().setSupportZoom(false)
        binding.webView.getSettings().setLoadsImagesAutomatically(true)
        binding.webView.getSettings().setUseWideViewPort(false)

        binding.webView.settings.pluginState = WebSettings.PluginState.ON

        binding.webView.getSettings().setAllowFileAccess(false)
        binding.webView.getSettings().setAllowFileAccessFromFileURLs(false)
        binding.webView.getSettings().setAllowUniversalAccessFromFileURLs(false)

        binding.webView.getSettings().setDomStorageEnabled(true)

        binding.webView.webChromeClient = WebChromeClient()
        binding.webView.setOnLongClickListener(View.OnLongClickListener { true })
        binding.webView.isLongClickable = false
        val extraHeaders = HashMap<String, String>()
        extraHeaders["Referer"] = "https://cloud.example/";
        binding.webView.loadUrl(contentUrl, extraHeaders)
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {

            }
        }

    }


    /**
     * Loads the image without animation and without Glide's memory cache. The spinner is hidden on
     * both success and failure, and returning false lets Glide go on to set the drawable or its
     * error handling.
     */
    private fun launchImage(contentUrl: String) {
        binding.imgContent.visibility = View.VISIBLE
        binding.imgprogress.visibility = View.VISIBLE

        Glide.with(this)
            .load(contentUrl)
            .apply(
                RequestOptions()
                    .dontAnimate()
                    .skipMemoryCache(true)
            )
            .listener(object : RequestListener<Drawable?> {

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any,
                    target: Target<Drawable?>,
                    isFirstResource: Boolean
                ): Boolean {
                    binding.imgprogress.visibility = View.GONE
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any,
                    target: Target<Drawable?>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    binding.imgContent.visibility = View.VISIBLE
                    binding.imgprogress.visibility = View.GONE
                    return false
                }
            }).into(binding.imgContent)

    }

    /**
     * Configures the WebView for packaged course content: JavaScript, window opening, storage,
     * databases, app cache, zoom and autoplaying media without a user gesture, with direct file
     * access off. Any URL starting with "http", which includes https, is loaded with a Referer
     * header. Any other path, or a null URL, shows a non-cancelable alert whose OK button closes
     * the screen.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun launchArticulate(contentUrl: String?) {
        binding.webView.visibility = View.VISIBLE

        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.getSettings().setBuiltInZoomControls(true);
        binding.webView.getSettings().setSavePassword(true);
        binding.webView.getSettings().setSaveFormData(true);
        binding.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        binding.webView.getSettings().setGeolocationEnabled(true);
        binding.webView.getSettings().setGeolocationDatabasePath(applicationContext.getDir("database", Context.MODE_PRIVATE).path);
        binding.webView.getSettings().setAllowFileAccess(false);
        binding.webView.getSettings().setDatabaseEnabled(true);
        binding.webView.getSettings().supportZoom();
        binding.webView.settings.pluginState = WebSettings.PluginState.ON
        binding.webView.getSettings().setAllowContentAccess(true);
        binding.webView.getSettings().setAllowFileAccessFromFileURLs(false);
        binding.webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        binding.webView.getSettings().setAppCacheEnabled(true);
        binding.webView.getSettings().setLoadsImagesAutomatically(true);
        binding.webView.getSettings().setUseWideViewPort(true);
        binding.webView.getSettings().setLoadWithOverviewMode(true);
        binding.webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        binding.webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        binding.webView.setOnLongClickListener(View.OnLongClickListener { true });
        if (contentUrl != null) {
            if (contentUrl.startsWith("http") || contentUrl.startsWith("https")) {
                val extraHeaders = HashMap<String, String>()
                extraHeaders["Referer"] = "https://cloud.example/";
                binding.webView.loadUrl(contentUrl, extraHeaders)
                // The logging client is set right after the load starts, so it also handles the
                // page's later navigations.
                binding.webView.webViewClient = WebClientClass()
            } else {
                val ad = AlertDialog.Builder(this)
                ad.setCancelable(false)
                ad.setMessage("Invalid File path...")
                ad.setPositiveButton(resources.getString(R.string.ok)) { di, _ ->
                    di.dismiss()
                    finish()
                }
                ad.show()
            }
        } else {
            val ad = AlertDialog.Builder(this)
            ad.setCancelable(false)
            ad.setMessage("Something went wrong, Please close and re-open the application")
            ad.setPositiveButton(resources.getString(R.string.ok)) { di, _ ->
                di.dismiss()
                finish()
            }
            ad.show()
        }

    }

    /**
     * Logs each page start. shouldOverrideUrlLoading returns true for URLs that are not http or
     * https, so the WebView drops them: "mailto:" links do nothing, while web links load in place.
     */
    class WebClientClass : WebViewClient() {
        override fun onPageStarted(
            view: WebView,
            url: String,
            favicon: Bitmap?
        ) {
            super.onPageStarted(view, url, favicon)
            Log.d("WebClientClass URL", url)
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
        }

        override fun shouldOverrideUrlLoading(
            view: WebView,
            url: String
        ): Boolean {
            return !URLUtil.isNetworkUrl(url)
        }
    }

    /**
     * The alert cannot be cancelled, so the user has to press OK, which finishes the activity.
     */
    private fun showContentAlert(title: String, message: String) {
        val ad = AlertDialog.Builder(this)
        ad.setCancelable(false)
        ad.setTitle(title)
        ad.setMessage(message)
        ad.setPositiveButton(resources.getString(R.string.ok)) { di, _ ->
            di.dismiss()
            finish()
        }
        ad.show()

    }

    /**
     * Loads the bundled HTML reader from the app assets, not the content URL; the reader gets the
     * URL through the "Android" bridge, which is why the interface is added before loadUrl. This
     * mode enables file access, universal file-URL access on Jelly Bean and later, zoom and
     * databases, and turns off caching.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun launchPdfContent(contentUrl: String) {
        binding.webView.visibility = View.VISIBLE
        val webViewSettings = binding.webView.settings
        // enable javascript
        webViewSettings.javaScriptEnabled = true
        // javascript can open windows automatically
        webViewSettings.javaScriptCanOpenWindowsAutomatically = true
        webViewSettings.builtInZoomControls = true
        // enable plugins
        webViewSettings.pluginState =
            android.webkit.WebSettings.PluginState.ON
        // enable file access
        webViewSettings.allowFileAccess = true
        webViewSettings.domStorageEnabled = true
        webViewSettings.databaseEnabled = true
        webViewSettings.supportZoom()
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            webViewSettings.allowUniversalAccessFromFileURLs = true
        }
        // enable zoom
        webViewSettings.setSupportZoom(true)

        webViewSettings.setRenderPriority(WebSettings.RenderPriority.HIGH)
        // enable database
        val databasePath: String =
            applicationContext.getDir("database", Context.MODE_PRIVATE).path
        webViewSettings.databasePath = databasePath
        // always load from the network, never from cache
        webViewSettings.cacheMode = WebSettings.LOAD_NO_CACHE

        binding.webView.addJavascriptInterface(WebViewerJavaScriptInterface(this, contentUrl), "Android")
        binding.webView.loadUrl("file:///android_asset/html5_v3.2.0/MobileReaderControlForAssessment.html")
    }

    /**
     * Streaming gets a translucent app bar over a black toolbar, and other types get the primary
     * color. The built-in title is cleared so that the custom toolbar_title view shows
     * contentName. setSupportActionBar puts the toolbar in place as the action bar, whose menu
     * then comes from onCreateOptionsMenu, so the menu appears only after a launch response.
     */
    private fun initToolBar(fileType: String?) {
        if (fileType.equals("STREAMING", true)) {
            videoContent = true
            binding.appBar.setBackgroundColor(getResources().getColor(R.color.light_transparent))
            binding.toolbar.setBackgroundColor(getResources().getColor(R.color.black))
        } else {
            binding.toolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary))
        }
        binding.appBar.visibility = View.VISIBLE
        // setup title bar
        binding.toolbar.title = ""
        setSupportActionBar(binding.toolbar)
        val actionBar = supportActionBar
        actionBar!!.setDisplayHomeAsUpEnabled(true)
        val textView = findViewById<View>(R.id.toolbar_title) as TextView
        textView.text = contentName

        // back listener
        binding.toolbar.setNavigationOnClickListener {
            // Toolbar back goes through onBackPressed, so streaming cleanup and the learning-path
            // result apply here too.
            onBackPressed()
        }

        binding.imgOverview.setOnClickListener(View.OnClickListener { })
    }

    /**
     * Gives the player this activity and the file type before launchVideo builds it.
     */
    private fun initVideoView() {
        videoContent = true
        binding.videoPlayerCr.setContext(this)
        binding.videoPlayerCr.setFileType(fileType, 0)

    }

    /**
     * Uses the application-scoped factory; ViewModelProvider keeps the same instance across
     * configuration changes of this activity.
     */
    private fun setUpViewModel() {
        viewModel = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        ).get(ContentLaunchViewModel::class.java)
    }

    /**
     * Everything is read only when extras exist. A missing string extra becomes the text "null"
     * through toString. The learning-path values are read together only when "is_lp" is present.
     */
    private fun getIntentValues() {
        var intent = getIntent()
        intent.extras?.let {
            assessmentId = it.getInt("assessment_id")
            dtcId = it.getString("dtc_id").toString()
            contentName = it.getString("content_name").toString()
            if (it.containsKey("is_lp")) {
                isLp = it.getBoolean("is_lp")
                lpId = it.getInt("lp_id")
                viewedPercentage = it.getInt("view_percentage")
            }
            cacheKey = it.getString("cache_key").toString()

            if (it.containsKey("channel_id")) {
                channelId = it.getInt("channel_id")
            }
            if (it.containsKey("is_demo")) {
                isDemo = it.getString("is_demo").toString()
            }
            if (it.containsKey("is_expiry_content")) {
                isContentExpiry = true
            }
        }

    }

    /**
     * Toggles the toolbar and the player controls together. Showing them cancels any pending hide
     * and schedules a new one after 5000 ms; hiding them leaves pending callbacks in place. Needs
     * headerHandler from launchVideo.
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
     * Always shows both bars and restarts the 5000 ms timer, so repeated calls keep them up until
     * 5 seconds after the last call.
     */
    fun showToolBar() {
        headerHandler.removeCallbacksAndMessages(null)
        binding.toolbar.visibility = View.VISIBLE
        binding.videoPlayerCr.fl_play_controls.visibility = View.VISIBLE
        headerHandler.postDelayed({
            binding.toolbar.visibility = View.GONE
            binding.videoPlayerCr.fl_play_controls.visibility = View.GONE
        }, 5000)
    }

    /**
     * Cancels the pending hide, so both bars stay visible until another method hides them.
     */
    fun alwaysShowToolBar() {
        headerHandler.removeCallbacksAndMessages(null)
        binding.toolbar.visibility = View.VISIBLE
        binding.videoPlayerCr.fl_play_controls.visibility = View.VISIBLE
    }

    /**
     * For streaming, an open comment panel absorbs the back press: playback resumes and the panel
     * closes. Otherwise playback stops, the orientation returns to portrait, learning-path callers
     * get RESULT_OK, and the activity finishes.
     */
    override fun onBackPressed() {
        if (fileType != null && fileType.equals(resources.getString(R.string.streaming), true)) {
            if (binding.videoPlayerCr != null && binding.videoPlayerCr.linearLayoutComment != null && binding.videoPlayerCr.linearLayoutComment.visibility == View.VISIBLE) {
                binding.videoPlayerCr.play()
                binding.videoPlayerCr.hideCommentLayout()
            } else {
                //Default behaviour
                if (binding.videoPlayerCr != null && binding.videoPlayerCr.isPlaying()) binding.videoPlayerCr.stop()
                this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                if (isLp)
                    setResult(Activity.RESULT_OK)
                finish()
            }
        } else {
            //Default behaviour
            this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            if (isLp)
                setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * Restarts streaming only if onPause did the pausing, then clears the flag so the next resume
     * does not restart it again.
     */
    override fun onResume() {
        super.onResume()
        if (fromPause) {
            if (fileType != null && fileType.equals("STREAMING", true)) {
                binding.videoPlayerCr.play()
                fromPause = false
            }
        }
    }

    /**
     * If the player reports pauseVideo, the user had already paused, so fromPause stays false and
     * onResume will not resume. Otherwise the player is paused here and fromPause is set.
     */
    override fun onPause() {
        super.onPause()
        if (fileType != null && fileType.equals("STREAMING", true)) {
            if (binding.videoPlayerCr != null && binding.videoPlayerCr.pauseVideo) {
                fromPause = false
            } else {
                binding.videoPlayerCr.pause()
                fromPause = true
            }
        }
    }

    /**
     * Volume down on key down and volume up on key up both notify the player during streaming.
     * Each event still reaches super, so the system volume changes as usual.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_VOLUME_DOWN && (fileType.equals("STREAMING", true))) {
            binding.videoPlayerCr.volumeKeyPressed()
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_VOLUME_UP && (fileType.equals("STREAMING", true))) {
            binding.videoPlayerCr.volumeKeyPressed()
        }
        return super.onKeyUp(keyCode, event)
    }


    /**
     * Removing pending callbacks stops the delayed hide from touching views after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        // The handler only exists once a video has been launched
        if (::headerHandler.isInitialized) {
            headerHandler?.removeCallbacksAndMessages(null)
        }
    }
}
