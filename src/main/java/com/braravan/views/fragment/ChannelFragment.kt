/*
 * Shows a paged list of channels in a RecyclerView that can be switched between grid and list
 * layouts, with pages loaded through a ChannelViewModel. onCreateView reads arguments and a
 * preference, builds the adapter, then creates the view model and subscribes to three LiveData
 * sources: the paged list, the network state and the total record count. refreshChannel and
 * firstTimeAutoLoad are public entry points for reloading from outside, and both depend on
 * onCreateView having run first. Tapping a channel or its info button opens another activity with
 * the channel's fields as extras, but only while DeviceUtil reports a connection; otherwise a
 * toast is shown. The options menu hosts a SearchView whose submitted query opens an advanced
 * search screen, and the companion flag active records whether an instance is between onStart and
 * onStop.
 */
package com.braravan.views.fragment

import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagedList
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.braravan.R
import com.braravan.adapter.ChannelAdapter
import com.braravan.common.AppSharedPreference
import com.braravan.databinding.FragmentChannelBinding
import com.braravan.model.ChannelContent
import com.braravan.model.ChannelResponse
import com.braravan.model.ContentDetail
import com.braravan.model.NetworkState
import com.braravan.util.AlertUtils
import com.braravan.util.DeviceUtil
import com.braravan.viewmodel.ChannelViewModel
import com.braravan.viewmodel.ChannelViewModelFactory
import com.braravan.views.activity.AdvanceSearchActivity
import com.braravan.views.activity.ChannelContentActivity
import com.braravan.views.activity.ChannelTagDetailActivity
import com.braravan.views.activity.ContentInfoViewActivity
import com.example.tripdetails.helper.CRLog

/**
 * The adapter is built with this fragment as its listener, so its item taps arrive in
 * onChannelClick and onInfoClick.
 */
class ChannelFragment : Fragment(), ChannelAdapter.OnChannelClickListener {

    private lateinit var viewModel: ChannelViewModel
    private var channelAdapter: ChannelAdapter? = null
    private lateinit var binding: FragmentChannelBinding
    /**
     * Read from the "dtcId" argument and forwarded as "dtc_id" to every activity this fragment
     * starts.
     */
    private var dtcId: String? = null
    /**
     * Starts from the "cache_key" argument and is passed to the view model factory; refreshChannel
     * replaces it with the stored session id, so later navigation forwards that value instead.
     */
    private var cacheKey: String? = null
    /**
     * Assigned only in onCreateOptionsMenu, so expandSearchItem must not run before the menu has
     * been created.
     */
    private lateinit var searchItem: MenuItem
    private var queryTextListener: SearchView.OnQueryTextListener? = null
    private var searchView: SearchView? = null
    /**
     * False means grid mode. The fragment starts in grid mode, and every tap on the view-type
     * button flips this flag.
     */
    private var listView: Boolean = false
    /**
     * Must be read by getPref before setRecyclerView runs, because the adapter receives it once
     * through setConfig.
     */
    private var showRating: Boolean = false

    companion object {
        /**
         * Lives in the companion, so all instances share one flag; whichever instance started or
         * stopped most recently sets it.
         */
        var active = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Without this call the fragment's onCreateOptionsMenu is never invoked, and the search
        // item would not appear.
        setHasOptionsMenu(true)

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_channel, container, false)
        // Lets the binding's LiveData expressions follow this fragment's lifecycle.
        binding.lifecycleOwner = this
        // The order matters. Arguments must be read before configureObservables hands cacheKey to
        // the factory. The preference must be read before the adapter is built, and the adapter
        // must exist before configureObservables checks its item count.
        getIntentData()
        getPref()
        setRecyclerView()
        setTypeClickListener()
        configureObservables()
        return binding.root
    }

    private fun getPref() {
        showRating = AppSharedPreference.readBoolean(requireContext(), "is_ratings", false)
    }

    private fun setTypeClickListener() {
        // The button's icon always shows the mode a tap will switch to. In list mode it shows the
        // grid icon, and in grid mode it shows the list icon.
        binding.chnlViewType.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (listView) {
                    setGridView()
                } else {
                    setListView()
                }
            }
        })
    }

    private fun setListView() {
        listView = true
        binding.chnlViewType.setImageResource(R.drawable.baseline_grid_view_grey_600_24dp)
        // 1 selects list items and 0 selects grid items. The adapter is reattached and notified
        // afterwards so every visible row is rebound in the new mode.
        channelAdapter?.setListGrid(1)
        val linearLayoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.adapter = channelAdapter
        channelAdapter?.notifyDataSetChanged()
    }

    private fun setGridView() {
        listView = false
        binding.chnlViewType.setImageResource(R.drawable.baseline_list_grey_600_24dp)
        channelAdapter?.setListGrid(0)
        // The column count comes from DeviceUtil for the current device, so it can differ between
        // phones and tablets.
        val numberOfColumns: Int = DeviceUtil.calculateNoOfColumns(requireActivity())
        val gridLayoutManager = GridLayoutManager(requireActivity(), numberOfColumns)
        binding.recyclerView.layoutManager = gridLayoutManager
        binding.recyclerView.adapter = channelAdapter
        channelAdapter?.notifyDataSetChanged()
    }

    private fun configureObservables() {
        // The provider is scoped to this fragment, so the factory and its cacheKey are used only
        // when no ChannelViewModel exists yet for this fragment.
        viewModel = ViewModelProvider(
            this,
            ChannelViewModelFactory(
                requireActivity().application,
                cacheKey,
                "0",
                false,
                false
            )
        ).get(ChannelViewModel::class.java)

        // When offline, no observers are attached at all, so a later reload has to come through
        // firstTimeAutoLoad or refreshChannel.
        if (DeviceUtil.networkConnectionCheck(requireContext())) {
            getChannel()
            updateNetworkState()
            updateCount()
        } else {
            if (channelAdapter?.getItemCount() == 0) {
                binding.progressBar.setVisibility(View.GONE)
                binding.recyclerView.visibility = View.GONE
                binding.networkAlert.rlNoNetwork.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Empties the adapter first, then reloads with the "session_id" preference, which defaults to
     * an empty string. The count and network observers are attached again, and getChannel is not
     * called.
     */
    public fun refreshChannel() {
        channelAdapter?.submitList(null)
        val sessionKey = AppSharedPreference.readString(
            requireContext(),
            "session_id", ""
        ).toString()
        cacheKey = sessionKey
        viewModel.channelRefresh(sessionKey)
        updateNetworkState()
        updateCount()
    }

    /**
     * Does nothing once the adapter holds items. Otherwise it shows only the spinner and then
     * follows the same online or offline branch as configureObservables.
     */
    public fun firstTimeAutoLoad() {
        if (channelAdapter?.getItemCount() == 0) {
            binding.progressBar.setVisibility(View.VISIBLE)
            binding.recyclerView.visibility = View.GONE
            binding.networkAlert.rlNoNetwork.visibility = View.GONE
            if (DeviceUtil.networkConnectionCheck(requireContext())) {
                getChannel()
                updateNetworkState()
                updateCount()
            } else {
                binding.progressBar.setVisibility(View.GONE)
                binding.recyclerView.visibility = View.GONE
                binding.networkAlert.rlNoNetwork.visibility = View.VISIBLE
            }
        }
    }

    private fun updateCount() {
        // Removing the old observer first keeps repeated calls from stacking duplicate observers
        // on the same LiveData.
        viewModel?.totalRecordCount?.removeObservers(viewLifecycleOwner)
        viewModel?.totalRecordCount?.observe(viewLifecycleOwner,
            Observer<ChannelResponse.ChannelResult?> { channelResult ->
                if (channelResult != null) {
                    binding.rlHeader.visibility = View.VISIBLE
                    val count: String? = channelResult.totalRecordsCount
                    // Example: a count of "25" shows the header with "Total 25", while null, "" or
                    // "0" hides the header and shows "No Channels Found". A null result hides the
                    // header and leaves the no-data view as it was.
                    if (count != null && count != "" && count != "0") {
                        binding.noDataFound.visibility = View.GONE
                        binding.txtTotalCount.text = "Total $count"
                    } else {
                        binding.rlHeader.visibility = View.GONE
                        binding.noDataFound.visibility = View.VISIBLE
                        binding.errorLog.text = "No Channels Found"
                    }
                } else {
                    binding.rlHeader.visibility = View.GONE
                }

            })
    }

    private fun updateNetworkState() {
        // Removing the previous observer first keeps refreshChannel and firstTimeAutoLoad from
        // registering a second handler.
        viewModel.networkState?.removeObservers(viewLifecycleOwner)
        viewModel.networkState?.observe(viewLifecycleOwner, Observer { networkState ->
            if (channelAdapter?.getItemCount() == 0 && networkState != NetworkState.SUCCESS) {
                if (networkState != NetworkState.LOADING) {
                    binding.progressBar.setVisibility(View.GONE)
                    if (channelAdapter?.getItemCount() == 0 && !DeviceUtil.networkConnectionCheck(
                            requireContext()
                        )
                    ) {
                        binding.progressBar.setVisibility(View.GONE)
                        binding.recyclerView.visibility = View.GONE
                        binding.networkAlert.rlNoNetwork.visibility = View.VISIBLE
                        return@Observer
                    }
                    AlertUtils.showErrorAlert(requireContext(), networkState)
                }
            } else {
                // Once items exist or loading succeeds, the list is shown and the state is passed
                // on to the adapter.
                binding.progressBar.setVisibility(View.GONE)
                binding.recyclerView.visibility = View.VISIBLE
                binding.networkAlert.rlNoNetwork.visibility = View.GONE
                channelAdapter?.updateNetworkState(networkState)
            }
        })
    }

    private fun getChannel() {
        val channelModel = viewModel.channelPagedList
        // Re-registering replaces any previous observer, and each new PagedList emitted by the
        // view model is handed to the adapter whole.
        channelModel.removeObservers(viewLifecycleOwner)
        channelModel.observe(viewLifecycleOwner, Observer<PagedList<ChannelContent>> { channels ->
            CRLog.info(CRLog.TAG, "channelSize_"+channels.size)
            channelAdapter?.submitList(channels)
        })
    }

    private fun getIntentData() {
        if (arguments != null) {
            // Missing keys leave the fields null. Note that the key read here is "dtcId", while
            // outgoing intents use "dtc_id".
            dtcId = requireArguments().getString("dtcId", null)
            cacheKey = requireArguments().getString("cache_key", null)
        }
    }

    private fun setRecyclerView() {
        channelAdapter = ChannelAdapter(this)
        // The adapter starts in grid mode, which matches the initial false value of listView.
        channelAdapter?.setListGrid(0)
        channelAdapter?.setConfig(showRating)
        val numberOfColumns = DeviceUtil.calculateNoOfColumns(requireActivity())
        val gridLayoutManager = GridLayoutManager(requireActivity(), numberOfColumns)
        binding.recyclerView.layoutManager = gridLayoutManager
        // Sets a larger view cache than the default, so up to 20 off-screen item views are kept
        // and can be reused without rebinding.
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.setItemViewCacheSize(20)
        binding.recyclerView.isDrawingCacheEnabled = true
        binding.recyclerView.drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH
        binding.recyclerView.adapter = channelAdapter
    }

    override fun onChannelClick(channel: ChannelContent) {
        if (DeviceUtil.networkConnectionCheck(requireContext())) {
            var intent: Intent
            // Only an isChannel value of exactly 0 opens the tag detail screen. A null value or
            // any other number opens ChannelContentActivity.
            if (channel.isChannel != null && channel.isChannel == 0) {
                intent = Intent(context, ChannelTagDetailActivity::class.java)
            } else {
                intent = Intent(context, ChannelContentActivity::class.java)
            }
            intent.putExtra("dtc_id", dtcId)
            intent.putExtra("cache_key", cacheKey)
            intent.putExtra("channel_id", channel.channelId)
            intent.putExtra("channel_name", channel.channelName)
            startActivity(intent)
        } else {
            Toast.makeText(binding.root.context, "No internet connection", Toast.LENGTH_SHORT)
                .show()
        }
    }


    override fun onInfoClick(content: ChannelContent) {
        if (DeviceUtil.networkConnectionCheck(requireContext())) {
            var fileType: String = ""
            // 1 maps to "SINGLEFOLDER" and 0 maps to "MULTIFOLDER". A null value or any other
            // number leaves the file type as an empty string.
            if (content.isChannel != null && content.isChannel == 1) {
                fileType = "SINGLEFOLDER"
            } else if (content.isChannel != null && content.isChannel == 0) {
                fileType = "MULTIFOLDER"
            }
            var contentDetails: ContentDetail = getContentDetails(content)
            val bundle = Bundle()
            bundle.putString("dtc_id", dtcId)
            bundle.putString("description", "description")
            bundle.putString("title", content.channelName)
            bundle.putString("file_type", fileType)
            bundle.putString("thumb_url", content.thumbnailUrl)
            // Nullable Int fields are added only when present, so the receiver's default applies
            // when they are missing.
            content.channelId?.let { bundle.putInt("content_id", it) }
            // Calling toString on a null Kotlin value yields the text "null", so these string
            // extras can carry "null" rather than being absent.
            bundle.putString("is_cr_content", content.isCrContent.toString())
            bundle.putString("access_status", content.accessStatus)
            bundle.putString("average_rating", content.ratings.toString())
            content.demoAccess?.let { bundle.putInt("is_demo", it) }
            bundle.putString("is_free", content.isFree.toString())
            bundle.putString("is_auto_clip_enabled", content.isAutoClipEnabled.toString())
            bundle.putString("set_access", content.setAccessId.toString())
            bundle.putString("size", content.size)
            bundle.putString("expiry_date", content.offlineExpiredDate)
            bundle.putString("offline_days", content.offlineDays)
            bundle.putString("user_count", content.userCount.toString())
            // The full ContentDetail travels as a Serializable alongside the separate extras
            // above.
            bundle.putSerializable("content_detail", contentDetails)
            val intent = Intent(requireActivity(), ContentInfoViewActivity::class.java)
            intent.putExtras(bundle)
            requireActivity().startActivity(intent)
        } else {
            Toast.makeText(binding.root.context, "No internet connection", Toast.LENGTH_SHORT)
                .show()
        }
    }

    private fun getContentDetails(channel: ChannelContent): ContentDetail {
        val myViewCount: Int = 0
        var viewCount = Integer.valueOf(myViewCount)
        // Example: "42" becomes 42, while null or the literal text "null" becomes 0. Any other
        // non-numeric text makes toInt throw NumberFormatException.
        viewCount = if (channel.viewCount != null && channel.viewCount != "null")
            channel.viewCount!!.toInt()
        else
            myViewCount
        // Arguments are positional, so their order must match the ContentDetail constructor
        // exactly. channelId is passed in two positions, and the remaining slots are filled with
        // zeros and empty strings.
        return ContentDetail(
            channel.channelId,
            channel.channelName,
            myViewCount,
            viewCount,
            channel.ratings,
            channel.setAccessId.toString(),
            channel.permissionId.toString(),
            channel.fileType,
            channel.isCustom.toString(),
            channel.thumbnailUrl,
            channel.isCrContent.toString(),
            channel.totalCount.toString(),
            channel.contentDuration,
            channel.channelId,
            channel.channelNameWithoutTrim,
            channel.demoAccess,
            channel.isAutoClipEnabled.toString(),
            channel.userCount,
            channel.subscribeStatus,
            channel.isDescription,
            channel.isFree.toString(),
            channel.contentName,
            channel.isOffline,
            channel.offlineDays,
            channel.offlineEnabledDate,
            channel.serverDate,
            channel.offlineExpiredDate,
            channel.validity,
            channel.size,
            channel.isUpdateAvailable,
            channel.accessStatus,
            channel.viewedStatus,
            channel.isFavorite.toString(),
            channel.subscribedCount,
            myViewCount,
            "",
            myViewCount,
            myViewCount,
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
        )
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.home_search, menu)
        searchItem = menu.findItem(R.id.action_home_search)
        val searchManager =
            requireActivity().getSystemService(Context.SEARCH_SERVICE) as SearchManager
        if (searchItem != null) {
            // Removing the width limit lets the expanded SearchView span the whole toolbar.
            searchView = searchItem.actionView as SearchView?
            if (searchView != null) {
                searchView!!.maxWidth = Int.MAX_VALUE
            }
            val searchPlate: View? = if (searchView != null) {
                searchView!!.findViewById(R.id.search_plate)
            } else {
                null
            }
            searchPlate?.setBackgroundColor(Color.WHITE)
            searchView?.setBackgroundResource(android.R.color.transparent)
        }
        val searchListener: SearchView.OnQueryTextListener?
        if (searchView != null) {
            if (searchView != null) {
                // Searchable configuration comes from the host activity's component, so that
                // activity must declare one for the lookup to return it.
                searchView!!.setSearchableInfo(
                    searchManager.getSearchableInfo(
                        requireActivity().componentName
                    )
                )
            }
            searchListener = object : SearchView.OnQueryTextListener {
                // A submitted query opens the advanced search screen and collapses the search
                // item. Text changes are consumed without any action.
                override fun onQueryTextSubmit(query: String): Boolean {
                    goToAdvanceSearchPage(query)
                    searchItem.collapseActionView()
                    return true
                }

                override fun onQueryTextChange(newText: String): Boolean {
                    return true
                }
            }
            queryTextListener = searchListener
            if (searchView != null) {
                searchView!!.setOnQueryTextListener(searchListener)
            }
            if (searchView != null) {
                // Clears focus so the SearchView does not start with input focus.
                searchView!!.clearFocus()
            }
        }

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // For any other item, the saved query listener is reattached before deferring to the
        // default handling. The search item itself returns false, so it is not consumed here.
        if (item.getItemId() != R.id.action_home_search) {
            if (searchView != null) {
                searchView!!.setOnQueryTextListener(queryTextListener)
            }
            return super.onOptionsItemSelected(item)
        }
        return false
    }

    override fun onDestroyOptionsMenu() {
        super.onDestroyOptionsMenu()
        // Iconifying the SearchView when the menu is destroyed with a typed query collapses the
        // view and clears the query.
        if (searchView != null && searchView!!.query.toString().length > 0) {
            if (searchView != null) {
                searchView!!.setIconified(true)
            }
            if (searchView != null) {
                searchView!!.setIconified(true)
            }
        }
    }

    public fun expandSearchItem() {
        if (searchItem != null) searchItem.expandActionView()
    }

    /**
     * Public so a host can start a search directly. It forwards the query together with the
     * current dtcId and cacheKey.
     */
    public fun goToAdvanceSearchPage(searchText: String) {
        val intent = Intent(context, AdvanceSearchActivity::class.java)
        intent.putExtra("search_text", searchText)
        intent.putExtra("dtc_id", dtcId)
        intent.putExtra("cache_key", cacheKey)
        startActivity(intent)
    }

    override fun onStart() {
        super.onStart()
        // Set only after super.onStart, so active becomes true once the fragment has started.
        active = true
    }

    override fun onStop() {
        // Cleared before super.onStop, so active is false by the time the stop completes.
        active = false
        super.onStop()
    }
}
