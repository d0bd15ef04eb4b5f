/*
 * Lists the signed-in user's own posts page by page and lets them like a post from the list.
 * initData requests page pn with the token and a stored location, shows an empty state when the
 * first page is empty, and appends each page to the adapter. Pull-to-refresh and a HomepageMsg
 * event both clear the adapter and reload from page 1, while load-more advances count and fetches
 * the next page. These paths share the page number count, and the EventBus registration made in
 * initViews is dropped in onDestroy.
 */
package com.obveren.muqian.views.activitys.me;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tumblr.remember.Remember;
import com.obveren.muqian.R;
import com.obveren.muqian.domain.event.HomepageMsg;
import com.obveren.muqian.domain.params.FabulousParams;
import com.obveren.muqian.domain.params.MyDongTaiParams;
import com.obveren.muqian.domain.result.FabulousResult;
import com.obveren.muqian.domain.result.QuestionGetListResult;
import com.obveren.muqian.reposition.HomeReposition;
import com.obveren.muqian.reposition.MeReposition;
import com.obveren.muqian.utils.OnClickListener;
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

public class MyDynamicActivity extends CustomBaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.mPullableRecyclerView)
    PullableRecyclerView mEasyRecylerView;
    @BindView(R.id.mPullToRefreshLayout)
    PullToRefreshLayout pulllayout;
    @BindView(R.id.iv_kongbai)
    ImageView ivKongbai;
    @BindView(R.id.tv_kongbai)
    TextView tvKongbai;
    @BindView(R.id.ll_kongbai)
    LinearLayout llKongbai;
    /**
     * Holds every loaded page in order; clearing it is part of each reload from page 1.
     */
    private MyDynamicAdapter adapter;
    /**
     * Next page number to request, starting at 1. It is reset to 1 on refresh or on an event, and
     * raised by one on load-more.
     */
    private int count=1;
    @Override
    protected int setLayoutId() {
        return R.layout.activity_mydynamic;
    }

    @Override
    public void initVariables() {

    }
    /**
     * Resets to page 1 when a HomepageMsg is posted. initViews creates the adapter before it
     * registers this subscriber, so no event arrives while adapter is null.
     */
    @Subscribe
    public void onEvent(HomepageMsg msg){//收到消息后刷新页面
        adapter.clear();
        count=1;
        initData(count);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        // Registered once here and unregistered in onDestroy, after super.onDestroy.
        EventBus.getDefault().register(this);
        toolbarTitle.setText("我的动态");
        adapter=new MyDynamicAdapter(this);
        mEasyRecylerView.setLayoutManager(new LinearLayoutManager(this));
        mEasyRecylerView.setAdapter(adapter);
        initData(count);
        //刷新，加载功能
        pulllayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
                // After 500 ms the refresh indicator is closed, then the list is cleared and
                // reloaded, so the indicator ends before the new data arrives.
                pulllayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pulllayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                        adapter.clear();
                        count=1;
                        initData(count);
                    }
                }, 500);
            }
            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                pulllayout.postDelayed(new Runnable() {
                    public void run() {
                        pulllayout.refreshFinish(PullToRefreshLayout.DONE);
                        // count is raised before the request, so a failed or empty page still
                        // moves the next load-more on by one.
                        count++;
                        initData(count);
                    }
                }, 500);
            }
        });
        //点赞功能
        adapter.setOnZanClickListener(new OnClickListener() {
            @Override
            public void onClick(int position) {
                // The post id comes from the adapter list at the tapped position, and the same
                // position is passed on for adapter.zan.
                String qid = adapter.getList().get(position).getId();
                fabulous(qid,position);
            }
        });
    }

    private void fabulous(String qid, final int position) {
        FabulousParams params=new FabulousParams();
        params.set_t(getToken());
        params.setQid(qid);
        HomeReposition h= RetrofitManger.initRetrofit().create(HomeReposition.class);
        h.fabulous(params).enqueue(new Callback<FabulousResult>() {
            @Override
            public void onResponse(Call<FabulousResult> call, Response<FabulousResult> response) {
                FabulousResult body = response.body();
                // A null body is ignored with no message.
                if (body == null){
                    return;
                }
                // On "0" the adapter updates the item at the position captured at tap time. A
                // reload between the tap and the reply could leave another item at that position.
                if (body.getFlag().equals("0")){
                    adapter.zan(position);
                }else {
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

    private void initData(final int pn) {
        MyDongTaiParams params=new MyDongTaiParams();
        params.set_t(getToken());
        // The page number is sent as a string; after a fresh start and three load-mores this sends
        // "4".
        params.setPn(""+pn);
        // Latitude and longitude are read from Remember under these keys, with an empty string
        // when a key is absent.
        params.setLatitude(Remember.getString("zhegeshijingdu",""));
        params.setLongitude(Remember.getString("zhegshiweidu",""));
        MeReposition h= RetrofitManger.initRetrofit().create(MeReposition.class);
        h.getQuestionGetList(params).enqueue(new Callback<QuestionGetListResult>() {
            @Override
            public void onResponse(Call<QuestionGetListResult> call, Response<QuestionGetListResult> response) {
                QuestionGetListResult body = response.body();
                if (body == null){
                    return;
                }
                if (body.getFlag().equals("0")){
                    List<QuestionGetListResult.DataBean.ListBean> data = body.getData().getList();
                    // The empty state is shown only for an empty first page; an empty later page
                    // just appends nothing. A non-empty first page hides an empty state shown
                    // earlier.
                    if (data.size()==0 && pn==1){
                        llKongbai.setVisibility(View.VISIBLE);
                        tvKongbai.setText("暂无动态");
                        ivKongbai.setImageResource(R.mipmap.yonghukongbai3x);
                    }else if (pn==1){
                        llKongbai.setVisibility(View.GONE);
                    }
                    adapter.addData(data);
                }else {
                    showToast(body.getMsg());
                }
            }
            @Override
            public void onFailure(Call<QuestionGetListResult> call, Throwable t) {
                showToast("请检查您的网络");
            }
        });
    }
}
