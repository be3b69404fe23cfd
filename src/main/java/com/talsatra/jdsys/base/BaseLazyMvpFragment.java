/*
 * Base for presenter-backed pages that refresh on every resume. Each view creation builds a new
 * presenter and binds the layout. The first resume after that does the one-time setup, every
 * resume calls loadData, and onDestroyView closes the loading dialog, detaches the presenter and
 * unbinds.
 */
package com.talsatra.jdsys.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.ImmersionBar;
import com.talsatra.jdsys.utils.MyToast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A page with a presenter that loads its data each time it is shown: initView and initData run
 * once on the first show, loadData on every show.
 */
public abstract class BaseLazyMvpFragment<P extends BasePresenter> extends Fragment implements BaseView {

    protected Context context;
    protected P presenter;
    private Unbinder unbinder;
    /**
     * Reset in onCreateView, so a view recreated from the back stack runs the one-time setup again
     * on its next resume.
     */
    private boolean initialised;
    private ProgressDialog loadingDialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        context = getActivity();
        // A new presenter for each view; the previous one was detached in onDestroyView.
        presenter = createPresenter();
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initialised = false;
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!initialised) {
            initialised = true;
            initImmersionBar();
            initView();
            initData();
        }
        // Runs on every resume, including returns from another screen, so it must tolerate
        // repeated calls.
        loadData();
    }

    @Override
    public void onDestroyView() {
        // Closed before the view goes, so no dialog window outlives it.
        closeLoading();
        if (presenter != null) {
            presenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    protected abstract P createPresenter();

    protected abstract int getLayoutId();

    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    protected abstract void initView();

    protected abstract void initData();

    protected void loadData() {
    }

    @Override
    public void showError(String msg) {
        // Skipped while detached, since the toast needs an activity.
        if (getActivity() != null) {
            MyToast.show(getActivity(), msg);
        }
    }

    @Override
    public void showLoading() {
        if (getActivity() == null) {
            return;
        }
        // Created once and reused; unlike the activity version it stays cancelable by the back
        // key.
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

    /**
     * Does nothing here; a page that must react overrides it.
     */
    @Override
    public void outTime() {
    }
}
