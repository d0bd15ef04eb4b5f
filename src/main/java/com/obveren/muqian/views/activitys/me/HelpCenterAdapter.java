/*
 * Holds help categories for a RecyclerView and shows each one's name in a row. Rows are only
 * appended through addData until clear empties them. getList exposes the same list instance, so
 * callers index it directly by position. A tap on a row reports the holder's adapter position to
 * the listener the activity set.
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

public class HelpCenterAdapter extends RecyclerView.Adapter<HelpCenterAdapter
        .HelpCenterHolder> {

    private Context context;
    /**
     * Created empty in the constructor and owned by the adapter; it is never replaced, only
     * appended to or cleared.
     */
    private List<HelpListResult.DataBean.ListBean> list;
    /**
     * Read at click time rather than when holders are built, so it can be set after rows exist but
     * must be set before any row is tapped.
     */
    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public List<HelpListResult.DataBean.ListBean> getList() {
        return list;
    }

    public HelpCenterAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * Appends rather than replaces, so calling it twice with the same data shows each category
     * twice.
     */
    public void addData(List<HelpListResult.DataBean.ListBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public HelpCenterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_helpcenter,
                parent, false);
        return new HelpCenterHolder(view);
    }

    @Override
    public void onBindViewHolder(HelpCenterHolder holder, int position) {
        HelpListResult.DataBean.ListBean bean = list.get(position);
        holder.tvTitle.setText(bean.getName());


    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    class HelpCenterHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        LinearLayout llItem;

        public HelpCenterHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            llItem = (LinearLayout) itemView.findViewById(R.id.ll_item);
            llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The reported position comes from the holder at tap time, so it follows
                    // inserts and removals; callers offset it to index the list.
                    onClickListener.onClick(getAdapterPosition());
                }
            });
        }
    }

}
