package com.telrelin.retailer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.telrelin.retailer.view.activity.AgreementConfirmActivity;
import com.telrelin.retailer.view.activity.LoginActivity;
import com.telrelin.retailer.view.activity.MainActivity;
import com.telrelin.retailer.view.activity.SplashActivity;

import org.junit.Test;

import java.time.Duration;

/**
 * The start command (README): runs the app as its host does, with the backend stand-in, from the
 * launcher to the main screen of a seeded user, printing each screen reached and its visible texts.
 * Left out of the test run; started with {@code mvn -B test -Dtest=AppStart}.
 */
public class AppStart extends JobTestBase {

    @Test
    public void run() {
        SplashActivity splash = launch(SplashActivity.class);
        print(splash);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AgreementConfirmActivity agreement = follow(splash, AgreementConfirmActivity.class);
        print(agreement);
        click(agreement.findViewById(R.id.agree));
        LoginActivity login = follow(agreement, LoginActivity.class);
        type(login.findViewById(R.id.telephone), PHONE);
        type(login.findViewById(R.id.password), PASSWORD);
        click(login.findViewById(R.id.checkbox));
        print(login);
        click(login.findViewById(R.id.login));
        waitUntil("login", () -> shadowOf(login).peekNextStartedActivity() != null);
        MainActivity main = follow(login, MainActivity.class);
        waitUntil("home", () -> screenText(main).contains("首页"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitUntil("main", () -> true);
        print(main);
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + " (" + activity.getTitle() + ")");
        for (String text : texts(activity.getWindow().getDecorView())) {
            System.out.println("   " + text.replace('\n', ' '));
        }
    }
}
