/*
 * Base fragment that keeps its root view from onViewCreated and builds view helpers on it: sizing
 * a status-bar spacer to the status bar height, filling a shared title bar with texts and one
 * click listener, and inflating list-state views for a RecyclerView. The title-bar helper and the
 * no-argument spacer helper search mView, so they only work after onViewCreated has run.
 */
package com.talsara.logistics.view.fragment.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.talsara.logistics.R;
import com.talsara.logistics.utils.StatusBarUtil;

public class BaseFragment extends Fragment {

    public TextView tv_left,tv_title,tv_right;
    public View noDataView;
    public View errorView;
    public View loadingView;
    public View noMoreDataView;
    public TextView errText;
    private View mView;


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mView = view;
    }

    protected void fillStateBar(View view) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Only the height on the view's existing params object is changed, so the view must
        // already have layout params.
        layoutParams.height = StatusBarUtil.getStatusHeight(getActivity());
    }
    protected void fillStateBar() {
        // Layouts without a view of id m_status_bar_content are left unchanged.
        View view = mView.findViewById(R.id.m_status_bar_content);
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = StatusBarUtil.getStatusHeight(getActivity());
    }

    public void initTitleBar(String strLeft,String strTitle,String strRight,View.OnClickListener onClickListener){
        tv_left = mView.findViewById(R.id.tv_left);
        tv_title = mView.findViewById(R.id.tv_title);
        tv_right = mView.findViewById(R.id.tv_right);
        // A side label is shown and given the listener only when its text is non-empty; one
        // listener serves both sides, so it has to tell them apart by the clicked view.
        if (!TextUtils.isEmpty(strLeft)) {
            tv_left.setText(strLeft);
            tv_left.setVisibility(View.VISIBLE);
            if (onClickListener != null)
            tv_left.setOnClickListener(onClickListener);
        }
        if (!TextUtils.isEmpty(strTitle))
        tv_title.setText(strTitle);
        if (!TextUtils.isEmpty(strRight)){
            tv_right.setText(strRight);
            tv_right.setVisibility(View.VISIBLE);
            if (onClickListener != null)
            tv_right.setOnClickListener(onClickListener);
        }
        fillStateBar();
    }

    public void initEmptyView(RecyclerView recyclerView) {
        // Each state view takes layout params from the RecyclerView's parent without being
        // attached to it, so it can be handed to an adapter later; the RecyclerView must sit
        // inside a ViewGroup.
        noMoreDataView = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.list_state_no_more_data_view, (ViewGroup) recyclerView.getParent(), false);
        noDataView = LayoutInflater.from(((ViewGroup) recyclerView.getParent()).getContext()).inflate(R.layout.empty_view, (ViewGroup) recyclerView.getParent(), false);
        errorView = LayoutInflater.from(((ViewGroup) recyclerView.getParent()).getContext()).inflate(R.layout.error_view, (ViewGroup) recyclerView.getParent(), false);
        loadingView = LayoutInflater.from(((ViewGroup) recyclerView.getParent()).getContext()).inflate(R.layout.loading_view, (ViewGroup) recyclerView.getParent(), false);
        errText = errorView.findViewById(R.id.errText);
    }

}
