/*
 * RecyclerView adapter showing one city name per row; a click reports the row's data index
 * together with the adapter's current list to the OnClickListener.
 */
package com.obveren.myutils.indexbar.cityindex;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obveren.myutils.R;

import java.util.List;

/**
 * 城市列表适配器，每行显示城市名
 */
public class CityAdapter extends RecyclerView.Adapter<CityAdapter.ViewHolder> {

    private LayoutInflater mInflater;
    /**
     * The list object the caller passed, not a copy; when the caller changes or sorts it,
     * notifyDataSetChanged must follow.
     */
    private List<CityBean> mDatas;
    private OnClickListener onClickListener;

    public CityAdapter(Context context, List<CityBean> datas) {
        this.mInflater = LayoutInflater.from(context);
        this.mDatas = datas;
    }

    /**
     * 替换数据并刷新
     */
    public void setDatas(List<CityBean> datas) {
        this.mDatas = datas;
        notifyDataSetChanged();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_city_index, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Stored at bind time and read by the click handler, so it stays correct only while rows
        // are rebound after data changes.
        holder.dataPosition = position;
        holder.tvCity.setText(mDatas.get(position).getCity());
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * Non-static so the click handler reads the adapter's listener and list at click time; a
     * listener set after rows exist still works.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvCity;
        /**
         * 本行在数据列表中的下标（外层 RecyclerView 若另加头部，不影响此值）
         */
        int dataPosition;

        ViewHolder(View itemView) {
            super(itemView);
            tvCity = (TextView) itemView.findViewById(R.id.tv_city_name);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 回调点击行在数据中的下标和数据列表
                    if (onClickListener != null) {
                        onClickListener.onClick(dataPosition, mDatas);
                    }
                }
            });
        }
    }

    /**
     * 城市点击回调
     */
    public interface OnClickListener {
        void onClick(int position, List<CityBean> datas);
    }
}
