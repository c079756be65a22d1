/*
 * Shows a paged list of assessments loaded through AssessmentViewModel, with a strip of category
 * tags above it and a search box that filters the loaded rows locally through the adapter's
 * filter. onCreateView wires the binding, view model, both adapters and the listeners, then
 * requests page 1. Later pages come from reaching the bottom of the NestedScrollView. pageIndex,
 * totalCount, assessmentList and isLoading together decide whether another request may start.
 * Tapping a tag resets that state and reloads from page 1 for the chosen category. Tapping an
 * assessment opens a submission page, a launch page, a learning path page or a dialog to choose
 * among several targets.
 */
package com.braravan.views.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.braravan.R
import com.braravan.adapter.AssessmentAdapter
import com.braravan.adapter.AssessmentLaunchListAdapter
import com.braravan.adapter.TagAdapter
import com.braravan.common.AppConstant
import com.braravan.common.AppSharedPreference
import com.braravan.databinding.FragmentToCompleteBinding
import com.braravan.model.AssessmentContent
import com.braravan.model.AssessmentDetailResponse
import com.braravan.model.AssessmentResponse
import com.braravan.model.Category
import com.braravan.util.AlertUtils
import com.braravan.viewmodel.AssessmentViewModel
import com.braravan.views.activity.AssessmentLaunchActivity
import com.braravan.views.activity.LearnerSubmissionActivity
import com.braravan.views.activity.LearningPathDetailsActivity
import com.braravan.views.dialog.AssessmentLaunchDialog
import com.example.tripdetails.helper.CRLog

/**
 * Receives assessment taps from AssessmentAdapter, tag taps from TagAdapter, and picks plus
 * no-data callbacks from AssessmentLaunchListAdapter.LaunchListListener.
 */
class OverDueFragment : Fragment(), AssessmentAdapter.OnAssessmentClickListener, TagAdapter.OnTagClickListener,
    AssessmentLaunchListAdapter.LaunchListListener {

    private lateinit var binding: FragmentToCompleteBinding
    private lateinit var viewModel: AssessmentViewModel
    private lateinit var adapter: AssessmentAdapter
    private lateinit var tagAdapter: TagAdapter
    /**
     * Filled from the "dtc_id" argument and forwarded to AssessmentLaunchActivity by
     * goToAssessmentLaunch.
     */
    private lateinit var dtcId: String
    private var isLp: Boolean = false
    private var lpId: Int = 0
    private lateinit var assessmentList: ArrayList<AssessmentResponse.ApiResult.Result.Assessment>
    private lateinit var tagList: ArrayList<Category>
    private var dialog: AlertDialog? = null
    /**
     * Category sent with every list request; onTagClick replaces it with the tapped tag's id, and
     * the synthetic "All" tag carries id 0.
     */
    private var categoryId: String = "0"
    /**
     * searchText, sortDirection, filterBy and sortBy go into every request unchanged, so typed
     * search text never reaches the server and only filters rows locally.
     */
    private val searchText:String=""
    private val sortDirection: Int = 1
    private var filterBy: Int = 1
    private var sortBy: Int = 4
    private var firstTimeLoad = true
    /**
     * Next page to request; reset to 1 on a new load and advanced only after a non-empty page
     * arrives.
     */
    private var pageIndex = 1
    /**
     * Server-reported total, compared with assessmentList.size to tell whether more pages remain.
     */
    private var totalCount: Int? = 0
    private lateinit var layoutManager: LinearLayoutManager
    private var visibleItemCount = 0
    private var totalItemCount = 0
    private var pastVisiblesItems = 0
    /**
     * True means a scroll may start a new request; it goes false when a request starts and true
     * again only when a non-empty page arrives.
     */
    private var isLoading=true
    /**
     * Last text typed in the search box, reapplied to the adapter after each page so newly loaded
     * rows obey the current search.
     */
    private var queryText:String=""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let { }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_to_complete,
            container,
            false
        )
        // Lets data-bound views in the layout follow this fragment's lifecycle.
        binding.lifecycleOwner = this
        // Order matters: the adapters must exist before adapter.setFilter below and before any
        // response reaches setUpTagList, and the view model must exist before getTakeAssessment.
        getIntentData()
        setUpViewModel()
        setRecyclerView()
        setTagRecyclerView()
        setNestedScroll()
        setSearchListener()
        pageIndex=1
        adapter.setFilter(filterBy)
        // Created before the first fetch because the observer appends to it and the scroll
        // listener reads its size.
        assessmentList = ArrayList()
        getTakeAssessment()
        return binding.root
    }

    private fun setSearchListener() {
        // Tapping the collapsed search view expands it for typing.
        binding.searchView.setOnClickListener(View.OnClickListener { binding.searchView.setIconified(false) })

        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener{
            override fun onQueryTextSubmit(query: String): Boolean {
                // Returning false leaves the SearchView's default submit handling in place.
                adapter.getFilter()?.filter(query)
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                adapter.getFilter()?.filter(newText)
                queryText= newText
                return false
            }
        })

        // Clears focus so the search field does not take input focus as soon as the view appears.
        binding.searchView.clearFocus()
    }

    private fun setNestedScroll() {
        binding.nestedScrollview.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (v.getChildAt(v.childCount - 1) != null) {
                // Triggers only when scrolling down and the bottom is reached; with a child 3000
                // px tall in a 1200 px viewport, that is scrollY of 1800 or more.
                if (scrollY >= v.getChildAt(v.childCount - 1).measuredHeight - v.measuredHeight &&
                    scrollY > oldScrollY
                ) {
                    //code to fetch more data for endless scrolling
                    visibleItemCount = layoutManager.childCount
                    totalItemCount = layoutManager.itemCount
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition()

                    // Blocks another request while one is pending or after an empty page.
                    if(isLoading)
                    {
                        // More data exists only while the server total exceeds what is loaded; for
                        // example, a total of 25 with 20 loaded allows a fetch, and 20 of 20 does
                        // not.
                        if(totalCount!! >assessmentList.size)
                        {
                            CRLog.info("nestedScrollview_"," totalCount " + totalCount)
                            CRLog.info("nestedScrollview_"," assessmentList " + assessmentList.size)
                            // Also requires the layout manager to report the last adapter item as
                            // visible.
                            if ((visibleItemCount + pastVisiblesItems) >= totalItemCount)
                            {
                                CRLog.info("nestedScrollview_"," visibleItemCount " + visibleItemCount)
                                CRLog.info("nestedScrollview_"," pastVisiblesItems " + pastVisiblesItems)
                                CRLog.info("nestedScrollview_"," totalItemCount " + totalItemCount)
                                getTakeAssessment()
                            }


                        }
                    }

                }
            }
        })
    }

    private fun getTakeAssessment() {
        // Closed at once so further scroll events cannot fire duplicate requests for the same
        // pageIndex.
        isLoading=false
        // Each call observes the LiveData returned for this page, tied to the view's lifecycle.
        viewModel.getAssessmentList(categoryId, searchText, sortDirection, filterBy, sortBy, pageIndex)
            .observe(viewLifecycleOwner, Observer { response ->
                binding.progressBar.visibility = View.GONE
                binding.assessmentRecyclerView.visibility = View.VISIBLE
                if (response != null && response.hasErrors == false) {
                    if (response.result != null)
                        // Tab counts refresh whenever a result exists, even when the page holds no
                        // assessments.
                        updateCount(response)
                    // A null or empty assessments list leaves isLoading false and pageIndex
                    // unchanged.
                    if ((response.result?.result?.assessments?.size ?: 0) > 0) {
                        isLoading=true
                        // totalCount is refreshed from each page, so the scroll check uses the
                        // latest server total.
                        totalCount=response.result?.totalCount
                        // assessmentList holds every loaded row for the size check, while the
                        // adapter receives only this page.
                        assessmentList.addAll(response.result?.result?.assessments!!)
                        adapter.setList(response.result?.result?.assessments)
                        isLoading=true
                        // Advanced only after a successful, non-empty page, so an empty page
                        // leaves pageIndex and the closed isLoading as they were.
                        pageIndex++
                        if(queryText.trim() !="") {
                            adapter.getFilter()?.filter(queryText)
                        }
                        // Tags are built from the first page only, so a chosen tag stays selected.
                        if (pageIndex == 2) setUpTagList(response)

                    }
                } else {
                    // A null response also lands here and passes a null code.
                    AlertUtils.showErrorAlert(requireContext(), response?.code)
                }
            })
    }

    /**
     * Builds a new dialog on each call and shows it only if it is not already showing and the
     * activity is not finishing.
     */
    private fun showDialog() {
        dialog = AlertUtils.getDialog(requireContext())
        //show dialog
        if (!dialog!!.isShowing) {
            if (!requireActivity().isFinishing) {
                dialog?.show()
            }
        }
    }

    private fun dismissDialog()
    {
        if (dialog != null && dialog!!.isShowing) {
            dialog?.dismiss()

        }
    }

    /**
     * Reloads page 1 for the current categoryId. Unlike getTakeAssessment, it replaces
     * assessmentList instead of appending, leaves tab counts and tags alone, and shows the no-data
     * text on an empty result.
     */
    private fun onTagChanged() {
        hideNoData()
        assessmentList = ArrayList()
        adapter.clearList()
        adapter.setFilter(filterBy)
        pageIndex=1
        isLoading=false
        viewModel.getAssessmentList(categoryId, searchText, sortDirection, filterBy, sortBy, pageIndex).observe(
            viewLifecycleOwner, Observer { response ->
                binding.progressBar.visibility = View.GONE
                binding.assessmentRecyclerView.visibility = View.VISIBLE

                if (response != null && response.hasErrors == false) {
                    // A null or empty assessments list falls through to the no-data text below.
                    if ((response.result?.result?.assessments?.size ?: 0) > 0) {
                        isLoading=true
                        totalCount=response.result?.totalCount
                        // The first page becomes the whole list, so the scroll check starts
                        // counting from this page.
                        assessmentList = response.result?.result?.assessments!!
                        adapter.setList(assessmentList)
                        if(queryText.trim() !="") {
                            adapter.getFilter()?.filter(queryText)
                        }
                        isLoading=true
                        pageIndex++
                        return@Observer
                    }
                }
                // An empty list shows the no-data text; only a failure raises the error alert
                if (response?.hasErrors == false) showNoData() else AlertUtils.showErrorAlert(requireContext(), response?.code)
            })
    }

    /**
     * Puts a synthetic "All" tag with id 0 ahead of the server categories. With no categories the
     * strip is set to an empty list and shows no tags, not even "All".
     */
    private fun setUpTagList(response: AssessmentResponse) {
        if ((response.result?.result?.categories?.size ?: 0) > 0) {
            tagList = ArrayList()
            val category = Category(
                0,
                "All",
                true
            )
            tagList.add(category)
            response.result?.result?.categories?.let { tagList.addAll(it) }
            tagAdapter.setTagList(tagList)
        } else {
            tagList = ArrayList()
            tagAdapter.setTagList(tagList)
        }
    }

    /**
     * Casts parentFragment to TakeAssessmentFragment, so this fragment must be hosted there.
     * Passes the to-complete, overdue and completed counts for the tab titles.
     */
    private fun updateCount(response: AssessmentResponse) {
        (parentFragment as TakeAssessmentFragment).setupTabText(
            response.result?.result?.toComplete,
            response.result?.result?.overDue,
            response.result?.result?.completed
        )
    }

    fun setUpViewModel() {
        // Scoped to this fragment, so the view model lives as long as the fragment and not its
        // view.
        viewModel = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(activity?.application!!)
        ).get(
            AssessmentViewModel::class.java
        )
    }

    private fun setRecyclerView() {
        adapter = AssessmentAdapter(this)
        // Kept in a field because the scroll listener reads its item counts and first visible
        // position.
        layoutManager = LinearLayoutManager(requireActivity())
        binding.assessmentRecyclerView.layoutManager = layoutManager
        binding.assessmentRecyclerView.setHasFixedSize(true)
        // Keeps up to 20 off-screen rows bound so they are not rebound when scrolled back.
        binding.assessmentRecyclerView.setItemViewCacheSize(20)
        binding.assessmentRecyclerView.setAdapter(adapter)
    }

    private fun setTagRecyclerView() {
        tagAdapter = TagAdapter(this)
        val layoutManager =
            StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL)
        binding.tagRecyclerView.layoutManager = layoutManager
        binding.tagRecyclerView.setHasFixedSize(true)
        binding.tagRecyclerView.setAdapter(tagAdapter)
    }

    private fun getIntentData() {

        val extras = arguments
        if (extras != null) {
            dtcId = extras.getString("dtc_id", null)
            // lp_id is read only when is_lp is present; otherwise isLp stays false and lpId stays
            // 0.
            if (extras.containsKey("is_lp")) {
                isLp = extras.getBoolean("is_lp")
                lpId = extras.getInt("lp_id")
            }
        }

    }

    override fun onAssessmentClick(content: AssessmentResponse.ApiResult.Result.Assessment) {
        // For an expired package, details are fetched first to get the graders string for the
        // submission page. This observer is tied to the fragment and not its view.
        if (content.packageExpired != null && content.packageExpired == 1) {
            CRLog.info("AssessmentClick_", " packageExpired ")
            viewModel.getAssessmentDetail(content.assessmentId.toString())
                .observe(this, object : Observer<AssessmentDetailResponse?> {
                    override fun onChanged(response: AssessmentDetailResponse?) {
                        if (response != null && response.hasErrors == false) {
                            goToSubmissionPage(content.assessmentId, response.result?.graders)
                        } else {
                            AlertUtils.showErrorAlert(
                                requireContext(), response?.code
                            )
                        }

                    }
                })
        } else {
            // Channels take precedence over learning paths, which take precedence over a direct
            // launch. A null list counts as empty.
            if((content.channel?.size ?: 0)>0)
            {
                CRLog.info("AssessmentClick_", " channel " + content?.channel?.size)
                launchChannelContent(content.title, content.channel)
            }
            else if((content.learningPath?.size ?: 0)>0)
            {
                CRLog.info("AssessmentClick_", " learningPath " + content?.learningPath?.size)
                launchLpContent(content.title, content.learningPath)
            }
            else {
                goToAssessmentLaunch(content.assessmentId, content.title)
            }
        }
    }

    /**
     * Passes along the learning path flag and id that came in the fragment's arguments.
     */
    private fun goToSubmissionPage(assessmentId: Int?, graders: String?) {
        val intent = Intent(
            context,
            LearnerSubmissionActivity::class.java
        )
        intent.putExtra("assessment_id", assessmentId)
        intent.putExtra("is_lp", isLp)
        intent.putExtra("lp_id", lpId)
        intent.putExtra("graders", graders)
        startActivity(intent)
    }

    private fun goToAssessmentLaunch(assessmentId: Int?, title: String?) {
        val intent = Intent(
            context,
            AssessmentLaunchActivity::class.java
        )
        intent.putExtra("content_name", title)
        intent.putExtra("assessment_id", assessmentId)
        intent.putExtra("dtc_id", dtcId)
        intent.putExtra("is_lp", isLp)
        intent.putExtra("lp_id", lpId)
        // Started for a result under AppConstant.TAKE_ASSESSMENT_REQUEST_CODE.
        startActivityForResult(intent, AppConstant.TAKE_ASSESSMENT_REQUEST_CODE)
    }

    private fun launchLpContent(title: String?, lpList: ArrayList<AssessmentResponse.ApiResult.Result.Assessment.LearningPath>?) {
        // One learning path opens directly. Any other count opens the choice dialog with the
        // learning path flag set and an empty channel list.
        if (lpList != null && lpList.size == 1) {
            goToLpPage(
                lpList.get(0).learningPathId,
                lpList.get(0).learningPathTitle
            )
        } else {
            AssessmentLaunchDialog(
                requireActivity(),
                title,
                true, ArrayList(),
                lpList, this
            ).show()
        }
    }

    private fun launchChannelContent(title: String?, channelList: ArrayList<AssessmentResponse.ApiResult.Result.Assessment.Channel>?) {
        // One channel launches at once, using the channel's own assessmentId and its name as the
        // title. Any other count opens the choice dialog with channels and no learning paths.
        if (channelList != null && channelList.size == 1) {
            goToAssessmentLaunch(
                channelList.get(0).assessmentId,
                channelList.get(0).channelName
            )
        } else {
            AssessmentLaunchDialog(
                requireActivity(),
                title,
                false, channelList,
                ArrayList(), this
            ).show()
        }
    }

    private fun scrollToInitialPosition() {
        // Scrolls the list to the top 200 ms after the call.
        Handler().postDelayed({
            binding.assessmentRecyclerView.scrollToPosition(0)
        }, 200)
    }

    override fun onTagClick(content: Category) {
        // Stores the tapped category, then clears the shown list at once. The progress bar stays
        // up until onTagChanged's observer hides it.
        categoryId = content.categoryId.toString()
        pageIndex=1
        assessmentList = ArrayList()
        adapter.setList(assessmentList)
        binding.progressBar.visibility = View.VISIBLE
        binding.assessmentRecyclerView.visibility = View.GONE
        onTagChanged()
    }

    /**
     * Called when the user picks a channel in AssessmentLaunchDialog.
     */
    override fun channelSelected(title: String, content: AssessmentContent) {
        goToAssessmentLaunch(content.id, title)
    }

    /**
     * Called when the user picks a learning path in AssessmentLaunchDialog.
     */
    override fun lpSelected(title: String, content: AssessmentContent) {
        goToLpPage(content.id, title)
    }

    private fun goToLpPage(learningPathId: Int?, learningPathTitle: String?) {
        // An unset or null "session_id" becomes an empty string, which is passed as the cache key.
        val cacheKey: String = AppSharedPreference.readString(requireActivity(), "session_id", "").orEmpty()
        val intent = Intent(
            requireActivity(),
            LearningPathDetailsActivity::class.java
        )
        intent.putExtra("content_name", learningPathTitle)
        intent.putExtra("cache_key", cacheKey)
        // Always flagged as a learning path here, whatever the fragment's own isLp value.
        intent.putExtra("is_lp", true)
        intent.putExtra("content_id", learningPathId)
        startActivity(intent)
    }

    /**
     * Also called from onTagChanged when the server returns no assessments for a tag.
     */
    override fun showNoData() {
        binding.txtNoDataAvailable.visibility = View.VISIBLE
    }

    /**
     * Called by onTagChanged at the start of each reload, so old no-data text does not linger.
     */
    override fun hideNoData() {
        binding.txtNoDataAvailable.visibility = View.GONE
    }
}
