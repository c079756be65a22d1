/*
 * Shows a paged leaderboard, with filter and sort controls and a card for the signed-in user. It
 * fetches pages from AwardsViewModel.getLeaderBoard with the current dates, filter code, sort
 * column, direction and page. A spinner chooses the filter, the column headers choose the sort,
 * and a scroll listener asks for the next page. Every change of filter, sort or range empties
 * leaderBoardList and the adapter, resets pageIndex to 1 and reloads. The isLoading flag is shared
 * by the requests, the paging and the header clicks, so only one request runs at a time. The
 * custom range comes from CustomDateRangeDialog or from two DatePickerDialogs feeding a Submit
 * button.
 */
package com.braravan.views.fragment

import android.app.DatePickerDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.DatePicker
import android.widget.Toast

import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.braravan.R
import com.braravan.adapter.LeaderBoardAdapter
import com.braravan.adapter.LeaderBoardFilterAdapter
import com.braravan.common.Config
import com.braravan.databinding.FragmentLeaderBoardBinding
import com.braravan.model.CurrentUser
import com.braravan.model.LeaderBoardFilter
import com.braravan.model.LeaderBoardResponse
import com.braravan.util.AlertUtils
import com.braravan.util.TextDrawable
import com.braravan.util.Utils
import com.braravan.viewmodel.AwardsViewModel
import com.braravan.views.activity.UserDetailsActivity
import com.braravan.views.dialog.CustomDateRangeDialog

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections
import java.util.Comparator
import java.util.Locale
import java.util.TimeZone

/**
 * Both date pickers report to the single onDateSet here, and the custom range dialog reports back
 * through customDateRange or dialogCancel.
 */
class LeaderBoardFragment : Fragment(), LeaderBoardAdapter.OnLeaderBoardClickListener, View.OnClickListener, DateSelectionListener,DatePickerDialog.OnDateSetListener {
    private lateinit var binding: FragmentLeaderBoardBinding
    private lateinit var leaderBoardAdapter: LeaderBoardAdapter
    private lateinit var layoutManager: LinearLayoutManager
    /**
     * Holds every row fetched since the last reset, in local sort order. A reset assigns a new
     * list rather than clearing this one. The first assignment happens in the spinner's selection
     * callback, before any reply can append to it.
     */
    private lateinit var leaderBoardList: ArrayList<LeaderBoardResponse.ApiResult.LeaderBoardDetails>
    private lateinit var viewModel : AwardsViewModel

    /**
     * These three hold the last date picked for the To field, so ToDate can reopen its picker on
     * that day. Only onDateSet writes them, and only when the To field is being edited.
     */
    private var _year: Int = 0
    private var _month: Int = 0
    private var _day: Int = 0

    /**
     * Gates the reload in onItemSelected. setLBFilter and the touch listener set it to true, and
     * it is set to false only just before the scroll fallback's setSelection(0).
     */
    private var spinnerTouched: Boolean = false
    private var isLoading = true
    /**
     * One-based page number for the next request. It goes back to 1 on every reset and advances
     * only after a non-empty page arrives.
     */
    private var pageIndex = 1
    private var pageSize = 20
    /**
     * The signed-in user's identity id, taken from the last non-empty reply. It stays 0 until then
     * and is passed on when the user's own card is tapped.
     */
    private var userId : Int ? = 0
    private var sortBy = 7
    /**
     * Copies the direction flag of whichever column was clicked last, and is sent to the server
     * with sortBy.
     */
    private var sortOrder = 0
    /**
     * Server filter code. Spinner positions 0 to 5 map to codes 0, 1, 2, 6, 4 and 5, so position 3
     * (past 30 days) sends 6.
     */
    private var filterBy: Int = 0
    /**
     * Range dates as "MM-dd-yyyy" text, or empty. Every spinner selection clears both, and only
     * Submit or customDateRange fills them.
     */
    private var fromDate : String = ""
    private var toDate : String = ""

    private var visibleItemCount = 0
    private var totalItemCount = 0
    private var pastVisiblesItems = 0
    /**
     * Last preset position chosen, from 0 to 4. dialogCancel returns the spinner here.
     */
    private var spinnerPosition: Int = 0
    /**
     * Direction flags of 0 or 1 per column. Each sorting method zeroes the other two, so at most
     * one of them is 1.
     */
    private var sortRank: Int = 0
    private var sortPoint: Int = 0
    private var sortUser: Int = 0
    /**
     * Parses both range strings in dateValidation, so the strings it compares must match this
     * pattern.
     */
    var dfDate = SimpleDateFormat("MM-dd-yyyy")
    /**
     * Tells the shared onDateSet and updateDisplay which field the picked date belongs to.
     */
    private var isFromDateSelected : Boolean = false

    var isFirstTime = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The order matters. The listeners, the view model, the adapter and the layout manager
        // must exist before setLBFilter installs the selection callback, because that callback
        // clears the adapter and calls getLeaderBoardDetails.
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_leader_board,container,false)
        binding.lifecycleOwner = this
        initView()
        setUpViewModel()
        setRecyclerView()
        setNestedScroll()
        setLBFilter()
        // Returning false lets the spinner still handle the touch and open. The listener only
        // marks the change as user-made.
        binding.lbSpinner.setOnTouchListener(object : View.OnTouchListener{
            override fun onTouch(view: View?, event: MotionEvent?): Boolean {
                spinnerTouched = true
                return false
            }
        })
        return binding.root
    }

    private fun initView() {
        binding.llayoutRankSort.setOnClickListener(this)
        binding.llayoutUserSort.setOnClickListener(this)
        binding.llayoutPointsSort.setOnClickListener(this)
        binding.btnSubmit.setOnClickListener(this)
        binding.edtFrom.setOnClickListener(this)
        binding.edtTo.setOnClickListener(this)
        binding.leaderboardFabMoveTop.setOnClickListener(this)
        binding.llContent.setOnClickListener(this)
    }

    private fun setUpViewModel(){
        // Scoped to this fragment with the application-level factory. It needs the fragment
        // attached, so that activity is not null.
        viewModel = ViewModelProvider(this,ViewModelProvider.AndroidViewModelFactory.getInstance(activity?.application!!)).get(AwardsViewModel::class.java)
    }

    private fun setRecyclerView(){
        leaderBoardAdapter = LeaderBoardAdapter(this)
        layoutManager = LinearLayoutManager(requireActivity())
        binding.leaderBoardRecyclerView.layoutManager = layoutManager
        binding.leaderBoardRecyclerView.setItemViewCacheSize(20)
        binding.leaderBoardRecyclerView.adapter = leaderBoardAdapter
    }

    /**
     * sortBy codes: 7 is rank, 4 is points and 12 is the user's first name. A flag of 1 reverses
     * the sorted list.
     */
    private fun sortList() {
        // Compares lowercased first names, and a missing name counts as "". Ascending, the unnamed
        // rows come first; with sortUser 1 the list is reversed and they come last.
        if (sortBy == 12) {
            Collections.sort(leaderBoardList, object : Comparator<LeaderBoardResponse.ApiResult.LeaderBoardDetails> {
                override fun compare(o: LeaderBoardResponse.ApiResult.LeaderBoardDetails, o1: LeaderBoardResponse.ApiResult.LeaderBoardDetails): Int {
                    return (o.profileDetails?.firstName?.lowercase(Locale.getDefault()) ?: "")
                        .compareTo(o1.profileDetails?.firstName?.lowercase(Locale.getDefault()) ?: "")
                }
            })

            // Reversing the ascending result gives descending order. For example, names Ann, bob
            // and Cy become Cy, bob, Ann.
            if(sortUser == 1)
                Collections.reverse(leaderBoardList)

        } else if(sortBy ==7){
            // A missing rank counts as 0, so such rows come before rank 1 in ascending order.
            Collections.sort(leaderBoardList, object : Comparator<LeaderBoardResponse.ApiResult.LeaderBoardDetails> {
                override fun compare(o: LeaderBoardResponse.ApiResult.LeaderBoardDetails, o1: LeaderBoardResponse.ApiResult.LeaderBoardDetails): Int {
                    return (o.rank ?: 0).compareTo(o1.rank ?: 0)
                }
            })

            if(sortRank == 1)
                Collections.reverse(leaderBoardList)

        } else if(sortBy ==4){
            Collections.sort(leaderBoardList, object : Comparator<LeaderBoardResponse.ApiResult.LeaderBoardDetails> {
                override fun compare(o: LeaderBoardResponse.ApiResult.LeaderBoardDetails, o1: LeaderBoardResponse.ApiResult.LeaderBoardDetails): Int {
                    // A missing total counts as 0. With sortPoint 1 the list is reversed, so the
                    // highest points come first.
                    return (o.totalPoints ?: 0).compareTo(o1.totalPoints ?: 0)
                }
            })

            if(sortPoint == 1)
                Collections.reverse(leaderBoardList)

        }
    }

    private fun setNestedScroll(){
        // Loads the next page once the list is scrolled to its end
        binding.nestedScrollview.setOnScrollChangeListener (NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->

            if (v.getChildAt(v.childCount - 1) != null) {
                // True at the bottom of the content and only while scrolling down. For content
                // 3000 px tall in a 1800 px view, it fires once scrollY reaches 1200.
                if (scrollY >= v.getChildAt(v.childCount - 1).measuredHeight - v.measuredHeight &&
                    scrollY > oldScrollY
                ) {
                    // These counts come from the layout manager. For example, 20 laid-out children
                    // with the first visible at 0 and 20 items in all give 20 >= 20, so the next
                    // page is fetched.
                    visibleItemCount = layoutManager.childCount
                    totalItemCount = layoutManager.itemCount
                    pastVisiblesItems = (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

                    // isLoading is true only when no request is pending. Each request clears it,
                    // and its reply sets it back.
                    if (isLoading && (visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                        isLoading = false
                        // The custom range is chosen but not both dates are set, so the view falls
                        // back to All. spinnerTouched is cleared first, so the selection callback
                        // that follows only resets the dates and pageIndex and skips its own
                        // reload. The load just below then fetches with filterBy 0 into a fresh
                        // list, in place of the last filter's rows.
                        if (filterBy == 5 && (fromDate == "" || toDate == "")) {
                            binding.dateLayout.visibility = View.GONE
                            spinnerTouched = false
                            binding.lbSpinner.setSelection(0)
                            filterBy = 0
                            leaderBoardList = ArrayList()
                        }
                        // Requests the page at the current pageIndex with the current filter and
                        // sort.
                        getLeaderBoardDetails()
                    }
                }
                // The move-to-top button is shown once the content is scrolled more than 300 px.
                if (scrollY > 300) {
                    binding.leaderboardFabMoveTop.show()
                } else {
                    binding.leaderboardFabMoveTop.hide()
                }
            }
        })
    }

    private fun updateCurrentUser(currentUser: CurrentUser) {
        binding.txtRank.setText(currentUser.rank)
        binding.firstNameTxt.setText(currentUser.profileDetails?.firstName + " " + (currentUser.profileDetails?.lastName ?: ""))
        // This text is replaced by the formatted amount set a few lines below.
        binding.totalPointsTxt.setText(currentUser.totalPoints.toString())
        // A missing total becomes "0", so the formatter gets 0 instead of null.
        val points: String? =
                if (currentUser.totalPoints != null && currentUser.totalPoints!!.toString() != "")
                    currentUser.totalPoints!!.toString() else "0"
        binding.totalPointsTxt.text = Utils.getFormatedAmount(points!!.toInt())

        // The initial-letter avatar is shown first. If an avatar URL exists, the Glide listener
        // below switches to the photo on success and keeps the letter on failure.
        if (currentUser.profileDetails?.firstName != null && currentUser.profileDetails?.firstName != null &&
                (currentUser.profileDetails?.firstName!!.length) > 0
        ) {
            setUserName(currentUser.profileDetails?.firstName?.substring(0, 1))
            binding.profileImageFirstname.visibility = View.VISIBLE
            binding.profileImage.visibility = View.GONE
        }
        if (currentUser.profileDetails?.avatarUrl != null && currentUser.profileDetails?.avatarUrl!=null &&
                (currentUser.profileDetails?.avatarUrl!!.length) > 0
        ) {
            // Crops the image to a circle and skips Glide's memory cache, so each call decodes the
            // image again instead of reusing an in-memory copy.
            Glide.with(this)
                    .load(currentUser.profileDetails?.avatarUrl)
                    .apply(RequestOptions.circleCropTransform())
                    .apply(RequestOptions().dontAnimate().skipMemoryCache(true))
                    .listener(object : RequestListener<Drawable?> {
                        override fun onLoadFailed(
                                e: GlideException?,
                                model: Any,
                                target: com.bumptech.glide.request.target.Target<Drawable?>,
                                isFirstResource: Boolean
                        ): Boolean {
                            binding.profileImageFirstname.visibility = View.VISIBLE
                            binding.profileImage.visibility = View.GONE
                            // Returning false lets Glide go on with its default handling of the
                            // target.
                            return false
                        }

                        override fun onResourceReady(
                                resource: Drawable?,
                                model: Any,
                                target:  com.bumptech.glide.request.target.Target<Drawable?>,
                                dataSource: DataSource,
                                isFirstResource: Boolean
                        ): Boolean {
                            binding.profileImageFirstname.visibility = View.GONE
                            binding.profileImage.visibility = View.VISIBLE
                            return false
                        }
                    })
                    .into(binding.profileImage)
        } else {
            binding.profileImageFirstname.visibility = View.VISIBLE
            binding.profileImage.visibility = View.GONE
        }
    }

    /**
     * Clears isLoading at once, so header clicks and paging wait for this reply. Each call
     * observes a new LiveData tied to the view's lifecycle.
     */
    private fun getLeaderBoardDetails(){
        isLoading = false
        viewModel.getLeaderBoard(fromDate,toDate,filterBy,sortBy,sortOrder,pageIndex,pageSize).observe(viewLifecycleOwner){  response ->
            binding.progressBar.visibility = View.GONE
            binding.leaderBoardRecyclerView.visibility = View.VISIBLE
            // Any reply, an empty page or an error too, ends the pending request, so the sort
            // headers and paging answer again.
            isLoading = true
            // A null response also goes to the error branch, with a null code.
            if(response?.hasErrors == false) {
                // This assumes a successful response always carries result and leaderBoardDetails.
                // An empty page leaves pageIndex unchanged.
                if(response.result!!.leaderBoardDetails?.size!! > 0) {
                    userId = response.result?.currentUser?.profileDetails?.userIdentityId
                    // New rows are appended and then the whole list is sorted again, so rows from
                    // later pages are merged into the same order with the earlier rows.
                    response.result?.leaderBoardDetails?.let { leaderBoardList.addAll(it) }
                    sortList()
                    // The adapter shows every page fetched since the last reset, in sorted order.
                    leaderBoardAdapter.clearList()
                    leaderBoardAdapter.setList(leaderBoardList)
                    // For example, after 20 rows from page 1 the next scroll asks for page 2.
                    pageIndex++
                    response.result?.currentUser?.let { currentUser -> updateCurrentUser(currentUser) }
                    // For example, rank 5 and totalCount 120 give "You are ranked #5 out of 120
                    // users".
                    binding.txtRankDesc.text = "You are ranked #" + response.result!!.currentUser?.rank.toString() +
                            " out of " + response.result!!.totalCount.toString() +
                            " users"
                }
            } else {
                AlertUtils.showErrorAlert(requireContext(), response?.code)
            }

        }
    }

    private fun setLBFilter() {
        // The order of these six entries fixes the position-to-filterBy mapping used in
        // onItemSelected.
        binding.lbSpinner.adapter = LeaderBoardFilterAdapter(
            requireContext(),
            listOf(
                LeaderBoardFilter(resources.getString(R.string.all)),
                LeaderBoardFilter(resources.getString(R.string.today)),
                LeaderBoardFilter(resources.getString(R.string.past_7_days)),
                LeaderBoardFilter(resources.getString(R.string.past_30_days)),
                LeaderBoardFilter(resources.getString(R.string.year)),
                LeaderBoardFilter(
                    resources.getString(R.string.custom_range)
                )
            )
        )
        // Set before the first selection, so the callback for position 0 runs with the gate open
        // and makes the first load of All.
        spinnerTouched = true
        binding.lbSpinner.setSelection(0)
        binding.lbSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>?, view: View, position: Int, id: Long) {
                // These run on every selection, gated or not, so any change of filter drops the
                // custom dates and restarts paging.
                fromDate = ""
                toDate = ""
                binding.edtFrom.setText(fromDate)
                binding.edtTo.setText(toDate)
                pageIndex = 1
                if (spinnerTouched) {
                    binding.dateLayout.visibility = View.GONE
                    when (position) {
                        0 -> {
                            spinnerPosition = position
                            filterBy = 0
                            leaderBoardAdapter.clearList()
                            leaderBoardList = ArrayList()
                            leaderBoardAdapter.setList(leaderBoardList)
                            binding.progressBar.visibility = View.VISIBLE
                            binding.leaderBoardRecyclerView.visibility = View.GONE
                            getLeaderBoardDetails()

                        }
                        1 -> {
                            spinnerPosition = position
                            filterBy = 1
                            leaderBoardAdapter.clearList()
                            leaderBoardList = ArrayList()
                            leaderBoardAdapter.setList(leaderBoardList)
                            binding.progressBar.visibility = View.VISIBLE
                            binding.leaderBoardRecyclerView.visibility = View.GONE
                            getLeaderBoardDetails()
                        }
                        2 -> {
                            spinnerPosition = position
                            filterBy = 2
                            leaderBoardAdapter.clearList()
                            leaderBoardList = ArrayList()
                            leaderBoardAdapter.setList(leaderBoardList)
                            binding.progressBar.visibility = View.VISIBLE
                            binding.leaderBoardRecyclerView.visibility = View.GONE
                            getLeaderBoardDetails()
                        }

                        3 -> {
                            spinnerPosition = position
                            filterBy = 6
                            leaderBoardAdapter.clearList()
                            leaderBoardList = ArrayList()
                            leaderBoardAdapter.setList(leaderBoardList)
                            binding.progressBar.visibility = View.VISIBLE
                            binding.leaderBoardRecyclerView.visibility = View.GONE
                            getLeaderBoardDetails()
                        }

                        4 -> {
                            spinnerPosition = position
                            filterBy = 4
                            leaderBoardAdapter.clearList()
                            leaderBoardList = ArrayList()
                            leaderBoardAdapter.setList(leaderBoardList)
                            binding.progressBar.visibility = View.VISIBLE
                            binding.leaderBoardRecyclerView.visibility = View.GONE
                            getLeaderBoardDetails()
                        }

                        // Custom range starts no load; the range dialog or Submit does that once both
                        // dates are valid. spinnerPosition is not updated, so dialogCancel can
                        // return to the last preset.
                        5 -> {
                            // The date fields were just cleared, so this disables Submit until
                            // both are picked again.
                            handleUpdateButton()
                            filterBy = 5
                            binding.dateLayout.visibility = View.VISIBLE
                            // The dialog reports to this fragment as its DateSelectionListener.
                            CustomDateRangeDialog(requireContext(), this@LeaderBoardFragment).show()
                        }
                    }
                }
            }
            override fun onNothingSelected(adapter: AdapterView<*>?) {
            }
        }
    }

    /**
     * Submit is enabled, with the border background, only when both date fields hold text;
     * otherwise it is disabled and gray.
     */
    private fun handleUpdateButton() {
        if (binding.edtFrom.text.toString() !=
            "" && binding.edtTo.text.toString() != ""
        ) {
            binding.btnSubmit.isEnabled = true
            binding.btnSubmit.setBackgroundResource(R.drawable.border)
        } else {
            binding.btnSubmit.isEnabled = false
            binding.btnSubmit.setBackgroundResource(R.drawable.button_gray_bg)
        }
    }

    private fun setUserName(firstLetter: String?) {
        // Builds a round badge of the uppercased first letter on a fixed blue.
        val drawable =
                TextDrawable.builder().buildRound(firstLetter?.uppercase(Locale.getDefault()), Color.parseColor("#259DD0"))
        binding.profileImageFirstname!!.setImageDrawable(drawable)
        // Setting VISIBLE and then GONE leaves the profile photo hidden.
        binding.profileImage!!.visibility = View.VISIBLE
        binding.profileImage!!.visibility = View.GONE
    }

    /**
     * The picker opens on today and cannot go past today. If a To date is already set, the latest
     * selectable day is lowered to it, so From cannot come after To.
     */
    private fun onFromDate() {
        val mcurrentDate = Calendar.getInstance(TimeZone.getDefault())
        val dialog =
            DatePickerDialog(
                requireContext(), this,
                mcurrentDate[Calendar.YEAR],
                mcurrentDate[Calendar.MONTH],
                mcurrentDate[Calendar.DAY_OF_MONTH]
            )
        // maxDate can still be changed after show(), so the later lowering to the To date takes
        // effect.
        dialog.datePicker.maxDate = System.currentTimeMillis()
        dialog.show()
        val mToDate = binding.edtTo.text.toString()
        if (mToDate != "") {
            val sdf = SimpleDateFormat("MM-dd-yyyy")
            var millis: Long = 0
            try {
                val mDate = sdf.parse(mToDate)
                millis = mDate.time
                dialog.datePicker.maxDate = millis
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Opens the To picker with today as the latest day. It reopens on the last To date picked and
     * cannot go before the From date.
     */
    private fun ToDate() {
        val mcurrentDate = Calendar.getInstance(TimeZone.getDefault())
        val dialog =
            DatePickerDialog(
                requireContext(), this,
                mcurrentDate[Calendar.YEAR],
                mcurrentDate[Calendar.MONTH],
                mcurrentDate[Calendar.DAY_OF_MONTH]
            )
        dialog.datePicker.maxDate = System.currentTimeMillis()
        val mFromDate = binding.edtFrom.text.toString()
        val mToDate = binding.edtTo.text.toString()

        if (mToDate != "") {

            // _year, _month and _day were saved by onDateSet on the last To pick, so the picker
            // reopens on that day.
            dialog.updateDate(_year,_month,_day)
        }

        if (mFromDate != "") {
            val sdf = SimpleDateFormat("MM-dd-yyyy")
            var millis: Long = 0
            try {
                val mDate = sdf.parse(mFromDate)
                millis = mDate.time

                dialog.datePicker.minDate = millis
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }
        dialog.show()
    }

    override fun onClick(view: View) {
        when(view.id){
            R.id.btn_submit ->{
                // Calls Config.disableAndEnableButton with the button before the range is read.
                Config.disableAndEnableButton(view)

                fromDate = binding.edtFrom.text.toString()
                toDate = binding.edtTo.text.toString()
                // Only a range that passes validation starts a load. A rejected one leaves
                // fromDate and toDate set to the typed text, with no request.
                if (dateValidation(fromDate, toDate)) {
                    customDateRange(fromDate, toDate)
                }
            }
            R.id.llayout_rank_sort->{
                // While a request is pending, isLoading is false, so header clicks are ignored.
                if(isLoading) {
                    pageIndex = 1
                    rankSorting()
                }
            }

            R.id.llayout_user_sort->{
                if(isLoading) {
                    pageIndex = 1
                    userSorting()
                }
            }
            R.id.llayout_points_sort->{
                if(isLoading) {
                    pageIndex = 1
                    pointSorting()
                }
            }
            // Opens the details of the signed-in user under the same extra key that
            // onLeaderBoardClick uses.
            R.id.ll_content->{
                val intent = Intent(context, UserDetailsActivity::class.java)
                intent.putExtra("userIdentity_Id", userId)
                startActivity(intent)

            }
            R.id.edt_from->{
                isFromDateSelected = true
                onFromDate()
            }
            R.id.edt_to -> {
                isFromDateSelected = false
                ToDate()
            }

            R.id.leaderboard_fab_move_top->{
                // Scrolls to the top of the first row, which is the list's offset inside the
                // scroll content plus the first child's offset.
                val temp = (binding.leaderBoardRecyclerView.y + binding.leaderBoardRecyclerView.getChildAt(0).getY())
                binding.nestedScrollview.smoothScrollTo(
                    0, temp.toInt())
            }
        }
    }

    /**
     * The first click sets sortPoint to 1 and shows the up arrow, and the next click sets it back
     * to 0. The other two columns are reset to 0 with down arrows. The direction goes to the
     * server as sortOrder, the list is emptied and the data is reloaded.
     */
    private fun pointSorting() {

        sortBy = 4
        if(sortPoint == 0) {
            sortPoint = 1
            binding.imgPointsArrow.setImageResource(R.drawable.ic_arrow_drop_up_grey_900_48dp)
        }else{
            sortPoint = 0
            binding.imgPointsArrow.setImageResource(R.drawable.ic_arrow_drop_down_grey_900_48dp)
        }

        binding.imgRankArrow.setImageResource(R.drawable.ic_arrow_drop_down_grey_900_48dp)
        binding.imgUserArrow.setImageResource(R.drawable.ic_arrow_drop_down_grey_900_48dp)
        sortRank = 0
        sortUser = 0
        sortOrder = sortPoint
        leaderBoardAdapter.clearList()
        leaderBoardList = ArrayList()
        leaderBoardAdapter.setList(leaderBoardList)
        binding.progressBar.visibility = View.VISIBLE
        binding.leaderBoardRecyclerView.visibility = View.GONE
        getLeaderBoardDetails()
    }

    /**
     * Works the same way as pointSorting for first names (code 12). sortUser 1 reverses the local
     * order, so names run Z to A.
     */
    private fun userSorting() {

        sortBy = 12
        if(sortUser == 0) {
            sortUser = 1
            binding.imgUserArrow.setImageResource(R.drawable.ic_arrow_drop_up_grey_900_48dp)
        }else{
            sortUser = 0
            binding.imgUserArrow.setImageResource(R.drawable.ic_arrow_drop_down_grey_900_48dp)
        }

        binding.imgRankArrow.setImageResource(R.drawable.ic_arrow_drop_down_grey_900_48dp)
        binding.imgPointsArrow.setImageResource(R.drawable.ic_arrow_drop_down_grey_900_48dp)
        sortRank = 0
        sortPoint = 0
        sortOrder = sortUser
        leaderBoardAdapter.clearList()
        leaderBoardList = ArrayList()
        leaderBoardAdapter.setList(leaderBoardList)
        binding.progressBar.visibility = View.VISIBLE
        binding.leaderBoardRecyclerView.visibility = View.GONE
        getLeaderBoardDetails()
    }

    /**
     * Works the same way as pointSorting for rank (code 7). sortRank starts at 0, so the first
     * click sets it to 1 and the largest rank numbers come first.
     */
    private fun rankSorting() {

        sortBy = 7
        if(sortRank == 0) {
            sortRank = 1
            binding.imgRankArrow.setImageResource(R.drawable.ic_arrow_drop_up_grey_900_48dp)
        }else{
            sortRank = 0
            binding.imgRankArrow.setImageResource(R.drawable.ic_arrow_drop_down_grey_900_48dp)
        }

        binding.imgUserArrow.setImageResource(R.drawable.ic_arrow_drop_down_grey_900_48dp)
        binding.imgPointsArrow.setImageResource(R.drawable.ic_arrow_drop_down_grey_900_48dp)
        sortUser = 0
        sortPoint = 0
        sortOrder = sortRank
        leaderBoardAdapter.clearList()
        leaderBoardList = ArrayList()
        leaderBoardAdapter.setList(leaderBoardList)
        binding.progressBar.visibility = View.VISIBLE
        binding.leaderBoardRecyclerView.visibility = View.GONE
        getLeaderBoardDetails()
    }

    /**
     * Returns true only if both dates are filled and From is not after To. Each failure shows a
     * toast, and a parse failure returns false with no toast.
     */
    private fun dateValidation(fromDate: String, toDate: String): Boolean {
        try {
            if (fromDate == "") {
                Toast.makeText(activity,"Enter from date",Toast.LENGTH_SHORT).show()

            } else if (toDate == "") {
                Toast.makeText(activity,"Enter to date",Toast.LENGTH_SHORT).show()

            } else if (dfDate.parse(fromDate).before(dfDate.parse(toDate))
                || dfDate.parse(fromDate) == dfDate.parse(toDate)
            ) {
                return true
            } else {

                Toast.makeText(activity,"From date cannot be greater than to date",Toast.LENGTH_SHORT).show()
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Reached from Submit and from CustomDateRangeDialog. filterBy is still 5 from the spinner, so
     * the request uses these dates with a reset list and page 1.
     */
    override fun customDateRange(fromDate: String, toDate: String) {
        this.fromDate = fromDate!!
        this.toDate = toDate!!
        pageIndex = 1
        leaderBoardAdapter.clearList()
        leaderBoardList = ArrayList()
        leaderBoardAdapter.setList(leaderBoardList)
        binding.progressBar.visibility = View.VISIBLE
        binding.leaderBoardRecyclerView.visibility = View.GONE
        getLeaderBoardDetails()
    }

    /**
     * Restoring the last preset fires the selection callback again, which hides the date fields
     * and reloads that preset.
     */
    override fun dialogCancel() {
        binding.lbSpinner.setSelection(spinnerPosition);
    }

    /**
     * Both pickers use this single callback, and isFromDateSelected decides where the date goes.
     * Only To dates are kept for reopening the picker.
     */
    override fun onDateSet(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        if(!isFromDateSelected) {
            _day = dayOfMonth
            _month = monthOfYear
            _year = year
        }
        updateDisplay(
            year,
            monthOfYear,
            dayOfMonth
        );
    }

    /**
     * The parameters shadow the fields of the same names, so this method only formats text and
     * leaves the saved To date unchanged.
     */
    private fun updateDisplay(_year: Int, _month: Int,_day: Int) {
        var mMonth = ""
        var mDay = ""
        // DatePicker months are zero-based, so 1 is added. Month 2 and day 5 give "03-05-"
        // followed by the year, matching dfDate.
        mMonth = (_month+1).toString()
        mDay = _day.toString()
        if ((_month+1)<10) {
            mMonth = String.format("%02d", (_month+1))
        }
        if (_day<10) {
            mDay = String.format("%02d", _day)
        }

        if(isFromDateSelected) {
            binding.edtFrom.setText(mMonth + "-" + mDay + "-" + _year + "")
        }else {
            binding.edtTo.setText(mMonth + "-" + mDay + "-" + _year + "")
        }

        // Checks both fields again, so Submit is enabled once the second date is filled.
        handleUpdateButton();
    }

    /**
     * Opens the tapped row's user details, passing that row's identity id under the same key as
     * the signed-in user's card.
     */
    override fun onLeaderBoardClick(content: LeaderBoardResponse.ApiResult.LeaderBoardDetails) {
        val intent = Intent(context, UserDetailsActivity::class.java)
        intent.putExtra("userIdentity_Id", content.profileDetails?.userIdentityId)
        startActivity(intent)
    }
}
