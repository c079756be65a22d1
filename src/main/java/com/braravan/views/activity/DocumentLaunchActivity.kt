/*
 * Shows one document inside a WebView by loading a bundled reader page and answering that page's
 * questions through a JavaScript bridge registered as "Android". onCreate reads intent extras and
 * preferences. When online, it asks the view model for catalog or regular content details, then
 * calls loadDocument with the returned location and fills the watermark fields. When offline, only
 * downloaded content opens: it is decrypted into a temporary copy first. The page reports the page
 * count and the current page, and each report can send viewed details; a result of "100" with
 * awards enabled fetches pop-ups and shows them one at a time.
 */
package com.braravan.views.activity

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebStorage
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.braravan.R
import com.braravan.common.AESEncryption
import com.braravan.common.AppSharedPreference
import com.braravan.databinding.ActivityDocumentLaunchBinding
import com.braravan.db.entity.AwardTemplateEntity
import com.braravan.model.CatalogContentDetailResponse
import com.braravan.model.ContentDetailResponse
import com.braravan.model.PopUpDto
import com.braravan.util.AlertUtils
import com.braravan.util.DeviceUtil
import com.braravan.viewmodel.ContentLaunchViewModel
import com.braravan.views.dialog.BadgeDialog
import com.braravan.views.dialog.BonusDialog
import com.braravan.views.dialog.FirstOnLeaderBoardDialog
import com.braravan.views.dialog.LevelDialog
import com.braravan.views.dialog.PointsDialog
import com.braravan.views.dialog.PopUpListener

import java.io.File
import java.io.IOException
import java.net.MalformedURLException
import java.net.URL

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Implements PopUpListener so the award dialogs, which receive this activity twice in their
 * constructors, can reach showNextPopup and move the pop-up queue forward.
 */
class DocumentLaunchActivity : AppCompatActivity(),
    PopUpListener {

    /**
     * Internal rather than private because the inner bridge class posts script calls through
     * binding.webView.
     */
    internal lateinit var binding: ActivityDocumentLaunchBinding
    private lateinit var viewModel: ContentLaunchViewModel
    /**
     * These lateinit values are assigned only inside getIntentValues when extras exist, and
     * permissionId and setAccessId only in the non-catalog branch; reading one that was never
     * assigned throws UninitializedPropertyAccessException.
     */
    private lateinit var contentName: String
    private lateinit var dtcId: String
    private lateinit var fileExtension: String
    private lateinit var isCrContent: String
    private lateinit var permissionId: String
    private lateinit var setAccessId: String
    /**
     * Read from the "tab_pos" preference; the value 3 together with isLp hides menu items 2 to 4
     * and adds the tabSelection_Fom_LP extra for item1.
     */
    var tabPosition: Int = 0
    /**
     * Holds the int channel_id extra as text; catalog launches keep "0".
     */
    private var channelId: String = "0"
    /**
     * Assigned only for catalog launches and otherwise left empty; it is passed to the annotation
     * load and save calls and to the catalog detail request.
     */
    private var documentKey = ""
    /**
     * Filled first from the server annotation, replaced by whatever the page sends to
     * SaveAnnotation, and filtered by LoadAnnotation before the page receives it.
     */
    var annotationString = ""
    /**
     * Created once in onCreate; saveAnnotationValue shows it and dismisses it when the save
     * response arrives.
     */
    internal var alertDialog: AlertDialog? = null
    /**
     * The watermark fields are nullable because the detail records may lack them; the bridge
     * getters hand them to the page exactly as stored.
     */
    private var waterMark: String? = ""
    private var waterMarkFontColor: String? = ""
    private var waterMarkFontSize: String? = ""
    private var waterMarkOpacity: String? = ""
    /**
     * Holds the position code chosen by setWaterMarkPosition ("-1" to "4"). For downloads it first
     * holds the raw position text from the extras, which setOfflineWaterMark then converts.
     */
    private var waterMarkPosition = ""
    /**
     * Becomes "2" when the watermark parses as a URL or ends in .jpg or .png, and "1" otherwise;
     * the page reads it through ReturnWatermarkOption and ReturnWatermarkData.
     */
    private var wmOption = "1"
    private var userName = ""
    /**
     * Compared as text: "1" stops the viewed-status and viewed-details reports, and the progress
     * bar appears only for "0". A missing is_demo extra becomes the text "null", so that launch
     * reports views but hides the bar.
     */
    private var isDemo: String = "0"
    /**
     * Both values come from page callbacks; GetPageIndex sends a report only after totalPageCount
     * has been filled.
     */
    private var totalPageCount: String = ""
    private var pageDetail: String = ""
    /**
     * Nullable preference results; onCreateOptionsMenu compares them with != true, so null hides
     * the item just as false does.
     */
    private var showRatings: Boolean? = false
    private var showComments: Boolean? = false
    private var isLp: Boolean = false
    /**
     * popUpCount is the index of the next pop-up to show and popUpTotal is the queue size; both
     * are reset in getAwardTemplateList.
     */
    private var popUpTotal: Int = 0
    private var popUpCount: Int = 0

    /**
     * Forced to 0 in getContentDetails when the launch is not from a learning path.
     */
    private var lpId: Int = 0
    private lateinit var contentId: String
    private lateinit var contentMode: String
    /**
     * Both lists are assigned in getAwardTemplateList before any pop-up is shown; showNextPopup
     * reads them only when popUpCount < popUpTotal, which stays false until then because
     * popUpTotal starts at 0.
     */
    private lateinit var awardList: List<AwardTemplateEntity>
    private lateinit var popDtoList: ArrayList<PopUpDto>
    private var isAwardEnabled: Boolean = false
    /**
     * Starts from the viewed_percentage extra for learning-path launches and is replaced by
     * numeric results from updateContentViewedDetails.
     */
    private var viewedPercentage: Int = 0
    private lateinit var fileType: String
    private var fromDownload: Boolean = false
    /**
     * Set from the file_path extra for downloads and from the server URL in getContentDetails.
     * decryptxodfile then repoints it at the decrypted copy, and catalog launches never assign it.
     */
    private lateinit var filePath: String
    private var isChannel: Boolean = false
    private var isCatalog: Boolean = false
    private var isSetAccess: Int = 0
    private var isOfflineAccess: Int = 0
    private var folderId: Int = 0
    /**
     * Set by decryptxodfile and deleted in onDestroy; it stays null when nothing was decrypted.
     */
    private var decryptedFile: File? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE stops screenshots and screen recording of this window and blanks it in the
        // recent-apps view.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        binding = DataBindingUtil.setContentView(this, R.layout.activity_document_launch)
        binding.lifecycleOwner = this
        tabPosition = AppSharedPreference.getTabPosition(this, "tab_pos")
        // Order matters: contentName must come from the extras before setUpToolBar shows it, and
        // the view model must exist before any request or alert path uses it.
        getIntentValues()
        getPrefValues()
        setUpToolBar()
        setUpViewModel()
        alertDialog = AlertUtils.getDialog(this)
        // Online, the detail request and the annotation request are sent together and each updates
        // its own fields when its result arrives; offline falls back to the downloaded copy.
        if (DeviceUtil.networkConnectionCheck(this)) {
            if (isCatalog) {
                getCatalogContentDetails()
            } else getContentDetails()
            getAnnotation()
            getUserName()
        } else {
            offlineMode()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the temporary decrypted copy when the screen is destroyed; the safe call skips
        // this when no copy was made.
        decryptedFile?.delete()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.asessment_toolbar_menu_items, menu)
        // On tab 3 inside a learning path, items 2 to 4 are hidden whatever the preferences say;
        // otherwise ratings and comments are hidden unless their preference is exactly true.
        if (tabPosition == 3 && isLp) {
            menu.findItem(R.id.item2).isVisible = false
            menu.findItem(R.id.item3).isVisible = false
            menu.findItem(R.id.item4).isVisible = false
        } else {
            if (showRatings != true) {
                menu.findItem(R.id.item2).isVisible = false
            }
            if (showComments != true) {
                menu.findItem(R.id.item3).isVisible = false
            }
        }
        return true
    }

    /**
     * All four items open AssessmentMenuActivity with the same extras and differ only in the tab
     * key. contentId came from an int extra, so toInt turns it back into that number.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id: Int = item.itemId
        // orEmpty turns a missing session id into an empty cache_key instead of null.
        val sessionId: String =
            AppSharedPreference.readString(this, "session_id", "").orEmpty()
        when (id) {
            R.id.item1 -> {
                val i = Intent(this, AssessmentMenuActivity::class.java)
                i.putExtra("Overview", AssessmentMenuActivity.TAB_OVERVIEW)
                i.putExtra("assessment_id", contentId.toInt())
                i.putExtra("content_mode", contentMode)
                i.putExtra("description", "")
                i.putExtra("description_title", contentName)
                i.putExtra("not_a_assessment", true)
                i.putExtra("dtc_id", dtcId)
                i.putExtra("cache_key", sessionId)
                if (tabPosition == 3 && isLp) {
                    i.putExtra("tabSelection_Fom_LP", true)
                }
                startActivity(i)
                return true
            }
            R.id.item2 -> {
                val i = Intent(this, AssessmentMenuActivity::class.java)
                i.putExtra("Ratings", AssessmentMenuActivity.TAB_RATINGS)
                i.putExtra("assessment_id", contentId.toInt())
                i.putExtra("content_mode", contentMode)
                i.putExtra("description", "")
                i.putExtra("description_title", contentName)
                i.putExtra("not_a_assessment", true)
                i.putExtra("dtc_id", dtcId)
                i.putExtra("cache_key", sessionId)
                startActivity(i)
                return true
            }
            R.id.item3 -> {
                val i = Intent(this, AssessmentMenuActivity::class.java)
                i.putExtra("Comments", AssessmentMenuActivity.TAB_COMMENTS)
                i.putExtra("assessment_id", contentId.toInt())
                i.putExtra("content_mode", contentMode)
                i.putExtra("description", "")
                i.putExtra("description_title", contentName)
                i.putExtra("not_a_assessment", true)
                i.putExtra("dtc_id", dtcId)
                i.putExtra("cache_key", sessionId)
                startActivity(i)
                return true
            }
            R.id.item4 -> {
                val i = Intent(this, AssessmentMenuActivity::class.java)
                i.putExtra("Tags", AssessmentMenuActivity.TAB_TAGS)
                i.putExtra("assessment_id", contentId.toInt())
                i.putExtra("content_mode", contentMode)
                i.putExtra("description", "")
                i.putExtra("description_title", contentName)
                i.putExtra("not_a_assessment", true)
                i.putExtra("dtc_id", dtcId)
                i.putExtra("cache_key", sessionId)
                startActivity(i)
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun getPrefValues() {
        showRatings = AppSharedPreference.readBoolean(this, "is_ratings", false)
        showComments = AppSharedPreference.readBoolean(this, "is_comments", false)
        isAwardEnabled = AppSharedPreference.readBoolean(this, "award_enabled", false)
    }

    /**
     * Only content opened from downloads can be shown without a network; anything else just gets
     * the network alert and no document loads.
     */
    private fun offlineMode() {
        if (fromDownload) {
            binding.loader.visibility = View.GONE
            binding.webView.visibility = View.VISIBLE
            setOfflineWaterMark()
            // Must run before loadDocument because it replaces filePath with the path of the
            // decrypted copy that the page will open.
            decryptxodfile()
            loadDocument(filePath)
        } else AlertUtils.showNetworkAlert(this)
    }

    /**
     * Applies the same option rule as setWaterMark to the values from the extras. A missing
     * water_mark extra arrives as the text "null", which is not a URL, so wmOption stays "1".
     */
    private fun setOfflineWaterMark() {
        wmOption = if (!CheckStringHasURL(waterMark)) {
            "1"
        } else {
            "2"
        }
        // The suffix test catches images named without a protocol: "logo.png" fails the URL parse
        // and gets "1", and this test then changes it to "2".
        if (waterMark != null && waterMark!!.endsWith(".jpg")) {
            wmOption = "2"
        } else if (waterMark != null && waterMark!!.endsWith(".png")) {
            wmOption = "2"
        }
        // Converts the raw position text held in waterMarkPosition, so "center" becomes "2".
        setWaterMarkPosition(waterMarkPosition)
    }

    private fun setViewedProgress() {
        // The bar and percentage appear only for non-demo learning-path content and are hidden in
        // every other case.
        if (isLp && isDemo == "0") {
            binding.progressBar.visibility = View.VISIBLE
            binding.txtProgressPercentage.visibility = View.VISIBLE
            // At 100 the bar switches to the completed drawable and colour; either way the bar
            // animates from its current progress to viewedPercentage over 500 ms, slowing down as
            // it ends.
            if (viewedPercentage == 100) {
                binding.progressBar.progressDrawable =
                    resources.getDrawable(R.drawable.lp_details_completed_pressbar_bg)
                val animation =
                    ObjectAnimator.ofInt(
                        binding.progressBar,
                        "progress",
                        binding.progressBar.progress,
                        viewedPercentage
                    )
                animation.duration = 500 // 0.5 second
                animation.interpolator = DecelerateInterpolator()
                animation.start()
                binding.txtProgressPercentage.setTextColor(resources.getColor(R.color.progress_completed))
                binding.txtProgressPercentage.text = "$viewedPercentage % "
            } else {
                val animation =
                    ObjectAnimator.ofInt(
                        binding.progressBar,
                        "progress",
                        binding.progressBar.progress,
                        viewedPercentage
                    )
                animation.duration = 500 // 0.5 second
                animation.interpolator = DecelerateInterpolator()
                animation.start()
                // Zero is shown in grey, and any other value below 100 in the primary colour.
                if (viewedPercentage == 0) {
                    binding.txtProgressPercentage.setTextColor(resources.getColor(R.color.light_gray))
                    binding.txtProgressPercentage.text = "$viewedPercentage % "
                } else {
                    binding.txtProgressPercentage.setTextColor(resources.getColor(R.color.colorPrimary))
                    binding.txtProgressPercentage.text = "$viewedPercentage % "
                }
            }
        } else {
            binding.progressBar.visibility = View.GONE
            binding.txtProgressPercentage.visibility = View.GONE
        }
    }

    private fun getUserName() {
        // The page receives this email through ReturnAnnotationEmail.
        userName = AppSharedPreference.readString(this, "user_email", "").orEmpty()
    }

    private fun getAnnotation() {
        val deviceDetails = DeviceUtil.getDeviceDetails(this)
        // The second argument is true for regular content and false for catalog content; catalog
        // calls also send documentKey.
        viewModel.getAnnotation(
            contentId,
            !isCatalog,
            documentKey,
            deviceDetails.deviceID,
            deviceDetails.deviceName,
            deviceDetails.deviceOS,
            deviceDetails.appVersion
        ).observe(this, Observer {
            if (it == null) {
                return@Observer
            }
            // A null hasErrors counts as an error, because only an explicit false goes on.
            if (it.hasErrors != false) {
                AlertUtils.showErrorAlert(this, it.code)
                return@Observer
            }
            val response = it.result?.records
            if (response != null) {
                // The template turns a null annotationString into the text "null"; LoadAnnotation
                // later clears that because it contains none of the annotation keywords.
                annotationString = "${response.annotationString}"
            }
        })
    }

    private fun getCatalogContentDetails() {
        // fileExtension is assigned only for these six types (PDF, Doc, PPT, XLS, Word, ODT); it
        // is lateinit, so the request below needs fileType to be one of them.
        when {
            fileType.equals("PDF", ignoreCase = true) -> {
                fileExtension = ".XOD"
            }
            fileType.equals("Doc", ignoreCase = true) -> {
                fileExtension = ".XOD"
            }
            fileType.equals("PPT", ignoreCase = true) -> {
                fileExtension = ".XOD"
            }
            fileType.equals("XLS", ignoreCase = true) -> {
                fileExtension = ".XOD"
            }
            fileType.equals("Word", ignoreCase = true) -> {
                fileExtension = ".XOD"

            }
            fileType.equals("ODT", ignoreCase = true) -> {
                fileExtension = ".XOD"
            }
        }

        val deviceDetails = DeviceUtil.getDeviceDetails(this)
        viewModel.getCatalogContentDetails(
            deviceDetails.appVersion,
            folderId,
            isSetAccess,
            isOfflineAccess,
            deviceDetails.deviceID,
            documentKey,
            deviceDetails.deviceName,
            deviceDetails.deviceOS,
            fileExtension
        ).observe(this, Observer { response ->
            if (response == null || response.hasErrors != false) {
                // On a null response the code passed to the alert is null; in both failure cases
                // the loader stays visible.
                AlertUtils.showErrorAlert(this, response?.code)
                return@Observer
            }
            // The watermark fields are filled after loadDocument starts the page, since loadUrl
            // returns before the page runs; the page then reads them through the bridge getters.
            binding.loader.visibility = View.GONE
            binding.webView.visibility = View.VISIBLE
            setViewedProgress()
            // The catalog path hands the server URL straight to the page and never sets filePath.
            loadDocument(response.result!!.records?.filePathUrl)
            setWaterMark(response)
        })
    }

    /**
     * Takes Any because the two response types name their watermark fields with different casing;
     * isCatalog chooses which cast to apply.
     */
    private fun setWaterMark(response: Any) {
        val tempPos: String?
        if (isCatalog){
            // The cast smart-casts response for the lines below, and a response of the other type
            // throws ClassCastException.
            response as CatalogContentDetailResponse
            waterMark = response.result?.records?.watermark
            waterMarkFontColor = response.result?.records?.watermarkFontColor
            waterMarkFontSize = response.result?.records?.watermarkFontSize
            waterMarkOpacity = response.result?.records?.watermarkOpacity
            tempPos = response.result?.records?.watermarkPosition
        }else{
            response as ContentDetailResponse
            waterMark = response.result!!.records?.watermark
            waterMarkFontColor = response.result!!.records?.watermarkfontcolor
            waterMarkFontSize = response.result!!.records?.watermarkfontsize
            waterMarkOpacity = response.result!!.records?.watermarkopacity
            tempPos = response.result!!.records?.watermarkposition
        }
        wmOption = if (!CheckStringHasURL(waterMark)) {
            "1"
        } else {
            "2"
        }
        if (waterMark != null && waterMark!!.endsWith(".jpg")) {
            wmOption = "2"
        } else if (waterMark != null && waterMark!!.endsWith(".png")) {
            wmOption = "2"
        }
        // A missing position becomes "", which setWaterMarkPosition maps to "-1".
        setWaterMarkPosition(tempPos ?: "")
    }

    /**
     * Uses exact, case-insensitive matches only: "HEADER" gives "0", while "header, footer" with a
     * space matches nothing and gives "-1".
     */
    private fun setWaterMarkPosition(tempPos: String) {
        if (tempPos.equals("header,footer", ignoreCase = true)) {
            waterMarkPosition = "3"
        } else if (tempPos.equals("center", ignoreCase = true)) {
            waterMarkPosition = "2"
        } else if (tempPos.equals("header", ignoreCase = true)) {
            waterMarkPosition = "0"
        } else if (tempPos.equals("footer", ignoreCase = true)) {
            waterMarkPosition = "1"
        } else if (tempPos.equals("HeaderAndFooter", ignoreCase = true)) {
            waterMarkPosition = "4"
        } else {

            waterMarkPosition = "-1"
        }
    }

    private fun getContentDetails() {
        // This request sends the raw ANDROID_ID, while the annotation and catalog calls use
        // DeviceUtil's device details.
        val deviceId = Settings.Secure.getString(
            applicationContext.contentResolver,
            Settings.Secure.ANDROID_ID
        )
        when {
            // As in the catalog request, fileExtension gets a value only for these six file types.
            fileType.equals("PDF", ignoreCase = true) -> {
                fileExtension = ".XOD"
            }
            fileType.equals("Doc", ignoreCase = true) -> {
                fileExtension = ".XOD"
            }
            fileType.equals("PPT", ignoreCase = true) -> {
                fileExtension = ".XOD"
            }
            fileType.equals("XLS", ignoreCase = true) -> {
                fileExtension = ".XOD"
            }
            fileType.equals("Word", ignoreCase = true) -> {
                fileExtension = ".XOD"

            }
            fileType.equals("ODT", ignoreCase = true) -> {
                fileExtension = ".XOD"
            }
        }

        if (!isLp) lpId = 0
        isCrContent = contentMode

        viewModel.getContentDetails(
            contentId, deviceId, contentMode, fileExtension, lpId.toString(), channelId,
            isCrContent, permissionId, setAccessId, isDemo
        ).observe(this, Observer {
            // A null response gets the network alert and an error response gets the error alert
            // with its code; both hide the loader and leave the WebView hidden.
            if (it == null || it.hasErrors != false) {
                binding.loader.visibility = View.GONE
                if (it == null) {
                    AlertUtils.showNetworkAlert(this)
                    return@Observer
                }
                AlertUtils.showErrorAlert(this, it.code)
                return@Observer
            }
            binding.loader.visibility = View.GONE
            binding.webView.visibility = View.VISIBLE
            setViewedProgress()
            // Requires filepathurl to be present, and keeps it in filePath as well as passing it
            // to the page.
            filePath = it.result!!.records?.filepathurl!!
            loadDocument(filePath)
            setWaterMark(it)

        })
    }

    private fun setUpViewModel() {
        // Scoped to this activity, so the same view model is returned after a configuration
        // change.
        viewModel = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        )
            .get(ContentLaunchViewModel::class.java)
    }

    private fun setUpToolBar() {
        setSupportActionBar(binding.toolbar)
        // The built-in title is cleared so that only the custom txt_view_title view shows the
        // content name; the navigation button closes the screen.
        binding.toolbar.title = ""
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        val txtTitle: TextView =
            binding.toolbar.findViewById<View>(R.id.txt_view_title) as TextView
        txtTitle.text = contentName
        binding.toolbar.setNavigationOnClickListener { finish() }
    }

    private fun getIntentValues() {
        // String templates turn missing string extras into the text "null", and getInt returns 0
        // for missing ints, so contentId is "0" when no content_id is given.
        val extras = intent.extras
        if (extras != null) {
            fileType = "${extras.getString("file_type")}"
            dtcId = "${extras.getString("dtc_id")}"
            contentName = "${extras.getString("content_name")}"
            contentId = "${extras.getInt("content_id")}"
            isDemo = "${extras.getString("is_demo")}"
            contentMode = "${extras.getString("content_mode")}"
            // A catalog launch reads folder, access and document key; any other launch reads the
            // learning-path, channel, permission and access values instead.
            if (extras.getBoolean("is_catalog")) {
                isCatalog = extras.getBoolean("is_catalog")
                folderId = extras.getInt("folder_id")
                isSetAccess = extras.getInt("is_set_access")
                documentKey = "${extras.getString("document_key")}"
            } else {
                isLp = extras.getBoolean("is_lp")
                if (isLp) {
                    lpId = extras.getInt("lp_id")
                    viewedPercentage = extras.getInt("viewed_percentage")
                }
                channelId = "${extras.getInt("channel_id")}"
                permissionId = "${extras.getString("permission_id")}"
                setAccessId = "${extras.getString("set_access_id")}"
            }
            // The local path and watermark values are read only when from_download is present and
            // true.
            if (extras.containsKey("from_download")) {
                fromDownload = extras.getBoolean("from_download")
                if (fromDownload) {
                    filePath = "${extras.getString("file_path")}"
                    waterMark = "${extras.getString("water_mark")}"
                    waterMarkFontColor = "${extras.getString("water_mark_font_color")}"
                    waterMarkFontSize = "${extras.getString("water_mark_font_size")}"
                    waterMarkOpacity = "${extras.getString("water_mark_opacity")}"
                    waterMarkPosition = "${extras.getString("water_mark_position")}"
                }
            }
            if (extras.containsKey("is_channel")) {
                isChannel = extras.getBoolean("is_channel")
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility", "SetJavaScriptEnabled")
    fun loadDocument(filePath: String?) {
        // Remote debugging of the page is turned on only in debuggable builds.
        WebView.setWebContentsDebuggingEnabled(
            (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        )
        if (Build.VERSION.SDK_INT >= 19) {
            binding.webView.setLayerType(WebView.LAYER_TYPE_HARDWARE, null)
        } else {
            binding.webView.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null)
        }
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onExceededDatabaseQuota(
                url: String,
                databaseIdentifier: String,
                currentQuota: Long,
                estimatedSize: Long,
                totalUsedQuota: Long,
                quotaUpdater: WebStorage.QuotaUpdater
            ) {
                quotaUpdater.updateQuota(estimatedSize * 2)
            }
        }
        // Consuming every long press keeps the WebView's own long-press handling from running.
        binding.webView.setOnLongClickListener { _ ->
            return@setOnLongClickListener true
        }
        binding.webView.isLongClickable = false
        val webSettings: WebSettings = binding.webView.settings
        // The reader page needs JavaScript both to render and to call the "Android" bridge.
        webSettings.javaScriptEnabled = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.builtInZoomControls = true
        webSettings.pluginState = WebSettings.PluginState.ON
        // The reader page is a file URL, and these flags let it load local files and make requests
        // beyond its own file origin.
        webSettings.allowFileAccess = true
        webSettings.domStorageEnabled = true
        webSettings.databaseEnabled = true
        webSettings.supportZoom()
        if (Build.VERSION.SDK_INT >= 16) {
            webSettings.allowUniversalAccessFromFileURLs = true
        }
        webSettings.setSupportZoom(true)
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH)
        // Database storage goes into a private app directory named "database".
        val appCachePath: File = applicationContext.getDir("database", Context.MODE_PRIVATE)
        webSettings.setDatabasePath(appCachePath.path)
        // LOAD_NO_CACHE makes every load fetch fresh content instead of reading the HTTP cache.
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.allowFileAccessFromFileURLs = true
        webSettings.allowUniversalAccessFromFileURLs = true
        binding.webView.webViewClient = WebViewClient()
        binding.webView.webChromeClient = WebChromeClient()
        // The page reaches the bridge as window.Android. The !! means filePath must be non-null
        // here, so a catalog record without filePathUrl throws at this point.
        binding.webView.addJavascriptInterface(
            WebViewerJavaScriptInterface(this, filePath!!),
            "Android"
        )
        binding.webView.loadUrl("file:///android_asset/html5_v3.2.0/MobileReaderControl.html")
        // Each call marks the content as viewed once, but only for non-demo content while a
        // network is available.
        if (isDemo != "1") {
            if (DeviceUtil.networkConnectionCheck(this)) {
                updateContentViewedStatus()
            }
        }
    }

    /**
     * The dialog cannot be cancelled, and pressing OK closes the activity.
     */
    private fun showErrorAlert() {
        val alertDialog = AlertDialog.Builder(this)
        alertDialog.setCancelable(false)
        alertDialog.setMessage("Invalid File path...")
        alertDialog.setPositiveButton(
            resources.getString(R.string.ok)
        ) { di, _ ->
            di.dismiss()
            finish()
        }
        alertDialog.show()
    }

    internal fun saveAnnotationValue(annotationString: String) {
        // The dialog stays up until any response arrives, success or failure, and is then
        // dismissed.
        alertDialog?.show()
        val deviceDetails = DeviceUtil.getDeviceDetails(this)
        viewModel.saveAnnotation(
            contentId,
            !isCatalog,
            documentKey,
            deviceDetails.deviceID,
            deviceDetails.deviceName,
            deviceDetails.deviceOS,
            deviceDetails.appVersion,
            annotationString
        )
            .observe(this, Observer {
                alertDialog?.dismiss()
                if (it == null) {
                    AlertUtils.showNetworkAlert(this)
                    return@Observer
                }
                if (it.hasErrors != false) {
                    AlertUtils.showErrorAlert(this, it.code)
                    return@Observer
                }
                showAnnotationSaveAlert()
            })
    }

    private fun updateContentViewedStatus() {
        // The "0" argument is passed unchanged, and the returned result is not read.
        viewModel.updateContentStatus(contentId, contentMode, "0")
            .observe(this, Observer {

            })
    }

    internal fun updateContentViewedDetails() {

        // Downloaded content always reports mode "1" instead of the launch's contentMode.
        val tempContentMode = if (fromDownload) "1" else contentMode

        // Sends the latest page and page count from the bridge callbacks, along with the fixed
        // value "8".
        viewModel.updateContentViewedDetails(
            contentId, lpId.toString(), fileType, tempContentMode,
            pageDetail, totalPageCount, "8"
        )
            .observe(this, Observer {
                if (it == null || it.hasErrors != false) {
                    AlertUtils.showErrorAlert(this, it!!.code)
                    return@Observer
                }
                // A null result becomes the text "null", which both checks below skip.
                val result = "${it.result}"
                if (!result.equals("", ignoreCase = true) && !result.equals(
                        "null",
                        ignoreCase = true
                    )
                ) {
                    // Results that are not whole numbers are ignored: "87.5" throws
                    // NumberFormatException, which is caught, and the bar keeps its old value.
                    try {
                        viewedPercentage = result.toInt()
                        setViewedProgress()
                    } catch (e: Exception) {
                    }
                }
                if (!result.equals("", ignoreCase = true) && !result.equals(
                        "null",
                        ignoreCase = true
                    )
                ) {
                    // Only the exact text "100" counts; with awards enabled, getPopUps runs again
                    // for every response that returns it.
                    if (result == "100") {
                        if (isAwardEnabled) getPopUps()
                    }
                }
            })
    }

    private fun getPopUps() {
        // The "1" argument is passed unchanged; the flags tell the server whether this is catalog,
        // learning-path or channel content.
        viewModel.getPopUp(
            channelId, lpId.toString(), isCatalog, contentId, contentMode,
            fileType, "1", isLp, isChannel
        ).observe(this,
            {
                if (it == null || it.hasErrors != false) {
                    AlertUtils.showErrorAlert(this, it!!.code)
                    return@observe
                }
                // An empty or null result list shows nothing; otherwise AlertUtils turns the
                // result into PopUpDto entries.
                if (it.result != null && it.result!!.isNotEmpty()) {
                    val popList =
                        AlertUtils.formPopUpList(it.result!!)
                    getAwardTemplateList(popList)
                }
            })
    }

    private fun getAwardTemplateList(popList: ArrayList<PopUpDto>) {
        // Resets the queue before the template lookup, so a new set of pop-ups always starts from
        // the first entry.
        popDtoList = popList
        popUpTotal = popList.size
        popUpCount = 0
        viewModel.getAwardTemplate().observe(this,
            { list ->
                awardList = list
                showPopUps(popList, list)
            })
    }

    /**
     * Shows the dialog at popUpCount, counting it before show so the next showNextPopup moves on.
     * Unknown codes are skipped at once: for codes 12, 99, 18, Points shows (count 1); the next
     * call skips 99 (count 2) and shows Badge (count 3); after that the queue stops because 3
     * equals the size.
     */
    fun showPopUps(
        popUpDtoList: ArrayList<PopUpDto>,
        list: List<AwardTemplateEntity>
    ) {
        if (popUpCount < popUpDtoList.size) {
            val dto = popUpDtoList[popUpCount]
            when (dto.awardCode) {
                "12" -> {
                    popUpCount++
                    PointsDialog(this, this, dto, list).show()
                }
                "13" -> {
                    popUpCount++
                    LevelDialog(this, this, dto).show()
                }
                "14" -> {
                    popUpCount++
                    BonusDialog(this, this, dto, list).show()
                }
                "15" -> {
                    popUpCount++
                    FirstOnLeaderBoardDialog(this, this, dto).show()
                }
                "18" -> {
                    popUpCount++
                    BadgeDialog(this, this, dto, list).show()
                }
                else -> {
                    popUpCount++
                    showNextPopup()
                }
            }
        }
    }

    /**
     * Does nothing once every entry has been handled, or before any pop-up list has been loaded.
     */
    override fun showNextPopup() {
        if (popUpCount < popUpTotal) showPopUps(popDtoList, awardList)
    }

    private fun showAnnotationSaveAlert() {
        // Uses the framework AlertDialog rather than the AppCompat one used elsewhere in this
        // class.
        val alertDialog: android.app.AlertDialog = android.app.AlertDialog.Builder(this).create()
        alertDialog.setTitle("Annotation Changes")
        alertDialog.setMessage("Annotation saved.")
        alertDialog.setButton(
            resources.getString(R.string.ok)
        ) { di, _ -> di.dismiss() }
        alertDialog.show()
    }

    /**
     * Its methods are called by the page's script on a WebView background thread, so anything that
     * touches views or view-model observers is moved to the main thread first.
     */
    inner class WebViewerJavaScriptInterface(
        private val context: Context,
        private val documentFilePath: String
    ) {

        @JavascriptInterface
        fun getXodContentUri(): String {
            return documentFilePath
        }

        @JavascriptInterface
        fun getAnnotaionResult(value: String) {

        }

        @JavascriptInterface
        fun showToast(toast: String?) {
            Log.d("Msg From Tron", toast!!)
        }

        @JavascriptInterface
        fun getTotalPageNumberResult(value: String) {
            totalPageCount = value
            if (isDemo != "1") {

                if (DeviceUtil.networkConnectionCheck(context)) { // internet check
                    Handler(Looper.getMainLooper()).postDelayed({
                        updateContentViewedDetails()
                    }, 2000)
                }
            }
        }

        @JavascriptInterface
        fun ExitTronViewer(): String {
            return ""
        }

        @JavascriptInterface
        fun GetPageIndex(pageno: String) {
            pageDetail = pageno
            if (isDemo != "1" && totalPageCount.isNotEmpty() && DeviceUtil.networkConnectionCheck(context)) {
                runOnUiThread { updateContentViewedDetails() }
            }
        }

        @JavascriptInterface
        fun GetDocSession(pagenumber: String, totaltime: String, lastpagetime: String) {

        }

        @JavascriptInterface
        fun AddPageSession(pagenumber: String, time: String) {

        }

        @JavascriptInterface
        fun SaveAnnotation(xmlstring: String) {
            // Stores the annotation at once, then shows the dialog and sends the save request on
            // the UI thread.
            annotationString = xmlstring
            runOnUiThread(Runnable {
                alertDialog?.show()
                saveAnnotationValue(annotationString)
            })

        }

        @JavascriptInterface
        fun ReturnWatermarkOption(): String {
            return wmOption
        }

        @JavascriptInterface
        fun ReturnWatermark(): String? {
            return waterMark
        }

        @JavascriptInterface
        fun ReturnWatermarkFontsize(): String? {
            return waterMarkFontSize
        }

        @JavascriptInterface
        fun ReturnWatermarkFontColor(): String? {
            return waterMarkFontColor
        }

        @JavascriptInterface
        fun ReturnWatermarkPosition(): String {
            return waterMarkPosition
        }

        @JavascriptInterface
        fun ReturnWatermarkOpacity(): String? {
            return waterMarkOpacity
        }

        @JavascriptInterface
        @Throws(JSONException::class)
        fun ReturnWatermarkData() {
            val jArray = JSONArray()
            val jsonObject = JSONObject()
            jsonObject.put("watermarkoption", wmOption)
            jsonObject.put("watermark", waterMark)
            jsonObject.put("watermarkfilepath", "")
            jsonObject.put("watermarkfontsize", waterMarkFontSize)
            jsonObject.put("watermarkopacity", waterMarkOpacity)
            jsonObject.put("watermarkfontcolor", waterMarkFontColor)
            jsonObject.put("watermarkposition", waterMarkPosition)
            jArray.put(jsonObject)
            binding.webView.post { binding.webView.loadUrl("javascript:setJson($jArray)") }

        }

        @JavascriptInterface
        fun ReturnAnnotationEmail(): String {
            return userName
        }

        @JavascriptInterface
        fun ReturnFileType(): String {
            return fileType
        }

        @JavascriptInterface
        fun LoadAnnotation(): String {
            // Keeps the string only if it contains highlight, underline, text or strikeout;
            // otherwise it is cleared for good, so "<xfdf/>" or "null" gives "".
            if (annotationString == null || !annotationString.contains("highlight") &&
                !annotationString.contains("underline") && !annotationString.contains("text") &&
                !annotationString.contains("strikeout")
            ) {
                annotationString = ""
            }
            return annotationString
        }
    }

    /**
     * URL's constructor throws MalformedURLException for null or for text without a known
     * protocol, so plain words such as "Confidential" give false.
     */
    fun CheckStringHasURL(waterMark: String?): Boolean {
        var isUrl = false
        try {
            URL(waterMark)
            isUrl = true
        } catch (e: MalformedURLException) {
            isUrl = false
        }
        return isUrl
    }

    /**
     * Decrypts the downloaded document into a timestamped file in the app's external documents
     * directory and points filePath at that file. The "_pwd.xod" suffix is kept when the source
     * name has it. getExternalFilesDir returns null when that storage is unavailable, and the !!
     * then throws.
     */
    fun decryptxodfile() {
        val aesEncryption = AESEncryption("AES")
        val path = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
        val realPath = path!!.absolutePath
        var newPath: String? = null
        if (filePath.contains("_pwd.xod")) {
            newPath = realPath + File.separator + "tempimage" + System.currentTimeMillis() + "_pwd.xod"
        } else {
            newPath = realPath + File.separator + "tempimage" + System.currentTimeMillis() + ".xod"
        }
        val file = File(newPath)
        // Recorded before decryption so that onDestroy deletes this copy.
        decryptedFile = file
        // A file left over with the same name is replaced by an empty one; an IOException is only
        // printed, and decryption is still tried.
        if (file.exists()) {
            file.delete()
            try {
                file.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        } else {
            try {
                file.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        // Reads the encrypted source at filePath and writes the plain content to the new path,
        // which replaces filePath for loadDocument.
        aesEncryption.decryptFile(filePath, newPath)
        filePath = newPath
    }
}
