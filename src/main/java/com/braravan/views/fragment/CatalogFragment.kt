/*
 * Shows a paged catalog of content items in a grid or list, with a type filter, a toolbar search
 * and buttons to open or inspect each item. onCreateView wires everything in a fixed order: it
 * reads the arguments and preferences, builds the adapter, sets up the filter, then gets a
 * fragment-scoped CatalogViewModel and starts observing its paged list and network state. Filter,
 * search and refresh all clear the adapter and then ask the view model to reload. The networkState
 * observer then switches between the progress, list, empty and no-network views. Item clicks route
 * by content type to the matching launch or info activity, passing dtcId along as an extra.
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
import android.widget.AdapterView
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
import com.braravan.adapter.CatalogAdapter
import com.braravan.adapter.CatalogFilterAdapter
import com.braravan.common.AppConstant
import com.braravan.common.AppSharedPreference
import com.braravan.databinding.FragmentCatalogBinding
import com.braravan.model.CatalogContent
import com.braravan.model.CatalogFilter
import com.braravan.model.NetworkState
import com.braravan.util.AlertUtils
import com.braravan.util.DeviceUtil
import com.braravan.viewmodel.CatalogViewModel
import com.braravan.viewmodel.CatalogViewModelFactory
import com.braravan.views.activity.ArticulateLaunchActivity
import com.braravan.views.activity.CatalogContentActivity
import com.braravan.views.activity.CatalogInfoActivity
import com.braravan.views.activity.DocumentLaunchActivity
import com.braravan.views.activity.HTMLContentLaunchActivity
import com.braravan.views.activity.ImageLaunchActivity
import com.braravan.views.activity.VideoContentLaunchActivity

/**
 * Acts as its own CatalogAdapter click listener, so the adapter built in setRecyclerView calls
 * back into onCatalogClick and onInfoClick.
 */
class CatalogFragment : Fragment(), CatalogAdapter.OnCatalogClickListener {

    private var viewModel: CatalogViewModel? = null
    private lateinit var binding: FragmentCatalogBinding
    private var catalogAdapter: CatalogAdapter? = null
    private var queryTextListener: SearchView.OnQueryTextListener? = null
    private var searchView: SearchView? = null
    private lateinit var searchItem: MenuItem

    /**
     * Read from the fragment arguments in getIntentData; passed on as the "dtc_id" extra to every
     * activity this fragment starts.
     */
    private var dtcId: String? = null
    private var cacheKey: String? = null
    /**
     * True while the list layout is shown and false for the grid, which is the initial layout; the
     * view-type button reads it to decide which layout to switch to.
     */
    private var listView: Boolean = false
    /**
     * Lets the filter listener ignore its first selection callback; public, so other code can set
     * it again.
     */
    var isFirstTime: Boolean = true
    /**
     * Loaded from the "offline_access" preference, with false as the default; onInfoClick uses it
     * to decide whether the info screen offers a download.
     */
    private var offlineAccess = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setHasOptionsMenu(true)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_catalog,
            container,
            false
        )
        binding.lifecycleOwner = this

        // Order matters: setRecyclerView must run before setObservable, because the offline branch
        // checks catalogAdapter.itemCount and the paged-list observer submits into that adapter.
        getIntentData()
        getPref()
        setRecyclerView()
        setFilter()
        setObservable()
        setTypeClickListener()

        return binding.root
    }

    private fun getPref() {
        // Read on every view creation, so a changed preference is picked up the next time the view
        // is rebuilt.
        offlineAccess = AppSharedPreference.readBoolean(
            requireContext(),
            "offline_access",
            false
        )
    }

    private fun setTypeClickListener() {
        binding.catalogViewType.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Acts as a toggle: in list mode a tap switches to grid and otherwise to list; the
                // icon set in each branch shows the mode a tap will switch to.
                if (listView) setGridView() else setListView()
            }
        })
    }

    private fun setListView() {
        listView = true
        binding.catalogViewType.setImageResource(R.drawable.baseline_grid_view_grey_600_24dp)
        // Passes 1 for list mode, while setGridView and setRecyclerView pass 0 for grid mode.
        catalogAdapter?.setListGrid(1)
        var viewManager = LinearLayoutManager(requireContext())
        binding.recyclerView.layoutManager = viewManager
        // Setting the adapter again and calling notifyDataSetChanged makes the existing items
        // rebind under the new layout manager.
        binding.recyclerView.adapter = catalogAdapter
        catalogAdapter?.notifyDataSetChanged()
    }

    private fun setGridView() {
        listView = false
        binding.catalogViewType.setImageResource(R.drawable.baseline_list_grey_600_24dp)
        catalogAdapter?.setListGrid(0)
        // The column count comes from DeviceUtil, so the grid width depends on the device rather
        // than being fixed.
        var nooOfColumn = DeviceUtil.calculateNoOfColumns(requireActivity())
        var viewManager = GridLayoutManager(requireActivity(), nooOfColumn)
        binding.recyclerView.layoutManager = viewManager
        binding.recyclerView.adapter = catalogAdapter
        catalogAdapter?.notifyDataSetChanged()
    }

    private fun setObservable() {
        // Scoped to this fragment, so the same view model and its loaded pages come back on later
        // calls within the fragment's lifetime; the "" and false are passed straight to
        // CatalogViewModelFactory.
        viewModel = ViewModelProvider(
            this,
            CatalogViewModelFactory(
                requireActivity().application,
                "",
                false
            )
        ).get(CatalogViewModel::class.java)

        if (DeviceUtil.networkConnectionCheck(requireContext())) {
            getCatalog()
        } else {
            // The adapter is new at this point and has no items, so starting offline goes straight
            // to the no-network panel instead of an endless spinner.
            if (catalogAdapter?.itemCount == 0) {
                binding.progressBar.setVisibility(View.GONE)
                binding.recyclerView.setVisibility(View.GONE)
                binding.networkAlert.rlNoNetwork.setVisibility(View.VISIBLE)
            }
        }


    }

    private fun getCatalog() {
        if (DeviceUtil.networkConnectionCheck(requireContext())) {
            // Removing earlier observers first keeps calls from firstTimeAutoLoad and onCreateView
            // from stacking duplicate observers that would each resubmit the list.
            viewModel?.catalogPagedList?.removeObservers(viewLifecycleOwner)
            viewModel?.catalogPagedList?.observe(viewLifecycleOwner, object :
                Observer<PagedList<CatalogContent>> {
                override fun onChanged(catalogContents: PagedList<CatalogContent>?) {
                    catalogAdapter?.submitList(catalogContents)
                }

            })
            // Network-state observation starts only on the online path, so when this fragment
            // starts offline, nothing reacts to load states until firstTimeAutoLoad or
            // refreshCatalog runs.
            updateNetworkState()
        } else {
            // Offline: only the spinner is hidden, for example the one firstTimeAutoLoad just
            // showed; the other views stay as they are.
            binding.progressBar.setVisibility(View.GONE)
        }
    }

    fun refreshCatalog() {
        // Clearing the list first makes currentList null, which lets the LOADING branch in
        // updateNetworkState show the full-screen progress bar during the reload.
        catalogAdapter?.submitList(null)
        viewModel?.catalogRefresh()
        updateNetworkState()
    }

    /**
     * Public entry point that loads only when nothing is shown yet, e.g. itemCount 0 after
     * starting offline; a populated list is left untouched.
     */
    fun firstTimeAutoLoad() {
        if (catalogAdapter?.itemCount == 0) {
            binding.progressBar.setVisibility(View.VISIBLE)
            binding.recyclerView.setVisibility(View.GONE)
            binding.networkAlert.rlNoNetwork.setVisibility(View.GONE)
            getCatalog()
        }
    }

    private fun updateNetworkState() {
        // Re-registered on each refresh, so removing the old observer keeps exactly one state
        // handler attached to viewLifecycleOwner.
        viewModel?.networkState?.removeObservers(viewLifecycleOwner)
        viewModel?.networkState?.observe(viewLifecycleOwner, object :
            Observer<NetworkState> {
            override fun onChanged(networkState: NetworkState?) {
                // Branches are checked in order. SUCCESS with items shows the list. LOADING with a
                // cleared list shows the spinner. SUCCESS with zero items shows the empty message.
                // Any other state is treated as an error. If catalogAdapter is null, itemCount !=
                // 0 is true, because null is not equal to 0.
                if (catalogAdapter?.itemCount != 0 && networkState == NetworkState.SUCCESS) {
                    binding.progressBar.setVisibility(View.GONE)
                    binding.recyclerView.setVisibility(View.VISIBLE)
                    binding.flCatalogFilter.setVisibility(View.VISIBLE)
                    binding.catalogViewType.setVisibility(View.VISIBLE)
                    binding.txtNoDataAvailable.setVisibility(View.GONE)
                    binding.networkAlert.rlNoNetwork.setVisibility(View.GONE)
                    // Only this branch forwards the state to the adapter.
                    catalogAdapter?.updateNetworkState(networkState)
                } else if (catalogAdapter?.currentList == null && networkState == NetworkState.LOADING) {
                    binding.flCatalogFilter.setVisibility(View.GONE)
                    binding.catalogViewType.setVisibility(View.GONE)
                    binding.progressBar.setVisibility(View.VISIBLE)
                    binding.recyclerView.setVisibility(View.GONE)
                    binding.networkAlert.rlNoNetwork.setVisibility(View.GONE)
                    binding.txtNoDataAvailable.setVisibility(View.GONE)
                } else if (catalogAdapter?.itemCount == 0 && networkState == NetworkState.SUCCESS) {
                    // The filter stays visible on an empty result, so the user can pick another
                    // type; only the layout toggle is hidden.
                    binding.flCatalogFilter.setVisibility(View.VISIBLE)
                    binding.catalogViewType.setVisibility(View.GONE)
                    binding.progressBar.setVisibility(View.GONE)
                    binding.recyclerView.setVisibility(View.GONE)
                    binding.networkAlert.rlNoNetwork.setVisibility(View.GONE)
                    binding.txtNoDataAvailable.setVisibility(View.VISIBLE)
                } else if (networkState != NetworkState.LOADING && networkState != NetworkState.SUCCESS) {
                    binding.flCatalogFilter.setVisibility(View.GONE)
                    binding.catalogViewType.setVisibility(View.GONE)
                    binding.progressBar.setVisibility(View.GONE)
                    binding.txtNoDataAvailable.setVisibility(View.GONE)

                    // For an error with nothing loaded while the device is offline, the no-network
                    // panel replaces the error dialog, and the early return skips the alert.
                    if (catalogAdapter != null && catalogAdapter?.itemCount == 0) {
                        if (!DeviceUtil.networkConnectionCheck(requireContext())) {
                            binding.progressBar.setVisibility(View.GONE)
                            binding.recyclerView.setVisibility(View.GONE)
                            binding.networkAlert.rlNoNetwork.setVisibility(View.VISIBLE)
                            return
                        }
                    }
                    AlertUtils.showErrorAlert(requireContext(), networkState!!)
                }
            }

        })
    }

    private fun setFilter() {
        // The order of the list sets the spinner positions; "all" at position 0 is the entry
        // selected when the view is first laid out.
        val catalogFilterAdapter = CatalogFilterAdapter(
            requireContext(), listOf(
                CatalogFilter(resources.getString(R.string.all), R.drawable.all),
                CatalogFilter(resources.getString(R.string.pdf), R.drawable.pdf),
                CatalogFilter(resources.getString(R.string.ppt), R.drawable.ppt),
                CatalogFilter(resources.getString(R.string.word), R.drawable.doc),
                CatalogFilter(resources.getString(R.string.odt), R.drawable.odt),
                CatalogFilter(resources.getString(R.string.xls), R.drawable.xls),
                CatalogFilter(resources.getString(R.string.swf), R.drawable.swf),
                CatalogFilter(resources.getString(R.string.streaming), R.drawable.streaming),
                CatalogFilter(resources.getString(R.string.html), R.drawable.html),
                CatalogFilter(resources.getString(R.string.ebook), R.drawable.ebook),
                CatalogFilter(resources.getString(R.string.scorm), R.drawable.scorm),
                CatalogFilter(resources.getString(R.string.contentlist_img), R.drawable.img),
                CatalogFilter(resources.getString(R.string.articulate), R.drawable.articulate),
                CatalogFilter(resources.getString(R.string.folder), R.drawable.folder)
            )
        )
        binding.catalogFilter.adapter = catalogFilterAdapter

        val selectedCallback = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // The first callback only clears the flag, so no reload runs for it; every later
                // selection sends the chosen item's toString() to performFilter.
                if (isFirstTime) {
                    isFirstTime = false
                } else {
                    val item = adapterView?.getItemAtPosition(position).toString()
                    performFilter(item)
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {
            }
        }
        binding.catalogFilter.onItemSelectedListener = selectedCallback
    }

    private fun performFilter(contentType: String) {
        // As in refreshCatalog, clearing first makes currentList null, so the LOADING state shows
        // the progress view while the filtered pages load.
        catalogAdapter?.submitList(null)
        viewModel?.catalogContentFilter(contentType)
    }

    private fun performSearch(searchKey: String) {
        catalogAdapter?.submitList(null)
        // Search goes through the same clear-then-reload path as filtering, so the existing
        // networkState observer handles its loading and empty states.
        viewModel?.catalogSearch(searchKey)
    }

    private fun setRecyclerView() {
        // Starts in grid mode (setListGrid(0)), which matches the default false value of listView.
        catalogAdapter = CatalogAdapter(this)

        catalogAdapter?.setListGrid(0)
        var nooOfColumn = DeviceUtil.calculateNoOfColumns(requireActivity())
        var viewManager = GridLayoutManager(requireActivity(), nooOfColumn)
        binding.recyclerView.layoutManager = viewManager
        binding.recyclerView.adapter = catalogAdapter
    }

    override fun onCatalogClick(catalogContent: CatalogContent?) {
        // Null items, such as unloaded paged placeholders, are ignored.
        if (catalogContent == null) return
        if (DeviceUtil.networkConnectionCheck(requireContext())) {
            // The checks run in order: folders open CatalogContentActivity; types in
            // AppConstant.unSupportFileFormat, compared case-sensitively, get the unsupported
            // alert; swf, wmv, avi and ziparchived, compared case-insensitively against string
            // resources, get the same alert; anything else goes to goToContentLaunchPage.
            if (catalogContent.type.equals("FOLDER", true)) {
                val intent = Intent(context, CatalogContentActivity::class.java)
                intent.putExtra("folder_name", catalogContent.name)
                intent.putExtra("folder_id", catalogContent.titleID)
                intent.putExtra("dtc_id", dtcId)
                startActivity(intent)
            } else if (AppConstant.unSupportFileFormat.contains(catalogContent.type)) {
                AlertUtils.showAlert(
                    requireContext(),
                    resources.getString(R.string.file_format),
                    resources.getString(R.string.file_format_not_supported)
                )
            } else if (catalogContent.type.equals(
                    resources.getString(R.string.swf),
                    true
                ) || catalogContent.type.equals(
                    resources.getString(
                        R.string.wmv
                    ), true
                ) || catalogContent.type.equals(
                    resources.getString(R.string.avi), true
                ) || catalogContent.type.equals(
                    resources.getString(R.string.ziparchived), true
                )

            ) {
                AlertUtils.showAlert(
                    requireContext(),
                    resources.getString(R.string.file_format),
                    resources.getString(R.string.file_format_not_supported)
                )
            } else {
                goToContentLaunchPage(catalogContent)
            }
        } else {
            // Offline taps do nothing but show a short toast; no activity starts.
            Toast.makeText(
                binding.root.context,
                "No internet connection",
                Toast.LENGTH_SHORT
            ).show()
        }

    }

    override fun onInfoClick(catalogContent: CatalogContent) {
        if (DeviceUtil.networkConnectionCheck(requireContext())) {
            // Download is offered only when offline access is enabled and offlineDays is not "0";
            // for example offlineAccess true with offlineDays "7" gives true, and with "0" gives
            // false.
            var showDownload =
                (offlineAccess && !catalogContent.offlineDays.equals(
                    "0",
                    true
                ))
            // SCORM and SWF items never get a download option, whatever the preference and
            // offlineDays say.
            if (catalogContent.type.equals("SCORM", true) || catalogContent.type.equals(
                    "SWF",
                    true
                )
            ) {
                showDownload = false
            }
            val intent = Intent(context, CatalogInfoActivity::class.java)
            // The whole item is passed as "content_details", and selected fields are also sent as
            // separate extras.
            intent.putExtra("content_details", catalogContent)
            intent.putExtra("folder_name", catalogContent.name)
            intent.putExtra("folder_id", catalogContent.titleID)
            intent.putExtra("folder_type", catalogContent.type)
            intent.putExtra("show_download", showDownload)
            intent.putExtra("is_update_available", catalogContent.isUpdateAvailable)
            intent.putExtra("new_version_size", catalogContent.newVersionSize)
            intent.putExtra("size", catalogContent.fileSize)
            intent.putExtra("expiry_date", catalogContent.expiryDate)
            intent.putExtra("offline_days", catalogContent.offlineDays)
            intent.putExtra("doc_key", catalogContent.key)
            intent.putExtra("is_set_access", catalogContent.isSetAccess)
            intent.putExtra("dtc_id", dtcId)
            startActivity(intent)
        } else {
            Toast.makeText(
                binding.root.context,
                "No internet connection",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun goToContentLaunchPage(content: CatalogContent) {
        var launchIntent: Intent? = null
        // Type matching ignores case. Document types, img, HTML-like types (HTML, LABS, OTHER) and
        // packaged types (eBook, Articulate, SCORM) each map to one launch activity. A type that
        // matches none of them leaves launchIntent null, so the tap does nothing.
        if (content.type.equals("PDF", true) || content.type.equals(
                "Doc",
                true
            ) || content.type.equals("PPT", true) ||
            content.type.equals("XLS", true) || content.type.equals(
                "Word",
                true
            ) ||
            content.type.equals("ODT", true)
        ) {
            launchIntent = Intent(context, DocumentLaunchActivity::class.java)
        } else if (content.type.equals("img", true)) {
            launchIntent = Intent(context, ImageLaunchActivity::class.java)
        } else if (content.type.equals("HTML", true) || content.type.equals(
                "LABS",
                true
            ) || content.type.equals("OTHER", true)
        ) {
            launchIntent = Intent(context, HTMLContentLaunchActivity::class.java)
        } else if (content.type.equals("eBook", true) || content.type.equals(
                "Articulate",
                true
            ) || content.type.equals("SCORM", true)
        ) {
            launchIntent = Intent(context, ArticulateLaunchActivity::class.java)
        } else if (content.type.equals("STREAMING", true)) {
            var doc_Name: String = "MP3"
            val extenstion = doc_Name.substring(doc_Name.lastIndexOf(".") + 1, 3)

            if (extenstion.equals(resources.getString(R.string.wmv), true) ||
                extenstion.equals(resources.getString(R.string.avi), true)
            ) {
                showErrorAlert()
            } else launchIntent = Intent(context, VideoContentLaunchActivity::class.java)
        }
        // Every launch activity receives the same set of extras, with is_catalog set to true and
        // the fixed string values "1" and "0" for content_mode and is_demo.
        if (launchIntent != null) {
            launchIntent.putExtra("is_catalog", true)
            launchIntent.putExtra("dtc_id", dtcId)
            launchIntent.putExtra("content_id", content.titleID)
            launchIntent.putExtra("content_name", content.name)
            launchIntent.putExtra("folder_id", content.folderID)
            launchIntent.putExtra("file_type", content.type)
            launchIntent.putExtra("document_key", content.key)
            launchIntent.putExtra("is_set_access", content.isSetAccess)
            launchIntent.putExtra("content_mode", "1")
            launchIntent.putExtra("is_demo", "0")
            startActivity(launchIntent)
        }
    }

    private fun getIntentData() {
        if (arguments != null) {
            // Both keys default to null when the argument is absent, and so does the field when
            // the fragment has no arguments at all.
            dtcId = arguments?.getString("dtcId", null)
            cacheKey = arguments?.getString("cache_key", null)

        }
    }

    private fun showErrorAlert() {
        AlertUtils.showAlert(
            requireContext(),
            resources.getString(R.string.file_format),
            resources.getString(R.string.file_format_not_supported)
        )
    }

    /*menu bar search*/
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // searchItem is lateinit and is first assigned here, so expandSearchItem must not run
        // before the options menu has been created.
        inflater.inflate(R.menu.home_search, menu)
        searchItem = menu.findItem(R.id.action_home_search)
        val searchManager = requireActivity().getSystemService(Context.SEARCH_SERVICE) as SearchManager
        if (searchItem != null) {
            searchView = searchItem.actionView as SearchView?
            searchView?.maxWidth = Integer.MAX_VALUE
            val plate = searchView?.findViewById<View>(R.id.search_plate)
            plate?.setBackgroundColor(Color.WHITE)
            searchView?.setBackgroundResource(android.R.color.transparent)
        }
        if (searchView != null) {
            // Search is set up only when the menu item's action view is a SearchView; otherwise no
            // query listener is attached.
            searchView!!.setSearchableInfo(searchManager.getSearchableInfo(requireActivity().componentName))

            queryTextListener = object : SearchView.OnQueryTextListener {

                override fun onQueryTextSubmit(query: String): Boolean {
                    // The search runs on submit; an empty query also collapses the search action
                    // view after the search call.
                    performSearch(query)
                    if (query.equals("")) {
                        searchItem.collapseActionView()
                    }
                    return true
                }

                override fun onQueryTextChange(query: String): Boolean {
                    // Returning true without acting means typing never triggers a reload; only
                    // submit searches.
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
            // Returning false leaves the search item's tap unconsumed; for any other item, the
            // query listener is attached again before the default handling runs.
            R.id.action_home_search -> return false
            else -> searchView?.setOnQueryTextListener(queryTextListener)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroyOptionsMenu() {
        super.onDestroyOptionsMenu()
        // Only a search view that holds text is iconified when the menu is destroyed; an empty one
        // is left as it is.
        if (searchView != null && searchView?.query.toString().isNotEmpty()) {
            searchView?.isIconified = true
            searchView!!.isIconified = true // Collapse the action view

        }
    }

    fun expandSearchItem() {
        // Opens the toolbar search programmatically; it relies on searchItem already being
        // assigned in onCreateOptionsMenu.
        searchItem?.expandActionView()
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart and cleared in onStop, so the flag is true only while a CatalogFragment
        // is started.
        active = true
    }

    override fun onStop() {
        active = false
        super.onStop()
    }


    companion object {
        /**
         * Held in the companion object, so all instances share this one flag, and the last start
         * or stop from any instance decides its value.
         */
        var active = false;
    }
}
