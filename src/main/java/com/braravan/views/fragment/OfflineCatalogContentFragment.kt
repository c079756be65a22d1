/*
 * Lists downloaded catalog content in a grid and sends taps to launch, info or removal screens.
 * onCreateView reads the "dtcId" and "cache_key" arguments and the "offline_access" preference,
 * gets OfflineViewModel, wires the adapter to a grid, then observes the view model's content list
 * to switch between the grid and an empty-state text. The adapter calls back into this fragment as
 * its click listener. A removal, or a launched screen returning RESULT_OK, clears the adapter and
 * observes the list again. The info and launch screens get the item's fields as intent extras,
 * along with dtcId.
 */
package com.braravan.views.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.braravan.R
import com.braravan.adapter.OfflineCatalogAdapter
import com.braravan.common.AppConstant
import com.braravan.common.AppSharedPreference
import com.braravan.databinding.FragmentOfflineCatalogBinding
import com.braravan.db.entity.CatalogContentEntity
import com.braravan.model.CatalogContent
import com.braravan.util.AlertUtils
import com.braravan.util.DeviceUtil
import com.braravan.viewmodel.OfflineViewModel
import com.braravan.views.activity.ArticulateLaunchActivity
import com.braravan.views.activity.CatalogInfoActivity
import com.braravan.views.activity.DocumentLaunchActivity
import com.braravan.views.activity.HTMLContentLaunchActivity
import com.braravan.views.activity.ImageLaunchActivity
import com.braravan.views.activity.VideoContentLaunchActivity

class OfflineCatalogContentFragment : Fragment(), OfflineCatalogAdapter.OnCatalogClickListener {

    /**
     * Set only in getIntentData; both the info and the launch intents read it, so it must be set
     * before any click arrives or the lateinit access throws.
     */
    private lateinit var dtcId: String
    private lateinit var cacheKey: String
    private lateinit var viewModel: OfflineViewModel
    private lateinit var adapter: OfflineCatalogAdapter
    /**
     * Stays false until getPref reads the preference; onInfoClick uses it to decide whether
     * download is offered.
     */
    private var offlineAccess : Boolean = false

    private lateinit var binding: FragmentOfflineCatalogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_offline_catalog,
            container, false) as FragmentOfflineCatalogBinding
        binding.lifecycleOwner = this

        // Order matters: getContentList uses both viewModel and adapter, so setUpViewModel and
        // setRecyclerView must run before it.
        getIntentData()
        getPref()
        setUpViewModel()
        setRecyclerView()
        getContentList()
        return binding.root
    }

    private fun getPref() {
        offlineAccess = AppSharedPreference.readBoolean(requireContext(), "offline_access", false)
    }

    private fun setUpViewModel() {
        viewModel = ViewModelProvider(this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application))
            .get(OfflineViewModel::class.java)
    }

    private fun getContentList() {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so binding
        // is not touched after that.
        viewModel.getCatalogContentList().observe(viewLifecycleOwner, Observer {
            binding.progressBar.visibility = View.GONE
            // The progress bar is hidden in both branches; a null list is treated the same as an
            // empty one.
            if (it == null || it.isEmpty()) {
                binding.recyclerView.visibility = View.GONE
                binding.txtNoDataAvailable.visibility = View.VISIBLE
            } else {
                binding.recyclerView.visibility = View.VISIBLE
                binding.txtNoDataAvailable.visibility = View.GONE
                adapter.setList(it)
            }
        })
    }

    private fun getIntentData() {
        val args = this.arguments
        if(args != null){
            // The !! throws if a key is missing; if arguments are null, both fields stay
            // uninitialized.
            dtcId = args.getString("dtcId", null)!!
            cacheKey = args.getString("cache_key", null)!!
        }
    }

    private fun setRecyclerView() {
        adapter = OfflineCatalogAdapter(this)
        // The grid's column count comes from DeviceUtil for the current activity rather than a
        // fixed number.
        val noOfColumns = DeviceUtil.calculateNoOfColumns(requireActivity())
        val gridLayoutManager = GridLayoutManager(requireActivity(), noOfColumns)
        binding.recyclerView.layoutManager = gridLayoutManager
        binding.recyclerView.adapter = adapter
    }


    override fun onCatalogClick(catalogContent: CatalogContentEntity) {
        goToContentLaunchPage(catalogContent)
    }

    override fun onInfoClick(catalogContent: CatalogContentEntity) {
        val content = getContentDetails(catalogContent)
        // Download is offered when offline access is enabled and the item still has offline
        // days. A value of "0" means none left.
        var show = offlineAccess && !catalogContent.offlineDays.equals("0", true)
        // SCORM and SWF items never offer download, even with days left; for example, offline
        // access on, offlineDays "5" and type "scorm" still gives false.
        if (content.type.equals("SCORM", true)
            || catalogContent.type.equals("SWF", true)
        ) {
            show = false
        }
        // Most extras repeat fields of the mapped CatalogContent, so the info screen can read them
        // as separate values as well as the whole object.
        val intent = Intent(context, CatalogInfoActivity::class.java)
        intent.putExtra("content_details", content)
        intent.putExtra("folder_name", content.name)
        intent.putExtra("folder_id", content.titleID)
        intent.putExtra("folder_type", content.type)
        intent.putExtra("show_download", show)
        intent.putExtra("is_update_available", content.isUpdateAvailable)
        intent.putExtra("new_version_size", content.newVersionSize)
        intent.putExtra("size", content.fileSize)
        intent.putExtra("expiry_date", content.expiryDate)
        intent.putExtra("offline_days", content.offlineDays)
        intent.putExtra("doc_key", content.keyValue)
        intent.putExtra("is_set_access", content.isSetAccess)
        intent.putExtra("doc_base_page", content.basePage)
        intent.putExtra("dtc_id", dtcId)
        startActivity(intent)
    }

    override fun onDeleteClick(item: CatalogContentEntity) {
        confirmRemoveContent(item)
    }

    private fun confirmRemoveContent(item: CatalogContentEntity) {
        val builder = androidx.appcompat.app.AlertDialog.Builder(requireContext())
        // Not cancelable, so the dialog closes only through a button, and only "yes" removes the
        // item.
        builder.setCancelable(false)
        builder.setTitle("Alert")
        builder.setMessage("Are you sure you want to remove this downloaded content?")
        // add a button
        builder.setPositiveButton(resources.getString(R.string.yes)) { dialog, _ ->
            dialog.dismiss()
            removeContent(item)
        }
        builder.setNegativeButton(resources.getString(R.string.no)) { dialog, _ ->
            dialog.dismiss()
        }
        // create and show the alert dialog
        val dialog = builder.create()
        dialog.show()
    }

    private fun removeContent(item : CatalogContentEntity) {
        // Removal is keyed by docKey; each emission of the returned LiveData shows the toast,
        // empties the grid and observes the content list again.
        viewModel.removeCatalogContent(item.docKey).observe(viewLifecycleOwner) {
            AlertUtils.customToast(requireContext(), resources.getString(R.string.content_removed))
            adapter.clearList()
            getContentList()
        }
    }

    /**
     * Builds a CatalogContent by position from the entity, filling fields the entity lacks with 0
     * or "". Flag strings such as copyPaste become true only for "true" in any letter case, so "1"
     * gives false. The !! on contentId throws if the entity has none.
     */
    private fun getContentDetails(content : CatalogContentEntity): CatalogContent {
        return CatalogContent(
            content.contentId!!,
            0,
            0,
            content.folderId,
            0,
            content.docKey,
            "0",
            content.name,
            content.productDesc,
            content.type,
            content.publisher,
            content.version,
            content.versionDesc,
            content.filePathUrl,
            content.basePage,
            "",
            content.expiryDate,
            content.expiryDays,
            content.copyPaste.toBoolean(),
            content.save.toBoolean(),
            content.print.toBoolean(),
            content.printablePages,
            content.search.toBoolean(),
            content.waterMarkUrl,
            content.size,
            content.publishedDate,
            "",
            "",
            0,
            0,
            0,
            0,
            "",
            content.watermark,
            "",
            "",
            0,
            content.docKey,
            content.waterMarkUrl,
            0,
            0,
            content.isSetAccess?.toInt(),
            "",
            "",
            "",
            "",
            "",
            content.offlineDays,
            content.accessStatus,
            content.isUpdateAvailable.toBoolean(),
            content.newVersionSize,
            content.remainingActivationCount,
            content.nonPrintablePages,
            "",
            content.streamingType,
            content.basePage,
            "",
            content.watermark,
            content.waterFontColor,
            content.watermarkFontSize,
            content.watermarkOpacity,
            content.watermarkPosition,
            "",
            content.status,
            content.sdcardPath
        )
    }


    /**
     * Picks the launch screen from the type, ignoring case: "pdf" goes to DocumentLaunchActivity
     * and "Labs" to HTMLContentLaunchActivity. A type matching no branch, SWF included, leaves
     * intent null, so nothing starts.
     */
    private fun goToContentLaunchPage(content: CatalogContentEntity) {
        var intent: Intent? = null
        if (content.type.equals("PDF", true) ||
            content.type.equals("Doc", true) ||
            content.type.equals("PPT", true) ||
            content.type.equals("XLS", true) ||
            content.type.equals("Word", true) ||
            content.type.equals("ODT", true)
        ) {
            intent = Intent(context, DocumentLaunchActivity::class.java)
        } else if (content.type.equals("img", true)) {
            intent = Intent(context, ImageLaunchActivity::class.java)
        } else if (content.type.equals("HTML", true)
            || content.type.equals("LABS", true)
            || content.type.equals("OTHER", true)
        ) {
            intent = Intent(context, HTMLContentLaunchActivity::class.java)
        } else if (content.type.equals("eBook", true)
            || content.type.equals("Articulate", true)
            || content.type.equals("SCORM", true)
        ) {
            intent = Intent(context, ArticulateLaunchActivity::class.java)
        } else if (content.type.equals("STREAMING", true)) {
            // The extension is the text after the last dot: "clip.AVI" gives "AVI", and a path
            // with no dot gives the whole string. A null path gives "". It is compared, ignoring
            // case, with the wmv and avi string resources.
            val ext = content.filePathUrl.orEmpty().substringAfterLast('.')
            if (ext.equals(resources.getString(R.string.wmv), true)
                || ext.equals(resources.getString(R.string.avi), true)
            ) {
                // Unsupported stream formats get an alert and leave intent null, so no screen is
                // launched.
                showErrorAlert()
            } else {
                intent = Intent(context, VideoContentLaunchActivity::class.java)
            }
        }
        if (intent != null) {
            intent.putExtra("is_catalog", true)
            intent.putExtra("file_path", content.sdcardPath)
            intent.putExtra("dtc_id", dtcId)
            intent.putExtra("content_id", content.contentId)
            intent.putExtra("content_name", content.name)
            intent.putExtra("content_id", content.contentId)
            intent.putExtra("folder_id", 0)
            intent.putExtra("file_type", content.type)
            intent.putExtra("document_key", content.docKey)
            intent.putExtra("doc_base_page", content.basePage)
            // The launched screen always gets an int here, 0 when the entity has no access value.
            if (content.isSetAccess != null)
                intent.putExtra("is_set_access", content.isSetAccess?.toInt())
            else
                intent.putExtra("is_set_access", 0)
            intent.putExtra("from_download", true)
            // Together with "from_download" and "is_catalog", this marks the launch as local
            // offline content rather than a streamed item.
            intent.putExtra("content_mode", "1") //Online -> 0 , offline -> 1
            intent.putExtra("is_demo", "0")
            // Starting for a result with FROM_DOWNLOAD lets onActivityResult refresh the grid when
            // the screen closes.
            startActivityForResult(intent, AppConstant.FROM_DOWNLOAD)
        }
    }

    private fun showErrorAlert() {
        AlertUtils.showAlert(requireContext(), resources.getString(R.string.file_format),
            resources.getString(R.string.file_format_not_supported))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK for FROM_DOWNLOAD refreshes; a cancelled return leaves the grid as it
        // was.
        if (requestCode == AppConstant.FROM_DOWNLOAD && resultCode == Activity.RESULT_OK) {
            adapter.clearList()
            getContentList()
        }
    }
}
