/*
 * Concrete holder for to_grade_assessment, built from an eight-slot array that mapBindings fills
 * from the inflated tree. Slot 0 is the root FrameLayout, and slots 1 to 7 hold the views listed
 * in sViewsWithIds. The private constructor passes those slots, reordered to match the superclass
 * parameters, then tags the root and invalidates. setVariable routes variable id 2 to setViewmodel
 * and returns false for any other id. executeBindings only zeros the dirty word that
 * hasPendingBindings checks.
 */
package com.braravan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.braravan.R;
import com.braravan.viewmodel.AssessmentViewModel;

public class ToGradeAssessmentBindingImpl extends ToGradeAssessmentBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Each id gets a fixed slot, and the casts in the private constructor read by these slot
    // numbers, so changing one means changing both.
    sViewsWithIds.put(R.id.nested_scrollview, 1);
    sViewsWithIds.put(R.id.tag_recycler_view, 2);
    sViewsWithIds.put(R.id.card_search_bar, 3);
    sViewsWithIds.put(R.id.searchView, 4);
    sViewsWithIds.put(R.id.assessment_recycler_view, 5);
    sViewsWithIds.put(R.id.progressBar, 6);
    sViewsWithIds.put(R.id.txt_no_data_available, 7);
  }
  /**
   * Root FrameLayout taken from slot 0; the superclass has no public field for it.
   */
  @NonNull
  private final FrameLayout mboundView0;

  public ToGradeAssessmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ToGradeAssessmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order: for example,
    // assessmentRecyclerView comes from slot 5, cardSearchBar from 3 and nestedScrollview from 1.
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[5]
        , (CardView) bindings[3]
        , (NestedScrollView) bindings[1]
        , (ProgressBar) bindings[6]
        , (SearchView) bindings[4]
        , (RecyclerView) bindings[2]
        , (TextView) bindings[7]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
      // 2 is the id of the "viewmodel" variable
      if (2 == variableId) {
        setViewmodel((AssessmentViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setViewmodel(@Nullable AssessmentViewModel Viewmodel) {
    this.mViewmodel = Viewmodel;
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
