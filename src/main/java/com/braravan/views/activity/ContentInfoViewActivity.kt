/*
 * Shows the details screen for one content item and lets the user launch it, mark it as a
 * favourite, or download it for offline use. onCreate reads intent extras and preferences, then
 * asks ContentInfoViewModel for the description; that result fills the header, the status and
 * ratings, and a two-tab pager for description and channels/tags. A download goes through the
 * permission, format, network and expiry checks, then a confirm dialog that shows size and free
 * space, then a details request, and finally the DownloadContent task. That task writes the file,
 * stores an "enc"-prefixed encrypted copy and deletes the plain file before afterDownload saves
 * the record. The flags isDownloaded, isCancelDownload and isFavChanged, along with contentDetail,
 * are shared between these paths and decide which branch each later click takes.
 */
package com.braravan.views.activity

import android.Manifest
import android.app.ProgressDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.AsyncTask
import android.os.Bundle
import android.os.Environment
import android.os.StatFs
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.braravan.R
import com.braravan.common.AESEncryption
import com.braravan.common.AppConstant
import com.braravan.common.AppSharedPreference
import com.braravan.databinding.ActivityContentInfoViewBinding
import com.braravan.model.ChannelTagDetail
import com.braravan.model.ContentDetail
import com.braravan.model.ContentDetailResponse
import com.braravan.model.ContentInfoResponse
import com.braravan.util.AlertUtils
import com.braravan.util.DeviceUtil
import com.braravan.util.Utils
import com.braravan.viewmodel.ContentInfoViewModel
import com.braravan.views.fragment.InfoChannelTagFragment
import com.braravan.views.fragment.InfoDescriptionFragment
import com.example.tripdetails.helper.CRLog
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.InputStream
import java.io.Serializable
import java.net.HttpURLConnection
import java.net.URL
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

/**
 * Implements View.OnClickListener itself, so the download, favourite and launch views all route
 * their clicks to the one onClick handler.
 */
class ContentInfoViewActivity : AppCompatActivity(), View.OnClickListener {

    /**
     * Read from preferences in getPrefValues; when false, the favourite control is kept INVISIBLE
     * by renderInfoPage.
     */
    private var showFavourite: Boolean = false
    private var showContentType: Boolean = false
    /**
     * Set to true after any successful favourite toggle and never reset. Toggling twice still
     * counts as a change when onBackPressed builds the result.
     */
    private var isFavChanged: Boolean = false
    private var isChannelEnabled: Boolean = false
    private lateinit var binding: ActivityContentInfoViewBinding
    /**
     * Starts false and is filled in asynchronously by the checkAlreadyDownload observer. Later
     * flips are made by updateAfterDownload and removeContent. It decides whether a download click
     * downloads the content or offers to remove it.
     */
    private var isDownloaded: Boolean = false
    private lateinit var viewModel: ContentInfoViewModel
    private var contentId: Int = 0
    /**
     * Nullable because it is copied straight from the description response. afterFavoriteUpdate
     * treats null the same as false, so the next toggle makes it true.
     */
    private var isFavorites: Boolean? = false
    private var isOffline: Boolean? = false
    private var isAutoClipEnabled: String = ""
    private var isFree: String = ""
    private var userCount: String? = ""
    private var averageRating: String? = ""
    private var accsessStatus: String? = ""
    private var setAccessId: String? = ""
    private lateinit var dtcId: String
    private lateinit var cacheKey: String
    /**
     * Mode code sent with every view model request and passed to launched screens. It is assigned
     * only in setCRContent, which must run before any request is made.
     */
    private lateinit var contentMode: String
    /**
     * Serializable record taken from the intent. getContentDetails adds server fields to it, and
     * it is saved with the encrypted file path once the download finishes.
     */
    private var contentDetail: ContentDetail? = null
    private var contentName: String = ""
    private var dialog: AlertDialog? = null
    /**
     * Holds the most recent download task; each downloadFile call replaces it with a new one.
     */
    private var downloadContent: DownloadContent? = null
    private var channelId: Int? = 0
    private var permissionId: Int? = 0
    private var thumbUrl: String? = ""
    private var fileType: String? = ""
    private var description: String? = ""
    private var demoAccess: Int = 0
    private var showFreeLabel: Boolean = false
    private var fromFavoritePage: Boolean = false
    /**
     * Size text as given in the intent, read as a number of megabytes by showDownloadConfirmAlert.
     * Text that cannot be parsed counts as 0.0.
     */
    private var size: String = "0"
    /**
     * Expiry text from the intent. An absent extra becomes the text "null", which checkExpiry
     * treats as having no expiry.
     */
    private var expiryDate: String? = null
    /**
     * Stays 0 unless the intent carries a number greater than 1, so the confirm dialog picks its
     * plural message only for two or more days.
     */
    private var offlineDays: Int = 0
    /**
     * Parsed from the is_cr_content extra; 0 versus a positive value selects the contentMode table
     * in setCRContent.
     */
    private var isCrContent:Int= 0
    /**
     * Default label for the channel tab, replaced by the channel_name preference.
     */
    private var channelName: String = "Channel"

    /**
     * The order of these calls matters. Intent values must come first because setCRContent assigns
     * the lateinit contentMode and contentDetail is filled there. The view model must exist before
     * the download check and the description request. initViewPager only links the tabs; the
     * adapter arrives later with the description.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_content_info_view)
        binding.lifecycleOwner = this
        getIntentValues()
        getPrefValues()
        setUpViewModel()
        setUpToolBar()
        checkAlreadyDownload()
        initViewPager()
        getContentDescription()
    }

    /**
     * Loads the session key and the display switches for channels, favourites and content type.
     * The switches are read later, when the description is rendered.
     */
    private fun getPrefValues() {
        cacheKey = AppSharedPreference.readString(this, "session_id", "").toString()
        isChannelEnabled = AppSharedPreference.readBoolean(this, "channel_enabled", false)
        // The !! assumes readString returns a value when a non-null default is supplied.
        channelName = AppSharedPreference.readString(this, "channel_name", "Channel")!!
        showFavourite = AppSharedPreference.readBoolean(this, "is_favourites", false)
        showContentType = AppSharedPreference.readBoolean(this, "is_content_type", false)
    }

    /**
     * The result arrives through LiveData, so renderInfoPage colours the download icon with
     * whatever value has been delivered by the time the description is rendered.
     */
    private fun checkAlreadyDownload() {
        // contentDetail!! means the screen expects a content_detail extra; without one this call
        // throws.
        viewModel.isDownloadAlready(contentDetail!!.id).observe(this, Observer {
            isDownloaded = it
        })
    }

    /**
     * Shows the loading dialog and requests the description with the current content id and mode.
     * The third argument is the fixed "1".
     */
    private fun getContentDescription() {
        showDialog()
        viewModel.getContentDescription(contentId.toString(), contentMode, "1")
            .observe(this, Observer {
                dismissDialog()
                // hasErrors!! expects the response to always carry that flag. A null response
                // skips this branch, and then it!! in the else branch throws.
                if (it != null && it.hasErrors!!.not()) {
                    renderInfoPage(it.result!!)
                    setupViewPager(it.result!!)
                    // Runs after setupViewPager because setupViewPager first sets flDownload from
                    // the offline flag; the demo and lock rules here may then hide it again.
                    setUpDemoFreeLabel()
                    // permissionId and channelId are kept for the download request in
                    // getContentDetails and for the extras added in goToContentLaunchPage.
                    permissionId = it.result?.permissionId
                    channelId = it.result?.channelId
                    setTitle(it.result?.contentName)
                } else {
                    AlertUtils.showErrorAlert(this, it!!.code)
                }
            })
    }

    /**
     * Sends the toggle to the server. The icon and local flag change only in afterFavoriteUpdate,
     * once the response reports no errors.
     */
    private fun updateFavorites() {
        showDialog()
        viewModel.updateFavorites(contentId.toString(), dtcId, contentMode).observe(this, Observer {
            dismissDialog()
            if (it != null && it.hasErrors!!.not()) {
                afterFavoriteUpdate()
            } else {
                AlertUtils.showErrorAlert(this, it!!.code)
            }
        })
    }

    /**
     * Flips the local favourite state and its icon to match the server toggle. It also records
     * that a change happened, so onBackPressed can report it.
     */
    private fun afterFavoriteUpdate() {
        isFavChanged = true
        isFavorites = if (isFavorites == true) {
            binding.imgFav.setImageResource(R.drawable.fav_inactive)
            false
        } else {
            binding.imgFav.setImageResource(R.drawable.fav_active)
            true
        }
    }

    private fun setUpViewModel() {
        viewModel =
            ViewModelProvider(
                this,
                ViewModelProvider.AndroidViewModelFactory.getInstance(application)
            ).get(ContentInfoViewModel::class.java)
    }

    /**
     * Clears the toolbar's own title so that only the custom content_info_title TextView shows a
     * name. That name starts as the intent title and may be replaced by setTitle.
     */
    private fun setUpToolBar() {
        setSupportActionBar(binding.contentInfoToolbar)
        binding.contentInfoToolbar.setTitle("")
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        val tvTitle = binding.contentInfoToolbar.findViewById<TextView>(R.id.content_info_title)!!
        tvTitle.text = contentName
        binding.contentInfoToolbar.setNavigationOnClickListener { onBackPressed() }
    }

    /**
     * A null title keeps the name that is already shown. A non-null title also updates
     * contentName, which the launch extras reuse later.
     */
    private fun setTitle(title: String?) {
        val tvTitle = findViewById<TextView>(R.id.content_info_title)!!
        if (title != null) {
            contentName = title
            tvTitle.text = title
        } else {
            tvTitle.text = contentName
        }
    }

    /**
     * String extras are read with toString(), so a missing key becomes the text "null" instead of
     * null. This applies to dtcId, contentName, isFree, isAutoClipEnabled, size and expiryDate.
     */
    private fun getIntentValues() {
        val bundle = intent.extras
        if (bundle != null) {
            contentDetail = bundle.getSerializable("content_detail") as ContentDetail?
            dtcId = bundle.getString("dtc_id").toString()
            description = bundle.getString("description")
            contentName = bundle.getString("title").toString()
            fileType = bundle.getString("file_type")
            thumbUrl = bundle.getString("thumb_url")
            if (bundle.containsKey("content_id")) {
                contentId = bundle.getInt("content_id")
            }
            if(bundle.getString("is_cr_content")!=null){
            // toInt() throws NumberFormatException when the extra is not a whole number.
            isCrContent=bundle.getString("is_cr_content")!!.toInt()}
            accsessStatus = bundle.getString("access_status")
            setAccessId = bundle.getString("set_access")
            averageRating = bundle.getString("average_rating")
            userCount = bundle.getString("user_count")
            // getInt returns 0 when is_demo is absent, which all of the demo checks treat as no
            // demo access.
            demoAccess = bundle.getInt("is_demo")
            isFree = bundle.getString("is_free").toString()
            isAutoClipEnabled = bundle.getString("is_auto_clip_enabled").toString()
            // Only the presence of the key matters here; its value is never read.
            if (bundle.containsKey("show_free")) {
                showFreeLabel = true
            }
            if (bundle.containsKey("from_favorite_page")) {
                fromFavoritePage = true
            }
            size = bundle.getString("size").toString()
            expiryDate = bundle.getString("expiry_date").toString()
            val offlineDaysValue: String = bundle.getString("offline_days").toString()
            // The "null" check catches the text produced by toString() on a missing extra. For
            // example, "3" sets offlineDays to 3, while "1" or "0" leave it at 0.
            if (offlineDaysValue.isNotEmpty() && !offlineDaysValue.equals("null", true) && offlineDaysValue.toInt() > 1) {
                offlineDays = offlineDaysValue.toInt()
            }
        }
        // Must run last, because it depends on the isCrContent and fileType values read above.
        setCRContent()
    }

    /**
     * Maps the content origin and file type to a mode code. For example, isCrContent 0 gives "2"
     * whatever the type, isCrContent 1 with type "labs" gives "4", and isCrContent 1 with "PDF"
     * falls through to "1". All type comparisons ignore case.
     */
    private fun setCRContent() {
        if (isCrContent == 0) {
            contentMode = "2"
        } else if (isCrContent >= 1) {
            contentMode =  if (fileType.equals("LearningPath", true)) {
               "3"
            } else if (fileType.equals("Labs", true)) {
                "4"
            } else if (fileType.equals("other", true)) {
                "5"
            } else if (fileType.equals("Assessment", true)) {
                "6"
            } else if (fileType.equals("Channel", true) || fileType.equals("Channels", true)) {
               "2"
            } else if (fileType.equals("VIDEOASSESSMENTS", true) || fileType.equals("VideoAssessment", true)) {
                "7"
            } else {
                "1"
            }
        }
    }

    /**
     * Links the tab strip to the pager. The tabs get their labels only when setupViewPager sets
     * the adapter.
     */
    private fun initViewPager() {
        //TabLayout Setting
        binding.contentDetailsTabs.setupWithViewPager(binding.infoViewPager)
    }

    /**
     * Fills the header and status area from the description result combined with the intent
     * values. It also attaches the click listeners, so the controls respond only after a
     * successful load.
     */
    private fun renderInfoPage(content: ContentInfoResponse.Result) {
        // The type icon in imgThumbnail is the fallback picture. It is hidden while the banner
        // loads and shown again if there is no URL or the load fails.
        binding.imgThumbnail.visibility = View.GONE
        binding.imgThumbnail.setImageResource(Utils.getImageResourceId(this, fileType))
        binding.imgContentType.setImageResource(Utils.getImageResourceId(this, fileType))
        if (thumbUrl != null && thumbUrl!!.isNotEmpty()) {
            // Loads the thumbnail into imgBanner without the memory cache, showing a progress
            // drawable meanwhile.
            Glide.with(this)
                .load(thumbUrl)
                .apply(
                    RequestOptions()
                        .placeholder(R.drawable.progress_circular)
                        .dontAnimate()
                        .skipMemoryCache(true)
                )
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // On failure the fallback icon replaces the banner and the content-type
                        // badge is hidden.
                        binding.imgThumbnail.visibility = View.VISIBLE
                        binding.imgBanner.visibility = View.GONE
                        binding.flContentType.visibility = View.GONE
                        // Returning false leaves Glide to update the target as usual.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any,
                        target: Target<Drawable>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // This VISIBLE is final only when showContentType is true; the check below
                        // sets the final badge state.
                        binding.flContentType.visibility = View.VISIBLE
                        binding.imgThumbnail.visibility = View.GONE

                        if(showContentType){
                            binding.flContentType.visibility = View.VISIBLE
                        }else{
                            binding.flContentType.visibility = View.GONE
                        }

                        return false
                    }

                })
                .into(binding.imgBanner)
        } else {
            binding.imgThumbnail.visibility = View.VISIBLE
            binding.flContentType.visibility = View.GONE
            binding.imgBanner.visibility = View.GONE
        }
        // The duration text is always filled, but it is shown only for LearningPath items.
        binding.txtDuration.text = "Estimated duration : "+content.estimatedDuration
        if (fileType.equals("LearningPath", true)) {
            binding.txtDuration.visibility = View.VISIBLE
        } else {
            binding.txtDuration.visibility = View.GONE
        }

        // Any value other than "1" hides the trophy with INVISIBLE, so it still takes up its
        // layout space.
        if (content.certificateEnabled.equals("1", true)) {
            binding.flTrophy.visibility = View.VISIBLE
            binding.cntDetailTrophy.visibility = View.VISIBLE
        } else {
            binding.flTrophy.visibility = View.INVISIBLE
            binding.cntDetailTrophy.visibility = View.INVISIBLE
        }

        if (isDownloaded) {
            binding.imgDownload.setImageResource(R.drawable.baseline_file_download_green_a400_24dp)
        } else {
            binding.imgDownload.setImageResource(R.drawable.baseline_download_black_24dp)
        }
        if(showFavourite){
            binding.flFav.visibility = View.VISIBLE
        }else{
            binding.flFav.visibility = View.INVISIBLE
        }
        isFavorites = content.isFavorite
        if (content.isFavorite == true) {
            binding.imgFav.setImageResource(R.drawable.fav_active)
        } else {
            binding.imgFav.setImageResource(R.drawable.fav_inactive)
        }
        // Maps the status to button text, progress and colour. 0 gives Resume at 50%, -1 gives
        // Start Learning at 0%, and 1 gives Completed at 100%. Any other value leaves these views
        // as the layout set them.
        val completedStatus = content.completedStatus
        binding.llContentstatus.visibility = View.VISIBLE
        if ( completedStatus == 0 ) {
            binding.btnLaunch.text = "Resume"
            binding.progressBar.progress = 50
            binding.txtContentstatus.text = "In Progress"
            binding.txtContentstatus.setTextColor(resources.getColor(R.color.orange))
        } else if (  completedStatus == -1 ) {
            binding.btnLaunch.text = "Start Learning"
            binding.progressBar.progress = 0
            binding.txtContentstatus.text = "Not Started"
            binding.txtContentstatus.setTextColor(resources.getColor(R.color.red))
        } else if (  completedStatus == 1) {
            binding.btnLaunch.text = "Completed"
            binding.progressBar.progress = 100
            binding.txtContentstatus.text = "Completed"
            binding.txtContentstatus.setTextColor(resources.getColor(R.color.colorPrimary))
        }

        binding.flDownload.setOnClickListener(this)
        binding.flFav.setOnClickListener(this)
        binding.btnLaunch.setOnClickListener(this)
        binding.txtRating.text = averageRating
        // Utils.convertViews formats the raw count before it is wrapped in parentheses.
        binding.txtUserCount.text = "(" +Utils.convertViews(userCount).toString()+ ")"
        // Exactly "0.0" is treated as unrated and hides the whole ratings row. Any other text,
        // including null, shows it.
        if (!averageRating.equals("0.0", true)) {
            binding.txtRating.visibility = View.VISIBLE
            binding.txtUserCount.visibility = View.VISIBLE
            binding.llInfoRatings.visibility = View.VISIBLE
        } else {
            binding.txtRating.visibility = View.GONE
            binding.txtUserCount.visibility = View.GONE
            binding.llInfoRatings.visibility = View.GONE
        }
        binding.btnLaunch.visibility = View.VISIBLE
    }

    //set up viewpager
    private fun setupViewPager(contentInfo: ContentInfoResponse.Result) {
        // Sets the show flags on the result object itself, so later reads of isShowChannel and
        // isShowTag see the non-empty checks made here.
        if (contentInfo.channelDetails != null && contentInfo.channelDetails!!.size > 0) {
            contentInfo.isShowChannel = true
        }
        if (contentInfo.tagDetails != null && contentInfo.tagDetails!!.size > 0) {
            contentInfo.isShowTag = true
        }
        isOffline = contentInfo.isOfflineMobile
        // Offline permission decides whether the download control is kept for
        // Utils.hideDownloadArrow to handle or removed with GONE.
        if (isOffline == true) {
            Utils.hideDownloadArrow(binding.root.context,fileType,binding.flDownload,true)
        } else {
            binding.flDownload.visibility = View.GONE
        }
        var isDisplayViewPage = false
        var title = ""

        // Works out the second tab's label. For example, with both channels and tags and channels
        // enabled under the name "Channel", the label is "Channel & Tags". With only channels and
        // channels disabled, the label stays empty and the tab is not filled.
        if (contentInfo.isShowChannel == true && contentInfo.isShowTag) {
            title = if (isChannelEnabled) {
                channelName + " & Tags"
            } else {
                "Tags"
            }
            isDisplayViewPage = true
        } else if (contentInfo.isShowChannel == true) {
            if (isChannelEnabled) {
                title = channelName
                isDisplayViewPage = true
            }
        } else {
            if (contentInfo.isShowTag) {
                title = "Tags"
                isDisplayViewPage = true
            } else {
                // With no channels and no tags the label is still set, but isDisplayViewPage stays
                // false, so the tab is added without data.
                title = if (isChannelEnabled) {
                    "Channel & Tags"
                } else {
                    "Tags"
                }
            }
        }
        // Content mode 2 always titles the second tab "Tags"
        if (contentMode.equals("2", true)) {
            title = "Tags"
        }
        binding.infoViewPager.currentItem = 0
        binding.infoViewPager.offscreenPageLimit = 0
        // The second tab is always added; isDisplayViewPage only controls whether its list is
        // filled below.
        var viewPagerAdapter = ViewPagerAdapter(supportFragmentManager)
        viewPagerAdapter.addFragment(InfoDescriptionFragment(), "Description")
        val channelTagFragment = InfoChannelTagFragment()
        val bundle = Bundle()
        // These arguments let InfoChannelTagFragment make its own requests; contentMode is passed
        // under the is_cr_content key.
        bundle.putString("dtc_id", dtcId)
        bundle.putInt("content_id", contentId)
        bundle.putString("title", title)
        contentInfo.isShowChannel?.let { bundle.putBoolean("show_channel", it) }
        bundle.putBoolean("show_tag", contentInfo.isShowTag)
          bundle.putString("is_cr_content", contentMode)
        channelTagFragment.arguments = bundle
        viewPagerAdapter.addFragment(channelTagFragment, title)
        binding.infoViewPager.adapter = viewPagerAdapter
        //Revert Tab
        val vg = binding.contentDetailsTabs.getChildAt(0) as LinearLayout
        val childCount = vg.childCount
        for (i in 0 until childCount) {
            val vgTab = binding.contentDetailsTabs.getChildAt(0) as LinearLayout
            val tabViewChild = vgTab.getChildAt(i) as LinearLayout
            val tabTextView = tabViewChild.getChildAt(1) as TextView
            tabTextView.scaleY = -1f
        }

        binding.infoViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                val vgTab = binding.contentDetailsTabs.getChildAt(0) as LinearLayout
                val tabViewChild = vgTab.getChildAt(position) as LinearLayout
                val tabTextView = tabViewChild.getChildAt(1) as TextView
                val tabTitle = tabTextView.text.toString()
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        // instantiateItem returns the fragment instance the adapter manages for that position, so
        // updateView reaches the page the pager displays.
        val infoDescriptionFragment =
            binding.infoViewPager.adapter!!.instantiateItem(
                binding.infoViewPager,
                0
            ) as InfoDescriptionFragment
        infoDescriptionFragment.updateView(contentInfo)

        if (isDisplayViewPage == true) {
            val shownChannelTagFragment =
                binding.infoViewPager.adapter!!.instantiateItem(
                    binding.infoViewPager,
                    1
                ) as InfoChannelTagFragment
            // getChannelTagList skips the tags when tagDetails is null.
            if (contentInfo.channelDetails != null) {
                shownChannelTagFragment.updateView(getChannelTagList(contentInfo))
            }
        }
    }

    /**
     * Builds one flat list with every channel first, then every tag, each marked by its entry
     * flags. For example, 2 channels and 3 tags give 5 items, and only the first 2 have
     * channelEntry set. The !! calls require channelDetails to be present, which the caller
     * checks.
     */
    private fun getChannelTagList(contentInfo: ContentInfoResponse.Result?): ArrayList<ChannelTagDetail> {
        var channelTagList: ArrayList<ChannelTagDetail> = ArrayList()
        for (channelDetail in contentInfo!!.channelDetails!!) {
            var channelTagDetail = ChannelTagDetail()
            channelTagDetail.showChannel = true
            channelTagDetail.showTag = false
            channelTagDetail.channelEntry = true
            channelTagDetail.tagEntry = false
            channelTagDetail.channelId = channelDetail.channelId
            channelTagDetail.title = channelDetail.title
            channelTagDetail.channelNameWithoutTrim = channelDetail.channelNameWithoutTrim
            channelTagDetail.demoAccess = channelDetail.demoAccess
            channelTagDetail.thumbnailUrl = channelDetail.thumbnailUrl
            channelTagDetail.totalCount = channelDetail.totalCount
            channelTagDetail.isDescription = channelDetail.isDescription
            channelTagDetail.isCustom = channelDetail.isCustom
            channelTagDetail.mode = channelDetail.mode
            channelTagDetail.viewedCount = channelDetail.viewedCount
            channelTagDetail.contentRatings = channelDetail.contentRatings
            channelTagDetail.userCount = channelDetail.userCount
            channelTagDetail.itemsCount = channelDetail.itemsCount
            channelTagDetail.subscriptionCount = channelDetail.subscriptionCount
            channelTagDetail.isChannel = channelDetail.isChannel
            channelTagDetail.isFavorite = channelDetail.isFavorite
            channelTagDetail.isFree = channelDetail.isFree
            channelTagDetail.completedStatus = channelDetail.completedStatus
            channelTagList.add(channelTagDetail)
        }
        // The Elvis operator returns the channel-only list when tagDetails is null.
        for (tagDetail in contentInfo!!.tagDetails ?: return channelTagList) {
            var channelTagDetail = ChannelTagDetail()
            channelTagDetail.showChannel = false
            channelTagDetail.showTag = true
            channelTagDetail.channelEntry = false
            channelTagDetail.tagEntry = true
            channelTagDetail.tagId = tagDetail.tagId
            channelTagDetail.tagName = tagDetail.tagName
            channelTagList.add(channelTagDetail)
        }
        return channelTagList
    }


    /**
     * Chooses the Demo or Free label and hides the download control according to file type, demo
     * access, the free flag and the auto-clip flag. Then it decides whether to show the lock. Free
     * labels appear only when the intent carried show_free, but download is hidden in the free
     * case either way.
     */
    private fun setUpDemoFreeLabel() {
        if (fileType.equals("LearningPath", true) || fileType.equals("LearningPaths", true)) {
            if (demoAccess == 1) {
                binding.txtInfoDemo.setText(R.string.demo)
                binding.txtInfoDemo.visibility = View.VISIBLE
                binding.flDownload.visibility = View.INVISIBLE
            } else {
                binding.txtInfoDemo.visibility = View.INVISIBLE
            }
        } else if (fileType.equals("channel", true) || fileType.equals("channels", true)) {
            if (demoAccess == 1 && isFree.equals("0", true)) {
                binding.txtInfoDemo.setText(R.string.demo)
                binding.txtInfoDemo.visibility = View.VISIBLE
                binding.flDownload.visibility = View.INVISIBLE
            } else if (demoAccess == 1 && isFree.equals("1", true)) {
                if (showFreeLabel) {
                    binding.txtInfoDemo.setText(R.string.free)
                    binding.txtInfoDemo.visibility = View.VISIBLE
                }
                binding.flDownload.visibility = View.INVISIBLE
            } else {
                binding.txtInfoDemo.visibility = View.INVISIBLE
            }
        } else if (fileType.equals("SINGLEFOLDER", true)) {
            if (demoAccess == 1) {
                binding.txtInfoDemo.setText(R.string.demo)
                binding.txtInfoDemo.visibility = View.VISIBLE
                binding.flDownload.visibility = View.INVISIBLE
            } else {
                binding.txtInfoDemo.visibility = View.INVISIBLE
            }
        } else {
            // For other file types the Demo label needs auto-clip to be "1". For example, a PDF
            // with demo 1, auto-clip "0" and free "0" gets no label here, but it is locked below.
            if (demoAccess == 1 && isAutoClipEnabled.equals("1", true) && isFree.equals("0", true)) {
                binding.txtInfoDemo.setText(R.string.demo)
                binding.txtInfoDemo.visibility = View.VISIBLE
                binding.flDownload.visibility = View.INVISIBLE
            } else if (demoAccess == 1 && isFree.equals("1", true)) {
                if (showFreeLabel) {
                    binding.txtInfoDemo.setText(R.string.free)
                    binding.txtInfoDemo.visibility = View.VISIBLE
                }
                binding.flDownload.visibility = View.INVISIBLE
            } else {
                binding.txtInfoDemo.visibility = View.INVISIBLE
            }
        }

        //Lock Handling
        if (fileType.equals("LearningPath", true) || fileType.equals("LearningPaths", true) || fileType.equals(
                "channel",
                true
            ) || fileType.equals("channels", true) || fileType.equals("SINGLEFOLDER", true)
        ) {
            if (fileType.equals("Assessment", true)) {
                if (demoAccess == 1 && isFree.equals("0", true)) {
                    binding.flLock.visibility = View.VISIBLE
                    binding.flDownload.visibility = View.INVISIBLE
                    binding.btnLaunch.visibility = View.INVISIBLE
                } else {
                    binding.flLock.visibility = View.INVISIBLE
                }
            } else {
                binding.flLock.visibility = View.INVISIBLE
            }
        } else {
            // Locks the content and hides launch and download when demo access is set, auto-clip
            // is not "1", and the item is not free. This is exactly the case in which the label
            // branch above shows no Demo tag.
            if (demoAccess == 1 && !isAutoClipEnabled.equals("1", true) && isFree.equals(
                    "0",
                    true
                )
            ) {
                binding.flLock.visibility = View.VISIBLE
                binding.flDownload.visibility = View.INVISIBLE
                binding.btnLaunch.visibility = View.INVISIBLE
            } else {
                binding.flLock.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Resumes the download flow only when every permission in the storage request was granted.
     * Other request codes go to the default handling.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            AppConstant.MY_PERMISSIONS_REQUEST_STORAGE -> {
                if (grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                   validateContentToDownload()
                }
            }
            else -> {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            }
        }
    }

    //Handles launch, favourite and download clicks
    override fun onClick(v: View) {
        // Launch always proceeds. The favourite toggle needs a network connection. Download first
        // makes sure storage permission is granted; when it is not, the permission result callback
        // continues the flow.
        when (v.id) {
            R.id.btn_launch -> goToContentLaunchPage()
            R.id.fl_fav ->
                if (!DeviceUtil.networkConnectionCheck(this)) {
                    AlertUtils.showNetworkAlert(this)
                } else {
                    updateFavorites()
                }
            R.id.fl_download -> {
                if (!areCameraPermissionGranted()) {
                    requestStoragePermissions()
                }else{
                    validateContentToDownload()
                }
            }
        }
    }

    /**
     * Resets isCancelDownload so that progress from a new download is shown again. It then rejects
     * unsupported formats and, if the network is up, either starts a download or offers removal
     * depending on isDownloaded.
     */
    private fun validateContentToDownload() {
        isCancelDownload = false
        // The format names come from string resources and are compared ignoring case.
        if (fileType.equals(resources.getString(R.string.swf), true)) {
            AlertUtils.showAlert(
                this,
                resources.getString(R.string.file_format),
                resources.getString(R.string.file_format_not_supported)
            )
        } else if (fileType.equals(resources.getString(R.string.wmv), true)) {
            AlertUtils.showAlert(
                this,
                resources.getString(R.string.file_format),
                resources.getString(R.string.file_format_not_supported)
            )
        } else if (fileType.equals(resources.getString(R.string.avi), true)) {
            AlertUtils.showAlert(
                this,
                resources.getString(R.string.file_format),
                resources.getString(R.string.file_format_not_supported)
            )
        }
        else if (fileType.equals(resources.getString(R.string.ziparchived), true)) {
            AlertUtils.showAlert(
                this,
                resources.getString(R.string.file_format),
                resources.getString(R.string.file_format_not_supported)
            )
        }
        else {
            if (!DeviceUtil.networkConnectionCheck(this)) {
                AlertUtils.showNetworkAlert(this)
            } else {
                if (!isDownloaded) {
                    // checkExpiry shows its own alert and returns true when the offline period has
                    // passed, which stops the confirm dialog. The !! relies on expiryDate having
                    // been set to text in getIntentValues.
                    if (!checkExpiry(expiryDate!!)) {
                        showDownloadConfirmAlert()
                    }
                } else {
                    confirmRemoveContent()
                }
            }
        }
    }
    /**
     * Removal needs explicit confirmation, and the dialog cannot be dismissed by tapping outside.
     */
    private fun confirmRemoveContent() {
        val builder = AlertDialog.Builder(this)
        builder.setCancelable(false)
        builder.setTitle("Alert")
        builder.setMessage("Are you sure you want to remove this downloaded content?")
        builder.setPositiveButton(resources.getString(R.string.yes)) { dialog, _ ->
            dialog.dismiss()
            removeContent()
        }
        builder.setNegativeButton(resources.getString(R.string.no)) { dialog, _ ->
            dialog.dismiss()
        }
        builder.show()
    }
    /**
     * Resets the flag and icon first, then asks the view model to delete the stored record for
     * this content id.
     */
    private fun removeContent() {
        isDownloaded = false
        binding.imgDownload.setImageResource(R.drawable.baseline_download_black_24dp)
        AlertUtils.customToast(this, resources.getString(R.string.content_removed))
        contentDetail?.id?.let { viewModel.removeContent(it.toInt()) }
    }
    //Show confirm alert before download content
    private fun showDownloadConfirmAlert() {
        val path: String = Environment.getExternalStorageDirectory().path
        val stat = StatFs(path)
        val blockSizeLong: Long = stat.blockSize.toLong()
        val availableBlocksLong: Long = stat.availableBlocks.toLong()
        val megAvailable: Long = (availableBlocksLong * blockSizeLong) / (1024 * 1024)
        var finalFileSize = 0.0
        try {
            // NumberFormat follows the device locale. On a parse failure the size stays 0.0, which
            // selects the small-file message and always passes the space check.
            val number: Number = NumberFormat.getInstance().parse(size)
            finalFileSize = number.toDouble()

        } catch (e: Exception) {
            e.printStackTrace()
        }
        val fileSizeInMB = finalFileSize.toString()
        var message = ""
        // 25.0 MB is the size at which the large-file message is used. Within each size group,
        // offlineDays above 1 selects the plural text.
        message = if (finalFileSize >= 25.0) {
            if (offlineDays > 1) {
                String.format(
                    resources.getString(R.string.enabling_offline_msg_on_large_fil_days),
                    fileSizeInMB,
                    offlineDays
                )
            } else {
                String.format(
                    resources.getString(R.string.enabling_offline_msg_on_large_fil_day),
                    fileSizeInMB,
                    offlineDays
                )
            }
        } else {
            if (offlineDays > 1) {
                String.format(
                    resources.getString(R.string.enabling_offline_msg_on_small_file_new),
                    fileSizeInMB,
                    offlineDays
                )
            } else {
                String.format(
                    resources.getString(R.string.enabling_offline_msg_on_small_file_new_oneday),
                    fileSizeInMB,
                    offlineDays
                )
            }
        }
        val builder = AlertDialog.Builder(this@ContentInfoViewActivity)
        builder.setCancelable(false)
        builder.setMessage(message)
        builder.setPositiveButton(resources.getString(R.string.download_btn)) { _, _ ->
            val state: String = Environment.getExternalStorageState()
            // Storage state and space are checked only after the user agrees. The comparison
            // treats the file size as megabytes, in the same unit as megAvailable.
            if (state != Environment.MEDIA_MOUNTED) {
                Toast.makeText(this@ContentInfoViewActivity, "SDCard Not Found...", Toast.LENGTH_SHORT)
                    .show()

            } else if (megAvailable.toDouble() < finalFileSize) {
                val noSpaceMessage: String = String.format(
                    resources.getString(R.string.offline_no_enough_memory),
                    fileSizeInMB
                )
                val noSpaceBuilder = AlertDialog.Builder(this@ContentInfoViewActivity)
                noSpaceBuilder.setMessage(noSpaceMessage).setCancelable(false).setPositiveButton(
                    "OK"
                ) { dialog, _ ->
                    dialog.dismiss()
                }
                val alert = noSpaceBuilder.create()
                alert.show()
            } else {
                // Free space is enough, so the download details are fetched; the actual download
                // starts from that response.
                getContentDetails()
            }
        }
        builder.setNegativeButton(resources.getString(R.string.cancel)) { dialog, _ ->
            dialog.dismiss()
        }
        builder.show()
    }

    //GetContentDetails to download content
    private fun getContentDetails() {
        showDialog()
        val deviceId = DeviceUtil.getDeviceId(this)
        var extention = ""

        var workflowStatus="0"
        extention = "." + fileType
        // contentMode is passed in two argument positions, and workflow status goes in as "0".
        var contentCompletionDetails: MutableLiveData<ContentDetailResponse> =
            viewModel.getContentDetails(
                contentId.toString(),
                deviceId,
                contentMode,
                extention,
                "0",
                channelId.toString(),
                contentMode,
                permissionId.toString(),
                setAccessId!!,
               workflowStatus
            )

        contentCompletionDetails.observe(this, Observer {
            dismissDialog()
            if (it != null && it.hasErrors == false) {
                // A response without filepathurl throws here; the observer has no branch for that
                // case.
                var downloadUrl: String =it.result!!.records?.filepathurl!!
                contentDetail!!.filepathurl = downloadUrl
                contentDetail!!.basepage = it.result!!.records?.basepage
                // For eBook, Articulate and HTML types the offline zip is downloaded in place of
                // the regular file. The zip URL is still stored on contentDetail for every type.
                if (it.result!!.records?.offlinezipurl != null) {
                    var offlineUrl:String= it.result!!.records?.offlinezipurl!!
                    contentDetail!!.offlinezipurl = offlineUrl
                    if(fileType.equals("eBook", true) ||fileType.equals("Articulate", true)
                        ||fileType.equals("HTML", true)){
                        downloadUrl = offlineUrl

                    }
                }
                contentDetail!!.watermark = it.result!!.records?.watermark
                contentDetail!!.watermarkfontcolor = it.result!!.records?.watermarkfontcolor
                contentDetail!!.watermarkfontsize = it.result!!.records?.watermarkfontsize
                contentDetail!!.watermarkopacity = it.result!!.records?.watermarkopacity
                contentDetail!!.watermarkposition = it.result!!.records?.watermarkposition
                contentDetail!!.totalviews = it.result!!.records?.totalviews
                contentDetail!!.totalrated = it.result!!.records?.totalrated
                contentDetail!!.averagerating = it.result!!.records?.averagerating
                contentDetail!!.percentagerating = it.result!!.records?.percentagerating
                contentDetail!!.keyvalue = it.result!!.records?.keyvalue ?: null
                 downloadFile(downloadUrl)
            } else {
                AlertUtils.showErrorAlert(this, it!!.code)
            }
        })
    }

    //Download the files
    inner class DownloadContent : AsyncTask<String?, Int?, String>() {
        // The activity this download belongs to, as DownloadCancelListener reaches it.
        val activity: ContentInfoViewActivity get() = this@ContentInfoViewActivity
        /**
         * Created in onPreExecute and dismissed in each completion path.
         */
        var progressDialog: ProgressDialog? = null
        /**
         * Set only after a successful copy, so a cancel or error reports an empty path.
         */
        var sdCardFilePath: String = ""
        override fun onPreExecute() {
            progressDialog = ProgressDialog(binding.root.context)
            progressDialog!!.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
            progressDialog!!.setMessage("Downloading. Please wait...")
            progressDialog!!.max = 100
            progressDialog!!.setCancelable(false)
            // The Cancel button calls cancel(true). That sets isCancelled, which the read loop
            // checks before writing each chunk, and it also interrupts the worker.
            progressDialog!!.setButton(resources.getString(R.string.cancel)) { dialog, _ ->
                dialog.dismiss()
                cancel(true)
            }
            progressDialog!!.show()
        }

        /**
         * Takes the URL from the first argument. The file name comes from the last path segment
         * before any query. For example, a URL whose path ends in /docs/lesson.pdf with a query
         * gives nameParts ["lesson", "pdf"], stored as lesson.pdf and encrypted to enclesson.pdf.
         */
        override fun doInBackground(vararg p0: String?): String {

            var connection: HttpURLConnection? = null
            var input: InputStream? = null
            var output: FileOutputStream? = null
            try {
                if (isCancelled) {
                    return "Canceled"
                }
                var fileType = Regex("\\?").split(p0[0].toString()).toTypedArray()
                var fileName = Regex("/").split(java.net.URL(fileType[0]).getFile())
                    .toTypedArray()
                // Only the first two dot-separated parts are kept. A name without any dot makes
                // nameParts[1] throw, and the generic catch then reports "Connection failure".
                var nameParts =
                    Regex("\\.").split((fileName[fileName.size - 1])).toTypedArray()
                val url = URL(p0.get(0))
                CRLog.info("DownloadUrl_" , "" + p0.get(0))
                connection = url.openConnection() as HttpURLConnection
                // The stream is also stored in input so that the finally block can close it if an
                // exception occurs.
                val inputStream: InputStream = connection.inputStream.also { input = it }
                // contentLength is -1 when the server does not report a size, and then no progress
                // is published.
                val fileLength: Int = connection.contentLength

                // Writes to the app's own Documents folder on external storage. The !! requires
                // that folder to be available.
                val downloadDstFolder: File = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)!!
                val downloadDstFolderPath: String = downloadDstFolder.absolutePath
                if (!downloadDstFolder.exists()) {
                    downloadDstFolder.mkdir()
                }
                val dstPath = File(downloadDstFolder, nameParts[0] + "." + nameParts[1])
                // Any earlier plain file with the same name is replaced rather than appended to.
                if (dstPath.exists()) {
                    dstPath.delete()
                    dstPath.createNewFile()
                }

                val outputStream = FileOutputStream(dstPath).also { output = it }
                val data = ByteArray(1024)
                var total: Long = 0
                var bytesRead = 0
                // Copies in 1 KB chunks. On cancellation the partial file is deleted and the task
                // stops.
                while (inputStream.read(data).also { bytesRead = it } > 0) {
                    if (isCancelled) {
                        outputStream.close()
                        dstPath.delete()
                        connection.disconnect()
                        return "Canceled"
                    }
                    total += bytesRead
                    if (fileLength > 0) {
                        // Percent of bytes received. For example, 500000 of 2000000 bytes gives
                        // 25.
                        publishProgress((total * 100 / fileLength).toInt())
                    }
                    outputStream.write(data, 0, bytesRead)
                }
                outputStream.close()
                inputStream.close()

                sdCardFilePath =  downloadDstFolderPath +File.separator + "enc" + nameParts[0] + "." + nameParts[1]
                // Encrypts the plain file into the "enc"-prefixed path, then deletes the plain
                // copy. Only the encrypted file is left for the saved record.
                AESEncryption("AES").encryptFile(
                    downloadDstFolderPath + File.separator + nameParts[0] + "." + nameParts[1],
                    sdCardFilePath
                )
                dstPath.delete()
                connection.disconnect()
                // These return strings must match the texts compared in afterDownload.
                return "Executed"
            } catch (e: FileNotFoundException) {
                if (connection != null) connection.disconnect()
                progressDialog!!.dismiss()
                e.printStackTrace()
                return "File Not Found"
            } catch (e: Exception) {
                if (connection != null) connection.disconnect()
                progressDialog!!.dismiss()
                e.printStackTrace()
                return "Connection failure"
            } finally {
                // Closes both streams whatever the outcome, and ignores any failure to close them.
                runCatching { input?.close() }
                runCatching { output?.close() }
            }
        }

        /**
         * Runs on the main thread with the text returned by doInBackground.
         */
        override fun onPostExecute(result: String) {
            progressDialog!!.dismiss()
            afterDownload(result,sdCardFilePath)
        }

        /**
         * After cancel(), AsyncTask calls this in place of onPostExecute, so a cancelled task
         * always reports "Canceled".
         */
        override fun onCancelled(result: String?) {
            progressDialog!!.dismiss()
            afterDownload("Canceled", sdCardFilePath)
        }

        /**
         * Moves the same percentage to both the dialog and the inline progress bar.
         */
        override fun onProgressUpdate(vararg progress: Int?) {
            progressDialog!!.progress = progress[0]!!
            updateDownloadProgress(progress[0]!!)
        }
    }

    //function to download file
    private fun downloadFile(path: String) {
        downloadContent = DownloadContent()
        downloadContent!!.execute(path, contentName)
    }

    //function on back pressed
    override fun onBackPressed() {
        if (isFavChanged) {
            if (fromFavoritePage) {
                val intent = Intent()
                intent.putExtra("content_id", contentId)
                setResult(RESULT_OK, intent)
            }
        }
        super.onBackPressed()
        finish()
    }

    //show dialog
    private fun showDialog() {
        // AlertUtils.getDialog supplies the loading dialog. It is shown only if it is not already
        // showing and the activity is not finishing.
        dialog = AlertUtils.getDialog(this)
        if (!dialog!!.isShowing && !isFinishing) {
            dialog!!.show()
        }
    }

    //dismiss dialog
    private fun dismissDialog() {
        // Handles the null case, so dismissing before any dialog was created does nothing.
        if (dialog != null && dialog!!.isShowing) {
            dialog!!.dismiss()
        }
    }

    /**
     * Picks the launch screen from the file type, ignoring case, and adds the extras every target
     * shares. A type that matches no branch leaves intent null, so nothing is launched.
     */
    private fun goToContentLaunchPage() {
        var intent: Intent? = null
        if (fileType.equals("PDF", true) || fileType.equals("Doc", true) || fileType.equals(
                "PPT",
                true
            ) || fileType.equals("XLS", true) || fileType.equals("Word", true) || fileType.equals(
                "ODT",
                true
            )
        ) {
            intent = Intent(this@ContentInfoViewActivity, DocumentLaunchActivity::class.java)
        } else if (fileType.equals("img", true)) {
            intent = Intent(this@ContentInfoViewActivity, ImageLaunchActivity::class.java)
        } else if (fileType.equals("HTML", true) || fileType.equals("LABS", true) || fileType.equals(
                "OTHER",
                true
            )
        ) {
            intent = Intent(this@ContentInfoViewActivity, HTMLContentLaunchActivity::class.java)
            intent.putExtra("is_lp", false)
        } else if (fileType.equals("eBook", true) || fileType.equals(
                "Articulate",
                true
            ) || fileType.equals("SCORM", true)
        ) {
            intent = Intent(this@ContentInfoViewActivity, ArticulateLaunchActivity::class.java)
            intent.putExtra("is_lp", false)
        } else if (fileType.equals("STREAMING", true)) {
            val extension: String =
                "MP3".substring("MP3".lastIndexOf(".") + 1, 3)
            if (extension.equals(resources.getString(R.string.wmv), true) || extension.equals(
                    resources.getString(R.string.avi),
                    true
                )
            ) {
                showErrorAlert()
            } else {
                intent =
                    Intent(this@ContentInfoViewActivity, VideoContentLaunchActivity::class.java)
                intent.putExtra("is_lp", false)
            }
        } else if (fileType.equals("LearningPath", true) || fileType.equals(
                "LearningPaths",
                true
            )
        ) {
            // Learning paths also receive the full contentDetail and the session key, so
            // contentDetail must be present for this branch.
            intent = Intent(this@ContentInfoViewActivity, LearningPathDetailsActivity::class.java)
            intent.putExtra("content_name", contentDetail!!.contentName)
            intent.putExtra("cache_key", cacheKey)
            intent.putExtra("is_lp", true)
            intent.putExtra("content_details", contentDetail as Serializable)
            intent.putExtra("demo_access", demoAccess)
        } else if (fileType.equals("Channel", true) || fileType.equals(
                "Channels",
                true
            ) || fileType.equals("SINGLEFOLDER", true)
        ) {
            intent = Intent(this@ContentInfoViewActivity, ChannelContentActivity::class.java)
            intent.putExtra("cache_key", cacheKey)
            intent.putExtra("channel_name", contentName)
            intent.putExtra("is_lp", false)
            // For channel types the content id is also used as the channel id, which the shared
            // channel_id extra below passes on.
            channelId = contentId
        } else if (fileType.equals("VideoAssessment", true) || fileType.equals(
                "VideoAssessments",
                true
            )
        ) {
            intent = Intent(this@ContentInfoViewActivity, AssessmentLaunchActivity::class.java)
            intent.putExtra("assessment_id", contentId)

        } else if (fileType.equals("Assessment", true)) {
          intent = Intent(this@ContentInfoViewActivity, QuizActivity::class.java)
        }

        if (intent != null) {
            intent.putExtra("dtc_id", dtcId)
            intent.putExtra("content_name", contentName)
            intent.putExtra("content_id", contentId)
            intent.putExtra("content_mode", contentMode)
            intent.putExtra("file_type", fileType)
            intent.putExtra("channel_id", channelId)
            intent.putExtra("permission_id", permissionId.toString())
            // Set-access and demo flags are always passed to the launched screens as the text "0".
            intent.putExtra("set_access_id", "0")
            intent.putExtra("is_demo", "0")
            startActivity(intent)
        }
    }

    /**
     * Shows the same unsupported-format alert that validateContentToDownload uses.
     */
    private fun showErrorAlert() {
        AlertUtils.showAlert(
            this@ContentInfoViewActivity,
            resources.getString(R.string.file_format),
            resources.getString(R.string.file_format_not_supported)
        )
    }

    /**
     * Reads the same session_id preference that getPrefValues stores in cacheKey.
     */
    private fun getCacheKey() {
        cacheKey = AppSharedPreference.readString(this@ContentInfoViewActivity, "session_id", "").toString()
    }

    //after download content
    private fun afterDownload(
        result: String,
        sdCardFilePath: String
    ) {
        if (result.equals("Executed", true)) {
            AlertUtils.customToast(this@ContentInfoViewActivity, "Content downloaded")
            insertContentDetails(sdCardFilePath)
            updateAfterDownload()

        } else if (result.equals("Canceled", true)) {
            cancelDownloadProgress()
            isCancelDownload =true
            AlertUtils.customToast(
                this@ContentInfoViewActivity,
                resources.getString(R.string.down_load_cancelled)
            )
        } else {
            if (result.equals("Connection failure", true)) {
                isCancelDownload =true
                cancelDownloadProgress()
                AlertUtils.customToast(
                    this@ContentInfoViewActivity,
                    resources.getString(R.string.connection_failed)
                )
            } else {
                if (result.equals("File Not Found", true)) {
                    isCancelDownload =true
                    cancelDownloadProgress()
                    AlertUtils.customToast(
                        this@ContentInfoViewActivity,
                        resources.getString(R.string.file_not_found)
                    )
                }
            }
        }
    }

    /**
     * Stores the encrypted file's path on the record before the view model saves it.
     */
    private fun insertContentDetails(s: String) {
        contentDetail!!.sdCardPath = s
        viewModel.saveContent(contentDetail!!)
    }

    /**
     * Returns true, and shows an alert, only when the current time is after the expiry. The API
     * time is parsed with the pattern that contains T, reformatted, and compared with the time
     * from Utils.getCurrDateAndTime. Null, the text "null", or any parse failure counts as not
     * expired.
     */
    private fun checkExpiry(expiryDateAPI: String?): Boolean {
        var flag = false
        try {
            if (expiryDateAPI != null &&
                !expiryDateAPI.equals("null", true)
            ) {
                val formatAPI = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                val formatFinal = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                val data: String = formatFinal.format(formatAPI.parse(expiryDateAPI))
                val date = Date()
                val currentTime = Utils.getCurrDateAndTime(date)!!
                val expiryTime = formatFinal.parse(data)
                val currentDateAndTime = formatFinal.parse(currentTime)

                val mCalendarExpiry = Calendar.getInstance()
                val mCalendarCurrent = Calendar.getInstance()
                mCalendarCurrent.time = currentDateAndTime!!
                mCalendarExpiry.time = expiryTime!!

                if (mCalendarCurrent.after(mCalendarExpiry)) {
                    flag = true
                    val msg = resources.getString(R.string.offline_expiry_alert_msg)
                    val builder: AlertDialog.Builder = AlertDialog.Builder(this)
                    builder.setMessage(msg)
                    builder.setCancelable(false)
                    builder.setPositiveButton(resources.getString(R.string.ok)) { dialog, _ ->
                        dialog.dismiss()
                    }
                    val dialog: AlertDialog = builder.create()
                    dialog.show()
                }
            }
        }  catch (e: Exception) {
        }
        return flag
    }



    // Download Progress Related Methods below

    var isCancelDownload = false
    /**
     * Resets and hides the inline progress bar after a cancel or failure.
     */
    fun cancelDownloadProgress() {
        binding.progressBarDownload.setProgress(0)
        binding.progressBarDownload.visibility = View.GONE
    }

    /**
     * While no cancel is recorded, the bar is shown and follows progress, and it hides when
     * progress reaches 100. After a cancel, progress updates still arriving are forced back to 0
     * and hidden.
     */
    fun updateDownloadProgress(progress: Int) {
        if(!isCancelDownload){
            binding.progressBarDownload.visibility = View.VISIBLE
            binding.progressBarDownload.setProgress(progress)
            if(progress == 100) {
                binding.progressBarDownload.visibility = View.GONE
            }
        }else{
            binding.progressBarDownload.setProgress(0)
            binding.progressBarDownload.visibility = View.GONE
        }

    }
    /**
     * Marks the item as downloaded. The next download click therefore offers removal, and the icon
     * turns green.
     */
    fun updateAfterDownload(){
        binding.progressBarDownload.visibility = View.GONE
        isDownloaded = true
        binding.imgDownload.setImageResource(R.drawable.baseline_file_download_green_a400_24dp)
    }

    //Check Permission Tasks
    private val requiredPermissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    /**
     * Returns true only when every entry in requiredPermissions is granted. That array holds only
     * WRITE_EXTERNAL_STORAGE.
     */
    private fun areCameraPermissionGranted(): Boolean {
        return requiredPermissions.all {
            ActivityCompat.checkSelfPermission(
                this,
                it
            ) == PackageManager.PERMISSION_GRANTED
        }
    }
    /**
     * The result comes back in onRequestPermissionsResult under MY_PERMISSIONS_REQUEST_STORAGE.
     */
    private fun requestStoragePermissions() {
        ActivityCompat.requestPermissions(
            this,
            requiredPermissions,
            AppConstant.MY_PERMISSIONS_REQUEST_STORAGE
        )
    }

    /**
     * Keeps fragments and their tab titles in two lists that addFragment keeps in step, so the
     * same index gives a page and its label. Pages must be added before the adapter is set on the
     * pager.
     */
    class ViewPagerAdapter(manager: FragmentManager) :
        FragmentPagerAdapter(manager) {
        private val mFragmentList: MutableList<Fragment> = ArrayList()
        private val mFragmentTitleList: MutableList<String> = ArrayList()
        override fun getItem(position: Int): Fragment {
            return mFragmentList[position]
        }

        override fun getCount(): Int {
            return mFragmentList.size
        }

        fun addFragment(fragment: Fragment, title: String) {
            mFragmentList.add(fragment)
            mFragmentTitleList.add(title)
        }

        /**
         * Reads the title added with the fragment at the same position.
         */
        override fun getPageTitle(position: Int): CharSequence? {
            return mFragmentTitleList[position]
        }
    }
}
