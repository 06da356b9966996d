/*
 * Builds purchase statistics per specification for one product. The order model returns rows, each
 * marked by tableType as a purchase or a return. The success callback groups the rows by
 * productAttrId into RebateAttrVo entries, summing money and count separately for the two kinds.
 * The grouped list replaces the adapter contents, and then purchase and return money are totalled
 * over the adapter and shown, with their difference, in the activity's binding.
 */
package com.telrelin.retailer.view.presenter;

import android.text.Html;

import com.telrelin.base.base.presenter.BasePresenter;
import com.telrelin.base.bean.BaseData;
import com.telrelin.base.bean.StoreProductVo;
import com.telrelin.base.utils.ListUtils;
import com.telrelin.base.utils.StringUtils;
import com.telrelin.retailer.bean.RebateAttrVo;
import com.telrelin.retailer.network.callback.ResponseCallback;
import com.telrelin.retailer.view.activity.PurchaseProductStatisticsActivity;
import com.telrelin.retailer.view.model.OrderModel;

import java.util.ArrayList;
import java.util.List;

public class PurchaseProductStatisticsPresenter extends BasePresenter {

    private final PurchaseProductStatisticsActivity mView;
    private final OrderModel orderModel;

    public PurchaseProductStatisticsPresenter(PurchaseProductStatisticsActivity view) {
        super(view);
        mView = view;
        orderModel = new OrderModel();
    }

    public void selectProductPurchaseStatisticsRecord(int productId, final int pageNo) {
        mView.showDialog();
        // productId and pageNo go to the model; a non-empty result replaces what the adapter held.
        orderModel.selectSingleProductPurchaseStatistics(productId, pageNo, new ResponseCallback<BaseData<List<StoreProductVo>>>() {
            @Override
            public void finish() {
                super.finish();
                mView.dismiss();
            }

            @Override
            public void success(BaseData<List<StoreProductVo>> data) {
                // A null or empty page returns before the adapter is cleared, so the earlier rows
                // and totals stay on screen.
                if (!ListUtils.isListNotEmpty(data.getData())) {
                    // no data
                    return;
                }

                mView.attrAdapter.getData().clear();

                List<RebateAttrVo> mAttrList = new ArrayList<>();
                for (int i = 0; i < data.getData().size(); i++) {
                    StoreProductVo product = data.getData().get(i);

                    // 先找出有无同规格的分组
                    RebateAttrVo rebateAttrVo = getAttrVoFromList(product, mAttrList);
                    if (rebateAttrVo == null) {
                        // 新规格
                        rebateAttrVo = new RebateAttrVo();
                        // The first row of a group fixes its name and unit, and later rows only
                        // add to its sums.
                        rebateAttrVo.setProductAttrId(product.getProductAttrId());
                        rebateAttrVo.setName(product.getName());
                        rebateAttrVo.setUnit(product.getProductAttr().getUnit());

                        // A row whose tableType is neither 1 nor 2 still creates a group but adds
                        // nothing to it.
                        if (product.getTableType() == 1) {
                            // 采购商品数据
                            rebateAttrVo.setTotalMoney(product.getMoney());
                            rebateAttrVo.setTotalCount(product.getCount());
                        } else if (product.getTableType() == 2) {
                            // 退货商品数据
                            rebateAttrVo.setRefuseMoney(product.getMoney());
                            rebateAttrVo.setRefuseCount(product.getCount());
                        }

                        // add
                        mAttrList.add(rebateAttrVo);
                    } else {
                        // 累计
                        if (product.getTableType() == 1) {
                            // 采购商品数据
                            rebateAttrVo.setTotalMoney(rebateAttrVo.getTotalMoney() + product.getMoney());
                            rebateAttrVo.setTotalCount(rebateAttrVo.getTotalCount() + product.getCount());
                        } else if (product.getTableType() == 2) {
                            // 退货商品数据
                            rebateAttrVo.setRefuseMoney(rebateAttrVo.getRefuseMoney() + product.getMoney());
                            rebateAttrVo.setRefuseCount(rebateAttrVo.getRefuseCount() + product.getCount());
                        }
                    }
                }

                // data update
                mView.attrAdapter.addData(mAttrList);
                mView.attrAdapter.notifyDataSetChanged();

                // rebate & buy total & return total
                float totalRebate = 0f;
                float totalBuy = 0f;
                float totalReturn = 0f;

                // Totals are taken from the adapter, which now holds exactly mAttrList because it
                // was cleared above.
                if (ListUtils.isListNotEmpty(mView.attrAdapter.getData())) {
                    for (int i = 0; i < mView.attrAdapter.getData().size(); i++) {
                        RebateAttrVo attrVo = mView.attrAdapter.getData().get(i);

                        totalBuy += attrVo.getTotalMoney();
                        totalReturn += attrVo.getRefuseMoney();
                    }
                }

                // The net figure is purchases minus returns; in the example above it is 70, shown
                // beside order 100 and return 30.
                totalRebate = totalBuy - totalReturn;

                // rebate & buy & return total
                mView.binding.realBuy.setText("实订：" + StringUtils.decimalFormat(totalRebate, true));
                // Html.fromHtml renders the font tag, so only the amount is drawn in black.
                mView.binding.buyTotal.setText(Html.fromHtml("订货：<font color='black'>" + StringUtils.decimalFormat(totalBuy,
                        true) + "</font>", Html.FROM_HTML_MODE_LEGACY));
                mView.binding.returnTotal.setText(Html.fromHtml("退货：<font color='black'>" + StringUtils.decimalFormat(totalReturn, true) + "</font>",
                        Html.FROM_HTML_MODE_LEGACY));
            }

            // 获取对应的分组model
            private RebateAttrVo getAttrVoFromList(StoreProductVo product, List<RebateAttrVo> attrs) {
                // Groups match on equal productAttrId, and null tells the caller to start a new
                // group.
                for (int i = 0; i < attrs.size(); i++) {
                    if (attrs.get(i).getProductAttrId() == product.getProductAttrId()) {
                        return attrs.get(i);
                    }
                }

                return null;
            }
        });
    }
}
