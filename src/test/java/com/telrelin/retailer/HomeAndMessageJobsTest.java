/*
 * Drives the home screen, banner, product feeds, customer-service numbers, message centre, news
 * tabs and notification entry through the running app, and checks what the screens show against
 * the rows of the server the base class starts before each test. Each test signs in through the
 * splash, agreement and login screens, then taps views, waits on the main looper until the
 * server's reply is shown, and follows the intents the app queued by launching them. Expected
 * values are worked out from server.state() at the moment of the check, and some tests change
 * those rows before signing in or mid-run to steer the app. The private helpers at the end rebuild
 * the user's message list the way the app should order it, and fire a swipe refresh and an opened
 * notification the way the platform would.
 */
package com.telrelin.retailer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telrelin.base.view.activity.NewsDetailActivity;
import com.telrelin.retailer.bean.Advert;
import com.telrelin.retailer.event.EventName;
import com.telrelin.retailer.utils.RUserUtils;
import com.telrelin.retailer.view.activity.LoginActivity;
import com.telrelin.retailer.view.activity.MainActivity;
import com.telrelin.retailer.view.activity.MessageActivity;
import com.telrelin.retailer.view.activity.NewsActivity;
import com.telrelin.retailer.view.activity.OrderDetailActivity;
import com.telrelin.retailer.view.activity.ProductDetailActivity;
import com.telrelin.retailer.view.activity.ReturnOrderDetailActivity;
import com.telrelin.retailer.view.activity.SearchActivity;
import com.telrelin.retailer.view.activity.SettingActivity;
import com.telrelin.retailer.view.activity.SystemMessageActivity;
import com.telrelin.retailer.view.activity.UserinfoActivity;
import com.telrelin.retailer.view.fragment.HomeFragment;
import com.telrelin.retailer.view.fragment.HomeMainExpiredProductFragment;
import com.telrelin.retailer.view.fragment.HomeMainPageFragment;
import com.telrelin.retailer.view.fragment.HomeMainSupportProductFragment;
import com.telrelin.retailer.view.fragment.HomeProductFragment;
import com.telrelin.retailer.view.fragment.NewsListFragment;
import com.zhpan.bannerview.BannerViewPager;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import cn.jpush.android.api.JPushInterface;

/**
 * Relies on the base class for the server, the sign-in walk, waits, taps and the reset of static
 * caches between tests; user id 1 on the server is the account that signIn() logs into.
 */
public class HomeAndMessageJobsTest extends JobTestBase {

    // ------------------------------------------------------------------ 10. main start

    @Test
    public void mainStartSavesServerUserinfoAndRefreshesPagesOnEvent() {
        // The main screen fetches the profile after login and stores it in RUserUtils; the reply
        // comes on a worker thread, so the test polls until the stored shop name matches the
        // server row.
        signIn();
        waitUntil("userinfo saved", () -> RUserUtils.getInstance().getUserinfo() != null
                && "建国农资店".equals(RUserUtils.getInstance().getUserinfo().getShopName()));

        // Built on its own with Robolectric instead of through a tap, so only its reaction to the
        // refresh event is under test.
        UserinfoActivity userinfo = Robolectric.buildActivity(UserinfoActivity.class).setup().get();
        // The server row changes before the event is posted, so the new name can only appear if
        // the refresh really asks the server again; the assertion after the wait shows the stored
        // profile was replaced too.
        server.state().find("users", 1).addProperty("shopName", "建国农资二店");
        // What the pages that change the profile post after saving.
        EventBus.getDefault().post(EventName.EVENT_REFRESH_USERINFO);
        TextView shopName = userinfo.findViewById(R.id.shopName);
        waitUntil("page refreshed", () -> "建国农资二店".equals(shopName.getText().toString()));
        assertEquals("建国农资二店", RUserUtils.getInstance().getUserinfo().getShopName());
    }

    // ------------------------------------------------------------------ 11. home shell

    @Test
    public void homeShowsUnreadCountAndTypeTabsAndOpensSearchAndMessages() {
        MainActivity main = signIn();
        HomeFragment home = fragment(main, HomeFragment.class);
        TextView count = home.binding.messageCount;
        // Counted once from the server before waiting, as messages with status 0 for user 1; the
        // bell must show exactly that number.
        String unread = String.valueOf(unreadOnServer());
        waitUntil("unread count", () -> unread.equals(count.getText().toString()));
        assertEquals(View.VISIBLE, count.getVisibility());

        // The expected tabs are the fixed first tab followed by each first-level product_type
        // value in the server's order; the comparison with the indicator checks order as well as
        // text.
        List<String> tabs = new ArrayList<>();
        tabs.add("首页");
        for (JsonElement type : server.state().dicts.get("product_type")) {
            tabs.add(type.getAsJsonObject().get("value").getAsString());
        }
        waitUntil("type tabs", () -> home.binding.viewPager.getAdapter() != null);
        // One pager page per tab.
        assertEquals(tabs.size(), home.binding.viewPager.getAdapter().getItemCount());
        assertEquals(tabs, texts(home.binding.magicIndicator));
        // Tapping the first product-type tab must bring up a HomeProductFragment with its view;
        // fragment() waits for it.
        tapText(home.binding.magicIndicator, tabs.get(1));
        fragment(main, HomeProductFragment.class);
        // A feed nested in the home page goes with that page once the pager lets it go.
        HomeMainSupportProductFragment feed = fragment(main, HomeMainSupportProductFragment.class);
        // Moving to the last type tab takes the pager away from the home page; the idle lets the
        // pager's removal of fragments run before the nested feed is checked.
        openHomeTab(main, tabs.get(tabs.size() - 1));
        idle();
        assertFalse("feed still held", feed.isAdded());

        // follow() takes the oldest start the main screen queued and fails unless it is the named
        // screen, so each tap must start exactly the expected screen first.
        click(home.binding.keyword);
        follow(main, SearchActivity.class);
        click(home.binding.messageView);
        follow(main, MessageActivity.class);
    }

    // ------------------------------------------------------------------ 12. banner

    @Test
    public void homeBannerShowsTheServerAdverts() {
        MainActivity main = signIn();
        HomeMainPageFragment page = fragment(main, HomeMainPageFragment.class);
        BannerViewPager<Advert> banner = page.binding.banner;
        // The banner becomes visible only once adverts have come in, so visibility doubles as the
        // sign that the reply arrived.
        waitUntil("adverts", () -> banner.getVisibility() == View.VISIBLE);
        List<String> shown = banner.getData().stream().map(Advert::getImageUrl).collect(Collectors.toList());
        // Expected: adverts of type 1 sorted by orderNum ascending, as image URLs; sorting is
        // stable, so adverts with equal orderNum keep their table order, and the banner must match
        // in that exact order.
        List<String> expected = server.state().table("adverts").stream()
                .filter(a -> a.get("type").getAsInt() == 1)
                .sorted((a, b) -> a.get("orderNum").getAsInt() - b.get("orderNum").getAsInt())
                .map(a -> a.get("imageUrl").getAsString()).collect(Collectors.toList());
        assertEquals(expected, shown);
    }

    @Test
    public void homeBannerIsHiddenWithoutAdverts() {
        // Emptied before sign-in, so the first adverts request already gets an empty answer.
        server.state().table("adverts").clear();
        MainActivity main = signIn();
        HomeMainPageFragment page = fragment(main, HomeMainPageFragment.class);
        // The feed below the banner is asked for after the adverts; once it is shown, so is their answer.
        HomeMainSupportProductFragment feed = fragment(main, HomeMainSupportProductFragment.class);
        waitUntil("feed", () -> feed.productAdapter.getData().size() > 0);
        assertEquals(View.GONE, page.binding.banner.getVisibility());
        // Hidden and also empty, so no stale adverts sit behind the GONE banner.
        assertTrue(page.binding.banner.getData().isEmpty());
    }

    // ------------------------------------------------------------------ 13. hot / recommended feed

    @Test
    public void hotFeedListsHomeProductsAndOpensDetailBatchesOrSimilar() {
        MainActivity main = signIn();
        HomeMainSupportProductFragment feed = fragment(main, HomeMainSupportProductFragment.class);
        waitUntil("feed", () -> feed.productAdapter.getData().size() > 0);
        // Names in the order the feed shows them; only the first position is checked exactly, the
        // rest are checked for presence.
        List<String> names = feed.productAdapter.getData().stream().map(p -> p.getName()).collect(Collectors.toList());
        // The retailer's own product first, then the home-page ones; a product off the home page
        // that was never bought is not there.
        assertEquals("200g/L草铵膦水剂(建国农资专供)", names.get(0));
        // Each product flagged isHomePage 1 on the server must appear; products not flagged may
        // appear only for the other reason the feed allows.
        for (JsonObject p : server.state().table("products")) {
            if (p.get("isHomePage").getAsInt() == 1) {
                assertTrue(p.get("name").getAsString() + " in " + names, names.contains(p.get("name").getAsString()));
            }
        }
        assertFalse(names.contains("旧款毒死蜱乳油(已停售)"));

        RecyclerView rv = feed.binding.recyclerView;
        // The row is found by name, and the detail screen must receive id 2, so this product is
        // expected to be row 2 of the products table.
        int index = names.indexOf("10%吡虫啉可湿性粉剂");
        click(row(rv, index).findViewById(R.id.itemView));
        assertEquals(2, follow(main, ProductDetailActivity.class).getIntent().getIntExtra("extra_product_id", 0));

        // row() is called again because the list may have been re-laid out after the detail screen
        // started.
        click(row(rv, index).findViewById(R.id.buy));
        waitUntil("batch dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Dismissed so the dialog does not stay showing for the rest of the test.
        ShadowDialog.getLatestDialog().dismiss();

        // Sold out on the server: after a pull the card shows sold out instead of its buy button.
        for (JsonObject attr : attrs(2)) {
            attr.addProperty("outCount", attr.get("count").getAsInt());
        }
        // The app only reloads on a pull, so the new stock shows up only after this.
        pull(feed.binding.refreshLayout);
        waitUntil("sold out shown", () -> feed.productAdapter.getData().stream()
                .anyMatch(p -> p.getId() == 2 && p.getCount() == 0));
        // The position is looked up again after the refresh, since the reloaded list may order the
        // products differently.
        int soldOut = feed.productAdapter.getData().stream().map(p -> p.getId()).collect(Collectors.toList()).indexOf(2);
        assertEquals(View.GONE, row(rv, soldOut).findViewById(R.id.buy).getVisibility());
        assertEquals(View.VISIBLE, row(rv, soldOut).findViewById(R.id.saleOutView).getVisibility());
    }

    @Test
    public void hotFeedLoadsTheNextPageAtTheEnd() {
        // Each copy is a deep copy, so its attrList does not share objects with product 2.
        JsonObject template = server.state().find("products", 2);
        // Adds 25 home-page products with ids 100 to 124, so the feed has more rows than its first
        // reply holds.
        for (int id = 100; id < 125; id++) {
            JsonObject copy = template.deepCopy();
            copy.addProperty("id", id);
            copy.addProperty("name", "测试商品" + id);
            copy.addProperty("isHomePage", 1);
            server.state().table("products").add(copy);
        }
        MainActivity main = signIn();
        HomeMainSupportProductFragment feed = fragment(main, HomeMainSupportProductFragment.class);
        RecyclerView list = feed.requireView().findViewById(R.id.recyclerView);
        // The user keeps scrolling to the end of the feed until every page has come in.
        waitUntil("all pages", () -> {
            // Each poll scrolls to the last row so the adapter's load-more fires again; the wait
            // ends once the first and the last of the added products are both in the data.
            list.scrollToPosition(feed.productAdapter.getItemCount() - 1);
            return feed.productAdapter.getData().stream().anyMatch(p -> p.getName().equals("测试商品124"))
                    && feed.productAdapter.getData().stream().anyMatch(p -> p.getName().equals("测试商品100"));
        });
        // The fragment's page counter must have moved on, which shows later pages were requested
        // rather than everything arriving at once.
        assertTrue(feed.pageNo >= 1);
    }

    @Test
    public void recommendationsOffLeavesOnlyThePushedFeed() {
        MainActivity main = signIn();
        HomeMainPageFragment page = fragment(main, HomeMainPageFragment.class);
        // With recommendations on, the home page has two sub-tabs in this order.
        assertEquals(List.of("为你推荐", "临期特惠"), texts(page.binding.magicIndicator));

        SettingActivity setting = openSetting(main);
        // check() is used because the switch takes the tap without a click listener; the indicator
        // is checked straight after, with no wait, so the change must reach the home page
        // synchronously.
        check(setting.findViewById(R.id.supportSb));
        assertEquals(List.of("临期特惠"), texts(page.binding.magicIndicator));
        // Back to the home tab, where the remaining expiring feed must still load its pushes.
        click(main.findViewById(R.id.homePage));
        HomeMainExpiredProductFragment feed = fragment(main, HomeMainExpiredProductFragment.class);
        waitUntil("pushes", () -> feed.productAdapter.getData().size() > 0);
    }

    // ------------------------------------------------------------------ 14. pushed / expiring feed

    @Test
    public void expiringFeedShowsThePushesAndOpensTheirProduct() {
        MainActivity main = signIn();
        HomeMainPageFragment page = fragment(main, HomeMainPageFragment.class);
        tapText(page.binding.magicIndicator, "临期特惠");
        HomeMainExpiredProductFragment feed = fragment(main, HomeMainExpiredProductFragment.class);
        // Only pushes of type 1 belong in this feed; the row count must equal their number.
        List<JsonObject> pushes = server.state().table("pushes").stream()
                .filter(x -> x.get("type").getAsInt() == 1).collect(Collectors.toList());
        waitUntil("pushes", () -> feed.productAdapter.getData().size() == pushes.size());

        RecyclerView rv = feed.binding.recyclerView;
        // Row 0 must show both the title and the content of the first such push, so the list keeps
        // the server's order.
        List<String> first = texts(row(rv, 0));
        assertTrue(first.toString(), first.contains(pushes.get(0).get("title").getAsString()));
        assertTrue(first.toString(), first.contains(pushes.get(0).get("content").getAsString()));
        // Tapping row 1 opens the detail of that push's productId, not the push's own id.
        click(row(rv, 1));
        assertEquals(pushes.get(1).get("productId").getAsInt(),
                follow(main, ProductDetailActivity.class).getIntent().getIntExtra("extra_product_id", 0));
    }

    // ------------------------------------------------------------------ 76. customer service / manager

    @Test
    public void customerManagerIsTheOneOfTheAccountSignedIn() {
        MainActivity main = signIn();
        // The first account's manager is shown in a confirm dialog; cancel closes it without
        // dialling.
        tapMyTile(main, "联系客户经理");
        Dialog first = waitForDialog(R.id.confirm);
        assertTrue(dialogTexts(first).contains("刘经理 13600000001"));
        click(first.findViewById(R.id.cancel));

        SettingActivity setting = openSetting(main);
        // Logging out asks for confirmation first; the setting screen finishing and starting the
        // login screen is the sign that the logout went through.
        click(setting.findViewById(R.id.logout));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
        waitUntil("logged out", setting::isFinishing);
        LoginActivity login = follow(setting, LoginActivity.class);
        // Signs in as a second account by hand, because signIn() would begin again from the splash
        // screen.
        type(login.findViewById(R.id.telephone), "13800000003");
        type(login.findViewById(R.id.password), PASSWORD);
        click(login.findViewById(R.id.checkbox));
        click(login.findViewById(R.id.login));
        tapMyTile(next(login, MainActivity.class), "联系客户经理");
        // The dialog must name the second account's manager, so nothing from the first account's
        // session is reused after logout.
        waitUntil("the other manager", () -> dialogOrNull(R.id.confirm) != null
                && dialogTexts(dialogOrNull(R.id.confirm)).contains("陈经理 13600000002"));
    }

    @Test
    public void customerServiceAndManagerDialTheConfiguredNumbers() {
        MainActivity main = signIn();
        tapMyTile(main, "联系客服");
        // The numbers dialog opens once the server's configured numbers are in; waitForDialog
        // skips a loading dialog that comes first.
        RecyclerView numbers = waitForDialog(R.id.recyclerView).findViewById(R.id.recyclerView);
        // The first text of each row is its number, in the server's configured order.
        assertEquals(List.of("400-800-1234", "0531-88886666"), List.of(
                texts(row(numbers, 0)).get(0), texts(row(numbers, 1)).get(0)));
        click(row(numbers, 1));
        // assertDialed takes the next queued start and requires ACTION_DIAL with a tel: URI of
        // that number.
        assertDialed(main, "0531-88886666");

        tapMyTile(main, "联系客户经理");
        Dialog dialog = waitForDialog(R.id.confirm);
        assertTrue(dialogTexts(dialog).contains("刘经理 13600000001"));
        click(dialog.findViewById(R.id.confirm));
        assertDialed(main, "13600000001");

        // The same numbers from a product's detail screen.
        HomeMainSupportProductFragment feed = fragment(main, HomeMainSupportProductFragment.class);
        waitUntil("feed", () -> feed.productAdapter.getData().size() > 0);
        // tapMyTile left the My tab showing, so the home tab is brought back before its feed row
        // is tapped.
        click(main.findViewById(R.id.homePage));
        click(row(feed.binding.recyclerView, 0).findViewById(R.id.itemView));
        ProductDetailActivity detail = follow(main, ProductDetailActivity.class);
        click(detail.findViewById(R.id.customerService));
        // The detail screen's customer-service button must give the same list, its first row
        // dialling the first number.
        click(row(waitForDialog(R.id.recyclerView).findViewById(R.id.recyclerView), 0));
        assertDialed(detail, "400-800-1234");
    }

    @Test
    public void customerServiceAndManagerNotConfiguredShowTheCodesMessages() {
        // An empty system_config leaves no customer-service numbers, and removing am from user 1
        // leaves no manager, before the app loads either.
        server.state().dicts.put("system_config", new JsonArray());
        server.state().find("users", 1).remove("am");
        MainActivity main = signIn();
        tapMyTile(main, "联系客服");
        waitUntil("no numbers", () -> "平台暂未配置客服联系方式".equals(lastToast()));
        tapMyTile(main, "联系客户经理");
        waitUntil("no manager", () -> "未配置客户经理联系方式".equals(lastToast()));
        // Neither tile may start any screen, a dialler included, when nothing is configured.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    // ------------------------------------------------------------------ 77. message centre

    @Test
    public void messagesOpenByTypeAndAreMarkedRead() {
        MainActivity main = signIn();
        MessageActivity messages = openMessages(main);
        List<JsonObject> onServer = myMessagesNewestFirst();
        // The adapter holds every message of user 1, in the order myMessagesNewestFirst() gives.
        assertEquals(onServer.size(), messages.messageAdapter.getData().size());
        RecyclerView rv = messages.binding.recyclerView;
        for (int i = 0; i < onServer.size(); i++) {
            assertEquals(onServer.get(i).get("title").getAsString(), messages.messageAdapter.getData().get(i).getTitle());
        }

        // The first unread system message, and its server id for the later check.
        int system = indexOf(onServer, 1, 0);
        int id = onServer.get(system).get("id").getAsInt();
        assertEquals(View.VISIBLE, row(rv, system).findViewById(R.id.unread).getVisibility());
        click(row(rv, system).findViewById(R.id.itemView));
        SystemMessageActivity detail = follow(messages, SystemMessageActivity.class);
        assertEquals(onServer.get(system).get("content").getAsString(),
                ((TextView) detail.findViewById(R.id.content)).getText().toString());
        // Opening the detail must tell the server; the row's messageStatus turning 1 shows the
        // request was made.
        waitUntil("marked read", () -> server.state().find("messages", id).get("messageStatus").getAsInt() == 1);
        // The list row's unread dot is gone too, without the test reloading the list.
        assertEquals(View.GONE, row(rv, system).findViewById(R.id.unread).getVisibility());

        // Order messages (type 2) open the order detail and return messages (type 3) the
        // return-order detail, each passing the message's tableId as the id extra; -1 accepts
        // either status.
        int order = indexOf(onServer, 2, -1);
        click(row(rv, order).findViewById(R.id.itemView));
        assertEquals(onServer.get(order).get("tableId").getAsInt(),
                follow(messages, OrderDetailActivity.class).getIntent().getIntExtra("extra_order_id", 0));
        int refuse = indexOf(onServer, 3, -1);
        click(row(rv, refuse).findViewById(R.id.itemView));
        assertEquals(onServer.get(refuse).get("tableId").getAsInt(),
                follow(messages, ReturnOrderDetailActivity.class).getIntent().getIntExtra("extra_return_order_id", 0));
    }

    @Test
    public void readAllAndDeleteChangeTheServerAndTheHomeBell() {
        MainActivity main = signIn();
        // Taken before leaving the main screen so the bell can be checked after the messages
        // change.
        HomeFragment home = fragment(main, HomeFragment.class);
        MessageActivity messages = openMessages(main);
        RecyclerView rv = messages.binding.recyclerView;

        // The toolbar's menu view is the "read all" button.
        click((View) messages.findViewById(R.id.shopCarView).getParent().getParent());
        // Read-all must clear every unread message of user 1 on the server, mark the loaded rows
        // read, and make the home bell invisible (INVISIBLE, not GONE).
        waitUntil("all read", () -> unreadOnServer() == 0);
        assertTrue(messages.messageAdapter.getData().stream().allMatch(m -> m.getMessageStatus() == 1));
        waitUntil("bell cleared", () -> home.binding.messageCount.getVisibility() == View.INVISIBLE);

        // The server count before the delete, to check that exactly one message goes away.
        int before = myMessagesNewestFirst().size();
        int id = messages.messageAdapter.getData().get(0).getId();
        // A long press starts the delete; its confirm dialog appears after the idle.
        assertTrue(row(rv, 0).findViewById(R.id.itemView).performLongClick());
        idle();
        click(waitForDialog(R.id.confirm).findViewById(R.id.confirm));
        waitUntil("deleted", () -> "删除成功".equals(lastToast()));
        // The server row is gone, and the server and the adapter both hold one message less.
        assertNull(server.state().find("messages", id));
        assertEquals(before - 1, myMessagesNewestFirst().size());
        assertEquals(before - 1, messages.messageAdapter.getData().size());
    }

    // ------------------------------------------------------------------ 78. hot news

    @Test
    public void hotNewsTabsListTheServerNewsAndOpenTheArticle() {
        MainActivity main = signIn();
        NewsActivity news = openFromMy(main, "热点新闻", NewsActivity.class);
        // Expected tabs: the fixed hot tab followed by each news_type value in the server's order.
        List<String> tabs = new ArrayList<>();
        tabs.add("热点资讯");
        for (JsonElement type : server.state().dicts.get("news_type")) {
            tabs.add(type.getAsJsonObject().get("value").getAsString());
        }
        ViewPager2 pager = news.findViewById(R.id.viewPager);
        waitUntil("tabs", () -> pager.getAdapter() != null);
        assertEquals(tabs, texts(news.findViewById(R.id.magicIndicator)));

        // page() looks the fragment up by the pager's tag for that position, so position 0 is the
        // hot tab.
        NewsListFragment hot = page(news, 0);
        List<String> hotTitles = server.state().table("news").stream().filter(n -> n.get("isHot").getAsInt() == 1)
                .map(n -> n.get("title").getAsString()).collect(Collectors.toList());
        // listed() counts only rows that have been laid out, so equal sizes also mean every row is
        // on screen.
        waitUntil("hot news", () -> listed(hot).size() == hotTitles.size());
        assertTrue(listed(hot).containsAll(hotTitles));

        // The tapped type is expected at pager position 2, i.e. as the second news_type entry.
        tapText(news.findViewById(R.id.magicIndicator), "种植技术");
        NewsListFragment technique = page(news, 2);
        List<String> techniqueTitles = server.state().where("news", "type", "种植技术").stream()
                .map(n -> n.get("title").getAsString()).collect(Collectors.toList());
        waitUntil("type news", () -> listed(technique).size() == techniqueTitles.size());
        assertTrue(listed(technique).containsAll(techniqueTitles));

        RecyclerView rv = technique.binding.recyclerView;
        click(row(rv, 0));
        NewsDetailActivity detail = follow(news, NewsDetailActivity.class);
        String html = server.state().find("news", 3).get("detail").getAsString();
        // The first row is expected to be news row 3, whose stored HTML the article's WebView must
        // have loaded.
        assertEquals("小麦返青期追肥技术", listed(technique).get(0));
        WebView editor = detail.findViewById(R.id.editor);
        assertTrue(shadowOf(editor).getLastLoadDataWithBaseURL().data.contains(html));
    }

    // ------------------------------------------------------------------ push entry

    @Test
    public void openedPushNotificationOpensItsProductOnTheCurrentScreen() {
        MainActivity main = signIn();
        // The extras carry the product id under result.tableId; the product opens on the screen
        // that is current, here the main screen.
        sendNotificationOpened("{\"result\":{\"tableId\":3}}");
        assertEquals(3, follow(main, ProductDetailActivity.class).getIntent().getIntExtra("extra_product_id", 0));

        // Without a tableId no screen may start.
        sendNotificationOpened("{\"result\":{}}");
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    // ------------------------------------------------------------------ helpers

    private void sendNotificationOpened(String extras) {
        // Built as the notification SDK reports an opened notification: its action, the app's
        // package as category, a message id and the JSON extras.
        Intent intent = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .addCategory(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra(JPushInterface.EXTRA_MSG_ID, "1")
                .putExtra(JPushInterface.EXTRA_EXTRA, extras);
        // The broadcast is delivered on the main looper, so the idle lets the receiver run before
        // the caller checks for started screens.
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        idle();
    }

    /**
     * Returns the titles of the rows that have a view holder and a title view; rows not yet laid
     * out or without a title (such as a footer) are skipped, so the count can be below the
     * adapter's count.
     */
    private List<String> listed(NewsListFragment list) {
        RecyclerView rv = list.binding.recyclerView;
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(i);
            TextView title = holder == null ? null : holder.itemView.findViewById(R.id.title);
            if (title != null) {
                titles.add(title.getText().toString());
            }
        }
        return titles;
    }

    /**
     * Opens the message centre from the home bell and waits until the list holds at least one
     * message; with no messages for user 1 on the server the wait times out.
     */
    private MessageActivity openMessages(MainActivity main) {
        HomeFragment home = fragment(main, HomeFragment.class);
        click(home.binding.messageView);
        MessageActivity messages = follow(main, MessageActivity.class);
        waitUntil("messages", () -> messages.messageAdapter.getData().size() > 0);
        return messages;
    }

    /**
     * The user's messages as the app should list them: createDate descending, compared as strings,
     * so correct only while dates share one fixed-width format; equal dates fall back to id
     * descending, e.g. ids 4 and 7 on one date give 7 then 4.
     */
    private List<JsonObject> myMessagesNewestFirst() {
        return server.state().table("messages").stream().filter(m -> m.get("userId").getAsInt() == 1)
                .sorted((a, b) -> {
                    int byDate = b.get("createDate").getAsString().compareTo(a.get("createDate").getAsString());
                    return byDate != 0 ? byDate : b.get("id").getAsInt() - a.get("id").getAsInt();
                }).collect(Collectors.toList());
    }

    /**
     * Unread means messageStatus 0; the read path sets it to 1.
     */
    private long unreadOnServer() {
        return myMessagesNewestFirst().stream().filter(m -> m.get("messageStatus").getAsInt() == 0).count();
    }

    /** The first message of the type with the status (-1: any). */
    private static int indexOf(List<JsonObject> messages, int type, int status) {
        // The index is into the given list, which matches the adapter's row positions because the
        // test first checks that both hold the same titles in the same order.
        for (int i = 0; i < messages.size(); i++) {
            JsonObject m = messages.get(i);
            if (m.get("messageType").getAsInt() == type && (status == -1 || m.get("messageStatus").getAsInt() == status)) {
                return i;
            }
        }
        // Fails the test instead of returning -1, so a missing fixture row is reported by type
        // rather than as a bad row index.
        throw new AssertionError("no message of type " + type);
    }

    /** A pull on the list, as the user's swipe ends in the layout's refresh listener. */
    private void pull(SwipeRefreshLayout layout) {
        // SwipeRefreshLayout does not call its listener when refreshing is set from code, so the
        // listener is read from its private field and called directly.
        try {
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            // The spinner is turned on first, as a real swipe would leave it, so the app's
            // end-of-refresh handling finds it running.
            layout.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            // A library without that field fails the test here instead of silently skipping the
            // refresh.
            throw new AssertionError(e);
        }
        // Runs the work the refresh posted; the server's reply comes later, so callers still wait
        // for the data.
        idle();
    }
}
