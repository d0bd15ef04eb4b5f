package com.obveren.muqian.reposition;

import com.obveren.muqian.domain.params.BalanceParams;
import com.obveren.muqian.domain.params.BindWXParams;
import com.obveren.muqian.domain.params.CityListParams;
import com.obveren.muqian.domain.params.CreateShopParams;
import com.obveren.muqian.domain.params.DianPuParams;
import com.obveren.muqian.domain.params.EdBindPhoneParams;
import com.obveren.muqian.domain.params.FabuParams;
import com.obveren.muqian.domain.params.FanYongParams;
import com.obveren.muqian.domain.params.GetShopPacketParams;
import com.obveren.muqian.domain.params.GuanXiListParams;
import com.obveren.muqian.domain.params.HelpListParams;
import com.obveren.muqian.domain.params.LookMeParams;
import com.obveren.muqian.domain.params.MsgReadParams;
import com.obveren.muqian.domain.params.MyDongTaiParams;
import com.obveren.muqian.domain.params.MyMsgParams;
import com.obveren.muqian.domain.params.MyTeamOneParams;
import com.obveren.muqian.domain.params.MyZanParams;
import com.obveren.muqian.domain.params.MyfansParams;
import com.obveren.muqian.domain.params.OtherUserInfoParams;
import com.obveren.muqian.domain.params.PlayParams;
import com.obveren.muqian.domain.params.QuXianDaiLiParams;
import com.obveren.muqian.domain.params.QuXianParams;
import com.obveren.muqian.domain.params.RedInfoParams;
import com.obveren.muqian.domain.params.SendRedPacketParams;
import com.obveren.muqian.domain.params.ShopPinDaoParams;
import com.obveren.muqian.domain.params.TixianParams;
import com.obveren.muqian.domain.params.TopCreateParams;
import com.obveren.muqian.domain.params.UpDataPassWordParams;
import com.obveren.muqian.domain.params.UpDataShopAvatarParams;
import com.obveren.muqian.domain.params.UpDataShopParams;
import com.obveren.muqian.domain.params.UpDatatxMImaParams;
import com.obveren.muqian.domain.params.UpLoadImageParams;
import com.obveren.muqian.domain.params.UpLoadNameParams;
import com.obveren.muqian.domain.params.UserInfoParams;
import com.obveren.muqian.domain.params.UserInfoXqParams;
import com.obveren.muqian.domain.params.WelcomeParams;
import com.obveren.muqian.domain.params.WuliaoParams;
import com.obveren.muqian.domain.params.upLoadAddressParams;
import com.obveren.muqian.domain.params.upLoadAvatarParams;
import com.obveren.muqian.domain.params.upLoadBoathdayParams;
import com.obveren.muqian.domain.params.upLoadJianjieParams;
import com.obveren.muqian.domain.params.upLoadSexParams;
import com.obveren.muqian.domain.result.BindWxResult;
import com.obveren.muqian.domain.result.CityListResults;
import com.obveren.muqian.domain.result.DetailParamsResult;
import com.obveren.muqian.domain.result.DianPuResult;
import com.obveren.muqian.domain.result.EdBindPhoneResult;
import com.obveren.muqian.domain.result.FabuResult;
import com.obveren.muqian.domain.result.FanYongResult;
import com.obveren.muqian.domain.result.GetShopPacketResult;
import com.obveren.muqian.domain.result.GetShopPacketRightResult;
import com.obveren.muqian.domain.result.GuanXiResult;
import com.obveren.muqian.domain.result.HelpListResult;
import com.obveren.muqian.domain.result.LookMeResult;
import com.obveren.muqian.domain.result.MsgReadResult;
import com.obveren.muqian.domain.result.MyFansResult;
import com.obveren.muqian.domain.result.MyMsgResult;
import com.obveren.muqian.domain.result.MyTeamOneResult;
import com.obveren.muqian.domain.result.MyZanResult;
import com.obveren.muqian.domain.result.PinDaoListResult;
import com.obveren.muqian.domain.result.QuXianDaiLiResult;
import com.obveren.muqian.domain.result.QuXianResult;
import com.obveren.muqian.domain.result.QuestionGetListResult;
import com.obveren.muqian.domain.result.RedInfoResult;
import com.obveren.muqian.domain.result.SendRedPacketNoQResult;
import com.obveren.muqian.domain.result.SendRedPacketResult;
import com.obveren.muqian.domain.result.ShopPinDaoResult;
import com.obveren.muqian.domain.result.TiXianListResult;
import com.obveren.muqian.domain.result.TopCreateResult;
import com.obveren.muqian.domain.result.UpDataPassWordResults;
import com.obveren.muqian.domain.result.UpDataShopAvatarResult;
import com.obveren.muqian.domain.result.UpDataShopResult;
import com.obveren.muqian.domain.result.UpDatatxMImaResult;
import com.obveren.muqian.domain.result.UpLoadImageResult;
import com.obveren.muqian.domain.result.UpLoadNameResult;
import com.obveren.muqian.domain.result.UserInfoResult;
import com.obveren.muqian.domain.result.UserInfoXqResult;
import com.obveren.muqian.domain.result.WelcomeResult;
import com.obveren.muqian.domain.result.WuliaoResult;
import com.obveren.muqian.domain.result.upLoadAvatarResult;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.PUT;

/**
 * 我的
 */
public interface MeReposition {
    /**
     * 修改名字接口
     */
    @PUT("passport/updatename")
    Call<UpLoadNameResult> UpLoadName(@Body UpLoadNameParams params);
    /**
     * 修改签名
     */
    @PUT("passport/updatebrief")
    Call<UpLoadNameResult> upLoadJianjie(@Body upLoadJianjieParams params);
    /**
     * 修改性别
     */
    @PUT("passport/updatesex")
    Call<UpLoadNameResult> upLoadSex(@Body upLoadSexParams params);
    /**
     * 修改生日
     */
    @PUT("passport/updatebothday")
    Call<UpLoadNameResult> upLoadBoathday(@Body upLoadBoathdayParams params);
    /**
     * 修改地址
     */
    @PUT("passport/updateAddress")
    Call<UpLoadNameResult> upLoadAddress(@Body upLoadAddressParams params);
    /**
     * 上传图片
     */
    @PUT("upload/Images")
    Call<UpLoadImageResult> upLoadImage(@Body UpLoadImageParams params);
    /**
     * 修改提现密码
     */
    @PUT("passport/editpay")
    Call<UpDatatxMImaResult> upDatatxMIma(@Body UpDatatxMImaParams params);
    /**
     * 修改登录密码
     */
    @PUT("passport/editpassword")
    Call<UpDataPassWordResults> upDataPassWord(@Body UpDataPassWordParams params);
    /**
     * 上传头像到业务器
     */
    @PUT("passport/uploadavatar")
    Call<upLoadAvatarResult> upLoadAvatar(@Body upLoadAvatarParams params);
    /**
     * 获取用户的信息
     */
    @PUT("passport/center")
    Call<UserInfoResult> getUserInfo(@Body UserInfoParams params);

    /**
     * 获取其他用户的信息
     */
    @PUT("passport/getinfo")
    Call<UserInfoResult> getOtherUserInfo(@Body OtherUserInfoParams params);

    /**
     * 获取动态列表
     */
    @PUT("passport/myquestion")
    Call<QuestionGetListResult> getQuestionGetList(@Body MyDongTaiParams params);
    /**
     * 我的粉丝
     */
    @PUT("shop/fanslist")
    Call<MyFansResult> myFans(@Body MyfansParams params);
    /**
     * 谁看过我
     */
    @PUT("passport/getuser")
    Call<LookMeResult> lookMe(@Body LookMeParams params);
    /**
     * 我给别人点过赞
     */
    @PUT("passport/mylike")
    Call<MyZanResult> myzan(@Body MyZanParams params);
    /**
     * 获取我是什么状态
     */
    @PUT("shop/getchoose")
    Call<ShopPinDaoResult> shopPinDao(@Body ShopPinDaoParams params);

    /**
     * 绑定微信授权
     */
    @PUT("passport/getopenid")
    Call<BindWxResult> bindweix(@Body BindWXParams params);
    /**
     * 获取领取红包页面的资料
     */
    @PUT("shop/red")
    Call<GetShopPacketResult> getRedPacket(@Body GetShopPacketParams params);

    /**
     * 拆红包
     */
    @PUT("shop/red")
    Call<GetShopPacketRightResult> getRedPacketRight(@Body GetShopPacketParams params);

    /**
     * 获取红包详情页面
     */
    @PUT("red/info")
    Call<RedInfoResult> redInfo(@Body RedInfoParams params);


    /**
     * 发红包
     */
    @PUT("red/create")
    Call<SendRedPacketResult> createRedPacket(@Body SendRedPacketParams params);

    /**
     * 发红包
     */
    @PUT("red/create")
    Call<SendRedPacketNoQResult> createRedPacketNoQ(@Body SendRedPacketParams params);
    /**
     * 去创建店
     */
    @PUT("shop/create")
    Call<DetailParamsResult> createShop(@Body CreateShopParams params);
    /**
     * 获取店铺分类
     */
    @PUT("classify/point")
    Call<DianPuResult> dianPu(@Body DianPuParams params);
    /**
     * 修改信息
     */
    @PUT("shop/editshop")
    Call<UpDataShopResult> updataShop(@Body UpDataShopParams params);
    /**
     * 上传商家头像、轮播图
     */
    @PUT("shop/uploadshopimg")
    Call<UpDataShopAvatarResult> updataShopAvatar(@Body UpDataShopAvatarParams params);

    /**
     * 获取系统消息
     */
    @PUT("notify/all")
    Call<MyMsgResult> getMyMsg(@Body MyMsgParams params);

    /**
     * 设置消息为已读状态
     */
    @PUT("notify/read")
    Call<MsgReadResult> setMsgRead(@Body MsgReadParams params);

    /**
     * 获取反佣
     */
    @PUT("passport/mypromote")
    Call<FanYongResult> fanyong(@Body FanYongParams params);

    /**
     * 获取提现金额
     */
    @PUT("passport/balance")
    Call<BindWxResult> balance(@Body BalanceParams params);

    /**
     * 设置推广动态的展示时间
     */
    @PUT("question/addplay")
    Call<BindWxResult> playvideo(@Body PlayParams params);

    /**
     * 获取区县列表
     */
    @PUT("shop/getcity")
    Call<CityListResults> getcityList(@Body CityListParams params);

    /**
     * 获取区县--业务器
     */
    @PUT("classify/city1")
    Call<QuXianResult> quxian(@Body QuXianParams params);

    /**
     * 获取区县
     */
    @PUT("passport/mycity")
    Call<QuXianDaiLiResult> QuXian(@Body QuXianDaiLiParams params);
    /**
     * 验证手机号是否存在
     */
    @PUT("passport/checktel")
    Call<EdBindPhoneResult> yzPhone(@Body EdBindPhoneParams params);
    /**
     * 修改绑定的手机号
     */
    @PUT("passport/edittel")
    Call<EdBindPhoneResult> edBindPhone(@Body EdBindPhoneParams params);

    /**
     * 查询余额
     */
    @PUT("passport/balancelist")
    Call<TiXianListResult> tixanlist(@Body TixianParams params);

    /**
     * 创建置顶
     */
    @PUT("top/Create")
    Call<TopCreateResult> topCreate(@Body TopCreateParams params);

    /**
     * 查我分成
     */
    @PUT("passport/relation")
    Call<GuanXiResult> gxList(@Body GuanXiListParams params);
    /**
     * 查资讯详情
     */
    @PUT("help/article")
    Call<WuliaoResult> wuliao(@Body WuliaoParams params);
    /**
     * 获取渠道列表
     */
    @PUT("shop/getchannel")
    Call<PinDaoListResult> pindaoList(@Body Object params);
    /**
     * 经纪推广列表
     */
    @PUT("help/list")
    Call<HelpListResult> getHelpList(@Body HelpListParams params);
    /**
     * 获取更新版本
     */
    @PUT("index/refresh")
    Call<WelcomeResult> getBanben(@Body WelcomeParams params);

    /**
     * 发布动态
     */
    @PUT("question/Create")
    Call<FabuResult> Fabu(@Body FabuParams params);
    /**
     * 获取我的信息详情
     */
    @PUT("passport/info")
    Call<UserInfoXqResult> UserInfoXq(@Body UserInfoXqParams params);

    /**
     * 获取我的团队
     */
    @PUT("passport/teaminfo")
    Call<MyTeamOneResult> myteam(@Body MyTeamOneParams params);

}
