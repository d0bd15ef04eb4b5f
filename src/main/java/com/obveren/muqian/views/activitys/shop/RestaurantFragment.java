/*
 * Shows a paged list of shops for one category tab, with a grid of sub-channel filters above it
 * when type is neither 0 nor 1. onViewCreated sets everything up from the arguments that
 * newInstance packs. Every load goes through initData using the shared fields pn, id and pid: the
 * first load, pull-to-refresh, load-more, a filter tap and a reset through chongzhi. Page 1
 * replaces the rows and later pages append to them. jisuanheight switches the filter panel between
 * its stored collapsed height and a multiple of it, and flag records which state is showing.
 */
package com.obveren.muqian.views.activitys.shop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hellosliu.easyrecyclerview.EasyRecylerView;
import com.tumblr.remember.Remember;
import com.obveren.muqian.R;
import com.obveren.muqian.domain.params.ShopListParams;
import com.obveren.muqian.domain.result.ChannelListResult;
import com.obveren.muqian.domain.result.ShopListResult;
import com.obveren.muqian.reposition.HomeReposition;
import com.obveren.muqian.utils.OnClickListener;
import com.obveren.muqian.utils.QuxiaoguanzhuWindow;
import com.obveren.muqian.utils.pullabl.PullToRefreshLayout;
import com.obveren.muqian.utils.pullabl.PullableRecyclerView;
import com.obveren.muqian.views.activitys.user.LoginOrRegistActivity;
import com.obveren.myutils.base.custom.CustomBaseFragment;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.manager.DialogManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RestaurantFragment extends CustomBaseFragment{
    private View view;
    @BindView(R.id.mPullableRecyclerView)
    PullableRecyclerView mEasyRecylerView;
    @BindView(R.id.mPullToRefreshLayout)
    PullToRefreshLayout pulllayout;
    @BindView(R.id.mEasyRecylerView)
    EasyRecylerView mHeardRecylerView;
    @BindView(R.id.tv_titleName)
    TextView tv_titleName;
    @BindView(R.id.ll_gengduo)
    LinearLayout ll_gengduo;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.iv_gengduo)
    ImageView iv_gengduo;
    @BindView(R.id.ll_item)
    LinearLayout ll_item;
    /**
     * Collapsed height of rl, read once from its layout params in onViewCreated; every expanded
     * height is a whole multiple of it.
     */
    private int height;
    private ShaiXuanAdapter headAdapter;
    private RestaurantAdapter adapter;
    /**
     * Page number of the latest request; refresh, filter taps and chongzhi reset it to 1, and
     * load-more raises it.
     */
    private int pn = 1;
    /**
     * Selected sub-channel id; an empty value means no filter is chosen.
     */
    private String id = "";
    private List<ChannelListResult.DataBean.ListBean.ChannelBean> list;
    /**
     * Parent channel id taken from the first entry of the argument list; it stays empty for types
     * 0 and 1.
     */
    private String pid = "";
    /**
     * True while the filter panel is collapsed, so the next tap on ll_gengduo expands it.
     */
    private boolean flag = true;
    /**
     * Tab kind from the arguments. Types 0 and 1 load without channel filters and any other value
     * shows the filter grid; it is sent to the server as type + 1.
     */
    private int type;
    private String name;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.fragment_restaurant, container, false);
        ButterKnife.bind(this, view);
        return view;
    }


    /**
     * Resets paging and the filter choice, clears the highlight in the header grid and reloads
     * page 1. Because id was just emptied, every branch requests with an empty id. The adapter
     * check skips the reload if onViewCreated has not run yet.
     */
    public void chongzhi(){
        pn = 1;
        id = "";
        if (headAdapter != null){
            headAdapter.chongzhi();
        }
        if (adapter != null){
            if (type == 0) {
                initData("", "", 1);
            } else if (type == 1) {
                initData("", "", 1);
            } else {
                initData(id, pid, pn);
            }
        }
    }

    private QuxiaoguanzhuWindow quxiaoguanzhuWindow;
    @Override
    public void onViewCreated(View view,@Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Requires arguments from newInstance, since a fragment built without them gets no bundle
        // here. For types other than 0 and 1 the list must be present, because its size is read
        // without a null check.
        Bundle bundle = getArguments();
        type = bundle.getInt("type");
        if (type == 0) {
            ll_item.setVisibility(View.GONE);
        } else if (type == 1) {
            ll_item.setVisibility(View.GONE);
        } else {
            list = (List<ChannelListResult.DataBean.ListBean.ChannelBean>) bundle.getSerializable("list");
            name = bundle.getString("name");
            if (list.size()!=0){
                // The grid shows four channels per row, so the expand toggle appears only with 5
                // or more channels, which is more than one row.
                if (list.size() < 5){
                    ll_gengduo.setVisibility(View.GONE);
                } else {
                    ll_gengduo.setVisibility(View.VISIBLE);
                }
                id = "";
                // pid comes from the first entry only and is sent with every later request for
                // this tab.
                pid = list.get(0).getPid();
                tv_titleName.setText(name);
                ll_item.setVisibility(View.VISIBLE);
            } else {
                ll_item.setVisibility(View.GONE);
            }
        }

        LinearLayout.LayoutParams mRecylerViewLayoutParams = (LinearLayout.LayoutParams) rl.getLayoutParams();
        // Captured before any toggle, so this is the collapsed height that jisuanheight and header
        // taps restore.
        height = mRecylerViewLayoutParams.height;
        adapter = new RestaurantAdapter(getActivity().getApplicationContext());
        mEasyRecylerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Must run after list is read above, because it fills the grid from list and sizes the
        // grid by item count.
        initheadView();
        mEasyRecylerView.setAdapter(adapter);

        adapter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final int position) {
                // When not logged in, the login screen opens instead of the follow popup.
                if (isLogined()){
                    // An attention value of "0" opens the popup in follow mode and any other value
                    // opens it in unfollow mode. On success the row at position is refreshed
                    // through refish.
                    if (adapter.getList().get(position).getAttention().equals("0")) {
                        quxiaoguanzhuWindow = new QuxiaoguanzhuWindow(getActivity(), QuxiaoguanzhuWindow.GUANZHU, getToken(), "2", adapter.getList().get(position).getId(), new QuxiaoguanzhuWindow.OnCallBack() {
                            @Override
                            public void onSuccess(String status) {
                                adapter.refish(position);
                            }
                        });
                        // The popup is anchored to the view with id user_info, at the bottom
                        // centre.
                        quxiaoguanzhuWindow.showAtLocation((View) view.findViewById(R.id.user_info), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    } else {
                        quxiaoguanzhuWindow = new QuxiaoguanzhuWindow(getActivity(), QuxiaoguanzhuWindow.QUXIAOGUANZHU, getToken(), "2", adapter.getList().get(position).getId(), new QuxiaoguanzhuWindow.OnCallBack() {
                            @Override
                            public void onSuccess(String status) {
                                adapter.refish(position);
                            }
                        });
                        quxiaoguanzhuWindow.showAtLocation((View) view.findViewById(R.id.user_info), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    }
                } else {
                    startActivity(new Intent(getActivity(), LoginOrRegistActivity.class));
                    getActivity().overridePendingTransition(R.anim.live_pop_show,R.anim.live_pop_hide);
                }

            }
        });
        // First load is page 1: empty filters for types 0 and 1, otherwise the parent id with no
        // sub-channel.
        if (type == 0) {
            initData("", "", 1);
        } else if (type == 1) {
            initData("", "", 1);
        } else {
            initData(id, pid, pn);
        }

        pulllayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // After a 500 ms delay the refresh indicator is finished, the rows are cleared and
                // page 1 is requested again with the current filter.
                pulllayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pulllayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                        pn = 1;
                        adapter.clear();
                        if (type == 0) {
                            initData("", "", 1);
                        } else if (type == 1) {
                            initData("", "", 1);
                        } else {
                            initData(id, pid, pn);
                        }
                    }

                },500);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                pulllayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pulllayout.refreshFinish(PullToRefreshLayout.DONE);
                        // pn is raised before the request is sent. Example: the page 3 request
                        // fails, onFailure sets pn back to 2, and the next load-more asks for page
                        // 3 again.
                        pn ++;
                        if (type == 0) {
                            initData("", "", pn);
                        } else if (type == 1) {
                            initData("", "", pn);
                        } else {
                            initData(id, pid, pn);
                        }

                    }

                },500);
            }
        });
    }

    /**
     * Packs the arguments into the fragment's Bundle. The list is cast to Serializable, so it must
     * be a serializable List implementation such as ArrayList, otherwise the cast throws.
     */
    public static RestaurantFragment newInstance(int type, List<ChannelListResult.DataBean.ListBean.ChannelBean> list, String id, int position, String name) {
        Bundle bundle=new Bundle();
        bundle.putSerializable("list", (Serializable) list);
        bundle.putInt("type",type);
        bundle.putInt("position",position);
        bundle.putString("name",name);
        bundle.putString("id",id);
        RestaurantFragment fragment = new RestaurantFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    private void initheadView() {
        // Sets up the four-column filter grid, fills it for filtered types, then sizes it and
        // wires up its clicks.
        headAdapter = new ShaiXuanAdapter(getActivity().getApplication());
        mHeardRecylerView.setLayoutManager(new GridLayoutManager(getContext(),4));
        mHeardRecylerView.setAdapter(headAdapter);
        if (!(type == 0) && !(type == 1) && list != null){
            headAdapter.addData(list);
        }

        headAdapter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(int position) {
                // A filter tap collapses the panel, highlights the chosen channel, shows its title
                // and reloads page 1 filtered by its id.
                LinearLayout.LayoutParams mRecylerViewLayoutParams = (LinearLayout.LayoutParams) rl.getLayoutParams();
                flag = true;
                mRecylerViewLayoutParams.height = height;
                rl.setLayoutParams(mRecylerViewLayoutParams);
                id = headAdapter.getList().get(position).getId();
                headAdapter.onClick(position);
                pn = 1;
                iv_gengduo.setImageResource(R.mipmap.dropdown_bule_nav3x);
                adapter.clear();
                initData(id,pid,pn);
                tv_titleName.setText(headAdapter.getList().get(position).getTitle());
            }
        });
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mHeardRecylerView.getLayoutParams();
        // This local height is the grid's own single-row height from its layout, not the field. Up
        // to 4 items the grid gets one row. From 5 to 11 items it gets one row per started group
        // of four: for example, 6 items give 6/4 = 1 with remainder 2, so 2 rows. From 12 items on
        // it is fixed at 2 rows.
        int height = params.height;
        int itemCount = headAdapter.getItemCount();
        int i = itemCount / 4;
        if (itemCount <= 4) {
            params.height = height;
        } else if (i <= 2){
            if (itemCount%4 == 0) {
                params.height = height * i ;
            } else {
                params.height = height * ( i + 1 );
            }
        } else {
            params.height = height * 2;
        }
        mHeardRecylerView.setLayoutParams(params);

        ll_gengduo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jisuanheight();
            }
        });
    }

    /**
     * Toggles the panel. When collapsed, it expands rl to one stored height per started row of
     * four channels, capped at 8 rows, and swaps the arrow icon; otherwise it restores the
     * collapsed height. Example: 10 channels give 10/4 = 2 with remainder 2, so 3 × height. 40
     * channels give i = 10, so the cap of 8 applies. 0 channels give one row.
     */
    private void jisuanheight(){
        LinearLayout.LayoutParams mRecylerViewLayoutParams = (LinearLayout.LayoutParams) rl.getLayoutParams();
        int i;
        if (flag) {
            iv_gengduo.setImageResource(R.mipmap.shouqi3x);
            flag = false;
            int itemCount = headAdapter.getItemCount();
            i = itemCount / 4;
            if (itemCount != 0) {
                if (itemCount <= 4) {
                    mRecylerViewLayoutParams.height = height;
                } else if (i < 8) {
                    if (itemCount % 4 == 0) {
                        mRecylerViewLayoutParams.height = height * i;
                    } else {
                        mRecylerViewLayoutParams.height = height * (i + 1);
                    }
                } else {
                    mRecylerViewLayoutParams.height = height * 8;
                }
            } else {
                mRecylerViewLayoutParams.height = height;
            }
            rl.setLayoutParams(mRecylerViewLayoutParams);
        } else {
            flag = true;
            iv_gengduo.setImageResource(R.mipmap.dropdown_bule_nav3x);
            mRecylerViewLayoutParams.height = height;
            rl.setLayoutParams(mRecylerViewLayoutParams);
        }
    }

    /**
     * Adapter for the filter grid. It keeps its own list of channel entries and marks a selected
     * entry through each entry's click flag.
     */
    class ShaiXuanAdapter extends RecyclerView.Adapter<ShaiXuanAdapter.ShaiXuanHolder>{
        private OnClickListener onClickListener;

        public void setOnClickListener(OnClickListener onClickListener) {
            this.onClickListener = onClickListener;
        }

        private Context context;
        private List<ChannelListResult.DataBean.ListBean.ChannelBean> list;

        public ShaiXuanAdapter(Context context){
            this.context=context;
            list=new ArrayList<>();
        }

        public List<ChannelListResult.DataBean.ListBean.ChannelBean> getList() {
            return list;
        }
        public void addData(List<ChannelListResult.DataBean.ListBean.ChannelBean> list){
            this.list.addAll(list);
            notifyDataSetChanged();
        }

        /**
         * Clears the click flag on every entry so that none is highlighted.
         */
        public void chongzhi(){
            for (int i = 0; i < list.size(); i++) {
                ChannelListResult.DataBean.ListBean.ChannelBean channelBean = list.get(i);
                channelBean.setClick(false);
                list.set(i, channelBean);
            }
            notifyDataSetChanged();
        }
        /**
         * Clears every flag first and then flips the chosen entry, so at most that entry stays
         * marked after a tap.
         */
        public void onClick(int position){
            for (int i = 0; i < list.size(); i++) {
                ChannelListResult.DataBean.ListBean.ChannelBean channelBean = list.get(i);
                channelBean.setClick(false);
                list.set(i, channelBean);
            }
            ChannelListResult.DataBean.ListBean.ChannelBean channelBean = list.get(position);
            if (channelBean.isClick()) {
                channelBean.setClick(false);
            } else {
                channelBean.setClick(true);
            }
            list.set(position, channelBean);
            notifyDataSetChanged();
        }
        public void clear(){
            list.clear();
            notifyDataSetChanged();
        }

        @Override
        public ShaiXuanHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view= LayoutInflater.from(context).inflate(R.layout.item_shaixuan,parent,false);
            return new ShaiXuanHolder(view);
        }

        @Override
        public void onBindViewHolder(ShaiXuanHolder holder, int position) {
            holder.tv_title.setText(list.get(position).getTitle());
            // Selected entries are drawn in the highlight colour and the rest in the default text
            // colour.
            if (list.get(position).isClick()) {
                holder.tv_title.setTextColor(Color.parseColor("#00a9fe"));
            } else {
                holder.tv_title.setTextColor(Color.parseColor("#333333"));
            }
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class ShaiXuanHolder extends RecyclerView.ViewHolder{
            TextView tv_title;
            public ShaiXuanHolder(View itemView) {
                super(itemView);
                tv_title= (TextView) itemView.findViewById(R.id.tv_title);
                // Forwards the holder's current adapter position; setOnClickListener must have
                // been called before any tap.
                tv_title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onClickListener.onClick(getAdapterPosition());
                    }
                });
            }
        }
    }



    /**
     * Builds the shop-list request from stored map coordinates (an empty string when none were
     * saved), type + 1 (so type 2 is sent as "3"), the filter ids, the page and the token, then
     * runs it asynchronously.
     */
    private void initData(String id, String pid, final int pn){
        ShopListParams params = new ShopListParams();
        params.setLongitude(Remember.getString("map_accuracy",""));
        params.setLatitude(Remember.getString("map_dimension",""));
        params.setType(type + 1 + "");
        params.setId(id);
        params.setPid(pid);
        params.setPn(pn+"");
        params.set_t(getToken());
        HomeReposition h = RetrofitManger.initRetrofit().create(HomeReposition.class);
        h.shopList(params).enqueue(new Callback<ShopListResult>() {
            @Override
            public void onResponse(Call<ShopListResult> call, Response<ShopListResult> response) {
                DialogManager.dimissDialog();
                ShopListResult body = response.body();
                // A response without a body is ignored and the list stays as it was.
                if (body == null) {
                    return;
                }
                // A flag of "0" means success: page 1 replaces the rows and later pages append.
                // Any other flag shows the server's message.
                if (body.getFlag().equals("0")) {
                    List<ShopListResult.DataBean.ListBean> list = body.getData().getList();
                    if (pn==1){
                        adapter.clear();
                    }
                    adapter.addData(list);
                } else {
                    showToast(body.getMsg());
                }
            }

            @Override
            public void onFailure(Call<ShopListResult> call, Throwable t) {
                // On failure the rows stay as they were and a load-more page counter steps back.
                DialogManager.dimissDialog();
                // Steps back only while pn still equals this request's page, so a newer refresh or
                // load-more that has since moved pn is not overwritten.
                if (pn > 1 && RestaurantFragment.this.pn == pn) {
                    RestaurantFragment.this.pn = pn - 1;
                }
            }
        });
    }

}
