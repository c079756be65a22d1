/*
 * Concrete leaderboard-row binding. A static table maps six child view ids to slots 1 to 6, and
 * mapBindings fills a seven-slot array with the root LinearLayout in slot 0. The private
 * constructor casts each slot into the base-class view fields. Dirty flags, guarded by the
 * instance lock, drive hasPendingBindings: invalidateAll sets them and requests a rebind, and
 * executeBindings only clears them.
 */
package com.braravan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.braravan.R;
import com.braravan.model.LeaderBoardResponse;

public class LeaderBoardItemRowBindingImpl extends LeaderBoardItemRowBinding {

  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.txt_rank, 1);
    sViewsWithIds.put(R.id.profile_image, 2);
    sViewsWithIds.put(R.id.profile_image_firstname, 3);
    sViewsWithIds.put(R.id.first_name_txt, 4);
    sViewsWithIds.put(R.id.last_name_txt, 5);
    sViewsWithIds.put(R.id.total_points_txt, 6);
  }

  public LeaderBoardItemRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private LeaderBoardItemRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[1]
        );
    // Clears the root's tag first, then setRootTag records this binding on the root view.
    this.llContent.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the all-ones initial value during construction, so hasPendingBindings returns
        // true until executeBindings runs.
        mDirtyFlags = 0x2L;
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
    boolean variableSet = true;
    // Id 1 is the only accepted variable. A value that is not a LeaderBoardResponse throws
    // ClassCastException, and any other id returns false.
    if (1 == variableId) {
      setItem((LeaderBoardResponse) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(@Nullable LeaderBoardResponse Item) {
    // Stores the reference only; it sets no dirty bit and requests no rebind.
    this.mItem = Item;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
