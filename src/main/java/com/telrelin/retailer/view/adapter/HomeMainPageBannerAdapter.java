/*
 * Supplies pages for the home page carousel from Advert items. getLayoutId returns one page layout
 * for every view type, and bindData loads each advert's image URL into that layout's bannerImage
 * view with Glide and a grey placeholder.
 */
package com.telrelin.retailer.view.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.telrelin.retailer.App;
import com.telrelin.retailer.R;
import com.telrelin.retailer.bean.Advert;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

/**
 * 首页轮播图Adapter
 */
public class HomeMainPageBannerAdapter extends BaseBannerAdapter<Advert> {

    @Override
    protected void bindData(BaseViewHolder<Advert> holder, Advert item, int position, int pageSize) {
        Glide.with(App.getApp())
                .load(item.getImageUrl())
                .placeholder(R.color.color_dddddd)
                .into((ImageView) holder.itemView.findViewById(R.id.bannerImage));
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.home_main_page_banner_item_view;
    }

}
