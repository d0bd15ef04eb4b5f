/*
 * Shows a row of text labels from FollowHeadResult in which one label at a time is highlighted.
 * Label taps are forwarded to OnClickListener as adapter positions. updata takes such a position,
 * clears every flag, sets only that row's flag and rebinds. A highlighted label gets the true
 * background and the #ffba00 text colour, and every other label gets the false background and
 * #aeafb2.
 */
package com.obveren.muqian.views.activitys.shop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obveren.muqian.R;
import com.obveren.muqian.domain.result.FollowHeadResult;
import com.obveren.muqian.utils.OnClickListener;

import java.util.ArrayList;
import java.util.List;

public class FollowHeadAdapter extends RecyclerView.Adapter<FollowHeadAdapter.FollowHeadHolder> {
    private Context context;
    private List<FollowHeadResult> list;
    private OnClickListener onClickListener;
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
    /**
     * Both backgrounds are loaded once in the constructor; each row gets its own copy of them.
     */
    private final Drawable falsebg;
    private final Drawable truebg;

    /**
     * Loading both backgrounds here means each bind only copies a drawable instead of resolving
     * the resource again.
     */
    public FollowHeadAdapter(Context context) {
        this.context = context;
        this.list = new ArrayList<>();
        falsebg = context.getResources().getDrawable(R.drawable.follwheardbg);
        truebg = context.getResources().getDrawable(R.drawable.follwheardbg_true);
    }

    public List<FollowHeadResult> getList() {
        return list;
    }

    public void addData(List<FollowHeadResult> list){
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void clear(){
        this.list.clear();
        notifyDataSetChanged();
    }

    /**
     * Keeps a single selection: afterwards only the row at position has its flag set, so calling
     * with 2 on three rows leaves false, false, true. An out-of-range position throws from
     * list.get after all flags have already been cleared.
     */
    public void updata(int position){
        for (int i=0;i<list.size();i++){
            FollowHeadResult followHeadResult = list.get(i);
            followHeadResult.setFlag(false);
            list.set(i,followHeadResult);
        }
        FollowHeadResult followHeadResult2 = list.get(position);
        followHeadResult2.setFlag(true);
        list.set(position,followHeadResult2);
        notifyDataSetChanged();
    }

    @Override
    public FollowHeadHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_followheard, parent, false);
        return new FollowHeadHolder(view);
    }

    @Override
    public void onBindViewHolder(FollowHeadHolder holder, int position) {
        FollowHeadResult followHeadResult = list.get(position);
        // Both branches set the background and the text colour, so a recycled holder never keeps
        // the previous label's style.
        if (followHeadResult.isFlag()){
            holder.tv_lable.setBackground(truebg.getConstantState().newDrawable());
            holder.tv_lable.setTextColor(Color.parseColor("#ffba00"));
        }else {
            holder.tv_lable.setBackground(falsebg.getConstantState().newDrawable());
            holder.tv_lable.setTextColor(Color.parseColor("#aeafb2"));
        }
        holder.tv_lable.setText(list.get(position).getContent());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class FollowHeadHolder extends RecyclerView.ViewHolder {
        TextView tv_lable;
        public FollowHeadHolder(View itemView) {
            super(itemView);
            tv_lable = itemView.findViewById(R.id.tv_lable);
            // Forwards the tapped label's adapter position; setOnClickListener must be called
            // first, because the listener is used without a null check.
            tv_lable.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickListener.onClick(getAdapterPosition());
                }
            });
        }
    }
}
