/*
 * Shows the signed-in user's personal center. loadData asks the presenter for the profile, once at
 * start and again on each pull-to-refresh, and the presenter answers through successMineInfo. That
 * callback caches several profile values in SharedPreferenceHelper, pushes the name and avatar to
 * the chat profile, shows or hides sections by the distribution and verification flags, and builds
 * two server-supplied menus whose items open screens chosen by each item's perKey. Header clicks
 * reach a single onClick through the listeners set up in PersonCenterFragment_ViewBinding. Two
 * request codes carry results back: a successful return from the edit screen reloads the profile,
 * and one from settings calls changePosition(0) on the host MainActivity, which is captured in
 * onStart.
 */
package com.talsatra.jdsys.page.mine;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talsatra.jdsys.MainActivity;
import com.talsatra.jdsys.R;
import com.talsatra.jdsys.base.BaseBean;
import com.talsatra.jdsys.base.BaseLazyMvpFragment;
import com.talsatra.jdsys.base.BaseResponse;
import com.talsatra.jdsys.base.SharedPreferenceHelper;
import com.talsatra.jdsys.dialog.ShareCodeDialog;
import com.talsatra.jdsys.page.im.utils.TUIUtils;
import com.talsatra.jdsys.page.mine.acitivitymanage.ActivityManageActivity;
import com.talsatra.jdsys.page.mine.adapter.MineInfoBottomAdapter;
import com.talsatra.jdsys.page.mine.adapter.MineInfoUpAdapter;
import com.talsatra.jdsys.page.mine.assistsupply.AssistAllListActivity;
import com.talsatra.jdsys.page.mine.assistsupply.AssistNeedManageActivity;
import com.talsatra.jdsys.page.mine.bean.MyCollectBean;
import com.talsatra.jdsys.page.mine.creatmaininfo.CreatMainInfoActivity;
import com.talsatra.jdsys.page.mine.creatmaininfo.EditMainInfoActivity;
import com.talsatra.jdsys.page.mine.distribution.DistributionManageActivity;
import com.talsatra.jdsys.page.mine.intention.IntentionOrderActivity;
import com.talsatra.jdsys.page.mine.mainneed.MainNeedManageActivity;
import com.talsatra.jdsys.page.mine.newsmanage.NewManageActivity;
import com.talsatra.jdsys.page.mine.ordermanage.OrderListManageActivity;
import com.talsatra.jdsys.page.mine.presenter.MineInfoPresenter;
import com.talsatra.jdsys.page.mine.presenter.MineInfoView;
import com.talsatra.jdsys.page.mine.recommend.RecommendActivity;
import com.talsatra.jdsys.page.mine.resume.ResumeManageActivity;
import com.talsatra.jdsys.page.mine.setting.SettingActivity;
import com.talsatra.jdsys.page.mine.techachievement.TechAchievementManageActivity;
import com.talsatra.jdsys.utils.GlideUtil;
import com.talsatra.jdsys.utils.MyToast;
import com.talsatra.jdsys.view.GridSpacingItemDecoration;
import com.talsatra.jdsys.view.ShadowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.tuikit.tuicontact.util.ContactUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class PersonCenterFragment extends BaseLazyMvpFragment<MineInfoPresenter> implements MineInfoView {


    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_real_name)
    TextView tvRealName;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.rcv_top)
    RecyclerView rcvTop;
    @BindView(R.id.tv_creat_main_info)
    TextView tvCreatMainInfo;
    @BindView(R.id.ll_un_check)
    LinearLayout llUnCheck;
    @BindView(R.id.rcv_bottom)
    RecyclerView rcvBottom;
    @BindView(R.id.tv_main_manage)
    TextView tvMainManage;
    @BindView(R.id.ll_fenxiao)
    ShadowLayout llFenxiao;
    @BindView(R.id.ll_share_code)
    LinearLayout llShareCode;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.iv_im)
    ImageView ivIm;
    @BindView(R.id.smt)
    SmartRefreshLayout smt;
    @BindView(R.id.status_bar_view)
    View statusBarView;

    @BindView(R.id.ll_is_check)
    ShadowLayout llIsCheck;

    /**
     * The presenter receives this fragment as its MineInfoView, so request results come back
     * through the success callbacks below.
     */
    @Override
    protected MineInfoPresenter createPresenter() {
        return new MineInfoPresenter(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_person_center_activity;
    }


    @Override
    public void initImmersionBar() {

    }

    /**
     * Holds the last profile from successMineInfo and stays null until the first response arrives;
     * onClick reads it for the distribution screen and for the create-main-info check.
     */
    private BaseBean datas;

    @Override
    public void successMineInfo(BaseResponse<BaseBean> baseResponse) {
        // The profile values are cached before the views are touched, so other screens reading
        // SharedPreferenceHelper see the newest verification, name, distribution and phone values.
        datas = baseResponse.getDatas();
        SharedPreferenceHelper.setisBody(datas.isUserBodyAuth());
        SharedPreferenceHelper.setNickname(datas.getUserName());
        SharedPreferenceHelper.setIsVip(datas.getIsDistribution());
        TUIUtils.updateImProfile(datas.getUserLogo(), datas.getUserName());

        // Only the exact string "1" counts as a distributor; any other value hides the
        // distribution entry.
        llFenxiao.setVisibility(datas.getIsDistribution().equals("1") ? View.VISIBLE : View.GONE);
        //邀请码
        if (datas.getIsDistribution().equals("1") && !TextUtils.isEmpty(datas.getInviteCode())) {
            // The share-code row needs both a distributor flag of "1" and a non-empty invite code.
            llShareCode.setVisibility(View.VISIBLE);
            // The invite code is appended to a fixed registration address, and the resulting
            // string is what the share dialog receives.
            String code = "http://m.app.example/RegistrationInvitation/" + datas.getInviteCode();
            // This listener replaces the debounced one that the binding class attached to ivCode,
            // so after a response a tap opens the share dialog with the newest code; onClick has
            // no case for this view.
            ivCode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initShareCodeDialog(code);
                }
            });
        }
        // The verified panel needs both flags. For example, a user whose body was created but is
        // not yet authenticated gets the unverified panel, and tapping create then shows the
        // waiting toast in onClick.
        if (datas.isUserBody() && datas.isUserBodyAuth()) {
            llIsCheck.setVisibility(View.VISIBLE);
            llUnCheck.setVisibility(View.GONE);
        } else {
            llIsCheck.setVisibility(View.GONE);
            llUnCheck.setVisibility(View.VISIBLE);
        }
        // The label text, its color and its icon all depend only on isUserBodyAuth, not on
        // isUserBody.
        tvRealName.setText(datas.isUserBodyAuth() ? "已认证" : "未认证");
        //是否实名
        tvRealName.setTextColor(datas.isUserBodyAuth() ? getResources().getColor(R.color.god_person) : getResources().getColor(R.color.colorGrayText));
        Drawable drawable = getResources().getDrawable(R.drawable.weirenzheng);
        // setCompoundDrawables draws with each drawable's own bounds, so the bounds are set to the
        // intrinsic minimum size first; without this the icon would be drawn at zero size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        Drawable drawable1 = getResources().getDrawable(R.drawable.icon_mine_is_realname);
        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
        tvRealName.setCompoundDrawables(datas.isUserBodyAuth() ? drawable1 : drawable, null, null, null);
        SharedPreferenceHelper.setPhone(datas.getPhone());
        GlideUtil.loadHeadImage(datas.getUserLogo(),
                civHead, context);
        tvName.setText(datas.getUserName());
        // An empty or null bottom menu leaves the previous adapter and listener in place.
        List<BaseBean.AppDnMenuBean> appDnMenu = baseResponse.getDatas().getAppDnMenu();
        if (appDnMenu != null && appDnMenu.size() > 0) {
            // A new adapter is built for each response, and the click listener captures this
            // response's list, so positions always index the list that is currently shown.
            MineInfoBottomAdapter adapter = new MineInfoBottomAdapter(context, appDnMenu);
            rcvBottom.setAdapter(adapter);
            rcvBottom.setLayoutManager(new LinearLayoutManager(context));
            adapter.setOnItemClickListener(new MineInfoBottomAdapter.OnItemClickListener() {
                @Override
                public void itemClick(int position) {
                    // Items are routed by perKey; a key with no matching case does nothing when
                    // tapped.
                    switch (appDnMenu.get(position).getPerKey()) {
                        case "news":
                            startActivity(new Intent(context, NewManageActivity.class));
                            break;
                        case "demand":
                            startActivity(new Intent(context, MainNeedManageActivity.class));
                            break;
                        case "fuzhugongxu":
                            startActivity(new Intent(context, AssistNeedManageActivity.class));
                            break;
                        case "activity":
                            startActivity(new Intent(context, ActivityManageActivity.class));
                            break;
                        case "orders":
                            startActivity(new Intent(context, OrderListManageActivity.class));
                            break;
                        case "yixiangdan":
                            startActivity(new Intent(context, IntentionOrderActivity.class));
                            break;
                        case "jianli":
                            startActivity(new Intent(context, ResumeManageActivity.class));
                            break;
                        case "PersonalAchievementLists":
                            startActivity(new Intent(context, TechAchievementManageActivity.class));
                            break;
                        case "subject":
                            // Opened for a result so that a successful return triggers
                            // presenter.mineInfo in onActivityResult and refreshes the header.
                            startActivityForResult(new Intent(context, EditMainInfoActivity.class), EDIT_MAIN_BODY);
                            break;
                        case "SupplyAndDemand":
                            startActivity(new Intent(context, RecommendActivity.class));
                            break;
                    }
                }
            });
        }


        List<BaseBean.AppUpMenuBean> appUpMenu = baseResponse.getDatas().getAppUpMenu();
        if (appUpMenu != null && appUpMenu.size() > 0) {
            MineInfoUpAdapter adapter = new MineInfoUpAdapter(context, appUpMenu);
            rcvTop.setAdapter(adapter);
            // The top menu is a four-column grid; the span of 4 here must equal the column count
            // passed to GridSpacingItemDecoration.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
            rcvTop.setLayoutManager(gridLayoutManager);
            // Each refresh runs this code again, and without the count check another spacing
            // decoration would be stacked on every refresh, adding the gap again each time.
            if (rcvTop.getItemDecorationCount() == 0) {
                rcvTop.addItemDecoration(new GridSpacingItemDecoration(4, 30, false));
            }
            adapter.setOnItemClickListener(new MineInfoUpAdapter.OnItemClickListener() {
                @Override
                public void itemClick(int position) {
                    // The "fuzhugongxu" key appears in both menus but opens different screens: the
                    // management screen in the bottom list and the full listing here.
                    switch (appUpMenu.get(position).getPerKey()) {
                        case "my-force":
                            startActivity(new Intent(context, MineFollowActivity.class));
                            break;
                        case "my-collect":
                            startActivity(new Intent(context, MineCollctionActivity.class));
                            break;
                        case "fuzhugongxu":
                            startActivity(new Intent(context, AssistAllListActivity.class));
                            break;
                        case "jishudingzhi":
                            startActivity(new Intent(context, TechCustomActivity.class));
                            break;
                    }
                }
            });
        }
    }


    private void initShareCodeDialog(String code) {
        ShareCodeDialog shareCodeDialog = ShareCodeDialog.newInstance(code);
        // The dialog is attached to the child fragment manager with an empty tag.
        shareCodeDialog.show(getChildFragmentManager(), "");
    }

    @Override
    public void outTime() {
        // Before the base timeout handling runs, the host is switched to position 0; activity is
        // only set once onStart has run.
        activity.changePosition(0);
        super.outTime();
    }

    private MainActivity activity;

    /**
     * Request codes for startActivityForResult; they are matched in onActivityResult and must stay
     * distinct.
     */
    private static final int SETTING_LOG = 1;
    private static final int EDIT_MAIN_BODY = 2;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // -1 is Activity.RESULT_OK, so canceled returns from either screen are ignored.
        if (-1 == resultCode) {
            switch (requestCode) {
                case EDIT_MAIN_BODY:
                    presenter.mineInfo();
                    break;
                case SETTING_LOG:
                    activity.changePosition(0);
                    break;
            }
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // The cast requires this fragment to be hosted by MainActivity.
        activity = (MainActivity) getActivity();

    }

    /**
     * These MineInfoView callbacks have no work on this screen, which only uses successMineInfo.
     */
    @Override
    public void successMineCollect(BaseResponse<MyCollectBean> response) {

    }

    @Override
    public void successMineFollow(BaseResponse response) {

    }

    @Override
    public void successEdit(BaseResponse baseResponse) {

    }

    private boolean isLoad = false;

    @Override
    public void successUpDate(BaseResponse<BaseBean> response) {

    }

    @Override
    protected void loadData() {
        // finishRefresh is called right after the request is sent, so the spinner stops without
        // waiting for the response; the views update later, when successMineInfo runs.
        smt.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                presenter.mineInfo();
                smt.finishRefresh();
            }
        });
        // The first load; the listener above is registered before it so later pulls issue the same
        // request.
        presenter.mineInfo();

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }


    /**
     * One handler serves the header views. The id list must match the views that the binding class
     * wires to target.onClick.
     */
    @OnClick({R.id.civ_head, R.id.tv_creat_main_info, R.id.ll_fenxiao, R.id.iv_code, R.id.iv_setting, R.id.iv_im})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.civ_head:
                //用户信息
                startActivity(new Intent(context, MineInfoActivity.class));
                break;
            case R.id.iv_setting:
                //设置
                startActivityForResult(new Intent(context, SettingActivity.class), SETTING_LOG);
                break;
            case R.id.iv_im:
                // Opens a chat with a fixed support contact rather than with anyone taken from the
                // profile.
                ContactUtils.startChatActivity("admin_1", 1, "示例客服", "");
                break;

            case R.id.ll_fenxiao:
                Intent intent = new Intent(context, DistributionManageActivity.class);
                // Passes the last loaded profile to the distribution screen.
                intent.putExtra("data", datas);
                startActivity(intent);
                break;
            case R.id.tv_creat_main_info:

                // A null datas (profile not loaded yet) falls through to the create screen; once a
                // body exists, only a toast is shown.
                if (datas != null && datas.isUserBody()) {
                    MyToast.show(context, "主体已创建等待审核");
                } else {
                    startActivity(new Intent(context, CreatMainInfoActivity.class));
                }
                break;
        }
    }
}
