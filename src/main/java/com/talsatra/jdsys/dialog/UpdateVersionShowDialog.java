/*
 * Takes the download url, force flag and release notes as arguments and fills dialog_tips through
 * FirstPrivacyPolicyDialog.bind. A forced update blocks the back key, hides the cancel button and
 * never dismisses itself, so the dialog stays up after the browser opens.
 */
package com.talsatra.jdsys.dialog;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.talsatra.jdsys.R;
import com.talsatra.jdsys.base.BaseDialogFragment;

/**
 * A newer version is out: shows what it brings; "立即更新" opens its download address. A forced
 * update (isForce "1") cannot be put off.
 */
public class UpdateVersionShowDialog extends BaseDialogFragment {

    public static UpdateVersionShowDialog newInstance(String androidUrl, String isForce, String versionDesc) {
        UpdateVersionShowDialog dialog = new UpdateVersionShowDialog();
        Bundle bundle = new Bundle();
        bundle.putString("androidUrl", androidUrl);
        bundle.putString("isForce", isForce);
        bundle.putString("versionDesc", versionDesc);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.dialog_tips;
    }

    @Override
    protected void initData() {
        super.initData();
        final Bundle bundle = getArguments();
        // Any value other than "1", including a missing one, makes the update optional.
        final boolean force = "1".equals(bundle.getString("isForce"));
        setCancelable(!force);
        FirstPrivacyPolicyDialog.bind(getView(), "发现新版本", bundle.getString("versionDesc"), "以后再说", "立即更新",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String url = bundle.getString("androidUrl");
                        // Both buttons share this listener; only tv_sure with a non-empty url
                        // opens it, so for example an empty url just closes an optional dialog.
                        if (v.getId() == R.id.tv_sure && !TextUtils.isEmpty(url)) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        }
                        if (!force) {
                            dismiss();
                        }
                    }
                });
        // Hidden after bind, since bind sets the text and listener on this same button.
        getView().findViewById(R.id.tv_cancel).setVisibility(force ? View.GONE : View.VISIBLE);
    }
}
