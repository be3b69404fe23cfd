/*
 * Shows one order's details and drives its status steps. initData reads the "id" extra and asks
 * presenter.orderDetils for it; successOrderDetils fills the supply and demand panels, chooses
 * which action buttons show, and lists process entries. Tapping tv_success either opens a photo
 * picker whose first photo is uploaded, calls presenter.updateOrderStatus, or opens
 * OrderDiscussActivity. Results from AddProcessActivity and OrderDiscussActivity, as well as
 * successElectronicCertificate, all reload the details, and the field datas keeps the last loaded
 * details for onClick.
 */
package com.talsatra.jdsys.page.mine.ordermanage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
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
import com.talsatra.jdsys.page.mine.ordermanage.adapter.OrderProgressAdapter;
import com.talsatra.jdsys.page.mine.ordermanage.bean.OrderDetilsBean;
import com.talsatra.jdsys.page.mine.ordermanage.bean.OrderListBean;
import com.talsatra.jdsys.page.mine.presenter.OrderManageView;
import com.talsatra.jdsys.page.mine.presenter.OrderManagerPresenter;
import com.talsatra.jdsys.view.CommonToolbar;
import com.talsatra.jdsys.view.GlideEngine;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class OrderDetilsActivity extends BaseMvpActivity<OrderManagerPresenter> implements OrderManageView {
    @BindView(R.id.toolbar)
    CommonToolbar toolbar;
    @BindView(R.id.order_no)
    TextView orderNo;
    @BindView(R.id.order_need)
    TextView orderNeed;
    @BindView(R.id.order_type)
    TextView orderType;
    @BindView(R.id.supply_name)
    TextView supplyName;
    @BindView(R.id.supply_type)
    TextView supplyType;
    @BindView(R.id.supply_contact_name)
    TextView supplyContactName;
    @BindView(R.id.supply_phone)
    TextView supplyPhone;
    @BindView(R.id.supply_address)
    TextView supplyAddress;
    @BindView(R.id.need_name)
    TextView needName;
    @BindView(R.id.need_type)
    TextView needType;
    @BindView(R.id.need_contact_name)
    TextView needContactName;
    @BindView(R.id.need_phone)
    TextView needPhone;
    @BindView(R.id.need_address)
    TextView needAddress;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.tv_see)
    TextView tvSee;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_success)
    TextView tvSuccess;
    /**
     * Order id from the launching intent; reused by every reload, status update and child screen.
     */
    private String id;
    /**
     * Request codes 18, 19 and CODE_PIC (0x1111, which is 4369) are distinct, so onActivityResult
     * can tell the three results apart.
     */
    private static final int CODE_SUCCESS_ADD_PROCESS=18;
    private static final int CODE_DISCUSS=19;
    /**
     * Null until the first details response arrives; replaced on every reload.
     */
    private OrderDetilsBean datas;
    /**
     * Passed to the picker as preselected photos and then replaced by the picker's result, so a
     * second visit starts with the previous choice ticked.
     */
    private ArrayList<Photo> selectedPhotoList = new ArrayList<>();
    private static final int CODE_PIC = 0x1111;
    @Override
    public int getLayout() {
        return R.layout.activity_order_detils;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        id = getIntent().getStringExtra("id");
        presenter.orderDetils(id);

    }

    @Override
    public void initViewIds() {

    }

    @Override
    protected OrderManagerPresenter createPresenter() {
        return new OrderManagerPresenter(this);
    }


    @Override
    public void successSearchBody(BaseResponse o) {

    }

    @Override
    public void successOrderList(BaseResponse<OrderListBean> o) {

    }

    @Override
    public void successOrderDetils(BaseResponse<OrderDetilsBean> o) {
        datas = o.getDatas();
        OrderDetilsBean.DemandListBean demandList = datas.getDemandList();
        OrderDetilsBean.OrderListBean orderList = datas.getOrderList();
        List<OrderDetilsBean.JdsysOrderProcessDtoListBean> jdsysOrderProcessDtoList = datas.getJdsysOrderProcessDtoList();

        orderNo.setText(datas.getOrderNo());
        orderNeed.setText(datas.getDescription());
        orderType.setText(datas.getOrderStatusText());
        // Status "0" shows the status text in orange; any other status shows it in dark text.
        orderType.setTextColor(datas.getOrderStatus().equals("0") ? getResources().getColor(R.color.orange) : getResources().getColor(R.color.black_3333));
        supplyName.setText(orderList.getName());
        supplyType.setText(orderList.getRoleStatus());
        supplyContactName.setText(orderList.getUserName());
        supplyPhone.setText(orderList.getPhone());
        supplyAddress.setText(orderList.getAddress());

        needName.setText(demandList.getName());
        needContactName.setText(demandList.getUserName());
        needType.setText(demandList.getRoleStatus());
        needPhone.setText(demandList.getPhone());
        needAddress.setText(demandList.getAddress());

        // Status "0" shows only tvSuccess. Status "1" shows tvSuccess for customer type "0" and
        // tvAdd for "1". Status "2" shows both only for customer type "1". Status "3" shows
        // tvSuccess only when isEvaluate is "0". tvSee is hidden only in case "0"; otherwise it
        // keeps its previous visibility.
        switch (datas.getOrderStatus()) {
            case "0"://交电子凭证
                tvSuccess.setText("提交电子凭证");
                tvSuccess.setVisibility(View.VISIBLE);
                tvSee.setVisibility(View.GONE);
                tvAdd.setVisibility(View.GONE);
                break;
            case "1"://完成
                tvSuccess.setText("完成");
                if (datas.getCustomerType().equals("0")) {
                    tvSuccess.setVisibility(View.VISIBLE);
                } else {
                    tvSuccess.setVisibility(View.GONE);
                }
                if (datas.getCustomerType().equals("1")){
                    tvAdd.setVisibility(View.VISIBLE);
                }else {
                    tvAdd.setVisibility(View.GONE);
                }
                break;
            case "2"://确认完成
                tvSuccess.setText("确认完成");
                if (datas.getCustomerType().equals("1")) {
                    tvSuccess.setVisibility(View.VISIBLE);
                } else {
                    tvSuccess.setVisibility(View.GONE);
                }
                if (datas.getCustomerType().equals("1")){
                    tvAdd.setVisibility(View.VISIBLE);
                }else {
                    tvAdd.setVisibility(View.GONE);
                }
                break;
            case "3"://可评价
                tvSuccess.setText("去评价");
                tvSuccess.setVisibility(datas.getIsEvaluate().equals("0") ? View.VISIBLE : View.GONE);
                tvAdd.setVisibility(View.GONE);
                break;
            default:
                tvSuccess.setVisibility(View.GONE);
                tvAdd.setVisibility(View.GONE);
                break;
        }
        // Each load builds a new adapter and layout manager; when the process list is null, any
        // adapter from an earlier load stays on screen.
        if (jdsysOrderProcessDtoList != null) {
            OrderProgressAdapter orderProgressAdapter = new OrderProgressAdapter(context, jdsysOrderProcessDtoList);
            rcv.setAdapter(orderProgressAdapter);
            rcv.setLayoutManager(new LinearLayoutManager(context));
        }

    }

    /**
     * Reloads the details so the buttons follow the new status.
     */
    @Override
    public void successElectronicCertificate(BaseResponse o) {
        presenter.orderDetils(id);
    }

    /**
     * Combines the order id with the URL in this response's data and passes both to
     * updateOrderStatus; unlike the status "1" and "2" path in onClick, this update carries an
     * image URL.
     */
    @Override
    public void successUpDate(BaseResponse<BaseBean> o) {
        BaseBean baseBean = new BaseBean();
        baseBean.setId(id);
        baseBean.setImageUrl(o.getDatas().getUrl());
        presenter.updateOrderStatus(baseBean);
    }

    @OnClick({R.id.tv_see, R.id.tv_add, R.id.tv_success})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_add:
                Intent intent = new Intent(context, AddProcessActivity.class);
                intent.putExtra("orderId", id);
                startActivityForResult(intent,CODE_SUCCESS_ADD_PROCESS);
                break;
            case R.id.tv_success:
                // The action follows the loaded orderStatus, so a click before the first response
                // is ignored.
                if (datas == null) return;
                // Status "0" starts the picture chain; "1" and "2" send a status update holding
                // only the id; "3" opens the evaluation screen; any other status does nothing.
                switch (datas.getOrderStatus()) {
                    case "0"://交电子凭证
                        initPic();
                        break;
                    case "1"://完成
                    case "2"://确认完成
                        BaseBean baseBean = new BaseBean();
                        baseBean.setId(id);
                        presenter.updateOrderStatus(baseBean);
                        break;
                    case "3"://可评价
                        Intent intent1 = new Intent(context, OrderDiscussActivity.class);
                        intent1.putExtra("id", id);
                        // Customer type "0" passes the demand side's name, any other value passes
                        // the order side's name; position is sent empty and OrderDiscussActivity
                        // echoes it back.
                        intent1.putExtra("name", datas.getCustomerType().equals("0")?datas.getDemandList().getName():datas.getOrderList().getName());
                        intent1.putExtra("position","");
                        startActivityForResult(intent1,CODE_DISCUSS);
                        break;
                }
                break;
        }
    }
    /**
     * Opens the album with a camera button, without video, and with the earlier selection
     * preselected; the result returns to onActivityResult under CODE_PIC.
     */
    private void initPic() {
        EasyPhotos.createAlbum(this, true, false,
                GlideEngine.getInstance())//参数说明：上下文，是否显示相机按钮，是否使用宽高数据（false时宽高数据为0，扫描速度更快）
                .setFileProviderAuthority("com.talsatra.jdsys.provider")
                .setSelectedPhotos(selectedPhotoList)//参数说明：上次已选中的图片，下次进入时默认勾选
                .setVideo(false)   //参数说明：是否选videos
                .complexSelector(true, 0, 1)
                .start(CODE_PIC);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results with a non-null intent are handled; a cancelled picker or child screen
        // changes nothing.
        if (Activity.RESULT_OK == resultCode) {
            if (data == null) return;
            switch (requestCode) {
                // Both child screens finish with RESULT_OK and their launching intent, so either
                // one just triggers a fresh details load.
                case CODE_SUCCESS_ADD_PROCESS:
                    presenter.orderDetils(id);
                    break;
                case CODE_DISCUSS:
                    presenter.orderDetils(id);
                    break;
                case CODE_PIC:
                    // Only the first returned photo is uploaded.
                    selectedPhotoList = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                    upPic(selectedPhotoList.get(0).path);
                    break;
            }
        }
    }

    /**
     * Wraps the file as a multipart part named "file" with its own file name and media type
     * multipart/form-data, then hands it to presenter.upPic.
     */
    private void upPic(String path) {
        File file = new File(path);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part partfileData = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        presenter.upPic(partfileData);
    }
}
