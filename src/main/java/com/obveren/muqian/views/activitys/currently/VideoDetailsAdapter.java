/*
 * Shows video entries from DetailResult, each with a cover loaded by Glide, the username, the
 * content text and the play count, and opens VideoDetailsActivity for the tapped entry. The list
 * only grows through addData and only empties through clearData, and each call redraws every row
 * with notifyDataSetChanged. A tap passes the entry's id, plus a type marker when the entry's
 * userid equals the "rongid" value stored in Remember.
 */
package com.obveren.muqian.views.activitys.currently;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tumblr.remember.Remember;
import com.obveren.muqian.R;
import com.obveren.muqian.domain.result.DetailResult;

import java.util.ArrayList;
import java.util.List;

public class VideoDetailsAdapter extends RecyclerView.Adapter {
    //上下文
    private Context context;
    private List<DetailResult.DataBean.VideosBean> list = new ArrayList<>();

    public VideoDetailsAdapter(Context context) {
        this.context = context;
    }

    /**
     * Videos are appended, not replaced, so call clearData first to reload the list.
     */
    public void addData(List<DetailResult.DataBean.VideosBean> videos) {
        list.addAll(videos);
        notifyDataSetChanged();
    }

    public void clearData() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        holder = new VideoDetailsViewHolder(LayoutInflater.from(context).inflate(R.layout.item_rv_video_details, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VideoDetailsViewHolder viewHolder = (VideoDetailsViewHolder) holder;
        //判断是不是当前的图片的位置是不是等于当前集合的长度
        if ((position + 1) == list.size()) {
            viewHolder.lineView.setVisibility(View.GONE);
        } else {
            viewHolder.lineView.setVisibility(View.VISIBLE);
        }
        viewHolder.introductionTv.setText(list.get(position).getContent());
        viewHolder.nameTv.setText(list.get(position).getUsername());
        Glide.with(context).load(list.get(position).getCover()).into(viewHolder.imgIv);
        // The play count is shown with the suffix "次播放".
        viewHolder.playCountTv.setText(list.get(position).getPlay() + "次播放");
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class VideoDetailsViewHolder extends RecyclerView.ViewHolder {

        LinearLayout itemLL;
        TextView introductionTv;
        TextView nameTv;
        ImageView imgIv;
        View lineView;
        //播放次数
        TextView playCountTv;

        public VideoDetailsViewHolder(View itemView) {
            super(itemView);
            itemLL = (LinearLayout) itemView.findViewById(R.id.ll_item);
            introductionTv = (TextView) itemView.findViewById(R.id.tv_introduction);
            nameTv = (TextView) itemView.findViewById(R.id.tv_name);
            imgIv = (ImageView) itemView.findViewById(R.id.iv_img);
            lineView = itemView.findViewById(R.id.lineView);
            playCountTv = (TextView) itemView.findViewById(R.id.tv_play_count);
            // The listener is created once per holder and reads list when the tap happens, so it
            // follows whatever entry the holder is bound to at that time.
            itemLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(context,VideoDetailsActivity.class);
                    intent.putExtra("id",list.get(getAdapterPosition()-1).getId());
                    String s=Remember.getString("rongid","");
                    // Remember returns an empty string when no "rongid" is stored, and the marker
                    // is only added when it equals the entry's userid.
                    if(s.equals(list.get(getAdapterPosition()-1).getUserid())){
                        intent.putExtra("type","meFSDFA");
                    }
                 context.startActivity(intent);
                }
            });
        }
    }
}
