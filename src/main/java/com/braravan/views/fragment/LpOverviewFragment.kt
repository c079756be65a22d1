/*
 * Shows the sections and contents of one learning path in an expandable list, opens a tapped
 * content in the activity that matches its type, and downloads contents for offline use as
 * encrypted files. onCreateView reads the arguments and preferences and builds the adapter. It
 * then loads sections from the view model's network call, or, without a network or when started
 * from downloads, from stored section and content rows. In both cases the stored offline list is
 * observed, so each row's download flag and file path follow the database. A download runs through
 * permission, format, network, expiry and free-space checks, then a content-details request for
 * the file URL, then an AsyncTask that writes and encrypts the file, and ends with database saves
 * of the section, the content and the details.
 */
package com.braravan.views.fragment

import android.Manifest
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.AsyncTask
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.StatFs
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.braravan.R
import com.braravan.adapter.LPOverViewAdapter
import com.braravan.common.AESEncryption
import com.braravan.common.AppConstant
import com.braravan.common.AppSharedPreference
import com.braravan.databinding.FragmentLpOverviewBinding
import com.braravan.db.entity.LpOverviewEntity
import com.braravan.db.entity.LpSectionEntity
import com.braravan.model.ContentDetail
import com.braravan.model.LpOverViewContent
import com.braravan.model.LpOverViewSection
import com.braravan.util.AlertUtils
import com.braravan.util.DeviceUtil
import com.braravan.util.Utils
import com.braravan.viewmodel.LPDetailsViewModel
import com.braravan.views.activity.ArticulateLaunchActivity
import com.braravan.views.activity.AssessmentLaunchActivity
import com.braravan.views.activity.DocumentLaunchActivity
import com.braravan.views.activity.HTMLContentLaunchActivity
import com.braravan.views.activity.ImageLaunchActivity
import com.braravan.views.activity.LearningPathDetailsActivity
import com.braravan.views.activity.QuizActivity
import com.braravan.views.activity.SurveyActivity
import com.braravan.views.activity.VideoContentLaunchActivity
import com.braravan.views.custom.expandablerecyclerview.listener.ExpandCollapseListener
import com.braravan.views.dialog.LpInfoDialog
import com.example.tripdetails.helper.CRLog

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Acts as the adapter's click listener. setUpRecyclerView passes this fragment into the adapter,
 * so the onLPClick, onDownloadClick and onInfoClick callbacks arrive here.
 */
class LpOverviewFragment : Fragment(), LPOverViewAdapter.OnLPClickListener {
    private lateinit var viewModel: LPDetailsViewModel
    private lateinit var binding: FragmentLpOverviewBinding
    /**
     * Read from the "lp_id" argument and parsed with toInt() for every offline query and save, so
     * it must hold a numeric string.
     */
    private lateinit var lpId: String
    /**
     * Only forwarded to nested learning path launches in goToContentLaunchPage.
     */
    private lateinit var cacheKey: String
    /**
     * Comes from the arguments. Its basepage is overwritten by each content-details response, and
     * the whole object is saved in insertContentDetails.
     */
    private lateinit var contentDetails: ContentDetail
    private lateinit var adapter: LPOverViewAdapter
    private lateinit var dtcId: String
    /**
     * The size string of the content being downloaded, set in validateContentToDownload.
     * showDownloadConfirmAlert parses it as a number and compares it with free megabytes.
     */
    private var size: String = "0"
    /**
     * channelId, setAccessId and permissionId are sent as strings with the content-details
     * request.
     */
    private var channelId: Int = 0
    private var setAccessId: String = ""
    private var permissionId: Int = 0
    /**
     * Passed to the activity's setUpCertificate when the view is created.
     */
    private var viewStatus: Int = 0
    /**
     * A value of 1 turns on demo handling: the progress bar is hidden, contents that are neither
     * free nor demo are blocked, and demo flags go out with launches and downloads.
     */
    private var demoAccess: Int = 0
    private var contentId: Int = 0
    /**
     * Holds the list that is on screen. It comes from the server result on a successful online
     * load, or is rebuilt from stored rows offline. checkRequiredAlert and insertContentDetails
     * read it, so a tap that comes before a successful load meets an uninitialized lateinit.
     */
    private lateinit var sectionList: ArrayList<LpOverViewSection>
    /**
     * The loading dialog. showDialog replaces it on each call, so dismissDialog only closes the
     * most recent one.
     */
    private var dialog: AlertDialog? = null
    private var contentName: String? = ""
    private var fileType: String? = ""
    /**
     * Set in onDownloadClick before any download, because getContentDetails sends it with the
     * request.
     */
    private lateinit var contentMode: String
    /**
     * Becomes true when the arguments contain "from_download". Sections then load only from the
     * database, and launches carry the stored file path.
     */
    private var offlineMode: Boolean = false
    /**
     * Set from outside through updateForceOrder. checkRequiredAlert unwraps it with !!, so it must
     * not be null when a content is tapped.
     */
    private var forceOrder: Boolean? = false
    private var downloadContent: DownloadContent? = null
    private var isCancelDownload: Boolean = false
    private val requiredPermissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    private var orgId: String? = ""
    private var basePage: String? = ""
    /**
     * The offline LiveData that is observed now. It is kept so its observers can be removed before
     * a new query is observed; otherwise every reload would add another observer and run the merge
     * again.
     */
    private var offlineListData: LiveData<*>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * The order matters. getPref must run before the offline list is built, because orgId goes
     * into each section. getIntentData must run before setUpRecyclerView, because the adapter
     * needs demoAccess, offlineMode and contentDetails.id.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_lp_overview, container, false)
        binding.lifecycleOwner = this
        getPref()
        getIntentData()
        setUpRecyclerView()
        (activity as LearningPathDetailsActivity).setUpCertificate(viewStatus)
        viewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory
                .getInstance(activity?.application!!)).get(LPDetailsViewModel::class.java)
        // The server is used only when a network is available and the fragment was not opened from
        // downloads. Otherwise stored sections are shown.
        if (DeviceUtil.networkConnectionCheck(requireContext()) && !offlineMode) {
            getOverViewListPage()
        } else {
            // Starts empty here because getContentList clears it and fills it again on every
            // emission.
            sectionList = ArrayList()
            viewModel.getOfflineSectionList(lpId.toInt()).observe(viewLifecycleOwner, {
                binding.recyclerView.visibility = View.VISIBLE
                binding.lpOverviewProgressBar.visibility = View.GONE
                getContentList(it)
            })
        }
        return binding.root
    }

    /**
     * The org id is later turned into the section's number with toIntOrNull, so an empty or
     * non-numeric preference gives null.
     */
    private fun getPref() {
        orgId = AppSharedPreference.readString(requireContext(), "org_id", "")
    }

    /**
     * Runs on creation and again after each launched content returns. The progress bar is hidden
     * on any response, whether it succeeded or failed.
     */
    private fun getOverViewListPage() {
        viewModel.getLpOverViewList(lpId).observe(viewLifecycleOwner, {
            binding.recyclerView.visibility = View.VISIBLE
            binding.lpOverviewProgressBar.visibility = View.GONE
            // A null response and a response with hasErrors true both go to the error alert; the
            // code is null in the first case.
            if (it?.hasErrors == false) {
                sectionList = it.result as ArrayList<LpOverViewSection>
                calculatePercentage(it.result)
                // The server list is shown only after the stored downloads are merged into it, in
                // setDownloadStatus.
                setDownloadStatus(it.result as ArrayList<LpOverViewSection>)
            } else {
                AlertUtils.showErrorAlert(requireContext(), it?.code)
            }
        })
    }

    /**
     * Merges stored downloads into the server result by contentId. Example: a server content with
     * id 12 and a stored row with id 12 gets downloadStatus true and that row's sdCardPath. Rows
     * are only ever marked, so a content missing from the stored list keeps its current flag.
     */
    private fun setDownloadStatus(result: ArrayList<LpOverViewSection>) {
        // Drops the previous observer so repeated loads do not stack merges.
        offlineListData?.removeObservers(viewLifecycleOwner)
        val offlineData = viewModel.getOfflineLpOverviewList(lpId.toInt())
        offlineListData = offlineData
        // Runs again whenever the stored rows change, for example after a download is saved, and
        // then lists and clicks the first item again.
        offlineData.observe(viewLifecycleOwner, { offlineList ->
            result.forEach { section ->
                section.records?.forEach { content ->
                    offlineList.forEach {
                        // Every content is checked against every stored row, so the cost is
                        // contents times stored rows.
                        if (content.contentId == it.contentId) {
                            content.downloadStatus = true
                            content.sdCardPath = it.sdCardPath
                        }
                    }
                }
            }
            adapter.setExpandableParentItemList(result)
            clickFirstItem()
        })
    }

    /**
     * Builds the offline sections. Each stored section gets the stored contents whose sectionId
     * matches it, in the order the stored list gives. A stored content with no matching section is
     * left out.
     */
    private fun getContentList(lpSectionList: List<LpSectionEntity>) {
        offlineListData?.removeObservers(viewLifecycleOwner)
        val offlineData = viewModel.getOfflineLpOverviewList(lpId.toInt())
        offlineListData = offlineData
        offlineData.observe(viewLifecycleOwner, { offlineList ->
            sectionList.clear()
            lpSectionList.forEach { lpSection ->
                val contentList = arrayListOf<LpOverViewContent>()
                offlineList.forEach { content ->
                    if (lpSection.sectionId == content.sectionId)
                        contentList.add(convertOverviewEntity(content))
                }
                // Offline sections carry orgId, the section id as a string and the name, with
                // fixed 0 and "0" for the two remaining values.
                val section = LpOverViewSection(contentList, orgId?.toIntOrNull(),
                        lpSection.sectionId.toString(), lpSection.sectionName, 0, "0")
                sectionList.add(section)
            }
            adapter.setExpandableParentItemList(sectionList)
            clickFirstItem()
        })
    }

    private fun getOfflineList(lpOverviewList: List<LpSectionEntity>): List<LpOverViewSection> {
        val lpSectionList = arrayListOf<LpOverViewSection>()
        lpOverviewList.forEach { lpSection ->
            viewModel.getOfflineLpOverviewList(lpSection.sectionId!!).observe(viewLifecycleOwner, {
                val contentList = arrayListOf<LpOverViewContent>()
                it.forEach { overviewEntity ->
                    contentList.add(convertOverviewEntity(overviewEntity))
                }
                val section = LpOverViewSection(contentList, orgId?.toIntOrNull(), lpSection.sectionId.toString(),
                        lpSection.sectionName, 0, "0")
                lpSectionList.add(section)
            })
        }
        return lpSectionList
    }

    private fun getConvertSection(lpSection: LpSectionEntity): LpOverViewSection {
        var lpOverViewSection: LpOverViewSection? = null
        viewModel.getOfflineLpOverviewList(lpSection.sectionId!!).observe(viewLifecycleOwner, {
            val contentList = arrayListOf<LpOverViewContent>()
            it.forEach { overviewEntity ->
                contentList.add(convertOverviewEntity(overviewEntity))
            }
            lpOverViewSection = LpOverViewSection(contentList, orgId?.toIntOrNull(), lpSection.sectionId.toString(),
                    lpSection.sectionName, 0, "0")
        })
        return lpOverViewSection!!
    }

    /**
     * Copies a stored row into the list model. Literal zeros fill the positions that stored rows
     * do not supply. The !! on sdCardPath means a stored row without a path throws
     * NullPointerException.
     */
    private fun convertOverviewEntity(content: LpOverviewEntity): LpOverViewContent {
        val overViewContent = LpOverViewContent(content.lpId, content.sectionId,
                content.sectionName, content.contentId, content.contentName, content.contentType,
                content.contentMode, content.displayOrder, content.isLocked, 0,
                content.isViewed, content.contentDuration, content.isCertification, 0,
                content.viewedPercentage, content.isOffline, content.offlineDays, content.offlineEnabledDate,
                content.serverDate, content.offlineExpiredDate, content.validity, content.size,
                content.isUpdateAvailable, content.accessStatus, content.streamingType, 0,
                0, 0, content.lpCompleted, content.isFree, content.isDemo,
                content.thumbnailUrl, content.shortDescription, content.longDesc, content.hasPreview,
                content.downloadStatus, content.sdCardPath!!)
        return overViewContent
    }

    /**
     * Demo access sets the progress bar to hidden with 0 and returns before the trophy is updated.
     * Otherwise the certification status is taken from the first record of the first section and
     * becomes the string "null" when there is none.
     */
    private fun calculatePercentage(sectionList: List<LpOverViewSection>?) {
        if (demoAccess == 1) {
            (activity as LearningPathDetailsActivity?)?.updateProgressBar(false, 0)
            return
        }
        try {
            val certification = sectionList?.firstOrNull()?.records?.firstOrNull()?.isCertification
            val status = certification.toString()
            var percentage = 0
            var section = false
            var contentCount = 0
            // Progress only counts locked (required) contents
            sectionList?.forEach { sec ->
                var localContentCount = 0
                // Child items are cast to LpOverViewContent, so the adapter's child list must hold
                // only that type.
                sec.getChildItemList()?.forEach { item ->
                    item as LpOverViewContent
                    if (item.isLocked == true) {
                        // A locked content must have a non-null viewedPercentage, or the !!
                        // throws.
                        percentage += item.viewedPercentage!!
                        localContentCount += 1
                        // Becomes true once any locked content exists. The progress bar and the
                        // trophy both receive this flag along with the percentage.
                        section = true
                    }
                }
                contentCount += localContentCount
            }
            // Average viewed percentage of locked contents, rounded up. Example: three locked
            // contents at 100, 50 and 0 give ceil(150 / 3) = 50. With no locked contents
            // this is 0.0 / 0.0, which is NaN, and toInt() turns it into 0.
            val percent = Math.ceil(percentage.toDouble() / contentCount.toDouble()).toInt()
            (activity as LearningPathDetailsActivity?)?.updateProgressBar(section, percent)
            (activity as LearningPathDetailsActivity).setUpTrophyIcon(status, section, percent)
        } catch (e: ArithmeticException) {
            e.printStackTrace()
        }
    }

    /**
     * Waits 500 ms so the RecyclerView can lay out the new list. If position 0 has no view holder
     * by then, nothing is clicked. Each list update posts another delayed click.
     */
    private fun clickFirstItem() {
        Handler().postDelayed({
            val holder = binding.recyclerView.findViewHolderForAdapterPosition(0)
            holder?.itemView?.performClick()
        }, 500)
    }

    /**
     * The adapter is built with demoAccess, offlineMode and contentDetails.id, so getIntentData
     * must have run first. The expand and collapse callbacks are deliberately empty.
     */
    private fun setUpRecyclerView() {
        adapter = LPOverViewAdapter(demoAccess, this, offlineMode, contentDetails.id)
        binding.recyclerView.addItemDecoration(DividerItemDecoration(context, LinearLayoutManager.VERTICAL))
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        adapter.setExpandCollapseListener(object : ExpandCollapseListener {
            override fun onExpandChildren(groupPosition: Int) {}

            override fun onCollapseChildren(groupPosition: Int) {}
        })
        binding.recyclerView.adapter = adapter
    }

    /**
     * lp_id, dtc_id, cache_key and content_details must all be present. A missing string key
     * returns null into a non-null lateinit and throws. Without a bundle, contentDetails stays
     * unset and setUpRecyclerView fails.
     */
    private fun getIntentData() {
        val bundle: Bundle? = this.arguments
        if (bundle != null) {
            lpId = bundle.getString("lp_id", null)
            demoAccess = bundle.getInt("demo_access", 0)
            viewStatus = bundle.getInt("viewed_status", 0)
            dtcId = bundle.getString("dtc_id", null)
            cacheKey = bundle.getString("cache_key", null)
            contentDetails = bundle.getSerializable("content_details") as ContentDetail
            // Only the presence of the key matters; its value is never read.
            if (bundle.containsKey("from_download")) {
                offlineMode = true
                if (bundle.containsKey("doc_base_page"))
                    basePage = bundle.getString("doc_base_page")
            }
        }
    }

    /**
     * Called from outside this fragment. A null value makes the next checkRequiredAlert throw.
     */
    fun updateForceOrder(value: Boolean?) {
        forceOrder = value
    }

    /**
     * The checks run in a fixed order: the unsupported list in AppConstant, then the swf, wmv, avi
     * and zip resource formats, then the demo lock, then the forced-order rule. Surveys have their
     * own launch path.
     */
    override fun onLPClick(content: LpOverViewContent) {
        if (content.contentType in AppConstant.LPUnSupportFileFormat) {
            AlertUtils.showAlert(requireContext(), resources.getString(R.string.file_format),
                    resources.getString(R.string.file_format_not_supported))
        } else if (content.contentType.equals(resources.getString(R.string.swf), true) ||
                content.contentType.equals(resources.getString(R.string.wmv), true) ||
                content.contentType.equals(resources.getString(R.string.avi), true) ||
                content.contentType.equals(resources.getString(R.string.ziparchived), true)) {
            AlertUtils.showAlert(requireContext(), resources.getString(R.string.file_format),
                    resources.getString(R.string.file_format_not_supported))
        } else if (checkForDemo(content.isDemo, content.isFree)) {
            showDemoAlert(requireContext())
        } else checkRequiredAlert(content).let {
            if (it) {
                if (content.contentType.equals("Survey", true)) {
                    goToSurveyPage(content)
                } else goToContentLaunchPage(content)
            } else {
                AlertUtils.showAlert(requireContext(), "Alert!", "Please view previous required content.")
            }
        }
    }

    /**
     * Example: section A holds c1 (locked, 100) and c2 (unlocked, 0), and section B holds c3
     * (locked, 40) and c4. Tapping c4 collects c1, c2 and c3, and c3 is locked and unfinished, so
     * the result is false. Tapping c3 collects only c1 and c2, so the result is true. If the
     * content is not found, every record is collected.
     */
    fun checkRequiredAlert(content: LpOverViewContent): Boolean {
        if (!forceOrder!!) return true
        // In demo access, free and demo contents skip the order check.
        if (demoAccess == 1) content.apply {
            if (isFree == 1) return true
            if (isDemo == 1) return true
        }
        // With a forced order, every locked content before this one has to be fully viewed
        val records = arrayListOf<LpOverViewContent>()
        loop@ for (section in sectionList) {
            for (record in section.records.orEmpty()) {
                // The labelled break leaves both loops at the first match, so only contents in
                // list order before the tapped one are collected.
                if (record.contentId == content.contentId) break@loop
                records.add(record)
            }
        }
        // all() on an empty list is true, so the first content of the path is always allowed.
        val result: Boolean = records.all {
            if (it.viewedPercentage == 100) return@all true
            if (it.isLocked == true) return@all false
            else return@all true
        }
        return result
    }

    /**
     * A survey already at 100 is not started again; only a toast is shown.
     */
    private fun goToSurveyPage(content: LpOverViewContent) {
        if (content.viewedPercentage != 100) {
            val intent = Intent(requireActivity(), SurveyActivity::class.java)
            intent.putExtra("lp_id", content.learningPathId.toString())
            intent.putExtra("content_id", content.contentId.toString())
            intent.putExtra("content_mode", "3")
            intent.putExtra("content_name", content.contentName)
            intent.putExtra("from_lp_page", true)
            (requireActivity() as LearningPathDetailsActivity).startActivityForResult(
                    intent, AppConstant.LP_CONTENT_LAUNCH_REQUEST_CODE)
        } else {
            val msg = requireContext().resources.getString(R.string.survey_retake_alert)
            Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * isDemo becomes "1" only with demo access for a content that is not free and has isDemo 1.
     * Every other case sends "0".
     */
    private fun goToContentLaunchPage(content: LpOverViewContent) {
        var isDemo = "0"
        if (demoAccess == 1) {
            if (content.isFree == 1) isDemo = "0"
            else if (content.isDemo == 1) isDemo = "1"
            else isDemo = "0"
        }
        var intent: Intent? = null
        // Types are matched without regard to case. A type that no branch matches leaves intent
        // null, and nothing is launched.
        when {
            content.contentType.equals("PDF", true) ||
                    content.contentType.equals("Doc", true) ||
                    content.contentType.equals("PPT", true) ||
                    content.contentType.equals("XLS", true) ||
                    content.contentType.equals("Word", true) ||
                    content.contentType.equals("ODT", true) -> {
                intent = Intent(context, DocumentLaunchActivity::class.java)
            }
            content.contentType.equals("img", true) -> {
                intent = Intent(context, ImageLaunchActivity::class.java)
            }
            content.contentType.equals("HTML", true) ||
                    content.contentType.equals("LABS", true) ||
                    content.contentType.equals("OTHER", true) -> {
                intent = Intent(context, HTMLContentLaunchActivity::class.java)
            }
            content.contentType.equals("eBook", true) ||
                    content.contentType.equals("Articulate", true) ||
                    content.contentType.equals("SCORM", true) -> {
                intent = Intent(context, ArticulateLaunchActivity::class.java)
                // The shared block below puts "is_lp" again with true. Intent.putExtra replaces a
                // value under the same key, so this false value does not survive.
                intent.putExtra("is_lp", false)
            }
            content.contentType.equals("STREAMING", true) -> {
                val mp3 = "MP3"
                val word = mp3.substring(mp3.lastIndexOf(".") + 1, 3)
                if (word.equals(resources.getString(R.string.wmv), true) ||
                        word.equals(resources.getString(R.string.avi), true)) {
                    showErrorAlert()
                } else intent =
                        Intent(context, VideoContentLaunchActivity::class.java)
            }
            // A nested learning path reuses this fragment's cacheKey and contentDetails.
            content.contentType.equals("LearningPath", true) ||
                    content.contentType.equals("LearningPaths", true) -> {
                intent = Intent(context, LearningPathDetailsActivity::class.java)
                intent.putExtra("content_name", content.contentName)
                intent.putExtra("cache_key", cacheKey)
                intent.putExtra("content_details", contentDetails)
            }
            content.contentType.equals("VideoAssessment", true) ||
                    content.contentType.equals("VideoAssessments", true) -> {
                intent = Intent(context, AssessmentLaunchActivity::class.java)
                intent.putExtra("assessment_id", content.contentId)
                intent.putExtra("view_percentage", content.viewedPercentage)
            }
            content.contentType.equals("Assessment", true) ||
                    content.contentType.equals("Assessments", true) -> {
                intent = Intent(context, QuizActivity::class.java)
            }
        }
        // These common extras are added to every launch. Channel, permission and set-access go out
        // as fixed zeros here, not as this fragment's fields.
        intent?.let {
            it.putExtra("is_lp", true)
            it.putExtra("lp_id", content.learningPathId)
            it.putExtra("dtc_id", dtcId)
            it.putExtra("content_name", content.contentName)
            it.putExtra("content_id", content.contentId)
            it.putExtra("content_mode", content.contentMode.toString())
            it.putExtra("file_type", content.contentType)
            it.putExtra("channel_id", 0)
            it.putExtra("permission_id", "0")
            it.putExtra("set_access_id", "0")
            it.putExtra("viewed_percentage", content.viewedPercentage)
            it.putExtra("is_demo", isDemo)
            // Offline launches also carry the stored file path and the base page taken from the
            // arguments.
            if (offlineMode) {
                it.putExtra("from_download", true)
                it.putExtra("file_path", content.sdCardPath)
                it.putExtra("doc_base_page", basePage)
            }
            (requireActivity() as LearningPathDetailsActivity).startActivityForResult(it,
                    AppConstant.LP_CONTENT_LAUNCH_REQUEST_CODE)
        }
    }

    private fun showErrorAlert() {
        AlertUtils.showAlert(requireContext(), resources.getString(R.string.file_format),
                resources.getString(R.string.file_format_not_supported))
    }

    /**
     * Returns true, which blocks the content, only with demo access and when isFree and isDemo are
     * both exactly 0. Null values do not block.
     */
    private fun checkForDemo(isDemo: Int?, isFree: Int?): Boolean {
        if (demoAccess == 1 && isFree == 0 && isDemo == 0) return true
        return false
    }

    /**
     * Without storage permission the request is made and nothing else happens, so the user has to
     * tap again after granting it. With permission, a downloaded content leads to removal and any
     * other to a download.
     */
    override fun onDownloadClick(content: LpOverViewContent) {
        contentMode = content.contentMode.toString()
        if (!areCameraPermissionGranted()) {
            requestStoragePermissions()
        } else {
            if (content.downloadStatus == true) {
                confirmRemoveContent(content)
            } else {
                validateContentToDownload(content)
            }
        }
    }

    override fun onInfoClick(content: LpOverViewContent) {
        LpInfoDialog(binding.root.context, content).show()
    }

    /**
     * Records the file type and size that later steps use. The format check comes first, then the
     * network. A content that is already stored leads to the removal dialog.
     */
    private fun validateContentToDownload(content: LpOverViewContent) {
        isCancelDownload = false
        fileType = content.contentType
        size = content.size ?: "0"
        val isOffline = content.downloadStatus ?: false
        when {
            fileType.equals(resources.getString(R.string.swf), true) ||
                    fileType.equals(resources.getString(R.string.wmv), true) ||
                    fileType.equals(resources.getString(R.string.avi), true) ||
                    fileType.equals(resources.getString(R.string.ziparchived), true) -> {
                showErrorAlert()
            }
            DeviceUtil.networkConnectionCheck(requireContext()) -> {
                if (!isOffline) {
                    // Expiry is checked only when both the date and the days are present.
                    // checkExpiry shows its own alert and returns true when the content has
                    // expired.
                    if (content.offlineExpiredDate != null && content.offlineDays != null) {
                        if (!checkExpiry(requireContext(), content.offlineExpiredDate, content.offlineDays))
                            showDownloadConfirmAlert(content)
                    } else showDownloadConfirmAlert(content)
                } else confirmRemoveContent(content)
            }
            else -> {
                AlertUtils.showNetworkAlert(requireContext())
            }
        }
    }

    /**
     * Formats the current time through Utils and parses it again with the same pattern, then
     * compares it with the parsed expiry. Only a current time strictly after the expiry counts as
     * expired and shows the alert. Any exception, such as a null or badly formed date, is
     * swallowed and gives false, so the download goes ahead.
     */
    private fun checkExpiry(context: Context, expiryDate: String?, offlinedays: String?): Boolean {
        var expiryFlag = false
        try {
            // SimpleDateFormat uses the default locale and time zone, so both strings are read in
            // the device zone.
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val date = Date()
            val currentDate = Utils.getCurrDateAndTime(date)
            val mExpiryDate = simpleDateFormat.parse(expiryDate)
            val mCurrentDate = simpleDateFormat.parse(currentDate)
            val cal: Calendar = Calendar.getInstance()
            val cal1: Calendar = Calendar.getInstance()
            cal1.time = mCurrentDate
            cal.time = mExpiryDate
            if (cal1.after(cal)) {
                val days = offlinedays?.toInt()
                val alertMsg = context.resources.getString(R.string.offline_expiry_alert_msg)
                val alertBuilder = AlertDialog.Builder(context)
                alertBuilder.setMessage(alertMsg)
                alertBuilder.setCancelable(false)
                alertBuilder.setPositiveButton(context.resources.getString(R.string.ok)) { dialog, _ ->
                    dialog.dismiss()
                }
                alertBuilder.show()
                expiryFlag = true
            }
        } catch (parseException: Exception) {
        }
        return expiryFlag
    }

    /**
     * The row is shown as not downloaded before the stored copy, its file and rows, is removed.
     */
    private fun confirmRemoveContent(content: LpOverViewContent) {
        // Nothing is removed until Yes is tapped; No only closes the dialog.
        val alertBuilder = AlertDialog.Builder(requireContext())
        alertBuilder.setCancelable(false)
        alertBuilder.setTitle("Alert")
        alertBuilder.setMessage("Are you sure you want to remove this downloaded content?")
        alertBuilder.setPositiveButton(resources.getString(R.string.yes)) { dialog, _ ->
            dialog.dismiss()
            content.downloadStatus = false
            adapter.notifyDataSetChanged()
            // A null path skips the file delete, but the database removal still runs.
            content.sdCardPath?.let { File(it).delete() }
            removeContent(content.contentId)
        }
        alertBuilder.setNegativeButton(resources.getString(R.string.no)) { dialog, _ ->
            dialog.dismiss()
        }
        alertBuilder.show()
    }

    /**
     * Keeps the loading dialog open until the view model's LiveData emits. It observes with the
     * fragment, not the view lifecycle, as owner.
     */
    private fun removeContent(contentId: Int?) {
        showDialog()
        viewModel.removeLpOverviewContent(contentId, lpId.toInt()).observe(this, {
            dismissDialog()
            AlertUtils.customToast(requireActivity(), resources.getString(R.string.content_removed))
        })
    }

    /**
     * Only a value above 1 is used, so "7" gives 7 and "1" gives 0. A non-numeric value other than
     * empty or "null" makes Integer.valueOf throw.
     */
    private fun showDownloadConfirmAlert(content: LpOverViewContent) {
        var offlineDays = 0
        val os: String? = content.offlineDays
        if (os != null && os.isNotEmpty() && !os.equals("null", true)) {
            if (Integer.valueOf(os) > 1)
                offlineDays = Integer.valueOf(os)
        }
        // Free space is measured when the dialog is built, not when Download is tapped.
        val path: File = Environment.getExternalStorageDirectory()
        val stat = StatFs(path.getPath())
        val blockSize: Long = stat.getBlockSize().toLong()
        val availableBlocks: Long = stat.getAvailableBlocks().toLong()
        // Free space in MB
        val sdCardAvailableSize: Long = availableBlocks * blockSize / 1048576
        var offlineDownloadFilesize = 0.0
        try {
            // Parsed in the default locale; a parse failure leaves 0.0. The result is compared
            // with free megabytes, so the size is treated as megabytes.
            offlineDownloadFilesize = NumberFormat.getInstance().parse(size).toDouble()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val offlineFileSize: String = offlineDownloadFilesize.toString()
        var messageText = ""
        // Four messages are chosen by whether the size is at least 25 and whether there is more
        // than one offline day. Example: size 30 with 7 days uses the first large-file string,
        // with both values filled in.
        if (offlineDownloadFilesize >= 25) {
            if (offlineDays > 1) {
                val text = resources.getString(R.string.enabling_offline_msg_on_large_fil_day)
                messageText = String.format(text, offlineFileSize, offlineDays)
            } else {
                val text = resources.getString(R.string.enabling_offline_msg_on_large_fil_days)
                messageText = String.format(text, offlineFileSize, offlineDays)
            }
        } else {
            if (offlineDays > 1) {
                val text = resources.getString(R.string.enabling_offline_msg_on_small_file_new)
                messageText = String.format(text, offlineFileSize, offlineDays)
            } else {
                val text = resources.getString(R.string.enabling_offline_msg_on_small_file_new_oneday)
                messageText = String.format(text, offlineFileSize, offlineDays)
            }
        }

        val builder = AlertDialog.Builder(requireContext())
        builder.setCancelable(false)
        builder.setMessage(messageText)
        // On Download the mounted state is checked first, then free space, and only then are the
        // content details requested.
        builder.setPositiveButton(resources.getString(R.string.download_btn)) { _, _ ->
            if (Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED) {
                Toast.makeText(requireContext(), "SDCard Not Found...", Toast.LENGTH_SHORT).show()
            } else if (sdCardAvailableSize < offlineDownloadFilesize) {
                val message = String.format(resources.getString(R.string.offline_no_enough_memory),
                        offlineFileSize)
                val alertBuilder = AlertDialog.Builder(requireContext())
                alertBuilder.setMessage(message).setCancelable(false).setPositiveButton("OK") { dialog, _ ->
                    dialog.dismiss()
                }
                val alert = alertBuilder.create()
                alert.show()
            } else {
                getContentDetails(content)
            }
        }
        builder.setNegativeButton(resources.getString(R.string.cancel)) { dialog, _ ->
            dialog.dismiss()
        }
        builder.show()
    }

    private fun downloadFile() {
        showDialog()
        val mDeviceId = DeviceUtil.getDeviceId(requireContext())
    }

    /**
     * demoFlag follows the same rule as isDemo in goToContentLaunchPage. contentMode fills two
     * parameters of the request, and the file type is sent with a leading dot, so "PDF" becomes
     * ".PDF".
     */
    private fun getContentDetails(content: LpOverViewContent) {
        var demoFlag = "0"
        if (demoAccess == 1) {
            if (content.isFree != 1) {
                if (content.isDemo == 1) demoFlag = "1"
                else if (content.isDemo == 0)
                    demoFlag = "0"
            }
        }
        showDialog()
        contentName = content.contentName
        val mDeviceId = DeviceUtil.getDeviceId(requireActivity())
        val mFileType = ".$fileType"
        val response = viewModel.getContentDetails(content.contentId.toString(), mDeviceId, contentMode,
                mFileType, content.learningPathId.toString(), channelId.toString(), contentMode, permissionId.toString(),
                setAccessId, demoFlag)
        response.observe(this, { contentDetailResponse ->
            dismissDialog()
            if (contentDetailResponse?.hasErrors == false) {
                val detailResult = contentDetailResponse.result
                // Packaged formats are downloaded as their offline zip
                val filePathUrl: String? = if (fileType.equals(resources.getString(R.string.articulate), true) ||
                        fileType.equals(resources.getString(R.string.html), true) ||
                        fileType.equals(resources.getString(R.string.scorm), true) ||
                        fileType.equals(resources.getString(R.string.ebook), true)) {
                    detailResult?.records?.offlinezipurl
                } else {
                    detailResult?.records?.filepathurl
                }
                // Stored on the shared contentDetails so that insertContentDetails saves it with
                // the download.
                contentDetails.basepage = contentDetailResponse.result?.records?.basepage
                // Calls the two-argument overload, which starts the AsyncTask.
                downloadFile(filePathUrl, content)
            } else {
                showErrorAlert()
            }
        })
    }

    private fun downloadFile(filePathUrl: String?, content: LpOverViewContent) {
        downloadContent = DownloadContent(content)
        // Only the first argument, the URL, is read in doInBackground; contentName rides along
        // unused by the task.
        downloadContent?.execute(filePathUrl, contentName)
    }

    /**
     * Returns false at the first permission not granted. With the single storage permission it is
     * simply that permission's state.
     */
    private fun areCameraPermissionGranted(): Boolean {
        var value = true
        for (permission in requiredPermissions) {
            if (ActivityCompat.checkSelfPermission(requireContext(), permission) !=
                    PackageManager.PERMISSION_GRANTED) {
                value = false
                break
            } else value = true
        }
        return value
    }

    private fun requestStoragePermissions() {
        // Requested through the activity, so the grant result goes to the activity's callback, not
        // to this fragment.
        ActivityCompat.requestPermissions(requireActivity(), requiredPermissions,
                AppConstant.MY_PERMISSIONS_REQUEST_STORAGE)
    }

    /**
     * Asks AlertUtils for a new dialog on every call and shows it unless the activity is
     * finishing. The !! means getDialog must not return null.
     */
    private fun showDialog() {
        dialog = AlertUtils.getDialog(requireActivity())
        if (!dialog?.isShowing!! && !requireActivity().isFinishing) dialog?.show()
    }

    private fun dismissDialog() {
        if (dialog != null && dialog!!.isShowing) {
            dialog?.dismiss()
        }
    }

    /**
     * The strings must match those returned by doInBackground, compared without regard to case.
     * Only "Executed" marks the row as downloaded and saves it. The other results set
     * isCancelDownload and show a toast.
     */
    private fun afterDownload(result: String, lpOverviewContent: LpOverViewContent) {
        when {
            result.equals("Executed", true) -> {
                AlertUtils.customToast(requireActivity(), "Content downloaded")
                lpOverviewContent.downloadStatus = true
                adapter.notifyDataSetChanged()
                insertContentDetails(lpOverviewContent)
            }
            result.equals("Canceled", true) -> {
                isCancelDownload = true
                AlertUtils.customToast(requireActivity(), resources.getString(R.string.down_load_cancelled))
            }
            result.equals("Connection failure", true) -> {
                isCancelDownload = true
                AlertUtils.customToast(requireActivity(), resources.getString(R.string.connection_failed))
            }
            result.equals("File Not Found", true) -> {
                isCancelDownload = true
                AlertUtils.customToast(requireActivity(), resources.getString(R.string.file_not_found))
            }
        }
    }

    /**
     * Finds the section by comparing its string id with the content's sectionId as a string; the
     * last match wins. If no section matches, the !! throws. The section is saved under lpId, then
     * the content with its sdCardPath, then contentDetails with the new basepage.
     */
    private fun insertContentDetails(lpOverviewContent: LpOverViewContent) {
        var section: LpOverViewSection? = null
        for (lpSection in sectionList) {
            if (lpSection.sectionId.equals(lpOverviewContent.sectionId.toString()))
                section = lpSection
        }
        lpOverviewContent.downloadStatus = true
        viewModel.saveSection(section!!, lpId.toInt())
        viewModel.saveLpOverviewContent(lpOverviewContent)
        viewModel.saveContent(contentDetails)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == AppConstant.LP_CONTENT_LAUNCH_REQUEST_CODE) {
            // Any result code reloads the list so that viewed percentages refresh. Offline mode
            // needs no reload because its list is observed from the database.
            if (!offlineMode) getOverViewListPage()
        }
    }

    /**
     * mContext must be an AppCompatActivity because of the cast. Message and title come from
     * preferences, with "DEMO" and "Title" as defaults.
     */
    fun showDemoAlert(mContext: Context) {
        var demoMessage = AppSharedPreference.readString(mContext, "dtc_message", "DEMO")
        val dtcMessageCode = AppSharedPreference.readString(mContext, "dtc_message_code", "Title")
        val inf = (mContext as AppCompatActivity).layoutInflater.inflate(R.layout.alert_webview, null)
        demoMessage = "$demoMessage          "
        val alertView = inf.findViewById<WebView>(R.id.web_alert_message)!!
        val webSettings: WebSettings = alertView.settings
        webSettings.defaultTextEncodingName = "utf-8"
        // The message is wrapped in html tags unless it already holds both the opening and the
        // closing tag.
        if (demoMessage.contains("<html>") && demoMessage.contains("</html>"))
            alertView.loadDataWithBaseURL(null, demoMessage, "text/html", "UTF-8", null)
        else alertView.loadDataWithBaseURL(null, "<html>" + demoMessage + "</html>", "text/html", "UTF-8", null)

        // Giving the WebView a WebViewClient keeps link loads inside the WebView instead of
        // handing them to another app.
        alertView.webViewClient = object : WebViewClient() {}
        alertView.setScrollContainer(false)
        val alertDialogBuilder = AlertDialog.Builder(mContext)
        alertDialogBuilder.setView(inf)
        val title = TextView(mContext)
        title.text = dtcMessageCode
        title.setBackgroundColor(Color.WHITE)
        title.setPadding(10, 10, 10, 10)
        title.gravity = Gravity.CENTER
        title.setTextColor(Color.BLACK)
        title.textSize = 18f
        alertDialogBuilder.setCustomTitle(title)
        alertDialogBuilder.setNegativeButton("Ok") { dialog, _ ->
            dialog.dismiss()
        }
        alertDialogBuilder.show()
    }

    private fun updateDownloadProgress(progress: Int) {

    }

    fun cancelDownloadProgress() {

    }

    /**
     * Inner so it can reach binding and afterDownload. onPreExecute runs on the main thread and
     * shows a horizontal progress dialog from 0 to 100; doInBackground downloads and encrypts;
     * onProgressUpdate moves the bar; onPostExecute hands the result on.
     */
    inner class DownloadContent(content: LpOverViewContent) : AsyncTask<String?, Int?, String>() {
        private var lpOverviewContent: LpOverViewContent = content
        private var progressDialog: ProgressDialog? = null
        /**
         * Filled only after encryption succeeds. On any other outcome it stays an empty string,
         * and onPostExecute still copies it to the content.
         */
        var sdCardFilePath: String = ""
        override fun onPreExecute() {
            progressDialog = ProgressDialog(binding.root.context)
            progressDialog?.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
            progressDialog?.setMessage("Downloading. Please wait...")
            progressDialog?.max = 100
            progressDialog?.setCancelable(false)
            progressDialog?.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel") { dialog, _ ->
                dialog.dismiss()
                // cancel(true) sets isCancelled, which doInBackground checks before connecting and
                // after each chunk it reads.
                cancel(true)
            }
            progressDialog?.show()
        }

        /**
         * Example: a URL whose path ends in /files/guide.pdf and then a query string gives the
         * name part "guide" and the extension "pdf". The file is written as guide.pdf and
         * encrypted to encguide.pdf. With a name such as a.b.pdf only "a" and "b" are used. A name
         * without a dot raises an index error, which the generic catch turns into "Connection
         * failure".
         */
        override fun doInBackground(vararg f_url: String?): String {
            var count = 0
            var connection: HttpURLConnection? = null
            try {
                if (isCancelled) {
                    return "Canceled"
                }
                // File name and extension are taken from the URL path without its query string
                val pattern = "\\?".toRegex()
                val fileUrl = f_url[0]
                val firstUrlStrings = fileUrl?.split(pattern)?.toTypedArray()
                val fileName = URL(firstUrlStrings!![0]).file
                val patternSlash = "/".toRegex()
                val pdfUrlSlash = fileName.split(patternSlash).toTypedArray()
                val patternDot = "\\.".toRegex()
                val pdfUrlDot = pdfUrlSlash[pdfUrlSlash.size - 1].split(patternDot).toTypedArray()
                // The connection uses the full URL, query string included, though the file name
                // was built without it.
                val url = URL(f_url[0])
                CRLog.info("DownloadUrl_", "" + f_url[0])
                connection = url.openConnection() as HttpURLConnection
                val inputStream = connection.inputStream
                // contentLength is -1 when the server sends no length; progress is then never
                // published.
                val lengthOfFile = connection.contentLength
                val externalFilesDir = binding.root.context.
                getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)!!
                val sdCardRoot = externalFilesDir.absolutePath
                if (!externalFilesDir.exists()) externalFilesDir.mkdir()
                val file = File(externalFilesDir, pdfUrlDot[0] + "." + pdfUrlDot[1])
                var total: Long = 0
                // An existing file with the same name is replaced.
                if (file.exists()) {
                    file.delete()
                    file.createNewFile()
                }
                val outputStream = FileOutputStream(file)
                val data = ByteArray(1024)
                try {
                    // read() returns -1 at the end of the stream, and the loop stops on any value
                    // not above zero.
                    while (inputStream.read(data).also { count = it } > 0) {
                        if (isCancelled) break
                        total += count.toLong()
                        if (lengthOfFile > 0) {
                            // Example: 512000 bytes out of 1024000 gives progress 50.
                            val progress = (total * 100 / lengthOfFile).toInt()
                            publishProgress(progress)
                        }
                        outputStream.write(data, 0, count)
                    }
                } finally {
                    outputStream.close()
                    inputStream.close()
                }
                // After a cancel the partial plain file is deleted and nothing is encrypted.
                if (isCancelled) {
                    file.delete()
                    connection.disconnect()
                    return "Canceled"
                }
                // The plain download is kept only as an encrypted "enc" copy
                val cryptoString = "AES"
                val aesEncryption = AESEncryption(cryptoString)
                val plainFilePath = sdCardRoot + File.separator + pdfUrlDot[0] + "." + pdfUrlDot[1]
                sdCardFilePath = sdCardRoot + File.separator + "enc" + pdfUrlDot[0] + "." + pdfUrlDot[1]
                // The plain file is deleted once it has been encrypted. An exception thrown by
                // encryption falls into the generic catch and is reported as "Connection failure".
                aesEncryption.encryptFile(plainFilePath, sdCardFilePath)
                file.delete()
                connection.disconnect()
                return "Executed"
            } catch (e: FileNotFoundException) {
                connection?.disconnect()
                progressDialog?.dismiss()
                e.printStackTrace()
                return "File Not Found"
            } catch (e: Exception) {
                connection?.disconnect()
                progressDialog?.dismiss()
                e.printStackTrace()
                return "Connection failure"
            }
        }

        /**
         * The content's path is always overwritten before afterDownload runs, even with the empty
         * string after a failure.
         */
        override fun onPostExecute(result: String) {
            progressDialog?.dismiss()
            lpOverviewContent.sdCardPath = sdCardFilePath
            afterDownload(result, lpOverviewContent)
        }

        override fun onProgressUpdate(vararg values: Int?) {
            // values[0] is non-null because doInBackground only ever publishes an Int.
            progressDialog?.progress = values[0]!!
            updateDownloadProgress(values[0]!!)
        }
    }
}
