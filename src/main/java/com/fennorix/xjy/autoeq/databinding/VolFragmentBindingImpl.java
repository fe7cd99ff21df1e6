/*
 * Binds a volume screen layout to a VolModel and a VolFragmentHandler. The setters and the model's
 * change notifications set bits in mDirtyFlags and request a rebind. executeBindings then reads
 * and clears those bits and pushes only the affected values into the checkbox, text view and seek
 * bar. Seek bar movement flows back two ways: an inverse listener writes the progress into the
 * model's volume, and the progress and stop-tracking callbacks forward to the handler. The seek
 * bar listeners are installed only when flag 0x10 is set, and only invalidateAll sets that flag,
 * so the constructor's invalidateAll call is what wires them up.
 */
package com.fennorix.xjy.autoeq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennorix.xjy.autoeq.BR;
import com.fennorix.xjy.autoeq.R;

public class VolFragmentBindingImpl extends VolFragmentBinding implements com.fennorix.xjy.autoeq.generated.callback.OnProgressChanged.Listener, com.fennorix.xjy.autoeq.generated.callback.OnStopTrackingTouch.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array that mapBindings fills. Slots 0 to 3 are
        // the tagged views that the private constructor casts: the root, the checkbox, the seek
        // bar and the text view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout2, 4);
        sViewsWithIds.put(R.id.textView5, 5);
        sViewsWithIds.put(R.id.linearLayout, 6);
        sViewsWithIds.put(R.id.textView4, 7);
        sViewsWithIds.put(R.id.view5, 8);
        sViewsWithIds.put(R.id.productImg, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // variables
    @Nullable
    private final androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged progressCallback;
    @Nullable
    private final androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch stopTrackingCallback;
    /**
     * Created lazily in executeBindings and then reused on every rebind, with only its handler
     * swapped.
     */
    private OnClickListenerImpl mHandlerOnClickListener;
    // writes the seek bar progress back into volModel.volume
    private androidx.databinding.InverseBindingListener volSeekbarProgressAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // The progress is cast to byte below, so values above 127 wrap around; for example,
            // 200 is stored as -56.
            int progress = volSeekbar.getProgress();
            com.fennorix.xjy.autoeq.models.VolModel volModel = mVolModel;
            if (volModel != null) {
                volModel.setVolume((byte) progress);
            }
        }
    };

    public VolFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array, covering slot indexes 0 through 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private VolFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields tracked; volModel is the only one and uses
        // local field id 0.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[8]
            , (android.widget.SeekBar) bindings[2]
            );
        // mapBindings found these views through their tags; the tags are reset to null once each
        // view is held in a field.
        this.freSwitch.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView12.setTag(null);
        this.volSeekbar.setTag(null);
        setRootTag(root);
        // listeners
        progressCallback = new com.fennorix.xjy.autoeq.generated.callback.OnProgressChanged(this, 1);
        stopTrackingCallback = new com.fennorix.xjy.autoeq.generated.callback.OnStopTrackingTouch(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the flags rather than ORing them. Every mask used in executeBindings
                // (0x1d, 0x19, 0x15, 0x12) includes 0x10, so this single bit refreshes every
                // binding and also installs the seek bar listeners.
                mDirtyFlags = 0x10L;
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
        // Returns false for any id other than volModel or handler, so the caller can tell the
        // variable was not applied.
        if (BR.volModel == variableId) {
            setVolModel((com.fennorix.xjy.autoeq.models.VolModel) variable);
        }
        else if (BR.handler == variableId) {
            setHandler((com.fennorix.xjy.autoeq.handlers.VolFragmentHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVolModel(@Nullable com.fennorix.xjy.autoeq.models.VolModel VolModel) {
        // Registers a change listener at local field id 0, replacing any previous model's
        // registration, so that onFieldChange case 0 receives this model's property changes.
        updateRegistration(0, VolModel);
        this.mVolModel = VolModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.volModel);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable com.fennorix.xjy.autoeq.handlers.VolFragmentHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVolModel((com.fennorix.xjy.autoeq.models.VolModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVolModel(com.fennorix.xjy.autoeq.models.VolModel VolModel, int fieldId) {
        // _all sets 0x1, which is in both the volume mask and the phase mask, so both values are
        // re-read.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.phase) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.volume) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags under the lock, so changes that arrive during this pass set
        // fresh flags for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean phaseEqual1 = false;
        com.fennorix.xjy.autoeq.models.VolModel volModel = mVolModel;
        com.fennorix.xjy.autoeq.handlers.VolFragmentHandler handler = mHandler;
        OnClickListenerImpl handlerOnClickListener = null;
        java.lang.String volumeText = null;
        byte volume = 0;

        // Example: a volume change sets 0x8. 0x8 & 0x19 is nonzero, so the text and the progress
        // update, while 0x8 & 0x15 is zero, so the checkbox is left alone.
        if ((dirtyFlags & 0x1dL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {

                if (volModel != null) {
                    // read volModel.volume
                    volume = volModel.getVolume();
                }

                // read String.format("%2d", (int) (volModel.volume / 3.3f))
                volumeText = java.lang.String.format("%2d", (int) (volume / 3.3f));
            }
            if ((dirtyFlags & 0x15L) != 0) {

                if (volModel != null) {
                    // read volModel.phase == 1
                    phaseEqual1 = volModel.getPhase() == 1;
                }
            }
        }
        if ((dirtyFlags & 0x12L) != 0) {

            if (handler != null) {
                // read handler::onClick
                if (mHandlerOnClickListener == null) {
                    mHandlerOnClickListener = new OnClickListenerImpl();
                }
                // Reached only with a non-null handler, so setValue returns the listener. With a
                // null handler the local stays null, and the click listener is cleared.
                handlerOnClickListener = mHandlerOnClickListener.setValue(handler);
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // phaseEqual1 stays false when the model is null, so the checkbox is unchecked.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.freSwitch, phaseEqual1);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.freSwitch.setOnClickListener(handlerOnClickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView12, volumeText);
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.volSeekbar, volume);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // No start-tracking callback is passed. Both the inverse listener and the handler
            // callbacks see each progress change.
            androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.volSeekbar, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStartTrackingTouch)null, stopTrackingCallback, progressCallback, volSeekbarProgressAttrChanged);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnProgressChanged(int sourceId , android.widget.SeekBar callbackArg_0, int progress, boolean fromUser) {
        // localize variables for thread safety
        // handler
        com.fennorix.xjy.autoeq.handlers.VolFragmentHandler handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;

        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {

            handler.onProgressChanged(progress, fromUser);
        }
    }
    @Override
    public final void _internalCallbackOnStopTrackingTouch(int sourceId , android.widget.SeekBar seekBar) {
        // localize variables for thread safety
        // handler
        com.fennorix.xjy.autoeq.handlers.VolFragmentHandler handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;

        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {

            handler.onProgressChangedEnd(seekBar);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.fennorix.xjy.autoeq.handlers.VolFragmentHandler value;
        public OnClickListenerImpl setValue(com.fennorix.xjy.autoeq.handlers.VolFragmentHandler value) {
            this.value = value;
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
        flag 0 (0x1L): volModel._all
        flag 1 (0x2L): handler
        flag 2 (0x4L): volModel.phase
        flag 3 (0x8L): volModel.volume
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
