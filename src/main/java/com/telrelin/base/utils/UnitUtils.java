/*
 * Turns a product's unit chain, a list of UnitObject rows, into display strings, per-unit Unit
 * lists and counts split across units. Most methods first run sort, which reorders the caller's
 * list in place by ascending getSort, so index 0 is the row getMaxUnit returns and the last row is
 * the one getMinUnit returns. getMinValue works as a row's size in the smallest unit: getCount,
 * getSingleUnitAndCount and getMinUnitByCount all split a total greedily from the first row down,
 * dividing by it and carrying the remainder. getMaxCount and getValueToMin read the list without
 * sorting, so they rely on an earlier sort.
 */
package com.telrelin.base.utils;

import com.telrelin.base.bean.Unit;
import com.telrelin.base.bean.UnitObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 单位转换工具类
 */
public class UnitUtils {

    public static UnitObject getMaxUnit(List<UnitObject> unitObjects) {
        if (!ListUtils.isListNotEmpty(unitObjects))
            return null;

        sort(unitObjects);
        return unitObjects.get(0);
    }

    public static UnitObject getMinUnit(List<UnitObject> unitObjects) {
        if (!ListUtils.isListNotEmpty(unitObjects))
            return null;

        sort(unitObjects);
        return unitObjects.get(unitObjects.size() - 1);
    }

    /**
     * Takes the row with the highest sort value and prefers its small unit name, falling back to
     * its big unit name when isNoChars flags the small one.
     */
    public static String getMinUnitStr(List<UnitObject> unitObjects) {
        UnitObject unit = getMinUnit(unitObjects);
        if (unit == null)
            return null;
        if (!StringUtils.isNoChars(unit.getSmallUnity()))
            return unit.getSmallUnity();
        return unit.getBigUnity();
    }

    /**
     * Reads the big unit name of the lowest-sort row; unlike getMinUnitStr there is no fallback,
     * so a flagged name yields null just as an empty list does.
     */
    public static String getMaxUnitStr(List<UnitObject> unitObjects) {
        UnitObject unit = getMaxUnit(unitObjects);
        if (unit == null)
            return null;
        if (!StringUtils.isNoChars(unit.getBigUnity()))
            return unit.getBigUnity();
        return null;
    }

    /**
     * 按sort升序排序
     *
     * @param unitObjects 多个单位的
     */
    public static void sort(List<UnitObject> unitObjects) {
        unitObjects.sort((o1, o2) -> {
            if (o2.getSort() > o1.getSort())
                return -1;
            return 1;
        });
    }


    /**
     * 单位换算描述
     */
    public static String getUnit(List<UnitObject> unitObjects) {
        if (!ListUtils.isListNotEmpty(unitObjects))
            return null;

        sort(unitObjects);
        StringBuilder builder = new StringBuilder();
        // A single row with no small unit has nothing to convert, so only its big unit name is
        // returned instead of a "1X=..." chain.
        if (unitObjects.size() == 1 && StringUtils.isNoChars(unitObjects.get(0).getSmallUnity()))
            return unitObjects.get(0).getBigUnity();
        // Only the first row writes its big unit name; later rows add just "=value small", so the
        // chain reads correctly only when each row's big unit equals the previous row's small
        // unit. Example: rows (箱, 盒, 10) and (盒, 个, 6) give "1箱=10盒=6个".
        for (int i = 0; i < unitObjects.size(); i++) {
            UnitObject unit = unitObjects.get(i);
            if (i == 0)
                builder.append("1").append(unit.getBigUnity()).append("=")
                        .append(unit.getValue()).append(unit.getSmallUnity());
            else
                builder.append("=").append(unit.getValue()).append(unit.getSmallUnity());
        }
        return builder.toString();
    }

    /**
     * 输入整数转为多少箱多少个
     *
     * @param count       数量
     * @param unitObjects 单位
     * @return 例如几箱几个
     */
    public static String getCount(int count, List<UnitObject> unitObjects) {
        if (!ListUtils.isListNotEmpty(unitObjects))
            return null;

        StringBuilder builder = new StringBuilder();
        sort(unitObjects);
        if (ListUtils.isListNotEmpty(unitObjects)) {
            for (int i = 0; i < unitObjects.size(); i++) {
                UnitObject unit = unitObjects.get(i);
                // Greedy split: with minValues 60 and 6 and small unit 个 on the last row, count
                // 130 takes 2 from the first row (remainder 10), 1 from the second (remainder 4),
                // then appends "4个", giving "2箱1盒4个". A count of 0 returns an empty string, and a
                // zero minValue throws ArithmeticException when reached with a non-negative count.
                if (count >= unit.getMinValue()) {
                    int bar = count / unit.getMinValue();
                    builder.append(bar).append(unit.getBigUnity());
                    count = count - (bar * unit.getMinValue());
                }
                // The remainder below the last row's minValue is written in that row's small unit,
                // and only when it is positive.
                if (i == unitObjects.size() - 1 && count > 0)
                    builder.append(count).append(unit.getSmallUnity());
            }
        }

        return builder.toString();
    }

    /**
     * 返回最多能买多少大单位
     *
     * @param count       最多能买的小单位
     * @param unitObjects 单位
     * @return 最多能买多少大单位
     */
    public static int getMaxCount(int count, List<UnitObject> unitObjects) {
        if (!ListUtils.isListNotEmpty(unitObjects))
            return count;
        // Uses index 0 without sorting, so the list must already be sorted; 130 with a first-row
        // minValue of 60 gives 2. An empty list returns count unchanged.
        return count / unitObjects.get(0).getMinValue();
    }


    public static int getValueToMin(List<UnitObject> unitObjects, int index) {
        if (!ListUtils.isListNotEmpty(unitObjects))
            return 0;

        // An index past the end returns 1 and an empty list returns 0; a negative index throws
        // from List.get.
        if (index >= unitObjects.size())
            return 1;
        return unitObjects.get(index).getMinValue();
    }

    /**
     * 获取单独的每一个单位
     */
    public static List<Unit> getSingleUnit(List<UnitObject> unitObjects) {
        List<Unit> arrays = new ArrayList<>();
        if (ListUtils.isListNotEmpty(unitObjects)) {
            sort(unitObjects);
            for (int i = 0; i < unitObjects.size(); i++) {
                UnitObject unit = unitObjects.get(i); //盒
                Unit smallUnit = new Unit();
                smallUnit.setUnitName(unit.getBigUnity());
                // Each row becomes a Unit named by its big unit, with scale set to the previous
                // row's value (1 for the first) and minSale set to its own minValue.
                smallUnit.setScale(i == 0 ? 1 : unitObjects.get(i - 1).getValue());
                smallUnit.setMinSale(unit.getMinValue());
                arrays.add(smallUnit);
                // The last row's small unit, when present, becomes one extra entry with that row's
                // value as scale and minSale 1; rows (箱, 盒, value 10, minValue 60) and (盒, 个, 6,
                // 6) yield 箱 with scale 1 and minSale 60, 盒 with 10 and 6, and 个 with 6 and 1.
                if (i == unitObjects.size() - 1 && !StringUtils.isNoChars(unit.getSmallUnity())) {
                    Unit maxUnit = new Unit();
                    maxUnit.setUnitName(unit.getSmallUnity()); //个
                    maxUnit.setScale(unitObjects.get(i).getValue());
                    maxUnit.setMinSale(1);
                    arrays.add(maxUnit);
                }
            }
        }

        return arrays;
    }

    /**
     * 返回每一个单位比例及对应数量
     *
     * @param count       数量
     * @param unitObjects 单位
     */
    public static List<Unit> getSingleUnitAndCount(int count, List<UnitObject> unitObjects) {

        // Builds the same Unit list as getSingleUnit, then runs the greedy split over it.
        List<Unit> arrays = new ArrayList<>();
        if (ListUtils.isListNotEmpty(unitObjects)) {
            sort(unitObjects);
            for (int i = 0; i < unitObjects.size(); i++) {
                UnitObject unit = unitObjects.get(i); //盒
                Unit smallUnit = new Unit();
                smallUnit.setUnitName(unit.getBigUnity());
                smallUnit.setScale(i == 0 ? 1 : unitObjects.get(i - 1).getValue());
                smallUnit.setMinSale(unit.getMinValue());
                arrays.add(smallUnit);
                if (i == unitObjects.size() - 1 && !StringUtils.isNoChars(unit.getSmallUnity())) {
                    Unit maxUnit = new Unit();
                    maxUnit.setUnitName(unit.getSmallUnity()); //个
                    maxUnit.setScale(unitObjects.get(i).getValue());
                    maxUnit.setMinSale(1);
                    arrays.add(maxUnit);
                }
            }
        }

        for (int i = 0; i < arrays.size(); i++) {
            Unit unit = arrays.get(i);
            // Units whose minSale exceeds what is left never get setCount, so they keep whatever
            // count a new Unit starts with; 130 over minSales 60, 6 and 1 sets 2, 1 and 4.
            if (count >= unit.getMinSale()) {
                int x = count / unit.getMinSale();
                unit.setCount(x);
                count = count - (x * unit.getMinSale());
            }
        }
        return arrays;
    }

    public static Unit getMinUnitByCount(int count, List<UnitObject> unitObjects) {
        if (!ListUtils.isListNotEmpty(unitObjects))
            return null;

        sort(unitObjects);
        List<Unit> units = getSingleUnit(unitObjects);
        List<Unit> resultUnits = new ArrayList<>();
        // Repeats the greedy split only to record which units get a share; value is used just to
        // reduce count.
        for (int i = 0; i < units.size(); i++) {
            Unit unit = units.get(i);
            if (count >= unit.getMinSale()) {
                int value = count / unit.getMinSale();
                resultUnits.add(unit);
                count = count - (value * unit.getMinSale());
            }
        }

        // Returns the last unit that got a share: 130 ends on the unit with minSale 1, while 120
        // is used up by the first unit and returns it. A count below every minSale, such as 0,
        // falls back to the last unit; units is not empty here, because a non-empty list always
        // yields at least one entry.
        if (ListUtils.isListNotEmpty(resultUnits)) {
            return resultUnits.get(resultUnits.size() - 1);
        } else {
            //如果没有相匹配的单位，用最小单位
            return units.get(units.size() - 1);
        }

    }

}
