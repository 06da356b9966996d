/*
 * Drives the sale side end to end. It covers selling from the main tab, the sale screen and the
 * customer list; the sale order list and detail with calling, voiding and printing; binding a
 * printer by scanning QR images; and sale returns with their list and detail. Tests act through
 * clicks, typed text, popups found in the view tree and the latest dialog. They then check both
 * the screen and the fake server's tables, above all stock counts read through stockRow. Private
 * helpers build QR images with zxing, switch to touch mode before focusing a field, add products
 * through the product popup and pick 李四 through the customer popup.
 */
package com.telrelin.retailer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.telrelin.retailer.view.activity.CostPriceChangeRecordActivity;
import com.telrelin.retailer.view.activity.CustomerActivity;
import com.telrelin.retailer.view.activity.CustomerCreateActivity;
import com.telrelin.retailer.view.activity.MainActivity;
import com.telrelin.retailer.view.activity.PrinterActivity;
import com.telrelin.retailer.view.activity.SaleOrderActivity;
import com.telrelin.retailer.view.activity.SaleOrderDetailActivity;
import com.telrelin.retailer.view.activity.SalePlaceOrderActivity;
import com.telrelin.retailer.view.activity.SaleReturnActivity;
import com.telrelin.retailer.view.activity.SaleReturnOrderActivity;
import com.telrelin.retailer.view.activity.SaleReturnOrderDetailActivity;
import com.telrelin.retailer.view.activity.ScanActivity;
import com.telrelin.retailer.view.fragment.PlaceOrderFragment;
import com.telrelin.retailer.view.popup.PlaceOrderCustomerChoosePopupHelper;
import com.telrelin.retailer.view.popup.PlaceOrderProductChoosePopupHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

/**
 * Takes sign-in, server state and the UI helpers from JobTestBase and has no fields, so tests
 * share nothing but the server seed.
 */
public class SaleJobsTest extends JobTestBase {

    /** Job 59: the sale tab sells to the walk-in customer by default; stock goes down. */
    @Test
    public void sellToWalkInCustomerFromSaleTab() {
        // The sale tab opens with the walk-in customer already filled in, and a sale made through
        // it is stored with farmerId 1.
        MainActivity main = signIn();
        click(main.findViewById(R.id.placeOrder));
        View form = saleTab(main);
        TextView customer = form.findViewById(R.id.customerName);
        waitUntil("walk-in customer", () -> "临时客户".equals(customer.getText().toString()));
        // Stock is read before the sale, so the over-stock count is before + 1 and the expected
        // stock afterwards is before − 3.
        int before = stockRow(101).get("count").getAsInt();

        type(form.findViewById(R.id.keyword), "阿维");
        RecyclerView products = popupList(main, PlaceOrderProductChoosePopupHelper.PlaceOrderProductChoosePopup.class);
        waitUntil("products", () -> rows(products) == 1);
        click(row(products, 0));
        // Tapping a product opens its count dialog, which is reached as the latest dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.confirm));
        assertEquals("请设置数量", lastToast());
        // A count one above stock is refused on the client with a toast and never reaches the
        // server.
        type(dialog.findViewById(R.id.number), String.valueOf(before + 1));
        click(dialog.findViewById(R.id.confirm));
        assertEquals("开单数量超过库存数量", lastToast());
        type(dialog.findViewById(R.id.number), "3");
        click(dialog.findViewById(R.id.confirm));
        assertEquals("3件", ((TextView) form.findViewById(R.id.number)).getText().toString());

        click(form.findViewById(R.id.settle));
        waitUntil("sale saved", () -> "开单成功".equals(lastToast()));
        // After a successful sale the form resets: no product lines and the total bar hidden.
        assertEquals(0, rows(form.findViewById(R.id.productRv)));
        assertEquals(View.GONE, form.findViewById(R.id.totalView).getVisibility());
        JsonObject sale = last("sales");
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

        // Clearing the name leaves no customer chosen, so settling is refused.
        click(form.findViewById(R.id.customerNameClear));
        click(form.findViewById(R.id.settle));
        assertEquals("请选择客户", lastToast());

        // The customer popup opens when the field takes focus in touch mode.
        tapField(customer);
        RecyclerView customers = popupList(main, PlaceOrderCustomerChoosePopupHelper.CustomerChoosePopup.class);
        // With nothing typed, all three customers are listed.
        waitUntil("customers", () -> rows(customers) == 3);
        type(customer, "无此人");
        // A name with no match empties the list and shows the add-now button in the empty view.
        waitUntil("no customer", () -> rows(customers) == 0 && texts(customers).contains("+立即添加"));
        click(customers.findViewById(R.id.emptyButton));
        follow(main, CustomerCreateActivity.class);
        // Leaving for the create screen dismisses the customer popup.
        assertNull(find(main.getWindow().getDecorView(), PlaceOrderCustomerChoosePopupHelper.CustomerChoosePopup.class));

        pickLi(main, customer);
        assertEquals("李四", customer.getText().toString());

        click(form.findViewById(R.id.settle));
        assertEquals("请选择商品", lastToast());

        type(form.findViewById(R.id.keyword), "硫酸钾");
        RecyclerView products = popupList(main, PlaceOrderProductChoosePopupHelper.PlaceOrderProductChoosePopup.class);
        waitUntil("products", () -> rows(products) == 1);
        click(row(products, 0));
        // The retail price was set to 0 at the top of the test, so picking this product only shows
        // a toast and adds no line.
        assertEquals("请去“商品”中为该商品设置零售价格", lastToast());

        type(form.findViewById(R.id.keyword), "吡虫啉");
        waitUntil("products", () -> rows(products) == 1 && texts(products).contains("10%吡虫啉可湿性粉剂"));
        click(row(products, 0));
        Dialog dialog = ShadowDialog.getLatestDialog();
        type(dialog.findViewById(R.id.number), "5");
        // The buy button, like confirm, adds the line to the form.
        click(dialog.findViewById(R.id.buy));
        RecyclerView lines = form.findViewById(R.id.productRv);
        assertEquals(1, rows(lines));

        // the line's count is edited in a confirm-only sheet capped at the stock
        click(row(row(lines, 0).findViewById(R.id.attrRv), 0).findViewById(R.id.number));
        // The edit sheet for an existing line hides buy and keeps only confirm.
        Dialog edit = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, edit.findViewById(R.id.buy).getVisibility());
        // 301 is one above the stock of 300; after 20 are sold, 300 − 20 = 280 is asserted at the
        // end.
        type(edit.findViewById(R.id.number), "301");
        click(edit.findViewById(R.id.confirm));
        assertEquals("开单数量超过库存数量", lastToast());
        type(edit.findViewById(R.id.number), "20");
        click(edit.findViewById(R.id.confirm));
        assertEquals("20件", ((TextView) form.findViewById(R.id.number)).getText().toString());
        // 36元 for 20 items means 1.8 each.
        assertEquals("36元", ((TextView) form.findViewById(R.id.totalPrice)).getText().toString());

        click(form.findViewById(R.id.settle));
        waitUntil("sale saved", () -> "开单成功".equals(lastToast()));
        JsonObject sale = last("sales");
        // farmerId 2 is 李四, the customer picked above.
        assertEquals(2, sale.get("farmerId").getAsInt());
        assertEquals(36, sale.get("orderMoney").getAsDouble(), 1e-9);
        assertEquals(280, stockRow(201).get("count").getAsInt());
    }

    /** Job 59: the customer list's order button opens the sale screen with that farmer chosen. */
    @Test
    public void sellToFarmerFromCustomerList() {
        // Row 2 of the customer list is 王五, whose sale is stored with farmerId 3.
        MainActivity main = signIn();
        CustomerActivity list = openFromMy(main, "客户管理", CustomerActivity.class);
        RecyclerView rv = list.findViewById(R.id.customerRv);
        waitUntil("customers", () -> rows(rv) == 3);
        click(row(rv, 2).findViewById(R.id.placeOrder));
        SalePlaceOrderActivity order = follow(list, SalePlaceOrderActivity.class);
        View form = saleTab(order);
        assertEquals("王五", ((TextView) form.findViewById(R.id.customerName)).getText().toString());
        addProduct(order, form, "阿维", "2");
        addProduct(order, form, "苯醚", "4");
        // Picking 阿维 a second time adds to its existing line: two lines remain, with 2 + 4 + 1 = 7
        // items.
        addProduct(order, form, "阿维", "1");
        assertEquals(2, rows(form.findViewById(R.id.productRv)));
        assertEquals("7件", ((TextView) form.findViewById(R.id.number)).getText().toString());
        assertEquals("116元", ((TextView) form.findViewById(R.id.totalPrice)).getText().toString());
        click(form.findViewById(R.id.settle));
        waitUntil("sale saved", () -> "开单成功".equals(lastToast()));
        JsonObject sale = last("sales");
        assertEquals(3, sale.get("farmerId").getAsInt());
        assertEquals(2, sale.getAsJsonArray("productList").size());
        assertEquals(116, sale.get("orderMoney").getAsDouble(), 1e-9);
        // Only 阿维's stock and 苯醚's stock change, by 3 and 4 items.
        assertEquals(149, stockRow(101).get("count").getAsInt());
        assertEquals(56, stockRow(301).get("count").getAsInt());
    }

    /** Job 60: the sale orders, searched; an empty result offers the sale tab. */
    @Test
    public void saleOrderListSearchAndEmptyGoesToSaleTab() {
        MainActivity main = signIn();
        SaleOrderActivity list = openFromMy(main, "销售单列表", SaleOrderActivity.class);
        RecyclerView rv = list.findViewById(R.id.saleOrderRv);
        waitUntil("sales", () -> rows(rv) == 2);
        // The walk-in sale is listed above 李四's sale.
        assertEquals("临时客户", ((TextView) row(rv, 0).findViewById(R.id.farmerName)).getText().toString());
        assertEquals("李四", ((TextView) row(rv, 1).findViewById(R.id.farmerName)).getText().toString());

        click(list.findViewById(R.id.search));
        // An empty keyword is refused by a toast before any search is made.
        assertEquals("请输入搜索关键字", lastToast());
        type(list.findViewById(R.id.keyword), "复合肥");
        click(list.findViewById(R.id.search));
        waitUntil("search", () -> rows(rv) == 1);
        assertTrue(texts(row(rv, 0)).contains("李四"));

        type(list.findViewById(R.id.keyword), "无此单");
        click(list.findViewById(R.id.search));
        // An empty result shows a button that leads to the sale screen.
        waitUntil("empty", () -> rows(rv) == 0 && screenText(list).contains("去开单"));
        click(list.findViewById(R.id.emptyButton));
        // The button closes the list and leaves the main screen on its sale tab.
        assertTrue(list.isFinishing());
        assertTrue(saleTab(main).isShown());
    }

    /** Job 61: the detail groups the lines and totals them; call dials the farmer, or says there is no phone. */
    @Test
    public void saleOrderDetailAndCall() {
        // Row 1 is 李四's sale, with two lines, 12 items and 520元.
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
        // Calling asks first; confirming dials the farmer's stored number.
        confirm();
        assertDialed(detail, "13900000001");

        click(row(rv, 0));
        SaleOrderDetailActivity walkIn = follow(list, SaleOrderDetailActivity.class);
        waitUntil("detail", () -> "临时客户".equals(((TextView) walkIn.findViewById(R.id.customerName)).getText().toString()));
        click(walkIn.findViewById(R.id.callPhone));
        // The walk-in customer has no phone, so calling shows a failure toast.
        assertEquals("获取客户电话失败", lastToast());
    }

    /** Job 62: voiding a sale puts its goods back in stock and drops it from the list. */
    @Test
    public void voidSaleOrderRestoresStock() {
        // Voiding sale 1 sets its status to -1 on the server and returns its goods to stock.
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
        // The list reloads after the void and drops the voided sale.
        waitUntil("list refreshed", () -> rows(rv) == 1);
    }

    /** Job 63: printing goes to the bound printer on the server; without one the server's message shows. */
    @Test
    public void printSaleReceipt() {
        // The first print is refused by the server because the user has no printer serial, and
        // printCount stays 0.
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
        // With the serial set, the same tap succeeds and the server raises printCount by one.
        click(detail.findViewById(R.id.print));
        waitUntil("printed", () -> "打印成功".equals(lastToast()));
        assertEquals(1, server.state().find("sales", 1).get("printCount").getAsInt());
    }

    /** Job 64: the serial scanned from an album photo, a pay QR decoded and uploaded, bound, then unbound. */
    @Test
    public void bindPrinterWithScannedSerialAndPayQrThenUnbind() throws Exception {
        // Binds a printer from a scanned serial and a decoded pay QR code, then unbinds it,
        // checking the page layout after each step.
        MainActivity main = signIn();
        PrinterActivity printer = openFromMy(main, "打印机", PrinterActivity.class);
        TextView serial = printer.findViewById(R.id.printerSn);
        assertEquals(View.VISIBLE, printer.findViewById(R.id.scan).getVisibility());
        click(printer.findViewById(R.id.confirm));
        assertEquals("请输入打印机终端编号", lastToast());

        click(printer.findViewById(R.id.scan));
        // Grants the permissions the page asked for; only then does it start the scan screen.
        allowAskedPermissions(printer);
        // The scan screen is launched by hand from the started intent, and its result is fed back
        // to the printer page below.
        Intent toScan = shadowOf(printer).getNextStartedActivityForResult().intent;
        assertEquals(ScanActivity.class.getName(), toScan.getComponent().getClassName());
        ScanActivity scan = launch(toScan);
        click(scan.findViewById(R.id.openAlbum));
        // The album image holds the serial as a QR code; the scan screen decodes it and finishes.
        pickImage(scan, qrImage("FP-20240001"));
        waitUntil("decoded", scan::isFinishing);
        shadowOf(printer).receiveResult(toScan, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        assertEquals("FP-20240001", serial.getText().toString());

        RecyclerView images = printer.findViewById(R.id.imageRv);
        click(row(images, 0).findViewById(R.id.add));
        // A picture that yields no QR code is refused with a parse-failure toast and adds no
        // image.
        pickImage(printer, image(0x2266cc));
        waitUntil("refused", () -> "图片解析失败".equals(lastToast()));
        click(row(images, 0).findViewById(R.id.add));
        pickImage(printer, qrImage("wxp://f2f0-shop-pay"));
        // Only the decoded pay QR image is kept, so the adapter holds one entry.
        waitUntil("pay QR taken", () -> printer.imageAdapter.getData().size() == 1);

        click(printer.findViewById(R.id.confirm));
        waitUntil("bound", () -> "绑定成功".equals(lastToast()));
        JsonObject user = server.state().find("users", 1);
        assertEquals("FP-20240001", user.get("printerSn").getAsString());
        assertEquals("wxp://f2f0-shop-pay", user.get("payCode").getAsString());
        String payUrl = user.get("payUrl").getAsString();
        // The part of payUrl after "/files/" (7 characters) is the key under which the server
        // stored the upload; for ".../files/a.png" that key is "a.png".
        assertTrue(payUrl, server.state().files.containsKey(payUrl.substring(payUrl.indexOf("/files/") + 7)));
        // Once bound, the page shows cancel, locks the serial field and hides confirm.
        waitUntil("page shows the binding", () -> printer.findViewById(R.id.cancel).getVisibility() == View.VISIBLE);
        assertFalse(serial.isEnabled());
        assertEquals(View.GONE, printer.findViewById(R.id.confirm).getVisibility());

        click(printer.findViewById(R.id.cancel));
        confirm();
        waitUntil("unbound", () -> "解绑成功".equals(lastToast()));
        // Unbinding writes an empty serial into the same user row read above.
        assertEquals("", user.get("printerSn").getAsString());
        waitUntil("page shows no binding", () -> printer.findViewById(R.id.scan).getVisibility() == View.VISIBLE);
        assertTrue(serial.isEnabled());
        assertEquals("", serial.getText().toString());
    }

    /** Job 65: a return from a farmer with its count, return and cost prices; stock goes up. */
    @Test
    public void saleReturnWithPricesRaisesStock() {
        // A sale return starts with the walk-in customer filled in, like the sale form.
        MainActivity main = signIn();
        SaleReturnActivity ret = openFromMy(main, "销售退货", SaleReturnActivity.class);
        TextView customer = ret.findViewById(R.id.customerName);
        waitUntil("walk-in customer", () -> "临时客户".equals(customer.getText().toString()));
        click(ret.findViewById(R.id.customerNameClear));
        click(ret.findViewById(R.id.settle));
        assertEquals("请选择客户", lastToast());
        pickLi(ret, customer);
        click(ret.findViewById(R.id.settle));
        assertEquals("请选择商品", lastToast());
        // a name typed over the picked one is no customer until one is picked again
        type(customer, "李");
        click(ret.findViewById(R.id.settle));
        assertEquals("请选择客户", lastToast());
        pickLi(ret, customer);

        type(ret.findViewById(R.id.keyword), "阿维");
        RecyclerView products = popupList(ret, PlaceOrderProductChoosePopupHelper.PlaceOrderProductChoosePopup.class);
        waitUntil("products", () -> rows(products) == 1);
        click(row(products, 0));
        Dialog count = ShadowDialog.getLatestDialog();
        // The return count dialog hides the stock line, since returned goods are not limited by
        // stock.
        assertEquals(View.GONE, count.findViewById(R.id.stockView).getVisibility());
        type(count.findViewById(R.id.number), "3");
        click(count.findViewById(R.id.confirm));
        RecyclerView lines = ret.findViewById(R.id.productRv);
        assertEquals(1, rows(lines));

        click(row(lines, 0).findViewById(R.id.unitPrice));
        Dialog price = ShadowDialog.getLatestDialog();
        // The price dialog opens pre-filled with 12.0 for this product.
        assertEquals("12.0", ((TextView) price.findViewById(R.id.price)).getText().toString());
        type(price.findViewById(R.id.price), "");
        click(price.findViewById(R.id.confirm));
        assertEquals("请设置价格", lastToast());
        type(price.findViewById(R.id.price), "11.5");
        click(price.findViewById(R.id.confirm));
        // 3 × 11.5 = 34.5, so the total text starts with ¥34.
        assertTrue(((TextView) ret.findViewById(R.id.totalPrice)).getText().toString().startsWith("共3件，合计：¥34"));

        click(row(lines, 0).findViewById(R.id.unitPrice));
        // The dialog's sale-order button opens the sale order list from the price dialog and the
        // cost-change record from the cost dialog.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.saleOrder));
        follow(ret, SaleOrderActivity.class);
        click(row(lines, 0).findViewById(R.id.costPrice));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.saleOrder));
        next(ret, CostPriceChangeRecordActivity.class);
        click(row(lines, 0).findViewById(R.id.costPrice));
        Dialog cost = ShadowDialog.getLatestDialog();
        type(cost.findViewById(R.id.price), "8");
        click(cost.findViewById(R.id.confirm));

        click(ret.findViewById(R.id.settle));
        waitUntil("return saved", () -> "开单成功".equals(lastToast()));
        // After saving, the return form is cleared of lines.
        assertEquals(0, rows(lines));
        JsonObject bill = last("saleReturns");
        assertEquals(2, bill.get("farmerId").getAsInt());
        JsonObject line = bill.getAsJsonArray("productList").get(0).getAsJsonObject();
        assertEquals(3, line.get("count").getAsInt());
        assertEquals(11.5, line.get("price").getAsDouble(), 1e-9);
        assertEquals(8, line.get("costPrice").getAsDouble(), 1e-9);
        // The 3 returned items are added back to the product's stock.
        assertEquals(155, stockRow(101).get("count").getAsInt());
    }

    /** Job 66: the returns list, searched; the detail calls the farmer and voids the return (stock goes back down). */
    @Test
    public void saleReturnListDetailCallAndVoid() {
        // The return list holds one seeded return, made by 李四.
        MainActivity main = signIn();
        SaleReturnOrderActivity list = openFromMy(main, "退货单列表", SaleReturnOrderActivity.class);
        RecyclerView rv = list.findViewById(R.id.saleReturnOrderRv);
        waitUntil("returns", () -> rows(rv) == 1);
        click(list.findViewById(R.id.search));
        assertEquals("请输入搜索关键字", lastToast());
        type(list.findViewById(R.id.keyword), "王五");
        click(list.findViewById(R.id.search));
        // Searching for 王五 matches none of the returns.
        waitUntil("none", () -> rows(rv) == 0);
        type(list.findViewById(R.id.keyword), "");
        // Clearing the keyword reloads the full list without pressing search.
        waitUntil("returns", () -> rows(rv) == 1);

        click(row(rv, 0));
        SaleReturnOrderDetailActivity detail = follow(list, SaleReturnOrderDetailActivity.class);
        waitUntil("detail", () -> "李四".equals(((TextView) detail.findViewById(R.id.customerName)).getText().toString()));
        assertEquals("2件", ((TextView) detail.findViewById(R.id.number)).getText().toString());
        assertEquals("24元", ((TextView) detail.findViewById(R.id.totalPrice)).getText().toString());
        click(detail.findViewById(R.id.callPhone));
        confirm();
        assertDialed(detail, "13900000001");

        click(detail.findViewById(R.id.cancelOrder));
        confirm();
        waitUntil("voided", () -> "操作成功".equals(lastToast()));
        assertTrue(detail.isFinishing());
        assertEquals(-1, server.state().find("saleReturns", 1).get("status").getAsInt());
        // Voiding sets the return's status to -1 and takes its 2 items back out of stock.
        assertEquals(150, stockRow(101).get("count").getAsInt());

        // With the only return voided, the list is empty and offers a button to the return screen.
        waitUntil("empty list", () -> rows(rv) == 0 && screenText(list).contains("去开单"));
        click(list.findViewById(R.id.emptyButton));
        assertTrue(list.isFinishing());
        follow(list, SaleReturnActivity.class);
    }

    // ------------------------------------------------------------------ helpers

    /** A photo of a QR code holding the text, made with zxing's encoder. */
    private File qrImage(String text) throws Exception {
        // The text is encoded into a 240 × 240 module matrix, one matrix cell per pixel.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage image = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 240; x++) {
            for (int y = 0; y < 240; y++) {
                // A set module becomes a black pixel (0) and an unset one a white pixel, so
                // decoders see a plain black-on-white code.
                image.setRGB(x, y, matrix.get(x, y) ? 0 : 0xffffff);
            }
        }
        return write(image);
    }

    /**
     * Taps a text field: the window is in touch mode, as on a phone's touch screen (a field that
     * loses its focus then leaves no focus behind), and the field takes the focus.
     */
    private void tapField(View field) {
        // The view's root parent is the window's root; calling its touchModeChanged puts the
        // window in touch mode the way a real touch would.
        ReflectionHelpers.callInstanceMethod(field.getRootView().getParent(), "touchModeChanged",
                ReflectionHelpers.ClassParameter.from(boolean.class, true));
        idle();
        // Guards that touch mode took effect before focusing; without it, focus behaves as with a
        // keyboard and the popup may not open.
        assertTrue(field.isInTouchMode());
        field.requestFocus();
        idle();
    }

    /** Types a product name, picks the first product the popup lists and sets its count. */
    private void addProduct(Activity screen, View form, String keyword, String count) {
        // Typing the keyword opens the product popup, which is then found by type in the view
        // tree.
        type(form.findViewById(R.id.keyword), keyword);
        RecyclerView products = popupList(screen, PlaceOrderProductChoosePopupHelper.PlaceOrderProductChoosePopup.class);
        // Waits for any result and picks the first row, so the keyword must rank the wanted
        // product first.
        waitUntil("products", () -> rows(products) > 0);
        click(row(products, 0));
        Dialog dialog = ShadowDialog.getLatestDialog();
        type(dialog.findViewById(R.id.number), count);
        click(dialog.findViewById(R.id.confirm));
    }

    /** The sale form the screen shows (the main screen's sale tab or the sale screen). */
    private View saleTab(FragmentActivity screen) {
        // The form is the PlaceOrderFragment's view; requireView fails if the fragment has no view
        // yet.
        return fragment(screen, PlaceOrderFragment.class).requireView();
    }

    private JsonObject last(String table) {
        List<JsonObject> rows = server.state().table(table);
        // The last row is the one most recently added; an empty table makes get(-1) fail.
        return rows.get(rows.size() - 1);
    }

    /** From the customer field: opens the picker, types 李 and picks the one customer it finds. */
    private void pickLi(Activity screen, TextView customer) {
        tapField(customer);
        RecyclerView customers = popupList(screen, PlaceOrderCustomerChoosePopupHelper.CustomerChoosePopup.class);
        // the list the picker opened with comes first, so it cannot land after the search
        waitForReplies();
        // Typing 李 narrows the list to one customer, who is then picked.
        type(customer, "李");
        waitUntil("one customer", () -> rows(customers) == 1);
        click(row(customers, 0));
    }

    /** The list inside the popup of the given type on the screen. */
    private RecyclerView popupList(Activity screen, Class<?> popupType) {
        // idle lets the popup attach to the window before it is searched for.
        idle();
        // The popup is found as a view inside the screen's decor view, not as a separate dialog.
        View popup = find(screen.getWindow().getDecorView(), popupType);
        assertNotNull("no popup " + popupType.getSimpleName(), popup);
        return popup.findViewById(R.id.recyclerView);
    }

    /**
     * Searches the tree depth-first, parent before children, and returns the first view of the
     * type, or null if none matches.
     */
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
}
