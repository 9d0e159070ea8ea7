/*
 * Robolectric tests for the download screen and for the form and display builders, which run
 * inside the small Host activity. The test reads FIELDS with Gson and passes it to
 * CusFormViewListCreater. form() adds each built view to Host.form and stores the pictures view on
 * the host, so onActivityResult can hand it the picker's result. describe() flattens a view tree
 * into one line of visible texts, hints and required marks. verify() turns a failed check into the
 * toast text it showed, so the assertions compare plain strings. Tests that replace the proxy call
 * startServer() and server.useAsProxy() in their finally blocks, so later tests reach the shared
 * server again.
 */
package com.ixralio.zhd;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.text.InputType;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixralio.zhd.mvp.bean.ViewShowData;
import com.ixralio.zhd.test.DownloadActivity;
import com.ixralio.zhd.widget.BaseCustomerVew;
import com.ixralio.zhd.widget.CusFormViewListCreater;
import com.ixralio.zhd.widget.CusShowViewListCreater;
import com.ixralio.zhd.util.DateUtils;
import com.ixralio.zhd.widget.cus_views.CustomFormSingleViewData;
import com.ixralio.zhd.widget.cus_views.CustomMulitChoiceView;
import com.ixralio.zhd.widget.cus_views.CustomTimePickView;
import com.ixralio.zhd.widget.cus_views.GetPicturesView;
import com.ixralio.zhd.widget.cus_views.MyLocationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import okio.Okio;
import zhdserver.StubServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The download screen; the dynamic form builders, called from a host activity as no screen calls them. */
@RunWith(RobolectricTestRunner.class)
public class FormsTest extends AppTestSupport {

    /**
     * A JSON fragment rather than a whole value. It is concatenated into both type '2' entries, so
     * both choice views load their options from the same endpoint.
     */
    private static final String URL = "'url':'http://203.0.113.10:8081/api/getSelectData'";
    /**
     * Gson reads these single-quoted entries leniently. The eleven entries build nine views: the
     * type '3' entry and the empty message produce none, as the expected rows show. Later
     * views.get(n) calls index that nine-item list: 2 is the single choice, 3 the multi choice, 4
     * and 5 the time pickers, 6 location, 7 pictures and 8 the remark.
     */
    private static final String FIELDS = "[{'fieldType':'message','fieldValue':'请如实填写'},"
            + "{'fieldType':'t','type':'1','title':'姓名','hint':'请输入姓名','required':'1','fieldValue':'张三'},"
            + "{'fieldType':'t','type':'2','parameters':'0|1','title':'企业类型','hint':'请选择','required':'1'," + URL + "},"
            + "{'fieldType':'t','type':'2','parameters':'1|0','title':'经营范围','required':'1'," + URL + ","
            + "'fieldValue':'1,3','fieldValueName':'有限责任公司,个体工商户'},"
            + "{'fieldType':'t','type':'5','parameters':'0','title':'日期','hint':'请选择日期','required':'1'},"
            + "{'fieldType':'t','type':'5','parameters':'1','title':'时间','fieldValue':'2024-01-02 08:00'},"
            + "{'fieldType':'t','type':'6','title':'位置','required':'1'},"
            + "{'fieldType':'t','type':'7','parameters':'0|2|1','title':'照片','required':'1'},"
            + "{'fieldType':'t','type':'10','title':'备注','hint':'请填写备注','required':'1'},"
            + "{'fieldType':'t','type':'3','title':'未知'},{'fieldType':'message','fieldValue':''}]";

    /** The builders' caller: holds the form and hands the picker's result to the pictures view. */
    public static class Host extends AppCompatActivity {
        /**
         * Every built view is attached here, so host.findViewById reaches the views' own children.
         */
        LinearLayout form;
        /**
         * form() sets this, so form() must run before any picture result reaches onActivityResult.
         */
        GetPicturesView pics;

        @Override
        protected void onCreate(Bundle state) {
            // Set before super.onCreate so the AppCompat views are inflated with the app theme.
            setTheme(R.style.AppTheme);
            super.onCreate(state);
            form = new LinearLayout(this);
            form.setOrientation(LinearLayout.VERTICAL);
            setContentView(form);
        }

        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // Forwards only the pictures view's own request code with RESULT_OK; a cancelled pick
            // or any other request leaves the view unchanged.
            if (requestCode == pics.getRequestCodeFromCamera() && resultCode == RESULT_OK) {
                pics.viewOnActivityResult(data);
            }
        }
    }

    @Test
    public void downloadShowsProgressThenDoneWithWholeFile() throws Exception {
        // Port 0 lets the server take any free port, and this server serves as the proxy for this
        // test only.
        StubServer own = StubServer.start(0).useAsProxy(); // OkGo's kept-alive proxy connection dies with it
        try {
            // setup() takes the activity through create, start and resume, so the button is
            // already clickable.
            ActivityController<DownloadActivity> screen = Robolectric.buildActivity(DownloadActivity.class).setup();
            DownloadActivity activity = screen.get();
            click(activity.findViewById(R.id.btn_download));
            assertEquals("正在下载中...", text(activity, R.id.tvmes));
            waitFor("下载完成", () -> "下载完成".equals(text(activity, R.id.tvmes)));

            // Fetches the same path straight from the server to get the expected bytes; the saved
            // file must match them byte for byte.
            byte[] sent = Okio.buffer(Okio.source(new URL("http://127.0.0.1:" + own.port() + "/x.apk").openStream()))
                    .readByteArray();
            File file = new File(activity.getExternalCacheDir(), "com.tencent.mobileqq.apk");
            assertArrayEquals(sent, Files.readAllBytes(file.toPath()));
            // Formatted the same way as the screen's size text, so both halves of "done/total"
            // equal the full length once finished.
            String size = Formatter.formatFileSize(activity, sent.length);
            assertEquals(size + "/" + size, text(activity, R.id.tv_downloadsize));
            assertEquals("100.00%", text(activity, R.id.tv_progress));
            // The speed depends on timing, so only its shape (a number, a space, an optional unit
            // letter, then B/s) is checked.
            assertTrue(text(activity, R.id.tv_speed).matches("[0-9.]+ [kMG]?B/s"));
            // When the download finishes, the screen starts an activity whose data is a
            // FileProvider content URI for the cached file.
            assertEquals("content://com.ixralio.zhd.utilcode.fileprovider/external_cache/com.tencent.mobileqq.apk",
                    shadowOf(activity.getApplication()).getNextStartedActivity().getDataString());

            // The pause/resume cycle is run before the second click, so the second download is
            // started after the screen comes back.
            screen.pause().resume();   // back on the screen, a new download shows its progress and end again
            click(activity.findViewById(R.id.btn_download));
            assertEquals("正在下载中...", text(activity, R.id.tvmes));
            waitFor("下载完成 again", () -> "下载完成".equals(text(activity, R.id.tvmes)));
        } finally {
            // The own server is stopped before the shared one is started and set as proxy again,
            // so later tests do not go through a dead port.
            own.stop();
            startServer();
            server.useAsProxy();
        }
    }

    @Test
    public void unreachableDownloadShowsError() {
        // Starting a server and stopping it at once leaves the proxy on a closed port, so the
        // download fails and the error text appears.
        StubServer.start(0).useAsProxy().stop(); // the proxy's port is closed now
        try {
            DownloadActivity activity = launch(DownloadActivity.class, null);
            click(activity.findViewById(R.id.btn_download));
            waitFor("下载出错", () -> "下载出错".equals(text(activity, R.id.tvmes)));
        } finally {
            startServer();
            server.useAsProxy();
        }
    }

    @Test
    public void formBuilderMakesOneViewPerFieldType() {
        Host host = host();
        // "2/20" counts the two characters of the preset name against a limit of 20, and "0/250"
        // does the same for the empty remark. "0/2" counts the chosen pictures against a maximum
        // of two, which the location test reaches. An asterisk appears only for a visible required
        // mark, so the second time picker has none.
        assertEquals(Arrays.asList("TempMessageTextView 请如实填写", "CustomEditTextView * 姓名 张三 (请输入姓名) 2/20",
                "CustomSingleChoiceView * 企业类型 (请选择)", "CustomMulitChoiceView * 经营范围 有限责任公司,个体工商户 (请选择)",
                "CustomTimePickView * 日期 (请选择日期)", "CustomTimePickView 时间 2024-01-02 08:00 (请选择)",
                "MyLocationView * 位置 暂无位置信息", "GetPicturesView * 照片 0/2", "CustomTextFieldView * 备注 0/250 (请填写备注)"),
                rows(form(host)));
        EditText remark = host.findViewById(R.id.customTextfieldView_et_content);
        // The type '10' field is the only multi-line text input.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE, remark.getInputType());
    }

    @Test
    public void showBuilderMakesTextRowsAndPictureRows() {
        Host host = host();
        // Where fieldValueName is present, that name is shown in place of fieldValue. An entry
        // with uploads becomes a picture row rather than a text row.
        List<ViewShowData.ItemData> items = new Gson().fromJson("[{'fieldLabel':'名称','fieldValue':'1','fieldValueName':'甲'},"
                + "{'fieldLabel':'地址','fieldValue':'海岛路'},{'fieldLabel':'照片','uploads':[{'id':1,'url':'/upload/a.png'}]}]",
                new TypeToken<List<ViewShowData.ItemData>>() { }.getType());
        List<BaseCustomerVew> views = new CusShowViewListCreater(host).createAllShowViews(items);
        views.forEach(v -> host.form.addView((View) v));
        assertEquals(Arrays.asList("ShowTextView 名称 甲", "ShowTextView 地址 海岛路", "ShowPicView 照片"), rows(views));
        // The first image in the picture row is loaded from the server asynchronously, hence the
        // wait.
        ImageView pic = (ImageView) ((ViewGroup) host.findViewById(R.id.showPicView_ll_pics)).getChildAt(0);
        waitFor("picture from the server", () -> pic.getDrawable() != null);
    }

    @Test
    public void requiredFieldsRefuseEmptyValues() {
        List<BaseCustomerVew> views = form(host());
        List<String> initial = new ArrayList<>(), reset = new ArrayList<>();
        // Checks each field first with the values it was built with.
        views.forEach(v -> initial.add(verify(v)));
        views.forEach(v -> {
            // Reset comes before verify for each view in turn, so the second list shows what the
            // view requires once emptied.
            v.reset();
            reset.add(verify(v));
        });
        // Fields with a preset value pass, as does the non-required time picker and the message.
        // The location and picture views fail with their own messages rather than an "empty" text.
        assertEquals("[ok, ok, 企业类型不能为空, ok, 日期不能为空, ok, 请先定位成功, 请选择照片, 备注不能为空]", initial.toString());
        // After the reset, the name and multi choice lose their preset values and now fail. The
        // time picker still passes because it is not required.
        assertEquals("[ok, 姓名不能为空, 企业类型不能为空, 经营范围不能为空, 日期不能为空, ok, 请先定位成功, 请选择照片, 备注不能为空]",
                reset.toString());
    }

    @Test
    public void choiceDialogsLoadOptionsFromServerAndSearch() {
        List<BaseCustomerVew> views = form(host());
        click(((View) views.get(2)).findViewById(R.id.ll_select));
        // The dialog appears only after the options arrive from the server, so the test polls for
        // it.
        waitFor("options", () -> ShadowDialog.getLatestDialog() != null);
        Dialog single = ShadowDialog.getLatestDialog();
        RecyclerView list = single.findViewById(R.id.recyclerView);
        assertEquals(Arrays.asList("有限责任公司", "股份有限公司", "个体工商户"), texts(list));
        ((EditText) single.findViewById(R.id.et_search)).setText("股份");
        idle();
        assertEquals(Arrays.asList("股份有限公司"), texts(list));
        // In the single-choice dialog, tapping a row both picks it and closes the dialog.
        click(list.getChildAt(0));
        assertFalse(single.isShowing());

        click(((View) views.get(3)).findViewById(R.id.ll_select));
        waitFor("options", () -> ShadowDialog.getLatestDialog() != single);
        Dialog multi = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, multi.findViewById(R.id.et_search).getVisibility());
        // Row 1 is added to the preset choices 1 and 3 and confirmed with iv_right. The new name
        // is appended after the preset names in the row text.
        click(((RecyclerView) multi.findViewById(R.id.recyclerView)).getChildAt(1));
        click(multi.findViewById(R.id.iv_right));
        assertEquals("[* 企业类型 股份有限公司 (请选择), * 经营范围 有限责任公司,个体工商户,股份有限公司 (请选择)]",
                Arrays.asList(describe((View) views.get(2)), describe((View) views.get(3))).toString());
        assertEquals("[ok, ok]", Arrays.asList(verify(views.get(2)), verify(views.get(3))).toString());

        ((CustomMulitChoiceView) views.get(3)).setDataList(new ArrayList<>(), false); // a new list drops the choice
        // The choice is gone, so the required check fails again.
        assertEquals("* 经营范围 (请选择)", describe((View) views.get(3)));
        assertEquals("经营范围不能为空", verify(views.get(3)));
    }

    @Test
    public void timePickersFollowTheirParameters() {
        List<BaseCustomerVew> views = form(host());
        // pickDate passes month 4, which DatePickerDialog treats as zero-based, so the day 6 shows
        // as 2024-05-06.
        pickDate((View) views.get(4), 6);
        // This picker (parameters '1') follows the date with a time dialog, which the next lines
        // confirm.
        pickDate((View) views.get(5), 7);
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(9, 30);
        click(time.getButton(Dialog.BUTTON_POSITIVE));
        assertEquals("[* 日期 2024-05-06 (请选择日期), 时间 2024-05-07 09:30 (请选择)]", rows(views.subList(4, 6)).toString()
                .replace("CustomTimePickView ", ""));

        // a cancelled picker, or a cancelled time step after a new date, leaves the confirmed value
        CustomTimePickView date = (CustomTimePickView) form(host()).get(4);
        // A freshly built form, so this date picker has never held a value.
        click(date.findViewById(R.id.ll_container));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_NEGATIVE));
        assertNull(date.getDate());
        CustomTimePickView full = (CustomTimePickView) views.get(5);
        // A new date of the 20th followed by a cancelled time step keeps the 7th at 09:30.
        pickDate(full, 20);
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_NEGATIVE));
        assertEquals("2024-05-07 09:30", DateUtils.getFullTimeStrWithoutSec(full.getDate()));
    }

    /** Android's geocoder as a device's: the address line it is given for any place (none at first). */
    @Implements(Geocoder.class)
    public static class ShadowAddressGeocoder {
        /**
         * Set by the test before each lookup; a static field, so getFromLocation reads it whatever
         * instance Android creates.
         */
        static String line;

        @Implementation
        protected static boolean isPresent() {
            // Reports a geocoder as present, so the location view goes on to ask for an address.
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.CHINA);
            address.setAddressLine(0, line);
            // Null gives an empty result (no address); any other value gives one address with that
            // single line.
            return line == null ? new ArrayList<>() : Arrays.asList(address);
        }
    }

    @Test
    @Config(shadows = ShadowAddressGeocoder.class)
    public void locationAndPicturesComeFromTheirDevices() {
        ShadowAddressGeocoder.line = null;
        Host host = host();
        // Index 6 of the built views is the location field.
        MyLocationView location = (MyLocationView) form(host).get(6); // no location yet: nothing is reported
        // The permission is granted and the last known GPS fix is set before the refresh tap, so
        // the view finds a location.
        shadowOf(host.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(22.5);
        shadowOf((LocationManager) host.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        click(location.findViewById(R.id.myLocationView_iv_refresh));
        // A fix without an address still shows the no-location text, and verify refuses it.
        waitFor("a fix without address", () -> "暂无位置信息".equals(text(location, R.id.myLocationView_tv_address)));
        assertEquals("请先定位成功", verify(location));
        ShadowAddressGeocoder.line = "智慧岛大厦A座";
        click(location.findViewById(R.id.myLocationView_iv_refresh));
        // The current location is only seen once the geocoder returns an address line.
        waitFor("location", () -> location.getCurrentLocation() != null);
        assertEquals("智慧岛大厦A座", text(location, R.id.myLocationView_tv_address));
        assertTrue(location.verify());

        RecyclerView grid = host.pics.findViewById(R.id.recycler);
        click(grid.getChildAt(0)); // the add button: the picker hands back one picture
        idle();
        assertEquals("* 照片 1/2", describe(host.pics));
        // Measure and layout make the grid bind its second child, the add button that follows the
        // first picture, so it can be clicked.
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 1000);
        click(grid.getChildAt(1));
        idle();
        assertEquals("* 照片 2/2", describe(host.pics));
        // At the maximum the adapter holds only the two pictures.
        assertEquals(2, grid.getAdapter().getItemCount()); // at the maximum: no add button
        assertTrue(host.pics.verify());

        // The counter starts at the adapter's two rows and follows every insert and removal the
        // grid is told of.
        int[] told = {2}; // the rows the grid was told of
        grid.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                told[0] += count;
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                told[0] -= count;
            }
        });
        // Lays the grid out again so its rows are bound before the delete button is found.
        grid.layout(0, 0, 1000, 1000);
        click(grid.getChildAt(0).findViewById(R.id.iv_del)); // one deleted at the maximum: the add button is back
        assertEquals("* 照片 1/2", describe(host.pics));
        assertEquals(2, grid.getAdapter().getItemCount());
        // One picture removed and the add button inserted: 2 - 1 + 1 = 2, so the notifications
        // match the adapter count.
        assertEquals(2, told[0]);
    }

    private static Host host() {
        // startServer() is called before every host is built, so the builders reach the server.
        startServer();
        return Robolectric.buildActivity(Host.class).setup().get();
    }

    private static List<BaseCustomerVew> form(Host host) {
        List<CustomFormSingleViewData> fields = new Gson().fromJson(FIELDS,
                new TypeToken<List<CustomFormSingleViewData>>() { }.getType());
        // Views are attached and idle() is run before the list is returned, so tests see the views
        // after their queued work has run.
        List<BaseCustomerVew> views = new CusFormViewListCreater(host).createAllEditViews(fields);
        for (BaseCustomerVew v : views) {
            host.form.addView((View) v);
            // Leaves pics unchanged for every other view type.
            host.pics = v instanceof GetPicturesView ? (GetPicturesView) v : host.pics;
        }
        idle();
        return views;
    }

    private static void pickDate(View picker, int day) {
        click(picker.findViewById(R.id.ll_container));
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Month 4 is zero-based, so this is always a day in May 2024.
        dialog.updateDate(2024, 4, day);
        click(dialog.getButton(Dialog.BUTTON_POSITIVE));
    }

    /** "ok", or the message verify() showed. */
    private static String verify(BaseCustomerVew v) {
        // Cleared first, so the latest toast is the one this verify() showed.
        ShadowToast.reset();
        if (v.verify()) {
            return "ok";
        }
        String text = ShadowToast.getTextOfLatestToast(); // null for CustomToast's own view
        // A toast with a custom view has no plain text, so the text is read from that view's
        // message TextView.
        return text != null ? text : text(ShadowToast.getLatestToast().getView(), R.id.message);
    }

    private static List<String> rows(List<BaseCustomerVew> views) {
        List<String> rows = new ArrayList<>();
        // Each row is the view's simple class name followed by its described contents.
        views.forEach(v -> rows.add(v.getClass().getSimpleName() + " " + describe((View) v)));
        return rows;
    }

    /** The row as shown: texts, (hints), and * for a visible required mark. */
    private static String describe(View view) {
        StringBuilder out = new StringBuilder();
        describe(view, out);
        // Each appended part starts with a space, so trim removes only the leading one.
        return out.toString().trim();
    }

    private static void describe(View view, StringBuilder out) {
        // A view that is not VISIBLE is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A view whose resource entry name contains "required" adds an asterisk in place of any
        // text. A TextView adds its text and then its hint in parentheses, so an EditText with a
        // value shows both. Children are then visited depth-first.
        if (view.getId() != View.NO_ID && view.getResources().getResourceEntryName(view.getId()).contains("required")) {
            out.append(" *");
        } else if (view instanceof TextView) {
            TextView t = (TextView) view;
            out.append(t.getText().length() > 0 ? " " + t.getText() : "");
            out.append(t.getHint() != null && t.getHint().length() > 0 ? " (" + t.getHint() + ")" : "");
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            describe(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private static void idle() {
        // Runs the main looper's queued tasks that are due now, without moving its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        // Searches the whole window from the decor view, so views outside the content layout are
        // found too.
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
