/*
 * Turns the user visible hint, show/hide and resume/pause into one visibility state and reports
 * its changes: onFragmentFirstVisible once per view lifetime, then onFragmentResume or
 * onFragmentPause. Every path goes through dispatchUserVisibleHint, which drops repeats and
 * forwards changes to lazy child fragments, and a child cannot become visible through it while its
 * lazy parent is invisible. Nothing is dispatched before onActivityCreated, and onDestroyView
 * resets the state so a recreated view gets a new first-visible call.
 */
package com.talsara.logistics.view.fragment.base;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.talsara.logistics.contract.presenter.BasePresenter;
import com.talsara.logistics.utils.L;

import java.util.List;

public abstract class LazyLoadBaseFragment<V,P extends BasePresenter<V>> extends BaseMvpFragment<V,P> {

    protected View rootView = null;
    public boolean mIsFirstVisible = true;
    /**
     * Hint changes arriving before onActivityCreated are ignored and picked up there instead.
     */
    private boolean isViewCreated = false;
    /**
     * Last dispatched visibility; children read it through isSupportVisible.
     */
    private boolean currentVisibleState = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isViewCreated) {
            return;
        }
        if (isVisibleToUser && !currentVisibleState) {
            dispatchUserVisibleHint(true);
        } else if (!isVisibleToUser && currentVisibleState) {
            dispatchUserVisibleHint(false);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewCreated = true;
        if (!isHidden() && getUserVisibleHint()) {
            dispatchUserVisibleHint(true);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Dispatched without checking the hint; repeats are dropped in dispatchUserVisibleHint.
        if (hidden) {
            dispatchUserVisibleHint(false);
        } else {
            dispatchUserVisibleHint(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Before the first visible dispatch, onActivityCreated handles display; afterwards this
        // restores visibility on returning to a shown, hinted fragment.
        if (!mIsFirstVisible) {
            if (!isHidden() && !currentVisibleState && getUserVisibleHint()) {
                dispatchUserVisibleHint(true);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (currentVisibleState && getUserVisibleHint()) {
            dispatchUserVisibleHint(false);
        }
    }

    /**
     * 统一处理显隐事件
     *
     * @param isVisible
     */
    private void dispatchUserVisibleHint(boolean isVisible) {
        //当外层Fragment不可见时，子Fragment不进行分发处理
        if (isVisible && isParentInvisible()) {
            return;
        }

        // Example: a fragment already made invisible by a false hint that is then hidden asks for
        // false again and stops here, so onFragmentPause does not repeat.
        if (this.currentVisibleState == isVisible) {
            return;
        }

        this.currentVisibleState = isVisible;

        // On show the fragment's own callbacks run before its children are told; on hide the
        // children are paused first.
        if (isVisible) {
            if (mIsFirstVisible) {
                mIsFirstVisible = false;
                onFragmentFirstVisible();
            }
            onFragmentResume();
            dispatchChildVisibleState(true);
        } else {
            dispatchChildVisibleState(false);
            onFragmentPause();
        }
    }

    /***
     * 当父Fragment为懒加载{@link LazyLoadBaseFragment}
     * 且不可见时,子Fragment应该不进行分发处理
     *
     * @return 父Fragment是否不可见
     */
    private boolean isParentInvisible() {
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof LazyLoadBaseFragment) {
            LazyLoadBaseFragment fragment = (LazyLoadBaseFragment) parentFragment;
            return !fragment.isSupportVisible();
        }
        return false;
    }

    private boolean isSupportVisible() {
        return currentVisibleState;
    }

    /**
     * 向子Fragment分发显隐事件，
     * 只分发给未隐藏且对用户可见的懒加载子Fragment
     *
     * @param isVisible
     */
    private void dispatchChildVisibleState(boolean isVisible) {

        FragmentManager childFragmentManager = getChildFragmentManager();
        List<Fragment> childFragmentList = childFragmentManager.getFragments();
        if (!childFragmentList.isEmpty()) {
            for (Fragment child : childFragmentList) {
                // Only lazy children that are neither hidden nor hinted away follow the parent;
                // the rest keep their own state.
                if (child instanceof LazyLoadBaseFragment && !child.isHidden() && child.getUserVisibleHint()) {
                    ((LazyLoadBaseFragment) child).dispatchUserVisibleHint(isVisible);
                }
            }
        }
    }

    /**
     * 第一次对用户可见时调用
     */
    public abstract void onFragmentFirstVisible();

    /**
     * fragment对用户可见的时候调用
     */
    public void onFragmentResume() {
        L.d("onFragmentResume" + getClass().getSimpleName() + "  对用户可见");
    }

    /**
     * fragment不对用户可见的时候调用
     */
    public void onFragmentPause() {
        L.d("onFragmentPause" + getClass().getSimpleName() + "  对用户不可见");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewCreated = false;
        // 重置首次可见标记
        mIsFirstVisible = true;
    }
}
