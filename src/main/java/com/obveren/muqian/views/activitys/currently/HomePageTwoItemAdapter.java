/*
 * Shows up to four tiles from a list of shop entries. The first three positions show a shop's name
 * and image. The fourth is a fixed tile that opens YouXuanshopActivity with the pid given at
 * construction. Callers fill the list with addData and empty it with clear, and both trigger a
 * full rebind. Tapping a shop tile checks the stored login_status flag, then opens either the shop
 * screen or the login screen.
 */
package com.obveren.muqian.views.activitys.currently;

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
import com.obveren.muqian.domain.result.BestListResult;
import com.obveren.muqian.utils.OnClickListener;
import com.obveren.muqian.views.activitys.shop.ShopInfoActivity;
import com.obveren.muqian.views.activitys.user.LoginOrRegistActivity;
import com.obveren.myutils.widght.StrokeCircularImageView;

import java.util.ArrayList;
import java.util.List;

public class HomePageTwoItemAdapter extends RecyclerView.Adapter<HomePageTwoItemAdapter.DragLableHolderv> {
    /**
     * Backing list in insertion order. At most its first three entries are ever shown as shop
     * tiles.
     */
    private List<BestListResult.DataBean.ListBean> list;
    private Context context;
    private OnClickListener onClickListener;
    /**
     * Passed unchanged as the pid extra when the fourth tile is tapped.
     */
    private String pid;
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
    public HomePageTwoItemAdapter(Context context, String pid) {
        this.pid = pid;
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * Appends rather than replaces, so successive calls accumulate entries; call clear first to
     * start over.
     */
    public void addData(List<BestListResult.DataBean.ListBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }
    public void clear(){
        this.list.clear();
        notifyDataSetChanged();
    }

    @Override
    public DragLableHolderv onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_homepagetwo_item, parent, false);
        return new DragLableHolderv(view);
    }

    @Override
    public void onBindViewHolder(final DragLableHolderv holder, final int position) {
        // Positions 0 to 2 are shop tiles, and getItemCount caps the rows at four, so position 3
        // is the only other case. With 10 entries the rows are shop, shop, shop, more tile. With
        // exactly 4 entries the fourth entry's data never appears, because position 3 is the more
        // tile.
        if (position<3){
            BestListResult.DataBean.ListBean listBean = list.get(position);
            holder.tv_name.setText(listBean.getShop_name());
            Glide.with(context).load(listBean.getShop_img()).into(holder.iv_touxiang);
            holder.ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read when the tap happens rather than when the row is bound, so a login that
                    // completes after the list appears takes effect without a rebind. If the key
                    // is absent, false is used and the login screen opens.
                    boolean login_status = Remember.getBoolean("login_status", false);
                    if (login_status) {
                        // The shop's id and name travel to ShopInfoActivity as the userid and
                        // username extras.
                        Intent intent = new Intent(context, ShopInfoActivity.class);
                        intent.putExtra("userid",list.get(position).getId());
                        intent.putExtra("username",list.get(position).getShop_name());
                        context.startActivity(intent);
                    } else {
                        context.startActivity(new Intent(context, LoginOrRegistActivity.class));
                    }
                }
            });
        }else if (position==3){
            // Both branches set the text, the image and the click listener, so a recycled holder
            // never keeps an earlier tile's content.
            holder.tv_name.setText("更多");
            Glide.with(context).load(R.mipmap.more3x).into(holder.iv_touxiang);
            holder.ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, YouXuanshopActivity.class);
                    intent.putExtra("pid",pid);
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Same as min(size, 4). For example, 2 entries give 2 rows and no more tile, and 7 entries
        // give 4 rows.
        return list.size()<4?list.size():4;
    }

    class DragLableHolderv extends RecyclerView.ViewHolder {
        StrokeCircularImageView iv_touxiang;
        TextView tv_name;
        LinearLayout ll_item;

        public DragLableHolderv(View itemView) {
            super(itemView);
            iv_touxiang=(StrokeCircularImageView) itemView.findViewById(R.id.iv_touxiang);
            tv_name=(TextView) itemView.findViewById(R.id.tv_name);
            ll_item=(LinearLayout) itemView.findViewById(R.id.ll_item);
        }
    }
}
