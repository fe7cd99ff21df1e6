/*
 * Connects the select-mode layout's yes and no buttons to a handler. setHandler stores the
 * handler, sets bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings
 * snapshots and clears the flags. When either bit is set, it gives both buttons the same reusable
 * listener, which forwards each click to the current handler. With a null handler it removes their
 * listeners.
 */
package com.fennorix.xjy.autoeq.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennorix.xjy.autoeq.BR;
import com.fennorix.xjy.autoeq.R;

public class SelectModeLayoutBindingImpl extends SelectModeLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the two text views are found by id, at slots 3 and 4. The buttons at 1 and 2 and
        // the root at 0 are found by tags, which makes an array of 5.
        sViewsWithIds.put(R.id.textView14, 3);
        sViewsWithIds.put(R.id.textView3, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private OnClickListenerImpl mHandlerOnClickAndroidViewViewOnClickListener;

    public SelectModeLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SelectModeLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.noBt.setTag(null);
        this.yesBt.setTag(null);
        setRootTag(root);
        // Queues the first pass so both buttons get the handler's listener, or none, right away.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the 0x3 mask, so invalidating alone rebinds the listeners even
                // without a setHandler call.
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
        // Any other variable id returns false without touching state.
        if (BR.handler == variableId) {
            setHandler((com.fennorix.xjy.autoeq.handlers.SelectModeHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable com.fennorix.xjy.autoeq.handlers.SelectModeHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset happen under the lock, so a setHandler during the pass sets a new
            // bit for the following pass.
            mDirtyFlags = 0;
        }
        com.fennorix.xjy.autoeq.handlers.SelectModeHandler handler = mHandler;
        OnClickListenerImpl handlerOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null handler leaves the listener null, which clears both buttons' click listeners
            // below.
            if (handler != null) {
                // read handler::onClick
                handlerOnClickAndroidViewViewOnClickListener = (((mHandlerOnClickAndroidViewViewOnClickListener == null) ? (mHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerOnClickAndroidViewViewOnClickListener).setValue(handler));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.noBt.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.yesBt.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.fennorix.xjy.autoeq.handlers.SelectModeHandler value;
        /**
         * Reuses this one instance across passes, and returns null for a null handler so the views
         * get no listener.
         */
        public OnClickListenerImpl setValue(com.fennorix.xjy.autoeq.handlers.SelectModeHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The same instance serves yesBt and noBt, so the handler receives the pressed view
            // and can tell the two apart.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
