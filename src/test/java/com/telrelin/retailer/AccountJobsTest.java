/*
 * End-to-end tests of the account jobs in the retailer app: start-up, the agreement, login checks,
 * a disabled account, resetting and changing the password, changing the bound phone, logout,
 * account deletion and token expiry. Each test drives real activities through the helpers
 * inherited from JobTestBase (launch, type, click, follow, waitUntil, lastToast) and checks both
 * what the screen shows and what the server holds afterwards, through server.state() and user().
 * Tests that need a session call signIn first. Server replies arrive asynchronously, so every
 * assertion that depends on one sits behind waitUntil. The helpers at the bottom find dialogs by
 * their text, tap clickable spans and try a login that must fail.
 */
package com.telrelin.retailer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.telrelin.base.view.activity.WebViewActivity;
import com.telrelin.retailer.utils.RUserUtils;
import com.telrelin.retailer.view.activity.AccountDestroyActivity;
import com.telrelin.retailer.view.activity.AgreementConfirmActivity;
import com.telrelin.retailer.view.activity.ContactInfoActivity;
import com.telrelin.retailer.view.activity.LoginActivity;
import com.telrelin.retailer.view.activity.MainActivity;
import com.telrelin.retailer.view.activity.MessageActivity;
import com.telrelin.retailer.view.activity.PasswordForgetActivity;
import com.telrelin.retailer.view.activity.PasswordUpdateActivity;
import com.telrelin.retailer.view.activity.SettingActivity;
import com.telrelin.retailer.view.activity.SplashActivity;
import com.telrelin.retailer.view.activity.TelephoneUpdateActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The tests act as the user PHONE with PASSWORD, both inherited; every job that changes the stored
 * user is checked against user(), the server's record.
 */
public class AccountJobsTest extends JobTestBase {
    /**
     * The number the bound phone is changed to; the phone-change test then logs in with it.
     */
    private static final String NEW_PHONE = "13900000009";

    // ------------------------------------------------------------------ job 1: the start

    @Test
    public void loggedInUserGoesFromSplashStraightToMain() {
        // Stores a user id and a token the backend issued for PHONE, so the app finds a saved
        // login without passing through the login screen.
        RUserUtils.getInstance().setUserId(1);
        RUserUtils.getInstance().setToken(server.backend().loginToken(PHONE));
        SplashActivity splash = launch(SplashActivity.class);
        // Advances the main looper by two seconds so the splash's timed move runs; without it no
        // next screen is started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // With a stored login the splash goes straight to the main screen, skipping the agreement
        // and login screens.
        follow(splash, MainActivity.class);
        assertTrue(splash.isFinishing());
        // The main screen's user-info request, sent with the stored token, fills the stored profile.
        waitUntil("user info", () -> RUserUtils.getInstance().getUserinfo().getName() != null);
        assertEquals("张建国", RUserUtils.getInstance().getUserinfo().getName());
    }

    // ------------------------------------------------------------------ job 2: the agreement

    @Test
    public void agreementLinksOpenTheContentPages() {
        AgreementConfirmActivity agreement = launch(AgreementConfirmActivity.class);
        // openLink finds the span covering these words, so a change to the link text breaks the
        // lookup.
        WebViewActivity page = openLink(agreement, agreement.findViewById(R.id.clickTip), "《用户协议》");
        // The agreement screen and the login screen build their links on different hosts, and the
        // test pins both; the user agreement uses type 3 and the privacy policy type 2.
        assertPage(page, "用户协议", "https://api.sample-shop.example/content.html?type=3");
        page = openLink(agreement, agreement.findViewById(R.id.clickTip), "《隐私政策》");
        assertPage(page, "隐私政策", "https://api.sample-shop.example/content.html?type=2");

        LoginActivity login = launch(LoginActivity.class);
        page = openLink(login, login.findViewById(R.id.agreement), "《用户协议》");
        assertPage(page, "用户协议", "https://api.agreement-host.example/content.html?type=3");
        page = openLink(login, login.findViewById(R.id.agreement), "《隐私政策》");
        assertPage(page, "隐私政策", "https://api.agreement-host.example/content.html?type=2");
    }

    @Test
    public void refusingTheAgreementAsksAgainAndItsChoicesAct() {
        AgreementConfirmActivity agreement = launch(AgreementConfirmActivity.class);
        // Refusing once does not close the screen; it opens a second prompt.
        Dialog ask = refuse(agreement);
        // The prompt's text carries its own clickable privacy link.
        WebViewActivity page = openLink(agreement, ask.findViewById(R.id.content), "《隐私政策》");
        assertPage(page, "隐私政策", "https://api.sample-shop.example/content.html?type=2");
        assertTrue("links keep the question open", ask.isShowing());
        // Agreeing in the prompt closes it, opens login and finishes the agreement screen.
        click(ask.findViewById(R.id.agree));
        assertFalse(ask.isShowing());
        follow(agreement, LoginActivity.class);
        assertTrue(agreement.isFinishing());

        // A fresh screen is launched because the first one has finished.
        AgreementConfirmActivity again = launch(AgreementConfirmActivity.class);
        ask = refuse(again);
        // A second refusal finishes the screen without starting anything.
        click(ask.findViewById(R.id.refuse));
        assertTrue(again.isFinishing());
        assertNull("refusing twice opens nothing", shadowOf(again).getNextStartedActivity());
    }

    // ------------------------------------------------------------------ job 3: login checks

    @Test
    public void loginChecksStopBeforeAnyRequest() {
        LoginActivity login = launch(LoginActivity.class);
        type(login.findViewById(R.id.telephone), PHONE);
        type(login.findViewById(R.id.password), PASSWORD);
        // The agreement box is still unticked, so the login is refused before the fields are read.
        click(login.findViewById(R.id.login));
        String tip = "请先阅读并勾选同意《用户协议》和《隐私政策》";
        // The tip appears as an on-screen bubble, not a toast, so it is looked for in the screen
        // text.
        assertTrue(screenText(login), screenText(login).contains(tip));
        // Three seconds is enough for the bubble to hide on its own.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse("the bubble closes by itself", screenText(login).contains(tip));

        // Ticking the box lets the field checks run next, in order: phone, then password.
        click(login.findViewById(R.id.checkbox));
        type(login.findViewById(R.id.telephone), "");
        click(login.findViewById(R.id.login));
        assertEquals("请输入手机号", lastToast());
        type(login.findViewById(R.id.telephone), PHONE);
        type(login.findViewById(R.id.password), "");
        click(login.findViewById(R.id.login));
        assertEquals("请输入密码", lastToast());

        // The server issues a token on each login, so an empty token set shows that none of these
        // taps reached it.
        assertTrue("no login reached the server", server.state().tokens.isEmpty());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void disabledAccountShowsDialogWhoseButtonListsCustomerService() {
        LoginActivity login = launch(LoginActivity.class);
        // A seeded account in the disabled state.
        type(login.findViewById(R.id.telephone), "13800000002");
        type(login.findViewById(R.id.password), PASSWORD);
        click(login.findViewById(R.id.checkbox));
        click(login.findViewById(R.id.login));
        // The dialog is found by its button's label, since the reply comes asynchronously.
        waitUntil("disabled dialog", () -> dialogOrNull("联系客服") != null);
        Dialog disabled = dialogOrNull("联系客服");
        String dialogText = String.join("|", dialogTexts(disabled));
        assertTrue(dialogText, dialogText.contains("您的账号：13800000002已被禁用"));
        // The refused login stores no session.
        assertFalse(RUserUtils.getInstance().isLogin());

        // In this dialog the cancel button is the one that opens the customer-service list.
        click(disabled.findViewById(R.id.cancel));
        waitUntil("customer service list", () -> dialogOrNull("400-800-1234") != null);
        Dialog service = dialogOrNull("400-800-1234");
        assertTrue(dialogTexts(service).contains("0531-88886666"));
        RecyclerView rows = service.findViewById(R.id.recyclerView);
        // Tapping the first row dials that row's number.
        click(rows.findViewHolderForAdapterPosition(0).itemView);
        assertDialed(login, "400-800-1234");
    }

    // ------------------------------------------------------------------ job 4: forgotten password

    @Test
    public void forgottenPasswordIsResetBySmsAndOnlyTheNewOneLogsIn() {
        LoginActivity login = launch(LoginActivity.class);
        type(login.findViewById(R.id.telephone), PHONE);
        click(login.findViewById(R.id.forgetPassword));
        PasswordForgetActivity forget = follow(login, PasswordForgetActivity.class);
        // The phone typed on the login screen is carried into the reset screen.
        assertEquals(PHONE, text(forget, R.id.telephone));

        TextView send = forget.findViewById(R.id.sendVerifyCode);
        click(send);
        // The button turns disabled only when the server has accepted the send, so this marks the
        // reply.
        waitUntil("code sent", () -> !send.isEnabled());
        // Reads the code the server generated for this phone.
        String code = server.lastSmsCode(PHONE);
        assertNotNull(code);
        // The countdown starts at 60; 59 is also accepted in case a tick has already passed.
        assertTrue(send.getText().toString(), send.getText().toString().matches("(60|59) 秒后重新获取"));
        // After 30 seconds the label shows 30 or 29 and the button stays disabled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue(send.getText().toString(), send.getText().toString().matches("(30|29) 秒后重新获取"));
        assertFalse(send.isEnabled());
        // 61 seconds in all take the countdown past zero, which re-enables the button and restores
        // its label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertTrue(send.isEnabled());
        assertEquals("获取验证码", send.getText().toString());

        type(forget.findViewById(R.id.verifyCode), code);
        type(forget.findViewById(R.id.password), "new789");
        type(forget.findViewById(R.id.passwordRepeat), "new789");
        click(forget.findViewById(R.id.confirm));
        waitUntil("reset", forget::isFinishing);
        assertEquals("修改成功", lastToast());
        // The server record now holds the new password.
        assertEquals("new789", user().get("password").getAsString());

        // The old password is refused with the same message as any wrong password.
        assertLoginRefused(PHONE, PASSWORD, "手机号或密码错误");
        signIn(PHONE, "new789");
        assertTrue(RUserUtils.getInstance().isLogin());
    }

    @Test
    public void passwordResetChecksRunInOrder() {
        LoginActivity login = launch(LoginActivity.class);
        click(login.findViewById(R.id.forgetPassword));
        PasswordForgetActivity forget = follow(login, PasswordForgetActivity.class);
        // No phone has been typed, so sending a code is refused before any request.
        click(forget.findViewById(R.id.sendVerifyCode));
        assertEquals("请输入手机号", lastToast());

        View confirm = forget.findViewById(R.id.confirm);
        // Each step fixes one field and the next check fires, which pins the order: empty phone,
        // invalid phone (ten digits), code, password, repeat, mismatch, then format (digits only).
        confirmShows(confirm, "请输入手机号");
        type(forget.findViewById(R.id.telephone), "1380000000");
        confirmShows(confirm, "请输入合法的手机号");
        type(forget.findViewById(R.id.telephone), PHONE);
        confirmShows(confirm, "请输入验证码");
        type(forget.findViewById(R.id.verifyCode), "000000");
        confirmShows(confirm, "请输入密码");
        type(forget.findViewById(R.id.password), "new789");
        confirmShows(confirm, "请再次输入密码");
        type(forget.findViewById(R.id.passwordRepeat), "new780");
        confirmShows(confirm, "两次密码输入不一致");
        type(forget.findViewById(R.id.password), "123456");
        type(forget.findViewById(R.id.passwordRepeat), "123456");
        confirmShows(confirm, "密码由6-20位数字和字母组成");

        type(forget.findViewById(R.id.password), "new789");
        type(forget.findViewById(R.id.passwordRepeat), "new789");
        click(confirm);
        // Every local check passes, so the request goes out and the server rejects the code.
        waitUntil("server answer", () -> "验证码错误".equals(lastToast()));
        assertFalse(forget.isFinishing());
        // A rejected code leaves the screen open and the stored password unchanged.
        assertEquals(PASSWORD, user().get("password").getAsString());
    }

    // ------------------------------------------------------------------ job 5: change password

    @Test
    public void loggedInUserChangesPasswordFromSettings() {
        // Signs in, then opens the settings screen from the main screen.
        SettingActivity setting = openSetting(signIn());
        click(setting.findViewById(R.id.updatePassword));
        PasswordUpdateActivity update = follow(setting, PasswordUpdateActivity.class);
        // The phone is shown masked, since it comes from the login rather than being typed here.
        assertEquals("138****0001", text(update, R.id.telephone));

        TextView send = update.findViewById(R.id.sendVerifyCode);
        click(send);
        waitUntil("code sent", () -> !send.isEnabled());
        // Only the suffix is checked, as the exact second of the countdown is not pinned.
        assertTrue(send.getText().toString(), send.getText().toString().endsWith("秒后重新获取"));
        type(update.findViewById(R.id.verifyCode), server.lastSmsCode(PHONE));
        type(update.findViewById(R.id.password), "abc456");
        type(update.findViewById(R.id.passwordRepeat), "abc456");
        click(update.findViewById(R.id.confirm));
        waitUntil("changed", update::isFinishing);
        assertEquals("修改成功", lastToast());
        // The server now holds the new password and the old one is refused.
        assertEquals("abc456", user().get("password").getAsString());
        assertLoginRefused(PHONE, PASSWORD, "手机号或密码错误");
    }

    @Test
    public void passwordChangeChecksRunInOrder() {
        SettingActivity setting = openSetting(signIn());
        click(setting.findViewById(R.id.updatePassword));
        PasswordUpdateActivity update = follow(setting, PasswordUpdateActivity.class);
        View confirm = update.findViewById(R.id.confirm);
        // There is no phone field, so the first check is the code, followed by new password,
        // repeat, mismatch and format.
        confirmShows(confirm, "请输入验证码");
        type(update.findViewById(R.id.verifyCode), "000000");
        confirmShows(confirm, "请输入新密码");
        // Letters only: it passes the presence checks and fails only the format check once the
        // repeat matches.
        type(update.findViewById(R.id.password), "abcdef");
        confirmShows(confirm, "请再次输入新密码");
        type(update.findViewById(R.id.passwordRepeat), "abcdeg");
        confirmShows(confirm, "两次密码输入不一致");
        type(update.findViewById(R.id.passwordRepeat), "abcdef");
        confirmShows(confirm, "密码由6-20位数字和字母组成");
        assertFalse(update.isFinishing());
        assertEquals(PASSWORD, user().get("password").getAsString());
    }

    // ------------------------------------------------------------------ job 6: change phone

    @Test
    public void boundPhoneIsChangedWithBothCodesAndTheNewPhoneLogsIn() {
        MainActivity main = signIn();
        ContactInfoActivity contact = openContactInfo(main);
        // The contact page shows the full number, while the update screen shows it masked.
        assertEquals(PHONE, text(contact, R.id.telephone));
        click(contact.findViewById(R.id.telephoneView));
        TelephoneUpdateActivity update = follow(contact, TelephoneUpdateActivity.class);
        assertEquals("138****0001", text(update, R.id.oldTelephone));

        TextView send = update.findViewById(R.id.sendVerifyCode);
        click(send);
        waitUntil("old code", () -> !send.isEnabled());
        // The first code goes to the old phone.
        type(update.findViewById(R.id.verifyCode), server.lastSmsCode(PHONE));
        type(update.findViewById(R.id.telephone), NEW_PHONE);
        TextView sendNew = update.findViewById(R.id.newSendVerifyCode);
        click(sendNew);
        waitUntil("new code", () -> !sendNew.isEnabled());
        // The second code goes to the new phone; both codes are sent in the one confirm.
        type(update.findViewById(R.id.newVerifyCode), server.lastSmsCode(NEW_PHONE));
        click(update.findViewById(R.id.confirm));
        waitUntil("phone changed", update::isFinishing);
        assertEquals("手机号修改成功", lastToast());

        JsonObject user = user();
        // The server changes the account phone and the first contact's phone together.
        assertEquals(NEW_PHONE, user.get("phone").getAsString());
        assertEquals(NEW_PHONE, user.getAsJsonArray("contactsObject").get(0).getAsJsonObject().get("phone").getAsString());
        // The second contact is left as it was.
        assertEquals("李娟", user.getAsJsonArray("contactsObject").get(1).getAsJsonObject().get("name").getAsString());
        // The contact page reloads from the server once the update screen closes.
        waitUntil("contact page refreshed", () -> NEW_PHONE.equals(text(contact, R.id.telephone)));
        // The stored profile follows the change too.
        assertEquals(NEW_PHONE, RUserUtils.getInstance().getUserinfo().getPhone());

        // The old phone no longer logs in.
        assertLoginRefused(PHONE, PASSWORD, "手机号或密码错误");
        // Clears the session from the first sign-in so the following isLogin check reflects the
        // new login alone.
        RUserUtils.getInstance().logout();
        signIn(NEW_PHONE, PASSWORD);
        assertTrue(RUserUtils.getInstance().isLogin());
    }

    @Test
    public void phoneChangeChecksRunInOrder() {
        // Signs in and walks through the contact page to the update screen.
        TelephoneUpdateActivity update = openTelephoneUpdate();
        View confirm = update.findViewById(R.id.confirm);
        // Checks run in order: old code, new phone, valid new phone, new code.
        confirmShows(confirm, "请输入验证码");
        type(update.findViewById(R.id.verifyCode), "000000");
        confirmShows(confirm, "请输入新的手机号");
        // The new phone's send button makes the same empty-phone check.
        click(update.findViewById(R.id.newSendVerifyCode));
        assertEquals("请输入新的手机号", lastToast());
        type(update.findViewById(R.id.telephone), "1390000000");
        confirmShows(confirm, "请输入合法的手机号");
        type(update.findViewById(R.id.telephone), NEW_PHONE);
        confirmShows(confirm, "请输入新手机验证码");

        type(update.findViewById(R.id.newVerifyCode), "000000");
        click(confirm);
        // The old phone's code is checked by the server and rejected, so the screen stays and the
        // phone is unchanged.
        waitUntil("server answer", () -> "原手机号验证码错误".equals(lastToast()));
        assertFalse(update.isFinishing());
        assertEquals(PHONE, user().get("phone").getAsString());
    }

    // ------------------------------------------------------------------ job 7: logout

    @Test
    public void logoutAsksThenClearsTheLoginEverywhere() {
        MainActivity main = signIn();
        SettingActivity setting = openSetting(main);
        click(setting.findViewById(R.id.logout));
        // Logout first asks for confirmation in a dialog.
        Dialog ask = dialogOrNull("确定退出登录？");
        assertNotNull(ask);
        // Cancelling keeps the settings screen and the server's token.
        click(ask.findViewById(R.id.cancel));
        assertFalse(setting.isFinishing());
        assertFalse(server.state().tokens.isEmpty());

        click(setting.findViewById(R.id.logout));
        // The dialog is looked up again, since the cancelled one is no longer showing.
        click(dialogOrNull("确定退出登录？").findViewById(R.id.confirm));
        waitUntil("logged out", setting::isFinishing);
        follow(setting, LoginActivity.class);
        // Logging out finishes the main screen as well, so back does not return to it.
        assertTrue(main.isFinishing());
        assertFalse(RUserUtils.getInstance().isLogin());
        // The token set on the server is empty again, so logout is also sent to the server.
        assertTrue("the server dropped the token", server.state().tokens.isEmpty());
    }

    // ------------------------------------------------------------------ job 8: delete the account

    @Test
    public void deletedAccountCanNoLongerLogIn() {
        MainActivity main = signIn();
        SettingActivity setting = openSetting(main);
        click(setting.findViewById(R.id.destroyAccount));
        AccountDestroyActivity destroy = follow(setting, AccountDestroyActivity.class);
        // The deletion screen shows the masked phone.
        assertEquals("注销账号：138****0001", text(destroy, R.id.telephone));
        // Refusing only closes the deletion screen.
        click(destroy.findViewById(R.id.refuse));
        assertTrue(destroy.isFinishing());

        click(setting.findViewById(R.id.destroyAccount));
        destroy = follow(setting, AccountDestroyActivity.class);
        click(destroy.findViewById(R.id.agree));
        // Agreeing opens a second confirmation dialog before any request.
        Dialog ask = dialogOrNull("确认注销？");
        assertNotNull(ask);
        click(ask.findViewById(R.id.confirm));
        // destroy has been reassigned above, so the lambda needs this copy that is never
        // reassigned.
        AccountDestroyActivity destroying = destroy;
        waitUntil("deleted", destroying::isFinishing);
        assertEquals("账号已注销", lastToast());
        follow(destroy, LoginActivity.class);
        // Deletion finishes the main and settings screens and opens login.
        assertTrue(main.isFinishing() && setting.isFinishing());
        assertFalse(RUserUtils.getInstance().isLogin());
        // The server marks the user deleted with status -1 rather than removing the record.
        assertEquals(-1, user().get("status").getAsInt());

        // A deleted account is refused with the same message as a wrong password.
        assertLoginRefused(PHONE, PASSWORD, "手机号或密码错误");
    }

    // ------------------------------------------------------------------ job 9: token expiry

    @Test
    public void expiredTokenOnAnyScreenSendsTheUserBackToLogin() {
        MainActivity main = signIn();
        openMyTab(main);
        // Lets the replies to requests made with the valid token arrive before the tokens are
        // dropped, so that only the message screen's request meets the expiry.
        waitForReplies();
        // With no tokens on the server, the next request is answered as expired.
        server.state().tokens.clear();

        click(main.findViewById(R.id.messageView));
        MessageActivity messages = follow(main, MessageActivity.class);
        waitUntil("expiry dialog", () -> dialogOrNull("您的登录信息已失效，请重新登录") != null);
        Dialog expired = dialogOrNull("您的登录信息已失效，请重新登录");
        assertTrue(dialogTexts(expired).contains("登录失效"));
        // The expiry dialog has no cancel button and cannot be dismissed by back or an outside
        // tap.
        assertEquals(View.GONE, expired.findViewById(R.id.cancel).getVisibility());
        assertFalse("only its button closes it", shadowOf(expired).isCancelable());
        // The stored login is cleared when the dialog appears, before the user taps anything.
        assertFalse("the stored login is cleared", RUserUtils.getInstance().isLogin());

        click(expired.findViewById(R.id.confirm));
        // Confirming opens login and finishes every screen underneath.
        follow(messages, LoginActivity.class);
        assertTrue(main.isFinishing() && messages.isFinishing());
    }

    // ------------------------------------------------------------------ helpers

    /** The dialog on screen that shows the text, or null while there is none. */
    private static Dialog dialogOrNull(String text) {
        // Dialogs stay in the shown list after dismissal, so only those still showing count; the
        // first match in that list wins.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialogTexts(dialog).contains(text)) {
                return dialog;
            }
        }
        return null;
    }

    /**
     * lastToast is compared, so the check must show its message as the latest toast.
     */
    private void confirmShows(View confirm, String toast) {
        click(confirm);
        assertEquals(toast, lastToast());
    }

    /** Taps the clickable words in the text as LinkMovementMethod would and opens the page they start. */
    private WebViewActivity openLink(Activity from, TextView view, String words) {
        // The cast requires the view's text to be built as a Spanned.
        Spanned text = (Spanned) view.getText();
        // If the words are missing, indexOf returns -1 and the span lookup below finds nothing,
        // failing the assertion.
        int at = text.toString().indexOf(words);
        ClickableSpan[] spans = text.getSpans(at, at + words.length(), ClickableSpan.class);
        // Exactly one span must cover the words, so overlapping links would fail here.
        assertEquals(words, 1, spans.length);
        spans[0].onClick(view);
        return follow(from, WebViewActivity.class);
    }

    private Dialog refuse(AgreementConfirmActivity agreement) {
        click(agreement.findViewById(R.id.refuse));
        // The prompt is found by its title text.
        Dialog ask = dialogOrNull("温馨提示");
        assertNotNull(ask);
        // Refusing once keeps the agreement screen open.
        assertFalse(agreement.isFinishing());
        return ask;
    }

    private void assertLoginRefused(String phone, String password, String message) {
        // A fresh login screen is launched each time, so the agreement box starts unticked and a
        // single click ticks it.
        LoginActivity login = launch(LoginActivity.class);
        type(login.findViewById(R.id.telephone), phone);
        type(login.findViewById(R.id.password), password);
        click(login.findViewById(R.id.checkbox));
        click(login.findViewById(R.id.login));
        // Waits for the refusal toast, then checks that no screen was started.
        waitUntil("login refused", () -> message.equals(lastToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    private TelephoneUpdateActivity openTelephoneUpdate() {
        // Signs in before opening the contact page, so each call begins a new session.
        ContactInfoActivity contact = openContactInfo(signIn());
        click(contact.findViewById(R.id.telephoneView));
        return follow(contact, TelephoneUpdateActivity.class);
    }
}
