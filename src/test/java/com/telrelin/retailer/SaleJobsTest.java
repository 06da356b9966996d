package com.telrelin.retailer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.telrelin.retailer.view.activity.MainActivity;
import com.telrelin.retailer.view.fragment.PlaceOrderFragment;
import com.telrelin.retailer.view.popup.PlaceOrderProductChoosePopupHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

public class SaleJobsTest extends JobTestBase {

    /** Job 59: the sale tab sells to the walk-in customer by default; stock goes down. */
    @Test
    public void sellToWalkInCustomerFromSaleTab() {
        MainActivity main = signIn();
        click(main.findViewById(R.id.placeOrder));
        View form = saleTab(main);
        TextView customer = form.findViewById(R.id.customerName);
        waitUntil("walk-in customer", () -> "临时客户".equals(customer.getText().toString()));
        int before = stock(101);

        type(form.findViewById(R.id.keyword), "阿维");
        RecyclerView products = popupList(main, PlaceOrderProductChoosePopupHelper.PlaceOrderProductChoosePopup.class);
        waitUntil("products", () -> rows(products) == 1);
        click(row(products, 0));
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.confirm));
        assertEquals("请设置数量", lastToast());
        type(dialog.findViewById(R.id.number), String.valueOf(before + 1));
        click(dialog.findViewById(R.id.confirm));
        assertEquals("开单数量超过库存数量", lastToast());
        type(dialog.findViewById(R.id.number), "3");
        click(dialog.findViewById(R.id.confirm));
        assertEquals("3件", ((TextView) form.findViewById(R.id.number)).getText().toString());

        click(form.findViewById(R.id.settle));
        waitUntil("sale saved", () -> "开单成功".equals(lastToast()));
        assertEquals(0, rows(form.findViewById(R.id.productRv)));
        assertEquals(View.GONE, form.findViewById(R.id.totalView).getVisibility());
        List<JsonObject> sales = server.state().table("sales");
        JsonObject sale = sales.get(sales.size() - 1);
        assertEquals(1, sale.get("farmerId").getAsInt());
        assertEquals(3, sale.get("count").getAsInt());
        assertEquals(before - 3, stock(101));
    }

    @Test
    public void probeQr() throws Exception {
        com.google.zxing.common.BitMatrix m = new com.google.zxing.qrcode.QRCodeWriter().encode("SN-778899", com.google.zxing.BarcodeFormat.QR_CODE, 240, 240);
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(240, 240, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 240; x++) for (int y = 0; y < 240; y++) img.setRGB(x, y, m.get(x, y) ? 0 : 0xffffff);
        java.io.File f = new java.io.File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "qr.png");
        javax.imageio.ImageIO.write(img, "png", f);
        System.out.println("QR=" + com.zxing.util.CodeUtils.parseCode(f.getAbsolutePath()));
    }

    // ------------------------------------------------------------------ helpers

    /** The sale form of the main screen's sale tab. */
    private static View saleTab(FragmentActivity screen) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof PlaceOrderFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no sale form");
    }

    private int stock(int attrId) {
        return server.state().table("stock").stream().filter(r -> r.get("userId").getAsInt() == 1
                && r.get("productAttrId").getAsInt() == attrId).findFirst().get().get("count").getAsInt();
    }

    /** The list inside the popup of the given type on the screen. */
    private RecyclerView popupList(MainActivity screen, Class<?> popupType) {
        idle();
        View popup = find(screen.getWindow().getDecorView(), popupType);
        assertNotNull("no popup " + popupType.getSimpleName(), popup);
        return popup.findViewById(R.id.recyclerView);
    }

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

    private View row(RecyclerView rv, int position) {
        idle();
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    private static int rows(RecyclerView rv) {
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size();
    }
}
