/*
 * Shows the invitation reward screen: a count and list of invited friends loaded through the user
 * presenter, plus buttons to share an invitation link and to open the invite details. onCreate
 * builds the adapter, wires the buttons and then requests the friend list, whose callback fills
 * the heading and attaches the adapter. Every button first requires a logged-in user. Sharing to a
 * chat goes straight through the WeChat SDK, while the moments button opens a ShareDialog. The
 * shared link carries the current user's id, so it exists only while someone is logged in.
 */
package com.talsara.logistics.view.activity.me;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.talsara.logistics.R;
import com.talsara.logistics.application.AppCurrentUser;
import com.talsara.logistics.bean.BillInfoBean;
import com.talsara.logistics.bean.FriendBean;
import com.talsara.logistics.bean.UserBean;
import com.talsara.logistics.contract.UserContact;
import com.talsara.logistics.contract.presenter.UserPresenter;
import com.talsara.logistics.databinding.ActivityInviteBinding;
import com.talsara.logistics.processor.http.response.BaseListResponse;
import com.talsara.logistics.processor.http.response.CheckMobileRegisterResponse;
import com.talsara.logistics.processor.permissions.OnPermissionListener;
import com.talsara.logistics.processor.permissions.PermissionsHelper;
import com.talsara.logistics.utils.CommonUtils;
import com.talsara.logistics.utils.ImageLoadUtils;
import com.talsara.logistics.view.activity.base.BaseMvpActivity;
import com.talsara.logistics.view.activity.user.LoginActivity;
import com.talsara.logistics.view.widget.CircleImageView;
import com.talsara.logistics.view.widget.FullyLinearLayoutManager;
import com.talsara.logistics.view.widget.dialog.ShareDialog;
import com.talsara.logistics.view.widget.dialog.TextDialog;

/**
 * 邀请奖励
 */

public class InviteActivity extends BaseMvpActivity<UserContact.IUserView, UserPresenter<UserContact.IUserView>> implements UserContact.IUserView {

    ActivityInviteBinding binding;
    /**
     * A new handle is created and registered on every showShare call.
     */
    private IWXAPI iwxapi;//微信api
    /**
     * At most one dialog is kept; a new tap releases the old one first.
     */
    private ShareDialog shareDialog;
    /**
     * Attached to the list only when a friend-list response succeeds.
     */
    private BaseQuickAdapter adapter;


    @Override
    public UserPresenter<UserContact.IUserView> createPresenter() {
        return new UserPresenter<>();
    }

    @Override
    protected void getData() {
        // Called from onCreate; the result arrives in setFriendList, which uses the adapter built
        // in initRecyclerView.
        mPresenter.getFriendList(mNetRequestPd, 1, 3);//获取好友列表

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_invite);
        initTitleBar(" ", "邀请奖励", null, this);

        initRecyclerView();

        setListener();

        getData();
    }

    public void requestPermissions(){
        // Asks for write access to external storage; a denial shows a hint dialog, and a grant
        // needs no further step here.
        PermissionsHelper.requestPermissions(InviteActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new OnPermissionListener() {

            @Override
            public void onFail() {
                TextDialog dialog = new TextDialog(InviteActivity.this);
                dialog.showTitleText(InviteActivity.this.getString(R.string.system_hint), InviteActivity.this.getString(R.string.permissions_describe2));
            }

            @Override
            public void onSuccess() {

            }
        });

    }

    private void setListener() {
        // All three buttons are handled by onClick below.
        binding.btnShareWechat.setOnClickListener(this);
        binding.btnSharePyq.setOnClickListener(this);
        binding.btnViewMyInvite.setOnClickListener(this);
    }

    private void initRecyclerView() {
        binding.recyclerView.setLayoutManager(new FullyLinearLayoutManager(InviteActivity.this));
        adapter = new BaseQuickAdapter<FriendBean, BaseViewHolder>(R.layout.vh_invitation_list) {
            @Override
            protected void convert(BaseViewHolder helper, FriendBean item) {
                CircleImageView image_view = helper.getView(R.id.image_view);
                // Loads the friend's avatar, passing the default head icon for both fallback
                // images.
                ImageLoadUtils.Load(helper.itemView.getContext(), item.getAvatar(), image_view, R.mipmap.icon_default_head, R.mipmap.icon_default_head);
                helper.setText(R.id.tv_name, item.getUsername());
                helper.setText(R.id.tv_price, item.getCommission_price());
            }
        };
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Any click that reaches here while logged out opens the login screen instead of the
        // button's action.
        if (!AppCurrentUser.getInstance().isLogin()) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        switch (view.getId()) {
            case R.id.btn_share_wechat://分享微信好友
                // Sends straight to a chat session; the moments button below goes through
                // ShareDialog instead.
                showShare(SendMessageToWX.Req.WXSceneSession);
                break;
            case R.id.btn_share_pyq://分享朋友圈
                // Releases any earlier dialog before a new one is built with the current link.
                if (shareDialog != null)
                    shareDialog.release();
                shareDialog = new ShareDialog(this, getUrl());
                shareDialog.show();
                break;
            case R.id.btn_view_my_invite://查看我的邀请
                Intent intent = new Intent(InviteActivity.this, MyInviteInfoActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void setFriendList(boolean result, BaseListResponse<FriendBean> baseListResponse, String msg, Object object) {
        if (result){
            // The heading uses the total from the response, which can be larger than the number of
            // rows actually returned.
            binding.tvPeopleNumber.setText("已成功邀请" + baseListResponse.getTotal() + "名好友");
            adapter.setNewData(baseListResponse.getData());
            // Because the adapter is attached only here, the list stays empty until a response
            // succeeds.
            binding.recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void actionLoginResult(boolean result, UserBean userBean, String msg, Object object) {

    }

    @Override
    public void actionBindMobileResult(boolean result, UserBean userBean, String msg, Object object) {

    }

    @Override
    public void actionRePasswordResult(boolean result, Object object, String msg, Object object2) {

    }

    @Override
    public void actionDriverCertificationResult(boolean result, Object object, String msg, Object object2) {

    }

    @Override
    public void actionRegisterResult(boolean result, UserBean userBean, String msg, Object object) {

    }

    @Override
    public void actionWxLoginResult(boolean result, UserBean userBean, String msg, Object object) {

    }

    @Override
    public void actionIndustryCertificationResult(boolean result, Object object, String msg, Object object2) {

    }

    @Override
    public void getCodeResult(boolean result, Object object, String msg, Object object2) {

    }

    @Override
    public void setUserInfo(boolean result, UserBean userBean, String msg, Object object) {

    }

    @Override
    public void updataJpushIdResult(boolean result, Object object, String msg, Object object2) {

    }

    @Override
    public void actionCheckMobileRegisterResult(boolean result, CheckMobileRegisterResponse registerResponse, String msg, Object object) {

    }

    @Override
    public void setBillInfo(boolean result, BaseListResponse<BillInfoBean> listResponse, String msg, Object object) {

    }

    private void showShare(int type) {
        // Repeats the login check, so showShare also needs a logged-in user if it is called from
        // anywhere else.
        if (!AppCurrentUser.getInstance().isLogin()) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }

        // A new API handle is created and registered for each share.
        iwxapi = WXAPIFactory.createWXAPI(this, null);
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");

        WXWebpageObject object = new WXWebpageObject();
        // The link comes from getUrl and is non-null here because of the login check above.
        object.webpageUrl = getUrl();

        WXMediaMessage msg = new WXMediaMessage(object);
        msg.title = "示例app";
        msg.description = "千万家企业都在用的物流承运商";

        // The logo is decoded, scaled to a 100×100 thumbnail, and the full-size bitmap is recycled
        // at once, since only the thumbnail is sent.
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_app_logo);
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 100, 100, true);
        bmp.recycle();
        msg.thumbData = CommonUtils.bmpToByteArray(thumbBmp, true);
        // The thumbnail is recycled once its bytes are stored in the message.
        thumbBmp.recycle();

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "微信分享";
        req.message = msg;
        // The target is chosen by the caller; onClick passes the chat-session scene.
        req.scene = type;
        iwxapi.sendReq(req);
    }

    private String getUrl() {
        // The invitation link carries the logged-in user's id, and null is returned when nobody is
        // logged in.
        if (AppCurrentUser.getInstance().isLogin()) {
            return "https://service.example/v1/app/Template/invitation?id=" + AppCurrentUser.getInstance().getUserData().getId();
        }
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Built by the moments button with the current link (getUrl() is null when logged out), so
        // it is set only once that button was tapped.
        if (shareDialog != null)
            shareDialog.release();
    }
}
