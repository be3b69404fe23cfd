/*
 * Loads a list of distribution records and deletes single records through apiServer, passing each
 * reply to a DistributionManageView. Both methods register their call with addDisposable and a
 * BaseObserver built from baseView and true. Successes go to a view callback and error messages go
 * to showError.
 */
package com.talsatra.jdsys.page.mine.presenter;

import com.talsatra.jdsys.base.BaseBean;
import com.talsatra.jdsys.base.BaseObserver;
import com.talsatra.jdsys.base.BasePresenter;
import com.talsatra.jdsys.base.BaseResponse;

public class DistributionManagePresenter extends BasePresenter<DistributionManageView> {
    public DistributionManagePresenter(DistributionManageView baseView) {
        super(baseView);
    }

    public void getDistuibutionList(BaseBean basePageBean) {
        addDisposable(apiServer.getDistuibutionList(basePageBean), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse t) {
                ((DistributionManageView) baseView).successDistributionList(t);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    /**
     * position is held only by the observer and handed back with the response, so the view can
     * match the reply to the row that was deleted.
     */
    public void deleteDistuibution(String id, int position) {
        addDisposable(apiServer.deleteDistuibution(id), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse t) {
                baseView.successDelete(t, position);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });

    }
}
