/*
 * Shows the user's liked items as a paged list and keeps it in step with likes and follows.
 * initData fetches one page and appends it to the adapter. Pull-to-refresh, a HomepageMsg event
 * and every successful follow or unfollow all clear the adapter and set count back to 1 before
 * loading page 1, while load-more raises count and appends the next page. Tapping a row's follow
 * control opens a QuxiaoguanzhuWindow for the row's shop or user. Tapping its like control calls
 * fabulous, which removes the row on success. The EventBus registration made in initViews is
 * undone in onDestroy.
 */
package com.obveren.muqian.views.activitys.me;

import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tumblr.remember.Remember;
import com.obveren.muqian.R;
import com.obveren.muqian.domain.event.HomepageMsg;
import com.obveren.muqian.domain.event.UserInfoMsg;
import com.obveren.muqian.domain.params.FabulousParams;
import com.obveren.muqian.domain.params.GuanZhuParams;
import com.obveren.muqian.domain.params.MyZanParams;
import com.obveren.muqian.domain.result.FabulousResult;
import com.obveren.muqian.domain.result.GuanZhuResult;
import com.obveren.muqian.domain.result.MyZanResult;
import com.obveren.muqian.reposition.HomeReposition;
import com.obveren.muqian.reposition.MeReposition;
import com.obveren.muqian.utils.OnClickListener;
import com.obveren.muqian.utils.QuxiaoguanzhuWindow;
import com.obveren.muqian.utils.pullabl.PullToRefreshLayout;
import com.obveren.muqian.utils.pullabl.PullableRecyclerView;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.http.RetrofitManger;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyFabulousActivity extends CustomBaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.mPullableRecyclerView)
    PullableRecyclerView mEasyRecylerView;
    private MyFabulousAdapter adapter;
    /**
     * The page most recently requested, starting at 1. Load-more raises it before its request and
     * every reload resets it to 1, so it is shared state for all the paths that fetch.
     */
    private int count = 1; //分頁頁碼

    @BindView(R.id.mPullToRefreshLayout)
    PullToRefreshLayout pulllayout;

    private QuxiaoguanzhuWindow quxiaoguanzhuWindow;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_myfabulous;
    }

    @Override
    public void initVariables() {
    }
    /**
     * Delivered only between register in initViews and unregister in onDestroy. It reloads from
     * scratch, in the same order as a pull-to-refresh.
     */
    @Subscribe
    public void onEvent(HomepageMsg msg){
        // Needed because addData appends. Without the clear, page 1 would be shown twice after a
        // reload.
        adapter.clear();
        count = 1;
        initData(1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    @Override
    public void initViews() {
        ButterKnife.bind(this);
        // Registered after ButterKnife.bind, but before adapter is assigned a few lines below. A
        // HomepageMsg arriving in that gap would find adapter still null.
        EventBus.getDefault().register(this);
        toolbarTitle.setText("我的赞");
        adapter = new MyFabulousAdapter(this);
        mEasyRecylerView.setLayoutManager(new LinearLayoutManager(this));
        mEasyRecylerView.setAdapter(adapter);
        // count is still 1 here, so the first request is for page 1.
        initData(count);
        pulllayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
                // After 500 ms the refresh indicator is closed and page 1 is requested. The
                // indicator closes before the data arrives, not when the request finishes.
                pulllayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pulllayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                        adapter.clear();
                        count = 1;
                        initData(1);
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // count goes up before the request, whatever its result. For example, with pages 1
                // and 2 loaded, count is 2 and this asks for pn "3", and a failed request leaves
                // count at 3.
                pulllayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pulllayout.refreshFinish(PullToRefreshLayout.DONE);
                        count = count + 1;
                        initData(count);
                    }
                }, 500);
            }
        });
        adapter.setOnGuanZhuClickListener(new OnClickListener() {
            @Override
            public void onClick(int position) {
                // For type "2" or "3", the window targets the shop's id with kind "2". For any
                // other type it targets getUserid with kind "1". Within each pair, Is_attention
                // "1" selects QUXIAOGUANZHU and any other value selects GUANZHU, so four
                // near-identical branches differ only in these two arguments.
                if (adapter.getList().get(position).getType().equals("2") || adapter.getList().get(position).getType().equals("3")){
                    if (adapter.getList().get(position).getIs_attention().equals("1")) {
                        quxiaoguanzhuWindow = new QuxiaoguanzhuWindow(MyFabulousActivity.this, QuxiaoguanzhuWindow.QUXIAOGUANZHU, getToken(), "2", adapter.getList().get(position).getShop().getId(), new QuxiaoguanzhuWindow.OnCallBack() {
                            @Override
                            public void onSuccess(String status) {
                                // On success the whole list is reloaded from page 1 rather than
                                // one row being patched, so the follow state shown comes back from
                                // the server.
                                adapter.clear();
                                count = 1;
                                initData(1);
                                EventBus.getDefault().post(new UserInfoMsg());// 更新相应界面
                            }
                        });
                        // Each branch builds a new window and shows it anchored to the bottom
                        // centre of ll_container, replacing the reference kept in
                        // quxiaoguanzhuWindow.
                        quxiaoguanzhuWindow.showAtLocation((View) findViewById(R.id.ll_container), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    } else {
                        quxiaoguanzhuWindow = new QuxiaoguanzhuWindow(MyFabulousActivity.this, QuxiaoguanzhuWindow.GUANZHU, getToken(), "2", adapter.getList().get(position).getShop().getId(), new QuxiaoguanzhuWindow.OnCallBack() {
                            @Override
                            public void onSuccess(String status) {
                                adapter.clear();
                                count = 1;
                                initData(1);
                                EventBus.getDefault().post(new UserInfoMsg());// 更新相应界面
                            }
                        });
                        quxiaoguanzhuWindow.showAtLocation((View) findViewById(R.id.ll_container), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    }
                }else{
                    if (adapter.getList().get(position).getIs_attention().equals("1")) {
                        quxiaoguanzhuWindow = new QuxiaoguanzhuWindow(MyFabulousActivity.this, QuxiaoguanzhuWindow.QUXIAOGUANZHU, getToken(), "1", adapter.getList().get(position).getUserid(), new QuxiaoguanzhuWindow.OnCallBack() {
                            @Override
                            public void onSuccess(String status) {
                                adapter.clear();
                                count = 1;
                                initData(1);
                                EventBus.getDefault().post(new UserInfoMsg());// 更新相应界面
                            }
                        });
                        quxiaoguanzhuWindow.showAtLocation((View) findViewById(R.id.ll_container), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    } else {
                        quxiaoguanzhuWindow = new QuxiaoguanzhuWindow(MyFabulousActivity.this, QuxiaoguanzhuWindow.GUANZHU, getToken(), "1", adapter.getList().get(position).getUserid(), new QuxiaoguanzhuWindow.OnCallBack() {
                            @Override
                            public void onSuccess(String status) {
                                adapter.clear();
                                count = 1;
                                initData(1);
                                EventBus.getDefault().post(new UserInfoMsg());// 更新相应界面
                            }
                        });
                        quxiaoguanzhuWindow.showAtLocation((View) findViewById(R.id.ll_container), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    }
                }
            }
        });
        adapter.setOnZanClickListener(new OnClickListener() {
            @Override
            public void onClick(int position) {
                // Passes the row's id and its adapter index. fabulous later uses that index to
                // remove the row.
                fabulous(adapter.getList().get(position).getId(),position);
            }
        });
    }

    /**
     * Sends the token, type "3" and the given id as pid. On flag "0" it toasts according to
     * data.status, then refreshes only the row at position instead of reloading, and notifies
     * other screens.
     */
    private void guanzhu(String qid, final int position){
        GuanZhuParams params = new GuanZhuParams();
        params.set_t(getToken());
        params.setType("3");
        params.setPid(qid);
        HomeReposition h = RetrofitManger.initRetrofit().create(HomeReposition.class);
        h.guanzhu(params).enqueue(new Callback<GuanZhuResult>() {
            @Override
            public void onResponse(Call<GuanZhuResult> call, Response<GuanZhuResult> response) {
                GuanZhuResult body = response.body();
                // Flag "0" is treated as success. For any other flag the server's message is shown
                // and the list is left unchanged.
                if (body.getFlag().equals("0")){
                    if (body.getData().getStatus().equals("0")){
                        showToast("取消关注成功");
                    }else{
                        showToast("关注成功");
                    }
                    adapter.refresh(position);
                    EventBus.getDefault().post(new UserInfoMsg());// 更新相应界面
                }else{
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
     * Sends the token and the row's id. On flag "0" the row at the index captured at click time is
     * removed, so that index only points at the same row if the list has not been reloaded before
     * the response arrives.
     */
    private void fabulous(String qid, final int position){
        FabulousParams params = new FabulousParams();
        params.set_t(getToken());
        params.setQid(qid);
        HomeReposition h = RetrofitManger.initRetrofit().create(HomeReposition.class);
        h.fabulous(params).enqueue(new Callback<FabulousResult>() {
            @Override
            public void onResponse(Call<FabulousResult> call, Response<FabulousResult> response) {
                FabulousResult body = response.body();
                if (body.getFlag().equals("0")){
                    adapter.remove(position);
                }else{
                    showToast(body.getMsg());
                }
            }

            @Override
            public void onFailure(Call<FabulousResult> call, Throwable t) {
                showToast("请检查您的网络!");
            }
        });
    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }

    /**
     * Builds one request from the token, the page number and two location values read from
     * Remember under those keys, each defaulting to an empty string. It enqueues the request
     * asynchronously, and the callback appends the page to the adapter.
     */
    private void initData(int pn) {

        MyZanParams params = new MyZanParams();
        params.set_t(getToken());
         // The page goes out as a decimal string, for example 2 becomes "2".
         params.setPn(pn + "");
        params.setLatitude(Remember.getString("zhegeshijingdu",""));
        params.setLongitude(Remember.getString("zhegshiweidu",""));
        MeReposition h = RetrofitManger.initRetrofit().create(MeReposition.class);
        h.myzan(params).enqueue(new Callback<MyZanResult>() {
            @Override
            public void onResponse(Call<MyZanResult> call, Response<MyZanResult> response) {
                MyZanResult body = response.body();
                // Retrofit gives a null body for unsuccessful HTTP responses, so this shows the
                // empty-data toast and appends nothing.
                if (body == null) {
                    showToast("暂无数据");
                    return;
                }
                if (body.getFlag().equals("0")) {
                    List<MyZanResult.DataBean.ListBean> data = body.getData().getList();
                    // Appended after existing rows, so pages stack in the order their responses
                    // arrive.
                    adapter.addData(data);
                } else {
                    showToast(body.getMsg());
                }
            }
            @Override
            public void onFailure(Call<MyZanResult> call, Throwable t) {
                // A network failure shows the same toast as an empty body, and count keeps
                // whatever value it already had.
                showToast("暂无数据");
            }
        });
    }
}
