/*
 * Stand-in for the meeting SDK's LoginSettingCache: the meeting server the user logs in to. Set
 * by login; until then it is loaded from the stored server configuration (DBConfig), and fails to
 * load while no server is stored.
 */
package com.huawei.hwmbiz.login.cache;

import android.app.Application;

import com.huawei.cloudlink.db.DBConfig;
import com.huawei.hwmbiz.login.model.LoginSetting;
import com.huawei.hwmfoundation.cache.AbsCache;
import com.huawei.hwmfoundation.hook.api.ApiFactory;
import com.huawei.hwmfoundation.utils.StringUtil;

import io.reactivex.rxjava3.core.Observable;

public class LoginSettingCache extends AbsCache<LoginSetting> {
    public LoginSettingCache(Application application) {
        super("LoginSettingCache");
    }

    public static LoginSettingCache getInstance(Application application) {
        return ApiFactory.getInstance().getCacheInstane(LoginSettingCache.class, application);
    }

    @Override
    protected Observable<LoginSetting> forceLoad() {
        DBConfig.Default stored = DBConfig.Default.getInstance();
        if (StringUtil.isEmpty(stored.getServerAddress())) {
            return Observable.error(new IllegalStateException("no meeting server stored"));
        }
        return Observable.just(new LoginSetting(stored.getServerAddress(), stored.getServerPort()));
    }
}
