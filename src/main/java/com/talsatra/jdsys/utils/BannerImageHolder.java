/*
 * Holds a banner item view that must itself be a CustomRoundImageView; it casts the view and sets
 * FIT_XY so images stretch to fill its bounds.
 */
package com.talsatra.jdsys.utils;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.talsatra.jdsys.view.CustomRoundImageView;

public class BannerImageHolder extends RecyclerView.ViewHolder {
    public CustomRoundImageView imageView;

    public BannerImageHolder(View view) {
        super(view);
        imageView = (CustomRoundImageView) view;
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
    }
}
