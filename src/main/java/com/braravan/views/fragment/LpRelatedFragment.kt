/*
 * Shows a grid of content related to a learning path and routes a tap on each card to the screen
 * that opens it. onCreateView reads the fragment arguments and three display flags from shared
 * preferences, builds the LpRelatedAdapter, then observes the LPRelatedViewModel's paged list and
 * network state to switch between the progress bar, the list and the empty text. The adapter calls
 * back into onContentClick and onInfoClick. A content tap passes the demo check, then the
 * unsupported-type check, and only then builds an Intent picked by fileType. An info tap packs the
 * item's fields into a Bundle and a ContentDetail for ContentInfoViewActivity.
 */
package com.braravan.views.fragment

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.braravan.R
import com.braravan.adapter.LpRelatedAdapter
import com.braravan.common.AppConstant
import com.braravan.common.AppSharedPreference
import com.braravan.databinding.FragmentLpRelatedBinding
import com.braravan.model.ContentDetail
import com.braravan.model.LPRelatedContent
import com.braravan.model.NetworkState
import com.braravan.util.AlertUtils
import com.braravan.util.DeviceUtil
import com.braravan.viewmodel.LPRelatedViewModel
import com.braravan.viewmodel.LPRelatedViewModelFactory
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

/**
 * The fragment is the adapter's click listener: setUpRecyclerView passes this to LpRelatedAdapter,
 * so card and info taps come back to onContentClick and onInfoClick.
 */
class LpRelatedFragment : Fragment(), LpRelatedAdapter.OnContentClickListener {
    /**
     * Set from the fragment arguments in getIntentData and copied into every Intent that
     * goToContentLaunchPage starts and into the info Bundle.
     */
    private lateinit var dtcId: String
    private lateinit var lpId: String
    /**
     * Passed both to the view model factory and to the learning path and channel screens, so they
     * share one cache key with this list.
     */
    private lateinit var cacheKey: String
    /**
     * The three show flags come from shared preferences in getPreference and are handed to the
     * adapter once, in setUpRecyclerView. Changing them later does not reach the adapter.
     */
    private var showRating: Boolean = false
    private var showContentType: Boolean = false
    private var showViews:Boolean = false
    private lateinit var adapter: LpRelatedAdapter
    private lateinit var binding: FragmentLpRelatedBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The calls below must keep their order. The arguments must be read before
        // configureObservables uses cacheKey and lpId. The preferences must be read before
        // setUpRecyclerView hands the flags to the adapter. The adapter must exist before the
        // observers call it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_lp_related,container,false)
        binding.lifecycleOwner = this

        getIntentData()
        getPreference()
        setUpRecyclerView()
        configureObservables()
        return binding.root
    }

    private fun getPreference() {
        // Each flag is false when its key has never been stored.
        showRating = AppSharedPreference.readBoolean(requireContext(), "is_ratings", false)
        showContentType = AppSharedPreference.readBoolean(requireContext(), "is_content_type", false)
        showViews = AppSharedPreference.readBoolean(requireContext(), "is_views", false)
    }

    private fun configureObservables() {
        // The provider is scoped to this fragment, so the same view model and its paged list
        // survive a rebuilt view. The factory gets the cache key, lpId and the two fixed strings
        // "3" and "20".
        val lpRelatedViewModel = ViewModelProvider(this, LPRelatedViewModelFactory(requireActivity().application,cacheKey, lpId,"3","20")).get(LPRelatedViewModel::class.java)
        lpRelatedViewModel.lpRelatedPagedList.observe(viewLifecycleOwner, Observer {
            binding.recyclerView.visibility = View.VISIBLE
            adapter.submitList(it)
        })
        // The branches are checked in order. SUCCESS with items shows the list. LOADING before any
        // list has arrived shows only the spinner. SUCCESS with no items shows the no-data text.
        // Any other state hides the spinner and shows an error alert. LOADING after a list is
        // already present matches no branch and changes nothing.
        lpRelatedViewModel.networkState?.observe(viewLifecycleOwner, Observer {
            if (adapter.itemCount != 0 && it == NetworkState.SUCCESS) {
                binding.progressBar.visibility = View.GONE
                binding.recyclerView.visibility = View.VISIBLE
                binding.txtNoDataAvailable.visibility = View.GONE
                adapter.updateNetworkState(it)
            } else if (adapter.currentList == null && it == NetworkState.LOADING) {
                binding.progressBar.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.GONE
                binding.txtNoDataAvailable.visibility = View.GONE
            } else if (adapter.itemCount == 0 && it == NetworkState.SUCCESS) {
                binding.progressBar.visibility = View.GONE
                binding.recyclerView.visibility = View.GONE
                binding.txtNoDataAvailable.visibility = View.VISIBLE
                adapter.updateNetworkState(it)
            } else if (it != NetworkState.LOADING && it != NetworkState.SUCCESS) {
                binding.progressBar.visibility = View.GONE
                binding.txtNoDataAvailable.visibility = View.GONE
                // The recycler view keeps its current visibility here, so items already on screen
                // stay shown behind the alert.
                AlertUtils.showErrorAlert(requireContext(), it)
            }
        })

    }

    private fun setUpRecyclerView() {
        adapter = LpRelatedAdapter(this)
        adapter.setConfig(showRating, showContentType, showViews)
        // The column count is computed from the device by DeviceUtil, so the grid width depends on
        // the screen.
        val gridLayoutManager = GridLayoutManager(requireActivity(), DeviceUtil.calculateNoOfColumns(requireActivity()))
        binding.recyclerView.layoutManager = gridLayoutManager
        binding.recyclerView.adapter = adapter
    }

    private fun getIntentData() {
        // With no arguments the lateinit fields stay unset, and configureObservables then fails
        // when it reads cacheKey. A missing dtc_id does not fail, because toString turns the null
        // into the text "null".
        arguments?.let {
            dtcId = it.getString("dtc_id").toString()
            lpId = it.getString("lp_id",null)
            cacheKey = it.getString("cache_key", null)
        }
    }

    /**
     * The demo check comes before the format check, so demo content shows the demo alert even when
     * its content type is unsupported.
     */
    override fun onContentClick(content: LPRelatedContent?) {
        if (content == null) return
        if (checkForDemoContent(content))
            showDemoAlert(requireContext())
        else {
            if (AppConstant.unSupportFileFormat.contains(content.contentType))
                AlertUtils.showAlert(requireContext(),resources.getString(R.string.file_format),resources.getString(R.string.file_format_not_supported))
            else {
                goToContentLaunchPage(content)
            }
        }
    }

    private fun goToContentLaunchPage(content: LPRelatedContent) {
        // The branches are tried in order and the first match wins. When no branch matches, or the
        // streaming branch shows its alert, intent stays null and nothing is started.
        var intent: Intent? = null
        when {
            content.fileType.equals(
                "PDF",
                ignoreCase = true
            ) || content.fileType.equals(
                "Doc", ignoreCase = true
            ) || content.fileType.equals(
                "PPT",
                ignoreCase = true
            ) || content.fileType.equals(
                "XLS", ignoreCase = true
            ) || content.fileType.equals(
                "Word",
                ignoreCase = true
            ) || content.fileType.equals(
                "ODT", ignoreCase = true
            ) -> intent = Intent(context, DocumentLaunchActivity::class.java)
            content.fileType.equals(
                "img",
                ignoreCase = true
            ) -> intent = Intent(context, ImageLaunchActivity::class.java)
            content.fileType.equals(
                "HTML",
                ignoreCase = true
            ) || content.fileType.equals(
                "LABS",
                ignoreCase = true
            ) || content.fileType.equals(
                "OTHER",
                ignoreCase = true
            ) -> {
                intent = Intent(context, HTMLContentLaunchActivity::class.java)
                intent.putExtra("is_lp", false)
            }
            content.fileType.equals(
                "eBook",
                ignoreCase = true
            ) || content.fileType.equals(
                "Articulate",
                ignoreCase = true
            ) || content.fileType.equals(
                "SCORM",
                ignoreCase = true
            ) -> {
                intent = Intent(context, ArticulateLaunchActivity::class.java)
                intent.putExtra("is_lp", false)
            }
            content.fileType.equals(
                "STREAMING",
                ignoreCase = true
            ) -> {
                val fileNameSplit: String =
                    "MP3".substring("MP3".lastIndexOf(".") + 1, 3)
                if (fileNameSplit.equals(resources.getString(R.string.wmv), ignoreCase = true) ||
                    fileNameSplit.equals(resources.getString(R.string.avi), ignoreCase = true)
                )
                    showErrorAlert()
                else {
                    intent = Intent(context, VideoContentLaunchActivity::class.java)
                    intent.putExtra("is_lp", false)
                }
            }
            // The learning path screen also gets the cache key and demo access, with a null
            // demoAccess sent as 0, and is_lp true where the other screens get false.
            content.fileType.equals("LearningPath", ignoreCase = true)
                    || content.fileType.equals("LearningPaths", ignoreCase = true) -> {
                intent = Intent(context, LearningPathDetailsActivity::class.java)
                intent.putExtra("content_name", content.contentName)
                intent.putExtra("cache_key", cacheKey)
                intent.putExtra("is_lp", true)
                intent.putExtra("demo_access", content.demoAccess ?: 0)
            }
            content.fileType.equals("Channel", ignoreCase = true)
                    || content.fileType.equals("Channels", ignoreCase = true) -> {
                intent = Intent(context, ChannelContentActivity::class.java)
                intent.putExtra("cache_key", cacheKey)
                intent.putExtra("channel_name", content.title)
                intent.putExtra("is_lp", false)
            }
            // This branch matches fileType "VideoAssessment" or "VideoAssessments", or contentType
            // "VideoAssessments". The next branch is built the same way for assessments.
            content.fileType.equals("VideoAssessment", ignoreCase = true) || content.fileType.equals("VideoAssessments", ignoreCase = true)
                    || content.contentType.equals("VideoAssessments", ignoreCase = true) -> {
                // assessment_id is taken from contentId, while the shared content_id extra below
                // comes from id.
                intent = Intent(context, AssessmentLaunchActivity::class.java)
                intent.putExtra("assessment_id", content.contentId)
            }
            // QuizActivity receives only the shared extras added below.
            content.fileType.equals("Assessment", ignoreCase = true) || content.fileType.equals("Assessments", ignoreCase = true)
                    || content.contentType.equals("Assessments", ignoreCase = true) -> intent =
                Intent(context, QuizActivity::class.java)
        }
        // These extras are added to whichever screen was chosen. is_demo is always the string "0",
        // because demo content never gets this far.
        intent?.let {
            it.putExtra("dtc_id", dtcId)
            it.putExtra("content_name", content.contentName)
            it.putExtra("content_id", content.id)
            it.putExtra("content_mode", content.isCrContent)
            it.putExtra("file_type", content.fileType)
            it.putExtra("channel_id", content.channelId)
            it.putExtra("permission_id", content.permissionId)
            it.putExtra("set_access_id", content.setAccessId)
            it.putExtra("is_demo", "0")
            startActivity(it)
        }
    }

    // Demo content: demo access on, auto clip off and not free (learning paths and channels excluded)
    private fun checkForDemoContent(content: LPRelatedContent): Boolean {
        // Example: fileType "PDF" with demoAccess 1, isAutoClipEnabled 0 and isFree 0 returns
        // true, so the demo alert is shown. The same item with isFree 1, or with a null isFree,
        // returns false and the content launches.
        return (!content.fileType.equals("LearningPath", ignoreCase = true)
                && !content.fileType.equals("LearningPaths", ignoreCase = true)
                && !content.fileType.equals("Channel", ignoreCase = true)
                && !content.fileType.equals("Channels", ignoreCase = true)
                && content.demoAccess != null && content.demoAccess == 1 &&
                content.isAutoClipEnabled != null && content.isAutoClipEnabled == 0) && content.isFree != null && content.isFree == 0
    }

    private fun showErrorAlert() {
        AlertUtils.showAlert(
            requireContext(),
            resources.getString(R.string.file_format),
            resources.getString(R.string.file_format_not_supported)
        )
    }

    /**
     * The item's fields go both one by one into the Bundle and together as a ContentDetail.
     * Nullable fields passed through toString arrive as the text "null".
     */
    override fun onInfoClick(content: LPRelatedContent?) {
        if (content == null) return
        val contentDetails = getContentDetails(content)
        val infoView = Bundle()
        infoView.putString("dtc_id", dtcId)
        infoView.putString("description", "description")
        infoView.putString("title", content.title)
        infoView.putString("file_type", content.fileType)
        infoView.putString("thumb_url", content.thumbnailUrl)
        // content_id is only put when id is non-null, so the receiver finds no such key for an
        // item without an id.
        content.id?.let {
            infoView.putInt("content_id", it)
        }
        infoView.putString("is_cr_content", content.isCrContent)
        infoView.putString("access_status", content.accessStatus)
        infoView.putString("average_rating", content.rating.toString())
        // A null demoAccess is passed as 0.
        infoView.putInt("is_demo", content.demoAccess ?: 0)
        infoView.putString("is_free", content.isFree.toString())
        infoView.putString(
            "is_auto_clip_enabled",
            content.isAutoClipEnabled.toString()
        )
        infoView.putString("set_access", content.setAccessId.toString())
        infoView.putString("size", content.size)
        infoView.putString("expiry_date", content.offlineExpiredDate)
        infoView.putString("offline_days", content.offlineDays)
        infoView.putString("user_count", content.userCount.toString())
        // putSerializable takes a Serializable, so ContentDetail has to stay Serializable for this
        // to compile.
        infoView.putSerializable("content_detail", contentDetails)
        val mIntent = Intent(requireActivity(), ContentInfoViewActivity::class.java)
        mIntent.putExtras(infoView)
        requireActivity().startActivity(mIntent)
    }


    /**
     * The arguments are positional and must follow the ContentDetail constructor's parameter
     * order. The third argument is a fixed 0, and the last fourteen are empty strings.
     */
    private fun getContentDetails(content: LPRelatedContent): ContentDetail {
        return ContentDetail(
            content.id,content.title,0,
            content.contentCountOrView,content.rating,content.setAccessId.toString(),
            content.permissionId.toString(), content.fileType,content.isCustom.toString(),
            content.thumbnailUrl, content.isCrContent,content.totalCount.toString(), content.contentDuration,
            content.channelId, content.titleWithoutTrim, content.demoAccess,content.isAutoClipEnabled.toString(),
            content.userCount, content.subscribeStatus,
            content.isDescription,content.isFree.toString(), content.contentName, content.isOffline, content.offlineDays,
            content.offlineEnabledDate,content.serverDate, content.offlineExpiredDate, content.validity,
            content.size, content.isUpdateAvailable,content.accessStatus, content.viewedStatus,
            content.isFavorite.toString(), content.subscribedCount, content.viewedCount, content.contentRatings, content.subscriptionCount, content.usersRated,
            "", "", "", "", "", "", "", "", "", "", "", "", "", "")
    }

    /**
     * Builds a dialog that shows the demo message from shared preferences in a WebView, with a
     * plain centred title. The message defaults to "DEMO" and the title to "Title" when nothing is
     * stored.
     */
    fun showDemoAlert(context: Context) {
        var message  = AppSharedPreference.readString(context, "dtc_message", "DEMO")
        val title  = AppSharedPreference.readString(context, "dtc_message_code", "Title")
        val builder = AlertDialog.Builder(context)
        // The cast needs the context to be an AppCompatActivity. onContentClick passes
        // requireContext(), which is the host activity.
        val inflater = (context as AppCompatActivity).layoutInflater
        val alertLayout = inflater.inflate(R.layout.alert_webview, null)
        message = message + "          "
        val myWebView = alertLayout.findViewById<View>(R.id.web_alert_message) as WebView
        myWebView.settings.defaultTextEncodingName = "utf-8"
        // A message holding both html tags is loaded as it is, and any other message is wrapped in
        // html tags. Either way it is loaded with no base URL.
        if (message.contains("<html>") && message.contains("</html>"))
            myWebView.loadDataWithBaseURL(
                    null, message,
                    "text/html", "UTF-8",
                    null
            )
        else
            myWebView.loadDataWithBaseURL(
                    null, "<html>$message</html>",
                    "text/html", "UTF-8",
                    null
            )

        // Links in the demo message open outside the dialog
        myWebView.webViewClient = object : WebViewClient() {
            // Returning true stops the WebView from loading the link itself. A URL no app can
            // handle is ignored.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                try {
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                } catch (e: ActivityNotFoundException) {
                }
                return true
            }
        }
        // isScrollContainer is turned off on the WebView.
        myWebView.isScrollContainer = false

        builder.setView(alertLayout)
        // Add the  custom title to the alert dialog
        val titleTV = TextView(context)
        titleTV.text = title
        titleTV.setBackgroundColor(Color.WHITE)
        titleTV.setPadding(10, 10, 10, 10);
        titleTV.gravity = Gravity.CENTER
        titleTV.setTextColor(Color.BLACK)
        titleTV.textSize = 18f
        builder.setCustomTitle(titleTV)

        // The only button is the negative "Ok", and it just dismisses the dialog.
        builder.setNegativeButton("Ok") { dialog, _ -> dialog.dismiss() }
        builder.show()
    }
}
