/*
 * Maps Android layout resource ids and view tags to the binding class for each of 111 layouts, so
 * that a view inflated from one of them gets its matching ViewDataBinding subclass. A table of
 * R.layout ids gives a dense internal id from 1 to 111. getDataBinder checks the root view's tag,
 * picks one of three switch methods by that id in blocks of fifty, and each case confirms the
 * exact tag string before it builds the binding. A second table turns a tag string back into its
 * R.layout id, and a third turns a small integer into a bound variable name. collectDependencies
 * adds one library mapper, and all tables are static and filled by static initializers.
 */
package com.braravan;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.braravan.databinding.ActivityAdvanceSearchBindingImpl;
import com.braravan.databinding.ActivityArticulateLaunchBindingImpl;
import com.braravan.databinding.ActivityAssessmentLandingBindingImpl;
import com.braravan.databinding.ActivityAssessmentLaunchBindingImpl;
import com.braravan.databinding.ActivityAssessmentMenuBindingImpl;
import com.braravan.databinding.ActivityAssessmentRelatedBindingImpl;
import com.braravan.databinding.ActivityAwardsBindingImpl;
import com.braravan.databinding.ActivityCatalogContentBindingImpl;
import com.braravan.databinding.ActivityChannelContentBindingImpl;
import com.braravan.databinding.ActivityChannelDetailBindingImpl;
import com.braravan.databinding.ActivityContentInfoViewBindingImpl;
import com.braravan.databinding.ActivityContentViewBindingImpl;
import com.braravan.databinding.ActivityDocumentLaunchBindingImpl;
import com.braravan.databinding.ActivityDownloadBindingImpl;
import com.braravan.databinding.ActivityEditProfileBindingImpl;
import com.braravan.databinding.ActivityEditReplyBindingImpl;
import com.braravan.databinding.ActivityFavouritesBindingImpl;
import com.braravan.databinding.ActivityForgotPasswordBindingImpl;
import com.braravan.databinding.ActivityGeloginBindingImpl;
import com.braravan.databinding.ActivityGradeAssessmentBindingImpl;
import com.braravan.databinding.ActivityHomeBindingImpl;
import com.braravan.databinding.ActivityHtmlLaunchBindingImpl;
import com.braravan.databinding.ActivityImageLaunchBindingImpl;
import com.braravan.databinding.ActivityLearnerSubmissionBindingImpl;
import com.braravan.databinding.ActivityLearnerSubmittedListBindingImpl;
import com.braravan.databinding.ActivityLearningPathDetailsBindingImpl;
import com.braravan.databinding.ActivityLoginBindingImpl;
import com.braravan.databinding.ActivityNotificationViewBindingImpl;
import com.braravan.databinding.ActivityPreviewAndUploadBindingImpl;
import com.braravan.databinding.ActivityQuizBindingImpl;
import com.braravan.databinding.ActivityQuizQuestionBindingImpl;
import com.braravan.databinding.ActivityQuizResultBindingImpl;
import com.braravan.databinding.ActivityReSubmissionBindingImpl;
import com.braravan.databinding.ActivityResultFeedbackBindingImpl;
import com.braravan.databinding.ActivityReviewAssessmentBindingImpl;
import com.braravan.databinding.ActivityTermsAndConditionsBindingImpl;
import com.braravan.databinding.ActivityUserDetailsBindingImpl;
import com.braravan.databinding.ActivityVideoContentLaunchBindingImpl;
import com.braravan.databinding.ActivityVideoRecordingBindingImpl;
import com.braravan.databinding.ActivityViewAllBindingImpl;
import com.braravan.databinding.AdvanceSearchRowBindingImpl;
import com.braravan.databinding.AssessmentCommentsFragmentBindingImpl;
import com.braravan.databinding.AssessmentItemRowBindingImpl;
import com.braravan.databinding.AssessmentOverviewFragmentBindingImpl;
import com.braravan.databinding.AssessmentRatingFragmentBindingImpl;
import com.braravan.databinding.AssessmentResultListItemsBindingImpl;
import com.braravan.databinding.AssessmentTagsFragmentBindingImpl;
import com.braravan.databinding.AssessmentVideoContentLaunchBindingImpl;
import com.braravan.databinding.CatalogGridItemsBindingImpl;
import com.braravan.databinding.CatalogInfoActivityBindingImpl;
import com.braravan.databinding.ChannelContentGridItemsBindingImpl;
import com.braravan.databinding.ChannelGridItemsBindingImpl;
import com.braravan.databinding.ChannelTagDetailGridItemsBindingImpl;
import com.braravan.databinding.ContentDetailListItemsBindingImpl;
import com.braravan.databinding.FavouriteRowBindingImpl;
import com.braravan.databinding.FeedbackItemsBindingImpl;
import com.braravan.databinding.FeedbackRubricItemRowBindingImpl;
import com.braravan.databinding.FragmentAwardOverViewBindingImpl;
import com.braravan.databinding.FragmentBadgesBindingImpl;
import com.braravan.databinding.FragmentCatalogBindingImpl;
import com.braravan.databinding.FragmentChannelBindingImpl;
import com.braravan.databinding.FragmentCompletedBindingImpl;
import com.braravan.databinding.FragmentGradeAssessmentBindingImpl;
import com.braravan.databinding.FragmentGradingCriteriaBindingImpl;
import com.braravan.databinding.FragmentHomeBindingImpl;
import com.braravan.databinding.FragmentInfoChannelTagBindingImpl;
import com.braravan.databinding.FragmentLeaderBoardBindingImpl;
import com.braravan.databinding.FragmentLearnerSubmissionBindingImpl;
import com.braravan.databinding.FragmentLearningPathBindingImpl;
import com.braravan.databinding.FragmentLpCommentsBindingImpl;
import com.braravan.databinding.FragmentLpOverviewBindingImpl;
import com.braravan.databinding.FragmentLpRatingBindingImpl;
import com.braravan.databinding.FragmentLpRelatedBindingImpl;
import com.braravan.databinding.FragmentMoreBindingImpl;
import com.braravan.databinding.FragmentNotificationReadBindingImpl;
import com.braravan.databinding.FragmentNotificationUnreadBindingImpl;
import com.braravan.databinding.FragmentOfflineCatalogBindingImpl;
import com.braravan.databinding.FragmentOfflineContentBindingImpl;
import com.braravan.databinding.FragmentOpenBindingImpl;
import com.braravan.databinding.FragmentRankingBindingImpl;
import com.braravan.databinding.FragmentResultBindingImpl;
import com.braravan.databinding.FragmentStreakBindingImpl;
import com.braravan.databinding.FragmentTakeAssessmentBindingImpl;
import com.braravan.databinding.FragmentToCompleteBindingImpl;
import com.braravan.databinding.FragmentTrophyCaseBindingImpl;
import com.braravan.databinding.GradingCriteriaItemsBindingImpl;
import com.braravan.databinding.GradingCriteriaListBindingImpl;
import com.braravan.databinding.GridViewallItemsBindingImpl;
import com.braravan.databinding.HomeCardRowBindingImpl;
import com.braravan.databinding.HomeTileLayoutBindingImpl;
import com.braravan.databinding.ItemSearchUserNetworkStateBindingImpl;
import com.braravan.databinding.LbBadgesItemRowBindingImpl;
import com.braravan.databinding.LeaderBoardItemRowBindingImpl;
import com.braravan.databinding.LearnerSubmissionListBindingImpl;
import com.braravan.databinding.LearnerSubmissionRelatedBindingImpl;
import com.braravan.databinding.LearnerSubmittedListItemRowBindingImpl;
import com.braravan.databinding.LpCommentsItemRowBindingImpl;
import com.braravan.databinding.LpDetailsItemRowBindingImpl;
import com.braravan.databinding.LpDetailsSectionItemRowBindingImpl;
import com.braravan.databinding.LpGridItemsBindingImpl;
import com.braravan.databinding.LpRelatedRowBindingImpl;
import com.braravan.databinding.LpSubCommentsItemRowBindingImpl;
import com.braravan.databinding.NotificationItemsRowBindingImpl;
import com.braravan.databinding.OfflineCatalogGridItemsBindingImpl;
import com.braravan.databinding.OfflineContentRowBindingImpl;
import com.braravan.databinding.OpenCompletedItemRowBindingImpl;
import com.braravan.databinding.ResultListBindingImpl;
import com.braravan.databinding.TagItemRowBindingImpl;
import com.braravan.databinding.TagsAdapterBindingImpl;
import com.braravan.databinding.ToGradeAssessmentBindingImpl;
import com.braravan.databinding.TrophyCaseItemRowBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Instances hold no fields of their own; every method reads the static tables below, so any number
 * of instances give the same answers. A layout id this class does not know yields null from
 * getDataBinder rather than an exception.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  
  /**
   * Internal ids start at 1, not 0, because INTERNAL_LAYOUT_ID_LOOKUP returns 0 for a layout it
   * does not hold, and getDataBinder treats 0 as not found. For this first id the block index is
   * (1 - 1) / 50 = 0, so internalGetViewDataBinding0 serves it.
   */
  private static final int LAYOUT_ACTIVITYADVANCESEARCH = 1;

  private static final int LAYOUT_ACTIVITYARTICULATELAUNCH = 2;

  private static final int LAYOUT_ACTIVITYASSESSMENTLANDING = 3;

  private static final int LAYOUT_ACTIVITYASSESSMENTLAUNCH = 4;

  private static final int LAYOUT_ACTIVITYASSESSMENTMENU = 5;

  private static final int LAYOUT_ACTIVITYASSESSMENTRELATED = 6;

  private static final int LAYOUT_ACTIVITYAWARDS = 7;

  private static final int LAYOUT_ACTIVITYCATALOGCONTENT = 8;

  private static final int LAYOUT_ACTIVITYCHANNELCONTENT = 9;

  private static final int LAYOUT_ACTIVITYCHANNELDETAIL = 10;

  private static final int LAYOUT_ACTIVITYCONTENTINFOVIEW = 11;

  private static final int LAYOUT_ACTIVITYCONTENTVIEW = 12;

  private static final int LAYOUT_ACTIVITYDOCUMENTLAUNCH = 13;

  private static final int LAYOUT_ACTIVITYDOWNLOAD = 14;

  private static final int LAYOUT_ACTIVITYEDITPROFILE = 15;

  private static final int LAYOUT_ACTIVITYEDITREPLY = 16;

  private static final int LAYOUT_ACTIVITYFAVOURITES = 17;

  private static final int LAYOUT_ACTIVITYFORGOTPASSWORD = 18;

  private static final int LAYOUT_ACTIVITYGELOGIN = 19;

  private static final int LAYOUT_ACTIVITYGRADEASSESSMENT = 20;

  private static final int LAYOUT_ACTIVITYHOME = 21;

  private static final int LAYOUT_ACTIVITYHTMLLAUNCH = 22;

  private static final int LAYOUT_ACTIVITYIMAGELAUNCH = 23;

  private static final int LAYOUT_ACTIVITYLEARNERSUBMISSION = 24;

  private static final int LAYOUT_ACTIVITYLEARNERSUBMITTEDLIST = 25;

  private static final int LAYOUT_ACTIVITYLEARNINGPATHDETAILS = 26;

  private static final int LAYOUT_ACTIVITYLOGIN = 27;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONVIEW = 28;

  private static final int LAYOUT_ACTIVITYPREVIEWANDUPLOAD = 29;

  private static final int LAYOUT_ACTIVITYQUIZ = 30;

  private static final int LAYOUT_ACTIVITYQUIZQUESTION = 31;

  private static final int LAYOUT_ACTIVITYQUIZRESULT = 32;

  private static final int LAYOUT_ACTIVITYRESUBMISSION = 33;

  private static final int LAYOUT_ACTIVITYRESULTFEEDBACK = 34;

  private static final int LAYOUT_ACTIVITYREVIEWASSESSMENT = 35;

  private static final int LAYOUT_ACTIVITYTERMSANDCONDITIONS = 36;

  private static final int LAYOUT_ACTIVITYUSERDETAILS = 37;

  private static final int LAYOUT_ACTIVITYVIDEOCONTENTLAUNCH = 38;

  private static final int LAYOUT_ACTIVITYVIDEORECORDING = 39;

  private static final int LAYOUT_ACTIVITYVIEWALL = 40;

  private static final int LAYOUT_ADVANCESEARCHROW = 41;

  private static final int LAYOUT_ASSESSMENTCOMMENTSFRAGMENT = 42;

  private static final int LAYOUT_ASSESSMENTITEMROW = 43;

  private static final int LAYOUT_ASSESSMENTOVERVIEWFRAGMENT = 44;

  private static final int LAYOUT_ASSESSMENTRATINGFRAGMENT = 45;

  private static final int LAYOUT_ASSESSMENTRESULTLISTITEMS = 46;

  private static final int LAYOUT_ASSESSMENTTAGSFRAGMENT = 47;

  private static final int LAYOUT_ASSESSMENTVIDEOCONTENTLAUNCH = 48;

  private static final int LAYOUT_CATALOGGRIDITEMS = 49;

  /**
   * 50 is the last id of the first block: (50 - 1) / 50 = 0, so its case must stay in
   * internalGetViewDataBinding0. If it moved to another method, getDataBinder would return null
   * for catalog_info_activity.
   */
  private static final int LAYOUT_CATALOGINFOACTIVITY = 50;

  /**
   * 51 opens the second block: (51 - 1) / 50 = 1, so this id and every id through 100 must have
   * its case in internalGetViewDataBinding1.
   */
  private static final int LAYOUT_CHANNELCONTENTGRIDITEMS = 51;

  private static final int LAYOUT_CHANNELGRIDITEMS = 52;

  private static final int LAYOUT_CHANNELTAGDETAILGRIDITEMS = 53;

  private static final int LAYOUT_CONTENTDETAILLISTITEMS = 54;

  private static final int LAYOUT_FAVOURITEROW = 55;

  private static final int LAYOUT_FEEDBACKITEMS = 56;

  private static final int LAYOUT_FEEDBACKRUBRICITEMROW = 57;

  private static final int LAYOUT_FRAGMENTAWARDOVERVIEW = 58;

  private static final int LAYOUT_FRAGMENTBADGES = 59;

  private static final int LAYOUT_FRAGMENTCATALOG = 60;

  private static final int LAYOUT_FRAGMENTCHANNEL = 61;

  private static final int LAYOUT_FRAGMENTCOMPLETED = 62;

  private static final int LAYOUT_FRAGMENTGRADEASSESSMENT = 63;

  private static final int LAYOUT_FRAGMENTGRADINGCRITERIA = 64;

  /**
   * fragment_home at 65 and activity_home at 21 are separate ids with separate binding classes. A
   * view tagged layout/activity_home_0 that is looked up under R.layout.fragment_home therefore
   * throws instead of binding.
   */
  private static final int LAYOUT_FRAGMENTHOME = 65;

  private static final int LAYOUT_FRAGMENTINFOCHANNELTAG = 66;

  private static final int LAYOUT_FRAGMENTLEADERBOARD = 67;

  private static final int LAYOUT_FRAGMENTLEARNERSUBMISSION = 68;

  private static final int LAYOUT_FRAGMENTLEARNINGPATH = 69;

  private static final int LAYOUT_FRAGMENTLPCOMMENTS = 70;

  private static final int LAYOUT_FRAGMENTLPOVERVIEW = 71;

  private static final int LAYOUT_FRAGMENTLPRATING = 72;

  private static final int LAYOUT_FRAGMENTLPRELATED = 73;

  private static final int LAYOUT_FRAGMENTMORE = 74;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONREAD = 75;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONUNREAD = 76;

  private static final int LAYOUT_FRAGMENTOFFLINECATALOG = 77;

  private static final int LAYOUT_FRAGMENTOFFLINECONTENT = 78;

  private static final int LAYOUT_FRAGMENTOPEN = 79;

  private static final int LAYOUT_FRAGMENTRANKING = 80;

  private static final int LAYOUT_FRAGMENTRESULT = 81;

  private static final int LAYOUT_FRAGMENTSTREAK = 82;

  private static final int LAYOUT_FRAGMENTTAKEASSESSMENT = 83;

  private static final int LAYOUT_FRAGMENTTOCOMPLETE = 84;

  private static final int LAYOUT_FRAGMENTTROPHYCASE = 85;

  private static final int LAYOUT_GRADINGCRITERIAITEMS = 86;

  private static final int LAYOUT_GRADINGCRITERIALIST = 87;

  private static final int LAYOUT_GRIDVIEWALLITEMS = 88;

  private static final int LAYOUT_HOMECARDROW = 89;

  private static final int LAYOUT_HOMETILELAYOUT = 90;

  private static final int LAYOUT_ITEMSEARCHUSERNETWORKSTATE = 91;

  private static final int LAYOUT_LBBADGESITEMROW = 92;

  private static final int LAYOUT_LEADERBOARDITEMROW = 93;

  private static final int LAYOUT_LEARNERSUBMISSIONLIST = 94;

  private static final int LAYOUT_LEARNERSUBMISSIONRELATED = 95;

  private static final int LAYOUT_LEARNERSUBMITTEDLISTITEMROW = 96;

  private static final int LAYOUT_LPCOMMENTSITEMROW = 97;

  private static final int LAYOUT_LPDETAILSITEMROW = 98;

  private static final int LAYOUT_LPDETAILSSECTIONITEMROW = 99;

  /**
   * 100 closes the second block, since (100 - 1) / 50 = 1, while 101 gives 2.
   */
  private static final int LAYOUT_LPGRIDITEMS = 100;

  /**
   * From 101 on, ids go to internalGetViewDataBinding2, whose switch covers 101 to 111.
   */
  private static final int LAYOUT_LPRELATEDROW = 101;

  private static final int LAYOUT_LPSUBCOMMENTSITEMROW = 102;

  private static final int LAYOUT_NOTIFICATIONITEMSROW = 103;

  private static final int LAYOUT_OFFLINECATALOGGRIDITEMS = 104;

  private static final int LAYOUT_OFFLINECONTENTROW = 105;

  private static final int LAYOUT_OPENCOMPLETEDITEMROW = 106;

  private static final int LAYOUT_RESULTLIST = 107;

  private static final int LAYOUT_TAGITEMROW = 108;

  private static final int LAYOUT_TAGSADAPTER = 109;

  private static final int LAYOUT_TOGRADEASSESSMENT = 110;

  /**
   * This is the highest id, and both lookup tables are sized for this count of 111. A new layout
   * would take 112, which (112 - 1) / 50 = 2 still sends to the third switch method. It would also
   * need a put in both INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.
   */
  private static final int LAYOUT_TROPHYCASEITEMROW = 111;

  /**
   * Translates an R.layout resource id into the dense internal id above. SparseIntArray stores int
   * keys without boxing, and its get returns 0 for a missing key. The capacity of 111 equals the
   * number of puts in the static block below, so the backing arrays hold every entry from the
   * start.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(111);

  static {
    // Each put pairs one layout resource with its internal id. The order of the puts does not
    // affect lookups, because SparseIntArray keeps its keys sorted. Each internal id must still
    // appear exactly once so that every layout reaches a distinct case, and a second put with the
    // same resource id would replace the earlier value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_advance_search, LAYOUT_ACTIVITYADVANCESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_articulate_launch, LAYOUT_ACTIVITYARTICULATELAUNCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_assessment_landing, LAYOUT_ACTIVITYASSESSMENTLANDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_assessment_launch, LAYOUT_ACTIVITYASSESSMENTLAUNCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_assessment_menu, LAYOUT_ACTIVITYASSESSMENTMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_assessment_related, LAYOUT_ACTIVITYASSESSMENTRELATED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_awards, LAYOUT_ACTIVITYAWARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_catalog_content, LAYOUT_ACTIVITYCATALOGCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_channel_content, LAYOUT_ACTIVITYCHANNELCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_channel_detail, LAYOUT_ACTIVITYCHANNELDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_content_info_view, LAYOUT_ACTIVITYCONTENTINFOVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_content_view, LAYOUT_ACTIVITYCONTENTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_document_launch, LAYOUT_ACTIVITYDOCUMENTLAUNCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_download, LAYOUT_ACTIVITYDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_profile, LAYOUT_ACTIVITYEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_reply, LAYOUT_ACTIVITYEDITREPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_favourites, LAYOUT_ACTIVITYFAVOURITES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forgot_password, LAYOUT_ACTIVITYFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gelogin, LAYOUT_ACTIVITYGELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_grade_assessment, LAYOUT_ACTIVITYGRADEASSESSMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_html_launch, LAYOUT_ACTIVITYHTMLLAUNCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_launch, LAYOUT_ACTIVITYIMAGELAUNCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_learner_submission, LAYOUT_ACTIVITYLEARNERSUBMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_learner_submitted_list, LAYOUT_ACTIVITYLEARNERSUBMITTEDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_learning_path_details, LAYOUT_ACTIVITYLEARNINGPATHDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notification_view, LAYOUT_ACTIVITYNOTIFICATIONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_preview_and_upload, LAYOUT_ACTIVITYPREVIEWANDUPLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_quiz, LAYOUT_ACTIVITYQUIZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_quiz_question, LAYOUT_ACTIVITYQUIZQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_quiz_result, LAYOUT_ACTIVITYQUIZRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_re_submission, LAYOUT_ACTIVITYRESUBMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_result_feedback, LAYOUT_ACTIVITYRESULTFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_review_assessment, LAYOUT_ACTIVITYREVIEWASSESSMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_terms_and_conditions, LAYOUT_ACTIVITYTERMSANDCONDITIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_details, LAYOUT_ACTIVITYUSERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_content_launch, LAYOUT_ACTIVITYVIDEOCONTENTLAUNCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_recording, LAYOUT_ACTIVITYVIDEORECORDING);
    // activity_view_all ends the activity_ group at 40. Ids follow the alphabetical order of the
    // layout names, which is why advance_search_row comes next at 41, though no code depends on
    // that order.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_view_all, LAYOUT_ACTIVITYVIEWALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.advance_search_row, LAYOUT_ADVANCESEARCHROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.assessment_comments_fragment, LAYOUT_ASSESSMENTCOMMENTSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.assessment_item_row, LAYOUT_ASSESSMENTITEMROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.assessment_overview_fragment, LAYOUT_ASSESSMENTOVERVIEWFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.assessment_rating_fragment, LAYOUT_ASSESSMENTRATINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.assessment_result_list_items, LAYOUT_ASSESSMENTRESULTLISTITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.assessment_tags_fragment, LAYOUT_ASSESSMENTTAGSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.assessment_video_content_launch, LAYOUT_ASSESSMENTVIDEOCONTENTLAUNCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.catalog_grid_items, LAYOUT_CATALOGGRIDITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.catalog_info_activity, LAYOUT_CATALOGINFOACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.channel_content_grid_items, LAYOUT_CHANNELCONTENTGRIDITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.channel_grid_items, LAYOUT_CHANNELGRIDITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.channel_tag_detail_grid_items, LAYOUT_CHANNELTAGDETAILGRIDITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_detail_list_items, LAYOUT_CONTENTDETAILLISTITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.favourite_row, LAYOUT_FAVOURITEROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feedback_items, LAYOUT_FEEDBACKITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feedback_rubric_item_row, LAYOUT_FEEDBACKRUBRICITEMROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_award_over_view, LAYOUT_FRAGMENTAWARDOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_badges, LAYOUT_FRAGMENTBADGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_catalog, LAYOUT_FRAGMENTCATALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_channel, LAYOUT_FRAGMENTCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_completed, LAYOUT_FRAGMENTCOMPLETED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_grade_assessment, LAYOUT_FRAGMENTGRADEASSESSMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_grading_criteria, LAYOUT_FRAGMENTGRADINGCRITERIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_info_channel_tag, LAYOUT_FRAGMENTINFOCHANNELTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_leader_board, LAYOUT_FRAGMENTLEADERBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_learner_submission, LAYOUT_FRAGMENTLEARNERSUBMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_learning_path, LAYOUT_FRAGMENTLEARNINGPATH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lp_comments, LAYOUT_FRAGMENTLPCOMMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lp_overview, LAYOUT_FRAGMENTLPOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lp_rating, LAYOUT_FRAGMENTLPRATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lp_related, LAYOUT_FRAGMENTLPRELATED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_more, LAYOUT_FRAGMENTMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notification_read, LAYOUT_FRAGMENTNOTIFICATIONREAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notification_unread, LAYOUT_FRAGMENTNOTIFICATIONUNREAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_offline_catalog, LAYOUT_FRAGMENTOFFLINECATALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_offline_content, LAYOUT_FRAGMENTOFFLINECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_open, LAYOUT_FRAGMENTOPEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ranking, LAYOUT_FRAGMENTRANKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_result, LAYOUT_FRAGMENTRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_streak, LAYOUT_FRAGMENTSTREAK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_take_assessment, LAYOUT_FRAGMENTTAKEASSESSMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_to_complete, LAYOUT_FRAGMENTTOCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trophy_case, LAYOUT_FRAGMENTTROPHYCASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.grading_criteria_items, LAYOUT_GRADINGCRITERIAITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.grading_criteria_list, LAYOUT_GRADINGCRITERIALIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.grid_viewall_items, LAYOUT_GRIDVIEWALLITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_card_row, LAYOUT_HOMECARDROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_tile_layout, LAYOUT_HOMETILELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_user_network_state, LAYOUT_ITEMSEARCHUSERNETWORKSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lb_badges_item_row, LAYOUT_LBBADGESITEMROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.leader_board_item_row, LAYOUT_LEADERBOARDITEMROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.learner_submission_list, LAYOUT_LEARNERSUBMISSIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.learner_submission_related, LAYOUT_LEARNERSUBMISSIONRELATED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.learner_submitted_list_item_row, LAYOUT_LEARNERSUBMITTEDLISTITEMROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lp_comments_item_row, LAYOUT_LPCOMMENTSITEMROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lp_details_item_row, LAYOUT_LPDETAILSITEMROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lp_details_section_item_row, LAYOUT_LPDETAILSSECTIONITEMROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lp_grid_items, LAYOUT_LPGRIDITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lp_related_row, LAYOUT_LPRELATEDROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lp_sub_comments_item_row, LAYOUT_LPSUBCOMMENTSITEMROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notification_items_row, LAYOUT_NOTIFICATIONITEMSROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.offline_catalog_grid_items, LAYOUT_OFFLINECATALOGGRIDITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.offline_content_row, LAYOUT_OFFLINECONTENTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.open_completed_item_row, LAYOUT_OPENCOMPLETEDITEMROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.result_list, LAYOUT_RESULTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tag_item_row, LAYOUT_TAGITEMROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tags_adapter, LAYOUT_TAGSADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.to_grade_assessment, LAYOUT_TOGRADEASSESSMENT);
    // trophy_case_item_row is the 111th put, equal to the capacity given above. After this block
    // runs, the shown code only reads the table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.trophy_case_item_row, LAYOUT_TROPHYCASEITEMROW);
  }

  /**
   * Builds the binding for internal ids 1 to 50. getDataBinder calls it only after it has checked
   * that the id is positive and the tag is non-null. For an id outside this block, the switch
   * matches nothing and the method returns null. With the cases split over three methods, each
   * switch has at most fifty cases.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Every case block ends in either a return or a throw, so control never falls through into the
    // next case.
    switch(internalId) {
      // The tag check is the only check before construction. The root view of this layout must
      // carry exactly the string below, and any other tag, including one from a different layout,
      // ends in IllegalArgumentException.
      case  LAYOUT_ACTIVITYADVANCESEARCH: {
        // The literal sits on the left of equals, so a non-String tag such as an Integer just
        // fails the comparison and does not throw ClassCastException. The tag, including its _0
        // suffix, must match character for character.
        if ("layout/activity_advance_search_0".equals(tag)) {
          // component is passed through unchanged; nothing in this method reads it.
          return new ActivityAdvanceSearchBindingImpl(component, view);
        }
        // The message names the expected layout and adds the received tag through string
        // concatenation, which uses the tag's toString. A view inflated from one layout but looked
        // up under another layout's id therefore shows both names.
        throw new IllegalArgumentException("The tag for activity_advance_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYARTICULATELAUNCH: {
        if ("layout/activity_articulate_launch_0".equals(tag)) {
          return new ActivityArticulateLaunchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_articulate_launch is invalid. Received: " + tag);
      }
      // The tags for activity_assessment_landing and activity_assessment_launch differ only after
      // assessment_la. equals compares the whole string, so each tag is accepted only by its own
      // case.
      case  LAYOUT_ACTIVITYASSESSMENTLANDING: {
        if ("layout/activity_assessment_landing_0".equals(tag)) {
          return new ActivityAssessmentLandingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_assessment_landing is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYASSESSMENTLAUNCH: {
        if ("layout/activity_assessment_launch_0".equals(tag)) {
          return new ActivityAssessmentLaunchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_assessment_launch is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYASSESSMENTMENU: {
        if ("layout/activity_assessment_menu_0".equals(tag)) {
          return new ActivityAssessmentMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_assessment_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYASSESSMENTRELATED: {
        if ("layout/activity_assessment_related_0".equals(tag)) {
          return new ActivityAssessmentRelatedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_assessment_related is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAWARDS: {
        if ("layout/activity_awards_0".equals(tag)) {
          return new ActivityAwardsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_awards is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCATALOGCONTENT: {
        if ("layout/activity_catalog_content_0".equals(tag)) {
          return new ActivityCatalogContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_catalog_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANNELCONTENT: {
        if ("layout/activity_channel_content_0".equals(tag)) {
          return new ActivityChannelContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_channel_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANNELDETAIL: {
        if ("layout/activity_channel_detail_0".equals(tag)) {
          return new ActivityChannelDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_channel_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONTENTINFOVIEW: {
        if ("layout/activity_content_info_view_0".equals(tag)) {
          return new ActivityContentInfoViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_content_info_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONTENTVIEW: {
        if ("layout/activity_content_view_0".equals(tag)) {
          return new ActivityContentViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_content_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDOCUMENTLAUNCH: {
        if ("layout/activity_document_launch_0".equals(tag)) {
          return new ActivityDocumentLaunchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_document_launch is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDOWNLOAD: {
        if ("layout/activity_download_0".equals(tag)) {
          return new ActivityDownloadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_download is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITPROFILE: {
        if ("layout/activity_edit_profile_0".equals(tag)) {
          return new ActivityEditProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITREPLY: {
        if ("layout/activity_edit_reply_0".equals(tag)) {
          return new ActivityEditReplyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_reply is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFAVOURITES: {
        if ("layout/activity_favourites_0".equals(tag)) {
          return new ActivityFavouritesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_favourites is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFORGOTPASSWORD: {
        if ("layout/activity_forgot_password_0".equals(tag)) {
          return new ActivityForgotPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_forgot_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGELOGIN: {
        if ("layout/activity_gelogin_0".equals(tag)) {
          return new ActivityGeloginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gelogin is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGRADEASSESSMENT: {
        if ("layout/activity_grade_assessment_0".equals(tag)) {
          return new ActivityGradeAssessmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_grade_assessment is invalid. Received: " + tag);
      }
      // Worked path for the first block: R.layout.activity_home maps to 21, (21 - 1) / 50 = 0, and
      // this case returns ActivityHomeBindingImpl when the tag is layout/activity_home_0.
      case  LAYOUT_ACTIVITYHOME: {
        if ("layout/activity_home_0".equals(tag)) {
          return new ActivityHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHTMLLAUNCH: {
        if ("layout/activity_html_launch_0".equals(tag)) {
          return new ActivityHtmlLaunchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_html_launch is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYIMAGELAUNCH: {
        if ("layout/activity_image_launch_0".equals(tag)) {
          return new ActivityImageLaunchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_image_launch is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLEARNERSUBMISSION: {
        if ("layout/activity_learner_submission_0".equals(tag)) {
          return new ActivityLearnerSubmissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_learner_submission is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLEARNERSUBMITTEDLIST: {
        if ("layout/activity_learner_submitted_list_0".equals(tag)) {
          return new ActivityLearnerSubmittedListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_learner_submitted_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLEARNINGPATHDETAILS: {
        if ("layout/activity_learning_path_details_0".equals(tag)) {
          return new ActivityLearningPathDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_learning_path_details is invalid. Received: " + tag);
      }
      // Suppose the view passed for activity_login carries layout/activity_home_0. The equals test
      // fails, and the exception message quotes layout/activity_home_0 as the received tag.
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOTIFICATIONVIEW: {
        if ("layout/activity_notification_view_0".equals(tag)) {
          return new ActivityNotificationViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_notification_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPREVIEWANDUPLOAD: {
        if ("layout/activity_preview_and_upload_0".equals(tag)) {
          return new ActivityPreviewAndUploadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_preview_and_upload is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQUIZ: {
        if ("layout/activity_quiz_0".equals(tag)) {
          return new ActivityQuizBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_quiz is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQUIZQUESTION: {
        if ("layout/activity_quiz_question_0".equals(tag)) {
          return new ActivityQuizQuestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_quiz_question is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQUIZRESULT: {
        if ("layout/activity_quiz_result_0".equals(tag)) {
          return new ActivityQuizResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_quiz_result is invalid. Received: " + tag);
      }
      // The constant drops the underscore of re_submission, but the tag keeps it. The tag must
      // read layout/activity_re_submission_0, following the layout name and not the constant.
      case  LAYOUT_ACTIVITYRESUBMISSION: {
        if ("layout/activity_re_submission_0".equals(tag)) {
          return new ActivityReSubmissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_re_submission is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRESULTFEEDBACK: {
        if ("layout/activity_result_feedback_0".equals(tag)) {
          return new ActivityResultFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_result_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREVIEWASSESSMENT: {
        if ("layout/activity_review_assessment_0".equals(tag)) {
          return new ActivityReviewAssessmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_review_assessment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTERMSANDCONDITIONS: {
        if ("layout/activity_terms_and_conditions_0".equals(tag)) {
          return new ActivityTermsAndConditionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_terms_and_conditions is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERDETAILS: {
        if ("layout/activity_user_details_0".equals(tag)) {
          return new ActivityUserDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEOCONTENTLAUNCH: {
        if ("layout/activity_video_content_launch_0".equals(tag)) {
          return new ActivityVideoContentLaunchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_content_launch is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEORECORDING: {
        if ("layout/activity_video_recording_0".equals(tag)) {
          return new ActivityVideoRecordingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_recording is invalid. Received: " + tag);
      }
      // This is the last activity_ layout, at 40. The cases keep the same order as the constants,
      // though switch semantics do not need it.
      case  LAYOUT_ACTIVITYVIEWALL: {
        if ("layout/activity_view_all_0".equals(tag)) {
          return new ActivityViewAllBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_view_all is invalid. Received: " + tag);
      }
      case  LAYOUT_ADVANCESEARCHROW: {
        if ("layout/advance_search_row_0".equals(tag)) {
          return new AdvanceSearchRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for advance_search_row is invalid. Received: " + tag);
      }
      case  LAYOUT_ASSESSMENTCOMMENTSFRAGMENT: {
        if ("layout/assessment_comments_fragment_0".equals(tag)) {
          return new AssessmentCommentsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for assessment_comments_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ASSESSMENTITEMROW: {
        if ("layout/assessment_item_row_0".equals(tag)) {
          return new AssessmentItemRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for assessment_item_row is invalid. Received: " + tag);
      }
      case  LAYOUT_ASSESSMENTOVERVIEWFRAGMENT: {
        if ("layout/assessment_overview_fragment_0".equals(tag)) {
          return new AssessmentOverviewFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for assessment_overview_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ASSESSMENTRATINGFRAGMENT: {
        if ("layout/assessment_rating_fragment_0".equals(tag)) {
          return new AssessmentRatingFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for assessment_rating_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ASSESSMENTRESULTLISTITEMS: {
        if ("layout/assessment_result_list_items_0".equals(tag)) {
          return new AssessmentResultListItemsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for assessment_result_list_items is invalid. Received: " + tag);
      }
      case  LAYOUT_ASSESSMENTTAGSFRAGMENT: {
        if ("layout/assessment_tags_fragment_0".equals(tag)) {
          return new AssessmentTagsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for assessment_tags_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ASSESSMENTVIDEOCONTENTLAUNCH: {
        if ("layout/assessment_video_content_launch_0".equals(tag)) {
          return new AssessmentVideoContentLaunchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for assessment_video_content_launch is invalid. Received: " + tag);
      }
      case  LAYOUT_CATALOGGRIDITEMS: {
        if ("layout/catalog_grid_items_0".equals(tag)) {
          return new CatalogGridItemsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for catalog_grid_items is invalid. Received: " + tag);
      }
      // This is the last case of this method: id 50, the top of the block that getDataBinder
      // computes as (50 - 1) / 50 = 0.
      case  LAYOUT_CATALOGINFOACTIVITY: {
        if ("layout/catalog_info_activity_0".equals(tag)) {
          return new CatalogInfoActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for catalog_info_activity is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId is outside 1..50, which getDataBinder's block arithmetic rules
    // out. The null then passes straight back to that caller.
    return null;
  }

  /**
   * Same contract as internalGetViewDataBinding0, for internal ids 51 to 100: check the tag, then
   * construct the binding or throw, and return null for any id not listed.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Each id from 51 to 100 has exactly one case here, in numeric order, so no id that
    // getDataBinder routes to this method reaches the final return.
    switch(internalId) {
      // First id of the block: (51 - 1) / 50 = 1 is the value getDataBinder switches on to reach
      // this method.
      case  LAYOUT_CHANNELCONTENTGRIDITEMS: {
        if ("layout/channel_content_grid_items_0".equals(tag)) {
          return new ChannelContentGridItemsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for channel_content_grid_items is invalid. Received: " + tag);
      }
      case  LAYOUT_CHANNELGRIDITEMS: {
        if ("layout/channel_grid_items_0".equals(tag)) {
          return new ChannelGridItemsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for channel_grid_items is invalid. Received: " + tag);
      }
      case  LAYOUT_CHANNELTAGDETAILGRIDITEMS: {
        if ("layout/channel_tag_detail_grid_items_0".equals(tag)) {
          return new ChannelTagDetailGridItemsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for channel_tag_detail_grid_items is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTDETAILLISTITEMS: {
        if ("layout/content_detail_list_items_0".equals(tag)) {
          return new ContentDetailListItemsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_detail_list_items is invalid. Received: " + tag);
      }
      case  LAYOUT_FAVOURITEROW: {
        if ("layout/favourite_row_0".equals(tag)) {
          return new FavouriteRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for favourite_row is invalid. Received: " + tag);
      }
      case  LAYOUT_FEEDBACKITEMS: {
        if ("layout/feedback_items_0".equals(tag)) {
          return new FeedbackItemsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for feedback_items is invalid. Received: " + tag);
      }
      case  LAYOUT_FEEDBACKRUBRICITEMROW: {
        if ("layout/feedback_rubric_item_row_0".equals(tag)) {
          return new FeedbackRubricItemRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for feedback_rubric_item_row is invalid. Received: " + tag);
      }
      // The constant is LAYOUT_FRAGMENTAWARDOVERVIEW, while the layout name and the binding class
      // keep the split spelling award_over_view. Only the tag string has to match the layout.
      case  LAYOUT_FRAGMENTAWARDOVERVIEW: {
        if ("layout/fragment_award_over_view_0".equals(tag)) {
          return new FragmentAwardOverViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_award_over_view is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBADGES: {
        if ("layout/fragment_badges_0".equals(tag)) {
          return new FragmentBadgesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_badges is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCATALOG: {
        if ("layout/fragment_catalog_0".equals(tag)) {
          return new FragmentCatalogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_catalog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHANNEL: {
        if ("layout/fragment_channel_0".equals(tag)) {
          return new FragmentChannelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_channel is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMPLETED: {
        if ("layout/fragment_completed_0".equals(tag)) {
          return new FragmentCompletedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_completed is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGRADEASSESSMENT: {
        if ("layout/fragment_grade_assessment_0".equals(tag)) {
          return new FragmentGradeAssessmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_grade_assessment is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGRADINGCRITERIA: {
        if ("layout/fragment_grading_criteria_0".equals(tag)) {
          return new FragmentGradingCriteriaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_grading_criteria is invalid. Received: " + tag);
      }
      // Traced path: getDataBinder gets 65 from INTERNAL_LAYOUT_ID_LOOKUP for
      // R.layout.fragment_home, computes (65 - 1) / 50 = 1, calls this method, and lands on this
      // case.
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINFOCHANNELTAG: {
        if ("layout/fragment_info_channel_tag_0".equals(tag)) {
          return new FragmentInfoChannelTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_info_channel_tag is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLEADERBOARD: {
        if ("layout/fragment_leader_board_0".equals(tag)) {
          return new FragmentLeaderBoardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_leader_board is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLEARNERSUBMISSION: {
        if ("layout/fragment_learner_submission_0".equals(tag)) {
          return new FragmentLearnerSubmissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_learner_submission is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLEARNINGPATH: {
        if ("layout/fragment_learning_path_0".equals(tag)) {
          return new FragmentLearningPathBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_learning_path is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLPCOMMENTS: {
        if ("layout/fragment_lp_comments_0".equals(tag)) {
          return new FragmentLpCommentsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_lp_comments is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLPOVERVIEW: {
        if ("layout/fragment_lp_overview_0".equals(tag)) {
          return new FragmentLpOverviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_lp_overview is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLPRATING: {
        if ("layout/fragment_lp_rating_0".equals(tag)) {
          return new FragmentLpRatingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_lp_rating is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLPRELATED: {
        if ("layout/fragment_lp_related_0".equals(tag)) {
          return new FragmentLpRelatedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_lp_related is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMORE: {
        if ("layout/fragment_more_0".equals(tag)) {
          return new FragmentMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_more is invalid. Received: " + tag);
      }
      // layout/fragment_notification_read_0 and layout/fragment_notification_unread_0 are distinct
      // strings. Swapping views between these two ids throws rather than binding the other class.
      case  LAYOUT_FRAGMENTNOTIFICATIONREAD: {
        if ("layout/fragment_notification_read_0".equals(tag)) {
          return new FragmentNotificationReadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notification_read is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOTIFICATIONUNREAD: {
        if ("layout/fragment_notification_unread_0".equals(tag)) {
          return new FragmentNotificationUnreadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notification_unread is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOFFLINECATALOG: {
        if ("layout/fragment_offline_catalog_0".equals(tag)) {
          return new FragmentOfflineCatalogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_offline_catalog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOFFLINECONTENT: {
        if ("layout/fragment_offline_content_0".equals(tag)) {
          return new FragmentOfflineContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_offline_content is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOPEN: {
        if ("layout/fragment_open_0".equals(tag)) {
          return new FragmentOpenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_open is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRANKING: {
        if ("layout/fragment_ranking_0".equals(tag)) {
          return new FragmentRankingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ranking is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRESULT: {
        if ("layout/fragment_result_0".equals(tag)) {
          return new FragmentResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_result is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTREAK: {
        if ("layout/fragment_streak_0".equals(tag)) {
          return new FragmentStreakBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_streak is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTAKEASSESSMENT: {
        if ("layout/fragment_take_assessment_0".equals(tag)) {
          return new FragmentTakeAssessmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_take_assessment is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTOCOMPLETE: {
        if ("layout/fragment_to_complete_0".equals(tag)) {
          return new FragmentToCompleteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_to_complete is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTROPHYCASE: {
        if ("layout/fragment_trophy_case_0".equals(tag)) {
          return new FragmentTrophyCaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_trophy_case is invalid. Received: " + tag);
      }
      case  LAYOUT_GRADINGCRITERIAITEMS: {
        if ("layout/grading_criteria_items_0".equals(tag)) {
          return new GradingCriteriaItemsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for grading_criteria_items is invalid. Received: " + tag);
      }
      case  LAYOUT_GRADINGCRITERIALIST: {
        if ("layout/grading_criteria_list_0".equals(tag)) {
          return new GradingCriteriaListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for grading_criteria_list is invalid. Received: " + tag);
      }
      case  LAYOUT_GRIDVIEWALLITEMS: {
        if ("layout/grid_viewall_items_0".equals(tag)) {
          return new GridViewallItemsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for grid_viewall_items is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMECARDROW: {
        if ("layout/home_card_row_0".equals(tag)) {
          return new HomeCardRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_card_row is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMETILELAYOUT: {
        if ("layout/home_tile_layout_0".equals(tag)) {
          return new HomeTileLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_tile_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHUSERNETWORKSTATE: {
        if ("layout/item_search_user_network_state_0".equals(tag)) {
          return new ItemSearchUserNetworkStateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_user_network_state is invalid. Received: " + tag);
      }
      case  LAYOUT_LBBADGESITEMROW: {
        if ("layout/lb_badges_item_row_0".equals(tag)) {
          return new LbBadgesItemRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lb_badges_item_row is invalid. Received: " + tag);
      }
      case  LAYOUT_LEADERBOARDITEMROW: {
        if ("layout/leader_board_item_row_0".equals(tag)) {
          return new LeaderBoardItemRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for leader_board_item_row is invalid. Received: " + tag);
      }
      case  LAYOUT_LEARNERSUBMISSIONLIST: {
        if ("layout/learner_submission_list_0".equals(tag)) {
          return new LearnerSubmissionListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for learner_submission_list is invalid. Received: " + tag);
      }
      case  LAYOUT_LEARNERSUBMISSIONRELATED: {
        if ("layout/learner_submission_related_0".equals(tag)) {
          return new LearnerSubmissionRelatedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for learner_submission_related is invalid. Received: " + tag);
      }
      case  LAYOUT_LEARNERSUBMITTEDLISTITEMROW: {
        if ("layout/learner_submitted_list_item_row_0".equals(tag)) {
          return new LearnerSubmittedListItemRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for learner_submitted_list_item_row is invalid. Received: " + tag);
      }
      case  LAYOUT_LPCOMMENTSITEMROW: {
        if ("layout/lp_comments_item_row_0".equals(tag)) {
          return new LpCommentsItemRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lp_comments_item_row is invalid. Received: " + tag);
      }
      case  LAYOUT_LPDETAILSITEMROW: {
        if ("layout/lp_details_item_row_0".equals(tag)) {
          return new LpDetailsItemRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lp_details_item_row is invalid. Received: " + tag);
      }
      case  LAYOUT_LPDETAILSSECTIONITEMROW: {
        if ("layout/lp_details_section_item_row_0".equals(tag)) {
          return new LpDetailsSectionItemRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lp_details_section_item_row is invalid. Received: " + tag);
      }
      // Id 100 closes the second block, since (100 - 1) / 50 = 1; id 101 would compute 2 and go to
      // the third method.
      case  LAYOUT_LPGRIDITEMS: {
        if ("layout/lp_grid_items_0".equals(tag)) {
          return new LpGridItemsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lp_grid_items is invalid. Received: " + tag);
      }
    }
    // This is the default result for an internalId this switch does not cover: callers receive
    // null rather than an exception.
    return null;
  }

  /**
   * Third block, internal ids 101 to 111, the remainder after two full blocks of fifty. It has
   * room for 39 more cases, up to id 150, because (150 - 1) / 50 = 2. Id 151 gives (151 - 1) / 50
   * = 3, which would need a fourth method and a matching case in getDataBinder.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Each case is reached only for the one internal id that INTERNAL_LAYOUT_ID_LOOKUP gives. A
    // layout resource missing from that table never gets here, whatever its tag.
    switch(internalId) {
      // (101 - 1) / 50 = 2 selects this method for lp_related_row.
      case  LAYOUT_LPRELATEDROW: {
        if ("layout/lp_related_row_0".equals(tag)) {
          return new LpRelatedRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lp_related_row is invalid. Received: " + tag);
      }
      case  LAYOUT_LPSUBCOMMENTSITEMROW: {
        if ("layout/lp_sub_comments_item_row_0".equals(tag)) {
          return new LpSubCommentsItemRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lp_sub_comments_item_row is invalid. Received: " + tag);
      }
      case  LAYOUT_NOTIFICATIONITEMSROW: {
        if ("layout/notification_items_row_0".equals(tag)) {
          return new NotificationItemsRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for notification_items_row is invalid. Received: " + tag);
      }
      case  LAYOUT_OFFLINECATALOGGRIDITEMS: {
        if ("layout/offline_catalog_grid_items_0".equals(tag)) {
          return new OfflineCatalogGridItemsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for offline_catalog_grid_items is invalid. Received: " + tag);
      }
      case  LAYOUT_OFFLINECONTENTROW: {
        if ("layout/offline_content_row_0".equals(tag)) {
          return new OfflineContentRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for offline_content_row is invalid. Received: " + tag);
      }
      case  LAYOUT_OPENCOMPLETEDITEMROW: {
        if ("layout/open_completed_item_row_0".equals(tag)) {
          return new OpenCompletedItemRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for open_completed_item_row is invalid. Received: " + tag);
      }
      case  LAYOUT_RESULTLIST: {
        if ("layout/result_list_0".equals(tag)) {
          return new ResultListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for result_list is invalid. Received: " + tag);
      }
      case  LAYOUT_TAGITEMROW: {
        if ("layout/tag_item_row_0".equals(tag)) {
          return new TagItemRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tag_item_row is invalid. Received: " + tag);
      }
      case  LAYOUT_TAGSADAPTER: {
        if ("layout/tags_adapter_0".equals(tag)) {
          return new TagsAdapterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tags_adapter is invalid. Received: " + tag);
      }
      // Three layouts end in grade_assessment: the activity_, fragment_ and to_ ones. The full
      // prefix in each tag keeps their cases apart, so only layout/to_grade_assessment_0 is
      // accepted here.
      case  LAYOUT_TOGRADEASSESSMENT: {
        if ("layout/to_grade_assessment_0".equals(tag)) {
          return new ToGradeAssessmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for to_grade_assessment is invalid. Received: " + tag);
      }
      // Last case, id 111. The tag must be layout/trophy_case_item_row_0 or the call throws.
      case  LAYOUT_TROPHYCASEITEMROW: {
        if ("layout/trophy_case_item_row_0".equals(tag)) {
          return new TrophyCaseItemRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for trophy_case_item_row is invalid. Received: " + tag);
      }
    }
    // Returned for any internalId outside 101..111.
    return null;
  }

  /**
   * Resolves a single root view inflated from layoutId to its binding. It translates the resource
   * id to an internal id, requires a tag, chooses the switch method by the id's block of fifty,
   * and lets that method match the tag. The outcomes are a new binding, null when layoutId is
   * unknown here, RuntimeException for an untagged view, or IllegalArgumentException for a tag
   * that does not fit the layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown resource ids come back as 0, SparseIntArray's default for a missing key. A layout
    // absent from this table, or any int that is not one of its keys, therefore resolves to 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive ids are handled. A result of 0 skips every check, the tag check included, and
    // ends in null, so an untagged view from an unknown layout does not throw.
    if(localizedLayoutId > 0) {
      // getTag is read once and the value is passed down, so every tag test in the helper sees the
      // same value. The view itself must be non-null, or this call throws NullPointerException.
      final Object tag = view.getTag();
      // The null check happens here and not in the helpers. A missing tag gives this
      // RuntimeException, while a present but wrong tag gives the helpers'
      // IllegalArgumentException.
      if(tag == null) {
        // The message does not name the layout; it reports only that the root view's tag was null.
        throw new RuntimeException("view must have a tag");
      }
      // The block index comes from integer division: ids 1..50 give 0, 51..100 give 1, and
      // 101..111 give 2. For example, 50 gives 49 / 50 = 0, 51 gives 50 / 50 = 1, and 111 gives
      // 110 / 50 = 2. Subtracting 1 first keeps 50 and 100 in the lower block; without it, 50 / 50
      // = 1 would send id 50 to a method that returns null for it.
      switch((localizedLayoutId-1)/50) {
        // Block 0 covers LAYOUT_ACTIVITYADVANCESEARCH through LAYOUT_CATALOGINFOACTIVITY.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Block 1 covers LAYOUT_CHANNELCONTENTGRIDITEMS through LAYOUT_LPGRIDITEMS.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        // Block 2 covers LAYOUT_LPRELATEDROW through LAYOUT_TROPHYCASEITEMROW. A block index of 3
        // or more has no case and falls through to the null below.
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
      }
    }
    // null here means either the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP or the block index
    // had no case; the helpers' own null results are returned directly above.
    return null;
  }

  /**
   * Overload that takes an array of root views instead of one view, and reads the tag from the
   * first view only.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always in range.
    if(views == null || views.length == 0) {
      // No layout lookup is attempted for such input, so an unknown layoutId and an empty array
      // give the same null.
      return null;
    }
    // Same translation as the single-view overload, giving 0 for layouts this mapper does not
    // hold.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] supplies the tag, and the other elements are never read. A null element at
      // index 0 throws NullPointerException here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // A known layout whose first view has no tag throws, as in the single-view overload.
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases. For any known layout with a tagged first view, control continues
      // to the return below, and no binding is built from the array.
      switch(localizedLayoutId) {
      }
    }
    // Every path that does not throw ends here and returns null.
    return null;
  }

  /**
   * Reverse lookup from a tag string to its R.layout id, through InnerLayoutIdLookup. The result
   * is the resource id, not the internal 1..111 id that getDataBinder uses, and 0 signals a null
   * or unknown tag.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered before the map is touched, so a call with null does not trigger
    // initialization of InnerLayoutIdLookup.
    if (tag == null) {
      // 0 is also the result for an unknown tag below, so callers cannot tell a null tag from an
      // unrecognized one.
      return 0;
    }
    // The first access to sKeys initializes InnerLayoutIdLookup and fills its map; later calls
    // only read it. Matching is exact: layout/activity_home_0 returns R.layout.activity_home,
    // while layout/activity_home without _0 returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only when present. A missing key yields 0 here instead of a
    // NullPointerException from unboxing null.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a bound-variable id into its name through InnerBrLookup. Ids 0, 1 and 2 give _all, item
   * and viewmodel. Any other id gives null, because SparseArray.get returns null for a missing key
   * and no default is applied.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // The value is returned as is, null included, so callers must handle null for ids outside
    // 0..2.
    return tmpVal;
  }

  /**
   * Lists the other mappers this one relies on, which is a single mapper from the androidx data
   * binding base adapters package. Each call creates a new list and a new mapper instance.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 equals the one element added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The name is fully qualified because its simple name, DataBinderMapperImpl, is the same as
    // this class's own name.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Nothing here keeps a reference to the list, so changes a caller makes to it affect only that
    // returned ArrayList.
    return result;
  }

  /**
   * Holds the id-to-name table used by convertBrIdToString. As a nested static class, it is
   * initialized on the first access to sKeys, not when the outer class is initialized.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 3 equals the three puts; the keys are consecutive ints starting at 0.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Id 0 maps to _all, and the leading underscore is part of the stored string.
      sKeys.put(0, "_all");
      // Id 1 maps to item.
      sKeys.put(1, "item");
      // Id 2 maps to viewmodel. An id such as 3 is absent and yields null from
      // convertBrIdToString.
      sKeys.put(2, "viewmodel");
    }
  }

  /**
   * Holds the tag-to-layout table behind getLayoutId, also initialized on the first access to its
   * sKeys. Its keys are written in the same layout/name_0 form as the strings the switch cases
   * compare against.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap with String keys and boxed Integer values, one entry per layout, 111 in all. The
     * argument 111 is an initial capacity and does not limit the size.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(111);

    static {
      // Each key is the full tag string, including the layout/ prefix and the _0 suffix. Each
      // value is the R.layout id, reached through the fully qualified com.braravan.R, the same
      // class used unqualified elsewhere in this file because it shares the package.
      sKeys.put("layout/activity_advance_search_0", com.braravan.R.layout.activity_advance_search);
      sKeys.put("layout/activity_articulate_launch_0", com.braravan.R.layout.activity_articulate_launch);
      sKeys.put("layout/activity_assessment_landing_0", com.braravan.R.layout.activity_assessment_landing);
      sKeys.put("layout/activity_assessment_launch_0", com.braravan.R.layout.activity_assessment_launch);
      sKeys.put("layout/activity_assessment_menu_0", com.braravan.R.layout.activity_assessment_menu);
      sKeys.put("layout/activity_assessment_related_0", com.braravan.R.layout.activity_assessment_related);
      sKeys.put("layout/activity_awards_0", com.braravan.R.layout.activity_awards);
      sKeys.put("layout/activity_catalog_content_0", com.braravan.R.layout.activity_catalog_content);
      sKeys.put("layout/activity_channel_content_0", com.braravan.R.layout.activity_channel_content);
      sKeys.put("layout/activity_channel_detail_0", com.braravan.R.layout.activity_channel_detail);
      sKeys.put("layout/activity_content_info_view_0", com.braravan.R.layout.activity_content_info_view);
      sKeys.put("layout/activity_content_view_0", com.braravan.R.layout.activity_content_view);
      sKeys.put("layout/activity_document_launch_0", com.braravan.R.layout.activity_document_launch);
      sKeys.put("layout/activity_download_0", com.braravan.R.layout.activity_download);
      sKeys.put("layout/activity_edit_profile_0", com.braravan.R.layout.activity_edit_profile);
      sKeys.put("layout/activity_edit_reply_0", com.braravan.R.layout.activity_edit_reply);
      sKeys.put("layout/activity_favourites_0", com.braravan.R.layout.activity_favourites);
      sKeys.put("layout/activity_forgot_password_0", com.braravan.R.layout.activity_forgot_password);
      sKeys.put("layout/activity_gelogin_0", com.braravan.R.layout.activity_gelogin);
      sKeys.put("layout/activity_grade_assessment_0", com.braravan.R.layout.activity_grade_assessment);
      sKeys.put("layout/activity_home_0", com.braravan.R.layout.activity_home);
      sKeys.put("layout/activity_html_launch_0", com.braravan.R.layout.activity_html_launch);
      sKeys.put("layout/activity_image_launch_0", com.braravan.R.layout.activity_image_launch);
      sKeys.put("layout/activity_learner_submission_0", com.braravan.R.layout.activity_learner_submission);
      sKeys.put("layout/activity_learner_submitted_list_0", com.braravan.R.layout.activity_learner_submitted_list);
      sKeys.put("layout/activity_learning_path_details_0", com.braravan.R.layout.activity_learning_path_details);
      sKeys.put("layout/activity_login_0", com.braravan.R.layout.activity_login);
      sKeys.put("layout/activity_notification_view_0", com.braravan.R.layout.activity_notification_view);
      sKeys.put("layout/activity_preview_and_upload_0", com.braravan.R.layout.activity_preview_and_upload);
      sKeys.put("layout/activity_quiz_0", com.braravan.R.layout.activity_quiz);
      sKeys.put("layout/activity_quiz_question_0", com.braravan.R.layout.activity_quiz_question);
      sKeys.put("layout/activity_quiz_result_0", com.braravan.R.layout.activity_quiz_result);
      // The key keeps the underscore in re_submission, matching the tag tested in
      // internalGetViewDataBinding0.
      sKeys.put("layout/activity_re_submission_0", com.braravan.R.layout.activity_re_submission);
      sKeys.put("layout/activity_result_feedback_0", com.braravan.R.layout.activity_result_feedback);
      sKeys.put("layout/activity_review_assessment_0", com.braravan.R.layout.activity_review_assessment);
      sKeys.put("layout/activity_terms_and_conditions_0", com.braravan.R.layout.activity_terms_and_conditions);
      sKeys.put("layout/activity_user_details_0", com.braravan.R.layout.activity_user_details);
      sKeys.put("layout/activity_video_content_launch_0", com.braravan.R.layout.activity_video_content_launch);
      sKeys.put("layout/activity_video_recording_0", com.braravan.R.layout.activity_video_recording);
      sKeys.put("layout/activity_view_all_0", com.braravan.R.layout.activity_view_all);
      sKeys.put("layout/advance_search_row_0", com.braravan.R.layout.advance_search_row);
      sKeys.put("layout/assessment_comments_fragment_0", com.braravan.R.layout.assessment_comments_fragment);
      sKeys.put("layout/assessment_item_row_0", com.braravan.R.layout.assessment_item_row);
      sKeys.put("layout/assessment_overview_fragment_0", com.braravan.R.layout.assessment_overview_fragment);
      sKeys.put("layout/assessment_rating_fragment_0", com.braravan.R.layout.assessment_rating_fragment);
      sKeys.put("layout/assessment_result_list_items_0", com.braravan.R.layout.assessment_result_list_items);
      sKeys.put("layout/assessment_tags_fragment_0", com.braravan.R.layout.assessment_tags_fragment);
      sKeys.put("layout/assessment_video_content_launch_0", com.braravan.R.layout.assessment_video_content_launch);
      sKeys.put("layout/catalog_grid_items_0", com.braravan.R.layout.catalog_grid_items);
      sKeys.put("layout/catalog_info_activity_0", com.braravan.R.layout.catalog_info_activity);
      sKeys.put("layout/channel_content_grid_items_0", com.braravan.R.layout.channel_content_grid_items);
      sKeys.put("layout/channel_grid_items_0", com.braravan.R.layout.channel_grid_items);
      sKeys.put("layout/channel_tag_detail_grid_items_0", com.braravan.R.layout.channel_tag_detail_grid_items);
      sKeys.put("layout/content_detail_list_items_0", com.braravan.R.layout.content_detail_list_items);
      sKeys.put("layout/favourite_row_0", com.braravan.R.layout.favourite_row);
      sKeys.put("layout/feedback_items_0", com.braravan.R.layout.feedback_items);
      sKeys.put("layout/feedback_rubric_item_row_0", com.braravan.R.layout.feedback_rubric_item_row);
      // award_over_view keeps its split spelling both in the key and in the resource name.
      sKeys.put("layout/fragment_award_over_view_0", com.braravan.R.layout.fragment_award_over_view);
      sKeys.put("layout/fragment_badges_0", com.braravan.R.layout.fragment_badges);
      sKeys.put("layout/fragment_catalog_0", com.braravan.R.layout.fragment_catalog);
      sKeys.put("layout/fragment_channel_0", com.braravan.R.layout.fragment_channel);
      sKeys.put("layout/fragment_completed_0", com.braravan.R.layout.fragment_completed);
      sKeys.put("layout/fragment_grade_assessment_0", com.braravan.R.layout.fragment_grade_assessment);
      sKeys.put("layout/fragment_grading_criteria_0", com.braravan.R.layout.fragment_grading_criteria);
      sKeys.put("layout/fragment_home_0", com.braravan.R.layout.fragment_home);
      sKeys.put("layout/fragment_info_channel_tag_0", com.braravan.R.layout.fragment_info_channel_tag);
      sKeys.put("layout/fragment_leader_board_0", com.braravan.R.layout.fragment_leader_board);
      sKeys.put("layout/fragment_learner_submission_0", com.braravan.R.layout.fragment_learner_submission);
      sKeys.put("layout/fragment_learning_path_0", com.braravan.R.layout.fragment_learning_path);
      sKeys.put("layout/fragment_lp_comments_0", com.braravan.R.layout.fragment_lp_comments);
      sKeys.put("layout/fragment_lp_overview_0", com.braravan.R.layout.fragment_lp_overview);
      sKeys.put("layout/fragment_lp_rating_0", com.braravan.R.layout.fragment_lp_rating);
      sKeys.put("layout/fragment_lp_related_0", com.braravan.R.layout.fragment_lp_related);
      sKeys.put("layout/fragment_more_0", com.braravan.R.layout.fragment_more);
      sKeys.put("layout/fragment_notification_read_0", com.braravan.R.layout.fragment_notification_read);
      sKeys.put("layout/fragment_notification_unread_0", com.braravan.R.layout.fragment_notification_unread);
      sKeys.put("layout/fragment_offline_catalog_0", com.braravan.R.layout.fragment_offline_catalog);
      sKeys.put("layout/fragment_offline_content_0", com.braravan.R.layout.fragment_offline_content);
      sKeys.put("layout/fragment_open_0", com.braravan.R.layout.fragment_open);
      sKeys.put("layout/fragment_ranking_0", com.braravan.R.layout.fragment_ranking);
      sKeys.put("layout/fragment_result_0", com.braravan.R.layout.fragment_result);
      sKeys.put("layout/fragment_streak_0", com.braravan.R.layout.fragment_streak);
      sKeys.put("layout/fragment_take_assessment_0", com.braravan.R.layout.fragment_take_assessment);
      sKeys.put("layout/fragment_to_complete_0", com.braravan.R.layout.fragment_to_complete);
      sKeys.put("layout/fragment_trophy_case_0", com.braravan.R.layout.fragment_trophy_case);
      sKeys.put("layout/grading_criteria_items_0", com.braravan.R.layout.grading_criteria_items);
      sKeys.put("layout/grading_criteria_list_0", com.braravan.R.layout.grading_criteria_list);
      sKeys.put("layout/grid_viewall_items_0", com.braravan.R.layout.grid_viewall_items);
      sKeys.put("layout/home_card_row_0", com.braravan.R.layout.home_card_row);
      sKeys.put("layout/home_tile_layout_0", com.braravan.R.layout.home_tile_layout);
      sKeys.put("layout/item_search_user_network_state_0", com.braravan.R.layout.item_search_user_network_state);
      sKeys.put("layout/lb_badges_item_row_0", com.braravan.R.layout.lb_badges_item_row);
      sKeys.put("layout/leader_board_item_row_0", com.braravan.R.layout.leader_board_item_row);
      sKeys.put("layout/learner_submission_list_0", com.braravan.R.layout.learner_submission_list);
      sKeys.put("layout/learner_submission_related_0", com.braravan.R.layout.learner_submission_related);
      sKeys.put("layout/learner_submitted_list_item_row_0", com.braravan.R.layout.learner_submitted_list_item_row);
      sKeys.put("layout/lp_comments_item_row_0", com.braravan.R.layout.lp_comments_item_row);
      sKeys.put("layout/lp_details_item_row_0", com.braravan.R.layout.lp_details_item_row);
      sKeys.put("layout/lp_details_section_item_row_0", com.braravan.R.layout.lp_details_section_item_row);
      sKeys.put("layout/lp_grid_items_0", com.braravan.R.layout.lp_grid_items);
      sKeys.put("layout/lp_related_row_0", com.braravan.R.layout.lp_related_row);
      sKeys.put("layout/lp_sub_comments_item_row_0", com.braravan.R.layout.lp_sub_comments_item_row);
      sKeys.put("layout/notification_items_row_0", com.braravan.R.layout.notification_items_row);
      sKeys.put("layout/offline_catalog_grid_items_0", com.braravan.R.layout.offline_catalog_grid_items);
      sKeys.put("layout/offline_content_row_0", com.braravan.R.layout.offline_content_row);
      sKeys.put("layout/open_completed_item_row_0", com.braravan.R.layout.open_completed_item_row);
      sKeys.put("layout/result_list_0", com.braravan.R.layout.result_list);
      sKeys.put("layout/tag_item_row_0", com.braravan.R.layout.tag_item_row);
      sKeys.put("layout/tags_adapter_0", com.braravan.R.layout.tags_adapter);
      sKeys.put("layout/to_grade_assessment_0", com.braravan.R.layout.to_grade_assessment);
      // Last of the 111 entries. A key added here without a matching put in
      // INTERNAL_LAYOUT_ID_LOOKUP and a switch case would let getLayoutId succeed while
      // getDataBinder returned null for that layout.
      sKeys.put("layout/trophy_case_item_row_0", com.braravan.R.layout.trophy_case_item_row);
    }
  }
}
