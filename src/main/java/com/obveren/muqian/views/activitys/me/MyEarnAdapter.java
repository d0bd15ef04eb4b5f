/*
 * A RecyclerView adapter for a list of earnings records. Each row shows the member's phone number
 * with a fixed prefix, the creation time, the amount with a leading "+", and a three-way level
 * label with its own text colour. The adapter owns one growing list. addData appends to it and
 * clear empties it, and both redraw every row.
 */
package com.obveren.muqian.views.activitys.me;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obveren.muqian.R;
import com.obveren.muqian.domain.result.MyFenChengResult;

import java.util.ArrayList;
import java.util.List;

public class MyEarnAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Created empty in the constructor and never replaced, so getItemCount and onBindViewHolder
     * always read this one instance.
     */
    private List<MyFenChengResult.DataBean.ListBean> list;
    public MyEarnAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * Appends rather than replaces, so a caller that wants to restart from the first page must
     * call clear first. A null argument throws from ArrayList.addAll.
     */
    public void addData(List<MyFenChengResult.DataBean.ListBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        this.list.clear();
        notifyDataSetChanged();
    }




    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is ignored and every holder is a
        // DailiViewHolder, which makes the cast in onBindViewHolder hold.
        DailiViewHolder teamViewHolder=new DailiViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_rv_daili_center,parent,false));
        return teamViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holders, final int position) {
        DailiViewHolder holder = (DailiViewHolder) holders;
        MyFenChengResult.DataBean.ListBean bean = list.get(position);
        holder.tv_name.setText("会员"+bean.getTel());
        holder.tv_time.setText(bean.getCreate_time());
        holder.tv_price.setText("+"+bean.getMoney());
        // getLevel must not be null, because equals is called on it. "1" and "2" get their own
        // colour and label, and every other value, not just "3", falls through to the third-level
        // label.
        String level = bean.getLevel();
        if (level.equals("1")){
            holder.tv_level.setTextColor(Color.parseColor("#ffba00"));
            holder.tv_level.setText("一级代理");
        }else if (level.equals("2")){
            holder.tv_level.setTextColor(Color.parseColor("#f38f00"));
            holder.tv_level.setText("二级代理");
        }else {
            holder.tv_level.setTextColor(Color.parseColor("#ff7827"));
            holder.tv_level.setText("三级代理");
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Looks up the four TextViews once per inflated row, so binding a recycled row only sets text
     * and colour.
     */
    class DailiViewHolder extends RecyclerView.ViewHolder{

        TextView tv_name,tv_time,tv_price,tv_level;
        public DailiViewHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.name);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_price = (TextView) itemView.findViewById(R.id.tv_price);
            tv_level = (TextView) itemView.findViewById(R.id.tv_level);
        }
    }
}
