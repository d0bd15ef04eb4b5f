/*
 * Shows one post, whose id comes from the launching intent. The screen is filled from the
 * repository's getdetail response: author header, image grid, comments, like and follow state, and
 * an advertisement. initViews binds the views, registers with EventBus and starts the first
 * initData load. initData runs again when an AddPingLunMsg arrives or a follow change succeeds,
 * and it stores touserid, content, is_like and is_attention for the click handlers to use. Every
 * action in onClick first checks the stored login flag, and logged-out users go to the login
 * screen. The activity is also RongIM's user info provider, answering for the current user and for
 * the chat partner saved just before a private chat opens.
 */
package com.obveren.muqian.views.activitys.currently;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hellosliu.easyrecyclerview.EasyRecylerView;
import com.tumblr.remember.Remember;
import com.obveren.muqian.R;
import com.obveren.muqian.domain.event.AddPingLunMsg;
import com.obveren.muqian.domain.event.HomepageMsg;
import com.obveren.muqian.domain.event.OnFaBuMsg;
import com.obveren.muqian.domain.event.UserInfoMsg;
import com.obveren.muqian.domain.params.DetailParams;
import com.obveren.muqian.domain.params.FabulousParams;
import com.obveren.muqian.domain.params.GuanZhuParams;
import com.obveren.muqian.domain.result.DetailResult;
import com.obveren.muqian.domain.result.FabulousResult;
import com.obveren.muqian.domain.result.GuanZhuResult;
import com.obveren.muqian.reposition.HomeReposition;
import com.obveren.muqian.utils.FollowUtils;
import com.obveren.muqian.utils.OnClickListener;
import com.obveren.muqian.utils.PayPopWindow;
import com.obveren.muqian.utils.QuxiaoguanzhuWindow;
import com.obveren.muqian.utils.SharPopWindow;
import com.obveren.muqian.views.activitys.GuangGaoWebActivity;
import com.obveren.muqian.views.activitys.me.UserInfoActivity;
import com.obveren.muqian.views.activitys.user.LoginOrRegistActivity;
import com.obveren.muqian.views.activitys.utils.LookPhotoActivity;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.manager.DialogManager;
import com.obveren.myutils.tool.DateUtil;
import com.obveren.myutils.tool.DiaLogUtils;
import com.obveren.myutils.widght.StrokeCircularImageView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.io.Serializable;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PostDetailsActivity extends CustomBaseActivity implements RongIM.UserInfoProvider {


    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.item_myfocus_iv_Avatar)
    StrokeCircularImageView item_myfocus_iv_Avatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_status)
    ImageView iv_status;
    @BindView(R.id.iv_shenfen)
    ImageView iv_shenfen;
    @BindView(R.id.iv_hongbao)
    ImageView iv_hongbao;
    @BindView(R.id.tv_juli)
    TextView tvJuli;
    @BindView(R.id.btn_guanzhu)
    LinearLayout btn_guanzhu;
    @BindView(R.id.iv_dingwei)
    ImageView ivDingwei;
    @BindView(R.id.tv_dingwei)
    TextView tvDingwei;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_chakan)
    TextView tvChakan;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_zan)
    TextView tvZan;
    @BindView(R.id.mEasyRecylerView)
    EasyRecylerView mEasyRecylerView;
    @BindView(R.id.btn_ivzan)
    ImageView btn_ivzan;
    @BindView(R.id.btn_ivzan2)
    ImageView btn_ivzan2;
    @BindView(R.id.text_zan)
    TextView text_zan;
    @BindView(R.id.btn_tvzan)
    TextView btnTvzan;
    @BindView(R.id.btn_tvzan2)
    TextView btnTvzan2;
    @BindView(R.id.tv_pinglun_num)
    TextView tvPinglunNum;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.ed_price)
    EditText edPrice;

    /**
     * Post id from the "id" extra; it is sent in every detail, like, delete and reward request and
     * is appended to the share link.
     */
    private String id;
    private SharPopWindow popWindow;
    private HomePageTwoIvAdapter adapter;
    private CommentAdapter commentAdapter;
    @BindView(R.id.pinglun_mEasyRecylerView)
    EasyRecylerView pinglunMEasyRecylerView;
    @BindView(R.id.scrollview)
    ScrollView scrollview;
    /**
     * Like flag from the last successful detail load; "0" means the current user has not liked the
     * post.
     */
    private String is_like;
    /**
     * Follow flag from the last successful detail load; "1" makes the follow button open the
     * unfollow window, any other value opens the follow window.
     */
    private String is_attention;
    QuxiaoguanzhuWindow quxiaoguanzhuWindow;
    private PayPopWindow payPopWindow;
    /**
     * Author's user id, taken from the last successful detail load; the reward step does nothing
     * while it is still null, and the follow window targets it.
     */
    private String touserid;
    @BindView(R.id.pop)
    LinearLayout pop;
    /**
     * Post text from the last successful detail load, passed to the share window as its text.
     */
    private String content;
    /**
     * Value of the "type" extra; only the exact value "meFSDFA" switches the screen to the owner's
     * layout, where the report action becomes delete.
     */
    private String types;
    @BindView(R.id.tv_kongbaipinglun)
    TextView tvKongbaipinglun;
    @BindView(R.id.ll_guanzhu)
    LinearLayout ll_guanzhu;
    @BindView(R.id.ll_noguanzhu)
    LinearLayout ll_noguanzhu;
    @BindView(R.id.tv_jubao)
    TextView tvJubao;
    @BindView(R.id.ll_me)
    LinearLayout ll_me;
    @BindView(R.id.ll_other)
    LinearLayout ll_other;

    @BindView(R.id.ll_zan)
    LinearLayout ll_zan;
    @BindView(R.id.tv_fenxiang)
    ImageView tv_fenxiang;
    @BindView(R.id.iv_advertisement)
    ImageView iv_advertisement;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_postdetails;
    }

    /*
    *
    * 初始化
    * */
    @Override
    public void initVariables() {
        // Both extras stay null when they are absent; a null type keeps the layout for other
        // users' posts and sends tv_jubao to the report flow.
        Intent intent = getIntent();
        id = intent.getStringExtra("id");

        types = intent.getStringExtra("type");
    }

    @Override
    public void initViews() {
        // Views must be bound before anything below touches them, and registering here lets
        // onEvent receive AddPingLunMsg until onDestroy unregisters.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // Turning off nested scrolling on both lists makes them move with the outer ScrollView
        // instead of scrolling inside it.
        pinglunMEasyRecylerView.setNestedScrollingEnabled(false);
        mEasyRecylerView.setNestedScrollingEnabled(false);
        toolbarTitle.setText("帖子详情");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tv_fenxiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A new share window is built on each tap, so it always carries the content saved
                // by the most recent successful load.
                popWindow = new SharPopWindow(PostDetailsActivity.this, PostDetailsActivity.this,
                        "http://share.example/now/h5/getdetail?id=" + id, content, BitmapFactory.decodeResource(PostDetailsActivity.this.getResources(), R.mipmap.ic_launcher));
                popWindow.showAtLocation((View) PostDetailsActivity.this.findViewById(R.id.ll_container), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

            }
        });
        item_myfocus_iv_Avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Tapping the avatar refetches the post instead of reusing touserid, so
                // UserInfoActivity gets the author's id and name from a fresh response.
                boolean b = Remember.getBoolean("login_status", false);
                if (b) {
                    DetailParams detailParams = new DetailParams();
                    detailParams.setId(id);
                    detailParams.set_t(getToken());
                    HomeReposition hs = RetrofitManger.initRetrofit().create(HomeReposition.class);
                    hs.getdetail(detailParams).enqueue(new Callback<DetailResult>() {
                        @Override
                        public void onResponse(Call<DetailResult> call, Response<DetailResult> response) {
                            DetailResult body = response.body();
                            if (body == null) return;
                            // A flag of "0" marks success for every request in this class; any
                            // other flag only shows the server's message.
                            if (body.getFlag().equals("0")) {
                                Intent intent = new Intent(PostDetailsActivity.this, UserInfoActivity.class);
                                intent.putExtra("userid", body.getData().getUserid());
                                intent.putExtra("username", body.getData().getUser().getName());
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

                } else {
                    startActivity(new Intent(PostDetailsActivity.this, LoginOrRegistActivity.class));
                    PostDetailsActivity.this.overridePendingTransition(R.anim.live_pop_show, R.anim.live_pop_hide);
                }


            }
        });
        // The owner's layout swaps ll_other for ll_me and hides the three badges; tv_jubao then
        // reads "删除", and onClick treats it as delete for this same type value.
        if (types != null && !types.equals("")) {
            if (types.equals("meFSDFA")) {
                ll_me.setVisibility(View.VISIBLE);
                ll_other.setVisibility(View.GONE);
                iv_status.setVisibility(View.GONE);
                iv_shenfen.setVisibility(View.GONE);
                iv_hongbao.setVisibility(View.GONE);
                tvJubao.setText("删除");
            }
        }
        // Tapping the reward overlay closes it and drops the keyboard that edPrice may have
        // opened.
        pop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pop.setVisibility(View.GONE);
                hideSoft();
            }
        });
        // Images go into a three-column grid and comments into a vertical list; both adapters are
        // filled only by initData.
        adapter = new HomePageTwoIvAdapter(this);

        commentAdapter = new CommentAdapter(this);
        pinglunMEasyRecylerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        pinglunMEasyRecylerView.setAdapter(commentAdapter);

        mEasyRecylerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
        mEasyRecylerView.setAdapter(adapter);
        // Argument 0 loads the post without scrolling; 1 is used when a new comment should be
        // brought into view.
        initData(0);

        // The viewer gets the adapter's whole image list in a Bundle together with the tapped
        // position, so it can open at that image and page through the rest.
        adapter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(int position) {
                Intent intent = new Intent(PostDetailsActivity.this, LookPhotoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("list", (Serializable) adapter.getList());
                intent.putExtra("position", position);
                intent.putExtras(bundle);
                startActivity(intent);

            }
        });


    }

    /**
     * 取消EventBus
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the register in initViews, so the bus stops delivering
        // events to this finished activity.
        EventBus.getDefault().unregister(this);
    }

    //设置新评论
    @Subscribe
    public void onEvent(AddPingLunMsg msg) {
        // A new comment reloads the post with argument 1, so after the lists refill the scroll
        // view jumps to the bottom where the comments sit.
        initData(1);
    }


    @OnClick({R.id.btn_guanzhu, R.id.ll_liaotian, R.id.tv_jubao, R.id.ll_dashang, R.id.ll_pinglun, R.id.ll_zan, R.id.ll_pinglun2, R.id.ll_zan2, R.id.tv_cancle, R.id.tv_next})
    public void onClick(View view) {
        // The login check covers all ten bound ids; without a login, none of the actions run and
        // the login screen opens instead.
        boolean b = Remember.getBoolean("login_status", false);
        if (b) {
            switch (view.getId()) {
                case R.id.btn_guanzhu://关注
                    // Both branches pass "1" and touserid to the window and differ only in mode;
                    // on success they post UserInfoMsg and OnFaBuMsg and reload so the follow
                    // badge is redrawn.
                    if (is_attention.equals("1")) {
                        quxiaoguanzhuWindow = new QuxiaoguanzhuWindow(PostDetailsActivity.this, QuxiaoguanzhuWindow.QUXIAOGUANZHU, getToken(), "1", touserid, new QuxiaoguanzhuWindow.OnCallBack() {
                            @Override
                            public void onSuccess(String status) {
                                EventBus.getDefault().post(new UserInfoMsg());
                                EventBus.getDefault().post(new OnFaBuMsg());
                                initData(0);
                            }
                        });
                        quxiaoguanzhuWindow.showAtLocation((View) findViewById(R.id.ll_container), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);


                    } else {
                        quxiaoguanzhuWindow = new QuxiaoguanzhuWindow(PostDetailsActivity.this, QuxiaoguanzhuWindow.GUANZHU, getToken(), "1", touserid, new QuxiaoguanzhuWindow.OnCallBack() {
                            @Override
                            public void onSuccess(String status) {
                                EventBus.getDefault().post(new UserInfoMsg());
                                EventBus.getDefault().post(new OnFaBuMsg());
                                initData(0);
                            }
                        });
                        quxiaoguanzhuWindow.showAtLocation((View) findViewById(R.id.ll_container), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    }


                    break;
                case R.id.ll_liaotian://聊天
                    // Chat fetches the post again and hands the fresh response to startChat, which
                    // needs the author's id, name and avatar.
                    DetailParams detailParams = new DetailParams();
                    detailParams.setId(id);
                    detailParams.set_t(getToken());
                    HomeReposition hs = RetrofitManger.initRetrofit().create(HomeReposition.class);
                    hs.getdetail(detailParams).enqueue(new Callback<DetailResult>() {
                        @Override
                        public void onResponse(Call<DetailResult> call, Response<DetailResult> response) {
                            DetailResult body = response.body();
                            if (body == null) return;
                            if (body.getFlag().equals("0")) {
                                startChat(body);
                            } else {
                                showToast(body.getMsg());
                            }
                        }

                        @Override
                        public void onFailure(Call<DetailResult> call, Throwable t) {
                            showToast("请检查您的网络！");
                        }
                    });

                    break;
                case R.id.tv_jubao:
                    // With a non-null type, only "meFSDFA" opens the delete confirmation and other
                    // values do nothing; with a null type, the post is fetched and JubaoActivity
                    // opens with its id and type "1".
                    if (types != null) {
                        if (!types.equals("") && types.equals("meFSDFA")) {
                            DiaLogUtils.showDialog(PostDetailsActivity.this, "温馨提示", "确定要删除吗", "确定", new DiaLogUtils.OnOKClickLisenter() {
                                @Override
                                public void OnClick() {
                                    FollowUtils followUtils = new FollowUtils();
                                    followUtils.delete(PostDetailsActivity.this, getToken(), id, new QuxiaoguanzhuWindow.OnCallBack() {
                                        @Override
                                        public void onSuccess(String status) {
                                            // After a successful delete the screen closes and
                                            // HomepageMsg is posted so subscribers can drop the
                                            // post.
                                            PostDetailsActivity.this.finish();
                                            EventBus.getDefault().post(new HomepageMsg());
                                        }
                                    });


                                }

                                @Override
                                public void dismiss() {

                                }
                            });
                        }

                    } else {
                        DetailParams params = new DetailParams();
                        params.setId(id);
                        params.set_t(getToken());
                        HomeReposition h = RetrofitManger.initRetrofit().create(HomeReposition.class);
                        h.getdetail(params).enqueue(new Callback<DetailResult>() {
                            @Override
                            public void onResponse(Call<DetailResult> call, Response<DetailResult> response) {
                                DetailResult body = response.body();
                                if (body == null) return;
                                if (body.getFlag().equals("0")) {
                                    Intent intent = new Intent(PostDetailsActivity.this, JubaoActivity.class);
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

                    break;
                case R.id.ll_dashang: //打赏
                    // Shows the reward overlay; the amount typed into edPrice is confirmed by
                    // tv_next or discarded by tv_cancle.
                    pop.setVisibility(View.VISIBLE);

                    break;
                case R.id.ll_pinglun:
                    // ll_pinglun and ll_pinglun2 do the same thing; the loading dialog is
                    // dismissed before the null check, so it closes even when the body is empty.
                    DialogManager.showLoading(this);
                    DetailParams params = new DetailParams();
                    params.setId(id);
                    params.set_t(getToken());
                    HomeReposition h = RetrofitManger.initRetrofit().create(HomeReposition.class);
                    h.getdetail(params).enqueue(new Callback<DetailResult>() {
                        @Override
                        public void onResponse(Call<DetailResult> call, Response<DetailResult> response) {
                            DetailResult body = response.body();
                            DialogManager.dimissDialog();
                            if (body == null) return;
                            if (body.getFlag().equals("0")) {
                                final DetailResult.DataBean data = body.getData();

                                Intent intent = new Intent(PostDetailsActivity.this, PingLunActivity.class);
                                intent.putExtra("id", data.getId());
                                startActivity(intent);
                            } else {
                                showToast(body.getMsg());
                            }
                        }

                        @Override
                        public void onFailure(Call<DetailResult> call, Throwable t) {
                            DialogManager.dimissDialog();
                            showToast("请检查您的网络！");
                        }
                    });
                    break;
                // Both like buttons call the same toggle; the server decides whether this tap adds
                // or removes the like.
                case R.id.ll_zan:
                    fabulous(id);
                    break;
                case R.id.ll_pinglun2:
                    DialogManager.showLoading(this);
                    DetailParams pinglunParams = new DetailParams();
                    pinglunParams.setId(id);
                    pinglunParams.set_t(getToken());
                    HomeReposition h1 = RetrofitManger.initRetrofit().create(HomeReposition.class);
                    h1.getdetail(pinglunParams).enqueue(new Callback<DetailResult>() {
                        @Override
                        public void onResponse(Call<DetailResult> call, Response<DetailResult> response) {
                            DetailResult body = response.body();

                            DialogManager.dimissDialog();
                            if (body == null) return;
                            if (body.getFlag().equals("0")) {
                                final DetailResult.DataBean data = body.getData();

                                Intent intent = new Intent(PostDetailsActivity.this, PingLunActivity.class);
                                intent.putExtra("id", data.getId());
                                startActivity(intent);
                            } else {
                                showToast(body.getMsg());
                            }
                        }

                        @Override
                        public void onFailure(Call<DetailResult> call, Throwable t) {
                            DialogManager.dimissDialog();
                            showToast("请检查您的网络！");
                        }
                    });
                    break;
                case R.id.ll_zan2:
                    fabulous(id);
                    break;
                case R.id.tv_cancle:
                    pop.setVisibility(View.GONE);
                    hideSoft();
                    // Clearing the amount on cancel means the overlay starts empty the next time
                    // it opens.
                    edPrice.setText("");
                    break;
                case R.id.tv_next:
                    // The reward runs only once touserid is known; an empty amount shows a prompt,
                    // and otherwise the amount goes to PayPopWindow as typed, with the token,
                    // author id, post id, "0" and "2".
                    if (touserid != null) {
                        if (!edPrice.getText().toString().equals("")) {
                            pop.setVisibility(View.GONE);

                            payPopWindow = new PayPopWindow(this, this, edPrice.getText().toString(), getToken(),
                                    touserid, id, "0", "2", new PayPopWindow.PayCallBack() {
                                @Override
                                public void onSuccess() {
                                    showToast("打赏成功");
                                }

                                @Override
                                public void onError(String msg) {
                                    showToast("打赏失败");
                                }
                            });
                            payPopWindow.showAtLocation((View) findViewById(R.id.ll_container), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                            // The amount field is cleared and the keyboard hidden right after the
                            // pay window shows; the payment result is reported only by toast.
                            edPrice.setText("");
                            hideSoft();

                        } else {
                            showToast("请输入打赏金额");
                        }
                    }

                    break;

            }
        } else {
            startActivity(new Intent(this, LoginOrRegistActivity.class));
            this.overridePendingTransition(R.anim.live_pop_show, R.anim.live_pop_hide);
        }


    }

    /*
    *
    * 开始聊天
    * */
    private void startChat(DetailResult result) {
        // Returns without opening a chat when the author's id or name is empty. Otherwise the
        // partner's id, name and avatar are saved under the rongto keys before the chat starts, so
        // getUserInfo can answer when RongIM asks about that id.
        final DetailResult.DataBean.UserBean user = result.getData().getUser();
        if (TextUtils.isEmpty(user.getId()) || TextUtils.isEmpty(user.getName())) {
            return;
        }
        RongIM.setUserInfoProvider(this, true);
        if (RongIM.getInstance() != null) {

            Remember.putString("rongtoid", user.getId());
            Remember.putString("rongtoname", user.getName());
            Remember.putString("rongtoavatar", user.getAvatar());
            RongIM.setUserInfoProvider(this, true);
            RongIM.getInstance().startPrivateChat(this, user.getId(), user.getName());

        }
    }

    /**
     * 隐藏键盘
     */
    private void hideSoft() {
        // The keyboard is hidden through edPrice's window token, which covers the reward amount
        // field it was opened for.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edPrice.getWindowToken(), 0);
    }

    /*
    *
    * 数据初始化
    * */
    private void initData(final int types) {


        DetailParams params = new DetailParams();
        params.setId(id);
        params.set_t(getToken());
        // Location is read from the two stored keys, and an empty string is sent when nothing was
        // saved.
        params.setLat(Remember.getString("aaaaaaaaaa", ""));
        params.setLng(Remember.getString("ooooooooooo", ""));
        HomeReposition h = RetrofitManger.initRetrofit().create(HomeReposition.class);
        h.getdetail(params).enqueue(new Callback<DetailResult>() {
            @Override
            public void onResponse(Call<DetailResult> call, Response<DetailResult> response) {
                DetailResult body = response.body();
                if (body == null) return;
                if (body.getFlag().equals("0")) {
                    // Author id and text are kept in fields because share, reward and follow act
                    // on them after this callback ends.
                    touserid = body.getData().getUser().getId();
                    content = body.getData().getContent();
                    tvTitle.setText(body.getData().getContent());
                    btn_guanzhu.setVisibility(View.VISIBLE);
                    ll_zan.setVisibility(View.VISIBLE);

                    final DetailResult.DataBean data = body.getData();
                    tvName.setText(data.getUser().getName());
                    //广告
                    iv_advertisement.setVisibility(View.VISIBLE);
                    iv_advertisement.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(PostDetailsActivity.this, GuangGaoWebActivity.class);
                            intent.putExtra("name", data.getAdvertising().getName());
                            String link = data.getAdvertising().getLink();
                            if (link.startsWith("http")) {
                                intent.putExtra("path", link);
                            } else {
                                intent.putExtra("path", "https://" + link);
                            }
                            startActivity(intent);
                        }
                    });

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The avatar is loaded through runOnUiThread into the header image
                            // view.
                            Glide.with(getApplicationContext())
                                    .load(data.getUser().getAvatar())
                                    .into(item_myfocus_iv_Avatar);
                        }
                    });
                    // No advertising object, or a status of "99", hides the ad; any other status
                    // shows it and loads image B into it.
                    if (data.getAdvertising() != null) {
                        if (data.getAdvertising().getStatus().equals("99")) {
                            //关闭
                            iv_advertisement.setVisibility(View.GONE);

                        } else {

                            //开启
                            iv_advertisement.setVisibility(View.VISIBLE);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Glide.with(getApplicationContext())
                                            .load(data.getAdvertising().getImages().getB())
                                            .into(iv_advertisement);
                                }
                            });
                        }
                    } else {
                        iv_advertisement.setVisibility(View.GONE);
                    }
                    // create_time is in seconds; appending "000" gives milliseconds, so
                    // "1234567890" becomes 1234567890000 before DateUtil turns it into a relative
                    // time.
                    tvTime.setText(DateUtil.twoDateDistance(Long.parseLong(data.getCreate_time() + "000")));

                    // Both adapters are cleared before refilling, so a reload replaces the images
                    // and comments instead of adding them a second time.
                    commentAdapter.clear();
                    adapter.clear();
                    adapter.addData(data.getImages());
                    tvDingwei.setText(data.getLocation());
                    tvZan.setText(data.getLikecount());
                    tvChakan.setText(data.getBrowse());
                    tvPinglunNum.setText("评论 " + data.getCommentscount());
                    tvJuli.setText(data.getJuli() + "km");
                    //评论
                    List<DetailResult.DataBean.CommentsBean> comments = data.getComments();
                    // An empty comment list shows the placeholder text in place of the list; any
                    // comments hide the placeholder and show the list.
                    if (comments.size() == 0) {
                        tvKongbaipinglun.setVisibility(View.VISIBLE);
                        pinglunMEasyRecylerView.setVisibility(View.GONE);
                    } else {
                        tvKongbaipinglun.setVisibility(View.GONE);
                        pinglunMEasyRecylerView.setVisibility(View.VISIBLE);
                    }
                    commentAdapter.addData(data.getComments());
                    if (types == 1) {

                        // Scrolling to the height of the scroll view's only child lands at the
                        // bottom, where the comment list ends.
                        int height = scrollview.getChildAt(0).getHeight();
                        scrollview.scrollTo(0, height);
                    }

                    // "0" paints the counter and both like buttons grey with the unlit icon; any
                    // other value paints them blue with the lit icon, the same styling fabulous
                    // applies after a toggle.
                    is_like = body.getData().getIs_like();
                    if (is_like.equals("0")) {

                        tvZan.setTextColor(Color.parseColor("#b3b3b3"));
                        text_zan.setTextColor(Color.parseColor("#b3b3b3"));
                        btnTvzan.setTextColor(Color.parseColor("#686868"));
                        btn_ivzan.setImageResource(R.mipmap.like_tab_n3x);
                        btnTvzan2.setTextColor(Color.parseColor("#686868"));
                        btn_ivzan2.setImageResource(R.mipmap.like_tab_n3x);
                    } else {

                        tvZan.setTextColor(Color.parseColor("#009afe"));
                        text_zan.setTextColor(Color.parseColor("#009afe"));
                        btnTvzan.setTextColor(Color.parseColor("#009afe"));
                        btn_ivzan.setImageResource(R.mipmap.like_tab_y3x);
                        btnTvzan2.setTextColor(Color.parseColor("#009afe"));
                        btn_ivzan2.setImageResource(R.mipmap.like_tab_y3x);
                    }
                    // "0" shows the not-following layout and any other value shows the following
                    // layout; the follow button reads the same field.
                    is_attention = body.getData().getIs_attention();
                    Log.e("--------is_attention", is_attention);
                    if (is_attention.equals("0")) {
                        ll_noguanzhu.setVisibility(View.VISIBLE);
                        ll_guanzhu.setVisibility(View.GONE);


                    } else {
                        ll_noguanzhu.setVisibility(View.GONE);
                        ll_guanzhu.setVisibility(View.VISIBLE);
                    }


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

    /*
    *
    * 点赞
    * */
    private void fabulous(String qid) {
        // Toggles the like on the server and then adjusts the on-screen count by one instead of
        // reloading. A returned status of "0" means the like was removed, so "12" in tvZan becomes
        // "11"; any other status means it was added, so it becomes "13". The colours and icons
        // switch to match, and HomepageMsg is posted afterwards.
        FabulousParams params = new FabulousParams();
        params.set_t(getToken());
        params.setQid(qid);
        HomeReposition h = RetrofitManger.initRetrofit().create(HomeReposition.class);
        h.fabulous(params).enqueue(new Callback<FabulousResult>() {
            @Override
            public void onResponse(Call<FabulousResult> call, Response<FabulousResult> response) {
                FabulousResult body = response.body();
                if (body == null) return;
                if (body.getFlag().equals("0")) {
                    String s = tvZan.getText().toString();
                    int zan = Integer.parseInt(s);
                    if (body.getData().getStatus().equals("0")) {
                        tvZan.setText(zan - 1 + "");
                        tvZan.setTextColor(Color.parseColor("#b3b3b3"));
                        text_zan.setTextColor(Color.parseColor("#b3b3b3"));
                        btnTvzan.setTextColor(Color.parseColor("#686868"));
                        btn_ivzan.setImageResource(R.mipmap.like_tab_n3x);
                        btnTvzan2.setTextColor(Color.parseColor("#686868"));
                        btn_ivzan2.setImageResource(R.mipmap.like_tab_n3x);
                    } else {
                        tvZan.setText(zan + 1 + "");
                        tvZan.setTextColor(Color.parseColor("#009afe"));
                        text_zan.setTextColor(Color.parseColor("#009afe"));
                        btnTvzan.setTextColor(Color.parseColor("#009afe"));
                        btn_ivzan.setImageResource(R.mipmap.like_tab_y3x);
                        btnTvzan2.setTextColor(Color.parseColor("#009afe"));
                        btn_ivzan2.setImageResource(R.mipmap.like_tab_y3x);
                    }

                    EventBus.getDefault().post(new HomepageMsg());
                } else {
                    showToast(body.getMsg());
                }

            }

            @Override
            public void onFailure(Call<FabulousResult> call, Throwable t) {
                showToast("请检查您的网络!");
            }
        });

    }


    @Override
    public UserInfo getUserInfo(String s) {

        // The current user is rebuilt from the stored rong keys and pushed to RongIM on every
        // call, even when some other id is being looked up.
        UserInfo info = new UserInfo(Remember.getString("rongid", ""),
                Remember.getString("rongname", ""), Uri.parse(Remember.getString("rongavatar", "")));
        //设置当前用户信息，showName为当前用户的名字，portraitUri为当前用户的头像的uri
        RongIM.getInstance().setCurrentUserInfo(info);
        // The current user's id returns the current user's info; only the partner saved by
        // startChat gets a second answer, with the cache refreshed, and any other id returns null.
        if (TextUtils.equals(s, Remember.getString("rongid", ""))) return info;
        if (!TextUtils.equals(s, Remember.getString("rongtoid", ""))) return null;
        Uri uri = Uri.parse(Remember.getString("rongtoavatar", ""));
        RongIM.getInstance().refreshUserInfoCache(new UserInfo(Remember.getString("rongtoid", ""), Remember.getString("rongtoname", ""), uri));
        return new UserInfo(Remember.getString("rongtoid", ""), Remember.getString("rongtoname", ""), uri);
    }


    /*
    *
    *  关注
    * */
    private void guanzhu(String qid) {
        GuanZhuParams params = new GuanZhuParams();
        params.set_t(getToken());
        params.setType("3");
        params.setPid(qid);
        HomeReposition h = RetrofitManger.initRetrofit().create(HomeReposition.class);
        h.guanzhu(params).enqueue(new Callback<GuanZhuResult>() {
            @Override
            public void onResponse(Call<GuanZhuResult> call, Response<GuanZhuResult> response) {
                GuanZhuResult body = response.body();
                if (body == null) return;
                if (body.getFlag().equals("0")) {
                    if (body.getData().getStatus().equals("0")) {
                        showToast("取消关注成功");
                    } else {

                        showToast("关注成功");
                    }

                    EventBus.getDefault().post(new AddPingLunMsg());
                    EventBus.getDefault().post(new UserInfoMsg());
                } else {
                    showToast(body.getMsg());
                }
            }

            @Override
            public void onFailure(Call<GuanZhuResult> call, Throwable t) {
                showToast("请检查您的网络");
            }
        });

    }


}
