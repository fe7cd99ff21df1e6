/*
 * Handles EQ screen buttons: reset and Q call into the EQFragment found in the MainActivity's
 * fragment manager, and the two preset buttons open PresetActivity after setting SingleModel's
 * save-preset flag.
 */
package com.fennorix.xjy.autoeq.handlers;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.fennorix.xjy.autoeq.R;
import com.fennorix.xjy.autoeq.activities.BaseActivity;
import com.fennorix.xjy.autoeq.activities.MainActivity;
import com.fennorix.xjy.autoeq.activities.PresetActivity;
import com.fennorix.xjy.autoeq.fragments.EQFragment;
import com.fennorix.xjy.autoeq.models.SingleModel;

public class EQHandler {
    public void onClick(View view) {
        if (view instanceof Button) {
            if (view.getId() == R.id.fat_bt) {
                // The view's context must be a MainActivity; with no EQFragment attached, the
                // click does nothing.
                if (getFragment((MainActivity) view.getContext()) == null) return;
                getFragment((MainActivity) view.getContext()).resetEQ();
            } else if (view.getId() == R.id.select_preset) {
                // Both preset buttons start the same intent; only this flag, false to select and
                // true to save, tells them apart.
                SingleModel.getInstance().setSavePreset(false);
                Intent intent = new Intent();
                intent.setClass(view.getContext(), PresetActivity.class);
                view.getContext().startActivity(intent);
            } else if (view.getId() == R.id.save_preset) {
                SingleModel.getInstance().setSavePreset(true);
                Intent intent = new Intent();
                intent.setClass(view.getContext(), PresetActivity.class);
                view.getContext().startActivity(intent);
            } else if (view.getId() == R.id.qButton) {
                if (getFragment((MainActivity) view.getContext()) == null) return;
                getFragment((MainActivity) view.getContext()).setQValue();
            }

        }
    }

    /**
     * Returns the first EQFragment among the activity's fragments, or null.
     */
    private EQFragment getFragment(BaseActivity activity) {
        for (Fragment fg : activity.getSupportFragmentManager().getFragments()) {
            if (fg instanceof EQFragment) {
                return (EQFragment) fg;
            }
        }
        return null;
    }

}
