/*
 * Shows a full-screen team filter panel that collects area codes, an industry id and a role key,
 * then reports them to the host. onCreate fills a three-column grid from the given team list, and
 * a tap stores that item's role key. The export constructor hides the team section. Area comes
 * from an address picker, and the industry comes from the host through setIndustryText after
 * onIndustryClist. Delete resets every value to null; confirm sends five values to onSure and
 * closes the panel.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talsatra.jdsys.R;
import com.talsatra.jdsys.page.main.adapter.TeamSelectAdapter;
import com.talsatra.jdsys.page.main.bean.SysListBean;
import com.talsatra.jdsys.utils.AddressPickerUtils;
import com.talsatra.jdsys.view.GridSpacingItemDecoration;

import java.util.List;

/**
 * Filter dialog with the same top-right full-screen layout as the supply filter, but it selects a
 * team role instead of maturity and cooperation way.
 */
public class TeamSelectSlideDialog extends AlertDialog {

    @BindView(R.id.tv_area_select)
    TextView tvAreaSelect;
    @BindView(R.id.tv_trade_select)
    TextView tvTradeSelect;
    @BindView(R.id.rcv_team)
    RecyclerView rcvTeam;
    @BindView(R.id.ll_team)
    LinearLayout llTeam;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.view_outside)
    View viewOutside;


    private Context context;

    private View mRootView;

    private TeamSelectAdapter adapter;
    /**
     * The click handler indexes this list by adapter position, so it must stay in step with the
     * data the adapter was given.
     */
    private List<SysListBean> list;

    /**
     * Null until chosen, and Delete sets them back to null, so onSure receives null for anything
     * never picked.
     */
    private String province, city, district, industryId, roleKey;


    MyDialogListener myDialogListener;
    private TeamSelectSlideDialog.OnClickListener onClickListener;
    /**
     * False with the two-argument constructor, so the team section is shown.
     */
    private boolean isExport;

    public TeamSelectSlideDialog(Context context, List<SysListBean> list) {
        super(context, R.style.MyCommonDialog);
        this.context = context;
        this.list = list;
    }

    public TeamSelectSlideDialog(Context context, List<SysListBean> list, boolean isExport) {
        super(context, R.style.MyCommonDialog);
        this.context = context;
        this.list = list;
        this.isExport = isExport;
    }

    public void setMyDialogListener(MyDialogListener l) {
        myDialogListener = l;
    }


    /**
     * Applied on every show, so the position, animation and full-window size are set each time the
     * panel opens.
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

        mRootView = LayoutInflater.from(context).inflate(R.layout.activity_team_select, null);
        ButterKnife.bind(this, mRootView);
        // With isExport set, the grid is still filled but its section is hidden, so roleKey stays
        // null.
        llTeam.setVisibility(isExport ? View.GONE : View.VISIBLE);
//团队
        adapter = new TeamSelectAdapter(context, list);
        rcvTeam.setAdapter(adapter);
        // Three columns here, and the spacing decoration is given the same column count so its
        // gaps match the layout.
        rcvTeam.setLayoutManager(new GridLayoutManager(context, 3));
        rcvTeam.addItemDecoration(new GridSpacingItemDecoration(3, 15, false));
        adapter.setOnItemClickListener(new TeamSelectAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                adapter.onCheckPosition(position);
                // Stores the tapped item's role key. For example, tapping position 1 stores
                // list.get(1).getRoleKey().
                roleKey = list.get(position).getRoleKey();
            }
        });
//空白处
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
                // Creates a new picker on each tap. Its callback stores province, city and
                // district codes and shows the returned text.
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
                // The host picks the industry and sends it back through setIndustryText.
                if (onClickListener != null) onClickListener.onIndustryClist();
                break;

            // Checks the first team chip in the grid, but roleKey becomes null rather than that
            // chip's key.
            case R.id.tv_delete:
                tvAreaSelect.setHint("请选择");
                tvAreaSelect.setText("");
                tvTradeSelect.setHint("请选择");
                tvTradeSelect.setText("");
                adapter.onCheckPosition(0);
                province = null;
                city = null;
                district = null;
                industryId = null;
                roleKey = null;
                if (onClickListener != null) onClickListener.onDelete();
                break;
            case R.id.tv_sure:
                // Dismisses even when no listener is set.
                if (onClickListener != null)
                    onClickListener.onSure(province, city, district, industryId, roleKey);
                dismiss();
                break;

        }
    }

    public interface MyDialogListener {
        void onIndustryClist();

        void onItemClick(String year);

    }

    /**
     * Call only after onCreate, because tvTradeSelect is bound there.
     */
    public void setIndustryText(String industry, String id) {
        industryId = id;
        tvTradeSelect.setText(industry);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onDelete();

        /**
         * Arguments arrive as province, city, district, industryId and roleKey.
         */
        void onSure(String province, String city, String area, String job, String role);

        void onIndustryClist();

    }
}
