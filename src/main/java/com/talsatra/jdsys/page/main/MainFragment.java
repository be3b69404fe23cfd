/*
 * Builds the home screen and fills it from MainFragmentPresenter. initData and pull-to-refresh
 * issue the requests, and the results come back through the MainFragmentView success methods,
 * which refill the banner, team grid, tech list, people list and news tabs. The team grid's
 * PageGridAdapter gets this fragment as its PageCallBack, so cell creation, binding and clicks for
 * that grid are handled here. techList and peopleList belong to the fragment and are read in place
 * by their adapters. Taps open other screens, some only after CommonUtil.isLogin, and the search
 * screen's answer returns through onActivityResult.
 */
package com.talsatra.jdsys.page.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.bigkoo.horizontalgridpage.HorizontalGridPage;
import com.bigkoo.horizontalgridpage.PageBuilder;
import com.bigkoo.horizontalgridpage.PageCallBack;
import com.bigkoo.horizontalgridpage.PageGridAdapter;
import com.bumptech.glide.Glide;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.talsatra.jdsys.MainActivity;
import com.talsatra.jdsys.R;
import com.talsatra.jdsys.base.BaseBean;
import com.talsatra.jdsys.base.BaseMvpFragment;
import com.talsatra.jdsys.base.BaseResponse;
import com.talsatra.jdsys.page.activity.ActivityActivity;
import com.talsatra.jdsys.page.im.MessageActivity;
import com.talsatra.jdsys.page.login.LoginActivity;
import com.talsatra.jdsys.page.main.adapter.FragmentTittleAdapter;
import com.talsatra.jdsys.page.main.adapter.HotSearchBean;
import com.talsatra.jdsys.page.main.adapter.MainTechAdapter;
import com.talsatra.jdsys.page.main.bean.AppImgFileDtoListBean;
import com.talsatra.jdsys.page.main.bean.MainContantBean;
import com.talsatra.jdsys.page.main.bean.NewAppDtoListBean;
import com.talsatra.jdsys.page.main.bean.ResumeListBean;
import com.talsatra.jdsys.page.main.bean.SubjectAppDtoListBean;
import com.talsatra.jdsys.page.main.bean.UserBodyAppDtoListBean;
import com.talsatra.jdsys.page.main.presenter.MainFragmentPresenter;
import com.talsatra.jdsys.page.main.presenter.MainFragmentView;
import com.talsatra.jdsys.page.mine.resume.ResumeDetilsActivity;
import com.talsatra.jdsys.page.mine.resume.TechPeopleActivity;
import com.talsatra.jdsys.page.news.NewsActivity;
import com.talsatra.jdsys.page.news.NewsMainContentFragment;
import com.talsatra.jdsys.page.news.bean.NewsTitleBean;
import com.talsatra.jdsys.page.supply.SupplyDetilsActivity;
import com.talsatra.jdsys.page.supply.SupplyHallActivity;
import com.talsatra.jdsys.page.supply.TechNeedOrAchievementActivity;
import com.talsatra.jdsys.utils.CommonUtil;
import com.talsatra.jdsys.view.ViewPagerForScrollView;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页: banner, entry buttons, a paged grid of teams, tech needs and achievements, people, and
 * news tabs. Pull to refresh reloads every section.
 */
public class MainFragment extends BaseMvpFragment<MainFragmentPresenter> implements MainFragmentView, PageCallBack {
    /**
     * Request code for SearchActivity; onActivityResult ignores any result that does not carry it.
     */
    private static final int REQUEST_SEARCH = 1;

    @BindView(R.id.status_bar_view)
    View statusBarView;
    @BindView(R.id.iv_mine)
    ImageView ivMine;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_unread)
    TextView tvUnread;
    @BindView(R.id.iv_message)
    LinearLayout ivMessage;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_team_export)
    TextView tvTeamExpory;
    @BindView(R.id.tv_people)
    TextView tvPeople;
    @BindView(R.id.tv_tech_need)
    TextView tvTechNeed;
    @BindView(R.id.tv_achievements)
    TextView tvAchievements;
    @BindView(R.id.tv_safe)
    TextView tvSafe;
    @BindView(R.id.tv_activity)
    TextView tvActivity;
    @BindView(R.id.tv_tech)
    TextView tvTech;
    @BindView(R.id.tv_news)
    TextView tvNews;
    @BindView(R.id.iv_adv)
    ImageView ivAdv;
    @BindView(R.id.tv_team_more)
    TextView tvTeamMore;
    @BindView(R.id.pageView)
    HorizontalGridPage rcvTeam;
    @BindView(R.id.tv_tech_more)
    TextView tvTechMore;
    @BindView(R.id.rcvTech)
    RecyclerView rcvTech;
    @BindView(R.id.tv_tech_bottom)
    TextView tvTechBottom;
    @BindView(R.id.iv_bissness)
    ImageView ivBissness;
    @BindView(R.id.tv_people_more)
    TextView tvPeopleMore;
    @BindView(R.id.rcv_people)
    RecyclerView rcvPeople;
    @BindView(R.id.tv_people_bottom)
    TextView tvPeopleBottom;
    @BindView(R.id.tv_news_more)
    TextView tvNewsMore;
    @BindView(R.id.tab_id)
    XTabLayout tabId;
    @BindView(R.id.vp_news)
    ViewPagerForScrollView vpNews;
    @BindView(R.id.smt)
    SmartRefreshLayout smt;

    /**
     * MainTechAdapter is handed this list by reference, so successMainFragment refills it in place
     * with clear and addAll instead of replacing it, and a notifyDataSetChanged is enough to show
     * the change.
     */
    private final List<SubjectAppDtoListBean> techList = new ArrayList<>();
    /**
     * Read directly by the inner PeopleAdapter, so it must only be changed in place and followed
     * by a notify.
     */
    private final List<ResumeListBean> peopleList = new ArrayList<>();
    private MainTechAdapter techAdapter;
    /**
     * Keeps the grid's data itself; onBindViewHolder and onItemClickListener read getData to turn
     * a cell position into a team.
     */
    private PageGridAdapter<UserBodyAppDtoListBean> teamAdapter;

    @Override
    public int getLayout() {
        return R.layout.fragment_main;
    }

    @Override
    protected MainFragmentPresenter createPresenter() {
        return new MainFragmentPresenter(this);
    }

    @Override
    public void initViewIds(View view) {

    }

    @Override
    public void initView(View view) {
        // Teams: two rows of three per page, paged sideways.
        PageBuilder pageBuilder = new PageBuilder.Builder().setGrid(2, 3).build();
        // The grid view and its adapter take the same builder. Passing this fragment to the
        // adapter makes it the PageCallBack that creates, binds and handles taps for every cell.
        rcvTeam.init(pageBuilder);
        teamAdapter = new PageGridAdapter<>(this);
        teamAdapter.init(pageBuilder);
        rcvTeam.setAdapter(teamAdapter);

        techAdapter = new MainTechAdapter(context, techList);
        techAdapter.setOnItemClickListener(new MainTechAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                Intent intent = new Intent(context, SupplyDetilsActivity.class);
                // position comes from MainTechAdapter's click and indexes the shared techList; the
                // detail page needs both the row's id and its type.
                intent.putExtra("id", techList.get(position).getId());
                intent.putExtra("type", techList.get(position).getType());
                startActivity(intent);
            }
        });
        rcvTech.setLayoutManager(new LinearLayoutManager(context));
        // Nested scrolling is off so the list does not scroll on its own and moves with its
        // scrolling parent.
        rcvTech.setNestedScrollingEnabled(false);
        rcvTech.setAdapter(techAdapter);

        rcvPeople.setLayoutManager(new LinearLayoutManager(context));
        rcvPeople.setNestedScrollingEnabled(false);
        // Not kept in a field; later refreshes reach it through rcvPeople.getAdapter().
        rcvPeople.setAdapter(new PeopleAdapter());

        // Only pull-down refresh is used; load-more stays off.
        smt.setEnableLoadMore(false);
        smt.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh reloads the main list and the news categories but not the hot-search
                // hint, which initData loads once.
                loadAll();
                smt.finishRefresh();
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Uses presenter, which createPresenter supplies, and the adapters built in initView, so
        // initView must have run before any results arrive.
        loadAll();
        presenter.hotSearch();
    }

    private void loadAll() {
        // A fresh, empty BaseBean is sent as the request on every load.
        presenter.mainList(new BaseBean());
        presenter.newsTitle();
    }

    @OnClick({R.id.iv_mine, R.id.tv_search, R.id.iv_message, R.id.tv_team_export, R.id.tv_people, R.id.tv_tech_need,
            R.id.tv_achievements, R.id.tv_safe, R.id.tv_activity, R.id.tv_tech, R.id.tv_news, R.id.iv_adv,
            R.id.tv_team_more, R.id.tv_tech_more, R.id.tv_tech_bottom, R.id.iv_bissness, R.id.tv_people_more,
            R.id.tv_news_more})
    public void onClick(View view) {
        // Each bound id leads to one target. Ids that share a case (tv_people and tv_people_more,
        // tv_news and tv_news_more, tv_tech_more and tv_tech_bottom) open the same screen.
        switch (view.getId()) {
            case R.id.iv_mine://我的, needs a login like the tab
                if (CommonUtil.isLogin()) {
                    ((MainActivity) getActivity()).changePosition(3);
                } else {
                    startActivity(new Intent(context, LoginActivity.class));
                }
                break;
            case R.id.tv_search:
                // Started for a result with REQUEST_SEARCH so the chosen word and its type come
                // back to onActivityResult.
                startActivityForResult(new Intent(context, SearchActivity.class), REQUEST_SEARCH);
                break;
            case R.id.iv_message:
                // Without a login the tap opens LoginActivity in place of the message screen.
                startActivity(new Intent(context, CommonUtil.isLogin() ? MessageActivity.class : LoginActivity.class));
                break;
            case R.id.tv_team_export://团队专家
                startActivity(new Intent(context, TeamExportActivity.class));
                break;
            case R.id.tv_people://科技人才
            case R.id.tv_people_more:
                startActivity(new Intent(context, TechPeopleActivity.class));
                break;
            case R.id.tv_tech_need://技术需求: 鲸找找
                // The search extra is put as null, so the list opens with no search word.
                openHall("2", null);
                break;
            case R.id.tv_achievements://科研成果: 鲸转通
                openHall("4", null);
                break;
            case R.id.tv_safe:
                startActivity(new Intent(context, SafeActivity.class));
                break;
            case R.id.tv_activity:
                startActivity(new Intent(context, ActivityActivity.class));
                break;
            case R.id.tv_tech://技术定制
                startActivity(new Intent(context, TechCustomActivity.class));
                break;
            case R.id.tv_news:
            case R.id.tv_news_more:
                startActivity(new Intent(context, NewsActivity.class));
                break;
            case R.id.iv_adv://需求大厅
                // Both halls start SupplyHallActivity; only the source extra, 1 here and 2 for
                // iv_bissness, tells them apart.
                startActivity(new Intent(context, SupplyHallActivity.class).putExtra("source", "1"));
                break;
            case R.id.iv_bissness://成果大厅
                startActivity(new Intent(context, SupplyHallActivity.class).putExtra("source", "2"));
                break;
            case R.id.tv_team_more:
                ((MainActivity) getActivity()).changePosition(2);
                break;
            case R.id.tv_tech_more:
            case R.id.tv_tech_bottom:
                ((MainActivity) getActivity()).changePosition(1);
                break;
        }
    }

    /**
     * Shared by the need and achievement buttons and by the search result. type is passed on
     * unchanged, and so is search, which may be null.
     */
    private void openHall(String type, String search) {
        Intent intent = new Intent(context, TechNeedOrAchievementActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("search", search);
        startActivity(intent);
    }

    /**
     * SearchActivity hands back type "0" (needs: the needs hall with the word) or "1" (it has
     * posted TeamSearchEvent: show the team tab, which also reads MainActivity's search).
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A back press from the search screen gives RESULT_CANCELED and is ignored here, as is any
        // result with no data.
        if (requestCode != REQUEST_SEARCH || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        String search = data.getStringExtra("search");
        // A missing type, or any type other than 0 or 1, does nothing. Type 0 opens the same list
        // as the tech-need button, now with the returned word.
        if ("0".equals(data.getStringExtra("type"))) {
            openHall("2", search);
        } else if ("1".equals(data.getStringExtra("type"))) {
            // The word is stored on the activity before the tab switch, so it is already in place
            // when the team tab is shown.
            MainActivity activity = (MainActivity) getActivity();
            activity.setSearch(search);
            activity.changePosition(2);
        }
    }

    @Override
    public void successMainFragment(BaseResponse<MainContantBean> o) {
        // A response without datas leaves every section as it was.
        MainContantBean datas = o.getDatas();
        if (datas == null) {
            return;
        }
        // A missing image list leaves the banner's earlier adapter in place; otherwise each load
        // builds a new adapter.
        if (datas.getAppImgFileDtoList() != null) {
            banner.setAdapter(new BannerImageAdapter<AppImgFileDtoListBean>(datas.getAppImgFileDtoList()) {
                @Override
                public void onBindView(BannerImageHolder holder, AppImgFileDtoListBean data, int position, int size) {
                    Glide.with(holder.imageView).load(data.getUrl())
                            .placeholder(R.drawable.image_placeholder_loading).into(holder.imageView);
                }
            });
        }
        // A null team list becomes an empty one, so the grid is cleared instead of keeping the
        // previous teams.
        teamAdapter.setData(datas.getUserBodyAppDtoList() == null ? new ArrayList<UserBodyAppDtoListBean>() : datas.getUserBodyAppDtoList());
        // Cleared before the null check, so a null list empties the section. For example, 5 old
        // rows and a null reply leave 0 rows.
        techList.clear();
        if (datas.getSubjectAppDtoList() != null) {
            techList.addAll(datas.getSubjectAppDtoList());
        }
        techAdapter.notifyDataSetChanged();
        peopleList.clear();
        if (datas.getResumeListBeans() != null) {
            peopleList.addAll(datas.getResumeListBeans());
        }
        // The adapter is fetched from the view because PeopleAdapter is not kept in a field.
        rcvPeople.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void successHotSearch(BaseResponse<List<HotSearchBean>> o) {
        // Only the first hot word is used; a null or empty list keeps the hint the layout already
        // has.
        if (o.getDatas() != null && !o.getDatas().isEmpty()) {
            tvSearch.setHint("大家都在搜: " + o.getDatas().get(0).getClassificationName());
        }
    }

    /**
     * One news tab per category, each page a NewsMainContentFragment of that category.
     */
    @Override
    public void successNewsTitleList(BaseResponse<List<NewsTitleBean>> o) {
        List<NewsTitleBean> beans = o.getDatas();
        if (beans == null || beans.isEmpty()) {
            return;
        }
        // titles and fragments are filled in step, so index i of each describes the same category.
        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        for (NewsTitleBean bean : beans) {
            titles.add(bean.getName());
            fragments.add(NewsMainContentFragment.newInstance(bean.getId()));
        }
        vpNews.setAdapter(new FragmentTittleAdapter(fragments, titles, getChildFragmentManager()));
        // Setting the limit to the page count keeps every news page alive. For example, 4
        // categories give a limit of 4, so swiping between tabs does not recreate their fragments.
        vpNews.setOffscreenPageLimit(titles.size());
        // Tabs take their labels from the adapter's getPageTitle, so this runs after setAdapter.
        tabId.setupWithViewPager(vpNews);
    }

    /**
     * Left empty; the home page shows news only through the category pages.
     */
    @Override
    public void successNewsList(BaseResponse<List<NewAppDtoListBean>> o) {

    }

    /**
     * PageCallBack hook for the team grid. An anonymous ViewHolder is enough because
     * onBindViewHolder looks up the cell's views on every bind.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_main_team_grid, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // position is looked up in teamAdapter.getData(), the list successMainFragment last passed
        // to setData.
        UserBodyAppDtoListBean bean = teamAdapter.getData().get(position);
        ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(bean.getName());
        Glide.with(holder.itemView).load(bean.getLogo()).placeholder(R.drawable.image_placeholder_loading)
                .into((ImageView) holder.itemView.findViewById(R.id.iv_logo));
    }

    @Override
    public void onItemClickListener(View view, int position) {
        // Reads the id from the same data list the cell was bound from.
        Intent intent = new Intent(context, TeamDetilsActivity.class);
        intent.putExtra("id", teamAdapter.getData().get(position).getId());
        startActivity(intent);
    }

    /**
     * Long presses on a team cell do nothing.
     */
    @Override
    public void onItemLongClickListener(View view, int position) {

    }

    /** The people list: name, then position, education, years of work and city. */
    class PeopleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Rows use the platform two-line list item: text1 holds the name and text2 the
            // details.
            return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // final so the click listener below captures this row's bean. TextUtils.join puts " ·
            // " between the four detail fields, and a null field appears as the word null.
            final ResumeListBean bean = peopleList.get(position);
            ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(bean.getName());
            ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(TextUtils.join(" · ", new String[]{
                    bean.getPosition(), bean.getEducationText(), bean.getWorkYear(), bean.getResidenceCityText()}));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The person's userId is passed as the id extra.
                    startActivity(new Intent(context, ResumeDetilsActivity.class).putExtra("id", bean.getUserId()));
                }
            });
        }

        @Override
        public int getItemCount() {
            // Counts peopleList directly, so the shown rows match the list only after a notify
            // follows each change.
            return peopleList.size();
        }
    }
}
