/*
 * Exercises the driver's side of the app under Robolectric: picking up and delivering orders,
 * changing a quoted price, and adding and deleting vehicles. Each test first sets up state through
 * the app's API with blocking calls, switching the logged-in user with as(SHIPPER) or as(DRIVER).
 * It then opens screens from the main activity, clicks and types into real views, and checks
 * toasts, view visibility and the order as the backend reports it. Order of calls matters: the
 * helpers that open screens act as whoever is logged in last, so order() ends by switching back to
 * the driver.
 */
package com.talsara.logistics;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talsara.logistics.bean.OrderBean;
import com.talsara.logistics.bean.VechicleBean;
import com.talsara.logistics.view.activity.MainActivity;
import com.talsara.logistics.view.activity.look.AddMyCarActivity;
import com.talsara.logistics.view.activity.look.ConfirmToActivity;
import com.talsara.logistics.view.activity.look.MyCarModelActivity;
import com.talsara.logistics.view.activity.order.MyOrderListActivity;
import com.talsara.logistics.view.activity.order.OrderDetailsActivity;
import com.talsara.logistics.view.widget.GridEnclosureView;
import com.yanzhenjie.recyclerview.swipe.SwipeAdapterWrapper;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The driver's accepted orders, price change, delivery with signature and vehicles. */
public class CarrierTest extends AppTestBase {

    @Test
    public void driverConfirmsPickUpFromHisOrderList() {
        // A chosen order is absent from list 0 and present in list 1; the later reads pass -1.
        String uuid = order(true);
        MyOrderListActivity orders = myOrders();
        assertEquals(0, rows(orderList(orders, 0)));
        assertEquals(1, rows(orderList(orders, 1)));
        View row = row(orderList(orders, -1), 0);
        assertEquals("待收货", text(row, R.id.tv_order_state));
        assertEquals(View.GONE, row.findViewById(R.id.btnConfirmTo).getVisibility());
        // Pick-up can be done from the list row itself, without opening the details.
        row.findViewById(R.id.btnConfirmReceivingGoods).performClick();
        idle();
        assertEquals("收货成功", ShadowToast.getTextOfLatestToast());
        // The backend status moves from 1 (chosen, not yet picked up) to 2 after pick-up.
        assertEquals(2, status(uuid));
        // The row is fetched again so the assertions see it as bound after the status change.
        row = row(orderList(orders, -1), 0);
        assertEquals("运输中", text(row, R.id.tv_order_state));
        assertEquals(View.VISIBLE, row.findViewById(R.id.btnConfirmTo).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.btnConfirmReceivingGoods).getVisibility());
    }

    @Test
    public void inTheDetailsPickUpAsksFirstThenDeliveryOpens() {
        String uuid = order(true);
        MyOrderListActivity orders = myOrders();
        row(orderList(orders, -1), 0).performClick();
        OrderDetailsActivity details = follow(orders, OrderDetailsActivity.class);
        // The details screen is opened with userType 2, and a chosen order offers no price change.
        assertEquals(2, details.getIntent().getIntExtra("userType", -1));
        assertEquals(View.GONE, details.findViewById(R.id.btnReMoney).getVisibility());
        details.findViewById(R.id.btnConfirm).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("您确认已经收货吗", text(ask, R.id.tv_text));
        // Declining the confirmation dialog must leave the order untouched at status 1.
        ask.findViewById(R.id.btn_no).performClick();
        assertEquals(1, status(uuid));
        details.findViewById(R.id.btnConfirm).performClick();
        click(ShadowDialog.getLatestDialog(), R.id.btn_Jump);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, status(uuid));
        assertEquals(View.VISIBLE, details.findViewById(R.id.btnConfirmTo).getVisibility());
        details.findViewById(R.id.btnConfirmTo).performClick();
        // The delivery screen receives the order's uuid under the "orderId" extra.
        ConfirmToActivity confirm = follow(details, ConfirmToActivity.class);
        assertEquals(uuid, confirm.getIntent().getStringExtra("orderId"));
    }

    @Test
    public void driverChangesHisQuotedPriceWhileTheShipperChooses() {
        // Not chosen, the order sits in list 0 at the driver's ¥300 bid.
        String uuid = order(false);
        MyOrderListActivity orders = myOrders();
        View row = row(orderList(orders, 0), 0);
        assertEquals("竞标中", text(row, R.id.tv_order_state));
        row.findViewById(R.id.btnReMoney).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("现价：¥300.00", text(dialog, R.id.tv_now_price));
        // Empty, zero, negative and non-numeric input all give the same toast and leave the dialog
        // open.
        for (String wrong : new String[]{"", "0", "-5", "abc"}) {
            type(dialog, R.id.et_price, wrong);
            dialog.findViewById(R.id.btn_Jump).performClick();
            assertEquals("价格不能为空", ShadowToast.getTextOfLatestToast());
            assertTrue(dialog.isShowing());
        }
        type(dialog, R.id.et_price, "350");
        click(dialog, R.id.btn_Jump);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The backend keeps the bid with two decimals, so "350" is read back as "350.00".
        assertEquals("350.00", driverOrder(uuid).getBidding_price());

        // once the shipper has chosen him, a change from the list still open is refused
        as(SHIPPER).actionConfirmAcceptOrder(uuid, "2").blockingFirst();
        as(DRIVER);
        // The stale row still offers the button, so the refusal comes from the backend and the
        // price stays at 350.00.
        row.findViewById(R.id.btnReMoney).performClick();
        dialog = ShadowDialog.getLatestDialog();
        type(dialog, R.id.et_price, "400");
        click(dialog, R.id.btn_Jump);
        assertEquals("订单已选定司机，不能改价", ShadowToast.getTextOfLatestToast());
        assertEquals("350.00", driverOrder(uuid).getBidding_price());
    }

    @Test
    public void driverDeliversWithSignatureAndPhotoAndTheShipperSeesThem() throws IOException {
        String uuid = order(true);
        // Picked up through the API, the order is at status 2, so its row offers btnConfirmTo.
        as(DRIVER).actionConfirmTake(uuid).blockingFirst();
        photo("receipt.png", Color.GREEN);
        MyOrderListActivity orders = myOrders();
        row(orderList(orders, -1), 0).findViewById(R.id.btnConfirmTo).performClick();
        ConfirmToActivity confirm = follow(orders, ConfirmToActivity.class);
        // The only photo saved is receipt.png, picked at position 1 as the newest, as in the
        // vehicle test.
        pick(confirm, addPicture(confirm), 1);
        sign(confirm);
        submit(confirm, R.id.btn_ok, "操作成功");
        // A successful delivery sets RESULT_OK and finishes the screen.
        assertEquals(Activity.RESULT_OK, shadowOf(confirm).getResultCode());
        assertTrue(confirm.isFinishing());
        OrderBean delivered = driverOrder(uuid);
        // Delivery moves the order to status 3 and stores one receipt image and the signature.
        assertEquals(3, delivered.getStatus());
        assertEquals(1, delivered.getConfirm_delivery_image().size());
        // Non-empty served content shows the uploads reached the backend, not only their paths.
        assertTrue(served(delivered.getConfirm_delivery_image().get(0)).length > 0);
        assertTrue(served(delivered.getConfirm_delivery_sign()).length > 0);

        // the list comes back to ConfirmTo's answer and shows the order waiting for payment
        giveBack(confirm, orders);
        assertEquals("待支付", text(row(orderList(orders, -1), 0), R.id.tv_order_state));

        // paid, the shipper finds the receipt and the signature in the order's details
        as(SHIPPER).actionOrderPay(uuid, "3", "0", "1").blockingFirst();
        // The main screen opens as the shipper, the last user set.
        MainActivity main = startMain();
        row(orders(main), 0).performClick();
        OrderDetailsActivity details = follow(main, OrderDetailsActivity.class);
        // The receipt grid holds exactly the stored image paths, and the signature grid's first
        // entry is the stored signature.
        assertEquals(delivered.getConfirm_delivery_image(), paths(details, R.id.logistics_receipt_picture));
        assertEquals(delivered.getConfirm_delivery_sign(), paths(details, R.id.electronic_signature_picture).get(0));
    }

    @Test
    public void deliveryWithoutASignatureIsRefused() {
        String uuid = order(true);
        as(DRIVER).actionConfirmTake(uuid).blockingFirst();
        MyOrderListActivity orders = myOrders();
        row(orderList(orders, -1), 0).findViewById(R.id.btnConfirmTo).performClick();
        ConfirmToActivity confirm = follow(orders, ConfirmToActivity.class);
        // Submitting with no stroke is refused; then a stroke cleared with tv_clean is refused the
        // same way.
        submit(confirm, R.id.btn_ok, "请您签名");
        sign(confirm);
        confirm.findViewById(R.id.tv_clean).performClick();
        submit(confirm, R.id.btn_ok, "请您签名");
        // Both refusals leave the order at status 2 with the screen still open.
        assertEquals(2, status(uuid));
        assertFalse(confirm.isFinishing());
    }

    @Test
    public void driverAddsAVehicleAndDeletesIt() throws IOException {
        // license.png is saved before truck.png, so the picker lists truck.png at 1 and
        // license.png at 2.
        photo("license.png", Color.BLUE);
        photo("truck.png", Color.RED);
        MyCarModelActivity cars = myCars();
        RecyclerView list = cars.findViewById(R.id.recycler_view);
        // The seeded vehicle is the only row before adding.
        assertEquals("车牌号：浙A12345", text(row(list, 0), R.id.tv_vehicle_no));
        cars.findViewById(R.id.btn_add_car_model).performClick();
        AddMyCarActivity add = follow(cars, AddMyCarActivity.class);
        // Each submit checks one more field, in the order plate, type, length, license, photo and
        // models.
        submit(add, R.id.btn_ok, "请输入车牌号");
        type(add, R.id.et_input_vehicle_number, "浙a12345");
        submit(add, R.id.btn_ok, "请选择车辆类型");
        clickItem(add.findViewById(R.id.recycler_view_car_type), 1);
        submit(add, R.id.btn_ok, "请选择车长");
        clickItem(add.findViewById(R.id.recycler_view_length), 0);
        submit(add, R.id.btn_ok, "请上传行驶证");
        // the picker lists the newest first: license.png is the second
        pick(add, add.findViewById(R.id.iv_driver_license), 2);
        submit(add, R.id.btn_ok, "请上传车辆照片");
        pick(add, add.findViewById(R.id.iv_driver_icon), 1);
        // With nothing picked in recycler_view_model the same 请选择车辆类型 toast comes back as for the
        // type list.
        submit(add, R.id.btn_ok, "请选择车辆类型");
        // Four taps on the first four models: the fourth is refused, so three stay selected, as
        // the row shows later.
        for (int i = 0; i < 4; i++) clickItem(add.findViewById(R.id.recycler_view_model), i);
        assertEquals("车型最多选择三项", ShadowToast.getTextOfLatestToast());
        // the plate is the seeded one, written in small letters: the backend knows it
        submit(add, R.id.btn_ok, "该车辆已添加");
        assertFalse(add.isFinishing());
        type(add, R.id.et_input_vehicle_number, "浙B54321");
        submit(add, R.id.btn_ok, "新增成功");
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        giveBack(add, cars);
        // The returned result makes the list reload: the seeded row plus the new one.
        assertEquals(2, rows(list));
        View added = row(list, 1);
        assertEquals("车牌号：浙B54321", text(added, R.id.tv_vehicle_no));
        assertEquals("车型：平板、高栏、厢式", text(added, R.id.tv_vehicle_type));
        // The swipe wrapper hides the quick adapter; getOriginAdapter reaches its bean list.
        VechicleBean stored = ((VechicleBean) ((BaseQuickAdapter<?, ?>) ((SwipeAdapterWrapper) list.getAdapter())
                .getOriginAdapter()).getData().get(1));
        assertTrue(served(stored.getDriving_license()).length > 0 && served(stored.getDriving_icon()).length > 0);

        // The new vehicle is at position 1; deleting it leaves only the seeded row.
        swipeDelete(list, 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, rows(list));
    }

    @Test
    public void aVehicleOnAnOrderUnderWayIsNotDeleted() {
        // The driver's bid ties the seeded vehicle to an order still in bidding, so deleting it is
        // refused.
        order(false);
        MyCarModelActivity cars = myCars();
        RecyclerView list = cars.findViewById(R.id.recycler_view);
        swipeDelete(list, 0);
        assertEquals("该车辆有进行中的订单，不能删除", ShadowToast.getTextOfLatestToast());
        assertEquals(1, rows(list));
    }

    // ---------------------------------------------------------------- orders set up through the app's API

    /**
     * A charter order from the shipper's seeded addresses on which the driver bids ¥300 with his
     * vehicle (竞标中); chosen: the shipper then chooses him (待收货). Logs the driver in.
     */
    private String order(boolean chosen) {
        String uuid = shipperOrder(1, "1", "1");
        as(DRIVER).actionAcceptOrder(uuid, "1", "300").blockingFirst();
        // "2" is the same choice the price test makes at the shipper's side.
        if (chosen) as(SHIPPER).actionConfirmAcceptOrder(uuid, "2").blockingFirst();
        // Switched back even when chosen, so callers always continue as the driver.
        as(DRIVER);
        return uuid;
    }

    private static OrderBean driverOrder(String uuid) {
        // Reads the order fresh from the backend on each call, blocking on the first response, as
        // the current login.
        return api().getOrderDetails(uuid).blockingFirst().getData();
    }

    private static int status(String uuid) {
        return driverOrder(uuid).getStatus();
    }

    // ---------------------------------------------------------------- screens

    /** From the app's start, the Find goods tab, then 我的订单. */
    private static MyOrderListActivity myOrders() {
        // Relies on the driver already logged in by order().
        return openFromMain(MyOrderListActivity.class, R.id.btnItem2, R.id.tv_my_order);
    }

    /** From the app's start, the Find goods tab, then 我的车型. */
    private static MyCarModelActivity myCars() {
        // No order is set up first, so the driver logs in here before the screen opens.
        login(DRIVER, PASSWORD);
        return openFromMain(MyCarModelActivity.class, R.id.btnItem2, R.id.tv_my_car_model);
    }

    /** Swipes the row left as a finger does, taps the menu's 删除 and confirms. */
    private static void swipeDelete(RecyclerView list, int position) {
        View row = row(list, position);
        // The swipe runs at the row's vertical centre, from x 1000 down by 40 pixels every 16 ms,
        // reaching x 200 at 320 ms and lifting at 400 ms.
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1000, y, 0));
        for (int i = 1; i <= 20; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, 1000 - i * 40, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, 200, y, 0));
        // Idling lets the menu finish opening before the check.
        idle();
        assertTrue(((SwipeMenuLayout) row).isRightMenuOpen());
        ((android.view.ViewGroup) row.findViewById(R.id.swipe_right)).getChildAt(0).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("删除车辆信息", text(confirm, R.id.tv_title));
        assertEquals("您确定要删除吗?", text(confirm, R.id.tv_text));
        click(confirm, R.id.btn_Jump);
    }

    private static List<String> paths(Activity screen, int gridId) {
        List<String> paths = new ArrayList<>();
        GridEnclosureView grid = screen.findViewById(gridId);
        // Keeps the grid's order, so callers can compare the list with stored paths directly.
        for (com.talsara.logistics.bean.PictureBean p : grid.getAdapter().getData()) paths.add(p.getImage_path());
        return paths;
    }

    /** A stroke across the signature pad, as a finger draws it. */
    private static void sign(ConfirmToActivity confirm) {
        View pad = confirm.findViewById(R.id.mSignatureView);
        long t = SystemClock.uptimeMillis();
        // Goes down at (10, 10), moves five times by (20, 8) to (110, 50), and lifts at (120, 50)
        // after 60 ms.
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        for (int i = 1; i <= 5; i++) {
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 10 + i * 20, 10 + i * 8, 0));
        }
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 120, 50, 0));
    }
}
