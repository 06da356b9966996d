/*
 * Drives the product management tab of MainActivity under Robolectric and checks each screen
 * against the rows of the server state reached through server.state(). Each test first calls
 * openProductTab. It signs in, switches to the tab and waits until the list matches the user's
 * on-sale store rows, and it sets the main and tab fields the list helpers read afterwards.
 * Helpers such as storeRows, storeNames, mine and stockRow rebuild the expected data straight from
 * the server tables, so assertions compare the UI with what the server holds after each action.
 * operate reaches per-row actions through the popup bubble attached to the window decor.
 */
package com.telrelin.retailer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lxj.xpopup.core.BasePopupView;
import com.telrelin.retailer.view.activity.AdjustPriceRecordActivity;
import com.telrelin.retailer.view.activity.MainActivity;
import com.telrelin.retailer.view.activity.ProductAddActivity;
import com.telrelin.retailer.view.activity.ProductDetailActivity;
import com.telrelin.retailer.view.activity.ProductStockActivity;
import com.telrelin.retailer.view.fragment.ProductManageFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** Jobs 46–51: the product management tab and the screens it opens. */
public class StoreProductJobsTest extends JobTestBase {

    /**
     * Set by openProductTab; the signed-in activity whose window, screen text and started intents
     * later steps read.
     */
    private MainActivity main;
    /**
     * Fragment found inside main by openProductTab; listedNames, listedIds, listedProductId and
     * operate read its adapter and binding, so it must be set before them.
     */
    private ProductManageFragment tab;

    @Test
    public void productTabShowsCountsCategoriesListAndAuditDot() {
        openProductTab(PHONE);
        String screen = screenText(main);
        // The header labels must embed exactly the number of storeProducts rows of user 1 with
        // status 1 and with status 0.
        assertTrue(screen, screen.contains("出售中(" + storeCount(1, 1) + ")"));
        assertTrue(screen, screen.contains("已下架(" + storeCount(1, 0) + ")"));
        // storeNames orders rows by id descending, so this also asserts that the list shows the
        // newest store rows first.
        assertEquals(storeNames(1, 1, null), listedNames());
        RecyclerView categories = tab.binding.firstClassifyRv;
        assertEquals("全部", ((TextView) row(categories, 0).findViewById(R.id.classifyName)).getText().toString());
        // An approved price change the user has not seen yet shows the red dot.
        assertEquals(View.VISIBLE, tab.binding.adjustPriceUnreadCount.getVisibility());

        // A category narrows the list to the products of that type.
        click(row(categories, 1));
        // Waiting for a shorter list rather than a fixed size keeps the check independent of how
        // many products each type has; it needs the category at row 1 to hold fewer than all
        // on-sale products.
        waitUntil("category list", () -> listedNames().size() < storeNames(1, 1, null).size());
        // The label is read from the row itself and matched against each product's productType2
        // name through storeNames, so the filter is checked on the second-level type.
        String typeName = ((TextView) row(categories, 1).findViewById(R.id.classifyName)).getText().toString();
        for (String name : listedNames()) {
            assertTrue(name + " in " + typeName, storeNames(1, 1, typeName).contains(name));
        }
        click(row(categories, 0));
        // Equality with the full expected list, order included, proves that row 0 restores the
        // unfiltered list.
        waitUntil("all categories", () -> listedNames().equals(storeNames(1, 1, null)));

        // The off-sale tab lists what was taken off sale.
        check(tab.binding.offSale);
        waitUntil("off-sale list", () -> listedNames().equals(storeNames(1, 0, null)));

        // Tapping a product opens its detail.
        click(row(tab.binding.productRv, 0).findViewById(R.id.itemView));
        // getNextStartedActivity returns the intent the tap launched; Robolectric does not start
        // that activity, so only its target class is checked.
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
    }

    @Test
    public void productSearchNeedsAKeywordAndFindsByName() {
        openProductTab(PHONE);
        click(tab.binding.search);
        // With an empty keyword the search only shows a prompt toast.
        assertEquals("请输入商品名称、简码进行搜索", lastToast());

        type(tab.binding.keyword, "吡虫啉");
        click(tab.binding.search);
        // The keyword must match exactly one product in the store of user 1.
        waitUntil("search result", () -> listedNames().size() == 1);
        assertTrue(listedNames().get(0).contains("吡虫啉"));

        // Only the text is cleared, search is not pressed, so the wait shows that the text change
        // alone reloads the whole list.
        type(tab.binding.keyword, "");
        waitUntil("whole list again", () -> listedNames().equals(storeNames(1, 1, null)));
    }

    @Test
    public void setRetailPricesWithCustomPriceRight() {
        // This phone maps to user 3 through uidOf, so the edit action goes straight to the price
        // sheet with no review warning.
        openProductTab("13800000003");
        operate(0, R.id.edit);
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView attrs = sheet.findViewById(R.id.attrRv);
        // storeRows is newest first like the list, so its first entry is the product shown at row
        // 0.
        JsonObject product = storeRows(3, 1).get(0);
        int specs = product.getAsJsonArray("attrList").size();
        assertEquals(specs, attrs.getAdapter().getItemCount());

        // A spec left without a price is named in the message and nothing is sent.
        int unpriced = -1;
        // The loop keeps the last spec with an empty price field; one is enough for the check
        // below.
        for (int i = 0; i < specs; i++) {
            if (((TextView) row(attrs, i).findViewById(R.id.selfPrice)).getText().length() == 0) {
                unpriced = i;
            }
        }
        assertTrue("a spec without a price", unpriced >= 0);
        String attrName = ((TextView) row(attrs, unpriced).findViewById(R.id.attrName)).getText().toString();
        click(sheet.findViewById(R.id.confirm));
        // The toast names the spec by its attrName, and the sheet stays open so the user can fill
        // it in.
        assertEquals("请为规格“" + attrName + "”设置销售价格", lastToast());
        assertTrue(sheet.isShowing());

        for (int i = 0; i < specs; i++) {
            // Each spec gets 20 plus its index, so each saved price can be told apart; spec 1, for
            // example, must end with 21.0 in its stock row.
            type(row(attrs, i).findViewById(R.id.selfPrice), String.valueOf(20 + i));
        }
        click(sheet.findViewById(R.id.confirm));
        waitUntil("price saved", () -> "价格设置成功".equals(lastToast()));
        for (int i = 0; i < specs; i++) {
            int attrId = product.getAsJsonArray("attrList").get(i).getAsJsonObject().get("id").getAsInt();
            // For this user the stock price changes at once, unlike the review path tested next.
            assertEquals(20.0 + i, stockRow(3, attrId).get("price").getAsDouble(), 0.001);
        }

        // Opening the sheet again shows the prices now set.
        operate(0, R.id.edit);
        Dialog again = ShadowDialog.getLatestDialog();
        // Row 1 was given 20 + 1, so the reopened sheet showing "21" proves it reads the saved
        // prices back.
        assertEquals("21", ((TextView) row(again.findViewById(R.id.attrRv), 1).findViewById(R.id.selfPrice)).getText().toString());
        click(again.findViewById(R.id.close));

        // A product whose specs are gone gets no price sheet.
        product.add("attrList", new JsonArray());
        // Switching to the off-sale tab and back forces a reload, so the adapter picks up the
        // product with an empty spec list.
        check(tab.binding.offSale);
        check(tab.binding.onSale);
        waitUntil("reloaded without specs", () -> tab.productAdapter.getItem(0).getProductAttrList().isEmpty());
        operate(0, R.id.edit);
        assertEquals("商品未设置规格", lastToast());
        // No new dialog opens, so the latest dialog is still the sheet closed above and must not
        // be showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void priceChangeWithoutTheRightWarnsAndWaitsForReview() {
        openProductTab(PHONE);
        int productId = listedProductId(0);
        // firstAttrId picks a spec that already has a positive stock price, so the unchanged price
        // can be compared after the request.
        int attrId = firstAttrId(productId);
        double before = stockRow(1, attrId).get("price").getAsDouble();

        operate(0, R.id.edit);
        Dialog warning = ShadowDialog.getLatestDialog();
        assertTrue(dialogTexts(warning).toString().contains("改价后需平台审核"));
        click(warning.findViewById(R.id.cancel)); // 我知道了 → the price sheet
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView attrs = sheet.findViewById(R.id.attrRv);
        for (int i = 0; i < attrs.getAdapter().getItemCount(); i++) {
            type(row(attrs, i).findViewById(R.id.selfPrice), "99");
        }
        click(sheet.findViewById(R.id.confirm));
        // The same success toast appears as on the direct path, even though the price still awaits
        // approval.
        waitUntil("price sent", () -> "价格设置成功".equals(lastToast()));

        // The price in force stays until the platform approves; the change waits as a record.
        assertEquals(before, stockRow(1, attrId).get("price").getAsDouble(), 0.001);
        // The change must exist as a pending audit row, status 0, with auditPrice 99 for that
        // spec.
        assertTrue(mine("priceAudits", 1).stream().anyMatch(a -> a.get("productAttrId").getAsInt() == attrId
                && a.get("status").getAsInt() == 0 && a.get("auditPrice").getAsDouble() == 99));
    }

    @Test
    public void takeOffSalePutOnSaleAndRemove() {
        openProductTab(PHONE);
        // Both counts are taken before any change, so later label checks can use offsets of one.
        int onSale = storeCount(1, 1), offSale = storeCount(1, 0);
        int productId = listedProductId(0);

        operate(0, R.id.shelfOperate);
        // Taking a product off sale asks for a confirmation, which confirm accepts.
        confirm();
        waitUntil("off sale", () -> "操作成功".equals(lastToast()));
        // In storeProducts, status 0 is off sale, 1 on sale and -1 removed, as the assertions of
        // this test use them.
        assertEquals(0, storeRow(1, productId).get("status").getAsInt());
        // The on-sale label must drop by one.
        waitUntil("counts", () -> screenText(main).contains("出售中(" + (onSale - 1) + ")|")
                || screenText(main).contains("出售中(" + (onSale - 1) + ")"));
        assertTrue(screenText(main).contains("已下架(" + (offSale + 1) + ")"));
        assertFalse(listedIds().contains(productId));

        check(tab.binding.offSale);
        waitUntil("off-sale list", () -> listedIds().contains(productId));
        // The product need not be first in the off-sale list, so its row is looked up.
        int row = listedIds().indexOf(productId);
        operate(row, R.id.shelfOperate); // putting on sale asks nothing
        waitUntil("on sale", () -> "操作成功".equals(lastToast()) && !listedIds().contains(productId));
        assertEquals(1, storeRow(1, productId).get("status").getAsInt());

        // Removing is offered for an off-sale product only, after a confirmation.
        int other = listedProductId(0);
        operate(0, R.id.delete);
        confirm();
        waitUntil("removed", () -> "删除成功".equals(lastToast()));
        // Removal sets status -1 and keeps the row, so storeRow still finds it.
        assertEquals(-1, storeRow(1, other).get("status").getAsInt());
        waitUntil("counts after removal", () -> screenText(main).contains("已下架(" + (offSale - 1) + ")"));
        // The on-sale count is back to its start because the first product was put on sale again.
        assertTrue(screenText(main).contains("出售中(" + onSale + ")"));
    }

    @Test
    public void stockAndSalesPerFarmerWithYearPicker() {
        openProductTab(PHONE);
        // A product the shop has sold: its latest sale gives the year to look at.
        JsonObject sale = latestSale(1);
        int productId = sale.getAsJsonArray("productList").get(0).getAsJsonObject().get("productId").getAsInt();
        // The first four characters of createDate give the year of the sale.
        int saleYear = Integer.parseInt(sale.get("createDate").getAsString().substring(0, 4));
        // The sold product must be in the on-sale list for its row index to be found.
        operate(listedIds().indexOf(productId), R.id.store);
        ProductStockActivity stock = follow(main, ProductStockActivity.class);
        int year = LocalDate.now().getYear();
        // One sales entry per spec of the product is expected, before any year is picked.
        waitUntil("sales", () -> stock.saleAdapter.getData().size() == attrs(productId).size());
        String screen = screenText(stock);
        // The screen first shows the current year.
        assertTrue(screen, screen.contains(String.valueOf(year)));
        for (JsonObject attr : attrs(productId)) {
            assertTrue(screen, screen.contains(attr.get("attrName").getAsString()));
        }

        // The year picker offers this year and the nine before it; picking one reloads the sales.
        pickYear(stock, year - saleYear);
        // The label shows the picked year followed by a one-character suffix.
        waitUntil("sale year", () -> ((TextView) stock.findViewById(R.id.year)).getText().toString().equals(saleYear + "年"));
        waitUntil("sales of the year", () -> stock.saleAdapter.getData().stream().anyMatch(v -> v.getList() != null && !v.getList().isEmpty()));
        // Expanding a spec lists the farmers who bought it that year.
        for (int i = 0; i < stock.saleAdapter.getData().size(); i++) {
            // Each spec row is expanded by tapping its name view, so the buyers' names enter the
            // screen text.
            click(row(stock.findViewById(R.id.supplierSaleRv), i).findViewById(R.id.attrNameView));
        }
        String expanded = screenText(stock);
        // buyers recomputes the expected farmers from the sales table, leaving out voided sales.
        Set<String> farmers = buyers(productId, saleYear);
        assertTrue(farmers.contains(sale.get("farmerName").getAsString()));
        for (String farmer : farmers) {
            assertTrue(farmer + " in " + expanded, expanded.contains(farmer));
        }

        // Index 9 is the oldest year the ten-value picker offers.
        pickYear(stock, 9);
        // The following check means something only if nobody bought the product nine years back,
        // which this asserts.
        assertTrue(buyers(productId, year - 9).isEmpty());
        waitUntil("no sales nine years ago", () -> stock.saleAdapter.getData().stream().allMatch(v -> v.getList().isEmpty())
                && !screenText(stock).contains(sale.get("farmerName").getAsString()));
    }

    /**
     * Opens the year dialog, checks that it offers ten values and selects one by wheel index
     * before confirming; callers pass the number of years back from the current year.
     */
    private void pickYear(ProductStockActivity stock, int index) {
        click(stock.findViewById(R.id.yearView));
        Dialog picker = ShadowDialog.getLatestDialog();
        NumberPicker wheel = picker.findViewById(R.id.wheelPicker);
        assertEquals(10, wheel.getDisplayedValues().length);
        wheel.setValue(index);
        click(picker.findViewById(R.id.confirm));
    }

    @Test
    public void addPlatformProductToStore() {
        openProductTab(PHONE);
        click(tab.binding.addProduct);
        ProductAddActivity add = follow(main, ProductAddActivity.class);
        RecyclerView products = add.findViewById(R.id.productRv);
        // The catalogue loads asynchronously, so row lookups wait until at least one item is
        // present.
        waitUntil("catalogue", () -> add.productAdapter.getData().size() > 0);

        click(add.findViewById(R.id.search));
        assertEquals("请输入名称、拼音简码进行搜索", lastToast());

        // A first-level category lists its products, "全部" of the second level first.
        RecyclerView first = add.findViewById(R.id.firstClassifyRv);
        // Row 1's label is the first-level type name; catalogueNames maps it to an id through the
        // product_type dictionary.
        String fertiliser = ((TextView) row(first, 1).findViewById(R.id.classifyName)).getText().toString();
        click(row(first, 1));
        // The list must equal, in order, the on-sale catalogue products of that first-level type.
        waitUntil("category " + fertiliser, () -> names(add).equals(catalogueNames(fertiliser)));
        click(row(first, 0));
        waitUntil("first category", () -> names(add).size() > 1);

        int pos = -1;
        // The first row whose add button is visible is taken as a product not yet in the store;
        // the loop stops once pos is set.
        for (int i = 0; i < add.productAdapter.getData().size() && pos < 0; i++) {
            if (row(products, i).findViewById(R.id.add).getVisibility() == View.VISIBLE) {
                pos = i;
            }
        }
        assertTrue("a product to add", pos >= 0);
        String name = ((TextView) row(products, pos).findViewById(R.id.productName)).getText().toString();
        click(row(products, pos).findViewById(R.id.add));
        waitUntil("added", () -> "添加成功".equals(lastToast()));
        int at = pos;
        // After adding, the same row shows its added-status marker.
        assertEquals(View.VISIBLE, row(products, at).findViewById(R.id.addStatus).getVisibility());
        assertTrue(storeNames(1, 1, null).contains(name));

        // Back on the tab the new product is listed.
        add.finish();
        // idle runs pending main-looper work so the tab can react to the finished activity.
        idle();
        waitUntil("new product in the list", () -> listedNames().contains(name));
    }

    @Test
    public void priceAdjustmentRecordsSearchAndDialog() {
        openProductTab(PHONE);
        click(tab.binding.adjustPriceRecord);
        AdjustPriceRecordActivity records = follow(main, AdjustPriceRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.adjustPriceRecordRv);
        List<JsonObject> audits = mine("priceAudits", 1);
        // One record is expected per priceAudits row of user 1.
        waitUntil("records", () -> records.adjustPriceRecordAdapter.getData().size() == audits.size());
        String screen = screenText(records);
        for (JsonObject a : audits) {
            assertTrue(screen, screen.contains(a.get("productName").getAsString()));
        }
        // The screen must show both status labels checked here.
        assertTrue(screen, screen.contains("待审核") && screen.contains("已通过"));
        // Seeing the records clears the red dot on the tab.
        waitUntil("dot cleared", () -> tab.binding.adjustPriceUnreadCount.getVisibility() == View.INVISIBLE);

        click(records.findViewById(R.id.search));
        assertEquals("请输入关键字", lastToast());
        // The first audit's product name is the keyword, and hits counts every audit whose name
        // contains it, so longer names that include it count as well.
        String keyword = audits.get(0).get("productName").getAsString();
        type(records.findViewById(R.id.keyword), keyword);
        click(records.findViewById(R.id.search));
        long hits = audits.stream().filter(a -> a.get("productName").getAsString().contains(keyword)).count();
        waitUntil("search", () -> records.adjustPriceRecordAdapter.getData().size() == hits);

        // Tapping a record opens a dialog with its audit details.
        click(row(list, 0));
        Dialog info = ShadowDialog.getLatestDialog();
        String text = dialogTexts(info).toString();
        assertTrue(text, text.contains("审核信息") && text.contains("申请时间："));
        click(info.findViewById(R.id.cancel));
        assertFalse(info.isShowing());
    }

    // ---------------------------------------------------------------- helpers

    private void openProductTab(String phone) {
        // signIn returns the MainActivity opened after logging in with the phone.
        main = signIn(phone, PASSWORD);
        click(main.findViewById(R.id.product));
        tab = fragment(main, ProductManageFragment.class);
        // uidOf picks the user whose on-sale rows the list must match.
        waitUntil("product list", () -> screenText(main).contains("出售中(")
                && listedNames().size() == storeNames(uidOf(phone), 1, null).size());
    }

    private static int uidOf(String phone) {
        // Any phone other than PHONE is treated as user 3.
        return phone.equals(PHONE) ? 1 : 3;
    }

    /** Opens the operate bubble of a row and taps one of its actions. */
    private void operate(int position, int action) {
        click(row(tab.binding.productRv, position).findViewById(R.id.operate));
        // The bubble is added as a child of the window decor view, so it is found by scanning the
        // decor's children.
        ViewGroup decor = (ViewGroup) main.getWindow().getDecorView();
        BasePopupView popup = null;
        for (int i = 0; i < decor.getChildCount(); i++) {
            // The last BasePopupView child is kept, so a bubble left attached from an earlier call
            // does not win over the newest one.
            if (decor.getChildAt(i) instanceof BasePopupView) {
                popup = (BasePopupView) decor.getChildAt(i);
            }
        }
        assertNotNull("operate popup", popup);
        click(popup.findViewById(action));
    }

    private static List<String> names(ProductAddActivity add) {
        List<String> names = new ArrayList<>();
        add.productAdapter.getData().forEach(p -> names.add(p.getName()));
        return names;
    }

    /** Names of the on-sale catalogue products of a first-level category, in catalogue order. */
    private List<String> catalogueNames(String category) {
        List<String> names = new ArrayList<>();
        String id = null;
        // The category label is matched against each dictionary entry's value to find its id; with
        // no match id stays null, no product's productType1 equals it, and the list is empty.
        for (com.google.gson.JsonElement e : server.state().dicts.get("product_type")) {
            if (e.getAsJsonObject().get("value").getAsString().equals(category)) {
                id = e.getAsJsonObject().get("id").getAsString();
            }
        }
        for (JsonObject p : server.state().table("products")) {
            // Only catalogue rows with status 1 count, in the order of the products table.
            if (p.get("productType1").getAsString().equals(id) && p.get("status").getAsInt() == 1) {
                names.add(p.get("name").getAsString());
            }
        }
        return names;
    }

    private List<String> listedNames() {
        List<String> names = new ArrayList<>();
        tab.productAdapter.getData().forEach(p -> names.add(p.getProductName()));
        return names;
    }

    private List<Integer> listedIds() {
        List<Integer> ids = new ArrayList<>();
        tab.productAdapter.getData().forEach(p -> ids.add(p.getProductId()));
        return ids;
    }

    private int listedProductId(int position) {
        return tab.productAdapter.getItem(position).getProductId();
    }

    /**
     * Filters a server table to the rows of one user; a row without userId makes get return null
     * and getAsInt throw.
     */
    private List<JsonObject> mine(String table, int userId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : server.state().table(table)) {
            if (r.get("userId").getAsInt() == userId) {
                rows.add(r);
            }
        }
        return rows;
    }

    private int storeCount(int userId, int status) {
        return storeRows(userId, status).size();
    }

    /** The products (catalogue rows) of the user's store with the status, newest first as listed. */
    private List<JsonObject> storeRows(int userId, int status) {
        List<JsonObject> rows = new ArrayList<>();
        List<JsonObject> store = mine("storeProducts", userId);
        // Sorting by id descending mirrors the list's newest-first order.
        store.sort((a, b) -> b.get("id").getAsInt() - a.get("id").getAsInt());
        for (JsonObject r : store) {
            if (r.get("status").getAsInt() == status) {
                // Each matching store row is replaced by its catalogue row from the products
                // table, so callers read name, types and attrList from it.
                rows.add(server.state().find("products", r.get("productId").getAsInt()));
            }
        }
        return rows;
    }

    private List<String> storeNames(int userId, int status, String typeName) {
        List<String> names = new ArrayList<>();
        for (JsonObject p : storeRows(userId, status)) {
            // A null typeName means no category filter; otherwise productType2 is turned into its
            // display name by typeName and compared.
            if (typeName == null || typeName.equals(typeName(p.get("productType2").getAsString()))) {
                names.add(p.get("name").getAsString());
            }
        }
        return names;
    }

    private JsonObject storeRow(int userId, int productId) {
        for (JsonObject r : mine("storeProducts", userId)) {
            if (r.get("productId").getAsInt() == productId) {
                return r;
            }
        }
        // Throwing AssertionError turns a missing row into a test failure instead of returning
        // null.
        throw new AssertionError("no store row " + productId);
    }

    private JsonObject stockRow(int userId, int attrId) {
        for (JsonObject r : mine("stock", userId)) {
            if (r.get("productAttrId").getAsInt() == attrId) {
                return r;
            }
        }
        throw new AssertionError("no stock row " + attrId);
    }

    private int firstAttrId(int productId) {
        for (JsonObject a : attrs(productId)) {
            int id = a.get("id").getAsInt();
            for (JsonObject r : mine("stock", 1)) {
                // Only specs with a positive price in user 1's stock count, and the first in attrs
                // order wins.
                if (r.get("productAttrId").getAsInt() == id && r.get("price").getAsDouble() > 0) {
                    return id;
                }
            }
        }
        throw new AssertionError("no priced spec of " + productId);
    }

    /** Farmers the user sold the product to in the year (voided sales left out). */
    private Set<String> buyers(int productId, int year) {
        Set<String> names = new LinkedHashSet<>();
        for (JsonObject sale : mine("sales", 1)) {
            // Voided sales, status -1, and sales whose createDate does not start with the year are
            // skipped.
            if (sale.get("status").getAsInt() == -1 || !sale.get("createDate").getAsString().startsWith(String.valueOf(year))) {
                continue;
            }
            sale.getAsJsonArray("productList").forEach(l -> {
                if (l.getAsJsonObject().get("productId").getAsInt() == productId) {
                    // The LinkedHashSet keeps each farmer once, in the order of their first
                    // matching sale.
                    names.add(sale.get("farmerName").getAsString());
                }
            });
        }
        return names;
    }

    /** The user's latest sale that was not voided. */
    private JsonObject latestSale(int userId) {
        JsonObject latest = null;
        for (JsonObject sale : mine("sales", userId)) {
            if (sale.get("status").getAsInt() != -1
                    && (latest == null || sale.get("createDate").getAsString().compareTo(latest.get("createDate").getAsString()) > 0)) {
                latest = sale;
            }
        }
        // Fails the test when user 1 has no sale that is not voided.
        assertNotNull("a sale in the seed", latest);
        return latest;
    }
}
