/*
 * Binds red packet claim records to rows showing avatar, name, distance with time, and claimed
 * amount. Tapping a row opens the claimer's profile. The list starts empty and grows through
 * addData, which appends and redraws every row; clear empties it.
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
import com.obveren.muqian.domain.result.RedInfoResult;
import com.obveren.myutils.widght.StrokeCircularImageView;

import java.util.ArrayList;
import java.util.List;

public class RedPacketDetailAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * List owned by the adapter. addData copies incoming entries into it, and a null argument
     * makes addAll throw.
     */
    private List<RedInfoResult.DataBean.InfoBean.RecordBean> list;

    public RedPacketDetailAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    public void addData(List<RedInfoResult.DataBean.InfoBean.RecordBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DailiViewHolder(LayoutInflater.from(context).inflate(R.layout.item_rv_red_packet_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holders, final int position) {
        // The cast holds because onCreateViewHolder only ever creates DailiViewHolder.
        DailiViewHolder holder = (DailiViewHolder) holders;
        // Glide loads the avatar URL asynchronously into the view and shows the smallhead mipmap
        // if loading fails.
        Glide.with(context)
                .load(list.get(position).getAvatar())
                .error(R.mipmap.smallhead)
                .into(holder.avatarIv);
        holder.nameTv.setText(list.get(position).getName());
        // A distance of "1.2" gives "1.2km | " followed by create_time.
        holder.distanceTv.setText(list.get(position).getDistance() + "km | " + list.get(position).getCreate_time());
        holder.contentTv.setText("领取" + list.get(position).getMoney() + "元");
        holder.itemLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starting an Activity through context works because RedPacketDetailActivity
                // passes itself as the context.
                Intent intent = new Intent(context, UserInfoActivity.class);
                // Uses the position captured at bind time. notifyDataSetChanged rebinds every row,
                // so the listener stays in step after addData or clear.
                intent.putExtra("userid", list.get(position).getUserid());
                intent.putExtra("username", list.get(position).getName());
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class DailiViewHolder extends RecyclerView.ViewHolder {
        StrokeCircularImageView avatarIv;
        TextView nameTv, distanceTv, contentTv;
        LinearLayout itemLL;

        public DailiViewHolder(View itemView) {
            super(itemView);
            avatarIv = (StrokeCircularImageView) itemView.findViewById(R.id.iv_portrait);
            nameTv = (TextView) itemView.findViewById(R.id.tv_name);
            distanceTv = (TextView) itemView.findViewById(R.id.tv_distance);
            contentTv = (TextView) itemView.findViewById(R.id.tv_content);
            itemLL = (LinearLayout) itemView.findViewById(R.id.item_ll);
        }
    }
}
