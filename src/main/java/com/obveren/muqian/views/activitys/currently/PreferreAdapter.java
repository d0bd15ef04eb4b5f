/*
 * RecyclerView adapter that inflates item_preferre rows over a list of strings. The owner fills
 * the list with addData or empties it with clear, and both refresh the whole list. Each holder
 * finds its avatar, text and follow views once when it is created. A tap on the follow view passes
 * the row's current adapter position to the OnClickListener set through setOnClickListener.
 */
package com.obveren.muqian.views.activitys.currently;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obveren.muqian.R;
import com.obveren.muqian.utils.OnClickListener;
import com.obveren.myutils.widght.StrokeCircularImageView;

import java.util.ArrayList;
import java.util.List;

public class PreferreAdapter extends RecyclerView.Adapter<PreferreAdapter.PreferreHolder> {

    private Context context;

    /**
     * Created empty in the constructor and only changed by addData and clear, so getItemCount
     * starts at 0.
     */
    private List<String> list;

    /**
     * Held until replaced; every holder reads it at click time, not at creation, so setting it
     * after rows exist still takes effect.
     */
    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public PreferreAdapter(Context context) {
        this.context = context;
        list=new ArrayList<>();
    }

    /**
     * Appends rather than replaces, so duplicates are kept; adding ["a"] twice gives two rows.
     */
    public void addData(List<String> list){
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Together with addData this allows a reset-then-fill refresh; notifyDataSetChanged rebinds
     * every visible row.
     */
    public void clear(){
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public PreferreHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // passed only so layout params resolve.
        View view= LayoutInflater.from(context).inflate(R.layout.item_preferre,parent,false);
        return new PreferreHolder(view);
    }

    @Override
    public void onBindViewHolder(PreferreHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * An inner class rather than a static one, so it can reach the adapter's onClickListener.
     */
    class PreferreHolder extends RecyclerView.ViewHolder{

        StrokeCircularImageView ivTouxiang;
       TextView tvName ;
        TextView tvJuli ;
        TextView tvContent;
        LinearLayout btnGuanzhu ;


        public PreferreHolder(View itemView) {
            super(itemView);

            ivTouxiang= (StrokeCircularImageView) itemView.findViewById(R.id.iv_touxiang);
            tvName= (TextView) itemView.findViewById(R.id.tv_name);
            tvJuli= (TextView) itemView.findViewById(R.id.tv_juli);
            tvContent= (TextView) itemView.findViewById(R.id.tv_content);
            btnGuanzhu= (LinearLayout) itemView.findViewById(R.id.btn_guanzhu);
            btnGuanzhu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition reports the row's position at the moment of the click,
                    // and RecyclerView returns NO_POSITION (-1) while a data change is awaiting
                    // layout.
                    onClickListener.onClick(getAdapterPosition());
                }
            });
        }
    }
}
