/*
 * Loads a transaction list for the type string passed to newInstance and shows it in a
 * pull-to-refresh recycler. The request goes through HomeReposition.jiaoyiList with the type and
 * the token. The result switches the screen between the list and an empty-state block with its own
 * text and image. A pull-to-refresh, or a tap on the empty-state block, repeats the request.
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

public class TradeDetails3Fragment extends CustomBaseFragment {
    @BindView(R.id.mEasyRecylerView)
    PullToRefreshRecyclerView recyclerView;
    private TradeDetailsAdapter adapter;
    /**
     * Static, so it is shared by every instance of this class, though not with
     * TradeDetails2Fragment. The last onViewCreated decides the type that every instance requests.
     */
    private static String type;
    public static TradeDetails3Fragment newInstance(String typ){
        TradeDetails3Fragment fragment = new TradeDetails3Fragment();
        Bundle bundle = new Bundle();
        // Put under "find-1"; onViewCreated reads it back as a String.
        bundle.putSerializable("find-1", typ);
        fragment.setArguments(bundle);
        return  fragment;
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_trade_details,null);
        // Binds the four annotated view fields; the Unbinder result is dropped.
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // An instance created without newInstance has no arguments, and this line would throw.
        type=getArguments().getString("find-1");
        initView();
        initData();
        tvKongbai.setText("暂无交易");
        ivKongbai.setImageResource(R.mipmap.jiaoyikongbaix);
        // The empty-state block doubles as a retry button.
        llKongbai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });
    }

    private void initView() {
      // Load-more is switched off, so only refresh ever fetches data.
      recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {
                // Waits 500 ms, ends the refresh indicator, then fetches again.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        recyclerView.setRefreshComplete();
                        initData();
                    }
                },500);
            }

            @Override
            public void onLoadMore() {
                // This only clears the load-more indicator after 500 ms; it fetches nothing.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        recyclerView.setLoadMoreComplete();
                    }
                },500);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }
    @BindView(R.id.iv_kongbai)
    ImageView ivKongbai;
    @BindView(R.id.tv_kongbai)
    TextView tvKongbai;
    @BindView(R.id.ll_kongbai)
    LinearLayout llKongbai;
    private void initData() {
        JiaoYiParams params =new JiaoYiParams();
        params.setType(type);
        params.set_t(getToken());
        HomeReposition h= RetrofitManger.initRetrofit().create(HomeReposition.class);
        Call<JiaoYiResult> call=h.jiaoyiList(params);
        // Asynchronous; the callbacks run on the main thread, so they can touch views directly.
        call.enqueue(new Callback<JiaoYiResult>() {
            @Override
            public void onResponse(Call<JiaoYiResult> call, Response<JiaoYiResult> response) {
                JiaoYiResult body = response.body();
                // No body (error status or empty response) is treated like a failed request.
                if(body==null){
                    llKongbai.setVisibility(View.VISIBLE);
                    return;
                }
                // A flag of "0" counts as success; other flags only show the message text from the
                // response.
                if(body.getFlag().equals("0")){
                    JiaoYiResult.DataBean data = body.getData();
                    // Example: zero entries show the empty-state block and hide the list; three
                    // entries hide the block and show the list.
                    if(data.getInfo().size()==0){
                        llKongbai.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }else{
                        llKongbai.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                    // The adapter is rebuilt on every successful load, even an empty one.
                    adapter=new TradeDetailsAdapter(getContext(),data);
                    recyclerView.setAdapter(adapter);
                }else{
                    showToast(body.getMsg());
                }
            }

            @Override
            public void onFailure(Call<JiaoYiResult> call, Throwable t) {
                // On failure only the empty-state block is made visible; the list's visibility is
                // left unchanged.
                llKongbai.setVisibility(View.VISIBLE);
            }
        });

    }
}
