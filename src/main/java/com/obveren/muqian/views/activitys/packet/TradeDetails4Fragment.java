/*
 * Shows the user's withdrawal records in a pull-to-refresh list, with a tappable placeholder when
 * there are none. newInstance stores a type string in the arguments, and onViewCreated copies it
 * into a static field. It then sets up the list and calls initData. initData requests the records
 * through MeReposition.tixanlist with the login token. Its callback switches between the
 * placeholder and the list and installs a new TradeDetailsAdapter2. Pull-to-refresh and tapping
 * the placeholder both run the same request again.
 */
package com.obveren.muqian.views.activitys.packet;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obveren.muqian.R;
import com.obveren.muqian.domain.params.TixianParams;
import com.obveren.muqian.domain.result.TiXianListResult;
import com.obveren.muqian.reposition.MeReposition;
import com.obveren.myutils.base.custom.CustomBaseFragment;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.tool.pulltorefresh.PullToRefreshListener;
import com.obveren.myutils.tool.pulltorefresh.PullToRefreshRecyclerView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TradeDetails4Fragment extends CustomBaseFragment {
    /**
     * Static, so all instances of this class share one value; each onViewCreated overwrites it
     * with its own argument.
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
    private TradeDetailsAdapter2 adapter;

    public static TradeDetails4Fragment newInstance(String typ){
        TradeDetails4Fragment fragment = new TradeDetails4Fragment();
        Bundle bundle = new Bundle();
        // Stored under "find-1" and read back with getString in onViewCreated, so the value must
        // stay a String.
        bundle.putSerializable("find-1",typ);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_trade_details, null);
        // Binding here fills the annotated fields before onViewCreated and the callbacks use them.
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Relies on arguments set by newInstance; a fragment built without them fails here.
        type = getArguments().getString("find-1");
        initView();
        initData();
        // The placeholder text and image are set after the request is enqueued; this is fine
        // because the response callback runs later.
        tvKongbai.setText("暂无交易");
        ivKongbai.setImageResource(R.mipmap.jiaoyikongbaix);
        // Tapping the placeholder repeats the request, so the user can retry after an empty or
        // failed load.
        llKongbai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });
    }

    private void initView() {
        // Load-more is off because one response carries the whole list.
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {
                // After 500 ms the refresh indicator is closed and a new request starts, so the
                // indicator disappears before the new data arrive.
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
                // Only closes the indicator; no further page is requested.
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

    /**
     * Sends only the token; the type field is not part of these parameters.
     */
    private void initData() {
        TixianParams tixianParams = new TixianParams();
        tixianParams.set_t(getToken());
        MeReposition m = RetrofitManger.initRetrofit().create(MeReposition.class);
        m.tixanlist(tixianParams).enqueue(new Callback<TiXianListResult>() {
            @Override
            public void onResponse(Call<TiXianListResult> call, Response<TiXianListResult> response) {
                TiXianListResult body = response.body();
                // A null body, which Retrofit gives for an unsuccessful HTTP response, returns
                // with the views unchanged.
                if(body == null){
                    return;
                }
                // Flag "0" is treated as success; any other flag shows the server's message as a
                // toast.
                if(body.getFlag().equals("0")){
                    List<TiXianListResult.DataBean.ListBean> list = body.getData().getList();
                    // An empty list hides the list and shows the placeholder; a non-empty one does
                    // the reverse.
                    if(list.size()==0){
                        llKongbai.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }else {
                        llKongbai.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                    // A fresh adapter on each response replaces the old one, so the list shows
                    // only the latest result.
                    adapter = new TradeDetailsAdapter2(getContext(), list);
                    recyclerView.setAdapter(adapter);
                }else{
                    showToast(body.getMsg());
                }
            }
            // A failed call leaves the views as they were.
            @Override
            public void onFailure(Call<TiXianListResult> call, Throwable t) {

            }
        });
    }

    /**
     * Inner adapter that draws one withdrawal record per row from the list it was given.
     */
    public class TradeDetailsAdapter2 extends RecyclerView.Adapter{
        private Context context;
        private List<TiXianListResult.DataBean.ListBean> list;

        public TradeDetailsAdapter2(Context context, List<TiXianListResult.DataBean.ListBean> beanList) {
            this.context = context;
            this.list = beanList;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new TradeDetailsViewHolder(LayoutInflater.from(context).inflate(R.layout.item_rv_trade_details,parent,false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
            TradeDetailsViewHolder holder = (TradeDetailsViewHolder) holder1;
            TiXianListResult.DataBean.ListBean bean = list.get(position);
            holder.tvName.setText("提现记录");
            // Status "1" shows as pending (申请中) and "2" as success (成功). Any other value,
            // including an unknown code, shows as failed (失败).
            if(bean.getStatus().equals("1")){
                holder.tvStatus.setText("申请中");
            }else if(bean.getStatus().equals("2")){
                holder.tvStatus.setText("成功");
            }else {
                holder.tvStatus.setText("失败");
            }
            // Withdrawals always show a minus sign, so money "50" becomes "-50元".
            holder.tvMoney.setText("-"+bean.getMoney()+"元");
            holder.tvTime.setText(bean.getCreate_time());

        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        /**
         * Caches the row's four text views so binding does not search the view tree again.
         */
        class TradeDetailsViewHolder extends RecyclerView.ViewHolder {
            TextView tvName;
            TextView tvMoney;
            TextView tvTime;
            TextView tvStatus;
            public TradeDetailsViewHolder(View itemView) {
                super(itemView);
                tvName = (TextView) itemView.findViewById(R.id.tv_name);
                tvMoney = (TextView) itemView.findViewById(R.id.tv_money);
                tvTime = (TextView) itemView.findViewById(R.id.tv_time);
                tvStatus = (TextView) itemView.findViewById(R.id.tv_status);
            }
        }

    }
}
