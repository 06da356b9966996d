/*
 * Checks the sales, purchase, statement, rebate, prepayment and points screens against the rows of
 * the test server's tables. openMy signs in, opens the My tab and stores the main screen and the
 * My page's root view in the main and my fields. Later taps use those fields. Each test then walks
 * to a screen, picks a date or year in the open picker dialog, and waits for the loading spinner
 * with settle. Expected figures are recomputed from the server's rows with the filtering helpers
 * and formatted with money or plain. All dates are offsets from TODAY.
 */
package com.telrelin.retailer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.telrelin.base.view.widget.wheelPicker.widget.WheelDatePicker;
import com.telrelin.retailer.bean.RebateVo;
import com.telrelin.retailer.bean.UserBill;
import com.telrelin.retailer.bean.UserPoint;
import com.telrelin.retailer.view.activity.FeedbackActivity;
import com.telrelin.retailer.view.activity.IntegralActivity;
import com.telrelin.retailer.view.activity.IntegralRecordActivity;
import com.telrelin.retailer.view.activity.IntegralRecordDetailActivity;
import com.telrelin.retailer.view.activity.MainActivity;
import com.telrelin.retailer.view.activity.OrderDetailActivity;
import com.telrelin.retailer.view.activity.PurchaseProductStatisticsActivity;
import com.telrelin.retailer.view.activity.PurchaseStatisticsActivity;
import com.telrelin.retailer.view.activity.RechargeActivity;
import com.telrelin.retailer.view.activity.ReturnOrderDetailActivity;
import com.telrelin.retailer.view.activity.SaleRebateActivity;
import com.telrelin.retailer.view.activity.SaleRebateDetailActivity;
import com.telrelin.retailer.view.activity.SaleStatsActivity;
import com.telrelin.retailer.view.activity.TransactionRecordActivity;
import com.telrelin.retailer.view.activity.TransactionRecordDetailActivity;
import com.telrelin.retailer.view.activity.TransactionStatisticsActivity;
import com.telrelin.retailer.view.fragment.MyFragment;
import com.telrelin.retailer.view.fragment.PurchaseStatisticsOrderFragment;
import com.telrelin.retailer.view.fragment.PurchaseStatisticsProductFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/** Jobs 67–75: sales and purchase statistics, the account statement, rebates and points. */
public class StatisticsJobsTest extends JobTestBase {
    /**
     * Every relative date and year-wheel position in this class is computed from this single
     * value.
     */
    private static final LocalDate TODAY = LocalDate.now();

    /**
     * Set by openMy or myFragment. my holds the My fragment's root view, so a test must call one
     * of them before tapping the My page.
     */
    private MainActivity main;
    private View my;

    @Test
    public void saleStatsShowsTheTotalsGrossProfitAndDaysOfTheChosenRange() {
        SaleStatsActivity stats = openSaleStats(false);
        // by default the month so far
        LocalDate first = TODAY.withDayOfMonth(1);
        // The start is built with an unpadded month and a fixed day of 01 to match the screen,
        // while the end is ISO. In March the start reads year-3-01 and the end year-03-dd.
        assertEquals(first.getYear() + "-" + first.getMonthValue() + "-01", stats.headerViewBinding.startDate.getText().toString());
        assertEquals(TODAY.toString(), stats.headerViewBinding.endDate.getText().toString());
        // The default total sums active sales created on or after the first of the month.
        assertEquals(money(sum(bills("sales", first.toString()), "orderMoney")), stats.headerViewBinding.saleMoney.getText().toString());

        // Moving the start back twenty days reloads the statistics; settle waits for that reload.
        String start = TODAY.minusDays(20).toString();
        click(stats.headerViewBinding.startDateView);
        pickDate(start);
        settle();

        List<JsonObject> sales = bills("sales", start), returns = bills("saleReturns", start);
        double sale = sum(sales, "orderMoney"), refuse = sum(returns, "orderMoney");
        double saleCost = sum(sales, "costMoney"), refuseCost = sum(returns, "costMoney");
        assertEquals(start, stats.headerViewBinding.startDate.getText().toString());
        assertEquals(2, stats.statsAdapter.getData().size());
        assertEquals(money(sale), stats.headerViewBinding.saleMoney.getText().toString());
        assertEquals(money(refuse), stats.headerViewBinding.refuseMoney.getText().toString());
        assertEquals(String.valueOf(sales.size()), stats.headerViewBinding.saleCount.getText().toString());
        // Gross profit nets returns out of both revenue and cost. Sales 100, returns 20, sales
        // cost 60 and returns cost 12 give 100 - 20 - 60 + 12 = 32.00.
        assertEquals(money(sale - refuse - saleCost + refuseCost), stats.headerViewBinding.grossProfit.getText().toString());
        // one row per day with sales, newest first
        RecyclerView list = stats.findViewById(R.id.recyclerView);
        // List positions 1 and 2 hold the two day rows, six and eighteen days back. The first text
        // of each row is its date.
        assertEquals(TODAY.minusDays(6).toString(), rowTexts(list, 1).get(0));
        assertEquals(TODAY.minusDays(18).toString(), rowTexts(list, 2).get(0));
    }

    @Test
    public void saleStatsRefusesAFutureDayAndAStartAfterTheEnd() {
        // Opened from the tile this time; it lands on the same screen.
        SaleStatsActivity stats = openSaleStats(true);
        click(stats.headerViewBinding.startDateView);
        pickDate(TODAY.minusDays(10).toString());
        // A valid start ten days back is set first, so the refusals below can be shown not to
        // change it.
        settle();

        click(stats.headerViewBinding.endDateView);
        pickDate(TODAY.minusDays(20).toString());
        // An end before the start is refused with a toast. The next two picks show a future day is
        // refused for either end.
        assertEquals("开始日期不能大于结束日期", lastToast());
        click(stats.headerViewBinding.startDateView);
        pickDate(TODAY.plusDays(1).toString());
        assertEquals("不能选择将来时间", lastToast());
        click(stats.headerViewBinding.endDateView);
        pickDate(TODAY.plusDays(1).toString());
        assertEquals("不能选择将来时间", lastToast());
        // After the three refusals the range still runs from ten days back to today.
        assertEquals(TODAY.minusDays(10).toString(), stats.headerViewBinding.startDate.getText().toString());
        assertEquals(TODAY.toString(), stats.headerViewBinding.endDate.getText().toString());
    }

    @Test
    public void myPageShowsThisYearsSalesAndThePendingStockInCount() {
        openMy();
        // The yearly figure counts sales that are not status -1 and were created this year. It is
        // shown without trailing zeros, so 1200.50 appears as 1200.5.
        double yearSales = sum(mine("sales", b -> b.get("status").getAsInt() != -1
                && b.get("createDate").getAsString().startsWith(String.valueOf(TODAY.getYear()))), "orderMoney");
        waitUntil("year sales", () -> plain(yearSales).equals(((TextView) my.findViewById(R.id.yearSale)).getText().toString()));
        // The seed has exactly one order at status 2, and the first store tile shows that count
        // next to its label.
        long waiting = mine("orders", o -> o.get("status").getAsInt() == 2).size();
        assertEquals(1, waiting);
        List<String> tile = rowTexts(my.findViewById(R.id.storeFunctionRv), 0);
        assertEquals(List.of("1", "待入库"), tile);
    }

    @Test
    public void receivingAnOrderOpenedFromTheStatementClearsThePendingStockInCount() {
        TransactionRecordActivity record = openStatement(seedYear());
        // The pending badge must read 1 before anything changes.
        assertEquals("1", text(row(my.findViewById(R.id.storeFunctionRv), 0), R.id.number));
        // Order 4 is a purchase order, table type -1. Its type cell leads to the order detail.
        int position = billPosition(record, -1, 4);
        click(row(record.findViewById(R.id.transactionRecordRv), position).findViewById(R.id.type));
        OrderDetailActivity order = follow(record, OrderDetailActivity.class);
        waitUntil("order shown", () -> order.findViewById(R.id.confirmReceive).getVisibility() == View.VISIBLE);
        // Confirming receipt asks again in a dialog. After that confirm, the server row for order
        // 4 must reach status 3.
        click(order.findViewById(R.id.confirmReceive));
        click(ShadowDialog.getLatestDialog().findViewById(com.telrelin.base.R.id.confirm));
        waitUntil("received", () -> row("orders", 4).get("status").getAsInt() == 3);

        // the My page reloads its counters on the order-data event: nothing waits for stock-in now
        waitUntil("badge gone", () -> row(my.findViewById(R.id.storeFunctionRv), 0).findViewById(R.id.number)
                .getVisibility() != View.VISIBLE);
        // The server side agrees that no order is left at status 2.
        assertEquals(0, mine("orders", o -> o.get("status").getAsInt() == 2).size());
    }

    @Test
    public void purchaseStatisticsByOrderShowsTheYearTotalsAndExpandsAnOrder() {
        PurchaseStatisticsActivity stats = openPurchaseStatistics();
        // The by-order tab is shown first. Its year is set to the seed year before any figure is
        // read.
        PurchaseStatisticsOrderFragment tab = fragment(stats, PurchaseStatisticsOrderFragment.class);
        int year = seedYear();
        click(tab.binding.yearView);
        pickYear(year);
        settle();

        List<JsonObject> orders = orders(year), refuses = refunds(year);
        assertEquals(year + "年", tab.binding.year.getText().toString());
        assertEquals("订单数量：" + orders.size() + "笔", tab.binding.orderCount.getText().toString());
        assertEquals("订货：" + money(sum(orders, "orderMoney")), tab.binding.payTotal.getText().toString());
        // The net figure subtracts approved returns' money from the money of orders that were not
        // cancelled.
        assertEquals("实订：" + money(sum(orders, "orderMoney") - sum(refuses, "money")), tab.binding.realPayTotal.getText().toString());
        // The record list mixes orders and returns, with one entry for each.
        assertEquals(orders.size() + refuses.size(), tab.recordAdapter.getData().size());

        int position = 0;
        // Walks to the entry with table id 4 and table type 1. If there is no such entry, it
        // throws IndexOutOfBoundsException.
        while (tab.recordAdapter.getData().get(position).getTableId() != 4 || tab.recordAdapter.getData().get(position).getTableType() != 1) {
            position++;
        }
        View item = row(tab.binding.recyclerView, position);
        assertEquals(View.GONE, item.findViewById(R.id.productView).getVisibility());
        // Expanding waits on settle. The row view is then looked up again in case the list rebound
        // it.
        click(item.findViewById(R.id.orderView));
        settle();
        item = row(tab.binding.recyclerView, position);
        assertEquals(View.VISIBLE, item.findViewById(R.id.productView).getVisibility());
        // The expanded entry shows order 4's number and a product list of one line.
        assertTrue(texts(item).contains("订单号：" + row("orders", 4).get("number").getAsString()));
        assertEquals(1, ((RecyclerView) item.findViewById(R.id.orderProductRv)).getAdapter().getItemCount());
        // a second tap folds it again without asking the server
        click(item.findViewById(R.id.orderView));
        assertEquals(View.GONE, row(tab.binding.recyclerView, position).findViewById(R.id.productView).getVisibility());
    }

    @Test
    public void purchaseStatisticsByProductOpensTheSpecsOfAProduct() {
        PurchaseStatisticsActivity stats = openPurchaseStatistics();
        // The by-product tab is reached through the text of its tab label.
        click(viewWithText(stats, "按商品"));
        PurchaseStatisticsProductFragment tab = fragment(stats, PurchaseStatisticsProductFragment.class);
        int year = seedYear();
        click(tab.binding.yearView);
        pickYear(year);
        settle();

        List<JsonObject> orders = orders(year);
        // Counts distinct product ids across all lines of the year's orders, so a product on two
        // orders counts once.
        long products = orders.stream().flatMap(o -> o.getAsJsonArray("productList").asList().stream())
                .map(l -> l.getAsJsonObject().get("productId").getAsInt()).distinct().count();
        assertEquals("商品总数：" + products, tab.binding.productCount.getText().toString());
        assertEquals(products, tab.recordAdapter.getData().size());

        int position = 0;
        // Walks to the entry for product 1; if it is absent, the loop throws
        // IndexOutOfBoundsException.
        while (tab.recordAdapter.getData().get(position).getProductId() != 1) {
            position++;
        }
        // Tapping the row opens the product's statistics, where the year must be picked again.
        click(row(tab.binding.orderProductRv, position));
        PurchaseProductStatisticsActivity product = follow(stats, PurchaseProductStatisticsActivity.class);
        settle();
        click(product.binding.yearView);
        pickYear(year);
        settle();

        // The product's figures use only the money of its own lines: ordered minus returned gives
        // the net.
        double bought = lines(orders, 1), returned = lines(refunds(year), 1);
        assertEquals("实订：" + money(bought - returned), product.binding.realBuy.getText().toString());
        assertEquals("订货：" + money(bought), product.binding.buyTotal.getText().toString());
        assertTrue(product.attrAdapter.getData().size() >= 1);
        // The first spec row's text starts with that spec's name.
        assertTrue(rowTexts(product.binding.productAttrRv, 0).get(0).startsWith(product.attrAdapter.getData().get(0).getName()));
    }

    @Test
    public void accountOverviewShowsTheBalanceAndPurchasesAndLeadsOn() {
        openMy();
        click(my.findViewById(R.id.transaction));
        TransactionStatisticsActivity overview = follow(main, TransactionStatisticsActivity.class);

        JsonObject user = row("users", 1);
        double balance = user.get("balance").getAsDouble();
        // Purchases count every order not at status -2, in any year.
        double buy = sum(mine("orders", o -> o.get("status").getAsInt() != -2), "orderMoney");
        // owed money is kept as a negative balance and shown as a positive amount
        assertEquals(-balance, Double.parseDouble(text(overview, R.id.balance)), 0.001);
        assertEquals(money(buy), text(overview, R.id.totalPay));
        // Actual payment adds the signed balance, so buying 10000 with a balance of -3500 gives
        // 6500.00.
        assertEquals(money(buy + balance), text(overview, R.id.realPay));
        assertEquals("20000.00", text(overview, R.id.creditBalance));
        // Only a negative balance uses up the 20000 credit line: -3500 leaves 16500.00, while a
        // positive balance leaves the full 20000.00.
        assertEquals(money(balance < 0 ? 20000 + balance : 20000), text(overview, R.id.creditBalanceSurplus));

        // Both the record row and the recharge row must start their screens.
        click(overview.findViewById(R.id.transactionRecord));
        follow(overview, TransactionRecordActivity.class);
        click(overview.findViewById(R.id.recharge));
        follow(overview, RechargeActivity.class);
    }

    @Test
    public void accountOverviewOpensOnlyOnceItsFiguresHaveArrived() {
        // Sign-in runs outside the held block, so only the My page's request is blocked.
        main = signIn();
        MyFragment fragment;
        // while the server is held the My page's figures cannot arrive
        synchronized (server.backend()) {
            // The tap comes while the figures are still missing, so it must toast a failure and
            // start nothing.
            click(main.findViewById(R.id.my));
            fragment = myFragment();
            click(my.findViewById(R.id.transaction));
            assertEquals("获取统计数据失败", lastToast());
            assertNoStart(main);
        }
        // Once the lock is released the reply lands, and the same tap then opens the overview.
        waitUntil("figures", () -> fragment.mPresenter.billData != null);
        click(my.findViewById(R.id.transaction));
        follow(main, TransactionStatisticsActivity.class);
    }

    @Test
    public void statementShowsTheYearFiltersSortsAndOpensARecordAndFeedback() {
        // Uses the year that holds the seed's return and receipt, so every filter below finds
        // rows.
        int year = returnYear();
        TransactionRecordActivity record = openStatement(year);
        List<JsonObject> bills = mine("bills", b -> inYear(b, year));
        // Payable is orders minus approved returns. Paid in sums currentPay over the year's bills.
        double payable = sum(orders(year), "orderMoney") - sum(refunds(year), "money");
        assertEquals("应付：" + money(payable), text(record, R.id.payable));
        assertEquals("实付：" + money(sum(bills, "currentPay")), text(record, R.id.paidIn));
        assertEquals(bills.size(), record.recordAdapter.getData().size());

        // only purchase orders, oldest first, then newest first
        click(record.findViewById(R.id.filterView));
        // Filter position 1 is purchase orders. The tests below use position 2 for receipts and
        // position 3 for returns.
        click(row(record.findViewById(R.id.filterTypeRv), 1));
        settle();
        assertEquals("订货单", text(record, R.id.filterTypeName));
        List<UserBill> orders = record.recordAdapter.getData();
        assertEquals(bills.stream().filter(b -> b.get("tableType").getAsInt() == -1).count(), orders.size());
        assertTrue(orders.stream().allMatch(b -> b.getTableType() == -1));
        // The first and last order numbers of the default list must swap ends once the date header
        // reverses the order.
        String oldest = orders.get(0).getTableNumber(), newest = orders.get(orders.size() - 1).getTableNumber();
        click(record.findViewById(R.id.dateView));
        settle();
        assertEquals(newest, record.recordAdapter.getData().get(0).getTableNumber());
        assertEquals(oldest, record.recordAdapter.getData().get(orders.size() - 1).getTableNumber());

        // a return: the record, then its return document
        click(record.findViewById(R.id.filterView));
        click(row(record.findViewById(R.id.filterTypeRv), 3));
        settle();
        // Only one return falls in the year. Its detail must show the return row's number and
        // money.
        assertEquals(1, record.recordAdapter.getData().size());
        click(row(record.findViewById(R.id.transactionRecordRv), 0));
        TransactionRecordDetailActivity detail = follow(record, TransactionRecordDetailActivity.class);
        JsonObject refuse = row("refuses", 1);
        assertEquals("退货", text(detail, R.id.type));
        assertEquals(refuse.get("number").getAsString(), text(detail, R.id.number));
        assertEquals(money(refuse.get("money").getAsDouble()), text(detail, R.id.amount));
        // The number row leads to the return document, which counts as shown once its number
        // appears on screen.
        click(detail.findViewById(R.id.numberView));
        ReturnOrderDetailActivity returned = follow(detail, ReturnOrderDetailActivity.class);
        waitUntil("return shown", () -> screenText(returned).contains(refuse.get("number").getAsString()));

        // The two statement buttons open feedback prefilled with the matching text.
        click(record.findViewById(R.id.billWrong));
        FeedbackActivity feedback = follow(record, FeedbackActivity.class);
        assertEquals("账单有误", text(feedback, R.id.input));
        click(record.findViewById(R.id.billRight));
        assertEquals("账单无误", text(follow(record, FeedbackActivity.class), R.id.input));
    }

    @Test
    public void statementReceiptsOpenNoDocumentAndShowTheirPaymentWay() {
        TransactionRecordActivity record = openStatement(returnYear());
        click(record.findViewById(R.id.filterView));
        // Filter position 2 is receipts; the year has one.
        click(row(record.findViewById(R.id.filterTypeRv), 2));
        settle();
        assertEquals(1, record.recordAdapter.getData().size());
        View item = row(record.findViewById(R.id.transactionRecordRv), 0);
        // the statement counts what is owed: a payment takes it down
        assertEquals(List.of("-3000", "收款"), List.of(text(item, R.id.amount), text(item, R.id.type)));
        // Unlike an order's, a receipt's type cell starts no screen.
        click(item.findViewById(R.id.type));
        assertNoStart(record);

        click(item);
        TransactionRecordDetailActivity detail = follow(record, TransactionRecordDetailActivity.class);
        assertEquals("收款", text(detail, R.id.type));
        // A receipt shows the fourth amount row and hides the first.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.amount4View).getVisibility());
        assertEquals("3000.00", text(detail, R.id.amount4));
        assertEquals(View.GONE, detail.findViewById(R.id.amount1View).getVisibility());
        click(detail.findViewById(R.id.numberView));
        assertNoStart(detail);
    }

    @Test
    public void prepaymentShowsThePlatformsPayQrCode() {
        openMy();
        // Prepayment is purchase tile position 6.
        click(row(my.findViewById(R.id.purchaseFunctionRv), 6));
        RechargeActivity recharge = follow(main, RechargeActivity.class);
        ImageView qr = recharge.findViewById(R.id.qrCode);
        // The code is loaded as an image, so the wait ends once a bitmap has been set.
        waitUntil("qr code", () -> qr.getDrawable() instanceof BitmapDrawable);
        // The dictionary row the image comes from must name a png file.
        assertTrue(server.state().dicts.get("pay_code_type").get(0).getAsJsonObject().get("value").getAsString().endsWith(".png"));
    }

    @Test
    public void saleRebatesShowTheYearsRebateAndAProductsSpecs() {
        openMy();
        click(my.findViewById(R.id.saleRebateView));
        SaleRebateActivity rebates = follow(main, SaleRebateActivity.class);
        settle();
        // The rebate screen loads once with its default year, and then the seed year is picked.
        int year = seedYear();
        click(rebates.binding.yearView);
        pickYear(year);
        settle();

        // A past year must read as settled and the current year as unsettled.
        assertEquals(year < TODAY.getYear() ? "已结算" : "未结算", rebates.binding.status.getText().toString());
        List<RebateVo> list = rebates.rebateAdapter.getData();
        assertTrue(list.stream().anyMatch(r -> r.getProductId() == 1));
        // The total is the sum of every row's percentage field, formatted to two decimals.
        assertEquals(money(list.stream().mapToDouble(RebateVo::getPercentage).sum()), rebates.binding.rebateTotal.getText().toString());
        int position = 0;
        while (list.get(position).getProductId() != 1) {
            position++;
        }
        // The row for product 1 must show its net ordered money for the year.
        double net = lines(orders(year), 1) - lines(refunds(year), 1);
        assertTrue(rowTexts(rebates.binding.rebateRv, position).contains("实订：" + money(net)));

        click(row(rebates.binding.rebateRv, position));
        SaleRebateDetailActivity detail = follow(rebates, SaleRebateDetailActivity.class);
        settle();
        click(detail.binding.yearView);
        pickYear(year);
        settle();
        // The detail lists two spec rows for the picked year.
        assertEquals(2, detail.productAttrAdapter.getData().size());
        assertEquals("实订：" + money(net), detail.binding.realBuy.getText().toString());

        // earlier years are settled
        click(rebates.binding.yearView);
        pickYear(year - 1);
        settle();
        assertEquals("已结算", rebates.binding.status.getText().toString());
    }

    @Test
    public void pointsShowTheBalanceAndTheRecordsByYearAndType() {
        openMy();
        click(my.findViewById(R.id.integralView));
        IntegralActivity points = follow(main, IntegralActivity.class);
        settle();
        // The balance equals points in minus points out: 200.00 - 50.00 = 150.00.
        assertEquals("150.00", text(points, R.id.balance));
        assertEquals("200.00", text(points, R.id.integralIn));
        assertEquals("50.00", text(points, R.id.integralOut));

        click(points.findViewById(R.id.transactionRecord));
        IntegralRecordActivity record = follow(points, IntegralRecordActivity.class);
        settle();
        // Yesterday's year is picked, which on the first day of a year is the previous year.
        int year = TODAY.minusDays(1).getYear();
        click(record.findViewById(R.id.yearView));
        pickYear(year);
        settle();
        List<JsonObject> held = mine("points", p -> inYear(p, year));
        assertEquals(held.size(), record.recordAdapter.getData().size());
        // Spending negates the sum of the negative amounts, so a single -50 record shows as
        // 支出：50.00.
        assertEquals("支出：" + money(-sum(held.stream().filter(p -> p.get("amount").getAsDouble() < 0).collect(Collectors.toList()), "amount")),
                text(record, R.id.paidIn));

        click(record.findViewById(R.id.filterView));
        // Filter position 1 is point deduction, which has one record in the year.
        click(row(record.findViewById(R.id.filterTypeRv), 1));
        settle();
        assertEquals("积分抵扣", text(record, R.id.filterTypeName));
        assertEquals(1, record.recordAdapter.getData().size());
        click(row(record.findViewById(R.id.transactionRecordRv), 0));
        IntegralRecordDetailActivity detail = follow(record, IntegralRecordDetailActivity.class);
        assertEquals("积分抵扣", text(detail, R.id.type));
        // The detail must show the signed amount, a points balance of 150.00 and the record's
        // remark.
        assertEquals("-50.00", text(detail, R.id.amount));
        assertEquals("150.00", text(detail, R.id.userPoint));
        assertEquals("积分兑换礼品", text(detail, R.id.remark));

        click(record.findViewById(R.id.billWrong));
        assertEquals("账单有误", text(follow(record, FeedbackActivity.class), R.id.input));
        click(points.findViewById(R.id.recharge));
        follow(points, RechargeActivity.class);
    }

    @Test
    public void pointRecordsSortByDateBothWays() {
        openMy();
        click(my.findViewById(R.id.integralView));
        IntegralActivity points = follow(main, IntegralActivity.class);
        click(points.findViewById(R.id.transactionRecord));
        IntegralRecordActivity record = follow(points, IntegralRecordActivity.class);
        settle();
        int year = TODAY.minusDays(2).getYear();
        click(record.findViewById(R.id.yearView));
        pickYear(year);
        settle();
        // Copied before re-sorting in case the adapter reorders its own list in place.
        List<UserPoint> asc = new ArrayList<>(record.recordAdapter.getData());
        click(record.findViewById(R.id.dateView));
        settle();
        List<UserPoint> desc = record.recordAdapter.getData();
        assertEquals(asc.size(), desc.size());
        // Reversing must move the first record of the ascending list to the end. The ascending
        // list must run from earliest to latest by createDate.
        assertEquals(asc.get(0).getTableNumber(), desc.get(desc.size() - 1).getTableNumber());
        assertTrue(asc.get(0).getCreateDate().compareTo(asc.get(asc.size() - 1).getCreateDate()) <= 0);
    }

    // ------------------------------------------------------------------ helpers

    /** Signs in and opens the My tab; waits until its figures have come back. */
    private void openMy() {
        main = signIn();
        click(main.findViewById(R.id.my));
        MyFragment fragment = myFragment();
        waitUntil("my page", () -> fragment.mPresenter.billData != null);
    }

    private MyFragment myFragment() {
        // Also stores the fragment's root view in my, which later finds and taps search.
        MyFragment fragment = fragment(main, MyFragment.class);
        my = fragment.requireView();
        return fragment;
    }

    /** From the year-sales figure, or from the "销售统计" tile. */
    private SaleStatsActivity openSaleStats(boolean fromTile) {
        openMy();
        // Either sales tile position 4 or the yearly sales figure opens the same screen.
        click(fromTile ? row(my.findViewById(R.id.saleFunctionRv), 4) : my.findViewById(R.id.yearSaleView));
        SaleStatsActivity stats = follow(main, SaleStatsActivity.class);
        settle();
        return stats;
    }

    /** The year of the seed's order 4 (shipped, waiting for stock-in; product 1). */
    private static int seedYear() {
        // Ten days back falls in the previous year during a year's first ten days, so tests pick
        // this year on the wheel rather than assume the current one.
        return TODAY.minusDays(10).getYear();
    }

    /** The year the seed's purchase return was approved and its payment made. */
    private static int returnYear() {
        // Twenty days back, with the same year-boundary effect as seedYear.
        return TODAY.minusDays(20).getYear();
    }

    private TransactionRecordActivity openStatement(int year) {
        openMy();
        // Purchase tile position 5 opens the statement.
        click(row(my.findViewById(R.id.purchaseFunctionRv), 5));
        TransactionRecordActivity record = follow(main, TransactionRecordActivity.class);
        settle();
        click(record.findViewById(R.id.yearView));
        pickYear(year);
        settle();
        return record;
    }

    /**
     * Returns the first bill with both the given table type and id. If there is none, it fails the
     * test and names the type and id.
     */
    private int billPosition(TransactionRecordActivity record, int type, int tableId) {
        List<UserBill> bills = record.recordAdapter.getData();
        for (int i = 0; i < bills.size(); i++) {
            if (bills.get(i).getTableType() == type && bills.get(i).getTableId() == tableId) {
                return i;
            }
        }
        throw new AssertionError("no bill " + type + "/" + tableId);
    }

    private PurchaseStatisticsActivity openPurchaseStatistics() {
        openMy();
        // Purchase tile position 4 opens the purchase statistics.
        click(row(my.findViewById(R.id.purchaseFunctionRv), 4));
        PurchaseStatisticsActivity stats = follow(main, PurchaseStatisticsActivity.class);
        settle();
        return stats;
    }

    /**
     * Searches the whole window for views whose text contains the given text and returns the first
     * match. It fails if there is none.
     */
    private static View viewWithText(Activity activity, String text) {
        ArrayList<View> out = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(out, text, View.FIND_VIEWS_WITH_TEXT);
        assertTrue("no view " + text, !out.isEmpty());
        return out.get(0);
    }

    private static boolean inYear(JsonObject row, int year) {
        // Matches the year prefix of the createDate string, so a row from any month of year N
        // passes for N.
        return row.get("createDate").getAsString().startsWith(String.valueOf(year));
    }

    /** The year's purchase orders that were not cancelled. */
    private List<JsonObject> orders(int year) {
        return mine("orders", o -> o.get("status").getAsInt() != -2 && inYear(o, year));
    }

    /** The year's purchase returns the platform approved. */
    private List<JsonObject> refunds(int year) {
        // Statuses 1, 3 and 4 count; any other status is left out.
        return mine("refuses", r -> List.of(1, 3, 4).contains(r.get("status").getAsInt()) && inYear(r, year));
    }

    /** The money of one product's lines on these orders or returns. */
    private static double lines(List<JsonObject> bills, int productId) {
        // Flattens the product lines of every order or return and sums the money of the lines for
        // the product. Two lines for it on one order both count.
        return bills.stream().flatMap(b -> b.getAsJsonArray("productList").asList().stream()).map(l -> l.getAsJsonObject())
                .filter(l -> l.get("productId").getAsInt() == productId).mapToDouble(l -> l.get("money").getAsDouble()).sum();
    }

    private JsonObject row(String table, int id) {
        // Reads under the server's lock so a lookup cannot interleave with the server changing its
        // state. waitUntil polls it after a receipt is confirmed.
        synchronized (server.backend()) {
            return server.state().find(table, id);
        }
    }

    private static String plain(double value) {
        // Rounds to two decimals half-up, then removes trailing zeros. 1200.50 becomes 1200.5, and
        // 300.0 becomes 300, with toPlainString avoiding the 3E+2 form.
        return new BigDecimal(String.valueOf(value)).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /** Waits until the loading spinner the screen put up for its requests has gone. */
    private void settle() {
        // Also passes when no dialog was ever shown.
        waitUntil("replies", () -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    private void pickDate(String date) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("date picker open", dialog.isShowing());
        ((WheelDatePicker) dialog.findViewById(com.telrelin.base.R.id.datePicker)).setDefaultCheck(date);
        click(dialog.findViewById(com.telrelin.base.R.id.confirm));
    }

    /** Picks a "yyyy年" entry in the open year wheel. */
    private void pickYear(int year) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("year picker open", dialog.isShowing());
        NumberPicker wheel = dialog.findViewById(com.telrelin.base.R.id.wheelPicker);
        // The wheel's value is how many years back from the current year: this year is 0, the year
        // before is 1.
        wheel.setValue(TODAY.getYear() - year);
        click(dialog.findViewById(com.telrelin.base.R.id.confirm));
    }

    /** The user's active sale or sale-return bills from the given day on. */
    private List<JsonObject> bills(String table, String from) {
        // The comparison is on strings, so a createDate on the same day with a time after it sorts
        // after the bare day and is included.
        return mine(table, b -> b.get("status").getAsInt() != -1 && b.get("createDate").getAsString().compareTo(from) >= 0);
    }

    private static double sum(List<JsonObject> rows, String field) {
        // A row missing the field makes get return null, and getAsDouble then throws a
        // NullPointerException.
        return rows.stream().mapToDouble(r -> r.get(field).getAsDouble()).sum();
    }

    private static String money(double value) {
        // String.valueOf keeps binary noise out of the BigDecimal. With half-up rounding, 12.345
        // becomes 12.35 and 3000 becomes 3000.00.
        return new BigDecimal(String.valueOf(value)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** The texts shown in a list row, after the list has laid out. */
    private List<String> rowTexts(RecyclerView list, int position) {
        return texts(row(list, position));
    }
}
