/*
 * Lets the user pick districts from a three-level list fetched from the server, shows how many are
 * picked and their summed price, and passes the picks on to QxAgreementActivity. The fetched list
 * of DataBean entries, each holding CityBean entries that hold AreaBean entries, is the one shared
 * state, and three nested RecyclerView adapters write their flags straight onto its beans. On
 * DataBean and CityBean, isSelected marks a row as expanded; on AreaBean it marks a pick. The
 * isquanxuan flags are select-all marks kept in step as areas are toggled. Each area toggle or
 * select-all click posts a ThreeCityMsg, which onEvent uses to redraw the list and recount picks
 * and price for the confirm button.
 */
package com.obveren.muqian.views.activitys.me;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hellosliu.easyrecyclerview.EasyRecylerView;
import com.tumblr.remember.Remember;
import com.obveren.muqian.R;
import com.obveren.muqian.domain.event.ThreeCityMsg;
import com.obveren.muqian.domain.params.QuXianParams;
import com.obveren.muqian.domain.result.QuXianResult;
import com.obveren.muqian.reposition.MeReposition;
import com.obveren.muqian.utils.OnClickListener;
import com.obveren.muqian.utils.PayPopWindow;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.http.RetrofitManger;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen hosting the picker; EventBus registration in initViews must happen before any click can
 * post a ThreeCityMsg, or onEvent never runs.
 */
public class QuXianActivity extends CustomBaseActivity {


    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.mEasyRecylerView)
    EasyRecylerView mEasyRecylerView;
    @BindView(R.id.tv_ok)
    TextView tv_ok;
    private PayPopWindow popWindow;
    /**
     * Created only after a successful load, so it is null until then; onEvent and the top-row
     * clicks use it.
     */
    private ThreeCitySelectOneAdapter adapter;
    /**
     * Top-level entries from the server, null until the first successful response. Nested adapters
     * index into it by oneposition and twoposition and change its beans directly, so every flag
     * lives here.
     */
    private List<QuXianResult.DataBean> list;
    @BindView(R.id.tv_price)
    TextView tv_price;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_quxian;
    }

    @Override
    public void initVariables() {

    }
    /**
     * Number of picked areas from the last onEvent pass; the confirm button treats zero as nothing
     * picked.
     */
    int count = 0;

    @Override
    public void initViews() {
        // Binding must come before any view field is used, including tv_ok just below.
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy; onEvent receives the ThreeCityMsg posts made by the
        // adapters.
        EventBus.getDefault().register(this);
        toolbarTitle.setText("选择区县");
        initCityData();

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String prices = tv_price.getText().toString();

                // Drops the last character, the 元 suffix that onEvent appends, so "150元" becomes
                // "150".
                String price = prices.substring(0, prices.length() - 1);


                // count is set only by onEvent, so the button just shows a toast until at least
                // one area has been picked.
                if (count != 0) {
                    StringBuffer buffer = new StringBuffer();

                    // Each entry already ends in a comma, so joining ids 12 and 15 gives "12,15,".
                    for (int i = 0; i < xianlist.size(); i++) {
                        buffer.append(xianlist.get(i));
                    }
                    String s = buffer.toString();
                    // The saved "rongid" value, or an empty string if none is stored, is sent on
                    // as userid.
                    String userid = Remember.getString("rongid", "");

                    Intent intent = new Intent(QuXianActivity.this, QxAgreementActivity.class);
                    intent.putExtra("price", price);
                    intent.putExtra("userid", userid);
                    // Cuts the trailing comma, so "12,15," becomes "12,15"; a nonzero count means
                    // s holds at least one id here.
                    intent.putExtra("quxian", s.substring(0, s.length() - 1));
                    startActivity(intent);
                } else {
                    showToast("请选择投放区县");
                }
            }
        });
    }

    /**
     * Picked area ids, each followed by a comma, rebuilt from scratch on every onEvent.
     */
    private List<String> xianlist = new ArrayList<>();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the finished activity from receiving further ThreeCityMsg posts.
        EventBus.getDefault().unregister(this);

    }

    // Recollects the selected districts and sums their prices
    @Subscribe
    public void onEvent(ThreeCityMsg msg) {
        // Redraws the top list first; its rows rebuild their nested adapters from the shared
        // beans, so flag changes made by the click handlers become visible.
        adapter.refish();
        // Clearing the ids and resetting price and count makes each pass a full recount, so
        // unpicks are reflected as well as picks.
        xianlist.clear();
        int price = 0;
        count = 0;
        // Walks every entry, city and area in the shared list, whether collapsed or not, so picks
        // in hidden rows still count.
        for (int i = 0; i < list.size(); i++) {
            List<QuXianResult.DataBean.CityBean> city = list.get(i).getCity();
            for (int j = 0; j < city.size(); j++) {
                List<QuXianResult.DataBean.CityBean.AreaBean> area = city.get(j).getArea();
                for (int k = 0; k < area.size(); k++) {
                    QuXianResult.DataBean.CityBean.AreaBean bean = area.get(k);
                    if (bean.isSelected()) {
                        xianlist.add(bean.getId() + ",");
                        // Each picked area's price must be a whole-number string, since parseInt
                        // throws on anything else; the total is an int.
                        price += Integer.parseInt(bean.getPrice());

                        count++;
                    }
                }
            }
        }

        // Example: areas 12 priced "100" and 15 priced "50" picked give count 2, button text 确定(2)
        // and price text 150元.
        tv_ok.setText("确定(" + count + ")");
        tv_price.setText(price + "元");
    }


    @OnClick(R.id.toolbar_back)
    public void onClick() {
        finish();
    }


    /**
     * Builds the MeReposition service from RetrofitManger and fetches the list asynchronously with
     * default QuXianParams; list and adapter are set up only inside the success callback.
     */
    private void initCityData() {
        QuXianParams params = new QuXianParams();
        MeReposition m = RetrofitManger.initRetrofit().create(MeReposition.class);
        Call<QuXianResult> call = m.quxian(params);
        call.enqueue(new Callback<QuXianResult>() {
            @Override
            public void onResponse(Call<QuXianResult> call, Response<QuXianResult> response) {
                QuXianResult body = response.body();
                // Without a body nothing is set up, so list and adapter remain null.
                if (body == null) {
                    return;
                }

                // Flag "0" is treated as success; any other flag shows the server's message
                // instead of the list.
                if (body.getFlag().equals("0")) {

                    List<QuXianResult.DataBean> data = body.getData();
                    // The response list becomes the shared model itself, so edits made by the
                    // adapters land on these beans.
                    list = data;
                    adapter = new ThreeCitySelectOneAdapter(QuXianActivity.this);
                    mEasyRecylerView.setLayoutManager(new LinearLayoutManager(QuXianActivity.this));
                    mEasyRecylerView.setAdapter(adapter);
                    mEasyRecylerView.setNestedScrollingEnabled(false);
                    // Clicking a top row toggles that entry's expanded flag through upData.
                    adapter.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(int position) {
                            adapter.upData(position);
                        }
                    });
                } else {
                    showToast(body.getMsg());
                }
            }

            @Override
            public void onFailure(Call<QuXianResult> call, Throwable t) {

            }
        });
    }


    /**
     * Top-level adapter; it keeps no list of its own and reads QuXianActivity.list on every call.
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
         * Full redraw, used by onEvent after any selection change.
         */
        public void refish() {
            notifyDataSetChanged();
        }

        /**
         * Flips the entry's isSelected, which onBindViewHolder reads as expanded or collapsed,
         * then redraws every row. No ThreeCityMsg is posted, since no pick changes.
         */
        public void upData(int position) {
            QuXianResult.DataBean result = list.get(position);
            if (result.isSelected()) {
                result.setSelected(false);
            } else {
                result.setSelected(true);
            }
            list.set(position, result);

            notifyDataSetChanged();
        }

        /**
         * Empties the shared list itself, not a copy, so every level loses its data.
         */
        public void clear() {
            list.clear();
            notifyDataSetChanged();
        }


        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_threecityselectone, parent, false);
            return new Holder(view);
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            boolean selected = list.get(position).isSelected();
            holder.tvCityname.setText(list.get(position).getName());
            holder.mRecylerView.setLayoutManager(new LinearLayoutManager(context));
            // A fresh city adapter is built on each bind and given this row's index as oneposition
            // for write-backs. This local adapter shadows the outer field, so the select-all click
            // below acts on this row's cities.
            ThreeCitySelectTwoAdapter adapter = new ThreeCitySelectTwoAdapter(context, position);
            holder.mRecylerView.setAdapter(adapter);
            holder.mRecylerView.setNestedScrollingEnabled(false);
            adapter.clear();
            adapter.addData(list.get(position).getCity());
            // Clicking a city row toggles that city's expanded flag.
            adapter.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(int position1) {
                    adapter.upData(position1);
                }
            });
            // Expanded entries show their cities with the pack3x arrow; collapsed ones hide them
            // and show dropdown3x.
            if (selected) {
                holder.mRecylerView.setVisibility(View.VISIBLE);
                holder.ivJiantou.setImageResource(R.mipmap.pack3x);
            } else {
                holder.mRecylerView.setVisibility(View.GONE);
                holder.ivJiantou.setImageResource(R.mipmap.dropdown3x);
            }

            // The select-all mark follows the entry's isquanxuan flag, which area clicks may have
            // set or cleared.
            if (list.get(position).isquanxuan()) {
                holder.ivQuanquan.setImageResource(R.mipmap.choice3x);
            } else {
                holder.ivQuanquan.setImageResource(R.mipmap.choice_n3x);
            }

            holder.ivQuanquan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // If select-all is on, clear every city flag and area pick under this entry;
                    // otherwise set them all. Either way the entry's own flag is flipped to match.
                    if (list.get(position).isquanxuan()) {
                        holder.ivQuanquan.setImageResource(R.mipmap.choice_n3x);
                        adapter.setGeon();
                        QuXianResult.DataBean bean = list.get(position);
                        bean.setIsquanxuan(false);

                        list.set(position, bean);

                    } else {
                        holder.ivQuanquan.setImageResource(R.mipmap.choice3x);
                        // setQuxuan marks every city and picks every area of this entry before the
                        // entry flag is set.
                        adapter.setQuxuan();
                        QuXianResult.DataBean bean = list.get(position);
                        bean.setIsquanxuan(true);
                        list.set(position, bean);
                    }
                    // Posting makes onEvent recount picks and redraw the whole list, including
                    // this row's new state.
                    EventBus.getDefault().post(new ThreeCityMsg());

                }
            });
        }


        @Override
        public int getItemCount() {
            // The adapter is attached only after list is assigned, so list is non-null whenever
            // RecyclerView asks for the count.
            return list.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            ImageView ivJiantou;
            TextView tvCityname;
            ImageView ivQuanquan;
            EasyRecylerView mRecylerView;
            LinearLayout ll_item;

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
                        // The listener is set right after setAdapter, within the same callback, so
                        // it is in place before any click arrives.
                        onClickListener.onClick(getAdapterPosition());
                    }
                });

            }
        }

        /**
         * City-level adapter for one top entry. Its list holds references to that entry's CityBean
         * objects, so flags set on them change the shared model directly.
         */
        class ThreeCitySelectTwoAdapter extends RecyclerView.Adapter<ThreeCitySelectTwoAdapter.Holder> {
            private Context context;
            private List<QuXianResult.DataBean.CityBean> list;
            private OnClickListener onClickListener;
            /**
             * Index of the parent top entry in QuXianActivity.list, used for every write-back.
             */
            private int oneposition;

            public void setOnClickListener(OnClickListener onClickListener) {
                this.onClickListener = onClickListener;
            }

            /**
             * Toggles a city's expanded flag and stores the same bean back in both lists, then
             * redraws this level.
             */
            public void upData(int position) {
                QuXianResult.DataBean.CityBean result = list.get(position);
                if (result.isSelected()) {
                    result.setSelected(false);
                } else {
                    result.setSelected(true);
                }
                list.set(position, result);

                QuXianActivity.this.list.get(oneposition).getCity().set(position, result);
                notifyDataSetChanged();
            }

            /**
             * Clears every city's select-all flag and every area pick under this top entry,
             * mirroring each area into the shared list; notifyDataSetChanged runs once per city.
             */
            public void setGeon() {
                for (int i = 0; i < list.size(); i++) {
                    QuXianResult.DataBean.CityBean bean = list.get(i);
                    bean.setIsquanxuan(false);
                    list.set(i, bean);

                    for (int j = 0; j < list.get(i).getArea().size(); j++) {
                        QuXianResult.DataBean.CityBean.AreaBean areaBean = list.get(i).getArea().get(j);
                        areaBean.setSelected(false);
                        list.get(i).getArea().set(j, areaBean);
                        QuXianActivity.this.list.get(oneposition).getCity().get(i).getArea().set(j, areaBean);
                    }

                    notifyDataSetChanged();
                }
            }

            /**
             * Counterpart of setGeon: marks every city as select-all and picks every area in it.
             */
            public void setQuxuan() {
                for (int i = 0; i < list.size(); i++) {
                    QuXianResult.DataBean.CityBean bean = list.get(i);
                    bean.setIsquanxuan(true);
                    list.set(i, bean);

                    for (int j = 0; j < list.get(i).getArea().size(); j++) {
                        QuXianResult.DataBean.CityBean.AreaBean areaBean = list.get(i).getArea().get(j);
                        areaBean.setSelected(true);
                        list.get(i).getArea().set(j, areaBean);
                        QuXianActivity.this.list.get(oneposition).getCity().get(i).getArea().set(j, areaBean);
                    }

                    notifyDataSetChanged();
                }
            }

            /**
             * Starts empty; onBindViewHolder fills it through addData.
             */
            public ThreeCitySelectTwoAdapter(Context context, int position) {
                this.context = context;
                list = new ArrayList<>();
                this.oneposition = position;
            }

            /**
             * Appends the given beans; the caller clears first, so no city appears twice.
             */
            public void addData(List<QuXianResult.DataBean.CityBean> list) {
                this.list.addAll(list);

                notifyDataSetChanged();
            }


            public void clear() {
                list.clear();
                notifyDataSetChanged();
            }

            @Override
            public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(context).inflate(R.layout.item_threecityselecttwo, parent, false);
                return new Holder(view);
            }

            @Override
            public void onBindViewHolder(Holder holder, int position) {
                holder.mRecylerView.setNestedScrollingEnabled(false);
                holder.mRecylerView.setLayoutManager(new LinearLayoutManager(context));
                // Each city row gets a fresh area adapter that knows both parent indices, so it
                // can find its area list in QuXianActivity.list.
                ThreeCitySelectThreeAdapter adapter = new ThreeCitySelectThreeAdapter(context, oneposition, position);
                holder.mRecylerView.setAdapter(adapter);
                adapter.clear();
                list.get(position).getArea();
                adapter.addData(list.get(position).getArea());
                // Area clicks toggle the pick and update the select-all flags up the tree.
                adapter.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(int posts) {
                        adapter.isChoice(posts);
                    }
                });
                // For a city, isSelected means expanded, not picked.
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

                holder.ivQuanquan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Turning a city's select-all off clears all its area picks. It also
                        // clears the parent entry's flag, since that entry can no longer be fully
                        // picked.
                        if (list.get(position).isquanxuan()) {
                            holder.ivQuanquan.setImageResource(R.mipmap.choice_n3x);
                            adapter.setGeon();
                            QuXianResult.DataBean.CityBean bean = list.get(position);
                            bean.setIsquanxuan(false);
                            list.set(position, bean);

                            // The same bean is written back into the shared list; bean3 is the
                            // parent top entry.
                            QuXianActivity.this.list.get(oneposition).getCity().set(position, bean);
                            QuXianResult.DataBean bean3 = QuXianActivity.this.list.get(oneposition);
                            bean3.setIsquanxuan(false);
                            QuXianActivity.this.list.set(oneposition, bean3);

                        } else {
                            holder.ivQuanquan.setImageResource(R.mipmap.choice3x);
                            // Turning it on picks every area, then isAllXuanzhong may raise the
                            // parent's flag if every sibling city is now marked.
                            adapter.setQuanXuan();
                            QuXianResult.DataBean.CityBean bean = list.get(position);
                            bean.setIsquanxuan(true);
                            list.set(position, bean);
                            QuXianActivity.this.list.get(oneposition).getCity().set(position, bean);
                            isAllXuanzhong();


                        }
                        // Lets onEvent recount picks and redraw from the top, which also refreshes
                        // the parent's select-all mark.
                        EventBus.getDefault().post(new ThreeCityMsg());


                    }
                });
            }

            /**
             * Counts the cities whose select-all flag is off. It only ever sets the group flag to
             * true and never clears it. For example, with 3 cities of which 2 are flagged,
             * unselected is 1 and the group is left unchanged.
             */
            private void isAllXuanzhong() {


                int unselected = 0;

                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isquanxuan() == false) {
                        unselected++;
                    }
                }

                if (unselected == 0) {
                    QuXianResult.DataBean groupBean = QuXianActivity.this.list.get(oneposition);
                    groupBean.setIsquanxuan(true);
                    QuXianActivity.this.list.set(oneposition, groupBean);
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
                EasyRecylerView mRecylerView;
                LinearLayout ll_item;

                public Holder(View itemView) {
                    super(itemView);
                    ivJiantou = (ImageView) itemView.findViewById(R.id.iv_jiantou);
                    tvCityname = (TextView) itemView.findViewById(R.id.tv_cityname);
                    ivQuanquan = (ImageView) itemView.findViewById(R.id.iv_quanquan);
                    mRecylerView = (EasyRecylerView) itemView.findViewById(R.id.mEasyRecylerView);
                    ll_item  = (LinearLayout) itemView.findViewById(R.id.ll_item);
                    ll_item.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onClickListener.onClick(getAdapterPosition());
                        }
                    });

                }
            }


            /**
             * Area-level adapter for one city; each item is an AreaBean whose isSelected is a real
             * pick that onEvent counts.
             */
            class ThreeCitySelectThreeAdapter extends RecyclerView.Adapter<ThreeCitySelectThreeAdapter.Holder> {
                private Context context;
                private List<QuXianResult.DataBean.CityBean.AreaBean> list;
                /**
                 * Indices of the parent entry and the city in QuXianActivity.list, used to write
                 * picks back and update both select-all flags.
                 */
                private int oneposition;
                private int twoposition;
                private OnClickListener onClickListener;

                /**
                 * Toggles one area and writes it back, then adjusts the select-all flags. A new
                 * pick may complete the city and its parent, while an unpick always clears both.
                 */
                public void isChoice(int position) {
                    QuXianResult.DataBean.CityBean.AreaBean result = list.get(position);
                    if (result.isSelected()) {
                        result.setSelected(false);
                    } else {
                        result.setSelected(true);
                    }
                    list.set(position, result);
                    QuXianActivity.this.list.get(oneposition).getCity().get(twoposition).getArea().set(position, result);

                    QuXianResult.DataBean.CityBean.AreaBean results = list.get(position);
                    if (results.isSelected()) {
                        threeYesXuan();
                    } else {
                        threeNoXuan();
                    }

                    notifyDataSetChanged();
                    EventBus.getDefault().post(new ThreeCityMsg());



                }

                /**
                 * Any unpick means neither the city nor its parent can be fully picked, so both
                 * flags are cleared without counting.
                 */
                private void threeNoXuan() {


                    QuXianResult.DataBean bean = QuXianActivity.this.list.get(oneposition);
                    bean.setIsquanxuan(false);
                    QuXianActivity.this.list.set(oneposition, bean);

                    List<QuXianResult.DataBean.CityBean> cityBeanList = QuXianActivity.this.list.get(oneposition).getCity();
                    QuXianResult.DataBean.CityBean cityBean = cityBeanList.get(twoposition);

                    cityBean.setIsquanxuan(false);

                    QuXianActivity.this.list.get(oneposition).getCity().set(twoposition, cityBean);

                }

                /**
                 * Example: a city has 3 areas with 2 picked, and the third is picked. unselected
                 * is then 0, so the city's flag is set. If the parent's other city is already
                 * flagged, unselectedCities is 0 and the parent is flagged too.
                 */
                private void threeYesXuan() {

                    int unselected = 0;
                    int unselectedCities = 0;


                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).isSelected() == false) {
                            unselected++;
                        }
                    }

                    if (unselected == 0) {
                        QuXianResult.DataBean.CityBean bean1 = QuXianActivity.this.list.get(oneposition).getCity().get(twoposition);
                        bean1.setIsquanxuan(true);


                        QuXianActivity.this.list.get(oneposition).getCity().set(twoposition, bean1);

                    }




                    // Reads the cities from the shared list, not this adapter's areas, so the city
                    // flag just set above is included in the count.
                    List<QuXianResult.DataBean.CityBean> city = QuXianActivity.this.list.get(oneposition).getCity();

                    for (int i = 0; i < city.size(); i++) {
                        if (city.get(i).isquanxuan() == false) {
                            unselectedCities++;
                        }

                    }

                    if (unselectedCities == 0) {
                        QuXianResult.DataBean groupBean = QuXianActivity.this.list.get(oneposition);
                        groupBean.setIsquanxuan(true);
                        QuXianActivity.this.list.set(oneposition, groupBean);
                    }

                }

                /**
                 * Unpicks every area of this city. These are the shared beans, so the model
                 * changes too; flags above are left to the caller.
                 */
                public void setGeon() {

                    for (int j = 0; j < list.size(); j++) {
                        QuXianResult.DataBean.CityBean.AreaBean areaBean = list.get(j);
                        areaBean.setSelected(false);
                        list.set(j, areaBean);
                    }
                    notifyDataSetChanged();
                }

                /**
                 * Picks every area of this city; the caller then sets the city and parent flags.
                 */
                public void setQuanXuan() {

                    for (int j = 0; j < list.size(); j++) {
                        QuXianResult.DataBean.CityBean.AreaBean areaBean = list.get(j);
                        areaBean.setSelected(true);
                        list.set(j, areaBean);
                    }
                    notifyDataSetChanged();
                }

                public void setOnClickListener(OnClickListener onClickListener) {
                    this.onClickListener = onClickListener;
                }

                /**
                 * The list starts empty and is filled by addData on each bind.
                 */
                public ThreeCitySelectThreeAdapter(Context context, int oneposition, int twoposition) {
                    this.context = context;
                    this.oneposition = oneposition;
                    this.twoposition = twoposition;

                    list = new ArrayList<>();


                }

                public void clear() {
                    list.clear();
                    notifyDataSetChanged();
                }

                /**
                 * Appends references to the city's AreaBean objects, so toggling them here changes
                 * the shared model.
                 */
                public void addData(List<QuXianResult.DataBean.CityBean.AreaBean> list) {
                    this.list.addAll(list);
                    notifyDataSetChanged();

                }

                @Override
                public Holder onCreateViewHolder(ViewGroup parent, int viewType) {

                    View view = LayoutInflater.from(context).inflate(R.layout.item_threecityselectthree, parent, false);
                    return new Holder(view);
                }

                @Override
                public void onBindViewHolder(Holder holder, int position) {


                    // The check mark shows the pick; areas have no expand state.
                    boolean choice = list.get(position).isSelected();
                    if (choice) {
                        holder.ivQuanquan.setImageResource(R.mipmap.choice3x);
                    } else {
                        holder.ivQuanquan.setImageResource(R.mipmap.choice_n3x);
                    }
                    holder.tvCityname.setText(list.get(position).getA_name());
                    // Status "1" draws the name in #ff4b27 and any other value in #333333.
                    if (list.get(position).getStatus().equals("1")) {

                        holder.tvCityname.setTextColor(Color.parseColor("#ff4b27"));
                    } else {

                        holder.tvCityname.setTextColor(Color.parseColor("#333333"));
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

                    public Holder(View itemView) {
                        super(itemView);
                        ivJiantou = (ImageView) itemView.findViewById(R.id.iv_jiantou);
                        tvCityname = (TextView) itemView.findViewById(R.id.tv_cityname);
                        ivQuanquan = (ImageView) itemView.findViewById(R.id.iv_quanquan);
                        ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item);
                        // Clicks on the whole row, not just the icon, reach isChoice through the
                        // listener set in the city adapter.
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

}
