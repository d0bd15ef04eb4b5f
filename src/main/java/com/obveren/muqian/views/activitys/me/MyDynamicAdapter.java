/*
 * Shows a list of posts, where each post was written by either a user or a shop and holds text
 * plus either an image grid or a video. The caller fills the backing list with addData, empties it
 * with clear, and changes like state with zan; each of these rebinds every row through
 * notifyDataSetChanged. onBindViewHolder picks the avatar, badges and media views from the post's
 * type string. The holder's listeners open the author profile or detail screen. Tapping the like
 * row only passes the row position to onZanClickListener, so zan is left for the caller to invoke.
 */
package com.obveren.muqian.views.activitys.me;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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
import com.obveren.muqian.views.activitys.currently.ShopDetailsActivity;
import com.obveren.muqian.views.activitys.currently.VideoDetailsActivity;
import com.obveren.muqian.views.activitys.shop.ShopInfoActivity;
import com.obveren.muqian.views.activitys.utils.LookPhotoActivity;
import com.obveren.muqian.views.activitys.utils.LookVideoActivity;
import com.obveren.myutils.tool.DateUtil;
import com.obveren.myutils.widght.StrokeCircularImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyDynamicAdapter extends RecyclerView.Adapter< MyDynamicAdapter.MyDynamicHolder> {
    private Context context;
    private List<QuestionGetListResult.DataBean.ListBean> list;

    /**
     * Flips the like state of one post and moves the like count by one to match. Only "0" counts
     * as not liked; any other is_like value is treated as liked. Example: like "5" with is_like
     * "0" becomes like "6" with is_like "1", and a second call returns it to "5" and "0". The like
     * field must hold an integer string, because it goes through Integer.parseInt.
     */
    public void zan(int position) {
        QuestionGetListResult.DataBean.ListBean listBean = list.get(position);
        int shuzi=Integer.parseInt(listBean.getLike());
        if (list.get(position).getIs_like().equals("0")){
            listBean.setIs_like("1");
            shuzi++;
            listBean.setLike(shuzi+"");
        }else {
            shuzi--;
            listBean.setLike(shuzi+"");
            listBean.setIs_like("0");
        }
        list.set(position,listBean);
        notifyDataSetChanged();
    }
    /**
     * Returns the adapter's own backing list, not a copy, so changes made through it appear on
     * screen after the next notify call.
     */
    public List<QuestionGetListResult.DataBean.ListBean> getList() {
        return list;
    }
    /**
     * Receives the adapter position when a row's like area is tapped. The holder calls it
     * directly, so set it before rows can be tapped.
     */
    private OnClickListener onZanClickListener;

    public void setOnZanClickListener(OnClickListener onZanClickListener) {
        this.onZanClickListener = onZanClickListener;
    }

    /**
     * Starts with an empty list, so getItemCount is 0 until addData is called.
     */
    public MyDynamicAdapter(Context context) {
        this.context = context;
        list = new ArrayList<QuestionGetListResult.DataBean.ListBean>();
    }

    /**
     * Appends to the current rows rather than replacing them. A full reload therefore calls clear
     * first and then addData.
     */
    public void addData(List<QuestionGetListResult.DataBean.ListBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }


    @Override
    public MyDynamicHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the layout_* attributes on the item layout's root are
        // not applied against the RecyclerView.
        final View view = LayoutInflater.from(context).inflate(R.layout.item_mydynamic_new, null);
        MyDynamicHolder holder = new MyDynamicHolder(view);
        return holder;
    }


    @Override
    public void onBindViewHolder(final MyDynamicHolder holder1, final int position) {
        // The user author is only read in the branch for posts whose type is not "2" or "3".
        QuestionGetListResult.DataBean.ListBean.UserBean bean = list.get(position).getUser();
        // A new grid adapter and layout manager are built on every bind, so a recycled holder
        // never shows the images of the post it held before.
        final HomePageTwoIvAdapter adapter = new HomePageTwoIvAdapter(context);
        holder1.mEasyRecylerView.setLayoutManager(new GridLayoutManager(context, 3));
        holder1.mEasyRecylerView.setAdapter(adapter);


        // Types "2" and "3" are shop posts, which take the avatar, badges, name and address from
        // getShop(). All other types use getUser() and show a sex icon instead. Each branch sets
        // the visibility of every badge view so that a recycled row keeps nothing from its
        // previous post.
        if (list.get(position).getType().equals("2")||list.get(position).getType().equals("3")){
            holder1.iv_sex.setVisibility(View.GONE);
            Glide.with(context).load(list.get(position).getShop().getShop_img()).into(holder1.ivTouxiang);
            // The shop category chooses the badge: "2" shows the enterprise icon, "1" shows the
            // personal icon, and any other value hides it.
            if (list.get(position).getShop().getShop_cate().equals("2")){
                holder1.iv_shenfen.setVisibility(View.VISIBLE);
                holder1.iv_shenfen.setImageResource(R.mipmap.enterprise3x);
            }else if (list.get(position).getShop().getShop_cate().equals("1")){
                holder1.iv_shenfen.setVisibility(View.VISIBLE);
                holder1.iv_shenfen.setImageResource(R.mipmap.personal3x);
            }else {
                holder1.iv_shenfen.setVisibility(View.GONE);
            }
            // The shop level chooses the status icon: "3" shows gold, "2" silver and "1" copper,
            // and any other value hides the icon.
            if (list.get(position).getShop().getLevel().equals("3")){
                holder1.iv_status.setVisibility(View.VISIBLE);
                holder1.iv_status.setImageResource(R.mipmap.gold3x);
            }else if (list.get(position).getShop().getLevel().equals("2")){
                holder1.iv_status.setImageResource(R.mipmap.silver3x);
                holder1.iv_status.setVisibility(View.VISIBLE);
            }else if (list.get(position).getShop().getLevel().equals("1")){
                holder1.iv_status.setVisibility(View.VISIBLE);
                holder1.iv_status.setImageResource(R.mipmap.copper3x);
            }else {
                holder1.iv_status.setVisibility(View.GONE);
            }
            holder1.tvName.setText(list.get(position).getShop().getShop_name());
            holder1.tvDingwei.setText(list.get(position).getShop().getShop_addr());
        }else {
            holder1.iv_shenfen.setVisibility(View.GONE);
            holder1.iv_status.setVisibility(View.GONE);
            holder1.iv_sex.setVisibility(View.VISIBLE);
            // A sex of "1" shows the male icon and "2" the female icon. Any other value hides the
            // icon that was made visible just above.
            if (list.get(position).getUser().getSex().equals("1")) {
                holder1.iv_sex.setImageResource(R.mipmap.man3x);
            } else if (list.get(position).getUser().getSex().equals("2")) {
                holder1.iv_sex.setImageResource(R.mipmap.female3x);
            } else {
                holder1.iv_sex.setVisibility(View.GONE);
            }
            Glide.with(context).load(bean.getAvatar()).into(holder1.ivTouxiang);
            holder1.tvName.setText(bean.getName());
            holder1.tvDingwei.setText(list.get(position).getLocation());
        }


        // The create time is a count of seconds. Appending "000" to the string before parsing
        // turns it into milliseconds, so "123" becomes 123000.
        String timeAgo = DateUtil.twoDateDistance(Long.parseLong(list.get(position).getCreate_time() + "000"));
        holder1.tvTime.setText(timeAgo);


        // When is_like is null, neither branch runs, and the icon and text colour stay as they
        // were for the row's previous post.
        String is_like = list.get(position).getIs_like();
        if (is_like != null) {
            if (is_like.equals("0")) {
                holder1.ivZan.setImageResource(R.mipmap.like_normal_n3x);
                holder1.tvZan.setTextColor(Color.parseColor("#c7c7c7"));
            } else {
                holder1.tvZan.setTextColor(Color.parseColor("#009afe"));
                holder1.ivZan.setImageResource(R.mipmap.like_normal_y3x);
            }
        }

        final List<String> images = list.get(position).getImages();
        // Types "1" and "3" are video posts. They hide the image grid, the picture count and the
        // comment views, show the cover image, and put the play count in the view-count slot. All
        // other types show the image grid and the browse count instead.
        if (list.get(position).getType().equals("1")||list.get(position).getType().equals("3")){
            //显示视频，隐藏images
            holder1.ivChakan.setImageResource(R.mipmap.play3x);
            holder1.mEasyRecylerView.setVisibility(View.GONE);
            holder1.shipin_rl.setVisibility(View.VISIBLE);
            holder1.tvPicNum.setVisibility(View.GONE);
            holder1.ivPinglun.setVisibility(View.GONE);
            holder1.tvPinglun.setVisibility(View.GONE);
            holder1.tvChakan.setText(list.get(position).getPlay());
            Glide.with(context).load(list.get(position).getCover()).into(holder1.shipin_iv);
        }else {
            //显示images,隐藏视频
            holder1.ivChakan.setImageResource(R.mipmap.look_normal3x);
            holder1.mEasyRecylerView.setVisibility(View.VISIBLE);
            holder1.shipin_rl.setVisibility(View.GONE);
            holder1.ivPinglun.setVisibility(View.VISIBLE);
            holder1.tvChakan.setText(list.get(position).getBrowse());
            holder1.tvPinglun.setVisibility(View.VISIBLE);

            if (images.size()!=0){
                // The picture-count label only appears for three or more images. For example, 5
                // images show "图5", while 1 or 2 images hide the label.
                if (images.size()>=3){
                    holder1.tvPicNum.setText("图"+images.size());
                    holder1.tvPicNum.setVisibility(View.VISIBLE);
                }else {
                    holder1.tvPicNum.setVisibility(View.GONE);
                }
                // Images are only added to the new grid adapter when there are some. A text-only
                // post leaves the grid empty but still visible.
                adapter.addData(images);
            }else {
                //只有文本
                holder1.tvPicNum.setVisibility(View.GONE);
            }
        }


        // The distance value is shown as it arrives, with "km" added after it.
        holder1.tvJuli.setText(list.get(position).getJuli()+"km");
        holder1.tvPinglun.setText(list.get(position).getCommentscount());
        holder1.tvZan.setText(list.get(position).getLike());
        // Both text views get the same content. The toggle below swaps which one is visible and
        // switches the label between "收起" and "全文".
        holder1.tv_content1.setText(list.get(position).getContent());
        holder1.tv_content2.setText(list.get(position).getContent());

        new TextLineUtils(holder1.tv_content1,holder1.tv_content2,holder1.tvLookquanwen).start();
        holder1.tvLookquanwen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (holder1.tv_content1.getVisibility()==View.VISIBLE){
                    holder1.tv_content1.setVisibility(View.GONE);
                    holder1.tv_content2.setVisibility(View.VISIBLE);
                    holder1.tvLookquanwen.setText("收起");
                } else {
                    holder1.tv_content2.setVisibility(View.GONE);
                    holder1.tv_content1.setVisibility(View.VISIBLE);
                    holder1.tvLookquanwen.setText("全文");
                }
            }
        });
        // Opens the photo viewer with the post's whole image list and the index of the tapped
        // image. The list is cast to Serializable, so the list object has to be serializable when
        // it runs. FLAG_ACTIVITY_NEW_TASK lets startActivity work when the context is not an
        // Activity.
        adapter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(int position1) {
                Intent intent = new Intent(context, LookPhotoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("list", (Serializable) images);
                intent.putExtra("position", position1);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });

        // Raises the play count by one on the local copy before opening the player. A play count
        // that is not a number is left unchanged because the NumberFormatException is caught. The
        // video path is taken from images[0], so video posts carry their path as the first image
        // entry. This handler uses the position captured at bind time, not getAdapterPosition.
        holder1.shipin_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转视频播放
                QuestionGetListResult.DataBean.ListBean listBean = list.get(position);
                String play = listBean.getPlay();
                try {
                    int plays=Integer.parseInt(play);
                    plays++;
                    listBean.setPlay(plays+"");
                    list.set(position,listBean);
                } catch (NumberFormatException e) {
                }
                notifyDataSetChanged();
                Intent intent = new Intent(context, LookVideoActivity.class);
                intent.putExtra("videopath", list.get(position).getImages().get(0));
                intent.putExtra("videoImgPath",list.get(position).getCover());
                intent.putExtra("id",list.get(position).getId());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                context.startActivity(intent);
            }
        });
    }



    /**
     * Counts only the posts; there are no header or footer rows.
     */
    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up every child view once per holder. The listeners set here call getAdapterPosition
     * when clicked, so they act on the post currently bound to the holder.
     */
    class MyDynamicHolder extends RecyclerView.ViewHolder {
        StrokeCircularImageView ivTouxiang;
        ImageView iv_status, iv_sex,iv_shenfen;
        TextView tvName, tvDingwei, tvChakan, tv_jubao,tvTime, tvPicNum,tvJuli,tv_content1,tvLookquanwen,tv_content2;

        ImageView ivDingwei, ivChakan, ivPinglun, ivZan;
        TextView tvPinglun, tvZan;
        LinearLayout ll_guanzhu,ll_bukedian,ll_zan,ll_noguanzhu;
        LinearLayout ll_item;
        RelativeLayout shipin_rl;
        ImageView shipin_iv,shipin_play;
        EasyRecylerView mEasyRecylerView;
        public MyDynamicHolder(View itemView) {
            super(itemView);
            ivTouxiang = (StrokeCircularImageView) itemView.findViewById(R.id.iv_touxiang);
            shipin_rl = (RelativeLayout) itemView.findViewById(R.id.shipin_rl);
            shipin_play = (ImageView) itemView.findViewById(R.id.shipin_play);
            shipin_iv = (ImageView) itemView.findViewById(R.id.shipin_iv);
            iv_sex = (ImageView) itemView.findViewById(R.id.iv_sex);
            iv_status = (ImageView) itemView.findViewById(R.id.iv_status);
            iv_shenfen = (ImageView) itemView.findViewById(R.id.iv_shenfen);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tv_content2 = (TextView) itemView.findViewById(R.id.tv_content2);
            tvJuli = (TextView) itemView.findViewById(R.id.tv_juli);
            tv_jubao = (TextView) itemView.findViewById(R.id.tv_jubao);
            ll_guanzhu = (LinearLayout) itemView.findViewById(R.id.ll_guanzhu);
            ll_zan = (LinearLayout) itemView.findViewById(R.id.ll_zan);
            ll_noguanzhu = (LinearLayout) itemView.findViewById(R.id.ll_noguanzhu);
            ll_bukedian = (LinearLayout) itemView.findViewById(R.id.ll_bukedian);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvLookquanwen = (TextView) itemView.findViewById(R.id.tv_lookquanwen);
            mEasyRecylerView =(EasyRecylerView) itemView.findViewById(R.id.mEasyRecylerView);
            ivDingwei = (ImageView) itemView.findViewById(R.id.iv_dingwei);
            tv_content1 = (TextView) itemView.findViewById(R.id.tv_content1);
            tvDingwei = (TextView) itemView.findViewById(R.id.tv_dingwei);
            ivChakan = (ImageView) itemView.findViewById(R.id.iv_chakan);
            tvChakan = (TextView) itemView.findViewById(R.id.tv_chakan);
            ivPinglun = (ImageView) itemView.findViewById(R.id.iv_pinglun);
            tvPinglun = (TextView) itemView.findViewById(R.id.tv_pinglun);
            ivZan = (ImageView) itemView.findViewById(R.id.iv_zan);
            tvZan = (TextView) itemView.findViewById(R.id.tv_zan);
            ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item);
            tvPicNum = (TextView) itemView.findViewById(R.id.tv_pic_num);




            // The empty listener makes this view clickable, so a tap on it is consumed there and
            // does nothing.
            ll_bukedian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
            // Passes the holder's current position to the listener set by setOnZanClickListener.
            ll_zan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onZanClickListener.onClick(getAdapterPosition());
                }
            });

            // When the numeric type is 1 or less, the user's profile opens with the user id and
            // name. Any higher type opens the shop profile instead, with the shop id sent under
            // the same "userid" key and the shop name under "username". For example, type "2"
            // opens ShopInfoActivity.
            ivTouxiang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (Integer.parseInt(list.get(getAdapterPosition()).getType())<=1){
                        Intent intent = new Intent(context, UserInfoActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("userid", list.get(getAdapterPosition()).getUserid());
                        intent.putExtra("username", list.get(getAdapterPosition()).getUser().getName());
                        context.startActivity(intent);
                    }else {
                        Intent intent = new Intent(context, ShopInfoActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("userid", list.get(getAdapterPosition()).getShop().getId());
                        intent.putExtra("username", list.get(getAdapterPosition()).getShop().getShop_name());
                        context.startActivity(intent);
                    }

                }
            });
            //去问题详情
            ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Type "1" opens video details, and other types of 1 or less, such as "0",
                    // open post details. Both add a "type" extra only when the stored "rongid"
                    // equals the post's userid. Types above 1 open shop details with the shop name
                    // as the title. Their "type" extra value differs between type "3" and the
                    // others.
                    if (Integer.parseInt(list.get(getAdapterPosition()).getType())<=1){
                        if (list.get(getAdapterPosition()).getType().equals("1")){
                            Intent intent = new Intent(context, VideoDetailsActivity.class);
                            intent.putExtra("id",list.get(getAdapterPosition()).getId());
                            String myrongid = Remember.getString("rongid", "");
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            if (myrongid.equals(list.get(getAdapterPosition()).getUserid())){
                                intent.putExtra("type","meFSDFA");
                            }
                            context.startActivity(intent);
                        }else {
                            Intent intent = new Intent(context, PostDetailsActivity.class);
                            intent.putExtra("id",list.get(getAdapterPosition()).getId());
                            String myrongid = Remember.getString("rongid", "");
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            if (myrongid.equals(list.get(getAdapterPosition()).getUserid())){
                                intent.putExtra("type","meFSDFA");
                            }
                            context.startActivity(intent);
                        }
                    }else {
                        if (list.get(getAdapterPosition()).getType().equals("3")) {
                            Intent intent = new Intent(context, ShopDetailsActivity.class);
                            intent.putExtra("id", list.get(getAdapterPosition()).getId());
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("title", list.get(getAdapterPosition()).getShop().getShop_name());
                            intent.putExtra("type", "dddd0cx1x");
                            context.startActivity(intent);
                        } else{
                            Intent intent = new Intent(context, ShopDetailsActivity.class);
                            intent.putExtra("id", list.get(getAdapterPosition()).getId());
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("title", list.get(getAdapterPosition()).getShop().getShop_name());
                            intent.putExtra("type", "dsadas./khjg.");
                            context.startActivity(intent);
                        }
                    }
                }
            });
            // The report label is hidden on every row.
            tv_jubao.setVisibility(View.GONE);
        }
    }
}
