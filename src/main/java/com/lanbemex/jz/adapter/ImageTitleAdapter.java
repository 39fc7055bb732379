/*
 * Banner adapter that inflates banner_image_title for each page, then fills its image from
 * DataBean.imageRes and its title from DataBean.title.
 */
package com.lanbemex.jz.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lanbemex.jz.R;
import com.lanbemex.jz.bean.DataBean;
import com.lanbemex.jz.view.ImageTitleHolder;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ImageTitleAdapter extends BannerAdapter<DataBean, ImageTitleHolder> {

    public ImageTitleAdapter(List<DataBean> data) {
        super(data);
    }

    @Override
    public ImageTitleHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Passing false inflates with the parent's layout params but leaves attaching the view to
        // the banner's list.
        return new ImageTitleHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_image_title, parent, false));
    }

    @Override
    public void onBindView(ImageTitleHolder holder, DataBean data, int position, int size) {
        holder.imageView.setImageResource(data.imageRes);
        holder.title.setText(data.title);
    }

}
