/*
 * Shows one image content item, either fetched from a server URL or decrypted from a local file
 * when offline, and reports how long it has been viewed. onCreate reads intent extras and
 * preferences, and ContentLaunchViewModel supplies the file URL. LaunchImage or LaunchOfflineImage
 * then decodes, downsamples and optionally watermarks the bitmap, and Glide displays it. After an
 * online load, loadDocument starts reporting: when isLp is set, an 8-second Handler loop posts
 * viewed details and refreshes the progress bar until the server returns "100"; otherwise a single
 * delayed status "1" is sent. When awards are enabled, completion fetches popups and award
 * templates, which are shown one dialog at a time through popUpCount, popUpTotal, popDtoList and
 * awardList.
 */
package com.braravan.views.activity

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.AsyncTask
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.braravan.R
import com.braravan.common.AESEncryption
import com.braravan.common.AppSharedPreference
import com.braravan.databinding.ActivityImageLaunchBinding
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
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.MalformedURLException
import java.net.URL
import kotlin.math.ln
import kotlin.math.max
import kotlin.math.pow

/**
 * Implements PopUpListener so the award dialogs built in showPopUps, which receive this activity,
 * have a showNextPopup hook that continues the popup sequence.
 */
class ImageLaunchActivity : AppCompatActivity(), PopUpListener {
    /**
     * Sent to the server as a string; getContentDetails forces it to 0 whenever isLp is false, so
     * it only carries the intent value for isLp launches.
     */
    private var lpId:Int=0
    private var dtcId:String =String()
    private var contentMode:String =String()
    /**
     * Starts from the intent extra and is then overwritten by each updateContentViewedDetails
     * reply; setViewedProgress renders whatever value it holds.
     */
    private var viewedPercentage:Int=0
    private var isCatalog:Boolean = false
    private lateinit var binding: ActivityImageLaunchBinding
    private var isLp:Boolean = false
    private var isChannel:Boolean = false
    private var channelId : String = "0"
    private var contentId : String = String()
    /**
     * Compared as a string: "1" suppresses all viewed-status reporting in loadDocument, and only
     * "0" lets setViewedProgress show the bar.
     */
    private var isDemo : String = "0"
    private lateinit var contentName:String
    /**
     * Holds the remote URL from a details response, or the local encrypted file path from the
     * intent when launched with from_download.
     */
    private var filePath : String? = null
    private var fileType:String = String()
    private lateinit var fileExtension : String
    private lateinit var isCrContent: String
    private lateinit var permissionId: String
    private lateinit var setAccessId:String
    var tabPosition:Int = 0
    private lateinit var viewModel: ContentLaunchViewModel
    private var fromDownload: Boolean = false
    private val waterMarkImgUrl = ""
    /**
     * Comma-separated watermark lines; null or the literal text "null" (any case) means no
     * watermark is drawn.
     */
    private var watermarkText :String? = ""
    private lateinit var documentKey:String
    private var showRatings:Boolean? =false
    private var showComments:Boolean? =false
    private var folderId = 0
    private var isSetAccess=0
    private lateinit var popDtoList: ArrayList<PopUpDto>
    private lateinit var awardList: List<AwardTemplateEntity>
    private var isAwardEnabled: Boolean=false
    /**
     * Index of the next popup to show in popDtoList; it is advanced before each dialog opens, so a
     * dialog's callback continues from the following entry.
     */
    private var popUpCount=0
    /**
     * Size of the popup list, used by showNextPopup as the stop bound for popUpCount.
     */
    private var popUpTotal=0
    private var isOfflineAccess=0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_image_launch)
        binding.lifecycleOwner=this
        tabPosition = AppSharedPreference.getTabPosition(this, "tab_pos")
        // Must run before setUpToolBar, which reads contentName, and before contentLaunch, which
        // needs the ids, mode and filePath taken from the extras.
        getIntentValues()
        // Loads the ratings, comments and award flags that onCreateOptionsMenu and the popup flow
        // read later.
        getPrefValues()
        setUpToolBar()
        // The view model has to exist before contentLaunch, because both online paths observe
        // LiveData from it.
        setUpViewModel()
        contentLaunch()
        setViewedProgress()
    }



    /**
     * When tabPosition is 3 and isLp is set, item2 to item4 are hidden. Otherwise item2 and item3
     * each stay visible only if their preference flag is exactly true, so both false and null hide
     * them. item1 is never hidden here.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.asessment_toolbar_menu_items, menu)
        if (tabPosition==3 && isLp){
            menu.findItem(R.id.item2).isVisible = false
            menu.findItem(R.id.item3).isVisible = false
            menu.findItem(R.id.item4).isVisible = false
        }
        else{
            if (showRatings==true){}else{menu.findItem(R.id.item2).isVisible = false}
            if (showComments==true){}else{menu.findItem(R.id.item3).isVisible = false}
        }

        return true
    }

    /**
     * Every item opens AssessmentMenuActivity with the same extras and differs only in the tab key
     * put first. Only item1 adds the LP tab flag, and only under the same tabPosition 3 and isLp
     * condition used to hide menu items.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
            return when (item.itemId) {
                R.id.item1 -> {
                    var myIntent = Intent(this, AssessmentMenuActivity::class.java)
                    myIntent.putExtra("Overview", AssessmentMenuActivity.TAB_OVERVIEW)
                    // contentId was built from an Int extra in getIntentValues, so it parses back
                    // to the same number.
                    myIntent.putExtra("assessment_id", contentId.toInt())
                    myIntent.putExtra("content_mode",contentMode)
                    myIntent.putExtra("description", "")
                    myIntent.putExtra("description_title", contentName)
                    myIntent.putExtra("not_a_assessment", true)
                    myIntent.putExtra("dtc_id",dtcId)
                    myIntent.putExtra("cache_key",AppSharedPreference.readString(this,"session_id",""))
                    if (tabPosition==3 && isLp){
                        myIntent.putExtra("tabSelection_Fom_LP",true)}
                    startActivity(myIntent)
                    true
                }

                R.id.item2 -> {
                    var myIntent = Intent(this, AssessmentMenuActivity::class.java)
                    myIntent.putExtra("Ratings", AssessmentMenuActivity.TAB_RATINGS)
                    myIntent.putExtra("assessment_id", contentId.toInt())
                    myIntent.putExtra("content_mode",contentMode)
                    myIntent.putExtra("description", "")
                    myIntent.putExtra("description_title", contentName)
                    myIntent.putExtra("not_a_assessment", true)
                    myIntent.putExtra("dtc_id",dtcId)
                    myIntent.putExtra("cache_key",AppSharedPreference.readString(this,"session_id",""))
                    startActivity(myIntent)
                    true
                }

                R.id.item3 -> {
                    var myIntent = Intent(this, AssessmentMenuActivity::class.java)
                    myIntent.putExtra("Comments", AssessmentMenuActivity.TAB_COMMENTS)
                    myIntent.putExtra("assessment_id", contentId.toInt())
                    myIntent.putExtra("content_mode",contentMode)
                    myIntent.putExtra("description", "")
                    myIntent.putExtra("description_title", contentName)
                    myIntent.putExtra("not_a_assessment", true)
                    myIntent.putExtra("dtc_id",dtcId)
                    myIntent.putExtra("cache_key",AppSharedPreference.readString(this,"session_id",""))
                    startActivity(myIntent)
                    true
                }

                R.id.item4 -> {
                    var myIntent = Intent(this, AssessmentMenuActivity::class.java)
                    myIntent.putExtra("Tags", AssessmentMenuActivity.TAB_TAGS)
                    myIntent.putExtra("assessment_id", contentId.toInt())
                    myIntent.putExtra("content_mode",contentMode)
                    myIntent.putExtra("description", "")
                    myIntent.putExtra("description_title", contentName)
                    myIntent.putExtra("not_a_assessment", true)
                    myIntent.putExtra("dtc_id",dtcId)
                    myIntent.putExtra("cache_key",AppSharedPreference.readString(this,"session_id",""))
                    startActivity(myIntent)
                    true
                }
                else -> super.onOptionsItemSelected(item)
            }
        }
    /**
     * Connectivity decides the path. Online, isCatalog chooses which details endpoint supplies the
     * URL; offline, the filePath taken from the intent is decrypted. The offline path never calls
     * loadDocument, so no viewed status is reported.
     */
    private fun contentLaunch() {
        if (DeviceUtil.networkConnectionCheck(this)) {
            if (isCatalog){
                getCatalogContentDetails()
            }else{
                getContentDetails()
            }

        } else {
            LaunchOfflineImage().execute()
        }
    }


    /**
     * Catalog launches identify the file by folderId, documentKey and access flags instead of
     * contentId, and always request the ".img" extension.
     */
    private fun getCatalogContentDetails() {
        fileExtension = ".img"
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
            fileExtension)
            .observe(this, Observer { response ->
                if (response != null && response.hasErrors == false) {
                    // The image view is made visible as soon as the URL arrives, before the bitmap
                    // is ready; LaunchImage fills it in afterwards.
                    binding.loader.visibility = View.GONE
                    binding.image.visibility = View.VISIBLE
                    filePath = response.result?.records?.filePathUrl
                    watermarkText = response.result?.records?.watermark
                    loadDocument(filePath)
                } else {
                    AlertUtils.showErrorAlert(this,response!!.code)
                }
            })

    }


    /**
     * Regular content lookup; isCrContent is simply a copy of contentMode, sent as its own
     * parameter.
     */
    private fun getContentDetails() {
        val deviceId = DeviceUtil.getDeviceId(this)
        fileExtension = ".img"
        if(!isLp){
            lpId=0
        }
        isCrContent = contentMode
        viewModel.getContentDetails(
            contentId, deviceId,
            contentMode, fileExtension, lpId.toString(),
            channelId, isCrContent,
            permissionId, setAccessId,
            isDemo
        )
            .observe(this, Observer { response ->
                if (response != null && response.hasErrors == false) {
                    binding.loader.visibility = View.GONE
                    binding.image.visibility = View.VISIBLE
                    // Unlike the catalog branch, this read uses the filepathurl field spelled in
                    // lower case.
                    filePath = response.result!!.records?.filepathurl!!
                    watermarkText = response.result?.records?.watermark
                    loadDocument(filePath)
                } else {
                    // This failure branch hides the loader before the alert; the catalog branch
                    // leaves it showing.
                    binding.loader.visibility = View.GONE
                    AlertUtils.showErrorAlert(this,response!!.code)
                }
            })
    }

    private fun setUpViewModel() {
        viewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(application)).get(
            ContentLaunchViewModel::class.java)
    }

    private fun setUpToolBar() {
        setSupportActionBar(binding.toolbar)
        binding.toolbar.title = ""
        // Pressing the navigation arrow just finishes the activity, so no result is passed back.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        val title = findViewById<TextView>(R.id.txt_view_title)!!
        title.text = contentName
        binding.toolbar.setNavigationOnClickListener { v ->
            finish()
        }
    }

    /**
     * getString(...).toString() turns a missing string extra into the text "null" rather than
     * null. A missing Int extra reads as 0, so contentId becomes "0".
     */
    private fun getIntentValues() {
        val bundle = intent.extras
        if (bundle != null) {
            fileType = bundle.getString("file_type").toString()
            dtcId = bundle.getString("dtc_id").toString()
            contentName = bundle.getString("content_name").toString()
            contentId = bundle.getInt("content_id").toString()
            isDemo = bundle.getString("is_demo").toString()
            contentMode = bundle.getString("content_mode").toString()
            // Catalog launches read only folder and access fields, leaving isLp false. The else
            // branch reads the channel, permission and access ids, plus lpId and viewedPercentage
            // only when is_lp is true.
            if (bundle.getBoolean("is_catalog")){
                isCatalog = bundle.getBoolean("is_catalog")
                folderId = bundle.getInt("folder_id")
                isSetAccess = bundle.getInt("is_set_access")
                documentKey = bundle.getString("document_key").toString()
            }else{
                isLp = bundle.getBoolean("is_lp")
                if (isLp){
                    lpId= bundle.getInt("lp_id")
                    viewedPercentage=bundle.getInt("viewed_percentage")
                }
                channelId = bundle.getInt("channel_id").toString()
                permissionId = bundle.getString("permission_id").toString()
                setAccessId = bundle.getString("set_access_id").toString()
            }
            // A from_download launch brings its own file path and watermark. contentLaunch uses
            // these offline, but online the details response overwrites them.
            if (bundle.containsKey("from_download")) {
                fromDownload = bundle.getBoolean("from_download")
                if (fromDownload) {
                    filePath = bundle.getString("file_path").toString()
                    watermarkText = bundle.getString("water_mark").toString()
                }
            }
            if (bundle.containsKey("is_channel")){
                isChannel = bundle.getBoolean("is_channel")}
        }
    }
    /**
     * Shows the bar only for isLp, non-demo launches and animates it from its current progress to
     * viewedPercentage over 500 ms. For example, 40 gives primary-colored text "40 % ", 0 gives
     * light gray, and 100 also swaps in the completed drawable.
     */
    private fun setViewedProgress(){
        if (isLp && isDemo=="0"){
            binding.progressBar.visibility= View.VISIBLE
            binding.txtProgressPercentage.visibility= View.VISIBLE
            if (viewedPercentage == 100) {
                binding.progressBar.progressDrawable = resources.getDrawable(
                    R.drawable.lp_details_completed_pressbar_bg)
                val animation = ObjectAnimator.ofInt(binding.progressBar, "progress", binding.progressBar.progress, viewedPercentage)
                animation.duration = 500 // 0.5 second
                animation.interpolator = DecelerateInterpolator()
                animation.start()
                binding.txtProgressPercentage.setTextColor(resources.getColor(R.color.progress_completed))
                binding.txtProgressPercentage.text = viewedPercentage.toString() +" % "
            } else {
                val animation = ObjectAnimator.ofInt(binding.progressBar, "progress", binding.progressBar.progress, viewedPercentage)
                animation.duration = 500 // 0.5 second
                animation.interpolator = DecelerateInterpolator()
                animation.start()
                if(viewedPercentage==0) {
                    binding.txtProgressPercentage.setTextColor(resources.getColor(R.color.light_gray))
                    binding.txtProgressPercentage.text = viewedPercentage.toString().plus(" % ")
                } else {
                    binding.txtProgressPercentage.setTextColor(resources.getColor(R.color.colorPrimary))
                    binding.txtProgressPercentage.text = viewedPercentage.toString().plus(" % ")
                }
            }
        }
        else{
            binding.progressBar.visibility= View.GONE
            binding.txtProgressPercentage.visibility= View.GONE
        }
    }
    /**
     * The dialog can't be cancelled, and OK closes the whole activity, so a bad path or a failed
     * decode always ends this screen.
     */
    private fun showErrorAlert() {
        val alertDialog = AlertDialog.Builder(this)
        alertDialog.setCancelable(false)
        alertDialog.setMessage("Invalid File path...")
        alertDialog.setPositiveButton(resources.getString(R.string.ok)) { dialog, _ ->
            dialog.dismiss()
            finish()
        }
        alertDialog.show()
    }
    /**
     * Downloads filePath into the app's documents folder as tempimage.<fileType>, replacing any
     * earlier copy, then decodes it and applies the watermark. Any exception leaves the result
     * null, which onPostExecute turns into the error dialog.
     */
    private inner class LaunchImage : AsyncTask<String, Int, Bitmap>() {

        override fun onPreExecute() {
        }

        override fun doInBackground(vararg params: String): Bitmap? {
            var bitmapImage: Bitmap? = null
            var inStream: InputStream? = null
            var outStream: FileOutputStream? = null
            try {
                val url = URL(filePath)
                val `is` = url.openConnection().getInputStream().also { inStream = it }
                val folder = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
                val path = folder!!.absolutePath
                val imageFolder = File(path)
                if (!imageFolder.exists()) {
                    imageFolder.mkdir()
                }
                // One fixed temp name per file type, so each launch overwrites the previous
                // download.
                val imageFile = File(path,"tempimage.$fileType")
                if (imageFile.exists()) {
                    imageFile.delete()
                    imageFile.createNewFile()
                }

                val fos = FileOutputStream(imageFile).also { outStream = it }

                val data = ByteArray(1024)
                var count: Int
                // Copies in 1024-byte chunks until read returns -1 at end of stream.
                while (((`is`.read(data)).also { count = it }) > 0) {
                    fos.write(data, 0, count)
                }
                fos.close()
                `is`.close()
                val bitmap = decodeFile(imageFile)
                bitmapImage = if (watermarkText != null && !watermarkText.equals("null", ignoreCase = true)) {
                    addWaterMark(bitmap)
                } else {
                    bitmap
                }
            } catch (e: MalformedURLException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // The streams may already be closed on the success path; this finally block covers
                // the exception paths, where they were left open.
                try { outStream?.close() } catch (e: IOException) { e.printStackTrace() }
                try { inStream?.close() } catch (e: IOException) { e.printStackTrace() }
            }
            return bitmapImage
        }

        override fun onProgressUpdate(vararg progress: Int?) {
        }

        /**
         * Skips all UI work if the activity is finishing or destroyed by the time the download
         * ends. The bitmap is re-encoded to bytes so Glide can load it into the image view.
         */
        override fun onPostExecute(result: Bitmap?) {
            if (isValidContextForGlide(binding.root.context)) {
                if (result != null) Glide.with(binding.root.context).load(bitmapToByte(result)).into(binding.image) else showErrorAlert()
            }
        }
    }
    /**
     * A non-Activity context counts as valid, while an Activity that is destroyed or finishing
     * does not; a null context is rejected.
     */
    fun isValidContextForGlide(context: Context?): Boolean {
        context ?: return false
        return if (context is Activity) !(context.isDestroyed || context.isFinishing) else true
    }
    /**
     * The download starts only for a non-empty path, but status reporting below runs either way,
     * as long as the device is online and the launch is not a demo.
     */
    fun loadDocument(filePath: String?) {
        if (filePath!=null && filePath!="") {
            LaunchImage().execute()
        } else {
            showErrorAlert()
        }
        if (DeviceUtil.networkConnectionCheck(this) && isDemo != "1") {
            // Status "0" is sent right away. For isLp the 8-second polling loop follows; for other
            // content a single status "1" is sent after TIME_TO_WAIT.
            updateContentViewedStatus("0")
            if (isLp){
                startHandler()
            }
            else{
                Handler(Looper.getMainLooper()).postDelayed(
                    {
                        updateContentViewedStatus("1")
                    }, TIME_TO_WAIT.toLong())
            }
        }
    }
    /**
     * Quality 100 JPEG keeps the most detail, and the byte array is what Glide receives in both
     * load paths.
     */
    private fun bitmapToByte(bitmap: Bitmap): ByteArray {
        val stream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
        return stream.toByteArray()
    }
    /**
     * Draws a copy of the bitmap, rotates the canvas -40 degrees about its center, and draws each
     * line centered on the rotated horizontal axis. A null input fails at map!! inside the try and
     * returns null.
     */
    private fun addWaterMark(map: Bitmap?): Bitmap? {
        var resultBitmap: Bitmap? = null
        try {
            var width = 0
            var height = 0
            if (map != null) {
                width = map.width
                height = map.height
            }
            val splitStringArrays: Array<String> = watermarkText!!.split(",").toTypedArray() // watermark lines are comma separated
            resultBitmap = Bitmap.createBitmap(width, height, map!!.config ?: Bitmap.Config.ARGB_8888)
            val canvas = Canvas(resultBitmap)
            canvas.drawBitmap(map, 0f, 0f, null)
            val paint = Paint()
            paint.color = Color.GRAY
            val scale: Float = resources.displayMetrics.density
            // The size is scaled by screen density, so at density 3.0 the text is 39 px.
            paint.textSize = 13 * scale
            paint.isAntiAlias = true
            canvas.save()
            canvas.rotate(-40f, (canvas.width / 2).toFloat(), (canvas.height / 2).toFloat())
            // Each line after the first shifts the canvas a further -70, 45 in rotated
            // coordinates, so the lines step down and left. For "A,B,C", C sits 140 px left and 90
            // px down from A.
            for (i in splitStringArrays.indices) {
                if (i > 0) {
                    canvas.translate(-70f, 45f)
                }
                canvas.drawText(splitStringArrays[i], (canvas.width / 2) - paint.measureText(splitStringArrays[i]) / 2, (canvas.height / 2).toFloat(), paint)
            }
            canvas.restore()
        }
        catch (ignored:Exception){
        }
        return resultBitmap
    }
    /**
     * Decodes twice: first for bounds only, then with a power-of-two inSampleSize, so the larger
     * side ends up no bigger than the screen diagonal in pixels.
     */
    private fun decodeFile(f: File): Bitmap? {

        val display = windowManager.defaultDisplay
        val widthPixels = display.width
        val heightPixels = display.height
        // The screen diagonal, e.g. a 1080x1920 display gives sqrt(4852800), about 2202 px.
        val IMAGE_MAX_SIZE = Math.sqrt(widthPixels * widthPixels + heightPixels * heightPixels.toDouble()).toInt()
        val o = BitmapFactory.Options()
        o.inJustDecodeBounds = true
        try {
            val inputStream = FileInputStream(f)
            BitmapFactory.decodeStream(inputStream, null, o)
            inputStream.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        var scale = 1
        if (o.outHeight > IMAGE_MAX_SIZE || o.outWidth > IMAGE_MAX_SIZE) {
            // scale = 2^ceil(log2(side / max)). With a max of 2202, a 4000x3000 image gives
            // ln(0.5505)/ln(0.5) ≈ 0.86, which rounds up to 1, so scale is 2 and the image decodes
            // at 2000x1500.
            scale = 2.0.pow(Math.ceil(ln(IMAGE_MAX_SIZE / max(o.outHeight, o.outWidth).toDouble())
                                / ln(0.5)).toInt()).toInt()
        }
        val o2 = BitmapFactory.Options()
        o2.inSampleSize = scale
        val inputStream = FileInputStream(f)
        val selectedBitmap = BitmapFactory.decodeStream(inputStream, null, o2)
        try {
            inputStream.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return selectedBitmap
    }

    /**
     * Decrypts the local filePath into tempimg.<fileType>, a name distinct from the online temp
     * file, then decodes and watermarks it like LaunchImage does.
     */
    private inner class LaunchOfflineImage : AsyncTask<String, Int, Bitmap>() {
        override fun onPreExecute() {

        }

        override fun doInBackground(vararg params: String): Bitmap? {
            var bitmapImage:Bitmap? = null
            try {
                val decrypter = AESEncryption("AES")
                val folder = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
                val path = folder!!.absolutePath + File.separator
                val image = "tempimg.$fileType"

                val imagePath = path + image
                val tempFile = File(imagePath)
                if (tempFile.exists()) {
                    tempFile.delete()
                }
                // The target is recreated empty before decryption, so no stale bytes from an
                // earlier launch remain.
                tempFile.createNewFile()
                decrypter.decryptFile(filePath, imagePath)

                val imageFile = File(imagePath)
                val bitmap = decodeFile(imageFile)
                bitmapImage = if (watermarkText != null && !watermarkText.equals("null", ignoreCase = true)) {
                    addWaterMark(bitmap)
                } else {
                    bitmap
                }


            } catch (e: MalformedURLException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return bitmapImage
        }

        override fun onProgressUpdate(vararg values: Int?) {}

        /**
         * Unlike the online task, this task hides the loader itself, because no details response
         * did it first.
         */
        override fun onPostExecute(result: Bitmap?) {
            if (!isValidContextForGlide(binding.root.context)) return
            binding.loader.visibility = View.GONE
            if (result == null) { showErrorAlert(); return }
            binding.image.visibility = View.VISIBLE
            Glide.with(binding.root.context).load(bitmapToByte(result)).into(binding.image)
        }
    }

    /**
     * Created with the no-argument constructor, so it binds to the looper of the thread that
     * builds the activity, which is the main thread.
     */
    private var myHandler = Handler()
    private val TIME_TO_WAIT = 8000 // 8 seconds.

    /**
     * Each run calls updateContentViewedDetails, whose reply schedules the next run, so the loop
     * continues until a reply stops it.
     */
    var myRunnable=Runnable {
    updateContentViewedDetails()
    }
    /**
     * Only a non-null reply to status "1" with awards enabled leads to popups; status "0" just
     * records the start.
     */
    private fun updateContentViewedStatus(status: String) {
        viewModel.updateContentStatus(contentId, contentMode, status).observe(this, Observer {
            if (it != null && status == "1" && isAwardEnabled) {
                getPopUps()
            }
        })
    }
    /**
     * The reply's result is the viewed percentage as text; an empty result leaves the progress
     * unchanged. The mode sent is "1" for downloaded launches, otherwise contentMode.
     */
    private fun updateContentViewedDetails(){
        viewModel.updateContentViewedDetails(
                 contentId,
                 lpId.toString(),
                 fileType,
                 if (fromDownload) "1" else contentMode,
                 "0",
                 "0",
            "8"
                 ).observe(this, Observer {
                    if (it!=null && it.hasErrors == false) {
                        val currentStatus=it.result.toString()
                        if (!currentStatus.equals("", ignoreCase = true))
                        {
                            viewedPercentage = currentStatus.toInt()
                            setViewedProgress()
                        }

                        // Polling stops only on "100" with awards enabled. Any other successful
                        // reply, including "100" with awards off, schedules the next call in 8 s,
                        // while an error reply ends the loop with an alert.
                        if (currentStatus == "100" && isAwardEnabled){
                            stopHandler()
                            getPopUps()
                        }
                        else{
                            myHandler.postDelayed(myRunnable, TIME_TO_WAIT.toLong())
                        }
                }
                    else{
                        AlertUtils.showErrorAlert(this,it!!.code)
                    }
                })
    }
    /**
     * Only a successful, non-empty result continues to the award templates; an empty list silently
     * ends the flow.
     */
    private fun getPopUps() {
        viewModel.getPopUp(this.channelId,
            this.lpId.toString(),
            this.isCatalog,
            this.contentId,
            this.contentMode,
            this.fileType,
            "1",
            this.isLp,
            this.isChannel
        ).observe(this, Observer {
            if (it != null && it.hasErrors == false) {
                if (it.result != null) {
                    if (!it.result.isNullOrEmpty()) {
                        val popList=AlertUtils.formPopUpList(it.result!!)
                        getAwardTemplateList(popList)

                    }
                }
            } else {
                AlertUtils.showErrorAlert(this, it!!.code)
            }
        })
    }
    /**
     * Stores the list and its size for showNextPopup. awardList is set only inside the observer,
     * so the dialogs can be shown only after the templates arrive.
     */
    private fun getAwardTemplateList(popList:ArrayList<PopUpDto>) {
        popDtoList=popList
        popUpTotal=popList.size
        viewModel.getAwardTemplate().observe(this, Observer {
            awardList=it
            showPopUps(popList,it)
        })
    }
    /**
     * Shows the entry at popUpCount. For codes 12, 99, 18: Points opens (count 1); its callback
     * reaches 99, which is skipped (count 2); then Badge opens (count 3). The next callback stops,
     * because 3 is not below 3.
     */
    fun showPopUps(popUpDtoList:ArrayList<PopUpDto>,list: List<AwardTemplateEntity>){
        if (popUpDtoList.size>0) {
            val dto=popUpDtoList[popUpCount]

            // An awardCode outside these five shows no dialog; it is skipped and the sequence goes
            // on with the next popup.
            if (dto.awardCode== "12" ) {
                popUpCount+=1
                PointsDialog(this,this,dto ,list).show()
            }
            else if (dto.awardCode== "13" ) {
                popUpCount+=1
                LevelDialog(this,this,dto).show()
            }
            else if (dto.awardCode== "14" ) {
                popUpCount+=1
                BonusDialog(this,this,dto,list).show()
            }
            else if (dto.awardCode== "15") {
                popUpCount+=1
                FirstOnLeaderBoardDialog(this,this,dto).show()
            }
            else if (dto.awardCode== "18" ) {
                popUpCount+=1
                BadgeDialog(this,this,dto ,list).show()
            }
            else {
                popUpCount+=1
                showNextPopup()
            }
        }
    }
    /**
     * Reached from the skip branch of showPopUps and through PopUpListener; the bound check ends
     * the sequence after the last entry.
     */
    override fun showNextPopup() {
        if (popUpCount<popUpTotal){
            showPopUps(popDtoList,awardList)
        }
    }
    /**
     * Flags default to false when the preference is absent, which hides ratings and comments and
     * disables award popups.
     */
    private fun getPrefValues() {
        showRatings=AppSharedPreference.readBoolean(this, "is_ratings",false)
        showComments=AppSharedPreference.readBoolean(this, "is_comments",false)
        isAwardEnabled = AppSharedPreference.readBoolean(this,"award_enabled",false)
    }
    /**
     * Schedules the first viewed-details call 8 s after loading; later calls are rescheduled from
     * the reply.
     */
    fun startHandler(){
        myHandler.postDelayed(myRunnable, TIME_TO_WAIT.toLong())
    }
    fun stopHandler(){
        myHandler.removeCallbacks(myRunnable)
    }
    override fun onResume() {
        super.onResume()
    }
    /**
     * Removes any pending poll, so updateContentViewedDetails doesn't run after the activity is
     * gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopHandler()
    }


}
