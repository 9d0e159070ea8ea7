/*
 * Covers rebinding the phone, changing the password, the learn-ZHD tab pages and the static about
 * and contact pages, with the server started before each test. Most tests create an account
 * directly through UserCenterApis (registerAndLogin) and save its token under "token" instead of
 * using the register screen. They then drive the screens and confirm the outcome by logging in
 * through the same APIs with blockingFirst. Form checks use toastOf, which clears Robolectric's
 * toast record before each click, so each message belongs to that one click.
 */
package com.ixralio.zhd;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.ixralio.zhd.app.App;
import com.ixralio.zhd.app.UserCenterApis;
import com.ixralio.zhd.mvp.bean.LoginBody;
import com.ixralio.zhd.mvp.bean.MobileCodeBody;
import com.ixralio.zhd.mvp.bean.RegistBody;
import com.ixralio.zhd.ui.fragment.WebFragment;
import com.ixralio.zhd.ui.main.MainActivity;
import com.ixralio.zhd.ui.setting.AboutUsActivity;
import com.ixralio.zhd.ui.setting.LearnZHDActivity;
import com.ixralio.zhd.ui.setting.ResetPwdActivity;
import com.ixralio.zhd.ui.user.AboutIslandActivity;
import com.ixralio.zhd.ui.user.ContactUsActivity;
import com.ixralio.zhd.ui.user.InfoActivity;
import com.ixralio.zhd.ui.user.userinfo.BindPhoneActivity;
import com.ixralio.zhd.ui.user.userinfo.UserInfoActivity;
import com.ixralio.zhd.util.Base64Util;
import com.ixralio.zhd.util.HDUtils;
import com.ixralio.zhd.util.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Phone, password, "learn ZHD" and the static pages, from the Me tab against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AppTestSupport {

    /**
     * One shared generator for freshMobile; the numbers it yields are not checked against earlier
     * ones.
     */
    private static final Random RANDOM = new Random();

    @Before
    public void setUp() {
        startServer();
    }

    @Test
    public void phoneJob() {
        String oldMobile = registerAndLogin();
        Activity info = fromMeTab(R.id.me_tv_user_info, UserInfoActivity.class);
        // The profile counts as loaded once it shows the last four digits of the mobile.
        waitFor("profile", () -> showsText(info, oldMobile.substring(7)));
        click(info.findViewById(R.id.ll_phone));
        BindPhoneActivity bind = next(info, BindPhoneActivity.class);

        String newMobile = freshMobile();
        type(bind, R.id.new_et_phone, newMobile);
        click(bind.findViewById(R.id.btn_get_mobile_code));
        waitForToast("验证码发送成功");
        type(bind, R.id.et_verificationCode, server.lastSmsCode(newMobile));
        click(bind.findViewById(R.id.btn_toNext));
        // After a successful rebind the app clears the token and starts MainActivity. The new
        // number then logs in with the same password, while the old one is reported as a missing
        // user.
        waitFor("MainActivity", () -> started(bind).equals(MainActivity.class.getName()));
        assertEquals("", SpUtils.getString(bind, "token"));
        assertEquals(200, apis().loginIn(new LoginBody("abc123", newMobile)).blockingFirst().getCode());
        assertEquals("用户不存在", apis().loginIn(new LoginBody("abc123", oldMobile)).blockingFirst().getMsg());
    }

    @Test
    public void phoneChecksAndRefusals() {
        String own = registerAndLogin();
        BindPhoneActivity bind = launch(BindPhoneActivity.class, null);
        // Each check leaves only one input wrong: an empty phone, a 7-digit phone, the same short
        // phone on submit with a code filled in, then a valid phone with an empty code.
        assertEquals("请输入手机号", toastOf(bind, R.id.btn_get_mobile_code));
        type(bind, R.id.new_et_phone, "1234567");
        assertEquals("请输入正确的手机号", toastOf(bind, R.id.btn_get_mobile_code));
        type(bind, R.id.et_verificationCode, "123456");
        assertEquals("请输入正确的手机号码", toastOf(bind, R.id.btn_toNext));
        type(bind, R.id.new_et_phone, freshMobile());
        type(bind, R.id.et_verificationCode, "");
        assertEquals("您输入的内容不能为空", toastOf(bind, R.id.btn_toNext));

        // the stand-in refuses a wrong code and a number already registered: shown as "请求失败", still logged in
        type(bind, R.id.et_verificationCode, "000000x");
        click(bind.findViewById(R.id.btn_toNext));
        waitForToast("请求失败");
        type(bind, R.id.new_et_phone, "13800000000");
        // Clearing the toast record makes the wait below need a fresh failure toast, not the one
        // already shown.
        ShadowToast.reset();
        click(bind.findViewById(R.id.btn_toNext));
        waitForToast("请求失败");
        // Neither refusal logs out, hides the form or starts an activity, and the original account
        // still logs in.
        assertFalse(SpUtils.getString(bind, "token").isEmpty());
        assertTrue(bind.findViewById(R.id.btn_toNext).isShown());
        assertEquals("", started(bind));
        assertEquals(200, apis().loginIn(new LoginBody("abc123", own)).blockingFirst().getCode());
    }

    @Test
    public void passwordJob() {
        String own = registerAndLogin();
        ResetPwdActivity reset = fromMeTab(R.id.me_tv_reset_pwd, ResetPwdActivity.class);
        type(reset, R.id.et_oldpwd, "abc123");
        type(reset, R.id.et_newpwd, "新密码xyz789");
        type(reset, R.id.et_newpwd_confirm, "新密码xyz789");
        click(reset.findViewById(R.id.btn_commit));
        waitForToast("密码修改成功");
        assertTrue(reset.isFinishing());
        String sent = server.lastRequest("/api/changePwd");   // the passwords go in the body, not in the address
        // matches() must cover the whole recorded line, so \S* allows only what comes before the
        // path and nothing may follow it, not even a query.
        assertTrue(sent, sent.matches("POST \\S*/api/changePwd"));
        // The new password logs in, and the old one is refused as wrong.
        assertEquals(200, apis().loginIn(new LoginBody("新密码xyz789", own)).blockingFirst().getCode());
        assertEquals("密码错误", apis().loginIn(new LoginBody("abc123", own)).blockingFirst().getMsg());
    }

    @Test
    public void passwordChecksBase64AndWrongOldPassword() throws Exception {
        registerAndLogin();
        ResetPwdActivity reset = launch(ResetPwdActivity.class, null);
        // Empty fields are reported in order: old, new, then confirm. A mismatch comes next, and a
        // matching 5-character pair still gets the new-password message, while 6 characters go
        // through.
        assertEquals(reset.getString(R.string.input_oldpwd), toastOf(reset, R.id.btn_commit));
        type(reset, R.id.et_oldpwd, "wrong1");
        assertEquals(reset.getString(R.string.input_newpwd), toastOf(reset, R.id.btn_commit));
        type(reset, R.id.et_newpwd, "12345");
        assertEquals(reset.getString(R.string.input_newpwd_confirm), toastOf(reset, R.id.btn_commit));
        type(reset, R.id.et_newpwd_confirm, "12346");
        assertEquals(reset.getString(R.string.input_newpwd_notequal), toastOf(reset, R.id.btn_commit));
        type(reset, R.id.et_newpwd_confirm, "12345");
        assertEquals(reset.getString(R.string.input_newpwd), toastOf(reset, R.id.btn_commit));

        type(reset, R.id.et_newpwd, "123456");
        type(reset, R.id.et_newpwd_confirm, "123456");
        click(reset.findViewById(R.id.btn_commit));
        // The server refuses the wrong old password, and the screen stays open.
        waitForToast("原密码错误");
        assertFalse(reset.isFinishing());

        // one line, no wrapping, UTF-8: what the stand-in decodes
        assertEquals("YWJjMTIz", new String(Base64Util.encode("abc123", "utf-8")));
        // abc123 must encode to YWJjMTIz. The long password must survive a round trip through
        // java.util.Base64's basic decoder, which rejects line breaks, so the encoder output
        // cannot be wrapped.
        String longPwd = "密码0123456789012345678901234567890123456789012345678901234567890123456789";
        assertEquals(longPwd, new String(java.util.Base64.getDecoder().decode(Base64Util.encode(longPwd, "utf-8")), "UTF-8"));
    }

    @Test
    public void learnZhdJob() {
        LearnZHDActivity learn = fromMeTab(R.id.me_tv_learn_zhd, LearnZHDActivity.class);
        TabLayout tabs = learn.findViewById(R.id.myfight_tabs);
        // Three tabs are expected; the third page has no HTML and must show the empty-state text
        // with its WebView hidden.
        waitFor("tabs", () -> tabs.getTabCount() == 3);
        String[] titles = {"智慧岛简介", "发展历程", "入驻指南"};
        String[] html = {"<p>智慧岛位于郑东新区，是大数据与创新创业的集聚区。</p>", "<p>2017年启动建设，2019年首批企业入驻。</p>", null};
        for (int i = 0; i < 3; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
        }
        for (Fragment f : learn.getSupportFragmentManager().getFragments()) {
            // Each fragment's "tag" argument is its 1-based page number, so "1" maps to index 0 of
            // titles and html.
            int i = Integer.parseInt(f.getArguments().getString("tag")) - 1;
            View page = f.getView();
            WebView web = page.findViewById(R.id.view_main);
            if (html[i] != null) {
                waitFor("page " + i, () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
                // The loaded document must place the page HTML directly inside a body element.
                assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<body>" + html[i] + "</body>"));
            } else {
                waitFor("empty page", () -> texts(page).contains("暂无数据"));
                assertEquals(View.GONE, web.getVisibility());
            }
            assertTrue(f instanceof WebFragment);
        }
        assertEquals(3, learn.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void staticPagesJob() {
        MainActivity main = meTab();
        Activity about = open(main, R.id.me_tv_about_us, AboutUsActivity.class);
        // The about page must show its title, the name, and "版本号" followed immediately by the
        // installed version name.
        assertTrue(texts(about.getWindow().getDecorView()).containsAll(Arrays.asList(
                "关于我们", "智慧岛", "版本号" + HDUtils.getVersionName(about))));
        Activity contact = open(main, R.id.me_tv_contact_us, ContactUsActivity.class);
        assertTrue(showsText(contact, "联系我们"));
        assertTrue(showsText(contact, "请通过智慧岛服务中心与我们联系"));
        Activity island = open(main, R.id.me_tv_about_island, AboutIslandActivity.class);
        assertTrue(showsText(island, "关于智慧岛"));
        assertTrue(showsText(island, "面向园区企业的综合服务平台"));
        // InfoActivity is launched directly rather than from the Me tab.
        Activity info = launch(InfoActivity.class, null);
        assertTrue(showsText(info, "智慧岛"));
        assertTrue(showsText(info, "一站办理"));
    }

    // ---- helpers ----

    private static MainActivity meTab() {
        // setUp has already started the server, so this only launches MainActivity and switches to
        // the Me tab.
        MainActivity main = launch(MainActivity.class, null);
        click(main.findViewById(R.id.tab_my));
        return main;
    }

    private static <T extends Activity> T open(MainActivity main, int row, Class<T> type) {
        click(main.findViewById(row));
        return next(main, type);
    }

    private static <T extends Activity> T fromMeTab(int row, Class<T> type) {
        // Every call launches a new MainActivity before tapping the row.
        return open(meTab(), row, type);
    }

    private static UserCenterApis apis() {
        // The app component's UserCenterApis, used for direct calls that bypass the screens.
        return App.getAppComponent().getUserCenterApis();
    }

    private static String freshMobile() {
        // Always 11 digits: 139 plus the random value zero-padded to eight, so 42 gives
        // 13900000042.
        return "139" + String.format("%08d", RANDOM.nextInt(100000000));
    }

    /** A new account (password abc123) registered with the stand-in's SMS code; its token is stored as the app does. */
    private static String registerAndLogin() {
        String mobile = freshMobile();
        // The code request, with 2 passed as given, must return 200 before the SMS code the server
        // recorded is read.
        assertEquals(200, apis().doGetMobileCode(new MobileCodeBody(mobile, 2)).blockingFirst().getCode());
        String token = apis().doRegist(new RegistBody(mobile, "abc123", server.lastSmsCode(mobile)))
                .blockingFirst().getData().getToken();
        // Saved in the App instance's preferences under "token", the key the other checks read
        // back.
        SpUtils.saveString(App.getInstance(), "token", token);
        return mobile;
    }

    /** The activity started last (anywhere), or "". */
    private static String started(Activity from) {
        // peek leaves the intent queued, so repeated calls inside waitFor keep seeing it; a
        // missing intent or one with no component both give "".
        Intent intent = shadowOf(from).peekNextStartedActivity();
        return intent == null || intent.getComponent() == null ? "" : intent.getComponent().getClassName();
    }

    /**
     * Casts without a check, so the id must name an EditText.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String toastOf(Activity activity, int button) {
        // Resetting first means a click that shows no toast returns null instead of an earlier
        // toast's text.
        ShadowToast.reset();
        click(activity.findViewById(button));
        return ShadowToast.getTextOfLatestToast();
    }
}
