// Stand-in for Android-PickerView 4.x (com.contrarywind:Android-PickerView), which no registry here serves.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Called with the inflated custom layout (setLayoutRes) so the caller can wire its buttons. */
public interface CustomListener {
    void customLayout(View v);
}
