/*
 * Drives the purchase-return screens end to end against the fake server from the base class. It
 * signs in, opens an order's detail, fills in and submits a return, and checks the row the server
 * stores. It then reads the return list and each return's detail as its review status changes.
 * Every test starts from signIn() and moves between screens with click and follow, reading
 * server.state() before and after each action. The private helpers open the apply and detail
 * screens, set a count through the number dialog and pick a reason.
 */
package com.telrelin.retailer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.telrelin.retailer.view.activity.ApplyReturnActivity;
import com.telrelin.retailer.view.activity.MainActivity;
import com.telrelin.retailer.view.activity.OrderDetailActivity;
import com.telrelin.retailer.view.activity.ReturnOrderActivity;
import com.telrelin.retailer.view.activity.ReturnOrderDetailActivity;

import org.junit.Test;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Takes its server, screen helpers and waits from JobTestBase and has no fields of its own, so
 * each test depends only on the server's seeded tables.
 */
public class PurchaseReturnJobsTest extends JobTestBase {

    // ---------------------------------------------------------------- 43 apply for a return

    @Test
    public void returnWithReasonDescriptionAndThreePhotosIsCreated() throws IOException {
        MainActivity main = signIn();
        // The detail screen is kept in a variable because the last assertion of the test reads its
        // order after it reloads.
        OrderDetailActivity detail = openOrderFromList(main, 2, 0);
        ApplyReturnActivity apply = openApplyReturn(detail);
        RecyclerView products = apply.findViewById(R.id.returnProductRv);
        // The apply screen lists all three product lines of the order, and each line has its own
        // unit, count and add button.
        assertEquals(3, products.getAdapter().getItemCount());
        // 200 bottles bought, 40 already returned
        assertTrue(texts(row(products, 0)).toString().contains("最多可申请4箱"));

        // three boxes of the insecticide
        click(row(products, 0).findViewById(R.id.unitView));
        // Picks the first entry of the unit dialog; the assertions below show that this entry is
        // the box (箱).
        click(row(dialogWith(R.id.unitRv).findViewById(R.id.unitRv), 0));
        // Three taps on add, starting from zero, give the count 3 asserted next.
        for (int i = 0; i < 3; i++) {
            click(row(products, 0).findViewById(R.id.add));
        }
        assertEquals("3", ((TextView) row(products, 0).findViewById(R.id.number)).getText().toString());
        assertEquals("箱", ((TextView) row(products, 0).findViewById(R.id.unit)).getText().toString());
        // 1020 for 3 boxes is 340 per box; the stored count of 120 below shows one box is 40
        // bottles, matching 160 returnable bottles shown as at most 4 boxes.
        assertEquals("¥1020.00", text(apply, R.id.returnAmount));

        chooseReason(apply, 1);
        assertEquals("商品破损或包装损坏", text(apply, R.id.returnReason));
        type(apply.findViewById(R.id.input), "瓶身破裂漏液");
        // The counter reads 6/200 because the description has six characters and the field allows
        // 200.
        assertEquals("6/200", text(apply, R.id.inputLength));
        RecyclerView photos = apply.findViewById(R.id.imageRv);
        pickImages(apply, photos, bytes("photo-1"), bytes("photo-2"));
        pickImages(apply, photos, bytes("photo-3"));
        assertEquals("no add tile after three photos", 3, photos.getAdapter().getItemCount());

        // The row count is taken before submitting so the new row can be found at index before.
        int before = server.state().table("refuses").size();
        click(apply.findViewById(R.id.submit));
        // The apply screen finishing is the sign that the server accepted the return.
        waitUntil("return applied", apply::isFinishing);
        assertEquals("申请成功", lastToast());

        assertEquals(before + 1, server.state().table("refuses").size());
        // The new row is read at the old size, so this relies on the server appending to the
        // table.
        JsonObject refuse = server.state().table("refuses").get(before);
        assertEquals(1, refuse.get("saleBillId").getAsInt());
        assertEquals(0, refuse.get("status").getAsInt());
        assertEquals("商品破损或包装损坏", refuse.get("reason").getAsString());
        assertEquals("瓶身破裂漏液", refuse.get("description").getAsString());
        JsonObject line = refuse.getAsJsonArray("productList").get(0).getAsJsonObject();
        assertEquals(101, line.get("productAttrId").getAsInt());
        // The count is stored in bottles, not boxes: 3 boxes × 40 = 120.
        assertEquals(120, line.get("count").getAsInt());
        List<String> urls = new ArrayList<>();
        refuse.getAsJsonArray("resUrlList").forEach(u -> urls.add(u.getAsString()));
        assertEquals(3, urls.size());
        for (int i = 0; i < 3; i++) {
            // Each stored URL's uploaded bytes match the photo picked in that position, so the
            // upload keeps the pick order.
            assertEquals("photo-" + (i + 1), new String(uploaded(urls.get(i)), StandardCharsets.UTF_8));
            assertTrue(urls.get(i).contains("/files/orderReturn/"));
        }
        // the order detail reloads with what may still be returned
        waitUntil("detail reloaded", () -> detail.order.getProductList().get(0).getRefuseCount() == 160);
    }

    /**
     * The client checks run in a fixed order: a missing count, then a count over the returnable
     * amount, then a missing reason. Only after all three pass does the server check shop stock.
     */
    @Test
    public void returnChecksCountsAndReasonBeforeTheServerChecksStock() {
        MainActivity main = signIn();
        ApplyReturnActivity apply = openApplyReturn(openOrderFromList(main, 2, 0));
        RecyclerView products = apply.findViewById(R.id.returnProductRv);

        click(apply.findViewById(R.id.submit));
        assertEquals("请设置退货数量", lastToast());

        // 161 is one more than the 160 still returnable (200 bought minus 40 returned).
        typeCount(apply, row(products, 0), "161");
        click(apply.findViewById(R.id.submit));
        // The toast puts the product name and spec on the first line and the reason on the second.
        assertEquals("5%阿维菌素乳油-100ml\n超出实际可退货数量", lastToast());

        typeCount(apply, row(products, 0), "160");
        click(apply.findViewById(R.id.submit));
        assertEquals("请选择退货原因", lastToast());

        // 160 may be returned, but only 152 bottles are left in the shop
        chooseReason(apply, 0);
        // The row count is taken here so that the refusal can be shown to store nothing.
        int before = server.state().table("refuses").size();
        click(apply.findViewById(R.id.submit));
        waitUntil("server answer", () -> lastToast().contains("库存不足"));
        assertEquals("「5%阿维菌素乳油」库存不足，无法退货", lastToast());
        assertEquals(before, server.state().table("refuses").size());
        // On refusal the screen stays open so the count can be corrected.
        assertTrue(!apply.isFinishing());
    }

    // ---------------------------------------------------------------- 44 return list, 45 return detail

    @Test
    public void returnListShowsTheReturnsNewestFirstAndOpensOne() {
        // Opens the purchase-return list from the My tab and waits for both seeded returns before
        // reading rows.
        MainActivity main = signIn();
        ReturnOrderActivity list = openFromMy(main, "采购退货单", ReturnOrderActivity.class);
        waitUntil("returns", () -> list.orderAdapter.getData().size() == 2);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // The return with id 2 heads the list, and its row shows 20 items for 300.00; the second
        // row shows 340.00.
        assertEquals(2, list.orderAdapter.getData().get(0).getId());
        assertEquals("20件", ((TextView) row(rows, 0).findViewById(R.id.orderCount)).getText().toString());
        assertEquals("300.00", ((TextView) row(rows, 0).findViewById(R.id.orderMoney)).getText().toString());
        assertEquals("340.00", ((TextView) row(rows, 1).findViewById(R.id.orderMoney)).getText().toString());

        ReturnOrderDetailActivity detail = openReturn(list, 0);
        // The detail's number equals the server row for id 2, so tapping row 0 opened that return.
        assertEquals(server.state().find("refuses", 2).get("number").getAsString(), text(detail, R.id.number));
    }

    /**
     * Walks the returns through each review status by changing server state between openings.
     * Every openReturn builds a new detail screen, so each status is read from a fresh load.
     */
    @Test
    public void returnDetailFollowsTheReviewStatus() {
        MainActivity main = signIn();
        ReturnOrderActivity list = openFromMy(main, "采购退货单", ReturnOrderActivity.class);
        waitUntil("returns", () -> list.orderAdapter.getData().size() == 2);

        ReturnOrderDetailActivity pending = openReturn(list, 0);
        assertEquals("待审核", text(pending, R.id.status));
        assertEquals("质量问题", text(pending, R.id.returnReason));
        assertEquals("¥300.00", text(pending, R.id.returnAmount));
        // A pending return has no review note, so the note view is hidden.
        assertEquals(View.GONE, pending.findViewById(R.id.desc).getVisibility());
        assertTrue(screenText(pending).contains("10%苯醚甲环唑悬浮剂"));

        ReturnOrderDetailActivity approved = openReturn(list, 1);
        assertEquals("审核通过", text(approved, R.id.status));
        assertTrue(text(approved, R.id.desc).startsWith("退货的商品等待平台入库之后"));
        assertEquals("部分瓶身破裂", text(approved, R.id.applyDesc));
        // The image adapter holds exactly the one seeded photo URL of the approved return.
        assertEquals(List.of("http://api.shop.example/files/seed/return-1.png"), approved.imageAdapter.getData());

        // Row 0 is return 2, so rejecting it with a note is checked by reopening row 0.
        server.backend().reviewPurchaseReturn(2, false, "包装完好，不符合退货条件");
        ReturnOrderDetailActivity rejected = openReturn(list, 0);
        assertEquals("未通过", text(rejected, R.id.status));
        assertEquals("包装完好，不符合退货条件", text(rejected, R.id.desc));

        // Statuses 3 and 4 are written straight into the server table; the asserted labels show
        // how the detail names them.
        server.backend().setPurchaseReturnStatus(1, 3);
        assertEquals("已入库", text(openReturn(list, 1), R.id.status));
        server.backend().setPurchaseReturnStatus(1, 4);
        ReturnOrderDetailActivity done = openReturn(list, 1);
        assertEquals("退货完成", text(done, R.id.status));
        // Once the return is complete, the return-way row is visible.
        assertEquals(View.VISIBLE, done.findViewById(R.id.returnWay).getVisibility());

        // Id 99 is not in the table, so the detail closes itself with a failure toast.
        ReturnOrderDetailActivity.goIntent(main, 99);
        ReturnOrderDetailActivity missing = follow(main, ReturnOrderDetailActivity.class);
        waitUntil("unknown return", missing::isFinishing);
        assertEquals("获取退货单详情失败", lastToast());
    }

    // ---------------------------------------------------------------- helpers

    private ApplyReturnActivity openApplyReturn(OrderDetailActivity detail) {
        // Asserting the button is visible first makes a test fail plainly when the order cannot be
        // returned, rather than on a click that does nothing.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.applyReturn).getVisibility());
        click(detail.findViewById(R.id.applyReturn));
        return follow(detail, ApplyReturnActivity.class);
    }

    /**
     * Waits until the product list is filled so callers read a fully loaded detail.
     */
    private ReturnOrderDetailActivity openReturn(ReturnOrderActivity list, int position) {
        click(row(list.findViewById(R.id.recyclerView), position));
        ReturnOrderDetailActivity detail = follow(list, ReturnOrderDetailActivity.class);
        // A non-empty product adapter marks the detail's server reply as handled.
        waitUntil("return detail", () -> detail.productAdapter.getData().size() > 0);
        return detail;
    }

    /**
     * Tapping the row's number opens an input dialog; the typed count takes effect only when
     * confirm is pressed.
     */
    private void typeCount(ApplyReturnActivity apply, View productRow, String count) {
        click(productRow.findViewById(R.id.number));
        Dialog input = dialogWith(R.id.input);
        type(input.findViewById(R.id.input), count);
        click(input.findViewById(R.id.confirm));
    }

    /**
     * Picks a reason by its position in the dialog list; confirm applies it and fills the reason
     * field on the apply screen.
     */
    private void chooseReason(ApplyReturnActivity apply, int position) {
        click(apply.findViewById(R.id.returnReasonView));
        Dialog reasons = dialogWith(R.id.applyReturnReasonRv);
        click(row(reasons.findViewById(R.id.applyReturnReasonRv), position));
        click(reasons.findViewById(R.id.confirm));
    }

    /**
     * UTF-8 is used so the uploaded bytes can be decoded back with the same charset in the
     * comparison above.
     */
    private static byte[] bytes(String content) {
        return content.getBytes(StandardCharsets.UTF_8);
    }
}
