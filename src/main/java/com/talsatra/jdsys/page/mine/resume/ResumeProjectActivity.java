/*
 * Edits one project entry of a résumé. initData fills the form from the "data" extra when there is
 * one, and makes the form read-only when "change" is "0". It also sets the toolbar's right action
 * to validate the form and save it. Saving calls projectAdd when no entry was passed and
 * projectChange otherwise, while delete calls projectDelete with the same id. The presenter
 * answers through the ResumeView callbacks; only successChange acts, by closing the screen. Dates
 * come from a TimePicker whose callback writes into the start and end text views, and the save
 * step reads them back from there.
 */
package com.talsatra.jdsys.page.mine.resume;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talsatra.jdsys.R;
import com.talsatra.jdsys.base.BaseBean;
import com.talsatra.jdsys.base.BaseMvpActivity;
import com.talsatra.jdsys.base.BaseResponse;
import com.talsatra.jdsys.dialog.TimePicker;
import com.talsatra.jdsys.page.mine.bean.ConfigBean;
import com.talsatra.jdsys.page.mine.presenter.ResumePresenter;
import com.talsatra.jdsys.page.mine.presenter.ResumeView;
import com.talsatra.jdsys.page.mine.resume.bean.ResumeBean;
import com.talsatra.jdsys.page.mine.resume.bean.ResumePageListBean;
import com.talsatra.jdsys.utils.MyToast;
import com.talsatra.jdsys.view.CommonToolbar;
import com.talsatra.jdsys.view.EditTextCount;

import java.util.List;

public class ResumeProjectActivity extends BaseMvpActivity<ResumePresenter> implements ResumeView {

    @BindView(R.id.toolbar)
    CommonToolbar toolbar;
    @BindView(R.id.et_project_name)
    EditText etProjectName;
    @BindView(R.id.tv_project_start_time)
    TextView tvProjectStartTime;
    @BindView(R.id.tv_project_end_time)
    TextView tvProjectEndTime;
    @BindView(R.id.et_need_deitls)
    EditTextCount etNeedDeitls;
    @BindView(R.id.bt_delete)
    Button btDelete;

    /**
     * Last picked start time, set only by the picker callback; saving reads the text view rather
     * than this field.
     */
    private String projectStart;
    private String projectEnd;
    /**
     * Server id of the entry being edited; it stays null for a new entry and is sent unchanged on
     * save and on delete.
     */
    private String id;
    private String projectName;
    private String description;
    private String isNow;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Résumé that owns the entry; it is final so the save listener can attach it to the bean.
        final String resumeId = getIntent().getStringExtra("id");
        // Mode flag from the caller; "0" means view only, and any other value leaves the form
        // editable.
        String change = getIntent().getStringExtra("change");
        /*
         * 显示数据
         * */
        final ResumeBean.ProjectListBean data = (ResumeBean.ProjectListBean) getIntent().getSerializableExtra("data");
        // A passed entry means edit mode, so delete is shown and every field starts with the
        // stored values.
        if (data != null) {
            btDelete.setVisibility(View.VISIBLE);
            id = data.getId();
            etProjectName.setText(data.getProjectName());
            tvProjectStartTime.setText(data.getProjectStart());
            tvProjectEndTime.setText(data.getProjectEnd());
            etNeedDeitls.setText(data.getDescription());
        }
        /*
         * 修改和不可编辑
         * */
        if (change.equals("0")) {
            // View-only mode blanks the toolbar's right label, disables every input and hides
            // delete, even when data filled the form.
            toolbar.setRightText("");
            etProjectName.setEnabled(false);
            tvProjectStartTime.setEnabled(false);
            tvProjectEndTime.setEnabled(false);
            etNeedDeitls.setEnabled(false);
            btDelete.setVisibility(View.GONE);
        }

        // Save action: it builds a bean from the current screen contents, checks the required
        // fields and only then calls the presenter.
        toolbar.setOnRightClickListener(new CommonToolbar.OnRightClickListener() {
            @Override
            public void onRightClick(View v) {
                /*保存数据*/
                BaseBean bean = new BaseBean();
                bean.setId(id);
                bean.setProjectName(etProjectName.getText().toString());
                // Every save sends "0" for isNow, whatever was stored before.
                bean.setIsNow("0");
                bean.setDescription(etNeedDeitls.getText().toString());
                bean.setResumeId(resumeId);
                bean.setProjectStart(tvProjectStartTime.getText().toString());
                bean.setProjectEnd(tvProjectEndTime.getText().toString());
                // The checks run in order and stop at the first empty value with a toast, so only
                // one message shows at a time; the description may be empty.
                if (TextUtils.isEmpty(bean.getProjectName())) {
                    MyToast.show(context, "请填写公司名称");
                } else if (TextUtils.isEmpty(bean.getProjectStart())) {
                    MyToast.show(context, "请选择项目时间");
                } else if (TextUtils.isEmpty(bean.getProjectEnd())) {
                    MyToast.show(context, "请选择项目时间");
                } else {
                    // The choice between add and change is fixed in initData, because data is
                    // final and is never reassigned.
                    if (data == null) {
                        presenter.projectAdd(bean);
                    } else {
                        presenter.projectChange(bean);
                    }
                }
            }
        });

    }

    @OnClick({R.id.tv_project_start_time, R.id.tv_project_end_time, R.id.bt_delete})

    public void onClick(View view) {
        // A new picker is built on each click, so the listener below belongs to that one instance.
        TimePicker picker = new TimePicker(context, "no", true);
        //通过时间控件返回选中的时间
        switch (view.getId()) {
            case R.id.tv_project_start_time:
                // The picked time goes into both the field and the text view, and the text view is
                // what the save step sends.
                picker.initTimePicker();
                picker.setOnTimeLoadListener(new TimePicker.OnTimeLoadListener() {
                    @Override
                    public void onSuccess(String time) {
                        projectStart = time;
                        tvProjectStartTime.setText(projectStart);
                    }
                });
                break;
            case R.id.tv_project_end_time:
                picker.initTimePicker();
                picker.setOnTimeLoadListener(new TimePicker.OnTimeLoadListener() {
                    @Override
                    public void onSuccess(String time) {
                        projectEnd = time;
                        tvProjectEndTime.setText(projectEnd);
                    }
                });
                break;
            case R.id.bt_delete:
                // Deleting uses the id from data; the result comes back through successChange,
                // which closes the screen.
                presenter.projectDelete(id);
                break;
        }
    }

    @Override
    protected ResumePresenter createPresenter() {
        return new ResumePresenter(this);
    }

    /**
     * This screen ignores this callback and the other empty ResumeView callbacks below.
     */
    @Override
    public void successUpDate(BaseResponse<BaseBean> response) {

    }

    @Override
    public void successChange(BaseResponse response) {
        // Shared by the add, change and delete results: the screen closes and a toast confirms the
        // action.
        finish();
        MyToast.show(context, "操作成功");
    }

    @Override
    public void successGetDictCode(BaseResponse<List<ConfigBean>> response) {

    }

    @Override
    public void successResumePageList(BaseResponse<ResumePageListBean> response) {

    }

    @Override
    public void successResume(BaseResponse<ResumeBean> response) {

    }

    @Override
    public void successIndustry(BaseResponse<List<BaseBean>> response) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaches the @BindView fields and the @OnClick handler to the layout through the
        // generated binding class.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayout() {
        // The layout must contain every id bound above, or binding fails.
        return R.layout.activity_resume_project;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initViewIds() {

    }

}
