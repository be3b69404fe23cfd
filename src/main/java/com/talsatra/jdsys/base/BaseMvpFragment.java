/*
 * Ties a fragment's view lifecycle to a presenter and to the init hooks. onViewCreated builds a
 * fresh presenter and stores the view and saved state. lazyInit then runs initViewIds, initView
 * and initData once per view: at once, or on the first onResume in lazy mode. onDestroyView closes
 * any loading dialog, detaches the presenter so its requests are disposed, and drops the view so a
 * late onResume does nothing.
 */
package com.talsatra.jdsys.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talsatra.jdsys.utils.MyToast;

/**
 * A page with a presenter. With useLazyFragment() the init hooks wait until the page is first
 * shown (resumed), as in a ViewPager.
 */
public abstract class BaseMvpFragment<P extends BasePresenter> extends BaseFragment implements BaseView {

    protected P presenter;
    private ProgressDialog loadingDialog;
    /**
     * Reset in onViewCreated, so a view rebuilt from the back stack is initialised again. It is
     * set before the hooks run, so the next onResume does not repeat them.
     */
    private boolean initialised;
    private Bundle savedState;
    private View rootView;

    public boolean useLazyFragment() {
        return false;
    }

    protected abstract P createPresenter();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        presenter = createPresenter();
        rootView = view;
        savedState = savedInstanceState;
        initialised = false;
        if (!useLazyFragment()) {
            lazyInit();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        lazyInit();
    }

    private void lazyInit() {
        if (!initialised && rootView != null) {
            initialised = true;
            initViewIds(rootView);
            initView(rootView);
            initData(savedState);
        }
    }

    @Override
    public void onDestroyView() {
        closeLoading();
        if (presenter != null) {
            presenter.detachView();
        }
        rootView = null;
        super.onDestroyView();
    }

    @Override
    public void showError(String msg) {
        if (getActivity() != null) {
            MyToast.show(getActivity(), msg);
        }
    }

    @Override
    public void showLoading() {
        if (getActivity() == null) {
            return;
        }
        // One dialog per fragment, built on first use and reused by later calls.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(getActivity());
            loadingDialog.setMessage("加载中...");
        }
        loadingDialog.show();
    }

    @Override
    public void closeLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void outTime() {
    }
}
