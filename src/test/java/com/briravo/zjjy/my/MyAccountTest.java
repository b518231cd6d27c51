/*
 * Exercises the my-tab screens against a stub server that is started fresh for each test. Before
 * each test, login signs in 13800000003 by posting to the password endpoint and writes the
 * returned login into DBManager. Tests build each screen with Robolectric, fill its views
 * directly, follow started intents by hand and poll for server answers with AppTestSupport.await.
 * receiveResult hands a list screen the result a child screen finished with. tearDown closes and
 * clears the database singleton so no test gets the previous one's.
 */
package com.briravo.zjjy.my;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.briravo.zjjy.AppTestSupport;
import com.briravo.zjjy.R;
import com.briravo.zjjy.base.net.NetManagerUtil;
import com.briravo.zjjy.base.net.NetNormalUtils;
import com.briravo.zjjy.home.bean.AddDataHolder;
import com.briravo.zjjy.my.bean.AddressBean;
import com.briravo.zjjy.my.bean.UserInfoBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.torvaro.comment.db.DBManager;
import com.torvaro.comment.db.LoginEntity;
import com.torvaro.comment.db.MyDatabase;
import com.torvaro.comment.db.UserInfoEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The "my" tab's profile, account, address and scan jobs, run against the backend replacement as user 王五. */
@RunWith(RobolectricTestRunner.class)
public class MyAccountTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        login(server, "13800000003");
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        // The database singleton sits in the static field instance. It is closed and that field
        // cleared through reflection, so the next test's getInstance opens a new database rather
        // than returning this closed one.
        Field field = MyDatabase.class.getDeclaredField("instance");
        field.setAccessible(true);
        MyDatabase.getInstance(RuntimeEnvironment.getApplication()).close();
        field.set(null, null);
    }

    /** Signs in by password as the login screen does and stores the login the way it does. */
    public static void login(StubServer server, String phone) throws Exception {
        // The phone is spliced into the JSON body as given, and login always sends the password
        // abc123.
        String body = new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "coursera/common/user/login/pwd")
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"phone\":\"" + phone + "\",\"pwd\":\"abc123\"}"))
                .build()).execute().body().string();
        Gson gson = new Gson();
        // The response's data member is mapped straight onto LoginEntity. The old row is removed
        // first so only this login is stored.
        LoginEntity entity = gson.fromJson(gson.fromJson(body, JsonObject.class).get("data"), LoginEntity.class);
        DBManager.delLogin(RuntimeEnvironment.getApplication());
        DBManager.insertLogin(RuntimeEnvironment.getApplication(), entity);
    }

    /** Stores the signed-in user's profile (15) the way the profile screen does. */
    static void storeUserInfo() {
        Gson gson = new Gson();
        // blockingFirst runs the profile request on the calling thread and waits for its first
        // answer.
        UserInfoBean info = NetManagerUtil.getNetManager().getNetService().getPeopleInfo().blockingFirst();
        DBManager.delUserInfo(RuntimeEnvironment.getApplication());
        DBManager.insertUserInfo(RuntimeEnvironment.getApplication(),
                gson.fromJson(gson.toJson(info.getData()), UserInfoEntity.class));
    }

    @Test
    public void editedNicknameIsShownAfterReload() throws Exception {
        PersonalInfoActivity info = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        // Waits for the profile to load. The nickname row then starts the edit screen with type 2
        // in its intent.
        AppTestSupport.await(() -> "王五".equals(info.nicknameTv.getText().toString()));
        info.findViewById(R.id.nickname_rl).performClick();
        Intent next = shadowOf(info).getNextStartedActivity();
        assertEquals(2, next.getIntExtra("type", 0));

        NickNameActivity edit = Robolectric.buildActivity(NickNameActivity.class, next).setup().get();
        assertEquals("王五", edit.et.getText().toString());
        edit.et.setText("小五");
        edit.ttRightTv.performClick();
        // The edit screen finishing marks the save as done, and only then does the test go on.
        AppTestSupport.await(edit::isFinishing);

        // Reload with no local copy: the name comes back from the server.
        DBManager.delUserInfo(RuntimeEnvironment.getApplication());
        PersonalInfoActivity again = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        AppTestSupport.await(() -> "小五".equals(again.nicknameTv.getText().toString()));
    }

    @Test
    public void secondAddressMadeDefault() throws Exception {
        // Loads the address data into AddDataHolder under address and waits for it before the list
        // screen opens.
        NetNormalUtils.getAddress();
        AppTestSupport.await(() -> AddDataHolder.getInstance().getData("address") != null);
        MyAddressActivity list = Robolectric.buildActivity(MyAddressActivity.class).setup().get();

        addAddress(list, "张一", "1号");
        addAddress(list, "张二", "2号");
        List<?> data = addresses(list);
        assertEquals(2, data.size());
        assertEquals("0", ((AddressBean.DataDTO) data.get(0)).getIsDefault());
        assertEquals("1", ((AddressBean.DataDTO) data.get(1)).getIsDefault());

        // Open the second for editing, switch it to default and save.
        layout(list.rv);
        list.rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.edit_iv).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        AddNewAddressActivity edit = Robolectric.buildActivity(AddNewAddressActivity.class, next).setup().get();
        assertEquals("张二", edit.nameEt.getText().toString());
        edit.defaultAddressSw.setChecked(true);
        // Two seconds pass on the main looper before saving, the same pause addAddress makes after
        // filling a form.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        edit.addAddressTv.performClick();
        AppTestSupport.await(edit::isFinishing);
        // The edit screen's RESULT_OK is delivered to the list by hand, because Robolectric passes
        // no results between activities built separately.
        shadowOf(list).receiveResult(next, android.app.Activity.RESULT_OK, null);
        // The default one is listed first, and it is the only default.
        AppTestSupport.await(() -> "张二".equals(((AddressBean.DataDTO) addresses(list).get(0)).getName()));
        assertEquals("0", ((AddressBean.DataDTO) addresses(list).get(0)).getIsDefault());
        assertEquals("1", ((AddressBean.DataDTO) addresses(list).get(1)).getIsDefault());
    }

    @Test
    public void newAddressFormIsTitledAsNewAndOffersNoDelete() throws Exception {
        MyAddressActivity list = Robolectric.buildActivity(MyAddressActivity.class).setup().get();
        list.addTv.performClick();
        AddNewAddressActivity add = Robolectric.buildActivity(AddNewAddressActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        assertEquals("新增收货地址", add.ttTitleTv.getText().toString());
        assertEquals(View.GONE, add.ttRightTv.getVisibility());
    }

    @Test
    public void changedPasswordSignsInAndTheOldOneNoLonger() throws Exception {
        storeUserInfo();
        ChangePswActivity change = Robolectric.buildActivity(ChangePswActivity.class).setup().get();
        change.getCodeTv.performClick();
        // The stub server records the code it sent to each phone, and the test reads it back from
        // there.
        AppTestSupport.await(() -> server.lastCode("13800000003") != null);
        change.codeEt.setText(server.lastCode("13800000003"));
        change.pswEt.setText("xyz789");
        change.confirmPswEt.setText("xyz789");
        change.sureTv.performClick();
        // Waits until the stored token is empty, the point at which the change has been handled.
        AppTestSupport.await(() -> DBManager.getToken(RuntimeEnvironment.getApplication()).isEmpty());

        // Both passwords are then tried directly against the login endpoint, and only the new one
        // may return code 200.
        assertEquals("200", passwordLogin("xyz789").get("code").getAsString());
        assertNotEquals("200", passwordLogin("abc123").get("code").getAsString());
    }

    @Test
    public void newPhoneIsBoundWithTheCodeSentToIt() throws Exception {
        storeUserInfo();
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        bind.phoneEt.setText("13900000099");
        bind.getCodeTv.performClick();
        AppTestSupport.await(() -> server.lastCode("13900000099") != null);
        bind.codeEt.setText(server.lastCode("13900000099"));
        bind.sureTv.performClick();
        AppTestSupport.await(bind::isFinishing);

        // The new number must appear both in the local store and in a fresh profile request.
        assertEquals("13900000099", DBManager.getPhone(RuntimeEnvironment.getApplication()));
        assertEquals("13900000099", NetManagerUtil.getNetManager().getNetService().getPeopleInfo().blockingFirst()
                .getData().getPhone());
    }

    @Test
    public void scannedClassCodeShowsTheCheckIn() throws Exception {
        // Switches the stored login to 13800000001 before the scan screen opens.
        login(server, "13800000001");
        ScanEnterActivity scan = Robolectric.buildActivity(ScanEnterActivity.class,
                new Intent().putExtra("type", "2").putExtra("code", "c1")).setup().get();
        AppTestSupport.await(() -> scan.resultRl.getVisibility() == View.VISIBLE);
        assertEquals("通  过", scan.tagTv.getText().toString());
        assertEquals("姓名：张三", scan.nameTv.getText().toString());
    }

    @Test
    public void scannedLoginCodeConfirmsTheOtherClient() throws Exception {
        ScanLoginActivity scan = Robolectric.buildActivity(ScanLoginActivity.class,
                new Intent().putExtra("type", "1").putExtra("uuid", "web-1")).setup().get();
        scan.findViewById(R.id.login_tv).performClick();
        AppTestSupport.await(scan::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Returns the whole response; callers compare its code member.
     */
    private JsonObject passwordLogin(String password) throws Exception {
        String body = new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "coursera/common/user/login/pwd")
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"phone\":\"13800000003\",\"pwd\":\"" + password + "\"}"))
                .build()).execute().body().string();
        return new Gson().fromJson(body, JsonObject.class);
    }

    private static List<?> addresses(MyAddressActivity list) {
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.rv.getAdapter()).getData();
    }

    private void addAddress(MyAddressActivity list, String name, String detail) throws Exception {
        // Counting first lets the end of the method wait for exactly one more address.
        int before = addresses(list).size();
        list.addTv.performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        AddNewAddressActivity add = Robolectric.buildActivity(AddNewAddressActivity.class, next).setup().get();
        add.nameEt.setText(name);
        add.numEt.setText("13900000000");
        add.areaInfoEt.performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView rv = pop.getContentView().findViewById(R.id.rv);
        // The area picker popup gets up to three taps on its first entry, stopping as soon as it
        // closes. The field must then hold some text.
        for (int step = 0; step < 3 && pop.isShowing(); step++) {
            clickItem(rv, 0);
        }
        assertTrue(add.areaInfoEt.getText().length() > 0);
        add.detailsAddressEt.setText(detail);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2)); // a user fills the form
        add.addAddressTv.performClick();
        AppTestSupport.await(add::isFinishing);
        // Hands the list the RESULT_OK the form finished with, then waits for the count to rise by
        // one.
        shadowOf(list).receiveResult(next, android.app.Activity.RESULT_OK, null);
        AppTestSupport.await(() -> addresses(list).size() == before + 1);
    }

    private static void clickItem(RecyclerView rv, int position) {
        // Laid out before every click, since the list's contents can change between taps.
        layout(rv);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static void layout(RecyclerView rv) {
        // Exact 1080 by 1920 specs bind the rows so findViewHolderForAdapterPosition returns them.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
    }
}
