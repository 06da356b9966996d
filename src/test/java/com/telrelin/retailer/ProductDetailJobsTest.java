/*
 * Runs the retailer app's product detail flows under Robolectric and checks each screen against
 * the server's own state rather than fixed copies of it. Each test signs in, reaches a detail page
 * through openDetail (home tab, then card, then detail), and then works the page's dialogs,
 * sub-pages and favourites. Expected values are built from the server's tables by the helpers
 * product, similarTo and starred. This means counts, similar lists and batch dates follow the
 * seeded rows. Two tests change server rows before or while they navigate, by putting a status of
 * 0 on a product or by deleting favourites, and then check how the app reacts.
 */
package com.telrelin.retailer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.richtext.RichEditor;
import com.telrelin.base.view.activity.ProductApplyObjectsActivity;
import com.telrelin.base.view.fragment.ProductFilterDosageFragment;
import com.telrelin.retailer.view.activity.CollectionActivity;
import com.telrelin.retailer.view.activity.MainActivity;
import com.telrelin.retailer.view.activity.PlaceOrderActivity;
import com.telrelin.retailer.view.activity.ProductAttributeActivity;
import com.telrelin.retailer.view.activity.ProductDetailActivity;
import com.telrelin.retailer.view.activity.ProductLicenseActivity;
import com.telrelin.retailer.view.activity.ProductSimilarActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public class ProductDetailJobsTest extends JobTestBase {

    // ------------------------------------------------------------------ helpers

    private JsonObject product(String name) {
        // Returns the first product row whose name matches; orElseThrow makes a misspelt or
        // unseeded name fail the test at once instead of giving null to the caller.
        return server.state().table("products").stream().filter(p -> name.equals(p.get("name").getAsString()))
                .findFirst().orElseThrow();
    }

    /** Home → the tab of the product's type → its card → the detail page with the detail shown. */
    private ProductDetailActivity openDetail(MainActivity main, String type, String name) {
        // Cards load asynchronously, so the step waits for a row containing the name before
        // tapping it. Otherwise tapChild could run against an empty list.
        RecyclerView rv = openHomeTab(main, type).getView().findViewById(R.id.recyclerView);
        waitUntil("cards", () -> shownRows(rv).stream().anyMatch(r -> r.contains(name)));
        tapChild(rv, name, R.id.itemView);
        ProductDetailActivity detail = follow(main, ProductDetailActivity.class);
        // The detail is only considered shown once productName holds the requested name;
        // contentEquals is used because getText returns a CharSequence, not a String.
        waitUntil("detail", () -> name.contentEquals(((TextView) detail.findViewById(R.id.productName)).getText()));
        return detail;
    }

    /** Products the server counts as similar to this one: same first-level type, on sale, visible to the user. */
    private TreeSet<String> similarTo(JsonObject base) {
        // A sorted set of names, so the check against the shown list is by membership and not by
        // display order.
        TreeSet<String> names = new TreeSet<>();
        for (JsonObject p : server.state().table("products")) {
            // Keeps rows other than the base, with status 1, exclusiveUserId 0 or 1 (1 is the same
            // user id that starred checks), and the same productType1; for example, a sibling with
            // status 0 is left out.
            if (p.get("id").getAsInt() != base.get("id").getAsInt() && p.get("status").getAsInt() == 1
                    && List.of(0, 1).contains(p.get("exclusiveUserId").getAsInt())
                    && p.get("productType1").getAsInt() == base.get("productType1").getAsInt()) {
                names.add(p.get("name").getAsString());
            }
        }
        return names;
    }

    private boolean starred(int productId) {
        // True when the stars table has a row for user id 1 and this product id.
        return server.state().table("stars").stream()
                .anyMatch(s -> s.get("userId").getAsInt() == 1 && s.get("productId").getAsInt() == productId);
    }

    // ------------------------------------------------------------------ 24. product detail

    @Test
    public void detailShowsTheServersProductWithGiftsRebatesSimilarAndBadge() {
        MainActivity main = signIn();
        JsonObject p = product("5%阿维菌素乳油");
        ProductDetailActivity detail = openDetail(main, "农药", "5%阿维菌素乳油");

        // Shown sales are the product's own saleCount plus every spec's saleCount; for example, 10
        // on the product and 3 and 5 on two specs give "销量：18件".
        int sales = p.get("saleCount").getAsInt();
        for (JsonElement a : p.getAsJsonArray("attrList")) {
            sales += a.getAsJsonObject().get("saleCount").getAsInt();
        }
        assertEquals("销量：" + sales + "件", text(detail, R.id.sales));
        assertEquals("1/2", text(detail, R.id.indicator));
        // The crop count on the page is the length of the product's treatmentObject array.
        assertEquals("适用" + p.getAsJsonArray("treatmentObject").size() + "种农作物", text(detail, R.id.applyObjectsCount));
        assertEquals("收藏", text(detail, R.id.starText));
        // The rich-text body is checked through the shadow's last loadDataWithBaseURL call, whose
        // data must contain the server's detail text.
        assertTrue(shadowOf((RichEditor) detail.findViewById(R.id.editor)).getLastLoadDataWithBaseURL().data
                .contains(p.get("detail").getAsString()));

        // Similar products and the cart badge arrive after the detail.
        RecyclerView similar = detail.findViewById(R.id.productRv);
        waitUntil("similar", () -> !shownRows(similar).isEmpty());
        assertEquals(similarTo(p), shownProducts(similar));
        // The badge is hidden until the cart count arrives, so the step waits for VISIBLE before
        // it compares it with validCartLines.
        waitUntil("badge", () -> detail.menuViewBinding.shopCarNumber.getVisibility() == View.VISIBLE);
        assertEquals(String.valueOf(validCartLines()), detail.menuViewBinding.shopCarNumber.getText().toString());

        // Add to cart opens the specs with the product's batches from the server, oldest first.
        click(detail.findViewById(R.id.addShopCar));
        // Each batch row is read as '|'-separated cells: cell 1 is the date and cell 2 is the
        // spec, which must be one of this product's two specs.
        Dialog specs = waitForDialog(R.id.batch_list);
        List<String> batches = shownRows(specs.findViewById(R.id.batch_list));
        List<String> dates = new ArrayList<>();
        for (String batch : batches) {
            String[] cells = batch.split("\\|");
            assertTrue(batch, List.of("100ml", "500ml").contains(cells[2]));
            dates.add(cells[1]);
        }
        // Only this product's batches with stock left (count above 0) count, and only the first
        // ten characters of productDate, which is the part the dialog shows.
        List<String> serverDates = new ArrayList<>();
        for (JsonObject b : server.state().table("batches")) {
            if (b.get("productId").getAsInt() == p.get("id").getAsInt() && b.get("count").getAsInt() > 0) {
                serverDates.add(b.get("productDate").getAsString().substring(0, 10));
            }
        }
        serverDates.sort(null);
        assertFalse(dates.isEmpty());
        assertTrue(dates + " of " + serverDates, serverDates.containsAll(dates));
        // The shown order is oldest first exactly when it equals its own sorted copy; dates
        // compare as ten-character strings.
        List<String> sortedDates = new ArrayList<>(dates);
        sortedDates.sort(null);
        assertEquals(sortedDates, dates);
        click(specs.findViewById(R.id.close));

        // Gifts: the tier inline, then the full list in the gift dialog.
        List<String> gifts = shownRows(detail.findViewById(R.id.giftProductRv));
        // Only one gift tier is shown inline, and it names the quantity (5) and the gift product.
        assertEquals(1, gifts.size());
        assertTrue(gifts.get(0), gifts.get(0).contains("买5件-赠送") && gifts.get(0).contains("噻虫嗪种衣剂"));
        click(detail.findViewById(R.id.giftView));
        Dialog giftDialog = waitForDialog(R.id.giftProductRv);
        // The gift dialog must list the same rows, in the same order, as the inline list.
        assertEquals(gifts, shownRows(giftDialog.findViewById(R.id.giftProductRv)));
        click(giftDialog.findViewById(R.id.close));

        // Rebate tiers.
        click(detail.findViewById(R.id.rebateView));
        Dialog rebate = waitForDialog(R.id.rebateRv);
        assertEquals(List.of("实订金额满1000.00|2%", "实订金额满5000.00|3%"), shownRows(rebate.findViewById(R.id.rebateRv)));
        click(rebate.findViewById(R.id.close));
        // Closing must actually dismiss the dialog, not only hide its content.
        assertFalse(rebate.isShowing());

        // A picture of the banner, then one of the rich-text detail, open the preview at that picture.
        ViewPager banner = detail.findViewById(R.id.viewPager);
        // Tapping the picture on banner page 2 opens the preview on that picture, so the preview
        // counter reads "2/2".
        click(banner.getChildAt(1).findViewById(R.id.imageView));
        waitUntil("preview", () -> screenText(detail).contains("2/2"));
        // Back closes the preview, and idle lets the main looper settle before the next tap.
        detail.getOnBackPressedDispatcher().onBackPressed();
        idle();
        ((RichEditor.Bridge) shadowOf((RichEditor) detail.findViewById(R.id.editor)).getJavascriptInterface("RichEditorBridge"))
                .onImageClick("http://api.shop.example/files/seed/product-1-detail.png");
        // The detail image opens a one-picture preview, so its counter is "1/1".
        waitUntil("detail preview", () -> screenText(detail).contains("1/1"));

        // Customer service: the numbers the platform configured, tapping one dials it.
        detail.getOnBackPressedDispatcher().onBackPressed();
        idle();
        click(detail.findViewById(R.id.customerService));
        Dialog service = waitForDialog(R.id.recyclerView);
        List<String> phones = shownRows(service.findViewById(R.id.recyclerView));
        // The phone numbers are listed in the platform's configured order.
        assertEquals(List.of("400-800-1234", "0531-88886666"), phones);
        tapRow(service.findViewById(R.id.recyclerView), "400-800-1234");
        assertDialed(detail, "400-800-1234");
    }

    @Test
    public void buyingASimilarProductOrdersThatProduct() {
        MainActivity main = signIn();
        ProductDetailActivity detail = openDetail(main, "农药", "5%阿维菌素乳油");
        RecyclerView similar = detail.findViewById(R.id.productRv);
        // The similar list arrives after the detail, so the test waits for this particular
        // product's row before it taps that row's buy button.
        waitUntil("similar", () -> shownRows(similar).stream().anyMatch(r -> r.contains("10%苯醚甲环唑悬浮剂")));
        tapChild(similar, "10%苯醚甲环唑悬浮剂", R.id.buy);
        Dialog specs = waitForDialog(R.id.attr_list);
        // The quantity of the first spec is raised once so the dialog has something to buy.
        click(row(specs.findViewById(R.id.attr_list), 0).findViewById(R.id.add));
        click(specs.findViewById(R.id.buy));

        PlaceOrderActivity place = follow(detail, PlaceOrderActivity.class);
        // "200ml" is the ordered product's spec. Waiting for it ensures the order lines have
        // loaded, and the next two checks then confirm that only the similar product was ordered.
        waitUntil("lines", () -> screenText(place).contains("200ml"));
        assertTrue(screenText(place), screenText(place).contains("10%苯醚甲环唑悬浮剂"));
        assertFalse(screenText(place).contains("5%阿维菌素乳油"));
    }

    @Test
    public void videoComesFirstInTheBannerAndAProductWithoutRebatesSaysSo() {
        MainActivity main = signIn();
        JsonObject p = product("10%苯醚甲环唑悬浮剂");
        ProductDetailActivity detail = openDetail(main, "农药", "10%苯醚甲环唑悬浮剂");
        assertEquals("1/2", text(detail, R.id.indicator));
        ViewPager banner = detail.findViewById(R.id.viewPager);
        // The video page must be the first child of the banner.
        assertTrue(banner.getChildAt(0).findViewById(R.id.videoView) != null);
        // A product with no gifts hides the gift row entirely.
        assertEquals(View.GONE, detail.findViewById(R.id.giftView).getVisibility());

        ProductDetailActivity other = openDetail(main, "农药", "10%吡虫啉可湿性粉剂");
        click(other.findViewById(R.id.rebateView));
        assertEquals("该商品暂无返利", lastToast());
        // The first product does have rebate tiers, so the toast comes from the second product
        // having none, not from rebates being empty everywhere.
        assertTrue(p.getAsJsonArray("rebateObject").size() > 0);
    }

    // ------------------------------------------------------------------ 25–27. certificates, attributes, crops

    @Test
    public void certificatesFollowTheProductType() {
        MainActivity main = signIn();
        ProductDetailActivity pesticide = openDetail(main, "农药", "5%阿维菌素乳油");
        click(pesticide.findViewById(R.id.licenseView));
        ProductLicenseActivity licenses = follow(pesticide, ProductLicenseActivity.class);
        RecyclerView rv = licenses.findViewById(R.id.recyclerView);
        // The licence list loads after the page opens; the checks below only run once rows exist.
        waitUntil("licences", () -> !shownRows(rv).isEmpty());
        List<String> rows = shownRows(rv);
        // A pesticide shows three certificates in a fixed order: registration, production licence,
        // then standard.
        assertEquals(3, rows.size());
        assertTrue(rows.get(0), rows.get(0).contains("登记证书") && rows.get(0).contains("PD20170001"));
        assertTrue(rows.get(1), rows.get(1).contains("生产许可证") && rows.get(1).contains("HNP37001"));
        assertTrue(rows.get(2), rows.get(2).contains("标准执行证"));

        ProductDetailActivity seed = openDetail(main, "种子", "杂交水稻种子 Y两优900");
        click(seed.findViewById(R.id.licenseView));
        ProductLicenseActivity seedLicenses = follow(seed, ProductLicenseActivity.class);
        RecyclerView seedRv = seedLicenses.findViewById(R.id.recyclerView);
        waitUntil("seed licences", () -> !shownRows(seedRv).isEmpty());
        // A seed product shows two certificates.
        assertEquals(2, shownRows(seedRv).size());
        assertTrue(shownRows(seedRv).get(0).contains("农作物种子生产经营许可证"));
        assertTrue(shownRows(seedRv).get(1).contains("社会统一信用代码"));

        ProductDetailActivity film = openDetail(main, "农膜", "黑色除草地膜");
        click(film.findViewById(R.id.licenseView));
        ProductLicenseActivity filmLicenses = follow(film, ProductLicenseActivity.class);
        RecyclerView filmRv = filmLicenses.findViewById(R.id.recyclerView);
        waitUntil("film licences", () -> !shownRows(filmRv).isEmpty());
        // A film product shows one certificate row.
        assertEquals(List.of("商标/专利等证书"), shownRows(filmRv));
    }

    @Test
    public void attributesFollowTheProductType() {
        MainActivity main = signIn();
        ProductDetailActivity pesticide = openDetail(main, "农药", "5%阿维菌素乳油");
        click(pesticide.findViewById(R.id.attributeView));
        ProductAttributeActivity attrs = follow(pesticide, ProductAttributeActivity.class);
        // A non-empty product name marks the attribute page as filled.
        waitUntil("attributes", () -> !text(attrs, R.id.productName).isEmpty());
        assertEquals("乳油", text(attrs, R.id.dosage));
        assertEquals("常规；飞防", text(attrs, R.id.process));
        assertEquals("阿维菌素5%阿维菌素5%", text(attrs, R.id.component));
        assertEquals("杀虫，卷叶螟，红蜘蛛", text(attrs, R.id.keyword));
        // The shelf date is shown as the server's raw string, with no reformatting.
        assertEquals(product("5%阿维菌素乳油").get("shelfNewDate").getAsString(), text(attrs, R.id.shelfNewDate));
        assertEquals(View.VISIBLE, attrs.findViewById(R.id.noticeView).getVisibility());

        // A machine product shows a different field set (power, weight, warranty, number) on the
        // same page class.
        ProductDetailActivity machine = openDetail(main, "农机", "电动喷雾器16L");
        click(machine.findViewById(R.id.attributeView));
        ProductAttributeActivity machineAttrs = follow(machine, ProductAttributeActivity.class);
        waitUntil("machine attributes", () -> !text(machineAttrs, R.id.productName).isEmpty());
        assertEquals("12V", text(machineAttrs, R.id.power));
        assertEquals("4.5kg", text(machineAttrs, R.id.weight));
        assertEquals("1年", text(machineAttrs, R.id.warrantyDate));
        assertEquals("NJ20230007", text(machineAttrs, R.id.number));
    }

    @Test
    public void cropsPageHasApplicableAndRegisteredTabs() {
        MainActivity main = signIn();
        ProductDetailActivity detail = openDetail(main, "农药", "5%阿维菌素乳油");
        click(detail.findViewById(R.id.applyObjects));
        ProductApplyObjectsActivity crops = follow(detail, ProductApplyObjectsActivity.class);
        // The tab title "登记作物" appearing means both tab fragments exist.
        waitUntil("tabs", () -> screenText(crops).contains("登记作物"));
        RecyclerView applicable = null;
        RecyclerView registered = null;
        // The two tabs share a layout, and only the applicable one shows effectTitle, so that
        // visibility decides which list is which.
        for (Fragment f : crops.getSupportFragmentManager().getFragments()) {
            RecyclerView rv = f.getView().findViewById(R.id.applyObjectsRv);
            if (f.getView().findViewById(R.id.effectTitle).getVisibility() == View.VISIBLE) {
                applicable = rv;
            } else {
                registered = rv;
            }
        }
        TreeSet<String> applicableCrops = new TreeSet<>();
        for (String row : shownRows(applicable)) {
            // The first '|' cell of each applicable row is the crop name; collecting into a set
            // ignores order and repeats.
            applicableCrops.add(row.split("\\|")[0]);
        }
        assertEquals(new TreeSet<>(List.of("水稻", "番茄")), applicableCrops);
        assertEquals(1, shownRows(registered).size());
        assertTrue(shownRows(registered).get(0), shownRows(registered).get(0).contains("水稻") && shownRows(registered).get(0).contains("稻纵卷叶螟"));

        // Film suits every crop: no crops page opens.
        ProductDetailActivity film = openDetail(main, "农膜", "黑色除草地膜");
        // A film product is labelled as suiting every crop.
        assertEquals("适用所有农作物", text(film, R.id.applyObjectsCount));
        click(film.findViewById(R.id.applyObjects));
        // Tapping the crops row starts no activity for such a product.
        assertNull(shadowOf(film).getNextStartedActivity());
    }

    // ------------------------------------------------------------------ 28–29. favourites

    @Test
    public void starFollowsTheServerAndMyFavouritesListsOpensAndDeletes() {
        MainActivity main = signIn();
        JsonObject p = product("5%阿维菌素乳油");
        ProductDetailActivity detail = openDetail(main, "农药", "5%阿维菌素乳油");
        // Starring sends a request; the label only changes after the server answers. The server's
        // stars table is then checked for the new row.
        click(detail.findViewById(R.id.starView));
        waitUntil("starred", () -> "已收藏".equals(text(detail, R.id.starText)));
        assertTrue(starred(p.get("id").getAsInt()));

        // My → 我的收藏: the server's favourites, newest first.
        CollectionActivity collection = openFromMy(main, "我的收藏", CollectionActivity.class);
        RecyclerView rv = collection.findViewById(R.id.recyclerView);
        waitUntil("favourites", () -> !shownRows(rv).isEmpty());
        List<String> rows = shownRows(rv);
        // The list shows one row per server star, and the new star sits first because favourites
        // are newest first.
        assertEquals(server.state().table("stars").size(), rows.size());
        assertTrue(rows.get(0), rows.get(0).contains("5%阿维菌素乳油"));
        assertTrue(rows.get(1), rows.get(1).contains("10%苯醚甲环唑悬浮剂"));

        // A row opens its detail.
        tapChild(rv, "10%苯醚甲环唑悬浮剂", R.id.contentView);
        ProductDetailActivity opened = follow(collection, ProductDetailActivity.class);
        waitUntil("opened", () -> "10%苯醚甲环唑悬浮剂".equals(text(opened, R.id.productName)));
        // The detail opened from the list reads its star state from the server, so it shows
        // starred.
        assertEquals("已收藏", text(opened, R.id.starText));

        // Delete asks first; confirming removes the row and the server's favourite, and the open detail's star follows.
        tapChild(rv, "5%阿维菌素乳油", R.id.delete);
        // Delete asks for confirmation; the row and the server's star are only removed after
        // confirm.
        confirm();
        waitUntil("deleted", () -> shownRows(rv).size() == 1);
        assertFalse(starred(p.get("id").getAsInt()));

        tapChild(rv, "10%苯醚甲环唑悬浮剂", R.id.delete);
        confirm();
        waitUntil("all deleted", () -> shownRows(rv).isEmpty());
        assertTrue(server.state().table("stars").isEmpty());
        // The detail opened earlier updates its star label after the last favourite is deleted
        // elsewhere.
        assertEquals("收藏", text(opened, R.id.starText));
        CollectionActivity empty = openFromMy(main, "我的收藏", CollectionActivity.class);
        // Reopening the list with no favourites shows the empty-state text.
        waitUntil("empty", () -> screenText(empty).contains("暂无收藏数据"));
    }

    @Test
    public void aFavouriteTakenOffSaleClosesItsDetailWithAMessage() {
        MainActivity main = signIn();
        // The platform takes the seed favourite off sale.
        product("10%苯醚甲环唑悬浮剂").addProperty("status", 0);
        CollectionActivity collection = openFromMy(main, "我的收藏", CollectionActivity.class);
        RecyclerView rv = collection.findViewById(R.id.recyclerView);
        waitUntil("favourites", () -> shownRows(rv).stream().anyMatch(r -> r.contains("10%苯醚甲环唑悬浮剂")));
        tapChild(rv, "10%苯醚甲环唑悬浮剂", R.id.contentView);
        ProductDetailActivity detail = follow(collection, ProductDetailActivity.class);
        // For an off-sale product the detail closes itself and shows a failure toast instead of
        // rendering.
        waitUntil("closed", detail::isFinishing);
        assertEquals("获取商品详情失败", lastToast());
    }

    // ------------------------------------------------------------------ 30. similar products

    @Test
    public void similarProductsSearchAndFilter() {
        MainActivity main = signIn();
        JsonObject base = product("噻虫嗪种衣剂");
        ProductDetailActivity detail = openDetail(main, "农药", "5%阿维菌素乳油");
        // The app's own intent for the similar list (its buy buttons show only while in stock, so it is built here).
        ProductSimilarActivity.goIntent(detail, base.get("id").getAsInt());
        ProductSimilarActivity similar = follow(detail, ProductSimilarActivity.class);
        RecyclerView rv = similar.findViewById(R.id.recyclerView);
        waitUntil("similar", () -> !shownRows(rv).isEmpty());
        // The similar list for the base product must match the server's similarity rule exactly.
        assertEquals(similarTo(base), shownProducts(rv));

        click(similar.findViewById(R.id.search));
        // Searching with an empty keyword only shows a toast.
        assertEquals("请输入关键字", lastToast());
        type(similar.findViewById(R.id.keyword), "乳油");
        click(similar.findViewById(R.id.search));
        waitUntil("keyword", () -> shownProducts(rv).size() == 1);
        assertEquals(new TreeSet<>(List.of("5%阿维菌素乳油")), shownProducts(rv));

        // Clearing the keyword brings the list back; a dosage filter then narrows it.
        type(similar.findViewById(R.id.keyword), "");
        waitUntil("all again", () -> shownProducts(rv).equals(similarTo(base)));
        click(similar.findViewById(R.id.dosageView));
        ProductFilterDosageFragment dosage = fragment(similar, ProductFilterDosageFragment.class);
        RecyclerView forms = dosage.getView().findViewById(R.id.dosageRv);
        // The dosage filter waits for its five forms; choosing one narrows the list to the single
        // product of that form.
        waitUntil("forms", () -> shownRows(forms).size() == 5);
        tapRow(forms, "可湿性粉剂");
        click(dosage.getView().findViewById(R.id.confirm));
        waitUntil("filtered", () -> shownProducts(rv).size() == 1);
        assertEquals(new TreeSet<>(List.of("10%吡虫啉可湿性粉剂")), shownProducts(rv));
    }
}
