/*
 * Prepares user state for the shell and home tests and offers small view helpers. login seeds a
 * user row in the StandInServer store if none exists. It then calls the login and user-sig
 * endpoints through the app's own Retrofit ApiServer, blocking, and writes the token, id, bodyKey
 * and IM credentials into SharedPreferenceHelper; loggedOut clears those same keys. shown, click
 * and texts let tests find dialog fragments, click with the main looper idled, and read the
 * visible text of a view tree.
 */
package com.talsatra.jdsys;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.talsatra.jdsys.api.ApiServer;
import com.talsatra.jdsys.api.RetrofitClient;
import com.talsatra.jdsys.base.BaseBean;
import com.talsatra.jdsys.base.SharedPreferenceHelper;
import com.talsatra.jdsys.page.login.bean.ImBean;
import com.tencent.imsdk.v2.V2TIMManager;

import backend.StandInServer;

/**
 * Users of the shell / home tests: logs one in through the real endpoints (homeApi/login/account,
 * homeApi/getUserSig) and stores what LoginActivity stores; logs out locally.
 */
public final class MainTestSupport {
    private MainTestSupport() {
    }

    /** Logs in the user with this phone (made once, password "123456", role bodyKey). */
    public static void login(String phone, String bodyKey) {
        StandInServer server = AppTestSupport.server();
        // Locking makes the check and the insert one step. The row is added only once, so a later
        // login with the same phone but another bodyKey keeps the first row.
        synchronized (server.store) {
            if (server.store.find("user", "phone", phone) == null) {
                JsonObject user = new JsonObject();
                user.addProperty("id", server.store.newId());
                user.addProperty("phone", phone);
                user.addProperty("password", "123456");
                // For an eleven-digit phone such as 13900000201, substring(7) gives the last four
                // digits, 0201; a phone shorter than seven characters throws.
                user.addProperty("userName", "测试" + phone.substring(7));
                user.addProperty("bodyKey", bodyKey);
                // userBodyAuth is true exactly when a non-empty bodyKey is given.
                user.addProperty("userBodyAuth", !bodyKey.isEmpty());
                server.store.table("user").add(user);
            }
        }
        ApiServer api = RetrofitClient.getApiServer();
        BaseBean bean = new BaseBean();
        bean.setPhoneOrEmail(phone);
        bean.setPassword("123456");
        // blockingFirst waits on the calling thread, so every stored value is in place when login
        // returns.
        BaseBean user = api.loginUserPassWord(bean).blockingFirst().getDatas();
        SharedPreferenceHelper.setToken(user.getToken());
        SharedPreferenceHelper.setId(user.getId());
        SharedPreferenceHelper.setBodyKey(user.getBodyKey());
        ImBean im = api.getUserSig().blockingFirst().getDatas();
        SharedPreferenceHelper.setImId(im.getSigId());
        SharedPreferenceHelper.setRYToken(im.getUserSig());
    }

    /** Logged out, privacy terms already agreed (so no consent dialog), IM logged out. */
    public static void loggedOut() {
        // Called to start the server and set BASE_URL before any other step.
        AppTestSupport.server();
        SharedPreferenceHelper.setToken("");
        SharedPreferenceHelper.setBodyKey("");
        SharedPreferenceHelper.setImId("");
        SharedPreferenceHelper.setRYToken("");
        // isLoading holds the consent flag; setting it makes the app skip the privacy dialog.
        SharedPreferenceHelper.setIsLoading("isLoading");
        V2TIMManager.getInstance().logout(null);
    }

    /** The shown fragment (dialog) of this type, or null. */
    public static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Only added fragments count, so a dismissed dialog reads as null.
            if (type.isInstance(f) && f.isAdded()) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** Clicks the view, then runs what the click posted to the main thread. */
    public static void click(View view) {
        // performClick runs the listener synchronously; idling then runs whatever the listener
        // posted.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the shown text views under view, joined by "|". */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        // Only shown TextViews contribute, which also covers Buttons and EditTexts since they
        // extend TextView. Each text is followed by "|", so two labels A and B give "A|B|".
        if (view.isShown() && view instanceof TextView) {
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
