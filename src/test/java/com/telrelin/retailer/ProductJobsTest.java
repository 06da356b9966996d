/*
 * Exercises product search, filters, category browsing and the all-products page under
 * Robolectric, and compares what each list shows with what the server's tables say it should show.
 * The catalogue helper applies the app's visibility rule, which is status 1 and an exclusive user
 * of 0 or the signed-in user, plus a per-test predicate. Each test then checks a shown list
 * against that expected set. Search history is checked directly in the LitePal HistorySearch
 * table. In the filter test, each filter is applied on top of the previous ones, so each expected
 * set combines every condition chosen so far.
 */
package com.telrelin.retailer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.telrelin.base.bean.HistorySearch;
import com.telrelin.base.view.fragment.ProductFilterAttrNamesFragment;
import com.telrelin.base.view.fragment.ProductFilterCategoriesFragment;
import com.telrelin.base.view.fragment.ProductFilterCropsFragment;
import com.telrelin.base.view.fragment.ProductFilterDosageFragment;
import com.telrelin.base.view.fragment.ProductFilterIllnessFragment;
import com.telrelin.base.view.fragment.ProductFilterProcessFragment;
import com.telrelin.retailer.view.activity.ClassifyActivity;
import com.telrelin.retailer.view.activity.MainActivity;
import com.telrelin.retailer.view.activity.ProductAllActivity;
import com.telrelin.retailer.view.activity.ProductClassifySixThActivity;
import com.telrelin.retailer.view.activity.SearchActivity;
import com.telrelin.retailer.view.activity.SearchResultActivity;
import com.telrelin.retailer.view.activity.ShopCarActivity;
import com.telrelin.retailer.view.fragment.HomeProductFragment;

import org.junit.Test;
import org.litepal.LitePal;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public class ProductJobsTest extends JobTestBase {

    // ------------------------------------------------------------------ helpers

    /** Home search box → search page with the hot words loaded. */
    private SearchActivity openSearch(MainActivity main) {
        // Hot words load asynchronously; the page only counts as open once the hot-word layout has
        // at least one child.
        click(main.findViewById(R.id.searchView));
        SearchActivity search = follow(main, SearchActivity.class);
        waitUntil("hot words", () -> ((ViewGroup) search.findViewById(R.id.hotSearchTfl)).getChildCount() > 0);
        return search;
    }

    private SearchResultActivity searchFor(MainActivity main, String keyword) {
        // Opens a fresh search page each time, since the search page finishes itself when it opens
        // results.
        SearchActivity search = openSearch(main);
        type(search.findViewById(R.id.keyword), keyword);
        click(search.findViewById(R.id.search));
        SearchResultActivity result = follow(search, SearchResultActivity.class);
        waitForList(result.findViewById(R.id.productRv));
        return result;
    }

    /** Waits until the list's first answer is shown (rows or the empty view). */
    private void waitForList(RecyclerView rv) {
        // Only waits for the first non-empty adapter. Later reloads after a filter need their own
        // wait on the new content, as the tests do.
        waitUntil("list answer", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
    }

    /** The names of the products the server's catalogue holds that pass the test, sorted. */
    private TreeSet<String> catalogue(Predicate<JsonObject> test) {
        // Finds the signed-in user's id by PHONE; orElseThrow fails the test if that user is not
        // seeded.
        int me = server.state().table("users").stream().filter(u -> PHONE.equals(u.get("phone").getAsString()))
                .findFirst().orElseThrow().get("id").getAsInt();
        // Visible means status 1 and exclusiveUserId of 0 or the user's own id; for example, a
        // product exclusive to another user's id is dropped before the test is applied.
        return server.state().table("products").stream()
                .filter(p -> p.get("status").getAsInt() == 1 && List.of(0, me).contains(p.get("exclusiveUserId").getAsInt()))
                .filter(test).map(p -> p.get("name").getAsString()).collect(Collectors.toCollection(TreeSet::new));
    }

    private static RecyclerView list(Fragment page, int id) {
        return page.getView().findViewById(id);
    }

    /**
     * Serialises each list field to JSON text and looks for the value in quotes. The value must
     * therefore equal a whole string in the list, not just part of one. Products without either
     * field never match.
     */
    private static boolean treats(JsonObject p, String value) {
        for (String list : new String[]{"treatmentObject", "registerObject"}) {
            if (p.has(list) && p.get(list).toString().contains("\"" + value + "\"")) {
                return true;
            }
        }
        return false;
    }

    /** Opens the home tab of a first-level type and waits for its products. */
    private HomeProductFragment homeTab(MainActivity main, String type) {
        // Waits for the tab's list so callers can compare its contents right away.
        HomeProductFragment tab = openHomeTab(main, type);
        waitForList(tab.getView().findViewById(R.id.recyclerView));
        return tab;
    }

    // ------------------------------------------------------------------ 15. keyword search

    @Test
    public void searchSavesHistoryOpensResultsAndClearEmptiesIt() {
        MainActivity main = signIn();
        SearchActivity search = openSearch(main);
        String hot = String.join("|", texts(search.findViewById(R.id.hotSearchTfl)));
        // The hot words are joined with '|' so their order is checked in a single comparison.
        assertEquals("阿维菌素|复合肥|除草剂|水稻种子", hot);
        // With no stored history, both the history block and its clear button are hidden.
        assertEquals(View.GONE, search.findViewById(R.id.searchHistoryTfl).getVisibility());
        assertFalse(search.findViewById(R.id.clear).isShown());

        type(search.findViewById(R.id.keyword), "吡虫啉");
        click(search.findViewById(R.id.search));
        SearchResultActivity result = follow(search, SearchResultActivity.class);
        // Opening results finishes the search page.
        assertTrue(search.isFinishing());
        waitForList(result.findViewById(R.id.productRv));
        assertEquals(catalogue(p -> p.get("name").getAsString().contains("吡虫啉")), shownProducts(result.findViewById(R.id.productRv)));

        // The next visit shows the keyword under history; tapping a hot word opens its results.
        SearchActivity again = openSearch(main);
        assertEquals(List.of("吡虫啉"), texts(again.findViewById(R.id.searchHistoryTfl)));
        assertTrue(again.findViewById(R.id.clear).isShown());
        // Child 1 is the second hot word; its results page shows it as the keyword.
        click(((ViewGroup) again.findViewById(R.id.hotSearchTfl)).getChildAt(1));
        SearchResultActivity hotResult = follow(again, SearchResultActivity.class);
        assertEquals("复合肥", ((TextView) hotResult.findViewById(R.id.keyword)).getText().toString());
        waitForList(hotResult.findViewById(R.id.productRv));
        // This matches "复合肥" anywhere in the product's JSON, not only in its name, which mirrors a
        // search over more than names.
        assertEquals(catalogue(p -> p.toString().contains("复合肥")), shownProducts(hotResult.findViewById(R.id.productRv)));

        // "clear" empties the stored history as well as the page.
        SearchActivity third = openSearch(main);
        click(third.findViewById(R.id.clear));
        assertEquals(View.GONE, third.findViewById(R.id.searchHistoryTfl).getVisibility());
        // Clear deletes the stored rows, not just the views.
        assertTrue(LitePal.findAll(HistorySearch.class).isEmpty());
    }

    @Test
    public void emptyKeywordDoesNothingAndRepeatedSearchesAreAllKept() {
        MainActivity main = signIn();
        SearchActivity search = openSearch(main);
        // A keyword of only spaces counts as empty: nothing starts, the page stays open and
        // nothing is saved.
        type(search.findViewById(R.id.keyword), "   ");
        click(search.findViewById(R.id.search));
        assertNoStart(search);
        assertFalse(search.isFinishing());
        assertTrue(LitePal.findAll(HistorySearch.class).isEmpty());

        searchFor(main, "乳油");
        searchFor(main, "乳油");
        // The same keyword searched twice is stored twice; history is not de-duplicated.
        assertEquals(List.of("乳油", "乳油"), texts(openSearch(main).findViewById(R.id.searchHistoryTfl)));
    }

    // ------------------------------------------------------------------ 16. results by spec

    @Test
    public void searchResultsShowOneCardPerSpecAndTheSpecFilterNarrowsThem() {
        MainActivity main = signIn();
        SearchResultActivity result = searchFor(main, "阿维菌素");
        RecyclerView rv = result.findViewById(R.id.productRv);
        List<String> cards = shownRows(rv);
        // Results show one card per spec, so one product with two specs gives two cards, each with
        // its own spec and unit price.
        assertEquals(2, cards.size());
        assertTrue(cards.get(0), cards.get(0).contains("100ml") && cards.get(0).contains("5%阿维菌素乳油"));
        assertTrue(cards.get(1), cards.get(1).contains("500ml") && cards.get(1).contains("¥35/瓶"));

        click(result.findViewById(R.id.attrView));
        ProductFilterAttrNamesFragment specs = fragment(result, ProductFilterAttrNamesFragment.class);
        RecyclerView names = list(specs, R.id.attrNamesRv);
        assertEquals(List.of("100ml", "500ml"), shownRows(names));
        // Confirming with no spec picked only shows a toast.
        click(specs.getView().findViewById(R.id.confirm));
        assertEquals("请选择规格", lastToast());

        tapRow(names, "500ml");
        click(specs.getView().findViewById(R.id.confirm));
        waitUntil("one card", () -> shownRows(rv).size() == 1);
        assertTrue(shownRows(rv).get(0).contains("500ml"));
        // After filtering, the spec tab label shows the chosen spec.
        assertEquals("500ml", ((TextView) result.findViewById(R.id.attrText)).getText().toString());
    }

    // ------------------------------------------------------------------ 17. filters

    @Test
    public void filterTabsLoadFromServerAndNarrowTheHomeTabList() {
        MainActivity main = signIn();
        HomeProductFragment tab = homeTab(main, "农药");
        RecyclerView rv = tab.getView().findViewById(R.id.recyclerView);
        // The 农药 tab lists exactly the visible products whose productType1 is 1584.
        assertEquals(catalogue(p -> p.get("productType1").getAsInt() == 1584), shownProducts(rv));

        // Dosage: two forms checked → products of either form.
        click(tab.getView().findViewById(R.id.dosageView));
        ProductFilterDosageFragment dosage = fragment(main, ProductFilterDosageFragment.class);
        RecyclerView forms = list(dosage, R.id.dosageRv);
        waitUntil("dosage forms", () -> shownRows(forms).size() == 5);
        tapRow(forms, "乳油");
        tapRow(forms, "悬浮剂");
        click(dosage.getView().findViewById(R.id.confirm));
        // Two checked forms combine as either/or; the tab label counts them ("2种剂型").
        TreeSet<String> twoForms = catalogue(p -> p.get("productType1").getAsInt() == 1584
                && List.of("乳油", "悬浮剂").contains(p.get("dosageType").getAsString()));
        waitUntil("dosage filter", () -> shownProducts(rv).equals(twoForms));
        assertEquals("2种剂型", ((TextView) tab.getView().findViewById(R.id.dosageText)).getText().toString());

        // Illness: class → sub-class → illness.
        click(tab.getView().findViewById(R.id.illnessView));
        ProductFilterIllnessFragment illness = fragment(main, ProductFilterIllnessFragment.class);
        // The illness picker is three levels deep: tapping a class fills the sub-classes, and
        // tapping a sub-class fills the illnesses.
        waitUntil("treat types", () -> shownRows(list(illness, R.id.illnessFirstClassifyRv)).size() == 3);
        tapRow(list(illness, R.id.illnessFirstClassifyRv), "虫害");
        tapRow(list(illness, R.id.illnessSecondClassifyRv), "鳞翅目害虫");
        assertEquals(List.of("稻纵卷叶螟"), shownRows(list(illness, R.id.illnessRv)));
        tapRow(list(illness, R.id.illnessRv), "稻纵卷叶螟");
        click(illness.getView().findViewById(R.id.confirm));
        waitUntil("illness filter", () -> shownProducts(rv).size() == 1);
        // The expected set keeps the dosage condition because the illness filter is applied on top
        // of it.
        assertEquals(catalogue(p -> p.get("productType1").getAsInt() == 1584 && treats(p, "稻纵卷叶螟")
                && List.of("乳油", "悬浮剂").contains(p.get("dosageType").getAsString())), shownProducts(rv));
        assertEquals("稻纵卷叶螟", ((TextView) tab.getView().findViewById(R.id.illnessText)).getText().toString());

        // Process: a process no remaining product uses empties the list; reset brings them back.
        click(tab.getView().findViewById(R.id.processView));
        ProductFilterProcessFragment process = fragment(main, ProductFilterProcessFragment.class);
        RecyclerView processes = list(process, R.id.processRv);
        waitUntil("processes", () -> shownRows(processes).size() == 3);
        // No product left after the earlier filters uses this process, so the list shows the empty
        // text.
        tapRow(processes, "种子处理");
        click(process.getView().findViewById(R.id.confirm));
        waitUntil("empty list", () -> screenText(main).contains("暂无相关数据"));
        click(tab.getView().findViewById(R.id.processView));
        ProductFilterProcessFragment again = fragment(main, ProductFilterProcessFragment.class);
        // Reset clears only the process filter; the dosage and illness filters stay, which leaves
        // the single earlier product.
        click(again.getView().findViewById(R.id.reset));
        waitUntil("list back", () -> shownProducts(rv).size() == 1);

        // Crops: confirm needs a crop; a crop none of the remaining products treats empties the list.
        click(tab.getView().findViewById(R.id.cropsView));
        ProductFilterCropsFragment crops = fragment(main, ProductFilterCropsFragment.class);
        waitUntil("crop types", () -> shownRows(list(crops, R.id.cropsClassifyRv)).size() > 0);
        // Confirming without a crop gives a toast and does not filter.
        click(crops.getView().findViewById(R.id.confirm));
        assertEquals("请选择农作物", lastToast());
        tapRow(list(crops, R.id.cropsClassifyRv), "蔬菜");
        tapRow(list(crops, R.id.cropsRv), "黄瓜");
        click(crops.getView().findViewById(R.id.confirm));
        // No remaining product treats this crop, so the list empties while the tab label still
        // shows the crop.
        waitUntil("crop filter", () -> screenText(main).contains("暂无相关数据"));
        assertEquals("黄瓜", ((TextView) tab.getView().findViewById(R.id.cropsText)).getText().toString());
    }

    @Test
    public void illnessFilterNeedsASubClass() {
        MainActivity main = signIn();
        HomeProductFragment tab = homeTab(main, "农药");
        click(tab.getView().findViewById(R.id.illnessView));
        ProductFilterIllnessFragment illness = fragment(main, ProductFilterIllnessFragment.class);
        waitUntil("treat types", () -> shownRows(list(illness, R.id.illnessFirstClassifyRv)).size() == 3);
        // Confirming with only a top-level class picked is refused with a toast.
        click(illness.getView().findViewById(R.id.confirm));
        assertEquals("请选择防治对象", lastToast());
    }

    // ------------------------------------------------------------------ 18–19. category tree and category list

    private ClassifyActivity openClassify(MainActivity main) {
        // The category tree is reached from a search results page.
        SearchResultActivity result = searchFor(main, "乳油");
        click(result.findViewById(R.id.classifyView));
        ClassifyActivity classify = follow(result, ClassifyActivity.class);
        waitUntil("types", () -> shownRows(classify.findViewById(R.id.firstClassifyRv)).size() > 0);
        return classify;
    }

    @Test
    public void categoryTreeOpensTheListOfTheTappedCategory() {
        MainActivity main = signIn();
        ClassifyActivity classify = openClassify(main);
        // There is one first-level row per entry in the server's product_type dictionary.
        assertEquals(server.state().dicts.get("product_type").size(), shownRows(classify.findViewById(R.id.firstClassifyRv)).size());
        RecyclerView second = classify.findViewById(R.id.secondClassifyRv);
        // A second-level row reads as its name followed by its third-level names, all
        // '|'-separated.
        assertTrue(shownRows(second).get(0), shownRows(second).get(0).startsWith("杀虫剂|生物源杀虫剂|新烟碱类"));

        // A second-level row: its products, the row's name on the category filter.
        tapRow(classify.findViewById(R.id.firstClassifyRv), "肥料");
        assertEquals(List.of("复合肥", "水溶肥"), shownRows(second));
        tapRow(second, "复合肥");
        ProductClassifySixThActivity list = follow(classify, ProductClassifySixThActivity.class);
        RecyclerView rv = list.findViewById(R.id.productRv);
        waitForList(rv);
        assertEquals("复合肥", ((TextView) list.findViewById(R.id.secTrdClassText)).getText().toString());
        // productType2 is compared as a string, so numeric and string JSON values both match.
        assertEquals(catalogue(p -> "1593".equals(p.get("productType2").getAsString())), shownProducts(rv));

        // A third-level name inside a row.
        tapRow(classify.findViewById(R.id.firstClassifyRv), "农药");
        // The third-level names sit in a nested list inside the first second-level row.
        RecyclerView thirds = (RecyclerView) ((ViewGroup) second.getChildAt(0)).findViewById(R.id.classifyRv);
        tapRow(thirds, "新烟碱类");
        ProductClassifySixThActivity third = follow(classify, ProductClassifySixThActivity.class);
        waitForList(third.findViewById(R.id.productRv));
        assertEquals("新烟碱类", ((TextView) third.findViewById(R.id.secTrdClassText)).getText().toString());
        // The has check skips products without a third-level type.
        assertEquals(catalogue(p -> p.has("productType3") && "1601".equals(p.get("productType3").getAsString())),
                shownProducts(third.findViewById(R.id.productRv)));
    }

    @Test
    public void categoryListSortsByPriceSearchesAndCountsTheCart() {
        MainActivity main = signIn();
        ClassifyActivity classify = openClassify(main);
        tapRow(classify.findViewById(R.id.secondClassifyRv), "杀虫剂");
        ProductClassifySixThActivity list = follow(classify, ProductClassifySixThActivity.class);
        RecyclerView rv = list.findViewById(R.id.productRv);
        waitForList(rv);
        assertEquals(catalogue(p -> "1590".equals(p.get("productType2").getAsString())), shownProducts(rv));

        // Cart badge: the lines of the server's cart that can still be bought.
        waitUntil("badge", () -> list.findViewById(R.id.shopCarNumber).getVisibility() != View.INVISIBLE
                || validCartLines() == 0);
        assertEquals(String.valueOf(validCartLines()), ((TextView) list.findViewById(R.id.shopCarNumber)).getText().toString());

        // Price sort lists one card per spec, cheapest first.
        click(list.findViewById(R.id.priceView));
        // With price sort, the list shows one card per spec, so the expected row count is the
        // total number of specs of the category's products.
        int specs = specCount(p -> "1590".equals(p.get("productType2").getAsString()));
        waitUntil("per spec", () -> shownRows(rv).size() == specs);
        List<Double> prices = prices(rv);
        List<Double> sorted = new ArrayList<>(prices);
        sorted.sort(null);
        // Prices in display order must equal their ascending sort.
        assertEquals(sorted, prices);

        // Keyword search inside the category.
        type(list.findViewById(R.id.keyword), "噻虫嗪");
        click(list.findViewById(R.id.search));
        waitUntil("keyword", () -> shownProducts(rv).size() == 1);
        assertEquals(catalogue(p -> p.get("name").getAsString().contains("噻虫嗪")), shownProducts(rv));
        type(list.findViewById(R.id.keyword), "");
        // Clearing the keyword reloads the per-spec list without a search tap.
        waitUntil("keyword cleared", () -> shownRows(rv).size() == specs);

        // The category tab moves the list to another second-level type of the same first-level one.
        click(list.findViewById(R.id.secTrdClassView));
        ProductFilterCategoriesFragment categories = fragment(list, ProductFilterCategoriesFragment.class);
        // The category picker reuses the illness picker's list ids; its first list holds the three
        // second-level types of the same first-level type.
        waitUntil("categories", () -> shownRows(list(categories, R.id.illnessFirstClassifyRv)).size() == 3);
        tapRow(list(categories, R.id.illnessFirstClassifyRv), "杀菌剂");
        // Sub-levels start with "全部", which picks the whole second-level type.
        assertEquals(List.of("全部", "三唑类"), shownRows(list(categories, R.id.illnessSecondClassifyRv)));
        tapRow(list(categories, R.id.illnessSecondClassifyRv), "全部");
        waitUntil("fungicides", () -> shownProducts(rv).equals(catalogue(p -> "1591".equals(p.get("productType2").getAsString()))));
        assertEquals("杀菌剂", ((TextView) list.findViewById(R.id.secTrdClassText)).getText().toString());

        click(list.findViewById(R.id.shopCarView));
        // follow fails unless the cart icon starts the cart page.
        follow(list, ShopCarActivity.class);
    }

    private int specCount(Predicate<JsonObject> test) {
        // Sums the spec counts of every visible product passing the test; for example, products
        // with 2 and 1 specs give 3. The catalogue is recomputed for each row.
        return (int) server.state().table("products").stream()
                .filter(p -> catalogue(test).contains(p.get("name").getAsString()))
                .mapToLong(p -> p.getAsJsonArray("attrList").size()).sum();
    }

    private static List<Double> prices(RecyclerView rv) {
        List<Double> out = new ArrayList<>();
        for (String row : shownRows(rv)) {
            // Takes the first "¥" amount in each row, for example "¥35/瓶" gives 35.0. A row with
            // no price fails the test.
            Matcher m = Pattern.compile("¥([0-9.]+)").matcher(row);
            assertTrue(row, m.find());
            out.add(Double.parseDouble(m.group(1)));
        }
        return out;
    }

    // ------------------------------------------------------------------ 20. all products

    @Test
    public void allProductsFromTheEmptyCartSearchesAndAddsToTheCart() {
        // Carts are cleared before signing in, so the cart opens empty and the all-products badge
        // starts hidden.
        server.state().table("carts").clear();
        signIn();
        ShopCarActivity cart = launch(ShopCarActivity.class);
        waitUntil("empty cart", () -> cart.findViewById(R.id.emptyView).getVisibility() == View.VISIBLE);
        click(cart.findViewById(R.id.emptyButton));
        ProductAllActivity all = follow(cart, ProductAllActivity.class);
        RecyclerView rv = all.findViewById(R.id.recyclerView);
        waitForList(rv);
        // With no filter, the page lists the whole visible catalogue.
        assertEquals(catalogue(p -> true), shownProducts(rv));
        assertEquals(View.INVISIBLE, all.menuViewBinding.shopCarNumber.getVisibility());

        click(all.findViewById(R.id.search));
        assertEquals("请输入关键字", lastToast());

        type(all.findViewById(R.id.keyword), "除草");
        click(all.findViewById(R.id.search));
        // The keyword result is known to have arrived once the list is smaller than the full
        // catalogue.
        waitUntil("keyword", () -> shownProducts(rv).size() < catalogue(p -> true).size());
        assertEquals(catalogue(p -> p.toString().contains("除草")), shownProducts(rv));

        // Buy on a card → spec dialog → add one → the cart line is on the server and the badge counts it.
        String name = "200g/L草铵膦水剂(建国农资专供)";
        tapChild(rv, name, R.id.buy);
        Dialog dialog = waitForDialog(R.id.attr_list);
        RecyclerView specs = dialog.findViewById(R.id.attr_list);
        shownRows(specs);
        // Raises the first spec's quantity before adding, so the line has a count.
        click(specs.getChildAt(0).findViewById(R.id.add));
        click(dialog.findViewById(R.id.add_to_cart));
        waitUntil("added", () -> "加入进货单成功".equals(lastToast()));
        // Exactly one server line exists, because the cart was emptied at the start.
        assertEquals(1, server.state().table("carts").size());
        waitUntil("badge", () -> all.menuViewBinding.shopCarNumber.getVisibility() == View.VISIBLE);
        assertEquals("1", all.menuViewBinding.shopCarNumber.getText().toString());
    }

    // ------------------------------------------------------------------ 21. home category tab

    @Test
    public void homeTabListsItsTypeAndSecondLevelChipsNarrowIt() {
        MainActivity main = signIn();
        HomeProductFragment tab = homeTab(main, "农药");
        RecyclerView rv = tab.getView().findViewById(R.id.recyclerView);
        RecyclerView chips = tab.getView().findViewById(R.id.secondClassifyRv);
        // The chips are "全部" followed by the tab's second-level types.
        assertEquals(List.of("全部", "杀虫剂", "杀菌剂", "除草剂"), shownRows(chips));
        assertEquals(catalogue(p -> p.get("productType1").getAsInt() == 1584), shownProducts(rv));

        tapRow(chips, "杀菌剂");
        waitUntil("fungicides", () -> shownProducts(rv).size() == 1);
        assertEquals(catalogue(p -> "1591".equals(p.get("productType2").getAsString())), shownProducts(rv));

        tapRow(chips, "全部");
        waitUntil("all again", () -> shownProducts(rv).size() > 1);
        assertEquals(catalogue(p -> p.get("productType1").getAsInt() == 1584), shownProducts(rv));

        // Buy on a card: the spec dialog, one more, add to cart → a new cart line on the server.
        int lines = server.state().table("carts").size();
        // Products in this list are bought through a tag-style spec dialog, not the list dialog
        // used elsewhere.
        tapChild(rv, "10%吡虫啉可湿性粉剂", R.id.buy);
        Dialog dialog = waitForDialog(R.id.attrTfl);
        click(dialog.findViewById(R.id.addShopCar));
        // Adding with a quantity of zero is refused with a toast, and no line is sent.
        assertEquals("请设置加购数量", lastToast());
        click(dialog.findViewById(R.id.add));
        click(dialog.findViewById(R.id.addShopCar));
        waitUntil("added", () -> "加入进货单成功".equals(lastToast()));
        assertEquals(lines + 1, server.state().table("carts").size());
        // The new line is appended, so it sits at the old size's index; it must carry spec id 201
        // and a positive count.
        JsonObject line = server.state().table("carts").get(lines);
        assertEquals(201, line.get("productAttrId").getAsInt());
        assertTrue(line.get("count").getAsInt() > 0);
        click(dialog.findViewById(R.id.close));
    }
}
