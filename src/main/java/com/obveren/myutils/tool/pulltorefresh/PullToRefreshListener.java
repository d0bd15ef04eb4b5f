package com.obveren.myutils.tool.pulltorefresh;

/**
 * 下拉刷新 / 上拉加载回调
 */
public interface PullToRefreshListener {

    /**
     * 下拉刷新（完成后调用 setRefreshComplete）
     */
    void onRefresh();

    /**
     * 滑到底部加载更多（完成后调用 setLoadMoreComplete）
     */
    void onLoadMore();
}
