/*
 * Shows a growing list of entries in a RecyclerView, each row showing a name, an amount formatted
 * to two decimals and a start-to-end time range. Callers append pages with addData or empty the
 * list with clear, and both rebind every row. A tap on a row's container passes the row's adapter
 * position to the listener given through setOnClickListener, so that listener must be set before
 * rows can be tapped.
 */
package com.obveren.muqian.views.activitys.me;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obveren.muqian.R;
import com.obveren.muqian.domain.result.QuXianDaiLiResult;
import com.obveren.muqian.utils.OnClickListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class DistrictandCountyAdapter extends RecyclerView.Adapter<DistrictandCountyAdapter.DistrictandCountyHolder> {
    private Context context;
    /**
     * Created empty in the constructor, so it is never null; getList hands out this same live
     * list, and changes made through it do not notify the view.
     */
    private List<QuXianDaiLiResult.DataBean.ListBean> list;

    private OnClickListener onClickListener;
    public void setOnClickListener(OnClickListener onClickListener){
        this.onClickListener = onClickListener;
    }
    public DistrictandCountyAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    public List<QuXianDaiLiResult.DataBean.ListBean> getList(){
        return list;
    }

    /**
     * Appends to the rows already held rather than replacing them, then rebinds all rows.
     */
    public void addData(List<QuXianDaiLiResult.DataBean.ListBean> list){
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void clear(){
        list.clear();
        notifyDataSetChanged();
    }
    @Override
    public DistrictandCountyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_districtandcounty, parent, false);
        return new DistrictandCountyHolder(view);
    }

    @Override
    public void onBindViewHolder(DistrictandCountyHolder holder, int position) {
        QuXianDaiLiResult.DataBean.ListBean bean = list.get(position);
        holder.tv_name.setText(bean.getName());
       // The money text is parsed as a double and shown with at least one integer digit and
       // exactly two decimals, e.g. "5" gives "5.00" and "3.456" gives "3.46"; text that is not a
       // number makes parseDouble throw NumberFormatException.
       String tprice =  new DecimalFormat("#0.00").format(Double.parseDouble(bean.getMoney()));
        holder.tv_price.setText(tprice);
        // Start and end times are joined with "至", e.g. "09:00" and "18:00" give "09:00至18:00".
        holder.tv_date.setText(bean.getS_time() + "至" + bean.getE_time());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class DistrictandCountyHolder extends RecyclerView.ViewHolder {
        TextView tv_price, tv_name, tv_date;
       LinearLayout ll_item;
        public DistrictandCountyHolder(View itemView) {
            super(itemView);
            ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item);
            tv_price = (TextView) itemView.findViewById(R.id.tv_price);
            tv_name = (TextView) itemView.findViewById(R.id.tv_city);
            tv_date = (TextView) itemView.findViewById(R.id.tv_date);

            ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition reads the row's current position at tap time, so a holder
                    // reused for another row reports the right index; it returns
                    // RecyclerView.NO_POSITION (-1) while the row is not placed.
                    onClickListener.onClick(getAdapterPosition());
                }
            });

        }

    }


}
