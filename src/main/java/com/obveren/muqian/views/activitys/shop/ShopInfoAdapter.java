/*
 * Binds shop posts into feed rows, each showing the author, time, location, distance, content
 * text, like, comment and view counts, badges, and either an image grid or a video cover. Callers
 * add pages with addData, which also sets the shop level and category shown on every row. Like,
 * report and follow taps go to listeners as list indices, and the caller then calls zan, refresh
 * or remove to change the local list. Taps on images, the video play button or the row body start
 * photo, video or detail screens.
 */
package com.obveren.muqian.views.activitys.shop;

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

public class ShopInfoAdapter extends RecyclerView.Adapter<ShopInfoAdapter.UserInfoHolder> {
    private Context context;

    /**
     * Backing data for every row; created empty in the constructor, changed only through the
     * methods below, and shared by index with the row click handlers and listeners.
     */
    private List<ShopDResult.DataBean.ListBean> list;
    /**
     * Set by each addData call and read on every bind, so the newest page's values apply to all
     * rows, including earlier ones; clear does not reset it.
     */
    private String level;
    private String shop_cate;
    /**
     * Like-tap callback; the holder passes it the list index worked out from the adapter position.
     */
    private OnClickListener onZanClickListener;

    public OnClickListener getOnJuBaoClickListener() {
        return onJuBaoClickListener;
    }

    public void setOnJuBaoClickListener(OnClickListener onJuBaoClickListener) {
        this.onJuBaoClickListener = onJuBaoClickListener;
    }

    private OnClickListener onJuBaoClickListener;

    public OnClickListener getOnGuanZhuClickListener() {
        return onGuanZhuClickListener;
    }

    public void setOnGuanZhuClickListener(OnClickListener onGuanZhuClickListener) {
        this.onGuanZhuClickListener = onGuanZhuClickListener;
    }

    private OnClickListener onGuanZhuClickListener;

    public void setOnZanClickListener(OnClickListener onZanClickListener) {
        this.onZanClickListener = onZanClickListener;
    }


    /**
     * Removes one post by list index and redraws every row; positions after it shift down by one.
     */
    public void remove(int position) {
        list.remove(position);
        notifyDataSetChanged();
    }

    public List<ShopDResult.DataBean.ListBean> getList() {
        return list;
    }

    /**
     * Flips the liked flag and moves the like count to match. For example, like "7" with is_like
     * "0" becomes "8" and "1", and any is_like other than "0" goes back to "6" and "0". A like
     * count that is not an integer throws NumberFormatException.
     */
    public void zan(int position) {
        ShopDResult.DataBean.ListBean bean = list.get(position);


        int i = Integer.parseInt(bean.getLike());
        if (list.get(position).getIs_like().equals("0")) {
            bean.setIs_like("1");
            i++;
            bean.setLike("" + i);
        } else {
            i--;
            bean.setLike("" + i);

            bean.setIs_like("0");
        }


        list.set(position, bean);
        notifyDataSetChanged();
    }

    /**
     * Flips the follow flag between "0" and "1"; any value other than "0" becomes "0". The next
     * bind picks which of the two follow layouts to show.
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

    public ShopInfoAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * Appends a page of posts after the current ones, so paging works by repeated calls, and
     * replaces level and shop_cate for all rows. It must run before any bind, because
     * onBindViewHolder calls equals on both strings.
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
    public UserInfoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_mydynamicssss, parent, false);
        return new UserInfoHolder(view);
    }

    @Override
    public void onBindViewHolder(final ShopInfoAdapter.UserInfoHolder holder, final int position) {
        //用户信息
        ShopDResult.DataBean.ListBean.UserBean bean = list.get(position).getUser();
        //图片九宫格
        final List<String> images = list.get(position).getImages();
        // A new image-grid adapter is built on every bind, so the grid never shows images left
        // over from the row's previous post.
        HomePageTwoIvAdapter adapter = new HomePageTwoIvAdapter(context);
        holder.mEasyRecylerView.setLayoutManager(new GridLayoutManager(context, 3));
        holder.mEasyRecylerView.setAdapter(adapter);

        holder.tvName.setText(bean.getName());
        // Appending "000" turns a seconds timestamp string into milliseconds, e.g. "1500000000"
        // becomes 1500000000000, before it is formatted as a distance from now.
        String s = DateUtil.twoDateDistance(Long.parseLong(list.get(position).getCreate_time() + "000"));
        holder.tvTime.setText(s);
        holder.tvDingwei.setText(list.get(position).getLocation());
        Glide.with(context).load(bean.getAvatar()).into(holder.ivTouxiang);
        String isLike = list.get(position).getIs_like();
        String attention = list.get(position).getIs_attention();
        // The is_red flag hides this icon for "1" and "0" and shows it for any other value.
        if (list.get(position).getIs_red().equals("1") ||list.get(position).getIs_red().equals("0")) {
            holder.iv_hongbao.setVisibility(View.GONE);
        } else {
            holder.iv_hongbao.setVisibility(View.VISIBLE);
        }
        //是否关注
        if (attention.equals("1")) {
            holder.ll_guanzhu.setVisibility(View.VISIBLE);
            holder.ll_noguanzhu.setVisibility(View.GONE);

        } else {
            holder.ll_guanzhu.setVisibility(View.GONE);
            holder.ll_noguanzhu.setVisibility(View.VISIBLE);

        }
        //是否喜欢
        if (isLike != null) {
            if (isLike.equals("1")) {
                holder.tvZan.setTextColor(Color.parseColor("#009afe"));
                holder.ivZan.setImageResource(R.mipmap.like_normal_y3x);
            } else {
                holder.ivZan.setImageResource(R.mipmap.like_normal_n3x);
                holder.tvZan.setTextColor(Color.parseColor("#c7c7c7"));
            }
        }
        //       type：3：视频

        if (list.get(position).getType().equals("3")) {
            holder.ivChakan.setImageResource(R.mipmap.play3x);
            holder.mEasyRecylerView.setVisibility(View.GONE);
            holder.shipin_rl.setVisibility(View.VISIBLE);
            holder.tvPicNum.setVisibility(View.GONE);
            holder.ivPinglun.setVisibility(View.GONE);
            holder.tvPinglun.setVisibility(View.GONE);
            Glide.with(context).load(list.get(position).getCover()).into(holder.shipin_iv);
            holder.tvChakan.setText(list.get(position).getPlay());
        } else {
            holder.ivChakan.setImageResource(R.mipmap.look_normal3x);
            holder.mEasyRecylerView.setVisibility(View.VISIBLE);
            holder.ivPinglun.setVisibility(View.VISIBLE);
            holder.tvPinglun.setVisibility(View.VISIBLE);
            holder.shipin_rl.setVisibility(View.GONE);
            holder.tvChakan.setText(list.get(position).getBrowse());
            if (images.size() != 0) {
                // The count label appears only from three images up; for example, 5 images shows
                // "图5", while 1 or 2 images hide it.
                if (images.size() >= 3) {
                    holder.tvPicNum.setText("图" + images.size());
                    holder.tvPicNum.setVisibility(View.VISIBLE);
                } else {

                    holder.tvPicNum.setVisibility(View.GONE);
                }
                adapter.addData(images);
            } else {
                holder.tvPicNum.setVisibility(View.GONE);
            }
        }
        // Image taps open the photo viewer with the whole image list and the tapped index, so it
        // can start on that picture.
        adapter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(int position) {
                Intent intent = new Intent(context, LookPhotoActivity.class);
                Bundle bundle = new Bundle();
                // The context may not be an Activity, and starting an activity from a non-Activity
                // context requires FLAG_ACTIVITY_NEW_TASK.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                bundle.putSerializable("list", (Serializable) images);
                intent.putExtra("position", position);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
        // Distance, comment count and like count come straight from the server strings, with only
        // "km" added.
        holder.tvJuli.setText(list.get(position).getJuli() + "km");
        holder.tvPinglun.setText(list.get(position).getCommentscount());
        holder.tvZan.setText(list.get(position).getLike());
        holder.tv_content1.setText(list.get(position).getContent());
        holder.tv_content2.setText(list.get(position).getContent());
        // Both content views get the same text. The link below swaps which one is visible and
        // toggles its own label, and TextLineUtils is given all three views.
        TextLineUtils textLineUtils = new TextLineUtils(holder.tv_content1, holder.tv_content2, holder.tvLookquanwen);
        textLineUtils.start();
        holder.tvLookquanwen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
       /* level ：1：铜牌，2：白银，3：黄金
          shop_cate ：1：个人，2：企业*/
        if (level.equals("3")) {
            holder.iv_status.setVisibility(View.VISIBLE);
            holder.iv_status.setImageResource(R.mipmap.gold3x);
        } else if (level.equals("2")) {
            holder.iv_status.setImageResource(R.mipmap.silver3x);
            holder.iv_status.setVisibility(View.VISIBLE);
        } else if (level.equals("1")) {
            holder.iv_status.setVisibility(View.VISIBLE);
            holder.iv_status.setImageResource(R.mipmap.copper3x);
        } else {
            holder.iv_status.setVisibility(View.GONE);

        }
        // shop_cate is shared by all rows like level, and any value other than "1" or "2" hides
        // the badge.
        if (shop_cate.equals("2")) {
            holder.iv_shenfen.setVisibility(View.VISIBLE);
            holder.iv_shenfen.setImageResource(R.mipmap.enterprise3x);
        } else if (shop_cate.equals("1")) {
            holder.iv_shenfen.setVisibility(View.VISIBLE);
            holder.iv_shenfen.setImageResource(R.mipmap.personal3x);
        } else {
            holder.iv_shenfen.setVisibility(View.GONE);

        }

        // When the id stored under "rongid" equals the post author's id, the report button shows
        // the delete label instead. The button always reports the same index to
        // onJuBaoClickListener, so the listener must tell the two cases apart itself.
        String string = Remember.getString("rongid", "");
        if (string.equals(list.get(position).getUser().getId())) {
            holder.tv_jubao.setText("删除");
        } else {
            holder.tv_jubao.setText("举报");
        }
        holder.shipin_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This uses the position captured at bind time rather than the holder's current
                // position, so it relies on the list not changing between bind and tap.
                ShopDResult.DataBean.ListBean listBean = list.get(position);
                String play = listBean.getPlay();
                int i;
                try {
                    // A non-numeric play count is left as is; the viewer still opens.
                    i = Integer.parseInt(play);
                    i++;
                    listBean.setPlay(i + "");
                    list.set(position,listBean);

                } catch (NumberFormatException e) {
                }

                // Redraws before leaving, so the raised play count is already shown on return.
                notifyDataSetChanged();
                Intent intent = new Intent(context, LookVideoActivity.class);
                // For video posts the first entry of images is passed as the video path, so a
                // video post with an empty images list would throw here.
                intent.putExtra("videopath", list.get(position).getImages().get(0));
                intent.putExtra("videoImgPath", list.get(position).getCover());
                intent.putExtra("id", list.get(position).getId());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);

            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up every child view once per inflated row and wires the tap handlers. These handlers
     * read the holder's current adapter position at tap time, not a position fixed at bind time.
     */
    class UserInfoHolder extends RecyclerView.ViewHolder {
        StrokeCircularImageView ivTouxiang;
        RelativeLayout shipin_rl;
        ImageView shipin_play;
        ImageView iv_status;
        ImageView iv_shenfen;
        ImageView iv_hongbao;
        ImageView shipin_iv;
        ImageView iv_sex;
        TextView tvName;
        TextView tv_zhiding;
        TextView tv_content2;
        TextView tvJuli;
        TextView tv_jubao;
        LinearLayout ll_guanzhu;
        LinearLayout ll_zan;
        LinearLayout ll_bukedian;
        LinearLayout ll_noguanzhu;
        LinearLayout btn_guanzhu;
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

        public UserInfoHolder(View itemView) {
            super(itemView);
            ivTouxiang = (StrokeCircularImageView) itemView.findViewById(R.id.iv_touxiang);
            shipin_rl = (RelativeLayout) itemView.findViewById(R.id.shipin_rl);
            shipin_play = (ImageView) itemView.findViewById(R.id.shipin_play);
            iv_status = (ImageView) itemView.findViewById(R.id.iv_status);
            iv_shenfen = (ImageView) itemView.findViewById(R.id.iv_shenfen);
            iv_hongbao = (ImageView) itemView.findViewById(R.id.iv_hongbao);
            shipin_iv = (ImageView) itemView.findViewById(R.id.shipin_iv);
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


            // The follow button is hidden as soon as the holder is built, so its listener below
            // fires only if something else shows it again.
            btn_guanzhu.setVisibility(View.GONE);
            ll_zan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The index given to the listener is the adapter position minus 2; for
                    // example, adapter position 5 reports list index 3. The same offset is used by
                    // every handler in this holder.
                    onZanClickListener.onClick(getAdapterPosition() - 2);
                }
            });
            ll_bukedian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both branches open the detail screen with the same id and title. They differ
                    // only in the fixed "type" extra, chosen by whether the post type is "3".
                    if (list.get(getAdapterPosition() - 2).getType().equals("3")) {
                        Intent intent = new Intent(context, ShopDetailsActivity.class);
                        intent.putExtra("id", list.get(getAdapterPosition() - 2).getId());
                        intent.putExtra("type", "dddd0cx1x");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("title", "推广详情");
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, ShopDetailsActivity.class);
                        intent.putExtra("id", list.get(getAdapterPosition() - 2).getId());
                        intent.putExtra("type", "dsadas./khjg.");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("title", "推广详情");
                        context.startActivity(intent);
                    }

                }
            });
            tv_jubao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Report and delete taps both go through this one listener with the offset
                    // index.
                    onJuBaoClickListener.onClick(getAdapterPosition() - 2);
                }
            });
            btn_guanzhu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onGuanZhuClickListener.onClick(getAdapterPosition() - 2);

                }
            });

        }
    }
}
