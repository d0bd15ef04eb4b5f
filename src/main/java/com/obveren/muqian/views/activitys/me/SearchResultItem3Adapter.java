/*
 * Lists search-result entries in a RecyclerView, each row showing shop image and name, distance,
 * relative time and content, with a report label hidden on the stored user's own entries. Rows
 * enter only through addData, which appends, and leave through clear; both redraw the whole list.
 * Clicks are handled in the holder: the report label calls the OnClickListener set from outside,
 * while row and avatar taps open ShopDetailsActivity or ShopInfoActivity themselves.
 */
package com.obveren.muqian.views.activitys.me;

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
import com.obveren.muqian.domain.result.SearchResult;
import com.obveren.muqian.utils.OnClickListener;
import com.obveren.muqian.views.activitys.currently.ShopDetailsActivity;
import com.obveren.muqian.views.activitys.shop.ShopInfoActivity;
import com.obveren.myutils.tool.DateUtil;
import com.obveren.myutils.widght.StrokeCircularImageView;

import java.util.ArrayList;
import java.util.List;

public class SearchResultItem3Adapter extends RecyclerView.Adapter<SearchResultItem3Adapter.SearchResultItemHolder> {
    private Context context;
    private List<SearchResult.DataBean.ListBean.TuiBean> list;
    /**
     * Must be set before any report label is tapped, since the holder calls it without a null
     * check.
     */
    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Returns the backing list itself, so callers see the adapter's rows and their changes show up
     * here.
     */
    public List<SearchResult.DataBean.ListBean.TuiBean> getList() {
        return list;
    }

    public SearchResultItem3Adapter(Context context) {
        this.context = context;
        this.list = new ArrayList<SearchResult.DataBean.ListBean.TuiBean>();
    }

    /**
     * Appends rather than replaces; call clear first to reload. notifyDataSetChanged redraws every
     * row.
     */
    public void addData(List<SearchResult.DataBean.ListBean.TuiBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        this.list.clear();
        notifyDataSetChanged();
    }

    @Override
    public SearchResultItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_searchresultitem, parent, false);
        return new SearchResultItemHolder(view);
    }

    @Override
    public void onBindViewHolder(SearchResultItemHolder holder, int position) {
        SearchResult.DataBean.ListBean.TuiBean hotListBean = list.get(position);
        // The distance text is juli followed directly by km.
        holder.tvJuli.setText(hotListBean.getJuli() + "km");
        Glide.with(context).load(hotListBean.getShop().getShop_img()).into(holder.ivTouxiang);
        holder.tvName.setText(hotListBean.getShop().getShop_name());
        // create_time is read as seconds: appending "000" gives milliseconds, e.g. "12" becomes
        // 12000. Long.parseLong throws if the field is not numeric.
        String string = DateUtil.twoDateDistance(Long.parseLong(hotListBean.getCreate_time()+"000"));
        holder.tvTime.setText(string);
        holder.tv_content.setText(hotListBean.getContent());
        // The report label is hidden only on entries whose user id equals the rongid stored with
        // Remember.
        String rongid = Remember.getString("rongid","");

        if (rongid.equals(hotListBean.getUser().getId())) {
            holder.tvJubao.setVisibility(View.GONE);
        }else {
            holder.tvJubao.setVisibility(View.VISIBLE);
            holder.tvJubao.setText("举报");
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Non-static so its listeners can reach the adapter's list, context and onClickListener.
     */
    class SearchResultItemHolder extends RecyclerView.ViewHolder {
        StrokeCircularImageView ivTouxiang;
        TextView tvJuli;
        TextView tvName;
        TextView tv_content;
        TextView tvTime;
        TextView tvJubao;
        TextView tvQuanwen;
        LinearLayout ll_item;

        public SearchResultItemHolder(View itemView) {
            super(itemView);
            ivTouxiang = (StrokeCircularImageView) itemView.findViewById(R.id.iv_touxiang);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvJuli = (TextView) itemView.findViewById(R.id.tv_juli);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvJubao = (TextView) itemView.findViewById(R.id.tv_jubao);
            tvQuanwen = (TextView) itemView.findViewById(R.id.tv_quanwen);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item);
            tvJubao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener gets the adapter position minus one, e.g. the row at position 2
                    // reports 1.
                    onClickListener.onClick(getAdapterPosition()-1);
                }
            });
            ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Both branches open ShopDetailsActivity with the same id and title; only the
                    // type extra differs.
                    if (list.get(getAdapterPosition()-1).getType().equals("3")) {
                        Intent intent = new Intent(context, ShopDetailsActivity.class);

                        intent.putExtra("id", list.get(getAdapterPosition()-1).getId());
                        // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an
                        // Activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("title", list.get(getAdapterPosition()-1).getShop().getShop_name());
                        intent.putExtra("type", "dddd0cx1x");
                        context.startActivity(intent);
                    }else {
                        Intent intent = new Intent(context, ShopDetailsActivity.class);
                        intent.putExtra("id", list.get(getAdapterPosition()-1).getId());
                        intent.putExtra("title", list.get(getAdapterPosition()-1).getShop().getShop_name());
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("type", "dsadas./khjg.");
                        context.startActivity(intent);
                    }
                }
            });
            ivTouxiang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the shop page with the shop's id and name from the entry one before
                    // the adapter position.
                    Intent intent = new Intent(context, ShopInfoActivity.class);
                    intent.putExtra("userid",list.get(getAdapterPosition()-1).getShop().getId());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("username", list.get(getAdapterPosition()-1).getShop().getShop_name());
                    context.startActivity(intent);

                }
            });

        }
    }
}
