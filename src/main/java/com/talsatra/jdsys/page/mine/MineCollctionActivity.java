/*
 * Shows the user's collected subjects as a paged list with pull-to-refresh and load-more. initData
 * asks the presenter for page 1. A refresh resets page and over, then asks again. A load-more
 * raises page and asks for the next page, unless over is set. Each successMineCollect call appends
 * its page to the list the adapter shows, and sets over when fewer than 10 items came back.
 * Tapping an item opens its detail screen for a result, and an OK result that carries a position
 * removes that entry.
 */
package com.talsatra.jdsys.page.mine;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talsatra.jdsys.R;
import com.talsatra.jdsys.base.BaseBean;
import com.talsatra.jdsys.base.BaseMvpActivity;
import com.talsatra.jdsys.base.BaseResponse;
import com.talsatra.jdsys.page.main.adapter.MainTechAdapter;
import com.talsatra.jdsys.page.main.bean.SubjectAppDtoListBean;
import com.talsatra.jdsys.page.main.bean.UserBodyAppDtoListBean;
import com.talsatra.jdsys.page.mine.bean.MyCollectBean;
import com.talsatra.jdsys.page.mine.presenter.MineInfoPresenter;
import com.talsatra.jdsys.page.mine.presenter.MineInfoView;
import com.talsatra.jdsys.page.supply.SupplyDetilsActivity;
import com.talsatra.jdsys.utils.MyToast;
import com.talsatra.jdsys.view.CommonToolbar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Of the MineInfoView callbacks, only successMineCollect does any work here; the others are left
 * empty.
 */
public class MineCollctionActivity extends BaseMvpActivity<MineInfoPresenter> implements MineInfoView {

    @BindView(R.id.toolbar)
    CommonToolbar toolbar;
    @BindView(R.id.smt)
    SmartRefreshLayout smt;
    private MainTechAdapter mainTechAdapter;
    /**
     * This list is handed to the adapter in initView. Each append, removal or clear below is
     * followed by notifyDataSetChanged so the rows stay in step with it.
     */
    private List<SubjectAppDtoListBean> list = new ArrayList<>();
    /**
     * The page number is sent as current and starts at 1. cleanList resets it, and load-more
     * raises it before each request.
     */
    private int page = 1;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    /**
     * Set when the last response was a short page; while it is true, load-more shows a toast and
     * sends no request.
     */
    private boolean over;
    /**
     * Request code for the detail screen, checked again in onActivityResult.
     */
    private static final int CODE_REFESH_POSITION = 1;

    @Override
    public void initView() {
        mainTechAdapter = new MainTechAdapter(context, list,true);
        rcv.setAdapter(mainTechAdapter);
        rcv.setLayoutManager(new LinearLayoutManager(context));
        initFreshListener();
    }

    private void initList() {
        BaseBean baseBean = new BaseBean();
        // The size is sent as the string "10", and that number has to match the threshold in
        // successMineCollect that sets over.
        baseBean.setCurrent(page);
        baseBean.setSize("10");
        presenter.myCollect(baseBean);
    }

    private void initFreshListener() {
        smt.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The list is cleared before page 1 is requested, so the fresh first page is not
                // appended after old rows. Load-more is switched back on in case a short page had
                // turned it off.
                cleanList();
                smt.setEnableLoadMore(true);
                initList();
                // Both indicators are closed right after the request is sent, without waiting for
                // the response.
                smt.finishLoadMore();
                smt.finishRefresh();
            }
        });
        smt.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (over) {
                    MyToast.show(context, "已无更多数据");

                } else {
                    // For example, after page 1 the first load-more asks for page 2, whose items
                    // go after the first 10.
                    page++;
                    initList();
                }
                smt.finishLoadMore();
                smt.finishRefresh();
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.activity_mine_colloction;
    }

    @Override
    public void initViewIds() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initList();
    }

    @Override
    public void successEdit(BaseResponse baseResponse) {

    }

    @Override
    public void successMineInfo(BaseResponse<BaseBean> baseResponse) {

    }

    @Override
    public void successUpDate(BaseResponse<BaseBean> o) {

    }

    @Override
    public void successMineCollect(BaseResponse<MyCollectBean> o) {
        // Items are appended, so page 2 takes indices 10 to 19 when page 1 was full.
        list.addAll(o.getDatas().getSubjectAppDtoList());
        mainTechAdapter.setVisbale(true);
        mainTechAdapter.notifyDataSetChanged();
        // The click listener is set again on every response. It reads the list at tap time, so the
        // position always points into the current contents.
        mainTechAdapter.setOnItemClickListener(new MainTechAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                Intent intent = new Intent(context, SupplyDetilsActivity.class);
                intent.putExtra("id", list.get(position).getId());
                intent.putExtra("type", "0");
                // The position travels as a string; onActivityResult reads it back with
                // Integer.parseInt.
                intent.putExtra("position",""+position);
                startActivityForResult(intent,CODE_REFESH_POSITION);
            }
        });
        // A page shorter than the page size means there is nothing more to load
        over = o.getDatas().getSubjectAppDtoList().size() < 10;
        // For example, a page of 7 items sets over and hides load-more, while a full page of 10
        // leaves it on for one more request.
        smt.setEnableLoadMore(!over);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode) {
            if (data == null) {
                return;
            }
            if(requestCode==CODE_REFESH_POSITION){
                // This relies on the detail screen sending back the position extra it was given.
                // The index refers to the list as it was when the screen was opened.
                String position = data.getStringExtra("position");
                if(position!=null){
                    int i = Integer.parseInt(position);
                    // This is remove(int), so it removes by index; the rows after it move up by
                    // one.
                    list.remove(i);

                    mainTechAdapter.notifyDataSetChanged();
                }
            }
        }
    }


    @Override
    public void successMineFollow(BaseResponse<List<UserBodyAppDtoListBean>> o) {

    }

    @Override
    protected MineInfoPresenter createPresenter() {
        return new MineInfoPresenter(this);
    }

    /**
     * Resets the paging state. The adapter is notified only when there were rows to clear.
     */
    private void cleanList() {
        over = false;
        page = 1;
        if (list != null && list.size() > 0) {
            list.clear();
            mainTechAdapter.notifyDataSetChanged();
        }
    }
}
