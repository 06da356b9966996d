/*
 * Drives the settings screens end to end against the test server held in the inherited server
 * field. Each test signs in, opens screens by tapping views, and checks what they show, what they
 * start and what they write to the device. The update tests read the server's version rows and
 * remove any earlier copy of the newest package. They then confirm the update dialog and compare
 * the saved package byte for byte with what the server serves. The other tests cover the
 * recommendation and notification switches, cache clearing, font size and the agreement and about
 * pages.
 */
package com.telrelin.retailer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.azhon.appupdate.manager.DownloadManager;
import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.telrelin.base.view.activity.WebViewActivity;
import com.telrelin.base.view.widget.fview.util.TextSizeUtils;
import com.telrelin.retailer.utils.RUserUtils;
import com.telrelin.retailer.view.activity.AboutUsActivity;
import com.telrelin.retailer.view.activity.FontSizeActivity;
import com.telrelin.retailer.view.activity.MainActivity;
import com.telrelin.retailer.view.activity.SettingActivity;
import com.telrelin.retailer.view.fragment.HomeMainPageFragment;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import okhttp3.Request;
import okhttp3.Response;

/** Jobs 85–86: checking for and downloading an update; local settings and the about pages. */
public class SettingJobsTest extends JobTestBase {

    /** The chosen font size is kept on the device; the next test starts at the standard size. */
    @After
    public void standardFontSize() {
        // Level 0 is the standard option that fontSizeIsSavedAndTheAppReopensWithIt expects to
        // find checked. Without this reset, a test run after it would start at level 2.
        TextSizeUtils.getInstance().setTextSizeLevel(RuntimeEnvironment.getApplication(), 0);
    }

    // ------------------------------------------------------------------ 85. update

    @Test
    public void newerServerVersionIsOfferedOnStartAndItsPackageDownloaded() throws IOException {
        // Storage was allowed earlier, so the main screen checks the server's versions at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The permission is granted before signing in, and that is what lets the dialog appear
        // without visiting settings. The dialog is found by the view that carries the version
        // name.
        MainActivity main = signIn();
        Dialog update = waitForDialog(R.id.versionName);
        List<String> shown = dialogTexts(update);
        // The heading and the newest row's name, prefixed with "V", must both be among the
        // dialog's texts. The assertion message prints every text on failure.
        assertTrue(shown.toString(), shown.contains("发现新版本") && shown.contains("V" + newest().get("versionName").getAsString()));

        // Removing a package left by an earlier run keeps assertDownloaded from passing before
        // this download has finished.
        deleteDownloaded(main, newest());
        // Confirming must dismiss the dialog and toast the start of the download before any file
        // is checked.
        click(update.findViewById(R.id.confirm));
        assertFalse(update.isShowing());
        assertEquals("开始下载", lastToast());
        assertDownloaded(main, newest());
    }

    @Test
    public void settingsShowTheNewVersionTipAndItsDialogDownloadsAfterAskingForStorage() throws IOException {
        MainActivity main = signIn();
        // Running the main looper first gives a check the chance to happen, so the null below
        // shows it was skipped rather than still pending.
        idle();
        // Storage not allowed yet: the main screen does not check.
        assertNull(dialogOrNull(R.id.versionName));
        SettingActivity setting = openSetting(main);
        // The label shows the installed version. The tip appears only after the settings screen's
        // own check has a reply, so the next line waits for it.
        assertEquals("V1.0.0", text(setting, R.id.version));
        waitUntil("new version tip", () -> setting.findViewById(R.id.newVersionTip).getVisibility() == View.VISIBLE);

        // This time the dialog is opened from the version row. The old package is deleted before
        // confirming, for the same reason as in the first test.
        click(setting.findViewById(R.id.versionView));
        Dialog update = waitForDialog(R.id.versionName);
        deleteDownloaded(setting, newest());
        click(update.findViewById(R.id.confirm));
        // The storage permission is asked for; the user allows it.
        ShadowActivity.PermissionsRequest request = shadowOf(setting).getLastRequestedPermission();
        assertNotNull("storage not asked for", request);
        // Only the first requested permission is compared, so other permissions in the same
        // request would not fail the test.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        // Granting the request is what lets the download go on; the toast and file checks below
        // depend on it.
        allowAskedPermissions(setting);
        assertEquals("开始下载", lastToast());
        assertDownloaded(setting, newest());
    }

    @Test
    public void withoutANewerVersionTheTipIsHiddenAndTheDialogSaysSo() {
        // No version listed: the check gives the screen nothing, and the dialog gets no version.
        List<JsonObject> versions = new ArrayList<>(server.state().table("versions"));
        server.state().table("versions").clear();
        MainActivity main = signIn();
        assertNoNewVersion(openSetting(main));

        // Only versions no newer than the installed one.
        for (JsonObject version : versions) {
            // Every restored row gets the same code, written as the string "1".
            version.addProperty("versionCode", "1");
        }
        server.state().table("versions").addAll(versions);
        // A fresh settings screen is opened so that it runs its check again against the edited
        // rows.
        assertNoNewVersion(openSetting(main));
    }

    /**
     * Shared by both halves of the test above. The tip must be hidden, and tapping the version row
     * must give exactly one toast, saying the app is current, and no dialog.
     */
    private void assertNoNewVersion(SettingActivity setting) {
        // Waiting for replies and the looper first makes the tip's state final, rather than merely
        // not yet set.
        waitForReplies();
        idle();
        assertEquals(View.GONE, setting.findViewById(R.id.newVersionTip).getVisibility());
        // Counting toasts proves this click produced a new toast, rather than lastToast returning
        // an older one with the same text.
        int toasts = ShadowToast.shownToastCount();
        click(setting.findViewById(R.id.versionView));
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("当前已是最新版本", lastToast());
        assertNull(dialogOrNull(R.id.versionName));
    }

    // ------------------------------------------------------------------ 86. local settings and about

    @Test
    public void recommendationSwitchNotificationsAndCacheAreHandledLocally() throws IOException {
        MainActivity main = signIn();
        // The home fragment is fetched before the switch changes, so its tab strip can be checked
        // after each toggle.
        HomeMainPageFragment home = fragment(main, HomeMainPageFragment.class);
        // Personalised recommendations: off is kept and tells the home page, which drops its feed.
        SettingActivity setting = openSetting(main);
        CompoundButton support = setting.findViewById(R.id.supportSb);
        // The switch starts on for a fresh sign-in.
        assertTrue(support.isChecked());
        check(support);
        assertFalse(RUserUtils.getInstance().isPersonalSupport());
        // With recommendations off, the home tab strip keeps only the offer tab. Turning them back
        // on puts the recommendation tab in front again.
        assertEquals(List.of("临期特惠"), texts(home.binding.magicIndicator));
        // A newly opened settings screen reads the stored value, so its switch must show off.
        SettingActivity again = openSetting(main);
        assertFalse(((CompoundButton) again.findViewById(R.id.supportSb)).isChecked());
        check(again.findViewById(R.id.supportSb));
        assertTrue(RUserUtils.getInstance().isPersonalSupport());
        assertEquals(List.of("为你推荐", "临期特惠"), texts(home.binding.magicIndicator));

        // Notifications: the switch mirrors the system setting, which the row opens.
        NotificationManager notifications = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notifications are disabled before the settings screen is built, so the switch starts
        // from the disabled system state.
        shadowOf(notifications).setNotificationsEnabled(false);
        click(main.findViewById(R.id.settingView));
        // The settings screen is built by hand from the intent the main screen started, so the
        // controller can later drive it through a stop and restart.
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        SettingActivity shown = controller.get();
        assertFalse(((CompoundButton) shown.findViewById(R.id.isNotify)).isChecked());
        click(shown.findViewById(R.id.systemNotify));
        Intent system = shadowOf(shown).getNextStartedActivity();
        // The row must open the system's notification page for this app's own package.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, system.getAction());
        assertEquals(shown.getPackageName(), system.getStringExtra(Settings.EXTRA_APP_PACKAGE));
        shadowOf(notifications).setNotificationsEnabled(true);
        // Enabling notifications and cycling the screen through stop and resume shows that the
        // switch is refreshed when the screen comes back, not only when it is first created.
        controller.pause().stop().restart().start().resume();
        assertTrue(((CompoundButton) shown.findViewById(R.id.isNotify)).isChecked());

        // Clearing the cache empties the app's cache folders (the phone's storage is mounted).
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // 3 KB in the internal image cache plus 2 KB in the external cache make 5120 bytes, which
        // the screen opened next must show as 5.00KB.
        File cached = write(new File(shown.getCacheDir(), "image_manager_disk_cache/a.0"), 3 * 1024);
        File external = write(new File(shown.getExternalCacheDir(), "b.0"), 2 * 1024);
        SettingActivity withCache = openSetting(main);
        assertEquals("5.00KB", text(withCache, R.id.cacheSize));
        click(withCache.findViewById(R.id.clearCache));
        assertEquals("缓存清除成功", lastToast());
        // After clearing, the label reads 0KB at once, both files are gone, and a newly opened
        // screen also reads 0KB.
        assertEquals("0KB", text(withCache, R.id.cacheSize));
        assertFalse(cached.exists() || external.exists());
        assertEquals("0KB", text(openSetting(main), R.id.cacheSize));
    }

    @Test
    public void fontSizeIsSavedAndTheAppReopensWithIt() {
        SettingActivity setting = openSetting(signIn());
        click(setting.findViewById(R.id.fontSizeView));
        // The font screen is reached through the font row in settings. The preview's size under
        // the preselected standard option is the baseline.
        FontSizeActivity font = follow(setting, FontSizeActivity.class);
        TextView preview = font.findViewById(R.id.preview);
        float standard = preview.getTextSize();
        assertTrue(((CompoundButton) font.findViewById(R.id.sizeStandard)).isChecked());
        check(font.findViewById(R.id.sizeLarger));
        float larger = preview.getTextSize();
        // Larger is four scaled pixels above standard. With a scaledDensity of 2, a 28 px preview
        // becomes 36 px. The 0.5 px slack absorbs rounding.
        assertEquals(standard + 4 * font.getResources().getDisplayMetrics().scaledDensity, larger, 0.5f);

        // Submitting must finish the font screen and store level 2, the larger option.
        click(font.findViewById(R.id.submit));
        assertTrue(font.isFinishing());
        assertEquals(2, TextSizeUtils.getInstance().getTextSizeLevel(font));
        Intent restart = shadowOf(font).peekNextStartedActivity();
        // Masking with the two flags checks that both new-task and clear-task are set while
        // ignoring any other flags, so the app restarts in a fresh task.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                restart.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        // Following the restart intent gives the new main screen, from which the later screens are
        // opened.
        MainActivity main = follow(font, MainActivity.class);

        // Screens made from now on use the larger size.
        SettingActivity reopened = openSetting(main);
        click(reopened.findViewById(R.id.fontSizeView));
        FontSizeActivity again = follow(reopened, FontSizeActivity.class);
        // The reopened font screen must preselect larger and show the preview at the size measured
        // earlier.
        assertTrue(((CompoundButton) again.findViewById(R.id.sizeLarger)).isChecked());
        assertEquals(larger, ((TextView) again.findViewById(R.id.preview)).getTextSize(), 0.5f);
    }

    @Test
    public void agreementAndAboutPagesShowTheServerContent() {
        MainActivity main = signIn();
        SettingActivity setting = openSetting(main);
        click(setting.findViewById(R.id.userAgreement));
        // Each agreement row opens the web view screen with its title and a content page whose
        // type parameter picks the page.
        assertPage(follow(setting, WebViewActivity.class), "用户协议", "https://api.shop.example/content.html?type=3");
        click(setting.findViewById(R.id.privacyAgreement));
        assertPage(follow(setting, WebViewActivity.class), "隐私政策", "https://api.shop.example/content.html?type=2");

        // The about page is reached from the My tab's row with that label.
        AboutUsActivity about = openFromMy(main, "关于我们", AboutUsActivity.class);
        assertTrue(text(about, R.id.copyright).contains("2022-" + Calendar.getInstance().get(Calendar.YEAR)));
        click(about.findViewById(R.id.aboutUs));
        // The about page's three rows use their own base address, distinct from the one the
        // settings rows use. Each row is checked against its own type.
        assertPage(follow(about, WebViewActivity.class), "关于我们", "https://api.sample-shop.example/content.html?type=1");
        click(about.findViewById(R.id.privacyAgreement));
        assertPage(follow(about, WebViewActivity.class), "隐私政策", "https://api.sample-shop.example/content.html?type=2");
        click(about.findViewById(R.id.userAgreement));
        assertPage(follow(about, WebViewActivity.class), "用户协议", "https://api.sample-shop.example/content.html?type=3");
    }

    // ------------------------------------------------------------------ steps

    /** The version the server lists first (its highest). */
    private JsonObject newest() {
        // Picks the row with the highest numeric versionCode. get() throws if the table is empty,
        // so callers need at least one version row.
        return server.state().table("versions").stream()
                .max((a, b) -> Integer.compare(a.get("versionCode").getAsInt(), b.get("versionCode").getAsInt())).get();
    }

    /** Where the package of that version is saved: named after the app and the version. */
    private static File downloaded(Context context, JsonObject version) {
        // The file sits in the download manager's folder and is named app name, underscore,
        // version name, .apk. For a versionName of 2.0.0 that is the app name followed by
        // _2.0.0.apk.
        return new File(DownloadManager.getInstance(context).getDownloadPath(),
                context.getString(R.string.app_name) + "_" + version.get("versionName").getAsString() + ".apk");
    }

    private static void deleteDownloaded(Context context, JsonObject version) {
        File apk = downloaded(context, version);
        // Passes when no file exists or the delete succeeded. It fails if a leftover package
        // cannot be removed.
        assertTrue(!apk.exists() || apk.delete());
    }

    /** The package arrives whole from the version's downloadUrl. */
    private void assertDownloaded(Context context, JsonObject version) throws IOException {
        File apk = downloaded(context, version);
        // The file can exist before writing ends, so the wait also requires that the manager is no
        // longer downloading.
        waitUntil("download", () -> apk.exists() && !DownloadManager.getInstance(context).isDownloading());
        String url = version.get("downloadUrl").getAsString();
        // The same URL is fetched again through the app's HTTP client, so the saved bytes are
        // compared with exactly what the server sends.
        try (Response served = OkGo.getInstance().getOkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertTrue(Arrays.equals(served.body().bytes(), Files.readAllBytes(apk.toPath())));
        }
        // The package must also open as a zip whose first entry contains the URL's last path
        // segment. For a URL ending in /pkg/app-2.apk that segment is app-2.apk.
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(apk))) {
            ZipEntry entry = zip.getNextEntry();
            assertNotNull(entry);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // transferTo stops at the end of the current zip entry, so only the first entry's text
            // is searched.
            zip.transferTo(out);
            assertTrue(out.toString(StandardCharsets.UTF_8).contains(url.substring(url.lastIndexOf('/') + 1)));
        }
    }

    private static File write(File file, int size) throws IOException {
        // Creates any missing parent folders, then fills the file with size zero bytes, since only
        // its length matters.
        assertTrue(file.getParentFile().isDirectory() || file.getParentFile().mkdirs());
        Files.write(file.toPath(), new byte[size]);
        return file;
    }
}
