/*
 * Connects the product list layout to its handler and adapter variables. Each setter stores its
 * value, ORs a bit into mDirtyFlags and requests a rebind. executeBindings later snapshots and
 * clears the flags under the lock, then updates only the views whose inputs changed. The three
 * buttons share one reusable listener that forwards to the handler, and the RecyclerView receives
 * the adapter. invalidateAll sets a separate bit that both masks include, so the first pass after
 * construction applies both variables even while they are still null.
 */
package com.fennorix.xjy.autoeq.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennorix.xjy.autoeq.BR;
import com.fennorix.xjy.autoeq.R;

public class ProductListActivityBindingImpl extends ProductListActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views that have an id but no expression sit at fixed slots 5 and 6 of the bindings
        // array. The other slots are found by the tags that the constructor later clears.
        sViewsWithIds.put(R.id.imageView, 5);
        sViewsWithIds.put(R.id.view, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private OnClickListenerImpl mHandlerOnClickAndroidViewViewOnClickListener;

    public ProductListActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the bindings array size: the root at index 0, the four tagged views at 1 to 4, and
        // the two id-only views at 5 and 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ProductListActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[6]
            );
        // Clears the lookup tags once each tagged view sits in its field.
        this.completeBt.setTag(null);
        this.devicesList.setTag(null);
        this.editBt.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.scanBt.setTag(null);
        setRootTag(root);
        // Queues the first binding pass. Without it, the listeners and the adapter would stay
        // unset until a variable changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls in both masks tested in executeBindings (0x5 and 0x6), so a single
                // pass refreshes both the listeners and the adapter.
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
        // Any variable id this layout does not declare returns false and leaves state untouched.
        if (BR.handler == variableId) {
            setHandler((com.fennorix.xjy.autoeq.handlers.ProductListHandler) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((com.fennorix.xjy.autoeq.adapters.DeviceAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable com.fennorix.xjy.autoeq.handlers.ProductListHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x1 is caught only by the 0x5 mask, so a new handler rebinds the button
            // listeners but not the adapter.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        // Several setter calls before the pass runs merge in mDirtyFlags. For example, setting
        // both handler and adapter gives 0x3, and one pass handles both.
        super.requestRebind();
    }
    public void setAdapter(@Nullable com.fennorix.xjy.autoeq.adapters.DeviceAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x2 is caught only by the 0x6 mask, so a new adapter touches devicesList alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.adapter);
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
            // Copying and zeroing the flags together under the lock means a setter racing with
            // this pass sets a fresh bit for the next pass rather than losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fennorix.xjy.autoeq.handlers.ProductListHandler handler = mHandler;
        com.fennorix.xjy.autoeq.adapters.DeviceAdapter adapter = mAdapter;
        OnClickListenerImpl handlerOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x5L) != 0) {
            // With a null handler the listener stays null, so the calls below remove the click
            // listener from all three buttons.
            if (handler != null) {
                // read handler::onClick
                handlerOnClickAndroidViewViewOnClickListener = (((mHandlerOnClickAndroidViewViewOnClickListener == null) ? (mHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerOnClickAndroidViewViewOnClickListener).setValue(handler));
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.completeBt.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.editBt.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.scanBt.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.devicesList.setAdapter(adapter);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * Click target, overwritten on every pass that has a non-null handler; the listener
         * instance itself is reused across passes.
         */
        private com.fennorix.xjy.autoeq.handlers.ProductListHandler value;
        /**
         * Returns null for a null handler, so callers hand null to the views instead of a listener
         * with no target.
         */
        public OnClickListenerImpl setValue(com.fennorix.xjy.autoeq.handlers.ProductListHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The same instance serves completeBt, editBt and scanBt, so forwarding arg0 lets the
            // handler receive the specific button that was pressed.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): adapter
        flag 2 (0x4L): null
    flag mapping end*/
}
