/*
 * Applies an AutoEQHandler and an isShow flag to the auto-EQ screen, keeping each changed input as
 * a bit in mDirtyFlags. Each setter sets a bit and requests a rebind. executeBindings later copies
 * and clears the bits under the lock and updates only what they mark. One shared listener forwards
 * taps on four check boxes and the scan button to the handler. isShow switches the six dbText
 * labels between visible and gone.
 */
package com.fennorix.xjy.autoeq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennorix.xjy.autoeq.BR;
import com.fennorix.xjy.autoeq.R;
import com.fennorix.xjy.autoeq.handlers.AutoEQHandler;
import com.fennorix.xjy.autoeq.utils.AutoEQCurve;

public class AutoEqFragmentBindingImpl extends AutoEqFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the curve view has an id without a binding expression, so it goes to slot 12; slots
        // 0 to 11 hold the bound views.
        sViewsWithIds.put(R.id.eqCurve, 12);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // OnClickListener
    private OnClickListenerImpl mHandlerOnClickListener;

    public AutoEqFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Finds the thirteen views of the layout once and passes the array on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private AutoEqFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means neither variable is observed, which is why onFieldChange
        // handles nothing.
        super(bindingComponent, root, 0
            , (CheckBox) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (AutoEQCurve) bindings[12]
            , (CheckBox) bindings[11]
            , (CheckBox) bindings[1]
            , (Button) bindings[10]
            , (CheckBox) bindings[3]
            );
        this.corrected.setTag(null);
        this.dbText1.setTag(null);
        this.dbText2.setTag(null);
        this.dbText3.setTag(null);
        this.dbText4.setTag(null);
        this.dbText5.setTag(null);
        this.dbText6.setTag(null);
        this.goldenCurve.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.original.setTag(null);
        this.scanBt.setTag(null);
        this.start.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both masks tested below (0x6 and 0x5), so this one bit forces every
                // view update.
                mDirtyFlags = 0x4L;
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
        // handler
        if (BR.handler == variableId) {
            setHandler((AutoEQHandler) variable);
        }
        // isShow
        else if (BR.isShow == variableId) {
            setIsShow((Boolean) variable);
        }
        else {
            // An undeclared variable id returns false and leaves the state unchanged.
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable AutoEQHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    public void setIsShow(@Nullable Boolean IsShow) {
        this.mIsShow = IsShow;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isShow);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing the bits under the lock keeps a setter that runs during this
            // pass from being lost; its bit triggers another pass.
            mDirtyFlags = 0;
        }
        AutoEQHandler handler = mHandler;
        Boolean isShow = mIsShow;
        int androidxDatabindingViewDataBindingSafeUnboxIsShowViewVISIBLEViewGONE = 0;
        View.OnClickListener handlerOnClickListener = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsShow = false;

        if ((dirtyFlags & 0x6L) != 0) {

                // Example: a null isShow keeps the default false and gives View.GONE, while
                // Boolean.TRUE gives View.VISIBLE.
                if (isShow != null) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(isShow)
                    androidxDatabindingViewDataBindingSafeUnboxIsShow = ViewDataBinding.safeUnbox(isShow);
                }
            // Records the branch in the local copy only, 0x10 for shown and 0x8 for hidden.
            if((dirtyFlags & 0x6L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsShow) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(isShow) ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxIsShowViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsShow) ? (View.VISIBLE) : (View.GONE));
        }

        // 0x5 covers handler changes and full invalidation. With a null handler the listener stays
        // null and all five click listeners are cleared.
        if ((dirtyFlags & 0x5L) != 0 && handler != null) {

            // read (handler)::onClick
            handlerOnClickListener = (((mHandlerOnClickListener == null) ? (mHandlerOnClickListener = new OnClickListenerImpl()) : mHandlerOnClickListener).setValue(handler));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.corrected.setOnClickListener(handlerOnClickListener);
            this.goldenCurve.setOnClickListener(handlerOnClickListener);
            this.original.setOnClickListener(handlerOnClickListener);
            this.scanBt.setOnClickListener(handlerOnClickListener);
            this.start.setOnClickListener(handlerOnClickListener);
        }
        // GONE removes the labels from the layout so they take no space; VISIBLE brings back all
        // six together.
        if ((dirtyFlags & 0x6L) != 0) {

            this.dbText1.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsShowViewVISIBLEViewGONE);
            this.dbText2.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsShowViewVISIBLEViewGONE);
            this.dbText3.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsShowViewVISIBLEViewGONE);
            this.dbText4.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsShowViewVISIBLEViewGONE);
            this.dbText5.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsShowViewVISIBLEViewGONE);
            this.dbText6.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsShowViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        /**
         * The handler that receives every tap; setValue replaces it on each rebind.
         */
        private AutoEQHandler value;
        public OnClickListenerImpl setValue(AutoEQHandler value) {
            this.value = value;
            // Returns null for a null handler, so no listener is installed that has nothing to
            // call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Passes the tapped view through, so the handler receives whichever of the five
            // controls was tapped.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): isShow
        flag 2 (0x4L): null
        flag 3 (0x8L): androidx.databinding.ViewDataBinding.safeUnbox(isShow) ? View.VISIBLE : View.GONE
        flag 4 (0x10L): androidx.databinding.ViewDataBinding.safeUnbox(isShow) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
