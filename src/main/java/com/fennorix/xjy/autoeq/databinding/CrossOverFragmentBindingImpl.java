/*
 * Binds a CrossOverModel to three seek bars, three text labels and a check box, and sends seek bar
 * moves and check box clicks to a CrossOverHandler. Setters and model property changes each OR one
 * bit into mDirtyFlags and request a rebind. executeBindings snapshots and clears the bits, reads
 * only the model properties whose bits are set, and updates each one's seek bar progress and label
 * text together. Seek bar events pass through three OnProgressChanged callbacks that call back
 * into _internalCallbackOnProgressChanged with a source id; that method reads mHandler at the
 * moment of the event.
 */
package com.fennorix.xjy.autoeq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennorix.xjy.autoeq.BR;
import com.fennorix.xjy.autoeq.R;

public class CrossOverFragmentBindingImpl extends CrossOverFragmentBinding implements com.fennorix.xjy.autoeq.generated.callback.OnProgressChanged.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 8 to 13 hold views found only by id, slots 1 to 7 hold views with bound values,
        // and slot 0 is the root: 14 slots in all, the count passed to mapBindings.
        sViewsWithIds.put(R.id.linearLayout4, 8);
        sViewsWithIds.put(R.id.textView8, 9);
        sViewsWithIds.put(R.id.linearLayout5, 10);
        sViewsWithIds.put(R.id.textView10, 11);
        sViewsWithIds.put(R.id.linearLayout6, 12);
        sViewsWithIds.put(R.id.OUTHPSeekbar, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Final and created once in the constructor; each is attached to its seek bar only on the
     * full-rebind pass.
     */
    @Nullable
    private final androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged mCallback6;
    @Nullable
    private final androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged mCallback4;
    @Nullable
    private final androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged mCallback5;
    // listeners
    private OnClickListenerImpl mHandlerOnClickAndroidViewViewOnClickListener;

    public CrossOverFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private CrossOverFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the observed model. The slot numbers pair
        // views with fields: bindings[7] is freSwitch and bindings[2] is textView9.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[13]
            , (android.widget.SeekBar) bindings[1]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.SeekBar) bindings[5]
            , (android.widget.SeekBar) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            );
        this.crossSeekBar.setTag(null);
        this.freSwitch.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.outHPseekBar.setTag(null);
        this.subHPSeekBar.setTag(null);
        this.textView11.setTag(null);
        this.textView13.setTag(null);
        this.textView9.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.fennorix.xjy.autoeq.generated.callback.OnProgressChanged(this, 3);
        mCallback4 = new com.fennorix.xjy.autoeq.generated.callback.OnProgressChanged(this, 1);
        mCallback5 = new com.fennorix.xjy.autoeq.generated.callback.OnProgressChanged(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 6 (0x40) is part of every mask in executeBindings, so the first pass after
                // construction sets every bound view and attaches the seek bar listeners.
                mDirtyFlags = 0x40L;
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
        // 7: crossModel
        if (BR.crossModel == variableId) {
            setCrossModel((com.fennorix.xjy.autoeq.models.CrossOverModel) variable);
        }
        // 18: handler
        else if (BR.handler == variableId) {
            setHandler((com.fennorix.xjy.autoeq.handlers.CrossOverHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCrossModel(@Nullable com.fennorix.xjy.autoeq.models.CrossOverModel CrossModel) {
        // Moves observer slot 0 from the old model to the new one, so the new model's property
        // changes arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, CrossModel);
        this.mCrossModel = CrossModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.crossModel);
        super.requestRebind();
    }
    public void setHandler(@Nullable com.fennorix.xjy.autoeq.handlers.CrossOverHandler Handler) {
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
                return onChangeCrossModel((com.fennorix.xjy.autoeq.models.CrossOverModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each property id maps to its own bit. Example: a change to cross alone (field 6, bit 0x4)
     * redraws only crossSeekBar and textView9. fieldId 0 sets the model bit 0x1, which every model
     * mask includes, so it redraws all of them.
     */
    private boolean onChangeCrossModel(com.fennorix.xjy.autoeq.models.CrossOverModel CrossModel, int fieldId) {
        // 0: whole model changed
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 6: cross
        else if (fieldId == BR.cross) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // 35: subHP
        else if (fieldId == BR.subHP) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // 29: outHP
        else if (fieldId == BR.outHP) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // 36: switchHP
        else if (fieldId == BR.switchHP) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // Unknown field ids return false, so other model properties never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits under the lock means a change that arrives mid-pass sets
            // new bits for a later pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String outHPStringInt = null;
        int crossModelCross = 0;
        java.lang.String crossStringInt = null;
        com.fennorix.xjy.autoeq.models.CrossOverModel crossModel = mCrossModel;
        boolean SwitchHPisEnable = false;
        int crossModelSwitchHP = 0;
        int crossModelSubHP = 0;
        java.lang.String subHPStringInt = null;
        int crossModelOutHP = 0;
        com.fennorix.xjy.autoeq.handlers.CrossOverHandler handler = mHandler;
        OnClickListenerImpl handlerOnClickListener = null;

        // 0x7d is every bit except handler (0x2), so a handler-only change skips all model reads.
        if ((dirtyFlags & 0x7dL) != 0) {


            // 0x45 is cross (0x4) plus model (0x1) plus full rebind (0x40). A null model leaves
            // crossModelCross at 0, which is still formatted, shown and set as the bar's progress.
            if ((dirtyFlags & 0x45L) != 0) {
                    if (crossModel != null) {
                        // read crossModel.cross
                        crossModelCross = crossModel.getCross();
                    }

                    // read String.format(@string/format_d, crossModel.cross)
                    crossStringInt = java.lang.String.format(this.textView9.getResources().getString(R.string.format_d), crossModelCross);
            }
            // 0x51 is outHP (0x10) plus model and full rebind; the value drives outHPseekBar and
            // textView13.
            if ((dirtyFlags & 0x51L) != 0) {


                    if (crossModel != null) {
                        // read crossModel.outHP
                        crossModelOutHP = crossModel.getOutHP();
                    }

                    // read String.format(@string/format_d, crossModel.outHP)
                    outHPStringInt = java.lang.String.format(this.textView13.getResources().getString(R.string.format_d), crossModelOutHP);
            }
            // 0x61 is switchHP (0x20) plus model and full rebind. Example: switchHP 2, or a null
            // model giving 0, leaves freSwitch unchecked.
            if ((dirtyFlags & 0x61L) != 0) {


                    if (crossModel != null) {
                        // read crossModel.switchHP
                        crossModelSwitchHP = crossModel.getSwitchHP();
                    }


                    // the switch is checked when switchHP is 1
                    SwitchHPisEnable = (crossModelSwitchHP) == (1);
            }
            // 0x49 is subHP (0x8) plus model and full rebind, feeding subHPSeekBar and textView11.
            if ((dirtyFlags & 0x49L) != 0) {


                    if (crossModel != null) {
                        // read crossModel.subHP
                        crossModelSubHP = crossModel.getSubHP();
                    }

                    // read String.format(@string/format_d, crossModel.subHP)
                    subHPStringInt = java.lang.String.format(this.textView11.getResources().getString(R.string.format_d), crossModelSubHP);
            }
        }
        // 0x42 is handler (0x2) plus full rebind (0x40). A null handler leaves the listener null,
        // so freSwitch loses its click listener.
        if ((dirtyFlags & 0x42L) != 0 && handler != null) {
            // reuse the listener instance, pointed at the current handler
            if (mHandlerOnClickAndroidViewViewOnClickListener == null) {
                mHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            handlerOnClickListener = mHandlerOnClickAndroidViewViewOnClickListener.setValue(handler);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.crossSeekBar, crossModelCross);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView9, crossStringInt);
        }
        // This runs only on a full rebind, because the callbacks are fixed objects that read
        // mHandler on each event, so a handler change needs no reattachment. The null arguments
        // leave start and stop tracking unhandled and set no inverse binding listener.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.crossSeekBar, null, null, mCallback4, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.outHPseekBar, null, null, mCallback6, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.subHPSeekBar, null, null, mCallback5, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.freSwitch, SwitchHPisEnable
            );
        }
        if ((dirtyFlags & 0x42L) != 0) {

            this.freSwitch.setOnClickListener(handlerOnClickListener);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.outHPseekBar, crossModelOutHP);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView13, outHPStringInt);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.subHPSeekBar, crossModelSubHP);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView11, subHPStringInt);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.fennorix.xjy.autoeq.handlers.CrossOverHandler value;
        public OnClickListenerImpl setValue(com.fennorix.xjy.autoeq.handlers.CrossOverHandler value) {
            this.value = value;
            // Returning null for a null handler lets the caller clear freSwitch's listener instead
            // of installing one that would call through null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
    // callback impls
    public final void _internalCallbackOnProgressChanged(int sourceId , android.widget.SeekBar callbackArg_0, int callbackArg_1, boolean callbackArg_2) {
        // All three sources call the same handler method, so the SeekBar argument is what tells
        // crossSeekBar, subHPSeekBar and outHPseekBar apart. With a null mHandler the event is
        // dropped: the bar keeps its new progress, but nothing here reaches the model.
        switch(sourceId) {
            case 3: {
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                com.fennorix.xjy.autoeq.handlers.CrossOverHandler handler = mHandler;



                // mHandler is read at event time rather than at the last rebind, so setHandler
                // takes effect at once for seek bar moves.
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.onProgressChanged(callbackArg_0, callbackArg_1, callbackArg_2);
                }
                break;
            }
            case 1: {
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                com.fennorix.xjy.autoeq.handlers.CrossOverHandler handler = mHandler;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.onProgressChanged(callbackArg_0, callbackArg_1, callbackArg_2);
                }
                break;
            }
            case 2: {
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                com.fennorix.xjy.autoeq.handlers.CrossOverHandler handler = mHandler;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.onProgressChanged(callbackArg_0, callbackArg_1, callbackArg_2);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): crossModel
        flag 1 (0x2L): handler
        flag 2 (0x4L): crossModel.cross
        flag 3 (0x8L): crossModel.subHP
        flag 4 (0x10L): crossModel.outHP
        flag 5 (0x20L): crossModel.switchHP
        flag 6 (0x40L): null
    flag mapping end*/
}
