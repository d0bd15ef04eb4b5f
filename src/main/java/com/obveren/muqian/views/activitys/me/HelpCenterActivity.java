/*
 * Shows the help-centre category list fetched once from the server, with an optional advertising
 * banner above it and a customer-service dial button. initViews creates the adapter and starts the
 * request. The adapter is only attached in the response, after exactly one header view has been
 * added. The response also stores the support phone number in tel. That field is read by the dial
 * button and passed on when a category is opened. Tapping a category opens HelpCenterTwoActivity
 * with that category's help entries, its name and the phone number.
 */
package com.obveren.muqian.views.activitys.me;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.obveren.muqian.R;
import com.obveren.muqian.domain.params.HelpListParams;
import com.obveren.muqian.domain.result.HelpListResult;
import com.obveren.muqian.reposition.MeReposition;
import com.obveren.muqian.utils.OnClickListener;
import com.obveren.muqian.views.activitys.GuangGaoWebActivity;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.tool.DiaLogUtils;
import com.obveren.myutils.tool.pulltorefresh.PullToRefreshListener;
import com.obveren.myutils.tool.pulltorefresh.PullToRefreshRecyclerView;

import java.io.Serializable;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HelpCenterActivity extends CustomBaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.mEasyRecylerView)
    PullToRefreshRecyclerView mEasyRecylerView;
    @BindView(R.id.tv_kefu)
    TextView tv_kefu;
    private HelpCenterAdapter adapter;
    /**
     * Starts empty, so the service button shows the "not set" toast until a successful response
     * fills it.
     */
    private String tel = "";

    @Override
    protected int setLayoutId() {
        return R.layout.activity_helpcenter;
    }

    @Override
    public void initVariables() {

    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        toolbarTitle.setText("帮助中心");

        // Attached to the list only inside initData's response, after a header view has been
        // added.
        adapter = new HelpCenterAdapter(this);
        mEasyRecylerView.setLayoutManager(new LinearLayoutManager(this));


        initData();

        mEasyRecylerView.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {
                // Neither refresh nor load-more refetches anything; each just ends its indicator
                // after 1000 ms.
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
        tv_kefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty tel means no number has arrived yet, either because the request is
                // pending or failed or because the server sent none.
                if (tel.equals("")) {
                    showToast("暂未设置客服电话");
                } else {
                    DiaLogUtils.showDialog(HelpCenterActivity.this, "提示", "是否进行拨号", "确定", new DiaLogUtils.OnOKClickLisenter() {
                        @Override
                        public void OnClick() {
                            Uri uri = Uri.parse("tel:" + tel);
                            // ACTION_DIAL only opens the dialer with the number filled in and does
                            // not place the call itself.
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
    }

    @OnClick({R.id.back})
    public void onClick() {
        finish();
    }


    private void initData() {
        // The request carries no token; the help list is fetched with default parameters.
        HelpListParams params = new HelpListParams();
        MeReposition meRepo = RetrofitManger.initRetrofit().create(MeReposition.class);
        meRepo.getHelpList(params).enqueue(new Callback<HelpListResult>() {
            @Override
            public void onResponse(Call<HelpListResult> call, Response<HelpListResult>
                    response) {
                final HelpListResult body = response.body();
                // A missing body is ignored silently: no header and no adapter get attached, so
                // the list stays empty.
                if (body == null) {
                    return;
                }
                if (body.getFlag().equals("0")) {
                    final List<HelpListResult.DataBean.ListBean> list =
                            body.getData().getList();
                    // Stored before the header branches so both dial buttons and the category
                    // clicks use it.
                    tel = body.getData().getTel();
                    // Three branches each add exactly one header before setAdapter: no advert
                    // gives a 1-pixel spacer, status "99" gives the same spacer, and any other
                    // status gives a 600-pixel banner.
                    if (body.getData().getAdvertising() != null) {
                        if (body.getData().getAdvertising().getStatus().equals("99")) {
                            final ImageView view = new
                                    ImageView(getApplicationContext());
                            LinearLayout.LayoutParams params = new
                                    LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
                            view.setLayoutParams(params);
                            mEasyRecylerView.addHeaderView(view);

                            mEasyRecylerView.setAdapter(adapter);
                        } else {
                            final ImageView view = new ImageView(getApplicationContext());
                            LinearLayout.LayoutParams params = new
                                    LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 600);
                            view.setLayoutParams(params);
                            mEasyRecylerView.addHeaderView(view);
                            mEasyRecylerView.setAdapter(adapter);
                            view.setVisibility(View.VISIBLE);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The banner loads image "b" of the advert's image set.
                                    Glide.with(HelpCenterActivity.this).load(body.getData().getAdvertising().getImages().getB()).into(view);
                                }
                            });
                            view.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(HelpCenterActivity.this, GuangGaoWebActivity.class);
                                    intent.putExtra("name", body.getData().getAdvertising().getName());
                                    String link = body.getData().getAdvertising().getLink();
                                    if (link.startsWith("http")) {
                                        intent.putExtra("path", link);
                                    } else {
                                        String s = "https://" + link;
                                        intent.putExtra("path", s);
                                    }
                                    startActivity(intent);
                                }
                            });
                        }

                    } else {
                        final ImageView view = new
                                ImageView(getApplicationContext());
                        LinearLayout.LayoutParams params = new
                                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
                        view.setLayoutParams(params);
                        mEasyRecylerView.addHeaderView(view);

                        mEasyRecylerView.setAdapter(adapter);
                    }
                    // Categories are appended after the adapter is attached, so the list renders
                    // once the data arrives.
                    adapter.addData(list);
                    adapter.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(int position) {
                            Intent intent = new Intent(HelpCenterActivity.this, HelpCenterTwoActivity.class);
                            Bundle bundle = new Bundle();
                            // The clicked position is shifted by 2 before indexing, so position 2
                            // selects the first category. The header added above is one of those
                            // rows; HelpCenterTwoActivity adds none and shifts by 1. The cast
                            // requires the runtime help list to be Serializable to go into the
                            // Bundle.
                            bundle.putSerializable("list", (Serializable) adapter.getList().get(position - 2).getHelp());
                            intent.putExtras(bundle);
                            intent.putExtra("title", adapter.getList().get(position - 2).getName());
                            intent.putExtra("tel", tel);
                            startActivity(intent);
                        }
                    });
                } else {
                    showToast(body.getMsg());
                }
            }

            @Override
            public void onFailure(Call<HelpListResult> call, Throwable t) {

            }
        });
    }
}
