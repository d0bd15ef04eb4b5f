/*
 * Adapter that shows a list of posts in a RecyclerView, one item_mydynamic row per ListBean, with
 * a nested three-column image grid or a video cover, counters, and a text block that can be
 * expanded. Rows only enter through addData, which also sets the level and shop_cate values that
 * drive the badges on every row. The like and follow toggles (zan, refresh) change the bean in
 * place and redraw everything. Row taps go two ways. Like, follow and the "删除" button hand the
 * current adapter position to caller-supplied listeners. Item, image and video taps start
 * activities directly.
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
import com.obveren.muqian.R;
import com.obveren.muqian.domain.result.ShopDResult;
import com.obveren.muqian.utils.OnClickListener;
import com.obveren.muqian.utils.TextLineUtils;
import com.obveren.muqian.views.activitys.currently.HomePageTwoIvAdapter;
import com.obveren.muqian.views.activitys.currently.ShopDetailsActivity;
import com.obveren.muqian.views.activitys.utils.LookPhotoActivity;
import com.obveren.muqian.views.activitys.utils.LookVideoActivity;
import com.obveren.myutils.tool.DateUtil;
import com.obveren.myutils.widght.StrokeCircularImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MeExtensionAdapter_New extends RecyclerView.Adapter<MeExtensionAdapter_New.UserInfoHolder> {
    private Context context;
    private List<ShopDResult.DataBean.ListBean> list;
    /**
     * Invoked from the holder's click handlers with getAdapterPosition(). The adapter itself does
     * not change the data for these actions.
     */
    private OnClickListener onZanClickListener;
    private OnClickListener onGuanZhuClickListener;
    private OnClickListener onJuBaoClickListener;
    /**
     * One value for the whole adapter, not per row, and replaced on every addData. "3" shows the
     * gold badge, "2" silver, "1" copper, and anything else hides it.
     */
    private String level;
    /**
     * Also adapter-wide: "2" shows the enterprise icon, "1" the personal icon, and anything else
     * hides it.
     */
    private String shop_cate;

    public OnClickListener getOnJuBaoClickListener() {
        return onJuBaoClickListener;
    }

    public void setOnJuBaoClickListener(OnClickListener onJuBaoClickListener) {
        this.onJuBaoClickListener = onJuBaoClickListener;
    }

    public OnClickListener getOnGuanZhuClickListener() {
        return onGuanZhuClickListener;
    }

    public void setOnGuanZhuClickListener(OnClickListener onGuanZhuClickListener) {
        this.onGuanZhuClickListener = onGuanZhuClickListener;
    }

    public void setOnZanClickListener(OnClickListener onZanClickListener) {
        this.onZanClickListener = onZanClickListener;
    }

    /**
     * Returns the live backing list, so changes made through it show up only after the next notify
     * call.
     */
    public List<ShopDResult.DataBean.ListBean> getList() {
        return list;
    }

    /**
     * Flips the like state of one row and moves its count with it. Example: like "5" with is_like
     * "0" becomes "6" and "1", and a second call goes back to "5" and "0". Any is_like other than
     * "0" counts as liked.
     */
    public void zan(int position) {
        ShopDResult.DataBean.ListBean bean = list.get(position);

        // The count is stored as a string. A non-numeric value throws NumberFormatException here,
        // while the play count in the video click catches it.
        int likeCount = Integer.parseInt(bean.getLike());


        if (list.get(position).getIs_like().equals("0")) {
            // 点赞
            bean.setIs_like("1");
            likeCount += 1;
            bean.setLike("" + likeCount);


        } else {
            likeCount -= 1;
            bean.setLike("" + likeCount);
            bean.setIs_like("0");
        }
        // bean is the object already held at this index. notifyDataSetChanged rebinds every row,
        // so the heart icon and count are redrawn.
        list.set(position, bean);
        notifyDataSetChanged();

    }

    /**
     * Toggles the follow flag: "0" becomes "1", and any other value becomes "0". onBindViewHolder
     * shows ll_guanzhu only for "1".
     */
    public void refresh(int position) {
        ShopDResult.DataBean.ListBean bean = list.get(position);
        if (list.get(position).getIs_attention().equals("0")) {

            bean.setIs_attention("1");
        } else {
            bean.setIs_attention("0");
        }
        list.set(position, bean);
        notifyDataSetChanged();
    }

    /**
     * Starts with an empty list, so getItemCount is 0 until addData is called.
     */
    public MeExtensionAdapter_New(Context context) {
        this.context = context;
        this.list = new ArrayList<>();
    }


    /**
     * Appends rather than replaces, so pages can be added one after another. level and shop_cate
     * overwrite the previous values and apply to older rows too.
     */
    public void addData(List<ShopDResult.DataBean.ListBean> list, String level, String shop_cate) {
        this.level = level;
        this.shop_cate = shop_cate;
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public MeExtensionAdapter_New.UserInfoHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated against parent for its layout params but not attached, because RecyclerView
        // attaches the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_mydynamic, parent, false);
        UserInfoHolder viewHolder = new UserInfoHolder(view);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(final MeExtensionAdapter_New.UserInfoHolder holder1, final int position) {
        final ShopDResult.DataBean.ListBean.UserBean bean = list.get(position).getUser();
        // 绑定适配器

        final HomePageTwoIvAdapter adapter = new HomePageTwoIvAdapter(context);

        // A fresh image adapter and grid manager are made on every bind, so a recycled holder
        // never shows the previous row's images.
        holder1.mEasyRecylerView.setLayoutManager(new GridLayoutManager(context, 3));
        holder1.mEasyRecylerView.setAdapter(adapter);
        // 昵称
        holder1.tvName.setText(bean.getName());
        // 时间
        String dateStr = DateUtil.twoDateDistance(Long.parseLong(list.get(position).getCreate_time() + "000"));
        // create_time holds seconds, and "000" is appended before parsing to get milliseconds:
        // "1500000000" becomes 1500000000000.
        holder1.tvTime.setText(dateStr);
        // 位置
        holder1.tvDingwei.setText(list.get(position).getLocation());
        // 头像
        String str = bean.getAvatar();
        // 加载头像
        Glide.with(context).load(str).into(holder1.ivTouxiang);
        // 赞
        String str2 = list.get(position).getIs_like();

        // Exactly one of the followed and not-followed layouts is visible at a time.
        if (list.get(position).getIs_attention().equals("1")) {
            holder1.ll_guanzhu.setVisibility(View.VISIBLE);
            holder1.ll_noguanzhu.setVisibility(View.GONE);
        } else {
            holder1.ll_guanzhu.setVisibility(View.GONE);
            holder1.ll_noguanzhu.setVisibility(View.VISIBLE);
        }


        // When is_like is null neither branch runs, and the icon and color keep whatever the view
        // last showed.
        if (str2 != null) {
            if (str2.equals("1")) {
                holder1.tvZan.setTextColor(Color.parseColor("#009afe"));
                holder1.ivZan.setImageResource(R.mipmap.like_normal_y3x);
            } else {
                holder1.ivZan.setImageResource(R.mipmap.like_normal_n3x);
                holder1.tvZan.setTextColor(Color.parseColor("#c7c7c7"));

            }
        }
        final List<String> images = list.get(position).getImages();
        // Type "3" marks a video post. The grid, picture count and comment views are hidden, the
        // cover frame is shown, and the counter shows plays instead of browses.
        if (list.get(position).getType().equals("3")) {
            holder1.mEasyRecylerView.setVisibility(View.GONE);
            holder1.ivChakan.setImageResource(R.mipmap.play3x);
            holder1.shipin_rl.setVisibility(View.VISIBLE);

            holder1.tvPicNum.setVisibility(View.GONE);
            holder1.ivPinglun.setVisibility(View.GONE);
            holder1.tvPinglun.setVisibility(View.GONE);


            holder1.tvChakan.setText(list.get(position).getPlay());

            Glide.with(context).load(list.get(position).getCover()).into(holder1.shipin_iv);


        } else {
            // Non-video post: the counter shows browses. The grid and comment views are shown
            // again because a recycled holder may have hidden them for a video row.
            holder1.ivChakan.setImageResource(R.mipmap.look_normal3x);
            // 查看
            holder1.tvChakan.setText(list.get(position).getBrowse());
            // 填充图组


            holder1.mEasyRecylerView.setVisibility(View.VISIBLE);
            holder1.ivPinglun.setVisibility(View.VISIBLE);
            holder1.tvPinglun.setVisibility(View.VISIBLE);


            holder1.shipin_rl.setVisibility(View.GONE);

            if (images.size() != 0) {

                // The picture count appears only for three or more images. Five images gives "图5",
                // and one or two images hides it.
                if (images.size() >= 3) {
                    holder1.tvPicNum.setText("图" + images.size());
                    holder1.tvPicNum.setVisibility(View.VISIBLE);

                } else holder1.tvPicNum.setVisibility(View.GONE);
                // The grid is filled only when there are images. Otherwise it stays empty but
                // visible.
                adapter.addData(images);
            } else holder1.tvPicNum.setVisibility(View.GONE);
        }


        // 图组点击事件
        adapter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(int position) {
                // Here position is the index of the tapped image within this row, which shadows
                // the row position. The whole image list is passed so the viewer can page through
                // it.
                Intent intent1 = new Intent(context, LookPhotoActivity.class);
                Bundle bundle2 = new Bundle();
                bundle2.putSerializable("list", (Serializable) images);
                intent1.putExtra("position", position);
                intent1.putExtras(bundle2);
                // Needed so startActivity works when context is not an Activity.
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent1);

            }
        });

        // 点击视频播放
        holder1.shipin_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Uses the position captured at bind time rather than getAdapterPosition.
                ShopDResult.DataBean.ListBean listBean = list.get(position);
                String play = listBean.getPlay();
                try {
                    // The play count is raised only locally: "12" becomes "13". A non-numeric
                    // value is left as it is because the exception is swallowed.
                    int playCount = Integer.parseInt(play);
                    playCount += 1;
                    listBean.setPlay(playCount + "");
                    list.set(position, listBean);
                } catch (NumberFormatException e) {


                }
                // Redraws the incremented counter before the player starts.
                notifyDataSetChanged();
                Intent intent = new Intent(context, LookVideoActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // For video posts the first entry of images is taken as the video path.
                intent.putExtra("videopath", list.get(position).getImages().get(0));
                intent.putExtra("videoImgPath", list.get(position).getCover());
                intent.putExtra("id", list.get(position).getId());
                context.startActivity(intent);
            }
        });

        // 距离
        holder1.tvJuli.setText(list.get(position).getJuli() + "km");
        // 评论
        holder1.tvPinglun.setText(list.get(position).getCommentscount());
        // 赞的数量
        holder1.tvZan.setText(list.get(position).getLike());


        // Both views get the same text. The handler below shows one and hides the other.
        holder1.tv_content1.setText(list.get(position).getContent());
        holder1.tv_content2.setText(list.get(position).getContent());

        TextLineUtils textLineUtils = new TextLineUtils(holder1.tv_content1, holder1.tv_content2, holder1.tvLookquanwen);
        textLineUtils.start();


        holder1.tvLookquanwen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Swaps which content view is visible and flips the link label between "收起" and
                // "全文".
                if (holder1.tv_content1.getVisibility() == View.VISIBLE) {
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
        // The badge comes from the adapter-wide level, so every row shows the same one.
        if (level.equals("3")) {

            holder1.iv_status.setVisibility(View.VISIBLE);
            holder1.iv_status.setImageResource(R.mipmap.gold3x);

        } else if (level.equals("2")) {
            holder1.iv_status.setImageResource(R.mipmap.silver3x);
            holder1.iv_status.setVisibility(View.VISIBLE);
        } else if (level.equals("1")) {
            holder1.iv_status.setVisibility(View.VISIBLE);
            holder1.iv_status.setImageResource(R.mipmap.copper3x);
        } else holder1.iv_status.setVisibility(View.GONE);
        // Like level, shop_cate is shared by all rows.
        if (shop_cate.equals("2")) {
            holder1.iv_shenfen.setVisibility(View.VISIBLE);
            holder1.iv_shenfen.setImageResource(R.mipmap.enterprise3x);
        } else if (shop_cate.equals("1")) {
            holder1.iv_shenfen.setVisibility(View.VISIBLE);
            holder1.iv_shenfen.setImageResource(R.mipmap.personal3x);
        } else holder1.iv_shenfen.setVisibility(View.GONE);
        // The red-packet icon is hidden on every row of this list.
        holder1.ivHongbao.setVisibility(View.GONE);


        // The report slot is relabelled "删除" on every row. Its tap still goes to
        // onJuBaoClickListener.
        holder1.tv_jubao.setText("删除");

    }

    @Override
    public int getItemCount() {
        // Equal to the number of beans appended since the last clear.
        return list.size();
    }


    /**
     * Looks up each view once per holder. Its click handlers read getAdapterPosition() when
     * tapped, so they follow the row's current position after the data changes.
     */
    class UserInfoHolder extends RecyclerView.ViewHolder {

        StrokeCircularImageView ivTouxiang;
        TextView tvName;
        TextView tvTime;
        TextView tvJuli;
        LinearLayout ll_guanzhu;
        LinearLayout btn_guanzhu;
        LinearLayout ll_zan;
        LinearLayout ll_bukedian;
        ImageView ivDingwei;
        TextView tvDingwei;
        ImageView ivChakan;
        TextView tvChakan;
        ImageView ivZan;
        TextView tvZan;
        ImageView ivPinglun;
        TextView tvPinglun;
        EasyRecylerView mEasyRecylerView;
        ImageView ivHongbao;
        LinearLayout ll_noguanzhu;
        LinearLayout ll_item;
        TextView tvPicNum;
        ImageView iv_status, iv_shenfen, iv_sex;
        TextView tv_jubao;
        TextView tv_zhiding;
        TextView tv_content1, tv_content2;
        TextView tvLookquanwen;
        ImageView shipin_play, shipin_iv;
        RelativeLayout shipin_rl;


        public UserInfoHolder(View itemView) {
            super(itemView);

            ivTouxiang = (StrokeCircularImageView) itemView.findViewById(R.id.iv_touxiang);
            shipin_rl = (RelativeLayout) itemView.findViewById(R.id.shipin_rl);
            shipin_play = (ImageView) itemView.findViewById(R.id.shipin_play);
            shipin_iv = (ImageView) itemView.findViewById(R.id.shipin_iv);
            ivHongbao = (ImageView) itemView.findViewById(R.id.iv_hongbao);
            iv_status = (ImageView) itemView.findViewById(R.id.iv_status);
            iv_shenfen = (ImageView) itemView.findViewById(R.id.iv_shenfen);
            iv_sex = (ImageView) itemView.findViewById(R.id.iv_sex);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tv_zhiding = (TextView) itemView.findViewById(R.id.tv_zhiding);
            tv_content2 = (TextView) itemView.findViewById(R.id.tv_content2);
            tvJuli = (TextView) itemView.findViewById(R.id.tv_juli);
            tv_jubao = (TextView) itemView.findViewById(R.id.tv_jubao);
            ll_guanzhu = (LinearLayout) itemView.findViewById(R.id.ll_guanzhu);
            ll_zan = (LinearLayout) itemView.findViewById(R.id.ll_zan);
            ll_bukedian = (LinearLayout) itemView.findViewById(R.id.ll_bukedian);
            ll_noguanzhu = (LinearLayout) itemView.findViewById(R.id.ll_noguanzhu);
            btn_guanzhu = (LinearLayout) itemView.findViewById(R.id.btn_guanzhu);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvLookquanwen = (TextView) itemView.findViewById(R.id.tv_lookquanwen);
            mEasyRecylerView = (EasyRecylerView) itemView.findViewById(R.id.mEasyRecylerView);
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
            ll_zan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Only reports the position. The caller decides whether to call zan(position)
                    // to toggle the state.
                    onZanClickListener.onClick(getAdapterPosition());

                }
            });
            // The follow button is always hidden in this list, so its listener below cannot be
            // reached by a tap.
            btn_guanzhu.setVisibility(View.GONE);
            // An empty listener makes this area clickable, so a tap on it is handled here and does
            // nothing.
            ll_bukedian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the post details with its id and the title "推广详情".
                    Intent intent = new Intent(context, ShopDetailsActivity.class);
                    intent.putExtra("id", list.get(getAdapterPosition()).getId());
                    intent.putExtra("title", "推广详情");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The type extra is one of two fixed strings, chosen by whether the post is a
                    // video (type "3").
                    if (list.get(getAdapterPosition()).getType().equals("3"))
                        intent.putExtra("type", "dddd0cx1x");
                    else
                        intent.putExtra("type", "dsadas./khjg.");

                    context.startActivity(intent);

                }
            });

            tv_jubao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the position of the "删除" tap to the caller-supplied handler.
                    onJuBaoClickListener.onClick(getAdapterPosition());

                }
            });

            btn_guanzhu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Forwards the follow tap. The caller can then call refresh(position) to flip
                    // the flag.
                    onGuanZhuClickListener.onClick(getAdapterPosition());

                }
            });
        }
    }

}
