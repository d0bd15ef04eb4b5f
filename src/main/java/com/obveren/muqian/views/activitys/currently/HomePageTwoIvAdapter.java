/*
 * Displays a list of image addresses as one Glide-loaded image per row, and reports taps to a
 * listener as adapter positions. The list grows through addData and empties through clear, and
 * both rebind every row. getList returns the backing list itself, so edits made through it reach
 * the RecyclerView only after a notify call.
 */
package com.obveren.muqian.views.activitys.currently;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.obveren.muqian.R;
import com.obveren.muqian.utils.OnClickListener;

import java.util.ArrayList;
import java.util.List;

public class HomePageTwoIvAdapter extends RecyclerView.Adapter<HomePageTwoIvAdapter.DragLableHolderv> {
    private List<String> list;
    private Context context;
    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public HomePageTwoIvAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    public void addData(List<String> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public List<String> getList() {
        return this.list;
    }

    public void clear(){
        this.list.clear();
        notifyDataSetChanged();
    }

    @Override
    public DragLableHolderv onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_homepagetwoiv_item, parent, false);
        return new DragLableHolderv(view);
    }

    @Override
    public void onBindViewHolder(final DragLableHolderv holder, final int position) {
        // The string at this position is handed straight to Glide as the load source.
        Glide.with(context).load(list.get(position)).into(holder.iv_image);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class DragLableHolderv extends RecyclerView.ViewHolder {
        ImageView iv_image;

        public DragLableHolderv(View itemView) {
            super(itemView);
            iv_image=(ImageView) itemView.findViewById(R.id.iv_image);
            // The listener field is read at tap time, not when the holder is built. So
            // setOnClickListener may be called after holders exist, but it must be called before
            // the first tap.
            iv_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition gives the row's current index rather than its index at
                    // bind time, which keeps the reported position in step with later inserts or
                    // removals.
                    onClickListener.onClick(getAdapterPosition());
                }
            });
        }
    }
}
