/*
 * Concrete binding for custom_dialog_layout that routes clicks on the cancel and OK buttons to one
 * CustomDialogHandler. The constructor maps the layout's views into a twelve-slot array, hands
 * them to the parent, clears the tags of the bound views and calls invalidateAll to schedule the
 * first bind. setHandler and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings later reads and clears those bits under the object lock. It then installs one
 * shared OnClickListenerImpl on both buttons that forwards to the handler's onClick, or removes
 * their listeners when the handler is null.
 */
package com.fennorix.xjy.autoeq.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennorix.xjy.autoeq.BR;
import com.fennorix.xjy.autoeq.R;

public class CustomDialogLayoutBindingImpl extends CustomDialogLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the array filled by mapBindings. Slots 0 to 2 (root, OK,
        // cancel) are not listed because they are found through binding tags, which the
        // constructor then clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gainText, 3);
        sViewsWithIds.put(R.id.freqText, 4);
        sViewsWithIds.put(R.id.qText, 5);
        sViewsWithIds.put(R.id.gainEdit, 6);
        sViewsWithIds.put(R.id.freqEdit, 7);
        sViewsWithIds.put(R.id.qEdit, 8);
        sViewsWithIds.put(R.id.errorTextView, 9);
        sViewsWithIds.put(R.id.textView17, 10);
        sViewsWithIds.put(R.id.textView18, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private OnClickListenerImpl mHandlerOnClickAndroidViewViewOnClickListener;

    public CustomDialogLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array size, covering slots 0 to 11: three tagged views plus the nine id-mapped
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private CustomDialogLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks a view by slot, for example slot 1 for okBt and slot 2 for btCancel.
        // These numbers must agree with sViewsWithIds and the layout, or a cast fails or the wrong
        // view lands in a field. The local field count 0 means no observables are tracked.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[1]
            , (android.widget.EditText) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        // Removes the binding tags that were used to locate these views, so the tags do not stay
        // on the views after mapping.
        this.btCancel.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.okBt.setTag(null);
        // Tags the root with this binding so a later lookup from the root view returns this same
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, which replaces the initial all-ones value with just
                // the invalidate-all bit. executeBindings tests mask 0x3, so this bit alone forces
                // a full rebind.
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
        // Returns false for any id other than BR.handler, so a caller can tell this layout has no
        // such variable. An object of another type fails the cast with ClassCastException.
        boolean variableSet = true;
        // 18: id of the "handler" variable
        if (BR.handler == variableId) {
            setHandler((com.fennorix.xjy.autoeq.handlers.CustomDialogHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable com.fennorix.xjy.autoeq.handlers.CustomDialogHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers first, then requests a rebind. The listeners change only
        // when executeBindings runs, not during this call.
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared together under the lock. A setHandler that arrives
        // during the bind therefore sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fennorix.xjy.autoeq.handlers.CustomDialogHandler handler = mHandler;
        android.view.View.OnClickListener handlerOnClickAndroidViewViewOnClickListener = null;

        // Both flags map to the same work: a new handler (0x1) or a full invalidate (0x2) rebuilds
        // the listeners.
        if ((dirtyFlags & 0x3L) != 0) {
            // The listener object is created once and reused on later passes. setValue swaps in
            // the current handler and returns the listener itself.
            if (handler != null) {
                // read Handler::onClick
                handlerOnClickAndroidViewViewOnClickListener = (((mHandlerOnClickAndroidViewViewOnClickListener == null) ? (mHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerOnClickAndroidViewViewOnClickListener).setValue(handler));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // When the handler is null the listener stays null, so both buttons lose their click
            // listeners.
            this.btCancel.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.okBt.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.fennorix.xjy.autoeq.handlers.CustomDialogHandler value;
        public OnClickListenerImpl setValue(com.fennorix.xjy.autoeq.handlers.CustomDialogHandler value) {
            this.value = value;
            // Returning null for a null handler tells the caller to install no listener, while the
            // same instance is kept for reuse.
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
