/*
 * Shows a paged list of followed posts fetched from the server through HomeReposition.guanzhulist,
 * with pull-to-refresh, load-more, like, delete-or-report and follow/unfollow actions on each row,
 * plus a four-column filter grid that expands and collapses. The page counter pn and the row
 * adapter are shared by every path that reloads the list. Each full reload clears the adapter,
 * sets pn to 1 and requests page 1; load-more appends the next page. EventBus messages and
 * successful follow or delete actions trigger the same full reload. onCreateView binds the views
 * and registers for events, and onViewCreated builds the adapters before the first request.
 */
package com.obveren.muqian.views.activitys.currently;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hellosliu.easyrecyclerview.EasyRecylerView;
import com.tumblr.remember.Remember;
import com.obveren.muqian.R;
import com.obveren.muqian.domain.event.GuanZhuMsg;
import com.obveren.muqian.domain.event.HomepageMsg1;
import com.obveren.muqian.domain.event.OnFaBuMsg;
import com.obveren.muqian.domain.event.UserInfoMsg;
import com.obveren.muqian.domain.params.FabulousParams;
import com.obveren.muqian.domain.params.GuanZhuListParams;
import com.obveren.muqian.domain.result.ChannelListResult;
import com.obveren.muqian.domain.result.FabulousResult;
import com.obveren.muqian.domain.result.GuanZhuListResult;
import com.obveren.muqian.reposition.HomeReposition;
import com.obveren.muqian.utils.FollowUtils;
import com.obveren.muqian.utils.OnClickListener;
import com.obveren.muqian.utils.QuxiaoguanzhuWindow;
import com.obveren.muqian.utils.pullabl.PullToRefreshLayout;
import com.obveren.muqian.utils.pullabl.PullableRecyclerView;
import com.obveren.muqian.views.activitys.user.LoginOrRegistActivity;
import com.obveren.myutils.base.custom.CustomBaseFragment;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.manager.DialogManager;
import com.obveren.myutils.tool.DiaLogUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomePageTwoFragment extends CustomBaseFragment {

    @BindView(R.id.mEasyRecylerView)
    EasyRecylerView mRecylerView;
    private HomePageTwoAdapter2 adapter;
    private ShaiXuanAdapter shaiXuanAdapter;
    /**
     * True while the filter area is collapsed; jisuanheight flips it on every tap of the expand
     * control.
     */
    private boolean flag = true;
    /**
     * Collapsed height of rl, captured once in initViews; jisuanheight uses it both as the one-row
     * size and as the height per grid row when expanded.
     */
    private int height;
    @BindView(R.id.ll_gengduo)
    LinearLayout llGengduo;
    /**
     * Channel entries whose titles fill the filter grid; initViews reads it only when it is
     * non-null, and more than five entries shows the expand control.
     */
    private List<ChannelListResult.DataBean.ListBean.ChannelBean> json;

    //筛选泡泡
    @BindView(R.id.rl)
    RelativeLayout rl;  //最外面的一层
    @BindView(R.id.iv_zhpx)
    ImageView ivZhpx; //综合排序图标
    @BindView(R.id.tv_zhpx)
    TextView tvZhpx; //综合排序
    @BindView(R.id.iv_juli)
    ImageView ivJuli; //距离图标
    @BindView(R.id.tv_juli)
    TextView tvJuli; //距离
    @BindView(R.id.iv_liulanliang)
    ImageView ivLiulanliang; //浏览量图标
    @BindView(R.id.tv_liulanliang)
    TextView tvLiulanliang; //浏览量

    //红包
    @BindView(R.id.iv_hongbao)
    ImageView ivHongbao; //红包图标
    @BindView(R.id.tv_hongbao)
    TextView tvHongbao; //红包

    @BindView(R.id.iv_gengduo)
    ImageView ivGengduo; //展开或收缩图标
    @BindView(R.id.ll_heard)
    LinearLayout ll_heard;
    /**
     * A new popup is created on each follow tap and overwrites this reference.
     */
    QuxiaoguanzhuWindow quxiaoguanzhuWindow;
    @BindView(R.id.mPullableRecyclerView)
    PullableRecyclerView mEasyRecylerView;
    @BindView(R.id.mPullToRefreshLayout)
    PullToRefreshLayout pulllayout;
    /**
     * Root view kept so the follow popup can be anchored on its user_info child.
     */
    private View view;
    @BindView(R.id.ll_kongbai)
    LinearLayout llKongbai;
    @BindView(R.id.iv_kongbai)
    ImageView ivKongbai;
    @BindView(R.id.tv_kongbai)
    TextView tvKongbai;
    /**
     * Number of the last page requested: 1 after any full reload, raised by one on each load-more,
     * so after the first page the next load-more asks for page 2.
     */
    private int pn = 1;
    private String weidu;
    private String jingdu;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_homepagetwo_new, container, false);
        ButterKnife.bind(this, view);
        // The guard avoids registering twice, which EventBus rejects with an exception, when the
        // view is rebuilt while the fragment instance is still alive; unregistering happens only
        // in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * After a publish event, the whole list is rebuilt from page 1; clearing first keeps page 1
     * from being appended after the old rows.
     */
    @Subscribe
    public void onFaBu(OnFaBuMsg msg) {
        adapter.clear();
        pn = 1;
        initData(1);
    }

    /**
     * Same full reload from page 1 as onFaBu, for this message type.
     */
    @Subscribe
    public void onEvent(HomepageMsg1 msg1) {
        adapter.clear();
        pn = 1;
        initData(1);
    }

    /**
     * Same full reload from page 1, for this message type.
     */
    @Subscribe
    public void onEvents(GuanZhuMsg msg1) {
        adapter.clear();
        pn = 1;
        initData(1);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Stored map coordinates, read on each view creation, with an empty string when nothing is
        // stored.
        weidu = Remember.getString("map_dimension", "");
        jingdu = Remember.getString("map_accuracy", "");
        ll_heard.setVisibility(View.GONE);
        // initViews creates the adapter, so it must run before adapter.clear() below or that call
        // would hit a null adapter.
        initViews();
        adapter.clear();
        initData(1);
        // Tapping the empty-state placeholder retries the list from page 1.
        llKongbai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.clear();
                pn = 1;
                initData(1);
            }
        });
    }

    /**
     * Requests page i and appends its rows to the adapter, so callers clear the adapter first when
     * i is 1. A page-1 empty list shows the empty placeholder; an empty later page leaves the
     * placeholder as it was; a non-empty page hides it. A null body, a flag other than "0" or a
     * network failure shows the placeholder without removing rows already loaded.
     */
    private void initData(final int i) {
        GuanZhuListParams params = new GuanZhuListParams();
        params.set_t(getToken());
        params.setPn(i + "");
        params.setLat(Remember.getString("aaaaaaaaaa", ""));
        params.setLng(Remember.getString("ooooooooooo", ""));
        final HomeReposition h = RetrofitManger.initRetrofit().create(HomeReposition.class);
        Call<GuanZhuListResult> guanZhuListResultCall = h.guanzhulist(params);
        guanZhuListResultCall.enqueue(new Callback<GuanZhuListResult>() {
            @Override
            public void onResponse(Call<GuanZhuListResult> call, Response<GuanZhuListResult> response) {
                GuanZhuListResult body = response.body();
                // Any loading dialog is dismissed before the body is inspected, so it closes on
                // every response.
                DialogManager.dimissDialog();
                // Flag "0" marks a successful response; the null check comes first so a body-less
                // response falls to the placeholder branch instead of throwing.
                if (body != null && body.getFlag().equals("0")) {
                    List<GuanZhuListResult.DataBean.ListBean> list = body.getData().getList();
                    if (list.size() == 0) {
                        if (i == 1) {
                            llKongbai.setVisibility(View.VISIBLE);
                            ivKongbai.setImageResource(R.mipmap.guanzhukongbai3x);
                            tvKongbai.setText("暂无关注");
                        }
                    } else {
                        llKongbai.setVisibility(View.GONE);
                    }
                    adapter.addData(list);
                } else {
                    llKongbai.setVisibility(View.VISIBLE);
                    ivKongbai.setImageResource(R.mipmap.guanzhukongbai3x);
                    tvKongbai.setText("暂无关注");
                }
            }

            @Override
            public void onFailure(Call<GuanZhuListResult> call, Throwable t) {
                DialogManager.dimissDialog();
                llKongbai.setVisibility(View.VISIBLE);
                ivKongbai.setImageResource(R.mipmap.guanzhukongbai3x);
                tvKongbai.setText("暂无关注");
            }
        });
    }

    /**
     * Sets up the row list, its refresh and load-more handling, the four row click actions and the
     * filter grid.
     */
    private void initViews() {
        adapter = new HomePageTwoAdapter2(getActivity());
        mEasyRecylerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mEasyRecylerView.setAdapter(adapter);
        pulllayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
                // Refresh waits 500 ms, clears the rows, ends the pull animation with SUCCEED and
                // reloads page 1.
                pulllayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        adapter.clear();
                        pulllayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                        pn = 1;
                        initData(1);
                    }
                }, 500);

            }

            @Override
            public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
                // Load-more waits 500 ms, ends the animation with DONE, then advances pn before
                // requesting, so the request asks for the page after the last one fetched.
                pulllayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pulllayout.refreshFinish(PullToRefreshLayout.DONE);
                        pn += 1;
                        initData(pn);
                    }
                }, 500);

            }
        });
        // Liking needs login_status true in stored preferences; otherwise the login screen opens
        // with the pop animation and nothing is sent.
        adapter.setOnZanClickListener(new OnClickListener() {
            @Override
            public void onClick(final int position) {
                boolean aBoolean = Remember.getBoolean("login_status", false);
                if (aBoolean) {
                    // The server call takes the post id of the tapped row; the position is passed
                    // along so only that row is updated on success.
                    fabulous(adapter.getList().get(position).getId(), position);
                } else {
                    startActivity(new Intent(getActivity(), LoginOrRegistActivity.class));
                    getActivity().overridePendingTransition(R.anim.live_pop_show, R.anim.live_pop_hide);
                }

            }
        });
        adapter.setOnJuBaoClickListener(new OnClickListener() {

            @Override
            public void onClick(final int position) {
                // When the stored rongid equals the row's user id, the post is the viewer's own,
                // so the action becomes delete with confirmation; any other post opens the report
                // screen.
                String rongid = Remember.getString("rongid", "");
                if (rongid.equals(adapter.getList().get(position).getUserid())) {

                    DiaLogUtils.showDialog(getActivity(), "温馨提示", "确定要删除吗", "确定", new DiaLogUtils.OnOKClickLisenter() {
                        @Override
                        public void OnClick() {
                            // A successful delete reloads the whole list from page 1, since the
                            // row positions change.
                            new FollowUtils().delete(getContext(), getToken(), adapter.getList().get(position).getId(), new QuxiaoguanzhuWindow.OnCallBack() {
                                @Override
                                public void onSuccess(String s) {
                                    adapter.clear();
                                    pn=1;
                                    initData(1);
                                }
                            });
                        }

                        @Override
                        public void dismiss() {

                        }
                    });
                } else {
                    // The report screen gets the post id and type "2" for post types "2" and "3"
                    // (the same types whose follow action targets the row's shop), "1" for all
                    // others.
                    String type = adapter.getList().get(position).getType();
                    Intent intent = new Intent(getActivity(), JubaoActivity.class);
                    intent.putExtra("qid", adapter.getList().get(position).getId());
                    if (type.equals("2") || type.equals("3")) {
                        intent.putExtra("type", "2");
                    } else {
                        intent.putExtra("type", "1");
                    }
                    startActivity(intent);
                }
            }
        });
        adapter.setOnZhidingClickListener(new OnClickListener() {
            @Override
            public void onClick(final int position) {

            }

        });
        // Follow and unfollow require login. Post types "2" and "3" act on the row's shop id with
        // target kind "2"; other types act on the row's user id with kind "1". is_attention "1"
        // opens the popup in unfollow mode, any other value in follow mode.
        adapter.setOnGuanZhuClickListener(new OnClickListener() {
            @Override
            public void onClick(final int position) {
                boolean aBoolean = Remember.getBoolean("login_status", false);
                if (aBoolean) {
                    if (!adapter.getList().get(position).getType().equals("2") && !adapter.getList().get(position).getType().equals("3")) {
                        if (adapter.getList().get(position).getIs_attention().equals("1")) {
                            // On success the list is reloaded from page 1 and UserInfoMsg is
                            // posted so other subscribers can refresh the user's data.
                            quxiaoguanzhuWindow = new QuxiaoguanzhuWindow(getActivity(), QuxiaoguanzhuWindow.QUXIAOGUANZHU, getToken(), "1", adapter.getList().get(position).getUserid(), new QuxiaoguanzhuWindow.OnCallBack() {
                                @Override
                                public void onSuccess(String s) {
                                    adapter.clear();
                                    pn = 1;
                                    initData(1);
                                    EventBus.getDefault().post(new UserInfoMsg());
                                }
                            });
                            // The popup is shown at the bottom centre, anchored on the user_info
                            // view inside this fragment's root.
                            quxiaoguanzhuWindow.showAtLocation((View) view.findViewById(R.id.user_info), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        } else {
                            quxiaoguanzhuWindow = new QuxiaoguanzhuWindow(getActivity(), QuxiaoguanzhuWindow.GUANZHU, getToken(), "1", adapter.getList().get(position).getUserid(), new QuxiaoguanzhuWindow.OnCallBack() {
                                @Override
                                public void onSuccess(String s) {
                                    adapter.clear();
                                    pn = 1;
                                    initData(1);
                                    EventBus.getDefault().post(new UserInfoMsg());
                                }
                            });
                            quxiaoguanzhuWindow.showAtLocation((View) view.findViewById(R.id.user_info), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        }
                    } else {
                        if (adapter.getList().get(position).getIs_attention().equals("1")) {
                            quxiaoguanzhuWindow = new QuxiaoguanzhuWindow(getActivity(), QuxiaoguanzhuWindow.QUXIAOGUANZHU, getToken(), "2", adapter.getList().get(position).getShop().getId(), new QuxiaoguanzhuWindow.OnCallBack() {
                                @Override
                                public void onSuccess(String s) {
                                    adapter.clear();
                                    pn = 1;
                                    initData(1);
                                    EventBus.getDefault().post(new UserInfoMsg());
                                }
                            });
                            quxiaoguanzhuWindow.showAtLocation((View) view.findViewById(R.id.user_info), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        } else {
                            quxiaoguanzhuWindow = new QuxiaoguanzhuWindow(getActivity(), QuxiaoguanzhuWindow.GUANZHU, getToken(), "2", adapter.getList().get(position).getShop().getId(), new QuxiaoguanzhuWindow.OnCallBack() {
                                @Override
                                public void onSuccess(String s) {
                                    adapter.clear();
                                    pn = 1;
                                    initData(1);
                                    EventBus.getDefault().post(new UserInfoMsg());
                                }
                            });
                            quxiaoguanzhuWindow.showAtLocation((View) view.findViewById(R.id.user_info), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        }
                    }
                } else {
                    startActivity(new Intent(getActivity(), LoginOrRegistActivity.class));
                    getActivity().overridePendingTransition(R.anim.live_pop_show, R.anim.live_pop_hide);
                }


            }

        });


        //筛选泡泡
        LinearLayout.LayoutParams mRecylerViewLayoutParams = (LinearLayout.LayoutParams) rl.getLayoutParams();
        // Read before any expansion, so it holds the collapsed height from the layout.
        height = mRecylerViewLayoutParams.height;
        List<String> shaixuanlist = new ArrayList<>();
        // With json null the grid stays empty and llGengduo keeps the visibility set in the
        // layout.
        if (json!=null){
            if (json.size() > 5) {
                llGengduo.setVisibility(View.VISIBLE);
            } else {
                llGengduo.setVisibility(View.GONE);
            }
            for (int i = 0; i < json.size(); i++) {
                shaixuanlist.add(json.get(i).getTitle());
            }
        }
        // Four columns here match the divisor of 4 used in jisuanheight to count rows.
        mRecylerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        shaiXuanAdapter = new ShaiXuanAdapter(getActivity());
        mRecylerView.setAdapter(shaiXuanAdapter);
        shaiXuanAdapter.addData(shaixuanlist);
        // Each tap on the expand control toggles the filter area between one row and its expanded
        // height.
        llGengduo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jisuanheight();
            }
        });
    }

    //点赞
    private void fabulous(String qid, final int position) {
        FabulousParams params = new FabulousParams();
        params.set_t(getToken());
        params.setQid(qid);
        final HomeReposition h = RetrofitManger.initRetrofit().create(HomeReposition.class);
        Call<FabulousResult> fabulousResultCall = h.fabulous(params);
        fabulousResultCall.enqueue(new Callback<FabulousResult>() {
            @Override
            public void onResponse(Call<FabulousResult> call, Response<FabulousResult> response) {
                FabulousResult body = response.body();
                if (body == null) {
                    showToast("请检查您的网络!");
                    return;
                }
                if (body.getFlag().equals("0")) {
                    adapter.zan(position);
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
     * Toggles rl between collapsed and expanded. Expanding sets the height to rows times the
     * collapsed height, capped at five rows. For example, 10 items give hang 2 with remainder 2,
     * so 3 rows; 8 items give exactly 2 rows; 20 or more items give hang 5 or more, so the cap of
     * 5 rows applies. Zero to four items stay at one row. Collapsing always restores the saved
     * height.
     */
    private void jisuanheight() {
        LinearLayout.LayoutParams mRecylerViewLayoutParams = (LinearLayout.LayoutParams) rl.getLayoutParams();
        if (flag) {
            flag = false;
            int itemCount = shaiXuanAdapter.getItemCount();
            int hang = itemCount / 4;
            if (itemCount != 0) {
                if (itemCount <= 4) {
                    mRecylerViewLayoutParams.height = height;
                } else if (hang < 5) {
                    // A partial last row still needs a full row of height, hence hang + 1 when the
                    // count is not a multiple of 4.
                    if (itemCount % 4 == 0) {
                        mRecylerViewLayoutParams.height = height * hang;
                    } else {
                        mRecylerViewLayoutParams.height = height * (hang + 1);
                    }
                } else {
                    mRecylerViewLayoutParams.height = height * 5;
                }

            } else {
                mRecylerViewLayoutParams.height = height;
            }
            // Setting the params again makes rl lay out with the changed height.
            rl.setLayoutParams(mRecylerViewLayoutParams);
        } else {
            flag = true;
            mRecylerViewLayoutParams.height = height;
            rl.setLayoutParams(mRecylerViewLayoutParams);
        }
    }


    /**
     * Builds the fragment with no arguments; all state is set up in the lifecycle methods.
     */
    public static HomePageTwoFragment newInstance() {
        HomePageTwoFragment fragment = new HomePageTwoFragment();
        return fragment;
    }

    /**
     * Grid adapter holding the filter titles as plain strings, one cell per title.
     */
    class ShaiXuanAdapter extends RecyclerView.Adapter<ShaiXuanAdapter.ShaiXuanHolder> {

        private Context context;
        private List<String> list;

        public ShaiXuanAdapter(Context context) {
            this.context = context;
            list = new ArrayList<>();
        }

        /**
         * Appends without removing duplicates, so a second call adds the titles again unless clear
         * is called first.
         */
        public void addData(List<String> strings) {
            list.addAll(strings);
            notifyDataSetChanged();
        }

        public void clear() {
            list.clear();
            notifyDataSetChanged();
        }

        @Override
        public ShaiXuanHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_shaixuan, parent, false);
            ShaiXuanHolder shaiXuanHolder = new ShaiXuanHolder(view);
            return shaiXuanHolder;
        }

        @Override
        public void onBindViewHolder(ShaiXuanHolder holder, int position) {
            // Each cell shows only the title at its position.
            holder.tv_title.setText(list.get(position));
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class ShaiXuanHolder extends RecyclerView.ViewHolder {

            TextView tv_title;

            public ShaiXuanHolder(View itemView) {
                super(itemView);
                tv_title = itemView.findViewById(R.id.tv_title);
            }
        }
    }
}
