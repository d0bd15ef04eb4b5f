/*
 * Binds a feed of posts from GuanZhuListResult list beans into RecyclerView rows, drawing either a
 * user header or a shop header and either a video cover or a three-column image grid for each row.
 * The host fills the single backing list through addData and clear and registers position-based
 * listeners. Like, report, pin and follow taps are forwarded to those listeners with the row's
 * adapter position, and the host can then call zan or refresh to flip that row's like or follow
 * state in place. Avatar, row and video taps start other activities directly, choosing the target
 * by the row's type string.
 */
package com.obveren.muqian.views.activitys.currently;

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
import com.obveren.muqian.domain.result.GuanZhuListResult;
import com.obveren.muqian.utils.OnClickListener;
import com.obveren.muqian.views.activitys.me.UserInfoActivity;
import com.obveren.muqian.views.activitys.shop.ShopInfoActivity;
import com.obveren.muqian.views.activitys.utils.LookPhotoActivity;
import com.obveren.muqian.views.activitys.utils.LookVideoActivity;
import com.obveren.myutils.tool.DateUtil;
import com.obveren.myutils.widght.StrokeCircularImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomePageTwoAdapter3 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list shared by every method. Created empty in the constructor and only appended to,
     * cleared or mutated in place, so it is never replaced by another list.
     */
    private List<GuanZhuListResult.DataBean.ListBean> list;
    private Context context;
    /**
     * Host callbacks that receive an adapter position. Like, follow, pin and report are called
     * from holder clicks without a null check, so their setters must be called before rows are
     * tapped.
     */
    private OnClickListener onZanClickListener;
    private OnClickListener onGuanZhuClickListener;
    private OnClickListener onZhidingClickListener;
    private OnClickListener onJuBaoClickListener;
    private OnClickListener onHongBaoClickListener;

    public void setOnZanClickListener(OnClickListener onZanClickListener) {
        this.onZanClickListener = onZanClickListener;
    }

    public void setOnGuanZhuClickListener(OnClickListener onGuanZhuClickListener) {
        this.onGuanZhuClickListener = onGuanZhuClickListener;
    }

    /**
     * Flips the like flag and adjusts the count by one. For example, like "5" with is_like "1"
     * becomes "4" and "0", and like "5" with is_like "0" becomes "6" and "1". A like value that is
     * not an integer makes parseInt throw before anything changes.
     */
    public void zan(int position) {
        GuanZhuListResult.DataBean.ListBean bean = list.get(position);
        int i = Integer.parseInt(bean.getLike());
        if (list.get(position).getIs_like().equals("1")) {
            i -= 1;
            bean.setLike("" + i);
            bean.setIs_like("0");
        } else {
            bean.setIs_like("1");
            i += 1;
            bean.setLike("" + i);
        }
        // The bean is the same object taken from the list, so set only re-stores it.
        // notifyDataSetChanged redraws every row, not just this one.
        list.set(position, bean);
        notifyDataSetChanged();
    }

    /**
     * Toggles is_attention: "0" becomes "1", and any other value becomes "0". Bind then shows the
     * followed or not-followed layout from the new value.
     */
    public void refresh(int position) {
        GuanZhuListResult.DataBean.ListBean bean = list.get(position);
        if (list.get(position).getIs_attention().equals("0")) {
            bean.setIs_attention("1");
        } else {
            bean.setIs_attention("0");
        }
        list.set(position, bean);
        notifyDataSetChanged();
    }


    public void setOnZhidingClickListener(OnClickListener onZhidingClickListener) {
        this.onZhidingClickListener = onZhidingClickListener;
    }

    public void setOnJuBaoClickListener(OnClickListener onJuBaoClickListener) {
        this.onJuBaoClickListener = onJuBaoClickListener;
    }


    /**
     * The context is used for inflating, Glide loads and starting activities. The list starts
     * empty, so getItemCount is 0 until addData is called.
     */
    public HomePageTwoAdapter3(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * Appends to the end instead of replacing, so paging code must call clear first when it
     * reloads the first page. The argument list itself is not kept.
     */
    public void addData(List<GuanZhuListResult.DataBean.ListBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Returns the live backing list, not a copy. Callers that change it must call a notify method
     * themselves.
     */
    public List<GuanZhuListResult.DataBean.ListBean> getList() {
        return list;
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    /**
     * Every row uses the same layout whatever the viewType.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_homepagetwo, parent, false);
        return new HomePageTwoHolder(view);
    }

    /**
     * Re-binds every view state of a recycled holder. Each branch sets visibility in both
     * directions so that values left over from an earlier row do not show through.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final HomePageTwoHolder homeHolder = (HomePageTwoHolder) holder;
        // A new image-grid adapter is made on every bind and replaces the one left from the row's
        // earlier use, so image taps always refer to this row's images.
        final HomePageTwoIvAdapter adapter = new HomePageTwoIvAdapter(context);
        homeHolder.mEasyRecylerView.setLayoutManager(new GridLayoutManager(context, 3));
        homeHolder.mEasyRecylerView.setAdapter(adapter);
        final List<String> images = list.get(position).getImages();
        // The inner position is the tapped image's index within the grid. It is passed to the
        // photo viewer together with the whole image list, cast to Serializable for the bundle.
        adapter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(int position) {
                Intent intent = new Intent(context, LookPhotoActivity.class);
                Bundle bundle = new Bundle();
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                bundle.putSerializable("list", (Serializable) images);
                intent.putExtra("position", position);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
        if (list.get(position).getType().equals("2") || list.get(position).getType().equals("3")) {  //商家头象用商家头象。和名称，位置用商家设置的
            homeHolder.tvDingwei.setText(list.get(position).getShop().getShop_addr());
            Glide.with(context).load(list.get(position).getShop().getShop_img()).into(homeHolder.ivTouxiang);
            homeHolder.tvName.setText(list.get(position).getShop().getShop_name());
            homeHolder.iv_sex.setVisibility(View.GONE);
            // The red-envelope icon shows for shop rows unless is_red is exactly "0".
            if (list.get(position).getIs_red().equals("0")) {
                homeHolder.ivHongbao.setVisibility(View.GONE);
            } else {
                homeHolder.ivHongbao.setVisibility(View.VISIBLE);
            }
            // shop_cate "2" shows the enterprise badge, "1" shows the personal badge, and any
            // other value hides the badge.
            if (list.get(position).getShop().getShop_cate().equals("2")) {
                homeHolder.iv_shenfen.setVisibility(View.VISIBLE);
                homeHolder.iv_shenfen.setImageResource(R.mipmap.enterprise3x);
            } else if (list.get(position).getShop().getShop_cate().equals("1")) {
                homeHolder.iv_shenfen.setVisibility(View.VISIBLE);
                homeHolder.iv_shenfen.setImageResource(R.mipmap.personal3x);
            } else {
                homeHolder.iv_shenfen.setVisibility(View.GONE);
            }
            // Level "3", "2" and "1" map to gold, silver and copper icons. Any other level hides
            // the status icon.
            if (list.get(position).getShop().getLevel().equals("3")) {
                homeHolder.iv_status.setVisibility(View.VISIBLE);
                homeHolder.iv_status.setImageResource(R.mipmap.gold3x);
            } else if (list.get(position).getShop().getLevel().equals("2")) {
                homeHolder.iv_status.setImageResource(R.mipmap.silver3x);
                homeHolder.iv_status.setVisibility(View.VISIBLE);
            } else if (list.get(position).getShop().getLevel().equals("1")) {
                homeHolder.iv_status.setVisibility(View.VISIBLE);
                homeHolder.iv_status.setImageResource(R.mipmap.copper3x);
            } else {
                homeHolder.iv_status.setVisibility(View.GONE);
            }
        } else {
            // Covers types other than "2" and "3". When user is null, the name, avatar, location
            // and icon views are not touched, so a recycled holder keeps the previous row's
            // values.
            GuanZhuListResult.DataBean.ListBean.UserBean bean = list.get(position).getUser();
            if (bean != null) {
                homeHolder.ivHongbao.setVisibility(View.GONE);
                homeHolder.iv_shenfen.setVisibility(View.GONE);
                homeHolder.iv_status.setVisibility(View.GONE);
                Glide.with(context).load(bean.getAvatar()).into(homeHolder.ivTouxiang);
                homeHolder.tvName.setText(bean.getName());
                if (list.get(position).getUser().getSex().equals("1")) {
                    homeHolder.iv_sex.setVisibility(View.VISIBLE);
                    homeHolder.iv_sex.setImageResource(R.mipmap.man3x);
                } else if (list.get(position).getUser().getSex().equals("2")) {
                    homeHolder.iv_sex.setVisibility(View.VISIBLE);
                    homeHolder.iv_sex.setImageResource(R.mipmap.female3x);
                } else {
                    homeHolder.iv_sex.setVisibility(View.GONE);
                }
                homeHolder.tvDingwei.setText(list.get(position).getLocation());
            }
        }
        // create_time is in seconds, so appending "000" turns it into milliseconds before parsing.
        // For example, "1200" becomes 1200000.
        String s = DateUtil.twoDateDistance(Long.parseLong(list.get(position).getCreate_time() + "000"));
        homeHolder.tvTime.setText(s);
        // Types "1" and "3" are video rows. They show the play count and cover image, and hide the
        // image grid and the picture-count label.
        if (list.get(position).getType().equals("1")||list.get(position).getType().equals("3")) {//视频
            homeHolder.ivChakan.setVisibility(View.GONE);
            homeHolder.ivBofang.setVisibility(View.VISIBLE);
            homeHolder.tvChakan.setText(list.get(position).getPlay());
            homeHolder.mEasyRecylerView.setVisibility(View.GONE);
            homeHolder.shipin_rl.setVisibility(View.VISIBLE);
            homeHolder.tvPicNum.setVisibility(View.GONE);
            Glide.with(context).load(list.get(position).getCover()).placeholder(R.mipmap.smallhead).error(R.mipmap.smallhead).into(homeHolder.shipin_iv);
        } else {
            homeHolder.ivChakan.setVisibility(View.VISIBLE);
            homeHolder.ivBofang.setVisibility(View.GONE);
            // Image rows show the browse count in the same text view that video rows use for the
            // play count.
            homeHolder.tvChakan.setText(list.get(position).getBrowse());
            homeHolder.mEasyRecylerView.setVisibility(View.VISIBLE);
            homeHolder.shipin_rl.setVisibility(View.GONE);
            if (images.size() != 0) {
                // The "图N" count label appears only when there are three or more images. For
                // example, 5 images shows "图5", and 2 images hides the label.
                if(images.size()>=3){
                    homeHolder.tvPicNum.setText("图"+images.size());
                    homeHolder.tvPicNum.setVisibility(View.VISIBLE);
                }else{
                    homeHolder.tvPicNum.setVisibility(View.GONE);
                }
                // Images go into the grid adapter only when there are some. The grid is still made
                // visible when the list is empty.
                adapter.addData(images);
            }else{
                homeHolder.tvPicNum.setVisibility(View.GONE);
            }
        }
        // A row whose userid equals the stored rongid is labelled "删除" (delete). Any other row is
        // labelled "举报" (report). The same report listener receives both kinds of tap.
        String rongid = Remember.getString("rongid", "");
        if (rongid.equals(list.get(position).getUserid())) {
            homeHolder.tvJubao.setText("删除");
        } else {
            homeHolder.tvJubao.setText("举报");
        }
        // Distance is shown as the raw juli string with "km" appended, with no formatting.
        homeHolder.tvJuli.setText(list.get(position).getJuli() + "km");
        homeHolder.tvPinglun.setText(list.get(position).getCommentscount());
        homeHolder.tvZan.setText(list.get(position).getLike());
        homeHolder.tv_content1.setText(list.get(position).getContent());
        // Expands by copying the short text view's text into the second view and swapping
        // visibility, then collapses by swapping it back. The button text switches between "收起"
        // and "全文".
        homeHolder.tvLookquanwen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (homeHolder.tv_content1.getVisibility() == View.VISIBLE) {
                    homeHolder.tv_content2.setText(homeHolder.tv_content1.getText());
                    homeHolder.tv_content1.setVisibility(View.GONE);
                    homeHolder.tv_content2.setVisibility(View.VISIBLE);
                    homeHolder.tvLookquanwen.setText("收起");
                } else {
                    homeHolder.tv_content2.setVisibility(View.GONE);
                    homeHolder.tv_content1.setVisibility(View.VISIBLE);
                    homeHolder.tvLookquanwen.setText("全文");
                }
            }
        });
        // This handler captures the bind-time position rather than reading getAdapterPosition, so
        // it refers to the row as it was when bound.
        homeHolder.shipin_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GuanZhuListResult.DataBean.ListBean listBean = list.get(position);
                String play = listBean.getPlay();
                try {
                    // Raises the displayed play count by one before opening the player. If play is
                    // not an integer, the count is left unchanged and the video still opens.
                    int i = Integer.parseInt(play);
                    i++;
                    listBean.setPlay(""+i);
                    list.set(position,listBean);
                } catch (NumberFormatException e) {
                }
                notifyDataSetChanged();
                Intent intent = new Intent(context, LookVideoActivity.class);
                // For video rows, the first entry of images is used as the video path, so the list
                // must contain at least one entry.
                intent.putExtra("videopath",list.get(position).getImages().get(0));
                intent.putExtra("videoImgPath",list.get(position).getCover());
                intent.putExtra("id",list.get(position).getId());
                context.startActivity(intent);
            }
        });
        // A liked row uses the filled icon and a blue count. Any other is_like value uses the
        // empty icon and a grey count.
        if (list.get(position).getIs_like().equals("1")) {
            homeHolder.tvZan.setTextColor(Color.parseColor("#009afe"));
            homeHolder.ivZan.setImageResource(R.mipmap.like_normal_y3x);
        } else {
            homeHolder.ivZan.setImageResource(R.mipmap.like_normal_n3x);
            homeHolder.tvZan.setTextColor(Color.parseColor("#c7c7c7"));
        }
        // Exactly one of the two follow layouts is visible. The followed layout shows only when
        // is_attention is "1".
        if (list.get(position).getIs_attention().equals("1")) {
            homeHolder.ll_guanzhu.setVisibility(View.VISIBLE);
            homeHolder.ll_noguanzhu.setVisibility(View.GONE);
        } else {
            homeHolder.ll_guanzhu.setVisibility(View.GONE);
            homeHolder.ll_noguanzhu.setVisibility(View.VISIBLE);
        }
        homeHolder.ll_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up each row view once, when the holder is created. Its click listeners read
     * getAdapterPosition when the tap happens, so they still point at the right row after binding.
     */
    class HomePageTwoHolder extends RecyclerView.ViewHolder {
        StrokeCircularImageView ivTouxiang;
        TextView tvName;
        TextView tvJuli;
        TextView tvTime;
        TextView tv_zhiding;
        TextView tvJubao;
        TextView tv_content1;
        TextView tv_content2;
        TextView tvGuanzhu;
        RelativeLayout shipin_rl;
        ImageView ivHongbao;
        ImageView iv_sex;
        ImageView iv_status;
        ImageView shipin_play;
        ImageView shipin_iv;
        ImageView iv_shenfen;
        LinearLayout ll_guanzhu;
        LinearLayout ll_noguanzhu;
        LinearLayout ll_item;
        TextView tvLookquanwen;
        TextView tvPicNum;
        EasyRecylerView mEasyRecylerView;
        ImageView ivDingwei;
        TextView tvDingwei;
        ImageView ivChakan;
        ImageView ivBofang;
        TextView tvChakan;
        ImageView ivPinglun;
        TextView tvPinglun;
        ImageView ivZan;
        TextView tvZan;
        LinearLayout btn_guanzhu;
        LinearLayout ll_zan;
        LinearLayout ll_address;

        public HomePageTwoHolder(View itemView) {
            super(itemView);
            ivTouxiang = (StrokeCircularImageView) itemView.findViewById(R.id.iv_touxiang);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvJuli = (TextView) itemView.findViewById(R.id.tv_juli);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            shipin_rl = (RelativeLayout) itemView.findViewById(R.id.shipin_rl);
            tv_zhiding = (TextView) itemView.findViewById(R.id.tv_zhiding);
            tvJubao = (TextView) itemView.findViewById(R.id.tv_jubao);
            tv_content1 = (TextView) itemView.findViewById(R.id.tv_content1);
            tv_content2 = (TextView) itemView.findViewById(R.id.tv_content2);
            // tv_content2 is hidden only here. Bind does not reset it, so its visibility carries
            // over when the holder is recycled.
            tv_content2.setVisibility(View.GONE);
            ivHongbao = (ImageView) itemView.findViewById(R.id.iv_hongbao);
            iv_sex = (ImageView) itemView.findViewById(R.id.iv_sex);
            iv_status = (ImageView) itemView.findViewById(R.id.iv_status);
            shipin_play = (ImageView) itemView.findViewById(R.id.shipin_play);
            shipin_iv = (ImageView) itemView.findViewById(R.id.shipin_iv);
            iv_shenfen = (ImageView) itemView.findViewById(R.id.iv_shenfen);
            tvGuanzhu = (TextView) itemView.findViewById(R.id.tv_guanzhu);
            ll_guanzhu = (LinearLayout) itemView.findViewById(R.id.ll_guanzhu);
            ll_zan = (LinearLayout) itemView.findViewById(R.id.ll_zan);
            ll_noguanzhu = (LinearLayout) itemView.findViewById(R.id.ll_noguanzhu);
            tvLookquanwen = (TextView) itemView.findViewById(R.id.tv_lookquanwen);
            mEasyRecylerView = (EasyRecylerView) itemView.findViewById(R.id.mEasyRecylerView);
            ivDingwei = (ImageView) itemView.findViewById(R.id.iv_dingwei);
            tvDingwei = (TextView) itemView.findViewById(R.id.tv_dingwei);
            ivChakan = (ImageView) itemView.findViewById(R.id.iv_chakan);
            ivBofang = (ImageView) itemView.findViewById(R.id.iv_bofang);
            tvChakan = (TextView) itemView.findViewById(R.id.tv_chakan);
            ivPinglun = (ImageView) itemView.findViewById(R.id.iv_pinglun);
            tvPinglun = (TextView) itemView.findViewById(R.id.tv_pinglun);
            ivZan = (ImageView) itemView.findViewById(R.id.iv_zan);
            btn_guanzhu = (LinearLayout) itemView.findViewById(R.id.btn_guanzhu);
            tvZan = (TextView) itemView.findViewById(R.id.tv_zan);
            ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item);
            tvPicNum = (TextView) itemView.findViewById(R.id.tv_pic_num);
            ll_address = (LinearLayout) itemView.findViewById(R.id.ll_address);
            // The comment icon and count are hidden for every row, even though bind still sets the
            // count text.
            ivPinglun.setVisibility(View.GONE);
            tvPinglun.setVisibility(View.GONE);

            ivTouxiang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Type "0" or "1" opens the user profile, and any higher type opens the shop
                    // page. A type that is not an integer makes parseInt throw.
                    if (Integer.parseInt(list.get(getAdapterPosition()).getType()) <= 1) {
                        Intent intent = new Intent(context, UserInfoActivity.class);
                        intent.putExtra("userid", list.get(getAdapterPosition()).getUserid());
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // A username is added only when a user object is present. userid is always
                        // sent.
                        if (list.get(getAdapterPosition()).getUser() != null) {
                            intent.putExtra("username", list.get(getAdapterPosition()).getUser().getName());
                        }
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, ShopInfoActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("userid", list.get(getAdapterPosition()).getShop().getId());
                        intent.putExtra("username", list.get(getAdapterPosition()).getShop().getShop_name());
                        context.startActivity(intent);
                    }
                }
            });
            ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (Integer.parseInt(list.get(getAdapterPosition()).getType()) <= 1) {
                        // Within user rows, type "1" opens video details and any other value opens
                        // post details. Both add an extra type flag when the row's userid matches
                        // the stored rongid.
                        if (list.get(getAdapterPosition()).getType().equals("1")) {
                            Intent intent = new Intent(context, VideoDetailsActivity.class);
                            intent.putExtra("id", list.get(getAdapterPosition()).getId());
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            String rongid = Remember.getString("rongid", "");
                            if (rongid.equals(list.get(getAdapterPosition()).getUserid())) {
                                intent.putExtra("type", "meFSDFA");
                            }
                            context.startActivity(intent);
                        } else {
                            Intent intent = new Intent(context, PostDetailsActivity.class);
                            intent.putExtra("id", list.get(getAdapterPosition()).getId());
                            String rongid = Remember.getString("rongid", "");
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            if (rongid.equals(list.get(getAdapterPosition()).getUserid())) {
                                intent.putExtra("type", "meFSDFA");
                            }
                            context.startActivity(intent);
                        }
                    } else {
                        // Shop rows open shop details titled with the shop name. The type extra
                        // carries one value for type "3" and a different value for type "2".
                        Intent intent = new Intent(context, ShopDetailsActivity.class);
                        intent.putExtra("id", list.get(getAdapterPosition()).getId());
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("title", list.get(getAdapterPosition()).getShop().getShop_name());
                        if (list.get(getAdapterPosition()).getType().equals("3")) {
                            intent.putExtra("type", "dddd0cx1x");
                        } else {
                            intent.putExtra("type", "dsadas./khjg.");
                        }
                        context.startActivity(intent);
                    }

                }
            });
            // Like, report, pin and follow taps only forward the row's position. The host is then
            // expected to update the data, for example through zan or refresh.
            ll_zan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onZanClickListener.onClick(getAdapterPosition());
                }
            });
            tvJubao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onJuBaoClickListener.onClick(getAdapterPosition());
                }
            });
            ivHongbao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // no setter exists for this listener, so it may be unset
                    if (onHongBaoClickListener != null) {
                        onHongBaoClickListener.onClick(getAdapterPosition());
                    }
                }
            });
            // The pin text view is wired to its listener here, but bind never changes the view's
            // text or visibility.
            tv_zhiding.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onZhidingClickListener.onClick(getAdapterPosition());
                }
            });
            // The tap on the follow button goes to the host with the row position. The host may
            // then call refresh(position) to switch which follow layout is shown.
            btn_guanzhu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onGuanZhuClickListener.onClick(getAdapterPosition());
                }
            });

        }

    }


}
