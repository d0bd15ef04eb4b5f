/*
 * Adapter for a RecyclerView that shows each entry as one text label. The label is the entry's
 * name, with the number of its selected sub-items appended when at least one is selected. A tap on
 * a label passes the row's current adapter position to the OnClickListener given through
 * setOnClickListener. The caller then uses refresh, getSelect or setNewData with that position to
 * read or change selection state, and each change redraws the whole list.
 */
package com.obveren.muqian.views.activitys.release;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obveren.muqian.R;
import com.obveren.muqian.domain.result.ShopPinDaoResult;
import com.obveren.muqian.utils.OnClickListener;

import java.util.ArrayList;
import java.util.List;

public class RelestPinDaoAdapter extends RecyclerView.Adapter<RelestPinDaoAdapter.RelestPinDaoHolder> {
    private Context context;
    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    private List<ShopPinDaoResult.DataBean.ListBean> list;


    public RelestPinDaoAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * Inverts the entry's own select flag, so false becomes true and true becomes false; getSelect
     * reads this same flag back.
     */
    public void refresh(int postion){
        ShopPinDaoResult.DataBean.ListBean listBean = list.get(postion);
        if (listBean.isSelect()){
            listBean.setSelect(false);
        }else {
            listBean.setSelect(true);
        }
        // Writes the same object back into its slot; notifyDataSetChanged then rebinds every
        // visible row, not just this one.
        list.set(postion,listBean);
        notifyDataSetChanged();
    }
    public boolean getSelect(int postion){
        ShopPinDaoResult.DataBean.ListBean listBean = list.get(postion);
        return listBean.isSelect();
    }
    /**
     * Returns the adapter's live list, so changes made through it are not shown until a notify
     * call.
     */
    public List<ShopPinDaoResult.DataBean.ListBean> getList() {
        return list;
    }

    /**
     * Nothing is notified here; the RecyclerView keeps showing old rows until a later notify, such
     * as the one in addData.
     */
    public void clear() {
        list.clear();
    }

    public void addData(List<ShopPinDaoResult.DataBean.ListBean> mList) {
        list.addAll(mList);
        notifyDataSetChanged();
    }

    /**
     * Sets every sub-item flag of the entry to false, so its label drops back to the bare name;
     * the entry's own flag is left as it was.
     */
    public void setNewData(int postion) {
        ShopPinDaoResult.DataBean.ListBean listBean = list.get(postion);
        List<ShopPinDaoResult.DataBean.ListBean.AllBean> all = listBean.getAll();
        for (int i = 0; i < all.size(); i++) {
            ShopPinDaoResult.DataBean.ListBean.AllBean allBean = all.get(i);
            allBean.setSelect(false);
            all.set(i, allBean);
        }
        listBean.setAll(all);
        list.set(postion,listBean);
        notifyDataSetChanged();
    }

    @Override
    public RelestPinDaoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the layout_* attributes on the item layout's root are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.item_releastpindao, null);
        RelestPinDaoHolder holder = new RelestPinDaoHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RelestPinDaoHolder holder, int position) {
        // Counts the selected sub-items; getAll must not return null. For example, name "A" with 2
        // of 5 sub-items selected shows "A2", and with none selected shows "A".
        int count = 0;
        ShopPinDaoResult.DataBean.ListBean listBean = list.get(position);
        List<ShopPinDaoResult.DataBean.ListBean.AllBean> all = listBean.getAll();
        for (int i = 0; i < all.size(); i++) {
            if (all.get(i).isSelect()) {
                count++;
            }
        }
        if (count == 0) {
            holder.btn_pindaoname.setText(listBean.getName());
        } else {
            holder.btn_pindaoname.setText(listBean.getName() + count);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class RelestPinDaoHolder extends RecyclerView.ViewHolder {
        TextView btn_pindaoname;

        public RelestPinDaoHolder(View itemView) {
            super(itemView);
            btn_pindaoname = (TextView) itemView.findViewById(R.id.btn_pindaoname);
            btn_pindaoname.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition gives the row's position at the time of the tap; the
                    // listener must already be set, or this call throws.
                    onClickListener.onClick(getAdapterPosition());
                }
            });
        }
    }
}
