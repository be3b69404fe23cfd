/*
 * Second step after a refused consent: fills dialog_tips through FirstPrivacyPolicyDialog.bind and
 * cannot be cancelled, so the user must quit or reopen the agreement.
 */
package com.talsatra.jdsys.dialog;

import android.view.View;

import com.talsatra.jdsys.R;
import com.talsatra.jdsys.base.BaseDialogFragment;

/**
 * Shown when the privacy consent is refused: the app cannot be used without it. Cancel quits
 * (clickCancel), agree goes back to the consent (enterClick).
 */
public class NeedAgreeDialog extends BaseDialogFragment {
    /**
     * Read at click time; clicks are ignored while it is null.
     */
    private onClickListener listener;

    public static NeedAgreeDialog newInstance() {
        return new NeedAgreeDialog();
    }

    public void setOnClickListener(onClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.dialog_tips;
    }

    @Override
    protected void initData() {
        super.initData();
        // With cancel off, the back key cannot skip past the choice into the app.
        setCancelable(false);
        FirstPrivacyPolicyDialog.bind(getView(), "温馨提示", "您需要同意《服务协议》和《隐私政策》才能继续使用本应用。",
                "退出应用", "查看协议", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // The right button (查看协议) maps to enterClick and the left (退出应用) to
                            // clickCancel; the dialog does not dismiss itself.
                            if (v.getId() == R.id.tv_sure) {
                                listener.enterClick();
                            } else {
                                listener.clickCancel();
                            }
                        }
                    }
                });
    }

    public interface onClickListener {
        void clickCancel();

        void enterClick();
    }
}
