/*
 * Loads one red packet's details by id. A header shows remaining and total count and money, above
 * a list of claim records. initViews builds the header and adapter first, then initData sends a
 * single Retrofit request with the token and red_id. The response callback fills the header
 * TextViews and appends the records to the adapter. Pull-to-refresh and load-more only stop their
 * indicators and request nothing.
 */
package com.obveren.muqian.views.activitys.me;

import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obveren.muqian.R;
import com.obveren.muqian.domain.params.RedInfoParams;
import com.obveren.muqian.domain.result.RedInfoResult;
import com.obveren.muqian.reposition.MeReposition;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.tool.pulltorefresh.PullToRefreshListener;
import com.obveren.myutils.tool.pulltorefresh.PullToRefreshRecyclerView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 红包详情
 */
public class RedPacketDetailActivity extends CustomBaseActivity {
    @BindView(R.id.mPullableRecyclerView)
    PullToRefreshRecyclerView recyclerView;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    private RedPacketDetailAdapter adapter;

    private String red_id;

    /**
     * Header views are kept as fields so the asynchronous response in initData can write to them.
     * They are set in initView, which runs before initData.
     */
    private TextView moneyLeftTv, numAllTv, numLeftTv, moneyAllTv;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_red_packet_detail;
    }

    @Override
    public void initVariables() {
        red_id = getIntent().getStringExtra("red_id");
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        toolbarTitle.setText("红包详情");
        initView();
        initData();
    }

    private void initView() {
        // Inflated without a parent and added to the list as a header, so it scrolls together with
        // the records.
        View view = LayoutInflater.from(this).inflate(R.layout.head_rv_red_packet_detail, null);
        recyclerView.addHeaderView(view);
        numLeftTv = (TextView) view.findViewById(R.id.tv_red_num_left);
        numAllTv = (TextView) view.findViewById(R.id.tv_red_num_all);
        moneyLeftTv = (TextView) view.findViewById(R.id.tv_red_money_left);
        moneyAllTv = (TextView) view.findViewById(R.id.tv_red_money_all);

        adapter = new RedPacketDetailAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {
                // Ends the refresh indicator after 500 ms without requesting data again, so the
                // first response stays on screen.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        recyclerView.setRefreshComplete();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore() {
                // Ends load-more after the same 500 ms delay; no further pages are requested.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        recyclerView.setLoadMoreComplete();
                    }
                }, 500);
            }
        });
    }

    private void initData() {
        RedInfoParams params = new RedInfoParams();
        params.set_t(getToken());
        params.setRedid(red_id);
        MeReposition reposition = RetrofitManger.initRetrofit().create(MeReposition.class);
        Call<RedInfoResult> call = reposition.redInfo(params);
        // enqueue runs the request off the main thread. Retrofit on Android delivers onResponse
        // and onFailure on the main thread, which is why the views are updated directly inside
        // them.
        call.enqueue(new Callback<RedInfoResult>() {
            @Override
            public void onResponse(Call<RedInfoResult> call, Response<RedInfoResult> response) {
                RedInfoResult result = response.body();
                // body is null for non-successful HTTP responses, and this toast covers that case.
                if (result == null) {
                    showToast("加载失败");
                    return;
                }
                // Flag "0" is the success case. Remaining values are shown as they are and totals
                // get a "/" prefix: avacounts "3" and counts "10" show as "3" and "/10". Any other
                // flag shows the server's msg.
                if (result.getFlag().equals("0")) {
                    numLeftTv.setText(result.getData().getInfo().getAvacounts());
                    numAllTv.setText("/" + result.getData().getInfo().getCounts());
                    moneyLeftTv.setText(result.getData().getInfo().getAva());
                    moneyAllTv.setText("/" + result.getData().getInfo().getMoney());
                    adapter.addData(result.getData().getInfo().getRecord());
                } else {
                    showToast(result.getMsg());
                }
            }

            // Failures show a toast, and the header and list stay empty.
            @Override
            public void onFailure(Call<RedInfoResult> call, Throwable t) {
                showToast("网络错误，请稍后重试");
            }
        });
    }

    @OnClick(R.id.back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
