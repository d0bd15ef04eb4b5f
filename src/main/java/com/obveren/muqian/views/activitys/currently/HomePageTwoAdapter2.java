/*
 * Binds a list of feed posts into RecyclerView rows, where each post is from a user or a shop and
 * carries either images or a video. Data arrives through addData and clear. onBindViewHolder reads
 * each bean's string flags (type, is_like, is_attention, is_red and others) to choose which views
 * are shown. The row's click handlers either open profile, detail, photo or video activities
 * directly or pass the row position to listeners set from outside. zan and refresh flip the like
 * and follow flags in place and redraw, so a caller reacting to those listeners can update one row
 * without reloading the list.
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

public class HomePageTwoAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used to inflate rows, load images through Glide and start activities. Most intents started
     * from it add FLAG_ACTIVITY_NEW_TASK, which Android requires when the context is not an
     * Activity.
     */
    private Context context;
    /**
     * The backing list for all rows. It is created empty in the constructor and never replaced, so
     * getList returns this same live list. Changes made to it from outside are not drawn until a
     * notify call.
     */
    private List<GuanZhuListResult.DataBean.ListBean> list;

    /**
     * Receives the row position when the like area is tapped; zan(position) performs the matching
     * local update.
     */
    private OnClickListener onZanClickListener;

    public void setOnZanClickListener(OnClickListener onZanClickListener) {
        this.onZanClickListener = onZanClickListener;
    }

    private OnClickListener onGuanZhuClickListener;

    public void setOnGuanZhuClickListener(OnClickListener onGuanZhuClickListener) {
        this.onGuanZhuClickListener = onGuanZhuClickListener;
    }


    /**
     * Toggles one row's like state and moves its count by one. For example, like "5" with is_like
     * "1" becomes like "4" with is_like "0", and like "5" with is_like "0" becomes "6" with
     * is_like "1". The count must parse as an int, otherwise NumberFormatException is thrown
     * before anything changes. Any is_like value other than "1" counts as not liked.
     */
    public void zan(int position) {
        GuanZhuListResult.DataBean.ListBean bean = list.get(position);
        int i = Integer.parseInt(bean.getLike());
        if (list.get(position).getIs_like().equals("1")) {
            i--;
            bean.setLike(i + "");
            bean.setIs_like("0");
        } else {
            bean.setIs_like("1");
            i++;
            bean.setLike(i + "");
        }
        // The bean was changed in place, so set only stores the same object again.
        // notifyDataSetChanged then rebinds every visible row, not only this one.
        list.set(position, bean);
        notifyDataSetChanged();
    }

    /**
     * Flips the follow flag: "0" becomes "1", and any other value, including "1", becomes "0". A
     * null flag throws NullPointerException. onBindViewHolder reads this flag to choose between
     * ll_guanzhu and ll_noguanzhu.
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


    private OnClickListener onZhidingClickListener;

    public void setOnZhidingClickListener(OnClickListener onZhidingClickListener) {
        this.onZhidingClickListener = onZhidingClickListener;
    }


    /**
     * The red-packet tap checks this listener for null before using it, so it may be left unset.
     */
    private OnClickListener onHongBaoClickListener;

    public void setOnHongBaoClickListener(OnClickListener onHongBaoClickListener) {
        this.onHongBaoClickListener = onHongBaoClickListener;
    }

    private OnClickListener onJuBaoClickListener;

    public void setOnJuBaoClickListener(OnClickListener onJuBaoClickListener) {
        this.onJuBaoClickListener = onJuBaoClickListener;
    }


    public HomePageTwoAdapter2(Context mContext) {
        this.context = mContext;
        list = new ArrayList<>();
    }


    /**
     * Appends the given items after the current ones rather than replacing them. Call clear first
     * to start the list over.
     */
    public void addData(List<GuanZhuListResult.DataBean.ListBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public List<GuanZhuListResult.DataBean.ListBean> getList() {
        return list;
    }

    /**
     * Empties the list and redraws; the next addData then fills it from the start.
     */
    public void clear() {
        this.list.clear();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // viewType 1 inflates item_homepagetwo with the full holder. Any other value inflates
        // item_homepagetwo2 with the holder that only finds the nested list.
        if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_homepagetwo, parent, false);
            holder = new HomePageTwoHolder(view);
        } else {
            View inflate = LayoutInflater.from(context).inflate(R.layout.item_homepagetwo2, parent, false);
            holder = new HomePageTwoHolder2(inflate);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // getItemViewType never returns 2, so every row takes this branch. The cast to
        // HomePageTwoHolder therefore matches the holder that onCreateViewHolder built for type 1.
        if (getItemViewType(position) != 2) {
            HomePageTwoHolder homeHolder = (HomePageTwoHolder) holder;
            // A new thumbnail adapter is built on each bind, so a recycled row does not keep the
            // previous item's thumbnails. It only receives data further down, for image posts with
            // at least one image.
            final HomePageTwoIvAdapter adapter = new HomePageTwoIvAdapter(context);
            // The thumbnail grid shows three columns.
            homeHolder.mEasyRecylerView.setLayoutManager(new GridLayoutManager(context, 3));
            homeHolder.mEasyRecylerView.setAdapter(adapter);
            final List<String> images = list.get(position).getImages();
            // The inner position parameter is the tapped thumbnail's index and shadows the row
            // position. It is sent to LookPhotoActivity with the whole image list. The cast
            // requires the list from getImages to implement Serializable, otherwise a
            // ClassCastException occurs at tap time.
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

            // Types 2 and 3 are shop posts
            if (list.get(position).getType().equals("2") || list.get(position).getType().equals("3")) {
                // Shop posts take their address, avatar and name from getShop(), which must not be
                // null here, and hide the sex icon.
                homeHolder.tvDingwei.setText(list.get(position).getShop().getShop_addr());
                Glide.with(context).load(list.get(position).getShop().getShop_img()).into(homeHolder.ivTouxiang);
                homeHolder.tvName.setText(list.get(position).getShop().getShop_name());
                homeHolder.iv_sex.setVisibility(View.GONE);
                // Any is_red value other than "0" shows the red-packet icon.
                if (list.get(position).getIs_red().equals("0")) {
                    homeHolder.ivHongbao.setVisibility(View.GONE);
                } else {
                    homeHolder.ivHongbao.setVisibility(View.VISIBLE);
                }

                // shop_cate "2" and "1" each select their own badge image; any other value hides
                // the badge.
                if (list.get(position).getShop().getShop_cate().equals("2")) {
                    homeHolder.iv_shenfen.setVisibility(View.VISIBLE);
                    homeHolder.iv_shenfen.setImageResource(R.mipmap.enterprise3x);
                } else if (list.get(position).getShop().getShop_cate().equals("1")) {
                    homeHolder.iv_shenfen.setVisibility(View.VISIBLE);
                    homeHolder.iv_shenfen.setImageResource(R.mipmap.personal3x);
                } else {
                    homeHolder.iv_shenfen.setVisibility(View.GONE);
                }
                // Levels "3", "2" and "1" each select a medal image; any other level hides
                // iv_status.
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
                // Other types build the header from the user object. When that object is null,
                // none of these views are set on this bind, so a recycled row keeps what its
                // earlier item showed.
                GuanZhuListResult.DataBean.ListBean.UserBean bean = list.get(position).getUser();
                if (bean != null) {
                    // User posts hide the red-packet, badge and level icons explicitly, because
                    // the holder may last have shown a shop post.
                    homeHolder.ivHongbao.setVisibility(View.GONE);
                    homeHolder.iv_shenfen.setVisibility(View.GONE);
                    homeHolder.iv_status.setVisibility(View.GONE);
                    Glide.with(context).load(bean.getAvatar()).into(homeHolder.ivTouxiang);
                    homeHolder.tvName.setText(bean.getName());
                    // Sex "1" and "2" each select their own icon; any other value hides it. The
                    // location shown comes from the post, not the user.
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


                // Appending "000" to the text multiplies the value by 1000 before parsing, so a
                // create_time of "1234" is passed as 1234000. A null create_time becomes
                // "null000", and parseLong then throws.
                String s = DateUtil.twoDateDistance(Long.parseLong(list.get(position).getCreate_time()+"000"));
                homeHolder.tvTime.setText(s);



                // Types "1" and "3" are video posts: they show the cover and play count in
                // shipin_rl and hide the image grid, picture count and comment count. Every other
                // type shows the browse count, comments and image grid instead.
                if (list.get(position).getType().equals("1") || list.get(position).getType().equals("3")) {

                    homeHolder.ivChakan.setVisibility(View.GONE);
                    homeHolder.ivBofang.setVisibility(View.VISIBLE);
                    homeHolder.tvChakan.setText(list.get(position).getPlay());
                    homeHolder.mEasyRecylerView.setVisibility(View.GONE);
                    homeHolder.shipin_rl.setVisibility(View.VISIBLE);
                    homeHolder.tvPicNum.setVisibility(View.GONE);
                    homeHolder.ivPinglun.setVisibility(View.GONE);
                    homeHolder.tvPinglun.setVisibility(View.GONE);
                    // The cover falls back to smallhead both while loading and when loading fails.
                    Glide.with(context).load(list.get(position).getCover()).placeholder(R.mipmap.smallhead).error(R.mipmap.smallhead).into(homeHolder.shipin_iv);
                } else {
                    homeHolder.ivChakan.setVisibility(View.VISIBLE);
                    homeHolder.ivBofang.setVisibility(View.GONE);
                    homeHolder.tvChakan.setText(list.get(position).getBrowse());
                    homeHolder.mEasyRecylerView.setVisibility(View.VISIBLE);
                    homeHolder.shipin_rl.setVisibility(View.GONE);
                    homeHolder.ivPinglun.setVisibility(View.VISIBLE);
                    homeHolder.tvPinglun.setVisibility(View.VISIBLE);

                    // The picture-count label shows only for three or more images. For example,
                    // four images show "图4", while one or two images hide it.
                    if (images.size() == 0) {
                        homeHolder.tvPicNum.setVisibility(View.GONE);
                    } else {
                        if (images.size() >= 3) {
                            homeHolder.tvPicNum.setText("图" + images.size());
                            homeHolder.tvPicNum.setVisibility(View.VISIBLE);
                        } else {
                            homeHolder.tvPicNum.setVisibility(View.GONE);
                        }
                        // Only non-empty image lists reach the thumbnail adapter; with zero images
                        // the new adapter stays empty.
                        adapter.addData(images);
                    }
                }
                // The stored "rongid" defaults to an empty string when unset. When it equals the
                // post's user id, the button reads "删除", otherwise "举报". Both labels go to
                // onJuBaoClickListener, so that listener has to tell the two cases apart itself.
                String rongId = Remember.getString("rongid", "");


                if (rongId.equals(list.get(position).getUserid())) {
                    homeHolder.tvJubao.setText("删除");
                } else {
                    homeHolder.tvJubao.setText("举报");
                }


                // Distance, comment count, like count and content are shown as the bean gives
                // them; only juli gets the "km" suffix.
                homeHolder.tvJuli.setText(list.get(position).getJuli() + "km");
                homeHolder.tvPinglun.setText(list.get(position).getCommentscount());
                homeHolder.tvZan.setText(list.get(position).getLike());
                homeHolder.tv_content1.setText(list.get(position).getContent());


                // Expanding copies tv_content1's current text into tv_content2 and swaps their
                // visibility. Collapsing only swaps back and leaves tv_content2's text in place.
                homeHolder.tvLookquanwen.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // tv_content1 is the clipped text and tv_content2 the full one, as in
                        // HomePageTwoAdapter3.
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

                // This listener uses the position captured when onBindViewHolder ran, not
                // getAdapterPosition. A numeric play count goes up by one before the video screen
                // opens, e.g. "41" becomes "42". A count that does not parse is left unchanged.
                homeHolder.shipin_play.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GuanZhuListResult.DataBean.ListBean listBean = list.get(position);
                        String play = listBean.getPlay();
                        try {
                            int playCount = Integer.parseInt(play);
                            playCount++;
                            listBean.setPlay(playCount + "");
                            list.set(position, listBean);
                        } catch (NumberFormatException e) {
                        }


                        // Rebinds every row so the new play count appears.
                        notifyDataSetChanged();


                        Intent intent = new Intent(context, LookVideoActivity.class);
                        // For video posts the first entry of images is sent as the video path, so
                        // that list must hold at least one item or get(0) throws.
                        intent.putExtra("videopath", list.get(position).getImages().get(0));
                        intent.putExtra("videoImgPath", list.get(position).getCover());
                        intent.putExtra("id", list.get(position).getId());
                        context.startActivity(intent);
                    }
                });


                // Liked rows get the filled icon and the first text color. Any is_like other than
                // "1" gets the outline icon and the second color.
                if (list.get(position).getIs_like().equals("1")) {
                    homeHolder.tvZan.setTextColor(Color.parseColor("#009afe"));

                    homeHolder.ivZan.setImageResource(R.mipmap.like_normal_y3x);
                } else {

                    homeHolder.ivZan.setImageResource(R.mipmap.like_normal_n3x);

                    homeHolder.tvZan.setTextColor(Color.parseColor("#c7c7c7"));
                }
                // is_attention "1" shows ll_guanzhu and hides ll_noguanzhu; any other value does
                // the reverse. refresh(position) flips this flag.
                if (list.get(position).getIs_attention().equals("1")) {

                    homeHolder.ll_guanzhu.setVisibility(View.VISIBLE);
                    homeHolder.ll_noguanzhu.setVisibility(View.GONE);
                } else {

                    homeHolder.ll_guanzhu.setVisibility(View.GONE);
                    homeHolder.ll_noguanzhu.setVisibility(View.VISIBLE);
                }
                homeHolder.ll_address.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {


                    }
                });

        }


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Returns 1 for every position, so onCreateViewHolder always builds HomePageTwoHolder.
     */
    @Override
    public int getItemViewType(int position) {

        return 1;
    }

    /**
     * Finds each view once per inflated row and wires click handlers that look up the item with
     * getAdapterPosition at tap time. That position follows the row after insertions or removals,
     * but it is RecyclerView.NO_POSITION (-1) while the row has no adapter position.
     */
    class HomePageTwoHolder extends RecyclerView.ViewHolder {
        StrokeCircularImageView ivTouxiang;
        TextView tvName;
        TextView tvJuli;
        TextView tvTime;
        ImageView ivHongbao;
        RelativeLayout shipin_rl;
        TextView tv_zhiding;
        TextView tvJubao;
        TextView tv_content1;
        TextView tv_content2;
        TextView tvGuanzhu;
        LinearLayout ll_guanzhu;
        ImageView iv_sex;
        ImageView iv_status;
        ImageView shipin_play;
        ImageView shipin_iv;
        ImageView iv_shenfen;
        LinearLayout ll_noguanzhu;
        LinearLayout btn_guanzhu;
        LinearLayout ll_zan;
        TextView tvLookquanwen;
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
            tv_content1 = (TextView) itemView.findViewById(R.id.tv_content1);
            tv_content2 = (TextView) itemView.findViewById(R.id.tv_content2);
            tvGuanzhu = (TextView) itemView.findViewById(R.id.tv_guanzhu);
            ivHongbao = (ImageView) itemView.findViewById(R.id.iv_hongbao);
            iv_sex = (ImageView) itemView.findViewById(R.id.iv_sex);
            iv_status = (ImageView) itemView.findViewById(R.id.iv_status);
            shipin_play = (ImageView) itemView.findViewById(R.id.shipin_play);
            shipin_iv = (ImageView) itemView.findViewById(R.id.shipin_iv);
            iv_shenfen = (ImageView) itemView.findViewById(R.id.iv_shenfen);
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

            // A type whose integer value is at most 1 opens the user profile with userid and the
            // user's name, or an empty name when user is null. Higher types open the shop page and
            // send the shop's id under the same "userid" key. A type that does not parse as an int
            // throws NumberFormatException.
            ivTouxiang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Integer.parseInt(list.get(getAdapterPosition()).getType()) <= 1) {
                        Intent intent = new Intent(context, UserInfoActivity.class);
                        intent.putExtra("userid", list.get(getAdapterPosition()).getUserid());
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        GuanZhuListResult.DataBean.ListBean.UserBean user = list.get(getAdapterPosition()).getUser();
                        intent.putExtra("username", user != null ? user.getName() : "");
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
            // Splits by type as the avatar click does. "1" opens video details, any other type up
            // to 1 (such as "0") opens post details, and higher types open shop details titled
            // with the shop name.
            ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Integer.parseInt(list.get(getAdapterPosition()).getType()) <= 1) {
                        if (list.get(getAdapterPosition()).getType().equals("1")) {
                            Intent intent = new Intent(context, VideoDetailsActivity.class);
                            intent.putExtra("id", list.get(getAdapterPosition()).getId());
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                            // When the post belongs to the stored rongid, a fixed marker is added
                            // under "type" for the detail screen; otherwise no "type" extra is
                            // sent.
                            String rongId = Remember.getString("rongid", "");

                            if (rongId.equals(list.get(getAdapterPosition()).getUserid())) {
                                intent.putExtra("type", "meFSDFA");
                            }
                            context.startActivity(intent);
                        } else {
                            Intent intent = new Intent(context, PostDetailsActivity.class);
                            intent.putExtra("id", list.get(getAdapterPosition()).getId());

                            String rongId = Remember.getString("rongid", "");
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            if (rongId.equals(list.get(getAdapterPosition()).getUserid())) {
                                intent.putExtra("type", "meFSDFA");
                            }
                            context.startActivity(intent);
                        }


                    } else {
                        Intent intent = new Intent(context, ShopDetailsActivity.class);
                        intent.putExtra("id", list.get(getAdapterPosition()).getId());
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("title", list.get(getAdapterPosition()).getShop().getShop_name());


                        // Type "3" and the other shop types each send a different fixed "type"
                        // marker to the shop detail screen.
                        if (list.get(getAdapterPosition()).getType().equals("3")) {
                            intent.putExtra("type", "dddd0cx1x");
                        } else {
                            intent.putExtra("type", "dsadas./khjg.");
                        }
                        context.startActivity(intent);

                    }
                }
            });

            // Each click callback passes the row's current adapter position to a listener set from
            // outside. Every setter must be called before a row can be clicked, since a missing
            // listener throws NullPointerException; only the red-packet listener may stay unset.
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

                    if (onHongBaoClickListener != null) {
                        onHongBaoClickListener.onClick(getAdapterPosition());
                    }
                }
            });
            tv_zhiding.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    onZhidingClickListener.onClick(getAdapterPosition());
                }
            });
            btn_guanzhu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    onGuanZhuClickListener.onClick(getAdapterPosition());
                }
            });
        }
    }

    /**
     * Holder for the alternative layout: it looks up only the nested list and attaches no click
     * handlers.
     */
    class HomePageTwoHolder2 extends RecyclerView.ViewHolder {
        EasyRecylerView mEasyRecylerView;

        public HomePageTwoHolder2(View itemView) {
            super(itemView);
            mEasyRecylerView = (EasyRecylerView) itemView.findViewById(R.id.mEasyRecylerView);

        }
    }
}
