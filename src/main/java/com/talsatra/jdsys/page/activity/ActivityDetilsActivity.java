/*
 * Shows one activity, passed as the "data" extra from the list screen. The intro and HTML
 * description render at once from that extra, while a detail request fetches the full record.
 * successDetils fills the text fields and sets the button. The button can read ended, sign up,
 * registered or join meeting, and only the join state prepares meeting parameters. A click goes to
 * login, registration or the Huawei CloudLink meeting, depending on token, account state and that
 * record. Each registration success fetches the details again, so the button follows the new
 * server state.
 */
package com.talsatra.jdsys.page.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.huawei.cloudlink.openapi.HWMSdk;
import com.huawei.cloudlink.openapi.api.param.PasswordJoinConfParam;
import com.huawei.hwmfoundation.callback.HwmCancelableCallBack;
import com.talsatra.jdsys.R;
import com.talsatra.jdsys.base.BaseBean;
import com.talsatra.jdsys.base.BaseMvpActivity;
import com.talsatra.jdsys.base.BaseResponse;
import com.talsatra.jdsys.base.SharedPreferenceHelper;
import com.talsatra.jdsys.page.activity.bean.ActivityListBean;
import com.talsatra.jdsys.page.activity.bean.ActivityTitleBean;
import com.talsatra.jdsys.page.activity.presenter.ActivityPresenter;
import com.talsatra.jdsys.page.activity.presenter.ActivityView;
import com.talsatra.jdsys.page.login.LoginActivity;
import com.talsatra.jdsys.utils.ActivityManager;
import com.talsatra.jdsys.utils.CommonUtil;
import com.talsatra.jdsys.utils.MyToast;
import com.talsatra.jdsys.utils.richtext.HtmlImageLoader;
import com.talsatra.jdsys.utils.richtext.HtmlText;
import com.talsatra.jdsys.utils.richtext.OnTagClickListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ActivityDetilsActivity extends BaseMvpActivity<ActivityPresenter> implements ActivityView {
    @BindView(R.id.banner)
    ImageView banner;
    @BindView(R.id.tv_bodyName)
    TextView tvBodyName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_intro)
    TextView tvIntro;
    @BindView(R.id.richText)
    TextView richText;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.tbar)
    Toolbar tbar;
    @BindView(R.id.bt_save)
    Button btSave;
    /**
     * Taken from the extra; it keys both the detail request and registration.
     */
    private String id;
    private String status;
    /**
     * Null until the first successDetils; until then a button click falls back to registration.
     */
    private ActivityListBean.RecordsBean datas;

    //创建入会传递实体类
    private PasswordJoinConfParam passwordJoinConfParam;

    @Override
    public int getLayout() {
        return R.layout.activity_detils;
    }

    @Override
    public void initViewIds() {

    }

    @Override
    public void initView() {

        //沉淀式
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .init();

        // Fades the toolbar in as the app bar collapses. Example: offset -150 with a scroll range
        // of 300 gives alpha 0.5.
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // 垂直方向偏移量的绝对值出以最大偏移值
                float alpha = Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange();
                // 根据透明度动态设置颜色 参数1：Color.WHITE 此行代码是设置toolbar的颜色为白色
                tbar.setBackgroundColor(CommonUtil.changeAlpha(Color.WHITE, alpha));
            }
        });

        ivBack.setOnClickListener(v -> finish());

        btSave.setOnClickListener(v -> {
            // No saved token means not logged in, so the user is sent to LoginActivity instead.
            if (TextUtils.isEmpty(SharedPreferenceHelper.getToken())) {
                MyToast.show(context, "请先登录");
                startActivity(new Intent(context, LoginActivity.class));
            } else {
                // When isBody is false, every tracked activity is closed through ActivityManager
                // and a PersonEvent is posted.
                if (SharedPreferenceHelper.isBody()) {

                    // A non-empty userId on the fetched record means this user is already
                    // registered.
                    if (datas != null && !TextUtils.isEmpty(datas.getUserId())) {
                        //线上且进行中时加入华为cloudlink会议，否则报名
                        if (datas.getActivityType().equals("1") && datas.getStatus().equals("2")) {
                            // This does nothing unless successDetils prepared join parameters,
                            // which needs meetingStatus "2" as well.
                            startHWMetting();
                        } else {
                            presenter.userRegistration(id);
                        }

                    } else {
                        presenter.userRegistration(id);
                    }

                } else {
                    MyToast.show(context, "请先创建主体");

                    ActivityManager.getInstance().exit();
                    EventBus.getDefault().post(new PersonEvent());
                }
            }

        });


    }

    /**
     * 加入线上活动
     */
    private void startHWMetting() {


        // The parameters exist only after successDetils found a registered, online, running
        // activity with meetingStatus "2".
        if (passwordJoinConfParam == null) {
            return;
        }
        // Each of the three SDK callbacks closes this loading indicator again.
        showLoading();
        HWMSdk.getOpenApi(getApplication()).joinConf(passwordJoinConfParam,
                new HwmCancelableCallBack<Void>() {
                    @Override
                    public void onSuccess(Void result) {
                        closeLoading();
                    }

                    @Override
                    public void onFailed(int code, String reason) {
                        closeLoading();
                        MyToast.show(context, "加入会议失败" + reason);
                    }

                    @Override
                    public void onCancel() {
                        closeLoading();
                    }
                });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Requires the "data" extra as set by ActivityActivity; id is read from it straight away.
        ActivityListBean.RecordsBean data = (ActivityListBean.RecordsBean) getIntent().getSerializableExtra("data");
        id = data.getId();
        BaseBean baseBean = new BaseBean();
        baseBean.setId(id);
        presenter.activityDetils(id);

        // Shows the intro and description from the list record while the detail request is still
        // pending.
        setView(data);
    }

    private void setView(ActivityListBean.RecordsBean data) {

        ActivityListBean.RecordsBean bean = data;
        if (bean != null) {
            tvIntro.setText(bean.getActivityIntro());
            initWeb(bean.getActivityDesc());
        }
    }

    /**
     * 富文本
     */
    private void initWeb(String data) {

        // HtmlText parses the description into richText. Its images load as bitmaps through Glide
        // and are handed back through the loader's callback.
        HtmlText.from(data).setImageLoader(new HtmlImageLoader() {
            @Override
            public void loadImage(String url, final Callback callback) {

                Glide.with(context).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        callback.onLoadFailed();
                    }

                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        callback.onLoadComplete(resource);
                    }

                    @Override
                    public Request getRequest() {
                        return null;
                    }

                    @Override
                    public void onDestroy() {
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }

                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                    }

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onStop() {
                    }

                    @Override
                    public void removeCallback(SizeReadyCallback cb) {
                    }

                    @Override
                    public void setRequest(Request request) {
                    }
                });

            }

            @Override
            public Drawable getDefaultDrawable() {
                // Shown in the text while an image is still loading.
                return ContextCompat.getDrawable(context, R.drawable.image_placeholder_loading);
            }

            @Override
            public Drawable getErrorDrawable() {
                return null;
            }

            @Override
            public boolean fitWidth() {
                return false;
            }

            @Override
            public int getMaxWidth() {
                // Images are limited to the text view's usable width from getTextWidth.
                return getTextWidth();
            }
        }).setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onImageClick(Context context, List<String> imageUrlList, int position) {
                Toast.makeText(context, "image click, position: " + position + ", url: " + imageUrlList.get(position), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onLinkClick(Context context, String url) {
                // The toast appears before the link opens.
                Toast.makeText(context, "url click: " + url, Toast.LENGTH_SHORT).show();
                // Opening a URL that no app can handle throws; the exception is printed and the
                // screen stays open.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).into(richText);
    }

    private int getTextWidth() {
        // Example: a 1080-pixel-wide screen with 32 px of padding on each side gives 1016.
        int width = getResources().getDisplayMetrics().widthPixels - richText.getPaddingLeft() - richText.getPaddingRight();
        return width;
    }

    @Override
    public void successActivityList(BaseResponse<ActivityListBean> o) {

    }

    @Override
    public void successActivityTitleList(BaseResponse<List<ActivityTitleBean>> o) {

    }

    @Override
    public void successActivityByAppAndId(BaseResponse o) {
        // After registration the details are fetched again, so the button switches to its
        // registered state.
        MyToast.show(context, "报名成功");
        presenter.activityDetils(id);

    }

    @Override
    public void successDetils(BaseResponse<ActivityListBean.RecordsBean> o) {
        datas = o.getDatas();

        // Status "3" turns the button into a disabled "已结束" (ended).
        status = datas.getStatus();

        if (status.equals("3")) {
            btSave.setEnabled(false);
            btSave.setText("已结束");
            btSave.setBackgroundResource(R.drawable.shape_red_background_10_dp);
        }


        tvBodyName.setText(datas.getActivityName());
        tvTime.setText("活动时间: " + datas.getActivityTime());
        tvType.setText("活动类型: " + datas.getCategoryName());
        // For type "2" the page URL serves as the address; for type "1" the same field is later
        // used as the meeting id.
        tvAddress.setText("活动地址: " + (datas.getActivityType().equals("2") ? datas.getPageUrl() : "线上"));
        Glide.with(context).load(datas.getUrl()).into(this.banner);


        if (!status.equals("3")) {
            // An empty userId means not yet registered, so the button offers "我要报名" (sign up).
            if (TextUtils.isEmpty(datas.getUserId())) {

                btSave.setText("我要报名");
                btSave.setBackgroundResource(R.drawable.shape_text_login_button_gray_background_5_dp);
                btSave.setEnabled(true);
            } else {
                btSave.setText("已报名");
                btSave.setBackgroundResource(R.drawable.shape_text_login_button_gray_background_5_dp);
                btSave.setEnabled(false);

                //只有当会议为线上，并报名后，当会议开始后再为按钮入会
                if (datas.getActivityType().equals("1") && datas.getStatus().equals("2") && datas.getMeetingStatus().equals("2")) {

                    btSave.setText("加入会议");
                    btSave.setBackgroundResource(R.drawable.shape_text_login_button_gray_background_5_dp);
                    btSave.setEnabled(true);

                    //用户已报名并且会议进行中，则加入华为会议
                    passwordJoinConfParam = new PasswordJoinConfParam()
                            //会议ID
                            .setConfId(datas.getPageUrl())
                            .setNickname(SharedPreferenceHelper.getNickname()) //设置昵称
                            .setCameraOn(true)//是否打开摄像头
                            .setMicOn(true); //是否打开麦克风
                }
            }
        } else {
            btSave.setText("已结束");
            btSave.setBackgroundResource(R.drawable.shape_red_background_10_dp);
            btSave.setEnabled(false);

        }

    }

    @Override
    protected ActivityPresenter createPresenter() {
        return new ActivityPresenter(this);
    }


    @Override
    public void successUserRegistration(BaseResponse o) {
        MyToast.show(context, "报名成功");
        // Same refresh as successActivityByAppAndId, so the button reflects the new registration.
        presenter.activityDetils(id);


    }


}
