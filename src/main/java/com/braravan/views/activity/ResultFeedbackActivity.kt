/*
 * Shows a learner's graded feedback for one assessment and grader, and sends taps on its list
 * either to a content viewer or to the resubmission screen. onCreate reads the intent extras into
 * fields first, then builds the view model, toolbar and list, and only then observes the feedback,
 * because each later step reads those fields. Feedback rows get their point totals summed before
 * they reach the adapter. Adapter callbacks either open ContentViewActivity at once or first fetch
 * a launch or media URL behind a shared progress dialog. timeStampComments is filled by
 * viewVideoComments and read later by goToContentViewScreen, so it holds the comments of the last
 * video item tapped.
 */
package com.braravan.views.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.braravan.R
import com.braravan.adapter.LearnerSubmittedListAdapter
import com.braravan.common.AppConstant
import com.braravan.databinding.ActivityResultFeedbackBinding
import com.braravan.model.ContentDetailResponse
import com.braravan.model.DisplayMediaFileResponse
import com.braravan.model.LearnerSubmissionHistoryResponse
import com.braravan.model.LearnerSubmissionResponse
import com.braravan.util.AlertUtils
import com.braravan.util.DeviceUtil
import com.braravan.viewmodel.AssessmentViewModel

/**
 * Acts as the adapter's click listener: the adapter is built with this activity, so list taps come
 * back through the overridden methods below.
 */
class ResultFeedbackActivity : AppCompatActivity(), LearnerSubmittedListAdapter.OnAdapterItemClickListener {

    private lateinit var binding: ActivityResultFeedbackBinding
    private lateinit var adapter: LearnerSubmittedListAdapter
    private var assessmentId: Int = 0
    private var graderId: Int = 0
    private var contentName: String = ""
    private var fileType: String = ""
    private lateinit var viewModel: AssessmentViewModel
    private var dialog: androidx.appcompat.app.AlertDialog? = null
    /**
     * Rebuilt from scratch on each video tap. It is sent to the viewer as one ArrayList extra,
     * which goes through the Serializable overload of putExtra.
     */
    private var timeStampComments =
        arrayListOf<LearnerSubmissionResponse.ContentDetailResult.TimeStampComments>()
    /**
     * Must be read from the intent before setRecyclerView, because it is given to the adapter only
     * when the adapter is built.
     */
    private var isExpiryContent = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_result_feedback)
        binding.lifecycleOwner = this
        getIntentValues()
        setUpViewModel()
        setUpToolBar()
        setRecyclerView()
        getFeedBack()
    }

    private fun getIntentValues() {
        // If the intent has no extras, the whole block is skipped and the fields keep their
        // defaults of 0, empty text and false. Inside the block the values are read from the
        // intent, not from the bundle.
        intent.extras?.apply {
            assessmentId = intent.getIntExtra("assessmentId", 0)
            // toString on a missing String extra yields the text "null", not an empty string. The
            // same holds for file_type below.
            contentName = intent.getStringExtra("assessment_name").toString()
            graderId = intent.getIntExtra("graderId", 0)
            isExpiryContent = intent.getBooleanExtra("is_expiry_content", false)
            fileType = intent.getStringExtra("file_type").toString()
        }
    }

    fun setUpViewModel() {
        viewModel =
            ViewModelProvider(
                this,
                ViewModelProvider.AndroidViewModelFactory.getInstance(application)
            ).get(AssessmentViewModel::class.java)
    }

    private fun setUpToolBar() {
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setTitle("")
        // setSupportActionBar has just run, so the action bar is present here.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // contentName must already be set, which is why getIntentValues runs before this in
        // onCreate.
        findViewById<TextView>(R.id.toolbar_title)!!.text = contentName
        binding.toolbar.setNavigationOnClickListener(View.OnClickListener {
            finish()

        })

    }

    private fun setRecyclerView() {
        // The second argument is passed as a literal false, and the third carries the expiry flag
        // taken from the intent.
        adapter = LearnerSubmittedListAdapter(this, false, isExpiryContent)
        val layoutManager: RecyclerView.LayoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.recyclerItemsFeedback.layoutManager = layoutManager
        binding.recyclerItemsFeedback.adapter = adapter
    }

    private fun getFeedBack() {
        viewModel.getFeedBack(assessmentId.toString(), graderId.toString()).observe(this,
            Observer { response ->
                if (response != null && !response.hasErrors!!) {
                    binding.recyclerItemsFeedback.visibility = View.VISIBLE
                    binding.progressBar.visibility = View.GONE
                    for (data in response.result!!) {
                        // Totals restart at zero for each row. For example, grades with point 3 of
                        // 5 and 4 of 5 give gradedPoints 7 and totalPoints 10.
                        var gradePoint = 0
                        var totalPoint = 0
                        for (grade in data?.gradePoints!!) {
                            gradePoint += Integer.valueOf(grade.point)
                            totalPoint += Integer.valueOf(grade.totalPoint)
                        }
                        data.gradedPoints = gradePoint
                        data.totalPoints = totalPoint
                    }
                    adapter.setList(response.result!!)

                } else {
                    binding.progressBar.visibility = View.GONE
                    // Shows an alert with the server's code when there is a response, and a
                    // network alert when the response is null.
                    if (response != null) AlertUtils.showErrorAlert(this, response.code) else AlertUtils.showNetworkAlert(this)
                }
            })
    }

    /**
     * The extras use the keys assessment_id and grader_id, which differ from the keys this screen
     * reads. The request code is what onActivityResult matches to refetch the feedback.
     */
    override fun goToResubmissionPage(assessment: LearnerSubmissionHistoryResponse.Result) {
        val intent = Intent(this, ReSubmissionActivity::class.java)
        intent.putExtra("assessment_id", assessmentId)
        intent.putExtra("assessment_name", contentName)
        intent.putExtra("grader_id", graderId)
        intent.putExtra("file_type", fileType)
        startActivityForResult(intent, AppConstant.RESUBMISSION_ASSESSMENT_REQUEST_CODE)
    }

    /**
     * Copies each history comment into the comment type that the viewer receives, then fetches a
     * streaming URL for the assessment.
     */
    override fun viewVideoComments(item: LearnerSubmissionHistoryResponse.Result) {
        timeStampComments = arrayListOf()
        item.timeStampComments!!.forEach {
            timeStampComments.add(
                LearnerSubmissionResponse.ContentDetailResult.TimeStampComments(
                    id = it.id,
                    comments = it.comments,
                    commentAddedOn = it.commentAddedOn,
                    userSubmissionId = it.userSubmissionId
                )
            )
        }
        getLaunchUrl()
    }

    private fun getLaunchUrl() {
        showDialog()
        // The launch request uses the assessment id, the device id and fixed zero arguments. It
        // does not use the tapped item, whose only role is to supply the comments.
        viewModel.launchAssessmentContent(
            assessmentId.toString(), DeviceUtil.getDeviceId(this),
            "0", 0, "0"
        )
            .observe(this,
                Observer<ContentDetailResponse> { response ->
                    dismissDialog()
                    // Here a null hasErrors counts as a failure and falls through to the alert
                    // branch.
                    if (response != null && response.hasErrors != null && !response.hasErrors!!) {
                        goToContentViewScreen(
                            "STREAMING",
                            response.result!!.records?.filepathurl!!,
                            response.result!!.records?.enableSeekBar!!
                        )
                    } else {
                        if (response != null) AlertUtils.showErrorAlert(this, response.code) else AlertUtils.showNetworkAlert(this)
                    }
                })
    }

    /**
     * Marks the file as uploaded and uses fileName as the title instead of contentName. The url
     * passed on may be null.
     */
    override fun goToContentLaunch(fileTypeCode: Int, fileName: String, url: String?) {
        val intent = Intent(this, ContentViewActivity::class.java)
        intent.putExtra("file_type_code", fileTypeCode)
        intent.putExtra("launch_url", url)
        intent.putExtra("assessmentId", assessmentId)
        intent.putExtra("is_uploaded_file", true)
        intent.putExtra("assessment_name", fileName)
        startActivity(intent)
    }

    override fun uploadFileClicked(content: LearnerSubmissionHistoryResponse.Result.SubmissionDocument) {
        // With no network, only the network alert is shown and no dialog is opened.
        if (DeviceUtil.networkConnectionCheck(this)) {
            showDialog()
            viewModel.displayMediaFile(
                content.url, assessmentId.toString(),
                content.userSubmissionId
            ).observe(this, Observer<DisplayMediaFileResponse> { response ->
                dismissDialog()
                if (response != null && !response.hasErrors!!) {
                    // A successful response with no launch URL just closes the dialog and opens
                    // nothing.
                    response.result?.launchUrl?.let {
                        showUploadFile(content.fileType, it, true)
                    }

                } else {
                    AlertUtils.showErrorAlert(this, response!!.code)
                }
            })
        } else {
            AlertUtils.showNetworkAlert(this)
        }
    }

    /**
     * Called from uploadFileClicked with seek enabled. Unlike goToContentLaunch, it sends the file
     * type text rather than a code and marks the file as not uploaded.
     */
    fun showUploadFile(fileType: String?, launchUrl: String, enableSeekBar: Boolean) {
        val intent = Intent(this, ContentViewActivity::class.java)
        intent.putExtra("file_type", fileType)
        intent.putExtra("launch_url", launchUrl)
        intent.putExtra("assessmentId", assessmentId)
        intent.putExtra("assessment_name", contentName)
        intent.putExtra("enable_seek_bar", enableSeekBar)
        intent.putExtra("is_uploaded_file", false)
        startActivity(intent)
    }

    /**
     * Same extras as showUploadFile, plus the comments gathered by viewVideoComments.
     */
    private fun goToContentViewScreen(fileType: String, launchUrl: String, enableSeekBar: Boolean) {
        val intent = Intent(this, ContentViewActivity::class.java)
        intent.putExtra("file_type", fileType)
        intent.putExtra("launch_url", launchUrl)
        intent.putExtra("assessmentId", assessmentId)
        intent.putExtra("assessment_name", contentName)
        intent.putExtra("video_comments", timeStampComments)
        intent.putExtra("enable_seek_bar", enableSeekBar)
        intent.putExtra("is_uploaded_file", false)
        startActivity(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Back from resubmission the feedback may have changed, so it is fetched again here and
        // the results list that opened this screen is told to refresh too.
        if (requestCode == AppConstant.RESUBMISSION_ASSESSMENT_REQUEST_CODE) {
            getFeedBack()
            setResult(Activity.RESULT_OK, Intent().putExtra("assessmentId", assessmentId))
        }
    }

    private fun showDialog() {
        // Each call replaces the stored dialog, so dismissDialog can only reach the most recent
        // one. The dialog is not shown while the activity is finishing.
        dialog = AlertUtils.getDialog(this)
        if (!dialog?.isShowing!! && !this.isFinishing) {
            dialog!!.show()
        }
    }

    private fun dismissDialog() {
        // A null dialog, or one that is no longer showing, is left alone.
        dialog?.let { dialogue ->
            if (dialogue!!.isShowing) {
                dialogue.dismiss()
            }
        }
    }
}
