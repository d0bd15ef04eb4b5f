/*
 * Backs the first-level channel list in PinDao1ActivityNew. Each row shows the channel name and a
 * checked or unchecked icon chosen by is_choose. Each row takes two taps: the icon reports its
 * position to onClickListener and the whole row reports to onTwoClickListener. Both must be set
 * before the first tap. The activity changes selection by editing an entry and passing it to
 * updateData, which redraws the list.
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
import com.obveren.muqian.utils.OnClickListener;

import java.util.ArrayList;
import java.util.List;

public class PinDaoAdapter extends RecyclerView.Adapter<PinDaoAdapter.PinDaoHolder> {

    private Context context;
    private List<PinDaoListResult.DataBean.ListBean> list;
    /**
     * Called with the row position when the icon is tapped; PinDao1ActivityNew uses it to toggle
     * selection.
     */
    private OnClickListener onClickListener;
    /**
     * Called with the row position when the row itself is tapped; PinDao1ActivityNew uses it to
     * open the second-level screen.
     */
    private OnClickListener onTwoClickListener;

    public void setOnTwoClickListener(OnClickListener onTwoClickListener) {
        this.onTwoClickListener = onTwoClickListener;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public PinDaoAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    public void addData(List<PinDaoListResult.DataBean.ListBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy, so callers' changes to entries show at the next bind.
     */
    public List<PinDaoListResult.DataBean.ListBean> getList() {
        return list;
    }

    public void clear() {
        this.list.clear();
        notifyDataSetChanged();
    }

    /**
     * Removing and then inserting at the same index keeps every other entry at its place. For
     * example, on a list of 4 items, updating at position 2 still leaves 4 items.
     */
    public void updateData(int position, PinDaoListResult.DataBean.ListBean listBean) {
        list.remove(position);
        list.add(position,listBean);
        notifyDataSetChanged();
    }

    @Override
    public PinDaoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_pindao, parent, false);
        return new PinDaoHolder(inflate);
    }

    @Override
    public void onBindViewHolder(PinDaoHolder holder, int position) {
        holder.tv_cityname.setText(list.get(position).getName());
        // Only the exact string "1" counts as chosen; any other value shows the unchecked icon.
        if (list.get(position).getIs_choose().equals("1")) {
            holder.ivquan.setImageResource(R.mipmap.choice3x);
        } else {
            holder.ivquan.setImageResource(R.mipmap.choice_n3x);
        }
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
            ivquan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition gives the row's current place in the list, so the
                    // callback indexes the same entry that was drawn.
                    onClickListener.onClick(getAdapterPosition());
                }
            });
            ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTwoClickListener.onClick(getAdapterPosition());
                }
            });
        }
    }
}
