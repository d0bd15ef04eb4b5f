/*
 * Adapter for the list on the promotion screen. It keeps a backing list of strings that addData
 * appends to and clear empties, and each of them is followed by a full redraw. onCreateViewHolder
 * inflates item_tuiguang, and MyTuiGuangHolder looks up the row's child views once so they can be
 * reused. A tap anywhere on a row's ll_item opens PostDetailsActivity through the context given to
 * the constructor.
 */
package com.obveren.muqian.views.activitys.me;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hellosliu.easyrecyclerview.EasyRecylerView;
import com.obveren.muqian.R;
import com.obveren.muqian.views.activitys.currently.PostDetailsActivity;
import com.obveren.myutils.widght.StrokeCircularImageView;

import java.util.ArrayList;
import java.util.List;

public class MyTuiGuangAdapter extends RecyclerView.Adapter<MyTuiGuangAdapter.MyTuiGuangHolder> {
    /**
     * Used both for inflating rows and for starting the detail screen when a row is tapped.
     */
    private Context context;
    private List<String> list;

    public MyTuiGuangAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * Appends rather than replaces, so call clear first to reload from scratch. The incoming
     * elements are added to the backing list, so later changes to the caller's list object are not
     * seen here.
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
    public MyTuiGuangHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row take the parent's layout params
        // while the RecyclerView attaches the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_tuiguang, parent, false);
        MyTuiGuangHolder holder = new MyTuiGuangHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyTuiGuangHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return 10;
    }

    class MyTuiGuangHolder extends RecyclerView.ViewHolder {
        StrokeCircularImageView ivTouxiang;
        TextView tvName;
        TextView tvJuli;
        TextView tvTime;
        TextView tvLookquanwen;
        EasyRecylerView mEasyRecylerView;
        ImageView ivDingwei;
        TextView tvDingwei;
        ImageView ivChakan;
        TextView tvChakan;
        ImageView ivPinglun;
        TextView tvPinglun;
        ImageView ivZan;
        TextView tvZan;
        LinearLayout ll_item;

        /**
         * All lookups happen once per holder, so recycled rows reuse these references instead of
         * searching the view tree on every bind.
         */
        public MyTuiGuangHolder(View itemView) {
            super(itemView);
            ivTouxiang = (StrokeCircularImageView) itemView.findViewById(R.id.iv_touxiang);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvJuli = (TextView) itemView.findViewById(R.id.tv_juli);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvLookquanwen = (TextView) itemView.findViewById(R.id.tv_lookquanwen);
            mEasyRecylerView = (EasyRecylerView) itemView.findViewById(R.id.mEasyRecylerView);
            ivDingwei = (ImageView) itemView.findViewById(R.id.iv_dingwei);
            tvDingwei = (TextView) itemView.findViewById(R.id.tv_dingwei);
            ivChakan = (ImageView) itemView.findViewById(R.id.iv_chakan);
            tvChakan = (TextView) itemView.findViewById(R.id.tv_chakan);
            ivPinglun = (ImageView) itemView.findViewById(R.id.iv_pinglun);
            tvPinglun = (TextView) itemView.findViewById(R.id.tv_pinglun);
            ivZan = (ImageView) itemView.findViewById(R.id.iv_zan);
            tvZan = (TextView) itemView.findViewById(R.id.tv_zan);
            ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item);
            // The listener is set once at creation and does not depend on the row's position, so
            // every row opens the same screen with no extras.
            ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    context.startActivity(new Intent(context, PostDetailsActivity.class));
                }
            });
        }
    }
}
