package com.braravan.views.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.braravan.R
import com.braravan.adapter.NotificationAdapter
import com.braravan.databinding.FragmentNotificationUnreadBinding
import com.braravan.model.NetworkState
import com.braravan.model.NotificationContent
import com.braravan.util.AlertUtils
import com.braravan.viewmodel.NotificationViewModel
import com.braravan.viewmodel.NotificationViewModelFactory
import com.braravan.views.activity.NotificationViewActivity

/**
 * The notifications the user has not read yet, as a paged list. A tap marks that notification read,
 * drops it from this list and opens it the same way the full list does.
 */
class NotificationUnreadFragment : Fragment(), NotificationAdapter.OnNotificationClickListener {

    private lateinit var binding: FragmentNotificationUnreadBinding
    private lateinit var notificationAdapter: NotificationAdapter
    private lateinit var viewModel: NotificationViewModel
    private var searchText = ""
    private var pageSize = 20
    /**
     * FilterBy 0 asks the server for unread notifications only.
     */
    private var filterBy = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_notification_unread, container, false)
        binding.lifecycleOwner = this
        // The adapter must exist before configureObservables attaches and feeds it.
        setUpRecyclerView()
        configureObservables()
        return binding.root
    }

    private fun setUpRecyclerView() {
        notificationAdapter = NotificationAdapter(this)
        binding.recyclerView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
    }

    private fun configureObservables() {
        // Scoped to this fragment, so its filter never mixes with the full list's view model.
        viewModel = ViewModelProvider(
            this, NotificationViewModelFactory(requireActivity().application, searchText, pageSize, filterBy)
        ).get(NotificationViewModel::class.java)

        viewModel.notificationPagedList.observe(viewLifecycleOwner, Observer { pagedList ->
            binding.recyclerView.visibility = View.VISIBLE
            notificationAdapter.submitList(pagedList)
        })
        binding.recyclerView.adapter = notificationAdapter
        binding.viewmodel = viewModel

        // Success hides the loader and shows the empty text when nothing is unread. Any state
        // other than LOADING or SUCCESS is an error.
        viewModel.networkState.observe(viewLifecycleOwner, Observer { networkState ->
            when (networkState) {
                NetworkState.LOADING -> {
                }
                NetworkState.SUCCESS -> {
                    binding.notificationUnreadProgressBar.visibility = View.GONE
                    binding.recyclerView.visibility = View.VISIBLE
                    binding.txtNoDataAvailable.visibility =
                        if (notificationAdapter.itemCount == 0) View.VISIBLE else View.GONE
                    notificationAdapter.updateNetworkState(networkState)
                }
                else -> {
                    binding.notificationUnreadProgressBar.visibility = View.GONE
                    binding.txtNoDataAvailable.visibility = View.GONE
                    AlertUtils.showErrorAlert(requireContext(), networkState)
                }
            }
        })
    }

    /**
     * The read status is saved first and the list reloads once the server answers. The
     * notification itself is opened by the host, which routes it like the full list does.
     */
    override fun onNotificationClick(notificationContent: NotificationContent, shortMessage: String?) {
        val notificationId = notificationContent.notificationId
        if (notificationId != null) {
            viewModel.updateReadStatus(notificationId.toString()).observe(viewLifecycleOwner, Observer { response ->
                if (response?.hasErrors == false) {
                    reloadList()
                }
            })
        }
        (activity as? NotificationViewActivity)?.openNotification(notificationContent, shortMessage)
    }

    /**
     * Builds a fresh data source, so notifications read meanwhile drop out of the list.
     */
    fun reloadList() {
        if (this::viewModel.isInitialized) {
            viewModel.reloadUnReadNotification()
        }
    }
}
