/*
 * Extends BasePresenter with the retailer app's endpoints. Most methods only pass a Url constant
 * to the matching shared query in the base class. selectProductBatch instead goes through a
 * ProductModel of its own. It shows the view's dialog while the request runs and gives the batch
 * list, or null on failure, to the callback.
 */
package com.telrelin.retailer.view.presenter.base;

import com.telrelin.base.base.iview.IBaseView;
import com.telrelin.base.base.presenter.BasePresenter;
import com.telrelin.base.bean.BaseData;
import com.telrelin.base.bean.FiveAreaLevel;
import com.telrelin.base.bean.GeoInfo;
import com.telrelin.base.bean.ProductBatch;
import com.telrelin.base.bean.SystemDict;
import com.telrelin.base.interfaces.TypeCallback;
import com.telrelin.retailer.network.Url;
import com.telrelin.retailer.network.callback.ResponseCallback;
import com.telrelin.retailer.view.model.ProductModel;

import java.util.List;

/**
 * 零售端的基础Presenter，为BasePresenter中的公共查询补上本项目的接口地址
 */
public class RBasePresenter extends BasePresenter {
    /**
     * Created in the constructor, so one model belongs to each presenter instance.
     */
    private final ProductModel productModel;

    public RBasePresenter(IBaseView baseView) {
        super(baseView);
        productModel = new ProductModel();
    }

    /**
     * 联系客服：读取系统配置中的客服电话，选择后拨打
     */
    public void selectCustomerService() {
        // The address is Url.COMMON joined with Url.SYSTEM_DICT, the same address
        // selectProductType uses.
        selectCustomerService(Url.COMMON + Url.SYSTEM_DICT);
    }

    /**
     * 商品分类（三级）
     */
    public void selectProductType(TypeCallback<List<SystemDict>> callback) {
        selectProductType(Url.COMMON + Url.SYSTEM_DICT, callback);
    }

    /**
     * 剂型列表
     */
    public void selectUsedComponentList(TypeCallback<List<SystemDict>> callback) {
        // Only the USED_COMPONENT address is passed, without the COMMON prefix.
        selectComponentList(Url.USED_COMPONENT, callback);
    }

    /**
     * 根据五级地址获取经纬度
     */
    public void geoUserAreaLvel(FiveAreaLevel fiveAreaLevel, TypeCallback<List<GeoInfo>> callback) {
        // Gets coordinates for a five-level address from the GEO_ADDRESS endpoint.
        geoFiveAreaLevel(Url.GEO_ADDRESS, fiveAreaLevel, callback);
    }

    /**
     * Fetches the batches of one product. On failure the callback receives null, so it must handle
     * null. A null callback is ignored.
     */
    public void selectProductBatch(int productId, TypeCallback<List<ProductBatch>> callback) {
        // start and finish wrap the request, so the dialog opened by start is closed by finish.
        productModel.selectProductBatch(productId, new ResponseCallback<BaseData<List<ProductBatch>>>() {
            @Override
            public void start() {
                super.start();
                mView.showDialog();
            }

            @Override
            public void finish() {
                super.finish();
                mView.dismiss();
            }

            @Override
            public void success(BaseData<List<ProductBatch>> response) {
                // Only the payload inside BaseData is handed on.
                setProductBatchData(response.getData());
            }

            @Override
            public void failed(BaseData<List<ProductBatch>> response) {
                // The base failure handling runs first, and then the callback receives null.
                super.failed(response);
                setProductBatchData(null);
            }

            // Success and failure both go through here, so the null-callback check is in one
            // place.
            private void setProductBatchData(List<ProductBatch> batches) {
                if (callback != null) {
                    callback.callback(batches);
                }
            }
        });
    }
}
