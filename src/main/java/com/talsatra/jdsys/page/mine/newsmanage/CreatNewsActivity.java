/*
 * Shows a single news item's form, used both to publish a new item and to view or edit an existing
 * one, with the mode chosen by whether an "id" extra was passed. In edit mode initData asks the
 * presenter for the item's details, and successDetils fills the fields and the picture grid.
 * Picking a photo opens the EasyPhotos album, and the result goes through onActivityResult to
 * upPic, whose upload response stores the cover URL in coverImage. The save button packs the
 * fields and coverImage into a BaseBean and sends it to the presenter's create or edit call,
 * depending on id.
 */
package com.talsatra.jdsys.page.mine.newsmanage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.talsatra.jdsys.R;
import com.talsatra.jdsys.base.BaseBean;
import com.talsatra.jdsys.base.BaseMvpActivity;
import com.talsatra.jdsys.base.BaseResponse;
import com.talsatra.jdsys.page.mine.adapter.PhotoWallImageAdapter;
import com.talsatra.jdsys.page.mine.bean.NewsListBean;
import com.talsatra.jdsys.page.mine.presenter.NewsManageView;
import com.talsatra.jdsys.page.mine.presenter.NewsManagerPresenter;
import com.talsatra.jdsys.utils.MyToast;
import com.talsatra.jdsys.view.CommonToolbar;
import com.talsatra.jdsys.view.CustomEditText;
import com.talsatra.jdsys.view.FullyGridLayoutManager;
import com.talsatra.jdsys.view.GlideEngine;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CreatNewsActivity extends BaseMvpActivity<NewsManagerPresenter> implements NewsManageView {
    /**
     * Request code passed to the album in initPic and matched in onActivityResult to recognise its
     * result.
     */
    private static final int CODE_PIC = 17;
    @BindView(R.id.toolbar)
    CommonToolbar toolbar;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_need_deitls)
    CustomEditText etNeedDeitls;
    @BindView(R.id.et_souce)
    EditText etSouce;
    @BindView(R.id.et_editer)
    EditText etEditer;
    @BindView(R.id.rcv_pic)
    RecyclerView rcvPic;
    @BindView(R.id.bt_save)
    Button btSave;
    private PhotoWallImageAdapter picAdapter;
    /**
     * Holds the photos shown in the grid; also passed to the album as the current selection, so a
     * loaded cover or an earlier pick appears preselected.
     */
    private ArrayList<Photo> selectedPhotoList = new ArrayList<>();
    private String id;
    /**
     * True when the text fields are editable and the save button is shown; starts true for a new
     * item and false for an existing one.
     */
    private boolean canClick;
    /**
     * URL sent as the cover on save; set from loaded details or from an upload response, and stays
     * null for a new item until an upload succeeds.
     */
    private String coverImage;//封面图片
    /**
     * Tapping the grid's add slot opens the photo album.
     */
    private PhotoWallImageAdapter.onAddPicClickListener onAddPicClickListener = new PhotoWallImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            initPic();
        }
    };

    @Override
    public void initView() {
        // A null or empty id means create mode; initData relies on id already being set here.
        id = getIntent().getStringExtra("id");
        initManager();
    }

    /**
     * Applies canClick to the UI: in read-only mode the save button is hidden and all four text
     * fields are disabled.
     */
    private void viewCanClick() {
        toolbar.setRightViewType(canClick ? -1 : 1);
        btSave.setVisibility(canClick ? View.VISIBLE : View.GONE);
        etTitle.setEnabled(canClick);
        etNeedDeitls.setEnabled(canClick);
        etSouce.setEnabled(canClick);
        etEditer.setEnabled(canClick);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Existing item: fetch its details and start read-only; the fields fill in later through
        // successDetils.
        if (!TextUtils.isEmpty(id)) {
            presenter.getNewDetils(id);
            canClick = false;
            btSave.setVisibility(View.GONE);
            toolbar.setTitle("资讯详情");
        } else {
            canClick = true;
            btSave.setVisibility(View.VISIBLE);
            toolbar.setTitle("发布资讯");

        }
        viewCanClick();
        // The toolbar's right action toggles between read-only and editable, so an existing item
        // can be edited after viewing.
        toolbar.setOnRightClickListener(new CommonToolbar.OnRightClickListener() {
            @Override
            public void onRightClick(View v) {
                canClick = !canClick;
                toolbar.setRightViewType(canClick ? -1 : 1);
                viewCanClick();
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.activity_creat_news;
    }


    @Override
    public void initViewIds() {

    }

    @Override
    protected NewsManagerPresenter createPresenter() {
        return new NewsManagerPresenter(this);
    }

    @Override
    public void successCreat(BaseResponse baseResponse) {
        MyToast.show(context, "创建成功");
        finish();

    }

    /**
     * Stores the uploaded file's URL; because coverImage only changes when this response arrives,
     * saving before it does sends the previous value.
     */
    @Override
    public void successUpDate(BaseResponse<BaseBean> baseResponse) {
        coverImage = baseResponse.getDatas().getUrl();

    }

    @Override
    public void successNewsList(BaseResponse baseResponse) {

    }

    @Override
    public void successDelete(BaseResponse baseResponse) {

    }

    /**
     * Fills the form from the loaded item and wraps its cover URL in a Photo so the same adapter
     * list that holds picked photos can show it.
     */
    @Override
    public void successDetils(BaseResponse<NewsListBean> baseResponse) {
        NewsListBean datas = baseResponse.getDatas();
        etTitle.setText(datas.getNtitle());
        etSouce.setText(datas.getSource());
        etNeedDeitls.setText(datas.getContent());
        etEditer.setText(datas.getCreateName());
        coverImage = datas.getCoverImg();
        Photo photo = new Photo("", null, datas.getCoverImg(), 0, 0, 0, 0, 0, 0, "");
        selectedPhotoList.add(photo);
        picAdapter.setList(selectedPhotoList);
        picAdapter.notifyDataSetChanged();

    }

    /**
     * Builds the request from the current field text; with an empty id it creates a new item,
     * otherwise it edits the item with that id.
     */
    @OnClick(R.id.bt_save)
    public void onClick() {
        BaseBean bean = new BaseBean();
        bean.setNewTitle(etTitle.getText().toString());
        bean.setSource(etSouce.getText().toString());
        bean.setCreateName(etEditer.getText().toString());
        bean.setCoverImg(coverImage);
        bean.setContent(etNeedDeitls.getText().toString());
        bean.setId(id);
        if (TextUtils.isEmpty(id)) {
            presenter.creatNews(bean);
        } else {
            presenter.newsEdit(bean);
        }

    }

    private void initPic() {
        // Opens the album with video off and complexSelector(true, 0, 1), allowing no videos and
        // at most one picture, starting it for a result under CODE_PIC.
        EasyPhotos.createAlbum(this, true, false, GlideEngine.getInstance())
                .setFileProviderAuthority("com.talsatra.jdsys.provider")
                .setSelectedPhotos(selectedPhotoList)
                .setVideo(false).complexSelector(true, 0, 1)
                .start(CODE_PIC);
    }

    private void initManager() {
        // Four-column vertical grid for the picture wall.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        rcvPic.setLayoutManager(manager);
        picAdapter = new PhotoWallImageAdapter(this, onAddPicClickListener);
        rcvPic.setAdapter(picAdapter);
    }

    /**
     * Uploads the file at path as a multipart/form-data part; the response arrives in
     * successUpDate.
     */
    private void upPic(String path) {
        File file = new File(path);
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The server receives the file under the form field name "file" with the file's own name.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), body);
        presenter.upPic(part);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results with no Intent leave the current photos untouched.
        if (Activity.RESULT_OK == resultCode) {
            if (null == data) {
                return;
            }
            switch (requestCode) {
                case CODE_PIC:
                    // Replaces the whole selection with the album's result rather than appending
                    // to it.
                    selectedPhotoList = data.getParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS);
                    picAdapter.setList(selectedPhotoList);
                    picAdapter.notifyDataSetChanged();
                    // Only the first chosen photo is uploaded as the cover.
                    upPic(selectedPhotoList.get(0).path);
                    break;
            }
        }
    }
}
