/*
 * Fetches shared reference data through Model GET requests and passes the results to TypeCallback
 * handlers, driving the loading dialog and toasts through IBaseView. Province, unit-template,
 * crop, customer-service and dictionary results sit in static fields, so every presenter instance
 * shares them for the life of the process. Each request's JsonCallback sends both success and
 * failure into one setter, with null on failure. Cached lists therefore reach the caller as an
 * empty list rather than null, while web content and geocoding pass null through. finish() always
 * dismisses the dialog; each method shows it either before the request or in start().
 */
package com.telrelin.base.base.presenter;

import android.text.TextUtils;

import com.telrelin.base.base.iview.IBaseView;
import com.telrelin.base.bean.BaseData;
import com.telrelin.base.bean.CropsVo;
import com.telrelin.base.bean.FiveAreaLevel;
import com.telrelin.base.bean.GeoInfo;
import com.telrelin.base.bean.Province;
import com.telrelin.base.bean.SystemDict;
import com.telrelin.base.bean.UnitTemplate;
import com.telrelin.base.bean.WebContent;
import com.telrelin.base.bean.WheelData;
import com.telrelin.base.bean.WheelStringData;
import com.telrelin.base.enums.SystemDictCode;
import com.telrelin.base.interfaces.OnDataClickListener;
import com.telrelin.base.interfaces.TypeCallback;
import com.telrelin.base.network.callback.JsonCallback;
import com.telrelin.base.network.model.Model;
import com.telrelin.base.utils.IntentUtils;
import com.telrelin.base.utils.ListUtils;
import com.telrelin.base.utils.StringUtils;
import com.telrelin.base.view.dialog.RecyclerViewDataClickDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BasePresenter {
    /**
     * Null means not fetched yet. After the first fetch the list is never null again, even on
     * failure, so a failed load stays cached as empty.
     */
    public static List<Province> provinceList;
    public static List<UnitTemplate> unitTemplateList;
    public static List<WheelStringData> customerServices;
    /**
     * Keyed by dictionary code name. Empty lists are stored, but the lookup ignores them, so a
     * code with no entries is requested again each time.
     */
    private static final Map<String, List<SystemDict>> systemDictCodeListMap = new HashMap<>();
    /**
     * Holds only unfiltered results; keyword searches never write here.
     */
    private static List<CropsVo> cropsList;
    protected final IBaseView mView;
    private final Model model;
    /**
     * Each presenter has its own Model but shares the static caches above.
     */
    public BasePresenter(IBaseView baseView) {
        this.mView = baseView;
        this.model = new Model();
    }

    public void selectProvinceList(String url, TypeCallback<List<Province>> callback) {
        if (callback == null) {
            return;
        }
        // The cached list is returned synchronously, with no dialog and no request.
        if (provinceList != null) {
            callback.callback(provinceList);
        } else {
            // Here the dialog is shown before the request is issued, not in start().
            mView.showDialog();
            model.get(url, new JsonCallback<BaseData<List<Province>>>() {

                @Override
                public void finish() {
                    super.finish();
                    mView.dismiss();
                }

                @Override
                public void success(BaseData<List<Province>> baseData) {
                    setProvinceData(baseData.getData());
                }

                @Override
                public void failed(BaseData<List<Province>> baseData) {
                    super.failed(baseData);
                    setProvinceData(null);
                }

                private void setProvinceData(List<Province> provinces) {
                    // A fresh list is built on every result; on failure it stays empty and that
                    // empty list is cached.
                    provinceList = new ArrayList<>();
                    if (ListUtils.isListNotEmpty(provinces)) {
                        provinceList.addAll(provinces);
                    }
                    callback.callback(provinceList);
                }
            });
        }
    }

    public void selectCropList(String url, TypeCallback<List<CropsVo>> callback) {
        selectCropList(url, null, callback);
    }

    public void selectCropList(String url, String keyword, TypeCallback<List<CropsVo>> callback) {
        // A missing url or callback produces a toast, and no request is made.
        if (StringUtils.isNoChars(url) || callback == null) {
            mView.showToast("参数未传递");
            return;
        }

        // The cache is used only when it is non-empty and no keyword is given, so an empty result
        // or any keyword search goes to the network.
        if (ListUtils.isListNotEmpty(cropsList) && StringUtils.isNoChars(keyword)) {
            callback.callback(cropsList);
            return;
        }
        Map<String, String> data = new HashMap<>();
        if (!StringUtils.isNoChars(keyword)) {
            data.put("keyword", keyword);
        }
        model.get(url, data, new JsonCallback<BaseData<List<CropsVo>>>() {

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
            public void success(BaseData<List<CropsVo>> baseData) {
                setData(baseData.getData());
            }

            @Override
            public void failed(BaseData<List<CropsVo>> baseData) {
                super.failed(baseData);
                setData(null);
            }

            private void setData(List<CropsVo> data) {
                if (!ListUtils.isListNotEmpty(data)) {
                    data = new ArrayList<>();
                }

                // Keyword results go straight to the caller so they do not replace the full cached
                // list.
                if (!StringUtils.isNoChars(keyword)) {
                    callback.callback(data);
                    return;
                }
                // The fetched list is copied into a new list, and that new list is what gets
                // cached and returned.
                cropsList = new ArrayList<>(data);

                callback.callback(cropsList);
            }
        });
    }

    public void selectProductType(String url, TypeCallback<List<SystemDict>> callback) {
        selectSystemDict(url, SystemDictCode.PRODUCT_TYPE, callback);
    }

    public void selectPaymentQrcode(String url, TypeCallback<SystemDict> callback) {
        // The first dictionary entry is the result; an empty list gives null. The null check sits
        // here because the lambda passed to selectSystemDict is itself never null.
        selectSystemDict(url, SystemDictCode.PAY_CODE_TYPE, list -> {
            SystemDict systemDict = null;
            if (ListUtils.isListNotEmpty(list)) {
                systemDict = list.get(0);
            }
            if (callback != null) {
                callback.callback(systemDict);
            }
        });
    }

    public void selectCustomerService(String url) {
        // Non-null after the first fetch, even when empty; the dialog method then shows a toast
        // instead of a list.
        if (customerServices != null) {
            showCustomerServiceDialog();
        } else {
            selectSystemDict(url, SystemDictCode.SYSTEM_CONFIG, list -> {
                customerServices = new ArrayList<>();
                if (ListUtils.isListNotEmpty(list)) {
                    SystemDict systemDict = null;
                    // Takes the first entry whose orderNum is 1 and splits its value on commas,
                    // one row per part; for example, the value "A,B" gives two rows.
                    for (int j = 0; j < list.size(); j++) {
                        if (list.get(j).getOrderNum() == 1) {
                            systemDict = list.get(j);
                            break;
                        }
                    }
                    if (systemDict != null && !StringUtils.isNoChars(systemDict.getValue())) {
                        List<String> strList = ListUtils.stringSplit2List(systemDict.getValue(), ",");
                        if (ListUtils.isListNotEmpty(strList)) {
                            for (int j = 0; j < strList.size(); j++) {
                                customerServices.add(new WheelStringData(strList.get(j)));
                            }
                        }
                    }
                }
                showCustomerServiceDialog();
            });
        }
    }

    public void selectUnitTemplate(String url, TypeCallback<List<UnitTemplate>> callback) {
        if (unitTemplateList != null) {
            if (callback != null) {
                callback.callback(unitTemplateList);
            }
        } else {
            mView.showDialog();
            model.get(url, new JsonCallback<BaseData<List<UnitTemplate>>>() {

                @Override
                public void finish() {
                    super.finish();
                    mView.dismiss();
                }

                @Override
                public void success(BaseData<List<UnitTemplate>> baseData) {
                    setData(baseData.getData());
                }

                @Override
                public void failed(BaseData<List<UnitTemplate>> baseData) {
                    super.failed(baseData);
                    setData(null);
                }

                private void setData(List<UnitTemplate> data) {
                    unitTemplateList = new ArrayList<>();
                    if (ListUtils.isListNotEmpty(data)) {
                        unitTemplateList.addAll(data);
                    }
                    if (callback != null) {
                        callback.callback(unitTemplateList);
                    }
                }
            });
        }
    }

    public void selectComponentList(String url, TypeCallback<List<SystemDict>> callback) {
        selectSystemDict(url, SystemDictCode.COMPOSITION_TYPE, callback);
    }

    public void selectSystemDict(String url, SystemDictCode code, TypeCallback<List<SystemDict>> callback) {
        selectSystemDict(url, code, true, callback);
    }

    public void selectSystemDict(String url, SystemDictCode dictCode, boolean isShowDialog, TypeCallback<List<SystemDict>> callback) {
        // A missing url, callback or code produces a toast, and no request is made.
        if (StringUtils.isNoChars(url) || callback == null || dictCode == null) {
            mView.showToast("参数未传递");
            return;
        }

        List<SystemDict> list = systemDictCodeListMap.get(dictCode.getName());
        if (ListUtils.isListNotEmpty(list)) {
            callback.callback(list);
            return;
        }
        Map<String, String> data = new HashMap<>();
        data.put("code", dictCode.getName());
        model.get(url, data, new JsonCallback<BaseData<List<SystemDict>>>() {

            @Override
            public void start() {
                super.start();
                // isShowDialog controls only showing; finish() dismisses regardless.
                if (isShowDialog) {
                    mView.showDialog();
                }
            }

            @Override
            public void finish() {
                super.finish();
                mView.dismiss();
            }

            @Override
            public void success(BaseData<List<SystemDict>> baseData) {
                setData(baseData.getData());
            }

            @Override
            public void failed(BaseData<List<SystemDict>> baseData) {
                super.failed(baseData);
                setData(null);
            }

            private void setData(List<SystemDict> systemDictList) {
                if (!ListUtils.isListNotEmpty(systemDictList)) {
                    systemDictList = new ArrayList<>();
                }
                // Stored even when empty, though the lookup above treats an empty entry as a cache
                // miss.
                systemDictCodeListMap.put(dictCode.getName(), systemDictList);
                callback.callback(systemDictList);
            }
        });
    }

    private void showCustomerServiceDialog() {
        // An empty list, whether from failure or no configured value, produces a toast and no
        // dialog.
        if (!ListUtils.isListNotEmpty(customerServices)) {
            mView.showToast("平台暂未配置客服联系方式");
            return;
        }
        RecyclerViewDataClickDialog.build(mView.getMActivity(), "联系客服", customerServices, new OnDataClickListener() {

            @Override
            public <T extends WheelData> void onChecked(T data) {
                // The tapped row's data string is handed to IntentUtils.goCall.
                IntentUtils.goCall(mView.getMActivity(), data.getData());
            }
        });
    }

    public void selectWebContentById(String url, int id, TypeCallback<WebContent> callback) {
        if (callback == null) {
            return;
        }

        Map<String, String> data = new HashMap<>();
        // The numeric id is sent as a string query parameter.
        data.put("id", String.valueOf(id));
        mView.showDialog();
        model.get(url, data, new JsonCallback<BaseData<WebContent>>() {

            @Override
            public void finish() {
                super.finish();
                mView.dismiss();
            }

            @Override
            public void success(BaseData<WebContent> baseData) {
                setResultData(baseData.getData());
            }

            @Override
            public void failed(BaseData<WebContent> baseData) {
                super.failed(baseData);
                setResultData(null);
            }

            private void setResultData(WebContent webContent) {
                // On failure the callback receives null; nothing is cached.
                callback.callback(webContent);
            }
        });
    }

    public void geoFiveAreaLevel(String url, FiveAreaLevel fiveAreaLevel, TypeCallback<List<GeoInfo>> callback) {
        if (callback == null) {
            return;
        }

        Map<String, String> data = new HashMap<>();
        // The address is always sent; city is added only when a city with a non-empty name is
        // present.
        data.put("address", fiveAreaLevel.getAddress());
        if (fiveAreaLevel.getCity() != null && !TextUtils.isEmpty(fiveAreaLevel.getCity().getName())) {
            data.put("city", fiveAreaLevel.getCity().getName());
        }
        model.get(url, data, new JsonCallback<BaseData<List<GeoInfo>>>() {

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
            public void success(BaseData<List<GeoInfo>> baseData) {
                setResultData(baseData.getData());
            }

            @Override
            public void failed(BaseData<List<GeoInfo>> baseData) {
                super.failed(baseData);
                setResultData(null);
            }

            private void setResultData(List<GeoInfo> list) {
                // Passes the list through unchanged, so the caller gets null on failure, not an
                // empty list.
                callback.callback(list);
            }
        });
    }
}
