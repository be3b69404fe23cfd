/*
 * Shows a full-screen filter dialog that slides in from the right and lets the user pick one of
 * three status options from a three-column grid. A field keeps the chosen option's id: grid taps
 * update it, and the delete action resets it to the first option. The confirm action passes the id
 * to the registered OnClickListener and then dismisses the dialog. Tapping the outside view closes
 * the dialog without any callback.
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

import com.talsatra.jdsys.R;
import com.talsatra.jdsys.page.activity.adapter.ActivitySelectTextAdapter;
import com.talsatra.jdsys.page.activity.bean.ActivitySelectBean;
import com.talsatra.jdsys.view.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动筛选弹窗
 */
public class ActivitySelectSlideDialog extends AlertDialog {

    /**
     * Kept so that onCreate can inflate the layout and build the adapter with it.
     */
    private Context context;
    private View mRootView;
    @BindView(R.id.rcv_cooperation_type)
    RecyclerView rcvCooperationType;
    @BindView(R.id.rcv_maturity)
    RecyclerView rcvMaturity;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.view_outside)
    View viewOutside;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    private OnClickListener onClickListener;
    /**
     * The id of the currently checked option. It starts as the first option's id, and it is the
     * value onSure receives.
     */
    private String id;
    @BindView(R.id.tv_trade_select)
    TextView tvTradeSelect;
    @BindView(R.id.tv_type)
    TextView tvType;

    MyDialogListener myDialogListener;

    //自定义回调监听
    public interface MyDialogListener {
        void onItemClick(String id);

        void onIndustryClist();
    }

    public void setMyDialogListener(MyDialogListener myDialogListener) {
        this.myDialogListener = myDialogListener;
    }

    /**
     * Applies the MyCommonDialog style; the views are not inflated until onCreate runs.
     */
    public ActivitySelectSlideDialog(Context context) {
        super(context, R.style.MyCommonDialog);
        this.context = context;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every show, so gravity, animation and size are reapplied each time. MATCH_PARENT
        // on both sides makes the dialog window cover the whole screen.
        Window dialogWindow = this.getWindow();

        dialogWindow.setGravity(Gravity.END | Gravity.TOP);//靠右上
        //获取对话框当前的参数值
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        //设置窗口动画
        dialogWindow.setWindowAnimations(R.style.RightmAnimation);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;//设置宽度充满屏幕
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;//设置高度充满屏幕
        dialogWindow.setAttributes(lp);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRootView = LayoutInflater.from(context).inflate(R.layout.activity_activity_select, null);
        // Binding has to come before the listeners below, since they are attached to the bound
        // fields. Binding against mRootView finds the views before setContentView attaches that
        // root.
        ButterKnife.bind(this, mRootView);
        List<ActivitySelectBean> mListMaturity = new ArrayList<>();
        // The first option, labelled for all, carries an empty id. The ids of every option are
        // passed to onSure unchanged.
        mListMaturity.add(new ActivitySelectBean("", "全部"));
        mListMaturity.add(new ActivitySelectBean("1", "进行中"));
        mListMaturity.add(new ActivitySelectBean("3", "已结束"));

        id = mListMaturity.get(0).getId();
        ActivitySelectTextAdapter adapter = new ActivitySelectTextAdapter(context, mListMaturity);
        rcvMaturity.setAdapter(adapter);
        rcvMaturity.setLayoutManager(new GridLayoutManager(context, 3));
        rcvMaturity.addItemDecoration(new GridSpacingItemDecoration(3, 20, false));
        adapter.setOnItemClickListener(new ActivitySelectTextAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                // Updates the adapter's checked row and the stored id together, so the highlight
                // and the value sent on confirm stay in step.
                adapter.onCheckPosition(position);
                id = mListMaturity.get(position).getId();
            }
        });
        viewOutside.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySelectSlideDialog.this.dismiss();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onSure(id);
                }
                // Runs whether or not a listener is set, so confirm always closes the dialog.
                ActivitySelectSlideDialog.this.dismiss();
            }
        });
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting an empty id and checking position 0 keep the field and the highlight on
                // the same first option; the dialog stays open.
                id = "";
                if (onClickListener != null) {
                    onClickListener.onDelete();
                }
                adapter.onCheckPosition(0);
            }
        });
        setContentView(mRootView);
    }

    /**
     * The field is read at click time, so the listener can be set before or after the dialog is
     * shown.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Inside this class, this nested type hides the OnClickListener inherited from
     * DialogInterface, so the field and setter above refer to this interface.
     */
    public interface OnClickListener {
        void onSure(String id);

        void onDelete();

        void onIndustryClist();
    }
}
