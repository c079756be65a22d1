/*
 * Shows an assessment's grader and learner instructions together with one learner's submission
 * history, and lets the grader open submitted files, replay the submission with its timestamped
 * comments, or move on to grading. onCreate reads the intent extras first, then sets up the view
 * model, toolbar, click listeners and list, and starts the instruction and history requests. The
 * instruction response fills contentType, which getLaunchUrl later passes on. timeStampComments is
 * refilled from a history item or a fresh submission fetch just before getLaunchUrl hands it to
 * ContentViewActivity. A successful grading result is passed back to this screen's caller, and the
 * screen then closes.
 */
package com.braravan.views.activity

import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.text.Html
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
import com.braravan.databinding.ActivityReviewAssessmentBinding
import com.braravan.model.DisplayMediaFileResponse
import com.braravan.model.GraderInstructionResponse
import com.braravan.model.LearnerSubmissionHistoryResponse
import com.braravan.model.LearnerSubmissionResponse
import com.braravan.util.AlertUtils
import com.braravan.util.DeviceUtil
import com.braravan.viewmodel.AssessmentViewModel
import com.braravan.views.dialog.ContentLaunchOverviewDialog
import java.io.Serializable
import java.util.Objects

/**
 * Serves as the list adapter's item callback and as the click handler for the resubmission and
 * grading buttons wired in initView.
 */
class ReviewAssessmentActivity : AppCompatActivity(), LearnerSubmittedListAdapter.OnAdapterItemClickListener,
    View.OnClickListener {

    private lateinit var viewModel: AssessmentViewModel
    private var assessmentName: String? = null
    private var assessmentId: Int = 0
    private var assessmentVid: Int = 0
    /**
     * Only forwarded to the grading screen; nothing on this screen reads it otherwise.
     */
    private var isOverDueContent: Boolean = false
    /**
     * Set true when the extra is merely present, whatever its value; it hides the resubmission
     * button and is handed to the adapter.
     */
    private var isExpiryContent: Boolean = false
    private lateinit var binding: ActivityReviewAssessmentBinding
    private var learnerId: Int = 0
    private var submissionId: Int = 0
    private lateinit var adapter: LearnerSubmittedListAdapter
    /**
     * When true, leaving through the toolbar's up button reports RESULT_OK to the caller; the
     * adapter also receives it.
     */
    private var fromCompleted: Boolean = false
    /**
     * Progress dialog shared by showDialog and dismissDialog; each showDialog call replaces it
     * with a new instance.
     */
    private var dialog: AlertDialog? = null
    /**
     * Stays "" until the instruction response arrives, so a launch started before then passes an
     * empty file type.
     */
    private var contentType: String? = ""
    /**
     * Replaced wholesale before every replay launch, so comments from an earlier item never leak
     * into the next one.
     */
    private var timeStampComments: ArrayList<LearnerSubmissionResponse.ContentDetailResult.TimeStampComments> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this,R.layout.activity_review_assessment)
        binding.lifecycleOwner = this
        // Must run before setRecyclerView and the requests, because the adapter takes the flags at
        // construction and the requests use the ids read here.
        getIntentValues()
        setUpViewModel()
        setUpToolBar()
        initView()
        setRecyclerView()
        // Both requests run at once, and each one hides only its own progress indicator when it
        // returns.
        getInstruction()
        getLearnerHistory()
    }


    private fun initView() {
        binding.flResubmission.setOnClickListener(this)
        binding.fabGraderSubmission.setOnClickListener(this)
    }

    private fun setRecyclerView() {
        adapter = LearnerSubmittedListAdapter(this, fromCompleted, isExpiryContent)
        val mLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.recyclerView.layoutManager = mLayoutManager
        binding.recyclerView.adapter = adapter
    }

    fun setUpViewModel() {
        viewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(application!!))
            .get(AssessmentViewModel::class.java)
    }

    private fun setUpToolBar() {
        setSupportActionBar(binding.toolbar)
        binding.toolbar.title = ""
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // The visible title is a separate TextView inside the toolbar layout, which is why the
        // toolbar's own title is blanked above.
        val title: TextView = findViewById(R.id.toolbar_title)!!
        title.text = assessmentName
        binding.toolbar.setNavigationOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                if (fromCompleted) {
                    setResult(RESULT_OK)
                }
                finish()
            }

        })
    }


    private fun getIntentValues() {
        intent.extras?.let {
            assessmentName = it.getString("assessment_name")
            // Missing integer extras read as 0, and that 0 is then sent to the server as the id.
            assessmentId = it.getInt("assessment_id")
            assessmentVid = it.getInt("assessment_vid")
            learnerId = it.getInt("learner_id")
            submissionId = it.getInt("submission_id")
            fromCompleted = it.getBoolean("from_completed")

            if (it.containsKey("is_expiry_content")) {
                isExpiryContent = true
            }
            if (it.containsKey("is_over_due_content")) {
                isOverDueContent = it.getBoolean("is_over_due_content")
            }
        }
    }


    private fun getInstruction() {
        viewModel.getGraderLearnerInstruction(assessmentId.toString(), assessmentVid.toString())
            .observe(this, Observer<GraderInstructionResponse> {
                binding.nestedScrollview.visibility = View.VISIBLE
                binding.progressBar.visibility = View.GONE
                // Success needs a non-null response whose hasErrors is false; a null hasErrors
                // fails at the !! before the else branch is reached.
                if (it != null && it.hasErrors!!.not()) {
                    contentType = it.result?.contentType
                    updateInstruction(it.result!!)
                }
                else{
                    // Shows the response's error code; if the response itself is null,
                    // requireNonNull throws a NullPointerException instead.
                    AlertUtils.showErrorAlert(this, Objects.requireNonNull(it).code)
                }

            })
    }

    private fun getLearnerHistory() {
        binding.submittedProgressBar.visibility = View.VISIBLE
        binding.recyclerView.visibility = View.GONE
        viewModel.getLearnerSubmissionHistory(assessmentId.toString(), learnerId.toString(), submissionId.toString())
            .observe(this, Observer<LearnerSubmissionHistoryResponse> {
                binding.submittedProgressBar.visibility = View.GONE
                binding.recyclerView.visibility = View.VISIBLE
                if (it != null && it.hasErrors!!.not()) {
                        // Sums each submission's points into that item before the list is shown.
                        // Example: gradePoints of 3 out of 5 and 4 out of 5 give gradedPoints 7
                        // and totalPoints 10.
                        it.result!!.forEach {
                            // Each submission's own totals
                            var totalGradedPoint = 0
                            var totalPoints = 0
                            it?.gradePoints!!.forEach {
                                totalGradedPoint += Integer.valueOf(it.point)
                                totalPoints += Integer.valueOf(it.totalPoint)
                            }
                            it!!.gradedPoints = totalGradedPoint
                            it.totalPoints = totalPoints
                        }
                        // The adapter receives the same objects that were just updated, so it can
                        // display the totals without computing them again.
                        adapter.setList(it.result!!)
                    }
                else{
                    AlertUtils.showErrorAlert(this, Objects.requireNonNull(it).code)
                }

            })
    }


    private fun updateInstruction(content: GraderInstructionResponse.ApiResult) {

        // A contentId of 0 means there is nothing to replay, so the resubmission button is hidden;
        // expired content hides it as well.
        if (content.contentId == 0 || isExpiryContent) {
            binding.flResubmission.visibility = View.GONE
        }
        else{
            binding.flResubmission.visibility = View.VISIBLE
        }

        // Character count above which the text is collapsed behind "Show more"
        var limitation = 300
        if (DeviceUtil.isTablet(this)) {
            limitation = 500
        }
        // Rejects null or empty text and also the literal word "null" in any letter case, which
        // the server may send in place of a missing value.
        if (!content.graderInstruction.isNullOrEmpty() && !content.graderInstruction.equals("", ignoreCase = true) && !content.graderInstruction.equals("null", ignoreCase = true)) {
            binding.cardGraderInstruction.visibility = View.VISIBLE
            binding.txtGraderInstructionLabel.visibility = View.VISIBLE
            val fullContent = content.graderInstruction
            binding.txtGraderDesc.text = Html.fromHtml(fullContent)
            // The length is measured on the raw HTML string, so markup counts toward it. Example:
            // 350 characters shows the link on a phone but not on a tablet, where 350 ≤ 500.
            if (fullContent!!.length > limitation) {
                binding.txtGraderShowMore.visibility = View.VISIBLE
                binding.txtGraderShowMore.text = Html.fromHtml("<font color='#259DD0'><u>Show more</u></font>")
                // A zero-length animation sets maxLines to 4 at once, collapsing the text beneath
                // the "Show more" link.
                val animator = ObjectAnimator.ofInt(binding.txtGraderDesc, "maxLines", 4)
                animator.duration = 0
                animator.start()
            } else {
                binding.txtGraderShowMore.visibility = View.GONE
            }
            // The full HTML opens in a dialog; the listener is attached even when the link is
            // hidden.
            binding.txtGraderShowMore.setOnClickListener { ContentLaunchOverviewDialog(this, fullContent, "Grader instruction").show() }
        }
        else{
            binding.cardGraderInstruction.visibility = View.GONE
            binding.txtGraderInstructionLabel.visibility = View.GONE
        }

        // Same null/empty/"null" test and collapse rule as the grader instruction, using the same
        // limit.
        if (!content.description.isNullOrEmpty() && !content.description.equals("", ignoreCase = true) && !content.description.equals("null", ignoreCase = true)) {
            binding.cardLearnerInstruction.visibility = View.VISIBLE
            val fullContent = content.description
            binding.txtLearnerInstructionLabel.visibility = View.VISIBLE
            binding.txtLearnerDesc.text = Html.fromHtml(fullContent)
            if (fullContent!!.length > limitation) {
                binding.txtLearnerShowMore.visibility = View.VISIBLE
                binding.txtLearnerShowMore.text = Html.fromHtml("<font color='#259DD0'><u>Show more</u></font>")
                val animator = ObjectAnimator.ofInt(binding.txtLearnerDesc, "maxLines", 4)
                animator.duration = 0
                animator.start()
            } else {
                binding.txtLearnerShowMore.visibility = View.GONE
            }
            binding.txtLearnerShowMore.setOnClickListener { ContentLaunchOverviewDialog(this, fullContent, "Learner instruction").show() }
        }
            else{
                binding.cardLearnerInstruction.visibility = View.GONE
                binding.txtLearnerInstructionLabel.visibility = View.GONE
            }
    }




    /**
     * Started for a result so that onActivityResult can pass the grading outcome back to this
     * screen's caller.
     */
    fun goToGradeAssessmentScreen() {
        val intent = Intent(this, GradeAssessmentActivity::class.java)
        intent.putExtra("assessment_name", assessmentName)
        intent.putExtra("assessment_id", assessmentId)
        intent.putExtra("assessment_vid", assessmentVid)
        intent.putExtra("learner_id", learnerId)
        intent.putExtra("submission_id", submissionId)
        intent.putExtra("is_over_due_content", isOverDueContent)
        startActivityForResult(intent, AppConstant.GRADE_ASSESSMENT_REQUEST_CODE)
    }

    /**
     * Converts the history item's comments into the TimeStampComments type that
     * goToContentViewScreen serialises, then starts a replay launch.
     */
    override fun viewVideoComments(item: LearnerSubmissionHistoryResponse.Result) {
        timeStampComments = ArrayList()
        item.timeStampComments!!.forEach {
            val data = LearnerSubmissionResponse.ContentDetailResult.TimeStampComments(it.id, it.comments, it.commentAddedOn,it.userSubmissionId)
            timeStampComments.add(data)
        }
        getLaunchUrl()
    }

    override fun goToResubmissionPage(assessment: LearnerSubmissionHistoryResponse.Result) {

    }

    /**
     * Opens a file directly with a numeric file type code and marks it as an uploaded file.
     */
    override fun goToContentLaunch(fileTypeCode: Int, fileName: String, url: String?) {
        val intent = Intent(this, ContentViewActivity::class.java)
        intent.putExtra("file_type_code",fileTypeCode)
        intent.putExtra("launch_url",url)
        intent.putExtra("assessmentId",assessmentId)
        intent.putExtra("is_uploaded_file", true)
        intent.putExtra("assessment_name",fileName)
        startActivity(intent)
    }

    /**
     * Checks the network first; the server returns the launch URL for the stored file, and
     * uploadFile is true, so no video comments are attached.
     */
    override fun uploadFileClicked(content: LearnerSubmissionHistoryResponse.Result.SubmissionDocument) {
        if (DeviceUtil.networkConnectionCheck(this)) {
            showDialog()
            viewModel.displayMediaFile(content.url, assessmentId.toString(), content.userSubmissionId)
                .observe(this, Observer<DisplayMediaFileResponse> {
                    dismissDialog()
                    if (it != null && it.hasErrors!!.not()) {
                        goToContentViewScreen(content.fileType, content.fileName, it.result!!.launchUrl, true, true)
                    }
                    else{
                        AlertUtils.showErrorAlert(this, Objects.requireNonNull(it).code)
                    }
                })
        }
        else{
            AlertUtils.showNetworkAlert(this)
        }
    }


    /**
     * Only a successful grading result carrying extras is passed on; this screen then sets the
     * same values as its own result and finishes. Missing keys read as 0 or false.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == AppConstant.GRADE_ASSESSMENT_REQUEST_CODE && resultCode == RESULT_OK) {
            data?.extras?.let {
                val contentId = data.extras!!.getInt("content_id")
                // The key ends with an underscore, and the same spelling is used for the outgoing
                // extra below.
                val isOverDueContent = data.extras!!.getBoolean("is_over_due_content_")
                val submissionId = data.extras!!.getInt("submission_id")
                val main = Intent()
                main.putExtra("content_id", contentId)
                main.putExtra("is_over_due_content_", isOverDueContent)
                main.putExtra("submission_id", submissionId)
                setResult(RESULT_OK, main)
                finish()
            }
        }
    }

    override fun onClick(view: View) {
        when(view.id){
            // Resubmission replay needs the network, because it fetches the latest submission
            // details before launching.
            R.id.fl_resubmission->{
                if (DeviceUtil.networkConnectionCheck(this)) {
                    getSubmision()
                }
                else{
                    AlertUtils.showNetworkAlert(this)
                }
            }
            R.id.fab_grader_submission->{
                goToGradeAssessmentScreen()
            }
        }
    }

    /**
     * Requests the learner's latest submission, keeps its non-null timestamped comments, then
     * chains into getLaunchUrl, which opens its own progress dialog after this one has been
     * dismissed.
     */
    private fun getSubmision() {
        showDialog()
        viewModel.getSubmissionDetail(assessmentId.toString(),0,0,learnerId.toString(),true).observe(this, Observer<LearnerSubmissionResponse> {
            dismissDialog()
            if (it != null && it.hasErrors!!.not()) {
                // filterNotNullTo copies into a new ArrayList and drops null entries, so the list
                // handed to ContentViewActivity holds no nulls.
                timeStampComments = it.result?.timeStampComments!!.filterNotNullTo(ArrayList())
                getLaunchUrl()
            }
            else {
                AlertUtils.showErrorAlert(this, Objects.requireNonNull(it).code)
            }
        })
    }

    /**
     * Asks the server for a launch URL for the assessment on this device; the result opens with
     * the contentType taken from the instruction response.
     */
    private fun getLaunchUrl() {
        showDialog()
        val deviceId = DeviceUtil.getDeviceId(this)
        viewModel.launchGraderAssessmentContent(assessmentId.toString(),deviceId,"0",0,"0").observe(this , Observer<DisplayMediaFileResponse> {
            dismissDialog()
            // Tests hasErrors for null explicitly, so a missing flag leads to the error alert
            // instead of a crash.
            if (it != null && it.hasErrors != null && it.hasErrors == false) {
                goToContentViewScreen(contentType,assessmentName,it.result!!.launchUrl, true, false)
            } else {
                AlertUtils.showErrorAlert(this, Objects.requireNonNull(it).code)
            }
        })
    }

    /**
     * Video comments are attached only for replays (uploadFile false); uploaded files open without
     * them. ArrayList already implements Serializable, so the cast is needed only to choose the
     * Serializable overload of putExtra.
     */
    fun goToContentViewScreen(fileType: String?, fileName: String?, filePathUrl: String?, enableSeekBar: Boolean, uploadFile : Boolean) {
        val intent = Intent(this, ContentViewActivity::class.java)
        intent.putExtra("file_type", fileType)
        intent.putExtra("launch_url",filePathUrl)
        intent.putExtra("assessmentId",assessmentId)
        if(!uploadFile) {
            intent.putExtra("video_comments", timeStampComments as Serializable)
        }
        intent.putExtra("assessment_name",fileName)
        intent.putExtra("enable_seek_bar", enableSeekBar)
        // This extra is always false here, unlike goToContentLaunch, which sends true.
        intent.putExtra("is_uploaded_file", false)
        startActivity(intent)
    }

    /**
     * Shows the new dialog unless it is already showing or the activity is finishing, so no dialog
     * is opened on a closing screen.
     */
    private fun showDialog() {
        dialog = AlertUtils.getDialog(this)
        if (!dialog?.isShowing!! && !isFinishing) dialog!!.show()
    }

    /**
     * Dismisses only the dialog currently held in the field; an instance that was replaced earlier
     * is not tracked here.
     */
    private fun dismissDialog() {
        if (dialog != null) {
            if (dialog!!.isShowing) {
                dialog!!.dismiss()
            }
        }
    }
}
