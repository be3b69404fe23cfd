/*
 * Shows a bottom-sheet wheel picker for a list of ConfigBean items and reports the chosen item's
 * text and value through OnClickListener. showPickerView builds the display strings from the list
 * in order. It then builds the picker with a custom header layout whose finish button confirms and
 * whose cancel button only closes. After showing the picker it restyles the dialog window. The
 * listener is read only when a selection arrives, so it must be set before the user confirms.
 */
package com.talsatra.jdsys.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.talsatra.jdsys.R;
import com.talsatra.jdsys.page.mine.bean.ConfigBean;

import java.util.ArrayList;
import java.util.List;

public class ConfigPickerView {
    private OnClickListener onClickListener;
    private Context context;
    private List<ConfigBean> configBeanList;
    private OptionsPickerView pvOptions;
    /**
     * Title shown in the header; a null value displays as the text "null" because customLayout
     * appends an empty string to it.
     */
    private String name;

    public ConfigPickerView(Context context, List<ConfigBean> list, String name) {
        this.context = context;
        this.configBeanList = list;
        this.name = name;
    }

    public void showPickerView() {
        List<String> stringList = new ArrayList<>();
        // A null list shows nothing; an empty list still builds and shows a picker with no rows.
        if(configBeanList==null){
            return;
        }
        for (int i = 0; i < configBeanList.size(); i++) {
            stringList.add(configBeanList.get(i).getItemText());
        }

        pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes configBeanList directly, which holds because stringList was
                // filled from it in the same order; example: the third wheel row gives
                // configBeanList.get(2).
                if (onClickListener != null) {
                    onClickListener.onClick(configBeanList.get(options1).getItemText(),
                            configBeanList.get(options1).getItemValue());
                }
            }
        })
                .setLayoutRes(R.layout.activity_picker_custorm, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvName = v.findViewById(R.id.tv_name);
                        TextView tvCancel = v.findViewById(R.id.tv_cancel);
                        TextView tvFinish = v.findViewById(R.id.tv_finish);
                        tvName.setText(name + "");
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData hands the current wheel position to the select
                                // listener above before the picker closes; cancel skips it, so
                                // cancelling reports nothing.
                                pvOptions.returnData();
                                pvOptions.dismiss();
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvOptions.dismiss();
                            }
                        });

                    }
                })
                .setLineSpacingMultiplier(2)
                .setContentTextSize(16)
                .isDialog(true)
                .build();
        pvOptions.setPicker(stringList);
        Dialog mDialog = pvOptions.getDialog();
        pvOptions.show();

        if (mDialog != null) {
            // Clearing the background and using full width with wrapped height makes the sheet
            // span the screen from edge to edge; bottom gravity pins it to the bottom.
            Window window = mDialog.getWindow();
            if (window != null) {
                //去除window默认背景，不然左右两边会有留白
                window.setBackgroundDrawable(new ColorDrawable(0));
                //设置窗口布局
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            //设置窗口背景
            window.setBackgroundDrawableResource(R.drawable.shape_white_top_background_20_dp);
            //设置窗口显示在底部
            window.setGravity(Gravity.BOTTOM);
        }

    }

    public interface OnClickListener {

        void onClick(String name, String code);
    }

    public void setOnClickListener(ConfigPickerView.OnClickListener mOnClickListener) {
        this.onClickListener = mOnClickListener;
    }
}
