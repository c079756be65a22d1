/*
 * Shows the home page as a vertical list of carousels and routes taps on its items to launch,
 * info, view-all and search screens. onCreateView reads the arguments and preference flags, builds
 * the view model and adapter, and then either loads or shows the no-network panel. That order
 * matters because initViewModel needs cacheKey and the offline branch reads the adapter. Loading
 * first observes the home page setting, which fixes dtcId and the carousel count, and only then
 * subscribes to the paged list and network state. refreshHome repeats this after a setting change
 * by clearing the list and asking the view model to reload.
 */
package com.braravan.views.fragment

import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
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
import androidx.recyclerview.widget.LinearLayoutManager
import com.braravan.R
import com.braravan.adapter.HomeAdapter
import com.braravan.adapter.HomeContentAdapter
import com.braravan.common.AppConstant
import com.braravan.common.AppSharedPreference
import com.braravan.databinding.FragmentHomeBinding
import com.braravan.model.ContentDetail
import com.braravan.model.HomeContent
import com.braravan.model.NetworkState
import com.braravan.util.AlertUtils
import com.braravan.util.DeviceUtil
import com.braravan.viewmodel.HomeViewModel
import com.braravan.viewmodel.HomeViewModelFactory
import com.braravan.views.activity.AdvanceSearchActivity
import com.braravan.views.activity.ArticulateLaunchActivity
import com.braravan.views.activity.AssessmentLaunchActivity
import com.braravan.views.activity.ChannelContentActivity
import com.braravan.views.activity.ContentInfoViewActivity
import com.braravan.views.activity.DocumentLaunchActivity
import com.braravan.views.activity.HTMLContentLaunchActivity
import com.braravan.views.activity.ImageLaunchActivity
import com.braravan.views.activity.LearningPathDetailsActivity
import com.braravan.views.activity.QuizActivity
import com.braravan.views.activity.VideoContentLaunchActivity
import com.braravan.views.activity.ViewAllActivity
import com.example.tripdetails.helper.CRLog

/**
 * The adapter calls back into this fragment for item, view-more and info taps. The dtcId held here
 * is put into the extras of every screen this fragment starts, while cacheKey goes to most of
 * them.
 */
class HomeFragment : Fragment(), HomeContentAdapter.OnHomeClickListener {

    private lateinit var binding: FragmentHomeBinding
    private var queryTextListener: SearchView.OnQueryTextListener? = null
    /**
     * Set from the "cache_key" argument and replaced from the "session_id" preference in
     * refreshAdapter; reading it before either assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var cacheKey: String
    /**
     * Starts from the arguments and is then overwritten with the setting's adminSettingId as text,
     * so a null id becomes the string "null".
     */
    private var dtcId: String? = null
    /**
     * Copied from the home page setting and handed to the adapter; it becomes null when the
     * setting or its count is null.
     */
    private var carouselCount: Int? = 0
    /**
     * These three flags are filled in getPref before setRecyclerView, so the adapter's setConfig
     * receives the stored values rather than the false defaults.
     */
    private var showViews = false
    private var showRating = false
    private var showContentType = false
    /**
     * Created in setRecyclerView; its itemCount decides whether an empty screen shows the
     * no-network panel, an error alert or nothing.
     */
    private lateinit var homeAdapter: HomeAdapter
    private lateinit var viewModel: HomeViewModel
    private var searchView: SearchView? = null
    /**
     * Assigned only in onCreateOptionsMenu, so expandSearchItem or a query submit before the menu
     * exists would throw.
     */
    private lateinit var searchItem: MenuItem

    companion object {
        /**
         * Lives in the companion, so it is shared by every instance; it is true between onStart
         * and onStop.
         */
        var active = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Without this, onCreateOptionsMenu is not called and the search action never appears.
        setHasOptionsMenu(true)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false)
        // Lets LiveData bound in the layout update with this fragment's lifecycle.
        binding.lifecycleOwner = this
        // getIntentData and getPref must run before initViewModel and setRecyclerView, because the
        // factory takes cacheKey and dtcId and the adapter takes the preference flags.
        getIntentData()
        getPref()
        initView()
        initViewModel()
        setRecyclerView()
        if (DeviceUtil.networkConnectionCheck(requireContext())) {
            loadHome()
        } else {
            // The adapter was just created, so when offline at this point the list is empty and
            // only the no-network panel is shown.
            if (homeAdapter.itemCount == 0) {
                binding.progressBar.visibility = View.GONE
                binding.recyclerView.visibility = View.GONE
                binding.networkAlert.rlNoNetwork.visibility = View.VISIBLE
            }
        }

        return binding.root
    }

    /**
     * initialize viewModel
     */
    private fun initViewModel() {
        // The factory receives the application, cacheKey, dtcId and the fixed "16". Because the
        // provider is scoped to this fragment, these arguments only matter when the view model is
        // first created; later calls return the existing instance.
        val factory = HomeViewModelFactory(
            requireActivity().application,
            cacheKey,
            dtcId,
            "16"
        )
        // The provider returns the same HomeViewModel for as long as this fragment's
        // ViewModelStore lives.
        viewModel = ViewModelProvider(this, factory).get(HomeViewModel::class.java)
    }

    /**
     * hide the no network view and set up the retry button
     */
    private fun initView() {

        binding.networkAlert.rlNoNetwork.visibility = View.GONE
        // Retry swaps the button for a progress spinner. The connection is checked only after the
        // delay, not at the moment of the click.
        binding.networkAlert.btnRetry.setOnClickListener {
            binding.networkAlert.btnRetry.visibility = View.GONE
            binding.networkAlert.noNetworkProgress.visibility = View.VISIBLE
            // The spinner shows for 2000 ms, then the button comes back unless the device is
            // online at that moment, when the home page is loaded.
            Handler().postDelayed({
                // The delayed callback can fire after onDestroyView. Returning when view is null
                // keeps it from touching the old binding or calling requireContext on a detached
                // fragment.
                if (view == null) return@postDelayed
                binding.networkAlert.btnRetry.visibility = View.VISIBLE
                binding.networkAlert.noNetworkProgress.visibility = View.GONE
                // If the device is online when the delay ends, the button is hidden again and
                // firstTimeAutoLoad runs; that method loads only when the list is still empty.
                if (DeviceUtil.networkConnectionCheck(requireContext())) {
                    binding.networkAlert.btnRetry.visibility = View.GONE
                    firstTimeAutoLoad()
                }
            }, 2000)
        }

    }

    /**
     * method to get values from app preference
     */
    private fun getPref() {
        // Each key defaults to false, so when the preference is absent the views count, the
        // ratings and the content type stay hidden.
        showViews =
            AppSharedPreference.readBoolean(requireContext(), "is_views", false)
        showRating =
            AppSharedPreference.readBoolean(requireContext(), "is_ratings", false)
        showContentType =
            AppSharedPreference.readBoolean(requireContext(), "is_content_type", false)
    }

    /**
     * observer for homePage setting this is for org change,
     * if organization change admin setting id will change and
     * we remove the list and fetch the data with new dtcId
     */
    fun refreshHome() {
        // Every emission of the setting updates the adapter's carousel count and then refetches
        // through refreshAdapter with the new adminSettingId.
        viewModel.getHomePageSetting().observe(viewLifecycleOwner, Observer {
            carouselCount = it?.carouselCount
            homeAdapter.setCarousalCount(carouselCount)
            CRLog.info("OrgChangeIssue_ ", " carouselCount " + carouselCount)
            refreshAdapter(it?.adminSettingId)
        })

    }

    /** if organization change admin setting id will change and
     * we remove the list and fetch the data with new dtcId
     * @param adminSettingId : dtc_id
     */
    private fun refreshAdapter(adminSettingId: Int?) {

        // A null adminSettingId turns into the text "null" here, and that value is passed to
        // homeRefresh.
        dtcId = adminSettingId.toString()
        // The cache key and the access token are both re-read from preferences, so a reload uses
        // the current session; either falls back to "" when missing.
        cacheKey = AppSharedPreference.readString(requireContext(), "session_id", "")
            .toString()
        val token =
            AppSharedPreference.readString(requireContext(), "access_token", "")
                .toString()

        CRLog.info("OrgChangeIssue_ ", " dtcId " + dtcId)
        // Clearing the list first means the previous organisation's items are not shown while
        // homeRefresh fetches the new ones.
        homeAdapter.submitList(null)
        viewModel.homeRefresh(cacheKey, dtcId, token)
    }

    /**
     * load the home page data when online,
     * otherwise show the no network view
     */
    fun loadHome() {
        // Connectivity is checked again here because this public method is also reached through
        // firstTimeAutoLoad from the retry button.
        if (DeviceUtil.networkConnectionCheck(requireContext())) {
            getHomePageSetting()
        } else {
            binding.progressBar.visibility = View.GONE
            binding.recyclerView.visibility = View.GONE
            binding.networkAlert.rlNoNetwork.visibility = View.VISIBLE
        }
    }

    /**
     * get the dtcId and carousel count from the home page settings.
     */
    private fun getHomePageSetting() {
        // setObservable is called inside this observer, so the list is subscribed to only after
        // dtcId and the carousel count are known. Each new emission of the setting resubscribes.
        viewModel.getHomePageSetting().observe(viewLifecycleOwner, Observer {
            dtcId = it?.adminSettingId.toString()
            carouselCount = it?.carouselCount
            homeAdapter.setCarousalCount(carouselCount)
            setObservable()
        })
    }

    private fun setObservable() {
        // removeObservers for this owner runs before observe, so repeated setObservable calls
        // leave one observer per LiveData instead of stacking duplicates.
        viewModel.homePagedList.removeObservers(viewLifecycleOwner)
        viewModel.networkState.removeObservers(viewLifecycleOwner)
        viewModel.homePagedList.observe(viewLifecycleOwner, Observer {
            homeAdapter.submitList(it)
            CRLog.info("OrgChangeIssue_ ", " adapter updated ")
        })

        viewModel.networkState.observe(viewLifecycleOwner, Observer {

            // The first branch runs when items are already listed or the state is SUCCESS. For
            // example, 0 items with SUCCESS shows the list, and 5 items with a failure also stays
            // in the list and passes the state to the adapter. Only an empty list without success
            // falls to the else branch.
            if (!(homeAdapter.itemCount == 0 && it != NetworkState.SUCCESS)) {
                CRLog.info("OrgChangeIssue_ ", " view count " + homeAdapter.itemCount)
                binding.progressBar.visibility = View.GONE
                binding.recyclerView.visibility = View.VISIBLE
                binding.networkAlert.rlNoNetwork.visibility = View.GONE
                homeAdapter.updateNetworkState(it)
            } else {
                // LOADING on an empty list returns early, so the progress bar shown by
                // firstTimeAutoLoad keeps spinning.
                if (it == NetworkState.LOADING)
                    return@Observer

                binding.progressBar.visibility = View.GONE
                binding.networkAlert.rlNoNetwork.visibility = View.GONE

                // An empty list while offline shows the no-network panel instead of an error
                // alert. Any other non-success state reaches showErrorAlert with that state.
                if (homeAdapter.itemCount == 0) {
                    if (!DeviceUtil.networkConnectionCheck(requireContext())) {
                        binding.progressBar.visibility = View.GONE
                        binding.recyclerView.visibility = View.GONE
                        binding.networkAlert.rlNoNetwork.visibility = View.VISIBLE
                        return@Observer
                    }
                }
                AlertUtils.showErrorAlert(requireContext(), it)
            }

        })
    }

    /**
     * get the arguments which are sent to this fragment.
     */
    private fun getIntentData() {
        // When there are no arguments, dtcId stays null and cacheKey stays uninitialised, and
        // initViewModel then throws when it reads cacheKey.
        val bundle = arguments
        if (bundle != null) {
            dtcId = bundle.getString("dtcId", null)
            cacheKey = bundle.getString("cache_key", null)

        }
    }

    /**
     * set the layout manager and attach the adapter to recyclerview
     */
    private fun setRecyclerView() {

        val context: Context = requireActivity()
        // The !! throws if the fragment is not attached to an activity; the computed width is
        // passed to HomeAdapter.
        val columnWidth = DeviceUtil.getColumnWidth(context, activity?.windowManager!!)
        homeAdapter = HomeAdapter(columnWidth, this)
        homeAdapter.setConfig(showRating,showViews,showContentType)
        val mLayoutManager = LinearLayoutManager(this.context)
        mLayoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.recyclerView.layoutManager = mLayoutManager
        // A fixed size lets RecyclerView skip relayout of itself when the adapter content changes.
        // The view cache keeps 20 off-screen item views before they are recycled.
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.setItemViewCacheSize(20)
        binding.recyclerView.isDrawingCacheEnabled = true
        binding.recyclerView.drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH
        binding.recyclerView.adapter = homeAdapter
    }

    /**
     * auto load home page data if the application is launch first time
     */
    fun firstTimeAutoLoad() {
        // This does nothing when items are already listed. Otherwise it shows only the progress
        // bar and calls loadHome.
        if (homeAdapter.itemCount == 0) {
            binding.progressBar.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
            binding.networkAlert.rlNoNetwork.visibility = View.GONE
            loadHome()
        }
    }


    /**
     * check whether the content is file format or learning path or channel
     * if the file format is not supported it will not goes to next
     * else goes separate detail page based on the file format
     * @param content is HomeContent model class
     */
    override fun onHomeClick(content: HomeContent) {
        // Offline taps only show a toast. The demo check runs before the format check, so
        // restricted demo content of an unsupported type gets the demo alert.
        if (DeviceUtil.networkConnectionCheck(requireContext())) {
            if (checkForDemoContent(content)) {
                AlertUtils.showDemoAlert(requireContext())
                return
            } else if (AppConstant.unSupportFileFormat.contains(content.contentType)) {
                AlertUtils.showAlert(
                    requireContext(),
                    resources.getString(R.string.file_format), resources.getString(
                        R.string.file_format_not_supported
                    )
                )
                return
            }
            goToContentLaunchPage(content)
        } else {
            Toast.makeText(binding.root.context, "No internet connection", Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * when user clicks the individual item it will go its detail page.
     */
    private fun goToContentLaunchPage(content: HomeContent) {

        var intent: Intent? = null
        // Matching ignores case, so "pdf" and "Pdf" both open DocumentLaunchActivity. If no branch
        // matches, intent stays null and nothing is started.
        if (content.fileType.equals("PDF", true) ||
            content.fileType.equals("Doc", true) ||
            content.fileType.equals("PPT", true) ||
            content.fileType.equals("XLS", true) ||
            content.fileType.equals("Word", true) ||
            content.fileType.equals("ODT", true)
        ) {
            intent = Intent(context, DocumentLaunchActivity::class.java)
        } else if (content.fileType.equals("img", true)) {
            intent = Intent(context, ImageLaunchActivity::class.java)
        } else if (content.fileType.equals("HTML", true) ||
            content.fileType.equals("LABS", true) ||
            content.fileType.equals("OTHER", true)
        ) {
            intent = Intent(context, HTMLContentLaunchActivity::class.java)
            intent.putExtra("is_lp", false)
        } else if (content.fileType.equals("eBook", true) ||
            content.fileType.equals("Articulate", true) ||
            content.fileType.equals("SCORM", true)
        ) {
            intent = Intent(context, ArticulateLaunchActivity::class.java)
            intent.putExtra("is_lp", false)
        } else if (content.fileType.equals("STREAMING", true)) {
            val ext = "MP3".substring(
                "MP3".lastIndexOf(".") + 1, 3
            )
            if (ext.equals(resources.getString(R.string.wmv), true) ||
                ext.equals(resources.getString(R.string.avi), true)
            ) {
                showErrorAlert()
            } else {
                intent = Intent(context, VideoContentLaunchActivity::class.java)
                intent.putExtra("is_lp", false)
            }
        } else if (content.fileType.equals("LearningPath", true) ||
            content.fileType.equals("LearningPaths", true)
        ) {
            // Learning paths also get a ContentDetail built from the item, plus the cache key and
            // is_lp set to true.
            val contentCategory = getContentDetails(content)
            intent = Intent(context, LearningPathDetailsActivity::class.java)
            intent.putExtra("content_name", content.contentName)
            intent.putExtra("cache_key", cacheKey)
            intent.putExtra("content_details", contentCategory)
            intent.putExtra("is_lp", true)
        } else if (content.fileType.equals("Channel", true) ||
            content.fileType.equals("Channels", true)
        ) {
            // Channels are opened by title through channel_name, together with the cache key.
            intent = Intent(context, ChannelContentActivity::class.java)
            intent.putExtra("cache_key", cacheKey)
            intent.putExtra("channel_name", content.title)
            intent.putExtra("is_lp", false)
        } else if (content.fileType.equals("VideoAssessment", true) ||
            content.contentType.equals("VideoAssessments", true)
        ) {
            // Video assessments pass contentId under assessment_id, while the common extras below
            // pass id under content_id.
            intent = Intent(context, AssessmentLaunchActivity::class.java)
            intent.putExtra("assessment_id", content.contentId)
        } else if (content.fileType.equals("Assessment", true) ||
            content.contentType.equals("Assessments", true)
        ) {
            intent = Intent(context, QuizActivity::class.java)
        }

        // These extras are added to whichever intent was chosen and repeat content_name for
        // learning paths. is_demo is always the string "0", while demo_access carries the item's
        // value or 0 when it is null.
        if (intent != null) {
            intent.putExtra("dtc_id", dtcId)
            intent.putExtra("content_name", content.contentName)
            intent.putExtra("content_id", content.id)
            intent.putExtra("content_mode", content.isCrContent)
            intent.putExtra("file_type", content.fileType)
            intent.putExtra("channel_id", content.channelId)
            intent.putExtra("permission_id", content.permissionId)
            intent.putExtra("set_access_id", content.setAccessId)
            intent.putExtra("is_demo", "0")
            intent.putExtra("demo_access", content.demoAccess ?: 0)
            startActivity(intent)
        }

    }

    /**
     * check whether the content has demo access or not
     * @param content is class of HomeContent
     */
    private fun checkForDemoContent(content: HomeContent): Boolean {
        // Learning paths and channels are never treated as demo content. Any other item is
        // restricted only when demoAccess is 1 and both isAutoClipEnabled and isFree equal "0",
        // ignoring case; for example, demoAccess 1 with isFree "1" returns false and the item
        // opens normally.
        return when {
            content.fileType.equals("LearningPath", true) ||
                    content.fileType.equals("LearningPaths", true) -> false
            content.fileType.equals("Channel", true) ||
                    content.fileType.equals("Channels", true) -> false
            else -> {
                content.demoAccess == 1 &&
                        content.isAutoClipEnabled.equals("0", true) &&
                        content.isFree.equals("0", true)
            }
        }
    }

    /**
     * show alert when file format is not supported
     */
    private fun showErrorAlert() {
        AlertUtils.showAlert(
            requireContext(), resources.getString(R.string.file_format),
            resources.getString(R.string.file_format_not_supported)
        )
    }

    /**
     * when user clicks view all, opens ViewAllActivity
     * with the carousal details.
     * @param carousalName is carousal name
     * @param carousalType is carousal type
     * @param carosalId is carousal id
     */
    override fun onViewMoreClick(carousalName: String, carousalType: String?, carosalId: Int?) {
        if (DeviceUtil.networkConnectionCheck(requireContext())) {
            // The id and type are joined with a comma, so id 7 with type "popular" gives
            // "7,popular", and a null id gives "null,popular".
            val orderType = "$carosalId,$carousalType"
            val intent = Intent(context, ViewAllActivity::class.java)
            intent.putExtra("carousal_name", carousalName)
            intent.putExtra("order_type", orderType)
            intent.putExtra("carousal_id", carosalId)
            intent.putExtra("dtc_id", dtcId)
            intent.putExtra("cache_key", cacheKey)
            startActivity(intent)
        } else {
            Toast.makeText(binding.root.context, "No internet connection", Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * opens the info page of the clicked content
     * @param homeContent: clicked home content
     */
    override fun onInfoClick(homeContent: HomeContent) {
        if (DeviceUtil.networkConnectionCheck(requireContext())) {
            // The same ContentDetail mapping used for learning paths is sent as a Serializable,
            // alongside the individual fields.
            val contentDetails = getContentDetails(homeContent)
            val bundle = Bundle()
            bundle.putString("dtc_id", dtcId)
            bundle.putString("description", "description")
            bundle.putString("title", homeContent.title)
            bundle.putString("file_type", homeContent.fileType)
            bundle.putString("thumb_url", homeContent.thumbnailUrl)
            // content_id is only put when the id is non-null, so the receiver sees no key in that
            // case.
            homeContent.id?.let {
                bundle.putInt("content_id", it)
            }
            bundle.putString("is_cr_content", homeContent.isCrContent)
            bundle.putString("access_status", homeContent.accessStatus)
            // A null ratings or userCount becomes the text "null" through toString.
            bundle.putString("average_rating", homeContent.ratings.toString())
            // A null demoAccess is stored as 0, so is_demo is always present as an Int.
            if (homeContent.demoAccess == null) {
                bundle.putInt("is_demo", 0)

            } else {
                bundle.putInt("is_demo", homeContent.demoAccess!!)
            }
            bundle.putString("is_free", homeContent.isFree)
            bundle.putString("is_auto_clip_enabled", homeContent.isAutoClipEnabled.toString())
            bundle.putString("set_access", homeContent.setAccessId)
            bundle.putString("size", homeContent.size)
            bundle.putString("expiry_date", homeContent.offlineExpiredDate)
            bundle.putString("offline_days", homeContent.offlineDays)
            bundle.putString("user_count", homeContent.userCount.toString())
            bundle.putSerializable("content_detail", contentDetails)
            val intent = Intent(activity, ContentInfoViewActivity::class.java)
            intent.putExtras(bundle)
            requireActivity().startActivity(intent)
        } else {
            Toast.makeText(binding.root.context, "No internet connection", Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * Fills the ContentDetail constructor by position. The third argument is 0, and the last
     * fourteen are empty strings, so any change to the constructor's parameter order must be
     * mirrored here.
     */
    private fun getContentDetails(it: HomeContent): ContentDetail {
        return ContentDetail(
            it.id, it.title, 0, it.contentCountOrView, it.ratings, it.setAccessId, it.permissionId,
            it.fileType, it.isCustom, it.thumbnailUrl, it.isCrContent, it.totalCount, it.contentDuration,
            it.channelId, it.titleWithoutTrim, it.demoAccess, it.isAutoClipEnabled,
            it.userCount, it.subscribeStatus, it.isDescription, it.isFree, it.contentName,
            it.isOffline, it.offlineDays, it.offlineEnabledDate, it.serverDate,
            it.offlineExpiredDate, it.validity, it.size, it.isUpdateAvailable, it.accessStatus,
            it.viewedStatus, it.isFavorite, it.subscribedCount, it.viewedCount, it.contentRatings,
            it.subscriptionCount, it.usersRated, "", "", "", "", "", "", "", "",
            "", "", "", "", "", ""
        )
    }

    /**
     * Inflates the search menu and gives the search plate a white background on a transparent
     * SearchView. Submitting a query opens the advanced search and collapses the item. Text
     * changes return true, so nothing else reacts to typing.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.home_search, menu)

        searchItem = menu.findItem(R.id.action_home_search)
        val searchManager = requireActivity().getSystemService(Context.SEARCH_SERVICE) as SearchManager

        if (searchItem != null) {
            searchView = searchItem.actionView as SearchView?
            searchView?.maxWidth = Int.MAX_VALUE

            // white background for the search plate
            val searchViewIcon = searchView?.findViewById<View>(R.id.search_plate)
            searchViewIcon?.setBackgroundColor(Color.WHITE)

            searchView?.setBackgroundResource(android.R.color.transparent)
        }

        if (searchView != null) {
            if (searchView != null) {
                // The searchable configuration is looked up by the host activity's component name
                // through SearchManager.
                searchView?.setSearchableInfo(searchManager.getSearchableInfo(requireActivity().componentName))
            }

            queryTextListener = object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String): Boolean {
                    goToAdvanceSearchPage(query)
                    searchItem.collapseActionView()
                    return true
                }

                override fun onQueryTextChange(query: String): Boolean {
                    return true
                }
            }
            searchView?.setOnQueryTextListener(queryTextListener)
            searchView?.clearFocus()
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // For the search item it returns false, so the fragment does not consume the selection.
        // Any other item reattaches the query listener before the default handling.
        return if (item.itemId == R.id.action_home_search) {

            false
        } else {
            searchView?.setOnQueryTextListener(queryTextListener)
            super.onOptionsItemSelected(item)
        }
    }

    override fun onDestroyOptionsMenu() {
        super.onDestroyOptionsMenu()
        // With text present, SearchView's first setIconified(true) only clears the query and the
        // second one collapses the view, which is why the call appears twice.
        if (searchView != null && searchView!!.query.toString().isNotEmpty()) {
            searchView?.isIconified = true
            searchView?.isIconified = true
        }
    }

    fun expandSearchItem() {
        // This relies on onCreateOptionsMenu having already assigned searchItem.
        if (searchItem != null) {
            searchItem.expandActionView()
        }
    }

    /**
     * Starts the advanced search with the typed text, the current dtcId and the cache key.
     */
    fun goToAdvanceSearchPage(searchText: String) {
        val intent = Intent(context, AdvanceSearchActivity::class.java)
        intent.putExtra("search_text", searchText)
        intent.putExtra("dtc_id", dtcId)
        intent.putExtra("cache_key", cacheKey)
        startActivity(intent)
    }

    override fun onStart() {
        super.onStart()
        // active is set before the fragment becomes visible and is cleared before super.onStop, so
        // it reads true only while the fragment is started.
        active = true

    }

    override fun onStop() {
        active = false
        super.onStop()
    }

}
