// Stand-in for Android-PickerView 4.x (com.contrarywind:Android-PickerView), which no registry here serves.
// Up to three linked wheels: the second shows the list of the first's choice, the third the list
// of the first two. Items show IPickerViewData.getPickerViewText(), else toString().
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;
    private final Wheel wheel1, wheel2, wheel3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheel1 = addWheel(() -> fill2());
        wheel2 = addWheel(() -> fill3());
        wheel3 = addWheel(() -> { });
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        wheel2.setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        wheel3.setVisibility(options3Items == null ? View.GONE : View.VISIBLE);
        wheel1.setLabels(labels(options1Items));
        fill2();
    }

    private void fill2() {
        int o1 = wheel1.getValue();
        wheel2.setLabels(labels(options2Items != null && o1 < options2Items.size() ? options2Items.get(o1) : null));
        fill3();
    }

    private void fill3() {
        int o1 = wheel1.getValue(), o2 = wheel2.getValue();
        List<List<T>> of1 = options3Items != null && o1 < options3Items.size() ? options3Items.get(o1) : null;
        wheel3.setLabels(labels(of1 != null && o2 < of1.size() ? of1.get(o2) : null));
    }

    private static String[] labels(List<?> items) {
        if (items == null) {
            return new String[0];
        }
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            Object item = items.get(i);
            labels[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        return labels;
    }

    /** Reports the current positions to the select listener (without closing the picker). */
    public void returnData() {
        report(null);
    }

    @Override
    protected void onSubmit(View v) {
        report(v);
    }

    private void report(View v) {
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(wheel1.getValue(), wheel2.getValue(), wheel3.getValue(), v);
        }
    }
}
