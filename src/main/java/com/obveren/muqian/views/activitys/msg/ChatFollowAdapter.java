/*
 * Turns a list of relationship entries into RecyclerView rows, each showing the linked user's
 * avatar, name and brief with only the mutual-follow block visible. The adapter owns the list,
 * which is changed through addData, clear and removeBean, each followed by a full rebind.
 * ChatFollowFragment reads the list through getList. Tapping a row opens that user's profile,
 * while a tap on the follow button is passed, as a list index, to the listener set with
 * setOnClickListener.
 */
package com.obveren.muqian.views.activitys.msg;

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
import com.obveren.muqian.views.activitys.me.UserInfoActivity;
import com.obveren.myutils.widght.StrokeCircularImageView;

import java.util.ArrayList;
import java.util.List;

public class ChatFollowAdapter extends RecyclerView.Adapter<ChatFollowAdapter.RestaurantHolder>{
    private Context context;
    private List<GuanXiResult.DataBean> list;
    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Returns the adapter's own list, not a copy, so changes made through it skip the notify
     * calls.
     */
    public List<GuanXiResult.DataBean> getList() {
        return list;
    }

    public ChatFollowAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * Appends rather than replaces, so callers clear first when they want a fresh list.
     */
    public void addData(List<GuanXiResult.DataBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }
    public void removeBean(int position){
        // Takes a list index, which must lie between 0 and size-1 or ArrayList throws.
        list.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public RestaurantHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_restaurant_new,
                parent, false);
        return new RestaurantHolder(view);
    }

    @Override
    public void onBindViewHolder(RestaurantHolder holder, int position) {

        GuanXiResult.DataBean bean = list.get(position);

        Glide.with(context).load(bean.getUser().getAvatar()).into(holder.ivTouxiang);
        holder.tvName.setText(bean.getUser().getName());
        holder.tvContent.setText("简介:"+bean.getUser().getBrief());

        // Every visibility is set on each bind, so a recycled holder never keeps state from the
        // row it showed before.
        holder.tvJuli.setVisibility(View.GONE);
        holder.ll_huxiangguanzhu.setVisibility(View.VISIBLE);
        holder.ll_guanzhu.setVisibility(View.GONE);
        holder.ll_noguanzhu.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class RestaurantHolder extends RecyclerView.ViewHolder {

        private StrokeCircularImageView  ivTouxiang;
        private TextView tvName,tvJuli;
        private  LinearLayout btnGuanzhu,ll_noguanzhu,ll_guanzhu,ll_huxiangguanzhu;
        private TextView tvContent;
        private  LinearLayout ll_item;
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
            ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item);
            // Listeners are attached once per holder and read getAdapterPosition at tap time, so
            // they act on whichever row the holder shows now. The position is lowered by one
            // before use: a holder at adapter position 3 refers to list index 2.
            // setOnClickListener must have been called before this button is tapped.
            btnGuanzhu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   onClickListener.onClick(getAdapterPosition()-1);
                }
            });
            ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, UserInfoActivity.class);
                    intent.putExtra("userid", list.get(getAdapterPosition()-1).getUser().getId());
                    // The stored context need not be an Activity, and starting an activity from a
                    // non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("username", list.get(getAdapterPosition()-1).getUser().getName());//姓名
                    context.startActivity(intent);
                }
            });
        }

    }
}
