/*
 * Shows the signed-in user's fans in a pull-to-refresh list, and from any row opens a popup to
 * follow or unfollow that fan. initViews binds the views, wires the adapter and refresh listener,
 * and calls initData. initData posts the token to MeReposition.myFans and appends the returned
 * entries to the adapter. A refresh clears the adapter before fetching again, while load-more only
 * stops its spinner. When a follow change succeeds, the clicked row is updated through
 * adapter.setGuanZhu and a GuanZhuMsg is posted on the default EventBus.
 */
package com.obveren.muqian.views.activitys.me;

import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obveren.muqian.R;
import com.obveren.muqian.domain.event.GuanZhuMsg;
import com.obveren.muqian.domain.params.MyfansParams;
import com.obveren.muqian.domain.result.MyFansResult;
import com.obveren.muqian.reposition.MeReposition;
import com.obveren.muqian.utils.OnClickListener;
import com.obveren.muqian.utils.QuxiaoguanzhuWindow;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.tool.pulltorefresh.PullToRefreshListener;
import com.obveren.myutils.tool.pulltorefresh.PullToRefreshRecyclerView;

import de.greenrobot.event.EventBus;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 我的粉丝
 */
public class MyFansActivity extends CustomBaseActivity {


    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.mPullableRecyclerView)
    PullToRefreshRecyclerView recyclerView;
    private MyfansAdapter adapter;
    /**
     * Holds the popup created by the latest row click; every click builds a new window and
     * overwrites this reference.
     */
    private QuxiaoguanzhuWindow quxiaoguanzhuWindow;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_my_fans;
    }

    @Override
    public void initVariables() {

    }

    @Override
    public void initViews() {
        // Binding must happen before toolbarTitle and recyclerView are used, because the annotated
        // fields stay null until then.
        ButterKnife.bind(this);
        toolbarTitle.setText("我的粉丝");

        adapter = new MyfansAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {
                // After a 500 ms delay the spinner is closed, the adapter is emptied, and initData
                // runs. Clearing first is needed because initData only appends, so without it the
                // fresh page would be added after the old rows. The rows are gone before the
                // response arrives, so a failed request leaves the list empty.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        recyclerView.setRefreshComplete();
                        MyFansActivity.this.adapter.clear();
                        initData();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore() {
                // Load-more requests nothing: after 500 ms it only closes the spinner, so no
                // further page is ever appended.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        recyclerView.setLoadMoreComplete();
                    }
                }, 500);
            }
        });

        initData();

        //点击事件，取消关注
        adapter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final int position) {
                // An is_attention of "1" opens the popup in QUXIAOGUANZHU mode and any other value
                // opens it in GUANZHU mode. Both branches pass the token, the literal "1" and the
                // row user's id, and they handle success the same way.
                if (adapter.getList().get(position).getIs_attention().equals("1")){

                    quxiaoguanzhuWindow = new QuxiaoguanzhuWindow(MyFansActivity.this, QuxiaoguanzhuWindow.QUXIAOGUANZHU, getToken(), "1", adapter.getList().get(position).getUser().getId(), new QuxiaoguanzhuWindow.OnCallBack() {
                        @Override
                        public void onSuccess(String status) {
                            // The position captured when the row was clicked is used to update
                            // that row once the popup reports success.
                            adapter.setGuanZhu(position);
                            EventBus.getDefault().post(new GuanZhuMsg());
                        }
                    });
                    // The popup is anchored to the bottom centre of the ll_container view with no
                    // offset.
                    quxiaoguanzhuWindow.showAtLocation((View) findViewById(R.id.ll_container), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }else {
                    quxiaoguanzhuWindow = new QuxiaoguanzhuWindow(MyFansActivity.this, QuxiaoguanzhuWindow.GUANZHU, getToken(), "1", adapter.getList().get(position).getUser().getId(), new QuxiaoguanzhuWindow.OnCallBack() {
                        @Override
                        public void onSuccess(String status) {
                            adapter.setGuanZhu(position);
                            EventBus.getDefault().post(new GuanZhuMsg());
                        }
                    });
                    quxiaoguanzhuWindow.showAtLocation((View) findViewById(R.id.ll_container), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }

            }
        });
    }

    @OnClick({R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * Builds the request from the token and an empty sid. It creates a new MeReposition proxy on
     * every call and appends results, so callers that want a replacement list must clear the
     * adapter first.
     */
    private void initData() {
        MyfansParams params = new MyfansParams();
        params.set_t(getToken());
        params.setSid("");
        MeReposition reposition = RetrofitManger.initRetrofit().create(MeReposition.class);
        reposition.myFans(params).enqueue(new retrofit2.Callback<MyFansResult>() {
            @Override
            public void onResponse(Call<MyFansResult> call, Response<MyFansResult> response) {
                // Retrofit gives a null body for error status codes or an empty body, and this
                // case shows the same toast as a transport failure.
                MyFansResult body = response.body();
                if (body == null) {
                    showToast("网络连接失败");
                    return;
                }
                // Here flag is compared as a number, and 0 means success. Any other flag shows the
                // server message. onFailure shows a toast, and network errors leave the list
                // unchanged.
                if (body.getFlag() == 0) {
                    adapter.addData(body.getData());
                } else {
                    showToast(body.getMsg());
                }
            }

            @Override
            public void onFailure(Call<MyFansResult> call, Throwable t) {
                showToast("网络连接失败");
            }
        });

    }
}
