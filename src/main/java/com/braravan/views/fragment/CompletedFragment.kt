/*
 * Fetches a list of learner submissions for one assessment through AssessmentViewModel, keeps only
 * the entries whose review status is exactly "Completed" or "Resubmission Requested", and shows
 * them in a RecyclerView through OpenCompletedAdapter. onCreateView reads the arguments, builds
 * the view model, creates the adapter and then starts the fetch, and getLearnerList needs the
 * adapter to exist already. The observer switches between the list, the empty label and the error
 * alert based on the response. Tapping a row opens ReviewAssessmentActivity with the assessment
 * name and id from the arguments and the ids of that row.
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
import com.braravan.databinding.FragmentCompletedBinding
import com.braravan.model.OpenCompletedResponse
import com.braravan.util.AlertUtils
import com.braravan.viewmodel.AssessmentViewModel
import com.braravan.views.activity.ReviewAssessmentActivity

// Lists completed and re-submitted assessments for review
class CompletedFragment : Fragment(), OpenCompletedAdapter.OnRowClickListener {

    private lateinit var binding: FragmentCompletedBinding
    private lateinit var viewModel: AssessmentViewModel
    private var assessmentName: String? = null
    /**
     * Set from "assessment_id". It stays 0 when there are no arguments, and it is sent as a string
     * to the fetch and as an extra on row click.
     */
    private var assessmentId: Int = 0
    private lateinit var adapter: OpenCompletedAdapter
    private var assessmentVid: Int = 0
    private var fromCompleted: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_completed, container, false)
        binding.lifecycleOwner = this
        getIntentData()
        setUpViewModel()
        setRecyclerView()
        getLearnerList()
        return binding.root
    }

    /**
     * Bundle getInt and getBoolean return 0 and false for missing keys, so a fragment created
     * without these keys queries assessment 0, version 0.
     */
    private fun getIntentData() {
        arguments.apply {
            this?.let {
                assessmentName = it.getString("assessment_name")
                assessmentId = it.getInt("assessment_id")
                assessmentVid = it.getInt("assessment_vid")
                fromCompleted = it.getBoolean("from_completed")
            }
        }
    }

    fun setUpViewModel() {
        // The owner is this fragment, so the view model is tied to the fragment and not shared
        // with the activity.
        viewModel = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(
                activity?.application!!
            )
        ).get(AssessmentViewModel::class.java)
    }

    //Get learner's list
    fun getLearnerList() {
        // Clears old rows before each fetch so a repeated call starts empty. setRecyclerView must
        // have created the adapter before this runs.
        adapter.clearList()
        // The result is observed with viewLifecycleOwner, so the observer stops getting updates
        // once the fragment's view is destroyed.
        viewModel.getLearnerList(
            assessmentId.toString(), assessmentVid.toString(), "3", ""
        )
            .observe(viewLifecycleOwner, object : Observer<OpenCompletedResponse?> {
                override fun onChanged(response: OpenCompletedResponse?) {
                    // A null response or hasErrors set to true shows the error alert with the
                    // response code, and that code is null when the response itself is null.
                    if (response != null && !response.hasErrors!!) {
                        if (response.result!!.size > 0) {
                            binding.recyclerView.visibility = View.VISIBLE
                            binding.progressBar.visibility = View.GONE
                            binding.txtNoDataAvailable.visibility = View.GONE
                            binding.txtTitleLabel.visibility = View.VISIBLE
                            adapter.setFlag(false)
                            // The list and title are made visible before filtering. If nothing
                            // passes, showEmptyAlert hides them again. For example, three results
                            // that are all "Expired" end in the empty state.
                            val completedList = completedList(response.result!!)
                            if (completedList.size > 0) {
                                adapter.setList(completedList)
                            } else {
                                showEmptyAlert()
                            }
                        } else {
                            showEmptyAlert()
                        }
                    } else {
                        AlertUtils.showErrorAlert(requireContext(), response?.code)
                    }
                }
            })
    }

    /**
     * Empty state: hides the list, spinner and title and shows only the no-data label.
     */
    private fun showEmptyAlert() {
        binding.recyclerView.visibility = View.GONE
        binding.progressBar.visibility = View.GONE
        binding.txtNoDataAvailable.visibility = View.VISIBLE
        binding.txtTitleLabel.visibility = View.GONE
    }

    private fun setRecyclerView() {
        adapter = OpenCompletedAdapter(this)
        val layoutManager = LinearLayoutManager(requireActivity())
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.setHasFixedSize(true)
        // Keeps up to 20 off-screen rows bound so they are not rebound when scrolled back into
        // view.
        binding.recyclerView.setItemViewCacheSize(20)
        binding.recyclerView.adapter = adapter
    }

    /**
     * Builds a new list and leaves the response list unchanged, keeping the response order.
     */
    private fun completedList(
        resultList: ArrayList<OpenCompletedResponse.OpenCompleted>
    ): ArrayList<OpenCompletedResponse.OpenCompleted> {
        val list = ArrayList<OpenCompletedResponse.OpenCompleted>()
        for (content in resultList.iterator()) {
            // Matches are exact and case-sensitive, so "completed" or a null status is dropped.
            if (content.reviewStatus.equals(
                    "Resubmission Requested",
                    ignoreCase = false
                ) || content.reviewStatus.equals("Completed", ignoreCase = false)
            ) {
                list.add(content)
            }
        }
        return list
    }

    /**
     * Called by the adapter for a tapped row. The version id comes from the row and not from the
     * fragment's assessmentVid.
     */
    override fun onRowClick(content: OpenCompletedResponse.OpenCompleted) {
        val intent = Intent(
            activity,
            ReviewAssessmentActivity::class.java
        )
        intent.putExtra("assessment_name", assessmentName)
        intent.putExtra("assessment_id", assessmentId)
        intent.putExtra("assessment_vid", content.assessmentVersionId)
        intent.putExtra("learner_id", content.learnerId)
        intent.putExtra("submission_id", content.userSubmissionId)
        intent.putExtra("from_completed", true)
        if (content.reviewStatus != null) {
            // Here the check ignores letter case, unlike the filter. Only a status of Expired adds
            // the is_expiry_content extra.
            if (content.reviewStatus.equals("Expired", ignoreCase = true)) {
                intent.putExtra("is_expiry_content", true)
            }
        }
        requireActivity().startActivity(intent)
    }

    companion object
}
