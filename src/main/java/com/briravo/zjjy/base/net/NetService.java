/*
 * Declares, as a Retrofit service interface, the client's HTTP API: sign-in and token refresh,
 * home and course catalogues, live and video playback, orders, receipts and invoices, feedback and
 * Q&A, the exam question bank, messages, profile, addresses and school switching. Most callers put
 * their parameters into an okhttp RequestBody, call a method, and subscribe to the returned RxJava
 * Observable, which yields the parsed bean. Two static JSON resources are exposed as Retrofit Call
 * objects instead, and the caller must execute or enqueue these itself. Many write operations
 * share MainBean as a generic result type.
 */
package com.briravo.zjjy.base.net;

import com.briravo.zjjy.course.bean.AdBean;
import com.briravo.zjjy.course.bean.ChapterNewBean;
import com.briravo.zjjy.course.bean.CourseHistoryBean;
import com.briravo.zjjy.course.bean.CourseTeacherListBean;
import com.briravo.zjjy.course.bean.LiveDetailsBean;
import com.briravo.zjjy.course.bean.OpenChapterBean;
import com.briravo.zjjy.course.bean.OpenDetailsBean;
import com.briravo.zjjy.course.bean.OrderBookBean;
import com.briravo.zjjy.course.bean.OrderPeopleInfoBean;
import com.briravo.zjjy.course.bean.PlayerAuthBean;
import com.briravo.zjjy.course.bean.QaDetailsBean;
import com.briravo.zjjy.course.bean.QaListBean;
import com.briravo.zjjy.course.bean.ScreenBean;
import com.briravo.zjjy.course.bean.SubmitOrderBean;
import com.briravo.zjjy.course.bean.SystemCourseTypeBean;
import com.briravo.zjjy.course.bean.SystemDetailBean;
import com.briravo.zjjy.course.bean.SystemListBean;
import com.briravo.zjjy.course.bean.VideoStateBean;
import com.briravo.zjjy.course.bean.WatchKjListBean;
import com.briravo.zjjy.home.bean.ChooseProjectBean;
import com.briravo.zjjy.home.bean.HomeListBean;
import com.briravo.zjjy.home.bean.LatelyLiveListBean;
import com.briravo.zjjy.home.bean.LoginMsgBean;
import com.briravo.zjjy.home.bean.MainBean;
import com.briravo.zjjy.home.bean.MsgNoReadBean;
import com.briravo.zjjy.home.bean.OpenListBean;
import com.briravo.zjjy.home.bean.OpenTypeBean;
import com.briravo.zjjy.home.bean.PhoneCodeBean;
import com.briravo.zjjy.home.bean.PlayerLatestBean;
import com.briravo.zjjy.home.bean.SassDeafultBean;
import com.briravo.zjjy.home.bean.SassFindBean;
import com.briravo.zjjy.home.bean.SelectedProjectBean;
import com.briravo.zjjy.home.bean.TuiFeiBean;
import com.briravo.zjjy.home.bean.UpdateBean;
import com.briravo.zjjy.my.bean.AboutBean;
import com.briravo.zjjy.my.bean.AddressBean;
import com.briravo.zjjy.my.bean.BindWXCheckBean;
import com.briravo.zjjy.my.bean.CityBean;
import com.briravo.zjjy.my.bean.CouponMyListBean;
import com.briravo.zjjy.my.bean.CourseEndTimeBean;
import com.briravo.zjjy.my.bean.FbDetailsBean;
import com.briravo.zjjy.my.bean.FbListBean;
import com.briravo.zjjy.my.bean.FeedBackTypeBean;
import com.briravo.zjjy.my.bean.HelpCenterBean;
import com.briravo.zjjy.my.bean.HelpDetailsBean;
import com.briravo.zjjy.my.bean.InvoiceListBean;
import com.briravo.zjjy.my.bean.LiveSubscribeBean;
import com.briravo.zjjy.my.bean.LogisticsDetailsBean;
import com.briravo.zjjy.my.bean.MessageListBean;
import com.briravo.zjjy.my.bean.MyBzrBean;
import com.briravo.zjjy.my.bean.NoticeListBean;
import com.briravo.zjjy.my.bean.NoticyDetialsBean;
import com.briravo.zjjy.my.bean.OrderDetailsBean;
import com.briravo.zjjy.my.bean.OrderListBean;
import com.briravo.zjjy.my.bean.OssBean;
import com.briravo.zjjy.my.bean.ReceiptListBean;
import com.briravo.zjjy.my.bean.ScanEnterBackBean;
import com.briravo.zjjy.my.bean.UserInfoBean;
import com.briravo.zjjy.questionbank.bean.CollectListBean;
import com.briravo.zjjy.questionbank.bean.CurrentBean;
import com.briravo.zjjy.questionbank.bean.DictAllBean;
import com.briravo.zjjy.questionbank.bean.ExamChapterBean;
import com.briravo.zjjy.questionbank.bean.ExamHomeBean;
import com.briravo.zjjy.questionbank.bean.ExamListBean;
import com.briravo.zjjy.questionbank.bean.ExamPreviewBean;
import com.briravo.zjjy.questionbank.bean.ExamTypeListBean;
import com.briravo.zjjy.questionbank.bean.InitPaperBean;
import com.briravo.zjjy.questionbank.bean.LevelsDetailsBean;
import com.briravo.zjjy.questionbank.bean.LevelsStartBean;
import com.briravo.zjjy.questionbank.bean.LevelsTypeListBean;
import com.briravo.zjjy.questionbank.bean.RecordListBean;
import com.briravo.zjjy.questionbank.bean.StudyLevelsZlBean;
import com.briravo.zjjy.questionbank.bean.TkCountBean;
import com.briravo.zjjy.questionbank.bean.TopicInfoBean;
import com.briravo.zjjy.questionbank.bean.TopicSaveSuccessBean;
import com.briravo.zjjy.questionbank.bean.WrongOrCollectBean;
import com.briravo.zjjy.questionbank.bean.WrongTagBean;
import com.briravo.zjjy.study.bean.EduShowBean;
import com.briravo.zjjy.study.bean.EduWorthBean;
import com.briravo.zjjy.study.bean.ElDataAddressBean;
import com.briravo.zjjy.study.bean.ElDataBean;
import com.briravo.zjjy.study.bean.ElDataTypeBean;
import com.briravo.zjjy.study.bean.GoCourseBean;
import com.briravo.zjjy.study.bean.LiveCourseBean;
import com.briravo.zjjy.study.bean.LiveGroupBean;
import com.briravo.zjjy.study.bean.StudyStatesBean;
import com.briravo.zjjy.study.bean.StudyYgListBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface NetService {
    //注册手机号验证码
    @POST("coursera/common/user/send/msg")
    Observable<PhoneCodeBean> getPhoneCode(@Body RequestBody body);

    //登录
    @POST("coursera/common/user/login/pwd")
    Observable<LoginMsgBean> loginByPsw(@Body RequestBody body);

    //验证码登录
    @POST("coursera/common/user/login/code")
    Observable<LoginMsgBean> loginByCode(@Body RequestBody body);

    //修改密码
    @POST("coursera/common/user/retrieve/pwd")
    Observable<MainBean> pswEdit(@Body RequestBody body);

    //判断用户是否绑定微信
    @GET("coursera/user/find/wx")
    Observable<BindWXCheckBean> getHasBindWx();

    //绑定微信
    @POST("coursera/user/find/wx")
    Observable<MainBean> getBindWx(@Body RequestBody body);

    //刷新token
    @GET("coursera/common/user/refresh/token")
    Observable<LoginMsgBean> refreshToken(@QueryMap Map<String, Object> parameters);

    //首页数据
    @POST("coursera/app/home/data")
    Observable<HomeListBean> getHomeData(@Body RequestBody body);

    //省市区数据
    @GET("data/region.json")
    Call<List<CityBean>> getCityAddress();

    //退费协议
    @GET("app/zj-app-config.json")
    Call<TuiFeiBean> getTuiFei();

    //公开课课程列表
    @POST("coursera/app/open/video/list")
    Observable<OpenListBean> getOpenList(@Body RequestBody body);

    //获取open种类
    @GET("coursera/common/classification/course/classify/list")
    Observable<OpenTypeBean> getOpenType();

    //开课模块最近直播列表
    @POST("coursera/app/open/today/live")
    Observable<LatelyLiveListBean> getLiveLately(@Body RequestBody body);

    //公开课详情
    @GET("coursera/course/video/detail/{id}")
    Observable<OpenDetailsBean> getOpenDetails(@Path("id") String id,
                                               @Query("openPage") int openPage);

    //公开课-章节目录
    @GET("coursera/course/video/chapter/{id}")
    Observable<OpenChapterBean> getOpenChapter(@Path("id") String id);

    //系统课所属考试升级-一级菜单
    @GET("coursera/common/classification/subject/list/{superId}")
    Observable<ScreenBean> getSystemScreen(@Path("superId") String id);

    //系统课程列表接口
    @POST("coursera/common/classes/list")
    Observable<SystemListBean> getCourseSysList(@Body RequestBody body);

    //系统课详情
    @GET("coursera/common/classes/detail/{id}")
    Observable<SystemDetailBean> getSystemDetail(@Path("id") String id);

    //系统课详情 试听
    @POST("coursera/common/classes/course/tree")
    Observable<ChapterNewBean> getCourseSysTry(@Body RequestBody body);

    //系统课程 所有老师
    @POST("coursera/common/classes/lecturer/list")
    Observable<CourseTeacherListBean> getCourseSysTeacher(@Body RequestBody body);

    //系统课程 预约老师课程
    @POST("coursera/common/classes/book/list")
    Observable<OrderBookBean> getBookList(@Body RequestBody body);


    //系统课程 系统课过滤考试项目
    @POST("coursera/common/classes/courseFilter")
    Observable<SystemCourseTypeBean> getMaterialCourseType(@Body RequestBody body);

    //学习大厅 考试项目筛选 N级后台提示
    @POST("coursera/app/listening/find/tree")
    Observable<GoCourseBean> getGoCourse(@Body RequestBody body);

    //学习大厅 课程列表
    @POST("coursera/study/classes/list")
    Observable<StudyYgListBean> getYGList(@Body RequestBody body);

    //学习大厅 考试项目筛选 一级后台
    @GET("coursera/study/subject/list")
    Observable<ScreenBean> getYGSubject(@Query("studentId") String id);

    //学习大厅 考试项目筛选 一级后台 保存
    @POST("coursera/study/selectSubject")
    Observable<MainBean> saveSelectSubject(@Body RequestBody body);


    //学习大厅 一级筛选后封装数据
    @POST("coursera/app/listening/stats")
    Observable<StudyStatesBean> getYGStates(@Body RequestBody body);

    //推荐页 课程直播 直播分组列表
    @POST("coursera/app/listening/live/group/list")
    Observable<LiveGroupBean> getGroupLive(@Body RequestBody body);

    //直播列表
    @POST("coursera/live/list")
    Observable<LiveCourseBean> getLiveCourseList(@Body RequestBody body);

    //直播详情
    @GET("coursera/live/detail/{id}")
    Observable<LiveDetailsBean> getLiveDetails(@Path("id") String id);

    //直播获取观看信息
    @POST("coursera/live/init/param/{webinarId}")
    Observable<MainBean> getLiveInit(@Path("webinarId") String webinarId);

    //直播我的预约
    @POST("coursera/notifiMessage/subscribe")
    Observable<LiveSubscribeBean> getMySubscribe(@Body RequestBody body);

    //获取视频状态
    @GET("coursera/course/video/state/{id}")
    Observable<VideoStateBean> getVideoState(@Path("id") String id);

    //视频播放鉴权
    @POST("coursera/course/play/auth")
    Observable<PlayerAuthBean> getPlayerAuth(@Body RequestBody body);

    //视频播放最近学习进度
    @POST("coursera/app/listening/course/latest")
    Observable<PlayerLatestBean> getPlayerLatest(@Body RequestBody body);

    //是否签署协议
    @POST("coursera/order/isSignAgreement")
    Observable<MainBean> getIsSign(@Body RequestBody body);

    //发送错误收集
    @POST("coursera/listening/record/logPlayError")
    Observable<MainBean> UpErrorMsg(@Body RequestBody body);

    //上发签名
    @POST("coursera/order/signAgreement")
    Observable<MainBean> getUpSign(@Body RequestBody body);

    //保存订单
    @POST("coursera/order/save/order")
    Observable<SubmitOrderBean> saveOrder(@Body RequestBody body);

    //订单-已经支付
    @POST("coursera/order/pay/order")
    Observable<MainBean> getPay(@Body RequestBody body);

    //协议生成
    @POST("coursera/order/createAgreement")
    Observable<MainBean> getXieYi(@Body RequestBody body);

    //保存课程观看记录
    @POST("coursera/listening/record/save")
    Observable<MainBean> saveHistoryMsg(@Body RequestBody body);

    //查询订单
    @POST("coursera/order/check/order")
    Observable<SubmitOrderBean> checkOrder(@Body RequestBody body);

    //订单列表
    @POST("coursera/order/find/page")
    Observable<OrderListBean> getOrderList(@Body RequestBody body);

    //收据列表
    @POST("coursera/receipt/list")
    Observable<ReceiptListBean> getReceipts(@Body RequestBody body);

    //获取签名ID
    @POST("coursera/order/getSignOrderId")
    Observable<MainBean> getSignOrderId();

    //课件下载计数
    @POST("coursera/course/courseware/download")
    Observable<MainBean> setDownCount(@Body RequestBody body);

    //聊天页面 计时器 获取下课时间和直播状态
    @GET("coursera/course/video/state/{id}")
    Observable<CourseEndTimeBean> getCourseEndTime(@Path("id") String videoId);

    //课件
    @POST("coursera/course/courseware/list")
    Observable<WatchKjListBean> getKJ(@Body RequestBody body);

    //意见反馈类型
    @POST("coursera/feedback/typeList")
    Observable<FeedBackTypeBean> getFeedBackType();

    //意见反馈
    @POST("coursera/feedback/save")
    Observable<MainBean> feedback(@Body RequestBody body);

    //意见反馈列表
    @POST("coursera/feedback/list")
    Observable<FbListBean> getFBList(@Body RequestBody body);

    //意见反馈详情之学校回复
    @POST("coursera/feedback/get")
    Observable<FbDetailsBean> getFBDetails(@Body RequestBody body);

    //意见反馈回复
    @POST("coursera/feedback/repty")
    Observable<MainBean> saveFBReply(@Body RequestBody body);

    //教育工具-保存修改信息
    @POST("coursera/edu/update")
    Observable<MainBean> getEduUpdate(@Body RequestBody body);

    //教育工具-查看信息
    @POST("coursera/edu/find")
    Observable<EduShowBean> getEduFind(@Body RequestBody body);

    //教育工具-价值
    @POST("coursera/edu/worth")
    Observable<EduWorthBean> getEduWorth(@Body RequestBody body);


    //提问类型
    @GET("coursera/questions/type/list")
    Observable<FeedBackTypeBean> getQAType();

    //提问
    @POST("coursera/questions/create")
    Observable<MainBean> setQa(@Body RequestBody body);

    //提问列表
    @POST("coursera/questions/list")
    Observable<QaListBean> getQaList(@Body RequestBody body);

    //问答详情
    @GET("coursera/questions/detail/{id}")
    Observable<QaDetailsBean> getQADetails(@Path("id") String id);


    //获取OSS参数
    @GET("coursera/file/oss/sts")
    Observable<OssBean> getOss();

    //提交服务信息
    @POST("coursera/user/info/save")
    Observable<MainBean> savePeopleInfo(@Body RequestBody body);

    //提交学员信息
    @POST("coursera/user/find/clue")
    Observable<OrderPeopleInfoBean> getOrderInfo(@Body RequestBody body);

    //广告-新首页
    @GET("coursera/media/attach/info")
    Observable<AdBean> getAdInfo();

    //字典数据
    @GET("coursera/common/dict/all")
    Observable<DictAllBean> getDictAll();

    //题库首页数据
    @POST("exam-api/app/examHome/data")
    Observable<ExamHomeBean> examHome(@Body RequestBody body);

    //考试历程类型列表（答题历程用）
    @POST("exam-api/examPaper/typeList")
    Observable<ExamTypeListBean> examPaperTypeList(@Body RequestBody body);

    //考试历程类列表（答题历程-模拟测试）
    @POST("exam-api/examPaper/0/list")
    Observable<ExamChapterBean> examPaper0(@Body RequestBody body);

    //考试历程类列表（答题历程-每日一练）
    @POST("exam-api/examPaper/1/list")
    Observable<ExamListBean> examPaper1(@Body RequestBody body);

    //考试历程类列表（答题历程-专项理论）
    @POST("exam-api/examPaper/2/list")
    Observable<ExamListBean> examPaper2(@Body RequestBody body);

    //考试历程类列表（答题历程-专项案例）
    @POST("exam-api/examPaper/3/list")
    Observable<ExamListBean> examPaper3(@Body RequestBody body);

    //（答题历程-历年真题）
    @POST("exam-api/examPaper/4/list")
    Observable<ExamChapterBean> examPaper4(@Body RequestBody body);

    //考试历程类列表（答题历程-考前押题）
    @POST("exam-api/examPaper/5/list")
    Observable<ExamListBean> examPaper5(@Body RequestBody body);

    //考试历程类列表（答题历程-考前实战）
    @POST("exam-api/examPaper/6/list")
    Observable<ExamListBean> examPaper6(@Body RequestBody body);

    //考试历程类列表（答题历程-考前冲刺）
    @POST("exam-api/examPaper/7/list")
    Observable<ExamListBean> examPaper7(@Body RequestBody body);

    @POST("exam-api/examPaper/9/list")
    Observable<ExamListBean> examPaper9(@Body RequestBody body);

    //考试历程类列表（答题历程-全部）
    @POST("exam-api/examPaper/10/list")
    Observable<ExamListBean> examPaper10(@Body RequestBody body);

    //考试历程类列表（答题历程-收藏）
    @POST("exam-api/examPaper/1002/list")
    Observable<ExamListBean> examPaperCollect(@Body RequestBody body);

    //考试历程类列表（答题历程-错题）
    @POST("exam-api/examPaper/1001/list")
    Observable<ExamListBean> examPaperError(@Body RequestBody body);

    //根据课程id获取试卷列表
    @POST("exam-api/examPaper/listByCourseId")
    Observable<ExamListBean> getListByCourseId(@Body RequestBody body);

    //考试历程-收藏列表数据
    @POST("exam-api/QuestionCollect/list")
    Observable<WrongOrCollectBean> questionList(@Body RequestBody body);

    //题目解析相关数据
    @POST("exam-api/AnswerRecord/getResolution")
    Observable<TopicInfoBean> examInfoAnalysis(@Body RequestBody body);

    //考试详细数据
    @POST("exam-api/AnswerRecord/getInfo")
    Observable<TopicInfoBean> examInfo(@Body RequestBody body);

    //考试-我的成绩详细数据（错题用）
    @POST("exam-api/AnswerRecord/getWrongInfo")
    Observable<TopicInfoBean> getWrongInfo(@Body RequestBody body);

    //考试-保存答题进度
    @POST("exam-api/AnswerRecord/savePaperRecord")
    Observable<TopicSaveSuccessBean> savePaperProgress(@Body RequestBody body);

    //考试-查看答案
    @POST("exam-api/AnswerRecord/viewAnswer")
    Observable<TopicSaveSuccessBean> savePaperProgressAnswer(@Body RequestBody body);

    //考前初始化
    @POST("exam-api/AnswerRecord/initPaper")
    Observable<InitPaperBean> initPaper(@Body RequestBody body);

    //考试自评
    @POST("exam-api/AnswerRecord/selfScores")
    Observable<TopicSaveSuccessBean> selfScores(@Body RequestBody body);

    //保存试卷
    @POST("exam-api/AnswerRecord/savePaper")
    Observable<TopicSaveSuccessBean> savePaper(@Body RequestBody body);

    //（向服务器拿数据直接判断考试考试结果）
    @GET("exam-api/AnswerRecord/answerResult/{id}")
    Observable<TopicSaveSuccessBean> getAnswerResult(@Path("id") String id);

    //考试-我的成绩记录列表页
    @POST("exam-api/AnswerRecord/list")
    Observable<RecordListBean> answerRecordList(@Body RequestBody body);

    //考试-我的成绩记录列表页 开始挑战数据
    @POST("exam-api/examPaper/detail/{id}")
    Observable<ExamPreviewBean> examPaperDetail(@Path("id") String id);

    //考试-我的留言反馈
    @POST("exam-api/QuestionAmend")
    Observable<MainBean> questionAmend(@Body RequestBody body);

    //我的收藏-分组列表
    @POST("exam-api/QuestionCollect/list/group")
    Observable<CollectListBean> questionCollectList(@Body RequestBody body);

    //我的收藏-标签列表
    @POST("exam-api/QuestionCollect/subjectList")
    Observable<WrongTagBean> getCollectTag(@Body RequestBody body);

    //我的收藏-按考题属性分组统计
    @POST("exam-api/answerStats/data")
    Observable<TkCountBean> getTkCount(@Body RequestBody body);

    //我的收藏-当前考试数
    @POST("exam-api/examPaper/getPageInfo")
    Observable<CurrentBean> getTkCurrent(@Body RequestBody body);

    //错题记录-分组列表
    @POST("exam-api/AnswerQuestionWrongRecord/list/group")
    Observable<CollectListBean> wrongRecord(@Body RequestBody body);

    //错题记录-标签列表
    @POST("exam-api/AnswerQuestionWrongRecord/subjectList")
    Observable<WrongTagBean> getWrongTag(@Body RequestBody body);

    //认证-老师信息
    @POST("coursera/teacher/list")
    Observable<MyBzrBean> getBzrMsg();

    //认证-Material
    @POST("coursera/listening/material/list")
    Observable<ElDataBean> getMaterial(@Body RequestBody body);

    //认证-MaterialType
    @POST("coursera/listening/material/type/list")
    Observable<ElDataTypeBean> getMaterialType(@Body RequestBody body);

    //认证-地址
    @POST("coursera/material/detail")
    Observable<ElDataAddressBean> getOpenMaterialAddress(@Body RequestBody body);

    /**
     * Posts to the flat list of wrong-answer records. It returns WrongOrCollectBean, the same type
     * that questionList returns for collected questions, so one bean shape parses both the
     * collected list and the wrongly answered list. The grouped view of wrong-answer records comes
     * from wrongRecord on the list/group path, which parses into CollectListBean instead. The tag
     * filters for this view come from getWrongTag.
     */
    @POST("exam-api/AnswerQuestionWrongRecord/list")
    Observable<WrongOrCollectBean> answerQuestionWrongRecordList(@Body RequestBody body);


    /**
     * Posts a clear request for wrong-answer records. The path carries no id, so whatever is
     * cleared is selected only by the body. The reply is the generic MainBean shared by many write
     * calls here, not a list bean. To show a refreshed list afterwards,
     * answerQuestionWrongRecordList and wrongRecord are the methods declared to return list beans.
     */
    @POST("exam-api/AnswerQuestionWrongRecord/clear")
    Observable<MainBean> clearWrong(@Body RequestBody body);

    /**
     * This is the collected-question counterpart of clearWrong. It has the same POST-with-body
     * shape and the same MainBean reply, but it sits under the QuestionCollect path shared by
     * questionList, questionCollectList, getCollectTag and collectAddSub. The path again carries
     * no id, so the body alone determines which collected questions are cleared.
     */
    @POST("exam-api/QuestionCollect/clear")
    Observable<MainBean> clearCollect(@Body RequestBody body);

    /**
     * Posts to QuestionCollect/add, and the body carries whatever identifies the question, since
     * the path takes no parameter. It sits under the same QuestionCollect prefix as the list,
     * group and tag endpoints and returns the generic MainBean. Any updated collection is
     * therefore read back through questionList or questionCollectList.
     */
    @POST("exam-api/QuestionCollect/add")
    Observable<MainBean> collectAddSub(@Body RequestBody body);

    /**
     * Posts to the "dells" path under the wrong-answer records, whereas clearWrong posts to
     * "clear". Both take their selection from the body alone and answer with MainBean. Retrofit
     * sends the literal path exactly as written, so renaming the Java method changes nothing on
     * the wire, but editing the path string changes which endpoint is hit.
     */
    @POST("exam-api/AnswerQuestionWrongRecord/dells")
    Observable<MainBean> answerQuestionWrongRemove(@Body RequestBody body);

    //教育工具绑定微信第一步
    @POST("coursera/common/user/third/relation")
    Observable<LoginMsgBean> loginByWechatPhone(@Body RequestBody body);

    //微信登录app
    @GET("coursera/common/user/third/android")
    Observable<MainBean> loginByWechat(@QueryMap Map<String, Object> parameters);

    //付费章节保存时间记录
    @POST("exam-api/examChallengeRecord/saveMediaViewRecord")
    Observable<MainBean> saveMediaViewRecord(@Body RequestBody body);

    //等级挑战详情
    @POST("exam-api/examChallengeRecord/detail")
    Observable<LevelsDetailsBean> levelsDetails(@Body RequestBody body);

    //开始闯关
    @POST("exam-api/examChallengeRecord/start")
    Observable<LevelsStartBean> levelsStart(@Body RequestBody body);

    //等级挑战列表1
    @POST("exam-api/examChallenge/list")
    Observable<LevelsTypeListBean> levelsTypeList(@Body RequestBody body);
    //发布通告列表
    @POST("coursera/notifiNotice/list")
    Observable<NoticeListBean> getNoticeList(@Body RequestBody body);
    //发布通告已读
    @GET("coursera/notifiNotice/read")
    Observable<MainBean> getNoticeRead(@Query("id") String id);
    //发布通告详情
    @GET("coursera/notifiNotice/detail")
    Observable<NoticyDetialsBean> getNoticeDetail(@Query("id") String id);

    //获取未读信息条数
    @POST("coursera/notifiNotice/noRead")
    Observable<MsgNoReadBean> getMSgNoRead();
    //消息类型列表
    @POST("coursera/notifiMessage/list")
    Observable<MessageListBean> getMessageList(@Body RequestBody body);
    //消息已读
    @GET("coursera/notifiMessage/read")
    Observable<MainBean> getMessageRead(@Query("id") String id);
    //消息删除
    @GET("coursera/notifiMessage/dell")
    Observable<MainBean> getMessageDel();
    //设置消息通知
    @POST("coursera/notifiMessage/set/state/{userId},{state}")
    Observable<MainBean> switchMessage(@Path("userId") String userId,
                                 @Path("state") boolean b);

    //闯关升级 闯关通过查看资料
    @POST("exam-api/examChallengeRecord/documentList")
    Observable<StudyLevelsZlBean> getLevelsZl(@Body RequestBody body);

    //关于我们
    @GET("coursera/aboutus/info")
    Observable<AboutBean> getAbout();
    //帮助中心
    @GET("coursera/helper/common/list")
    Observable<HelpCenterBean> getHelpCenter();

    //帮助中心-问题详情
    @GET("coursera/helper/common/find")
    Observable<HelpDetailsBean> getHelpDetails(@Query("id") String  id);

    //观看记录列表
    @POST("coursera/listening/record/list")
    Observable<CourseHistoryBean> getHistoryList(@Body RequestBody body);
    //删除浏览记录
    @GET("coursera/listening/record/delete/{ids}")
    Observable<MainBean> delHistory(@Path("ids") String ids);
    //扫码签到
    @POST("coursera/classesSign/submit")
    Observable<ScanEnterBackBean> ScanEnter(@Body RequestBody body);



    //发票列表
    @POST("coursera/invoice/list")
    Observable<InvoiceListBean> getInvoices(@Body RequestBody body);
    //物流追踪
    @POST("coursera/order/logistics/info")
    Observable<LogisticsDetailsBean> getLogisticsDetails(@Body RequestBody body);
    //订单详情
    @GET("coursera/order/{id}")
    Observable<OrderDetailsBean> getOrderDetails(@Path("id") String id);
    //保存发票信息
    @POST("coursera/invoice/save")
    Observable<MainBean> saveInvoice(@Body RequestBody body);
    //地址列表
    @POST("coursera/address/list")
    Observable<AddressBean> getAddress();
    //保存地址
    @POST("coursera/address/save")
    Observable<MainBean> saveAddress(@Body RequestBody body);
    //删除地址
    @GET("coursera/address/delete/{id}")
    Observable<MainBean> delAddress(@Path("id") String id);
    //扫码登录
    @GET("coursera/user/save/qrCode")
    Observable<MainBean> loginScan(@QueryMap Map<String, Object> parameters);
    //可用优惠券列表
    @POST("coursera/coupon/list/by/{id}")
    Observable<CouponMyListBean> getIdCoupons(@Path("id") String id);
    //我的优惠券列表
    @POST("coursera/coupon/my/list")
    Observable<CouponMyListBean> getMyCoupons(@Body RequestBody body);
    //获取个人信息
    @GET("coursera/user/info/detail")
    Observable<UserInfoBean> getPeopleInfo();
    //获取版本更新
    @GET("coursera/version/{type}")
    Observable<UpdateBean> appUpdate(@Path("type") String type);
    //点击选择的考试项目
    @GET("coursera/common/classification/tree2")
    Observable<ChooseProjectBean> chooseProject();
    //获取选中的考试项目
    @GET("coursera/member/classification/selected/list")
    Observable<SelectedProjectBean> chooseProjectSelected();
    //更新选中的考试项目
    @POST("coursera/member/classification/selected/update")
    Observable<MainBean> updateProject(@Body RequestBody body);


    //登出接口
    @GET("coursera/user/login/exit")
    Observable<MainBean> logout();

    //修改手机号码
    @GET("coursera/user/change/phone")
    Observable<MainBean> changePhone(@Query("phone") String phone,@Query("msg") String code);

    //SASS切换院校
    @GET("coursera/user/find/sass")
    Observable<SassFindBean> sassFind();
    //默认院校
    @GET("coursera/user/default/sass")
    Observable<SassDeafultBean> sassDefault();
    //切换院校
    @GET("coursera/user/change/sass")
    Observable<MainBean> sassChange(@Query("corpId") String id);
}
