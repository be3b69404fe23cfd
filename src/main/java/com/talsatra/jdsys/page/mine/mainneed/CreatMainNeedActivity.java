/*
 * Screen for creating a technical-need record, or for viewing and editing an existing one, chosen
 * by whether an "id" extra is present. Startup asks the presenter for the dictionary options
 * (maturity and cooperation way), and only once they arrive is an existing record fetched by id,
 * so its stored values can be matched to list positions. Pickers, list taps and activity results
 * write form state into fields, and the save button copies those fields into a CreatNeedBean sent
 * for add or update. Chosen photos are uploaded as soon as they are picked, and the URLs the
 * server returns replace urlList.
 */
package com.talsatra.jdsys.page.mine.mainneed;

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
import com.talsatra.jdsys.dialog.TimePicker;
import com.talsatra.jdsys.page.mine.adapter.CooperationWayAdapter;
import com.talsatra.jdsys.page.mine.adapter.MaturityAdapter;
import com.talsatra.jdsys.page.mine.adapter.PhotoWallImageAdapter;
import com.talsatra.jdsys.page.mine.bean.AllConfigBean;
import com.talsatra.jdsys.page.mine.bean.ConfigBean;
import com.talsatra.jdsys.page.mine.bean.CreatNeedBean;
import com.talsatra.jdsys.page.mine.bean.LabelListBean;
import com.talsatra.jdsys.page.mine.creatmaininfo.MainInfoTagActivity;
import com.talsatra.jdsys.page.mine.creatmaininfo.TagDeleteAdapter;
import com.talsatra.jdsys.page.mine.presenter.MainSupplyManagePresenter;
import com.talsatra.jdsys.page.mine.presenter.SupplyManageView;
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

/**
 * Implements SupplyManageView so the presenter can deliver its responses to the success callbacks
 * below; callbacks this screen does not use are left empty.
 */
public class CreatMainNeedActivity extends BaseMvpActivity<MainSupplyManagePresenter> implements SupplyManageView {
    @BindView(R.id.toolbar)
    CommonToolbar toolbar;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.bt_save)
    Button btSave;
    @BindView(R.id.tv_industry_category)
    TextView tvIndustryCategory;
    @BindView(R.id.rcv_pic)
    RecyclerView rcvPic;
    @BindView(R.id.rcv_cooperation_mode)
    RecyclerView rcvCooperationMode;
    @BindView(R.id.et_need_deitls)
    CustomEditText etNeedDeitls;
    @BindView(R.id.rcv_maturity)
    RecyclerView rcvMaturity;
    @BindView(R.id.rcv_tag)
    RecyclerView rcvTag;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    /**
     * Industry categories from the latest getIndustry response, read only while building the
     * picker in successIndustry.
     */
    private List<BaseBean> datas = new ArrayList<>();
    private List<LabelListBean> labbelList = new ArrayList<>();
    private TagDeleteAdapter tagAdapter;
    private PhotoWallImageAdapter picAdapter;
    /**
     * Edit-mode flag, true for a new record and false for an existing one until the toolbar's
     * right button toggles it; every picker, tag and photo action checks it.
     */
    private boolean canClick = true;
    private ConfigPickerView configPickerView;
    /**
     * Stays null until successGetDictAll runs, which is why later code checks it before use.
     */
    private List<AllConfigBean.MaturityBean> maturityList;
    private MaturityAdapter maturityAdapter;
    private List<AllConfigBean.CooperationWayBean> cooperation_way;
    private CooperationWayAdapter cooperationWayAdapter;
    /**
     * Both start as the first dictionary option, then a loaded record or a user tap overwrites
     * them; they are sent on save as-is.
     */
    private String maturity;
    private String companyWay;
    /**
     * Request code for the tag search screen, told apart from CODE_PIC (17) in onActivityResult.
     */
    private static final int CODE_REQUEST_SEARCH_TAG = 3;
    private String subjectType;
    /**
     * Time strings from the pickers or the loaded record, passed to the bean unchanged on save.
     */
    private String start;
    private String end;

    @Override
    public int getLayout() {
        return R.layout.activity_creat_main_need;
    }

    @Override
    public void initViewIds() {
    }

    @Override
    public void initView() {
        // Must run before viewCanClick below, because viewCanClick calls picAdapter.setCanClick
        // and picAdapter is only created inside initManager.
        initManager();
        tagAdapter = new TagDeleteAdapter(context, labbelList);
        rcvTag.setAdapter(tagAdapter);
        // Tags are laid out four per row, with 15 spacing and no outer edge spacing.
        rcvTag.setLayoutManager(new GridLayoutManager(context, 4));
        rcvTag.addItemDecoration(new GridSpacingItemDecoration(4, 15, false));
        // Stored in a field because successGetDictAll reads it later to decide whether to load a
        // record, and save reads it to choose between add and update.
        id = getIntent().getStringExtra("id");
        if (!TextUtils.isEmpty(id)) {
            canClick = false;
            btSave.setVisibility(View.GONE);
            toolbar.setTitle("技术需求详情");
        } else {
            canClick = true;
            btSave.setVisibility(View.VISIBLE);
            toolbar.setTitle("添加技术需求");
        }
        viewCanClick();

        toolbar.setOnRightClickListener(new CommonToolbar.OnRightClickListener() {
            @Override
            public void onRightClick(View v) {
                // Flips edit mode; for example, on an existing record canClick goes from false to
                // true, which enables the fields and shows the save button through viewCanClick.
                canClick = !canClick;
                toolbar.setRightViewType(canClick ? -1 : 1);
                viewCanClick();
            }
        });
        tagAdapter.setOnItemClickListener(new TagDeleteAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                // Removes from the same list object that save sends as the label list, so the
                // removal is kept.
                labbelList.remove(position);
                tagAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Pushes the edit flag to every input. The maturity and cooperation adapters may not exist yet
     * when this runs from initView, hence the null checks; successGetDictAll sets their flag
     * itself when it creates them.
     */
    private void viewCanClick() {
        toolbar.setRightViewType(canClick ? -1 : 1);
        etName.setEnabled(canClick);
        etNeedDeitls.setEnabled(canClick);
        etPs.setEnabled(canClick);
        picAdapter.setCanClick(canClick);
        tagAdapter.setCanClick(canClick);
        btSave.setVisibility(canClick ? View.VISIBLE : View.GONE);
        if (maturityAdapter != null) {
            maturityAdapter.setCanClick(canClick);
        }
        if (cooperationWayAdapter != null) {
            cooperationWayAdapter.setCanClick(canClick);
        }
    }

    @Override
    protected MainSupplyManagePresenter createPresenter() {
        return new MainSupplyManagePresenter(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Starts the load chain: the dictionary reply arrives in successGetDictAll, which then
        // requests the record when an id is present.
        presenter.getAllDict();
    }

    private final static int CODE_PIC = 17;
    @BindView(R.id.ll_industry_category)
    LinearLayout llIndustryCategory;
    @BindView(R.id.ll_end_time)
    LinearLayout llEndTime;
    @BindView(R.id.ll_need_name)
    LinearLayout llNeedName;
    /**
     * Passed to the album as the preselection, so reopening it keeps the earlier picks; replaced
     * by each album result.
     */
    private ArrayList<Photo> selectedPhotoList = new ArrayList<>();
    private String id;
    @BindView(R.id.ll_start_time)
    LinearLayout llStartTime;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.et_ps)
    CustomEditText etPs;
    /**
     * Server URLs of the images, null until a record loads or an upload succeeds; this is the list
     * save sends.
     */
    private List<String> urlList;

    private void initPic() {
        // The album result returns with CODE_PIC and is handled in onActivityResult.
        EasyPhotos.createAlbum(this, true, false, GlideEngine.getInstance())//参数说明：上下文，是否显示相机按钮，是否使用宽高数据，[配置Glide为图片加载引擎]
                .setFileProviderAuthority("com.talsatra.jdsys.provider")
                .setSelectedPhotos(selectedPhotoList)
                .setVideo(false)
                .complexSelector(true, 0, 1)
                .start(CODE_PIC);
    }

    /**
     * manager初始化
     */
    private void initManager() {
        // Four image columns in the photo grid.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this,
                4, 1, false);
        rcvPic.setLayoutManager(manager);
        picAdapter = new PhotoWallImageAdapter(this, onAddPicClickListener);
        rcvPic.setAdapter(picAdapter);
        picAdapter.setOnItemClickListener(new PhotoWallImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {

            }

            @Override
            public void onDeleteButtonClick(int position, View v) {
                // The bounds check skips deletes at positions beyond urlList; for example, with
                // two URLs, deleting position 3 leaves urlList unchanged.
                if (urlList != null && position < urlList.size()) {
                    urlList.remove(position);
                }
            }
        });

    }

    /**
     * A field initializer runs before initView, so this listener already exists when initManager
     * hands it to the adapter.
     */
    private PhotoWallImageAdapter.onAddPicClickListener onAddPicClickListener = new PhotoWallImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {

            initPic();
        }
    };

    @Override
    public void successIndustry(BaseResponse<List<BaseBean>> objectBaseResponse) {
        // Maps each category's id to the item value and its name to the item text; a null or empty
        // response opens no picker.
        datas = objectBaseResponse.getDatas();
        List<ConfigBean> dataList = new ArrayList<>();
        if (datas != null && datas.size() > 0) {
            for (int j = 0; j < datas.size(); j++) {
                ConfigBean configBean = new ConfigBean();
                configBean.setItemValue(datas.get(j).getId());
                configBean.setItemText(datas.get(j).getClassificationName());
                dataList.add(configBean);
            }
            ConfigPickerView configPickerView = new ConfigPickerView(context, dataList, "供需类型");
            configPickerView.showPickerView();
            configPickerView.setOnClickListener(new ConfigPickerView.OnClickListener() {
                @Override
                public void onClick(String item, String id) {
                    tvIndustryCategory.setText(item);
                    // The picked category id goes into oneField, which save requires before
                    // sending.
                    oneField = id;
                }
            });
        }

    }

    @Override
    public void successCreat(BaseResponse objectBaseResponse) {
        MyToast.show(context, "创建成功");
        // Closes the screen once the server confirms creation.
        finish();
    }

    @Override
    public void successSubjectPageList(BaseResponse objectBaseResponse) {

    }

    @Override
    public void successGetData(BaseResponse<CreatNeedBean> objectBaseResponse) {
        // Fills the form from a fetched record.
        CreatNeedBean mainBean = objectBaseResponse.getDatas();
        List<LabelListBean> labelList = mainBean.getLabelList();
        maturity = mainBean.getMaturity();
        companyWay = mainBean.getCompanyWay();
        if (mainBean.getLabelList() != null && mainBean.getLabelList().size() > 0) {
            // Replaces the tag list field with the server's list so later additions and deletions
            // act on the loaded tags.
            labbelList = mainBean.getLabelList();
            tagAdapter.setData(labelList);
        }
        // Selects the option whose value matches the record; for example, if maturity equals the
        // value at index 1, setPosition(1) is called. This relies on the dictionary list being
        // loaded first, which the call order in successGetDictAll ensures.
        if (maturityList != null && maturityList.size() > 0) {
            for (int i = 0; i < maturityList.size(); i++) {
                if (maturity.equals(maturityList.get(i).getItemValue())) {
                    maturityAdapter.setPosition(i);
                }
            }
        }
        if (cooperation_way != null && cooperation_way.size() > 0) {
            for (int i = 0; i < cooperation_way.size(); i++) {
                // TextUtils.equals also gives a result when companyWay is null.
                if (TextUtils.equals(companyWay, cooperation_way.get(i).getItemValue())) {
                    cooperationWayAdapter.setPosition(i);
                }
            }
        }
        // Restores the category id so save validation passes without picking again.
        oneField = mainBean.getOneField();

        etName.setText(textOf(mainBean.getSubjectName()));
        etPs.setText(textOf(mainBean.getRemark()));
        etNeedDeitls.setText(textOf(mainBean.getSubjectDescription()));
        tvIndustryCategory.setText(textOf(mainBean.getIndustryType()));
        tvStartTime.setText(textOf(mainBean.getStartTime()));
        tvEndTime.setText(textOf(mainBean.getEndTime()));
        // Keeps the raw times so a save without new picks resends the loaded values.
        start = mainBean.getStartTime();
        end = mainBean.getEndTime();
        urlList = mainBean.getUrlList();
        if (urlList != null) {

            List<Photo> photoList = new ArrayList<>();
            for (int i = 0; i < urlList.size(); i++) {
                // Wraps each URL in a Photo for the adapter, with the URL as the third argument
                // and zero, empty or null for the rest.
                photoList.add(new Photo("", null, urlList.get(i), 0L, 0, 0, 0, 0L, 0L, ""));
            }
            picAdapter.setList(photoList);
            picAdapter.notifyDataSetChanged();
            // Replaces the listener set in initManager, so deletes now remove from the loaded
            // urlList by position.
            picAdapter.setOnItemClickListener(new PhotoWallImageAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, View v) {

                }

                @Override
                public void onDeleteButtonClick(int position, View v) {
                    urlList.remove(position);
                }
            });
        }
    }

    /**
     * Turns null into an empty string and anything else into its string form, for example 5
     * becomes "5".
     */
    private String textOf(Object value) {
        return value == null ? "" : "" + value;
    }

    @Override
    public void successGetDictAll(BaseResponse<AllConfigBean> objectBaseResponse) {
        // Builds the maturity options from the dictionary response and selects the first one by
        // default.
        maturityList = objectBaseResponse.getDatas().getMaturity();
        if (maturityList != null && maturityList.size() > 0) {
            maturityAdapter = new MaturityAdapter(context, maturityList);
            rcvMaturity.setAdapter(maturityAdapter);
            rcvMaturity.setLayoutManager(new GridLayoutManager(context, 4));
            rcvMaturity.addItemDecoration(new GridSpacingItemDecoration(4, 15, false));
            maturityAdapter.setCanClick(canClick);
            // Default sent on save when the user picks nothing and no record overrides it.
            maturity = maturityList.get(0).getItemValue();

            maturityAdapter.setOnItemClickListener(new MaturityAdapter.OnItemClickListener() {
                @Override
                public void itemClick(int position) {
                    maturity = maturityList.get(position).getItemValue();
                    maturityAdapter.setPosition(position);
                }
            });
        }
        // Same setup for the cooperation-way options, defaulting companyWay to the first one.
        cooperation_way = objectBaseResponse.getDatas().getCooperation_way();
        if (cooperation_way != null && cooperation_way.size() > 0) {
            cooperationWayAdapter = new CooperationWayAdapter(context, cooperation_way);
            rcvCooperationMode.setAdapter(cooperationWayAdapter);
            rcvCooperationMode.setLayoutManager(new GridLayoutManager(context, 4));
            rcvCooperationMode.addItemDecoration(new GridSpacingItemDecoration(4, 15, false));
            cooperationWayAdapter.setCanClick(canClick);
            companyWay = cooperation_way.get(0).getItemValue();
            cooperationWayAdapter.setOnItemClickListener(new CooperationWayAdapter.OnItemClickListener() {
                @Override
                public void itemClick(int position) {
                    companyWay = cooperation_way.get(position).getItemValue();
                    cooperationWayAdapter.setPosition(position);
                }
            });
        }
        // The record is requested only now, after both option lists exist, so successGetData can
        // match its stored values to positions.
        if (!TextUtils.isEmpty(id)) {

            presenter.getAppSubjectById(id);
        }
    }

    @Override
    public void successDelete(BaseResponse objectBaseResponse, int position) {

    }

    @Override
    public void successSendAgain(BaseResponse objectBaseResponse) {

    }

    @Override
    public void successGetDictCode(BaseResponse<List<ConfigBean>> objectBaseResponse) {
        List<ConfigBean> datas = objectBaseResponse.getDatas();
        // Opens a picker with an empty title; the chosen id becomes subjectType for the next save.
        configPickerView = new ConfigPickerView(context, datas, "");
        configPickerView.showPickerView();
        configPickerView.setOnClickListener(new ConfigPickerView.OnClickListener() {
            @Override
            public void onClick(String item, String id) {
                subjectType = id;
            }
        });
    }

    private String oneField;

    @OnClick({R.id.ll_industry_category, R.id.bt_save, R.id.ll_start_time, R.id.ll_end_time, R.id.tv_add,R.id.ll_need_name})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_industry_category:
                // Picking a category is allowed only in edit mode; the response opens the picker
                // in successIndustry.
                if (canClick) {

                    presenter.getIndustry();
                }
                break;
            case R.id.bt_save:
                // Builds the bean from the current field state, then checks the category first and
                // the name second, showing a toast and returning on the first one that is empty.
                CreatNeedBean bean = new CreatNeedBean();
                bean.setSubjectName(etName.getText().toString());
                bean.setSubjectType(subjectType);
                bean.setOneField(oneField);
                bean.setStartTime(start);
                bean.setEndTime(end);
                bean.setMaturity(maturity);

                bean.setCompanyWay(companyWay);
                bean.setSubjectDescription(etNeedDeitls.getText().toString());
                bean.setRemark(etPs.getText().toString());
                bean.setLabelList(labbelList);
                bean.setId(id);
                bean.setUrlList(urlList);
                if (TextUtils.isEmpty(bean.getOneField())){
                    MyToast.show(context,"请选择行业分类");
                    return;
                }
                if (TextUtils.isEmpty(bean.getSubjectName())){
                    MyToast.show(context,"请填写供需名称");
                    return;
                }
                // An empty id means a new record, so addSubject is used; otherwise updateSubject
                // sends the bean carrying that id.
                if (TextUtils.isEmpty(id)) {
                    presenter.addSubject(bean);
                } else {
                    presenter.updateSubject(bean);
                }
                break;

            case R.id.ll_start_time:
                if (canClick) {
                    // The picker callback stores the chosen string in start and shows it; the
                    // end-time branch below does the same for end.
                    final TimePicker timePicker = new TimePicker(context);

                    timePicker.initTimePicker();
                    timePicker.setOnTimeLoadListener(new TimePicker.OnTimeLoadListener() {
                        @Override
                        public void onSuccess(String time) {
                            start = time;
                            tvStartTime.setText(time);
                        }
                    });
                }
                break;
            case R.id.ll_end_time:
                if (canClick) {
                    final TimePicker endTimePicker = new TimePicker(context);

                    endTimePicker.initTimePicker();
                    endTimePicker.setOnTimeLoadListener(new TimePicker.OnTimeLoadListener() {
                        @Override
                        public void onSuccess(String time) {
                            end = time;
                            tvEndTime.setText(time);
                        }
                    });
                }
                break;
            case R.id.tv_add:
                // The intent is always built, but the tag screen opens only in edit mode; its
                // result arrives with CODE_REQUEST_SEARCH_TAG.
                Intent intent = new Intent(context, MainInfoTagActivity.class);
                if (canClick) {
                    startActivityForResult(intent, CODE_REQUEST_SEARCH_TAG);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only results marked RESULT_OK that carry data; anything else is ignored.
        if (RESULT_OK == resultCode) {
            if (data == null) {
                return;
            }
            switch (requestCode) {
                case CODE_REQUEST_SEARCH_TAG:
                    // Appends the returned tag to the list; a tag that is already present is added
                    // again.
                    LabelListBean tag = (LabelListBean) data.getSerializableExtra("tag");
                    labbelList.add(tag);
                    tagAdapter.setData(labbelList);
                    break;
                case CODE_PIC:
                    // Reads the album result by its EasyPhotos key, shows the photos, then uploads
                    // them right away.
                    selectedPhotoList = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                    picAdapter.setList(selectedPhotoList);
                    picAdapter.notifyDataSetChanged();
                    upPic(selectedPhotoList);
                    break;
            }
        }
    }

    /**
     * Builds one multipart part named "files" for each photo, using the file's name and path, and
     * sends them all in a single upload request.
     */
    private void upPic(ArrayList<Photo> selectedPhotoList) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (int i = 0; i < selectedPhotoList.size(); i++) {
            File file = new File(selectedPhotoList.get(i).path);
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData(
                    "files", file.getName(), requestBody);
            parts.add(part);
        }
        presenter.upPic(parts);
    }

    @Override
    public void successUpDate(BaseResponse<List<BaseBean>> listBaseResponse) {
        // Replaces urlList with a new list of the returned URLs in response order; an empty or
        // null response leaves it empty, not null.
        urlList = new ArrayList<>();
        List<BaseBean> datas = listBaseResponse.getDatas();
        if (datas != null && datas.size() > 0) {
            for (int i = 0; i < datas.size(); i++) {
                urlList.add(datas.get(i).getUrl());
            }
        }
    }
}
