/*
 * Shows a bottom picker that walks a five-level area tree (province, city, district, town,
 * village) and hands the chosen chain to a listener. build inflates the layout, wires the list and
 * the five header tabs, and shows the dialog. It then fetches the root list from the given URL,
 * stores it sorted in allCityList and matches an optional initial selection against it by name. An
 * item click stores that item at the current level and loads its children into the list, a tab
 * click moves back to an upper level, and every change ends with setAreaLevelsUI redrawing the
 * tabs. All state is held in static fields shared by every call, and build does not reset the
 * level or the selection.
 */
package com.telrelin.base.view.dialog;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.telrelin.base.BaseApp;
import com.telrelin.base.R;
import com.telrelin.base.bean.BaseData;
import com.telrelin.base.bean.FiveAreaLevel;
import com.telrelin.base.bean.Province;
import com.telrelin.base.databinding.FiveLevelAreaChooseDialogBinding;
import com.telrelin.base.network.callback.JsonCallback;
import com.telrelin.base.network.model.Model;
import com.telrelin.base.utils.CharacterParser;
import com.telrelin.base.utils.ListUtils;
import com.telrelin.base.view.adapter.FiveLevelAreaAdapter;
import com.telrelin.base.view.widget.dialog.ApplicationDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FiveLevelAreaChooseDialog {

    /**
     * Level whose entries the list is showing: an item click moves it one step down, and a header
     * tab moves it back to that tab's level.
     */
    enum CurrentSelectLevel {

        PROVINCE, CITY, DISTRICT, TOWN, VILLAGE
    }

    public interface OnAreaChosenListener
    {
        void onAreaChosen(FiveAreaLevel data);
    }

    /**
     * Set to PROVINCE only when the class loads; afterwards only clicks and
     * updateSelectedAreaLevels change it.
     */
    private static CurrentSelectLevel currentSelectLevel = CurrentSelectLevel.PROVINCE;

    private static ApplicationDialog dialog;

    private static FiveLevelAreaChooseDialogBinding dialogBinding;

    private static FiveLevelAreaAdapter areaAdapter;

    private static Model model;

    /**
     * Sorted root list, kept so the province tab can show it again without another request; it is
     * cleared and refilled in place on each load.
     */
    private static List<Province> allCityList = new ArrayList<>();

    /**
     * One shared instance whose five fields form the current chain; the same object is passed to
     * the listener.
     */
    private static FiveAreaLevel selectedAreaLevels = new FiveAreaLevel();

    public static void build(Activity activity, String passUrl, FiveAreaLevel initSelectedAreaLevels,
                             final OnAreaChosenListener onAreaChosenListener)
    {
        // Only one picker at a time: a call made while one is showing is dropped with its URL and
        // listener.
        if (dialog != null && dialog.isShowing())
            return;
        dialogBinding = FiveLevelAreaChooseDialogBinding.inflate(activity.getLayoutInflater());
        dialogBinding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        //列表高度为屏幕高度的60%
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int height = dm.heightPixels;
        ViewGroup.LayoutParams layoutParams = dialogBinding.recyclerView.getLayoutParams();
        // For example, a screen 2000 px high gives a list 1200 px high.
        layoutParams.height = (int)(height * 0.6);
        dialogBinding.recyclerView.setLayoutParams(layoutParams);

        dialogBinding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        areaAdapter = new FiveLevelAreaAdapter();
        dialogBinding.recyclerView.setAdapter(areaAdapter);

        areaAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                // Every level uses Province objects, and getChildren holds the entries of the next
                // level down.
                Province province = (Province) areaAdapter.getItem(position);
                // Becomes true only when a village is picked, which ends the dialog instead of
                // loading another list.
                Boolean final_selected = false;
                // Each case stores the item and moves one level down; a different name at a level
                // clears every level below it. For example, with city A and district X chosen,
                // clicking A again keeps X, while clicking city B clears district, town and
                // village.
                switch (currentSelectLevel)
                {
                    case PROVINCE:{
                        currentSelectLevel = CurrentSelectLevel.CITY;

                        //点击已经勾选的province，不清空下级选中项
                        selectProvince(province);
                        break;
                    }
                    case CITY:{
                        currentSelectLevel = CurrentSelectLevel.DISTRICT;

                        //点击已经勾选的city，不清空下级选中项
                        if (selectedAreaLevels.getCity() != null
                                && !selectedAreaLevels.getCity().getName().equals(province.getName()))
                        {
                            //变更选中项
                            selectedAreaLevels.setDistrict(null);
                            selectedAreaLevels.setTown(null);
                            selectedAreaLevels.setVillage(null);
                        }
                        selectedAreaLevels.setCity(province);
                        break;
                    }
                    case DISTRICT:{
                        currentSelectLevel = CurrentSelectLevel.TOWN;

                        //点击已经勾选的district，不清空下级选中项
                        if (selectedAreaLevels.getDistrict() != null
                                && !selectedAreaLevels.getDistrict().getName().equals(province.getName()))
                        {
                            //变更选中项
                            selectedAreaLevels.setTown(null);
                            selectedAreaLevels.setVillage(null);
                        }
                        selectedAreaLevels.setDistrict(province);
                        break;
                    }
                    case TOWN:{
                        currentSelectLevel = CurrentSelectLevel.VILLAGE;

                        //点击已经勾选的town，不清空下级选中项
                        if (selectedAreaLevels.getTown() != null
                                && !selectedAreaLevels.getTown().getName().equals(province.getName()))
                        {
                            //变更选中项
                            selectedAreaLevels.setVillage(null);
                        }
                        selectedAreaLevels.setTown(province);
                        break;
                    }
                    case VILLAGE:{
                        // Village is the last level, so the level stays VILLAGE and nothing below
                        // needs clearing.
                        selectedAreaLevels.setVillage(province);
                        final_selected = true;
                        break;
                    }
                }
                // Tabs are redrawn before the list changes, so the name just picked shows at once.
                setAreaLevelsUI();
                if (final_selected == false)
                {
                    //获取下一级数据
                    // A null or empty children list gives an empty page rather than an exception.
                    areaAdapter.setList(processingAreaList(province.getChildren()));
                }
                else
                {
                    // The listener receives the shared selectedAreaLevels object itself, and it is
                    // called before the dialog is dismissed.
                    if (onAreaChosenListener != null)
                        onAreaChosenListener.onAreaChosen(selectedAreaLevels);

                    dialog.dismiss();
                }
            }
        });

        dialogBinding.provinceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The province tab needs no parent check, because the root list is always
                // available in allCityList.
                if (currentSelectLevel == CurrentSelectLevel.PROVINCE)
                    return;

                currentSelectLevel = CurrentSelectLevel.PROVINCE;
                // allCityList was sorted on load, so it is shown as it is rather than processed
                // again.
                areaAdapter.setList(allCityList);
                setAreaLevelsUI();
            }
        });

        dialogBinding.cityView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Like the tabs below, this one is ignored if it is already the current level or
                // if its parent level has no choice yet. Moving back keeps the deeper choices, so
                // picking the same item again returns to them.
                if (currentSelectLevel == CurrentSelectLevel.CITY
                        || selectedAreaLevels.getProvince() == null)
                    return;

                currentSelectLevel = CurrentSelectLevel.CITY;
                // The list is rebuilt from the parent's children each time, so the group labels
                // are worked out again.
                areaAdapter.setList(processingAreaList(selectedAreaLevels.getProvince().getChildren()));
                setAreaLevelsUI();
            }
        });

        dialogBinding.districtView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (currentSelectLevel == CurrentSelectLevel.DISTRICT
                        || selectedAreaLevels.getCity() == null)
                    return;

                currentSelectLevel = CurrentSelectLevel.DISTRICT;
                areaAdapter.setList(processingAreaList(selectedAreaLevels.getCity().getChildren()));
                setAreaLevelsUI();
            }
        });

        dialogBinding.townView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (currentSelectLevel == CurrentSelectLevel.TOWN
                        || selectedAreaLevels.getDistrict() == null)
                    return;

                currentSelectLevel = CurrentSelectLevel.TOWN;
                areaAdapter.setList(processingAreaList(selectedAreaLevels.getDistrict().getChildren()));
                setAreaLevelsUI();
            }
        });

        dialogBinding.villageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (currentSelectLevel == CurrentSelectLevel.VILLAGE
                        || selectedAreaLevels.getTown() == null)
                    return;

                currentSelectLevel = CurrentSelectLevel.VILLAGE;
                areaAdapter.setList(processingAreaList(selectedAreaLevels.getTown().getChildren()));
                setAreaLevelsUI();
            }
        });

        // The dialog appears before the request, showing an empty list and the progress view until
        // the response arrives.
        dialog = new ApplicationDialog.Builder(activity)
                .setContentView(dialogBinding.getRoot())
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .fromBottom(true)
                .show();

        dialogBinding.progress.setVisibility(View.VISIBLE);
        model = new Model();
        // The response wraps the province list, and success unwraps it with getData.
        model.get(passUrl, new JsonCallback<BaseData<List<Province>>>() {

            @Override
            public void finish() {
                super.finish();

                // Whatever the outcome, the progress view is hidden here.
                dialogBinding.progress.setVisibility(View.GONE);
            }

            @Override
            public void success(BaseData<List<Province>> data) {

                setProvinceData(data.getData());
            }

            @Override
            public void failed(BaseData<List<Province>> data){

                super.failed(data);
                // A failure is treated as an empty list: allCityList is emptied and the initial
                // selection is still run against it.
                setProvinceData(null);
            }

            private void setProvinceData(List<Province> provinces)
            {
                //获取所有省市信息
                List<Province> provinceList = new ArrayList<>();
                // A null or empty response leaves provinceList empty rather than passing null on.
                if (ListUtils.isListNotEmpty(provinces)) {
                    List<Province> provinceList_tmp = processingAreaList(provinces);
                    provinceList.addAll(provinceList_tmp);
                }
                // Cleared and refilled rather than replaced, because the province tab hands this
                // same list object to the adapter.
                allCityList.clear();
                allCityList.addAll(provinceList);

                //初始化对应的选中项
                updateSelectedAreaLevels(initSelectedAreaLevels);

                //设省市列表
                switch (currentSelectLevel)
                {
                    case PROVINCE:{

                        areaAdapter.addData(provinceList);
                        break;
                    }
                    case CITY:{

                        areaAdapter.addData(processingAreaList(selectedAreaLevels.getProvince() != null ? selectedAreaLevels.getProvince().getChildren() : null));
                        break;
                    }
                    case DISTRICT:{

                        areaAdapter.addData(processingAreaList(selectedAreaLevels.getCity() != null ? selectedAreaLevels.getCity().getChildren() : null));
                        break;
                    }
                    case TOWN:{

                        areaAdapter.addData(processingAreaList(selectedAreaLevels.getDistrict() != null ? selectedAreaLevels.getDistrict().getChildren() : null));
                        break;
                    }
                    case VILLAGE:{

                        areaAdapter.addData(processingAreaList(selectedAreaLevels.getTown() != null ? selectedAreaLevels.getTown().getChildren() : null));
                        break;
                    }
                }
            }
        });

        // Draws the tabs at once from the selection held so far, before any data arrives.
        setAreaLevelsUI();
    }

    //省市按照首字母排序
    private static List<Province> processingAreaList(List<Province> list) {
        // Null or empty input gives a new empty list, so callers can pass missing children
        // straight in.
        if (!ListUtils.isListNotEmpty(list))
            return new ArrayList<>();

        Map<String, List<Province>> map = new HashMap<>();

        for (Province item : list) {
            // Only the first head character is kept as the group key; an empty result stays an
            // empty string, which sorts before every letter.
            String key = CharacterParser.getPinYinHeadChar(item.getName());
            if (!key.isEmpty())
                key = String.valueOf(key.charAt(0));

            // Names containing this string are always grouped under C, whatever the parser
            // returned.
            if (item.getName().contains("重庆"))
                key = "C";

            List<Province> mapTemp = map.get(key);
            if (mapTemp == null) {
                mapTemp = new ArrayList<>();
                map.put(key, mapTemp);

                // Only the first item of each group, in input order, gets the key as its label,
                // and every later one gets an empty label. The Province objects passed in are
                // changed in place.
                item.setUserBackName(key);
            }
            else
                item.setUserBackName("");

            mapTemp.add(item);
        }

        List<String> keys = new ArrayList<>(map.keySet());
        // String natural order, so the groups come out in letter order with the empty key first.
        Collections.sort(keys);

        // Groups are joined in key order, each keeping its input order. For example, input
        // Beijing(B), Anhui(A), Baoding(B) gives Anhui labelled A, Beijing labelled B, then
        // Baoding with an empty label.
        List<Province> list2 = new ArrayList<>();
        for (String str : keys) {
            list2.addAll(map.get(str));
        }

        return list2;
    }

    /**
     * Stores the province; a province other than the one chosen before clears the lower levels.
     */
    private static void selectProvince(Province province)
    {
        if (selectedAreaLevels.getProvince() != null
                && !selectedAreaLevels.getProvince().getName().equals(province.getName()))
        {
            //变更选中项
            selectedAreaLevels.setCity(null);
            selectedAreaLevels.setDistrict(null);
            selectedAreaLevels.setTown(null);
            selectedAreaLevels.setVillage(null);
        }
        // The new object is stored even when the name matches, so later tabs read children from
        // the entry just shown.
        selectedAreaLevels.setProvince(province);
    }

    /**
     * Restores an initial chain by finding, level by level, the first entry whose name contains
     * the given name. It stops at the first level that has no given value or no children.
     */
    private static void updateSelectedAreaLevels(FiveAreaLevel initSelectedAreaLevels)
    {
        // Null leaves the level and the selection unchanged and does not redraw the tabs.
        if (initSelectedAreaLevels == null)
            return;

        // Labelled block: each break processLoop skips the deeper levels but still reaches the tab
        // redraw at the end.
        processLoop:{
            //==========================省处理==========================
            //省份找到就走下一级找，没找到直接跳出，因为省份都找不到其它的更不用找了
            if (initSelectedAreaLevels.getProvince() != null) {

                Province initSelectProvince = initSelectedAreaLevels.getProvince();

                if (!allCityList.isEmpty()) {

                    for (Province item : allCityList) {

                        // Matching is by containment, not equality, so the given name may be a
                        // shorter form of the entry's name; the first match wins.
                        if (item.getName().contains(initSelectProvince.getName())) {

                            // selectProvince clears the lower levels if a different province was
                            // held, and the level stays PROVINCE at this step.
                            selectProvince(item);
                            break;
                        }
                    }
                }
            }
            else return;

            //===========================市处理=========================
            //市找到走下一级找，没找到跳出，市找不到其它的更加找不到
            if (selectedAreaLevels.getProvince() != null) {
                if (initSelectedAreaLevels.getCity() != null
                        && ListUtils.isListNotEmpty(selectedAreaLevels.getProvince().getChildren())) {
                    Province initSelectCity = initSelectedAreaLevels.getCity();

                    List<Province> tmp = selectedAreaLevels.getProvince().getChildren();
                    for (Province item : tmp) {

                        if (item.getName().contains(initSelectCity.getName())) {

                            selectedAreaLevels.setCity(item);
                            break;
                        }
                    }

                    //当前为市选择
                    currentSelectLevel = CurrentSelectLevel.CITY;
                }
                else break processLoop;
            }
            else break processLoop;

            //==========================区县处理=========================
            if (selectedAreaLevels.getCity() != null) {
                if (initSelectedAreaLevels.getDistrict() != null
                        && ListUtils.isListNotEmpty(selectedAreaLevels.getCity().getChildren())) {
                    Province initSelectDistrict = initSelectedAreaLevels.getDistrict();

                    List<Province> tmp = selectedAreaLevels.getCity().getChildren();
                    for (Province item : tmp) {

                        if (item.getName().contains(initSelectDistrict.getName())) {

                            selectedAreaLevels.setDistrict(item);
                            break;
                        }
                    }

                    // Set even if no district matched; the next block then checks getDistrict and
                    // stops if it is null.
                    currentSelectLevel = CurrentSelectLevel.DISTRICT;
                }
                else break processLoop;
            }
            else break processLoop;

            //==========================街道处理=========================
            if (selectedAreaLevels.getDistrict() != null) {
                if (initSelectedAreaLevels.getTown() != null
                        && ListUtils.isListNotEmpty(selectedAreaLevels.getDistrict().getChildren())) {
                    Province initSelectTown = initSelectedAreaLevels.getTown();

                    List<Province> tmp = selectedAreaLevels.getDistrict().getChildren();
                    for (Province item : tmp) {

                        if (item.getName().contains(initSelectTown.getName())) {

                            selectedAreaLevels.setTown(item);
                            break;
                        }
                    }

                    currentSelectLevel = CurrentSelectLevel.TOWN;
                }
                else break processLoop;
            }
            else break processLoop;

            //=========================村处理=========================
            if (selectedAreaLevels.getTown() != null) {
                if (initSelectedAreaLevels.getVillage() != null
                        && ListUtils.isListNotEmpty(selectedAreaLevels.getTown().getChildren())) {
                    Province initSelectVillage = initSelectedAreaLevels.getVillage();

                    List<Province> tmp = selectedAreaLevels.getTown().getChildren();
                    for (Province item : tmp) {

                        if (item.getName().contains(initSelectVillage.getName())) {

                            selectedAreaLevels.setVillage(item);
                            break;
                        }
                    }

                    // Last level: there is no break here because nothing deeper remains.
                    currentSelectLevel = CurrentSelectLevel.VILLAGE;
                }
            }
        }

        // Reached after any break above, but not after the early return when no province is given.
        setAreaLevelsUI();
    }

    /**
     * Redraws the five header tabs from currentSelectLevel and selectedAreaLevels; the list itself
     * is left unchanged.
     */
    private static void setAreaLevelsUI()
    {
        int primary_color = BaseApp.getApp().getResources().getColor(R.color.colorPrimary);
        int black_color = BaseApp.getApp().getResources().getColor(R.color.black);

        // A tab is drawn in the primary color only when it is the current level and also has a
        // choice; otherwise it is black.
        dialogBinding.province.setTextColor(currentSelectLevel == CurrentSelectLevel.PROVINCE && selectedAreaLevels.getProvince() != null ? primary_color : black_color);

        dialogBinding.city.setTextColor(currentSelectLevel == CurrentSelectLevel.CITY && selectedAreaLevels.getCity() != null ? primary_color : black_color);

        dialogBinding.district.setTextColor(currentSelectLevel == CurrentSelectLevel.DISTRICT && selectedAreaLevels.getDistrict() != null ? primary_color : black_color);

        dialogBinding.town.setTextColor(currentSelectLevel == CurrentSelectLevel.TOWN && selectedAreaLevels.getTown() != null ? primary_color : black_color);

        dialogBinding.village.setTextColor(currentSelectLevel == CurrentSelectLevel.VILLAGE && selectedAreaLevels.getVillage() != null ? primary_color : black_color);

        // With no province chosen, the province tab shows a fixed placeholder label instead of
        // staying empty.
        dialogBinding.province.setText(selectedAreaLevels.getProvince() != null ? selectedAreaLevels.getProvince().getName() : "省份");

        if (selectedAreaLevels.getCity() != null) {
            dialogBinding.city.setText(selectedAreaLevels.getCity().getName());
            dialogBinding.cityView.setVisibility(View.VISIBLE);
        }
        else {
            dialogBinding.city.setText(null);
            // INVISIBLE rather than GONE, so an empty tab keeps its space and the row does not
            // shift.
            dialogBinding.cityView.setVisibility(View.INVISIBLE);
        }

        if (selectedAreaLevels.getDistrict() != null) {
            dialogBinding.district.setText(selectedAreaLevels.getDistrict().getName());
            dialogBinding.districtView.setVisibility(View.VISIBLE);
        }
        else {
            dialogBinding.district.setText(null);
            dialogBinding.districtView.setVisibility(View.INVISIBLE);
        }

        if (selectedAreaLevels.getTown() != null) {
            dialogBinding.town.setText(selectedAreaLevels.getTown().getName());
            dialogBinding.townView.setVisibility(View.VISIBLE);
        }
        else {
            dialogBinding.town.setText(null);
            dialogBinding.townView.setVisibility(View.INVISIBLE);
        }

        if (selectedAreaLevels.getVillage() != null) {
            dialogBinding.village.setText(selectedAreaLevels.getVillage().getName());
            dialogBinding.villageView.setVisibility(View.VISIBLE);
        }
        else {
            dialogBinding.village.setText(null);
            dialogBinding.villageView.setVisibility(View.INVISIBLE);
        }
    }
}
