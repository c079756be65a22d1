/*
 * Shows a vertical list of rubric criteria for one assessment, fetched through
 * AssessmentViewModel. onCreateView inflates the layout, reads the assessment id from the
 * arguments, builds the ViewModel and the list adapter, and only then subscribes to the criteria
 * LiveData, because the observer writes into both lateinit fields. Each emission hides the
 * progress bar and either fills the adapter or shows an error alert carrying the response code.
 */
package com.braravan.views.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.braravan.R
import com.braravan.adapter.GradingCriteriaAdapter
import com.braravan.adapter.GradingCriteriaContentAdapter
import com.braravan.databinding.FragmentGradingCriteriaBinding
import com.braravan.model.RubricResponse
import com.braravan.util.AlertUtils
import com.braravan.viewmodel.AssessmentViewModel

class GradingCriteriaFragment : Fragment(), GradingCriteriaContentAdapter.OnGradingCriteriaClickListener {

    private lateinit var binding: FragmentGradingCriteriaBinding
    private lateinit var viewModel: AssessmentViewModel
    private lateinit var gradingCriteriaAdapter: GradingCriteriaAdapter
    private var assessmentId = 0
    private var learnerId = 0
    private var gradingCriteriaList = ArrayList<RubricResponse.Result.Criteria>()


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
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_grading_criteria,
            container,
            false
        )
        binding.lifecycleOwner = this
        // This order is required: assessmentId must be read before the request is made, and the
        // adapter must exist before the observer can call setList on it.
        getIntentValues()
        setUpViewModel()
        setRecyclerView()
        getGradingCriteriaList()
        return binding.root
    }

    fun setUpViewModel() {
        // Scoped to this fragment rather than the activity, so the ViewModel is kept and cleared
        // together with the fragment; the Android factory needs the Application.
        viewModel = ViewModelProvider(this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application!!))[AssessmentViewModel::class.java]
    }

    private fun getIntentValues() {
        arguments?.let {
            // Bundle.getInt returns 0 when the key is absent, so assessmentId then stays 0.
            assessmentId = it.getInt("assessment_id")
        }
    }

    private fun getGradingCriteriaList() {
        // The id is sent as text, for example 42 becomes "42", together with the fixed "0".
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed.
        viewModel.getGradingCriteriaList(assessmentId.toString(), "0")
            .observe(viewLifecycleOwner,
                Observer {
                    binding.progressBar.visibility = View.GONE
                    binding.recyclerView.visibility = View.VISIBLE
                    // A null response goes to the error branch, and it?.code then passes null to
                    // the alert.
                    if (it != null && !it.hasErrors!!)
                    {
                        // The stored list is replaced, not appended to.
                        gradingCriteriaList = it.result?.criterias!!
                        gradingCriteriaAdapter.setList(gradingCriteriaList)
                    }
                    else
                    {
                        AlertUtils.showErrorAlert(requireContext(), it?.code)
                    }
                })

    }

    private fun setRecyclerView() {

        gradingCriteriaAdapter = GradingCriteriaAdapter(this)
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.adapter = gradingCriteriaAdapter



    }


}
