/*
 * Shows the users the current user follows (type "1") in a pull-to-refresh list backed by
 * ChatFollowAdapter. onViewCreated builds the adapter and listeners, and onResume then clears the
 * adapter and reloads through initData, so the list is fetched again each time the fragment
 * returns to the foreground. The lifecycle runs onViewCreated before onResume, so the adapter
 * already exists when onResume runs. Tapping a row's follow button opens an AttentionPeoplePop,
 * and confirming it calls guanzhu, which sends the follow toggle, posts the change on EventBus and
 * drops the row on unfollow.
 */
package com.obveren.muqian.views.activitys.msg;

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
import com.obveren.muqian.views.widght.AttentionPeoplePop;
import com.obveren.myutils.base.custom.CustomBaseFragment;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.tool.pulltorefresh.PullToRefreshListener;
import com.obveren.myutils.tool.pulltorefresh.PullToRefreshRecyclerView;

import de.greenrobot.event.EventBus;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChatFollowFragment extends CustomBaseFragment {
    @BindView(R.id.mEasyRecylerView)
    PullToRefreshRecyclerView mEasyRecylerView;
    private View view;
    private int pn = 1;
    private ChatFollowAdapter adapter;
    private QuxiaoguanzhuWindow quxiaoguanzhuWindow;
    @BindView(R.id.iv_kongbai)
    ImageView ivKongbai;
    @BindView(R.id.tv_kongbai)
    TextView tvKongbai;
    @BindView(R.id.ll_kongbai)
    LinearLayout llKongbai;
    public static ChatFollowFragment newInstance() {
        Bundle args = new Bundle();
        ChatFollowFragment fragment = new ChatFollowFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragmenmt_follow, container, false);
        // Fills the @BindView fields from the inflated view; onViewCreated and the network
        // callbacks use them afterwards.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing here empties the list at once, before the request answers; initData clears
        // again when the answer arrives.
        adapter.clear();
        initData();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new ChatFollowAdapter(getContext());
        mEasyRecylerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mEasyRecylerView.setAdapter(adapter);
        // The stored strings are read with "" as the fallback when nothing was saved under these
        // keys.
        longitude = Remember.getString("ooooooooooo", "");
        latitude = Remember.getString("aaaaaaaaaa", "");
        mEasyRecylerView.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {
                // After a fixed 1000 ms delay, the spinner is stopped and the whole list is
                // reloaded; the request carries no page number.
                mEasyRecylerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mEasyRecylerView.setRefreshComplete();
                        adapter.clear();
                        initData();

                    }
                }, 1000);
            }

            @Override
            public void onLoadMore() {
                // Load more only hides its indicator after 1000 ms; nothing further is fetched.
                mEasyRecylerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mEasyRecylerView.setLoadMoreComplete();

                    }
                }, 1000);
            }
        });
        adapter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final int position) {
                // position is the list index the adapter has already shifted down by one. It is
                // read when the confirm button is tapped, not when the popup opens.
                attentionPeoplePop = new AttentionPeoplePop(getContext(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        guanzhu(adapter.getList().get(position).getPid(),position);
                        attentionPeoplePop.dismiss();
                        attentionPeoplePop.setBackgroundAlpha(1f);

                    }
                });
                // The popup is placed at the bottom centre, with the view whose id is user_info
                // inside this fragment's root passed as its parent.
                attentionPeoplePop.showAtLocation((View) view.findViewById(R.id.user_info),
                        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
    }
    /**
     * Kept in a field because the confirm listener is built inside the popup's constructor call,
     * and it can reach the popup only through this field once it has been assigned.
     */
    AttentionPeoplePop attentionPeoplePop;

    /**
     * Sends a follow toggle of type "1" for the given pid, with the session token. The row to
     * delete is found by pid rather than by the position argument, so the right entry is still hit
     * if the list changed while the popup was open.
     */
    private void guanzhu(final String qid,final int position) {
        GuanZhuParams params = new GuanZhuParams();
        params.set_t(getToken());
        params.setType("1");
        params.setPid(qid);
        HomeReposition h = RetrofitManger.initRetrofit().create(HomeReposition.class);
        h.guanzhu(params).enqueue(new Callback<GuanZhuResult>() {
            @Override
            public void onResponse(Call<GuanZhuResult> call, Response<GuanZhuResult> response) {
                GuanZhuResult body = response.body();
                if (body == null) {
                    showToast("请检查您的网络");
                    return;
                }

                if (body.getFlag().equals("0")) {
                    // Posted on every success, whatever the new status, so UserInfoMsg subscribers
                    // learn of the change.
                    EventBus.getDefault().post(new UserInfoMsg());
                    // A status of "0" means the user is no longer followed, so the row with the
                    // same pid is removed.
                    if (body.getData().getStatus().equals("0")) {
                        showToast("取消关注成功");
                        List<GuanXiResult.DataBean> list = adapter.getList();
                        for (int i = 0; i < list.size(); i++) {
                            if (qid.equals(list.get(i).getPid())) {
                                adapter.removeBean(i);
                                break;
                            }
                        }
                        // Removing the last row shows the same blank state that initData shows for
                        // an empty response.
                        if (adapter.getList().size() == 0) {
                            llKongbai.setVisibility(View.VISIBLE);
                            ivKongbai.setImageResource(R.mipmap.haoyoukongbai3x);
                            tvKongbai.setText("暂无好友");
                        }
                    }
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
    /**
     * Requests the relationship list of type "1" and replaces the adapter's content with it; the
     * clear before addData matters because addData appends. The blank state follows the response
     * size: 0 items shows the no-friends image and text, and any other count hides it.
     */
    private void initData() {
        GuanXiListParams params = new GuanXiListParams();
        params.set_t(getToken());
        params.setType("1");
        MeReposition m = RetrofitManger.initRetrofit().create(MeReposition.class);
        m.gxList(params).enqueue(new Callback<GuanXiResult>() {
            @Override
            public void onResponse(Call<GuanXiResult> call, Response<GuanXiResult> response) {
                GuanXiResult body = response.body();
                // A missing body and a network failure both show the same network toast and leave
                // the adapter untouched.
                if (body == null) {
                    showToast("请检查您的网络");
                    return;
                }

                if (body.getFlag().equals("0"))
                {
                    List<GuanXiResult.DataBean> data = body.getData();
                    if (data.size()==0){
                        llKongbai.setVisibility(View.VISIBLE);
                        ivKongbai.setImageResource(R.mipmap.haoyoukongbai3x);
                        tvKongbai.setText("暂无好友");
                    } else {
                        llKongbai.setVisibility(View.GONE);
                    }
                    adapter.clear();
                    adapter.addData(data);
                } else {
                    showToast(body.getMsg());
                }
            }

            @Override
            public void onFailure(Call<GuanXiResult> call, Throwable t) {
                showToast("请检查您的网络");
            }
        });
    }
    private String latitude;
    private String longitude;
}
