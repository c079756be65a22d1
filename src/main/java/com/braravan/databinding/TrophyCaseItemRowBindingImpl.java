/*
 * Concrete holder for trophy_case_item_row, built from a nine-slot array that mapBindings fills:
 * slot 0 is the root CardView and slots 1 to 8 hold the ids in sViewsWithIds. The private
 * constructor reorders those slots into the superclass parameters, tags the root with this binding
 * and invalidates. setVariable sends variable id 1 to setItem and returns false for any other id.
 * executeBindings zeros the dirty word that hasPendingBindings reads.
 */
package com.braravan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.braravan.R;
import com.braravan.model.TrophyCaseResponse;

public class TrophyCaseItemRowBindingImpl extends TrophyCaseItemRowBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The casts in the private constructor index by these slot numbers; for example, img_info at 2
    // becomes imgInfo and txt_trophy_case_desc at 8 becomes txtTrophyCaseDesc.
    sViewsWithIds.put(R.id.trophy_case_parent_layout, 1);
    sViewsWithIds.put(R.id.img_info, 2);
    sViewsWithIds.put(R.id.img_lock, 3);
    sViewsWithIds.put(R.id.img_tick, 4);
    sViewsWithIds.put(R.id.txt_completed_date, 5);
    sViewsWithIds.put(R.id.img_trophy_case, 6);
    sViewsWithIds.put(R.id.txt_trophy_case_name, 7);
    sViewsWithIds.put(R.id.txt_trophy_case_desc, 8);
  }

  public TrophyCaseItemRowBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 9 is the array size: the root plus the eight mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private TrophyCaseItemRowBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (CardView) bindings[0]
        , (ImageView) bindings[2]
        , (ImageView) bindings[3]
        , (ImageView) bindings[4]
        , (ImageView) bindings[6]
        , (FrameLayout) bindings[1]
        , (TextView) bindings[5]
        , (TextView) bindings[8]
        , (TextView) bindings[7]
        );
    // Clears the root's tag before setRootTag stores this binding on it.
    this.contentCard.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Starts the pending state that hasPendingBindings reports; the field itself starts with
        // every bit set.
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
      // 1 is the id of the "item" variable
      if (1 == variableId) {
        setItem((TrophyCaseResponse.TrophyContent) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable TrophyCaseResponse.TrophyContent Item) {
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
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
