/*
 * Inflates the crossover layout and binds it to a new CrossOverHandler and to the crossover model
 * held by SingleModel. Every fragment created here therefore shares the model instance kept in the
 * singleton. The inflated root is returned without being attached, and the fragment framework adds
 * it to the container.
 */
package com.fennorix.xjy.autoeq.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.fennorix.xjy.autoeq.R;
import com.fennorix.xjy.autoeq.databinding.CrossOverFragmentBinding;
import com.fennorix.xjy.autoeq.handlers.CrossOverHandler;
import com.fennorix.xjy.autoeq.models.SingleModel;

public class CrossOverFragment extends BaseFragment{

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToParent is false because the fragment framework adds the returned root to
        // container itself.
        CrossOverFragmentBinding fcb = DataBindingUtil.inflate(inflater
                ,R.layout.cross_over_fragment
                ,container
                ,false);

        fcb.setHandler(new CrossOverHandler());
        fcb.setCrossModel(SingleModel.getInstance().getCrossOverModel());


        return fcb.getRoot();
    }
}
