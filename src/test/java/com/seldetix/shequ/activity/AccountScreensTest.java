/*
 * Robolectric runs each screen while an AccountServer listens on the port from the account_server
 * string, so AccountClient's background thread does actual HTTP. Each test starts a fresh server
 * given one mobile, password "123456" and name "Tom", drives the views the screens bind, and uses
 * await to pump the main looper until the posted answer arrives. Screens that need a token log in
 * first; assertions read the toast text and the stored account.
 */
package com.seldetix.shequ.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.seldetix.common.net.AccountClient;
import com.seldetix.stub.AccountServer;
import com.seldetix.waimai.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/**
 * The account screens against the account server stand-in, over loopback.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {
    /**
     * The account every test logs in with; the change-mobile test moves it to 13900000000.
     */
    private static final String MOBILE = "13800000000";
    private AccountServer server;

    @Before
    public void startServer() throws Exception {
        // The same string AccountClient builds URLs from, so client and server agree on the port.
        String address = RuntimeEnvironment.getApplication().getString(R.string.account_server);
        // Only the port is taken from the address; the server is given the one mobile, password
        // and name it accepts.
        server = new AccountServer(Uri.parse(address).getPort(), MOBILE, "123456", "Tom");
    }

    @After
    public void stopServer() {
        // Stopped after each test so the next can bind the same port.
        server.stop();
    }

    /**
     * Runs the main looper until the condition holds, while the client talks to the server.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Up to 500 rounds of 10 ms, about five seconds; the sleep gives the worker thread time,
        // and idle runs whatever it has posted to the main looper.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails the test when the condition never held within the rounds.
        assertTrue(condition.getAsBoolean());
    }

    private static void awaitToast(String text) throws InterruptedException {
        // Passes as soon as the newest toast has this text.
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void click(View view) {
        view.performClick();
        // Runs what the click posted to the main looper, but not the network answer, which needs
        // await.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Activity> T start(Class<T> screen) {
        // setup takes the screen through create, start and resume, so ButterKnife has bound the
        // fields.
        return Robolectric.buildActivity(screen).setup().get();
    }

    /**
     * Returns right after the click; callers wait for isFinishing or a toast.
     */
    private LoginActivity logIn(String password) throws InterruptedException {
        LoginActivity login = start(LoginActivity.class);
        login.mobileEt.setText(MOBILE);
        login.passwordEt.setText(password);
        click(login.loginTv);
        return login;
    }

    @Test
    public void loginWithPasswordKeepsAccountAndCloses() throws Exception {
        LoginActivity login = logIn("123456");
        // isFinishing turns true only in the success callback, so it shows the answer came back
        // accepted.
        await(login::isFinishing);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertEquals("Tom", AccountClient.account(login).getString("name", null));
        // The token value is the server's; only its presence is checked.
        assertFalse(AccountClient.account(login).getString("token", "").isEmpty());
    }

    @Test
    public void loginRefusesEmptyFieldsAndWrongPassword() throws Exception {
        // Empty fields are refused before any request, so the toast is there right after the
        // click.
        click(start(LoginActivity.class).loginTv);
        assertEquals("请填写完整", ShadowToast.getTextOfLatestToast());
        LoginActivity login = logIn("654321");
        // The server's msg for a wrong password arrives as the toast text.
        awaitToast("密码错误");
        // A refusal leaves the screen open.
        assertFalse(login.isFinishing());
    }

    @Test
    public void quickLoginSendsCodeTakesItInPasswordFieldAndAccountTvGoesBack() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        login.mobileEt.setText(MOBILE);
        click(login.quickLoginTv);
        awaitToast("验证码已发送");
        // The hint switched when the request was queued.
        assertEquals("请输入验证码", login.passwordEt.getHint().toString());
        // sentCode gives the code the server sent to that mobile, which the test types as a user
        // would.
        login.passwordEt.setText(server.sentCode(MOBILE));
        click(login.loginTv);
        await(login::isFinishing);

        // Second part: switching back to password mode must make a password login work again.
        login = start(LoginActivity.class);
        login.mobileEt.setText(MOBILE);
        // No await before account_tv: the mode flips to code on this click, then account_tv clears
        // it back.
        click(login.quickLoginTv);
        click(login.accountTv);
        assertEquals("请输入密码", login.passwordEt.getHint().toString());
        login.passwordEt.setText("123456");
        click(login.loginTv);
        await(login::isFinishing);
    }

    @Test
    public void loginOpensPasswordResetAsksWeChatAndCloses() {
        LoginActivity login = start(LoginActivity.class);
        click(login.forgetTv);
        assertEquals(ChangePasswordActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        click(login.wechatLl);
        // No WeChat is installed under Robolectric, so the check fails and nothing is sent.
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        click(login.ivBack);
        // finish sets isFinishing at once, with no request involved.
        assertTrue(login.isFinishing());
    }

    @Test
    public void changePasswordChecksFieldsAndCodeThenSetsNewPassword() throws Exception {
        ChangePasswordActivity screen = start(ChangePasswordActivity.class);
        screen.mMobileEt.setText(MOBILE);
        click(screen.mVerifyBtn);
        awaitToast("验证码已发送");
        // The sent code plus an extra digit is wrong; the password mismatch is checked before it
        // matters.
        screen.mVerifyEt.setText(server.sentCode(MOBILE) + "9");
        screen.mPasswordEt.setText("abcdef");
        screen.mConfirmPasswordEt.setText("abcdeg");
        click(screen.mCommitBtn);
        // The mismatch is caught on the device, so no request is made.
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        screen.mConfirmPasswordEt.setText("abcdef");
        click(screen.mCommitBtn);
        // Matching passwords now reach the server, which refuses the wrong code.
        awaitToast("验证码错误");
        // The correct code; the other fields are kept from the tries above.
        screen.mVerifyEt.setText(server.sentCode(MOBILE));
        click(screen.mCommitBtn);
        await(screen::isFinishing);
        // Logging in with the new password proves the reset reached the server.
        LoginActivity login = logIn("abcdef");
        await(login::isFinishing);
    }

    @Test
    public void changeMobileShowsCurrentAndMovesAccountWithCodeSentToNewMobile() throws Exception {
        // Logs in first so the account holds the token the change screen sends.
        await(logIn("123456")::isFinishing);
        ChangeMobileActivity screen = start(ChangeMobileActivity.class);
        // mtvPhone shows the mobile kept by the login.
        assertEquals(MOBILE, screen.mtvPhone.getText().toString());
        screen.mMobileEt.setText(MOBILE);
        screen.mNewMobileEt.setText("13900000000");
        click(screen.mVerifyBtn);
        awaitToast("验证码已发送");
        // The code was sent to the new mobile, so it is read back for that number.
        screen.mConfirmPasswordEt.setText(server.sentCode("13900000000"));
        click(screen.mCommitBtn);
        await(screen::isFinishing);
        // keep stored the server's answer, which now names the new mobile.
        assertEquals("13900000000", AccountClient.account(screen).getString("mobile", null));
    }

    @Test
    public void changeNameSendsNewNameForLoggedInAccount() throws Exception {
        await(logIn("123456")::isFinishing);
        ChangeNameActivity screen = start(ChangeNameActivity.class);
        screen.mNameEt.setText("Jerry");
        click(screen.mCommitBtn);
        await(screen::isFinishing);
        // The stored name comes from the answer, so this checks the server applied the change.
        assertEquals("Jerry", AccountClient.account(screen).getString("name", null));
    }

    @Test
    public void clearEditTextShowsClearControlWithTextAndTapEmptiesField() {
        LoginActivity login = start(LoginActivity.class);
        EditText field = login.mobileEt;
        // Index 2 is the right drawable, the clear control, absent while the field is empty.
        assertNull(field.getCompoundDrawables()[2]);
        field.setText(MOBILE);
        assertNotNull(field.getCompoundDrawables()[2]);
        // Gives the field a width of 400 so the tap position can be measured against it.
        field.layout(0, 0, 400, 60);
        long now = SystemClock.uptimeMillis();
        // A release at x=395 of 400 lands in the control whenever right padding plus control width
        // is at least 5 pixels.
        field.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 395, 30, 0));
        assertEquals("", field.getText().toString());
        // Clearing went through onTextChanged, which removed the control again.
        assertNull(field.getCompoundDrawables()[2]);
    }
}
