/*
 * Declares the HTTP endpoints the rest of the module calls, as a Retrofit interface whose methods
 * each return an RxJava Observable of BaseResponse wrapping the typed payload. The endpoints cover
 * game catalogues and lists, goods details and recommendations, job postings, feedback, favourites
 * and browse history, the help center, wallet actions (withdrawals, Alipay binding, pay password,
 * SMS codes), product consultations, and coupons and CDK redemption. Single-object requests send a
 * CommonRequest body, and paged lists send a PageRequest and receive a PageResponse. Some calls
 * take a raw Map or HashMap body, or one @Query value on a GET. Several calls take no arguments at
 * all, and write actions such as feedbackCommit or withDraw return a raw BaseResponse with no
 * typed payload.
 */
package com.evsatro.other.base;

import com.evsatro.base.common.CouponEntity;
import com.evsatro.base.common.GameEntity;
import com.evsatro.base.common.RichTextEntity;
import com.evsatro.base.common.UserEntity;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.base.http.PageRequest;
import com.evsatro.base.http.PageResponse;
import com.evsatro.core.entity.GoodsDetailsEntity;
import com.evsatro.core.http.BaseResponse;
import com.evsatro.other.enity.BrowseRecordsGameDetailEntity;
import com.evsatro.other.enity.CheckEntity;
import com.evsatro.other.enity.CommonEntity;
import com.evsatro.other.enity.ConsultListEntity;
import com.evsatro.other.enity.ConsultationMeDetailEntity;
import com.evsatro.other.enity.CouponGroupCount;
import com.evsatro.other.enity.FeedBackIdentityEntity;
import com.evsatro.other.enity.GameCsEntity;
import com.evsatro.other.enity.GameDetailEntity;
import com.evsatro.other.enity.GoodsClassifyEntity;
import com.evsatro.other.enity.GoodsListEntity;
import com.evsatro.other.enity.HelpCenterListEntity;
import com.evsatro.other.enity.HelpCenterPageEntity;
import com.evsatro.other.enity.JobDetailEntity;
import com.evsatro.other.enity.JobListEntity;
import com.evsatro.other.enity.JoinUserEntity;
import com.evsatro.other.enity.MyConsultationDetailEntity;
import com.evsatro.other.enity.MyConsultationEntity;
import com.evsatro.other.enity.PayAccountEntity;
import com.evsatro.other.enity.RightsExchangeEntity;
import com.evsatro.other.enity.RightsExchangeEntityDetail;
import com.evsatro.other.enity.SellerShareEntity;
import com.evsatro.other.enity.WithDrawProChargeEntity;
import com.evsatro.other.enity.WithdrawalDetailEntity;
import com.evsatro.other.enity.WithdrawalRecordEntity;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface OtherApiService {

    //游戏分类数据
    @POST("app-client/v2/homepage/public/game/catalogue")
    Observable<BaseResponse<List<GoodsClassifyEntity>>> gameClassify();

    //全部游戏列表数据
    @POST("app-client/v2/homepage/public/agency/app/game/list")
    Observable<BaseResponse<List<GameEntity>>> allGame(@Body CommonRequest body);


    //推荐广告列表
    @POST("app-client/v2/public/recommend/recommendGoods")
    Observable<BaseResponse<List<GoodsListEntity>>> recommendGoods(@Body CommonRequest body);


    //相似商品列表
    @POST("app-client/v2/public/goodsPublic/public/recommend/goodsSimilarity")
    Observable<BaseResponse<List<GoodsListEntity>>> similarGoodsList(@Body CommonRequest body);


    //模板消息 发送简历
    @POST("app-client/v2/public/job/notice/get")
    Observable<BaseResponse<String>> sendResume(@Body CommonRequest body);

    //job获取简历模板
    @POST("app-client/v2/public/job/template/get")
    Observable<BaseResponse<String>> getJobTemplate(@Body CommonRequest body);


    //获取分类 获取标签
    @POST("app-client/v2/public/type/list")
    Observable<BaseResponse<List<CommonEntity>>> feedbackType();

    //上传图片,提交
    @POST("app-client/v2/save")
    Observable<BaseResponse> feedbackCommit(@Body CommonRequest body);

    //意见反馈身份
    @GET("app-client/v2/identityConfig/list/by/level")
    Observable<BaseResponse<List<FeedBackIdentityEntity>>> getFeedBackIdentity();

    //意见反馈类型
    @GET("app-client/v2/identityConfig/list/by/pid")
    Observable<BaseResponse<List<FeedBackIdentityEntity>>> getFeedBackType(@Query("pid") int pid);

    //获取收藏列表
    @POST("app-client/v2/collection/page")
    Observable<BaseResponse<PageResponse<GameDetailEntity>>> collection(@Body PageRequest pageBody);

    //取消收藏
    @POST("app-client/v2/collection/cancel/batch")
    Observable<BaseResponse<Boolean>> uncollect(@Body CommonRequest commonRequest);

    //清除商品
    @POST("app-client/v2/collection/cancel/invalid/goods")
    Observable<BaseResponse<Boolean>> clearLapseGoods();

    //商品详情
    @POST("app-client/v2/public/goodsPublic/goodsDetails")
    Observable<BaseResponse<GoodsDetailsEntity>> goodsDetails(@Body CommonRequest body);

    //保存AgencyCustomer
    @POST("app-client/v2/user/save/chat/agency/customer")
    Observable<BaseResponse<Boolean>> saveCustomer(@Body CommonRequest commonRequest);

    //删除浏览记录
    @POST("app-client/v2/userCenter/delete/goods/browse")
    Observable<BaseResponse> deleteBroRecords(@Body CommonRequest commonRequest);

    //帮助中心问题分页
    @POST("app-client/v2/public/question/page")
    Observable<BaseResponse<PageResponse<HelpCenterPageEntity>>> getHelpCenterPage(@Body PageRequest pageBody);

    //帮助中心问题列表
    @POST("app-client/v2/public/question/list")
    Observable<BaseResponse<List<HelpCenterListEntity>>> getHelpCenter(@Body CommonRequest commonRequest);

    //批量获取用户信息
    @POST("app-client/v2/user/findUsers")
    Observable<BaseResponse<List<UserEntity>>> findUsers(@Body CommonRequest commonRequest);

    //招聘职位列表
    @POST("app-client/v2/public/job/base/page")
    Observable<BaseResponse<PageResponse<JobListEntity>>> getJobList(@Body PageRequest commonRequest);

    //招聘职位详情
    @POST("app-client/v2/public/job/detail")
    Observable<BaseResponse<JobDetailEntity>> getJobDetail(@Body CommonRequest commonRequest);

    //提现页面  获取支付宝账户信息
    @POST("app-client/v2/wallet/alipay/get")
    Observable<BaseResponse<PayAccountEntity>> getPayAccount(@Body CommonRequest commonRequest);


    //获取游戏客服以及游戏基础信息
    @GET("app-client/v2/public/game/customer/guarantee/byGameId")
    Observable<BaseResponse<List<GameCsEntity>>> gameCs(@Query("gameId") Long sourceId);

    //u币流水
    @POST("app-client/v2/wallet/record")
    Observable<BaseResponse<PageResponse<CheckEntity>>> check(@Body PageRequest body);

    //游戏热点详情
    @POST("app-client/v2/question/hot/detail")
    Observable<BaseResponse<RichTextEntity>> hotProblemDetails(@Body CommonRequest body);

    //提交提现申请
    @POST("app-client/v2/wallet/withdraw/apply")
    Observable<BaseResponse> withDraw(@Body CommonRequest body);

    //获取提现手续费
    @POST("app-client/v2/wallet/withdraw/fee")
    Observable<BaseResponse<WithDrawProChargeEntity>> withDrawProcedureCharge(@Body CommonRequest body);


    //提现列表
    @POST("app-client/v2/wallet/withdraw/page")
    Observable<BaseResponse<PageResponse<WithdrawalRecordEntity>>> withdrawalRecord(@Body PageRequest body);

    //提现详情
    @POST("app-client/v2/wallet/withdraw/detail")
    Observable<BaseResponse<WithdrawalDetailEntity>> withdrawalDetail(@Body CommonRequest body);

    //保障金bzj
    @POST("app-client/v2/wallet/balance/amount")
    Observable<BaseResponse<String>> getAmount(@Body CommonRequest body);

    //绑定支付宝账户
    @POST("app-client/v2/wallet/alipay/bind")
    Observable<BaseResponse> bindZfbAccount(@Body CommonRequest body);

    //解绑支付宝账户
    @POST("app-client/v2/wallet/alipay/unbind")
    Observable<BaseResponse> unbind(@Body CommonRequest body);

    //获取短信验证码
    @POST("app-client/v2/common/sms")
    Observable<BaseResponse<String>> sendSmsCode(@Body CommonRequest body);

    //判断是否设置过密码
    @POST("app-client/v2/wallet/password/whether")
    Observable<BaseResponse<Boolean>> whetherToPassword(@Body CommonRequest body);

    //设置支付密码
    @POST("app-client/v2/wallet/password/set")
    Observable<BaseResponse> setPayPassword(@Body CommonRequest body);

    //活动参与用户
    @POST("app-client/v2/service/order/confidence/buy/activity/join/user")
    Observable<BaseResponse<JoinUserEntity>> joinUser(@Body CommonRequest commonRequest);

    //我的售出历史咨询列表
    @POST("app-client/v2/game/consult/label/get/consulted/products/seller")
    Observable<BaseResponse<PageResponse<MyConsultationEntity>>> consultationMe(@Body PageRequest body);


    //我的售出历史咨询详情
    @GET("app-client/v2/game/consult/label/reply/detail")
    Observable<BaseResponse<List<ConsultationMeDetailEntity>>> consultationMeDetail(@Query("goodsNo") String goodsNo);


    //买家咨询详情
    @GET("app-client/v2/game/consult/label/get/consulted/products/info")
    Observable<BaseResponse<MyConsultationDetailEntity>> MyConsultationDetail(@Query("goodsNo") String goodsNo);

    //我的咨询详情 取消关注
    @POST("app-client/v2/game/consult/label/cancel/consulted/product")
    Observable<BaseResponse> cancelFollow(@Body Map body);

    //买家咨询列表
    @POST("app-client/v2/game/consult/label/get/consulted/products/buyer")
    Observable<BaseResponse<PageResponse<MyConsultationEntity>>> getMyConsultation(@Body PageRequest pageBody);

    //咨询列表 不需要登陆
    @GET("app-client/v2/user/public/chat/agency/customer/list")
    Observable<BaseResponse<List<ConsultListEntity>>> consultList();

    //用户咨询商品分页
    @POST("app-client/v2/userConsult/pageUserConsultGoods")
    Observable<BaseResponse<PageResponse<GameDetailEntity>>> pageUserConsultGoods(@Body PageRequest body);

    //删除用户咨询商品
    @POST("app-client/v2/userConsult/deleteUserConsultGoods")
    Observable<BaseResponse> deleteUserConsultGoods(@Body CommonRequest body);

    //查询用户无效商品数量
    @GET("app-client/v2/collection/user/invalid/goods")
    Observable<BaseResponse<Boolean>> queryLapseGoods();

    //查询浏览记录
    @GET("app-client/v2/userCenter/goods/browse/all")
    Observable<BaseResponse<List<BrowseRecordsGameDetailEntity>>> getbrowseRecords();

    //卖家分享页面
    @POST("app-client/v2/userCenter/goods/seller/share")
    Observable<BaseResponse<SellerShareEntity>> sellerShare(@Body CommonRequest body);


    //当前用户领取的可用红包
    @POST("/api/activity/coupon/my/couponGroupCount")
    Observable<BaseResponse<CouponGroupCount>> couponGroupCount(@Body HashMap<String, String> body);

    //我的权益  权益发放记录
    @POST("/api/activity/cdk/consume")
    Observable<BaseResponse<RightsExchangeEntity>> exchangeCdkey(@Body HashMap<String, String> body);


    //我的权益  兑换详情
    @POST("/api/activity/cdk/consume/detail")
    Observable<BaseResponse<List<RightsExchangeEntityDetail>>> exchangeCdkeyDetail(@Body HashMap<String, String> body);

    //单笔提交 多笔提交
    @POST("app-client/v2/game/consult/label/batch/submit")
    Observable<BaseResponse<Boolean>> submit(@Body Map body);


    //查询红包
    @POST("/api/activity/coupon/wait/select/list")
    Observable<BaseResponse<List<CouponEntity>>> selectCouponList(@Body Map body);

    //下一步查看红包曝光
    @POST("/api/activity/coupon/use/exposure/coupon")
    Observable<BaseResponse<Boolean>> useExposure(@Body Map body);

    //直接查询
    @POST("/api/activity/coupon/wait/exposure/select/list")
    Observable<BaseResponse<List<CouponEntity>>> exposureList(@Body Map body);

    //展示后移除
    @POST("/api/activity/coupon/remove/new/label")
    Observable<BaseResponse<Boolean>> removeCoupon();

}
