/*
 * Renders up to two entries of a search result's atten list as cards in a RecyclerView and routes
 * taps on them to other screens. onBindViewHolder fills each card from the entry at its position,
 * picking the user's or the shop's name and image by the entry's numeric type string. The inner
 * holder wires three click listeners when it is created. Each reads the entry at the holder's
 * current adapter position from the shared list field and starts an activity with extras taken
 * from that entry. The adapter's own type field decides whether tapping the report label does
 * anything.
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
import com.obveren.muqian.views.activitys.me.UserInfoActivity;
import com.obveren.muqian.views.activitys.shop.ShopInfoActivity;
import com.obveren.myutils.tool.DateUtil;
import com.obveren.myutils.widght.StrokeCircularImageView;

import java.util.List;

class SearchResultItemAdapter2 extends RecyclerView.Adapter<SearchResultItemAdapter2.SearchResultItemHolder> {
    private Context context;
    /**
     * Only the value 1 lets the report label start JubaoActivity; for any other value that tap is
     * ignored.
     */
    private int type;
    /**
     * Source of every card, and only its atten list is read. The holder's listeners reach this
     * field directly because the holder is a non-static inner class.
     */
    private SearchResult.DataBean.ListBean list;
    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public SearchResultItemAdapter2(Context context, int type, SearchResult.DataBean.ListBean list) {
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
        // The card at index position shows atten entry position; getItemCount keeps position below
        // both 2 and the list size.
        List<SearchResult.DataBean.ListBean.AttenBean> atten = list.getAtten();

        // With an empty list getItemCount returns 0, so binding is not reached then either way.
        if (atten.size()!=0){
            holder.tvJuli.setText(atten.get(position).getJuli()+"km");
            // Appending "000" before parsing multiplies the create_time count by 1000, e.g. "1234"
            // becomes 1234000, which DateUtil.twoDateDistance turns into the displayed text.
            String time = DateUtil.twoDateDistance(Long.parseLong(atten.get(position).getCreate_time() + "000"));
            holder.tvTime.setText(time);
            //头像
            if (Integer.parseInt(list.getAtten().get(position).getType())<=1){
                holder.tvName.setText(list.getAtten().get(position).getUser().getName());
                Glide.with(context).load(list.getAtten().get(position).getUser().getAvatar()).into(holder.ivTouxiang);
            }else {
                holder.tvName.setText(list.getAtten().get(position).getShop().getShop_name());
                Glide.with(context).load(list.getAtten().get(position).getShop().getShop_img()).into(holder.ivTouxiang);
            }

            holder.tv_content.setText(atten.get(position).getContent());

            //显示举报
            String rongid = Remember.getString("rongid", "");
            // Hides the report label on entries whose poster's user id equals the stored "rongid"
            // and shows it otherwise. Both branches set visibility because a recycled holder may
            // still carry the other state.
            if (rongid.equals(atten.get(position).getUser().getId())){
                holder.tvJubao.setVisibility(View.GONE);
            }else {
                holder.tvJubao.setVisibility(View.VISIBLE);
                holder.tvJubao.setText("举报");
            }
        }

    }

    @Override
    public int getItemCount() {
        // Caps the card count at two: a list of 5 entries gives 2, a list of 1 gives 1, and an
        // empty list gives 0.
        if (list.getAtten().size()<=2){
            return list.getAtten().size();
        }else {
            return 2;
        }
    }


    /**
     * Built once per inflated card and reused for other positions, so its listeners look up the
     * entry by getAdapterPosition at click time instead of using the bind position.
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
            // Tapping the card opens a detail screen chosen by type. "1" opens
            // VideoDetailsActivity, and any other value at or below 1 opens PostDetailsActivity.
            // "3" opens ShopDetailsActivity with one type extra, and any other value above 1 opens
            // it with a different type extra.
            ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (Integer.parseInt(list.getAtten().get(getAdapterPosition()).getType())<=1){
                        if (list.getAtten().get(getAdapterPosition()).getType().equals("1")){
                            Intent intent = new Intent(context, VideoDetailsActivity.class);
                            intent.putExtra("id",list.getAtten().get(getAdapterPosition()).getId());
                            // NEW_TASK lets startActivity succeed when context is not an Activity,
                            // which this adapter does not require of its caller.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            String rongid = Remember.getString("rongid", "");
                            // The extra "type" is only added when the stored "rongid" equals the
                            // poster's user id. The receiving screen sees no "type" otherwise.
                            if (rongid.equals(list.getAtten().get(getAdapterPosition()).getUser().getId())){
                                intent.putExtra("type","meFSDFA");
                            }
                            context.startActivity(intent);
                        }else {
                            Intent intent = new Intent(context, PostDetailsActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("id",list.getAtten().get(getAdapterPosition()).getId());
                            String rongid = Remember.getString("rongid", "");
                            if (rongid.equals(list.getAtten().get(getAdapterPosition()).getUser().getId())){
                                intent.putExtra("type","meFSDFA");
                            }
                            context.startActivity(intent);
                        }

                    }else {
                        if (list.getAtten().get(getAdapterPosition()).getType().equals("3")){
                            Intent intent = new Intent(context, ShopDetailsActivity.class);
                            intent.putExtra("id",list.getAtten().get(getAdapterPosition()).getId());
                            intent.putExtra("title",list.getAtten().get(getAdapterPosition()).getShop().getShop_name());
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("type","dddd0cx1x");
                            context.startActivity(intent);
                        }else {
                            Intent intent = new Intent(context, ShopDetailsActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("id",list.getAtten().get(getAdapterPosition()).getId());
                            intent.putExtra("title",list.getAtten().get(getAdapterPosition()).getShop().getShop_name());
                            intent.putExtra("type","dsadas./khjg.");
                            context.startActivity(intent);
                        }
                    }

                }
            });
            // Tapping the avatar opens a profile: UserInfoActivity for the poster when type is at
            // or below 1, otherwise ShopInfoActivity for the shop.
            ivTouxiang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (list.getAtten().size()!=0){
                        if (Integer.parseInt(list.getAtten().get(getAdapterPosition()).getType())<=1){
                            Intent intent = new Intent(context, UserInfoActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("userid",list.getAtten().get(getAdapterPosition()).getUserid());
                            intent.putExtra("username",list.getAtten().get(getAdapterPosition()).getUser().getName());
                            context.startActivity(intent);
                        }else {
                            //商铺点亮head
                            Intent intent = new Intent(context, ShopInfoActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // The shop's id and name travel under the same "userid" and "username"
                            // keys the user branch uses.
                            intent.putExtra("userid",list.getAtten().get(getAdapterPosition()).getShop().getId());
                            intent.putExtra("username",list.getAtten().get(getAdapterPosition()).getShop().getShop_name());
                            context.startActivity(intent);
                        }
                    }
                }
            });
            tvJubao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (type==1){
                        Intent intent = new Intent(context, JubaoActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("qid",list.getAtten().get(getAdapterPosition()).getId());
                        // The report type extra is "1" for entries at or below 1 and "2" for those
                        // above, the same split the card uses for name and image.
                        if (Integer.parseInt(list.getAtten().get(getAdapterPosition()).getType())<=1){
                            intent.putExtra("type","1");
                        }else {
                            intent.putExtra("type","2");
                        }
                        context.startActivity(intent);
                    }
                }
            });
        }
    }
}
