/*
 * Previews a recorded video and uploads it under a name the user types, returning the result to
 * the calling screen. The intent extras supply the local file path, assessment id, names already
 * in use and a title, so getIntentValues must run before the toolbar and preview are set up. On
 * upload the typed name gets ".mp4" appended and is checked against the used names, and a separate
 * time-derived name is sent to the view model to obtain a signed URL. The inner AsyncTask then
 * PUTs the file to that URL with a progress dialog, and on success the local file is deleted and
 * both names are returned with RESULT_OK.
 */
package com.braravan.views.activity

import android.app.ProgressDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.MediaController
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.braravan.R
import com.braravan.databinding.ActivityPreviewAndUploadBinding
import com.braravan.model.GetUploadUrlResponse
import com.braravan.util.AlertUtils
import com.braravan.util.DeviceUtil
import com.braravan.viewmodel.AssessmentViewModel
import com.example.tripdetails.helper.CRLog
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.net.HttpURLConnection
import java.net.URL
import java.text.DateFormat
import java.util.Date
import java.util.Locale

class PreviewAndUploadActivity : AppCompatActivity(), View.OnClickListener {
    internal lateinit var binding: ActivityPreviewAndUploadBinding
    private lateinit var viewModel: AssessmentViewModel
    private var dialog: AlertDialog? = null
    /**
     * Local video path from the "file_path" extra; it drives the preview, is read by the upload
     * task, and is deleted after a successful upload.
     */
    private var filePath: String = ""
    private var contentName: String = ""
    internal var uploadFileAsyncPreSigned: UploadFileAsyncPreSigned? = null
    /**
     * Typed name with ".mp4" appended; returned to the caller under "file_path" and shown in the
     * progress message.
     */
    private var fileName: String? = null
    /**
     * Time-derived name passed to getUploadUrl and returned under "file_url_name".
     */
    private var videoFileUrlName: String? = null
    internal var mediaController: MediaController? = null
    private var assessmentId: Int = 0
    /**
     * Names already used for this assessment; a typed name matching any of them, ignoring case,
     * blocks the upload.
     */
    private var documentNameList: ArrayList<String> = arrayListOf()
    /**
     * Re-checks the upload button after every edit of the name field.
     */
    private val mTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(
            charSequence: CharSequence,
            i: Int,
            i1: Int,
            i2: Int
        ) {

        }

        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

        }

        override fun afterTextChanged(editable: Editable) {
            checkFieldsForEmptyValues()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_preview_and_upload)
        binding.lifecycleOwner = this
        setUpViewModel()
        // Must come before setUpToolBar and initView, which read contentName and filePath; called
        // later, both would still be empty.
        getIntentValues()
        setUpToolBar()
        initView()
    }


    fun setUpViewModel() {
        viewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(application)).get(AssessmentViewModel::class.java)
    }

    private fun initView() {
        binding.buttonUpload.setOnClickListener(this)
        // Called once before the watcher is attached so the button starts disabled while the field
        // is empty.
        checkFieldsForEmptyValues()
        binding.edtFileName.addTextChangedListener(mTextWatcher)
        binding.videoPreview.setVideoPath(filePath)
        // A new MediaController is created and anchored to the preview each time the player
        // reports a video size change.
        binding.videoPreview.setOnPreparedListener { mediaPlayer ->
            mediaPlayer.setOnVideoSizeChangedListener { mp, width, height ->
                mediaController = MediaController(this)
                binding.videoPreview.setMediaController(mediaController)
                mediaController!!.setAnchorView(binding.videoPreview)
            }
        }
        binding.videoPreview.start()
    }

    private fun setUpToolBar() {
        setSupportActionBar(binding.toolbar)
        binding.toolbar.title = ""
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The custom title view shows contentName while the toolbar's own title is blanked.
        val toolBarTitle = findViewById<View>(R.id.toolbar_title) as TextView
        toolBarTitle.text = contentName
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
    }

    private fun checkFieldsForEmptyValues() {
        // The predicate strips leading and trailing spaces and control characters, so "  intro "
        // becomes "intro"; the button is enabled only when something remains.
        val fileName = binding.edtFileName.text.toString().trim { it <= ' ' }
        when {
            fileName.isNotEmpty() && !fileName.startsWith(" ") -> {
                binding.buttonUpload.isEnabled = true
                binding.buttonUpload.setBackgroundResource(R.drawable.shape_round_button)
            }
            else -> {
                binding.buttonUpload.isEnabled = false
                binding.buttonUpload.setBackgroundResource(R.drawable.shape_round_gray_button)
            }
        }
    }

    private fun stopPlayBack() {
        if (binding.videoPreview != null) {
            if (binding.videoPreview.isPlaying()) {
                binding.videoPreview.stopPlayback()
            }
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.button_upload -> {
                if (DeviceUtil.networkConnectionCheck(view.context)) {
                    fileName = binding.edtFileName.text.toString().trim { it <= ' ' }
                    // For example, " Intro " becomes "Intro.mp4", so the used-name list is
                    // compared with the extension included.
                    fileName = "$fileName.mp4"

                    if (isFileNameUnused(fileName!!)) {
                        DeviceUtil.hideKeypad(this, binding.edtFileName)
                        Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
                        // The upload name is derived from the current time
                        val curTime = DateFormat.getTimeInstance().format(Date())
                        // Keeps only letters, digits, spaces and hyphens; in a US English locale
                        // "3:45:12 PM" becomes "34512 PM", and the next line turns it into
                        // "34512pm.mp4".
                        val trimAllSpaceCharacter = curTime.replace("[^a-zA-Z0-9 -]".toRegex(), "")
                        videoFileUrlName = "${trimAllSpaceCharacter.replace(" ".toRegex(), "").lowercase(Locale.getDefault())}.mp4"
                        uploadUrl(fileName!!, videoFileUrlName!!, filePath)
                    } else {
                        Toast.makeText(this, "File name already exist", Toast.LENGTH_SHORT).show()
                    }

                } else {
                    AlertUtils.showNetworkAlert(this)
                }
            }
        }

    }

    /**
     * Shows a blocking dialog, then observes the view model's LiveData; when a response without
     * errors arrives, the dialog is dismissed and the upload task starts with its signed URL.
     */
    private fun uploadUrl(imageFile: String, randomName: String, filePath: String) {
        this.filePath = filePath
        this.fileName = imageFile
        if (DeviceUtil.networkConnectionCheck(this)) {
            showDialog()
            viewModel.getUploadUrl(
                randomName,
                assessmentId.toString()
            ).observe(this, Observer { getUploadUrlResponse: GetUploadUrlResponse? ->
                dismissDialog()
                if (getUploadUrlResponse != null && !getUploadUrlResponse.hasErrors!!) {
                    val result = getUploadUrlResponse.result!!
                    val url = result.signedUrl
                    // Kept in a field so the progress dialog's Cancel button can reach the running
                    // task.
                    uploadFileAsyncPreSigned = UploadFileAsyncPreSigned()
                    uploadFileAsyncPreSigned!!.execute(url)
                } else {
                    AlertUtils.showErrorAlert(this, getUploadUrlResponse!!.code)
                }
            })
        } else {
            AlertUtils.showNetworkAlert(this)
        }
    }

    /**
     * Returns false on the first case-insensitive match; an empty list always returns true.
     */
    private fun isFileNameUnused(fileName: String): Boolean {
        if (documentNameList.size > 0) {
            for (search in documentNameList) {
                if (search.equals(fileName, ignoreCase = true)) {
                    return false
                }
            }
        }
        return true
    }

    private fun getIntentValues() {
        val bundle = intent.extras
        if (bundle != null) {
            filePath = bundle.getString("file_path").toString()
            assessmentId = bundle.getInt("assessment_id")
            // When extras are present they must include "document_list", since the result is
            // asserted non-null.
            documentNameList = bundle.getStringArrayList("document_list")!!
            contentName = bundle.getString("content_name").toString()

        }
    }

    override fun onDestroy() {
        stopPlayBack()
        super.onDestroy()
    }

    /**
     * Playback position in milliseconds saved by onPause and restored by onResume.
     */
    private var stopPosition: Int = 0
    /**
     * True only when onPause actually paused a playing video, so onResume does not start a video
     * the user had not been playing.
     */
    private var fromPause = false
    override fun onPause() {
        if (binding.videoPreview != null) {
            if (binding.videoPreview.isPlaying()) {
                binding.videoPreview.pause()
                stopPosition = binding.videoPreview.getCurrentPosition()
                fromPause = true
            } else {
                fromPause = false
            }
        } else {
            fromPause = false
        }
        super.onPause()
    }

    override fun onResume() {
        if (fromPause) {
            if (binding.videoPreview != null) {
                // Seeks back to the saved position before restarting, so playback continues where
                // it was paused.
                binding.videoPreview.seekTo(stopPosition)
                binding.videoPreview.start()
            }
        }
        super.onResume()
    }

    private fun showDialog() {
        // A fresh dialog is obtained on each call and shown only while the activity is not
        // finishing.
        dialog = AlertUtils.getDialog(this)
        if (!dialog!!.isShowing && !isFinishing) {
            dialog!!.show()
        }
    }

    private fun dismissDialog() {
        if (dialog != null && dialog!!.isShowing) {
            dialog!!.dismiss()
        }
    }


    override fun onBackPressed() {
        stopPlayBack()
        finish()
    }


    /**
     * Stops playback, deletes the local recording, and returns the typed name and the upload name
     * to the caller before closing.
     */
    private fun uploadSuccessfully(fileName: String?) {
        stopPlayBack()
        val file = File(filePath)
        file.delete()
        val intent = Intent()
        if (fileName != null) {
            intent.putExtra("file_path", fileName)
        }
        intent.putExtra("file_url_name", videoFileUrlName)
        setResult(RESULT_OK, intent)
        finish()
    }


    /**
     * Reads the outer filePath and fileName; uploadFile is fixed when the task is constructed.
     */
    internal inner class UploadFileAsyncPreSigned : AsyncTask<String, Int, String>() {

        private var progressDialog: ProgressDialog? = null
        internal var uploadFile: File = File(filePath)

        override fun onPreExecute() {
            progressDialog = ProgressDialog(binding.root.context)
            progressDialog!!.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
            progressDialog!!.setMessage(fileName + " file is uploading...")
            progressDialog!!.setCancelable(false)
            // Cancelling with interrupt set makes AsyncTask skip onPostExecute; doInBackground
            // checks isCancelled only before the connection opens.
            progressDialog!!.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel") { dialog, which ->
                if (uploadFileAsyncPreSigned != null) {
                    uploadFileAsyncPreSigned!!.cancel(true)
                }
                dialog.dismiss()
            }
            progressDialog!!.show()
        }

        /**
         * Returns "Canceled", "Failed" or "Executed", which onPostExecute matches to choose the
         * outcome.
         */
        override fun doInBackground(vararg aurl: String): String {
            var connection: HttpURLConnection? = null
            var inputStream: FileInputStream? = null
            try {
                if (isCancelled) {
                    return "Canceled"

                }
                val url = URL(aurl[0])

                connection = url.openConnection() as HttpURLConnection
                // Connection attempts give up after 2000 ms.
                connection!!.connectTimeout = 2000
                connection.doOutput = true
                connection.requestMethod = "PUT"
                connection.setRequestProperty("Content-Type", "application/octet-stream")
                // Amazon S3 canned-ACL header asking for the stored object to be publicly
                // readable.
                connection.setRequestProperty("x-amz-acl", "public-read")

                // A first pass reads the whole file into memory only to learn its byte count for
                // the fixed-length mode below; a second stream sends the data.
                val fis = FileInputStream(uploadFile)
                val baos = ByteArrayOutputStream()
                val buf = ByteArray(1024 * 8)
                var n = 0
                try {
                    while (fis.read(buf).also { n = it } != -1) {
                        baos.write(buf, 0, n)
                    }
                } catch (e: Exception) {
                }
                fis.close()
                val fileBytes = baos.toByteArray()

                connection.doOutput = true
                // Sends a Content-Length header and streams the body rather than buffering it in
                // the connection.
                connection.setFixedLengthStreamingMode(fileBytes.size)
                inputStream = FileInputStream(uploadFile)
                val os = connection.outputStream
                val bufferSize = 1024 * 8
                val buffer = ByteArray(bufferSize)
                var bytesRead = 0
                var total = 0L
                while (inputStream.read(buffer).also { bytesRead = it } > 0) {
                    os.write(buffer, 0, bytesRead)
                    total += bytesRead
                    // Percentage of bytes sent; after 8192 bytes of a 32768-byte file this
                    // publishes 25.
                    publishProgress(((total * 100) / uploadFile.length()).toInt())
                    CRLog.info(
                        "UploadProgress_",
                        "" + ((total * 100) / uploadFile.length()).toInt()
                    )
                }
                os.close()
                inputStream!!.close()
                // Reading the response code waits for the server's reply; any status outside 200
                // to 299 is reported as "Failed".
                val responseCode = connection.responseCode
                connection.disconnect()
                if (responseCode !in 200..299) {
                    return "Failed"
                }
            } catch (e: Exception) {
                // Any exception closes the file stream, disconnects and reports "Failed".
                try { inputStream?.close() } catch (ignored: Exception) { }
                connection?.disconnect()
                progressDialog!!.dismiss()
                e.printStackTrace()
                return "Failed"
            }
            return "Executed"
        }

        override fun onPostExecute(result: String) {
            progressDialog!!.dismiss()
            // Runs on the main thread; success finishes the activity with a result, while failure
            // only shows a toast and leaves the screen open for another try.
            if (result.equals("Executed", ignoreCase = true)) {
                uploadSuccessfully(fileName)
            } else if (result.equals("Canceled", ignoreCase = true)) {
                // Nothing to do when the upload was cancelled
            } else if (result.equals("Failed", ignoreCase = true)) {
                Toast.makeText(this@PreviewAndUploadActivity, "Upload failed", Toast.LENGTH_SHORT).show()
            }
        }

        override fun onProgressUpdate(vararg progress: Int?) {
            // Values run from 0 to 100, matching ProgressDialog's default maximum of 100.
            progressDialog!!.progress = progress[0]!!
        }
    }
}
