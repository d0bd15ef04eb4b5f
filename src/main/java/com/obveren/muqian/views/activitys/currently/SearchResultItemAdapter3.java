/*
 * Renders up to two entries of a search result's tui list as shop cards and routes taps to shop
 * screens. onBindViewHolder fills each card from the entry at its position, always with the shop's
 * name and image. The poster's user id decides whether the report label shows. The inner holder's
 * listeners read the entry at the current adapter position from the shared list field when tapped.
 */
package com.obveren.muqian.views.activitys.currently;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tumblr.remember.Remember;
import com.obveren.muqian.R;
import com.obveren.muqian.domain.result.SearchResult;
import com.obveren.muqian.utils.OnClickListener;
import com.obveren.muqian.views.activitys.shop.ShopInfoActivity;
import com.obveren.myutils.tool.DateUtil;
import com.obveren.myutils.widght.StrokeCircularImageView;

import java.util.List;

class SearchResultItemAdapter3 extends RecyclerView.Adapter<SearchResultItemAdapter3.SearchResultItemHolder> {
    private Context context;
    private int type;
    private SearchResult.DataBean.ListBean list;
    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public SearchResultItemAdapter3(Context context, int type, SearchResult.DataBean.ListBean list) {
        this.context= context;
        this.type=type;
        this.list=list;
        notifyDataSetChanged();

    }

    @Override
    public SearchResultItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_searchresultitem,parent,false);
        SearchResultItemHolder myholder=new SearchResultItemHolder(view);
        return myholder;
    }

    @Override
    public void onBindViewHolder(SearchResultItemHolder holder, final int position) {
        // There is no empty check here; getItemCount returns 0 for an empty list, so binding never
        // runs then.
        List<SearchResult.DataBean.ListBean.TuiBean> tui = list.getTui();
        holder.tvJuli.setText(tui.get(position).getJuli()+"km");
        // Appending "000" multiplies the create_time count by 1000 before parsing, e.g. "1234"
        // becomes 1234000, the value handed to DateUtil.twoDateDistance.
        String time = DateUtil.twoDateDistance(Long.parseLong(tui.get(position).getCreate_time() + "000"));
        holder.tvTime.setText(time);
        // Every tui entry is shown as a shop whatever its type, so each one needs a shop object.
        holder.tvName.setText(tui.get(position).getShop().getShop_name());
        Glide.with(context).load(tui.get(position).getShop().getShop_img()).into(holder.ivTouxiang);
        holder.tv_content.setText(tui.get(position).getContent());

        //显示举报
        String rongid = Remember.getString("rongid", "");
        // Hides the report label when the stored "rongid" equals the poster's user id and shows it
        // otherwise. Setting both states matters because holders are recycled between entries.
        if (rongid.equals(tui.get(position).getUser().getId())){
            holder.tvJubao.setVisibility(View.GONE);
        }else {
            holder.tvJubao.setVisibility(View.VISIBLE);
            holder.tvJubao.setText("举报");
        }

    }

    @Override
    public int getItemCount() {
        // At most two cards: 4 entries give 2, 2 give 2, 0 give 0.
        if (list.getTui().size()<=2){
            return list.getTui().size();
        }else {
            return 2;
        }
    }


    /**
     * Listeners are attached once per inflated card, and getAdapterPosition picks the entry at tap
     * time, so a recycled holder acts on the entry it currently shows.
     */
    class SearchResultItemHolder extends RecyclerView.ViewHolder {
        StrokeCircularImageView ivTouxiang;
        TextView tvName;
        TextView tvJuli;
        TextView tvTime;
        TextView tvJubao;
        ImageView iv_status;
        ImageView iv_shenfen;
        TextView tvQuanwen;//查看全文
        TextView tv_content;
        LinearLayout ll_item;
        public SearchResultItemHolder(View itemView) {
            super(itemView);
            ivTouxiang = (StrokeCircularImageView) itemView.findViewById(R.id.iv_touxiang);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvJuli = (TextView) itemView.findViewById(R.id.tv_juli);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvJubao = (TextView) itemView.findViewById(R.id.tv_jubao);
            iv_status = (ImageView) itemView.findViewById(R.id.iv_status);
            iv_shenfen = (ImageView) itemView.findViewById(R.id.iv_shenfen);
            tvQuanwen = (TextView) itemView.findViewById(R.id.tv_quanwen);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item);
            // Every card opens ShopDetailsActivity with the entry id and shop name. Only the type
            // extra differs: one value for type "3" and another for anything else.
            ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //商铺
                    Intent intent = new Intent(context, ShopDetailsActivity.class);
                    intent.putExtra("id",list.getTui().get(getAdapterPosition()).getId());
                    intent.putExtra("title",list.getTui().get(getAdapterPosition()).getShop().getShop_name());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (list.getTui().get(getAdapterPosition()).getType().equals("3")){
                        intent.putExtra("type","dddd0cx1x");
                    }else {
                        intent.putExtra("type","dsadas./khjg.");
                    }
                    context.startActivity(intent);

                }
            });
            ivTouxiang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //商铺点亮head
                    Intent intent = new Intent(context, ShopInfoActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The shop's id and name are passed under the "userid" and "username" keys.
                    intent.putExtra("userid",list.getTui().get(getAdapterPosition()).getShop().getId());
                    intent.putExtra("username",list.getTui().get(getAdapterPosition()).getShop().getShop_name());
                    context.startActivity(intent);
                }
            });
            tvJubao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tap does nothing unless the adapter was built with type 1. The report
                    // type extra is always "2" here, matching the shop treatment of every tui
                    // entry.
                    if (type==1){
                        Intent intent = new Intent(context, JubaoActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("qid",list.getTui().get(getAdapterPosition()).getId());
                        intent.putExtra("type","2");
                        context.startActivity(intent);
                    }
                }
            });
        }
    }
}
