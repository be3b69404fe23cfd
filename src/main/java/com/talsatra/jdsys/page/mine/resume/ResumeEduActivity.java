/*
 * Form to add, edit or just view one education entry of a resume. initData reads the extras "id"
 * (the resume id), "change" and an optional "data" entry; when an entry is given, it fills the
 * fields and the held state from it. When change is "0", the inputs are disabled and the toolbar
 * text and delete button are hidden. School, education, dates and the two yes/no choices write
 * into the held fields through the search result, dictionary picker, TimePicker and radio
 * listeners. The toolbar's right click checks those fields and calls educationAdd for a new entry
 * or educationChange for an existing one, and successChange closes the screen.
 */
package com.talsatra.jdsys.page.mine.resume;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.talsatra.jdsys.page.mine.bean.LabelListBean;
import com.talsatra.jdsys.page.mine.creatmaininfo.SearchSchoolActivity;
import com.talsatra.jdsys.page.mine.presenter.ResumePresenter;
import com.talsatra.jdsys.page.mine.presenter.ResumeView;
import com.talsatra.jdsys.page.mine.resume.bean.ResumeBean;
import com.talsatra.jdsys.page.mine.resume.bean.ResumePageListBean;
import com.talsatra.jdsys.utils.MyToast;
import com.talsatra.jdsys.view.CommonToolbar;

import java.util.List;

/*
 * 编辑教育信息界面
 * */
public class ResumeEduActivity extends BaseMvpActivity<ResumePresenter> implements ResumeView {

    @BindView(R.id.toolbar)
    CommonToolbar toolbar;
    @BindView(R.id.et_school)
    TextView etSchool;
    @BindView(R.id.ll_education)
    LinearLayout llEducation;
    @BindView(R.id.et_major)
    EditText etMajor;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.ll_school_time)
    LinearLayout llSchoolTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.ll_end_time)
    LinearLayout llEndTime;
    @BindView(R.id.tv_education)
    TextView tvEducation;
    @BindView(R.id.rb_work_yes)
    RadioButton rbIsWork;
    @BindView(R.id.rb_work_no)
    RadioButton rbNoWork;
    @BindView(R.id.rg_is_work)
    RadioGroup rgIsWork;
    @BindView(R.id.rb_certificate_yes)
    RadioButton rbHaveCertificate;
    @BindView(R.id.rb_certificate_no)
    RadioButton rbNoCertificate;
    @BindView(R.id.rg_certificate)
    RadioGroup rgCertificate;
    @BindView(R.id.bt_delete)
    Button btDelete;

    /**
     * Id of the chosen school. It comes from the given entry or the school search result, and
     * saving is refused while it is empty.
     */
    private String universityId;
    /**
     * Education code taken from the id the dictionary picker returns; the readable name goes only
     * into tvEducation.
     */
    private String education;
    /**
     * "1"/"0" flag kept in sync with rgCertificate. It defaults to "1", which matches the yes
     * buttons for a new entry.
     */
    private String isDegree = "1";
    /**
     * "1"/"0" flag kept in sync with rgIsWork, despite that group's name.
     */
    private String isUnified = "1";
    /**
     * Start and end times stored exactly as the TimePicker returns them and sent unchanged.
     */
    private String schoolStart;
    private String schoolEnd;
    /**
     * Id of the entry being edited. It is null for a new entry, and is sent with the save bean and
     * used by delete.
     */
    private String id;


    /**
     * Request code that lets onActivityResult recognise the school search result.
     */
    private static final int CODE_REQUEST_SEARCH_SCROOL = 0x01;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        final String resumeId = getIntent().getStringExtra("id");
        // The caller must supply "change", because it is compared with equals below without a null
        // check.
        final String change = getIntent().getStringExtra("change");
        final ResumeBean.EducationListBean data = (ResumeBean.EducationListBean) getIntent().getSerializableExtra("data");
        // 判断是否有数据
        if (data != null) {
            // The delete button shows only for an existing entry opened with change "1"; the
            // read-only check below hides it again when change is "0".
            btDelete.setVisibility(change.equals("1") ? View.VISIBLE : View.GONE);
            universityId = data.getUniversityId();
            education = data.getEducation();
            isUnified = data.getIsUnified();
            isDegree = data.getIsDegree();
            schoolStart = data.getSchoolStart();
            schoolEnd = data.getSchoolEnd();
            this.id = data.getId();
            etSchool.setText(data.getUniversityName());
            etMajor.setText(data.getMajor());
            tvEducation.setText(data.getEducationText());
            // Any value other than "0" selects the yes button, so both "1" and an unexpected "2"
            // show as yes.
            rgIsWork.check(isUnified.equals("0") ? R.id.rb_work_no : R.id.rb_work_yes);
            rgCertificate.check(isDegree.equals("0") ? R.id.rb_certificate_no : R.id.rb_certificate_yes);
            tvStartTime.setText(schoolStart);
            tvEndTime.setText(schoolEnd);
        }
        // 判断是否可修改
        if (change.equals("0")) {
            toolbar.setRightText("");
            etSchool.setEnabled(false);
            etMajor.setEnabled(false);
            tvEndTime.setEnabled(false);
            tvStartTime.setEnabled(false);
            tvEducation.setEnabled(false);
            rbHaveCertificate.setEnabled(false);
            rbNoCertificate.setEnabled(false);
            rbIsWork.setEnabled(false);
            rbNoWork.setEnabled(false);
            btDelete.setVisibility(View.GONE);
        }
        // 点击上传
        toolbar.setOnRightClickListener(new CommonToolbar.OnRightClickListener() {
            @Override
            public void onRightClick(View v) {
                BaseBean bean = new BaseBean();
                bean.setUniversityId(universityId);
                bean.setId(id);
                bean.setEducation(education);
                bean.setIsUnified(isUnified);
                bean.setIsDegree(isDegree);
                bean.setResumeId(resumeId);
                bean.setMajor(etMajor.getText().toString());
                bean.setSchoolStart(schoolStart);
                bean.setSchoolEnd(schoolEnd);
                // isNow is always sent as "0" from this form.
                bean.setIsNow("0");
                if (TextUtils.isEmpty(bean.getUniversityId())) {
                    MyToast.show(context, "请选择学校");
                    return;
                }
                if (TextUtils.isEmpty(bean.getEducation())) {
                    MyToast.show(context, "请选择学历");
                    return;
                }
                // Major is read from the EditText itself, because it has no held field.
                if (TextUtils.isEmpty(etMajor.getText().toString())) {
                    MyToast.show(context, "请选填写专业");
                    return;
                }
                if (TextUtils.isEmpty(bean.getSchoolStart())) {
                    MyToast.show(context, "请选择在校时间");
                    return;
                }
                if (TextUtils.isEmpty(bean.getSchoolEnd())) {
                    MyToast.show(context, "请选择在校时间");
                    return;
                }
                // Whether an entry was passed in decides between add and change; for an add, id
                // stays null in the bean.
                if (data == null) {
                    presenter.educationAdd(bean);
                } else {
                    presenter.educationChange(bean);
                }
            }
        });
        // 选择是否有学位证
        rgCertificate.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_certificate_yes:
                    isDegree = "1";
                    break;
                case R.id.rb_certificate_no:
                    isDegree = "0";
                    break;
            }
        });
        // 选择是否统招
        rgIsWork.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_work_yes:
                    isUnified = "1";
                    break;
                case R.id.rb_work_no:
                    isUnified = "0";
                    break;
            }
        });
    }

    @Override
    protected ResumePresenter createPresenter() {
        return new ResumePresenter(this);
    }

    @Override
    public int getLayout() {
        return R.layout.acitivity_resume_edu;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initViewIds() {

    }

    @Override
    public void successGetDictCode(BaseResponse<List<ConfigBean>> baseResponse) {
        // Reply to the "education" dictionary request sent from onClick. It opens a picker whose
        // selection stores the id in education and shows the name.
        List<ConfigBean> dictCodes = baseResponse.getDatas();
        ConfigPickerView configPickerView = new ConfigPickerView(context, dictCodes,"");
        configPickerView.showPickerView();
        configPickerView.setOnClickListener(new ConfigPickerView.OnClickListener() {
            @Override
            public void onClick(String reusltName, String reusltId) {
                education = reusltId;
                tvEducation.setText(reusltName);
            }
        });
    }

    @Override
    public void successIndustry(BaseResponse<List<BaseBean>> baseResponse) {

    }

    @Override
    public void successResume(BaseResponse<ResumeBean> baseResponse) {

    }

    @Override
    public void successResumePageList(BaseResponse<ResumePageListBean> baseResponse) {

    }

    @Override
    public void successChange(BaseResponse baseResponse) {
        // Closes the form, then shows a success toast.
        finish();
        MyToast.show(context,"操作成功");
    }

    @Override
    public void successUpDate(BaseResponse<BaseBean> baseResponse) {

    }

    @OnClick({R.id.et_school, R.id.tv_start_time, R.id.tv_end_time, R.id.tv_education,R.id.bt_delete})
    public void onClick(View view) {
        // A new TimePicker is created on each click, so each time field gets its own picker and
        // listener; it is unused for the other views.
        TimePicker timePicker = new TimePicker(context, "no", true);
        switch (view.getId()) {
            case R.id.bt_delete:
                // Uses the entry id. The button is only visible for an existing entry, where id
                // has been set from the data.
                presenter.eduDelete(id);
                break;
            case R.id.et_school:
                // The chosen school comes back in onActivityResult under this request code.
                startActivityForResult(new Intent(context, SearchSchoolActivity.class), CODE_REQUEST_SEARCH_SCROOL);
                break;
            case R.id.tv_start_time:
                timePicker.initTimePicker();
                timePicker.setOnTimeLoadListener(new TimePicker.OnTimeLoadListener() {
                    @Override
                    public void onSuccess(String time) {
                        // Stores the picked time for the save request and shows it.
                        schoolStart = time;
                        tvStartTime.setText(schoolStart);
                    }
                });
                break;
            case R.id.tv_end_time:
                timePicker.initTimePicker();
                timePicker.setOnTimeLoadListener(new TimePicker.OnTimeLoadListener() {
                    @Override
                    public void onSuccess(String time) {
                        schoolEnd = time;
                        tvEndTime.setText(schoolEnd);
                    }
                });
                break;
            case R.id.tv_education:
                // Only requests the dictionary; the picker opens when successGetDictCode receives
                // the reply.
                presenter.getDictByCode("education");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK with data changes the school, so backing out of the search keeps the
        // previous choice.
        if (RESULT_OK == resultCode) {
            if (null == data)
                return;
            switch (requestCode) {
                case CODE_REQUEST_SEARCH_SCROOL:
                    // The search returns a LabelListBean under "tag"; its name is shown and its id
                    // becomes universityId.
                    LabelListBean list = (LabelListBean) data.getSerializableExtra("tag");
                    etSchool.setText(list.getSchoolName());
                    universityId = list.getId();
                    break;
            }
        }
    }

}
