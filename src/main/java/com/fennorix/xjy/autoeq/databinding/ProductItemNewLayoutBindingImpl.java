/*
 * Binds the editable device row, using flags on the observed DeviceModel to show either a
 * read-only name or an edit field, and either a delete button or a more icon. Setters and model
 * property changes set bits in mDirtyFlags and request a rebind. executeBindings takes and clears
 * those bits under the lock, reads only the model values the set bits need, then updates
 * visibility, text and listeners. Card clicks go through a fixed callback that looks up the
 * current item handler at click time. The delete button and the text watcher get wrapper objects
 * that are pointed at the handler on each rebind.
 */
package com.fennorix.xjy.autoeq.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennorix.xjy.autoeq.BR;
import com.fennorix.xjy.autoeq.R;

/**
 * Implements the callback listener interface so that mCallback1 can route card clicks back into
 * _internalCallbackOnClick.
 */
public class ProductItemNewLayoutBindingImpl extends ProductItemNewLayoutBinding implements com.fennorix.xjy.autoeq.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views without binding expressions get slots 6 and 7; slots 0 to 5 hold the root and the
        // views that have expressions.
        sViewsWithIds.put(R.id.deviceName, 6);
        sViewsWithIds.put(R.id.bt_img, 7);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Wrapper objects reused across rebinds; setValue only swaps the handler they forward to.
     */
    private OnClickListenerImpl mItemHandlerOnClickAndroidViewViewOnClickListener;
    private OnTextChangedImpl mItemHandlerOnTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;

    /**
     * Dirty bits: 0x1 devices, 0x2 itemHandler, 0x8 editDeviceName, 0x10 edit, 0x20 deviceReName,
     * 0x40 delete, 0x80 full refresh. Bits 0x100 to 0x8000 are set only in the local copy inside
     * executeBindings. Starting at -1 keeps hasPendingBindings true until the first pass.
     */
    private long mDirtyFlags = -1L;

    /**
     * constructor
     *
     * @param bindingComponent data binding component
     * @param root             root view
     */
    public ProductItemNewLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ProductItemNewLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.ImageButton) bindings[5]
                , (android.widget.ImageView) bindings[7]
                , (androidx.cardview.widget.CardView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (android.widget.EditText) bindings[2]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[3]
        );
        this.btDelete.setTag(null);
        this.cardView.setTag(null);
        this.editName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.moreImg.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.fennorix.xjy.autoeq.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 alone matches every mask checked in executeBindings, so it forces a full
            // rebind.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids return false, and a value of the wrong type fails at the cast.
        boolean variableSet = true;
        // itemHandler
        if (BR.itemHandler == variableId) {
            setItemHandler((com.fennorix.xjy.autoeq.handlers.DeviceListItemHandler) variable);
        // devices
        } else if (BR.devices == variableId) {
            setDevices((com.fennorix.xjy.autoeq.models.DeviceModel) variable);
        // deleteItemHandler
        } else if (BR.deleteItemHandler == variableId) {
            setDeleteItemHandler((com.fennorix.xjy.autoeq.handlers.DeviceItemDeleteHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemHandler(@Nullable com.fennorix.xjy.autoeq.handlers.DeviceListItemHandler ItemHandler) {
        this.mItemHandler = ItemHandler;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemHandler);
        super.requestRebind();
    }

    @Override
    public void setDevices(@Nullable com.fennorix.xjy.autoeq.models.DeviceModel Devices) {
        // Moves the property listener to the new model at local field 0, so that isDelete, isEdit
        // and name changes reach onChangeDevices.
        updateRegistration(0, Devices);
        this.mDevices = Devices;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.devices);
        super.requestRebind();
    }

    @Override
    public void setDeleteItemHandler(@Nullable com.fennorix.xjy.autoeq.handlers.DeviceItemDeleteHandler DeleteItemHandler) {
        this.mDeleteItemHandler = DeleteItemHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeDevices((com.fennorix.xjy.autoeq.models.DeviceModel) object, fieldId);
        }
        return false;
    }

    /**
     * Each model property maps to its own bit, so executeBindings touches only the views that
     * depend on it; any property not listed returns false and causes no rebind.
     */
    private boolean onChangeDevices(com.fennorix.xjy.autoeq.models.DeviceModel Devices, int fieldId) {
        // whole object changed
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.editDeviceName) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.edit) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.deviceReName) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.delete) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The snapshot and the reset happen under the lock, so bits a concurrent setter adds are
        // kept for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fennorix.xjy.autoeq.handlers.DeviceListItemHandler itemHandler = mItemHandler;
        com.fennorix.xjy.autoeq.models.DeviceModel Devices = mDevices;
        OnClickListenerImpl itemHandlerOnClickAndroidViewViewOnClickListener = null;
        OnTextChangedImpl itemHandlerOnTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = null;
        boolean devicesIsDeleteBoolean = false;
        boolean devicesIsEditBoolean = false;
        int devicesIsDeleteBooleanViewVISIBLEViewGONE = 0;
        int devicesIsDeleteBooleanViewGONEViewVISIBLE = 0;
        int devicesIsEditBooleanViewVISIBLEViewGONE = 0;
        int devicesIsEditBooleanViewGONEViewVISIBLE = 0;
        java.lang.String devicesEditDeviceName = null;
        java.lang.String devicesDeviceReName = null;

        // 0x82 means itemHandler changed or a full refresh. With a null handler both wrappers stay
        // null, which removes the delete click listener and the text-change callback below.
        if ((dirtyFlags & 0x82L) != 0) {
            if (itemHandler != null) {
                // read itemHandler::onClick
                if (mItemHandlerOnClickAndroidViewViewOnClickListener == null) {
                    mItemHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                itemHandlerOnClickAndroidViewViewOnClickListener = mItemHandlerOnClickAndroidViewViewOnClickListener.setValue(itemHandler);
                // read itemHandler::onTextChanged
                if (mItemHandlerOnTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) {
                    mItemHandlerOnTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new OnTextChangedImpl();
                }
                itemHandlerOnTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = mItemHandlerOnTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged.setValue(itemHandler);
            }
        }
        // 0xf9 is every model-related bit plus the full-refresh bit; the inner masks narrow it to
        // the properties each view reads.
        if ((dirtyFlags & 0xf9L) != 0) {
            // 0xc1 means devices, delete or a full refresh. A null model reads as false. Example:
            // isDelete() true gives btDelete VISIBLE and moreImg GONE; false, or no model, gives
            // the reverse.
            if ((dirtyFlags & 0xc1L) != 0) {
                if (Devices != null) {
                    // read devices.isDelete()
                    devicesIsDeleteBoolean = Devices.isDelete();
                }
                if (devicesIsDeleteBoolean) {
                    // Records which way the test went in the local copy only; mDirtyFlags is not
                    // touched.
                    dirtyFlags |= 0x2800L;
                }
                else {
                    dirtyFlags |= 0x1400L;
                }
                // read devices.isDelete() ? View.VISIBLE : View.GONE
                devicesIsDeleteBooleanViewVISIBLEViewGONE = ((devicesIsDeleteBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read devices.isDelete() ? View.GONE : View.VISIBLE
                devicesIsDeleteBooleanViewGONEViewVISIBLE = ((devicesIsDeleteBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }

            // 0x89 means editDeviceName, the model or a full refresh; a null model leaves the text
            // null, which empties editName.
            if ((dirtyFlags & 0x89L) != 0) {
                if (Devices != null) {
                    // read devices.editDeviceName
                    devicesEditDeviceName = Devices.getEditDeviceName();
                }
            }
            // 0xa1 means deviceReName, the model or a full refresh; a null model empties textView
            // in the same way.
            if ((dirtyFlags & 0xa1L) != 0) {
                if (Devices != null) {
                    // read devices.deviceReName
                    devicesDeviceReName = Devices.getDeviceReName();
                }
            }
            // 0x91 means the edit flag. True shows editName and hides textView, so one of the two
            // is visible at a time; a null model counts as not editing.
            if ((dirtyFlags & 0x91L) != 0) {
                if (Devices != null) {
                    // read devices.isEdit()
                    devicesIsEditBoolean = Devices.isEdit();
                }
                if (devicesIsEditBoolean) {
                    dirtyFlags |= 0x8200L;
                }
                else {
                    dirtyFlags |= 0x4100L;
                }
                // read devices.isEdit() ? View.VISIBLE : View.GONE
                devicesIsEditBooleanViewVISIBLEViewGONE = ((devicesIsEditBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read devices.isEdit() ? View.GONE : View.VISIBLE
                devicesIsEditBooleanViewGONEViewVISIBLE = ((devicesIsEditBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }

        if ((dirtyFlags & 0x82L) != 0) {
            this.btDelete.setOnClickListener(itemHandlerOnClickAndroidViewViewOnClickListener);
            // Only onTextChanged is wired. The before, after and inverse-binding slots are null,
            // so keystrokes reach the item handler but this watcher writes nothing back to the
            // model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, itemHandlerOnTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            this.btDelete.setVisibility(devicesIsDeleteBooleanViewVISIBLEViewGONE);
            this.moreImg.setVisibility(devicesIsDeleteBooleanViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // The card's listener never has to change, because mCallback1 finds the handler on
            // each click, so it is set only on a full refresh.
            this.cardView.setOnClickListener(this.mCallback1);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            // editName shows editDeviceName while textView shows deviceReName; each is read and
            // written on its own bit.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editName, devicesEditDeviceName);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            this.editName.setVisibility(devicesIsEditBooleanViewVISIBLEViewGONE);
            this.textView.setVisibility(devicesIsEditBooleanViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, devicesDeviceReName);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // itemHandler
        com.fennorix.xjy.autoeq.handlers.DeviceListItemHandler itemHandler = mItemHandler;

        // itemHandler != null
        boolean ItemHandlerJavaLangObjectNull = false;

        // Reads mItemHandler at click time and does nothing if none is set, so a click before
        // setItemHandler is ignored. sourceId is not checked because mCallback1 is the only
        // callback this class creates.
        ItemHandlerJavaLangObjectNull = (itemHandler) != (null);
        if (ItemHandlerJavaLangObjectNull) {
            itemHandler.onClick(callbackArg_0);
        }
    }
    /**
     * Forwards clicks to the handler it was last given; it is attached to btDelete while an item
     * handler is set.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.fennorix.xjy.autoeq.handlers.DeviceListItemHandler value;
        @Override
        public void onClick(android.view.View arg0) { 
            this.value.onClick(arg0); 
        }

        public OnClickListenerImpl setValue(com.fennorix.xjy.autoeq.handlers.DeviceListItemHandler value) { 
            this.value = value; 
            // Returns null for a null handler, so no listener that forwards to null gets attached.
            return value == null ? null : this; 
        }
    }
    /**
     * Forwards edit-field text changes to the item handler, with the start, before and count
     * arguments of TextWatcher.onTextChanged.
     */
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private com.fennorix.xjy.autoeq.handlers.DeviceListItemHandler value;
        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) { 
            this.value.onTextChanged(arg0, arg1, arg2, arg3); 
        }

        public OnTextChangedImpl setValue(com.fennorix.xjy.autoeq.handlers.DeviceListItemHandler value) { 
            this.value = value; 
            // Same null rule as OnClickListenerImpl.setValue: a null handler yields a null
            // callback.
            return value == null ? null : this; 
        }
    }
}
