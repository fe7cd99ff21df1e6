/*
 * Inflates the cross layout and binds it to the cross model held by SingleModel, along with a new
 * CrossHandler. The view therefore works on the same model instance that other code gets from the
 * singleton. Nothing is attached to the container here; the returned root is handed to the
 * fragment framework.
 */
package com.fennorix.xjy.autoeq.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.fennorix.xjy.autoeq.R;
import com.fennorix.xjy.autoeq.databinding.CrossFragmentBinding;
import com.fennorix.xjy.autoeq.handlers.CrossHandler;
import com.fennorix.xjy.autoeq.models.SingleModel;

public class CROSSFragment  extends BaseFragment{


    private byte[] crossCmd = new byte[]{-22, 6, 4, 0, 0, 0};

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        CrossFragmentBinding fb = DataBindingUtil.inflate(inflater
                ,R.layout.cross_fragment
                ,container
                ,false);


        // Binds the singleton's instance itself, so every fragment created here shares one cross
        // model.
        fb.setCrossModel(SingleModel.getInstance().getCrossModel());
        fb.setHandler(new CrossHandler());

        return fb.getRoot();
    }
}
