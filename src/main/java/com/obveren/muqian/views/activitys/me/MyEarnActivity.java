/*
 * Shows the "我的分成" screen: a header with a count and a formatted total, above a list of entries
 * drawn by MyEarnAdapter. initViews binds the views, builds the header and the list, and then
 * init() sends one request carrying the user's token. On success the returned entries go to the
 * adapter and the header is filled in. Pull-to-refresh waits 500 ms, stops the spinner, clears the
 * adapter and requests again. Loading more is turned off, and its callback only stops the spinner.
 */
package com.obveren.muqian.views.activitys.me;

import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obveren.muqian.R;
import com.obveren.muqian.domain.params.MyFenChengParams;
import com.obveren.muqian.domain.result.MyFenChengResult;
import com.obveren.muqian.reposition.HomeReposition;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.tool.pulltorefresh.PullToRefreshListener;
import com.obveren.myutils.tool.pulltorefresh.PullToRefreshRecyclerView;

import java.text.DecimalFormat;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/*我的收益*/
public class MyEarnActivity extends CustomBaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.mEasyRecylerView)
    PullToRefreshRecyclerView recyclerView;
    @BindView(R.id.ll_kongbai)
    LinearLayout llKongbai;
    private MyEarnAdapter adapter;
    private TextView people_count,perple_price;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_my_earn;
    }

    @Override
    public void initVariables() {

    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        toolbarTitle.setText("我的分成");
        llKongbai.setVisibility(View.GONE);
        initView();
        init();
    }

    /**
     * The header is inflated with no parent and added to the recycler before the adapter is set.
     */
    private void initView() {
        //添加头部
        View inflate = LayoutInflater.from(this).inflate(R.layout.head_daili_centerdsa, null);
        people_count = (TextView) inflate.findViewById(R.id.people_count);
        perple_price = (TextView) inflate.findViewById(R.id.perple_price);
        recyclerView.addHeaderView(inflate);

        adapter = new MyEarnAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingMoreEnabled( false );
        recyclerView.setPullToRefreshListener( new PullToRefreshListener() {
            @Override
            public void onRefresh() {
                // After a 500 ms delay the spinner is stopped, the rows are cleared and the data
                // is requested again. The spinner does not wait for the request to finish.
                MyEarnActivity.this.recyclerView.postDelayed( new Runnable() {
                    @Override
                    public void run() {
                        MyEarnActivity.this.recyclerView.setRefreshComplete();
                        adapter.clear();
                        init();
                    }
                },500 );
            }

            @Override
            public void onLoadMore() {
                MyEarnActivity.this.recyclerView.postDelayed( new Runnable() {
                    @Override
                    public void run() {
                        MyEarnActivity.this.recyclerView.setLoadMoreComplete();
                    }
                },500 );
            }
        } );
    }

    private void init() {
        MyFenChengParams params = new MyFenChengParams();
        params.set_t(getToken());
        HomeReposition h = RetrofitManger.initRetrofit().create(HomeReposition.class);
        h.myFenCheng(params).enqueue(new retrofit2.Callback<MyFenChengResult>() {
            @Override
            public void onResponse(Call<MyFenChengResult> call, Response<MyFenChengResult> response) {
                MyFenChengResult body = response.body();
                // A null body shows a network toast. A flag of "0" is success; any other flag
                // shows the message as a toast.
                if (body == null) {
                    showToast("请检查您的网络");
                    return;
                }
                if (body.getFlag().equals("0")){
                    // The returned entries are passed straight to the adapter. A count of null
                    // leaves the header count as it was.
                    List<MyFenChengResult.DataBean.ListBean> list = body.getData().getList();
                    adapter.addData(list);
                    if (body.getData().getCount()!=null){
                        people_count.setText(body.getData().getCount());
                    }
                    // The total is divided by 100 and shown with two decimals, so "12345" shows as
                    // "123.45". A null or non-numeric total shows "0.00".
                    String monthIncome="0.00";
                    try {
                        if (body.getData().getTotal()!=null){
                            DecimalFormat df = new DecimalFormat("#0.00");
                            monthIncome = df.format(Double.parseDouble(body.getData().getTotal())/100);
                        }
                    } catch (NumberFormatException e) {

                    }
                    perple_price.setText(""+monthIncome);
                }else {
                    showToast(body.getMsg());
                }
            }

            // A failed request shows no message and leaves the list and header as they were.
            @Override
            public void onFailure(Call<MyFenChengResult> call, Throwable t) {

            }
        });
    }

    /**
     * The back button closes this screen.
     */
    @OnClick(R.id.back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            default:break;
        }
    }
}
