/*
 * Lists one category of transactions from HomeReposition.jiaoyiList, using the type given to
 * newInstance. onViewCreated copies the type into a static field, sets up the pull-to-refresh list
 * and calls initData. initData sends the type with the login token. The callback shows the
 * placeholder or the list and installs a new TradeDetailsAdapter for the returned data. A null
 * body and a failed call also show the placeholder, and tapping it retries.
 */
package com.obveren.muqian.views.activitys.packet;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obveren.muqian.R;
import com.obveren.muqian.domain.params.JiaoYiParams;
import com.obveren.muqian.domain.result.JiaoYiResult;
import com.obveren.muqian.reposition.HomeReposition;
import com.obveren.myutils.base.custom.CustomBaseFragment;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.tool.pulltorefresh.PullToRefreshListener;
import com.obveren.myutils.tool.pulltorefresh.PullToRefreshRecyclerView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TradeDetailsFragment extends CustomBaseFragment {
    /**
     * Static, so every instance of this class shares one value. The last onViewCreated wins, and
     * initData reads it when each request is built.
     */
    private static String type;
    @BindView(R.id.iv_kongbai)
    ImageView ivKongbai;
    @BindView(R.id.tv_kongbai)
    TextView tvKongbai;
    @BindView(R.id.ll_kongbai)
    LinearLayout llKongbai;
    @BindView(R.id.mEasyRecylerView)
    PullToRefreshRecyclerView recyclerView;
    private TradeDetailsAdapter adapter;

    public static TradeDetailsFragment newInstance(String typ){
        TradeDetailsFragment fragment = new TradeDetailsFragment();
        Bundle bundle = new Bundle();
        // Stored under "find-1" and read with getString in onViewCreated.
        bundle.putSerializable("find-1",typ);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_trade_details, null);
        // Fills the annotated fields so onViewCreated and the callbacks can use them.
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Relies on arguments set by newInstance; it is null otherwise and this call would throw.
        type = getArguments().getString("find-1");
        initView();
        initData();
        tvKongbai.setText("暂无交易");
        ivKongbai.setImageResource(R.mipmap.jiaoyikongbaix);
        // Tapping the placeholder re-runs the request, which is the retry path after an empty or
        // failed load.
        llKongbai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });
    }

    private void initView() {
        // Paging is off; the whole list comes in one response.
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {
                // After 500 ms the indicator is closed and the list is requested again.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        recyclerView.setRefreshComplete();
                        initData();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore() {
                // Only closes the indicator, since no further page is fetched.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        recyclerView.setLoadMoreComplete();
                    }
                }, 500);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    private void initData() {
        JiaoYiParams params = new JiaoYiParams();
        // The type from the arguments, for example "1" from the activity's first tab, selects the
        // category the server returns.
        params.setType(type);
        params.set_t(getToken());
        HomeReposition h = RetrofitManger.initRetrofit().create(HomeReposition.class);
        h.jiaoyiList(params).enqueue(new Callback<JiaoYiResult>() {
            @Override
            public void onResponse(Call<JiaoYiResult> call, Response<JiaoYiResult> response) {
                JiaoYiResult body = response.body();
                // A null body shows the placeholder but leaves the list's visibility as it was.
                if(body == null){
                    llKongbai.setVisibility(View.VISIBLE);
                    return;
                }
                // Flag "0" counts as success; any other flag shows the server's message.
                if(body.getFlag().equals("0")){
                    JiaoYiResult.DataBean data = body.getData();
                    // An empty info list shows only the placeholder; otherwise only the list is
                    // shown.
                    if(data.getInfo().size()==0){
                        llKongbai.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }else {
                        llKongbai.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                    // The adapter gets the whole data bean and reads its info list from it.
                    adapter = new TradeDetailsAdapter(getContext(), data);
                    recyclerView.setAdapter(adapter);
                }else{
                    showToast(body.getMsg());
                }
            }
            @Override
            public void onFailure(Call<JiaoYiResult> call, Throwable t) {
                // A failed call, such as a network error, shows the placeholder so the user can
                // tap to retry.
                llKongbai.setVisibility(View.VISIBLE);
            }
        });
    }
}
