/*
 * Keeps four radio buttons in step with a CrossModel and routes their clicks to a CrossHandler.
 * Setting either variable, or a change reported by the observed model, ORs a bit into mDirtyFlags
 * and requests a rebind. executeBindings then snapshots and clears those bits and redraws only the
 * views tied to them. The model's workModel decides which single button is checked.
 */
package com.fennorix.xjy.autoeq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennorix.xjy.autoeq.BR;

public class CrossFragmentBindingImpl extends CrossFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id alone: of the five mapBindings slots, 0 is the root and 1 to
        // 4 are the radio buttons.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private OnClickListenerImpl mHandlerOnClickAndroidViewViewOnClickListener;

    public CrossFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CrossFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.RadioButton) bindings[1]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            );
        this.hz100.setTag(null);
        this.hz120.setTag(null);
        this.hz150.setTag(null);
        this.hz180.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 (0x8) is part of both update masks, 0xa and 0xd, so the first pass sets
                // the listeners and the checked states.
                mDirtyFlags = 0x8L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 18: handler
        if (BR.handler == variableId) {
            // A value of the wrong type throws ClassCastException here. Id 7 expects a CrossModel,
            // and any other id returns false.
            setHandler((com.fennorix.xjy.autoeq.handlers.CrossHandler) variable);
        }
        // 7: crossModel
        else if (BR.crossModel == variableId) {
            setCrossModel((com.fennorix.xjy.autoeq.models.CrossModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable com.fennorix.xjy.autoeq.handlers.CrossHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    public void setCrossModel(@Nullable com.fennorix.xjy.autoeq.models.CrossModel CrossModel) {
        // Moves observer slot 0 to the new model, so that model's later property changes reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, CrossModel);
        this.mCrossModel = CrossModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.crossModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCrossModel((com.fennorix.xjy.autoeq.models.CrossModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCrossModel(com.fennorix.xjy.autoeq.models.CrossModel CrossModel, int fieldId) {
        // 0: whole model changed
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true asks for a rebind; any field id other than 0 or 40 returns false and
            // leaves the views as they are.
            return true;
        }
        // 40: workModel
        else if (fieldId == BR.workModel) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under the lock means a setter that runs during this pass sets
            // fresh bits and gets its own later pass, so no change is lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fennorix.xjy.autoeq.handlers.CrossHandler handler = mHandler;
        com.fennorix.xjy.autoeq.models.CrossModel crossModel = mCrossModel;
        OnClickListenerImpl handlerOnClickListener = null;
        boolean Checkworkmodel0 = false;
        boolean Checkworkmodel3 = false;
        boolean Checkworkmodel1 = false;
        boolean Checkworkmodel2 = false;
        int workModel = 0;

        // 0xa is handler (0x2) plus full rebind (0x8). Example: setHandler alone sets 0x2, so this
        // block and the listener loop run while the 0xd blocks are skipped. A null handler leaves
        // the listener null, which removes the buttons' click listeners.
        if ((dirtyFlags & 0xaL) != 0 && handler != null) {
            // reuse the listener instance, pointed at the current handler
            if (mHandlerOnClickAndroidViewViewOnClickListener == null) {
                mHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            handlerOnClickListener = mHandlerOnClickAndroidViewViewOnClickListener.setValue(handler);
        }
        // 0xd covers crossModel (0x1), workModel (0x4) and full rebind (0x8). A null model leaves
        // workModel at 0, which checks hz100.
        if ((dirtyFlags & 0xdL) != 0) {



                if (crossModel != null) {
                    // read crossModel.workModel
                    workModel = crossModel.getWorkModel();
                }


                // one radio button per work model 0..3
                Checkworkmodel0 = workModel == 0;
                // Example: workModel 2 makes only Checkworkmodel2 true, so only hz150 is checked;
                // a value outside 0..3, such as 5, unchecks all four.
                Checkworkmodel3 = workModel == 3;
                Checkworkmodel1 = workModel == 1;
                Checkworkmodel2 = workModel == 2;
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.hz100.setOnClickListener(handlerOnClickListener);
            this.hz120.setOnClickListener(handlerOnClickListener);
            this.hz150.setOnClickListener(handlerOnClickListener);
            this.hz180.setOnClickListener(handlerOnClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.hz100, Checkworkmodel0);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.hz120, Checkworkmodel1);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.hz150, Checkworkmodel2);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.hz180, Checkworkmodel3);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.fennorix.xjy.autoeq.handlers.CrossHandler value;
        public OnClickListenerImpl setValue(com.fennorix.xjy.autoeq.handlers.CrossHandler value) {
            this.value = value;
            // Returning null for a null handler lets the caller clear the view's listener instead
            // of installing one that would call through null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): crossModel
        flag 1 (0x2L): handler
        flag 2 (0x4L): crossModel.workModel
        flag 3 (0x8L): null
    flag mapping end*/
}
