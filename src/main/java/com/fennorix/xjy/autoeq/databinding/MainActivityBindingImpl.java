/*
 * Binds the main screen's layout to two variables, a tab name string and a MainActivityHandler.
 * Setting either variable records a dirty bit and asks for a rebind. executeBindings later takes
 * and clears the bits under the object's lock and touches only the views those bits cover: the tab
 * name goes to titleText, and the handler is wrapped in three small listener objects set on
 * editBt, homeBt and radioGroup. The constructor calls invalidateAll, which marks everything, so
 * the first pass does both.
 */
package com.fennorix.xjy.autoeq.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennorix.xjy.autoeq.BR;
import com.fennorix.xjy.autoeq.R;

public class MainActivityBindingImpl extends MainActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 5 to 10 of the bindings array are looked up by these ids; slots 0 to 4 are the
        // views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view4, 5);
        sViewsWithIds.put(R.id.frameMain, 6);
        sViewsWithIds.put(R.id.vol_tab_bt, 7);
        sViewsWithIds.put(R.id.eq_tab_bt, 8);
        sViewsWithIds.put(R.id.autoeq_tab_bt, 9);
        sViewsWithIds.put(R.id.cross_tab_bt, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private OnClickListenerImpl mHandlerOnClickAndroidViewViewOnClickListener;
    private OnLongClickListenerImpl mHandlerOnLongClickAndroidViewViewOnLongClickListener;
    private OnCheckedChangeListenerImpl mHandlerOnCheckedChangedAndroidWidgetRadioGroupOnCheckedChangeListener;

    public MainActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root at 0 plus the ten views handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private MainActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the count of observed fields, which is why onFieldChange has nothing to
        // handle; the views follow the order the superclass constructor takes, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.RadioGroup) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[5]
            , (android.widget.RadioButton) bindings[7]
            );
        // Once mapped, these views' tags are cleared; the root instead gets the binding as its tag
        // through setRootTag.
        this.editBt.setTag(null);
        this.homeBt.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.radioGroup.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Marks the whole binding dirty, so the first pass sets the title and the listeners even
        // before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x4 stands for the whole layout and is included in both masks of
                // executeBindings, so it replaces the bits rather than adding to them.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the one left by the constructor, means a rebind is still
            // owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so callers can tell this layout has no such variable.
        if (BR.currentTabName == variableId) {
            setCurrentTabName((java.lang.String) variable);
        }
        else if (BR.handler == variableId) {
            setHandler((com.fennorix.xjy.autoeq.handlers.MainActivityHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The value is stored before bit 0x1 is set under the lock executeBindings uses. A pass that
     * takes the bits after this sees the new value, and an earlier pass leaves the bit for the
     * next one.
     */
    public void setCurrentTabName(@Nullable java.lang.String CurrentTabName) {
        this.mCurrentTabName = CurrentTabName;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.currentTabName);
        super.requestRebind();
    }
    /**
     * Bit 0x2 drives only the listener block: 0x2 & 0x6 is non-zero while 0x2 & 0x5 is zero, so
     * the title is left alone.
     */
    public void setHandler(@Nullable com.fennorix.xjy.autoeq.handlers.MainActivityHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the bits and resets them in one locked step; a setter that runs after this
            // point leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String currentTabName = mCurrentTabName;
        com.fennorix.xjy.autoeq.handlers.MainActivityHandler handler = mHandler;
        OnClickListenerImpl handlerOnClickAndroidViewViewOnClickListener = null;
        OnLongClickListenerImpl handlerOnLongClickAndroidViewViewOnLongClickListener = null;
        OnCheckedChangeListenerImpl handlerOnCheckedChangedAndroidWidgetRadioGroupOnCheckedChangeListener = null;

        // With a null handler the three locals stay null, so the block below removes the listeners
        // from the views instead of keeping stale ones.
        if ((dirtyFlags & 0x6L) != 0) {
            // Each listener object is created on first need and then kept; a later handler only
            // replaces the value inside it.
            if (handler != null) {
                // read handler::onClick
                handlerOnClickAndroidViewViewOnClickListener = (((mHandlerOnClickAndroidViewViewOnClickListener == null) ? (mHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerOnClickAndroidViewViewOnClickListener).setValue(handler));
                // read handler::onLongClick
                handlerOnLongClickAndroidViewViewOnLongClickListener = (((mHandlerOnLongClickAndroidViewViewOnLongClickListener == null) ? (mHandlerOnLongClickAndroidViewViewOnLongClickListener = new OnLongClickListenerImpl()) : mHandlerOnLongClickAndroidViewViewOnLongClickListener).setValue(handler));
                // read handler::onCheckedChanged
                handlerOnCheckedChangedAndroidWidgetRadioGroupOnCheckedChangeListener = (((mHandlerOnCheckedChangedAndroidWidgetRadioGroupOnCheckedChangeListener == null) ? (mHandlerOnCheckedChangedAndroidWidgetRadioGroupOnCheckedChangeListener = new OnCheckedChangeListenerImpl()) : mHandlerOnCheckedChangedAndroidWidgetRadioGroupOnCheckedChangeListener).setValue(handler));
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // editBt gets both a click and a long-click listener, homeBt only a click, and all of
            // them forward to the same handler.
            this.editBt.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.editBt.setOnLongClickListener(handlerOnLongClickAndroidViewViewOnLongClickListener);
            this.homeBt.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.radioGroup.setOnCheckedChangeListener(handlerOnCheckedChangedAndroidWidgetRadioGroupOnCheckedChangeListener);
        }
        // Runs for bit 0x1 or 0x4; a null name is passed on as is to the text adapter.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, currentTabName);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * Each stub forwards to the handler it holds; setValue returns null for a null handler, so
         * the caller then sets no listener.
         */
        private com.fennorix.xjy.autoeq.handlers.MainActivityHandler value;
        public OnClickListenerImpl setValue(com.fennorix.xjy.autoeq.handlers.MainActivityHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
    public static class OnLongClickListenerImpl implements android.view.View.OnLongClickListener {
        private com.fennorix.xjy.autoeq.handlers.MainActivityHandler value;
        public OnLongClickListenerImpl setValue(com.fennorix.xjy.autoeq.handlers.MainActivityHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public boolean onLongClick(android.view.View arg0) {
            // Returns the handler's answer, which decides whether the long click counts as
            // consumed.
            return this.value.onLongClick(arg0);
        }
    }
    public static class OnCheckedChangeListenerImpl implements android.widget.RadioGroup.OnCheckedChangeListener {
        private com.fennorix.xjy.autoeq.handlers.MainActivityHandler value;
        public OnCheckedChangeListenerImpl setValue(com.fennorix.xjy.autoeq.handlers.MainActivityHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.RadioGroup arg0, int arg1) {
            // arg1 is the id of the newly checked button, passed through unchanged.
            this.value.onCheckedChanged(arg0, arg1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): currentTabName
        flag 1 (0x2L): handler
        flag 2 (0x4L): null
    flag mapping end*/
}
