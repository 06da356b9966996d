package com.telrelin.retailer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
import com.lzy.okgo.OkGo;
import com.telrelin.base.base.presenter.BasePresenter;
import com.telrelin.base.bean.SystemDict;
import com.telrelin.base.view.activity.WebViewActivity;
import com.telrelin.base.view.popup.ProductFilterPopupHelper;
import com.telrelin.retailer.view.activity.AgreementConfirmActivity;
import com.telrelin.retailer.view.activity.ContactInfoActivity;
import com.telrelin.retailer.view.activity.LoginActivity;
import com.telrelin.retailer.view.activity.MainActivity;
import com.telrelin.retailer.view.activity.OrderActivity;
import com.telrelin.retailer.view.activity.OrderDetailActivity;
import com.telrelin.retailer.view.activity.SettingActivity;
import com.telrelin.retailer.view.activity.SplashActivity;
import com.telrelin.retailer.view.activity.UserinfoFunctionActivity;
import com.telrelin.retailer.view.adapter.MyFunctionAdapter;
import com.telrelin.retailer.view.fragment.HomeProductFragment;
import com.telrelin.retailer.view.fragment.MyFragment;
import com.telrelin.retailer.view.fragment.OrderListFragment;
import com.telrelin.stub.server.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import okhttp3.Dispatcher;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Runs a job the way a user does: the backend stand-in answers the app's requests, activities are
 * started from the intents the app builds, and the main looper runs until the answer is shown.
 * Holds the steps the job tests share: lists, dialogs, the My tab, the photo picker and the server's rows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2000dp")
@ConscryptMode(ConscryptMode.Mode.OFF)
public abstract class JobTestBase {
    protected static final String PHONE = "13800000001";
    protected static final String PASSWORD = "abc123";

    /** The My tab's tile grids, top to bottom. */
    private static final int[] MY_GRIDS = {R.id.saleFunctionRv, R.id.purchaseFunctionRv, R.id.storeFunctionRv, R.id.functionRv};

    protected BackendServer server;

    /** The permission requests already answered in this test. */
    private final Set<ShadowActivity.PermissionsRequest> asked = Collections.newSetFromMap(new IdentityHashMap<>());

    @Before
    public void startBackend() {
        server = BackendServer.start();
    }

    /**
     * Each test is a fresh start of the app: what it keeps for the life of the process (the
     * dictionaries, the customer-service numbers) starts empty, and the photo
     * picker has seen no opening yet (it ignores one within 600 ms of the last it saw, a static time,
     * and the clock starts afresh in every test).
     */
    @Before
    public void freshProcess() {
        BasePresenter.customerServices = null;
        ((Map<?, ?>) ReflectionHelpers.getStaticField(BasePresenter.class, "systemDictCodeListMap")).clear();
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", Long.MIN_VALUE / 2);
    }

    /** Lets the requests still running finish on this test's server before it stops. */
    @After
    public void stopBackend() {
        okhttp3.Dispatcher calls = OkGo.getInstance().getOkHttpClient().dispatcher();
        long end = System.currentTimeMillis() + 5000;
        while ((calls.runningCallsCount() > 0 || calls.queuedCallsCount() > 0) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        idle();
        server.stop();
    }

    /**
     * The app's dialog helpers keep their dialog, and the product filter its popup, in a static field:
     * one left open would be reused by the next test.
     */
    @After
    public void dismissDialogs() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        ReflectionHelpers.setStaticField(ProductFilterPopupHelper.class, "popupView", null);
    }

    // ------------------------------------------------------------------ time, screens, taps

    /** Lets the main looper run until the condition holds; replies arrive from worker threads. */
    protected void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        idle();
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets every request in flight get its answer shown. */
    protected void waitForReplies() {
        Dispatcher requests = OkGo.getInstance().getOkHttpClient().dispatcher();
        do {
            waitUntil("replies", () -> requests.runningCallsCount() == 0);
        } while (requests.runningCallsCount() > 0);
    }

    protected <T extends Activity> T launch(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    @SuppressWarnings("unchecked")
    protected <T extends Activity> T launch(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Takes every screen start {@code from} has asked for so far, oldest first (Robolectric hands
     * them out newest first); what was started without a component (the system's permission prompt,
     * when the app had to ask) is passed over.
     */
    protected List<Intent> startedScreens(Activity from) {
        List<Intent> started = new ArrayList<>();
        for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null) {
                started.add(0, i);
            }
        }
        return started;
    }

    /** Starts the screen that {@code from} asked the system to start, as the system would. */
    protected <T extends Activity> T follow(Activity from, Class<T> expected) {
        List<Intent> started = startedScreens(from);
        assertTrue("no screen started from " + from.getClass().getSimpleName(), !started.isEmpty());
        Intent next = started.get(0);
        assertTrue("started " + next.getComponent().getClassName(),
                next.getComponent().getClassName().equals(expected.getName()));
        return launch(next);
    }

    /** Waits for the screen {@code from} starts once the server has answered, then starts it. */
    protected <T extends Activity> T next(Activity from, Class<T> expected) {
        waitUntil(expected.getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null);
        return follow(from, expected);
    }

    protected void assertNoStart(Activity activity) {
        assertEquals(null, shadowOf(activity).peekNextStartedActivity());
    }

    /** Taps a view; the clock moves on first so no-fast-click guards take every tap. */
    protected void click(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue("view can't be tapped", view.performClick());
        idle();
    }

    /** Taps the view, or rather the view around it that takes the tap. */
    protected void tap(View view) {
        while (!view.hasOnClickListeners()) {
            assertTrue("nothing takes the tap", view.getParent() instanceof View);
            view = (View) view.getParent();
        }
        click(view);
    }

    /** Taps a switch or a radio button: it takes the tap without a click listener, so performClick reports false. */
    protected void check(View button) {
        button.performClick();
        idle();
    }

    protected void type(TextView view, CharSequence text) {
        view.setText(text);
        idle();
    }

    protected String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Logs in as a new user does, from the launcher through the agreement, and returns the main screen. */
    protected MainActivity signIn(String phone, String password) {
        SplashActivity splash = launch(SplashActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AgreementConfirmActivity agreement = follow(splash, AgreementConfirmActivity.class);
        click(agreement.findViewById(R.id.agree));
        LoginActivity login = follow(agreement, LoginActivity.class);
        type(login.findViewById(R.id.telephone), phone);
        type(login.findViewById(R.id.password), password);
        click(login.findViewById(R.id.checkbox));
        click(login.findViewById(R.id.login));
        return next(login, MainActivity.class);
    }

    protected MainActivity signIn() {
        return signIn(PHONE, PASSWORD);
    }

    // ------------------------------------------------------------------ texts

    /** The texts of every shown TextView under the view, in layout order. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    protected static String screenText(Activity activity) {
        return String.join("|", texts(activity.getWindow().getDecorView()));
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            TextView text = (TextView) view;
            // A password field shows dots, not its text.
            out.add(text.getTransformationMethod() instanceof PasswordTransformationMethod
                    ? "•".repeat(text.length()) : text.getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The first shown TextView under the root with exactly that text, or null. */
    protected static View findText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the shown text, or rather the view around it that takes the tap. */
    protected void tapText(View root, String text) {
        View view = findText(root, text);
        assertNotNull("no \"" + text + "\" shown", view);
        tap(view);
    }

    // ------------------------------------------------------------------ lists

    /** A list row once the list has laid out (a list not laid out yet is laid out here, with the row in it). */
    protected View row(RecyclerView list, int position) {
        idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null || list.isLayoutRequested()) {
            list.scrollToPosition(position);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
            holder = list.findViewHolderForAdapterPosition(position);
        }
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** The rows of a list's data, without its header, footer or empty view. */
    protected static int rows(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** Texts of the rows the list shows, one string per row (BRVAH's own footer and empty rows left out). */
    protected static List<String> shownRows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // BRVAH's own rows (load-more footer, empty view) have view types from 0x10000111 up.
            if (list.getChildViewHolder(list.getChildAt(i)).getItemViewType() < 0x10000111) {
                out.add(String.join("|", texts(list.getChildAt(i))));
            }
        }
        return out;
    }

    /** Taps the first shown row whose texts contain the text. */
    protected void tapRow(RecyclerView list, String text) {
        tapChild(list, text, 0);
    }

    /** Taps a child view (0: the row itself) of the first shown row whose texts contain the text. */
    protected void tapChild(RecyclerView list, String text, int childId) {
        shownRows(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (String.join("|", texts(row)).contains(text)) {
                click(childId == 0 ? row : row.findViewById(childId));
                return;
            }
        }
        throw new AssertionError("no row " + text + " in " + shownRows(list));
    }

    /** The names of the products a list of product cards shows. */
    protected TreeSet<String> shownProducts(RecyclerView list) {
        TreeSet<String> names = new TreeSet<>();
        for (String row : shownRows(list)) {
            for (JsonObject p : server.state().table("products")) {
                if (row.contains(p.get("name").getAsString())) {
                    names.add(p.get("name").getAsString());
                }
            }
        }
        return names;
    }

    // ------------------------------------------------------------------ fragments, tabs

    /** Every fragment the manager holds, with the ones nested in them. */
    protected static List<Fragment> allFragments(FragmentManager manager) {
        List<Fragment> all = new ArrayList<>();
        for (Fragment f : manager.getFragments()) {
            all.add(f);
            all.addAll(allFragments(f.getChildFragmentManager()));
        }
        return all;
    }

    /** The fragment of that type the screen holds, nested or not, once it has its view. */
    protected <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        List<T> found = new ArrayList<>();
        waitUntil(type.getSimpleName(), () -> {
            for (Fragment f : allFragments(activity.getSupportFragmentManager())) {
                if (type.isInstance(f) && f.getView() != null) {
                    found.add(type.cast(f));
                    return true;
                }
            }
            return false;
        });
        return found.get(0);
    }

    /** The fragment of a ViewPager2 page, once it has its view. */
    @SuppressWarnings("unchecked")
    protected <T extends Fragment> T page(FragmentActivity activity, int position) {
        List<Fragment> found = new ArrayList<>();
        waitUntil("page " + position, () -> {
            Fragment f = activity.getSupportFragmentManager().findFragmentByTag("f" + position);
            if (f != null && f.getView() != null) {
                found.add(f);
                return true;
            }
            return false;
        });
        return (T) found.get(0);
    }

    /** Taps the home tab of a first-level product type and returns its page once shown. */
    protected HomeProductFragment openHomeTab(MainActivity main, String type) {
        waitUntil("home tabs", () -> screenText(main).contains(type));
        tapText(main.getWindow().getDecorView(), type);
        waitUntil("tab " + type, () -> shownHomeTab(main, type) != null);
        return shownHomeTab(main, type);
    }

    /** The shown home tab of a first-level product type, or null. */
    protected static HomeProductFragment shownHomeTab(MainActivity main, String type) {
        for (Fragment f : allFragments(main.getSupportFragmentManager())) {
            if (f instanceof HomeProductFragment && f.getView() != null && f.getView().isShown()) {
                SystemDict d = f.getArguments().getParcelable("extra_product_type");
                if (d != null && type.equals(d.getValue())) {
                    return (HomeProductFragment) f;
                }
            }
        }
        return null;
    }

    /** Opens the My tab. */
    protected void openMyTab(MainActivity main) {
        click(main.findViewById(R.id.my));
        waitUntil("my tab", () -> main.findViewById(R.id.settingView) != null
                && main.findViewById(R.id.settingView).isShown());
    }

    /** Opens the My tab and taps the tile of that name in its grids. */
    protected void tapMyTile(MainActivity main, String name) {
        openMyTab(main);
        View my = fragment(main, MyFragment.class).requireView();
        for (int grid : MY_GRIDS) {
            RecyclerView list = my.findViewById(grid);
            MyFunctionAdapter adapter = (MyFunctionAdapter) list.getAdapter();
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (adapter.getData().get(i).getName().equals(name)) {
                    click(row(list, i));
                    return;
                }
            }
        }
        throw new AssertionError("no tile " + name);
    }

    /** Opens the screen of the My tab's tile of that name. */
    protected <T extends Activity> T openFromMy(MainActivity main, String tile, Class<T> expected) {
        tapMyTile(main, tile);
        return follow(main, expected);
    }

    /** My → 个人资料: the profile menu. */
    protected UserinfoFunctionActivity openProfileMenu(MainActivity main) {
        return openFromMy(main, "个人资料", UserinfoFunctionActivity.class);
    }

    /** My → 个人资料 → the contact persons. */
    protected ContactInfoActivity openContactInfo(MainActivity main) {
        UserinfoFunctionActivity profile = openProfileMenu(main);
        click(profile.findViewById(R.id.contact));
        return follow(profile, ContactInfoActivity.class);
    }

    protected SettingActivity openSetting(MainActivity main) {
        openMyTab(main);
        click(main.findViewById(R.id.settingView));
        return follow(main, SettingActivity.class);
    }

    /** My → 采购单列表 → the tab → the order in that row → its detail, loaded. */
    protected OrderDetailActivity openOrderFromList(MainActivity main, int tab, int position) {
        OrderActivity orders = openFromMy(main, "采购单列表", OrderActivity.class);
        OrderListFragment list = page(orders, tab);
        waitUntil("orders", () -> list.orderAdapter.getData().size() > position);
        click(row(list.requireView().findViewById(R.id.recyclerView), position));
        OrderDetailActivity detail = follow(orders, OrderDetailActivity.class);
        waitUntil("order detail", () -> detail.order != null);
        return detail;
    }

    /** The page shows the title and loads the URL, whose content (as the server serves it) is that page. */
    protected static void assertPage(WebViewActivity page, String title, String url) {
        assertTrue(screenText(page), texts(page.getWindow().getDecorView()).contains(title));
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        Request get = new Request.Builder().url(url).build();
        try (Response content = OkGo.getInstance().getOkHttpClient().newCall(get).execute()) {
            assertTrue(content.body().string().contains("<h3>" + title + "</h3>"));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    protected void assertDialed(Activity from, String number) {
        Intent dial = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing dialled", dial);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + number, dial.getDataString());
    }

    // ------------------------------------------------------------------ dialogs

    /** The topmost shown dialog holding a view with that id, or null while there is none. */
    protected static Dialog dialogOrNull(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            if (d.isShowing() && d.findViewById(id) != null) {
                return d;
            }
        }
        return null;
    }

    /** The topmost shown dialog holding a view with that id. */
    protected static Dialog dialogWith(int id) {
        Dialog dialog = dialogOrNull(id);
        assertNotNull("no dialog with " + id, dialog);
        return dialog;
    }

    /** The dialog holding a view with that id, once the server's answer has opened it (a loading dialog may come first). */
    protected Dialog waitForDialog(int id) {
        waitUntil("dialog", () -> dialogOrNull(id) != null);
        return dialogOrNull(id);
    }

    protected static List<String> dialogTexts(Dialog dialog) {
        return texts(dialog.getWindow().getDecorView());
    }

    /** Taps the confirm button of the dialog on screen. */
    protected void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        click(dialog.findViewById(R.id.confirm));
    }

    // ------------------------------------------------------------------ permissions and the photo picker

    /** Allows the permissions the screen asked for, as the user would in the system prompt; each request once. */
    protected void allowAskedPermissions(Activity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request != null && asked.add(request)) {
            shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    new int[request.requestedPermissions.length]);
            idle();
        }
    }

    /**
     * Allows the photo permissions when asked, checks that the picker opened and hands its result
     * (the photos chosen in the album) to the callback the app registered with PictureSelector.
     */
    protected void pickImage(Activity activity, File... photos) {
        allowAskedPermissions(activity);
        List<String> started = startedScreens(activity).stream().map(i -> i.getComponent().getClassName())
                .collect(Collectors.toList());
        assertTrue("the picker did not open: " + started, started.contains(PictureSelectorSupporterActivity.class.getName()));
        ArrayList<LocalMedia> picked = new ArrayList<>();
        for (File photo : photos) {
            LocalMedia media = LocalMedia.create();
            media.setPath(photo.getPath());
            media.setRealPath(photo.getPath());
            media.setMimeType(URLConnection.guessContentTypeFromName(photo.getName()));
            picked.add(media);
        }
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
        idle();
    }

    /** Taps the grid's add tile and picks one photo file per content. */
    protected void pickImages(Activity activity, RecyclerView grid, byte[]... contents) throws IOException {
        click(row(grid, grid.getAdapter().getItemCount() - 1).findViewById(R.id.add));
        List<File> photos = new ArrayList<>();
        for (byte[] content : contents) {
            File file = File.createTempFile("photo", ".jpg", activity.getCacheDir());
            Files.write(file.toPath(), content);
            photos.add(file);
        }
        pickImage(activity, photos.toArray(new File[0]));
    }

    /** A plain photo of one colour with no code in it, in the app's files as the phone's album holds it. */
    protected static File image(int rgb) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        return write(image);
    }

    protected static File write(BufferedImage image) throws IOException {
        File file = File.createTempFile("photo", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        ImageIO.write(image, "png", file);
        return file;
    }

    // ------------------------------------------------------------------ the server's rows

    /** The signed-in user (id 1) on the server. */
    protected JsonObject user() {
        return server.state().find("users", 1);
    }

    /** The user's rows of a table that pass the filter. */
    protected List<JsonObject> mine(String table, Predicate<JsonObject> filter) {
        synchronized (server.backend()) {
            return server.state().table(table).stream().filter(r -> r.get("userId").getAsInt() == 1)
                    .filter(filter).collect(Collectors.toCollection(ArrayList::new));
        }
    }

    /** The shop's stock row of a product spec on the server. */
    protected JsonObject stockRow(int attrId) {
        return mine("stock", r -> r.get("productAttrId").getAsInt() == attrId).get(0);
    }

    protected List<JsonObject> attrs(int productId) {
        List<JsonObject> out = new ArrayList<>();
        server.state().find("products", productId).getAsJsonArray("attrList").forEach(a -> out.add(a.getAsJsonObject()));
        return out;
    }

    /** The name of a second-level product type. */
    protected String typeName(String id) {
        for (JsonElement e : server.state().dicts.get("product_type")) {
            for (JsonElement c : e.getAsJsonObject().getAsJsonArray("children")) {
                if (c.getAsJsonObject().get("id").getAsString().equals(id)) {
                    return c.getAsJsonObject().get("value").getAsString();
                }
            }
        }
        return null;
    }

    /** The user's cart lines whose product is on sale and in stock (what the cart badges count). */
    protected int validCartLines() {
        int valid = 0;
        for (JsonObject line : server.state().where("carts", "userId", 1)) {
            JsonObject product = server.state().find("products", line.get("productId").getAsInt());
            for (JsonElement attr : product.getAsJsonArray("attrList")) {
                JsonObject a = attr.getAsJsonObject();
                if (a.get("id").getAsInt() == line.get("productAttrId").getAsInt() && product.get("status").getAsInt() == 1
                        && a.get("count").getAsInt() - a.get("outCount").getAsInt() > 0) {
                    valid++;
                }
            }
        }
        return valid;
    }

    /** The bytes the server keeps for an uploaded file's URL. */
    protected byte[] uploaded(String url) {
        byte[] bytes = server.state().files.get(url.substring(url.indexOf("/files/") + 7));
        assertNotNull("not uploaded: " + url, bytes);
        return bytes;
    }
}
