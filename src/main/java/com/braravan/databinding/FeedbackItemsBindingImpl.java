/*
 * Connects the feedback item views to the binding framework without writing any data to them. The
 * constructor maps the six views into an array, hands them to the parent and marks the binding
 * dirty. setItem only stores the document, and executeBindings only clears the dirty flags.
 */
package com.braravan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.braravan.R;
import com.braravan.model.LearnerSubmissionHistoryResponse.Result.SubmissionDocument;

public class FeedbackItemsBindingImpl extends FeedbackItemsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.img_preview, 1);
        sViewsWithIds.put(R.id.fl_thumb_nail, 2);
        sViewsWithIds.put(R.id.vdo_preview, 3);
        sViewsWithIds.put(R.id.imageViewPlay, 4);
        sViewsWithIds.put(R.id.txt_filename, 5);
    }

    /**
     * 0x2 is the invalidate bit, and -1 holds every bit until the constructor resets it.
     */
    private long mDirtyFlags = -1;

    public FeedbackItemsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 6 slots: the root plus the five mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FeedbackItemsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.cardview.widget.CardView) bindings[0], (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[4], (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[3]);
        // Drops the root's layout tag once it has been mapped, before setRootTag ties this binding
        // to the view.
        this.cardContent.setTag(null);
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
        // Variable ID 1 is cast to SubmissionDocument; any other ID returns false.
        if (1 == variableId) {
            setItem((SubmissionDocument) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable SubmissionDocument Item) {
        // Stores the reference for getItem without setting any dirty bit.
        this.mItem = Item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags makes hasPendingBindings report false after the pass.
            mDirtyFlags = 0;
        }
    }
}
