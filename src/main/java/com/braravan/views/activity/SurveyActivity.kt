/*
 * Runs a survey as a paged form backed by the server. onCreate reads the intent, then assignSurvey
 * asks for a mapping id, and only after that succeeds does getSurveyDetail load the questions;
 * setUpSurvey sorts and fills them in and shows page 0. Every move between pages first saves the
 * visible page into userInputs, since choices are already on the AnswersDto objects, and then
 * checks it before currentPage changes; showPage redraws each page from that stored state.
 * submitSurvey checks every question again, builds one reply per question and sends them all. It
 * then hands over to getPoints and showNextPopup, which show award pop-ups one at a time, each
 * dialog calling back through PopUpListener, before the screen finishes.
 */
package com.braravan.views.activity

import android.app.Activity
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.braravan.R
import com.braravan.common.AppSharedPreference
import com.braravan.databinding.ActivitySurveyBinding
import com.braravan.db.entity.AwardTemplateEntity
import com.braravan.model.PopUpDto
import com.braravan.model.SurveyDetailResponse
import com.braravan.survey.AnswersDto
import com.braravan.survey.InputFromUserDto
import com.braravan.survey.MatrixMultipleSelectionAdapter
import com.braravan.survey.MatrixSingleSelectionAdapter
import com.braravan.survey.MultiChoiceMultiSelectionAdapter
import com.braravan.survey.PromoterAdapter
import com.braravan.survey.QuestionsDto
import com.braravan.survey.ScoreSelection
import com.braravan.survey.UserColumnSelectionDto
import com.braravan.util.AlertUtils
import com.braravan.util.DeviceUtil
import com.braravan.util.Utils
import com.braravan.viewmodel.SurveyViewModel
import com.braravan.views.dialog.BadgeDialog
import com.braravan.views.dialog.BonusDialog
import com.braravan.views.dialog.FirstOnLeaderBoardDialog
import com.braravan.views.dialog.LevelDialog
import com.braravan.views.dialog.PointsDialog
import com.braravan.views.dialog.PopUpListener
import java.util.Locale

/**
 * Takes a survey one question a page. The survey is first assigned to the user for the content it
 * was launched from (content_mode, with lp_id as that content), which gives the mapping id its
 * questions and answers are kept under. The user's details come first when the survey asks for
 * them. Required questions must be answered before moving on; the answers are sent together at
 * the end, and the points earned for finishing are shown before the screen closes.
 */
class SurveyActivity : AppCompatActivity(), ScoreSelection, PopUpListener {

    /**
     * Created at the start of onCreate, before any other setup reads it.
     */
    private lateinit var binding: ActivitySurveyBinding
    private lateinit var viewModel: SurveyViewModel
    /**
     * These defaults stand when an extra is absent: lpId "0" and contentMode "3" are passed as
     * they are to getMappingId and getPopUp.
     */
    private var lpId: String = "0"
    private var surveyId: String = ""
    private var contentMode: String = "3"
    private var contentName: String? = null
    private var fromLpPage = false
    /**
     * Empty until getMappingId succeeds; getSurveyDetail and saveSurvey both use it.
     */
    private var mappingId: String = ""
    /**
     * Null until the details load; until then showProfilePage draws nothing and validation of the
     * details page passes.
     */
    private var surveyDetail: SurveyDetailResponse.Result? = null
    /**
     * Sorted by displayOrder in setUpSurvey; the page numbers and the order of the submitted
     * replies both follow this list.
     */
    private var questions = ArrayList<QuestionsDto>()
    /**
     * What the user typed or scored, one entry per question id. Choices live on the questions'
     * own AnswersDto objects, which the row adapters change in place.
     */
    private val userInputs = HashMap<String, InputFromUserDto>()
    /**
     * When true, every question page is shifted up by one, as pageCount, currentQuestion and
     * submitSurvey each work out.
     */
    private var showProfile = false
    private var userName: String = ""
    private var userEmail: String = ""
    /**
     * The page on screen: the details page is page 0 when shown, then one page per question.
     */
    private var currentPage = 0
    /**
     * One progress dialog, created on first use and reused for each network call.
     */
    private var dialog: AlertDialog? = null
    /**
     * popUpCount is the index of the next entry in popDtoList to show; popUpTotal is the list's
     * size, fixed when the list is built in getPoints.
     */
    private var popUpCount = 0
    private var popUpTotal = 0
    private var popDtoList = ArrayList<PopUpDto>()
    /**
     * Null until getAwardTemplate answers; the dialogs are given an empty list in its place.
     */
    private var awardList: List<AwardTemplateEntity>? = null

    companion object {
        /**
         * Question types. The layouts name the choice and matrix rows after their codes
         * (radio_group_question_type_four, edt_other_comment_qtype_five to _seven); the three
         * free-answer types take the codes left over, in the order score, comment box, text box.
         */
        const val TYPE_SCORE = "1"
        const val TYPE_COMMENT_BOX = "2"
        const val TYPE_TEXT_BOX = "3"
        const val TYPE_SINGLE_CHOICE = "4"
        const val TYPE_MULTIPLE_CHOICE = "5"
        const val TYPE_MATRIX_SINGLE = "6"
        const val TYPE_MATRIX_MULTIPLE = "7"

        /**
         * The eleven score labels "0" to "10" given to PromoterAdapter; the label the user picks
         * comes back through selectedScore.
         */
        private val SCORES = (0..10).map { it.toString() }

        /**
         * Whether a question has the answer it needs; an optional one always passes. A choice
         * needs one answer picked, a matrix a column on every row, a score a value and a text a
         * non-blank entry.
         */
        fun isAnswered(question: QuestionsDto, input: InputFromUserDto?): Boolean {
            // Example: a required single-matrix question with rows A and B, where A has column
            // "c1" and B has "", fails until B gets a column; a matrix with no rows at all also
            // fails, because of the isNotEmpty check.
            if (!question.required) return true
            val answers: List<AnswersDto> = question.answersDtoList.orEmpty()
            return when (question.questionType) {
                TYPE_SINGLE_CHOICE, TYPE_MULTIPLE_CHOICE -> answers.any { it.isSelected }
                TYPE_MATRIX_SINGLE -> answers.isNotEmpty() && answers.all { !it.columnId.isNullOrEmpty() }
                TYPE_MATRIX_MULTIPLE -> answers.isNotEmpty() && answers.all { it.selectedColumns.orEmpty().isNotEmpty() }
                // The score is read from userInputs, where selectedScore stores it, not from the
                // question's answers.
                TYPE_SCORE -> !input?.scoreValue.isNullOrEmpty()
                TYPE_COMMENT_BOX, TYPE_TEXT_BOX -> !input?.feedback.isNullOrBlank()
                else -> true
            }
        }

        /**
         * The reply to one question as the server takes it: the picked answers, each with its
         * columns for a matrix, or the score or text. Answers with nothing picked are left out.
         */
        fun buildInput(question: QuestionsDto, input: InputFromUserDto?): InputFromUserDto {
            // otherComment is copied for every type, including types whose page has no comment
            // box, where it stays "".
            val reply = InputFromUserDto(
                questionId = question.questionId,
                questionType = question.questionType,
                otherComment = input?.otherComment ?: ""
            )
            val answers: List<AnswersDto> = question.answersDtoList.orEmpty()
            when (question.questionType) {
                // Example: answers 10, 11 and 12 with only 11 selected give a single entry for 11,
                // with no columns.
                TYPE_SINGLE_CHOICE, TYPE_MULTIPLE_CHOICE -> answers.filter { it.isSelected }
                    .forEach { reply.answers.add(UserAnswerDto(it.answerId)) }
                // Each row that has a column becomes one answer holding exactly one column entry.
                TYPE_MATRIX_SINGLE -> answers.filter { !it.columnId.isNullOrEmpty() }
                    .forEach { reply.answers.add(UserAnswerDto(it.answerId, arrayListOf(UserColumnSelectionDto(it.columnId)))) }
                TYPE_MATRIX_MULTIPLE -> answers.filter { it.selectedColumns.orEmpty().isNotEmpty() }
                    .forEach { answer ->
                        val columns = ArrayList<UserColumnSelectionDto>()
                        // Each column id picked on the row becomes its own column entry, in the
                        // order the row holds them.
                        answer.selectedColumns.forEach { columns.add(UserColumnSelectionDto(it)) }
                        reply.answers.add(UserAnswerDto(answer.answerId, columns))
                    }
                TYPE_SCORE -> reply.scoreValue = input?.scoreValue ?: ""
                // The text is trimmed here, and validateCurrentPage measures the trimmed length as
                // well.
                TYPE_COMMENT_BOX, TYPE_TEXT_BOX -> reply.feedback = input?.feedback?.trim() ?: ""
            }
            return reply
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySurveyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The order of these calls matters: the intent values must be read before the toolbar
        // title and the assign call use them, and the view model must exist before assignSurvey
        // runs.
        getIntentValues()
        setUpToolBar()
        setUpViewModel()
        initView()
        assignSurvey()
    }

    private fun getIntentValues() {
        intent.extras?.let {
            // getString gives null for a missing key, so each value falls back to the same default
            // as its field.
            lpId = it.getString("lp_id") ?: "0"
            surveyId = it.getString("content_id") ?: ""
            contentMode = it.getString("content_mode") ?: "3"
            contentName = it.getString("content_name")
            fromLpPage = it.getBoolean("from_lp_page", false)
        }
    }

    private fun setUpToolBar() {
        setSupportActionBar(binding.toolbar)
        binding.toolbar.title = ""
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // A null name leaves the title blank until setUpSurvey may put in the survey's name.
        binding.toolbarTitle.text = contentName
        binding.toolbar.setNavigationOnClickListener { finish() }
    }

    private fun setUpViewModel() {
        viewModel = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        ).get(SurveyViewModel::class.java)
    }

    private fun initView() {
        // Everything starts hidden; only the no-connection text or the progress dialog shows until
        // the questions arrive.
        hideAllPages()
        binding.rlSurveyCount.visibility = View.GONE
        binding.flPrevious.visibility = View.GONE
        binding.flNext.visibility = View.GONE
        binding.txtSubmit.visibility = View.GONE
        binding.txtNext.text = "Next"
        binding.txtSubmit.text = "Submit"
        // The listeners are set once here; page changes only switch these buttons between shown
        // and hidden.
        binding.flNext.setOnClickListener { goToNextPage() }
        binding.flPrevious.setOnClickListener { goToPreviousPage() }
        binding.txtSubmit.setOnClickListener { submitSurvey() }

        binding.llSurveyPromoter.txtLikely.text = "Not at all likely"
        binding.llSurveyPromoter.txtExtremely.text = "Extremely likely"
        binding.llSurveyPromoter.recyclerViewPromoterScore.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.llMultipleChoiceMultiAnswer.recyclerViewMcMultiSelection.layoutManager = LinearLayoutManager(this)
        binding.llMatrixSingle.recyclerViewMtSingleSelection.layoutManager = LinearLayoutManager(this)
        binding.llMatrixMulti.recyclerViewMtMultiSelection.layoutManager = LinearLayoutManager(this)
    }

    /**
     * The mapping id ties this user's answers to the survey and the content it came from.
     */
    private fun assignSurvey() {
        // With no network nothing is requested, and the screen stays on the no-connection text;
        // nothing here tries again later.
        if (!DeviceUtil.networkConnectionCheck(this)) {
            binding.txtNoConnection.visibility = View.VISIBLE
            binding.txtNoConnection.setText(R.string.no_internet)
            return
        }
        showDialog()
        // The progress dialog stays up across both requests and is dismissed either in
        // getSurveyDetail or on a failure here.
        viewModel.getMappingId(lpId, surveyId, contentMode).observe(this, Observer { response ->
            if (response != null && response.hasErrors == false && response.result != null) {
                // The result is turned into a string whatever type the server sent it as.
                mappingId = response.result.toString()
                getSurveyDetail()
            } else {
                dismissDialog()
                AlertUtils.showErrorAlert(this, response?.code)
            }
        })
    }

    private fun getSurveyDetail() {
        // Each call observes the LiveData the view model returns, tied to this activity's
        // lifecycle.
        viewModel.getSurveyDetail(surveyId, mappingId).observe(this, Observer { response ->
            dismissDialog()
            if (response != null && response.hasErrors == false && response.result != null) {
                setUpSurvey(response.result!!)
            } else {
                AlertUtils.showErrorAlert(this, response?.code)
            }
        })
    }

    /**
     * A survey already answered is not taken again.
     */
    private fun setUpSurvey(detail: SurveyDetailResponse.Result) {
        if (detail.completed == true) {
            Toast.makeText(this, getString(R.string.survey_retake_alert), Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        surveyDetail = detail
        // The survey's own name is used only when the intent brought no content name.
        if (contentName.isNullOrEmpty()) binding.toolbarTitle.text = detail.surveyName
        userName = detail.userName ?: ""
        userEmail = detail.userEmail ?: ""
        // The details page is shown when either the name or the email field is enabled.
        showProfile = detail.userNameEnabled == true || detail.userEmailEnabled == true
        // Sorting is numeric, with non-numbers taken as 0: displayOrder values "2", "10" and "x"
        // come out as "x", "2", "10".
        questions = ArrayList(normalise(detail.questions.orEmpty()).sortedBy { it.displayOrder.toIntOrNull() ?: 0 })
        // One empty input per question, so saveCurrentPage and selectedScore always find an entry
        // to fill; two questions with the same questionId would share one entry.
        questions.forEach { userInputs[it.questionId] = InputFromUserDto(questionId = it.questionId, questionType = it.questionType) }
        // A survey with no questions closes here, even when the details page would have been
        // shown.
        if (questions.isEmpty()) {
            Toast.makeText(this, "This survey has no questions.", Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        currentPage = 0
        showPage()
    }

    /**
     * The JSON reader leaves lists and ids the server left out as null, whatever their declared
     * type, so they are filled in before any adapter sees them.
     */
    @Suppress("SENSELESS_COMPARISON")
    private fun normalise(list: List<QuestionsDto>): List<QuestionsDto> {
        // The DTOs are changed in place, and the same list is returned.
        for (question in list) {
            if (question.questionType == null) question.questionType = ""
            if (question.displayOrder == null) question.displayOrder = "0"
            if (question.minChar == null) question.minChar = "0"
            if (question.maxChar == null) question.maxChar = "0"
            if (question.isCommentEnabled == null) question.isCommentEnabled = "0"
            if (question.commentLabel == null) question.commentLabel = ""
            if (question.answersDtoList == null) question.answersDtoList = ArrayList()
            if (question.columnsDtoList == null) question.columnsDtoList = ArrayList()
            // answersDtoList is non-null here, as it was filled in just above when missing.
            for (answer in question.answersDtoList) {
                if (answer.selectedColumns == null) answer.selectedColumns = ArrayList()
                if (answer.columnId == null) answer.columnId = ""
            }
        }
        return list
    }

    /**
     * Example: five questions plus the details page give six pages, numbered 0 to 5.
     */
    private fun pageCount(): Int = questions.size + if (showProfile) 1 else 0

    private fun isProfilePage(): Boolean = showProfile && currentPage == 0

    private fun currentQuestion(): QuestionsDto? {
        // Example: with the details page shown, currentPage 3 maps to questions[2]; an index
        // outside the list gives null.
        val index = currentPage - if (showProfile) 1 else 0
        return if (index in questions.indices) questions[index] else null
    }

    private fun showPage() {
        hideAllPages()
        if (pageCount() == 0) return
        if (isProfilePage()) {
            binding.rlSurveyCount.visibility = View.GONE
            showProfilePage()
        } else {
            val question = currentQuestion() ?: return
            // indexOf finds the first equal element. With the details page, currentPage 3 shows
            // question 3 of questions.size.
            val index = questions.indexOf(question)
            binding.rlSurveyCount.visibility = View.VISIBLE
            binding.txtSurveyCount.text = String.format(
                Locale.getDefault(), "%s %d %s %d",
                getString(R.string.question), index + 1, getString(R.string.of), questions.size
            )
            showQuestion(question)
        }
        binding.flPrevious.visibility = if (currentPage > 0) View.VISIBLE else View.GONE
        // On the last page Submit takes the place of Next; with a single page, Previous and Next
        // are both hidden.
        val lastPage = currentPage == pageCount() - 1
        binding.flNext.visibility = if (lastPage) View.GONE else View.VISIBLE
        binding.txtSubmit.visibility = if (lastPage) View.VISIBLE else View.GONE
    }

    /**
     * The pages share one screen, so every question layout is hidden before one is shown.
     */
    private fun hideAllPages() {
        binding.llUserProfile.root.visibility = View.GONE
        binding.llMultipleChoiceSingleAnswer.root.visibility = View.GONE
        binding.llMultipleChoiceMultiAnswer.root.visibility = View.GONE
        binding.llMatrixSingle.root.visibility = View.GONE
        binding.llMatrixMulti.root.visibility = View.GONE
        binding.llSurveyPromoter.root.visibility = View.GONE
        binding.llCommentEssay.root.visibility = View.GONE
        binding.llSingleText.root.visibility = View.GONE
    }

    private fun showProfilePage() {
        val detail = surveyDetail ?: return
        val profile = binding.llUserProfile
        profile.root.visibility = View.VISIBLE
        val nameVisibility = if (detail.userNameEnabled == true) View.VISIBLE else View.GONE
        profile.llUserName.visibility = nameVisibility
        profile.edtUsername.visibility = nameVisibility
        profile.txtUserName.text = "Name"
        // Filled from the saved fields each time, so coming back to page 0 shows what was typed
        // before.
        profile.edtUsername.setText(userName)
        profile.llEmailId.visibility = if (detail.userEmailEnabled == true) View.VISIBLE else View.GONE
        profile.txtEmailId.text = "Email"
        profile.edtEmailId.setText(userEmail)
    }

    /**
     * A required question is marked with an asterisk. Each type restores what was picked or typed
     * before, so going back and forth keeps the answers.
     */
    private fun showQuestion(question: QuestionsDto) {
        val title = question.questionTitle + if (question.required) " *" else ""
        val input = userInputs[question.questionId]
        when (question.questionType) {
            TYPE_SINGLE_CHOICE -> {
                val page = binding.llMultipleChoiceSingleAnswer
                page.root.visibility = View.VISIBLE
                page.txtMultipleChoiceOneTitle.text = title
                setUpSingleChoice(question)
                setUpOtherComment(question, input, page.edtOtherCommentQtypeFour, page.txtAboutQuestion)
            }
            TYPE_MULTIPLE_CHOICE -> {
                val page = binding.llMultipleChoiceMultiAnswer
                page.root.visibility = View.VISIBLE
                page.txtMultipleChoiceMultiTitle.text = title
                // A new adapter is made each time the page shows; it changes the question's
                // AnswersDto objects in place, which is where the picks are kept.
                page.recyclerViewMcMultiSelection.adapter =
                    MultiChoiceMultiSelectionAdapter(this, question.answersDtoList)
                setUpOtherComment(question, input, page.edtOtherCommentQtypeFive, page.txtAbout)
            }
            TYPE_MATRIX_SINGLE -> {
                val page = binding.llMatrixSingle
                page.root.visibility = View.VISIBLE
                page.txtMatrixSingleTitle.text = title
                page.recyclerViewMtSingleSelection.adapter =
                    MatrixSingleSelectionAdapter(this, question.answersDtoList, question.columnsDtoList)
                setUpOtherComment(question, input, page.edtOtherCommentQtypeSix, page.txtAboutMatrixSingle)
            }
            TYPE_MATRIX_MULTIPLE -> {
                val page = binding.llMatrixMulti
                page.root.visibility = View.VISIBLE
                page.txtMatrixMultiTitle.text = title
                page.recyclerViewMtMultiSelection.adapter =
                    MatrixMultipleSelectionAdapter(this, question.answersDtoList, question.columnsDtoList)
                setUpOtherComment(question, input, page.edtOtherCommentQtypeSeven, page.txtAboutMatrix)
            }
            TYPE_SCORE -> {
                val page = binding.llSurveyPromoter
                page.root.visibility = View.VISIBLE
                page.txtPromoterTitle.text = title
                val saved = input?.scoreValue
                // The saved score, or null when there is none, is passed so that the adapter can
                // mark it again.
                page.recyclerViewPromoterScore.adapter = PromoterAdapter(
                    this, this, SCORES, if (saved.isNullOrEmpty()) null else saved, DeviceUtil.isTablet(this)
                )
            }
            TYPE_COMMENT_BOX -> {
                val page = binding.llCommentEssay
                page.root.visibility = View.VISIBLE
                page.txtCommentsTitle.text = title
                setUpTextAnswer(question, input, page.edtComment)
            }
            TYPE_TEXT_BOX -> {
                val page = binding.llSingleText
                page.root.visibility = View.VISIBLE
                page.txtSingleTextTitle.text = title
                setUpTextAnswer(question, input, page.edtSingleLine)
            }
        }
    }

    /**
     * One radio button per answer; picking one clears the others on the question's answers.
     */
    private fun setUpSingleChoice(question: QuestionsDto) {
        val radioGroup = binding.llMultipleChoiceSingleAnswer.radioGroupQuestionTypeFour
        // The old listener is removed first, so clearing and re-checking the buttons below does
        // not write into another question's answers.
        radioGroup.setOnCheckedChangeListener(null)
        radioGroup.removeAllViews()
        val buttonAnswers = HashMap<Int, AnswersDto>()
        for (answer in question.answersDtoList) {
            val radioButton = RadioButton(this)
            // Generated ids keep each button's id unique, so the map can find its answer.
            radioButton.id = View.generateViewId()
            radioButton.text = answer.answerTitle
            radioButton.setTextAppearance(R.style.RadioButton_Text_Appearance)
            radioGroup.addView(radioButton)
            buttonAnswers[radioButton.id] = answer
            // Restores an earlier pick; with the listener off, this does not change isSelected.
            if (answer.isSelected) radioGroup.check(radioButton.id)
        }
        radioGroup.setOnCheckedChangeListener { _, checkedId ->
            for ((id, answer) in buttonAnswers) {
                // Every answer of the question is set on each change, so at most one stays
                // selected.
                answer.isSelected = id == checkedId
            }
        }
    }

    /**
     * The extra comment box shows only when the question enables it, under its label.
     */
    private fun setUpOtherComment(question: QuestionsDto, input: InputFromUserDto?, editText: EditText, label: TextView) {
        // Accepts "1" or "true" in any case; any other value, including the "0" that normalise
        // fills in, hides the box.
        val enabled = question.isCommentEnabled == "1" || question.isCommentEnabled.equals("true", true)
        if (enabled) {
            editText.visibility = View.VISIBLE
            label.visibility = View.VISIBLE
            label.text = question.commentLabel
            editText.hint = question.commentLabel
            editText.setText(input?.otherComment ?: "")
        } else {
            editText.visibility = View.GONE
            label.visibility = View.GONE
            // The shared box is emptied so that text from another question does not linger in it;
            // the stored otherComment is left as it is.
            editText.setText("")
        }
    }

    /**
     * The box takes at most maxChar characters when the survey sets a limit.
     */
    private fun setUpTextAnswer(question: QuestionsDto, input: InputFromUserDto?, editText: EditText) {
        // A maxChar of "0", or one that is empty or not a number, means no limit.
        val maxChar = question.maxChar.toIntOrNull() ?: 0
        editText.filters = if (maxChar > 0) arrayOf(InputFilter.LengthFilter(maxChar)) else arrayOf()
        editText.setText(input?.feedback ?: "")
    }

    /**
     * Keeps what is typed on the page on screen. Picks and scores are kept as they happen.
     */
    private fun saveCurrentPage() {
        if (isProfilePage()) {
            userName = binding.llUserProfile.edtUsername.text.toString().trim()
            userEmail = binding.llUserProfile.edtEmailId.text.toString().trim()
            return
        }
        val question = currentQuestion() ?: return
        val input = userInputs[question.questionId] ?: return
        when (question.questionType) {
            // Only the comment box is read for the choice and matrix types; their picks already
            // sit on the AnswersDto objects.
            TYPE_SINGLE_CHOICE -> input.otherComment =
                binding.llMultipleChoiceSingleAnswer.edtOtherCommentQtypeFour.text.toString()
            TYPE_MULTIPLE_CHOICE -> input.otherComment =
                binding.llMultipleChoiceMultiAnswer.edtOtherCommentQtypeFive.text.toString()
            TYPE_MATRIX_SINGLE -> input.otherComment =
                binding.llMatrixSingle.edtOtherCommentQtypeSix.text.toString()
            TYPE_MATRIX_MULTIPLE -> input.otherComment =
                binding.llMatrixMulti.edtOtherCommentQtypeSeven.text.toString()
            TYPE_COMMENT_BOX -> input.feedback = binding.llCommentEssay.edtComment.text.toString()
            TYPE_TEXT_BOX -> input.feedback = binding.llSingleText.edtSingleLine.text.toString()
        }
    }

    /**
     * Shows why the page cannot be left yet, or returns true.
     */
    private fun validateCurrentPage(): Boolean {
        if (isProfilePage()) {
            val detail = surveyDetail ?: return true
            // The name is required only when both userNameEnabled and userNameValid are true; the
            // email check below follows the same rule.
            if (detail.userNameEnabled == true && detail.userNameValid == true && userName.isEmpty()) {
                showValidationAlert("Please enter your name.")
                return false
            }
            // Utils.isEmailValid decides whether the email's format is accepted.
            if (detail.userEmailEnabled == true && detail.userEmailValid == true && !Utils.isEmailValid(userEmail)) {
                showValidationAlert("Please enter a valid email address.")
                return false
            }
            return true
        }
        val question = currentQuestion() ?: return true
        val input = userInputs[question.questionId]
        if (!isAnswered(question, input)) {
            showValidationAlert(
                if (question.questionType == TYPE_MATRIX_SINGLE || question.questionType == TYPE_MATRIX_MULTIPLE)
                    "Please answer every row of this question."
                else
                    "Please answer this question."
            )
            return false
        }
        if (question.questionType == TYPE_COMMENT_BOX || question.questionType == TYPE_TEXT_BOX) {
            // The minimum length holds for any answer given, required or not.
            val length = input?.feedback?.trim()?.length ?: 0
            val minChar = question.minChar.toIntOrNull() ?: 0
            // Example: with minChar 5, "abc" (3 characters) fails, "abcde" passes, and an empty
            // answer (0) passes here; a required empty answer was already stopped by isAnswered.
            if (length in 1 until minChar) {
                showValidationAlert("Please enter at least $minChar characters.")
                return false
            }
        }
        return true
    }

    private fun showValidationAlert(message: String) {
        AlertUtils.showAlert(this, getString(R.string.alert), message)
    }

    private fun goToNextPage() {
        saveCurrentPage()
        if (!validateCurrentPage()) return
        // On the last page nothing moves, since Submit is the only way forward there.
        if (currentPage < pageCount() - 1) {
            DeviceUtil.hideKeypad(this, binding.flNext)
            currentPage++
            showPage()
        }
    }

    private fun goToPreviousPage() {
        // Going back saves the page but does not check it, so an unfinished page can be left
        // backwards.
        saveCurrentPage()
        if (currentPage > 0) {
            DeviceUtil.hideKeypad(this, binding.flPrevious)
            currentPage--
            showPage()
        }
    }

    /**
     * Called by PromoterAdapter through ScoreSelection. The score is stored at once, so
     * saveCurrentPage has nothing to do for scores.
     */
    override fun selectedScore(value: String) {
        val question = currentQuestion() ?: return
        userInputs[question.questionId]?.scoreValue = value
    }

    private fun submitSurvey() {
        saveCurrentPage()
        if (!validateCurrentPage()) return
        // Every earlier page was checked on the way, but a page skipped by going back is not, so
        // all questions are checked again and the first unanswered one is shown.
        val firstMissing = questions.firstOrNull { !isAnswered(it, userInputs[it.questionId]) }
        if (firstMissing != null) {
            // Example: with the details page shown, an unanswered third question (index 2) takes
            // the user to page 3.
            currentPage = questions.indexOf(firstMissing) + if (showProfile) 1 else 0
            showPage()
            // Run again only to show the alert for the page now on screen.
            validateCurrentPage()
            return
        }
        if (!DeviceUtil.networkConnectionCheck(this)) {
            AlertUtils.showNetworkAlert(this)
            return
        }
        val inputList = ArrayList<InputFromUserDto>()
        questions.forEach { inputList.add(buildInput(it, userInputs[it.questionId])) }
        // The session_id kept in preferences is sent as the cache key; when it is missing, "" is
        // sent.
        val cacheKey = AppSharedPreference.readString(this, "session_id", "") ?: ""
        DeviceUtil.hideKeypad(this, binding.txtSubmit)
        showDialog()
        viewModel.saveSurvey(surveyId, mappingId, userEmail, userName, cacheKey, inputList)
            .observe(this, Observer { response ->
                dismissDialog()
                if (response != null && response.hasErrors == false) {
                    Toast.makeText(this, "Survey submitted successfully", Toast.LENGTH_SHORT).show()
                    // The result is set before the pop-ups, so the caller receives RESULT_OK
                    // whenever the screen later closes.
                    setResult(Activity.RESULT_OK)
                    getPoints()
                } else {
                    AlertUtils.showErrorAlert(this, response?.code)
                }
            })
    }

    /**
     * A finished survey counts as a completed content (award code 1). The screen closes once the
     * pop-ups are through, or at once when awards are off or nothing was earned.
     */
    private fun getPoints() {
        // With awards off, the screen closes straight after a successful submit.
        if (!AppSharedPreference.readBoolean(this, "award_enabled", false)) {
            finish()
            return
        }
        // This runs only after a successful save; a failed call or an empty result closes the
        // screen at once.
        viewModel.getPopUp("0", lpId, false, surveyId, contentMode, "Survey", "1", fromLpPage, false)
            .observe(this, Observer { response ->
                if (response != null && response.hasErrors == false && !response.result.isNullOrEmpty()) {
                    popDtoList = AlertUtils.formPopUpList(response.result)
                    popUpTotal = popDtoList.size
                    popUpCount = 0
                    // The templates load before the first pop-up, since three of the dialogs take
                    // them.
                    viewModel.getAwardTemplate().observe(this, Observer { templates ->
                        awardList = templates
                        showNextPopup()
                    })
                } else {
                    finish()
                }
            })
    }

    /**
     * Shows the next pop-up the dialogs know; a code none of them knows is passed over. Each
     * dialog calls back here when it closes.
     */
    override fun showNextPopup() {
        // Unknown codes are passed over instead of ending the run; once the list is used up, the
        // screen closes.
        while (popUpCount < popUpTotal) {
            val popUpDto = popDtoList[popUpCount]
            // The counter moves on before the dialog shows, so the callback from the closing
            // dialog continues with the next entry.
            popUpCount++
            val popUp = when (popUpDto.awardCode) {
                "12" -> PointsDialog(this, this, popUpDto, awardList ?: emptyList())
                "13" -> LevelDialog(this, this, popUpDto)
                "14" -> BonusDialog(this, this, popUpDto, awardList ?: emptyList())
                "15" -> FirstOnLeaderBoardDialog(this, this, popUpDto)
                "18" -> BadgeDialog(this, this, popUpDto, awardList ?: emptyList())
                else -> null
            }
            if (popUp != null) {
                popUp.show()
                return
            }
        }
        finish()
    }

    private fun showDialog() {
        // The dialog is created on first use and is not shown once the activity is finishing.
        if (dialog == null) dialog = AlertUtils.getDialog(this)
        if (!dialog!!.isShowing && !isFinishing) dialog!!.show()
    }

    private fun dismissDialog() {
        // Does nothing when the dialog was never created or is already hidden.
        if (dialog?.isShowing == true) dialog?.dismiss()
    }
}
