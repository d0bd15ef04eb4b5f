/*
 * Turns the info list of a JiaoYiResult.DataBean into rows of item_rv_trade_details showing name,
 * signed amount, time and status. It keeps the data bean itself, not a copy of the list.
 * getItemCount and onBindViewHolder both read getInfo() from it each time.
 */
package com.obveren.muqian.views.activitys.packet;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obveren.muqian.R;
import com.obveren.muqian.domain.result.JiaoYiResult;

public class TradeDetailsAdapter extends RecyclerView.Adapter{

    private Context context;
    /**
     * The item count and every row come from this bean's getInfo() list.
     */
    private JiaoYiResult.DataBean dataBean;

    public TradeDetailsAdapter(Context context, JiaoYiResult.DataBean dataBean) {
        this.context = context;
        this.dataBean = dataBean;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TradeDetailsViewHolder(LayoutInflater.from(context).inflate(R.layout.item_rv_trade_details,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        TradeDetailsViewHolder holder = (TradeDetailsViewHolder) holder1;
        // Indexes the info list by adapter position, which stays within 0 to getItemCount() - 1.
        JiaoYiResult.DataBean.InfoBean bean = dataBean.getInfo().get(position);
        // A null name is shown as empty text, so a recycled row never keeps the previous row's
        // name.
        if(bean.getName()!=null){
            holder.tvName.setText(bean.getName());
        }else {
            holder.tvName.setText("");
        }
        // Type "0" is shown as income with a plus sign; every other type shows a minus. For
        // example, money "20" gives "+20元" for type "0" and "-20元" for type "1".
        if(bean.getType().equals("0")){
            holder.tvMoney.setText("+"+bean.getMoney()+"元");
        }else {
            holder.tvMoney.setText("-"+bean.getMoney()+"元");
        }
        holder.tvTime.setText(bean.getCreat_time());
        // A null status is blanked for the same recycling reason as the name.
        if(bean.getStatus()!=null){
            holder.tvStatus.setText(bean.getStatus());
        }else {
            holder.tvStatus.setText("");
        }

    }

    @Override
    public int getItemCount() {
        // Reads the size from the bean on every call, so it reflects the list as it is at that
        // moment.
        return dataBean.getInfo().size();
    }

    class TradeDetailsViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvMoney;
        TextView tvTime;
        TextView tvStatus;
        public TradeDetailsViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvMoney = (TextView) itemView.findViewById(R.id.tv_money);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvStatus = (TextView) itemView.findViewById(R.id.tv_status);
        }
    }

}
