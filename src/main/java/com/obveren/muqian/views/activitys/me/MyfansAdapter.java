/*
 * Adapter for the fans list. It holds MyFansResult.DataBean items and binds each one to a row
 * showing avatar, name, brief and a follow-state badge. Taps on the follow button are reported
 * through the OnClickListener set by the caller. setGuanZhu flips an item's follow flag locally
 * and redraws, for use after such a tap. Avatar taps open UserInfoActivity for that row's user.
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
import com.obveren.muqian.domain.result.MyFansResult;
import com.obveren.muqian.utils.OnClickListener;
import com.obveren.myutils.widght.StrokeCircularImageView;

import java.util.ArrayList;
import java.util.List;

public class MyfansAdapter extends RecyclerView.Adapter<MyfansAdapter.RestaurantHolder> {
    private Context context;
    private List<MyFansResult.DataBean> list;
    /**
     * Must be set before any follow button is tapped. It receives the list index, not the adapter
     * position.
     */
    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public MyfansAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * Position is a list index. Any flag other than "0" becomes "0", so "0" turns into "1" and "1"
     * turns into "0". A null flag throws here because equals is called on it.
     */
    public void setGuanZhu(int position) {
        MyFansResult.DataBean dataBean = list.get(position);
        if (dataBean.getIs_attention().equals("0")) {
            dataBean.setIs_attention("1");
        } else {
            dataBean.setIs_attention("0");
        }
        list.set(position, dataBean);
        notifyDataSetChanged();
    }

    /**
     * Returns the live backing list, so callers can read the item at the index the click listener
     * delivers. Changes made through it are not redrawn until a notify call.
     */
    public List<MyFansResult.DataBean> getList() {
        return list;
    }

    /**
     * Appends to the current items. Call clear first to replace them.
     */
    public void addData(List<MyFansResult.DataBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public RestaurantHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_restaurantnew, parent, false);
        RestaurantHolder holder = new RestaurantHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final RestaurantHolder holder, int position) {
        MyFansResult.DataBean dataBean = list.get(position);
        Glide.with(context).load(dataBean.getUser().getAvatar()).into(holder.ivTouxiang);
        Glide.with(context).load(dataBean.getUser().getAvatar()).into(holder.ivTouxiang);
        holder.tvName.setText(dataBean.getUser().getName());
        holder.tvContent.setText("简介:" + dataBean.getUser().getBrief());
        // All three follow-state layouts are hidden, then the one matching the follow flag is shown.
        holder.ll_huxiangguanzhu.setVisibility(View.GONE);
        holder.ll_guanzhu.setVisibility(View.GONE);
        holder.ll_noguanzhu.setVisibility(View.GONE);
        // Comparing from the literal side means a null flag falls to the else branch and shows the
        // mutual-follow layout instead of throwing.
        if ("0".equals(dataBean.getIs_attention())) {
            holder.ll_noguanzhu.setVisibility(View.VISIBLE);
        } else {
            holder.ll_huxiangguanzhu.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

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
            // Distance is never shown in this list, so it is hidden once per holder rather than on
            // each bind.
            tvJuli.setVisibility(View.GONE);
            btnGuanzhu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // setOnClickListener must be called before any tap, or this throws. The
                    // refresh header takes adapter position 0, so 1 is subtracted for the list index.
                    onClickListener.onClick(getAdapterPosition() - 1);
                }
            });
            // The item is read at tap time using getAdapterPosition, so the id and name match the
            // row the user sees even after the data has changed.
            ivTouxiang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, UserInfoActivity.class);
                    intent.putExtra("userid", list.get(getAdapterPosition() - 1).getUser().getId());
                    // NEW_TASK lets the start succeed even when the context passed to the
                    // constructor is not an activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("username", list.get(getAdapterPosition() - 1).getUser().getName());
                    context.startActivity(intent);
                }
            });
        }
    }
}
