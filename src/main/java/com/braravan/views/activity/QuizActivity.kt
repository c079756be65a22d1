/*
 * Shows a quiz's summary screen (name, description, question count, pass mark, last attempt,
 * attempts left) and the Begin, Resume, Start over, Retake and View result buttons. On creation it
 * reads launch extras and preferences, calls the launch endpoint, then fetches quiz details and
 * builds the screen from them. Taps open the question or result screen, and their replies return
 * through onActivityResult. After a finished attempt, a chain of observers saves the result, marks
 * the content viewed, updates its status and, when awards are enabled, shows award pop-ups one at
 * a time through PopUpListener. Two CountDownTimers drive the time limit and the retake lock, and
 * isActive, set from the lifecycle, gates the pop-ups.
 */
package com.braravan.views.activity

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.SystemClock
import android.provider.Settings
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.braravan.R
import com.braravan.common.AppConstant
import com.braravan.common.AppSharedPreference
import com.braravan.databinding.ActivityQuizBinding
import com.braravan.db.entity.AwardTemplateEntity
import com.braravan.model.ApiResponse
import com.braravan.model.AwardsResponse
import com.braravan.model.ContentDetailResponse
import com.braravan.model.PopUpDto
import com.braravan.model.QuizDetailResponse
import com.braravan.model.VoucherResponse
import com.braravan.util.AlertUtils
import com.braravan.util.DeviceUtil
import com.braravan.util.Utils
import com.braravan.viewmodel.QuizViewModel
import com.braravan.views.dialog.BadgeDialog
import com.braravan.views.dialog.BonusDialog
import com.braravan.views.dialog.FirstOnLeaderBoardDialog
import com.braravan.views.dialog.LevelDialog
import com.braravan.views.dialog.PointsDialog
import com.braravan.views.dialog.PopUpListener
import com.example.tripdetails.helper.CRLog
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * The suppression covers deprecated platform calls used below, such as Html.fromHtml(String),
 * startActivityForResult and onActivityResult.
 */
@Suppress("DEPRECATION")
class QuizActivity : AppCompatActivity(), PopUpListener {
    private lateinit var binding: ActivityQuizBinding
    private lateinit var viewModel: QuizViewModel
    /**
     * Quiz id kept as text; first taken from the int extra content_id, later replaced by the
     * string extra the result screen returns.
     */
    private lateinit var assessmentId: String
    private lateinit var contentMode: String
    private lateinit var contentName: String
    private lateinit var dtcId: String
    /**
     * 0 means no learning path; most calls turn 0 into an empty string, but getPopUps sends it as
     * "0".
     */
    private var lpId: Int = 0
    /**
     * Milliseconds, rebuilt from lock details; while cTimer runs, each tick rewrites it to the
     * time left, so goToQuestionActivity hands over the remaining time rather than the full limit.
     */
    private var quizDuration: Long = 0
    /**
     * Written only by calculateLockDuration and read by setLockDetails on its next run.
     */
    private var isRetakeLocked: Boolean? = false
    /**
     * Shared by all three button listeners, so one accepted tap blocks the others for a second
     * too.
     */
    private var mLastClickTime: Long = 0
    private var saveProgress: Boolean? = false
    private var resultForAll: Boolean? = false
    private var displayOrder: Int? = 0
    private var questionId: Int? = 0
    private var showAnswer: Boolean? = false
    /**
     * Read from preferences; onCreateOptionsMenu and the first menu item branch on the value 3.
     */
    var tabPosition = 0
    /**
     * Latest result id, passed to the result screen; mAssessmentResultId below is the id passed to
     * the question screen for resuming.
     */
    private var assessmentResultId: String = "0"
    private var mAssessmentResultId: String = "0"
    /**
     * Holds only the most recent progress dialog from showDialog.
     */
    private var dialog: AlertDialog? = null
    private var userId: String? = ""
    private var orgId: String? = ""
    private var showRatings: Boolean? = false
    private var showComments: Boolean? = false
    private var isAwardEnabled: Boolean = false
    /**
     * True only between onResume and onPause; pop-up dialogs are shown only while it is true.
     */
    private var isActive: Boolean? = false
    /**
     * Assigned in getAwardTemplateList before any dialog can call showNextPopup, which reads it
     * and awardList.
     */
    private lateinit var popDtoList: ArrayList<PopUpDto>
    private lateinit var awardList: List<AwardTemplateEntity>
    /**
     * Index of the next pop-up to show; reset to 0 on a retake and on each returned attempt.
     */
    private var popUpCount: Int = 0
    private var quizDescription: String? = null
    private var popUpTotal: Int = 0
    private var isLp: Boolean = false
    private var isChannel: Boolean = false
    /**
     * Time-limit countdown, started by startTimer and stopped by cancelTimer.
     */
    private var cTimer: CountDownTimer? = null
    /**
     * Retake-lock countdown, started by startExpiryTimer and stopped by cancelQuizTimer.
     */
    private var expiryTimer: CountDownTimer? = null
    /**
     * Nullable because it is copied straight from the response; goToQuestionActivity turns null
     * into false.
     */
    private var showTimeDuration: Boolean? = false

    // Life cycle methods.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_quiz)
        binding.lifecycleOwner = this
        // Read before the menu is built, since onCreateOptionsMenu uses it to hide items.
        tabPosition = AppSharedPreference.getTabPosition(this, "tab_pos")
        // Extras come first because initToolBar puts contentName in the title, and preferences
        // come before launchQuiz because its follow-up getQuizDetails force-unwraps orgId and
        // userId.
        getIntentValues()
        initToolBar()
        getPrefValues()
        setUpClickListener()
        // viewModel is lateinit and launchQuiz calls it straight away, so it has to be created
        // before that call.
        setUpViewModel()
        launchQuiz()
    }

    // ToolBar and it's actions method.
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.asessment_toolbar_menu_items, menu)
        // When tabPosition is 3, items 2 to 4 are hidden whatever the preferences say; otherwise
        // ratings and comments stay only when their nullable flags are exactly true.
        if (tabPosition == 3) {
            menu.findItem(R.id.item2).isVisible = false
            menu.findItem(R.id.item3).isVisible = false
            menu.findItem(R.id.item4).isVisible = false
        } else {
            if (showRatings != true) {
                menu.findItem(R.id.item2).isVisible = false
            }
            if (showComments != true) {
                menu.findItem(R.id.item3).isVisible = false
            }
        }
        return true
    }

    /**
     * Each item opens AssessmentMenuActivity on a different tab with the same set of extras; only
     * item1 adds the learning-path tab flag when tabPosition is 3. Every branch returns true to
     * mark the selection handled.
     */
    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        R.id.item1 -> {
            val sessionId = AppSharedPreference.readString(this, "session_id", "")
            startActivity(
                Intent(this, AssessmentMenuActivity::class.java).putExtra(
                    "Overview",
                    AssessmentMenuActivity.TAB_OVERVIEW
                ).putExtra("assessment_id", assessmentId.toInt())
                    .putExtra("content_mode", contentMode)
                    .putExtra("description", "")
                    .putExtra("description_title", contentName)
                    .putExtra("not_a_assessment", true)
                    .putExtra("dtc_id", dtcId)
                    .putExtra("cache_key", sessionId)
                    .putExtra("from_quizzes", true)
                    .putExtra("quizz_desc", quizDescription).apply {
                        if (tabPosition == 3) {
                            putExtra("tabSelection_Fom_LP", true)
                        }
                    })
            true
        }
        R.id.item2 -> {
            val sessionId = AppSharedPreference.readString(this, "session_id", "")
            startActivity(
                Intent(this, AssessmentMenuActivity::class.java).putExtra(
                    "Ratings",
                    AssessmentMenuActivity.TAB_RATINGS
                ).putExtra("assessment_id", assessmentId.toInt())
                    .putExtra("content_mode", contentMode)
                    .putExtra("description", "")
                    .putExtra("description_title", contentName)
                    .putExtra("not_a_assessment", true)
                    .putExtra("dtc_id", dtcId)
                    .putExtra("cache_key", sessionId)
                    .putExtra("from_quizzes", true)
                    .putExtra("quizz_desc", quizDescription)
            )
            true
        }
        R.id.item3 -> {
            val sessionId = AppSharedPreference.readString(this, "session_id", "")
            startActivity(
                Intent(this, AssessmentMenuActivity::class.java).putExtra(
                    "Comments",
                    AssessmentMenuActivity.TAB_COMMENTS
                ).putExtra("assessment_id", assessmentId.toInt())
                    .putExtra("content_mode", contentMode)
                    .putExtra("description", "")
                    .putExtra("description_title", contentName)
                    .putExtra("not_a_assessment", true)
                    .putExtra("dtc_id", dtcId)
                    .putExtra("cache_key", sessionId)
                    .putExtra("from_quizzes", true)
                    .putExtra("quizz_desc", quizDescription)
            )
            true
        }
        R.id.item4 -> {
            val sessionId = AppSharedPreference.readString(this, "session_id", "")
            startActivity(
                Intent(this, AssessmentMenuActivity::class.java).putExtra(
                    "Tags",
                    AssessmentMenuActivity.TAB_TAGS
                ).putExtra("assessment_id", assessmentId.toInt())
                    .putExtra("content_mode", contentMode)
                    .putExtra("description", "")
                    .putExtra("description_title", contentName)
                    .putExtra("not_a_assessment", true)
                    .putExtra("dtc_id", dtcId)
                    .putExtra("cache_key", sessionId)
                    .putExtra("from_quizzes", true)
                    .putExtra("quizz_desc", quizDescription)
            )
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    // Click listeners.
    private fun setUpClickListener() {
        binding.assessmentActionBegin.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Taps within 1000 ms of the last accepted tap are dropped; e.g. after an accepted
                // tap at 4500 ms, one at 5200 ms is ignored and one at 5600 ms goes through.
                // mLastClickTime moves only on accepted taps.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return
                }
                mLastClickTime = SystemClock.elapsedRealtime()
                val buttonTitle = binding.assessmentActionBegin.text.trim().toString()
                // The label decides the action. Retake resets the pop-up counter and refetches
                // details with isRetake true, which opens the question screen once the details
                // arrive. Start Over asks for confirmation first. Any other label starts a new
                // attempt directly. The labels come from string resources set in setUpActionButton
                // and updateViewAfterSave and are compared case-insensitively here.
                if (buttonTitle.trim { it <= ' ' }.equals("Retake", true)) {
                    popUpCount = 0
                    getQuizDetails(true)
                } else if (buttonTitle.equals("Start Over", true)) {
                    beginAlert()
                } else {
                    goToQuestionActivity(false)
                }
            }
        })

        binding.assessmentActionViewResume.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return
                }
                mLastClickTime = SystemClock.elapsedRealtime()
                // Passing true sends is_resume along with mAssessmentResultId to the question
                // screen.
                goToQuestionActivity(true)
            }
        })

        binding.assessmentActionViewResult.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return
                }
                mLastClickTime = SystemClock.elapsedRealtime()
                // The result screen opens only when DeviceUtil reports a connection; its reply
                // arrives in onActivityResult under ASSESSMENT_RESULT.
                if (DeviceUtil.networkConnectionCheck(this@QuizActivity)) {
                    startActivityForResult(
                        Intent(
                            this@QuizActivity,
                            QuizResultActivity::class.java
                        ).putExtra("AssessmentResultId", assessmentResultId)
                            .putExtra("assessment_id", assessmentId)
                            .putExtra("lp_id", lpId)
                            .putExtra("content_mode", contentMode)
                            .putExtra("quizTitle", contentName)
                            .putExtra("is_lp", isLp)
                            .putExtra("is_channel", isChannel)
                            .putExtra("dtc_id", dtcId),
                        AppConstant.ASSESSMENT_RESULT
                    )
                }
            }
        })
    }

    //Go to question activity.
    private fun goToQuestionActivity(isResume: Boolean) {
        // showTimeDuration is null when the response left it null, and it is changed to false
        // before it goes into the extras.
        if (showTimeDuration == null) {
            showTimeDuration = false
        }
        // The question count is read back from the tag setScoreDetails stored on the questionCount
        // view, so a details response must have been displayed before this runs.
        val questionActivityIntent = Intent(this, QuizQuestionActivity::class.java).putExtra(
            "question_count",
            binding.questionCount.tag.toString().toInt()
        ).putExtra("save_progress", saveProgress)
            .putExtra("result_for_all", resultForAll)
            .putExtra("display_order", displayOrder)
            .putExtra("question_id", questionId)
            .putExtra("show_answer", showAnswer)
            .putExtra("content_name", contentName)
            .putExtra("content_id", assessmentId)
            .putExtra("content_mode", contentMode)
            .putExtra("assessment_resultId", mAssessmentResultId)
            .putExtra("show_timer", showTimeDuration)
            .putExtra("duration", quizDuration)
            .putExtra("is_resume", isResume)
            .putExtra("lp_id", lpId)
        // The intent above has already captured quizDuration, so the timer is stopped only after
        // the time left was taken; the question screen's reply comes back under
        // REQUEST_CODE_QUESTION.
        cancelTimer()
        startActivityForResult(questionActivityIntent, AppConstant.REQUEST_CODE_QUESTION)
    }

    //To initiate the tool bar.
    private fun initToolBar() {
        setSupportActionBar(binding.toolbar)
        // The toolbar's own title is blanked and the name goes in the separate toolbar_title view,
        // which needs contentName from getIntentValues; the up arrow just finishes this screen.
        binding.toolbar.title = ""
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        val toolBar_title: TextView = findViewById(R.id.toolbar_title)!!
        toolBar_title.text = contentName
        binding.toolbar.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
    }

    // Set up view model.
    private fun setUpViewModel() {
        viewModel =
            ViewModelProvider(
                this,
                ViewModelProvider.AndroidViewModelFactory.getInstance(application)
            ).get(QuizViewModel::class.java)
    }

    // Get the intent values.
    private fun getIntentValues() {
        // assessmentId, contentMode, contentName and dtcId are lateinit and assigned only inside
        // this branch, so the screen has to be started with extras. content_id is read as an Int
        // (0 when absent) and kept as text; an absent string extra becomes the text "null" through
        // toString.
        if (intent != null && intent.extras != null) {
            val isLearningPath = (intent.extras?.containsKey("is_lp"))
            assessmentId = intent.extras?.getInt("content_id").toString()
            contentMode = intent.extras?.getString("content_mode").toString()
            contentName = intent.extras?.getString("content_name").toString()
            dtcId = intent.extras?.getString("dtc_id").toString()
            // isLp and lpId change only when is_lp is present; otherwise they keep false and 0.
            if (isLearningPath!!) {
                isLp = intent.extras!!.getBoolean("is_lp")
                lpId = intent.extras!!.getInt("lp_id")
            }
            // isChannel keeps false unless the extra is present.
            if (intent.extras!!.containsKey("is_channel")) {
                isChannel = intent.extras!!.getBoolean("is_channel")
            }
        }
    }

    // To start launch quiz api call.
    private fun launchQuiz() {
        // The device's ANDROID_ID goes into the launch call, and quiz details are fetched only
        // after that call returns without errors.
        val androidId =
            Settings.Secure.getString(applicationContext.contentResolver, Settings.Secure.ANDROID_ID)
        viewModel.launchQuiz(assessmentId, androidId!!, "5")
            ?.observe(this, object : Observer<ContentDetailResponse> {
                override fun onChanged(response: ContentDetailResponse?) {
                    if (response != null && response.hasErrors == false) {
                        getQuizDetails(false)
                    } else {
                        AlertUtils.showErrorAlert(this@QuizActivity, response!!.code)
                    }
                }

            })
    }

    //To start get quiz details api call.
    private fun getQuizDetails(isRetake: Boolean) {
        // lpId 0 means no learning path and is sent as an empty string; e.g. lpId 42 is sent as
        // "42".
        val lpIdString = if (lpId != 0) {
            lpId.toString()
        } else {
            ""
        }
        // The progress dialog opened here is closed as soon as the observer gets a response.
        showDialog()
        viewModel.getQuizDetails(assessmentId, "5", lpIdString, orgId!!, userId!!)
            ?.observe(this, object : Observer<QuizDetailResponse> {
                override fun onChanged(response: QuizDetailResponse?) {
                    dismissDialog()
                    if (response != null && !response.hasErrors!!) {
                        // Ids, description and timer state are refreshed only when lockDetails is
                        // present; otherwise the earlier values stay.
                        if (response.result!!.lockDetails != null) {
                            val lockDetails = response.result!!.lockDetails
                            val lastAttemptDate = response.result!!.lastAttemptDate
                            quizDescription = response.result?.assessmentDescription
                            mAssessmentResultId = response.result!!.assessmentResultId.toString()
                            assessmentResultId =
                                response.result!!.latestAssessmentResultId.toString()
                            showTimeDuration = response.result?.lockDetails?.showTimeDuration
                            // The countdown starts only when the time is shown and lastAttemptDate
                            // is neither null, empty nor the text "null". This runs before
                            // updateView, so setLockDetails then recomputes quizDuration from the
                            // same lock fields until the next tick overwrites it.
                            if (lockDetails?.showTimeDuration == true && !lastAttemptDate.isNullOrEmpty() && lastAttemptDate != "null")
                                startTimer(lockDetails)
                        }

                        updateView(response.result!!)
                        // For a retake, the question screen opens only after the screen has been
                        // rebuilt, so the intent carries the fresh ids, counts and duration.
                        if (isRetake) {
                            goToQuestionActivity(false)
                        }
                    } else {
                        AlertUtils.showErrorAlert(this@QuizActivity, response!!.code)
                    }
                }

            })
    }

    // To update view.
    private fun updateView(result: QuizDetailResponse.QuiResult) {
        // Order matters: setScoreDetails hides assessmentHint, so the success-message check after
        // it can show the hint again, and setUpActionButton runs before setLockDetails so the lock
        // rules can hide buttons it showed.
        setVariable(result)
        setScoreDetails(
            result.assessmentName,
            result.assessmentDescription,
            result.questionCount,
            result.passMark
        )
        if (result.successMessage != null) {
            setTextViewHTML(result.successMessage!!)
            binding.assessmentHint.visibility = View.VISIBLE
        }
        setLastAttemptDetails(result.lastAttemptScore, result.lastAttemptDate)
        // Attempts left: with retakeCount 3 and noOfRetake 2, 3 - (2 - 1) = 2. When both are 0,
        // one attempt is counted as left; a result of 0 or below is displayed as 0.
        val remainingAttempts = if (result.retakeCount == 0 && result.noOfRetake == 0) {
            1
        } else {
            result.retakeCount!! - (result.noOfRetake!!.minus(1))
        }
        if (remainingAttempts > 0) {
            binding.remainingQuestionCount.text = remainingAttempts.toString()
        } else {
            binding.remainingQuestionCount.text = "0"
        }
        setUpActionButton(
            result.displayResult,
            result.assessmentResultId,
            result.latestAssessmentResultId,
            remainingAttempts
        )
        showContent()
        setLockDetails(
            result.lockDetails,
            remainingAttempts,
            result.lastAttemptDate,
            result.retakeLockDetails
        )
        binding.rlQuestionCount.visibility = View.VISIBLE
    }

    //Set up the variables.
    private fun setVariable(result: QuizDetailResponse.QuiResult) {
        // These values are only stored here; goToQuestionActivity copies them into the question
        // screen's extras.
        saveProgress = result.saveProgress
        resultForAll = result.resultForAll
        displayOrder = result.displayOrder
        questionId = result.questionId
        showAnswer = result.showAnswer
    }

    // Set up score details.
    private fun setScoreDetails(
        assessmentName: String?,
        description: String?,
        questionCount: Int?,
        passMark: Int?
    ) {
        binding.txtName.text = assessmentName
        // The count is shown with the localized questions word and also kept as the view's tag,
        // which goToQuestionActivity reads back.
        binding.questionCount.text =
            String.format(
                Locale.getDefault(), "%d %s",
                questionCount, getString(R.string.questions)
            )
        binding.questionCount.tag = questionCount
        binding.assessmentHint.visibility = View.GONE
        // Pass percentage is passMark divided by questionCount; e.g. 7 of 10 gives 70.0, rounded
        // to 70%. A passMark of 0 hides the whole row.
        if (passMark != 0) {
            val percentage = (passMark!!.toDouble() / questionCount!!) * 100
            val rounded = Math.round(percentage)
            binding.txtPassingScore.text = "$passMark out of $questionCount questions ($rounded%)"
        } else {
            binding.rlPassingScore.visibility = View.GONE
        }
        binding.txtName.text = assessmentName
        binding.txtName.visibility = View.VISIBLE
        binding.assessmentDesc.text = description
        binding.assessmentDesc.visibility = View.VISIBLE
    }

    // Set up action button.
    private fun setUpActionButton(
        displayResult: Int?,
        assessmentResultId: Int?,
        latestAssessmentResultId: Int?,
        remainingQuestionCount: Int?
    ) {
        // The start-over button is always hidden here; the start-over state is carried by Begin's
        // label instead.
        binding.assessmentActionViewResult.visibility = View.GONE
        binding.assessmentActionBegin.visibility = View.GONE
        binding.assessmentActionStartover.visibility = View.GONE
        // A positive result id shows Resume and relabels Begin with the start-over text, which the
        // Begin click handler then treats as Start Over; 0 or less gives the begin label. A null
        // id leaves the label as it was.
        if (assessmentResultId != null) {
            if (assessmentResultId > 0) {
                binding.assessmentActionViewResume.visibility = View.VISIBLE
                binding.assessmentActionBegin.setText(R.string.startover)
                binding.assessmentActionBegin.visibility = View.VISIBLE
            } else {
                binding.assessmentActionViewResume.visibility = View.GONE
                binding.assessmentActionBegin.setText(R.string.begin)
                binding.assessmentActionBegin.visibility = View.VISIBLE
            }
        }
        // Attempts left override the above: 0 or fewer hides Begin even when a result id exists,
        // and a null count keeps the earlier choice.
        if (remainingQuestionCount != null) {
            if (remainingQuestionCount > 0) {
                binding.assessmentActionBegin.visibility = View.VISIBLE
            } else {
                binding.assessmentActionBegin.visibility = View.GONE
            }
        }
        // View result needs displayResult 1 and a latest result id other than 0; a null id also
        // shows it.
        if (displayResult == 1) {
            if (latestAssessmentResultId != null && latestAssessmentResultId == 0) {
                binding.assessmentActionViewResult.visibility = View.GONE
            } else {
                binding.assessmentActionViewResult.visibility = View.VISIBLE
            }
        } else {
            binding.assessmentActionViewResult.visibility = View.GONE
        }
    }

    //Set up Lock Details.
    private fun setLockDetails(
        lockDetails: QuizDetailResponse.QuiResult.LockDetails?,
        remainingQuestionCount: Int?,
        lastAttemptDate: String?,
        retakeLockDetails: QuizDetailResponse.QuiResult.ReTakeLockDetails?
    ) {
        // The completion-time row follows lockDetails.showTimeDuration; with no lockDetails the
        // row keeps its earlier state.
        if (lockDetails != null) {
            if (lockDetails.showTimeDuration == true) {
                binding.txtTimeToComplete.text = lockDetails.timetoComplete
                binding.rlTimeToComplete.visibility = View.VISIBLE
            } else {
                binding.txtTimeToComplete.visibility = View.GONE
                binding.rlTimeToComplete.visibility = View.GONE
            }
        }
        if (lockDetails?.showTimeDuration == true && lockDetails.isTimeLimitExceeded == true) { //  Time Limit Exceeded.
            binding.llQuizTimer.visibility = View.GONE
            binding.txtExpiryTimer.visibility = View.GONE
            binding.txtExpiryMessage.visibility = View.VISIBLE
            binding.txtExpiryMessage.text = resources.getString(R.string.quiz_expiry_message)
        } else {    //  Time limit is not exceeded.
            binding.txtExpiryMessage.visibility = View.GONE
            // In this branch the limit is not exceeded, so the timer row shows when time is shown,
            // attempts remain and lastAttemptDate is a real value. Otherwise the lock countdown
            // text is hidden, and the timer row is hidden only when no attempts remain.
            if ((lockDetails?.showTimeDuration == true && lockDetails.isTimeLimitExceeded == true && remainingQuestionCount!! > 0) ||
                (lockDetails?.showTimeDuration == true && remainingQuestionCount!! > 0 && lastAttemptDate != null &&
                        !lastAttemptDate.trim { it <= ' ' }.equals("", true) && !lastAttemptDate.equals("null", true)))
                binding.llQuizTimer.visibility = View.VISIBLE
            else {
                if (remainingQuestionCount == 0) {
                    binding.llQuizTimer.visibility = View.GONE
                }
                binding.txtExpiryTimer.visibility = View.GONE
            }
        }
        // isRetakeLocked still holds what calculateLockDuration stored on an earlier call, because
        // this method updates it only further down; on the first response it is the initial false.
        if ((lockDetails?.showTimeDuration == true && lockDetails.isTimeLimitExceeded == true) ||
            (lockDetails?.showTimeDuration == true && isRetakeLocked == true)) {
            binding.assessmentActionBegin.visibility = View.GONE
            binding.assessmentActionViewResume.visibility = View.GONE
            binding.assessmentActionStartover.visibility = View.GONE
        }
        // A locked retake with attempts left starts the lock countdown and hides every start
        // button; e.g. 0 days, 2 hours, 0 minutes, 30 seconds gives 7,230,000 ms.
        if (retakeLockDetails?.isRetakeLocked == true) {
            if (remainingQuestionCount!! > 0) {
                val duration = calculateLockDuration(retakeLockDetails)
                CRLog.info("QuizDuration_", " $duration")
                startExpiryTimer(duration)
                binding.assessmentActionBegin.visibility = View.GONE
                binding.assessmentActionViewResume.visibility = View.GONE
                binding.assessmentActionStartover.visibility = View.GONE
            }
        }
        // Keeps showTimeDuration in step with the latest lock details for goToQuestionActivity.
        if (lockDetails != null) {
            showTimeDuration = lockDetails.showTimeDuration
        }
        // quizDuration is rebuilt only when days, hours and minutes exist, and sec must then be
        // non-null too; e.g. 0 d, 1 h, 30 m, 0 s is 5,400,000 ms. Missing parts leave the earlier
        // value.
        val days: Long? = lockDetails?.days?.toLong()
        val hours: Long? = lockDetails?.hours?.toLong()
        val minutes: Long? = lockDetails?.minutes?.toLong()
        val sec: Long? = lockDetails?.sec?.toLong()

        if (days != null && minutes != null && hours != null) {
            quizDuration = TimeUnit.DAYS.toMillis(days) +
                    TimeUnit.HOURS.toMillis(hours) +
                    TimeUnit.MINUTES.toMillis(minutes) +
                    TimeUnit.SECONDS.toMillis(sec!!)
        }
    }

    //Set up last attempt details.
    private fun setLastAttemptDetails(lastAttemptScore: String?, lastAttemptDate: String?) {
        // A score that is null, empty or the text "null" hides both the score and date rows; the
        // date is not checked on its own.
        if (lastAttemptScore.isNullOrEmpty() || lastAttemptScore.equals("",true)|| lastAttemptScore.equals("null",true)) {
            binding.txtLastAttemptScore.visibility = View.GONE
            binding.txtLastAttemptDate.visibility = View.GONE
            binding.rlLastAttemptScore.visibility = View.GONE
            binding.rlLastAttemptDate.visibility = View.GONE
        } else {
            binding.txtLastAttemptScore.visibility = View.VISIBLE
            binding.txtLastAttemptDate.visibility = View.VISIBLE
            binding.rlLastAttemptScore.visibility = View.VISIBLE
            binding.rlLastAttemptDate.visibility = View.VISIBLE
            binding.txtLastAttemptScore.text = lastAttemptScore
            binding.txtLastAttemptDate.text = lastAttemptDate
        }
    }

    // Remaining retake lock time in millis, 0 if the retake isn't locked.
    private fun calculateLockDuration(lockDetails: QuizDetailResponse.QuiResult.ReTakeLockDetails): Long {
        var duration = 0L
        // Besides returning the length, it stores the lock flag that setLockDetails reads next
        // time. E.g. 2 days, 0 hours, 0 minutes, 5 seconds gives 172,800,000 + 5,000 = 172,805,000
        // ms.
        isRetakeLocked = lockDetails.isRetakeLocked
        if (isRetakeLocked == true) {
            val days = lockDetails.days
            val hours = lockDetails.hours
            val minutes = lockDetails.minutes
            val second = lockDetails.sec
            if (days != null && minutes != null && hours != null) {
                duration = TimeUnit.DAYS.toMillis(days.toLong()) +
                        TimeUnit.HOURS.toMillis(hours.toLong()) +
                        TimeUnit.MINUTES.toMillis(minutes.toLong()) +
                        TimeUnit.SECONDS.toMillis(second!!.toLong())
            }
        }
        return duration
    }

    //Start timer.
    fun startTimer(lockDetails: QuizDetailResponse.QuiResult.LockDetails?) {
        // All four parts must be non-null here. Their sum becomes quizDuration; e.g. 0 d, 0 h, 45
        // m, 0 s is 2,700,000 ms.
        var days: Long = lockDetails?.days!!.toLong()
        var hours: Long = lockDetails.hours!!.toLong()
        var minutes: Long = lockDetails.minutes!!.toLong()
        var seconds:Long = lockDetails.sec!!.toLong()
        quizDuration = ((TimeUnit.DAYS.toMillis(days) +
                TimeUnit.HOURS.toMillis(hours) +
                TimeUnit.MINUTES.toMillis(minutes) +
                TimeUnit.SECONDS.toMillis(seconds)))
        // Any earlier countdown is stopped first, so only one cTimer runs; a zero total starts
        // nothing and leaves the timer row as it was.
        cancelTimer()
        if (quizDuration != 0L) {
            binding.llQuizTimer.visibility = View.VISIBLE
            // Ticks come every 1000 ms. Each tick splits the millis left into days, hours, minutes
            // and seconds; e.g. 90,061,000 ms is 1 day plus 3,661,000 ms, which is 1 h, 1 m, 1 s,
            // shown as "1 day(s) 01:01:01". With 0 days only HH:MM:SS is shown. quizDuration
            // becomes the time left in whole seconds, so 90,061,500 ms is stored as 90,061,000.
            cTimer = object : CountDownTimer(quizDuration, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    days = TimeUnit.MILLISECONDS.toDays(millisUntilFinished)
                    val millisAfterDays = millisUntilFinished - TimeUnit.DAYS.toMillis(days)
                    hours = TimeUnit.MILLISECONDS.toHours(millisAfterDays)
                    val millisAfterHours = millisAfterDays - TimeUnit.HOURS.toMillis(hours)
                    minutes = TimeUnit.MILLISECONDS.toMinutes(millisAfterHours)
                    val millisAfterMinutes = millisAfterHours - TimeUnit.MINUTES.toMillis(minutes)
                    seconds = TimeUnit.MILLISECONDS.toSeconds(millisAfterMinutes)
                    quizDuration = (TimeUnit.DAYS.toMillis(days) +
                            TimeUnit.HOURS.toMillis(hours) +
                            TimeUnit.MINUTES.toMillis(minutes) +
                            TimeUnit.SECONDS.toMillis(seconds))

                    if (days > 0) {
                        binding.txtTimeRemaining.text = "$days day(s) " + String.format(
                            "%02d:%02d:%02d",
                            hours,
                            minutes,
                            seconds
                        )
                    } else {
                        binding.txtTimeRemaining.text = String.format(
                            "%02d:%02d:%02d",
                            hours,
                            minutes,
                            seconds
                        )
                    }
                }

                // When time runs out, the expiry message replaces the timer, any retake-lock
                // countdown is stopped and Begin, Resume and Start over are hidden.
                override fun onFinish() {
                    binding.txtExpiryMessage.visibility = View.VISIBLE
                    binding.txtExpiryMessage.text =
                        resources.getString(R.string.quiz_expiry_message)
                    binding.txtExpiryTimer.visibility = View.GONE
                    binding.llQuizTimer.visibility = View.GONE
                    cancelQuizTimer()
                    binding.assessmentActionBegin.visibility = View.GONE
                    binding.assessmentActionViewResume.visibility = View.GONE
                    binding.assessmentActionStartover.visibility = View.GONE
                }
            }
            cTimer!!.start()
        }
    }

    //Start expiry Timer.
    private fun startExpiryTimer(quizDuration: Long) {
        // Only one lock countdown runs, because the previous expiryTimer is cancelled first. The
        // parameter shadows the quizDuration field, which stays untouched.
        cancelQuizTimer()
        binding.txtExpiryTimer.visibility = View.VISIBLE
        expiryTimer = object : CountDownTimer(quizDuration, 1000) {
            // Same split as in startTimer; the time is set in bold black inside the HTML message,
            // and the days part is left out when it is 0.
            override fun onTick(millisUntilFinished: Long) {
                val days = TimeUnit.MILLISECONDS.toDays(millisUntilFinished)
                val millisAfterDays = millisUntilFinished - TimeUnit.DAYS.toMillis(days)
                val hours = TimeUnit.MILLISECONDS.toHours(millisAfterDays)
                val millisAfterHours = millisAfterDays - TimeUnit.HOURS.toMillis(hours)
                val minutes = TimeUnit.MILLISECONDS.toMinutes(millisAfterHours)
                val millisAfterMinutes = millisAfterHours - TimeUnit.MINUTES.toMillis(minutes)
                val seconds = TimeUnit.MILLISECONDS.toSeconds(millisAfterMinutes)
                if (days > 0) {
                    val text =
                        "This quiz is currently unavailable for the next <b><font color=#000000>$days day(s) ${
                            (String.format("%02d", hours))
                        }:${
                            (String.format("%02d", minutes))
                        }:${
                            (String.format("%02d", seconds))
                        }</font></b>  You may reattempt the quiz after the specified period of time has elapsed.  Thank you."
                    binding.txtExpiryTimer.text = Html.fromHtml(text)
                } else {
                    val text =
                        "This quiz is currently unavailable for the next <b><font color=#000000>${
                            (String.format("%02d", hours))
                        }:${
                            (String.format("%02d", minutes))
                        }:${
                            (String.format("%02d", seconds))
                        }</font></b>  You may reattempt the quiz after the specified period of time has elapsed.  Thank you."
                    binding.txtExpiryTimer.text = Html.fromHtml(text)
                }
                binding.txtExpiryTimer.visibility = View.VISIBLE
            }

            // When the lock ends, the screen finishes and starts again with its own intent, so
            // onCreate reloads the quiz from the same extras.
            override fun onFinish() {
                finish()
                startActivity(intent)
            }
        }
        expiryTimer!!.start()
    }

    //Cancel quiz timer.
    fun cancelQuizTimer() {
        // Stops and forgets expiryTimer only; cTimer is handled by cancelTimer. With no timer set,
        // this does nothing.
        if (expiryTimer != null) {
            expiryTimer!!.cancel()
            expiryTimer = null
        }
    }

    //Cancel timer.
    fun cancelTimer() {
        // Stops and forgets cTimer; with no timer set, this does nothing.
        if (cTimer != null) {
            cTimer!!.cancel()
            cTimer = null
        }
    }

    // Set up main container.
    private fun showContent() {
        // Switches from the network placeholder views to the quiz content and the button bar.
        binding.mainContainer.visibility = View.VISIBLE
        binding.llButton.visibility = View.VISIBLE
        binding.networkContainer.visibility = View.GONE
        binding.networkActionRetry.visibility = View.GONE
        binding.networkMessage.visibility = View.GONE
        binding.networkProgressBar.visibility = View.GONE
    }

    // Shows the HTML message with its links made clickable.
    private fun setTextViewHTML(html: String) {
        // Each URLSpan from the parsed HTML is swapped for a ClickableSpan over the same range;
        // LinkMovementMethod is what routes taps to those spans.
        val sequence = Html.fromHtml(html)
        val strBuilder = SpannableStringBuilder(sequence)
        val urls = strBuilder.getSpans(0, sequence.length, URLSpan::class.java)
        for (span in urls) {
            makeLinkClickable(strBuilder, span, html)
        }
        binding.assessmentHint.text = strBuilder
        binding.assessmentHint.movementMethod = LinkMovementMethod.getInstance()
    }

    //To make URL clickable.
    private fun makeLinkClickable(strBuilder: SpannableStringBuilder, span: URLSpan, html: String) {
        // The new span copies the old span's start, end and flags, and the URLSpan is removed
        // afterwards, so a tap runs only the voucher call and not the URLSpan's own action.
        val start = strBuilder.getSpanStart(span)
        val end = strBuilder.getSpanEnd(span)
        val flags = strBuilder.getSpanFlags(span)
        // Every link in the message triggers the same voucher call, because the URL comes from the
        // whole html given to Utils.extractUrlOrEmpty, not from the tapped span. Failures there are
        // only logged.
        val clickable: ClickableSpan = object : ClickableSpan() {
            override fun onClick(v: View) {
                try {
                    val voucherLink = Utils.extractUrlOrEmpty(html)
                    voucherUrl(voucherLink)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        strBuilder.setSpan(clickable, start, end, flags)
        strBuilder.removeSpan(span)
    }

    // To call voucher end point.
    private fun voucherUrl(voucherUrl: String) {
        // The progress dialog stays up until the voucher response arrives.
        showDialog()
        viewModel.voucherUrl(voucherUrl)?.observe(this, object : Observer<VoucherResponse> {
            override fun onChanged(response: VoucherResponse?) {
                dismissDialog()
                if (response != null && !response.hasErrors!!) {
                    try {
                        // The message is shown only when status parses to 1; a non-numeric status
                        // throws inside the try, and the exception is only printed.
                        if (response.status != null && Integer.parseInt(response.status) == 1) {
                            showVoucherDialog(response.result)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    AlertUtils.showErrorAlert(this@QuizActivity, response!!.code)
                }
            }

        })
    }

    // For voucher dialog.
    private fun showVoucherDialog(voucherMessage: String?) {
        val builder = AlertDialog.Builder(this, R.style.AppTheme_AlertDialog)
        builder.setTitle("Message")
        builder.setMessage(voucherMessage)
        builder.setPositiveButton("OK") { di, _ ->
            di.dismiss()
        }
        val dialog = builder.create()
        dialog.show()
    }

    //for start over alert.
    private fun beginAlert() {
        // The dialog cannot be cancelled, so the user must pick Yes or No; Yes starts a fresh
        // attempt the same way Begin does.
        val builder = AlertDialog.Builder(this)
        builder.setCancelable(false)
        builder.setTitle("Alert")
        builder.setMessage(
            "Are you sure? Starting over resets the Quiz and is " +
                    "considered an additional attempt."
        )
        builder.setPositiveButton(
            resources.getString(R.string.yes),
            DialogInterface.OnClickListener { di, i ->
                di.dismiss()
                goToQuestionActivity(false)
            })
        builder.setNegativeButton(resources.getString(R.string.no)) { di, _ ->
            di.dismiss()
        }
        builder.show()
    }

    // Progress dialog.
    private fun showDialog() {
        // Each call gets a new dialog from AlertUtils and replaces the stored one, so
        // dismissDialog closes only the most recent; nothing is shown while the activity is
        // finishing.
        dialog = AlertUtils.getDialog(this)
        if (!dialog!!.isShowing && !isFinishing) {
            dialog!!.show()
        }
    }

    // dismiss  dialog.
    private fun dismissDialog() {
        if (dialog != null) {
            if (dialog!!.isShowing) {
                dialog!!.dismiss()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A finished attempt with data records the new result id, hides the timer row and saves
        // the result. A cancel, or a reply without data, reloads the details instead.
        if (requestCode == AppConstant.REQUEST_CODE_QUESTION) {
            if (data != null && resultCode == RESULT_OK) {
                // Resetting the counter lets this attempt's award pop-ups start from the first
                // entry.
                popUpCount = 0
                val assessmentResultId: Int = data.getIntExtra("result_id", 0)
                this.assessmentResultId = assessmentResultId.toString()
                val mAssessmentId: String? = data.getStringExtra("assessment_id")
                val mLearningPathId: String? = data.getStringExtra("lp_id")
                binding.llQuizTimer.visibility = View.GONE
                updateAssessmentResult(assessmentResultId, mAssessmentId, mLearningPathId)
            } else {
                getQuizDetails(false)
            }
        } else if (requestCode == AppConstant.ASSESSMENT_RESULT) {
            // A RESULT_OK reply from the result screen restores the quiz identity and refetches
            // with isRetake true, which opens the question screen for a new attempt. A missing
            // string extra becomes "null".
            if (data != null && resultCode == RESULT_OK) {
                assessmentId = data.getStringExtra("assessment_id").toString()
                lpId = data.getIntExtra("lp_id", 0)
                contentMode = data.getStringExtra("content_mode").toString()
                dtcId = data.getStringExtra("dtc_id").toString()
                isLp = data.getBooleanExtra("is_lp", false)
                isChannel = data.getBooleanExtra("is_channel", false)
                getQuizDetails(true)
            }
        }
    }

    // To update assessment result endpoint.
    private fun updateAssessmentResult(
        assessmentResultId: Int,
        mAssessmentId: String?,
        mLearningPathId: String?
    ) {
        // Only the exact text "0" becomes an empty id; any other value, a missing extra included,
        // goes through toString.
        val lpIdString = if (mLearningPathId != "0") {
            mLearningPathId.toString()
        } else {
            ""
        }
        showDialog()
        // After a successful save, the chain goes on: updateViewAfterSave redraws the screen, then
        // updateContentViewedDetails, updateContentViewedStatus, getPopUps and
        // getAwardTemplateList run in turn, each started from the previous call's observer.
        viewModel.updateAssessmentResult(assessmentResultId.toString(), lpIdString, orgId!!, userId!!)
            ?.observe(this, object : Observer<QuizDetailResponse> {
                override fun onChanged(response: QuizDetailResponse?) {
                    dismissDialog()
                    if (response != null && !response.hasErrors!!) {
                        // As in getQuizDetails, the result id and timer are refreshed only when
                        // lockDetails is present; mAssessmentResultId is not changed here.
                        if (response.result!!.lockDetails != null) {
                            val lockDetails = response.result!!.lockDetails
                            val lastAttemptDate = response.result!!.lastAttemptDate
                            this@QuizActivity.assessmentResultId =
                                response.result!!.latestAssessmentResultId.toString()
                            showTimeDuration = response.result?.lockDetails?.showTimeDuration
                            if (lockDetails?.showTimeDuration == true && !lastAttemptDate.isNullOrEmpty() && lastAttemptDate != "null")
                                startTimer(lockDetails)
                        }
                        updateViewAfterSave(response.result!!, assessmentResultId)
                        updateContentViewedDetails()
                    } else {
                        AlertUtils.showErrorAlert(this@QuizActivity, response!!.code)
                    }
                }

            })
    }

    // Marks the content as viewed.
    private fun updateContentViewedDetails() {
        showDialog()
        val lpIdString = if (lpId != 0) {
            lpId.toString()
        } else {
            ""
        }
        viewModel.updateContentViewedDetails(
            assessmentId,
            lpIdString,
            "assessment",
            "5",
            0,
            0,
            ""
        )?.observe(this, object : Observer<ApiResponse> {
            override fun onChanged(response: ApiResponse?) {
                dismissDialog()
                // Any result whose text is not empty moves on to the status update; a null result
                // becomes the text "null" and also moves on.
                if (response != null && response.hasErrors == false) {
                    val result = response.result.toString()
                    if (!result.equals("",true)) {
                        updateContentViewedStatus("0")
                    }
                } else {
                    AlertUtils.showErrorAlert(this@QuizActivity, response!!.code)
                }
            }
        })
    }

    // To update content view status.
    private fun updateContentViewedStatus(contentFlag: String) {
        showDialog()
        viewModel.updateContentStatus(
            assessmentId,
            "5",
            contentFlag
        )?.observe(this, object : Observer<ApiResponse> {
            override fun onChanged(response: ApiResponse?) {
                // Any non-null response continues, even one with errors. With awards enabled, the
                // progress dialog stays up and getPopUps closes it when its own response arrives.
                if (response != null) {
                    if (isAwardEnabled) {
                        getPopUps()
                    } else {
                        dismissDialog()
                    }
                } else {
                    dismissDialog()
                }
            }
        })
    }

    // To get PopUps.
    private fun getPopUps() {
        // Unlike the other calls, lpId is sent as is, so no learning path goes out as "0".
        val lpIdString = lpId.toString()
        viewModel.getPopUp(
            "0",
            lpIdString,
            false,
            assessmentId,
            contentMode,
            "Assessment",
            "4",
            isLp,
            isChannel
        )?.observe(this, object : Observer<AwardsResponse> {
            override fun onChanged(response: AwardsResponse?) {
                dismissDialog()
                if (response != null && response.hasErrors == false) {
                    // A null or empty award list ends the chain with nothing shown.
                    if (response.result != null && !response.result!!.isEmpty()) {
                        val popList = AlertUtils.formPopUpList(response.result!!)
                        getAwardTemplateList(popList)
                    }
                } else {
                    AlertUtils.showErrorAlert(this@QuizActivity, response!!.code)
                }
            }
        })
    }

    // To get the award template list.
    private fun getAwardTemplateList(popList: ArrayList<PopUpDto>) {
        // The list and its size are stored so that showNextPopup, called back from the dialogs,
        // continues through the same entries.
        popDtoList = popList
        popUpTotal = popList.size
        viewModel.getAwardTemplate().observe(this, object : Observer<List<AwardTemplateEntity?>> {
            override fun onChanged(awardTemplateEntity: List<AwardTemplateEntity?>) {
                // Null templates are dropped. Pop-ups start only while the screen is resumed, and
                // the observer runs again for each new template list, going on from the current
                // popUpCount.
                awardList = awardTemplateEntity.filterNotNull()
                if (isActive == true) {
                    showPopUps(popList, awardList)
                }
            }
        })
    }

    // Show PopUps.
    fun showPopUps(popUpDtoList: ArrayList<PopUpDto>, list: List<AwardTemplateEntity>) {
        // Nothing happens once popUpCount reaches the end of the list, and each call shows at most
        // one dialog.
        if (popUpDtoList.size > 0 && popUpCount < popUpDtoList.size) {
            val popUpDto = popUpDtoList[popUpCount]
            if (popUpDto.awardCode == "12") {
                // The counter moves on before the dialog opens, so showNextPopup, called back by
                // the dialog, takes the next entry. Entries with other codes are skipped.
                popUpCount++
                PointsDialog(this, this, popUpDto, list).show()
            } else if (popUpDto.awardCode == "13") {
                popUpCount++
                LevelDialog(this, this, popUpDto).show()
            } else if (popUpDto.awardCode == "14") {
                popUpCount++
                BonusDialog(this, this, popUpDto, list).show()
            } else if (popUpDto.awardCode == "15") {
                popUpCount++
                FirstOnLeaderBoardDialog(this, this, popUpDto).show()
            } else if (popUpDto.awardCode == "18") {
                popUpCount++
                BadgeDialog(this, this, popUpDto, list).show()
            } else {
                popUpCount++
                showNextPopup()
            }
        }
    }

    //To show the next pop up.
    override fun showNextPopup() {
        // The chain goes on only while entries remain and the screen is resumed; this method does
        // not show the rest after a pause.
        if (popUpCount < popUpTotal && isActive == true) {
            showPopUps(popDtoList, awardList)
        }
    }

    // To get values from the preferences.
    private fun getPrefValues() {
        // Missing preferences default to false for the flags and an empty string for the ids.
        showRatings = AppSharedPreference.readBoolean(this, "is_ratings", false)
        showComments = AppSharedPreference.readBoolean(this, "is_comments", false)
        orgId = AppSharedPreference.readString(this, "org_id", "")
        userId = AppSharedPreference.readString(this, "user_id", "")
        isAwardEnabled = AppSharedPreference.readBoolean(this, "award_enabled", false)
    }

    // After successful completion of the above update endPoint.
    private fun updateViewAfterSave(
        result: QuizDetailResponse.QuiResult,
        assessmentResultId: Int
    ) {
        // Order matters: setTextViewHTML fills the hint, setScoreDetails then hides it and shows
        // the name and description, and the lines below show the hint again and blank the name and
        // description. successMessage must be non-null on this path.
        setVariable(result)
        setTextViewHTML(result.successMessage!!)
        setScoreDetails(
            result.assessmentName,
            result.assessmentDescription,
            result.questionCount,
            result.passMark
        )
        setLastAttemptDetails(result.lastAttemptScore, result.lastAttemptDate)
        // Same attempts-left rule as in updateView; e.g. retakeCount 2 and noOfRetake 1 give 2 - 0
        // = 2.
        val remainingQuestionCount =
            if (result.retakeCount == 0 && result.noOfRetake == 0) {
                1
            } else {
                result.retakeCount!! - (result.noOfRetake!! - 1)
            }
        // After a save, Begin carries the retake label, which the Begin click handler turns into a
        // refetch followed by a new attempt.
        binding.assessmentActionBegin.setText(R.string.retake)
        binding.assessmentActionViewResult.setText(R.string.view_results)
        binding.assessmentHint.visibility = View.VISIBLE
        binding.txtName.setText("")
        binding.txtName.visibility = View.GONE
        binding.assessmentDesc.setText("")
        binding.assessmentDesc.visibility = View.GONE
        if (result.displayResult == 1) {
            binding.assessmentActionViewResult.visibility = View.VISIBLE
        } else {
            binding.assessmentActionViewResult.visibility = View.GONE
        }
        if (remainingQuestionCount > 0) {
            binding.remainingQuestionCount.text = remainingQuestionCount.toString()
        } else {
            binding.remainingQuestionCount.text = "0"
        }
        binding.assessmentActionViewResume.visibility = View.GONE
        if (remainingQuestionCount > 0) {
            binding.assessmentActionBegin.visibility = View.VISIBLE
        } else {
            binding.assessmentActionBegin.visibility = View.GONE
        }
        // This is the final rule for View result: displayResult must be 1 and the latest id must
        // be other than 0.
        if (result.displayResult == 1) {
            val latestAssessmentResultId: Int? = result.latestAssessmentResultId
            // A null id shows the button.
            if (latestAssessmentResultId == null || latestAssessmentResultId != 0) {
                binding.assessmentActionViewResult.visibility = View.VISIBLE
            } else {
                binding.assessmentActionViewResult.visibility = View.GONE
            }
        } else {
            binding.assessmentActionViewResult.visibility = View.GONE
        }
        showContent()
        // The lock rules run after the buttons so they can hide them; the question-count and
        // time-to-complete rows are hidden afterwards, whatever setLockDetails chose.
        setLockDetails(
            result.lockDetails, remainingQuestionCount,
            result.lastAttemptDate, result.retakeLockDetails
        )
        binding.rlQuestionCount.visibility = View.GONE
        binding.rlTimeToComplete.visibility = View.GONE
        // The timer row comes back when time is shown, attempts remain and the limit is not
        // exceeded; lockDetails and its isTimeLimitExceeded must be non-null on this path.
        if (showTimeDuration == true && remainingQuestionCount > 0) {
            if (!result.lockDetails?.isTimeLimitExceeded!!) {
                binding.llQuizTimer.visibility = View.VISIBLE
            }
        }
    }


    // Stop the timers.
    override fun onDestroy() {
        // Both countdowns are cancelled so their ticks and finish handlers stop touching this
        // screen's views, and isActive false stops the pop-up chain.
        super.onDestroy()
        isActive = false
        cancelTimer()
        cancelQuizTimer()
    }


    override fun onStop() {
        super.onStop()
        // Clearing the flag here and in onPause keeps pop-ups from opening while the screen is not
        // in front.
        isActive = false
    }

    override fun onResume() {
        super.onResume()
        // Setting the flag lets getAwardTemplateList and showNextPopup show dialogs again; this
        // method does not restart a stopped pop-up chain itself.
        isActive = true
    }

    override fun onPause() {
        super.onPause()
        isActive = false
    }
}
