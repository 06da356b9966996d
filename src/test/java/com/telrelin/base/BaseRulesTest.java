/*
 * Checks the base-library rules the app's screens rely on, one test per area: how JsonCallback
 * routes a server reply by its code, unit conversion in UnitUtils, day counts and ranges in
 * DateUtils, patterns and money formats in StringUtils, and turning order lines into cart lines in
 * ParamsUtils. It runs under Robolectric so the toasts the callback shows can be read back through
 * ShadowToast. Test data is parsed from JSON strings with GsonConvert, the way server replies
 * arrive. Only the box, pack and piece unit list is shared between tests, through a helper.
 */
package com.telrelin.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.telrelin.base.bean.BaseData;
import com.telrelin.base.bean.ProductBillVo;
import com.telrelin.base.bean.ShopCarVo;
import com.telrelin.base.bean.UnitObject;
import com.telrelin.base.network.callback.JsonCallback;
import com.telrelin.base.utils.DateUtils;
import com.telrelin.base.utils.GsonConvert;
import com.telrelin.base.utils.ParamsUtils;
import com.telrelin.base.utils.StringUtils;
import com.telrelin.base.utils.UnitUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** The rules in com.telrelin.base that the jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class BaseRulesTest {

    /** 1 box = 10 packs = 200 pieces, given out of order as the server may send them. */
    private static List<UnitObject> boxPackPiece() {
        // The pack-to-piece pair (sort 2) comes first, yet getUnit below starts its chain with the
        // box, so the unit helpers order by sort rather than by list position. minValue is the
        // piece count of one big unit: 10 packs × 20 pieces gives 200.
        return GsonConvert.fromJson("[{\"bigUnity\":\"盒\",\"smallUnity\":\"个\",\"value\":20,\"minValue\":20,\"sort\":2},"
                + "{\"bigUnity\":\"箱\",\"smallUnity\":\"盒\",\"value\":10,\"minValue\":200,\"sort\":1}]",
                new TypeToken<List<UnitObject>>() {}.getType());
    }

    @Test
    public void jsonCallbackDispatchesOnTheReplyCode() {
        // Records each callback in the order it fires, so the asserts pin both which callbacks ran
        // and their order.
        List<String> calls = new ArrayList<>();
        JsonCallback<BaseData<String>> callback = new JsonCallback<BaseData<String>>() {
            @Override
            public void success(BaseData<String> data) {
                calls.add("success " + data.getData());
            }

            @Override
            public void finish() {
                calls.add("finish");
            }
        };
        // With code 10200 the recorded order is finish and then success, so the callback calls
        // finish before handing over the data.
        callback.onSuccess(Response.success(reply(10200, "ok", "x"), null, null));
        assertEquals(List.of("finish", "success x"), calls);

        calls.clear();
        // Any other business code skips success, still calls finish and shows the server's message
        // as a toast.
        callback.onSuccess(Response.success(reply(10500, "库存不足", null), null, null));
        assertEquals(List.of("finish"), calls);
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());

        // No activity is shown, so an expired token is handled as a failure.
        callback.onSuccess(Response.success(reply(10600, "登录失效", null), null, null));
        assertEquals("登录失效", ShadowToast.getTextOfLatestToast());

        calls.clear();
        // A transport failure also ends in finish only, and the toast is a fixed text rather than
        // the exception's message.
        callback.onError(Response.error(null, null, new java.io.IOException("reset")));
        assertEquals(List.of("finish"), calls);
        assertEquals("服务器未知错误", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Builds the reply by string concatenation, so message and data must not contain quotes; a
     * null data becomes JSON null rather than a string.
     */
    private static BaseData<String> reply(int code, String message, String data) {
        return GsonConvert.fromJson("{\"code\":" + code + ",\"message\":\"" + message + "\",\"data\":"
                + (data == null ? "null" : "\"" + data + "\"") + "}", new TypeToken<BaseData<String>>() {}.getType());
    }

    @Test
    public void unitsConvertCountsBetweenBigAndSmallUnits() {
        List<UnitObject> units = boxPackPiece();
        assertEquals("1箱=10盒=20个", UnitUtils.getUnit(units));
        // 450 pieces: 450 / 200 gives 2 boxes with 50 left, 50 / 20 gives 2 packs with 10 left,
        // and the 10 pieces close the text.
        assertEquals("2箱2盒10个", UnitUtils.getCount(450, units));
        // Zero gives an empty string, while an empty unit list below gives null.
        assertEquals("", UnitUtils.getCount(0, units));
        // Only whole biggest units count: 450 pieces hold 2 full boxes of 200.
        assertEquals(2, UnitUtils.getMaxCount(450, units));
        // The index follows the big-to-small order: at 1 the pack is worth 20 pieces, at 2 the
        // piece is worth 1.
        assertEquals(20, UnitUtils.getValueToMin(units, 1));
        assertEquals(1, UnitUtils.getValueToMin(units, 2));
        // 40 pieces make exactly 2 packs but no whole box, and the result is the pack; 7 pieces
        // fill no bigger unit and stay pieces.
        assertEquals("盒", UnitUtils.getMinUnitByCount(40, units).getUnitName());
        assertEquals("个", UnitUtils.getMinUnitByCount(7, units).getUnitName());
        // 450 splits into 2 boxes, 2 packs and 10 pieces, one entry for each nonzero part.
        assertEquals(3, UnitUtils.getSingleUnitAndCount(450, units).size());
        assertNull(UnitUtils.getUnit(new ArrayList<>()));
    }

    @Test
    public void datesCompareByDayAndRangeBoundsAreExclusive() {
        // The two times are only two hours apart but fall on different calendar days.
        Date late = DateUtils.parse("2026-03-01 23:00:00", DateUtils.yyyyMMddHHmmss);
        Date early = DateUtils.parse("2026-03-02 01:00:00", DateUtils.yyyyMMddHHmmss);
        // Both argument orders give 1, so daysBetween counts calendar days and returns no sign.
        assertEquals(1, DateUtils.daysBetween(late, early));
        assertEquals(1, DateUtils.daysBetween(early, late));
        assertTrue(DateUtils.currentInDateRange("2000-01-01 00:00:00", "2999-01-01 00:00:00"));
        // A range wholly in the future excludes the current time.
        assertFalse(DateUtils.currentInDateRange("2999-01-01 00:00:00", "3000-01-01 00:00:00"));
        assertTrue(DateUtils.isBefore("2026-01-01 00:00:00", "2026-02-01 00:00:00"));
        // Equal times are not "before", so isBefore is strict.
        assertFalse(DateUtils.isBefore("2026-02-01 00:00:00", "2026-02-01 00:00:00"));
    }

    @Test
    public void stringChecksAndMoneyFormats() {
        // An 11-digit number starting with 1 passes; a leading 2 or only 10 digits fails.
        assertTrue(StringUtils.isMatcher("13800000001", StringUtils.TELEPHONE_REGEX));
        assertFalse(StringUtils.isMatcher("23800000001", StringUtils.TELEPHONE_REGEX));
        assertFalse(StringUtils.isMatcher("1380000000", StringUtils.TELEPHONE_REGEX));
        // A password needs both letters and digits and enough length: digits only, letters only
        // and three characters all fail.
        assertTrue(StringUtils.isMatcher("abc123", StringUtils.PASSWORD_REGEX));
        assertFalse(StringUtils.isMatcher("123456", StringUtils.PASSWORD_REGEX));
        assertFalse(StringUtils.isMatcher("abcdef", StringUtils.PASSWORD_REGEX));
        assertFalse(StringUtils.isMatcher("ab1", StringUtils.PASSWORD_REGEX));
        assertFalse(StringUtils.isMatcher("  ", StringUtils.TELEPHONE_REGEX));
        // The mask keeps the first three and last four digits.
        assertEquals("138****5678", StringUtils.telephoneMask("13812345678"));
        // 12345 / 10000 is shown to two decimals as 1.23 in the ten-thousand unit; 250000000 falls
        // in the hundred-million unit and shows as 2.5, so trailing zeros are dropped there.
        assertEquals("1.23万", StringUtils.moneyFormat(12345, false));
        assertEquals("2.5亿", StringUtils.moneyFormat(250000000, false));
        // With the flag set, a whole number is padded to two decimals.
        assertEquals("3.00", StringUtils.decimalFormat(3, true));
        // getMoneyDigit splits 12.5 into whole and fractional parts, and the fractional part keeps
        // its dot and is padded to two digits.
        assertEquals(".50", StringUtils.getMoneyDigit(12.5, true).getBackDigit());
    }

    @Test
    public void orderLinesBecomeCartLinesInOrder() {
        // Two order lines with distinct attr ids, names and prices, so every mapped field can be
        // checked per position.
        List<ProductBillVo> lines = GsonConvert.fromJson("[{\"productId\":7,\"productAttrId\":71,\"productName\":\"吡虫啉\","
                + "\"count\":40,\"price\":2.5},{\"productId\":8,\"productAttrId\":81,\"productName\":\"复合肥\",\"count\":1,\"price\":210}]",
                new TypeToken<List<ProductBillVo>>() {}.getType());
        // The cart lines keep the order lines' order; productAttrId and count carry over,
        // productName becomes the name and price the smallest-unit price.
        List<ShopCarVo> cart = ParamsUtils.getShopCarListByOrderDetail(lines);
        assertEquals(2, cart.size());
        assertEquals(71, cart.get(0).getProductAttrId());
        assertEquals(40, cart.get(0).getCount());
        assertEquals("复合肥", cart.get(1).getName());
        assertEquals(210, cart.get(1).getMinUnitPriceOut(), 0.001);
    }
}
