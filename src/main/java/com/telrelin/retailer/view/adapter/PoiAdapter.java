/*
 * Binds PoiData rows into a single-layout list that can mark one selected row and can keep a city
 * row at the top. setCheckedIndex stores an adapter position and redraws every row, so convert
 * shows the marker only on the row at that position. setCity drops any earlier city row, then
 * inserts a new PoiData(1) titled with the city at index 0. The checked index counts that city
 * row, because it is an adapter position. Load-more paging comes from BaseLoadMoreModule.
 */
package com.telrelin.retailer.view.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telrelin.base.utils.StringUtils;
import com.telrelin.retailer.R;
import com.telrelin.retailer.bean.PoiData;

public class PoiAdapter extends BaseQuickAdapter<PoiData, BaseViewHolder> implements LoadMoreModule {

    /**
     * Adapter position of the selected row. -1 matches no row, so no marker shows until a position
     * is set.
     */
    private int checkedIndex = -1;
    /**
     * Reference to the inserted city row, kept so the next setCity call can find and remove it.
     */
    private PoiData cityData;

    public PoiAdapter() {
        super(R.layout.map_search_poi_item_view);
    }

    @Override
    protected void convert(BaseViewHolder holder, PoiData item) {
        // Compares the holder's current adapter position, not the item, so the marker follows the
        // stored index.
        holder.setVisible(R.id.point, holder.getBindingAdapterPosition() == checkedIndex);
        holder.setText(R.id.addressTitle, item.getTitle());
        holder.setText(R.id.addressDetail, item.getAddress());
        // TextUtils.isEmpty treats null and "" alike, so the detail line collapses for either.
        holder.setGone(R.id.addressDetail, TextUtils.isEmpty(item.getAddress()));
    }

    public void setCheckedIndex(int position) {
        this.checkedIndex = position;
        // Full refresh because the row that was marked and the newly marked row both need
        // redrawing.
        notifyDataSetChanged();
    }

    public int getCheckedIndex() {
        return checkedIndex;
    }

    public void setCity(String city){
        // Removing the old city row first means repeated calls leave at most one city row. A blank
        // city leaves no city row.
        if (cityData != null){
            getData().remove(cityData);
        }
        if (!StringUtils.isNoChars(city)){
            cityData = new PoiData(1);
            cityData.setTitle(city);
            addData(0 , cityData);
        }
        // The removal went straight through getData() without any notification, so this refresh
        // makes the list show it.
        notifyDataSetChanged();
    }

    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }
}
