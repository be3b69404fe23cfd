/*
 * Shows a full-screen filter panel that keeps the user's picks in string fields and hands them to
 * the host on confirm. onCreate turns the maturity and cooperation-way config lists into two
 * four-column chip grids, and a chip tap stores that item's value. Area codes come from an address
 * picker. The industry is chosen by the host after onIndustryClist and returned through
 * setIndustryText. Delete clears every field to an empty string and calls onDelete; confirm passes
 * all six values to onSure and closes the panel.
 */
package com.talsatra.jdsys.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talsatra.jdsys.R;
import com.talsatra.jdsys.page.mine.bean.AllConfigBean;
import com.talsatra.jdsys.page.mine.bean.ConfigBean;
import com.talsatra.jdsys.page.supply.adapter.SupplySelectTextAdapter;
import com.talsatra.jdsys.utils.AddressPickerUtils;
import com.talsatra.jdsys.view.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen filter panel anchored top-right. It collects area codes, an industry id, a
 * maturity value and a cooperation way, then passes them to OnClickListener.onSure when the user
 * taps confirm.
 */
public class SupplySelectSlideDialog extends AlertDialog {

    /**
     * Filled by ButterKnife in onCreate from the inflated layout, so each of these is null until
     * the dialog has been created.
     */
    @BindView(R.id.tv_area_select)
    TextView tvAreaSelect;
    @BindView(R.id.tv_trade_select)
    TextView tvTradeSelect;
    @BindView(R.id.rcv_maturity)
    RecyclerView rcvMaturity;
    @BindView(R.id.rcv_cooperation_type)
    RecyclerView rcvCooperationType;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.view_outside)
    View viewOutside;


    /**
     * Used for inflating the layout, building the adapters and creating the address picker.
     */
    private Context context;
    private View mRootView;

    private SupplySelectTextAdapter rcvCooperationAdapter;//合作方式
    private SupplySelectTextAdapter maturityAdapter;//成熟度

    /**
     * Current selections. Each is null until the user picks something, and Delete sets it to an
     * empty string, so onSure can receive either value for a field that was never chosen.
     */
    private String province, city, district, industryId, maturity, companyWay;
    MyDialogListener myDialogListener;
    /**
     * Read only in onCreate. Later changes to the bean do not rebuild the grids.
     */
    private AllConfigBean allConfigBean;

    private OnClickListener onClickListener;

    public SupplySelectSlideDialog(Context context, AllConfigBean allConfigBean) {
        super(context, R.style.MyCommonDialog);
        this.context = context;
        this.allConfigBean = allConfigBean;
    }

    public void setMyDialogListener(MyDialogListener l) {
        myDialogListener = l;
    }

    /**
     * Runs on every show, so the top-end gravity, the slide animation and the full-window size are
     * applied again each time the panel opens.
     */
    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        window.setGravity(Gravity.TOP | Gravity.END);
        //设置弹出动画
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setWindowAnimations(R.style.RightmAnimation);
        //设置对话框大小
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated with no parent and bound before the grids are set up, because the setup below
        // uses the bound views.
        mRootView = LayoutInflater.from(context).inflate(R.layout.activity_supply_select, null);
        ButterKnife.bind(this, mRootView);

        // If either list is null or empty, its grid simply has no chips.
        List<AllConfigBean.MaturityBean> maturityBeans = allConfigBean.getMaturity();
        List<AllConfigBean.CooperationWayBean> cooperationWayBeans = allConfigBean.getCooperation_way();

        List<ConfigBean> maturityList = new ArrayList<>();
        List<ConfigBean> cooperationWayList = new ArrayList<>();

        // Copies each config entry into a ConfigBean so both grids can use the same adapter type.
        if (maturityBeans != null && maturityBeans.size() > 0) {
            for (int i = 0; i < maturityBeans.size(); i++) {
                ConfigBean configBean = new ConfigBean();
                configBean.setItemId(maturityBeans.get(i).getItemId());
                configBean.setItemText(maturityBeans.get(i).getItemText());
                configBean.setItemValue(maturityBeans.get(i).getItemValue());
                maturityList.add(configBean);

            }
        }

        if (cooperationWayBeans != null && cooperationWayBeans.size() > 0) {
            for (int i = 0; i < cooperationWayBeans.size(); i++) {
                ConfigBean configBean = new ConfigBean();
                configBean.setItemId(cooperationWayBeans.get(i).getItemId());
                configBean.setItemText(cooperationWayBeans.get(i).getItemText());
                configBean.setItemValue(cooperationWayBeans.get(i).getItemValue());
                cooperationWayList.add(configBean);
            }
        }

//合作方式
        rcvCooperationAdapter = new SupplySelectTextAdapter(context, cooperationWayList);
        rcvCooperationType.setAdapter(rcvCooperationAdapter);
        rcvCooperationType.setLayoutManager(new GridLayoutManager(context, 4));
        rcvCooperationType.addItemDecoration(new GridSpacingItemDecoration(4, 15, false));
        // A tap checks the chip and stores its itemValue, not its itemId. For example, tapping
        // position 2 stores cooperationWayList.get(2).getItemValue() in companyWay.
        rcvCooperationAdapter.setOnItemClickListener(new SupplySelectTextAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                rcvCooperationAdapter.onCheckPosition(position);
                companyWay = cooperationWayList.get(position).getItemValue();
            }
        });
        //成熟度
        maturityAdapter = new SupplySelectTextAdapter(context, maturityList);
        rcvMaturity.setAdapter(maturityAdapter);
        rcvMaturity.setLayoutManager(new GridLayoutManager(context, 4));
        rcvMaturity.addItemDecoration(new GridSpacingItemDecoration(4, 15, false));
        // Same rule for maturity: the tapped position indexes maturityList, which is the list the
        // adapter was built from.
        maturityAdapter.setOnItemClickListener(new SupplySelectTextAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                maturityAdapter.onCheckPosition(position);
                maturity = maturityList.get(position).getItemValue();
            }
        });
//空白处
        viewOutside.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Sets the content only after binding and grid setup are done.
        setContentView(mRootView);

    }


    @OnClick({R.id.tv_area_select, R.id.tv_trade_select, R.id.tv_delete, R.id.tv_sure})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.tv_area_select:
                // Creates a new picker on each tap. Its callback stores the three codes in order
                // (province, city, district) and shows the returned text.
                AddressPickerUtils addressPickerUtils = new AddressPickerUtils(context);
                addressPickerUtils.showPickerView();

                addressPickerUtils.setSelectAddressListener(new AddressPickerUtils.SelectAddressListener() {
                    @Override
                    public void addressSelectedSuccess(String tx, String opt1code, String opt2code, String opt3code) {

                        province = opt1code;
                        city = opt2code;
                        district = opt3code;

                        tvAreaSelect.setText(tx);


                    }
                });
                break;

            case R.id.tv_trade_select:
                // Industry choice is left to the host, which is expected to answer with
                // setIndustryText.
                if (onClickListener != null) onClickListener.onIndustryClist();
                break;

            // Clears both labels back to their hint and checks the first chip in each grid. The
            // stored values still become empty strings rather than the first chip's value.
            case R.id.tv_delete:
                tvAreaSelect.setHint("请选择");
                tvAreaSelect.setText("");
                tvTradeSelect.setHint("请选择");
                tvTradeSelect.setText("");
                rcvCooperationAdapter.onCheckPosition(0);
                maturityAdapter.onCheckPosition(0);
                province = "";
                city = "";
                district = "";
                industryId = "";
                maturity = "";
                companyWay = "";
                if (onClickListener != null) onClickListener.onDelete();
                break;
            case R.id.tv_sure:
                // The panel is dismissed even when no listener has been set, in which case the
                // selections are dropped.
                if (onClickListener != null)
                    onClickListener.onSure(province, city, district, industryId, maturity, companyWay);
                dismiss();
                break;

        }
    }

    public interface MyDialogListener {
        void onIndustryClist();

        void onItemClick(String year);

    }

    /**
     * Needs onCreate to have run first, because tvTradeSelect is bound only there.
     */
    public void setIndustryText(String industry, String id) {
        industryId = id;
        tvTradeSelect.setText(industry);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * onSure receives, in order, province, city, district, industryId, maturity and companyWay.
     */
    public interface OnClickListener {
        void onDelete();

        void onSure(String province, String city, String area, String job, String matue, String companyWay);

        void onIndustryClist();

    }


}
