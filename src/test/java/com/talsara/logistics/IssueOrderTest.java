/*
 * Issues shipper orders, carpool and charter, through the issue screen and its sub-screens. Each
 * order is built in the same sequence: pickAddresses, enterGoods, forecast to let the debounced
 * price settle, then confirmOrder through the price-details and notice dialogs. The backend's
 * stored rows are then read by reflection through table() to check what the app sent. The same
 * file covers the coupon list and feedback with pictures. Those tests call photo() before anything
 * else, so the image picker has pictures to offer. visible and shownTexts walk view trees: the
 * first finds the page a ViewPager is showing, the second collects displayed text for membership
 * checks.
 */
package com.talsara.logistics;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.talsara.logistics.bean.OrderBean;
import com.talsara.logistics.imagepicker.activity.ImagePickerActivity;
import com.talsara.logistics.view.activity.MainActivity;
import com.talsara.logistics.view.activity.address.AddressBookActivity;
import com.talsara.logistics.view.activity.common.GalleryImageActivity;
import com.talsara.logistics.view.activity.me.FeedbackActivity;
import com.talsara.logistics.view.activity.me.MyCouponActivity;
import com.talsara.logistics.view.activity.order.CarInfoActivity;
import com.talsara.logistics.view.activity.order.GoodsInfoActivity;
import com.talsara.logistics.view.activity.order.IssueOrderActivity;
import com.talsara.logistics.view.activity.order.OrderDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issuing an order, my coupons, feedback with pictures (image picker, upload, gallery). */
public class IssueOrderTest extends AppTestBase {

    /**
     * A carpool order from the home shortcut, paid on arrival, checked field by field in the
     * backend's orders table.
     */
    @Test
    public void carpoolOrderFromHomeIsPricedAsForecastAndListedForTheShipper() {
        login("13800000001", "123456");
        MainActivity main = startMain();
        main.findViewById(R.id.ivCarPooling).performClick();
        IssueOrderActivity issue = follow(main, IssueOrderActivity.class);
        // The shipper starts with two usable coupons. After the coupon test uses one, a new issue
        // screen shows one.
        assertEquals("2张可用", text(issue, R.id.tv_coupon_number));
        pickAddresses(issue);
        enterGoods(issue, false);
        // A declared value of 10000 gives a premium of 30.00, that is 10000 × 0.003.
        type(issue, R.id.et_declared_value, "10000");
        // Lets the text watcher's update of the premium label run.
        idle();
        assertEquals("[保费：30.00]", text(issue, R.id.tv_declared_value_company));
        issue.findViewById(R.id.tv_pay_method_arrival).performClick();
        // After the debounce the forecast price exceeds 30, the premium alone.
        forecast();
        String price = text(issue, R.id.tv_price);
        assertTrue(price, Double.parseDouble(price) > 30);

        issue.findViewById(R.id.btn_issue_order).performClick();
        confirmOrder(issue);

        // The first row of the orders table is read as this order. Its price must equal the price
        // shown when it was issued.
        JsonObject order = orders().get(0).getAsJsonObject();
        assertEquals(price, order.get("price").getAsString());
        assertEquals("¥30.00", order.get("policy").getAsString());
        // Choosing payment on arrival is stored as settlement_type "1" inside the nested "_"
        // object.
        assertEquals("1", order.getAsJsonObject("_").get("settlement_type").getAsString());
        assertEquals(0, order.get("status").getAsInt());
        // The order's code appears among the texts the shipper's order list shows.
        assertTrue(shownTexts(orders(main)).contains(order.get("order_code").getAsString()));
    }

    @Test
    public void charterOrderWithVehicleServicesAndGoodsPhoto() throws Exception {
        // A blue picture for the goods photo. The pixel check at the end allows for JPEG changing
        // the exact colour.
        photo("goods.png", Color.BLUE);
        login("13800000001", "123456");
        MainActivity main = startMain();
        main.findViewById(R.id.ivCarCharter).performClick();
        IssueOrderActivity issue = follow(main, IssueOrderActivity.class);
        pickAddresses(issue);
        enterGoods(issue, true);
        // A charter order cannot be issued without vehicle information.
        submit(issue, R.id.btn_issue_order, "请选择车辆信息");

        issue.findViewById(R.id.car_info_layout).performClick();
        CarInfoActivity car = follow(issue, CarInfoActivity.class);
        // The car screen's first check is the loading and unloading mode.
        submit(car, R.id.btn_ok, "请选择装卸类型");
        clickItem(car.findViewById(R.id.recycler_view_unloading_mode), 0);
        clickItem(car.findViewById(R.id.recycler_view_length), 1);
        // The fourth model click is refused, so the first three stay selected and are joined with
        // commas.
        for (int i = 0; i < 4; i++) clickItem(car.findViewById(R.id.recycler_view_model), i);
        assertEquals("车型最多选择三项", ShadowToast.getTextOfLatestToast());
        click(car, R.id.btn_ok);
        assertEquals("一装一卸 6.8米 平板,高栏,厢式", text(issue, R.id.tv_vehicle_info));

        issue.findViewById(R.id.btn_added_value_service).performClick();
        Dialog services = ShadowDialog.getLatestDialog();
        clickItem(services.findViewById(R.id.recycler_view), 0);
        // Selecting the first service shows 50.0 in its dialog, and ¥50.00 later in the price
        // details.
        assertEquals("50.0", text(services, R.id.tv_price));
        services.findViewById(R.id.btn_ok).performClick();
        assertEquals("装货协助", text(issue, R.id.tv_added_value_services));

        // The issue button now opens the price-details dialog, which shownDialog finds by its
        // added-service view.
        click(issue, R.id.btn_issue_order);
        Dialog prices = shownDialog(R.id.tv_added_service_price);
        assertEquals("¥50.00", text(prices, R.id.tv_added_service_price));
        confirmOrder(issue);

        JsonObject order = orders().get(0).getAsJsonObject();
        assertEquals(1, order.get("delivery_type").getAsInt());
        assertEquals("6.8米", order.get("vehicle_length").getAsString());
        assertEquals("装货协助", order.getAsJsonArray("added_service").get(0).getAsString());
        String image = order.getAsJsonArray("imageurl").get(0).getAsString();
        // The uploaded photo is stored as a .jpg URL, and the backend serves non-empty bytes for
        // it.
        assertTrue(image.endsWith(".jpg") && served(image).length > 0);
        // the shipper's order shows the uploaded photo, which opens in the gallery
        issue.findViewById(R.id.btn_go_back).performClick();
        clickItem(orders(main), 0);
        OrderDetailsActivity details = follow(main, OrderDetailsActivity.class);
        details.findViewById(R.id.iv_picture1).performClick();
        GalleryImageActivity gallery = follow(details, GalleryImageActivity.class);
        // The gallery's ViewPager may hold pages that are not on screen. visible picks the
        // ImageView of the page actually shown.
        ImageView shown = (ImageView) visible(gallery.findViewById(R.id.mViewPager), ImageView.class);
        // The picture loads asynchronously, so the test waits until a bitmap is set.
        waitFor(() -> shown.getDrawable() instanceof BitmapDrawable);
        Bitmap loaded = ((BitmapDrawable) shown.getDrawable()).getBitmap();
        int pixel = loaded.getPixel(1, 1);
        assertTrue(Integer.toHexString(pixel), Color.blue(pixel) > 200 && Color.red(pixel) < 50);
        // the new order waits for drivers: the approved driver finds it among the biddings
        List<OrderBean> found = as(DRIVER).getLookingGoods(map("page_index", 1, "page_size", 20, "type", 1)).blockingFirst().getData().getData();
        assertEquals(order.get("order_code").getAsString(), found.get(0).getOrder_code());
    }

    @Test
    public void submitNeedsASenderAndACouponLowersTheForecastOnce() {
        login("13800000001", "123456");
        IssueOrderActivity issue = openFromMain(IssueOrderActivity.class, R.id.ivCarPooling);
        // The sender's address is checked first, then the goods information.
        submit(issue, R.id.btn_issue_order, "请选择发货地址");
        pickAddresses(issue);
        submit(issue, R.id.btn_issue_order, "请选择物品信息");
        enterGoods(issue, false);
        forecast();
        double before = Double.parseDouble(text(issue, R.id.tv_price));

        click(issue, R.id.btn_coupon);
        Dialog coupons = ShadowDialog.getLatestDialog();
        RecyclerView list = coupons.findViewById(R.id.recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
        // Using the second coupon lowers the forecast by 20. For example, 100.00 before becomes
        // 80.00.
        row(list, 1).findViewById(R.id.tv_go_use).performClick();
        assertEquals("拼车优惠券", text(issue, R.id.tv_coupon_number));
        forecast();
        assertEquals(before - 20, Double.parseDouble(text(issue, R.id.tv_price)), 0.001);
        // An eight-digit declared value is over the limit. The field is cut back to its first
        // seven digits, 1234567.
        type(issue, R.id.et_declared_value, "12345678");
        assertEquals("超过保价价值上限", ShadowToast.getTextOfLatestToast());
        assertEquals("1234567", text(issue, R.id.et_declared_value));
        // Clearing the field removes the premium, so later prices compare with the value read
        // before the coupon.
        type(issue, R.id.et_declared_value, "");

        // the shipper's rebate lowers the price, up to the freight
        issue.findViewById(R.id.btn_issue_order).performClick();
        // The issue button opens the rebate dialog, found by its rebate field.
        EditText rebate = shownDialog(R.id.et_rebate_price).findViewById(R.id.et_rebate_price);
        // A rebate larger than the freight is refused with a toast.
        rebate.setText("99999");
        forecast();
        assertEquals("返点不能超过运费", ShadowToast.getTextOfLatestToast());
        // A rebate of 5 on top of the 20 coupon gives before − 25. It is stored as "5.00".
        rebate.setText("5");
        forecast();
        assertEquals(before - 25, Double.parseDouble(text(issue, R.id.tv_price)), 0.001);
        confirmOrder(issue);
        assertEquals("5.00", orders().get(0).getAsJsonObject().get("rebate_price").getAsString());
        // the coupon served this order: only one is left to use
        IssueOrderActivity next = Robolectric.buildActivity(IssueOrderActivity.class).setup().get();
        idle();
        assertEquals("1张可用", text(next, R.id.tv_coupon_number));
    }

    @Test
    public void myCouponsFromMeShowUsableAndUsedTabs() {
        login("13800000001", "123456");
        MyCouponActivity coupons = openFromMain(MyCouponActivity.class, R.id.btnItem4, R.id.btn_coupon);
        // The click on tv_receive_address comes before the fragment lookup, because the second
        // tab's view is read right after it.
        click(coupons, R.id.tv_receive_address);
        List<Fragment> tabs = coupons.getSupportFragmentManager().getFragments();
        RecyclerView usable = tabs.get(0).getView().findViewById(R.id.recycler_view);
        RecyclerView used = tabs.get(1).getView().findViewById(R.id.recycler_view);
        assertEquals(2, usable.getAdapter().getItemCount());
        assertTrue(shownTexts(usable).containsAll(Arrays.asList("新人立减券", "拼车优惠券")));
        View row = row(usable, 0);
        // Usable coupons carry no used stamp. Their description expands when its row section is
        // clicked.
        assertEquals(View.GONE, row.findViewById(R.id.iv_used).getVisibility());
        row.findViewById(R.id.btn_coupon_describe_layout).performClick();
        assertEquals(View.VISIBLE, row(usable, 0).findViewById(R.id.describe_layout).getVisibility());
        // the expired one is under the second tab, stamped
        assertEquals(1, used.getAdapter().getItemCount());
        assertTrue(shownTexts(used).contains("春节优惠券"));
        assertEquals(View.VISIBLE, row(used, 0).findViewById(R.id.iv_used).getVisibility());
    }

    @Test
    public void feedbackWithTwoPickedPicturesReachesTheBackend() throws Exception {
        // Each file is named by the colour's int value. Color.RED is 0xFFFF0000, which gives
        // "-65536.png".
        for (int color : new int[]{Color.RED, Color.GREEN, Color.YELLOW, Color.CYAN}) photo(color + ".png", color);
        login("13800000001", "123456");
        FeedbackActivity feedback = openFromMain(FeedbackActivity.class, R.id.btnItem4, R.id.btn_feedback);
        // Feedback with no text is refused.
        submit(feedback, R.id.btn_submit, "请您输入反馈意见内容");

        ImagePickerActivity picker = openPicker(feedback, addPicture(feedback));
        // Position 0 of the picker is the camera entry, so positions 1 to 4 are four album
        // pictures. The fourth is refused at three.
        for (int i = 1; i <= 4; i++) clickItem(picker.findViewById(R.id.rv_images), i);
        assertEquals("最多只能选择3张", ShadowToast.getTextOfLatestToast());
        assertEquals("完成(3/3)", text(picker, R.id.tv_commit));
        // Going back finishes the picker. The test then opens a fresh picker for the two pictures
        // it keeps.
        picker.findViewById(R.id.tv_back).performClick();
        assertTrue(picker.isFinishing());

        // one picture from the album, one taken with the host's camera
        picker = openPicker(feedback, addPicture(feedback));
        clickItem(picker.findViewById(R.id.rv_images), 1);
        // Registers a camera app for ACTION_IMAGE_CAPTURE and grants the CAMERA permission. Only
        // then does the camera entry start the capture intent.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "host.camera";
        camera.activityInfo.name = "host.camera.CameraActivity";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        clickItem(picker.findViewById(R.id.rv_images), 0);
        Intent shot = shadowOf(picker).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.getAction());
        // the camera app writes the photo where the picker's FileProvider uri points (the save path)
        Uri target = shot.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Bitmap photo = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.MAGENTA);
        // Writes a 64×48 magenta JPEG into the app's Pictures folder, under the file name the
        // output URI ends with.
        try (FileOutputStream out = new FileOutputStream(new File(feedback.getFilesDir(), "Pictures/" + target.getLastPathSegment()))) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Returns RESULT_OK to the picker as the camera would, then hands the picker's selection
        // back to the feedback screen.
        shadowOf(picker).receiveResult(shot, Activity.RESULT_OK, null);
        giveBack(picker, feedback);
        type(feedback, R.id.et_content, "司机很准时");
        // Picks the second feedback type. The stored row's type is asserted as 1.
        clickItem(feedback.findViewById(R.id.recycler_view), 1);
        ViewGroup pictures = feedback.findViewById(R.id.add_picture);
        // The second picture slot opens the gallery at picture 2 of 2.
        pictures.findViewById(R.id.image_layout2).performClick();
        GalleryImageActivity gallery = follow(feedback, GalleryImageActivity.class);
        assertEquals("2/2", text(gallery, R.id.tvNumber));

        submit(feedback, R.id.btn_submit, "提交成功");
        JsonObject sent = table("feedback").get(0).getAsJsonObject();
        assertEquals(1, sent.get("type").getAsInt());
        assertEquals("司机很准时", sent.get("content").getAsString());
        JsonArray urls = sent.getAsJsonArray("image_url");
        // Both pictures, the album one and the camera one, were uploaded as JPEG URLs.
        assertEquals(2, urls.size());
        // the album's PNG went up as CompressHelper's JPEG copy
        for (JsonElement url : urls) assertTrue(url.getAsString().endsWith(".jpg") && served(url.getAsString()).length > 0);
    }

    @Test
    public void feedbackStopsWaitingWhenItsPictureCannotBeUploaded() throws Exception {
        photo("red.png", Color.RED);
        login(SHIPPER, PASSWORD);
        FeedbackActivity feedback = openFromMain(FeedbackActivity.class, R.id.btnItem4, R.id.btn_feedback);
        // With the backend stopped, the picture upload cannot succeed.
        backend.stop();
        pick(feedback, addPicture(feedback), 1);
        type(feedback, R.id.et_content, "司机很准时");
        feedback.findViewById(R.id.btn_submit).performClick();
        // each failed upload used to start the next one at once
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Runs at most 100 main-looper tasks. If failed uploads kept scheduling new ones, the
        // looper would not go idle within that bound.
        for (int i = 0; i < 100 && !looper.isIdle(); i++) looper.runOneTask();
        assertTrue(looper.isIdle());
        assertEquals("图片上传失败，请重新提交", ShadowToast.getTextOfLatestToast());
    }

    // ---------------------------------------------------------------- steps through the screens

    /** Sender and receiver picked from the address book (its first rows, the seed addresses). */
    private static void pickAddresses(IssueOrderActivity issue) {
        // The first pass picks the sender. The second switches the address book to its receiver
        // tab before picking.
        int[] buttons = {R.id.btn_start_address_book, R.id.btn_end_address_book};
        for (int i = 0; i < 2; i++) {
            issue.findViewById(buttons[i]).performClick();
            AddressBookActivity book = follow(issue, AddressBookActivity.class);
            if (i == 1) {
                click(book, R.id.tv_receive_address);
            }
            // Row 0 of the list on the shown page is clicked. The book returns that address and
            // finishes.
            RecyclerView rows = (RecyclerView) visible(book.findViewById(R.id.mViewPager), RecyclerView.class);
            row(rows, 0).performClick();
            idle();
            assertTrue(book.isFinishing());
        }
        // The two seed addresses' street texts show on the issue screen.
        assertTrue(text(issue, R.id.tv_shipper_information_address).contains("文三路100号"));
        assertTrue(text(issue, R.id.tv_addressee_address_text).contains("世纪大道200号"));
    }

    /** The goods form: its checks, then 日用百货 in 纸箱, 2 pieces, 1.5 t, 3 m³ (charter: with a photo). */
    private static void enterGoods(IssueOrderActivity issue, boolean withPhoto) {
        issue.findViewById(R.id.btn_goods_info).performClick();
        GoodsInfoActivity goods = follow(issue, GoodsInfoActivity.class);
        // The goods checks run in this order: type, packing, quantity.
        submit(goods, R.id.btn_ok, "请您选择物品类型");
        clickItem(goods.findViewById(R.id.recycler_goods_type_label), 0);
        submit(goods, R.id.btn_ok, "请您选择物品包装");
        clickItem(goods.findViewById(R.id.recycler_goods_packing_label), 0);
        submit(goods, R.id.btn_ok, "请填写物品数量");
        type(goods, R.id.et_goods_num, "2");
        // 150 is above the weight maximum of 100, so it is refused. 1.5 is accepted.
        type(goods, R.id.et_goods_weight, "150");
        assertEquals("最大值为：100", ShadowToast.getTextOfLatestToast());
        type(goods, R.id.et_goods_weight, "1.5");
        type(goods, R.id.et_goods_volume, "3");
        // Only the charter path adds a goods photo, taken from the first album picture.
        if (withPhoto) pick(goods, addPicture(goods), 1);
        click(goods, R.id.btn_ok);
        assertTrue(goods.isFinishing());
        assertEquals("日用百货/纸箱", text(issue, R.id.tv_goods_info));
    }

    /** The price details' order button, then the notice's OK: the order is sent. */
    private static void confirmOrder(IssueOrderActivity issue) {
        // The price-details dialog is found by its issue button. The notice that follows must be
        // confirmed before the order is sent.
        Dialog details = shownDialog(R.id.btn_issue_order);
        details.findViewById(R.id.btn_issue_order).performClick();
        Dialog notice = ShadowDialog.getLatestDialog();
        assertEquals("所有订单资费请线上支付，司机不得向客户收任何费用", text(notice, R.id.tv_text));
        click(notice, R.id.btn_ok);
        // Success is shown through a layout on the issue screen itself, and the screen stays open.
        assertEquals(View.VISIBLE, issue.findViewById(R.id.order_success_layout).getVisibility());
    }

    /** The debounced forecast after its second of quiet. */
    private static void forecast() {
        // Advances the main looper by one second, so the debounced forecast fires. idle then runs
        // its resulting work.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        idle();
    }

    // ---------------------------------------------------------------- helpers

    /** The dialog on screen that holds this view. */
    private static Dialog shownDialog(int id) {
        // Returns the first dialog that is still showing and holds the view. Dialogs that were
        // shown but later dismissed are skipped.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(id) != null) return d;
        }
        // The message carries the raw resource id number.
        throw new AssertionError("no dialog shown with " + id);
    }

    /** The first shown view of this class under v. */
    private static View visible(View v, Class<?> type) {
        // A view counts as hidden if it is not VISIBLE. It also counts as hidden if it has zero
        // width while its parent has been laid out wider, such as an off-screen ViewPager page.
        if (v.getVisibility() != View.VISIBLE || v.getWidth() == 0 && v.getParent() instanceof View && ((View) v.getParent()).getWidth() > 0) {
            return null;
        }
        // The search is depth-first in child order, so the first match wins. It returns null when
        // no shown view of the type exists.
        if (type.isInstance(v)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = visible(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The texts of the shown text views under v. */
    private static List<String> shownTexts(View v) {
        List<String> texts = new ArrayList<>();
        // A hidden view contributes nothing, and neither do its descendants.
        if (v.getVisibility() != View.VISIBLE) return texts;
        if (v instanceof TextView) texts.add(((TextView) v).getText().toString());
        // A RecyclerView is laid out first, so its rows exist as children before they are walked.
        if (v instanceof RecyclerView) layout(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts.addAll(shownTexts(((ViewGroup) v).getChildAt(i)));
        }
        return texts;
    }

    private JsonArray orders() {
        return table("orders");
    }

    /** A table of the backend stand-in's data. */
    private JsonArray table(String name) {
        try {
            // Reads the private data field of the Backend instance the test uses, a JsonObject of
            // named tables.
            Field data = Backend.class.getDeclaredField("data");
            data.setAccessible(true);
            JsonObject all = (JsonObject) data.get(backend);
            // A table that was never written reads as an empty array, not null.
            return all.has(name) ? all.getAsJsonArray(name) : new JsonArray();
        } catch (ReflectiveOperationException e) {
            // A reflection failure fails the test instead of returning data.
            throw new AssertionError(e);
        }
    }
}
