/*
 * Label search screen: text of two or more characters, sent on every change or on the keyboard
 * search action, goes to presenter.searchLabel. The results arrive in successLabelList as a list,
 * and tapping one returns it to the caller as the "tag" extra with RESULT_OK. The other view
 * callbacks are empty here.
 */
package com.talsatra.jdsys.page.mine.creatmaininfo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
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
import com.talsatra.jdsys.utils.CommonUtil;
import com.talsatra.jdsys.view.CleanableEditText;

import java.util.List;

public class MainInfoTagActivity extends BaseMvpActivity<CreatMainInfoPresenter> implements CreatMainInfoView {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.clean_et)
    CleanableEditText cleanEt;
    @BindView(R.id.rcv)
    RecyclerView rcv;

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

    @Override
    public void initData(Bundle savedInstanceState) {
        // Searches on every change once the text has two or more characters, e.g. typing "abc"
        // sends "ab" and then "abc".
        cleanEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }


            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s.toString()) && s.toString().length() >= 2) {
                    presenter.searchLabel("" + s.toString());
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        cleanEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search action closes the keyboard and searches under the same length rule;
                // returning true consumes it, and other actions return false so they keep their
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    CommonUtil.closeSoftKeyboard(MainInfoTagActivity.this,cleanEt);
                    String value = cleanEt.getText().toString();
                    if (!TextUtils.isEmpty(value) && value.length() >= 2) {
                        presenter.searchLabel(value);
                    }
                    return true;
                }
                return false;
            }
        });
    }


    @Override
    protected CreatMainInfoPresenter createPresenter() {
        return new CreatMainInfoPresenter(this);
    }

    /**
     * Closes without setting a result, so the caller sees no RESULT_OK and adds no tag.
     */
    @OnClick(R.id.tv_back)
    public void onClick() {
        finish();
    }

    @Override
    public void successCreatMainType(BaseResponse<List<UserBodyInfoBean>> baseResponse) {

    }

    @Override
    public void successEditMainInfo(BaseResponse<CreatMainInfoBean> baseResponse) {

    }

    @Override
    public void successCreatMainInfo(BaseResponse baseResponse) {

    }

    @Override
    public void successLabelList(BaseResponse<List<LabelListBean>> baseResponse) {
        final List<LabelListBean> list = baseResponse.getDatas();
        // A null or empty result leaves the previous list and adapter in place.
        if (list != null && list.size() > 0) {
            final TagAdapter tagAdapter = new TagAdapter(context, list);
            rcv.setAdapter(tagAdapter);
            rcv.setLayoutManager(new LinearLayoutManager(context));
            tagAdapter.setOnItemClickListener(new TagAdapter.OnItemClickListener() {
                @Override
                public void itemClick(int position) {
                    // Reuses the launching intent to carry the result back.
                    Intent intent = getIntent();
                    LabelListBean labelListBean=new LabelListBean();
                    // The item's id goes into both labelId and id, as an empty string when
                    // missing, and its name goes into both name fields, so either field can be
                    // read by the receiver.
                    labelListBean.setLabelId(TextUtils.isEmpty(list.get(position).getId())?"":list.get(position).getId());
                    labelListBean.setId(!TextUtils.isEmpty(list.get(position).getId())?list.get(position).getId():"");
                    labelListBean.setLabelName(list.get(position).getLabbelName());
                    labelListBean.setLabbelName(list.get(position).getLabbelName());
                    labelListBean.setType(list.get(position).getType());
                    intent.putExtra("tag", labelListBean);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            });
        }

    }

    @Override
    public void successUpDate(BaseResponse<BaseBean> baseResponse) {

    }

    @Override
    public void successUpDateList(BaseResponse<List<BaseBean>> baseResponse) {

    }
}
