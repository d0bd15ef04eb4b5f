/*
 * Shows search results as up to three stacked sections, one for each non-empty group of a ListBean
 * (shen, atten, tui), each with its own nested list. The outer adapter works out its count and
 * which group each position shows purely from which of the three lists are empty. The look_gengduo
 * click repeats that same mapping to send a matching "type" to SearchResultTwoActivity. The nested
 * SearchResultItemAdapter shows up to two shen entries and turns taps on an entry, its avatar or
 * its tv_jubao text into detail, user-profile and JubaoActivity launches, all reading the one
 * ListBean handed down by the outer adapter.
 */
package com.obveren.muqian.views.activitys.currently;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hellosliu.easyrecyclerview.EasyRecylerView;
import com.tumblr.remember.Remember;
import com.obveren.muqian.R;
import com.obveren.muqian.domain.result.SearchResult;
import com.obveren.muqian.utils.OnClickListener;
import com.obveren.muqian.views.activitys.me.UserInfoActivity;
import com.obveren.myutils.tool.DateUtil;
import com.obveren.myutils.widght.StrokeCircularImageView;

import java.util.List;

/**
 * Each row is one section, holding a title and a nested EasyRecylerView; context is used for
 * inflating, loading images and starting activities.
 */
public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.SearchResultHolder> {
    private Context context;
    /**
     * Every count, bind and click decision queries this one object's three lists. getAtten(),
     * getShen() and getTui() must therefore return non-null lists, because size() is called on
     * each of them without any check.
     */
    private SearchResult.DataBean.ListBean list;

    public SearchResultAdapter(Context context, SearchResult.DataBean.ListBean list) {
        this.context = context;
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public SearchResultHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row take its layout params from the
        // RecyclerView while the RecyclerView itself does the attaching.
        View view = LayoutInflater.from(context).inflate(R.layout.item_searchresult, parent, false);
        SearchResultHolder holder = new SearchResultHolder(view);
        return holder;
    }

    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    // One section per non-empty group, in the order shen, atten, tui; the last section hides its spacer.
    @Override
    public void onBindViewHolder(SearchResultHolder holder, int position) {
        // Holders are recycled, so a row that last held the final section would otherwise keep its
        // spacer hidden; resetting it here leaves only the current last section hiding it.
        holder.spaceView.setVisibility(View.VISIBLE);
        // The branches mirror getItemCount's case split. For example, atten empty, shen with 3 and
        // tui with 5 falls to the fifth branch: count 2, position 0 gets shen and position 1 gets
        // tui with its spacer gone.
        if (list.getAtten().size() != 0 && list.getShen().size() == 0 && list.getTui().size() == 0) {
            if (position==0){
                guan(holder);
                holder.spaceView.setVisibility(View.GONE);
            }
        } else if (list.getAtten().size() == 0 && list.getShen().size() != 0 && list.getTui().size() == 0) {
            if (position == 0) {
                shen(holder);
                holder.spaceView.setVisibility(View.GONE);
            }
        } else if (list.getAtten().size() == 0 && list.getShen().size() == 0 && list.getTui().size() != 0) {
            if (position == 0) {
                tui(holder);
                holder.spaceView.setVisibility(View.GONE);
            }
        } else if (list.getAtten().size() != 0 && list.getShen().size() != 0 && list.getTui().size() == 0) {
            if (position == 0) {
                shen(holder);
            } else if (position==1){
                guan(holder);
                holder.spaceView.setVisibility(View.GONE);
            }
        } else if (list.getAtten().size() == 0 && list.getShen().size() != 0 && list.getTui().size() != 0) {
            if (position == 0) {
                shen(holder);
            } else if (position == 1){
                tui(holder);
                holder.spaceView.setVisibility(View.GONE);
            }
        } else if (list.getAtten().size() != 0 && list.getShen().size() == 0 && list.getTui().size() != 0) {
            if (position == 0) {
                guan(holder);
            } else if (position == 1){
                tui(holder);
                holder.spaceView.setVisibility(View.GONE);
            }
        } else {
            // Only all three groups being non-empty reaches this branch during binding, since with
            // all three empty getItemCount returns 0 and nothing is bound.
            if (position == 0) {
                shen(holder);
            } else  if (position == 1){
                guan(holder);
            }else  if (position == 2){
                tui(holder);
                holder.spaceView.setVisibility(View.GONE);
            }

        }
    }

    /**
     * The int passed to each nested adapter (1, 2, 3) is the same group code that the look_gengduo
     * click sends as "type".
     */
    private void tui(SearchResultHolder holder) {
        holder.tvTitle.setText("推广");
        // A fresh layout manager and a new nested adapter are set on every bind, so a recycled
        // holder never shows the rows of the section it held before.
        holder.mEasyRecylerView.setLayoutManager(new LinearLayoutManager(context));
        SearchResultItemAdapter3 adapter = new SearchResultItemAdapter3(context, 3, list);
        holder.mEasyRecylerView.setAdapter(adapter);
    }

    /**
     * Builds the atten section using the nested adapter that takes code 2.
     */
    private void guan(SearchResultHolder holder) {
        holder.tvTitle.setText("关注");
        holder.mEasyRecylerView.setLayoutManager(new LinearLayoutManager(context));
        SearchResultItemAdapter2 adapter = new SearchResultItemAdapter2(context, 2, list);
        holder.mEasyRecylerView.setAdapter(adapter);
    }

    /**
     * Builds the shen section from the SearchResultItemAdapter in this file, which lists at most
     * two shen entries.
     */
    private void shen(SearchResultHolder holder) {
        holder.tvTitle.setText("身边事");
        holder.mEasyRecylerView.setLayoutManager(new LinearLayoutManager(context));
        SearchResultItemAdapter adapter = new SearchResultItemAdapter(context, 1, list);
        holder.mEasyRecylerView.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        // Counts the non-empty groups, giving 0 to 3; for example atten 4, shen 0, tui 1 gives 2.
        // onBindViewHolder and the look_gengduo click depend on this same split, so a change here
        // must be matched in both or positions map to the wrong group.
        int count = 0;
        if (list.getAtten().size() == 0 && list.getShen().size() == 0 && list.getTui().size() == 0) {
            count = 0;
        } else if (list.getAtten().size() != 0 && list.getShen().size() == 0 && list.getTui().size() == 0) {
            count = 1;
        } else if (list.getAtten().size() == 0 && list.getShen().size() != 0 && list.getTui().size() == 0) {
            count = 1;
        } else if (list.getAtten().size() == 0 && list.getShen().size() == 0 && list.getTui().size() != 0) {
            count = 1;
        } else if (list.getAtten().size() != 0 && list.getShen().size() != 0 && list.getTui().size() == 0) {
            count = 2;
        } else if (list.getAtten().size() == 0 && list.getShen().size() != 0 && list.getTui().size() != 0) {
            count = 2;
        } else if (list.getAtten().size() != 0 && list.getShen().size() == 0 && list.getTui().size() != 0) {
            count = 2;
        } else {
            // Reached only when all three groups are non-empty, because the all-empty case is
            // caught first.
            count = 3;
        }
        return count;
    }

    /**
     * Caches one section row's views and wires its look_gengduo text to open the full result list
     * for whichever group the row shows.
     */
    class SearchResultHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        EasyRecylerView mEasyRecylerView;
        TextView lookGengduo;
        View spaceView;

        public SearchResultHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            mEasyRecylerView = (EasyRecylerView) itemView.findViewById(R.id.mEasyRecylerView);
            lookGengduo = (TextView) itemView.findViewById(R.id.look_gengduo);
            spaceView =  itemView.findViewById(R.id.space_view);

            // "type": 1 = shen, 2 = atten, 3 = tui, matching the section shown at this position
            lookGengduo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, SearchResultTwoActivity.class);
                    // This flag lets startActivity succeed even when context is not an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The group is decided from the list and getAdapterPosition() at click time,
                    // not at bind time, so it follows whatever the row currently shows.
                    if (list.getAtten().size() != 0 && list.getShen().size() == 0 && list.getTui().size() == 0) {
                        intent.putExtra("type", "2");
                    } else if (list.getAtten().size() == 0 && list.getShen().size() != 0 && list.getTui().size() == 0) {
                        intent.putExtra("type", "1");
                    } else if (list.getAtten().size() == 0 && list.getShen().size() == 0 && list.getTui().size() != 0) {
                        intent.putExtra("type", "3");
                    } else if (list.getAtten().size() != 0 && list.getShen().size() != 0 && list.getTui().size() == 0) {
                        if (getAdapterPosition() == 0) {
                            intent.putExtra("type", "1");
                        } else if (getAdapterPosition() == 1) {
                            intent.putExtra("type", "2");
                        }
                    } else if (list.getAtten().size() == 0 && list.getShen().size() != 0 && list.getTui().size() != 0) {
                        if (getAdapterPosition() == 0) {
                            intent.putExtra("type", "1");
                        } else if (getAdapterPosition() == 1) {
                            intent.putExtra("type", "3");
                        }
                    } else if (list.getAtten().size() != 0 && list.getShen().size() == 0 && list.getTui().size() != 0) {
                        if (getAdapterPosition() == 0) {
                            intent.putExtra("type", "2");
                        } else if (getAdapterPosition() == 1) {
                            intent.putExtra("type", "3");
                        }
                    } else {
                        // With all three groups present, position 0 maps to "1", position 1 to "2"
                        // and any other position to "3".
                        if (getAdapterPosition() == 0) {
                            intent.putExtra("type", "1");
                        } else if (getAdapterPosition() == 1) {
                            intent.putExtra("type", "2");
                        } else {
                            intent.putExtra("type", "3");
                        }
                    }

                    context.startActivity(intent);
                }
            });
        }
    }

    /**
     * Lists the shen entries of the shared ListBean, each row showing author, avatar, distance,
     * age and content, plus a tv_jubao label for entries not written by the stored rongid.
     */
    class SearchResultItemAdapter extends RecyclerView.Adapter<SearchResultItemAdapter.SearchResultItemHolder> {
        private Context context;
        private SearchResult.DataBean.ListBean list;
        private int type;

        public SearchResultItemAdapter(Context context, int type, SearchResult.DataBean.ListBean list) {
            this.context = context;
            this.type = type;
            this.list = list;
            notifyDataSetChanged();
        }

        @Override
        public SearchResultItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Rows are inflated from item_searchresultitem; the click listeners are attached once
            // per holder in its constructor, not on each bind.
            View view = LayoutInflater.from(context).inflate(R.layout.item_searchresultitem, parent, false);
            SearchResultItemHolder holder = new SearchResultItemHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(SearchResultItemHolder holder, int position) {
            List<SearchResult.DataBean.ListBean.ShenBean> shen = this.list.getShen();
            // The distance value is shown with a "km" suffix appended.
            holder.tvJuli.setText(shen.get(position).getJuli() + "km");
            // Appending "000" to create_time before parsing multiplies it by 1000, turning seconds
            // into milliseconds; for example "1500000000" becomes 1500000000000. Parsing throws if
            // create_time is not numeric.
            String time = DateUtil.twoDateDistance(Long.parseLong(shen.get(position).getCreate_time() + "000"));
            holder.tvTime.setText(time);

            // With no user, only distance and time are updated, and the name, avatar, content and
            // tv_jubao keep whatever the recycled row showed last.
            if (shen.get(position).getUser() != null) {

                holder.tvName.setText(shen.get(position).getUser().getName());
                Glide.with(context)
                        .load(shen.get(position).getUser().getAvatar()).into(holder.ivTouxiang);
                holder.tv_content.setText(shen.get(position).getContent());

                // Remember returns "" when no rongid is stored. Visibility is set in both
                // branches, so a recycled row never carries over the previous entry's state.
                String rongId = Remember.getString("rongid", "");
                if (rongId.equals(shen.get(position).getUser().getId())) {
                    holder.tvJubao.setVisibility(View.GONE);
                } else {
                    holder.tvJubao.setVisibility(View.VISIBLE);
                    holder.tvJubao.setText("举报");
                }
            }
        }

        @Override
        public int getItemCount() {
            int count = 0;
            // Caps the section at two entries: 5 shen entries give 2, 1 gives 1, and 0 gives 0.
            if (list.getShen().size() <= 2) {
                count = list.getShen().size();
            } else {
                count = 2;
            }
            return count;
        }


        /**
         * Looks up the row views once. Each listener resolves its entry from getAdapterPosition()
         * when clicked, so it stays correct after the holder is rebound to another position.
         */
        class SearchResultItemHolder extends RecyclerView.ViewHolder {
            StrokeCircularImageView ivTouxiang;
            TextView tvName;
            TextView tvJuli;
            TextView tvTime;
            TextView tvJubao;
            ImageView iv_status;
            ImageView iv_shenfen;
            TextView tvQuanwen;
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
                ll_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // A getType() of "1" opens VideoDetailsActivity and any other value opens
                        // PostDetailsActivity. equals is called on getType(), so it must not be
                        // null.
                        if (list.getShen().get(getAdapterPosition()).getType().equals("1")) {
                            Intent intent = new Intent(context, VideoDetailsActivity.class);
                            intent.putExtra("id", list.getShen().get(getAdapterPosition()).getId());
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // Both branches pass the item id and add the "type" extra only when
                            // the stored rongid equals this item's author (getUserid()).
                            String rongid = Remember.getString("rongid", "");
                            if (rongid.equals(list.getShen().get(getAdapterPosition()).getUserid())) {
                                intent.putExtra("type", "meFSDFA");
                            }
                            context.startActivity(intent);
                        } else {
                            Intent intent = new Intent(context, PostDetailsActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("id", list.getShen().get(getAdapterPosition()).getId());

                            // The comparison uses getUserid() on the entry, while the tv_jubao
                            // check in onBindViewHolder uses getUser().getId().
                            String rongid = Remember.getString("rongid", "");
                            if (rongid.equals(list.getShen().get(getAdapterPosition()).getUserid())) {
                                intent.putExtra("type", "meFSDFA");
                            }
                            context.startActivity(intent);
                        }
                    }
                });


                // Tapping the avatar opens UserInfoActivity with the entry's userid. The username
                // extra is added only when a user object is present, because getUser() may be
                // null.
                ivTouxiang.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, UserInfoActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("userid", list.getShen().get(getAdapterPosition()).getUserid());
                        if (list.getShen().get(getAdapterPosition()).getUser() != null) {
                            intent.putExtra("username", list.getShen().get(getAdapterPosition()).getUser().getName());
                        }
                        context.startActivity(intent);
                    }
                });

                // The report screen gets the entry id as "qid" and a fixed "type" of "1", the same
                // code this adapter's constructor receives for the shen group.
                tvJubao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, JubaoActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("qid", list.getShen().get(getAdapterPosition()).getId());
                        intent.putExtra("type", "1");
                        context.startActivity(intent);
                    }
                });
            }
        }
    }
}
