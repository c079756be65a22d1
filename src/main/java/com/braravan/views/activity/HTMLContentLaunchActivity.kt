/*
 * Shows zip-packaged HTML content in a WebView. Online, the archive is downloaded from a URL the
 * view model returns. Offline, a locally stored file is decrypted instead. In both cases the
 * archive is extracted and the page chosen by unzip is loaded. onCreate reads intent extras and
 * preferences, sets up the toolbar and WebView, and then takes the catalog, content-details or
 * offline path. After an online request it reports viewed status: non-LP content sends a start
 * status and then a completed status, while LP content polls through myRunnable on myHandler. When
 * awards are enabled, completion fetches pop-ups, which are shown one at a time as
 * PopUpListener.showNextPopup advances popUpCount.
 */
package com.braravan.views.activity

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebViewClient
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.braravan.R
import com.braravan.common.AESEncryption
import com.braravan.common.AppSharedPreference
import com.braravan.databinding.ActivityHtmlLaunchBinding
import com.braravan.db.entity.AwardTemplateEntity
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
import com.example.tripdetails.helper.CRLog

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL
import java.util.ArrayList
import java.util.HashMap
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class HTMLContentLaunchActivity : AppCompatActivity(), PopUpListener {

    /**
     * Layout binding. downloadContentBlock also reads it, through its activity parameter, from a
     * task posted to the main thread.
     */
    private lateinit var binding: ActivityHtmlLaunchBinding

    /**
     * The name whose part before the last dot picks which extracted HTML file unzip returns.
     * getIntentValues sets it in both branches, and getContentDetails may replace it from the
     * response.
     */
    private lateinit var docBasePage: String
    private lateinit var contentId: String
    /**
     * Used to name the temporary archive and to build fileExtension for requests.
     * downloadContentBlock reads it through the activity reference.
     */
    lateinit var fileType: String
    private lateinit var contentName: String
    private lateinit var permissionId: String
    private lateinit var setAccessId: String
    /**
     * Source of the archive. Online it holds the URL from the details response; when launched with
     * from_download it holds the local encrypted file that offlineMode decrypts.
     */
    var filePath: String? = null
    private lateinit var viewModel: ContentLaunchViewModel
    private lateinit var contentMode: String
    private lateinit var isCrContent: String
    /**
     * Stays "0" for catalog launches; getIntentValues overwrites it from the channel_id extra
     * otherwise.
     */
    private var channelId: String = "0"
    /**
     * "1" suppresses all viewed-status reporting in downloadContent. Only "0" lets
     * setViewedProgress show the bar.
     */
    private var isDemo = "0"
    private lateinit var dtcId: String
    /**
     * folderId, isSetAccess, isOfflineAccess and documentKey are sent only by
     * getCatalogContentDetails.
     */
    private var folderId = 0
    private lateinit var documentKey: String
    private lateinit var fileExtension: String
    private var lpId = 0
    private var isLp = false
    private var isCatalog = false
    private var isSetAccess = 0
    private var isOfflineAccess = 0
    private var isChannel = false
    private var fromDownload = false
    /**
     * Read from the "tab_pos" preference. The value 3 combined with isLp hides the ratings,
     * comments and tags menu items and adds the LP extra to the overview intent.
     */
    var tabPosition = 0
    /**
     * Drawn by setViewedProgress. It starts from the viewed_percentage extra for LP content and is
     * replaced by each successful polling result.
     */
    private var viewedPercentage = 0
    /**
     * Handler() binds to the looper of the constructing thread, which is the main thread for an
     * activity. myRunnable is posted here so that stopHandler can remove it.
     */
    private var myHandler = Handler()
    /**
     * Delay in milliseconds, so 8 seconds. It is both the wait before a non-LP completion report
     * and the gap between LP polls.
     */
    private val TIME_TO_WAIT = 8000
    /**
     * popUpTotal is the size of popDtoList. popUpCount is the index of the next pop-up to show and
     * only grows.
     */
    private var popUpTotal = 0
    private var popUpCount = 0
    /**
     * Nullable flags compared with != true, so both null and false hide the matching menu item.
     */
    private var showRatings: Boolean? = false
    private var showComments: Boolean? = false
    private var isAwardEnabled = false
    /**
     * Both are assigned in getAwardTemplateList before showPopUps runs, so showNextPopup can reuse
     * them.
     */
    private lateinit var popDtoList: ArrayList<PopUpDto>
    private lateinit var awardList: List<AwardTemplateEntity>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_html_launch)
        binding.lifecycleOwner = this

        // The tab position is read before the menu is built, because onCreateOptionsMenu depends
        // on it.
        tabPosition = AppSharedPreference.getTabPosition(this, "tab_pos")

        // The order matters. Intent values must be set before setUpToolBar reads contentName. The
        // view model must exist before any request below is made.
        getIntentValues()
        getPrefValues()
        setUpToolBar()
        setUpWebView()
        setUpViewModel()

        // With a network the content is fetched online and the LP progress bar is drawn from the
        // intent value. Without one, only offlineMode runs and no viewed status is reported.
        if (DeviceUtil.networkConnectionCheck(this)) {
            if (isCatalog) {
                getCatalogContentDetails()
            } else {
                getContentDetails()
            }
            setViewedProgress()
        } else {
            offlineMode()
        }
    }

    /**
     * item1 (overview) always stays visible. With tabPosition 3 and isLp, items 2 to 4 are hidden;
     * otherwise item4 stays and items 2 and 3 follow the ratings and comments preferences.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.asessment_toolbar_menu_items, menu)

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
     * extra's key and value. contentId.toInt() parses the string that getIntentValues built from
     * an int extra.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        val itemId = item.itemId

        // The session id defaults to an empty string and is passed as cache_key.
        val sessionId = AppSharedPreference.readString(this, "session_id", "")

        return when (itemId) {
            R.id.item1 -> {
                val intent = Intent(this, AssessmentMenuActivity::class.java).apply {
                    putExtra("Overview", AssessmentMenuActivity.TAB_OVERVIEW)
                    putExtra("assessment_id", contentId.toInt())
                    putExtra("content_mode", contentMode)
                    putExtra("description", "")
                    putExtra("description_title", contentName)
                    putExtra("not_a_assessment", true)
                    putExtra("dtc_id", dtcId)
                    putExtra("cache_key", sessionId)
                    // Only the overview item tells the menu activity that it came from the LP tab.
                    if (tabPosition == 3 && isLp) {
                        putExtra("tabSelection_Fom_LP", true)
                    }
                }

                startActivity(intent)

                true
            }
            R.id.item2 -> {
                val intent = Intent(this, AssessmentMenuActivity::class.java).apply {
                    putExtra("Ratings", AssessmentMenuActivity.TAB_RATINGS)
                    putExtra("assessment_id", contentId.toInt())
                    putExtra("content_mode", contentMode)
                    putExtra("description", "")
                    putExtra("description_title", contentName)
                    putExtra("not_a_assessment", true)
                    putExtra("dtc_id", dtcId)
                    putExtra("cache_key", sessionId)
                }
                startActivity(intent)
                true
            }
            R.id.item3 -> {
                val intent = Intent(this, AssessmentMenuActivity::class.java).apply {
                    putExtra("Comments", AssessmentMenuActivity.TAB_COMMENTS)
                    putExtra("assessment_id", contentId.toInt())
                    putExtra("content_mode", contentMode)
                    putExtra("description", "")
                    putExtra("description_title", contentName)
                    putExtra("not_a_assessment", true)
                    putExtra("dtc_id", dtcId)
                    putExtra("cache_key", sessionId)
                }
                startActivity(intent)
                true
            }
            R.id.item4 -> {
                val intent = Intent(this, AssessmentMenuActivity::class.java).apply {
                    putExtra("Tags", AssessmentMenuActivity.TAB_TAGS)
                    putExtra("assessment_id", contentId.toInt())
                    putExtra("content_mode", contentMode)
                    putExtra("description", "")
                    putExtra("description_title", contentName)
                    putExtra("not_a_assessment", true)
                    putExtra("dtc_id", dtcId)
                    putExtra("cache_key", sessionId)
                }
                startActivity(intent)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }


    //get offline folder path and  unzip content folder in directory
    private fun offlineMode() {

        // The loader is hidden at once, because no server request is made in this mode.
        binding.loader.visibility = View.GONE
        binding.webView.visibility = View.VISIBLE

        // The stored file at filePath is encrypted; decryptFile writes the plain archive to
        // zipOutputFilePath before unzip reads it.
        val aesEncryption = AESEncryption("AES")
        val outputFileDir = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
        val outputFilePathDir = outputFileDir!!.absolutePath
        // Extracted files go to a hidden ".decodedfile" folder under the app's external Documents
        // directory. mkdir is enough because only this last level can be missing.
        val parentFolderPath = outputFilePathDir + File.separator + ".decodedfile"
        val decodedfile = File(parentFolderPath)
        if (!decodedfile.exists()) {
            decodedfile.mkdir()
        }
        // For example, fileType "zip" gives ".../tempwebView.zip" next to the .decodedfile folder.
        val zipOutputFilePath = outputFilePathDir + File.separator + "tempwebView" + "." + fileType

        val outputFile = File(zipOutputFilePath)
        outputFile.deleteOnExit()
        if (!outputFile.exists()) {
            try {
                outputFile.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }

        aesEncryption.decryptFile(filePath, zipOutputFilePath)
        // isOffline true makes unzip resolve every entry under parentFolderPath rather than
        // filesDir.
        val url = unzip(zipOutputFilePath, parentFolderPath, true)

        //loading file to webview offline
        Handler().postDelayed({
            // A null or empty result means extraction failed or no HTML base page was found. In
            // that case nothing is loaded and this path shows no error alert.
            if (!url.isNullOrEmpty()) {
                val refMap = HashMap<String, String>()
                refMap.put("Referer", "https://portal.vendor.example/");
                CRLog.info("Referer_"," "+"https://portal.vendor.example/");
                binding.webView.loadUrl("file:///$url",refMap)
                // A plain WebViewClient keeps link navigation inside this WebView instead of
                // handing it to another app.
                binding.webView.webViewClient = object : WebViewClient() {}
            }
        }, 1000)
    }

    /**
     * The AndroidViewModelFactory scopes the view model to this activity. It must be created
     * before any request method runs.
     */
    private fun setUpViewModel() {
        viewModel =
            ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(application))
                .get(ContentLaunchViewModel::class.java)
    }

    //fetching catalog details
    private fun getCatalogContentDetails() {

        // The leading dot is added here, so fileType "zip" is sent as ".zip".
        fileExtension = "." + fileType
        val deviceDetails = DeviceUtil.getDeviceDetails(this)
        val appVersion = deviceDetails.appVersion
        val deviceId = deviceDetails.deviceID
        val deviceName = deviceDetails.deviceName
        val deviceOS = deviceDetails.deviceOS
        // On success the loader is swapped for the WebView and the returned filePathUrl is
        // downloaded. On errors an alert with the response code is shown.
        viewModel.getCatalogContentDetails(
            appVersion,
            folderId,
            isSetAccess,
            isOfflineAccess,
            deviceId,
            documentKey,
            deviceName,
            deviceOS,
            fileExtension
        )
            .observe(this, Observer { catalogResponse ->
                if (catalogResponse!!.hasErrors == false) {

                    binding.loader.visibility = View.GONE
                    binding.webView.visibility = View.VISIBLE
                    val catalogContentDetailsInfo = catalogResponse.result
                    filePath = catalogContentDetailsInfo?.records?.filePathUrl
                    downloadContent(filePath)

                } else {
                    AlertUtils.showErrorAlert(this, catalogResponse.code)
                }
            })

    }

    // fetching content details
    private fun getContentDetails() {

        // Non-LP content always sends lpNo "0", whatever lp_id the intent carried.
        if (!isLp)
            lpId = 0

        // isCrContent is sent with the same value as contentMode.
        isCrContent = contentMode
        val deviceId = DeviceUtil.getDeviceId(this)
        fileExtension = "." + fileType
        val lpNo = lpId.toString()

        viewModel.getContentDetails(
            contentId,
            deviceId,
            contentMode,
            fileExtension,
            lpNo,
            channelId,
            isCrContent,
            permissionId,
            setAccessId,
            isDemo
        )
            .observe(this, Observer<ContentDetailResponse> { response ->
                if (response != null && response.hasErrors == false) {

                    binding.loader.visibility = View.GONE
                    binding.webView.visibility = View.VISIBLE
                    val contentDetailsInfo = response.result
                    val contentDetailsRecords = contentDetailsInfo?.records

                    filePath = contentDetailsRecords?.filepathurl
                    // the launchers don't send doc_base_page online; the launch data names the base page
                    contentDetailsRecords?.basepage?.let { docBasePage = it }
                    // If filePathUrl is missing, URL(null) throws inside downloadContentBlock, and
                    // that path ends in showErrorAlert.
                    downloadContent(filePath)

                } else {
                    binding.loader.visibility = View.GONE
                    AlertUtils.showErrorAlert(this, response?.code)
                }
            })
    }

    // viewed percentage
    private fun setViewedProgress() {

        // The bar is shown only for non-demo LP content; every other case hides both views.
        if ((isLp) && (isDemo == "0")) {
            binding.progressBar.visibility = View.VISIBLE
            binding.txtProgressPercentage.visibility = View.VISIBLE
            // At 100 the drawable and text colour switch to the completed style. Below 100 the
            // text is light gray at 0 and the primary colour otherwise.
            if (viewedPercentage == 100) {

                binding.progressBar.progressDrawable =
                    this@HTMLContentLaunchActivity.resources.getDrawable(R.drawable.lp_details_completed_pressbar_bg)
                // The bar animates over 500 ms from its current progress to the new value, for
                // example from 40 to 60 when a poll returns 60.
                ObjectAnimator.ofInt(
                    binding.progressBar, "progress", binding.progressBar.progress,
                    viewedPercentage
                )
                    .setDuration(500).apply {
                        interpolator = DecelerateInterpolator()
                        start()
                    }

                binding.txtProgressPercentage.setTextColor(resources.getColor(R.color.progress_completed))
                binding.txtProgressPercentage.text = "$viewedPercentage % "

            } else {

                ObjectAnimator.ofInt(
                    binding.progressBar,
                    "progress",
                    binding.progressBar.progress,
                    viewedPercentage
                )
                    .setDuration(500).apply {
                        interpolator = DecelerateInterpolator()
                        start()
                    }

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

    /**
     * The dialog cannot be dismissed by back or an outside tap. Pressing OK closes the activity,
     * so a failed download never leaves an empty WebView open.
     */
    private fun showErrorAlert() {

        val alertDialog: AlertDialog.Builder = AlertDialog.Builder(this)
        alertDialog.setCancelable(false)

        alertDialog.setMessage("Invalid File path...")
        alertDialog.setPositiveButton(resources.getString(R.string.ok), { dialogInterface: DialogInterface, _: Int ->
            dialogInterface.dismiss()
            finish()
        })
        alertDialog.show()
    }

    /*set up actionBar for html launch activity*/
    private fun setUpToolBar() {

        // The toolbar's own title is cleared because the custom txt_view_title view shows
        // contentName. That field must already be set by getIntentValues.
        setSupportActionBar(binding.toolbar)
        binding.toolbar.title = ""
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        val mTitle: TextView = findViewById(R.id.txt_view_title)!!
        mTitle.text = contentName

        // The up arrow finishes the activity directly, so onOptionsItemSelected never sees it.
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
    }


    /*get all values from the launching intent*/
    private fun getIntentValues() {

        // If extras are null, nothing here runs. getString(...).toString() turns a missing string
        // extra into the text "null", and a missing int extra reads as 0.
        intent.extras?.let {
            fileType = it.getString("file_type").toString()
            dtcId = it.getString("dtc_id").toString()
            contentName = it.getString("content_name").toString()
            contentId = it.getInt("content_id").toString()
            isDemo = it.getString("is_demo").toString()
            contentMode = it.getString("content_mode").toString()

            // isCatalog is assigned only when the extra is true. A catalog launch leaves isLp
            // false, so no LP polling or progress bar follows.
            if (it.getBoolean("is_catalog")) {
                isCatalog = it.getBoolean("is_catalog")
                folderId = it.getInt("folder_id")
                isSetAccess = it.getInt("is_set_access")
                documentKey = it.getString("document_key").toString()
                docBasePage = it.getString("doc_base_page").toString()
            } else {
                isLp = it.getBoolean("is_lp")
                if (isLp) {
                    lpId = it.getInt("lp_id")
                    viewedPercentage = it.getInt("viewed_percentage")
                }
                channelId = it.getInt("channel_id").toString()
                permissionId = it.getString("permission_id").toString()
                setAccessId = it.getString("set_access_id").toString()
                docBasePage = it.getString("doc_base_page").toString()
            }
            // A local file_path is taken only when from_download is true. It is the file
            // offlineMode decrypts, and it also makes updateContentViewedDetails send mode "1".
            if (it.containsKey("from_download")) {
                fromDownload = it.getBoolean("from_download")
                if(fromDownload)
                    filePath = it.getString("file_path").toString()
            }
            if (it.containsKey("is_channel")) {
                isChannel = it.getBoolean("is_channel")
            }

        }


    }

    /*setup webview and webChromeClient*/
    @SuppressLint("SetJavaScriptEnabled")
    private fun setUpWebView() {
        // JavaScript and file access are needed because the content is local HTML loaded from file
        // URLs. Universal access from those file URLs stays off.
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.builtInZoomControls = true
        binding.webView.settings.setSupportZoom(true)
        binding.webView.settings.loadsImagesAutomatically = true
        binding.webView.settings.useWideViewPort = false
        binding.webView.settings.pluginState = WebSettings.PluginState.ON
        binding.webView.settings.allowFileAccess = true
        binding.webView.settings.allowUniversalAccessFromFileURLs = false
        binding.webView.settings.domStorageEnabled = true
        binding.webView.webChromeClient = WebChromeClient()
        // Consuming long clicks suppresses the WebView's text selection and context menu.
        binding.webView.setOnLongClickListener { true }
        binding.webView.isLongClickable = false
    }


    /*download the content in the background and report its viewed status*/
    private fun downloadContent(filePath: String?) {

        var exceptionOccurred = false
        val handler = Looper.getMainLooper()

        // Network and file work run on the IO dispatcher, because network access on the main
        // thread throws on Android.
        GlobalScope.launch(Dispatchers.IO) {
            downloadContentBlock(this@HTMLContentLaunchActivity, filePath, exceptionOccurred)

        }

        // Non-demo content first reports status "0". LP content then starts polling every 8
        // seconds; other content reports "1" once, 8 seconds later.
        if (isDemo != "1"){
            updateContentViewedStatus("0");

            if(isLp){
                startHandler();
            }else{
                Handler(Looper.getMainLooper()).postDelayed({
                    updateContentViewedStatus("1");
                }, TIME_TO_WAIT.toLong())
            }

        }

    }

    /*download the archive at filePath into the files dir, extract it there and load its base page;
    show the error alert when the download or the extraction fails*/
    private fun downloadContentBlock(activity: HTMLContentLaunchActivity, filePath: String?, exceptionOccurred: Boolean) {

        var failed = exceptionOccurred
        var url: String? = null
        try {
            // The temporary archive goes in internal filesDir, for example
            // filesDir/tempwebView.zip. The streams are closed by use after the copy.
            val zipFile = File(activity.filesDir, "tempwebView." + activity.fileType)
            URL(filePath).openStream().use { input ->
                FileOutputStream(zipFile).use { output -> input.copyTo(output) }
            }
            // isOffline false extracts straight into filesDir, and the temporary archive is
            // removed once extraction succeeds.
            url = activity.unzip(zipFile.absolutePath, activity.filesDir.absolutePath, false)
            zipFile.delete()
        } catch (e: Exception) {
            CRLog.error("HTMLContentLaunch_", e)
            failed = true
        }

        // Results are posted back to the main thread, because the WebView and dialogs may only be
        // touched there. The finishing and destroyed checks skip the work if the user left during
        // the download.
        Handler(Looper.getMainLooper()).post {
            if (activity.isFinishing || activity.isDestroyed) {
                return@post
            }
            if (failed || url.isNullOrEmpty()) {
                activity.showErrorAlert()
            } else {
                val refMap = HashMap<String, String>()
                refMap.put("Referer", "https://portal.vendor.example/");
                activity.binding.webView.loadUrl("file:///$url", refMap)
                activity.binding.webView.webViewClient = object : WebViewClient() {}
            }
        }
    }

    /*extract the archive and return the path of the base HTML page, or null*/
    internal fun unzip(currentFilePath: String, filePathFromOffline: String, isOffline: Boolean): String? {

        var openZip: ZipInputStream? = null
        var openOut: FileOutputStream? = null
        try {
            var fileZipPath: String? = null
            val mInput = FileInputStream(currentFilePath)
            val zis = ZipInputStream(BufferedInputStream(mInput))
            openZip = zis
            var ze: ZipEntry?
            var count: Int
            var checkHTMLPage = false
            var unzipedFilePathAbs: String? = null
            val buffer = ByteArray(2048)
            // Every extracted path is checked against this root before anything is written.
            val baseDir = File(if (!isOffline) filesDir.toString() else filePathFromOffline)


            // Each pass handles one entry; nextEntry returns null after the last one.
            while (zis.nextEntry.also { ze = it } != null) {

                var fileName = ze?.name
                // Backslash separators become "/" so that later splitting works, for example
                // "story\\index.html" becomes "story/index.html".
                fileName = fileName?.replace("\\", "/")

                val file: File = if (!isOffline) File(
                    filesDir.toString() + File.separator + fileName
                ) else File(
                    filePathFromOffline + File.separator + fileName
                )

                // Entries whose canonical path leaves baseDir, such as "../x.html", are skipped
                // entirely.
                if (!isInsideDir(baseDir, file)) {
                    continue
                }

                // Directory entries only create folders and produce no candidate page.
                if (ze!!.isDirectory) {
                    file.mkdirs()
                    continue
                }

                var filePath: String = if (!isOffline) File(
                    filesDir.toString() + File.separator + fileName
                ).absolutePath else File(
                    filePathFromOffline + File.separator + fileName
                ).absolutePath

                // The path is split at its last "/" into parent folder and file name. mkdirs
                // covers archives that list no entry for the parent folder.
                var fileNameUnpacked = filePath.substring(filePath.lastIndexOf("/") + 1)

                filePath = filePath.substring(0, filePath.lastIndexOf("/"))

                val newDirectory = File(filePath)
                newDirectory.mkdirs()

                val newFile = File(filePath, fileNameUnpacked)
                // createNewFile returns false when the file already exists, but FileOutputStream
                // then truncates it anyway.
                newFile.createNewFile()

                fun fOutput(newFile: File) = FileOutputStream(newFile)

                val fOut = fOutput(newFile)
                // Kept so that the catch block can close the stream that was open when an error
                // occurred.
                openOut = fOut

                // The first extracted file becomes the default candidate. For example, in an
                // archive listing "img/a.png" first, it is the candidate until an HTML file
                // matches.
                if (!checkHTMLPage) {
                    fileZipPath = file.toString()
                    checkHTMLPage = true
                }

                if (fileNameUnpacked.endsWith("html") || fileNameUnpacked.endsWith("html1") || fileNameUnpacked.endsWith("htm")) {

                    // Base names are compared ignoring case. With docBasePage "index.html", an
                    // entry "story/Index.htm" matches and replaces the candidate; with several
                    // matches the last one wins.
                    if (docBasePage.substringBeforeLast('.')
                            .equals(fileNameUnpacked.substringBeforeLast('.'), true)
                    ) {
                        fileZipPath = file.toString()
                    }
                }


                val out = BufferedOutputStream(fOut, buffer.size)

                // read returns -1 at the end of the current entry, not of the whole archive. Each
                // file is copied in 2048-byte chunks.
                while (zis.read(buffer, 0, buffer.size).also { count = it } != -1) {
                    out.write(buffer, 0, count)
                }


                out.flush()
                out.close()
                fOut.close()
            }

            zis.close()
            mInput.close()

            if (fileZipPath !== null && !fileZipPath.isEmpty()) {

                // The candidate is returned only if it looks like HTML. For example, with
                // docBasePage "start.html" and no matching page, a first entry "img/a.png" stays
                // the candidate, so a Toast is shown and null is returned.
                if (fileZipPath.endsWith(".html") || fileZipPath.endsWith(".html1") || fileZipPath.endsWith(
                        "htm"
                    )
                ) {
                    unzipedFilePathAbs = fileZipPath
                } else {
                    Toast.makeText(applicationContext, "Unformated File", Toast.LENGTH_LONG).show()
                }

            }


            return unzipedFilePathAbs
        } catch (ex: Exception) {
            CRLog.error("HTMLContentLaunch_", ex)
            try { openOut?.close() } catch (ignored: IOException) { }
            try { openZip?.close() } catch (ignored: IOException) { }
            return null
        }

    }

    /**
     * Both paths are canonical, so ".." and symlinks are resolved. The separator in the prefix
     * test keeps "/data/files2/x" from counting as inside "/data/files".
     */
    private fun isInsideDir(baseDir: File, file: File): Boolean {
        val basePath = baseDir.canonicalPath
        val targetPath = file.canonicalPath
        return targetPath == basePath || targetPath.startsWith(basePath + File.separator)
    }

    /*update viewed status of the content*/
    private fun updateContentViewedStatus(viewStatus: String) {

        var contentMode_ = contentMode
        viewModel.updateContentStatus(contentId, contentMode_, viewStatus ).observe(this, Observer { response ->
            if (response != null){
                if(viewStatus == "1" && isAwardEnabled){
                    getPopUps()
                }
            }
        })
    }

    /*update viewed details where content is lp*/
    private fun updateContentViewedDetails() {

        var contentMode_ = contentMode
        // Content opened from a download is always reported with mode "1".
        if (fromDownload){
            contentMode_ = "1"
        }
        val lpIdNo = lpId.toString()
        viewModel.updateContentViewedDetails(
            contentId,
            lpIdNo,
            fileType,
            contentMode_,
            "0",
            "0",
            "8"
        ).observe(this, Observer { response ->
            if (response != null && response.hasErrors == false) {

                // A non-empty result is parsed as the new percentage and redrawn. Exactly "100"
                // with awards enabled stops polling and shows pop-ups; any other success
                // reschedules the next poll 8 seconds later, so 100 without awards keeps polling.
                val percentage = response.result.toString()
                if (!(percentage.equals(""))) {
                    viewedPercentage = percentage.toInt()
                    setViewedProgress()
                }

                if (percentage == "100" && isAwardEnabled) {
                    stopHandler()
                    getPopUps()
                } else {
                    myHandler.postDelayed(myRunnable, TIME_TO_WAIT.toLong())
                }
            } else {
                // An error response shows an alert and does not reschedule, so LP polling stops
                // there.
                AlertUtils.showErrorAlert(this, response?.code)
            }

        })
    }

    /**
     * Pop-ups are requested only after completion. An empty or null list ends the flow quietly,
     * while an error response shows an alert.
     */
    private fun getPopUps(){
        var lpIdNo = lpId.toString();
        viewModel.getPopUp(channelId, lpIdNo, isCatalog, contentId, contentMode, fileType, "1", isLp, isChannel).observe(this, Observer { response ->
            if (response != null && response.hasErrors == false) {

                var popList = response.result
                if(popList!=null){
                    if(!popList.isEmpty()){
                        var popUpDtoList = AlertUtils.formPopUpList(popList)
                        getAwardTemplateList(popUpDtoList);

                    }
                }

            } else {
                AlertUtils.showErrorAlert(this, response?.code)
            }

        })
    }

    /**
     * The list and its size are stored first, because showNextPopup relies on popDtoList,
     * popUpTotal and awardList.
     */
    private fun getAwardTemplateList(popUpDtoList: java.util.ArrayList<PopUpDto>) {
        popDtoList = popUpDtoList;
        popUpTotal = popDtoList.size
        viewModel.getAwardTemplate().observe(this, Observer { list ->
            awardList = list;
            showPopUps(popUpDtoList,list);
        })
    }

    /**
     * The entry at popUpCount picks its dialog by awardCode: "12" Points, "13" Level, "14" Bonus,
     * "15" FirstOnLeaderBoard and "18" Badge. Any other code is skipped at once. For example,
     * codes ["13","99"] show LevelDialog (count 1); a later showNextPopup skips "99" (count 2) and
     * stops.
     */
    fun showPopUps(popUpDtoList:java.util.ArrayList<PopUpDto>,  list:List<AwardTemplateEntity>){
        if(popUpDtoList.size > 0) {

            // popUpCount is raised before each dialog is shown, so the next call moves to the
            // following entry. Each dialog gets this activity as its PopUpListener.
            var popUpDto = popUpDtoList[popUpCount]

            if (popUpDto.awardCode == "12") {
                popUpCount++;
                PointsDialog(this@HTMLContentLaunchActivity, this,popUpDto, list).show()
            } else if (popUpDto.awardCode == "13") {
                popUpCount++;
                LevelDialog(this@HTMLContentLaunchActivity, this,popUpDto).show()
            } else if (popUpDto.awardCode == "14") {
                popUpCount++;
                BonusDialog(this@HTMLContentLaunchActivity, this,popUpDto, list).show()
            } else if (popUpDto.awardCode == "15") {
                popUpCount++;
                FirstOnLeaderBoardDialog(this@HTMLContentLaunchActivity, this,popUpDto).show()
            } else if (popUpDto.awardCode == "18") {
                popUpCount++;
                BadgeDialog(this@HTMLContentLaunchActivity, this,popUpDto, list).show()
            } else {
                popUpCount++
                showNextPopup()
            }
        }
    }

    override fun showNextPopup() {
        // The guard keeps popUpCount within the list, so the chain ends after the last entry.
        if(popUpCount < popUpTotal ) {
            showPopUps(popDtoList, awardList)
        }
    }

    /**
     * Each flag defaults to false when the preference is absent, which hides its menu item or
     * turns awards off.
     */
    private fun getPrefValues(){
        showRatings = AppSharedPreference.readBoolean(this, "is_ratings", false);
        showComments = AppSharedPreference.readBoolean(this, "is_comments", false);
        isAwardEnabled = AppSharedPreference.readBoolean(this, "award_enabled", false);

    }



    override fun onResume() {
        super.onResume()
    }

    /**
     * Posts one delayed run of myRunnable. Later runs are scheduled from the
     * updateContentViewedDetails observer, not here.
     */
    fun startHandler() {
        myHandler.postDelayed(myRunnable, TIME_TO_WAIT.toLong())
    }

    /**
     * Removes any pending poll. It is called on completion and in onDestroy, so no request fires
     * after the activity is gone.
     */
    fun stopHandler() {
        myHandler.removeCallbacks(myRunnable)
    }

    override fun onDestroy() {
        super.onDestroy()
        stopHandler()
    }

    /**
     * Each run sends one viewed-details request. Because rescheduling waits for a successful
     * reply, polls are spaced 8 seconds after each response rather than at a fixed rate.
     */
    var myRunnable: Runnable = object : Runnable {
        override fun run() {
            updateContentViewedDetails()
        }
    }

}
