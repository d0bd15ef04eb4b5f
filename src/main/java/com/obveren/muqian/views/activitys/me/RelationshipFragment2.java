/*
 * Shows one relationship list, selected by the int type from newInstance, in a pull-to-refresh
 * RecyclerView whose rows come from RelationshipAdapter. onViewCreated reads the type, wires the
 * views and the adapter, reads two stored strings into lon and lat, and then calls initData.
 * initData fetches the list through MeReposition.gxList and appends it, or shows an empty
 * placeholder chosen by type. Each reload (placeholder tap, pull-down refresh, or a successful
 * follow or unfollow in QuxiaoguanzhuWindow) clears the adapter before calling initData, because
 * initData never removes entries.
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

import com.tumblr.remember.Remember;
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

public class RelationshipFragment2 extends CustomBaseFragment {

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
     * Built in initViews. The request callback and every handler use it, so initViews must come
     * before the first initData.
     */
    private RelationshipAdapter adapter;
    private View view;
    /**
     * Taken from the "type" argument. It reaches the adapter as its string form, for example "2",
     * and istype uses it to choose the placeholder image and text.
     */
    private int type;
    private String lon;
    private String lat;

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
         // newInstance stores this value under the key "type".
         type = getArguments().getInt("type");
        initViews(view);
        // Reads two strings through Remember into lon and lat, each defaulting to empty when the
        // key is not stored. This runs after initViews and before the first request.
        lon = Remember.getString("aaaaaaaaaa11111", "");
        lat = Remember.getString("aaaaaaaaaa22222", "");
        initData(type);
    }

    private void initViews(final View view) {
        // Tapping the empty placeholder clears the list and requests it again.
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
                // After a 500 ms delay the refresh indicator is closed first, and only then is the
                // list cleared and the request sent.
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
                // Load-more never fetches anything. It finishes immediately with DONE and shows a
                // no-more-data toast.
                pulllayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pulllayout.loadmoreFinish(PullToRefreshLayout.DONE);
                        showToast("暂无更多数据");
                    }
                }, 0);
            }
        });
        // Called with the adapter position of the tapped follow button.
        adapter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(int position) {
                // An is_attention of "1" builds the window in QUXIAOGUANZHU mode, and any other
                // value builds it in GUANZHU mode. Either way the window gets the token, "1" and
                // the row's user id, and a success reloads the whole list.
                if (adapter.getList().get(position).getIs_attention().equals("1")) {
                    quxiaoguanzhuWindow = new QuxiaoguanzhuWindow(getActivity(), QuxiaoguanzhuWindow.QUXIAOGUANZHU, getToken(), "1", adapter.getList().get(position).getUser().getId(), new QuxiaoguanzhuWindow.OnCallBack() {
                        @Override
                        public void onSuccess(String flag) {
                            adapter.clear();
                            initData(type);
                        }
                    });
                    // Shown at the bottom centre of ll_container, which is found in the root view
                    // passed to initViews.
                    quxiaoguanzhuWindow.showAtLocation((View) view.findViewById(R.id.ll_container), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                } else {
                    quxiaoguanzhuWindow = new QuxiaoguanzhuWindow(getActivity(), QuxiaoguanzhuWindow.GUANZHU, getToken(), "1", adapter.getList().get(position).getUser().getId(), new QuxiaoguanzhuWindow.OnCallBack() {
                        @Override
                        public void onSuccess(String flag) {
                            // Posting UserInfoMsg on the default EventBus happens only after a
                            // successful follow, not after an unfollow.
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

    public static RelationshipFragment2 newInstance(int position) {

        Bundle args = new Bundle();
        args.putInt("type", position);
        RelationshipFragment2 fragment = new RelationshipFragment2();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The window from the latest tap; a new tap overwrites it.
     */
    QuxiaoguanzhuWindow quxiaoguanzhuWindow;

    private void initData(int type) {
        GuanXiListParams guanXiListParams = new GuanXiListParams();
        guanXiListParams.set_t(getToken());
        guanXiListParams.setType(type + "");
        MeReposition meReposition = RetrofitManger.initRetrofit().create(MeReposition.class);
        meReposition.gxList(guanXiListParams).enqueue(new Callback<GuanXiResult>() {
            @Override
            public void onResponse(Call<GuanXiResult> call, Response<GuanXiResult> response) {
                GuanXiResult guanXiResult = response.body();
                // A null body, which Retrofit gives for a non-success HTTP status, gets the
                // network toast and changes nothing.
                if (guanXiResult == null) {
                    showToast("请检查您的网络");
                    return;
                }
                // A flag of "0" is handled as success; any other flag displays the server's msg.
                if (guanXiResult.getFlag().equals("0")) {
                    List<GuanXiResult.DataBean> data = guanXiResult.getData();
                    // Zero entries let istype show the placeholder, and otherwise the placeholder
                    // is hidden. addData runs either way, so an empty reply leaves the list empty
                    // after a clear.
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
     * Only types 1, 2 and 3 make the placeholder visible, each with its own text. Types 1 and 3
     * reuse haoyoukongbai3x and type 2 uses guanzhukongbai3x. Other types leave the placeholder as
     * it was.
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
