/*
 * RecyclerView adapter that inflates item_rv_daili_center rows. It keeps a string list that
 * addData appends to and clear empties. The row count comes from getItemCount, which returns 6
 * whatever the list holds, and onBindViewHolder leaves each inflated row as laid out.
 */
package com.obveren.muqian.views.activitys.me;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obveren.muqian.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:代理中心adapter
 */
public class DailiCenterAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<String> list;

    public DailiCenterAdapter(Context context) {

        this.context = context;
        list=new ArrayList<>();

    }


    /**
     * Appends to the existing entries; calling clear first replaces them.
     */
    public void addData(List<String> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DailiViewHolder viewHolder=new DailiViewHolder(LayoutInflater.from(context).inflate(R.layout.item_rv_daili_center, parent, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holders, int position) {

    }

    @Override
    public int getItemCount() {
        return 6;
    }

    class DailiViewHolder extends RecyclerView.ViewHolder {

        public DailiViewHolder(View itemView) {
            super(itemView);

        }
    }


}
