/*
 * Shows the detail screen for one posted video: the post id, a distance text and an optional type
 * flag arrive in the launching Intent, initViews builds a header and footer around an
 * EasyRecylerView, and initData fetches the detail through HomeReposition.getdetail to fill them.
 * The success path of that fetch also sets shared fields (touserid, attention, videopath,
 * videoImgPath) that later click handlers read, so following, tipping and playing depend on it
 * having arrived. The avatar, report or delete, like, chat and tip actions check the stored
 * login_status first and otherwise open the login screen, and several of them fetch the detail
 * again before acting. The activity also serves as the RongIM user-info provider, answering from
 * values that startChat stores in Remember.
 */
package com.obveren.muqian.views.activitys.currently;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hellosliu.easyrecyclerview.EasyRecylerView;
import com.tumblr.remember.Remember;
import com.obveren.muqian.R;
import com.obveren.muqian.domain.event.HomepageMsg;
import com.obveren.muqian.domain.event.OnFaBuMsg;
import com.obveren.muqian.domain.params.DetailParams;
import com.obveren.muqian.domain.params.FabulousParams;
import com.obveren.muqian.domain.result.DetailResult;
import com.obveren.muqian.domain.result.FabulousResult;
import com.obveren.muqian.reposition.HomeReposition;
import com.obveren.muqian.utils.FollowUtils;
import com.obveren.muqian.utils.PayPopWindow;
import com.obveren.muqian.utils.QuxiaoguanzhuWindow;
import com.obveren.muqian.utils.SharPopWindow;
import com.obveren.muqian.utils.TimesUtils;
import com.obveren.muqian.views.activitys.GuangGaoWebActivity;
import com.obveren.muqian.views.activitys.me.UserInfoActivity;
import com.obveren.muqian.views.activitys.user.LoginOrRegistActivity;
import com.obveren.muqian.views.activitys.utils.LookVideoActivity;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.manager.DialogManager;
import com.obveren.myutils.tool.DiaLogUtils;

import de.greenrobot.event.EventBus;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Name:散播视频详情页
 */

public class VideoDetailsActivity extends CustomBaseActivity implements View.OnClickListener, RongIM.UserInfoProvider {

    /**
     * Filled in initData with the post's video list, after clearData so a reload does not append
     * duplicates.
     */
    private VideoDetailsAdapter adapter;
    @BindView(R.id.mEasyRecylerView)
    EasyRecylerView easyRecylerView;
    private ImageView backIv;
    private ImageView shareIv;
    private ImageView videoPlayIv;
    private ImageView videoImgIv;
    @BindView(R.id.pop)
    LinearLayout pop;
    @BindView(R.id.ed_price)
    EditText edPrice;
    /**
     * Advertisement image in the footer; initData shows it, hides it or loads its picture
     * depending on the advertising block of the response.
     */
    private ImageView iv_advertisement;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_video_details;
    }

    /**
     * Post id from the Intent; it is sent with every detail fetch, like, delete and tip, and is
     * also put into the share link and the player Intent.
     */
    private String id;
    /**
     * Distance text from the Intent, shown unchanged by showDataView; the server response never
     * overwrites it.
     */
    private String juli;

    @Override
    public void initVariables() {
        // Runs before initViews, which reads types to decide which bottom bar and report label to
        // show.
        id = getIntent().getStringExtra("id");
        juli = getIntent().getStringExtra("juli");
        types = getIntent().getStringExtra("type");
    }

    private TextView videoIntroductionTv;
    private TextView distanceTv;
    private TextView timeTv;
    private TextView addressTv;
    private ImageView avatarIv;
    private TextView usernameTv;
    private TextView tvZan;
    private LinearLayout guanzhu;
    private TextView tv_play_count;
    private TextView text_zan;
    private LinearLayout btn_guanzhu;
    private TextView tvGuanzhu;
    /**
     * A new window is created on every follow-button tap, in follow or unfollow mode chosen from
     * attention.
     */
    private QuxiaoguanzhuWindow quxiaoguanzhuWindow;
    /**
     * ll_noguanzhu and ll_guanzhu are kept so that exactly one is visible, matching attention
     * being "1" or not.
     */
    private LinearLayout ll_noguanzhu;
    private LinearLayout ll_guanzhu;
    /**
     * Two sets of like controls exist; initData and fabulous always give both the same color and
     * icon, so a change to one set must be made to the other too.
     */
    @BindView(R.id.btn_tvzan)
    TextView btnTvzan;
    @BindView(R.id.btn_ivzan)
    ImageView btn_ivzan;
    @BindView(R.id.btn_tvzan2)
    TextView btnTvzan2;
    @BindView(R.id.btn_ivzan2)
    ImageView btn_ivzan2;
    private TextView tv_report;
    /**
     * ll_me and ll_other are alternative bottom bars; initViews swaps to ll_me only when types is
     * "meFSDFA".
     */
    @BindView(R.id.ll_me)
    LinearLayout ll_me;

    @BindView(R.id.ll_other)
    LinearLayout ll_other;
    @Override
    public void initViews() {
        // Binding has to happen first because easyRecylerView, pop and the like controls used
        // below are ButterKnife fields.
        ButterKnife.bind(this);
        // Header and footer are inflated without a parent, so their child views are looked up on
        // these views rather than on the activity.
        View headView = LayoutInflater.from(this).inflate(R.layout.header_rv_video_details, null);
        View footerView = LayoutInflater.from(this).inflate(R.layout.footer_rv_video_details, null);
        easyRecylerView.addHeaderView(headView);
        easyRecylerView.addFootView(footerView);
        iv_advertisement = (ImageView) footerView.findViewById(R.id.iv_advertisement);
        backIv = (ImageView) headView.findViewById(R.id.iv_back);
        videoPlayIv = (ImageView) headView.findViewById(R.id.iv_play);
        guanzhu = (LinearLayout) headView.findViewById(R.id.ll_attention);
        tv_play_count = (TextView) headView.findViewById(R.id.tv_play_count);
        text_zan = (TextView) headView.findViewById(R.id.text_zan);
        btn_guanzhu = (LinearLayout) headView.findViewById(R.id.btn_guanzhu);
        tvGuanzhu = (TextView) headView.findViewById(R.id.tv_guanzhu);
        ll_noguanzhu = (LinearLayout) headView.findViewById(R.id.ll_noguanzhu);
        ll_guanzhu = (LinearLayout) headView.findViewById(R.id.ll_guanzhu);
        tvZan = (TextView) headView.findViewById(R.id.tv_praise_count);
        tv_report = (TextView) headView.findViewById(R.id.tv_report);
        videoImgIv = (ImageView) headView.findViewById(R.id.video_img);
        shareIv = (ImageView) headView.findViewById(R.id.iv_share);
        videoIntroductionTv = (TextView) headView.findViewById(R.id.tv_introduction);
        distanceTv = (TextView) headView.findViewById(R.id.tv_distance);
        timeTv = (TextView) headView.findViewById(R.id.tv_time);
        addressTv = (TextView) headView.findViewById(R.id.tv_address);
        avatarIv = (ImageView) headView.findViewById(R.id.iv_avatar);
        usernameTv = (TextView) headView.findViewById(R.id.tv_username);

        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        avatarIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Login gate: without a stored true login_status the user is sent to the login
                // screen instead.
                boolean b = Remember.getBoolean("login_status", false);
                if (b) {
                    DetailParams detailParams = new DetailParams();
                    detailParams.setId( id);
                    detailParams.set_t( getToken());
                // The detail is fetched again here so the user id and name come straight from a
                // fresh response rather than from fields set by initData.
                HomeReposition hs = RetrofitManger.initRetrofit().create(HomeReposition.class);
                hs.getdetail(detailParams).enqueue(new Callback<DetailResult>() {
                    @Override
                    public void onResponse(Call<DetailResult> call, Response<DetailResult> response) {
                        final DetailResult body = response.body();
                        // Flag "0" marks success; any other flag shows the server message instead
                        // of navigating.
                        if (body.getFlag().equals("0")) {
                            Intent intent = new Intent(VideoDetailsActivity.this, UserInfoActivity.class);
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
                    startActivity(new Intent(VideoDetailsActivity.this, LoginOrRegistActivity.class));
                    overridePendingTransition(R.anim.live_pop_show, R.anim.live_pop_hide);
                }
            }
        });


        btn_guanzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // attention is only assigned in initData's success path, so this handler assumes
                // that response has already arrived.
                if (attention.equals("1")) {
                    quxiaoguanzhuWindow = new QuxiaoguanzhuWindow(VideoDetailsActivity.this, QuxiaoguanzhuWindow.QUXIAOGUANZHU, getToken(), "1", touserid, new QuxiaoguanzhuWindow.OnCallBack() {
                        @Override
                        public void onSuccess(String status) {
                            // On success the local flag and the two follow layouts flip together,
                            // so the next tap opens the opposite mode.
                            attention = "0";
                            ll_noguanzhu.setVisibility(View.VISIBLE);
                            ll_guanzhu.setVisibility(View.GONE);
                            // An OnFaBuMsg is posted on EventBus after either follow change.
                            EventBus.getDefault().post(new OnFaBuMsg());
                        }
                    });

                    // Every popup in this activity is anchored at the bottom centre of
                    // ll_container.
                    quxiaoguanzhuWindow.showAtLocation((View) findViewById(R.id.ll_container),
                            Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                } else {
                    quxiaoguanzhuWindow = new QuxiaoguanzhuWindow(VideoDetailsActivity.this, QuxiaoguanzhuWindow.GUANZHU, getToken(), "1", touserid, new QuxiaoguanzhuWindow.OnCallBack() {
                        @Override
                        public void onSuccess(String status) {
                            attention = "1";
                            ll_noguanzhu.setVisibility(View.GONE);
                            ll_guanzhu.setVisibility(View.VISIBLE);
                            EventBus.getDefault().post(new OnFaBuMsg());
                        }
                    });

                    quxiaoguanzhuWindow.showAtLocation((View) findViewById(R.id.ll_container),
                            Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

                }

            }
        });


        videoPlayIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Optimistic local increment: text "12" becomes "13"; text that is not a plain
                // integer is left as it is and the player still opens.
                String play = tv_play_count.getText().toString();
                try {
                    int i = Integer.parseInt(play);
                    tv_play_count.setText((i + 1) + "");
                } catch (NumberFormatException e) {

                }

                Intent intent = new Intent(VideoDetailsActivity.this, LookVideoActivity.class);
                // videopath and videoImgPath come from initData; before that response they are
                // still null.
                intent.putExtra("videopath", videopath);
                intent.putExtra("videoImgPath", videoImgPath);
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });

        shareIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The share window is built at tap time, so it picks up the introduction text
                // currently shown and a link made from the post id.
                popWindow = new SharPopWindow(VideoDetailsActivity.this, VideoDetailsActivity.this,
                        "http://app.videoshare.example/now/h5/getdetail?id=" + id, videoIntroductionTv.getText().toString(), BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
                popWindow.showAtLocation((View) findViewById(R.id.ll_container),
                        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        // Only the exact value "meFSDFA" switches the screen to the owner layout and turns the
        // report button into a delete button.
        if (types != null && !types.equals("") && types.equals("meFSDFA")) {
            ll_me.setVisibility(View.VISIBLE);
            ll_other.setVisibility(View.GONE);
            tv_report.setText("删除");
        }
        tv_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean b = Remember.getBoolean("login_status", false);
                if (b) {
                    // Null types opens reporting and "meFSDFA" opens deletion; any other non-null
                    // value makes the tap do nothing.
                    if (types == null) {
                        DetailParams detailParams = new DetailParams();
                        detailParams.setId( id);
                        detailParams.set_t( getToken());
                        HomeReposition hs = RetrofitManger.initRetrofit().create(HomeReposition.class);
                        // Reporting uses the id returned by a fresh detail fetch as qid, with type
                        // "1".
                        hs.getdetail(detailParams).enqueue(new Callback<DetailResult>() {
                            @Override
                            public void onResponse(Call<DetailResult> call, Response<DetailResult> response) {

                                final DetailResult body = response.body();
                                if (body.getFlag().equals("0")) {
                                    Intent intent = new Intent(VideoDetailsActivity.this, JubaoActivity.class);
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

                    } else if (!types.equals("") && types.equals("meFSDFA")) {
                        // Deletion happens only after the user confirms in the dialog; dismissing
                        // it does nothing.
                        DiaLogUtils.showDialog(VideoDetailsActivity.this, "温馨提示", "确定要删除吗", "确定", new DiaLogUtils.OnOKClickLisenter() {
                            @Override
                            public void OnClick() {
                                new FollowUtils().delete(VideoDetailsActivity.this, getToken(), id, new QuxiaoguanzhuWindow.OnCallBack() {
                                    @Override
                                    public void onSuccess(String status) {

                                        // After a successful delete the screen closes and a
                                        // HomepageMsg is posted on EventBus.
                                        finish();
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
                    startActivity(new Intent(VideoDetailsActivity.this, LoginOrRegistActivity.class));
                    overridePendingTransition(R.anim.live_pop_show, R.anim.live_pop_hide);
                }

            }
        });


        // Tapping the dim tip overlay closes it and the keyboard but, unlike tv_cancle, keeps the
        // typed amount.
        pop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.setVisibility(View.GONE);
                hideSoft();
            }
        });

        // initData runs last so the adapter and every header view it writes to already exist.
        adapter = new VideoDetailsAdapter(this);
        easyRecylerView.setLayoutManager(new LinearLayoutManager(this));
        easyRecylerView.setAdapter(adapter);
        initData();
    }


    /**
     * Loads the post detail once with a loading dialog, then fills header, list, like state,
     * follow state and advertisement, and stores the fields later handlers need.
     */
    private void initData() {
        DialogManager.showLoading(this);
        DetailParams params = new DetailParams();
        params.setId( id);
        params.set_t( getToken());
        HomeReposition h = RetrofitManger.initRetrofit().create(HomeReposition.class);
        h.getdetail(params).enqueue(new Callback<DetailResult>() {
            @Override
            public void onResponse(Call<DetailResult> call, Response<DetailResult> response) {
                final DetailResult body = response.body();
                // The dialog is dismissed before the null check so it closes even when the body is
                // missing.
                DialogManager.dimissDialog();
                // A null body, as with an HTTP error response, is reported like a network failure.
                if (body == null) {
                    showToast("请检查您的网络！");
                    return;
                }
                if (body.getFlag().equals("0")) {
                    // On the owner's own post the follow area is made invisible while still taking
                    // up its space.
                    if (types != null && !types.equals("") && types.equals("meFSDFA")) {
                        guanzhu.setVisibility(View.INVISIBLE);

                    }
                    iv_advertisement.setVisibility(View.VISIBLE);
                    // The click handler reads the advertising block only when tapped, after the
                    // status check below has decided whether the image is shown at all.
                    iv_advertisement.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(VideoDetailsActivity.this, GuangGaoWebActivity.class);
                            intent.putExtra("name", body.getData().getAdvertising().getName());
                            String link = body.getData().getAdvertising().getLink();
                            if (link.startsWith("http")){
                                intent.putExtra("path", link);
                            }else {
                                intent.putExtra("path", "https://"+link);
                            }

                            startActivity(intent);
                        }
                    });
                    if (body.getData().getAdvertising() != null) {
                        // Advertising status "99" hides the image; any other status shows it and
                        // loads its "b" image.
                        if (body.getData().getAdvertising().getStatus().equals("99")) {
                            iv_advertisement.setVisibility(View.GONE);
                        } else {
                            iv_advertisement.setVisibility(View.VISIBLE);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Glide.with(VideoDetailsActivity.this).load(body.getData().getAdvertising().getImages().getB()).into(iv_advertisement);
                                }
                            });

                        }
                    } else {
                        iv_advertisement.setVisibility(View.GONE);
                    }
                    // touserid is the post owner's id, used by the follow window and the tip flow.
                    touserid = body.getData().getUser().getId();
                    tvZan.setText(body.getData().getLikecount());
                    tv_play_count.setText(body.getData().getPlay());
                    adapter.clearData();
                    adapter.addData(body.getData().getVideos());
                    // The first entry of images is used as the playable video path and cover as
                    // its preview image.
                    videopath = body.getData().getImages().get(0);
                    videoImgPath = body.getData().getCover();
                    // is_attention drives both the follow layouts here and the label set in
                    // showDataView.
                    attention = body.getData().getIs_attention();
                    if (attention.equals("1")) {
                        ll_noguanzhu.setVisibility(View.GONE);
                        ll_guanzhu.setVisibility(View.VISIBLE);
                    } else {
                        ll_noguanzhu.setVisibility(View.VISIBLE);
                        ll_guanzhu.setVisibility(View.GONE);
                    }
                    // is_like "0" gives the grey, unliked look to both like controls; any other
                    // value gives the blue, liked look, the same two styles fabulous switches
                    // between.
                    if (body.getData().getIs_like().equals("0")) {
                        btnTvzan.setTextColor(Color.parseColor("#686868"));
                        text_zan.setTextColor(Color.parseColor("#b3b3b3"));
                        tvZan.setTextColor(Color.parseColor("#b3b3b3"));
                        btn_ivzan.setImageResource(R.mipmap.like_tab_n3x);

                        btnTvzan2.setTextColor(Color.parseColor("#686868"));
                        btn_ivzan2.setImageResource(R.mipmap.like_tab_n3x);
                    } else {
                        btnTvzan.setTextColor(Color.parseColor("#009afe"));
                        text_zan.setTextColor(Color.parseColor("#009afe"));
                        tvZan.setTextColor(Color.parseColor("#009afe"));
                        btn_ivzan.setImageResource(R.mipmap.like_tab_y3x);

                        btnTvzan2.setTextColor(Color.parseColor("#009afe"));
                        btn_ivzan2.setImageResource(R.mipmap.like_tab_y3x);

                    }


                    // Called after videoImgPath is assigned above, which showDataView loads into
                    // the header image.
                    showDataView(body);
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
    }

    /**
     * Uses edPrice's window token, so it closes the keyboard opened for the tip amount.
     */
    private void hideSoft() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edPrice.getWindowToken(), 0);
    }

    //打赏金额
    private PayPopWindow payPopWindow;
    private SharPopWindow popWindow;
    /**
     * Path of the playable video, from the first images entry of the detail response.
     */
    private String videopath;
    private String videoImgPath;
    /**
     * Post owner's id; null until initData succeeds, and the tip flow does nothing while it is
     * null.
     */
    private String touserid;
    /**
     * "1" when the user follows the post owner, otherwise the value sent by the server; flipped
     * locally by the follow window callbacks.
     */
    private String attention;
    /**
     * Optional "type" extra; "meFSDFA" marks the current user's own post and enables delete, null
     * enables report.
     */
    private String types;

    /**
     * ButterKnife routes taps on these six ids here; the View.OnClickListener interface is also
     * satisfied by this method.
     */
    @OnClick({R.id.ll_liaotian,R.id.ll_zan, R.id.ll_zan2, R.id.ll_dashang, R.id.tv_cancle, R.id.tv_next})
    @Override
    public void onClick(View v) {
        // Every action handled here requires login; without it the login screen opens with the
        // popup animation.
        boolean b = Remember.getBoolean("login_status", false);
        if (b) {

            switch (v.getId()) {
                // Both like controls send the same toggle request for this post.
                case R.id.ll_zan2:
                    fabulous(id);
                    break;
                case R.id.ll_zan:
                    fabulous(id);
                    break;
                case R.id.ll_liaotian:
                    // Chat fetches a fresh detail so startChat receives the owner's current id,
                    // name and avatar.
                    DetailParams detailParams = new DetailParams();
                    detailParams.setId( id);
                    detailParams.set_t( getToken());
                    HomeReposition hs = RetrofitManger.initRetrofit().create(HomeReposition.class);
                    hs.getdetail(detailParams).enqueue(new Callback<DetailResult>() {
                        @Override
                        public void onResponse(Call<DetailResult> call, Response<DetailResult> response) {
                            final DetailResult body = response.body();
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
                case R.id.ll_dashang:
                    // Opens the tip overlay; the amount is entered in edPrice.
                    pop.setVisibility(View.VISIBLE);
                    break;
                // Cancel closes the overlay and keyboard and clears the amount so the next tip
                // starts empty.
                case R.id.tv_cancle:
                    pop.setVisibility(View.GONE);
                    hideSoft();
                    edPrice.setText("");
                    break;
                case R.id.tv_next:
                    // With no touserid yet the tap is ignored without a message; an empty amount
                    // gives a prompt instead.
                    if (touserid != null) {
                        if (!edPrice.getText().toString().equals("")) {
                            pop.setVisibility(View.GONE);

                            // The amount goes to PayPopWindow as the typed string, together with
                            // the token, recipient, post id and fixed "0" and "2" arguments.
                            payPopWindow = new PayPopWindow(VideoDetailsActivity.this, VideoDetailsActivity.this, edPrice.getText().toString(), getToken(), touserid, id, "0", "2", new PayPopWindow.PayCallBack() {
                                @Override
                                public void onSuccess() {
                                    showToast("打赏成功");
                                }

                                @Override
                                public void onError(String msg) {
                                    showToast("打赏失败");
                                }
                            });

                            payPopWindow.showAtLocation((View) findViewById(R.id.ll_container),
                                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

                            // Clearing the field is safe here because the amount was already
                            // copied into the window.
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
            overridePendingTransition(R.anim.live_pop_show, R.anim.live_pop_hide);

        }
    }

    /**
     * Toggles the like on a post; the server reports the resulting state, and the count and both
     * like controls are updated locally from it without reloading the detail.
     */
    private void fabulous(String qid) {
        FabulousParams params = new FabulousParams();
        params.set_t( getToken());
        params.setQid( qid);
        HomeReposition h = RetrofitManger.initRetrofit().create(HomeReposition.class);
        h.fabulous(params).enqueue(new Callback<FabulousResult>() {
            @Override
            public void onResponse(Call<FabulousResult> call, Response<FabulousResult> response) {
                FabulousResult body = response.body();
                if (body.getFlag().equals("0")) {
                    String s = tvZan.getText().toString();
                    // tvZan has to hold a plain integer, as written from getLikecount in initData
                    // or by an earlier toggle.
                    int zan = Integer.parseInt(s);
                    // Status "0" means the post is now unliked, so "5" becomes "4"; any other
                    // status means liked, so "5" becomes "6".
                    if (body.getData().getStatus().equals("0")) {
                        tvZan.setText((zan - 1) + "");

                        btnTvzan.setTextColor(Color.parseColor("#686868"));
                        text_zan.setTextColor(Color.parseColor("#b3b3b3"));
                        tvZan.setTextColor(Color.parseColor("#b3b3b3"));
                        btn_ivzan.setImageResource(R.mipmap.like_tab_n3x);

                        btnTvzan2.setTextColor(Color.parseColor("#686868"));
                        btn_ivzan2.setImageResource(R.mipmap.like_tab_n3x);
                    } else {

                        tvZan.setText((zan + 1) + "");
                        btnTvzan.setTextColor(Color.parseColor("#009afe"));
                        text_zan.setTextColor(Color.parseColor("#009afe"));
                        tvZan.setTextColor(Color.parseColor("#009afe"));
                        btn_ivzan.setImageResource(R.mipmap.like_tab_y3x);

                        btnTvzan2.setTextColor(Color.parseColor("#009afe"));
                        btn_ivzan2.setImageResource(R.mipmap.like_tab_y3x);

                    }
                    // A HomepageMsg is posted on EventBus after every successful toggle.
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

    /**
     * Opens a private chat with the post owner, provided the owner's id and name are both
     * non-empty; otherwise nothing happens.
     */
    private void startChat(DetailResult body) {
        final DetailResult.DataBean.UserBean user = body.getData().getUser();
        if (!TextUtils.isEmpty(user.getId()) && !TextUtils.isEmpty(user.getName())) {
            RongIM.setUserInfoProvider(this, true);
            if (RongIM.getInstance() != null) {
                // The peer's id, name and avatar are saved under the rongto keys so getUserInfo
                // can answer for them later.
                Remember.putString("rongtoid", user.getId());
                Remember.putString("rongtoname", user.getName());
                Remember.putString("rongtoavatar", user.getAvatar());
                RongIM.setUserInfoProvider(this, true);
                RongIM.getInstance().startPrivateChat(this, user.getId(), user.getName());
            }
        }
    }


    /**
     * videoImgPath must already be set, and initData sets it just before calling this. is_attention
     * "0" shows the "关注" label, any other value shows "已关注".
     */
    private void showDataView(DetailResult result) {
        Glide.with(this).load(videoImgPath).into(videoImgIv);
        videoIntroductionTv.setText(result.getData().getContent());
        distanceTv.setText(juli);
        timeTv.setText(TimesUtils.getTimeFrom11(result.getData().getCreate_time()));
        addressTv.setText(result.getData().getLocation());
        Glide.with(this).load(result.getData().getUser().getAvatar()).into(avatarIv);
        usernameTv.setText(result.getData().getUser().getName());
        if (result.getData().getIs_attention().equals("0")) {
            tvGuanzhu.setText("关注");
        } else {
            tvGuanzhu.setText("已关注");
        }

    }

    /**
     * Answers RongIM's lookup: the id of the current user, read from the rong keys, gets that
     * user's info; any other id gets the peer last saved by startChat, whatever id was requested.
     */
    @Override
    public UserInfo getUserInfo(String s) {
        String rongid = Remember.getString("rongid", "");
        String rongname = Remember.getString("rongname", "");
        String rongavatar = Remember.getString("rongavatar", "");
        UserInfo newUser = new UserInfo(rongid, rongname, Uri.parse(rongavatar));
        // The current user is re-registered with RongIM on every lookup, before the id is
        // compared.
        RongIM.getInstance().setCurrentUserInfo(newUser);
        if (rongid.equals(s)) {
            return newUser;
        }

        // For example, asking for "B" while the last chat was with "B" returns B's stored name and
        // avatar, but asking for "C" also returns B's info.
        String rongtoid = Remember.getString("rongtoid", "");
        String rongtoname = Remember.getString("rongtoname", "");
        String rongtoavatar = Remember.getString("rongtoavatar", "");
        Uri uri = Uri.parse(rongtoavatar);
        UserInfo newUser2 = new UserInfo(rongtoid,rongtoname, uri);
        RongIM.getInstance().refreshUserInfoCache(newUser2);
        return new UserInfo(rongtoid,rongtoname, uri);
    }
}
