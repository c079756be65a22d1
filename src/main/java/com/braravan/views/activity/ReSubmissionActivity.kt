/*
 * Screen where a learner builds, saves and submits an assessment answer made of a text comment,
 * uploaded or recorded files and timed comments on a video, then sees completion progress and
 * award pop-ups. onCreate reads the intent extras, builds the toolbar, view model and views, then
 * loads the existing submission, whose id and draft flag set mode and so decide which controls
 * show. A picked file is copied locally, given a unique lower-case name and sent by PUT to a
 * signed URL from the view model; it joins submissionDocuments only after that upload succeeds.
 * Save, submit, a new recording and edited timed comments all post the same fields through
 * saveOrSubmitAssessment and then reload the submission, and the submitFlag and saveFlag left by
 * the last call decide whether the reload also updates viewed status. Award pop-ups show one at a
 * time, with popUpCount, popUpTotal, popDtoList and awardList shared between showPopUps and the
 * showNextPopup callback.
 */
package com.braravan.views.activity

import android.Manifest
import android.animation.ObjectAnimator
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.braravan.R
import com.braravan.adapter.DocumentAdapter
import com.braravan.common.AppConstant
import com.braravan.common.AppSharedPreference
import com.braravan.databinding.ActivityReSubmissionBinding
import com.braravan.db.entity.AwardTemplateEntity
import com.braravan.model.ApiResponse
import com.braravan.model.AwardsResponse
import com.braravan.model.ContentDetailResponse
import com.braravan.model.DisplayMediaFileResponse
import com.braravan.model.GetUploadUrlResponse
import com.braravan.model.LearnerSubmissionResponse
import com.braravan.model.PopUpDto
import com.braravan.util.AlertUtils
import com.braravan.util.DeviceUtil
import com.braravan.util.PathUtil
import com.braravan.util.Utils
import com.braravan.viewmodel.AssessmentViewModel
import com.braravan.views.dialog.BadgeDialog
import com.braravan.views.dialog.BonusDialog
import com.braravan.views.dialog.FirstOnLeaderBoardDialog
import com.braravan.views.dialog.LevelDialog
import com.braravan.views.dialog.PointsDialog
import com.braravan.views.dialog.PopUpListener
import com.example.tripdetails.helper.CRLog

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.Serializable
import java.net.HttpURLConnection
import java.net.URISyntaxException
import java.net.URL

/**
 * The activity is its own document adapter listener, the click listener for every control wired in
 * initView, and the pop-up listener, so DocumentAdapter and the award dialogs are all given this
 * instance.
 */
class ReSubmissionActivity : AppCompatActivity(), DocumentAdapter.OnDocumentClickListener, View.OnClickListener, PopUpListener {

    private lateinit var binding: ActivityReSubmissionBinding
    private lateinit var viewModel: AssessmentViewModel
    /**
     * Both ids come from the intent extras and stay 0 when an extra is missing; assessmentId is
     * sent as a string in every view model call.
     */
    private var assessmentId = 0
    private var graderId = 0
    /**
     * Holds 1, 2 or 3, set each time getSubmissionDetail gets a response, and passed to the
     * adapter and to every save or submit.
     */
    private var mode = 0
    /**
     * Set from the loaded submission and sent back with every save or submit; getSubmissionDetail
     * unwraps it with !! when it picks the mode.
     */
    private var submissionId: Int? = 0
    /**
     * filePath and fileName are set by uploadUrl and must be in place before
     * UploadFileAsyncPreSigned is built, because its uploadFile field reads filePath at
     * construction.
     */
    private var filePath = ""
    private var fileName = ""
    /**
     * Replaced by the comment_map extra that comes back from the content viewer, and then turned
     * into timeStampComments.
     */
    private var commentMap: HashMap<Int, String>? = HashMap()
    /**
     * Rebuilt from each server response or from commentMap, and sent with every save or submit, so
     * it always reflects the latest of the two.
     */
    private var timeStampComments: ArrayList<LearnerSubmissionResponse.ContentDetailResult.TimeStampComments>? = null
    /**
     * The documents shown by the adapter and sent with every save; getSubmissionDetail resets it
     * to an empty list before each request, so it stays empty until the response arrives.
     */
    var submissionDocuments: ArrayList<LearnerSubmissionResponse.ContentDetailResult.SubmissionDocument>? = null
    /**
     * Holds only the latest loading dialog: showDialog makes a new one on each call and
     * dismissDialog acts on this reference alone.
     */
    private var dialog: AlertDialog? = null
    /**
     * Checked before the file picker opens and requested under AppConstant.FILE_UPLOAD_REQUEST
     * when any entry is missing.
     */
    private val requiredPermissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    /**
     * The pending upload's document, set by uploadUrl and appended to submissionDocuments by
     * uploadSuccessfully once the PUT returns a 2xx code.
     */
    private lateinit var documentDto: LearnerSubmissionResponse.ContentDetailResult.SubmissionDocument
    private var uploadFileAsyncPreSigned: UploadFileAsyncPreSigned? = null
    private var contentName = ""
    private var fileType = ""
    /**
     * lpId is read only when the intent has an is_lp key; updateContentViewedDetails sets it back
     * to 0 whenever isLp is false.
     */
    private var isLp = false
    private var lpId = 0
    private lateinit var adapter: DocumentAdapter
    /**
     * Percentage shown by setViewedProgress; saveAnswer sets it to 50 and the server's completion
     * value replaces it after each viewed-details update.
     */
    private var viewedPercentage = 0
    /**
     * submitFlag and saveFlag record which kind of request ran last; the next getSubmissionDetail
     * response reads them to choose the follow-up status call.
     */
    private var submitFlag = false
    private var saveFlag = false
    /**
     * Read from the award_enabled preference, default false; when false, a completion of 100 shows
     * no pop-ups.
     */
    private var isAwardEnabled = false
    /**
     * popUpCount indexes the next entry of popDtoList to show and popUpTotal is that list's size;
     * getAwardTemplateList resets both.
     */
    private var popUpCount = 0
    private lateinit var popDtoList: ArrayList<PopUpDto>
    private var popUpTotal = 0
    private var awardList: List<AwardTemplateEntity>? = null
    /**
     * While true, setEnableFlag leaves both buttons as they are; it starts false.
     */
    private var isExpiryContent = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_re_submission)
        binding.lifecycleOwner = this
        // Order matters: the intent must be read before the toolbar title and initView use
        // contentName and fileType, and the view model and adapter must exist before
        // getSubmissionDetail's observer uses them.
        getIntentData()
        setUpToolBar()
        getPrefValues()
        setUpViewModel()
        initView()
        getSubmissionDetail()
    }

    private fun setUpToolBar() {
        setSupportActionBar(binding.toolbar)
        // The built-in title is cleared so that only the custom txt_view_title text, contentName,
        // shows; the navigation arrow closes the screen.
        binding.toolbar.title = ""
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        val txtViewTitle = findViewById<TextView>(R.id.txt_view_title)
        txtViewTitle!!.text = contentName
        binding.toolbar.setNavigationOnClickListener { finish() }
    }

    private fun initView() {
        // Both buttons start disabled and gray until setEnableFlag or the text watcher finds a
        // comment, a file or a timed comment.
        binding.buttonSubmitAnswer.isEnabled = false
        binding.buttonSubmitAnswer.setBackgroundResource(R.drawable.button_gray_bg)
        binding.buttonSaveAnswer.isEnabled = false
        binding.buttonSaveAnswer.setBackgroundResource(R.drawable.button_gray_bg)

        binding.edtSubmissionComment.addTextChangedListener(mTextWatcher)
        binding.imgUploadFile.setOnClickListener(this)
        binding.imgRecordVideo.setOnClickListener(this)
        binding.cvRecord.setOnClickListener(this)
        binding.cvUpload.setOnClickListener(this)
        binding.buttonSaveAnswer.setOnClickListener(this)
        binding.buttonSubmitAnswer.setOnClickListener(this)
        binding.llViewVideo.setOnClickListener(this)
        binding.flViewContent.setOnClickListener(this)

        // The view-content frame shows only for the STREAMING file type, compared ignoring case; a
        // missing extra arrives as the text "null" and hides it.
        if (fileType.equals("STREAMING", ignoreCase = true)) {
            binding.flViewContent.visibility = View.VISIBLE
        } else {
            binding.flViewContent.visibility = View.GONE
        }

        // While the comment field has focus, the parent is told not to intercept touches, so a
        // long comment scrolls inside the field instead of the page; returning false lets the
        // field still handle the touch itself.
        binding.edtSubmissionComment.setOnTouchListener { view, event ->
            if (binding.edtSubmissionComment.hasFocus()) {
                view.parent.requestDisallowInterceptTouchEvent(true)
                when (event.action and MotionEvent.ACTION_MASK) {
                    // A scroll action hands interception back to the parent and consumes the
                    // event.
                    MotionEvent.ACTION_SCROLL -> {
                        view.parent.requestDisallowInterceptTouchEvent(false)
                        return@setOnTouchListener true
                    }
                }
            }
            false
        }
        setRecyclerView()
    }

    private fun setRecyclerView() {
        // Must run before getSubmissionDetail's observer fires, since that observer calls
        // setParams on this lateinit adapter.
        adapter = DocumentAdapter(this)
        val mLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.layoutManager = mLayoutManager
        binding.recyclerView.adapter = adapter
    }

    private fun getSubmissionDetail() {
        submissionDocuments = ArrayList()
        // The fixed arguments 1, "0" and false are passed through as they are; each call adds a
        // new observer to the LiveData the view model returns.
        viewModel.getSubmissionDetail(assessmentId.toString(), graderId, 1, "0",false)!!.observe(this, object : Observer<LearnerSubmissionResponse?> {
            override fun onChanged(response: LearnerSubmissionResponse?) {
                // hasErrors == false also rules out a null hasErrors, which falls into the error
                // branch.
                if (response != null && response.hasErrors == false) {
                    submissionId = response.result?.submissionId
                    // Example: submissionId 12 with draft true gives mode 2, 12 with draft false
                    // gives 3, and 0, or 12 with a null draft, gives 1.
                    val draft = response.result!!.draft
                    // 1: new submission, 2: saved draft, 3: already submitted
                    mode = if (submissionId!! > 0 && draft == true) {
                        2
                    } else if (submissionId!! > 0 && draft == false) {
                        3
                    } else {
                        1
                    }
                    // filterNotNullTo copies into a new ArrayList without null entries; the field
                    // becomes null when the result or its list is null.
                    submissionDocuments = response.result?.submissionDocuments?.filterNotNullTo(ArrayList())
                    timeStampComments = response.result?.timeStampComments?.filterNotNullTo(ArrayList())
                    // Runs after both lists are assigned so the button state matches the new data.
                    setEnableFlag()
                    updateView(response.result!!)
                    // With a null list the adapter keeps its previous data.
                    if (submissionDocuments != null) {
                        adapter.setParams(mode, submissionDocuments)
                    }
                    // After submit the reload posts status "1" and then viewed details; after save
                    // only viewed details; after saveVideo or the first load both flags are false
                    // and neither call runs.
                    if (submitFlag) {
                        updateContentViewedStatus("1")
                    } else if (saveFlag) {
                        updateContentViewedDetails()
                    }
                } else {
                    // Shows the alert for the response code; the code is read with !!.
                    AlertUtils.showErrorAlert(
                        this@ReSubmissionActivity, response!!.code
                    )
                }
            }
        })
    }

    private fun setEnableFlag() {
        if(!isExpiryContent) {
            // flag becomes true when either list holds at least one entry.
            var flag = false
            if (submissionDocuments != null) {
                if (submissionDocuments!!.size > 0) {
                    flag = true;
                }
            }
            if (timeStampComments != null) {
                if (timeStampComments!!.size > 0) {
                    flag = true;
                }
            }
            // setEnableFlagByComment calls enableButton again right after this; files or timed
            // comments keep the buttons on whatever the comment. While the content is expired,
            // the buttons are left unchanged.
            enableButton(flag);
            setEnableFlagByComment();
        }
    }

    /**
     * Trims characters at or below ' ' (space and control characters) from both ends, as
     * String.trim does. st walks forward to the first visible character, then isSpace flips and et
     * walks back. Example: "  hi \n" gives st = 2, et = 3 and trimmedComment = "hi". An
     * all-whitespace or empty comment leaves st past et, so trimmedComment is "".
     */
    private fun setEnableFlagByComment() {
        val str = binding.edtSubmissionComment.text.toString();
        var len: Int = str.length;
        var st = 0;
        var et = len - 1;

        // Trim leading and trailing whitespace
        var isSpace: Boolean = false;
        while (st <= et) {

            var ch = if (isSpace == false) str[st] else str[et];
            if (isSpace == false) {
                if (ch <= ' ') {
                    st++;
                } else {
                    isSpace = true;
                }
            } else {
                if (ch <= ' ') {
                    et--;
                } else {
                    break;
                }
            }

        }
        var trimmedComment = str.subSequence(st, et + 1).toString();
        // Moves the cursor to the end every time this runs, which includes every text change
        // through the watcher and the setText calls in updateView.
        var pos = binding.edtSubmissionComment.length();
        binding.edtSubmissionComment.setSelection(pos);
        // After the trim above, trimmedComment cannot start with a space, so flag is true exactly
        // when the comment has a visible character.
        var flag = if (binding.edtSubmissionComment != null) {

            if (trimmedComment.equals("", ignoreCase = true) || trimmedComment.startsWith(" ")) {
                false;
            } else {
                true;
            }
        } else {
            false;
        }
        // Example: a comment of only spaces with one document still enables the buttons; a blank
        // comment with no documents and no timed comments disables them.
        enableButton(flag || submissionDocuments?.isNotEmpty() == true || timeStampComments?.isNotEmpty() == true);
    }

    private fun enableButton(flag: Boolean) {
        // Both buttons always change together, enabled with the border background or disabled with
        // the gray one.
        if (flag) {
            binding.buttonSubmitAnswer.isEnabled = true
            binding.buttonSubmitAnswer.setBackgroundResource(R.drawable.border)
            binding.buttonSaveAnswer.isEnabled = true
            binding.buttonSaveAnswer.setBackgroundResource(R.drawable.border)
        } else {
            binding.buttonSubmitAnswer.isEnabled = false
            binding.buttonSubmitAnswer.setBackgroundResource(R.drawable.button_gray_bg)
            binding.buttonSaveAnswer.isEnabled = false
            binding.buttonSaveAnswer.setBackgroundResource(R.drawable.button_gray_bg)
        }
    }

    private fun updateView(result: LearnerSubmissionResponse.ContentDetailResult) {
        // The files label shows only when the loaded result has at least one document.
        if (result.submissionDocuments != null && result.submissionDocuments!!.size > 0) {
            binding.txtFileLabel.visibility = View.VISIBLE
        } else {
            binding.txtFileLabel.visibility = View.GONE
        }

        // A null submissionType makes both checks false, which hides both cards.
        if (result.submissionType?.liveVideo == true) {
            binding.cvRecord.visibility = View.VISIBLE
        } else {
            binding.cvRecord.visibility = View.GONE
        }

        if (result.submissionType?.upload == true) {
            binding.cvUpload.visibility = View.VISIBLE
        } else {
            binding.cvUpload.visibility = View.GONE
        }
        // When exactly one of the two cards is visible, its layout params are replaced with
        // wrap-content and zero margins.
        val param = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        param.setMargins(0, 0, 0, 0)
        if (binding.cvRecord.visibility == View.VISIBLE && binding.cvUpload.visibility == View.GONE) {
            binding.cvRecord.layoutParams = param
        } else if (binding.cvRecord.visibility == View.GONE && binding.cvUpload.visibility == View.VISIBLE) {
            binding.cvUpload.layoutParams = param
        }

        // Both flags are unwrapped with !!; when neither recording nor upload is allowed, the
        // whole media row is hidden.
        if (!result.submissionType?.liveVideo!! && !result.submissionType?.upload!!) {
            binding.llMediaLayout.visibility = View.GONE
        }

        // setText fires the text watcher, so the character count and button state update from the
        // loaded comment.
        if (result.comments != null && result.comments != ""
        ) {
            binding.edtSubmissionComment.setText(result.comments)
        } else {
            binding.edtSubmissionComment.setText("")
        }

        // Mode 2 only refreshes progress; mode 3 makes the screen read-only.
        if (mode == 2) {
            setViewedProgress()
        } else if (mode == 3) {
            window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
            // Removing the key listener stops typing while the text still shows.
            binding.edtSubmissionComment.keyListener = null
            // Posted so it runs after the text watcher, which moves the cursor to the end on each
            // change; the 100 ms delay then returns the cursor to the start.
            Handler().postDelayed({
                binding.edtSubmissionComment.setSelection(0)
            }, 100)
            binding.edtSubmissionComment.setTextColor(Color.parseColor("#8c8989"))
            if (result.submissionId != null && result.submissionId!! > 0) {
                var date = result.submittedDate
                // Every dash becomes a slash, for example "x-y-z" gives "x/y/z".
                if (date != null && date.contains("-")) {
                    date = date.replace("-".toRegex(), "/")
                }
                // Reuses the character-count view, which setText has already filled, so the
                // submitted date replaces the count.
                binding.txtCharCount.text ="Submitted on " + date
            } else {
                binding.txtCharCount.text = ""
            }

            // Saving, submitting and adding media are all hidden once the answer is submitted.
            binding.buttonSaveAnswer.visibility = View.GONE
            binding.buttonSubmitAnswer.visibility = View.GONE
            binding.llMediaLayout.visibility = View.GONE
            setViewedProgress()

            // The view-video link shows only when the submitted answer has timed comments to view.
            if (result.timeStampComments != null && result.timeStampComments!!.size > 0) {
                binding.llViewVideo.visibility = View.VISIBLE
            } else {
                binding.llViewVideo.visibility = View.GONE
            }
        }
    }

    fun setUpViewModel() {
        // AndroidViewModelFactory builds the view model with the application; ViewModelProvider
        // keeps the same instance for this activity across configuration changes.
        val factory: ViewModelProvider.Factory = ViewModelProvider.AndroidViewModelFactory.getInstance(application!!)
        viewModel = ViewModelProvider(this, factory).get(AssessmentViewModel::class.java)
    }

    private fun getIntentData() {
        // With no extras, the ids stay 0 and the name and type stay "".
        val bundle = intent.extras
        if (bundle != null) {
            assessmentId = bundle.getInt("assessment_id", 0)
            graderId = bundle.getInt("grader_id", 0)
            // toString on a missing String extra gives the text "null", not null, so both fields
            // are never null.
            contentName = bundle.getString("assessment_name").toString()
            fileType = bundle.getString("file_type").toString()
            // getInt for lp_id defaults to 0 when only is_lp is present.
            if (bundle.containsKey("is_lp")) {
                isLp = bundle.getBoolean("is_lp")
                lpId = bundle.getInt("lp_id")
            }
        }
    }

    private fun areCameraPermissionGranted(): Boolean {
        // Returns false on the first entry of requiredPermissions that is not granted, true when
        // all are.
        for (permission in requiredPermissions) {
            if (ActivityCompat.checkSelfPermission(
                    this,
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return false
            }
        }
        return true
    }

    private fun requestCameraPermissions() {
        // The answer comes back in onRequestPermissionsResult under FILE_UPLOAD_REQUEST, which
        // then opens the picker itself.
        ActivityCompat.requestPermissions(
            this,
            requiredPermissions,
            AppConstant.FILE_UPLOAD_REQUEST
        )
    }

    private fun uploadFile() {
        if (areCameraPermissionGranted()) {
            val getIntent = Intent(Intent.ACTION_GET_CONTENT)
            getIntent.type = "*/*"
            getIntent.putExtra(Intent.EXTRA_MIME_TYPES, AppConstant.MIME_TYPES)
            getIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            startActivityForResult(
                getIntent,
                AppConstant.FILE_UPLOAD_REQUEST_CODE
            )
        } else {
            requestCameraPermissions()
        }
    }

    override fun onClick(v: View) {
        // Every action first checks the network and shows the network alert instead when offline.
        when (v.id) {
            R.id.img_upload_file, R.id.cv_upload -> {
                if (DeviceUtil.networkConnectionCheck(this)) {
                    uploadFile()
                } else {
                    AlertUtils.showNetworkAlert(this@ReSubmissionActivity)
                }
            }
            // Both the icon and its card open the recorder.
            R.id.img_record_video, R.id.cv_record -> {
                if (DeviceUtil.networkConnectionCheck(this)) {
                    recordVideo()
                } else {
                    AlertUtils.showNetworkAlert(this@ReSubmissionActivity)
                }
            }
            R.id.button_save_answer -> if (DeviceUtil.networkConnectionCheck(this)) {
                saveAnswer()
            } else {
                AlertUtils.showNetworkAlert(this@ReSubmissionActivity)
            }
            R.id.button_submit_answer -> if (DeviceUtil.networkConnectionCheck(this)) {
                submitAnswer()
            } else {
                AlertUtils.showNetworkAlert(this@ReSubmissionActivity)
            }
            // Both the view-video link and the content frame open the streamed content.
            R.id.ll_view_video, R.id.fl_view_content -> if (DeviceUtil.networkConnectionCheck(this)) {
                launchContent()
            } else {
                AlertUtils.showNetworkAlert(this@ReSubmissionActivity)
            }

        }
    }

    private fun launchContent() {
        showDialog()
        val deviceId = DeviceUtil.getDeviceId(this)
        // lpId is sent whether or not isLp is set, so outside a learning path it carries whatever
        // value it last held.
        viewModel.launchAssessmentContent(
            assessmentId.toString(), deviceId, lpId.toString(), 0, "0"
        )!!.observe(this, object : Observer<ContentDetailResponse?> {
            override fun onChanged(response: ContentDetailResponse?) {
                dismissDialog()
                if (response != null && response.hasErrors != null && response.hasErrors == false) {
                    // The viewer opens only when the records carry a non-null enableSeekBar;
                    // otherwise nothing happens after the dialog closes.
                    if (response.result != null && response.result!!.records != null && response.result!!.records!!.enableSeekBar != null) {
                        val intent = Intent(this@ReSubmissionActivity, ContentViewActivity::class.java)
                        intent.putExtra("file_type", "STREAMING")
                        intent.putExtra("launch_url", response.result!!.records!!.filepathurl)
                        intent.putExtra("assessmentId", assessmentId)
                        // The timed comments go to the viewer so they can be edited; its result
                        // returns under COMMENT_EDIT_REQUEST_CODE and is handled in
                        // onActivityResult.
                        intent.putExtra("video_comments", timeStampComments as Serializable?)
                        intent.putExtra("assessment_name", fileName)
                        intent.putExtra("enable_seek_bar", response.result!!.records!!.enableSeekBar as Serializable?)
                        intent.putExtra("is_uploaded_file", false)
                        intent.putExtra("from_re_submission_page", true)
                        startActivityForResult(intent, AppConstant.COMMENT_EDIT_REQUEST_CODE)
                    }
                } else {
                    AlertUtils.showErrorAlert(

                        this@ReSubmissionActivity, response!!.code)
                }
            }
        })
    }

    private fun submitAnswer() {
        if (DeviceUtil.networkConnectionCheck(this)) {
            showDialog()
            // Setting submitFlag before the request makes the reload that follows a success call
            // updateContentViewedStatus("1").
            submitFlag = true
            saveFlag = false
            val comment = binding.edtSubmissionComment.text.toString()
            viewModel.saveOrSubmitAssessment(
                assessmentId.toString(),
                comment,
                submissionDocuments,
                timeStampComments,
                mode,
                submissionId,
                graderId,
                submitFlag
            )!!.observe(this, object : Observer<ApiResponse?> {
                override fun onChanged(response: ApiResponse?) {
                    dismissDialog()
                    if (response != null && !response.hasErrors!!) {
                        Toast.makeText(
                            this@ReSubmissionActivity,
                            "Assessment saved successfully",
                            Toast.LENGTH_SHORT
                        ).show()
                        // Reloading refreshes mode, lists and button state from the server.
                        getSubmissionDetail()
                    } else {
                        AlertUtils.showErrorAlert(

                            this@ReSubmissionActivity, response!!.code)
                    }
                }
            })
            // Hides the keypad at once, without waiting for the response.
            DeviceUtil.hideKeypad(this, binding.buttonSubmitAnswer)
        } else {
            AlertUtils.showNetworkAlert(this@ReSubmissionActivity)
        }
    }

    private fun saveAnswer() {
        if (DeviceUtil.networkConnectionCheck(this)) {
            showDialog()
            // saveFlag makes the reload call updateContentViewedDetails only.
            submitFlag = false;
            saveFlag = true;
            // Example: after a save the reload usually returns mode 2, updateView then shows 50 %
            // for a learning path, and updateContentViewedDetails replaces it with the server's
            // value.
            viewedPercentage = 50
            val comment = binding.edtSubmissionComment.text.toString()
            viewModel.saveOrSubmitAssessment(
                assessmentId.toString(),
                comment,
                submissionDocuments,
                timeStampComments,
                mode,
                submissionId,
                graderId,
                submitFlag
            )!!.observe(this, object : Observer<ApiResponse?> {
                override fun onChanged(response: ApiResponse?) {
                    dismissDialog()
                    if (response != null && !response.hasErrors!!) {
                        Toast.makeText(
                            this@ReSubmissionActivity,
                            "Assessment saved successfully",
                            Toast.LENGTH_SHORT
                        ).show()
                        getSubmissionDetail()
                    } else {
                        AlertUtils.showErrorAlert(

                            this@ReSubmissionActivity, response!!.code)
                    }
                }
            })
            DeviceUtil.hideKeypad(this, binding.buttonSaveAnswer)
        } else {
            AlertUtils.showNetworkAlert(this@ReSubmissionActivity)
        }
    }

    /**
     * Persists the submission right after a recording is appended, with both flags false so the
     * reload runs no viewed-status call.
     */
    private fun saveVideo() {
        if (DeviceUtil.networkConnectionCheck(this)) {
            showDialog()
            submitFlag = false
            saveFlag = false
             val comment = binding.edtSubmissionComment.text.toString()
            viewModel.saveOrSubmitAssessment(
                assessmentId.toString(),
                comment,
                submissionDocuments,
                timeStampComments,
                mode,
                submissionId,
                graderId,
                submitFlag
            )!!.observe(this, object : Observer<ApiResponse?> {
                override fun onChanged(response: ApiResponse?) {
                    dismissDialog()
                    if (response != null && !response.hasErrors!!) {
                        Toast.makeText(
                            this@ReSubmissionActivity,
                            "Assessment saved successfully",
                            Toast.LENGTH_SHORT
                        ).show()
                        getSubmissionDetail()
                    } else {
                        AlertUtils.showErrorAlert(

                            this@ReSubmissionActivity, response!!.code)
                    }
                }
            })
            DeviceUtil.hideKeypad(this, binding.buttonSaveAnswer)
        } else {
            AlertUtils.showNetworkAlert(this@ReSubmissionActivity)
        }
    }

    /**
     * A non-cancelable confirmation whose yes and no buttons both only dismiss it.
     */
    fun showSubmitAlert(context: Context) {
        val alertDialog = AlertDialog.Builder(context)
        alertDialog.setCancelable(false)
        alertDialog.setTitle("Alert")
        alertDialog.setMessage("Are you sure want to Submit?")
        alertDialog.setPositiveButton(
            context.resources.getString(R.string.yes),
            { dialogInterface, _ -> dialogInterface.dismiss() }
        )
        alertDialog.setNegativeButton(
            context.resources.getString(R.string.no),
            { dialogInterface, _ -> dialogInterface.dismiss() }
        )
        alertDialog.show()
    }

    private fun recordVideo() {
        // The names of files already in the submission go to the recorder as document_list;
        // submissionDocuments is unwrapped with !!.
        val documentList = arrayListOf<String?>()
        for (document in submissionDocuments!!) {
            documentList.add(document?.fileName)
        }
        val intent = Intent(this, VideoRecordingActivity::class.java)
        intent.putExtra("assessment_id", assessmentId)
        intent.putExtra("content_name", contentName)
        intent.putStringArrayListExtra("document_list", documentList)
        // The recorder's result returns under VIDEO_RECORDING_REQUEST_CODE with file_path and
        // file_url_name extras.
        startActivityForResult(intent, AppConstant.VIDEO_RECORDING_REQUEST_CODE)
    }

    private val mTextWatcher: TextWatcher = object : TextWatcher {
        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
            // Counts the raw length, spaces included, against 4000; example: 3990 characters give
            // "10 Character(s) Remaining".
            val charCount = 4000 - charSequence.toString().length
            binding.txtCharCount.text = "$charCount Character(s) Remaining"
        }

        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
        // Re-evaluates the buttons after every edit.
        override fun afterTextChanged(editable: Editable) {
            setEnableFlagByComment()
        }
    }

    override fun adjustSpaceAfterItemRemoved(
        documentList: ArrayList<LearnerSubmissionResponse.ContentDetailResult.SubmissionDocument>
    ) {
        // Takes the list the adapter passes back, then swapAdapter with the same adapter and true
        // drops and rebinds the existing item views.
        submissionDocuments = documentList
        binding.recyclerView.swapAdapter(adapter, true)
        // Recomputes the buttons, which disable if the last file went and the comment is blank.
        setEnableFlag()
        if (submissionDocuments != null && submissionDocuments!!.size == 0
        ) {
            binding.txtFileLabel.visibility = View.GONE
        }
    }

    /**
     * Asks the server to delete the file by id, sent as text; this method does not change
     * submissionDocuments, so on success the label check only sees a list already emptied
     * elsewhere, such as by adjustSpaceAfterItemRemoved.
     */
    override fun deleteDocument(id: Int?, position: Int) {
        if (DeviceUtil.networkConnectionCheck(this)) {
            showDialog()
            viewModel.deleteFile(id.toString(), true)!!.observe(this, object :
                Observer<ApiResponse?> {
                override fun onChanged(response: ApiResponse?) {
                    dismissDialog()
                    if (response != null && !response.hasErrors!!) {
                        if (submissionDocuments != null && submissionDocuments!!.size == 0
                        ) {
                            binding.txtFileLabel.visibility = View.GONE
                        }
                    } else {
                        AlertUtils.showErrorAlert(

                            this@ReSubmissionActivity, response!!.code)
                    }
                }
            })
        } else {
            AlertUtils.showNetworkAlert(this@ReSubmissionActivity)
        }
    }

    /**
     * Opens the viewer for an uploaded file; results come back under the same
     * COMMENT_EDIT_REQUEST_CODE as launchContent, so a RESULT_OK with comment_map from either
     * replaces the timed comments.
     */
    fun goToContentViewScreen(
        filesDto: LearnerSubmissionResponse.ContentDetailResult.SubmissionDocument,
        filePathUrl: String?,
        enableSeekBar: Boolean
    ) {
        val intent = Intent(this, ContentViewActivity::class.java)
        // The file type code and the enable_seek_bar value are passed through as they are.
        intent.putExtra("file_type_code", filesDto.fileTypeCode as Serializable?)
        intent.putExtra("launch_url", filePathUrl)
        intent.putExtra("assessmentId", assessmentId)
        intent.putExtra("video_comments", timeStampComments as Serializable?)
        intent.putExtra("assessment_name", filesDto.fileName)
        intent.putExtra("enable_seek_bar", enableSeekBar)
        intent.putExtra("from_re_submission_page", false)
        intent.putExtra("is_uploaded_file", true)
        startActivityForResult(intent, AppConstant.COMMENT_EDIT_REQUEST_CODE)
    }

    /**
     * Fetches a launch URL for the file's stored url and submission id, then opens it with
     * enableSeekBar always true.
     */
    override fun displayMediaFile(filesDto: LearnerSubmissionResponse.ContentDetailResult.SubmissionDocument) {
        if (DeviceUtil.networkConnectionCheck(this)) {
            showDialog()
            viewModel.displayMediaFile(
                filesDto.url, assessmentId.toString(), filesDto.userSubmissionId
            )!!.observe(this, object : Observer<DisplayMediaFileResponse?> {
                override fun onChanged(response: DisplayMediaFileResponse?) {
                    dismissDialog()
                    if (response != null && !response.hasErrors!!) {
                        val result = response.result
                        goToContentViewScreen(filesDto, result!!.launchUrl, true)
                    } else {
                        AlertUtils.showErrorAlert(

                            this@ReSubmissionActivity, response!!.code)
                    }
                }
            })
        } else {
            AlertUtils.showNetworkAlert(this@ReSubmissionActivity)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        // Only the file-upload request is handled here; any other code goes to the superclass.
        if (AppConstant.FILE_UPLOAD_REQUEST == requestCode) {
            var allPermissionsGranted = true
            // An empty grantResults array leaves allPermissionsGranted true, so the picker still
            // opens.
            for (grantResult in grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    allPermissionsGranted = false
                    break
                }
            }
            if (allPermissionsGranted) {
                // This picker also adds CATEGORY_OPENABLE and asks only for read access, unlike
                // the one in uploadFile.
                val getIntent = Intent(Intent.ACTION_GET_CONTENT)
                getIntent.addCategory(Intent.CATEGORY_OPENABLE)
                getIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                getIntent.type = "*/*"
                getIntent.putExtra(Intent.EXTRA_MIME_TYPES, AppConstant.MIME_TYPES)
                startActivityForResult(
                    getIntent,
                    AppConstant.FILE_UPLOAD_REQUEST_CODE
                )
            } else {
                Toast.makeText(this, getString(R.string.need_camera_permissions), Toast.LENGTH_SHORT)
                    .show()
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Handles three results: a picked file to upload, a finished recording, and timed comments
     * edited in the viewer.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == AppConstant.FILE_UPLOAD_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                data!!.data!!.path
                data.data!!.path
                data.data!!.lastPathSegment
                val uri = data.data
                try {
                    // PathUtil resolves the display name from the content URI.
                    val name = PathUtil.getFileName(this, uri!!)
                    // The extension is taken after the last dot, for example "notes.v2.pdf" gives
                    // "pdf"; a name with no dot is reported as an unsupported format.
                    if (name != null && name.contains(".")) {
                        val substring = name.substring(name.lastIndexOf(".") + 1)
                        // The file is copied into internal storage under FileUpload before its
                        // size is read.
                        val filepath = PathUtil.copyFileToInternalStorage(this, uri, "FileUpload")
                        // Size in whole kilobytes by integer division, for example 2047 bytes
                        // gives 1; it is only logged.
                        val size = (File(filepath).length() / 1024).toString()
                        val sizes = size.toInt()
                        CRLog.info("filePath_", " dir $filepath")
                        CRLog.info("filePath_", " size $sizes")
                        val fileType = Utils.getFileType(substring)

                        // Names are compared ignoring case, so "Report.PDF" is refused when
                        // "report.pdf" is already listed.
                        if (isFileNameUnused(name)) {
                            val documentDto =
                                LearnerSubmissionResponse.ContentDetailResult.SubmissionDocument()
                            documentDto.fileName = name
                            documentDto.fileTypeCode = fileType
                            // The document's url is a unique name plus the original extension, all
                            // lower case, and the same name is used to request the signed upload
                            // URL.
                            val randomFileName = Utils.getUniqueFileName() + "." + substring
                            val randomName = randomFileName
                                .toLowerCase()
                            documentDto.url = randomName
                            // The upload runs asynchronously and the document joins the list only
                            // in uploadSuccessfully, so setEnableFlag just below still sees the
                            // old list.
                            uploadUrl(name, randomName, filepath, documentDto)
                            setEnableFlag()
                        } else {
                            Toast.makeText(this, "File name already exist", Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        Toast.makeText(this, "File format not supported", Toast.LENGTH_SHORT).show()
                    }
                } catch (e: URISyntaxException) {
                    e.printStackTrace()
                }
            }
        } else if (requestCode == AppConstant.VIDEO_RECORDING_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                if (data!!.extras != null) {
                    // The recorder returns the file name and its already stored url, so no upload
                    // happens from this screen.
                    val fName = data.extras!!.getString("file_path")
                    val fUrl = data.extras!!.getString("file_url_name")
                    val documentDto =
                        LearnerSubmissionResponse.ContentDetailResult.SubmissionDocument()
                    // A name without a dot is reported as an unsupported format and the recording
                    // is not added.
                    if (fName!!.contains(".")) {
                        val substring = fName.substring(fName.lastIndexOf(".") + 1)
                        val fileType = Utils.getFileType(substring)
                        documentDto.fileName = fName
                        documentDto.fileTypeCode = fileType
                        documentDto.url = fUrl!!
                        if (submissionDocuments == null) {
                            submissionDocuments = ArrayList()
                        }
                        // Unlike a picked file, the recording is appended at once, shown in the
                        // adapter, and then persisted through saveVideo.
                        submissionDocuments?.add(documentDto)
                        binding.txtFileLabel.visibility = View.VISIBLE
                        adapter.setParams(
                            mode,
                            submissionDocuments
                        )
                        setEnableFlag()
                        saveVideo()
                    } else {
                        Toast.makeText(this, "File format not supported", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        } else if (requestCode == AppConstant.COMMENT_EDIT_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                if (data!!.extras != null) {
                    // The extra is cast without a type check to a map from video time to comment
                    // text.
                    commentMap =
                        data.extras!!.getSerializable("comment_map") as HashMap<Int, String>?
                    timeStampComments = ArrayList()
                    if (commentMap != null) {
                        // Each key becomes commentAddedOn and each value the comment text; HashMap
                        // iteration order is not sorted, so the list order is not by time.
                        // Example: keys 12 and 40 give two entries.
                        for ((videoTime, comment) in commentMap!!) {
                            val commentsDto =
                                LearnerSubmissionResponse.ContentDetailResult.TimeStampComments()
                            commentsDto.comments = comment
                            commentsDto.commentAddedOn = videoTime
                            timeStampComments!!.add(commentsDto)
                        }
                    }
                    // Saves rather than submits, so saveFlag set there makes the reload update
                    // viewed details.
                    saveAnswer()
                    setEnableFlag()
                }
            }
        }
    }

    private fun uploadUrl(
        imageFile: String,
        randomName: String?,
        filePath: String?,
        documentDto: LearnerSubmissionResponse.ContentDetailResult.SubmissionDocument
    ) {
        // These fields must be set before UploadFileAsyncPreSigned is built, since its uploadFile
        // reads filePath at construction and onPreExecute and uploadSuccessfully read fileName and
        // documentDto.
        this@ReSubmissionActivity.documentDto = documentDto
        this@ReSubmissionActivity.filePath = filePath!!
        fileName = imageFile
        if (DeviceUtil.networkConnectionCheck(this)) {
            showDialog()
            // The signed URL is requested for the lower-case unique name, not the learner's file
            // name.
            viewModel.getUploadUrl(
                randomName!!,
                assessmentId.toString()
            )!!.observe(this, object : Observer<GetUploadUrlResponse?> {
                override fun onChanged(response: GetUploadUrlResponse?) {
                    dismissDialog()
                    if (response != null && !response.hasErrors!!) {
                        val result = response.result
                        val uploadUrl = result!!.signedUrl
                        // A new task is created for each upload, and the task reference is
                        // replaced each time.
                        uploadFileAsyncPreSigned = UploadFileAsyncPreSigned()
                        uploadFileAsyncPreSigned!!.execute(uploadUrl)
                    } else {
                        AlertUtils.showErrorAlert(

                            this@ReSubmissionActivity,
                            response!!.code
                        )
                    }
                }
            })
        } else {
            AlertUtils.showNetworkAlert(this@ReSubmissionActivity)
        }
    }

    private fun isFileNameUnused(fileName: String): Boolean {
        // Returns true for a null or empty list, false on the first case-insensitive match.
        if (submissionDocuments != null) {
            if (submissionDocuments!!.size > 0) {
                for (doc in submissionDocuments!!) {
                    if (doc.fileName.equals(fileName, ignoreCase = true)) {
                        return false
                    }
                }
            }
        }
        return true
    }

    private fun deleteFileFromUploadedPath(file: File) {
        // Removes the copy made in internal storage; onPostExecute calls it after both success and
        // failure.
        if (file.exists()) {
            try {
                file.delete()
            } catch (e: IOException) {
                CRLog.error("FileDelete_", e)
            }
        }
    }

    private fun uploadSuccessfully(fileName: String) {
        // Appends the document from the last uploadUrl call, refreshes the adapter and label, then
        // the buttons.
        if (documentDto != null) {
            if (submissionDocuments == null) {
                submissionDocuments = ArrayList()
            }
            submissionDocuments?.add(documentDto)
            binding.txtFileLabel.visibility = View.VISIBLE
            adapter.setParams(
                mode,
                submissionDocuments
            )
            setEnableFlag()
        }
    }

    /**
     * Runs on an AsyncTask: onPreExecute and onPostExecute on the main thread, doInBackground on a
     * worker, and progress reports from the worker shown through onProgressUpdate.
     */
    internal inner class UploadFileAsyncPreSigned : AsyncTask<String?, Int?, String>() {
        private var progressDialog: ProgressDialog? = null
        /**
         * Fixed at construction from the activity's filePath.
         */
        var uploadFile: File = File(filePath)
        override fun onPreExecute() {
            progressDialog = ProgressDialog(this@ReSubmissionActivity)
            progressDialog!!.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
            progressDialog!!.setMessage("$fileName file is uploading...")
            progressDialog!!.setCancelable(false)
            // The cancel button calls cancel(true), which with AsyncTask means onCancelled runs
            // instead of onPostExecute, and closes the dialog itself.
            progressDialog!!.setButton(
                DialogInterface.BUTTON_NEGATIVE,
                "Cancel",
                DialogInterface.OnClickListener { dialogInterface, _ ->
                    cancel(true)
                    dialogInterface.dismiss()
                }
            )
            progressDialog!!.show()
        }

        override fun doInBackground(vararg params: String?): String {
            var conn: HttpURLConnection? = null
            try {
                // Cancellation is checked once, before the connection opens.
                if (isCancelled) {
                    return "Canceled"
                }
                val endpoint = params[0]
                val url = URL(endpoint)
                conn = url.openConnection() as HttpURLConnection
                // The connection timeout is 2000 ms; no read timeout is set.
                conn.connectTimeout = 2000
                conn.doOutput = true // Send your file
                conn.requestMethod = "PUT"
                conn.setRequestProperty("Content-Type", "application/octet-stream")
                // The x-amz-acl header requests a public-read access setting from the storage
                // service that issued the signed URL.
                conn.setRequestProperty("x-amz-acl", "public-read")
                // This first pass copies the whole file into memory; only the resulting length is
                // used, to set the fixed streaming length.
                val videoFileInputStream = FileInputStream(uploadFile)
                val byteBuffer = ByteArrayOutputStream()
                var buffer = ByteArray(8192)
                try {
                    var n = 0
                    while (videoFileInputStream.read(buffer).also { n = it } != -1) {
                        byteBuffer.write(buffer, 0, n)
                    }
                } catch (e: Exception) {
                } finally {
                    videoFileInputStream.close()
                }
                buffer = byteBuffer.toByteArray()
                conn.doOutput = true
                // setFixedLengthStreamingMode sends that exact byte count as the body length and
                // streams without buffering the body again.
                conn.setFixedLengthStreamingMode(buffer.size)
                FileInputStream(uploadFile).use { fileInputStream ->
                    conn.outputStream.use { out ->
                        val bufferSize = 1024 * 8
                        val buffers = ByteArray(bufferSize)
                        var readCount = 0
                        var total: Long = 0
                        // Example: after 8192 of 20480 bytes the progress is 8192 × 100 / 20480 =
                        // 40; the Long total keeps the product from overflowing on large files,
                        // and an empty file never enters the loop, so nothing divides by zero.
                        while (fileInputStream.read(buffers).also { readCount = it } > 0) {
                            out.write(buffers, 0, readCount)
                            total += readCount
                            publishProgress(((total * 100) / uploadFile.length()).toInt())
                            CRLog.info("UploadProgress_", "" + ((total * 100) / uploadFile.length()).toInt())
                        }
                    }
                }
                // Reading the response code completes the request; any code outside 200..299 is
                // reported as Failed.
                val responseCode = conn.responseCode
                conn.disconnect()
                if (responseCode !in 200..299) {
                    return "Failed"
                }
                return "Executed"
            } catch (e: Exception) {
                if (conn != null) {
                    conn.disconnect()
                }
                progressDialog!!.dismiss()
                e.printStackTrace()
            }
            return "Failed"
        }

        override fun onPostExecute(result: String) {
            progressDialog!!.dismiss()
            // Executed deletes the local copy and adds the document; Canceled does nothing; Failed
            // deletes the local copy and shows a toast.
            if (result.equals("Executed", ignoreCase = true)) {
                deleteFileFromUploadedPath(uploadFile)
                uploadSuccessfully(fileName)
            } else if (result.equals("Canceled", ignoreCase = true)) {
            } else if (result.equals("Failed", ignoreCase = true)) {
                deleteFileFromUploadedPath(uploadFile)
                Toast.makeText(this@ReSubmissionActivity, "File upload failed", Toast.LENGTH_SHORT).show()
            }
        }

        override fun onProgressUpdate(vararg values: Int?) { // Update the progress dialog
            // values[0] is the 0 to 100 percentage published in doInBackground, matching the
            // dialog's default maximum of 100.
            progressDialog!!.progress = values[0]!!.toInt()
        }
    }

    private fun showDialog() {
        // AlertUtils supplies a new dialog on each call; it is not shown once the activity is
        // finishing.
        dialog = AlertUtils.getDialog(this)
        if (!dialog!!.isShowing && !isFinishing) {
            dialog!!.show()
        }
    }

    private fun dismissDialog() {
        if (dialog != null) {
            if (dialog!!.isShowing) {
                dialog!!.dismiss()
            }
        }
    }

    private fun updateContentViewedStatus(status: String) {
        // Any non-null response, with or without errors, goes on to updateContentViewedDetails;
        // the fixed arguments are passed through as they are.
        viewModel.updateContentStatus(assessmentId.toString(), "7", status)!!
            .observe(this, object : Observer<ApiResponse?> {
                override fun onChanged(response: ApiResponse?) {
                    if (response != null) {
                        updateContentViewedDetails()
                    }
                }
            })
    }

    private fun updateContentViewedDetails() {
        // Outside a learning path lpId is forced to 0 before it is sent.
        if (!isLp) lpId = 0
        viewModel.updateContentViewedDetails(
            assessmentId.toString(), lpId.toString(), "VideoAssessment", "7", 0, 0, "0"
        )!!
            .observe(this, object : Observer<ApiResponse?> {
                override fun onChanged(response: ApiResponse?) {
                    if (response != null && response.hasErrors == false) {
                        // The result is read as text and then as an integer percentage, for
                        // example 100, which moves the bar to 100 % with the completed style.
                        val completion = response.result.toString()
                        if (!completion.equals("", ignoreCase = true)) {
                            viewedPercentage = completion.toInt()
                            setViewedProgress()
                        }
                        // Award pop-ups are fetched only at exactly 100 and only when awards are
                        // enabled in preferences.
                        if (completion == "100" && isAwardEnabled) {
                            getPopUps()
                        }
                    } else {
                        AlertUtils.showErrorAlert(

                            this@ReSubmissionActivity, response!!.code
                        )
                    }
                }
            })
    }

    private fun getPopUps() {
        viewModel.getPopUp(
            "0",
            lpId.toString(),
            false,
            assessmentId.toString(),
            "7",
            "VideoAssessment",
            "6",
            isLp,
            false,
            "0"
        )!!.observe(this, object : Observer<AwardsResponse?> {
            override fun onChanged(response: AwardsResponse?) {
                if (response != null && response.hasErrors == false) {
                    if (response.result != null) {
                        val dtoList = response.result!!
                        // An empty award list shows nothing; otherwise AlertUtils turns it into
                        // pop-up entries before the templates are loaded.
                        if (!dtoList.isEmpty()) {
                            val popList: ArrayList<PopUpDto> = AlertUtils.formPopUpList(dtoList)
                            getAwardTemplateList(popList)
                        }
                    }
                } else {
                    AlertUtils.showErrorAlert(

                        this@ReSubmissionActivity, response?.code
                    )
                }
            }
        })
    }

    private fun getAwardTemplateList(popList: ArrayList<PopUpDto>) {
        // popDtoList, popUpCount and popUpTotal must be reset before any dialog shows, because
        // showPopUps and showNextPopup read them.
        popDtoList = popList
        popUpCount = 0
        popUpTotal = popDtoList.size
        viewModel.getAwardTemplate().observe(
            this,
            object : Observer<List<AwardTemplateEntity>?> {
                override fun onChanged(list: List<AwardTemplateEntity>?) {
                    // awardList is kept so later showNextPopup calls can pass the same templates;
                    // a null list shows nothing.
                    awardList = list
                    if (list != null) {
                        showPopUps(popList, list)
                    }
                }
            }
        )
    }

    /**
     * Shows one dialog per call, for the entry at popUpCount, which must be below the list size.
     * Each recognised award code advances popUpCount before its dialog shows. Any other code shows
     * nothing and is skipped.
     */
    fun showPopUps(popUpDtoList: ArrayList<PopUpDto>, list: List<AwardTemplateEntity>?) {
        if (popUpDtoList.size > 0) {
            // Example: codes "13", "99", "12" give a level dialog with count 1; the next
            // showNextPopup skips "99" to count 2 and shows points with count 3; the following
            // call stops because 3 equals popUpTotal.
            val popUpDto = popUpDtoList[popUpCount]
            if (popUpDto.awardCode == "12") {
                popUpCount++
                val pointsDialog = PointsDialog(this, this, popUpDto, list)
                pointsDialog.show()
            } else if (popUpDto.awardCode == "13") {
                popUpCount++
                val levelsDialog = LevelDialog(this, this, popUpDto)
                levelsDialog.show()
            } else if (popUpDto.awardCode == "14") {
                popUpCount++
                val bonusDialog = BonusDialog(this, this, popUpDto, list)
                bonusDialog.show()
            } else if (popUpDto.awardCode == "15") {
                popUpCount++
                val leaderBoardDialog = FirstOnLeaderBoardDialog(this, this, popUpDto)
                leaderBoardDialog.show()
            } else if (popUpDto.awardCode == "18") {
                popUpCount++
                val badgesDialog = BadgeDialog(this, this, popUpDto, list)
                badgesDialog.show()
            } else {
                popUpCount++
                showNextPopup()
            }
        }
    }

    override fun showNextPopup() {
        // Stops once popUpCount reaches popUpTotal, so each entry is shown at most once per list.
        if (popUpCount < popUpTotal) {
            showPopUps(popDtoList, awardList)
        }
    }

    private fun getPrefValues() {
        // The preference is read once in onCreate.
        isAwardEnabled = AppSharedPreference.readBoolean(this, "award_enabled", false)
    }

    private fun setViewedProgress() {
        // Progress shows only inside a learning path; otherwise both views are hidden.
        if (isLp) {
            binding.progressBar.visibility = View.VISIBLE
            binding.txtProgressPercentage.visibility = View.VISIBLE
            // At 100 the bar switches to the completed drawable and the label to the completed
            // color before the 500 ms animation.
            if (viewedPercentage == 100) {
                binding.progressBar.progressDrawable =
                    resources.getDrawable(R.drawable.lp_details_completed_pressbar_bg)
                val animation = ObjectAnimator.ofInt(
                    binding.progressBar, "progress", binding.progressBar.progress, viewedPercentage
                )
                animation.duration = 500
                animation.interpolator = DecelerateInterpolator()
                animation.start()
                binding.txtProgressPercentage.setTextColor(
                    resources.getColor(R.color.progress_completed)
                )
                binding.txtProgressPercentage.text = "$viewedPercentage % "
            } else {
                // Animates from the bar's current progress to viewedPercentage over 500 ms,
                // slowing toward the end.
                val animation = ObjectAnimator.ofInt(
                    binding.progressBar, "progress", binding.progressBar.progress, viewedPercentage
                )
                animation.duration = 500
                animation.interpolator = DecelerateInterpolator()
                animation.start()
                // Zero shows a light gray label and any other value the primary color, for example
                // 50 gives "50 % ".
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
}
