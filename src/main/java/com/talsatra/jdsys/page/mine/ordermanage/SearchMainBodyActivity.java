/*
 * Search screen that returns an id and a name to its caller. Each non-empty change in the search
 * box asks the presenter for a search, and successSearchBody fills the list with the matches.
 * Tapping a match puts that entry's id and name into the result with RESULT_OK and closes the
 * screen. The other OrderManageView callbacks have empty bodies here.
 */
package com.talsatra.jdsys.page.mine.ordermanage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talsatra.jdsys.R;
import com.talsatra.jdsys.base.BaseBean;
import com.talsatra.jdsys.base.BaseMvpActivity;
import com.talsatra.jdsys.base.BaseResponse;
import com.talsatra.jdsys.page.mine.ordermanage.adapter.SearchMainBodyAdapter;
import com.talsatra.jdsys.page.mine.ordermanage.bean.MainBodySearchBean;
import com.talsatra.jdsys.page.mine.ordermanage.bean.OrderDetilsBean;
import com.talsatra.jdsys.page.mine.ordermanage.bean.OrderListBean;
import com.talsatra.jdsys.page.mine.presenter.OrderManageView;
import com.talsatra.jdsys.page.mine.presenter.OrderManagerPresenter;
import com.talsatra.jdsys.view.CleanableEditText;

import java.util.List;

/**
 * Uses the shared order presenter, but only the search call and its callback do any work.
 */
public class SearchMainBodyActivity extends BaseMvpActivity<OrderManagerPresenter> implements OrderManageView {

    @BindView(R.id.clean_et)
    CleanableEditText cleanEt;

    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.tv_back)
    TextView tvBack;

    @Override
    public int getLayout() {
        return R.layout.activity_main_info_tag;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Only onTextChanged reacts to edits.
        cleanEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A new search is sent on every non-empty edit, with no waiting between
                // keystrokes. Clearing the box sends nothing and leaves the last results on
                // screen.
                if (!TextUtils.isEmpty(s.toString())) {
                    presenter.searchBody("" + s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    @Override
    public void initViewIds() {

    }

    @Override
    public void initView() {


    }

    @OnClick(R.id.tv_back)
    public void onClick() {
        this.finish();
    }

    @Override
    public void successOrderList(BaseResponse<OrderListBean> orderListBeanBaseResponse) {

    }

    @Override
    public void successOrderDetils(BaseResponse<OrderDetilsBean> orderDetilsBeanBaseResponse) {

    }

    @Override
    public void successElectronicCertificate(BaseResponse baseResponse) {

    }

    /**
     * A new adapter is built for each non-empty response. An empty or null response leaves the
     * earlier results in place.
     */
    @Override
    public void successSearchBody(BaseResponse<List<MainBodySearchBean>> listBaseResponse) {
        List<MainBodySearchBean> datas = listBaseResponse.getDatas();
        if (datas != null && datas.size() > 0) {
            SearchMainBodyAdapter adapter = new SearchMainBodyAdapter(context, datas);
            rcv.setAdapter(adapter);
            rcv.setLayoutManager(new LinearLayoutManager(context));
            adapter.setOnItemClickListener(new SearchMainBodyAdapter.OnItemClickListener() {
                @Override
                public void itemClick(int position) {
                    // Reuses the intent that started this screen, adds the chosen entry's id and
                    // name to it, and returns it as the result.
                    Intent intent = getIntent();
                    intent.putExtra("id", datas.get(position).getId());
                    intent.putExtra("name",datas.get(position).getName());
                    setResult(Activity.RESULT_OK,intent);
                    finish();
                }
            });

        }
    }

    private static final int CODE_REQUEST_BACK_SEARCH = 4;

    /**
     * The presenter reports back to this activity through the OrderManageView callbacks.
     */
    @Override
    protected OrderManagerPresenter createPresenter() {
        return new OrderManagerPresenter(this);
    }

    @Override
    public void successUpDate(BaseResponse<BaseBean> baseResponse) {


    }


}
