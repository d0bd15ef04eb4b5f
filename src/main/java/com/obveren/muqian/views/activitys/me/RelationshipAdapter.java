/*
 * Binds a list of GuanXiResult.DataBean entries to rows that show an avatar, a name and a brief.
 * It decides which follow-state panel is visible from a type string fixed at construction, and for
 * types other than "1" and "2" from each entry's is_attention value. The owning fragment fills it
 * with clear() followed by addData(), reads entries back through getList(), and gets follow-button
 * taps as positions through the OnClickListener it registers. Tapping an avatar opens
 * UserInfoActivity straight from the holder, using the entry at the holder's current adapter
 * position.
 */
package com.obveren.muqian.views.activitys.me;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obveren.muqian.R;
import com.obveren.muqian.domain.result.GuanXiResult;
import com.obveren.muqian.utils.OnClickListener;
import com.obveren.myutils.widght.StrokeCircularImageView;

import java.util.ArrayList;
import java.util.List;

public class RelationshipAdapter extends RecyclerView.Adapter<RelationshipAdapter.RestaurantHolder> {

    /**
     * Backing list owned by the adapter. getList hands out this same instance, so a caller's edits
     * change what is displayed after the next notify.
     */
    private List<GuanXiResult.DataBean> list;
    private Context context;
    private OnClickListener onClickListener;
    /**
     * Compared as a string: "1" and "2" select fixed panels, and any other value falls through to
     * the per-entry is_attention check in onBindViewHolder.
     */
    private String type;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public RelationshipAdapter(Context context, String type) {
        this.context = context;
        this.type = type;
        list = new ArrayList<>();
    }

    /**
     * Flips is_attention so that "0" becomes "1" and any other value, such as "1", becomes "0". It
     * then redraws every row, not only the one at position.
     */
    public void refish( int position) {
        GuanXiResult.DataBean dataBean = list.get(position);
        if (dataBean.getIs_attention().equals("0")) {
            dataBean.setIs_attention("1");
        } else {
            dataBean.setIs_attention("0");
        }
        list.set(position, dataBean);
        notifyDataSetChanged();
    }

    public List<GuanXiResult.DataBean> getList() {
        return list;
    }

    /**
     * Appends without removing anything, so a reload must call clear first or the same entries
     * appear twice.
     */
    public void addData(List<GuanXiResult.DataBean> userInfo) {
        list.addAll(userInfo);
        notifyDataSetChanged();
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public RestaurantHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_restaurantnew, parent, false);
        return new RestaurantHolder(view);
    }

    @Override
    public void onBindViewHolder(RestaurantHolder holder, int position) {
        // The position comes from RecyclerView and indexes straight into list, so list must not
        // change size between a notify and the next layout.
        final GuanXiResult.DataBean userInfo = list.get(position);
        Glide.with(context).load(userInfo.getUser().getAvatar()).into(holder.ivTouxiang);
        Glide.with(context).load(userInfo.getUser().getAvatar()).into(holder.ivTouxiang);
        holder.tvName.setText(userInfo.getUser().getName());
        holder.tvContent.setText("简介:" + userInfo.getUser().getBrief());
        // The tv_juli text is hidden in every row, whatever the type.
        holder.tvJuli.setVisibility(View.GONE);
        // Type "1" shows only ll_huxiangguanzhu and type "2" shows only ll_guanzhu. Any other type
        // shows ll_guanzhu when is_attention is "1" and ll_noguanzhu otherwise. Every branch sets
        // all three panels because holders are recycled and keep the visibility left by their
        // previous row.
        if (type.equals("1")) {
            holder.ll_huxiangguanzhu.setVisibility(View.VISIBLE);
            holder.ll_guanzhu.setVisibility(View.GONE);
            holder.ll_noguanzhu.setVisibility(View.GONE);
        } else if(type.equals("2")){
            holder.ll_huxiangguanzhu.setVisibility(View.GONE);
            holder.ll_guanzhu.setVisibility(View.VISIBLE);
            holder.ll_noguanzhu.setVisibility(View.GONE);
        }else{
            holder.ll_huxiangguanzhu.setVisibility(View.GONE);
            if (list.get(position).getIs_attention().equals("1")) {
                holder.ll_guanzhu.setVisibility(View.VISIBLE);
                holder.ll_noguanzhu.setVisibility(View.GONE);
            } else {
                holder.ll_guanzhu.setVisibility(View.GONE);
                holder.ll_noguanzhu.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Looks up the row views once per holder and wires both click handlers here. The handlers
     * therefore read the position at click time instead of capturing the position the row was
     * bound with.
     */
    class RestaurantHolder extends RecyclerView.ViewHolder {

        StrokeCircularImageView ivTouxiang;
        TextView tvName;
        TextView tvJuli;
        TextView tvContent;
        LinearLayout btnGuanzhu;
        LinearLayout ll_noguanzhu;
        LinearLayout ll_guanzhu;
        LinearLayout ll_huxiangguanzhu;

        public RestaurantHolder(View itemView) {
            super(itemView);
            ivTouxiang = (StrokeCircularImageView) itemView.findViewById(R.id.iv_touxiang);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvJuli = (TextView) itemView.findViewById(R.id.tv_juli);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
            btnGuanzhu = (LinearLayout) itemView.findViewById(R.id.btn_guanzhu);
            ll_noguanzhu = (LinearLayout) itemView.findViewById(R.id.ll_noguanzhu);
            ll_guanzhu = (LinearLayout) itemView.findViewById(R.id.ll_guanzhu);
            ll_huxiangguanzhu = (LinearLayout) itemView.findViewById(R.id.ll_huxiangguanzhu);
            btnGuanzhu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A holder that has been removed or is waiting for layout reports NO_POSITION.
                    // Returning here keeps -1 from reaching the listener.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    onClickListener.onClick(getAdapterPosition());
                }
            });
            ivTouxiang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // Passes the user's id and name as the extras "userid" and "username".
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity run even when context is not an
                    // Activity.
                    Intent intent = new Intent(context, UserInfoActivity.class);
                    intent.putExtra("userid", list.get(getAdapterPosition()).getUser().getId());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("username", list.get(getAdapterPosition()).getUser().getName());
                    context.startActivity(intent);
                }
            });
        }
    }
}
