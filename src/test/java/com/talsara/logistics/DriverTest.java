/*
 * Drives the driver's side of the app through its real screens, clicking views and checking
 * toasts, dialogs, started activities and what the backend then holds or returns. Most tests first
 * create orders as the shipper through the API, then switch to a driver with as() and open the
 * Find goods tab with findGoods, which sends a GPS fix near Guangzhou. That fix is what later
 * distance checks and the "near the driver" carpool listing depend on, so the orders must exist
 * before findGoods is called. The uncertified-user test instead logs in and walks the hint and
 * certification form, and finishes with an operator command sent to the backend. The two private
 * helpers reach the bidding list and check that a refused certification submit leaves the form
 * open.
 */
package com.talsara.logistics;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talsara.logistics.bean.DriverBean;
import com.talsara.logistics.view.activity.MainActivity;
import com.talsara.logistics.view.activity.look.DriverSubmitSuccessActivity;
import com.talsara.logistics.view.activity.look.HitnDriverCertificationActivity;
import com.talsara.logistics.view.activity.look.MyCarModelActivity;
import com.talsara.logistics.view.activity.me.DriverCertificationActivity;
import com.talsara.logistics.view.activity.order.OrderDetailsActivity;
import com.talsara.logistics.view.activity.order.ReceivingOrderGuideActivity;
import com.talsara.logistics.view.activity.order.SearchOrderActivity;
import com.talsara.logistics.view.activity.order.carpooling.FindCarpoolingOrderActivity;
import com.talsara.logistics.view.activity.pay.PayActivity;
import com.talsara.logistics.view.fragment.order.FindOrderListFragment;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import io.reactivex.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The driver: certification, charter goods and bids, carpooling by destination, search filters,
 * the order-taking guide and the location upload, from the Find goods tab with a GPS fix near
 * Guangzhou.
 */
public class DriverTest extends AppTestBase {
    /**
     * Account switched to in the refusal test. The assertions there expect the backend to refuse
     * this account's accept with the no-deposit toast and to start PayActivity for the order.
     */
    private static final String NO_DEPOSIT = "13900000003";

    /**
     * The order of the toasts asserted below shows the order in which the form checks its fields.
     * A later check cannot be reached until every earlier one passes.
     */
    @Test
    public void uncertifiedUserIsSentToTheHintAndSubmitsCertificationThatTheOperatorApproves() throws Exception {
        // the SMS countdown runs on a clock the test moves
        TestScheduler clock = countdownClock();
        // The shipper account is not yet a certified driver, so the Find goods tab's guide button
        // leads to the certification hint.
        login(SHIPPER, "123456");
        MainActivity main = startMain();
        click(main, R.id.btnItem2);
        // the tab asked the host for the location permission first
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        // Takes the activity started when the tab opened off the started-activity queue, so it
        // does not come before the ones the later clicks start.
        shadowOf(main).getNextStartedActivity();
        // Tapping the address before any province and city data has arrived gives the "try again
        // later" toast instead of opening a picker.
        submit(main, R.id.tv_address, "暂未获取到省市数据，请您稍后重试");
        main.findViewById(R.id.btn_guide).performClick();
        HitnDriverCertificationActivity hint = follow(main, HitnDriverCertificationActivity.class);
        hint.findViewById(R.id.btn_go_certification).performClick();
        DriverCertificationActivity form = follow(hint, DriverCertificationActivity.class);

        // With the form empty, the first failing check is the phone number.
        submit(form, "请输入正确的手机号");
        // Ten digits is one short of a mobile number, so both submitting and asking for a code
        // give the phone toast.
        type(form, R.id.edit_phone_number, "1380000000");
        submit(form, R.id.btn_get_code, "请输入正确的手机号");
        type(form, R.id.edit_phone_number, SHIPPER);
        submit(form, "请输入验证码");
        // The countdown runs on the TestScheduler, so right after the request the button still
        // reads the full 60 seconds.
        askForCode(form, R.id.btn_get_code, clock);
        assertEquals("60秒后重新获取", text(form, R.id.btn_get_code));
        // The backend hands back the SMS code it issued for this phone, so the test types the real
        // code.
        type(form, R.id.edit_code, backend.smsCode(SHIPPER));
        submit(form, "请您上传驾驶证正面照片");
        // answerPicker fills the front-photo slot. The next toast then moves on to the back photo.
        answerPicker(form, R.id.iv_picture_left);
        submit(form, "请您上传驾驶证背面照片");
        answerPicker(form, R.id.iv_picture_right);
        submit(form, "请您同意用户协议");
        form.findViewById(R.id.btnCheckAgreement).performClick();
        submit(form, "请输入真实姓名");
        type(form, R.id.et_name, "张三");
        // The ID number is 18 characters with a final X check character, and the form accepts it
        // as valid.
        type(form, R.id.et_id_card, "33010619900101123X");
        click(form, R.id.btn_go_certification);
        // A valid submit finishes the form. It also finishes the hint screen opened from main,
        // through the success event.
        assertTrue(form.isFinishing());
        assertTrue("the hint closes on the success event", hint.isFinishing());
        follow(form, DriverSubmitSuccessActivity.class);

        // under review: Me and the guide gate say so
        click(main, R.id.btnItem4);
        // While the certification is under review, both the Me button and the guide gate answer
        // with the same pending toast.
        submit(main, R.id.btn_driver_certification, "您暂时还未通过司机认证，正在加速审核中");
        submit(main, R.id.btn_guide, "您暂时还未通过司机认证，正在加速审核中");

        // approved by the operator, Me says so the next time it opens
        assertEquals("approved driver " + SHIPPER, backend.command("approve-driver " + SHIPPER));
        // Leaving Me for the first tab and coming back reloads it, so it reads the new approved
        // status.
        click(main, R.id.btnItem1);
        click(main, R.id.btnItem4);
        submit(main, R.id.btn_driver_certification, "已经认证通过");
    }

    @Test
    public void certifiedDriverReadsTheGuide() {
        // DRIVER is the certified account, so the guide gate opens the guide instead of the hint.
        login(DRIVER, PASSWORD);
        ReceivingOrderGuideActivity guide = openFromMain(ReceivingOrderGuideActivity.class, R.id.btnItem2, R.id.btn_guide);
        RecyclerView items = guide.findViewById(R.id.recycler_view);
        // The guide has three entries, and each one's content starts collapsed.
        assertEquals(3, items.getAdapter().getItemCount());
        View first = row(items, 0);
        assertEquals("如何接单", text(first, R.id.tv_title));
        assertEquals(View.GONE, first.findViewById(R.id.content_layout).getVisibility());
        first.performClick();
        // Row 0 is looked up again after the click, because the adapter may bind a fresh view when
        // it expands the entry.
        assertEquals(View.VISIBLE, row(items, 0).findViewById(R.id.content_layout).getVisibility());
    }

    @Test
    public void bidOnACharterOrderReachesTheShippersDriverList() {
        // A charter order, created as the shipper, whose uuid is kept for the backend checks
        // below.
        String uuid = shipperOrder(1, "2", "1");
        as(DRIVER);
        MainActivity main = findGoods(23.13, 113.26);
        // the location upload: the fix went up, so the stand-in measures the way from Guangzhou to the Hangzhou pick-up
        assertTrue(Double.parseDouble(api().getLookingGoodsDetails(uuid).blockingFirst().getData().getDistance()) > 900);
        // No bids yet, so the tab's total count starts at zero.
        assertEquals("0", text(main, R.id.tv_total));

        // This click switches the tab to the list that biddingList reads.
        click(main, R.id.tv_carpooling_order);
        RecyclerView goods = biddingList(main);
        assertEquals(1, rows(goods));
        View row = row(goods, 0);
        assertEquals("杭州市", text(row, R.id.tv_start_city));
        row.findViewById(R.id.tv_receiving_order).performClick();
        Dialog bidding = ShadowDialog.getLatestDialog();
        assertTrue(bidding.isShowing());
        // The bidding dialog shows an 8% service-charge tip.
        assertTrue(text(bidding, R.id.tvServiceChargeTips).contains("8%"));
        // The dialog refuses to submit until a vehicle is chosen, then until a price is entered.
        bidding.findViewById(R.id.tv_submit).performClick();
        assertEquals("请选择配送车辆", ShadowToast.getTextOfLatestToast());

        bidding.findViewById(R.id.btn_select_car).performClick();
        MyCarModelActivity cars = follow(main, MyCarModelActivity.class);
        // The car list is opened in select mode. Picking a row finishes it and fills the dialog's
        // car type.
        assertTrue(cars.getIntent().getBooleanExtra("isSelect", false));
        row(cars, 0).performClick();
        idle();
        assertTrue(cars.isFinishing());
        assertEquals("中型货车", text(bidding, R.id.tv_car_type));
        bidding.findViewById(R.id.tv_submit).performClick();
        assertEquals("请填写您的报价", ShadowToast.getTextOfLatestToast());
        // The price 320 is stored by the backend as "320.00", as the shipper's driver list shows
        // below.
        type(bidding, R.id.et_price, "320");
        click(bidding, R.id.tv_submit);
        assertEquals("竞价成功", ShadowToast.getTextOfLatestToast());
        assertFalse(bidding.isShowing());

        // the goods' details (userType 1) bid through the same dialog; a second bid is refused
        row(goods, 0).performClick();
        OrderDetailsActivity details = follow(main, OrderDetailsActivity.class);
        assertEquals(1, details.getIntent().getIntExtra("userType", -1));
        // The details screen opens the same bidding dialog, so this driver's second bid on the
        // order reaches the backend and is refused.
        details.findViewById(R.id.btnReceivingOrders).performClick();
        bidding = ShadowDialog.getLatestDialog();
        bidding.findViewById(R.id.btn_select_car).performClick();
        cars = follow(details, MyCarModelActivity.class);
        row(cars, 0).performClick();
        idle();
        type(bidding, R.id.et_price, "300");
        click(bidding, R.id.tv_submit);
        assertEquals("您已参与该订单的竞价", ShadowToast.getTextOfLatestToast());

        // the tab's counts come from the orders
        click(main, R.id.btnItem2);
        // After one bid, the counts are 1 in total, 1 bidding and 0 won bids.
        assertEquals("1", text(main, R.id.tv_total));
        assertEquals("1", text(main, R.id.tv_bidding));
        assertEquals("0", text(main, R.id.tv_hit_bidding));

        // The shipper sees exactly one applicant: driver id "2", with the bid price and the plate
        // of the chosen vehicle.
        List<DriverBean> drivers = as(SHIPPER).getApplyDriverList(uuid).blockingFirst().getData();
        assertEquals(1, drivers.size());
        assertEquals("2", drivers.get(0).getDriver_id());
        assertEquals("320.00", drivers.get(0).getPrice());
        assertEquals("浙A12345", drivers.get(0).getVehicle_no());
    }

    @Test
    public void searchFilterNarrowsTheBiddingList() {
        // Two charter orders that differ only in their second argument. The 3-5吨 weight filter
        // below keeps one of them.
        shipperOrder(1, "2", "1");
        shipperOrder(1, "4", "1");
        as(DRIVER);
        MainActivity main = findGoods(23.13, 113.26);
        click(main, R.id.tv_carpooling_order);
        assertEquals(2, rows(biddingList(main)));

        main.findViewById(R.id.tv_search).performClick();
        SearchOrderActivity search = follow(main, SearchOrderActivity.class);
        // Unlike the carpool search, the bidding search shows the start-city picker.
        assertEquals(View.VISIBLE, search.findViewById(R.id.start_city_layout).getVisibility());
        RecyclerView starts = search.findViewById(R.id.recycler_view_departure_city);
        assertEquals("杭州市", text(row(starts, 1), R.id.tv_text));
        RecyclerView weights = search.findViewById(R.id.recycler_view_goods_weight);
        View heavy = row(weights, 3);
        assertEquals("3-5吨", text(heavy, R.id.tv_text));
        // The click goes on the row's text view, which is where the filter's click handler sits.
        heavy.findViewById(R.id.tv_text).performClick();
        click(search, R.id.btn_ok);
        // OK closes the search screen, and the same bidding list refreshes in place. So the goods
        // reference stays valid across both searches.
        assertTrue(search.isFinishing());
        RecyclerView goods = biddingList(main);
        assertEquals(1, rows(goods));
        // a volume range alone (both orders hold 2 m³): the weight filter is gone, the unit is stripped
        main.findViewById(R.id.tv_search).performClick();
        search = follow(main, SearchOrderActivity.class);
        RecyclerView volumes = search.findViewById(R.id.recycler_view_goods_volume);
        View medium = row(volumes, 2);
        assertEquals("2-5m³", text(medium, R.id.tv_text));
        medium.findViewById(R.id.tv_text).performClick();
        click(search, R.id.btn_ok);
        // Both orders fall in the 2-5m³ range, so they both come back.
        assertEquals(2, rows(goods));
    }

    @Test
    public void carpoolingOrderNearTheDriverFoundByProvinceAndCityIsAcceptedAndTheSearchEndsInTime() throws Exception {
        // A carpool order starting from a new Guangzhou address near the fix, plus one starting
        // from Hangzhou.
        String uuid = shipperOrder(0, "1", guangzhou());
        shipperOrder(0, "1", "1");
        as(DRIVER);
        MainActivity main = findGoods(23.13, 113.26);
        // no region picked: the orders that start near the fix (Guangzhou), not the one from Hangzhou
        FindCarpoolingOrderActivity orders = carpoolOrders(main, false);
        assertEquals("上海市", orders.getIntent().getStringExtra("end_city"));

        orders.findViewById(R.id.tv_search).performClick();
        SearchOrderActivity search = follow(orders, SearchOrderActivity.class);
        // This search screen hides both city pickers, because the cities are fixed by the screen
        // that opened it.
        assertEquals(View.GONE, search.findViewById(R.id.start_city_layout).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.end_city_layout).getVisibility());
        click(search, R.id.btn_ok);

        RecyclerView list = orders.findViewById(R.id.recycler_view);
        // Only the Guangzhou order starts near the fix, so one row is listed.
        assertEquals(1, rows(list));
        assertEquals("广州市", text(row(list, 0), R.id.tv_start_city));
        row(list, 0).findViewById(R.id.tv_receiving_order).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("您确定要接单吗", text(confirm, R.id.tv_text));
        click(confirm, R.id.btn_Jump);
        assertEquals("接单成功", ShadowToast.getTextOfLatestToast());
        // Accepting sets the order's status to 1 in the backend and removes it from the list.
        assertEquals(1, api().getOrderDetails(uuid).blockingFirst().getData().getStatus());
        assertEquals(0, rows(list));

        // the stand-in's time-out (600 s) closes the search screen
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(590));
        assertFalse(orders.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(orders.isFinishing());
    }

    @Test
    public void acceptIsRefusedToTheUncertifiedAndToADriverWithoutDeposit() {
        String uuid = shipperOrder(0, "1", "1");
        String phone = "13700000009";
        // A newly registered account with no driver certification.
        register(phone, null);
        as(phone);
        MainActivity main = findGoods(23.13, 113.26);
        // With the true flag a region is picked, and the intent carries Hangzhou as the start
        // city.
        FindCarpoolingOrderActivity orders = carpoolOrders(main, true);
        assertEquals("杭州市", orders.getIntent().getStringExtra("start_city"));
        RecyclerView list = orders.findViewById(R.id.recycler_view);
        // An uncertified accept gives the 司机未认证 toast and opens the certification hint.
        accept(row(list, 0));
        assertEquals("司机未认证", ShadowToast.getTextOfLatestToast());
        follow(orders, HitnDriverCertificationActivity.class);

        // the goods' details (userType 1) accept through the same call
        as(NO_DEPOSIT);
        row(list, 0).performClick();
        OrderDetailsActivity details = follow(orders, OrderDetailsActivity.class);
        assertEquals(1, details.getIntent().getIntExtra("userType", -1));
        details.findViewById(R.id.btnReceivingOrders).performClick();
        click(ShadowDialog.getLatestDialog(), R.id.btn_Jump);
        assertEquals("司机未交纳保证金", ShadowToast.getTextOfLatestToast());
        // The refusal opens PayActivity for this order, with delivery type 0, the carpool value.
        Intent pay = shadowOf(details).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(uuid, pay.getStringExtra("orderId"));
        assertEquals(0, pay.getIntExtra("deliveryType", -1));
        // The refused accept leaves the order's status at 0.
        assertEquals(0, api().getLookingGoodsDetails(uuid).blockingFirst().getData().getStatus());
    }

    // ---------------------------------------------------------------- through the app

    private static RecyclerView biddingList(MainActivity main) {
        // Finds the RecyclerView of the FindOrderListFragment that main holds.
        return list(main, FindOrderListFragment.class);
    }

    /**
     * Presses the certification button and expects the toast. The form must stay open, which marks
     * the submit as refused and not accepted.
     */
    private static void submit(DriverCertificationActivity form, String toast) {
        submit(form, R.id.btn_go_certification, toast);
        assertFalse(form.isFinishing());
    }

    // ---------------------------------------------------------------- orders set up through the app's API

    /** A sender's address of the shipper in Guangzhou, near the driver's fix. */
    private static String guangzhou() throws Exception {
        // Adds the address as the shipper and returns the new id from the response's data.id. Its
        // point, 23.12 and 113.27, is 0.01° from the fix in each direction: about 1.11 km
        // north-south and 1.02 km east-west (× cos 23°), so roughly 1.5 km away.
        return new JSONObject(as(SHIPPER).addAddress(map("type", "1", "province", "广东省", "city", "广州市", "district", "越秀区",
                "detalied_address", "北京路1号", "longitude", "113.27", "latitude", "23.12", "contacts_name", "张货主",
                "contacts_phone", SHIPPER)).blockingFirst().string()).getJSONObject("data").getString("id");
    }
}
