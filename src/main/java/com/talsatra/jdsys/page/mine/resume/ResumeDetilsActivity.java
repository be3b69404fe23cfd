/*
 * Shows one resume in read-only form. Each onResume reads the "id" extra and asks the presenter to
 * load that resume. The presenter answers through successResume, which stores the result in datas,
 * fills the header views and builds four lists: education, work, wanted jobs and projects. Tapping
 * an item opens the matching editor activity with that item and change "0", which
 * ResumeEduActivity treats as view-only. The other ResumeView callbacks are left empty on this
 * screen.
 */
package com.talsatra.jdsys.page.mine.resume;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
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

import java.io.Serializable;
import java.util.List;

/*
 * 简历详情
 * */
public class ResumeDetilsActivity extends BaseMvpActivity<ResumePresenter>  implements ResumeView {
    @BindView(R.id.toolbar)
    CommonToolbar toolbar;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_work_year)
    TextView tvWorkYear;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.tv_is_work)
    TextView tvIsWork;
    @BindView(R.id.tv_detils)
    TextView tvDetils;
    @BindView(R.id.tv_edu)
    TextView tvEdu;
    @BindView(R.id.rcv_edu)
    RecyclerView rcvEdu;
    @BindView(R.id.tv_work)
    TextView tvWork;
    @BindView(R.id.rcv_work)
    RecyclerView rcvWork;
    @BindView(R.id.tv_want)
    TextView tvWant;
    @BindView(R.id.rcv_intent)
    RecyclerView rcvIntent;
    @BindView(R.id.tv_project)
    TextView tvProject;
    @BindView(R.id.rcv_project)
    RecyclerView rcvProject;

    /**
     * The last loaded resume. It is null until the first successResume call and is read later by
     * every item-click listener to pass the resume id on.
     */
    private ResumeBean datas;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields; every view access in the callbacks below depends on this
        // having run.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading in onResume instead of onCreate makes the resume be fetched again each time the
        // user comes back from an editor screen, as well as on first show.
        String id = getIntent().getStringExtra("id");
       // The result comes back asynchronously through successResume.
       presenter.resumeTechPeopleDetils(id);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_resume_tech_people_detils;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initViewIds() {

    }

    @Override
    protected ResumePresenter createPresenter() {
        // Passes this activity as the ResumeView, so the presenter's results land in the success
        // callbacks of this class.
        return new ResumePresenter(this);
    }

    @Override
    public void successGetDictCode(BaseResponse<List<ConfigBean>> baseResponse) {

    }

    @Override
    public void successIndustry(BaseResponse<List<BaseBean>> baseResponse) {

    }

    /**
     * Copies the header fields into the views, then builds a list section for each non-empty
     * sub-list; datas is replaced on every reload.
     */
    @Override
    public void successResume(BaseResponse<ResumeBean> baseResponse) {
        // 设置信息
        datas = baseResponse.getDatas();
        tvName.setText(datas.getName());
        // Joins position and company name with one space, so "Engineer" and "Acme" show as
        // "Engineer Acme".
        tvInfo.setText(datas.getPosition() + " " + datas.getCompanyName());
        tvWorkYear.setText(datas.getWorkYear());
        // Adds the age unit, so an age of 28 is shown as "28岁".
        tvYear.setText(datas.getAge() + "岁");
        tvIsWork.setText(datas.getIsWorkText() + "-正在找工作");
        tvDetils.setText(datas.getMyAppraise());
        // tvPosition receives the education text; the position itself is shown in tvInfo together
        // with the company.
        tvPosition.setText(datas.getEducationText());
        // Glide loads the resume image into the circular head view, tied to this activity's
        // context.
        Glide.with(context).load(datas.getImage()).into(civHead);
        // 设置列表信息
        List<ResumeBean.EducationListBean> educationList = datas.getEducationList();
        List<ResumeBean.WorkListBean> workList = datas.getWorkList();
        List<ResumeBean.JobListBean> jobList = datas.getJobList();
        List<ResumeBean.ProjectListBean> projectList = datas.getProjectList();
        // 教育列表 -- edu
        if (educationList != null && educationList.size() > 0) {
            ResumeEduAdapter eduAdapter = new ResumeEduAdapter(context, educationList);
            rcvEdu.setAdapter(eduAdapter);
            // A default LinearLayoutManager lays the rows out in a vertical list.
            rcvEdu.setLayoutManager(new LinearLayoutManager(context));
            // 点击查看
            eduAdapter.setOnItemClickListener(new ResumeEduAdapter.OnItemClickListener() {
                @Override
                public void itemClick(int position) {
                    Intent intent = new Intent(context, ResumeEduActivity.class);
                    // Sends the resume id, the tapped entry under "data" and change "0", so the
                    // editor opens read-only; the cast requires the entry type to implement
                    // Serializable.
                    intent.putExtra("id", datas.getId());
                    intent.putExtra("data", (Serializable) educationList.get(position));
                    intent.putExtra("change", "0");
                    startActivity(intent);
                }
                @Override
                public void deleteClick(int position) {
                }
            });
        }
        // 工作列表-- work
        if (workList != null && workList.size() > 0) {
            ResumeWorkAdapter workAdapter = new ResumeWorkAdapter(context, workList);
            rcvWork.setAdapter(workAdapter);
            rcvWork.setLayoutManager(new LinearLayoutManager(context));
            // 点击查看
            workAdapter.setOnItemClickListener(new ResumeWorkAdapter.OnItemClickListener() {
                @Override
                public void itemClick(int position) {
                    Intent intent = new Intent(context, ResumeWorkActivity.class);
                    intent.putExtra("id", datas.getId());
                    intent.putExtra("data", (Serializable) workList.get(position));
                    intent.putExtra("change", "0");
                    startActivity(intent);
                }

                @Override
                public void deleteClick(int position) {

                }
            });
        }
        // 期望职位列表-- want
        if (jobList != null && jobList.size() > 0) {
            ResumeJobAdapter jobAdapter = new ResumeJobAdapter(context, jobList);
            rcvIntent.setAdapter(jobAdapter);
            rcvIntent.setLayoutManager(new LinearLayoutManager(context));
            jobAdapter.setOnItemClickListener(new ResumeJobAdapter.OnItemClickListener() {
                @Override
                public void itemClick(int position) {
                     Intent intent = new Intent(context,ResumeWantActivity.class);
                     intent.putExtra("id",datas.getId());
                     intent.putExtra("data",(Serializable) jobList.get(position));
                     intent.putExtra("change","0");
                     startActivity(intent);
                }
                @Override
                public void deleteClick(int position) {
                }
            });
        }
        // 项目列表 -- project
        if (projectList != null && projectList.size() > 0) {
            ResumeProjectAdapter projectAdapter = new ResumeProjectAdapter(context, projectList);
            rcvProject.setAdapter(projectAdapter);
            rcvProject.setLayoutManager(new LinearLayoutManager(context));
            projectAdapter.setOnItemClickListener(new ResumeProjectAdapter.OnItemClickListener() {
                @Override
                public void itemClick(int position) {
                    Intent intent = new Intent(context,ResumeProjectActivity.class);
                    intent.putExtra("id",datas.getId());
                    intent.putExtra("data",(Serializable) projectList.get(position));
                    intent.putExtra("change","0");
                    startActivity(intent);
                }

                @Override
                public void deleteClick(int position) {

                }
            });
        }
    }

    /**
     * The remaining ResumeView callbacks are not used by this screen.
     */
    @Override
    public void successResumePageList(BaseResponse<ResumePageListBean> baseResponse) {

    }

    @Override
    public void successChange(BaseResponse baseResponse) {

    }

    @OnClick
    public void onClick() {
    }

    @Override
    public void successUpDate(BaseResponse<BaseBean> baseResponse) {

    }

}
