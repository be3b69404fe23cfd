/*
 * Search screen where a query is typed or picked from history or hot-search tags and then sent to
 * one of three targets chosen in a drop-down. History is stored in shared preferences as a JSON
 * list of strings, read by getDataList into searchBeanList and the history tags, and written by
 * search through inseatHistory. Hot tags come from the presenter's hotSearch request, whose result
 * arrives in successHotSearch. search returns the text to the calling screen for types "0" and "1"
 * and opens another screen for type "2".
 */
package com.talsatra.jdsys.page.main;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talsatra.jdsys.EventBus.TeamSearchEvent;
import com.talsatra.jdsys.R;
import com.talsatra.jdsys.base.BaseMvpActivity;
import com.talsatra.jdsys.base.BasePopupWindow;
import com.talsatra.jdsys.base.BaseResponse;
import com.talsatra.jdsys.base.SharedPreferenceHelper;
import com.talsatra.jdsys.page.activity.ActivityActivity;
import com.talsatra.jdsys.page.main.adapter.HotSearchBean;
import com.talsatra.jdsys.page.main.bean.MainContantBean;
import com.talsatra.jdsys.page.main.bean.NewAppDtoListBean;
import com.talsatra.jdsys.page.main.presenter.MainFragmentPresenter;
import com.talsatra.jdsys.page.main.presenter.MainFragmentView;
import com.talsatra.jdsys.page.news.bean.NewsTitleBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchActivity extends BaseMvpActivity<MainFragmentPresenter> implements MainFragmentView {
    @BindView(R.id.ll_search)
    LinearLayout llearch;
    @BindView(R.id.tv_delete)
    ImageView tvDelete;
    @BindView(R.id.tv_back)
    TextView tvBack;
    /**
     * In-memory history; getDataList replaces it with the list parsed from preferences and search
     * appends to it, so it can hold duplicates that are removed only in the saved copy.
     */
    private List<String> searchBeanList = new ArrayList<>();
    @BindView(R.id.id_flowlayout)
    TagFlowLayout mFlowLayout;
    @BindView(R.id.id_flowlayout_hot)
    TagFlowLayout idFlowlayoutHot;

    @BindView(R.id.tv_search)
    EditText tvSearch;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.ll_history)
    LinearLayout ll_history;
    private BasePopupWindow searchPop;
    /**
     * Target code set by the drop-down: "0", "1" or "2", starting at "0"; search switches on it.
     */
    private String searchType = "0";
    /**
     * Hot-search items from the last successHotSearch; null until that result arrives, which the
     * hot tag listener checks before indexing.
     */
    private List<HotSearchBean> datas;

    @Override
    public void initView() {
        // initWTPop builds searchPop, which the type label's click listener shows, so it must
        // exist before that label can be tapped.
        getDataList();
        initWTPop();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The hot-search result is delivered later to successHotSearch, which fills the hot tags.
        presenter.hotSearch();
        initListener();
    }

    public void initListener() {
        tvType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the type menu under the label, shifted 5 pixels down.
                searchPop.showAsDropDown(tvType, 0, 5);
            }
        });

        mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int i, FlowLayout flowLayout) {
                // Position i indexes searchBeanList directly, since the history adapter was built
                // over that same list; the tapped word is appended again and deduplicated only
                // when saved.
                tvSearch.setText(searchBeanList.get(i));
                search();
                return false;
            }
        });

        idFlowlayoutHot.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int i, FlowLayout flowLayout) {
                if (datas != null) {
                    // Hot tags were built in the same order as datas, so position i maps back to
                    // the same item.
                    tvSearch.setText(datas.get(i).getClassificationName());
                    search();
                }
                return false;
            }
        });

        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty string is what getDataList treats as no history, so the section stays
                // hidden on the next load. The words in memory go too, or the next search stores them again.
                SharedPreferenceHelper.setHistorySearch("");
                searchBeanList.clear();
                ll_history.setVisibility(View.GONE);
            }
        });
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard's search action starts a search; returning true consumes it,
                // and other actions fall through.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
        tvSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Emptying the field reloads history from preferences, which picks up words saved
                // during this visit.
                if (charSequence.toString().isEmpty()) {
                    getDataList();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }


    /**
     * Saves the history with duplicates removed, keeping first-seen order through LinkedHashSet;
     * for example [a, b, a] is stored as ["a","b"], while the in-memory list keeps all three.
     */
    private void inseatHistory() {
        List<String> strings = new ArrayList<>(new LinkedHashSet<>(searchBeanList));
        SharedPreferenceHelper.setHistorySearch(new Gson().toJson(strings));
    }

    /**
     * A missing or empty preference hides the history section and leaves searchBeanList as it was;
     * otherwise the list is replaced by the parsed one and the history tags rebuilt over it.
     */
    public void getDataList() {

        String historySearch = SharedPreferenceHelper.getHistorySearch();
        if (TextUtils.isEmpty(historySearch)) {
            ll_history.setVisibility(View.GONE);
            return;
        }
        List<String> list = new Gson().fromJson(historySearch, new TypeToken<List<String>>() {
        }.getType());
        searchBeanList = list;
        // A JSON null parses to null; the method then returns without building tags.
        if (list == null) {
            return;
        }
        mFlowLayout.setAdapter(new TagAdapter<String>(searchBeanList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Inflated against the flow layout without attaching, so the tag gets that
                // parent's layout parameters and the adapter adds it itself.
                TextView textView = (TextView) LayoutInflater.from(SearchActivity.this).inflate(R.layout.item_search_text, mFlowLayout, false);
                textView.setText(s);
                return textView;
            }
        });
    }

    /**
     * Non-empty text is appended and saved before dispatching, so a search that closes the screen
     * is still recorded; empty text skips saving but is still dispatched.
     */
    private void search() {
        if (!TextUtils.isEmpty(tvSearch.getText().toString())) {
            searchBeanList.add(tvSearch.getText().toString());
            inseatHistory();
        }

        switch (searchType) {
            case "0":
                // The launching intent is reused as the result data, carrying the search text and
                // type "0" back to the caller before this screen closes.
                Intent intent = getIntent();
                intent.putExtra("search", tvSearch.getText().toString());
                intent.putExtra("type", "0");
                setResult(RESULT_OK, intent);
                finish();
                break;
            case "1":
                // Type "1" also posts a TeamSearchEvent with the text, then returns the same
                // result with type "1".
                EventBus.getDefault().post(new TeamSearchEvent(tvSearch.getText().toString()));
                intent = getIntent();
                intent.putExtra("type", "1");
                intent.putExtra("search", tvSearch.getText().toString());
                setResult(RESULT_OK, intent);
                finish();
                break;
            case "2":
                // Type "2" opens ActivityActivity with the text and does not finish this screen,
                // so going back returns here.
                intent = new Intent(context, ActivityActivity.class);
                intent.putExtra("search", tvSearch.getText().toString());
                startActivity(intent);
                break;
        }
    }


    private void initWTPop() {
        searchPop = new BasePopupWindow(context);
        Drawable drawable = getResources().getDrawable(R.drawable.shape_white_background_6_dp);
        searchPop.setBackgroundDrawable(drawable);
        // Inflated with no parent because the view becomes the popup's content.
        View inflate = LayoutInflater.from(context).inflate(R.layout.pop_search, null);
        searchPop.setContentView(inflate);
        RadioGroup rgCheck = (RadioGroup) inflate.findViewById(R.id.rg_check);
        rgCheck.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each radio id maps to one type code and label text, so the label shows the
                // chosen target; the popup closes after any change.
                if (checkedId == R.id.one) {
                    searchType = "0";
                    tvType.setText("找需求");
                } else if (checkedId == R.id.two) {
                    searchType = "1";
                    tvType.setText("找技术");
                } else if (checkedId == R.id.three) {
                    searchType = "2";
                    tvType.setText("找活动");
                }
                if (searchPop != null) {
                    searchPop.dismiss();
                }
            }
        });
    }

    @Override
    protected MainFragmentPresenter createPresenter() {
        return new MainFragmentPresenter(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_search;
    }

    @Override
    public void initViewIds() {

    }

    /**
     * Required by MainFragmentView; this screen only acts on the hot-search result, so this and
     * the news callbacks below stay empty.
     */
    @Override
    public void successMainFragment(BaseResponse<MainContantBean> data) {

    }

    @Override
    public void successHotSearch(BaseResponse<List<HotSearchBean>> data) {
        // datas is kept so the hot tag listener can map a tapped position back to its item; if it
        // is null no hot tags are set.
        datas = data.getDatas();
        if (datas != null) {
            List<String> beans = new ArrayList<>();
            for (int i = 0; i < datas.size(); i++) {
                beans.add(datas.get(i).getClassificationName());
            }
            idFlowlayoutHot.setAdapter(new TagAdapter<String>(beans) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView textView = (TextView) LayoutInflater.from(SearchActivity.this).inflate(R.layout.item_search_text, mFlowLayout, false);
                    textView.setText(s);
                    return textView;
                }
            });
        }
    }

    @Override
    public void successNewsList(BaseResponse<List<NewAppDtoListBean>> data) {

    }

    @Override
    public void successNewsTitleList(BaseResponse<List<NewsTitleBean>> data) {

    }
}
