/*
 * Concrete binding for eq_fragment that connects one EQHandler to four buttons: fatBt,
 * selectPreset, savePreset and qButton. The constructor maps sixteen view slots, passes them to
 * the parent, clears the tags of the bound views and calls invalidateAll for the first bind.
 * setHandler and invalidateAll mark bits in mDirtyFlags and request a rebind. executeBindings
 * snapshots and clears those bits under the lock, then sets one shared OnClickListenerImpl on the
 * four buttons. That listener forwards clicks to the handler's onClick. The curve view, the six
 * touch buttons and the text views are exposed as fields but get no listener here.
 */
package com.fennorix.xjy.autoeq.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennorix.xjy.autoeq.BR;
import com.fennorix.xjy.autoeq.R;

public class EqFragmentBindingImpl extends EqFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps view ids to array slots 5 to 15. Slots 0 to 4 (root and the four wired buttons) are
        // found through binding tags instead, which the constructor clears afterwards.
        sViewsWithIds.put(R.id.moveView, 5);
        sViewsWithIds.put(R.id.touch1, 6);
        sViewsWithIds.put(R.id.touch2, 7);
        sViewsWithIds.put(R.id.touch3, 8);
        sViewsWithIds.put(R.id.touch4, 9);
        sViewsWithIds.put(R.id.touch5, 10);
        sViewsWithIds.put(R.id.touch6, 11);
        sViewsWithIds.put(R.id.eqCurve, 12);
        sViewsWithIds.put(R.id.text_db, 13);
        sViewsWithIds.put(R.id.text_frequency, 14);
        sViewsWithIds.put(R.id.qValueText, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private OnClickListenerImpl mHandlerOnClickAndroidViewViewOnClickListener;

    public EqFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the slot count: slots 0 to 4 come from tags and slots 5 to 15 from the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private EqFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match sViewsWithIds and the layout: for example slot 12 is the
        // CureView, slots 6 to 11 are touch1 to touch6, and slot 1 is fatBt. A mismatch fails a
        // cast or assigns the wrong view. The 0 local fields means nothing observable is tracked.
        super(bindingComponent, root, 0
            , (com.fennorix.xjy.adjusteq.CureView) bindings[12]
            , (android.widget.Button) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[11]
            );
        // Clears the binding tags that located these views now that they are mapped.
        this.fatBt.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.qButton.setTag(null);
        this.savePreset.setTag(null);
        this.selectPreset.setTag(null);
        // Stores this binding on the root so a later lookup from that view returns the same
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial all-ones value with only bit 0x2. That bit falls inside
                // mask 0x3 in executeBindings, so the next pass rebinds everything.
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
        // Only BR.handler is accepted, and every other id returns false. A value that is not an
        // EQHandler throws ClassCastException.
        boolean variableSet = true;
        // 18: id of the "handler" variable
        if (BR.handler == variableId) {
            setHandler((com.fennorix.xjy.autoeq.handlers.EQHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable com.fennorix.xjy.autoeq.handlers.EQHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers hear about the change right away, but the listeners are only replaced when the
        // requested rebind runs executeBindings.
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because this binding registers no observable fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and resetting under one lock means a handler set mid-bind leaves new bits behind
        // and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fennorix.xjy.autoeq.handlers.EQHandler handler = mHandler;
        android.view.View.OnClickListener handlerOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // A single OnClickListenerImpl is created on first need and reused. setValue points it
            // at the current handler.
            if (handler != null) {
                // read Handler::onClick
                handlerOnClickAndroidViewViewOnClickListener = (((mHandlerOnClickAndroidViewViewOnClickListener == null) ? (mHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerOnClickAndroidViewViewOnClickListener).setValue(handler));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The same listener goes to all four buttons, so the handler tells them apart only
            // through the View passed to onClick. A null handler leaves the listener null and
            // clears all four.
            this.fatBt.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.qButton.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.savePreset.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.selectPreset.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.fennorix.xjy.autoeq.handlers.EQHandler value;
        public OnClickListenerImpl setValue(com.fennorix.xjy.autoeq.handlers.EQHandler value) {
            this.value = value;
            // A null handler yields a null return, so executeBindings installs no listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Handler
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
