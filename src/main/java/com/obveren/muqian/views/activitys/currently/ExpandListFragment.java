/*
 * Shows a paged, pull-to-refresh list of posts for one parent channel category, with a four-column
 * grid of sub-channel filter tiles and four sort tabs above it. Every reload path (the two bus
 * events, chongzhi, a filter tap, a sort tab, pull-down) clears ExpandListAdapter, sets pnExpand
 * to 1 and calls initData(1), while load-more increments pnExpand and requests that page. initData
 * sends channelCate, channel, order and the page number, and for page 1 chains a best-list
 * request, inserting an empty bean into the page before both lists reach the adapter. initViews
 * creates both adapters, so it has to run before any reload, and onViewCreated keeps that order.
 */
package com.obveren.muqian.views.activitys.currently;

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
import butterknife.OnClick;

import com.hellosliu.easyrecyclerview.EasyRecylerView;
import com.tumblr.remember.Remember;
import com.obveren.muqian.R;
import com.obveren.muqian.domain.ShopTBean;
import com.obveren.muqian.domain.event.GuanZhulemsg;
import com.obveren.muqian.domain.event.HomepageMsg1;
import com.obveren.muqian.domain.params.BestListParams;
import com.obveren.muqian.domain.params.ExpandListParams;
import com.obveren.muqian.domain.params.FabulousParams;
import com.obveren.muqian.domain.result.BestListResult;
import com.obveren.muqian.domain.result.ChannelListResult;
import com.obveren.muqian.domain.result.ExpandListResult;
import com.obveren.muqian.domain.result.FabulousResult;
import com.obveren.muqian.reposition.HomeReposition;
import com.obveren.muqian.utils.AnswerPopWindow;
import com.obveren.muqian.utils.FollowUtils;
import com.obveren.muqian.utils.OnClickListener;
import com.obveren.muqian.utils.QuxiaoguanzhuWindow;
import com.obveren.muqian.utils.pullabl.PullToRefreshLayout;
import com.obveren.muqian.utils.pullabl.PullableRecyclerView;
import com.obveren.muqian.views.activitys.user.LoginOrRegistActivity;
import com.obveren.myutils.base.custom.CustomBaseFragment;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.tool.DiaLogUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Instances are meant to come from newInstance, because onViewCreated reads channelCate and json
 * from the arguments Bundle without a null check on the Bundle.
 */
public class ExpandListFragment extends CustomBaseFragment {
    
    @BindView(R.id.iv_zhpx)
    ImageView           ivZhpx;
    @BindView(R.id.iv_juli)
    ImageView           ivJuli;
     @BindView(R.id.ll_kongbai)
     LinearLayout llKongbai;
    @BindView(R.id.iv_liulanliang)
    ImageView           ivLiulanliang;
    @BindView(R.id.iv_hongbao)
    ImageView           ivHongbao;
    @BindView(R.id.iv_kongbai)
    ImageView           ivKongbai;
    @BindView(R.id.tvNomore)
    TextView            tvNomore;
    @BindView(R.id.mPullableRecyclerView)
    PullableRecyclerView mEasyRecylerView;
    @BindView(R.id.loading_icon)
    ImageView     loadingIcon;
    @BindView(R.id.state_iv)
    ImageView     stateIv;
    @BindView(R.id.state_tv)
    TextView      stateTv;
    @BindView(R.id.loadstate_iv)
    ImageView     loadstateIv;
    @BindView(R.id.loadstate_tv)
    TextView      loadstateTv;
    @BindView(R.id.loadmore_view)
    RelativeLayout loadmoreView;
    @BindView(R.id.tv_juli)
    TextView tvJuli;
    @BindView(R.id.tv_hongbao)
    TextView tvHongbao;
    @BindView(R.id.tv_zhpx)
    TextView tvZhpx;
    @BindView(R.id.tv_kongbai)
    TextView tvKongbai;
    @BindView(R.id.tv_liulanliang)
    TextView tvLiulanliang;
    @BindView(R.id.mEasyRecylerView)
    EasyRecylerView mRecylerView;
   @BindView(R.id.ll_gengduo)
   LinearLayout llGengduo;
    @BindView(R.id.rl)
     RelativeLayout rl;
    @BindView(R.id.iv_gengduo)
    ImageView ivGengduo;
    @BindView(R.id.mPullToRefreshLayout)
    PullToRefreshLayout pulllayout;
    @BindView(R.id.ll_heard)
    LinearLayout ll_heard;
    private AnswerPopWindow answerPopWindow;
    /**
     * Created in initViews; the event handlers, sort tabs and onViewCreated call it without a null
     * check, so they depend on initViews having run first.
     */
    private  ExpandListAdapter expandListAdapter;
     private ShaiXuanAdapter shaiXuanAdapter;
    /**
     * Parent category from the arguments, sent as chanelcate on every list request, as pid on the
     * best-list request and given to ExpandListAdapter.
     */
    private String channelCate;
    /**
     * True while the filter grid is collapsed to one row; jisuanheight flips it and a tile tap
     * forces it back to true.
     */
    private boolean flag =true;
    /**
     * Sub-channel id sent with each list request; every reset path restores "0" together with
     * deselecting all tiles.
     */
    private String channel= "0";
    /**
     * Sort key set by the sort tabs: "1" for tv_juli, "0" for tv_zhpx, "2" for tv_liulanliang, "3"
     * for tv_hongbao; reset paths leave it unchanged.
     */
    private String order ="0";
    /**
     * Number of the last page requested; reloads set it to 1, load-more raises it before
     * requesting, and a failed later page lowers it again.
     */
    private int pnExpand=1;
    /**
     * Collapsed height of rl, read once in initViews before any expansion; expanded heights are
     * whole multiples of it.
     */
    private int height;
    /**
     * Root view, kept so the follow popup can find R.id.user_info as its anchor.
     */
    private View view;
    @BindView(R.id.ll_container)
     LinearLayout llContainer;
    @BindView(R.id.jiantou)
     ImageView jiantou;
    @BindView(R.id.quanquan)
     ImageView quanquan;
    @BindView(R.id.refreshing_icon)
     ImageView refreshingIcon;
    @BindView(R.id.pull_icon)
     ImageView pullIcon;
    @BindView(R.id.refresh_progress)
     ImageView refreshProgress;
    @BindView(R.id.load_progress)
     ImageView loadProgress;
    @BindView(R.id.linear)
     LinearLayout linear;
    @BindView(R.id.head_view)
     RelativeLayout headView;
    @BindView(R.id.imageRefreshing)
     ImageView imageRefreshing;
    @BindView(R.id.rela_head)
     RelativeLayout relaHead;

    @BindView(R.id.rela_foot)
     RelativeLayout relaFoot;
    QuxiaoguanzhuWindow quxiaoguanzhuWindow;
                  /**
                   * Sub-channel list from the arguments; entry i backs filter tile i, so a tapped
                   * tile position also indexes this list for the channel id.
                   */
                  private List<ChannelListResult.DataBean.ListBean.ChannelBean>json;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
         view =  inflater.inflate(R.layout.fragment_homepagetwo, container, false);
        ButterKnife.bind(this,view);
        // Guarded so a second onCreateView on the same instance does not register it twice; the
        // subscription lasts until onDestroy.
        if(!EventBus.getDefault().isRegistered(this)){
        EventBus.getDefault().register(this);}
        return  view;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    /**
     * Full reset: empties the list, deselects every tile, clears channel and reloads page 1 with
     * the current order.
     */
    @Subscribe
    public void onEvent(HomepageMsg1 msg1){
        expandListAdapter.clear();
        pnExpand=1;
        shaiXuanAdapter.chongzhi();
        channel="0";
        initData(1);
    }
    /**
     * Same reset as onEvent, for the follow-change event.
     */
    @Subscribe
    public void onGUanzhu(GuanZhulemsg msg1){
        expandListAdapter.clear();
        pnExpand=1;
        shaiXuanAdapter.chongzhi();
         channel="0";
        initData(1);
    }







   /**
    * Reset that can be called from outside; the null checks let it run before initViews, in which
    * case only channel is reset and no request is sent, because the reload sits inside the second
    * check.
    */
   public void chongzhi(){
        channel="0";
       if(shaiXuanAdapter!=null){
       shaiXuanAdapter.chongzhi();}
       if(expandListAdapter!=null){
       expandListAdapter.clear();
       pnExpand=1;
       initData(1);}
   }







    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments are read before initViews because initViews builds the filter tiles from json
        // and hands channelCate to the list adapter.
        Bundle bundle=getArguments();
        channelCate=bundle.getString("channelCate");
        ll_heard.setVisibility(View.VISIBLE);
     // Unchecked cast of what newInstance stored; if the key is absent json stays null and
     // initViews builds no tiles.
     json=(List<ChannelListResult.DataBean.ListBean.ChannelBean>)bundle.getSerializable("json");

        //初始化数据
        initViews();
        // Empties the adapter and rewinds the page counter before the first request, the same
        // reset used by every reload path.
        expandListAdapter.clear();
        pnExpand=1;
        initData(1);

    }
    /**
     * Requests page i; location and address are read from Remember on each call, so the latest
     * stored values go with every page.
     */
    private void initData(final int i) {
        String latitude = Remember.getString("aaaaaaaaaa", "");
        String longitude = Remember.getString("ooooooooooo", "");
       String addr = Remember.getString("map_siteCODE", "");
        ExpandListParams params=new ExpandListParams();
        params.set_t(getToken());
        params.setChanelcate(channelCate);
        params.setChanel(channel);
        params.setLat(latitude);
        params.setLng(longitude);
        params.setAddr(addr);
        params.setOrder(order);
        params.setPn(i + "");
        HomeReposition reposition=RetrofitManger.initRetrofit().create(HomeReposition.class);
        Call<ExpandListResult> call = reposition.getExpandList(params);
        call.enqueue(new Callback<ExpandListResult>() {
            @Override
            public void onResponse(Call<ExpandListResult> call, Response<ExpandListResult> response) {
                ExpandListResult expandListResult = response.body();
                // A missing body is routed to onFailure so the page-counter rollback and the
                // network toast apply to it as well.
                if(expandListResult==null){
                    onFailure(call,null);
                    return;
                }
                // A flag of "0" means success; any other flag only shows the server's message and
                // adds nothing.
                if(expandListResult.getFlag().equals("0")){
                    // For page 1 the posts are held back until the best-list request finishes, so
                    // both lists reach the adapter together.
                    if(i==1){
                  // The response's own list is changed in place by the inserts below; it is final
                  // so the nested callback can reach it.
                  final   List<ExpandListResult.DataBean.ListBean>datalist=  expandListResult.getData().getList();
                        final HomeReposition h=RetrofitManger.initRetrofit().create(HomeReposition.class);
                        final BestListParams bestListParams=new BestListParams();
                        bestListParams.setLat(Remember.getString("aaaaaaaaaa", ""));
                        bestListParams.setLng(Remember.getString("ooooooooooo", ""));
                        bestListParams.setPid(channelCate);
                        // The best-list request carries location and channelCate only; no token,
                        // channel or order is sent.
                        h.bestlist(bestListParams).enqueue(new Callback<BestListResult>() {
                            @Override
                            public void onResponse(Call<BestListResult> call, Response<BestListResult> response) {
                                BestListResult bestListResult=response.body();
                                if(bestListResult==null){
                                    onFailure(call,null);
                                    return;
                                }
                                if(bestListResult.getFlag().equals("0")){
                                    List<BestListResult.DataBean.ListBean>bestlist=bestListResult.getData().getList();
                                    int size =datalist.size();
                                    // Placeholder insert, for example 10 posts gives posts 0 to 3,
                                    // the empty bean, then posts 4 to 9; 3 posts gives the bean
                                    // appended at index 3; 0 posts adds nothing, so an empty page
                                    // stays empty.
                                    if(size<=4){
                                        if(size!=0){
                                            ExpandListResult.DataBean.ListBean bean = new ExpandListResult.DataBean.ListBean();
                                            datalist.add(bean);
                                        }
                                    }else{
                                        ExpandListResult.DataBean.ListBean bean = new ExpandListResult.DataBean.ListBean();
                                        datalist.add(4,bean);
                                    }
                                    if(i==1){
                                        // Data is added only while the adapter is still empty, so
                                        // when two page-1 requests overlap, whichever answers
                                        // first fills the list and the later one is dropped
                                        // instead of duplicating rows.
                                        if(expandListAdapter.getList().size()==0){
                                            expandListAdapter.clear();
                                            expandListAdapter.addData(datalist,bestlist);
                                        }
                                    }else {
                                        expandListAdapter.addData(datalist,bestlist);

                                    }

                                }else{
                                    // On a best-list error flag only the message is shown and the
                                    // held page-1 posts are not added.
                                    showToast(bestListResult.getMsg());
                                }
                            }

                            // On a transport failure the page is still shown, with the same
                            // placeholder rule and an empty best list, but only into an empty
                            // adapter.
                            @Override
                            public void onFailure(Call<BestListResult> call, Throwable t) {
                                if(expandListAdapter.getList().size()==0){
                                    // The same empty bean as above keeps the best-list row from
                                    // covering a post.
                                    if(datalist.size()>4){
                                        datalist.add(4,new ExpandListResult.DataBean.ListBean());
                                    }else if(datalist.size()!=0){
                                        datalist.add(new ExpandListResult.DataBean.ListBean());
                                    }
                                    expandListAdapter.addData(datalist, new ArrayList<BestListResult.DataBean.ListBean>());
                                }

                            }
                        });
                    }else{
                        // Pages after the first are appended as they are, with no placeholder and
                        // an empty best list.
                        expandListAdapter.addData(expandListResult.getData().getList(), new ArrayList<BestListResult.DataBean.ListBean>());
                    }
                }else{

                    showToast(expandListResult.getMsg());
                }
            }
            @Override
            public void onFailure(Call<ExpandListResult> call, Throwable t) {
                // Rolls back only a later page that is still the newest request; for example
                // pnExpand 3 and page 3 fails gives 2, so the next load-more asks for page 3
                // again, while a page-1 failure leaves it at 1.
                if(i>1&&i==pnExpand){
                    pnExpand--;
                }
                showToast("请检查您的网络!");
            }
        });

    }
    /**
     * Sets up the post list, its pull handlers and row listeners, then the filter grid and its
     * expand toggle; the two adapters created here are what the reload paths use.
     */
    private void initViews() {
        expandListAdapter=new ExpandListAdapter(getActivity(), channelCate);
        mEasyRecylerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mEasyRecylerView.setAdapter(expandListAdapter);
    pulllayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
            // Pull-down waits 1000 ms, ends the refresh indicator as SUCCEED and only then clears
            // the list and reloads page 1, so the indicator ends without waiting for the response.
            pulllayout.  postDelayed(new Runnable() {
                @Override
                public void run() {
                    pulllayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                    expandListAdapter.clear();
                    pnExpand=1;
                   initData(pnExpand);
                }
            }, 1000);

        }

        @Override
        public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {

            pulllayout.  postDelayed(new Runnable() {
                @Override
                public void run() {
                    pulllayout.refreshFinish(PullToRefreshLayout.DONE);
                    // Advanced before the request so a failure can step it back in initData's
                    // onFailure.
                    pnExpand++;
                    initData(pnExpand);
                }
            }, 0);
        }
    });


        // Like needs the stored login flag; without it the login screen opens with the pop
        // animation instead.
        expandListAdapter.setOnZanClickListener(new OnClickListener() {
            @Override
            public void onClick(int position) {
                boolean logins = Remember.getBoolean("login_status", false);
                if (logins) {
                    fabulous(expandListAdapter.getList().get(position).getQid(),position);
             }else{

                    startActivity(new Intent(getActivity(), LoginOrRegistActivity.class));
                    getActivity().overridePendingTransition(R.anim.live_pop_show, R.anim.live_pop_hide);

                }
            }
        });
        // If the post's userid matches the stored rongid the post is the user's own and the action
        // is a confirmed delete; otherwise it opens JubaoActivity with the post's qid and type
        // "1".
        expandListAdapter.setOnJuBaoClickListener(new OnClickListener() {
            @Override
            public void onClick(final int position) {
                final String userid = Remember.getString("rongid", "");
                if(userid.equals(expandListAdapter.getList().get(position).getUserid())){
                    DiaLogUtils.showDialog(getActivity(), "温馨提示", "确定要删除吗", "确定", new DiaLogUtils.OnOKClickLisenter() {
                        @Override
                        public void OnClick() {
                            new FollowUtils().delete(getContext(), getToken(), expandListAdapter.getList().get(position).getQid(), new QuxiaoguanzhuWindow.OnCallBack() {
                                @Override
                                public void onSuccess(String path) {
                                    // The row is removed by the position captured at tap time,
                                    // once the delete call reports success.
                                    expandListAdapter.remove(position);
                                }
                            });
                        }

                        @Override
                        public void dismiss() {

                        }
                    });
                }else{
                    Intent intent=new Intent(getActivity(), JubaoActivity.class);
                    intent.putExtra("qid",expandListAdapter.getList().get(position).getQid());
                    intent.putExtra("type","1");
                    startActivity(intent);

                }
            }
        });
        // Follow also needs login; is_att "1" opens the popup in QUXIAOGUANZHU mode, anything else
        // in GUANZHU mode, and both modes call setGuanZhu on the same row on success.
        expandListAdapter.setOnGuanZhuClickListener(new OnClickListener() {
            @Override
            public void onClick(final int position) {
                boolean login_status = Remember.getBoolean("login_status", false);
                if(login_status){
                    if(  expandListAdapter.getList().get(position).getIs_att().equals("1")){
                        quxiaoguanzhuWindow = new QuxiaoguanzhuWindow(getActivity(), QuxiaoguanzhuWindow.QUXIAOGUANZHU, getToken(), "2", expandListAdapter.getList().get(position).getSid(), new QuxiaoguanzhuWindow.OnCallBack() {
                            @Override
                            public void onSuccess(String path) {

                                expandListAdapter.setGuanZhu(position);
                            }
                        });

                        // The anchor view only supplies the window; the popup is placed by gravity
                        // at the bottom centre with zero offsets.
                        quxiaoguanzhuWindow.showAtLocation((View) view.findViewById(R.id.user_info), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

                    }else {
                        quxiaoguanzhuWindow = new QuxiaoguanzhuWindow(getActivity(), QuxiaoguanzhuWindow.GUANZHU, getToken(), "2", expandListAdapter.getList().get(position).getSid(), new QuxiaoguanzhuWindow.OnCallBack() {
                            @Override
                            public void onSuccess(String path) {

                                expandListAdapter.setGuanZhu(position);
                            }
                        });
                        quxiaoguanzhuWindow.showAtLocation((View) view.findViewById(R.id.user_info), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

                    }

                }else{

                    startActivity(new Intent(getActivity(), LoginOrRegistActivity.class));
                    getActivity().overridePendingTransition(R.anim.live_pop_show, R.anim.live_pop_hide);

                }
            }
        });
        // Read before any expansion so height keeps the collapsed value that jisuanheight and a
        // tile tap restore.
        LinearLayout.LayoutParams mRecylerViewLayoutParams = (LinearLayout.LayoutParams)rl.getLayoutParams();
        //获取当前布局
        height = mRecylerViewLayoutParams.height;
        List<ShopTBean>shaixuanlist=new ArrayList<>();
        // The expand control appears only with more than 4 sub-channels, that is more than one row
        // of the 4-column grid; with a null json its visibility is left as inflated.
        if(json!=null){
            if(json.size()>4){
                llGengduo.setVisibility(View.VISIBLE);

            }else{
                llGengduo.setVisibility(View.GONE);
            }
        for(int i=0;i<json.size();i++){
            shaixuanlist.add(new ShopTBean(json.get(i).getTitle()));
        }}
        // Four columns, the same count jisuanheight divides by to work out rows.
        mRecylerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        shaiXuanAdapter=new ShaiXuanAdapter(getActivity());
        mRecylerView.setAdapter(shaiXuanAdapter);
        shaiXuanAdapter.addData(shaixuanlist);
        shaiXuanAdapter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(int position) {
                // Tapping the tile that is already selected does nothing; any other tile collapses
                // the grid, selects itself and reloads page 1 for its channel, keeping order.
                if(!shaiXuanAdapter.getList().get(position).isClick()){
                    LinearLayout.LayoutParams mRecylerViewLayoutParams = (LinearLayout.LayoutParams)rl.getLayoutParams();
                    flag =true;
                    ivGengduo.setImageResource(R.mipmap.dropdown_bule_nav3x);
                    mRecylerViewLayoutParams.height=height;
                    rl.setLayoutParams(mRecylerViewLayoutParams);
                shaiXuanAdapter.onClick(position);
                // Relies on tiles having been built from json in the same order, so the tile
                // position indexes json directly.
                channel= json.get(position).getId();
                expandListAdapter.clear();
                pnExpand=1;
                initData(1);}

            }
        });

        llGengduo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jisuanheight();
            }
        });

    }





    /**
     * Sends a like for qid; on flag "0" the row at position is updated locally through zan, with
     * no reload.
     */
    private void fabulous(String qid, final int position) {
        FabulousParams params=new FabulousParams();
        params.set_t(getToken());
        params.setQid(qid);
        HomeReposition h=RetrofitManger.initRetrofit().create(HomeReposition.class);
        h.fabulous(params).enqueue(new Callback<FabulousResult>() {
            @Override
            public void onResponse(Call<FabulousResult> call, Response<FabulousResult> response) {
                FabulousResult fabulousResult=response.body();
                // A missing body is shown as the network error toast; nothing is retried.
                if(fabulousResult==null){
                    showToast("请检查您的网络!");
                    return;
                }
                if(fabulousResult.getFlag().equals("0")){
                    expandListAdapter.zan(position);

                }else{
                    showToast(fabulousResult.getMsg());
                }
            }

            @Override
            public void onFailure(Call<FabulousResult> call, Throwable t) {
                showToast("请检查您的网络!");
            }
        });

    }

    /**
     * Toggles the filter grid between one row and enough rows for all tiles. For example 10 tiles
     * gives 10 / 4 = 2 with remainder 2, so 3 rows; 8 tiles gives 2 rows; 36 or more tiles gives i
     * above 8 and 8 rows; 0 tiles keeps one row.
     */
    private void jisuanheight() {
        LinearLayout.LayoutParams mRecylerViewLayoutParams = (LinearLayout.LayoutParams)rl.getLayoutParams();
        if(flag){
            ivGengduo.setImageResource(R.mipmap.shouqi3x);
            flag=false;
           int count= shaiXuanAdapter.getItemCount();
            int i = count / 4;
            if (count != 0) {
                if(count<=4){
                mRecylerViewLayoutParams.height=height;
            }else if(i<=8){
            if(count%4==0){
                mRecylerViewLayoutParams.height=height*i;
            }else{
                mRecylerViewLayoutParams.height=height*(i+1);
            }
            }else{
            mRecylerViewLayoutParams.height=height*8;
        }

            } else{
             mRecylerViewLayoutParams.height=height;

        }

            rl.setLayoutParams(mRecylerViewLayoutParams);

        }else{
            // Collapsing restores the single-row height and the drop-down arrow.
            flag=true;
            ivGengduo.setImageResource(R.mipmap.dropdown_bule_nav3x);
            mRecylerViewLayoutParams.height=height;
            rl.setLayoutParams(mRecylerViewLayoutParams);
        }

    }
    /**
     * json is cast to Serializable here, which throws ClassCastException for any other type;
     * onViewCreated casts it back to a list of ChannelBean.
     */
    public static ExpandListFragment newInstance(Object json,String channelCate) {
        Bundle args = new Bundle();
        args.putString("channelCate",channelCate);
        args.putSerializable("json",(Serializable)json);
        ExpandListFragment fragment = new ExpandListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Each sort tab sets its order key, reloads page 1 with the current channel, then marks its
     * own icon and text with #333333 and greys the other three with #999999.
     */
    @OnClick({R.id.tv_juli, R.id.tv_zhpx, R.id.tv_hongbao, R.id.tv_liulanliang})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_juli:
                order="1";
                expandListAdapter.clear();
                pnExpand=1;
                initData(1);
                ivZhpx.setImageResource(R.mipmap.sort_n_nav3x);
                ivJuli.setImageResource(R.mipmap.location_y_nav3x);
                ivLiulanliang.setImageResource(R.mipmap.look_n_nav3x);
                ivHongbao.setImageResource(R.mipmap.red_n_nav3x);
                tvZhpx.setTextColor(Color.parseColor("#999999"));
                tvJuli.setTextColor(Color.parseColor("#333333"));
                tvLiulanliang.setTextColor(Color.parseColor("#999999"));
                tvHongbao.setTextColor(Color.parseColor("#999999"));
                break;
            case R.id.tv_zhpx:
                order="0";
                expandListAdapter.clear();
                pnExpand=1;
                initData(1);
                ivZhpx.setImageResource(R.mipmap.sort_y_nav3x);
                ivJuli.setImageResource(R.mipmap.location_n_nav3x);
                ivLiulanliang.setImageResource(R.mipmap.look_n_nav3x);
                ivHongbao.setImageResource(R.mipmap.red_n_nav3x);
                tvZhpx.setTextColor(Color.parseColor("#333333"));
                tvJuli.setTextColor(Color.parseColor("#999999"));
                tvLiulanliang.setTextColor(Color.parseColor("#999999"));
                tvHongbao.setTextColor(Color.parseColor("#999999"));
                break;
            case R.id.tv_liulanliang:
                order="2";
                expandListAdapter.clear();
                pnExpand=1;
                initData(1);
                ivZhpx.setImageResource(R.mipmap.sort_n_nav3x);
                ivJuli.setImageResource(R.mipmap.location_n_nav3x);
                ivLiulanliang.setImageResource(R.mipmap.look_y_nav3x);
                ivHongbao.setImageResource(R.mipmap.red_n_nav3x);
                tvZhpx.setTextColor(Color.parseColor("#999999"));
                tvJuli.setTextColor(Color.parseColor("#999999"));
                tvLiulanliang.setTextColor(Color.parseColor("#333333"));
                tvHongbao.setTextColor(Color.parseColor("#999999"));
                break;
            case R.id.tv_hongbao:
                order="3";
                expandListAdapter.clear();
                pnExpand=1;
                initData(1);
                ivZhpx.setImageResource(R.mipmap.sort_n_nav3x);
                ivJuli.setImageResource(R.mipmap.location_n_nav3x);
                ivLiulanliang.setImageResource(R.mipmap.look_n_nav3x);
                ivHongbao.setImageResource(R.mipmap.red_y_nav3x);
                tvZhpx.setTextColor(Color.parseColor("#999999"));
                tvJuli.setTextColor(Color.parseColor("#999999"));
                tvLiulanliang.setTextColor(Color.parseColor("#999999"));
                tvHongbao.setTextColor(Color.parseColor("#333333"));
                break;

        }
    }

    /**
     * Inner adapter for the filter tiles; each ShopTBean carries a click flag and at most one tile
     * is selected at a time.
     */
    class ShaiXuanAdapter extends RecyclerView.Adapter<ShaiXuanAdapter.ShaiXuanHolder>{

        private Context context;
        private List<ShopTBean>list;
        private OnClickListener onClickListener;

        public void setOnClickListener(OnClickListener onClickListener) {
            this.onClickListener = onClickListener;
        }

        public List<ShopTBean> getList() {
            return list;
        }
        /**
         * Every tile is cleared first, so the tapped tile reads as unselected here and always ends
         * selected, leaving exactly one selected tile.
         */
        public void onClick(int position) {
            for (int i = 0; i < list.size(); i++) {
                ShopTBean shopTBean = list.get(i);
                shopTBean.setClick(false);
                list.set(i, shopTBean);
            }
            ShopTBean shopTBean = list.get(position);
            if (shopTBean.isClick()) {
                shopTBean.setClick(false);
            } else {
                shopTBean.setClick(true);
            }
            list.set(position, shopTBean);
            notifyDataSetChanged();
            }

        public ShaiXuanAdapter(Context context) {
            this.context = context;
            list=new ArrayList<>();
        }

        /**
         * Deselects all tiles but keeps them, so the grid still shows every sub-channel.
         */
        public void chongzhi() {
            for (int i = 0; i < list.size(); i++) {
                ShopTBean shopTBean = list.get(i);
                shopTBean.setClick(false);
                list.set(i, shopTBean);
            }
            notifyDataSetChanged();
        }

        /**
         * Appends rather than replaces; initViews calls it once with all tiles.
         */
        public void addData(List<ShopTBean>list1){
            list.addAll(list1);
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
            // Selected tile text is drawn in #00a9fe, the rest in #333333.
            holder.tv_title.setText(list.get(position).getTitle());
            if(list.get(position).isClick()){
                holder.tv_title.setTextColor(Color.parseColor("#00a9fe"));
            }else{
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
                tv_title=(TextView) itemView.findViewById(R.id.tv_title);
                tv_title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Forwards the holder's adapter position to the fragment's listener, which
                        // uses it to index both the tile list and json.
                        onClickListener.onClick(getAdapterPosition());
                    }
                });
            }
        }
    }
}
