package com.talsara.logistics;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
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
import com.talsara.logistics.common.ImageUploadManager;
import com.talsara.logistics.processor.http.HttpRequestManager;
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
import com.talsara.logistics.view.fragment.main.OrderFragment;
import com.talsara.logistics.view.fragment.order.MyOrderListFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J13 issuing an order, J29 my coupons, J47 feedback with pictures (image picker, upload, gallery). */
public class IssueOrderTest extends AppTestBase {

    @Before
    public void forgetUploads() {
        ImageUploadManager.getInstance().getPictureMap().clear();
        MediaProvider.files.clear();
    }

    @Test
    public void carpoolOrderFromHomeIsPricedAsForecastAndListedForTheShipper() {
        login("13800000001", "123456");
        MainActivity main = startMain();
        main.findViewById(R.id.ivCarPooling).performClick();
        IssueOrderActivity issue = follow(main, IssueOrderActivity.class);
        assertEquals("2张可用", text(issue, R.id.tv_coupon_number));
        pickAddresses(issue);
        enterGoods(issue, false);
        ((EditText) issue.findViewById(R.id.et_declared_value)).setText("10000");
        idle();
        assertEquals("[保费：30.00]", text(issue, R.id.tv_declared_value_company));
        issue.findViewById(R.id.tv_pay_method_arrival).performClick();
        forecast();
        String price = text(issue, R.id.tv_price);
        assertTrue(price, Double.parseDouble(price) > 30);

        issue.findViewById(R.id.btn_issue_order).performClick();
        confirmOrder(issue);

        JsonObject order = orders().get(0).getAsJsonObject();
        assertEquals(price, order.get("price").getAsString());
        assertEquals("¥30.00", order.get("policy").getAsString());
        assertEquals("1", order.getAsJsonObject("_").get("settlement_type").getAsString());
        assertEquals(0, order.get("status").getAsInt());
        main.findViewById(R.id.btnItem3).performClick();
        idle();
        assertTrue(shownTexts(shipperOrders(main)).contains(order.get("order_code").getAsString()));
    }

    @Test
    public void charterOrderWithVehicleServicesAndGoodsPhoto() throws Exception {
        photo("goods.png", Color.BLUE);
        login("13800000001", "123456");
        MainActivity main = startMain();
        main.findViewById(R.id.ivCarCharter).performClick();
        IssueOrderActivity issue = follow(main, IssueOrderActivity.class);
        pickAddresses(issue);
        enterGoods(issue, true);
        issue.findViewById(R.id.btn_issue_order).performClick();
        assertEquals("请选择车辆信息", ShadowToast.getTextOfLatestToast());

        issue.findViewById(R.id.car_info_layout).performClick();
        CarInfoActivity car = follow(issue, CarInfoActivity.class);
        car.findViewById(R.id.btn_ok).performClick();
        assertEquals("请选择装卸类型", ShadowToast.getTextOfLatestToast());
        clickItem(car.findViewById(R.id.recycler_view_unloading_mode), 0);
        clickItem(car.findViewById(R.id.recycler_view_length), 1);
        for (int i = 0; i < 4; i++) clickItem(car.findViewById(R.id.recycler_view_model), i);
        assertEquals("车型最多选择三项", ShadowToast.getTextOfLatestToast());
        car.findViewById(R.id.btn_ok).performClick();
        idle();
        assertEquals("一装一卸 6.8米 平板,高栏,厢式", text(issue, R.id.tv_vehicle_info));

        issue.findViewById(R.id.btn_added_value_service).performClick();
        Dialog services = ShadowDialog.getLatestDialog();
        clickItem(services.findViewById(R.id.recycler_view), 0);
        assertEquals("50.0", ((TextView) services.findViewById(R.id.tv_price)).getText().toString());
        services.findViewById(R.id.btn_ok).performClick();
        assertEquals("装货协助", text(issue, R.id.tv_added_value_services));

        issue.findViewById(R.id.btn_issue_order).performClick();
        idle();
        Dialog prices = shownDialog(R.id.tv_added_service_price);
        assertEquals("¥50.00", ((TextView) prices.findViewById(R.id.tv_added_service_price)).getText().toString());
        confirmOrder(issue);

        JsonObject order = orders().get(0).getAsJsonObject();
        assertEquals(1, order.get("delivery_type").getAsInt());
        assertEquals("6.8米", order.get("vehicle_length").getAsString());
        assertEquals("装货协助", order.getAsJsonArray("added_service").get(0).getAsString());
        String image = order.getAsJsonArray("imageurl").get(0).getAsString();
        assertTrue(image.endsWith(".jpg") && served(image) > 0);
        // the shipper's order shows the uploaded photo, which opens in the gallery
        issue.findViewById(R.id.btn_go_back).performClick();
        main.findViewById(R.id.btnItem3).performClick();
        idle();
        clickItem(shipperOrders(main), 0);
        OrderDetailsActivity details = follow(main, OrderDetailsActivity.class);
        details.findViewById(R.id.iv_picture1).performClick();
        GalleryImageActivity gallery = follow(details, GalleryImageActivity.class);
        ImageView shown = (ImageView) visible(gallery.findViewById(R.id.mViewPager), ImageView.class);
        for (int i = 0; i < 300 && !(shown.getDrawable() instanceof BitmapDrawable); i++) {
            SystemClock.sleep(10);
            idle();
        }
        Bitmap loaded = ((BitmapDrawable) shown.getDrawable()).getBitmap();
        int pixel = loaded.getPixel(1, 1);
        assertTrue(Integer.toHexString(pixel), Color.blue(pixel) > 200 && Color.red(pixel) < 50);
        // the new order waits for drivers: the approved driver finds it among the biddings
        login("13900000002", "123456");
        Map<String, Object> search = new HashMap<>();
        search.put("page_index", 1);
        search.put("page_size", 20);
        search.put("type", 1);
        List<OrderBean> found = HttpRequestManager.getHttpAPI().getLookingGoods(search).blockingFirst().getData().getData();
        assertEquals(order.get("order_code").getAsString(), found.get(0).getOrder_code());
    }

    @Test
    public void submitNeedsASenderAndACouponLowersTheForecastOnce() {
        login("13800000001", "123456");
        MainActivity main = startMain();
        main.findViewById(R.id.ivCarPooling).performClick();
        IssueOrderActivity issue = follow(main, IssueOrderActivity.class);
        issue.findViewById(R.id.btn_issue_order).performClick();
        assertEquals("请选择发货地址", ShadowToast.getTextOfLatestToast());
        pickAddresses(issue);
        issue.findViewById(R.id.btn_issue_order).performClick();
        assertEquals("请选择物品信息", ShadowToast.getTextOfLatestToast());
        enterGoods(issue, false);
        forecast();
        double before = Double.parseDouble(text(issue, R.id.tv_price));

        issue.findViewById(R.id.btn_coupon).performClick();
        idle();
        Dialog coupons = ShadowDialog.getLatestDialog();
        RecyclerView list = coupons.findViewById(R.id.recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
        layout(list);
        list.getChildAt(1).findViewById(R.id.tv_go_use).performClick();
        assertEquals("拼车优惠券", text(issue, R.id.tv_coupon_number));
        forecast();
        assertEquals(before - 20, Double.parseDouble(text(issue, R.id.tv_price)), 0.001);
        ((EditText) issue.findViewById(R.id.et_declared_value)).setText("12345678");
        assertEquals("超过保价价值上限", ShadowToast.getTextOfLatestToast());
        assertEquals("1234567", text(issue, R.id.et_declared_value));
        ((EditText) issue.findViewById(R.id.et_declared_value)).setText("");

        // the shipper's rebate lowers the price, up to the freight
        issue.findViewById(R.id.btn_issue_order).performClick();
        EditText rebate = shownDialog(R.id.et_rebate_price).findViewById(R.id.et_rebate_price);
        rebate.setText("99999");
        forecast();
        assertEquals("返点不能超过运费", ShadowToast.getTextOfLatestToast());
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
        MainActivity main = startMain();
        main.findViewById(R.id.btnItem4).performClick();
        idle();
        main.findViewById(R.id.btn_coupon).performClick();
        MyCouponActivity coupons = follow(main, MyCouponActivity.class);
        coupons.findViewById(R.id.tv_receive_address).performClick();
        idle();
        List<Fragment> tabs = coupons.getSupportFragmentManager().getFragments();
        RecyclerView usable = tabs.get(0).getView().findViewById(R.id.recycler_view);
        RecyclerView used = tabs.get(1).getView().findViewById(R.id.recycler_view);
        assertEquals(2, usable.getAdapter().getItemCount());
        assertTrue(shownTexts(usable).containsAll(Arrays.asList("新人立减券", "拼车优惠券")));
        View row = usable.getChildAt(0);
        assertEquals(View.GONE, row.findViewById(R.id.iv_used).getVisibility());
        row.findViewById(R.id.btn_coupon_describe_layout).performClick();
        layout(usable);
        assertEquals(View.VISIBLE, usable.getChildAt(0).findViewById(R.id.describe_layout).getVisibility());
        // the expired one is under the second tab, stamped
        assertEquals(1, used.getAdapter().getItemCount());
        assertTrue(shownTexts(used).contains("春节优惠券"));
        assertEquals(View.VISIBLE, used.getChildAt(0).findViewById(R.id.iv_used).getVisibility());
    }

    @Test
    public void feedbackWithTwoPickedPicturesReachesTheBackend() throws Exception {
        for (int color : new int[]{Color.RED, Color.GREEN, Color.YELLOW, Color.CYAN}) photo(color + ".png", color);
        login("13800000001", "123456");
        MainActivity main = startMain();
        main.findViewById(R.id.btnItem4).performClick();
        idle();
        main.findViewById(R.id.btn_feedback).performClick();
        FeedbackActivity feedback = follow(main, FeedbackActivity.class);
        feedback.findViewById(R.id.btn_submit).performClick();
        assertEquals("请您输入反馈意见内容", ShadowToast.getTextOfLatestToast());

        ImagePickerActivity picker = openPicker(feedback);
        for (int i = 1; i <= 4; i++) clickItem(picker.findViewById(R.id.rv_images), i);
        assertEquals("最多只能选择3张", ShadowToast.getTextOfLatestToast());
        assertEquals("完成(3/3)", text(picker, R.id.tv_commit));
        picker.findViewById(R.id.tv_back).performClick();
        assertTrue(picker.isFinishing());

        // one picture from the album, one taken with the host's camera
        picker = openPicker(feedback);
        clickItem(picker.findViewById(R.id.rv_images), 1);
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
        try (FileOutputStream out = new FileOutputStream(new File(feedback.getFilesDir(), "Pictures/" + target.getLastPathSegment()))) {
            bitmap(Color.MAGENTA).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(picker).receiveResult(shot, Activity.RESULT_OK, null);
        handBack(feedback, picker);
        ((EditText) feedback.findViewById(R.id.et_content)).setText("司机很准时");
        clickItem(feedback.findViewById(R.id.recycler_view), 1);
        ViewGroup pictures = feedback.findViewById(R.id.add_picture);
        pictures.findViewById(R.id.image_layout2).performClick();
        GalleryImageActivity gallery = follow(feedback, GalleryImageActivity.class);
        assertEquals("2/2", text(gallery, R.id.tvNumber));

        feedback.findViewById(R.id.btn_submit).performClick();
        idle();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonObject sent = table("feedback").get(0).getAsJsonObject();
        assertEquals(1, sent.get("type").getAsInt());
        assertEquals("司机很准时", sent.get("content").getAsString());
        JsonArray urls = sent.getAsJsonArray("image_url");
        assertEquals(2, urls.size());
        // the album's PNG went up as CompressHelper's JPEG copy
        for (JsonElement url : urls) assertTrue(url.getAsString().endsWith(".jpg") && served(url.getAsString()) > 0);
    }

    // ---------------------------------------------------------------- steps through the screens

    /** Sender and receiver picked from the address book (its first rows, the seed addresses). */
    private static void pickAddresses(IssueOrderActivity issue) {
        int[] buttons = {R.id.btn_start_address_book, R.id.btn_end_address_book};
        for (int i = 0; i < 2; i++) {
            issue.findViewById(buttons[i]).performClick();
            AddressBookActivity book = follow(issue, AddressBookActivity.class);
            if (i == 1) {
                book.findViewById(R.id.tv_receive_address).performClick();
                idle();
            }
            RecyclerView rows = (RecyclerView) visible(book.findViewById(R.id.mViewPager), RecyclerView.class);
            layout(rows);
            rows.getChildAt(0).performClick();
            idle();
            assertTrue(book.isFinishing());
        }
        assertTrue(text(issue, R.id.tv_shipper_information_address).contains("文三路100号"));
        assertTrue(text(issue, R.id.tv_addressee_address_text).contains("世纪大道200号"));
    }

    /** The goods form: its checks, then 日用百货 in 纸箱, 2 pieces, 1.5 t, 3 m³ (charter: with a photo). */
    private static void enterGoods(IssueOrderActivity issue, boolean withPhoto) {
        issue.findViewById(R.id.btn_goods_info).performClick();
        GoodsInfoActivity goods = follow(issue, GoodsInfoActivity.class);
        goods.findViewById(R.id.btn_ok).performClick();
        assertEquals("请您选择物品类型", ShadowToast.getTextOfLatestToast());
        clickItem(goods.findViewById(R.id.recycler_goods_type_label), 0);
        goods.findViewById(R.id.btn_ok).performClick();
        assertEquals("请您选择物品包装", ShadowToast.getTextOfLatestToast());
        clickItem(goods.findViewById(R.id.recycler_goods_packing_label), 0);
        goods.findViewById(R.id.btn_ok).performClick();
        assertEquals("请填写物品数量", ShadowToast.getTextOfLatestToast());
        type(goods.findViewById(R.id.et_goods_num), "2");
        type(goods.findViewById(R.id.et_goods_weight), "150");
        assertEquals("最大值为：100", ShadowToast.getTextOfLatestToast());
        type(goods.findViewById(R.id.et_goods_weight), "1.5");
        type(goods.findViewById(R.id.et_goods_volume), "3");
        if (withPhoto) pickPictures(goods, 1);
        goods.findViewById(R.id.btn_ok).performClick();
        idle();
        assertTrue(goods.isFinishing());
        assertEquals("日用百货/纸箱", text(issue, R.id.tv_goods_info));
    }

    /** The price details' order button, then the notice's OK: the order is sent. */
    private static void confirmOrder(IssueOrderActivity issue) {
        Dialog details = shownDialog(R.id.btn_issue_order);
        details.findViewById(R.id.btn_issue_order).performClick();
        Dialog notice = ShadowDialog.getLatestDialog();
        assertEquals("所有订单资费请线上支付，司机不得向客户收任何费用", ((TextView) notice.findViewById(R.id.tv_text)).getText().toString());
        notice.findViewById(R.id.btn_ok).performClick();
        idle();
        assertEquals(View.VISIBLE, issue.findViewById(R.id.order_success_layout).getVisibility());
    }

    /** The debounced forecast after its second of quiet. */
    private static void forecast() {
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        idle();
    }

    /** Through the add-picture button to the picker, which lists the media store's images (after the camera cell). */
    private static ImagePickerActivity openPicker(Activity screen) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        screen.findViewById(R.id.add_picture).findViewById(R.id.btn_add).performClick();
        ImagePickerActivity picker = follow(screen, ImagePickerActivity.class);
        RecyclerView grid = picker.findViewById(R.id.rv_images);
        for (int i = 0; i < 200 && grid.getAdapter().getItemCount() <= 1; i++) {
            SystemClock.sleep(10);
            idle();
        }
        assertEquals(MediaProvider.files.size() + 1, grid.getAdapter().getItemCount());
        return picker;
    }

    /** Picks the first n pictures and hands the picker's answer back to the screen. */
    private static void pickPictures(Activity screen, int n) {
        ImagePickerActivity picker = openPicker(screen);
        for (int i = 1; i <= n; i++) clickItem(picker.findViewById(R.id.rv_images), i);
        picker.findViewById(R.id.tv_commit).performClick();
        handBack(screen, picker);
    }

    /** The picker's answer back to the screen that opened it. */
    private static void handBack(Activity screen, ImagePickerActivity picker) {
        assertTrue(picker.isFinishing());
        ShadowActivity result = shadowOf(picker);
        shadowOf(screen).receiveResult(picker.getIntent(), result.getResultCode(), result.getResultIntent());
        idle();
    }

    // ---------------------------------------------------------------- helpers

    /** The list of the Orders tab's first page (all of the shipper's orders). */
    private static RecyclerView shipperOrders(MainActivity main) {
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (!(tab instanceof OrderFragment)) continue;
            for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                if (page instanceof MyOrderListFragment) return page.getView().findViewById(R.id.recycler_view);
            }
        }
        throw new AssertionError("no order list");
    }

    /** The dialog on screen that holds this view. */
    private static Dialog shownDialog(int id) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(id) != null) return d;
        }
        throw new AssertionError("no dialog shown with " + id);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void type(View numberField, String value) {
        ((EditText) numberField.findViewById(R.id.edit_number)).setText(value);
    }

    private static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    /** Clicks the label or row at this position of a list. */
    private static void clickItem(RecyclerView list, int position) {
        layout(list);
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        View label = item.findViewById(R.id.tv_text);
        (label != null && label.hasOnClickListeners() ? label : item).performClick();
        idle();
    }

    /** The first shown view of this class under v. */
    private static View visible(View v, Class<?> type) {
        if (v.getVisibility() != View.VISIBLE || v.getWidth() == 0 && v.getParent() instanceof View && ((View) v.getParent()).getWidth() > 0) {
            return null;
        }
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
        if (v.getVisibility() != View.VISIBLE) return texts;
        if (v instanceof TextView) texts.add(((TextView) v).getText().toString());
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
            Field data = Backend.class.getDeclaredField("data");
            data.setAccessible(true);
            JsonObject all = (JsonObject) data.get(backend);
            return all.has(name) ? all.getAsJsonArray(name) : new JsonArray();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Size of the file the stand-in serves back for an uploaded name. */
    private int served(String name) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.url() + "files/" + name).openConnection();
        assertEquals(200, c.getResponseCode());
        return c.getContentLength();
    }

    /** A picture on the device, registered in the media store. */
    private static File photo(String name, int color) throws IOException {
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir("DCIM");
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap(color).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        if (MediaProvider.files.isEmpty()) Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        MediaProvider.files.add(file);
        return file;
    }

    private static Bitmap bitmap(int color) {
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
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
}
