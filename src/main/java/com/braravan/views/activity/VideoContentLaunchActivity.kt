/*
 * Plays a video, streamed from a URL that ContentLaunchViewModel returns when online, or decrypted
 * from a downloaded file into a temporary mp4 when offline. onCreate reads the intent extras and
 * preferences, then either requests catalog or regular content details, or calls offlineMode; both
 * routes build and start the player and hide the toolbar after 5 seconds. For online, non-demo
 * playback, myRunnable reports the playback position every 8 seconds and is rescheduled from each
 * response, until the viewed percentage reaches 100 with awards enabled. Completion or 100% can
 * fetch award pop-ups, which are shown one at a time through the PopUpListener callback
 * showNextPopup. The companion object holds the activity and the watermark text as static state.
 */
package com.braravan.views.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.animation.ObjectAnimator
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.braravan.R
import com.braravan.common.AESEncryption
import com.braravan.common.AppSharedPreference
import com.braravan.databinding.ActivityVideoContentLaunchBinding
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
import java.io.File
import java.io.IOException

/**
 * Covers the deprecated platform calls used below, such as the no-argument Handler constructor,
 * FLAG_FULLSCREEN and Resources.getDrawable/getColor.
 */
@Suppress("DEPRECATION")
class VideoContentLaunchActivity : AppCompatActivity(), PopUpListener {
    private lateinit var binding: ActivityVideoContentLaunchBinding
    private lateinit var viewModel: ContentLaunchViewModel
    /**
     * Schedules the 5-second auto-hide of the toolbar and play controls; it is replaced when
     * playback starts and cleared before each new hide is scheduled and on destroy.
     */
    private lateinit var headerHandler: Handler
    private lateinit var fileExtension: String
    private lateinit var documentKey: String
    private lateinit var fileType: String
    private lateinit var permissionId: String
    private lateinit var setAccessId: String
    private lateinit var isCrContent: String
    /**
     * Only the catalog request reads this; it is sent exactly as read from the intent.
     */
    private var isSetAccess: Int = 0
    private var isOfflineAccess: Int = 0
    private var folderId: Int = 0
    /**
     * Last reported playback position in seconds; 0 until a first non-negative position has been
     * read.
     */
    private var videoBufDur: Long = 0
    private var isCatalog: Boolean = false
    private lateinit var contentName: String
    private lateinit var contentId: String
    private lateinit var contentMode: String
    private var isLp: Boolean = false
    private var lpId: Int = 0
    private var fromDownload: Boolean = false
    private var viewedPercentage: Int = 0
    /**
     * Stays "0" on the catalog path, where channel_id is never read.
     */
    private var channelId: String = "0"
    private lateinit var dtcId: String
    private var isChannel: Boolean = false
    /**
     * "1" marks demo content: no viewed reporting, and completion shows the demo alert instead of
     * a status update.
     */
    private var isDemo: String = "0"
    /**
     * Holds the streaming URL, or the encrypted download path, which offlineMode then replaces
     * with the decrypted temp file path.
     */
    private var filePath: String? = null
    /**
     * Set only by offlineMode; onDestroy deletes this file.
     */
    private var tempVideoPath: String? = null
    /**
     * True only when onPause itself paused the player, so onResume resumes only playback it
     * stopped, not a user pause.
     */
    private var fromPause: Boolean = false
    private var myHandler: Handler = Handler()
    /**
     * Report interval of 8000 ms, used both by startHandler and by the reschedule inside the
     * report observer.
     */
    private val TIME_TO_WAIT = 8 * 1000
    /**
     * Posts one run only; repetition comes from updateContentViewedDetails posting myRunnable
     * again after each successful response.
     */
    fun startHandler() {
        myHandler.postDelayed(myRunnable, TIME_TO_WAIT.toLong())
    }
    fun stopHandler() {
        myHandler.removeCallbacks(myRunnable)
    }
    /**
     * Each run sends the current position to the server through updateContentViewedDetails.
     */
    var myRunnable: Runnable = Runnable { updateContentViewedDetails() }
    /**
     * Index of the next pop-up to show in popDtoList; popUpTotal is that list's size, and the two
     * are compared in showNextPopup.
     */
    private var popUpCount: Int = 0
    private var popUpTotal: Int = 0
    private lateinit var popDtoList: ArrayList<PopUpDto>
    private lateinit var awardList: List<AwardTemplateEntity>
    /**
     * Nullable, and compared with != true in the menu, so both null and false hide the ratings
     * item.
     */
    private var showRatings: Boolean? = false
    private var showComments: Boolean? = false
    private var isAwardEnabled: Boolean = false
    /**
     * Read from the "tab_pos" preference; the value 3 together with isLp hides the ratings,
     * comments and tags menu items.
     */
    var tabPosition = 0

    /**
     * Order matters: intent values must be read before setUpToolBar shows contentName, and the
     * view model must exist before any details request.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE stops screenshots and display on non-secure screens; the other flags keep
        // the screen on and make the window fullscreen.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE,WindowManager.LayoutParams.FLAG_SECURE);
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video_content_launch)
        binding.lifecycleOwner = this
        tabPosition = AppSharedPreference.getTabPosition(this,"tab_pos")
        getIntentValues()
        getPrefValues()
        // Exposes this instance through the companion object so other classes can reach it without
        // a reference.
        videoAct = this
        setUpToolBar()
        headerHandler = Handler()
        setUpViewModel()
        // Online runs the details request and draws the progress bar; offline never calls
        // setViewedProgress, so the bar keeps its layout state.
        if (DeviceUtil.networkConnectionCheck(this)) {
            if (isCatalog) {
                getCatalogContentDetails()
            } else {
                getContentDetails()
            }
            setViewedProgress()
        }
        else
        {
            offlineMode()
        }
    }
    /**
     * Offline playback needs a download, because only the intent extras of a download carry the
     * file path and the watermark text.
     */
    private fun offlineMode() {
        // without a download there is neither a file nor a watermark text to show
        if (!fromDownload) {
            AlertUtils.showNetworkAlert(this)
            return
        }
        // Long watermarks are cut to 100 characters plus "...", so a 130-character text becomes
        // 103 characters.
        if(videoWatermarkText.length>100){
            videoWatermarkText = (videoWatermarkText.substring(0,100))+("...")
        }
        // A missing water_mark extra arrives as the literal "null" through toString, which is why
        // that string is compared here.
        if(videoWatermarkText != null && videoWatermarkText != "null"){
            binding.watermarklayout.setText(videoWatermarkText)
            binding.watermarklayout.visibility= View.VISIBLE
        }
        // The output is written to the app-specific Documents folder with the current time in its
        // name, so each launch gets a new file.
        val encryption = AESEncryption("AES")
        val appFolder = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
        val path = appFolder!!.absolutePath + File.separator + "tempvideo"+System.currentTimeMillis()+".mp4"
        val outputFile = File(path)
        tempVideoPath = path
        // Either branch leaves an empty file at the path before decryption writes into it.
        if (outputFile.exists()) {
            outputFile.delete()
            try {
                outputFile.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }else{
            try {
                outputFile.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        // After decryption, filePath points at the temp file, which the player then opens; this
        // route does not call playVideo, so no viewed reports are started.
        encryption.decryptFile(filePath, path)
        filePath = path
        binding.videoPlayerCr.visibility = View.VISIBLE
        binding.videoPlayerCr.setMediaUri(filePath)
        binding.videoPlayerCr.build(this)
        binding.videoPlayerCr.play()
        headerHandler = Handler()
        // Hides the toolbar and play controls 5 seconds after playback starts.
        headerHandler.postDelayed({ hideToolBar() }, 5000)
    }

    /**
     * item1 (overview) is always shown; item2 (ratings) and item3 (comments) follow the
     * preferences, except in the learning-path tab, where items 2 to 4 are hidden.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.asessment_toolbar_menu_items, menu)
        if(tabPosition == 3 && isLp) {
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
     * Every item opens AssessmentMenuActivity with its own tab key and the same content extras;
     * the session id read from preferences is passed as cache_key.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        val session = AppSharedPreference.readString(this, "session_id", "")
        when (id) {
            R.id.item1 -> {
                val intent = Intent(this, AssessmentMenuActivity::class.java)
                intent.putExtra("Overview", AssessmentMenuActivity.TAB_OVERVIEW)
                // contentId was built from an int extra, so toInt succeeds here.
                intent.putExtra("assessment_id", contentId.toInt())
                intent.putExtra("content_mode", contentMode)
                intent.putExtra("description", "")
                intent.putExtra("description_title", contentName)
                intent.putExtra("not_a_assessment", true)
                intent.putExtra("dtc_id", dtcId)
                intent.putExtra("cache_key", session)
                // Only the overview item passes the learning-path tab flag.
                if(tabPosition == 3 && isLp)
                    intent.putExtra("tabSelection_Fom_LP", true)
                startActivity(intent)
                return true
            }
            R.id.item2 -> {
                val intent = Intent(this, AssessmentMenuActivity::class.java)
                intent.putExtra("Ratings", AssessmentMenuActivity.TAB_RATINGS)
                intent.putExtra("assessment_id", contentId.toInt())
                intent.putExtra("content_mode", contentMode)
                intent.putExtra("description", "")
                intent.putExtra("description_title", contentName)
                intent.putExtra("not_a_assessment", true)
                intent.putExtra("dtc_id", dtcId)
                intent.putExtra("cache_key", session)
                startActivity(intent)
                return true
            }
            R.id.item3 -> {
                val intent = Intent(this, AssessmentMenuActivity::class.java)
                intent.putExtra("Comments", AssessmentMenuActivity.TAB_COMMENTS)
                intent.putExtra("assessment_id", contentId.toInt())
                intent.putExtra("content_mode", contentMode)
                intent.putExtra("description", "")
                intent.putExtra("description_title", contentName)
                intent.putExtra("not_a_assessment", true)
                intent.putExtra("dtc_id", dtcId)
                intent.putExtra("cache_key", session)
                startActivity(intent)
                return true
            }
            R.id.item4 -> {
                val intent = Intent(this,AssessmentMenuActivity::class.java)
                intent.putExtra("Tags",AssessmentMenuActivity.TAB_TAGS)
                intent.putExtra("assessment_id", contentId.toInt())
                intent.putExtra("content_mode",contentMode)
                intent.putExtra("description","")
                intent.putExtra("description_title",contentName)
                intent.putExtra("not_a_assessment",true)
                intent.putExtra("dtc_id",dtcId)
                intent.putExtra("cache_key", session)
                startActivity(intent)
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setUpViewModel() {
        viewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(application)).get(ContentLaunchViewModel::class.java)
    }

    //  Method to get the content details of a catalog content
    private fun getCatalogContentDetails() {
        // Catalog playback always asks for the streaming format and sends the device details
        // together with the folder and access values.
        fileExtension = ".STREAMING"
        val deviceInfo = DeviceUtil.getDeviceDetails(this)
        viewModel.getCatalogContentDetails(
            deviceInfo.appVersion,
            folderId,
            isSetAccess,
            isOfflineAccess,
            deviceInfo.deviceID,
            documentKey,
            deviceInfo.deviceName,
            deviceInfo.deviceOS,
            fileExtension
        ).observe(this, androidx.lifecycle.Observer { it ->
            if(it!=null && it.hasErrors == false) {
                binding.loader.visibility = View.GONE
                binding.videoPlayerCr.visibility = View.VISIBLE
                // A null URL is passed on to the player as null.
                filePath = it.result?.records?.filePathUrl
                // A null watermark becomes the string "null" and then hides the watermark below.
                videoWatermarkText = it.result?.records?.watermark.toString()
                if(videoWatermarkText.length>100){
                    videoWatermarkText = (videoWatermarkText.substring(0,100))+("...")
                }
                if (videoWatermarkText != "null"){
                    binding.watermarklayout.setText(videoWatermarkText)
                    binding.watermarklayout.visibility = View.VISIBLE
                }
                playVideo(filePath)
            } else {
                // The error branch reads code through !!, so a null response throws here.
                AlertUtils.showErrorAlert(this, it!!.code)
            }
        })
    }

    //  Method to get the content details when not a catalog content
    private fun getContentDetails() {
        val deviceId = DeviceUtil.getDeviceId(this)
        fileExtension = ".STREAMING"
        // A non-learning-path request always sends lpId 0, whatever the intent held.
        if (!isLp) {
            lpId = 0
        }
        // isCrContent is sent with the same value as contentMode.
        isCrContent = contentMode
        viewModel.getContentDetails(
            contentId, deviceId, contentMode, fileExtension,
            lpId.toString(), channelId, isCrContent, permissionId, setAccessId,isDemo
        ).observe(this, androidx.lifecycle.Observer {
            if (it != null && it.hasErrors == false) {
                binding.loader.visibility = View.GONE
                binding.videoPlayerCr.visibility = View.VISIBLE
                // filepathurl must be present, because a null result or URL throws here.
                filePath = it.result!!.records?.filepathurl!!
                videoWatermarkText = it.result!!.records?.watermark.toString()
                if(videoWatermarkText.length>100){
                    videoWatermarkText = (videoWatermarkText.substring(0,100))+("...")
                }
                if (videoWatermarkText != "null"){
                    binding.watermarklayout.setText(videoWatermarkText)
                    binding.watermarklayout.visibility = View.VISIBLE
                }
                playVideo(filePath)
            } else {
                // Unlike the catalog path, this branch hides the loader before showing the error.
                binding.loader.visibility = View.GONE
                AlertUtils.showErrorAlert(this, it!!.code)
            }
        })
    }

    //  Set up the ToolBar
    private fun setUpToolBar() {
        // The built-in title is blanked so that only the custom toolbar_title view shows the
        // content name; the navigation icon finishes the activity.
        setSupportActionBar(binding.toolbar)
        "".also { binding.toolbar.title = it }
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        val textView = binding.toolbar.findViewById<TextView>(R.id.toolbar_title)
        textView!!.text = contentName
        binding.toolbar.setNavigationOnClickListener { finish() }
    }

    /**
     * Static fields shared by every instance; videoWatermarkText is lateinit and is set either
     * from the download extras or from a details response before it is read.
     */
    companion object {
        lateinit var videoAct: Activity
        lateinit var videoWatermarkText: String

    }
    /**
     * A missing string extra becomes "null" through toString, and a missing int extra becomes 0,
     * so these fields are never null.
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
            // isCatalog is only written when the extra is true, so it stays false otherwise; the
            // learning-path, channel and permission values are read only for non-catalog content.
            if (bundle.getBoolean("is_catalog")) {
                isCatalog = bundle.getBoolean("is_catalog")
                folderId = bundle.getInt("folder_id")
                isSetAccess = bundle.getInt("is_set_access")
                documentKey = bundle.getString("document_key").toString()
            } else {
                isLp = bundle.getBoolean("is_lp")
                if (isLp) {
                    // The starting percentage for the progress bar comes from the intent and is
                    // later replaced by server reports.
                    lpId = bundle.getInt("lp_id")
                    viewedPercentage = bundle.getInt("viewed_percentage")
                }
                channelId = bundle.getInt("channel_id").toString()
                permissionId = bundle.getString("permission_id").toString()
                setAccessId = bundle.getString("set_access_id").toString()
            }
            // The file path and watermark are read only when from_download is present and true,
            // which is the condition offlineMode checks.
            if (bundle.containsKey("from_download")) {
                fromDownload = bundle.getBoolean("from_download")
                if (fromDownload) {
                    filePath = bundle.getString("file_path").toString()
                    videoWatermarkText = bundle.getString("water_mark").toString()
                }
            }
            if (bundle.containsKey("is_channel")) {
                isChannel = bundle.getBoolean("is_channel")
            }
        }
    }

    /**
     * Shown only for non-demo learning-path content; it animates from the bar's current progress
     * to viewedPercentage over 500 ms, so a move from 40 to 65 eases out in half a second.
     */
    private fun setViewedProgress() {
        if (isLp && isDemo == "0") {
            binding.progressBar.visibility = View.VISIBLE
            binding.txtProgressPercentage.visibility = View.VISIBLE
            // At 100 the bar switches to the completed drawable and color; 0 uses light gray and
            // any other value the primary color.
            if(viewedPercentage==100){
                binding.progressBar.progressDrawable = (resources.getDrawable(R.drawable.lp_details_completed_pressbar_bg))
                val animation = ObjectAnimator.ofInt(binding.progressBar,
                    "progress", binding.progressBar.progress, viewedPercentage)
                animation.duration = 500 // 0.5 second
                animation.interpolator = DecelerateInterpolator()
                animation.start()
                binding.txtProgressPercentage.setTextColor(resources.getColor(R.color.progress_completed))
                binding.txtProgressPercentage.text = "$viewedPercentage % "
            }else{
                val animation = ObjectAnimator.ofInt(binding.progressBar,
                    "progress", binding.progressBar.progress, viewedPercentage)
                animation.duration = 500 // 0.5 second
                animation.interpolator = DecelerateInterpolator()
                animation.start()
                if(viewedPercentage == 0) {
                    binding.txtProgressPercentage.setTextColor(resources.getColor(R.color.light_gray))
                    binding.txtProgressPercentage.text = "$viewedPercentage % "
                }else{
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
     * Starts the player and the 5-second toolbar hide; for non-demo content with a network
     * connection it also starts the 8-second reports and sends status "0".
     */
    private fun playVideo(videoPath: String?) {
        binding.videoPlayerCr.visibility = View.VISIBLE
        binding.videoPlayerCr.setMediaUri(videoPath)
        binding.videoPlayerCr.build(this)
        binding.videoPlayerCr.play()
        headerHandler = Handler()
        headerHandler.postDelayed({ hideToolBar() }, 5000)
        if (isDemo != "1") {
            if (DeviceUtil.networkConnectionCheck(this)) {
                startHandler()
                // Status "0" is sent at start and "1" at completion, and only "1" can lead to
                // pop-ups.
                updateContentViewedStatus("0")
            }
        }
    }

    //  Show/Hide the tool bar and the play controls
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

    private fun hideToolBar() {
        binding.toolbar.visibility = View.GONE
        binding.videoPlayerCr.fl_play_controls.visibility = View.GONE
    }

    /**
     * Used by onResume; the controls and the timer are touched only when the player's control view
     * exists.
     */
    private fun showToolBar() {
        binding.toolbar?.visibility = View.VISIBLE
        if (binding.videoPlayerCr?.fl_play_controls != null) {
            binding.videoPlayerCr.fl_play_controls.visibility = View.VISIBLE
            headerHandler?.removeCallbacksAndMessages(null)
            headerHandler?.postDelayed({
                binding.toolbar.visibility = View.GONE
                binding.videoPlayerCr.fl_play_controls.visibility = View.GONE
            }, 5000)
        }
    }


    //  Method called after the video has completed.
    fun afterVideoCompleted() {
        if (isDemo == "1") {
            // Display the Demo Alert
            AlertUtils.showDemoAlert(this)
        } else {
            if (!isLp) {
                updateContentViewedStatus("1")
            }
        }
    }
    //  Release the Video and Handlers
    override fun onDestroy() {
        try {
            videoBufDur = 0
            stopHandler()
            if (headerHandler != null)
                headerHandler.removeCallbacksAndMessages(null)
            if (binding.videoPlayerCr != null) {
                if (binding.videoPlayerCr.isPlaying)
                    binding.videoPlayerCr.stop()
            }
            tempVideoPath?.let { File(it).delete() }
        } catch (e: Exception) { }
        super.onDestroy()
    }

    /**
     * If the player was already paused by the user, fromPause stays false so onResume will not
     * restart it.
     */
    override fun onPause() {
        super.onPause()
        if (binding.videoPlayerCr != null) {
            if (binding.videoPlayerCr.pauseVideo) {
                fromPause = false
                return
            }
        }
        binding.videoPlayerCr.pause()
        fromPause = true
    }

    /**
     * The dialog can't be cancelled; its OK button dismisses it and closes the activity.
     */
    private fun showErrorAlert() {
        //  Adding the Alert Dialog
        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        builder.setCancelable(false)
        builder.setMessage("Invalid File path...")
        //  When positive button is clicked
        builder.setPositiveButton(
            resources.getString(R.string.ok)
        ) { the_dialog, _ ->
            the_dialog.dismiss()
            finish()
        }
        builder.show()
    }

    /**
     * Resumes only playback paused by onPause, and shows the toolbar on every resume, starting a
     * new 5-second hide.
     */
    override fun onResume() {
        super.onResume()
        if (fromPause) {
            if (binding.videoPlayerCr != null) {
                binding.videoPlayerCr.play()
                fromPause = false
            }
        }
        showToolBar()
    }

    //  Update the viewed status of the content
    private fun updateContentViewedStatus(status: String) {
        viewModel.updateContentStatus(contentId, contentMode, status)
            .observe(this, androidx.lifecycle.Observer {
                if(it!= null) {
                    if (status == "1") {
                        if(isAwardEnabled)
                            getPopUps()
                    }
                }
            })
    }

    //  Report the current playback position and refresh the viewed percentage
    private fun updateContentViewedDetails() {
        if (binding.videoPlayerCr != null) {
            val currDur = binding.videoPlayerCr?.seekBarPosition!!
            if (currDur >= 0) {
                if (videoBufDur > 0) {
                    if (currDur > 0) {
                        videoBufDur = (currDur)/1000
                    }
                } else {
                    videoBufDur = (currDur)/1000
                }
            }
        }
        val currentSeconds = videoBufDur.toString()
        // Downloaded content is reported with type "1" instead of contentMode.
        val type = if (fromDownload) "1" else contentMode
        viewModel.updateContentViewedDetails(
            contentId,
            lpId.toString(),
            fileType,
            type,
            "0",
            "0",
            currentSeconds
        ).observe(
            this, androidx.lifecycle.Observer {
                if(it!=null && it.hasErrors == false) {
                    // The result is expected to be an integer percentage string; a value that is
                    // not numeric makes toInt throw.
                    val viewedPerc = it.result.toString()
                    if (viewedPerc != null && !viewedPerc.equals("", ignoreCase = true)) {
                        viewedPercentage = viewedPerc.toInt()
                        setViewedProgress()
                    }
                    // Reporting stops only at 100 with awards enabled; otherwise the next run is
                    // posted, so with awards off the reports continue every 8 seconds even at 100.
                    if (viewedPerc == "100" && isAwardEnabled) {
                        stopHandler()
                        getPopUps()
                    }
                    else
                    {
                        myHandler.postDelayed(
                            myRunnable,
                            TIME_TO_WAIT.toLong()
                        )
                    }
                }
                else {
                    // On a failed or null response the reports stop and are not restarted here.
                    AlertUtils.showErrorAlert(this, it!!.code)
                    stopHandler()
                }
            })
    }

    /**
     * Pop-ups are built only from a successful, non-empty result; an empty list shows nothing and
     * no error.
     */
    private fun getPopUps(){
        viewModel.getPopUp(channelId, lpId.toString(), isCatalog, contentId, contentMode, fileType,"1",isLp,isChannel)
            .observe(this, Observer {
                if(it!=null && it.hasErrors == false) {
                    if (it.result != null) {
                        if(it.result!!.isNotEmpty()) {
                            val list: ArrayList<PopUpDto> = AlertUtils.formPopUpList(it.result!!)
                            getAwardTemplateList(list)
                        }
                    }
                }else {
                    AlertUtils.showErrorAlert(this, it!!.code)
                }
            })
    }

    /**
     * Resets the counter and stores the list and the award templates so that showNextPopup can
     * continue the sequence from the dialog callbacks.
     */
    private fun getAwardTemplateList(popList: ArrayList<PopUpDto>) {
        // show pop up on certain conditions as per api response
        popDtoList = popList
        popUpTotal = popList.size
        popUpCount = 0
        viewModel.getAwardTemplate().observe(this, Observer {
            awardList = it
            showPopUps(popList,it)
        })
    }

    /**
     * Shows one dialog per call, indexed by popUpCount. The next one is shown through
     * showNextPopup from PopUpListener. Other award codes are skipped.
     */
    fun showPopUps(popUpDtoList: ArrayList<PopUpDto>,list: List<AwardTemplateEntity>) {
        if (popUpDtoList.size > 0) {
            // popUpCount must be below the list size, which showNextPopup checks before each later
            // call.
            val popUpDto = popUpDtoList[popUpCount]
            if(popUpDto.awardCode == "12"){
                // The counter is raised before the dialog shows, so the callback sees the next
                // index. For codes [12, 99, 18]: the points dialog shows and the count becomes 1;
                // the callback skips 99 and the count becomes 2; the badge dialog shows with the
                // count at 3, and the next callback stops because 3 equals the total.
                popUpCount++
                PointsDialog(this,this,popUpDto,list).show()
            }
            else if(popUpDto.awardCode == "13"){
                popUpCount++
                LevelDialog(this,this,popUpDto).show()
            }
            else if(popUpDto.awardCode == "14"){
                popUpCount++
                BonusDialog(this,this,popUpDto,list).show()
            }
            else if(popUpDto.awardCode == "15"){
                popUpCount++
                FirstOnLeaderBoardDialog(this,this,popUpDto).show()
            }
            else if(popUpDto.awardCode == "18"){
                popUpCount++
                BadgeDialog(this,this,popUpDto,list).show()
            }
            else {
                popUpCount++
                showNextPopup()
            }
        }
    }

    /**
     * Called by the dialogs when they close and by the skip branch; it does nothing once every
     * pop-up has been shown.
     */
    override fun showNextPopup() {
        if (popUpCount < popUpTotal) {
            showPopUps(popDtoList, awardList)
        }
    }

    /**
     * Every flag defaults to false when the preference has not been saved.
     */
    private fun getPrefValues()
    {
        showRatings = AppSharedPreference.readBoolean(this, "is_ratings", false)
        showComments = AppSharedPreference.readBoolean(this, "is_comments", false)
        isAwardEnabled = AppSharedPreference.readBoolean(this, "award_enabled", false)
    }
}
