/*
 * Runs a full-screen filter panel that slides in from the right and collects five filter values: a
 * source role and a supply type from two tap grids, an area from an address picker, and an
 * industry supplied from outside. Grid taps and picker results only update fields. Nothing leaves
 * the dialog until the confirm button passes all five values to OnClickListener.onSure and
 * dismisses. The delete button clears the fields and both grids and then calls onDelete. Industry
 * choice is a round trip: the dialog calls onIndustryClist, and the host reports the result back
 * through setIndustryText.
 */
package com.talsatra.jdsys.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talsatra.jdsys.R;
import com.talsatra.jdsys.page.mine.bean.ConfigBean;
import com.talsatra.jdsys.page.supply.adapter.SupplySelectTextAdapter;
import com.talsatra.jdsys.utils.AddressPickerUtils;
import com.talsatra.jdsys.view.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class AssistSupplySelectSlideDialog extends AlertDialog {
    @BindView(R.id.view_outside)
    View viewOutside;
    @BindView(R.id.tv_area_select)
    TextView tvAreaSelect;
    @BindView(R.id.tv_trade_select)
    TextView tvTradeSelect;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    /**
     * Receives the confirm, delete and industry requests from onClick; every call site checks it
     * for null, so without one the dialog still works but reports nothing.
     */
    private OnClickListener onClickListener;
    @BindView(R.id.rcv_one)
    RecyclerView rcvOne;
    @BindView(R.id.rcv_two)
    RecyclerView rcvTwo;
    private SupplySelectTextAdapter oneAdapter;
    private SupplySelectTextAdapter twoAdapter;
    private String supplyType;//类型 1-提供服务 2-需要服务
    private String roleId;//来源
    private String province;
    private String city;
    private String industryId;
    MyDialogListener myDialogListener;

    public void setMyDialogListener(MyDialogListener mListener) {
        myDialogListener = mListener;
    }

    public interface MyDialogListener {
        /**
         * 弹出框点击回调
         */
        void onItemClick(String type);

        void onIndustryClist();
    }

    private View mRootView;
    private Context context;

    public AssistSupplySelectSlideDialog(Context context) {
        super(context, R.style.MyCommonDialog);
        this.context = context;
    }

    /**
     * Runs on every show after onCreate, so the top-end gravity, the right-side animation style
     * and the full-screen size are reapplied each time.
     */
    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        //设置gravity属性：右上角
        window.setGravity(Gravity.TOP | Gravity.END);
        //拿到Window的LayoutParams，通过它设置一些属性
        WindowManager.LayoutParams attr = window.getAttributes();
        //给Window设置个动画
        window.setWindowAnimations(R.style.RightmAnimation);
        //设置全屏
        attr.width = WindowManager.LayoutParams.MATCH_PARENT;
        attr.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(attr);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated and bound before anything else, because the RecyclerViews and
        // texts used below are only assigned by ButterKnife.bind; setContentView comes last.
        mRootView = LayoutInflater.from(context).inflate(R.layout.dialog_assist_supply_select, null);
        ButterKnife.bind(this, mRootView);
        // The first entry of each grid has an empty value, so choosing it sends an empty string
        // for that filter, the same value the delete button writes.
        List<ConfigBean> list = new ArrayList<>();
        list.add(new ConfigBean("", "", "全部"));
        list.add(new ConfigBean("6", "6", "政府机构"));
        list.add(new ConfigBean("7", "7", "服务商"));
        oneAdapter = new SupplySelectTextAdapter(context, list);
        rcvOne.setAdapter(oneAdapter);
        rcvOne.setLayoutManager(new GridLayoutManager(context, 4));
        rcvOne.addItemDecoration(new GridSpacingItemDecoration(4, 15, false));
        oneAdapter.setOnItemClickListener(new SupplySelectTextAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                oneAdapter.onCheckPosition(position);
                // Example: tapping position 2 checks that cell and sets roleId to "7"; the index
                // matches because the adapter was built from this same list.
                roleId = list.get(position).getItemValue();
            }
        });
        // Seeding from entry 0 means a confirm without any grid tap sends an empty string rather
        // than null.
        roleId = list.get(0).getItemValue();
        List<ConfigBean> two = new ArrayList<>();
        two.add(new ConfigBean("", "", "全部"));
        two.add(new ConfigBean("1", "1", "提供服务"));
        two.add(new ConfigBean("2", "2", "需要服务"));
        twoAdapter = new SupplySelectTextAdapter(context, two);
        rcvTwo.setAdapter(twoAdapter);
        rcvTwo.setLayoutManager(new GridLayoutManager(context, 4));
        rcvTwo.addItemDecoration(new GridSpacingItemDecoration(4, 15, false));
        twoAdapter.setOnItemClickListener(new SupplySelectTextAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                twoAdapter.onCheckPosition(position);
                supplyType = two.get(position).getItemValue();
            }
        });
        supplyType = two.get(0).getItemValue();
        //视图点击
        viewOutside.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(mRootView);
    }

    @OnClick({R.id.tv_area_select, R.id.tv_trade_select, R.id.tv_delete, R.id.tv_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_area_select:
                // A new picker is built on each tap; its callback keeps the province code and city
                // and shows the full address text, while the county code is not kept.
                AddressPickerUtils addressPickerUtils = new AddressPickerUtils(context);
                addressPickerUtils.showPickerView();
                addressPickerUtils.setSelectAddressListener(new AddressPickerUtils.SelectAddressListener() {
                    @Override
                    public void addressSelectedSuccess(String address, String ProvinceCode, String city, String CountyCode) {
                        province = ProvinceCode;
                        AssistSupplySelectSlideDialog.this.city = city;
                        tvAreaSelect.setText(address);
                    }
                });
                break;
            case R.id.tv_trade_select:
                if (onClickListener != null) {
                    onClickListener.onIndustryClist();
                }
                break;
            // Resets both texts to empty with their hint, returns both grids to the first cell and
            // clears all five fields to empty strings before notifying the listener.
            case R.id.tv_delete:
                tvAreaSelect.setHint("请选择");
                tvAreaSelect.setText("");
                tvTradeSelect.setHint("请选择");
                tvTradeSelect.setText("");
                oneAdapter.onCheckPosition(0);
                twoAdapter.onCheckPosition(0);
                supplyType = "";//类型 1-提供服务 2-需要服务
                roleId = "";//来源
                province = "";
                city = "";
                industryId = "";
                if (onClickListener != null) {
                    onClickListener.onDelete();
                }
                break;
            // Values are sent as they stand: province, city and industryId are null if nothing was
            // picked and delete was never pressed, while roleId and supplyType are at least empty
            // strings.
            case R.id.tv_sure:
                if (onClickListener != null) {
                    onClickListener.onSure(province, city, industryId, roleId, supplyType);
                }
                dismiss();
                break;
        }
    }

    /**
     * Stores the id for the next confirm and shows the name; tvTradeSelect is assigned only by the
     * binding in onCreate, so calling this before the dialog is created throws
     * NullPointerException.
     */
    public void setIndustryText(String name, String id) {
        industryId = id;
        tvTradeSelect.setText(name);
    }

    public interface OnClickListener {

        void onSure(String province, String city, String industry, String roleId, String supplyType);

        void onDelete();

        void onIndustryClist();
    }

    public void setOnClickListener(OnClickListener listener) {
        this.onClickListener = listener;
    }
}
