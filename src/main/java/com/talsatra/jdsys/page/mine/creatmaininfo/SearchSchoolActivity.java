/*
 * Lets the user search for a school tag and hand the chosen one back to the screen that opened it.
 * Each non-empty text typed into the cleanable field is sent to the presenter's school search.
 * successLabelList then shows the returned labels in the recycler view. Tapping a row returns that
 * label's id and school name as the result and closes the screen. The other callbacks of the
 * shared presenter view do nothing here.
 */
package com.talsatra.jdsys.page.mine.creatmaininfo;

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
import com.talsatra.jdsys.page.mine.adapter.TagAdapter;
import com.talsatra.jdsys.page.mine.bean.CreatMainInfoBean;
import com.talsatra.jdsys.page.mine.bean.LabelListBean;
import com.talsatra.jdsys.page.mine.bean.UserBodyInfoBean;
import com.talsatra.jdsys.page.mine.presenter.CreatMainInfoPresenter;
import com.talsatra.jdsys.page.mine.presenter.CreatMainInfoView;
import com.talsatra.jdsys.view.CleanableEditText;

import java.util.List;

/**
 * 搜索主体Tag
 */
public class SearchSchoolActivity extends BaseMvpActivity<CreatMainInfoPresenter> implements CreatMainInfoView {
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.clean_et)
    CleanableEditText cleanEt;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    //创建主体Tag 搜索Tag请求码4
    private static final int CODE_REQUEST_BACK_SEARCH = 4;

    @Override
    protected CreatMainInfoPresenter createPresenter() {
        return new CreatMainInfoPresenter(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // This fires on every keystroke, so a query goes out for each intermediate text; typing
        // "ab" sends "a" and then "ab".
        cleanEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the field sends no request, so the last results stay on screen.
                if (!TextUtils.isEmpty(s.toString())) {
                    presenter.searchSchool(s.toString() + "");
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @Override
    public int getLayout() {
        return R.layout.activity_main_info_tag;
    }

    @Override
    public void initViewIds() {

    }


    @Override
    public void initView() {

    }

    @OnClick(R.id.tv_back)
    public void onClick() {
        finish();
    }


    @Override
    public void successCreatMainInfo(BaseResponse baseResponse) {

    }

    @Override
    public void successEditMainInfo(BaseResponse<CreatMainInfoBean> baseResponse) {

    }

    @Override
    public void successLabelList(BaseResponse<List<LabelListBean>> baseResponse) {
        // A null or empty list leaves the earlier adapter in place, so the previous results remain
        // visible.
        final List<LabelListBean> datas = baseResponse.getDatas();
        if (datas!=null&&datas.size()>0){
            // Each non-empty response gets a new adapter and layout manager, which replace the
            // earlier results.
            TagAdapter tagAdapter = new TagAdapter(context, datas);
            rcv.setAdapter(tagAdapter);
            rcv.setLayoutManager(new LinearLayoutManager(context));
            tagAdapter.setOnItemClickListener(new TagAdapter.OnItemClickListener() {
                @Override
                public void itemClick(int position) {
                    // The launching intent is reused as the result, so the caller gets its own
                    // extras back along with the "tag" entry.
                    Intent intent = getIntent();
                    // Only the id and school name are copied into a new bean; no other field of
                    // the chosen label is returned.
                    LabelListBean labelListBean = new LabelListBean();
                    labelListBean.setId(datas.get(position).getId());
                    labelListBean.setSchoolName(datas.get(position).getSchoolName());
                    intent.putExtra("tag",labelListBean);
                    // -1 is Activity.RESULT_OK, which tells the caller that "tag" holds a
                    // selection; leaving through tvBack finishes without setting a result.
                    setResult(-1, intent);
                    finish();
                }
            });
        }
    }

    @Override
    public void successUpDate(BaseResponse<BaseBean> baseResponse) {

    }

    @Override
    public void successCreatMainType(BaseResponse<List<UserBodyInfoBean>> baseResponse) {

    }

    @Override
    public void successUpDateList(BaseResponse<List<BaseBean>> baseResponse) {

    }
}
