/*
 * Shows one supply, demand or auxiliary entry in detail and lets a logged-in user follow it,
 * message its publisher or start an intention request. initView reads the id extra and wires the
 * toolbar fade, the back button and the follow box. initData then reads the type and assist extras
 * and asks the presenter for one kind of detail. The detail arrives through successGetData or
 * successSupplyDetils, and both store it in datas for the click handlers and successgetUserSig.
 * Follow state lives in isAttention and changes only in the follow and unfollow success callbacks.
 */
package com.talsatra.jdsys.page.supply;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.talsatra.jdsys.R;
import com.talsatra.jdsys.base.BaseBean;
import com.talsatra.jdsys.base.BaseMvpActivity;
import com.talsatra.jdsys.base.BaseResponse;
import com.talsatra.jdsys.base.SharedPreferenceHelper;
import com.talsatra.jdsys.page.activity.PersonEvent;
import com.talsatra.jdsys.page.login.LoginActivity;
import com.talsatra.jdsys.page.login.bean.ImBean;
import com.talsatra.jdsys.page.mine.bean.AllConfigBean;
import com.talsatra.jdsys.page.mine.intention.CreatIntentionActivity;
import com.talsatra.jdsys.page.supply.adapter.LabelAdapter;
import com.talsatra.jdsys.page.supply.bean.SupplyDetilsBean;
import com.talsatra.jdsys.page.supply.bean.SupplyListBean;
import com.talsatra.jdsys.page.supply.presenter.SupplyHallPresenter;
import com.talsatra.jdsys.page.supply.presenter.SupplyHallView;
import com.talsatra.jdsys.utils.ActivityManager;
import com.talsatra.jdsys.utils.CommonUtil;
import com.talsatra.jdsys.utils.MyToast;
import com.tencent.qcloud.tuikit.tuicontact.util.ContactUtils;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SupplyDetilsActivity extends BaseMvpActivity<SupplyHallPresenter> implements SupplyHallView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.cb_follow)
    CheckBox cbFollow;
    @BindView(R.id.tv_bodyName)
    TextView tvBodyName;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_company_way)
    TextView tvCompanyWay;
    @BindView(R.id.tv_maturity)
    TextView tvMaturity;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.xTablayout)
    XTabLayout tabId;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.tv_want)
    TextView tvWant;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_industryType)
    TextView tvIndustryType;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_colloct)
    TextView tvColloct;
    @BindView(R.id.ll_colloct)
    LinearLayout llColloct;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.rcv_lable)
    RecyclerView rcvLable;
    @BindView(R.id.tbar)
    Toolbar tbar;
    /**
     * The entry id comes from the launching intent. It is set in initView and reused by initData
     * for the detail request and by the follow box for follow and unfollow.
     */
    private String id;
    /**
     * Holds "0" or "1" from the intent and chooses the request, the labels and the banner source.
     * Any other value, or null, fetches nothing.
     */
    private String type;
    /**
     * The last detail response. It stays null until a success callback runs, which is why onClick
     * checks it before use.
     */
    private SupplyDetilsBean datas;
    /**
     * Whether the entry is followed. It decides whether a click on the follow box follows or
     * unfollows.
     */
    private boolean isAttention;
    /**
     * Any non-null value switches initData to the auxiliary request, whatever the type is.
     */
    private String assist;

    @Override
    protected SupplyHallPresenter createPresenter() {
        return new SupplyHallPresenter(this);
    }

    @Override
    public void initView() {
        id = getIntent().getStringExtra("id");
        ImmersionBar.with(this).fitsSystemWindows(false).init();//状态栏透明
        //toolbar背景随滚动渐变为白色
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Gives the fraction of the collapse. The offset is zero or negative, so its
                // absolute value over the total range is 0 when expanded and 1 when collapsed. For
                // example, an offset of -150 with a range of 300 gives 0.5, a half-opaque white
                // toolbar.
                float alpha = Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange();
                tbar.setBackgroundColor(CommonUtil.changeAlpha(Color.WHITE, alpha));
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();

            }
        });

        // Anonymous users are sent to login. Otherwise isAttention picks follow or unfollow, and
        // the box's checked state is reset from isAttention once the server answers.
        cbFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonUtil.isLogin()) {
                    startActivity(new Intent(context, LoginActivity.class));
                    return;
                }
                if (isAttention) {
                    presenter.unFollow(id);
                } else {
                    presenter.follow(id);
                }

            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        type = getIntent().getStringExtra("type");//0供应  1技术
        assist = getIntent().getStringExtra("assist");//辅助供需
        // assist takes priority. Without it, only type "0" or "1" sends a request and sets the
        // header title, so any other type leaves the page unfilled.
        if (assist == null) {
            if (type != null) {
                if (type.equals("0")) {
                    presenter.getSupplyDetils(id);
                    tvTitle.setText("技术需求");
                } else if (type.equals("1")) {
                    presenter.getTechDetils(id);
                    tvTitle.setText("科研成果");
                }
            }
        } else {
            //辅助供需
            presenter.getSupplyInfo(id);
            tvTitle.setText("辅助供需");
        }


    }


    @Override
    public void successGetData(BaseResponse<SupplyDetilsBean> response) {
        // Fills the header for an auxiliary entry. The want button and maturity line are hidden on
        // this path.
        datas = response.getDatas();
        tvBodyName.setText(datas.getTitle());
        tvCompany.setText("发布方: " + datas.getBodyName());
        tvWant.setVisibility(View.GONE);
        tvType.setText("类型: " + datas.getSupplyTypeText());
        tvIndustryType.setText("所属行业: " + datas.getIndustryText());
        tvAddress.setText("区域: " + datas.getProvinceText() + datas.getCityText());


        tvCompanyWay.setText("合作方式: " + datas.getCompanyWayText());
        tvMaturity.setVisibility(View.GONE);


        // Auxiliary images arrive as plain URL strings, so the string-based banner is used.
        final List<String> supplyImageList = datas.getImageList();

        initTechBanner(supplyImageList);

        // Two fixed tabs: the first label depends on supplyType being "1", and the second holds
        // remarks. The description is set directly so content shows before any tab event fires.
        tabId.addTab(tabId.newTab().setText(datas.getSupplyType().equals("1") ? "服务详情" : "需求详情"));
        tabId.addTab(tabId.newTab().setText("备注"));
        tvContent.setText(datas.getDecription());

        tabId.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // The tab index picks the field: 0 shows the description and 1 shows the remark.
                int i = tab.getPosition();
                switch (i) {

                    case 0:
                        tvContent.setText(datas.getDecription());
                        break;
                    case 1:
                        tvContent.setText(datas.getRemark());
                        break;
                }
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void successSupplyDetils(BaseResponse<SupplyDetilsBean> response) {
        //供求供需接口详情

        datas = response.getDatas();
        // Several fields choose between two sources. An empty address shows area instead, and the
        // same empty address also picks industry over industryType.
        tvCompany.setText("所属企业: " + datas.getBodyName());
        tvAddress.setText("区域: " + (TextUtils.isEmpty(datas.getAddress()) ? datas.getArea() : datas.getAddress()));
        // The subject name is used when present, otherwise the plain name.
        tvBodyName.setText(TextUtils.isEmpty(datas.getSubjectName()) ? datas.getName() : datas.getSubjectName());
        tvType.setText("类型: " + (type.equals("0") ? "技术需求" : "科研成果"));
        tvIndustryType.setText("所属行业: " + (TextUtils.isEmpty(datas.getAddress()) ? datas.getIndustry() : datas.getIndustryType()));
        tvCompanyWay.setText("合作方式: " + datas.getCompanyWayText());
        tvMaturity.setText("成熟度: " + datas.getMaturityText());

        // Cooperation way, maturity and the collect bar show only for type "0". The collect bar
        // uses INVISIBLE so it keeps its space in the layout.
        tvCompanyWay.setVisibility(type.equals("0") ? View.VISIBLE : View.GONE);
        tvMaturity.setVisibility(type.equals("0") ? View.VISIBLE : View.GONE);
        llColloct.setVisibility(type.equals("0") ? View.VISIBLE : View.INVISIBLE);


        // Seeds the follow state from the server so the first click on the follow box sends the
        // right request.
        isAttention = datas.getAttention();
        cbFollow.setChecked(isAttention);
        tvColloct.setText(isAttention ? "已收藏" : "收藏");


        final List<String> labelList = datas.getLabelList();
        final List<SupplyDetilsBean.DetailsListBean> detailsList = datas.getDetailsList();
        final List<SupplyDetilsBean.SubjectImageListBean> detailsImageList = datas.getSubjectImageList();
        final List<String> imageLis = datas.getImageList();

        // Type "0" carries image objects holding URLs, while other types carry URL strings, so
        // each goes to its matching banner setup.
        if (type.equals("0")) {
            initBanner(detailsImageList);
        } else {
            initTechBanner(imageLis);
        }


        // Labels render in a horizontal list only when some exist. A null or empty list leaves the
        // recycler without an adapter.
        if (labelList != null && labelList.size() > 0) {
            LabelAdapter labelAdapter = new LabelAdapter(context, labelList);
            rcvLable.setAdapter(labelAdapter);
            LinearLayoutManager manager = new LinearLayoutManager(context);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rcvLable.setLayoutManager(manager);
        }


        // Adds one tab per details entry, and the tab position indexes straight into detailsList.
        // The first entry's content is shown up front. With no entries, both the content text and
        // the tab bar are hidden.
        if (detailsList != null && detailsList.size() > 0) {
            for (int i = 0; i < detailsList.size(); i++) {
                tabId.addTab(tabId.newTab().setText(detailsList.get(i).getName()));
            }
            tvContent.setText(detailsList.get(0).getContent());

            tabId.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(XTabLayout.Tab tab) {
                    tvContent.setText(detailsList.get(tab.getPosition()).getContent());
                }

                @Override
                public void onTabUnselected(XTabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(XTabLayout.Tab tab) {

                }
            });
        } else {
            tvContent.setVisibility(View.GONE);
            tabId.setVisibility(View.GONE);
        }
    }

    @Override
    public void successFollow(BaseResponse response) {
        // This runs only after the server confirms the follow, so the flag, the label and the
        // checkbox change together.
        isAttention = true;
        tvColloct.setText("已收藏");
        cbFollow.setChecked(isAttention);
        MyToast.show(context, "已收藏");
    }

    @Override
    public void successUnFollow(BaseResponse response) {
        isAttention = false;
        tvColloct.setText("收藏");
        cbFollow.setChecked(isAttention);
        MyToast.show(context, "取消收藏");

        // The caller receives RESULT_OK with the same position extra it passed in, carried on the
        // launching intent itself.
        String position = getIntent().getStringExtra("position");
        Intent intent = getIntent();
        intent.putExtra("position", position);
        setResult(RESULT_OK, intent);

    }

    @Override
    public void successgetUserSig(BaseResponse<ImBean> response) {
        // Opens a chat using the signature id from the response, titled with the body name or,
        // when that is null, the plain name. datas is already loaded here because onClick checks
        // it before requesting.
        ContactUtils.startChatActivity(response.getDatas().getSigId(), 1,
                (datas.getBodyName() == null ? datas.getName() : datas.getBodyName()), "");
    }

    /**
     * Binds each image object to a banner page by loading its URL with Glide. A null list leaves
     * the banner as it was.
     */
    private void initBanner(List<SupplyDetilsBean.SubjectImageListBean> appImgFileDtoList) {
        if (appImgFileDtoList == null) {
            return;
        }
        banner.setAdapter(new BannerImageAdapter<SupplyDetilsBean.SubjectImageListBean>(appImgFileDtoList) {

            @Override
            public void onBindView(BannerImageHolder holder, SupplyDetilsBean.SubjectImageListBean appImgFileDtoList, int position, int size) {
                //图片加载自己实现
                Glide.with(SupplyDetilsActivity.this.context).load(appImgFileDtoList.getUrl()).into(holder.imageView);
            }
        });
    }

    @OnClick({R.id.tv_message, R.id.tv_want})
    public void onClick(View view) {
        // Both buttons require login first, and both then do nothing until datas has arrived.
        if (!CommonUtil.isLogin()) {
            startActivity(new Intent(context, LoginActivity.class));
            return;
        }
        switch (view.getId()) {
            case R.id.tv_message:
                if (datas == null) {
                    return;
                }
                // The chat target is userId, or bodyId when userId is null.
                presenter.getUserSigByToken(datas.getUserId() == null ? datas.getBodyId() : datas.getUserId());
                break;
            case R.id.tv_want:
                if (datas == null) {
                    return;
                }
                // Only users with a body may create an intention. Type "0" maps to intention type
                // "1" and anything else to "2", so a type "1" entry sends "2". Users without a
                // body get a toast, ActivityManager.exit runs, and a PersonEvent is posted on the
                // EventBus.
                if (SharedPreferenceHelper.isBody()) {
                    Intent it = new Intent(context, CreatIntentionActivity.class);
                    it.putExtra("type", type.equals("0") ? "1" : "2");
                    it.putExtra("name", datas.getSubjectName() == null ? datas.getName() : datas.getSubjectName());
                    it.putExtra("send", datas.getBodyName());
                    it.putExtra("id", datas.getBodyId());
                    it.putExtra("industry", datas.getIndustryId());
                    startActivity(it);
                } else {
                    MyToast.show(context, "请先创建主体");
                    ActivityManager.getInstance().exit();
                    EventBus.getDefault().post(new PersonEvent());


                }

                break;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_supply_detils;
    }

    @Override
    public void initViewIds() {

    }

    /**
     * These remaining SupplyHallView callbacks have no work on this screen and are left empty.
     */
    @Override
    public void successHallSupplyDownList(BaseResponse<SupplyListBean> baseResponse) {

    }

    @Override
    public void successHallSupplyList(BaseResponse<SupplyListBean> baseResponse) {

    }

    @Override
    public void successIndustry(BaseResponse<List<BaseBean>> baseResponse) {

    }

    @Override
    public void successgetDictByCode(BaseResponse<AllConfigBean> baseResponse) {

    }

    /**
     * Works like initBanner, except each item is already a URL string that Glide loads directly.
     */
    private void initTechBanner(List<String> appImgFileDtoList) {
        if (appImgFileDtoList == null) {
            return;
        }
        banner.setAdapter(new BannerImageAdapter<String>(appImgFileDtoList) {

            @Override
            public void onBindView(BannerImageHolder holder, String appImgFileDtoList, int position, int size) {
                //图片加载自己实现
                Glide.with(SupplyDetilsActivity.this.context).load(appImgFileDtoList).into(holder.imageView);
            }
        });
    }
}
