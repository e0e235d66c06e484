/*
 * Checks the message centre, the home notice centre and the invite screens against the seeded
 * backend. Each test logs a seeded user in and opens the screen from MainActivity. It then taps
 * real rows and checks the started activity, the texts shown, and the unread counts read back
 * through the API as the current user. The invite tests first register new users with or without
 * an inviter id. The share test decodes the dialog's QR bitmap with ZXing and walks the storage
 * permission request.
 */
package com.talsara.logistics;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.talsara.logistics.bean.NoticeBean;
import com.talsara.logistics.bean.UnreadNumBean;
import com.talsara.logistics.processor.permissions.PermissionsHelper;
import com.talsara.logistics.utils.FileUtils;
import com.talsara.logistics.view.activity.MainActivity;
import com.talsara.logistics.view.activity.common.HomeNoticeListActivity;
import com.talsara.logistics.view.activity.look.HitnDriverCertificationActivity;
import com.talsara.logistics.view.activity.me.InviteActivity;
import com.talsara.logistics.view.activity.me.MyInviteInfoActivity;
import com.talsara.logistics.view.activity.me.UserAgreementActivity;
import com.talsara.logistics.view.activity.me.message.MessageCenterActivity;
import com.talsara.logistics.view.activity.me.message.NoticeDetailsActivity;
import com.talsara.logistics.view.activity.me.message.OrderNoticeActivity;
import com.talsara.logistics.view.activity.me.message.SyetemNoticeActivity;
import com.talsara.logistics.view.activity.order.OrderDetailsActivity;
import com.talsara.logistics.view.activity.order.ReceivingOrderGuideActivity;
import com.talsara.logistics.view.activity.user.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Invites, the message centre and its notices, and the home notice centre. */
public class NoticeInviteTest extends AppTestBase {

    // ---------------------------------------------------------------- message centre

    @Test
    public void messageCentreCountsUnreadAndASystemNoticeShowsAndIsRead() {
        login("13800000001", "123456");
        MainActivity main = startMain();
        main.findViewById(R.id.iv_right).performClick();
        ActivityController<MessageCenterActivity> centre = open(main, MessageCenterActivity.class);
        // Row 0 counts order notices (none unread for this user), and row 1 counts system notices
        // (two unread).
        assertEquals(View.GONE, row(centre.get(), 0).findViewById(R.id.tv_unread_number).getVisibility());
        assertEquals("2", text(row(centre.get(), 1), R.id.tv_unread_number));

        row(centre.get(), 1).performClick();
        SyetemNoticeActivity list = follow(centre.get(), SyetemNoticeActivity.class);
        assertEquals("线路开通", text(row(list, 0), R.id.tv_title));
        // Opening a notice marks it read at once, so after idling its row's badge is hidden before
        // the details are checked.
        row(list, 0).performClick();
        idle();
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.tv_unread_number).getVisibility());
        NoticeDetailsActivity details = follow(list, NoticeDetailsActivity.class);
        assertEquals("线路开通", text(details, R.id.tv_notice_title));
        assertEquals("华东至华南的拼车线路已开通，欢迎下单。", text(details, R.id.tv_content));

        // back in the centre the count has fallen; a notice to everyone is read per user
        centre.pause().resume();
        idle();
        assertEquals("1", text(row(centre.get(), 1), R.id.tv_unread_number));
        login("13900000002", "123456");
        // Another user still has both unread, so reading a notice sent to everyone counts only for
        // the reader.
        assertEquals(2, unread().getSystem_num());
    }

    @Test
    public void anOrderNoticeFromMeOpensThatOrdersDetails() throws IOException {
        // The driver taking the shipper's order gives the shipper one unread order notice.
        String uuid = orderTakenByDriver();
        login("13800000001", "123456");
        MainActivity main = startMain();
        click(main, R.id.btnItem4);
        main.findViewById(R.id.btn_message_center).performClick();
        ActivityController<MessageCenterActivity> centre = open(main, MessageCenterActivity.class);
        assertEquals("1", text(row(centre.get(), 0), R.id.tv_unread_number));

        row(centre.get(), 0).performClick();
        OrderNoticeActivity list = follow(centre.get(), OrderNoticeActivity.class);
        assertEquals("司机已接单", text(row(list, 0), R.id.tv_title));
        row(list, 0).performClick();
        OrderDetailsActivity details = follow(list, OrderDetailsActivity.class);
        // The details screen gets the notice itself as an extra, carrying the order's uuid.
        assertEquals(uuid, ((NoticeBean) details.getIntent().getParcelableExtra("noticeBean")).getUuid());
        assertEquals("张货主", text(details, R.id.tv_sender));
        // Opening the notice cleared the order count on the backend, and on resume the centre's
        // badge hides.
        assertEquals(0, unread().getOrder_num());
        centre.pause().resume();
        idle();
        assertEquals(View.GONE, row(centre.get(), 0).findViewById(R.id.tv_unread_number).getVisibility());
    }

    // ---------------------------------------------------------------- home notice centre

    @Test
    public void homeNoticeCentreOpensGuidesAndArticlesAndGatesTheOrderGuide() {
        HomeNoticeListActivity notices = homeNotices();
        // logged out the centre opens as it is; only the order-taking guide asks for log-in
        assertNull(shadowOf(notices).getNextStartedActivity());
        row(notices, 0).performClick();
        follow(notices, LoginActivity.class);

        login("13800000001", "123456");
        notices = homeNotices();
        assertEquals("接单指引", text(row(notices, 0), R.id.tv_text));
        row(notices, 0).performClick();
        // Row 0 leads this user to driver certification, while the other seeded user reaches the
        // order-receiving guide instead. Rows 1 and 2 open the agreement screen with types 6 and
        // 7.
        follow(notices, HitnDriverCertificationActivity.class);
        row(notices, 1).performClick();
        assertEquals("6", follow(notices, UserAgreementActivity.class).getIntent().getStringExtra("type"));
        row(notices, 2).performClick();
        assertEquals("7", follow(notices, UserAgreementActivity.class).getIntent().getStringExtra("type"));

        login("13900000002", "123456");
        notices = homeNotices();
        row(notices, 0).performClick();
        follow(notices, ReceivingOrderGuideActivity.class);
    }

    // ---------------------------------------------------------------- invites

    @Test
    public void aFriendRegisteredWithTheInvitersIdCountsAndLists() {
        // Inviter id 1 ties the first friend to the user whose invite screen opens next; null
        // registers the second with no inviter.
        register("13600000011", "1");
        register("13600000012", null);
        InviteActivity invite = invite("13800000001");
        assertEquals("已成功邀请1名好友", text(invite, R.id.tv_people_number));
        // The new user's name ends with the last four digits of the phone, and the friend's row
        // shows 0.00.
        assertEquals("用户0011", text(row(invite, 0), R.id.tv_name));
        assertEquals("0.00", text(row(invite, 0), R.id.tv_price));

        invite.findViewById(R.id.btn_view_my_invite).performClick();
        MyInviteInfoActivity mine = follow(invite, MyInviteInfoActivity.class);
        assertEquals("用户0011", text(row(mine, 0), R.id.tv_name));

        // the friend is only his inviter's
        assertEquals("已成功邀请0名好友", text(invite("13900000002"), R.id.tv_people_number));
    }

    @Test
    public void myInvitesPageByTwentyAndEndWithNoMore() {
        // Registers 21 friends with consecutive numbers, all under inviter id 1.
        for (int i = 0; i < 21; i++) register("136000001" + (10 + i), "1");
        InviteActivity invite = invite("13800000001");
        assertEquals("已成功邀请21名好友", text(invite, R.id.tv_people_number));
        // The invite screen's own list shows only three of them.
        assertEquals(3, ((RecyclerView) invite.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        invite.findViewById(R.id.btn_view_my_invite).performClick();
        MyInviteInfoActivity mine = follow(invite, MyInviteInfoActivity.class);
        RecyclerView list = mine.findViewById(R.id.recycler_view);
        // The full list loads in pages of 20: one scroll to the end adds the 21st, and another
        // finds nothing more and only toasts.
        assertEquals(20, list.getAdapter().getItemCount());
        scrollToEnd(list);
        assertEquals(21, list.getAdapter().getItemCount());
        scrollToEnd(list);
        assertEquals("没有更多数据", ShadowToast.getTextOfLatestToast());
        assertEquals(21, rows(list));
    }

    @Test
    public void shareDialogShowsTheInvitationQrCodeAndSavesItWithPermission() throws Exception {
        InviteActivity invite = invite("13800000001");
        // no WeChat app here: the SDK sends nothing and nothing opens
        click(invite, R.id.btn_share_wechat);
        assertNull(shadowOf(invite).getNextStartedActivity());

        invite.findViewById(R.id.btn_share_pyq).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        // The dialog's QR bitmap is read back pixel by pixel and decoded with ZXing to check the
        // encoded invitation link.
        Bitmap qr = ((BitmapDrawable) ((ImageView) share.findViewById(R.id.iv_qr_code)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        assertEquals("https://service.example/v1/app/Template/invitation?id=1", text);

        // saving asks for the storage permission first: refused, it explains; once granted it saves
        share.findViewById(R.id.btn_save).performClick();
        // Saving first requests write storage; a refusal opens an explanation dialog on top of the
        // still-open share dialog.
        String[] asked = shadowOf(invite).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked[0]);
        invite.onRequestPermissionsResult(PermissionsHelper.REQUEST_CODE, asked, new int[]{PackageManager.PERMISSION_DENIED});
        Dialog why = ShadowDialog.getLatestDialog();
        assertTrue(why != share && why.isShowing() && share.isShowing());
        assertEquals(invite.getString(R.string.permissions_describe2), text(why, R.id.tv_text));
        // With the permission granted, the same button saves the image, closes the dialog and
        // leaves one file in the save directory.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        share.findViewById(R.id.btn_save).performClick();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertFalse(share.isShowing());
        assertEquals(1, new File(FileUtils.DIRECTORY).list().length);
    }

    // ---------------------------------------------------------------- helpers

    private HomeNoticeListActivity homeNotices() {
        // Clicks the first page of the banner's pager, which opens the home notice centre as in
        // MainTest.
        MainActivity main = startMain();
        android.view.ViewGroup banner = main.findViewById(R.id.xbanner);
        ((android.view.ViewGroup) banner.getChildAt(0)).getChildAt(0).performClick();
        return follow(main, HomeNoticeListActivity.class);
    }

    private InviteActivity invite(String phone) {
        // Logs the user in and opens the invite screen from the fourth tab's invite button.
        login(phone, "123456");
        return openFromMain(InviteActivity.class, R.id.btnItem4, R.id.btn_invite);
    }

    private UnreadNumBean unread() {
        // The unread counts of the logged-in user, read through the API.
        return api().getUnreadNum().blockingFirst().getData();
    }

    /** A carpool order of the seed shipper, taken at once by the seed driver (who gets no notice of it). */
    private static String orderTakenByDriver() throws IOException {
        String uuid = shipperOrder(0, "1", "1");
        // The raw body is read as a string so its JSON code can be checked, with the whole body as
        // the failure message.
        String answer = as(DRIVER).actionAcceptOrder(uuid, null, null).blockingFirst().string();
        assertEquals(answer, 200, JsonParser.parseString(answer).getAsJsonObject().get("code").getAsInt());
        return uuid;
    }
}
