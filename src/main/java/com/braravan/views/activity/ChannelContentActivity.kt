/*
 * Shows the paged items of one channel in a grid or list and opens each tapped item in a screen
 * chosen by its file type. onCreate reads the intent extras and saved preferences, then builds the
 * toolbar, adapter and view model in that order, because each step reads fields set by the one
 * before it. The view model's LiveData streams feed the adapter, the progress bar, the error
 * alerts and the total-count header. Item taps go through a demo check and a file-format check
 * before an Intent is built. The toolbar menu opens AssessmentMenuActivity on a chosen tab for
 * this channel.
 */
package com.braravan.views.activity

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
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
import com.braravan.adapter.ChannelContentAdapter
import com.braravan.common.AppConstant
import com.braravan.common.AppSharedPreference
import com.braravan.databinding.ActivityChannelContentBinding
import com.braravan.model.ChannelContent
import com.braravan.model.ChannelResponse
import com.braravan.model.ContentDetail
import com.braravan.model.NetworkState
import com.braravan.util.AlertUtils
import com.braravan.util.DeviceUtil
import com.braravan.viewmodel.ChannelViewModel
import com.braravan.viewmodel.ChannelViewModelFactory

class ChannelContentActivity : AppCompatActivity(), ChannelContentAdapter.OnChannelClickListener {
    private lateinit var binding: ActivityChannelContentBinding
    /**
     * Set from the launching intent and forwarded to every screen this activity starts, including
     * the info screen and the menu tabs.
     */
    private lateinit var dtcId: String
    private lateinit var contentName: String
    /**
     * Stays 0 when the intent has no channel_id extra, and that 0 is then passed to the view model
     * factory and the menu intents.
     */
    private var channelId = 0
    /**
     * Session id read from preferences in getPrefValues; the view model factory needs it, so
     * getPrefValues must run before setUpViewModel.
     */
    private lateinit var cacheKey: String

    var tabPosition = 0
    private lateinit var channelContentAdapter: ChannelContentAdapter
    /**
     * These flags are read once in onCreate, so the menu and the adapter config do not follow
     * later preference changes.
     */
    private var showRatings = false
    private var showViews = false
    private var showContentType = false
    /**
     * Nullable, so the menu hides the comments item unless the value is exactly true; a null hides
     * it as well.
     */
    private var showComments: Boolean? = false
    /**
     * False matches the grid layout that setRecyclerView installs first, so the first tap on the
     * toggle switches to the list.
     */
    private var listView = false
    private lateinit var viewModel: ChannelViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The data binding must exist before any step below, since each of them reaches views
        // through binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_channel_content)
        binding.lifecycleOwner = this
        getIntentValues()
        getPrefValues()
        setUpToolBar()
        setRecyclerView()
        setUpViewModel()
        setTypeClickListener()
        getChannelList()
    }

    /**
     * onCreateOptionsMenu runs after onCreate, so showRatings and showComments are already loaded
     * from preferences when the items are hidden.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.asessment_toolbar_menu_items, menu)
        if (!showRatings) {
            val item = menu.findItem(R.id.item2)
            item.isVisible = false
        }
        if (showComments != true) {
            val item = menu.findItem(R.id.item3)
            item.isVisible = false
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // This local value shadows the cacheKey field and is read fresh from preferences on each
        // menu tap.
        val cacheKey = AppSharedPreference.readString(this, "session_id", "")
        when (id) {
            // The four menu items start the same activity with the same extras. Only the tab
            // constant changes, and each item stores it under its own key name: Overview, Ratings,
            // Comments or Tags.
            R.id.item1 -> {
                val intentOverView = Intent(this, AssessmentMenuActivity::class.java)
                intentOverView.putExtra("Overview", AssessmentMenuActivity.TAB_OVERVIEW)
                intentOverView.putExtra("assessment_id", channelId)
                intentOverView.putExtra("content_mode", "2")
                intentOverView.putExtra("description", "")
                intentOverView.putExtra("description_title", contentName)
                intentOverView.putExtra("not_a_assessment", true)
                intentOverView.putExtra("dtc_id", dtcId)
                intentOverView.putExtra("cache_key", cacheKey)
                startActivity(intentOverView)
                // This branch returns at once; the other three fall through to the shared return
                // true below.
                return true
            }
            R.id.item2 -> {
                val intentRating = Intent(this, AssessmentMenuActivity::class.java)
                intentRating.putExtra("Ratings", AssessmentMenuActivity.TAB_RATINGS)
                intentRating.putExtra("assessment_id", channelId)
                intentRating.putExtra("content_mode", "2")
                intentRating.putExtra("description", "")
                intentRating.putExtra("description_title", contentName)
                intentRating.putExtra("not_a_assessment", true)
                intentRating.putExtra("dtc_id", dtcId)
                intentRating.putExtra("cache_key", cacheKey)
                startActivity(intentRating)
            }
            R.id.item3 -> {
                val intentComments = Intent(this, AssessmentMenuActivity::class.java)
                intentComments.putExtra("Comments", AssessmentMenuActivity.TAB_COMMENTS)
                intentComments.putExtra("assessment_id", channelId)
                intentComments.putExtra("content_mode", "2")
                intentComments.putExtra("description", "")
                intentComments.putExtra("description_title", contentName)
                intentComments.putExtra("not_a_assessment", true)
                intentComments.putExtra("dtc_id", dtcId)
                intentComments.putExtra("cache_key", cacheKey)
                startActivity(intentComments)
            }
            R.id.item4 -> {
                val intentTags = Intent(this, AssessmentMenuActivity::class.java)
                intentTags.putExtra("Tags", AssessmentMenuActivity.TAB_TAGS)
                intentTags.putExtra("assessment_id", channelId)
                intentTags.putExtra("content_mode", "2")
                intentTags.putExtra("description", "")
                intentTags.putExtra("description_title", contentName)
                intentTags.putExtra("not_a_assessment", true)
                intentTags.putExtra("dtc_id", dtcId)
                intentTags.putExtra("cache_key", cacheKey)
                startActivity(intentTags)
            }
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    /**
     * Toggles between the two layouts, with listView recording which one is showing now.
     */
    private fun setTypeClickListener() {
        binding.chnlViewType.setOnClickListener {
            if (listView) {
                setGridView()
            } else {
                setListView()
            }
        }
    }

    private fun getPrefValues() {
        tabPosition = AppSharedPreference.getTabPosition(this, "tab_pos")
        cacheKey = AppSharedPreference.readString(this, "session_id", "").toString()
        showRatings = AppSharedPreference.readBoolean(this, "is_ratings", false)
        showComments = AppSharedPreference.readBoolean(this, "is_comments", false)
        showViews = AppSharedPreference.readBoolean(this, "is_views", false)
        showContentType = AppSharedPreference.readBoolean(this, "is_content_type", false)
    }

    /**
     * setListGrid(1) selects the list item style in the adapter. The icon is set to the grid
     * symbol, showing what the next tap will switch to.
     */
    private fun setListView() {
        listView = true
        binding.chnlViewType.setImageResource(R.drawable.baseline_grid_view_grey_600_24dp)
        channelContentAdapter.setListGrid(1)
        val linearLayoutManager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = linearLayoutManager
        // The adapter is set again along with the new layout manager, and notifyDataSetChanged
        // makes every row rebind in the new style.
        binding.recyclerView.adapter = channelContentAdapter
        channelContentAdapter.notifyDataSetChanged()
    }

    private fun setGridView() {
        listView = false
        binding.chnlViewType.setImageResource(R.drawable.baseline_list_grey_600_24dp)
        // setListGrid(0) selects grid cells. The column count is computed from the device each
        // time, so a changed screen width gives a new count on the next toggle.
        channelContentAdapter.setListGrid(0)
        val columns = DeviceUtil.calculateNoOfColumns(this)
        val gridLayoutManager = GridLayoutManager(this, columns)
        binding.recyclerView.layoutManager = gridLayoutManager
        binding.recyclerView.adapter = channelContentAdapter
        channelContentAdapter.notifyDataSetChanged()
    }

    private fun setUpViewModel() {
        // The factory gets the session key and this channel's id as a string, for example channel
        // 42 becomes "42". That is why getIntentValues and getPrefValues have to run first.
        val channelViewModelFactory = ChannelViewModelFactory(this.application, cacheKey, channelId.toString(), false, true)
        viewModel = ViewModelProvider(this, channelViewModelFactory).get(ChannelViewModel::class.java)
    }

    private fun getChannelList() {
        // Each new PagedList from the view model replaces the adapter's list, and the adapter then
        // diffs and binds the pages itself.
        viewModel.channelPagedList.observe(this, Observer { pagedList: PagedList<ChannelContent>? -> channelContentAdapter.submitList(pagedList) })
        // While the adapter is empty and the state is not SUCCESS, LOADING keeps the progress bar
        // on screen and any other state hides it and shows an error alert. Once items exist or
        // loading succeeds, the list is shown and the state goes to the adapter, which can then
        // show a footer for later pages.
        viewModel.networkState?.observe(this, Observer { networkState: NetworkState ->
            if (channelContentAdapter.itemCount == 0 && networkState != NetworkState.SUCCESS) {
                if (networkState != NetworkState.LOADING) {
                    binding.progressBar.visibility = View.GONE
                    AlertUtils.showErrorAlert(this, networkState)
                }
            } else {
                binding.progressBar.visibility = View.GONE
                binding.recyclerView.visibility = View.VISIBLE
                channelContentAdapter.updateNetworkState(networkState)
            }
        })
        // A null result hides the header and shows the no-data text. A non-null result with a null
        // or empty count shows the header but keeps the old count text and leaves the no-data text
        // as it was.
        viewModel.totalRecordCount?.observe(this, Observer { channelResult: ChannelResponse.ChannelResult? ->
            if (channelResult != null) {
                binding.rlHeader.visibility = View.VISIBLE
                val totalRecordsCount = channelResult.totalRecordsCount
                if (totalRecordsCount != null && totalRecordsCount != "") {
                    // For a count of "37" the header reads "Total 37".
                    binding.txtTotalCount.text = "Total $totalRecordsCount"
                    binding.txtNoDataAvailable.visibility = View.GONE
                }
            } else {
                binding.rlHeader.visibility = View.GONE
                binding.txtNoDataAvailable.visibility = View.VISIBLE
            }
        })
    }

    /**
     * contentName must already be set by getIntentValues, or reading this lateinit field throws;
     * the layout's own title view is used, so the toolbar title is cleared.
     */
    private fun setUpToolBar() {
        setSupportActionBar(binding.toolbar)
        binding.toolbar.title = ""
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        val txtTitle = findViewById<TextView>(R.id.channel_title)!!
        txtTitle.text = contentName
        // The navigation arrow closes this activity instead of going through the default up
        // handling.
        binding.toolbar.setNavigationOnClickListener { finish() }
    }

    private fun setRecyclerView() {
        channelContentAdapter = ChannelContentAdapter(this)
        // The visibility flags must be loaded before this call; the adapter receives them once, at
        // creation.
        channelContentAdapter.setConfig(showViews, showRatings, showContentType)
        val columns = DeviceUtil.calculateNoOfColumns(this)
        val gridLayoutManager = GridLayoutManager(this, columns)
        binding.recyclerView.layoutManager = gridLayoutManager
        binding.recyclerView.adapter = channelContentAdapter
    }

    /**
     * When the intent has no extras, dtcId and contentName stay uninitialised and the later read
     * in setUpToolBar throws. A missing string extra becomes the text "null" through toString.
     */
    private fun getIntentValues() {
        val bundle = intent.extras
        if (bundle != null) {
            dtcId = bundle.getString("dtc_id").toString()
            if (bundle.containsKey("channel_id")) {
                channelId = bundle.getInt("channel_id")
            }
            contentName = bundle.getString("channel_name").toString()
        }
    }

    override fun onChannelClick(channelContent: ChannelContent) {
        // The demo check comes first, so a demo-locked item shows the demo alert even if its
        // format is unsupported.
        if (checkForDemoContent(channelContent)) {
            AlertUtils.showDemoAlert(this)
        } else {
            // Formats listed in AppConstant.unSupportFileFormat get the same format alert that
            // showErrorAlert uses; everything else goes to the launch routing.
            if (AppConstant.unSupportFileFormat.contains(channelContent.fileType)) {
                AlertUtils.showAlert(this, resources.getString(R.string.file_format), resources.getString(R.string.file_format_not_supported))
            } else {
                goToContentLaunchPage(channelContent)
            }
        }
    }

    /**
     * channelId is only added when non-null, and a null demoAccess is passed as 0.
     */
    override fun onInfoClick(content: ChannelContent) {
        // The serialized ContentDetail goes into the same bundle as the flat string extras, so the
        // info screen can read either form.
        val contentDetail = getContentDetails(content)
        val contentInfo = Bundle()
        contentInfo.putString("dtc_id", dtcId)
        contentInfo.putString("description", "")
        contentInfo.putString("title", content.channelName)
        contentInfo.putString("file_type", content.fileType)
        contentInfo.putString("thumb_url", content.thumbnailUrl)
        content.channelId?.let { contentInfo.putInt("content_id", it) }
        contentInfo.putString("is_cr_content", content.isCrContent.toString())
        contentInfo.putString("access_status", content.accessStatus)
        contentInfo.putString("average_rating", content.ratings.toString())
        // A missing demoAccess is sent as 0, the same fallback that goToContentLaunchPage uses for
        // demo_access.
        contentInfo.putInt("is_demo", content.demoAccess ?: 0)
        contentInfo.putString("is_free", content.isFree.toString())
        contentInfo.putString("is_auto_clip_enabled", content.isAutoClipEnabled.toString())
        contentInfo.putString("set_access", content.setAccessId.toString())
        contentInfo.putString("size", content.size)
        contentInfo.putString("expiry_date", content.offlineExpiredDate)
        contentInfo.putString("offline_days", content.offlineDays)
        contentInfo.putString("user_count", content.userCount.toString())
        contentInfo.putSerializable("content_detail", contentDetail)
        val intent = Intent(this, ContentInfoViewActivity::class.java)
        intent.putExtras(contentInfo)
        startActivity(intent)
    }

    /**
     * viewCount is text. Null or empty becomes 0, and "12" becomes 12 through toInt, which throws
     * NumberFormatException for non-numeric text. channelId is passed in two argument positions,
     * and the trailing zeros and empty strings are fixed values for the remaining constructor
     * fields.
     */
    private fun getContentDetails(content: ChannelContent): ContentDetail {
        var mUserViews: Int? = 0
        if (content.viewCount != null && content.viewCount != "") {
            mUserViews = content.viewCount?.toInt()
        }
        return ContentDetail(content.channelId, content.channelName, 0, mUserViews, content.ratings,
                content.setAccessId.toString(), content.permissionId.toString(), content.fileType, content.isCustom,
                content.thumbnailUrl, content.isCrContent.toString(),
                content.totalCount.toString(), content.contentDuration, content.channelId,
                content.channelNameWithoutTrim, content.demoAccess, content.isAutoClipEnabled.toString(),
                content.userCount, content.subscribeStatus, content.isDescription, content.isFree.toString(),
                content.contentName, content.isOffline, content.offlineDays, content.offlineEnabledDate,
                content.serverDate, content.offlineExpiredDate, content.validity, content.size, content.isUpdateAvailable,
                content.accessStatus, content.viewedStatus, content.isFavorite.toString(),
                content.subscribedCount, 0, "", 0, 0, "", "", "", "",
                "", "", "", "", "", "",
                "", "", "", "")
    }

    /**
     * Matching ignores case, so "pdf" and "PDF" both open DocumentLaunchActivity. A fileType that
     * matches no branch leaves intent null, and nothing starts and no alert is shown.
     */
    private fun goToContentLaunchPage(content: ChannelContent) {
        var intent: Intent? = null
        when {
            content.fileType.equals("PDF", ignoreCase = true) || content.fileType.equals("Doc", ignoreCase = true) || content.fileType.equals("PPT", ignoreCase = true)
                    || content.fileType.equals("XLS", ignoreCase = true) || content.fileType.equals("Word", ignoreCase = true) || content.fileType.equals("ODT", ignoreCase = true) -> intent = Intent(this, DocumentLaunchActivity::class.java)
            content.fileType.equals("img", ignoreCase = true) -> intent = Intent(this, ImageLaunchActivity::class.java)
            content.fileType.equals("HTML", ignoreCase = true) || content.fileType.equals("LABS", ignoreCase = true) ||
                    content.fileType.equals("OTHER", ignoreCase = true) ->
                intent = Intent(this, HTMLContentLaunchActivity::class.java)
                        .apply { putExtra("is_lp", false) }
            content.fileType.equals("eBook", ignoreCase = true) || content.fileType.equals("Articulate", ignoreCase = true) ||
                    content.fileType.equals("SCORM", ignoreCase = true) ->
                intent = Intent(this, ArticulateLaunchActivity::class.java)
                        .apply { putExtra("is_lp", false) }
            content.fileType.equals("STREAMING", ignoreCase = true) -> {
                // The stream extension is taken from a fixed path, not from the content
                val path = "MP3"
                // The path has no dot, so lastIndexOf gives -1 and the start index is 0, and
                // substring(0, 3) returns the whole "MP3". The choice between the alert and the
                // video screen therefore depends only on the two string resources, not on the
                // tapped item.
                val extension = path.substring(path.lastIndexOf(".") + 1, 3)
                if (extension.equals(resources.getString(R.string.wmv), ignoreCase = true) ||
                        extension.equals(resources.getString(R.string.avi), ignoreCase = true)) {
                    showErrorAlert()
                } else {
                    intent = Intent(this, VideoContentLaunchActivity::class.java)
                            .apply { putExtra("is_lp", false) }
                }
            }
            // Learning paths get the full ContentDetail built by getContentDetails, so the
            // viewCount parsing rule there also applies here.
            content.fileType.equals("LearningPath", ignoreCase = true) || content.fileType.equals("LearningPaths", ignoreCase = true) ->
                intent = Intent(this, LearningPathDetailsActivity::class.java).apply {
                    putExtra("content_name", content.contentName)
                    putExtra("cache_key", cacheKey)
                    putExtra("is_lp", true)
                    putExtra("content_details", getContentDetails(content))
                }
            // A nested channel opens another instance of this activity. Its channel_id extra is
            // the tapped item's id, which the shared block below keeps.
            content.fileType.equals("Channel", ignoreCase = true) || content.fileType.equals("Channels", ignoreCase = true) ->
                intent = Intent(this, ChannelContentActivity::class.java).apply {
                    putExtra("cache_key", cacheKey)
                    putExtra("channel_name", content.channelName)
                    putExtra("channel_id", content.channelId)
                    putExtra("is_lp", false)
                }
            content.fileType.equals("VideoAssessment", ignoreCase = true) || content.fileType.equals("VideoAssessments", ignoreCase = true) ->
                intent = Intent(this, AssessmentLaunchActivity::class.java)
                        .apply { putExtra("assessment_id", content.channelId) }
            content.fileType.equals("Assessment", ignoreCase = true) || content.fileType.equals("Assessments", ignoreCase = true) ->
                intent = Intent(this, QuizActivity::class.java)
        }
        // These extras are added after the branch-specific ones and apply to every launched
        // screen. Their channel_id is this screen's channel (a nested channel keeps its own),
        // while content_id is the tapped item's channelId.
        intent?.apply {
            // putExtra replaces a key that is already set, so the content_name a learning path
            // branch stored ends up as channelName here.
            putExtra("dtc_id", dtcId)
            putExtra("content_name", content.channelName)
            putExtra("content_id", content.channelId)
            putExtra("content_mode", content.isCrContent.toString())
            putExtra("file_type", content.fileType)
            if (!hasExtra("channel_id")) putExtra("channel_id", channelId)
            putExtra("permission_id", content.permissionId.toString())
            putExtra("set_access_id", content.setAccessId.toString())
            // is_demo is always the string "0", and the item's own demo flag travels separately as
            // the integer demo_access.
            putExtra("is_demo", "0")
            putExtra("demo_access", content.demoAccess ?: 0)
            putExtra("is_channel", true)
            startActivity(this)
        }
    }

    /**
     * Learning paths and channels are never demo-locked. Any other item is locked only when
     * demoAccess is 1, isAutoClipEnabled is "0" in any case, and isFree is 0; for example
     * demoAccess 1 with auto clip "1" returns false and the item opens.
     */
    private fun checkForDemoContent(content: ChannelContent): Boolean {
        return if (content.fileType.equals("LearningPath", ignoreCase = true) || content.fileType.equals("LearningPaths", ignoreCase = true) ||
                content.fileType.equals("Channel", ignoreCase = true) || content.fileType.equals("Channels", ignoreCase = true)) {
            false
        } else if (content.demoAccess != null && content.demoAccess == 1 && content.isAutoClipEnabled.equals("0", ignoreCase = true) &&
                content.isFree != null && content.isFree == 0) {
            true
        } else {
            false
        }
    }

    /**
     * Uses the same title and message as the unsupported-format alert in onChannelClick, so both
     * paths look the same to the user.
     */
    private fun showErrorAlert() {
        AlertUtils.showAlert(this, resources.getString(R.string.file_format), resources.getString(R.string.file_format_not_supported))
    }

    override fun onResume() {
        super.onResume()
    }

    private fun getCacheKey() {}
}
