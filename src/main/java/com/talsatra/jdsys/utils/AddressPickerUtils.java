/*
 * Loads a province, city and area hierarchy from city.json when constructed and shows it as an
 * options picker dialog at the bottom of the screen. The constructor parses the data into three
 * index-aligned lists, so options2Items and options3Items line up with options1Items by province
 * position. Each call to showPickerView builds a new picker with a custom layout whose finish
 * button returns the current selection. The selection callback turns the positions into names and
 * codes and passes them to the registered SelectAddressListener. If no listener is set when the
 * user confirms, the selection is dropped.
 */
package com.talsatra.jdsys.utils;

import android.app.Dialog;
import android.content.Context;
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
import com.talsatra.jdsys.page.mine.bean.ProviceIdBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * 省市选择弹窗
 */
public class AddressPickerUtils {
    /**
     * Rebuilt on every showPickerView call. The custom layout's buttons refer to this field, so
     * they act on the picker currently shown.
     */
    private OptionsPickerView pvOptions;

    /**
     * options1Items holds the provinces. options2Items[i] holds the cities of province i, and
     * options3Items[i][j] holds the areas of city j in that province; initJsonData fills all
     * three.
     */
    private List<ProviceIdBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<ProviceIdBean.CitylistBean>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<ProviceIdBean.CitylistBean.ArealistBean>>> options3Items = new ArrayList<>();

    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;
    private Context context;

    private Thread thread;
    private Boolean isLoaded;
    private SelectAddressListener selectAddressListener;
    private String tx;

    /**
     * initJsonData runs here, synchronously on the calling thread, so the data is ready before
     * showPickerView is called.
     */
    public AddressPickerUtils(Context context) {
        this.context = context;
        initJsonData(context);
    }

    public void showPickerView() {// 弹出选择器

        //初始化选择器

        pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String province = options1Items.size() > 0 ?
                        options1Items.get(options1).getName() : "";

                // Each level checks that its list is non-empty before indexing, so a province with
                // no cities yields an empty city name and code instead of an exception.
                String city = options2Items.size() > 0
                        && options2Items.get(options1).size() > 0 ?
                        options2Items.get(options1).get(option2).getName() : "";


                String area = options2Items.size() > 0
                        && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(option2).size() > 0 ?
                        options3Items.get(options1).get(option2).get(options3).getName() : "";
                String provinceCode = options1Items.size() > 0 ?
                        options1Items.get(options1).getCode() : "";

                String cityCode = options2Items.size() > 0
                        && options2Items.get(options1).size() > 0 ?
                        options2Items.get(options1).get(option2).getCode() : "";


                String areaCode = options2Items.size() > 0
                        && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(option2).size() > 0 ?
                        options3Items.get(options1).get(option2).get(options3).getCode() : "";
                // The listener gets the province and city names joined with no separator (names A
                // and B give AB), plus the two codes and an empty area code.
                tx = province + city;
                if (selectAddressListener != null) {
                    selectAddressListener.addressSelectedSuccess(tx, provinceCode, cityCode, "");
                }

            }
        }).setLayoutRes(R.layout.activity_picker_custorm, new CustomListener() {

            @Override
            public void customLayout(View v) {
                final TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);

                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData makes the picker call onOptionsSelect with the current wheel
                        // positions, so confirming is what triggers the listener. Cancel only
                        // dismisses the picker.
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
                .setTitleText("城市选择")
                .setLineSpacingMultiplier(2.0f)
                .setDividerColor(context.getResources().getColor(R.color.black))
                .setTextColorCenter(0xFF000000)
                .setContentTextSize(16)
                .isDialog(true)
                .build();

        // Only the province and city lists are passed in, so the picker shows two columns.
        pvOptions.setPicker(options1Items, options2Items);

        Dialog mDialog = pvOptions.getDialog();

        // With isDialog(true) the picker runs inside a Dialog. Its container is widened to full
        // width with zero side margins and pinned to the bottom, and the window uses the
        // picker_view_slide_anim animation.
        if (mDialog != null) {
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

    public void setSelectAddressListener(SelectAddressListener selectAddressListener) {
        this.selectAddressListener = selectAddressListener;
    }

    public interface SelectAddressListener {
        void addressSelectedSuccess(String address, String provinceCode, String cityCode, String areaCode);
    }

    /**
     * For each province, copies its cities into one list and each city's areas into a nested list.
     * Both are appended at the same index, so positions match options1Items.
     */
    private void initJsonData(Context context) {//解析数据
        String addressJsonString = new GetJsonDataUtil().getJson(context, "city.json");
        ArrayList<ProviceIdBean> jsonBean = parseData(addressJsonString);
        options1Items = jsonBean;
        for (int i = 0; i < jsonBean.size(); i++) {
            ArrayList<ProviceIdBean.CitylistBean> cityList = new ArrayList<>();
            ArrayList<ArrayList<ProviceIdBean.CitylistBean.ArealistBean>> province_AreaList = new ArrayList<>();
            for (int j = 0; j < jsonBean.get(i).getCitylist().size(); j++) {
                ProviceIdBean.CitylistBean city = jsonBean.get(i).getCitylist().get(j);
                cityList.add(city);
                ArrayList<ProviceIdBean.CitylistBean.ArealistBean> City_AreaList = new ArrayList<>();
                City_AreaList.addAll(city.getArealist());
                province_AreaList.add(City_AreaList);
            }
            options2Items.add(cityList);
            options3Items.add(province_AreaList);
        }
    }

    /**
     * Gson converts each array element to a bean. Any exception stops parsing and returns the
     * entries read so far, so malformed JSON yields an empty or partial list instead of failing
     * the constructor.
     */
    public ArrayList<ProviceIdBean> parseData(String result) {
        ArrayList<ProviceIdBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                ProviceIdBean entity = gson.fromJson(data.optJSONObject(i).toString(), ProviceIdBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }
}
