/*
 * Finishes a record begun in CreatMainInfoActivity by filling the bean passed under the data extra
 * and sending it to the presenter on save. Tapping the type field asks the presenter for roles;
 * successLabelList shows them in a picker, and the choice passes the role id to getRoleForm.
 * successCreatMainType turns a received row list into the adapter. Row taps open the photo album,
 * a school search or a tag screen, whose results come back through onActivityResult, while uploads
 * answer through successUpDate or successUpDateList. Row positions saved at each tap decide which
 * row a later result fills.
 */
package com.talsatra.jdsys.page.mine.creatmaininfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.talsatra.jdsys.R;
import com.talsatra.jdsys.base.BaseBean;
import com.talsatra.jdsys.base.BaseMvpActivity;
import com.talsatra.jdsys.base.BaseResponse;
import com.talsatra.jdsys.dialog.ConfigPickerView;
import com.talsatra.jdsys.page.mine.adapter.MainInfoStepTwoAdapter;
import com.talsatra.jdsys.page.mine.bean.ConfigBean;
import com.talsatra.jdsys.page.mine.bean.CreatMainInfoBean;
import com.talsatra.jdsys.page.mine.bean.LabelListBean;
import com.talsatra.jdsys.page.mine.bean.UserBodyInfoBean;
import com.talsatra.jdsys.page.mine.presenter.CreatMainInfoPresenter;
import com.talsatra.jdsys.page.mine.presenter.CreatMainInfoView;
import com.talsatra.jdsys.utils.MyToast;
import com.talsatra.jdsys.view.CommonToolbar;
import com.talsatra.jdsys.view.GlideEngine;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CreatMainInfoStepTwoActivity extends BaseMvpActivity<CreatMainInfoPresenter> implements CreatMainInfoView {

    /**
     * Request codes for the album and the two search screens; onActivityResult uses them to tell
     * which result arrived.
     */
    private static final int CODE_PIC_SINGLE = 1;
    private static final int CODE_PIC_MORE = 2;
    private static final int CODE_REQUEST_SEARCH_TAG = 3;
    private static final int CODE_REQUEST_SEARCH_SCROOL = 4;
    @BindView(R.id.toolbar)
    CommonToolbar toolbar;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.bt_save)
    Button btSave;
    //选择图片视频
    private ArrayList<Photo> selectedPhotoList = new ArrayList<>();
    /**
     * labelList and urlList are single lists shared by every row: each result is appended to them,
     * and the same objects are handed to the bean and to the row.
     */
    private List<LabelListBean> labelList = new ArrayList<>();
    private List<String> urlList = new ArrayList<>();
    /**
     * Row positions saved when a row is tapped and read back when the matching album, upload or
     * tag result arrives.
     */
    private int singlePosi, morePosi, tagPosition;
    private List<UserBodyInfoBean> datas;
    private CreatMainInfoBean infoBean;
    private MainInfoStepTwoAdapter mainInfoStepTwoAdapter;

    @Override
    public int getLayout() {
        return R.layout.activity_creat_main_info_step_two;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Reads the bean the first step put under data; the role, tags, photos and rows chosen
        // here are all written into this same object.
        infoBean = (CreatMainInfoBean) getIntent().getSerializableExtra("data");
    }

    @Override
    public void initView() {

    }

    @Override
    public void initViewIds() {

    }

    @Override
    protected CreatMainInfoPresenter createPresenter() {
        return new CreatMainInfoPresenter(this);
    }




    @Override
    public void successLabelList(BaseResponse<List<LabelListBean>> baseResponse) {
        // Each role becomes a picker entry with its id as value and its name as text; a null or
        // empty list still opens the picker, just with no entries.
        List<LabelListBean> roleList = baseResponse.getDatas();
        List<ConfigBean> configList = new ArrayList<>();
        if (roleList != null && roleList.size() > 0) {
            for (int i = 0; i < roleList.size(); i++) {
                ConfigBean bean = new ConfigBean();
                bean.setItemValue(roleList.get(i).getId());
                bean.setItemText(roleList.get(i).getName());
                configList.add(bean);
            }
        }
        ConfigPickerView pickerView = new ConfigPickerView(context, configList, "");
        pickerView.showPickerView();
        pickerView.setOnClickListener(new ConfigPickerView.OnClickListener() {
            @Override
            public void onClick(String name, String id) {
                tvType.setText(name);
                // The role id goes onto the bean and, as a string, to getRoleForm.
                infoBean.setRoleId(id);
                presenter.getRoleForm("" + id);
            }
        });
    }

    @Override
    public void successUpDate(BaseResponse<BaseBean> baseResponse) {
        // The uploaded address becomes the value of the row last tapped for a single photo.
        datas.get(singlePosi).setValue(baseResponse.getDatas().getUrl());
    }

    @Override
    public void successUpDateList(BaseResponse<List<BaseBean>> baseResponse) {
        // Every returned address is appended to the shared urlList, so a second batch adds to the
        // first instead of replacing it; a null or empty answer changes nothing.
        List<BaseBean> urlBeanList = baseResponse.getDatas();
        if (urlBeanList != null && urlBeanList.size() > 0) {
            for (int i = 0; i < urlBeanList.size(); i++) {
                urlList.add(urlBeanList.get(i).getUrl());

            }
            infoBean.setUrlList(urlList);
            datas.get(morePosi).setUrlList(urlList);
            mainInfoStepTwoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void successCreatMainType(BaseResponse<List<UserBodyInfoBean>> baseResponse) {
        datas = baseResponse.getDatas();
        // The shared tag and photo lists are emptied whenever a form loads. The bean and any row
        // holding these same lists see them empty as well.
        labelList.clear();
        urlList.clear();

        if (datas != null && datas.size() > 0) {
            for (int i = 0; i < datas.size(); i++) {
                // Each new row starts with an empty value, which successUpDate later fills for
                // single-photo rows.
                datas.get(i).setValue("");
            }
            // A new adapter is built for each form; with a null or empty list nothing is rebuilt.
            mainInfoStepTwoAdapter = new MainInfoStepTwoAdapter(context, datas);
            rcv.setAdapter(mainInfoStepTwoAdapter);
            rcv.setLayoutManager(new LinearLayoutManager(context));
            mainInfoStepTwoAdapter.setOnItemClickListener(new MainInfoStepTwoAdapter.OnItemClickListener() {
                @Override
                public void singleSelectClick(int position) {

                }

                @Override
                public void singlePhotoClick(int position) {
                    singlePosi = position;
                    initPic(CODE_PIC_SINGLE, true);
                }

                @Override
                public void morePhotoClick(int position) {
                    morePosi = position;
                    initPic(CODE_PIC_MORE, false);
                }

                @Override
                public void deleteMorePhotoClick(int photoPosition, int position) {
                    // Removes by the photo's index in the shared list, then hands that same list
                    // back to the tapped row.
                    urlList.remove(photoPosition);
                    datas.get(position).setUrlList(urlList);
                    mainInfoStepTwoAdapter.notifyDataSetChanged();
                }

                @Override
                public void searchSchoolClick(int position) {
                    Intent intent = new Intent(context, SearchSchoolActivity.class);
                    // No row position is saved for the school search; its result goes to the
                    // adapter's setSchool as it is.
                    startActivityForResult(intent, CODE_REQUEST_SEARCH_SCROOL);
                }

                @Override
                public void selectTagClick(int positon) {
                    tagPosition = positon;
                    Intent intent = new Intent(context, MainInfoTagActivity.class);
                    startActivityForResult(intent, CODE_REQUEST_SEARCH_TAG);
                }

                @Override
                public void deleteTagClick(int positon) {
                    infoBean.setLabelList(labelList);
                }
            });
        }

    }

    @Override
    public void successCreatMainInfo(BaseResponse baseResponse) {
        MyToast.show(context, "创建成功");
        finish();
    }

    @Override
    public void successEditMainInfo(BaseResponse<CreatMainInfoBean> baseResponse) {

    }

    private void initPic(int code, boolean type) {
        // Clears the selection before opening, so the album starts with nothing preselected and
        // each result is handled as a new batch.
        selectedPhotoList.clear();
        EasyPhotos.createAlbum(this, true, false, GlideEngine.getInstance())
                .setFileProviderAuthority("com.talsatra.jdsys.provider")
                .setSelectedPhotos(selectedPhotoList)
                .setVideo(false)
                .complexSelector(true, 0, type ? 1 : 9)//单选 1 张，多选最多 9 张
                .start(code);
    }

    @OnClick({R.id.tv_type, R.id.bt_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_type:
                presenter.userRoleList();
                break;
            case R.id.bt_save:
                // The current rows, with any uploaded values and lists, are attached to the bean
                // and sent as they are; nothing is validated here.
                infoBean.setUserBodyInfoList(datas);
                presenter.creatMainInfo(infoBean);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode)

        {
            if (data == null) {
                return;
            }
            switch (requestCode) {
                case CODE_PIC_SINGLE:
                    selectedPhotoList = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                    // The adapter shows the local photo right away, while its address arrives
                    // later through successUpDate.
                    mainInfoStepTwoAdapter.setSinglePhoto(selectedPhotoList.get(0).path);
                    upPic(selectedPhotoList.get(0).path);
                    break;
                case CODE_PIC_MORE:
                    selectedPhotoList = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                    // The batch is only uploaded here; the row's list changes when
                    // successUpDateList adds the returned addresses.
                    upPic(selectedPhotoList);
                    break;
                case CODE_REQUEST_SEARCH_TAG:
                    LabelListBean labelBean = (LabelListBean) data.getSerializableExtra("tag");
                    // Tags are appended without a duplicate check, so picking the same tag twice
                    // lists it twice.
                    labelList.add(labelBean);
                    infoBean.setLabelList(labelList);
                    datas.get(tagPosition).setLabelList(labelList);
                    mainInfoStepTwoAdapter.notifyDataSetChanged();
                    break;
                case CODE_REQUEST_SEARCH_SCROOL:
                    // The school screen returns its pick under the tag key as well.
                    LabelListBean schoolBean = (LabelListBean) data.getSerializableExtra("tag");
                    mainInfoStepTwoAdapter.setSchool(schoolBean);
                    break;
            }
        }
    }

    private void upPic(String path) {
        // One file goes under the form name file, and its answer reaches successUpDate.
        File file = new File(path);
        RequestBody body = RequestBody.create(okhttp3.MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), body);
        presenter.upPic(part);
    }

    private void upPic(ArrayList<Photo> selectedPhotoList) {
        // Each photo becomes its own part under the repeated name files, and all of them are sent
        // in one call.
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (int i = 0; i < selectedPhotoList.size(); i++) {
            File file = new File(selectedPhotoList.get(i).path);
            RequestBody body = RequestBody.create(okhttp3.MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part formdata = MultipartBody.Part.createFormData("files", file.getName(), body);
            parts.add(formdata);
        }
        presenter.upPic(parts);
    }
}
