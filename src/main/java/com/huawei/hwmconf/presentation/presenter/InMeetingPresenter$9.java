/*
 * Click listener for a popup that dismisses the popup and opens the presenter's more menu, with
 * that work routed through the UiHook aspect. The static part that describes onClick is built
 * once, when the class loads. Each click builds a join point from that static part and packs the
 * listener, the view and the join point into a closure. The closure goes to the hook's
 * around-click advice, which reaches onClick_aroundBody0 through it.
 */
package com.huawei.hwmconf.presentation.presenter;

import android.view.View;

import com.huawei.hwmcommonui.ui.popup.dialog.popuplayout.PopupLayout;
import com.huawei.hwmfoundation.hook.uihook.UiHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class InMeetingPresenter$9 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart;
    final InMeetingPresenter presenter;
    final PopupLayout popupLayout;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("InMeetingPresenter.java", InMeetingPresenter$9.class);
        onClickStaticPart = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "onClick", "com.huawei.hwmconf.presentation.presenter.InMeetingPresenter$9",
                "android.view.View", "v", "", "void"), 1734);
    }

    InMeetingPresenter$9(InMeetingPresenter presenter, PopupLayout layout) {
        this.presenter = presenter;
        this.popupLayout = layout;
    }

    /**
     * The popup is dismissed first, then the more menu opens, anchored on the clicked view.
     */
    static final void onClick_aroundBody0(InMeetingPresenter$9 listener, View view, JoinPoint point) {
        listener.popupLayout.dismiss();
        listener.presenter.showMoreMenu(view);
    }

    @Override
    public void onClick(View view) {
        try {
            // The click body runs through the UiHook aspect
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, view);
            UiHook hook = UiHook.aspectOf();
            Object[] args = {this, view, point};
            hook.aroundJoinClickPoint(new InMeetingPresenter$9$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // rethrow lets any throwable from the advice, checked ones included, leave onClick
            // unwrapped; because it always throws, its return value is never used.
            throw rethrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
