/*
 * Shows a RecyclerView feed of shop posts from `list`, with one extra row that hosts a nested
 * four-column grid built from `bestlist`. The host fills it with addData and changes it through
 * remove, zan, refresh, setGuanZhu and clear; each of these calls notifyDataSetChanged, so every
 * visible row is rebound. getItemViewType chooses which adapter position becomes the grid row, and
 * onBindViewHolder fills each post row from `list` at that same index. Taps on images, video and
 * the card itself open screens directly. Like, report, pin and follow taps pass the holder's
 * adapter position to caller-supplied OnClickListener callbacks.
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
import com.obveren.muqian.domain.result.BestListResult;
import com.obveren.muqian.domain.result.ExpandListResult;
import com.obveren.muqian.utils.OnClickListener;
import com.obveren.muqian.utils.TextLineUtils;
import com.obveren.muqian.views.activitys.shop.ShopInfoActivity;
import com.obveren.muqian.views.activitys.user.LoginOrRegistActivity;
import com.obveren.muqian.views.activitys.utils.LookPhotoActivity;
import com.obveren.muqian.views.activitys.utils.LookVideoActivity;
import com.obveren.myutils.tool.DateUtil;
import com.obveren.myutils.widght.StrokeCircularImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 介绍:附近列表显示
 */

public class ExpandListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used to inflate rows, load images with Glide, and start activities, which is why intents
     * carry FLAG_ACTIVITY_NEW_TASK.
     */
    private Context context;
    /**
     * Post rows, indexed directly by adapter position in binding and in every mutator; it is
     * created empty in the constructor and is never null.
     */
    private List<ExpandListResult.DataBean.ListBean> list;
    private OnClickListener onJuBaoClickListener;
    private OnClickListener onZhidingClickListener;
    private OnClickListener onHongBaoClickListener;
    private OnClickListener onZanClickListener;
    private OnClickListener onGuanZhuClickListener;
    /**
     * Only handed to each nested HomePageTwoItemAdapter when the grid row is bound.
     */
    private String pid;
    /**
     * Items for the nested grid row; addData appends to it and clear empties it, in step with
     * list.
     */
    private List<BestListResult.DataBean.ListBean> bestlist;

    public void setOnZanClickListener(OnClickListener onZanClickListener) {
        this.onZanClickListener = onZanClickListener;
    }

    public void setOnGuanZhuClickListener(OnClickListener onGuanZhuClickListener) {
        this.onGuanZhuClickListener = onGuanZhuClickListener;
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside list; the full refresh also
     * recalculates where the grid row goes.
     */
    public void remove(int position) {
        list.remove(position);
        notifyDataSetChanged();
    }
    /**
     * Flips the like flag and moves the numeric like count by one in the same bean, e.g. is_like
     * "1", like "5" becomes is_like "0", like "4"; a non-numeric like string makes parseInt throw
     * NumberFormatException.
     */
    public void zan(int position){
        ExpandListResult.DataBean.ListBean listBean = list.get(position);
        // Any value other than "1", including "0", counts as not liked and takes the increment
        // branch.
        if(list.get(position).getIs_like().equals("1")){
           int zan= Integer.parseInt(listBean.getLike());
            listBean.setIs_like("0");
            zan--;
            listBean.setLike(""+zan);
        }else{
            int zan= Integer.parseInt(listBean.getLike());
            zan++;
            listBean.setLike(""+zan);
            listBean.setIs_like("1");
        }
        list.set(position,listBean);
        notifyDataSetChanged();
    }
    /**
     * Toggles the follow flag of a single row only, unlike setGuanZhu, which toggles every row of
     * the same shop.
     */
    public void refresh(int position){
        ExpandListResult.DataBean.ListBean listBean = list.get(position);
        if(list.get(position).getIs_att().equals("1")){
            listBean.setIs_att("0");
        }else{
            listBean.setIs_att("1");
        }
        list.set(position,listBean);
        notifyDataSetChanged();
    }

    public void setOnZhidingClickListener(OnClickListener onZhidingClickListener) {
        this.onZhidingClickListener = onZhidingClickListener;
    }

    public void setOnHongBaoClickListener(OnClickListener onHongBaoClickListener) {
        this.onHongBaoClickListener = onHongBaoClickListener;
    }

    public void setOnJuBaoClickListener(OnClickListener onJuBaoClickListener) {
        this.onJuBaoClickListener = onJuBaoClickListener;
    }

    public ExpandListAdapter(Context context, String pid) {
        this.context = context;
        this.pid = pid;
        list = new ArrayList<>();
        bestlist = new ArrayList<>();
    }

    /*从联网中获取的数据*/
    public void addData(List<ExpandListResult.DataBean.ListBean> data, List<BestListResult.DataBean.ListBean> bestlist) {
        // Both lists are appended rather than replaced, so paging adds to what is already shown;
        // call clear first for a fresh load.
        list.addAll(data);
        this.bestlist.addAll(bestlist);
        notifyDataSetChanged();
    }

    /**
     * Keeps the follow flag in step across all posts from the shop at position, matched by sid.
     */
    public void setGuanZhu(int position) {
        String shopId = list.get(position).getSid();
        // Each matching row is flipped on its own, so rows that already disagree stay opposite:
        // for three rows of sid "7" with is_att "1","1","0", the result is "0","0","1".
        for (int i = 0; i < list.size(); i++) {
            ExpandListResult.DataBean.ListBean listBean = list.get(i);
            if (shopId.equals(list.get(i).getSid())) {
                if (listBean.getIs_att().equals("1")) {
                    listBean.setIs_att("0");
                } else {
                    listBean.setIs_att("1");
                }
                list.set(i, listBean);
            }
        }
        notifyDataSetChanged();
    }

    public List<ExpandListResult.DataBean.ListBean> getList() {
        return list;
    }

    /**
     * Empties both lists; getItemCount then reports 1, so only the grid row is shown, and it hides
     * its inner view because bestlist is empty.
     */
    public void clear() {
        list.clear();
        bestlist.clear();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Type 1 is a post card; any other type, in practice 2 from getItemViewType, is the grid
        // row.
        if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_homepagetwoss, parent, false);
            holder = new HomePageTwoHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_homepagetwo2, parent, false);
            holder = new HomePageTwoHolder2(view);
        }
        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is computed again from the position, so the cast below matches the holder made
        // by onCreateViewHolder for that type.
        if (getItemViewType(position) == 2) {
            HomePageTwoHolder2 holder2 = (HomePageTwoHolder2) holder;
            // The inner grid is hidden when there are no grid items, but the row itself stays in
            // the list.
            if (bestlist.size() == 0) {
                holder2.mEasyRecylerView.setVisibility(View.GONE);
            } else {
                holder2.mEasyRecylerView.setVisibility(View.VISIBLE);
            }
            // A new inner adapter is made on every bind and given the whole bestlist, so a
            // recycled holder never shows another row's items.
            HomePageTwoItemAdapter adapter = new HomePageTwoItemAdapter(context, pid);
            holder2.mEasyRecylerView.setLayoutManager(new GridLayoutManager(context, 4));
            holder2.mEasyRecylerView.setAdapter(adapter);
            adapter.addData(bestlist);
        } else {
            // Binding reads list at the same index as the adapter position.
            final ExpandListResult.DataBean.ListBean listBean = list.get(position);
            final HomePageTwoHolder holder1 = (HomePageTwoHolder) holder;
            // A fresh three-column image adapter per bind; it is filled only for image posts
            // below, so a video post leaves it empty.
            HomePageTwoIvAdapter adapter = new HomePageTwoIvAdapter(context);
            holder1.mEasyRecylerView.setLayoutManager(new GridLayoutManager(context, 3));
            holder1.mEasyRecylerView.setAdapter(adapter);
            // Distance is shown as the server string with "km" appended; no conversion is done.
            String juli = list.get(position).getDistance();
            holder1.tvJuli.setText(juli + "km");

            // The pin label shows only for a non-null top value other than "0"; null and "0" both
            // hide it.
            if (list.get(position).getTop() != null) {
                if (!list.get(position).getTop().equals("0")) {
                    holder1.tv_zhiding.setVisibility(View.VISIBLE);
                } else {
                    holder1.tv_zhiding.setVisibility(View.GONE);
                }
            } else {
                holder1.tv_zhiding.setVisibility(View.GONE);
            }

            // Levels "3", "2" and "1" map to gold, silver and copper badges; any other value hides
            // the badge, so a recycled view never keeps an old one.
            if (list.get(position).getLevel().equals("3")) {
                holder1.iv_status.setVisibility(View.VISIBLE);
                holder1.iv_status.setImageResource(R.mipmap.gold3x);
            } else if (list.get(position).getLevel().equals("2")) {
                holder1.iv_status.setImageResource(R.mipmap.silver3x);
                holder1.iv_status.setVisibility(View.VISIBLE);
            } else if (list.get(position).getLevel().equals("1")) {
                holder1.iv_status.setVisibility(View.VISIBLE);
                holder1.iv_status.setImageResource(R.mipmap.copper3x);
            } else {
                holder1.iv_status.setVisibility(View.GONE);
            }

            // Shop category "2" shows the enterprise icon and "1" the personal icon; anything else
            // hides it.
            if (list.get(position).getShop_cate().equals("2")) {
                holder1.iv_shenfen.setVisibility(View.VISIBLE);
                holder1.iv_shenfen.setImageResource(R.mipmap.enterprise3x);
            } else if (list.get(position).getShop_cate().equals("1")) {
                holder1.iv_shenfen.setVisibility(View.VISIBLE);
                holder1.iv_shenfen.setImageResource(R.mipmap.personal3x);
            } else {
                holder1.iv_shenfen.setVisibility(View.GONE);
            }

            //设置里面图片的监听
            final List<String> images = list.get(position).getImages();
            // Opens the photo viewer with the whole image list and the tapped index reported by
            // the inner adapter, so the viewer starts on that picture.
            adapter.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(int position1) {
                    Intent i = new Intent(context, LookPhotoActivity.class);
                    Bundle b = new Bundle();
                    b.putSerializable("list", (Serializable) images);
                    i.putExtra("position", position1);
                    // Needed because context may not be an Activity, and starting an activity from
                    // a non-Activity context requires a new task.
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    i.putExtras(b);
                    context.startActivity(i);

                }
            });
            holder1.tvName.setText(listBean.getShop_name());
            // create_time is read as seconds and turned into milliseconds by appending "000" to
            // the string, e.g. "12" becomes 12000; a non-numeric value throws
            // NumberFormatException.
            String time = DateUtil.twoDateDistance(Long.parseLong(list.get(position).getCreate_time() + "000"));
            holder1.tvTime.setText(time);
            String dingwei = list.get(position).getShop_addr();
            holder1.tvDingwei.setText(dingwei);
            holder1.tvZan.setText(list.get(position).getLike());

            Glide.with(context)
                    .load(listBean.getShop_img())
                    .into(holder1.ivTouxiang);

            // Types "1" and "3" are treated as video posts in this file, here for the icon and
            // below for the layout and click target.
            if (list.get(position).getType().equals("1")||list.get(position).getType().equals("3")) {
                holder1.ivChakan.setImageResource(R.mipmap.play3x);
            } else {
                holder1.ivChakan.setImageResource(R.mipmap.look_normal3x);
            }
            //图片和视频
            if (!list.get(position).getType().equals("1") && !list.get(position).getType().equals("3")) {
                // Image posts show the picture grid and the browse count, while video posts below
                // show the cover area and the play count in the same text view.
                holder1.mEasyRecylerView.setVisibility(View.VISIBLE);
                holder1.tvChakan.setText(list.get(position).getBrowse());
                holder1.shipin_rl.setVisibility(View.GONE);
                holder1.ivPinglun.setVisibility(View.VISIBLE);
                holder1.tvPinglun.setVisibility(View.VISIBLE);
                if (images != null) {
                    if (images.size() != 0) {

                        // The "图N" badge appears only with three or more images, e.g. five images
                        // give "图5"; one or two images hide it.
                        if (images.size() >= 3) {
                            holder1.tvPicNum.setText("图"+images.size());
                            holder1.tvPicNum.setVisibility(View.VISIBLE);
                        } else {
                            holder1.tvPicNum.setVisibility(View.GONE);
                        }

                        adapter.addData(images);
                    } else {
                        holder1.tvPicNum.setVisibility(View.GONE);
                    }
                }

            } else {
                // The video branch hides the picture grid and badge and shows the cover block that
                // holds shipin_iv and shipin_play.
                holder1.mEasyRecylerView.setVisibility(View.GONE);
                holder1.shipin_rl.setVisibility(View.VISIBLE);
                holder1.tvPicNum.setVisibility(View.GONE);
                holder1.ivPinglun.setVisibility(View.GONE);

                holder1.tvChakan.setText(list.get(position).getPlay());


                holder1.tvPinglun.setVisibility(View.GONE);

            }

            //进行判断是否为自己的
            String rong_id = Remember.getString("rongid", "");
            // The signed-in user's id is kept under "rongid"; when it matches the post's userid
            // the label reads "删除" (delete), otherwise "举报" (report). The tap always goes to the
            // same report callback.
            if (rong_id.equals(list.get(position).getUserid())) {
                holder1.tvJubao.setText("删除");
            } else {
                holder1.tvJubao.setText("举报");
            }
            // Runs after both branches, so the comment icon and text end up hidden for every post
            // type.
            holder1.ivPinglun.setVisibility(View.GONE);
            holder1.tvPinglun.setVisibility(View.GONE);
            //设置封面
            Glide.with(context)
                    .load(list.get(position).getCover())
                    .into(holder1.shipin_iv);
            holder1.tv_content1.setText(list.get(position).getContent());
            holder1.tv_content2.setText(list.get(position).getContent());
            // Both text views get the full content; TextLineUtils is then given both views and the
            // toggle label.
            TextLineUtils textLineUtils = new TextLineUtils(holder1.tv_content1, holder1.tv_content2, holder1.tvLookquanwen);
            textLineUtils.start();
            holder1.tvLookquanwen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Swaps which of the two content views is visible and switches the label
                    // between "收起" (collapse) and "全文" (full text).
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

            // The red-packet icon is hidden for "1" and "0" and shown for any other value; a null
            // value throws NullPointerException.
            if (list.get(position).getIs_red().equals("1")|| list.get(position).getIs_red().equals("0")) {
                holder1.ivHongbao.setVisibility(View.GONE);
            } else {
                holder1.ivHongbao.setVisibility(View.VISIBLE);
            }

            //播放视频
            holder1.shipin_play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the position captured at bind time, not getAdapterPosition, so it
                    // points at the row this holder was last bound to.
                    ExpandListResult.DataBean.ListBean listBean = list.get(position);
                    String play = listBean.getPlay();
                    // A non-numeric play count is left as is and the video still opens; a numeric
                    // one is increased, e.g. "9" becomes "10", before the refresh redraws the
                    // count.
                    try{
                        int playnum= Integer.parseInt(play);
                        playnum++;
                        listBean.setPlay(""+playnum);
                        list.set(position,listBean);
                    }catch (NumberFormatException e){
                    }
                    notifyDataSetChanged();
                    Intent intent = new Intent(context, LookVideoActivity.class);
                    // For video posts the first entry of images is sent as the video path and the
                    // cover as its preview image.
                    intent.putExtra("videopath", list.get(position).getImages().get(0));
                    intent.putExtra("videoImgPath", list.get(position).getCover());
                    intent.putExtra("id", list.get(position).getQid());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            });
            //设置点赞状态
            if (list.get(position).getIs_like().equals("1")) {
                // The liked state colours the count blue and uses the filled icon; any other value
                // uses grey and the empty icon.
                holder1.tvZan.setTextColor(Color.parseColor("#009afe"));
                holder1.ivZan.setImageResource(R.mipmap.like_normal_y3x);
            } else {
                holder1.ivZan.setImageResource(R.mipmap.like_normal_n3x);
                holder1.tvZan.setTextColor(Color.parseColor("#c7c7c7"));
            }
            //设置是否关注
            if (list.get(position).getIs_att().equals("1")) {
                // Exactly one of the followed and not-followed layouts is visible at a time,
                // chosen by is_att "1".
                holder1.ll_guanzhu.setVisibility(View.VISIBLE);
                holder1.ll_noguanzhu.setVisibility(View.GONE);
            } else {
                holder1.ll_guanzhu.setVisibility(View.GONE);
                holder1.ll_noguanzhu.setVisibility(View.VISIBLE);
            }
            holder1.ll_address.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // No extra row is added for the grid, except that an empty list still reports one row so
        // the grid row can be shown alone.
        return list.size() ==0?list.size()+1:list.size();
    }


    @Override
    public int getItemViewType(int position) {
        // Gives the grid row's position by list size: 0 gives position 0, sizes 2 to 5 give the
        // last position (e.g. size 3 gives position 2), and size 6 or more gives position 4. For
        // size 1 no position gets type 2, so there is no grid row.
        return list.size() == 0 ? position == 0 ? 2 : 1 : list.size() == 2 ? position == 1 ? 2 : 1 : list.size() == 3 ? position == 2 ? 2 : 1 : list.size() == 4 ? position == 3 ? 2 : 1 : list.size()==5? position == 4 ? 2 : 1:position == 4 ? 2 : 1;
    }

    /**
     * Holds only the nested grid view for the type-2 row.
     */
    class HomePageTwoHolder2 extends RecyclerView.ViewHolder {
        EasyRecylerView mEasyRecylerView;

        public HomePageTwoHolder2(View itemView) {
            super(itemView);
            mEasyRecylerView = (EasyRecylerView) itemView.findViewById(R.id.mEasyRecylerView);
        }
    }


    /**
     * Caches every view of a post card; its click listeners are set once here and read the current
     * row through getAdapterPosition when tapped.
     */
    class HomePageTwoHolder extends RecyclerView.ViewHolder {
        StrokeCircularImageView ivTouxiang;
        TextView tvName;
        TextView tvJuli, tvTime;
        ImageView ivDingwei;
        TextView tvDingwei;
        TextView tvJubao;
        //文字（全文）
        TextView tvLookquanwen;
        TextView tvChakan;
        ImageView ivPinglun;
        TextView tvPinglun;
        ImageView ivZan;
        TextView tvZan;
        TextView tv_zhiding, tv_content1, tv_content2;
        EasyRecylerView mEasyRecylerView;
        ImageView ivHongbao, iv_status;

        ImageView shipin_iv;
        ImageView shipin_play;
        RelativeLayout shipin_rl;
        ImageView ivChakan;
        LinearLayout ll_guanzhu, ll_zan, ll_noguanzhu, ll_address;


        TextView tvPicNum;

        LinearLayout ll_item;
        ImageView iv_shenfen;
        TextView tvGuanzhu;
        LinearLayout btn_guanzhu;


        /**
         * Listeners are attached at creation, not in onBindViewHolder, so a recycled holder keeps
         * them, and they always act on the row it is bound to at the moment of the tap.
         */
        public HomePageTwoHolder(View itemView) {
            super(itemView);
            ivTouxiang = (StrokeCircularImageView) itemView.findViewById(R.id.iv_touxiang);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvJuli = (TextView) itemView.findViewById(R.id.tv_juli);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            shipin_rl = (RelativeLayout) itemView.findViewById(R.id.shipin_rl);
            ivHongbao = (ImageView) itemView.findViewById(R.id.iv_hongbao);
            tv_zhiding = (TextView) itemView.findViewById(R.id.tv_zhiding);
            tvJubao = (TextView) itemView.findViewById(R.id.tv_jubao);
            tv_content1 = (TextView) itemView.findViewById(R.id.tv_content1);
            tv_content2 = (TextView) itemView.findViewById(R.id.tv_content2);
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
            tvChakan = (TextView) itemView.findViewById(R.id.tv_chakan);
            ivPinglun = (ImageView) itemView.findViewById(R.id.iv_pinglun);
            tvPinglun = (TextView) itemView.findViewById(R.id.tv_pinglun);
            ivZan = (ImageView) itemView.findViewById(R.id.iv_zan);
            btn_guanzhu = (LinearLayout) itemView.findViewById(R.id.btn_guanzhu);
            tvZan = (TextView) itemView.findViewById(R.id.tv_zan);

            ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item);
            tvPicNum = (TextView) itemView.findViewById(R.id.tv_pic_num);
            ll_address = (LinearLayout) itemView.findViewById(R.id.ll_address);

            // Opens the shop screen only when login_status is true, passing the post's sid as
            // "userid"; otherwise it opens the login or register screen.
            ivTouxiang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //进行判断，是否登录，没有登录跳转到登陆
                    if (Remember.getBoolean("login_status", false)) {
                        //进入详情界面
                        Intent intent = new Intent(context, ShopInfoActivity.class);
                        intent.putExtra("userid", list.get(getAdapterPosition()).getSid());
                        intent.putExtra("username", list.get(getAdapterPosition()).getShop_name());
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    } else {
                        context.startActivity(new Intent(context, LoginOrRegistActivity.class));
                    }
                }
            });
            // Opens the post detail screen with the post id (qid) and shop name as title.
            ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ShopDetailsActivity.class);
                    //发送帖子的id
                    intent.putExtra("id", list.get(getAdapterPosition()).getQid());
                    intent.putExtra("title", list.get(getAdapterPosition()).getShop_name());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    //表名图片还是视频
                    if (list.get(getAdapterPosition()).getType().equals("1") || list.get(getAdapterPosition()).getType().equals("3")) {
                        // Sends one of two fixed marker strings as "type": the first for types "1"
                        // and "3", the other for every other type.
                        intent.putExtra("type", "dddd0cx1x");
                    } else {
                        intent.putExtra("type", "dsadas./khjg.");
                    }
                    context.startActivity(intent);
                }
            });
            //点赞
            ll_zan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Forwards the tap to the caller, who is expected to call zan with that
                    // position; the listener must be set before a tap, as no null check is made.
                    onZanClickListener.onClick(getAdapterPosition());
                }
            });
            //举报
            tvJubao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The caller's callback gets the position for both the report and the delete
                    // labels, so it must tell them apart itself; it must be set before a tap.
                    onJuBaoClickListener.onClick(getAdapterPosition());
                }
            });

            //置顶
            tv_zhiding.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Forwards pin taps; the listener must be set before one, as it is called
                    // without a null check.
                    onZhidingClickListener.onClick(getAdapterPosition());
                }
            });

            //关注和取消关注
            btn_guanzhu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Forwards follow taps, e.g. to setGuanZhu or refresh; onGuanZhuClickListener
                    // must be set before a tap.
                    onGuanZhuClickListener.onClick(getAdapterPosition());
                }
            });
        }


    }

}
