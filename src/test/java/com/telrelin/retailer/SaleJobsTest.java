package com.telrelin.retailer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.telrelin.retailer.view.activity.CustomerActivity;
import com.telrelin.retailer.view.activity.MainActivity;
import com.telrelin.retailer.view.activity.SaleOrderActivity;
import com.telrelin.retailer.view.activity.SaleOrderDetailActivity;
import com.telrelin.retailer.view.activity.SalePlaceOrderActivity;
import com.telrelin.retailer.view.fragment.PlaceOrderFragment;
import com.telrelin.retailer.view.popup.PlaceOrderCustomerChoosePopupHelper;
import com.telrelin.retailer.view.popup.PlaceOrderProductChoosePopupHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

public class SaleJobsTest extends JobTestBase {

    /** Job 59: the sale tab sells to the walk-in customer by default; stock goes down. */
    @Test
    public void sellToWalkInCustomerFromSaleTab() {
        MainActivity main = signIn();
        click(main.findViewById(R.id.placeOrder));
        View form = saleTab(main);
        TextView customer = form.findViewById(R.id.customerName);
        waitUntil("walk-in customer", () -> "临时客户".equals(customer.getText().toString()));
        int before = stockRow(101).get("count").getAsInt();

        type(form.findViewById(R.id.keyword), "阿维");
        RecyclerView products = popupList(main, PlaceOrderProductChoosePopupHelper.PlaceOrderProductChoosePopup.class);
        waitUntil("products", () -> rows(products) == 1);
        click(row(products, 0));
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.confirm));
        assertEquals("请设置数量", lastToast());
        type(dialog.findViewById(R.id.number), String.valueOf(before + 1));
        click(dialog.findViewById(R.id.confirm));
        assertEquals("开单数量超过库存数量", lastToast());
        type(dialog.findViewById(R.id.number), "3");
        click(dialog.findViewById(R.id.confirm));
        assertEquals("3件", ((TextView) form.findViewById(R.id.number)).getText().toString());

        click(form.findViewById(R.id.settle));
        waitUntil("sale saved", () -> "开单成功".equals(lastToast()));
        assertEquals(0, rows(form.findViewById(R.id.productRv)));
        assertEquals(View.GONE, form.findViewById(R.id.totalView).getVisibility());
        List<JsonObject> sales = server.state().table("sales");
        JsonObject sale = sales.get(sales.size() - 1);
        assertEquals(1, sale.get("farmerId").getAsInt());
        assertEquals(3, sale.get("count").getAsInt());
        assertEquals(before - 3, stockRow(101).get("count").getAsInt());
    }

    /** Job 59: the sale form's checks, the customer popup, a price-less product and a line edit. */
    @Test
    public void saleFormChecksCustomerPopupAndLineEdit() {
        // a stocked product whose retail price the shop has not set
        stockRow(401).addProperty("price", 0);
        MainActivity main = signIn();
        click(main.findViewById(R.id.placeOrder));
        View form = saleTab(main);
        TextView customer = form.findViewById(R.id.customerName);
        waitUntil("walk-in customer", () -> customer.getText().length() > 0);

        click(form.findViewById(R.id.customerNameClear));
        click(form.findViewById(R.id.settle));
        assertEquals("请选择客户", lastToast());

        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        idle();
        System.out.println("TOUCH " + customer.isInTouchMode());
        customer.requestFocus();
        RecyclerView customers = popupList(main, PlaceOrderCustomerChoosePopupHelper.CustomerChoosePopup.class);
        waitUntil("customers", () -> rows(customers) == 3);
        type(customer, "无此人");
        waitUntil("no customer", () -> rows(customers) == 0 && texts(customers).contains("+立即添加"));
        type(customer, "李");
        waitUntil("one customer", () -> rows(customers) == 1);
        click(row(customers, 0));
        assertEquals("李四", customer.getText().toString());

        click(form.findViewById(R.id.settle));
        assertEquals("请选择商品", lastToast());

        type(form.findViewById(R.id.keyword), "硫酸钾");
        RecyclerView products = popupList(main, PlaceOrderProductChoosePopupHelper.PlaceOrderProductChoosePopup.class);
        waitUntil("products", () -> rows(products) == 1);
        click(row(products, 0));
        assertEquals("请去“商品”中为该商品设置零售价格", lastToast());

        type(form.findViewById(R.id.keyword), "吡虫啉");
        waitUntil("products", () -> rows(products) == 1 && texts(products).contains("10%吡虫啉可湿性粉剂"));
        click(row(products, 0));
        Dialog dialog = ShadowDialog.getLatestDialog();
        type(dialog.findViewById(R.id.number), "5");
        click(dialog.findViewById(R.id.buy));
        RecyclerView lines = form.findViewById(R.id.productRv);
        assertEquals(1, rows(lines));

        // the line's count is edited in a confirm-only sheet capped at the stock
        click(row(row(lines, 0).findViewById(R.id.attrRv), 0).findViewById(R.id.number));
        Dialog edit = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, edit.findViewById(R.id.buy).getVisibility());
        type(edit.findViewById(R.id.number), "301");
        click(edit.findViewById(R.id.confirm));
        assertEquals("开单数量超过库存数量", lastToast());
        type(edit.findViewById(R.id.number), "20");
        click(edit.findViewById(R.id.confirm));
        assertEquals("20件", ((TextView) form.findViewById(R.id.number)).getText().toString());
        assertEquals("36元", ((TextView) form.findViewById(R.id.totalPrice)).getText().toString());

        click(form.findViewById(R.id.settle));
        waitUntil("sale saved", () -> "开单成功".equals(lastToast()));
        JsonObject sale = last("sales");
        assertEquals(2, sale.get("farmerId").getAsInt());
        assertEquals(36, sale.get("orderMoney").getAsDouble(), 1e-9);
        assertEquals(280, stockRow(201).get("count").getAsInt());
    }

    /** Job 59: the customer list's order button opens the sale screen with that farmer chosen. */
    @Test
    public void sellToFarmerFromCustomerList() {
        MainActivity main = signIn();
        CustomerActivity list = openFromMy(main, "客户管理", CustomerActivity.class);
        RecyclerView rv = list.findViewById(R.id.customerRv);
        waitUntil("customers", () -> rows(rv) == 3);
        click(row(rv, 2).findViewById(R.id.placeOrder));
        SalePlaceOrderActivity order = follow(list, SalePlaceOrderActivity.class);
        View form = saleTab(order);
        assertEquals("王五", ((TextView) form.findViewById(R.id.customerName)).getText().toString());
        addProduct(order, form, "阿维", "2");
        click(form.findViewById(R.id.settle));
        waitUntil("sale saved", () -> "开单成功".equals(lastToast()));
        assertEquals(3, last("sales").get("farmerId").getAsInt());
        assertEquals(150, stockRow(101).get("count").getAsInt());
    }

    /** Job 60: the sale orders, searched; an empty result offers the sale tab. */
    @Test
    public void saleOrderListSearchAndEmptyGoesToSaleTab() {
        MainActivity main = signIn();
        SaleOrderActivity list = openFromMy(main, "销售单列表", SaleOrderActivity.class);
        RecyclerView rv = list.findViewById(R.id.saleOrderRv);
        waitUntil("sales", () -> rows(rv) == 2);
        assertEquals("临时客户", ((TextView) row(rv, 0).findViewById(R.id.farmerName)).getText().toString());
        assertEquals("李四", ((TextView) row(rv, 1).findViewById(R.id.farmerName)).getText().toString());

        click(list.findViewById(R.id.search));
        assertEquals("请输入搜索关键字", lastToast());
        type(list.findViewById(R.id.keyword), "复合肥");
        click(list.findViewById(R.id.search));
        waitUntil("search", () -> rows(rv) == 1);
        assertTrue(texts(row(rv, 0)).contains("李四"));

        type(list.findViewById(R.id.keyword), "无此单");
        click(list.findViewById(R.id.search));
        waitUntil("empty", () -> rows(rv) == 0 && screenText(list).contains("去开单"));
        click(list.findViewById(R.id.emptyButton));
        assertTrue(list.isFinishing());
        assertTrue(saleTab(main).isShown());
    }

    /** Job 61: the detail groups the lines and totals them; call dials the farmer, or says there is no phone. */
    @Test
    public void saleOrderDetailAndCall() {
        SaleOrderActivity list = openFromMy(signIn(), "销售单列表", SaleOrderActivity.class);
        RecyclerView rv = list.findViewById(R.id.saleOrderRv);
        waitUntil("sales", () -> rows(rv) == 2);

        click(row(rv, 1));
        SaleOrderDetailActivity detail = follow(list, SaleOrderDetailActivity.class);
        waitUntil("detail", () -> "李四".equals(((TextView) detail.findViewById(R.id.customerName)).getText().toString()));
        assertEquals("12件", ((TextView) detail.findViewById(R.id.number)).getText().toString());
        assertEquals("520元", ((TextView) detail.findViewById(R.id.totalPrice)).getText().toString());
        assertEquals(2, rows(detail.findViewById(R.id.productRv)));
        click(detail.findViewById(R.id.callPhone));
        confirm();
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000001", dial.getDataString());

        click(row(rv, 0));
        SaleOrderDetailActivity walkIn = follow(list, SaleOrderDetailActivity.class);
        waitUntil("detail", () -> "临时客户".equals(((TextView) walkIn.findViewById(R.id.customerName)).getText().toString()));
        click(walkIn.findViewById(R.id.callPhone));
        assertEquals("获取客户电话失败", lastToast());
    }

    /** Job 62: voiding a sale puts its goods back in stock and drops it from the list. */
    @Test
    public void voidSaleOrderRestoresStock() {
        SaleOrderActivity list = openFromMy(signIn(), "销售单列表", SaleOrderActivity.class);
        RecyclerView rv = list.findViewById(R.id.saleOrderRv);
        waitUntil("sales", () -> rows(rv) == 2);
        click(row(rv, 1));
        SaleOrderDetailActivity detail = follow(list, SaleOrderDetailActivity.class);
        waitUntil("detail", () -> rows(detail.findViewById(R.id.productRv)) == 2);

        click(detail.findViewById(R.id.cancelOrder));
        confirm();
        waitUntil("voided", () -> "操作成功".equals(lastToast()));
        assertTrue(detail.isFinishing());
        assertEquals(-1, server.state().find("sales", 1).get("status").getAsInt());
        assertEquals(162, stockRow(101).get("count").getAsInt());
        assertEquals(10, stockRow(401).get("count").getAsInt());
        waitUntil("list refreshed", () -> rows(rv) == 1);
    }

    /** Job 63: printing goes to the bound printer on the server; without one the server's message shows. */
    @Test
    public void printSaleReceipt() {
        SaleOrderActivity list = openFromMy(signIn(), "销售单列表", SaleOrderActivity.class);
        RecyclerView rv = list.findViewById(R.id.saleOrderRv);
        waitUntil("sales", () -> rows(rv) == 2);
        click(row(rv, 1));
        SaleOrderDetailActivity detail = follow(list, SaleOrderDetailActivity.class);
        waitUntil("detail", () -> rows(detail.findViewById(R.id.productRv)) == 2);

        click(detail.findViewById(R.id.print));
        waitUntil("refused", () -> "请先绑定打印机".equals(lastToast()));
        assertEquals(0, server.state().find("sales", 1).get("printCount").getAsInt());

        // a printer the shop bound earlier
        server.state().find("users", 1).addProperty("printerSn", "FP-1001");
        click(detail.findViewById(R.id.print));
        waitUntil("printed", () -> "打印成功".equals(lastToast()));
        assertEquals(1, server.state().find("sales", 1).get("printCount").getAsInt());
    }

    // ------------------------------------------------------------------ helpers

    /** Opens a tile of the My tab by its name. */
    private <T extends Activity> T openFromMy(MainActivity main, String name, Class<T> type) {
        click(main.findViewById(R.id.my));
        for (int grid : new int[]{R.id.saleFunctionRv, R.id.functionRv}) {
            RecyclerView rv = main.findViewById(grid);
            for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
                if (texts(row(rv, i)).contains(name)) {
                    click(row(rv, i));
                    return follow(main, type);
                }
            }
        }
        throw new AssertionError("no tile " + name);
    }

    /** Types a product name, picks the first product the popup lists and sets its count. */
    private void addProduct(Activity screen, View form, String keyword, String count) {
        type(form.findViewById(R.id.keyword), keyword);
        RecyclerView products = popupList(screen, PlaceOrderProductChoosePopupHelper.PlaceOrderProductChoosePopup.class);
        waitUntil("products", () -> rows(products) > 0);
        click(row(products, 0));
        Dialog dialog = ShadowDialog.getLatestDialog();
        type(dialog.findViewById(R.id.number), count);
        click(dialog.findViewById(R.id.confirm));
    }

    /** The sale form the screen shows (the main screen's sale tab or the sale screen). */
    private static View saleTab(FragmentActivity screen) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof PlaceOrderFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no sale form");
    }

    /** The shop's stock row of a product spec on the server. */
    private JsonObject stockRow(int attrId) {
        return server.state().table("stock").stream().filter(r -> r.get("userId").getAsInt() == 1
                && r.get("productAttrId").getAsInt() == attrId).findFirst().get();
    }

    private JsonObject last(String table) {
        List<JsonObject> rows = server.state().table(table);
        return rows.get(rows.size() - 1);
    }

    /** Taps the confirm button of the dialog on screen. */
    private void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        click(dialog.findViewById(R.id.confirm));
    }

    /** The list inside the popup of the given type on the screen. */
    private RecyclerView popupList(Activity screen, Class<?> popupType) {
        idle();
        View popup = find(screen.getWindow().getDecorView(), popupType);
        assertNotNull("no popup " + popupType.getSimpleName(), popup);
        return popup.findViewById(R.id.recyclerView);
    }

    private static View find(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View hit = find(((ViewGroup) view).getChildAt(i), type);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    private View row(RecyclerView rv, int position) {
        idle();
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    private View row(View rv, int position) {
        return row((RecyclerView) rv, position);
    }

    private static int rows(View rv) {
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) rv).getAdapter()).getData().size();
    }
}
