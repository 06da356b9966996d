/*
 * Loads one product's detail through ProductModel and writes it into the data-binding views of
 * ProductAttributeActivity. selectProductDetail shows a dialog and starts the request, and the
 * callback's finish override dismisses it. Success and failure both go to the callback's
 * setProduct; a failure passes null, which shows a toast and closes the screen. setProduct picks a
 * group of rows by the product's first type code and fills them. It then sets the name, trademark,
 * address, keyword, number and name-code fields for every product, and setCompositionObject joins
 * the composition list into the component row for three of the type codes.
 */
package com.telrelin.retailer.view.presenter;

import android.view.View;

import com.telrelin.base.bean.BaseData;
import com.telrelin.base.bean.BeanObject;
import com.telrelin.base.bean.CompositionObject;
import com.telrelin.base.bean.MachineObject;
import com.telrelin.base.bean.Product;
import com.telrelin.base.bean.ProductAttr;
import com.telrelin.base.utils.ListUtils;
import com.telrelin.base.utils.StringUtils;
import com.telrelin.retailer.network.callback.ResponseCallback;
import com.telrelin.retailer.view.activity.ProductAttributeActivity;
import com.telrelin.retailer.view.model.ProductModel;
import com.telrelin.retailer.view.presenter.base.RBasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills the attribute rows of ProductAttributeActivity from one product's detail. Rows tied to a
 * product type are only ever made visible here, never hidden, except the size row, which is hidden
 * when it has no rows. The notice, feature and keyword rows are switched both ways, depending on
 * whether their text is present.
 */
public class ProductAttributePresenter extends RBasePresenter {

    /**
     * The activity whose binding and sizeAdapter are written directly from the response callback,
     * so every view change lands on the screen that created this presenter.
     */
    private final ProductAttributeActivity mView;
    private final ProductModel productModel;

    public ProductAttributePresenter(ProductAttributeActivity view) {
        super(view);
        this.mView = view;
        this.productModel = new ProductModel();
    }

    /**
     * The dialog is shown before the request starts, so it stays up while the call runs. The
     * result does not come back as a return value; it arrives in the anonymous callback, which
     * fills the screen or closes it.
     */
    public void selectProductDetail(final int productId) {
        mView.showDialog();
        productModel.selectProductDetail(productId, new ResponseCallback<BaseData<Product>>() {
            @Override
            public void finish() {
                // The base finish runs before the dialog is dismissed, so the completion handling
                // in ResponseCallback still happens. The qualified this names the presenter's view
                // explicitly from inside the anonymous class.
                super.finish();
                ProductAttributePresenter.this.mView.dismiss();
            }

            @Override
            public void success(BaseData<Product> data) {
                // data.getData() can still be null here, and setProduct handles that null the same
                // way as a failed request.
                setProduct(data.getData());
            }

            @Override
            public void failed(BaseData<Product> data) {
                // The base failure handling runs first. Passing null then closes the screen with
                // an error toast instead of leaving the rows empty.
                super.failed(data);
                setProduct(null);
            }

            // A null product ends the activity before any view is touched, so every line after the
            // early return can dereference product without a check.
            private void setProduct(Product product) {
                if (product == null) {
                    mView.showToast("获取商品详情失败");
                    mView.finish();
                    return;
                }
                // Which attribute rows are shown depends on the product type
                switch (product.getProductType1()) {
                    // The switch has no default branch, so a type code outside 1584 to 1588 makes
                    // no row visible here and only the shared fields after the switch are filled.
                    // Type 1584 shows the component, dosage, process, action principle, toxicity,
                    // virulence time and shelf date rows.
                    case 1584:
                        mView.binding.componentView.setVisibility(View.VISIBLE);
                        mView.binding.componentLine.setVisibility(View.VISIBLE);
                        mView.binding.dosageView.setVisibility(View.VISIBLE);
                        mView.binding.dosageLine.setVisibility(View.VISIBLE);
                        mView.binding.processView.setVisibility(View.VISIBLE);
                        mView.binding.processLine.setVisibility(View.VISIBLE);
                        mView.binding.actionPrincipleView.setVisibility(View.VISIBLE);
                        mView.binding.actionPrincipleLine.setVisibility(View.VISIBLE);
                        mView.binding.toxicityView.setVisibility(View.VISIBLE);
                        mView.binding.toxicityLine.setVisibility(View.VISIBLE);
                        mView.binding.virulenceTimeView.setVisibility(View.VISIBLE);
                        mView.binding.virulenceTimeLine.setVisibility(View.VISIBLE);
                        mView.binding.shelfDateView.setVisibility(View.VISIBLE);
                        mView.binding.shelfDateLine.setVisibility(View.VISIBLE);
                        // The component text is always set, to an empty string when the
                        // composition list is empty.
                        setCompositionObject(product);
                        mView.binding.dosage.setText(product.getDosageType());
                        // The null check guards replace, which turns each ASCII comma into a
                        // full-width semicolon. For example, "A,B" is shown as "A；B".
                        if (product.getTechnologyType() != null) {
                            mView.binding.process.setText(product.getTechnologyType().replace(",", "；"));
                        }
                        mView.binding.actionPrinciple.setText(product.getModeOfAction());
                        mView.binding.toxicity.setText(product.getVirulenceType());
                        mView.binding.virulenceTime.setText(product.getVirulenceTime());
                        // The newer shelf date is preferred, and when it has no characters the
                        // older one is used. When both are empty, the field keeps whatever text it
                        // already had.
                        if (!StringUtils.isNoChars(product.getShelfNewDate())) {
                            mView.binding.shelfNewDate.setText(product.getShelfNewDate());
                        } else if (!StringUtils.isNoChars(product.getShelfDate())) {
                            mView.binding.shelfNewDate.setText(product.getShelfDate());
                        }
                        // This row is set both ways, so its visibility follows the current product
                        // even if an earlier load had shown it.
                        if (!StringUtils.isNoChars(product.getPrecautions())) {
                            mView.binding.noticeView.setVisibility(View.VISIBLE);
                            mView.binding.noticeLine.setVisibility(View.VISIBLE);
                            mView.binding.notice.setText(product.getPrecautions());
                        } else {
                            mView.binding.noticeView.setVisibility(View.GONE);
                            mView.binding.noticeLine.setVisibility(View.GONE);
                        }
                        // The feature-and-position text fills the specific row, which is hidden
                        // when that text is empty.
                        if (!StringUtils.isNoChars(product.getFeatureAndPosition())) {
                            mView.binding.specificView.setVisibility(View.VISIBLE);
                            mView.binding.specificLine.setVisibility(View.VISIBLE);
                            mView.binding.specific.setText(product.getFeatureAndPosition());
                        } else {
                            mView.binding.specificView.setVisibility(View.GONE);
                            mView.binding.specificLine.setVisibility(View.GONE);
                        }
                        break;
                    // Type 1585 shares the component, dosage, process and shelf date rows with
                    // 1584. It drops the action principle, toxicity and virulence time rows and
                    // adds a colour row.
                    case 1585:
                        mView.binding.componentView.setVisibility(View.VISIBLE);
                        mView.binding.componentLine.setVisibility(View.VISIBLE);
                        mView.binding.dosageView.setVisibility(View.VISIBLE);
                        mView.binding.dosageLine.setVisibility(View.VISIBLE);
                        mView.binding.processView.setVisibility(View.VISIBLE);
                        mView.binding.processLine.setVisibility(View.VISIBLE);
                        mView.binding.shelfDateView.setVisibility(View.VISIBLE);
                        mView.binding.shelfDateLine.setVisibility(View.VISIBLE);
                        mView.binding.colorView.setVisibility(View.VISIBLE);
                        mView.binding.colorLine.setVisibility(View.VISIBLE);
                        setCompositionObject(product);
                        mView.binding.dosage.setText(product.getDosageType());
                        if (product.getTechnologyType() != null) {
                            mView.binding.process.setText(product.getTechnologyType().replace(",", "；"));
                        }
                        if (!StringUtils.isNoChars(product.getShelfNewDate())) {
                            mView.binding.shelfNewDate.setText(product.getShelfNewDate());
                        } else if (!StringUtils.isNoChars(product.getShelfDate())) {
                            mView.binding.shelfNewDate.setText(product.getShelfDate());
                        }
                        mView.binding.color.setText(product.getColor());
                        if (!StringUtils.isNoChars(product.getPrecautions())) {
                            mView.binding.noticeView.setVisibility(View.VISIBLE);
                            mView.binding.noticeLine.setVisibility(View.VISIBLE);
                            mView.binding.notice.setText(product.getPrecautions());
                        } else {
                            mView.binding.noticeView.setVisibility(View.GONE);
                            mView.binding.noticeLine.setVisibility(View.GONE);
                        }
                        if (!StringUtils.isNoChars(product.getFeatureAndPosition())) {
                            mView.binding.specificView.setVisibility(View.VISIBLE);
                            mView.binding.specificLine.setVisibility(View.VISIBLE);
                            mView.binding.specific.setText(product.getFeatureAndPosition());
                        } else {
                            mView.binding.specificView.setVisibility(View.GONE);
                            mView.binding.specificLine.setVisibility(View.GONE);
                        }
                        break;
                    // Type 1586 shows the component, bomo type, shelf date and bomo specific rows.
                    // Its feature text goes to bomoSpecific without the empty check that the
                    // specific row uses in 1584 and 1585.
                    case 1586:
                        mView.binding.componentView.setVisibility(View.VISIBLE);
                        mView.binding.componentLine.setVisibility(View.VISIBLE);
                        mView.binding.bomoTypeView.setVisibility(View.VISIBLE);
                        mView.binding.bomoTypeLine.setVisibility(View.VISIBLE);
                        mView.binding.shelfDateView.setVisibility(View.VISIBLE);
                        mView.binding.shelfDateLine.setVisibility(View.VISIBLE);
                        mView.binding.bomoSpecificView.setVisibility(View.VISIBLE);
                        mView.binding.bomoSpecificLine.setVisibility(View.VISIBLE);
                        setCompositionObject(product);
                        mView.binding.bomoType.setText(product.getBaomoType());
                        if (!StringUtils.isNoChars(product.getShelfNewDate())) {
                            mView.binding.shelfNewDate.setText(product.getShelfNewDate());
                        } else if (!StringUtils.isNoChars(product.getShelfDate())) {
                            mView.binding.shelfNewDate.setText(product.getShelfDate());
                        }
                        mView.binding.bomoSpecific.setText(product.getFeatureAndPosition());
                        // Only attributes with at least one of width, thickness or length set are
                        // kept, and an attribute with all three null is dropped. A null or empty
                        // attribute list gives an empty sizeList.
                        List<ProductAttr> sizeList = new ArrayList<>();
                        if (ListUtils.isListNotEmpty(product.getAttrList())) {
                            for (ProductAttr item : product.getAttrList()) {
                                if (item.getWidth() != null || item.getThickness() != null || item.getLength() != null) {
                                    sizeList.add(item);
                                }
                            }
                        }
                        if (ListUtils.isListNotEmpty(sizeList)) {
                            mView.binding.sizeView.setVisibility(View.VISIBLE);
                            mView.binding.sizeLine.setVisibility(View.VISIBLE);
                            // The adapter's backing list is cleared before the add, so a repeated
                            // load replaces the rows instead of appending to them.
                            // notifyDataSetChanged redraws the list after this direct edit.
                            mView.sizeAdapter.getData().clear();
                            mView.sizeAdapter.addData(sizeList);
                            mView.sizeAdapter.notifyDataSetChanged();
                        } else {
                            mView.binding.sizeView.setVisibility(View.GONE);
                            mView.binding.sizeLine.setVisibility(View.GONE);
                        }
                        break;
                    // Type 1587 takes its row values from the bean object. If the bean object is
                    // null, these rows are still made visible but their text is not set.
                    case 1587:
                        mView.binding.breedView.setVisibility(View.VISIBLE);
                        mView.binding.breedLine.setVisibility(View.VISIBLE);
                        mView.binding.pickTimeView.setVisibility(View.VISIBLE);
                        mView.binding.pickTimeLine.setVisibility(View.VISIBLE);
                        mView.binding.purityView.setVisibility(View.VISIBLE);
                        mView.binding.purityLine.setVisibility(View.VISIBLE);
                        mView.binding.clarityView.setVisibility(View.VISIBLE);
                        mView.binding.clarityLine.setVisibility(View.VISIBLE);
                        mView.binding.survivalRateView.setVisibility(View.VISIBLE);
                        mView.binding.survivalRateLine.setVisibility(View.VISIBLE);
                        mView.binding.moistureView.setVisibility(View.VISIBLE);
                        mView.binding.moistureLine.setVisibility(View.VISIBLE);
                        mView.binding.shelfDateView.setVisibility(View.VISIBLE);
                        mView.binding.shelfDateLine.setVisibility(View.VISIBLE);
                        BeanObject beanObject = product.getBeanObject();
                        if (beanObject != null) {
                            mView.binding.breed.setText(beanObject.getVariety());
                            mView.binding.pickTime.setText(beanObject.getPickTime());
                            // Purity1 fills the purity row and purity2 fills the clarity row.
                            mView.binding.purity.setText(beanObject.getPurity1());
                            mView.binding.clarity.setText(beanObject.getPurity2());
                            mView.binding.survivalRate.setText(beanObject.getGermination());
                            mView.binding.moisture.setText(beanObject.getWater());
                        }
                        if (!StringUtils.isNoChars(product.getShelfNewDate())) {
                            mView.binding.shelfNewDate.setText(product.getShelfNewDate());
                        } else if (!StringUtils.isNoChars(product.getShelfDate())) {
                            mView.binding.shelfNewDate.setText(product.getShelfDate());
                        }
                        break;
                    // Type 1588 shows the power, weight and warranty rows from the machine object
                    // and has no shelf date row. A null machine object leaves the text of these
                    // rows unset.
                    case 1588:
                        mView.binding.powerView.setVisibility(View.VISIBLE);
                        mView.binding.powerLine.setVisibility(View.VISIBLE);
                        mView.binding.weightView.setVisibility(View.VISIBLE);
                        mView.binding.weightLine.setVisibility(View.VISIBLE);
                        mView.binding.warrantyDateView.setVisibility(View.VISIBLE);
                        mView.binding.warrantyDateLine.setVisibility(View.VISIBLE);
                        MachineObject machineObject = product.getMachineObject();
                        if (machineObject != null) {
                            mView.binding.power.setText(machineObject.getPower());
                            mView.binding.weight.setText(machineObject.getWeight());
                            mView.binding.warrantyDate.setText(machineObject.getWarranty());
                        }
                        break;
                }
                // The fields from here on are set for every type code, including codes the switch
                // does not match.
                mView.binding.trademark.setText(product.getTrademark());
                mView.binding.produceAddress.setText(product.getAddress());
                mView.binding.productName.setText(product.getName());
                if (!StringUtils.isNoChars(product.getKeyword())) {
                    mView.binding.keywordView.setVisibility(View.VISIBLE);
                    mView.binding.keywordLine.setVisibility(View.VISIBLE);
                    // ASCII commas become full-width commas, so "a,b" is shown as "a，b".
                    mView.binding.keyword.setText(product.getKeyword().replace(",", "，"));
                } else {
                    mView.binding.keywordView.setVisibility(View.GONE);
                    mView.binding.keywordLine.setVisibility(View.GONE);
                }
                mView.binding.number.setText(product.getNumber());
                mView.binding.nameCode.setText(product.getNameCode());
            }
        });
    }

    /**
     * For each composition item, this appends the name, the percent and the perName when it is not
     * null. Items are separated by a full-width semicolon, with none after the last one. For
     * example, items (X, 10, %) and (Y, 5, null) give "X10%；Y5".
     */
    private void setCompositionObject(Product product) {
        // 成分
        StringBuffer component = new StringBuffer();
        if (ListUtils.isListNotEmpty(product.getCompositionObject())) {
            for (int i = 0; i < product.getCompositionObject().size(); i++) {
                CompositionObject item = product.getCompositionObject().get(i);
                component.append(item.getName()).append(item.getPercent());
                if (item.getPerName() != null) {
                    component.append(item.getPerName());
                }
                if (i < product.getCompositionObject().size() - 1) {
                    component.append("；");
                }
            }
        }
        // The text is set even when the buffer is empty, which clears any earlier component value.
        mView.binding.component.setText(component);
    }

}
