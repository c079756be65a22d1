package com.braravan.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.braravan.R;
import com.braravan.model.ChannelContent;
import com.braravan.model.HomeCarosal;
import com.braravan.model.HomeContent;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The binding classes find their views through the tags of these layouts: DataBinderMapperImpl
 * accepts a root only when its tag is "layout/<name>_0", and each Impl reads the views bound by
 * expression from the slots their "binding_N" tags name, 1 to N with none missing or repeated.
 * Every view field of a binding must then be found in its layout.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

  private static final Map<Integer, String> LAYOUTS = new LinkedHashMap<>();

  private static void put(int id, String name) {
    LAYOUTS.put(id, name);
  }

  static {
    put(R.layout.activity_assessment_related, "activity_assessment_related");
    put(R.layout.activity_awards, "activity_awards");
    put(R.layout.activity_catalog_content, "activity_catalog_content");
    put(R.layout.activity_channel_content, "activity_channel_content");
    put(R.layout.activity_channel_detail, "activity_channel_detail");
    put(R.layout.activity_document_launch, "activity_document_launch");
    put(R.layout.activity_download, "activity_download");
    put(R.layout.activity_edit_profile, "activity_edit_profile");
    put(R.layout.activity_edit_reply, "activity_edit_reply");
    put(R.layout.activity_favourites, "activity_favourites");
    put(R.layout.activity_forgot_password, "activity_forgot_password");
    put(R.layout.activity_gelogin, "activity_gelogin");
    put(R.layout.activity_grade_assessment, "activity_grade_assessment");
    put(R.layout.activity_home, "activity_home");
    put(R.layout.activity_html_launch, "activity_html_launch");
    put(R.layout.activity_image_launch, "activity_image_launch");
    put(R.layout.activity_learner_submission, "activity_learner_submission");
    put(R.layout.activity_learner_submitted_list, "activity_learner_submitted_list");
    put(R.layout.activity_learning_path_details, "activity_learning_path_details");
    put(R.layout.activity_login, "activity_login");
    put(R.layout.activity_notification_view, "activity_notification_view");
    put(R.layout.activity_preview_and_upload, "activity_preview_and_upload");
    put(R.layout.activity_quiz, "activity_quiz");
    put(R.layout.activity_quiz_question, "activity_quiz_question");
    put(R.layout.activity_quiz_result, "activity_quiz_result");
    put(R.layout.activity_view_all, "activity_view_all");
    put(R.layout.advance_search_row, "advance_search_row");
    put(R.layout.assessment_comments_fragment, "assessment_comments_fragment");
    put(R.layout.channel_tag_detail_grid_items, "channel_tag_detail_grid_items");
    put(R.layout.content_detail_list_items, "content_detail_list_items");
    put(R.layout.fragment_grade_assessment, "fragment_grade_assessment");
    put(R.layout.fragment_grading_criteria, "fragment_grading_criteria");
    put(R.layout.fragment_home, "fragment_home");
    put(R.layout.fragment_info_channel_tag, "fragment_info_channel_tag");
    put(R.layout.fragment_learning_path, "fragment_learning_path");
    put(R.layout.fragment_lp_comments, "fragment_lp_comments");
    put(R.layout.fragment_lp_overview, "fragment_lp_overview");
    put(R.layout.fragment_lp_rating, "fragment_lp_rating");
    put(R.layout.fragment_lp_related, "fragment_lp_related");
    put(R.layout.fragment_more, "fragment_more");
    put(R.layout.fragment_notification_read, "fragment_notification_read");
    put(R.layout.fragment_notification_unread, "fragment_notification_unread");
    put(R.layout.fragment_offline_catalog, "fragment_offline_catalog");
    put(R.layout.fragment_offline_content, "fragment_offline_content");
    put(R.layout.fragment_open, "fragment_open");
    put(R.layout.fragment_ranking, "fragment_ranking");
    put(R.layout.fragment_result, "fragment_result");
    put(R.layout.fragment_streak, "fragment_streak");
    put(R.layout.fragment_take_assessment, "fragment_take_assessment");
    put(R.layout.fragment_to_complete, "fragment_to_complete");
    put(R.layout.fragment_trophy_case, "fragment_trophy_case");
    put(R.layout.home_card_row, "home_card_row");
    put(R.layout.home_tile_layout, "home_tile_layout");
    put(R.layout.item_search_user_network_state, "item_search_user_network_state");
    put(R.layout.learner_submitted_list_item_row, "learner_submitted_list_item_row");
    put(R.layout.lp_comments_item_row, "lp_comments_item_row");
    put(R.layout.lp_details_item_row, "lp_details_item_row");
  }

  @Test
  public void rootAndBindingTagsMatchWhatTheBindingsRead() {
    Context context = RuntimeEnvironment.getApplication();
    context.setTheme(R.style.AppTheme);
    LayoutInflater inflater = LayoutInflater.from(context);
    for (Map.Entry<Integer, String> layout : LAYOUTS.entrySet()) {
      String name = layout.getValue();
      View root = inflater.inflate(layout.getKey(), null, false);
      assertEquals(name, "layout/" + name + "_0", root.getTag());
      List<Integer> slots = new ArrayList<>();
      collectBindingSlots(root, slots);
      Collections.sort(slots);
      for (int i = 0; i < slots.size(); i++) {
        assertEquals(name, i + 1, (int) slots.get(i));
      }
    }
  }

  /**
   * Bindings whose classes are still left out of the build (they name view models that are) are
   * skipped until they join it.
   */
  @Test
  public void everyBindingFindsAllItsViews() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    context.setTheme(R.style.AppTheme);
    LayoutInflater inflater = LayoutInflater.from(context);
    for (Map.Entry<Integer, String> layout : LAYOUTS.entrySet()) {
      String name = layout.getValue();
      Class<?> impl;
      try {
        impl = Class.forName("com.braravan.databinding." + pascal(name) + "BindingImpl");
      } catch (ClassNotFoundException notInBuild) {
        continue;
      }
      Object binding = impl.getConstructor(DataBindingComponent.class, View.class)
          .newInstance(null, inflater.inflate(layout.getKey(), null, false));
      for (Field field : impl.getSuperclass().getDeclaredFields()) {
        if (Modifier.isPublic(field.getModifiers())) {
          assertNotNull(name + "." + field.getName(), field.get(binding));
        }
      }
    }
  }

  /**
   * The Impls are built on the inflated root, as the app mapper builds them: that mapper is not in
   * the build yet, so XBinding.inflate gives null.
   */
  @Test
  public void itemRowsShowWhatTheirSiblingRowsShow() {
    Context context = RuntimeEnvironment.getApplication();
    context.setTheme(R.style.AppTheme);
    LayoutInflater inflater = LayoutInflater.from(context);

    ChannelContent channel = new ChannelContent();
    channel.setChannelName("Safety");
    channel.setRatings(4.5f);
    channel.setUserCount(0);
    channel.setItemCount(3);
    channel.setDemoAccess(1);
    channel.setChannel(1);
    ChannelTagDetailGridItemsBinding tagRow =
        new ChannelTagDetailGridItemsBindingImpl(
            null, inflater.inflate(R.layout.channel_tag_detail_grid_items, null, false));
    tagRow.setItem(channel);
    tagRow.executePendingBindings();
    assertEquals("Safety", tagRow.listTxtChannelName.getText().toString());
    assertEquals("4.5", tagRow.txtRating.getText().toString());
    assertEquals("3", tagRow.txtSubItemCount.getText().toString());
    assertEquals(View.GONE, tagRow.txtUserCount.getVisibility());
    assertEquals(View.VISIBLE, tagRow.listTxtDemo.getVisibility());
    assertEquals(View.VISIBLE, tagRow.imgChannelIcon.getVisibility());
    assertEquals(View.INVISIBLE, tagRow.listImgChannelMultiIcon.getVisibility());
    channel.setItemCount(0);
    channel.setChannel(0);
    tagRow.setItem(channel);
    tagRow.executePendingBindings();
    assertEquals(View.GONE, tagRow.listTxtSubItemCount.getVisibility());
    assertEquals(View.INVISIBLE, tagRow.imgChannelInfo.getVisibility());
    assertEquals(View.VISIBLE, tagRow.imgChannelMultiIcon.getVisibility());

    AdvanceSearchRowBinding searchRow =
        new AdvanceSearchRowBindingImpl(
            null, inflater.inflate(R.layout.advance_search_row, null, false));
    searchRow.setItem(channel);
    searchRow.executePendingBindings();
    assertEquals("4.5", ((TextView) searchRow.llRating.getChildAt(1)).getText().toString());
    assertEquals("4.5", ((TextView) searchRow.listLlRating.getChildAt(1)).getText().toString());

    HomeContent content = new HomeContent();
    content.setContentName("Intro");
    HomeCardRowBinding card =
        new HomeCardRowBindingImpl(null, inflater.inflate(R.layout.home_card_row, null, false));
    card.setItem(content);
    card.executePendingBindings();
    assertEquals("Intro", card.txtContentName.getText().toString());
    assertEquals("0.0", card.txtRating.getText().toString());

    HomeCarosal carousel = new HomeCarosal();
    carousel.setCarouselName("New this week");
    HomeTileLayoutBinding tile =
        new HomeTileLayoutBindingImpl(
            null, inflater.inflate(R.layout.home_tile_layout, null, false));
    tile.setItem(carousel);
    tile.executePendingBindings();
    assertEquals("New this week",
        ((TextView) ((ViewGroup) tile.getRoot()).getChildAt(0)).getText().toString());
  }

  private static String pascal(String name) {
    StringBuilder out = new StringBuilder();
    for (String part : name.split("_")) {
      out.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
    }
    return out.toString();
  }

  private static void collectBindingSlots(View view, List<Integer> slots) {
    if (!(view instanceof ViewGroup)) {
      return;
    }
    ViewGroup group = (ViewGroup) view;
    for (int i = 0; i < group.getChildCount(); i++) {
      View child = group.getChildAt(i);
      Object tag = child.getTag();
      if (tag instanceof String && ((String) tag).startsWith("binding_")) {
        slots.add(Integer.parseInt(((String) tag).substring("binding_".length())));
      }
      collectBindingSlots(child, slots);
    }
  }
}
