/*
 * Backs the second-level channel list in PinDao2Activity, showing each entry's title in the
 * item_pindao row layout with its selection icon hidden. Entries are appended through addData.
 * refish flips one entry's falg flag and redraws all rows, but onBindViewHolder never reads that
 * flag.
 */
package com.obveren.muqian.views.activitys.me;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obveren.muqian.R;
import com.obveren.muqian.domain.result.PinDaoListResult;

import java.util.ArrayList;
import java.util.List;

public class PinDao2Adapter extends RecyclerView.Adapter<PinDao2Adapter.PinDaoHolder> {

    private Context context;
    private List<PinDaoListResult.DataBean.ListBean.AllBean> list;

    public List<PinDaoListResult.DataBean.ListBean.AllBean> getList() {
        return list;
    }

    /**
     * Flips falg at the given position. A position outside the list makes list.get throw.
     */
    public void refish(int position) {
        PinDaoListResult.DataBean.ListBean.AllBean allBean = list.get(position);
        if (allBean.isFalg()) {
            allBean.setFalg(false);
        } else {
            allBean.setFalg(true);
        }
        // The list already holds this same object, so set stores the toggled entry at its own
        // index.
        list.set(position, allBean);
        // Redraws every row, not only the changed one.
        notifyDataSetChanged();
    }

    public PinDao2Adapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    public void addData(List<PinDaoListResult.DataBean.ListBean.AllBean> list) {
        // Appends to the existing entries, so calling addData twice shows both batches.
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public PinDaoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_pindao, parent, false);
        return new PinDaoHolder(inflate);
    }

    @Override
    public void onBindViewHolder(PinDaoHolder holder, int position) {
        holder.tv_cityname.setText(list.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class PinDaoHolder extends RecyclerView.ViewHolder {

        TextView tv_cityname;
        ImageView ivquan;
        LinearLayout ll_item;

        public PinDaoHolder(View itemView) {
            super(itemView);
            tv_cityname = (TextView) itemView.findViewById(R.id.tv_cityname);
            ivquan = (ImageView) itemView.findViewById(R.id.iv_quanquan);
            ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item);
            // The row layout is shared with PinDaoAdapter; hiding the icon here keeps second-level
            // rows free of a selection mark.
            ivquan.setVisibility(View.GONE);
        }
    }
}
