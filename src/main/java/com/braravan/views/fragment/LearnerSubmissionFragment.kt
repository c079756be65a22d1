/*
 * Shows one video assessment to a learner and lets them build, save and submit an answer made of a
 * comment, uploaded files, recorded videos and timestamped video comments. The fragment reads its
 * arguments and preferences, loads the current submission through AssessmentViewModel, and derives
 * a mode that decides which controls stay editable. A file upload goes through the system picker,
 * a copy in internal storage, a signed URL from the view model and a PUT in
 * UploadFileAsyncPreSigned, after which the document joins submissionDocuments. Each save or
 * submit refetches the submission and then updates the viewed status, and a completed status can
 * start a chain of award pop-ups. A horizontal list of related content opens a launcher activity
 * chosen by file type.
 */
package com.braravan.views.fragment

import android.Manifest
import android.animation.ObjectAnimator
import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.braravan.R
import com.braravan.adapter.DocumentAdapter
import com.braravan.adapter.LearnerSubmissionRelatedAdapter
import com.braravan.common.AppConstant
import com.braravan.common.AppSharedPreference
import com.braravan.databinding.FragmentLearnerSubmissionBinding
import com.braravan.db.entity.AwardTemplateEntity
import com.braravan.helper.DefaultExceptionHandler
import com.braravan.model.ApiResponse
import com.braravan.model.AwardsResponse
import com.braravan.model.ContentDetail
import com.braravan.model.ContentDetailResponse
import com.braravan.model.DisplayMediaFileResponse
import com.braravan.model.GetUploadUrlResponse
import com.braravan.model.LPRelatedContent
import com.braravan.model.LearnerSubmissionResponse.ContentDetailResult
import com.braravan.model.PopUpDto
import com.braravan.util.AlertUtils
import com.braravan.util.DeviceUtil
import com.braravan.util.PathUtil
import com.braravan.util.Utils
import com.braravan.viewmodel.AssessmentViewModel
import com.braravan.views.activity.ArticulateLaunchActivity
import com.braravan.views.activity.AssessmentLaunchActivity
import com.braravan.views.activity.AssessmentRelatedActivity
import com.braravan.views.activity.ChannelContentActivity
import com.braravan.views.activity.ContentInfoViewActivity
import com.braravan.views.activity.ContentViewActivity
import com.braravan.views.activity.DocumentLaunchActivity
import com.braravan.views.activity.HTMLContentLaunchActivity
import com.braravan.views.activity.ImageLaunchActivity
import com.braravan.views.activity.LearningPathDetailsActivity
import com.braravan.views.activity.QuizActivity
import com.braravan.views.activity.VideoContentLaunchActivity
import com.braravan.views.activity.VideoRecordingActivity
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
 * Acts as the click listener for its own views, for DocumentAdapter row callbacks and related-list
 * callbacks, and as the PopUpListener that each award dialog calls back into to show the next
 * pop-up.
 */
class LearnerSubmissionFragment : Fragment(), View.OnClickListener,DocumentAdapter.OnDocumentClickListener, LearnerSubmissionRelatedAdapter.OnRelatedContentClickListener,PopUpListener{

    private lateinit var binding: FragmentLearnerSubmissionBinding

    private lateinit var viewModel: AssessmentViewModel
    /**
     * Documents of the current answer. Each server response rebuilds the list, and uploads and
     * recordings append to it; it goes to the adapter and to every save or submit call.
     */
    var submissionDocuments: ArrayList<ContentDetailResult.SubmissionDocument>? = null

    private var assessmentId : Int = 0
    private var dialog: AlertDialog? = null
    private lateinit var dtcId: String
    /**
     * Set in getSubmissionDetail. It is 1 when the response has no positive submissionId, 2 for a
     * saved draft and 3 for a submitted answer, which is shown read-only. It is passed to the
     * adapter and to every save call.
     */
    private var mode:Int = 0
    /**
     * Record which action started the last save, so the refetch in getSubmissionDetail knows which
     * follow-up to run. Both keep their values until the next save, submit or saveVideo.
     */
    private var submitFlag:Boolean = false
    private var saveFlag:Boolean = false
    /**
     * Taken from the latest submission response and sent back unchanged with each save or submit.
     */
    private var submissionId :Int? = 0
    private var graderId :Int? = 0
    private lateinit var adapter: DocumentAdapter
    private var contentName: String = ""
    private var alertTitle: String = ""
    private var alertMessage: String = ""
    /**
     * The most recent upload task; uploadUrl replaces it each time a signed URL arrives.
     */
    var uploadFileAsyncPreSigned: UploadFileAsyncPreSigned? = null
    /**
     * Local copy path and display name of the file being uploaded. uploadUrl sets both before
     * building the upload task, because the task reads filePath when it is constructed.
     */
    private var filePath: String = ""
    private var fileName: String = ""
    private lateinit var cacheKey: String
    private var isAwardEnabled: Boolean = false
    private var awardList: List<AwardTemplateEntity>? = null
    /**
     * The award pop-ups for the current chain; getAwardTemplateList sets it together with
     * popUpCount and popUpTotal.
     */
    private lateinit var popDtoList: ArrayList<PopUpDto>
    private var popUpCount = 0
    private var popUpTotal = 0
    private var isLp: Boolean = false
    private var lpId: Int = 0
    private var showRating = false
    private var viewedPercentage = 0
    private var isExpiryContent = false
    private lateinit var timeStampComments: ArrayList<ContentDetailResult.TimeStampComments>
    /**
     * Map from commentAddedOn to comment text, read from the arguments and turned into
     * timeStampComments.
     */
    private var commentMap: HashMap<Int, String> = HashMap<Int, String>()
    private lateinit var learnerSubmissionRelatedAdapter: LearnerSubmissionRelatedAdapter
    private val requiredPermissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    /**
     * Document for the upload in progress. uploadUrl stores it, and uploadSuccessfully appends it
     * once the PUT succeeds.
     */
    private lateinit var documentDto: ContentDetailResult.SubmissionDocument
    /**
     * Holds the handler that was installed before this fragment's own, so onDestroyView can put it
     * back.
     */
    private var previousExceptionHandler: Thread.UncaughtExceptionHandler? = null

    /**
     * Does nothing with the arguments; getIntentData reads them during onCreateView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_learner_submission, container, false)
        binding.lifecycleOwner = this
        // Order matters. Arguments and preferences must be read before the view model calls use
        // assessmentId and cacheKey, and showRating must be known before setRelatedRecyclerView
        // configures its adapter.
        getIntentData()
        getPrefValues()
        setUpViewModel()
        initView()
        getSubmissionDetail()
        // The related-list observer is registered before its adapter is created. LiveData delivers
        // only once the view lifecycle is started, which happens after this method returns, so the
        // adapter from setRelatedRecyclerView is in place by then.
        setUpRelatedContent()
        setRelatedRecyclerView()
        goToRelatedViewAll()

    // route uncaught exceptions to the app's default exception handler

        previousExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(DefaultExceptionHandler(requireActivity()))
        return binding.root
    }

    override fun onDestroyView() {
        // The handler installed in onCreateView holds the activity, so the earlier one is put back.
        Thread.setDefaultUncaughtExceptionHandler(previousExceptionHandler)
        super.onDestroyView()
    }

    /**
     * Opens the full related list with the same assessment id, cache key and dtc id used for the
     * short list here.
     */
    private fun goToRelatedViewAll() {
        binding.rlRelated.setOnClickListener {
            val intent= Intent(activity, AssessmentRelatedActivity::class.java)
            intent.putExtra("cache_key",cacheKey)
            intent.putExtra("assessment_id",assessmentId)
            intent.putExtra("dtc_id",dtcId)

            startActivity(intent)

        }
    }

    private fun setUpRelatedContent() {
        // The "7" and "20" are passed to the view model unchanged. Every response hides the
        // spinner. A response without errors fills the adapter when its result is non-empty and
        // hides the section when the result is null or empty. With errors, the section stays
        // visible but unfilled.
        viewModel.getRelatedList(assessmentId.toString(), "7", cacheKey,"20")
            .observe(viewLifecycleOwner, Observer {
                binding.assRelatedProgressBar.visibility = View.GONE
                binding.assLearnersubRelatedRecyclerView.visibility = View.VISIBLE
                binding.rlRelated.visibility = View.VISIBLE
                if (it?.hasErrors == false) {
                    if (it.result != null && it.result!!.size != 0) {
                        learnerSubmissionRelatedAdapter.setList(it.result!!)
                    } else {
                        binding.assRelatedProgressBar.visibility = View.GONE
                        binding.rlRelated.visibility = View.GONE
                    }
                }
            })
    }

    private fun setRelatedRecyclerView() {
        // The adapter reports taps back to this fragment and gets the ratings setting read in
        // getPrefValues.
        learnerSubmissionRelatedAdapter = LearnerSubmissionRelatedAdapter(this)
        learnerSubmissionRelatedAdapter.setConfig(showRating)
        val linearLayoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.assLearnersubRelatedRecyclerView.layoutManager = linearLayoutManager
        binding.assLearnersubRelatedRecyclerView.adapter = learnerSubmissionRelatedAdapter
    }

    private fun initView() {

        // Both buttons start disabled until the loaded data or the learner's input gives something
        // to send.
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

        binding.edtSubmissionComment.setOnTouchListener(View.OnTouchListener { view, event ->
            // Keep the parent from intercepting touches while the comment box has focus.
            if (binding.edtSubmissionComment.hasFocus()) {
                view.parent.requestDisallowInterceptTouchEvent(true)
                // An ACTION_SCROLL event hands interception back to the parent and is consumed.
                // Every other event returns false, so the EditText still handles it.
                when (event.action and MotionEvent.ACTION_MASK) {
                    MotionEvent.ACTION_SCROLL -> {
                        view.parent.requestDisallowInterceptTouchEvent(false)
                        return@OnTouchListener true
                    }
                }
            }
            false
        })

        setRecyclerView()

    }

    private fun setRecyclerView() {
        adapter = DocumentAdapter(this)
        val linearLayoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.adapter = adapter

    }


    /**
     * Fetches the learner's current submission and derives mode from it. For example, submissionId
     * 5 with draft true gives 2, submissionId 5 with draft false gives 3, and submissionId 0 gives
     * 1. It then refreshes the view, buttons and adapter. When it runs after a submit or save, it
     * also starts the matching viewed-status update.
     */
    private fun getSubmissionDetail() {
        // Reset to empty so that nothing reads the old documents while the request is pending.
        submissionDocuments = ArrayList()

        viewModel.getSubmissionDetail(
            assessmentId.toString(),
            0, 0, "0", false
        ).observe(viewLifecycleOwner, Observer { response ->
            if (response != null && response.hasErrors == false) {
                submissionId = response.result?.submissionId
                graderId = response.result?.graderId



                val temp = response.result!!.draft
                // submissionId must be non-null here. A positive id whose draft flag is null
                // matches neither branch and falls through to mode 1.
                if (submissionId!! > 0 && temp == true) {
                    mode = 2
                } else if (submissionId!! > 0 && temp == false) {
                    mode = 3
                } else {
                    mode = 1
                }

                // Null entries from the server are dropped, and a null list stays null.
                submissionDocuments = response.result?.submissionDocuments?.filterNotNullTo(ArrayList())
                updateView(response.result!!)
                // Runs after updateView, so it reads the server's comment, and its result
                // overrides the button state the text watcher set during setText.
                setEnableFlag()
                adapter.setParams(mode, submissionDocuments)

                // A submit first marks the content status "1", which then runs
                // updateContentViewedDetails. A save goes straight to the details update.
                // saveVideo sets neither flag, so the method stops here after a recording.
                if (submitFlag) {
                    updateContentViewedStatus("1")

                }
                else if (saveFlag) {
                    updateContentViewedDetails()


                }
            } else {
                AlertUtils.showErrorAlert(requireContext(), response!!.code)
            }
        })
    }

    /**
     * Does nothing for content marked as expiring. Otherwise both buttons are enabled when any
     * document or timestamp comment exists; if none exists, the trimmed comment must be non-empty.
     * For example, no documents, no timestamps and a comment of three spaces trims to empty and
     * disables both buttons. Needs timeStampComments initialised by getIntentData.
     */
    private fun setEnableFlag(){
        if(!isExpiryContent) {

            var remark: String = binding.edtSubmissionComment.text.toString()
            // The trim removes every leading and trailing character up to a space, which includes
            // tabs and newlines.
            remark = remark.trim { it <= ' ' }

            if ((submissionDocuments != null && submissionDocuments!!.size > 0) || timeStampComments.size > 0) {
                enableButton(true)
            } else {
                if (binding.edtSubmissionComment != null && !remark.equals("", ignoreCase = true)) {
                    if (!remark.startsWith(" ")) {
                        enableButton(true)
                    } else {
                        enableButton(false)
                    }
                } else {
                    enableButton(false)
                }
            }
        }
    }

    /**
     * Called from the text watcher after each edit. It judges the comment alone, so with documents
     * attached and an emptied comment both buttons turn off until setEnableFlag runs again. It
     * also moves the cursor to the end of the text.
     */
    private  fun setEnableFlagByComment(){
        var remark:String=binding.edtSubmissionComment.text.toString()
        remark=remark.trim { it <= ' ' }
        binding.edtSubmissionComment.setSelection(binding.edtSubmissionComment.length())
        if (binding.edtSubmissionComment != null && !remark.equals("", ignoreCase = true)) {

            if (!remark.startsWith(" ")) {
                enableButton(true)
            }else{
                enableButton(false)
            }
        }
        else {
            enableButton(false)
        }
    }

    /**
     * Keeps both buttons in the same state and swaps their background to match.
     */
    private fun enableButton(isEnable: Boolean){
        if (isEnable) {
            binding.buttonSubmitAnswer.isEnabled = true
            binding.buttonSubmitAnswer.setBackgroundResource(R.drawable.border)
            binding.buttonSaveAnswer.isEnabled = true
            binding.buttonSaveAnswer.setBackgroundResource(R.drawable.border)
        }
        else {
            binding.buttonSubmitAnswer.isEnabled = false
            binding.buttonSubmitAnswer.setBackgroundResource(R.drawable.button_gray_bg)
            binding.buttonSaveAnswer.isEnabled = false
            binding.buttonSaveAnswer.setBackgroundResource(R.drawable.button_gray_bg)
        }
    }

    /**
     * Applies the server result to the layout: the file label, which media options show, the
     * comment text, and the state that belongs to the mode.
     */
    private fun updateView(result: ContentDetailResult) {

        if (result.submissionDocuments != null &&
            result.submissionDocuments!!.size > 0
        ) {
            binding.txtFileLabel.visibility = View.VISIBLE
        } else {
            binding.txtFileLabel.visibility = View.GONE
        }

        if (result.submissionType?.liveVideo == true) {

            binding.cvRecord.visibility = View.VISIBLE
        } else {
            binding.cvRecord.visibility = View.GONE

        }

        // With neither liveVideo nor upload true, the whole media row is hidden further down.
        if (result.submissionType?.upload == true) {
            binding.cvUpload.visibility = View.VISIBLE
        } else {
            binding.cvUpload.visibility = View.GONE

        }

        // When exactly one option shows, its layout params become wrap-content with zero margins.
        // With both options or neither shown, the layout params stay as inflated.
        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        params.setMargins(0, 0, 0, 0)
        if (binding.cvRecord.visibility == View.VISIBLE &&
            binding.cvUpload.visibility == View.GONE
        ) {

            binding.cvRecord.layoutParams = params
        } else if (binding.cvRecord.visibility == View.GONE &&
            binding.cvUpload.visibility == View.VISIBLE
        ) {
            binding.cvUpload.layoutParams = params
        }


        if (result.submissionType?.liveVideo != true && result.submissionType?.upload != true){
            binding.llMediaLayout.visibility = View.GONE
        }
        else{
            binding.llMediaLayout.visibility = View.VISIBLE
        }


        if (result.comments != null && result.comments != "") {
            // setText fires mTextWatcher, which rewrites txtCharCount and runs
            // setEnableFlagByComment.
            binding.edtSubmissionComment.setText(result.comments)
        } else {
            binding.edtSubmissionComment.setText("")
        }


        // Both buttons are shown again here, so leaving mode 3 restores them; the mode 3 branch
        // hides them again.
        binding.buttonSaveAnswer.visibility = View.VISIBLE
        binding.buttonSubmitAnswer.visibility = View.VISIBLE
        if (mode == 2) {

            setViewedProgress()

        } else if (mode == 3) {
            // Mode 3 makes the comment read-only: the keyboard stays hidden, removing the key
            // listener stops typing, and the text turns grey.
            requireActivity().window
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
            binding.edtSubmissionComment.keyListener = null
            // The selection is set 100 ms later, after layout, so the start of a long comment is
            // what shows.
            Handler().postDelayed(object : Runnable {
                override fun run() {
                    binding.edtSubmissionComment.setSelection(0)
                }
            }, 100)
            binding.edtSubmissionComment.setTextColor(Color.parseColor("#8c8989"))


            // Overwrites the remaining-character count, which the text watcher wrote during
            // setText, with the submission date. Every hyphen in the date becomes a slash.
            if ( result.submissionId!=null && result.submissionId!! > 0) {
                var submittedDate: String? = result.submittedDate
                if (submittedDate != null){
                    if (submittedDate.contains("-")) submittedDate = submittedDate.replace("-", "/")
                }
                binding.txtCharCount.text = "Submitted on $submittedDate"
            }
            else {
                binding.txtCharCount.text = ""
            }

            // These are hidden after the earlier visibility choice, so a submitted answer never
            // offers record or upload.
            binding.buttonSaveAnswer.visibility = View.GONE
            binding.buttonSubmitAnswer.visibility = View.GONE
            binding.llMediaLayout.visibility = View.GONE
            setViewedProgress()


            // The view-video row appears only when the server sent timestamp comments.
            if (result.timeStampComments != null && result.timeStampComments!!.size > 0) {
                binding.llViewVideo.visibility = View.VISIBLE
            } else {
                binding.llViewVideo.visibility = View.GONE
            }
        }
    }


    fun setUpViewModel() {

        // The view model is scoped to this fragment and needs an attached activity to get the
        // application.
        viewModel = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(activity?.application !!)
        ).get(AssessmentViewModel::class.java)
    }

    /**
     * Reads the arguments: assessment_id (0 when absent), cache_key (must be present), is_lp with
     * lp_id and view_percentage, and comment_map. Each entry of comment_map becomes one
     * timeStampComments item, with the key as commentAddedOn and the value as the comment text.
     */
    private fun getIntentData() {
        if (arguments != null) {

            assessmentId = arguments?.getInt("assessment_id", 0) !!
            // toString turns a missing value into the text "null".
            contentName = arguments?.getString("assessment_name").toString()
            cacheKey = arguments?.getString("cache_key", null)!!
            dtcId = arguments?.getString("dtc_id").toString()

            if (arguments?.containsKey("is_lp") == true) {
                isLp = arguments?.getBoolean("is_lp") !!
                // getInt returns 0 for an absent key, so a learning path without lp_id or
                // view_percentage gets 0 for that value.
                lpId = arguments?.getInt("lp_id") !!
                viewedPercentage = arguments?.getInt("view_percentage") !!

                setViewedProgress() }

            // comment_map must be present, because null cannot be cast to the non-null map type.
            commentMap = arguments?.getSerializable("comment_map") as HashMap<Int, String>
            if (commentMap != null) {

                timeStampComments = ArrayList()
                    // HashMap iteration order is unspecified, so the list order need not follow
                    // commentAddedOn.
                    for ((commentAddedOn, comments) in commentMap) {
                        val timeStampComment = ContentDetailResult.TimeStampComments()
                        timeStampComment.comments = comments
                        timeStampComment.commentAddedOn = commentAddedOn
                        timeStampComments.add(timeStampComment)
                }

            }
        }
    }

    /**
     * Returns false at the first entry of requiredPermissions that is not granted, and true when
     * all are granted.
     */
    private fun areCameraPermissionGranted(): Boolean {
        for (permission in requiredPermissions) {
            if (ActivityCompat.checkSelfPermission(requireActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    /**
     * The answer arrives in onRequestPermissionsResult under FILE_UPLOAD_REQUEST.
     */
    private fun requestCameraPermissions() {
        ActivityCompat.requestPermissions(requireActivity(),
            requiredPermissions,
            AppConstant.FILE_UPLOAD_REQUEST
        )
    }

    /**
     * With the permission granted, opens the system picker limited to AppConstant.MIME_TYPES, and
     * the chosen file returns in onActivityResult under FILE_UPLOAD_REQUEST_CODE. Without it, asks
     * first; a grant then opens the picker from the permission callback.
     */
    private fun uploadFile() {
        if (areCameraPermissionGranted()) {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.type = "*/*"
            intent.putExtra(Intent.EXTRA_MIME_TYPES, AppConstant.MIME_TYPES)

            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            startActivityForResult(intent, AppConstant.FILE_UPLOAD_REQUEST_CODE)
        } else {
            requestCameraPermissions()
        }
    }

    /**
     * Every action checks the network first and shows the network alert when offline. The record
     * and upload icons lead to the same actions as their cards.
     */
    override fun onClick(v: View) {
        when (v.id) {

            R.id.button_save_answer ->
                if (DeviceUtil.networkConnectionCheck(requireContext())) {
                    saveAnswer()
                } else {
                    AlertUtils.showNetworkAlert(requireContext())
                }




            R.id.button_submit_answer ->

                if (DeviceUtil.networkConnectionCheck(requireContext())) {

                    confirm()


                } else {
                    AlertUtils.showNetworkAlert(requireContext())
                }


            R.id.cv_record ->

                if (DeviceUtil.networkConnectionCheck(requireContext())) {
                    recordVideo()
                } else {
                    AlertUtils.showNetworkAlert(requireContext())
                }

            R.id.cv_upload ->
                if (DeviceUtil.networkConnectionCheck(requireContext())) {
                    uploadFile()
                } else {
                    AlertUtils.showNetworkAlert(requireContext())
                }


            R.id.img_record_video ->
                if (DeviceUtil.networkConnectionCheck(requireContext())) {
                    recordVideo()
                } else {
                    AlertUtils.showNetworkAlert(requireContext())
                }

            R.id.img_upload_file ->
                if (DeviceUtil.networkConnectionCheck(requireContext())) {
                    uploadFile()
                } else {
                    AlertUtils.showNetworkAlert(requireContext())
                }

            R.id.ll_view_video ->

                if (DeviceUtil.networkConnectionCheck(requireContext())) {

                    getLaunchUrl()

                } else {
                    AlertUtils.showNetworkAlert(requireContext())
                }
        }
    }

    /**
     * Non-cancellable yes/no dialog. Only yes calls submitAnswer, which checks the network again.
     */
    private  fun confirm(){

        val alertDialog = AlertDialog.Builder(
            requireContext()
        )
        alertDialog.setCancelable(false)
        alertDialog.setTitle(requireContext().resources.getString(R.string.alert))
        alertDialog.setMessage(requireContext().resources.getString(R.string.assessment_submit))
        alertDialog.setPositiveButton(
            requireContext().resources.getString(R.string.yes)
        ) { dialog, which ->
            dialog.dismiss()
            submitAnswer()

        }

        alertDialog.setNegativeButton(
            requireContext().resources.getString(R.string.no)
        ) { dialog, _ -> dialog.dismiss() }

        alertDialog.show()
    }

    /**
     * Fetches the assessment's stream URL and opens it together with the timestamp comments. When
     * the response carries no enableSeekBar value, nothing opens.
     */
    private fun getLaunchUrl() {
        showDialog()
        viewModel.launchAssessmentContent(
            assessmentId.toString(), DeviceUtil.getDeviceId(requireActivity()
            ), lpId.toString(), 0, "0"
        ).observe(this, Observer<ContentDetailResponse> { response ->
            dismissDialog()
            if (response != null && response.hasErrors != null && response.hasErrors == false) {
                if (response.result?.records?.enableSeekBar != null)
                    goToContentViewScreen(
                        "STREAMING", contentName!!,
                        response.result!!.records?.filepathurl, response.result!!.records?.enableSeekBar!!
                    )
            } else {
                AlertUtils.showErrorAlert(requireContext(), response!!.code)
            }
        })

    }

    /**
     * Sends the comment, documents and timestamp comments with submitFlag true. On success, the
     * refetch in getSubmissionDetail sees submitFlag and updates the viewed status.
     */
    private fun submitAnswer(){

        if (DeviceUtil.networkConnectionCheck(requireContext())) {
        showDialog()

        // The flags are set before the call because the refetch reads them only when the response
        // arrives.
        submitFlag = true
        saveFlag = false

        viewModel.saveOrSubmitAssessment(assessmentId.toString(), binding.edtSubmissionComment.text.toString(),
        submissionDocuments,timeStampComments, mode,submissionId,graderId,
        submitFlag).observe(viewLifecycleOwner, Observer<ApiResponse?> { response ->
        dismissDialog()

        if (response != null && !response.hasErrors!!) {

            Toast.makeText(activity, "Assessment saved successfully", Toast.LENGTH_SHORT).show()
            getSubmissionDetail()
        } else {
            AlertUtils.showErrorAlert(requireContext(), response!!.code)
        }
    })

        // The keypad is hidden as soon as the request starts, not after the response.
        DeviceUtil.hideKeypad(requireContext(), binding.buttonSubmitAnswer)

    } else {
        AlertUtils.showNetworkAlert(requireContext())
    }

}

    /**
     * Sends the answer with submitFlag false. saveFlag true makes the later refetch run
     * updateContentViewedDetails.
     */
    private fun saveAnswer() {

        if (DeviceUtil.networkConnectionCheck(requireContext())) {
            showDialog()
            submitFlag = false
            saveFlag = true
            // A value shown until updateContentViewedDetails returns the server's percentage. In
            // mode 2, the refetch's updateView draws 50 first.
            viewedPercentage=50
            viewModel.saveOrSubmitAssessment(
                assessmentId.toString(),
                binding.edtSubmissionComment.text.toString(),
                submissionDocuments, timeStampComments, mode, submissionId, graderId,
                submitFlag
            ).observe(viewLifecycleOwner, Observer<ApiResponse?> { response ->
                dismissDialog()

                if (response != null && !response.hasErrors!!) {

                    Toast.makeText(
                        activity,
                        "Assessment saved successfully",
                        Toast.LENGTH_SHORT
                    ).show()

                    getSubmissionDetail()

                } else {
                    AlertUtils.showErrorAlert(requireContext(), response!!.code)
                }
            })

            DeviceUtil.hideKeypad(requireContext(), binding.buttonSaveAnswer)

        } else {
            AlertUtils.showNetworkAlert(requireContext())
        }

        }

    /**
     * Runs right after a recorded video joins submissionDocuments. It sends the answer with
     * submitFlag false and clears both flags, so the refetch does no viewed-status update.
     */
    private fun saveVideo() {

        if (DeviceUtil.networkConnectionCheck(requireContext())) {
            showDialog()

            submitFlag = false
            saveFlag = false

            viewModel.saveOrSubmitAssessment(assessmentId.toString(), binding.edtSubmissionComment.text.toString(),
                submissionDocuments,timeStampComments, mode,submissionId,graderId,
                submitFlag).observe(viewLifecycleOwner, Observer<ApiResponse?> { response ->
                 dismissDialog()

                if (response != null && !response.hasErrors!!) {

                    Toast.makeText(activity, "Assessment saved successfully", Toast.LENGTH_SHORT).show()
                    getSubmissionDetail()
                } else {
                    AlertUtils.showErrorAlert(requireContext(), response!!.code)
                }
            })

            DeviceUtil.hideKeypad(requireContext(), binding.buttonSaveAnswer)

        } else {
            AlertUtils.showNetworkAlert(requireContext())
        }
    }


    /**
     * Both buttons only close the dialog; neither one submits.
     */
    fun showSubmitAlert(context: Context) {
        val alertDialog = AlertDialog.Builder(context)
        alertDialog.setCancelable(false)
        alertDialog.setTitle("Alert")
        alertDialog.setMessage("Are you sure want to Submit?")
        alertDialog.setPositiveButton(
            context.resources.getString(R.string.yes)
        ) { dialog, _ -> dialog.dismiss() }
        alertDialog.setNegativeButton(
            context.resources.getString(R.string.no)
        ) { dialog, _ -> dialog.dismiss() }
        alertDialog.show()
    }

    /**
     * Passes the names of the current files to the recorder, with a null name sent as an empty
     * string. The result arrives in onActivityResult under VIDEO_RECORDING_REQUEST_CODE.
     */
    private fun recordVideo() {
        var documentList = ArrayList<String>()

        for (i in submissionDocuments!!)documentList.add(i.fileName.orEmpty())
        val intent = Intent(activity, VideoRecordingActivity::class.java)
        intent.putExtra("assessment_id", assessmentId)
        intent.putExtra("content_name", contentName)
        intent.putStringArrayListExtra("document_list", documentList)

        startActivityForResult(intent, AppConstant.VIDEO_RECORDING_REQUEST_CODE)
    }



    /**
     * Adapter callback after a row is removed. It takes the adapter's list as the new
     * submissionDocuments, rebinds through swapAdapter with the same adapter, and re-checks the
     * buttons; the file label hides once the list is empty.
     */
    override fun adjustSpaceAfterItemRemoved(list: ArrayList<ContentDetailResult.SubmissionDocument>) {
        submissionDocuments = list
        binding.recyclerView.swapAdapter(adapter, true)
        setEnableFlag()

        if (submissionDocuments != null && submissionDocuments!!.size == 0)
            binding.txtFileLabel.visibility = View.GONE
    }

    /**
     * Asks the server to delete the file by id and leaves submissionDocuments unchanged. The
     * empty-list check reads whatever list is held when the response arrives, for example one
     * already emptied through adjustSpaceAfterItemRemoved.
     */
    override fun deleteDocument(id: Int?, position: Int) {
        if (DeviceUtil.networkConnectionCheck(requireContext())) {
            showDialog()
            viewModel.deleteFile(id.toString(), true)
                .observe(viewLifecycleOwner, Observer<ApiResponse?> { response ->
                    dismissDialog()

                    if (response != null && !response.hasErrors!!) {
                        if (submissionDocuments != null && submissionDocuments!!.size == 0) {
                            binding.txtFileLabel.visibility = View.GONE
                        }

                    } else {
                        AlertUtils.showErrorAlert(requireContext(), response!!.code)
                    }
                })
        } else {
            AlertUtils.showNetworkAlert(requireContext())
        }
    }

    /**
     * Opens the streamed assessment video with the timestamp comments attached and
     * is_uploaded_file false. showUploadFile opens one of the learner's own files with its type
     * code and true instead.
     */
    fun goToContentViewScreen(
        fileType: String?,
        fileName: String?,
        filePathUrl: String?, enableSeekBar: Boolean
    ) {
        val intent = Intent(requireActivity(), ContentViewActivity::class.java)
        intent.putExtra("file_type", fileType)
        intent.putExtra("launch_url", filePathUrl)
        intent.putExtra("assessmentId", assessmentId)
        intent.putExtra("video_comments", timeStampComments as Serializable?)
        intent.putExtra("assessment_name", fileName)
        intent.putExtra("enable_seek_bar", enableSeekBar)
        intent.putExtra("is_uploaded_file", false)
        startActivity(intent)
    }

    fun showUploadFile(
        filesDto: ContentDetailResult.SubmissionDocument,
        filePathUrl: String?, enableSeekBar: Boolean
    ) {
        val intent = Intent(requireActivity(), ContentViewActivity::class.java)
        intent.putExtra("file_type_code",  filesDto.fileTypeCode)
        intent.putExtra("launch_url", filePathUrl)
        intent.putExtra("assessmentId", assessmentId)
        intent.putExtra("assessment_name", filesDto.fileName)
        intent.putExtra("enable_seek_bar", enableSeekBar)
        intent.putExtra("is_uploaded_file", true)
        startActivity(intent)
    }

    /**
     * Each change rewrites the counter as 4000 minus the text length, so 250 characters give "3750
     * Character(s) Remaining". After the edit, the buttons are checked again.
     */
    private val mTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(
            charSequence : CharSequence, i: Int, i1: Int, i2: Int
        ) {
        }

        override fun onTextChanged(
            charSequence : CharSequence,
            i: Int, i1: Int, i2: Int
        ) {
            binding.txtCharCount.text =
                (4000 - charSequence.length).toString() + " " + "Character(s) Remaining"
        }

        override fun afterTextChanged(editable: Editable) {

            setEnableFlagByComment()

        }
    }

    /**
     * Asks for a launch URL for an uploaded document and opens it with seeking enabled.
     */
    override fun displayMediaFile(filesDto: ContentDetailResult.SubmissionDocument) {
        if (DeviceUtil.networkConnectionCheck(requireContext())) {
            showDialog()
            viewModel.displayMediaFile(filesDto.url, assessmentId.toString(), filesDto.userSubmissionId)
                .observe(viewLifecycleOwner, Observer<DisplayMediaFileResponse?> { response ->
                    dismissDialog()
                    if (response != null && !response.hasErrors!!) {
                        showUploadFile(filesDto, response.result!!.launchUrl, true)
                    } else {
                        AlertUtils.showErrorAlert(requireContext(), response!!.code)
                    }
                })
        } else {
            AlertUtils.showNetworkAlert(requireContext())
        }
    }

    /**
     * all() over an empty grantResults array returns true, so an empty result also opens the
     * picker. This picker adds CATEGORY_OPENABLE and grants only read access, unlike the one in
     * uploadFile.
     */
    override fun onRequestPermissionsResult(requestCode: Int,
                                            permissions: Array<String>,
                                            grantResults: IntArray) {
       // Check for FileUpload permissions
        if (AppConstant.FILE_UPLOAD_REQUEST == requestCode) {
            val allPermissionsWereGranted: Boolean
            allPermissionsWereGranted = grantResults
                .all { permission: Int -> PackageManager.PERMISSION_GRANTED == permission }
            if (allPermissionsWereGranted) {
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                intent.type = "*/*"
                intent.putExtra(Intent.EXTRA_MIME_TYPES, AppConstant.MIME_TYPES)
                startActivityForResult(intent, AppConstant.FILE_UPLOAD_REQUEST_CODE)
            } else {
                // Returns without opening the picker.
                Toast.makeText(activity, getString(R.string.need_camera_permissions), Toast.LENGTH_SHORT).show()
                return
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }


    /**
     * Handles two results. A picked file is copied to internal storage, checked for an extension
     * and for a name not already in the list, given a unique lower-case name, and handed to
     * uploadUrl. A recorded video is added to the list at once and saved through saveVideo.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == AppConstant.FILE_UPLOAD_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK && data != null && data.data != null) {
                data.data!!.path
                data.data!!.path
                data.data!!.lastPathSegment
                try {
                    val uri = data.data
                    val fileName = PathUtil.getFileName(activity, uri)
                    var fileExtension: String
                        // A name without a dot has no extension and is rejected as unsupported.
                        // For report.final.pdf, the extension is pdf.
                        if (fileName!!.contains(".")) {
                            fileExtension =
                                fileName.substring(fileName.lastIndexOf(".") + 1)
                            val dir = PathUtil.copyFileToInternalStorage(
                                activity, uri,
                                "FileUpload"
                            )
                            val file = File(dir)
                            // Integer division gives whole kilobytes, so 5000 bytes give 4. The
                            // size is only logged.
                            var size = (file.length() / 1024).toString()
                            size = size.toInt().toString()
                            CRLog.info("filePath_", " dir $dir")
                            CRLog.info("filePath_", " size $size")
                            val fileTypeCode = Utils.getFileType(fileExtension)
                            // Names are compared without case, so Report.PDF clashes with
                            // report.pdf.
                            val isNameFree = isFileNameUnused(fileName)
                            if (isNameFree) {

                                val documentDto = ContentDetailResult.SubmissionDocument()
                                documentDto.fileName = fileName
                                documentDto.fileTypeCode =  fileTypeCode

                                // The server name is a unique base plus the original extension,
                                // lower-cased as a whole. The original name stays in fileName for
                                // display and for the duplicate check.
                                val rawString = Utils.getUniqueFileName()
                                val newFileName = rawString + "." + fileExtension

                                val newFileNameLower = newFileName.toLowerCase()
                                documentDto.url = newFileNameLower

                                uploadUrl(
                                    fileName,
                                    newFileNameLower,
                                    dir,
                                    documentDto
                                )
                            } else {
                                Toast.makeText(
                                    activity, "File name already exist",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        } else {
                            Toast.makeText(
                                activity,
                                "File format not supported",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                 } catch (e: URISyntaxException) {
                    e.printStackTrace()
                    Toast.makeText(
                        activity,
                        "Upload issue $e",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        } else if (requestCode == AppConstant.VIDEO_RECORDING_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // data must be non-null when a recording returns RESULT_OK.
            if (data !!.extras != null) {
                val filePath = data.extras !!.getString("file_path")
                val fileUrl = data.extras !!.getString("file_url_name")
                val documentDto = ContentDetailResult.SubmissionDocument()
                // The recorded file_path serves as both the display fileName and the source of the
                // extension, and file_url_name becomes the url.
                if (filePath !!.contains(".")) {
                    val fileExtension = filePath.substring(filePath.lastIndexOf(".") + 1)
                    val fileType = Utils.getFileType(fileExtension)
                    documentDto.fileName = filePath
                    documentDto.fileTypeCode =  fileType
                    documentDto.url =  fileUrl !!
                    if (submissionDocuments == null) submissionDocuments = ArrayList()
                    submissionDocuments!!.add(documentDto)
                    binding.txtFileLabel.visibility = View.VISIBLE
                    adapter.setParams(mode, submissionDocuments)
                    // The answer is saved straight away, so a recording needs no save press.
                    saveVideo()
                } else {
                    Toast.makeText(
                        activity, "File format not supported",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    /**
     * Stores the document, path and display name in fields for the upload task and for
     * uploadSuccessfully, then fetches a signed URL for the random name. On success, a new
     * UploadFileAsyncPreSigned starts the PUT. The fields are set first because the task reads
     * filePath as it is built.
     */
    private fun uploadUrl(imageFile: String,randomName:String,filePath:String,documentDto: ContentDetailResult.SubmissionDocument){
        this.documentDto=documentDto
        this.filePath=filePath
        this.fileName=imageFile
        if (DeviceUtil.networkConnectionCheck(requireContext())) {
            showDialog()

            viewModel.getUploadUrl(
            randomName,assessmentId.toString()
            ).observe(viewLifecycleOwner, Observer<GetUploadUrlResponse?> { response ->
                dismissDialog()
                if (response != null && !response.hasErrors!!) {
                    uploadFileAsyncPreSigned = UploadFileAsyncPreSigned()
                    uploadFileAsyncPreSigned !!.execute(response.result !!.signedUrl)
                } else {
                    AlertUtils.showErrorAlert(requireContext(), response!!.code)
                }
            })

        }

        else {
            AlertUtils.showNetworkAlert(requireContext())
        }
    }

    /**
     * Case-insensitive scan that returns true for a null or empty list.
     */
    private fun isFileNameUnused(fileName:String):Boolean {
        if(submissionDocuments!=null) {
        if (submissionDocuments!!.size > 0) {
                for(item in submissionDocuments!!)
                {
                    if (item.fileName.equals(fileName,true)){
                        return false
                    }
                }
            }
        }
    return true
    }

    /**
     * Runs the PUT to the signed URL off the main thread with a horizontal progress dialog. The
     * result string, Executed, Canceled or Failed, decides what onPostExecute does.
     */
    inner class UploadFileAsyncPreSigned : AsyncTask<String?, Int?, String>() {
        private var progressDialog: ProgressDialog? = null
        /**
         * Built from the outer filePath at construction, so later changes to filePath do not reach
         * a running upload.
         */
        var uploadFile: File = File(filePath)
        override fun onPreExecute() {
            progressDialog = ProgressDialog(requireContext())
            progressDialog !!.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
            progressDialog !!.setMessage(fileName +" file is uploading...")
            progressDialog !!.setCancelable(false)
            // Cancel closes the dialog and cancels the task.
            progressDialog !!.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel",
                DialogInterface.OnClickListener { dialog, which ->
                    dialog.dismiss()
                    cancel(true)
                })
            progressDialog !!.show()
        }

        protected override fun doInBackground(vararg params: String?): String {
            var connection: HttpURLConnection? = null
            try {
                // Cancellation is checked only here, before any connection opens.
                if (isCancelled) {
                    return "Canceled"
                }
                // params[0] is the signed URL that uploadUrl received from the view model.
                val url = URL(params[0])
                connection = url.openConnection() as HttpURLConnection
                // The connect timeout is 2000 ms; no read timeout is set.
                connection.connectTimeout = 2000
                connection.doOutput = true
                connection.requestMethod = "PUT"
                connection.setRequestProperty("Content-Type", "application/octet-stream")
                // The x-amz-acl header asks the storage service for public-read access to the
                // stored object.
                connection.setRequestProperty("x-amz-acl", "public-read")
                CRLog.info("UploadFile_", " filePath " + uploadFile)
                val fileInputStream = FileInputStream(uploadFile)
                // The first pass buffers the file to count its bytes, and that count fixes the
                // request length before any bytes are sent.
                val bos = ByteArrayOutputStream()
                val b = ByteArray(8192)
                var bytesRead: Int
                try {
                    while (fileInputStream.read(b).also { bytesRead = it } != - 1) {
                        bos.write(b, 0, bytesRead)
                    }
                } catch (ex: Exception) {
                    // read errors are ignored; only the length is needed here
                } finally {
                    fileInputStream.close()
                }
                val bytes = bos.toByteArray()
                connection.doOutput = true
                // A fixed length makes HttpURLConnection stream the body instead of buffering it,
                // and the number of bytes written must match this count.
                connection.setFixedLengthStreamingMode(bytes.size)
                val uploadStream = FileInputStream(uploadFile)
                try {
                    val out = connection.outputStream
                    try {
                        val buffer = ByteArray(8192)
                        var total = 0.toLong()
                        var count: Int
                        while (uploadStream.read(buffer).also { count = it } > 0) {
                            out.write(buffer, 0, count)
                            total += count.toLong()
                            // Progress is published once per 8192-byte chunk. After 8192 of 32768
                            // bytes, it is 25.
                            publishProgress(((100 * total / uploadFile.length()).toInt()))
                            CRLog.info(
                                "UploadProgress_", """${(100 * total / uploadFile.length()).toInt()}"""
                            )
                        }
                    } finally {
                        out.close()
                    }
                } finally {
                    uploadStream.close()
                }
                // Reading responseCode completes the request and waits for the server's reply.
                val responseCode = connection.responseCode
                connection.disconnect()
                // Only a 2xx reply means the storage server kept the file.
                if (responseCode !in 200..299) {
                    return "Failed"
                }
            } catch (e: Exception) {
                if (connection != null) {
                    connection.disconnect()
                }
                // On failure the dialog is closed here, and the task returns "Failed".
                progressDialog !!.dismiss()
                e.printStackTrace()
                return "Failed"
            }
            return "Executed"
        }

        /**
         * Only Executed deletes the internal copy and adds the document to the answer. Any other
         * result just closes the dialog and leaves the copy in place.
         */
        override fun onPostExecute(result: String) {
            progressDialog !!.dismiss()
            if (result.equals("Executed", ignoreCase = true)) {
                deleteFileFromUploadedPath(uploadFile)
                uploadSuccessfully(fileName)
            } else if (result.equals("Canceled", ignoreCase = true)) {
            }
        }

        /**
         * The dialog's bar takes the latest percentage from publishProgress.
         */
        override fun onProgressUpdate(vararg values: Int?) {
            progressDialog !!.progress = values[0]!!
        }
    }


    /**
     * Appends the document stored by uploadUrl, shows the file label, and refreshes the adapter
     * and the buttons. Nothing reaches the server here; the document is sent with the next save or
     * submit.
     */
    private fun uploadSuccessfully(fileName: String) {
            if (submissionDocuments == null) submissionDocuments = ArrayList()

            submissionDocuments!!.add(documentDto)
            binding.txtFileLabel.visibility = View.VISIBLE
            adapter.setParams(mode, submissionDocuments)
            setEnableFlag()

    }


    /**
     * Creates a new progress dialog each time and replaces the field, so dismissDialog closes only
     * the latest one. Nothing is shown while the activity is finishing.
     */
    private fun showDialog() {
        dialog = AlertUtils.getDialog(requireContext())
        if (! dialog !!.isShowing && ! requireActivity().isFinishing) dialog !!.show()
    }

    private fun dismissDialog() {
        if (dialog != null) {
            if(dialog!!.isShowing) {
                dialog!!.dismiss()
            }
        }
    }


    /**
     * Removes the internal copy made during the picker flow, once the PUT has succeeded.
     */
    private fun deleteFileFromUploadedPath(uploadFile: File) {
        if (uploadFile.exists()) {
            try {
                uploadFile.delete()
            } catch (e: IOException) {
                CRLog.error("FileDelete_", e)
            }
        }
    }

    /**
     * Sends the status for this assessment. Any non-null response, including one with errors, goes
     * on to updateContentViewedDetails.
     */
    private fun updateContentViewedStatus(status: String){
        viewModel.updateContentStatus(assessmentId.toString(), "7", status)
            .observe(viewLifecycleOwner, Observer<ApiResponse> {

                if (it != null) {
                    updateContentViewedDetails()

                }

            })
    }

    /**
     * Outside a learning path, lpId is reset to 0 before the call. The result is a percentage as
     * text: a non-empty value becomes viewedPercentage and redraws the progress, and exactly "100"
     * with awards enabled starts the pop-up chain.
     */
    private fun updateContentViewedDetails() {

        if(!isLp) {
            lpId = 0
        }

        viewModel.updateContentViewedDetails(assessmentId.toString(), lpId.toString(), "VideoAssessment",
        "7", 0, 0, "0").observe(viewLifecycleOwner, Observer {
            if (it != null && it.hasErrors == false) {
                val string = it.result.toString()
                    if (!string.equals("", ignoreCase = true)) {
                        viewedPercentage =  string.toInt()
                        setViewedProgress()
                    }

                if (string == "100" && isAwardEnabled){
                    getPopUps()
                }
                }
             else {
                AlertUtils.showErrorAlert(requireContext(), it!!.code)
            }
        })
    }

    /**
     * Fetches the award results for this completion, with its literal arguments passed unchanged.
     * A non-empty list is turned into PopUpDto entries and handed to getAwardTemplateList; an
     * empty list shows nothing.
     */
    private fun getPopUps() {

        viewModel.getPopUp("0",
            lpId.toString(),
            false,
            assessmentId.toString(),
            "7",
            "VideoAssessment",
            "6",
            isLp,
            false,
            "0").observe(viewLifecycleOwner, Observer<AwardsResponse> {
            if (it != null && it.hasErrors == false) {
                if (it.result != null && !it.result!!.isEmpty()){
                    val popUpDtoList: ArrayList<PopUpDto> = AlertUtils.formPopUpList(it.result!!)

                    getAwardTemplateList(popUpDtoList)

                }
            }else{
                AlertUtils.showErrorAlert(requireContext(), it?.code)

            }
        })
    }

    /**
     * Resets the pop-up index and total before loading templates, so every chain starts at index
     * 0. Pop-ups appear only once a non-null template list arrives.
     */
    private fun getAwardTemplateList(popList: ArrayList<PopUpDto>){
        popDtoList = popList
        popUpCount = 0
        popUpTotal = popList.size
        viewModel.getAwardTemplate().observe(viewLifecycleOwner, Observer {
            awardList = it
            if (awardList!= null){
                showPopUps(popList,awardList)

            }
        })
    }

    fun showPopUps(popUpDtoList:ArrayList<PopUpDto>, awardTemplateList:List<AwardTemplateEntity>?){

        if (popUpDtoList.size > 0){

            // popUpCount is the index of the next pop-up. Each dialog gets this fragment as its
            // PopUpListener and calls showNextPopup, which shows the next one until the count
            // reaches popUpTotal. With 3 pop-ups, indices 0, 1 and 2 are shown. An award code
            // outside 12, 13, 14, 15 and 18 is skipped and the next entry is tried.
            val popUpDto = popUpDtoList[popUpCount]

            if (popUpDto.awardCode == "12"){
                popUpCount++
                val dialog = PointsDialog(requireContext(), this, popUpDto,awardTemplateList)
                dialog.show()
            }else if (popUpDto.awardCode == "13"){
                popUpCount++
                val dialog = LevelDialog(requireContext(), this, popUpDto )
                dialog.show()
            }else if (popUpDto.awardCode == "14"){
                popUpCount++
                val dialog = BonusDialog(requireContext(), this, popUpDto,awardTemplateList )
                dialog.show()
            }else if (popUpDto.awardCode == "15"){
                popUpCount++
                val dialog = FirstOnLeaderBoardDialog(requireContext(), this, popUpDto )
                dialog.show()
            }else if(popUpDto.awardCode == "18"){
                popUpCount++
                val dialog = BadgeDialog(requireContext(), this, popUpDto,awardTemplateList )
                dialog.show()
            }else{
                popUpCount++
                showNextPopup()
            }
        }
    }

    /**
     * Called by each award dialog. The chain ends once popUpCount reaches popUpTotal: with 2
     * pop-ups, the count is 2 after index 1 is shown, and nothing more appears.
     */
    override fun showNextPopup() {
        if (popUpCount < popUpTotal){
            showPopUps(popDtoList,awardList)
        }
    }

    /**
     * When a key is missing, the defaults apply: awards off, ratings off, and the given fallback
     * message and title.
     */
    private fun getPrefValues(){
        isAwardEnabled = AppSharedPreference.readBoolean(requireContext(), "award_enabled", false)
        alertMessage = AppSharedPreference.readString(requireContext(), "dtc_message", "DEMO").toString()
        alertTitle = AppSharedPreference.readString(requireContext(), "dtc_message_code", "Title").toString()
        showRating = AppSharedPreference.readBoolean(requireContext(), "is_ratings", false)


    }


    /**
     * Shown only for learning-path content; otherwise the bar and label are hidden. The bar
     * animates over 500 ms from its current value to viewedPercentage. At 100 it gets the
     * completed drawable and colour, at 0 light grey, and any other value gets the primary colour.
     */
    private fun setViewedProgress() {

        if (isLp) {
            binding.progressBar.visibility = View.VISIBLE
            binding.txtProgressPercentage.visibility = View.VISIBLE

            if (viewedPercentage == 100) {
                binding.progressBar.progressDrawable = resources.getDrawable(R.drawable.lp_details_completed_pressbar_bg)
                ObjectAnimator.ofInt(binding.progressBar, "progress", binding.progressBar.progress, viewedPercentage).apply {
                    duration = 500  /*animation length in ms*/
                    interpolator = DecelerateInterpolator()
                    start()
                }
                binding.txtProgressPercentage.setTextColor(resources.getColor(R.color.progress_completed))
                binding.txtProgressPercentage.text = "" + viewedPercentage + " % "

            } else {
                ObjectAnimator.ofInt(binding.progressBar, "progress", binding.progressBar.progress, viewedPercentage).apply {
                    duration = 500  /*animation length in ms*/
                    interpolator = DecelerateInterpolator()
                    start()
                }
                if(viewedPercentage==0){
                    binding.txtProgressPercentage.setTextColor(resources.getColor(R.color.light_gray))
                    binding.txtProgressPercentage.text = "" + viewedPercentage + " % "

                }

                else{
                    binding.txtProgressPercentage.setTextColor(resources.getColor(R.color.colorPrimary))
                    binding.txtProgressPercentage.text = "" + viewedPercentage + " % "

                }

            }
        } else {
            binding.progressBar.visibility = View.GONE
            binding.txtProgressPercentage.visibility = View.GONE
        }
    }

    /**
     * Demo-gated items show the demo alert, content types listed in
     * AppConstant.unSupportFileFormat show a format alert, and every other item launches.
     */
    override fun onRelatedContentClick(content: LPRelatedContent) {
        if (checkForDemoContent(content)) {
            showDemoAlert(requireActivity())
        }
        else if (AppConstant.unSupportFileFormat.contains(
                content.contentType))
        {
            AlertUtils.showAlert(requireContext(), resources.getString(R.string.file_format),
                resources.getString(R.string.file_format_not_supported))
        }
        else {
            goToContentLaunchPage(content)
        }
    }

    /**
     * True only for items that are not a learning path or channel and have demoAccess 1,
     * isAutoClipEnabled 0 and isFree 0. For example, a PDF with 1, 0, 0 is gated, while the same
     * PDF with isFree 1 opens.
     */
    private fun checkForDemoContent(content: LPRelatedContent): Boolean {
        return !content.fileType.equals("LearningPath", ignoreCase = true) &&
                !content.fileType.equals("LearningPaths", ignoreCase = true) &&
                !content.fileType.equals("Channel", ignoreCase = true) &&
                !content.fileType.equals("Channels", ignoreCase = true) &&
                content.demoAccess != null && content.demoAccess == 1 &&
                content.isAutoClipEnabled != null && content.isAutoClipEnabled == 0 &&
                content.isFree != null && content.isFree == 0
    }

    /**
     * Picks the launcher activity from fileType, ignoring case; the two assessment branches also
     * match on contentType. A type with no branch leaves intent null, and nothing opens. The
     * shared extras at the end are added to whichever intent was chosen.
     */
    private fun goToContentLaunchPage(content: LPRelatedContent) {
        var intent: Intent? = null
       if(content.fileType.equals("PDF", ignoreCase = true)
           || content.fileType.equals("Doc", ignoreCase = true)
           || content.fileType.equals("PPT", ignoreCase = true)
           || content.fileType.equals("XLS", ignoreCase = true)
           || content.fileType.equals("Word", ignoreCase = true)
           || content.fileType.equals("ODT", ignoreCase = true)
       )
            { intent = Intent(context, DocumentLaunchActivity::class.java)
        }
        else if (content.fileType.equals("img", ignoreCase = true)) {
            intent = Intent(context, ImageLaunchActivity::class.java)
        } else if (content.fileType.equals("HTML", ignoreCase = true) || content.fileType.equals("LABS", ignoreCase = true) || content.fileType.equals("OTHER", ignoreCase = true)) {
            intent = Intent(context, HTMLContentLaunchActivity::class.java)
            intent.putExtra("is_lp", false)
        } else if (content.fileType.equals("eBook", ignoreCase = true)
            || content.fileType.equals("Articulate", ignoreCase = true)
            || content.fileType.equals("SCORM", ignoreCase = true)) {
            intent = Intent(context, ArticulateLaunchActivity::class.java)
            intent.putExtra("is_lp", false)
        } else if (content.fileType.equals("STREAMING", ignoreCase = true)) {
            val temp = "MP3"
            val extension = temp.substring(temp.lastIndexOf(".") + 1, 3)
            // When the extension equals the wmv or avi resource string, the format alert shows and
            // intent stays null, so nothing launches.
            if (extension.equals(resources.getString(R.string.wmv), ignoreCase = true)
                || extension.equals(resources.getString(R.string.avi), ignoreCase = true)) {
                showErrorAlert()
            } else {
                intent = Intent(context, VideoContentLaunchActivity::class.java)
                    intent.putExtra("is_lp", false)
            }
        } else if (content.fileType.equals("LearningPath", ignoreCase = true)
            || content.fileType.equals("LearningPaths", ignoreCase = true)) {
            intent = Intent(context, LearningPathDetailsActivity::class.java)
            intent.putExtra("content_name", content.contentName)
            intent.putExtra("cache_key", cacheKey)
            intent.putExtra("is_lp", true)
        } else if (content.fileType.equals("Channel", ignoreCase = true)
            || content.fileType.equals("Channels", ignoreCase = true)) {
            intent = Intent(context, ChannelContentActivity::class.java)
            intent.putExtra("cache_key", cacheKey)
            intent.putExtra("channel_name", content.title)
            intent.putExtra("is_lp", false)
        } else if (content.fileType.equals("VideoAssessment", ignoreCase = true)
            || content.contentType.equals("VideoAssessments", ignoreCase = true)) {
            intent = Intent(context, AssessmentLaunchActivity::class.java)
            // Related video assessments are opened with is_expiry_content set to true.
            intent.putExtra("assessment_id", content.contentId as Serializable?)
            intent.putExtra("cache_key", cacheKey)
            intent.putExtra("is_expiry_content", true)
        } else if (content.fileType.equals("Assessment", ignoreCase = true)
            || content.contentType.equals("Assessments", ignoreCase = true)) {
            intent = Intent(context, QuizActivity::class.java)
        }
        if (intent != null) {
            intent.putExtra("dtc_id", dtcId)
            intent.putExtra("content_name", content.contentName)
            intent.putExtra("content_id", content.id)
            intent.putExtra("content_mode", content.isCrContent)
            intent.putExtra("file_type", content.fileType)
            intent.putExtra("channel_id", content.channelId as Serializable?)
            intent.putExtra("permission_id", content.permissionId as Serializable?)
            intent.putExtra("set_access_id", content.setAccessId as Serializable?)
            intent.putExtra("is_demo", "0")
            startActivity(intent)
        }
    }

    private fun showErrorAlert() {
        AlertUtils.showAlert(
            requireContext(), resources.getString(R.string.file_format), resources.getString(R.string.file_format_not_supported)
        )
    }

    /**
     * Passes the item's fields to the info screen both as separate bundle entries and as one
     * ContentDetail. Nullable numbers go through toString, so a null arrives as the text "null".
     */
    override fun onRelatedInfoClick(content: LPRelatedContent) {

        val contentDetails = getContentDetails(content)

        val bundle = Bundle()
        bundle.putString("dtc_id", dtcId)
        bundle.putString("description", "description")
        bundle.putString("title", content.title)
        bundle.putString("file_type",content.fileType)
        bundle.putString("thumb_url",content.thumbnailUrl)
        // content_id is left out of the bundle when the id is null.
        if (content.id != null) {
            bundle.putInt("content_id", content.id!!)
        }
        bundle.putString("is_cr_content",content.isCrContent)
        bundle.putString("access_status",content.accessStatus)
        bundle.putString("average_rating",content.rating.toString())
        // A null demoAccess is passed as 0.
        bundle.putInt("is_demo", content.demoAccess ?: 0)
        bundle.putString("is_free",content.isFree.toString())
        bundle.putString("is_auto_clip_enabled",content.isAutoClipEnabled.toString())
        bundle.putString("set_access",content.setAccessId.toString())
        bundle.putString("size",content.size)
        bundle.putString("expiry_date",content.offlineExpiredDate)
        bundle.putString("offline_days",content.offlineDays)
        bundle.putString("user_count",content.userCount.toString())
        bundle.putSerializable("content_detail",contentDetails)

        val intent= Intent(requireActivity(), ContentInfoViewActivity::class.java)
        intent.putExtras(bundle)
        requireActivity().startActivity(intent)

    }

    /**
     * The arguments are positional, so their order must follow the ContentDetail constructor. The
     * 0 and the fourteen empty strings fill the remaining parameters.
     */
    private fun getContentDetails(content: LPRelatedContent): ContentDetail? {
        return ContentDetail(
            content.id,
            content.title,
            0,
            content.contentCountOrView,
            content.rating,
            content.setAccessId.toString(),
            content.permissionId.toString(),
            content.fileType,
            content.isCustom.toString(),
            content.thumbnailUrl,
            content.isCrContent,
            content.totalCount.toString(),
            content.contentDuration,
            content.channelId,
            content.titleWithoutTrim,
            content.demoAccess,
            content.isAutoClipEnabled.toString(),
            content.userCount,
            content.subscribeStatus,
            content.isDescription,
            content.isFree.toString(),
            content.contentName,
            content.isOffline,
            content.offlineDays,
            content.offlineEnabledDate,
            content.serverDate,
            content.offlineExpiredDate,
            content.validity,
            content.size,
            content.isUpdateAvailable,
            content.accessStatus,
            content.viewedStatus,
            content.isFavorite.toString(),
            content.subscribedCount,
            content.viewedCount,
            content.contentRatings,
            content.subscriptionCount,
            content.usersRated,
            "", "", "", "", "", "", "",
            "", "", "", "", "", "", ""
        )
    }

    /**
     * context must be an AppCompatActivity, because its layout inflater is reached through a cast.
     * The message from preferences is padded with spaces, wrapped in html tags unless it already
     * contains both, and shown in a WebView under a centred black custom title.
     */
    fun showDemoAlert(context: Context) {
        val alertMessage: String? =
            AppSharedPreference.readString(context, "dtc_message", "DEMO")
        val alertTitle: String? =
            AppSharedPreference.readString(context, "dtc_message_code", "Title")
        val inflater: LayoutInflater = (context as AppCompatActivity).getLayoutInflater()
        val alertLayout: View = inflater.inflate(R.layout.alert_webview, null)
        var paddedMessage: String? = ""

        paddedMessage = "$alertMessage          "

        val webView: WebView = alertLayout.findViewById<WebView>(R.id.web_alert_message) as WebView
        val webSettings: WebSettings = webView.getSettings()
        webSettings.defaultTextEncodingName = "utf-8"
        // The message is used as given only when it contains both the opening and closing html
        // tags; otherwise it is wrapped in them.
        if (paddedMessage.contains("<html>") && paddedMessage.contains("</html>")) {
            webView.loadDataWithBaseURL(null, paddedMessage, "text/html", "UTF-8", null)
        } else {
            val html = """<html>$paddedMessage</html>"""
            webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
        }
        webView.setWebViewClient(object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // links in the message open outside the dialog
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                return true
            }
        })
        webView.isScrollContainer = false
        val alert = AlertDialog.Builder(context)
        alert.setView(alertLayout)
        val title: TextView = TextView(context)
        title.text = alertTitle
        title.setBackgroundColor(Color.WHITE)
        title.setPadding(10, 10, 10, 10)
        title.gravity = Gravity.CENTER
        title.setTextColor(Color.BLACK)
        title.textSize = 18f
        alert.setCustomTitle(title)
        alert.setNegativeButton("Ok") { dialog, _ -> dialog.dismiss() }
        alert.show()
    }







}
