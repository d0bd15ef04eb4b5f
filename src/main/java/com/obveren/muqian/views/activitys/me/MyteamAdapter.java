/*
 * Adapter for the team member list. addData appends MyTeamResult items and clear empties them, and
 * each call redraws the whole list. Binding loads the avatar with Glide, masks the member's phone
 * number into a display name and writes a fixed level label. Taps on a row go to the
 * OnClickListener the caller sets, along with the raw adapter position.
 */
package com.obveren.muqian.views.activitys.me;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obveren.muqian.R;
import com.obveren.muqian.domain.result.MyTeamResult;
import com.obveren.muqian.utils.OnClickListener;
import com.obveren.myutils.widght.StrokeCircularImageView;

import java.util.ArrayList;
import java.util.List;

public class MyteamAdapter extends RecyclerView.Adapter {
    private Context context;
    private OnClickListener onClickListener;
    /**
     * Created in the constructor and only ever appended to or cleared, so getList always hands out
     * the same live instance.
     */
    private List<MyTeamResult.DataBean.ListBean> list;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public List<MyTeamResult.DataBean.ListBean> getList() {
        return list;
    }

    public MyteamAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    public void addData(List<MyTeamResult.DataBean.ListBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only one view type is used, so the cast in onBindViewHolder always receives a
        // DailiViewHolder.
        return new DailiViewHolder(LayoutInflater.from(context).inflate(R.layout.item_rv_my_team, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holders, int position) {
        DailiViewHolder holder = (DailiViewHolder) holders;
        String avatar = list.get(position).getAvatar();
        // When the avatar is "[]", the image view is cleared instead. The avatar must not be null.
        if (!avatar.equals("[]")) {
            Glide.with(context).load(avatar).into(holder.ivPortrait);
        } else {
            Glide.with(context).load((String) null).into(holder.ivPortrait);
        }
        String tel = list.get(position).getTel();
        // Keeps the first three characters and everything from index 7 on, hiding indices 3 to 6.
        // For example, "12345678901" becomes "会员123****8901". The number needs at least 7
        // characters, or substring throws.
        String start = tel.substring(0, 3);
        String end = tel.substring(7, tel.length());
        holder.tvName.setText("会员" + start + "****" + end);
        holder.tvDaili.setText("一级代理");
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class DailiViewHolder extends RecyclerView.ViewHolder {
        StrokeCircularImageView ivPortrait;
        TextView tvName;
        TextView tvDaili;
        LinearLayout llItem;

        public DailiViewHolder(View itemView) {
            super(itemView);
            ivPortrait = (StrokeCircularImageView) itemView.findViewById(R.id.iv_portrait);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvDaili = (TextView) itemView.findViewById(R.id.tv_daili);
            llItem = (LinearLayout) itemView.findViewById(R.id.ll_item);
            llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Unlike the fans list, no offset is subtracted, so the listener gets the
                    // adapter position as it is. The listener must be set before the first tap.
                    onClickListener.onClick(getAdapterPosition());
                }
            });

        }
    }
}
