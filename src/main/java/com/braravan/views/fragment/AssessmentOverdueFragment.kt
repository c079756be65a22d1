/*
 * Shows a paged, searchable list of assessments for a grader inside a parent
 * GradeAssessmentFragment, with a row of category tags above it. onCreateView wires the views and
 * view model and loads page 1. A NestedScrollView listener fetches the next page when the user
 * scrolls to the bottom, and each page also rebuilds the tag row and updates the parent's tab
 * counts. Tapping a tag bumps requestGeneration and reloads from page 1 through onTagChanged, so
 * pages still pending for the old category are dropped. Search text filters the loaded items in
 * the adapter and is applied again after each new page.
 */
package com.braravan.views.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.braravan.R
import com.braravan.adapter.GraderAssessmentAdapter
import com.braravan.adapter.TagAdapter
import com.braravan.common.AppConstant
import com.braravan.databinding.ToGradeAssessmentBinding
import com.braravan.model.AssessmentResponse
import com.braravan.model.AssessmentResponse.ApiResult.Result.Assessment
import com.braravan.model.Category
import com.braravan.util.AlertUtils
import com.braravan.viewmodel.AssessmentViewModel
import com.braravan.views.activity.LearnerSubmittedListActivity

/**
 * Receives assessment taps from the list adapter and tag taps from the tag adapter, so both
 * adapters take this fragment as their listener.
 */
class AssessmentOverdueFragment : Fragment(), GraderAssessmentAdapter.OnAssessmentClickListener,
    TagAdapter.OnTagClickListener {

    private lateinit var binding: ToGradeAssessmentBinding
    private lateinit var viewModel: AssessmentViewModel
    private lateinit var adapter: GraderAssessmentAdapter
    private lateinit var tagAdapter: TagAdapter
    private lateinit var layoutManager: LinearLayoutManager
    /**
     * Read from the "dtc_id" argument and kept here.
     */
    private lateinit var dtcId: String

    /**
     * Holds every assessment loaded so far; the scroll listener compares its size with totalCount
     * to decide whether another page exists.
     */
    private lateinit var assessmentList : ArrayList<Assessment>
    private var tagList : ArrayList<Category>? = null

    private var visibleItemCount = 0
    private var totalItemCount = 0
    private var pastVisiblesItems = 0

    private var categoryId  = "0"
    /**
     * Incremented on each tag change; getGradeAssessment checks it so it can ignore responses to
     * requests made under an older value.
     */
    private var requestGeneration = 0
    private val searchText = ""
    private val sortDirection  = 1
    private var filterBy  = 1             // 2- Completed
    private var sortBy = 4
    private var pageIndex  = 1
    /**
     * Total number of matching assessments reported by the server; null or 0 stops further paging.
     */
    private var totalCount : Int? = 0

    /**
     * Acts as a "may load more" flag rather than a "loading" flag: it is cleared when a request
     * starts and set again only when a non-empty page arrives, so an empty or failed page stops
     * scroll paging.
     */
    private var isLoading  = true

    /**
     * Latest search text, kept so the filter can be applied again to pages that arrive later.
     */
    private var queryText = ""

    private var isLp: Boolean = false
    private var lpId: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.to_grade_assessment, container, false)
        binding.lifecycleOwner = this
        // Order matters: the arguments, view model and adapters must exist before setFilter and
        // the first request use them.
        getIntentData()
        setUpViewModel()
        setRecyclerView()
        setTagRecyclerView()
        setNestedScroll()
        // Must be set before getGradeAssessment, whose observer appends to this list.
        assessmentList = ArrayList()
        adapter.setFilter(filterBy)
        pageIndex = 1
        getGradeAssessment()
        setSearchListener()
        return binding.root
    }

    private fun setSearchListener(){
        binding.searchView.setOnClickListener {
            binding.searchView.isIconified = false
        }
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener{
            override fun onQueryTextSubmit(query: String): Boolean {
                // Returning false leaves SearchView to do its default submit handling.
                adapter.getFilter()?.filter(query)
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                adapter.getFilter()?.filter(newText)
                // Stored after filtering so later pages can be filtered with the same text.
                queryText = newText
                return false
            }
        })
        binding.searchView.clearFocus()
    }

    private fun setNestedScroll() {
        // Paging is driven by the outer NestedScrollView, not by the RecyclerView's own scrolling.
        binding.nestedScrollview.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener{ v, _, scrollY,_, oldScrollY ->
            if (v.getChildAt(v.childCount - 1) != null) {
                // True only at the bottom while scrolling down; for example, with a content height
                // of 2000 px and a view height of 800 px, it fires once scrollY reaches 1200.
                if (scrollY >= (v.getChildAt(v.childCount - 1).measuredHeight - v.measuredHeight) && scrollY > oldScrollY) {
                    visibleItemCount = layoutManager.childCount
                    totalItemCount = layoutManager.itemCount
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition()
                    if (isLoading) {
                        // Loads the next page only if the server reported more items than have
                        // been loaded and the last loaded row is on screen.
                        if ((totalCount ?: 0) > assessmentList.size) if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            getGradeAssessment()
                        }
                    }
                }
            }
        })
    }

    /**
     * Requests page pageIndex and, on a non-empty result, adds it to the adapter and the local
     * list, advances pageIndex and refreshes the tags.
     */
    private fun getGradeAssessment(){
        isLoading = false
        // Captures the generation at request time; after a tag tap moves it from 0 to 1, a page
        // requested under 0 that answers late is discarded.
        val generation = requestGeneration
        viewModel.getGraderAssessmentList(categoryId,searchText,sortDirection,filterBy, sortBy,pageIndex).observe(viewLifecycleOwner,{ response ->
            // A page asked for before the last tag change belongs to the old category
            if (generation != requestGeneration) return@observe
            binding.progressBar.visibility = View.GONE
            binding.assessmentRecyclerView.visibility = View.VISIBLE
            if (response?.hasErrors == false) {
                // Tab counts are updated even when the page itself has no items.
                if (response.result!=null) {
                    updateCount(response)
                }
                if ((response.result?.result?.assessments?.size ?: 0) > 0) {
                    isLoading = true
                    totalCount = response.result?.totalCount
                    adapter.setList(response.result?.result?.assessments)
                    response.result?.result?.assessments?.let { assessmentList.addAll(it) }
                    isLoading = true
                    // Advanced only after a non-empty page, so an empty answer leaves the same
                    // page to be asked for again.
                    pageIndex++
                    if (queryText.trim { it <= ' ' } != "") {
                        adapter.getFilter()?.filter(queryText)
                    }
                    // The tag list is rebuilt on every page load; "All" is selected only while no
                    // category is chosen.
                    setUpTagList(response)
                }
            } else {
                AlertUtils.showErrorAlert(requireContext(), response?.code)
            }
        })
    }

    private fun updateCount(response : AssessmentResponse){
        // This cast throws unless the fragment is hosted inside a GradeAssessmentFragment.
        val fragment  = (parentFragment as GradeAssessmentFragment)
        fragment.setupTabText(response.result?.result?.toGrade,response.result?.result?.overDue,response.result?.result?.graded)
    }

    /**
     * Reloads page 1 for the newly chosen categoryId. Unlike getGradeAssessment, it skips the
     * generation check, the tab-count update and the tag rebuild.
     */
    private fun onTagChanged(){
        assessmentList = ArrayList()
        adapter.clearList()
        adapter.setFilter(filterBy)
        pageIndex = 1
        // Blocks scroll paging until the first page of the new category arrives.
        isLoading = false
        requestGeneration++
        viewModel.getGraderAssessmentList(categoryId,searchText,sortDirection,filterBy, sortBy,pageIndex).observe(viewLifecycleOwner,{ response ->
            binding.progressBar.visibility = View.GONE
            binding.assessmentRecyclerView.visibility = View.VISIBLE
            if (response?.hasErrors == false) {
                if ((response.result?.result?.assessments?.size ?: 0) > 0) {
                    isLoading = true
                    totalCount = response.result?.totalCount
                    adapter.setList(response.result?.result?.assessments)
                    response.result?.result?.assessments?.let { assessmentList.addAll(it) }
                    if (queryText.trim { it <= ' ' } != "") {
                        adapter.getFilter()?.filter(queryText)
                    }
                    isLoading = true
                    pageIndex++
                    return@observe
                }
            }
            // Reached on errors and on an empty result alike; only errors show an alert
            if (response?.hasErrors != false) AlertUtils.showErrorAlert(requireContext(), response?.code)
        })
    }


    /**
     * Replaces the tag list on each call rather than merging it, so the tags always match the
     * latest response.
     */
    private fun setUpTagList(response : AssessmentResponse){
        if ((response.result?.result?.categories?.size ?: 0) > 0) {
            tagList = ArrayList()
            // The "All" tag uses id 0, which matches the default categoryId "0", and it is
            // selected only while no category is chosen. When there are no categories, no "All"
            // tag is added either.
            val cat = Category(
                categoryId = 0,
                categoryName = "All",
                isSelected = this.categoryId == "0"
            )
            tagList?.add(cat)
            response.result?.result?.categories?.let { tagList?.addAll(it) }
            tagAdapter.setTagList(tagList)
        } else {
            // With no categories, the tag row is emptied.
            tagList = ArrayList()
            tagAdapter.setTagList(tagList)
        }
    }

    fun setUpViewModel() {
        // The !! throws if the fragment is not attached to an activity; here it is called from
        // onCreateView, after the fragment is attached.
        val application = this.activity?.application!!
        val viewModelFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        // The view model is scoped to this fragment, so it is kept across configuration changes of
        // this fragment only.
        val assessmentViewModel = ViewModelProvider(this, viewModelFactory).get(AssessmentViewModel::class.java)
        viewModel = assessmentViewModel
    }


    private fun setRecyclerView(){
        adapter = GraderAssessmentAdapter(this)
        layoutManager = LinearLayoutManager(requireActivity())
        binding.assessmentRecyclerView.layoutManager = layoutManager
        binding.assessmentRecyclerView.setHasFixedSize(true)
        binding.assessmentRecyclerView.setItemViewCacheSize(20)
        binding.assessmentRecyclerView.adapter = adapter
    }

    private fun setTagRecyclerView(){
        tagAdapter = TagAdapter(this)
        // Lays the tags out in four vertical columns.
        val layoutManager = StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL)
        binding.tagRecyclerView.layoutManager = layoutManager
        binding.tagRecyclerView.setHasFixedSize(true)
        binding.tagRecyclerView.adapter = tagAdapter
    }


    private fun getIntentData() {
        val bundleAssessment = this.arguments
        if (bundleAssessment != null) {
            dtcId = bundleAssessment.getString("dtc_id", null)
            // The learning-path values are read only when "is_lp" is present; otherwise they stay
            // false and 0.
            if (bundleAssessment.containsKey("is_lp")) {
                isLp = bundleAssessment.getBoolean("is_lp")
                lpId = bundleAssessment.getInt("lp_id")
            }
        }
    }

    override fun onAssessmentClick(content: Assessment) {
        val intent = Intent(activity, LearnerSubmittedListActivity::class.java)
        intent.putExtra("assessment_name", content.title)
        intent.putExtra("assessment_id", content.assessmentId)
        intent.putExtra("assessment_vid", content.assessmentVersionId)
        // With filterBy left at 1, this passes from_completed as false.
        if (filterBy == 2){
            intent.putExtra("from_completed",true)
        }else{
            intent.putExtra("from_completed",false)
        }
        intent.putExtra("is_lp", isLp)
        intent.putExtra("lp_id", lpId)
        // The request code lets onActivityResult recognise the result of this screen.
        startActivityForResult(intent, AppConstant.GRADE_ASSESSMENT_REQUEST_CODE)
    }

    override fun hideNoData() {

    }

    override fun showNoData() {
    }

    override fun onTagClick(content: Category) {
        // Tapping "All" gives id 0, which sets categoryId back to "0" and makes the "All" tag
        // selected again on the next rebuild.
        categoryId  = content.categoryId.toString()
        pageIndex = 1
        assessmentList = ArrayList()
        adapter.setList(assessmentList)
        // Shows the spinner until onTagChanged's observer hides it again.
        binding.progressBar.visibility = View.VISIBLE
        binding.assessmentRecyclerView.visibility = View.GONE
        onTagChanged()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == AppConstant.GRADE_ASSESSMENT_REQUEST_CODE){
            // Only an OK result from the grading screen reloads the list from page 1; other
            // results leave it as it is.
            if (resultCode == Activity.RESULT_OK){
                adapter.clearList()
                assessmentList = ArrayList()
                pageIndex = 1
                getGradeAssessment()
            }
        }
    }

}
