package com.braravan.databinding

import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.viewbinding.ViewBinding
import com.braravan.BR
import com.braravan.R
import com.braravan.model.LPContent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Every layout written for an existing binding class inflates into that binding with all its
 * views found. The app mapper (com.braravan.DataBinderMapperImpl) is not in the build yet, so the
 * data-binding layouts are bound the way it binds them: by constructing the Impl on the inflated
 * root. Once it is in, DataBindingUtil.inflate(inflater, layoutId, parent, false) gives the same.
 */
@RunWith(RobolectricTestRunner::class)
class BindingInflateTest {
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    private val parent = FrameLayout(context)
    private val component = DataBindingUtil.getDefaultComponent()

    private fun inflate(layoutId: Int): View = LayoutInflater.from(context).inflate(layoutId, parent, false)

    private val dataBindingLayouts: List<Pair<Int, (View) -> ViewDataBinding>> = listOf(
        R.layout.activity_assessment_menu to { v: View -> ActivityAssessmentMenuBindingImpl(component, v) },
        R.layout.activity_content_info_view to { v: View -> ActivityContentInfoViewBindingImpl(component, v) },
        R.layout.activity_result_feedback to { v: View -> ActivityResultFeedbackBindingImpl(component, v) },
        R.layout.activity_review_assessment to { v: View -> ActivityReviewAssessmentBindingImpl(component, v) },
        R.layout.activity_user_details to { v: View -> ActivityUserDetailsBindingImpl(component, v) },
        R.layout.activity_video_recording to { v: View -> ActivityVideoRecordingBindingImpl(component, v) },
        R.layout.assessment_item_row to { v: View -> AssessmentItemRowBindingImpl(component, v) },
        R.layout.assessment_overview_fragment to { v: View -> AssessmentOverviewFragmentBindingImpl(component, v) },
        R.layout.assessment_rating_fragment to { v: View -> AssessmentRatingFragmentBindingImpl(component, v) },
        R.layout.assessment_result_list_items to { v: View -> AssessmentResultListItemsBindingImpl(component, v) },
        R.layout.assessment_tags_fragment to { v: View -> AssessmentTagsFragmentBindingImpl(component, v) },
        R.layout.catalog_grid_items to { v: View -> CatalogGridItemsBindingImpl(component, v) },
        R.layout.catalog_info_activity to { v: View -> CatalogInfoActivityBindingImpl(component, v) },
        R.layout.channel_content_grid_items to { v: View -> ChannelContentGridItemsBindingImpl(component, v) },
        R.layout.channel_grid_items to { v: View -> ChannelGridItemsBindingImpl(component, v) },
        R.layout.favourite_row to { v: View -> FavouriteRowBindingImpl(component, v) },
        R.layout.feedback_items to { v: View -> FeedbackItemsBindingImpl(component, v) },
        R.layout.grading_criteria_items to { v: View -> GradingCriteriaItemsBindingImpl(component, v) },
        R.layout.grading_criteria_list to { v: View -> GradingCriteriaListBindingImpl(component, v) },
        R.layout.grid_viewall_items to { v: View -> GridViewallItemsBindingImpl(component, v) },
        R.layout.lb_badges_item_row to { v: View -> LbBadgesItemRowBindingImpl(component, v) },
        R.layout.leader_board_item_row to { v: View -> LeaderBoardItemRowBindingImpl(component, v) },
        R.layout.learner_submission_list to { v: View -> LearnerSubmissionListBindingImpl(component, v) },
        R.layout.learner_submission_related to { v: View -> LearnerSubmissionRelatedBindingImpl(component, v) },
        R.layout.lp_details_section_item_row to { v: View -> LpDetailsSectionItemRowBindingImpl(component, v) },
        R.layout.lp_grid_items to { v: View -> LpGridItemsBindingImpl(component, v) },
        R.layout.lp_related_row to { v: View -> LpRelatedRowBindingImpl(component, v) },
        R.layout.lp_sub_comments_item_row to { v: View -> LpSubCommentsItemRowBindingImpl(component, v) },
        R.layout.notification_items_row to { v: View -> NotificationItemsRowBindingImpl(component, v) },
        R.layout.offline_catalog_grid_items to { v: View -> OfflineCatalogGridItemsBindingImpl(component, v) },
        R.layout.offline_content_row to { v: View -> OfflineContentRowBindingImpl(component, v) },
        R.layout.open_completed_item_row to { v: View -> OpenCompletedItemRowBindingImpl(component, v) },
        R.layout.result_list to { v: View -> ResultListBindingImpl(component, v) },
        R.layout.tag_item_row to { v: View -> TagItemRowBindingImpl(component, v) },
        R.layout.tags_adapter to { v: View -> TagsAdapterBindingImpl(component, v) },
        R.layout.trophy_case_item_row to { v: View -> TrophyCaseItemRowBindingImpl(component, v) }
    )

    private val viewBindingLayouts: List<Pair<Int, (View) -> ViewBinding>> = listOf(
        R.layout.activity_splash to ActivitySplashBinding::bind,
        R.layout.activity_survey to ActivitySurveyBinding::bind,
        R.layout.assessment_launch_dialog to AssessmentLaunchDialogBinding::bind,
        R.layout.assessment_launch_list_item_row to AssessmentLaunchListItemRowBinding::bind,
        R.layout.badge_dialog to BadgeDialogBinding::bind,
        R.layout.bonus_dialog to BonusDialogBinding::bind,
        R.layout.changepassword_editprofile to ChangepasswordEditprofileBinding::bind,
        R.layout.custome_toast to CustomeToastBinding::bind,
        R.layout.customer_type_down_menu_popup_item to CustomerTypeDownMenuPopupItemBinding::bind,
        R.layout.description_feedback to DescriptionFeedbackBinding::bind,
        R.layout.edit_profile_filter to EditProfileFilterBinding::bind,
        R.layout.feedback_points to FeedbackPointsBinding::bind,
        R.layout.filter_row to FilterRowBinding::bind,
        R.layout.first_on_leaderboard_dialog to FirstOnLeaderboardDialogBinding::bind,
        R.layout.gecustomertypedesc_dialog to GecustomertypedescDialogBinding::bind,
        R.layout.geprofile_activity to GeprofileActivityBinding::bind,
        R.layout.geprofile_activity_main to GeprofileActivityMainBinding::bind,
        R.layout.gesignup_activity to GesignupActivityBinding::bind,
        R.layout.gesmsinfodesc_dialog to GesmsinfodescDialogBinding::bind,
        R.layout.grading_criteria_desc to GradingCriteriaDescBinding::bind,
        R.layout.grading_criteria_rubric_popup to GradingCriteriaRubricPopupBinding::bind,
        R.layout.leaderboard_filter_row to LeaderboardFilterRowBinding::bind,
        R.layout.lp_overview_info_dialog to LpOverviewInfoDialogBinding::bind,
        R.layout.matrix_single_selection_row to MatrixSingleSelectionRowBinding::bind,
        R.layout.multiple_choice_multiple_answer_adapter to MultipleChoiceMultipleAnswerAdapterBinding::bind,
        R.layout.multiple_choice_multiple_answers to MultipleChoiceMultipleAnswersBinding::bind,
        R.layout.multiple_choice_only_one_answer_adapter to MultipleChoiceOnlyOneAnswerAdapterBinding::bind,
        R.layout.multiple_choice_only_one_answer to MultipleChoiceOnlyOneAnswerBinding::bind,
        R.layout.nav_header_ge_profile to NavHeaderGeProfileBinding::bind,
        R.layout.nav_header_main to NavHeaderMainBinding::bind,
        R.layout.network_alert to NetworkAlertBinding::bind,
        R.layout.points_adapter to PointsAdapterBinding::bind,
        R.layout.points_dialog to PointsDialogBinding::bind,
        R.layout.promoters_items_row to PromotersItemsRowBinding::bind,
        R.layout.seekbar_with_intervals_labels to SeekbarWithIntervalsLabelsBinding::bind,
        R.layout.seekbar_with_text to SeekbarWithTextBinding::bind,
        R.layout.survey_comment_essaybox to SurveyCommentEssayboxBinding::bind,
        R.layout.survey_matrix_multiple_adapter to SurveyMatrixMultipleAdapterBinding::bind,
        R.layout.survey_matrix_multiple to SurveyMatrixMultipleBinding::bind,
        R.layout.survey_matrix_one to SurveyMatrixOneBinding::bind,
        R.layout.survey_profile to SurveyProfileBinding::bind,
        R.layout.survey_promoter_score to SurveyPromoterScoreBinding::bind,
        R.layout.survey_single_textbox to SurveySingleTextboxBinding::bind,
        R.layout.trophycase_alert to TrophycaseAlertBinding::bind,
        R.layout.viewer_progress_bar to ViewerProgressBarBinding::bind,
        R.layout.welcometo_awards_custome to WelcometoAwardsCustomeBinding::bind
    )

    private fun assertViewsFound(layoutId: Int, binding: Any) {
        val name = context.resources.getResourceEntryName(layoutId)
        for (field in binding.javaClass.fields) {
            if (View::class.java.isAssignableFrom(field.type) || ViewBinding::class.java.isAssignableFrom(field.type)) {
                assertNotNull("$name: ${field.name}", field.get(binding))
            }
        }
    }

    @Test
    fun everyLayoutInflatesIntoItsBindingWithAllViews() {
        for ((layoutId, bind) in dataBindingLayouts) {
            val root = inflate(layoutId)
            val binding = bind(root)
            assertViewsFound(layoutId, binding)
            assertSame(root, binding.root)
            assertSame(binding, DataBindingUtil.getBinding<ViewDataBinding>(root))
            // The first pass binds null variables without failing.
            binding.executePendingBindings()
            assertFalse(binding.hasPendingBindings())
        }
        for ((layoutId, bind) in viewBindingLayouts) {
            assertViewsFound(layoutId, bind(inflate(layoutId)))
        }
    }

    @Test
    fun aSetVariableIsBoundNowOnExecutePendingBindingsOrLaterOnTheMainThread() {
        val binding = LpGridItemsBindingImpl(component, inflate(R.layout.lp_grid_items))
        assertTrue(binding.setVariable(BR.item, LPContent(learningPathName = "Safety basics", rating = 4.5f)))
        binding.executePendingBindings()
        assertEquals("Safety basics", binding.txtLpName.text.toString())
        assertEquals("4.5", binding.listTxtRating.text.toString())

        binding.item = LPContent(learningPathName = "Fire drill")
        assertEquals("Safety basics", binding.txtLpName.text.toString())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Fire drill", binding.txtLpName.text.toString())

        // With a lifecycle owner that is not started, the rebind waits for its start.
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this)
            override fun getLifecycle(): Lifecycle = registry
        }
        owner.registry.currentState = Lifecycle.State.CREATED
        binding.lifecycleOwner = owner
        binding.item = LPContent(learningPathName = "First aid")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Fire drill", binding.txtLpName.text.toString())
        owner.registry.currentState = Lifecycle.State.STARTED
        assertEquals("First aid", binding.txtLpName.text.toString())
    }
}
