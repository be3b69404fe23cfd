package com.talsatra.jdsys.api;

import com.talsatra.jdsys.base.BaseBean;
import com.talsatra.jdsys.base.BaseResponse;
import com.talsatra.jdsys.page.activity.bean.ActivityListBean;
import com.talsatra.jdsys.page.activity.bean.ActivityTitleBean;
import com.talsatra.jdsys.page.im.bean.SysMessageListBean;
import com.talsatra.jdsys.page.login.bean.ImBean;
import com.talsatra.jdsys.page.main.adapter.HotSearchBean;
import com.talsatra.jdsys.page.main.bean.HellListBean;
import com.talsatra.jdsys.page.main.bean.MainContantBean;
import com.talsatra.jdsys.page.main.bean.NewAppDtoListBean;
import com.talsatra.jdsys.page.main.bean.SubjectAppDtoListBean;
import com.talsatra.jdsys.page.main.bean.SysListBean;
import com.talsatra.jdsys.page.main.bean.TeamAchivementBean;
import com.talsatra.jdsys.page.main.bean.TeamBean;
import com.talsatra.jdsys.page.main.bean.TeamDetilsBean;
import com.talsatra.jdsys.page.main.bean.TeamDiscussBean;
import com.talsatra.jdsys.page.main.bean.UserBodyAppDtoListBean;
import com.talsatra.jdsys.page.main.bean.VersionBean;
import com.talsatra.jdsys.page.mine.assistsupply.bean.AssistListBean;
import com.talsatra.jdsys.page.mine.bean.AllConfigBean;
import com.talsatra.jdsys.page.mine.bean.ConfigBean;
import com.talsatra.jdsys.page.mine.bean.CreatMainInfoBean;
import com.talsatra.jdsys.page.mine.bean.CreatNeedBean;
import com.talsatra.jdsys.page.mine.bean.LabelListBean;
import com.talsatra.jdsys.page.mine.bean.MainNeedBean;
import com.talsatra.jdsys.page.mine.bean.MyCollectBean;
import com.talsatra.jdsys.page.mine.bean.NewsListBean;
import com.talsatra.jdsys.page.mine.bean.UserBodyInfoBean;
import com.talsatra.jdsys.page.mine.intention.bean.IntentionOrderDetilsBean;
import com.talsatra.jdsys.page.mine.intention.bean.IntentionOrderListBean;
import com.talsatra.jdsys.page.mine.ordermanage.bean.MainBodySearchBean;
import com.talsatra.jdsys.page.mine.ordermanage.bean.OrderDetilsBean;
import com.talsatra.jdsys.page.mine.ordermanage.bean.OrderListBean;
import com.talsatra.jdsys.page.mine.recommend.bean.RecommendListBean;
import com.talsatra.jdsys.page.mine.recommend.bean.RecommendTeamListBean;
import com.talsatra.jdsys.page.mine.resume.bean.ResumeBean;
import com.talsatra.jdsys.page.mine.resume.bean.ResumePageListBean;
import com.talsatra.jdsys.page.news.bean.NewsTitleBean;
import com.talsatra.jdsys.page.supply.bean.SupplyBean;
import com.talsatra.jdsys.page.supply.bean.SupplyDetilsBean;
import com.talsatra.jdsys.page.supply.bean.SupplyListBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 网络请求接口
 */
public interface ApiServer {
    /**
     * Puts userId into the path and sends a POST with no body, so the id is the only input the
     * server gets. Retrofit percent-encodes path values, so an id such as a/b goes out as a%2Fb
     * and stays one path segment. A null userId makes Retrofit reject the call with an
     * IllegalArgumentException while it builds the request, before anything is sent. The reply is
     * parsed into the same ResumeBean that getResume and baseInfoDetils return, so one model
     * serves both a chosen user's resume and the caller's own.
     */
    @Headers({"urlname:url"})
    @POST("resume/getResume/{userId}")
    Observable<BaseResponse<ResumeBean>> resumeTechPeopleDetils(@Path("userId") String userId);

    /**
     * Pages through resumes using whatever filter and paging fields the caller sets on the
     * BaseBean body; nothing here fixes the page size or the order. The response type
     * ResumePageListBean is also what recommendPeopleList returns. Code that renders one of these
     * lists can therefore take the other's result unchanged, although the two calls post to
     * different paths and may be given different body fields.
     */
    @Headers({"urlname:url"})
    @POST("resume/pageList")
    Observable<BaseResponse<ResumePageListBean>> resumePageList(@Body BaseBean baseBean);

    @Headers({"urlname:image"})
    @POST("fileApi/filesUpload")
    @Multipart
    Observable<BaseResponse<List<BaseBean>>> upPic(@Part List<MultipartBody.Part> file);

    /**
     * Single-file overload of upPic, chosen by Java when one MultipartBody.Part is passed instead
     * of a list. It posts to fileUpload rather than filesUpload and, like the batch form, is
     * tagged urlname:image. Its payload is one BaseBean rather than a list, so for one file the
     * caller reads the response data directly instead of indexing element 0 of a one-item list. As
     * with the list form, the part's field name and filename come from the part the caller builds.
     */
    @Headers({"urlname:image"})
    @POST("fileApi/fileUpload")
    @Multipart
    Observable<BaseResponse<BaseBean>> upPic(@Part MultipartBody.Part file);

    //登录，手机号或邮箱验证码登录
    @Headers({"urlname:url"})
    @POST("homeApi/login/phoneOrEmailCode")
    Observable<BaseResponse<BaseBean>> login(@Body BaseBean baseBean);

    //登录，系统账号
    @Headers({"urlname:url"})
    @POST("homeApi/login/account")
    Observable<BaseResponse<BaseBean>> loginUserPassWord(@Body BaseBean baseBean);

    //发送验证码
    @Headers({"urlname:url"})
    @POST("homeApi/sendSms")
    Observable<BaseResponse> sendSms(@Body BaseBean baseBean);

    //发送验证码,注册
    @Headers({"urlname:url"})
    @POST("homeApi/sendSmsRegister")
    Observable<BaseResponse> sendSmsRegister(@Body BaseBean baseBean);

    //设备绑定信鸽
    @Headers({"urlname:url"})
    @POST("userApi/bindTPNSToken")
    Observable<BaseResponse> bindTPNSToken(@Query("token") String token);

    //获取科技团队列表
    @Headers({"urlname:url"})
    @POST("scienceTeamApi/getScienceTeam")
    Observable<BaseResponse<List<UserBodyAppDtoListBean>>> teamList(@Body TeamBean teamBean);

    //获取热搜词
    @Headers({"urlname:url"})
    @POST("indexApi/getHotKeySearch")
    Observable<BaseResponse<List<HotSearchBean>>> hotSearch();

    //获取发现默认页
    @Headers({"urlname:url"})
    @POST("discoverApi/getDiscoverNews")
    Observable<BaseResponse<List<NewAppDtoListBean>>> newsList(@Body BaseBean baseBean);

    //按名称搜索主体
    @Headers({"urlname:url"})
    @POST("order/selectBodyByName/{name}")
    Observable<BaseResponse<List<MainBodySearchBean>>> searchBody(@Path("name") String name);

    //根据用户获取岗位列表
    @Headers({"urlname:url"})
    @POST("scienceTeamApi/getSubjectByUserId")
    Observable<BaseResponse<List<SubjectAppDtoListBean>>> getTechList(@Body BaseBean baseBean);

    //获取团队成果列表
    @Headers({"urlname:url"})
    @POST("scienceTeamApi/getAchievementList")
    Observable<BaseResponse<TeamAchivementBean>> getAchievementList(@Body BaseBean baseBean);

    //获取团队详情
    @Headers({"urlname:url"})
    @GET("/scienceTeamApi/getTeamById/{id}")
    Observable<BaseResponse<TeamDetilsBean>> getTeamById(@Path("id") String id);

    //获取发现分类列表
    @Headers({"urlname:url"})
    @POST("discoverApi/getNewsCategoryList")
    Observable<BaseResponse<List<NewsTitleBean>>> newsTitle();


    //获取科技供需列表
    @Headers({"urlname:url"})
    @POST("subjectHall/getAppSubjectHall")
    Observable<BaseResponse<SupplyListBean>> getAppSubjectHall(@Body SupplyBean supplyBean);


    //获取科技供需推荐列表
    @Headers({"urlname:url"})
    @POST("subjectHall/getRecommend")
    Observable<BaseResponse<HellListBean>> subjectHallList(@Body SupplyBean supplyBean);

    //获取科技供需详情
    @Headers({"urlname:url"})
    @GET("subjectHall/getSubjectById/{id}")
    Observable<BaseResponse<SupplyDetilsBean>> supplyDetils(@Path("id") String id);

    //获取运营人员列表
    @Headers({"urlname:url"})
    @POST("distribution/list")
    Observable<BaseResponse<List<UserBodyAppDtoListBean>>> getDistuibutionList(@Body BaseBean baseBean);

    //删除运营人员
    @Headers({"urlname:url"})
    @POST("distribution/delete/{userId}")
    Observable<BaseResponse> deleteDistuibution(@Path("userId") String userId);

    //获取首页轮播和推荐
    @Headers({"urlname:url"})
    @POST("indexApi/getIndexAll")
    Observable<BaseResponse<MainContantBean>> mainFragment(@Body BaseBean baseBean);

    //获取首页推荐新闻列表
    @Headers({"urlname:url"})
    @POST("indexApi/getIndexNew/{id}")
    Observable<BaseResponse<List<NewAppDtoListBean>>> newsList(@Path("id") String id);

    //获取活动列表
    @Headers({"urlname:url"})
    @POST("activity/getActivityByApp")
    Observable<BaseResponse<ActivityListBean>> activityList(@Body BaseBean baseBean);

    //获取活动分类列表
    @Headers({"urlname:url"})
    @GET("activity/getActivityCategory")
    Observable<BaseResponse<List<ActivityTitleBean>>> activityTitleList();
    //获取活动管理列表
    @Headers({"urlname:url"})
    @POST("activity/getListByToken")
    Observable<BaseResponse<ActivityListBean>> activityManageList(@Body BaseBean baseBean);

    //根据id获取活动详情
    @Headers({"urlname:url"})
    @POST("activity/getActivityInfo/{id}")
    Observable<BaseResponse<ActivityListBean.RecordsBean>> activityDetils(@Path("id") String id);
    //根据id获取活动
    @Headers({"urlname:url"})
    @POST("activity/getActivityByAppAndId/{id}")
    Observable<BaseResponse> getActivityByAppAndId(@Path("id") String id);
    //活动报名
    @Headers({"urlname:url"})
    @POST("activity/userRegistration/{id}")
    Observable<BaseResponse> userRegistration(@Path("id") String id);

    //获取系统消息
    @Headers({"urlname:url"})
    @POST("message/getList")
    Observable<BaseResponse<SysMessageListBean>> messageList(@Body BaseBean baseBean);

    //获取个人信息
    @Headers({"urlname:url"})
    @POST("homeApi/query/loginInfo")
    Observable<BaseResponse<BaseBean>> mineInfo();

    //获取系统名称
    @Headers({"urlname:url"})
    @GET("scienceTeamApi/getSysList")
    Observable<BaseResponse<List<SysListBean>>> getSysList();


    //获取讨论列表
    @Headers({"urlname:url"})
    @POST("scienceTeamApi/body/userBodyScoreList")
    Observable<BaseResponse<TeamDiscussBean>> getTeamDisucss(@Body BaseBean baseBean);


    //获取供需列表
    @Headers({"urlname:url"})
    @POST("supply/list")
    Observable<BaseResponse<AssistListBean>> assistSupplyList(@Body BaseBean baseBean);

    //获取全部供需列表
    @Headers({"urlname:url"})
    @POST("supply/getListByAll")
    Observable<BaseResponse<AssistListBean>> assistSupplyAllList(@Body BaseBean baseBean);

    //获取全部字典配置
    @Headers({"urlname:url"})
    @GET("dictApi/getAllDict")
    Observable<BaseResponse<AllConfigBean>> getAllDict();


    //修改头像或昵称
    @Headers({"urlname:url"})
    @POST("userApi/updatePhotoOrName")
    Observable<BaseResponse> editMineInfo(@Body BaseBean baseBean);

    //新增科技成果
    @Headers({"urlname:url"})
    @POST("subjectHall/achievement/add")
    Observable<BaseResponse> creatTech(@Body CreatNeedBean baseBean);

    //获取科技成果
    @Headers({"urlname:url"})
    @POST("supply/getInfo/{id}")
    Observable<BaseResponse<CreatNeedBean>> getAssSupplyInfo(@Path("id") String plate_id);

    //获取供需详情
    @Headers({"urlname:url"})
    @POST("supply/getInfo/{id}")
    Observable<BaseResponse<SupplyDetilsBean>> getSupplyInfo(@Path("id") String id);

    //修改科技成果
    @Headers({"urlname:url"})
    @POST("supply/update")
    Observable<BaseResponse> updateAssist(@Body CreatNeedBean baseBean);


    //删除科技成果
    @Headers({"urlname:url"})
    @POST("supply/delete/{id}")
    Observable<BaseResponse> delegeAssist(@Path("id") String plate_id);

    //科技成果再次发布
    @Headers({"urlname:url"})
    @POST("subjectHall/achievement/publishAgainAchievement/{id}")
    Observable<BaseResponse> achievementSendAgian(@Path("id") String id);

    //发布科技成果
    @Headers({"urlname:url"})
    @POST("supply/add")
    Observable<BaseResponse> addAssistSubject(@Body CreatNeedBean baseBean);

    @Headers({"urlname:url"})
    @GET(" information/welcome")
    Observable<BaseResponse> isreload();

    //科技成果下架
    @Headers({"urlname:url"})
    @GET("subjectHall/achievement/close/{id}")
    Observable<BaseResponse> closeAchievment(@Path("id") String id);

    //岗位下架
    @Headers({"urlname:url"})
    @GET("subjectHall/subject/close/{id}")
    Observable<BaseResponse> needClose(@Path("id") String id);

    //注销
    @Headers({"urlname:url"})
    @GET("homeApi/logOff")
    Observable<BaseResponse> deleteAccout();


    //关注科技成果
    @Headers({"urlname:url"})
    @GET("subjectHall/confirmAttention/{id}")
    Observable<BaseResponse> colloct(@Path("id") String id);

    //取消关注科技成果
    @Headers({"urlname:url"})
    @GET("subjectHall/cancelAttention/{id}")
    Observable<BaseResponse> unColloct(@Path("id") String id);

    //关注主体
    @Headers({"urlname:url"})
    @GET("userRoleApi/focusUserBody/{bodyId}")
    Observable<BaseResponse> follow(@Path("bodyId") String id);

    //取消关注主体
    @Headers({"urlname:url"})
    @GET("userRoleApi/cancelUserBody/{bodyId}")
    Observable<BaseResponse> unFollow(@Path("bodyId") String id);

    //岗位再次发布
    @Headers({"urlname:url"})
    @GET("userSubjectApi/againRelease/{id}")
    Observable<BaseResponse> needSendAgian(@Path("id") String id);

    //获取资讯详情
    @Headers({"urlname:url"})
    @GET("/userRoleApi/new/getNew/{id}")
    Observable<BaseResponse<NewsListBean>> getNewDetils(@Path("id") String id);

    //获取资讯列表
    @Headers({"urlname:url"})
    @POST("userRoleApi/new/newList")
    Observable<BaseResponse<List<NewsListBean>>> getNewsList(@Body BaseBean baseBean);

    //科技成果管理列表
    @Headers({"urlname:url"})
    @POST("subjectHall/achievement/getList")
    Observable<BaseResponse<AssistListBean>> getTechMangeList(@Body BaseBean baseBean);

    //科技成果详情
    @Headers({"urlname:url"})
    @GET("subjectHall/achievement/info/{id}")
    Observable<BaseResponse<SupplyDetilsBean>> getTechDetils(@Path("id") String id);

    //科技成果我的详情
    @Headers({"urlname:url"})
    @GET("subjectHall/achievement/infos/{id}")
    Observable<BaseResponse<CreatNeedBean>> techAcvieventDetils(@Path("id") String id);

    //科技成果我的详情
    @Headers({"urlname:url"})
    @GET("subjectHall/achievement/infos/{id}")
    Observable<BaseResponse<SupplyDetilsBean>> getMineInfoTechDetils(@Path("id") String id);

    //科技成果修改页
    @Headers({"urlname:url"})
    @POST("subjectHall/achievement/update")
    Observable<BaseResponse> updateTech(@Body CreatNeedBean baseBean);

    //根据编码获取字典
    @Headers({"urlname:url"})
    @GET("dictApi/getDictByCode/{code}")
    Observable<BaseResponse<List<ConfigBean>>> getDictByCode(@Path("code") String code);


    //修改主体信息
    @Headers({"urlname:url"})
    @POST("userRoleApi/body/updateBody")
    Observable<BaseResponse> updateBody(@Body CreatMainInfoBean baseBean);

    //获取岗位详情
    @Headers({"urlname:url"})
    @GET("userSubjectApi/getAppSubjectById/{id}")
    Observable<BaseResponse<CreatNeedBean>> getAppSubjectById(@Path("id") String id);

    //删除我的岗位
    @Headers({"urlname:url"})
    @POST("userSubjectApi/deleteSubjectById/{id}")
    Observable<BaseResponse<CreatNeedBean>> deleteSubjectById(@Path("id") String id);

    //岗位新增页
    @Headers({"urlname:url"})
    @POST("userSubjectApi/addSubject")
    Observable<BaseResponse> addSubject(@Body CreatNeedBean baseBean);

    //岗位修改页
    @Headers({"urlname:url"})
    @POST("userSubjectApi/updateSubject")
    Observable<BaseResponse> updateSubject(@Body CreatNeedBean baseBean);

    //我的简历
    @Headers({"urlname:url"})
    @POST("resumeToken/main/getResume")
    Observable<BaseResponse<ResumeBean>> getResume();

    /**
     * Sends a whole ResumeBean, the same type that getResume and baseInfoDetils return, so a
     * screen can load the bean, change its fields and post the same object back to
     * resumeToken/main/update. Only the raw BaseResponse envelope is declared, with no payload
     * type. A caller that needs the values as stored by the server must fetch them again rather
     * than read them from this reply.
     */
    @Headers({"urlname:url"})
    @POST("resumeToken/main/update")
    Observable<BaseResponse> baseInfoChange(@Body ResumeBean baseBean);

    /**
     * Has no parameter and no body, so nothing in this declaration says whose resume is wanted. By
     * contrast, resumeTechPeopleDetils puts an explicit userId in the path. This method and
     * getResume read the same ResumeBean shape from two different resumeToken/main paths,
     * getByUserId and getResume, both sent as POST with an empty body.
     */
    @Headers({"urlname:url"})
    @POST("resumeToken/main/getByUserId")
    Observable<BaseResponse<ResumeBean>> baseInfoDetils();

    //职业提升修改页
    @Headers({"urlname:url"})
    @POST("resumeToken/job/update")
    Observable<BaseResponse> jobChange(@Body BaseBean baseBean);

    //职业提升新增页
    @Headers({"urlname:url"})
    @POST("resumeToken/job/add")
    Observable<BaseResponse> jobAdd(@Body BaseBean baseBean);

    //职业提升删除页
    @Headers({"urlname:url"})
    @POST("resumeToken/job/delete/{id}")
    Observable<BaseResponse> jobDelete(@Path("id") String id);

    //项目经历修改页
    @Headers({"urlname:url"})
    @POST("resumeToken/project/update")
    Observable<BaseResponse> projectChange(@Body BaseBean baseBean);

    //项目经历新增页
    @Headers({"urlname:url"})
    @POST("resumeToken/project/add")
    Observable<BaseResponse> projectAdd(@Body BaseBean baseBean);

    //项目经历删除页
    @Headers({"urlname:url"})
    @POST("resumeToken/project/delete/{id}")
    Observable<BaseResponse> projectDelete(@Path("id") String id);

    //工作经历修改页
    @Headers({"urlname:url"})
    @POST("resumeToken/work/update")
    Observable<BaseResponse> workChange(@Body BaseBean baseBean);

    //工作经历新增页
    @Headers({"urlname:url"})
    @POST("resumeToken/work/add")
    Observable<BaseResponse> workAdd(@Body BaseBean baseBean);

    //工作经历删除页
    @Headers({"urlname:url"})
    @POST("resumeToken/work/delete/{id}")
    Observable<BaseResponse> workDelete(@Path("id") String id);

    //教育经历新增页
    @Headers({"urlname:url"})
    @POST("resumeToken/education/add")
    Observable<BaseResponse> educationAdd(@Body BaseBean baseBean);

    //教育经历修改提交页
    @Headers({"urlname:url"})
    @POST("resumeToken/education/update")
    Observable<BaseResponse> educationChange(@Body BaseBean baseBean);

    //教育经历删除
    @Headers({"urlname:url"})
    @POST("resumeToken/education/delete/{id}")
    Observable<BaseResponse> eduDelete(@Path("id") String id);

    //收藏列表
    @Headers({"urlname:url"})
    @POST("userApi/myCollect")
    Observable<BaseResponse<MyCollectBean>> myCollect(@Body BaseBean baseBean);

    //关注列表
    @Headers({"urlname:url"})
    @POST("userApi/myFocus")
    Observable<BaseResponse<List<UserBodyAppDtoListBean>>> myFollow(@Body BaseBean baseBean);


    //获取用户角色列表
    @Headers({"urlname:url"})
    @POST("userRoleApi/getUserRoleList")
    Observable<BaseResponse<List<LabelListBean>>> getUserRoleList();

    //搜索学校
    @Headers({"urlname:url"})
    @GET("userRoleApi/selectSchool/{schoolName}")
    Observable<BaseResponse<List<LabelListBean>>> schoolName(@Path("schoolName") String schoolName);

    //搜索标签
    @Headers({"urlname:url"})
    @GET("userSubjectApi/selectLabel/{labelName}")
    Observable<BaseResponse<List<LabelListBean>>> selectLabel(@Path("labelName") String labelName);

    //添加主体信息
    @Headers({"urlname:url"})
    @POST("userRoleApi/addBody")
    Observable<BaseResponse> creatMainInfo(@Body CreatMainInfoBean creatMainInfoBean);
    //添加资讯
    @Headers({"urlname:url"})
    @POST("userRoleApi/new/add")
    Observable<BaseResponse> creatNews(@Body  BaseBean baseBean);

    //获取我的主体信息
    @Headers({"urlname:url"})
    @GET("userRoleApi/getUserBody")
    Observable<BaseResponse<CreatMainInfoBean>> getUserBody();
    //获取角色表单
    @Headers({"urlname:url"})
    @POST("userRoleApi/getRoleForm/{roleId}")
    Observable<BaseResponse<List<UserBodyInfoBean>>> getRoleForm(@Path("roleId") String roleId);

    //获取我的岗位列表
    @Headers({"urlname:url"})
    @POST("userSubjectApi/getSubjectPageList")
    Observable<BaseResponse<List<MainNeedBean>>> getSubjectPageList(@Body BaseBean baseBean);

    //下架资讯
    @Headers({"urlname:url"})
    @POST("userRoleApi/new/down/{id}")
    Observable<BaseResponse> newsDown(@Path("id") String id);

    /**
     * Posts the edited news item as a BaseBean, the same body type that creatNews sends to
     * userRoleApi/new/add. One bean type can therefore carry both the create and the update.
     * Taking an item down (newsDown) and deleting it (deleteNews) instead pass only the id in the
     * path. newsDown uses POST while deleteNews uses GET. All three return only the envelope.
     */
    @Headers({"urlname:url"})
    @POST("userRoleApi/new/update")
    Observable<BaseResponse> newsEdit(@Body  BaseBean baseBean);
    //修改手机号
    @Headers({"urlname:url"})
    @POST("userApi/updatePhoneById")
    Observable<BaseResponse> updatePhoneById(@Body  BaseBean baseBean);
    //获取行业分类
    @Headers({"urlname:url"})
    @GET("dictApi/getIndustryCategory")
    Observable<BaseResponse<List<BaseBean>>> getIndustryCategory();

    //更新用户信息
    @Headers({"urlname:url"})
    @POST("user/update")
    Observable<BaseResponse> update(@Body BaseBean baseBean);

    //意向单列表
    @Headers({"urlname:url"})
    @POST("intention/Intention/sendMe")
    Observable<BaseResponse<IntentionOrderListBean>> getIntentionOrderList(@Body BaseBean baseBean);

    //获取意向单详情
    @Headers({"urlname:url"})
    @GET("intention/getInfo/Intention/{id}")
    Observable<BaseResponse<IntentionOrderDetilsBean>> intentionOrderDetils(@Path("id") String id);

    //定制需求，添加意向单
    @Headers({"urlname:url"})
    @POST("skillCustom/Intention/add")
    Observable<BaseResponse> skillCustom(@Body BaseBean baseBean);

    //添加意向单
    @Headers({"urlname:url"})
    @POST("intention/Intention/add")
    Observable<BaseResponse> addIntention(@Body BaseBean baseBean);

    //意向处理
    @Headers({"urlname:url"})
    @POST("intention/Intention/handle")
    Observable<BaseResponse> handleOrder(@Body BaseBean baseBean);

    //发送意向单列表
    @Headers({"urlname:url"})
    @POST("intention/Intention/meSend")
    Observable<BaseResponse<IntentionOrderListBean>> sendIntentionOrderList(@Body BaseBean baseBean);

    //删除意向单详情
    @Headers({"urlname:url"})
    @GET("intention/remove/Intention/{id}")
    Observable<BaseResponse> deleteIntentionOrder(@Path("id") String id);

    //获取im账号信息
    @Headers({"urlname:url"})
    @GET("homeApi/getUserSig/{id}")
    Observable<BaseResponse<ImBean>> getUserSig(@Path("id") String id);

    //获取im账号信息
    @Headers({"urlname:url"})
    @GET("homeApi/getUserSigByApp/{id}")
    Observable<BaseResponse<ImBean>> getUserSigByToken(@Path("id") String id);

    //获取im信息
    @Headers({"urlname:url"})
    @GET("homeApi/getUserSig")
    Observable<BaseResponse<ImBean>> getUserSig();

    /**
     * Posts to message/updateReadById with the message id in the path and no body. It acts on a
     * single message, while messageList returns the paged SysMessageListBean. Because the id is a
     * path value, Retrofit percent-encodes it, and a null id fails while the request is built.
     * Only the raw envelope comes back, so a list already on screen does not change unless it is
     * fetched again.
     */
    @Headers({"urlname:url"})
    @POST("message/updateReadById/{messageId}")
    Observable<BaseResponse> readMessage(@Path("messageId") String messageId);

    //需求确认订单列表
    @Headers({"urlname:url"})
    @POST("order/getOrderByUserId")
    Observable<BaseResponse<OrderListBean>> orderList(@Body BaseBean baseBean);


    //操作订单流程
    @Headers({"urlname:url"})
    @POST("order/addProcessByBody")
    Observable<BaseResponse> addProcess(@Body BaseBean baseBean);
    //更新订单状态
    @Headers({"urlname:url"})
    @POST("order/updateOrderStatus")
    Observable<BaseResponse> updateOrderStatus(@Body BaseBean baseBean);

    //获取订单流程详情
    @Headers({"urlname:url"})
    @POST("order/getOrderById/{id}")
    Observable<BaseResponse<OrderDetilsBean>> orderDetils(@Path("id") String id);

    //修改密码
    @Headers({"urlname:url"})
    @POST("userApi/updatePassWord")
    Observable<BaseResponse> updatePassWord(@Body BaseBean baseBean);

    //实名认证
    @Headers({"urlname:url"})
    @POST("owner/identity/edit")
    Observable<BaseResponse> realName(@Body BaseBean baseBean);

    //重置密码
    @Headers({"urlname:url"})
    @POST("homeApi/updatePassWord")
    Observable<BaseResponse> resetPassWord(@Body BaseBean baseBean);

    //忘记密码
    @Headers({"urlname:url"})
    @POST("user/forgetpassword")
    Observable<BaseResponse> forgetPassword(@Body BaseBean baseBean);

    //注册
    @Headers({"urlname:url"})
    @POST("homeApi/phone/register")
    Observable<BaseResponse> register(@Body BaseBean baseBean);

    //退出
    @Headers({"urlname:url"})
    @GET("homeApi/exit")
    Observable<BaseResponse> loginOut();

    //推荐组织
    @Headers({"urlname:url"})
    @POST("subjectHall/recommend/getList")
    Observable<BaseResponse<RecommendListBean>> recommendGetList(@Body BaseBean baseBean);

    //推荐团队列表
    @Headers({"urlname:url"})
    @POST("subjectHall/recommend/getList")
    Observable<BaseResponse<RecommendTeamListBean>> recommendTeamGetList(@Body BaseBean baseBean);

    //推荐人列表列表
    @Headers({"urlname:url"})
    @POST("subjectHall/recommend/getList")
    Observable<BaseResponse<ResumePageListBean>> recommendPeopleList(@Body BaseBean baseBean);

    //删除资讯
    @Headers({"urlname:url"})
    @GET("userRoleApi/new/delete/{id}")
    Observable<BaseResponse> deleteNews(@Path("id") String id);

    //获取app版本
    @Headers({"urlname:url"})
    @POST("dictApi/getAppVersion/{version}")
    Observable<BaseResponse<VersionBean>> getAppVersion(@Path("version") String version);

    //微信登录
    @Headers({"urlname:url"})
    @GET("homeApi/weChatLogin/{code}")
    Observable<BaseResponse<BaseBean>> wxLogin(@Path("code") String code);

    //绑定微信
    @Headers({"urlname:url"})
    @POST("homeApi/wxRegister")
    Observable<BaseResponse<BaseBean>> bindWX(@Body BaseBean baseBean);

    //支付宝登录
    @Headers({"urlname:url"})
    @GET("homeApi/alipayLogin/{code}")
    Observable<BaseResponse<BaseBean>> alipayLogin(@Path("code") String code);

    //绑定支付宝
    @Headers({"urlname:url"})
    @POST("homeApi/alipayRegister")
    Observable<BaseResponse<BaseBean>> bindAli(@Body BaseBean baseBean);

    //解除微信绑定
    @Headers({"urlname:url"})
    @GET("userApi/cancelWeChat")
    Observable<BaseResponse> cancelWeChat();

    //解除支付宝
    @Headers({"urlname:url"})
    @GET("userApi/cancelAlipay")
    Observable<BaseResponse> cancelAlipay();

    Observable<?> alipayLogin();

}
