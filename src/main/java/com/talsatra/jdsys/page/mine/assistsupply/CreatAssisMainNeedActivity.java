/*
 * Creates a new assist supply/need record, or shows an existing one read-only until the toolbar's
 * right button turns on editing. An "id" extra in the intent selects the existing-record path.
 * initData asks for the "service_type" dictionary, and successGetDictCode builds the
 * cooperation-mode grid before it requests the record, so successGetData can preselect the stored
 * option. selectedPhotoList backs the photo grid: stored images have a null uri, and album picks
 * have a uri and are uploaded as soon as the album returns. successUpDate then rebuilds urlList,
 * which save sends with the other form fields to add or update depending on id.
 */
package com.talsatra.jdsys.page.mine.assistsupply;

import android.app.Activity;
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
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.talsatra.jdsys.R;
import com.talsatra.jdsys.base.BaseBean;
import com.talsatra.jdsys.base.BaseMvpActivity;
import com.talsatra.jdsys.base.BaseResponse;
import com.talsatra.jdsys.base.SharedPreferenceHelper;
import com.talsatra.jdsys.dialog.ConfigPickerView;
import com.talsatra.jdsys.page.mine.adapter.PhotoWallImageAdapter;
import com.talsatra.jdsys.page.mine.adapter.SevicePickAdapter;
import com.talsatra.jdsys.page.mine.bean.AllConfigBean;
import com.talsatra.jdsys.page.mine.bean.ConfigBean;
import com.talsatra.jdsys.page.mine.bean.CreatNeedBean;
import com.talsatra.jdsys.page.mine.bean.LabelListBean;
import com.talsatra.jdsys.page.mine.creatmaininfo.MainInfoTagActivity;
import com.talsatra.jdsys.page.mine.creatmaininfo.TagDeleteAdapter;
import com.talsatra.jdsys.page.mine.presenter.AssistSupplyManagePresenter;
import com.talsatra.jdsys.page.mine.presenter.AssistSupplyManageView;
import com.talsatra.jdsys.utils.AddressPickerUtils;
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

/*
 * @Description: 创建编辑助力需求
 */
public class CreatAssisMainNeedActivity extends BaseMvpActivity<AssistSupplyManagePresenter> implements AssistSupplyManageView {

    @BindView(R.id.toolbar)
    CommonToolbar toolbar;
    @BindView(R.id.tv_supplt_type)
    TextView tvSuppltType;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.ll_need_name)
    LinearLayout llNeedName;
    @BindView(R.id.tv_industry_category)
    TextView tvIndustryCategory;
    @BindView(R.id.ll_industry_category)
    LinearLayout llIndustryCategory;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.rcv_cooperation_mode)
    RecyclerView rcvCooperationMode;
    @BindView(R.id.et_need_deitls)
    CustomEditText etNeedDeitls;
    @BindView(R.id.et_ps)
    CustomEditText etPs;
    @BindView(R.id.rcv_pic)
    RecyclerView rcvPic;
    @BindView(R.id.bt_save)
    Button btSave;
    @BindView(R.id.rcv_tag)
    RecyclerView rcvTag;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.ll_service)
    LinearLayout llService;
    /**
     * Request code for the tag screen. onActivityResult matches it to append the returned tag.
     */
    private static final int CODE_REQUEST_SEARCH_TAG = 3;
    private List<BaseBean> datas = new ArrayList<>();
    /**
     * Tags sent as labelList on save. Tapping a tag removes it by position, and each tag-screen
     * result appends one.
     */
    private List<LabelListBean> labbelList = new ArrayList<>();
    private TagDeleteAdapter tagAdapter;
    private SevicePickAdapter cooperationWayAdapter;
    private PhotoWallImageAdapter picAdapter;
    /**
     * Industry id sent on save. It is set by the industry picker or by a loaded record.
     */
    private String industryId;
    private List<AllConfigBean.MaturityBean> maturityList;
    /**
     * Cooperation-mode value sent on save. It defaults to the first dictionary item and changes
     * when another item is tapped or a record loads.
     */
    private String companyWay;
    private String maturity;
    private String start;
    private String end;
    /**
     * Record id from the intent. When it is empty the screen creates a record; otherwise it loads
     * and updates that record.
     */
    private String id;
    /**
     * Edit mode. When false, viewCanClick disables inputs, and every onClick branch except save
     * ignores taps.
     */
    private boolean canClick = true;
    private String type;
    private String supplyType;
    private List<ConfigBean> cooperation_way = new ArrayList<>();
    private static final int CODE_PIC = 17;
    /**
     * Photos shown in the grid. Stored images (null uri) come first, then album picks (with a
     * uri). It is also fed back to the album as the preselection.
     */
    private ArrayList<Photo> selectedPhotoList = new ArrayList<>();
    /**
     * Province and city codes from the address picker or a loaded record. They are sent on save
     * instead of the displayed text.
     */
    private String province;
    private String city;
    private ConfigPickerView configPickerView;
    /**
     * 功能描述：点击添加图片时打开相册
     *
     */
    private PhotoWallImageAdapter.onAddPicClickListener onAddPicClickListener =  new PhotoWallImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            initPic();
        }
    };
    /**
     * Image URLs sent on save. They stay null until a record with images loads or an upload
     * succeeds.
     */
    private List<String> urlList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Connects the @BindView fields and @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_creat_assist_need;
    }

    @Override
    public void initViewIds() {

    }
    @Override
    public void initView() {
        // Must run before viewCanClick below, which calls picAdapter.setCanClick and needs
        // picAdapter to exist.
        initManager();
        tagAdapter = new TagDeleteAdapter(context, labbelList);
        rcvTag.setAdapter(tagAdapter);
        rcvTag.setLayoutManager(new GridLayoutManager(context, 4));
        rcvTag.addItemDecoration(new GridSpacingItemDecoration(4, 15, false));
        // With an id the screen opens read-only and the save button is hidden. Without one it
        // opens editable.
        id = getIntent().getStringExtra("id");
        if (!TextUtils.isEmpty(id)) {
            canClick = false;
            btSave.setVisibility(View.GONE);
        } else {
            canClick = true;
            btSave.setVisibility(View.VISIBLE);
        }
        viewCanClick();

        toolbar.setOnRightClickListener(new CommonToolbar.OnRightClickListener() {
            @Override
            public void onRightClick(View v) {
                // Flips edit mode. viewCanClick then sets the toolbar button type to -1 when
                // editable and 1 when read-only, and enables or disables the inputs.
                canClick = !canClick;
                toolbar.setRightViewType(canClick ? -1 : 1);
                viewCanClick();
            }
        });
        tagAdapter.setOnItemClickListener(new TagDeleteAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                // Drops the tapped tag from the list that save sends, then redraws the grid.
                labbelList.remove(position);
                tagAdapter.notifyDataSetChanged();
            }
        });

        //服务商隐藏服务栏
        if (SharedPreferenceHelper.getIsService().equals("1")) {
            llService.setVisibility(View.GONE);
        }
    }

    /**
     * Applies canClick to every editable input and to the save button. cooperationWayAdapter is
     * null until the dictionary arrives, so successGetDictCode applies canClick itself when it
     * creates the adapter.
     */
    private void viewCanClick() {
        toolbar.setRightViewType(canClick ? -1 : 1);
        etName.setEnabled(canClick);
        etNeedDeitls.setEnabled(canClick);
        etPs.setEnabled(canClick);
        picAdapter.setCanClick(canClick);
        tagAdapter.setCanClick(canClick);
        btSave.setVisibility(canClick ? View.VISIBLE : View.GONE);
        if (cooperationWayAdapter != null) {
            cooperationWayAdapter.setCanClick(canClick);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // 获取合作方式码表
        presenter.getDictByCode("service_type");
    }

    //调起选择图片
    private void initPic() {
        // Opens the album with the current selection preselected and selection limits set through
        // complexSelector(true, 0, 9). The result arrives in onActivityResult under CODE_PIC.
        EasyPhotos.createAlbum(this, true, false, GlideEngine.getInstance())//参数说明：上下文，是否显示相机按钮，…，Glide图片加载引擎
                .setFileProviderAuthority("com.talsatra.jdsys.provider")
                .setSelectedPhotos(selectedPhotoList)
                .setVideo(false)
                .complexSelector(true, 0, 9)
                .start(CODE_PIC);
    }

    /**
     * 功能描述：初始化管理器
     *
     */
    private void initManager() {
        // Four-column grid for the photo wall.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        rcvPic.setLayoutManager(manager);
        //注册点击删除添加监听
        picAdapter = new PhotoWallImageAdapter(this, onAddPicClickListener);
        rcvPic.setAdapter(picAdapter);
        // Delete handler for the create path. successGetData replaces it when a record with images
        // loads.
        picAdapter.setOnItemClickListener(new PhotoWallImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {

            }

            @Override
            public void onDeleteButtonClick(int position, View v) {
                // Removing a photo drops its URL from urlList, which is what save sends.
                if (urlList != null && position < urlList.size()) {
                    urlList.remove(position);
                }
            }
        });
    }

    @Override
    public void successGetDictCode(BaseResponse<List<ConfigBean>> baseResponse) {
        // Fills the cooperation-mode grid from the dictionary. With a null or empty list the grid
        // stays empty and companyWay stays unset.
        cooperation_way = baseResponse.getDatas();
        if (cooperation_way != null && cooperation_way.size() > 0) {
            cooperationWayAdapter = new SevicePickAdapter(context, cooperation_way);
            rcvCooperationMode.setAdapter(cooperationWayAdapter);
            rcvCooperationMode.setLayoutManager(new GridLayoutManager(context, 4));
            rcvCooperationMode.addItemDecoration(new GridSpacingItemDecoration(4, 15, false));
            cooperationWayAdapter.setCanClick(canClick);
            // Preselects the first option's value, so save has a cooperation mode even if the user
            // never taps one.
            companyWay = cooperation_way.get(0).getItemValue();
            cooperationWayAdapter.setOnItemClickListener(new SevicePickAdapter.OnItemClickListener() {
                @Override
                public void itemClick(int position) {
                    // Keeps the chosen value and highlights the tapped position.
                    companyWay = cooperation_way.get(position).getItemValue();
                    cooperationWayAdapter.setPosition(position);
                }
            });
        }

        //判断是查看还是创建修改
        if (!TextUtils.isEmpty(id)) {
            // The record is requested only after the dictionary, so successGetData can match
            // companyWay to a grid position.
            presenter.getSupplyInfo(id);
        }
    }



    @Override
    public void successGetDictAll(BaseResponse<AllConfigBean> baseResponse) {

    }

    @Override
    public void successSubjectPageList(BaseResponse baseResponse) {

    }

    @Override
    public void successIndustry(BaseResponse<List<BaseBean>> baseResponse) {
        // Converts each industry (id to value, classificationName to text) into a picker entry. A
        // null or empty list opens no picker.
        datas = baseResponse.getDatas();
        List<ConfigBean> list = new ArrayList<>();
        if (datas != null && datas.size() > 0) {
            for (int x = 0; x < datas.size(); x++) {
                ConfigBean configBean = new ConfigBean();
                configBean.setItemValue(datas.get(x).getId());
                configBean.setItemText(datas.get(x).getClassificationName());
                list.add(configBean);
            }
            ConfigPickerView view = new ConfigPickerView(context, list, "供需类型");
            view.showPickerView();
            view.setOnClickListener(new ConfigPickerView.OnClickListener() {
                @Override
                public void onClick(String name, String id) {
                    //选中了 行业
                    CreatAssisMainNeedActivity.this.tvIndustryCategory.setText(name);
                    // The picked id is what save sends. The name is only displayed.
                    CreatAssisMainNeedActivity.this.industryId = id;
                }
            });
        }
    }

    @Override
    public void successCreat(BaseResponse baseResponse) {
        // Confirms success with a toast and closes the screen.
        MyToast.show(context, "创建成功");
        finish();
    }

    @Override
    public void successGetData(BaseResponse<CreatNeedBean> baseResponse) {
        // Fills the form from a loaded record, keeping codes in fields and showing their text in
        // the views.
        CreatNeedBean datas = baseResponse.getDatas();
        List<LabelListBean> labelList = datas.getLabelList();
        maturity = datas.getMaturity();
        companyWay = datas.getCompanyWay();

        // Tags are replaced only when the record has a non-empty list. Otherwise the current tags
        // stay.
        if (datas.getLabelList() != null && datas.getLabelList().size() > 0) {
            labbelList = datas.getLabelList();
            tagAdapter.setData(labelList);
        }

        // Highlights the dictionary entry whose value equals the stored companyWay. With no match
        // the highlight is left as it was.
        if (cooperation_way != null && cooperation_way.size() > 0) {
            for (int x = 0; x < cooperation_way.size(); x++) {
                if (TextUtils.equals(companyWay, cooperation_way.get(x).getItemValue())) {
                    cooperationWayAdapter.setPosition(x);
                }
            }
        }
        industryId = datas.getIndustryId();
        etName.setText("" + datas.getTitle());
        etPs.setText(datas.getRemark() == null ? "" : datas.getRemark());
        etNeedDeitls.setText(datas.getDecription() == null ? "" : datas.getDecription());
        tvIndustryCategory.setText("" + datas.getIndustryText());
        tvAddress.setText(datas.getProvinceText() + datas.getCityText());
        tvSuppltType.setText(datas.getSupplyTypeText());

        // Codes kept for save, separate from the display text set above.
        supplyType = datas.getSupplyType();
        province = datas.getProvince();
        city = datas.getCity();

        //把图片显示
        urlList = datas.getImageList();
        if (urlList != null) {
            // list is the same object as selectedPhotoList, so the stored images join the album
            // preselection. Their null uri keeps them out of uploads.
            List<Photo> list = selectedPhotoList;
            for (int x = 0; x < urlList.size(); x++) {
                // Each stored URL is wrapped in a Photo (with no uri) so that one adapter can show
                // both stored and newly picked images.
                list.add(new Photo("", null, urlList.get(x), 0L, 0, 0, 0, 0L, 0L, ""));
            }
            picAdapter.setList(list);
            picAdapter.notifyDataSetChanged();
            // Replaces the initial delete handler. It removes from urlList at the grid position,
            // which relies on the stored URLs lining up with the first grid slots.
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

    @Override
    public void successUpDate(BaseResponse<List<BaseBean>> baseResponse) {
        // The stored images still shown come first, then what the last upload returned, in the
        // grid's order.
        urlList = new ArrayList<>();
        // For example, 2 stored images still shown plus an upload returning 3 URLs gives 5 URLs:
        // the 2 stored first, then the 3 new.
        for (Photo photo : selectedPhotoList) if (photo.uri == null) urlList.add(photo.path);
        // A null or empty upload result leaves only the stored URLs.
        List<BaseBean> list = baseResponse.getDatas();
        if (list != null && list.size() > 0) {
            for (int x = 0; x < list.size(); x++) {
                urlList.add(list.get(x).getUrl());
            }
        }
    }

    @Override
    public void successSendAgain(BaseResponse baseResponse) {

    }

    @Override
    public void successDelete(BaseResponse baseResponse, int position) {

    }

    /**
     * Single handler for every bound click. Each branch except save checks canClick; tapping the
     * name row does nothing.
     */
    @OnClick({R.id.bt_save, R.id.ll_need_name, R.id.tv_address, R.id.ll_industry_category, R.id.tv_add, R.id.tv_supplt_type})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_supplt_type://选择供需类型
                if (canClick) {
                    showAssitType();
                }

                break;

            case R.id.ll_need_name://服务名称

                break;
            case R.id.ll_industry_category://所在行业
                if (!canClick) {
                    return;
                }
                // Only fetches the industry list. The picker opens later in successIndustry.
                presenter.getIndustry();
                break;

            case R.id.tv_address://所在省市区
                if (canClick) {
                    //调起选择地址
                    showAddressPick();

                }
                break;

            case R.id.tv_add://添加标签
                if (canClick) {
                    Intent intent = new Intent(context, MainInfoTagActivity.class);//标签管理
                    // The chosen tag comes back through onActivityResult with
                    // CODE_REQUEST_SEARCH_TAG.
                    startActivityForResult(intent, CODE_REQUEST_SEARCH_TAG);
                }
                break;
            case R.id.bt_save:
                //保存或创建
                CreatNeedBean need = new CreatNeedBean();
                // Builds the request from the current form. imageList is whatever urlList holds,
                // which may be null if nothing was loaded or uploaded.
                need.setTitle(etName.getText().toString());
                need.setSupplyType(supplyType);
                need.setCompanyWay(companyWay);
                need.setIndustryId(industryId);
                need.setDecription(etNeedDeitls.getText().toString());
                need.setRemark(etPs.getText().toString());
                need.setLabelList(labbelList);
                need.setId(id);
                need.setImageList(urlList);
                need.setProvince(province);
                need.setCity(city);
                // An empty title stops the save before any request is sent.
                if (TextUtils.isEmpty(need.getTitle())) {
                    MyToast.show(context, "");
                    return;
                }

                // With no id a new record is added; otherwise the loaded record is updated with
                // the same bean.
                if (TextUtils.isEmpty(id)) {
                    presenter.addAssistSubject(need);

                } else {
                    presenter.updateAssist(need);
                }


                break;
        }
    }

    /**
     * 功能描述：展示地址选择器
     *
     */
    private void showAddressPick() {
        // Opens the region picker. Only the first two returned codes are kept, as province and
        // city; the third is ignored.
        final AddressPickerUtils utils = new AddressPickerUtils(context);
        utils.showPickerView();
        utils.setSelectAddressListener(new AddressPickerUtils.SelectAddressListener() {
            @Override
            public void addressSelectedSuccess(String tx, String opt1code, String opt2code, String opt3code) {
                tvAddress.setText(tx);
                province = opt1code;
                city = opt2code;
            }
        });

    }

    /**
     * 功能描述：展示供需类型
     *
     */
    private void showAssitType() {
        List<ConfigBean> list = new ArrayList<>();
        // Two fixed choices with ids "1" and "2". The chosen id goes to supplyType.
        list.add(new ConfigBean("1", "1", "提供服务"));
        list.add(new ConfigBean("2", "2", "需求服务"));
        ConfigPickerView view = new ConfigPickerView(context, list, "供需类型");
        view.showPickerView();
        view.setOnClickListener(new ConfigPickerView.OnClickListener() {
            @Override
            public void onClick(String name, String id) {
                CreatAssisMainNeedActivity.this.tvSuppltType.setText(name);
                CreatAssisMainNeedActivity.this.supplyType = id;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled screen or a missing result intent changes nothing.
        if (Activity.RESULT_OK != resultCode) {
            return;
        }
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case CODE_REQUEST_SEARCH_TAG://选中了标签
                // Appends the returned tag without checking for duplicates.
                LabelListBean labelListBean = (LabelListBean) data.getSerializableExtra("tag");
                labbelList.add(labelListBean);
                tagAdapter.setData(labbelList);
                break;
            case CODE_PIC://选择图片返回
                // The returned picks replace the earlier ones, after the stored images still
                // shown. The selection is also fed back through setSelectedPhotos the next time
                // the album opens.
                ArrayList<Photo> picked = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                ArrayList<Photo> kept = new ArrayList<>();
                // For example, 2 stored images plus 3 picks returned gives a grid of 5, with the
                // stored ones first. Earlier picks not returned this time are dropped.
                for (Photo photo : selectedPhotoList) if (photo.uri == null) kept.add(photo);
                // Returned entries without a uri are skipped, so stored images passed in as the
                // preselection are not added twice.
                for (Photo photo : picked) if (photo.uri != null) kept.add(photo);
                selectedPhotoList = kept;
                picAdapter.setList(selectedPhotoList);
                picAdapter.notifyDataSetChanged();
                // All picks are uploaded each time, not just the newly added photos.
                upPic(selectedPhotoList);
                break;
        }
    }

    /**
     * 功能描述：上传文件
     *
     */
    private void upPic(ArrayList<Photo> selectedPhotoList) {

        //构建要上传的文件
        List<MultipartBody.Part> parts = new ArrayList<>();
        // Builds one multipart part per album pick, keeping their grid order.
        for (int x = 0; x < selectedPhotoList.size(); x++) {
            // Stored images (no uri) are on the server already. Each pick is read from its local
            // path. Every part uses the same form field name, "files".
            if (selectedPhotoList.get(x).uri == null) continue;
            File file = new File(selectedPhotoList.get(x).path);
            RequestBody requestFile =
                    RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part body =
                    MultipartBody.Part.createFormData("files", file.getName(), requestFile);
            parts.add(body);
        }
        // Called even when no parts were built; the result arrives in successUpDate.
        presenter.upPic(parts);

    }

    @Override
    protected AssistSupplyManagePresenter createPresenter() {
        // Gives the presenter this activity as its view, so presenter results come back through
        // the success callbacks above.
        return new AssistSupplyManagePresenter(this);
    }
}
