package com.talsara.logistics;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talsara.logistics.bean.OrderBean;
import com.talsara.logistics.bean.VechicleBean;
import com.talsara.logistics.common.ImageUploadManager;
import com.talsara.logistics.imagepicker.activity.ImagePickerActivity;
import com.talsara.logistics.processor.http.API;
import com.talsara.logistics.processor.http.HttpRequestManager;
import com.talsara.logistics.utils.CommonUtils;
import com.talsara.logistics.view.activity.MainActivity;
import com.talsara.logistics.view.activity.look.AddMyCarActivity;
import com.talsara.logistics.view.activity.look.ConfirmToActivity;
import com.talsara.logistics.view.activity.look.MyCarModelActivity;
import com.talsara.logistics.view.activity.order.MyOrderListActivity;
import com.talsara.logistics.view.activity.order.OrderDetailsActivity;
import com.talsara.logistics.view.fragment.order.DriverOrderListFragment;
import com.talsara.logistics.view.widget.GridEnclosureView;
import com.yanzhenjie.recyclerview.swipe.SwipeAdapterWrapper;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The driver's accepted orders (J35), price change (J36), delivery with signature (J37) and vehicles (J38). */
public class CarrierTest extends AppTestBase {
    private static final String SHIPPER = "13800000001", DRIVER = "13900000002";

    @Before
    public void forgetUploads() {
        ImageUploadManager.getInstance().getPictureMap().clear();
        MediaProvider.files.clear();
    }

    @Test
    public void driverConfirmsPickUpFromHisOrderList() {
        String uuid = order(true);
        MyOrderListActivity orders = myOrders();
        assertEquals(0, rows(list(orders, 0)));
        assertEquals(1, rows(list(orders, 1)));
        View row = row(list(orders, -1), 0);
        assertEquals("待收货", text(row, R.id.tv_order_state));
        assertEquals(View.GONE, row.findViewById(R.id.btnConfirmTo).getVisibility());
        row.findViewById(R.id.btnConfirmReceivingGoods).performClick();
        idle();
        assertEquals("收货成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, status(uuid));
        row = row(list(orders, -1), 0);
        assertEquals("运输中", text(row, R.id.tv_order_state));
        assertEquals(View.VISIBLE, row.findViewById(R.id.btnConfirmTo).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.btnConfirmReceivingGoods).getVisibility());
    }

    @Test
    public void inTheDetailsPickUpAsksFirstThenDeliveryOpens() {
        String uuid = order(true);
        MyOrderListActivity orders = myOrders();
        row(list(orders, -1), 0).performClick();
        OrderDetailsActivity details = follow(orders, OrderDetailsActivity.class);
        assertEquals(2, details.getIntent().getIntExtra("userType", -1));
        assertEquals(View.GONE, details.findViewById(R.id.btnReMoney).getVisibility());
        details.findViewById(R.id.btnConfirm).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("您确认已经收货吗", text(ask.findViewById(android.R.id.content), R.id.tv_text));
        ask.findViewById(R.id.btn_no).performClick();
        assertEquals(1, status(uuid));
        details.findViewById(R.id.btnConfirm).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_Jump).performClick();
        idle();
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, status(uuid));
        assertEquals(View.VISIBLE, details.findViewById(R.id.btnConfirmTo).getVisibility());
        details.findViewById(R.id.btnConfirmTo).performClick();
        ConfirmToActivity confirm = follow(details, ConfirmToActivity.class);
        assertEquals(uuid, confirm.getIntent().getStringExtra("orderId"));
    }

    @Test
    public void driverChangesHisQuotedPriceWhileTheShipperChooses() {
        String uuid = order(false);
        MyOrderListActivity orders = myOrders();
        View row = row(list(orders, 0), 0);
        assertEquals("竞标中", text(row, R.id.tv_order_state));
        row.findViewById(R.id.btnReMoney).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("现价：¥300.00", text(dialog.findViewById(android.R.id.content), R.id.tv_now_price));
        for (String wrong : new String[]{"", "0", "-5", "abc"}) {
            ((EditText) dialog.findViewById(R.id.et_price)).setText(wrong);
            dialog.findViewById(R.id.btn_Jump).performClick();
            assertEquals("价格不能为空", ShadowToast.getTextOfLatestToast());
            assertTrue(dialog.isShowing());
        }
        ((EditText) dialog.findViewById(R.id.et_price)).setText("350");
        dialog.findViewById(R.id.btn_Jump).performClick();
        idle();
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("350.00", driverOrder(uuid).getBidding_price());

        // once the shipper has chosen him, a change from the list still open is refused
        as(SHIPPER).actionConfirmAcceptOrder(uuid, "2").blockingFirst();
        as(DRIVER);
        row.findViewById(R.id.btnReMoney).performClick();
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_price)).setText("400");
        dialog.findViewById(R.id.btn_Jump).performClick();
        idle();
        assertEquals("订单已选定司机，不能改价", ShadowToast.getTextOfLatestToast());
        assertEquals("350.00", driverOrder(uuid).getBidding_price());
    }

    @Test
    public void driverDeliversWithSignatureAndPhotoAndTheShipperSeesThem() throws IOException {
        String uuid = order(true);
        as(DRIVER).actionConfirmTake(uuid).blockingFirst();
        photo("receipt.png", Color.GREEN);
        MyOrderListActivity orders = myOrders();
        row(list(orders, -1), 0).findViewById(R.id.btnConfirmTo).performClick();
        ConfirmToActivity confirm = follow(orders, ConfirmToActivity.class);
        pick(confirm, confirm.findViewById(R.id.add_picture).findViewById(R.id.btn_add), 1);
        sign(confirm);
        confirm.findViewById(R.id.btn_ok).performClick();
        idle();
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(confirm).getResultCode());
        assertTrue(confirm.isFinishing());
        OrderBean delivered = driverOrder(uuid);
        assertEquals(3, delivered.getStatus());
        assertEquals(1, delivered.getConfirm_delivery_image().size());
        assertTrue(served(delivered.getConfirm_delivery_image().get(0)).length > 0);
        assertTrue(served(delivered.getConfirm_delivery_sign()).length > 0);

        // the list comes back to ConfirmTo's answer and shows the order waiting for payment
        shadowOf(orders).receiveResult(confirm.getIntent(), Activity.RESULT_OK, null);
        idle();
        assertEquals("待支付", text(row(list(orders, -1), 0), R.id.tv_order_state));

        // paid, the shipper finds the receipt and the signature in the order's details
        as(SHIPPER).actionOrderPay(uuid, "3", "0", "1").blockingFirst();
        MainActivity main = startMain();
        main.findViewById(R.id.btnItem3).performClick();
        idle();
        RecyclerView shipperList = visibleList(main);
        row(shipperList, 0).performClick();
        OrderDetailsActivity details = follow(main, OrderDetailsActivity.class);
        assertEquals(delivered.getConfirm_delivery_image(), paths(details, R.id.logistics_receipt_picture));
        assertEquals(delivered.getConfirm_delivery_sign(), paths(details, R.id.electronic_signature_picture).get(0));
    }

    @Test
    public void deliveryWithoutASignatureIsRefused() {
        String uuid = order(true);
        as(DRIVER).actionConfirmTake(uuid).blockingFirst();
        MyOrderListActivity orders = myOrders();
        row(list(orders, -1), 0).findViewById(R.id.btnConfirmTo).performClick();
        ConfirmToActivity confirm = follow(orders, ConfirmToActivity.class);
        confirm.findViewById(R.id.btn_ok).performClick();
        assertEquals("请您签名", ShadowToast.getTextOfLatestToast());
        sign(confirm);
        confirm.findViewById(R.id.tv_clean).performClick();
        confirm.findViewById(R.id.btn_ok).performClick();
        idle();
        assertEquals("请您签名", ShadowToast.getTextOfLatestToast());
        assertEquals(2, status(uuid));
        assertFalse(confirm.isFinishing());
    }

    @Test
    public void driverAddsAVehicleAndDeletesIt() throws IOException {
        photo("license.png", Color.BLUE);
        photo("truck.png", Color.RED);
        MyCarModelActivity cars = myCars();
        RecyclerView list = cars.findViewById(R.id.recycler_view);
        assertEquals("车牌号：浙A12345", text(row(list, 0), R.id.tv_vehicle_no));
        cars.findViewById(R.id.btn_add_car_model).performClick();
        AddMyCarActivity add = follow(cars, AddMyCarActivity.class);
        submit(add, "请输入车牌号");
        ((EditText) add.findViewById(R.id.et_input_vehicle_number)).setText("浙a12345");
        submit(add, "请选择车辆类型");
        chip(add, R.id.recycler_view_car_type, 1);
        submit(add, "请选择车长");
        chip(add, R.id.recycler_view_length, 0);
        submit(add, "请上传行驶证");
        pick(add, add.findViewById(R.id.iv_driver_license), 1);
        submit(add, "请上传车辆照片");
        pick(add, add.findViewById(R.id.iv_driver_icon), 2);
        submit(add, "请选择车辆类型");
        for (int i = 0; i < 4; i++) chip(add, R.id.recycler_view_model, i);
        assertEquals("车型最多选择三项", ShadowToast.getTextOfLatestToast());
        // the plate is the seeded one, written in small letters: the backend knows it
        submit(add, "该车辆已添加");
        assertFalse(add.isFinishing());
        ((EditText) add.findViewById(R.id.et_input_vehicle_number)).setText("浙B54321");
        submit(add, "新增成功");
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        shadowOf(cars).receiveResult(add.getIntent(), Activity.RESULT_OK, null);
        idle();
        assertEquals(2, rows(list));
        View added = row(list, 1);
        assertEquals("车牌号：浙B54321", text(added, R.id.tv_vehicle_no));
        assertEquals("车型：平板、高栏、厢式", text(added, R.id.tv_vehicle_type));
        VechicleBean stored = ((VechicleBean) ((BaseQuickAdapter<?, ?>) ((SwipeAdapterWrapper) list.getAdapter())
                .getOriginAdapter()).getData().get(1));
        assertTrue(served(stored.getDriving_license()).length > 0 && served(stored.getDriving_icon()).length > 0);

        swipeDelete(list, 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, rows(list));
    }

    @Test
    public void aVehicleOnAnOrderUnderWayIsNotDeleted() {
        order(false);
        MyCarModelActivity cars = myCars();
        RecyclerView list = cars.findViewById(R.id.recycler_view);
        swipeDelete(list, 0);
        assertEquals("该车辆有进行中的订单，不能删除", ShadowToast.getTextOfLatestToast());
        assertEquals(1, rows(list));
    }

    // ---------------------------------------------------------------- orders set up through the app's API

    /** Logs this user in and rebuilds the app's client, which takes the token when it is built. */
    private static API as(String phone) {
        login(phone, "123456");
        HttpRequestManager.Reset();
        return HttpRequestManager.getHttpAPI();
    }

    /**
     * A charter order from the shipper's seeded addresses on which the driver bids ¥300 with his
     * vehicle (竞标中); chosen: the shipper then chooses him (待收货). Logs the driver in.
     */
    private String order(boolean chosen) {
        API shipper = as(SHIPPER);
        shipper.submitOrder(CommonUtils.JsonObjectToRequestBody("{\"delivery_type\":\"1\",\"address_start_id\":\"1\","
                + "\"address_end_id\":\"2\",\"goods_type\":\"1\",\"goods_num\":\"2\",\"goods_weight\":\"1\","
                + "\"goods_volume\":\"2\",\"pack_type\":[\"1\"],\"vehicle_length\":\"6.8米\"}")).blockingFirst();
        String uuid = shipper.getOrderList("1", "20", "1", "-1").blockingFirst().getData().getData().get(0).getUuid();
        as(DRIVER).actionAcceptOrder(uuid, "1", "300").blockingFirst();
        if (chosen) as(SHIPPER).actionConfirmAcceptOrder(uuid, "2").blockingFirst();
        as(DRIVER);
        return uuid;
    }

    private static OrderBean driverOrder(String uuid) {
        return HttpRequestManager.getHttpAPI().getOrderDetails(uuid).blockingFirst().getData();
    }

    private static int status(String uuid) {
        return driverOrder(uuid).getStatus();
    }

    // ---------------------------------------------------------------- screens

    /** From the app's start, the Find goods tab, then 我的订单. */
    private static MyOrderListActivity myOrders() {
        MainActivity main = startMain();
        main.findViewById(R.id.btnItem2).performClick();
        idle();
        main.findViewById(R.id.tv_my_order).performClick();
        return follow(main, MyOrderListActivity.class);
    }

    /** From the app's start, the Find goods tab, then 我的车型. */
    private static MyCarModelActivity myCars() {
        login(DRIVER, "123456");
        MainActivity main = startMain();
        main.findViewById(R.id.btnItem2).performClick();
        idle();
        main.findViewById(R.id.tv_my_car_model).performClick();
        return follow(main, MyCarModelActivity.class);
    }

    private static void submit(AddMyCarActivity add, String toast) {
        add.findViewById(R.id.btn_ok).performClick();
        idle();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    private static void chip(Activity screen, int listId, int position) {
        row(screen.findViewById(listId), position).findViewById(R.id.tv_text).performClick();
        idle();
    }

    /** Swipes the row left as a finger does, taps the menu's 删除 and confirms. */
    private static void swipeDelete(RecyclerView list, int position) {
        View row = row(list, position);
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1000, y, 0));
        for (int i = 1; i <= 20; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, 1000 - i * 40, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, 200, y, 0));
        idle();
        assertTrue(((SwipeMenuLayout) row).isRightMenuOpen());
        ((android.view.ViewGroup) row.findViewById(R.id.swipe_right)).getChildAt(0).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("删除车辆信息", text(confirm.findViewById(android.R.id.content), R.id.tv_title));
        assertEquals("您确定要删除吗?", text(confirm.findViewById(android.R.id.content), R.id.tv_text));
        confirm.findViewById(R.id.btn_Jump).performClick();
        idle();
    }

    /** The tab of the order list that asks for this status. */
    private static DriverOrderListFragment fragment(FragmentActivity screen, int status) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof DriverOrderListFragment && f.getArguments().getInt("orderState") == status) {
                return (DriverOrderListFragment) f;
            }
        }
        throw new AssertionError("no tab for status " + status);
    }

    private static RecyclerView list(FragmentActivity screen, int status) {
        return fragment(screen, status).getView().findViewById(R.id.recycler_view);
    }

    /** The list of the shown page under this screen. */
    private static RecyclerView visibleList(Activity screen) {
        for (RecyclerView r : lists(screen.getWindow().getDecorView())) {
            if (r.isShown() && r.getAdapter() != null && r.getAdapter().getItemCount() > 0) return r;
        }
        throw new AssertionError("no list shown");
    }

    private static List<RecyclerView> lists(View v) {
        List<RecyclerView> found = new ArrayList<>();
        if (v instanceof RecyclerView) found.add((RecyclerView) v);
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                found.addAll(lists(((android.view.ViewGroup) v).getChildAt(i)));
            }
        }
        return found;
    }

    /** Rows of the list's data (the adapter counts its empty view as an item). */
    private static int rows(RecyclerView list) {
        RecyclerView.Adapter<?> a = list.getAdapter();
        if (a instanceof SwipeAdapterWrapper) a = ((SwipeAdapterWrapper) a).getOriginAdapter();
        return ((BaseQuickAdapter<?, ?>) a).getData().size();
    }

    private static View row(RecyclerView list, int position) {
        layout(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static List<String> paths(Activity screen, int gridId) {
        List<String> paths = new ArrayList<>();
        GridEnclosureView grid = screen.findViewById(gridId);
        for (com.talsara.logistics.bean.PictureBean p : grid.getAdapter().getData()) paths.add(p.getImage_path());
        return paths;
    }

    /** A stroke across the signature pad, as a finger draws it. */
    private static void sign(ConfirmToActivity confirm) {
        View pad = confirm.findViewById(R.id.mSignatureView);
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        for (int i = 1; i <= 5; i++) {
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 10 + i * 20, 10 + i * 8, 0));
        }
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 120, 50, 0));
    }

    /** Through the opener to the picker, which lists the media store's pictures; picks these (1 is the first). */
    private static void pick(Activity screen, View opener, int... pictures) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        opener.performClick();
        ImagePickerActivity picker = follow(screen, ImagePickerActivity.class);
        RecyclerView grid = picker.findViewById(R.id.rv_images);
        for (int i = 0; i < 200 && grid.getAdapter().getItemCount() <= 1; i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            idle();
        }
        for (int i : pictures) {
            row(grid, i).performClick();
            idle();
        }
        if (!picker.isFinishing()) picker.findViewById(R.id.tv_commit).performClick();
        shadowOf(screen).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
    }

    /** The file the stand-in serves back for an uploaded name. */
    private byte[] served(String name) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.url() + "files/" + name).openConnection();
        assertEquals(200, c.getResponseCode());
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        try (java.io.InputStream in = c.getInputStream()) {
            for (int b; (b = in.read()) >= 0; ) bytes.write(b);
        }
        return bytes.toByteArray();
    }

    /** A picture on the device, registered in the media store. */
    private static File photo(String name, int color) throws IOException {
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir("DCIM");
        dir.mkdirs();
        File file = new File(dir, name);
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        if (MediaProvider.files.isEmpty()) Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        MediaProvider.files.add(file);
        return file;
    }

    /** The host's media store: the pictures the test put on the device. */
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
            for (int i = 0; i < files.size(); i++) {
                List<Object> row = new ArrayList<>();
                for (String column : projection) {
                    if (column.equals(MediaStore.MediaColumns._ID)) row.add(i + 1);
                    else if (column.equals(MediaStore.MediaColumns.DATA)) row.add(files.get(i).getAbsolutePath());
                    else if (column.equals(MediaStore.MediaColumns.MIME_TYPE)) row.add("image/png");
                    else row.add(files.get(i).lastModified() / 1000);
                }
                c.addRow(row);
            }
            return c;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(files.get(Integer.parseInt(uri.getLastPathSegment()) - 1),
                    ParcelFileDescriptor.MODE_READ_ONLY);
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
