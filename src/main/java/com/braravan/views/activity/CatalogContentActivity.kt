/*
 * Shows one catalog folder as a paged list of items and opens whatever the user taps. onCreate
 * must read the intent extras first, because the toolbar title and the view model factory both use
 * them, and must build the adapter before getCatalogList, whose observer feeds pages into it.
 * Paged data comes from CatalogViewModel as a LiveData PagedList, and a second LiveData of
 * NetworkState decides whether the spinner, the list, the empty-state text or an error alert is
 * shown. Taps on folders open another instance of this same activity, so nested folders stack up
 * in the back stack.
 */
package com.braravan.views.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagedList
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.braravan.R
import com.braravan.adapter.CatalogFolderAdapter
import com.braravan.common.AppSharedPreference
import com.braravan.databinding.ActivityCatalogContentBinding
import com.braravan.model.CatalogContent
import com.braravan.model.NetworkState
import com.braravan.util.AlertUtils
import com.braravan.util.DeviceUtil
import com.braravan.viewmodel.CatalogViewModel
import com.braravan.viewmodel.CatalogViewModelFactory

class CatalogContentActivity : AppCompatActivity(), CatalogFolderAdapter.OnCatalogClickListener {

    private lateinit var binding: ActivityCatalogContentBinding
    private lateinit var catalogContentAdapter: CatalogFolderAdapter
    private lateinit var viewModel: CatalogViewModel
    /**
     * Stays 0 when the extras lack "folder_id", since Bundle.getInt falls back to 0.
     */
    private var folderId = 0
    private lateinit var folderName: String
    private lateinit var dtcId: String
    /**
     * True while the linear layout is shown; the toggle button reads it to choose which way to
     * switch.
     */
    private var listView = false
    /**
     * Loaded once in onCreate from shared preferences and read by onInfoClick when deciding
     * whether to offer a download.
     */
    private var offlineAccess = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_catalog_content)
        binding.lifecycleOwner = this
        getIntentValues()
        setUpToolBar()
        getPref()
        // The folder id is passed as text, so a missing extra becomes "0".
        val viewModelFactory = CatalogViewModelFactory(application, folderId.toString(), true)
        viewModel = ViewModelProvider(this, viewModelFactory).get(CatalogViewModel::class.java)
        setRecyclerView()
        setTypeClickListener()
        getCatalogList()

    }

    /**
     * Nothing is observed when the device is offline, so the list and spinner stay as the layout
     * first defines them.
     */
    private fun getCatalogList() {
        if (DeviceUtil.networkConnectionCheck(this)) {
            viewModel.catalogPagedList.observe(this, Observer<PagedList<CatalogContent>> { catalogContentAdapter.submitList(it) })
            updateNetworkState()
        }
    }

    private fun updateNetworkState() {
        // Branch order matters. With no list yet and LOADING, the spinner shows. With SUCCESS and
        // 0 items, the empty text shows. A LOADING state after items already exist matches no
        // branch, so later pages load without hiding the list. Any other state raises an alert and
        // leaves the list's visibility alone.
        viewModel.networkState?.observe(this, Observer { networkState ->
            if (catalogContentAdapter.itemCount != 0 && networkState == NetworkState.SUCCESS) {
                binding.progressBar.visibility = View.GONE
                binding.recyclerView.visibility = View.VISIBLE
                binding.txtNoDataAvailable.visibility = View.GONE
                catalogContentAdapter.updateNetworkState(networkState)
            } else if (catalogContentAdapter.currentList == null && networkState == NetworkState.LOADING) {
                binding.progressBar.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.GONE
                binding.txtNoDataAvailable.visibility = View.GONE
            } else if (catalogContentAdapter.itemCount == 0 && networkState == NetworkState.SUCCESS) {
                binding.progressBar.visibility = View.GONE
                binding.recyclerView.visibility = View.GONE
                binding.txtNoDataAvailable.visibility = View.VISIBLE
            } else if (networkState != NetworkState.LOADING && networkState != NetworkState.SUCCESS) {
                binding.progressBar.visibility = View.GONE
                binding.txtNoDataAvailable.visibility = View.GONE
                // Error states hide the spinner but keep any rows that were already loaded on
                // screen.
                AlertUtils.showErrorAlert(this,networkState)
            }
        })
    }

    private fun setUpToolBar() {
        setSupportActionBar(binding.toolbar)
        binding.toolbar.title = ""
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // Needs folderName, so getIntentValues must run before this.
        val title = findViewById<TextView>(R.id.catalog_title)!!
        title.text = folderName
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
    }

    private fun setRecyclerView() {
        catalogContentAdapter = CatalogFolderAdapter(this)
        // Flag 0 puts the adapter in grid mode and 1 in list mode, matching the layout manager set
        // with it.
        catalogContentAdapter.setListGrid(0)
        // The column count comes from the device screen, so tablets and phones get different grid
        // widths.
        val gridLayout = GridLayoutManager(this, DeviceUtil.calculateNoOfColumns(this))
        binding.recyclerView.layoutManager = gridLayout
        binding.recyclerView.adapter = catalogContentAdapter
    }

    private fun setTypeClickListener() {
        binding.imgViewType.setOnClickListener {
            if (listView) {
                setGridView()
            } else {
                setListView()
            }
        }
    }

    private fun setListView() {
        listView = true
        binding.imgViewType.setImageResource(R.drawable.baseline_grid_view_grey_600_24dp)
        catalogContentAdapter.setListGrid(1)
        val linearLayoutManager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.adapter = catalogContentAdapter
        // Rebinds every row so that items already on screen pick up the new list or grid mode.
        catalogContentAdapter.notifyDataSetChanged()
    }

    private fun setGridView() {
        listView = false
        binding.imgViewType.setImageResource(R.drawable.baseline_list_grey_600_24dp)
        catalogContentAdapter.setListGrid(0)
        val gridLayout = GridLayoutManager(this, DeviceUtil.calculateNoOfColumns(this))
        binding.recyclerView.layoutManager = gridLayout
        binding.recyclerView.adapter = catalogContentAdapter
        // The new GridLayoutManager re-reads the column count, so the result can change after the
        // screen rotates.
        catalogContentAdapter.notifyDataSetChanged()
    }

    private fun getIntentValues() {
        val bundle = intent.extras
        if (bundle != null) {
            // Because of the string template, a missing key gives the literal text "null", not a
            // null value. With no extras at all, these lateinit fields stay unset, and
            // setUpToolBar then fails when it reads folderName.
            dtcId = "${bundle.getString("dtc_id")}"
            folderName = "${bundle.getString("folder_name")}"
            folderId = bundle.getInt("folder_id")
        }
    }

    override fun onCatalogClick(catalogContent: CatalogContent) {
        // A folder opens this same screen for its child, passing titleID as the new folder id and
        // carrying dtcId down the whole chain.
        if (catalogContent.type.equals("FOLDER", true)) {
            val intent = Intent(this, CatalogContentActivity::class.java)
            intent.putExtra("folder_name", catalogContent.name)
            intent.putExtra("folder_id", catalogContent.titleID)
            intent.putExtra("dtc_id", dtcId)
            startActivity(intent)
        } else if (catalogContent.type.equals(resources.getString(R.string.swf), true) || catalogContent.type.equals(resources.getString(R.string.wmv), true)
            || catalogContent.type.equals(resources.getString(R.string.avi), true) || catalogContent.type.equals(resources.getString(R.string.ziparchived), true)
        ) {
            AlertUtils.showAlert(this, resources.getString(R.string.file_format), resources.getString(R.string.file_format_not_supported))
        } else {
            goToContentLaunchPage(catalogContent)
        }
    }

    /**
     * Chooses the launch screen by type, without regard to case. A type that no branch matches
     * leaves intent null, so the tap does nothing.
     */
    private fun goToContentLaunchPage(catalogContent: CatalogContent) {
        var intent : Intent? = null
        if (catalogContent.type.equals("PDF", true) || catalogContent.type.equals("Doc", true) || catalogContent.type.equals(
                "PPT",
                true
            ) || catalogContent.type.equals(
                "XLS",
                true
            ) || catalogContent.type.equals("Word", true) || catalogContent.type.equals(
                "ODT",
                true
            )
        ) {
            intent =  Intent(this, DocumentLaunchActivity::class.java)
        } else if (catalogContent.type.equals("img", true)) {
            intent = Intent(this, ImageLaunchActivity::class.java)
        } else if (catalogContent.type.equals("HTML", true) || catalogContent.type.equals(
                "LABS",
                true
            ) || catalogContent.type.equals("OTHER", true)
        ) {
            intent =  Intent(this, HTMLContentLaunchActivity::class.java)
        } else if (catalogContent.type.equals("eBook", true) || catalogContent.type.equals(
                "Articulate",
                true
            ) || catalogContent.type.equals("SCORM", true)
        ) {
            intent =  Intent(this, ArticulateLaunchActivity::class.java)
        } else if (catalogContent.type.equals("STREAMING", true)) {
            val fileName = "MP3".substring("MP3".lastIndexOf(".") + 1, 3)
            if (!fileName.equals(resources.getString(R.string.wmv), true)
                && !fileName.equals(resources.getString(R.string.avi), true)
            ) {
                intent = Intent(this, VideoContentLaunchActivity::class.java)
            } else {
                showErrorAlert()
            }
        }
        if (intent != null) {
            intent.putExtra("is_catalog", true)
            intent.putExtra("dtc_id", dtcId)
            intent.putExtra("content_name", catalogContent.name)
            // This is the item's parent folderID, while content_id carries its own titleID. The
            // folder branch in onCatalogClick instead sends titleID as folder_id.
            intent.putExtra("folder_id", catalogContent.folderID)
            intent.putExtra("content_id", catalogContent.titleID)
            intent.putExtra("file_type", catalogContent.type)
            intent.putExtra("document_key", catalogContent.key)
            intent.putExtra("is_set_access", catalogContent.isSetAccess)
            intent.putExtra("content_mode", "1")
            intent.putExtra("is_demo", "0")
            startActivity(intent)
        }
    }

    /**
     * Download is offered only when offline access is on and offlineDays is not "0"; SCORM and SWF
     * always turn it off. Example: with access on, "7" days and type PDF, the result is true; the
     * same item typed SCORM gives false.
     */
    override fun onInfoClick(catalogContent: CatalogContent) {
        var showDownload = false
        if (offlineAccess)
            showDownload = !catalogContent.offlineDays.equals("0",true)
        if (catalogContent.type.equals("SCORM",true) || catalogContent.type.equals("SWF",true))
            showDownload = false
        val intent = Intent(this, CatalogInfoActivity::class.java)
        // The whole item goes along as an extra, together with its separate fields and dtcId.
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
    }

    /**
     * Defaults to false when the preference has never been written.
     */
    private fun getPref() {
        offlineAccess = AppSharedPreference.readBoolean(this, "offline_access", false)
    }

    /**
     * Shows the same unsupported-format alert that onCatalogClick shows for blocked types.
     */
    private fun showErrorAlert() {
        AlertUtils.showAlert(this, resources.getString(R.string.file_format), resources.getString(R.string.file_format_not_supported))
    }

    override fun onResume() {
        super.onResume()
    }
}
