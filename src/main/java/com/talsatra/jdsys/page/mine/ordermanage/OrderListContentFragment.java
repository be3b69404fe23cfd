/*
 * Shows one tab's paged list of orders and lets the user act on each order. initData turns the tab
 * index into a status filter and asks the presenter for page 1. Each successOrderList response is
 * appended to a list that the adapter shares, and pull-to-refresh or load-more ask for the next
 * page. Attaching a picture to an order takes three steps: updataPic saves the order id and opens
 * the album, onActivityResult uploads the chosen file, and successUpDate sends that id with the
 * returned URL. The discussion screen returns a row position, and that row is then marked as
 * evaluated.
 */
package com.talsatra.jdsys.page.mine.ordermanage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.talsatra.jdsys.R;
import com.talsatra.jdsys.base.BaseBean;
import com.talsatra.jdsys.base.BaseMvpFragment;
import com.talsatra.jdsys.base.BaseResponse;
import com.talsatra.jdsys.page.mine.adapter.OrderManageAdapter;
import com.talsatra.jdsys.page.mine.ordermanage.bean.MainBodySearchBean;
import com.talsatra.jdsys.page.mine.ordermanage.bean.OrderListBean;
import com.talsatra.jdsys.page.mine.presenter.OrderManageView;
import com.talsatra.jdsys.page.mine.presenter.OrderManagerPresenter;
import com.talsatra.jdsys.utils.MyToast;
import com.talsatra.jdsys.view.GlideEngine;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class OrderListContentFragment extends BaseMvpFragment<OrderManagerPresenter> implements OrderManageView {
    @BindView(R.id.rcv)
    RecyclerView rcv;
    /**
     * Status filter sent with every list request, set up once in initData from the tab index in
     * the arguments.
     */
    private String tabId;
    /**
     * The adapter holds this same list instance, so every addAll or clear here needs a matching
     * notify call on the adapter.
     */
    private List<OrderListBean.RecordsBean> list = new ArrayList<>();
    private OrderManageAdapter adapter;
    @BindView(R.id.smt)
    SmartRefreshLayout smt;
    /**
     * True once a response held fewer than 10 records. While it is set, load-more only shows a
     * toast.
     */
    private boolean over;
    /**
     * One-based page number sent as the current page. It is reset to 1 by cleanList and worked out
     * again from the list size on load-more.
     */
    private int page = 1;

    /**
     * Stores the tab index as a string under "tabId", and initData reads it back from there.
     */
    public static OrderListContentFragment newInstance(String id) {

        OrderListContentFragment fragment = new OrderListContentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tabId", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_main_need_manage_content;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Maps the tab index to the server status. "0" becomes an empty string, and any other
        // index n becomes n-1, so "3" becomes "2". A non-numeric value would make parseInt throw.
        tabId = getArguments().getString("tabId");
        if (tabId != null) {
            if (tabId.equals("0")) {
                tabId = "";
            } else {
                tabId = (Integer.parseInt(tabId) - 1) + "";
            }
        }
        // The adapter receives the shared list and the mapped status.
        adapter = new OrderManageAdapter(getActivity(), list, tabId);
        rcv.setAdapter(adapter);
        rcv.setLayoutManager(new LinearLayoutManager(getActivity()));
        initList();
        initFreshListener();
    }

    /**
     * Always requests 10 records. The 10 used in successOrderList and onLoadMore assumes this page
     * size.
     */
    private void initList() {
        BaseBean baseBean = new BaseBean();
        baseBean.setOrderStatus(tabId);
        baseBean.setCurrent(page);
        baseBean.setSize("10");
        presenter.orderList(baseBean);
    }

    @Override
    protected OrderManagerPresenter createPresenter() {
        return new OrderManagerPresenter(this);
    }

    @Override
    public void successOrderList(BaseResponse<OrderListBean> orderListBeanBaseResponse) {
        // Appends rather than replaces. A refresh empties the list first through cleanList.
        list.addAll(orderListBeanBaseResponse.getDatas().getRecords());
        adapter.notifyDataSetChanged();
        // The listener is set again on every response. Each callback reads the list by position
        // when the click happens, so rows added later are covered.
        adapter.setOnItemClickListener(new OrderManageAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                Intent intent = new Intent(context, OrderDetilsActivity.class);
                intent.putExtra("id", list.get(position).getId());
                startActivity(intent);
            }

            @Override
            public void successOrderClick(int position) {
                BaseBean baseBean = new BaseBean();
                baseBean.setId(list.get(position).getId());
                presenter.updateOrderStatus(baseBean);
            }

            @Override
            public void updataPic(int position) {
                // The order id is kept in a field because the upload result arrives later, in
                // successUpDate, which has no position to work from.
                id = list.get(position).getId();
                initPic();

            }

            @Override
            public void discussOrderClick(int position) {
                Intent intent = new Intent(context, OrderDiscussActivity.class);
                intent.putExtra("id", list.get(position).getId());
                // Customer type "0" labels the discussion with the demand provider name, and any
                // other type uses the order name.
                intent.putExtra("name", list.get(position).getCustomerType().equals("0") ? list.get(position).getDemandProvideName() : list.get(position).getOrderName());
                // The position is passed as a string and comes back in the result, where
                // onActivityResult marks that row as evaluated.
                intent.putExtra("position", position + "");
                startActivityForResult(intent, CODE_DISCUSS);

            }
        });
        // A short page ends paging. For example, a response of 7 records sets over and turns
        // load-more off, while exactly 10 leaves it on.
        over = orderListBeanBaseResponse.getDatas().getRecords().size() < 10;
        smt.setEnableLoadMore(!over);

    }

    private static final int CODE_PIC = 0x1111;

    private void initFreshListener() {

        smt.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Starts again from page 1. Load-more is switched back on because an earlier short
                // page may have turned it off.
                cleanList();
                smt.setEnableLoadMore(true);
                initList();
                smt.finishLoadMore();
                smt.finishRefresh();
            }
        });
        smt.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (over) {
                    MyToast.show(context, "已无更多数据");
                } else {
                    // The next page comes from how many rows are loaded. With 20 rows, 20/10+1
                    // asks for page 3.
                    page = list.size() / 10 + 1;
                    initList();
                }

                smt.finishLoadMore();
                smt.finishRefresh();
            }
        });
    }

    @Override
    public void successSearchBody(BaseResponse<List<MainBodySearchBean>> listBaseResponse) {

    }

    @Override
    public void successElectronicCertificate(BaseResponse baseResponse) {
        MyToast.show(context, "提交成功");
        // Reloads the list from the first page so it shows what the server now holds.
        cleanList();
        initList();
    }

    /**
     * Clears paging state. The adapter is notified only when there were rows to remove.
     */
    private void cleanList() {
        over = false;
        page = 1;
        if (list != null && list.size() > 0) {
            list.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Id of the order waiting for a picture. updataPic writes it and successUpDate reads it.
     */
    private String id;


    /**
     * Wraps the chosen file as a multipart part under the form key "file", using the file's own
     * name.
     */
    private void upPic(String path) {

        File file = new File(path);
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData(
                /*上传key*/ "file", /*文件名字*/
                file.getName(),/*你上传的文件*/
                body);

        presenter.upPic(part);

    }

    /**
     * Passed to the album so the previous choice shows as selected, then replaced by the album
     * result.
     */
    private ArrayList<Photo> selectedPhotoList = new ArrayList<>();


    /**
     * Opens a photo-only album picker with a camera button. Its result comes back to
     * onActivityResult under CODE_PIC.
     */
    private void initPic() {
        EasyPhotos.createAlbum(this, true, false, GlideEngine.getInstance())//参数说明：上下文，是否显示相机按钮，是否使用宽高数据
                .setFileProviderAuthority("com.talsatra.jdsys.provider")
                .setSelectedPhotos(selectedPhotoList)//参数说明：当前已选中的图片集合
                .setVideo(false)
                .complexSelector(true, 0, 1)
                .start(CODE_PIC);
    }

    private static final int CODE_DISCUSS = 0x1112;

    @Override
    public void successOrderDetils(BaseResponse baseResponse) {

    }

    @Override
    public void successUpDate(BaseResponse<BaseBean> baseResponse) {
        // The uploaded image URL is sent with the id saved by updataPic in one status update.
        String url = baseResponse.getDatas().getUrl();

        BaseBean baseBean = new BaseBean();
        baseBean.setId(id);
        baseBean.setImageUrl(url);
        presenter.updateOrderStatus(baseBean);

    }

    @Override
    public void initViewIds(View v) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode) {
            if (data == null) return;

            switch (requestCode) {
                case CODE_PIC:
                    // Only the first returned photo is uploaded.
                    selectedPhotoList = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                    upPic(selectedPhotoList.get(0).path);
                    break;
                case CODE_DISCUSS:
                    // Without a position there is no row to update.
                    if (TextUtils.isEmpty(data.getStringExtra("position"))) return;
                    int position = Integer.parseInt(data.getStringExtra("position"));
                    list.get(position).setIsEvaluate("1");
                    adapter.notifyItemChanged(position);
                    break;

            }
        }
    }

    @Override
    public boolean useLazyFragment() {
        return true;
    }
}
