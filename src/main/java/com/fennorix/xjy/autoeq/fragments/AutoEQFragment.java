/*
 * Drives an EQ curve view with three curves (old, pre and new), filled from per-band models held
 * by SingleModel. onCreateView seeds those band models from three fixed 12-value arrays and
 * registers this fragment with SendReceive as its auto-EQ listener. A one-shot pre-draw listener
 * then copies all three curves into the view before its first draw. Later, onAutoEQChanged refills
 * one curve and updates the band labels on the main thread, and onAutoEQComplete unchecks the
 * start control once progress reaches 100.
 */
package com.fennorix.xjy.autoeq.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.fennorix.xjy.autoeq.R;
import com.fennorix.xjy.autoeq.activities.MainActivity;
import com.fennorix.xjy.autoeq.bleSendReceive.SendReceive;
import com.fennorix.xjy.autoeq.databinding.AutoEqFragmentBinding;
import com.fennorix.xjy.autoeq.handlers.AutoEQHandler;
import com.fennorix.xjy.autoeq.interfaces.OnAutoEQChangeListener;
import com.fennorix.xjy.autoeq.models.SingleModel;

public class AutoEQFragment  extends  BaseFragment implements OnAutoEQChangeListener.AutoEQChangeListener {

    private final static String TAG = "AutoEQFragment";

    private AutoEqFragmentBinding afb;

    private Context mContext;

    /**
     * dbs seeds OrgDb, which becomes the old curve; targetDb seeds CroDb, the new curve; corrected
     * seeds PreDb, the pre curve.
     */
    private final float[] dbs = new float[] {-12.00f, -6.00f, 2.67f,  1.26f, 1.00f, 0.00f,
            -0.00f, -2.60f, -2.60f,-3.10f, -5.00f, -6.00f};

    private final float[] targetDb = new float[] {-12.000f, -6.000f, 2.000f,  1.000f, 0.500f, 0.500f,
            -1.110f, -2.000f, -2.400f, -3.2f, -4.4f, -6.000f};

    private final float[] corrected = new float[] {-12.000f, -6.000f, 0.000f,  0.000f, 3.000f, -6.000f,
            6.000f, 0.000f, 0.000f, -6.000f, 4.000f, -6.000f};

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        afb = DataBindingUtil.inflate(inflater
                ,R.layout.auto_eq_fragment
                ,container
                ,false);

        afb.setHandler(new AutoEQHandler());


        // container must be non-null here, because its context is read directly.
        mContext = container.getContext();
        SendReceive.getInstance().setAutoEQChangeListener(this);

        afb.setIsShow(false);


        // Runs after layout and just before the first draw. The listener removes itself so it runs
        // once, and it returns true so the draw proceeds.
        afb.eqCurve.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean  onPreDraw() {

                cacDb(0);
                cacDb(1);
                cacDb(2);

                afb.eqCurve.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            }
        });


        // The seeding runs before the first draw, so the pre-draw listener copies these values.
        // The loop is bounded by the pre curve length and indexes the 12-entry arrays, so that
        // length must not exceed 12.
        for (int i =0; i < afb.eqCurve.getCurvePreValues().length; i++) {
            SingleModel.getInstance().getAutoEqModels().get(i).setCroDb(targetDb[i]);
            SingleModel.getInstance().getAutoEqModels().get(i).setOrgDb(dbs[i]);
            SingleModel.getInstance().getAutoEqModels().get(i).setPreDb(corrected[i]);
        }

        return afb.getRoot();
    }

    /**
     * 0, 1 and 2 select the old, pre and new curves; any other value, or a call before
     * onCreateView, does nothing.
     */
    public void setShowCurve (int which, boolean show) {
        switch (which) {
            case 0:
                if (afb != null) afb.eqCurve.setShowOldCurve(show);
                break;
            case 1:
                if (afb != null) afb.eqCurve.setShowPreCurve(show);
                break;
            case 2:
                if (afb != null) afb.eqCurve.setShowNewCurve(show);
                break;
            default:
                break;
        }
    }

    @Override
    public void onAutoEQChanged(int curveIndex) {

        cacDb(curveIndex);

        showDb();

    }


    /**
     * Each branch writes the band values into the view's own array and then passes that array back
     * to the matching setter. A curveIndex other than 0, 1 or 2 changes nothing.
     */
    private void cacDb (int curveIndex) {
        if (curveIndex == 0) {
            for (int i = 0; i < afb.eqCurve.getCurveOldValues().length; i++) {
                float old = SingleModel.getInstance().getAutoEqModels().get(i).getOrgDb();
                afb.eqCurve.getCurveOldValues()[i] = old;
            }
            afb.eqCurve.setCurveOldValues(afb.eqCurve.getCurveOldValues());

        } else if (curveIndex == 1) {
            for (int i = 0; i < afb.eqCurve.getCurvePreValues().length; i++) {
                float pre = SingleModel.getInstance().getAutoEqModels().get(i).getPreDb();
                afb.eqCurve.getCurvePreValues()[i] = pre;
            }
            afb.eqCurve.setCurvePreValues(afb.eqCurve.getCurvePreValues());

        } else if (curveIndex == 2) {
            for (int i = 0; i < afb.eqCurve.getCurveNewValues().length; i++) {
                float newCurve = SingleModel.getInstance().getAutoEqModels().get(i).getCroDb();
                afb.eqCurve.getCurveNewValues()[i] = newCurve;

                // bands 2..6 reaching +/-12 dB raise an alert and stop filling
                if (Math.abs(newCurve) >= 12 && i > 1 && i < 7) {
                    if (mContext != null && mContext instanceof MainActivity) {
                        final MainActivity mainActivity = (MainActivity) mContext;
                        mainActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mainActivity.showErrorDialog();
                            }
                        });
                    }
                    break;
                }

            }

            afb.eqCurve.setCurveNewValues(afb.eqCurve.getCurveNewValues());


        }

    }

    private void showDb() {

        // Updates the labels directly when already on the main thread; otherwise it posts the
        // update there.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {

            dbShow ();

        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {

                    dbShow ();
                }
            });
        }
    }

    private void dbShow () {

        // The six labels show TemDb for bands 2 through 7, with each float turned into text by
        // string concatenation.
        afb.dbText1.setText(SingleModel.getInstance().getAutoEqModels().get(2).getTemDb() + "");
        afb.dbText2.setText(SingleModel.getInstance().getAutoEqModels().get(3).getTemDb() + "");
        afb.dbText3.setText(SingleModel.getInstance().getAutoEqModels().get(4).getTemDb() + "");
        afb.dbText4.setText(SingleModel.getInstance().getAutoEqModels().get(5).getTemDb() + "");
        afb.dbText5.setText(SingleModel.getInstance().getAutoEqModels().get(6).getTemDb() + "");
        afb.dbText6.setText(SingleModel.getInstance().getAutoEqModels().get(7).getTemDb() + "");

    }

    @Override
    public void onAutoEQComplete(byte curveType, byte progress) {

        Looper looper = Looper.getMainLooper();

        if (Thread.currentThread() == looper.getThread()) {

            if (progress >= 100) {
                afb.start.setChecked(false);
            }

        } else {

            new Handler(looper).post(new Runnable() {
                @Override
                public void run() {

                    if (progress >= 100) {
                        afb.start.setChecked(false);
                    }

                }
            });

        }

    }
}
