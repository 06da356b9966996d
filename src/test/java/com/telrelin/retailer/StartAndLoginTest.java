package com.telrelin.retailer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.telrelin.retailer.utils.RUserUtils;
import com.telrelin.retailer.view.activity.AgreementConfirmActivity;
import com.telrelin.retailer.view.activity.LoginActivity;
import com.telrelin.retailer.view.activity.MainActivity;
import com.telrelin.retailer.view.activity.SplashActivity;

import org.junit.Test;

import java.time.Duration;

public class StartAndLoginTest extends JobTestBase {

    @Test
    public void newUserAgreesLogsInAndLandsOnMainWithFourTabs() {
        SplashActivity splash = launch(SplashActivity.class);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AgreementConfirmActivity agreement = follow(splash, AgreementConfirmActivity.class);
        click(agreement.findViewById(R.id.agree));
        LoginActivity login = follow(agreement, LoginActivity.class);

        type(login.findViewById(R.id.telephone), PHONE);
        type(login.findViewById(R.id.password), PASSWORD);
        click(login.findViewById(R.id.checkbox));
        click(login.findViewById(R.id.login));
        waitUntil("login reply", () -> shadowOf(login).peekNextStartedActivity() != null);
        MainActivity main = follow(login, MainActivity.class);

        assertTrue(RUserUtils.getInstance().isLogin());
        waitUntil("home tabs", () -> screenText(main).contains("首页"));
        String screen = screenText(main);
        for (String tab : new String[]{"首页", "商品", "开单", "我的"}) {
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
        waitUntil("login reply", () -> lastToast() != null);
        assertEquals(null, shadowOf(login).peekNextStartedActivity());
        assertTrue(!RUserUtils.getInstance().isLogin());
    }
}
