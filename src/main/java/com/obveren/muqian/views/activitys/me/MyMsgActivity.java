/*
 * Shows the user's message centre as a pull-to-refresh list and tells the server that the messages
 * have been read. initViews starts two independent asynchronous requests in turn: initData fetches
 * the list into MyMsgAdapter, and setMsgRead marks the messages read. Their responses can arrive
 * in either order, so the fetched rows may carry status values from before or after the read mark.
 * A successful read mark posts a MsgReadEvent on the default EventBus. A refresh clears the
 * adapter and fetches again, while load-more only stops its spinner.
 */
package com.obveren.muqian.views.activitys.me;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obveren.muqian.R;
import com.obveren.muqian.domain.event.MsgReadEvent;
import com.obveren.muqian.domain.params.MsgReadParams;
import com.obveren.muqian.domain.params.MyMsgParams;
import com.obveren.muqian.domain.result.MsgReadResult;
import com.obveren.muqian.domain.result.MyMsgResult;
import com.obveren.muqian.reposition.MeReposition;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.tool.pulltorefresh.PullToRefreshListener;
import com.obveren.myutils.tool.pulltorefresh.PullToRefreshRecyclerView;

import de.greenrobot.event.EventBus;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 消息界面
 */
public class MyMsgActivity extends CustomBaseActivity {


    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.mEasyRecylerView)
    PullToRefreshRecyclerView recyclerView;
    @BindView(R.id.back)
    LinearLayout back;
    private MyMsgAdapter adapter;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_my_msg;
    }

    @Override
    public void initVariables() {

    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        toolbarTitle.setText("消息中心");

        // The back view is bound as a field and given a plain click listener that closes the
        // screen.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyMsgAdapter(this);
        recyclerView.setAdapter(adapter);

        recyclerView.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {
                // After 500 ms the spinner is closed, the adapter is cleared and the list is
                // fetched again. The clear is required because addData appends.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        recyclerView.setRefreshComplete();
                        adapter.clearData();
                        initData();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore() {
                // No further page is fetched; the handler only ends the load-more spinner after
                // 500 ms.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        recyclerView.setLoadMoreComplete();
                    }
                }, 500);
            }
        });

        initData();
        // This call runs once per screen creation, not on refresh, so pulling to refresh does not
        // mark messages read again.
        setMsgRead();
    }

    /**
     *获取我的消息列表
     */
    private void initData() {
        // The only request parameter is the user token, so the server returns the whole list and
        // there is no paging.
        MyMsgParams params = new MyMsgParams();
        params.set_t(getToken());
        MeReposition reposition = RetrofitManger.initRetrofit().create(MeReposition.class);
        reposition.getMyMsg(params).enqueue(new retrofit2.Callback<MyMsgResult>() {
            @Override
            public void onResponse(Call<MyMsgResult> call, Response<MyMsgResult> response) {
                MyMsgResult body = response.body();
                if (body == null) {
                    showToast("网络请求失败");
                    return;
                }
                if (body.getFlag() == 0) {
                    // The items sit one level deeper than in other results, under data.list, and
                    // they are appended to whatever the adapter already holds.
                    adapter.addData(body.getData().getList());
                } else {
                    showToast(body.getMsg());
                }
            }

            @Override
            public void onFailure(Call<MyMsgResult> call, Throwable t) {
                showToast("网络请求失败");
            }
        });

    }

    /**
     * 设置读取状态
     */
    private void setMsgRead() {
        // Asks the server to mark the user's messages read. A null body and a transport failure
        // are both ignored silently, and a non-zero flag shows the server message.
        MsgReadParams params = new MsgReadParams();
        params.set_t(getToken());
        MeReposition reposition = RetrofitManger.initRetrofit().create(MeReposition.class);
        reposition.setMsgRead(params).enqueue(new retrofit2.Callback<MsgReadResult>() {
            @Override
            public void onResponse(Call<MsgReadResult> call, Response<MsgReadResult> response) {
                MsgReadResult body = response.body();
                if (body == null) {
                    return;
                }
                if (body.getFlag() == 0){
                    // Other screens that subscribe to MsgReadEvent are told only on success, and
                    // the event carries no data.
                    EventBus.getDefault().post(new MsgReadEvent());
                }else {
                    showToast(body.getMsg());
                }
            }

            @Override
            public void onFailure(Call<MsgReadResult> call, Throwable t) {

            }
        });
    }
}
