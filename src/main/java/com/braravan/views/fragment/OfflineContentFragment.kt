/*
 * Shows downloaded content in a grid and lets the user launch, inspect or delete each item.
 * onCreateView reads the fragment arguments and three display flags, builds the view model and
 * grid adapter, then observes the view model's content list. Taps come back from the adapter
 * through the listener methods: a content tap maps the file type to a launch activity, an info tap
 * opens a details screen, and a remove tap asks for confirmation before deleting through the view
 * model. After a deletion, or when a launched screen returns a successful result, the adapter is
 * cleared and the list is observed again.
 */
package com.braravan.views.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import com.braravan.R
import com.braravan.adapter.OfflineContentAdapter
import com.braravan.common.AppConstant
import com.braravan.common.AppSharedPreference
import com.braravan.databinding.FragmentOfflineContentBinding
import com.braravan.db.entity.ContentEntity
import com.braravan.model.ContentDetail
import com.braravan.util.AlertUtils
import com.braravan.util.DeviceUtil
import com.braravan.viewmodel.OfflineViewModel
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
 * Acts as the adapter's click listener, so the adapter created in setRecyclerView holds a
 * reference to this fragment.
 */
class OfflineContentFragment : Fragment(), OfflineContentAdapter.OnContentClickListener {

    private lateinit var binding: FragmentOfflineContentBinding
    private lateinit var viewModel: OfflineViewModel
    private lateinit var adapter: OfflineContentAdapter
    /**
     * Set from the arguments in getIntentData and sent to every launch screen and the info screen
     * as dtc_id; cacheKey is sent only to the learning path and channel screens.
     */
    private lateinit var dtcId: String
    private lateinit var cacheKey: String
    /**
     * Display flags read from shared preferences and handed to the adapter once, when it is
     * created, so a later preference change only shows after the view is rebuilt.
     */
    private var showRating: Boolean = false
    private var showViews: Boolean = false
    private var showContentType: Boolean = false
    /**
     * Progress dialog for learning path deletion, shared by showDialog, which replaces it, and
     * dismissDialog, which closes it.
     */
    private var dialog: AlertDialog? = null
    /**
     * The LiveData currently observed for the list, kept so the next getContentList call can
     * detach its observers first.
     */
    private var contentListData: LiveData<*>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_offline_content, container, false)
        // Lets LiveData-bound expressions in the layout update with this fragment as owner.
        binding.lifecycleOwner = this

        // Order matters: the flags must be read before setRecyclerView passes them to the adapter,
        // and the adapter and view model must exist before getContentList, whose observer calls
        // adapter.setList.
        getIntentData()
        getPref()
        setUpViewModel()
        setRecyclerView()
        getContentList()

        return binding.root
    }

    private fun setUpViewModel() {
        viewModel = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
        ).get(OfflineViewModel::class.java)
    }

    private fun getContentList() {
        // Without this, each reload after a deletion or a returned result would add another
        // observer, and all of them would run on every update.
        contentListData?.removeObservers(viewLifecycleOwner)
        val liveData = viewModel.getContentList()
        contentListData = liveData
        // Tied to the view lifecycle, so updates stop when the view is destroyed even if the
        // fragment itself lives on.
        liveData.observe(viewLifecycleOwner) { data ->
            binding.progressBar.visibility = View.GONE
            // A null or empty list hides the grid and shows the no-data text but leaves the
            // adapter's old items untouched; the reload paths clear the adapter before calling
            // here.
            if (data != null && !data.isEmpty()){
                binding.recyclerView.visibility = View.VISIBLE
                binding.txtNoDataAvailable.visibility = View.GONE
                adapter.setList(data)
            }  else {
                binding.recyclerView.visibility = View.GONE
                binding.txtNoDataAvailable.visibility = View.VISIBLE
            }
        }
    }

    private fun getPref() {
        // Each flag is false when its key is absent.
        showRating = AppSharedPreference.readBoolean(
            requireContext(), "is_ratings",
            false
        )
        showViews = AppSharedPreference.readBoolean(
            requireContext(), "is_views",
            false
        )
        showContentType = AppSharedPreference.readBoolean(
            requireContext(), "is_content_type",
            false
        )
    }

    private fun getIntentData() {
        // Both fields are assigned only when arguments exist; because they are lateinit, reading
        // them without that throws UninitializedPropertyAccessException.
        arguments?.let {
            dtcId = it.getString("dtcId", null)
            cacheKey = it.getString("cache_key", null)
        }
    }

    private fun setRecyclerView() {
        adapter = OfflineContentAdapter(this)

        adapter.setConfig(
            showRating, showViews, showContentType
        )

        // DeviceUtil chooses the column count for the current activity, so the grid can have a
        // different width on different devices.
        val noOfColumns = DeviceUtil.calculateNoOfColumns(requireActivity())

        binding.recyclerView.layoutManager =
            GridLayoutManager(requireActivity(), noOfColumns)
        binding.recyclerView.adapter = adapter
    }

    /**
     * Called by the adapter when an item is tapped.
     */
    override fun onContentClick(content: ContentEntity) {
        goToContentLaunchPage(content)
    }

    override fun onInfoClick(content: ContentEntity) {
        // The same ContentDetail that the learning path launch uses is attached here as a
        // Serializable extra.
        val contentDetail = getContentDetails(content)

        val bundle = Bundle()
        bundle.putString("dtc_id", dtcId)
        bundle.putString("description", "")
        bundle.putString("title", content.title)
        bundle.putString("file_type", content.fileType)
        bundle.putString("thumb_url", content.thumbnailUrl)
        // The !! throws NullPointerException if titleId is null. A null demoAccess is passed as 0.
        bundle.putInt("content_id", content.titleId!!)
        bundle.putString("is_cr_content", content.isCrContent)
        // toString() turns each value into text for the info screen, so any null value arrives as
        // the string "null".
        bundle.putString("access_status", content.accessStatus.toString())
        bundle.putString("average_rating", content.rating.toString())
        bundle.putInt("is_demo", content.demoAccess ?: 0)
        bundle.putString("is_free", content.isFree.toString())
        bundle.putString(
            "is_auto_clip_enabled",
            content.isAutoClipEnabled.toString()
        )
        bundle.putString("set_access", content.setAccessId.toString())
        bundle.putString("size", content.size)
        bundle.putString("expiry_date", content.offlineExpiredDate)
        bundle.putString("offline_days", content.offlineDays)
        bundle.putString("user_count", content.userCount.toString())
        bundle.putSerializable(
            "content_detail",
            contentDetail
        )
        val infoIntent = Intent(requireContext(), ContentInfoViewActivity::class.java)
        infoIntent.putExtras(bundle)
        startActivity(infoIntent)
    }

    override fun removeContent(content: ContentEntity) {
        confirmRemoveContent(content)
    }

    // Picks the launch screen by file type; the shared extras are added afterwards.
    private fun goToContentLaunchPage(content: ContentEntity) {
        var openFileIntent: Intent? = null
        // String?.equals with ignoreCase is null-safe, so a null or unknown fileType matches no
        // branch, leaves openFileIntent null and launches nothing. For example, "pdf" and "Pdf"
        // both open DocumentLaunchActivity.
        if (content.fileType.equals("PDF", ignoreCase = true) || content.fileType.equals(
                "Doc",
                ignoreCase = true
            ) || content.fileType.equals(
                "PPT",
                ignoreCase = true
            ) || content.fileType.equals("XLS", ignoreCase = true) || content.fileType.equals(
                "Word",
                ignoreCase = true
            ) || content.fileType.equals("ODT", ignoreCase = true)
        ) {
            openFileIntent = Intent(context, DocumentLaunchActivity::class.java)
        } else if (content.fileType.equals("img", ignoreCase = true)) {
            openFileIntent = Intent(context, ImageLaunchActivity::class.java)
        } else if (content.fileType.equals("HTML", ignoreCase = true) || content.fileType.equals(
                "LABS",
                ignoreCase = true
            ) || content.fileType.equals("OTHER", ignoreCase = true)
        ) {
            openFileIntent = Intent(context, HTMLContentLaunchActivity::class.java)
            // is_lp is false for single content; only the learning path branch sets it true.
            openFileIntent.putExtra("doc_base_page", content.base)
            openFileIntent.putExtra("is_lp", false)
        } else if (content.fileType.equals("eBook", ignoreCase = true) || content.fileType.equals(
                "Articulate",
                ignoreCase = true
            ) || content.fileType.equals("SCORM", ignoreCase = true)
        ) {
            openFileIntent = Intent(context, ArticulateLaunchActivity::class.java)
            openFileIntent.putExtra("doc_base_page", content.base)
            openFileIntent.putExtra("is_lp", false)
        } else if (content.fileType.equals("STREAMING", ignoreCase = true)) {
            // the downloaded file's extension: wmv and avi can't be played
            val type = content.filePathUrl.orEmpty().substringAfterLast('.')
            if (type.equals(resources.getString(R.string.wmv), ignoreCase = true) || type.equals(
                    resources.getString(
                        R.string.avi
                    ), ignoreCase = true
                )
            ) {
                // No intent is created on this path, so the shared block below is skipped and only
                // the alert appears.
                showErrorAlert()
            } else {
                openFileIntent = Intent(context, VideoContentLaunchActivity::class.java)
                openFileIntent.putExtra("is_lp", false)
            }
        } else if (content.fileType.equals("LearningPath", ignoreCase = true) || content.fileType.equals(
                "LearningPaths",
                ignoreCase = true
            )
        ) {
            // This is the one branch that sets content_name before the shared block, so the
            // learning path screen receives contentName rather than title.
            val contentDetails = getContentDetails(content)
            openFileIntent = Intent(context, LearningPathDetailsActivity::class.java)
            openFileIntent.putExtra("content_name", content.contentName)
            openFileIntent.putExtra("cache_key", cacheKey)
            openFileIntent.putExtra("is_lp", true)
            openFileIntent.putExtra("doc_base_page", content.base)
            openFileIntent.putExtra("content_details", contentDetails)
            openFileIntent.putExtra("from_download", true)
        } else if (content.fileType.equals("Channel", ignoreCase = true) || content.fileType.equals("Channels", ignoreCase = true)
        ) {
            openFileIntent = Intent(context, ChannelContentActivity::class.java)
            openFileIntent.putExtra("cache_key", cacheKey)
            openFileIntent.putExtra("channel_name", content.title)
            openFileIntent.putExtra("is_lp", false)
        } else if (content.fileType.equals("VideoAssessment", ignoreCase = true) || content.fileType.equals(
                "VideoAssessments",
                ignoreCase = true
            )
        ) {
            openFileIntent = Intent(context, AssessmentLaunchActivity::class.java)
            // assessment_id repeats titleId, which the shared block also sends as content_id.
            openFileIntent.putExtra("assessment_id", content.titleId)
        } else if (content.fileType.equals("Assessment", ignoreCase = true) || content.fileType.equals(
                "Assessments",
                ignoreCase = true
            )
        ) {
            // QuizActivity receives only the shared extras.
            openFileIntent = Intent(context, QuizActivity::class.java)
        }

        // The shared extras are written after the branch-specific ones, so a repeated key is
        // overwritten here. For example, "is_demo" is always the string "0". "content_name" is
        // only set to content.title when a branch has not already set it.
        if (openFileIntent != null) {
            // Besides is_demo, the keys doc_base_page and from_download are written here again
            // with the same values some branches already used, so those repeats change nothing.
            openFileIntent.putExtra("from_download", true)
            openFileIntent.putExtra("file_path", content.sdCardPath)
            openFileIntent.putExtra("dtc_id", dtcId)
            if (!openFileIntent.hasExtra("content_name")) {
                openFileIntent.putExtra("content_name", content.title)
            }
            openFileIntent.putExtra("content_id", content.titleId)
            openFileIntent.putExtra("content_mode", content.isCrContent)
            openFileIntent.putExtra("file_type", content.fileType)
            openFileIntent.putExtra("channel_id", content.channelId)
            openFileIntent.putExtra("permission_id", content.permissionId)
            openFileIntent.putExtra("set_access_id", content.setAccessId)
            openFileIntent.putExtra("doc_base_page", content.base)
            openFileIntent.putExtra("is_demo", "0")
            openFileIntent.putExtra("water_mark", content.waterMark)
            openFileIntent.putExtra("water_mark_font_color", content.waterMarkFontColor)
            openFileIntent.putExtra("water_mark_font_size", content.waterMarkFontSize)
            openFileIntent.putExtra("water_mark_opacity", content.waterMarkOpacity)
            openFileIntent.putExtra("water_mark_position", content.waterMarkPosition)
            // The request code lets onActivityResult recognise this launch and reload the list
            // when the screen returns RESULT_OK.
            startActivityForResult(openFileIntent, AppConstant.FROM_DOWNLOAD)
        }
    }

    private fun showErrorAlert() {
        // The title and message both come from string resources.
        AlertUtils.showAlert(
            requireContext(),
            resources.getString(R.string.file_format),
            resources.getString(R.string.file_format_not_supported)
        )
    }

    /**
     * Builds a ContentDetail purely by argument position. Only the id, name, view count, rating,
     * demo access, user count, status and favourite flag come from the entity; the content name
     * fills three slots, the type is always "LearningPath", and every other slot is a fixed empty
     * string, "0" or zero. The !! on titleId, status and viewCount throws NullPointerException
     * when any of them is null, which affects both onInfoClick and the learning path launch.
     */
    private fun getContentDetails(fileListBean: ContentEntity): ContentDetail {
        return ContentDetail(
            fileListBean.titleId!!,
            fileListBean.contentName,
            0,
            fileListBean.viewCount,
            fileListBean.rating,
            "0",
            "0",
            "LearningPath",
            "",
            "",
            "",
            "",
            "",
            0,
            fileListBean.contentName,
            fileListBean.demoAccess,
            "",
            fileListBean.userCount,
            0,
            0,
            "",
            fileListBean.contentName,
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            fileListBean.status!!,
            fileListBean.isFavourite.toString(),
            fileListBean.viewCount!!,
            0,
            "0",
            0,
            0,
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
    }

    private fun confirmRemoveContent(content: ContentEntity) {
        val alertDialogBuilder = AlertDialog.Builder(
            requireContext()
        )
        // Not cancelable, so only the Yes or No buttons close it.
        alertDialogBuilder.setCancelable(false)
        alertDialogBuilder.setTitle("Alert")
        alertDialogBuilder
            .setMessage("Are you sure you want to remove this downloaded content?")
            .setPositiveButton(resources.getString(R.string.yes)) { dialog, id ->
                dialog.dismiss()
                // A null isLp counts as false and takes the plain delete path.
                if (content.isLp == true) {
                    deleteLpContent(content)
                } else {
                    deleteContent(content)
                }
            }
            .setNegativeButton(resources.getString(R.string.no)) { dialog, which ->
                dialog.dismiss()
            }

        val alertDialog = alertDialogBuilder.create()
        alertDialog.show()
    }

    private fun deleteContent(entity: ContentEntity?) {
        // A null entity or titleId skips deletion, and no message is shown.
        val id = entity?.titleId
        if (id != null) {
            val titleId = id.toInt()

            // Observed with the fragment as owner; when it emits, a toast appears and the list is
            // cleared and reloaded. dismissDialog acts only on a showing dialog, so no progress
            // dialog is needed on this path.
            viewModel.removeContent(titleId).observe(this) { removed ->
                dismissDialog()
                AlertUtils.customToast(requireContext(), resources.getString(R.string.content_removed))
                adapter.clearList()
                getContentList()
            }
        }
    }

    private fun deleteLpContent(entity: ContentEntity?) {
        // The progress dialog is shown before the id check and closed in the observer once the
        // view model reports the removal.
        showDialog()
        val id = entity?.titleId
        if (id != null) {
            val titleId = id.toInt()

            // Same follow-up as deleteContent: dismiss, toast, clear the adapter, then observe the
            // list again.
            viewModel.removeLpContent(titleId).observe(this) { removed ->
                dismissDialog()
                AlertUtils.customToast(requireActivity(), resources.getString(R.string.content_removed))
                adapter.clearList()
                getContentList()
            }
        }
    }

    private fun showDialog() {
        // Each call replaces any earlier dialog reference with a fresh one, which is shown only if
        // it is not already showing and the activity is not finishing.
        dialog = AlertUtils.getDialog(requireActivity())

        if (!dialog?.isShowing!!) {
            if (!requireActivity().isFinishing) {
                dialog?.show()
            }
        }
    }

    private fun dismissDialog() {
        // Acts only on a dialog that exists and is showing, so calling this with no dialog does
        // nothing.
        if (dialog != null && dialog?.isShowing == true) {
            dialog?.dismiss()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any other request code, or a result other than RESULT_OK, leaves the list untouched.
        if (requestCode == AppConstant.FROM_DOWNLOAD && resultCode == Activity.RESULT_OK) {
            adapter.clearList()
            getContentList()
        }
    }
}
