/*
 * Edits one job-wish entry of a résumé: position, industry, city and salary range. initData fills
 * the form from the "data" extra and makes it read-only when "change" is "0"; the toolbar's right
 * action validates the form and calls jobAdd or jobChange. The industry is picked in two steps:
 * tapping the field asks the presenter for the list, and successIndustry turns the reply into a
 * picker that writes back industryId. The city picker sets province and city directly, and save
 * sends those fields and industryId rather than the text shown.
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
import com.talsatra.jdsys.dialog.ConfigPickerView;
import com.talsatra.jdsys.page.mine.bean.ConfigBean;
import com.talsatra.jdsys.page.mine.presenter.ResumePresenter;
import com.talsatra.jdsys.page.mine.presenter.ResumeView;
import com.talsatra.jdsys.page.mine.resume.bean.ResumeBean;
import com.talsatra.jdsys.page.mine.resume.bean.ResumePageListBean;
import com.talsatra.jdsys.utils.AddressPickerUtils;
import com.talsatra.jdsys.utils.MyToast;
import com.talsatra.jdsys.view.CommonToolbar;

import java.util.ArrayList;
import java.util.List;

public class ResumeWantActivity extends BaseMvpActivity<ResumePresenter> implements ResumeView {

    @BindView(R.id.toolbar)
    CommonToolbar toolbar;
    @BindView(R.id.tv_want_position)
    EditText tvWantPosition;
    @BindView(R.id.tv_want_type)
    TextView tvWantType;
    @BindView(R.id.tv_want_city)
    TextView tvWantCity;
    @BindView(R.id.et_want_money_start)
    EditText etWantMoneyStart;
    @BindView(R.id.et_want_money_end)
    EditText etWantMoneyEnd;
    @BindView(R.id.bt_delete)
    Button btDelete;

    /**
     * Industry value that save sends; the text view shows only the name, so the two must be
     * updated together.
     */
    private String industryId;

    /**
     * Server id of the entry being edited; it stays null for a new entry and is sent on save and
     * on delete.
     */
    private String id;
    /**
     * First- and second-level values from the address picker, or from data when editing; save
     * sends them as held.
     */
    private String city;
    private String province;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Résumé that owns the entry; it is final so the save listener can attach it.
        final String resumeId = getIntent().getStringExtra("id");
        String change = getIntent().getStringExtra("change");
        /*
         * 显示数据
         * */
        final ResumeBean.JobListBean data = (ResumeBean.JobListBean) getIntent().getSerializableExtra("data");
        if (data != null) {
            btDelete.setVisibility(View.VISIBLE);
            industryId = data.getIndustryId();
            id = data.getId();
            city = data.getCity();
            province = data.getProvince();
            tvWantPosition.setText(data.getPosition());
            tvWantType.setText(data.getIndustryText());
            // Province and city texts are joined with no separator, so "A" and "B" show as "AB".
            tvWantCity.setText(data.getProvinceText() + data.getCityText());
            etWantMoneyStart.setText(data.getSalaryStart());
            etWantMoneyEnd.setText(data.getSalaryEnd());
        }

        /*
         * 修改和不可编辑
         * */
        if (change.equals("0")) {
            // View-only mode blanks the toolbar's right label, disables every input and hides
            // delete.
            toolbar.setRightText("");
            tvWantPosition.setEnabled(false);
            tvWantType.setEnabled(false);
            tvWantCity.setEnabled(false);
            etWantMoneyStart.setEnabled(false);
            etWantMoneyEnd.setEnabled(false);
            btDelete.setVisibility(View.GONE);
        }

        toolbar.setOnRightClickListener(new CommonToolbar.OnRightClickListener() {
            @Override
            public void onRightClick(View v) {
                // Builds the bean from the held codes and the current text, whether or not the
                // checks below pass.
                BaseBean bean = new BaseBean();
                bean.setId(id);
                bean.setResumeId(resumeId);
                bean.setPosition(tvWantPosition.getText().toString());
                bean.setIndustryId(industryId);
                bean.setProvince(province);
                bean.setCity(city);
                bean.setSalaryStart(etWantMoneyStart.getText().toString());
                bean.setSalaryEnd(etWantMoneyEnd.getText().toString());
                // The checks stop at the first missing value: position, then industry, then the
                // two salaries; city is not checked, so province and city may go out null.
                if (TextUtils.isEmpty(tvWantPosition.getText().toString())) {
                    MyToast.show(context, "请选填写职位");
                } else if (TextUtils.isEmpty(bean.getIndustryId())) {
                    MyToast.show(context, "请选择行业");
                } else if (TextUtils.isEmpty(etWantMoneyStart.getText().toString())) {
                    MyToast.show(context, "请填写期望薪资");
                } else if (TextUtils.isEmpty(etWantMoneyEnd.getText().toString())) {
                    MyToast.show(context, "请填写期望薪资");
                } else {
                    // The choice between add and change is fixed by whether data was passed at
                    // start.
                    if (data == null) {
                        presenter.jobAdd(bean);
                    }else {
                        presenter.jobChange(bean);
                    }
                }
            }
        });

    }

    @Override
    public void successIndustry(BaseResponse<List<BaseBean>> response) {
        // Each BaseBean becomes a ConfigBean with its id as the value and its classification name
        // as the text, in reply order; an empty reply still opens the picker with no rows.
        List<BaseBean> datas = response.getDatas();
        List<ConfigBean> beans = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            ConfigBean bean = new ConfigBean();
            bean.setItemValue(datas.get(i).getId());
            bean.setItemText(datas.get(i).getClassificationName());
            beans.add(bean);
        }
        ConfigPickerView pickerView = new ConfigPickerView(context, beans, "行业分类");
        pickerView.showPickerView();
        // The choice updates industryId and the shown name together, so save sends the industry
        // the user sees.
        pickerView.setOnClickListener(new ConfigPickerView.OnClickListener() {
            @Override
            public void onClick(String name, String id) {
                industryId = id;
                tvWantType.setText(name);
            }
        });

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

    @OnClick({R.id.tv_want_type, R.id.tv_want_city, R.id.bt_delete})

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_want_type:
                // The list arrives later in successIndustry, which opens the picker, so each tap
                // fetches the list again.
                presenter.getIndustry();
                break;
            case R.id.tv_want_city:
                // The address picker is shown before its listener is set, and a new one is built
                // on each tap.
                AddressPickerUtils addressPickerUtils = new AddressPickerUtils(context);
                addressPickerUtils.showPickerView();

                addressPickerUtils.setSelectAddressListener(new AddressPickerUtils.SelectAddressListener() {
                    @Override
                    public void addressSelectedSuccess(String value, String one, String two, String three) {
                        // value is the full text shown; one and two are stored as province and
                        // city, and three is not used.
                        city = two;
                        province = one;
                        tvWantCity.setText(value);
                    }
                });
                break;
            case R.id.bt_delete:
                // Deleting uses the id from data; the result comes back through successChange.
                presenter.jobDelete(id);
                break;
        }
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaches the @BindView fields and the @OnClick handler to the layout through the
        // generated binding class.
        ButterKnife.bind(this);

    }

    @Override
    public int getLayout() {
        // The layout must contain every id bound above, or binding fails.
        return R.layout.activity_resume_want;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initViewIds() {
    }
}
