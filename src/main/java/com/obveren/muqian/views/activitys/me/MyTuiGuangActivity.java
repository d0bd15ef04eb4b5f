/*
 * Shows a titled list screen whose RecyclerView sits inside a pull-to-refresh layout and is backed
 * by MyTuiGuangAdapter. initViews binds the views first, then wires in the adapter and the refresh
 * listener, and the back button closes the screen. Pulling down or up only waits one second and
 * then ends the gesture, so no data is fetched here.
 */
package com.obveren.muqian.views.activitys.me;

import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obveren.muqian.R;
import com.obveren.muqian.utils.pullabl.PullToRefreshLayout;
import com.obveren.muqian.utils.pullabl.PullableRecyclerView;
import com.obveren.myutils.base.custom.CustomBaseActivity;

/**
 * 我的推广
 */

public class MyTuiGuangActivity extends CustomBaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.mPullableRecyclerView)
    PullableRecyclerView mEasyRecylerView;
    @BindView(R.id.mPullToRefreshLayout)
    PullToRefreshLayout pulllayout;

    MyTuiGuangAdapter adapter;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_mytuiguna;
    }

    @Override
    public void initVariables() {

    }

    @Override
    public void initViews() {
        // Binding has to come first, because every annotated field below stays null until
        // ButterKnife fills it.
        ButterKnife.bind(this);
        toolbarTitle.setText("我的推广");
        adapter = new MyTuiGuangAdapter(this);
        mEasyRecylerView.setLayoutManager(new LinearLayoutManager(this));
        mEasyRecylerView.setAdapter(adapter);
        // Both callbacks post to the layout so the finish call runs on the main thread after 1000
        // ms. A pull-down reports SUCCEED and a pull-up reports DONE.
        pulllayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                pulllayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pulllayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                    }
                }, 1000);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                pulllayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pulllayout.refreshFinish(PullToRefreshLayout.DONE);
                    }
                }, 1000);
            }
        });
    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }
}
