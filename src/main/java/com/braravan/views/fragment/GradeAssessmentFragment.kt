/*
 * Shows a grader's assessment screen: a three-tab pager of child pages, plus a paged assessment
 * list with counts and category tags loaded through AssessmentViewModel. The fragment's arguments
 * supply dtc_id, is_lp and lp_id, which are passed unchanged to every child page and to the
 * submissions screen. Paging state is held in fields: pageIndex, filterBy and categoryId go into
 * each request, and assessmentList collects the results. Each load registers a fresh observer on
 * the view model's LiveData, tied to the view lifecycle. Opening an assessment starts
 * LearnerSubmittedListActivity for a result, and an OK result reloads the list from page 1.
 */
package com.braravan.views.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewpager.widget.ViewPager
import com.braravan.R
import com.braravan.adapter.GraderAssessmentAdapter
import com.braravan.adapter.TagAdapter
import com.braravan.common.AppConstant
import com.braravan.databinding.FragmentGradeAssessmentBinding
import com.braravan.model.AssessmentResponse
import com.braravan.model.Category
import com.braravan.util.AlertUtils
import com.braravan.viewmodel.AssessmentViewModel
import com.braravan.views.activity.LearnerSubmittedListActivity
import com.braravan.views.custom.ViewPagerAdapter

/**
 * Acts as the click listener for both list adapters: GraderAssessmentAdapter calls
 * onAssessmentClick and TagAdapter calls onTagClick.
 */
class GradeAssessmentFragment : Fragment(), GraderAssessmentAdapter.OnAssessmentClickListener,
    TagAdapter.OnTagClickListener {

    private lateinit var binding: FragmentGradeAssessmentBinding
    private lateinit var viewModel: AssessmentViewModel
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var adapter: GraderAssessmentAdapter
    private lateinit var tagAdapter: TagAdapter
    /**
     * Rebuilt from scratch on every setUpTagList call, so tags from an earlier response never
     * linger.
     */
    private lateinit var tagList: ArrayList<Category>
    private val searchText = ""
    private val sortDirection = 1
    private var sortBy = 4
    /**
     * Holds the selected Category's id as a string; "0" matches the synthetic "All" tag that
     * setUpTagList puts first.
     */
    private var categoryId = "0"
    /**
     * Next page to request. It is set back to 1 whenever a fresh first page is loaded, and it only
     * goes up after a successful, non-empty page, so a failed request asks for the same page
     * again.
     */
    private var pageIndex = 1
    /**
     * In getGradeAssessment each page is appended to a copy of this list; onTagChanged replaces it
     * with the first page of the new category.
     */
    private lateinit var assessmentList: ArrayList<AssessmentResponse.ApiResult.Result.Assessment>
    /**
     * Sent as the filter for each request; onAssessmentClick treats the value 2 as the completed
     * view.
     */
    private var filterBy = 0
    /**
     * Total size reported by the server; it is nullable because it is read through a chain of
     * nullable response fields.
     */
    private var totalCount: Int? = 0
    /**
     * Despite its name, true means a new request may start: it is cleared when a request is sent
     * and set again only after a non-empty successful page. After an error or an empty page it
     * stays false.
     */
    private var isLoading = true
    /**
     * When not blank, it is applied again as the adapter filter after every page load, so newly
     * added rows respect the current search.
     */
    private var queryText = ""
    private var visibleItemCount = 0
    private var totalItemCount = 0
    private var pastVisiblesItems = 0
    /**
     * Assigned only when arguments exist; setUpViewPager reads it while building the child-page
     * bundle.
     */
    private lateinit var dtcId: String
    /**
     * isLp and lpId keep false and 0 unless the arguments contain the is_lp key.
     */
    private var isLp = false
    private var lpId = 0
    /**
     * Icon i goes to tab i, in the same order the pages are added: To Grade, OverDue, Graded.
     */
    private val tabIcons = intArrayOf(
        R.drawable.baseline_school_blue_900_48dp,
        R.drawable.baseline_query_builder_blue_900_48dp,
        R.drawable.baseline_check_circle_blue_900_48dp
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_grade_assessment, container, false
        )
        // Lets LiveData expressions in the layout update on this fragment's lifecycle.
        binding.lifecycleOwner = this
        // Order matters: the arguments must be read before setUpViewPager uses dtcId, and the view
        // model and list adapter must exist before any load or click reaches them.
        getIntentData()
        setUpViewModel()
        setRecyclerView()
        setUpViewPager()
        return binding.root
    }

    private fun setUpViewPager() {
        // One Bundle instance becomes the arguments of all three pages, so each page reads the
        // same dtc_id, is_lp and lp_id.
        val bundle = Bundle()
        bundle.putString("dtc_id", dtcId)
        bundle.putBoolean("is_lp", isLp)
        bundle.putInt("lp_id", lpId)

        // childFragmentManager is used because the pages are nested inside this fragment rather
        // than attached to the activity.
        val adapter = ViewPagerAdapter(childFragmentManager)
        val toGradeFragment = ToGradeFragment()
        toGradeFragment.arguments = bundle
        adapter.addFragment(toGradeFragment, "To Grade")
        val overDueFragment = AssessmentOverdueFragment()
        overDueFragment.arguments = bundle
        adapter.addFragment(overDueFragment, "OverDue")
        val gradedFragment = AssessmentGradedFragment()
        gradedFragment.arguments = bundle
        adapter.addFragment(gradedFragment, "Graded")
        binding.gradeAssessmentViewpager.adapter = adapter
        // Tabs are created from the pager's pages here, so setupTabIcons must run after this call
        // or getTabAt would find no tabs.
        binding.gradeAssessmentTab.setupWithViewPager(binding.gradeAssessmentViewpager)
        setupTabIcons()
        binding.gradeAssessmentViewpager.addOnPageChangeListener(
            object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                override fun onPageSelected(position: Int) {
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            }
        )
    }

    /**
     * getTabAt returns null for an index with no tab, so the safe calls skip the icon instead of
     * throwing.
     */
    private fun setupTabIcons() {
        val toGradeTab = binding.gradeAssessmentTab.getTabAt(0)
        toGradeTab?.setIcon(tabIcons[0])
        val overDueTab = binding.gradeAssessmentTab.getTabAt(1)
        overDueTab?.setIcon(tabIcons[1])
        val gradedTab = binding.gradeAssessmentTab.getTabAt(2)
        gradedTab?.setIcon(tabIcons[2])
    }

    /**
     * Replaces each tab title with its label plus a count. For example, 5, 2 and 9 give "To Grade
     * (5)", "OverDue (2)" and "Graded (9)"; a null count prints as "null" inside the brackets.
     */
    fun setupTabText(toGrade: Int?, overDue: Int?, graded: Int?) {
        val toGradeTab = binding.gradeAssessmentTab.getTabAt(0)
        toGradeTab?.text = "To Grade ($toGrade)"
        val overDueTab = binding.gradeAssessmentTab.getTabAt(1)
        overDueTab?.text = "OverDue ($overDue)"
        val gradedTab = binding.gradeAssessmentTab.getTabAt(2)
        gradedTab?.text = "Graded ($graded)"
    }

    private fun setSearchListener() {
        binding.searchView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                binding.searchView.isIconified = false
            }
        })
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                adapter.getFilter()?.filter(query)
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                adapter.getFilter()?.filter(newText)
                queryText = newText
                return false
            }
        })
        binding.searchView.clearFocus()
    }

    private fun setNestedScroll() {
        binding.nestedScrollview.setOnScrollChangeListener { v: NestedScrollView,
                                                             scrollX: Int,
                                                             scrollY: Int,
                                                             oldScrollX: Int,
                                                             oldScrollY: Int ->
            if (v.getChildAt(v.childCount - 1) != null) {
                // Load the next page once scrolled down to the bottom of the content
                if (scrollY >= v.getChildAt(v.childCount - 1).measuredHeight - v.measuredHeight &&
                    scrollY > oldScrollY
                ) {
                    visibleItemCount = layoutManager.childCount
                    totalItemCount = layoutManager.itemCount
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition()

                    if (isLoading) {
                        if (totalCount!! > assessmentList.size) {
                            if (visibleItemCount + pastVisiblesItems >= totalItemCount) {
                                getGradeAssessment()
                            }
                        }
                    }
                }
            }
        }
    }

    private fun setFilterClickListener() {
        binding.rlToComplete.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                toCompletedButtonPressed()
            }
        })
        binding.rlOverdue.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                overDueButtonPressed()
            }
        })
        binding.rlCompleted.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                completedButtonPressed()
            }
        })
    }

    /**
     * Requests page pageIndex with the current category, filter and sort values. On a non-empty
     * success it updates the counters and totalCount, appends the page to assessmentList, and
     * hands only the new items to the adapter. It then advances pageIndex, re-applies any search
     * text and rebuilds the tags. For example, a first page of 10 items out of 25 leaves
     * assessmentList at 10 and pageIndex at 2.
     */
    private fun getGradeAssessment() {
        // Cleared before the request so that another load is not started while this one is
        // pending.
        isLoading = false
        viewModel.getGraderAssessmentList(
            categoryId,
            searchText,
            sortDirection,
            filterBy,
            sortBy,
            pageIndex
        ).observe(viewLifecycleOwner, object : Observer<AssessmentResponse?> {
            override fun onChanged(response: AssessmentResponse?) {
                // The spinner is hidden and the list shown on every callback, whether or not the
                // load succeeded.
                binding.progressBar.visibility = View.GONE
                binding.assessmentRecyclerView.visibility = View.VISIBLE
                if (response != null && response.hasErrors == false) {
                    if (response.result?.result?.assessments?.size!! > 0) {
                        isLoading = true
                        updateCount(response)
                        totalCount = response.result?.totalCount
                        response.result?.result?.assessments?.let {
                            // A new list is built from the old items plus the page, rather than
                            // adding to the existing instance.
                            assessmentList = ArrayList(assessmentList).apply { addAll(it) }
                        }
                        adapter.setList(response.result?.result?.assessments)
                        isLoading = true
                        pageIndex++
                        if (queryText.trim { it <= ' ' } != "") {
                            adapter.getFilter()?.filter(queryText)
                        }
                        setUpTagList(response)
                    }
                } else {
                    // A null response also reaches this branch, and the alert then gets a null
                    // code.
                    AlertUtils.showErrorAlert(requireContext(), response?.code)
                }
            }
        })
    }

    /**
     * Loads page 1 for a newly chosen category. Unlike getGradeAssessment, it replaces
     * assessmentList with the response's items instead of appending, and it does not refresh the
     * counters or tags, so those keep the values from the last getGradeAssessment load.
     */
    private fun onTagChanged() {
        assessmentList = ArrayList()
        adapter.clearList()
        adapter.setFilter(filterBy)
        pageIndex = 1
        isLoading = false
        viewModel.getGraderAssessmentList(
            categoryId,
            searchText,
            sortDirection,
            filterBy,
            sortBy,
            pageIndex
        ).observe(viewLifecycleOwner, object : Observer<AssessmentResponse?> {
            override fun onChanged(response: AssessmentResponse?) {
                binding.progressBar.visibility = View.GONE
                binding.assessmentRecyclerView.visibility = View.VISIBLE
                if (response != null && response.hasErrors == false) {
                    // An empty successful page leaves isLoading false and pageIndex at 1.
                    if (response.result?.result?.assessments?.size!! > 0) {
                        isLoading = true
                        totalCount = response.result?.totalCount
                        assessmentList = response.result?.result?.assessments!!
                        adapter.setList(assessmentList)
                        if (queryText.trim { it <= ' ' } != "") {
                            adapter.getFilter()?.filter(queryText)
                        }
                        isLoading = true
                        pageIndex++
                        return
                    }
                    return
                }
                // Reached only for errors; a successful response returns early, even when empty.
                AlertUtils.showErrorAlert(requireContext(), response?.code)
            }
        })
    }

    /**
     * Puts a selected "All" tag with id 0 in front of the server's categories. For example,
     * categories [A, B] become [All, A, B]; no categories gives an empty tag list without "All".
     */
    private fun setUpTagList(response: AssessmentResponse) {
        if (response.result?.result?.categories?.size!! > 0) {
            tagList = ArrayList()
            val category = Category(categoryId = 0, categoryName = "All", isSelected = true)
            tagList.add(category)
            response.result?.result?.categories?.let { tagList.addAll(it) }
            tagAdapter.setTagList(tagList)
        } else {
            tagList = ArrayList()
            tagAdapter.setTagList(tagList)
        }
    }

    /**
     * Fills the three counters from the response; a missing value is shown as the text "null",
     * because toString on a null Int gives that.
     */
    private fun updateCount(response: AssessmentResponse) {
        binding.txtToCompleteCount.text = response.result?.result?.toGrade.toString()
        binding.txtOverDueCount.text = response.result?.result?.overDue.toString()
        binding.txtCompletedCount.text = response.result?.result?.graded.toString()
    }

    /**
     * The view model is scoped to this fragment; the AndroidViewModelFactory is given the
     * application because it builds AndroidViewModel subclasses.
     */
    fun setUpViewModel() {
        viewModel = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(activity?.application!!)
        ).get(AssessmentViewModel::class.java)
    }

    private fun setRecyclerView() {
        adapter = GraderAssessmentAdapter(this)
        layoutManager = LinearLayoutManager(requireActivity())
        binding.assessmentRecyclerView.layoutManager = layoutManager
        binding.assessmentRecyclerView.setHasFixedSize(true)
        // Keeps up to 20 off-screen item views cached before they are recycled.
        binding.assessmentRecyclerView.setItemViewCacheSize(20)
        binding.assessmentRecyclerView.adapter = adapter
    }

    private fun setTagRecyclerView() {
        tagAdapter = TagAdapter(this)
        val gridLayoutManager = StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL)
        binding.tagRecyclerView.layoutManager = gridLayoutManager
        binding.tagRecyclerView.setHasFixedSize(true)
        binding.tagRecyclerView.adapter = tagAdapter
    }

    /**
     * Without arguments none of the fields are set; is_lp and lp_id are read together, only when
     * the is_lp key is present.
     */
    private fun getIntentData() {
        val bundle = arguments
        if (bundle != null) {
            dtcId = bundle.getString("dtc_id", null)
            if (bundle.containsKey("is_lp")) {
                isLp = bundle.getBoolean("is_lp")
                lpId = bundle.getInt("lp_id")
            }
        }
    }

    /**
     * Passes the assessment's title, id and version id to the submissions screen. from_completed
     * is true only when filterBy is 2. The request code is the one onActivityResult checks for
     * before reloading.
     */
    override fun onAssessmentClick(content: AssessmentResponse.ApiResult.Result.Assessment) {
        val intent = Intent(activity, LearnerSubmittedListActivity::class.java)
        intent.putExtra("assessment_name", content.title)
        intent.putExtra("assessment_id", content.assessmentId)
        intent.putExtra("assessment_vid", content.assessmentVersionId)
        if (filterBy == 2) {
            intent.putExtra("from_completed", true)
        } else {
            intent.putExtra("from_completed", false)
        }
        intent.putExtra("is_lp", isLp)
        intent.putExtra("lp_id", lpId)
        startActivityForResult(intent, AppConstant.GRADE_ASSESSMENT_REQUEST_CODE)
    }

    override fun showNoData() {
    }

    override fun hideNoData() {
    }

    private fun toCompletedButtonPressed() {
        scrollToInitialPosition()
        binding.rlToComplete.setBackgroundResource(R.drawable.to_completed_pressed_background)
        binding.rlOverdue.setBackgroundResource(R.drawable.over_due_background)
        binding.rlCompleted.setBackgroundResource(R.drawable.completed_background)
        binding.imgToComplete.setColorFilter(
            requireContext().resources.getColor(
                R.color.white
            )
        )
        binding.imgOverDue.setColorFilter(requireContext().resources.getColor(R.color.colorPrimary))
        binding.imgCompleted.setColorFilter(requireContext().resources.getColor(R.color.colorPrimary))
        binding.txtToComplete.setTextColor(requireContext().resources.getColor(R.color.white))
        binding.txtOverDue.setTextColor(requireContext().resources.getColor(R.color.black))
        binding.txtCompleted.setTextColor(requireContext().resources.getColor(R.color.black))
        binding.txtAvgScore.setTextColor(requireContext().resources.getColor(R.color.black))
        binding.txtToCompleteCount.setTextColor(requireContext().resources.getColor(R.color.white))
        binding.txtOverDueCount.setTextColor(requireContext().resources.getColor(R.color.black))
        binding.txtCompletedCount.setTextColor(requireContext().resources.getColor(R.color.black))
        filterBy = 0
        categoryId = "0"
        pageIndex = 1
        tagList = ArrayList()
        adapter.clearList()
        assessmentList = ArrayList()
        adapter.setFilter(filterBy)
        adapter.setList(assessmentList)
        binding.progressBar.visibility = View.VISIBLE
        binding.assessmentRecyclerView.visibility = View.GONE
        getGradeAssessment()
    }

    private fun overDueButtonPressed() {
        scrollToInitialPosition()
        binding.rlToComplete.setBackgroundResource(R.drawable.to_completed_background)
        binding.rlOverdue.setBackgroundResource(R.drawable.over_due_pressed_background)
        binding.rlCompleted.setBackgroundResource(R.drawable.completed_background)
        binding.imgToComplete.setColorFilter(requireContext().resources.getColor(R.color.colorPrimary))
        binding.imgOverDue.setColorFilter(requireContext().resources.getColor(R.color.white))
        binding.imgCompleted.setColorFilter(requireContext().resources.getColor(R.color.colorPrimary))
        binding.txtToComplete.setTextColor(requireContext().resources.getColor(R.color.black))
        binding.txtOverDue.setTextColor(requireContext().resources.getColor(R.color.white))
        binding.txtCompleted.setTextColor(requireContext().resources.getColor(R.color.black))
        binding.txtAvgScore.setTextColor(requireContext().resources.getColor(R.color.black))
        binding.txtToCompleteCount.setTextColor(requireContext().resources.getColor(R.color.black))
        binding.txtOverDueCount.setTextColor(requireContext().resources.getColor(R.color.white))
        binding.txtCompletedCount.setTextColor(requireContext().resources.getColor(R.color.black))
        filterBy = 1
        categoryId = "0"
        pageIndex = 1
        adapter.clearList()
        adapter.setFilter(filterBy)
        assessmentList = ArrayList()
        adapter.setList(assessmentList)
        binding.progressBar.visibility = View.VISIBLE
        binding.assessmentRecyclerView.visibility = View.GONE
        getGradeAssessment()
    }

    private fun completedButtonPressed() {
        scrollToInitialPosition()
        binding.rlToComplete.setBackgroundResource(R.drawable.to_completed_background)
        binding.rlOverdue.setBackgroundResource(R.drawable.over_due_background)
        binding.rlCompleted.setBackgroundResource(R.drawable.completed_pressed_background)
        binding.imgToComplete.setColorFilter(requireContext().resources.getColor(R.color.colorPrimary))
        binding.imgOverDue.setColorFilter(requireContext().resources.getColor(R.color.colorPrimary))
        binding.imgCompleted.setColorFilter(requireContext().resources.getColor(R.color.white))
        binding.txtToComplete.setTextColor(requireContext().resources.getColor(R.color.black))
        binding.txtOverDue.setTextColor(requireContext().resources.getColor(R.color.black))
        binding.txtCompleted.setTextColor(requireContext().resources.getColor(R.color.white))
        binding.txtAvgScore.setTextColor(requireContext().resources.getColor(R.color.white))
        binding.txtToCompleteCount.setTextColor(requireContext().resources.getColor(R.color.black))
        binding.txtOverDueCount.setTextColor(requireContext().resources.getColor(R.color.black))
        binding.txtCompletedCount.setTextColor(requireContext().resources.getColor(R.color.white))
        filterBy = 2
        categoryId = "0"
        pageIndex = 1
        adapter.clearList()
        adapter.setFilter(filterBy)
        assessmentList = ArrayList()
        adapter.setList(assessmentList)
        binding.progressBar.visibility = View.VISIBLE
        binding.assessmentRecyclerView.visibility = View.GONE
        getGradeAssessment()
    }

    private fun scrollToInitialPosition() {
        val handler = Handler()
        handler.postDelayed(object : Runnable {
            override fun run() {
                binding.assessmentRecyclerView.scrollToPosition(0)
            }
        }, 200)
    }

    /**
     * Picking "All" sets categoryId to "0". The list is emptied and the spinner shown before
     * onTagChanged, which resets pageIndex and loads page 1 again.
     */
    override fun onTagClick(content: Category) {
        categoryId = content.categoryId.toString()
        pageIndex = 1
        assessmentList = ArrayList()
        adapter.setList(assessmentList)
        binding.progressBar.visibility = View.VISIBLE
        binding.assessmentRecyclerView.visibility = View.GONE
        onTagChanged()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == AppConstant.GRADE_ASSESSMENT_REQUEST_CODE) {
            // After grading, the list is emptied, the first tab selected, and counts and items
            // are reloaded from page 1.
            if (resultCode == Activity.RESULT_OK) {
                adapter.clearList()
                pageIndex = 1
                // Selecting tab 0 also moves the linked pager back to the To Grade page.
                val tab = binding.gradeAssessmentTab.getTabAt(0)
                tab?.select()
                // The reload keeps the current filterBy and categoryId; only the page index is
                // reset.
                getGradeAssessment()
            }
        }
    }
}
