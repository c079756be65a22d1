/*
 * Drives a screen where a grader scores one learner's submission against a rubric, edits the
 * comment and attached documents, then saves a draft or submits the grade. Intent extras supply
 * the ids, and onCreate binds the views before running two chained view-model loads: grading
 * criteria first, then the submission's grade points. The grade points are matched onto the
 * criteria by gradePointId, so the rubric adapter and the "selected / total" label show the stored
 * scores. Rubric changes return through updateGradePoints, and picked files and recordings return
 * through onActivityResult. Picked files are sent with a PUT to a pre-signed URL by an inner
 * AsyncTask before joining submissionDocuments. saveAnswer and submitAnswer send the same payload
 * and differ only in submitFlag, which afterAssessmentSubmitted reads to either reload the screen
 * or finish with a result.
 */
package com.braravan.views.activity

import android.Manifest
import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.braravan.R
import com.braravan.adapter.DocumentAdapter
import com.braravan.adapter.RubricListAdapter
import com.braravan.common.AppConstant
import com.braravan.databinding.ActivityGradeAssessmentBinding
import com.braravan.model.LearnerSubmissionResponse
import com.braravan.model.RubricResponse
import com.braravan.util.AlertUtils
import com.braravan.util.DeviceUtil
import com.braravan.util.PathUtil
import com.braravan.util.Utils
import com.braravan.viewmodel.AssessmentViewModel
import com.braravan.views.custom.WrapContentLinearLayoutManager
import com.example.tripdetails.helper.CRLog

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.Serializable
import java.net.HttpURLConnection
import java.net.URISyntaxException
import java.net.URL
import java.util.ArrayList
import java.util.Locale

/**
 * Acts as listener for both adapters and for its own clicks. The shared state is
 * gradingCriteriaList, where each criterion's progress is the index of its chosen grade point, and
 * submissionDocuments, which every save or submit sends.
 */
class GradeAssessmentActivity : AppCompatActivity(), DocumentAdapter.OnDocumentClickListener,
    RubricListAdapter.OnRubricClickListener, View.OnClickListener {

    private lateinit var binding: ActivityGradeAssessmentBinding
    private lateinit var viewModel: AssessmentViewModel
    private lateinit var rubricListAdapter: RubricListAdapter
    private lateinit var documentAdapter: DocumentAdapter
    /**
     * Filled from intent extras by getIntentValues; a missing key leaves 0. These ids are sent as
     * strings in the view-model requests.
     */
    private var assessmentId = 0
    private var assessmentVid = 0
    private var assessmentName: String? = null
    private var learnerId = 0
    private var submissionId = 0
    /**
     * Replaced on each criteria load and again by updateGradePoints; Criteria.progress indexes
     * into that criterion's gradePoints.
     */
    private var gradingCriteriaList = arrayListOf<RubricResponse.Result.Criteria>()
    private var isOverDueContent = false
    /**
     * Taken from the grade-points response and sent back unchanged with every save and submit.
     */
    private var gradingStatusId: Int? = 0
    private var dialog: AlertDialog? = null
    /**
     * Mirrors the resubmission checkbox. Ticking the box from loaded data also sets this through
     * the change listener.
     */
    private var requestForResubmission = false
    /**
     * Assigned only when grade points load, so reading it earlier (recordVideo, isFileNameUnused,
     * a recording result) throws UninitializedPropertyAccessException.
     */
    lateinit var submissionDocuments: ArrayList<LearnerSubmissionResponse.ContentDetailResult.SubmissionDocument>
    /**
     * Held so the progress dialog's Cancel button can cancel the running upload.
     */
    var uploadFileAsyncPreSigned: UploadFileAsyncPreSigned? = null
    /**
     * documentDto, filePath and fileName hold the pending upload between uploadUrl and the task's
     * completion. The task reads filePath when it is constructed and fileName in onPreExecute, so
     * uploadUrl must set these fields first.
     */
    private lateinit var documentDto: LearnerSubmissionResponse.ContentDetailResult.SubmissionDocument
    private var filePath: String = ""
    private var fileName: String = ""
    /**
     * Passed to DocumentAdapter.setParams: 2 for a draft, 3 otherwise, and 0 until grade points
     * load.
     */
    private var mode = 0
    /**
     * Set at the end of onCreate; used for the content-view intent and the upload progress dialog.
     */
    lateinit var context: Context
    /**
     * Written by saveAnswer or submitAnswer before the request and read by
     * afterAssessmentSubmitted when the response arrives.
     */
    private var submitFlag = false
    /**
     * The only permission checked before the file picker opens.
     */
    private val requiredPermissions = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_grade_assessment)
        binding.lifecycleOwner = this
        // Extras must be read before setUpToolBar, which sets the title from assessmentName.
        getIntentValues()
        setUpToolBar()
        initView()
        setDocumentRecyclerView()
        setRubricRecyclerView()
        // The view model must exist before getGradingCriteriaList observes its data.
        setUpViewModel()
        getGradingCriteriaList()
        // LiveData observers dispatch only once the activity is started, so context is set before
        // any observer callback uses it.
        context = this
    }

    private fun initView() {
        binding.imgUploadFile.setOnClickListener(this)
        binding.imgRecordVideo.setOnClickListener(this)
        binding.cvUpload.setOnClickListener(this)
        binding.cvRecord.setOnClickListener(this)
        binding.buttonSaveAnswer.setOnClickListener(this)
        binding.buttonSubmitAnswer.setOnClickListener(this)
        binding.edtSubmissionComment.addTextChangedListener(mTextWatcher)
        // Only records the choice; the value goes to the server on the next save or submit.
        binding.chkResubmission.setOnCheckedChangeListener { buttonView, isChecked ->
            requestForResubmission = isChecked
        }
        // While the comment box has focus, the parent is told not to intercept touches, so drags
        // scroll the text inside the box instead of the page. A scroll action hands interception
        // back to the parent and consumes the event.
        binding.edtSubmissionComment.setOnTouchListener { v, event ->
            if (binding.edtSubmissionComment.hasFocus()) {
                v.parent.requestDisallowInterceptTouchEvent(true)
                if (event.action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_SCROLL) {
                    v.parent.requestDisallowInterceptTouchEvent(false)
                    return@setOnTouchListener true
                }
            }
            false
        }
        // Starting text for an empty box; mTextWatcher recomputes it on each change.
        binding.txtCharCount.text = "4000 Character(s) Remaining"
    }

    private val mTextWatcher: TextWatcher = object : TextWatcher {
        override fun afterTextChanged(editable: Editable) {}
        override fun beforeTextChanged(
            charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
        // Counts down from 4000 by the current length, e.g. 150 characters shows 3850. It only
        // reports the count and does not cap the text.
        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
            binding.txtCharCount.text = (4000 - charSequence.length).toString() + " Character(s) Remaining"
        }
    }

    private fun setDocumentRecyclerView() {
        documentAdapter = DocumentAdapter(this)
        val layoutManager: LinearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.documentRecyclerView.layoutManager = layoutManager
        binding.documentRecyclerView.setHasFixedSize(true)
        binding.documentRecyclerView.adapter = documentAdapter
    }

    private fun setRubricRecyclerView() {
        rubricListAdapter = RubricListAdapter(this, this)
        val layoutManager: WrapContentLinearLayoutManager = WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.setHasFixedSize(true)
        // Nested scrolling is off so the rubric list moves with its scrolling parent instead of
        // scrolling on its own.
        binding.recyclerView.isNestedScrollingEnabled = false
        binding.recyclerView.adapter = rubricListAdapter
    }

    private fun getGradingCriteriaList() {
        // First of two chained loads. Criteria must be in gradingCriteriaList before
        // getGradePoints runs, because updatePoint matches stored points against them. A null
        // response, or one with errors, shows an alert with the response code.
        viewModel.getGradingCriteriaList(assessmentId.toString(), learnerId.toString()).observe(this, androidx.lifecycle.Observer { response ->
            if (response != null && !response.hasErrors!!) {
                gradingCriteriaList = response.result?.criterias!!
                getGradePoints()
            } else {
                AlertUtils.showErrorAlert(this, response?.code)
            }
        })
    }

    private fun getGradePoints() {
        // On success this hides the spinner, keeps the grading status, fills in documents and
        // comment, and then applies the stored points to the criteria. Null entries in gradePoints
        // are dropped first.
        viewModel.getGradePoints(submissionId.toString()).observe(this, androidx.lifecycle.Observer { response ->
            if (response != null && !response.hasErrors!!) {
                binding.progressBar.visibility = View.GONE

                gradingStatusId = response.result?.gradingStatusId
                updateDocumentsAndComments(response.result!!)
                updateRubricPoint(response.result!!.gradePoints?.filterNotNullTo(ArrayList()))
            } else {
                AlertUtils.showErrorAlert(this, response?.code)
            }
        })
    }

    /**
     * Set toolbar
     */
    private fun setUpToolBar() {
        setSupportActionBar(binding.toolbar)
        // The toolbar's own title is blanked because the name is shown in the separate
        // toolbar_title view.
        binding.toolbar.title = ""
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        val title: TextView = findViewById(R.id.toolbar_title)!!
        title.text = assessmentName
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
    }

    /***
     * setup view model
     */
    fun setUpViewModel() {
        // The provider is scoped to this activity, so the same AssessmentViewModel is returned
        // across configuration changes.
        val factory = ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        viewModel = ViewModelProvider(this, factory).get(AssessmentViewModel::class.java)
    }

    /**
     * fetch required data from intent
     */
    private fun getIntentValues() = intent.extras?.run {
        // Bundle getters return null, 0 or false for missing keys. If there are no extras at all,
        // every field keeps its default.
        assessmentName = getString("assessment_name")
        assessmentId = getInt("assessment_id")
        assessmentVid = getInt("assessment_vid")
        learnerId = getInt("learner_id")
        submissionId = getInt("submission_id")
        isOverDueContent = getBoolean("is_over_due_content")
    }

    fun updateRubricPoint(gradingPoints: MutableList<LearnerSubmissionResponse.ContentDetailResult.GradePoint>?) {
        // Points are applied to the criteria before the adapter receives the list, so the rows
        // open with their stored selections.
        updatePoint(gradingPoints)
        rubricListAdapter.setList(gradingCriteriaList)
        binding.llOverall.visibility = View.VISIBLE
    }

    /**
     * First pass: for each stored point whose gradePointId equals an entry in a criterion, the
     * stored point is copied onto that entry and the criterion's progress is set to the entry's
     * index. gradingPoints is only dereferenced inside the inner loop, so a null list throws only
     * when some criterion has entries.
     */
    private fun updatePoint(gradingPoints: MutableList<LearnerSubmissionResponse.ContentDetailResult.GradePoint>?) {
        for (i in 0 until gradingCriteriaList.size) {
            for (k in 0 until gradingCriteriaList[i].gradePoints!!.size) {
                for (gradePoint in gradingPoints!!) {
                    val apiCriteriaId = gradePoint.gradePointId
                    val apiPoints = gradePoint.point.toString()
                    val gradingCriteriaPointId = gradingCriteriaList[i].gradePoints?.get(k)?.gradePointId
                    if (apiCriteriaId == gradingCriteriaPointId) {
                        gradingCriteriaList[i].gradePoints?.get(k)?.point = apiPoints
                        gradingCriteriaList[i].progress = k
                    }
                }
            }
        }
        // Second pass: the score adds the point at each criterion's progress index, and the
        // maximum adds each criterion's last entry. Example: points [0,2,4] at progress 1 and
        // [0,3,5] at progress 2 give 2+5=7 over 4+5=9, shown as "7 / 9". Integer.valueOf throws on
        // a non-integer point string.
        var totalPoints = 0
        var userSelectedPoints = 0
        for (i in 0 until gradingCriteriaList.size) {
            val position = gradingCriteriaList[i].progress
            for (k in 0 until gradingCriteriaList[i].gradePoints!!.size) {
                val points = Integer.valueOf(gradingCriteriaList[i].gradePoints!![k].point)
                if (position == k) {
                    userSelectedPoints += points
                }
                if (k == gradingCriteriaList[i].gradePoints!!.size - 1) {
                    totalPoints += points
                }
            }
        }
        binding.txtPointDetail.text = "$userSelectedPoints / $totalPoints"
    }

    fun updateDocumentsAndComments(result: LearnerSubmissionResponse.ContentDetailResult) {
        // Null entries are dropped into a new mutable list; later uploads and recordings append to
        // this list.
        submissionDocuments = result.submissionDocuments!!.filterNotNullTo(ArrayList())
        if (result.submissionDocuments!!.size > 0) {
            binding.txtFilesLabel.visibility = View.VISIBLE
        } else {
            binding.txtFilesLabel.visibility = View.GONE
        }
        // A draft value of true selects mode 2; false or null selects 3.
        if (result.draft==true) {
            mode = 2
        } else {
            mode = 3
        }
        documentAdapter.setParams(mode, submissionDocuments)
        fillSubmissionData(result)
    }

    private fun fillSubmissionData(result: LearnerSubmissionResponse.ContentDetailResult) {
        // The record and upload cards appear only when the submission type allows them. The
        // resubmission checkbox appears only when resubmission is enabled, and loaded data can
        // tick it but never untick it.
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
        if (result.enableResubmission == true) {
            binding.chkResubmission.visibility = View.VISIBLE
            if (result.requestForResubmit==true) {
                binding.chkResubmission.isChecked = true
            }
        } else {
            binding.chkResubmission.visibility = View.GONE
        }
        // Loaded comments are skipped when null, empty, or the literal text null in any case; the
        // box then keeps its current text. setSelection(0) puts the cursor at the start of long
        // text.
        if (result.comments != null && result.comments != "" && !result.comments.equals("null", true)) {
            binding.edtSubmissionComment.setText(result.comments)
            binding.edtSubmissionComment.setSelection(0)
        }
    }

    /**
     * The adapter calls this with its list after an item is removed. swapAdapter with the same
     * adapter and true discards the existing views, so every row rebinds.
     */
    override fun adjustSpaceAfterItemRemoved(list: java.util.ArrayList<LearnerSubmissionResponse.ContentDetailResult.SubmissionDocument>) {
        submissionDocuments = list
        binding.documentRecyclerView.swapAdapter(documentAdapter, true)
        if (submissionDocuments.size == 0) {
            binding.txtFilesLabel.visibility = View.GONE
        }
    }

    /**
     * Asks the server to delete the file by id; a null id is sent as the text "null". This method
     * does not change submissionDocuments; it only hides the label if the list is already empty.
     */
    override fun deleteDocument(id: Int?, position: Int) {
        if (DeviceUtil.networkConnectionCheck(this)) {
            showDialog()
            viewModel.deleteFile(id.toString(), false).observe(this, androidx.lifecycle.Observer { response ->
                dismissDialog()
                if (response != null && !response.hasErrors!!) {
                    if (submissionDocuments.size == 0) {
                        binding.txtFilesLabel.visibility = View.GONE
                    }
                } else {
                    AlertUtils.showErrorAlert(this, response?.code)
                }
            })
        } else {
            AlertUtils.showNetworkAlert(this)
        }
    }

    /**
     * Fetches a launch URL for the stored file and opens it. If the result has no launchUrl,
     * nothing opens.
     */
    override fun displayMediaFile(filesDto: LearnerSubmissionResponse.ContentDetailResult.SubmissionDocument) {
        if (DeviceUtil.networkConnectionCheck(this)) {
            showDialog()
            viewModel.displayMediaFile(filesDto.url, assessmentId.toString(), filesDto.userSubmissionId).observe(this, androidx.lifecycle.Observer { response ->
                dismissDialog()
                if (response != null && !response.hasErrors!!) {
                    response.result?.launchUrl?.let { goToContentViewActivity(it, filesDto.fileTypeCode) }
                } else {
                    AlertUtils.showErrorAlert(this, response?.code)
                }
            })
        } else {
            AlertUtils.showNetworkAlert(this)
        }
    }

    private fun goToContentViewActivity(launchUrl: String, fileTypeCode: Int?) {
        val intent = Intent(context, ContentViewActivity::class.java)
        // The nullable type code is passed as Serializable so that a null value can still be put
        // in the extra.
        intent.putExtra("file_type_code", fileTypeCode as Serializable?)
        intent.putExtra("launch_url", launchUrl)
        intent.putExtra("assessmentId", assessmentId)
        intent.putExtra("assessment_name", assessmentName)
        intent.putExtra("is_uploaded_file", true)
        intent.putExtra("enable_seek_bar", true)
        context.startActivity(intent)
    }

    /**
     * RubricListAdapter calls this after a selection changes. It builds one GradePoint per
     * criterion from the entry at its progress index, all tagged with the same criteriaName. It
     * then adopts the adapter's list as gradingCriteriaList and reruns updatePoint to refresh the
     * score label. A criterion whose progress falls outside its entries contributes nothing.
     */
    override fun updateGradePoints(gradingCriteriaDtoList: ArrayList<RubricResponse.Result.Criteria>?, criteriaName: String?) {
        if (gradingCriteriaDtoList == null) return
        val list = java.util.ArrayList<LearnerSubmissionResponse.ContentDetailResult.GradePoint>()
        for (i in 0 until gradingCriteriaDtoList.size) {
            val position = gradingCriteriaDtoList[i].progress
            for (k in 0 until gradingCriteriaDtoList[i].gradePoints!!.size) {
                val dto = LearnerSubmissionResponse.ContentDetailResult.GradePoint(
                    gradingCriteriaDtoList[i].gradePoints!![k].gradePointId,
                    gradingCriteriaDtoList[i].gradePoints!![k].criteriaId,
                    criteriaName,
                    gradingCriteriaDtoList[i].gradePoints!![k].point,
                    gradingCriteriaDtoList[i].gradePoints!![k].gradeDescription,
                    gradingCriteriaDtoList[i].gradePoints!![k].totalPoint,
                    gradingCriteriaDtoList[i].gradePoints!![k].userSubmissionId,
                    gradingCriteriaDtoList[i].gradePoints!![k].xPosition,
                    gradingCriteriaDtoList[i].gradePoints!![k].yPosition
                )
                if (position == k) {
                    list.add(dto)
                }
            }
        }
        this.gradingCriteriaList = gradingCriteriaDtoList
        updatePoint(list)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A picked file is named through PathUtil and must have an extension. It is then copied
        // into internal storage, checked against existing names, and uploaded. A cancelled pick
        // does nothing.
        if (requestCode == AppConstant.FILE_UPLOAD_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                val path = data?.data?.path
                val displayName = data?.data?.lastPathSegment
                // Both the path and its last segment must be present
                path?.length!!
                displayName?.length!!
                try {
                    val uri: Uri? = data!!.data
                    val name: String = PathUtil.getFileName(this, uri)
                    // The extension is the text after the last dot, e.g. Report.Final.PDF gives
                    // PDF; a name with no dot is refused.
                    if (name.contains(".")) {
                        val fileNameFromExtension: String =
                            name.substring(name.lastIndexOf(".") + 1)

                        // The upload task reads this copy, and the copy is deleted after a
                        // successful upload.
                        val copiedPath = PathUtil.copyFileToInternalStorage(this, uri, "FileUpload")
                        val file: File = File(copiedPath)
                        val fileSize = file.length()
                        // Size in whole KiB, truncated, e.g. 5000 bytes gives 4; the value is only
                        // logged.
                        val fileLength = (fileSize / 1024).toString()
                        val finalFileSize = Integer.parseInt(fileLength)
                        CRLog.info("filePath_", " dir $copiedPath")
                        CRLog.info("filePath_", " size $finalFileSize")
                        val fileType = Utils.getFileType(fileNameFromExtension)
                        // Duplicate names, compared ignoring case, are refused before any request
                        // is made.
                        val isNameFree = isFileNameUnused(name)
                        if (isNameFree) {
                            val document = LearnerSubmissionResponse.ContentDetailResult.SubmissionDocument()
                            document.fileName=name
                            document.fileTypeCode=fileType
                            // The stored name is a unique name plus the original extension, all
                            // lowercased. The original name stays as fileName for display.
                            val randomName = Utils.getUniqueFileName() + "." + fileNameFromExtension
                            val url = randomName.lowercase(Locale.getDefault())
                            document.url=url
                            uploadUrl(name, url, copiedPath, document)
                        } else {
                            Toast.makeText(this, "File name already exist", Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        Toast.makeText(this, "File format not supported", Toast.LENGTH_SHORT)
                            .show()
                    }
                } catch (e: URISyntaxException) {
                    e.printStackTrace()
                }
            }
        } else if (requestCode == AppConstant.VIDEO_RECORDING_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // A recording returns its local path and stored name in extras; a null path or
                // name throws.
                if (data?.extras != null) {
                    val recordedVideoPath = data.extras?.getString("file_path")
                    val recordedUrlName = data.extras?.getString("file_url_name")
                    val document = LearnerSubmissionResponse.ContentDetailResult.SubmissionDocument()
                    val lastIndexOf = recordedVideoPath!!.lastIndexOf(".")
                    // The full path becomes fileName and its extension picks the file type. No
                    // upload happens here; saveAnswer runs at once, so the new document is stored
                    // with a draft save.
                    if (recordedVideoPath.contains(".")) {
                        val fileExt = recordedVideoPath.substring(lastIndexOf + 1)
                        val fileType = Utils.getFileType(fileExt)
                        document.fileName = recordedVideoPath
                        document.fileTypeCode=fileType
                        document.url = recordedUrlName!!
                        submissionDocuments.add(document)
                        binding.txtFilesLabel.visibility = View.VISIBLE
                        documentAdapter.setParams(mode, submissionDocuments)
                        saveAnswer()
                    } else {
                        Toast.makeText(this, "File format not supported", Toast.LENGTH_SHORT)
                            .show()
                    }
                }
            }
        }
    }


    /**
     * Sends a draft. submitFlag is set false first; then the grade point at each criterion's
     * progress index is collected, skipping nulls, and sent with the comment and current
     * documents. On success afterAssessmentSubmitted reloads the screen; a null response throws at
     * response!!.
     */
    private fun saveAnswer() {
        submitFlag = false
        if (DeviceUtil.networkConnectionCheck(this)) {
            showDialog()
            val gradePoints = java.util.ArrayList<RubricResponse.Result.Criteria.GradePoint>()
            for (i in 0 until gradingCriteriaList.size) {
                val position = gradingCriteriaList[i].progress
                for (k in 0 until gradingCriteriaList[i].gradePoints!!.size) {
                    val gradePoint: RubricResponse.Result.Criteria.GradePoint? = gradingCriteriaList[i].gradePoints?.get(k)
                    if (position == k && gradePoint != null) {
                        gradePoints.add(gradePoint)
                    }
                }
            }
            val comment: String = binding.edtSubmissionComment.text.toString()
            viewModel.saveOrSubmitGradeAssessment(assessmentId.toString(), assessmentVid.toString(), comment, submissionDocuments, gradePoints, submissionId, gradingStatusId, requestForResubmission, submitFlag).observe(this, androidx.lifecycle.Observer { response ->
                dismissDialog()
                if (response != null && !response.hasErrors!!) {
                    Toast.makeText(this, "Assessment saved successfully", Toast.LENGTH_SHORT).show()
                    afterAssessmentSubmitted()
                } else {
                    AlertUtils.showErrorAlert(this, response!!.code)
                }
            })
            // The keyboard is hidden as soon as the request starts, not when it completes.
            DeviceUtil.hideKeypad(this, binding.buttonSaveAnswer)
        } else {
            AlertUtils.showNetworkAlert(this)
        }
    }

    /**
     * Same payload as saveAnswer but with submitFlag true, so success ends the activity with a
     * result. Here a null grade-point entry throws instead of being skipped.
     */
    private fun submitAnswer() {
        submitFlag = true
        if (DeviceUtil.networkConnectionCheck(this)) {
            showDialog()
            val gradePoints = java.util.ArrayList<RubricResponse.Result.Criteria.GradePoint>()
            for (i in 0 until gradingCriteriaList.size) {
                val position = gradingCriteriaList[i].progress
                for (k in 0 until gradingCriteriaList[i].gradePoints!!.size) {
                    val gradePoint: RubricResponse.Result.Criteria.GradePoint = gradingCriteriaList[i].gradePoints!![k]
                    if (position == k) {
                        gradePoints.add(gradePoint)
                    }
                }
            }
            val comment: String = binding.edtSubmissionComment.text.toString()
            viewModel.saveOrSubmitGradeAssessment(assessmentId.toString(), assessmentVid.toString(), comment, submissionDocuments, gradePoints, submissionId, gradingStatusId, requestForResubmission, submitFlag).observe(this, androidx.lifecycle.Observer { response ->
                dismissDialog()
                if (response != null && !response.hasErrors!!) {
                    Toast.makeText(this, "Assessment saved successfully", Toast.LENGTH_SHORT).show()
                    afterAssessmentSubmitted()
                } else {
                    AlertUtils.showErrorAlert(this, response!!.code)
                }
            })
            DeviceUtil.hideKeypad(this, binding.buttonSaveAnswer)
        } else {
            AlertUtils.showNetworkAlert(this)
        }
    }

    /**
     * After a submit, returns the content id, overdue flag and submission id with RESULT_OK and
     * finishes. After a save, shows a second toast and reloads the criteria and points through the
     * same two chained loads.
     */
    private fun afterAssessmentSubmitted() {
        if (submitFlag) {
            val intent = Intent()
            intent.putExtra("content_id", assessmentId)
            intent.putExtra("is_over_due_content_", isOverDueContent)
            intent.putExtra("submission_id", submissionId)
            setResult(Activity.RESULT_OK, intent)
            finish()
        } else {
            Toast.makeText(this, "Assessment Updated Successfully", Toast.LENGTH_SHORT).show()
            getGradingCriteriaList()
        }
    }

    /**
     * Matches fileName against existing documents ignoring case; an empty list means the name is
     * free.
     */
    private fun isFileNameUnused(fileName: String):Boolean {
        var isFileNotExist = true
        if (submissionDocuments.size > 0) {
            for (i in submissionDocuments.indices) {
                if (submissionDocuments[i].fileName.equals(fileName, true)) {
                    isFileNotExist = false
                    break
                }
            }
        }
        return isFileNotExist
    }

    /**
     * Fetches a dialog from AlertUtils on every call and shows it only if it is not already
     * showing and the activity is not finishing. dismissDialog acts on whichever dialog was
     * fetched last.
     */
    private fun showDialog() {
        dialog = AlertUtils.getDialog(this)
        if (!dialog?.isShowing!! && !isFinishing) {
            dialog!!.show()
        }
    }

    private fun dismissDialog() {
        if (dialog != null && dialog!!.isShowing) {
            dialog!!.dismiss()
        }
    }

    /**
     * Stores the pending document and paths in fields before any async work, then requests a
     * pre-signed URL for randomName. The upload task starts only after that URL arrives.
     */
    private fun uploadUrl(imageFile: String, randomName: String, filePath: String, documentDto: LearnerSubmissionResponse.ContentDetailResult.SubmissionDocument) {
        this.documentDto = documentDto
        this.filePath = filePath
        this.fileName = imageFile
        if (DeviceUtil.networkConnectionCheck(this)) {
            showDialog()
            viewModel.getUploadUrl(randomName, assessmentId.toString()).observe(this, androidx.lifecycle.Observer { response ->
                dismissDialog()
                if (response != null && !response.hasErrors!!) {
                    // A null signedUrl still starts the task; the URL constructor then throws
                    // inside doInBackground, which returns Failed.
                    val preSignedUrl: String? = response.result!!.signedUrl
                    uploadFileAsyncPreSigned = UploadFileAsyncPreSigned()
                    uploadFileAsyncPreSigned!!.execute(preSignedUrl)
                } else {
                    AlertUtils.showErrorAlert(this, response!!.code)
                }
            })
        } else {
            AlertUtils.showNetworkAlert(this)
        }
    }

    /**
     * Adds the pending document locally only. The server receives it with the next save or submit,
     * since both send submissionDocuments.
     */
    private fun uploadSuccessfully(fileName: String) {
        submissionDocuments.add(documentDto)
        binding.txtFilesLabel.visibility = View.VISIBLE
        documentAdapter.setParams(mode, submissionDocuments)
    }

    /**
     * Uploads the copied file with an HTTP PUT to the pre-signed URL on a background thread,
     * showing progress in a horizontal dialog. doInBackground returns Executed, Canceled or
     * Failed. onPostExecute maps these to adding the document, doing nothing, or showing a toast.
     */
    inner class UploadFileAsyncPreSigned : AsyncTask<String?, Int?, String>() {
        private var progressDialog: ProgressDialog? = null
        /**
         * Evaluated when the task is constructed, so uploadUrl must already have set filePath.
         */
        var uploadFile = File(filePath)
        override fun onPreExecute() {
            progressDialog = ProgressDialog(context)
            progressDialog!!.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
            progressDialog!!.setMessage("$fileName file is uploading...")
            progressDialog!!.setCancelable(false)
            // Cancel asks the task to stop, but doInBackground checks isCancelled only before
            // connecting. A cancelled AsyncTask receives onCancelled instead of onPostExecute.
            progressDialog!!.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", DialogInterface.OnClickListener { dialog, which ->
                if (uploadFileAsyncPreSigned != null) {
                    uploadFileAsyncPreSigned!!.cancel(true)
                }
                dialog.dismiss()
            })
            progressDialog!!.show()
        }

        protected override fun doInBackground(vararg params: String?): String {
            var urlConnection: HttpURLConnection? = null
            try {
                if (isCancelled) {
                    return "Canceled"
                }

                // params[0] is the pre-signed URL. The request is a PUT with a 2-second connect
                // timeout, an octet-stream body and a public-read x-amz-acl header.
                val url = URL(params[0])
                urlConnection = url.openConnection() as HttpURLConnection
                urlConnection.setConnectTimeout(2000)
                urlConnection.setDoOutput(true)
                urlConnection.setRequestMethod("PUT")
                urlConnection.setRequestProperty("Content-Type", "application/octet-stream")
                urlConnection.setRequestProperty("x-amz-acl", "public-read")
                // This first pass reads the whole file into memory only to learn its byte count.
                // setFixedLengthStreamingMode needs that count, and it must be set before the
                // output stream is opened.
                val fis = FileInputStream(uploadFile)
                val bos = ByteArrayOutputStream()
                val buffer = ByteArray(8192) // Adjust if you want
                var bytesRead: Int
                try {
                    while (fis.read(buffer).also { bytesRead = it } != -1) {
                        bos.write((buffer), 0, bytesRead)
                    }
                } catch (ignored: Exception) {
                }
                fis.close()
                val fileBytes = bos.toByteArray()
                urlConnection.setDoOutput(true)
                urlConnection.setFixedLengthStreamingMode(fileBytes.size)
                // The second pass streams the file in 8 KiB chunks. Progress is bytes sent over
                // file length, e.g. 8192 of 20000 gives 40.
                val fileInputStream = FileInputStream(uploadFile)
                fileInputStream.use {
                    val outputStream = urlConnection.outputStream
                    outputStream.use {
                        val uploadBuffer = ByteArray(8192) // Adjust if you want
                        var len: Int
                        var downloadSize: Long = 0
                        while (fileInputStream.read(uploadBuffer).also { len = it } > 0) {
                            outputStream.write(uploadBuffer, 0, len)
                            downloadSize += len.toLong()
                            val progress = (100 * downloadSize / uploadFile.length()).toInt()
                            publishProgress(progress)
                            CRLog.info("UploadProgress_", progress.toString() + "")
                        }
                    }
                }
                // Reading the response code completes the request; any status outside 200 to 299
                // counts as failure.
                val responseCode = urlConnection.getResponseCode()
                urlConnection.disconnect()
                if (responseCode !in 200..299) {
                    return "Failed"
                }
            } catch (e: Exception) {
                if (urlConnection != null) {
                    urlConnection.disconnect()
                }
                progressDialog!!.dismiss()
                e.printStackTrace()
                return "Failed"
            }
            return "Executed"
        }

        override fun onPostExecute(s: String) {
            progressDialog!!.dismiss()
            if (s.equals("Executed", ignoreCase = true)) {
                // The internal copy is deleted before the document joins the list.
                deleteFileFromUploadedPath(uploadFile)
                uploadSuccessfully(fileName)
            } else if (s.equals("Canceled", ignoreCase = true)) {
            } else {
                Toast.makeText(context, "File upload failed", Toast.LENGTH_SHORT).show()
            }
        }

        override fun onProgressUpdate(vararg values: Int?) {
            // values[0] is the percentage passed to publishProgress.
            progressDialog!!.setProgress(values[0]!!)
        }
    }

    override fun onClick(v: View) {
        // Each action checks the network first. The upload image and upload card share one
        // handler, and so do the record image and record card.
        when(v.id) {
            R.id.img_upload_file -> {
                if (DeviceUtil.networkConnectionCheck(this)) {
                    uploadFile()
                } else {
                    AlertUtils.showNetworkAlert(this)
                }
            }

            R.id.cv_upload -> {
                if (DeviceUtil.networkConnectionCheck(this)) {
                    uploadFile()
                } else {
                    AlertUtils.showNetworkAlert(this)
                }
            }

            R.id.img_record_video -> {
                if (DeviceUtil.networkConnectionCheck(this)) {
                    recordVideo()
                } else {
                    AlertUtils.showNetworkAlert(this)
                }
            }

            R.id.cv_record -> {
                if (DeviceUtil.networkConnectionCheck(this)) {
                    recordVideo()
                } else {
                    AlertUtils.showNetworkAlert(this)
                }
            }

            R.id.button_save_answer -> {
                if (DeviceUtil.networkConnectionCheck(this)) {
                    saveAnswer()
                } else {
                    AlertUtils.showNetworkAlert(this)
                }
            }

            R.id.button_submit_answer -> {
                if (DeviceUtil.networkConnectionCheck(this)) {
                    submitAnswer()
                } else {
                    AlertUtils.showNetworkAlert(this)
                }
            }
        }
    }

    /**
     * Check Camera Permission
     */

    private fun uploadFile() {
        // Opens the system picker for any type, narrowed by AppConstant.MIME_TYPES, once the
        // storage permission is held. Otherwise this call only requests the permission.
        if (areCameraPermissionGranted()) {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.type = "*/*"
            intent.putExtra(Intent.EXTRA_MIME_TYPES, AppConstant.MIME_TYPES)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            startActivityForResult(intent, AppConstant.FILE_UPLOAD_REQUEST_CODE)
        } else {
            requestCameraPermissions()
        }
    }

    private fun areCameraPermissionGranted(): Boolean {
        // Returns true only when every entry in requiredPermissions is granted.
        for (permission in requiredPermissions) {
            if (ActivityCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    private fun requestCameraPermissions() {
        ActivityCompat.requestPermissions(this, requiredPermissions, AppConstant.FILE_UPLOAD_REQUEST)
    }

    private fun recordVideo() {
        // The current file names go to the recording screen as document_list. The result returns
        // through onActivityResult with VIDEO_RECORDING_REQUEST_CODE.
        val fileList: ArrayList<String?> = ArrayList()
        for (document in submissionDocuments) {
            fileList.add(document.fileName)
        }
        val recordVideoIntent = Intent(this, VideoRecordingActivity::class.java)
        recordVideoIntent.putExtra("assessment_id", assessmentId)
        recordVideoIntent.putExtra("content_name", assessmentName)
        recordVideoIntent.putStringArrayListExtra("document_list", fileList)
        startActivityForResult(recordVideoIntent, AppConstant.VIDEO_RECORDING_REQUEST_CODE)
    }

    private fun deleteFileFromUploadedPath(uploadFile: File) {
        // Deletes the local copy only if it exists; the Boolean returned by delete is ignored.
        if (uploadFile.exists()) {
            try {
                uploadFile.delete()
            } catch (e: IOException) {
                CRLog.error("FileDelete_", e)
            }
        }
    }

}
