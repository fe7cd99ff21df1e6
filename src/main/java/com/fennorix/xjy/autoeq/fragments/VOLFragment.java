/*
 * Builds the volume screen: it inflates the data-bound layout, attaches a new VolFragmentHandler
 * and the shared volume model from SingleModel, and shows the current device's picture through
 * GetAssetPic. The layout's bindings read volume state from that shared model object.
 */
package com.fennorix.xjy.autoeq.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.fennorix.xjy.autoeq.R;
import com.fennorix.xjy.autoeq.databinding.VolFragmentBinding;
import com.fennorix.xjy.autoeq.handlers.VolFragmentHandler;
import com.fennorix.xjy.autoeq.models.SingleModel;
import com.fennorix.xjy.autoeq.utils.GetAssetPic;

public class VOLFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        VolFragmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.vol_fragment, container, false);
        VolFragmentHandler handler = new VolFragmentHandler();
        binding.setHandler(handler);
        binding.setVolModel(SingleModel.getInstance().getVolModel());
        // The image loader takes its context from container, so this fragment needs a non-null
        // container when its view is created.
        GetAssetPic.getInstance(container.getContext()).setDeviceImageToImageView(binding.productImg, SingleModel.getInstance().getCurrentDevice());
        return binding.getRoot();
    }
}
