/*
 * Looks up device contacts whose fields contain a keyword, asking for the READ_CONTACTS permission
 * first when needed. query stores its arguments in fields, which the permission listener and
 * doQuery read later, so the instance keeps the state of one request at a time. The path goes from
 * query, through requestContactPermission on the UI thread when needed, to doQuery. doQuery builds
 * the contact query and runs it on a worker thread from Foundation. Results and failures both
 * reach the caller through the stored HwmCallback.
 */
package com.huawei.hwmcommonui.utils;

import android.Manifest;
import android.app.Activity;
import android.text.TextUtils;

import com.huawei.cloudlink.permission.R;
import com.huawei.clpermission.CLEasyPermission;
import com.huawei.clpermission.CLGrantResult;
import com.huawei.clpermission.CLPermissionHelper;
import com.huawei.clpermission.CLPermissionRequestListener;
import com.huawei.hwmcommonui.ui.popup.dialog.base.BaseDialogBuilder;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.callback.HwmCallback;
import com.huawei.hwmfoundation.utils.DeviceUtil;
import com.huawei.hwmfoundation.utils.contact.Contact;
import com.huawei.hwmfoundation.utils.contact.Contacts;
import com.huawei.hwmfoundation.utils.contact.Query;
import com.huawei.hwmlogger.HCLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AddressBookUtil {
    private static final String TAG = AddressBookUtil.class.getSimpleName();

    private static final int REQUEST_CODE = 13432;

    /**
     * Receives the contact list from onSuccess, or onFailed with code -3 when permission is
     * refused and code 0 when the query throws.
     */
    private HwmCallback<List<Contact>> requestHandler;

    /**
     * When true, a permanent refusal also shows a dialog that can open the app's settings page.
     */
    private boolean showPermissionDialog;

    private Activity mContext;

    /**
     * 通过关键字查询通讯录
     */
    private String mKeyword;

    /**
     * When true, doQuery restricts the query to contacts that have a phone number.
     */
    private boolean hasPhoneNumber;

    /**
     * 查询通讯录
     */
    public void query(final Activity activity, String keyword, boolean hasPhoneNumber,
        boolean showPermissionDialog, HwmCallback<List<Contact>> requestHandler) {
        HCLog.i(TAG, "get contact, enter ");

        // These fields are read later by the permission listener and by doQuery, so a second call
        // made before the first finishes replaces them.
        this.requestHandler = requestHandler;
        this.mContext = activity;
        this.mKeyword = keyword;
        this.hasPhoneNumber = hasPhoneNumber;
        this.showPermissionDialog = showPermissionDialog;
        // The query runs at once only when the permission is held and a keyword is given. Every
        // other case goes through the permission flow, whose grant branch calls doQuery, and
        // doQuery then skips the keyword filter when the keyword is empty.
        if (permissionsGranted() && !TextUtils.isEmpty(keyword)) {
            doQuery();
        } else {
            activity.runOnUiThread(this::requestContactPermission);
        }
    }

    private void requestContactPermission() {
        CLEasyPermission.with(mContext)
            .addPermission(Manifest.permission.READ_CONTACTS)
            .setRequestCode(REQUEST_CODE)
            .request(new CLPermissionRequestListener() {
                @Override
                public void onGrant(Map<String, CLGrantResult> map, int requestCode) {
                    // The permission is checked again rather than read from the result map, so
                    // this one check decides between querying and failing.
                    if (permissionsGranted()) {
                        doQuery();
                    } else {
                        // When no rationale may be shown, the app can no longer ask for the
                        // permission, so the only way left is the app's settings page.
                        if (!CLEasyPermission.shouldShowRationalDialog(mContext, Manifest.permission.READ_CONTACTS)) {
                            if (showPermissionDialog) {
                                new BaseDialogBuilder(mContext)
                                    .setMessage(String.format(Utils.getResContext().getString(
                                        R.string.hwmconf_permission_go_setting3),
                                        Utils.getResContext().getString(R.string.hwmconf_contacts)))
                                    .setMessageSize(14)
                                    .setCancelable(false)
                                    .setCanceledOnTouchOutside(false)
                                    .addAction(Utils.getResContext().getString(R.string.hwmconf_cancel_text),
                                        com.mapp.hccommonui.R.style.hwmconf_ClBtnBlueNoBg, null)
                                    .addAction(Utils.getResContext().getString(R.string.hwmconf_confirm),
                                        com.mapp.hccommonui.R.style.hwmconf_ClBtnBlueNoBg, (dialog, button, which) -> {
                                            dialog.dismiss();
                                            DeviceUtil.showInstalledAppDetails(mContext, "com.huawei.CloudLink");
                                        })
                                    .show();
                            }
                        }
                        // Failure is reported straight away, whether or not the dialog was shown,
                        // and does not wait for the user to act in it.
                        requestHandler.onFailed(-3, "permission denied!");
                    }
                }

                @Override
                public void onCancel(String errorMessage) {
                }
            });
    }

    private boolean permissionsGranted() {
        return CLPermissionHelper.hasPermissionWithPerm(mContext, Manifest.permission.READ_CONTACTS);
    }

    private void doQuery() {
        // Contacts must be initialized with the activity before getQuery can build queries.
        Contacts.initialize(mContext);
        HCLog.i(TAG, "get contact");
        Query query = Contacts.getQuery();
        if (this.hasPhoneNumber) {
            HCLog.i(TAG, "get contact, has phone number");

            query.hasPhoneNumber();
        }
        // With a keyword, one whereContains subquery is built for each included field and they are
        // combined with or, so a contact matches when any listed field contains the keyword.
        if (!TextUtils.isEmpty(mKeyword)) {
            List<Query> queries = new ArrayList<>();
            query.include(Contact.Field.ContactId, Contact.Field.DisplayName, Contact.Field.FamilyName,
                Contact.Field.GivenName, Contact.Field.PhoneNumber, Contact.Field.PhoneNormalizedNumber,
                Contact.Field.Email);
            for (Contact.Field key : query.getInclude()) {
                queries.add(Contacts.getQuery().whereContains(key, mKeyword));
                query.or(queries);
            }
        }

        // find runs on the worker thread, so the callback is also called there, not on the UI
        // thread.
        Foundation.getThreadHandle().start(() -> {
            try {
                List<Contact> contacts = query.find();
                requestHandler.onSuccess(contacts);
            } catch (Exception e) {
                requestHandler.onFailed(0, "failed to query contact data.");
                HCLog.e(TAG, "failed to doQuery. Exception: " + e.toString());
            }
        });
    }

}
