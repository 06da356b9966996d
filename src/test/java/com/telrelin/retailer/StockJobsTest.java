/*
 * Robolectric tests that sign in, open each stock screen from the My tab and check what it shows
 * against the rows that `mine` returns from the server state for a collection and predicate.
 * Replies arrive asynchronously, so each test first uses `waitUntil` to wait until an adapter
 * holds the expected number of rows, and only then asserts on text, toasts or the next screen.
 * `openFromMy` stores the signed-in main activity in `main`, `scrollYear` drives the filter
 * dialog's date wheel, and `newest` picks the row a list is expected to show first. Detail screens
 * are reached by clicking a row and following the started activity.
 */
package com.telrelin.retailer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.telrelin.retailer.view.activity.CostPriceChangeRecordActivity;
import com.telrelin.retailer.view.activity.HadReceiveOrderActivity;
import com.telrelin.retailer.view.activity.HadReceiveOrderDetailActivity;
import com.telrelin.retailer.view.activity.MainActivity;
import com.telrelin.retailer.view.activity.OutboundOrderActivity;
import com.telrelin.retailer.view.activity.OutboundOrderDetailActivity;
import com.telrelin.retailer.view.activity.StockActivity;
import com.telrelin.retailer.view.activity.StockChangeRecordActivity;
import com.telrelin.retailer.view.activity.StockRecordActivity;
import com.telrelin.retailer.view.fragment.HadReceiveSaleReturnFragment;
import com.telrelin.retailer.view.fragment.OrderListFragment;
import com.telrelin.retailer.view.fragment.OutboundPurchaseReturnOrderFragment;
import com.telrelin.retailer.view.fragment.OutboundSaleOrderFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.time.LocalDate;
import java.util.Comparator;
import java.util.List;

/** Jobs 52–55: stock query, change history, the stock ledger and the stocked-in / stocked-out documents. */
public class StockJobsTest extends JobTestBase {

    /**
     * Main activity from the latest sign-in; each call of the one-argument-pair `openFromMy`
     * replaces it.
     */
    private MainActivity main;

    @Test
    public void stockQueryShowsTotalsCategoriesListAndMoreInfo() {
        StockActivity stock = openFromMy("库存查询", StockActivity.class);
        // Only specs with some stock or a non-zero cost price are expected in the list; a row with
        // both at zero is left out.
        List<JsonObject> rows = mine("stock", r -> r.get("count").getAsInt() > 0 || r.get("costPrice").getAsDouble() > 0);
        waitUntil("stock list", () -> stock.stockAdapter.getData().size() == rows.size());
        // The count label holds the number of specs in stock, not a sum of units.
        long count = mine("stock", r -> r.get("count").getAsInt() > 0).size();
        // The total is the sum of count times cost over all stock rows, e.g. 3 × 2.5 + 2 × 4 =
        // 15.5, compared within 0.01.
        double total = mine("stock", r -> true).stream().mapToDouble(r -> r.get("count").getAsInt() * r.get("costPrice").getAsDouble()).sum();
        assertEquals(String.valueOf(count), text(stock, R.id.count));
        assertEquals(total, Double.parseDouble(text(stock, R.id.total)), 0.01);
        RecyclerView categories = stock.findViewById(R.id.secondClassifyRv);
        // The first category chip must be the catch-all one.
        assertEquals("全部", ((TextView) row(categories, 0).findViewById(R.id.classifyName)).getText().toString());

        // Expanding a row fetches what is on the way and the cost of what is in stock.
        RecyclerView list = stock.findViewById(R.id.recyclerView);
        // The spec id is read before expanding so the cost shown can be checked against that
        // spec's stock row.
        int attrId = stock.stockAdapter.getItem(0).getProductAttrId();
        click(row(list, 0).findViewById(R.id.itemView));
        waitUntil("more info", () -> stock.stockAdapter.getItem(0).getMoreVo() != null);
        View item = row(list, 0);
        assertEquals(View.VISIBLE, item.findViewById(R.id.detailView).getVisibility());
        double avg = stockRow(attrId).get("costPrice").getAsDouble();
        // Only the prefix is checked, so an average of 12.5 must appear as text starting with
        // "12.50".
        assertTrue(((TextView) item.findViewById(R.id.costPrice)).getText().toString().startsWith(String.format("%.2f", avg)));

        // A category narrows the list to the specs of that type.
        click(row(categories, 1));
        String type = ((TextView) row(categories, 1).findViewById(R.id.classifyName)).getText().toString();
        // A smaller list is the sign that the category reply has landed; then every product's
        // second-level type name must match the chip label.
        waitUntil("category", () -> stock.stockAdapter.getData().size() < rows.size());
        stock.stockAdapter.getData().forEach(a -> assertEquals(type,
                typeName(server.state().find("products", a.getProductId()).get("productType2").getAsString())));

        click(stock.findViewById(R.id.search));
        // An empty keyword only raises a toast and does not search.
        assertEquals("请输入名称、拼音简码进行搜索", lastToast());
        click(row(categories, 0));
        // the whole list is back before the search, so its reply cannot land after the search's
        waitUntil("all categories", () -> stock.stockAdapter.getData().size() == rows.size());
        type(stock.findViewById(R.id.keyword), "阿维菌素");
        click(stock.findViewById(R.id.search));
        waitUntil("search", () -> !stock.stockAdapter.getData().isEmpty()
                && stock.stockAdapter.getData().stream().allMatch(a -> a.getProductName().contains("阿维菌素")));
    }

    @Test
    public void costPriceAndStockChangeHistoryOfASpec() {
        StockActivity stock = openFromMy("库存查询", StockActivity.class);
        waitUntil("stock list", () -> !stock.stockAdapter.getData().isEmpty());
        RecyclerView list = stock.findViewById(R.id.recyclerView);
        int attrId = stock.stockAdapter.getItem(0).getProductAttrId();
        List<JsonObject> records = mine("stockRecords", r -> r.get("productAttrId").getAsInt() == attrId);
        // Newest first by createDate, the order both history screens are expected to use.
        records.sort(Comparator.comparing((JsonObject r) -> r.get("createDate").getAsString()).reversed());
        // More than one record is needed for the per-row order check below to mean anything.
        assertTrue(records.size() > 1);
        click(row(list, 0).findViewById(R.id.itemView));
        waitUntil("expanded", () -> stock.stockAdapter.getItem(0).getMoreVo() != null);

        click(row(list, 0).findViewById(R.id.costPriceChange));
        CostPriceChangeRecordActivity cost = follow(stock, CostPriceChangeRecordActivity.class);
        waitUntil("cost history", () -> cost.changeRecordAdapter.getData().size() == records.size());
        String screen = screenText(cost);
        // A trailing ".0" is dropped, so a cost of "8.0" is looked for as "8".
        assertTrue(screen, screen.contains(stockRow(attrId).get("costPrice").getAsString().replaceAll("\\.0$", "")));
        for (JsonObject r : records) {
            assertTrue(screen, screen.contains(r.get("orderNumber").getAsString()));
        }

        click(row(list, 0).findViewById(R.id.stockChange));
        StockChangeRecordActivity change = follow(stock, StockChangeRecordActivity.class);
        waitUntil("stock history", () -> change.changeRecordAdapter.getData().size() == records.size());
        RecyclerView rv = change.findViewById(R.id.stockChangeRecordRv);
        for (int i = 0; i < records.size(); i++) {
            String number = ((TextView) row(rv, i).findViewById(R.id.number)).getText().toString();
            int type = records.get(i).get("type").getAsInt();
            // Types 1, 2 and 3 must show with "+" and any other with "-"; a type of -2 with "-4"
            // passes, with "+4" fails.
            assertTrue(type + " " + number, number.startsWith(type == 1 || type == 2 || type == 3 ? "+" : "-"));
        }
    }

    @Test
    public void stockLedgerWithTypeAndDateFilters() {
        StockRecordActivity ledger = openFromMy("库存流水", StockRecordActivity.class);
        List<JsonObject> all = mine("stockRecords", r -> true);
        // The first page holds at most 20 records, e.g. 20 when there are 35, 7 when there are 7.
        waitUntil("ledger", () -> ledger.recordAdapter.getData().size() == Math.min(20, all.size()));
        // The top row must be the newest record by createDate, then id.
        assertEquals(newest(all).get("orderNumber").getAsString(), ledger.recordAdapter.getItem(0).getOrderNumber());

        // The filter: a start date alone, a future date and a reversed range are refused.
        click(menu(ledger));
        Dialog filter = ShadowDialog.getLatestDialog();
        // Confirming with no end date chosen is refused.
        click(filter.findViewById(R.id.confirm));
        assertEquals("请选择结束日期", lastToast());
        click(filter.findViewById(R.id.endDateView));
        int year = LocalDate.now().getYear();
        // Next year's date is in the future and must be refused.
        scrollYear(filter, year + 1);
        click(filter.findViewById(R.id.confirm));
        assertEquals("不能选择将来时间", lastToast());
        // An end date a year back is earlier than the start date, so the range is reversed.
        scrollYear(filter, year - 1);
        click(filter.findViewById(R.id.confirm));
        assertEquals("开始时间不能大于结束时间", lastToast());

        // The last year up to today, sales out only.
        scrollYear(filter, year);
        click(filter.findViewById(R.id.startDateView));
        scrollYear(filter, year - 1);
        RecyclerView types = filter.findViewById(R.id.filterTypeRv);
        // The type is found by its label, not by position, so reordered types do not break the
        // test.
        for (int i = 0; i < types.getAdapter().getItemCount(); i++) {
            if (((TextView) row(types, i).findViewById(R.id.itemType)).getText().toString().equals("销售出库")) {
                click(row(types, i));
            }
        }
        // A valid range closes the dialog and reloads the ledger.
        click(filter.findViewById(R.id.confirm));
        assertTrue(!filter.isShowing());
        // Ledger type -2 is the one the chosen "销售出库" filter is expected to leave.
        List<JsonObject> sales = mine("stockRecords", r -> r.get("type").getAsInt() == -2);
        // The filtered set must be non-empty and smaller than the whole ledger, so the wait below
        // proves the filter was applied.
        assertTrue(sales.size() > 0 && sales.size() < all.size());
        waitUntil("sales out", () -> ledger.recordAdapter.getData().size() == sales.size()
                && ledger.recordAdapter.getData().stream().allMatch(r -> r.getType() == -2));
        // Sales out lower stock, so the first row's quantity starts with "-".
        assertTrue(((TextView) row(ledger.findViewById(R.id.stockRecordRv), 0).findViewById(R.id.number)).getText().toString().startsWith("-"));

        // Searching with no keyword only shows a toast.
        click(ledger.findViewById(R.id.search));
        assertEquals("请输入关键字", lastToast());
        String number = sales.get(0).get("orderNumber").getAsString();
        type(ledger.findViewById(R.id.keyword), number);
        click(ledger.findViewById(R.id.search));
        // One order number can have several ledger lines, so the expected size counts lines, not
        // orders.
        long lines = sales.stream().filter(r -> r.get("orderNumber").getAsString().equals(number)).count();
        waitUntil("by number", () -> ledger.recordAdapter.getData().size() == lines
                && ledger.recordAdapter.getData().stream().allMatch(r -> r.getOrderNumber().equals(number)));
    }

    @Test
    public void stockedInDocumentsAndTheirDetails() {
        HadReceiveOrderActivity in = openFromMy("已入库", HadReceiveOrderActivity.class);
        OrderListFragment purchases = fragment(in, OrderListFragment.class);
        HadReceiveSaleReturnFragment returns = fragment(in, HadReceiveSaleReturnFragment.class);
        // Received purchase orders are those with status 3; sale returns count unless their status
        // is -1.
        List<JsonObject> received = mine("orders", o -> o.get("status").getAsInt() == 3);
        List<JsonObject> saleReturns = mine("saleReturns", o -> o.get("status").getAsInt() != -1);
        waitUntil("both tabs", () -> purchases.orderAdapter.getData().size() == received.size()
                && returns.returnOrderAdapter.getData().size() == saleReturns.size());
        String screen = screenText(in);
        assertTrue(screen, screen.contains("采购入库") && screen.contains("销售退货入库"));

        // The top row of each tab is expected to be its newest document.
        click(row(purchases.binding.recyclerView, 0));
        HadReceiveOrderDetailActivity order = follow(in, HadReceiveOrderDetailActivity.class);
        JsonObject first = newest(received);
        waitUntil("purchase detail", () -> text(order, R.id.orderNo).equals(first.get("number").getAsString()));
        assertEquals("采购入库", text(order, R.id.type));
        // The receive date must appear exactly as stored.
        assertEquals(first.get("receiveDate").getAsString(), text(order, R.id.inStorageDate));

        click(row(returns.binding.recyclerView, 0));
        HadReceiveOrderDetailActivity back = follow(in, HadReceiveOrderDetailActivity.class);
        JsonObject bill = newest(saleReturns);
        waitUntil("sale return detail", () -> text(back, R.id.orderNo).equals(bill.get("orderNumber").getAsString()));
        // For a sale return the transacting unit is the farmer's name.
        assertEquals(bill.get("farmerName").getAsString(), text(back, R.id.transactUnit));
        assertEquals("销售退货入库", text(back, R.id.type));

        click(in.findViewById(R.id.search));
        assertEquals("请输入搜索关键字", lastToast());
        type(in.findViewById(R.id.keyword), "没有这个单号");
        click(in.findViewById(R.id.search));
        // A keyword matching nothing must empty both tabs, not only the one on screen.
        waitUntil("nothing found", () -> purchases.orderAdapter.getData().isEmpty() && returns.returnOrderAdapter.getData().isEmpty());
    }

    @Test
    public void stockedOutDocumentsAndTheirDetails() {
        OutboundOrderActivity out = openFromMy("已出库", OutboundOrderActivity.class);
        OutboundSaleOrderFragment sales = fragment(out, OutboundSaleOrderFragment.class);
        OutboundPurchaseReturnOrderFragment returns = fragment(out, OutboundPurchaseReturnOrderFragment.class);
        // Sales count unless status is -1; purchase returns count only with status 1.
        List<JsonObject> sold = mine("sales", o -> o.get("status").getAsInt() != -1);
        List<JsonObject> returned = mine("refuses", o -> o.get("status").getAsInt() == 1);
        waitUntil("both tabs", () -> sales.saleOrderAdapter.getData().size() == sold.size()
                && returns.purchaseReturnOrderAdapter.getData().size() == returned.size());

        click(row(sales.binding.recyclerView, 0));
        OutboundOrderDetailActivity sale = follow(out, OutboundOrderDetailActivity.class);
        JsonObject bill = newest(sold);
        waitUntil("sale detail", () -> text(sale, R.id.orderNo).equals(bill.get("orderNumber").getAsString()));
        assertEquals("销售出库", text(sale, R.id.type));
        assertEquals(bill.get("farmerName").getAsString(), text(sale, R.id.transactUnit));
        // The count label is built from the order's count, e.g. 4 gives "共4件商品，合计：".
        assertEquals("共" + bill.get("count").getAsInt() + "件商品，合计：", text(sale, R.id.number));

        click(row(returns.binding.recyclerView, 0));
        OutboundOrderDetailActivity back = follow(out, OutboundOrderDetailActivity.class);
        JsonObject refuse = newest(returned);
        waitUntil("return detail", () -> text(back, R.id.orderNo).equals(refuse.get("number").getAsString()));
        assertEquals("采购退货出库", text(back, R.id.type));
        // A purchase return's out date is its updateDate.
        assertEquals(refuse.get("updateDate").getAsString(), text(back, R.id.outDate));

        click(out.findViewById(R.id.search));
        assertEquals("请输入搜索关键字", lastToast());
        String farmer = bill.get("farmerName").getAsString();
        type(out.findViewById(R.id.keyword), farmer);
        click(out.findViewById(R.id.search));
        // The search is expected to match names containing the keyword; only the sales tab's size
        // is checked.
        long hits = sold.stream().filter(o -> o.get("farmerName").getAsString().contains(farmer)).count();
        waitUntil("by farmer", () -> sales.saleOrderAdapter.getData().size() == hits);
    }

    // ---------------------------------------------------------------- helpers

    /** Signs in and opens the screen of the My tab's tile with the name. */
    private <T extends Activity> T openFromMy(String tile, Class<T> screen) {
        // Signing in again for each test gives a fresh main activity to open the tile from.
        main = signIn();
        return openFromMy(main, tile, screen);
    }

    /** The toolbar's filter button. */
    private static View menu(Activity activity) {
        // The filter button is the grandparent view of the cart icon in the toolbar.
        return (View) activity.findViewById(R.id.shopCarIcon).getParent().getParent();
    }

    /** Scrolls the year wheel of the filter's date picker, as a finger would (the listener hears it). */
    private void scrollYear(Dialog filter, int year) {
        ViewGroup picker = filter.findViewById(R.id.datePicker);
        NumberPicker wheel = (NumberPicker) picker.getChildAt(0);
        // setValueInternal with notify set to true makes the wheel fire its value-change listener,
        // which a plain setValue would not; idle then lets the dialog react before the next step.
        ReflectionHelpers.callInstanceMethod(NumberPicker.class, wheel, "setValueInternal",
                ClassParameter.from(int.class, year), ClassParameter.from(boolean.class, true));
        idle();
    }

    private static JsonObject newest(List<JsonObject> rows) {
        // Latest createDate, compared as strings, with the higher id winning a tie; an empty list
        // fails the test with an AssertionError.
        return rows.stream().max(Comparator.comparing((JsonObject r) -> r.get("createDate").getAsString())
                .thenComparingInt(r -> r.get("id").getAsInt())).orElseThrow(AssertionError::new);
    }
}
