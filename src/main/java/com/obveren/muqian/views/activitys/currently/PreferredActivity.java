/*
 * Screen that shows the "优选店" title over a pull-to-refresh list backed by a PreferreAdapter. After
 * binding, initViews sets a vertical linear layout and the adapter, then installs listeners for
 * refresh and load-more. Each listener posts a task that ends its own indicator 500 ms later. The
 * back view closes the screen.
 */
package com.obveren.muqian.views.activitys.currently;

import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obveren.muqian.R;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.tool.pulltorefresh.PullToRefreshListener;
import com.obveren.myutils.tool.pulltorefresh.PullToRefreshRecyclerView;

public class PreferredActivity extends CustomBaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.mEasyRecylerView)
    PullToRefreshRecyclerView mEasyRecylerView;

    /**
     * Created in initViews with this activity as the inflation context.
     */
    private PreferreAdapter adapter;
    @Override
    protected int setLayoutId() {
        return R.layout.activity_preferred;
    }

    @Override
    public void initVariables() {

    }

    @Override
    public void initViews() {
        // Must precede any use of toolbarTitle or mEasyRecylerView, which stay null until bound.
        ButterKnife.bind(this);
        toolbarTitle.setText("优选店");
        adapter=new PreferreAdapter(this);
        // Uses the application context for the layout manager, while the adapter inflates rows
        // with the activity context.
        mEasyRecylerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mEasyRecylerView.setAdapter(adapter);
        mEasyRecylerView.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {
                // postDelayed runs the task on the UI thread after 500 ms, so the refresh
                // indicator stays visible at least that long before setRefreshComplete hides it.
                mEasyRecylerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mEasyRecylerView.setRefreshComplete();
                    }
                },500);
            }

            @Override
            public void onLoadMore() {
                // Same 500 ms pattern for the bottom indicator, ended with setLoadMoreComplete.
                mEasyRecylerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mEasyRecylerView.setLoadMoreComplete();
                    }
                },500);
            }
        });
    }

    /**
     * Bound to the back view in the layout; closing simply pops this screen.
     */
    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }

    private void initData() {
    }
}
