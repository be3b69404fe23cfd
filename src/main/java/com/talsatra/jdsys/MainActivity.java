/*
 * Hosts the app's four main pages in a NoScrollViewPager driven by a bottom navigation bar, and at
 * start-up logs into the IM service, sets up push, asks the server for the latest version and, on
 * first run, shows the privacy consent dialogs. Taps on navigation items map to pager positions,
 * except the menu item at index 2, which opens a release dialog instead of a page; changePosition
 * maps the other way and skips that index. EventBus events from other screens switch pages, so the
 * activity registers in initView and unregisters in onDestroy. On every resume, an offline push
 * carried in the current intent is turned into a chat or call screen.
 */
package com.talsatra.jdsys;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.talsatra.jdsys.EventBus.LoginOutEvent;
import com.talsatra.jdsys.base.BaseBean;
import com.talsatra.jdsys.base.BaseMvpNoAddActivity;
import com.talsatra.jdsys.base.BaseResponse;
import com.talsatra.jdsys.base.SharedPreferenceHelper;
import com.talsatra.jdsys.dialog.FirstPrivacyPolicyDialog;
import com.talsatra.jdsys.dialog.NeedAgreeDialog;
import com.talsatra.jdsys.dialog.ReleaseDialog;
import com.talsatra.jdsys.dialog.UpdateVersionShowDialog;
import com.talsatra.jdsys.page.activity.PersonEvent;
import com.talsatra.jdsys.page.im.OfflineMessageDispatcher;
import com.talsatra.jdsys.page.im.utils.TUIUtils;
import com.talsatra.jdsys.page.login.LoginActivity;
import com.talsatra.jdsys.page.login.bean.ImBean;
import com.talsatra.jdsys.page.login.presenter.RegisterPresenter;
import com.talsatra.jdsys.page.login.presenter.RegisterView;
import com.talsatra.jdsys.page.main.MainFragment;
import com.talsatra.jdsys.page.main.TeamFragment;
import com.talsatra.jdsys.page.main.adapter.FragmentTittleAdapter;
import com.talsatra.jdsys.page.main.bean.VersionBean;
import com.talsatra.jdsys.page.mine.PersonCenterFragment;
import com.talsatra.jdsys.page.supply.TechFragment;
import com.talsatra.jdsys.utils.CommonUtil;
import com.talsatra.jdsys.utils.Logger;
import com.talsatra.jdsys.utils.MyToast;
import com.talsatra.jdsys.utils.NoScrollViewPager;
import com.talsatra.jdsys.utils.PermissionUtils;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuichat.bean.CallModel;
import com.tencent.qcloud.tuikit.tuichat.bean.OfflineMessageBean;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseMvpNoAddActivity<RegisterPresenter> implements RegisterView {

    private static final String TAG = "MainActivity";
    @BindView(R.id.vp)
    NoScrollViewPager nvp;
    @BindView(R.id.navigation)
    BottomNavigationViewEx navigation;

    //判断连续返回键 退出程序
    private boolean isExit;
    /**
     * Search text that other screens can set and read through this activity; it starts empty
     * rather than null.
     */
    private String search = "";
    /**
     * Kept in a field so that the NeedAgreeDialog can show it again after the user has declined
     * once; it stays null when the first-run flag is already stored.
     */
    private FirstPrivacyPolicyDialog firstPrivacyPolicyDialog;
    private NeedAgreeDialog agreeDialog;
    @Override
    public int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initViewIds() {

    }

    /**
     * EventBus registration comes first so that page-switch events are received for the whole life
     * of the activity; push is initialised and bound to the stored IM id before the version
     * request and IM login run.
     */
    @Override
    public void initView() {
        EventBus.getDefault().register(this);

        BaseApplication.instance().initPush();
        BaseApplication.instance().bindUserID(SharedPreferenceHelper.getImId());

        String ver= getVerName(this);

        // The answer arrives asynchronously in successVersion, which compares it with this same
        // local version name.
        presenter.getVersion(ver);
        LoginIm();
        // Enlarges the icon of menu item 2, the item that has no page of its own and that
        // changePosition skips.
        navigation.setIconSizeAt(2,35,35);
        initFragment();
        listener();
        getPrivacy();
        upLoadTPNSToken();
    }

    /**
     * Sends the push token saved in preferences to the server through the presenter, so pushes can
     * be routed to this device.
     */
    private void upLoadTPNSToken() {
        presenter.bindTPNSToken((SharedPreferenceHelper.getTpnsToken()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume so that a push intent delivered through onNewIntent is also
        // handled; toMessageActivity clears the intent once it has been used, so the same push is
        // not handled twice.
        toMessageActivity();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent must be stored here, because onResume follows onNewIntent and
        // toMessageActivity reads the intent through getIntent.
        setIntent(intent);
        BaseApplication.instance().initPush();
        BaseApplication.instance().bindUserID(SharedPreferenceHelper.getImId());
        getIntent().getData();
    }

    /**
     * Converts a pager position (0 to 3) to a menu index that skips item 2. For example, position
     * 1 selects menu item 1, and position 3 selects menu item 4. Selecting the item also fires the
     * navigation listener before the pager is set directly.
     */
    public void changePosition(int position) {
        if(position < 2){
            navigation.setSelectedItemId(navigation.getMenu().getItem(position).getItemId());
        }else {
            navigation.setSelectedItemId(navigation.getMenu().getItem(position+1).getItemId());
        }
        nvp.setCurrentItem(position);
    }

    public void setSearch(String search) {
        this.search = search;
    }

    public String getSearch() {
        return search;
    }

    /**
     * A PersonEvent from anywhere in the app switches to page 3, the person centre.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void  onEvent(PersonEvent bookmarkEvent){
        changePosition(3);
    }
    /**
     * After logout, the activity returns to the home page at position 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void  loutOut(LoginOutEvent event){
        changePosition(0);
    }

    /**
     * Initialises the application, then logs into the TUI IM service with the stored IM id and
     * token. Neither the success callback nor the error callback does anything here.
     */
    private void LoginIm() {
        BaseApplication.instance().init();
        TUIUtils.login(SharedPreferenceHelper.getImId(), SharedPreferenceHelper.getRYToken(), new V2TIMCallback() {
            @Override
            public void onError(final int code, final String desc) {

            }
            @Override
            public void onSuccess() {

            }
        });
    }

    /**
     * The order of this list fixes the pager positions 0 to 3 that the navigation listener and
     * changePosition rely on.
     */
    private void initFragment() {
        ArrayList<Fragment> list=new ArrayList<>();
        list.add(new MainFragment());
        list.add(new TechFragment());
        list.add(new TeamFragment());
        list.add(new PersonCenterFragment());

        ArrayList<String> tittles=new ArrayList<>();
        tittles.add("首页");
        tittles.add("首页");
        tittles.add("首页");
        tittles.add("首页");


        FragmentTittleAdapter adapter=new FragmentTittleAdapter(list,tittles,getSupportFragmentManager());
        nvp.setAdapter(adapter);
        // A limit of 4 covers all four pages, so switching tabs keeps every fragment alive instead
        // of recreating it.
        nvp.setOffscreenPageLimit(4);
    }
    /**
     * Opens the release dialog for the stored body key. The listener reaches this only when the
     * user is logged in and the key is non-empty.
     */
    private void initMutliple() {
        ReleaseDialog instance = ReleaseDialog.newInstance(SharedPreferenceHelper.getBodyKey());
        instance.show(getSupportFragmentManager(),"");
    }

    /**
     * Returning true marks the tapped item as selected, and returning false keeps the previous
     * highlight. For that reason the add item never stays selected, and the personal item stays
     * unselected while the login screen opens for a logged-out user.
     */
    private void listener() {
        navigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.navigation_home://首页
                        nvp.setCurrentItem(0);
                        return true;
                    case R.id.navigation_classify:
                        nvp.setCurrentItem(1);
                        return true;
                    case R.id.navigation_shoppingcart:
                        nvp.setCurrentItem(2);
                        return true;
                    case R.id.navigation_persion://我的
                        if(CommonUtil.isLogin()){
                            nvp.setCurrentItem(3);
                            return true;
                        }
                        startActivity(new Intent(context,LoginActivity.class));
                        return false;
                    case R.id.navigation_add:
                        if(CommonUtil.isLogin()){
                            if(TextUtils.isEmpty(SharedPreferenceHelper.getBodyKey())){
                                MyToast.show(context,"请先创建主体");
                            }else {
                                initMutliple();
                            }

                        }else {
                            startActivity(new Intent(context,LoginActivity.class));
                        }
                        return false;
                    default:

                        break;
                }
                return false;
            }
        });
        // Each of these long-press listeners returns true, which consumes the long press so the
        // view's default long-press handling does not run.
        navigation.findViewById(R.id.navigation_home).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        navigation.findViewById(R.id.navigation_classify).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        navigation.findViewById(R.id.navigation_add).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        navigation.findViewById(R.id.navigation_shoppingcart).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        navigation.findViewById(R.id.navigation_persion).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
    }

    /**
     * Back needs two presses to exit. The first press shows a toast and sets isExit, and a Handler
     * clears the flag after 2000 ms, so only a second press within that window calls finish.
     * Returning true stops the default back handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isExit) {
                finish();
            } else {
                Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
                isExit = true;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isExit = false;
                    }
                }, 2000);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Shows the update dialog with the download URL, the force flag and the description taken from
     * the version response.
     */
    private void getVersion(String androidUrl, String isForce, String versionDesc) {
        UpdateVersionShowDialog instance= UpdateVersionShowDialog.newInstance(androidUrl,isForce,versionDesc);
        instance.show(getSupportFragmentManager(),"");
    }

    /**
     * Shown after the user declines the first privacy dialog. Cancelling again finishes the
     * activity, while agreeing shows the stored privacy dialog again so the user can accept.
     */
    private void getNeed() {
        agreeDialog = NeedAgreeDialog.newInstance();
        agreeDialog.show(getSupportFragmentManager(),"");
        agreeDialog.setOnClickListener(new NeedAgreeDialog.onClickListener() {
            @Override
            public void clickCancel() {
                if (agreeDialog!=null){
                    agreeDialog.dismiss();
                }
                finish();
            }

            @Override
            public void enterClick() {
                if (agreeDialog!=null){
                    agreeDialog.dismiss();
                }
                if (firstPrivacyPolicyDialog!=null){
                    firstPrivacyPolicyDialog.show(getSupportFragmentManager(),"");
                }
            }
        });
    }
    /**
     * An empty stored flag marks first run. Accepting stores a non-empty value, so the dialog is
     * skipped on later launches, and then requests permissions.
     */
    private void getPrivacy() {
        String load = SharedPreferenceHelper.getIsLoading();
        if (TextUtils.isEmpty(load)){
            firstPrivacyPolicyDialog = FirstPrivacyPolicyDialog.newInstance();
            firstPrivacyPolicyDialog.show(getSupportFragmentManager(),"");
            firstPrivacyPolicyDialog.setOnClickListener(new FirstPrivacyPolicyDialog.onClickListener() {
                @Override
                public void clickCancel() {
                   // The first dialog is dismissed but still kept in its field, so getNeed's agree
                   // path can show it again.
                   getNeed();
                    if (firstPrivacyPolicyDialog!=null){
                        firstPrivacyPolicyDialog.dismiss();
                    }
                }

                @Override
                public void enterClick() {
                    SharedPreferenceHelper.setIsLoading("isLoading");
                    //权限的申请
                    PermissionUtils.checkPermission(MainActivity.this);
                    firstPrivacyPolicyDialog.dismiss();
                }
            });
        }
    }

    @Override
    protected RegisterPresenter createPresenter() {
        return  new RegisterPresenter(this);
    }
    @Override
    public void successSendSms(BaseResponse response) {

    }

    @Override
    public void successLogin(BaseResponse<BaseBean> response) {

    }

    @Override
    public void successLoginOut(BaseResponse response) {

    }

    @Override
    public void successChangeWord(BaseResponse response) {

    }

    @Override
    public void successAliLogin(BaseResponse response) {

    }

    @Override
    public void successChangePhone(BaseResponse<BaseBean> response) {

    }

    @Override
    public void successDeleteAccout(BaseResponse response) {

    }

    @Override
    public void successgetUserSig(BaseResponse<ImBean> response) {

    }

    /**
     * The update dialog appears only when compareVersion returns exactly -1. Null data or any
     * other comparison result does nothing.
     */
    @Override
    public void successVersion(BaseResponse<VersionBean> response) {
        VersionBean datas = response.getDatas();
        if (datas!=null){
            String localVer=getVerName(this);

            int a= CommonUtil.compareVersion(localVer,datas.getVersionCode());
            if (a==-1){
                getVersion(datas.getAndroidUrl(),datas.getIsForce(),datas.getVersionDesc());
            }
        }
    }
    /**
     * Returns an empty string if the package lookup fails, and that empty string is then used in
     * both the version request and the comparison.
     */
    public static String getVerName(Context context) {

        String verName = "";
        try {
            verName = context.getPackageManager().
                    getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return verName;
    }

    /**
     * Returns early while the IM service is logged out, without clearing the intent, so a later
     * resume can still handle the same push.
     */
    private void toMessageActivity() {
        if (V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGOUT) {
            return ;
        }
        OfflineMessageBean bean = OfflineMessageDispatcher.parseOfflineMessage(getIntent());
        if (bean != null) {
            // Clears the intent so that later resumes do not open the same chat or call again.
            setIntent(null);
            NotificationManager notificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.cancelAll();
            }
            // 1: open chat, 2: incoming call
            if (bean.action == 1) {
                if (TextUtils.isEmpty(bean.sender)) {
                    return;
                }
                TUIUtils.startChat(bean.sender, bean.nickname, bean.chatType);
            } else if (bean.action == 2) {
                handleOfflinePushCall(bean);
            }
        }
    }
    /**
     * 说明：处理用户点击离线推送拉起App的行为,主要用来实现通话请求功能
     */
    void handleOfflinePushCall(OfflineMessageBean bean) {
        // The JSON content of the push is parsed into a CallModel to obtain the call timeout.
        if (bean != null && bean.content != null) {
            final Gson gson = new Gson();
            CallModel model = gson.fromJson(bean.content, CallModel.class);
            Logger.i(TAG, "bean: " + bean + " model: " + model);

            if (model != null) {
                // 信令超时
                long timeout = model.timeout;
                // 信令发送时间
                long sendTime = bean.sendTime;
                // 当前时间
                long currentTime = V2TIMManager.getInstance().getServerTime();

                // The elapsed time is the server time minus the send time, in whatever units the
                // push and model share. For example, with sendTime 1000, timeout 30 and
                // currentTime 1030, the elapsed 30 is at least 30, so the call is reported as
                // timed out and not started.
                if (currentTime - sendTime >= timeout) {
                    ToastUtil.toastLongMessage("通话超时");
                    return;
                }
                TUIUtils.startCall(bean.sender, bean.content);
            }
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView, so events stop reaching this destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
