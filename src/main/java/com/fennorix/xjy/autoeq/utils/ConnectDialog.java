/*
 * Shows one shared "connecting" dialog whose image steps through four drawables every 250 ms. show
 * builds an AlertDialog on the given activity and starts a Handler loop: each ANIM_FLAG message
 * calls anim, which sets the next frame and posts the next message. The loop ends when dismiss
 * closes the dialog and removes pending messages, or when anim finds the activity destroyed and
 * drops its references.
 */
package com.fennorix.xjy.autoeq.utils;

import android.app.AlertDialog;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.fennorix.xjy.autoeq.R;
import com.fennorix.xjy.autoeq.activities.BaseActivity;
import com.fennorix.xjy.autoeq.databinding.ConnectDialogLayoutBinding;

import java.lang.ref.WeakReference;

public class ConnectDialog {
    private static ConnectDialog cDialog;
    private AlertDialog dialog;
    private ConnectDialogLayoutBinding cdlb;
    /**
     * The frame to show next, cycling 0, 1, 2, 3, 0.
     */
    private int index = 0;
    private static final int ANIM_FLAG = 0;
    private MyHandler myHandler;
    private BaseActivity activity;

    private ConnectDialog() {

    }

    public static ConnectDialog getInstance() {
        if (cDialog == null) {
            synchronized (ConnectDialog.class) {
                if (cDialog == null) {
                    cDialog = new ConnectDialog();
                }
            }
        }
        return cDialog;
    }

    public void show(BaseActivity activity) {
        this.activity = activity;
        Log.w("ONCLICK", "===========" + activity.isFinishing());
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        cdlb = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.connect_dialog_layout, null, false);
        builder.setView(cdlb.getRoot());
        dialog = builder.create();
        dialog.show();
        // getWindow is read after show. The transparent background leaves only the inflated layout
        // visible.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // The no-argument Handler constructor binds to the calling thread's looper, so anim runs
        // on the thread that called show.
        myHandler = new MyHandler(this);
        myHandler.sendEmptyMessage(ANIM_FLAG);
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
        // Reset so that the next show starts from the first frame.
        index = 0;
        if (myHandler != null) {
            myHandler.removeMessages(ANIM_FLAG);
        }
    }

    private void anim() {
        // the activity that showed the dialog is gone: stop the loop and let it go
        if (activity.isDestroyed()) {
            activity = null;
            dialog = null;
            cdlb = null;
            index = 0;
            return;
        }
        int[] animRids = new int[]{R.drawable.anim1, R.drawable.anim2, R.drawable.anim3, R.drawable.anim4};
        Drawable drawable = activity.getDrawable(animRids[index]);
        cdlb.anim.setImageDrawable(drawable);
        index++;
        if (index > 3) {
            index = 0;
        }
        myHandler.sendEmptyMessageDelayed(ANIM_FLAG, 250);
    }

    /**
     * Static, and it holds the dialog through a WeakReference, so queued messages don't keep a
     * strong reference to the ConnectDialog.
     */
    private static class MyHandler extends Handler {
        private WeakReference<ConnectDialog> connectDialog;

        public MyHandler(ConnectDialog dialog) {
            connectDialog = new WeakReference<>(dialog);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case ANIM_FLAG:
                    connectDialog.get().anim();
                    break;
            }

        }
    }

}
