/*
 * Shows and edits the basic section of the user's resume. initData asks the presenter for the
 * stored details and wires the two radio groups and the toolbar's right button. successResume
 * copies a returned ResumeBean into string fields and into the widgets. The date and address
 * pickers, the radio listeners and the photo upload then change those fields. The right button
 * builds a new ResumeBean from the fields plus the phone, email and appraisal text and hands it to
 * the presenter, and successChange closes the screen; the other ResumeView callbacks have empty
 * bodies.
 */
package com.talsatra.jdsys.page.mine.resume;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.talsatra.jdsys.R;
import com.talsatra.jdsys.base.BaseBean;
import com.talsatra.jdsys.base.BaseMvpActivity;
import com.talsatra.jdsys.base.BaseResponse;
import com.talsatra.jdsys.base.SharedPreferenceHelper;
import com.talsatra.jdsys.dialog.TimePicker;
import com.talsatra.jdsys.page.mine.adapter.PhotoWallImageAdapter;
import com.talsatra.jdsys.page.mine.bean.ConfigBean;
import com.talsatra.jdsys.page.mine.presenter.ResumePresenter;
import com.talsatra.jdsys.page.mine.presenter.ResumeView;
import com.talsatra.jdsys.page.mine.resume.bean.ResumeBean;
import com.talsatra.jdsys.page.mine.resume.bean.ResumePageListBean;
import com.talsatra.jdsys.utils.AddressPickerUtils;
import com.talsatra.jdsys.utils.MyToast;
import com.talsatra.jdsys.view.CommonToolbar;
import com.talsatra.jdsys.view.CustomEditText;
import com.talsatra.jdsys.view.GlideEngine;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Acts as the ResumeView for the ResumePresenter made in createPresenter; its view fields are
 * assigned by ResumeBaseInfoActivity_ViewBinding and set back to null by its unbind.
 */
public class ResumeBaseInfoActivity extends BaseMvpActivity<ResumePresenter> implements ResumeView {


    @BindView(R.id.toolbar)
    CommonToolbar toolbar;
    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.rb_man)
    RadioButton rbMan;
    @BindView(R.id.rb_woman)
    RadioButton rbWoman;
    @BindView(R.id.rg_sex)
    RadioGroup rgSex;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.ll_birthday)
    LinearLayout llBirthday;
    @BindView(R.id.tv_work_time)
    TextView tvWorkTime;
    @BindView(R.id.ll_work_time)
    LinearLayout llWorkTime;
    @BindView(R.id.tv_id_address)
    TextView tvIdAddress;
    @BindView(R.id.ll_id_address)
    LinearLayout llIdAddress;
    @BindView(R.id.tv_now_address)
    TextView tvNowAddress;
    @BindView(R.id.ll_now_address)
    LinearLayout llNowAddress;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.rb_work_yes)
    RadioButton rbWorkYes;
    @BindView(R.id.rb_work_no)
    RadioButton rbWorkNo;
    @BindView(R.id.rg_is_work)
    RadioGroup rgIsWork;
    @BindView(R.id.et_need_deitls)
    CustomEditText etNeedDeitls;

    /**
     * Form state kept as strings: successResume fills it from the server copy, listeners and
     * pickers overwrite single entries, and save reads most values from here rather than from the
     * widgets.
     */
    private String id;
    private String name;
    private String userId;
    private String image;
    private String sex;
    private String birthday;
    private String workTime;
    private String householdCity;
    private String householdProvince;
    private String residenceCity;
    private String residenceProvince;
    private String phone;
    private String email;
    private String isWork;
    private String myAppraise;
    private String profession;
    /**
     * Set from the last detail response; while it is null the save button does nothing, so saving
     * needs a load that returned a non-null bean.
     */
    private ResumeBean resumeBean;
    /**
     * Request code passed to the album screen and matched in onActivityResult to recognise its
     * result.
     */
    private static final int CODE_PIC = 0x1111;
    @Override
    public int getLayout() {
        return R.layout.activity_resume_base_info;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initViewIds() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Requests the stored details; successResume reads them from a ResumeBean response and
        // fills the form.
        presenter.baseInfoDetils();
        rgIsWork.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the checked button to the code sent on save: yes gives "1" and no gives
                // "0"; any other id leaves isWork unchanged.
                switch (checkedId){
                    case R.id.rb_work_yes:
                        isWork = "1";
                        break;
                    case R.id.rb_work_no:
                        isWork = "0";
                        break;
                }
            }
        });
        rgSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Same scheme for sex: man gives "1" and woman gives "0".
                switch (checkedId){
                    case R.id.rb_man:
                        sex = "1";
                        break;
                    case R.id.rb_woman:
                        sex = "0";
                        break;
                }
            }
        });
        toolbar.setOnRightClickListener(new CommonToolbar.OnRightClickListener() {
            @Override
            public void onRightClick(View v) {
                // Saving is ignored until a resume has been loaded, so the id of the loaded resume
                // is always the one sent back.
                if (resumeBean != null){
                    ResumeBean resumeBean1 = new ResumeBean();
                    resumeBean1.setId(id);
                    resumeBean1.setName(name);
                    // The user id is taken from SharedPreferenceHelper at save time, not from the
                    // loaded resume.
                    resumeBean1.setUserId(SharedPreferenceHelper.getId());
                    resumeBean1.setImage(image);
                    resumeBean1.setSex(sex);
                    resumeBean1.setBirthday(birthday);
                    resumeBean1.setWorkTime(workTime);
                    resumeBean1.setHouseholdCity(householdCity);
                    resumeBean1.setHouseholdProvince(householdProvince);
                    resumeBean1.setResidenceCity(residenceCity);
                    resumeBean1.setResidenceProvince(residenceProvince);
                    // Phone, email and appraisal are read straight from the edit texts, so
                    // whatever was typed is what gets saved.
                    resumeBean1.setPhone(etPhone.getText().toString());
                    resumeBean1.setEmail(etEmail.getText().toString());
                    resumeBean1.setIsWork(isWork);
                    resumeBean1.setMyAppraise(etNeedDeitls.getText().toString());
                    presenter.baseInfoChange(resumeBean1);
                }
            }
        });
    }

    /**
     * Passed to the album as the preselected photos and replaced by the album's result list in
     * onActivityResult.
     */
    private ArrayList<Photo> selectedPhotoList = new ArrayList<>();
    private PhotoWallImageAdapter picAdapter;

    private void initPic() {
        // Opens the photo album with GlideEngine loading its images; the chosen photo comes back
        // to onActivityResult under CODE_PIC.
        EasyPhotos.createAlbum(this, true, false, GlideEngine.getInstance())
                .setFileProviderAuthority("com.talsatra.jdsys.provider")
                .setSelectedPhotos(selectedPhotoList)
                .setVideo(false)
                .complexSelector(true, 0, 1)
                .start(CODE_PIC);
    }

    @OnClick({R.id.civ_head, R.id.ll_birthday, R.id.ll_id_address, R.id.ll_now_address, R.id.ll_work_time})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.civ_head:
                initPic();
                break;
            case R.id.ll_birthday:
                // Birthday and work time use the same picker; the chosen date string is stored as
                // given and shown in the matching text view.
                TimePicker timePicker = new TimePicker(context, "11", true);
                timePicker.initTimePicker();
                timePicker.setOnTimeLoadListener(new TimePicker.OnTimeLoadListener() {
                    @Override
                    public void onSuccess(String date) {
                        birthday = date;
                        tvBirthday.setText(birthday);
                    }
                });
                break;
            case R.id.ll_id_address:
                // The picker returns display text plus opt1code, opt2code and opt3code; opt1code
                // is kept as the province and opt2code as the city, and opt3code is dropped.
                AddressPickerUtils addressPickerUtils = new AddressPickerUtils(context);
                addressPickerUtils.showPickerView();
                addressPickerUtils.setSelectAddressListener(new AddressPickerUtils.SelectAddressListener() {
                    @Override
                    public void addressSelectedSuccess(String tx, String opt1code, String opt2code, String opt3code) {
                        tvIdAddress.setText(tx);
                        householdCity = opt2code;
                        householdProvince = opt1code;
                    }
                });
                break;
            case R.id.ll_now_address:
                // Same picker for the current residence, filling residenceProvince and
                // residenceCity.
                AddressPickerUtils addressPickerUtils1 = new AddressPickerUtils(context);
                addressPickerUtils1.showPickerView();
                addressPickerUtils1.setSelectAddressListener(new AddressPickerUtils.SelectAddressListener() {
                    @Override
                    public void addressSelectedSuccess(String tx, String opt1code, String opt2code, String opt3code) {
                        tvNowAddress.setText(tx);
                        residenceProvince = opt1code;
                        residenceCity = opt2code;
                    }
                });
                break;
            case R.id.ll_work_time:
                TimePicker timePicker1 = new TimePicker(context, "11", true);
                timePicker1.initTimePicker();
                timePicker1.setOnTimeLoadListener(new TimePicker.OnTimeLoadListener() {
                    @Override
                    public void onSuccess(String date) {
                        workTime = date;
                        tvWorkTime.setText(workTime);
                    }
                });
                break;
        }
    }
    @Override
    protected ResumePresenter createPresenter() {
        return new ResumePresenter(this);
    }

    @Override
    public void successIndustry(BaseResponse<List<BaseBean>> response) {

    }

    @Override
    public void successResume(BaseResponse<ResumeBean> response) {
        // A null payload leaves every field and widget as it was, and resumeBean stays null, so
        // save stays off.
        resumeBean = response.getDatas();
        if (resumeBean != null){
            id = resumeBean.getId();
            image = resumeBean.getImage();
            sex = resumeBean.getSex();
            birthday = resumeBean.getBirthday();
            workTime = resumeBean.getWorkTime();
            householdCity = resumeBean.getHouseholdCity();
            householdProvince = resumeBean.getHouseholdProvince();
            residenceCity = resumeBean.getResidenceCity();
            residenceProvince = resumeBean.getResidenceProvince();
            phone = resumeBean.getPhone();
            email = resumeBean.getEmail();
            isWork = resumeBean.getIsWork();
            myAppraise = resumeBean.getMyAppraise();
            name = resumeBean.getName();

            Glide.with(context).load(image).into(civHead);
            // Any sex other than "1", null included, selects woman. When this changes the
            // selection, the initData listener rewrites sex, so a null sex can become "0".
            rgSex.check("1".equals(sex) ? R.id.rb_man : R.id.rb_woman);
            tvBirthday.setText(birthday);
            tvWorkTime.setText(workTime);
            // The address lines show the server's province and city names joined with no
            // separator, while the fields keep the codes that are sent back.
            tvIdAddress.setText(resumeBean.getHouseholdProvinceText()+resumeBean.getHouseholdCityText());
            tvNowAddress.setText(resumeBean.getResidenceProvinceText()+resumeBean.getResidenceCityText());
            etPhone.setText(phone);
            etEmail.setText(email);
            // Only "0" selects no; "1", null or any other value selects yes, and when the
            // selection changes the listener rewrites isWork to "1".
            rgIsWork.check("0".equals(isWork) ? R.id.rb_work_no : R.id.rb_work_yes);
            etNeedDeitls.setText(myAppraise);
        }

    }

    @Override
    public void successGetDictCode(BaseResponse<List<ConfigBean>> response) {

    }

    @Override
    public void successChange(BaseResponse response) {
        // Closes the screen after a successful save and shows a success toast.
        finish();
        MyToast.show(context, "操作成功");
    }

    @Override
    public void successUpDate(BaseResponse<BaseBean> response) {
        // The uploaded picture's URL replaces image, so the next save sends it; the avatar is
        // reloaded from that URL.
        image = response.getDatas().getUrl();
        Glide.with(context).load(image).into(civHead);
    }

    @Override
    public void successResumePageList(BaseResponse<ResumePageListBean> response) {

    }

    private void upPic(String path) {
        File file = new File(path);
        // The whole file goes as one multipart part named "file" with the file's own name;
        // successUpDate later reads the URL from a BaseBean response.
        RequestBody imgBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), imgBody);
        presenter.upPic(part);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or data-less results are ignored. For the album request the returned list
        // replaces the selection and only its first photo is uploaded.
        if (RESULT_OK == resultCode) {
            if (data == null) {
                return;
            }
            if (requestCode == CODE_PIC) {
                selectedPhotoList = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                upPic(selectedPhotoList.get(0).path);
            }
        }
    }
}
