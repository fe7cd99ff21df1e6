/*
 * Pushes a handler, a device model and an adapter into the views of an add-product screen, keeping
 * each changed input as a bit in mDirtyFlags. Each setter, and each change notice from the
 * observed device model, sets a bit and asks for a rebind. executeBindings later takes and clears
 * all bits under the object's lock and updates only the views whose inputs are marked. The product
 * name loses its last four characters when it is longer than four. One shared click listener
 * forwards taps on the add, cancel and home buttons to the handler.
 */
package com.fennorix.xjy.autoeq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.fennorix.xjy.autoeq.BR;
import com.fennorix.xjy.autoeq.R;
import com.fennorix.xjy.autoeq.adapters.ProductPageAdapter;
import com.fennorix.xjy.autoeq.handlers.AddProductHandler;
import com.fennorix.xjy.autoeq.models.DeviceModel;

public class AddProductActivityBindingImpl extends AddProductActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no binding expression go to slots 6 to 8 of the bindings array; slots
        // 0 to 5 hold the bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view3, 6);
        sViewsWithIds.put(R.id.indicator, 7);
        sViewsWithIds.put(R.id.imageView5, 8);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // OnClickListener
    private OnClickListenerImpl mHandlerOnClickListener;

    public AddProductActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Finds the nine views of the layout once and hands the filled array to the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AddProductActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observed slot 0, which setDeviceModel registers for
        // the device model.
        super(bindingComponent, root, 1
            , (Button) bindings[5]
            , (Button) bindings[4]
            , (ImageButton) bindings[1]
            , (ImageView) bindings[8]
            , (RadioGroup) bindings[7]
            , (ViewPager2) bindings[3]
            , (TextView) bindings[2]
            , (View) bindings[6]
            );
        // Clears the tags used to find these views during mapping, so the tags are free
        // afterwards.
        this.add.setTag(null);
        this.cancel.setTag(null);
        this.homeBt.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.productImgList.setTag(null);
        this.productName.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first rebind fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask tested in executeBindings (0x19, 0x12 and 0x14), so
                // this one bit forces every view update.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from a setter call until the next executeBindings clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for a variable id this layout does not declare and changes nothing.
        boolean variableSet = true;
        // handler
        if (BR.handler == variableId) {
            setHandler((AddProductHandler) variable);
        }
        // deviceModel
        else if (BR.deviceModel == variableId) {
            setDeviceModel((DeviceModel) variable);
        }
        // adapter
        else if (BR.adapter == variableId) {
            setAdapter((ProductPageAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable AddProductHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    public void setDeviceModel(@Nullable DeviceModel DeviceModel) {
        // Stops listening to any earlier model in slot 0 and starts listening to the new one, so
        // its property changes reach onFieldChange.
        updateRegistration(0, DeviceModel);
        this.mDeviceModel = DeviceModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.deviceModel);
        super.requestRebind();
    }
    public void setAdapter(@Nullable ProductPageAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed slot, so any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeDeviceModel((DeviceModel) object, fieldId);
        }
        return false;
    }
    /**
     * BR._all marks the whole model dirty. A deviceName change sets 0x8, which the 0x19 mask also
     * picks up, so both cases refresh the name text. Any other property returns false and
     * schedules no rebind.
     */
    private boolean onChangeDeviceModel(DeviceModel DeviceModel, int fieldId) {
        // whole model changed
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // deviceName changed
        else if (fieldId == BR.deviceName) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the flags are copied and cleared under the lock, a setter called during this
            // pass sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddProductHandler handler = mHandler;
        DeviceModel deviceModel = mDeviceModel;
        ProductPageAdapter adapter = mAdapter;
        String deviceModelDeviceName = null;
        String deviceModelDeviceNameShown = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxDeviceModelGetDeviceNameLengthGt4 = false;
        int deviceModelDeviceNameLength = 0;
        View.OnClickListener handlerOnClickListener = null;
        String deviceModelDeviceNameSubstringInt0IntDeviceModelDeviceNameLength4 = null;

        // 0x19 covers the model, its deviceName and the full-invalidation bit. A null model or a
        // null name leaves the length at 0.
        if ((dirtyFlags & 0x19L) != 0) {
                    if (deviceModel != null) {
                        // read deviceModel.deviceName
                        deviceModelDeviceName = deviceModel.getDeviceName();
                    }


                if (deviceModelDeviceName != null) {
                    // read deviceModel.deviceName.length()
                    deviceModelDeviceNameLength = deviceModelDeviceName.length();
                }


                // read deviceModel.deviceName.length() > 4
                androidxDatabindingViewDataBindingSafeUnboxDeviceModelGetDeviceNameLengthGt4 = (deviceModelDeviceNameLength) > (4);
            // Records the branch in the local copy, 0x40 for longer than four and 0x20 otherwise,
            // so the substring below is computed only when it will be shown.
            if((dirtyFlags & 0x19L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxDeviceModelGetDeviceNameLengthGt4) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // Example: "ABCDEFGH" has length 8 and becomes "ABCD"; a name of exactly four characters
        // such as "ABCD" is shown unchanged.
        if ((dirtyFlags & 0x40L) != 0) {
                if (deviceModelDeviceName != null) {
                    // read deviceModel.deviceName.substring(0, deviceModel.deviceName.length() - 4)
                    deviceModelDeviceNameSubstringInt0IntDeviceModelDeviceNameLength4 = deviceModelDeviceName.substring(0, (deviceModelDeviceNameLength) - (4));
                }
        }
        // For a null model or null name the length test is false, so the shown text is null.
        if ((dirtyFlags & 0x19L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(deviceModel.getDeviceName().length() > 4) ? (deviceModel.getDeviceName().substring(0, deviceModel.getDeviceName().length() - 4)) : (deviceModel.getDeviceName())
            deviceModelDeviceNameShown = ((androidxDatabindingViewDataBindingSafeUnboxDeviceModelGetDeviceNameLengthGt4) ? (deviceModelDeviceNameSubstringInt0IntDeviceModelDeviceNameLength4) : (deviceModelDeviceName));
        }

        // The listener object is created once and reused, with setValue swapping in the current
        // handler. If the handler is null the listener stays null, and the three calls below clear
        // the buttons' click listeners.
        if ((dirtyFlags & 0x12L) != 0 && handler != null) {

            // read (handler)::onClick
            handlerOnClickListener = (((mHandlerOnClickListener == null) ? (mHandlerOnClickListener = new OnClickListenerImpl()) : mHandlerOnClickListener).setValue(handler));
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.add.setOnClickListener(handlerOnClickListener);
            this.cancel.setOnClickListener(handlerOnClickListener);
            this.homeBt.setOnClickListener(handlerOnClickListener);
        }
        // 0x14 covers adapter changes and full invalidation; a null adapter detaches the pager's
        // adapter.
        if ((dirtyFlags & 0x14L) != 0) {

            this.productImgList.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.productName, deviceModelDeviceNameShown);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        /**
         * The handler that receives every tap this listener forwards; it is replaced by setValue
         * on each rebind.
         */
        private AddProductHandler value;
        public OnClickListenerImpl setValue(AddProductHandler value) {
            this.value = value;
            // Returns null for a null handler, so callers install no listener at all rather than
            // one with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Passes the tapped view through, so the one handler receives whichever of the three
            // buttons was tapped.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): deviceModel
        flag 1 (0x2L): handler
        flag 2 (0x4L): adapter
        flag 3 (0x8L): deviceModel.deviceName
        flag 4 (0x10L): null
        flag 5 (0x20L): androidx.databinding.ViewDataBinding.safeUnbox(deviceModel.getDeviceName().length() > 4) ? (deviceModel.getDeviceName().substring(0, deviceModel.getDeviceName().length() - 4)) : (deviceModel.getDeviceName())
        flag 6 (0x40L): androidx.databinding.ViewDataBinding.safeUnbox(deviceModel.getDeviceName().length() > 4) ? (deviceModel.getDeviceName().substring(0, deviceModel.getDeviceName().length() - 4)) : (deviceModel.getDeviceName())
    flag mapping end*/
}
