/*
 * Covers signing in. A successful sign-in must set the logged-in state and show both the bottom
 * tabs and the product-type tabs from the server. A wrong password must leave the user on the
 * login screen with the server's error toast.
 */
package com.telrelin.retailer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.telrelin.retailer.utils.RUserUtils;
import com.telrelin.retailer.view.activity.LoginActivity;
import com.telrelin.retailer.view.activity.MainActivity;

import org.junit.Test;

public class StartAndLoginTest extends JobTestBase {

    @Test
    public void newUserAgreesLogsInAndLandsOnMainWithFourTabs() {
        MainActivity main = signIn();

        assertTrue(RUserUtils.getInstance().isLogin());
        // The screen text is polled because the home tabs only appear after the server replies.
        waitUntil("home tabs", () -> screenText(main).contains("首页"));
        String screen = screenText(main);
        // The home tab's own tabs are the server's first-level product types.
        for (String tab : new String[]{"首页", "商品", "开单", "我的", "农药", "肥料"}) {
            assertTrue(tab + " in " + screen, screen.contains(tab));
        }
    }

    @Test
    public void wrongPasswordShowsServerMessageAndStaysOnLogin() {
        LoginActivity login = launch(LoginActivity.class);
        type(login.findViewById(R.id.telephone), PHONE);
        type(login.findViewById(R.id.password), "wrong99");
        click(login.findViewById(R.id.checkbox));
        click(login.findViewById(R.id.login));
        // The wait ends on any toast; the exact text is checked next.
        waitUntil("login reply", () -> lastToast() != null);
        assertEquals("手机号或密码错误", lastToast());
        assertNoStart(login);
        assertTrue(!RUserUtils.getInstance().isLogin());
    }
}
