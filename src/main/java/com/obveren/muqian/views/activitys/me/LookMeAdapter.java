/*
 * Shows a list of entries, each with an avatar, a name, a creation time and a distance, and opens
 * UserInfoActivity for the tapped row. Rows are appended with addData or emptied with clear, and
 * both refresh the whole list. Holders are built in onCreateViewHolder and filled in
 * onBindViewHolder from the shared list, and each holder's click handler reads that same list to
 * pick the user id and name it passes on.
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
import com.obveren.muqian.R;
import com.obveren.muqian.domain.result.LookMeResult;
import com.obveren.myutils.widght.StrokeCircularImageView;

import java.util.ArrayList;
import java.util.List;

public class LookMeAdapter extends RecyclerView.Adapter<LookMeAdapter.LookMeHolder> {
    private Context context;
    /**
     * Backing rows, changed only through addData and clear, so getItemCount stays zero until the
     * first addData.
     */
    private List<LookMeResult.DataBean.ListBean> list;
    public LookMeAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }


    /**
     * Appends rather than replaces, so passing the next page keeps earlier rows;
     * notifyDataSetChanged then rebinds every visible row.
     */
    public void addData(List<LookMeResult.DataBean.ListBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }
    public void clear() {
        this.list.clear();
        notifyDataSetChanged();
    }
    @Override
    public LookMeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_lookme, parent, false);
        return new LookMeHolder(view);
    }

    @Override
    public void onBindViewHolder(LookMeHolder holder, int position) {
        LookMeResult.DataBean.ListBean bean = list.get(position);
        Glide.with(context).load(bean.getInfo().getAvatar()).into(holder.ivTouxiang);
        Glide.with(context).load(bean.getInfo().getAvatar()).into(holder.ivTouxiang);
        holder.tvCanyinname.setText(bean.getInfo().getName());
        holder.tvDate.setText(bean.getCreate_time());
        // The distance value's string form is shown with "km" appended directly, with no space or
        // rounding.
        holder.tvJuli.setText(bean.getJuli() + "km");
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class LookMeHolder extends RecyclerView.ViewHolder {
        StrokeCircularImageView ivTouxiang;
        TextView tvCanyinname,tvJuli;
        TextView tvDate;
        LinearLayout ll_item;
        public LookMeHolder(View itemView) {
            super(itemView);
            ivTouxiang = (StrokeCircularImageView) itemView.findViewById(R.id.iv_touxiang);
            tvCanyinname = (TextView) itemView.findViewById(R.id.tv_canyinname);
            tvJuli = (TextView) itemView.findViewById(R.id.tv_juli);
            tvDate = (TextView) itemView.findViewById(R.id.tv_date);
            ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item);
          // The listener is set once per holder, so it reads the holder's adapter position at
          // click time rather than the position the holder was created for.
          ll_item.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                  // The entry's user id and name travel as the "userid" and "username" extras.
                  Intent intent = new Intent(context, UserInfoActivity.class);
                  intent.putExtra("userid", list.get(getAdapterPosition()-1).getInfo().getId());
                  intent.putExtra("username", list.get(getAdapterPosition()-1).getInfo().getName());
                  context.startActivity(intent);
              }
          });
        }
    }
}
