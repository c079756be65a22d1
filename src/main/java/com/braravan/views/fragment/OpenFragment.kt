/*
 * Shows the learners of one assessment whose review is still open and opens the review screen for
 * a tapped row. onCreateView reads the arguments, builds the view model and adapter, then requests
 * learners and observes the reply on the view lifecycle. Each reply fills the adapter with rows
 * that are neither completed nor awaiting resubmission, switches to the empty layout, or shows an
 * error alert. Row taps arrive through OnRowClickListener and launch ReviewAssessmentActivity for
 * a result on the host activity.
 */
package com.braravan.views.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.braravan.R
import com.braravan.adapter.OpenCompletedAdapter
import com.braravan.common.AppConstant
import com.braravan.databinding.FragmentOpenBinding
import com.braravan.model.OpenCompletedResponse.OpenCompleted
import com.braravan.util.AlertUtils
import com.braravan.viewmodel.AssessmentViewModel
import com.braravan.views.activity.ReviewAssessmentActivity

class OpenFragment : Fragment(), OpenCompletedAdapter.OnRowClickListener {

    companion object{

    }

    private lateinit var binding: FragmentOpenBinding
    private lateinit var viewModel: AssessmentViewModel
    private lateinit var adapter: OpenCompletedAdapter

    /**
     * Filled from the fragment arguments; Bundle getters leave null, 0 or false when a key is
     * missing.
     */
    private var assessmentName: String? = null
    private var assessmentId = 0
    private var assessmentVid = 0
    private var fromCompleted = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_open, container, false)
        binding.lifecycleOwner = this

        // Order matters: the ids must be read before they are sent, and the view model and adapter
        // are lateinit, so both must exist before getLearnerList uses them.
        getIntentData()

        setUpViewModel()

        setRecyclerView()

        getLearnerList()

        return binding.root
    }

    private fun getIntentData() {

        arguments?.let {

            assessmentName = it.getString("assessment_name")
            assessmentId = it.getInt("assessment_id")
            assessmentVid = it.getInt("assessment_vid")
            fromCompleted = it.getBoolean("from_completed")
        }
    }

    /** Initialise view model */
    fun setUpViewModel() {
        // Scoped to this fragment, so the same instance returns across configuration changes; the
        // fragment must be attached, as the application comes from activity.
        viewModel =
            ViewModelProvider(
                this,
                ViewModelProvider.AndroidViewModelFactory.getInstance(
                    activity?.application!!
                )
            ).get(AssessmentViewModel::class.java)
    }

    /** To hit the api fetch all learner list to review the assessment */
    fun getLearnerList() {

        // Drops rows from any earlier call before the new request runs.
        adapter.clearList()
        viewModel.getLearnerList(
            assessmentId.toString(),
            assessmentVid.toString(),
            "3",
            "").observe(viewLifecycleOwner, Observer {

            // A null reply or one flagged with errors goes to the error alert, with a null code
            // when the reply itself is null.
            if (it != null && !it.hasErrors!!) {

                // The list layout is shown before filtering; if filtering leaves nothing,
                // showEmptyAlert hides it again. E.g. statuses Completed, Resubmission Requested
                // and Pending give one row.
                if (it.result!!.size > 0) {

                    binding.recyclerView.visibility = View.VISIBLE
                    binding.progressBar.visibility = View.GONE
                    binding.txtNoDataAvailable.visibility = View.GONE
                    binding.txtTitleLabel.visibility = View.VISIBLE
                    adapter.setFlag(true)
                    var reviewedList = getOpenList(it.result!!)
                    if (reviewedList.size > 0) {
                        adapter.setList(reviewedList)
                    } else {
                        showEmptyAlert()
                    }
                } else {
                    showEmptyAlert()
                }
            } else {
                AlertUtils.showErrorAlert(requireContext(), it?.code)
            }

        })
    }

    /** To display alert when data is not available */
    private fun showEmptyAlert() {

        binding.recyclerView.visibility = View.GONE
        binding.progressBar.visibility = View.GONE
        binding.txtNoDataAvailable.visibility = View.VISIBLE
        binding.txtTitleLabel.visibility = View.GONE
    }

    /** To get the list of open assessments (neither completed nor resubmission requested) from the response */
    private fun getOpenList(resultList: ArrayList<OpenCompleted>): ArrayList<OpenCompleted> {

        val openCompletedList = ArrayList<OpenCompleted>()

        for (i in resultList.indices) {

            // Matching is exact and case-sensitive, so only these two spellings are dropped; a
            // null status or Expired stays in the list.
            if (!resultList[i].reviewStatus.equals("Resubmission Requested") && !resultList[i].reviewStatus.equals("Completed")) {
                openCompletedList.add(resultList[i])
            }
        }

        return openCompletedList
    }


    /** To set recycler view and adapter */
    private fun setRecyclerView() {

        adapter = OpenCompletedAdapter(this)
        val linearLayoutManager = LinearLayoutManager(requireActivity())
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.setHasFixedSize(true)
        // Keeps up to 20 off-screen row views before recycling them.
        binding.recyclerView.setItemViewCacheSize(20)
        binding.recyclerView.adapter = adapter
    }

    /** Perform row item click of open list in recycler view */
    override fun onRowClick(content: OpenCompleted) {

        val intent = Intent(activity, ReviewAssessmentActivity::class.java)
        intent.putExtra("assessment_name", assessmentName)
        intent.putExtra("assessment_id", assessmentId)
        // The version id comes from the row, not from the fragment's own assessmentVid.
        intent.putExtra("assessment_vid", content.assessmentVersionId)
        intent.putExtra("learner_id", content.learnerId)
        intent.putExtra("submission_id", content.userSubmissionId)
        intent.putExtra("from_completed", false)
        // Only negative days mark the row overdue, e.g. -2 adds the extra while 0 or 5 leave it
        // out.
        if(!content.remainingDays.toString().isNullOrEmpty() && content.remainingDays.toString().toInt() < 0) {
            intent.putExtra("is_over_due_content", true)
        }

        // This comparison ignores case, unlike the status check in getOpenList.
        if(content.reviewStatus != null && content.reviewStatus.equals("Expired", true)) {
            intent.putExtra("is_expiry_content", true)
        }

        // Started from the host activity, so the result goes to the activity's onActivityResult
        // under this request code, not to this fragment.
        requireActivity().startActivityForResult(intent,
            AppConstant.GRADE_ASSESSMENT_REQUEST_CODE)
    }
}
