/*
 * Binds a list of posts into RecyclerView rows, drawing each one either as a shop card or as a
 * user card, and with either a video cover or a three-column image grid. Callers fill the list
 * through addData and clear. When the like or follow buttons are tapped, the row position is
 * passed to listeners set from outside. Those listeners then call zan or refresh to flip the
 * matching flag in place, and every change calls notifyDataSetChanged so all rows rebind from the
 * list. Taps on the avatar, the whole row, an image or the video button start other activities
 * with FLAG_ACTIVITY_NEW_TASK, so a non-Activity context can start them.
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
import com.obveren.muqian.domain.result.MyZanResult;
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

public class MyFabulousAdapter extends RecyclerView.Adapter<MyFabulousAdapter.MyDynamicHolder> {

    /**
     * Backing rows for the adapter; it is created empty in the constructor and never replaced, so
     * getList hands out this live instance and edits made through it show on the next notify.
     */
    private List<MyZanResult.DataBean.ListBean> list;
    private Context context;
    /**
     * Both listeners are called from the holder's click handlers with no null check, so they must
     * be set before the user can tap like or follow.
     */
    private OnClickListener onZanClickListener;
    private OnClickListener onGuanZhuClickListener;

    /**
     * Flips the like state of one row and moves its count by one, e.g. is_like "0" with like "5"
     * becomes "1" and "6", and a second call returns it to "0" and "5"; the like value must parse
     * as an int or parseInt throws.
     */
    public void zan(int pos){
        MyZanResult.DataBean.ListBean listBean = list.get(pos);
        int zanNum = Integer.parseInt(listBean.getLike());
        if (list.get(pos).getIs_like().equals("0")){//需要点赞
            listBean.setIs_like("1");
            zanNum++;
            listBean.setLike(""+zanNum);
        }else {
            zanNum --;
            listBean.setLike(""+zanNum);
            listBean.setIs_like("0");
        }
        // set writes back the same object already in the list; the mutation above has already
        // taken effect, and notifyDataSetChanged is what makes the row redraw.
        list.set(pos,listBean);
        notifyDataSetChanged();
    }
    public void setOnZanClickListener(final OnClickListener onZanClickListener) {
        this.onZanClickListener = onZanClickListener;
    }
    public void setOnGuanZhuClickListener(final OnClickListener onGuanZhuClickListener) {
        this.onGuanZhuClickListener = onGuanZhuClickListener;
    }

    public MyFabulousAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }
    /**
     * Appends rather than replaces, so a fresh load should call clear first; each call redraws
     * every row.
     */
    public void addData(List<MyZanResult.DataBean.ListBean> data){
        this.list.addAll(data);
        notifyDataSetChanged();
    }
    public void clear(){
        this.list.clear();
        notifyDataSetChanged();
    }
    public List<MyZanResult.DataBean.ListBean> getList(){
        return this.list;
    }
    /**
     * Toggles the follow flag between "0" and "1" for one row; onBindViewHolder then swaps which
     * of the two follow layouts is visible.
     */
    public void refresh(int pos){
        MyZanResult.DataBean.ListBean listBean = list.get(pos);

        if (list.get(pos).getIs_attention().equals("0")){
            listBean.setIs_attention("1");
        }else {
            listBean.setIs_attention("0");
        }
        list.set(pos,listBean);
        notifyDataSetChanged();
    }

    /**
     * 删除该条目
     * @param pos
     */
    public void remove(int pos){
        list.remove(pos);
        notifyDataSetChanged();}
    @Override
    public MyDynamicHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the layout_* attributes of the item's root view, so
        // its size comes from RecyclerView's default layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_mydynamic_new, null);
        return new MyDynamicHolder(view);
    }

    @Override
    public void onBindViewHolder(MyDynamicHolder holder, final int position) {
        // The user sub-object is read once here and is only used on the user-card branch below;
        // shop rows take their name and image from getShop instead.
        final MyZanResult.DataBean.ListBean.UserBean bean = list.get(position).getUser();


        // A new image adapter and a three-column grid manager are made on every bind, so a
        // recycled row never keeps the images of the item it showed before.
        final HomePageTwoIvAdapter adapter = new HomePageTwoIvAdapter(context);
        holder.mEasyRecylerView.setLayoutManager(new GridLayoutManager(context,3));
        holder.mEasyRecylerView.setAdapter(adapter);

        if (list.get(position).getIs_red().equals("0")){
            holder.iv_hongbao.setVisibility(View.GONE);
        }else {
            holder.iv_hongbao.setVisibility(View.VISIBLE);
        }
        // Types "2" and "3" draw the header from the shop: shop image, name, address, and badges
        // chosen by shop_cate and level, where any value outside the listed ones hides the badge.
        if (list.get(position).getType().equals("2")||list.get(position).getType().equals("3")){
            holder.iv_sex.setVisibility(View.GONE);
            Glide.with(context).load(list.get(position).getShop().getShop_img()).into(holder.ivTouxiang);

            if (list.get(position).getShop().getShop_cate().equals("2")){
                holder.iv_shenfen.setVisibility(View.VISIBLE);
                holder.iv_shenfen.setImageResource(R.mipmap.enterprise3x);
            }else if (list.get(position).getShop().getShop_cate().equals("1")){
                holder.iv_shenfen.setVisibility(View.VISIBLE);
                holder.iv_shenfen.setImageResource(R.mipmap.personal3x);
            }else {
                holder.iv_shenfen.setVisibility(View.GONE);
            }
            //status状态
            if (list.get(position).getShop().getLevel().equals("3")){
                holder.iv_status.setVisibility(View.VISIBLE);
                holder.iv_status.setImageResource(R.mipmap.gold3x);
            }else if (list.get(position).getShop().getLevel().equals("2")){
                holder.iv_status.setImageResource(R.mipmap.silver3x);
                holder.iv_status.setVisibility(View.VISIBLE);
            }else if (list.get(position).getShop().getLevel().equals("1")){
                holder.iv_status.setVisibility(View.VISIBLE);
                holder.iv_status.setImageResource(R.mipmap.copper3x);
            }else {
                holder.iv_status.setVisibility(View.GONE);
            }
            holder.tvName.setText(list.get(position).getShop().getShop_name());
            holder.tvDingwei.setText(list.get(position).getShop().getShop_addr());
        }else {
            holder.iv_shenfen.setVisibility(View.GONE);
            holder.iv_status.setVisibility(View.GONE);
            holder.iv_sex.setVisibility(View.VISIBLE);
            holder.tvDingwei.setText(list.get(position).getLocation());
            if (list.get(position).getUser().getSex().equals("1")){
                holder.iv_sex.setImageResource(R.mipmap.man3x);
            }else if (list.get(position).getUser().getSex().equals("2")){
                holder.iv_sex.setImageResource(R.mipmap.female3x);
            }else {
                holder.iv_sex.setVisibility(View.GONE);
            }
            Glide.with(context).load(bean.getAvatar()).into(holder.ivTouxiang);

            holder.tvName.setText(bean.getName());
        }
        // Appending "000" turns a seconds timestamp string into milliseconds before DateUtil
        // formats the distance from now, e.g. "120" becomes 120000; a non-numeric create_time
        // throws here.
        String twoDateDistance = DateUtil.twoDateDistance(Long.parseLong(list.get(position).getCreate_time() + "000"));
        holder.tvTime.setText(twoDateDistance);
        // Like icon and count colour follow is_like, so after zan flips the flag the redraw shows
        // the new state.
        if (list.get(position).getIs_like().equals("0")){//需要点赞
            holder.ivZan.setImageResource(R.mipmap.like_normal_n3x);
            holder.tvZan.setTextColor(Color.parseColor("#c7c7c7"));
        }else {
            holder.tvZan.setTextColor(Color.parseColor("#009afe"));
            holder.ivZan.setImageResource(R.mipmap.like_normal_y3x);
        }
        if (list.get(position).getIs_attention().equals("0")){
            holder.ll_guanzhu.setVisibility(View.GONE);
            holder.ll_noguanzhu.setVisibility(View.VISIBLE);
        }else {
            holder.ll_guanzhu.setVisibility(View.VISIBLE);
            holder.ll_noguanzhu.setVisibility(View.GONE);
        }
        final List<String> images = list.get(position).getImages();
        // Types "1" and "3" show the video cover and play count and hide the grid, picture count
        // and comment views; every other type shows the browse count, comments and the image grid.
        if (list.get(position).getType().equals("1")||list.get(position).getType().equals("3")){
            holder.ivChakan.setImageResource(R.mipmap.play3x);
            holder.mEasyRecylerView.setVisibility(View.GONE);
            holder.shipin_rl.setVisibility(View.VISIBLE);
            holder.tvChakan.setText(list.get(position).getPlay());
            holder.tvPicNum.setVisibility(View.GONE);
            holder.ivPinglun.setVisibility(View.GONE);
            holder.tvPinglun.setVisibility(View.GONE);
            Glide.with(context).load(list.get(position).getCover()).into(holder.shipin_iv);
        }else {
            holder.ivChakan.setImageResource(R.mipmap.look_normal3x);
            holder.mEasyRecylerView.setVisibility(View.VISIBLE);
            holder.shipin_rl.setVisibility(View.GONE);
            holder.tvChakan.setText(list.get(position).getBrowse());
            holder.ivPinglun.setVisibility(View.VISIBLE);
            holder.tvPinglun.setVisibility(View.VISIBLE);
            //3张及以上图片显示数量
            if (images.size() != 0) {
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
        // Distance is shown as the raw value with "km" appended, with no rounding or formatting.
        holder.tvJuli.setText(list.get(position).getJuli()+"km");
        holder.tvPinglun.setText(list.get(position).getCommentscount());
        holder.tvZan.setText(list.get(position).getLike());
        // Both text views get the same content; the two are swapped by the toggle below, with
        // tv_content1 as the collapsed view and tv_content2 as the full one.
        holder.tv_content1.setText(list.get(position).getContent());
        holder.tv_content2.setText(list.get(position).getContent());

        // Runs only after both text views hold the content, since it is given them together with
        // the toggle label.
        new TextLineUtils(holder.tv_content1,holder.tv_content2,holder.tvLookquanwen).start();//处理行数问题

        // The toggle checks which view is visible at tap time, so it keeps working whatever state
        // TextLineUtils left, and the label switches between "收起" and "全文".
        holder.tvLookquanwen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (holder.tv_content1.getVisibility() == View.VISIBLE) {//显示两行,点击现实全文
                    holder.tv_content1.setVisibility(View.GONE);
                    holder.tv_content2.setVisibility(View.VISIBLE);
                    holder.tvLookquanwen.setText("收起");
                } else {//显示全文点击显示两行
                    holder.tv_content2.setVisibility(View.GONE);
                    holder.tv_content1.setVisibility(View.VISIBLE);
                    holder.tvLookquanwen.setText("全文");
                }
            }
        });

        // An image tap opens the photo viewer with the full list of this row's images and the
        // tapped index; the cast works only if the List returned by getImages is Serializable.
        adapter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(int pos) {
                //预览的图片集合
                Intent intent = new Intent(context, LookPhotoActivity.class);
                Bundle bundle = new Bundle();
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                bundle.putSerializable("list", (Serializable) images);
                intent.putExtra("position", pos);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });

        //播放视频
        holder.shipin_play.setOnClickListener(new View.OnClickListener() {
            // Uses the position captured at bind time, not getAdapterPosition, to read and update
            // the item for this row.
            @Override
            public void onClick(View view) {
                MyZanResult.DataBean.ListBean listBean = list.get(position);
                String play = listBean.getPlay();
                // The play count goes up by one before the video opens, e.g. "12" becomes "13"; a
                // count that does not parse is left as it is and the video still opens.
                try {
                    int playNum = Integer.parseInt(play);
                    playNum ++;
                    listBean.setPlay(""+playNum);
                    list.set(position,listBean);
                }catch (NumberFormatException e){

                }
                notifyDataSetChanged();
                Intent intent = new Intent(context, LookVideoActivity.class);
                // The first entry of images is passed as the video path, so video rows need at
                // least one entry in images.
                intent.putExtra("videopath", list.get(position).getImages().get(0));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("videoImgPath", list.get(position).getCover());
                intent.putExtra("id",list.get(position).getId());
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Finds each child view once when the holder is made and sets its click handlers here, not in
     * onBindViewHolder; the handlers read the current item through getAdapterPosition when tapped.
     */
    class MyDynamicHolder extends RecyclerView.ViewHolder{

        StrokeCircularImageView ivTouxiang;
        RelativeLayout shipin_rl;
        ImageView shipin_play;
        ImageView shipin_iv;
        ImageView iv_sex,iv_status,iv_shenfen,iv_hongbao;
        TextView tvName,tv_content2;
        TextView tvJuli;
        TextView tv_jubao;
        LinearLayout ll_guanzhu,ll_zan,ll_noguanzhu,btn_guanzhu;
        LinearLayout ll_bukedian;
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
            ivTouxiang = (StrokeCircularImageView) itemView.findViewById(R.id.iv_touxiang);
            shipin_rl = (RelativeLayout) itemView.findViewById(R.id.shipin_rl);
            shipin_play = (ImageView) itemView.findViewById(R.id.shipin_play);
            shipin_iv = (ImageView) itemView.findViewById(R.id.shipin_iv);
            iv_sex = (ImageView) itemView.findViewById(R.id.iv_sex);
            iv_status = (ImageView) itemView.findViewById(R.id.iv_status);
            iv_shenfen = (ImageView) itemView.findViewById(R.id.iv_shenfen);
            iv_hongbao = (ImageView) itemView.findViewById(R.id.iv_hongbao);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tv_content2 = (TextView) itemView.findViewById(R.id.tv_content2);
            tvJuli = (TextView) itemView.findViewById(R.id.tv_juli);
            tv_jubao = (TextView) itemView.findViewById(R.id.tv_jubao);
            ll_guanzhu = (LinearLayout) itemView.findViewById(R.id.ll_guanzhu);
            ll_zan = (LinearLayout) itemView.findViewById(R.id.ll_zan);
            ll_noguanzhu = (LinearLayout) itemView.findViewById(R.id.ll_noguanzhu);
            btn_guanzhu = (LinearLayout) itemView.findViewById(R.id.btn_guanzhu);
            ll_bukedian = (LinearLayout) itemView.findViewById(R.id.ll_bukedian);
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

            // An empty listener still makes this area clickable, so taps on it are consumed there
            // instead of falling through to a clickable parent such as ll_item.
            ll_bukedian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            // The like and follow taps only report the position; the state change happens when the
            // outside listener calls zan or refresh.
            ll_zan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onZanClickListener.onClick(getAdapterPosition());
                }
            });
            btn_guanzhu.setVisibility(View.VISIBLE);
            btn_guanzhu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onGuanZhuClickListener.onClick(getAdapterPosition());
                }
            });
            ivTouxiang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Types parsed as 1 or below open the user profile with the item's userid and
                    // user name; larger types open the shop page with the shop id and shop name,
                    // so those rows need a shop object.
                    if (Integer.parseInt(list.get(getAdapterPosition()).getType())<=1) {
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
            ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Row taps go four ways: type "1" opens video details, other user types open
                    // post details, type "3" opens shop details with one fixed type marker, and
                    // other shop types open shop details with a different one.
                    if (Integer.parseInt(list.get(getAdapterPosition()).getType())<=1) {
                        if (list.get(getAdapterPosition()).getType().equals("1")){
                            Intent intent = new Intent(context, VideoDetailsActivity.class);
                            intent.putExtra("id", list.get(getAdapterPosition()).getId());

                            // The stored "rongid" (empty when absent) is compared with the item's
                            // userid, and only on a match is the fixed "type" extra added for the
                            // details screen.
                            String rongid = Remember.getString("rongid", "");
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            if (rongid.equals(list.get(getAdapterPosition()).getUserid())) {
                                intent.putExtra("type", "meFSDFA");
                            }

                            context.startActivity(intent);
                        }else {
                            Intent intent = new Intent(context, PostDetailsActivity.class);
                            intent.putExtra("id", list.get(getAdapterPosition()).getId());

                            String rongid = Remember.getString("rongid", "");
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            if (rongid.equals(list.get(getAdapterPosition()).getUserid())) {
                                intent.putExtra("type", "meFSDFA");
                            }

                            context.startActivity(intent);
                        }
                    }else {
                        // Both shop branches pass the same id and shop name as title and differ
                        // only in the fixed "type" string.
                        if (list.get(getAdapterPosition()).getType().equals("3")){
                            Intent intent = new Intent(context, ShopDetailsActivity.class);
                            intent.putExtra("id", list.get(getAdapterPosition()).getId());
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("title", list.get(getAdapterPosition()).getShop().getShop_name());
                            intent.putExtra("type", "dddd0cx1x");
                            context.startActivity(intent);
                        }else {
                            Intent intent = new Intent(context, ShopDetailsActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("id", list.get(getAdapterPosition()).getId());
                            intent.putExtra("title", list.get(getAdapterPosition()).getShop().getShop_name());
                            intent.putExtra("type", "dsadas./khjg.");
                            context.startActivity(intent);
                        }
                    }
                }
            });
            // The tv_jubao label is hidden for every row in this list, and it is set once here
            // because nothing in the bind changes it.
            tv_jubao.setVisibility(View.GONE);
        }
    }

}
