/*
 * Shows the paging network state on a row's progress bar. bind first hides the bar and then makes
 * it visible only for LOADING, so FAILED, SUCCESS and a null state all leave it hidden.
 */
package com.braravan.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.braravan.databinding.ItemSearchUserNetworkStateBinding
import com.braravan.model.NetworkState
import com.example.tripdetails.helper.CRLog

class NetworkStateViewHolder constructor(private val binding: ItemSearchUserNetworkStateBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(networkState: NetworkState?) {

        // Resetting first keeps a recycled holder bound with null from keeping the spinner of an
        // earlier LOADING state.
        hideViews()
        setVisibleRightViews(networkState)
    }

    private fun hideViews() {
        binding.progressBar.visibility = View.INVISIBLE
    }

    private fun setVisibleRightViews(networkState: NetworkState?) {
        networkState?.let {
            when (it) {
                NetworkState.FAILED -> {
                    binding.progressBar.visibility = View.INVISIBLE
                }
                NetworkState.LOADING -> {
                    binding.progressBar.visibility = View.VISIBLE
                    // Only LOADING writes a log entry.
                    CRLog.info("NetworkState_", "PROGRESS BAR VISIBLE")
                }
                NetworkState.SUCCESS -> {
                    binding.progressBar.visibility = View.INVISIBLE
                }
                else -> {}
            }
        }
    }

}
