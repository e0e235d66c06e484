package com.talsara.logistics;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talsara.logistics.application.GymooApplication;
import com.talsara.logistics.bean.DriverBean;
import com.talsara.logistics.common.ImageUploadManager;
import com.talsara.logistics.imagepicker.activity.ImagePickerActivity;
import com.talsara.logistics.imagepicker.data.MediaFile;
import com.talsara.logistics.processor.http.API;
import com.talsara.logistics.processor.http.HttpRequestManager;
import com.talsara.logistics.utils.CommonUtils;
import com.talsara.logistics.view.activity.MainActivity;
import com.talsara.logistics.view.activity.look.DriverSubmitSuccessActivity;
import com.talsara.logistics.view.activity.look.HitnDriverCertificationActivity;
import com.talsara.logistics.view.activity.look.MyCarModelActivity;
import com.talsara.logistics.view.activity.me.DriverCertificationActivity;
import com.talsara.logistics.view.activity.order.OrderDetailsActivity;
import com.talsara.logistics.view.activity.order.ReceivingOrderGuideActivity;
import com.talsara.logistics.view.activity.order.SearchOrderActivity;
import com.talsara.logistics.view.activity.order.carpooling.FindCarpoolingCityActivity;
import com.talsara.logistics.view.activity.order.carpooling.FindCarpoolingOrderActivity;
import com.talsara.logistics.view.activity.pay.PayActivity;
import com.talsara.logistics.view.fragment.main.FindGoodsFragment;
import com.talsara.logistics.view.fragment.order.FindOrderListFragment;
import com.talsara.logistics.view.fragment.order.carpooling.CarpoolingAddressCity;
import com.talsara.logistics.view.fragment.order.carpooling.CarpoolingAddressProvince;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The driver: certification (J30), charter goods and bids (J31), carpooling by destination (J32),
 * search filters (J34), the order-taking guide (J39) and the location upload (J40), from the Find
 * goods tab with a GPS fix near Guangzhou.
 */
public class DriverTest extends AppTestBase {
    private static final String SHIPPER = "13800000001", DRIVER = "13900000002", NO_DEPOSIT = "13900000003";

    private final TestScheduler clock = new TestScheduler();

    @Before
    public void forgetEarlierChoices() {
        ImageUploadManager.getInstance().getPictureMap().clear();
        FindGoodsFragment.mActiveChoiceProvince = null;
        FindGoodsFragment.mActiveChoiceCity = null;
        // the SMS countdown runs on a clock the test moves
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
    }

    @Test
    public void uncertifiedUserIsSentToTheHintAndSubmitsCertificationThatTheOperatorApproves() throws Exception {
        login(SHIPPER, "123456");
        MainActivity main = startMain();
        main.findViewById(R.id.btnItem2).performClick();
        idle();
        // the tab asked the host for the location permission first
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(main).getNextStartedActivity();
        main.findViewById(R.id.tv_address).performClick();
        assertEquals("暂未获取到省市数据，请您稍后重试", ShadowToast.getTextOfLatestToast());
        main.findViewById(R.id.btn_guide).performClick();
        HitnDriverCertificationActivity hint = follow(main, HitnDriverCertificationActivity.class);
        hint.findViewById(R.id.btn_go_certification).performClick();
        DriverCertificationActivity form = follow(hint, DriverCertificationActivity.class);

        submit(form, "请输入正确的手机号");
        type(form, R.id.edit_phone_number, "1380000000");
        form.findViewById(R.id.btn_get_code).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(form, R.id.edit_phone_number, SHIPPER);
        submit(form, "请输入验证码");
        form.findViewById(R.id.btn_get_code).performClick();
        idle();
        clock.triggerActions();
        idle();
        assertEquals("60秒后重新获取", text(form, R.id.btn_get_code));
        type(form, R.id.edit_code, backend.smsCode(SHIPPER));
        submit(form, "请您上传驾驶证正面照片");
        pickLicence(form, R.id.iv_picture_left);
        submit(form, "请您上传驾驶证背面照片");
        pickLicence(form, R.id.iv_picture_right);
        submit(form, "请您同意用户协议");
        form.findViewById(R.id.btnCheckAgreement).performClick();
        submit(form, "请输入真实姓名");
        type(form, R.id.et_name, "张三");
        type(form, R.id.et_id_card, "33010619900101123X");
        form.findViewById(R.id.btn_go_certification).performClick();
        idle();
        assertTrue(form.isFinishing());
        assertTrue("the hint closes on the success event", hint.isFinishing());
        follow(form, DriverSubmitSuccessActivity.class);

        // under review: Me and the guide gate say so
        main.findViewById(R.id.btnItem4).performClick();
        idle();
        main.findViewById(R.id.btn_driver_certification).performClick();
        assertEquals("您暂时还未通过司机认证，正在加速审核中", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        main.findViewById(R.id.btn_guide).performClick();
        assertEquals("您暂时还未通过司机认证，正在加速审核中", ShadowToast.getTextOfLatestToast());

        // approved by the operator, Me says so the next time it opens
        assertEquals("approved driver " + SHIPPER, backend.command("approve-driver " + SHIPPER));
        main.findViewById(R.id.btnItem1).performClick();
        idle();
        main.findViewById(R.id.btnItem4).performClick();
        idle();
        main.findViewById(R.id.btn_driver_certification).performClick();
        assertEquals("已经认证通过", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void certifiedDriverReadsTheGuide() {
        login(DRIVER, "123456");
        MainActivity main = startMain();
        main.findViewById(R.id.btnItem2).performClick();
        idle();
        main.findViewById(R.id.btn_guide).performClick();
        ReceivingOrderGuideActivity guide = follow(main, ReceivingOrderGuideActivity.class);
        RecyclerView items = guide.findViewById(R.id.recycler_view);
        assertEquals(3, items.getAdapter().getItemCount());
        View first = row(items, 0);
        assertEquals("如何接单", text(first, R.id.tv_title));
        assertEquals(View.GONE, first.findViewById(R.id.content_layout).getVisibility());
        first.performClick();
        assertEquals(View.VISIBLE, row(items, 0).findViewById(R.id.content_layout).getVisibility());
    }

    @Test
    public void bidOnACharterOrderReachesTheShippersDriverList() {
        String uuid = order(1, "2", "1");
        as(DRIVER);
        MainActivity main = findGoods();
        // J40: the fix went up, so the stand-in measures the way from Guangzhou to the Hangzhou pick-up
        assertTrue(Double.parseDouble(HttpRequestManager.getHttpAPI().getLookingGoodsDetails(uuid)
                .blockingFirst().getData().getDistance()) > 900);
        assertEquals("0", text(main, R.id.tv_total));

        main.findViewById(R.id.tv_carpooling_order).performClick();
        idle();
        RecyclerView goods = biddingList(main);
        assertEquals(1, rows(goods));
        View row = row(goods, 0);
        assertEquals("杭州市", text(row, R.id.tv_start_city));
        row.findViewById(R.id.tv_receiving_order).performClick();
        Dialog bidding = ShadowDialog.getLatestDialog();
        assertTrue(bidding.isShowing());
        assertTrue(text(bidding.getWindow().getDecorView(), R.id.tvServiceChargeTips).contains("8%"));
        bidding.findViewById(R.id.tv_submit).performClick();
        assertEquals("请选择配送车辆", ShadowToast.getTextOfLatestToast());

        bidding.findViewById(R.id.btn_select_car).performClick();
        MyCarModelActivity cars = follow(main, MyCarModelActivity.class);
        assertTrue(cars.getIntent().getBooleanExtra("isSelect", false));
        row(cars.findViewById(R.id.recycler_view), 0).performClick();
        idle();
        assertTrue(cars.isFinishing());
        assertEquals("中型货车", text(bidding.getWindow().getDecorView(), R.id.tv_car_type));
        bidding.findViewById(R.id.tv_submit).performClick();
        assertEquals("请填写您的报价", ShadowToast.getTextOfLatestToast());
        ((EditText) bidding.findViewById(R.id.et_price)).setText("320");
        bidding.findViewById(R.id.tv_submit).performClick();
        idle();
        assertEquals("竞价成功", ShadowToast.getTextOfLatestToast());
        assertFalse(bidding.isShowing());

        // the goods' details (userType 1) bid through the same dialog; a second bid is refused
        row(goods, 0).performClick();
        OrderDetailsActivity details = follow(main, OrderDetailsActivity.class);
        assertEquals(1, details.getIntent().getIntExtra("userType", -1));
        details.findViewById(R.id.btnReceivingOrders).performClick();
        bidding = ShadowDialog.getLatestDialog();
        bidding.findViewById(R.id.btn_select_car).performClick();
        cars = follow(details, MyCarModelActivity.class);
        row(cars.findViewById(R.id.recycler_view), 0).performClick();
        idle();
        ((EditText) bidding.findViewById(R.id.et_price)).setText("300");
        bidding.findViewById(R.id.tv_submit).performClick();
        idle();
        assertEquals("您已参与该订单的竞价", ShadowToast.getTextOfLatestToast());

        // the tab's counts come from the orders
        main.findViewById(R.id.btnItem2).performClick();
        idle();
        assertEquals("1", text(main, R.id.tv_total));
        assertEquals("1", text(main, R.id.tv_bidding));
        assertEquals("0", text(main, R.id.tv_hit_bidding));

        List<DriverBean> drivers = as(SHIPPER).getApplyDriverList(uuid).blockingFirst().getData();
        assertEquals(1, drivers.size());
        assertEquals("2", drivers.get(0).getDriver_id());
        assertEquals("320.00", drivers.get(0).getPrice());
        assertEquals("浙A12345", drivers.get(0).getVehicle_no());
    }

    @Test
    public void searchFilterNarrowsTheBiddingList() {
        order(1, "2", "1");
        order(1, "4", "1");
        as(DRIVER);
        MainActivity main = findGoods();
        main.findViewById(R.id.tv_carpooling_order).performClick();
        idle();
        assertEquals(2, rows(biddingList(main)));

        main.findViewById(R.id.tv_search).performClick();
        SearchOrderActivity search = follow(main, SearchOrderActivity.class);
        assertEquals(View.VISIBLE, search.findViewById(R.id.start_city_layout).getVisibility());
        RecyclerView starts = search.findViewById(R.id.recycler_view_departure_city);
        assertEquals("杭州市", text(row(starts, 1), R.id.tv_text));
        RecyclerView weights = search.findViewById(R.id.recycler_view_goods_weight);
        View heavy = row(weights, 3);
        assertEquals("3-5吨", text(heavy, R.id.tv_text));
        heavy.findViewById(R.id.tv_text).performClick();
        search.findViewById(R.id.btn_ok).performClick();
        idle();
        assertTrue(search.isFinishing());
        RecyclerView goods = biddingList(main);
        assertEquals(1, rows(goods));
        // 全部 again: no filter
        main.findViewById(R.id.tv_search).performClick();
        search = follow(main, SearchOrderActivity.class);
        search.findViewById(R.id.btn_ok).performClick();
        idle();
        assertEquals(2, rows(goods));
    }

    @Test
    public void carpoolingOrderNearTheDriverFoundByProvinceAndCityIsAcceptedAndTheSearchEndsInTime() throws Exception {
        String uuid = order(0, "1", guangzhou());
        order(0, "1", "1");
        as(DRIVER);
        MainActivity main = findGoods();
        // no region picked: the orders that start near the fix (Guangzhou), not the one from Hangzhou
        FindCarpoolingOrderActivity orders = carpoolOrders(main, false);
        assertEquals("上海市", orders.getIntent().getStringExtra("end_city"));

        orders.findViewById(R.id.tv_search).performClick();
        SearchOrderActivity search = follow(orders, SearchOrderActivity.class);
        assertEquals(View.GONE, search.findViewById(R.id.start_city_layout).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.end_city_layout).getVisibility());
        search.findViewById(R.id.btn_ok).performClick();
        idle();

        RecyclerView list = orders.findViewById(R.id.recycler_view);
        assertEquals(1, rows(list));
        assertEquals("广州市", text(row(list, 0), R.id.tv_start_city));
        row(list, 0).findViewById(R.id.tv_receiving_order).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("您确定要接单吗", text(confirm.getWindow().getDecorView(), R.id.tv_text));
        confirm.findViewById(R.id.btn_Jump).performClick();
        idle();
        assertEquals("接单成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, HttpRequestManager.getHttpAPI().getOrderDetails(uuid).blockingFirst().getData().getStatus());
        assertEquals(0, rows(list));

        // the stand-in's time-out (600 s) closes the search screen
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(590));
        assertFalse(orders.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(orders.isFinishing());
    }

    @Test
    public void acceptIsRefusedToTheUncertifiedAndToADriverWithoutDeposit() {
        String uuid = order(0, "1", "1");
        String phone = "13700000009";
        HttpRequestManager.getHttpAPI().sendSmsCode(phone).blockingFirst();
        HttpRequestManager.getHttpAPI().actionRegister(phone, backend.smsCode(phone), "123456", null).blockingFirst();
        as(phone);
        MainActivity main = findGoods();
        FindCarpoolingOrderActivity orders = carpoolOrders(main, true);
        assertEquals("杭州市", orders.getIntent().getStringExtra("start_city"));
        RecyclerView list = orders.findViewById(R.id.recycler_view);
        row(list, 0).findViewById(R.id.tv_receiving_order).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_Jump).performClick();
        idle();
        assertEquals("司机未认证", ShadowToast.getTextOfLatestToast());
        follow(orders, HitnDriverCertificationActivity.class);

        // the goods' details (userType 1) accept through the same call
        as(NO_DEPOSIT);
        row(list, 0).performClick();
        OrderDetailsActivity details = follow(orders, OrderDetailsActivity.class);
        assertEquals(1, details.getIntent().getIntExtra("userType", -1));
        details.findViewById(R.id.btnReceivingOrders).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_Jump).performClick();
        idle();
        assertEquals("司机未交纳保证金", ShadowToast.getTextOfLatestToast());
        Intent pay = shadowOf(details).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(uuid, pay.getStringExtra("orderId"));
        assertEquals(0, pay.getIntExtra("deliveryType", -1));
        assertEquals(0, HttpRequestManager.getHttpAPI().getLookingGoodsDetails(uuid).blockingFirst().getData().getStatus());
    }

    // ---------------------------------------------------------------- through the app

    /** The app's start with the location permission granted, the Find goods tab, and a GPS fix near Guangzhou. */
    private static MainActivity findGoods() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main = startMain();
        main.findViewById(R.id.btnItem2).performClick();
        idle();
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        long end = System.currentTimeMillis() + 15000;
        while (GymooApplication.aMapLocation == null && System.currentTimeMillis() < end) {
            // a receiver's fix: satellites, height and speed (the SDK takes a bare one for a mock)
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(23.13);
            fix.setLongitude(113.26);
            fix.setAccuracy(10);
            fix.setAltitude(21);
            fix.setSpeed(0.5f);
            Bundle extras = new Bundle();
            extras.putInt("satellites", 8);
            fix.setExtras(extras);
            fix.setTime(System.currentTimeMillis());
            fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf(lm).simulateLocation(fix);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            sleep(20);
        }
        assertNotNull("no location fix", GymooApplication.aMapLocation);
        idle();
        return main;
    }

    /**
     * The carpooling page: with pick, the region picker's first choice (浙江省 杭州市) as the start;
     * then the destination province, its city, and the city's orders (one each).
     */
    private static FindCarpoolingOrderActivity carpoolOrders(MainActivity main, boolean pick) {
        if (pick) {
            main.findViewById(R.id.tv_address).performClick();
            find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
            idle();
            assertEquals("浙江省杭州市", text(main, R.id.tv_address));
        }
        RecyclerView provinces = fragment(main.getSupportFragmentManager(), CarpoolingAddressProvince.class)
                .getView().findViewById(R.id.recycler_view);
        assertEquals(1, rows(provinces));
        View province = row(provinces, 0);
        assertEquals("上海市", text(province, R.id.tvAddress));
        assertEquals("1单", text(province, R.id.tvNumber));
        province.findViewById(R.id.btnReceivingOrders).performClick();
        FindCarpoolingCityActivity cities = follow(main, FindCarpoolingCityActivity.class);
        RecyclerView cityList = fragment(cities.getSupportFragmentManager(), CarpoolingAddressCity.class)
                .getView().findViewById(R.id.recycler_view);
        View city = row(cityList, 0);
        assertEquals("上海市", text(city, R.id.tvAddress));
        assertEquals("1单", text(city, R.id.tvNumber));
        city.findViewById(R.id.btnReceivingOrders).performClick();
        return follow(cities, FindCarpoolingOrderActivity.class);
    }

    private static RecyclerView biddingList(MainActivity main) {
        return fragment(main.getSupportFragmentManager(), FindOrderListFragment.class).getView().findViewById(R.id.recycler_view);
    }

    /** The licence photo through the image picker: the picker opens, its answer comes back and is uploaded. */
    private static void pickLicence(Activity form, int side) throws Exception {
        form.findViewById(side).performClick();
        Intent pick = shadowOf(form).getNextStartedActivity();
        assertEquals(ImagePickerActivity.class.getName(), pick.getComponent().getClassName());
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "licence-" + side + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<MediaFile> items = new ArrayList<>();
        items.add(new MediaFile(file.getPath(), Uri.fromFile(file), "image/png", file.lastModified() / 1000));
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("selectItems", items));
        idle();
    }

    private static void submit(DriverCertificationActivity form, String toast) {
        form.findViewById(R.id.btn_go_certification).performClick();
        idle();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }

    // ---------------------------------------------------------------- orders set up through the app's API

    /** Logs in (the token goes into the client when it is built) and gets the API. */
    private static API as(String phone) {
        login(phone, "123456");
        HttpRequestManager.Reset();
        return HttpRequestManager.getHttpAPI();
    }

    /** An order of the shipper to his seeded Shanghai address (2), from address 1 (Hangzhou) or another: type 0 carpool, 1 charter. */
    private static String order(int type, String weight, String from) {
        API shipper = as(SHIPPER);
        shipper.submitOrder(CommonUtils.JsonObjectToRequestBody("{\"delivery_type\":\"" + type + "\",\"address_start_id\":\"" + from + "\","
                + "\"address_end_id\":\"2\",\"goods_type\":\"1\",\"goods_num\":\"2\",\"goods_weight\":\"" + weight + "\","
                + "\"goods_volume\":\"2\",\"pack_type\":[\"1\"],\"vehicle_length\":\"6.8米\"}")).blockingFirst();
        return shipper.getOrderList("1", "20", "1", "-1").blockingFirst().getData().getData().get(0).getUuid();
    }

    /** A sender's address of the shipper in Guangzhou, near the driver's fix. */
    private static String guangzhou() throws Exception {
        Map<String, Object> a = new HashMap<>();
        a.put("type", "1");
        a.put("province", "广东省");
        a.put("city", "广州市");
        a.put("district", "越秀区");
        a.put("detalied_address", "北京路1号");
        a.put("longitude", "113.27");
        a.put("latitude", "23.12");
        a.put("contacts_name", "张货主");
        a.put("contacts_phone", SHIPPER);
        return new JSONObject(as(SHIPPER).addAddress(a).blockingFirst().string()).getJSONObject("data").getString("id");
    }

    // ---------------------------------------------------------------- views

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return (T) f;
            Fragment inner = f.isAdded() ? fragment(f.getChildFragmentManager(), type) : null;
            if (inner != null) return (T) inner;
        }
        return null;
    }

    private static int rows(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The view showing this text. */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
