/*
 * Pages home carousels from a PagedList and, while the network state is set and not SUCCESS, adds
 * one footer row showing that state. Each carousel row binds its HomeCarosal, may append a
 * view-more tile, and builds a horizontal HomeContentAdapter with the column width, listener and
 * display flags held here. View types are layout resource ids, which onCreateViewHolder and
 * onBindViewHolder switch on. updateNetworkState adds, removes or refreshes the footer with
 * targeted notify calls.
 */
package com.braravan.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.braravan.R
import com.braravan.databinding.HomeTileLayoutBinding
import com.braravan.databinding.ItemSearchUserNetworkStateBinding
import com.braravan.model.HomeCarosal
import com.braravan.model.HomeContent
import com.braravan.model.NetworkState
import com.example.tripdetails.helper.CRLog

class HomeAdapter(private val coloumnWidth: Int, private var listener: HomeContentAdapter.OnHomeClickListener) :
    PagedListAdapter<HomeCarosal, RecyclerView.ViewHolder>(
        DIFF_CALLBACK
    ) {
  private var showRating = false
  private var showViews = false
  private var showContentType = false
  /**
   * Starts at 0; when set to null, rows bind only the HomeCarosal and get no inner list.
   */
  private var carouselCount: Int? =0
  /**
   * Shared by every carousel's inner RecyclerView, so tiles scrolled out of one row can be reused
   * by another.
   */
  private val viewPool = RecyclerView.RecycledViewPool()
  private var networkState: NetworkState? = null

  fun setCarousalCount(carouselCount: Int?) {
    this.carouselCount = carouselCount
  }

  /**
   * The flags are read only when a row binds, so rows already on screen keep the old values until
   * rebound.
   */
  fun setConfig(showRatings: Boolean, showViews: Boolean, showContentType: Boolean) {
    showRating = showRatings
    this.showViews = showViews
    this.showContentType = showContentType
  }


  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val layoutInflater = LayoutInflater.from(parent.context)
    return if (viewType == R.layout.home_tile_layout) {
      val binding = HomeTileLayoutBinding.inflate(layoutInflater)
      ViewHolder(binding)
    } else {
      val binding = ItemSearchUserNetworkStateBinding.inflate(layoutInflater)
      NetworkStateViewHolder(binding)
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    if (getItemViewType(position) == R.layout.home_tile_layout) CRLog.info("OrgChangeIssue_ ", " onBindViewHolder " + getItem(position))
    CRLog.info("OrgChangeIssue_ ", " getItemViewType " + getItemViewType(position))
    when (getItemViewType(position)) {
      R.layout.home_tile_layout -> {
        // getItem returns null for a placeholder not yet loaded; such a row is left unbound.
        val repoItem = getItem(position)
        if (repoItem != null) {
          (holder as ViewHolder).bind(repoItem)
        }
      }
      R.layout.item_search_user_network_state -> {
        (holder as NetworkStateViewHolder).bind(networkState)
      }
    }
  }

  override fun getItemViewType(position: Int): Int {
    // The footer always takes the last position: with 10 paged items plus a footer, position 10
    // gets the network-state layout.
    return if (hasExtraRow() && position == itemCount - 1) {
      R.layout.item_search_user_network_state
    } else {
      R.layout.home_tile_layout
    }
  }

  override fun getItemCount(): Int = super.getItemCount() + if (hasExtraRow()) 1 else 0

  private fun hasExtraRow(): Boolean {
    // A null state or SUCCESS means no footer row.
    return networkState != null && networkState != NetworkState.SUCCESS
  }

  fun updateNetworkState(newNetworkState: NetworkState?) {
    val previousState = this.networkState
    // The footer's presence is sampled before and after the assignment so the matching notify call
    // can be chosen.
    val hadExtraRow = hasExtraRow()
    this.networkState = newNetworkState
    val hasExtraRow = hasExtraRow()

    // With 10 paged items: null to a non-SUCCESS state inserts at 10; that state to SUCCESS
    // removes at 10; one non-SUCCESS state to another refreshes position 10, which is itemCount 11
    // minus 1.
    if (hadExtraRow != hasExtraRow) {
      // extra Rowの状態に変化があった場合
      if (hadExtraRow) {
        // The footer sat just past the last paged item, at an index equal to the paged count.
        notifyItemRemoved(super.getItemCount())
        CRLog.info("ShowProgress_", " notifyItemRemoved")

      } else {
        notifyItemInserted(super.getItemCount())
        CRLog.info("ShowProgress_", " notifyItemInserted")

      }
    } else if (hasExtraRow && previousState != newNetworkState) {
      // extra Rowの値のみ変更の場合
      notifyItemChanged(itemCount - 1)
      CRLog.info("ShowProgress_", " notifyItemChanged")

    }
  }

  inner class ViewHolder(private val binding: HomeTileLayoutBinding) :
      RecyclerView.ViewHolder(binding.root) {

    fun bind(item: HomeCarosal) {
      binding.item = item
      if (carouselCount != null) {
        // Append a "view more" tile when the carousel has more records than are shown
        if ((item.totalRecordsCount!!.toInt() > carouselCount!!) && (item.records?.get(item.records?.size!! - 1))?.viewMore==false) {
          // With a total of 12 records, carouselCount 10 and a last record that is not a view-more
          // tile, a HomeContent with viewMore true is added to item.records itself; on rebind the
          // last record is that tile, so it is not added twice.
          val content = HomeContent()
          content.viewMore = true
          item.records?.add(content)
        }
        // A new inner adapter per bind carries this carousel's name, id and slider type along with
        // the shared width and listener.
        var homeContentAdapter =
            HomeContentAdapter(item.carouselName, coloumnWidth, listener, item.carouselId,
                item.sliderType
            )
        homeContentAdapter.setConfig(showRatings = showRating, showViews = showViews, showContentType = showContentType)
        binding.hhRecyclerView.apply {
          // Keeps the horizontal inner list out of the parent's nested scrolling.
          isNestedScrollingEnabled = false
          val linearLayoutManager = LinearLayoutManager(binding.root.context)
          linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
          layoutManager = linearLayoutManager
          binding.hhRecyclerView.setRecycledViewPool(viewPool)
          // The list passed on includes any view-more tile appended above.
          homeContentAdapter.setAppList(item.records!!)
          binding.hhRecyclerView.setHasFixedSize(true);
          adapter = homeContentAdapter
        }
      }

      binding.executePendingBindings()
    }
  }

  companion object {
    /**
     * Rows match by carouselId; contents compare with equals, and any difference rebinds the row,
     * which rebuilds its inner adapter.
     */
    private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<HomeCarosal>() {
      override fun areItemsTheSame(oldItem: HomeCarosal, newItem: HomeCarosal): Boolean =
          oldItem.carouselId == newItem.carouselId

      override fun areContentsTheSame(oldItem: HomeCarosal, newItem: HomeCarosal): Boolean =
          newItem == oldItem
    }
  }
}
