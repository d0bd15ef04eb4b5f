/*
 * Shows a fixed list of district agent entries that arrive in the launching Intent. initVariables
 * reads the serialized list. initViews binds the views and passes the list once to the inner
 * adapter. Each row shows a masked phone number, a time and a share amount with two decimals.
 * Nothing is fetched or reloaded later, so the screen shows only what the Intent carried.
 */
package com.obveren.muqian.views.activitys.me;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obveren.muqian.R;
import com.obveren.muqian.domain.result.QuXianDaiLiResult;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.tool.pulltorefresh.PullToRefreshRecyclerView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 区县代理列表页面
 */

public class QuXianDaiLiTwoActivity extends CustomBaseActivity {
    @BindView(R.id.mEasyRecylerView)
    PullToRefreshRecyclerView mEasyRecylerView;
    @BindView(R.id.ll_kongbai)
    LinearLayout llKongbai;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    private QuXianDaiLiTwoAdapter adapter;
    /**
     * Raw list from the "list" extra. The adapter copies its entries into its own ArrayList, so
     * later additions or removals here do not reach the screen.
     */
    private List<QuXianDaiLiResult.DataBean.ListBean.ListBeans> list;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_quxiandaili;
    }

    @Override
    public void initVariables() {
        // Unchecked cast of the Serializable extra. If the extra is absent this is null, and the
        // addAll inside addData then throws during initViews.
        list = (List<QuXianDaiLiResult.DataBean.ListBean.ListBeans>) getIntent().getSerializableExtra("list");
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        llKongbai.setVisibility(View.GONE);
        toolbarTitle.setText("区县代理");
        adapter = new QuXianDaiLiTwoAdapter(this);
        // Load-more and pull-to-refresh are both switched off because nothing can be reloaded: the
        // Intent data is the whole list.
        mEasyRecylerView.setLoadingMoreEnabled(false);
        mEasyRecylerView.setPullRefreshEnabled(false);

        mEasyRecylerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mEasyRecylerView.setAdapter(adapter);
        adapter.addData(list);

    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }


    class QuXianDaiLiTwoAdapter extends RecyclerView.Adapter<QuXianDaiLiTwoAdapter.DailiViewHolder> {
        private Context context;
        private List<QuXianDaiLiResult.DataBean.ListBean.ListBeans> list;

        public QuXianDaiLiTwoAdapter(Context context) {
            this.context = context;
            list = new ArrayList<>();
        }

        /**
         * Appends rather than replaces, so a second call would show the same rows twice. Call
         * clear first to replace the contents.
         */
        public void addData(List<QuXianDaiLiResult.DataBean.ListBean.ListBeans> list) {
            this.list.addAll(list);
            notifyDataSetChanged();
        }

        public void clear() {
            list.clear();
            notifyDataSetChanged();
        }

        @Override
        public QuXianDaiLiTwoAdapter.DailiViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new DailiViewHolder(LayoutInflater.from(context).inflate(R.layout.item_rv_daili_center, parent, false));
        }

        @Override
        public void onBindViewHolder(QuXianDaiLiTwoAdapter.DailiViewHolder holder, int position) {
            QuXianDaiLiResult.DataBean.ListBean.ListBeans bean = list.get(position);
            String tel = bean.getTel();
            // Keeps the first 3 characters and everything from index 7 on, and replaces indices 3
            // to 6 with "****". For example, "01234567890" becomes "012****7890". tel must be
            // non-null and at least 7 characters long, or substring throws.
            String start = tel.substring(0,3);
            String end = tel.substring(7,tel.length());

            holder.tv_name.setText("会员"+  start + "****" + end);
            holder.tv_time.setTextColor(Color.parseColor("#b3b3b3"));
            holder.tv_time.setText(bean.getCreate_time());
            // money arrives as a String and is parsed, then printed with two decimals: "12.5"
            // becomes "12.50" and "3" becomes "3.00". A non-numeric value makes parseDouble throw.
            DecimalFormat df = new DecimalFormat("#0.00");
            String s = df.format(Double.parseDouble(bean.getMoney()));
            holder.tv_price.setText("分成金额 " + s);
            // Hides the level label of the shared row layout on every row.
            holder.tv_level.setVisibility(View.GONE);

        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class DailiViewHolder extends RecyclerView.ViewHolder {
            TextView tv_name, tv_time, tv_price, tv_level;

            public DailiViewHolder(View itemView) {
                super(itemView);
                tv_name = (TextView) itemView.findViewById(R.id.name);
                tv_time = (TextView) itemView.findViewById(R.id.tv_time);
                tv_price = (TextView) itemView.findViewById(R.id.tv_price);
                tv_level = (TextView) itemView.findViewById(R.id.tv_level);

            }
        }
    }
}
