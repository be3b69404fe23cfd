/*
 * Starts the team screens' network requests. Each of the ten methods gets one Observable from the
 * inherited apiServer and registers it with addDisposable. It passes in a BaseObserver that
 * forwards a success to one TeamView callback and an error message to showError. No state is
 * shared between the methods, so their calls are independent.
 */
package com.talsatra.jdsys.page.main.presenter;

import com.talsatra.jdsys.base.BaseBean;
import com.talsatra.jdsys.base.BaseObserver;
import com.talsatra.jdsys.base.BasePresenter;
import com.talsatra.jdsys.base.BaseResponse;
import com.talsatra.jdsys.page.main.bean.TeamBean;

public class TeamPresenter extends BasePresenter<TeamView> {
    public TeamPresenter(TeamView baseView) {
        super(baseView);
    }

    /**
     * This method takes a TeamBean as the query, while the list methods further down take a
     * BaseBean. The result goes to successTeamList.
     */
    public void teamList(TeamBean baseBean) {
        addDisposable(apiServer.teamList(baseBean), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse o) {
                baseView.successTeamList(o);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    /**
     * Takes no argument. The result goes to successSysList, which expects a list of SysListBean.
     */
    public void getSysList() {
        addDisposable(apiServer.getSysList(), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse o) {
                baseView.successSysList(o);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    /**
     * Calls apiServer.getIndustryCategory. The view receives the categories as a list of BaseBean.
     */
    public void getIndustry() {
        addDisposable(apiServer.getIndustryCategory(), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse o) {
                baseView.successIndustry(o);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }


    /**
     * Loads one team by its id string and delivers it through successTeamDetils.
     */
    public void getTeamById(String id) {
        addDisposable(apiServer.getTeamById(id), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse o) {
                baseView.successTeamDetils(o);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    /**
     * follow and unFollow pass the same id shape and have separate callbacks. Both callbacks are
     * typed to receive a TeamDetilsBean.
     */
    public void follow(String id) {
        addDisposable(apiServer.follow(id), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse o) {
                baseView.successFollow(o);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    public void unFollow(String id) {
        addDisposable(apiServer.unFollow(id), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse o) {
                baseView.successUnFollow(o);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    /**
     * Sends the BaseBean query as given and delivers the discussion page through
     * successTeamDiscussList.
     */
    public void getTeamDisucss( BaseBean baseBean) {
        addDisposable(apiServer.getTeamDisucss(baseBean), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse o) {
                baseView.successTeamDiscussList(o);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    /**
     * The result goes to successAchievementList as a TeamAchivementBean, whose RecordsBean items
     * TeamAchievementAdapter displays.
     */
    public void getAchievementList(BaseBean baseBean) {
        addDisposable(apiServer.getAchievementList(baseBean), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse o) {
                baseView.successAchievementList(o);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    /**
     * The result goes to successTechList as a list of SubjectAppDtoListBean items.
     */
    public void getTechList(BaseBean baseBean) {
        addDisposable(apiServer.getTechList(baseBean), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse o) {
                baseView.successTechList(o);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    /**
     * Passes userCode to apiServer.getUserSigByToken. The result goes to successgetUserSig, which
     * is typed to receive an ImBean.
     */
    public void getUserSigByToken(String userCode) {
        addDisposable(apiServer.getUserSigByToken(userCode), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse o) {
                baseView.successgetUserSig(o);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }
}
