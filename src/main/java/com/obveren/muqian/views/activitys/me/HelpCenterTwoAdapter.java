/*
 * Shows the title of each help entry in a row inflated from item_helpcenter, drawing on a list
 * that addData only appends to. A tap on a row's ll_item container reaches the single listener set
 * through setOnClickListener as the row's current adapter position, which callers can use to index
 * getList().
 */
package com.obveren.muqian.views.activitys.me;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obveren.muqian.R;
import com.obveren.muqian.domain.result.HelpListResult;
import com.obveren.muqian.utils.OnClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the help entries of one category by title. Each row reports taps through onClickListener
 * with its adapter position.
 */
public class HelpCenterTwoAdapter extends RecyclerView.Adapter<HelpCenterTwoAdapter.HelpCenterTwoHolder> {

    private Context context;
    /**
     * Starts empty and is only ever appended to here; getList hands out this same list, not a
     * copy.
     */
    private List<HelpListResult.DataBean.ListBean.HelpBean> list;
    private OnClickListener onClickListener;

    /**
     * Must be set before any row is tapped, because the row click handler calls it without a null
     * check.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public List<HelpListResult.DataBean.ListBean.HelpBean> getList() {
        return list;
    }

    public HelpCenterTwoAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * Appends after the existing entries and never clears them, so passing the same page twice
     * shows it twice; for example, 3 entries plus a 2-entry page gives 5 rows. A null argument
     * throws from addAll.
     */
    public void addData(List<HelpListResult.DataBean.ListBean.HelpBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public HelpCenterTwoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 与 HelpCenterAdapter 共用条目布局
        View view = LayoutInflater.from(context).inflate(R.layout.item_helpcenter, parent, false);
        return new HelpCenterTwoHolder(view);
    }

    @Override
    public void onBindViewHolder(HelpCenterTwoHolder holder, int position) {
        holder.tvTitle.setText(list.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class HelpCenterTwoHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        LinearLayout llItem;

        public HelpCenterTwoHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            llItem = (LinearLayout) itemView.findViewById(R.id.ll_item);
            llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time rather than captured when the holder is
                    // made, because holders are recycled across rows. It can be
                    // RecyclerView.NO_POSITION (-1) between a notifyDataSetChanged and the next
                    // layout.
                    onClickListener.onClick(getAdapterPosition());
                }
            });
        }
    }
}
