package com.obveren.myutils.indexbar.cityindex;

import android.support.v7.widget.RecyclerView;

/**
 * 带头部和尾部的列表适配器的基类类型。城市索引页只声明了这个类型的字段（未创建实例），
 * 列表直接使用 CityAdapter。
 */
public abstract class HeaderRecyclerAndFooterWrapperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
}
