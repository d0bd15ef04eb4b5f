/*
 * Lists followed shops from FollowListShopResult, each with a Glide-loaded image, name, distance,
 * main business and a follow state held as the string attention. The owning fragment appends pages
 * with addData and empties the list with clear. A follow-button tap is reported to it as the raw
 * adapter position, and once the unfollow succeeds it calls remove with that position minus one.
 * Tapping the row body opens ShopInfoActivity straight from the holder, using the same minus-one
 * mapping. isfollow flips attention in place and rebinds the list.
 */
package com.obveren.muqian.views.activitys.shop;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obveren.muqian.R;
import com.obveren.muqian.domain.result.FollowListShopResult;
import com.obveren.muqian.utils.OnClickListener;
import com.obveren.myutils.widght.StrokeCircularImageView;

import java.util.ArrayList;
import java.util.List;

public class FollowAdapter extends RecyclerView.Adapter<FollowAdapter.RestaurantHolder> {
    private Context context;
    private List<FollowListShopResult.DataBean.ListBean> list;
    private OnClickListener onClickListener;
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }


    public FollowAdapter(Context context) {
        this.context = context;
        this.list = new ArrayList<>();
    }

    public List<FollowListShopResult.DataBean.ListBean> getList() {
        return list;
    }

    /**
     * Takes a list index, not an adapter position; callers holding a clicked position subtract one
     * first. An out-of-range index throws IndexOutOfBoundsException from ArrayList.remove.
     */
    public void remove(int position){
        list.remove(position);
        notifyDataSetChanged();
    }


    public void addData(List<FollowListShopResult.DataBean.ListBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Only "0" counts as not followed, so "0" becomes "1" and any other value, such as "1",
     * becomes "0".
     */
    public void isfollow(int position){
        FollowListShopResult.DataBean.ListBean listBean = list.get(position);
        if (listBean.getAttention().equals("0")){
            listBean.setAttention("1");
        }else {
            listBean.setAttention("0");
        }
        list.set(position,listBean);
        notifyDataSetChanged();
    }

    public void clear(){
        list.clear();
        notifyDataSetChanged();
    }


    @Override
    public RestaurantHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_restaurant_new, parent, false);
        return new RestaurantHolder(view);
    }

    @Override
    public void onBindViewHolder(RestaurantHolder holder, int position) {
        Glide.with(context).load(list.get(position).getShop_img()).into(holder.ivTouxiang);
        // Distance is the raw getJuli value with km appended; for example a value that prints as
        // 2.5 shows as "2.5km".
        holder.tvJuli.setText(list.get(position).getJuli()+"km");
        holder.tvContent.setText("主营:"+list.get(position).getShop_main());
        holder.tvName.setText(list.get(position).getShop_name());

        // "0" shows the not-followed layout and hides the followed one, and any other value does
        // the reverse. Both branches set both views, so recycled holders are always reset.
        if (list.get(position).getAttention().equals("0")){
            holder.ll_guanzhu.setVisibility(View.GONE);
            holder.ll_noguanzhu.setVisibility(View.VISIBLE);
        }else {
            holder.ll_guanzhu.setVisibility(View.VISIBLE);
            holder.ll_noguanzhu.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class RestaurantHolder extends RecyclerView.ViewHolder {
        StrokeCircularImageView ivTouxiang;
        TextView tvName;
        TextView tvJuli;
        TextView tvContent;
        LinearLayout btnGuanzhu;
        LinearLayout ll_noguanzhu;
        LinearLayout ll_item;
        LinearLayout ll_guanzhu;

        public RestaurantHolder(View itemView) {
            super(itemView);
            ivTouxiang = itemView.findViewById(R.id.iv_touxiang);
            tvName = itemView.findViewById(R.id.tv_name);
            tvJuli = itemView.findViewById(R.id.tv_juli);
            tvContent = itemView.findViewById(R.id.tv_content);
            btnGuanzhu = itemView.findViewById(R.id.btn_guanzhu);
            ll_noguanzhu = itemView.findViewById(R.id.ll_noguanzhu);
            ll_guanzhu = itemView.findViewById(R.id.ll_guanzhu);
            ll_item = itemView.findViewById(R.id.ll_item);

            // The follow button forwards the adapter position unchanged; the fragment subtracts
            // one before indexing the list.
            btnGuanzhu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickListener.onClick(getAdapterPosition());
                }
            });
            // Row taps map the adapter position to a list index by subtracting one, matching the
            // fragment's handling of the follow button; for example a tap at position 3 opens the
            // shop stored at list index 2.
            ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ShopInfoActivity.class);
                    // NEW_TASK lets startActivity run when the adapter's context is not an
                    // Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("userid",list.get(getAdapterPosition()-1).getId());
                    intent.putExtra("username",list.get(getAdapterPosition()-1).getShop_name());
                    context.startActivity(intent);
                }
            });
        }
    }
}
