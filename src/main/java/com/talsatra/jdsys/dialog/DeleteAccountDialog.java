/*
 * Binds the two buttons of dialog_delete_account to a listener; neither click dismisses the
 * dialog, so the listener has to.
 */
package com.talsatra.jdsys.dialog;

import com.talsatra.jdsys.R;
import com.talsatra.jdsys.base.BaseDialogFragment;

/**
 * Asks to confirm deleting the account; the buttons go to the listener (cancel, confirm).
 */
public class DeleteAccountDialog extends BaseDialogFragment {
    private onClickListener onClickListener;

    /**
     * Takes no arguments; its only state is the listener set afterwards.
     */
    public static DeleteAccountDialog newInstance() {
        return new DeleteAccountDialog();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.dialog_delete_account;
    }

    @Override
    protected void initData() {
        // The listener is read at click time, so it may be set after show(); with none set, taps
        // do nothing.
        getView().findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.clickCancel();
            }
        });
        getView().findViewById(R.id.tv_sure).setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.enterClick();
            }
        });
    }

    public void setOnClickListener(onClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * clickCancel answers tv_cancel and enterClick answers tv_sure.
     */
    public interface onClickListener {
        void clickCancel();

        void enterClick();
    }
}
