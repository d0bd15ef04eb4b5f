/*
 * Lists the users who viewed the current user's profile, one page at a time, with pn tracking the
 * last page requested. initViews loads page 1. Refresh and a tap on the empty placeholder clear
 * the list and reload page 1, and load-more advances pn and requests the next page. Each request
 * sends the token, the page number and two stored coordinates. Each successful page is appended to
 * the adapter, and an empty first page swaps the list for the placeholder.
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

import com.obveren.muqian.R;
import com.obveren.muqian.domain.params.LookMeParams;
import com.obveren.muqian.domain.result.LookMeResult;
import com.obveren.muqian.reposition.MeReposition;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.tool.pulltorefresh.PullToRefreshListener;
import com.obveren.myutils.tool.pulltorefresh.PullToRefreshRecyclerView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LookMeActivity extends CustomBaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.mEasyRecylerView)
    PullToRefreshRecyclerView mEasyRecylerView;
    @BindView(R.id.ll_kongbai)
    LinearLayout llKongbai;
    @BindView(R.id.iv_kongbai)
    ImageView ivKongbai;
    @BindView(R.id.tv_kongbai)
    TextView tvKongbai;
    private LookMeAdapter adapter;
    /**
     * One-based number of the most recently requested page; refresh and retry reset it to 1.
     */
    private int pn = 1;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_lookme;
    }

    @Override
    public void initVariables() {
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        toolbarTitle.setText("谁看过我");
        ivKongbai.setImageResource(R.mipmap.haoyoukongbai3x);
        tvKongbai.setText("暂无用户");
        adapter = new LookMeAdapter(this);
        mEasyRecylerView.setLayoutManager(new LinearLayoutManager(this));
        mEasyRecylerView.setAdapter(adapter);
        // The empty-state placeholder doubles as a retry: tapping it clears the list and loads
        // page 1 again.
        llKongbai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.clear();
                pn = 1;
                init(pn);
            }
        });
        mEasyRecylerView.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {

                mEasyRecylerView.post(new Runnable() {
                    @Override
                    public void run() {
                        // The indicator is ended at once, before the reload's response arrives.
                        mEasyRecylerView.setRefreshComplete();
                        adapter.clear();
                        pn = 1;
                        init(pn);
                    }
                });
            }

            @Override
            public void onLoadMore() {
                mEasyRecylerView.post(new Runnable() {
                    @Override
                    public void run() {
                        mEasyRecylerView.setLoadMoreComplete();
                        // The page counter advances before the request is sent and is stepped back
                        // if the request fails.
                        pn++;
                        init(pn);
                    }
                });
            }
        });
        // pn is already 1 here, so this first load matches the field.
        init(1);
    }

    //查询访问记录
    private void init(final int pn) {
        LookMeParams params = new LookMeParams();
        params.set_t(getToken());
        // The page number is sent as a string.
        params.setPn("" + pn);
        // Coordinates are read from stored values under these keys and sent with every page.
        params.setLongitude(getAddress("map_accuracy"));
        params.setLatitude(getAddress("map_dimension"));
        MeReposition meRepo = RetrofitManger.initRetrofit().create(MeReposition.class);
        meRepo.lookMe(params).enqueue(new Callback<LookMeResult>() {
            @Override
            public void onResponse(Call<LookMeResult> call, Response<LookMeResult>
                    response) {
                LookMeResult body = response.body();
                // A null body changes nothing, so after a later page pn stays advanced, unlike in
                // onFailure.
                if (body == null) {
                    return;
                }
                if (body.getFlag().equals("0")) {
                    List<LookMeResult.DataBean.ListBean> list = body.getData().getList();
                    // The final parameter shadows the field, so this checks the page the request
                    // was sent for. Only an empty first page shows the placeholder, and a non-empty
                    // page hides it again.
                    if (pn == 1 && list.size() == 0) {
                        llKongbai.setVisibility(View.VISIBLE);
                        mEasyRecylerView.setVisibility(View.GONE);
                    } else if (list.size() > 0) {
                        llKongbai.setVisibility(View.GONE);
                        mEasyRecylerView.setVisibility(View.VISIBLE);
                    }
                    // An empty later page is still appended, which leaves the list as it was.
                    adapter.addData(list);
                } else {
                    showToast(body.getMsg());
                }
            }

            @Override
            public void onFailure(Call<LookMeResult> call, Throwable t) {
                // Example: with the field at 3, a failed page-3 request sets it back to 2, so the
                // next load-more asks for 3 again. If a refresh reset the field to 1 meanwhile,
                // the check fails and 1 is kept. A failed page 1 is never stepped back.
                if (pn > 1 && LookMeActivity.this.pn == pn) {
                    LookMeActivity.this.pn = pn - 1;
                }
            }
        });
    }

    @OnClick({R.id.back})
    public void onClick() {
        finish();
    }
}
