/*
 * Shows a feed of posts in a RecyclerView, each row carrying author details, text, an image grid
 * or a video cover, and like and follow state. The host fills the list through addData,
 * setPositionData, remove and clear, and onBindViewHolder reads the row's bean afresh on every
 * bind. Taps on like, report, red packet, top and follow are passed to the host as an adapter
 * position through the OnClickListener callbacks. The host applies the outcome with zan, refresh
 * or setGuanZhu, which change the bean in the list and then rebind every row. Avatar, row and
 * media taps open other screens directly.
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
import com.obveren.muqian.domain.result.QuestionGetListResult;
import com.obveren.muqian.utils.OnClickListener;
import com.obveren.muqian.views.activitys.me.UserInfoActivity;
import com.obveren.muqian.views.activitys.user.LoginOrRegistActivity;
import com.obveren.muqian.views.activitys.utils.LookPhotoActivity;
import com.obveren.muqian.views.activitys.utils.LookVideoActivity;
import com.obveren.myutils.tool.DateUtil;
import com.obveren.myutils.widght.StrokeCircularImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Every position reports view type 1, so each row is built from item_homepagetwo and bound through
 * HomePageTwoHolder.
 */
public class HomePageTwoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used to inflate rows, to load images with Glide and to start screens, so those intents carry
     * FLAG_ACTIVITY_NEW_TASK.
     */
    private Context context;
    /**
     * Backing data for the rows: getItemCount returns its size, and the toggle methods change its
     * beans in place.
     */
    private List<QuestionGetListResult.DataBean.ListBean> list;
    /**
     * Only created and cleared here; no row reads from it.
     */
    private List<BestListResult.DataBean.ListBean> bestlist;


    /**
     * Each of these callbacks gets the adapter position of the tapped row and is called without a
     * null check, so it must be set before its view can be tapped.
     */
    private OnClickListener onZanClickListener;
    private OnClickListener onGuanZhuClickListener;

    public void setOnZanClickListener(OnClickListener onZanClickListener) {
        this.onZanClickListener = onZanClickListener;
    }

    public void setOnGuanZhuClickListener(OnClickListener onGuanZhuClickListener) {
        this.onGuanZhuClickListener = onGuanZhuClickListener;
    }

    /**
     * Toggles the like on one row and moves the count by one. For example, like "12" with is_like
     * "0" becomes "13" with is_like "1", and any is_like other than "0" goes the other way. A like
     * that is not an integer makes parseInt throw before anything changes.
     */
    public void zan(int position) {
        QuestionGetListResult.DataBean.ListBean bean = list.get(position);
        int i = Integer.parseInt(bean.getLike());
        if (list.get(position).getIs_like().equals("0")) {
            bean.setIs_like("1");
            i++;
            bean.setLike(i + "");
        } else {
            i--;
            bean.setLike(i + "");
            bean.setIs_like("0");
        }
        // The bean was already changed in place, so this writes back the same object;
        // notifyDataSetChanged then rebinds all rows, not just this one.
        list.set(position, bean);
        notifyDataSetChanged();
    }
    /**
     * Flips is_attention on this row only: "0" becomes "1", and any other value becomes "0".
     */
    public void refresh(int position) {
        QuestionGetListResult.DataBean.ListBean bean = list.get(position);
        if (list.get(position).getIs_attention().equals("0")){
            bean.setIs_attention("1");
        }else{
            bean.setIs_attention("0");
        }
        list.set(position,bean);
        notifyDataSetChanged();
    }

    private OnClickListener onZhidingClickListener;

    public void setOnZhidingClickListener(OnClickListener onZhidingClickListener) {
        this.onZhidingClickListener = onZhidingClickListener;
    }

    private OnClickListener onHongBaoClickListener;

    public void setOnHongBaoClickListener(OnClickListener onHongBaoClickListener) {
        this.onHongBaoClickListener = onHongBaoClickListener;
    }

    private OnClickListener onJuBaoClickListener;

    public void setOnJuBaoClickListener(OnClickListener onJuBaoClickListener) {
        this.onJuBaoClickListener = onJuBaoClickListener;
    }

    /**
     * Starts with empty lists, so getItemCount is 0 until addData is called.
     */
    public HomePageTwoAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
        bestlist = new ArrayList<>();
    }

    /**
     * Appends to the rows already shown rather than replacing them, so a reload must call clear
     * first.
     */
    public void addData(List<QuestionGetListResult.DataBean.ListBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Replaces the bean at an existing index; an index outside the list throws.
     */
    public void setPositionData(int position, QuestionGetListResult.DataBean.ListBean positionData) {
        list.set(position, positionData);
        notifyDataSetChanged();
    }

    /**
     * Flips is_attention on every entry by the same author as the one at position, so all of that
     * user's posts stay in step. refresh() flips only the single row.
     */
    public void setGuanZhu(int position) {
        // The author of the tapped row is the key that every row is matched against.
        String id = list.get(position).getUserid();
        for (int i = 0; i < list.size(); i++) {
            QuestionGetListResult.DataBean.ListBean bean = list.get(i);
            if (list.get(i).getUserid().equals(id)) {
                // The test here is on "1", while refresh tests "0", so an unexpected value becomes
                // "1" here. For example, two rows by the same author, both at "0", both turn to
                // "1".
                if (bean.getIs_attention().equals("1")){
                    bean.setIs_attention("0");
                }else{
                    bean.setIs_attention("1");
                }
                list.set(i, bean);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, so a caller's changes to it show only after a notify call.
     */
    public List<QuestionGetListResult.DataBean.ListBean> getList() {
        return list;
    }

    /**
     * Empties both lists, for example before a fresh load followed by addData.
     */
    public void clear() {
        list.clear();
        bestlist.clear();
        notifyDataSetChanged();
    }

    /**
     * Later rows shift down one index, and the full notify rebinds them with their new positions.
     */
    public void remove(int position) {
        list.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Type 1 gets the full post layout; any other type gets the grid-only layout and
        // HomePageTwoHolder2.
        if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_homepagetwo, parent, false);
            holder = new HomePageTwoHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_homepagetwo2, parent, false);
            holder = new HomePageTwoHolder2(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because every type other than 2 comes from the type-1 branch of
        // onCreateViewHolder.
        if (getItemViewType(position) != 2) {
            final HomePageTwoHolder homeHolder = (HomePageTwoHolder) holder;
            // A new image adapter and a 3-column grid are made on every bind, so images from a
            // post that was bound earlier to a recycled holder do not carry over.
            final HomePageTwoIvAdapter adapter = new HomePageTwoIvAdapter(context);
            homeHolder.mEasyRecylerView.setLayoutManager(new GridLayoutManager(context, 3));
            homeHolder.mEasyRecylerView.setAdapter(adapter);
            final List<String> images = list.get(position).getImages();
            // Here position is the index of the tapped image within images, not the row; it is
            // sent as "position" along with the whole image list.
            adapter.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(int position) {
                    Intent intent = new Intent(context, LookPhotoActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("list", (Serializable) images);
                    intent.putExtra("position",position);
                    intent.putExtras(bundle);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            });


            //布局填充数据
            QuestionGetListResult.DataBean.ListBean.UserBean bean = list.get(position).getUser();
            // All of the binding below, including its click handlers, runs only when the post has
            // a user object.
            if (bean != null) {
                homeHolder.tvName.setText(bean.getName());

                Glide.with(context).load(bean.getAvatar()).into(homeHolder.ivTouxiang);
                // create_time is treated as seconds: appending "000" turns 1500000000 into
                // 1500000000000 milliseconds before it goes to DateUtil.
                String s = list.get(position).getCreate_time() + "";
                String time = s+"000";
                String s1 = DateUtil.twoDateDistance(Long.parseLong(time));
                homeHolder.tvTime.setText(s1);
                homeHolder.tvDingwei.setText(list.get(position).getLocation());
                // Type "1" is a video post: the grid, picture badge and comment count are hidden,
                // and the view counter shows the play count with the play icon over the loaded
                // cover.
                if (list.get(position).getType() .equals( "1")){
                    homeHolder.mEasyRecylerView.setVisibility(View.GONE);
                    homeHolder.shipin_rl.setVisibility(View.VISIBLE);
                    homeHolder.tvPicNum.setVisibility(View.GONE);

                    homeHolder.ivPinglun.setVisibility(View.GONE);
                    homeHolder.tvPinglun.setVisibility(View.GONE);
                    homeHolder.ivChakan.setImageResource(R.mipmap.play3x);
                    homeHolder.tvChakan.setText(list.get(position).getPlay());
                    Glide.with(context).load(list.get(position).getCover()).into(homeHolder.shipin_iv);

                }else{
                    // Any other type shows the image grid and the comment count, and the counter
                    // shows the browse count.
                    homeHolder.mEasyRecylerView.setVisibility(View.VISIBLE);
                    homeHolder.shipin_rl.setVisibility(View.GONE);
                    homeHolder.ivPinglun.setVisibility(View.VISIBLE);
                    homeHolder.tvPinglun.setVisibility(View.VISIBLE);
                    homeHolder.tvChakan.setText(list.get(position).getBrowse());
                    homeHolder.ivChakan.setImageResource(R.mipmap.look_normal3x);
                    // The badge appears only with 3 or more images: 5 images give "图5", while 1 or
                    // 2 hide it. With none, the grid adapter gets no data.
                    if (images.size() == 0) {
                        homeHolder.tvPicNum.setVisibility(View.GONE);
                    } else {
                        if (images.size() >= 3) {
                            homeHolder.tvPicNum.setText("图" + images.size());
                            homeHolder.tvPicNum.setVisibility(View.VISIBLE);
                        } else {
                            homeHolder.tvPicNum.setVisibility(View.GONE);
                        }
                        adapter.addData(images);
                    }
                }

                //布局填充数据
                String string = Remember.getString("rongid", "");
                if (string.equals(list.get(position).getUserid())) {
                    homeHolder.tvJubao.setText("删除");
                    homeHolder.ivHongbao.setVisibility(View.GONE);
                } else {
                    homeHolder.ivHongbao.setVisibility(View.GONE);
                    homeHolder.tvJubao.setText("举报");
                }
                // The distance value is shown as it comes, with "km" added.
                homeHolder.tvJuli.setText(list.get(position).getJuli() + "km");

                homeHolder.tvPinglun.setText(list.get(position).getCommentscount());
                homeHolder.tvZan.setText(list.get(position).getLike());
                homeHolder.tv_content1.setText(list.get(position).getContent());
                homeHolder.tvLookquanwen.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // tv_content1 is the clipped text and tv_content2 the full one, as in
                        // HomePageTwoAdapter3.
                        if (homeHolder.tv_content1.getVisibility() == View.VISIBLE) {
                            // The full view copies its text from tv_content1 on each expand, so it
                            // always matches the row currently bound to this holder.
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

                // Sex "1" shows the man icon and "2" the female icon. Any other value, or none,
                // hides it.
                if (list.get(position).getUser().getSex() == null) {
                    homeHolder.iv_sex.setVisibility(View.GONE);
                } else if (list.get(position).getUser().getSex().equals("1")) {
                    homeHolder.iv_sex.setVisibility(View.VISIBLE);
                    homeHolder.iv_sex.setImageResource(R.mipmap.man3x);
                } else if (list.get(position).getUser().getSex().equals("2")) {
                    homeHolder.iv_sex.setVisibility(View.VISIBLE);
                    homeHolder.iv_sex.setImageResource(R.mipmap.female3x);
                } else {
                    homeHolder.iv_sex.setVisibility(View.GONE);
                }
                // Adds one to the local play count when it parses as an integer and leaves it as
                // it is otherwise. It rebinds so the counter shows the change, then opens the
                // player with the first images entry as the video path, plus the cover and id.
                homeHolder.shipin_play.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        QuestionGetListResult.DataBean.ListBean listBean = list.get(position);
                        String play = listBean.getPlay();
                        try {
                            int i = Integer.parseInt(play);
                            i++;
                            listBean.setPlay(i+"");
                            list.set(position,listBean);
                        } catch (NumberFormatException e) {

                        }
                        notifyDataSetChanged();
                        Intent intent = new Intent(context, LookVideoActivity.class);
                        // A video post must have at least one entry in images, or get(0) throws.
                        intent.putExtra("videopath",list.get(position).getImages().get(0));
                        intent.putExtra("videoImgPath",list.get(position).getCover());
                        intent.putExtra("id",list.get(position).getId());
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                });
                // is_like "0" shows the grey empty icon; any other value shows the blue filled
                // one.
                if (list.get(position).getIs_like().equals("0")) {
                    homeHolder.ivZan.setImageResource(R.mipmap.like_normal_n3x);
                    homeHolder.tvZan.setTextColor(Color.parseColor("#c7c7c7"));
                } else {
                    homeHolder.tvZan.setTextColor(Color.parseColor("#009afe"));
                    homeHolder.ivZan.setImageResource(R.mipmap.like_normal_y3x);
                }
                // is_attention "0" shows the not-followed block; any other value shows the
                // followed block.
                if (list.get(position).getIs_attention().equals("0")){
                    homeHolder.ll_guanzhu.setVisibility(View.GONE);
                    homeHolder.ll_noguanzhu.setVisibility(View.VISIBLE);
                }else{
                    homeHolder.ll_guanzhu.setVisibility(View.VISIBLE);
                    homeHolder.ll_noguanzhu.setVisibility(View.GONE);
                }
                // Even an empty listener makes the address row clickable, so taps on it are taken
                // by this view and not handled as a tap on a parent.
                homeHolder.ll_address.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }

        }
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Both branches return 1, so position makes no difference to the type.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 1) {
            return 1;
        } else {
            return 1;
        }

    }

    /**
     * Looks up every view once. Its listeners are set once and read getAdapterPosition at tap
     * time, so they act on whichever row is bound to the holder when it is tapped.
     */
    class HomePageTwoHolder extends RecyclerView.ViewHolder {

        StrokeCircularImageView ivTouxiang;
        TextView tvName;
        TextView tvJuli;
        TextView tvTime;
        RelativeLayout shipin_rl;
        TextView tv_zhiding;
        TextView tvJubao;
        TextView tv_content1;
        TextView tv_content2;
        ImageView ivHongbao;
        ImageView iv_sex;
        ImageView iv_status;
        ImageView shipin_play;    //视频播放按钮
        ImageView shipin_iv;    //视频封面
        ImageView iv_shenfen;
        TextView tvGuanzhu;
        LinearLayout ll_guanzhu;
        LinearLayout ll_zan;
        LinearLayout ll_noguanzhu;
        TextView tvLookquanwen;
        EasyRecylerView mEasyRecylerView;
        ImageView ivDingwei;
        TextView tvDingwei;
        ImageView ivChakan;
        TextView tvChakan;
        ImageView ivPinglun;
        TextView tvPinglun;
        ImageView ivZan;
        LinearLayout btn_guanzhu;
        TextView tvZan;
        LinearLayout ll_item;
        TextView tvPicNum;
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
            //问题描素
            tv_content1 = (TextView) itemView.findViewById(R.id.tv_content1);//描述内容
            tv_content2 = (TextView) itemView.findViewById(R.id.tv_content2);
            ivHongbao = (ImageView) itemView.findViewById(R.id.iv_hongbao);
            iv_sex = (ImageView) itemView.findViewById(R.id.iv_sex);
            iv_status = (ImageView) itemView.findViewById(R.id.iv_status);
            //视频图片
            shipin_play = (ImageView) itemView.findViewById(R.id.shipin_play);
            shipin_iv = (ImageView) itemView.findViewById(R.id.shipin_iv);
            iv_shenfen = (ImageView) itemView.findViewById(R.id.iv_shenfen);
            tvGuanzhu = (TextView) itemView.findViewById(R.id.tv_guanzhu);
            //关注判断
            ll_guanzhu = (LinearLayout) itemView.findViewById(R.id.ll_guanzhu);
            ll_zan = (LinearLayout) itemView.findViewById(R.id.ll_zan);
            ll_noguanzhu = (LinearLayout) itemView.findViewById(R.id.ll_noguanzhu);

            tvLookquanwen = (TextView) itemView.findViewById(R.id.tv_lookquanwen);
            // The expand toggle starts hidden, and this class never shows it again.
            tvLookquanwen.setVisibility(View.GONE);
            mEasyRecylerView = (EasyRecylerView) itemView.findViewById(R.id.mEasyRecylerView);
            ivDingwei = (ImageView) itemView.findViewById(R.id.iv_dingwei);
            tvDingwei = (TextView) itemView.findViewById(R.id.tv_dingwei);
            ivChakan = (ImageView) itemView.findViewById(R.id.iv_chakan);
            tvChakan = (TextView) itemView.findViewById(R.id.tv_chakan);
            ivPinglun = (ImageView) itemView.findViewById(R.id.iv_pinglun);
            tvPinglun = (TextView) itemView.findViewById(R.id.tv_pinglun);
            ivZan = (ImageView) itemView.findViewById(R.id.iv_zan);
            btn_guanzhu = (LinearLayout) itemView.findViewById(R.id.btn_guanzhu);//关注按钮，用于布局点击
            tvZan = (TextView) itemView.findViewById(R.id.tv_zan);
            ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item);
            tvPicNum = (TextView) itemView.findViewById(R.id.tv_pic_num);
            ll_address = (LinearLayout) itemView.findViewById(R.id.ll_address);
            // Starts with only the clipped text visible, to match the "全文" state of the toggle.
            tv_content2.setVisibility(View.GONE);
            // A logged-in viewer, going by the stored login_status flag, opens the author's
            // profile with their id and name; anyone else goes to the login screen.
            ivTouxiang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean b = Remember.getBoolean("login_status", false);
                    if (b) {
                        Intent intent = new Intent(context, UserInfoActivity.class);
                        intent.putExtra("userid", list.get(getAdapterPosition()).getUserid());
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("username", list.get(getAdapterPosition()).getUser().getName());
                        context.startActivity(intent);
                    } else {
                        context.startActivity(new Intent(context, LoginOrRegistActivity.class));
                    }
                }
            });

            // Video posts (type "1") open VideoDetailsActivity and all others PostDetailsActivity,
            // each with the post id. The extra type "meFSDFA" is added only when the stored
            // "rongid" matches the author.
            ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (list.get(getAdapterPosition()).getType().equals("1")){
                        Intent intent = new Intent(context,VideoDetailsActivity.class);
                        intent.putExtra("id",list.get(getAdapterPosition()).getId());
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        String string = Remember.getString("rongid", "");
                        if (string.equals(list.get(getAdapterPosition()).getUserid())){
                            intent.putExtra("type","meFSDFA");
                        }
                        context.startActivity(intent);
                    }else{
                        Intent intent = new Intent(context, PostDetailsActivity.class);
                        intent.putExtra("id", list.get(getAdapterPosition()).getId());
                        String string = Remember.getString("rongid", "");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        if (string.equals(list.get(getAdapterPosition()).getUserid())){
                            intent.putExtra("type","meFSDFA");
                        }
                        context.startActivity(intent);
                    }

                }
            });
            // Only the host is told; the like state changes only when zan(position) is called
            // afterwards.
            ll_zan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onZanClickListener.onClick(getAdapterPosition());

                }
            });

            tvJubao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    onJuBaoClickListener.onClick(getAdapterPosition());

                }
            });

            ivHongbao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    onHongBaoClickListener.onClick(getAdapterPosition());


                }
            });

            tv_zhiding.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onZhidingClickListener.onClick(getAdapterPosition());

                }
            });
            // Follow taps go to the host, which can call refresh or setGuanZhu to update the rows.
            btn_guanzhu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onGuanZhuClickListener.onClick(getAdapterPosition());

                }
            });


        }
    }

    /**
     * Holder for the grid-only layout of view types other than 1; it holds just the image grid.
     */
    class HomePageTwoHolder2 extends RecyclerView.ViewHolder {
        EasyRecylerView mEasyRecylerView;

        public HomePageTwoHolder2(View itemView) {
            super(itemView);
            mEasyRecylerView = (EasyRecylerView) itemView.findViewById(R.id.mEasyRecylerView);
        }
    }

}
