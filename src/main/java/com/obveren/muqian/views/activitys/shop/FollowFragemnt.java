/*
 * Shows the shops the user follows in a pull-to-refresh list, fetching pages through
 * FollowUtils.follow and appending each page to a FollowAdapter. onViewCreated builds the adapter
 * and wires its listeners. onResume runs after it, reads the stored coordinates and reloads from
 * page 1, so the list is refetched every time the fragment comes back to the foreground. The field
 * pn is the page cursor shared by resume, the empty-view tap, pull refresh and load more, and
 * every reset path clears the adapter before fetching page 1. A follow-button tap opens a
 * QuxiaoguanzhuWindow, and the row is removed when that window reports success.
 */
package com.obveren.muqian.views.activitys.shop;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tumblr.remember.Remember;
import com.obveren.muqian.R;
import com.obveren.muqian.domain.result.FollowListPeopleResult;
import com.obveren.muqian.domain.result.FollowListResult;
import com.obveren.muqian.domain.result.FollowListShopResult;
import com.obveren.muqian.utils.FollowUtils;
import com.obveren.muqian.utils.OnClickListener;
import com.obveren.muqian.utils.QuxiaoguanzhuWindow;
import com.obveren.myutils.base.custom.CustomBaseFragment;
import com.obveren.myutils.tool.pulltorefresh.PullToRefreshListener;
import com.obveren.myutils.tool.pulltorefresh.PullToRefreshRecyclerView;

import java.util.List;

public class FollowFragemnt extends CustomBaseFragment {
    @BindView(R.id.mEasyRecylerView)
    PullToRefreshRecyclerView mEasyRecylerView;
    @BindView(R.id.iv_kongbai)
    ImageView ivKongbai;
    @BindView(R.id.tv_kongbai)
    TextView tvKongbai;
    @BindView(R.id.ll_kongbai)
    LinearLayout llKongbai;
    private View view;
    private FollowAdapter adapter;
    private String longitude;
    private String latitude;
    /**
     * Page number for the next request; it starts at 1, is reset to 1 by every reload path, and
     * only load more advances it.
     */
    private int pn = 1;
    private QuxiaoguanzhuWindow quxiaoguanzhuWindow;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragmenmt_follow, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both coordinates fall back to an empty string when nothing is stored. They are re-read
        // on every resume, before initData sends them.
        longitude = Remember.getString("ooooooooooo","");
        latitude = Remember.getString("aaaaaaaaaa","");
        // Clearing before the fetch stops rows from an earlier visit being duplicated when page 1
        // is appended again.
        adapter.clear();
        pn = 1;
        initData(pn);

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new FollowAdapter(getContext());
        // Allows up to ten recycled holders of view type 0, the adapter's only type, since
        // FollowAdapter does not override getItemViewType.
        mEasyRecylerView.getRecycledViewPool().setMaxRecycledViews(0, 10);
        mEasyRecylerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mEasyRecylerView.setAdapter(adapter);
        // Tapping the empty placeholder retries from page 1.
        llKongbai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.clear();
                pn = 1;
                initData(pn);
            }
        });
        adapter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(int position) {
                // The adapter reports an adapter position, and the list index is one less; for
                // example a tap at position 2 unfollows and then removes the shop at list index 1.
                // The "2" argument is the same value initData passes as the last argument to
                // follow.
                quxiaoguanzhuWindow = new QuxiaoguanzhuWindow(getActivity(), QuxiaoguanzhuWindow.QUXIAOGUANZHU, getToken(), "2", adapter.getList().get(position-1).getId(), new QuxiaoguanzhuWindow.OnCallBack() {
                    @Override
                    public void onSuccess(String status) {
                        adapter.remove(position-1);
                    }
                });
                // The window is anchored at the bottom centre, relative to the view with id
                // user_info in the fragment's root view.
                quxiaoguanzhuWindow.showAtLocation((View) view.findViewById(R.id.user_info), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
                        0, 0);
            }
        });
        mEasyRecylerView.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {
                // After a one-second delay the list is reset to page 1. setRefreshComplete is
                // called as soon as the request has been started, not when its result arrives.
                mEasyRecylerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        adapter.clear();
                        pn = 1;
                        initData(pn);
                        mEasyRecylerView.setRefreshComplete();
                    }
                }, 1000);
            }

            @Override
            public void onLoadMore() {
                mEasyRecylerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Load more advances pn before fetching, so after page 1 the next request
                        // asks for page 2; if that request fails, pn stays advanced.
                        mEasyRecylerView.setLoadMoreComplete();
                        pn++;
                        initData(pn);
                    }
                }, 1000);
            }
        });
    }

    //关注列表
    private void initData(final int pn){
        // The parameter pn shadows the field, so the page sent is the one the caller passed in.
        // Only onshopSuccess acts on data; the general and people callbacks do nothing here.
        FollowUtils followUtils = new FollowUtils();
        followUtils.follow(getToken(),latitude,longitude,pn+"","2", new FollowUtils.OnFollowCallBack() {
            @Override
            public void onSuccess(FollowListResult result) {

            }

            @Override
            public void onpeopleSuccess(FollowListPeopleResult result) {

            }

            @Override
            public void onshopSuccess(FollowListShopResult result) {
                List<FollowListShopResult.DataBean.ListBean> list = result.getData().getList();
                // The empty placeholder appears only when page 1 comes back empty; an empty later
                // page keeps the list visible and adds nothing.
                if (list.size()==0&&pn==1){
                    llKongbai.setVisibility(View.VISIBLE);
                    ivKongbai.setImageResource(R.mipmap.guanzhukongbai3x);
                    tvKongbai.setText("暂无关注店铺");
                    mEasyRecylerView.setVisibility(View.GONE);
                }else {
                    mEasyRecylerView.setVisibility(View.VISIBLE);
                    llKongbai.setVisibility(View.GONE);
                }
                    // Rows are appended in both branches, so successive pages build up in the
                    // adapter until the next clear.
                    adapter.addData(list);
            }

            @Override
            public void onFail(String msg) {
                // Failures and errors are both reported only as a toast of the message; the list
                // and pn are left unchanged.
                showToast(msg);
            }

            @Override
            public void onError(String msg) {
                showToast(msg);
            }
        });
    }
    /**
     * Creates the fragment with an empty argument bundle; the fragment reads nothing from its
     * arguments.
     */
    public static FollowFragemnt newInstance() {
        
        Bundle args = new Bundle();
        
        FollowFragemnt fragment = new FollowFragemnt();
        fragment.setArguments(args);
        return fragment;
    }
}
