/*
 * Shows assessments under three tabs, To Complete, Overdue and Completed, each hosted by a child
 * fragment. onCreateView reads this fragment's arguments, builds the AssessmentViewModel and then
 * wires the pager. That order matters because the pager's argument bundle needs dtcId. Loading
 * goes through AssessmentViewModel.getAssessmentList, whose responses feed AssessmentAdapter,
 * TagAdapter and the tab titles, while pageIndex and isLoading track paging. A tag click resets
 * paging and reloads for that category, and learning-path or channel picks open other activities.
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
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewpager.widget.ViewPager
import com.braravan.R
import com.braravan.adapter.AssessmentAdapter
import com.braravan.adapter.AssessmentLaunchListAdapter
import com.braravan.adapter.TagAdapter
import com.braravan.common.AppConstant
import com.braravan.common.AppSharedPreference
import com.braravan.databinding.FragmentTakeAssessmentBinding
import com.braravan.model.AssessmentContent
import com.braravan.model.AssessmentResponse
import com.braravan.model.Category
import com.braravan.util.AlertUtils
import com.braravan.viewmodel.AssessmentViewModel
import com.braravan.views.activity.HomeActivity
import com.braravan.views.activity.LearningPathDetailsActivity
import com.braravan.views.custom.ViewPagerAdapter

/**
 * Listens for assessment rows, tag chips and launch-list entries; the assessment-click and no-data
 * callbacks are empty here.
 */
class TakeAssessmentFragment : Fragment(), AssessmentAdapter.OnAssessmentClickListener,
    TagAdapter.OnTagClickListener, AssessmentLaunchListAdapter.LaunchListListener {
    /**
     * Assigned only when arguments exist, but setUpViewPager always reads it, so a fragment
     * created without arguments fails there.
     */
    private lateinit var dtcId: String
    private lateinit var binding: FragmentTakeAssessmentBinding
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var assessmentAdapter: AssessmentAdapter
    private lateinit var tagAdapter: TagAdapter
    private lateinit var assessmentList: ArrayList<AssessmentResponse.ApiResult.Result.Assessment>
    private lateinit var tagList: ArrayList<Category>
    private var visibleItemCount = 0
    private var totalItemCount = 0
    private var pastVisiblesItems = 0
    /**
     * Starts as "0", the same id as the "All" tag that setUpTagList puts first; onTagClick
     * replaces it with the picked category's id.
     */
    private var categoryId = "0"
    /**
     * searchText and sortDirection never change, so every getAssessmentList call sends the same
     * values; text search happens locally through the adapter filter instead.
     */
    private val searchText = ""
    private val sortDirection = 1
    private var filterBy = 0
    private var sortBy = 4
    private var firstTimeLoad = true
    /**
     * 1-based page sent with each request; each non-empty successful load adds one (page 1 loaded,
     * so next is 2), and a tag change resets it to 1.
     */
    private var pageIndex = 1
    private var totalCount: Int? = 0
    /**
     * Cleared before each request and set back to true only when a non-empty page arrives, so it
     * stays false after an empty or failed response.
     */
    private var isLoading = true
    private var dialog: AlertDialog? = null
    /**
     * Latest search text, kept so that each newly loaded page can be filtered again.
     */
    private var queryText = ""
    private var lpId = 0
    private var isLp = false
    private lateinit var viewModel: AssessmentViewModel
    /**
     * Order matches the tab order To Complete, Overdue, Completed used by setupTabIcons.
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
// Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_take_assessment,
            container,
            false
        )

        binding.lifecycleOwner = this
        getIntentData()
        setUpViewModel()
        setUpViewPager()


        return binding.root
    }

    /**
     * All three child fragments get the same Bundle instance. Tabs come from the adapter titles
     * through setupWithViewPager, so icons can be set only after that call.
     */
    private fun setUpViewPager() {

        val args = Bundle()
        args.putString("dtc_id", dtcId)
        args.putBoolean("is_lp", isLp)
        args.putInt("lp_id", lpId)

        val adapter = ViewPagerAdapter(childFragmentManager)
        ToCompleteFragment().apply {
            arguments = args
            adapter.addFragment(this, "To Complete")
        }

        OverDueFragment().apply {
            arguments = args
            adapter.addFragment(this, "Overdue")
        }

        AssessmentCompletedFragment().apply {
            arguments = args
            adapter.addFragment(this, "Completed")
        }
        binding.takeAssessmentViewpager.adapter = adapter

        binding.takeAssessmentTab.setupWithViewPager(binding.takeAssessmentViewpager)

        setupTabIcons()
        // Every callback is empty, so page changes trigger no work here.
        binding.takeAssessmentViewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    /**
     * Uses !!, so it throws unless the pager has produced at least three tabs.
     */
    private fun setupTabIcons() {

        binding.takeAssessmentTab.getTabAt(0)!!.setIcon(tabIcons[0])
        binding.takeAssessmentTab.getTabAt(1)!!.setIcon(tabIcons[1])
        binding.takeAssessmentTab.getTabAt(2)!!.setIcon(tabIcons[2])
    }

    /**
     * Concatenation prints a null count as "null": toComplete 3 gives "To Complete (3)", while
     * null gives "To Complete (null)".
     */
    fun setupTabText(toComplete: Int?, overDue: Int?, completed: Int?) {

        binding.takeAssessmentTab.getTabAt(0)!!.text = "To Complete" + " (" + toComplete + ")"
        binding.takeAssessmentTab.getTabAt(1)!!.text = "OverDue" + " (" + overDue + ")"
        binding.takeAssessmentTab.getTabAt(2)!!.text = "Completed" + " (" + completed + ")"

    }


    /**
     * Both submitting and every keystroke filter the already loaded list in the adapter. Returning
     * false leaves the SearchView's default handling in place.
     */
    private fun setSearchListener() {
        // Tapping the collapsed view expands it for typing.
        binding.searchView.setOnClickListener {
            binding.searchView.isIconified = false
        }


        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                assessmentAdapter.getFilter()?.filter(query)

                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                assessmentAdapter.getFilter()?.filter(newText)

                queryText = newText

                return false
            }
        })

        binding.searchView.clearFocus()
    }


    /**
     * Needs setRecyclerView and setTagRecyclerView to have run first, since it uses both adapters.
     * Each call observes a new LiveData from the view model.
     */
    private fun getTakeAssessment() {

        isLoading = false

        viewModel.getAssessmentList(
            categoryId, searchText, sortDirection, filterBy,
            sortBy, pageIndex
        ).observe(viewLifecycleOwner, Observer { response ->

            binding.progressBar.visibility = View.GONE
            binding.assessmentRecyclerView.visibility = View.VISIBLE
            // If hasErrors is false but no assessments come back, the list, tabs and tags stay as
            // they were and isLoading stays false.
            if (response?.hasErrors == false) {
                if (response.result?.result?.assessments?.size!! > 0) {

                    isLoading = true

                    // Tab titles show the counts from this same response.
                    setupTabText(response.result!!.result?.toComplete, response.result!!.result?.overDue, response.result!!.result?.completed)
                    totalCount = response.result?.totalCount!!
                    assessmentAdapter.setList(response.result!!.result?.assessments)
                    isLoading = true
                    pageIndex++

                    // re-apply the current search text to the freshly loaded list
                    if (queryText.trim { it <= ' ' } != "") {
                        assessmentAdapter.getFilter()?.filter(queryText)
                    }

                    // Tags are rebuilt from the categories carried in this same response.
                    setUpTagList(response)


                }
            } else {
                AlertUtils.showErrorAlert(requireContext(), response!!.code)
            }
        })
    }

    /**
     * Builds a new dialog through AlertUtils on every call and shows it only while the activity is
     * not finishing.
     */
    private fun showDialog() {
        dialog = AlertUtils.getDialog(requireContext())
        if (!dialog?.isShowing!! && !requireActivity().isFinishing) {
            dialog!!.show()
        }
    }

    /**
     * Only the dialog from the latest showDialog call is dismissed.
     */
    private fun dismissDialog() {
        dialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    /**
     * Unlike getTakeAssessment, it clears the adapter, resets the adapter filter to filterBy and
     * restarts at page 1. It leaves tab titles and tags untouched.
     */
    private fun onTagChanged() {

        assessmentList = ArrayList()
        assessmentAdapter.clearList()
        assessmentAdapter.setFilter(filterBy)
        pageIndex = 1

        isLoading = false

        viewModel.getAssessmentList(
            categoryId, searchText, sortDirection, filterBy,
            sortBy, pageIndex
        ).observe(viewLifecycleOwner, Observer { response ->


            binding.progressBar.visibility = View.GONE
            binding.assessmentRecyclerView.visibility = View.VISIBLE

            // Success needs both no errors and a non-empty list, so an empty but error-free result
            // also reaches the error alert with response.code.
            if (response?.hasErrors == false && response.result?.result?.assessments?.size!! > 0) {

                isLoading = true

                totalCount = response.result?.totalCount
                assessmentList = response.result?.result?.assessments!!
                assessmentAdapter.setList(assessmentList)

                // re-apply the current search text to the freshly loaded list
                if (queryText.trim { it <= ' ' } != "") {
                    assessmentAdapter.getFilter()?.filter(queryText)
                }

                isLoading = true
                pageIndex++
            } else {
                AlertUtils.showErrorAlert(requireContext(), response!!.code)
            }
        })

    }

    /**
     * Puts an "All" tag with id 0 before the server's categories, so categories [A, B] become
     * [All, A, B]. With no categories the list is emptied, and no "All" tag appears either.
     */
    private fun setUpTagList(response: AssessmentResponse) {

        if (response.result?.result?.categories?.size!! > 0) {
            tagList = ArrayList()

            val category = Category(0, "All", true)
            tagList.add(category)

            response.result?.result?.categories?.let {
                tagList.addAll(it)
            }
            tagAdapter.setTagList(tagList)
        } else {
            tagList = ArrayList()
            tagAdapter.setTagList(tagList)
        }
    }

    /**
     * Writes the three counts to separate text views; a null count shows as "null" through
     * toString.
     */
    private fun updateCount(response: AssessmentResponse) {
        binding.txtToCompleteCount.text = response.result?.result?.toComplete.toString()
        binding.txtOverDueCount.text = response.result?.result?.overDue.toString()
        binding.txtCompletedCount.text = response.result?.result?.completed.toString()
    }

    /**
     * The ViewModel is scoped to this fragment and built with the application, so the fragment
     * must be attached to an activity.
     */
    fun setUpViewModel() {
        viewModel = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(activity?.application!!)
        ).get(AssessmentViewModel::class.java)
    }

    /**
     * Creates the assessmentAdapter that loading and search depend on.
     */
    private fun setRecyclerView() {
        assessmentAdapter = AssessmentAdapter(this)
        layoutManager = LinearLayoutManager(requireActivity())
        binding.assessmentRecyclerView.layoutManager = layoutManager
        binding.assessmentRecyclerView.setHasFixedSize(true)
        // Keeps up to 20 off-screen row views cached.
        binding.assessmentRecyclerView.setItemViewCacheSize(20)
        binding.assessmentRecyclerView.adapter = assessmentAdapter
    }

    private fun setTagRecyclerView() {
        tagAdapter = TagAdapter(this)
        val layoutManager =
            StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL)
        binding.tagRecyclerView.layoutManager = layoutManager
        binding.tagRecyclerView.setHasFixedSize(true)
        binding.tagRecyclerView.adapter = tagAdapter
    }

    override fun onAssessmentClick(content: AssessmentResponse.ApiResult.Result.Assessment) {
    }

    override fun showNoData() {
    }

    override fun hideNoData() {
    }

    /**
     * is_lp and lp_id are read only when is_lp is present; otherwise isLp stays false and lpId
     * stays 0.
     */
    private fun getIntentData() {
        val bundle = arguments

        bundle?.let {
            dtcId = it.getString("dtc_id", null)
            if (it.containsKey("is_lp")) {
                isLp = it.getBoolean("is_lp")
                lpId = it.getInt("lp_id")
            }
        }
    }

    private fun scrollToInitialPosition() {
        // Runs the scroll 200 ms later on the current thread's looper.
        Handler().postDelayed({
            binding.assessmentRecyclerView.scrollToPosition(0)
        }, 200)
    }

    /**
     * Hides the list and shows the progress bar until onTagChanged's response arrives.
     */
    override fun onTagClick(content: Category) {
        categoryId = content.categoryId.toString()
        pageIndex = 1

        assessmentList = ArrayList()
        assessmentAdapter.setList(assessmentList)

        binding.progressBar.visibility = View.VISIBLE
        binding.assessmentRecyclerView.visibility = View.GONE
        onTagChanged()
    }

    override fun lpSelected(title: String, content: AssessmentContent) {
        goToLpPage(content.id, title)
    }

    /**
     * Reads session_id from shared preferences, with "" if it is absent, and passes it as
     * cache_key. is_lp is always true for this screen.
     */
    private fun goToLpPage(learningPathId: Int?, learningPathTitle: String) {
        val sessionID = AppSharedPreference.readString(
            requireActivity(),
            "session_id", ""
        )
        val intent = Intent(requireActivity(), LearningPathDetailsActivity::class.java)
        intent.putExtra("content_name", learningPathTitle)
        intent.putExtra("cache_key", sessionID)
        intent.putExtra("is_lp", true)
        intent.putExtra("content_id", learningPathId)
        startActivity(intent)

    }

    /**
     * Opens HomeActivity with the selected content's id as channelId.
     */
    override fun channelSelected(title: String, content: AssessmentContent) {
        val intent = Intent(this.context, HomeActivity::class.java)
        intent.putExtra("channelId", content.id)
        requireContext().startActivity(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        // When a result with TAKE_ASSESSMENT_REQUEST_CODE comes back RESULT_OK, it switches to the
        // Completed tab (index 2).
        if (requestCode == AppConstant.TAKE_ASSESSMENT_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            binding.takeAssessmentTab.getTabAt(2)!!.select()
        }
    }

}
