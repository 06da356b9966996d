/*
 * Android screen tests, run under Robolectric, for managing a retailer's linked farmer customers:
 * listing and searching them, expanding a row, calling, ordering for, removing, linking by phone
 * and creating a new one. Each test signs in, moves between activities through the inherited
 * JobTestBase helpers and reads UI text to check the result. Work that finishes later is awaited
 * with waitUntil rather than asserted at once. Each test then checks the fake server's state,
 * through linkOf for links, to confirm the change was stored as well as shown.
 */
package com.telrelin.retailer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.telrelin.base.view.activity.MultiLineInputActivity;
import com.telrelin.retailer.view.activity.CustomerActivity;
import com.telrelin.retailer.view.activity.CustomerCreateActivity;
import com.telrelin.retailer.view.activity.CustomerSearchActivity;
import com.telrelin.retailer.view.activity.MainActivity;
import com.telrelin.retailer.view.activity.SalePlaceOrderActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

public class CustomerJobsTest extends JobTestBase {

    /** Job 56: the linked customers, searched, expanded, called, ordered for and removed. */
    @Test
    public void customerListSearchCallExpandOrderAndRemove() {
        CustomerActivity list = openFromMy(signIn(), "客户管理", CustomerActivity.class);
        RecyclerView rv = list.findViewById(R.id.customerRv);
        // Three customers are awaited first; row index 1 is the second one, whose display number
        // is 2.
        waitUntil("customers", () -> rows(rv) == 3);
        assertTrue(texts(row(rv, 1)).containsAll(List.of("2.李四", "3块地共50亩", "种植作物：水稻,小麦")));

        // With the keyword still empty, searching shows only a toast asking for a keyword.
        click(list.findViewById(R.id.search));
        assertEquals("请输入关键字", lastToast());
        type(list.findViewById(R.id.keyword), "王");
        click(list.findViewById(R.id.search));
        waitUntil("search", () -> rows(rv) == 1);
        assertTrue(screenText(list), screenText(list).contains("1.王五"));
        // digits filter as they are typed, without the search button
        type(list.findViewById(R.id.keyword), "139000000");
        // The nine-digit prefix matches two customers' phones, so two rows remain.
        waitUntil("by phone", () -> rows(rv) == 2);
        // Clearing the keyword brings back the full list of three.
        type(list.findViewById(R.id.keyword), "");
        waitUntil("all again", () -> rows(rv) == 3);

        View row = row(rv, 1);
        assertEquals(View.GONE, row.findViewById(R.id.expandView).getVisibility());
        click(row.findViewById(R.id.titleView));
        // The row is read again through row rather than reused, so the check still holds if the
        // click rebinds the item view.
        assertEquals(View.VISIBLE, row(rv, 1).findViewById(R.id.expandView).getVisibility());

        click(row(rv, 1).findViewById(R.id.callPhone));
        // The call goes through only after the confirmation dialog is accepted.
        confirm();
        assertDialed(list, "13900000001");

        click(row(rv, 1).findViewById(R.id.placeOrder));
        // The order screen is opened for the tapped customer; the test then goes back to the
        // still-live list activity.
        SalePlaceOrderActivity order = follow(list, SalePlaceOrderActivity.class);
        waitUntil("order screen", () -> screenText(order).contains("李四"));

        click(row(rv, 1).findViewById(R.id.delete));
        confirm();
        waitUntil("removed", () -> "删除成功".equals(lastToast()));
        // Removal drops the list from three rows to two, and the server no longer links user 1 to
        // farmer 2.
        assertEquals(2, rows(rv));
        assertTrue(server.state().where("userFarmers", "farmerId", 2).stream()
                .noneMatch(l -> l.get("userId").getAsInt() == 1));
    }

    /** Job 57: a farmer found by phone is linked, then unlinked; the list follows. */
    @Test
    public void findFarmerByPhoneLinkAndUnlink() {
        CustomerActivity list = openFromMy(signIn(), "客户管理", CustomerActivity.class);
        RecyclerView listRv = list.findViewById(R.id.customerRv);
        waitUntil("customers", () -> rows(listRv) == 3);
        click(list.findViewById(R.id.menIcon));
        CustomerSearchActivity search = follow(list, CustomerSearchActivity.class);
        RecyclerView rv = search.findViewById(R.id.customerRv);

        click(search.findViewById(R.id.search));
        // The phone search refuses an empty field and, next, the ten-digit number as malformed,
        // each with its own toast.
        assertEquals("请输入手机号", lastToast());
        type(search.findViewById(R.id.keyword), "1390000000");
        click(search.findViewById(R.id.search));
        assertEquals("请输入正确的手机号", lastToast());

        type(search.findViewById(R.id.keyword), "13900000003");
        click(search.findViewById(R.id.search));
        waitUntil("found", () -> rows(rv) == 1);
        TextView add = row(rv, 0).findViewById(R.id.add);
        assertEquals("赵六 13900000003", ((TextView) row(rv, 0).findViewById(R.id.namePhone)).getText().toString());
        // A found farmer who is not yet linked offers an add button; once linked, the same button
        // reads as remove.
        assertEquals("添加", add.getText().toString());
        click(add);
        waitUntil("linked", () -> "关联成功".equals(lastToast()));
        assertEquals("移除", ((TextView) row(rv, 0).findViewById(R.id.add)).getText().toString());
        assertNotNull(linkOf(4));
        // The list screen opened earlier refreshes by itself from three rows to four.
        waitUntil("list refreshed", () -> rows(listRv) == 4);

        // A second tap on the same button unlinks, again only after confirmation, and the list
        // goes back to three.
        click(row(rv, 0).findViewById(R.id.add));
        confirm();
        waitUntil("unlinked", () -> "删除成功".equals(lastToast()));
        assertEquals("添加", ((TextView) row(rv, 0).findViewById(R.id.add)).getText().toString());
        assertNull(linkOf(4));
        waitUntil("list refreshed", () -> rows(listRv) == 3);
    }

    /** Job 57: no farmer has the phone; the offer opens the create screen with the phone filled in. */
    @Test
    public void unknownPhoneOffersCreateWithPhonePrefilled() {
        signIn();
        // The search screen is launched directly here, not opened from the list.
        CustomerSearchActivity search = launch(CustomerSearchActivity.class);
        type(search.findViewById(R.id.keyword), "13911112222");
        click(search.findViewById(R.id.search));
        waitUntil("no result", () -> screenText(search).contains("用此手机号创建种植户"));
        click(search.findViewById(R.id.emptyButton));
        // The empty-state button closes the search screen and hands the typed phone to the create
        // screen.
        assertTrue(search.isFinishing());
        CustomerCreateActivity create = follow(search, CustomerCreateActivity.class);
        assertEquals("13911112222", ((TextView) create.findViewById(R.id.phone)).getText().toString());
    }

    /** Job 58: a farmer with avatar, five-level area (geocoded) and description is created and listed. */
    @Test
    public void createFarmerWithAvatarAreaAndDescription() throws Exception {
        MainActivity main = signIn();
        CustomerCreateActivity create = openFromMy(main, "新增客户", CustomerCreateActivity.class);

        // Confirm is pressed after each field is filled, showing that validation checks name, then
        // phone, then address, and reports only the first missing one.
        click(create.findViewById(R.id.confirm));
        assertEquals("请输入姓名", lastToast());
        type(create.findViewById(R.id.name), "钱七");
        click(create.findViewById(R.id.confirm));
        assertEquals("请输入手机号", lastToast());
        type(create.findViewById(R.id.phone), "13900000009");
        click(create.findViewById(R.id.confirm));
        assertEquals("请选择种植户地址", lastToast());

        click(create.findViewById(R.id.addressView));
        Dialog area = ShadowDialog.getLatestDialog();
        RecyclerView places = area.findViewById(R.id.recycler_view);
        // The area picker starts with two provinces; each of the five taps goes one level down,
        // and the last one closes the dialog.
        waitUntil("provinces", () -> rows(places) == 2);
        for (String place : new String[]{"山东省", "济南市", "历城区", "王舍人街道", "东风村"}) {
            click(rowWithText(places, place));
        }
        assertFalse(area.isShowing());
        TextView address = create.findViewById(R.id.address);
        // The address text is filled in later, once geocoding of the chosen village returns.
        waitUntil("geocoded", () -> address.getText().toString().contains("东风村"));

        click(create.findViewById(R.id.descView));
        MultiLineInputActivity input = follow(create, MultiLineInputActivity.class);
        // The padding spaces are typed on purpose; the create screen later shows the text trimmed.
        type(input.findViewById(R.id.input), "  果园十亩  ");
        click(input.findViewById(R.id.menuText));
        assertTrue(input.isFinishing());
        // Robolectric does not deliver the input screen's result back by itself, so the test
        // passes its result code and intent to the create screen by hand.
        shadowOf(create).receiveResult(shadowOf(create).getNextStartedActivityForResult().intent,
                shadowOf(input).getResultCode(), shadowOf(input).getResultIntent());
        assertEquals("果园十亩", ((TextView) create.findViewById(R.id.desc)).getText().toString());

        click(create.findViewById(R.id.avatar));
        pickImage(create, image(0x33aa33));
        assertNotNull(create.findViewById(R.id.avatar).getContentDescription());

        // a refused save keeps the uploaded avatar for the next one
        type(create.findViewById(R.id.phone), "13900000001");
        // 13900000001 belongs to a farmer who already exists, so the server refuses the save; the
        // unique phone is then put back and the save succeeds.
        click(create.findViewById(R.id.confirm));
        waitUntil("refused", () -> "该手机号已有种植户，请直接关联".equals(lastToast()));
        type(create.findViewById(R.id.phone), "13900000009");
        click(create.findViewById(R.id.confirm));
        waitUntil("created", () -> "创建成功".equals(lastToast()));
        assertTrue(create.isFinishing());
        JsonObject farmer = server.state().where("farmers", "phone", "13900000009").get(0);
        assertEquals("钱七", farmer.get("name").getAsString());
        assertEquals("东风村", farmer.get("village").getAsString());
        // Coordinates are compared within 1e-6, so small floating-point differences from geocoding
        // still pass.
        assertEquals(36.7105, farmer.get("lat").getAsDouble(), 1e-6);
        assertEquals(117.1421, farmer.get("lng").getAsDouble(), 1e-6);
        assertEquals("果园十亩", farmer.get("manageDesc").getAsString());
        String avatar = farmer.get("avatar").getAsString();
        // The stored file key is the text after "/files/", whose seven characters are skipped; for
        // example, ".../files/a.png" gives the key "a.png".
        assertTrue(avatar, server.state().files.containsKey(avatar.substring(avatar.indexOf("/files/") + 7)));
        // Creating the farmer also links it to user 1.
        assertNotNull(linkOf(farmer.get("id").getAsInt()));

        CustomerActivity list = openFromMy(main, "客户管理", CustomerActivity.class);
        // The new farmer is listed fourth, after the three existing customers.
        waitUntil("new farmer listed", () -> screenText(list).contains("4.钱七"));
    }

    // ------------------------------------------------------------------ helpers

    /** The user's link to a farmer on the server, or null. */
    private JsonObject linkOf(int farmerId) {
        // Only the link belonging to user id 1 is returned, the same user whose removal the first
        // test checks; the first match wins.
        return server.state().where("userFarmers", "farmerId", farmerId).stream()
                .filter(l -> l.get("userId").getAsInt() == 1).findFirst().orElse(null);
    }

    /**
     * Scans the rows in adapter order and returns the first one whose texts include the given
     * text, so when two rows match, the earlier one is clicked.
     */
    private View rowWithText(RecyclerView rv, String text) {
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View item = row(rv, i);
            if (texts(item).contains(text)) {
                return item;
            }
        }
        // Failing here lists every text in the list, which shows which place names the picker
        // actually offered.
        throw new AssertionError("no row " + text + " in " + texts(rv));
    }
}
