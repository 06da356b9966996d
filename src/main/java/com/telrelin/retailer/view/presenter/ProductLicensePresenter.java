/*
 * Loads one product's detail and turns its certificate images into rows of the activity's license
 * list. selectProductDetail shows a loading dialog and asks ProductModel for the product. The
 * callback's finish hides the dialog, while success and failed both feed setProductDetail, the
 * failure path with null. setProductDetail clears the adapter and picks which fields to read from
 * the product's first type value. It then appends one ProductLicense per present image, adds an
 * optional extra certificate, and redraws the list once.
 */
package com.telrelin.retailer.view.presenter;

import com.telrelin.base.bean.BaseData;
import com.telrelin.base.bean.BeanObject;
import com.telrelin.base.bean.MachineObject;
import com.telrelin.base.bean.Product;
import com.telrelin.base.bean.ProductLicense;
import com.telrelin.base.utils.ListUtils;
import com.telrelin.base.utils.StringUtils;
import com.telrelin.retailer.network.callback.ResponseCallback;
import com.telrelin.retailer.view.activity.ProductLicenseActivity;
import com.telrelin.retailer.view.model.ProductModel;
import com.telrelin.retailer.view.presenter.base.RBasePresenter;

public class ProductLicensePresenter extends RBasePresenter {

    /**
     * Activity that owns the dialog, the toasts and licenseAdapter; results are written straight
     * into its adapter.
     */
    private final ProductLicenseActivity mView;
    private final ProductModel productModel;

    public ProductLicensePresenter(ProductLicenseActivity view) {
        super(view);
        mView = view;
        productModel = new ProductModel();
    }

    public void selectProductDetail(int productId) {
        mView.showDialog();
        // finish hides the dialog shown above, and each override calls super first so the base
        // callback's own handling still runs.
        productModel.selectProductDetail(productId, new ResponseCallback<BaseData<Product>>() {
            @Override
            public void finish() {
                super.finish();
                mView.dismiss();
            }

            @Override
            public void success(BaseData<Product> data) {
                setProductDetail(data.getData());
            }

            @Override
            public void failed(BaseData<Product> data) {
                super.failed(data);
                // A failed request takes the same path as a missing product, so the user sees the
                // toast and the screen closes.
                setProductDetail(null);
            }
        });
    }

    private void setProductDetail(Product product) {
        // With no product there is nothing to show: after the toast the activity is finished and
        // the adapter is left untouched.
        if (product == null) {
            // fail
            mView.showToast("获取商品详情失败");
            mView.finish();
            return;
        }

        // Clearing first makes a repeated load replace the rows rather than append to the previous
        // set.
        mView.licenseAdapter.getData().clear();

        int productType1 = product.getProductType1();
        // Only productType1 picks the source: 1587 reads the five numbered image/number pairs of
        // BeanObject, 1588 reads the single pair of MachineObject, and any other value reads the
        // paper image list.
        switch (productType1) {
            case 1587:
                BeanObject beanObject = product.getBeanObject();
                if (beanObject != null) {
                    // 1.农作物种子生产经营许可证：image1、number1
                    if (!StringUtils.isNoChars(beanObject.getImage1())) {
                        mView.licenseAdapter.addData(new ProductLicense("农作物种子生产经营许可证", beanObject.getNumber1(),
                                beanObject.getImage1()));
                    }

                    // 2.社会统一信用代码：image2、number2
                    if (!StringUtils.isNoChars(beanObject.getImage2())) {
                        mView.licenseAdapter.addData(new ProductLicense("社会统一信用代码", beanObject.getNumber2(),
                                beanObject.getImage2()));
                    }

                    // 3.植物检疫证号：image3、number3
                    if (!StringUtils.isNoChars(beanObject.getImage3())) {
                        mView.licenseAdapter.addData(new ProductLicense("植物检疫证号", beanObject.getNumber3(),
                                beanObject.getImage3()));
                    }

                    // 4.检验员：image4、number4
                    if (!StringUtils.isNoChars(beanObject.getImage4())) {
                        mView.licenseAdapter.addData(new ProductLicense("检验员", beanObject.getNumber4(),
                                beanObject.getImage4()));
                    }

                    // 5.标准执行证：image5、number5
                    if (!StringUtils.isNoChars(beanObject.getImage5())) {
                        mView.licenseAdapter.addData(new ProductLicense("标准执行证", beanObject.getNumber5(),
                                beanObject.getImage5()));
                    }
                }
                break;
            case 1588:
                MachineObject machineObject = product.getMachineObject();

                // A null machine object or an empty image gives no row for this type.
                if (machineObject != null && !StringUtils.isNoChars(machineObject.getImage1())) {
                    mView.licenseAdapter.addData(new ProductLicense("出厂合格证", machineObject.getNumber1(),
                            machineObject.getImage1()));
                }
                break;
            default:
                // papers are named by their position in the list
                if (ListUtils.isListNotEmpty(product.getPaperImageObject())) {
                    for (int i = 0; i < product.getPaperImageObject().size(); i++) {
                        String paperName = null;
                        switch (i) {
                            case 0:
                                // register paper
                                paperName = "登记证书";
                                break;
                            case 1:
                                // production paper
                                paperName = "生产许可证";
                                break;
                            case 2:
                                // execute paper
                                paperName = "标准执行证";
                                break;
                            default:
                                break;
                        }
                        mView.licenseAdapter.addData(new ProductLicense(paperName, product.getPaperImageObject()
                                .get(i).getNumber(), product.getPaperImageObject()
                                .get(i).getUrl()));
                    }
                }
                break;
        }

        // trade mark/patent/other paper
        if (!StringUtils.isNoChars(product.getPaperImageOther())) {
            mView.licenseAdapter.addData(new ProductLicense("商标/专利等证书", null,
                    product.getPaperImageOther()));
        }

        // One full refresh runs after all additions, because rows were cleared and added through
        // getData rather than through per-item notifications.
        mView.licenseAdapter.notifyDataSetChanged();
    }
}
