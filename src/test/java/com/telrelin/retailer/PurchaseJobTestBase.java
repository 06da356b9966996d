package com.telrelin.retailer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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

import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
import com.telrelin.base.base.BaseActivity;
import com.telrelin.retailer.view.activity.MainActivity;
import com.telrelin.retailer.view.activity.OrderActivity;
import com.telrelin.retailer.view.activity.OrderDetailActivity;
import com.telrelin.retailer.view.fragment.OrderListFragment;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/** Steps shared by the purchase jobs: the My tiles, order lists, dialogs, list rows and the photo picker. */
abstract class PurchaseJobTestBase extends JobTestBase {

    /** Waits for the screen {@code from} starts once the server has answered, then starts it. */
    protected <T extends Activity> T next(Activity from, Class<T> expected) {
        waitUntil(expected.getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null);
        return follow(from, expected);
    }

    /** Opens the tile of that name on the My tab. */
    protected <T extends Activity> T openFromMy(MainActivity main, String tile, Class<T> expected) {
        tapText(main.findViewById(R.id.bottomNavi), "我的");
        tapText(main.getWindow().getDecorView(), tile);
        return follow(main, expected);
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

    /** The fragment of a ViewPager2 page. */
    protected static OrderListFragment page(FragmentActivity activity, int position) {
        return (OrderListFragment) activity.getSupportFragmentManager().findFragmentByTag("f" + position);
    }

    protected static List<Integer> ids(OrderListFragment list) {
        return list.orderAdapter.getData().stream().map(o -> o.getId()).collect(Collectors.toList());
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The retailer's own stock of a spec. */
    protected int stock(int attrId) {
        return server.state().where("stock", "productAttrId", attrId).stream()
                .filter(r -> r.get("userId").getAsInt() == 1).mapToInt(r -> r.get("count").getAsInt()).sum();
    }

    /** The topmost shown dialog holding a view with that id. */
    protected static Dialog dialogWith(int id) {
        Dialog dialog = dialogOrNull(id);
        assertNotNull("no dialog with " + id, dialog);
        return dialog;
    }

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

    protected static List<String> dialogTexts(Dialog dialog) {
        return texts(dialog.getWindow().getDecorView());
    }

    /** A list row after the list has laid out. */
    protected View row(RecyclerView list, int position) {
        idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
            holder = list.findViewHolderForAdapterPosition(position);
        }
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** Taps the shown text, or rather the view around it that takes the tap. */
    protected void tapText(View root, String text) {
        View view = find(root, text);
        assertNotNull("no \"" + text + "\" shown", view);
        tap(view);
    }

    protected void tap(View view) {
        while (!view.hasOnClickListeners()) {
            assertTrue("nothing takes the tap", view.getParent() instanceof View);
            view = (View) view.getParent();
        }
        click(view);
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Taps the add tile, allows the camera and photo permissions when asked, and hands the picker's
     * result to the callback the app registered with PictureSelector: one photo file per content.
     */
    protected void pickImages(BaseActivity<?, ?> activity, RecyclerView grid, byte[]... contents) throws IOException {
        forgetEarlierPickerOpenings();
        click(row(grid, grid.getAdapter().getItemCount() - 1).findViewById(R.id.add));
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request != null) {
            shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    new int[request.requestedPermissions.length]);
            idle();
        }
        List<String> started = new ArrayList<>();
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
            started.add(i.getComponent() == null ? i.getAction() : i.getComponent().getClassName());
        }
        assertTrue("the picker did not open: " + started,
                started.contains("com.luck.picture.lib.basic.PictureSelectorSupporterActivity"));
        ArrayList<LocalMedia> picked = new ArrayList<>();
        for (byte[] content : contents) {
            File file = File.createTempFile("photo", ".jpg", activity.getCacheDir());
            Files.write(file.toPath(), content);
            LocalMedia media = LocalMedia.create();
            media.setPath(file.getPath());
            media.setRealPath(file.getPath());
            media.setMimeType("image/jpeg");
            picked.add(media);
        }
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
        idle();
    }

    /**
     * The picker ignores an opening within 600 ms of the last one it saw (a static time); the clock
     * starts afresh for every test, so an opening in an earlier test would swallow this one.
     */
    private static void forgetEarlierPickerOpenings() {
        try {
            Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, Long.MIN_VALUE / 2);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The bytes the server keeps for an uploaded file's URL. */
    protected byte[] uploaded(String url) {
        byte[] bytes = server.state().files.get(url.substring(url.indexOf("/files/") + 7));
        assertNotNull("not uploaded: " + url, bytes);
        return bytes;
    }

    protected void assertNoStart(Activity activity) {
        assertEquals(null, shadowOf(activity).peekNextStartedActivity());
    }
}
