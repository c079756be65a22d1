/*
 * Shows learning paths as a paged list in a RecyclerView that switches between grid and list
 * layouts, with a total-count header, loading, empty and offline states, and a toolbar search box.
 * The fragment arguments supply dtcId and cacheKey. The cacheKey builds the LPViewModel, and
 * observers on its paged list, total count and network state drive the adapter and the visibility
 * of the progress, list, no-data and no-network views. onCreateView must read the arguments and
 * preferences before building the adapter and the view model, and must register the observers only
 * when online. Clicks on items turn the item into a ContentDetail and open a detail or info
 * activity, and a submitted search query opens the advanced search.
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
import androidx.appcompat.widget.SearchView.OnQueryTextListener
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagedList
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.braravan.R
import com.braravan.adapter.LPAdapter
import com.braravan.common.AppSharedPreference
import com.braravan.databinding.FragmentLearningPathBinding
import com.braravan.model.ContentDetail
import com.braravan.model.LPContent
import com.braravan.model.NetworkState
import com.braravan.util.AlertUtils
import com.braravan.util.DeviceUtil
import com.braravan.viewmodel.LPViewModel
import com.braravan.viewmodel.LPViewModelFactory
import com.braravan.views.activity.AdvanceSearchActivity
import com.braravan.views.activity.ContentInfoViewActivity
import com.braravan.views.activity.LearningPathDetailsActivity

/**
 * Passes itself to LPAdapter as the click listener, so the adapter's item and info taps come back
 * to onLpClick and onInfoClick.
 */
class LearningPathFragment : Fragment(), LPAdapter.OnLPClickListener {
    private var searchView: SearchView? = null
    private var queryTextListener: OnQueryTextListener? = null
    /**
     * False means grid layout, which matches the adapter's starting mode; each tap on the
     * view-type icon flips it.
     */
    private var listView =false
    private lateinit var binding: FragmentLearningPathBinding
    private lateinit var lpAdapter: LPAdapter
    private lateinit var viewModel: LPViewModel
    /**
     * Forwarded unchanged to every activity this fragment starts.
     */
    private lateinit var dtcId:String
    private lateinit var searchItem: MenuItem

    /**
     * Given to the view model factory and to every started activity; refreshLp replaces it with
     * the stored session id.
     */
    private lateinit var cacheKey:String
    /**
     * These three display flags are read by getPref and handed to the adapter once in
     * setRecyclerView, so changing them later does not reach the adapter.
     */
    private var showViews = false
    private var showRating = false
    private var showContentType = false

    private var token: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Without this call the framework never calls onCreateOptionsMenu, and the search box
        // never appears.
        setHasOptionsMenu(true)
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_learning_path, container, false)
        binding.lifecycleOwner = this
        // The order matters: getIntentData sets cacheKey, which the factory below needs, and
        // getPref must run before setRecyclerView because setConfig reads the flags.
        getIntentData()
        getPref()
        setRecyclerView()
        setTypeClickListener()
        // The provider is scoped to this fragment, so the factory, and with it cacheKey, only
        // matters when no LPViewModel exists yet for this owner.
        viewModel = ViewModelProvider(
                this,
                LPViewModelFactory(
                    requireActivity().application,
                    cacheKey
                )
            ).get(LPViewModel::class.java)

        // Offline, no observers are registered, so nothing loads until firstTimeAutoLoad runs
        // again with a connection.
        if (DeviceUtil.networkConnectionCheck(requireContext())) {
            getLp()
            updateCount()
            updateNetworkState()
        } else {
            if (lpAdapter.itemCount == 0) {
                binding.progressBar.visibility = View.GONE
                binding.recyclerView.visibility = View.GONE
                binding.networkAlert.rlNoNetwork.visibility = View.VISIBLE
            }

        }
        return binding.root
    }
    /**
     * A missing preference key reads as false, which hides that detail on the cards.
     */
    private fun getPref(){
        showViews = AppSharedPreference.readBoolean(requireContext(), "is_views", false)
        showRating = AppSharedPreference.readBoolean(requireContext(), "is_ratings", false)
        showContentType = AppSharedPreference.readBoolean(
            requireContext(),
            "is_content_type", false
        )
    }

    /**
     * The new key goes to the view model, and submitting null empties the adapter, so itemCount
     * becomes 0 and the empty-state branches in updateNetworkState apply again.
     */
    fun refreshLp() {
        cacheKey = AppSharedPreference.readString(requireContext(), "session_id", "").toString()
        viewModel.lpRefresh(cacheKey)
        lpAdapter.submitList(null)
    }

    /**
     * Does nothing when items are already shown. It removes any earlier observers before adding
     * new ones, so each LiveData has a single observer from this view and lists are not submitted
     * twice. It needs the fragment's view to exist, because it uses viewLifecycleOwner.
     */
    fun firstTimeAutoLoad() {
        if (lpAdapter.itemCount == 0) {
            binding.progressBar.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
            binding.networkAlert.rlNoNetwork.visibility = View.GONE
            if (DeviceUtil.networkConnectionCheck(requireContext())) {
                viewModel.lpPagedList.removeObservers(viewLifecycleOwner)
                viewModel.totalRecordCount?.removeObservers(viewLifecycleOwner)
                viewModel.networkState?.removeObservers(viewLifecycleOwner)
                getLp()
                updateCount()
                updateNetworkState()
            } else {
                binding.progressBar.visibility = View.GONE
                binding.networkAlert.rlNoNetwork.visibility = View.VISIBLE
            }
        }
    }

    /**
     * While the list is empty and the state is not SUCCESS, NO_RECORD shows the no-data message
     * and LOADING changes nothing, so the spinner stays. Any other state shows the no-network
     * panel when offline, or an error alert when online. Once items exist or the state is SUCCESS,
     * the list is shown and the adapter gets the state.
     */
    private fun updateNetworkState() {
        viewModel.networkState?.observe(viewLifecycleOwner,
            object : Observer<NetworkState> {
                override fun onChanged(networkState: NetworkState) {
                    if (lpAdapter.itemCount == 0 && networkState != NetworkState.SUCCESS) {
                        if(networkState == NetworkState.NO_RECORD){
                            binding.progressBar.visibility = View.GONE
                            binding.noDataFound.visibility = View.VISIBLE
                            binding.networkAlert.rlNoNetwork.visibility = View.GONE
                            binding.errorLog.setText("No Learning paths Found")
                        }else {
                            if (networkState != NetworkState.LOADING) {
                                binding.progressBar.visibility = View.GONE
                                binding.noDataFound.visibility = View.GONE
                                // itemCount is checked again here. Offline returns early, so no
                                // error alert is shown on top of the no-network panel.
                                if (lpAdapter.itemCount == 0) if (!DeviceUtil.networkConnectionCheck(
                                        requireContext()
                                    )
                                ) {
                                    binding.progressBar.visibility = View.GONE
                                    binding.recyclerView.visibility = View.GONE
                                    binding.networkAlert.rlNoNetwork.visibility = View.VISIBLE
                                    return
                                }
                                AlertUtils.showErrorAlert(requireContext(), networkState)
                            }
                        }
                    } else {
                        binding.progressBar.visibility = View.GONE
                        binding.recyclerView.visibility = View.VISIBLE
                        binding.noDataFound.visibility = View.GONE
                        binding.networkAlert.rlNoNetwork.visibility = View.GONE
                        lpAdapter.updateNetworkState(networkState)
                    }
                }
            })
    }
    /**
     * A null result hides the header. Otherwise only the first element's totalRows is used: 42
     * sets the text to "Total 42", while 0 or null leaves the header visible with its earlier
     * text.
     */
    private fun updateCount() {
        viewModel.totalRecordCount?.observe(viewLifecycleOwner, Observer { result ->
            if (result != null) {
                binding.rlHeader.visibility = View.VISIBLE
                val totalCount = result[0].totalRows
                if (totalCount != null && totalCount > 0) {
                    binding.txtTotalCount.text = "Total $totalCount"
                }
            } else {
                binding.rlHeader.visibility = View.GONE
            }
        })
    }

    private fun getLp() {
        // Each new PagedList from the view model replaces the adapter's current list.
        viewModel.lpPagedList.observe(viewLifecycleOwner, Observer { pagedList: PagedList<LPContent>? ->
            lpAdapter.submitList(pagedList)
        })
    }

    //click event for view type
    private fun setTypeClickListener() {
        // Each tap switches to the layout that is not showing now.
        binding.lpViewType.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (listView) {
                    setGridView()
                } else {
                    setListView()
                }
            }
        })
    }

    //set list view
    private fun setListView() {
        listView = true
        // The icon shows the mode that a tap would switch to, here the grid.
        binding.lpViewType.setImageResource(R.drawable.baseline_grid_view_grey_600_24dp)
        // Mode 1 is passed for list and 0 for grid, as in setGridView and setRecyclerView.
        lpAdapter.setListGrid(1)
        val layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.layoutManager = layoutManager
        // The adapter is set again with the new layout manager, and notifyDataSetChanged rebinds
        // the items in the adapter's new mode.
        binding.recyclerView.adapter = lpAdapter
        lpAdapter.notifyDataSetChanged()
    }

    //set Grid view
    private fun setGridView() {
        listView = false
        binding.lpViewType.setImageResource(R.drawable.baseline_list_grey_600_24dp)
        lpAdapter.setListGrid(0)
        // The column count comes from DeviceUtil for the current activity, so it is worked out
        // again on each switch to grid.
        val spanCount: Int =
            DeviceUtil.calculateNoOfColumns(requireActivity())
        val layoutManager: RecyclerView.LayoutManager = GridLayoutManager(requireActivity(), spanCount)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = lpAdapter
        lpAdapter.notifyDataSetChanged()
    }


    /**
     * Both keys must be present in the arguments: without arguments the lateinit fields stay unset
     * and later reads throw, and a missing key returns null into a non-null String.
     */
    private fun getIntentData() {
        arguments?.let {
            dtcId = it.getString("dtcId", null)
            cacheKey = it.getString("cache_key", null)

        }
    }

    private fun setRecyclerView() {
        lpAdapter = LPAdapter( this)
        // Starts in grid mode (0), which agrees with the initial value of listView.
        lpAdapter.setListGrid(0)
        lpAdapter.setConfig(showRating,showViews,showContentType)
        val spanCount: Int = DeviceUtil.calculateNoOfColumns(requireActivity())


        val layoutManager: RecyclerView.LayoutManager = GridLayoutManager(requireActivity(),spanCount)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = lpAdapter
    }

    /**
     * Requires a connection. It hands the item's name, id and demo access, plus cacheKey, dtcId
     * and the built ContentDetail, to LearningPathDetailsActivity; offline it only shows a toast.
     */
    override fun onLpClick(lpContent: LPContent) {
        if (DeviceUtil.networkConnectionCheck(requireContext())) {
            val contentDetail = getContentDetails(lpContent)
            val intent = Intent(context, LearningPathDetailsActivity::class.java)
            intent.putExtra("content_name", lpContent.learningPathName)
            intent.putExtra("dtc_id", dtcId)
            intent.putExtra("content_id", lpContent.learningPathid)
            intent.putExtra("cache_key", cacheKey)
            intent.putExtra("demo_access", lpContent.demoAccess)
            intent.putExtra("content_details", contentDetail)
            startActivity(intent)
        } else {
            Toast.makeText(binding.root.context, "No internet connection", Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * Flattens the built ContentDetail into a Bundle for ContentInfoViewActivity, and also adds
     * the whole object as a Serializable. Rating, auto-clip flag and user count are turned into
     * strings.
     */
    override fun onInfoClick(lpContent: LPContent) {
        if (DeviceUtil.networkConnectionCheck(requireContext())) {
            val contentdetail = getContentDetails(lpContent)
            val mydownloaddetails = Bundle()
            mydownloaddetails.putString("dtc_id", dtcId)
            mydownloaddetails.putString("description", "description")
            mydownloaddetails.putString("title", contentdetail.title)
            mydownloaddetails.putString("file_type", contentdetail.fileType)
            mydownloaddetails.putString("thumb_url", contentdetail.thumbnailUrl)
            val id = contentdetail.id
            // The nullable id and demo access are put only when they are non-null, so the receiver
            // then gets its own default for those keys.
            if (id != null) {
                mydownloaddetails.putInt("content_id", id)
            }
            mydownloaddetails.putString("is_cr_content", contentdetail.isCrContent)
            mydownloaddetails.putString("access_status", contentdetail.accessStatus)
            mydownloaddetails.putString("average_rating", contentdetail.ratings.toString())
            val demoAccess = contentdetail.demoAccess
            if (demoAccess != null) {
                mydownloaddetails.putInt("is_demo", demoAccess)
            }
            mydownloaddetails.putString("is_free", contentdetail.isFree)
            mydownloaddetails.putString("is_auto_clip_enabled", contentdetail.isAutoClipEnabled.toString())
            mydownloaddetails.putString("set_access", contentdetail.setAccessId)
            mydownloaddetails.putString("size", contentdetail.size)
            mydownloaddetails.putString("expiry_date", contentdetail.offlineExpiredDate)
            mydownloaddetails.putString("offline_days", contentdetail.offlineDays)
            mydownloaddetails.putString("user_count", contentdetail.userCount.toString())
            mydownloaddetails.putSerializable("content_detail", contentdetail)
            val intent = Intent(activity, ContentInfoViewActivity::class.java)
            intent.putExtras(mydownloaddetails)
            requireActivity().startActivity(intent)
        } else {
            Toast.makeText(binding.root.context, "No internet connection", Toast.LENGTH_SHORT)
                .show()
        }
    }

    ///menu
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The SearchView's maxWidth is set to Int.MAX_VALUE so it can fill the toolbar, and its
        // plate is painted white on a transparent view.
        inflater.inflate(R.menu.home_search, menu)
        searchItem = menu.findItem(R.id.action_home_search)
        val searchManager = requireActivity().getSystemService(Context.SEARCH_SERVICE) as SearchManager
        if (searchItem != null) {
            searchView = searchItem.actionView as SearchView?
            if (searchView != null) {
                searchView!!.maxWidth = Int.MAX_VALUE
            }
            val searchPlate: View? = searchView?.findViewById(androidx.appcompat.R.id.search_plate)
            searchPlate?.setBackgroundColor(Color.WHITE)
            searchView?.setBackgroundResource(android.R.color.transparent)
        }
        if (searchView != null) {
            searchView!!.setSearchableInfo(searchManager.getSearchableInfo(requireActivity().componentName))
            queryTextListener = object : OnQueryTextListener {
                // Submitting opens the advanced search and collapses the action view. Text changes
                // return true and do not filter this list.
                override fun onQueryTextSubmit(query: String): Boolean {
                    goToAdvanceSearchPage(query)
                    searchItem.collapseActionView()
                    return true
                }

                override fun onQueryTextChange(newText: String): Boolean {
                    return true
                }
            }
            searchView!!.setOnQueryTextListener(queryTextListener)
            searchView!!.clearFocus()
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Returning false lets the framework handle expanding the search item. Any other item
            // attaches the query listener again.
            R.id.action_home_search -> return false
            else -> {
                if (searchView != null) {
                    searchView!!.setOnQueryTextListener(queryTextListener)
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroyOptionsMenu() {
        super.onDestroyOptionsMenu()
        if (searchView != null) {
            // Iconifying collapses the search box only when it still holds query text.
            if (searchView?.query.toString().length > 0) {
                searchView!!.isIconified = true
                searchView!!.isIconified = true
            }
        }
    }

    /**
     * Must be called only after onCreateOptionsMenu has set searchItem, or the lateinit read
     * throws.
     */
    fun expandSearchItem() {
        searchItem.expandActionView()
    }

    //go to advance search activity
    fun goToAdvanceSearchPage(searchText: String) {
            val intent = Intent(
                context,
                AdvanceSearchActivity::class.java
            )
            intent.putExtra("search_text", searchText)
            intent.putExtra("dtc_id", dtcId)
            intent.putExtra("cache_key", cacheKey)
            startActivity(intent)

    }

    /**
     * Every argument is positional, so the order must match ContentDetail's constructor. Fields
     * that LPContent does not have get fixed values, the learning path name is used in several
     * positions, and isFavorite is turned into a string.
     */
    private fun getContentDetails(content: LPContent): ContentDetail {
        val zero = 0
        return ContentDetail(
            content.learningPathid,
            content.learningPathName,
            zero,
            content.subscribedCount,
            content.rating,
            "0", "0", "LearningPath",
            "", content.bannerUrl, "3", "", "",
            zero, content.learningPathName, content.demoAccess,
            "", content.userCount, zero, zero, "",
            content.learningPathName,
            "", "", "", "", "", "", "", "", "",
            content.viewedStatus,
            content.isFavorite.toString(),
            content.subscribedCount,
            zero, "0", zero, zero,
            "", "", "", "", "", "", "", "", "", "", "", "", "", "")
    }

    override fun onStart() {
        super.onStart()
        // active is true only between onStart and onStop.
        active=true

    }

    override fun onStop() {
        active = false
        super.onStop()
    }



    companion object {
        /**
         * Shared by all instances of this fragment, so the most recent onStart or onStop of any
         * instance sets it.
         */
        var active = false
    }
}
