/*
 * Shows a full-screen filter panel that slides in from the top-end corner and collects a region,
 * an industry, an education level and a work-experience range. onCreate inflates and binds the
 * layout and fills two four-column grids: one from the caller's list, and one from a fixed
 * five-entry experience list. Taps on grid items update the string fields that onClick later
 * reads. The industry choice comes from outside: a tap asks the OnClickListener, and the caller
 * answers through setIndustryText. Confirm passes the fields to onSure and dismisses the dialog,
 * while reset clears them and calls onDelete.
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

public class TechPeopleSelectSlideDialog extends AlertDialog {
    private Context context;
    @BindView(R.id.tv_area_select)
    TextView tvAreaSelect;
    @BindView(R.id.tv_trade_select)
    TextView tvTradeSelect;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.rcv_edu)
    RecyclerView rcvEdu;
    @BindView(R.id.rcv_area)
    RecyclerView rcvYear;
    @BindView(R.id.view_outside)
    View viewOutside;
    /**
     * The adapters are created in onCreate, so the reset branch of onClick relies on the dialog
     * having been created first.
     */
    private SupplySelectTextAdapter edyAdapter, workYearAdapter;
    private List<ConfigBean> eduLists = new ArrayList<>();
    private TechPeopleSelectSlideDialog.OnClickListener onClickListener;
    /**
     * Both values stay null until set; education gets a default in onCreate, but experience stays
     * null until a year item is tapped.
     */
    private String education, experience;

    public void setMyDialogListener(TechPeopleSelectSlideDialog.MyDialogListener myDialogListener) {
        this.myDialogListener = myDialogListener;
    }

    TechPeopleSelectSlideDialog.MyDialogListener myDialogListener;

    /**
     * The list is read at index 0 in onCreate, so it must hold at least one item or creation
     * throws.
     */
    public TechPeopleSelectSlideDialog(Context context, List<ConfigBean> eduLists) {
        super(context, R.style.MyCommonDialog);
        this.context = context;
        this.eduLists = eduLists;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Applied on every start, so gravity, animation and the match-parent size are reapplied
        // each time the dialog is shown.
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.TOP | Gravity.END);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setWindowAnimations(R.style.RightmAnimation);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRootView = LayoutInflater.from(context).inflate(R.layout.dialog_tech_people_select, null);
        // Views are bound against the inflated root before setContentView, so the fields are ready
        // while the grids are set up below.
        ButterKnife.bind(this, mRootView);
        edyAdapter = new SupplySelectTextAdapter(context, eduLists);
        rcvEdu.setAdapter(edyAdapter);
        rcvEdu.setLayoutManager(new GridLayoutManager(context, 4));
        rcvEdu.addItemDecoration(new GridSpacingItemDecoration(4, 15, false));
        edyAdapter.setOnItemClickListener(new SupplySelectTextAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int pos) {
                edyAdapter.onCheckPosition(pos);
                // The item's value is stored, not its position, so onSure receives the value taken
                // from the bean.
                education = eduLists.get(pos).getItemValue();
            }
        });
        // Education starts as the first entry's value, so confirming without a tap sends that
        // value.
        education = eduLists.get(0).getItemValue();
        List<ConfigBean> yearList = new ArrayList<>();
        yearList.add(new ConfigBean("0", "0", "不限"));
        yearList.add(new ConfigBean("1", "1", "1-3年"));
        yearList.add(new ConfigBean("2", "2", "3-5年"));
        yearList.add(new ConfigBean("3", "3", "5-10年"));
        yearList.add(new ConfigBean("4", "4", "10年以上"));
        workYearAdapter = new SupplySelectTextAdapter(context, yearList);
        rcvYear.setAdapter(workYearAdapter);
        rcvYear.setLayoutManager(new GridLayoutManager(context, 4));
        rcvYear.addItemDecoration(new GridSpacingItemDecoration(4, 15, false));
        workYearAdapter.setOnItemClickListener(new SupplySelectTextAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int pos) {
                workYearAdapter.onCheckPosition(pos);
                // Reads the local yearList captured by the listener; the five fixed entries carry
                // values "0" to "4".
                experience = yearList.get(pos).getItemValue();
            }
        });
        // The window fills the screen, so touches beside the panel land on this view and close the
        // dialog.
        viewOutside.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TechPeopleSelectSlideDialog.this.dismiss();
            }
        });
        setContentView(mRootView);
    }

    /**
     * 需要填充到Dialog中的布局
     */
    private View mRootView;

    @OnClick({R.id.tv_area_select, R.id.tv_trade_select, R.id.tv_delete, R.id.tv_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_area_select:
                // A new picker is made on each tap; its listener writes the chosen ids into the
                // fields and shows the address text.
                AddressPickerUtils utils = new AddressPickerUtils(context);
                utils.showPickerView();
                utils.setSelectAddressListener(new AddressPickerUtils.SelectAddressListener() {
                    @Override
                    public void addressSelectedSuccess(String address, String provinceId,
                                                       String cityId, String districtId) {
                        province = provinceId;
                        city = cityId;
                        district = districtId;
                        tvAreaSelect.setText(address);
                    }
                });
                break;
            case R.id.tv_trade_select:
                // Only forwards the request; the chosen industry arrives later through
                // setIndustryText.
                if (onClickListener != null) {
                    onClickListener.onIndustryClist();
                }
                break;
            case R.id.tv_delete:
                tvAreaSelect.setHint("请选择");
                tvAreaSelect.setText("");
                tvTradeSelect.setHint("请选择");
                tvTradeSelect.setText("");
                // Both grids show their first item as checked, but education and experience become
                // empty strings, so a confirm right after reset sends empty values unless an item
                // is tapped again.
                edyAdapter.onCheckPosition(0);
                workYearAdapter.onCheckPosition(0);
                province = "";
                city = "";
                district = "";
                industryId = "";
                education = "";
                experience = "";
                if (onClickListener != null) {
                    onClickListener.onDelete();
                }
                break;
            case R.id.tv_sure:
                if (onClickListener != null) {
                    // Passes the province, city and industry id, plus the two grid values; any
                    // field not yet set is passed as null.
                    onClickListener.onSure(province, city, industryId, education, experience);
                }
                dismiss();
                break;
        }
    }

    private String industryId, province, city, district;

    /**
     * Writes to a view bound in onCreate, so it must be called only after the dialog has been
     * shown at least once.
     */
    public void setIndustryText(String item, String industryId) {
        this.industryId = industryId;
        tvTradeSelect.setText(item);
    }


    public interface OnClickListener {
        void onIndustryClist();

        /**
         * The workYear argument receives the experience value held by the dialog.
         */
        void onSure(String province, String city, String industryId,
                    String education, String workYear);

        void onDelete();

    }

    public void setOnClickListener(TechPeopleSelectSlideDialog.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface MyDialogListener {
        void onItemClick(String region);

        void onIndustryClist();
    }


}
