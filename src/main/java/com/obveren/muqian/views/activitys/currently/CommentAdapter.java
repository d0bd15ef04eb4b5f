/*
 * Shows a list of comments in a RecyclerView, one item_comment row per entry, with avatar, name,
 * formatted time and text. Callers fill it through addData and clear, which both change the single
 * backing list and then refresh every row, and onBindViewHolder reads that list by position.
 * Avatars load asynchronously through Glide and are applied only if the row has not been rebound
 * in the meantime. Tapping an avatar opens the commenter's profile when the stored login flag is
 * set, and the login screen otherwise.
 */
package com.obveren.muqian.views.activitys.currently;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.tumblr.remember.Remember;
import com.obveren.muqian.R;
import com.obveren.muqian.domain.result.DetailResult;
import com.obveren.muqian.utils.OnClickListener;
import com.obveren.muqian.views.activitys.me.UserInfoActivity;
import com.obveren.muqian.views.activitys.user.LoginOrRegistActivity;
import com.obveren.myutils.tool.DateUtil;
import com.obveren.myutils.widght.StrokeCircularImageView;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.CommentHolder>{
    private OnClickListener onAvatarClickListener;
    public  void setOnAvatarClickListener(OnClickListener onAvatarClickListener) {
        this.onAvatarClickListener = onAvatarClickListener;
    }

    private Context context;
    /**
     * Backing list for all rows; it is created empty in the constructor and never replaced, only
     * appended to or cleared.
     */
    private List<DetailResult.DataBean.CommentsBean>  list;
    public CommentAdapter(Context context) {
        this.context=context;
        list = new ArrayList<>();
    }

    /**
     * Returns the live list rather than a copy, so a caller that edits it changes what the adapter
     * shows without any notify call.
     */
    public List<DetailResult.DataBean.CommentsBean> getList() {
        return list;
    }

    /**
     * Appends after the existing entries and keeps duplicates; notifyDataSetChanged rebinds every
     * visible row, not just the new ones.
     */
    public void addData(List<DetailResult.DataBean.CommentsBean>   list)
    {
        this.list.addAll(list);
        notifyDataSetChanged();
    }
    public void clear()
    {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public CommentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_comment, parent, false);
        return new CommentHolder(view);
    }
    @Override
    public void onBindViewHolder(final CommentHolder holder, int position) {
        DetailResult.DataBean.CommentsBean bean = list.get(position);

         // Each bind stores a fresh token on the avatar view, so a recycled row can tell which
         // bind a finished image load belongs to.
         final Object token = new Object();
         holder.ivTouxiang.setTag(R.id.iv_touxiang, token);
         Glide. with(context)
                .load(list.get(position).getAvatar())
                .asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                // If the row was rebound to another position before this load finished, the tag
                // now holds a newer token and the stale bitmap is dropped instead of overwriting
                // the newer avatar.
                if (holder.ivTouxiang.getTag(R.id.iv_touxiang) != token) {
                    return;
                }
                BitmapDrawable bd = new BitmapDrawable(resource);
                holder.ivTouxiang.setImageDrawable(bd);
            }
        });
        holder.tvHFName.setText(bean.getName());
        // create_time is in seconds; append "000" to get milliseconds
        String s = list.get(position).getCreate_time()+"000";
        String time = DateUtil.formatTime2(s);
        holder.tvHFTime.setText(time);
        holder.tvContent.setText(bean.getContent());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    /**
     * Looks up the row's views once and attaches the avatar click handler, which reads the
     * adapter's list through the enclosing instance.
     */
    class CommentHolder extends RecyclerView.ViewHolder {
        StrokeCircularImageView ivTouxiang;
        TextView tvHFName;
        TextView tvHFTime;
        LinearLayout item;
        TextView tvContent;
        LinearLayout llContentContainer;

        public CommentHolder(View itemView) {
            super(itemView);
            ivTouxiang = (StrokeCircularImageView) itemView.findViewById(R.id.iv_touxiang);
            tvHFName = (TextView) itemView.findViewById(R.id.tv_HF_name);
            tvHFTime = (TextView) itemView.findViewById(R.id.tv_HF_time);
            item = (LinearLayout) itemView.findViewById(R.id.item);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
            llContentContainer = (LinearLayout) itemView.findViewById(R.id.ll_content_container);
            ivTouxiang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   // Login state comes from the key "login_status" in Remember storage and
                   // defaults to false when it was never written.
                   boolean b = Remember.getBoolean("login_status",false);
                    if (b){
                        Intent intent = new Intent(context ,UserInfoActivity.class);
                        // getAdapterPosition is read at click time, so the user id and name come
                        // from the entry the row shows now, not the one it was created for.
                        intent.putExtra("userid", list.get(getAdapterPosition()).getUserid());
                        // FLAG_ACTIVITY_NEW_TASK lets startActivity run from a Context that is not
                        // an Activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("username", list.get(getAdapterPosition()).getName());
                        context.startActivity(intent);
                    }else {
                        context.startActivity(new Intent(context,LoginOrRegistActivity.class));
                    }
                }
            });
        }
    }
}
