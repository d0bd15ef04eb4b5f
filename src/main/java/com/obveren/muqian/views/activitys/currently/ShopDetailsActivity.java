/*
 * Shows the detail screen for one promotion post. It reads the title, promotion id and a type
 * marker from the launching intent, then requests the post detail and fills in the avatar, badges,
 * text, image grid or video cover, like count, follow state and distance. The loaded detail and
 * the values taken from it (userid, shopId, attention) are shared state that the click handlers
 * read, so following, deleting or reporting, and the red-packet actions depend on initData's
 * response having arrived. A non-empty red field starts a packet status query that sets canGetRed
 * and shopPacketResult. The red-packet button then either opens AnswerPopWindow or claims directly
 * through getShopPacketRight.
 */
package com.obveren.muqian.views.activitys.currently;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hellosliu.easyrecyclerview.EasyRecylerView;
import com.tumblr.remember.Remember;
import com.obveren.muqian.R;
import com.obveren.muqian.domain.event.GuanZhulemsg;
import com.obveren.muqian.domain.event.HomepageMsg;
import com.obveren.muqian.domain.event.RefrushRedPacketEvent;
import com.obveren.muqian.domain.params.DetailParams;
import com.obveren.muqian.domain.params.FabulousParams;
import com.obveren.muqian.domain.params.GetShopPacketParams;
import com.obveren.muqian.domain.params.TuiGuangDParams;
import com.obveren.muqian.domain.result.DetailResult;
import com.obveren.muqian.domain.result.FabulousResult;
import com.obveren.muqian.domain.result.GetShopPacketResult;
import com.obveren.muqian.domain.result.GetShopPacketRightResult;
import com.obveren.muqian.domain.result.TuiGuangDResult;
import com.obveren.muqian.reposition.HomeReposition;
import com.obveren.muqian.reposition.MeReposition;
import com.obveren.muqian.utils.AnswerPopWindow;
import com.obveren.muqian.utils.FollowUtils;
import com.obveren.muqian.utils.OnClickListener;
import com.obveren.muqian.utils.QuxiaoguanzhuWindow;
import com.obveren.muqian.utils.RedSuccessPopWindow;
import com.obveren.muqian.utils.SharPopWindow;
import com.obveren.muqian.views.activitys.me.RedPacketDetailActivity;
import com.obveren.muqian.views.activitys.shop.ShopInfoActivity;
import com.obveren.muqian.views.activitys.user.LoginOrRegistActivity;
import com.obveren.muqian.views.activitys.utils.LookPhotoActivity;
import com.obveren.muqian.views.activitys.utils.LookVideoActivity;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.tool.DateUtil;
import com.obveren.myutils.tool.DiaLogUtils;
import com.obveren.myutils.widght.StrokeCircularImageView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.io.Serializable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/***
 * 商家详情
 */
public class ShopDetailsActivity extends CustomBaseActivity {

    @BindView(R.id.back)
    LinearLayout back; //返回
    @BindView(R.id.item_myfocus_iv_Avatar)
    StrokeCircularImageView itemMyfocusIvAvatar; //商家头像
    @BindView(R.id.iv_shenfen)
    ImageView iv_shenfen; //身份 企业/个人
    @BindView(R.id.iv_status)
    ImageView iv_status; //认证类型 金银铜
    @BindView(R.id.iv_play)
    ImageView ivPlay; //播放按钮
    @BindView(R.id.mEasyRecylerView)
    EasyRecylerView mEasyRecylerView; //图
    @BindView(R.id.tv_title)
    TextView tvTitle; //内容
    @BindView(R.id.tv_name)
    TextView tvName; //商家
    @BindView(R.id.iv_guanggao)
    ImageView iv_guanggao; //广告
    @BindView(R.id.tv_dingwei)
    TextView tvDingwei; //地址
    @BindView(R.id.tv_juli)
    TextView tvJuli; //距离
    @BindView(R.id.tv_zan_count)
    TextView tvZanCount; //赞计数
    @BindView(R.id.tv_chakan)
    TextView tvChakan; //观看
    @BindView(R.id.ivzan)
    ImageView ivzan; //赞图标
    @BindView(R.id.tvzan)
    TextView tvzan; //赞数字
    @BindView(R.id.text_zan)
    TextView textZan;//赞文字
    @BindView(R.id.toolbar_title)
    TextView toolbar_title; //标题
    @BindView(R.id.tv_jubao)
    TextView tvJubao; //举报
    /**
     * Red-packet button; getShopPacket and getShopPacketRight switch its text and give it a grey
     * background for every status except claimable.
     */
    @BindView(R.id.btn_red_package) TextView btn_red_package ;
    @BindView(R.id.tv_time)
    TextView tvTime; //时间
    /**
     * Rebuilt on each follow-button tap, in unfollow or follow mode depending on attention.
     */
    QuxiaoguanzhuWindow quxiaoguanzhuWindow; //关注弹窗

    /**
     * Exactly one of llGuanzhu and llNoguanzhu is made visible at a time; a visible llGuanzhu
     * means the shop is followed.
     */
    @BindView(R.id.ll_guanzhu)  LinearLayout llGuanzhu;
    @BindView(R.id.ll_noguanzhu) LinearLayout llNoguanzhu;
    /**
     * Popup opened instead of a direct claim when the packet's red_type is "2".
     */
    private AnswerPopWindow window;

    @BindView(R.id.redpackage_detail_ll)
    LinearLayout redpackage_detail_ll;

    /**
     * Set true only when getShopPacket reports status "2". It is set false by statuses "1", "3",
     * "4", "5" and "6" and after a successful claim. The red-packet button ignores taps while it
     * is false.
     */
    private boolean canGetRed = false;
    /**
     * Shows the claimed amount after getShopPacketRight succeeds.
     */
    private RedSuccessPopWindow successPopWindow;
    private SharPopWindow popWindow;


    /**
     * Latest packet status data; null until getShopPacket gets flag 0, so the red-packet button
     * does nothing before then.
     */
    private GetShopPacketResult.DataBean shopPacketResult ;
    /**
     * latitude and longitude are read once in initViews and sent with the detail request and both
     * packet requests. playVideo reads its own pair under other keys.
     */
    private String latitude;
    private String longitude;
    /**
     * The detail's red field; an empty value hides every red-packet view and skips the status
     * query.
     */
    private String red;
    /**
     * Amount returned by a successful claim, passed straight to RedSuccessPopWindow.
     */
    private String money;
    private String title;
    @BindView(R.id.videoorbowen)
    TextView videoorbowen; //播放 浏览切换
    /**
     * "1" means followed. It stays null until the detail arrives, and the follow button ignores
     * taps while it is null. The follow popups flip it locally between "1" and "0" on success.
     */
    private String attention;  //是否关注
    @BindView(R.id.video_rl)
    RelativeLayout videoRl;
    /**
     * Intent extra "id". It identifies the post in the detail, like, delete, share and video
     * requests.
     */
    private String promotionId;
    /**
     * Poster's user id from the detail, compared with the stored "rongid" to choose between delete
     * and report.
     */
    private String userid;  //用户id
    /**
     * The detail's sid, used as the follow or unfollow target.
     */
    private String shopId;   //商家id
    private HomePageTwoIvAdapter adapter;
    @BindView(R.id.line) View line;

    /**
     * Null until the detail request returns flag "0". The avatar click, packet refresh, packet
     * queries and packet-detail link all read it.
     */
    private TuiGuangDResult.DataBean tuiGuangDResult;
    /**
     * Intent extra "type". Comparing it with a fixed marker string selects the video layout and
     * the play count instead of the image grid and browse count.
     */
    private String isMe;
    @BindView(R.id.video_img) ImageView videoImg; //视频图片


    @Override
    protected int setLayoutId() {
        return R.layout.activity_shopdetails;
    }

    /**
     * initViews reads title and isMe, and initData reads promotionId, so these extras have to be
     * in place before those run.
     */
    @Override
    public void initVariables() {
        title = getIntent().getStringExtra("title");
        promotionId = getIntent().getStringExtra("id");
        isMe = getIntent().getStringExtra("type");
    }

    @Override
    public void initViews() {
        // Binding fills every @BindView field, so it must come before any view is touched below.
        ButterKnife.bind(this);
        toolbar_title.setText(title);   //题目设置内容
        iv_guanggao.setVisibility(View.GONE);

        // Registration lets onRefreshRed receive RefrushRedPacketEvent; onDestroy unregisters to
        // balance it.
        EventBus.getDefault().register(this);
        //获取经纬度
        latitude = Remember.getString("zhegeshijingdu", "");
        // Both coordinates default to an empty string when nothing is stored under these keys and
        // are sent as they are.
        longitude = Remember.getString("zhegshiweidu", "");

        adapter = new HomePageTwoIvAdapter(ShopDetailsActivity.this);
        // Three-column grid; initData's response fills the adapter with the post's image list.
        mEasyRecylerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
        mEasyRecylerView.setAdapter(adapter);
        // A tapped cell opens LookPhotoActivity with the whole adapter list and the tapped index.
        // For example, tapping position 2 of five images starts the viewer on the third.
        adapter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(int position) {
                Intent intent = new Intent(ShopDetailsActivity.this, LookPhotoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("list", (Serializable) adapter.getList());
                intent.putExtra("position", position);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        // The marker string selects the video block with the "Play" label; any other value shows
        // the image grid with the "Browse" label. The ad image stays hidden in both cases.
        if (isMe.equals("dddd0cx1x")){
            videoRl.setVisibility(View.VISIBLE);
            mEasyRecylerView.setVisibility(View.GONE);
            iv_guanggao.setVisibility(View.GONE);
            videoorbowen.setText("播放");
        }else{
            videoRl.setVisibility(View.GONE);
            mEasyRecylerView.setVisibility(View.VISIBLE);
            iv_guanggao.setVisibility(View.GONE);
            videoorbowen.setText("浏览");
        }
        // The detail request is issued after the adapter is attached because its response adds
        // images to that adapter.
        initData();
        // Logged-in users go to ShopInfoActivity with the shop's sid, but only once the detail has
        // loaded. Anyone not logged in goes to the login screen with a custom transition.
        itemMyfocusIvAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean b = Remember.getBoolean("login_status", false);
                if (b) {
                    // 详情尚未加载完成时不跳转
                    if (tuiGuangDResult == null) {
                        return;
                    }
                    Intent intent = new Intent(ShopDetailsActivity.this, ShopInfoActivity.class);
                    intent.putExtra("userid", tuiGuangDResult.getSid());
                    intent.putExtra("username", title);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(ShopDetailsActivity.this, LoginOrRegistActivity.class));
                    overridePendingTransition(R.anim.live_pop_show, R.anim.live_pop_hide);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Re-queries the packet status when the refresh event arrives. It returns early until the
     * detail has loaded, because getShopPacket reads the red id from tuiGuangDResult.
     */
    @Subscribe
    public void onRefreshRed(RefrushRedPacketEvent event) {
        if (tuiGuangDResult == null) {
            return;
        }
        getShopPacket();
    }

    @OnClick({R.id.back, R.id.tv_jubao, R.id.btn_guanzhu, R.id.ll_zan,
            R.id.tv_fenxiang, R.id.iv_play, R.id.btn_red_package, R.id.redpackage_detail_ll})
    public void onClick(View view) {
        // Single handler for the bound clicks; each case reads the shared state filled by initData
        // or getShopPacket.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;

            //分享的东西
            case R.id.tv_fenxiang:
                if (!isMe.equals("dddd0cx1x") && tuiGuangDResult != null){
                    tuiGuangDResult.getContent();
                }


                // The share popup takes a URL formed by appending promotionId, the title text
                // currently shown, and the launcher icon decoded as the thumbnail. It is shown at
                // the bottom of ll_container.
                popWindow = new SharPopWindow(ShopDetailsActivity.this, ShopDetailsActivity.this, "http://share.example/now/h5/getpromotion?id="+promotionId,tvTitle.getText().toString() ,  BitmapFactory. decodeResource (getResources(),R.mipmap.ic_launcher));
                /*1.上下文对象
                2.当前类的实例
                3.分享的 url
                 4.分享的标题
                5.缩略图*/

                popWindow.showAtLocation((View) findViewById(R.id.ll_container), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;



            case R.id.tv_jubao:
                jubao();
                break;

            case R.id.btn_guanzhu:
                // attention is set only by the detail response, so the follow button does nothing
                // until then.
                if (attention == null) {
                    break;
                }
                // "1" opens the popup in unfollow mode and anything else in follow mode, both with
                // type "2". On success each flips attention, swaps the two follow layouts and
                // posts GuanZhulemsg for other subscribers.
                if (attention.equals("1")){
                    // The follow call uses the shop id from the detail, not the promotion id.
                    quxiaoguanzhuWindow = new QuxiaoguanzhuWindow(ShopDetailsActivity.this, QuxiaoguanzhuWindow.QUXIAOGUANZHU, getToken(), "2", shopId, new QuxiaoguanzhuWindow.OnCallBack() {
                        @Override
                        public void onSuccess(String msg) {
                            attention = "0";
                            llNoguanzhu.setVisibility(View.VISIBLE);
                            llGuanzhu.setVisibility(View.GONE);
                            EventBus.getDefault().post(new GuanZhulemsg());
                        }
                    });
                    quxiaoguanzhuWindow.showAtLocation((View) findViewById(R.id.ll_container), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }else{
                    quxiaoguanzhuWindow = new QuxiaoguanzhuWindow(ShopDetailsActivity.this, QuxiaoguanzhuWindow.GUANZHU, getToken(), "2", shopId, new QuxiaoguanzhuWindow.OnCallBack() {
                        @Override
                        public void onSuccess(String msg) {
                            attention = "1";
                            llNoguanzhu.setVisibility(View.GONE);
                            llGuanzhu.setVisibility(View.VISIBLE);
                            EventBus.getDefault().post(new GuanZhulemsg());
                        }
                    });
                    quxiaoguanzhuWindow.showAtLocation((View) findViewById(R.id.ll_container), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
                break;
            case R.id.ll_zan:
                // The like toggle is keyed by promotionId, not the shop id.
                fabulous(promotionId);
                break;
            case R.id.iv_play:
                playVideo();
                break;
            case R.id.btn_red_package:
                // A tap needs both a claimable status and loaded packet data. red_type "2" opens
                // AnswerPopWindow with the packet, token, coordinates and red id; any other type
                // claims immediately.
                if (canGetRed) {
                    if (shopPacketResult != null) {
                        if (shopPacketResult.getRed_type().equals("2")) {
                            window = new AnswerPopWindow(ShopDetailsActivity.this, shopPacketResult, getToken(), latitude, longitude,shopPacketResult.getRed_id());
                            window.showAtLocation((View) findViewById(R.id.ll_container), Gravity.CENTER, 0, 0);
                        } else {
                            getShopPacketRight();
                        }
                    }
                }

                break;

            case R.id.redpackage_detail_ll:
                // Opens the packet detail with the post's is_red value as red_id, and only after
                // the detail has loaded.
                if (tuiGuangDResult!=null){
                    Intent intent = new Intent(ShopDetailsActivity.this,RedPacketDetailActivity.class);
                    intent.putExtra("red_id",tuiGuangDResult.getIs_red());
                    startActivity(intent);
                }

                break;
        }
    }

    /**
     * Fetches the detail again using coordinates stored under separate keys. It takes the first
     * image entry as the video path and the cover as the poster, raises the shown count by one
     * locally, then opens LookVideoActivity with the promotion id.
     */
    private void playVideo() {
        String latitude = Remember.getString("aaaaaaaaaa", "");
        String longitude = Remember.getString("ooooooooooo", "");
        TuiGuangDParams params = new TuiGuangDParams();
        params.setId(promotionId);
        params.set_t(getToken());
        params.setLat(latitude);
        params.setLng(longitude);
        HomeReposition h = RetrofitManger.initRetrofit().create(HomeReposition.class);
        h.TuiGuangD(params).enqueue(new Callback<TuiGuangDResult>() {
            @Override
            public void onResponse(Call<TuiGuangDResult> call, Response<TuiGuangDResult> response) {
                TuiGuangDResult body = response.body();
                String videopath = body.getData().getImages().get(0);
                String videoImgPath = body.getData().getCover();
                String play = tvChakan.getText().toString(); //当前播放数
                    try {
                        // For example, shown text "12" becomes "13". Non-numeric text throws
                        // NumberFormatException, which is swallowed, so the label stays unchanged
                        // and the video still opens.
                        int i = Integer.parseInt(play);
                        i+=1;
                        tvChakan.setText(i+"");
                    } catch (NumberFormatException e) {
                        
                    }
                Intent intent = new Intent(ShopDetailsActivity.this, LookVideoActivity.class);
                intent.putExtra("videopath", videopath);
                intent.putExtra("videoImgPath", videoImgPath);
                intent.putExtra("id",promotionId);  //视频id
                startActivity(intent);
            }

            @Override
            public void onFailure(Call<TuiGuangDResult> call, Throwable t) {
                showToast("请检查您的网络！");
            }
        });
    }

    //举报
    private void jubao() {
        // Matching the stored "rongid" against the poster's userid selects delete. Before the
        // detail loads userid is null, equals returns false, and the report path runs.
        String s = Remember.getString("rongid", "");
        if (s.equals(userid)) {
            DiaLogUtils.showDialog(ShopDetailsActivity.this, "温馨提示", "确定要删除吗", "确定", new DiaLogUtils.OnOKClickLisenter() {
                @Override
                public void OnClick() {
                    FollowUtils followUtils1 = new FollowUtils();
                    // The delete call is keyed by promotionId. On success the screen closes and
                    // HomepageMsg is posted so listeners can drop the removed post.
                    followUtils1.delete(ShopDetailsActivity.this, getToken(), promotionId, new QuxiaoguanzhuWindow.OnCallBack() {
                        @Override
                        public void onSuccess(String msg) {
                            finish();
                            EventBus.getDefault().post(new HomepageMsg());
                        }
                    });
                }

                @Override
                public void dismiss() {

                }
            });
        } else {
            DetailParams detailParams = new DetailParams();
            detailParams.setId(promotionId);
            detailParams.set_t(getToken());
            HomeReposition hs = RetrofitManger.initRetrofit().create(HomeReposition.class);
            // The report path fetches the detail first and passes that detail's id as qid with
            // type "1" to JubaoActivity. A flag other than "0" only shows the server's message.
            hs.getdetail(detailParams).enqueue(new Callback<DetailResult>() {
                @Override
                public void onResponse(Call<DetailResult> call, Response<DetailResult> response) {
                    DetailResult body = response.body();
                    if (body.getFlag().equals("0")) {
                        Intent intent = new Intent(ShopDetailsActivity.this, JubaoActivity.class);
                        intent.putExtra("qid", body.getData().getId());
                        intent.putExtra("type", "1");
                        startActivity(intent);
                    } else {
                        showToast(body.getMsg());
                    }
                }

                @Override
                public void onFailure(Call<DetailResult> call, Throwable t) {
                    showToast("请检查您的网络！");
                }
            });

        }
    }

    //赞
    private void fabulous(String qid) {
        // Toggles the like on the server; the response status says which way it went, and the
        // count is adjusted locally rather than reloaded.
        FabulousParams params = new FabulousParams();
        params.set_t(getToken());
        params.setQid(qid);
        HomeReposition h = RetrofitManger.initRetrofit().create(HomeReposition.class);
        h.fabulous(params).enqueue(new Callback<FabulousResult>() {
            @Override
            public void onResponse(Call<FabulousResult> call, Response<FabulousResult> response) {
                FabulousResult body = response.body();
                if (body.getFlag().equals("0")) {
                    String s = tvZanCount.getText().toString();   //赞计数
                    // The current label text must be numeric. For example, "7" with status "1"
                    // becomes "8" in blue, while "7" with status "0" becomes "6" in grey.
                    int zan = Integer.parseInt(s);      //当前计数
                    if (body.getData().getStatus().equals("0")) {  //   0 取消   1 点赞
                        zan -= 1;
                        tvZanCount.setText(zan + ""); //赞计数
                        tvZanCount.setTextColor(Color.parseColor("#b3b3b3"));   //赞计数
                        tvzan.setTextColor(Color.parseColor("#686868"));      //赞文字
                        textZan.setTextColor(Color.parseColor("#b3b3b3"));      //赞字
                        ivzan.setImageResource(R.mipmap.like_tab_n3x);        //赞图标
                    } else {
                        zan += 1;
                        tvZanCount.setText(zan + ""); //赞计数
                        tvZanCount.setTextColor(Color.parseColor("#009afe"));  //赞计数
                        tvzan.setTextColor(Color.parseColor("#009afe"));      //赞文字
                        textZan.setTextColor(Color.parseColor("#009afe"));    //赞字
                        ivzan.setImageResource(R.mipmap.like_tab_y3x);        //赞图标      
                    }
                } else {
                    showToast(body.getMsg());
                }
            }

            @Override
            public void onFailure(Call<FabulousResult> call, Throwable t) {
                showToast("System Error!");
            }
        });
    }

    //数据
    private void initData() {

        // Loads the post detail with the coordinates from initViews. Only flag "0" fills the
        // screen; any other flag shows the server message.
        TuiGuangDParams params = new TuiGuangDParams();
        params.setId(promotionId);
        params.set_t(getToken());
        params.setLat(latitude);
        params.setLng(longitude);

        HomeReposition h = RetrofitManger.initRetrofit().create(HomeReposition.class);
        h.TuiGuangD(params).enqueue(new Callback<TuiGuangDResult>() {
            @Override
            public void onResponse(Call<TuiGuangDResult> call, Response<TuiGuangDResult> response) {
                TuiGuangDResult body = response.body();

                if (body.getFlag().equals("0")) {
                    // Stored first so that getShopPacket, started further down, can read the red
                    // id from it.
                    tuiGuangDResult = response.body().getData();
                    String level=body.getData().getLevel();
                    userid=body.getData().getUserid();
                    shopId=body.getData().getSid();
                    //2 企业  1个人
                    if (body.getData().getShop_cate().equals("2")){
                        iv_shenfen.setVisibility(View.VISIBLE);
                        iv_shenfen.setImageResource(R.mipmap.enterprise3x);  //企业
                    }else if (body.getData().getShop_cate().equals("1")){
                        iv_shenfen.setVisibility(View.VISIBLE);
                        iv_shenfen.setImageResource(R.mipmap.personal3x);  //个人
                    }else{
                        iv_shenfen.setVisibility(View.GONE);
                    }
                    /*等级	1  青铜  2 白银  3 黄金*/
                    if (level.equals("3")){
                        iv_status.setVisibility(View.VISIBLE);
                        iv_status.setImageResource(R.mipmap.gold3x);  //金色
                    }else if (level.equals("2")){
                        iv_status.setImageResource(R.mipmap.silver3x);
                        iv_status.setVisibility(View.VISIBLE);
                    }else if (level.equals("1")){
                        iv_status.setVisibility(View.VISIBLE);
                        iv_status.setImageResource(R.mipmap.copper3x);
                    }else{
                        iv_status.setVisibility(View.GONE);
                    }

                    final TuiGuangDResult.DataBean bean2 = body.getData();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The avatar falls back to a default head image if loading fails.
                            Glide.with(ShopDetailsActivity.this)
                                    .load(bean2.getShop_img())
                                    .error(R.mipmap.smallhead)
                                    .into(itemMyfocusIvAvatar);
                        }
                    });

                    red = bean2.getRed();
                    // An empty red field hides the button, the packet detail row and the divider.
                    // Otherwise they are shown and the status query starts.
                    if (red.equals("")){
                        btn_red_package.setVisibility(View.GONE);
                        redpackage_detail_ll.setVisibility(View.GONE);
                        line.setVisibility(View.GONE);
                    }else{
                        btn_red_package.setVisibility(View.VISIBLE);
                        redpackage_detail_ll.setVisibility(View.VISIBLE);
                        line.setVisibility(View.VISIBLE);
                        getShopPacket();
                    }
                    Glide.with(ShopDetailsActivity.this).load(bean2.getCover()).into(videoImg);
                    tvTitle.setText(bean2.getContent());
                    tvName.setText(bean2.getShop_name());

                    // create_time is in seconds; appending "000" before parsing converts it to
                    // milliseconds. For example, "1700" becomes 1700000.
                    tvTime.setText(DateUtil.twoDateDistance(Long.parseLong(bean2.getCreate_time() + "000")));
                    adapter.addData(bean2.getImages());
                    tvDingwei.setText(bean2.getLocation());
                    tvZanCount.setText(bean2.getLike()); //赞数
                    // Shows the play count for the video marker and the browse count otherwise,
                    // matching the label chosen in initViews.
                    if (isMe.equals("dddd0cx1x")){
                        tvChakan.setText(bean2.getPlay());
                    }else{
                        tvChakan.setText(bean2.getBrowse());
                    }
                    // Distance is shown exactly as returned, with "km" appended.
                    tvJuli.setText(bean2.getJuli() + "km");
                    String is_like = bean2.getIs_like(); //是否点赞    1是
                    // A null is_like leaves the like views in their layout defaults.
                    if (is_like != null) {
                        if (is_like.equals("1")) {
                            tvZanCount.setTextColor(Color.parseColor("#009afe"));  //赞计数
                            tvzan.setTextColor(Color.parseColor("#009afe"));      //赞文字
                            textZan.setTextColor(Color.parseColor("#009afe"));    //赞字
                            ivzan.setImageResource(R.mipmap.like_tab_y3x);           //赞图标
                        } else {
                            tvZanCount.setTextColor(Color.parseColor("#b3b3b3"));   //赞计数
                            tvzan.setTextColor(Color.parseColor("#686868"));      //赞文字
                            textZan.setTextColor(Color.parseColor("#b3b3b3"));      //赞字
                            ivzan.setImageResource(R.mipmap.like_tab_n3x);           //赞图标
                        }
                    }
                    // The follow button reads this value, and the popups later flip it.
                    attention =bean2.getIs_attention(); //是否关注 1是
                    if (attention.equals("1")){
                        llNoguanzhu.setVisibility(View.GONE);
                        llGuanzhu.setVisibility(View.VISIBLE);
                    }else{
                        llNoguanzhu.setVisibility(View.VISIBLE);
                        llGuanzhu.setVisibility(View.GONE);
                    }

                    // The label follows the same "rongid" comparison jubao uses, so "Delete" or
                    // "Report" matches what a tap will do.
                    String id = Remember.getString("rongid", "");
                    if (bean2.getUserid().equals(id)) {
                        tvJubao.setText("删除");
                    } else {
                        tvJubao.setText("举报");
                    }
                } else {
                    showToast(body.getMsg());
                }
            }

            @Override
            public void onFailure(Call<TuiGuangDResult> call, Throwable t) {
                showToast("请检查您的网络！");
            }
        });
    }

    /**
     * Status query (right "0") for the post's packet. Flag 0 stores the data. Status "2" enables
     * claiming; "1" or "6", "3", "4" and "5" each disable the button with their own label. Any
     * other status leaves the button and canGetRed as they were, and failures are ignored.
     */
    private void getShopPacket() {
        GetShopPacketParams params = new GetShopPacketParams() ;
        params.set_t(getToken());
        params.setRed_id(tuiGuangDResult.getIs_red());
        params.setRight("0");
        params.setLat(latitude);
        params.setLng(longitude);
        MeReposition m = RetrofitManger.initRetrofit().create(MeReposition.class) ;
        m.getRedPacket(params).enqueue(new Callback<GetShopPacketResult>() {
            @Override
            public void onResponse(Call<GetShopPacketResult> call, Response<GetShopPacketResult> response) {
                GetShopPacketResult body = response.body() ;
                if (body.getFlag()== 0) {
                    shopPacketResult = body.getData() ;
                    String status = shopPacketResult.getRed_status() ;
                    if (status.equals("2")) {
                        //可领取
                        canGetRed = true ;
                    }else if(status.equals("1")||status.equals("6")) {
                       //不可领
                        btn_red_package.setText("不可领");
                        btn_red_package.setBackground(getResources().getDrawable(R.drawable.linearlayoutbackground_grey));
                        canGetRed = false ;
                    }
                    else if(status.equals("3")) {
                        //已领取
                        btn_red_package.setText("已领取");
                        btn_red_package.setBackground(getResources().getDrawable(R.drawable.linearlayoutbackground_grey));
                        canGetRed = false ;
                    }

                    else if(status.equals("4")) {
                        //已过期
                        btn_red_package.setText("已过期");
                        btn_red_package.setBackground(getResources().getDrawable(R.drawable.linearlayoutbackground_grey));
                        canGetRed = false ;
                    }
                    else if(status.equals("5")) {
                        //已领完
                        btn_red_package.setText("已领完");
                        btn_red_package.setBackground(getResources().getDrawable(R.drawable.linearlayoutbackground_grey));
                        canGetRed = false ;
                    }
                }
            }

            @Override
            public void onFailure(Call<GetShopPacketResult> call, Throwable t) {

            }
        });
    }

    /**
     * Claim request (right "1") for the same red id. On flag 0 it stores the amount, disables
     * further claims, relabels the button as claimed and shows the success popup. Other flags and
     * network failures change nothing on screen.
     */
    private void getShopPacketRight() {
        GetShopPacketParams params = new GetShopPacketParams() ;
        params.set_t(getToken());
        params.setRed_id(tuiGuangDResult.getIs_red());
        params.setRight("1");
        params.setLat(latitude);
        params.setLng(longitude);
        MeReposition m = RetrofitManger.initRetrofit().create(MeReposition.class) ;
        m.getRedPacketRight(params).enqueue(new Callback<GetShopPacketRightResult>() {
            @Override
            public void onResponse(Call<GetShopPacketRightResult> call, Response<GetShopPacketRightResult> response) {
                GetShopPacketRightResult body = response.body() ;
                if (body.getFlag()==0) {
                    money = body.getData().getMoney() ;
                    canGetRed = false ;
                    btn_red_package.setText("已领取");
                    btn_red_package.setBackground(getResources().getDrawable(R.drawable.linearlayoutbackground_grey));
                    successPopWindow = new RedSuccessPopWindow(ShopDetailsActivity.this,money) ;
                    successPopWindow.showAtLocation((View) findViewById(R.id.ll_container), Gravity.CENTER, 0, 0);
                }
            }

            @Override
            public void onFailure(Call<GetShopPacketRightResult> call, Throwable t) {

            }
        });
    }
}
