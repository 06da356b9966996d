/*
 * End-to-end tests of buying in the retailer app: adding specs to the cart from a product's
 * detail, buying at once, editing and deleting cart lines, settlement checks, confirming an order,
 * paying on delivery or by QR code with a voucher, the order lists and details, cancelling,
 * stock-in and buying again. Each test signs in, walks the screens with the inherited JobTestBase
 * helpers and, after each request, checks both the screen and the server's tables (carts, orders,
 * products, stock) through server.state(). Several tests read activity and fragment fields
 * directly, such as adapters, batchList and order, to know when a reply has been applied. The
 * seeded cart holds two valid lines (specs 401 and 101) and one invalid line (1001), which many of
 * the counts below rest on.
 */
package com.telrelin.retailer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telrelin.retailer.view.activity.AddressActivity;
import com.telrelin.retailer.view.activity.HadReceiveOrderDetailActivity;
import com.telrelin.retailer.view.activity.MainActivity;
import com.telrelin.retailer.view.activity.OrderActivity;
import com.telrelin.retailer.view.activity.OrderDetailActivity;
import com.telrelin.retailer.view.activity.PayOrderActivity;
import com.telrelin.retailer.view.activity.PaySuccessActivity;
import com.telrelin.retailer.view.activity.PlaceOrderActivity;
import com.telrelin.retailer.view.activity.ProductAllActivity;
import com.telrelin.retailer.view.activity.ProductDetailActivity;
import com.telrelin.retailer.view.activity.QrcodePayActivity;
import com.telrelin.retailer.view.activity.ShopCarActivity;
import com.telrelin.retailer.view.activity.WaitReceiveOrderActivity;
import com.telrelin.retailer.view.activity.WaitReceiveOrderDetailActivity;
import com.telrelin.retailer.view.fragment.OrderListFragment;
import com.telrelin.retailer.view.fragment.ShopCarFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Amounts are stored in the smallest unit: a box of spec 101 holds 40 bottles, one of spec 102
 * holds 20.
 */
public class CartAndOrderJobsTest extends JobTestBase {

    // ---------------------------------------------------------------- 32 add to cart / buy now

    @Test
    public void addToCartFromProductDetailSavesTheChosenSpecs() {
        MainActivity main = signIn();
        // Opens product 1 and waits until its batches are loaded.
        ProductDetailActivity detail = openDetail(main, 1);

        click(detail.findViewById(R.id.addShopCar));
        // The spec dialog is found by its spec list, which only that dialog has.
        Dialog dialog = dialogWith(R.id.attr_list);
        // the batches left after what is ordered and not shipped yet, oldest first, in boxes
        RecyclerView batches = dialog.findViewById(R.id.batch_list);
        List<String> shown = new ArrayList<>();
        // Collects each batch row as its name and count, in the order the dialog lists them.
        for (int i = 0; i < batches.getAdapter().getItemCount(); i++) {
            View batch = row(batches, i);
            shown.add(((TextView) batch.findViewById(R.id.name)).getText() + " " + ((TextView) batch.findViewById(R.id.count)).getText());
        }
        // The spec names and box counts, in the order the list shows.
        assertEquals(List.of("100ml 23箱", "500ml 28箱", "100ml 20箱"), shown);
        RecyclerView attrs = dialog.findViewById(R.id.attr_list);
        // Each add tap adds one big unit: two boxes of the first spec and one of the second.
        click(row(attrs, 0).findViewById(R.id.add));
        click(row(attrs, 0).findViewById(R.id.add));
        click(row(attrs, 1).findViewById(R.id.add));
        click(dialog.findViewById(R.id.add_to_cart));

        waitUntil("cart saved", () -> "加入进货单成功".equals(lastToast()));
        // Spec 101 already held one box (40 bottles) in the cart, and two boxes of 40 bring it to
        // 120.
        assertEquals(40 + 2 * 40, cartLine(101).get("count").getAsInt());
        // One box of spec 102 is 20 pieces, and it starts a new cart line.
        assertEquals(20, cartLine(102).get("count").getAsInt());
        // the cart badge on the detail counts the valid lines again
        waitUntil("badge", () -> "3".equals(detail.menuViewBinding.shopCarNumber.getText().toString()));
    }

    @Test
    public void buyNowOpensPlaceOrderWithTheChosenSpecOnly() {
        MainActivity main = signIn();
        ProductDetailActivity detail = openDetail(main, 1);

        click(detail.findViewById(R.id.buy));
        Dialog dialog = dialogWith(R.id.attr_list);
        // One box of the second spec only, then buy rather than add to cart.
        click(row(dialog.findViewById(R.id.attr_list), 1).findViewById(R.id.add));
        click(dialog.findViewById(R.id.buy));

        PlaceOrderActivity place = follow(detail, PlaceOrderActivity.class);
        // Waits until the screen is still open and shows the chosen spec, which means the gift
        // request has been answered.
        waitUntil("gifts asked", () -> !place.isFinishing() && screenText(place).contains("500ml"));
        // One box of the 500ml spec costs 700.
        assertTrue(screenText(place), screenText(place).contains("¥700.00"));
        // the unit price is per box, the spec's big unit
        assertTrue(screenText(place), screenText(place).contains("单价：¥700/箱"));
        assertFalse(screenText(place).contains("100ml"));
        // Buying at once writes no cart row for the spec.
        assertEquals("buy now leaves the cart alone", 0, server.state().where("carts", "productAttrId", 102).size());
    }

    @Test
    public void specDialogChecksChoiceStockAndUnits() {
        MainActivity main = signIn();
        ProductDetailActivity detail = openDetail(main, 1);
        click(detail.findViewById(R.id.addShopCar));
        // With no amount chosen, adding is refused by a toast.
        click(dialogWith(R.id.attr_list).findViewById(R.id.add_to_cart));
        assertEquals("请添加要购买的规格数量", lastToast());
        // Closes the dialog before opening another product from this detail.
        click(dialogWith(R.id.attr_list).findViewById(R.id.close));

        // Product 7's single spec has 50 in stock and one already ordered.
        ProductDetailActivity machine = openDetail(detail, 7);
        click(machine.findViewById(R.id.addShopCar));
        View spec = row(dialogWith(R.id.attr_list).findViewById(R.id.attr_list), 0);
        // 50 in stock, 1 already ordered and waiting to ship
        type(spec.findViewById(R.id.number), "49");
        // One more is refused and the number stays at 49.
        click(spec.findViewById(R.id.add));
        assertEquals("数量超过库存", lastToast());
        assertEquals("49", ((TextView) spec.findViewById(R.id.number)).getText().toString());
        // A spec with a single unit cannot switch units.
        click(spec.findViewById(R.id.unitView));
        assertEquals("当前规格只有一个单位", lastToast());
        // None of these refusals wrote a cart row.
        assertEquals(0, server.state().where("carts", "productAttrId", 701).size());
    }

    // ---------------------------------------------------------------- 33 the cart

    @Test
    public void cartChangesAmountsByStepTypedNumberAndUnit() {
        MainActivity main = signIn();
        // Opens the cart from the My tab and waits until its lines are loaded.
        ShopCarFragment cart = openCart(main);
        // Two valid lines and one invalid, as seeded.
        assertEquals(2, cart.validProductAdapter.getData().size());
        assertEquals(1, cart.invalidProductAdapter.getData().size());
        String screen = screenText(cart.requireActivity());
        // The off-sale line's name carries a suffix; the total 1240 is 5 × 180 for the fertiliser
        // plus 40 × 8.5 for the insecticide, so the invalid line is left out.
        assertTrue(screen, screen.contains("旧款毒死蜱乳油(已停售)") && screen.contains("¥1240.00"));

        RecyclerView valid = cart.requireView().findViewById(R.id.shopCarValidProductRv);
        // row 0: 5 bags of fertiliser; row 1: one box (40 bottles) of the insecticide
        click(row(valid, 0).findViewById(R.id.add));
        // One add on the bags line makes 5 into 6.
        waitSaved(cart, 401, 6);

        click(row(valid, 1).findViewById(R.id.number));
        Dialog input = dialogWith(R.id.input);
        // The typed number is taken in the line's current unit: 3 boxes of 40 are 120 bottles.
        type(input.findViewById(R.id.input), "3");
        click(input.findViewById(R.id.confirm));
        waitSaved(cart, 101, 120);

        click(row(valid, 1).findViewById(R.id.unitView));
        RecyclerView units = dialogWith(R.id.unitRv).findViewById(R.id.unitRv);
        // The second unit in the list is the bottle.
        assertEquals("瓶", ((TextView) row(units, 1).findViewById(R.id.cropsName)).getText().toString());
        click(row(units, 1));
        waitUntil("unit changed", () -> "瓶".equals(((TextView) row(valid, 1).findViewById(R.id.unit)).getText().toString()));
        // In bottles, less subtracts one bottle: 120 becomes 119.
        click(row(valid, 1).findViewById(R.id.less));
        waitSaved(cart, 101, 119);

        // The line now shows its count in bottles.
        assertEquals("119", ((TextView) row(valid, 1).findViewById(R.id.number)).getText().toString());
        // 6 × 180 + 119 × 8.5
        assertTrue(screenText(cart.requireActivity()).contains("¥2091.50"));
    }

    @Test
    public void cartDeletesALineClearsInvalidAndDeletesInManageMode() {
        MainActivity main = signIn();
        ShopCarFragment cart = openCart(main);
        RecyclerView valid = cart.requireView().findViewById(R.id.shopCarValidProductRv);

        // Deleting a line removes its server row too.
        click(row(valid, 0).findViewById(R.id.delete));
        waitUntil("line deleted", () -> cart.validProductAdapter.getData().size() == 1);
        assertEquals(0, server.state().where("carts", "productAttrId", 401).size());

        // Clearing invalid lines deletes the off-sale row and hides the invalid section.
        click(cart.requireView().findViewById(R.id.clearInvalid));
        waitUntil("invalid cleared", () -> cart.invalidProductAdapter.getData().isEmpty());
        assertEquals(0, server.state().where("carts", "productAttrId", 1001).size());
        assertEquals(View.GONE, cart.requireView().findViewById(R.id.clearView).getVisibility());

        // Manage mode turns the settle button into delete.
        tapText(cart.requireView(), "管理");
        assertEquals("删除", ((TextView) cart.requireView().findViewById(R.id.settle)).getText().toString());
        // Lines start checked, so this tap unchecks them all and delete has nothing to act on.
        click(cart.requireView().findViewById(R.id.checkAll));
        click(cart.requireView().findViewById(R.id.settle));
        assertEquals("请选择需要删除的数据", lastToast());
        // Checks the one line left, so deleting it empties the cart on screen and on the server.
        click(row(valid, 0).findViewById(R.id.checkbox));
        click(cart.requireView().findViewById(R.id.settle));
        waitUntil("cart empty", () -> cart.requireView().findViewById(R.id.emptyView).getVisibility() == View.VISIBLE);
        assertTrue(server.state().where("carts", "userId", 1).isEmpty());
        // The empty view's button leads to the product list.
        click(cart.requireView().findViewById(R.id.emptyButton));
        follow(cart.requireActivity(), ProductAllActivity.class);
    }

    @Test
    public void settleChecksChoiceStockAndMinimum() {
        MainActivity main = signIn();
        ShopCarFragment cart = openCart(main);
        View root = cart.requireView();
        RecyclerView valid = root.findViewById(R.id.shopCarValidProductRv);

        // Unchecking all leaves nothing to order, so settle is refused.
        click(root.findViewById(R.id.checkAll));
        click(root.findViewById(R.id.settle));
        assertEquals("请选择下单商品", lastToast());
        click(root.findViewById(R.id.checkAll));

        // 490 bags left
        click(row(valid, 0).findViewById(R.id.number));
        Dialog input = dialogWith(R.id.input);
        type(input.findViewById(R.id.input), "600");
        click(input.findViewById(R.id.confirm));
        waitSaved(cart, 401, 600);
        click(root.findViewById(R.id.settle));
        Dialog tip = dialogWith(R.id.desc);
        // Settle shows a tip rather than a toast when the stock falls short.
        assertTrue(dialogTexts(tip).toString().contains("加购的数量已经大于实际剩余库存"));
        click(tip.findViewById(R.id.confirm));
        // Confirming the tip does not open the order screen.
        assertNoStart(cart.requireActivity());

        click(row(valid, 0).findViewById(R.id.less));
        // Stepping down moves one bag at a time.
        waitSaved(cart, 401, 599);
        click(row(valid, 0).findViewById(R.id.number));
        input = dialogWith(R.id.input);
        type(input.findViewById(R.id.input), "5");
        click(input.findViewById(R.id.confirm));
        // 5 bags are within stock, so only the insecticide's minimum can stop the next settle.
        waitSaved(cart, 401, 5);
        // 40 bottles is the least of the insecticide one may buy
        click(row(valid, 1).findViewById(R.id.unitView));
        click(row(dialogWith(R.id.unitRv).findViewById(R.id.unitRv), 1));
        waitUntil("bottles", () -> "瓶".equals(((TextView) row(valid, 1).findViewById(R.id.unit)).getText().toString()));
        click(row(valid, 1).findViewById(R.id.less));
        waitSaved(cart, 101, 39);
        click(root.findViewById(R.id.settle));
        tip = dialogWith(R.id.desc);
        // The tip names the minimum with its unit.
        assertTrue(dialogTexts(tip).toString().contains("此商品40瓶起购"));
        assertNoStart(cart.requireActivity());
    }

    // ---------------------------------------------------------------- 34 confirm the order, 42 address

    @Test
    public void placeOrderShowsStoreGiftsAndWarnsOfReducedEffect() {
        MainActivity main = signIn();
        ProductDetailActivity detail = openDetail(main, 1);
        // Four boxes of 40 added to the 40 already there make 200 bottles of spec 101.
        addToCart(detail, 0, 4);
        ProductDetailActivity other = openDetail(detail, 3);
        // One box of product 3's first spec adds 20 pieces at 15.
        addToCart(other, 0, 1);
        // The menu root opens the cart screen.
        click(other.menuViewBinding.getRoot());
        ShopCarActivity cartScreen = follow(other, ShopCarActivity.class);
        ShopCarFragment cart = cartOf(cartScreen);
        // The three lines are 101, 401 and product 3's new spec.
        waitUntil("three lines", () -> cart.validProductAdapter.getData().size() == 3);

        PlaceOrderActivity place = settle(cart);
        // The gift appears only once the gift request is answered.
        waitUntil("gifts", () -> screenText(place).contains("噻虫嗪种衣剂"));
        String screen = screenText(place);
        // The order screen shows the store name, its address and the account's phone.
        assertTrue(screen, screen.contains("建国农资店") && screen.contains("张马屯村东头88号") && screen.contains("13800000001"));
        // 200 × 8.5 + 20 × 15 + 5 × 180
        assertTrue(screen, screen.contains("¥2900.00"));

        // The remark typed here is passed on to the payment screen.
        type(place.findViewById(R.id.remark), "周五前送到");
        click(place.findViewById(R.id.settle));
        // Settle first shows a tip listing products, and only its confirm goes on.
        waitUntil("effect tip", () -> dialogOrNull(R.id.productRv) != null);
        Dialog tip = dialogWith(R.id.productRv);
        click(tip.findViewById(R.id.confirm));
        PayOrderActivity pay = next(place, PayOrderActivity.class);
        assertEquals("周五前送到", pay.getIntent().getStringExtra("extra_remark"));
        // The amount view holds the whole part of the total only.
        assertEquals("2900", ((TextView) pay.findViewById(R.id.numberDigits)).getText().toString());
    }

    @Test
    public void addressScreenShowsTheStoreAddress() {
        MainActivity main = signIn();
        // Settles the seeded cart to reach the order screen.
        PlaceOrderActivity place = settle(openCart(main));
        click(place.findViewById(R.id.addressView));
        AddressActivity address = follow(place, AddressActivity.class);
        String screen = screenText(address);
        // The address screen shows the contact, the store, the region and the street line.
        assertTrue(screen, screen.contains("张建国") && screen.contains("建国农资店")
                && screen.contains("山东省 济南市 历城区 王舍人街道 张马屯村") && screen.contains("张马屯村东头88号"));
    }

    // ---------------------------------------------------------------- 35 pay on delivery / credit

    @Test
    public void payOnDeliveryCreatesTheOrderAndEmptiesTheCart() {
        MainActivity main = signIn();
        // Settles the seeded cart; the total is 1240.
        PlaceOrderActivity place = settle(openCart(main));
        click(place.findViewById(R.id.settle));
        PayOrderActivity pay = next(place, PayOrderActivity.class);
        String screen = screenText(pay);
        // The payment screen shows the balance due and the credit still available.
        assertTrue(screen, screen.contains("1240") && screen.contains("应付余额：4875.00") && screen.contains("可欠额度：15125.00"));

        // Counts orders first, so the new order is the one at this index.
        int before = server.state().table("orders").size();
        click(pay.findViewById(R.id.confirm));
        PaySuccessActivity success = next(pay, PaySuccessActivity.class);
        // A successful payment finishes the payment screen.
        assertTrue(pay.isFinishing());

        assertEquals(before + 1, server.state().table("orders").size());
        JsonObject order = server.state().table("orders").get(before);
        // payType 1 is pay on delivery; the order holds the two valid lines and their 1240.
        assertEquals(1, order.get("payType").getAsInt());
        assertEquals(1240.0, order.get("orderMoney").getAsDouble(), 0.001);
        assertEquals(2, order.getAsJsonArray("productList").size());
        // Ordering removes the ordered lines from the cart and keeps the invalid one.
        assertEquals("only the invalid line stays", 1, server.state().where("carts", "userId", 1).size());

        click(success.findViewById(R.id.previewOrder));
        OrderDetailActivity detail = follow(success, OrderDetailActivity.class);
        // order stays null until the detail reply is applied.
        waitUntil("order detail", () -> detail.order != null);
        assertEquals("待发货", text(detail, R.id.status));
        // The detail shows the same order number the server stored.
        assertEquals(order.get("number").getAsString(), text(detail, R.id.number));
        assertEquals("货到付款", text(detail, R.id.payType));
    }

    // ---------------------------------------------------------------- 36 pay by QR code with a voucher

    @Test
    public void qrPayUploadsTheVoucherAndCreatesAQrPaidOrder() throws IOException {
        MainActivity main = signIn();
        PlaceOrderActivity place = settle(openCart(main));
        click(place.findViewById(R.id.settle));
        PayOrderActivity pay = next(place, PayOrderActivity.class);
        // Picks the QR method first; confirm then opens the QR screen instead of creating the
        // order.
        click(pay.findViewById(R.id.scanQrcodeView));
        click(pay.findViewById(R.id.confirm));
        QrcodePayActivity qr = follow(pay, QrcodePayActivity.class);
        // The QR screen shows the whole part of the total.
        assertEquals("1240", text(qr, R.id.numberDigits));
        // the platform's payment code, as the server names it
        ImageView code = qr.findViewById(R.id.qrCode);
        // The view shows a plain colour until the code image has loaded, so a ColorDrawable means
        // not yet.
        waitUntil("payment code", () -> code.getDrawable() != null && !(code.getDrawable() instanceof ColorDrawable));

        // Checks run in order: payer name, then voucher.
        click(qr.findViewById(R.id.confirm));
        assertEquals("请输入付款人姓名", lastToast());
        type(qr.findViewById(R.id.name), "张建国");
        click(qr.findViewById(R.id.confirm));
        assertEquals("请选择付款凭证", lastToast());

        // Distinct bytes, so the uploaded file can be matched to this image.
        byte[] voucher = "voucher-of-1240".getBytes(StandardCharsets.UTF_8);
        pickImages(qr, qr.findViewById(R.id.imageRv), voucher);
        // The picked image shows as one entry in the image list.
        assertEquals(1, qr.imageAdapter.getData().size());
        int before = server.state().table("orders").size();
        click(qr.findViewById(R.id.confirm));
        // Confirming uploads the voucher and creates the order in one step.
        PaySuccessActivity success = next(qr, PaySuccessActivity.class);

        JsonObject order = server.state().table("orders").get(before);
        // payType 2 is QR payment; the payer name and the voucher URL are stored with the order.
        assertEquals(2, order.get("payType").getAsInt());
        assertEquals("张建国", order.get("payUserName").getAsString());
        String url = order.get("payImage").getAsString();
        // The upload path carries the user id.
        assertTrue(url, url.contains("/files/paymentVoucher/1_"));
        // The file the server stored holds the same bytes as the picked image.
        assertEquals(new String(voucher, StandardCharsets.UTF_8), new String(uploaded(url), StandardCharsets.UTF_8));
        // As with payment on delivery, only the invalid line stays in the cart.
        assertEquals(1, server.state().where("carts", "userId", 1).size());

        click(success.findViewById(R.id.previewOrder));
        OrderDetailActivity detail = follow(success, OrderDetailActivity.class);
        waitUntil("order detail", () -> detail.order != null);
        assertEquals("扫码支付", text(detail, R.id.payType));
        assertEquals("张建国", text(detail, R.id.payName));
        // The voucher view's content description holds the image URL.
        assertEquals(url, detail.findViewById(R.id.payImage).getContentDescription().toString());
        click(detail.findViewById(R.id.payImage));
        // Tapping the voucher opens a preview counting images, here one of one.
        assertTrue("voucher preview", screenText(detail).contains("1/1"));
    }

    // ---------------------------------------------------------------- 37 purchase order list

    @Test
    public void orderListFiltersByTabAndKeywordAndOpensByStatus() {
        MainActivity main = signIn();
        // Pages 0, 1 and 2 are all orders, waiting to ship and completed.
        OrderActivity orders = openFromMy(main, "采购单列表", OrderActivity.class);
        OrderListFragment all = page(orders, 0), waiting = page(orders, 1), done = page(orders, 2);
        waitUntil("lists", () -> all.orderAdapter.getData().size() == 5 && waiting.orderAdapter.getData().size() == 1
                && done.orderAdapter.getData().size() == 1);
        // Lists run newest first, by descending id.
        assertEquals(List.of(5, 4, 3, 2, 1), ids(all));
        assertEquals(List.of(5), ids(waiting));
        assertEquals(List.of(1), ids(done));
        RecyclerView allList = all.requireView().findViewById(R.id.recyclerView);
        // Row 0 is order 5: 735.00 and 6 pieces.
        assertEquals("735.00", ((TextView) row(allList, 0).findViewById(R.id.orderMoney)).getText().toString());
        assertEquals("6件", ((TextView) row(allList, 0).findViewById(R.id.orderCount)).getText().toString());

        // Tapping a tab title moves the pager to that page.
        tapText(orders.findViewById(R.id.magicIndicator), "待发货");
        assertEquals(1, ((ViewPager2) orders.findViewById(R.id.viewPager)).getCurrentItem());

        // An empty keyword is refused before any request.
        click(orders.findViewById(R.id.search));
        assertEquals("请输入搜索关键字", lastToast());
        type(orders.findViewById(R.id.keyword), "吡虫啉");
        click(orders.findViewById(R.id.search));
        // The keyword filters every page: all keeps orders 3 and 2, and waiting is left empty with
        // its empty text.
        waitUntil("keyword", () -> ids(all).equals(List.of(3, 2)) && waiting.orderAdapter.getData().isEmpty());
        assertTrue(screenText(orders).contains("您还没有相关订单"));
        // Clearing the keyword reloads the full list without pressing search.
        type(orders.findViewById(R.id.keyword), "");
        waitUntil("keyword cleared", () -> all.orderAdapter.getData().size() == 5);

        // The detail screen depends on the order's status: waiting orders open
        // OrderDetailActivity, shipped ones WaitReceiveOrderDetailActivity with the id as an
        // extra, received ones HadReceiveOrderDetailActivity.
        click(row(allList, 0));
        OrderDetailActivity waitingDetail = follow(orders, OrderDetailActivity.class);
        assertEquals(5, waitingDetail.orderId);
        click(row(allList, 1));
        assertEquals(4, follow(orders, WaitReceiveOrderDetailActivity.class).getIntent().getIntExtra("extra_data", 0));
        click(row(allList, 3));
        follow(orders, HadReceiveOrderDetailActivity.class);
    }

    // ---------------------------------------------------------------- 38 order detail

    @Test
    public void completedOrderDetailShowsPaymentDriversAndCopiesTheNumber() {
        MainActivity main = signIn();
        // Page 2 row 0 is order 1, the completed one.
        OrderDetailActivity detail = openOrderFromList(main, 2, 0);

        JsonObject order = server.state().find("orders", 1);
        assertEquals("已完成", text(detail, R.id.status));
        // Order total and amount paid are both 4700.
        assertEquals("¥4700.00", text(detail, R.id.orderTotal));
        assertEquals("¥4700.00", text(detail, R.id.realPay));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.balanceDueView).getVisibility());
        assertEquals(3, detail.productAdapter.getData().size());
        assertEquals("尽快发货", text(detail, R.id.remark));
        // A completed order offers a return and no cancel.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.applyReturn).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.cancelOrder).getVisibility());

        // Copying puts the order number on the clipboard.
        click(detail.findViewById(R.id.copy));
        assertEquals("复制成功", lastToast());
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(order.get("number").getAsString(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        RecyclerView drivers = detail.findViewById(R.id.driverRv);
        // A driver row shows name and phone, separated by a bar.
        assertTrue(texts(row(drivers, 0)).toString().contains("王师傅 | 13700000001"));
        click(row(drivers, 0).findViewById(R.id.callPhone));
        // Calling asks for confirmation first, and only then dials.
        click(dialogWith(R.id.desc).findViewById(R.id.confirm));
        assertDialed(detail, "13700000001");
    }

    // ---------------------------------------------------------------- 39 cancel

    @Test
    public void cancellingAWaitingOrderReleasesItsStock() {
        MainActivity main = signIn();
        // outCount is the spec's amount ordered and not yet shipped, read before the cancel.
        int reserved = attr(7, 701).get("outCount").getAsInt();
        OrderActivity orders = openFromMy(main, "采购单列表", OrderActivity.class);
        OrderListFragment waiting = page(orders, 1);
        waitUntil("waiting", () -> waiting.orderAdapter.getData().size() == 1);
        click(row(waiting.requireView().findViewById(R.id.recyclerView), 0));
        OrderDetailActivity detail = follow(orders, OrderDetailActivity.class);
        waitUntil("detail", () -> detail.order != null);
        assertEquals("待发货", text(detail, R.id.status));

        click(detail.findViewById(R.id.cancelOrder));
        click(dialogWith(R.id.desc).findViewById(R.id.confirm));
        // The status text changes once the server has answered.
        waitUntil("cancelled", () -> "已取消".equals(text(detail, R.id.status)));
        assertEquals("操作成功", lastToast());
        // Status -2 is cancelled.
        assertEquals(-2, server.state().find("orders", 5).get("status").getAsInt());
        // Order 5 held one piece of spec 701, so cancelling frees exactly one.
        assertEquals(reserved - 1, attr(7, 701).get("outCount").getAsInt());
        assertEquals(View.GONE, detail.findViewById(R.id.cancelOrder).getVisibility());
        // The waiting list reloads and drops the order.
        waitUntil("list refreshed", () -> waiting.orderAdapter.getData().isEmpty());
    }

    // ---------------------------------------------------------------- 40 confirm receipt / stock in

    @Test
    public void stockInFromTheOrderDetailRaisesStock() {
        MainActivity main = signIn();
        // Opens order 4, shipped, directly by id.
        OrderDetailActivity.goIntent(main, 4);
        OrderDetailActivity detail = follow(main, OrderDetailActivity.class);
        waitUntil("detail", () -> detail.order != null);
        assertEquals("已发货", text(detail, R.id.status));

        // Confirming receipt asks "stock in?" before the request.
        click(detail.findViewById(R.id.confirmReceive));
        Dialog confirm = dialogWith(R.id.desc);
        assertTrue(dialogTexts(confirm).contains("确定入库？"));
        click(confirm.findViewById(R.id.confirm));
        waitUntil("received", () -> "已收货".equals(text(detail, R.id.status)));
        assertEquals("操作成功", lastToast());
        // Status 3 is received; the spec's retailer stock rises to 40.
        assertEquals(3, server.state().find("orders", 4).get("status").getAsInt());
        assertEquals(40, stock(102));
        // A received order offers a return.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.applyReturn).getVisibility());
    }

    @Test
    public void stockInFromTheWaitingListRaisesStock() {
        MainActivity main = signIn();
        // The backend marks order 5 shipped before the list loads, so both shipped orders appear.
        server.backend().shipOrder(5);
        WaitReceiveOrderActivity waiting = openFromMy(main, "待入库", WaitReceiveOrderActivity.class);
        OrderListFragment list = page(waiting, 0);
        waitUntil("shipped orders", () -> ids(list).equals(List.of(5, 4)));

        click(row(list.requireView().findViewById(R.id.recyclerView), 0));
        WaitReceiveOrderDetailActivity detail = follow(waiting, WaitReceiveOrderDetailActivity.class);
        // The detail is ready once its two product lines are loaded.
        waitUntil("detail", () -> detail.productAdapter.getData().size() == 2);
        assertEquals(server.state().find("orders", 5).get("number").getAsString(), text(detail, R.id.orderNo));
        // The total matches the 735.00 of the order list.
        assertEquals("735.00", text(detail, R.id.total));

        click(detail.findViewById(R.id.confirm));
        // This dialog is found by its confirm button id.
        Dialog confirm = dialogWith(R.id.confirm);
        assertTrue(dialogTexts(confirm).contains("确认已收到货物？"));
        click(confirm.findViewById(R.id.confirm));
        waitUntil("received", detail::isFinishing);
        assertEquals("操作成功", lastToast());
        assertEquals(3, server.state().find("orders", 5).get("status").getAsInt());
        // The two lines of order 5 add 5 pieces of 501 and 1 of 701 to the retailer's stock.
        assertEquals(5, stock(501));
        assertEquals(1, stock(701));
        // The received order leaves the list, leaving order 4.
        waitUntil("list refreshed", () -> ids(list).equals(List.of(4)));
    }

    @Test
    public void waitingListDateFilterChecksTheDates() {
        MainActivity main = signIn();
        WaitReceiveOrderActivity waiting = openFromMy(main, "待入库", WaitReceiveOrderActivity.class);
        OrderListFragment list = page(waiting, 0);
        waitUntil("shipped order", () -> ids(list).equals(List.of(4)));

        // tap is used for the toolbar icon that opens the date filter.
        tap(waiting.findViewById(R.id.shopCarIcon));
        Dialog filter = dialogWith(R.id.datePicker);
        // With no end date picked, the filter refuses.
        click(filter.findViewById(R.id.confirm));
        assertEquals("请选择结束日期", lastToast());

        click(filter.findViewById(R.id.endDateView));
        // The year wheel is the picker's first child.
        NumberPicker year = (NumberPicker) ((ViewGroup) filter.findViewById(R.id.datePicker)).getChildAt(0);
        // Next year is in the future.
        spin(year, 1);
        click(filter.findViewById(R.id.confirm));
        assertEquals("不能选择将来时间", lastToast());
        // Two years back puts the end before the start.
        spin(year, -2);
        click(filter.findViewById(R.id.confirm));
        assertEquals("开始时间不能大于结束时间", lastToast());
        // Back to this year, the range is accepted and the dialog closes.
        spin(year, 1);
        click(filter.findViewById(R.id.confirm));
        assertFalse(filter.isShowing());
        // today only: the order shipped nine days ago was placed ten days ago
        waitUntil("filtered", () -> list.orderAdapter.getData().isEmpty());

        tap(waiting.findViewById(R.id.shopCarIcon));
        // Reset drops the range and the list shows order 4 again.
        click(dialogWith(R.id.datePicker).findViewById(R.id.reset));
        waitUntil("filter reset", () -> ids(list).equals(List.of(4)));
    }

    // ---------------------------------------------------------------- 41 buy again

    @Test
    public void buyAgainOrdersTheSameLinesOnceMore() {
        MainActivity main = signIn();
        // Opens order 1, the completed order.
        OrderDetailActivity detail = openOrderFromList(main, 2, 0);

        click(detail.findViewById(R.id.buyAgain));
        PlaceOrderActivity place = follow(detail, PlaceOrderActivity.class);
        // five boxes of the insecticide earn the gift again
        waitUntil("gifts", () -> screenText(place).contains("噻虫嗪种衣剂"));
        // Buying again prices the same lines at 4700, as in the first order.
        assertTrue(screenText(place).contains("¥4700.00"));
        click(place.findViewById(R.id.settle));
        PayOrderActivity pay = next(place, PayOrderActivity.class);
        int before = server.state().table("orders").size();
        click(pay.findViewById(R.id.confirm));
        // Waits for the success screen's start rather than following it.
        waitUntil("order created", () -> shadowOf(pay).peekNextStartedActivity() != null);

        JsonObject again = server.state().table("orders").get(before);
        JsonObject first = server.state().find("orders", 1);
        // Compares each line as spec id and count, in order.
        assertEquals(lines(first), lines(again));
        // The new order starts in status 1.
        assertEquals(1, again.get("status").getAsInt());
        // Buying again goes around the cart: its three rows stay.
        assertEquals("the cart is untouched", 3, server.state().where("carts", "userId", 1).size());
    }

    // ---------------------------------------------------------------- helpers

    private ProductDetailActivity openDetail(Activity from, int productId) {
        // Starts the detail screen and waits until batchList is filled, which means the product
        // reply has been applied.
        ProductDetailActivity.goIntent(from, productId);
        ProductDetailActivity detail = follow(from, ProductDetailActivity.class);
        waitUntil("product batches", () -> detail.batchList != null);
        return detail;
    }

    /** Adds {@code taps} big units of the spec in that row to the cart from the detail screen. */
    private void addToCart(ProductDetailActivity detail, int specRow, int taps) {
        // Each tap adds one big unit of the spec in that row.
        click(detail.findViewById(R.id.addShopCar));
        Dialog dialog = dialogWith(R.id.attr_list);
        for (int i = 0; i < taps; i++) {
            click(row(dialog.findViewById(R.id.attr_list), specRow).findViewById(R.id.add));
        }
        // Clears earlier toasts so that a success toast from a previous add cannot end the wait at
        // once.
        ShadowToast.reset();
        click(dialog.findViewById(R.id.add_to_cart));
        waitUntil("cart saved", () -> "加入进货单成功".equals(lastToast()));
    }

    private ShopCarFragment openCart(MainActivity main) {
        // Opens the cart through the My tab and waits until its valid lines are loaded.
        ShopCarActivity screen = openFromMy(main, "进货单", ShopCarActivity.class);
        ShopCarFragment cart = cartOf(screen);
        waitUntil("cart lines", () -> !cart.validProductAdapter.getData().isEmpty());
        return cart;
    }

    private ShopCarFragment cartOf(ShopCarActivity screen) {
        // Runs pending work first so the fragment is attached before it is looked up.
        idle();
        return (ShopCarFragment) screen.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
    }

    private PlaceOrderActivity settle(ShopCarFragment cart) {
        click(cart.requireView().findViewById(R.id.settle));
        // Follows to the order screen and lets its first requests go out.
        PlaceOrderActivity place = follow(cart.requireActivity(), PlaceOrderActivity.class);
        idle();
        return place;
    }

    /** Waits until the cart screen shows the line's new amount, which it takes from the server's answer. */
    private void waitSaved(ShopCarFragment cart, int attrId, int count) {
        // The adapter takes the amount from the server's answer, so a match means the save has
        // come back.
        waitUntil(attrId + " x" + count, () -> cart.validProductAdapter.getData().stream()
                .anyMatch(line -> line.getProductAttrId() == attrId && line.getCount() == count));
        // The server row must match too.
        assertEquals(count, cartLine(attrId).get("count").getAsInt());
    }

    private JsonObject cartLine(int attrId) {
        // There must be exactly one cart row per spec.
        List<JsonObject> lines = server.state().where("carts", "productAttrId", attrId);
        assertEquals(1, lines.size());
        return lines.get(0);
    }

    private JsonObject attr(int productId, int attrId) {
        // Searches the product's specs by id and fails when none matches.
        for (JsonElement a : server.state().find("products", productId).getAsJsonArray("attrList")) {
            if (a.getAsJsonObject().get("id").getAsInt() == attrId) {
                return a.getAsJsonObject();
            }
        }
        throw new AssertionError("no attr " + attrId);
    }

    private static List<Integer> ids(OrderListFragment list) {
        // The order ids in list order.
        return list.orderAdapter.getData().stream().map(o -> o.getId()).collect(Collectors.toList());
    }

    /** The retailer's own stock of a spec. */
    private int stock(int attrId) {
        // Sums the stock rows for user 1, the signed-in retailer, leaving out other users' stock.
        return server.state().where("stock", "productAttrId", attrId).stream()
                .filter(r -> r.get("userId").getAsInt() == 1).mapToInt(r -> r.get("count").getAsInt()).sum();
    }

    private static List<String> lines(JsonObject order) {
        List<String> out = new ArrayList<>();
        // Writes each line as its spec id, an x and its count, keeping the order.
        order.getAsJsonArray("productList").forEach(l -> out.add(l.getAsJsonObject().get("productAttrId").getAsInt()
                + "x" + l.getAsJsonObject().get("count").getAsInt()));
        return out;
    }

    /** Turns the wheel by whole steps as a finger drag does. */
    private void spin(NumberPicker picker, int steps) {
        // Runs pending layout first so the wheel can scroll.
        idle();
        int target = picker.getValue() + steps;
        // Scrolls four pixels at a time, at most 2000 times, until the value reaches the target; a
        // negative scroll raises the value.
        for (int i = 0; i < 2000 && picker.getValue() != target; i++) {
            picker.scrollBy(0, steps > 0 ? -4 : 4);
        }
        // Fails when the wheel stops short of the target, for example at the end of its range.
        assertEquals(target, picker.getValue());
        idle();
    }
}
