/*
 * Shows the signed-in user's profile and lets them change the display name and avatar. onResume
 * loads the profile unless editing is under way, and successMineInfo fills the fields. The
 * toolbar's right button switches edit mode on, which enables the name field and shows the save
 * button. In edit mode, tapping the avatar opens a photo picker; the chosen image is uploaded as
 * multipart, and the returned URL becomes userLogo. Save sends userLogo and the name through
 * editNameHead. Its success updates the chat profile, shows a toast and closes the screen.
 */
package com.talsatra.jdsys.page.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.talsatra.jdsys.R;
import com.talsatra.jdsys.base.BaseBean;
import com.talsatra.jdsys.base.BaseMvpActivity;
import com.talsatra.jdsys.base.BaseResponse;
import com.talsatra.jdsys.page.im.utils.TUIUtils;
import com.talsatra.jdsys.page.mine.adapter.PhotoWallImageAdapter;
import com.talsatra.jdsys.page.mine.bean.MyCollectBean;
import com.talsatra.jdsys.page.mine.presenter.MineInfoPresenter;
import com.talsatra.jdsys.page.mine.presenter.MineInfoView;
import com.talsatra.jdsys.utils.GlideUtil;
import com.talsatra.jdsys.utils.MyToast;
import com.talsatra.jdsys.view.CommonToolbar;
import com.talsatra.jdsys.view.GlideEngine;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Of the MineInfoView callbacks, successMineInfo, successUpDate and successEdit do the work here;
 * the collect and follow ones are empty.
 */
public class MineInfoActivity extends BaseMvpActivity<MineInfoPresenter> implements MineInfoView {
    @BindView(R.id.toolbar)
    CommonToolbar toolbar;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.bt_save)
    Button btSave;
    @BindView(R.id.civ_head)
    CircleImageView civHead;

    /**
     * Edit mode flag. The toolbar button flips it, and it gates the avatar picker and the reload
     * in onResume.
     */
    private boolean canEdit;
    /**
     * Request code for the photo picker, matched in onActivityResult.
     */
    private static final int CODE_PIC = 0x00001111;
    private static final int CODE_VIDEO = 0x00000012;
    private ArrayList<Photo> selectedPhotoList = new ArrayList<>();

    private PhotoWallImageAdapter picAdapter;
    /**
     * The avatar URL returned by the last upload. Only successUpDate sets it, so it stays null
     * until an upload succeeds in this instance.
     */
    private String userLogo;


    @Override
    public int getLayout() {
        return R.layout.activity_mine_info;
    }

    @Override
    public void initViewIds() {

    }

    @Override
    public void initView() {
        toolbar.setOnRightClickListener(new CommonToolbar.OnRightClickListener() {
            @Override
            public void onRightClick(View v) {
                // Each tap flips the mode. The name field and save button follow the flag, and the
                // toolbar's right view is hidden while editing.
                canEdit = !canEdit;
                etName.setEnabled(canEdit);
                btSave.setVisibility(canEdit ? View.VISIBLE : View.GONE);

                toolbar.setRightViewType(canEdit ? View.GONE : View.VISIBLE);
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The profile is fetched on each resume outside edit mode, not once in initData, so the
        // fields are reloaded when the screen comes back unless the user is editing them.
        if (!canEdit) {
            // The profile is not loaded in initData, so this first resume also does the first
            // load.
            presenter.mineInfo();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    private void initPic() {
        // Passes the earlier selection back in and disables video; the result comes back under
        // CODE_PIC.
        EasyPhotos.createAlbum(this, true, false, GlideEngine.getInstance())
                .setFileProviderAuthority("com.talsatra.jdsys.provider")
                .setSelectedPhotos(selectedPhotoList)
                .setVideo(false)
                .complexSelector(true, 0, 1)
                .start(CODE_PIC);
    }

    @OnClick({R.id.bt_save, R.id.civ_head})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_save:
                BaseBean baseBean = new BaseBean();
                // userLogo is sent as it stands, whether or not a new avatar was uploaded first.
                baseBean.setUserLogo(userLogo);
                baseBean.setUserName(etName.getText().toString());
                presenter.editNameHead(baseBean);
                break;
            case R.id.civ_head:
                // The avatar has no effect outside edit mode, so the picker opens only after the
                // toolbar button is tapped.
                if (canEdit) {
                    initPic();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void successEdit(BaseResponse baseResponse) {
        // Editing was on, so this flip turns it off, hides save, disables the name field and
        // brings back the toolbar button before finish.
        canEdit = !canEdit;
        btSave.setVisibility(canEdit ? View.VISIBLE : View.GONE);
        etName.setEnabled(canEdit);
        btSave.setVisibility(canEdit ? View.VISIBLE : View.GONE);
        civHead.setClickable(canEdit);
        toolbar.setRightViewType(canEdit ? View.GONE : View.VISIBLE);
        String s = etName.getText().toString();
        // The chat profile gets the same logo and name that were just saved, so both stay the
        // same.
        TUIUtils.updateImProfile(userLogo, s);
        MyToast.show(context, "修改成功");
        finish();

    }

    @Override
    public void successUpDate(BaseResponse<BaseBean> o) {
        // The uploaded file's URL is kept for the next save and shown at once in the avatar view.
        userLogo = o.getDatas().getUrl();
        Glide.with(this).load(userLogo).into(civHead);
    }

    @Override
    public void successMineInfo(BaseResponse<BaseBean> baseResponse) {
        BaseBean baseBean = baseResponse.getDatas();
        // Fills the form from the server copy; this runs on each resume outside edit mode.
        GlideUtil.loadHeadImage(baseBean.getUserLogo(), civHead, context);
        etName.setText(baseBean.getUserName());
        etEmail.setText(baseBean.getEmail());
        etPhone.setText(baseBean.getPhone());
    }

    @Override
    public void successMineCollect(BaseResponse<MyCollectBean> o) {

    }

    @Override
    public void successMineFollow(BaseResponse o) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode) {
            if (data == null) {
                return;
            }
            if (requestCode == CODE_PIC) {
                // Reads the picked photos from the picker's result extra, replacing the earlier
                // selection.
                selectedPhotoList = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                // Only the first picked photo is uploaded.
                upPic(selectedPhotoList.get(0).path);
            }
        }
    }

    @Override
    protected MineInfoPresenter createPresenter() {
        return new MineInfoPresenter(this);
    }

    private void upPic(String path) {
        File file = new File(path);
        // The whole file becomes the request body, sent as the form field "file" under its own
        // file name.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        presenter.upPic(body);
    }
}
