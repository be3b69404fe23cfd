/*
 * Shows a form that adds a scientific achievement, or shows an existing one when the intent
 * carries an "id" extra. The canClick flag decides whether the fields, the photo and tag grids and
 * the save button take input, and the toolbar's right button flips it. The dictionary request runs
 * first, and its success loads the details, which fill the form and seed the photo lists. Each
 * photo pick is uploaded at once, and the returned URLs land in urlList or coverImage, which save
 * sends with the name, text and tags.
 */
package com.talsatra.jdsys.page.mine.techachievement;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.talsatra.jdsys.dialog.ConfigPickerView;
import com.talsatra.jdsys.page.mine.adapter.PhotoWallImageAdapter;
import com.talsatra.jdsys.page.mine.bean.AllConfigBean;
import com.talsatra.jdsys.page.mine.bean.ConfigBean;
import com.talsatra.jdsys.page.mine.bean.CreatNeedBean;
import com.talsatra.jdsys.page.mine.bean.LabelListBean;
import com.talsatra.jdsys.page.mine.creatmaininfo.MainInfoTagActivity;
import com.talsatra.jdsys.page.mine.creatmaininfo.TagDeleteAdapter;
import com.talsatra.jdsys.page.mine.presenter.TechAchievementManagePresenter;
import com.talsatra.jdsys.page.mine.presenter.TechAchievementManageView;
import com.talsatra.jdsys.utils.MyToast;
import com.talsatra.jdsys.view.CommonToolbar;
import com.talsatra.jdsys.view.CustomEditText;
import com.talsatra.jdsys.view.FullyGridLayoutManager;
import com.talsatra.jdsys.view.GlideEngine;
import com.talsatra.jdsys.view.GridSpacingItemDecoration;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CreatTechAchievementActivity extends BaseMvpActivity<TechAchievementManagePresenter> implements TechAchievementManageView {


    @BindView(R.id.toolbar)
    CommonToolbar toolbar;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_need_deitls)
    CustomEditText etNeedDeitls;
    @BindView(R.id.ll_industry_category)
    LinearLayout llIndustryCategory;
    @BindView(R.id.rcv_pic)
    RecyclerView rcvPic;
    @BindView(R.id.rcv_tag)
    RecyclerView rcvTag;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.bt_save)
    Button btSave;

    /**
     * Tags shown in the tag grid and sent on save; the details response replaces this list only
     * when its own label list has entries.
     */
    private List<LabelListBean> labbelList = new ArrayList<>();
    private ConfigPickerView configPickerView;
    /**
     * True in add mode and false when opened with an id; gates the text fields, both photo
     * adapters, the tag adapter, the save button and the add-tag action.
     */
    private boolean canClick = true;
    /**
     * Gallery selection in display order: photos with a null uri stand for image URLs already
     * stored on the server, and photos with a uri are local picks.
     */
    private ArrayList<Photo> selectedPhotoList = new ArrayList<>();
    private PhotoWallImageAdapter picAdapter;
    private TagDeleteAdapter tagAdapter;
    /**
     * Request codes passed to the picker or startActivityForResult and matched in onActivityResult
     * to route each result.
     */
    private static final int CODE_PIC = 17;
    private static final int CODE_REQUEST_SEARCH_TAG = 3;
    private static final int CODE_COVER_IMAGE = 18;

    @Override
    public int getLayout() {
        return R.layout.activity_creat_tech_achievement;
    }

    @Override
    public void initViewIds() {
    }

    @Override
    public void initView() {
        // Runs first because viewCanClick and initListener call into picAdapter and
        // picCoverImageAdapter, which it creates.
        initManager();
        // An empty or missing id means add mode; otherwise the screen opens read-only, and the
        // same id later loads the details and is set on the saved bean.
        id = getIntent().getStringExtra("id");
        if (!TextUtils.isEmpty(id)) {
            canClick = false;
            btSave.setVisibility(View.GONE);
            toolbar.setTitle("科研成果详情");
        } else {
            canClick = true;
            btSave.setVisibility(View.VISIBLE);
            toolbar.setTitle("添加科研成果");
        }
        // The tag adapter must also exist before viewCanClick and initListener use it.
        initTagAdapter();
        viewCanClick();
        initListener();
    }

    private void initListener() {
        toolbar.setOnRightClickListener(new CommonToolbar.OnRightClickListener() {
            @Override
            public void onRightClick(View v) {
                // Flipping canClick lets a record opened read-only be edited; viewCanClick then
                // applies the new state to every input.
                canClick = !canClick;
                toolbar.setRightViewType(canClick ? -1 : 1);
                viewCanClick();

            }
        });

        if (picCoverImageAdapter != null) {
            picCoverImageAdapter.setOnItemClickListener(new PhotoWallImageAdapter.OnItemClickListener() {
                @Override
                public void onDeleteButtonClick(int position, View view) {
                    // Clearing coverImage makes the save check for a cover fail until a new cover
                    // is uploaded.
                    coverImage = "";
                }

                @Override
                public void onItemClick(int position, View view) {
                }
            });
        }

        if (picAdapter != null) {
            picAdapter.setOnItemClickListener(new PhotoWallImageAdapter.OnItemClickListener() {
                @Override
                public void onDeleteButtonClick(int position, View view) {
                    // The bounds check skips the removal when urlList is null or shorter than the
                    // grid, for example before an upload response has arrived.
                    if (urlList != null && position < urlList.size()) {
                        urlList.remove(position);
                    }
                }

                @Override
                public void onItemClick(int position, View view) {
                }
            });
        }

        tagAdapter.setOnItemClickListener(new TagDeleteAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                // Removes by adapter position, which indexes labbelList directly because the
                // adapter was built on that list or given it through setData.
                labbelList.remove(position);
                tagAdapter.notifyDataSetChanged();
            }
        });

    }

    private void initTagAdapter() {
        tagAdapter = new TagDeleteAdapter(context, labbelList);
        rcvTag.setAdapter(tagAdapter);
        rcvTag.setLayoutManager(new GridLayoutManager(context, 4));
        rcvTag.addItemDecoration(new GridSpacingItemDecoration(4, 15, false));
    }


    /**
     * Called on setup and on each toolbar toggle; each input reads canClick here, so a new
     * editable control must be added here to follow the read-only state.
     */
    private void viewCanClick() {
        toolbar.setRightViewType(canClick ? -1 : 1);
        etName.setEnabled(canClick);
        etNeedDeitls.setEnabled(canClick);
        picAdapter.setCanClick(canClick);
        picCoverImageAdapter.setCanClick(canClick);
        btSave.setVisibility(canClick ? View.VISIBLE : View.GONE);
        tagAdapter.setCanClick(canClick);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Only the dictionary is requested here; successGetDictAll continues with the details when
        // an id is present.
        presenter.getAllDict();
    }

    /**
     * Type "1" opens the gallery picker with the gallery selection preselected, up to 9 images and
     * result code CODE_PIC; any other type opens the cover picker with at most 1 image and
     * CODE_COVER_IMAGE.
     */
    private void initPic(String type) {
        EasyPhotos.createAlbum(this, true, false, GlideEngine.getInstance())//参数说明：上下文，是否显示相机按钮，是否使用宽高数据，图片加载引擎
                .setFileProviderAuthority("com.talsatra.jdsys.provider")
                .setSelectedPhotos(type.equals("1") ? selectedPhotoList : selectedCoverImageList)//最初选中的图片集合
                .setVideo(false)//是否选择视频
                .complexSelector(true, 0, type.equals("1") ? 9 : 1)//参数1说明：是否启用图片、视频混选功能
                //参数2说明：可以选择的视频总数，若为0则不能选视频；
                //参数3说明：可以选择的图片总数
                .start(type.equals("1") ? CODE_PIC : CODE_COVER_IMAGE);

    }

    private void initManager() {
        FullyGridLayoutManager gridLayoutManager = new FullyGridLayoutManager(this,
                4, GridLayoutManager.VERTICAL, false);
        rcvPic.setLayoutManager(gridLayoutManager);
        FullyGridLayoutManager gridLayoutManagerPicCover = new FullyGridLayoutManager(this,
                4, GridLayoutManager.VERTICAL, false);
        rcvCoverPic.setLayoutManager(gridLayoutManagerPicCover);


        // Each adapter gets its own add-click listener, which records picType before opening the
        // picker so the upload result can be routed to the right field.
        picAdapter = new PhotoWallImageAdapter(this, onAddPicClickListener);
        rcvPic.setAdapter(picAdapter);

        picCoverImageAdapter = new PhotoWallImageAdapter(this, onAddCoverImagePicClickListener);
        rcvCoverPic.setAdapter(picCoverImageAdapter);
    }


    @Override
    public void successSubjectPageList(BaseResponse baseResponse) {

    }

    @Override
    public void successCreat(BaseResponse baseResponse) {
        // Closes the form once the presenter reports that the record was created.
        MyToast.show(context, "创建成功");
        finish();
    }

    @Override
    public void successDelete(BaseResponse baseResponse, int pos) {

    }

    @Override
    public void successIndustry(BaseResponse<List<BaseBean>> baseResponse) {

    }

    @Override
    public void successGetDictCode(BaseResponse<List<ConfigBean>> baseResponse) {

    }

    @Override
    public void successSendAgain(BaseResponse baseResponse) {

    }

    @Override
    public void successGetDictAll(BaseResponse<AllConfigBean> baseResponse) {
        // In add mode nothing more is loaded; with an id the detail request is chained here, after
        // the dictionary response.
        if (!TextUtils.isEmpty(id)) {
            presenter.techAcvieventDetils(id);
        }
    }

    /**
     * Record id from the intent; set on the saved bean, where an empty value selects creation and
     * any other value an update.
     */
    private String id;

    @Override
    public void successGetData(BaseResponse<CreatNeedBean> baseResponseBaseResponse) {
        CreatNeedBean data = baseResponseBaseResponse.getDatas();
        etName.setText("" + data.getName());
        etNeedDeitls.setText("" + data.getContent());
        // The stored cover URL becomes coverImage, so saving without choosing a new cover sends it
        // unchanged.
        coverImage = data.getCoverImg();


        // An empty or missing label list leaves the tags already in labbelList in place.
        if (data.getLabelList() != null && data.getLabelList().size() > 0) {
            labbelList = data.getLabelList();
            tagAdapter.setData(labbelList);
        }


        if (!TextUtils.isEmpty(coverImage)) {
            // Wraps the stored cover URL as a Photo with a null uri, so the grid can show it and
            // upPic skips it.
            Photo photo = new Photo("", null, coverImage, 0L, 0, 0, 0, 0L, 0L, "");
            selectedCoverImageList.add(photo);
            picCoverImageAdapter.setList(selectedCoverImageList);
            picCoverImageAdapter.notifyDataSetChanged();
        }
        // urlList holds URLs that are already uploaded, and save sends them unchanged. Each becomes
        // a Photo with no uri in the gallery selection, ahead of later picks.
        urlList = data.getImageList();
        if (urlList != null) {
            // tem is the same list object as selectedPhotoList, so stored images go straight into
            // the live selection that the gallery picker preselects.
            List<Photo> tem = selectedPhotoList;
            for (int i = 0; i < urlList.size(); i++) {
                Photo photo1 = new Photo("", null, urlList.get(i), 0L, 0, 0, 0, 0L, 0L, "");
                tem.add(photo1);
            }
            picAdapter.setList(tem);
            picAdapter.notifyDataSetChanged();
        }

    }

    /**
     * The upload result is routed by picType. Gallery uploads rebuild urlList: the stored images
     * still shown, then the uploaded picks, since the picker returns the full selection. A cover
     * takes only the first URL. A null or empty result keeps the previous values.
     */
    @Override
    public void successUpDate(BaseResponse<List<BaseBean>> baseResponseBaseResponse) {
        List<BaseBean> list = baseResponseBaseResponse.getDatas();
        if (null != list && list.size() > 0) {
            // picType holds the value set by the last add button pressed, "1" for the gallery and
            // "0" for the cover.
            if (picType.equals("1")) {
                urlList = new ArrayList<>();
                // Example: two stored images and three uploaded picks, with three URLs returned,
                // give urlList the two stored paths followed by the three new URLs, five entries.
                for (Photo photo : selectedPhotoList) if (photo.uri == null) urlList.add(photo.path);
                for (int i = 0; i < list.size(); i++) {
                    urlList.add(list.get(i).getUrl());
                }
            } else {
                // Only the first returned URL becomes the cover, matching the one-image limit of
                // the cover picker.
                coverImage = list.get(0).getUrl();
            }
        }
    }

    /**
     * The two listeners differ only in the picType they set, which initPic and successUpDate both
     * read.
     */
    private PhotoWallImageAdapter.onAddPicClickListener onAddPicClickListener = new PhotoWallImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            picType = "1";
            initPic(picType);
        }
    };
    private PhotoWallImageAdapter.onAddPicClickListener onAddCoverImagePicClickListener = new PhotoWallImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            picType = "0";
            initPic(picType);
        }
    };
    @BindView(R.id.rcv_cover_pic)
    RecyclerView rcvCoverPic;

    @OnClick({R.id.bt_save, R.id.tv_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_save:
                // Builds the request from current state: both text fields, the uploaded cover URL,
                // the uploaded image URLs and the tags, plus the id when editing.
                CreatNeedBean creatNeedBean = new CreatNeedBean();
                creatNeedBean.setContent(etNeedDeitls.getText().toString());
                creatNeedBean.setCoverImg(coverImage);
                creatNeedBean.setImageList(urlList);
                creatNeedBean.setLabelList(labbelList);
                creatNeedBean.setName(etName.getText().toString());

                creatNeedBean.setId(id);

                // Checks run in the order name, intro, cover and stop at the first failure with a
                // toast; the image list and tags are not checked.
                if (TextUtils.isEmpty(creatNeedBean.getName())) {
                    MyToast.show(context, "请填写科研名称");
                    return;
                }
                if (TextUtils.isEmpty(creatNeedBean.getContent())) {
                    MyToast.show(context, "请填写科研介绍");
                    return;
                }
                if (TextUtils.isEmpty(creatNeedBean.getCoverImg())) {
                    MyToast.show(context, "请选择封面图");
                    return;
                }
                // The same bean goes to both calls; only the presence of id picks create or
                // update.
                if (TextUtils.isEmpty(id)) {
                    presenter.creatTech(creatNeedBean);
                } else {
                    presenter.updateTech(creatNeedBean);
                }

                break;
            case R.id.tv_add:
                // The add-tag action is ignored while the form is read-only.
                if (!canClick) {
                    return;
                }
                // The picked tag comes back in onActivityResult under CODE_REQUEST_SEARCH_TAG.
                startActivityForResult(new Intent(context, MainInfoTagActivity.class), CODE_REQUEST_SEARCH_TAG);
                break;
        }
    }

    /**
     * "1" or "0" as set by the add-picture listeners; null until one is pressed.
     */
    private String picType;
    /**
     * Server image URLs sent on save; null until the details bring images or a gallery upload
     * returns.
     */
    private List<String> urlList;
    /**
     * Cover URL sent on save; a null or empty value blocks saving.
     */
    private String coverImage;
    /**
     * Cover selection, replaced as a whole by each cover pick.
     */
    private ArrayList<Photo> selectedCoverImageList = new ArrayList<>();
    private PhotoWallImageAdapter picCoverImageAdapter;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // -1 is Activity.RESULT_OK, so a cancelled tag search or pick leaves everything unchanged.
        if (-1 != resultCode) {
            return;
        }
        if (null == data) {
            return;
        }


        switch (requestCode) {
            case CODE_REQUEST_SEARCH_TAG:
                LabelListBean labelListBean = (LabelListBean) data.getSerializableExtra("tag");
                // Appended without a duplicate check, so picking the same tag twice lists it
                // twice.
                labbelList.add(labelListBean);
                tagAdapter.setData(labbelList);
                break;
            case CODE_PIC:        /*添加图片返回*/
                ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                // The picker returns the complete selection, which replaces the earlier picks
                // after the stored images still shown, and is uploaded again in full.
                ArrayList<Photo> kept = new ArrayList<>();
                // Example: two stored images plus one earlier pick, and a picker result holding
                // two local photos, give two stored images then those two photos; result photos
                // without a uri are skipped so stored images are not listed twice.
                for (Photo photo : selectedPhotoList) if (photo.uri == null) kept.add(photo);
                for (Photo photo : resultPhotos) if (photo.uri != null) kept.add(photo);
                selectedPhotoList = kept;
                picAdapter.setList(selectedPhotoList);
                picAdapter.notifyDataSetChanged();
                // successUpDate rebuilds urlList once the response arrives; until then urlList
                // still holds the previous URLs.
                upPic(selectedPhotoList);
                break;
            case CODE_COVER_IMAGE:        /*添加封面图返回*/
                ArrayList<Photo> resultCoverImagePhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                // The cover selection is replaced outright, so a stored cover shown before leaves
                // the grid, while coverImage keeps the old URL until the upload returns.
                selectedCoverImageList = resultCoverImagePhotos;
                picCoverImageAdapter.setList(selectedCoverImageList);
                picCoverImageAdapter.notifyDataSetChanged();
                upPic(selectedCoverImageList);


                break;
        }
    }

    /**
     * Each picked photo is sent from its local path as a "files" part, all in one request per
     * pick. Stored images (no uri) are on the server already.
     */
    private void upPic(ArrayList<Photo> records) {
        List<MultipartBody.Part> files = new ArrayList<>();
        for (int i = 0; i < records.size(); i++) {
            if (records.get(i).uri == null) continue;
            File file = new File(records.get(i).path);
            // Each part carries the multipart/form-data media type and the file's own name.
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part body = MultipartBody.Part.createFormData("files", file.getName(), requestFile);
            files.add(body);
        }
        // The request is made even when no record has a uri, with an empty part list.
        presenter.upPic(files);
    }


    @Override
    protected TechAchievementManagePresenter createPresenter() {
        // The presenter delivers its results to this activity through the success callbacks above.
        return new TechAchievementManagePresenter(this);
    }


}
