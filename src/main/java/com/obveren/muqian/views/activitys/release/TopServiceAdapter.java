/*
 * Shows a list of TopServiceResult rows, each a title plus an image that marks whether the row is
 * selected. Rows are appended with addData. Taps on a row are forwarded as adapter positions
 * through OnClickListener, and refresh takes such a position and flips that row's selected flag.
 * Every change calls notifyDataSetChanged, so all visible rows rebind and pick up the new image.
 * getList returns the backing list itself, so callers can read the selection state after toggling.
 */
package com.obveren.muqian.views.activitys.release;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obveren.muqian.R;
import com.obveren.muqian.domain.result.TopServiceResult;
import com.obveren.muqian.utils.OnClickListener;

import java.util.ArrayList;
import java.util.List;

public class TopServiceAdapter extends RecyclerView.Adapter<TopServiceAdapter.TopServiceHolder> {
    private Context context;
    private OnClickListener onClickListener;
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
    /**
     * Starts empty and only grows through addData; positions passed to refresh index into it
     * directly, with no offset.
     */
    private List<TopServiceResult> list;

    public TopServiceAdapter(Context context) {
        this.context = context;
        this.list = new ArrayList<>();
    }

    /**
     * Toggles rather than sets, so several rows can be selected at once; for example a row at
     * false becomes true, and a second call on the same position returns it to false.
     */
    public void refresh(int position){
        TopServiceResult topServiceResult = list.get(position);
        if (topServiceResult.isSelect()){
            topServiceResult.setSelect(false);
        }else {
            topServiceResult.setSelect(true);
        }
        list.set(position,topServiceResult);
        notifyDataSetChanged();
    }
    public void addData(List<TopServiceResult> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public List<TopServiceResult> getList() {
        return list;
    }

    @Override
    public TopServiceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_topservice, parent, false);
        return new TopServiceHolder(view);
    }

    @Override
    public void onBindViewHolder(TopServiceHolder holder, int position) {
        TopServiceResult topServiceResult = list.get(position);
        holder.tv_pindaoname.setText(topServiceResult.getTitle());
        // Both branches set an image, so a recycled holder never keeps the previous row's selected
        // or unselected mark.
        if (topServiceResult.isSelect()){
            holder.iv_pindao.setImageResource(R.mipmap.choice3x);
        }else {
            holder.iv_pindao.setImageResource(R.mipmap.choice_n3x);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class TopServiceHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_pindao;
        TextView tv_pindaoname;
        ImageView iv_pindao;
        public TopServiceHolder(View itemView) {
            super(itemView);
            ll_pindao = itemView.findViewById(R.id.ll_pindao);
            tv_pindaoname = itemView.findViewById(R.id.tv_pindaoname);
            iv_pindao = itemView.findViewById(R.id.iv_pindao);
            // Taps anywhere on the row container forward the holder's current adapter position;
            // setOnClickListener has to be called before a row is tapped, because the listener is
            // used without a null check.
            ll_pindao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickListener.onClick(getAdapterPosition());
                }
            });
        }
    }
}
