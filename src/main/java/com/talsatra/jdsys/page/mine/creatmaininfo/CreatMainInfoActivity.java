/*
 * Collects the first step of a new record (a name, an area picked as three codes, an address,
 * phone, email and a cover image) and hands it on to the second step. Photo and video choice runs
 * through the EasyPhotos album with request codes that onActivityResult routes back. A chosen
 * photo is uploaded alone, and successUpDate stores the returned address in coverImg. The area
 * picker's callback fills province, city and field. Saving checks the required fields in order
 * and, on success, passes a CreatMainInfoBean to CreatMainInfoStepTwoActivity and closes this
 * screen.
 */
package com.talsatra.jdsys.page.mine.creatmaininfo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.bumptech.glide.Glide;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.talsatra.jdsys.R;
import com.talsatra.jdsys.base.BaseBean;
import com.talsatra.jdsys.base.BaseMvpActivity;
import com.talsatra.jdsys.base.BaseResponse;
import com.talsatra.jdsys.page.mine.adapter.PhotoWallImageAdapter;
import com.talsatra.jdsys.page.mine.bean.CreatMainInfoBean;
import com.talsatra.jdsys.page.mine.bean.LabelListBean;
import com.talsatra.jdsys.page.mine.bean.UserBodyInfoBean;
import com.talsatra.jdsys.page.mine.presenter.CreatMainInfoPresenter;
import com.talsatra.jdsys.page.mine.presenter.CreatMainInfoView;
import com.talsatra.jdsys.utils.AddressPickerUtils;
import com.talsatra.jdsys.utils.MyToast;
import com.talsatra.jdsys.view.CommonToolbar;
import com.talsatra.jdsys.view.FullyGridLayoutManager;
import com.talsatra.jdsys.view.GlideEngine;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CreatMainInfoActivity extends BaseMvpActivity<CreatMainInfoPresenter> implements CreatMainInfoView {

    /**
     * Request codes that tell onActivityResult which album returned; they only need to differ from
     * each other within this activity.
     */
    private static final int CODE_PIC = 17;
    private static final int CODE_VIDEO = 18;
    @BindView(R.id.toolbar)
    CommonToolbar toolbar;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.iv_video)
    ImageView ivVideo;
    @BindView(R.id.rcv_pic)
    RecyclerView rcvPic;
    @BindView(R.id.bt_save)
    Button btSave;
    /**
     * Photos from the last album result; they are passed back into the album as the preselected
     * set, so reopening it starts from the current choice.
     */
    private ArrayList<Photo> selectedPhotoList = new ArrayList<>();
    private PhotoWallImageAdapter picAdapter;
    private List<String> urlList;

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_creat_main_info;
    }

    @Override
    public void initView() {
        // addressUtils is created here and used by the area tap in onClick, so that tap relies on
        // initView having run first.
        addressUtils = new AddressPickerUtils(context);
        initManager();
    }

    @Override
    public void initViewIds() {

    }


    private static long getFileSize(File f) throws Exception
    {
        long size = 0;
        if (f.exists()) {
            FileInputStream fis = null;
            fis = new FileInputStream(f);
            size = fis.available();
        }
        return size;
    }

    private PhotoWallImageAdapter.onAddPicClickListener onAddPicClickListener = new PhotoWallImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            initPic();
        }
    };

    private void initPic() {
        // Opens the photo-only album with the current selection preselected; its selector counts
        // are the reverse of those in initVideo, and the result comes back under CODE_PIC.
        EasyPhotos.createAlbum(this, true, false, GlideEngine.getInstance())
                //参数说明：上下文，是否显示相机按钮，是否使用宽高数据（false时宽高数据为0，扫描速度更快）
                .setFileProviderAuthority("com.talsatra.jdsys.provider")
                .setSelectedPhotos(selectedPhotoList)
                .setVideo(false)
                .complexSelector(true, 0, 1)
                .start(CODE_PIC);
    }


    private void initManager() {
        // Four columns laid out vertically; the adapter receives the add listener, so taps inside
        // the grid lead back to initPic.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        rcvPic.setLayoutManager(manager);
        picAdapter = new PhotoWallImageAdapter(this, onAddPicClickListener);
        rcvPic.setAdapter(picAdapter);
    }


    private void initVideo() {

        // Opens the album for videos only, with nothing preselected, and returns under CODE_VIDEO.
        EasyPhotos.createAlbum(this, true, false, GlideEngine.getInstance())
                //参数说明：上下文，是否显示相机按钮，是否使用宽高数据（false时宽高数据为0，扫描速度更快）
                .setFileProviderAuthority("com.talsatra.jdsys.provider")
                .setVideo(true)
                .onlyVideo()//仅显示视频
                .complexSelector(true, 1, 0)
                .start(CODE_VIDEO);
    }


    //获取视频缩略图
    private Bitmap getVideoThumb(Context context, Uri uri) {
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        media.setDataSource(context, uri);
        return media.getFrameAtTime();
    }

    //文件上传
    private void upPic(ArrayList<Photo> selectedPhotoList) {
        // Each file becomes its own part under the shared form name files, so all of them go out
        // in one call as a repeated field.
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (int i = 0; i < selectedPhotoList.size(); i++) {
            File file = new File(selectedPhotoList.get(i).path);
            RequestBody body = RequestBody.create(okhttp3.MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part formdata = MultipartBody.Part.createFormData("files", file.getName(), body);
            parts.add(formdata);
        }
        presenter.upPic(parts);
    }

    private void upPic(String path) {
        // Sends one file under the form name file; its answer arrives in successUpDate, which sets
        // coverImg.
        File file = new File(path);
        RequestBody body = RequestBody.create(okhttp3.MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), body);
        presenter.upPic(part);
    }

    @Override
    protected CreatMainInfoPresenter createPresenter() {
        // The presenter gets this activity as its view, so its results come back through the
        // CreatMainInfoView methods below.
        return new CreatMainInfoPresenter(this);
    }


    /**
     * Address of the last uploaded photo, null until an upload succeeds; each later successUpDate
     * overwrites it, and saving copies it to the bean without checking it.
     */
    private String coverImg;

    @Override
    public void successUpDateList(BaseResponse<List<BaseBean>> baseResponse) {


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed pick leaves everything unchanged, and a missing intent ends
        // handling early.
        if (RESULT_OK == resultCode) {
            if (data == null) {
                return;
            }
            switch (requestCode) {
                case CODE_PIC:
                    // Replaces the whole selection with the picker's result list; only the first
                    // entry is uploaded, so the list must hold at least one photo.
                    selectedPhotoList = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                    picAdapter.setList(selectedPhotoList);
                    picAdapter.notifyDataSetChanged();
                    upPic(selectedPhotoList.get(0).path);
                    break;
                case CODE_VIDEO:
                    // A local list shadows the field here, so a video pick leaves
                    // selectedPhotoList and the photo grid untouched.
                    ArrayList<Photo> selectedPhotoList = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                    // Shows the chosen video in ivVideo by loading its path through Glide.
                    Glide.with(context).load(selectedPhotoList.get(0).path).into(ivVideo);

                    // Uses the list upload, whose answer goes to successUpDateList, so coverImg
                    // keeps the photo's address.
                    upPic(selectedPhotoList);

                    try {
                        File file = new File(selectedPhotoList.get(0).path);
                        Uri uri = FileProvider.getUriForFile(context, AppUtils.getAppPackageName() + ".provider", file);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
            }
        }
    }

    private AddressPickerUtils addressUtils;

    @OnClick({R.id.tv_area, R.id.iv_video, R.id.bt_save})
    public void onClick(View view) {
        // A fresh bean is built on every tap, so nothing carries over from an earlier failed save;
        // the entered state lives in the fields and views.
        CreatMainInfoBean bean = new CreatMainInfoBean();
        switch (view.getId()) {
            case R.id.tv_area:
                // The listener is set again on each tap, replacing the previous one; its callback
                // stores the three codes and shows the readable text.
                addressUtils.showPickerView();
                addressUtils.setSelectAddressListener(new AddressPickerUtils.SelectAddressListener() {
                    @Override
                    public void addressSelectedSuccess(String tx, String opt1code, String opt2code, String opt3code) {
                        province = opt1code;
                        city = opt2code;
                        field = opt3code;
                        tvArea.setText("" + tx);
                    }
                });
                break;
            case R.id.iv_video:
                initVideo();
                break;
            case R.id.bt_save:
                // Every field is read as typed, without trimming, so a value made only of spaces
                // passes the empty checks below.
                bean.setName(etName.getText().toString());
                bean.setProvince(province);
                bean.setCity(city);
                bean.setField(field);
                bean.setAddress(etAddress.getText().toString());
                bean.setEmail(etEmail.getText().toString());
                bean.setPhone(etPhone.getText().toString());
                bean.setCoverImg(coverImg);
                // Checks run in this order and stop at the first empty value, showing one toast;
                // city, field and coverImg are not checked, so they may reach the next step as
                // null.
                if (TextUtils.isEmpty(bean.getName())) {
                    MyToast.show(context, "请填写主体名称");
                } else if (TextUtils.isEmpty(bean.getProvince())) {
                    MyToast.show(context, "请选择地区");
                } else if (TextUtils.isEmpty(bean.getAddress())) {
                    MyToast.show(context, "请填写地址");
                } else if (TextUtils.isEmpty(bean.getPhone())) {
                    MyToast.show(context, "请填写电话");
                } else if (TextUtils.isEmpty(bean.getEmail())) {
                    MyToast.show(context, "请填邮箱");
                } else

                {
                    // The bean travels as the serializable extra data, which the second step reads
                    // back under the same key; finishing here means going back from that step does
                    // not return to this one.
                    Intent intent = new Intent(context, CreatMainInfoStepTwoActivity.class);
                    intent.putExtra("data", bean);
                    startActivity(intent);
                    finish();
                }
                break;
        }
    }

    @Override
    public void successUpDate(BaseResponse<BaseBean> baseResponse) {
        // Only the single-file upload reaches this, so whichever photo upload finishes last sets
        // the cover.
        coverImg = baseResponse.getDatas().getUrl();
    }

    @Override
    public void successCreatMainInfo(BaseResponse baseResponse) {

    }

    @Override
    public void successEditMainInfo(BaseResponse<CreatMainInfoBean> baseResponse) {

    }

    @Override
    public void successCreatMainType(BaseResponse<List<UserBodyInfoBean>> baseResponse) {

    }

    /**
     * Area codes from the picker callback; they stay null until an area is picked, which the save
     * check catches through province.
     */
    private String province, city, field;

    @Override
    public void successLabelList(BaseResponse<List<LabelListBean>> baseResponse) {

    }

}
