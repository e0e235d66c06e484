/*
 * Drives the shipper's Orders tab end to end under Robolectric. Each test first builds orders
 * through the app's own API client (newOrder, orderAt, bid), switching logins between shipper and
 * drivers as needed. It then opens a fresh MainActivity through ordersTab and clicks through rows,
 * detail screens and dialogs, checking status labels, button visibility, toasts and started
 * intents. Operator steps such as handling an exception or issuing an invoice go through
 * backend.command text commands. Every setup path ends logged in as the shipper before a screen is
 * opened.
 */
package com.talsara.logistics;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.talsara.logistics.bean.OrderBean;
import com.talsara.logistics.bean.SubmitOrderBean;
import com.talsara.logistics.view.activity.MainActivity;
import com.talsara.logistics.view.activity.order.ApplyInvoiceActivity;
import com.talsara.logistics.view.activity.order.DriverListActivity;
import com.talsara.logistics.view.activity.order.EditGoodsInfoActivity;
import com.talsara.logistics.view.activity.order.OrderCommentActivity;
import com.talsara.logistics.view.activity.order.OrderDetailsActivity;
import com.talsara.logistics.view.activity.order.SeeInvoiceActivity;
import com.talsara.logistics.view.activity.order.SubmitErrorActivity;
import com.talsara.logistics.view.activity.order.TreatmentResultsActivity;
import com.talsara.logistics.view.activity.order.ViewCommentActivity;
import com.talsara.logistics.view.activity.order.ViewLogisticsActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shipper's orders from the Orders tab, against the backend stand-in. */
public class ShipperOrderTest extends AppTestBase {
    /**
     * Login phone of a second driver, who bids against DRIVER; bid needs this account to own a
     * vehicle, so the test registers one first.
     */
    private static final String DRIVER2 = "13900000003";
    /**
     * Replaced by every ordersTab call, so tab, orderList and the follow calls always act on the
     * newest MainActivity; it is unset until ordersTab runs in the current test.
     */
    private MainActivity main;

    @Test
    public void ordersTabListsByStatusWithTheirButtonsPagesAndCalls() {
        // Eighteen orders plus the three below make 21, one more than the 20 rows the first page
        // shows, so scrolling to the end has a second page to load.
        for (int i = 0; i < 18; i++) newOrder(0);
        orderAt(2);
        orderAt(3);
        // The list shows the newest order first, so creation order is reversed: row 0 is this
        // charter order, row 1 the delivered one, row 2 the picked-up one, and row 3 the newest of
        // the 18.
        newOrder(1);
        RecyclerView all = ordersTab(0);
        assertEquals(20, all.getAdapter().getItemCount());
        // Named by the state each row is expected to show, following the reversed creation order.
        View bidding = row(all, 0), toPay = row(all, 1), moving = row(all, 2), waiting = row(all, 3);
        assertEquals("待接单", text(bidding, R.id.tv_order_state));
        assertTrue(shown(bidding, R.id.btnDriverList));
        // Both orders still wait for a driver, but the driver list button shows only on the
        // charter order (type 1), not on the carpool one (type 0).
        assertFalse(shown(waiting, R.id.btnDriverList));
        // An order delivered by the driver is the one that awaits payment.
        assertEquals("待支付", text(toPay, R.id.tv_order_state));
        assertTrue(shown(toPay, R.id.btnConfirm));
        assertEquals("运输中", text(moving, R.id.tv_order_state));
        assertTrue(shown(moving, R.id.btnViewLogistics));
        assertFalse(shown(moving, R.id.btnDriverList));

        // 联系客服 and 联系司机 open the dialer with the number
        moving.findViewById(R.id.btnContactCustomerService).performClick();
        // dial confirms the call dialog and returns the number it showed after checking the dialer
        // intent carries the same number.
        assertEquals("400-800-1234", dial(main));
        toPay.findViewById(R.id.btnContactDriver).performClick();
        // DRIVER is the driver who accepted the order in orderAt.
        assertEquals(DRIVER, dial(main));

        // paging: scrolled to its end, the list loads the 21st order, then finds no more
        scrollToEnd(all);
        // The first 20 plus the one remaining order.
        assertEquals(21, rows(all));
        scrollToEnd(all);
        // A second scroll past the end finds nothing more and reports it in a toast.
        assertEquals("没有更多数据", ShadowToast.getTextOfLatestToast());

        // Tab 2 keeps only orders in transport; of the four set up, only orderAt(2) is in that
        // state.
        RecyclerView transport = tab(2);
        assertEquals(1, transport.getAdapter().getItemCount());
        assertEquals("运输中", text(row(transport, 0), R.id.tv_order_state));

        // the row opens the details for the shipper
        tab(0);
        row(all, 1).performClick();
        OrderDetailsActivity details = follow(main, OrderDetailsActivity.class);
        // The extra proves that a row click opens the details on the shipper side (0).
        assertEquals(0, details.getIntent().getIntExtra("userType", -1));
        assertEquals("待支付", text(details, R.id.tv_state));
        assertTrue(shown(details, R.id.btnConfirmPay));
        assertEquals("李司机", text(details, R.id.tv_driver_name));
        // The driver's phone is shown with its middle four digits masked.
        assertEquals("138****0001", text(details, R.id.tv_start_phone));
        details.findViewById(R.id.btnContactDriver).performClick();
        assertEquals(DRIVER, dial(details));
    }

    @Test
    public void cancelAWaitingOrderButNotOneADriverTook() {
        // Created first, so it sits at row 1; the waiting order below takes row 0.
        orderAt(1);
        newOrder(0);
        RecyclerView all = ordersTab(0);
        row(all, 0).performClick();
        OrderDetailsActivity details = follow(main, OrderDetailsActivity.class);
        details.findViewById(R.id.btnCancelOrder).performClick();
        // confirm checks the dialog text and presses its second button.
        confirm("您确定要取消这笔订单吗");
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已取消", text(details, R.id.tv_state));
        assertFalse(shown(details, R.id.btnCancelOrder));

        row(all, 1).performClick();
        // open keeps the controller, unlike follow, so an intent can later be delivered to this
        // activity while it stays on top.
        ActivityController<OrderDetailsActivity> onTop = open(main, OrderDetailsActivity.class);
        OrderDetailsActivity taken = onTop.get();
        assertEquals("待收货", text(taken, R.id.tv_state));
        taken.findViewById(R.id.btnCancelOrder).performClick();
        confirm("您确定要取消这笔订单吗");
        // The server refuses because a driver has taken the order, and the state stays unchanged.
        assertEquals("司机已接单，订单不能取消，请联系客服", ShadowToast.getTextOfLatestToast());
        assertEquals("待收货", text(taken, R.id.tv_state));
        // still on top, the screen takes another order's intent and shows that order
        row(all, 0).performClick();
        // The intent started by the row click is delivered to the existing screen through
        // newIntent, and after idle it shows the cancelled order at row 0.
        onTop.newIntent(shadowOf(main).getNextStartedActivity());
        idle();
        assertEquals("已取消", text(taken, R.id.tv_state));
    }

    @Test
    public void chooseABiddingDriverThenChangeTheDriver() {
        // A charter order (type 1), the only type whose row shows the driver list button.
        String id = newOrder(1);
        bid(id, DRIVER, "300");
        // DRIVER2 pays a deposit before bidding.
        ok(as(DRIVER2).actionDriverDepositPay(1, "3", "app"));
        // bid uses the driver's first vehicle, so DRIVER2 needs one.
        ok(api().addMyVehicle(json(map("vehicle_no", "浙B54321", "vehicle_type", "小型货车", "vehicle_length", "4.2米",
                "model", Arrays.asList("平板"), "driving_license", "l.png", "driving_icon", "i.png"))));
        bid(id, DRIVER2, "280");
        // bid left a driver logged in; the screens below must run as the shipper.
        login(SHIPPER, PASSWORD);

        RecyclerView all = ordersTab(0);
        row(all, 0).findViewById(R.id.btnDriverList).performClick();
        DriverListActivity drivers = follow(main, DriverListActivity.class);
        RecyclerView bids = drivers.findViewById(R.id.recycler_view);
        assertEquals(2, bids.getAdapter().getItemCount());
        assertEquals("李师傅", text(row(bids, 0), R.id.tv_name));
        assertEquals("王师傅", text(row(bids, 1), R.id.tv_name));
        // The bid price is shown with two decimals.
        assertEquals("280.00", text(row(bids, 1), R.id.tv_price));
        row(bids, 1).findViewById(R.id.btn_call).performClick();
        assertEquals(DRIVER2, dial(drivers));
        // Selecting the bid row first; the confirm button then acts on the selected driver.
        row(bids, 1).performClick();
        submit(drivers, R.id.btn_confirm_driver, "操作成功");
        giveBack(drivers, main);
        // After a driver is chosen, the row moves to the state shown for a taken order.
        assertEquals("待收货", text(row(all, 0), R.id.tv_order_state));

        row(all, 0).performClick();
        OrderDetailsActivity details = follow(main, OrderDetailsActivity.class);
        assertEquals("王司机", text(details, R.id.tv_driver_name));
        details.findViewById(R.id.btnReDriver).performClick();
        DriverListActivity change = follow(details, DriverListActivity.class);
        // The details screen opens the driver list with type 1, which puts it into change-driver
        // mode.
        assertEquals(1, change.getIntent().getIntExtra("type", -1));
        RecyclerView again = change.findViewById(R.id.recycler_view);
        row(again, 1).performClick();
        // Choosing the bidder who is already assigned is refused with a toast.
        submit(change, R.id.btn_confirm_driver, "该司机已是当前司机");
        row(again, 0).performClick();
        submit(change, R.id.btn_confirm_driver, "操作成功");
        giveBack(change, details);
        assertEquals("李司机", text(details, R.id.tv_driver_name));
    }

    @Test
    public void trackAnOrderInTransport() {
        // Picked up but not delivered, so the order is in transport.
        String id = orderAt(2);
        // The driver reports a position while the order is moving.
        ok(as(DRIVER).submitLocation("120.9", "30.8"));
        login(SHIPPER, PASSWORD);
        RecyclerView moving = ordersTab(2);
        row(moving, 0).findViewById(R.id.btnViewLogistics).performClick();
        ViewLogisticsActivity track = follow(main, ViewLogisticsActivity.class);
        assertEquals(id, track.getIntent().getStringExtra("orderId"));
        assertTrue(text(track, R.id.tv_order_number).startsWith("TS"));
        assertEquals("杭州市", text(track, R.id.tv_start_city));
        RecyclerView steps = track.findViewById(R.id.recycler_view);
        // Three steps, newest first: row 0 is the pickup and row 2 the order's publication.
        assertEquals(3, steps.getAdapter().getItemCount());
        assertEquals("司机已取货，运输中", text(row(steps, 0), R.id.tv_text));
        assertEquals("订单已发布，等待司机接单", text(row(steps, 2), R.id.tv_text));
        // No toast at all, so loading the track raised no error.
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rateADoneOrderThenViewTheRating() {
        // Paid from the balance, which brings the order to the done state.
        orderAt(4);
        OrderDetailsActivity details = details(0);
        assertEquals("已完成", text(details, R.id.tv_state));
        details.findViewById(R.id.btnComment).performClick();
        OrderCommentActivity comment = follow(details, OrderCommentActivity.class);
        // Submitting without a rating only prompts for one.
        submit(comment, R.id.btn_confirm_driver, "请您为本次服务打分");
        ((RatingBar) comment.findViewById(R.id.ratingBar)).setRating(4);
        type(comment, R.id.et_context, "准时送达");
        click(comment, R.id.btn_confirm_driver);
        giveBack(comment, details);
        // Once a comment exists, the same button opens it instead of the comment form.
        assertEquals("查看评论", text(details, R.id.btnComment).trim());

        details.findViewById(R.id.btnComment).performClick();
        ViewCommentActivity view = follow(details, ViewCommentActivity.class);
        assertEquals(4f, ((RatingBar) view.findViewById(R.id.ratingBar)).getRating(), 0.01);
        assertNotNull(find(view.getWindow().getDecorView(), "准时送达"));
        assertEquals("李司机", text(view, R.id.tv_name));
    }

    @Test
    public void reportAnExceptionThenSeeTheOperatorsResult() {
        orderAt(4);
        OrderDetailsActivity details = details(0);
        details.findViewById(R.id.btnSubmitError).performClick();
        SubmitErrorActivity report = follow(details, SubmitErrorActivity.class);
        // An empty description is rejected before anything is sent.
        submit(report, R.id.btn_ok, "请您简略描述异常问题");
        type(report, R.id.et_content, "货物外箱破损");
        submit(report, R.id.btn_ok, "提交成功");
        giveBack(report, details);
        assertEquals("异常", text(details, R.id.tv_state));
        // The result button stays hidden until the operator has handled the exception.
        assertFalse(shown(details, R.id.btnResult));

        // The operator command is keyed by the order number shown in the list, not by the uuid.
        String code = text(row(orderList(main, 0), 0), R.id.tv_order_number);
        assertEquals("exception of " + code + " handled", backend.command("handle-exception " + code + " 已协调司机赔付"));
        // Reopened so the screen loads the order after the operator's change.
        OrderDetailsActivity handled = details(0);
        handled.findViewById(R.id.btnResult).performClick();
        TreatmentResultsActivity result = follow(handled, TreatmentResultsActivity.class);
        assertEquals("已协调司机赔付", text(result, R.id.tv_content));
    }

    @Test
    public void applyForAnInvoiceThenSeeAndSaveItOnceIssued() throws Exception {
        orderAt(4);
        RecyclerView all = ordersTab(0);
        TextView invoice = row(all, 0).findViewById(R.id.tv_invoice_status);
        assertEquals("申请开票", invoice.getText().toString());
        invoice.performClick();
        ApplyInvoiceActivity apply = follow(main, ApplyInvoiceActivity.class);
        // The personal form is checked first, so an empty name is the first error.
        submit(apply, R.id.btnApply, "请您填写名称");
        // Switching to the enterprise form also requires a taxpayer number.
        apply.findViewById(R.id.btnItemEnterprise).performClick();
        type(apply, R.id.etCorporateName, "张记百货有限公司");
        submit(apply, R.id.btnApply, "请您填写纳税人识别号");
        // Back to the personal form, where a name and an email are enough.
        apply.findViewById(R.id.btnItemPersonal).performClick();
        type(apply, R.id.etName, "张货主");
        type(apply, R.id.etEmail, "zhang@example.com");
        submit(apply, R.id.btnApply, "申请成功");

        // Reopened so the row shows the new invoice status.
        all = ordersTab(0);
        invoice = row(all, 0).findViewById(R.id.tv_invoice_status);
        assertEquals("发票申请中", invoice.getText().toString());
        invoice.performClick();
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "您的发票申请正在处理中，请您稍候。"));

        // A 40 by 20 red image written to the cache, used as the issued invoice file.
        File image = picture(new File(main.getCacheDir(), "invoice.png"), 40, 20, Color.RED);
        String code = text(row(all, 0), R.id.tv_order_number);
        assertEquals("invoice of " + code + " issued", backend.command("issue-invoice " + code + " " + image.getAbsolutePath()));
        all = ordersTab(0);
        invoice = row(all, 0).findViewById(R.id.tv_invoice_status);
        assertEquals("查看发票", invoice.getText().toString());
        invoice.performClick();
        SeeInvoiceActivity see = follow(main, SeeInvoiceActivity.class);
        // Cleared so that waitFor below only sees the toast from saving.
        ShadowToast.reset();
        see.findViewById(R.id.btn_save).performClick();
        // Saving completes asynchronously, so the test waits until some toast appears before
        // checking it.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void editTheGoodsOfAWaitingOrderAndNavigateWithoutAMapApp() {
        newOrder(0);
        OrderDetailsActivity details = details(0);
        // With no map app installed, the navigation button only shows a toast.
        submit(details, R.id.btnNavigation1, "请您安装高德或百度地图App");

        // newOrder always submits 2 goods.
        assertEquals("2", text(details, R.id.tv_goods_number));
        details.findViewById(R.id.btnEditOrder).performClick();
        EditGoodsInfoActivity edit = follow(details, EditGoodsInfoActivity.class);
        type(edit, R.id.et_goods_weight, "");
        // An empty weight is rejected before anything is sent.
        submit(edit, R.id.btn_ok, "请填写物品重量");
        type(edit, R.id.et_goods_weight, "3");
        type(edit, R.id.et_goods_num, "5");
        click(edit, R.id.btn_ok);
        assertTrue(edit.isFinishing());
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        // The details screen shows the edited count without being reopened.
        assertEquals("5", text(details, R.id.tv_goods_number));
        assertEquals("3" + details.getString(R.string.weight_symbol), text(details, R.id.tv_weight));
    }

    // ---------------------------------------------------------------- orders set up through the app's API

    /** As the shipper: a new order (0 拼车, 1 包车) from the seeded addresses; its uuid. */
    private static String newOrder(int type) {
        // Sets the shipper as the logged-in user, which the callers rely on after the call
        // returns.
        login(SHIPPER, PASSWORD);
        SubmitOrderBean o = new SubmitOrderBean();
        o.setAddress_start_id("1");
        o.setAddress_end_id("2");
        // Sent as a string: 0 for carpool, 1 for charter.
        o.setDelivery_type("" + type);
        o.setSettlement_type("0");
        o.setGoods_type("1");
        o.setGoods_num("2");
        o.setGoods_weight("1.5");
        o.setGoods_volume("2");
        o.setPack_type(Arrays.asList(1));
        // Only charter orders carry a vehicle length.
        if (type == 1) o.setVehicle_length("6.8米");
        ok(api().submitOrder(json(o)));
        // Reads back the single entry of a one-row first page, taken as the order just submitted,
        // since the list puts the newest first.
        OrderBean newest = api().getOrderList("1", "1", "1", "-1").blockingFirst().getData().getData().get(0);
        return newest.getUuid();
    }

    private static void bid(String id, String driver, String price) {
        login(driver, PASSWORD);
        // Bids with the first vehicle of the driver's list, which therefore must not be empty.
        String vehicle = api().getMyVehicleList("1", "10").blockingFirst().getData().getData().get(0).getId();
        try {
            // Reads the raw reply body; string() can throw IOException, which is turned into a
            // failed assertion.
            assertTrue(api().actionAcceptOrder(id, vehicle, price).blockingFirst().string().contains("\"result\":true"));
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** A carpool order brought to a status: 1 taken by 李司机, 2 picked up, 3 delivered, 4 paid from the balance. */
    private static String orderAt(int status) {
        // Each status includes the steps below it, so status 3 runs accept, pickup and delivery in
        // that order.
        String id = newOrder(0);
        login(DRIVER, PASSWORD);
        // Accepted without vehicle or price, and unlike the later steps its reply is not checked
        // with ok.
        if (status >= 1) api().actionAcceptOrder(id, null, null).blockingFirst();
        if (status >= 2) ok(api().actionConfirmTake(id));
        if (status >= 3) ok(api().actionConfirmDelivery(json(map("id", id, "confirm_delivery_sign", "sign.png"))));
        login(SHIPPER, PASSWORD);
        // Payment needs the shipper, which is why the shipper logs back in first; every caller is
        // therefore left logged in as the shipper.
        if (status >= 4) ok(api().actionOrderPay(id, "3", "0", "app"));
        return id;
    }

    // ---------------------------------------------------------------- screens

    /** From the app's start to the Orders tab showing page {@code tab}; its list. */
    private RecyclerView ordersTab(int tab) {
        // A fresh MainActivity each call, so the list reloads from the server and main is
        // replaced.
        main = startMain();
        click(main, R.id.btnItem3);
        return tab(tab);
    }

    private RecyclerView tab(int tab) {
        ((TabLayout) main.findViewById(R.id.mTablayout)).getTabAt(tab).select();
        // Lets the selected tab load its list before it is read.
        idle();
        return orderList(main, tab);
    }

    /** The details of row n of the Orders tab. */
    private OrderDetailsActivity details(int n) {
        row(ordersTab(0), n).performClick();
        return follow(main, OrderDetailsActivity.class);
    }

    /** The shown confirm dialog with this text: its second button. */
    private static void confirm(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(find(dialog.getWindow().getDecorView(), text));
        // btn_Jump is the dialog's confirming button.
        click(dialog, R.id.btn_Jump);
    }

    /** Confirms the shown call dialog; the number the dialer was opened with. */
    private static String dial(Activity from) {
        // Lets the click's dialog show before it is looked up.
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        String shown = text(dialog, R.id.tv_text);
        dialog.findViewById(R.id.btn_Jump).performClick();
        Intent call = shadowOf(from).getNextStartedActivity();
        assertNotNull(call);
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        // The number is the scheme-specific part of the dial URI, so it must match the dialog text
        // exactly.
        assertEquals(shown, call.getData().getSchemeSpecificPart());
        return shown;
    }

    private static boolean shown(View parent, int id) {
        // Only VISIBLE counts as shown; INVISIBLE and GONE both return false.
        return parent.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static boolean shown(Activity a, int id) {
        return shown(a.getWindow().getDecorView(), id);
    }
}
