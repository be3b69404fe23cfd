/*
 * Shows whether the account has WX and Ali authorization and lets the user revoke either one. On
 * each onResume the activity asks MineInfoPresenter for account info, and successMineInfo caches
 * the returned BaseBean in datas and fills the two status labels. Tapping a row opens a
 * confirmation dialog only when datas reports that binding, and confirming calls the matching
 * presenter cancel method. successEdit then shows a toast and reloads the info so the labels
 * update. The other MineInfoView callbacks are left empty here.
 */
package com.talsatra.jdsys.page.mine.setting;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talsatra.jdsys.R;
import com.talsatra.jdsys.base.BaseBean;
import com.talsatra.jdsys.base.BaseMvpActivity;
import com.talsatra.jdsys.base.BaseResponse;
import com.talsatra.jdsys.page.main.bean.UserBodyAppDtoListBean;
import com.talsatra.jdsys.page.mine.bean.MyCollectBean;
import com.talsatra.jdsys.page.mine.presenter.MineInfoPresenter;
import com.talsatra.jdsys.page.mine.presenter.MineInfoView;
import com.talsatra.jdsys.utils.MyToast;
import com.talsatra.jdsys.view.CommonToolbar;

import java.util.List;

/**
 * Description：微信支付宝绑定
 */

public class WXAlipayBindActivity extends BaseMvpActivity<MineInfoPresenter> implements MineInfoView {


    @BindView(R.id.toolbar)
    CommonToolbar toolbar;
    @BindView(R.id.ll_wx)
    LinearLayout llWx;
    @BindView(R.id.ll_ali)
    LinearLayout llAli;
    @BindView(R.id.tv_wx_is)
    TextView tvWxIs;
    @BindView(R.id.tv_ali_is)
    TextView tvAliIs;
    /**
     * datas stays null until the first successMineInfo, and onClick ignores taps until then.
     */
    private BaseBean datas;

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on every resume, not only at creation, refreshes the statuses each time the
        // screen returns to the foreground.
        presenter.mineInfo();

    }

    @Override
    protected MineInfoPresenter createPresenter() {
        return new MineInfoPresenter(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_wx_alipay_bind;
    }

    @Override
    public void initViewIds() {

    }

    @Override
    public void initView() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @OnClick({R.id.ll_wx, R.id.ll_ali})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_wx:
                if (datas == null)
                    return;
                // Only a bound account gets the dialog; tapping an unbound row does nothing,
                // because this screen has no bind flow.
                if (datas.isHaveWX()) {
                    showBindDialog("微信");
                }
                break;
            case R.id.ll_ali:
                if (datas == null)
                    return;
                if (datas.isHavePay()) {
                    showBindDialog("支付宝");
                }
                break;

        }
    }


    @Override
    public void successMineInfo(BaseResponse<BaseBean> response) {
        datas = response.getDatas();
        // For example, if isHaveWX is true, tvWxIs shows the authorized text; otherwise it shows
        // the unauthorized text. The Ali label follows the same rule.
        tvWxIs.setText(datas.isHaveWX() ? "已授权" : "未授权");
        tvAliIs.setText(datas.isHavePay() ? "已授权" : "未授权");
    }

    @Override
    public void successEdit(BaseResponse response) {
        MyToast.show(context, "解除授权成功");
        // Re-fetching updates datas, so after a revocation the row's flag reads false and further
        // taps on it are ignored.
        presenter.mineInfo();
    }


    /**
     * name is used both in the dialog message and to pick which cancel request is sent.
     */
    private void showBindDialog(String name) {
        new AlertDialog.Builder(this).setTitle("友情提示").setMessage("解除" + name + "绑定后，将无法使用" + name + "快速登录蓝湾工坊，确定要解除吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Any name other than the exact WX literal falls through to cancelAlipay,
                        // so callers must pass the same literal that onClick uses.
                        if (name.equals("微信"))
                            presenter.cancelWeChat();
                        else
                            presenter.cancelAlipay();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }).create().show();
    }


    /**
     * No-op: this screen uses only the account-info and edit callbacks of MineInfoView.
     */
    @Override
    public void successMineCollect(BaseResponse<MyCollectBean> response) {

    }

    @Override
    public void successMineFollow(BaseResponse<List<UserBodyAppDtoListBean>> response) {

    }

    @Override
    public void successUpDate(BaseResponse<BaseBean> response) {

    }
}
