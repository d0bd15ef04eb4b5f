/*
 * Lists material posts, each with text, a creation time, a copy button and a three-column grid of
 * images drawn by a nested HomePageTwoIvAdapter. Rows are appended with addData and read back
 * through getList, which returns the live backing list. A tap on a copy button is passed with the
 * row position to the listener from setOnClickListener. A tap on a grid image starts
 * SaveImageActivity with that post's image list and the image's index.
 */
package com.obveren.muqian.views.activitys.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hellosliu.easyrecyclerview.EasyRecylerView;
import com.obveren.muqian.R;
import com.obveren.muqian.domain.result.WuliaoResult;
import com.obveren.muqian.utils.OnClickListener;
import com.obveren.muqian.views.activitys.currently.HomePageTwoIvAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MaterialDownloadAdapter extends RecyclerView.Adapter<MaterialDownloadAdapter.MaterialDownloadHolder>{
    private Context context;
    private List<WuliaoResult.DataBean.ListBean> list;
    /**
     * Receives the row position when a copy button is tapped; the holder calls it without
     * checking, so it must be set before any row can be tapped.
     */
    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public MaterialDownloadAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }


    public void addData(List<WuliaoResult.DataBean.ListBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Returns the very list the adapter renders, so callers can map a callback position back to
     * its row.
     */
    public List<WuliaoResult.DataBean.ListBean> getList() {
        return list;
    }

    @Override
    public MaterialDownloadHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.materialdownload, parent, false);
        return new MaterialDownloadHolder(view);
    }

    @Override
    public void onBindViewHolder(MaterialDownloadHolder holder, int position) {
        // With nested scrolling off, the outer list handles scrolling while the grid lays out
        // inside the row.
        holder.mEasyRecylerView.setNestedScrollingEnabled(false);
        // A fresh grid adapter is built on every bind, so a recycled holder never keeps the
        // previous row's images or image listener.
        HomePageTwoIvAdapter adapter = new HomePageTwoIvAdapter(context);
        holder.mEasyRecylerView.setLayoutManager(new GridLayoutManager(context, 3));
        holder.mEasyRecylerView.setAdapter(adapter);
        // Final so the click callback below captures this row's images; the Serializable cast
        // there relies on this list instance being serializable.
        final List<String> images = list.get(position).getImages();
        adapter.addData(images);
        holder.tvCreatetime.setText(list.get(position).getCreate_time());
        holder.tvContent2.setText(list.get(position).getContent());

        adapter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(int position) {
                Intent intent = new Intent(context, SaveImageActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("list", (Serializable) images);
                intent.putExtra("position", position);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MaterialDownloadHolder extends RecyclerView.ViewHolder {
        TextView tvContent2, tvCreatetime;
        EasyRecylerView mEasyRecylerView;
        TextView tvFuzhi;

        public MaterialDownloadHolder(View itemView) {
            super(itemView);
            tvContent2 = (TextView) itemView.findViewById(R.id.tv_content2);
            mEasyRecylerView = (EasyRecylerView) itemView.findViewById(R.id.mEasyRecylerView);
            tvCreatetime = (TextView) itemView.findViewById(R.id.tv_createtime);
            tvFuzhi = (TextView) itemView.findViewById(R.id.tv_fuzhi);
            tvFuzhi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time, so it follows the row if rows are added.
                    onClickListener.onClick(getAdapterPosition());
                }
            });
        }
    }
}
