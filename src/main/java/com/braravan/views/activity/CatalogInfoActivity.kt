/*
 * Shows one catalog item's details and lets the user download it for offline use, remove it, or
 * open it in a viewer matched to its type. The item and its settings arrive as intent extras and
 * are copied into fields that the other methods read. A download first passes checks for file
 * type, network, earlier download, expiry and free space, then asks ContentInfoViewModel for the
 * file's URL. The inner DownloadContent task saves that URL to app storage, encrypts it and hands
 * the result back to afterDownload. afterDownload saves the encrypted path through the view model.
 */
package com.braravan.views.activity

import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.ProgressDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.AsyncTask
import android.os.Bundle
import android.os.Environment
import android.os.StatFs
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.braravan.R
import com.braravan.common.AESEncryption
import com.braravan.common.AppConstant
import com.braravan.databinding.CatalogInfoActivityBinding
import com.braravan.model.CatalogContent
import com.braravan.util.AlertUtils
import com.braravan.util.DeviceUtil
import com.braravan.util.Utils
import com.braravan.viewmodel.ContentInfoViewModel
import com.example.tripdetails.helper.CRLog
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Fields are filled once in onCreate from the extras and then read by the click handlers and the
 * download callbacks, all on the main thread except DownloadContent.doInBackground.
 */
class CatalogInfoActivity : AppCompatActivity() {
    private lateinit var binding: CatalogInfoActivityBinding
    /**
     * Taken from the "folder_name" extra and used as the toolbar title and as the second argument
     * passed to DownloadContent.
     */
    private lateinit var contentName: String
    private var folderId: Int = 0
    private lateinit var viewModel: ContentInfoViewModel
    /**
     * The item type from "folder_type", compared case-insensitively against string resources and
     * literals to choose the icon, the download format and the allowed actions.
     */
    private lateinit var fileType: String
    private var showDownload: Boolean = false
    /**
     * Set by the stored-download lookup in checkAlreadyDownload and changed by removeContent and
     * updateAfterDownload; it decides whether a tap on the download button downloads or removes.
     */
    private var isDownloaded: Boolean = false
    /**
     * Must be non-null once onCreate has run, because checkAlreadyDownload, removeContent and the
     * download callbacks dereference it with !!.
     */
    private var contentDetail: CatalogContent? = null
    private var downloadContent: DownloadContent? = null
    private val requiredPermissions = arrayOf(WRITE_EXTERNAL_STORAGE)
    private var documentKey = ""
    /**
     * Kept as text and parsed with the locale's NumberFormat in showDownloadConfirmAlert, so the
     * same string can give different numbers in different locales.
     */
    private var size = "0"
    /**
     * Holds the text "null" rather than a null value when the extra is absent, because of the
     * toString() in getIntentValues; checkExpiry treats that text as no expiry.
     */
    private var expiryDate: String? = null
    /**
     * Stays 0 unless the "offline_days" extra parses to a number greater than 1.
     */
    private var offlineDays = 0
    private var dtcId: String? = null
    /**
     * Sent unchanged to getCatalogContentDetails; nothing in this class assigns it after it is
     * declared.
     */
    private var isOfflineAccess: Int = 0
    private var isUpdateAvailable: String? = null
    private var newVersionSize: String? = null
    private var dialog: AlertDialog? = null
    private var isSetAccess:Int = 0
    /**
     * Shared with DownloadContent: its Cancel button and afterDownload set it to true, and
     * updateDownloadProgress reads it to hide the bar; validateContentToDownload clears it before
     * each new attempt.
     */
    internal var isCancelDownload = false
    /**
     * The order of calls matters: getIntentValues sets contentName and contentDetail, which
     * setUpToolBar and checkAlreadyDownload read, and setUpViewModel must run before
     * checkAlreadyDownload uses viewModel.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.catalog_info_activity)
        binding.lifecycleOwner = this
        // Without extras, contentName stays uninitialized and setUpToolBar throws on reading it.
        getIntentValues()
        setUpToolBar()
        setUpViewModel()
        checkAlreadyDownload()
        initView()
        updateView()

    }

    /**
     * The same download button either starts a download or removes a stored one, depending on
     * isDownloaded.
     */
    private fun initView() {
        binding.flDownload.setOnClickListener {
            // When permission is missing, this tap only requests it and does not start a download.
            if (!areCameraPermissionGranted())
                requestStoragePermissions()
            else
                validateContentToDownload()
        }
        binding.btnLaunch.setOnClickListener {
            onViewClick()
        }
    }

    /**
     * The AndroidViewModelFactory is passed so ContentInfoViewModel can be built with the
     * Application; the provider returns the same instance for this activity.
     */
    private fun setUpViewModel() {
        val factory = ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        viewModel = ViewModelProvider(this, factory)[ContentInfoViewModel::class.java]
    }

    /**
     * Checks run in this order: unsupported type, network, earlier download, then expiry. Only
     * when all pass is the size confirmation shown.
     */
    private fun validateContentToDownload() {
        // Reset here so that a cancelled earlier download does not keep updateDownloadProgress
        // hiding the bar.
        isCancelDownload = false
        if (fileType.equals(resources.getString(R.string.swf), true) ||
            fileType.equals(resources.getString(R.string.wmv), true) ||
            fileType.equals(resources.getString(R.string.avi), true) || fileType.equals(resources.getString(
                R.string.ziparchived), true)) {
            val title = resources.getString(R.string.file_format)
            val message = resources.getString(R.string.file_format_not_supported)
            AlertUtils.showAlert(this@CatalogInfoActivity, title, message)
        } else {
            if (DeviceUtil.networkConnectionCheck(this)) {
                // A download that is already stored is removed instead, after the user confirms.
                if (!isDownloaded) {
                    // checkExpiry shows its own alert when the item has expired, so nothing more
                    // is needed here in that case.
                    if (!checkExpiry(expiryDate!!)) {
                        showDownloadConfirmAlert()
                    }
                } else {
                    confirmRemoveContent()
                }
            } else {
                AlertUtils.showNetworkAlert(this@CatalogInfoActivity)
            }
        }
    }

    /**
     * Non-cancelable, so the user must choose one of the two buttons; only "yes" leads to
     * removeContent.
     */
    private fun confirmRemoveContent() {

        val dialog = AlertDialog.Builder(this)
        dialog.setCancelable(false)
        dialog.setTitle("Alert")
        dialog.setMessage("Are you sure you want to remove this downloaded content?")
        dialog.setPositiveButton(resources.getString(R.string.yes)) { dialog, _ ->
            dialog.dismiss()
            removeContent()
        }
        dialog.setNegativeButton(resources.getString(R.string.no)) { dialog, _ ->
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * The icon, the flag and the toast change at once, before the view model is asked to delete
     * the record stored under keyValue.
     */
    private fun removeContent() {
        isDownloaded = false
        binding.imgContentDownload.setImageResource(R.drawable.baseline_download_black_24dp)
        AlertUtils.customToast(this@CatalogInfoActivity, resources.getString(R.string.content_removed))
        viewModel.removeCatalogContent(contentDetail!!.keyValue)
    }




    /**
     * Builds a message from the item's size and offlineDays, then checks storage state and free
     * space only after the user taps download.
     */
    private fun showDownloadConfirmAlert() {
        val msg: String
        val sdcard = Environment.getExternalStorageDirectory()
        val stat = StatFs(sdcard.path)
        // Free space in MiB: for example, 4096-byte blocks × 262144 available blocks / 1048576 =
        // 1024, which is compared directly with the parsed size value.
        val sdAvailSize =
            stat.blockSize.toLong() * stat.availableBlocks.toLong() / (1024 * 1024).toLong()
        var offlineDownloadFileSize = 0.0
        try {
            // If the text cannot be parsed, the stack trace is printed and the size stays 0.0, so
            // the small-file message is used and the free-space check always passes.
            offlineDownloadFileSize = NumberFormat.getInstance().parse(size).toDouble()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val offlineFileVal = offlineDownloadFileSize.toString()
        // A size of 25 or more picks the large-file texts. For example, "30" parses to 30.0, which
        // gives the large-file text, with offlineDays choosing between its two variants.
        if (offlineDownloadFileSize >= 25) {
            msg = if (offlineDays > 1) {
                val msg = resources.getString(R.string.enabling_offline_msg_on_large_fil_day)
                String.format(msg, offlineFileVal, offlineDays)
            } else {
                val msg = resources.getString(R.string.enabling_offline_msg_on_large_fil_days)
                String.format(msg, offlineFileVal, offlineDays)
            }
        } else {
            msg = if (offlineDays > 1) {
                val msg = resources.getString(R.string.enabling_offline_msg_on_small_file_new)
                String.format(msg, offlineFileVal, offlineDays)
            } else {
                val msg =
                    resources.getString(R.string.enabling_offline_msg_on_small_file_new_oneday)
                String.format(msg, offlineFileVal, offlineDays)
            }
        }

        val dialog = AlertDialog.Builder(this@CatalogInfoActivity)
        dialog.setCancelable(false)
        dialog.setMessage(msg)
        dialog.setPositiveButton(resources.getString(R.string.download_btn)) { _, _ ->
            if (Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED) {
                Toast.makeText(this@CatalogInfoActivity, "SDCard Not Found...", Toast.LENGTH_SHORT)
                    .show()
            } else {
                // Not enough space shows a message and stops; otherwise the URL request and the
                // download begin.
                if (sdAvailSize < offlineDownloadFileSize) {
                    val errmsg =
                        resources.getString(R.string.offline_no_enough_memory)
                    val msgval = String.format(errmsg, offlineFileVal)
                    val noSpaceAlert = AlertDialog.Builder(this@CatalogInfoActivity)
                    noSpaceAlert.setMessage(msgval)
                        .setCancelable(false)
                        .setPositiveButton("OK") { _, _ -> }
                    val alert = noSpaceAlert.create()
                    alert.show()
                } else {
                    getCatalogContentDetails()
                }
            }
        }
        dialog.setNegativeButton(resources.getString(R.string.cancel)) { dialog, id ->
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Returns true only when the server date parses and the current time is after it; in that case
     * it also shows the expiry alert.
     */
    private fun checkExpiry(serverDate: String?): Boolean {
        var isExpired = false
        // A null value, or the text "null" in any case, means no expiry, so the method returns
        // false.
        if (serverDate != null && !serverDate.equals("null", true)) {
            try {
                val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                val database_formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                // Reformats the server value into the same pattern used for the current time, so
                // that both strings are parsed by database_formatter.
                val changeDate = database_formatter.format(format.parse(serverDate))

                val currdate = Date()
                val dateStr = Utils.getCurrDateAndTime(currdate)
                val date = database_formatter.parse(changeDate)
                val date1 = database_formatter.parse(dateStr)
                val cal = Calendar.getInstance()
                val cal1 = Calendar.getInstance()
                cal1.time = date1
                cal.time = date
                // Any parse failure is swallowed by the catch below and leaves isExpired false,
                // which lets the download go ahead.
                if (cal1.after(cal)) {
                    val message = resources.getString(R.string.offline_expiry_alert_msg)
                    val builder = AlertDialog.Builder(this)
                    builder.setMessage(message)
                    builder.setCancelable(false)
                    builder.setPositiveButton(resources.getString(R.string.ok)) { dialog, _ -> dialog.dismiss() }
                    val alertDialog = builder.create()
                    alertDialog.show()
                    isExpired = true
                }
            } catch (e: Exception) {

            }

        }
        return isExpired
    }

    /**
     * The download button is shown only when showDownload is set and the type is not eBook; a
     * folder hides it again below.
     */
    private fun updateView() {
        if (showDownload) {
            if (!fileType.equals(resources.getString(R.string.ebook), true))
                binding.flDownload.visibility = View.VISIBLE
        }

        when {
            // The first matching branch wins, and a type that matches no branch keeps the layout's
            // default thumbnail.
            fileType.equals(resources.getString(R.string.pdf), true) -> binding.thumbnailimage.setImageResource(
                R.drawable.pdf)
            fileType.equals(resources.getString(R.string.swf), true) -> binding.thumbnailimage.setImageResource(
                R.drawable.swf)
            fileType.equals(resources.getString(R.string.doc), true) -> binding.thumbnailimage.setImageResource(
                R.drawable.doc)
            fileType.equals(resources.getString(R.string.word), true) -> binding.thumbnailimage.setImageResource(
                R.drawable.doc)
            fileType.equals(resources.getString(R.string.ppt), true) -> binding.thumbnailimage.setImageResource(
                R.drawable.ppt)
            fileType.equals(resources.getString(R.string.xls), true) -> binding.thumbnailimage.setImageResource(
                R.drawable.xls)
            fileType.equals(resources.getString(R.string.html), true) -> binding.thumbnailimage.setImageResource(
                R.drawable.html)
            fileType.equals(resources.getString(R.string.streaming), true) -> binding.thumbnailimage.setImageResource(
                R.drawable.streaming)
            fileType.equals(resources.getString(R.string.ebook), true) -> binding.thumbnailimage.setImageResource(
                R.drawable.ebook)
            fileType.equals(resources.getString(R.string.content_description), true) -> binding.thumbnailimage.setImageResource(
                R.drawable.img)
            fileType.equals(resources.getString(R.string.articulate), true) -> binding.thumbnailimage.setImageResource(
                R.drawable.articulate)
            // The folder branch also shows the sub-item count; on a null contentDetail the text
            // becomes "null".
            fileType.equals(resources.getString(R.string.folder), true) -> {
                binding.flDownload.visibility = View.GONE
                binding.thumbnailimage.setImageResource(R.drawable.folder)
                binding.txtSubItemCount.text = contentDetail?.subItemCount.toString()
            }
            fileType.equals(resources.getString(R.string.scorm), true) -> binding.thumbnailimage.setImageResource(
                R.drawable.scorm)
            fileType.equals(resources.getString(R.string.odt), true) -> binding.thumbnailimage.setImageResource(
                R.drawable.odt)
            fileType.equals(resources.getString(R.string.ziparchived), true) -> binding.thumbnailimage.setImageResource(
                R.drawable.zip_icon)
            fileType.equals("ASSESSMENTS", true) -> binding.thumbnailimage.setImageResource(
                R.drawable.assessment)
        }
    }

    /**
     * The ActionBar title is cleared so that only the custom toolbar_title view shows contentName;
     * the up arrow closes the activity.
     */
    private fun setUpToolBar() {
        setSupportActionBar(binding.toolbar)
        binding.toolbar.title = ""
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        val toolbarTitleTextView = findViewById<TextView>(R.id.toolbar_title)!!
        toolbarTitleTextView.text = contentName
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
    }

    /**
     * Each getString(...).toString() turns a missing extra into the text "null" instead of null,
     * so later checks compare against that text.
     */
    private fun getIntentValues() {
        val it = intent
        val bundle = it.extras
        if (bundle != null) {
            contentDetail = bundle.getSerializable("content_details") as CatalogContent?
            contentName = bundle.getString("folder_name").toString()
            showDownload = bundle.getBoolean("show_download")
            // "folder_id" carries the item's own titleID; the folder is the one holding it.
            folderId = contentDetail?.folderID ?: bundle.getInt("folder_id")
            fileType = bundle.getString("folder_type").toString()
            // dtcId is forwarded unchanged to the launch activity in goToContentLaunchPage.
            dtcId = bundle.getString("dtc_id").toString()
            documentKey = bundle.getString("doc_key").toString()
            isSetAccess = bundle.getInt("is_set_access")
            size = bundle.getString("size").toString()
            expiryDate = bundle.getString("expiry_date").toString()
            val strOfflineDays = bundle.getString("offline_days").toString()
            // The value must be empty, "null" or a whole number; any other text throws
            // NumberFormatException here. For example, "1" leaves offlineDays at 0, and "7" sets
            // it to 7.
            if (strOfflineDays.isNotEmpty() && !strOfflineDays.equals("null", true) && Integer.parseInt(
                    strOfflineDays) > 1)
                offlineDays = Integer.parseInt(strOfflineDays)
        }

    }

    /**
     * Observes the stored-download lookup for keyValue and keeps isDownloaded and the icon in step
     * with every value the LiveData emits.
     */
    private fun checkAlreadyDownload() {
        viewModel.isCatalogDownloadAlready(contentDetail!!.keyValue).observe(this, Observer { isDownloadExists: Boolean? ->
            isDownloaded = isDownloadExists!!
            if (isDownloaded)
                binding.imgContentDownload.setImageResource(R.drawable.baseline_file_download_green_a400_24dp)
            else
                binding.imgContentDownload.setImageResource(R.drawable.baseline_download_black_24dp)
        })
    }

    /**
     * Asks the server for the item's file URLs and watermark settings, copies them into
     * contentDetail, then starts the download.
     */
    private fun getCatalogContentDetails() {
        showDialog()
        // Document types are requested in XOD form. For example, "PDF", "Doc", "PPT", "XLS",
        // "Word" and "ODT" all send ".XOD", while "HTML" sends ".HTML".
        var xodFormat = "." + fileType
        if (fileType.equals("PDF", true) ||
            fileType.equals("Doc", true) || fileType.equals("PPT", true) ||
            fileType.equals("XLS", true) || fileType.equals("Word", true)) {
            xodFormat = ".XOD"
        } else if (fileType.equals("ODT", true)) {
            xodFormat = ".XOD"
        }

        val deviceDetail = DeviceUtil.getDeviceDetails(this)
        // The observer runs on each emission and dismisses the loading dialog before handling the
        // result.
        viewModel.getCatalogContentDetails(deviceDetail.appVersion,folderId, isSetAccess, isOfflineAccess,deviceDetail.deviceID, documentKey, deviceDetail.deviceName, deviceDetail.deviceOS, xodFormat).observe(this, Observer { response ->
            dismissDialog()
            // These fields are copied into contentDetail so that insertContentDetails later saves
            // them with the downloaded path.
            if (response?.hasErrors == false && response != null) {
                val filePathURL = response.result?.records?.filePathUrl
                contentDetail!!.filePathURL = filePathURL
                contentDetail!!.basePage = response.result?.records?.basePage
                contentDetail!!.offlineZipUrl = response.result?.records?.offlineZipUrl
                contentDetail!!.watermark = response.result?.records?.watermark
                contentDetail!!.watermarkFontColor = response.result?.records?.watermarkFontColor
                contentDetail!!.watermarkFontSize = response.result?.records?.watermarkFontSize
                contentDetail!!.watermarkOpacity = response.result?.records?.watermarkOpacity
                contentDetail!!.watermarkPosition = response.result?.records?.watermarkPosition

                // Packaged types (eBook, Articulate, HTML) download the offline zip and need a
                // non-empty URL; every other type downloads filePathUrl.
                if (fileType.equals("eBook", true) || fileType.equals("Articulate", true) || fileType.equals("HTML", true)) {
                    if (response.result!!.records?.offlineZipUrl != null && response.result!!.records?.offlineZipUrl != "") {
                        val url = response.result!!.records?.offlineZipUrl!!
                        contentDetail!!.offlineZipUrl = url
                        downloadFile(url)
                    } else {
                        AlertUtils.showAlert(this@CatalogInfoActivity, "Message", "Not a valid URL")
                    }
                } else {
                    downloadFile(filePathURL)
                }
            } else {
                AlertUtils.showErrorAlert(this@CatalogInfoActivity, response!!.code)
            }

        })
    }

    /**
     * Creates a new dialog on each call and keeps it in the field so that dismissDialog closes the
     * latest one.
     */
    private fun showDialog() {
        dialog = AlertUtils.getDialog(this)
        if (!dialog?.isShowing!! && !this.isFinishing)
            dialog!!.show()
    }

    private fun dismissDialog() {
        if (dialog != null) {
            if (dialog!!.isShowing) {
                dialog!!.dismiss()
            }
        }
    }

    /**
     * A new task is created for each download, because an AsyncTask can run only once.
     */
    private fun downloadFile(fileURL: String?) {
        downloadContent = DownloadContent()
        downloadContent!!.execute(fileURL, contentName)
    }

    /**
     * The result text must match one of the strings returned by doInBackground
     * (case-insensitively); any other text is ignored.
     */
    private fun afterDownload(result: String, folderPath: String) {
        if (result.equals("Executed", true)) {
            AlertUtils.customToast(this@CatalogInfoActivity, "Content downloaded")
            insertContentDetails(folderPath)
            updateAfterDownload()
        } else if (result.equals("Canceled", true)) {
            cancelDownloadProgress()
            isCancelDownload = true
            AlertUtils.customToast(this@CatalogInfoActivity, resources.getString(R.string.down_load_cancelled))
        } else if (result.equals("Connection failure", true)) {
            isCancelDownload = true
            cancelDownloadProgress()
            AlertUtils.customToast(this@CatalogInfoActivity, resources.getString(R.string.connection_failed))
        } else if (result.equals("File Not Found",true)) {
            isCancelDownload = true
            cancelDownloadProgress()
            AlertUtils.customToast(this@CatalogInfoActivity, resources.getString(R.string.file_not_found))
        }
    }


    /**
     * Resets and hides the inline progress bar; it is used both after a failure and by the
     * dialog's Cancel button.
     */
    fun cancelDownloadProgress() {
        binding.progressBarDownload.progress = 0
        binding.progressBarDownload.visibility = View.GONE
    }

    /**
     * Mirrors the dialog's progress on the inline bar and hides it again at 100 or when a cancel
     * has been flagged.
     */
    fun updateDownloadProgress(progress: Int) {
        if (!isCancelDownload) {
            binding.progressBarDownload.visibility = View.VISIBLE
            binding.progressBarDownload.progress = progress
            if (progress == 100) {
                binding.progressBarDownload.visibility = View.GONE
            }
        }else{
            binding.progressBarDownload.progress = 0
            binding.progressBarDownload.visibility = View.GONE
        }
    }

    /**
     * Puts the screen into the downloaded state, so the next tap on the download button offers
     * removal.
     */
    fun updateAfterDownload() {
        binding.progressBarDownload.visibility = View.GONE
        isDownloaded = true
        binding.imgContentDownload.setImageResource(R.drawable.baseline_file_download_green_a400_24dp)
    }

    /**
     * The saved path is the encrypted copy built in doInBackground, not the deleted plain file.
     */
    private fun insertContentDetails(folderPath: String) {
        contentDetail!!.sdCardPath = folderPath
        viewModel.saveCatalogContent(contentDetail!!)
    }

    /**
     * Downloads a URL into the app's Documents folder, publishes percent progress, encrypts the
     * file into an "enc"-prefixed copy and returns a status string that afterDownload understands.
     */
    inner class DownloadContent: AsyncTask<String, Int, String>() {
        /**
         * Created in onPreExecute and dismissed in onPostExecute or in the error branches.
         */
        var progressDialog: ProgressDialog? = null
        /**
         * Stays empty unless the encryption step is reached, so afterDownload gets "" for every
         * outcome except success.
         */
        var sdCardFilePath = ""

        override fun onPreExecute() {
            progressDialog = ProgressDialog(binding.root.context)
            progressDialog!!.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
            progressDialog!!.setMessage("Downloading. Please wait...")
            progressDialog!!.max = 100
            // Non-cancelable, so the back key does not close it and the Cancel button is the only
            // way to stop the download.
            progressDialog!!.setCancelable(false)
            // Does its own reset and toast, because after cancel(true) AsyncTask sends the result
            // to onCancelled, not onPostExecute, so afterDownload is not called.
            progressDialog!!.setButton(DialogInterface.BUTTON_NEGATIVE,"Cancel")
            { dialog, _ ->
                if (progressDialog!!.isShowing) {
                    progressDialog!!.dismiss()
                    isCancelDownload = true
                    cancel(true)
                    cancelDownloadProgress()
                    AlertUtils.customToast(this@CatalogInfoActivity, resources.getString(R.string.down_load_cancelled))
                }
                dialog.dismiss() }
            progressDialog!!.show()
        }

        /**
         * Returns "Executed", "Canceled", "File Not Found" or "Connection failure"; afterDownload
         * branches on these exact strings.
         */
        override fun doInBackground(vararg params: String?): String {
            var urlConnection: HttpURLConnection? = null
            try {
                // isCancelled is checked before the connection is opened and again while reading.
                if (isCancelled) {
                    return "Canceled"
                }
                // The file name comes from the last path segment with the query removed. For
                // example, "/a/b/report.pdf?x=1" gives "report.pdf", which is split into
                // ["report","pdf"].
                val baseFileURL = params[0]?.split("\\?".toRegex())?.toTypedArray()
                val url = URL(baseFileURL!![0])
                val strUrl = url.file

                val pathSegments =
                    strUrl.split("/".toRegex()).toTypedArray()
                // Only the first two dot-separated parts are used, so "my.report.pdf" is saved as
                // "my.report". A name with no dot throws, which the generic catch reports as
                // "Connection failure".
                val splitURL =
                    pathSegments[pathSegments.size - 1].split("\\.".toRegex())
                        .toTypedArray()

                val downloadUrl = URL(params[0])
                CRLog.info("DownloadUrl_", "" + params[0])

                //create the download connection
                urlConnection = downloadUrl.openConnection() as HttpURLConnection
                urlConnection.setRequestProperty("Referer", "https://cloud.docvault.example/")

                val inputStream = urlConnection.inputStream
                // The length is -1 when the server does not send one; in that case no progress is
                // published.
                val totalSize = urlConnection.contentLength

                //set the path where we want to save the file
                val folder =
                    getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)

                val destinationPath = folder!!.absolutePath
                if (!folder.exists()) {
                    folder.mkdir()
                }

                val fileOutputStream: FileOutputStream
                // The plain download is written under its own name and deleted once the encrypted
                // copy exists.
                val file = File(folder, splitURL[0] + "." + splitURL[1])
                if (file.exists()) {
                    file.delete()
                    file.createNewFile()
                }

                //create a new file, specifying the path, and the filename
                //which we want to save the file as.

                fileOutputStream = FileOutputStream(file)
                try {
                    val buffer = ByteArray(1024)
                    var total: Long = 0
                    var bufferLength: Int = inputStream.read(buffer)
                    // Reads in 1024-byte chunks until end of stream or until cancel(true) sets
                    // isCancelled.
                    while (bufferLength > 0 && !isCancelled) {
                        total += bufferLength.toLong()
                        // Percent progress: for example, 51200 of 102400 bytes gives 51200 × 100 /
                        // 102400 = 50.
                        if (totalSize > 0) {
                            val progress = (total * 100 / totalSize).toInt()
                            publishProgress(progress)
                        }
                        fileOutputStream.write(buffer, 0, bufferLength)
                        //read the next bufferful
                        bufferLength = inputStream.read(buffer)
                    }
                } finally {
                    fileOutputStream.close()
                    inputStream.close()
                }
                // A cancelled read deletes the partial file and returns before encryption, so
                // nothing is saved.
                if (isCancelled) {
                    file.delete()
                    urlConnection.disconnect()
                    return "Canceled"
                }
                // The encrypted copy gets the prefix "enc". For example, "report.pdf" becomes
                // "encreport.pdf" in the same folder.
                sdCardFilePath = destinationPath + File.separator + "enc" + splitURL[0] + "." + splitURL[1]
                AESEncryption("AES").encryptFile(destinationPath + File.separator + splitURL[0] + "." + splitURL[1],
                    sdCardFilePath)
                file.delete()
                urlConnection.disconnect()
                return "Executed"
            } catch (e: FileNotFoundException){
                if (urlConnection != null)
                    urlConnection.disconnect()
                progressDialog!!.dismiss()
                e.printStackTrace()
                return "File Not Found"
            }catch (e: Exception) {
                if (urlConnection != null)
                    urlConnection.disconnect()
                progressDialog!!.dismiss()
                e.printStackTrace()
                return "Connection failure"
            }
        }

        /**
         * Runs on the main thread; it closes the dialog before the result updates the screen and
         * the database.
         */
        override fun onPostExecute(result: String) {
            progressDialog!!.dismiss()
            afterDownload(result, sdCardFilePath)
        }

        /**
         * The same percent value drives both the dialog and the inline bar.
         */
        override fun onProgressUpdate(vararg values: Int?) {
            progressDialog!!.progress = values[0]!!
            updateDownloadProgress(values[0]!!)
        }
    }

    /**
     * Returns true only when every entry in requiredPermissions is granted.
     */
    private fun areCameraPermissionGranted() = requiredPermissions.all {
        ActivityCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * The result is delivered to this activity under AppConstant.MY_PERMISSIONS_REQUEST_STORAGE.
     */
    private fun requestStoragePermissions() {
        ActivityCompat.requestPermissions(this,
            requiredPermissions,
            AppConstant.MY_PERMISSIONS_REQUEST_STORAGE)
    }
    private fun showErrorAlert() {
        val title = resources.getString(R.string.file_format)
        val message = resources.getString(R.string.file_format_not_supported)
        AlertUtils.showAlert(this@CatalogInfoActivity, title, message)
    }

    /**
     * Folders open a nested catalog listing; other types first pass the unsupported-format checks
     * before the launch screen opens.
     */
    fun onViewClick() {
        if (contentDetail?.type.equals("FOLDER",true)){
            val intent = Intent(this,CatalogContentActivity::class.java)
            intent.putExtra("folder_name",contentDetail?.name)
            // The item's titleID is sent under the "folder_id" key, so the next screen gets this
            // folder as its parent id.
            intent.putExtra("folder_id",contentDetail?.titleID)
            startActivity(intent)
        }else{
            // AppConstant.unSupportFileFormat is matched case-sensitively, while the check below
            // also blocks swf, wmv, avi and zip regardless of case.
            val arrUnSupport = AppConstant.unSupportFileFormat

            if (arrUnSupport.contains(contentDetail?.type)) {
                val title = resources.getString(R.string.file_format)
                val message = resources.getString(R.string.file_format_not_supported)
                AlertUtils.showAlert(this@CatalogInfoActivity, title, message)
            } else {
                if (contentDetail?.type.equals(resources.getString(R.string.swf), true) ||
                    contentDetail?.type.equals(resources.getString(R.string.wmv), true) ||
                    contentDetail?.type.equals(resources.getString(R.string.avi), true) ||
                    contentDetail?.type.equals(resources.getString(R.string.ziparchived), true)) {
                    val title = resources.getString(R.string.file_format)
                    val message = resources.getString(R.string.file_format_not_supported)
                    AlertUtils.showAlert(this@CatalogInfoActivity, title, message)
                }else {
                    contentDetail?.let { goToContentLaunchPage(it) }
                }
            }
        }
    }

    /**
     * Picks the viewer activity from the type, ignoring case, and gives every viewer the same set
     * of extras.
     */
    private fun goToContentLaunchPage(content: CatalogContent) {
        // Stays null for a type that matches no branch, so the tap then does nothing.
        var intent: Intent ?=null
        if (content.type.equals("PDF", true) ||
            content.type.equals("Doc", true) || content.type.equals("PPT", true) ||
            content.type.equals("XLS", true) || content.type.equals("Word", true) ||
            content.type.equals("ODT", true)) {
            intent = Intent(this, DocumentLaunchActivity::class.java)
        }  else if (content.type.equals("img", true)) {
            intent = Intent(this, ImageLaunchActivity::class.java)
        } else if (content.type.equals("HTML", true) || content.type.equals("LABS", true) || content.type.equals("OTHER", true)) {
            intent =  Intent(this, HTMLContentLaunchActivity::class.java)
        } else if (content.type.equals("eBook", true) || content.type.equals("Articulate", true) || content.type.equals("SCORM", true)) {
            intent = Intent(this, ArticulateLaunchActivity::class.java)
        } else if (content.type.equals("STREAMING", true)) {
            val file_Type = "MP3".substring("MP3".lastIndexOf(".") + 1, 3)
            if (file_Type.equals(resources.getString(R.string.wmv), true) || file_Type.equals(resources.getString(R.string.avi), true)) {
                showErrorAlert()
            } else {
                intent =  Intent(this, VideoContentLaunchActivity::class.java)
            }
        }
        // "content_mode" and "is_demo" are sent as the strings "1" and "0", not as numbers.
        if (intent!=null){
            intent.putExtra("is_catalog", true)
            intent.putExtra("dtc_id", dtcId)
            intent.putExtra("content_id", content.titleID)
            intent.putExtra("content_name", content.name)
            intent.putExtra("folder_id", content.folderID)
            intent.putExtra("file_type", content.type)
            intent.putExtra("document_key", content.key)
            intent.putExtra("is_set_access",content.isSetAccess)
            intent.putExtra("content_mode", "1")
            intent.putExtra("is_demo", "0")
            startActivity(intent)
        }
    }
}
