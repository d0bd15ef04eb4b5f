/*
 * Shows a user's profile: a header with avatar, sex, age, star sign, address, counts and brief,
 * above a paged list of that user's posts, plus bottom buttons to chat and to follow. initViews
 * binds the views, registers with EventBus and calls initRecyclerView, which inflates the header
 * and requests page 1 through initData. Each successful response calls adapterClick, which builds
 * the adapter on page 1 and wires pull-to-refresh and the per-post actions. The field pn tracks
 * the last requested page and is reset to 1 by refresh, by HomepageMsg events and after a post
 * action succeeds. Cached avatar bytes in list feed the share window, and startChat stores the
 * chat partner in Remember so that getUserInfo can answer RongIM for both sides of the chat.
 */
package com.obveren.muqian.views.activitys.me;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.tumblr.remember.Remember;
import com.obveren.muqian.R;
import com.obveren.muqian.domain.event.AddPingLunMsg;
import com.obveren.muqian.domain.event.HomepageMsg;
import com.obveren.muqian.domain.event.UserInfoMsg;
import com.obveren.muqian.domain.params.FabulousParams;
import com.obveren.muqian.domain.params.GuanZhuParams;
import com.obveren.muqian.domain.params.UserInfoXqParams;
import com.obveren.muqian.domain.result.FabulousResult;
import com.obveren.muqian.domain.result.GuanZhuResult;
import com.obveren.muqian.domain.result.UserInfoResult;
import com.obveren.muqian.domain.result.UserInfoXqResult;
import com.obveren.muqian.reposition.HomeReposition;
import com.obveren.muqian.reposition.MeReposition;
import com.obveren.muqian.utils.FollowUtils;
import com.obveren.muqian.utils.OnClickListener;
import com.obveren.muqian.utils.QuxiaoguanzhuWindow;
import com.obveren.muqian.utils.SharPopWindow;
import com.obveren.muqian.utils.UserInfoUtils;
import com.obveren.muqian.utils.pullabl.PullToRefreshLayout;
import com.obveren.muqian.utils.pullabl.PullableRecyclerView;
import com.obveren.muqian.views.activitys.currently.JubaoActivity;
import com.obveren.muqian.views.activitys.user.LoginOrRegistActivity;
import com.obveren.muqian.views.activitys.utils.LookPhotoActivity;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.tool.DiaLogUtils;
import com.obveren.myutils.widght.StrokeCircularImageView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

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
 * 个人信息界面
 */
public class UserInfoActivity extends CustomBaseActivity implements RongIM.UserInfoProvider {

    @BindView(R.id.ll_header_no_content)
    LinearLayout noContentLL;
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.iv_liaotian)
    ImageView ivLiaotian;
    @BindView(R.id.tv_liaotian)
    TextView tvLiaotian;
    @BindView(R.id.ll_guanzhu)
    LinearLayout guanzhuLL;
    @BindView(R.id.ll_guanzhu_yes)
    LinearLayout guanzhuYesLL;
    @BindView(R.id.iv_guanzhu)
    ImageView ivGuanzhu;
    @BindView(R.id.tv_guanzhu)
    TextView tvGuanzhu;
    @BindView(R.id.ll_container)
    LinearLayout ll_container;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.tv_fenxiang)
    ImageView tv_fenxiang;
    @BindView(R.id.mPullableRecyclerView)
    PullableRecyclerView mPullableRecyclerView;
    @BindView(R.id.ll_rv)
    LinearLayout rvLL;
    @BindView(R.id.mPullToRefreshLayout)
    PullToRefreshLayout mPullToRefreshLayout;


    /**
     * Target user id, taken from the "userid" intent extra. It is sent as the profile id in
     * initData, compared with the stored "rongid" to detect one's own profile, built into the
     * share link, and passed to the follow request.
     */
    private String userid;
    /**
     * Taken from the "username" intent extra; used as the toolbar title and as the name handed to
     * the share window.
     */
    private String username;
    /**
     * Created in adapterClick only when page 1 loads successfully, so it stays null until the
     * first successful response arrives.
     */
    private UserInfoAdapter adapter;
    /**
     * Header inflated in initRecyclerView and added above the posts; the header fields without the
     * "_no" suffix are looked up inside it.
     */
    private View view;
    private StrokeCircularImageView iv_touxiang;
    private TextView tv_sex;
    private TextView tv_age;
    private TextView tv_xingzuo;
    private TextView tv_address;
    private TextView tv_name;
    private TextView tv_guanzhu_num;
    private TextView tv_fensi_num;
    private TextView tv_userjianjie;
    /**
     * Rebuilt on every follow tap on a post, in the mode that matches that post's is_attention
     * value.
     */
    QuxiaoguanzhuWindow quxiaoguanzhuWindow;
    private SharPopWindow popWindow;
    /**
     * PNG bytes of the avatar, appended by the Glide bitmap callbacks in initData. The share
     * button reads only index 0 and uses a bundled image while the list is empty. Nothing clears
     * it, so each reload appends more entries.
     */
    final List<byte[]> list = new ArrayList<>();
    /**
     * Brief from the last successful profile response, handed to the share window; it stays null
     * until a response arrives.
     */
    private String brief;
    /**
     * The "_no" fields are found with the activity's own findViewById rather than inside the
     * header view, and initData writes the same values into them as into the header fields.
     */
    private TextView tv_sex_no;
    private TextView tv_age_no;
    private TextView tv_xingzuo_no;
    private TextView tv_address_no;
    private TextView tv_name_no;
    private TextView tv_guanzhu_num_no;
    private TextView tv_fensi_num_no;
    private TextView tv_userjianjie_no;
    private StrokeCircularImageView iv_touxiang_no;
    /**
     * Last requested page. It starts at 1, load-more raises it by one, and a failed request for a
     * later page lowers it back by one.
     */
    private int pn = 1;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_userinfo;
    }

    @Override
    public void initVariables() {
        userid = getIntent().getStringExtra("userid");
        username = getIntent().getStringExtra("username");
    }

    @Override
    public void initViews() {
        // Binding must happen before any @BindView field below is used, including those touched by
        // initRecyclerView.
        ButterKnife.bind(this);
        // Registration lets onEvent(HomepageMsg) reload the list; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        toolbarTitle.setText(username);


        //如果是自己的个人信息则隐藏底部双控件
        String rongId = Remember.getString("rongid", "");
        // On one's own profile the chat and follow bar is hidden, since those actions target the
        // viewed user.
        if (userid.equals(rongId)) {
            ll_bottom.setVisibility(View.GONE);
        }
        // Share builds its thumbnail from the first cached avatar bytes, or decodes the bundled
        // smallhead image if no avatar has loaded yet. It then opens the share window at the
        // bottom of ll_container with the brief, a page link built from userid, and the username.
        tv_fenxiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bitmap bitmap;
                if (list.size() == 0) {
                    bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.smallhead);
                } else {
                    bitmap = BitmapFactory.decodeByteArray(list.get(0), 0, list.get(0).length);
                }
                popWindow = new SharPopWindow(UserInfoActivity.this, UserInfoActivity.this,
                        brief, "http://app.example/now/h5/passinfo?id="+userid, username, bitmap);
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
        // This also sends the first request, so the toolbar and the listeners above are ready
        // before any response arrives.
        initRecyclerView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(HomepageMsg msg) {
        // A HomepageMsg from elsewhere empties the list and refetches page 1, so the profile and
        // the posts reflect the change.
        adapter.clear();
        pn = 1;
        initData(1);
    }


    /**
     * recycler的logic
     */
    private void initRecyclerView() {
        mPullableRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Inflated with a null parent and then added as a header, so it scrolls together with the
        // posts.
        view = LayoutInflater.from(this).inflate(R.layout.userinfo_hear, null);
        mPullableRecyclerView.addHeaderView(view);
        iv_touxiang = (StrokeCircularImageView) view.findViewById(R.id.iv_touxiang);
        tv_sex = (TextView) view.findViewById(R.id.tv_sex);
        tv_address = (TextView) view.findViewById(R.id.tv_address);
        tv_age = (TextView) view.findViewById(R.id.tv_age);
        tv_xingzuo = (TextView) view.findViewById(R.id.tv_xingzuo);
        tv_name = (TextView) view.findViewById(R.id.tv_name);
        tv_guanzhu_num = (TextView) view.findViewById(R.id.tv_guanzhu_num);
        tv_fensi_num = (TextView) view.findViewById(R.id.tv_fensi_num);
        tv_userjianjie = (TextView) view.findViewById(R.id.tv_userjianjie);
        // These lookups use the same ids as the header lookups above, but they search the activity
        // layout.
        iv_touxiang_no = (StrokeCircularImageView) findViewById(R.id.iv_touxiang);
        tv_sex_no = (TextView) findViewById(R.id.tv_sex);
        tv_address_no = (TextView) findViewById(R.id.tv_address);
        tv_age_no = (TextView) findViewById(R.id.tv_age);
        tv_xingzuo_no = (TextView) findViewById(R.id.tv_xingzuo);
        tv_name_no = (TextView) findViewById(R.id.tv_name);
        tv_guanzhu_num_no = (TextView) findViewById(R.id.tv_guanzhu_num);
        tv_fensi_num_no = (TextView) findViewById(R.id.tv_fensi_num);
        tv_userjianjie_no = (TextView) findViewById(R.id.tv_userjianjie);
        // The first fetch is always page 1, which makes adapterClick create the adapter.
        initData(1);
    }

    /**
     * 配适器的事件
     */
    private void adapterClick(int pn) {
        // A new adapter is built only for page 1; later pages reuse it, so addData appends to the
        // list. For responses to pages 1, 2 and 3, one adapter is created on page 1, and pages 2
        // and 3 append to it.
        if (pn == 1) {
            adapter = new UserInfoAdapter(this, getToken());
            mPullableRecyclerView.setAdapter(adapter);
        }
        // Set again on every successful response, whatever the page number.
        mPullToRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
                // After a 500 ms delay the indicator is marked SUCCEED, the list is emptied, pn
                // returns to 1 and page 1 is fetched again.
                mPullToRefreshLayout.postDelayed(
                        new Runnable() {
                            @Override
                            public void run() {
                                mPullToRefreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                                adapter.clear();
                                UserInfoActivity.this.pn = 1;
                                initData(1);
                            }
                        }, 500);
            }

            @Override
            public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
                // Load-more runs at once: it marks the indicator DONE, advances pn and fetches
                // that page. If the fetch fails, initData moves pn back.
                mPullToRefreshLayout.postDelayed(
                        new Runnable() {
                            @Override
                            public void run() {
                                // 千万别忘了告诉控件加载完毕了哦！
                                mPullToRefreshLayout.refreshFinish(PullToRefreshLayout.DONE);
                                UserInfoActivity.this.pn = UserInfoActivity.this.pn + 1;
                                initData(UserInfoActivity.this.pn);
                            }
                        }, 0);
            }
        });
        // Both item listeners need the adapter, which exists only after a page-1 success.
        if (adapter != null) {
            adapter.setOnJuBaoClickListener(new OnClickListener() {
                @Override
                public void onClick(final int position) {
                    String rongId = Remember.getString("rongid", "");
                    // When the post's userid equals the signed-in rongid, the action is a delete
                    // after a confirm dialog. Posts by anyone else open the report screen instead.
                    if (rongId.equals(adapter.getList().get(position).getUserid())) {
                        DiaLogUtils.showDialog(UserInfoActivity.this, "温馨提示", "确定要删除吗", "确定", new DiaLogUtils.OnOKClickLisenter() {
                            @Override
                            public void OnClick() {
                                // Deletes by the post id through FollowUtils; on success the list
                                // is emptied and page 1 reloaded.
                                new FollowUtils().delete(UserInfoActivity.this, getToken(), adapter.getList().get(position).getId(), new QuxiaoguanzhuWindow.OnCallBack() {
                                    @Override
                                    public void onSuccess(String status) {
                                        adapter.clear();
                                        adapter.clear();
                                        UserInfoActivity.this.pn = 1;
                                        initData(1);
                                    }
                                });

                            }

                            @Override
                            public void dismiss() {

                            }
                        });
                    } else {
                        Intent intent = new Intent(UserInfoActivity.this, JubaoActivity.class);
                        // The report screen receives the post id as "qid" and the type "1".
                        intent.putExtra("qid", adapter.getList().get(position).getId());
                        intent.putExtra("type", "1");
                        startActivity(intent);
                    }

                }
            });
            adapter.setOnGuanZhuClickListener(new OnClickListener() {
                @Override
                public void onClick(final int position) {
                    // is_attention "1" opens the window in GUANZHU mode, and any other value opens
                    // it in QUXIAOGUANZHU mode. Both pass type "1" and the post id, and both
                    // reload page 1 on success.
                    if (adapter.getList().get(position).getIs_attention().equals("1")) {
                        //已关注
                        quxiaoguanzhuWindow = new QuxiaoguanzhuWindow(UserInfoActivity.this, QuxiaoguanzhuWindow.GUANZHU, getToken(), "1", adapter.getList().get(position).getId(), new QuxiaoguanzhuWindow.OnCallBack() {
                            @Override
                            public void onSuccess(String status) {
                                adapter.clear();
                                UserInfoActivity.this.pn = 1;
                                initData(1);
                            }
                        });
                        quxiaoguanzhuWindow.showAtLocation((View) findViewById(R.id.ll_container),
                                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    } else {
                        //未关注
                        quxiaoguanzhuWindow = new QuxiaoguanzhuWindow(UserInfoActivity.this, QuxiaoguanzhuWindow.QUXIAOGUANZHU, getToken(), "1", adapter.getList().get(position).getId(), new QuxiaoguanzhuWindow.OnCallBack() {
                            @Override
                            public void onSuccess(String status) {
                                adapter.clear();
                                UserInfoActivity.this.pn = 1;
                                initData(1);
                            }
                        });
                        quxiaoguanzhuWindow.showAtLocation((View) findViewById(R.id.ll_container),
                                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    }
                }
            });
        }
    }


    /**
     * 点赞或取消点赞
     */
    private void fabulous(String id, final int position) {
        // The like request carries only the token and the post id; the server decides whether this
        // adds or removes the like.
        FabulousParams params = new FabulousParams();
        params.set_t(getToken());
        params.setQid(id);
        HomeReposition homeReposition = RetrofitManger.initRetrofit().create(HomeReposition.class);
        homeReposition.fabulous(params).enqueue(new Callback<FabulousResult>() {
            @Override
            public void onResponse(Call<FabulousResult> call, Response<FabulousResult> response) {
                FabulousResult body = response.body();
                // Flag "0" means success, as in the other responses here. The row is then toggled
                // locally instead of being refetched.
                if (body.getFlag().equals("0")) {
                    List<UserInfoXqResult.DataBean.ListBean> adapterList = adapter.getList();
                    UserInfoXqResult.DataBean.ListBean listBean = adapterList.get(position);
                    Log.e("=============", "listBean.isLike:" + listBean.getIs_like() + ",,,getLike:" + listBean.getLike());
                    // getLike() is concatenated with "" so that parseInt always receives a String.
                    // For example, like "5" with is_like "1" becomes is_like "0" and like "4",
                    // while is_like "0" becomes "1" and like "6".
                    int likeNum = Integer.parseInt(listBean.getLike() + "");
                    if (listBean.getIs_like().equals("1")) {
                        listBean.setIs_like("0");
                        listBean.setLike(likeNum - 1 + "");
                    } else {
                        listBean.setIs_like("1");
                        listBean.setLike(likeNum + 1 + "");
                    }
                    // Writes the changed bean back at the same position so the row shows the new
                    // state.
                    adapter.setPositionData(listBean, position);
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

    @OnClick({R.id.ll_liaotian, R.id.ll_guanzhu, R.id.ll_guanzhu_yes})
    public void onClick(View view) {
        // Every bound button needs the stored login flag. Without it the login screen opens with
        // the pop animation, and no request is made.
        boolean isLogin = Remember.getBoolean("login_status", false);
        if (isLogin) {
            switch (view.getId()) {
                case R.id.ll_liaotian:
                    //聊天
                    UserInfoUtils.initOtherUserInfo(this, userid, new UserInfoUtils.InitUserInfoCallBack() {
                        @Override
                        public void getUserInfo(UserInfoResult.DataBean user) {
                            startChat(user);
                        }
                    });
                    break;
                case R.id.ll_guanzhu:
                    //关注
                    guanzhu(userid);
                    break;
                case R.id.ll_guanzhu_yes:
                    //取消关注
                    guanzhu(userid);
                    break;
            }
        } else {
            startActivity(new Intent(this, LoginOrRegistActivity.class));
            overridePendingTransition(R.anim.live_pop_show, R.anim.live_pop_hide);
        }
    }

    /**
     * 请求用户详情及其动态列表
     */
    private void initData(final int pn) {
        UserInfoXqParams params = new UserInfoXqParams();
        params.set_t(getToken());
        params.setId(userid);
        // The page is sent as a string; the same local pn is used for the empty-state check and
        // for the failure rollback.
        params.setPn(pn + "");
        // Coordinates come from stored Remember keys and default to an empty string when nothing
        // is stored.
        params.setLatitude(Remember.getString("aaaaaaaaaa", ""));
        params.setLongitude(Remember.getString("ooooooooooo", ""));
        MeReposition meReposition = RetrofitManger.initRetrofit().create(MeReposition.class);
        meReposition.UserInfoXq(params).enqueue(new Callback<UserInfoXqResult>() {
            @Override
            public void onResponse(Call<UserInfoXqResult> call, Response<UserInfoXqResult> response) {
                UserInfoXqResult body = response.body();
                // A missing body, which Retrofit gives for non-2xx responses, is ignored: no toast
                // is shown and pn is not rolled back.
                if (body == null) {
                    return;
                }
                if (body.getFlag().equals("0")) {
                    final UserInfoXqResult.DataBean bean = body.getData();
                    // This must run before addData below, because on page 1 adapterClick is what
                    // creates the adapter that addData uses.
                    adapterClick(pn);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The avatar URL is loaded into both header copies.
                            Glide.with(getApplicationContext()).load(bean.getUser().getAvatar()).into(iv_touxiang);
                            Glide.with(getApplicationContext()).load(bean.getUser().getAvatar()).into(iv_touxiang_no);
                            // The same URL is also loaded as a Bitmap, set on both image views,
                            // and compressed to PNG at quality 100 into list for sharing.
                            Glide.with(getApplicationContext())
                                    .load(bean.getUser().getAvatar())
                                    .asBitmap()
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                            iv_touxiang.setImageBitmap(resource);
                                            iv_touxiang_no.setImageBitmap(resource);
                                            ByteArrayOutputStream bos = new ByteArrayOutputStream();
                                            resource.compress(Bitmap.CompressFormat.PNG, 100, bos);
                                            list.add(bos.toByteArray());
                                        }
                                    });
                            // A one-item URL list for the photo viewer, opened at position 0.
                            final List<String> touxianglist = new ArrayList<>();
                            touxianglist.add(bean.getUser().getAvatar());
                            // Tapping either avatar copy opens LookPhotoActivity, but only when
                            // the avatar URL is not null.
                            iv_touxiang.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (bean.getUser().getAvatar() != null) {
                                        Intent intent = new Intent(UserInfoActivity.this, LookPhotoActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("list", (Serializable) touxianglist);
                                        intent.putExtra("position", 0);
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                    }
                                }
                            });
                            iv_touxiang_no.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (bean.getUser().getAvatar() != null) {
                                        Intent intent = new Intent(UserInfoActivity.this, LookPhotoActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("list", (Serializable) touxianglist);
                                        intent.putExtra("position", 0);
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                    }
                                }
                            });
                            // A second bitmap load compresses at quality 50 and also appends to
                            // list. Because both loads append, index 0 holds whichever finishes
                            // first.
                            Glide.with(UserInfoActivity.this)
                                    .load(bean.getUser().getAvatar())
                                    .asBitmap()
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                            ByteArrayOutputStream bos = new ByteArrayOutputStream();
                                            resource.compress(Bitmap.CompressFormat.PNG, 50, bos);
                                            list.add(bos.toByteArray());
                                        }
                                    });
                        }
                    });
                    // This local list is the page's posts and hides the avatar byte field of the
                    // same name.
                    List<UserInfoXqResult.DataBean.ListBean> list = bean.getList();
                    adapter.addData(list);
                    // The empty state applies only to page 1. An empty page 1 hides the recycler
                    // area and shows ll_header_no_content. An empty page 3 leaves the list visible
                    // with what is already loaded.
                    if (list.size() == 0 && pn == 1) {
                        noContentLL.setVisibility(View.VISIBLE);
                        rvLL.setVisibility(View.GONE);
                    } else {
                        rvLL.setVisibility(View.VISIBLE);
                        noContentLL.setVisibility(View.GONE);
                    }
                    // Sex code "1" shows 男 and "2" shows 女; null or any other code leaves both
                    // fields blank.
                    if (bean.getUser().getSex() != null) {
                        if (bean.getUser().getSex().equals("1")) {
                            tv_sex.setText("男");
                            tv_sex_no.setText("男");
                        } else if (bean.getUser().getSex().equals("2")) {
                            tv_sex.setText("女");
                            tv_sex_no.setText("女");
                        } else {
                            tv_sex.setText("");
                            tv_sex_no.setText("");
                        }
                    } else {
                        tv_sex.setText("");
                        tv_sex_no.setText("");
                    }
                    tv_address.setText(bean.getUser().getAddress());
                    tv_xingzuo.setText(bean.getUser().getStar());
                    tv_age.setText(bean.getUser().getAge());
                    tv_name.setText(bean.getUser().getName());
                    tv_guanzhu_num.setText(bean.getUser().getAttentioncount());
                    tv_fensi_num.setText(bean.getUser().getFanscount());
                    // Kept so the share button can send the brief later.
                    brief = bean.getUser().getBrief();
                    tv_userjianjie.setText("个人简介：" + bean.getUser().getBrief());

                    tv_address_no.setText(bean.getUser().getAddress());
                    tv_xingzuo_no.setText(bean.getUser().getStar());
                    tv_age_no.setText(bean.getUser().getAge());
                    tv_name_no.setText(bean.getUser().getName());
                    tv_guanzhu_num_no.setText(bean.getUser().getAttentioncount());
                    tv_fensi_num_no.setText(bean.getUser().getFanscount());
                    tv_userjianjie_no.setText("个人简介：" + bean.getUser().getBrief());
                    // is_attention "1" means the signed-in user already follows this profile, so
                    // the followed button replaces the follow button.
                    if (bean.getUser().getIs_attention().equals("1")) {
                        //如果已关注
                        guanzhuLL.setVisibility(View.GONE);
                        guanzhuYesLL.setVisibility(View.VISIBLE);
                    } else {
                        //如果未关注
                        guanzhuLL.setVisibility(View.VISIBLE);
                        guanzhuYesLL.setVisibility(View.GONE);
                    }
                } else {
                    showToast(body.getMsg());
                }
            }

            @Override
            public void onFailure(Call<UserInfoXqResult> call, Throwable t) {
                // Rolls back the page that load-more advanced. For example, if page 3 fails, pn
                // returns to 2, and the next load-more asks for page 3 again. A failed page 1
                // leaves pn at 1.
                if (pn > 1) {
                    UserInfoActivity.this.pn = pn - 1;
                }
                showToast("请检查您的网络!");
            }
        });
    }

    /**
     * Follow toggle for a user: type "1" with the target id as pid, plus the token.
     */
    private void guanzhu(String qid) {
        GuanZhuParams params = new GuanZhuParams();
        params.set_t(getToken());
        params.setType("1");
        params.setPid(qid);
        HomeReposition homeReposition = RetrofitManger.initRetrofit().create(HomeReposition.class);
        homeReposition.guanzhu(params).enqueue(new Callback<GuanZhuResult>() {
            @Override
            public void onResponse(Call<GuanZhuResult> call, Response<GuanZhuResult> response) {
                GuanZhuResult body = response.body();
                if (body.getFlag().equals("0")) {
                    // Status "0" means the user is no longer followed, so the follow button comes
                    // back. Any other status means now followed, and the followed button is shown.
                    if (body.getData().getStatus().equals("0")) {
                        showToast("取消关注成功");
                        guanzhuLL.setVisibility(View.VISIBLE);
                        guanzhuYesLL.setVisibility(View.GONE);
                    } else {
                        showToast("关注成功");
                        guanzhuLL.setVisibility(View.GONE);
                        guanzhuYesLL.setVisibility(View.VISIBLE);
                    }
                    // Both events go to any registered subscribers so that other screens can
                    // update their follow state and counts.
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

    private void startChat(UserInfoResult.DataBean body) {
        UserInfoResult.DataBean.PassBean user = body.getPass();
        // Both the partner id and the name must be non-empty; otherwise nothing happens and no
        // chat opens.
        if (!TextUtils.isEmpty(user.getId()) && !TextUtils.isEmpty(user.getName())) {
            // Registers this activity as RongIM's user info provider with caching on; the same
            // call is repeated inside the null check.
            RongIM.setUserInfoProvider(this, true);
            if (RongIM.getInstance() != null) {
                // Stores the partner under the rongto* keys before the chat opens, so that
                // getUserInfo can answer for the partner when RongIM asks.
                Remember.putString("rongtoid", user.getId());
                Remember.putString("rongtoname", user.getName());
                Remember.putString("rongtoavatar", user.getAvatar());
                RongIM.setUserInfoProvider(this, true);
                // Opens a private chat that targets the partner id, with the partner name as the
                // title.
                RongIM.getInstance().startPrivateChat(this, user.getId(), user.getName());
            }
        }
    }

    /**
     * 设置用户信息的提供者，供 RongIM 调用获取用户名称和头像信息。
     * <p/>
     * getUserInfo(String userId) 根据 userId 去你的用户系统里查询对应的用户信息返回给融云 SDK。
     */
    @Override
    public UserInfo getUserInfo(String userId) {
        // The signed-in user is set as the current user, and the stored chat partner (the rongto*
        // keys written in startChat) is refreshed in the cache. Each id gets its own info; other
        // ids return null.
        UserInfo userInfo = new UserInfo(Remember.getString("rongid", ""),
                Remember.getString("rongname", ""), Uri.parse(Remember.getString("rongavatar", "")));
        // The current user info is set again on every lookup, built from the stored rongid,
        // rongname and rongavatar.
        RongIM.getInstance().setCurrentUserInfo(userInfo);
        if (userId != null && userId.equals(Remember.getString("rongid", ""))) {
            return userInfo;
        }
        Uri uri = Uri.parse(Remember.getString("rongtoavatar", ""));
        RongIM.getInstance().refreshUserInfoCache(new UserInfo(Remember.getString("rongtoid", ""), Remember.getString("rongtoname", ""), uri));
        if (userId == null || !userId.equals(Remember.getString("rongtoid", ""))) {
            return null;
        }
        return new UserInfo(Remember.getString("rongtoid", ""), Remember.getString("rongtoname", ""), uri);
    }
}
