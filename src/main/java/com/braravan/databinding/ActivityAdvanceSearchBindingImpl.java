/*
 * Concrete binding for the advance search layout. It locates the layout's views by id, hands them
 * to the parent constructor and tracks whether a rebind is pending. The view model is stored but
 * read by no binding, so executeBindings only clears the pending state and no view changes in
 * response to it.
 */
package com.braravan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.braravan.BR;
import com.braravan.R;

public class ActivityAdvanceSearchBindingImpl extends ActivityAdvanceSearchBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Maps each view id to its slot in the array that mapBindings returns; slot 0 is the root, so
   * the ids take slots 1 to 20.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.app_bar, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.advance_search_title, 3);
    sViewsWithIds.put(R.id.notification_layout, 4);
    sViewsWithIds.put(R.id.txt_notification_count, 5);
    sViewsWithIds.put(R.id.ll_search_view, 6);
    sViewsWithIds.put(R.id.adv_srch_search, 7);
    sViewsWithIds.put(R.id.img_search_icon, 8);
    sViewsWithIds.put(R.id.rl_header, 9);
    sViewsWithIds.put(R.id.txt_total_count, 10);
    sViewsWithIds.put(R.id.fl_filter, 11);
    sViewsWithIds.put(R.id.adv_srch_filter, 12);
    sViewsWithIds.put(R.id.txt_filter_count, 13);
    sViewsWithIds.put(R.id.img_adapter_view_type, 14);
    sViewsWithIds.put(R.id.progressBar, 15);
    sViewsWithIds.put(R.id.recycler_view, 16);
    sViewsWithIds.put(R.id.txt_no_data_available, 17);
    sViewsWithIds.put(R.id.nav_view, 18);
    sViewsWithIds.put(R.id.btn_apply, 19);
    sViewsWithIds.put(R.id.expandableListView, 20);
  }

  /**
   * Starts at -1 so that every bit reads as dirty until the constructor's invalidateAll sets it.
   */
  private long mDirtyFlags = -1L;

  public ActivityAdvanceSearchBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 21 slots: the root at 0 plus the 20 ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }
  private ActivityAdvanceSearchBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The arguments follow the parent constructor's order, not slot order. For example,
    // advSrchFilter comes from slot 12 because R.id.adv_srch_filter maps to 12, and drawerLayout
    // comes from slot 0, the root.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[12]
        , (android.widget.SearchView) bindings[7]
        , (android.widget.TextView) bindings[3]
        , (com.google.android.material.appbar.AppBarLayout) bindings[1]
        , (android.widget.Button) bindings[19]
        , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
        , (android.widget.ExpandableListView) bindings[20]
        , (android.widget.FrameLayout) bindings[11]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.LinearLayout) bindings[6]
        , (com.google.android.material.navigation.NavigationView) bindings[18]
        , (android.widget.FrameLayout) bindings[4]
        , (android.widget.ProgressBar) bindings[15]
        , (androidx.recyclerview.widget.RecyclerView) bindings[16]
        , (android.widget.RelativeLayout) bindings[9]
        , (androidx.appcompat.widget.Toolbar) bindings[2]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[10]
        );
    // Clears the tag that mapBindings used to find the root view; setRootTag then records this
    // binding on root so that a later bind on the same view can find it.
    this.drawerLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the only flag used; it keeps hasPendingBindings true until executeBindings clears
        // it.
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
      // Only BR.viewmodel is accepted; any other id, such as BR.item, returns false and stores
      // nothing.
      if (BR.viewmodel == variableId) {
        setViewmodel((com.braravan.viewmodel.AdvanceSearchViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setViewmodel(@Nullable com.braravan.viewmodel.AdvanceSearchViewModel Viewmodel) {
    // Stores the reference only; it marks nothing dirty and requests no rebind.
    this.mViewmodel = Viewmodel;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With zero local fields nothing is observed, so this never requests a rebind.
    return false;
  }
}
