/*
 * Shows a list of posts in a RecyclerView, each row with author avatar and name, relative time,
 * location, distance, view, comment and like counts, a media area and expandable text. Posts enter
 * through addData and clear, onBindViewHolder fills a row from the shared list, and the holder's
 * click handlers read that same list at click time. A tap on the like area only hands the row
 * position to the listener set through setOnZanClickListener. The stored like state and count
 * change only when zan(position) is called. A tap on the row opens the video or the post details
 * page, depending on whether the first media path contains ".mp4".
 */
package com.obveren.muqian.views.activitys.me;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hellosliu.easyrecyclerview.EasyRecylerView;
import com.tumblr.remember.Remember;
import com.obveren.muqian.R;
import com.obveren.muqian.domain.result.QuestionGetListResult;
import com.obveren.muqian.utils.OnClickListener;
import com.obveren.muqian.utils.TextLineUtils;
import com.obveren.muqian.views.activitys.currently.HomePageTwoIvAdapter;
import com.obveren.muqian.views.activitys.currently.PostDetailsActivity;
import com.obveren.muqian.views.activitys.currently.VideoDetailsActivity;
import com.obveren.myutils.tool.DateUtil;
import com.obveren.myutils.widght.StrokeCircularImageView;

import java.util.ArrayList;
import java.util.List;

public class MeExtensionAdapter extends RecyclerView.Adapter<MeExtensionAdapter.MyDynamicHolder> {
    private Context context;
    /**
     * Backing data for every row; all methods and the holder's click handlers index into this one
     * list.
     */
    private List<QuestionGetListResult.DataBean.ListBean> list;
    /**
     * Receives the adapter position of a like tap; it must be set before any like area is tapped,
     * since the handler calls it without a check.
     */
    private OnClickListener onZanClickListener;

    /**
     * Flips the like state of one post and adjusts its count to match. For example, like "5" with
     * is_like "0" becomes "6" with "1"; like "6" with "1" becomes "5" with "0". Any is_like other
     * than "0" counts as liked. The like value must parse as an int, and the call redraws every
     * row.
     */
    public void zan(int position){
        QuestionGetListResult.DataBean.ListBean bean = list.get(position);
        int count=Integer.parseInt(bean.getLike());
        if(list.get(position).getIs_like().equals("0")){
            bean.setIs_like("1");
            count++;
            bean.setLike(count+"");
        }else{
            count--;
            bean.setLike(count+"");
            bean.setIs_like("0");
        }
        list.set(position,bean);
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, not a copy, so a caller can read the post behind a reported
     * position.
     */
    public List<QuestionGetListResult.DataBean.ListBean> getList() {
        return list;
    }

    public void setOnZanClickListener(OnClickListener onZanClickListener) {
        this.onZanClickListener = onZanClickListener;
    }


    /**
     * Starts with an empty list, so getItemCount is 0 until addData is called.
     */
    public MeExtensionAdapter(Context context) {
        this.context = context;
        list=new ArrayList<>();
    }


    /**
     * Appends to the existing posts rather than replacing them, which suits paging. Call clear
     * first to reload from scratch.
     */
    public void addData(List<QuestionGetListResult.DataBean.ListBean> list){
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void clear(){
        list.clear();
        notifyDataSetChanged();
    }


    @Override
    public MyDynamicHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row is inflated from item_mydynamic without a parent.
        View view= LayoutInflater.from(context).inflate(R.layout.item_mydynamic,null);
        return new MyDynamicHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyDynamicHolder holder, final int position) {
        QuestionGetListResult.DataBean.ListBean.UserBean bean = list.get(position).getUser();
        // A new three-column image grid adapter is built on every bind, so a recycled row never
        // keeps the previous post's images.
        final HomePageTwoIvAdapter adapter = new HomePageTwoIvAdapter(context);
        holder.mEasyRecylerView.setLayoutManager(new GridLayoutManager(context, 3));
        holder.mEasyRecylerView.setAdapter(adapter);
        holder.tvName.setText(bean.getName());
        // create_time is in seconds; append "000" to get milliseconds
        String s = DateUtil.twoDateDistance(Long.parseLong(list.get(position).getCreate_time() + "000"));
        holder.tvTime.setText(s);
        holder.tvDingwei.setText(list.get(position).getLocation());
        Glide.with(context).load(bean.getAvatar()).into(holder.ivTouxiang);
        // Falls back to "0" when the post has no is_like value, so the comparison below runs on a
        // non-null string.
        String isLike = list.get(position).getIs_like() != null ? list.get(position).getIs_like() : "0";
        // A null is_like shows the not-liked icon and colour.
        if (isLike != null) {
            if (isLike.equals("0")) {
                holder.ivZan.setImageResource(R.mipmap.like_normal_n3x);
                holder.tvZan.setTextColor(Color.parseColor("#c7c7c7"));
            } else {
                holder.tvZan.setTextColor(Color.parseColor("#009afe"));
                holder.ivZan.setImageResource(R.mipmap.like_normal_y3x);
            }
        }
        // The first entry decides the media type, so every post must have at least one entry in
        // images.
        List<String> images = list.get(position).getImages();
        // Video posts hide the image grid and the picture count and show the cover image in the
        // video area instead.
        if(images.get(0).contains(".mp4")){
            holder.mEasyRecylerView.setVisibility(View.GONE);
            holder.shipin_rl.setVisibility(View.VISIBLE);
            holder.tvPicNum.setVisibility(View.GONE);
            Glide.with(context).load(list.get(position).getCover()).into(holder.shipin_iv);
        }else{
            holder.mEasyRecylerView.setVisibility(View.VISIBLE);
            holder.shipin_rl.setVisibility(View.GONE);
            // The count badge appears only for three or more images. Four images show "图4", while
            // two images hide the badge.
            if (images.size() >= 3) {
                holder.tvPicNum.setText("图" + images.size());
                holder.tvPicNum.setVisibility(View.VISIBLE);
            } else {
                holder.tvPicNum.setVisibility(View.GONE);
            }
            adapter.addData(images);
        }
        // The distance value is shown with "km" appended as the unit.
        holder.tvJuli.setText(list.get(position).getJuli()+"km");
        holder.tvChakan.setText(list.get(position).getBrowse());
        holder.tvPinglun.setText(list.get(position).getCommentscount());
        holder.tvZan.setText(list.get(position).getLike());
        holder.tvChakan.setText(list.get(position).getBrowse());
        holder.tvZan.setText(list.get(position).getLike());
        // Both text views get the full content; TextLineUtils is then given both views and the
        // toggle label.
        holder.tv_content1.setText(list.get(position).getContent());
        holder.tv_content2.setText(list.get(position).getContent());
        new TextLineUtils(holder.tv_content1,holder.tv_content2,holder.tvLookquanwen).start();
        // Switches which of the two content views is visible and changes the label between "收起"
        // and "全文" to match.
        holder.tvLookquanwen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (holder.tv_content1.getVisibility() == View.VISIBLE) {
                    holder.tv_content1.setVisibility(View.GONE);
                    holder.tv_content2.setVisibility(View.VISIBLE);
                    holder.tvLookquanwen.setText("收起");
                } else {
                    holder.tv_content2.setVisibility(View.GONE);
                    holder.tv_content1.setVisibility(View.VISIBLE);
                    holder.tvLookquanwen.setText("全文");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up each row's views once and wires the click handlers once per holder rather than on
     * every bind. The handlers read the row's current position at click time, so they stay correct
     * after rows are inserted or removed.
     */
    class MyDynamicHolder extends RecyclerView.ViewHolder{
        StrokeCircularImageView ivTouxiang;
        RelativeLayout shipin_rl;
        ImageView shipin_play;
        ImageView shipin_iv;
        TextView tvName;
        TextView tv_content2;
        TextView tvJuli;
        TextView tv_jubao;
        LinearLayout ll_guanzhu;
        LinearLayout ll_zan;
        LinearLayout ll_noguanzhu;
        TextView tvTime;
        TextView tvLookquanwen;
        EasyRecylerView mEasyRecylerView;
        ImageView ivDingwei;
        TextView tv_content1;
        TextView tvDingwei;
        ImageView ivChakan;
        TextView tvChakan;
        ImageView ivPinglun;
        TextView tvPinglun;
        ImageView ivZan;
        TextView tvZan;
        LinearLayout ll_item;
        TextView tvPicNum;

        public MyDynamicHolder(View itemView) {
            super(itemView);
            ivTouxiang=itemView.findViewById(R.id.iv_touxiang);
            shipin_rl=itemView.findViewById(R.id.shipin_rl);
            shipin_play=itemView.findViewById(R.id.shipin_play);
            shipin_iv=itemView.findViewById(R.id.shipin_iv);
            tvName=itemView.findViewById(R.id.tv_name);
            tv_content2=itemView.findViewById(R.id.tv_content2);
            tvJuli=itemView.findViewById(R.id.tv_juli);
            tv_jubao=itemView.findViewById(R.id.tv_jubao);
            ll_guanzhu=itemView.findViewById(R.id.ll_guanzhu);
            ll_zan=itemView.findViewById(R.id.ll_zan);
            ll_noguanzhu=itemView.findViewById(R.id.ll_noguanzhu);
            tvTime=itemView.findViewById(R.id.tv_time);
            tvLookquanwen=itemView.findViewById(R.id.tv_lookquanwen);
            mEasyRecylerView=itemView.findViewById(R.id.mEasyRecylerView);
            ivDingwei=itemView.findViewById(R.id.iv_dingwei);
            tv_content1=itemView.findViewById(R.id.tv_content1);
            tvDingwei=itemView.findViewById(R.id.tv_dingwei);
            ivChakan=itemView.findViewById(R.id.iv_chakan);
            tvChakan=itemView.findViewById(R.id.tv_chakan);
            ivPinglun=itemView.findViewById(R.id.iv_pinglun);
            tvPinglun=itemView.findViewById(R.id.tv_pinglun);
            ivZan=itemView.findViewById(R.id.iv_zan);
            tvZan=itemView.findViewById(R.id.tv_zan);
            ll_item= (LinearLayout) itemView.findViewById(R.id.ll_item);
            tvPicNum = itemView.findViewById(R.id.tv_pic_num);
            ll_zan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // NO_POSITION means the row is being removed or is waiting for a layout pass,
                    // so the tap is dropped instead of indexing the list.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    onZanClickListener.onClick(getAdapterPosition());
                }
            });
            ivTouxiang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // Opens the author's profile page, passing the post's userid and the author's
                    // name as extras.
                    Intent intent=new Intent(context, UserInfoActivity.class);
                    intent.putExtra("userid",list.get(getAdapterPosition()).getUserid());
                    intent.putExtra("username",list.get(getAdapterPosition()).getUser().getName());
                    context.startActivity(intent);
                }
            });
            ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // video posts open the video details page, others the post details page
                    if(list.get(getAdapterPosition()).getImages().get(0).contains(".mp4")){
                        Intent intent = new Intent(context, VideoDetailsActivity.class);
                        intent.putExtra("id", list.get(getAdapterPosition()).getId());
                        // When the stored "rongid" matches the post's userid, the details page
                        // also receives the "type" extra. The same check appears in both branches.
                        String string = Remember.getString("rongid", "");
                        if (string.equals(list.get(getAdapterPosition()).getUserid())) {
                            intent.putExtra("type", "meFSDFA");
                        }
                        context.startActivity(intent);
                    }else{
                        // Any post whose first media path lacks ".mp4" opens the post details page
                        // with only its id.
                        Intent intent = new Intent(context, PostDetailsActivity.class);
                        intent.putExtra("id", list.get(getAdapterPosition()).getId());
                        String string = Remember.getString("rongid", "");
                        if (string.equals(list.get(getAdapterPosition()).getUserid())) {
                            intent.putExtra("type", "meFSDFA");
                        }
                        context.startActivity(intent);
                    }
                }
            });

            // The report label is always hidden in this list.
            tv_jubao.setVisibility(View.GONE);
        }
    }
}
