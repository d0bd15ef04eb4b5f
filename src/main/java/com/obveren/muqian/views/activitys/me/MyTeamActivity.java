/*
 * Lists the user's team members, with a placeholder for the case where there are none; tapping a
 * member opens TeamXQActivity with that member's id and tel. initViews calls initView, which
 * creates the adapter, before initData and before the adapter's click listener is set, because
 * both of those use the adapter. initData calls HomeReposition.myteam and appends the returned
 * list. Whether the list or the placeholder is visible depends on the result. A null body is sent
 * into the same failure path as a network error.
 */
package com.obveren.muqian.views.activitys.me;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obveren.muqian.R;
import com.obveren.muqian.domain.params.MyTeamParams;
import com.obveren.muqian.domain.result.MyTeamResult;
import com.obveren.muqian.reposition.HomeReposition;
import com.obveren.muqian.utils.OnClickListener;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.tool.pulltorefresh.PullToRefreshListener;
import com.obveren.myutils.tool.pulltorefresh.PullToRefreshRecyclerView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 我的团队
 */
public class MyTeamActivity extends CustomBaseActivity {


    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.mEasyRecylerView)
    PullToRefreshRecyclerView recyclerView;
    @BindView(R.id.iv_kongbai)
    ImageView ivKongbai;
    @BindView(R.id.tv_kongbai)
    TextView tvKongbai;
    @BindView(R.id.ll_kongbai)
    LinearLayout llKongbai;
    @BindView(R.id.back)
    LinearLayout back;
    private MyteamAdapter adapter;

    @Override
    protected int setLayoutId() {
        // The screen reuses the activity_my_earn layout, which provides the recycler view, the
        // placeholder views and the back view.
        return R.layout.activity_my_earn;
    }

    @Override
    public void initVariables() {

    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        toolbarTitle.setText("我的团队");
        tvKongbai.setText("暂无团队");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ivKongbai.setImageResource(R.mipmap.haoyoukongbai3x);
        // The empty view starts hidden and is shown when a successful response carries an
        // empty list, or when a request fails while nothing is listed.
        llKongbai.setVisibility(View.GONE);

        initView();

        initData();

        // Tapping the placeholder runs the request again; the placeholder is only made visible
        // when a response returns no rows or a request fails while nothing is listed.
        llKongbai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initData();
            }
        });

        adapter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(int position) {
                // The clicked position is shifted down by one before indexing the list, so
                // position 1 selects the first member.
                MyTeamResult.DataBean.ListBean listBean = adapter.getList().get(position - 1);
                Intent intent = new Intent(MyTeamActivity.this,TeamXQActivity.class);
                intent.putExtra("id",listBean.getId());
                intent.putExtra("tel",listBean.getTel());
                startActivity(intent);
            }
        });

    }

    private void initData() {
        MyTeamParams params = new MyTeamParams();
        params.set_t(getToken());
        HomeReposition h = RetrofitManger.initRetrofit().create(HomeReposition.class);
        h.myteam(params).enqueue(new retrofit2.Callback<MyTeamResult>() {
            @Override
            public void onResponse(Call<MyTeamResult> call, Response<MyTeamResult> response) {
                MyTeamResult body = response.body();
                if (body == null){
                    // A null body is passed to onFailure with an exception carrying the HTTP code,
                    // so it gets the same toast and placeholder handling as a network error;
                    // onFailure never reads the exception.
                    onFailure(call, new Exception("HTTP " + response.code()));
                    return;
                }
                // flag is compared as the string "0", and any other value only shows the server
                // message without changing visibility.
                if (body.getFlag().equals("0")){
                    List<MyTeamResult.DataBean.ListBean> list = body.getData().getList();
                    if (list.size() == 0){
                        llKongbai.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }else {
                        llKongbai.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                    // The list is appended even when it is empty, which leaves the adapter
                    // unchanged in that case.
                    adapter.addData(list);
                }else {
                    showToast(body.getMsg());
                }
            }

            @Override
            public void onFailure(Call<MyTeamResult> call, Throwable t) {
                showToast("网络请求失败");
                // Rows that are already shown are kept on failure; the placeholder replaces the
                // list only if the adapter is empty.
                if (adapter.getList().isEmpty()){
                    llKongbai.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initView() {
        adapter = new MyteamAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Load-more is switched off, so onLoadMore below is expected to do nothing beyond closing
        // the spinner.
        recyclerView.setLoadingMoreEnabled(false);

        recyclerView.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {
                // After 500 ms the spinner is closed, the adapter is cleared and the request runs
                // again, so the refreshed list replaces the old rows instead of being added after
                // them.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        recyclerView.setRefreshComplete();
                        adapter.clear();
                        initData();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore() {
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        recyclerView.setLoadMoreComplete();
                    }
                }, 500);
            }
        });



    }
}
