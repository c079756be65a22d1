/*
 * Shows the result entries of one assessment and opens a feedback screen for a tapped entry.
 * onCreateView reads the assessment id, name and file type from the fragment arguments, builds the
 * view model and the list, and then starts observing the result list for that id. Tapping a row
 * calls goToNextPage through the adapter's click listener, which launches ResultFeedbackActivity
 * for a result. When that activity finishes with RESULT_OK and extras, onActivityResult fetches
 * the list again.
 */
package com.braravan.views.fragment

import android.app.Activity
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
import com.braravan.adapter.ResultListAdapter
import com.braravan.common.AppConstant
import com.braravan.databinding.FragmentResultBinding
import com.braravan.model.ResultResponse
import com.braravan.model.ResultResponse.Result.Results
import com.braravan.viewmodel.AssessmentViewModel
import com.braravan.views.activity.ResultFeedbackActivity
import java.io.Serializable

class ResultFragment : Fragment(), ResultListAdapter.OnResultClickListener {

    // Binding class
    private lateinit var binding: FragmentResultBinding

    // Result Adapter
    private lateinit var resultListAdapter: ResultListAdapter

    // ResultList Response
    private var resultList = ArrayList<Results>()

    // Layout Manager
    private lateinit var layoutManager: LinearLayoutManager

    // Var for getting Intent values
    private var assessmentId = 0
    private var contentName = ""
    /**
     * Only read in goToNextPage, where it is sent as the is_expiry_content extra.
     */
    private var isContentExpiry = false
    private var fileType = ""

    // view model class
    private lateinit var viewModel: AssessmentViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToParent false, because the fragment returns the root and the
        // container attaches it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_result, container, false)
        binding.lifecycleOwner = this
        // The order matters: arguments are read first so that getResultList asks for the right
        // assessmentId, and setRecyclerView runs before getResultList so the adapter exists when
        // the observer fires.
        getIntentValues()
        setUpViewModel()
        setRecyclerView()
        getResultList()
        return binding.root
    }

    /*
     *  Get Results List
     */
    private fun getResultList() {
        // The id is sent as a string, for example 42 becomes "42". Observing with
        // viewLifecycleOwner ties the callback to the fragment's view rather than to the fragment.
        viewModel.getResultList(assessmentId.toString())
            .observe(viewLifecycleOwner, object : Observer<ResultResponse> {
                override fun onChanged(response: ResultResponse?) {
                    // The spinner is hidden on every callback, even a null or failed response. The
                    // list is replaced only when hasErrors is false, so after an error the rows
                    // already shown stay in place.
                    binding.progressBar.visibility = View.GONE
                    binding.recyclerViewResult.visibility = View.VISIBLE
                    if (response != null) {
                        if (!response.hasErrors!!) {
                            resultList = response.result?.results!!
                            resultListAdapter.setList(resultList)
                        }
                    }
                }
            })
    }

    /*
     *  Set Up ViewModel
     */
    private fun setUpViewModel() {
        // Scoped to this fragment, so the same AssessmentViewModel instance survives configuration
        // changes of the fragment.
        viewModel = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
        ).get(AssessmentViewModel::class.java)
    }

    /*
     *  Get Intent Values
     */
    private fun getIntentValues() {
        arguments?.let {
            // getInt returns 0 when the key is absent.
            assessmentId = it.getInt("assessment_id")
            // A missing key yields the literal text "null" here, because toString is called on a
            // null String.
            contentName = it.getString("assessment_name").toString()
            fileType = it.getString("file_type").toString()
        }
    }

    /*
    *  Set Recycler View
    */
    private fun setRecyclerView() {
        resultListAdapter = ResultListAdapter(this)
        layoutManager = LinearLayoutManager(requireActivity())
        binding.recyclerViewResult.layoutManager = layoutManager
        binding.recyclerViewResult.adapter = resultListAdapter
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The extras are only checked for presence, and their contents are not read. Any other
        // request code or result code leaves the list unchanged.
        if (requestCode == AppConstant.RESUBMISSION_ASSESSMENT_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            if (data?.extras != null) {
                getResultList()
            }
        }
    }

    /**
     * The id goes under the key "assessmentId", while the name and file type keep the same keys
     * that getIntentValues reads.
     */
    override fun goToNextPage(graderId: Int?) {
        val intent = Intent(activity, ResultFeedbackActivity::class.java)
        intent.putExtra("assessmentId", assessmentId)
        intent.putExtra("assessment_name", contentName)
        intent.putExtra("file_type", fileType)
        intent.putExtra("is_expiry_content", isContentExpiry)
        // The cast to Serializable? selects the putExtra overload that accepts a nullable Int.
        intent.putExtra("graderId", graderId as Serializable?)
        // The request code matches the check in onActivityResult, which makes a successful return
        // trigger a reload.
        startActivityForResult(
            intent,
            AppConstant.RESUBMISSION_ASSESSMENT_REQUEST_CODE
        )
    }

}
