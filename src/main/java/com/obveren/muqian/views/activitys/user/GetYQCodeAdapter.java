/*
 * A RecyclerView adapter that displays shop entries from the invitation-code response. Each row
 * shows an image, name, main business and a formatted distance. A tap on a row's invitation view
 * is reported through a single OnClickListener set by the owning screen.
 */
package com.obveren.muqian.views.activitys.user;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obveren.muqian.R;
import com.obveren.muqian.domain.result.GetIcodeResult;
import com.obveren.muqian.utils.OnClickListener;
import com.obveren.myutils.widght.StrokeCircularImageView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class GetYQCodeAdapter extends RecyclerView.Adapter<GetYQCodeAdapter.GetYQCodeHolder> {
    /**
     * The adapter owns this list, and getList hands out the live reference, so callers that read
     * items by position see exactly what is displayed.
     */
    private List<GetIcodeResult.DataBean.ListBean> list;
    private Context context;
    private OnClickListener onClickListener;
    public void setOnClickListener(OnClickListener onClickListener){

        this.onClickListener = onClickListener;
    }
    public GetYQCodeAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    public List<GetIcodeResult.DataBean.ListBean> getList() {
        return list;
    }

    /**
     * New items are appended, not swapped in, so calling this twice shows both batches;
     * notifyDataSetChanged then redraws every row.
     */
    public void addData(List<GetIcodeResult.DataBean.ListBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }
    @Override
    public GetYQCodeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_getyaoqingma,parent,false);
        return new GetYQCodeHolder(view);
    }

    @Override
    public void onBindViewHolder(GetYQCodeHolder holder, int position) {
        GetIcodeResult.DataBean.ListBean bean = list.get(position);
        Glide.with(context).load(bean.getShop_img()).into(holder.ivTouxiang);
        holder.tvContent.setText("主营："+bean.getShop_main());
        // The raw distance is divided by 1000 and shown with two decimals and at least one integer
        // digit, e.g. 2500 gives "2.50km" and 350 gives "0.35km".
        DecimalFormat df   = new DecimalFormat("#0.00");
        String juli = df.format(bean.getJuli() / 1000.0);
        holder.tvJuli.setText(juli+"km");
        holder.tvName.setText(bean.getShop_name());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class GetYQCodeHolder extends RecyclerView.ViewHolder{

        StrokeCircularImageView ivTouxiang;
        TextView tvName,tvJuli,tvContent,yaoqingma;
        public GetYQCodeHolder(View itemView) {
            super(itemView);
            ivTouxiang = (StrokeCircularImageView) itemView.findViewById(R.id.iv_touxiang);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvJuli = (TextView) itemView.findViewById(R.id.tv_juli);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
            yaoqingma = (TextView) itemView.findViewById(R.id.yaoqingma);
            // The listener is called without a null check, so setOnClickListener must run before
            // any row can be tapped.
            yaoqingma.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The index reported is the holder's adapter position minus one.
                    onClickListener.onClick(getAdapterPosition()-1);
                }
            });
        }
    }
}
