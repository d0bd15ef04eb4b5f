/*
 * Shows a list of posts as rows built from item_mydynamic, with each post's author, time, place,
 * text, images or video cover, and counts. The activity fills the list through addData or setList.
 * The activity passes its follow and report handlers in as callbacks, which this class calls with
 * list positions. Liking works in two ways. zan only flips the local state. The row's own like
 * button calls fabulous, which sends the request with the stored token and flips the state only
 * when the server accepts it. A row tap opens the post's detail screen, and image or video taps
 * open full-screen viewers, all started with FLAG_ACTIVITY_NEW_TASK.
 */
package com.obveren.muqian.views.activitys.me;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.hellosliu.easyrecyclerview.EasyRecylerView;
import com.tumblr.remember.Remember;
import com.obveren.muqian.R;
import com.obveren.muqian.domain.params.FabulousParams;
import com.obveren.muqian.domain.result.FabulousResult;
import com.obveren.muqian.domain.result.UserInfoXqResult;
import com.obveren.muqian.reposition.HomeReposition;
import com.obveren.muqian.utils.OnClickListener;
import com.obveren.muqian.utils.TextLineUtils;
import com.obveren.muqian.views.activitys.currently.HomePageTwoIvAdapter;
import com.obveren.muqian.views.activitys.currently.PostDetailsActivity;
import com.obveren.muqian.views.activitys.currently.VideoDetailsActivity;
import com.obveren.muqian.views.activitys.utils.LookPhotoActivity;
import com.obveren.muqian.views.activitys.utils.LookVideoActivity;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.tool.DateUtil;
import com.obveren.myutils.widght.StrokeCircularImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * All state is held in the list of ListBean items. The flags is_like, is_attention, type and the
 * counts are strings, compared with "0" and "1" or parsed as integers.
 */
public class UserInfoAdapter extends RecyclerView.Adapter<UserInfoAdapter.UserInfoHolder> {
    private Context context;
    /**
     * Starts as an empty ArrayList. setList can later swap in the caller's own list, which this
     * class then changes in place.
     */
    private List<UserInfoXqResult.DataBean.ListBean> list;
    private OnClickListener onGuanZhuClickListener;
    private OnClickListener onJuBaoClickListener;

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

    private OnClickListener onZanClickListener;

    public List<UserInfoXqResult.DataBean.ListBean> getList() {
        return list;
    }

    /**
     * Flips the like flag and moves the count by one to match. For example, like "5" with is_like
     * "1" becomes like "4" with is_like "0". A count that is not a decimal integer makes parseInt
     * throw before anything changes.
     */
    public void zan(int position) {
        UserInfoXqResult.DataBean.ListBean bean = list.get(position);
        int i = Integer.parseInt(bean.getLike());
        if (list.get(position).getIs_like().equals("1")) {
            --i;
            bean.setLike(i + "");
            bean.setIs_like("0");
        } else {
            bean.setIs_like("1");
            ++i;
            bean.setLike(i + "");
        }
        // The bean is changed in place. Setting it back at the same index keeps the list as it
        // was, and notifyDataSetChanged then redraws every row.
        list.set(position, bean);
        notifyDataSetChanged();
    }

    /**
     * The position must lie inside the list, or List.remove throws. All later items move up by
     * one.
     */
    public void remove(int position) {
        list.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Toggles the follow flag: "0" becomes "1", and any other value becomes "0".
     */
    public void refresh(int position) {
        UserInfoXqResult.DataBean.ListBean bean = list.get(position);
        if (list.get(position).getIs_attention().equals("0")) {
            bean.setIs_attention("1");
        } else {
            bean.setIs_attention("0");
        }
        list.set(position, bean);
        notifyDataSetChanged();
    }

    private String token;

    /**
     * The token is stored only for the like request in fabulous. The list starts empty, so
     * getItemCount is 0 until data arrives.
     */
    public UserInfoAdapter(Context context, String token) {
        this.context = context;
        this.token = token;
        this.list = new ArrayList<>();
    }

    /**
     * Appends after any existing items, so paging calls add to the end. Passing null makes addAll
     * throw.
     */
    public void addData(List<UserInfoXqResult.DataBean.ListBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    /**
     * Replaces one item with a new bean. The position must already exist, because List.set does
     * not grow the list.
     */
    public void setPositionData(UserInfoXqResult.DataBean.ListBean list, int position) {
        this.list.set(position, list);
        notifyDataSetChanged();
    }

    /**
     * Swaps in the list without notifying, so rows on screen keep old data until the next notify
     * call. Later adapter calls change the given list itself.
     */
    public void setList(List<UserInfoXqResult.DataBean.ListBean> list) {
        this.list = list;
    }

    @Override
    public UserInfoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_mydynamic, parent, false);
        UserInfoHolder holder = new UserInfoHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final UserInfoHolder holder, final int position) {
        final UserInfoXqResult.DataBean.ListBean.UserBean bean = list.get(position).getUser();
        // A fresh image adapter and a 3-column grid are set on every bind, so a recycled row never
        // shows images left over from another post.
        final HomePageTwoIvAdapter adapter = new HomePageTwoIvAdapter(context);
        holder.mEasyRecylerView.setLayoutManager(new GridLayoutManager(context, 3));
        holder.mEasyRecylerView.setAdapter(adapter);
        holder.tvName.setText(bean.getName());
        // create_time holds seconds. Adding "000" to the string turns it into milliseconds before
        // parsing, so "1500000000" becomes 1500000000000L for DateUtil.twoDateDistance.
        String s = DateUtil.twoDateDistance(Long.parseLong(list.get(position).getCreate_time() + "000"));
        holder.tvTime.setText(s);
        holder.tvDingwei.setText(list.get(position).getLocation());
        Glide.with(context).load(bean.getAvatar()).into(holder.ivTouxiang);
        // Attention "1" shows ll_guanzhu and hides ll_noguanzhu. Any other value does the
        // opposite, so exactly one of the two is visible.
        if (list.get(position).getIs_attention().equals("1")) {
            holder.ll_guanzhu.setVisibility(View.VISIBLE);
            holder.ll_noguanzhu.setVisibility(View.GONE);
        } else {
            holder.ll_guanzhu.setVisibility(View.GONE);
            holder.ll_noguanzhu.setVisibility(View.VISIBLE);
        }

        // Both branches set the icon and the text colour, so a recycled row cannot keep the
        // previous post's liked look.
        if (list.get(position).getIs_like().equals("1")) {
            holder.tvZan.setTextColor(Color.parseColor("#009afe"));
            holder.ivZan.setImageResource(R.mipmap.like_normal_y3x);
        } else {
            holder.ivZan.setImageResource(R.mipmap.like_normal_n3x);
            holder.tvZan.setTextColor(Color.parseColor("#c7c7c7"));
        }
        final List<String> images = list.get(position).getImages();
        // Type "1" is a video post: the image grid, picture count and comment count are hidden,
        // the cover loads into shipin_iv, and the play count is shown. Any other type is shown as
        // an image post with its browse count.
        if (list.get(position).getType().equals("1")) {
            holder.mEasyRecylerView.setVisibility(View.GONE);
            holder.shipin_rl.setVisibility(View.VISIBLE);
            holder.tvPicNum.setVisibility(View.GONE);
            holder.ivPinglun.setVisibility(View.GONE);
            holder.tvPinglun.setVisibility(View.GONE);
            holder.ivChakan.setImageResource(R.mipmap.play3x);
            holder.tvChakan.setText(list.get(position).getPlay());
            Glide.with(context).load(list.get(position).getCover()).into(holder.shipin_iv);
        } else {
            holder.ivChakan.setImageResource(R.mipmap.look_normal3x);
            holder.mEasyRecylerView.setVisibility(View.VISIBLE);
            holder.ivPinglun.setVisibility(View.VISIBLE);
            holder.tvChakan.setText(list.get(position).getBrowse());
            holder.tvPinglun.setVisibility(View.VISIBLE);
            holder.shipin_rl.setVisibility(View.GONE);
            if (images.size() != 0) {
                // The picture count badge appears only for 3 or more images; 5 images gives "图5".
                // With 1 or 2 images, or none, the badge is hidden and the grid holds only what
                // was added.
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
        // The grid reports the tapped image's index. The whole image list and that index go to
        // LookPhotoActivity, so the viewer can open at the tapped picture.
        adapter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(int position) {
                Intent intent = new Intent(context, LookPhotoActivity.class);
                Bundle bundle = new Bundle();
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                bundle.putSerializable("list", (Serializable) images);
                intent.putExtra("position", position);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
        holder.shipin_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserInfoXqResult.DataBean.ListBean listBean = list.get(position);
                String play = listBean.getPlay();
                // The play count goes up by one locally before the player opens. A count that does
                // not parse as an integer is left as it is, and the video still opens.
                try {
                    int i = Integer.parseInt(play);
                    ++i;
                    listBean.setPlay(i + "");
                    list.set(position, listBean);
                } catch (NumberFormatException e) {

                }
                notifyDataSetChanged();

                Intent intent = new Intent(context, LookVideoActivity.class);
                // A video post's file path is read from images index 0, so a type "1" post needs a
                // non-empty images list.
                intent.putExtra("videopath", list.get(position).getImages().get(0));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("videoImgPath", list.get(position).getCover());
                intent.putExtra("id",list.get(position).getId());
                context.startActivity(intent);
            }
        });
        holder.tvJuli.setText(list.get(position).getJuli() + "km");
        holder.tvPinglun.setText(list.get(position).getCommentscount());
        holder.tvZan.setText(list.get(position).getLike());
        holder.tv_content1.setText(list.get(position).getContent());
        holder.tv_content2.setText(list.get(position).getContent());
        // Both text views get the same content. TextLineUtils is given both views and the toggle
        // label. The label's handler shows one view and hides the other, switching its text
        // between "收起" and "全文".
        new TextLineUtils(holder.tv_content1, holder.tv_content2, holder.tvLookquanwen).start();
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


        /**
         * 性别判断
         */
        if (list.get(position).getUser().getSex().equals("1")) {
            // Sex "1" shows the male icon, "2" the female icon, and any other value hides the
            // icon.
            holder.iv_sex.setVisibility(View.VISIBLE);
            holder.iv_sex.setImageResource(R.mipmap.man3x);
        } else if (list.get(position).getUser().getSex().equals("2")) {
            holder.iv_sex.setVisibility(View.VISIBLE);
            holder.iv_sex.setImageResource(R.mipmap.female3x);
        } else {
            holder.iv_sex.setVisibility(View.GONE);
        }

        // The saved "rongid" is compared with the post's userid. On the user's own posts the
        // report label reads "删除" instead of "举报". An empty default never equals a non-empty
        // userid.
        String rongid = Remember.getString("rongid", "");

        if (rongid.equals(list.get(position).getUserid())) {
            holder.tv_jubao.setText("删除");
        } else {
            holder.tv_jubao.setText("举报");
        }
        // The tag marks which bean this row shows right now. fabulous compares it when the reply
        // arrives, because by then the holder may have been recycled for another post.
        holder.ll_zan.setTag(list.get(position));
        holder.ll_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike zan, this sends the like request first. The local state changes only in
                // fabulous's response handler.
                fabulous(list.get(position).getId(), position, holder);

            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Views are found once per holder. Listeners that do not depend on the bound item are also set
     * here, so each bind does not add them again.
     */
    class UserInfoHolder extends RecyclerView.ViewHolder {
        private StrokeCircularImageView ivTouxiang;
        private TextView tvName;
        private TextView tvTime;
        private TextView tvDingwei;
        private ImageView ivDingwei;
        private TextView tvJuli;
        private ImageView ivChakan;
        private TextView tvChakan;
        private ImageView ivPinglun;
        private TextView tvPinglun;
        private ImageView ivZan;
        private TextView tvZan;
        private EasyRecylerView mEasyRecylerView;
        LinearLayout ll_guanzhu;
        LinearLayout ll_noguanzhu;
        LinearLayout btn_guanzhu;
        LinearLayout ll_zan;
        LinearLayout ll_bukedian;
        TextView tv_jubao;
        TextView tv_content1;
        TextView tv_content2;
        TextView tvLookquanwen;
        ImageView iv_sex;
        LinearLayout ll_item;
        TextView tvPicNum;
        RelativeLayout shipin_rl;
        ImageView shipin_play,shipin_iv;

        public UserInfoHolder(View itemView) {
            super(itemView);
            ivTouxiang = (StrokeCircularImageView) itemView.findViewById(R.id.iv_touxiang);
            shipin_rl = (RelativeLayout) itemView.findViewById(R.id.shipin_rl);
            shipin_play = (ImageView) itemView.findViewById(R.id.shipin_play);
            shipin_iv = (ImageView) itemView.findViewById(R.id.shipin_iv);
            iv_sex = (ImageView) itemView.findViewById(R.id.iv_sex);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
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


            // The follow button is always hidden, so its listener below fires only if other code
            // makes it visible.
            btn_guanzhu.setVisibility(View.GONE);
            // An empty handler that takes taps on ll_bukedian, so they do nothing.
            ll_bukedian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            tv_jubao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The handler gets the holder's adapter position minus one, not the position
                    // itself. Its receiver must read the index with that shift.
                    onJuBaoClickListener.onClick(getAdapterPosition() - 1);
                }
            });
            btn_guanzhu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    onGuanZhuClickListener.onClick(getAdapterPosition() - 1);
                }
            });
            ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty list skips the tap. Otherwise the item at adapter position minus one
                // picks the screen: type "1" opens VideoDetailsActivity, anything else opens
                // PostDetailsActivity.
                if (list.size() != 0) {
                    if (list.get(getAdapterPosition() - 1).getType().equals("1")) {
                        Intent intent = new Intent(context, VideoDetailsActivity.class);
                        intent.putExtra("id", list.get(getAdapterPosition() - 1).getId());

                        String string = Remember.getString("rongid", "");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        if (string.equals(list.get(getAdapterPosition() - 1).getUserid())) {
                            // The extra "type" is added only when the post's userid matches the
                            // saved "rongid", marking the user's own post for the detail screen.
                            intent.putExtra("type", "meFSDFA");
                        }
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, PostDetailsActivity.class);

                        intent.putExtra("id", list.get(getAdapterPosition() - 1).getId());

                        String string = Remember.getString("rongid", "");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        if (string.equals(list.get(getAdapterPosition() - 1).getUserid())) {

                            intent.putExtra("type", "meFSDFA");
                        }
                        context.startActivity(intent);
                    }
                }
            }
        });
        }
    }

    /**
     * Sends a like toggle for post qid with the stored token. The reply arrives asynchronously on
     * the Retrofit callback. holder and position are only the row as it was at tap time.
     */
    private void fabulous(String qid, final int position, final UserInfoHolder holder) {
        FabulousParams params = new FabulousParams();
        params.set_t(token);
        params.setQid(qid);

        // The bean is captured now so the reply updates this post even if positions shift before
        // it arrives.
        final UserInfoXqResult.DataBean.ListBean listBean = list.get(position);
        HomeReposition h = RetrofitManger.initRetrofit().create(HomeReposition.class);
        Call<FabulousResult> c = h.fabulous(params);
        c.enqueue(new Callback<FabulousResult>() {
            @Override
            public void onResponse(Call<FabulousResult> call, Response<FabulousResult> response) {
                FabulousResult result = response.body();
                // A response with no parsed body, such as one for an error status, leaves the
                // state untouched.
                if (result == null) {
                    return;
                }
                // Flag "0" means the server accepted the change. The local state is then flipped
                // and the holder, if it still shows this post, updated directly, without
                // notifyDataSetChanged. Any other flag only shows the server's message.
                if (result.getFlag().equals("0")) {
                    // Computed before the bean changes. It is -1 if the post has since been
                    // removed or the list was replaced, and then the set below is skipped.
                    int index = list.indexOf(listBean);
                    boolean shown = holder.ll_zan.getTag() == listBean;
                    Log.e("=============","listBean.isLike:" + listBean.getIs_like() + ",,,getLike:" + listBean.getLike());
                    // The current count is parsed before flipping. For example, "7" with is_like
                    // "1" becomes "6" with is_like "0". A count that is not an integer makes
                    // parseInt throw here.
                    int likeNum = Integer.parseInt(""+listBean.getLike());
                    if (listBean.getIs_like().equals("1")) {
                        listBean.setIs_like("0");
                        listBean.setLike((likeNum - 1) + "");
                        if (shown) {
                            // Only the like views of the matching row are updated, so other rows
                            // keep their scroll position and state.
                            holder.tvZan.setText((likeNum - 1) + "");
                            holder.ivZan.setImageResource(R.mipmap.like_normal_n3x);
                            holder.tvZan.setTextColor(Color.parseColor("#c7c7c7"));
                        }
                    } else {
                        listBean.setIs_like("1");
                        listBean.setLike((likeNum + 1)+ "");
                        if (shown) {
                            holder.tvZan.setText((likeNum + 1) + "");
                            holder.ivZan.setImageResource(R.mipmap.like_normal_y3x);
                            holder.tvZan.setTextColor(Color.parseColor("#009afe"));
                        }
                    }
                    if (index >= 0) {
                        list.set(index, listBean);
                    }
                } else {
                    // The server's message is shown as a short toast, and the local like state
                    // stays as it was.
                    Toast.makeText(context, result.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<FabulousResult> call, Throwable t) {
            }
        });
    }
}
