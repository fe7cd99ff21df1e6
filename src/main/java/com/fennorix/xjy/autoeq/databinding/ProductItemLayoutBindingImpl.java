/*
 * Binds one device row. Each setter stores its value, sets a bit in mDirtyFlags and asks for a
 * rebind. Property changes inside the observed DeviceModel reach onFieldChange and set bits the
 * same way. executeBindings takes the mask and clears it under the lock, computes only what the
 * set bits need, then writes to the card, the name text and the delete button. A setter that runs
 * during a pass either lands in that pass or leaves its bit for the next one. A device name longer
 * than four characters is shown without its last four.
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
 * Concrete binding for the row whose root is a SwipeItemLayout; the view fields it fills in are
 * declared in ProductItemLayoutBinding.
 */
public class ProductItemLayoutBindingImpl extends ProductItemLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps the ids of views that have no binding expression to slots 4 to 6 of the bindings
        // array, after the root (slot 0) and the three views with expressions (slots 1 to 3).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.deviceName, 4);
        sViewsWithIds.put(R.id.bt_img, 5);
        sViewsWithIds.put(R.id.more_img, 6);
    }

    // views
    @NonNull
    private final com.fennorix.xjy.customcontrol.SwipeItemLayout mboundView0;
    // variables
    private OnClickListenerImpl mItemHandlerOnClickAndroidViewViewOnClickListener;
    /**
     * Both listener wrappers are created once and reused, and each rebind only swaps the handler
     * they forward to.
     */
    private OnClickListenerImpl1 mDeleteItemHandlerOnClickAndroidViewViewOnClickListener;

    /**
     * Dirty bits: 0x1 devices, 0x2 itemHandler, 0x4 deleteItemHandler, 0x8 devices.deviceName,
     * 0x10 full refresh; 0x20 and 0x40 are set only in the local copy inside executeBindings.
     * Starting at -1 (all bits set) keeps hasPendingBindings true until the first pass.
     */
    private long mDirtyFlags = -1L;

    /**
     * constructor
     *
     * @param bindingComponent data binding component
     * @param root             root view
     */
    public ProductItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: views 0 to 3 are found through their layout tags, and views 4 to 6 through
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ProductItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: only devices (local field 0) is watched for
        // property changes.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[5]
                , (androidx.cardview.widget.CardView) bindings[1]
                , (android.widget.Button) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.TextView) bindings[2]
        );
        // Clears the tags that were used to find these views, then setRootTag links the root view
        // back to this binding.
        this.cardView.setTag(null);
        this.delete.setTag(null);
        this.mboundView0 = (com.fennorix.xjy.customcontrol.SwipeItemLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first pass sets every listener and the name text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, because 0x10 alone matches every mask tested in
            // executeBindings (0x12, 0x19, 0x14), so any earlier bits would add nothing.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial -1, means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for an id this layout does not declare, so the caller can tell the value
        // was ignored; a value of the wrong type fails at the cast.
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
        // Moves the property listener from the previous model to this one (local field 0) before
        // storing it, so that later deviceName changes arrive in onFieldChange.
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
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.deleteItemHandler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 (devices) is registered, so any other id is reported as no change.
        switch (localFieldId) {
            case 0:
                return onChangeDevices((com.fennorix.xjy.autoeq.models.DeviceModel) object, fieldId);
        }
        return false;
    }

    /**
     * Returns true only for changes that affect this row: BR._all is treated like a new devices
     * value and deviceName sets 0x8. Any other property returns false and triggers no rebind.
     */
    private boolean onChangeDevices(com.fennorix.xjy.autoeq.models.DeviceModel Devices, int fieldId) {
        // whole object changed
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        // deviceName changed
        } else if (fieldId == BR.deviceName) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The snapshot and the reset happen under the same lock, so bits a setter adds after this
        // point stay in mDirtyFlags for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fennorix.xjy.autoeq.handlers.DeviceListItemHandler ItemHandler = mItemHandler;
        com.fennorix.xjy.autoeq.models.DeviceModel Devices = mDevices;
        com.fennorix.xjy.autoeq.handlers.DeviceItemDeleteHandler DeleteItemHandler = mDeleteItemHandler;
        OnClickListenerImpl itemHandlerOnClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 deleteItemHandlerOnClickAndroidViewViewOnClickListener = null;
        java.lang.String devicesDeviceName = null;
        int devicesDeviceNameLength = 0;
        boolean deviceNameLengthGt4 = false;
        java.lang.String DevicesSubstringDeviceNameLength4 = null;
        java.lang.String javaLangStringSubstringDevicesDeviceNameIntDevicesDeviceNameLength4 = null;

        // 0x12 means itemHandler changed or a full refresh. With a null handler the listener stays
        // null, which clears the click listeners on the card and the text below.
        if ((dirtyFlags & 0x12L) != 0) {
            if (ItemHandler != null) {
                // read itemHandler::onClick
                if (mItemHandlerOnClickAndroidViewViewOnClickListener == null) {
                    mItemHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                itemHandlerOnClickAndroidViewViewOnClickListener = mItemHandlerOnClickAndroidViewViewOnClickListener.setValue(ItemHandler);
            }
        }
        // 0x19 means devices, devices.deviceName or a full refresh. A null model or a null name
        // leaves the length at 0, so the test fails and the raw value (possibly null, which
        // empties the text) is shown.
        if ((dirtyFlags & 0x19L) != 0) {
            if (null != Devices) {
                // read devices.deviceName
                devicesDeviceName = Devices.getDeviceName();
            }
            if (null != devicesDeviceName) {
                devicesDeviceNameLength = devicesDeviceName.length();
            }
            deviceNameLengthGt4 = devicesDeviceNameLength > 4;
            if (deviceNameLengthGt4) {
                // 0x40 and 0x20 record which way the length test went, so the substring is only
                // computed when it will be used.
                dirtyFlags |= 0x40L;
            } else {
                dirtyFlags |= 0x20L;
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {
            if (DeleteItemHandler != null) {
                // read deleteItemHandler::onClick
                if (mDeleteItemHandlerOnClickAndroidViewViewOnClickListener == null) {
                    mDeleteItemHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                }
                deleteItemHandlerOnClickAndroidViewViewOnClickListener = mDeleteItemHandlerOnClickAndroidViewViewOnClickListener.setValue(DeleteItemHandler);
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // names longer than 4 characters are shown without their last 4
            if (null != devicesDeviceName) {
                // Example: "Speaker1234" has length 11, so substring(0, 7) gives "Speaker"; "Desk"
                // has length 4, fails the test and is shown whole.
                DevicesSubstringDeviceNameLength4 = devicesDeviceName.substring(0, devicesDeviceNameLength - 4);
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            if (deviceNameLengthGt4) {
                javaLangStringSubstringDevicesDeviceNameIntDevicesDeviceNameLength4 = DevicesSubstringDeviceNameLength4;
            } else {
                javaLangStringSubstringDevicesDeviceNameIntDevicesDeviceNameLength4 = devicesDeviceName;
            }
        }

        if ((dirtyFlags & 0x12L) != 0) {
            // The card and the name text share one item-click listener, and a null listener clears
            // it from both.
            this.cardView.setOnClickListener(itemHandlerOnClickAndroidViewViewOnClickListener);
            this.textView.setOnClickListener(itemHandlerOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // Only the delete button forwards to deleteItemHandler.
            this.delete.setOnClickListener(deleteItemHandlerOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Uses the same 0x19 mask that computed the text, so the text is written only when the
            // name or the model could have changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, javaLangStringSubstringDevicesDeviceNameIntDevicesDeviceNameLength4);
        }
    }

    // Listener Stub Implementations

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * Keeps the handler between rebinds; onClick passes the clicked view straight to it.
         */
        private com.fennorix.xjy.autoeq.handlers.DeviceListItemHandler value;

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }

        public OnClickListenerImpl setValue(com.fennorix.xjy.autoeq.handlers.DeviceListItemHandler value) {
            this.value = value;
            // Returns null for a null handler, so the caller attaches no listener instead of one
            // that forwards to null.
            return value == null ? null : this;
        }

    }

    /**
     * Same pattern as OnClickListenerImpl, but forwarding to the delete handler.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private com.fennorix.xjy.autoeq.handlers.DeviceItemDeleteHandler value;

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }

        public OnClickListenerImpl1 setValue(com.fennorix.xjy.autoeq.handlers.DeviceItemDeleteHandler value) {
            this.value = value;
            return value == null ? null : this;
        }

    }
}
