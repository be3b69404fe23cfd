/*
 * Backs the resume screens. It reads a resume, its details and page lists; edits the base info and
 * the education, job, work and project entries; uploads pictures; and loads dictionary and
 * industry data. Every method passes one apiServer request to addDisposable, paired with a
 * BaseObserver built from baseView and true. Success goes to a ResumeView callback and failure
 * goes to showError. All add, change and delete calls share one success callback and three reads
 * share another, so the view alone decides what to refresh. The presenter keeps no fields of its
 * own.
 */
package com.talsatra.jdsys.page.mine.presenter;

import com.talsatra.jdsys.base.BaseBean;
import com.talsatra.jdsys.base.BaseObserver;
import com.talsatra.jdsys.base.BasePresenter;
import com.talsatra.jdsys.base.BaseResponse;
import com.talsatra.jdsys.page.mine.resume.bean.ResumeBean;

import okhttp3.MultipartBody;

public class ResumePresenter extends BasePresenter<ResumeView> {

    /**
     * Every callback below reports to this view through the inherited baseView.
     */
    public ResumePresenter(ResumeView baseView) {
        super(baseView);
    }


    //上传图片
    public void upPic(MultipartBody.Part parts) {
        // The caller builds the multipart part; the upload result goes to successUpDate.
        addDisposable(apiServer.upPic(parts), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse response) {
                ((ResumeView) baseView).successUpDate(response);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }


    //获取简历信息
    public void getResume() {
        // Reports through successResume, as do baseInfoDetils and resumeTechPeopleDetils, so all
        // three fill the view from the same callback.
        addDisposable(apiServer.getResume(), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse response) {
                ((ResumeView) baseView).successResume(response);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    //获取字典表
    public void getDictByCode(String code) {
        // The code string selects which dictionary is fetched. It is passed to apiServer
        // unchanged, and the raw response goes to successGetDictCode.
        addDisposable(apiServer.getDictByCode(code), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse response) {
                ((ResumeView) baseView).successGetDictCode(response);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    //educationAdd
    public void educationAdd(BaseBean baseBean) {
        // Education, job, work and project entries each have add, change and delete methods. Each
        // delete takes only an id string, while add and change take a BaseBean.
        addDisposable(apiServer.educationAdd(baseBean), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse response) {
                // The response reaching successChange is a raw BaseResponse, so the view gets no
                // payload type from it.
                baseView.successChange(response);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    //educationChange
    public void educationChange(BaseBean baseBean) {
        // Takes the same BaseBean parameter and callback as educationAdd. Only the apiServer
        // method differs, so the change request is what gets sent whatever the bean holds.
        addDisposable(apiServer.educationChange(baseBean), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse response) {
                baseView.successChange(response);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    //获取行业分类
    public void getIndustry() {
        // Calls apiServer.getIndustryCategory and hands the raw result to successIndustry; no
        // argument narrows the request.
        addDisposable(apiServer.getIndustryCategory(), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse response) {
                ((ResumeView) baseView).successIndustry(response);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    //jobAdd
    public void jobAdd(BaseBean baseBean) {
        // jobAdd and jobChange mirror the education pair, forwarding the BaseBean unchanged.
        addDisposable(apiServer.jobAdd(baseBean), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse response) {
                baseView.successChange(response);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    //jobChange
    public void jobChange(BaseBean baseBean) {
        addDisposable(apiServer.jobChange(baseBean), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse response) {
                baseView.successChange(response);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    //workAdd
    public void workAdd(BaseBean baseBean) {
        // Work entries follow the education and job pattern: add, change and delete map to
        // apiServer methods of the same name, and all report through successChange.
        addDisposable(apiServer.workAdd(baseBean), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse response) {
                baseView.successChange(response);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    //baseInfoChange
    public void baseInfoChange(ResumeBean resumeBean) {
        // Unlike the other edits, this sends a ResumeBean rather than a BaseBean, but it ends in
        // the same successChange callback.
        addDisposable(apiServer.baseInfoChange(resumeBean), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse response) {
                baseView.successChange(response);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    //workChange
    public void workChange(BaseBean baseBean) {
        addDisposable(apiServer.workChange(baseBean), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse response) {
                baseView.successChange(response);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    //projectAdd
    public void projectAdd(BaseBean baseBean) {
        // Project entries follow the same pattern, with projectChange and projectDelete reporting
        // the same way.
        addDisposable(apiServer.projectAdd(baseBean), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse response) {
                baseView.successChange(response);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    //projectChange
    public void projectChange(BaseBean baseBean) {
        addDisposable(apiServer.projectChange(baseBean), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse response) {
                baseView.successChange(response);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    //baseInfoDetils
    public void baseInfoDetils() {
        // Takes no id, unlike resumeTechPeopleDetils, and its result reaches the view through
        // successResume.
        addDisposable(apiServer.baseInfoDetils(), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse response) {
                ((ResumeView) baseView).successResume(response);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    //eduDelete
    public void eduDelete(String id) {
        // The id is forwarded as given; nothing here checks it for null or empty before the
        // request.
        addDisposable(apiServer.eduDelete(id), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse response) {
                baseView.successChange(response);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    //jobDelete
    public void jobDelete(String id) {
        addDisposable(apiServer.jobDelete(id), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse response) {
                baseView.successChange(response);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    //workDelete
    public void workDelete(String id) {
        // As with the other deletes, the server response goes to the view raw, and no local list
        // is updated here.
        addDisposable(apiServer.workDelete(id), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse response) {
                baseView.successChange(response);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    //projectDelete
    public void projectDelete(String id) {
        // This is the last of the four delete methods, and like the rest it forwards the id
        // unchanged.
        addDisposable(apiServer.projectDelete(id), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse response) {
                baseView.successChange(response);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    public void resumePageList( BaseBean baseBean) {
        // The BaseBean is forwarded unchanged, and the raw BaseResponse is handed to
        // successResumePageList.
        addDisposable(apiServer.resumePageList(baseBean), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse response) {
                ((ResumeView) baseView).successResumePageList(response);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    //resumeTechPeopleDetils
    public void resumeTechPeopleDetils(String id) {
        // The id is passed through as given, and the view receives this person's resume in the
        // same callback as the user's own resume.
        addDisposable(apiServer.resumeTechPeopleDetils(id), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse response) {
                ((ResumeView) baseView).successResume(response);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }
}
