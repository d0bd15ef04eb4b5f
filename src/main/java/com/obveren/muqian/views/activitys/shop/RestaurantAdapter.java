/*
 * Lists shops from ShopListResult with an image, name, main business, distance and a follow state
 * stored as the string attention. The owner appends pages with addData, resets with clear, and
 * receives follow-button taps as adapter positions through OnClickListener. refish flips one row's
 * attention between "0" and "1" and rebinds. A tap on a row body is handled in the holder: it
 * opens ShopInfoActivity for that shop when the stored login flag is true, and the login screen
 * otherwise. Positions here index the list directly, with no offset.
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
import com.tumblr.remember.Remember;
import com.obveren.muqian.R;
import com.obveren.muqian.domain.result.ShopListResult;
import com.obveren.muqian.utils.OnClickListener;
import com.obveren.muqian.views.activitys.user.LoginOrRegistActivity;
import com.obveren.myutils.widght.StrokeCircularImageView;

import java.util.ArrayList;
import java.util.List;

public class RestaurantAdapter extends RecyclerView.Adapter<RestaurantAdapter.RestaurantHolder> {
    private Context context;
    private List<ShopListResult.DataBean.ListBean> list;
    private OnClickListener onClickListener;
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public RestaurantAdapter(Context context) {
        this.context = context;
        this.list =new ArrayList<>();
    }

    /**
     * Flips attention in place: "0" becomes "1" and any other value becomes "0". The position is a
     * list index, so the adapter position from the click listener can be passed straight in.
     */
    public void refish(int position){
        ShopListResult.DataBean.ListBean listBean = list.get(position);
        if (listBean.getAttention().equals("0")){
            listBean.setAttention("1");
        }else {
            listBean.setAttention("0");
        }
        list.set(position,listBean);
        notifyDataSetChanged();
    }

    public List<ShopListResult.DataBean.ListBean> getList() {
        return list;
    }

    /**
     * Appends without removing duplicates; callers call clear before reloading the first page.
     */
    public void addData(List<ShopListResult.DataBean.ListBean> list){
        this.list.addAll(list);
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
        ShopListResult.DataBean.ListBean listBean=list.get(position);
        Glide.with(context).load(listBean.getShop_img()).into(holder.ivTouxiang);
        holder.tvName.setText(listBean.getShop_name());
        holder.tvContent.setText("主营:"+listBean.getShop_main());
        holder.tvJuli.setText(listBean.getJuli()+"km");

        // "0" shows the not-followed layout and hides the followed one, and any other value does
        // the reverse. Both views are set in each branch, so recycled holders are always reset.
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
            ll_item = itemView.findViewById(R.id.ll_item);
            ll_guanzhu = itemView.findViewById(R.id.ll_guanzhu);
            
            // The follow button forwards the adapter position unchanged, and that same position
            // indexes this list, as the row click below also uses it with no offset.
            btnGuanzhu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickListener.onClick(getAdapterPosition());
                }
            });
            ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The login flag is read at tap time and defaults to false, so a login that
                    // happens while this list is on screen takes effect without a rebind.
                    boolean login_status = Remember.getBoolean("login_status", false);
                    if (login_status){
                        Intent intent = new Intent(context, ShopInfoActivity.class);

                        intent.putExtra("userid",list.get(getAdapterPosition()).getId());
                        // NEW_TASK lets startActivity run when the adapter's context is not an
                        // Activity; the login intent in the else branch is started without it.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("username",list.get(getAdapterPosition()).getShop_name());
                        context.startActivity(intent);
                    }else {
                        context.startActivity(new Intent(context, LoginOrRegistActivity.class));
                    }
                }
            });
        }
    }
}
