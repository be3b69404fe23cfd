/*
 * Loads a profile record into an editable form, keeps every edit in one CreatMainInfoBean held in
 * datas, and sends that bean through the presenter on save. The form opens locked, and the
 * toolbar's right action flips the shared canClick flag that unlocks the fields, the cover photo
 * and the entry list adapter, and shows the save button. Photo picks go out through EasyPhotos
 * under request codes and come back in onActivityResult. They are then uploaded, and the returned
 * URLs are written into datas and the matching UserBodyInfoBean by successUpDate or
 * successUpDateList. Tags and schools are chosen in MainInfoTagActivity and SearchSchoolActivity
 * the same way, and the watchers and handlers need datas already filled by successEditMainInfo.
 */
package com.talsatra.jdsys.page.mine.creatmaininfo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.talsatra.jdsys.R;
import com.talsatra.jdsys.base.BaseBean;
import com.talsatra.jdsys.base.BaseMvpActivity;
import com.talsatra.jdsys.base.BaseResponse;
import com.talsatra.jdsys.page.mine.adapter.MainInfoStepTwoAdapter;
import com.talsatra.jdsys.page.mine.bean.CreatMainInfoBean;
import com.talsatra.jdsys.page.mine.bean.LabelListBean;
import com.talsatra.jdsys.page.mine.bean.UserBodyInfoBean;
import com.talsatra.jdsys.page.mine.presenter.CreatMainInfoPresenter;
import com.talsatra.jdsys.page.mine.presenter.CreatMainInfoView;
import com.talsatra.jdsys.utils.AddressPickerUtils;
import com.talsatra.jdsys.utils.MyToast;
import com.talsatra.jdsys.view.CommonToolbar;
import com.talsatra.jdsys.view.GlideEngine;
import com.talsatra.jdsys.view.SquareImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class EditMainInfoActivity extends BaseMvpActivity<CreatMainInfoPresenter> implements CreatMainInfoView {
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.iv_video)
    ImageView ivVideo;
    @BindView(R.id.toolbar)
    CommonToolbar toolbar;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.bt_save)
    Button btSave;
    @BindView(R.id.iv_photo_two)
    SquareImageView ivPhotoTwo;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;

    /**
     * Starts false, so the form is read-only until the toolbar action toggles it; the same value
     * is pushed to the adapter so list entries follow the lock state.
     */
    private boolean canClick;
    /**
     * Request codes that onActivityResult switches on to tell which picker or search screen
     * answered.
     */
    private static final int CODE_PIC_MORE = 2;
    private static final int CODE_PIC_SINGLE = 1;
    private static final int CODE_REQUEST_SEARCH_TAG = 3;
    private static final int CODE_REQUEST_SEARCH_SCROOL = 4;

    private MainInfoStepTwoAdapter mainInfoStepTwoAdapter;
    /**
     * The record being edited; text watchers, pickers and upload results all write into it, and
     * bt_save sends it as is.
     */
    private CreatMainInfoBean datas;
    private ArrayList<Photo> selectedPhotoList = new ArrayList<>();
    /**
     * Working lists for the entry currently being edited; they are re-pointed at an entry's own
     * lists when that entry's photo or tag action starts.
     */
    private List<LabelListBean> labelList = new ArrayList<>();
    private List<String> urlList = new ArrayList<>();
    /**
     * Index of the entry whose single photo is being replaced, read back when the upload result
     * arrives.
     */
    private int singlePosi;
    /**
     * Index of the entry whose photo list receives the uploaded URLs.
     */
    private int morePosi;
    /**
     * "0" routes a single upload to the cover image, "1" to the entry at singlePosi; both
     * onActivityResult and successUpDate branch on it.
     */
    private String singlePicType;
    private List<UserBodyInfoBean> userBodyInfoList;

    @Override
    protected CreatMainInfoPresenter createPresenter() {
        return new CreatMainInfoPresenter(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_edit_main_info;
    }

    @Override
    public void initViewIds() {

    }

    @Override
    public void initView() {
        toolbar.setOnRightClickListener(new CommonToolbar.OnRightClickListener() {
            @Override
            public void onRightClick(View view) {
                // The adapter exists only after successEditMainInfo found at least one body info
                // entry, so before that the toggle does nothing and the lock state stays
                // unchanged.
                if (mainInfoStepTwoAdapter == null) {
                    return;
                }
                canClick = !canClick;
                mainInfoStepTwoAdapter.setCanClick(canClick);
                etName.setEnabled(canClick);
                etPhone.setEnabled(canClick);
                tvArea.setClickable(canClick);
                tvArea.setEnabled(canClick);
                etAddress.setEnabled(canClick);
                etEmail.setEnabled(canClick);
                ivPhoto.setClickable(canClick);
                ivPhoto.setEnabled(canClick);
                // In edit mode the right toolbar action is hidden and the save button shown, so
                // edit mode has no way back to read-only from here.
                toolbar.setRightViewType(canClick ? View.GONE : View.VISIBLE);
                btSave.setVisibility(canClick ? View.VISIBLE : View.GONE);
                ivDelete.setClickable(canClick);
            }
        });
        initListener();
    }

    /**
     * Each watcher copies the final text into datas so the bean is current when saved; they also
     * fire when successEditMainInfo fills the fields with setText.
     */
    private void initListener() {
        etAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                datas.setAddress(s.toString());
            }
        });

        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                datas.setName(s.toString());
            }
        });

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                datas.setPhone(s.toString());
            }
        });

        etEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                datas.setEmail(s.toString());
            }
        });

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        presenter.getMainUserBody();
    }


    @Override
    public void successCreatMainType(BaseResponse<List<UserBodyInfoBean>> baseResponse) {

    }

    /**
     * Fills the form from the returned bean, keeps the bean as datas, and builds the entry list
     * adapter only when the bean carries body info entries.
     */
    @Override
    public void successEditMainInfo(BaseResponse<CreatMainInfoBean> baseResponse) {
        datas = baseResponse.getDatas();
        tvType.setText(datas.getRoleIdText());
        etName.setText(datas.getName());
        etPhone.setText(datas.getPhone());
        tvArea.setText(datas.getDistrictText());
        etAddress.setText(datas.getAddress());
        etEmail.setText(datas.getEmail());
        // The delete button is shown only when a cover image URL is present.
        ivDelete.setVisibility(TextUtils.isEmpty(datas.getCoverImg()) ? View.GONE : View.VISIBLE);
        Glide.with(context).load(datas.getCoverImg()).into(ivPhotoTwo);
        userBodyInfoList = datas.getUserBodyInfoList();
        if (userBodyInfoList != null && userBodyInfoList.size() > 0) {
            // After this loop urlList and labelList hold the lists of the last entry with a
            // non-empty list, e.g. entries 0 and 2 both having URLs leaves entry 2's list.
            for (int i = 0; i < userBodyInfoList.size(); i++) {
                if (userBodyInfoList.get(i).getUrlList() != null && userBodyInfoList.get(i).getUrlList().size() > 0) {
                    urlList = userBodyInfoList.get(i).getUrlList();
                }
                if (userBodyInfoList.get(i).getLabelList() != null && userBodyInfoList.get(i).getLabelList().size() > 0) {
                    labelList = userBodyInfoList.get(i).getLabelList();
                }
            }
            mainInfoStepTwoAdapter = new MainInfoStepTwoAdapter(context, userBodyInfoList);
            rcv.setAdapter(mainInfoStepTwoAdapter);
            rcv.setLayoutManager(new LinearLayoutManager(context));
            // Applies the current lock state to the new adapter, since the adapter does not read
            // canClick itself.
            mainInfoStepTwoAdapter.setCanClick(canClick);
            mainInfoStepTwoAdapter.setOnItemClickListener(new MainInfoStepTwoAdapter.OnItemClickListener() {
                @Override
                public void morePhotoClick(int positon) {
                    morePosi = positon;
                    // Pointing urlList at this entry's list makes the selector limit in initPic
                    // and the append in successUpDateList work on this entry.
                    urlList = userBodyInfoList.get(positon).getUrlList() != null ? userBodyInfoList.get(positon).getUrlList() : new ArrayList<String>();
                    initPic(CODE_PIC_MORE, false);
                }

                @Override
                public void singlePhotoClick(int positon) {
                    singlePosi = positon;
                    singlePicType = "1";
                    initPic(CODE_PIC_SINGLE, true);
                }

                @Override
                public void singleSelectClick(int positon) {

                }

                @Override
                public void searchSchoolClick(int positon) {
                    Intent intent = new Intent(context, SearchSchoolActivity.class);
                    startActivityForResult(intent, CODE_REQUEST_SEARCH_SCROOL);
                }

                @Override
                public void selectTagClick(int positon) {
                    // Remembered so the tag returned under CODE_REQUEST_SEARCH_TAG is added to
                    // this entry.
                    tagPosition = positon;
                    labelList = userBodyInfoList.get(positon).getLabelList() != null ? userBodyInfoList.get(positon).getLabelList() : new ArrayList<LabelListBean>();
                    Intent intent = new Intent(context, MainInfoTagActivity.class);
                    startActivityForResult(intent, CODE_REQUEST_SEARCH_TAG);
                }

                @Override
                public void deleteTagClick(int positon) {
                    // Only stores the working labelList reference back into datas.
                    datas.setLabelList(labelList);
                }

                @Override
                public void deleteMorePhotoClick(int position, int top) {
                    urlList = userBodyInfoList.get(top).getUrlList();
                    if (urlList.size() > 0) {
                        urlList.remove(position);
                        userBodyInfoList.get(top).setUrlList(urlList);
                        mainInfoStepTwoAdapter.notifyDataSetChanged();
                        datas.setUrlList(urlList);
                    }
                }
            });
        }

    }

    private int tagPosition;

    /**
     * Shows a success toast, returns RESULT_OK with the launching intent and closes the screen.
     */
    @Override
    public void successCreatMainInfo(BaseResponse baseResponse) {
        MyToast.show(context, "修改成功");
        setResult(Activity.RESULT_OK, getIntent());
        finish();
    }

    @Override
    public void successUpDate(BaseResponse<BaseBean> baseResponse) {
        // singlePicType is set just before the picker opens, so it still tells which target this
        // upload belongs to.
        if (singlePicType.equals("0")) {
            datas.setCoverImg(baseResponse.getDatas().getUrl());
            ivDelete.setVisibility(View.VISIBLE);
        } else {
            userBodyInfoList.get(singlePosi).setValue(baseResponse.getDatas().getUrl());
        }

    }

    @Override
    public void successUpDateList(BaseResponse<List<BaseBean>> baseResponse) {
        List<BaseBean> list = baseResponse.getDatas();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                urlList.add(list.get(i).getUrl());
            }
            datas.setUrlList(urlList);
            userBodyInfoList.get(morePosi).setUrlList(urlList);
            mainInfoStepTwoAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void successLabelList(BaseResponse<List<LabelListBean>> baseResponse) {
    }

    @OnClick({R.id.bt_save, R.id.iv_photo, R.id.iv_video, R.id.tv_area,R.id.iv_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_delete:
                // Clearing the URL in datas removes the cover from the saved record, and loading
                // an empty string clears the preview.
                datas.setCoverImg("");
                ivDelete.setVisibility(View.GONE);
                Glide.with(context).load("").into(ivPhotoTwo);
                break;
            case R.id.bt_save:
                presenter.updateBody(datas);
                break;
            case R.id.iv_photo:
                // The cover photo can be changed only in edit mode.
                if (canClick) {
                    singlePicType = "0";
                    initPic(CODE_PIC_SINGLE, true);
                }

                break;

            case R.id.iv_video:
                if (canClick) {

                }
                break;
            case R.id.tv_area:
                    // The handler itself does not check canClick; it relies on initView turning
                    // the view's clickability off while locked.
                    AddressPickerUtils addressPickerUtils = new AddressPickerUtils(context);
                    addressPickerUtils.showPickerView();
                    addressPickerUtils.setSelectAddressListener(new AddressPickerUtils.SelectAddressListener() {
                        @Override
                        public void addressSelectedSuccess(String tx, String procode, String citycode, String districode) {
                            // The picker gives a display text plus province, city and district
                            // codes; the codes go into datas and only the text is shown.
                            datas.setProvince(procode);
                            datas.setCity(citycode);
                            datas.setField(districode);
                            tvArea.setText("" + tx);
                        }
                    });

                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers or screens and results with no intent are ignored, so no state
        // changes.
        if (Activity.RESULT_OK == resultCode) {
            if (data == null) {
                return;
            }
            switch (requestCode) {
                case CODE_PIC_MORE:
                    // EasyPhotos returns the chosen photos under this extra key; all of them are
                    // uploaded together.
                    selectedPhotoList = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                    upPic(selectedPhotoList);
                    break;
                case CODE_PIC_SINGLE:
                    selectedPhotoList = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                    // The local file is previewed at once, before the upload returns its URL.
                    if (singlePicType.equals("0")) {
                        Glide.with(context).load(selectedPhotoList.get(0).path).into(ivPhotoTwo);
                    } else {
                        mainInfoStepTwoAdapter.setSinglePhoto(selectedPhotoList.get(0).path);
                    }
                    upPic(selectedPhotoList.get(0).path);
                    break;
                case CODE_REQUEST_SEARCH_TAG:
                    // The returned tag is appended to the list of the entry at tagPosition, and
                    // the same list is stored in datas.
                    LabelListBean tage = (LabelListBean) data.getSerializableExtra("tag");
                    labelList.add(tage);
                    userBodyInfoList.get(tagPosition).setLabelList(labelList);
                    mainInfoStepTwoAdapter.notifyDataSetChanged();
                    datas.setLabelList(labelList);
                    break;
                case CODE_REQUEST_SEARCH_SCROOL:
                    // The chosen school is handed only to the adapter; datas is not updated here.
                    LabelListBean scrool = (LabelListBean) data.getSerializableExtra("tag");
                    mainInfoStepTwoAdapter.setSchool(scrool);


                    break;
            }
        }
    }

    /**
     * Sends one file as a multipart part named "file"; the result arrives in successUpDate.
     */
    private void upPic(String path) {
        File file = new File(path);

        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        presenter.upPic(body);
    }

    /**
     * Sends each chosen file as a part named "files" in one request; the result arrives in
     * successUpDateList.
     */
    private void upPic(ArrayList<Photo> selectedPhotoList) {
        List<MultipartBody.Part> filesList = new ArrayList<>();
        for (int i = 0; i < selectedPhotoList.size(); i++) {
            File file = new File(selectedPhotoList.get(i).path);
            RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            filesList.add(MultipartBody.Part.createFormData("files", file.getName(), fileBody));
        }
        ((CreatMainInfoPresenter) this.presenter).upPic(filesList);
    }

    /**
     * Clears the previous selection, then allows 1 photo for single picks or 9 minus the current
     * photo count for lists, e.g. 3 existing photos allows 6 more.
     */
    private void initPic(int code, boolean isOne) {
        selectedPhotoList.clear();
        EasyPhotos.createAlbum(this, true, false, GlideEngine.getInstance())
                .setFileProviderAuthority("com.talsatra.jdsys.provider")
                .setSelectedPhotos(selectedPhotoList)
                .setVideo(false)
                .complexSelector(true, 0, isOne ? 1 : 9 - urlList.size())
                .start(code);
    }

}
