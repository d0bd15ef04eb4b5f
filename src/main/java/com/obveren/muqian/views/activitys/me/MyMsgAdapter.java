/*
 * Adapts message items from MyMsgResult into rows that show the content, the posting time and a
 * divider. The adapter owns its own ArrayList. addData appends, clearData empties the list, and
 * each calls notifyDataSetChanged so every row is rebound. Each row's text colour depends on its
 * status, and the last row hides its divider.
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
import com.obveren.muqian.domain.result.MyMsgResult;
import com.obveren.myutils.tool.DateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心 adapter
 */

public class MyMsgAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<MyMsgResult.DataBean.ListBean> list;

    public MyMsgAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * 加载消息数据
     *
     * @param listBeen
     */
    public void addData(List<MyMsgResult.DataBean.ListBean> listBeen) {
        // ArrayList.addAll throws NullPointerException on a null argument, so callers must pass a
        // list, even an empty one.
        list.addAll(listBeen);
        notifyDataSetChanged();
    }

    /**
     * 清楚数据源
     */
    public void clearData() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyMsgViewHolder holder = new MyMsgViewHolder(LayoutInflater.from(context).inflate(R.layout.item_rv_my_msg, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holders, final int position) {
        MyMsgViewHolder holder = (MyMsgViewHolder) holders;
        holder.tvMsg.setText(list.get(position).getContent());
        // create_time is a count of seconds held as a string. Appending "000" turns it into
        // milliseconds before parsing, so "1500000000" becomes 1500000000000L. A value that is not
        // numeric throws NumberFormatException.
        holder.tvTime.setText(DateUtil.formatNewsData2(Long.parseLong(list.get(position).getCreate_time() + "000")));
        // A status of "1" draws the text grey (#999999) and any other status draws it dark
        // (#333333). Both branches set the colour because holders are recycled, and a leftover
        // colour from an earlier row would otherwise stay.
        if (list.get(position).getStatus().equals("1")) holder.tvMsg.setTextColor(Color.parseColor("#999999"));
        else holder.tvMsg.setTextColor(Color.parseColor("#333333"));
        // Only the final row hides its divider: with 3 items, position 2 gives 2 + 1 == 3, so its
        // line is GONE. Recycled holders need VISIBLE set back explicitly.
        if (position + 1 == list.size()) holder.lineView.setVisibility(View.GONE);
        else holder.lineView.setVisibility(View.VISIBLE);


    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Looks up the three row views once per holder so binding does not search the layout again.
     */
    class MyMsgViewHolder extends RecyclerView.ViewHolder {
        TextView tvMsg;   //消息
        TextView tvTime;  //多久以前
        View lineView; //底部分隔线

        public MyMsgViewHolder(View itemView) {
            super(itemView);
            tvMsg = (TextView) itemView.findViewById(R.id.tv_msg);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            lineView = itemView.findViewById(R.id.lineView);
        }
    }
}
