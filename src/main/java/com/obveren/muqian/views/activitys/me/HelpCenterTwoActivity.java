/*
 * Shows the help entries of one category, which arrive with the title and phone number as extras
 * from HelpCenterActivity. initVariables reads those extras and initViews uses them. Nothing is
 * fetched here; the whole list is added to the adapter at once. Tapping an entry opens
 * HelpWebActivity with the entry's content and title. Refresh and load-more only end their
 * indicators.
 */
package com.obveren.muqian.views.activitys.me;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obveren.muqian.R;
import com.obveren.muqian.domain.result.HelpListResult;
import com.obveren.muqian.utils.OnClickListener;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.tool.DiaLogUtils;
import com.obveren.myutils.tool.pulltorefresh.PullToRefreshListener;
import com.obveren.myutils.tool.pulltorefresh.PullToRefreshRecyclerView;

import java.util.List;

public class HelpCenterTwoActivity extends CustomBaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.mEasyRecylerView)
    PullToRefreshRecyclerView mEasyRecylerView;
    @BindView(R.id.tv_kefu)
    TextView tv_kefu;

    private HelpCenterTwoAdapter adapter;
    private List<HelpListResult.DataBean.ListBean.HelpBean> list;
    private String title;
    /**
     * Replaced in initVariables by the "tel" extra passed from the first help screen.
     */
    private String tel = "";//客服电话

    @Override
    protected int setLayoutId() {
        return R.layout.activity_helpcenter;
    }

    @Override
    public void initVariables() {
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        tel = intent.getStringExtra("tel");
        // Unchecked cast of the list HelpCenterActivity put in the Bundle under "list".
        list = (List<HelpListResult.DataBean.ListBean.HelpBean>) intent.getSerializableExtra("list");

    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);

        toolbarTitle.setText(title);
        tv_kefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tel.equals("")) {
                    showToast("暂未设置客服电话");
                } else {
                    // Same confirm-then-dial flow as the first help screen; ACTION_DIAL only fills
                    // in the number in the dialer.
                    DiaLogUtils.showDialog(HelpCenterTwoActivity.this, "提示", "是否进行拨号", "确定", new DiaLogUtils.OnOKClickLisenter() {
                        @Override
                        public void OnClick() {
                            Uri uri = Uri.parse("tel:" + tel);
                            Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                            startActivity(intent);
                        }

                        @Override
                        public void dismiss() {

                        }
                    });
                }
            }
        });
        adapter = new HelpCenterTwoAdapter(this);
        mEasyRecylerView.setLayoutManager(new LinearLayoutManager(this));
        // Attached before data is added, with no extra header view, unlike the first help screen.
        mEasyRecylerView.setAdapter(adapter);
        adapter.addData(list);

        adapter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(int position) {
                Intent intent = new Intent(HelpCenterTwoActivity.this, HelpWebActivity.class);
                // Offset by 1, so position 1 opens the first entry. The entry's content travels
                // under the key "id", and HelpWebActivity renders it as HTML.
                intent.putExtra("id", adapter.getList().get(position -1).getContent());
                intent.putExtra("title",adapter.getList().get(position-1).getTitle());
                startActivity(intent);
            }
        });
        mEasyRecylerView.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {
                // No reload happens; the indicator just ends after 1000 ms, as does load-more
                // below.
                mEasyRecylerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mEasyRecylerView.setRefreshComplete();
                    }
                }, 1000);
            }

            @Override
            public void onLoadMore() {
                mEasyRecylerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mEasyRecylerView.setLoadMoreComplete();
                    }
                }, 1000);
            }
        });
    }

    @OnClick({R.id.back})
    public void onClick() {
        finish();
    }
}
