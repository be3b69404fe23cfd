/*
 * Binds the main fragment's layout views to its fields and routes clicks on eighteen of them to
 * the fragment's single onClick handler. The constructor looks up every view by id under the given
 * root and throws when a required view is missing or has the wrong type, so the layout and the
 * fragment's fields must stay in step. Each clickable view is also kept here so unbind can detach
 * its listener. unbind clears every fragment field and listener and may run only once; a second
 * call throws.
 */
package com.talsatra.jdsys.page.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.bigkoo.horizontalgridpage.HorizontalGridPage;
import com.talsatra.jdsys.R;
import com.talsatra.jdsys.view.ViewPagerForScrollView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class MainFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled in; unbind sets it to null, and that null is how a repeated unbind
   * is detected.
   */
  private MainFragment target;

  /**
   * These are the views that received a click listener, kept only so unbind can remove those
   * listeners again; the fragment's own fields are cleared separately.
   */
  private View ivMineClickView;
  private View tvSearchClickView;
  private View ivMessageClickView;
  private View tvTeamExportClickView;
  private View tvPeopleClickView;
  private View tvTechNeedClickView;
  private View tvAchievementsClickView;
  private View tvSafeClickView;
  private View tvActivityClickView;
  private View tvTechClickView;
  private View tvNewsClickView;
  private View ivAdvClickView;
  private View tvTeamMoreClickView;
  private View tvTechMoreClickView;
  private View tvTechBottomClickView;
  private View ivBissnessClickView;
  private View tvPeopleMoreClickView;
  private View tvNewsMoreClickView;

  /**
   * source is the root view searched for every id; the quoted text in each lookup is used only in
   * the error message when an id is missing or a view has the wrong type.
   */
  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    // Reused for each clickable item: the raw view is found once, then cast into the fragment
    // field and also stored in the matching click-view field here.
    View view;
    // Kept as a plain View, so any view type with this id is accepted.
    target.statusBarView = Utils.findRequiredView(source, R.id.status_bar_view, "field 'statusBarView'");
    // Clickable items are found untyped first and cast afterwards, because the untyped view is
    // also needed to attach the listener and to remember it for unbind.
    view = Utils.findRequiredView(source, R.id.iv_mine, "field 'ivMine' and method 'onClick'");
    target.ivMine = Utils.castView(view, R.id.iv_mine, "field 'ivMine'", ImageView.class);
    ivMineClickView = view;
    // The debouncing listener filters repeated clicks that arrive in quick succession before
    // calling doClick, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same onClick and passes itself, so the fragment has to
        // tell them apart from the view it receives, for example by its id.
        target.onClick(p0);
      }
    });
    // The search icon gets no listener; only the tv_search view below is clickable.
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvUnread is display-only, so it is bound in one typed step with no listener.
    target.tvUnread = Utils.findRequiredViewAsType(source, R.id.tv_unread, "field 'tvUnread'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_message, "field 'ivMessage' and method 'onClick'");
    // Cast to LinearLayout, so the element with this id in the layout must be a LinearLayout or
    // binding throws.
    target.ivMessage = Utils.castView(view, R.id.iv_message, "field 'ivMessage'", LinearLayout.class);
    ivMessageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // The fragment field is spelled tvTeamExpory while the id and the click-view field here use
    // export; renaming either side means changing this line too.
    view = Utils.findRequiredView(source, R.id.tv_team_export, "field 'tvTeamExpory' and method 'onClick'");
    target.tvTeamExpory = Utils.castView(view, R.id.tv_team_export, "field 'tvTeamExpory'", TextView.class);
    tvTeamExportClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_people, "field 'tvPeople' and method 'onClick'");
    target.tvPeople = Utils.castView(view, R.id.tv_people, "field 'tvPeople'", TextView.class);
    tvPeopleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tech_need, "field 'tvTechNeed' and method 'onClick'");
    target.tvTechNeed = Utils.castView(view, R.id.tv_tech_need, "field 'tvTechNeed'", TextView.class);
    tvTechNeedClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_achievements, "field 'tvAchievements' and method 'onClick'");
    target.tvAchievements = Utils.castView(view, R.id.tv_achievements, "field 'tvAchievements'", TextView.class);
    tvAchievementsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_safe, "field 'tvSafe' and method 'onClick'");
    target.tvSafe = Utils.castView(view, R.id.tv_safe, "field 'tvSafe'", TextView.class);
    tvSafeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_activity, "field 'tvActivity' and method 'onClick'");
    target.tvActivity = Utils.castView(view, R.id.tv_activity, "field 'tvActivity'", TextView.class);
    tvActivityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tech, "field 'tvTech' and method 'onClick'");
    target.tvTech = Utils.castView(view, R.id.tv_tech, "field 'tvTech'", TextView.class);
    tvTechClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_news, "field 'tvNews' and method 'onClick'");
    target.tvNews = Utils.castView(view, R.id.tv_news, "field 'tvNews'", TextView.class);
    tvNewsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_adv, "field 'ivAdv' and method 'onClick'");
    target.ivAdv = Utils.castView(view, R.id.iv_adv, "field 'ivAdv'", ImageView.class);
    ivAdvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_team_more, "field 'tvTeamMore' and method 'onClick'");
    target.tvTeamMore = Utils.castView(view, R.id.tv_team_more, "field 'tvTeamMore'", TextView.class);
    tvTeamMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound from the id pageView and typed as HorizontalGridPage, unlike the RecyclerView lists
    // bound below.
    target.rcvTeam = Utils.findRequiredViewAsType(source, R.id.pageView, "field 'rcvTeam'", HorizontalGridPage.class);
    view = Utils.findRequiredView(source, R.id.tv_tech_more, "field 'tvTechMore' and method 'onClick'");
    target.tvTechMore = Utils.castView(view, R.id.tv_tech_more, "field 'tvTechMore'", TextView.class);
    tvTechMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rcvTech takes no clicks, while the tvTechBottom label bound next does.
    target.rcvTech = Utils.findRequiredViewAsType(source, R.id.rcvTech, "field 'rcvTech'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_tech_bottom, "field 'tvTechBottom' and method 'onClick'");
    target.tvTechBottom = Utils.castView(view, R.id.tv_tech_bottom, "field 'tvTechBottom'", TextView.class);
    tvTechBottomClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bissness, "field 'ivBissness' and method 'onClick'");
    target.ivBissness = Utils.castView(view, R.id.iv_bissness, "field 'ivBissness'", ImageView.class);
    ivBissnessClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_people_more, "field 'tvPeopleMore' and method 'onClick'");
    target.tvPeopleMore = Utils.castView(view, R.id.tv_people_more, "field 'tvPeopleMore'", TextView.class);
    tvPeopleMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rcvPeople and tvPeopleBottom are bound without listeners, unlike tvTechBottom above.
    target.rcvPeople = Utils.findRequiredViewAsType(source, R.id.rcv_people, "field 'rcvPeople'", RecyclerView.class);
    target.tvPeopleBottom = Utils.findRequiredViewAsType(source, R.id.tv_people_bottom, "field 'tvPeopleBottom'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_news_more, "field 'tvNewsMore' and method 'onClick'");
    target.tvNewsMore = Utils.castView(view, R.id.tv_news_more, "field 'tvNewsMore'", TextView.class);
    tvNewsMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The tab layout, news pager and refresh layout are bound last and take no clicks here;
    // ViewPagerForScrollView is the app's own pager type.
    target.tabId = Utils.findRequiredViewAsType(source, R.id.tab_id, "field 'tabId'", XTabLayout.class);
    target.vpNews = Utils.findRequiredViewAsType(source, R.id.vp_news, "field 'vpNews'", ViewPagerForScrollView.class);
    target.smt = Utils.findRequiredViewAsType(source, R.id.smt, "field 'smt'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // The fragment is read into a local and the field nulled before any clearing, so a second call
    // fails at the check below instead of clearing a detached fragment.
    MainFragment target = this.target;
    // Thrown when unbind has already run for this binding; callers must call it once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references stops the fragment from holding the old view tree after unbinding.
    target.statusBarView = null;
    target.ivMine = null;
    target.ivSearch = null;
    target.tvSearch = null;
    target.tvUnread = null;
    target.ivMessage = null;
    target.banner = null;
    target.tvTeamExpory = null;
    target.tvPeople = null;
    target.tvTechNeed = null;
    target.tvAchievements = null;
    target.tvSafe = null;
    target.tvActivity = null;
    target.tvTech = null;
    target.tvNews = null;
    target.ivAdv = null;
    target.tvTeamMore = null;
    target.rcvTeam = null;
    target.tvTechMore = null;
    target.rcvTech = null;
    target.tvTechBottom = null;
    target.ivBissness = null;
    target.tvPeopleMore = null;
    target.rcvPeople = null;
    target.tvPeopleBottom = null;
    target.tvNewsMore = null;
    target.tabId = null;
    target.vpNews = null;
    target.smt = null;

    // Each listener is an anonymous object that refers to the fragment, so it is removed from its
    // view before the stored view reference is dropped.
    ivMineClickView.setOnClickListener(null);
    ivMineClickView = null;
    tvSearchClickView.setOnClickListener(null);
    tvSearchClickView = null;
    ivMessageClickView.setOnClickListener(null);
    ivMessageClickView = null;
    tvTeamExportClickView.setOnClickListener(null);
    tvTeamExportClickView = null;
    tvPeopleClickView.setOnClickListener(null);
    tvPeopleClickView = null;
    tvTechNeedClickView.setOnClickListener(null);
    tvTechNeedClickView = null;
    tvAchievementsClickView.setOnClickListener(null);
    tvAchievementsClickView = null;
    tvSafeClickView.setOnClickListener(null);
    tvSafeClickView = null;
    tvActivityClickView.setOnClickListener(null);
    tvActivityClickView = null;
    tvTechClickView.setOnClickListener(null);
    tvTechClickView = null;
    tvNewsClickView.setOnClickListener(null);
    tvNewsClickView = null;
    ivAdvClickView.setOnClickListener(null);
    ivAdvClickView = null;
    tvTeamMoreClickView.setOnClickListener(null);
    tvTeamMoreClickView = null;
    tvTechMoreClickView.setOnClickListener(null);
    tvTechMoreClickView = null;
    tvTechBottomClickView.setOnClickListener(null);
    tvTechBottomClickView = null;
    ivBissnessClickView.setOnClickListener(null);
    ivBissnessClickView = null;
    tvPeopleMoreClickView.setOnClickListener(null);
    tvPeopleMoreClickView = null;
    tvNewsMoreClickView.setOnClickListener(null);
    tvNewsMoreClickView = null;
  }
}
