/*
 * Runs the payment and wallet flows end to end against the test backend. Helper methods issue,
 * take and deliver orders through the app's API. The tests then pay them on screen by balance, by
 * WeChat, or by the driver on the shipper's behalf. A new driver's deposit gates taking orders,
 * and the wallet shows the balance, withdraws with an SMS code, and manages bank cards and a
 * filtered bill list. Setup runs as a given user through the API, while the checked steps click
 * the real screens. Many checks read state back through the API as whoever logged in last, so the
 * order of the login calls decides whose view is checked.
 */
package com.talsara.logistics;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;

import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;

import com.talsara.logistics.bean.OrderBean;
import com.talsara.logistics.processor.http.API;
import com.talsara.logistics.view.activity.MainActivity;
import com.talsara.logistics.view.activity.me.wallet.AddBankCarActivity;
import com.talsara.logistics.view.activity.me.wallet.BankCarListActivity;
import com.talsara.logistics.view.activity.me.wallet.MyWalletActivity;
import com.talsara.logistics.view.activity.me.wallet.PriceInfoDetailsActivity;
import com.talsara.logistics.view.activity.me.wallet.WithdrawalActivity;
import com.talsara.logistics.view.activity.order.MyOrderListActivity;
import com.talsara.logistics.view.activity.order.OrderDetailsActivity;
import com.talsara.logistics.view.activity.order.carpooling.FindCarpoolingOrderActivity;
import com.talsara.logistics.view.activity.pay.PayActivity;
import com.talsara.logistics.view.activity.pay.PayResultActivity;
import com.talsara.logistics.view.fragment.order.DriverOrderListFragment;
import com.talsara.logistics.view.widget.calender.CalendarMonthSelect;
import com.talsara.logistics.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Paying an order, the driver's deposit, the wallet: balance, withdraw, bank cards, bills. */
public class MoneyTest extends AppTestBase {
    /**
     * A seeded driver with no deposit paid and a 300.00 balance, as the deposit test expects; the
     * other tests use the base's driver.
     */
    private static final String NEW_DRIVER = "13900000003";

    @Test
    public void payAnOrderByBalanceFromTheOrderList() {
        // Weight 1 keeps the price within the shipper's 500.00 balance, and the 0 makes it a
        // pay-at-once order.
        String id = orderToPay(1, 0);
        MainActivity main = startMain();
        // Row 0 is the newest order, the one just delivered, shown as awaiting payment.
        View row = row(orders(main), 0);
        assertEquals("待支付", text(row, R.id.tv_order_state));
        row.findViewById(R.id.btnConfirm).performClick();
        PayActivity pay = follow(main, PayActivity.class);
        String price = order(id).getPrice();
        assertEquals(price, text(pay, R.id.tv_price));
        assertTrue(text(pay, R.id.tv_app_payment).endsWith("(可用:¥500.00)"));

        // The wallet must be chosen first; with no method chosen the pay button only toasts, as
        // the next test shows.
        click(pay, R.id.btn_app_pay);
        submit(pay, R.id.btn_pay, "支付成功");
        // Paying closes the pay screen and opens the result screen, which shows the same price
        // behind a currency sign.
        assertTrue(pay.isFinishing());
        PayResultActivity result = follow(pay, PayResultActivity.class);
        assertEquals("¥" + price, text(result, R.id.tv_price));
        // Back on main, the list row has reloaded as completed, and the result screen's button
        // opens details without the pay button.
        giveBack(pay, main);
        assertEquals("已完成", text(row(orders(main), 0), R.id.tv_order_state));
        click(result, R.id.btn_view_order);
        assertEquals(View.GONE, follow(result, OrderDetailsActivity.class).findViewById(R.id.btnConfirmPay).getVisibility());
        // the driver's side: done, and the freight (less the platform's charge) in his balance
        login(DRIVER, PASSWORD);
        // order() now runs as the driver, because login changed the user, and status 4 is the
        // completed state.
        assertEquals(4, order(id).getStatus());
        assertTrue(Double.parseDouble(api().getUserInfo().blockingFirst().getData().getMoney()) > 200);
    }

    @Test
    public void payRefusalsAndAWeChatPaymentPaidOnlyByWeChatsAnswer() {
        // Weight 10 prices the order above the 500.00 balance, so a balance payment is refused
        // further down.
        String heavy = orderToPay(10, 0);
        MainActivity main = startMain();
        row(orders(main), 0).performClick();
        OrderDetailsActivity details = follow(main, OrderDetailsActivity.class);
        click(details, R.id.btnConfirmPay);
        PayActivity pay = follow(details, PayActivity.class);
        submit(pay, R.id.btn_pay, "请选择支付方式");
        // the wallet chosen and unchosen again leaves nothing chosen
        click(pay, R.id.btn_app_pay);
        click(pay, R.id.btn_app_pay);
        submit(pay, R.id.btn_pay, "请选择支付方式");
        click(pay, R.id.btn_app_pay);
        // With the wallet chosen and the balance short, the screen stays open and the order stays
        // at status 3, awaiting payment.
        submit(pay, R.id.btn_pay, "余额不足，请选择其他支付方式");
        assertFalse(pay.isFinishing());
        assertEquals(3, order(heavy).getStatus());

        // WeChat with the balance still chosen: the balance falls short, so WeChat would pay it all
        click(pay, R.id.btn_wechat_pay);
        // Pressing pay only hands a request to the WeChat SDK; nothing is started and the order is
        // unchanged until WeChat answers.
        click(pay, R.id.btn_pay);
        assertFalse(pay.isFinishing());
        assertNull(shadowOf(pay).getNextStartedActivity());
        assertEquals(3, order(heavy).getStatus());
        // An errCode of -2, WeChat's cancel, shows a toast and leaves the pay screen open. A later
        // 0 counts as paid, finishes it and opens the result.
        weChatAnswers(-2);
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        assertFalse(pay.isFinishing());
        weChatAnswers(0);
        assertTrue(pay.isFinishing());
        follow(pay, PayResultActivity.class);
        // opened without the start methods' extras, the screen closes with a message
        assertTrue(Robolectric.buildActivity(PayActivity.class).setup().get().isFinishing());
        assertEquals("抱歉数据错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theDriverPaysOnTheShippersBehalfOnlyForPayOnArrival() {
        // Two orders for the base driver: a pay-at-once order first, then a pay-on-arrival one. In
        // the newest-first list, the pay-on-arrival order is row 0.
        orderToPay(1, 0);
        String onArrival = orderToPay(1, 1);
        login(DRIVER, PASSWORD);
        MyOrderListActivity mine = openFromMain(MyOrderListActivity.class, R.id.btnItem2, R.id.tv_my_order);
        RecyclerView list = list(mine, DriverOrderListFragment.class);
        // Row 1, the pay-at-once order, is refused because only the shipper may pay it, and the
        // pay screen stays open.
        PayActivity pay = payOnBehalf(mine, row(list, 1));
        assertEquals("该订单为立即支付，需由货主支付", ShadowToast.getTextOfLatestToast());
        assertFalse(pay.isFinishing());
        // Row 0, pay-on-arrival, is paid from the driver's balance, and the order completes with
        // status 4.
        pay = payOnBehalf(mine, row(list, 0));
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(pay.isFinishing());
        assertEquals(4, order(onArrival).getStatus());
    }

    @Test
    public void theWalletShowsTheBalanceAndAWithdrawalLowersIt() {
        // The first card added becomes the withdrawal screen's default card, described by bank and
        // last four digits.
        addCard(SHIPPER, "6222021234567890123");
        MyWalletActivity wallet = wallet(SHIPPER);
        assertEquals("¥500.00", text(wallet, R.id.tv_total_money));
        click(wallet, R.id.btn_withdrawal_of_balance);
        WithdrawalActivity withdraw = follow(wallet, WithdrawalActivity.class);
        assertEquals("中国工商银行(尾号0123)", text(withdraw, R.id.tv_bank));
        assertEquals("可提余额 500.00元，", text(withdraw, R.id.tv_money));
        click(withdraw, R.id.tv_all_withdrawal);
        // The withdraw-all link fills in the whole 500.00 balance, which the next line overwrites
        // with 120.
        assertEquals("500.00", text(withdraw, R.id.et_moeny));
        type(withdraw, R.id.et_moeny, "120");
        // The code is requested before it is read back, so the backend holds one for this phone.
        click(withdraw, R.id.btn_get_code);
        type(withdraw, R.id.et_code, backend.smsCode(SHIPPER));
        click(withdraw, R.id.btn_confirm);
        assertTrue(withdraw.isFinishing());
        // 500.00 less 120 leaves 380.00, and the open wallet screen shows the new balance once the
        // withdrawal screen closes.
        assertEquals("¥380.00", text(wallet, R.id.tv_total_money));

        click(wallet, R.id.btn_price_info_details);
        PriceInfoDetailsActivity bills = follow(wallet, PriceInfoDetailsActivity.class);
        View bill = row(bills, 0);
        assertEquals("提现", text(bill, R.id.tv_title));
        // The bill list puts the withdrawal first, as a negative amount.
        assertEquals("-¥120.00", text(bill, R.id.tv_price));
    }

    @Test
    public void withdrawalChecks() {
        // With no card on file, the bank line shows the prompt and confirm refuses before any
        // other check.
        WithdrawalActivity withdraw = withdrawal(SHIPPER);
        assertEquals("请选择银行卡", text(withdraw, R.id.tv_bank));
        submit(withdraw, R.id.btn_confirm, "请选择银行卡");

        addCard(SHIPPER, "6228481234567890");
        withdraw = withdrawal(SHIPPER);
        // The checks run in a fixed order: card, amount, code present, balance (600 over 500.00),
        // and then the code's value. Each is reached only once the earlier one passes.
        submit(withdraw, R.id.btn_confirm, "请输入需要提现的金额");
        type(withdraw, R.id.et_moeny, "600");
        submit(withdraw, R.id.btn_confirm, "请输入验证码");
        type(withdraw, R.id.et_code, "000000");
        submit(withdraw, R.id.btn_confirm, "可提现余额不足");
        // Dropping to 100 passes the balance check, so the made-up code is now checked and
        // refused.
        type(withdraw, R.id.et_moeny, "100");
        submit(withdraw, R.id.btn_confirm, "验证码错误");
        assertFalse(withdraw.isFinishing());
        // No refused attempt changed the balance.
        assertEquals("500.00", api().getUserInfo().blockingFirst().getData().getMoney());
    }

    @Test
    public void addACardWithItsBankLookedUpAndItsChecks() {
        WithdrawalActivity withdraw = withdrawal(SHIPPER);
        click(withdraw, R.id.tv_bank);
        BankCarListActivity cards = follow(withdraw, BankCarListActivity.class);
        // A user with no cards sees the list's no-data view.
        assertEquals(View.VISIBLE, cards.findViewById(R.id.noDataView).getVisibility());
        click(cards, R.id.tv_add_bank_car);
        AddBankCarActivity add = follow(cards, AddBankCarActivity.class);
        submit(add, R.id.btn_submit, "请输入银行卡号");
        // A number the lookup cannot match gets a toast instead of a bank name.
        type(add, R.id.et_car_number, "9999001234567890");
        // Advancing the main looper 1.5 s lets the bank lookup started by typing finish before its
        // toast or name is read.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertEquals("未识别的银行卡号", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_car_number, "6217001234567890");
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertEquals("中国建设银行", text(add, R.id.tv_bank_name));
        submit(add, R.id.btn_submit, "请输入持卡人姓名");
        type(add, R.id.et_name, "张货主");
        submit(add, R.id.btn_submit, "请输入身份证号");
        type(add, R.id.et_id_card, "330106199001011234");
        submit(add, R.id.btn_submit, "请输入银行预留手机号");
        type(add, R.id.et_phone, "1380000");
        // A seven-digit phone is refused by the get-code button. Submit then still stops at the
        // missing code, because no code was typed.
        submit(add, R.id.btn_get_code, "请您输入正确的手机号码");
        submit(add, R.id.btn_submit, "请输入验证码");
        type(add, R.id.et_phone, SHIPPER);
        click(add, R.id.btn_get_code);
        type(add, R.id.et_code, backend.smsCode(SHIPPER));
        submit(add, R.id.btn_submit, "添加成功");
        // Returning to the card list reloads it: the new card replaces the no-data view and is
        // described by its last four digits.
        giveBack(add, cards);
        assertEquals(View.GONE, cards.findViewById(R.id.noDataView).getVisibility());
        assertEquals("尾号7890的储蓄卡", text(row(cards, 0), R.id.tv_numbder_describe));
    }

    @Test
    public void theDepositLetsARefusedAcceptThrough() {
        // A pay-at-once order for the new driver to find.
        String id = issue(1, 0);
        String code = order(id).getOrder_code();
        login(NEW_DRIVER, PASSWORD);
        // The found-goods list near the given position shows the order just issued in row 0,
        // matched by its order code.
        FindCarpoolingOrderActivity goods = carpoolOrders(findGoods(30.28, 120.13), false);
        View row = row(goods, 0);
        assertEquals(code, text(row, R.id.tv_order_number));
        // The first accept is refused for the missing deposit and leads straight to the pay
        // screen, priced 50.0 against the 300.00 balance.
        accept(row);
        assertEquals("司机未交纳保证金", ShadowToast.getTextOfLatestToast());
        PayActivity pay = follow(goods, PayActivity.class);
        assertEquals("50.0", text(pay, R.id.tv_price));
        assertTrue(text(pay, R.id.tv_app_payment).endsWith("(可用:¥300.00)"));
        click(pay, R.id.btn_app_pay);
        submit(pay, R.id.btn_pay, "支付成功");
        follow(pay, PayResultActivity.class);

        // The same row is accepted again once the deposit is paid, so the order reaches status 1
        // and 300.00 − 50.00 = 250.00 is left.
        accept(row);
        assertEquals("接单成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, order(id).getStatus());
        assertEquals("250.00", api().getUserInfo().blockingFirst().getData().getMoney());
    }

    @Test
    public void pickAnotherCardAndDeleteOneBySwiping() {
        // Two cards are added; the first one, ending 0123, stays the default on the withdrawal
        // screen.
        addCard(SHIPPER, "6222021234567890123");
        addCard(SHIPPER, "6225881234560001");
        WithdrawalActivity withdraw = withdrawal(SHIPPER);
        assertEquals("中国工商银行(尾号0123)", text(withdraw, R.id.tv_bank));
        click(withdraw, R.id.tv_bank);
        BankCarListActivity cards = follow(withdraw, BankCarListActivity.class);
        RecyclerView list = cards.findViewById(R.id.recycler_view);
        assertEquals("尾号0001的储蓄卡", text(row(list, 1), R.id.tv_numbder_describe));
        // Tapping a row picks that card, closes the list and updates the withdrawal screen's bank
        // line once the looper idles.
        row(list, 1).performClick();
        idle();
        assertTrue(cards.isFinishing());
        assertEquals("招商银行(尾号0001)", text(withdraw, R.id.tv_bank));

        click(withdraw, R.id.tv_bank);
        cards = follow(withdraw, BankCarListActivity.class);
        list = cards.findViewById(R.id.recycler_view);
        View first = row(list, 0);
        // The left swipe opens row 0's right-hand menu.
        swipeLeft(list, first);
        assertTrue(((SwipeMenuLayout) first).isRightMenuOpen());
        ((View) find(first, "删除").getParent()).performClick();
        // The click above lands on the delete label's parent, the menu item, which asks for
        // confirmation in a dialog.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("是否要删除银行卡", text(confirm, R.id.tv_text));
        // Confirming removes the first card and leaves only the one ending 0001.
        click(confirm, R.id.btn_Jump);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("尾号0001的储蓄卡", text(row(list, 0), R.id.tv_numbder_describe));
    }

    @Test
    public void billsNarrowedByTypeAndByDateRange() {
        String id = orderToPay(1, 0);
        // The shipper, logged in again by orderToPay, pays through the API, and is_pay 1 confirms
        // it; the driver's bill list then shows it as freight income.
        assertEquals(1, api().actionOrderPay(id, "3", "0", "app").blockingFirst().getData().getIs_pay());
        addCard(DRIVER, "6222021234567890123");
        API api = api();
        // The code is sent before the cashout so the backend holds one to read back for the
        // driver.
        api.sendSmsCode(DRIVER).blockingFirst();
        String card = api.getFirstCard().blockingFirst().getData().getId();
        // The driver withdraws 50 to the first card, giving two bills: the withdrawal, newest, and
        // the freight income.
        ok(api.actionCashout(card, "50", backend.smsCode(DRIVER)));

        MyWalletActivity wallet = wallet(DRIVER);
        click(wallet, R.id.btn_price_info_details);
        PriceInfoDetailsActivity bills = follow(wallet, PriceInfoDetailsActivity.class);
        RecyclerView list = bills.findViewById(R.id.recycler_view);
        assertEquals(2, rows(list));
        assertEquals("-¥50.00", text(row(list, 0), R.id.tv_price));
        assertTrue(text(row(list, 1), R.id.tv_price).startsWith("+¥"));

        click(bills, R.id.btn_search_type);
        // The type menu opens in a popup window, so its items are found through the window manager
        // instead of the activity.
        popupView(R.id.tv_type_withdrawal).performClick();
        idle();
        assertEquals("提现", text(bills, R.id.tv_search_type));
        assertEquals(1, rows(list));
        assertEquals("提现", text(row(list, 0), R.id.tv_title));
        click(bills, R.id.btn_search_type);
        popupView(R.id.tv_type_group_order).performClick();
        idle();
        assertEquals(1, rows(list));
        assertEquals("运费收入", text(row(list, 0), R.id.tv_title));

        // A range from the first shown day of last month to the next cell excludes today's bills,
        // so nothing shows. A range that reaches today brings back the freight bill, with the type
        // filter still applied.
        pickDates(bills, false);
        assertEquals(0, rows(list));
        pickDates(bills, true);
        assertEquals(1, rows(list));
        assertEquals("运费收入", text(row(list, 0), R.id.tv_title));
        // the calendar's month bar shows a day too when set to
        click(bills, R.id.btn_search_time);
        // The time button opens the calendar dialog, which holds the month bar.
        CalendarMonthSelect bar = ShadowDialog.getLatestDialog().findViewById(R.id.mMonthSelectView);
        bar.setSelectDay(true);
        bar.setDay(18);
        assertEquals("18", text(bar, R.id.tv_day));
    }

    // ---------------------------------------------------------------- helpers

    /** A bank card of the user, added through the app's API with the SMS code sent to the user's phone. */
    private void addCard(String phone, String number) {
        // as(phone) gives an API acting as that user; the code is sent first so backend.smsCode
        // has one for this phone.
        API api = as(phone);
        api.sendSmsCode(phone).blockingFirst();
        ok(api.addBankCard(map("bank_card_no", number, "bank_card_name", "持卡人", "bank_card_id_number", "330106199001011234",
                "bank_card_phone", phone, "sms_code", backend.smsCode(phone))));
    }

    /** The wallet from the Me tab, the user logged in. */
    private static MyWalletActivity wallet(String phone) {
        login(phone, PASSWORD);
        return openFromMain(MyWalletActivity.class, R.id.btnItem4, R.id.btn_wallet);
    }

    /**
     * Opens the withdrawal screen from the wallet of a freshly logged-in user.
     */
    private static WithdrawalActivity withdrawal(String phone) {
        MyWalletActivity wallet = wallet(phone);
        click(wallet, R.id.btn_withdrawal_of_balance);
        return follow(wallet, WithdrawalActivity.class);
    }

    /** A waiting carpool order of the shipper, issued through the app's API; its price grows with the weight. */
    private static String issue(int weight, int payOnArrival) {
        API api = as(SHIPPER);
        // The order goes from address 1 to address 2; weight and settlement type are the
        // parameters. Settlement 1 is the pay-on-arrival case the driver test relies on.
        api.submitOrder(json("{\"address_start_id\":\"1\",\"address_end_id\":\"2\",\"delivery_type\":\"0\",\"goods_type\":\"1\","
                + "\"goods_num\":\"1\",\"goods_weight\":\"" + weight + "\",\"goods_volume\":\"1\",\"pack_type\":[\"5\"],\"settlement_type\":\"" + payOnArrival + "\"}")).blockingFirst();
        // The new order is taken from the first item of the first page of 20, so the list must
        // come newest first.
        return api.getOrderList("1", "20", "1", "-1").blockingFirst().getData().getData().get(0).getUuid();
    }

    /** An order issued, then taken and delivered by the seed driver through the app's API: 待支付; the shipper logged in again. */
    private static String orderToPay(int weight, int payOnArrival) {
        String id = issue(weight, payOnArrival);
        API api = as(DRIVER);
        // The driver accepts without the two optional arguments and then confirms pickup and
        // delivery, in that order.
        api.actionAcceptOrder(id, null, null).blockingFirst();
        ok(api.actionConfirmTake(id));
        ok(api.actionConfirmDelivery(json(map("id", id, "confirm_delivery_sign", "sign.png"))));
        // Logging the shipper back in makes later API and screen calls run as the shipper.
        login(SHIPPER, PASSWORD);
        return id;
    }

    /** A finger drag from right to left across the row: the swipe list opens the row's menu. */
    private static void swipeLeft(RecyclerView list, View row) {
        // All events share the down time t and are 20 ms apart: 0, 20, 40, 60 and 80 ms.
        long t = SystemClock.uptimeMillis();
        float y = row.getTop() + row.getHeight() / 2f;
        // x runs 1000, 950, 800, 500 and ends at 500, a 500 px leftward drag along the row's
        // vertical centre.
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE,
                MotionEvent.ACTION_UP}, xs = {1000, 950, 800, 500, 500};
        for (int i = 0; i < actions.length; i++) {
            MotionEvent e = MotionEvent.obtain(t, t + i * 20, actions[i], xs[i], y, 0);
            list.dispatchTouchEvent(e);
            e.recycle();
        }
        // Idling a second lets the menu's open animation finish before it is checked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** A view of the popup window that is showing. */
    private static View popupView(int id) {
        // A popup is a window of its own, so every root view known to the window manager is
        // searched.
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            View v = windows.getRootView(name).findViewById(id);
            // isShown skips a view with the same id in a hidden window.
            if (v != null && v.isShown()) return v;
        }
        throw new AssertionError("no popup shows " + id);
    }

    /**
     * A date range picked in the bill screen's calendar: from the first day shown on last month's
     * page to the next one (before today), or to today.
     */
    private static void pickDates(Activity bills, boolean toToday) {
        click(bills, R.id.btn_search_time);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The back button moves to last month's page; idling lets the pager settle, since tapDay
        // picks the page whose left edge equals the pager's scroll.
        dialog.findViewById(R.id.btn_back).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        tapDay(dialog, 0);
        if (toToday) {
            dialog.findViewById(R.id.btn_next).performClick();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            java.util.Calendar first = java.util.Calendar.getInstance();
            int today = first.get(java.util.Calendar.DAY_OF_MONTH);
            first.set(java.util.Calendar.DAY_OF_MONTH, 1);
            // DAY_OF_WEEK minus SUNDAY is the column of day 1. For a month starting on Wednesday
            // (offset 3), with today the 18th, the cell is 3 + 17 = 20, which is row 2, column 6.
            tapDay(dialog, first.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY + today - 1);
        } else {
            // Cell 1 is the day after cell 0, both on last month's page, so the range ends before
            // today.
            tapDay(dialog, 1);
        }
        click(dialog, R.id.btn_confirm);
        assertFalse(dialog.isShowing());
    }

    /** A tap on the day in this cell (week rows of 7, Sunday first) of the calendar's shown month. */
    private static void tapDay(Dialog dialog, int cell) {
        View calendar = dialog.findViewById(R.id.calendarView);
        // Measuring and laying out at 1050 by 1320 gives the pages a known, nonzero size for the
        // tap coordinates.
        calendar.measure(View.MeasureSpec.makeMeasureSpec(1050, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1320, View.MeasureSpec.EXACTLY));
        calendar.layout(0, 0, 1050, 1320);
        // Child 1 of the calendar is its month pager, and the shown page is the child whose left
        // edge equals the pager's scroll.
        ViewPager pager = (ViewPager) ((ViewGroup) calendar).getChildAt(1);
        View month = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) month = pager.getChildAt(i);
        }
        // Each cell is a seventh of the page's width and a sixth of its height, and is tapped at
        // its centre. Cell 9 is column 2, row 1, so on a 1050-wide page x = 2.5 × 150 = 375.
        float x = (cell % 7 + 0.5f) * month.getWidth() / 7, y = (cell / 7 + 0.5f) * month.getHeight() / 6;
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same time and spot make a tap.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
            month.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    private static OrderBean order(String id) {
        // Reads the order as whoever is logged in now.
        return api().getOrderDetails(id).blockingFirst().getData();
    }

    /** 代付款 in the details of the driver's order on this row, by balance. */
    private static PayActivity payOnBehalf(Activity list, View row) {
        // Opens the order from the driver's list, chooses balance and presses pay, leaving the
        // checks to the caller.
        row.performClick();
        OrderDetailsActivity details = follow(list, OrderDetailsActivity.class);
        click(details, R.id.btnBehalfPay);
        PayActivity pay = follow(details, PayActivity.class);
        click(pay, R.id.btn_app_pay);
        click(pay, R.id.btn_pay);
        return pay;
    }

    /** WeChat's answer to the PayReq as the WeChat app sends it to WXPayEntryActivity. */
    private static void weChatAnswers(int errCode) {
        // In WeChat's codes, errCode 0 is success and -2 a cancel; prepayId is a fixed value.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.prepayId = "wx-prepay";
        weChatAnswers(WXPayEntryActivity.class, "YOUR_WECHAT_APP_ID", resp);
    }
}
