/*
 * Declares the home-screen and feed REST calls as a Retrofit interface. Each method issues a PUT
 * to a relative path, resolved against the base URL of the Retrofit instance that creates the
 * proxy. The single argument is serialized as the request body by that instance's converter. The
 * response is decoded into the declared result type. No request is sent until the returned Call is
 * executed or enqueued. channelList accepts any Object as its body. Several paths are shared:
 * "question/Create" is also declared by MeReposition.Fabu, and guanzhulist and tuiguanglist use
 * the same parameter and result types on different paths.
 */
package com.obveren.muqian.reposition;

import com.obveren.muqian.domain.params.AddPinglunParams;
import com.obveren.muqian.domain.params.BestListParams;
import com.obveren.muqian.domain.params.DeleteParams;
import com.obveren.muqian.domain.params.DetailParams;
import com.obveren.muqian.domain.params.ExpandListParams;
import com.obveren.muqian.domain.params.FabuParams;
import com.obveren.muqian.domain.params.FabulousParams;
import com.obveren.muqian.domain.params.FollowListParams;
import com.obveren.muqian.domain.params.GuanZhuListParams;
import com.obveren.muqian.domain.params.GuanZhuParams;
import com.obveren.muqian.domain.params.JiaoYiParams;
import com.obveren.muqian.domain.params.JuBaoParams;
import com.obveren.muqian.domain.params.MyFenChengParams;
import com.obveren.muqian.domain.params.MyTeamParams;
import com.obveren.muqian.domain.params.QuestionGetListParams;
import com.obveren.muqian.domain.params.SaveJsonParams;
import com.obveren.muqian.domain.params.SearchParams;
import com.obveren.muqian.domain.params.ShopDParams;
import com.obveren.muqian.domain.params.ShopListParams;
import com.obveren.muqian.domain.params.TuiGuangDParams;
import com.obveren.muqian.domain.params.UploadVideoParams;
import com.obveren.muqian.domain.result.AddPinglunResult;
import com.obveren.muqian.domain.result.BestListResult;
import com.obveren.muqian.domain.result.ChannelListResult;
import com.obveren.muqian.domain.result.DetailResult;
import com.obveren.muqian.domain.result.ExpandListResult;
import com.obveren.muqian.domain.result.FabulousResult;
import com.obveren.muqian.domain.result.FollowListPeopleResult;
import com.obveren.muqian.domain.result.FollowListResult;
import com.obveren.muqian.domain.result.FollowListShopResult;
import com.obveren.muqian.domain.result.GuanZhuListResult;
import com.obveren.muqian.domain.result.GuanZhuResult;
import com.obveren.muqian.domain.result.JiaoYiResult;
import com.obveren.muqian.domain.result.JuBaoResults;
import com.obveren.muqian.domain.result.MyFenChengResult;
import com.obveren.muqian.domain.result.MyTeamResult;
import com.obveren.muqian.domain.result.PayResult;
import com.obveren.muqian.domain.result.QuestionGetListResult;
import com.obveren.muqian.domain.result.SaveJsonResult;
import com.obveren.muqian.domain.result.SearchResult;
import com.obveren.muqian.domain.result.ShopDResult;
import com.obveren.muqian.domain.result.ShopListResult;
import com.obveren.muqian.domain.result.TuiGuangDResult;
import com.obveren.muqian.domain.result.UploadVideoResult;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.PUT;

/**
 * 首页
 */
public interface HomeReposition {
    /**
     * 商家和达人频道列表
     */
    @PUT("classify/List")
    Call<ChannelListResult> channelList(@Body Object object);
    /**
     * 动态列表
     */
    @PUT("question/getlist")
    Call<QuestionGetListResult> getQuestionGetList(@Body QuestionGetListParams params);

    /**
     * 详情
     */
    @PUT("question/getdetail")
    Call<DetailResult> getdetail(@Body DetailParams params);

    /**
     * 发布评论
     */
    @PUT("comments/create")
    Call<AddPinglunResult> addPinglun(@Body AddPinglunParams params);

    /**
     * 操作点赞
     */
    @PUT("question/editlike")
    Call<FabulousResult> fabulous(@Body FabulousParams params);

    /**
     * 删除动态
     */
    @PUT("question/delete")
    Call<JuBaoResults> delete(@Body DeleteParams params);

    /**
     * 举报动态
     */
    @PUT("question/report")
    Call<JuBaoResults> jubao(@Body JuBaoParams params);

    /**
     * 最佳排名名
     */
    @PUT("shop/bestlist")
    Call<BestListResult> bestlist(@Body BestListParams params);

    /**
     * 商家排名（走马灯）
     */
    @PUT("shop/list")
    Call<ShopListResult> shopList(@Body ShopListParams params);

    /**
     * 店铺信息
     */
    @PUT("question/getshop")
    Call<ShopDResult> shopInfo(@Body ShopDParams params);

    /**
     * 关注列表
     */
    @PUT("question/attention")
    Call<GuanZhuListResult> guanzhulist(@Body GuanZhuListParams params);

    /**
     * 推广列表
     */
    @PUT("question/getshopatt")
    Call<GuanZhuListResult> tuiguanglist(@Body GuanZhuListParams params);

    /**
     * 关注与取关操作
     */
    @PUT("question/editattention")
    Call<GuanZhuResult> guanzhu(@Body GuanZhuParams params);

    /**
     * 交易动态列表
     */
    @PUT("passport/GetOwn")
    Call<JiaoYiResult> jiaoyiList(@Body JiaoYiParams params);

    /**
     * 视频发布
     */
    @PUT("upload/video")
    Call<UploadVideoResult> uploadVideo(@Body UploadVideoParams params);

    /**
     * 发布推广
     */
    @PUT("question/Create")
    Call<PayResult> fabuTuiGuang(@Body FabuParams params);

    /**
     * 搜索
     */
    @PUT("index/search")
    Call<SearchResult> search(@Body SearchParams params);





    /**
     * 获取推广达人查看详情
     */
    @PUT("question/getpromotion")
    Call<TuiGuangDResult> TuiGuangD(@Body TuiGuangDParams params);
    /**
     * 只显示达人列表分类
     */
    @PUT("question/spreadlist")
    Call<ExpandListResult> getExpandList(@Body ExpandListParams params);

    /**
     * 查询达人已关注达人
     */
    @PUT("question/getattentionlist")
    Call<FollowListResult> FollowList(@Body FollowListParams params);

    /**
     * Same path and parameter type as FollowList. Only the declared result type differs, so the
     * same server response is parsed into FollowListPeopleResult. Callers pick the method whose
     * result shape matches the list they want to read.
     */
    @PUT("question/getattentionlist")
    Call<FollowListPeopleResult> FollowpeopleList(@Body FollowListParams params);

    /**
     * A third view of "question/getattentionlist", decoding the response as FollowListShopResult.
     * Fields absent from that type are dropped by the converter rather than causing a failure.
     */
    @PUT("question/getattentionlist")
    Call<FollowListShopResult> FollowshopList(@Body FollowListParams params);

    /**
     * 我的收益/粉成列表
     */
    @PUT("passport/myfrom")
    Call<MyFenChengResult> myFenCheng(@Body MyFenChengParams params);

    /**
     * 我的团队
     */
    @PUT("passport/myteam")
    Call<MyTeamResult> myteam(@Body MyTeamParams params);

    /**
     * 保存位置
     */
    @PUT("passport/editjson")
    Call<SaveJsonResult> saveJson(@Body SaveJsonParams params);
}
