/*
 * Shows one shop's page: a header with the shop's avatar, level badge, counts, description,
 * address and phone; a paged list of the shop's posts; and follow and chat controls. initVariables
 * reads the shop id and name from the launching Intent, and initViews binds the views and calls
 * initRecyclerView. initRecyclerView builds the header, wires every click handler, then starts
 * initData(1) and initUserinfo. Each successful initData response writes the same shop values into
 * two copies of the header views and fills fields that later clicks read: the navigation
 * coordinates, shop_des and the avatar bytes in list. startChat stores the chat target in
 * Remember, and getUserInfo reads it back when RongIM asks for user info.
 */
package com.obveren.muqian.views.activitys.shop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.tumblr.remember.Remember;
import com.obveren.muqian.R;
import com.obveren.muqian.domain.event.UserInfoMsg;
import com.obveren.muqian.domain.params.FabulousParams;
import com.obveren.muqian.domain.params.GuanZhuParams;
import com.obveren.muqian.domain.params.ShopDParams;
import com.obveren.muqian.domain.params.UserInfoParams;
import com.obveren.muqian.domain.result.FabulousResult;
import com.obveren.muqian.domain.result.GuanZhuResult;
import com.obveren.muqian.domain.result.ShopDResult;
import com.obveren.muqian.domain.result.UserInfoResult;
import com.obveren.muqian.reposition.HomeReposition;
import com.obveren.muqian.reposition.MeReposition;
import com.obveren.muqian.utils.FollowUtils;
import com.obveren.muqian.utils.OnClickListener;
import com.obveren.muqian.utils.QuxiaoguanzhuWindow;
import com.obveren.muqian.utils.SharPopWindow;
import com.obveren.muqian.views.activitys.currently.JubaoActivity;
import com.obveren.muqian.views.activitys.me.NavigationActivity;
import com.obveren.muqian.views.activitys.user.LoginOrRegistActivity;
import com.obveren.muqian.views.activitys.utils.LookPhotoActivity;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.tool.DiaLogUtils;
import com.obveren.myutils.tool.pulltorefresh.PullToRefreshListener;
import com.obveren.myutils.tool.pulltorefresh.PullToRefreshRecyclerView;
import com.obveren.myutils.widght.StrokeCircularImageView;

import de.greenrobot.event.EventBus;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.io.ByteArrayOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 店铺界面
 */

public class ShopInfoActivity extends CustomBaseActivity implements RongIM.UserInfoProvider {
    /**
     * Views annotated with BindView are filled by ButterKnife.bind in initViews and are null
     * before that call.
     */
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_guanzhu)
    TextView tvGuanzhu;
    @BindView(R.id.iv_guanzhu)
    ImageView ivGuanzhu;
    /**
     * guanzhuLL and guanzhuLL2 show the not-followed state, and the matching "yes" layouts show
     * the followed state. initData and jiaguanzhu always switch both pairs together, so one layout
     * of each pair is visible.
     */
    @BindView(R.id.ll_guanzhu)
    LinearLayout guanzhuLL;
    @BindView(R.id.ll_guanzhu2)
    LinearLayout guanzhuLL2;
    @BindView(R.id.ll_guanzhu_yes)
    LinearLayout guanzhuYesLL;
    @BindView(R.id.ll_guanzhu_yes2)
    LinearLayout guanzhuYesLL2;
    @BindView(R.id.iv_liaotian)
    ImageView ivLiaotian;
    @BindView(R.id.tv_liaotian)
    TextView tvLiaotian;
    @BindView(R.id.iv_liaotian2)
    ImageView ivLiaotian2;
    @BindView(R.id.tv_liaotian2)
    TextView tvLiaotian2;
    @BindView(R.id.mEasyRecylerView)
    PullToRefreshRecyclerView mEasyRecylerView;
    /**
     * rvLL holds the list, and noContentLL replaces it when the first page comes back with no
     * posts.
     */
    @BindView(R.id.ll_rv)
    LinearLayout rvLL;
    @BindView(R.id.sl_header_no_content)
    ScrollView noContentLL;
    @BindView(R.id.ll_container)
    LinearLayout ll_container;

    /**
     * Share button; its click handler builds the share image from the bytes kept in list.
     */
    @BindView(R.id.tv_fenxiang)
    ImageView tv_fenxiang;
    /**
     * Built again on every share click.
     */
    private SharPopWindow popWindow;
    /**
     * These header views are found inside the inflated recycler header view, not in the activity
     * layout.
     */
    private  StrokeCircularImageView shopAvatarIv;
    private   TextView shopNameTv,shopAttentionTv,shopFansTv,shopRangesTv
                            ,shopBriefTv,shopAddressTv,shopPhoneTv,goAddressTv;
    private ImageView  iv_status,callPhoneIv;
    /**
     * Copies of the header views with the same ids, looked up in the activity's own layout.
     * initData gives each copy the same text, images and badge as its header twin.
     */
    private   TextView shopNameTv_no,shopAttentionTv_no,shopFansTv_no,shopRangesTv_no
            ,shopBriefTv_no,shopAddressTv_no,shopPhoneTv_no,goAddressTv_no;
    private StrokeCircularImageView shopAvatarIv_no;
    private ImageView  iv_status_no,callPhoneIv_no;

    /**
     * Owns the post rows. The follow, report and like handlers read rows through getList() by
     * adapter position.
     */
    private ShopInfoAdapter adapter;
    /**
     * sid comes from the "userid" extra and goes into every shop request and the share link. sname
     * becomes the title and share title. shop_des stays null until a page loads successfully.
     */
    private String sid,sname,shop_des;
    private View view;
    /**
     * Last page number requested. It starts at 1, a refresh sets it back to 1, load-more raises
     * it, and a failed later page can lower it again.
     */
    private int count=1;
    QuxiaoguanzhuWindow quxiaoguanzhuWindow;
    private String latitude;
    private String longitude;
    /**
     * Shop coordinates copied from the shop info in initData and passed to NavigationActivity as
     * "weidu" and "jingdu". They are null until the first successful response.
     */
    private String daohanglatitude;
    private String daohanglongitude;
    /**
     * Hidden by initUserinfo when the viewer's own shop id equals sid.
     */
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.ll_bottomnew)
    LinearLayout ll_bottomnew;
    @Override
    protected int setLayoutId() {
        return R.layout.activity_shopinfo;
    }

    /**
     * Both extras are null if the launching Intent did not set them. initViews uses sname for the
     * toolbar title.
     */
    @Override
    public void initVariables() {
        Intent intent=getIntent();
        sid=intent.getStringExtra("userid");
        sname=intent.getStringExtra("username");
    }

    @Override
    public void initViews() {
        // Binding must come first, because every field annotated with BindView is still null until
        // this call.
        ButterKnife.bind(this);
        toolbarTitle.setText(sname);
        initRecyclerView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    /**
     * Reads stored coordinates, builds the adapter and header, wires all listeners, attaches the
     * adapter, then starts the first page load and the viewer lookup.
     */
    private void initRecyclerView() {
        latitude=Remember.getString("zhegeshijingdu","");
        longitude=Remember.getString("zhegshiweidu","");
        adapter=new ShopInfoAdapter(ShopInfoActivity.this);
        mEasyRecylerView.setLayoutManager(new LinearLayoutManager(ShopInfoActivity.this));
        //布置头部
        view= LayoutInflater.from(this).inflate(R.layout.header_rv_shop_info,ll_container,false);
        mEasyRecylerView.addHeaderView(view);
        shopAvatarIv= (StrokeCircularImageView) view.findViewById(R.id.iv_shop_avatar);
        shopNameTv= (TextView) view.findViewById(R.id.tv_shop_name);
        iv_status= (ImageView) view.findViewById(R.id.iv_status);
        shopAttentionTv= (TextView) view.findViewById(R.id.tv_shop_attention);
        shopFansTv= (TextView) view.findViewById(R.id.tv_shop_fans);
        shopRangesTv= (TextView) view.findViewById(R.id.tv_shop_ranges);
        shopBriefTv= (TextView) view.findViewById(R.id.tv_shop_brief);
        shopAddressTv= (TextView) view.findViewById(R.id.tv_shop_address);
        goAddressTv= (TextView) view.findViewById(R.id.tv_go_address);
        shopPhoneTv= (TextView) view.findViewById(R.id.tv_shop_phone);
        callPhoneIv= (ImageView) view.findViewById(R.id.iv_call_phone);
         shopAvatarIv_no= (StrokeCircularImageView) findViewById(R.id.iv_shop_avatar);
        shopNameTv_no= (TextView) findViewById(R.id.tv_shop_name);
        iv_status_no= (ImageView) findViewById(R.id.iv_status);
        shopAttentionTv_no= (TextView) findViewById(R.id.tv_shop_attention);
        shopFansTv_no= (TextView) findViewById(R.id.tv_shop_fans);
        shopRangesTv_no= (TextView) findViewById(R.id.tv_shop_ranges);
        shopBriefTv_no= (TextView) findViewById(R.id.tv_shop_brief);
        shopAddressTv_no= (TextView) findViewById(R.id.tv_shop_address);
        goAddressTv_no= (TextView) findViewById(R.id.tv_go_address);
        shopPhoneTv_no= (TextView) findViewById(R.id.tv_shop_phone);
        callPhoneIv_no= (ImageView) findViewById(R.id.iv_call_phone);
        // Opens navigation with whatever coordinates the latest successful page stored; before
        // that they are null.
        goAddressTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(ShopInfoActivity.this,NavigationActivity.class);
                intent.putExtra("weidu", daohanglatitude);
                intent.putExtra("jingdu", daohanglongitude);
                startActivity(intent);
            }
        });
        callPhoneIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for confirmation first. ACTION_DIAL only opens the dialer with the number
                // filled in, it does not place the call.
                DiaLogUtils.showDialog(ShopInfoActivity.this, "提示", "是否进行拨号", "确定", new DiaLogUtils.OnOKClickLisenter() {
                    @Override
                    public void OnClick() {
                        // The number is the phone text currently shown in the header copy.
                        Uri uri= Uri.parse("tel:" + shopPhoneTv.getText());
                        Intent intent = new Intent(
                                Intent.ACTION_DIAL,
                                uri
                        );
                        startActivity(intent);
                    }

                    @Override
                    public void dismiss() {

                    }
                });

            }
        });
        // Same navigation handler as the header copy, attached to the copy in the activity layout.
        goAddressTv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(ShopInfoActivity.this,NavigationActivity.class);
                intent.putExtra("weidu", daohanglatitude);
                intent.putExtra("jingdu", daohanglongitude);
                startActivity(intent);
            }
        });
        callPhoneIv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DiaLogUtils.showDialog(ShopInfoActivity.this, "提示", "是否进行拨号", "确定", new DiaLogUtils.OnOKClickLisenter() {
                    @Override
                    public void OnClick() {
                        // This also reads shopPhoneTv, the header copy; initData writes the same
                        // phone text into both copies.
                        Uri uri= Uri.parse("tel:" + shopPhoneTv.getText());
                        Intent intent = new Intent(
                                Intent.ACTION_DIAL,
                                uri
                        );
                        startActivity(intent);
                    }
                    @Override
                    public void dismiss() {
                    }
                });
            }
        });
        // Follow toggle for a single post row. A row whose is_attention is "1" opens the window in
        // GUANZHU mode, and any other value opens it in QUXIAOGUANZHU mode. Both use type "2" with
        // the row id, and a success refreshes that row.
        adapter.setOnGuanZhuClickListener(new OnClickListener() {
            @Override
            public void onClick(final int position) {
                // The string compare needs a non-null is_attention on the row.
                if (adapter.getList().get(position).getIs_attention().equals("1")){
                    quxiaoguanzhuWindow = new QuxiaoguanzhuWindow(ShopInfoActivity.this, QuxiaoguanzhuWindow.GUANZHU, getToken(), "2", adapter.getList().get(position).getId(), new QuxiaoguanzhuWindow.OnCallBack() {
                        @Override
                        public void onSuccess(String status) {
                            adapter.refresh(position);
                        }
                    });
                    quxiaoguanzhuWindow.showAtLocation((View) findViewById(R.id.ll_container),
                            Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }else {

                    quxiaoguanzhuWindow = new QuxiaoguanzhuWindow(ShopInfoActivity.this, QuxiaoguanzhuWindow.QUXIAOGUANZHU, getToken(), "2", adapter.getList().get(position).getId(), new QuxiaoguanzhuWindow.OnCallBack() {
                        @Override
                        public void onSuccess(String status) {
                            adapter.refresh(position);
                        }
                    });
                    quxiaoguanzhuWindow.showAtLocation((View) findViewById(R.id.ll_container),
                            Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
            }
        });
        // Report or delete for a post row. A guest is sent to login. When the stored "rongid"
        // equals the row's userid, a confirmed FollowUtils.delete removes the row. Otherwise
        // JubaoActivity opens with the row id as "qid" and type "2".
        adapter.setOnJuBaoClickListener(new OnClickListener() {
            @Override
            public void onClick(final int position) {
                if (isLogined()){
                    String string = Remember.getString("rongid", "");
                    if (string.equals(adapter.getList().get(position).getUserid())){
                        DiaLogUtils.showDialog(ShopInfoActivity.this, "温馨提示", "确定要删除吗", "确定", new DiaLogUtils.OnOKClickLisenter() {
                            @Override
                            public void OnClick() {
                                new FollowUtils().delete(ShopInfoActivity.this, getToken(), adapter.getList().get(position).getId(), new QuxiaoguanzhuWindow.OnCallBack() {
                                    @Override
                                    public void onSuccess(String status) {
                                        adapter.remove(position);
                                    }
                                });
                            }

                            @Override
                            public void dismiss() {

                            }
                        });
                    }else {
                        Intent intent=new Intent(ShopInfoActivity.this, JubaoActivity.class);
                        intent.putExtra("qid",adapter.getList().get(position).getId());
                        intent.putExtra("type","2");
                        startActivity(intent);
                    }
                }else {
                    startActivity(new Intent(ShopInfoActivity.this, LoginOrRegistActivity.class));
                    overridePendingTransition(R.anim.live_pop_show, R.anim.live_pop_hide);
                }
            }
        });
        // The adapter must be attached before initData adds rows. initData and initUserinfo run as
        // two independent async requests, and either may answer first.
        mEasyRecylerView.setAdapter(adapter);
        initData(1);
        initUserinfo();
        // Pull-to-refresh is switched off, so onRefresh below can only run if another caller
        // triggers it; load-more stays active.
        mEasyRecylerView.setPullRefreshEnabled(false);
        mEasyRecylerView.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {
                // A zero delay still posts the work, so it runs after the current callback
                // returns.
                mEasyRecylerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mEasyRecylerView.setRefreshComplete();
                        // Clearing before the reload keeps addData from appending page 1 after the
                        // old rows.
                        adapter.clear();
                        count = 1;
                        initData(1);
                    }
                }, 0);
            }
            @Override
            public void onLoadMore() {
                mEasyRecylerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mEasyRecylerView.setLoadMoreComplete();
                        // count is raised before the request; a failed page lowers it again, so
                        // the next load-more asks for the same page.
                        count++;
                        initData(count);
                    }
                }, 0);
            }
        });
        //分享弹窗
        tv_fenxiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // list fills only after an avatar bitmap arrives. Until then the bundled smallhead
                // image is shared; afterwards the first stored PNG is decoded.
                Bitmap bitmap;
                if (list.size() == 0) {
                    bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.smallhead);
                } else {
                    bitmap = BitmapFactory.decodeByteArray(list.get(0), 0, list.get(0).length);
                }
                    // The share link is built from sid. The description is shop_des, which is null
                    // if no page has loaded yet.
                    popWindow = new SharPopWindow(ShopInfoActivity.this, ShopInfoActivity.this, shop_des, "http://app.shop-share.example/now/h5/getshop?id=" + sid, sname, bitmap);
                    popWindow.showAtLocation((View) findViewById(R.id.ll_container),
                            Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The like request uses the row id, and the adapter's zan updates that row once the server
        // reports flag "0".
        adapter.setOnZanClickListener(new OnClickListener() {
            @Override
            public void onClick(int position) {
                fabulous(adapter.getList().get(position).getId(),position);
            }
        });

    }

    /**
     * Fetches the signed-in viewer's profile with the token. When the shop id in the viewer's
     * profile equals sid, the bottom bar is hidden, so the shop's owner does not see follow and
     * chat for their own shop. A non-"0" flag shows the server message; a failed request changes
     * nothing.
     */
    private void initUserinfo() {
        UserInfoParams params=new UserInfoParams();
        params.set_t(getToken());
        MeReposition m= RetrofitManger.initRetrofit().create(MeReposition.class);
        m.getUserInfo(params).enqueue(new Callback<UserInfoResult>() {
            @Override
            public void onResponse(Call<UserInfoResult> call, Response<UserInfoResult> response) {
                UserInfoResult body=response.body();
                if (body.getFlag().equals("0")){
                    if (sid.equals(body.getData().getPass().getShop_info().getId())){
                        ll_bottom.setVisibility(View.GONE);
                    }else {
                        ll_bottom.setVisibility(View.VISIBLE);
                    }
                }else {
                    showToast(body.getMsg());
                }
            }

            @Override
            public void onFailure(Call<UserInfoResult> call, Throwable t) {

            }
        });

    }

    /**
     * Sends a follow toggle with type "3" for pid id. On flag "0" it posts UserInfoMsg on the
     * default EventBus, shows one of two toasts depending on whether the returned status is "0",
     * and refreshes the row at position.
     */
    private void guanzhu(String id, final int position) {
        GuanZhuParams params=new GuanZhuParams();
        params.set_t(getToken());
        params.setType("3");
        params.setPid(id);
        HomeReposition h= RetrofitManger.initRetrofit().create(HomeReposition.class);
        h.guanzhu(params).enqueue(new Callback<GuanZhuResult>() {
            @Override
            public void onResponse(Call<GuanZhuResult> call, Response<GuanZhuResult> response) {
                GuanZhuResult body=response.body();
                if (body.getFlag().equals("0")){
                    EventBus.getDefault().post(new UserInfoMsg());
                    if (body.getData().getStatus().equals("0")){
                        showToast("取消关注成功");
                    }else {
                        showToast("关注成功");
                    }
                    adapter.refresh(position);
                }else {
                    showToast(body.getMsg());
                }
            }

            @Override
            public void onFailure(Call<GuanZhuResult> call, Throwable t) {
                showToast("请检查您的网络");
            }
        });

    }

    /**
     * Sends a like for post id. A flag "0" makes the adapter update the row at position, which was
     * captured when the row was tapped. Other flags show the server message, and a failure shows a
     * toast.
     */
    private void fabulous(String id,  final int position) {
        FabulousParams params=new FabulousParams();
        params.set_t(getToken());
        params.setQid(id);
        HomeReposition h= RetrofitManger.initRetrofit().create(HomeReposition.class);
        h.fabulous(params).enqueue(new Callback<FabulousResult>() {
            @Override
            public void onResponse(Call<FabulousResult> call, Response<FabulousResult> response) {
                FabulousResult body=response.body();
                if (body.getFlag().equals("0")){
                    adapter.zan(position);
                }else {
                    showToast(body.getMsg());
                }
            }

            @Override
            public void onFailure(Call<FabulousResult> call, Throwable t) {
                showToast("请检查您的网络!");
            }
        });

    }

    /**
     * Handles the two follow buttons and two chat buttons in both bottom bars. Every one of them
     * needs a login; a guest gets the login screen with the slide animation instead.
     */
    @OnClick({R.id.ll_gz2,R.id.ll_liaotian2,R.id.ll_gz,R.id.ll_liaotian})
    public void onClick(View view) {
        if (isLogined()){
            switch (view.getId()){
                case R.id.ll_gz:
                    jiaguanzhu();
                    break;
                case R.id.ll_liaotian:
                    // The chat target is not sid. Page 1 of the shop info is fetched, and its uid,
                    // avatar and name are handed to startChat.
                    ShopDParams params=new ShopDParams();
                    params.set_t(getToken());
                    params.setSid(sid);
                    params.setPn("1");
                    HomeReposition h= RetrofitManger.initRetrofit().create(HomeReposition.class);
                    h.shopInfo(params).enqueue(new Callback<ShopDResult>() {
                        @Override
                        public void onResponse(Call<ShopDResult> call, Response<ShopDResult> response) {
                            ShopDResult body=response.body();
                            if (body.getFlag().equals("0")){
                                ShopDResult.DataBean.InfoBean bean = body.getData().getInfo();
                                String uid = bean.getUid();
                                startChat(uid,bean.getAvatar(),bean.getName());
                            }else {
                                showToast(body.getMsg());
                            }
                        }

                        @Override
                        public void onFailure(Call<ShopDResult> call, Throwable t) {
                            showToast("请检查您的网络");
                        }
                    });
                    break;
                case R.id.ll_gz2:
                    jiaguanzhu();
                    break;
                case R.id.ll_liaotian2:
                    // Same chat flow as ll_liaotian, for the second bottom bar.
                    ShopDParams shopParams=new ShopDParams();
                    shopParams.set_t(getToken());
                    shopParams.setSid(sid);
                    shopParams.setPn("1");
                    HomeReposition hs= RetrofitManger.initRetrofit().create(HomeReposition.class);
                    hs.shopInfo(shopParams).enqueue(new Callback<ShopDResult>() {
                        @Override
                        public void onResponse(Call<ShopDResult> call, Response<ShopDResult> response) {
                            ShopDResult body=response.body();
                            if (body.getFlag().equals("0")){
                                ShopDResult.DataBean.InfoBean bean = body.getData().getInfo();
                                String uid = bean.getUid();
                                startChat(uid,bean.getAvatar(),bean.getName());
                            }else {
                                showToast(body.getMsg());
                            }
                        }

                        @Override
                        public void onFailure(Call<ShopDResult> call, Throwable t) {
                            showToast("请检查您的网络");
                        }
                    });
                    break;

            }
        }else {
            startActivity(new Intent(ShopInfoActivity.this, LoginOrRegistActivity.class));
            overridePendingTransition(R.anim.live_pop_show, R.anim.live_pop_hide);
        }



    }

    /**
     * A two-step follow toggle. First page 1 of the shop info is fetched to get the shop's info
     * id, then that id is sent with type "2". A returned status "0" switches both bars to the
     * not-followed layouts, and any other status switches them to the followed layouts. Only the
     * first response is checked for a null body.
     */
    private void jiaguanzhu() {

        ShopDParams params=new ShopDParams();
        params.set_t(getToken());
        params.setSid(sid);
        params.setPn("1");
        HomeReposition h= RetrofitManger.initRetrofit().create(HomeReposition.class);
        h.shopInfo(params).enqueue(new Callback<ShopDResult>() {
            @Override
            public void onResponse(Call<ShopDResult> call, Response<ShopDResult> response) {
                ShopDResult body=response.body();
                if (body == null) {
                    showToast("请检查您的网络");
                    return;
                }
                if (body.getFlag().equals("0")){
                    ShopDResult.DataBean.InfoBean bean = body.getData().getInfo();
                    String uid = bean.getId();
                    GuanZhuParams params=new GuanZhuParams();
                    params.set_t(getToken());
                    params.setType("2");
                    params.setPid(uid);
                    HomeReposition h= RetrofitManger.initRetrofit().create(HomeReposition.class);
                    h.guanzhu(params).enqueue(new Callback<GuanZhuResult>() {
                        @Override
                        public void onResponse(Call<GuanZhuResult> call, Response<GuanZhuResult> response) {
                            GuanZhuResult body=response.body();
                            // UserInfoMsg is posted before the bars change, so subscribers reload
                            // the viewer's counts after every successful toggle.
                            if (body.getFlag().equals("0")){
                                EventBus.getDefault().post(new UserInfoMsg());
                                if (body.getData().getStatus().equals("0")){
                                    showToast("取消关注成功");
                                    guanzhuLL.setVisibility(View.VISIBLE);
                                    guanzhuYesLL.setVisibility(View.GONE );
                                    guanzhuLL2.setVisibility(View.VISIBLE);
                                    guanzhuYesLL2.setVisibility(View.GONE );

                                }else {
                                    showToast("关注成功");
                                    guanzhuLL.setVisibility(View.GONE);
                                    guanzhuYesLL.setVisibility(View.VISIBLE);
                                    guanzhuLL2.setVisibility(View.GONE);
                                    guanzhuYesLL2.setVisibility(View.VISIBLE);
                                }
                            }else {
                                showToast(body.getMsg());
                            }
                        }

                        @Override
                        public void onFailure(Call<GuanZhuResult> call, Throwable t) {
                            showToast("请检查您的网络");
                        }
                    });
                }else {
                    showToast(body.getMsg());
                }
            }

            // A failed first request is dropped with no message.
            @Override
            public void onFailure(Call<ShopDResult> call, Throwable t) {

            }
        });
    }

    /**
     * Does nothing unless both id and name are non-empty, and does nothing when RongIM has no
     * instance. The target's id, name and avatar go into "rongtoid", "rongtoname" and
     * "rongtoavatar", which getUserInfo reads back. The provider is then registered with caching
     * on, and a private chat opens.
     */
    private void startChat(String id, String avatar, String name) {
        if (!TextUtils.isEmpty(id)&&!TextUtils.isEmpty(name)){
            RongIM.setUserInfoProvider(ShopInfoActivity.this,true);
            if (RongIM.getInstance() != null) {
                Remember.putString("rongtoid",id);
                Remember.putString("rongtoname",name);
                Remember.putString("rongtoavatar",avatar);
                RongIM.setUserInfoProvider(this, true);
                RongIM.getInstance().startPrivateChat(ShopInfoActivity.this, id, name);
            }
        }

    }
    /**
     * Loads page pn of the shop's posts and, on every success, rewrites the whole header from the
     * returned info. Rows are appended through addData, so the caller must clear the adapter
     * before asking for page 1 again.
     */
    private void initData(final int pn) {
        final ShopDParams params=new ShopDParams();
        params.set_t(getToken());
        params.setSid(sid);
        params.setPn(""+pn);
        // The stored values under the keys "ooooooooooo" and "aaaaaaaaaa" are sent as lng and lat;
        // an empty string goes out when nothing is stored.
        params.setLng(Remember.getString("ooooooooooo",""));
        params.setLat(Remember.getString("aaaaaaaaaa",""));

        HomeReposition h=RetrofitManger.initRetrofit().create(HomeReposition.class);
        h.shopInfo(params).enqueue(new Callback<ShopDResult>() {
            @Override
            public void onResponse(Call<ShopDResult> call, Response<ShopDResult> response) {
                ShopDResult body=response.body();
                if (body.getFlag().equals("0")){
                    goAddressTv.setVisibility(View.VISIBLE);
                    final ShopDResult.DataBean.InfoBean bean = body.getData().getInfo();
                    List<ShopDResult.DataBean.ListBean> list = body.getData().getList();
                    // Level and shop_cate are passed along with the rows so the adapter can show
                    // them on each row.
                    adapter.addData(list,bean.getLevel(),bean.getShop_cate());
                    // Only an empty first page shows the no-content view. For example, pn=2 with
                    // zero rows keeps the list visible with the rows already loaded.
                    if (list.size()==0&&pn==1){
                        noContentLL.setVisibility(View.VISIBLE);
                        rvLL.setVisibility(View.GONE);
                    }else {
                        rvLL.setVisibility(View.VISIBLE);
                        noContentLL.setVisibility(View.GONE);
                    }
                    // Levels "3", "2" and "1" show the gold, silver and copper badges on both
                    // header copies, and any other value hides both badges. The first test reads
                    // the same info object as bean.
                    if(body.getData().getInfo().getLevel().equals("3")){
                        iv_status.setVisibility(View.VISIBLE);
                        iv_status_no.setVisibility(View.VISIBLE);
                        iv_status.setImageResource(R.mipmap.gold3x);
                        iv_status_no.setImageResource(R.mipmap.gold3x);
                    }else if(bean.getLevel().equals("2")){
                        iv_status.setVisibility(View.VISIBLE);
                        iv_status_no.setVisibility(View.VISIBLE);
                        iv_status.setImageResource(R.mipmap.silver3x);
                        iv_status_no.setImageResource(R.mipmap.silver3x);
                    }else if(bean.getLevel().equals("1")){
                        iv_status.setVisibility(View.VISIBLE);
                        iv_status_no.setVisibility(View.VISIBLE);
                        iv_status.setImageResource(R.mipmap.copper3x);
                        iv_status_no.setImageResource(R.mipmap.copper3x);
                    }else {
                        iv_status_no.setVisibility(View.GONE);
                        iv_status.setVisibility(View.GONE);
                    }
                    // Each successful page starts four loads of the same image. Two go straight
                    // into the avatar views. The two bitmap targets each set their view and append
                    // the image as PNG bytes to list, so every page adds two entries while sharing
                    // uses only the first.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Glide.with(getApplicationContext()).load(bean.getShop_img()).into(shopAvatarIv_no);
                            Glide.with(getApplicationContext()).load(bean.getShop_img()).into(shopAvatarIv);
                            Glide.with(getApplicationContext()).load(bean.getShop_img())
                                    .asBitmap().into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    shopAvatarIv.setImageBitmap(resource);
                                    ByteArrayOutputStream bos = new ByteArrayOutputStream();//基于字节数组输出流
                                    // PNG is lossless, so the quality argument of 100 has no
                                    // effect on the bytes.
                                    resource.compress(Bitmap.CompressFormat.PNG, 100, bos);
                                    ShopInfoActivity.this.list.add(bos.toByteArray());
                                    // After setting the bitmap directly, the header avatar is
                                    // loaded again through Glide from the same URL.
                                    Glide.with(getApplicationContext()).load(bean.getShop_img()).into(shopAvatarIv);
                                }
                            });
                            Glide.with(getApplicationContext()).load(bean.getShop_img())
                                    .asBitmap().into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    shopAvatarIv_no.setImageBitmap(resource);
                                    ByteArrayOutputStream bos = new ByteArrayOutputStream();//基于字节数组输出流
                                    resource.compress(Bitmap.CompressFormat.PNG, 100, bos);
                                    ShopInfoActivity.this.list.add(bos.toByteArray());
                                }
                            });
                        }
                    });
                    // A one-item list, so LookPhotoActivity opens on position 0 showing just the
                    // shop image.
                    final List<String> touxianglist=new ArrayList<>();
                    touxianglist.add(bean.getShop_img());
                    shopAvatarIv_no.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Only a non-null image URL opens the viewer.
                            if (bean.getShop_img()!=null){
                                Intent intent=new Intent(ShopInfoActivity.this, LookPhotoActivity.class);
                                Bundle bundle=new Bundle();
                                bundle.putSerializable("list",(Serializable) touxianglist);
                                intent.putExtra("position",0);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        }
                    });
                    shopAvatarIv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (bean.getShop_img()!=null){
                                Intent intent=new Intent(ShopInfoActivity.this, LookPhotoActivity.class);
                                Bundle bundle=new Bundle();
                                bundle.putSerializable("list",(Serializable) touxianglist);
                                intent.putExtra("position",0);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        }
                    });
                    // Counts and text are written to both header copies; only the header copy of
                    // the brief and the stored shop_des feed the share window.
                    shopAttentionTv.setText("关注 "+bean.getAttentioncount());
                    shopFansTv.setText("粉丝 "+bean.getFanscount());
                    shopNameTv.setText(bean.getShop_name());
                    shopAttentionTv_no.setText("关注 "+bean.getAttentioncount());
                    shopFansTv_no.setText("粉丝 "+bean.getFanscount());
                    shopNameTv_no.setText(bean.getShop_name());
                    shopRangesTv.setText("主营："+bean.getShop_main());
                    shop_des=bean.getShop_des();
                    shopBriefTv.setText(bean.getShop_des());
                    shopRangesTv_no.setText("主营："+bean.getShop_main());
                    shopBriefTv_no.setText(bean.getShop_des());
                    String addr = bean.getShop_addr();
                    shopAddressTv_no.setText(addr);
                    shopAddressTv.setText(addr);
                    shopPhoneTv.setText(bean.getShop_tel());
                    shopPhoneTv_no.setText(bean.getShop_tel());
                    // Kept so the navigation handlers can pass the latest coordinates.
                    daohanglatitude=bean.getLatitude();
                    daohanglongitude=bean.getLongitude();
                    // An is_attentionshop value of "1" shows the followed layouts on both bars,
                    // and any other value shows the follow buttons.
                    if (bean.getIs_attentionshop().equals("1")){
                        guanzhuLL.setVisibility(View.GONE);
                        guanzhuYesLL.setVisibility(View.VISIBLE);
                        guanzhuLL2.setVisibility(View.GONE);
                        guanzhuYesLL2.setVisibility(View.VISIBLE);
                    }else {
                        guanzhuLL.setVisibility(View.VISIBLE);
                        guanzhuYesLL.setVisibility(View.GONE);
                        guanzhuLL2.setVisibility(View.VISIBLE);
                        guanzhuYesLL2.setVisibility(View.GONE);
                    }
                }else {
                    showToast(body.getMsg());
                }
            }
            @Override
            public void onFailure(Call<ShopDResult> call, Throwable t) {
                // The page count is only undone for a later page that is still the latest request.
                // Example: count is 2, the pn=2 request fails, count drops to 1, and the next
                // load-more asks for page 2 again. If a refresh had already set count to 1, count
                // no longer equals pn and nothing changes.
                if (pn > 1 && count == pn) {
                    count--;
                }
                showToast("请检查您的网络");
            }
        });
    }

    /**
     * The RongIM user-info provider. It returns the current user when userId is the stored
     * "rongid", and otherwise the last chat target stored by startChat. It also sets the current
     * user from the "rongid", "rongname" and
     * "rongavatar" keys. Empty stored values give empty ids and an empty avatar Uri.
     */
    @Override
    public UserInfo getUserInfo(String userId) {
        UserInfo userInfo=new UserInfo(Remember.getString("rongid",""),Remember.getString("rongname",""), Uri.parse(Remember.getString("rongavatar","")));
        // The current user is set again on every lookup, so changes to the stored values show up
        // the next time RongIM asks.
        RongIM.getInstance().setCurrentUserInfo(userInfo);
        Uri uri = Uri.parse(Remember.getString("rongtoavatar", ""));
        // The cache entry for the chat target is refreshed on every call, whatever userId was
        // requested.
        RongIM.getInstance().refreshUserInfoCache(new UserInfo(Remember.getString("rongtoid",""), Remember.getString("rongtoname",""),uri));                //更新当前聊天人头像信息
        UserInfo toInfo=new UserInfo(Remember.getString("rongtoid",""),Remember.getString("rongtoname",""),uri);
        // A null userId, or any id other than the stored "rongid", gets the stored chat target
        // back.
        if (userId != null && userId.equals(Remember.getString("rongid",""))) {
            return userInfo;
        }
        return toInfo;
    }
    /**
     * PNG bytes of the shop avatar, appended by the two bitmap loads in initData and read only at
     * index 0 by the share button. Nothing in this class removes entries, and the field is set
     * when the activity is built, before any callback can use it.
     */
    final  List<byte[]> list = new ArrayList<>();
}
