/*
 * Adapter that shows one page per product image name. It inflates a page item layout for each page
 * and, on bind, loads the named image into its productImg view through the GetAssetPic singleton.
 */
package com.fennorix.xjy.autoeq.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.fennorix.xjy.autoeq.R;
import com.fennorix.xjy.autoeq.databinding.PageItemLayoutBinding;
import com.fennorix.xjy.autoeq.utils.GetAssetPic;

import java.util.List;

public class ProductPageAdapter extends RecyclerView.Adapter<PageHolder> {

    private static final String TAG = ProductPageAdapter.class.getSimpleName();
    private List<String> productImgName;

    public ProductPageAdapter(List<String> productImgName) {
        this.productImgName = productImgName;
    }

    @Override
    public PageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PageItemLayoutBinding pageItemLayoutBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.page_item_layout, parent, false);
        return new PageHolder<>(pageItemLayoutBinding);
    }

    @Override
    public void onBindViewHolder(PageHolder holder, int position) {
        PageItemLayoutBinding pageItemLayoutBinding = (PageItemLayoutBinding) holder.getViewBinding();
        String deviceImgName =productImgName.get(position);
        // The context comes from the bound row's root view, so the adapter holds no context. Each
        // bind reloads the image for the name at that position.
        GetAssetPic.getInstance(holder.getViewBinding().getRoot().getContext()).setDeviceImageToImageView(pageItemLayoutBinding.productImg,deviceImgName);
    }

    @Override
    public int getItemCount() {
        // There is one page per name, so duplicate names give duplicate pages.
        return productImgName.size();
    }


}
