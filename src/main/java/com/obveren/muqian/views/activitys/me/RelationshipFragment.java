/*
 * Shows one relationship list, chosen by the int type given to newInstance, in a pull-to-refresh
 * RecyclerView backed by RelationshipAdapter. onViewCreated reads the type, builds the views and
 * the adapter, and then calls initData. initData asks MeReposition.gxList for the list and either
 * appends the result or shows a per-type empty placeholder. Every reload path (placeholder tap,
 * pull-down refresh, follow or unfollow success) clears the adapter first, because initData only
 * appends. Tapping a row's follow button opens a QuxiaoguanzhuWindow in follow or unfollow mode,
 * based on that entry's is_attention value.
 */
package com.obveren.muqian.views.activitys.me;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obveren.muqian.R;
import com.obveren.muqian.domain.event.UserInfoMsg;
import com.obveren.muqian.domain.params.GuanXiListParams;
import com.obveren.muqian.domain.params.GuanZhuParams;
import com.obveren.muqian.domain.result.GuanXiResult;
import com.obveren.muqian.domain.result.GuanZhuResult;
import com.obveren.muqian.reposition.HomeReposition;
import com.obveren.muqian.reposition.MeReposition;
import com.obveren.muqian.utils.OnClickListener;
import com.obveren.muqian.utils.QuxiaoguanzhuWindow;
import com.obveren.muqian.utils.pullabl.PullToRefreshLayout;
import com.obveren.muqian.utils.pullabl.PullableRecyclerView;
import com.obveren.myutils.base.custom.CustomBaseFragment;
import com.obveren.myutils.http.RetrofitManger;

import de.greenrobot.event.EventBus;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RelationshipFragment extends CustomBaseFragment {

    @BindView(R.id.iv_kongbai)
    ImageView ivKongbai;
    @BindView(R.id.tv_kongbai)
    TextView tvKongbai;
    @BindView(R.id.ll_kongbai)
    LinearLayout llKongbai;
    @BindView(R.id.mPullToRefreshLayout)
    PullToRefreshLayout pulllayout;
    @BindView(R.id.mPullableRecyclerView)
    PullableRecyclerView mEasyRecylerView;
    /**
     * Created in initViews and used by initData's callback and by every click handler, so
     * initViews has to run before the first initData.
     */
    private RelationshipAdapter adapter;
    private View view;
    /**
     * Read from the "type" argument. It is also passed to the adapter as a string, so 1 becomes
     * "1", and istype uses it to pick the placeholder.
     */
    private int type;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_relationship, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reads the value that newInstance stored under the key "type".
        type = getArguments().getInt("type");
        initViews(view);
        initData(type);
    }

    private void initViews(final View view) {
        // Tapping the empty placeholder retries the load from an empty list.
        llKongbai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adapter.clear();
                initData(type);
            }
        });
        adapter = new RelationshipAdapter(getActivity(), type + "");
        mEasyRecylerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mEasyRecylerView.setAdapter(adapter);
        pulllayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // Waits 500 ms and closes the refresh indicator before the request is sent, so the
                // spinner does not follow the network call.
                pulllayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pulllayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                        adapter.clear();
                        initData(type);
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // No further page is ever requested. Load-more closes at once with DONE and shows
                // a no-more-data toast.
                pulllayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pulllayout.loadmoreFinish(PullToRefreshLayout.DONE);
                        showToast("暂无更多数据");
                    }
                }, 0);
            }
        });
        // Receives the adapter position forwarded from the row's follow button.
        adapter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(int position) {
                // An is_attention of "1" opens the window in QUXIAOGUANZHU mode, and any other
                // value opens it in GUANZHU mode. Both pass the token, "1" and the entry's user
                // id, and both clear and reload the list when the window reports success.
                if (adapter.getList().get(position).getIs_attention().equals("1")) {
                    quxiaoguanzhuWindow = new QuxiaoguanzhuWindow(getActivity(), QuxiaoguanzhuWindow.QUXIAOGUANZHU, getToken(), "1", adapter.getList().get(position).getUser().getId(), new QuxiaoguanzhuWindow.OnCallBack() {
                        @Override
                        public void onSuccess(String flag) {
                            adapter.clear();
                            initData(type);
                        }
                    });
                    // Anchored to ll_container inside the fragment root passed to initViews, at
                    // the bottom centre with no offset.
                    quxiaoguanzhuWindow.showAtLocation((View) view.findViewById(R.id.ll_container), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                } else {
                    quxiaoguanzhuWindow = new QuxiaoguanzhuWindow(getActivity(), QuxiaoguanzhuWindow.GUANZHU, getToken(), "1", adapter.getList().get(position).getUser().getId(), new QuxiaoguanzhuWindow.OnCallBack() {
                        @Override
                        public void onSuccess(String flag) {
                            // Only the follow path posts UserInfoMsg on the default EventBus
                            // before the reload, so other subscribers hear about new follows but
                            // not about unfollows.
                            EventBus.getDefault().post(new UserInfoMsg());
                            adapter.clear();
                            initData(type);
                        }
                    });
                    quxiaoguanzhuWindow.showAtLocation((View) view.findViewById(R.id.ll_container), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
            }
        });
    }

    private void guanzhu(final String qid, final int position) {
        GuanZhuParams guanZhuParams = new GuanZhuParams();
        guanZhuParams.set_t(getToken());
        guanZhuParams.setType("1");
        guanZhuParams.setPid(qid);
        HomeReposition homeReposition = RetrofitManger.initRetrofit().create(HomeReposition.class);
        homeReposition.guanzhu(guanZhuParams).enqueue(new Callback<GuanZhuResult>() {
            @Override
            public void onResponse(Call<GuanZhuResult> call, Response<GuanZhuResult> response) {
                GuanZhuResult guanZhuResult = response.body();
                if (guanZhuResult.getFlag().equals("0")) {
                    EventBus.getDefault().post(new UserInfoMsg());
                    if (guanZhuResult.getData().getStatus().equals("0")) {
                        showToast("取消关注成功");
                    } else {
                        showToast("关注成功");
                    }
                    adapter.refish(position);
                } else {
                    showToast(guanZhuResult.getMsg());
                }
            }

            @Override
            public void onFailure(Call<GuanZhuResult> call, Throwable t) {
                showToast("请检查您的网络");
            }
        });
    }

    public static RelationshipFragment newInstance(int position) {

        Bundle args = new Bundle();
        args.putInt("type", position);
        RelationshipFragment fragment = new RelationshipFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Holds the most recently opened window; each tap replaces it with a new one.
     */
    QuxiaoguanzhuWindow quxiaoguanzhuWindow;

    /**
     * Fetches the list for type and appends the result, so callers clear the adapter beforehand.
     * On failure a network message is shown; the list and placeholder stay as they were.
     */
    private void initData(int type) {
        GuanXiListParams guanXiListParams = new GuanXiListParams();
        guanXiListParams.set_t(getToken());
        guanXiListParams.setType(type + "");
        MeReposition meReposition = RetrofitManger.initRetrofit().create(MeReposition.class);
        meReposition.gxList(guanXiListParams).enqueue(new Callback<GuanXiResult>() {
            @Override
            public void onResponse(Call<GuanXiResult> call, Response<GuanXiResult> response) {
                // Retrofit leaves the body null for a non-success HTTP status. That case is
                // reported like a network failure, and the list and placeholder are left
                // unchanged.
                GuanXiResult guanXiResult = response.body();
                if (guanXiResult == null) {
                    showToast("请检查您的网络");
                    return;
                }
                // A flag of "0" counts as success. Any other flag shows the server's msg and
                // leaves the list as it was.
                if (guanXiResult.getFlag().equals("0")) {
                    List<GuanXiResult.DataBean> data = guanXiResult.getData();
                    // An empty result calls istype to show the placeholder, and a non-empty one
                    // hides it. addData runs in both cases, so an empty result leaves the cleared
                    // list empty.
                    if (data.size() == 0) {
                        istype();
                    } else {
                        llKongbai.setVisibility(View.GONE);
                    }
                    adapter.addData(data);
                } else {
                    showToast(guanXiResult.getMsg());
                }
            }

            @Override
            public void onFailure(Call<GuanXiResult> call, Throwable t) {
                showToast("请检查您的网络");
            }
        });
    }

    /**
     * Shows the placeholder with an image and text for types 1, 2 and 3. For example, type 2 gets
     * guanzhukongbai3x, while types 1 and 3 share haoyoukongbai3x but have different text. Any
     * other type leaves the placeholder as it was.
     */
    private void istype() {
        if (type == 1) {
            llKongbai.setVisibility(View.VISIBLE);
            ivKongbai.setImageResource(R.mipmap.haoyoukongbai3x);
            tvKongbai.setText("暂无好友");
        } else if (type == 2) {
            llKongbai.setVisibility(View.VISIBLE);
            ivKongbai.setImageResource(R.mipmap.guanzhukongbai3x);
            tvKongbai.setText("暂无关注");
        } else if (type == 3) {
            llKongbai.setVisibility(View.VISIBLE);
            ivKongbai.setImageResource(R.mipmap.haoyoukongbai3x);
            tvKongbai.setText("暂无粉丝");
        }
    }

}
