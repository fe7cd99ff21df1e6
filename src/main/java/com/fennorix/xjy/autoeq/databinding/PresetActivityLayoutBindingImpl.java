/*
 * Turns the isPresetSave flag and the adapter into view state on the preset screen. A true flag
 * shows the title Save, the save instruction and an editable name field; false or null shows
 * Select, the select instruction and a disabled name field. The adapter goes straight to the
 * RecyclerView. Setters set a dirty bit and request a rebind, and executeBindings consumes the
 * bits under the lock. It recomputes the texts and the enable state only for bit 0x1 or the
 * full-refresh bit 0x4, and the list only for bit 0x2 or 0x4.
 */
package com.fennorix.xjy.autoeq.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennorix.xjy.autoeq.BR;
import com.fennorix.xjy.autoeq.R;

public class PresetActivityLayoutBindingImpl extends PresetActivityLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expression are found by resource id. The numbers are their slots
        // in the bindings array, placed after slots 0 to 4, which hold the root and the four bound
        // views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nameContent, 5);
        sViewsWithIds.put(R.id.pre_more_bt, 6);
        sViewsWithIds.put(R.id.bt_ok, 7);
        sViewsWithIds.put(R.id.bt_cancel, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PresetActivityLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, indexes 0 through 8, matching the highest index used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PresetActivityLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.CheckBox) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags only on the root and the four views located by tag; the four views
        // located by id at slots 5 to 8 are not touched.
        this.mboundView0.setTag(null);
        this.msgText.setTag(null);
        this.presetList.setTag(null);
        this.presetName.setTag(null);
        this.presetTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is in both masks, 0x5 and 0x6, so a full refresh rewrites every bound
                // view, including the initial pass from the constructor.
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
        if (BR.isPresetSave == variableId) {
            setIsPresetSave((java.lang.Boolean) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((com.fennorix.xjy.autoeq.adapters.PresetAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsPresetSave(@Nullable java.lang.Boolean IsPresetSave) {
        this.mIsPresetSave = IsPresetSave;
        synchronized(this) {
            // Bit 0x1 is the save-mode flag; it feeds only the 0x5 branch.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isPresetSave);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.fennorix.xjy.autoeq.adapters.PresetAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x2 is the adapter; it feeds only the 0x6 branch.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isPresetSave = mIsPresetSave;
        com.fennorix.xjy.autoeq.adapters.PresetAdapter Adapter = mAdapter;
        boolean isPresetSaveBoolean = false;
        boolean isPresetSaveBooleanTrueIsPresetSave = false;
        java.lang.String msgTextAndroidStringSelectClickTheDro = null;
        java.lang.String presetTitleAndroidStringSelect = null;

        if ((dirtyFlags & 0x5L) != 0) {

                    // read isPresetSave, null counts as false
                    isPresetSaveBooleanTrueIsPresetSave = androidx.databinding.ViewDataBinding.safeUnbox(isPresetSave);
                if((dirtyFlags & 0x5L) != 0) {
                    if(isPresetSaveBooleanTrueIsPresetSave) {
                            // Bits 0x8 to 0x40 record which string branch was chosen. They are set
                            // only in the local copy, and neither later mask, 0x5 or 0x6, includes
                            // them.
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // read !isPresetSave
                    isPresetSaveBoolean = !isPresetSaveBooleanTrueIsPresetSave;
                    // Example: setIsPresetSave(true) gives "Save" here and the save instruction
                    // below. setIsPresetSave(null) unboxes to false and gives "Select" and the
                    // select instruction.
                    presetTitleAndroidStringSelect = ((isPresetSaveBooleanTrueIsPresetSave) ? ("Save") : ("Select"));
                if((dirtyFlags & 0x5L) != 0) {
                    if(isPresetSaveBoolean) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                    msgTextAndroidStringSelectClickTheDro = ((isPresetSaveBoolean) ? ("Click the drop-down button on the right to select a preset.") : ("Click the drop-down button on the right to save the preset and modify the name."));
            }
        if ((dirtyFlags & 0x5L) != 0) {
            // The three writes share one mask because all three derive from the same flag. The
            // name field is enabled exactly when the title reads Save.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.msgText, msgTextAndroidStringSelectClickTheDro);
            this.presetName.setEnabled(isPresetSaveBooleanTrueIsPresetSave);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.presetTitle, presetTitleAndroidStringSelect);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Mask 0x6 means a change of adapter alone leaves the texts and the name field
            // untouched.
            this.presetList.setAdapter(Adapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isPresetSave
        flag 1 (0x2L): adapter
        flag 2 (0x4L): null
        flag 3 (0x8L): msgText shows the save message
        flag 4 (0x10L): msgText shows the select message
        flag 5 (0x20L): presetTitle shows "Select"
        flag 6 (0x40L): presetTitle shows "Save"
    flag mapping end*/
}
