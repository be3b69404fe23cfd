/*
 * Wraps one private SharedPreferences file named App_Config behind static getter and setter pairs,
 * where each pair shares one key constant so what a setter writes is what the matching getter
 * reads. Every setter goes through one of three commit overloads, which write through a single
 * shared Editor and commit at once. Every getter goes through one of three typed readers, which
 * fall back to an empty string, 0 or false when the key is absent. The preferences and editor are
 * static fields, so the file is opened once at class initialization and shared by all callers for
 * the life of the process.
 */
package com.talsatra.jdsys.base;

import android.content.Context;
import android.content.SharedPreferences;

import com.talsatra.jdsys.BaseApplication;
import com.talsatra.jdsys.utils.Logger;

public class SharedPreferenceHelper {

    private static final String TAG = "SharedPreferenceHelper";

    /**
     * Resolved during class initialization, so BaseApplication.instance() must already return a
     * usable Context the first time any member of this class is touched. MODE_PRIVATE keeps the
     * file readable only by this app.
     */
    private static SharedPreferences sp = BaseApplication.instance()
            .getSharedPreferences("App_Config", Context.MODE_PRIVATE);

    /**
     * One Editor is created here and reused by every commit overload. Each write stages a single
     * key and commits it immediately, so no change is left pending between calls.
     */
    private static SharedPreferences.Editor editor = sp.edit();

    /**
     * These strings are the names stored in the file, so renaming one orphans values already saved
     * under the old name. Two constants with the same string would make their accessors overwrite
     * each other. A key also fixes a type: reading it with a different typed reader than the one
     * it was written with makes SharedPreferences throw ClassCastException.
     */
    private static final String RY_TOKEN = "ry_token";
    private static final String WITHDRAW_PWD = "withdraw_pwd";
    private static final String REAL_NAME = "real_name";
    private static final String ACCOUNT = "account";
    private static final String USERSEX = "usersex";

    private static final String EMAIL = "email";
    private static final String USERPWD = "userpwd";
    private static final String USERNUM = "usernum";
    private static final String ID = "id";
    private static final String ISVIP = "isvip";
    private static final String PHONE = "phone";
    private static final String IV_HEAD = "ivhead";
    private static final String ALIPAY = "alipay";
    private static final String USER_REALNAME = "user_realname";
    private static final String LATITUDE = "latitude";
    private static final String LONGTITUDE = "longitude";
    private static final String TOKEN = "token";
    private static final String COLOR = "color";
    private static final String TPNS_TOKEN = "tpnstoken";
    private static final String BANK_CARD = "bank_card";
    private static final String ACC_ID = "acc_id";
    private static final String GUIDE_ONE = "guide_one";
    private static final String GUIDE_TWO = "guide_two";
    private static final String TOEKN_TIME = "token_time";
    private static final String REGIST_ID = "regist_id";
    private static final String ISREG = "isreg";
    private static final String LOCATION = "location";
    private static final String BANK_NAME = "bank_name";
    private static final String HEAD = "head";
    private static final String UID = "uid";
    private static final String NICKNAME = "nickname";
    private static final String IS_FIRST_START_APP = "isFirstStartApp";
    private static final String YJDZ_NUM = "yjdz_num";
    private static final String LYHF_NUM = "lyhf_num";
    private static final String XTGG_NUM = "xtgg_num";
    private static final String HOMETABURL = "homeTabUrl";
    private static final String USER_TPYE = "user_tpye";
    private static final String IS_SUCCESS_TITTLE = "isSuccessTittle";
    private static final String DUODUO = "duoduo";
    /**
     * Stored under the key black, which setisBody and isBody share; it is separate from BODY_KEY.
     */
    private static final String BLACK= "black";
    private static final String HISTORY_SEARCH = "historysearch";
    private static final String ISLOADING = "is_loading";
    private static final String BODY_KEY = "bodykey";

    private static final String LOCATION_CITY = "city";
    private static final String LOCATION_CITY_CODE = "citycode";


    /**
     * Kept as a string rather than a boolean, so callers compare text; an unset value reads back
     * as an empty string.
     */
    public static void setIsLoading(String islo) {
        commit(ISLOADING, islo);
    }

    public static String getIsLoading() {
        return getStringValue(ISLOADING);
    }

    public static void setHistorySearch(String islo) {
        commit(HISTORY_SEARCH, islo);
    }

    public static String getHistorySearch() {
        return getStringValue(HISTORY_SEARCH);
    }

    public static void setDuoduo(boolean duoduo) {
        commit(DUODUO, duoduo);
    }
    /**
     * Reads the same DUODUO key that setDuoduo writes, and returns false until it has been set.
     */
    public static boolean isDuouo() {
        return getBooleanValue(DUODUO);
    }
    public static String getIsSuccessTittle() {
        return getStringValue(IS_SUCCESS_TITTLE);
    }
    public static void setIsSuccessTittle(String isSuccessTittle) {
        commit(IS_SUCCESS_TITTLE, isSuccessTittle);
    }
    public static void setisBody(boolean isBody) {
        commit(BLACK, isBody);
    }
    public static boolean isBody() {
        return getBooleanValue(BLACK);
    }
    public static void setLatitude(String latitude) {
        commit(LATITUDE, latitude);
    }

    public static String getCity() {
        return getStringValue(LOCATION_CITY);
    }
    public static String getCityCode() {
        return getStringValue(LOCATION_CITY_CODE);
    }
    public static void setBodyKey(String bodykey) {
        commit(BODY_KEY, bodykey);
    }
    public static String getBodyKey() {
        return getStringValue(BODY_KEY);
    }
    public static String getHomeTabUrl() {
        return getStringValue(HOMETABURL);
    }
    public static String getPhone() {
        return getStringValue(PHONE);
    }
    public static void setPhone(String phone) {
        commit(PHONE, phone);
    }
    public static void setEmail(String email) {
        commit(EMAIL, email);
    }
    public static String getEmail() {
        return getStringValue(EMAIL);
    }
    /**
     * Reads user_realname, the key setIsRealName writes. This is distinct from real_name (getReal)
     * and alipay (getRealName), so these three accessors never see each other's values.
     */
    public static String getIsRealName() {
        return getStringValue(USER_REALNAME);
    }
    public static void setColor(String color) {
        commit(COLOR, color);
    }
    public static String getColor() {
        return getStringValue(COLOR);
    }
    public static String getTpnsToken() {
        return getStringValue(TPNS_TOKEN);
    }
    public static void setTpsnToken(String tpsnToken) {
        commit(TPNS_TOKEN, tpsnToken);
    }
    public static void setIsRealName(String realName) {
        commit(USER_REALNAME, realName);
    }
    public static void setCity(String country) {
        commit(LOCATION_CITY, country);
    }
    public static void setCityCode(String code) {
        commit(LOCATION_CITY_CODE, code);
    }
    public static void setHomeTabUrl(String tabUrl) {
        commit(HOMETABURL, tabUrl);
    }

    public static String getLatitude() {
        return getStringValue(LATITUDE);
    }

    public static void setLongtitude(String longitude) {
        commit(LONGTITUDE, longitude);
    }

    public static String getLongtitude() {
        return getStringValue(LONGTITUDE);
    }

    /**
     * The guide flags default to false, so on a fresh install both getGuideOne and getGuideTwo
     * report false until set to true.
     */
    public static void setGuideOne(boolean guideOne) {
        commit(GUIDE_ONE, guideOne);
    }

    public static boolean getGuideOne() {
        return getBooleanValue(GUIDE_ONE);
    }

    public static void setUserSex(String usersex) {
        commit(USERSEX, usersex);
    }

    public static String getUserSex() {
        return getStringValue(USERSEX);
    }

    public static void setId(String id) {
        commit(ID, id);
    }

    public static String getId() {
        return getStringValue(ID);
    }

    public static void setIsVip(String isvip) {
        commit(ISVIP, isvip);
    }

    /**
     * Reads the ISVIP key, so it returns whatever setIsVip last stored.
     */
    public static String getIsService() {
        return getStringValue(ISVIP);
    }

    public static void setAccount(String account) {
        commit(ACCOUNT, account);
    }

    public static String getAccount() {
        return getStringValue(ACCOUNT);
    }

    public static void setUserTpye(String user_tpye) {
        commit(USER_TPYE, user_tpye);
    }

    public static String getUserTpye() {
        return getStringValue(USER_TPYE);
    }

    public static void setGuideTwo(boolean guideTwo) {
        commit(GUIDE_TWO, guideTwo);
    }

    public static boolean getGuideTwo() {
        return getBooleanValue(GUIDE_TWO);
    }

    /**
     * The three counters are stored as longs and read back as 0 until first set.
     */
    public static void setYjdzNum(long num) {
        commit(YJDZ_NUM, num);
    }

    public static long getYjdzNum() {
        return getLongValue(YJDZ_NUM);
    }

    public static void setLyhfNum(long num) {
        commit(LYHF_NUM, num);
    }

    public static long getLyhfNum() {
        return getLongValue(LYHF_NUM);
    }

    public static void setIsReg(String isreg) {
        commit(ISREG, isreg);
    }

    public static String getIsreg() {
        return getStringValue(ISREG);
    }

    public static void setXtggNum(long num) {
        commit(XTGG_NUM, num);
    }

    public static long getXtggNum() {
        return getLongValue(XTGG_NUM);
    }

    public static void setRegistId(String regist_id) {
        commit(REGIST_ID, regist_id);
    }

    public static String getRegistId() {
        return getStringValue(REGIST_ID);
    }

    public static void setImId(String acc_id) {
        commit(ACC_ID, acc_id);
    }

    public static String getImId() {
        return getStringValue(ACC_ID);
    }

    public static void setLocation(String location) {
        commit(LOCATION, location);
    }

    public static String getLocation() {
        return getStringValue(LOCATION);
    }

    public static void setBankName(String location) {
        commit(BANK_NAME, location);
    }

    public static String getBankName() {
        return getStringValue(BANK_NAME);
    }

    public static void setNickname(String nickname) {
        commit(NICKNAME, nickname);
    }

    public static String getNickname() {
        return getStringValue(NICKNAME);
    }

    public static void setUid(String uid) {
        commit(UID, uid);
    }

    public static String getUid() {
        return getStringValue(UID);
    }

    public static void setWithdrawPwd(String pwd) {
        commit(WITHDRAW_PWD, pwd);
    }

    public static String getWithdrawPwd() {
        return getStringValue(WITHDRAW_PWD);
    }

    /**
     * setRealName and getRealName use the alipay key, while setReal and getReal use real_name.
     */
    public static void setRealName(String account) {
        commit(ALIPAY, account);
    }

    public static String getRealName() {
        return getStringValue(ALIPAY);
    }

    public static void setIvHead(String head) {
        commit(IV_HEAD, head);
    }

    public static String getIvHead() {
        return getStringValue(IV_HEAD);
    }

    public static void setBankCard(String bankCard) {
        commit(BANK_CARD, bankCard);
    }

    public static String getBankCard() {
        return getStringValue(BANK_CARD);
    }

    public static void setReal(String real) {
        commit(REAL_NAME, real);
    }

    public static String getReal() {
        return getStringValue(REAL_NAME);
    }

    /**
     * Stored under token_time as a long; it reads 0 until set.
     */
    public static void setTime(long tokenTime) {
        commit(TOEKN_TIME, tokenTime);
    }

    public static long getTime() {
        return getLongValue(TOEKN_TIME);
    }

    public static void setRYToken(String rongToken) {
        commit(RY_TOKEN, rongToken);
    }

    public static String getRYToken() {
        return getStringValue(RY_TOKEN);
    }

    public static void setToken(String token) {
        commit(TOKEN, token);
    }

    public static String getToken() {
        return getStringValue(TOKEN);
    }

    public static void setIsFirstStartApp(boolean isFirst) {
        commit(IS_FIRST_START_APP, isFirst);
    }

    /**
     * Returns false until setIsFirstStartApp(true) has been called, because the boolean reader
     * defaults to false.
     */
    public static boolean getIsFirstStartApp() {
        return getBooleanValue(IS_FIRST_START_APP);
    }

    public static void setUsernum(String token) {
        commit(USERNUM, token);
    }

    public static String getUsernum() {
        return getStringValue(USERNUM);
    }

    public static void setUserpwd(String token) {
        commit(USERPWD, token);
    }

    public static String getUserpwd() {
        return getStringValue(USERPWD);
    }

    // String values may hold passwords and tokens, so only the key is logged
    private static void commit(String key, String value) {
        // putString with a null value removes the key, so the matching getter then returns the
        // empty-string default.
        editor.putString(key, value);
        // commit() blocks the calling thread until the change is written, and its boolean result
        // is not read.
        editor.commit();
        Logger.d(TAG, "commit : " + key);
    }

    /**
     * Unlike the string overload, the boolean and long overloads log the value along with the key.
     */
    private static void commit(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.commit();
        Logger.d(TAG, "commit : " + key + " value : " + value);
    }

    private static void commit(String key, long value) {
        editor.putLong(key, value);
        editor.commit();
        Logger.d(TAG, "commit : " + key + " value : " + value);
    }

    private static long getLongValue(String key) {
        // enabled is just the shared local name in these readers; here it holds the stored long,
        // or 0 for a missing key.
        long enabled = sp.getLong(key, 0);
        Logger.d(TAG, "key : " + key + " enabled : " + enabled);
        return enabled;
    }

    private static String getStringValue(String key) {
        // Because a null write removes the key, this returns an empty string rather than null for
        // any key never set or cleared.
        String enabled = sp.getString(key, "");
        Logger.d(TAG, "key : " + key);
        return enabled;
    }

    private static boolean getBooleanValue(String key) {
        // A missing key yields false, so boolean flags start out off.
        boolean enabled = sp.getBoolean(key, false);
        Logger.d(TAG, "key : " + key + " enabled : " + enabled);
        return enabled;
    }
}
