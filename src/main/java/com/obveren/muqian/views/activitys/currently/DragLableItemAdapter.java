/*
 * Backs one four-column grid of labels, keeping DragBean.ListBean items in a list that the parent
 * adapter reads and changes directly through getList. type chooses the mode: in FIRST mode
 * positions 0 and 1 show as greyed fixed labels whose text depends on whether types equals "home",
 * and other positions show the item name; any other mode shows the name for every item. A tap on
 * an item's icon sends that holder's adapter position to the OnClickListener set by the parent.
 */
package com.obveren.muqian.views.activitys.currently;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obveren.muqian.R;
import com.obveren.muqian.domain.DragBean;
import com.obveren.muqian.utils.OnClickListener;

import java.util.ArrayList;
import java.util.List;

public class DragLableItemAdapter extends RecyclerView.Adapter<DragLableItemAdapter.DragLableHolderv> {
    private Context context;
    private List<DragBean.ListBean> list;
    private OnClickListener onClickListener;
    /**
     * One of the DragLableItemHelp codes; only FIRST is handled differently when binding.
     */
    private int type;
    /**
     * Compared with "home" to choose the text of the fixed labels in FIRST mode.
     */
    private String types;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * The int goes into type and the string into types.
     */
    public DragLableItemAdapter(Context context, int types, String typie) {
        this.context = context;
        this.list = new ArrayList<>();
        this.type = types;
        this.types = typie;
    }

    //插入一个item
    public void insertData(DragBean.ListBean data) {
        // Always appends at the end; this method does not check for duplicates, so the caller has
        // to.
        list.add(data);
        notifyDataSetChanged();
    }

    /**
     * Returns the backing list itself, not a copy, so changes made by callers show after the next
     * notify.
     */
    public List<DragBean.ListBean> getList() {
        return list;
    }

    /**
     * 删除一个条目
     *
     * @param position
     */
    public void deleteData(int position) {
        // position must lie between 0 and size - 1, or ArrayList throws IndexOutOfBoundsException.
        list.remove(position);
        notifyDataSetChanged();
    }

    public void addData(List<DragBean.ListBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        this.list.clear();
        notifyDataSetChanged();
    }

    public void moveData(int from, int to) {
        // Only tells the view about the move; changing the list order is left to the caller.
        notifyItemMoved(from, to);
    }

    @Override
    public DragLableHolderv onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_draglableitem_recycler, parent, false);

        return new DragLableHolderv(view);
    }

    @Override
    public void onBindViewHolder(DragLableHolderv holder, int position) {
        if (type == DragLableItemHelp.FIRST) {

            // The first two slots show fixed labels whatever the list holds there, yet the list
            // still needs entries for them, because the item count is list.size().
            if (position == 0) {
                holder.tv_titleName.setTextColor(Color.parseColor("#c7c7c7"));
                holder.iv_icon.setVisibility(View.GONE);
                if (types.equals("home")) {
                    holder.tv_titleName.setText("身边");
                } else {
                    holder.tv_titleName.setText("热门");
                }
            } else if (position == 1) {
                holder.tv_titleName.setTextColor(Color.parseColor("#c7c7c7"));
                holder.iv_icon.setVisibility(View.GONE);
                if (types.equals("home")) {
                    holder.tv_titleName.setText("关注");
                } else {
                    holder.tv_titleName.setText("最新");
                }
            } else {
                // A recycled holder may still carry the grey color, so the color saved in the
                // holder puts back the layout default.
                holder.tv_titleName.setTextColor(holder.defaultTitleColors);
                holder.tv_titleName.setText(list.get(position).getName());
            }
            holder.iv_icon.setImageResource(R.mipmap.subtract3x);
        } else {
            holder.tv_titleName.setText(list.get(position).getName());
            holder.iv_icon.setImageResource(R.mipmap.addto3x);
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class DragLableHolderv extends RecyclerView.ViewHolder {
        TextView tv_titleName;
        ImageView iv_icon;
        RelativeLayout rl_item;
        ColorStateList defaultTitleColors;

        public DragLableHolderv(View itemView) {
            super(itemView);
            iv_icon = (ImageView) itemView.findViewById(R.id.iv_icon);
            tv_titleName = (TextView) itemView.findViewById(R.id.tv_titleName);
            // Saved before any grey is applied, so it holds the layout's own text colors.
            defaultTitleColors = tv_titleName.getTextColors();
            rl_item = (RelativeLayout) itemView.findViewById(R.id.rl_item);
            iv_icon.setVisibility(View.GONE);
            iv_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition gives the holder's current slot even after drags; a
                    // listener has to be set before any icon is tapped.
                    onClickListener.onClick(getAdapterPosition());
                }
            });
        }
    }


}
