/*
 * Loads home-page adverts through SystemModel and shows or hides the fragment's banner depending
 * on whether any came back.
 */
package com.telrelin.retailer.view.presenter;

import android.view.View;

import com.telrelin.base.base.presenter.BasePresenter;
import com.telrelin.base.bean.BaseData;
import com.telrelin.base.utils.ListUtils;
import com.telrelin.retailer.bean.Advert;
import com.telrelin.retailer.network.callback.ResponseCallback;
import com.telrelin.retailer.view.fragment.HomeMainPageFragment;
import com.telrelin.retailer.view.model.SystemModel;

import java.util.List;

public class HomeMainPagePresenter extends BasePresenter {
    private final HomeMainPageFragment mView;
    private final SystemModel systemModel;

    public HomeMainPagePresenter(HomeMainPageFragment mView) {
        super(mView);
        this.mView = mView;
        systemModel = new SystemModel();
    }

    public void selectHomeBanner() {
        systemModel.selectAdvert(1, new ResponseCallback<BaseData<List<Advert>>>() {
            @Override
            public void success(BaseData<List<Advert>> response) {
                // A null or empty advert list hides the banner. Only success touches the banner,
                // so a failed request leaves it as it was.
                if (ListUtils.isListNotEmpty(response.getData())) {
                    mView.binding.banner.setVisibility(View.VISIBLE);
                    mView.binding.banner.refreshData(response.getData());
                } else {
                    mView.binding.banner.setVisibility(View.GONE);
                }
            }
        });
    }
}
