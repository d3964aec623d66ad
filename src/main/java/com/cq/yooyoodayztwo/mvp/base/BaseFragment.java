/*
 * Base for the app's fragments. onCreateView inflates the layout from setLayoutId, injects views,
 * then runs initView and initBaseData once per view lifetime. onDestroyView clears that guard so
 * the next creation initializes again. Visibility hints from the host route to lazyLoad or
 * unLazyLoad. The toast, progress and keyboard helpers forward to the hosting BaseActivity and do
 * nothing while the fragment is detached.
 */
package com.cq.yooyoodayztwo.mvp.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * 所有Fragment的基类：加载布局、注入View；宿主显示它时 lazyLoad，隐藏时 unLazyLoad
 */
public abstract class BaseFragment extends Fragment {
    protected View view;

    protected abstract int setLayoutId(); //设置布局

    protected abstract void initView();//初始化View

    protected abstract void initBaseData();//初始化数据

    protected abstract void lazyLoad();//可见时加载

    protected abstract void unLazyLoad();//不可见时

    private boolean viewCreated;

    /**
     * 同一次创建中再次调用（子类先注入再返回）时返回同一个根View，不再重复初始化
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Guard so a second call before onDestroyView returns the existing root without inflating
        // or injecting again.
        if (!viewCreated) {
            viewCreated = true;
            view = inflater.inflate(setLayoutId(), container, false);
            // Injection must come before initView and initBaseData so the injected fields are
            // already set when subclasses use them.
            ButterKnife.inject(this, view);
            initView();
            initBaseData();
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Reset so a fragment whose view is rebuilt (for example, after returning from the back
        // stack) inflates and initializes again instead of reusing a dead view.
        viewCreated = false;
    }

    /**
     * 宿主切换页面时调用：可见时 lazyLoad，不可见时 unLazyLoad
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Nothing here checks viewCreated, so lazyLoad and unLazyLoad run on every hint change,
        // even when the view has not been created yet.
        if (isVisibleToUser) {
            lazyLoad();
        } else {
            unLazyLoad();
        }
    }

    /**
     * Cast throws ClassCastException if the host activity is not a BaseActivity. Each helper below
     * checks getActivity() for null first.
     */
    private BaseActivity base() {
        return (BaseActivity) getActivity();
    }

    public void showToast(String text) {
        if (getActivity() != null) {
            base().showToast(text);
        }
    }

    public void showProgressDialog() {
        if (getActivity() != null) {
            base().showProgressDialog();
        }
    }

    public void showProgressDialog(String message) {
        if (getActivity() != null) {
            base().showProgressDialog(message);
        }
    }

    public void dissmissProgressDialog() {
        if (getActivity() != null) {
            base().dissmissProgressDialog();
        }
    }

    public void closeKeyboard() {
        if (getActivity() != null) {
            base().closeKeyboard();
        }
    }
}
