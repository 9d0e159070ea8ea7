/*
 * Robolectric tests of the account flows: login from the Me tab, registration with an SMS code and
 * countdown, password reset, expired-token handling, each screen's input checks and server
 * refusals, the token header and the phone and password rules. Each test starts the server through
 * startServer, drives real activities by typing and clicking, and waits for toasts or started
 * activities. API helpers call the app's own UserCenterApis and block on the first response.
 * Errors that reach RxJava's global handler are collected and must be empty at tearDown, so a
 * failure inside an app callback fails the test too.
 */
package com.ixralio.zhd;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ixralio.zhd.app.App;
import com.ixralio.zhd.app.UserCenterApis;
import com.ixralio.zhd.mvp.bean.LoginBody;
import com.ixralio.zhd.mvp.bean.MobileCodeBody;
import com.ixralio.zhd.mvp.bean.RegistBody;
import com.ixralio.zhd.ui.main.MainActivity;
import com.ixralio.zhd.ui.user.ForgetPasswordActivity;
import com.ixralio.zhd.ui.user.LoginActivity;
import com.ixralio.zhd.ui.user.RegisterActivity;
import com.ixralio.zhd.ui.user.ResetPasswordActivity;
import com.ixralio.zhd.ui.user.userinfo.UserInfoActivity;
import com.ixralio.zhd.util.RegExUtil;
import com.ixralio.zhd.util.SpUtils;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.Predicate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Login, register, forgotten password and token expiry, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AccountsTest extends AppTestSupport {

    /**
     * Number the tests treat as an existing account: they log in with password abc123, expect
     * nickname 岛上居民, and expect 手机号已注册 when registering it again.
     */
    private static final String SEEDED = "13800000000";
    /**
     * Kept so tearDown can take MainActivity through pause, stop and destroy; null in tests that
     * never open it.
     */
    private ActivityController<MainActivity> main;
    private final List<Throwable> crashes = new ArrayList<>();  // errors thrown inside the app's Rx callbacks

    @Before
    public void setUp() {
        startServer();
        // Errors RxJava cannot hand to a subscriber land in crashes instead of the default
        // handler.
        RxJavaPlugins.setErrorHandler(crashes::add);
    }

    @After
    public void tearDown() {
        // Restores RxJava's default hooks; setUp installs the collecting handler again for the
        // next test.
        RxJavaPlugins.reset();
        if (main != null) {  // MeFragment leaves the (process-wide) EventBus only when destroyed
            main.pause().stop().destroy();
        }
        // Comparing toString with [] puts every collected throwable into the failure message.
        assertEquals("errors in callbacks", "[]", crashes.toString());
    }

    @Test
    public void j5LoginFromMeTabShowsUser() {
        MainActivity home = openMain();
        click(home.findViewById(R.id.tab_my));
        TextView nickname = home.findViewById(R.id.me_tv_nickname);
        // Before anyone signs in, the nickname shows the login/register prompt.
        assertEquals("登录/注册", nickname.getText().toString());
        click(home.findViewById(R.id.me_ll_user));

        LoginActivity login = next(home, LoginActivity.class);
        login(login, SEEDED, "abc123");
        // Success shows as LoginActivity finishing; the phone and a non-empty token are then read
        // back through SpUtils.
        waitFor("login closes", login::isFinishing);
        assertEquals(SEEDED, SpUtils.getString(login, "user_phone"));
        assertFalse(SpUtils.getString(login, "token").isEmpty());
        // The nickname is polled rather than read once, because the Me tab fills it in after the
        // login completes.
        waitFor("Me shows the user", () -> "岛上居民".equals(nickname.getText().toString()));
        assertEquals(SEEDED, ((TextView) home.findViewById(R.id.me_tv_mobile)).getText().toString());
    }

    @Test
    public void j6RegisterWithServerCodeCountsDownAndTogglesPassword() {
        LoginActivity login = launch(LoginActivity.class, null);
        click(login.findViewById(R.id.login_tv_register));
        RegisterActivity register = next(login, RegisterActivity.class);
        String phone = freshPhone();
        type(register, R.id.register_et_phone, phone);
        Button getCode = register.findViewById(R.id.register_btn_getcode);
        // A successful code request disables the button and starts a 60-second countdown in its
        // label.
        expectToast(getCode, "验证码发送成功");
        assertFalse(getCode.isEnabled());
        assertEquals("60s后重新获取", getCode.getText().toString());
        // Advancing the main looper's clock one second runs the next tick: 60s becomes 59s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("59s后重新获取", getCode.getText().toString());
        // Sixty more seconds passes the end of the countdown, so the label reads 重新获取 and the
        // button is enabled again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("重新获取", getCode.getText().toString());
        assertTrue(getCode.isEnabled());

        EditText pwd = register.findViewById(R.id.register_et_pwd);
        // The eye icon toggles masking: a PasswordTransformationMethod present means the text is
        // hidden, and two clicks return to that state.
        assertTrue(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);
        click(register.findViewById(R.id.register_iv_show_password));
        assertFalse(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);
        click(register.findViewById(R.id.register_iv_show_password));
        assertTrue(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);

        // The code the server recorded for this number makes the registration pass its code check.
        type(register, R.id.register_verifycode, server.lastSmsCode(phone));
        type(register, R.id.register_et_pwd, "pass1234");
        expectToast(register.findViewById(R.id.register_button), "注册成功");
        // The screen is already finishing once the success toast has shown, and a token is stored.
        assertTrue(register.isFinishing());
        assertFalse(SpUtils.getString(register, "token").isEmpty());
    }

    @Test
    public void j7ForgotPasswordResetsAndNewPasswordLogsIn() {
        // A fresh account through the API keeps the password change off the shared SEEDED account.
        String phone = registerByApi("old12345");
        LoginActivity login = launch(LoginActivity.class, null);
        click(login.findViewById(R.id.login_tv_forget));
        ForgetPasswordActivity forget = next(login, ForgetPasswordActivity.class);
        type(forget, R.id.et_mobile_phone, phone);
        expectToast(forget.findViewById(R.id.btn_get_mobile_code), "验证码发送成功");
        type(forget, R.id.et_code, server.lastSmsCode(phone));
        click(forget.findViewById(R.id.btn_next));
        // Waits for the reset screen to start, then checks the phone reaches it in the
        // intent_phone extra.
        waitFor("reset screen", () -> shadowOf(forget).peekNextStartedActivity() != null);
        assertEquals(phone, shadowOf(forget).peekNextStartedActivity().getStringExtra("intent_phone"));

        ResetPasswordActivity reset = next(forget, ResetPasswordActivity.class);
        type(reset, R.id.et_password, "new12345");
        type(reset, R.id.et_confirm_password, "new12345");
        expectToast(reset.findViewById(R.id.btn_reset_password), "设置成功");
        LoginActivity again = next(reset, LoginActivity.class);
        // After the reset the old password must be refused with 密码错误 and the new one must log in.
        login(again, phone, "old12345");
        waitForToast("密码错误");
        login(again, phone, "new12345");
        waitFor("login closes", again::isFinishing);
    }

    @Test
    public void j8ExpiredTokenClearsItAndOpensLogin() {
        // Logs in through the API and stores the token where the app reads it, so MainActivity
        // opens already signed in.
        String token = api().loginIn(new LoginBody("abc123", SEEDED)).blockingFirst().getData().getToken();
        App app = (App) RuntimeEnvironment.getApplication();
        SpUtils.saveString(app, "token", token);
        MainActivity home = openMain();
        TextView nickname = home.findViewById(R.id.me_tv_nickname);
        waitFor("Me shows the user", () -> "岛上居民".equals(nickname.getText().toString()));

        // Only the server forgets the token; the app keeps it until a request with it is refused.
        server.expireToken(token);
        click(home.findViewById(R.id.me_tv_user_info));
        next(home, UserInfoActivity.class);  // asks the server for the user with the expired token
        waitFor("LoginActivity started", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        // The login screen must be started with FLAG_ACTIVITY_NEW_TASK and the stored token
        // cleared to an empty string.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals("", SpUtils.getString(app, "token"));
    }

    @Test
    public void loginChecksAndServerRefusals() {
        LoginActivity login = launch(LoginActivity.class, null);
        // Ten digits fail the local phone check and an empty password fails next; then the server
        // refuses a wrong password and an unknown number.
        login(login, "1380000000", "abc123");
        waitForToast("请输入正确手机号");
        login(login, SEEDED, "");
        waitForToast("请输入密码");
        login(login, SEEDED, "wrong1");
        waitForToast("密码错误");
        login(login, freshPhone(), "abc123");
        waitForToast("用户不存在");
        // None of these failures closes the screen or stores a token.
        assertFalse(login.isFinishing());
        assertEquals("", SpUtils.getString(login, "token"));
    }

    @Test
    public void registerChecksAndServerRefusals() {
        RegisterActivity register = launch(RegisterActivity.class, null);
        // The code button checks the phone locally too, with its own wording 请输入正确的手机号, unlike the
        // register button's 请输入正确手机号.
        type(register, R.id.register_et_phone, "2380000000");
        expectToast(register.findViewById(R.id.register_btn_getcode), "请输入正确的手机号");
        // Each row breaks one rule: pass_1234 fails only the password rule, since underscores are
        // refused, and gets the pwd_hint text; SEEDED with otherwise valid input reaches the
        // server and gets 手机号已注册.
        String[][] cases = {  // phone, code, password, message
                {"2380000000", "123456", "pass1234", "请输入正确手机号"},
                {freshPhone(), "", "pass1234", "请输入验证码"},
                {freshPhone(), "123456", "", "请输入密码"},
                {freshPhone(), "123456", "pass_1234", register.getString(R.string.pwd_hint)},
                {freshPhone(), "wrong", "pass1234", "验证码错误"},
                {SEEDED, "123456", "pass1234", "手机号已注册"}};
        // One activity serves every row, so all three fields are overwritten each time.
        for (String[] c : cases) {
            type(register, R.id.register_et_phone, c[0]);
            type(register, R.id.register_verifycode, c[1]);
            type(register, R.id.register_et_pwd, c[2]);
            expectToast(register.findViewById(R.id.register_button), c[3]);
        }
        assertFalse(register.isFinishing());
    }

    @Test
    public void forgotPasswordChecksAndServerRefusals() {
        ForgetPasswordActivity forget = launch(ForgetPasswordActivity.class, null);
        type(forget, R.id.et_mobile_phone, SEEDED);
        // Without a code the local check fails; then a wrong code and an unknown number are
        // refused by the server, and no next screen starts.
        expectToast(forget.findViewById(R.id.btn_next), "请输入验证码");
        type(forget, R.id.et_code, "000000x");
        expectToast(forget.findViewById(R.id.btn_next), "验证码错误");
        type(forget, R.id.et_mobile_phone, freshPhone());
        expectToast(forget.findViewById(R.id.btn_next), "用户不存在");
        assertNull(shadowOf(forget).peekNextStartedActivity());

        // a reset the server did not verify goes down the presenter's error path (was a ClassCastException: tearDown)
        String phone = registerByApi("old12345");
        ResetPasswordActivity reset = launch(ResetPasswordActivity.class,
                new Intent().putExtra(ResetPasswordActivity.INTENT_PHONE, phone));
        Button button = reset.findViewById(R.id.btn_reset_password);
        // Local checks come first and in this order: empty password, empty confirmation, then a
        // mismatch.
        expectToast(button, "请输入密码");
        type(reset, R.id.et_password, "new12345");
        expectToast(button, "请再次输入密码");
        type(reset, R.id.et_confirm_password, "new12346");
        expectToast(button, "两次密码输入不一致");
        type(reset, R.id.et_confirm_password, "new12345");
        expectToast(button, "请先验证手机号");
        assertNull(shadowOf(reset).peekNextStartedActivity());
        // The refused reset leaves the old password valid.
        assertEquals(200, api().loginIn(new LoginBody("old12345", phone)).blockingFirst().getCode());
    }

    @Test
    public void tokenHeaderCarriesTheStoredToken() {
        App app = (App) RuntimeEnvironment.getApplication();
        String token = api().loginIn(new LoginBody("abc123", SEEDED)).blockingFirst().getData().getToken();
        // No token is stored yet, so the user-info request is answered 401 even though a login
        // just succeeded.
        assertEquals(401, api().doGetUserInfo().blockingFirst().getCode());
        SpUtils.saveString(app, "token", token);
        assertEquals(SEEDED, api().doGetUserInfo().blockingFirst().getData().getMobile());
        // A digit appended to the stored token makes the next request fail again, showing the
        // header follows the stored value on each request.
        SpUtils.saveString(app, "token", token + "0");
        assertEquals(401, api().doGetUserInfo().blockingFirst().getCode());
    }

    @Test
    public void phoneAndPasswordRules() {
        // By these cases, 11 digits starting 13, 15 or 19 pass; a 12 prefix, 10 or 12 digits, a
        // leading 2, spaces, empty and null fail.
        rule(RegExUtil::isPhoneNumber, true, "13800000000", "19912345678", "15000000001");
        rule(RegExUtil::isPhoneNumber, false, "", null, "12800000000", "1380000000", "138000000001", "23800000000",
                "138 0000 00");
        // By these cases, 6 to 16 letters or digits pass: abc12 (5) and abcdefgh123456789 (17)
        // fail, as do underscores, spaces, non-Latin characters, empty and null.
        rule(RegExUtil::isPWD, true, "abc123", "ABCDEF", "123456", "abcdefgh12345678");
        rule(RegExUtil::isPWD, false, "", null, "abc12", "abcdefgh123456789", "abc_123", "abc 123", "密码abc123");
    }

    // ---- helpers ----

    private MainActivity openMain() {
        // setup() takes the activity through create, start, resume and visible; the controller is
        // kept for tearDown.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        return main.get();
    }

    private static UserCenterApis api() {
        // The app's own service from its Dagger component, so these calls carry whatever token is
        // stored, as tokenHeaderCarriesTheStoredToken checks.
        return App.getAppComponent().getUserCenterApis();
    }

    /** A new account on the server through the app's API (for jobs that change account data). */
    private static String registerByApi(String password) {
        String phone = freshPhone();
        // Requests an SMS code, then registers with the code the server recorded for that number;
        // each step must answer 200.
        assertEquals(200, api().doGetMobileCode(new MobileCodeBody(phone, 1)).blockingFirst().getCode());
        assertEquals(200, api().doRegist(new RegistBody(phone, password, server.lastSmsCode(phone)))
                .blockingFirst().getCode());
        return phone;
    }

    private static String freshPhone() {
        // 137 plus eight zero-padded random digits, e.g. nextInt 4213 gives 13700004213; the 137
        // prefix keeps it apart from SEEDED.
        return "137" + String.format("%08d", new Random().nextInt(100000000));
    }

    /**
     * setText replaces the whole content, so repeated calls never append.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void login(LoginActivity login, String phone, String pwd) {
        type(login, R.id.login_et_phone, phone);
        type(login, R.id.login_et_pwd, pwd);
        // Clearing toasts before the click means only toasts from this attempt are left to match.
        ShadowToast.reset();
        click(login.findViewById(R.id.login_button));
    }

    private static void rule(Predicate<String> rule, boolean expected, String... values) {
        for (String value : values) {
            // The value itself is the failure message, so a failing case names its input; null is
            // passed to the rule as is.
            assertEquals(value, expected, rule.test(value));
        }
    }

    private static void expectToast(View button, String text) {
        ShadowToast.reset();
        click(button);
        waitForToast(text);
    }
}
