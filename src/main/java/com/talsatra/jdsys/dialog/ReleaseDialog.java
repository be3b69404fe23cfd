/*
 * Presents a full-screen bottom sheet of publishing shortcuts whose visible entries depend on the
 * role string passed to newInstance. initData reads that string from the arguments and turns on
 * the matching entries. A tap on an entry opens the matching creation or resume screen. A tap on
 * the background reports onDismiss and closes the dialog.
 */
package com.talsatra.jdsys.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talsatra.jdsys.R;
import com.talsatra.jdsys.base.BaseDialogFragment;
import com.talsatra.jdsys.page.mine.assistsupply.CreatAssisMainNeedActivity;
import com.talsatra.jdsys.page.mine.mainneed.CreatMainNeedActivity;
import com.talsatra.jdsys.page.mine.newsmanage.CreatNewsActivity;
import com.talsatra.jdsys.page.mine.resume.ResumeManageActivity;
import com.talsatra.jdsys.page.mine.techachievement.CreatTechAchievementActivity;

public class ReleaseDialog extends BaseDialogFragment {
    @BindView(R.id.rl_background)
    RelativeLayout rlBackground;
    @BindView(R.id.tv_tech)
    TextView tvTechAcievment;
    @BindView(R.id.tv_need)
    TextView tvTechNeed;
    @BindView(R.id.tv_news)
    TextView tvNews;
    @BindView(R.id.tv_resume)
    TextView tvResume;
    @BindView(R.id.tv_service)
    TextView tvService;
    private OnClickListener onClickListener;

    /**
     * This is the only path shown that fills the "type" argument; initData reads it without a null
     * check, so an instance made another way throws there.
     */
    public static ReleaseDialog newInstance(String titleName) {
        ReleaseDialog dialog = new ReleaseDialog();
        Bundle bundle = new Bundle();
        bundle.putString("type",titleName);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on each start, so the bottom gravity, the bottom animation style and the
        // full-screen size are reapplied to mWindow.
        mWindow.setGravity(Gravity.BOTTOM);
        //指定动画
        mWindow.setWindowAnimations(R.style.BottomAnimation); // 添加动画
        //指定尺寸
        mWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
    //点击事件回调设置
    public void setOnClickListener(OnClickListener listener) {
        this.onClickListener = listener;

    }
    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getArguments();
        String type = bundle.getString("type");
        // Switching on a String throws NullPointerException for a null type; an unlisted type
        // makes no entry visible, and no branch hides one.
        switch (type){
            // These six roles share the tech need and tech achievement entries.
            case "science_sys":
            case "leader":
            case "company_sys":
            case "schoo_sys":
            case "person_sys":
            case "company":
                tvTechNeed.setVisibility(View.VISIBLE);
                tvTechAcievment.setVisibility(View.VISIBLE);
                break;
            case "talents":
                tvResume.setVisibility(View.VISIBLE);
                break;
            // The service entry is offered to both the government and service roles.
            case "government":
                tvNews.setVisibility(View.VISIBLE);
                tvService.setVisibility(View.VISIBLE);
                break;
            case "service":
                tvService.setVisibility(View.VISIBLE);
                break;
        }
    }

    @OnClick({R.id.rl_background, R.id.tv_tech, R.id.tv_need, R.id.tv_news, R.id.tv_resume, R.id.tv_service})
    public void onClick(View view) {
        switch (view.getId()) {
            // The listener is told before the dialog closes; getDialog is checked because it
            // returns null when the fragment has no dialog.
            case R.id.rl_background:
                if (onClickListener != null){
                    onClickListener.onDismiss();
                }
                if (getDialog()!=null){
                    getDialog().dismiss();
                }
                break;
            case R.id.tv_tech://创建技术成果
                // Entry taps start the screen but leave this dialog open; only the background tap
                // closes it.
                startActivity(new Intent(getActivity(), CreatTechAchievementActivity.class));

                break;
            case R.id.tv_need://创建技术需求
                startActivity(new Intent(getActivity(), CreatMainNeedActivity.class));

                break;
            case R.id.tv_news://创建动态
                startActivity(new Intent(getActivity(), CreatNewsActivity.class));
                break;
            case R.id.tv_resume://简历管理
                startActivity(new Intent(getActivity(), ResumeManageActivity.class));
                break;
            case R.id.tv_service://创建服务需求
                startActivity(new Intent(getActivity(), CreatAssisMainNeedActivity.class));
                break;
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.dialog_release;
    }

    public interface OnClickListener {
        void onDismiss();
    }
}
