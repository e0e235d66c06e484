/*
 * Lists the user's addresses of one kind, passing 1 to the presenter, the add and edit screens and
 * the selection event, with pull to refresh and paged loading. The first request is made in
 * onFragmentFirstVisible; later ones follow refresh, load more, a successful delete or any OK
 * result from the add or edit screens. Each response reaches setAddressList, which replaces the
 * list for page 1 or appends later pages, and turns page back when a later page is empty or fails.
 * Rows can set the default address, open the edit screen, delete after a confirm dialog, or, in
 * selection mode, post the chosen address and close the host activity.
 */
package com.talsara.logistics.view.fragment.address;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.talsara.logistics.R;
import com.talsara.logistics.bean.AddressBean;
import com.talsara.logistics.bean.eventbus.EBSelectAddress;
import com.talsara.logistics.common.Constants;
import com.talsara.logistics.contract.AddressContact;
import com.talsara.logistics.contract.presenter.AddressPresenter;
import com.talsara.logistics.databinding.FragmentAddressListBinding;
import com.talsara.logistics.processor.http.response.BaseListResponse;
import com.talsara.logistics.view.activity.address.AddAddressActivity;
import com.talsara.logistics.view.activity.address.EditAddressActivity;
import com.talsara.logistics.view.fragment.base.LazyLoadBaseFragment;
import com.talsara.logistics.view.widget.dialog.ConfirmDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DeliverAddressListFragment extends LazyLoadBaseFragment<AddressContact.IAddressView,
        AddressPresenter<AddressContact.IAddressView>> implements AddressContact.IAddressView {

    FragmentAddressListBinding binding;
    private BaseQuickAdapter<AddressBean, BaseViewHolder> adapter;

    private int type;
    /**
     * Read from the "isSelect" argument; when true a row click picks that address, otherwise a row
     * click does nothing.
     */
    private boolean isSelect = false;

    @Override
    public AddressPresenter<AddressContact.IAddressView> createPresenter() {
        return new AddressPresenter<>();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_address_list, container, false);
        if (getArguments() != null) {
            // getBoolean gives false for a missing key, so browsing without selection is the
            // default.
            isSelect = getArguments().getBoolean("isSelect");
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is built before anything can request data, since getData and setAddressList
        // use it directly.
        initRecyclerView();
        initEmptyView(binding.recyclerView);
        setListener();
    }

    @Override
    public void getData() {
        // The loading view shows until setAddressList replaces it. The current page is requested;
        // reloads after a change set page back to 1 first.
        adapter.setEmptyView(loadingView);
        mPresenter.getAddressList(null, page, 1);
    }

    private void setListener() {
        binding.btnAddAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), AddAddressActivity.class);
                intent.putExtra("type", 1);
                // Add and edit share request code 1000, and onActivityResult reloads on any OK
                // result without checking the code.
                startActivityForResult(intent, 1000);
            }
        });

        binding.smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // page is rolled back in setAddressList when the next page comes back empty or fails.
                page += 1;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts at the first page, so setAddressList replaces the list
                // instead of appending.
                page = 1;
                getData();
            }
        });
    }

    private void initRecyclerView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new BaseQuickAdapter<AddressBean, BaseViewHolder>(R.layout.vh_deliver_address_item) {
            @Override
            protected void convert(BaseViewHolder holder, AddressBean item) {
                ImageView iv = holder.getView(R.id.iv_check_default);
                TextView tv_name = holder.getView(R.id.tv_owner_name);
                TextView tv_edit = holder.getView(R.id.tv_edit);
                TextView tv_delete = holder.getView(R.id.tv_delete);

                if (item.isDefault()) {
                    iv.setImageResource(R.mipmap.ic_gouxuan_light);
                } else {
                    iv.setImageResource(R.mipmap.ic_gouxuan_nor);
                }
                holder.setText(R.id.tv_name, item.getContacts_name());
                holder.setText(R.id.tv_phone, item.getContacts_phone());

                // Rows with an empty owner name hide that view instead of showing a blank line.
                if (TextUtils.isEmpty(item.getOwner_name())) {
                    tv_name.setVisibility(View.GONE);
                } else {
                    tv_name.setVisibility(View.VISIBLE);
                }
                holder.setText(R.id.tv_owner_name, item.getOwner_name());

                // The four parts are joined with no separator, so province, city, district and
                // detail run together as one string.
                holder.setText(R.id.tv_address, item.getProvince() + item.getCity()
                        + item.getDistrict() + item.getDetalied_address());

                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The list is not reloaded here; actionDefaultAddressResult updates the
                        // default flags in place once the call succeeds.
                        mPresenter.setDefaultAddress(mProgressDialog, item.getId());
                    }
                });
                tv_edit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), EditAddressActivity.class);
                        intent.putExtra("type", 1);
                        intent.putExtra("data", item);
                        startActivityForResult(intent, 1000);
                    }
                });
                tv_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ConfirmDialog dialog = new ConfirmDialog(getActivity());
                        dialog.setText(getString(R.string.system_hint), getString(R.string.hint_delete_address),
                                getString(R.string.cancel), getString(R.string.delete));
                        dialog.setOnConfirmDialogListener(new ConfirmDialog.OnConfirmDialogListener() {
                            @Override
                            public void onBtnOneClick() {

                            }

                            @Override
                            public void onBtnTwoClick() {
                                // Only the second button, labelled with the delete string, sends
                                // the request; a successful delete then reloads from page 1.
                                mPresenter.deleteAddress(mProgressDialog, item.getId());
                            }
                        });
                        dialog.show();
                    }
                });

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isSelect) {
                            //选择当前地址，返回上一页
                            EventBus.getDefault().post(new EBSelectAddress(1,item));
                            // The event carries 1 with the chosen item, where the receive list
                            // sends 2, and the host activity closes right after posting.
                            getActivity().finish();
                        }
                    }
                });
            }
        };
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void setAddressList(boolean success, BaseListResponse<AddressBean> response, String msg, Object obj) {
        // Both indicators are stopped first so neither keeps spinning, whatever the outcome below.
        binding.smartRefreshLayout.finishRefresh();
        binding.smartRefreshLayout.finishLoadmore();

        if (success && response != null) {
            List<AddressBean> data = response.getData();

            // A no-more-data footer from an earlier load is cleared before this response is
            // applied.
            if (adapter.getFooterLayout() != null) {
                adapter.removeAllFooterView();
            }

            if (page == 1) { // 第一页
                adapter.setNewData(data);

                if (data == null || data.size() == 0) {
                    adapter.setEmptyView(noDataView);
                }

                // With PAGE_SIZE or more rows on page 1, load more is turned on; a shorter first
                // page leaves the setting as it was.
                if (data != null && data.size() >= Constants.PAGE_SIZE) {
                    binding.smartRefreshLayout.setEnableLoadmore(true);
                }
            } else {
                // On page 3, an empty reply adds the no-more footer, sets page back to 2 and turns
                // load more off until a full first page turns it on again.
                if (data == null || data.size() == 0) {
                    adapter.addFooterView(noMoreDataView);
                    showText("没有更多数据");
                    page -= 1;
                    binding.smartRefreshLayout.setEnableLoadmore(false);
                } else {
                    // Appends straight into the adapter's list; the notifyDataSetChanged at the
                    // end redraws it.
                    adapter.getData().addAll(data);
                }
            }
        } else {
            // A failed later page restores the last loaded page number, so the next load more asks
            // for the same page again; page 1 stays at 1.
            if (page > 1) {
                page -= 1;
            }
            // The error view replaces the loading view that getData installed.
            adapter.setEmptyView(errorView);
        }
        // One redraw covers every branch above.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setAddressDetails(boolean success, AddressBean data, String msg, Object obj) {

    }

    @Override
    public void actionAddAddressResult(boolean success, AddressBean data, String msg, Object obj) {

    }

    @Override
    public void actionEditAddressResult(boolean success, Object data, String msg, Object obj) {

    }

    @Override
    public void actionDeleteAddressResult(boolean success, Object data, String msg, Object obj) {
        // On failure nothing changes and no message is shown from here.
        if (success) {
            showText("删除成功");
            page = 1;
            getData();
        }
    }

    @Override
    public void actionDefaultAddressResult(boolean success, Object data, String msg, Object obj) {
        if (success) {
            // obj is cast to String and used as the id of the new default address.
            String id = (String) obj;
            // Rows whose id matches get "1" and all others "0", so the default mark moves without
            // reloading the list.
            for (AddressBean bean : adapter.getData()) {
                if (TextUtils.equals(bean.getId(), id)) {
                    bean.setIs_default("1");
                } else {
                    bean.setIs_default("0");
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled add or edit screens leave the list as it is.
        if (resultCode == Activity.RESULT_OK) {
            page = 1;
            getData();
        }
    }

    @Override
    public void onFragmentFirstVisible() {
        // Performs the first load of this fragment.
        getData();
    }
}
