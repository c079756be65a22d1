/*
 * Runs one assessment attempt on screen. It starts or resumes an attempt through QuizViewModel,
 * shows one question at a time with its options in a RecyclerView, and posts the learner's
 * selection to the server on each move forward or back, then renders whatever question the server
 * returns. Navigation goes getQuestion → explainCheck, which may hold the learner on a wrong
 * answer, then to one of three request builders that all end in callQuestionApi and updateView.
 * mCurrentQuestion, mSelectedOption and mCurrentQuestionModel are the shared state these steps
 * read and rewrite in turn. An optional countdown, attachment downloads and the save-and-exit
 * paths run alongside, and the save paths end the screen through the same response handler.
 */
package com.braravan.views.activity

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.os.CountDownTimer
import android.os.SystemClock
import android.text.Html
import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AlignmentSpan
import android.text.style.LineHeightSpan
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.braravan.R
import com.braravan.adapter.OptionListAdapter
import com.braravan.common.AppSharedPreference
import com.braravan.databinding.ActivityQuizQuestionBinding
import com.braravan.helper.DefaultExceptionHandler
import com.braravan.model.ApiResponse
import com.braravan.model.OptionModel
import com.braravan.model.QuestionModel
import com.braravan.model.QuestionResponse
import com.braravan.util.AlertUtils
import com.braravan.util.DeviceUtil
import com.braravan.util.Utils
import com.braravan.viewmodel.QuizViewModel
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * The lateinit fields below are assigned only in getIntentValues when the launch intent has
 * extras; reading them otherwise throws.
 */
class QuizQuestionActivity : AppCompatActivity() {

    private lateinit var binding: ActivityQuizQuestionBinding
    private lateinit var viewModel: QuizViewModel
    private lateinit var contentMode: String
    private lateinit var assessmentId: String
    private lateinit var contentName: String
    private var mCurrentQuestionModel: QuestionModel? = null
    private var mAdapter: OptionListAdapter? = null
    /**
     * Countdown length in milliseconds, because it is passed straight to CountDownTimer; 0
     * disables the timer.
     */
    private var quizDuration: Long = 0L
    /**
     * Scratch buffer for the newline-joined correct answers built in answerExplanation.
     */
    private var ans: String = ""
    /**
     * Server id of this attempt, taken from the intent on resume or from beginAssessment, and sent
     * with every question request and every save.
     */
    private var resultId: Int? = 0
    /**
     * Total number of questions; it is the progress maximum and marks the last index where
     * mCurrentQuestion + 1 == mQuestionCount.
     */
    private var mQuestionCount: Int = 0
    private var cTimer: CountDownTimer? = null
    /**
     * When true, Back asks whether to save before leaving.
     */
    private var mAssessmentSaveProgress: Boolean = false
    /**
     * Resume position from the caller; only getResumeQuestion reads this and mQuestionId.
     */
    private var mDisplayOrder: Int = 0
    private var mQuestionId: Int = 0
    /**
     * Set from the intent; explainCheck clears it on first use, so only the first request is a
     * resume.
     */
    private var isResume: Boolean = false
    /**
     * Learning path id kept as text; stays "0" when the intent has no lp_id.
     */
    private var lpId: String = "0"
    /**
     * Options currently picked. updateView fills it from the server's saved answer, option taps
     * change it, and getNextOrPreviousQuestion clears it after serialising it.
     */
    private var mSelectedOption: ArrayList<OptionModel> = ArrayList()
    /**
     * Whether the learner may reveal the correct answers after a wrong answer.
     */
    private var mAssessmentShowAnswer: Boolean = false
    /**
     * When true, each answer is scored on screen right after it is chosen.
     */
    private var mAssessmentResultForAll: Boolean = false
    /**
     * Question ids whose Continue step was taken in goToNextQuestion; updateView checks it when
     * choosing between the Continue and Next labels.
     */
    private val continueList: ArrayList<String?> = ArrayList()
    /**
     * Loading dialog last created by showDialog; dismissDialog acts only on this reference.
     */
    private var dialog: AlertDialog? = null
    private var userId: String = ""
    private var orgId: String = ""
    private var showTimer: Boolean = false
    private var timerLeft: Long = 0L
    /**
     * Set by the exit and expiry dialogs. Once true, callQuestionApi finishes the activity on the
     * next question response instead of rendering it.
     */
    private var mAssessmentSaveProgressTemp: Boolean = false
    /**
     * Question ids whose correct answers were revealed, so updateView reveals them again when the
     * learner returns.
     */
    private val mShownAnswers: ArrayList<String?> = ArrayList()
    /**
     * Zero-based index of the question on screen; it is moved before each request and sent as
     * DisplayOrder.
     */
    private var mCurrentQuestion: Int = 0
    /**
     * Time of the last accepted tap. Every button shares it, so two taps on different buttons
     * within 300 ms also count as one.
     */
    private var mLastClickTime: Long = 0

    /**
     * Shared across instances through the companion; initView and updateView reset them, and
     * updateView recounts isCorrecrAnaswerCount from the correct options of each question it
     * renders.
     */
    companion object{
        var isPrevious = false
        var isCorrecrAnaswerCount: Int = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE keeps the question screens out of screenshots and the recent-apps thumbnail.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_quiz_question)
        // Installs DefaultExceptionHandler as the default for every thread of the process, not
        // just for this screen.
        Thread.setDefaultUncaughtExceptionHandler(DefaultExceptionHandler(this))
        // Order matters. Intent extras feed the toolbar title, the progress maximum and the timer;
        // orgId and userId must be read before any request uses them; the view model must exist
        // before the first request.
        getIntentValues()
        initToolBar()
        initView()
        getPrefValues()
        setUpTimerView()
        setUpViewModel()
        // A resumed attempt already has a result id, so it calls getQuestion(0) directly, which
        // routes to getResumeQuestion; otherwise beginAssessment obtains a result id first.
        if (isResume) getQuestion(0) else beginAssessment()
    }

    private fun getPrefValues() {
        // Missing preferences become empty strings, which are then sent as they are.
        orgId = AppSharedPreference.readString(this, "org_id", "").orEmpty()
        userId = AppSharedPreference.readString(this, "user_id", "").orEmpty()
    }

    private fun initView() {
        mCurrentQuestion = 0
        // Adds an underline to the attachment link text.
        binding.actionImgVid.paintFlags = binding.actionImgVid.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        isPrevious = false
        binding.networkActionRetry.setOnClickListener {
            // A tap within 300 ms of the previous accepted tap on any guarded button is ignored;
            // every click listener here uses the same guard.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 300){
                return@setOnClickListener
            }
            mLastClickTime = SystemClock.elapsedRealtime()
            // Retry repeats the initial routing with buttonType 0, which never holds the learner
            // on a wrong answer.
            getQuestion(0)
        }
        binding.answerHint.visibility = View.GONE
        binding.actionAnswerHint.setText(R.string.show_answer_hint)
        binding.actionAnswerHint.setOnClickListener {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 300){
                return@setOnClickListener
            }
            mLastClickTime = SystemClock.elapsedRealtime()
            // Toggles the hint and swaps the action label between show and hide.
            if (binding.answerHint.isShown) {
                binding.answerHint.visibility = View.GONE
                binding.actionAnswerHint.setText(R.string.show_answer_hint)
            } else {
                binding.answerHint.visibility = View.VISIBLE
                binding.actionAnswerHint.setText(R.string.hide_answer_hint)
            }
        }
        binding.flNext.setOnClickListener {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 300){
                return@setOnClickListener
            }
            mLastClickTime = SystemClock.elapsedRealtime()
            goToNextQuestion()
        }
        binding.flPrevious.setOnClickListener {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 300){
                return@setOnClickListener
            }
            mLastClickTime = SystemClock.elapsedRealtime()
            goToPreviousQuestion()
        }
        binding.answerExplanation.setOnClickListener {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 300){
                return@setOnClickListener
            }
            mLastClickTime = SystemClock.elapsedRealtime()
            answerExplanation()
        }
        // mQuestionCount comes from the intent, so getIntentValues must run before this.
        binding.assessmentProgress.progress = mCurrentQuestion
        binding.assessmentProgress.max = mQuestionCount
    }

    /**
     * Reveals the correct answers after a wrong result, only when show-answer is enabled. It
     * collects every option marked correct, one per line, and replaces the explanation with an
     * Incorrect header, those answers, and the feedback if there is any. For correct options Paris
     * and Rome, ans becomes "\nParis\nRome" and replaceFirst turns it into "Paris\nRome". The
     * question id is stored in mShownAnswers so updateView can replay this on return.
     */
    private fun answerExplanation(){
        if (mAssessmentShowAnswer) {
            // A correct result has nothing to reveal.
            if (binding.answerExplanation.text.toString().trim() == "Correct") {
                return
            }
            ans = ""
            if (ans.isEmpty()) {
                if (binding.answerExplanation.text.toString().trim()
                        .isNotEmpty()
                ) binding.answerExplanation.text = ""
                for (j in 0 until mCurrentQuestionModel!!.options!!.size) {
                    if (mCurrentQuestionModel!!.options!![j]!!.isCorrectAnswer == true) {
                        ans = ans + "\n" + mCurrentQuestionModel!!.options!![j]!!.answer
                    }
                }
                val explanationText: String =
                    if (mCurrentQuestionModel!!.answerExplanationDescription?.isNotEmpty() == true) {
                        "Incorrect \n" + "\nCorrect Answer : " + ans.replaceFirst(
                            "\n",
                            ""
                        ) + "\n" + "\nFeedback : " + mCurrentQuestionModel!!.answerExplanationDescription + "\n";
                    } else {
                        "Incorrect \n" + "\nCorrect Answer : " + ans.replaceFirst(
                            "\n",
                            ""
                        ) + "\n";
                    }
                // With an empty right side, the whole explanation sits left-aligned.
                setLeftRightText(binding.answerExplanation, explanationText, "")
                if(!mShownAnswers.contains(mCurrentQuestionModel!!.questionId))mShownAnswers.add(mCurrentQuestionModel!!.questionId!!)
            }
        }
    }
    /**
     * Does nothing offline. Otherwise it clears isPrevious, moves the index back and calls
     * getQuestion(2). explainCheck never blocks this direction, and the current selection is still
     * submitted with the request. The method needs a loaded question; the Previous button is
     * hidden on index 0 and appears only after a render.
     */
    private fun goToPreviousQuestion() {
        if (DeviceUtil.networkConnectionCheck(this@QuizQuestionActivity)) {
            if (mCurrentQuestionModel!!.isCorrectNext!!) {
                binding.answerExplanation.visibility = View.GONE
                isPrevious = false
            }
            else {
                isPrevious = false
            }

            mCurrentQuestion--
            getQuestion(2)

            // Re-enables Next, which explainCheck may have disabled while holding the learner on a
            // wrong answer.
            binding.flNext.isEnabled = true
        }
    }

    /**
     * Next works as a small state machine keyed on the button's label text. A label other than
     * Next or Finish sends no request; if it reads Continue, it reveals the score already prepared
     * by the option tap handler and relabels the button. A Next or Finish label, when online,
     * moves the index forward and calls getQuestion(1), which may undo the move.
     */
    private fun goToNextQuestion() {

        // Ignores taps while the first question is still loading.
        if (binding.networkProgressBar.visibility == View.VISIBLE) return

        if (!binding.txtNext.text.toString().trim().equals("Next", true) &&
            !binding.txtNext.text.toString().trim().equals("Finish", true)) {
            if (binding.txtNext.text.toString().trim().equals("Continue", true)) {
                // Marks this question's Continue step as done so a later render does not offer
                // Continue again.
                continueList.add(mCurrentQuestionModel?.questionId)
                binding.answerExplanation.visibility =  View.VISIBLE

                if (!mCurrentQuestionModel!!.isCorrectNext!!) {
                    isPrevious = true
                } else {
                    isPrevious = false
                }
                // Redraws the option rows after isPrevious changes.
                mAdapter!!.notifyDataSetChanged()
                // On the last index the label becomes Finish, otherwise Next, so the next tap
                // takes the request path below.
                if (mCurrentQuestion + 1 == mQuestionCount) {
                    binding.txtNext.setText(R.string.finish)
                    binding.imgNextRightArrow.visibility  = View.GONE
                }
                else  {
                    binding.txtNext.setText(R.string.next_question)
                    binding.imgNextRightArrow.visibility  = View.VISIBLE
                }
            }
            return
        }

        if (DeviceUtil.networkConnectionCheck(this@QuizQuestionActivity)) {
            // A label reading Next clears the save flag so the coming response is rendered rather
            // than ending the screen.
            if (binding.txtNext.text.toString().trim().equals("Next", true)) {
                mAssessmentSaveProgressTemp = false
            }

            binding.answerHint.visibility = View.GONE
            binding.actionAnswerHint.setText(R.string.show_answer_hint)
            ans = ""
            binding.answerExplanation.visibility = View.GONE
            // The index moves before the request because it goes out as the DisplayOrder of the
            // question wanted; explainCheck decrements it again if it holds the learner.
            mCurrentQuestion++
            getQuestion(1)
        }
    }


    /**
     * The countdown starts only when the caller enabled it and gave a non-zero duration; otherwise
     * both time labels are hidden.
     */
    private fun setUpTimerView() {
        if (showTimer && quizDuration != 0L) {
            binding.txtTimeRemaining.visibility = View.VISIBLE
            binding.txtTimeRemainingLabel.visibility = View.VISIBLE
            startTimer()

        } else {
            binding.txtTimeRemaining.visibility = View.GONE
            binding.txtTimeRemainingLabel.visibility = View.GONE
        }
    }

    /**
     * Ticks once a second over quizDuration milliseconds and splits the remainder into days,
     * hours, minutes and seconds. 90061000 ms is 1 day, 1 h, 1 min and 1 s, shown as "1 day(s)
     * 01:01:01"; 3725000 ms is under a day, shown as "01:02:05". When the count reaches zero, the
     * expiry alert takes over.
     */
    private fun startTimer() {
        cTimer = object : CountDownTimer(quizDuration, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val days: Long = TimeUnit.MILLISECONDS.toDays(millisUntilFinished)
                val millisAfterDays = millisUntilFinished - TimeUnit.DAYS.toMillis(days)
                val hours: Long = TimeUnit.MILLISECONDS.toHours(millisAfterDays)
                val millisAfterHours = millisAfterDays - TimeUnit.HOURS.toMillis(hours)
                val minutes: Long = TimeUnit.MILLISECONDS.toMinutes(millisAfterHours)
                val millisAfterMinutes = millisAfterHours - TimeUnit.MINUTES.toMillis(minutes)
                val seconds: Long = TimeUnit.MILLISECONDS.toSeconds(millisAfterMinutes)

                if(days > 0) {
                    binding.txtTimeRemaining.text =
                        days.toString() + " day(s) " +
                            String.format("%02d", hours) + ":" +
                            String.format("%02d", minutes) + ":" +
                            String.format("%02d", seconds)

                }else{
                    binding.txtTimeRemaining.text =
                        String.format("%02d", hours) + ":" +
                            String.format("%02d", minutes) + ":" +
                            String.format("%02d", seconds)

                }

                timerLeft = millisAfterMinutes
            }
            override fun onFinish() {
                quizExpiryAlert()
            }
        }.start()

    }


    /**
     * The toolbar's own title is blanked and the name goes into the custom quiz_toolbar_title
     * view, so contentName must already be set. The navigation arrow goes through onBackPressed,
     * so it also asks about saving.
     */
    private fun initToolBar() {
        setSupportActionBar(binding.quizToolbar)
        binding.quizToolbar.title = ""
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        val toolBarTitle = findViewById<TextView>(R.id.quiz_toolbar_title)
        toolBarTitle!!.text = contentName
        binding.quizToolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    /**
     * The view model is scoped to this activity, so it outlives configuration changes while the
     * activity lives.
     */
    private fun setUpViewModel() {
        val factory: ViewModelProvider.AndroidViewModelFactory =
            ViewModelProvider.AndroidViewModelFactory.getInstance(application!!)
        viewModel = ViewModelProvider(this@QuizQuestionActivity, factory)
            .get(QuizViewModel::class.java)
    }

    /**
     * Reads the launch extras. A missing string extra becomes the text "null" through toString();
     * assessment_resultId is a numeric string converted to Int; lp_id is read as an Int and stored
     * as text. Without extras, the lateinit fields stay unset.
     */
    private fun getIntentValues() {
        val intent  = this@QuizQuestionActivity.intent
        if (null != intent) {
            val extras: Bundle? = intent.extras
            if (null != extras) {
                assessmentId = extras.getString("content_id").toString()
                contentMode=extras.getString("content_mode").toString()
                contentName=extras.getString("content_name").toString()
                showTimer=extras.getBoolean("show_timer")
                quizDuration = extras.getLong("duration",0L)
                if (extras.containsKey("assessment_resultId")) {
                    resultId = extras.getString("assessment_resultId")?.toInt()
                }
                mQuestionCount = extras.getInt("question_count")
                mAssessmentSaveProgress=extras.getBoolean("save_progress")
                mAssessmentResultForAll=extras.getBoolean("result_for_all")
                mDisplayOrder = extras.getInt("display_order")
                mQuestionId = extras.getInt("question_id")
                mAssessmentShowAnswer=extras.getBoolean("show_answer")
                isResume=extras.getBoolean("is_resume")
                if (extras.containsKey("lp_id")) {
                    lpId = extras.getInt("lp_id").toString()
                }
            }
        }
    }

    /**
     * Opens a new attempt. It shows the loading dialog; a response without errors stores the
     * returned result id and loads the first question, and anything else shows an error for the
     * response code.
     */
    private fun beginAssessment() {
        showDialog()
        viewModel.beginAssessment(assessmentId,lpId,orgId,userId)!!.observe(this@QuizQuestionActivity, Observer { response: ApiResponse? ->
            dismissDialog()
            if (response != null && response.hasErrors == false) {
                resultId = response.result
                getQuestion(0)
            } else AlertUtils.showErrorAlert(this@QuizQuestionActivity, response!!.code)
        })

    }
    /**
     * buttonType is 0 for the initial load, retry and after a save, 1 for Next and 2 for Previous;
     * only explainCheck reads it.
     */
    private fun getQuestion(buttonType:Int) {
        explainCheck(buttonType) }

    //get next question and previous question from API
    private fun getNextOrPreviousQuestion() {

        // Joins the selected answer ids with commas in the order they were picked. Ids 12 and 15
        // give "12,15"; an empty selection sends "".
        var correctAnswer = ""


        if(mSelectedOption.isNotEmpty()) {
            for (i in mSelectedOption.indices) {
                correctAnswer = correctAnswer + mSelectedOption[i].answerId

                if (i != mSelectedOption.size - 1) {
                    correctAnswer = correctAnswer + ","
                }
            }
        }
        // Computed before the clear below because checkAnsChange reads mSelectedOption. It is true
        // only when the question demands a correct answer and the selection matches what the
        // server already had.
        val ansUnchanged = mCurrentQuestionModel?.isCorrectNext == true && checkAnsChange()
        // Cleared so updateView can rebuild the selection from the saved answer of whichever
        // question comes back.
        mSelectedOption.clear()

        val map: HashMap<String, Any?> = HashMap<String, Any?>()
        map["AssessmentId"] = assessmentId
        map["OrgId"] = orgId
        map["UserId"] = userId
        // mCurrentQuestion has already moved, so DisplayOrder names the question wanted, while
        // QuestionId and the answers describe the one being left.
        map["DisplayOrder"] = mCurrentQuestion
        map["QuestionId"] = mCurrentQuestionModel!!.questionId
        map["SelectedAnswer"] = correctAnswer
        // True/false questions report the right answer as 1 or 0, the same ids updateView gives
        // its True and False options; this also switches the adapter's shared isMultiSelect flag
        // off.
        if(mCurrentQuestionModel!!.questionType == 2){

            OptionListAdapter.isMultiSelect = false
            val trueOrFalse = mCurrentQuestionModel?.trueOrFalseAnswer == true
            map["CorrectAnswer"] = if(trueOrFalse){
                1
            }else {
                0
            }
        } else {
            // Other question types send getCorrectAnswerId passed through Utils.removeLastIndex; a
            // null result throws here.
            map["CorrectAnswer"] = Utils.removeLastIndex(mCurrentQuestionModel?.getCorrectAnswerId())!!
        }
        map["AssessmentResultId"] = resultId.toString()
        map["QuestionType"] = mCurrentQuestionModel!!.questionType
        map["IsAnswerShown"] = false
        // Request type 3 is used for an unchanged answer on a must-be-correct question, and type 4
        // otherwise; QuizViewModel receives the number as given.
        if(ansUnchanged){
            callQuestionApi(map, 3)
        }
        else {
            callQuestionApi(map, 4)
        }
    }

    /** Resume the Question by using Display Order resumes the Question**/
    private fun getResumeQuestion() {
        // Jumps to the caller's saved position and sends the saved display order and question id
        // with empty answer fields as request type 2, so no answer is submitted.
        mCurrentQuestion = mDisplayOrder
        val activeQuestionId: String = assessmentId

        val map: HashMap<String, Any?> = HashMap<String, Any?>()
        map["AssessmentId"] = activeQuestionId
        map["DisplayOrder"] = mCurrentQuestion
        map["QuestionId"] = mQuestionId
        map["UserId"] = userId
        map["OrgId"] = orgId
        map["SelectedAnswer"] = ""
        map["CorrectAnswer"] = ""
        map["AssessmentResultId"] = resultId.toString()
        map["QuestionType"] = ""
        map["IsAnswerShown"] = false
        callQuestionApi(map, 2)

    }

    /** get first Question from API **/
    private fun getFirstQuestion() {
        // The progress bar hides the question area until updateView calls showContent, and
        // goToNextQuestion ignores taps meanwhile. Request type 1 carries only the ids and the
        // current index.
        showProgressBar()
        val map: HashMap<String, Any?> = HashMap<String, Any?>()
        map["AssessmentId"] = assessmentId
        map["DisplayOrder"] = mCurrentQuestion
        map["OrgId"] = orgId
        map["UserId"] = userId
        callQuestionApi(map, 1)
    }

    private fun callQuestionApi(parameters: HashMap<String, Any?>, type: Int) {

        // Every question request ends here, and each call attaches a new observer to the LiveData
        // from viewModel.getQuestion. With the save flag set, any response ends the activity.
        // Otherwise, a result with a question becomes the current model, its answers list becomes
        // the options, and the saved selection is split on commas ("4,7" → ["4","7"], "4" → ["4"],
        // null or empty → []) before rendering. A result without a question goes to afterSave, and
        // an error shows an alert for its code.
        viewModel.getQuestion(parameters, type)!!.observe(this@QuizQuestionActivity,
            Observer { response: QuestionResponse? ->
            dismissDialog()
            if (!mAssessmentSaveProgressTemp) {
                if (response != null && !response.hasErrors!!) {

                    if (response.result!!.assessmentQuestion!=null) {
                        mCurrentQuestionModel = response.result!!.assessmentQuestion
                        mCurrentQuestionModel!!.options = response.result!!.answers
                        val selectedAnswer: MutableList<String> = ArrayList()
                        if (response.result!!.selectedAnswer != null) {
                            if (response.result!!.selectedAnswer!!.isNotEmpty()) if (response.result!!.selectedAnswer!!.contains(",")) {
                                selectedAnswer.addAll(response.result!!.selectedAnswer!!.split(","))
                            }
                            else response.result!!.selectedAnswer?.let {
                                selectedAnswer.add(
                                    it
                                )
                            }

                        }
                        mCurrentQuestionModel!!.selectedAnswer=selectedAnswer
                        updateView()
                    } else {afterSave()}
                } else AlertUtils.showErrorAlert(this@QuizQuestionActivity, response!!.code)
            } else finish()
        })
    }

      /**
       * Runs when the server returns no further question. Past the last index (mCurrentQuestion ==
       * mQuestionCount, reached by Next on the final question), the result and ids go back to the
       * caller with RESULT_OK. At any other index it shows the common error without a retry
       * button.
       */
      private fun afterSave(){
          if (mCurrentQuestion == mQuestionCount) {
              val `in` = Intent()
              `in`.putExtra("result_id", resultId)
              `in`.putExtra("assessment_id", assessmentId)
              `in`.putExtra("lp_id", lpId)
              `in`.putExtra("org_id", orgId)
              setResult(RESULT_OK, `in`)
              finish()
          } else  showMessage(resources.getString(R.string.error_msg_common),false)
      }

    /**
     * Returns true when the current selection is non-empty, has as many ids as the saved answer,
     * and every selected id is in it. Saved ["3","5"] with picks 5 and 3 gives true; pick 3 alone
     * gives false. The saved list must be non-null, which callQuestionApi provides for every
     * loaded question.
     */
    private fun checkAnsChange():Boolean{
        val saved = mCurrentQuestionModel!!.selectedAnswer!!
        var ansChange = mSelectedOption.isNotEmpty() && mSelectedOption.size == saved.size
        for (j in mSelectedOption.indices) {
            ansChange = ansChange && saved.contains(mSelectedOption[j].answerId)
        }
        return ansChange
    }

    //answer Explanation check
    private fun explainCheck(buttonType:Int){
        // Scores the selection before leaving a question. It counts the correct options and how
        // many of them are selected. The answer is right only if at least one correct option is
        // picked, every correct option is picked, and nothing else is. With correct A and C:
        // picking A and C passes, A, B and C fails on size, and A alone fails on count. A question
        // with no correct option never passes.
        var noOfCorrectQuestionSelected = 0
        var noOfCorrectOptions = 0
        if(mCurrentQuestionModel!=null){
            for (j in 0 until mCurrentQuestionModel!!.options!!.size) {

                if (mCurrentQuestionModel?.options?.get(j)?.isCorrectAnswer == true) {
                    noOfCorrectOptions++

                    for (i in mSelectedOption.indices) {
                        if(mCurrentQuestionModel!!.options!![j].answerId == mSelectedOption[i].answerId) {
                            noOfCorrectQuestionSelected++
                            break
                        }
                    }
                }
            }

            // For a wrong answer, the handling depends on direction and isCorrectNext; Previous
            // and the initial load fall through to the request unchanged.
            if (!((noOfCorrectQuestionSelected > 0 && noOfCorrectQuestionSelected == noOfCorrectOptions) && mSelectedOption.size == noOfCorrectOptions)) {

                // On Next for a question that must be right, it undoes the index move and shows
                // red feedback. Next stays visible but disabled until an option tap enables it
                // again, and no request is sent.
                if (buttonType == 1 && mCurrentQuestionModel!!.isCorrectNext == true) {
                    mCurrentQuestion--
                    binding.answerExplanation.visibility = View.VISIBLE
                    if (mCurrentQuestionModel!!.answerExplanationDescription != null &&
                        mCurrentQuestionModel!!.answerExplanationDescription!!.isNotEmpty()) {
                        binding.answerExplanation.text = "This is not a correct answer. please try again.\n"+"\nFeedback : "+mCurrentQuestionModel!!.answerExplanationDescription!!
                    } else {
                        binding.answerExplanation.text = "This is not a correct answer. please try again.\n"
                    }
                    binding.answerExplanation.isEnabled = false
                    binding.flNext.visibility = View.VISIBLE
                    binding.flNext.isEnabled = false
                    binding.answerExplanation.setTextColor(resources.getColor(R.color.rsa_red))
                    // stay on the current question until it is answered correctly
                    return

                } else if (buttonType == 1){
                    // On Next for a question that may be passed while wrong, the feedback is
                    // prepared but kept hidden, and the request goes ahead.
                    binding.answerExplanation.visibility = View.GONE
                    if (mCurrentQuestionModel!!.answerExplanationDescription != null && mCurrentQuestionModel!!.answerExplanationDescription!!.isNotEmpty()) {
                        binding.answerExplanation.text =
                            "This is not a correct answer. please try again.\n" + "\nFeedback : " + mCurrentQuestionModel!!.answerExplanationDescription!!
                    } else {
                        binding.answerExplanation.text =
                            "This is not a correct answer. please try again.\n"
                    }
                    binding.answerExplanation.isEnabled = false
                    binding.flNext.visibility = View.VISIBLE
                }
            }
        }
        // A pending resume wins once; with no loaded question the first one is fetched; otherwise
        // the current answer is submitted and the index moves.
        if(isResume){
            isResume = false
            getResumeQuestion()
        } else if(mCurrentQuestionModel == null){
            getFirstQuestion()
        } else{
            getNextOrPreviousQuestion()
        }
    }

    //update view for next & previous questions

    private fun updateView() {
        // Renders mCurrentQuestionModel and rebuilds all per-question state: labels, attachment
        // and description actions, Previous visibility, the option list with preselected rows, the
        // on-screen score, the Next label and enabled state, the hint and the progress bar. It
        // must run after callQuestionApi replaces the model and after mSelectedOption was cleared,
        // because it appends the saved answers to that list.
        isCorrecrAnaswerCount = 0
        binding.question.text = mCurrentQuestionModel!!.question
        // The label is one-based: index 2 of 10 reads as question 3 of 10, using the localized
        // words.
        val stringMessage =  String.format(Locale.getDefault(),"%s %s %s %s",this.getString(R.string.question),(mCurrentQuestion + 1), getString(R.string.of), mQuestionCount)
        binding.questionNo.text = stringMessage

        if (mCurrentQuestionModel!!.attachmentUrl!=null && mCurrentQuestionModel!!.attachmentUrl!!.isNotEmpty()) {
            binding.actionImgVid.visibility = View.VISIBLE
            binding.actionImgVid.setOnClickListener(View.OnClickListener {
                val attachmentUrl = mCurrentQuestionModel!!.attachmentUrl
                if (attachmentUrl != null) {
                    // documents are downloaded and opened in an external app
                    if (attachmentUrl.contains(".pdf") || attachmentUrl.contains(".doc") || attachmentUrl.contains("pptx") ||
                        attachmentUrl.contains("ppt") || attachmentUrl.contains("xls")
                        || attachmentUrl.contains("xlsx") || attachmentUrl.contains("odt")
                        || attachmentUrl.contains("doc") || attachmentUrl.contains("docx")
                    ) {
                        // Substring checks on the whole URL send document types to a download and
                        // an external viewer; everything else opens in
                        // QuizAttachmentViewerActivity along with the question text.
                        OpenPdf(attachmentUrl).execute()
                    } else {
                        val intent = Intent(this@QuizQuestionActivity, QuizAttachmentViewerActivity::class.java)
                        intent.putExtra("file_url", mCurrentQuestionModel!!.attachmentUrl)
                        intent.putExtra("question", mCurrentQuestionModel!!.question)
                        startActivity(intent)
                    }
                }
            })
        } else {
            binding.actionImgVid.visibility = View.GONE
        }

        if (mCurrentQuestionModel!!.description != null && mCurrentQuestionModel!!.description!!.isNotEmpty()) {
            binding.infoIcon.visibility = View.VISIBLE

            binding.infoIcon.setOnClickListener {
                showDescriptionDialog(mCurrentQuestionModel?.description)
            }
        } else {
            binding.infoIcon.visibility = View.GONE
        }

        // Previous is hidden on the first index, so goToPreviousQuestion cannot move below 0
        // through the button.
        if (mCurrentQuestion == 0) {
            binding.flPrevious.visibility = View.GONE
        } else {
            binding.flPrevious.visibility = View.VISIBLE
        }

        //for true/False type questions
        if (mCurrentQuestionModel!!.questionType == 2) {
            // True/false questions get two built-in options, True with id "1" and False with id
            // "0", marked correct from trueOrFalseAnswer, after the server's answer list is
            // emptied. These ids match the 1 or 0 sent as CorrectAnswer.
            val actualOptions = mCurrentQuestionModel!!.options
            actualOptions?.clear()
            val options: ArrayList<OptionModel> = ArrayList<OptionModel>()
            val optionTrue = OptionModel()
            optionTrue.answer = "True"
            optionTrue.answerId = "1"
            optionTrue.isCorrectAnswer = mCurrentQuestionModel!!.trueOrFalseAnswer == true
            options.add(optionTrue)
            val optionFalse = OptionModel()
            optionFalse.answer = "False"
            optionFalse.answerId = "0"
            optionFalse.isCorrectAnswer = mCurrentQuestionModel!!.trueOrFalseAnswer == false
            options.add(optionFalse)

            mCurrentQuestionModel!!.options = options
        }

        // Maps each saved answer id to its option, skipping "-1", and records the row positions
        // for the adapter; ids with no matching option are dropped. With option ids 7, 8, 9 and
        // saved ["9"], mSelectedOption gains option 9 and selectedPos becomes [2].
        val selectedPos: ArrayList<Int> = ArrayList()
        for (k in mCurrentQuestionModel!!.selectedAnswer!!) {
            if (!k.equals("-1", true)) {
                for (i in 0 until mCurrentQuestionModel!!.options!!.size) {
                    if (mCurrentQuestionModel!!.options!![i].answerId == k) {
                        mSelectedOption.add(mCurrentQuestionModel!!.options!![i])
                        selectedPos.add(i)
                        break
                    }
                }
            }
        }
        //enable or disable next button based on options selection
        if (selectedPos.isNotEmpty())  binding.flNext.visibility = View.VISIBLE
        else {
            // Next stays visible either way; with nothing preselected it is disabled until an
            // option is tapped.
            binding.flNext.visibility = View.VISIBLE
            binding.flNext.isEnabled = false
        }

        //count the correct options

        for (i in 0 until mCurrentQuestionModel!!.options!!.size) {
            // Counts correct options into the shared counter reset at the top of this method.
            if (mCurrentQuestionModel!!.options!![i].isCorrectAnswer == true) {
                isCorrecrAnaswerCount++
            }
        }

        // For a previously answered question, the on-screen score is restored when results are
        // shown for all; otherwise Next is simply enabled.
        if(mCurrentQuestionModel!!.selectedAnswer != null && mCurrentQuestionModel!!.selectedAnswer!!.isNotEmpty()) {
            isPrevious=false
            if (mAssessmentResultForAll) {
                // Continue is offered when some question has already gone through Continue and
                // this one has not.
                if (continueList.size > 0 && !continueList.contains(mCurrentQuestionModel!!.questionId)) {
                    binding.txtNext.setText(R.string.conti)
                    binding.txtNext.isEnabled = true
                } else {
                    binding.txtNext.setText(R.string.next_question)
                }
                var correctAnsCount = 0
                var selectedAnsCount = 0
                var isSkip: Boolean? = null

                // isSkip stays true only while every selected option is correct, selectedAnsCount
                // counts matched selections, and correctAnsCount ends as the number of correct
                // options because it restarts on each outer pass. Correct A and C with picks A and
                // C gives isSkip true and 2 == 2, so "Correct"; pick A alone gives 1 != 2, so
                // Incorrect.
                for (i in mSelectedOption.indices) {
                    correctAnsCount = 0

                    for (j in 0 until mCurrentQuestionModel!!.options!!.size) {

                        if (mCurrentQuestionModel!!.options!![j]!!.isCorrectAnswer == true) {
                            correctAnsCount++
                        }
                        if (mSelectedOption[i].answerId == mCurrentQuestionModel!!.options!![j]!!.answerId) {
                            isSkip = (mCurrentQuestionModel!!.options!![j]!!.isCorrectAnswer == true && isSkip != false)

                            selectedAnsCount++
                        }
                    }
                }
                // A question still waiting for Continue keeps its score hidden; the others show it
                // at once.
                if (continueList.size > 0 && !continueList.contains(mCurrentQuestionModel!!.questionId)) {
                    binding.answerExplanation.visibility = View.GONE
                    isPrevious = false
                } else {
                    if (isSkip != false && selectedAnsCount == correctAnsCount) {
                        binding.answerExplanation.setTextColor(this@QuizQuestionActivity.resources.getColor(R.color.green_d))
                        binding.answerExplanation.text = "Correct"
                        binding.answerExplanation.isEnabled = false
                    } else {
                        binding.answerExplanation.setTextColor(this@QuizQuestionActivity.resources.getColor(R.color.rsa_red))
                        binding.answerExplanation.text =
                            Html.fromHtml(this@QuizQuestionActivity.resources.getString(R.string.incorrect))

                        // With show-answer enabled, the line gets a right-aligned Show Answer
                        // action and the view becomes clickable, which leads to answerExplanation.
                        if (mAssessmentShowAnswer) {
                            setLeftRightText(binding.answerExplanation, "Incorrect", "Show Answer")
                            binding.answerExplanation.isEnabled = true
                        }else
                        {
                            setLeftRightText(binding.answerExplanation, "Incorrect", "")
                            binding.answerExplanation.isEnabled=false
                        }
                    }

                    binding.answerExplanation.visibility = View.VISIBLE
                    isPrevious = mCurrentQuestionModel!!.isCorrectNext != true
                }


            } else {
                binding.flNext.isEnabled = true
            }
        } else {
            isPrevious=false
        }

        // The adapter gets the options and preselected positions; the listener below runs on each
        // row tap.
        mAdapter = OptionListAdapter(mCurrentQuestionModel!!.options,selectedPos, object :
            OptionListAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {

                // Positions outside the option list are ignored.
                if (position > -1 && position < mCurrentQuestionModel!!.options!!.size) {

                    // Any change hides the earlier score until Continue reveals the new one.
                    binding.answerExplanation.visibility = View.GONE

                    // Single-select questions replace the pick; multi-select questions toggle it.
                    if (!mAdapter!!.isMultiSelect()) {
                        mSelectedOption.clear()
                    }

                    if (mSelectedOption.contains(mCurrentQuestionModel!!.options!![position])) {
                        mSelectedOption.removeAt(
                            mSelectedOption.indexOf(
                                mCurrentQuestionModel!!.options!![position]
                            )
                        )
                    } else {
                        mSelectedOption.add(mCurrentQuestionModel!!.options!![position])
                    }

                    if (mSelectedOption.isNotEmpty()) {
                        binding.flNext.visibility = View.VISIBLE
                        // With results for all, the label turns to Continue, and the score is
                        // prepared while hidden for goToNextQuestion to reveal.
                        if (mAssessmentResultForAll) {
                            binding.txtNext.setText(R.string.conti)
                            binding.flNext.isEnabled = true
                            var correctAnsCount = 0
                            var selectedAnsCount = 0
                            var isSkip: Boolean? = null
                            for (i in mSelectedOption.indices) {
                                correctAnsCount = 0
                                for (j in 0 until mCurrentQuestionModel!!.options!!.size) {

                                    if (mCurrentQuestionModel!!.options!![j].isCorrectAnswer == true) {
                                        correctAnsCount++
                                    }
                                    if (mSelectedOption[i].answerId == mCurrentQuestionModel!!.options!![j].answerId) {
                                        isSkip =
                                            mCurrentQuestionModel!!.options!![j].isCorrectAnswer == true && isSkip != false
                                        selectedAnsCount++
                                    }
                                }
                            }
                            if (isSkip != false && selectedAnsCount == correctAnsCount) {

                                binding.answerExplanation.setTextColor(this@QuizQuestionActivity.resources.getColor(R.color.green_d))
                                binding.answerExplanation.text = "Correct"
                                binding.answerExplanation.isEnabled = false
                            } else {
                                binding.answerExplanation.setTextColor(this@QuizQuestionActivity.resources.getColor(R.color.rsa_red))
                                binding.answerExplanation.text =
                                    Html.fromHtml(this@QuizQuestionActivity.resources.getString(R.string.incorrect))

                                if (mAssessmentShowAnswer) {
                                    setLeftRightText(binding.answerExplanation, "Incorrect", "Show Answer")
                                    binding.answerExplanation.isEnabled = true
                                }else
                                {
                                    setLeftRightText(binding.answerExplanation, "Incorrect", "")
                                    binding.answerExplanation.isEnabled=false
                                }
                            }
                        } else {
                            binding.flNext.isEnabled = true
                        }
                        if(mCurrentQuestionModel!!.isCorrectNext == true) {
                            isPrevious=false
                        }

                    } else {
                        // An empty selection disables Next and resets its label; visibility is set
                        // again only for must-be-correct questions.
                        if(mCurrentQuestionModel!!.isCorrectNext == true)  binding.flNext.visibility = View.VISIBLE
                        binding.flNext.isEnabled = false

                        binding.txtNext.setText(R.string.next_question)
                    }
                }
            }
        })

        //set adapter to questions list
        binding.questionOptions.adapter = mAdapter
        binding.questionOptions.layoutManager = LinearLayoutManager(this)
        // Nested scrolling is off so the option list scrolls with its parent instead of on its
        // own.
        binding.questionOptions.isNestedScrollingEnabled = false

        // The hint block appears only when the question has a hint; its text stays collapsed until
        // the toggle is tapped.
        if (mCurrentQuestionModel!!.answerHint == true){
            binding.answerHintContainer.visibility = View.VISIBLE
            binding.answerHint.text=mCurrentQuestionModel!!.answerHintsDescription
        }else binding.answerHintContainer.visibility = View.GONE

        // Progress equals the zero-based index, so the bar counts questions already passed.
        binding.assessmentProgress.progress=(mCurrentQuestion)

        // Scores the restored selection again after the adapter is set and enables Next for any
        // previously answered question; an unanswered question leaves Next disabled.
        if (mCurrentQuestionModel!!.selectedAnswer != null && mCurrentQuestionModel!!.selectedAnswer!!.isNotEmpty()) {
            if (mAssessmentResultForAll) {

                var correctAnsCount = 0
                var selectedAnsCount = 0
                var isSkip: Boolean? = null

                for (i in mSelectedOption.indices) {
                    correctAnsCount = 0

                    for (j in 0 until mCurrentQuestionModel!!.options!!.size) {

                        if (mCurrentQuestionModel!!.options!![j].isCorrectAnswer == true) {
                            correctAnsCount++
                        }
                        if (mSelectedOption[i].answerId == mCurrentQuestionModel!!.options!![j].answerId) {
                            isSkip = (mCurrentQuestionModel!!.options!![j].isCorrectAnswer == true && isSkip != false)

                            selectedAnsCount++
                        }
                    }
                }

                if (isSkip != false && selectedAnsCount == correctAnsCount) {

                    binding.answerExplanation.setTextColor(resources.getColor(R.color.green_d))
                    binding.answerExplanation.text = "Correct"
                    binding.answerExplanation.isEnabled = false
                } else {
                    binding.answerExplanation.setTextColor(resources.getColor(R.color.rsa_red))
                    binding.answerExplanation.text =
                        Html.fromHtml(resources.getString(R.string.incorrect))

                    if (mAssessmentShowAnswer) {
                        setLeftRightText(binding.answerExplanation, "Incorrect", "Show Answer")
                      binding.answerExplanation.isEnabled = true
                    }else
                {
                    setLeftRightText(binding.answerExplanation, "Incorrect", "")
                    binding.answerExplanation.isEnabled=false
                }
                }

                binding.flNext.isEnabled = true
            }
            else
                binding.flNext.isEnabled = true
        }
        else
            binding.flNext.isEnabled = false

        // Set last, after the scoring blocks above: the final index shows Finish without an arrow,
        // and every other index shows Next.
        if (mCurrentQuestion + 1 == mQuestionCount) {
            binding.txtNext.setText(R.string.finish)
            binding.imgNextRightArrow.visibility  = View.GONE
        }
        else  {
            binding.txtNext.setText(R.string.next_question)
            binding.imgNextRightArrow.visibility  = View.VISIBLE
        }


        // If the answers were revealed for this question before, the click is replayed; it passes
        // through the same 300 ms tap guard.
        if (mAssessmentShowAnswer) {
            if(mShownAnswers.contains(mCurrentQuestionModel!!.questionId)){
                binding.answerExplanation.callOnClick()
            }
        }

        // Swaps the loading or message state for the question content.
        showContent()
    }

    /**
     * Opens a downloaded file in an external viewer. FileProvider serves it under the authority
     * packageName + ".fileprovider", which must match a provider declared for the app. The MIME
     * type comes first from the text after the last dot, "report.docx" giving ".docx" and so
     * application/msword, then from substrings of the whole URL; no match leaves the type unset.
     * Read permission is granted to the receiving app.
     */
    private fun openFileUsingApp(context: Context, url: String, file: File?) {
        val apkURI =
            FileProvider.getUriForFile(context, packageName + ".fileprovider", file!!)
        val targetIntent = Intent(Intent.ACTION_VIEW)
        val extension = url.substring(url.lastIndexOf("."))
        when {
            extension.contains(".pdf") -> {
                targetIntent.setDataAndType(apkURI, "application/pdf")
            }
            extension.contains(".doc") || extension.contains(".docx") -> {
                targetIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                targetIntent.action = Intent.ACTION_VIEW
                targetIntent.setDataAndType(apkURI, "application/msword")
            }
            url.contains(".pdf") -> {
                targetIntent.setDataAndType(apkURI, "application/pdf")
            }
            url.contains(".ppt") || url.contains(".pptx") -> {
                targetIntent.setDataAndType(apkURI, "application/vnd.ms-powerpoint")
            }
            url.contains(".xls") || url.contains(".xlsx") -> {
                targetIntent.setDataAndType(apkURI, "application/vnd.ms-excel")
            }
            url.contains(".rtf") -> {
                targetIntent.setDataAndType(apkURI, "application/rtf")
            }
            url.contains(".jpg") || url.contains(".jpeg") || url.contains(".png") -> {
                targetIntent.setDataAndType(apkURI, "image/jpeg")
            }
            url.contains(".txt") -> {
                targetIntent.setDataAndType(apkURI, "text/plain")
            }
            url.contains(".odt") -> {
                targetIntent.setDataAndType(apkURI, "application/vnd.oasis.opendocument.text")
            }
            else -> {
            }
        }

        targetIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        dismissDialog()

        // When no installed app handles the intent, the learner is offered an office app to
        // install instead.
        if (targetIntent.resolveActivity(packageManager) != null)
            startActivity(targetIntent)
        else showAppDownloadMessage("com.infraware.office.link")
    }

    /**
     * The market: scheme opens the store app; when no activity handles it, the same listing opens
     * through the web store address. The dialog cannot be dismissed by tapping outside, and Cancel
     * just closes it.
     */
    private fun showAppDownloadMessage(appPackageName: String) {
        val clickListener =
            DialogInterface.OnClickListener { dialog, which ->
                try {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=$appPackageName")
                        )
                    )
                } catch (anfe: ActivityNotFoundException) {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                        )
                    )
                }
            }

        val alertDialogBuilder = AlertDialog.Builder(this, android.app.AlertDialog.THEME_HOLO_LIGHT)
            .setTitle(resources.getString(R.string.download_app))
            .setPositiveButton(R.string.download_now, clickListener)
            .setMessage(R.string.download_message)
        alertDialogBuilder
            .setNegativeButton(R.string.cancel, null)
            .setCancelable(false)
        alertDialogBuilder.show()
    }

    /**
     * Loading state: the content is hidden and the spinner is shown; goToNextQuestion treats a
     * visible spinner as busy.
     */
    private fun showProgressBar() {
        binding.mainContainer.visibility = View.GONE
        binding.networkContainer.visibility = View.VISIBLE
        binding.networkActionRetry.visibility = View.GONE
        binding.networkMessage.visibility = View.GONE
        binding.networkProgressBar.visibility = View.VISIBLE
    }

    /**
     * Content state: only the question area shows.
     */
    private fun showContent() {
        binding.mainContainer.visibility = View.VISIBLE
        binding.networkContainer.visibility = View.GONE
        binding.networkActionRetry.visibility = View.GONE
        binding.networkMessage.visibility = View.GONE
        binding.networkProgressBar.visibility = View.GONE
    }

    /**
     * Message state with an optional retry button; a null or empty message falls back to the
     * common error text.
     */
    private fun showMessage(message: String?, isRetryVisible: Boolean) {
        var messageText = message
        if (messageText == null || messageText.isEmpty()) messageText =
            getString(R.string.error_msg_common)
        binding.mainContainer.visibility = View.GONE
        binding.networkContainer.visibility = View.VISIBLE
        binding.networkActionRetry.visibility = if (isRetryVisible) View.VISIBLE else View.GONE
        binding.networkMessage.text = messageText
        binding.networkMessage.visibility = View.VISIBLE
        binding.networkProgressBar.visibility = View.GONE
    }
    /**
     * Downloads an attachment on a background thread, then opens it. The file goes to
     * filesDir/shared_pdf as "temp" plus the URL's extension, so each download replaces the
     * previous one of that type. The loading dialog opens first and closes in openFileUsingApp or
     * on failure. An IOException yields "failed", which shows the unsupported-format alert.
     */
    private inner class OpenPdf(val url: String): AsyncTask<String, Int, String>() {
        var file: File?=null
        /**
         * Everything from the last dot, so a URL ending in report.pdf gives ".pdf".
         */
        val extension:String=url.substring(url.lastIndexOf("."))

        override fun onPreExecute() {
            showDialog()
        }

        override fun doInBackground(vararg params: String?): String {
            try {

                val tempDir=File(filesDir,"/shared_pdf")
                // mkdir returns false without error when the folder already exists.
                tempDir.mkdir()
                file = File(tempDir, "temp$extension")
                // Any earlier download of the same type is removed so the copy starts from an
                // empty file.
                if(file!!.exists())
                    file!!.delete()
                val conn = URL(url).openConnection()
                conn.connect()
                BufferedInputStream(conn.getInputStream()).use { inputStream ->
                    FileOutputStream(file!!).use { outputStream ->
                        val data = ByteArray(1024)
                        run {
                            var count: Int
                            // Copies in 1 KB chunks until read returns -1 at the end of the
                            // stream.
                            while (inputStream.read(data).also { count = it } != -1) {
                                outputStream.write(data, 0, count)
                            }
                        }
                        outputStream.flush()
                        outputStream.close()
                        inputStream.close()
                    }
                }
                return "Success"

            } catch (e: IOException) {
                e.printStackTrace()
            }
            return "failed"
        }
        override fun onProgressUpdate(vararg path: Int?) {
        }
        /**
         * Runs on the main thread once the download has ended, so it may touch views and start
         * activities.
         */
        override fun onPostExecute(result: String) {
            if(result.equals("Success",true))
                openFileUsingApp(this@QuizQuestionActivity, url, file)
            else{
                dismissDialog()
                AlertUtils.showAlert(this@QuizQuestionActivity, resources.getString(
                    R.string.file_format), resources.getString(
                    R.string.file_format_not_supported))
            }
        }
    }
    private fun openPdfFile(context: QuizQuestionActivity, url: String) {
    }
    private fun showDescriptionDialog(description: String?) {
        // Shows the question's description text with a single OK button.
        val alertDialogBuilder = AlertDialog.Builder(this, R.style.AppTheme_AlertDialog)
        alertDialogBuilder.setTitle(R.string.description)
        alertDialogBuilder.setMessage(description)
        alertDialogBuilder.setPositiveButton("OK", DialogInterface.OnClickListener { dialog, which ->
            dialog.dismiss()
        })
        val alertDialog: AlertDialog = alertDialogBuilder.create()
        alertDialog.show()
    }
    /**
     * The alert cannot be cancelled, so the learner must acknowledge it. OK sets the save flag and
     * saves; the response to the follow-up question request then finishes the screen.
     */
    private fun quizExpiryAlert() {
        val dialog: AlertDialog.Builder = AlertDialog.Builder(this)
        dialog.setTitle("Quiz has expired! ")
        dialog.setMessage("Your current progress has been saved")
        dialog.setCancelable(false)
        dialog.setPositiveButton("Ok", DialogInterface.OnClickListener { dialog, which ->
             mAssessmentSaveProgressTemp = true
            dialog.dismiss()
            saveQuizAndExit()
        })
        val alertDialog: AlertDialog = dialog.create()
        alertDialog.show()
    }

    private fun showDialog() {
        // Each call creates a fresh dialog from AlertUtils and replaces the stored reference;
        // nothing is shown while the activity is finishing.
        dialog = AlertUtils.getDialog(this@QuizQuestionActivity)
        if (!dialog!!.isShowing && !isFinishing) dialog!!.show()
    }

    private fun dismissDialog() {
        // Dismisses only the dialog last stored, and only while it is showing.
        if (dialog != null && dialog!!.isShowing) dialog!!.dismiss()
    }

    /**
     * With no loaded question there is nothing to save, so the screen closes. Otherwise it posts
     * the attempt, question and learning path ids. On success, getQuestion(0) submits the current
     * question, and because the save flag is already set, callQuestionApi finishes the activity on
     * that response. An error shows an alert and the screen stays.
     */
    private fun saveQuizAndExit() {
        if (mCurrentQuestionModel == null) {
            finish()
            return
        }

        val map: HashMap<String, Any?> = HashMap()
        map["AssessmentId"] = assessmentId
        map["AssessmentResultId"] = resultId
        map["QuestionId"] = mCurrentQuestionModel!!.questionId
        map["LearningPathId"] = lpId

        viewModel.saveQuiz(map)!!.observe(this@QuizQuestionActivity,
            Observer { response: ApiResponse? ->
                dismissDialog()
                if (response != null && !response.hasErrors!!) {
                    getQuestion(0)
                } else AlertUtils.showErrorAlert(
                    this@QuizQuestionActivity,
                    response!!.code
                )
            })
    }
    /**
     * Puts left and right on one visual line. Left is start-aligned, the joining newline carries
     * LineOverlapSpan, and right is end-aligned on the next line, which is pulled up over the
     * first. "Incorrect" with "Show Answer" shows the two words at opposite edges, and an empty
     * right leaves left as plain text. It also forces wrap-content height and full width.
     */
    fun setLeftRightText(view: TextView, left: String, right: String) {
        view.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        view.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        val content = SpannableString(left + "\n" + right)
        content.setSpan(
            AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL),
            0,
            left.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        content.setSpan(
            LineOverlapSpan(),
            left.length,
            left.length + 1,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        content.setSpan(
            AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE),
            left.length + 1,
            left.length + 1 + right.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        view.invalidate()
        view.text = content
    }
    inner class LineOverlapSpan : LineHeightSpan {
        override fun chooseHeight(
            text: CharSequence, start: Int, end: Int,
            spanstartv: Int, v: Int, fm: Paint.FontMetricsInt
        ) {
            // fm.top is negative, so adding it shrinks the line below its top. With top -40 and
            // bottom 10, bottom becomes -30, and the following line draws over this one.
            fm.bottom += fm.top
            fm.descent += fm.top
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        // The timer is created only when showTimer is set, so only then is there one to cancel.
        if (showTimer) cancelTimer()
    }
     fun cancelTimer() {
        // Works when no timer exists, and drops the reference so a second call does nothing.
        if(cTimer!=null)cTimer!!.cancel()
        cTimer = null
    }
    override fun onBackPressed() {
        // With save progress enabled, Back asks first; otherwise it leaves without saving.
        if (mAssessmentSaveProgress) showExitAlert() else finish()
    }
    private fun showExitAlert() {
        // Both choices set the save flag, so a request already in flight closes the screen instead
        // of rendering. Save & Exit runs saveQuizAndExit, and the other choice finishes at once.
        // Cancelling the dialog keeps the quiz open.
        val alertDialog=AlertDialog.Builder(this)
            .setTitle("Alert")
            .setMessage("Do you want to save progress?")
            .setCancelable(true)
            .setPositiveButton("Save & Exit",
                DialogInterface.OnClickListener { dialog, id ->
                    mAssessmentSaveProgressTemp = true
                    dialog.dismiss()
                    saveQuizAndExit()
                })
            .setNegativeButton("Exit without saving",
                DialogInterface.OnClickListener { dialog, id ->
                    mAssessmentSaveProgressTemp = true
                    dialog.dismiss()
                    finish()
                })
            .show()
        // The button views exist only after show(). android.R.id.button1 and button2 are the
        // positive and negative buttons, restyled here to mixed case at 16sp.
        val neutralButton = alertDialog.findViewById<Button>(android.R.id.button1)!!
        neutralButton.isAllCaps=false
        neutralButton.textSize= 16F
        val positiveButton = alertDialog.findViewById<Button>(android.R.id.button2)!!
        positiveButton.isAllCaps=false
        positiveButton.textSize= 16F
    }

}
