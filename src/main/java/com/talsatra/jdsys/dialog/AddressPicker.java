/*
 * Builds a three-level province, city and area picker from a JSON asset and reports the chosen
 * names through OnAddressLoadListener. initAddress posts a load message to a Handler, which starts
 * a worker thread once per instance. The worker parses the asset into three index-aligned lists
 * and posts a success message. The Handler then builds and shows the picker dialog on its own
 * thread. The worker fills the lists and showPickerView and the selection callback read them, so
 * the data must be loaded before the picker is shown.
 */
package com.talsatra.jdsys.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.talsatra.jdsys.R;
import com.talsatra.jdsys.dialog.bean.JsonBean;
import com.talsatra.jdsys.utils.GetJsonDataUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * 地区选择器
 */
public class AddressPicker {
    private OnAddressLoadListener onAddressLoadListener;

    public void setOnAddressLoadListener(OnAddressLoadListener onAddressLoadListener) {
        this.onAddressLoadListener = onAddressLoadListener;
    }

    public interface OnAddressLoadListener {
        void onSuccess(String province, String city, String area);
    }


    /**
     * The three lists are index-aligned: options2Items.get(i) holds the city names of province i,
     * and options3Items.get(i).get(c) holds the areas of city c in that province.
     */
    private List<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    private static boolean isLoaded = false;
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;

    private Thread thread;
    private Context context;

    /**
     * A Handler made with no arguments binds to the Looper of the thread that constructs
     * AddressPicker. That thread therefore needs a Looper, and it decides which thread
     * showPickerView runs on.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    // Because thread stays set after the first load, a later initAddress on the
                    // same instance starts no new parse and posts no new success message, so it
                    // does not show the picker again.
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 子线程中解析省市区数据
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;

                case MSG_LOAD_SUCCESS:
                    // 显示选择器
                    showPickerView();
                    break;
                default:
                    break;
            }
        }
    };
    private OptionsPickerView pvOptions;

    /**
     * Builds a new picker from the current lists on every call, so the lists must already be
     * filled or the wheels come up empty.
     */
    public void showPickerView() {// 弹出选择器

        pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String province = "";
                // Selecting positions 0, 1 and 2 yields the first province's name, the second city
                // of that province and the third area of that city. Empty lists leave the matching
                // string empty.
                if (options1Items.size() > 0)
                    province = options1Items.get(options1).getPickerViewText();
                String city = "";
                if (options2Items.size() > 0 && options2Items.get(options1).size() > 0)
                    city = options2Items.get(options1).get(options2);
                String area = "";
                //如果是无地址数据的省份，以下判断会出现数组越界的情况
                if (options2Items.size() > 0
                        && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(options2).size() > 0) {
                    area = options3Items.get(options1).get(options2).get(options3);
                }
                if (onAddressLoadListener != null) {
                    onAddressLoadListener.onSuccess(province, city, area);
                }
            }
        })
                .setLayoutRes(R.layout.activity_picker_custorm, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                        TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData passes the wheels' current positions to the
                                // OnOptionsSelectListener above before the dialog closes; cancel
                                // closes it without reporting anything.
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
                .setLineSpacingMultiplier(2.f)
                .setContentTextSize(16)
                .isDialog(true)
                .build();

        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        Dialog mDialog = pvOptions.getDialog();
        if (mDialog != null) {

            // Full width and wrap-content height, anchored at the bottom with no side margins, so
            // the picker spans the screen width along the bottom edge.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvOptions.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }

        }
        pvOptions.show();
    }

    /**
     * The Context is stored and later used by the worker to read assets and by showPickerView to
     * build the picker.
     */
    public void initAddress(Context context) {
        this.context = context;
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
    }

    private void initJsonData() {//解析数据

        /**
         * 注意：assets 目录下的Json文件仅供参考，实际使用可自行替换文件
         * 关键逻辑在于循环体
         *
         * */
        String JsonData = new GetJsonDataUtil().getJson(context, "province.json");//获取assets目录下的json文件数据

        // On a parse error this returns the entries read before the failure. The code below still
        // builds lists from them and requests the picker.
        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         *
         * 注意：如果是添加的JavaBean实体，则实体类需要实现 IPickerViewData 接口，
         * PickerView会通过getPickerViewText方法获取字符串显示出来。
         */
        options1Items = jsonBean;

        // For each province, in order, builds one city list and one area list per city, so the
        // picker's wheel positions map straight back to these indexes.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                // Area names are copied into a fresh list for each city rather than keeping the
                // bean's own list.
                City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }
            /**
             * 添加城市数据
             */
            options2Items.add(CityList);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }

        // Hands control back to the Handler's thread, where MSG_LOAD_SUCCESS leads to
        // showPickerView.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);

    }

    /**
     * Parses the text as a JSON array and converts each element to a JsonBean with Gson. Results
     * are kept in array order, so the order of provinces in the picker matches the asset's order.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                // optJSONObject returns null for an element that is not an object, which makes
                // toString throw. That case, bad array text or a Gson error all land in the catch
                // and end the loop, keeping the entries parsed so far.
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }
}
