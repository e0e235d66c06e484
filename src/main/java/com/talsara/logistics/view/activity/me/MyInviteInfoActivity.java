/*
 * Shows a paged list of invited friends, each row with an avatar, a username and a commission
 * price. `getData` asks the user presenter for page `page`, and the answer comes back
 * asynchronously in `setFriendList`. That callback replaces the list when `page` is 1 and appends
 * to it otherwise. The `page` counter is inherited and shared by the refresh listener, `getData`
 * and `setFriendList`: the listener moves it before each request, and the callback moves it back
 * when a later page is empty or fails. In `onCreate` the layout must be bound before the recycler
 * view and listener are set up, because both reach views through `binding`.
 */
package com.talsara.logistics.view.activity.me;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.talsara.logistics.R;
import com.talsara.logistics.bean.BillInfoBean;
import com.talsara.logistics.bean.FriendBean;
import com.talsara.logistics.bean.UserBean;
import com.talsara.logistics.common.Constants;
import com.talsara.logistics.contract.UserContact;
import com.talsara.logistics.contract.presenter.UserPresenter;
import com.talsara.logistics.databinding.ActivityMyInviteListBinding;
import com.talsara.logistics.processor.http.response.BaseListResponse;
import com.talsara.logistics.processor.http.response.CheckMobileRegisterResponse;
import com.talsara.logistics.utils.ImageLoadUtils;
import com.talsara.logistics.view.activity.base.BaseMvpActivity;
import com.talsara.logistics.view.widget.CircleImageView;
import com.talsara.logistics.view.widget.FullyLinearLayoutManager;

import java.util.List;

public class MyInviteInfoActivity extends BaseMvpActivity<UserContact.IUserView, UserPresenter<UserContact.IUserView>> implements UserContact.IUserView {

    /**
     * Assigned once in `onCreate` by data binding; every view access in this class goes through
     * it.
     */
    ActivityMyInviteListBinding binding;

    /**
     * Holds the rows shown so far; `setFriendList` either swaps its data or appends to it.
     */
    private BaseQuickAdapter<FriendBean, BaseViewHolder> adapter;

    @Override
    public UserPresenter<UserContact.IUserView> createPresenter() {
        return new UserPresenter<>();
    }

    @Override
    protected void getData() {
        // Requests one page of `Constants.PAGE_SIZE` friends; `setFriendList` reads `page` again
        // when the reply arrives to choose between replacing and appending.
        mPresenter.getFriendList(mNetRequestPd, page, Constants.PAGE_SIZE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_invite_list);
        initTitleBar(" ", "我的邀请", null, this);
        initRecyclerView();
        setListener();
        getData();
    }

    private void setListener() {
        binding.smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is advanced before the request. If page 3 comes back empty or fails,
                // `setFriendList` returns `page` to 2, so the next load-more asks for 3 again.
                page++;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 1 makes the reply replace the adapter's rows instead of adding to
                // them.
                page = 1;
                getData();
            }
        });
    }

    private void initRecyclerView() {
        initEmptyView(binding.recyclerView);
        binding.recyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        adapter = new BaseQuickAdapter<FriendBean, BaseViewHolder>(R.layout.vh_invitation_list) {
            @Override
            protected void convert(BaseViewHolder helper, FriendBean item) {
                CircleImageView imageView = helper.getView(R.id.image_view);
                // The same default head image serves as placeholder and error image, so a missing
                // or broken avatar still shows a picture.
                ImageLoadUtils.Load(helper.itemView.getContext(), item.getAvatar(), imageView, R.mipmap.icon_default_head, R.mipmap.icon_default_head);
                helper.setText(R.id.tv_name, item.getUsername());
                helper.setText(R.id.tv_price, item.getCommission_price());
            }
        };
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * This callback and the others below, apart from `setFriendList`, do nothing, since this
     * screen only requests the friend list.
     */
    @Override
    public void actionWxLoginResult(boolean isSuccess, UserBean data, String message, Object obj) {

    }

    @Override
    public void actionLoginResult(boolean isSuccess, UserBean data, String message, Object obj) {

    }

    @Override
    public void actionRegisterResult(boolean isSuccess, UserBean data, String message, Object obj) {

    }

    @Override
    public void actionCheckMobileRegisterResult(boolean isSuccess, CheckMobileRegisterResponse data, String message, Object obj) {

    }

    @Override
    public void actionBindMobileResult(boolean isSuccess, UserBean data, String message, Object obj) {

    }

    @Override
    public void actionRePasswordResult(boolean isSuccess, Object data, String message, Object obj) {

    }

    @Override
    public void getCodeResult(boolean isSuccess, Object data, String message, Object obj) {

    }

    @Override
    public void setUserInfo(boolean isSuccess, UserBean data, String message, Object obj) {

    }

    @Override
    public void actionIndustryCertificationResult(boolean isSuccess, Object data, String message, Object obj) {

    }

    @Override
    public void actionDriverCertificationResult(boolean isSuccess, Object data, String message, Object obj) {

    }

    @Override
    public void updataJpushIdResult(boolean isSuccess, Object data, String message, Object obj) {

    }

    @Override
    public void setFriendList(boolean isSuccess, BaseListResponse<FriendBean> data, String message, Object obj) {
        // Both refresh and load-more indicators are stopped first, whichever gesture started the
        // request and whether it succeeded or not.
        binding.smartRefreshLayout.finishRefresh();
        binding.smartRefreshLayout.finishLoadmore();
        if (isSuccess && data != null) {
            List<FriendBean> list = data.getData();
            // Drops the "no more data" footer from an earlier load, so a refresh that brings rows
            // back does not keep showing it.
            if (adapter.getFooterLayout() != null) {
                adapter.removeAllFooterView();
            }
            if (page == 1) {
                adapter.setNewData(list);
                if (list == null || list.size() == 0) {
                    adapter.setEmptyView(noDataView);
                }

                // Load-more is enabled only when a full page arrived. For example, `PAGE_SIZE`
                // rows means another page may exist.
                if (list != null && list.size() >= Constants.PAGE_SIZE) {
                    binding.smartRefreshLayout.setEnableLoadmore(true);
                }

            } else {
                if (list != null && list.size() != 0) {
                    // Adds straight into the adapter's own list; the rows appear only through the
                    // `notifyDataSetChanged` at the end of the method.
                    adapter.getData().addAll(list);
                } else {
                    // An empty later page adds the footer, steps `page` back and turns load-more
                    // off; it comes back on only after a page-1 reply with a full page.
                    adapter.addFooterView(noMoreDataView);
                    showToast("没有更多数据");
                    page--;
                    binding.smartRefreshLayout.setEnableLoadmore(false);
                }
            }

        } else {
            adapter.setEmptyView(errorView);
            // The page is rolled back only above 1, so a failed first load leaves `page` at 1
            // rather than 0.
            if (page > 1) {
                page--;
            }
        }
        // A single redraw covers every branch above, including the direct `addAll`.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setBillInfo(boolean isSuccess, BaseListResponse<BillInfoBean> data, String message, Object obj) {

    }
}
