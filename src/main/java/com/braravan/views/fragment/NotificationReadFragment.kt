/*
 * Shows a paged, searchable list of notifications and, when one is tapped, marks it read and opens
 * the screen its event and action point to. onCreateView reads the fragment arguments and two
 * feature flags, builds the adapter, then creates the NotificationViewModel and observes its paged
 * list and network state. A query submitted in the options menu's search box goes to the view
 * model. The click handler turns the event id into an action name and, together with the action
 * id, picks one of the goTo helpers. Those helpers build intents from the notification's CTA JSON,
 * which getCtaActionContent parses.
 */
package com.braravan.views.fragment

import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.braravan.R
import com.braravan.adapter.NotificationAdapter
import com.braravan.common.AppConstant
import com.braravan.common.AppSharedPreference
import com.braravan.common.Config
import com.braravan.databinding.FragmentNotificationReadBinding
import com.braravan.model.NetworkState
import com.braravan.model.NotificationContent
import com.braravan.model.NotificationContent.NotificationCtaActionContent
import com.braravan.util.AlertUtils
import com.braravan.viewmodel.NotificationViewModel
import com.braravan.viewmodel.NotificationViewModelFactory
import com.braravan.views.activity.AssessmentLandingActivity
import com.braravan.views.activity.AwardsActivity
import com.braravan.views.activity.HomeActivity
import com.braravan.views.activity.LearnerSubmittedListActivity
import com.braravan.views.activity.NotificationViewActivity
import com.braravan.views.activity.ReviewAssessmentActivity
import com.braravan.views.activity.SurveyActivity
import org.json.JSONArray

/**
 * Acts as the adapter's click listener, so setUpRecyclerView can pass this to NotificationAdapter
 * and taps come back to onNotificationClick.
 */
class NotificationReadFragment : Fragment(), NotificationAdapter.OnNotificationClickListener {
    private lateinit var notificationAdapter: NotificationAdapter
    private lateinit var binding: FragmentNotificationReadBinding
    /**
     * Both flags are filled by getPreference and default to false, so a missing preference makes
     * the assessment and awards helpers show the "feature is disabled" toast.
     */
    private var assessmentEnabled = false
    private var awardsEnabled = false
    /**
     * Taken from the "dtc_id" fragment argument in getIntentValues and forwarded unchanged to
     * AssessmentLandingActivity by goToAssessmentScreen.
     */
    private lateinit var dtcId: String


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is not called for the fragment and the search item
        // never appears.
        setHasOptionsMenu(true)
    }


    private lateinit var viewModel: NotificationViewModel
    /**
     * These three values reach NotificationViewModelFactory only when the view model is first
     * created. ViewModelProvider returns the stored instance afterwards, so changing them later
     * has no effect on it.
     */
    private var searchText = ""
    private var pageSize = 20
    private var filterBy = 2

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_notification_read,
                container,
                false
            )
        // Lets LiveData used in the layout's binding expressions update the views while this
        // fragment is active.
        binding.lifecycleOwner = this
        // Order matters: the argument and flags are read before any click can need them.
        // setUpRecyclerView creates notificationAdapter, which configureObservables attaches and
        // uses in its observers; reversing the last two calls would hit an uninitialized lateinit.
        getIntentValues()
        getPreference()
        setUpRecyclerView()
        configureObservables()

        return binding.root
    }

    private fun getPreference() {
        // Both keys are read with false as the default when nothing is stored.
        assessmentEnabled = AppSharedPreference.readBoolean(requireContext(), "assessment_enabled", false)
        awardsEnabled = AppSharedPreference.readBoolean(requireContext(), "award_enabled", false)
    }

    private fun configureObservables() {
        // Scoped to this fragment, so the same view model and its loaded pages survive a
        // configuration change; the factory is used only when none is stored yet.
        viewModel = ViewModelProvider(
            this, NotificationViewModelFactory(
                requireActivity().application,
                searchText, pageSize, filterBy
            )
        )
            .get(NotificationViewModel::class.java)

        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so a
        // recreated view does not stack duplicate observers. Each emitted list makes the
        // RecyclerView visible and replaces the adapter's list.
        viewModel.notificationPagedList.observe(
            viewLifecycleOwner,
            Observer { pagedList ->
                binding.recyclerView.visibility = View.VISIBLE
                notificationAdapter.submitList(pagedList)
            })

        binding.recyclerView.adapter = notificationAdapter

        // Exposes the view model to the layout's binding expressions.
        binding.viewmodel = viewModel

        // Example: SUCCESS with 5 items hides the progress bar and empty text. SUCCESS with 0
        // items shows the empty text. LOADING matches no branch, so the views stay as they are.
        // Any other state hides the progress bar and empty text and shows an error alert for that
        // state.
        viewModel.networkState?.observe(viewLifecycleOwner, Observer { networkState ->
            if (notificationAdapter.itemCount != 0 && networkState == NetworkState.SUCCESS) {
                binding.notificationReadProgressBar.visibility = View.GONE
                binding.recyclerView.visibility = View.VISIBLE
                binding.txtNoDataAvailable.visibility = View.GONE
                notificationAdapter.updateNetworkState(networkState)
            } else if (notificationAdapter.itemCount == 0 && networkState == NetworkState.SUCCESS) {
                binding.notificationReadProgressBar.visibility = View.GONE
                binding.recyclerView.visibility = View.VISIBLE
                binding.txtNoDataAvailable.visibility = View.VISIBLE
                notificationAdapter.updateNetworkState(networkState)
            } else if (networkState != NetworkState.LOADING && networkState != NetworkState.SUCCESS) {
                binding.notificationReadProgressBar.visibility = View.GONE
                binding.txtNoDataAvailable.visibility = View.GONE
                AlertUtils.showErrorAlert(requireContext(), networkState)
            }
        })
    }

    private fun getIntentValues() {
        val extras = arguments
        if (extras != null) {
            // Reads with null as the default; the value is assigned only when the fragment has
            // arguments.
            dtcId = extras.getString("dtc_id", null)
        }
    }

    private fun setUpRecyclerView() {
        notificationAdapter = NotificationAdapter(this)
        // The value 1 matches DividerItemDecoration.VERTICAL, drawing a divider between rows of
        // the vertical list.
        binding.recyclerView.addItemDecoration(DividerItemDecoration(context, 1))
        // Tells RecyclerView that adapter changes do not alter its own size, so it can skip a full
        // relayout when items change.
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
    }


    /**
     * These are filled in onCreateOptionsMenu and are only set once the menu has been built.
     */
    private var searchView: SearchView? = null
    private lateinit var searchItem: MenuItem
    private var queryTextListener: SearchView.OnQueryTextListener? = null

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.home_search, menu)

        searchItem = menu.findItem(R.id.action_home_search)
        // Supplies the activity's searchable configuration to the SearchView below.
        val searchManager = requireActivity().getSystemService(Context.SEARCH_SERVICE) as SearchManager

        if (searchItem != null) {
            searchView = searchItem.actionView as SearchView?
            searchView?.setMaxWidth(Integer.MAX_VALUE)
            // search_plate is the AppCompat view behind the text field; it is painted white while
            // the outer SearchView background is made transparent.
            searchView?.findViewById<View>(androidx.appcompat.R.id.search_plate)
                ?.setBackgroundColor(Color.WHITE)
            searchView?.setBackgroundResource(android.R.color.transparent)
        }


        if (searchView != null) {
            searchView!!.setSearchableInfo(searchManager.getSearchableInfo(requireActivity().componentName))

            queryTextListener = object : SearchView.OnQueryTextListener {
                // Returning true marks the submit as handled, so SearchView does not fire its own
                // search intent. The list reloads with the query and the action view collapses.
                override fun onQueryTextSubmit(query: String): Boolean {
                    viewModel.notificationDetails(query)
                    searchItem.collapseActionView()
                    return true
                }

                // Typing does nothing; only a submitted query reloads the list.
                override fun onQueryTextChange(s: String): Boolean {
                    return true
                }
            }

            searchView?.setOnQueryTextListener(queryTextListener)
            // Keeps the search box from taking focus, and opening the keyboard, as soon as the
            // menu is built.
            searchView?.clearFocus()
        }

        super.onCreateOptionsMenu(menu, inflater)
    }


    /**
     * The action name comes from the event id, and most branches also require a specific action
     * id. Example: a LEARNERSUBMISSION tap with action id 4 opens the grade tab. Action id 5 opens
     * the learner list only when ctaAction exists. Any other id, such as 3, opens the review page.
     */
    override fun onNotificationClick(notificationDto: NotificationContent, shortMessage: String?) {
        val actionId = notificationDto.actionId
        val moduleId = notificationDto.moduleId
        val actionName = Config.NotificationEvent.getActionName(notificationDto.eventId.toString())
        // An unread notification is saved as read when it is opened.
        if (!notificationDto.readMessage.toBoolean()) viewModel.updateReadStatus(notificationDto.notificationId.toString())
        // An action name matched by no branch does nothing beyond the read update above.
        when (actionName) {
            Config.NotificationEvent.NEWASSESSMENT -> {
                if (actionId == 1) {
                    goToAssessmentScreen(notificationDto, AssessmentLandingActivity.TAB_TAKE, 0)
                }
            }
            Config.NotificationEvent.LEARNERSUBMISSION -> {
                if (actionId == 4) {
                    goToAssessmentScreen(notificationDto, AssessmentLandingActivity.TAB_GRADE, 0)
                } else if (actionId == 5) {
                    // The learner list needs ContentId and AssessmentVersionId from the CTA JSON,
                    // so without ctaAction nothing is opened.
                    if (notificationDto.ctaAction == null) {
                        //No action
                    } else goToLearnerListScreen(notificationDto)
                } else {
                    goToReviewAssessmentPage(notificationDto)
                }
            }
            Config.NotificationEvent.GRADERSUBMISSION -> {
                if (actionId == 7) {
                    goToAssessmentScreen(notificationDto, AssessmentLandingActivity.TAB_TAKE, 2)
                }
            }
            Config.NotificationEvent.RESUBMISSIONREQUEST -> {
                if (actionId == 8) {
                    goToAssessmentScreen(notificationDto, AssessmentLandingActivity.TAB_TAKE, 0)
                }
            }
            Config.NotificationEvent.GRADINGDEADLINE -> {
                // Grading deadlines and overdue notices open without an action id check; they
                // differ only in the selected button, 0 or 1.
                goToAssessmentScreen(notificationDto, AssessmentLandingActivity.TAB_GRADE, 0)
            }
            Config.NotificationEvent.OVERDUE -> {
                goToAssessmentScreen(notificationDto, AssessmentLandingActivity.TAB_GRADE, 1)
            }
            Config.NotificationEvent.LEVEL -> {
                if (actionId == 9) {
                    // LEVEL, BADGE and BONUS pass tabSelection "0", "2" and "1" to AwardsActivity.
                    goToAwards("0", notificationDto.readMessage)
                }
            }
            Config.NotificationEvent.BADGE -> {
                if (actionId == 10) {
                    goToAwards("2", notificationDto.readMessage)
                }
            }
            Config.NotificationEvent.BONUS -> {
                if (actionId == 11) {
                    goToAwards("1", notificationDto.readMessage)
                }
            }
            Config.NotificationEvent.NEW_CHANNEL_CONTENT -> {
                if (actionId == 14) {
                    goToChannelPage(notificationDto)
                }
            }
            Config.NotificationEvent.NEWLEARNINGPATHCONTENT -> {
                if (actionId == 15) {
                    goToLearningPathPage(notificationDto)
                }
            }
            Config.NotificationEvent.PACKAGEASSIGNED -> {
                if (actionId == 6) {
                    goToHomePage(notificationDto)
                }
            }
            Config.NotificationEvent.LEARNINGPATHADDEDTOPACKAGE -> {
                // Unlike NEWLEARNINGPATHCONTENT, which needs action id 15, this opens the same
                // learning path view with no action id check. The channel branch below likewise
                // opens with no check.
                goToLearningPathPage(notificationDto)
            }
            Config.NotificationEvent.CHANNELADDEDTOPACKAGE -> {
                goToChannelPage(notificationDto)
            }
            Config.NotificationEvent.SURVEY -> {
                goToSurveyPage(notificationDto)
            }
            Config.NotificationEvent.SURVEY_SCHEDULE -> {
                goToSurveyPage(notificationDto)
            }
            Config.NotificationEvent.SURVEY_READ_ONLY -> {
                // Read-only surveys open nothing; the notification's short message is shown as a
                // toast.
                val readMessage: Boolean = notificationDto.readMessage.toBoolean()
                Toast.makeText(
                    context,
                    notificationDto.shortMessage,
                    Toast.LENGTH_SHORT
                ).show()
            }
            Config.NotificationEvent.DEFAULT -> {
                // Event types with no mobile screen only show this toast.
                Toast.makeText(
                    context,
                    "This feature not supported in the mobile application, please check with web application.",
                    Toast.LENGTH_SHORT
                ).show()
            }
            // Expiry notices open nothing.
            Config.NotificationEvent.PACKAGEEXPIRY, Config.NotificationEvent.CLASSEXPIRY -> {}
        }
    }

    /**
     * REORDER_TO_FRONT brings an existing HomeActivity in the task forward instead of stacking a
     * new one. The "from_notification" and "go_to" extras carry the target section.
     */
    private fun goToHomePage(notificationDto: NotificationContent) {
        val readMessage: Boolean = notificationDto.readMessage.toBoolean()

        val intent = Intent(context, HomeActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        intent.putExtra("from_notification", true)
        intent.putExtra("go_to", "home")
        requireContext().startActivity(intent)
    }

    private fun goToSurveyPage(notificationDto: NotificationContent) {
        val readMessage: Boolean = notificationDto.readMessage.toBoolean()
        // Only event id 1201 opens a survey; any other event id routed here opens nothing.
        when (notificationDto.eventId) {
            1201 -> {
                val notificationCtaActionContent: NotificationCtaActionContent =
                    getCtaActionContent(notificationDto)
                val intent = Intent(context, SurveyActivity::class.java)
                // The survey gets its ids from the CTA JSON, with ContentId sent as a string under
                // "lp_id" and the trimmed short message as its name.
                intent.putExtra("lp_id", notificationCtaActionContent.ContentId.toString())
                intent.putExtra(
                    "content_id",
                    notificationCtaActionContent.surveyId
                )
                intent.putExtra("content_mode", "3")
                intent.putExtra(
                    "content_name",
                    notificationDto.shortMessage?.trim()
                )
                // Started from the fragment so that this fragment's onActivityResult receives
                // NOTIFICATION_SURVEY_READ_REQUEST and reloads the list.
                startActivityForResult(
                    intent,
                    AppConstant.NOTIFICATION_SURVEY_READ_REQUEST
                )
            }
        }
    }

    private fun goToLearningPathPage(notificationDto: NotificationContent) {

        val readMessage: Boolean = notificationDto.readMessage.toBoolean()

        val intent = Intent(context, HomeActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        intent.putExtra("from_notification", true)
        intent.putExtra("go_to", "learning_path")
        requireContext().startActivity(intent)
    }

    private fun goToChannelPage(notificationDto: NotificationContent) {
        val readMessage: Boolean = notificationDto.readMessage.toBoolean()
        val intent = Intent(context, HomeActivity::class.java)
        val notificationCtaActionContent: NotificationCtaActionContent =
            getCtaActionContent(notificationDto)
        intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        intent.putExtra("from_notification", true)
        intent.putExtra("go_to", "channel")
        // The channel id comes from the CTA JSON's "ChannelId" key through getCtaActionContent.
        intent.putExtra("channelId", notificationCtaActionContent.channelId)
        requireContext().startActivity(intent)
    }

    /**
     * Requires the fragment to be hosted by NotificationViewActivity: that activity starts
     * AwardsActivity, so the result goes to it and not to this fragment, and then it finishes.
     */
    private fun goToAwards(input: String, readMessage: String?) {
        if (awardsEnabled) {
            val readMessageB: Boolean = readMessage.toBoolean()
            val intent = Intent(context, AwardsActivity::class.java)
            intent.putExtra("tabSelection", input)
            (context as NotificationViewActivity).startActivityForResult(
                intent,
                AppConstant.AWARDS_REQUEST_CODE
            )
            (context as NotificationViewActivity).finish()
        } else {
            Toast.makeText(context, "This feature is disabled, please contact your administrator", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Fills the review screen from the CTA JSON, with a fixed assessment name and from_completed
     * false. After starting it, the host NotificationViewActivity finishes, so back does not
     * return to the notification list.
     */
    private fun goToReviewAssessmentPage(notificationDto: NotificationContent) {
        if (assessmentEnabled) {
            val readMessage: Boolean = notificationDto.readMessage.toBoolean()
            val notificationCtaActionContent = getCtaActionContent(notificationDto)
            val intent = Intent(context, ReviewAssessmentActivity::class.java)
            intent.putExtra("assessment_name", "Assessment Name")
            intent.putExtra("assessment_id", notificationCtaActionContent.ContentId)
            intent.putExtra(
                "assessment_vid",
                notificationCtaActionContent.AsssessmentVersionId
            )
            intent.putExtra("learner_id", notificationCtaActionContent.LearnerId)
            intent.putExtra(
                "submission_id",
                notificationCtaActionContent.userSubmissionId
            )
            intent.putExtra("from_completed", false)
            requireContext().startActivity(intent)
            (context as NotificationViewActivity).finish()
        } else {
            Toast.makeText(context, "This feature is disabled, please contact your administrator", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Sends the same assessment id, version id and flags as the review page, without learner or
     * submission ids, then finishes the host activity.
     */
    private fun goToLearnerListScreen(notificationDto: NotificationContent) {
        val readMessage: Boolean = notificationDto.readMessage.toBoolean()
        val notificationCtaActionContent = getCtaActionContent(notificationDto)
        val intent = Intent(context, LearnerSubmittedListActivity::class.java)
        intent.putExtra("assessment_name", "Assessment Name")
        intent.putExtra("assessment_id", notificationCtaActionContent.ContentId)
        intent.putExtra(
            "assessment_vid",
            notificationCtaActionContent.AsssessmentVersionId
        )
        intent.putExtra("from_completed", false)
        requireContext().startActivity(intent)
        (context as NotificationViewActivity).finish()
    }

    /**
     * selectedTab and selectedButton come from onNotificationClick; for example, OVERDUE gives
     * TAB_GRADE with button 1. Unlike the review and learner-list paths, the host activity stays
     * open.
     */
    private fun goToAssessmentScreen(
        notificationDto: NotificationContent,
        selectedTab: Int,
        selectedButton: Int
    ) {
        if (assessmentEnabled) {
            val readMessage: Boolean = notificationDto.readMessage.toBoolean()
            val intent = Intent(context, AssessmentLandingActivity::class.java)
            intent.putExtra("dtc_id", dtcId)
            intent.putExtra("selected_tab", selectedTab)
            intent.putExtra("selected_button", selectedButton)
            startActivity(intent)
        } else {
            Toast.makeText(context, "This feature is disabled, please contact your administrator", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // The survey's resultCode is not checked, so any return from it reloads the list.
        super.onActivityResult(requestCode, resultCode, intent)
        when (requestCode) {
            // The list is loaded again, so the opened survey's notification shows as read.
            AppConstant.NOTIFICATION_SURVEY_READ_REQUEST -> viewModel.reloadReadNotification()
        }
    }

    /**
     * ctaAction holds a JSON array, and only its first object is read. Each field is copied only
     * when its key is present, so missing keys keep the constructor's values. Null or empty text
     * returns an unfilled object. Malformed text, or an empty array such as "[]", throws a
     * JSONException.
     */
    private fun getCtaActionContent(notificationContent: NotificationContent): NotificationCtaActionContent {
        val notificationCtaActionContent: NotificationCtaActionContent =
            NotificationCtaActionContent()
        if (notificationContent.ctaAction != null && notificationContent.ctaAction != "") {
            val ctaActionDetailsArray =
                JSONArray(notificationContent.ctaAction)
            val ctaActionDetailsObject = ctaActionDetailsArray.getJSONObject(0)
            if (ctaActionDetailsObject.has("ContentId")) {
                // optInt also converts a numeric string, so both 12 and "12" give ContentId 12; a
                // value that cannot be converted gives 0.
                notificationCtaActionContent.ContentId =
                    ctaActionDetailsObject.optInt("ContentId", 0)
            }
            if (ctaActionDetailsObject.has("LearnerId")) {
                notificationCtaActionContent.LearnerId =
                    ctaActionDetailsObject.optString("LearnerId", "0")
            }
            if (ctaActionDetailsObject.has("AssessmentVersionId")) {
                notificationCtaActionContent.AsssessmentVersionId =
                    ctaActionDetailsObject.optString("AssessmentVersionId", "0")
            }
            if (ctaActionDetailsObject.has("UserSubmissionId")) {
                notificationCtaActionContent.userSubmissionId =
                    ctaActionDetailsObject.optString("UserSubmissionId", "0")
            }
            if (ctaActionDetailsObject.has("SurveyId")) {
                notificationCtaActionContent.surveyId =
                    ctaActionDetailsObject.optString("SurveyId", "0")
            }
            if (ctaActionDetailsObject.has("UniqueId")) {
                // The "UniqueId" key is stored in mappingId.
                notificationCtaActionContent.mappingId =
                    ctaActionDetailsObject.optString("UniqueId", "0")
            }
            if (ctaActionDetailsObject.has("ChannelId")) {
                notificationCtaActionContent.channelId =
                    ctaActionDetailsObject.optString("ChannelId", "0")
            }
            if (ctaActionDetailsObject.has("LearningPathId")) {
                notificationCtaActionContent.learningPathId =
                    ctaActionDetailsObject.optString("LearningPathId", "0")
            }
        }
        return notificationCtaActionContent
    }


    /**
     * Public entry point that asks the view model to mark every notification read. It can only run
     * after onCreateView has created viewModel.
     */
    fun updateAdapter() {
        viewModel.readAllNotification()
    }

}
