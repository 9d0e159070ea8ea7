/*
 * Exercises the Me tab of MainActivity against the local test server: the logged-out entry,
 * registering a fresh account, the profile screen with its rows and logout confirmation, the
 * nickname change, and avatar upload success and refusal. Most tests chain meTab(), then
 * registerFromMeTab() for a logged-in user, then profile() to open UserInfoActivity once its
 * nickname is filled. Each step waits for a toast or view text rather than asserting at once. The
 * static serial gives every registration in a run its own mobile number, and isPickedPicture tells
 * the chosen image apart by one pixel's colour.
 */
package com.ixralio.zhd;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;


import com.ixralio.zhd.ui.main.MainActivity;
import com.ixralio.zhd.ui.setting.AboutUsActivity;
import com.ixralio.zhd.ui.setting.LearnZHDActivity;
import com.ixralio.zhd.ui.setting.ResetPwdActivity;
import com.ixralio.zhd.ui.user.AboutIslandActivity;
import com.ixralio.zhd.ui.user.ChangeNickNameActivity;
import com.ixralio.zhd.ui.user.ContactUsActivity;
import com.ixralio.zhd.ui.user.LoginActivity;
import com.ixralio.zhd.ui.user.RegisterActivity;
import com.ixralio.zhd.ui.user.userinfo.BindPhoneActivity;
import com.ixralio.zhd.ui.user.userinfo.SetAvatarActivity;
import com.ixralio.zhd.ui.user.userinfo.UserInfoActivity;
import com.ixralio.zhd.util.RegExUtil;
import com.ixralio.zhd.util.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Me tab of MainActivity, the profile, the nickname and the avatar, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MeTest extends AppTestSupport {

    /**
     * Shared by all tests in the class and only ever incremented, so no number repeats within one
     * run: the first registration gets 13609000001, the second 13609000002.
     */
    private static int serial;

    @Test
    public void meTabShowsLoginEntryThenTheUserAndOpensItsScreens() {
        MainActivity main = meTab();
        // Before any login the nickname field shows the login/register label, and even the
        // reset-password row leads to LoginActivity.
        assertEquals("登录/注册", text(main, R.id.me_tv_nickname));
        click(main.findViewById(R.id.me_tv_reset_pwd));
        next(main, LoginActivity.class);

        String mobile = registerFromMeTab(main);
        // A new account's nickname is "用户" plus the last four digits of its 11-digit mobile:
        // substring(7) of 13609000001 is 0001.
        assertEquals("用户" + mobile.substring(7), text(main, R.id.me_tv_nickname));
        // rows and screens are parallel arrays; index i of one must match index i of the other,
        // because the loop taps each row and expects that screen.
        int[] rows = {R.id.me_tv_user_info, R.id.me_tv_reset_pwd, R.id.me_tv_learn_zhd, R.id.me_tv_about_us,
                R.id.me_tv_contact_us, R.id.me_tv_about_island};
        Class<?>[] screens = {UserInfoActivity.class, ResetPwdActivity.class, LearnZHDActivity.class,
                AboutUsActivity.class, ContactUsActivity.class, AboutIslandActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(main.findViewById(rows[i]));
            next(main, screens[i].asSubclass(Activity.class));
        }
    }

    @Test
    public void profileShowsTheUserItsRowsOpenTheirScreensAndLogoutAsksFirst() {
        MainActivity main = meTab();
        String mobile = registerFromMeTab(main);
        server.failNext("/user/doGetUserInfo");   // a profile that could not be loaded opens nothing from its rows
        click(main.findViewById(R.id.me_tv_user_info));
        UserInfoActivity failed = next(main, UserInfoActivity.class);
        waitForToast("请求失败");
        // Empties the started-activity queue so the null check below only sees starts caused by
        // the two row clicks.
        shadowOf(failed).clearNextStartedActivities();   // its permission request
        click(failed.findViewById(R.id.ll_user_name));
        click(failed.findViewById(R.id.ll_phone));
        assertNull(shadowOf(failed).getNextStartedActivity());

        UserInfoActivity info = profile(main);
        // The mobile is shown masked; for 13609000001, changePhone gives 136****0001.
        assertEquals(RegExUtil.changePhone(mobile), text(info, R.id.tv_mobile));
        // The registration time must be shown as four-digit year, month, day, then hours, minutes
        // and seconds.
        assertTrue(text(info, R.id.tv_registtime).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        assertEquals("个人会员", text(info, R.id.tv_authStatus));
        click(info.findViewById(R.id.ll_icon));
        next(info, SetAvatarActivity.class);
        click(info.findViewById(R.id.ll_user_name));
        assertEquals("当前昵称：用户" + mobile.substring(7),
                text(next(info, ChangeNickNameActivity.class), R.id.tv_oldnickname));
        click(info.findViewById(R.id.ll_phone));
        assertEquals(mobile, next(info, BindPhoneActivity.class).getIntent().getStringExtra("mUserPhone"));

        // The first exit tap is cancelled, which closes the dialog and keeps the token. Only the
        // second, confirmed tap clears the token and returns to MainActivity, whose Me tab then
        // shows the logged-out label again.
        click(info.findViewById(R.id.tv_exit_login));
        Dialog confirm = ShadowDialog.getLatestDialog();
        click(confirm.findViewById(R.id.tv_cancel));
        assertFalse(confirm.isShowing());
        assertFalse(SpUtils.getString(info, "token").isEmpty());
        click(info.findViewById(R.id.tv_exit_login));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        waitFor("logout", () -> SpUtils.getString(info, "token").isEmpty());
        next(info, MainActivity.class);
        waitFor("me tab logged out", () -> "登录/注册".equals(text(main, R.id.me_tv_nickname)));
    }

    @Test
    public void nicknameIsCheckedThenStoredAndShown() {
        MainActivity main = meTab();
        registerFromMeTab(main);
        UserInfoActivity info = profile(main);
        click(info.findViewById(R.id.ll_user_name));
        ChangeNickNameActivity change = next(info, ChangeNickNameActivity.class);
        // An empty nickname is refused with a toast. After a name is typed, success finishes the
        // screen, and both the profile and the Me tab must pick up the new name.
        click(change.findViewById(R.id.login_button));
        waitForToast("请输入新昵称");
        ((EditText) change.findViewById(R.id.change_et_nickname)).setText("岛上新人");
        click(change.findViewById(R.id.login_button));
        waitForToast("昵称修改成功");
        assertTrue(change.isFinishing());
        waitFor("profile nickname", () -> "岛上新人".equals(text(info, R.id.tv_nickname)));
        waitFor("me tab nickname", () -> "岛上新人".equals(text(main, R.id.me_tv_nickname)));
    }

    @Test
    public void avatarIsPickedUploadedAndShown() {
        MainActivity main = meTab();
        registerFromMeTab(main);
        UserInfoActivity info = profile(main);
        SetAvatarActivity avatar = pickAvatar(info);
        waitForToast("上传头像成功");
        String icon = SpUtils.getString(avatar, "iconurl");
        // The stored icon path must look like upload/1_picture_2.png: digits, "_picture_", digits,
        // then .png.
        assertTrue(icon, icon.matches("upload/\\d+_picture_\\d+\\.png"));
        // The uploaded picture has to reach three image views: the avatar screen, the profile and
        // the Me tab.
        waitFor("new avatar", () -> isPickedPicture(avatar.findViewById(R.id.iv_avatar)));
        waitFor("profile avatar", () -> isPickedPicture(info.findViewById(R.id.iv_user_icon)));
        waitFor("me tab avatar", () -> isPickedPicture(main.findViewById(R.id.me_iv_icon)));
    }

    @Test
    public void avatarUploadRefusedByTheServer() {
        MainActivity main = meTab();
        registerFromMeTab(main);
        UserInfoActivity info = profile(main);
        // With the current token expired the server refuses the upload; the app shows the retry
        // toast and the stored token ends up empty.
        server.expireToken(SpUtils.getString(info, "token"));
        pickAvatar(info);
        waitForToast("上传头像失败，请重新上传");
        assertEquals("", SpUtils.getString(info, "token"));
    }

    @Test
    public void changePhoneMasksTheMiddleFourDigits() {
        // An 11-digit number keeps its first three and last four digits with four stars between. A
        // 7-digit number comes back unchanged, and null stays null.
        assertEquals("138****5678", RegExUtil.changePhone("13812345678"));
        assertEquals("1381234", RegExUtil.changePhone("1381234"));
        assertNull(RegExUtil.changePhone(null));
    }

    /**
     * The server is started before the launch, so it is already running when MainActivity comes
     * up.
     */
    private static MainActivity meTab() {
        startServer();
        MainActivity main = launch(MainActivity.class, null);
        click(main.findViewById(R.id.tab_my));
        return main;
    }

    /** Me tab → login entry → register a fresh account with the code the server sent; returns its mobile. */
    private static String registerFromMeTab(MainActivity main) {
        click(main.findViewById(R.id.me_ll_user));
        LoginActivity login = next(main, LoginActivity.class);
        click(login.findViewById(R.id.login_tv_register));
        RegisterActivity register = next(login, RegisterActivity.class);
        // The pre-increment means the first number ends in 0001, never 0000.
        String mobile = String.format("1360900%04d", ++serial);
        ((EditText) register.findViewById(R.id.register_et_phone)).setText(mobile);
        click(register.findViewById(R.id.register_btn_getcode));
        waitForToast("验证码发送成功");
        ((EditText) register.findViewById(R.id.register_verifycode)).setText(server.lastSmsCode(mobile));
        ((EditText) register.findViewById(R.id.register_et_pwd)).setText("abc123");
        click(register.findViewById(R.id.register_button));
        waitForToast("注册成功");
        // Waiting for the Me tab to show the mobile confirms that the login reached MainActivity,
        // not only the register screen.
        waitFor("me tab user", () -> mobile.equals(text(main, R.id.me_tv_mobile)));
        return mobile;
    }

    private static UserInfoActivity profile(MainActivity main) {
        click(main.findViewById(R.id.me_tv_user_info));
        UserInfoActivity info = next(main, UserInfoActivity.class);
        // The nickname field stays empty until the profile data has been applied.
        waitFor("profile", () -> !text(info, R.id.tv_nickname).isEmpty());
        return info;
    }

    /** Profile → avatar row → right button (camera permission granted) → ChooseImgDialog → album → picker stand-in. */
    private static SetAvatarActivity pickAvatar(UserInfoActivity info) {
        click(info.findViewById(R.id.ll_icon));
        SetAvatarActivity avatar = next(info, SetAvatarActivity.class);
        // Grants both permissions first, so tapping the right button does not stop at a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(avatar.findViewById(R.id.iv_right));
        DialogFragment choose = (DialogFragment) avatar.getSupportFragmentManager().findFragmentByTag("");
        // Picking the album path is what the callers then wait on, through the upload's toast.
        click(choose.getDialog().findViewById(R.id.tv_album));
        return avatar;
    }

    /** The picker stand-in draws a blue (#3F8CE8) square with a white circle; the server's placeholders differ. */
    private static boolean isPickedPicture(ImageView view) {
        // Only a BitmapDrawable can be sampled; any other drawable, or none, counts as not the
        // picked picture.
        Drawable drawable = view.getDrawable();
        if (!(drawable instanceof BitmapDrawable)) {
            return false;
        }
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        // Samples pixel (1,1) and accepts each channel within 7 of #3F8CE8; for example a red of
        // 0x40 passes, but 0x47 (difference 8) fails.
        int corner = bitmap.getPixel(1, 1);
        return Math.abs(Color.red(corner) - 0x3F) < 8 && Math.abs(Color.green(corner) - 0x8C) < 8
                && Math.abs(Color.blue(corner) - 0xE8) < 8;
    }

    /**
     * Casts without a check, so the id must name a TextView in that activity.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
