/*
 * Shows the learner submissions for one assessment in two tabs, Open and Completed, once the
 * grader instructions have loaded. onCreate reads the intent extras and the award preference,
 * builds the view model, and then requests the instructions. Only a successful instruction
 * response builds the pager. When grading returns RESULT_OK, both tab fragments reload their
 * learner lists. If awards are enabled and the submission is not overdue, award pop-ups are then
 * fetched and shown one dialog at a time. The dialogs are handed this activity as their
 * PopUpListener, and showNextPopup moves through the list using the shared fields popUpCount,
 * popUpTotal, popDtoList and awardList.
 */
package com.braravan.views.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.braravan.R
import com.braravan.common.AppConstant
import com.braravan.common.AppSharedPreference
import com.braravan.databinding.ActivityLearnerSubmittedListBinding
import com.braravan.db.entity.AwardTemplateEntity
import com.braravan.model.AwardsResponse
import com.braravan.model.GraderInstructionResponse
import com.braravan.model.PopUpDto
import com.braravan.util.AlertUtils
import com.braravan.viewmodel.AssessmentViewModel
import com.braravan.views.custom.ViewPagerAdapter
import com.braravan.views.dialog.BadgeDialog
import com.braravan.views.dialog.BonusDialog
import com.braravan.views.dialog.DescriptionDialog
import com.braravan.views.dialog.FirstOnLeaderBoardDialog
import com.braravan.views.dialog.LevelDialog
import com.braravan.views.dialog.PointsDialog
import com.braravan.views.dialog.PopUpListener
import com.braravan.views.fragment.CompletedFragment
import com.braravan.views.fragment.OpenFragment

class LearnerSubmittedListActivity : AppCompatActivity(), PopUpListener {

    private lateinit var viewModel: AssessmentViewModel
    /**
     * Sent as a string to the instruction and pop-up requests, and stays 0 when the intent has no
     * extras.
     */
    private var assessmentId: Int = 0
    private var assessmentName: String? = null
    private var assessmentVid: Int = 0
    /**
     * Chooses the starting tab and decides whether leaving reports RESULT_OK; it is set to true
     * after a successful grading result.
     */
    private var fromCompleted: Boolean = false
    /**
     * Index of the next pop-up to show; it is incremented before each dialog opens so the next
     * callback continues from the following entry.
     */
    private var popUpCount = 0
    /**
     * Size of the current pop-up list; showNextPopup stops once popUpCount reaches it.
     */
    private var popUpTotal = 0
    /**
     * Last template list from getAwardTemplate, kept so showNextPopup can pass it back to
     * showPopUps.
     */
    private var awardList: List<AwardTemplateEntity>? = null
    /**
     * Assigned only in getAwardTemplateList, which runs before any dialog can call showNextPopup.
     */
    private lateinit var popDtoList: ArrayList<PopUpDto>
    private lateinit var binding: ActivityLearnerSubmittedListBinding
    private var isAwardEnabled = false
    /**
     * isLp and lpId keep false and 0 unless the intent contains the is_lp key.
     */
    private var isLp = false
    private var lpId: Int = 0

    /**
     * @param savedInstanceState - savedInstanceState - instance saved instance object
     * Method to Initialize the view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_learner_submitted_list)
        binding.lifecycleOwner = this
        // Intent and preference values must be read before getInstruction and setUpToolBar use
        // them, and the view model must exist before getInstruction observes it.
        getIntentValues()
        getPrefValues()
        setUpViewModel()
        initView()
        setUpToolBar()
        getInstruction()
    }

    /**
     * Method to Initialize the view.
     * @see initView
     */
    private fun initView() {
        // The pager has no adapter yet; setUpViewPager attaches one after the instructions load.
        binding.tabs.setupWithViewPager(binding.viewPager)
    }

    /**
     * Method to Initialize the ViewModel.
     * @see setUpViewModel
     */
    fun setUpViewModel() {
        viewModel =
            ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(application!!)).get(
                AssessmentViewModel::class.java
            )
    }

    /**
     * Method to get intent values.
     * @see getIntentValues
     */

    private fun getIntentValues() {
        // Without extras every field keeps its default, so the requests go out with id 0.
        if (intent!!.extras != null) {
            val bundle = intent.extras
            assessmentName = bundle!!.getString("assessment_name")
            assessmentId = bundle.getInt("assessment_id")
            assessmentVid = bundle.getInt("assessment_vid")
            fromCompleted = bundle.getBoolean("from_completed")
            if (bundle.containsKey("is_lp")){
                isLp = bundle.getBoolean("is_lp")
                lpId = bundle.getInt("lp_id")
            }

        }
    }

    /**
     * Method to set up the View Pager.
     * @see setUpViewPager
     */

    fun setUpViewPager() {
        // Both fragments receive this same Bundle instance as their arguments.
        val bundle = Bundle()
        bundle.putString("assessment_name", assessmentName)
        bundle.putInt("assessment_id", assessmentId)
        bundle.putInt("assessment_vid", assessmentVid)
        bundle.putBoolean("from_completed", fromCompleted)
        val adapter = ViewPagerAdapter(supportFragmentManager)
        val open = OpenFragment()
        open.arguments = bundle
        val completed = CompletedFragment()
        completed.arguments = bundle
        adapter.addFragment(open, "Open")
        adapter.addFragment(completed, "Completed")
        binding.viewPager.adapter = adapter
        // The tab index follows fromCompleted: 0 is Open and 1 is Completed, matching the order in
        // which the fragments were added above.
        if (!fromCompleted) {
            binding.viewPager.currentItem = 0
        } else {
            binding.viewPager.currentItem = 1
        }
    }

    /**
     * Method to set up the tool bar.
     * @see setUpToolBar
     */
    private fun setUpToolBar() {
        setSupportActionBar(binding.toolbar)
        binding.toolbar.title = ""
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        findViewById<TextView>(R.id.toolbar_title)!!.text = assessmentName
        // Behaves like onBackPressed, reporting RESULT_OK only when fromCompleted is set.
        binding.toolbar.setNavigationOnClickListener {
            if (fromCompleted) {
                setResult(Activity.RESULT_OK)
            }
            finish()
        }
    }

    /**
     * Method to get the instructions and view pager setup.
     * @see getInstruction
     */

    private fun getInstruction() {
        viewModel.getGraderLearnerInstruction(assessmentId.toString(), assessmentVid.toString())
            .observe(this, Observer { response: GraderInstructionResponse? ->
                if (response != null && !response.hasErrors!!) {
                    binding.adapterProgressView.visibility = View.GONE
                    // An empty description hides the overview button; a non-empty one makes the
                    // dialog show graderInstruction, not the description text.
                    if (!response.result!!.description.equals("")) {
                        binding.imgOverview.visibility = View.VISIBLE
                        binding.imgOverview.setOnClickListener {
                            DescriptionDialog(
                                this@LearnerSubmittedListActivity,
                                response.result!!.graderInstruction
                            ).show()
                        }
                    } else {
                        binding.imgOverview.visibility = View.GONE
                    }
                    // Runs on each successful emission, and each run builds a new adapter with new
                    // fragments.
                    setUpViewPager()
                    binding.viewPager.offscreenPageLimit = 0
                } else {
                    AlertUtils.showErrorAlert(this, response!!.code)
                }
            })
    }


    /**
     * @param requestCode - the request code when onActivityResult method call
     * @param resultCode - the result code when onActivityResult method call
     * @param data - instance of the data to get
     * Receiver method for the onActivityResult
     * @see onActivityResult
     */

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A successful grading switches to the Completed tab and refreshes both lists.
        if (requestCode == AppConstant.GRADE_ASSESSMENT_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            binding.viewPager.currentItem = 1
            // The casts depend on the order from setUpViewPager: OpenFragment at index 0 and
            // CompletedFragment at index 1, the current item after the switch above.
            val openFragment =
                (binding.viewPager.adapter as ViewPagerAdapter).getItem(0) as OpenFragment
            openFragment.getLearnerList()
            val completedFragment =
                (binding.viewPager.adapter as ViewPagerAdapter).getItem(binding.viewPager.currentItem) as CompletedFragment
            completedFragment.getLearnerList()
            // Makes a later back or up navigation report RESULT_OK.
            fromCompleted = true
            if (data?.extras != null) {
                // Missing keys read as false and 0, so a result without submission_id requests
                // pop-ups for submission "0".
                val isOverDue = data.extras!!.getBoolean("is_over_due_content_")
                val userSubmissionId = data.extras!!.getInt("submission_id").toString()
                if (!isOverDue && isAwardEnabled) {
                    getPopUps(userSubmissionId)
                }
            }
        }
    }

    /**
     * Method to fetch and display the pop ups
     * @see getPopUps
     */

    private fun getPopUps(userSubmissionId: String) {
        // lpId and isLp come from the intent, and the submission id ties the request to the
        // submission that was just graded.
        viewModel.getPopUp(
            "0",
            lpId.toString(),
            false,
            assessmentId.toString(),
            "7",
            "VideoAssessment",
            "8",
            isLp,
            false,
            userSubmissionId
        ).observe(
            this@LearnerSubmittedListActivity
        ) { response: AwardsResponse? ->
            if (response != null && response.hasErrors == false) {
                // A null or empty result shows no dialogs.
                if (response.result != null && !response.result!!.isEmpty()) {
                    val popUpList: ArrayList<PopUpDto> =
                        AlertUtils.formPopUpList(response.result!!)
                    getAwardTemplateList(popUpList)
                }
            } else {
                AlertUtils.showErrorAlert(
                    this@LearnerSubmittedListActivity,
                    response!!.code
                )
            }
        }
    }

    /**
     * Method to get the award template list
     * @see getAwardTemplateList
     */

    private fun getAwardTemplateList(popUpDtoList: ArrayList<PopUpDto>) {
        // Resets the counter and total so a new batch starts from the first entry.
        popDtoList = popUpDtoList
        popUpCount = 0
        popUpTotal = popDtoList.size
        // A null template list shows nothing; otherwise the templates are cached for later
        // showNextPopup calls.
        viewModel.getAwardTemplate().observe(this, Observer { awardTemplateEntities ->
            awardList = awardTemplateEntities
            if (awardTemplateEntities != null) {
                showPopUps(popUpDtoList, awardTemplateEntities)
            }
        })
    }

    /**
     * @param popUpDtoList - PopUpDto list to display the corresponding dialog
     * @param awardTemplateEntities - Native local DB templates
     * Method to display the pop ups
     * @see showPopUps
     */

    fun showPopUps(
        popUpDtoList: ArrayList<PopUpDto>,
        awardTemplateEntities: List<AwardTemplateEntity>?
    ) {
        // For example, with codes 12, 99 and 18: PointsDialog opens and the count becomes 1. When
        // it calls showNextPopup, 1 < 3, so 99 is skipped, the count becomes 2, and BadgeDialog
        // opens with the count at 3. The next callback stops because 3 is not less than 3.
        if (popUpDtoList.size > 0) {
            val popUpDto = popUpDtoList[popUpCount]
            // A code other than the five handled opens no dialog and is skipped.
            if (popUpDto.awardCode.equals("12")) {
                popUpCount += 1
                PointsDialog(this, this, popUpDto, awardTemplateEntities).show()
            } else if (popUpDto.awardCode.equals("13")) {
                popUpCount += 1
                LevelDialog(this, this, popUpDto).show()
            } else if (popUpDto.awardCode.equals("14")) {
                popUpCount += 1
                BonusDialog(this, this, popUpDto, awardTemplateEntities).show()
            } else if (popUpDto.awardCode.equals("15")) {
                popUpCount += 1
                FirstOnLeaderBoardDialog(this, this, popUpDto).show()
            } else if (popUpDto.awardCode.equals("18")) {
                popUpCount += 1
                BadgeDialog(this, this, popUpDto, awardTemplateEntities).show()
            } else {
                // A skipped entry advances at once through showNextPopup instead of waiting for a
                // dialog callback.
                popUpCount += 1
                showNextPopup()
            }
        }
    }

    /**
     * Pop up dialogs display listener
     * @see showNextPopup
     */
    override fun showNextPopup() {
        // Ends the chain once every entry has been shown or skipped.
        if (popUpCount < popUpTotal) {
            showPopUps(popDtoList, awardList)
        }
    }

    /**
     * SharedPreferences values
     * @see getPrefValues
     */

    private fun getPrefValues() {
        // Defaults to false when the preference was never stored, which suppresses all award
        // pop-ups.
        isAwardEnabled = AppSharedPreference.readBoolean(
            this,
            "award_enabled",
            false
        )
    }

    /**
     * OverRide Method to back button click action
     * @see onBackPressed - method to handle the back button action
     */

    override fun onBackPressed() {
        // Tells the calling screen that grading happened here or that the screen was opened from a
        // completed list.
        if (fromCompleted) {
            setResult(Activity.RESULT_OK)
        }
        super.onBackPressed()
        finish()
    }
}
