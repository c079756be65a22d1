/*
 * Plays one piece of packaged web content in a WebView and reports viewing progress through
 * ContentLaunchViewModel. onCreate reads intent extras and preferences first. When online it asks
 * the view model for a remote file URL; when offline it decrypts and unzips a local package. Both
 * paths end in a WebView load. While the activity is resumed, a Handler posts myRunnable to send
 * viewed details every TIME_TO_WAIT milliseconds, and each reply redraws the progress bar. When a
 * reply reports 100 and awards are enabled, polling stops and award dialogs are shown one at a
 * time, sharing popUpCount, popUpTotal, popDtoList and awardList between showPopUps and the
 * showNextPopup callback.
 */
package com.braravan.views.activity

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.webkit.URLUtil
import android.webkit.WebSettings
import android.webkit.WebView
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
import com.braravan.databinding.ActivityArticulateLaunchBinding
import com.braravan.db.entity.AwardTemplateEntity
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
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ArticulateLaunchActivity : AppCompatActivity(), PopUpListener {

    internal lateinit var binding: ActivityArticulateLaunchBinding
    /**
     * Set from the "file_type" extra. With a leading dot it is the extension sent to the server,
     * and it is also the suffix of the temporary decrypted archive in getUnZipData.
     */
    lateinit var fileType: String
    /**
     * Holds the remote URL after a details call, or the local encrypted package for downloaded
     * content; stays null when neither sets it.
     */
    private var filePath: String? = null
    /**
     * Built from an Int extra, so once assigned it is always a numeric string ("0" when the extra
     * is missing), which the menu handlers rely on when they call toInt().
     */
    private lateinit var contentId: String
    private lateinit var contentMode: String
    private lateinit var contentName: String

    /**
     * Starts from the LP extra and is later replaced by each server reply; setViewedProgress
     * treats 0 and 100 as special cases.
     */
    private var viewedPercentage: Int = 0
    private var isLp: Boolean = false
    private var lpId: Int = 0
    private var channelId: String = "0"
    private var isAwardEnabled = false
    private var isChannel = false

    private lateinit var dtcId: String
    /**
     * Names the package page to open; unzip compares its base name with each extracted HTML file.
     */
    private lateinit var docBasePage: String
    /**
     * "1" suppresses status and viewed-detail updates, and only "0" shows the progress bar; a
     * missing extra becomes the string "null", which hides the bar but still allows updates.
     */
    private var isDemo: String = "0"

    private var isCatalog: Boolean = false
    private var folderId: Int = 0
    private var isSetAccess: Int = 0
    private var isOfflineAccess: Int = 0
    /**
     * Assigned only on the catalog path and read only by getCatalogContentDetails; permissionId
     * and setAccessId are the non-catalog counterparts read by getContentDetails, and onCreate
     * picks the matching call by isCatalog.
     */
    private lateinit var documentKey: String
    private lateinit var permissionId: String
    private lateinit var setAccessId: String
    private lateinit var fileExtension: String
    private lateinit var isCrContent: String

    private lateinit var viewModel: ContentLaunchViewModel
    /**
     * When true, updateContentViewedDetails sends content mode "1" instead of contentMode.
     */
    private var fromDownload: Boolean = false

    /**
     * Value 3 together with isLp hides the ratings, comments and tags menu items and flags the
     * overview screen as opened from an LP.
     */
    var tabPosition = 0
    /**
     * popUpCount is the index of the next award dialog and popUpTotal is the list size;
     * getAwardTemplateList resets both before the first dialog.
     */
    private var popUpCount = 0
    private var popUpTotal = 0
    private lateinit var popDtoList: ArrayList<PopUpDto>
    private lateinit var awardList: List<AwardTemplateEntity>

    // Periodic update of the viewed details
    private var myHandler = Handler()
    /**
     * Used both by startHandler and by the reschedule after each successful reply, so the updates
     * stay spaced evenly.
     */
    private val TIME_TO_WAIT = 8 * 1000 // 8 seconds
    /**
     * Nullable, so the menu code compares with true; null hides the item just as false does.
     */
    private var showRatings: Boolean? = false
    private var showComments: Boolean? = false

    /**
     * A single shared instance lets stopHandler cancel whatever post is pending; the next post is
     * made in the response observer, not here.
     */
    var myRunnable: Runnable = Runnable {
        updateContentViewedDetails()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setUpToolBar, setUpWebView and every loader or progress
        // call below.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_articulate_launch)
        binding.lifecycleOwner = this
        tabPosition = AppSharedPreference.getTabPosition(this, "tab_pos")

        // Extras must be read first: the toolbar title, the isCatalog branch and offline filePath
        // all depend on them.
        getIntentValues()
        getPrefValues()
        setUpToolBar()
        setUpWebView()
        // The view model must be set before the details requests in the next step.
        setUpViewModel()
        if (DeviceUtil.networkConnectionCheck(this)) {
            if (isCatalog) {
                getCatalogContentDetails()
            } else {
                getContentDetails()
            }
        } else {
            // Offline, filePath is only set for downloaded content, from the "file_path" extra.
            getUnZipData(filePath)
        }

        // Draws the initial progress from the extras before any server reply arrives.
        setViewedProgress()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.asessment_toolbar_menu_items, menu)
        // In the LP tab, only the overview item stays visible.
        if (tabPosition == 3 && isLp) {
            menu.findItem(R.id.item2).isVisible = false
            menu.findItem(R.id.item3).isVisible = false
            menu.findItem(R.id.item4).isVisible = false
        } else {
            if (showRatings != true)
                menu.findItem(R.id.item2).isVisible = false
            if (showComments != true)
                menu.findItem(R.id.item3).isVisible = false
        }
        return true

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // All four items open AssessmentMenuActivity with the same extras; only the key and
            // tab constant that pick the opening tab differ.
            R.id.item1 -> {
                val intent = Intent(this, AssessmentMenuActivity::class.java)
                intent.putExtra("Overview", AssessmentMenuActivity.TAB_OVERVIEW)
                intent.putExtra("assessment_id", contentId.toInt())
                intent.putExtra("content_mode", contentMode)
                intent.putExtra("description", "")
                intent.putExtra("description_title", contentName)
                intent.putExtra("not_a_assessment", true)
                intent.putExtra("dtc_id", dtcId)
                intent.putExtra("cache_key",
                    AppSharedPreference.readString(this, "session_id", ""))
                // Only the overview item tells the next screen it was opened from the LP tab.
                if (tabPosition == 3 && isLp) intent.putExtra("tabSelection_Fom_LP", true)
                startActivity(intent)
                return true
            }
            R.id.item2 -> {
                // ratings
                val intent = Intent(this, AssessmentMenuActivity::class.java)
                intent.putExtra("Ratings", AssessmentMenuActivity.TAB_RATINGS)
                intent.putExtra("assessment_id", contentId.toInt())
                intent.putExtra("content_mode", contentMode)
                intent.putExtra("description", "")
                intent.putExtra("description_title", contentName)
                intent.putExtra("not_a_assessment", true)
                intent.putExtra("dtc_id", dtcId)
                intent.putExtra("cache_key",
                    AppSharedPreference.readString(this, "session_id", ""))
                startActivity(intent)
                return true
            }
            R.id.item3 -> {
                // comments
                val intent = Intent(this, AssessmentMenuActivity::class.java)
                intent.putExtra("Comments", AssessmentMenuActivity.TAB_COMMENTS)
                intent.putExtra("assessment_id", contentId.toInt())
                intent.putExtra("content_mode", contentMode)
                intent.putExtra("description", "")
                intent.putExtra("description_title", contentName)
                intent.putExtra("not_a_assessment", true)
                intent.putExtra("dtc_id", dtcId)
                intent.putExtra("cache_key",
                    AppSharedPreference.readString(this, "session_id", ""))
                startActivity(intent)
                return true
            }
            R.id.item4 -> {
                // tags
                val intent = Intent(this, AssessmentMenuActivity::class.java)
                intent.putExtra("Tags", AssessmentMenuActivity.TAB_TAGS)
                intent.putExtra("assessment_id", contentId.toInt())
                intent.putExtra("content_mode", contentMode)
                intent.putExtra("description", "")
                intent.putExtra("description_title", contentName)
                intent.putExtra("not_a_assessment", true)
                intent.putExtra("dtc_id", dtcId)
                intent.putExtra("cache_key",
                    AppSharedPreference.readString(this, "session_id", ""))
                startActivity(intent)
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }


    private fun getCatalogContentDetails() {
        fileExtension = ".$fileType"
        val deviceDetails = DeviceUtil.getDeviceDetails(this@ArticulateLaunchActivity)

        viewModel.getCatalogContentDetails(deviceDetails.appVersion, folderId, isSetAccess, isOfflineAccess,
            deviceDetails.deviceID, documentKey, deviceDetails.deviceName,
            deviceDetails.deviceOS, fileExtension).observe(this, Observer {
            // A null hasErrors counts as a failure, because only an explicit false passes this
            // check.
            if (it != null && it.hasErrors == false) {
                binding.loader.visibility = View.GONE
                binding.webView.visibility = View.VISIBLE
                // toString turns a missing URL into the text "null", which loadContent rejects
                // because it does not start with http, so the user sees the invalid path alert.
                filePath = it.result?.records?.filePathUrl.toString()
                loadContent(filePath)
            } else {
                AlertUtils.showErrorAlert(this@ArticulateLaunchActivity, it?.code)
            }
        })
    }

    private fun setUpViewModel() {
        val factory = ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        this.viewModel = ViewModelProvider(this, factory).get(ContentLaunchViewModel::class.java)
    }

    private fun getContentDetails() {
        // Non-LP content always sends LP id "0", even if an extra had set another value.
        if (!isLp)
            lpId = 0
        // isCrContent mirrors contentMode and is sent as a separate request argument.
        isCrContent = contentMode

        val deviceId = DeviceUtil.getDeviceId(this@ArticulateLaunchActivity)
        fileExtension = ".$fileType"
        viewModel.getContentDetails(contentId, deviceId, contentMode, fileExtension,
            lpId.toString(), channelId, isCrContent, permissionId, setAccessId,
            "0").observe(this, Observer {
            if (it != null && it.hasErrors == false) {
                binding.loader.visibility = View.GONE
                binding.webView.visibility = View.VISIBLE
                filePath = it.result?.records?.filepathurl
                loadContent(filePath)
            } else {
                binding.loader.visibility = View.GONE
                AlertUtils.showErrorAlert(this@ArticulateLaunchActivity, it?.code)
            }
        })
    }

    private fun setViewedProgress() {
        // The bar only appears for LP content outside demo mode.
        if (isLp && isDemo == "0") {
            binding.progressBar.visibility = View.VISIBLE
            binding.txtProgressPercentage.visibility = View.VISIBLE
            // At 100 the completed drawable and completed text colour replace the defaults.
            if (viewedPercentage == 100) {
                binding.progressBar.progressDrawable = resources.getDrawable(R.drawable.lp_details_completed_pressbar_bg)
                // Animates from the bar's current value to the new one over 500 ms, slowing near
                // the end; for example 40 rising to 60 after a reply.
                val animator = ObjectAnimator.ofInt(
                    binding.progressBar,
                    "progress",
                    binding.progressBar.progress,
                    viewedPercentage)
                animator.duration = 500
                animator.interpolator = DecelerateInterpolator()
                animator.start()
                binding.txtProgressPercentage.setTextColor(resources.getColor(R.color.progress_completed))
                binding.txtProgressPercentage.text = "$viewedPercentage % "
            } else {
                val animator = ObjectAnimator.ofInt(
                    binding.progressBar,
                    "progress",
                    binding.progressBar.progress,
                    viewedPercentage)
                animator.duration = 500
                animator.interpolator = DecelerateInterpolator()
                animator.start()
                // Zero progress is shown in light gray; any value from 1 to 99 uses the primary
                // colour.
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

    private fun loadContent(filePath: String?) {
        // The "http" prefix test also accepts "https". Anything else, including a null or a bare
        // local path, shows the error alert, which closes the activity.
        if (filePath != null && (filePath.startsWith("http") || filePath.startsWith("https"))) {
            // For loading external urls
            val extraHeaders = HashMap<String, String>()
            // Each remote load sends a fixed Referer header along with the URL.
            extraHeaders["Referer"] = "https://portal.example/"

            CRLog.info("Referer_", " " + "https://portal.example/")
            binding.webView.loadUrl(filePath, extraHeaders)
            // The client is attached after loadUrl, and it limits later link navigation to network
            // URLs.
            binding.webView.webViewClient = WebClientClass()

            // Marks the content as opened with status "0" only when not in demo mode and the
            // device is online.
            if (isDemo != "1" && DeviceUtil.networkConnectionCheck(this@ArticulateLaunchActivity))
                updateContentViewedStatus("0")

        } else {
            showErrorAlert()
        }
    }

    private fun showErrorAlert() {
        // Not cancelable, so the only way out is OK, which also finishes the activity.
        val dialog = AlertDialog.Builder(this)
        dialog.setCancelable(false)
        dialog.setMessage("Invalid File path...")
        dialog.setPositiveButton(resources.getString(R.string.ok)) { dialogInterface, _ ->
            dialogInterface.dismiss()
            finish()
        }
        dialog.show()
    }

    private fun setUpToolBar() {
        setSupportActionBar(binding.toolbar)
        // The built-in title is blanked so that the custom txt_view_title view shows contentName
        // instead.
        binding.toolbar.title = ""
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val txtTitle: TextView = findViewById(R.id.txt_view_title)!!
        txtTitle.text = contentName
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
    }

    private fun getIntentValues() {
        val bundle = intent.extras
        if (bundle != null) {
            // Kotlin's toString on a null String gives "null", so a missing extra becomes that
            // literal text, not null.
            fileType = bundle.getString("file_type").toString()
            dtcId = bundle.getString("dtc_id").toString()
            contentName = bundle.getString("content_name").toString()
            contentId = bundle.getInt("content_id").toString()
            contentMode = bundle.getString("content_mode").toString()
            isDemo = bundle.getString("is_demo").toString()

            // isCatalog stays false unless the extra is true; the LP, channel and permission
            // fields are only read on the non-catalog branch.
            if (bundle.getBoolean("is_catalog")) {
                isCatalog = bundle.getBoolean("is_catalog")
                folderId = bundle.getInt("folder_id")
                isSetAccess = bundle.getInt("is_set_access")
                documentKey = bundle.getString("document_key").toString()
            } else {
                isLp = bundle.getBoolean("is_lp")
                // LP id and starting percentage are only taken for LP content.
                if (isLp) {
                    lpId = bundle.getInt("lp_id")
                    viewedPercentage = bundle.getInt("viewed_percentage")
                }
                channelId = bundle.getInt("channel_id").toString()
                permissionId = bundle.getString("permission_id").toString()
                setAccessId = bundle.getString("set_access_id").toString()
            }
            // catalog downloads send their base page too; the offline unzip looks for it
            docBasePage = bundle.getString("doc_base_page").toString()
            // "file_path" is read only when "from_download" is present and true.
            if (bundle.containsKey("from_download")) {

                fromDownload = bundle.getBoolean("from_download")
                if (fromDownload)
                    filePath = bundle.getString("file_path").toString()
            }

            if (bundle.containsKey("is_channel")) {
                isChannel = bundle.getBoolean("is_channel")
            }
        }
    }

    private fun setUpWebView() {
        // JavaScript and DOM storage are on, since packaged web content usually depends on them.
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.settings.builtInZoomControls = true
        binding.webView.settings.savePassword = true
        binding.webView.settings.saveFormData = true
        binding.webView.settings.javaScriptCanOpenWindowsAutomatically = true
        binding.webView.settings.setGeolocationEnabled(true)
        binding.webView.settings.setGeolocationDatabasePath(applicationContext.getDir("database", Context.MODE_PRIVATE).path)
        binding.webView.settings.allowFileAccess = true
        binding.webView.settings.databaseEnabled = true
        binding.webView.settings.supportZoom()
        binding.webView.settings.pluginState = WebSettings.PluginState.ON
        binding.webView.settings.allowContentAccess = true
        // Pages loaded from file URLs may read other file URLs, but universal access from file
        // URLs is left off.
        binding.webView.settings.allowFileAccessFromFileURLs = true
        binding.webView.settings.allowUniversalAccessFromFileURLs = false
        binding.webView.settings.setAppCacheEnabled(true)
        binding.webView.settings.loadsImagesAutomatically = true
        binding.webView.settings.useWideViewPort = true
        binding.webView.settings.loadWithOverviewMode = true
        binding.webView.settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
        binding.webView.settings.mediaPlaybackRequiresUserGesture = true
        // Long clicks are consumed, so the WebView shows no selection or context menu.
        binding.webView.setOnLongClickListener { true }
    }

    /**
     * Holds no reference to the activity; it only filters which URLs the WebView may follow.
     */
    class WebClientClass : WebViewClient() {
        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // Returning false lets the WebView load http and https links itself. Any other scheme,
            // including file:, returns true and is neither loaded nor passed to another handler.
            return if (URLUtil.isNetworkUrl(url)) {
                false
            } else true

        }
    }


    private fun getUnZipData(filePath: String?) {
        // The WebView is shown at once, while decryption runs in the background.
        binding.loader.visibility = View.GONE
        binding.webView.visibility = View.VISIBLE
        var urlLink = ""
        var error = false


        // Decryption and extraction run on the IO dispatcher, and the WebView is touched only in
        // the Main block below.
        GlobalScope.launch(Dispatchers.IO) {

            try {
                val encryption = AESEncryption("AES")
                val outputFilePathDir = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)?.absolutePath

                // If external storage is unavailable, the !! throws inside the try, which sets
                // error and leads to the "Unable to load" toast.
                val curFile = File(outputFilePathDir!!)
                if (!curFile.exists()) {
                    curFile.mkdir()
                }

                // The decrypted archive always has the same name, tempebook.<fileType>, so each
                // launch overwrites the previous one.
                val fileToPlay = outputFilePathDir + File.separator + "tempebook." + fileType
                val unzipFileName = File(fileToPlay)
                if (!unzipFileName.exists()) {
                    try {
                        unzipFileName.createNewFile()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }

                }

                encryption.decryptFile(filePath, fileToPlay)
                // Extracts into the same documents directory and returns the page to open, or ""
                // if none qualified.
                val unzippedPath = unzip(fileToPlay, outputFilePathDir, false)
                urlLink = unzippedPath
                if (unzippedPath.isEmpty()) error = true
                // The temporary archive is only scheduled for deletion when the process exits, not
                // deleted now.
                unzipFileName.deleteOnExit()
            } catch (e: java.lang.Exception) {
                error = true
            }

            // Runs as a child of the IO coroutine, after the block above has finished.
            launch(Dispatchers.Main) {
                if (!error) {
                    val extraHeaders = HashMap<String, String>()
                    extraHeaders["Referer"] = "https://portal.example/"

                    CRLog.info("Referer_", " " + "https://portal.example/")

                    // Clears the WebView cache so that files from an earlier extraction to the
                    // same paths are not served.
                    binding.webView.clearCache(true)
                    binding.webView.loadUrl("file:///$urlLink", extraHeaders)
                    binding.webView.webViewClient = WebClientClass()

                } else {
                    Toast.makeText(applicationContext, "Unable to load", Toast.LENGTH_LONG).show()
                }
            }
        }
    }


    /**
     * Extracts every entry of the archive at curFilePath under outputFilePathDir and returns the
     * HTML page to play. The first HTML-like file is the default, and a file matching docBasePage
     * takes over. Returns "" on failure or when no page qualifies.
     */
    fun unzip(curFilePath: String, outputFilePathDir: String, offline: Boolean): String {
        var currentFilePath: String? = null
        var openZin: ZipInputStream? = null
        var openOut: FileOutputStream? = null
        try {
            // zip file
            val fin = FileInputStream(curFilePath)
            val zin = ZipInputStream(BufferedInputStream(fin))
            openZin = zin

            // zip entry
            var ze: ZipEntry? = null
            var hasPlayFile = false
            // The canonical form resolves ".." and links, so the containment test below compares
            // real locations.
            val outputDirCanonical = File(outputFilePathDir).canonicalPath
            while ((zin.nextEntry.also { ze = it }) != null) {
                val zeName = ze!!.name
                // Backslash separators are converted so that Windows-style entry names create
                // folders.
                val zeNameConverted = zeName.replace("\\", "/")
                val curFile = File(outputFilePathDir + File.separator + zeNameConverted)
                val curFileCanonical = curFile.canonicalPath
                // Skips any entry whose resolved path falls outside the output directory; for
                // example "..\\x.html" becomes "../x.html" and is never written.
                if (curFileCanonical != outputDirCanonical &&
                    !curFileCanonical.startsWith(outputDirCanonical + File.separator)) {
                    continue
                }
                if (ze!!.isDirectory) {
                    curFile.mkdirs()
                } else {
                    // Splits the canonical path at its last "/" into folder and file name,
                    // creating the folder first for entries that come before their directory
                    // entry.
                    val dirPath = File(outputFilePathDir + File.separator + zeNameConverted).canonicalPath

                    val nameStart = dirPath.lastIndexOf("/") + 1
                    val fileName = dirPath.substring(nameStart)
                    val filePathDir = dirPath.substring(0, dirPath.lastIndexOf("/"))
                    File(filePathDir).mkdirs()


                    val outFile = File(filePathDir, fileName)

                    outFile.createNewFile()
                    val fout = FileOutputStream(outFile)
                    // Tracks the latest stream so that the finally block can close it if copying
                    // throws.
                    openOut = fout
                    // Only the first matching page becomes the default; later pages can override
                    // it only by matching docBasePage below.
                    if (!hasPlayFile && (fileName.endsWith("html") || fileName.endsWith("html1") || fileName.endsWith("htm"))) {
                        hasPlayFile = true
                        currentFilePath = curFile.toString()

                    }

                    if (fileName.endsWith("html") || fileName.endsWith("html1") || fileName.endsWith("htm")) {

                        // base page is only known for online content
                        var docBasePage: String? = null
                        // getUnZipData passes false, so the docBasePage from the intent is used.
                        if (!offline) {
                            docBasePage = this.docBasePage
                        }

                        // A base page such as "story.html" yields "story", which matches an entry
                        // named "Story.html" regardless of case. The missing-extra text "null" has
                        // no dot and never matches.
                        if (docBasePage?.lastIndexOf('.')!! > 0) {
                            val docBaseName = docBasePage!!.substring(0, docBasePage.lastIndexOf('.'))
                            val nameWithoutExtension = fileName.substring(0, fileName.lastIndexOf('.'))
                            if (docBaseName.equals(nameWithoutExtension, ignoreCase = true))
                                currentFilePath = curFile.toString()
                        }

                    }
                    // Copies the entry in 2048-byte chunks until the current entry reports end of
                    // data (-1).
                    val buffout = BufferedOutputStream(fout, 2048)
                    val buffer = ByteArray(2048)
                    var length = 0
                    while ((zin.read(buffer, 0, 2048).also { length = it }) != -1) {
                        buffout.write(buffer, 0, length)
                    }

                    buffout.flush()
                    buffout.close()
                    fout.close()
                }
            }
            zin.close()
            fin.close()

            // Only a result ending in ".html", ".html1" or "htm" is returned; otherwise the user
            // is told the file is unformatted.
            val endsWithHTML: Boolean =
                currentFilePath != null && (currentFilePath!!.endsWith(".html") || currentFilePath!!.endsWith(
                    ".html1") || currentFilePath!!.endsWith("htm"))
            if (endsWithHTML) {
                return currentFilePath!!
            } else {
                // unzip runs on an IO thread, so the toast is posted to the UI thread.
                runOnUiThread {
                    Toast.makeText(
                        applicationContext, "Unformated File", Toast.LENGTH_LONG
                    ).show()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            openOut?.close()
            openZin?.close()
        }
        // Reached after the toast or any caught exception; callers treat "" as failure.
        return ""
    }

    /**
     * Sends the status and ignores the response.
     */
    private fun updateContentViewedStatus(status: String) {
        viewModel.updateContentStatus(contentId, contentMode, status).observe(this, Observer {
        })
    }

    private fun updateContentViewedDetails() {
        // Downloaded content always reports content mode "1".
        val cmode = if (fromDownload) "1" else contentMode
        viewModel.updateContentViewedDetails(
            contentId,
            lpId.toString(),
            fileType,
            cmode,
            "0",
            "0",
            "8").observe(this, Observer { response ->
            if (response != null && response.hasErrors == false) {
                // The reply's result is the new viewed percentage as text.
                val progress = response.result.toString()
                if (progress.isNotEmpty()) {
                    viewedPercentage = progress.toInt()
                    setViewedProgress()
                }
                // Completion with awards enabled ends polling and starts the award flow. Any other
                // success reschedules the next update, and an error shows an alert and stops
                // polling.
                if (progress == "100" && isAwardEnabled) {
                    // Show award popups on completion
                    stopHandler()
                    getPopUps()
                } else {
                    myHandler.postDelayed(myRunnable, TIME_TO_WAIT.toLong())
                }
            } else {
                AlertUtils.showErrorAlert(this@ArticulateLaunchActivity, response?.code)
                stopHandler()
            }
        })
    }

    private fun getPopUps() {
        viewModel.getPopUp(channelId,
            lpId.toString(),
            isCatalog,
            contentId,
            contentMode,
            fileType,
            "1",
            isLp,
            isChannel).observe(this,
            Observer { response ->
                if (response != null && response.hasErrors == false) {
                    // An empty or null list shows no dialogs.
                    val popUpDtoList = response.result
                    if (!popUpDtoList.isNullOrEmpty()) {
                        val popList = AlertUtils.formPopUpList(popUpDtoList)
                        getAwardTemplateList(popList)
                    }
                } else {
                    AlertUtils.showErrorAlert(this@ArticulateLaunchActivity, response?.code)
                }
            })
    }

    private fun getAwardTemplateList(popList: ArrayList<PopUpDto>) {
        // Count and total are reset before observing, so showPopUps always starts from the first
        // entry.
        popDtoList = popList
        popUpTotal = popList.size
        popUpCount = 0
        viewModel.getAwardTemplate().observe(this,
            Observer {
                awardList = it
                showPopUps(popList, it)
            })
    }

    /**
     * Shows the dialog for the entry at popUpCount and advances the index before showing it. The
     * dialog gets this activity as its PopUpListener, and codes without a dialog are skipped by
     * calling showNextPopup directly. For example, codes [12, 99, 18] show Points, skip 99, then
     * show Badge, leaving popUpCount at 3.
     */
    fun showPopUps(popUpDtoList: java.util.ArrayList<PopUpDto>, list: List<AwardTemplateEntity>) {
        if (popUpDtoList.size > 0) {
            val popUpDto = popUpDtoList[popUpCount]
            if (popUpDto?.awardCode == "12") {
                // Points
                popUpCount++
                val dialog = PointsDialog(this, this, popUpDto, list)
                dialog.show()
            } else if (popUpDto?.awardCode == "13") {
                // Level
                popUpCount++
                val dialog = LevelDialog(this, this, popUpDto)
                dialog.show()
            } else if (popUpDto?.awardCode == "14") {
                // Bonus Points
                popUpCount++
                val dialog = BonusDialog(this, this, popUpDto, list)
                dialog.show()
            } else if (popUpDto?.awardCode == "15") {
                // First On LeaderBoard
                popUpCount++
                val dialog = FirstOnLeaderBoardDialog(this, this, popUpDto)
                dialog.show()
            } else if (popUpDto?.awardCode == "18") {
                // Badge
                popUpCount++
                val dialog = BadgeDialog(this, this, popUpDto, list)
                dialog.show()
            } else {
                popUpCount++
                showNextPopup()
            }
        }
    }

    /**
     * The bound check keeps popUpCount inside the list; once it reaches popUpTotal, the sequence
     * ends.
     */
    override fun showNextPopup() {
        if (popUpCount < popUpTotal) {
            showPopUps(popDtoList, awardList)
        }
    }

    private fun getPrefValues() {
        // Missing preferences default to false, which hides ratings and comments and disables
        // award dialogs.
        showRatings = AppSharedPreference.readBoolean(this, "is_ratings", false)
        showComments = AppSharedPreference.readBoolean(this, "is_comments", false)
        isAwardEnabled = AppSharedPreference.readBoolean(this, "award_enabled", false)
    }

    // Schedule the next viewed details update after TIME_TO_WAIT
    fun startHandler() {
        myHandler.postDelayed(myRunnable, TIME_TO_WAIT.toLong())
    }

    // Cancel the pending viewed details update
    fun stopHandler() {
        // Removes only pending posts of myRunnable; a request already in flight can still
        // reschedule it when its reply arrives.
        myHandler.removeCallbacks(myRunnable)
    }

    override fun onResume() {
        super.onResume()
        // Polling starts each time the activity resumes, but only for non-demo content with a
        // network connection.
        if (isDemo != "1" && DeviceUtil.networkConnectionCheck(this@ArticulateLaunchActivity))
            startHandler()
    }

    override fun onPause() {
        super.onPause()
        // Pausing cancels the pending update, so no viewing time is reported while the activity is
        // in the background.
        stopHandler()
    }

    override fun onDestroy() {
        super.onDestroy()
        stopHandler()
    }
}
