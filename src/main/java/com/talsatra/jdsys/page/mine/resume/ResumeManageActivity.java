/*
 * Shows the signed-in user's resume summary and routes each section to its editor screen. Every
 * onResume asks the presenter for the resume. The presenter answers through successResume, which
 * stores the bean in datas, fills the name and info line, and rebuilds the four lists: education,
 * work, project and job intent. Section headers and list rows start editor activities with the
 * resume id and a "change" extra. Row clicks also pass the selected entry as "data". The other
 * ResumeView callbacks are empty on this screen.
 */
package com.talsatra.jdsys.page.mine.resume;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talsatra.jdsys.R;
import com.talsatra.jdsys.base.BaseBean;
import com.talsatra.jdsys.base.BaseMvpActivity;
import com.talsatra.jdsys.base.BaseResponse;
import com.talsatra.jdsys.page.mine.bean.ConfigBean;
import com.talsatra.jdsys.page.mine.presenter.ResumePresenter;
import com.talsatra.jdsys.page.mine.presenter.ResumeView;
import com.talsatra.jdsys.page.mine.resume.adapter.ResumeEduAdapter;
import com.talsatra.jdsys.page.mine.resume.adapter.ResumeJobAdapter;
import com.talsatra.jdsys.page.mine.resume.adapter.ResumeProjectAdapter;
import com.talsatra.jdsys.page.mine.resume.adapter.ResumeWorkAdapter;
import com.talsatra.jdsys.page.mine.resume.bean.ResumeBean;
import com.talsatra.jdsys.page.mine.resume.bean.ResumePageListBean;
import com.talsatra.jdsys.view.CommonToolbar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ResumeManageActivity extends BaseMvpActivity<ResumePresenter> implements ResumeView {
    @BindView(R.id.toolbar)
    CommonToolbar toolbar;
    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.tv_edu)
    TextView tvEdu;
    @BindView(R.id.tv_work)
    TextView tvWork;
    @BindView(R.id.tv_project)
    TextView tvProject;
    @BindView(R.id.tv_want)
    TextView tvWant;
    @BindView(R.id.rcv_edu)
    RecyclerView rcvEdu;
    @BindView(R.id.rcv_work)
    RecyclerView rcvWork;
    @BindView(R.id.rcv_project)
    RecyclerView rcvProject;
    @BindView(R.id.rcv_intent)
    RecyclerView rcvIntent;
    /**
     * Stays null until the first successResume, which is why the header clicks check it. Row
     * listeners read this field when clicked, so they always use the latest response's id.
     */
    private ResumeBean datas;

    @Override
    public int getLayout() {
        return R.layout.activity_manage;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initViewIds() {

    }

    /**
     * The resume is fetched again every time the screen returns to the foreground, so changes
     * saved in an editor screen show up when the user comes back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        presenter.getResume();
    }

    /**
     * Handles the five ids registered through the binding. A tap before the first response arrives
     * does nothing for the four section headers.
     */
    @OnClick({R.id.ll_info, R.id.tv_edu, R.id.tv_work, R.id.tv_project, R.id.tv_want})
    public void onClick(View view) {
        switch (view.getId()) {
            // Opening base info needs no resume id, so this case is the only one without a null
            // check.
            case R.id.ll_info:
                Intent intent = new Intent(context, ResumeBaseInfoActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_edu:
                // The method returns silently here; nothing tells the user the tap was ignored.
                if (datas == null) {
                    return;
                }
                Intent intent1 = new Intent(context, ResumeEduActivity.class);
                intent1.putExtra("id", datas.getId());
                // The flag is passed as the String "1", not an int, in every intent built on this
                // screen.
                intent1.putExtra("change", "1");
                startActivity(intent1);
                break;
            case R.id.tv_work:
                if (datas == null) {
                    return;
                }
                Intent intent2 = new Intent(context, ResumeWorkActivity.class);
                intent2.putExtra("id", datas.getId());
                intent2.putExtra("change", "1");
                startActivity(intent2);
                break;
            case R.id.tv_project:
                if (datas == null) {
                    return;
                }
                Intent intent3 = new Intent(context, ResumeProjectActivity.class);
                intent3.putExtra("id", datas.getId());
                intent3.putExtra("change", "1");
                startActivity(intent3);
                break;
            case R.id.tv_want:
                if (datas == null) {
                    return;
                }
                Intent intent4 = new Intent(context, ResumeWantActivity.class);
                intent4.putExtra("id", datas.getId());
                intent4.putExtra("change", "1");
                startActivity(intent4);
                break;
            default:
                break;

        }
    }

    /**
     * Bound with no ids, so the binding attaches it to the root view. Because the body is empty,
     * taps on the root have no effect.
     */
    @OnClick
    public void onClick() {
    }

    @Override
    protected ResumePresenter createPresenter() {
        // Passing this as the ResumeView is how the presenter's success callbacks reach this
        // activity.
        return new ResumePresenter(this);
    }

    @Override
    public void successResume(BaseResponse<ResumeBean> response) {
        datas = response.getDatas();
        tvName.setText(datas.getName());
        // Builds the info line as sex | age岁 | city | work years. For example, sex text "男", age
        // 25, city "Beijing" and work year "3年" give "男 | 25岁 | Beijing | 3年".
        tvInfo.setText(datas.getSexText() + " | " + datas.getAge() + "岁" + " | " + datas.getResidenceCityText() + " | " + datas.getWorkYear());
        List<ResumeBean.EducationListBean> educationList = datas.getEducationList();
        List<ResumeBean.WorkListBean> workList = datas.getWorkList();
        List<ResumeBean.JobListBean> jobList = datas.getJobList();
        List<ResumeBean.ProjectListBean> projectList = datas.getProjectList();
        // A section is rebuilt when its list is non-null and has at least one entry; otherwise its
        // adapter is cleared.
        if (educationList != null && educationList.size() > 0) {
            // A new adapter and layout manager are created on each response rather than updating
            // the existing ones. The anonymous listener captures this response's list, so a
            // position always indexes the list the adapter is showing.
            ResumeEduAdapter adapter = new ResumeEduAdapter(context, educationList);
            rcvEdu.setAdapter(adapter);
            rcvEdu.setLayoutManager(new LinearLayoutManager(context));
            adapter.setOnItemClickListener(new ResumeEduAdapter.OnItemClickListener() {
                @Override
                public void itemClick(int position) {
                    Intent intent = new Intent(context, ResumeEduActivity.class);
                    intent.putExtra("id", datas.getId());
                    // Only the row's own entry is handed over. The editor gets the resume id
                    // separately from datas.
                    intent.putExtra("data", educationList.get(position));
                    intent.putExtra("change", "1");
                    startActivity(intent);
                }

                // Row delete callbacks are left empty for all four lists, so deleting is not
                // possible from this screen.
                @Override
                public void deleteClick(int position) {

                }
            });
        } else {
            // Clearing the adapter removes rows left over from an earlier response when this
            // section has since become empty or null.
            rcvEdu.setAdapter(null);
        }
        if (workList != null && workList.size() > 0) {
            ResumeWorkAdapter adapter = new ResumeWorkAdapter(context, workList);
            rcvWork.setAdapter(adapter);
            rcvWork.setLayoutManager(new LinearLayoutManager(context));
            adapter.setOnItemClickListener(new ResumeWorkAdapter.OnItemClickListener() {
                @Override
                public void itemClick(int position) {
                    Intent intent = new Intent(context, ResumeWorkActivity.class);
                    intent.putExtra("id", datas.getId());
                    intent.putExtra("data", workList.get(position));
                    intent.putExtra("change", "1");
                    startActivity(intent);
                }

                @Override
                public void deleteClick(int position) {

                }
            });
        } else {
            rcvWork.setAdapter(null);
        }

        // Job-intent entries go into rcvIntent and open ResumeWantActivity, the same screen the
        // tv_want header opens.
        if (jobList != null && jobList.size() > 0) {
            ResumeJobAdapter adapter = new ResumeJobAdapter(context, jobList);
            rcvIntent.setAdapter(adapter);
            rcvIntent.setLayoutManager(new LinearLayoutManager(context));
            adapter.setOnItemClickListener(new ResumeJobAdapter.OnItemClickListener() {
                @Override
                public void itemClick(int position) {
                    Intent intent = new Intent(context, ResumeWantActivity.class);
                    intent.putExtra("id", datas.getId());
                    intent.putExtra("data", jobList.get(position));
                    intent.putExtra("change", "1");
                    startActivity(intent);
                }

                @Override
                public void deleteClick(int position) {

                }
            });
        } else {
            rcvIntent.setAdapter(null);
        }

        if (projectList != null && projectList.size() > 0) {
            ResumeProjectAdapter adapter = new ResumeProjectAdapter(context, projectList);
            rcvProject.setAdapter(adapter);
            rcvProject.setLayoutManager(new LinearLayoutManager(context));
            adapter.setOnItemClickListener(new ResumeProjectAdapter.OnItemClickListener() {
                @Override
                public void itemClick(int position) {
                    Intent intent = new Intent(context, ResumeProjectActivity.class);
                    intent.putExtra("id", datas.getId());
                    intent.putExtra("data", projectList.get(position));
                    intent.putExtra("change", "1");
                    startActivity(intent);
                }

                @Override
                public void deleteClick(int position) {

                }
            });
        } else {
            rcvProject.setAdapter(null);
        }
    }

    /**
     * The presenter is shared with other resume screens; the callbacks below are not used here and
     * do nothing.
     */
    @Override
    public void successChange(BaseResponse baseResponse) {

    }

    @Override
    public void successUpDate(BaseResponse<BaseBean> baseResponse) {

    }

    @Override
    public void successIndustry(BaseResponse<List<BaseBean>> baseResponse) {

    }

    @Override
    public void successResumePageList(BaseResponse<ResumePageListBean> resumePageListBeanBaseResponse) {

    }

    @Override
    public void successGetDictCode(BaseResponse<List<ConfigBean>> baseResponse) {

    }
}
