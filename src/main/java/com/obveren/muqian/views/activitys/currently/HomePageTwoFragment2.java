/*
 * Shows a paged list of posts fetched from the server, with pull-to-refresh, load-more, like,
 * report or delete, and follow or unfollow actions, plus a collapsible four-column grid of channel
 * titles. onCreateView inflates the layout and subscribes to EventBus. onViewCreated builds the
 * adapters in initViews and then loads page 1 through initData, so the list adapter exists before
 * any reload. Every reset path, whether an event, a tap on the blank view, a refresh or a follow
 * change, clears the adapter, sets pn back to 1 and reloads, while load-more only advances pn and
 * appends. The flag and height fields carry the expand or collapse state of the grid between calls
 * to jisuanheight.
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

/**
 * Each action on a row goes through the listeners set on HomePageTwoAdapter3 in initViews, and
 * each list reload goes through initData.
 */
public class HomePageTwoFragment2 extends CustomBaseFragment{

    @BindView(R.id.mPullableRecyclerView)
    PullableRecyclerView mEasyRecylerView;
    @BindView(R.id.mPullToRefreshLayout)
    PullToRefreshLayout pulllayout;
    @BindView(R.id.ll_kongbai)
    LinearLayout llKongbai;
    @BindView(R.id.iv_kongbai)
    ImageView ivKongbai;
    @BindView(R.id.tv_kongbai)
    TextView tvKongbai;
    QuxiaoguanzhuWindow quxiaoguanzhuWindow;
    private View view;
    private HomePageTwoAdapter3 adapter;
    /**
     * Toggle for the channel grid: true means the next tap expands it, false means the next tap
     * collapses it back to height.
     */
    private boolean flag=true;
    /**
     * Page number sent to the server, starting at 1; it is reset to 1 on every full reload and
     * incremented only by load-more.
     */
    private int pn=1;
    private String jingdu;
    private String weidu;
    @BindView(R.id.ll_heard)
    LinearLayout ll_heard;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.mEasyRecylerView)
    EasyRecylerView mRecylerView;
    @BindView(R.id.ll_gengduo)
    LinearLayout llGengduo;
    private ShaiXuanAdapter shaiXuanAdapter;
    private List<ChannelListResult.DataBean.ListBean.ChannelBean> json;
    /**
     * Collapsed height of the grid container, read once from its layout params in initViews and
     * used as the height of one row when expanding.
     */
    private int height;
    @BindView(R.id.iv_zhpx)
    ImageView ivZhpx;
    @BindView(R.id.tv_zhpx)
    TextView tvZhpx;
    @BindView(R.id.iv_juli)
    ImageView ivJuli;
    @BindView(R.id.tv_juli)
    TextView tvJuli;
    @BindView(R.id.iv_liulanliang)
    ImageView ivLiulanliang;
    @BindView(R.id.tv_liulanliang)
    TextView tvLiulanliang;
    @BindView(R.id.iv_hongbao)
    ImageView ivHongbao;
    @BindView(R.id.tv_hongbao)
    TextView tvHongbao;
    @BindView(R.id.iv_gengduo)
    ImageView ivGengduo;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_homepagetwo_new, container, false);
        ButterKnife.bind(this, view);
        // The isRegistered check avoids a second registration when the view is inflated again for
        // the same fragment instance; the matching unregister happens only in onDestroy.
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
     * Each of the three event handlers does a full reload of page 1, and each relies on the
     * adapter created in initViews.
     */
    @Subscribe
    public void onFaBu(OnFaBuMsg msg) {
        adapter.clear();
        pn=1;
        initData(pn);
    }
    @Subscribe
    public void onEvent(HomepageMsg1 msg1) {
        adapter.clear();
        pn=1;
        initData(pn);
    }
    @Subscribe
    public void onEvents(GuanZhuMsg msg1) {
        adapter.clear();
        pn=1;
        initData(pn);
    }
    public static HomePageTwoFragment2 newInstance() {
        HomePageTwoFragment2 fragment = new HomePageTwoFragment2();
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These two location values are stored in fields here, but the request in initData reads
        // its latitude and longitude from other Remember keys.
        weidu = Remember.getString("map_dimension", "");
        jingdu = Remember.getString("map_accuracy", "");
        ll_heard.setVisibility(View.GONE);
        // initViews must run before adapter.clear, because it is what creates the adapter.
        initViews();
        adapter.clear();
        initData(1);

        // A tap on the blank placeholder retries the load from page 1.
        llKongbai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adapter.clear();
                pn=1;
                initData(pn);
            }
        });
    }

    /**
     * Fetches page i asynchronously and appends the result to the adapter, so callers clear the
     * adapter first when they want a fresh list rather than another page.
     */
    private void initData(final int i) {
        GuanZhuListParams params = new GuanZhuListParams();
        params.set_t(getToken());
        params.setPn(""+i);
        params.setLat(Remember.getString("aaaaaaaaaa", ""));
        params.setLng(Remember.getString("ooooooooooo", ""));
        HomeReposition h = RetrofitManger.initRetrofit().create(HomeReposition.class);
        Call<GuanZhuListResult> call = h.tuiguanglist(params);
        call.enqueue(new Callback<GuanZhuListResult>() {
            @Override
            public void onResponse(Call<GuanZhuListResult> call, Response<GuanZhuListResult> response) {

                GuanZhuListResult body = response.body();
                DialogManager.dimissDialog();
                // Success requires a non-null body whose flag is "0"; any other response shows the
                // blank placeholder, whatever page was asked for.
                if (body != null && body.getFlag().equals("0")) {
                    List<GuanZhuListResult.DataBean.ListBean>list= body.getData().getList();
                    // An empty page shows the placeholder only when it is page 1; an empty later
                    // page, for example from load-more past the end, leaves the current rows and
                    // the placeholder state unchanged.
                    if (list.size() == 0) {
                        if (i == 1) {
                            llKongbai.setVisibility(View.VISIBLE);
                            ivKongbai.setImageResource(R.mipmap.guanzhukongbai3x);
                            tvKongbai.setText("暂无关注");
                        }
                    } else {
                        llKongbai.setVisibility(View.GONE);
                    }
                    // The list is appended even when empty, so on page 2 and beyond the existing
                    // rows stay in place.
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

    private void initViews() {
        adapter = new HomePageTwoAdapter3(getActivity());
        mEasyRecylerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mEasyRecylerView.setAdapter(adapter);
        // Both gestures wait 500 ms and then end the pull animation before the request is sent, so
        // the spinner closes before the new data arrives.
        pulllayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                pulllayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Refresh discards the current rows and restarts from page 1, so the
                        // response replaces the list instead of adding to it.
                        adapter.clear();
                        pulllayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                        pn = 1;
                        initData(pn);
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                pulllayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pulllayout.refreshFinish(PullToRefreshLayout.DONE);
                        // Load-more keeps the existing rows and asks for the next page, which
                        // initData then appends.
                        pn++;
                        initData(pn);
                    }
                }, 500);
            }
        });

        adapter.setOnZanClickListener(new OnClickListener() {
            @Override
            public void onClick(int position) {
                // Liking requires a stored login flag; without it the user is sent to the login
                // screen with the pop animation.
                boolean status = Remember.getBoolean("login_status", false);
                if (status == true) {
                    // The row's id is sent to the server, and the position is passed along so that
                    // only that row is updated in fabulous.
                    fabulous(adapter.getList().get(position).getId(), position);
                } else {
                    startActivity(new Intent(getActivity(),
                            LoginOrRegistActivity.class));
                    getActivity().overridePendingTransition(R.anim.live_pop_show,
                            R.anim.live_pop_hide);
                }
            }
        });
        adapter.setOnJuBaoClickListener(new OnClickListener() {
            @Override
            public void onClick(final int position) {
                String rongid = Remember.getString("rongid", "");
                // When the post's userid matches the stored rongid, the post counts as the current
                // user's own, and the button offers deletion instead of a report.
                if (rongid.equals(adapter.getList().get(position).getUserid())) {
                    DiaLogUtils.showDialog(getActivity(), "温馨提示", "确定要删除吗", "确定", new DiaLogUtils.OnOKClickLisenter() {
                        @Override
                        public void OnClick() {
                            // After a successful delete the whole list is reloaded from page 1
                            // rather than the single row being removed.
                            new FollowUtils().delete(getContext(), getToken(), adapter.getList().get(position).getId(), new QuxiaoguanzhuWindow.OnCallBack() {
                                @Override
                                public void onSuccess(String status) {
                                    adapter.clear();
                                    pn = 1;
                                    initData(pn);
                                }
                            });
                        }

                        @Override
                        public void dismiss() {

                        }
                    });

                } else {
                    String type = adapter.getList().get(position).getType();
                    Intent intent = new Intent(getActivity(), JubaoActivity.class);
                    intent.putExtra("qid", adapter.getList().get(position).getId());
                    // Item types "2" and "3" are reported with type "2", and every other type with
                    // type "1"; for example, a type "3" item opens the report screen with type
                    // "2".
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
            public void onClick(int position) {
                //置顶
            }
        });
        adapter.setOnGuanZhuClickListener(new OnClickListener() {
            @Override
            public void onClick(final int position) {
                boolean status = Remember.getBoolean("login_status", false);
                if (status == true) {
                    GuanZhuListResult.DataBean.ListBean item = adapter.getList().get(position);
                    // For types "2" and "3" the follow target is the item's shop, sent with kind
                    // "2", while other items target the posting user, sent with kind "1".
                    if (item.getType().equals("2") || item.getType().equals("3")) {
                        // An is_attention value of "1" opens the window in unfollow mode, and any
                        // other value opens it in follow mode.
                        if (item.getIs_attention().equals("1")) {
                            quxiaoguanzhuWindow = new QuxiaoguanzhuWindow(getActivity(), QuxiaoguanzhuWindow.QUXIAOGUANZHU, getToken(), "2", item.getShop().getId(), new QuxiaoguanzhuWindow.OnCallBack() {
                                @Override
                                public void onSuccess(String status) {
                                    adapter.clear();
                                    pn = 1;
                                    initData(pn);
                                    // After a follow change the list is reloaded and UserInfoMsg
                                    // is posted, so other subscribers can refresh their user data.
                                    EventBus.getDefault().post(new UserInfoMsg());
                                }
                            });
                            // The popup is anchored to the user_info view found in this fragment's
                            // root view and is shown at the bottom centre.
                            quxiaoguanzhuWindow.showAtLocation((View) view.findViewById(R.id.user_info), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        } else {
                            quxiaoguanzhuWindow = new QuxiaoguanzhuWindow(getActivity(), QuxiaoguanzhuWindow.GUANZHU, getToken(), "2", item.getShop().getId(), new QuxiaoguanzhuWindow.OnCallBack() {
                                @Override
                                public void onSuccess(String status) {
                                    adapter.clear();
                                    pn = 1;
                                    initData(pn);
                                    EventBus.getDefault().post(new UserInfoMsg());
                                }
                            });
                            quxiaoguanzhuWindow.showAtLocation((View) view.findViewById(R.id.user_info), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        }

                    } else {
                        if (item.getIs_attention().equals("1")) {
                            quxiaoguanzhuWindow = new QuxiaoguanzhuWindow(getActivity(), QuxiaoguanzhuWindow.QUXIAOGUANZHU, getToken(), "1", item.getUserid(), new QuxiaoguanzhuWindow.OnCallBack() {
                                @Override
                                public void onSuccess(String status) {
                                    adapter.clear();
                                    pn = 1;
                                    initData(pn);
                                    EventBus.getDefault().post(new UserInfoMsg());
                                }
                            });
                            quxiaoguanzhuWindow.showAtLocation((View) view.findViewById(R.id.user_info), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        } else {
                            quxiaoguanzhuWindow = new QuxiaoguanzhuWindow(getActivity(), QuxiaoguanzhuWindow.GUANZHU, getToken(), "1", item.getUserid(), new QuxiaoguanzhuWindow.OnCallBack() {
                                @Override
                                public void onSuccess(String status) {
                                    adapter.clear();
                                    pn = 1;
                                    initData(pn);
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


        // The cast assumes that rl sits inside a LinearLayout; its current height becomes the
        // one-row baseline for jisuanheight.
        LinearLayout.LayoutParams mRecylerViewLayoutParams = (LinearLayout.LayoutParams) rl.getLayoutParams();
        height = mRecylerViewLayoutParams.height;
        List<String> shaixuanlist = new ArrayList<>();
        // If json is null, no titles are added and the more button keeps its visibility from the
        // layout.
        if (json != null) {
            // The more button appears only when there are more than five channels; for example,
            // six channels make it visible and five hide it.
            if (json.size() > 5) {
                llGengduo.setVisibility(View.VISIBLE);
            } else {
                llGengduo.setVisibility(View.GONE);
            }
            for (int i = 0; i < json.size(); i++) {
                shaixuanlist.add(json.get(i).getTitle());
            }
        }
        // The grid uses four columns, which is the divisor jisuanheight uses to count rows.
        mRecylerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        shaiXuanAdapter = new ShaiXuanAdapter(getActivity());
        mRecylerView.setAdapter(shaiXuanAdapter);
        shaiXuanAdapter.addData(shaixuanlist);
        llGengduo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jisuanheight();
            }
        });


    }

    /**
     * Simple adapter for the channel grid: it keeps a list of titles and binds each title to the
     * tv_title view of an item_shaixuan row.
     */
    class ShaiXuanAdapter extends RecyclerView.Adapter<ShaiXuanAdapter.ShaiXuanHolder> {
        private Context context;
        private List<String> list;

        public ShaiXuanAdapter(Context context) {
            this.context = context;
            this.list = new ArrayList<>();
        }

        /**
         * Appends to the existing titles instead of replacing them, then redraws every row.
         */
        public void addData(List<String> list) {
            this.list.addAll(list);
            notifyDataSetChanged();
        }

        public void clear() {
            this.list.clear();
            notifyDataSetChanged();

        }

        @Override
        public ShaiXuanHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(context).inflate(R.layout.item_shaixuan, parent, false);
            ShaiXuanHolder vh = new ShaiXuanHolder(v);
            return vh;
        }

        @Override
        public void onBindViewHolder(final ShaiXuanHolder holder, int position) {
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
                tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            }
        }

    }

    /**
     * Sends a like request for post id and, on success, updates row i in place through adapter.zan
     * without reloading the list.
     */
    private void fabulous(String id, final int i) {
        FabulousParams params = new FabulousParams();
        params.set_t(getToken());
        params.setQid(id);
        HomeReposition h = RetrofitManger.initRetrofit().create(HomeReposition.class);
        Call<FabulousResult> call = h.fabulous(params);
        call.enqueue(new Callback<FabulousResult>() {
            @Override
            public void onResponse(Call<FabulousResult> call, Response<FabulousResult> response) {

                FabulousResult body = response.body();
                // A null body is treated as a network problem, and the method returns before the
                // flag is read.
                if (body == null) {
                    showToast("请检查您的网络!");
                    return;
                }
                if (body.getFlag().equals("0")) {
                    adapter.zan(i);
                } else {
                    // A non-"0" flag shows the server's own message instead of a generic error.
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
     * Expands or collapses the channel grid container on alternate calls, with the expanded height
     * set to whole rows of four and capped at five rows.
     */
    private void jisuanheight() {
        LinearLayout.LayoutParams mRecylerViewLayoutParams = (LinearLayout.LayoutParams) rl.getLayoutParams();
        if (flag) {
            flag = false;
            // The item count decides the number of rows: i is the number of full rows, and a
            // remainder adds one more row.
            int count = shaiXuanAdapter.getItemCount();
            int i = count / 4;
            if (count != 0) {
                // Four or fewer items, or none at all, keep the one-row height, so expanding a
                // single row changes nothing visible.
                if (count <= 4) {
                    mRecylerViewLayoutParams.height = height;
                } else {
                    // For example, 8 items give i = 2 and no remainder, so height times 2; 10
                    // items give i = 2 with remainder 2, so height times 3.
                    if (i < 5) {
                        if (count % 4 == 0) {
                            mRecylerViewLayoutParams.height = height * i;
                        } else {
                            mRecylerViewLayoutParams.height = height * (i + 1);
                        }
                    } else {
                        // With i at 5 or more, for example 25 items giving i = 6, the height is
                        // capped at five rows and the extra items must scroll.
                        mRecylerViewLayoutParams.height = height * 5;
                    }

                }

            } else {
                mRecylerViewLayoutParams.height = height;
            }

            rl.setLayoutParams(mRecylerViewLayoutParams);


        } else {
            // The collapse step always goes back to the one-row baseline saved in initViews.
            flag = true;
            mRecylerViewLayoutParams.height = height;
            rl.setLayoutParams(mRecylerViewLayoutParams);
        }
    }

}
