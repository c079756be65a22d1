/*
 * Concrete binding for the related-content card. Thirteen child ids map to slots 1 to 13, and
 * mapBindings fills a fourteen-slot array with the CardView root in slot 0. The private
 * constructor casts the slots into the base fields in parameter order. Dirty flags under the
 * instance lock drive hasPendingBindings; invalidateAll sets them and requests a rebind, and
 * executeBindings only clears them.
 */
package com.braravan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.braravan.R;

public class LearnerSubmissionRelatedBindingImpl extends LearnerSubmissionRelatedBinding {

  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Each slot here must match the index cast in the private constructor, and every slot must be
    // below the count 14 passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.img_short_icon, 1);
    sViewsWithIds.put(R.id.img_content, 2);
    sViewsWithIds.put(R.id.img_thumb, 3);
    sViewsWithIds.put(R.id.dtc_lock, 4);
    sViewsWithIds.put(R.id.text_due_date, 5);
    sViewsWithIds.put(R.id.txt_content_name, 6);
    sViewsWithIds.put(R.id.thumb_duration, 7);
    sViewsWithIds.put(R.id.img_content_info, 8);
    sViewsWithIds.put(R.id.txt_demo, 9);
    sViewsWithIds.put(R.id.ll_rating, 10);
    sViewsWithIds.put(R.id.txt_rating, 11);
    sViewsWithIds.put(R.id.txt_user_count, 12);
    sViewsWithIds.put(R.id.viewCount, 13);
  }

  public LearnerSubmissionRelatedBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private LearnerSubmissionRelatedBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.cardview.widget.CardView) bindings[0]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        );
    // Clears the root card's tag, then setRootTag records this binding on it.
    this.contentCard.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets a single flag bit, since this binding tracks no variable. It replaces the all-ones
        // initial value, so hasPendingBindings is true until executeBindings runs.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any id while storing nothing, because this binding keeps no variable.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clears the flags under the same lock that hasPendingBindings reads, so the next check
      // returns false.
      mDirtyFlags = 0;
    }
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
