// Stand-in for Android-PickerView 4.x (com.contrarywind:Android-PickerView), which no registry here serves.
package com.contrarywind.interfaces;

/** An option object shows getPickerViewText() on the wheel (other objects show toString()). */
public interface IPickerViewData {
    String getPickerViewText();
}
