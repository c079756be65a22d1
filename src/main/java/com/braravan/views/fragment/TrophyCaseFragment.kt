/*
 * Loads the trophy case from AwardsViewModel and shows its items in a grid. onCreateView builds
 * the view model, sets up the adapter and grid, and then observes the trophy data, in that order.
 * The observer needs the adapter to exist already. The grid's column count is computed once by
 * DeviceUtil when the view is created. When the response is missing or reports an error, an alert
 * is shown with the response code.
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
import androidx.recyclerview.widget.GridLayoutManager
import com.braravan.R
import com.braravan.adapter.TrophyCaseAdapter
import com.braravan.databinding.FragmentTrophyCaseBinding
import com.braravan.model.TrophyCaseResponse
import com.braravan.util.AlertUtils
import com.braravan.util.DeviceUtil
import com.braravan.viewmodel.AwardsViewModel

class TrophyCaseFragment : Fragment(), TrophyCaseAdapter.OnTrophyCaseClickListener {

    // Binding class
    private lateinit var binding: FragmentTrophyCaseBinding

    // Trophy Case adapter
    private lateinit var trophyCaseAdapter: TrophyCaseAdapter

    // view model class
    private lateinit var viewModel: AwardsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        //Initializing the binding class
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_trophy_case, container, false)
        binding.lifecycleOwner = this
        setUpViewModel()
        setRecyclerView()
        getTrophyCaseDetails()
        return binding.root
    }

    /*
     *  Set up ViewModel
     */
    private fun setUpViewModel() {
        // Scoped to this fragment. The fragment must be attached, because the application is taken
        // from activity with a non-null assertion.
        viewModel = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(activity?.application!!)
        ).get(AwardsViewModel::class.java)
    }

    /*
     *  Get Trophy Case Details
     */
    private fun getTrophyCaseDetails() {
        viewModel.getTrophyCase()
            .observe(viewLifecycleOwner, object : Observer<TrophyCaseResponse> {
                override fun onChanged(response: TrophyCaseResponse?) {
                    // The spinner is hidden and the grid is shown on every callback, before the
                    // response is checked.
                    binding.progressBar.visibility = View.GONE
                    binding.recyclerView.visibility = View.VISIBLE
                    // This is true only when the response is non-null and hasErrors is exactly
                    // false. A null response, or a flag that is true or null, goes to the alert
                    // branch.
                    if (response?.hasErrors == false) {
                        // An empty result list leaves the adapter's current items untouched.
                        if (response.result!!.size > 0) {
                            trophyCaseAdapter.setList(response.result!!)
                        }
                    } else {
                        AlertUtils.showErrorAlert(requireContext(), response!!.code)
                    }
                }
            })
    }

    /*
     *  Set Up RecyclerView
     */

    private fun setRecyclerView() {
        trophyCaseAdapter = TrophyCaseAdapter(this)

        val noOfColumns: Int = DeviceUtil.calculateNoOfColumns(requireActivity())

        // A vertical grid with one span per computed column. For example, a count of 3 places the
        // trophies three to a row.
        val gridLayoutManager = GridLayoutManager(requireActivity(), noOfColumns)
        binding.recyclerView.layoutManager = gridLayoutManager
        binding.recyclerView.adapter = trophyCaseAdapter

    }


}
