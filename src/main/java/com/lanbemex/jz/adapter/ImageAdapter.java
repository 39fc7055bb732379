/*
 * Banner adapter that shows each DateBean as a full-size image taken from a drawable resource id.
 * onCreateHolder builds the ImageView in code and onBindView sets its image. The holder keeps the
 * view, so no lookup is needed on each bind.
 */
package com.lanbemex.jz.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbemex.jz.bean.DateBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ImageAdapter extends BannerAdapter<DateBean, ImageAdapter.BannerViewHolder> {

    public ImageAdapter(List<DateBean> datas) {
        super(datas);
    }

    //创建ViewHolder
    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {

        ImageView imageView = new ImageView(parent.getContext());
        //铺满父布局
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // CENTER_CROP scales the image to cover the whole view, keeping its aspect ratio, and
        // crops what overflows.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }

    //绑定数据
    @Override
    public void onBindView(BannerViewHolder holder, DateBean data, int position, int size) {
        holder.imageView.setImageResource(data.getImageRes());

    }

    //自定义的ViewHolder
    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder(ImageView view) {
            super(view);
            this.imageView = view;
        }
    }
}
