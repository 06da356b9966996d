/*
 * These tests drive the retailer app's My tab and the profile screens behind it under Robolectric,
 * and check what the screens show against the records that server.state() and user() return. Each
 * test signs in through openMy and moves between screens with click and follow. It then waits for
 * the asynchronous loads with waitUntil before asserting. Photo picking runs through PhotoAlbum, a
 * content provider registered under MediaStore's authority before each test, and pickPhotos, which
 * ticks files in the real picker. Text fields are edited in SingleLineInputActivity: inputScreen
 * peeks at the editor's start request without consuming it, and complete must come after it,
 * because complete consumes that request and hands the result back.
 */
package com.telrelin.retailer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.adapter.PictureImageGridAdapter;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.telrelin.base.utils.StringUtils;
import com.telrelin.base.view.activity.SingleLineInputActivity;
import com.telrelin.retailer.utils.RUserUtils;
import com.telrelin.retailer.view.activity.AboutUsActivity;
import com.telrelin.retailer.view.activity.BusinessLicenseActivity;
import com.telrelin.retailer.view.activity.CollectionActivity;
import com.telrelin.retailer.view.activity.ContactInfoActivity;
import com.telrelin.retailer.view.activity.CustomerActivity;
import com.telrelin.retailer.view.activity.CustomerCreateActivity;
import com.telrelin.retailer.view.activity.FeedbackActivity;
import com.telrelin.retailer.view.activity.FeedbackRecordActivity;
import com.telrelin.retailer.view.activity.FinanceInfoActivity;
import com.telrelin.retailer.view.activity.HadReceiveOrderActivity;
import com.telrelin.retailer.view.activity.IntegralActivity;
import com.telrelin.retailer.view.activity.MainActivity;
import com.telrelin.retailer.view.activity.MessageActivity;
import com.telrelin.retailer.view.activity.NewsActivity;
import com.telrelin.retailer.view.activity.OrderActivity;
import com.telrelin.retailer.view.activity.OutboundOrderActivity;
import com.telrelin.retailer.view.activity.PrinterActivity;
import com.telrelin.retailer.view.activity.PurchaseStatisticsActivity;
import com.telrelin.retailer.view.activity.RechargeActivity;
import com.telrelin.retailer.view.activity.ReturnOrderActivity;
import com.telrelin.retailer.view.activity.SaleOrderActivity;
import com.telrelin.retailer.view.activity.SaleRebateActivity;
import com.telrelin.retailer.view.activity.SaleReturnActivity;
import com.telrelin.retailer.view.activity.SaleReturnOrderActivity;
import com.telrelin.retailer.view.activity.SaleStatsActivity;
import com.telrelin.retailer.view.activity.SettingActivity;
import com.telrelin.retailer.view.activity.ShopCarActivity;
import com.telrelin.retailer.view.activity.StockActivity;
import com.telrelin.retailer.view.activity.StockRecordActivity;
import com.telrelin.retailer.view.activity.StoreImageActivity;
import com.telrelin.retailer.view.activity.TransactionRecordActivity;
import com.telrelin.retailer.view.activity.TransactionStatisticsActivity;
import com.telrelin.retailer.view.activity.UserinfoActivity;
import com.telrelin.retailer.view.activity.UserinfoFunctionActivity;
import com.telrelin.retailer.view.activity.WaitReceiveOrderActivity;
import com.telrelin.retailer.view.adapter.MyFunctionAdapter;
import com.telrelin.retailer.view.fragment.HomeFragment;
import com.telrelin.retailer.view.fragment.MyFragment;
import com.telrelin.retailer.view.fragment.PlaceOrderFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Supplier;

import javax.imageio.ImageIO;

/** Jobs 79–84: the My page, the store profile, store photos, contacts, finance info and feedback. */
public class MyPageJobsTest extends JobTestBase {

    /** The phone's photo album the picker lists. */
    private PhotoAlbum album;

    /** Each test starts with an empty album. */
    @Before
    public void emptyAlbum() {
        // Registers a new PhotoAlbum under MediaStore's authority, so each test starts with an
        // empty photos list and the picker's MediaStore queries reach this provider.
        album = Robolectric.setupContentProvider(PhotoAlbum.class, MediaStore.AUTHORITY);
    }

    // ------------------------------------------------------------------ 79. My page

    @Test
    public void myPageShowsTheServerFiguresAndPullToRefreshReloadsThem() {
        MainActivity main = openMy();
        JsonObject user = user();
        assertEquals("建国农资店", text(my(main), R.id.shopName));
        assertEquals("138****0001", text(my(main), R.id.telephone));
        // The page shows the stored balance negated and printed as a float, so a stored 120.5 is
        // expected as "-120.5".
        assertEquals(String.valueOf(-(float) user.get("balance").getAsDouble()), text(my(main), R.id.balance));
        // Rebate and points are compared in the app's own decimalFormat with the flag true, while
        // the year's sales below use false, so each figure is checked in the format the page
        // applies to it.
        assertEquals(StringUtils.decimalFormat(user.get("percentage").getAsFloat(), true), text(my(main), R.id.saleRebate));
        assertEquals(StringUtils.decimalFormat(user.get("points").getAsFloat(), true), text(my(main), R.id.integral));
        // yearSales sums this calendar year's sales of user 1 that do not have status -1.
        assertEquals(StringUtils.decimalFormat(yearSales(), false), text(my(main), R.id.yearSale));
        // The unread dot and the tile counters load after the header figures, so they are waited
        // for rather than read at once.
        waitUntil("unread dot", () -> my(main).findViewById(R.id.messageCount).getVisibility() == View.VISIBLE);
        // badge returns null while a counter is hidden, so this waits until both counters are
        // visible.
        waitUntil("counters", () -> badge(main, R.id.purchaseFunctionRv, "进货单") != null && badge(main, R.id.storeFunctionRv, "待入库") != null);
        assertEquals(String.valueOf(validCartLines()), badge(main, R.id.purchaseFunctionRv, "进货单"));
        // The pending-receipt counter must equal the number of user 1's orders with status 2.
        assertEquals(String.valueOf(server.state().where("orders", "status", 2).stream().filter(o -> o.get("userId").getAsInt() == 1).count()), badge(main, R.id.storeFunctionRv, "待入库"));

        // The platform records a payment and points and puts the cart's off-sale product back on
        // sale; the user reads every message elsewhere.
        server.backend().recordPayment(PHONE, 500, 4, "银行转账");
        // Points are added on the server after the page has loaded, so only a refresh can show
        // them.
        server.backend().addPoints(PHONE, 30, "活动赠送");
        // Setting every product's status to 1 changes how many cart lines count as valid, so the
        // cart badge must change after the refresh.
        server.state().table("products").forEach(p -> p.addProperty("status", 1));
        // Marking every message as read means the unread dot must be hidden once the refresh has
        // run.
        server.state().table("messages").forEach(m -> m.addProperty("messageStatus", 1));
        // The expected cart count is taken after the server change, so it already includes the
        // product that is back on sale.
        int cartLines = validCartLines();
        // The recorded payment changes the balance, so a change in the balance text marks the end
        // of the refresh.
        String balanceBefore = text(my(main), R.id.balance);
        pullDown(my(main).findViewById(R.id.refreshLayout));
        waitUntil("refreshed", () -> !balanceBefore.equals(text(my(main), R.id.balance)));
        // The balance and points are checked against the same user object that was read at the
        // start of the test.
        assertEquals(String.valueOf(-(float) user.get("balance").getAsDouble()), text(my(main), R.id.balance));
        assertEquals(StringUtils.decimalFormat(user.get("points").getAsFloat(), true), text(my(main), R.id.integral));
        waitUntil("cart badge", () -> String.valueOf(cartLines).equals(badge(main, R.id.purchaseFunctionRv, "进货单")));
        // The refresh must end before the dot is checked, or the check would see the state from
        // before the refresh.
        waitUntil("spinner stops", () -> !((SwipeRefreshLayout) my(main).findViewById(R.id.refreshLayout)).isRefreshing());
        assertEquals(View.INVISIBLE, my(main).findViewById(R.id.messageCount).getVisibility());
    }

    /**
     * Each tile of the My page must start exactly one screen of the expected class, and the
     * order-taking tiles must switch tabs instead.
     */
    @Test
    public void everyEntryOfTheMyPageOpensItsScreen() {
        MainActivity main = openMy();
        // A LinkedHashMap keeps the insertion order, so tiles are tapped in the listed order and a
        // failure names the tile that broke.
        Map<String, Class<? extends Activity>> tiles = new LinkedHashMap<>();
        tiles.put("销售单列表", SaleOrderActivity.class);
        tiles.put("销售退货", SaleReturnActivity.class);
        tiles.put("退货单列表", SaleReturnOrderActivity.class);
        tiles.put("销售统计", SaleStatsActivity.class);
        tiles.put("客户管理", CustomerActivity.class);
        tiles.put("新增客户", CustomerCreateActivity.class);
        tiles.put("进货单", ShopCarActivity.class);
        tiles.put("采购单列表", OrderActivity.class);
        tiles.put("采购退货单", ReturnOrderActivity.class);
        tiles.put("进货统计", PurchaseStatisticsActivity.class);
        tiles.put("往来对账", TransactionRecordActivity.class);
        tiles.put("预付款", RechargeActivity.class);
        tiles.put("待入库", WaitReceiveOrderActivity.class);
        tiles.put("已入库", HadReceiveOrderActivity.class);
        tiles.put("已出库", OutboundOrderActivity.class);
        tiles.put("库存流水", StockRecordActivity.class);
        tiles.put("库存查询", StockActivity.class);
        tiles.put("个人资料", UserinfoFunctionActivity.class);
        tiles.put("我的收藏", CollectionActivity.class);
        tiles.put("意见反馈", FeedbackRecordActivity.class);
        tiles.put("关于我们", AboutUsActivity.class);
        tiles.put("热点新闻", NewsActivity.class);
        tiles.put("打印机", PrinterActivity.class);
        for (Map.Entry<String, Class<? extends Activity>> tile : tiles.entrySet()) {
            tapMyTile(main, tile.getKey());
            // started consumes the start request and fails if a second one is queued, so a tap
            // that opened two screens would fail here rather than in the next round.
            assertEquals(tile.getKey(), tile.getValue().getName(), started(main));
        }
        // The header entries; the turnover one needs the order figures loaded first.
        waitUntil("order figures", () -> fragment(main, MyFragment.class).mPresenter.billData != null);
        // header and opened are parallel lists matched by index; yearSaleView opens the same
        // statistics screen as the sales statistics tile.
        int[] header = {R.id.transaction, R.id.saleRebateView, R.id.integralView, R.id.settingView, R.id.messageView, R.id.yearSaleView};
        List<Class<?>> opened = Arrays.asList(TransactionStatisticsActivity.class, SaleRebateActivity.class, IntegralActivity.class,
                SettingActivity.class, MessageActivity.class, SaleStatsActivity.class);
        for (int i = 0; i < header.length; i++) {
            click(my(main).findViewById(header[i]));
            assertEquals(opened.get(i).getName(), started(main));
        }
        // The two order-taking tiles switch the main tabs instead of opening a screen.
        tapMyTile(main, "销售开单");
        assertTrue(shown(main, PlaceOrderFragment.class));
        // Tapping the My tab again brings the page back after the first order-taking tile switched
        // away from it.
        click(main.findViewById(R.id.my));
        tapMyTile(main, "采购开单");
        assertTrue(shown(main, HomeFragment.class));
        // Neither order-taking tile may queue a started screen.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    // ------------------------------------------------------------------ 80. store profile

    @Test
    public void licenceAndAvatarArePickedUploadedAndShown() throws IOException {
        // Photos are added before any screen opens, so the picker lists both of them.
        File licence = album.add("licence.png", Color.ORANGE);
        File portrait = album.add("portrait.png", Color.CYAN);
        MainActivity main = openMy();
        UserinfoActivity userinfo = openUserinfo(main);
        // An empty licence is labelled as not uploaded, which is why the tap below goes straight
        // to the picker.
        assertEquals("未上传", text(userinfo, R.id.paperImage2));

        // An empty licence goes straight to the album.
        click(userinfo.findViewById(R.id.paperImage2View));
        pickPhotos(userinfo, licence);
        // The server record starts with an empty licence string, so a non-empty one means the save
        // has landed.
        waitUntil("licence saved", () -> !user().get("paperImage2").getAsString().isEmpty());
        String licenceUrl = user().get("paperImage2").getAsString();
        // The saved URL must sit under the licence upload path and carry user 1's prefix.
        assertTrue(licenceUrl, licenceUrl.startsWith("http://api.example/files/license/1_"));
        // The stored upload must match the album file byte for byte.
        assertArrayEquals(Files.readAllBytes(licence.toPath()), uploaded(licenceUrl));
        waitUntil("preview offered", () -> "预览".equals(text(userinfo, R.id.paperImage2)));

        // A set avatar opens its screen first, which offers the change.
        String oldAvatar = user().get("avatar").getAsString();
        // With an avatar already set, the tap opens the avatar screen first and the picker only
        // opens from its change button.
        click(userinfo.findViewById(R.id.avatarView));
        BusinessLicenseActivity avatar = follow(userinfo, BusinessLicenseActivity.class);
        assertTrue(screenText(avatar), screenText(avatar).contains("头像"));
        assertEquals("更换头像", text(avatar, R.id.change));
        click(avatar.findViewById(R.id.change));
        pickPhotos(avatar, portrait);
        waitUntil("avatar saved", () -> !oldAvatar.equals(user().get("avatar").getAsString()));
        String avatarUrl = user().get("avatar").getAsString();
        assertTrue(avatarUrl, avatarUrl.startsWith("https://api.shop.example/files/avatar/1_"));
        assertArrayEquals(Files.readAllBytes(portrait.toPath()), uploaded(avatarUrl));
        // The cached userinfo in RUserUtils must also pick up the new avatar, because other
        // screens read it from there.
        waitUntil("profile reloaded", () -> avatarUrl.equals(RUserUtils.getInstance().getUserinfo().getAvatar()));

        // The saved licence now opens its screen with the upload again.
        click(userinfo.findViewById(R.id.paperImage2View));
        BusinessLicenseActivity licenceScreen = follow(userinfo, BusinessLicenseActivity.class);
        assertTrue(screenText(licenceScreen).contains("农资从业资格证"));
        assertEquals("重新上传", text(licenceScreen, R.id.change));
    }

    /**
     * The shop name is edited through the editor and the crops through a dialog, and both are
     * checked on the server, the profile and the My page.
     */
    @Test
    public void shopNameAndCropsAreSavedAndShownOnTheProfileAndMyPage() {
        MainActivity main = openMy();
        UserinfoActivity userinfo = openUserinfo(main);

        click(userinfo.findViewById(R.id.storeNameView));
        SingleLineInputActivity name = inputScreen(userinfo);
        assertEquals("建国农资店", text(name, R.id.input));
        // A name made only of spaces counts as empty: the editor shows a toast and stays open.
        type(name.findViewById(R.id.input), "  ");
        click(name.findViewById(R.id.menuText));
        assertEquals("请输入店铺名称", lastToast());
        assertFalse(name.isFinishing());
        // complete consumes the same start request that inputScreen only peeked at.
        complete(userinfo, name, "建国农资旗舰店");
        waitUntil("name saved", () -> "建国农资旗舰店".equals(user().get("shopName").getAsString()));
        waitUntil("profile shows it", () -> "建国农资旗舰店".equals(text(userinfo, R.id.shopName)));
        // The My page is another screen, so it gets its own wait for the new name.
        waitUntil("my page shows it", () -> "建国农资旗舰店".equals(text(my(main), R.id.shopName)));

        // Crops: the user's crops come checked; unticking all of them is refused.
        click(userinfo.findViewById(R.id.cropsView));
        // The crop dialog is found by the crop class list it holds.
        Dialog crops = waitForDialog(R.id.cropsClassifyRv);
        RecyclerView classes = crops.findViewById(R.id.cropsClassifyRv);
        tapCrop(classes, 0, 0);
        tapCrop(classes, 0, 1);
        click(crops.findViewById(R.id.confirm));
        assertEquals("请选择农作物", lastToast());
        assertTrue(crops.isShowing());
        // Ticking crop 2 of class 0 and crop 1 of class 1 gives the two crops whose names and ids
        // are saved below, joined by commas in class order.
        tapCrop(classes, 0, 2);
        tapCrop(classes, 1, 1);
        click(crops.findViewById(R.id.confirm));
        assertFalse(crops.isShowing());
        waitUntil("crops saved", () -> "玉米,大豆".equals(user().get("crops").getAsString()));
        assertEquals("2013,2022", user().get("cropIds").getAsString());
        waitUntil("crops shown", () -> "玉米,大豆".equals(text(userinfo, R.id.cropsName)));
    }

    @Test
    public void cropsWithoutServerDataGiveTheCodesMessage() {
        // With the crop dictionary removed, loading crops fails, so the app shows its failure
        // toast and no dialog.
        server.state().dicts.remove("crop_type");
        UserinfoActivity userinfo = openUserinfo(openMy());
        click(userinfo.findViewById(R.id.cropsView));
        waitUntil("message", () -> "获取农作数据失败".equals(lastToast()));
        // dialogOrNull returning null confirms that the failed load showed no crop dialog.
        assertNull(dialogOrNull(R.id.cropsClassifyRv));
    }

    // ------------------------------------------------------------------ 81. store photos

    @Test
    public void storePhotosAreAddedDeletedAndPreviewed() throws IOException {
        // Photos are uploaded, deleted and previewed, and the shopImages list on the server is
        // checked after each step.
        File front = album.add("front.png", Color.GREEN);
        File shelf = album.add("shelf.png", Color.MAGENTA);
        UserinfoActivity userinfo = openUserinfo(openMy());
        click(userinfo.findViewById(R.id.storeImage));
        StoreImageActivity store = follow(userinfo, StoreImageActivity.class);
        String seedImage = user().get("shopImages").getAsString();
        // The user starts with one shop image, and the grid shows it before anything is added.
        assertEquals(List.of(seedImage), store.imageAdapter.getData());

        click(store.findViewById(R.id.addImage));
        pickPhotos(store, front, shelf);
        // The two new photos are appended after the existing one, so the list grows to three.
        waitUntil("photos saved", () -> shopImages().size() == 3);
        List<String> saved = shopImages();
        // The existing image stays first, and the new ones follow in the order they were ticked.
        assertEquals(seedImage, saved.get(0));
        assertArrayEquals(Files.readAllBytes(front.toPath()), uploaded(saved.get(1)));
        assertArrayEquals(Files.readAllBytes(shelf.toPath()), uploaded(saved.get(2)));
        waitUntil("grid shows them", () -> store.imageAdapter.getData().equals(saved));

        // Manage mode: deleting needs a ticked photo.
        click(store.findViewById(R.id.menuText));
        assertEquals("完成", text(store, R.id.menuText));
        // Delete with nothing ticked only shows a toast.
        click(store.findViewById(R.id.delete));
        assertEquals("请选择要删除的图片", lastToast());
        // In manage mode a tap on a photo ticks it rather than previewing it.
        click(row(store.findViewById(R.id.storeImageRv), 0));
        click(store.findViewById(R.id.delete));
        waitUntil("photo deleted", () -> shopImages().size() == 2);
        // Deleting the ticked first photo leaves the two uploaded ones in their order.
        assertEquals(saved.subList(1, 3), shopImages());
        waitUntil("grid updated", () -> store.imageAdapter.getData().equals(saved.subList(1, 3)));
        // After a delete the menu returns to its manage label, so manage mode has ended.
        assertEquals("管理", text(store, R.id.menuText));

        // Tapping a photo previews it.
        click(row(store.findViewById(R.id.storeImageRv), 1));
        assertTrue(screenText(store), screenText(store).contains("2/2"));
    }

    // ------------------------------------------------------------------ 82. contacts

    @Test
    public void contactPersonsAreEditedAndSaved() {
        // The contacts screen edits the phone of contact 1 and the email of contact 0, and both
        // contacts must keep their other fields.
        ContactInfoActivity contacts = openContactInfo(openMy());
        assertEquals("张建国", text(contacts, R.id.name));
        assertEquals("13800000011", text(contacts, R.id.secondTelephone));

        click(contacts.findViewById(R.id.secondTelephoneView));
        SingleLineInputActivity phone = inputScreen(contacts);
        EditText input = phone.findViewById(R.id.input);
        // The phone editor accepts digits only.
        assertEquals(InputType.TYPE_CLASS_NUMBER, input.getInputType());
        // Twelve digits are typed and eleven remain, so the editor limits the phone to 11
        // characters.
        type(input, "139000000221");
        assertEquals("13900000022", input.getText().toString());
        type(input, "");
        click(phone.findViewById(R.id.menuText));
        assertEquals("请输入联系电话", lastToast());
        complete(contacts, phone, "13900000022");
        // The second telephone on the screen is stored on contact index 1.
        waitUntil("phone saved", () -> "13900000022".equals(contact(1).get("phone").getAsString()));

        click(contacts.findViewById(R.id.emailView));
        complete(contacts, inputScreen(contacts), "jianguo@example.com");
        // The email is stored on contact index 0.
        waitUntil("email saved", () -> "jianguo@example.com".equals(contact(0).get("email").getAsString()));
        // Both contacts are kept whole.
        assertEquals("李娟", contact(1).get("name").getAsString());
        assertEquals("jianguo88", contact(0).get("wechat").getAsString());
        waitUntil("shown", () -> "jianguo@example.com".equals(text(contacts, R.id.email))
                && "13900000022".equals(text(contacts, R.id.secondTelephone)));
    }

    // ------------------------------------------------------------------ 83. finance info

    @Test
    public void financeInfoIsEditedAndSaved() {
        // Both finance fields go through the editor and must reach the user record and the screen.
        UserinfoFunctionActivity functions = openProfileMenu(openMy());
        click(functions.findViewById(R.id.finance));
        FinanceInfoActivity finance = follow(functions, FinanceInfoActivity.class);
        // The company name starts empty, so the editor opens with nothing in it.
        assertEquals("", text(finance, R.id.companyName));

        click(finance.findViewById(R.id.companyNameView));
        SingleLineInputActivity company = inputScreen(finance);
        // Completing with nothing typed shows a toast and leaves the editor open, so the same
        // start request is still waiting for complete.
        click(company.findViewById(R.id.menuText));
        assertEquals("请输入公司名称", lastToast());
        complete(finance, company, "济南建国农资有限公司");
        click(finance.findViewById(R.id.cardNoView));
        SingleLineInputActivity card = inputScreen(finance);
        // The card number editor accepts digits only.
        assertEquals(InputType.TYPE_CLASS_NUMBER, ((EditText) card.findViewById(R.id.input)).getInputType());
        complete(finance, card, "6222020200112233445");
        // cardNo is absent from the record until the first save, so has() is checked before the
        // value is read.
        waitUntil("saved", () -> user().has("cardNo") && "6222020200112233445".equals(user().get("cardNo").getAsString()));
        assertEquals("济南建国农资有限公司", user().get("companyName").getAsString());
        waitUntil("shown", () -> "济南建国农资有限公司".equals(text(finance, R.id.companyName))
                && "6222020200112233445".equals(text(finance, R.id.cardNo)));
    }

    // ------------------------------------------------------------------ 84. feedback

    @Test
    public void feedbackWithAPhotoIsSavedAndListed() throws IOException {
        // A feedback with a type, content and one photo is submitted, stored with its upload and
        // then listed first.
        File photo = album.add("bill.png", Color.PINK);
        MainActivity main = openMy();
        FeedbackRecordActivity records = openFromMy(main, "意见反馈", FeedbackRecordActivity.class);
        // The list is expected to show exactly the server's feedback count for user 1 before
        // anything is submitted.
        int before = server.state().where("feedbacks", "userId", 1).size();
        waitUntil("record list", () -> records.feedbackRecordAdapter.getData().size() == before);

        click(records.findViewById(R.id.menuText));
        FeedbackActivity feedback = follow(records, FeedbackActivity.class);
        click(feedback.findViewById(R.id.feedbackTypeView));
        Dialog types = waitForDialog(R.id.recyclerView);
        RecyclerView list = types.findViewById(R.id.recyclerView);
        // The type dialog lists the four entries of the seeded dictionary.
        assertEquals(4, list.getAdapter().getItemCount());
        // Row 1 is the type whose name and numeric type 2 are checked on the saved record.
        click(row(list, 1));
        click(types.findViewById(R.id.confirm));
        assertEquals("账单问题", text(feedback, R.id.feedbackType));
        type(feedback.findViewById(R.id.input), "三月账单少了一笔退货");
        // The content has 10 characters, so the counter reads 10 of the 200 allowed.
        assertEquals("10/200", text(feedback, R.id.inputLength));
        RecyclerView images = feedback.findViewById(R.id.imageRv);
        // Row 0 of the image grid holds the add button.
        click(row(images, 0).findViewById(R.id.add));
        pickPhotos(feedback, photo);
        assertEquals(1, feedback.imageAdapter.getData().size());

        click(feedback.findViewById(R.id.submit));
        // A successful submit closes the screen, so finishing marks the save.
        waitUntil("saved", () -> feedback.isFinishing());
        assertEquals("感谢您的支持", lastToast());
        List<JsonObject> all = server.state().table("feedbacks");
        // The new feedback is taken from the end of the server table.
        JsonObject saved = all.get(all.size() - 1);
        assertEquals("三月账单少了一笔退货", saved.get("content").getAsString());
        assertEquals("账单问题", saved.get("feedbackType").getAsString());
        assertEquals(2, saved.get("type").getAsInt());
        // The images field holds the URL of the upload, whose bytes must equal the picked file.
        assertArrayEquals(Files.readAllBytes(photo.toPath()), uploaded(saved.get("images").getAsString()));
        waitUntil("listed", () -> records.feedbackRecordAdapter.getData().size() == before + 1);
        // The newest feedback appears in row 0 of the record list.
        String listed = String.join("|", texts(row(records.findViewById(R.id.recyclerView), 0)));
        assertTrue(listed, listed.contains("账单问题") && listed.contains("三月账单少了一笔退货"));
    }

    /**
     * Missing type, missing content and a failed type load are each refused with their own toast,
     * and nothing is saved.
     */
    @Test
    public void feedbackChecksTypeAndContentAndReportsMissingTypes() {
        // Without the feedback type dictionary, opening the type picker fails.
        server.state().dicts.remove("feedback_type");
        int before = server.state().table("feedbacks").size();
        MainActivity main = openMy();
        FeedbackRecordActivity records = openFromMy(main, "意见反馈", FeedbackRecordActivity.class);
        click(records.findViewById(R.id.menuText));
        FeedbackActivity feedback = follow(records, FeedbackActivity.class);
        type(feedback.findViewById(R.id.input), "希望增加夜间配送");
        // Content is typed but no type is chosen, so the type check refuses the submit.
        click(feedback.findViewById(R.id.submit));
        assertEquals("请选择反馈类型", lastToast());
        click(feedback.findViewById(R.id.feedbackTypeView));
        waitUntil("no types", () -> "获取反馈类型失败".equals(lastToast()));

        // A single type is put back, so the next tap opens the dialog.
        server.state().dicts.put("feedback_type", JsonParser.parseString("[{\"id\":1,\"value\":\"功能建议\"}]").getAsJsonArray());
        click(feedback.findViewById(R.id.feedbackTypeView));
        Dialog types = waitForDialog(R.id.recyclerView);
        click(types.findViewById(R.id.confirm));
        // Confirming the dialog with no row selected shows a toast.
        assertEquals("请选择", lastToast());
        click(row(types.findViewById(R.id.recyclerView), 0));
        click(types.findViewById(R.id.confirm));
        // Content made only of spaces is refused, just as empty content would be.
        type(feedback.findViewById(R.id.input), "   ");
        click(feedback.findViewById(R.id.submit));
        assertEquals("请输入反馈内容", lastToast());
        // None of the refused submits added a feedback, and the screen stays open.
        assertEquals(before, server.state().table("feedbacks").size());
        assertFalse(feedback.isFinishing());
    }

    // ------------------------------------------------------------------ steps

    /** Signs in and opens the My tab once the user info is shown. */
    private MainActivity openMy() {
        // Signs in first, because the My tab needs a signed-in user.
        MainActivity main = signIn();
        click(main.findViewById(R.id.my));
        // The shop name appearing marks the end of the user info load.
        waitUntil("my page", () -> "建国农资店".equals(text(my(main), R.id.shopName)));
        return main;
    }

    /**
     * The profile menu comes first, and userinfo is one of its entries.
     */
    private UserinfoActivity openUserinfo(MainActivity main) {
        UserinfoFunctionActivity functions = openProfileMenu(main);
        click(functions.findViewById(R.id.userinfo));
        return follow(functions, UserinfoActivity.class);
    }

    /** The count shown on a tile, null when its badge is hidden. */
    private String badge(MainActivity main, int grid, String name) {
        // The tile grids come from the My page's own view, because other tabs reuse the same ids.
        RecyclerView list = my(main).findViewById(grid);
        MyFunctionAdapter adapter = (MyFunctionAdapter) list.getAdapter();
        // Finds the tile by its name in the adapter data and reads the number view of the same
        // row.
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).getName().equals(name)) {
                TextView number = row(list, i).findViewById(R.id.number);
                return number.getVisibility() == View.VISIBLE ? number.getText().toString() : null;
            }
        }
        // Fails outright when no tile has that name, so a renamed tile cannot pass as a hidden
        // badge.
        throw new AssertionError("no tile " + name);
    }

    /** The My page's own views (other tabs use some of the same ids). */
    private View my(MainActivity main) {
        // requireView throws if the fragment has no view yet.
        return fragment(main, MyFragment.class).requireView();
    }

    private static boolean shown(MainActivity main, Class<? extends Fragment> type) {
        // Only the first fragment of the given type counts; the method returns false if there is
        // none.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.isVisible();
            }
        }
        return false;
    }

    /** The class of the screen the activity started last, consumed. */
    private static String started(Activity from) {
        // getNextStartedActivity removes the request from the queue, so each call sees a new one.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", next);
        // The queue must be empty after that, so one tap may start only one screen.
        assertNull("more than one screen started", shadowOf(from).peekNextStartedActivity());
        return next.getComponent().getClassName();
    }

    /** A real drag down on the list, as a thumb pulls it to refresh. */
    private void pullDown(SwipeRefreshLayout layout) {
        // All events share one down time t, and their event times step on from it as a real
        // gesture's would.
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 100, 0));
        for (int step = 1; step <= 20; step++) {
            // Twenty moves of 60 pixels drag from y 100 to y 1300, about 16 ms apart.
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 16, MotionEvent.ACTION_MOVE, x, 100 + step * 60, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, x, 1300, 0));
        // The layout must report refreshing after the release, or the drag fell short of the
        // trigger distance.
        assertTrue("the pull did not catch", layout.isRefreshing());
        // The spinner's settle animation ends in a drawn frame, which Robolectric does not draw:
        // its end is delivered to the spinner view here, as the frame would, and the refresh starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            // The spinner child is recognized by its simple class name.
            if (child.getClass().getSimpleName().equals("CircleImageView")) {
                try {
                    // View.onAnimationEnd is protected, so it is reached through reflection with
                    // setAccessible.
                    Method end = View.class.getDeclaredMethod("onAnimationEnd");
                    end.setAccessible(true);
                    end.invoke(child);
                } catch (ReflectiveOperationException e) {
                    throw new AssertionError(e);
                }
            }
        }
        // Idling lets the refresh that the spinner's end starts run its queued work.
        idle();
    }

    /** The single-line editor the screen started for a result. */
    private SingleLineInputActivity inputScreen(Activity from) {
        // Peeks without consuming, so complete can later take the same request and pair it with
        // the result.
        Intent request = shadowOf(from).peekNextStartedActivity();
        assertNotNull("no editor opened", request);
        assertEquals(SingleLineInputActivity.class.getName(), request.getComponent().getClassName());
        // launch starts the editor from the exact request the screen sent.
        return launch(request);
    }

    /** Types the text in the editor, taps complete and hands its result back to the screen that asked. */
    private void complete(Activity from, SingleLineInputActivity editor, String text) {
        // Takes the request that this editor answers, so receiveResult can match it.
        Intent request = shadowOf(from).getNextStartedActivity();
        type(editor.findViewById(R.id.input), text);
        click(editor.findViewById(R.id.menuText));
        // The editor finishes only when it accepts the text, so this catches a refused input.
        assertTrue("editor still open", editor.isFinishing());
        ShadowActivity result = shadowOf(editor);
        // Delivers the editor's result code and data to the screen that asked for them.
        shadowOf(from).receiveResult(request, result.getResultCode(), result.getResultIntent());
        idle();
    }

    /** Opens the class row of the crop sheet if needed and taps the crop at that place. */
    private void tapCrop(RecyclerView classes, int classRow, int crop) {
        // A class row's crop list is hidden until its name is tapped.
        RecyclerView crops = row(classes, classRow).findViewById(R.id.cropsRv);
        if (crops.getVisibility() != View.VISIBLE) {
            click(row(classes, classRow).findViewById(R.id.classifyNameView));
            // The row is looked up again after the tap, because the list may have been rebound.
            crops = row(classes, classRow).findViewById(R.id.cropsRv);
        }
        click(row(crops, crop));
    }

    /**
     * Allows the camera and photos when the app asks, lets the picker it opened list the album,
     * ticks the photos in that order and confirms: the picker then crops and compresses them with
     * the app's engines and hands them to the app's callback.
     */
    private void pickPhotos(Activity from, File... photos) {
        // Grants the permissions the screen asked for, after which the picker screen is expected
        // to open.
        allowAskedPermissions(from);
        PictureSelectorSupporterActivity picker = follow(from, PictureSelectorSupporterActivity.class);
        RecyclerView grid = picker.findViewById(com.luck.picture.lib.R.id.recycler);
        // Waits until the picker's grid holds as many items as the album has photos.
        waitUntil("album listed", () -> grid.getAdapter() != null
                && ((PictureImageGridAdapter) grid.getAdapter()).getData().size() == album.photos.size());
        PictureImageGridAdapter adapter = (PictureImageGridAdapter) grid.getAdapter();
        for (File photo : photos) {
            int position = -1;
            // Matches the file path against each item's real path.
            for (int i = 0; i < adapter.getData().size(); i++) {
                LocalMedia media = adapter.getData().get(i);
                if (photo.getPath().equals(media.getRealPath())) {
                    // When the grid shows a camera tile first, every photo sits one row further
                    // down, so position adds 1.
                    position = i + (adapter.isDisplayCamera() ? 1 : 0);
                }
            }
            // A photo that is not in the album leaves position at -1 and fails here.
            assertTrue("not in the album: " + photo, position >= 0);
            click(row(grid, position).findViewById(com.luck.picture.lib.R.id.btnCheck));
        }
        // Confirming hands the ticked photos on, and the picker's finishing marks that step as
        // done.
        click(picker.findViewById(com.luck.picture.lib.R.id.ps_complete_select));
        waitUntil("picker done", picker::isFinishing);
    }

    private JsonObject contact(int index) {
        // contactsObject is a JSON array on the user record, read by position.
        return user().getAsJsonArray("contactsObject").get(index).getAsJsonObject();
    }

    private List<String> shopImages() {
        // shopImages is stored as one comma-separated string.
        return StringUtils.split(user().get("shopImages").getAsString(), ",");
    }

    private double yearSales() {
        // The year prefix comes from the machine's current date, so only sales whose createDate
        // starts with that year count.
        String year = String.valueOf(LocalDate.now().getYear());
        // For example, sales of 100 and 50 this year plus one of 30 with status -1 give 150.
        return server.state().where("sales", "userId", 1).stream()
                .filter(b -> b.get("status").getAsInt() != -1 && b.get("createDate").getAsString().startsWith(year))
                .mapToDouble(b -> b.get("orderMoney").getAsDouble()).sum();
    }

    /**
     * The phone's photo album as MediaStore serves it to the picker: the photos added here, newest
     * first, paged as asked; a photo's Uri reads its file.
     */
    public static class PhotoAlbum extends ContentProvider {
        /**
         * Photos are kept in the order they were added; a photo's MediaStore id is its 1-based
         * place in this list.
         */
        private final List<File> photos = new ArrayList<>();

        /** Takes a photo: a real PNG file with the camera's pictures, listed in the album. */
        File add(String name, Color color) throws IOException {
            // Files go in a DCIM folder under the app's external files directory, which add
            // creates if it is missing.
            File dir = new File(getContext().getExternalFilesDir(null), "DCIM");
            assertTrue(dir.isDirectory() || dir.mkdirs());
            File file = new File(dir, name);
            // Every photo is 64 by 48, the same size that column reports for WIDTH and HEIGHT.
            BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
            // The random source is seeded with the name's hash, so the same name always gives the
            // same pixels.
            Random grain = new Random(name.hashCode());
            for (int x = 0; x < 64; x++) {
                for (int y = 0; y < 48; y++) {
                    // Each pixel is the base colour with the low six bits of each channel flipped
                    // at random, so the image is not one flat colour.
                    image.setRGB(x, y, color.getRGB() ^ (grain.nextInt() & 0x3f3f3f));
                }
            }
            ImageIO.write(image, "png", file);
            photos.add(file);
            // The id is the list size after the add, the same i + 1 that query reports for this
            // photo.
            Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, photos.size());
            // The supplier opens a new stream on each call, so the file can be read more than
            // once.
            Supplier<InputStream> read = () -> {
                try {
                    return new FileInputStream(file);
                } catch (FileNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            };
            // The Robolectric content resolver returns this file's bytes when the photo's Uri is
            // opened.
            shadowOf(getContext().getContentResolver()).registerInputStreamSupplier(uri, read);
            return file;
        }

        @Override
        public boolean onCreate() {
            // There is nothing to set up; photos arrive only through add.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, Bundle args, CancellationSignal signal) {
            // The picker pages with "limit N offset M".
            String limit = args == null ? null : args.getString(ContentResolver.QUERY_ARG_SQL_LIMIT);
            int count = Integer.MAX_VALUE, offset = 0;
            if (limit != null) {
                String[] parts = limit.trim().split("\\s+");
                count = Integer.parseInt(parts[0]);
                // If no offset is given, reading starts at the newest photo.
                offset = parts.length > 2 ? Integer.parseInt(parts[2]) : 0;
            }
            // With no projection asked for, only the id and data columns are returned.
            String[] columns = projection != null ? projection : new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA};
            MatrixCursor cursor = new MatrixCursor(columns);
            // Walks from newest to oldest, skipping offset photos; for example, with 3 photos and
            // "2 offset 1" it returns ids 2 and 1.
            for (int i = photos.size() - 1 - offset; i >= 0 && count-- > 0; i--) {
                Object[] row = new Object[columns.length];
                for (int c = 0; c < columns.length; c++) {
                    // Row ids are 1-based, matching the Uri that add registered for the same
                    // photo.
                    row[c] = column(columns[c], i + 1, photos.get(i));
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // This overload has no paging args, so it returns every photo.
            return query(uri, projection, (Bundle) null, null);
        }

        /**
         * Fills one column of one photo; columns not listed here are returned as null.
         */
        private static Object column(String name, long id, File file) {
            switch (name) {
                case MediaStore.MediaColumns._ID:
                    return id;
                case MediaStore.MediaColumns.DATA:
                    return file.getAbsolutePath();
                case MediaStore.MediaColumns.MIME_TYPE:
                    return "image/png";
                case MediaStore.MediaColumns.WIDTH:
                    return 64;
                case MediaStore.MediaColumns.HEIGHT:
                    return 48;
                case MediaStore.MediaColumns.SIZE:
                    return file.length();
                case MediaStore.MediaColumns.DISPLAY_NAME:
                    return file.getName();
                case MediaStore.MediaColumns.BUCKET_ID:
                    return 1L;
                case MediaStore.MediaColumns.BUCKET_DISPLAY_NAME:
                    return "Camera";
                case MediaStore.MediaColumns.DATE_ADDED:
                case MediaStore.MediaColumns.DATE_MODIFIED:
                    // Seconds since the epoch plus the id, so a photo added later sorts as newer
                    // even within the same second.
                    return file.lastModified() / 1000 + id;
                case MediaStore.Files.FileColumns.MEDIA_TYPE:
                    return MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE;
                case MediaStore.MediaColumns.DURATION:
                case MediaStore.MediaColumns.ORIENTATION:
                    return 0;
                default:
                    return null;
            }
        }

        @Override
        public String getType(Uri uri) {
            // The album only holds PNG files.
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The album cannot be written to from outside: insert adds nothing and returns null.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            // Nothing can be deleted from outside, so the count is always 0.
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            // Nothing can be updated from outside, so the count is always 0.
            return 0;
        }
    }
}
