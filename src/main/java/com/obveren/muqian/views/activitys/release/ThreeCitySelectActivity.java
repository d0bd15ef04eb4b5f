/*
 * Lets the user pick districts from a three-level tree parsed from a bundled JSON string:
 * top-level entries, their cities and each city's areas. Three nested RecyclerView adapters show
 * the levels. Each bind of an upper row builds a new adapter for the level below and fills it with
 * that row's child beans, so every level works on the same bean objects held in the activity's
 * list. On the upper two levels a bean's selected flag means expanded, on areas it means chosen,
 * and isquanxuan is the select-all flag that is kept in step as checks change. Every check change
 * posts a ThreeCityMsg, onEvent redraws the tree and rebuilds xianlist from the chosen areas, and
 * the OK button posts that list in an OnThreeCityMsg and closes the screen.
 */
package com.obveren.muqian.views.activitys.release;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.GsonBuilder;
import com.hellosliu.easyrecyclerview.EasyRecylerView;
import com.obveren.muqian.R;
import com.obveren.muqian.domain.event.OnThreeCityMsg;
import com.obveren.muqian.domain.event.ThreeCityMsg;
import com.obveren.muqian.domain.result.CityListResult;
import com.obveren.muqian.utils.OnClickListener;
import com.obveren.myutils.base.custom.CustomBaseActivity;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class ThreeCitySelectActivity extends CustomBaseActivity {
    /**
     * The three views below are filled by ButterKnife.bind in initViews, so they are null before
     * that call.
     */
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.mEasyRecylerView)
    EasyRecylerView mEasyRecylerView;
    @BindView(R.id.tv_ok)
    TextView tv_ok;
    /**
     * Parsed tree that all three adapters read and write. It is null until initCityData runs, and
     * the outer adapter has no list of its own, so it reads this field directly.
     */
    private List<CityListResult.DataBean> list;
    private ThreeCitySelectOneAdapter adapter;
    /**
     * Adcodes of the chosen areas. onEvent rebuilds it after every check change, and the OK button
     * sends it.
     */
    private List<String> xianlist = new ArrayList<>();

    /**
     * Layout resource for this screen; it must contain the views bound above and the back icon
     * handled by onClick.
     */
    @Override
    protected int setLayoutId() {
        return R.layout.activity_threecityselect;
    }

    @Override
    public void initVariables() {

    }

    @Override
    public void initViews() {
        // Binding must come first, because the next lines use toolbarTitle, mEasyRecylerView and
        // tv_ok.
        ButterKnife.bind(this);
        // Registers onEvent for ThreeCityMsg. The matching unregister is in onDestroy, so events
        // stop once the screen is gone.
        EventBus.getDefault().register(this);
        toolbarTitle.setText("城市选择");
        // Must run before the adapter is attached, since getItemCount and onBindViewHolder call
        // list.size() and list.get and would hit a null list.
        initCityData();
        adapter = new ThreeCitySelectOneAdapter(this);
        mEasyRecylerView.setLayoutManager(new LinearLayoutManager(this));
        mEasyRecylerView.setAdapter(adapter);
        mEasyRecylerView.setNestedScrollingEnabled(false);
        // A tap on a top-level row toggles that entry's expanded flag, which shows or hides its
        // city list on the next bind.
        adapter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(int position) {
                adapter.upData(position);
            }
        });

     tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // xianlist is only filled by onEvent, so it stays empty until at least one area
                // has been checked and a ThreeCityMsg has arrived.
                if (xianlist.size()==0){
                    showToast("请选择投放区县");
                }else {
                    // Hands the collected adcodes to whatever subscribes to OnThreeCityMsg, then
                    // closes the screen.
                    EventBus.getDefault().post(new OnThreeCityMsg(xianlist));
                    finish();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews, so no ThreeCityMsg reaches this activity
        // after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    // Refreshes the list and collects the adcodes of all selected districts
    @Subscribe
    public void onEvent(ThreeCityMsg msg) {
        // Redraws every row so the nested adapters are rebuilt with the current flags. Clearing
        // xianlist next keeps codes from an earlier pass from piling up as duplicates.
        adapter.refish();
        xianlist.clear();
        // Walks every entry, city and area, not just the visible ones. For example, if two areas
        // with adcodes A and B are chosen, xianlist becomes "A," and "B,", each code carrying its
        // own trailing comma.
        for (int i = 0; i < list.size(); i++) {
            List<CityListResult.DataBean.CityBean> city = list.get(i).getCity();
            for (int j = 0; j < city.size(); j++) {
                List<CityListResult.DataBean.CityBean.AreaBean> area = city.get(j).getArea();
                for (int k = 0; k < area.size(); k++) {
                    CityListResult.DataBean.CityBean.AreaBean areaBean = area.get(k);
                    if (areaBean.isSelected()){
                        xianlist.add(areaBean.getAdcode()+",");
                    }
                }
            }
        }
    }

    /**
     * The back icon closes the screen without posting anything, so any checks made here are
     * dropped.
     */
    @OnClick(R.id.iv_fan)
    public void onClick() {
        finish();
    }

    /**
     * Builds the whole tree from one JSON string resource. If the string does not parse, fromJson
     * fails here and the screen cannot start.
     */
    private void initCityData() {
        String cityJson = getResources().getString(R.string.citythreelist);
        CityListResult result = new GsonBuilder().serializeNulls().create().fromJson(cityJson, CityListResult.class);
        list = result.getData();
    }

    /**
     * Adapter for top-level entries. Its list field is the activity's list, because it declares
     * none of its own.
     */
    class ThreeCitySelectOneAdapter extends RecyclerView.Adapter<ThreeCitySelectOneAdapter.Holder> {
        private Context context;
        private OnClickListener onClickListener;

        public void setOnClickListener(OnClickListener onClickListener) {
            this.onClickListener = onClickListener;
        }

        public ThreeCitySelectOneAdapter(Context context) {
            this.context = context;
        }

        /**
         * Rebinds every row, which rebuilds each row's nested adapters from the current flags in
         * the tree.
         */
        public void refish() {
            notifyDataSetChanged();
        }

        /**
         * Flips the entry's selected flag, which onBindViewHolder reads as expanded. Setting the
         * same object back changes nothing in the list, and notifyDataSetChanged redraws all rows.
         */
        public void upData(int position) {
            CityListResult.DataBean result = list.get(position);
            if (result.isSelected()) {
                result.setSelected(false);
            } else {
                result.setSelected(true);
            }
            list.set(position, result);
            notifyDataSetChanged();
        }

        /**
         * Empties the activity's shared tree itself, so onEvent finds nothing to collect
         * afterwards.
         */
        public void clear() {
            list.clear();
            notifyDataSetChanged();
        }


        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_threecityselectone, parent, false);
            Holder holder = new Holder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(Holder holder, final int position) {
            boolean selected = list.get(position).isSelected();
            holder.tvCityname.setText(list.get(position).getName());
            holder.mRecylerView.setLayoutManager(new LinearLayoutManager(context));
            ThreeCitySelectTwoAdapter adapter = new ThreeCitySelectTwoAdapter(context, position);
            holder.mRecylerView.setAdapter(adapter);
            holder.mRecylerView.setNestedScrollingEnabled(false);
            adapter.clear();
            adapter.addData(list.get(position).getCity());
            // A tap on a city row toggles that city's expanded flag through the city adapter.
            adapter.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(int position) {
                    adapter.upData(position);
                }
            });
            // The expanded flag decides both whether the city list shows and which arrow image is
            // used.
            if (selected) {
                holder.mRecylerView.setVisibility(View.VISIBLE);
                holder.ivJiantou.setImageResource(R.mipmap.pack3x);
            } else {
                holder.mRecylerView.setVisibility(View.GONE);
                holder.ivJiantou.setImageResource(R.mipmap.dropdown3x);
            }
            // The check image mirrors this entry's select-all flag as it stands at bind time.
            if (list.get(position).isquanxuan()) {
                holder.ivQuanquan.setImageResource(R.mipmap.choice3x);
            } else {
                holder.ivQuanquan.setImageResource(R.mipmap.choice_n3x);
            }

            // The select-all tap flips the whole entry. When the flag is set, setGeon clears every
            // city flag and area choice below and the entry flag is cleared. Otherwise setQuxuan
            // sets them all and the entry flag is set. The posted ThreeCityMsg then makes onEvent
            // redraw and recollect adcodes. The position used is the one captured at bind time.
            holder.ivQuanquan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (list.get(position).isquanxuan()) {
                        holder.ivQuanquan.setImageResource(R.mipmap.choice_n3x);
                        adapter.setGeon();
                        CityListResult.DataBean dataBean = list.get(position);
                        dataBean.setIsquanxuan(false);
                        list.set(position, dataBean);
                    } else {
                        holder.ivQuanquan.setImageResource(R.mipmap.choice3x);
                        adapter.setQuxuan();
                        CityListResult.DataBean dataBean = list.get(position);
                        dataBean.setIsquanxuan(true);
                        list.set(position, dataBean);
                    }
                    EventBus.getDefault().post(new ThreeCityMsg());
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        /**
         * Holds one top-level row. A row tap is passed to onClickListener by adapter position, so
         * the listener must be set before any click, as initViews does.
         */
        class Holder extends RecyclerView.ViewHolder {
            ImageView ivJiantou;
            TextView tvCityname;
            ImageView ivQuanquan;
            LinearLayout ll_item;
            EasyRecylerView mRecylerView;

            public Holder(View itemView) {
                super(itemView);
                ivJiantou = (ImageView) itemView.findViewById(R.id.iv_jiantou);
                tvCityname = (TextView) itemView.findViewById(R.id.tv_cityname);
                ivQuanquan = (ImageView) itemView.findViewById(R.id.iv_quanquan);
                mRecylerView = (EasyRecylerView) itemView.findViewById(R.id.mEasyRecylerView);
                ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item);
                ll_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onClickListener.onClick(getAdapterPosition());
                    }
                });
            }
        }

        /**
         * Adapter for one entry's cities. oneposition is that entry's index in the activity's
         * list, and it is used to write changes back into the tree.
         */
        class ThreeCitySelectTwoAdapter extends RecyclerView.Adapter<ThreeCitySelectTwoAdapter.Holder> {
            private Context context;
            private List<CityListResult.DataBean.CityBean> list;
            private OnClickListener onClickListener;
            private int oneposition;

            public void setOnClickListener(OnClickListener onClickListener) {
                this.onClickListener = onClickListener;
            }

            /**
             * Toggles a city's expanded flag. It writes the bean back into both this list and the
             * activity's tree at the same index, then redraws.
             */
            public void upData(int position) {
                CityListResult.DataBean.CityBean result = list.get(position);
                if (result.isSelected()) {
                    result.setSelected(false);
                } else {
                    result.setSelected(true);
                }
                list.set(position, result);
                ThreeCitySelectActivity.this.list.get(oneposition).getCity().set(position,result);
                notifyDataSetChanged();
            }
/**
 * Clears the select-all flag of every city and the chosen flag of every area under this entry, and
 * writes each area back into the activity's tree at matching indexes.
 */
public void setGeon(){
    for (int i = 0; i < list.size(); i++) {
        CityListResult.DataBean.CityBean cityBean = list.get(i);
        cityBean.setIsquanxuan(false);
        list.set(i,cityBean);
        for (int j = 0; j < list.get(i).getArea().size(); j++) {
            CityListResult.DataBean.CityBean.AreaBean areaBean = list.get(i).getArea().get(j);
            areaBean.setSelected(false);
            list.get(i).getArea().set(j,areaBean);
            ThreeCitySelectActivity.this.list.get(oneposition).getCity().get(i).getArea().set(j,areaBean);
        }
        notifyDataSetChanged();
    }

}
            /**
             * Mirror of setGeon. It sets every city's select-all flag and chooses every area under
             * this entry.
             */
            public void setQuxuan(){
                for (int i = 0; i < list.size(); i++) {
                    CityListResult.DataBean.CityBean cityBean = list.get(i);
                    cityBean.setIsquanxuan(true);
                    list.set(i,cityBean);
                    for (int j = 0; j < list.get(i).getArea().size(); j++) {
                        CityListResult.DataBean.CityBean.AreaBean areaBean = list.get(i).getArea().get(j);
                        areaBean.setSelected(true);
                        list.get(i).getArea().set(j,areaBean);
                        ThreeCitySelectActivity.this.list.get(oneposition).getCity().get(i).getArea().set(j,areaBean);
                    }
                    notifyDataSetChanged();
                }

            }

            /**
             * The list starts empty, and onBindViewHolder of the outer adapter fills it through
             * addData.
             */
            public ThreeCitySelectTwoAdapter(Context context, int position) {
                this.context = context;
                list = new ArrayList<>();
                oneposition = position;
            }

            /**
             * addAll adds the same bean references, so flag changes made through this list show up
             * in the activity's tree.
             */
            public void addData(List<CityListResult.DataBean.CityBean> list1) {
                list.addAll(list1);
                notifyDataSetChanged();
            }

            public void clear() {
                list.clear();
                notifyDataSetChanged();
            }


            @Override
            public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(context).inflate(R.layout.item_threecityselecttwo, parent, false);
                Holder holder = new Holder(view);
                return holder;
            }

            @Override
            public void onBindViewHolder(Holder holder, final int position) {
                holder.mRecylerView.setNestedScrollingEnabled(false);
                holder.mRecylerView.setLayoutManager(new LinearLayoutManager(context));
                final ThreeCitySelectThreeAdapter adapter = new ThreeCitySelectThreeAdapter(context, oneposition, position);
                holder.mRecylerView.setAdapter(adapter);

                adapter.clear();
                adapter.addData(list.get(position).getArea());
                // A tap on an area row toggles its chosen flag, and isChoice updates the city and
                // entry flags.
                adapter.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(int position) {
                        adapter.isChoice(position);
                    }
                });
                // As on the top level, the city's selected flag means expanded and controls
                // whether its area list shows.
                boolean selected = list.get(position).isSelected();
                if (list.get(position).isquanxuan()) {
                    holder.ivQuanquan.setImageResource(R.mipmap.choice3x);
                } else {
                    holder.ivQuanquan.setImageResource(R.mipmap.choice_n3x);
                }
                holder.tvCityname.setText(list.get(position).getName());
                if (selected) {
                    holder.mRecylerView.setVisibility(View.VISIBLE);
                    holder.ivJiantou.setImageResource(R.mipmap.pack3x);
                } else {
                    holder.mRecylerView.setVisibility(View.GONE);
                    holder.ivJiantou.setImageResource(R.mipmap.dropdown3x);
                }
                // Select-all on a city. Unchecking clears all its areas and the city flag, and
                // also clears the entry flag, because the entry can no longer be fully selected.
                // Checking chooses all areas, sets the city flag, then lets isAllXuanzhong decide
                // whether the entry becomes fully selected.
                holder.ivQuanquan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (list.get(position).isquanxuan()) {
                            holder.ivQuanquan.setImageResource(R.mipmap.choice_n3x);
                            adapter.setGeon();
                            CityListResult.DataBean.CityBean cityBean = list.get(position);
                            cityBean.setIsquanxuan(false);
                            list.set(position,cityBean);
                            ThreeCitySelectActivity.this.list.get(oneposition).getCity().set(position,cityBean);
                            CityListResult.DataBean dataBean = ThreeCitySelectActivity.this.list.get(oneposition);
                            dataBean.setIsquanxuan(false);
                            ThreeCitySelectActivity.this.list.set(oneposition,dataBean);
                        } else {
                            holder.ivQuanquan.setImageResource(R.mipmap.choice3x);
                            adapter.setQuanXuan();
                            CityListResult.DataBean.CityBean cityBean = list.get(position);
                            cityBean.setIsquanxuan(true);
                            list.set(position,cityBean);
                            ThreeCitySelectActivity.this.list.get(oneposition).getCity().set(position,cityBean);
                          isAllXuanzhong();

                        }
                        // Posted in both branches, so onEvent always recollects adcodes after a
                        // city-level toggle.
                        EventBus.getDefault().post(new ThreeCityMsg());
                    }
                });
            }
            // Marks the province as fully selected when every city in it is
            private void isAllXuanzhong(){
                int unselected=0;
                for (int i = 0; i <list.size() ; i++) {
                    if (!list.get(i).isquanxuan()){
                        unselected++;
                    }
                }
                Log.e("sssssssssss2222222",""+unselected);
             // unselected counts unflagged cities in this province; only 0 flags the province, and
             // an empty city list also gives 0. For example, flags true, true, false give
             // unselected = 1 and leave the province as it is. This method never clears the
             // province flag; the uncheck branch does that.
             if (unselected==0){
                 CityListResult.DataBean dataBean = ThreeCitySelectActivity.this.list.get(oneposition);
                 dataBean.setIsquanxuan(true);
                 ThreeCitySelectActivity.this.list.set(oneposition,dataBean);
             }
            }
            @Override
            public int getItemCount() {
                return list.size();
            }

            class Holder extends RecyclerView.ViewHolder {
                ImageView ivJiantou;
                TextView tvCityname;
                ImageView ivQuanquan;
                LinearLayout ll_item;
                EasyRecylerView mRecylerView;

                public Holder(View itemView) {
                    super(itemView);
                    ivJiantou = (ImageView) itemView.findViewById(R.id.iv_jiantou);
                    tvCityname = (TextView) itemView.findViewById(R.id.tv_cityname);
                    ivQuanquan = (ImageView) itemView.findViewById(R.id.iv_quanquan);
                    mRecylerView = (EasyRecylerView) itemView.findViewById(R.id.mEasyRecylerView);
                    ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item);
                    ll_item.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onClickListener.onClick(getAdapterPosition());
                        }
                    });
                }
            }
        }

        /**
         * Adapter for one city's areas. oneposition and twoposition locate that city in the
         * activity's tree as list.get(oneposition).getCity().get(twoposition).
         */
        class ThreeCitySelectThreeAdapter extends RecyclerView.Adapter<ThreeCitySelectThreeAdapter.Holder> {
            private Context context;
            private List<CityListResult.DataBean.CityBean.AreaBean> list;
            private OnClickListener onClickListener;
private int oneposition;
private int twoposition;
            /**
             * Flips one area and writes it into the tree, then updates the flags above. If the
             * area is now chosen, threeYesXuan may mark the city and entry as fully selected. If
             * it is now unchosen, threeNoXuan clears both. For example, in a city with 3 areas
             * where 2 are chosen, choosing the third sets the city flag. Unchoosing any one then
             * clears the city and entry flags.
             */
            public void isChoice(int position) {
                CityListResult.DataBean.CityBean.AreaBean result = list.get(position);
                if (result.isSelected()) {
                    result.setSelected(false);
                } else {
                    result.setSelected(true);
                }
                list.set(position, result);
                ThreeCitySelectActivity.this.list.get(oneposition).getCity().get(twoposition).getArea().set(position,result);
                CityListResult.DataBean.CityBean.AreaBean dataBean = list.get(position);
                if (dataBean.isSelected()){
                    threeYesXuan();
                }else{
                threeNoXuan();
                }
                notifyDataSetChanged();
                // Lets onEvent redraw the whole tree and rebuild xianlist with this change.
                EventBus.getDefault().post(new ThreeCityMsg());
            }

            /**
             * One unchosen area means neither its city nor its entry is fully selected, so both
             * select-all flags are cleared whatever they were.
             */
            private void threeNoXuan() {
                CityListResult.DataBean dataBean = ThreeCitySelectActivity.this.list.get(oneposition);
                dataBean.setIsquanxuan(false);
                ThreeCitySelectActivity.this.list.set(oneposition,dataBean);
                List<CityListResult.DataBean.CityBean> cityList = ThreeCitySelectActivity.this.list.get(oneposition).getCity();
                CityListResult.DataBean.CityBean cityBean = cityList.get(twoposition);
                cityBean.setIsquanxuan(false);
                ThreeCitySelectActivity.this.list.get(oneposition).getCity().set(twoposition,cityBean);
            }

            // Propagates a full selection up to the city and then to the province
            private void threeYesXuan() {
                // Two counters: unselected counts this city's unchosen areas, and unselectedCities
                // counts cities in the entry without the select-all flag.
                int unselected=0  ;
                int unselectedCities=0;
                for (int i = 0; i <list.size() ; i++) {
                    if (!list.get(i).isSelected()){
                        unselected++;
                    }
                }
               // unselected counts this city's unchosen areas. For example, with 4 areas all chosen
               // unselected is 0 and the city becomes flagged; with one unchosen, unselected is 1
               // and nothing changes.
               if (unselected==0){
                   CityListResult.DataBean.CityBean cityBean = ThreeCitySelectActivity.this.list.get(oneposition).getCity().get(twoposition);
                   cityBean.setIsquanxuan(true);
                   ThreeCitySelectActivity.this.list.get(oneposition).getCity().set(twoposition,cityBean);
               }
                // The city list is read from the activity's tree, not from this adapter's list,
                // which holds areas. The count runs even when unselected is nonzero.
                List<CityListResult.DataBean.CityBean> cityBeanList = ThreeCitySelectActivity.this.list.get(oneposition).getCity();
                for (int i = 0; i <cityBeanList.size() ; i++) {
                    if (!cityBeanList.get(i).isquanxuan()){
                        unselectedCities++;
                    }
                }
                Log.e("sssssssssssssss",unselected+"          "+unselectedCities);
                if (unselectedCities==0){
                    // Reached only when unselectedCities is 0, meaning every city in the province is
                    // flagged. With an empty city list unselectedCities is also 0, so the province is
                    // flagged.
                    CityListResult.DataBean dataBean = ThreeCitySelectActivity.this.list.get(oneposition);
                    dataBean.setIsquanxuan(true);
                    ThreeCitySelectActivity.this.list.set(oneposition,dataBean);
                }
            }

            /**
             * Unchooses every area in this city only. The caller updates the city and entry flags.
             */
            public void setGeon(){
                for (int i = 0; i < list.size(); i++) {
                    CityListResult.DataBean.CityBean.AreaBean areaBean = list.get(i);
                    areaBean.setSelected(false);
                    list.set(i,areaBean);
                }
                notifyDataSetChanged();
            }
            /**
             * Chooses every area in this city. The caller sets the city flag and checks the entry.
             */
            public void setQuanXuan(){
                for (int i = 0; i < list.size(); i++) {
                    CityListResult.DataBean.CityBean.AreaBean areaBean = list.get(i);
                    areaBean.setSelected(true);
                    list.set(i,areaBean);
                }
                notifyDataSetChanged();
            }
            public void setOnClickListener(OnClickListener onClickListener) {
                this.onClickListener = onClickListener;
            }

            /**
             * The list starts empty, and the city adapter's bind fills it with that city's areas
             * through addData.
             */
            public ThreeCitySelectThreeAdapter(Context context,int oneposition,int twoposition) {
                this.context = context;
                list = new ArrayList<>();
                this.oneposition = oneposition;
                this.twoposition = twoposition;
            }

            public void clear() {
                list.clear();
                notifyDataSetChanged();
            }

            public void addData(List<CityListResult.DataBean.CityBean.AreaBean> list1) {
                list.addAll(list1);
                notifyDataSetChanged();
            }


            @Override
            public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(context).inflate(R.layout.item_threecityselectthree, parent, false);
                Holder holder = new Holder(view);
                return holder;
            }

            @Override
            public void onBindViewHolder(Holder holder, final int position) {
                boolean b = list.get(position).isSelected();
                if (b) {
                    holder.ivQuanquan.setImageResource(R.mipmap.choice3x);
                } else {
                    holder.ivQuanquan.setImageResource(R.mipmap.choice_n3x);
                }
                holder.tvCityname.setText(list.get(position).getName());
            }

            @Override
            public int getItemCount() {
                return list.size();
            }

            /**
             * Holds one area row. A row tap sends the adapter position to onClickListener, which
             * the city adapter sets to call isChoice.
             */
            class Holder extends RecyclerView.ViewHolder {
                ImageView ivJiantou;
                TextView tvCityname;
                ImageView ivQuanquan;
                LinearLayout ll_item;

                public Holder(View itemView) {
                    super(itemView);
                    ivJiantou = (ImageView) itemView.findViewById(R.id.iv_jiantou);
                    tvCityname = (TextView) itemView.findViewById(R.id.tv_cityname);
                    ivQuanquan = (ImageView) itemView.findViewById(R.id.iv_quanquan);
                    ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item);
                    ll_item.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onClickListener.onClick(getAdapterPosition());
                        }
                    });
                }
            }
        }
    }
}
