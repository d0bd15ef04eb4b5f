/*
 * Displays channel beans as rows showing the title and a selected or unselected circle icon. A row
 * tap reports its adapter position to the listener set by the owner, which in
 * PutInPerimeterActivity calls refish to flip that bean's select flag and redraw.
 */
package com.obveren.muqian.views.activitys.release;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obveren.muqian.R;
import com.obveren.muqian.domain.result.ShopPinDaoResult;
import com.obveren.muqian.utils.OnClickListener;

import java.util.ArrayList;
import java.util.List;

public class PutInPerimeterAdapter extends RecyclerView.Adapter<PutInPerimeterAdapter.PutInPerimeterHolder>  {
    private Context context;
    private OnClickListener onClickListener;

    /**
     * Must be set before any row is tapped, since each holder calls it directly.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    private List<ShopPinDaoResult.DataBean.ListBean.AllBean> list ;
    public PutInPerimeterAdapter(Context context) {
        this.context = context;
        // Starts empty; addData appends, so calling it twice with the same list would duplicate
        // rows.
        this.list = new ArrayList<>();
    }
    public void addData(List<ShopPinDaoResult.DataBean.ListBean.AllBean> list){
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Returns the live backing list, not a copy, so callers see the current select flags.
     */
    public List<ShopPinDaoResult.DataBean.ListBean.AllBean> getList() {
        return list;
    }

    public void refish(int position){

        // Flips the flag on the bean itself; set writes back the same object, and
        // notifyDataSetChanged rebinds every row so the icon updates.
        ShopPinDaoResult.DataBean.ListBean.AllBean bean = list.get(position);
        if (bean.isSelect()){
            bean.setSelect(false);
        }else {
            bean.setSelect(true);
        }
        list.set(position,bean);
        notifyDataSetChanged();

    }
    @Override
    public PutInPerimeterHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_pindao, parent, false);
        return new PutInPerimeterHolder(view);
    }

    @Override
    public void onBindViewHolder(PutInPerimeterHolder holder, int position) {
        holder.tv_cityname.setText(list.get(position).getTitle());
        boolean selected = list.get(position).isSelect();
        // The icon follows the bean's flag on every bind, so recycled holders never keep a stale
        // image.
        if (selected){
            holder.ivquan.setImageResource(R.mipmap.choice3x);

        }else {
            holder.ivquan.setImageResource(R.mipmap.choice_n3x);
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

     class PutInPerimeterHolder extends RecyclerView.ViewHolder{
         TextView tv_cityname;
         ImageView ivquan;
         LinearLayout ll_item;
        public PutInPerimeterHolder(View itemView) {
            super(itemView);
            tv_cityname = (TextView) itemView.findViewById(R.id.tv_cityname);
            ivquan = (ImageView) itemView.findViewById(R.id.iv_quanquan);
            ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item);
            ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition gives the row's current position at tap time.
                    onClickListener.onClick(getAdapterPosition());

                }
            });
        }
    }
}
