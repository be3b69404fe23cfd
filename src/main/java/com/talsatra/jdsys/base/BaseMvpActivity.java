/*
 * Adds a presenter to BaseActivity and implements BaseView with toasts and one reusable,
 * non-cancelable loading dialog. Both are torn down on destroy.
 */
package com.talsatra.jdsys.base;

import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.talsatra.jdsys.utils.MyToast;

/**
 * A screen with a presenter; shows its errors as toasts and its loading dialog.
 */
public abstract class BaseMvpActivity<P extends BasePresenter> extends BaseActivity implements BaseView {

    protected P presenter;
    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Created before super.onCreate, because that call already runs the init hooks, which may
        // use the presenter.
        presenter = createPresenter();
        super.onCreate(savedInstanceState);
    }

    protected abstract P createPresenter();

    @Override
    protected void onDestroy() {
        // Dismissed before the activity is destroyed so the dialog window is not leaked.
        closeLoading();
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void showError(String msg) {
        MyToast.show(this, msg);
    }

    @Override
    public void showLoading() {
        // Showing a dialog on a finishing activity can fail with a bad-token error, so the request
        // is dropped.
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage("加载中...");
            loadingDialog.setCancelable(false);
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
