package com.talsara.logistics;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.talsara.logistics.application.ActivityStackManager;
import com.talsara.logistics.application.AppCurrentUser;
import com.talsara.logistics.application.GymooApplication;
import com.talsara.logistics.bean.OrderBean;
import com.talsara.logistics.bean.UserBean;
import com.talsara.logistics.common.Constants;
import com.talsara.logistics.common.ImageUploadManager;
import com.talsara.logistics.imagepicker.activity.ImagePickerActivity;
import com.talsara.logistics.imagepicker.data.MediaFile;
import com.talsara.logistics.utils.CommonUtils;
import com.talsara.logistics.utils.SPUtils;
import com.talsara.logistics.view.activity.MainActivity;
import com.talsara.logistics.view.activity.order.carpooling.FindCarpoolingCityActivity;
import com.talsara.logistics.view.activity.order.carpooling.FindCarpoolingOrderActivity;
import com.talsara.logistics.view.fragment.main.FindGoodsFragment;
import com.talsara.logistics.view.fragment.order.MyOrderListFragment;
import com.talsara.logistics.view.fragment.order.carpooling.CarpoolingAddressCity;
import com.talsara.logistics.view.fragment.order.carpooling.CarpoolingAddressProvince;

import com.talsara.logistics.processor.http.API;
import com.talsara.logistics.processor.http.HttpRequestManager;
import com.talsara.logistics.processor.http.OkHttpHelper;
import com.talsara.logistics.processor.http.response.BaseListResponse;
import com.talsara.logistics.processor.http.response.BaseResponse;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.yanzhenjie.recyclerview.swipe.SwipeAdapterWrapper;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import backend.Backend;
import io.reactivex.Observable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the backend stand-in in-process on a free loopback port and points the app at it; runs
 * RxJava's io work on the calling thread so that a test only has to idle the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /** Seeded accounts: the shipper 张货主 and the approved driver 李司机 (vehicle 浙A12345, deposit paid); their password. */
    protected static final String SHIPPER = "13800000001", DRIVER = "13900000002", PASSWORD = "123456";

    protected Backend backend;

    @Before
    public void startBackend() throws Exception {
        forgetEarlierTests();
        backend = Backend.start(0);
        System.setProperty(OkHttpHelper.API_URL_PROPERTY, backend.url());
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        HttpRequestManager.Reset();
    }

    @After
    public void stopBackend() {
        RxJavaPlugins.reset();
        System.clearProperty(OkHttpHelper.API_URL_PROPERTY);
        backend.stop();
    }

    /**
     * The app keeps state in static fields (application-wide values, the Find goods tab's region,
     * uploaded pictures, the activity stack, EventBus' subscribers), which outlive one test's
     * Application in the same sandbox; so does the media store's list of pictures.
     */
    private static void forgetEarlierTests() throws Exception {
        GymooApplication.ossUrl = null;
        GymooApplication.aMapLocation = null;
        GymooApplication.stServiceTelephone = null;
        GymooApplication.costProportionCooplingBean = null;
        GymooApplication.costProportionCompleteBean = null;
        FindGoodsFragment.mActiveChoiceProvince = null;
        FindGoodsFragment.mActiveChoiceCity = null;
        ImageUploadManager.getInstance().getPictureMap().clear();
        MediaProvider.files.clear();
        Field stack = ActivityStackManager.class.getDeclaredField("mActivityStack");
        stack.setAccessible(true);
        ((List<?>) stack.get(ActivityStackManager.getInstance())).clear();
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in through the app's own API and stores the user as LoginActivity does. */
    protected static UserBean login(String phone, String password) {
        UserBean user = com.talsara.logistics.processor.http.HttpRequestManager.getHttpAPI()
                .actionLogin(phone, password).blockingFirst().getData().getUser();
        AppCurrentUser.getInstance().setUserData(user);
        return user;
    }

    /** The app's start after consent: MainActivity with its tabs. */
    protected static MainActivity startMain() {
        SPUtils.put(RuntimeEnvironment.getApplication(), Constants.SP_TYPE_PERMISSION_PRIVACY_RESULT, true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    /** Opens the activity that {@code from} started last, asserting its class, with that Intent. */
    protected static <T extends Activity> T follow(Activity from, Class<T> expected) {
        return open(from, expected).get();
    }

    /** Like follow, but keeps the controller so that the test can bring the screen back. */
    protected static <T extends Activity> ActivityController<T> open(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(expected, next).setup();
        idle();
        return controller;
    }

    /** From the app's start, taps these views of MainActivity in turn (a tab, then an entry on it): the screen that opens. */
    protected static <T extends Activity> T openFromMain(Class<T> screen, int... taps) {
        MainActivity main = startMain();
        for (int tap : taps) click(main, tap);
        return follow(main, screen);
    }

    /** The finished child's result reaches the activity that started it. */
    protected static void giveBack(Activity child, Activity parent) {
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle();
    }

    // ---------------------------------------------------------------- the app's API

    /** Logs this user in (storing the user rebuilds the client, which takes the token) and gets the app's API. */
    protected static API as(String phone) {
        login(phone, PASSWORD);
        return api();
    }

    /** The app's API with the logged-in user's token. */
    protected static API api() {
        return HttpRequestManager.getHttpAPI();
    }

    /** The call succeeds. */
    protected static void ok(Observable<? extends BaseResponse<?>> call) {
        BaseResponse<?> r = call.blockingFirst();
        assertTrue(r.getMsg(), r.isSuccess());
    }

    /** A form of keys and values, as the app sends it. */
    protected static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** A JSON body: a string as it is, anything else through Gson. */
    protected static RequestBody json(Object body) {
        return CommonUtils.JsonObjectToRequestBody(body instanceof String ? (String) body : new Gson().toJson(body));
    }

    /**
     * As the shipper: an order (type 0 carpool, 1 charter) from his address {@code from} (1 is in
     * Hangzhou) to his seeded Shanghai address (2), 2 pieces of this weight; its uuid.
     */
    protected static String shipperOrder(int type, String weight, String from) {
        API shipper = as(SHIPPER);
        ok(shipper.submitOrder(json("{\"delivery_type\":\"" + type + "\",\"address_start_id\":\"" + from + "\","
                + "\"address_end_id\":\"2\",\"goods_type\":\"1\",\"goods_num\":\"2\",\"goods_weight\":\"" + weight + "\","
                + "\"goods_volume\":\"2\",\"pack_type\":[\"1\"],\"vehicle_length\":\"6.8米\"}")));
        BaseResponse<BaseListResponse<OrderBean>> mine = shipper.getOrderList("1", "20", "1", "-1").blockingFirst();
        assertTrue(mine.getMsg(), mine.isSuccess());
        return mine.getData().getData().get(0).getUuid();
    }

    /** Registers as the invitation page would: v1/app/User with the inviter's id as fid. */
    protected void register(String phone, String fid) {
        API api = api();
        api.sendSmsCode(phone).blockingFirst();
        assertEquals(200, api.actionRegister(phone, backend.smsCode(phone), PASSWORD, fid).blockingFirst().getCode());
    }

    /** The file the stand-in serves back for an uploaded name. */
    protected byte[] served(String name) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.url() + "files/" + name).openConnection();
        assertEquals(200, c.getResponseCode());
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            for (int b; (b = in.read()) >= 0; ) bytes.write(b);
        }
        return bytes.toByteArray();
    }

    // ---------------------------------------------------------------- time and the host

    /** Countdowns (RxJava interval on the computation scheduler) on a clock the test moves. */
    protected static TestScheduler countdownClock() {
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        return clock;
    }

    /** Taps the button that asks for an SMS code; the countdown starts. */
    protected static void askForCode(Activity form, int button, TestScheduler clock) {
        form.findViewById(button).performClick();
        idle();
        clock.triggerActions();
        idle();
    }

    /**
     * Gives the app's background threads real time, 10 ms a round, and runs what they post to the
     * main looper (whose clock moves as much), until {@code done} holds or 10 s have passed.
     */
    protected static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    /** Real time (SystemClock.sleep only moves Robolectric's clock). */
    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** The host grants the location permission (before the screen that asks for it opens). */
    protected static void grantLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * The host's GPS receiver gives fixes at this place, a real receiver's (satellites, height and
     * speed: the AMap location SDK takes a bare one for a mock), one each 200 ms of the looper's
     * clock, until {@code done} holds or 15 s have passed.
     */
    protected static void locate(double latitude, double longitude, BooleanSupplier done) {
        LocationManager host = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(latitude);
            fix.setLongitude(longitude);
            fix.setAccuracy(10);
            fix.setAltitude(21);
            fix.setSpeed(0.5f);
            Bundle extras = new Bundle();
            extras.putInt("satellites", 8);
            fix.setExtras(extras);
            fix.setTime(System.currentTimeMillis());
            fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf(host).simulateLocation(fix);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            sleep(20);
        }
    }

    /** The app's start with the location permission granted, the Find goods tab, and a GPS fix at this place. */
    protected static MainActivity findGoods(double latitude, double longitude) {
        grantLocation();
        MainActivity main = startMain();
        click(main, R.id.btnItem2);
        locate(latitude, longitude, () -> GymooApplication.aMapLocation != null);
        assertNotNull("no location fix", GymooApplication.aMapLocation);
        // several screens start their own one-shot location: let each of them have its fix now
        int[] rounds = {0};
        locate(latitude, longitude, () -> ++rounds[0] > 10);
        idle();
        return main;
    }

    // ---------------------------------------------------------------- pictures

    /** A picture of one colour, written to the file as a PNG. */
    protected static File picture(File file, int width, int height, int color) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** A picture on the device, registered in the media store. */
    protected static File photo(String name, int color) throws IOException {
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir("DCIM");
        dir.mkdirs();
        File file = picture(new File(dir, name), 64, 48, color);
        if (MediaProvider.files.isEmpty()) Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        MediaProvider.files.add(file);
        return file;
    }

    /** The add button of the screen's picture grid (add_picture). */
    protected static View addPicture(Activity screen) {
        return screen.findViewById(R.id.add_picture).findViewById(R.id.btn_add);
    }

    /** Through the opener to the picker, which lists the media store's images (after the camera cell). */
    protected static ImagePickerActivity openPicker(Activity screen, View opener) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        opener.performClick();
        ImagePickerActivity picker = follow(screen, ImagePickerActivity.class);
        RecyclerView grid = picker.findViewById(R.id.rv_images);
        waitFor(() -> grid.getAdapter().getItemCount() > 1);
        assertEquals(MediaProvider.files.size() + 1, grid.getAdapter().getItemCount());
        return picker;
    }

    /** Through the opener to the picker; picks these (1 is the newest picture) and hands its answer back. */
    protected static void pick(Activity screen, View opener, int... pictures) {
        ImagePickerActivity picker = openPicker(screen, opener);
        for (int i : pictures) clickItem(picker.findViewById(R.id.rv_images), i);
        if (!picker.isFinishing()) picker.findViewById(R.id.tv_commit).performClick();
        giveBack(picker, screen);
    }

    /**
     * Taps the opener of the image picker and answers for the picker with a new picture in the
     * cache, as it answers when the user picks one: the file under "selectItems".
     */
    protected static void answerPicker(Activity screen, int opener) throws IOException {
        screen.findViewById(opener).performClick();
        Intent pick = shadowOf(screen).getNextStartedActivity();
        assertEquals(ImagePickerActivity.class.getName(), pick.getComponent().getClassName());
        File file = picture(new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked-" + System.nanoTime() + ".png"),
                40, 30, Color.TRANSPARENT);
        ArrayList<MediaFile> items = new ArrayList<>();
        items.add(new MediaFile(file.getPath(), Uri.fromFile(file), "image/png", file.lastModified() / 1000));
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("selectItems", items));
        idle();
    }

    /** The host's media store: the pictures put on the device by the test, newest first. */
    public static class MediaProvider extends ContentProvider {
        static final List<File> files = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor c = new MatrixCursor(projection);
            if (!uri.toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString())) return c;
            for (int i = files.size() - 1; i >= 0; i--) {
                File f = files.get(i);
                List<Object> row = new ArrayList<>();
                for (String column : projection) {
                    switch (column) {
                        case MediaStore.MediaColumns._ID: row.add(i + 1); break;
                        case MediaStore.MediaColumns.DATA: row.add(f.getAbsolutePath()); break;
                        case MediaStore.MediaColumns.MIME_TYPE: row.add("image/png"); break;
                        case MediaStore.MediaColumns.DATE_ADDED: row.add(f.lastModified() / 1000 + i); break;
                        default: row.add(f.length());
                    }
                }
                c.addRow(row);
            }
            return c;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            File f = files.get(Integer.parseInt(uri.getLastPathSegment()) - 1);
            return ParcelFileDescriptor.open(f, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * WeChat's answer to a request, as the WeChat app sends it to the app's entry activity (which
     * registered the SDK with this app id); the entry handles it and closes.
     */
    protected static void weChatAnswers(Class<? extends Activity> entry, String appId, BaseResp resp) {
        Bundle answer = new Bundle();
        resp.toBundle(answer);
        String content = "weixin://sendresp?appid=" + appId;
        int sdkVersion = 0x27000D00;
        String wechat = "com.tencent.mm";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), entry)
                .putExtras(answer)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_appPackage", wechat)
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, wechat));
        Activity activity = Robolectric.buildActivity(entry, intent).setup().get();
        idle();
        assertTrue(activity.isFinishing());
    }

    // ---------------------------------------------------------------- views

    /** Taps the view with this id and runs what the tap posts. */
    protected static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        idle();
    }

    /** Taps the dialog's view with this id and runs what the tap posts. */
    protected static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        idle();
    }

    /** Taps the button and asserts the toast that it shows (an earlier one does not count). */
    protected static void submit(Activity screen, int button, String toast) {
        ShadowToast.reset();
        screen.findViewById(button).performClick();
        idle();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /** The text of the TextView with this id under the view. */
    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The text of the TextView with this id in the screen. */
    protected static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** The text of the TextView with this id in the dialog. */
    protected static String text(Dialog dialog, int id) {
        return text(dialog.getWindow().getDecorView(), id);
    }

    /** Types into the EditText with this id, or into the one inside the field with this id (a number field). */
    protected static void type(View parent, int id, String value) {
        View field = parent.findViewById(id);
        ((EditText) (field instanceof EditText ? field : find(field, EditText.class::isInstance))).setText(value);
    }

    /** Types into the EditText with this id in the screen (or inside its field with this id). */
    protected static void type(Activity screen, int id, String value) {
        type(screen.getWindow().getDecorView(), id, value);
    }

    /** Types into the EditText with this id in the dialog. */
    protected static void type(Dialog dialog, int id, String value) {
        type(dialog.getWindow().getDecorView(), id, value);
    }

    /** The first view under v (v too, depth first) that passes the test; null if none. */
    protected static View find(View v, Predicate<View> test) {
        if (test.test(v)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), test);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The view showing this text under v. */
    protected static View find(View v, String text) {
        return find(v, x -> x instanceof TextView && text.equals(((TextView) x).getText().toString()));
    }

    /** Measures and lays the view out on a 1080 x 1920 screen. */
    protected static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    /** The laid-out row at this adapter position, scrolled into view. */
    protected static View row(RecyclerView list, int position) {
        layout(list);
        list.scrollToPosition(position);
        layout(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The laid-out row at this adapter position of the screen's recycler_view. */
    protected static View row(Activity screen, int position) {
        return row((RecyclerView) screen.findViewById(R.id.recycler_view), position);
    }

    /** Clicks the label (tv_text) or, without one that listens, the row at this position of a list. */
    protected static void clickItem(RecyclerView list, int position) {
        View item = row(list, position);
        View label = item.findViewById(R.id.tv_text);
        (label != null && label.hasOnClickListeners() ? label : item).performClick();
        idle();
    }

    /** Rows of the list's data (the adapter counts its empty view as an item). */
    protected static int rows(RecyclerView list) {
        RecyclerView.Adapter<?> a = list.getAdapter();
        if (a instanceof SwipeAdapterWrapper) a = ((SwipeAdapterWrapper) a).getOriginAdapter();
        return ((BaseQuickAdapter<?, ?>) a).getData().size();
    }

    /** The user scrolls the list to its last row: SmartRefreshLayout loads the next page. */
    protected static void scrollToEnd(RecyclerView list) {
        list.scrollBy(0, 100000);
        idle();
    }

    /** The first fragment of this class, also among the fragments' own; null if none. */
    protected static <T extends Fragment> T fragment(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            Fragment inner = f.isAdded() ? fragment(f.getChildFragmentManager(), type) : null;
            if (inner != null) return type.cast(inner);
        }
        return null;
    }

    /** The recycler_view of the screen's (first) page of this fragment class. */
    protected static RecyclerView list(FragmentActivity screen, Class<? extends Fragment> page) {
        Fragment f = fragment(screen.getSupportFragmentManager(), page);
        assertNotNull("no " + page.getSimpleName(), f);
        return f.getView().findViewById(R.id.recycler_view);
    }

    /** The recycler_view of the screen's order list page (also among the fragments' own) that asks for this orderState. */
    protected static RecyclerView orderList(FragmentActivity screen, int orderState) {
        Fragment page = orderPage(screen.getSupportFragmentManager(), orderState);
        assertNotNull("no order list " + orderState, page);
        return page.getView().findViewById(R.id.recycler_view);
    }

    private static Fragment orderPage(FragmentManager manager, int orderState) {
        for (Fragment f : manager.getFragments()) {
            Bundle args = f.getArguments();
            if (args != null && args.containsKey("orderState") && args.getInt("orderState") == orderState) return f;
            Fragment inner = f.isAdded() ? orderPage(f.getChildFragmentManager(), orderState) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    /** The orders tab's list of all the shipper's orders. */
    protected static RecyclerView orders(MainActivity main) {
        click(main, R.id.btnItem3);
        return list(main, MyOrderListFragment.class);
    }

    // ---------------------------------------------------------------- the driver's carpool goods

    /**
     * The carpooling page: with pick, the region picker's first choice (浙江省 杭州市) as the start;
     * then the destination province, its city, and the city's orders (one each).
     */
    protected static FindCarpoolingOrderActivity carpoolOrders(MainActivity main, boolean pick) {
        if (pick) {
            main.findViewById(R.id.tv_address).performClick();
            find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
            idle();
            assertEquals("浙江省杭州市", text(main, R.id.tv_address));
        }
        RecyclerView provinces = list(main, CarpoolingAddressProvince.class);
        assertEquals(1, rows(provinces));
        View province = row(provinces, 0);
        assertEquals("上海市", text(province, R.id.tvAddress));
        assertEquals("1单", text(province, R.id.tvNumber));
        province.findViewById(R.id.btnReceivingOrders).performClick();
        FindCarpoolingCityActivity cities = follow(main, FindCarpoolingCityActivity.class);
        View city = row(list(cities, CarpoolingAddressCity.class), 0);
        assertEquals("上海市", text(city, R.id.tvAddress));
        assertEquals("1单", text(city, R.id.tvNumber));
        city.findViewById(R.id.btnReceivingOrders).performClick();
        return follow(cities, FindCarpoolingOrderActivity.class);
    }

    /** 接单 on a goods row, confirmed in its dialog. */
    protected static void accept(View row) {
        row.findViewById(R.id.tv_receiving_order).performClick();
        click(ShadowDialog.getLatestDialog(), R.id.btn_Jump);
    }
}
