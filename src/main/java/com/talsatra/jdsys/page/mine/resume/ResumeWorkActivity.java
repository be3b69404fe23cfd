/*
 * Lets the user add, edit, view or delete one work-experience entry of a resume. initData reads
 * the intent. A "data" extra holding a WorkListBean pre-fills the form and shows the delete
 * button, and a "change" extra of "0" locks the form. Industry and dates are chosen by tapping
 * text views: the industry tap asks the presenter for industries, whose reply in successIndustry
 * opens a picker, while each time picker writes straight into workStart or workEnd. The toolbar's
 * right action builds a BaseBean from these fields and the inputs, validates it, and calls workAdd
 * or workChange. successChange closes the screen after any add, edit or delete.
 */
package com.talsatra.jdsys.page.mine.resume;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talsatra.jdsys.R;
import com.talsatra.jdsys.base.BaseBean;
import com.talsatra.jdsys.base.BaseMvpActivity;
import com.talsatra.jdsys.base.BaseResponse;
import com.talsatra.jdsys.dialog.ConfigPickerView;
import com.talsatra.jdsys.dialog.TimePicker;
import com.talsatra.jdsys.page.mine.bean.ConfigBean;
import com.talsatra.jdsys.page.mine.presenter.ResumePresenter;
import com.talsatra.jdsys.page.mine.presenter.ResumeView;
import com.talsatra.jdsys.page.mine.resume.bean.ResumeBean;
import com.talsatra.jdsys.page.mine.resume.bean.ResumePageListBean;
import com.talsatra.jdsys.utils.MyToast;
import com.talsatra.jdsys.view.CommonToolbar;
import com.talsatra.jdsys.view.CustomEditText;

import java.util.ArrayList;
import java.util.List;

public class ResumeWorkActivity extends BaseMvpActivity<ResumePresenter> implements ResumeView {

    @BindView(R.id.toolbar)
    CommonToolbar toolbar;
    @BindView(R.id.et_company_name)
    EditText etCompanyName;
    @BindView(R.id.tv_work_type)
    TextView tvWorkType;
    @BindView(R.id.ll_education)
    LinearLayout llEducation;
    @BindView(R.id.tv_work_position)
    EditText tvWorkPosition;
    @BindView(R.id.tv_work_start_time)
    TextView tvWorkStartTime;
    @BindView(R.id.tv_work_end_time)
    TextView tvWorkEndTime;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.et_need_deitls)
    CustomEditText etNeedDeitls;
    @BindView(R.id.bt_delete)
    Button btDelete;

    /**
     * Start date string, set from the loaded entry or by the start-time picker and sent unchanged
     * on save; workEnd below works the same way for the end picker.
     */
    private String workStart;
    private String workEnd;
    private String companyName;
    /**
     * Only the industry id is kept here; the text view shows the name. It is set from the loaded
     * entry or from the picker in successIndustry, and an empty value blocks saving.
     */
    private String industryId;
    /**
     * position and salary are only used to pre-fill inputs from a loaded entry; save reads the
     * input views instead.
     */
    private String position;
    private String salary;
    private String description;
    private String isNow;
    private String resumeId;
    /**
     * Id of the loaded entry; stays null when no "data" extra was passed, so an add request
     * carries no id.
     */
    private String id;



    @Override
    public void initViewIds() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // The save listener captures this local, not the field of the same name, and sends it as
        // the resume id.
        String resumeId = getIntent().getStringExtra("id");
        String change = getIntent().getStringExtra("change");
        // A non-null entry puts the screen in edit mode: inputs are pre-filled, delete is shown,
        // and save calls workChange instead of workAdd.
        ResumeBean.WorkListBean resumeBean = (ResumeBean.WorkListBean) getIntent().getSerializableExtra("data");
        if (resumeBean != null) {
            btDelete.setVisibility(View.VISIBLE);
            companyName = resumeBean.getCompanyName();
            industryId = resumeBean.getIndustryId();
            position = resumeBean.getPosition();
            workStart = resumeBean.getWorkStart();
            workEnd = resumeBean.getWorkEnd();
            salary = resumeBean.getSalary();
            id = resumeBean.getId();

            etCompanyName.setText(companyName);
            // The view shows the entry's industry text while industryId holds its id, so an edit
            // can be saved without reopening the picker.
            tvWorkType.setText(resumeBean.getIndustryText());
            tvWorkPosition.setText(position);
            tvWorkStartTime.setText(workStart);
            tvWorkEndTime.setText(workEnd);
            etNeedDeitls.setText(resumeBean.getDescription());
            etMoney.setText(salary);
        }

        // "0" means view-only: lock all inputs and hide save/delete
        if (change.equals("0")) {
            toolbar.setRightText("");
            // A disabled view receives no clicks, so besides blocking edits this also stops the
            // date and industry pickers from opening.
            tvWorkStartTime.setEnabled(false);
            tvWorkEndTime.setEnabled(false);
            etCompanyName.setEnabled(false);
            tvWorkType.setEnabled(false);
            tvWorkPosition.setEnabled(false);
            etMoney.setEnabled(false);
            etNeedDeitls.setEnabled(false);
            btDelete.setVisibility(View.GONE);
        }

        // Ids and dates come from the stored fields, while text comes from the inputs at the
        // moment of the tap. isNow is always "0".
        toolbar.setOnRightClickListener(new CommonToolbar.OnRightClickListener() {
            @Override
            public void onRightClick(View v) {
                BaseBean bean = new BaseBean();
                bean.setId(id);
                bean.setCompanyName(etCompanyName.getText().toString());
                bean.setDescription(etNeedDeitls.getText().toString());
                bean.setIndustryId(industryId);
                bean.setIsNow("0");
                bean.setResumeId(resumeId);
                bean.setPosition(tvWorkPosition.getText().toString());
                bean.setSalary(etMoney.getText().toString());
                bean.setWorkStart(workStart);
                bean.setWorkEnd(workEnd);
                // Checks run in this order and stop at the first empty value with a toast, so no
                // request is sent until every required value is present.
                if (TextUtils.isEmpty(bean.getCompanyName())) {
                    MyToast.show(context, "请填写公司名称");
                    return;
                }
                if (TextUtils.isEmpty(bean.getIndustryId())) {
                    MyToast.show(context, "请选择行业");
                    return;
                }
                // Position is checked on the view's text, which is the same value already placed
                // in the bean.
                if (TextUtils.isEmpty(tvWorkPosition.getText().toString())) {
                    MyToast.show(context, "请选填写职位");
                    return;
                }

                if (TextUtils.isEmpty(bean.getWorkStart())) {
                    MyToast.show(context, "请选择工作时间");
                    return;
                }
                if (TextUtils.isEmpty(bean.getWorkEnd())) {
                    MyToast.show(context, "请选择工作时间");
                    return;
                }
                if (TextUtils.isEmpty(etMoney.getText().toString())) {
                    MyToast.show(context, "请填写薪资");
                    return;
                }

                // Add versus edit is chosen by whether a "data" extra was given, not by whether id
                // is set.
                if (resumeBean == null) {
                    presenter.workAdd(bean);
                } else {
                    presenter.workChange(bean);
                }
            }
        });


    }

    @OnClick({R.id.tv_work_type,
            R.id.tv_work_end_time,
            R.id.tv_work_start_time,
            R.id.bt_delete})
    public void onClick(View view) {
        // A new picker is built on every click, also for industry and delete where it is unused.
        // Each date case attaches its own listener, so the start and end dates never overwrite
        // each other.
        TimePicker timePicker = new TimePicker(context, "no", true);
        switch (view.getId()) {
            case R.id.tv_work_type:
                // The result arrives in successIndustry, which shows the picker.
                presenter.getIndustry();
                break;

            case R.id.tv_work_start_time:
                timePicker.initTimePicker();
                timePicker.setOnTimeLoadListener(new TimePicker.OnTimeLoadListener() {
                    @Override
                    public void onSuccess(String date) {
                        workStart = date;
                        tvWorkStartTime.setText(workStart);
                    }
                });
                break;
            case R.id.tv_work_end_time:
                timePicker.initTimePicker();
                timePicker.setOnTimeLoadListener(new TimePicker.OnTimeLoadListener() {
                    @Override
                    public void onSuccess(String date) {
                        workEnd = date;
                        tvWorkEndTime.setText(workEnd);
                    }
                });
                break;
            case R.id.bt_delete:
                // Sends the loaded entry's id. On success, successChange closes the screen.
                presenter.workDelete(id);
                break;

        }
    }


    @Override
    protected ResumePresenter createPresenter() {
        return new ResumePresenter(this);
    }

    @Override
    public void successGetDictCode(BaseResponse<List<ConfigBean>> baseResponse) {

    }

    /**
     * Maps each industry to a ConfigBean, with its id as the value and its classification name as
     * the text. It then shows the picker. Picking an item stores its id in industryId for save and
     * shows its name. For example, an item with id "3" named A leaves industryId "3" and the view
     * reading A.
     */
    @Override
    public void successIndustry(BaseResponse<List<BaseBean>> baseResponse) {
        List<BaseBean> datas = baseResponse.getDatas();
        List<ConfigBean> list = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            ConfigBean bean = new ConfigBean();
            bean.setItemValue(datas.get(i).getId());
            bean.setItemText(datas.get(i).getClassificationName());
            list.add(bean);
        }

        ConfigPickerView configPickerView = new ConfigPickerView(context, list, "行业分类");
        configPickerView.showPickerView();
        configPickerView.setOnClickListener(new ConfigPickerView.OnClickListener() {
            @Override
            public void onClick(String name, String id) {
                industryId = id;
                tvWorkType.setText(name);

            }
        });

    }

    @Override
    public void successResume(BaseResponse<ResumeBean> o) {

    }

    @Override
    public void successResumePageList(BaseResponse<ResumePageListBean> o) {

    }

    @Override
    public void successUpDate(BaseResponse<BaseBean> o) {

    }

    @Override
    public void successChange(BaseResponse o) {
        // Runs after an add, edit or delete succeeds. The screen closes, and the toast is still shown
        // through this context.
        finish();
        MyToast.show(context, "操作成功");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the onClick method to this activity's views once
        // super.onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_resume_work;
    }
}
