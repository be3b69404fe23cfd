/*
 * Builds the consent text with two clickable spans and fills the shared dialog_tips layout through
 * bind, which NeedAgreeDialog and UpdateVersionShowDialog also use. One click listener serves both
 * buttons and tells them apart by view id. The dialog cannot be cancelled, so only a button choice
 * leaves it.
 */
package com.talsatra.jdsys.dialog;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.talsatra.jdsys.R;
import com.talsatra.jdsys.base.BaseDialogFragment;
import com.talsatra.jdsys.utils.MyClickText;

/**
 * The privacy consent asked on first start: links to the service agreement and the privacy
 * policy, then refuse (clickCancel) or agree (enterClick). The listener is read at click time,
 * so it may be set after show().
 */
public class FirstPrivacyPolicyDialog extends BaseDialogFragment {
    private static final String TEXT = "欢迎使用！请阅读《服务协议》和《隐私政策》，了解我们如何收集、使用和保护您的个人信息。"
            + "为提供发布、拍照上传和会议等服务，我们会在您同意后申请相机、存储和麦克风权限。";

    private onClickListener listener;

    public static FirstPrivacyPolicyDialog newInstance() {
        return new FirstPrivacyPolicyDialog();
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
        setCancelable(false);
        SpannableString text = new SpannableString(TEXT);
        // Span offsets count characters of TEXT: 8 to 14 covers 《服务协议》 (the 《 at 8 through the 》
        // at 13, end exclusive), and 15 to 21 covers 《隐私政策》; editing TEXT means recounting them.
        text.setSpan(new MyClickText(getActivity(), "1"), 8, 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new MyClickText(getActivity(), "2"), 15, 21, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        bind(getView(), "服务协议和隐私政策", text, "不同意", "同意", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // tv_sure means agree; any other view, here tv_cancel, counts as refuse.
                    if (v.getId() == R.id.tv_sure) {
                        listener.enterClick();
                    } else {
                        listener.clickCancel();
                    }
                }
            }
        });
    }

    /** Fills dialog_tips (shared by the consent and version dialogs) and routes both buttons. */
    static void bind(View view, String title, CharSequence content, String cancel, String sure, View.OnClickListener click) {
        ((TextView) view.findViewById(R.id.tv_title)).setText(title);
        TextView tvContent = view.findViewById(R.id.tv_content);
        tvContent.setText(content);
        // Without LinkMovementMethod the clickable spans are drawn but do not react to taps.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        tvCancel.setText(cancel);
        // Both buttons share one listener, which must tell them apart by getId().
        tvCancel.setOnClickListener(click);
        TextView tvSure = view.findViewById(R.id.tv_sure);
        tvSure.setText(sure);
        tvSure.setOnClickListener(click);
    }

    public interface onClickListener {
        void clickCancel();

        void enterClick();
    }
}
