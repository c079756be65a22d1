/*
 * Shows the user's favourite content as a paged RecyclerView that can switch between grid and list
 * layouts, and opens the right screen for each content type when an item is tapped. onCreate reads
 * the intent extras and shared preferences first, because the ViewModel factory and the search
 * view need dtcId, cacheKey and the display flags. Observers on the ViewModel's paged list, total
 * count and network state feed the adapter and switch the header, progress bar and empty-state
 * views. The info page is opened for a result, and a RESULT_OK reply clears the list and asks the
 * ViewModel to reload it.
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
import com.braravan.adapter.FavouriteAdapter
import com.braravan.common.AppConstant
import com.braravan.common.AppSharedPreference
import com.braravan.databinding.ActivityFavouritesBinding
import com.braravan.model.ContentDetail
import com.braravan.model.FavouriteResponse
import com.braravan.model.HomeContent
import com.braravan.model.LPRelatedContent
import com.braravan.model.NetworkState
import com.braravan.util.AlertUtils
import com.braravan.util.DeviceUtil
import com.braravan.util.UiUtils
import com.braravan.viewmodel.FavouriteViewModel
import com.braravan.viewmodel.FavouriteViewModelFactory

class FavouritesActivity : AppCompatActivity(), FavouriteAdapter.OnContentClickListener {

    /**
     * Created in setRecyclerView, which runs after configureObservables has registered observers
     * that use it. This order works because LiveData only calls observers once the activity is
     * started, and that happens after onCreate returns.
     */
    private lateinit var adapter: FavouriteAdapter
    private lateinit var binding: ActivityFavouritesBinding
    private lateinit var viewModel: FavouriteViewModel
    /**
     * Read from preferences, and only when true does initSearchView show and configure the search
     * bar.
     */
    private var isSearchEnabled: Boolean = false
    /**
     * Set only from the "dtc_id" intent extra. It is passed to the ViewModel factory, the search
     * view, the info screen and every launched content screen.
     */
    private lateinit var dtcId: String
    /**
     * Holds the stored session id, or "" when none is stored. It is passed as the cache key to
     * search and to the learning path and channel screens.
     */
    private var cacheKey: String = ""
    private var searchHint: String = ""
    /**
     * This flag and the next two are read from preferences and handed to adapter.setConfig once,
     * when the adapter is created.
     */
    private var showViews: Boolean = false
    private var showRating: Boolean = false
    private var showContentType: Boolean = false
    /**
     * Tracks the current layout so the view-type button knows which layout to switch to. false
     * matches the grid layout that setRecyclerView sets up.
     */
    private var listView: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<ActivityFavouritesBinding>(
            this,
            R.layout.activity_favourites
        )
        binding.lifecycleOwner = this

        // getIntentValues and getPrefValues must run first, since later steps read dtcId,
        // cacheKey, searchHint and the flags.
        getIntentValues()
        getPrefValues()
        setUpToolBar()
        configureObservables()
        initSearchView()
        setRecyclerView()
        setTypeClickListener()
    }

    private fun getPrefValues() {
        // orEmpty turns a null from readString into "", so cacheKey is never null.
        cacheKey = AppSharedPreference.readString(this, "session_id", "").orEmpty()
        isSearchEnabled = AppSharedPreference.readBoolean(this, "search_enabled", false)
        searchHint = AppSharedPreference.readString(this, "search_hint", "").orEmpty()
        showViews = AppSharedPreference.readBoolean(this, "is_views", false)
        showRating = AppSharedPreference.readBoolean(this, "is_ratings", false)
        showContentType = AppSharedPreference.readBoolean(this, "is_content_type", false)
    }

    private fun configureObservables() {
        // Needs dtcId to be assigned already, so it has to run after getIntentValues.
        val favouriteViewModelFactory =
            FavouriteViewModelFactory(this.application, dtcId, "20")
        viewModel =
            ViewModelProvider(this, favouriteViewModelFactory).get(FavouriteViewModel::class.java)
        viewModel.favouritePagedList.observe(this, object : Observer<PagedList<LPRelatedContent>> {
            override fun onChanged(pagedList: PagedList<LPRelatedContent>?) {
                adapter.submitList(pagedList)
            }
        })

        // totalRecordCount is nullable, and when it is null no observer is registered and the
        // header keeps its layout state. For example, totalRecordsCount "12" shows "Total 12". A
        // null or "" count still shows the header but leaves the earlier text unchanged.
        viewModel.totalRecordCount?.observe(this, object : Observer<FavouriteResponse.FavouriteResult> {
            override fun onChanged(list: FavouriteResponse.FavouriteResult?) {
                if (list != null) {
                    binding.rlHeader.visibility = View.VISIBLE
                    val totalCount = list.totalRecordsCount
                    if (totalCount != null && !totalCount.equals(""))
                        binding.txtTotalCount.text = "Total $totalCount"
                } else {
                    binding.rlHeader.visibility = View.GONE
                }
            }
        })

        // Three outcomes. SUCCESS with items shows the list and header. SUCCESS with no items
        // shows the empty-state view and hides the header. Any state other than LOADING or SUCCESS
        // shows an error alert and hides the progress bar, header and empty view. LOADING changes
        // nothing.
        viewModel.networkState?.observe(this, object : Observer<NetworkState> {
            override fun onChanged(networkState: NetworkState) {
                // itemCount is read when the state arrives, so the branch taken depends on whether
                // the paged list has already been submitted to the adapter.
                if (adapter.itemCount != 0 && networkState == NetworkState.SUCCESS) {
                    binding.progressBar.visibility = View.GONE
                    binding.recyclerView.visibility = View.VISIBLE
                    binding.rlHeader.visibility = View.VISIBLE
                    binding.llNoDataFound.visibility = View.GONE
                    adapter.updateNetworkState(networkState)
                } else if (adapter.itemCount == 0 && networkState == NetworkState.SUCCESS) {
                    binding.progressBar.visibility = View.GONE
                    binding.rlHeader.visibility = View.GONE
                    binding.recyclerView.visibility = View.VISIBLE
                    binding.llNoDataFound.visibility = View.VISIBLE
                    adapter.updateNetworkState(networkState)
                } else if (networkState != NetworkState.LOADING && networkState != NetworkState.SUCCESS) {
                    AlertUtils.showErrorAlert(this@FavouritesActivity, networkState)
                    binding.progressBar.visibility = View.GONE
                    binding.rlHeader.visibility = View.GONE
                    binding.llNoDataFound.visibility = View.GONE
                }
            }
        })
    }

    /**
     * Does nothing when search is disabled, so the search layout keeps its visibility from the
     * layout file.
     */
    private fun initSearchView() {
        if (isSearchEnabled) {
            binding.searchView.llSearchView.visibility = View.VISIBLE
            UiUtils.configureSearchView(
                this,
                binding.searchView.advSearch,
                binding.searchView.imgSearchIcon,
                searchHint,
                dtcId,
                cacheKey
            )
        }
    }

    private fun setUpToolBar() {
        setSupportActionBar(binding.toolbar)
        // The toolbar's own title is blanked so that only the txt_view_title text view shows a
        // title.
        binding.toolbar.title = ""
        // The action bar was set on the line above, so it is not null here.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        val tvTitle = findViewById<View>(R.id.txt_view_title) as TextView
        tvTitle.setText("Favorites")
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
    }

    /**
     * The adapter always starts in grid mode, which matches listView being false.
     */
    private fun setRecyclerView() {
        adapter = FavouriteAdapter(this)
        // 0 = grid layout
        adapter.setListGrid(0)
        adapter.setConfig(showViews, showRating, showContentType)
        // The number of columns comes from DeviceUtil for this device, and the same call is used
        // again when switching back to grid.
        val noOfColumns: Int = DeviceUtil.calculateNoOfColumns(this)
        val gridLayoutManager = GridLayoutManager(this, noOfColumns)
        binding.recyclerView.layoutManager = gridLayoutManager
        binding.recyclerView.adapter = adapter
    }

    private fun setTypeClickListener() {
        // Each tap switches to the other layout, using listView to decide which one.
        binding.imgViewType.setOnClickListener(object : View.OnClickListener {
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
        binding.imgViewType.setImageResource(R.drawable.baseline_grid_view_grey_600_24dp)
        // 1 = list layout
        adapter.setListGrid(1)
        // A new LinearLayoutManager replaces the grid manager. The adapter is set again and
        // notified so every row is rebound in the list mode chosen by setListGrid(1).
        val mLayoutManager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = mLayoutManager
        binding.recyclerView.adapter = adapter
        adapter.notifyDataSetChanged()
    }

    private fun setGridView() {
        listView = false
        binding.imgViewType.setImageResource(R.drawable.baseline_list_grey_600_24dp)
        adapter.setListGrid(0)
        val noOfColumns: Int = DeviceUtil.calculateNoOfColumns(this)
        // A new GridLayoutManager replaces the list manager, and notifyDataSetChanged rebinds the
        // items in grid mode.
        val gridLayoutManager = GridLayoutManager(this, noOfColumns)
        binding.recyclerView.layoutManager = gridLayoutManager
        binding.recyclerView.adapter = adapter
        adapter.notifyDataSetChanged()
    }

    private fun getIntentValues() {
        // The launching intent must carry extras. Without them dtcId is never assigned, and
        // reading it in configureObservables throws.
        val bundle: Bundle? = intent.extras
        if (bundle != null) {
            // The string template turns a missing "dtc_id" value into the text "null", not a
            // Kotlin null.
            dtcId = "${bundle.getString("dtc_id")}"
        }
    }

    /**
     * The checks run in this order: the demo check first, then unsupported formats, and only then
     * launch. Content that is demo-restricted and also in an unsupported format gets the demo
     * alert.
     */
    override fun onContentClick(content: LPRelatedContent) {
        if (checkForDemoContent(content)) {
            AlertUtils.showDemoAlert(this)
        } else if (content.fileType in AppConstant.unSupportFileFormat) {
            AlertUtils.showAlert(
                this,
                resources.getString(R.string.file_format),
                resources.getString(
                    R.string.file_format_not_supported
                )
            )
        } else {
            goToContentLaunchPage(content)
        }
    }

    /**
     * Opened for a result with FAVORITE_UPDATE, so that onActivityResult can reload the list after
     * the user changes something on the info screen.
     */
    override fun onInfoClick(content: LPRelatedContent) {
        val contentDetails = getContentDetails(content)

        val bundle = Bundle()
        bundle.putString("dtc_id", dtcId)
        bundle.putString("description", "description")
        bundle.putString("title", content.title)
        bundle.putString("file_type", content.fileType)
        bundle.putString("thumb_url", content.thumbnailUrl)
        // "content_id" is put only when id is not null, so the receiver finds no key at all
        // instead of a default value.
        content.id?.let { bundle.putInt("content_id", it) }
        bundle.putString("is_cr_content", content.isCrContent)
        bundle.putString("access_status", content.accessStatus)
        // These templates, and the similar ones below, turn a null value into the text "null".
        bundle.putString("average_rating", "${content.rating}")
        // A null demoAccess is passed as 0, the same default the launch path uses.
        bundle.putInt("is_demo", content.demoAccess ?: 0)
        bundle.putString("is_free", "${content.isFree}")
        bundle.putString("is_auto_clip_enabled", "${content.isAutoClipEnabled}")
        bundle.putString("set_access", "${content.setAccessId}")
        bundle.putString("size", content.size)
        bundle.putString("expiry_date", content.offlineExpiredDate)
        bundle.putString("offline_days", content.offlineDays)
        bundle.putString("user_count", "${content.userCount}")
        bundle.putSerializable("content_detail", contentDetails)
        bundle.putBoolean("from_favorite_page", true)

        val intent = Intent(this, ContentInfoViewActivity::class.java)
        intent.putExtras(bundle)
        startActivityForResult(intent, AppConstant.FAVORITE_UPDATE)
    }

    /**
     * Copies an LPRelatedContent into a ContentDetail. The third argument is always 0 and the
     * trailing string fields are always "". Values wrapped in string templates become text, and a
     * null one becomes "null".
     */
    private fun getContentDetails(content: LPRelatedContent) =
        ContentDetail(
            content.id,
            content.title,
            0,
            content.contentCountOrView,
            content.rating,
            "${content.setAccessId}",
            "${content.permissionId}",
            content.fileType,
            "${content.isCustom}",
            content.thumbnailUrl,
            content.isCrContent,
            "${content.totalCount}",
            content.contentDuration,
            content.channelId,
            content.titleWithoutTrim,
            content.demoAccess,
            "${content.isAutoClipEnabled}",
            content.userCount,
            content.subscribeStatus,
            content.isDescription,
            "${content.isFree}",
            content.contentName,
            content.isOffline,
            content.offlineDays,
            content.offlineEnabledDate,
            content.serverDate,
            content.offlineExpiredDate,
            content.validity,
            content.size,
            content.isUpdateAvailable,
            content.accessStatus,
            content.viewedStatus,
            "${content.isFavorite}",
            content.subscribedCount,
            content.viewedCount,
            content.contentRatings,
            content.subscriptionCount,
            content.usersRated,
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
            ""
        )

    /**
     * Chooses the target activity with case-insensitive comparisons of fileType. If no branch
     * matches, intent stays null and nothing is started.
     */
    private fun goToContentLaunchPage(content: LPRelatedContent) {
        var intent: Intent? = null
        when {
            //PDF, DOC, PPT, XLS, WORD or ODT type content
            content.fileType.equals(
                "PDF",
                true
            ) || content.fileType.equals("Doc", true) || content.fileType.equals(
                "PPT",
                true
            ) || content.fileType.equals(
                "XLS",
                true
            ) || content.fileType.equals("Word", true) || content.fileType.equals(
                "ODT",
                true
            ) -> {
                intent = Intent(this, DocumentLaunchActivity::class.java)
                intent.putExtra("content_id", content.id)
            }
            //Image
            content.fileType.equals("img", true) -> {
                intent = Intent(this, ImageLaunchActivity::class.java)
                intent.putExtra("content_id", content.id)
            }
            //LABS, HTML, OTHER
            content.fileType.equals(
                "HTML",
                true
            ) || content.fileType.equals("LABS", true) || content.fileType.equals(
                "OTHER",
                true
            ) -> {
                intent = Intent(this, HTMLContentLaunchActivity::class.java)
                intent.putExtra("is_lp", false)
                intent.putExtra("content_id", content.id)
            }
            //Articulate, eBook, SCORM
            content.fileType.equals(
                "eBook",
                true
            ) || content.fileType.equals("Articulate", true) || content.fileType.equals(
                "SCORM",
                true
            ) -> {
                intent = Intent(
                    this,
                    ArticulateLaunchActivity::class.java
                )
                intent.putExtra("is_lp", false)
                intent.putExtra("content_id", content.id)
            }
            //Video
            content.fileType.equals("STREAMING", true) -> {
                val filename = "MP3"
                val ext = filename.substring(filename.lastIndexOf(".") + 1, 3)
                // .avi and .wmv files are not supported
                if (ext.equals(resources.getString(R.string.wmv), true) || ext.equals(
                        resources.getString(R.string.avi),
                        true
                    )
                ) {
                    showErrorAlert()
                } else {
                    intent = Intent(this, VideoContentLaunchActivity::class.java)
                    intent.putExtra("is_lp", false)
                    intent.putExtra("content_id", content.id)
                }
            }
            //Learning Path
            content.fileType.equals("LearningPath", true) || content.fileType.equals(
                "LearningPaths",
                true
            ) -> {
                // The learning path branch also passes the session cache key and a full
                // ContentDetail built from this item.
                intent = Intent(this, LearningPathDetailsActivity::class.java)
                intent.putExtra("content_name", content.contentName)
                intent.putExtra("cache_key", cacheKey)
                intent.putExtra("is_lp", true)
                intent.putExtra("content_id", content.id)
                intent.putExtra("content_details", getContentDetails(content))
            }
            //Channel
            content.fileType.equals("Channel", true) || content.fileType.equals(
                "Channels",
                true
            ) -> {
                // Channels pass channelId as "content_id" instead of id.
                intent = Intent(this, ChannelContentActivity::class.java)
                intent.putExtra("cache_key", cacheKey)
                intent.putExtra("channel_name", content.contentName)
                intent.putExtra("is_lp", false)
                intent.putExtra("content_id", content.channelId)
            }
            //VideoAssessment
            content.fileType.equals("VideoAssessment", true) || content.fileType.equals(
                "VideoAssessments",
                true
            ) -> {
                // Both assessment branches send contentId, not id. The video assessment puts it
                // under "assessment_id" and the quiz puts it under "content_id".
                intent = Intent(this, AssessmentLaunchActivity::class.java)
                intent.putExtra("assessment_id", content.contentId)
            }
            //Assessment
            content.fileType.equals("Assessment", true) || content.fileType.equals(
                "Assessments",
                true
            ) -> {
                intent = Intent(this, QuizActivity::class.java)
                intent.putExtra("content_id", content.contentId)
            }
        }

        // The shared extras are added only when a branch built an intent. "is_demo" is always "0",
        // while "demo_access" carries the item's value, or 0 when it is null.
        intent?.let {
            it.putExtra("dtc_id", dtcId)
            it.putExtra("content_name", content.contentName)
            it.putExtra("content_mode", "${content.isCrContent}")
            it.putExtra("file_type", content.fileType)
            it.putExtra("channel_id", content.channelId)
            it.putExtra("permission_id", "${content.permissionId}")
            it.putExtra("set_access_id", "${content.setAccessId}")
            it.putExtra("is_demo", "0")
            it.putExtra("demo_access", content.demoAccess ?: 0)
            startActivity(it)
        }
    }

    /**
     * Learning paths and channels are never treated as demo content. Other content is demo content
     * only when demoAccess is 1, isAutoClipEnabled is 0 and isFree is 0. For example, 1, 0, 0
     * gives true, but 1, 0, 1 or a null isFree gives false.
     */
    private fun checkForDemoContent(content: LPRelatedContent): Boolean {
        //return false, when Learning Path and Channel
        if (content.fileType.equals(
                "LearningPath",
                true
            ) || content.fileType.equals("LearningPaths", true) || content.fileType.equals(
                "Channel",
                true
            ) || content.fileType.equals(
                "Channels",
                true
            )
        )
            return false
        else {
            val demoAccess = content.demoAccess
            val isAutoClipEnabled = content.isAutoClipEnabled
            val isFree = content.isFree
            if (demoAccess != null && demoAccess == 1 && isAutoClipEnabled != null && isAutoClipEnabled == 0 && isFree != null && isFree == 0)
                return true
        }
        return false
    }

    /**
     * Shows the same file-format alert that onContentClick shows for formats in
     * unSupportFileFormat.
     */
    private fun showErrorAlert() {
        AlertUtils.showAlert(
            this,
            resources.getString(R.string.file_format),
            resources.getString(
                R.string.file_format_not_supported
            )
        )
    }

    /**
     * Maps a HomeContent the same way as the LPRelatedContent version, but it passes the fields as
     * they are, without converting them to strings.
     */
    private fun getContentDetails(content: HomeContent) =
        ContentDetail(
            content.id,
            content.title,
            0,
            content.contentCountOrView,
            content.ratings,
            content.setAccessId,
            content.permissionId,
            content.fileType,
            content.isCustom,
            content.thumbnailUrl,
            content.isCrContent,
            content.totalCount,
            content.contentDuration,
            content.channelId,
            content.titleWithoutTrim,
            content.demoAccess,
            content.isAutoClipEnabled,
            content.userCount,
            content.subscribeStatus,
            content.isDescription,
            content.isFree,
            content.contentName,
            content.isOffline,
            content.offlineDays,
            content.offlineEnabledDate,
            content.serverDate,
            content.offlineExpiredDate,
            content.validity,
            content.size,
            content.isUpdateAvailable,
            content.accessStatus,
            content.viewedStatus,
            content.isFavorite,
            content.subscribedCount,
            content.viewedCount,
            content.contentRatings,
            content.subscriptionCount,
            content.usersRated,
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
            ""
        )

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for FAVORITE_UPDATE reloads the list, and other results are ignored.
        // submitList(null) first empties the adapter, so the old items are not shown while the
        // refreshed data loads.
        if (resultCode == RESULT_OK && requestCode == AppConstant.FAVORITE_UPDATE) {
            adapter.submitList(null)
            viewModel.refresh()
        }
    }
}
