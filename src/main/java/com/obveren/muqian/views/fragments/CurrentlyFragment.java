/*
 * Builds the home screen's tabbed channel pager and its location header. After the view is
 * created, initData wires the address and locate buttons, starts MapUtils to fill in the address,
 * and calls initMyTitle. For a signed-out user that shows only the two fixed tabs; otherwise
 * initAllTitle fetches the server channel list, orders it by the layout saved in the user's
 * profile, and falls back to initMainTitle's server order when nothing is saved. Each path that
 * builds tabs prepends "身边" and "关注" and ends in initTitleView, which makes one child fragment per
 * title. The titlelist and fragmentlist fields are shared: each rebuild resets them, and the
 * adapter reads titles straight from titlelist.
 */
package com.obveren.muqian.views.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.tumblr.remember.Remember;
import com.obveren.muqian.R;
import com.obveren.muqian.domain.DragBean;
import com.obveren.muqian.domain.event.FlushToolbarEvent;
import com.obveren.muqian.domain.event.HomepageMsg;
import com.obveren.muqian.domain.event.HomepageMsg1;
import com.obveren.muqian.domain.result.ChannelListResult;
import com.obveren.muqian.domain.result.UserInfoResult;
import com.obveren.muqian.reposition.HomeReposition;
import com.obveren.muqian.utils.MapUtils;
import com.obveren.muqian.utils.UserInfoUtils;
import com.obveren.muqian.views.activitys.currently.DragLableActivity;
import com.obveren.muqian.views.activitys.currently.ExpandListFragment;
import com.obveren.muqian.views.activitys.currently.HomePageGZFragment;
import com.obveren.muqian.views.activitys.currently.HomePageOneFragment;
import com.obveren.muqian.views.activitys.currently.SearchActivity;
import com.obveren.muqian.views.activitys.currently.SearchGaodeSiteActivity;
import com.obveren.muqian.views.activitys.user.LoginOrRegistActivity;
import com.obveren.myutils.base.custom.CustomBaseFragment;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.tool.tabfloat.sliding.PagerSlidingTabStripNoWidth;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Subscribed to EventBus from onCreateView until onDestroy, so HomepageMsg and FlushToolbarEvent
 * handlers run against the ButterKnife-bound views set up in onCreateView.
 */
public class CurrentlyFragment extends CustomBaseFragment{
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    /**
     * Tab titles, one per pager page, with the fixed "身边" and "关注" entries at index 0 and 1 after
     * every rebuild. MyPagerAdapter.getPageTitle reads this list by position, so it must match the
     * fragments given to the adapter in length and order.
     */
    List<ChannelListResult.DataBean.ListBean> titlelist = new ArrayList<>();
    /**
     * Child fragments built by initTitleView. That method only appends, so every rebuild path
     * first replaces this with a fresh list. onTabClick casts entries past index 1 to
     * ExpandListFragment.
     */
    List<Fragment> fragmentlist = new ArrayList<>();
    @BindView(R.id.show_tabs)
    PagerSlidingTabStripNoWidth sitedtailsTablayout;
    @BindView(R.id.ll_jia)
    LinearLayout tv_jia;
    /**
     * Last channel-list response. Both initMainTitle and initAllTitle overwrite it.
     */
    private ChannelListResult body;
    /**
     * Index of the page last selected or tapped. onTabClick compares a new tap with it to spot a
     * repeat tap on the same channel tab.
     */
    private int position=0;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_diandian)
    TextView tv_diandian;
    @BindView(R.id.iv_search)
    ImageView iv_search;
    @BindView(R.id.iv_dingwei)
    ImageView iv_dingwei;

    /**
     * Takes no arguments. All content is loaded after the view is created, in onViewCreated.
     */
    public static CurrentlyFragment newInstance() {

        CurrentlyFragment fragment = new CurrentlyFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news, null);
        ButterKnife.bind(this, view);
        // Paired with the unregister in onDestroy, so the two event handlers below only fire while
        // this fragment is alive.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reloads the header text from the "map_address" preference. The dots view is shown only when
     * getAddress("map_address") is longer than 8 characters: a 10-character address shows it, an
     * 8-character one hides it. The handler then posts HomepageMsg1 to whatever subscribes to that
     * event.
     */
    @Subscribe
    public void onEvent(HomepageMsg msg) {
            tv_address.setText(Remember.getString("map_address",""));
            //当地址长度太长的时候，进行点点点显示
            if(getAddress("map_address").length()<=8){
                tv_diandian.setVisibility(View.GONE);
            }else{
                tv_diandian.setVisibility(View.VISIBLE);
            }
        EventBus.getDefault().post(new HomepageMsg1());
    }
    /**
     * Rebuilds the whole tab set through initMyTitle whenever a FlushToolbarEvent is posted. It
     * picks the signed-in or signed-out layout again from the current login state.
     */
    @Subscribe
    public void flushToolbarEvent(FlushToolbarEvent event) {
        initMyTitle();
    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs before the click listeners below. It also starts the first tab build, whose network
        // replies may arrive at any later point.
        initData();
        //定位
        MapUtils utils = new MapUtils();
        utils.initMap(getActivity());
        Remember.getString("map_city1","");
        // Search is gated on login. Signed-out users get the login screen with the pop-in
        // animation instead of SearchActivity.
        iv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isLogined()){
                    startActivity(new Intent(getActivity(), SearchActivity.class));
                }else {
                    startActivity(new Intent(getActivity(), LoginOrRegistActivity.class));
                    getActivity().overridePendingTransition(R.anim.live_pop_show,R.anim.live_pop_hide);
                }
            }
        });
        //为频道增加一个可拖拽的标签页
        tv_jia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the type field ("home" in this class) as the "type" extra. The same field
                // picks which saved layout initAllTitle reads.
                if(isLogined()){
                    Intent intent = new Intent(getActivity(), DragLableActivity.class);
                    intent.putExtra("type",type);
                    startActivity(intent);
                }else{
                    startActivity(new Intent(getActivity(), LoginOrRegistActivity.class));
                    getActivity().overridePendingTransition(R.anim.live_pop_show,R.anim.live_pop_hide);
                }
            }
        });
    }

    /**
     * Builds the adapter and pages from titlelist. Page 0 is HomePageOneFragment, page 1 is
     * HomePageGZFragment, and each later title becomes an ExpandListFragment made from that
     * entry's channel list and id. For example, titles [身边, 关注, X, Y] give four pages, with X and
     * Y as channel pages. The loop bound is titlelist.size() while entries are read from
     * listBeanList; every caller passes titlelist itself, so the indexes agree.
     */
    private void initTitleView(List<ChannelListResult.DataBean.ListBean> listBeanList) {
        if (getActivity() == null) {
            return; // a late reply after the page was closed: there is no child manager any more
        }
        // A new adapter is made on each rebuild from the child manager, because the pages are
        // fragments nested inside this one.
        MyPagerAdapter adapter = new MyPagerAdapter(getChildFragmentManager());
        for (int i = 0; i < titlelist.size(); i++) {
            if (i == 0) {
                fragmentlist.add(HomePageOneFragment.newInstance());
            } else if (i == 1) {
                fragmentlist.add(HomePageGZFragment.newInstance());
            } else {
                List<ChannelListResult.DataBean.ListBean.ChannelBean> channel = listBeanList.get(i).getChannel();
                fragmentlist.add(ExpandListFragment.newInstance(channel, listBeanList.get(i).getId()));
            }
        }
        // The adapter is attached while empty, and addData then fills it and calls
        // notifyDataSetChanged so the pager picks up the new count.
        mViewPager.setAdapter(adapter);
        adapter.addData(fragmentlist);
        // Forwards scroll, selection and scroll-state callbacks to the tab strip so its indicator
        // follows the pager. Page selection also runs the login check.
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int i, float v, int i1) {
                sitedtailsTablayout.onPageScrolled(i, v, i1);
            }

            @Override
            public void onPageSelected(int i) {
                //判断是否进行登录
                CurrentlyFragment.this.position=i;
                sitedtailsTablayout.onPageSelected(i);
                // The login screen opens once, from the j == 1 pass, only when the selected page
                // is 关注 (i == 1) and "login_status" is false.
                for(int j=0;j<titlelist.size();j++){
                    //判断用户是否登录
                    boolean b = Remember.getBoolean("login_status", false);
                    if(!b&&j==1&&i==1){//未登录 并且是关注页面
                        startActivity(new Intent(getActivity(), LoginOrRegistActivity.class));
                        getActivity().overridePendingTransition(R.anim.live_pop_show,R.anim.live_pop_hide);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                sitedtailsTablayout.onPageScrollStateChanged(i);
            }
        });
        // Tabs stretch to fill the strip. Text is 16 normally and 20 on the checked tab, with
        // white for the checked colour and R.color.moren for the rest.
        sitedtailsTablayout.setShouldExpand(true);
        sitedtailsTablayout.setCheckedTextColorResource(R.color.white);
        sitedtailsTablayout.setTextSize(16);
        sitedtailsTablayout.setTabTextSizeChecked(20);
        sitedtailsTablayout.setViewPager(mViewPager);
        sitedtailsTablayout.setUnCheckedTextColor(R.color.moren);
        sitedtailsTablayout.setOnTabClickListener(new PagerSlidingTabStripNoWidth.OnTabClickListener() {

            // Any tab tap by a signed-out user opens the login screen. For channel tabs (index
            // above 1), a tap on the index already recorded in position calls chongzhi on that
            // ExpandListFragment. For example, with position 3, tapping tab 3 calls
            // fragmentlist.get(3).chongzhi(), and tapping tab 4 only updates position. Indexes 0
            // and 1 are excluded because those pages are not ExpandListFragment instances.
            @Override
            public void onTabClick(int position) {
                //判断用户是否登录
                boolean b = Remember.getBoolean("login_status", false);
                if(!b){
                    //如果未登录，则需要跳转到登录界面
                    startActivity(new Intent(getActivity(), LoginOrRegistActivity.class));
                    getActivity().overridePendingTransition(R.anim.live_pop_show,R.anim.live_pop_hide);
                }
                if(position>1){
                    if(CurrentlyFragment.this.position==position){//现在点击的是上次点击的页面
                        ExpandListFragment fragment = (ExpandListFragment) fragmentlist.get(position);
                        fragment.chongzhi();
                    }
                }

                CurrentlyFragment.this.position=position;
            }
        });

    }

    /**
     * Both the address text and the locate icon open SearchGaodeSiteActivity. MapUtils is then
     * started with a callback that writes each address it reports into the header, and the tab
     * build begins last.
     */
    private void initData() {
        tv_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), SearchGaodeSiteActivity.class));
            }
        });
        iv_dingwei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), SearchGaodeSiteActivity.class));
            }
        });
        MapUtils utils = new MapUtils(new MapUtils.initMapCallBack() {
            @Override
            public void getAddress(String addressstr) {
                tv_address.setText(addressstr);
                //当地址长度太长的时候，进行点点点显示
                if(addressstr.length()<=8){
                    tv_diandian.setVisibility(View.GONE);
                }else{
                    tv_diandian.setVisibility(View.VISIBLE);
                }
            }
        });
        utils.initMap(getActivity());
        initMyTitle();
    }

    /**
     * Fetches the channel list and shows it in server order behind the two fixed tabs. It is used
     * when no saved layout exists.
     */
    private void initMainTitle() {
        HomeReposition h = RetrofitManger.initRetrofit().create(HomeReposition.class);
        h.channelList(new Object()).enqueue(new Callback<ChannelListResult>() {
            @Override
            public void onResponse(Call<ChannelListResult> call, Response<ChannelListResult> response) {
                body = response.body();
                // A missing body leaves the current tabs untouched, and so does onFailure below.
                if(body==null){
                    return;
                }
                // Flag "0" marks success. Any other flag shows the server's message as a toast and
                // keeps the current tabs.
                if(body.getFlag().equals("0")){
                    // Fresh lists, so initTitleView does not append to the pages of an earlier
                    // build.
                    titlelist = new ArrayList<>();
                    titlelist.clear();
                    fragmentlist = new ArrayList<>();
                    fragmentlist.clear();
                    // The server's own list object becomes titlelist, and the fixed tabs are
                    // inserted into it at 0 and 1. Server channels therefore start at page 2.
                    titlelist = body.getData().getList();
                    ChannelListResult.DataBean.ListBean bean = new ChannelListResult.DataBean.ListBean();
                    //增加了这个标签页
                    bean.setName("身边");
                    titlelist.add(0, bean);
                    ChannelListResult.DataBean.ListBean bean1 = new ChannelListResult.DataBean.ListBean();
                    bean1.setName("关注");
                    titlelist.add(1, bean1);
                    initTitleView(titlelist);
                }else{
                    showToast(body.getMsg());
                }
            }
            @Override
            public void onFailure(Call<ChannelListResult> call, Throwable t) {
            }
        });
    }

    /**
     * Server channel groups converted to DragBean form, so they can be matched by id against the
     * layout saved in the user's profile.
     */
    List<DragBean.ListBean> alist = new ArrayList<>();
    /**
     * Selects which saved layout is read: "home" uses peoplejson and "shop" uses shopjson. It is
     * also sent as the extra to DragLableActivity.
     */
    private String type="home";
    /**
     * Two chained requests. The channel list is fetched first and copied into alist; only then is
     * user info requested, so the callback can merge the saved layout with alist. If either
     * request yields nothing usable, the tabs stay as they were, except that a missing saved
     * layout falls back to initMainTitle.
     */
    private void initAllTitle() {
        HomeReposition h = RetrofitManger.initRetrofit().create(HomeReposition.class);
        h.channelList(new Object()).enqueue(new Callback<ChannelListResult>() {
            @Override
            public void onResponse(Call<ChannelListResult> call, Response<ChannelListResult> response) {
                body = response.body();
                if(body==null){
                    return;
                }
                // Reset per response, so a second reply does not add duplicate groups.
                alist = new ArrayList<>();
                if(body.getFlag().equals("0")){
                    List<ChannelListResult.DataBean.ListBean> list = body.getData().getList();
                    // Field-by-field copy of each group and its channels into DragBean beans. The
                    // order of the server list is kept.
                    for(int i=0;i<list.size();i++){
                        List<DragBean.ListBean.ChannelBean> channellist = new ArrayList<>();
                        List<ChannelListResult.DataBean.ListBean.ChannelBean> channel = list.get(i).getChannel();
                        for(int j=0;j<channel.size();j++){
                            DragBean.ListBean.ChannelBean listBean = new DragBean.ListBean.ChannelBean();
                            listBean.setId(channel.get(j).getId());
                            listBean.setDiscount(channel.get(j).getDiscount());
                            listBean.setMoney(channel.get(j).getMoney());
                            listBean.setNum(channel.get(j).getNum());
                            listBean.setTitle(channel.get(j).getTitle());
                            listBean.setCreate_time(channel.get(j).getCreate_time());
                            listBean.setPid(channel.get(j).getPid());
                            listBean.setStatus(channel.get(j).getStatus());
                            channellist.add(listBean);
                        }
                        DragBean.ListBean draglistbean = new DragBean.ListBean();
                        draglistbean.setId(list.get(i).getId());
                        draglistbean.setChannel(channellist);
                        draglistbean.setDiscount(list.get(i).getDiscount());
                        draglistbean.setNum(list.get(i).getNum());
                        draglistbean.setName(list.get(i).getName());
                        draglistbean.setMoney(list.get(i).getMoney());
                        draglistbean.setIs_def(list.get(i).getIs_def());
                        draglistbean.setIs_hot(list.get(i).getIs_hot());
                        alist.add(draglistbean);
                    }
                    //然后获取用户信息 根据用户保存的标签进行排序
                    UserInfoUtils.initUserInfo(getContext(),getToken(), new UserInfoUtils.InitUserInfoCallBack() {
                        @Override
                        public void getUserInfo(UserInfoResult.DataBean beans) {
                            // Both lists are replaced before filling, because initTitleView
                            // appends to fragmentlist.
                            titlelist = new ArrayList<>();
                            titlelist.clear();
                            fragmentlist = new ArrayList<>();
                            fragmentlist.clear();
                            if(type.equals("home")){
                                String s = beans.getPass().getPeoplejson();
                                Gson gson = new GsonBuilder().serializeNulls().create();
                                DragBean dragBean = gson.fromJson(s, DragBean.class);
                                // A null parse result, which Gson returns for a null or empty JSON
                                // string, means no layout was saved. That case goes to
                                // initMainTitle.
                                if(dragBean!=null&&!dragBean.equals("")){
                                    List<DragBean.ListBean> savedList = dragBean.getList();
                                    //标签选择过了  个人标签栏里的内容
                                    List<DragBean.ListBean> list = dragBean.getList();
                                    List<DragBean.ListBean> idYesList = new ArrayList<>();
                                    List<DragBean.ListBean> idAllList = new ArrayList<>();
                                    // Merges the saved order with current server data. Server ids
                                    // [A,B,C,D] with saved [C,A] give [C,A,B,D]. Saved groups come
                                    // first in saved order, followed by the remaining server
                                    // groups in server order. A saved id missing from the server
                                    // list is dropped, and the entries added use the server's
                                    // data.
                                    if(alist.size()!=0){
                                        // The outer loop over the saved list sets the order. A
                                        // saved id listed twice would add that server group twice.
                                        for(int i=0;i<savedList.size();i++){
                                            for(int j=0;j<alist.size();j++){
                                                if(savedList.get(i).getId().equals(alist.get(j).getId())){
                                                    idYesList.add(alist.get(j));
                                                }
                                            }
                                        }
                                        idAllList.addAll(idYesList);//获取当前页面个人拥有的所有标签页
                                        List<DragBean.ListBean> idMeddileList = new ArrayList<>();
                                        idMeddileList.addAll(idAllList);
                                        //然后在alist的副本中标记掉这些标签页，把剩余的标签页进行添加
                                        List<DragBean.ListBean> idMeddileList2 = new ArrayList<>();
                                        idMeddileList2.addAll(alist);
                                        for(int i=0;i<idMeddileList.size();i++){
                                            for(int j=0;j<alist.size();j++){
                                                if(alist.get(j).getId().equals(idMeddileList.get(i).getId())){
                                                    DragBean.ListBean bean = new DragBean.ListBean();
                                                    bean.setId("abc");
                                                    idMeddileList2.set(j, bean);
                                                }
                                            }
                                        }
                                        for(int i=0;i<idMeddileList2.size();i++){
                                            if(!idMeddileList2.get(i).getId().equals("abc")){
                                                idAllList.add(idMeddileList2.get(i));
                                            }
                                        }
                                        // Converts the merged DragBean groups and their channels
                                        // back into ChannelListResult beans, the type
                                        // initTitleView and the adapter read.
                                        for(int i=0;i<idAllList.size();i++){
                                            ChannelListResult.DataBean.ListBean listBean = new ChannelListResult.DataBean.ListBean();
                                            listBean.setId(idAllList.get(i).getId());
                                            listBean.setDiscount(idAllList.get(i).getDiscount());
                                            listBean.setNum(idAllList.get(i).getNum());
                                            listBean.setName(idAllList.get(i).getName());
                                            listBean.setIs_def(idAllList.get(i).getIs_def());
                                            listBean.setIs_hot(idAllList.get(i).getIs_hot());
                                            List<DragBean.ListBean.ChannelBean> channel = idAllList.get(i).getChannel();
                                            List<ChannelListResult.DataBean.ListBean.ChannelBean> channelBeanlist = new ArrayList<>();
                                            for (int k = 0; k < idAllList.get(i).getChannel().size(); k++) {
                                                ChannelListResult.DataBean.ListBean.ChannelBean channelBean = new ChannelListResult.DataBean.ListBean.ChannelBean();
                                                channelBean.setId(channel.get(k).getId());
                                                channelBean.setDiscount(channel.get(k).getDiscount());
                                                channelBean.setMoney(channel.get(k).getMoney());
                                                channelBean.setNum(channel.get(k).getNum());
                                                channelBean.setTitle(channel.get(k).getTitle());
                                                channelBean.setCreate_time(channel.get(k).getCreate_time());
                                                channelBean.setPid(channel.get(k).getPid());
                                                channelBean.setStatus(channel.get(k).getStatus());
                                                channelBeanlist.add(channelBean);
                                            }
                                            listBean.setChannel(channelBeanlist);
                                            titlelist.add(listBean);
                                        }
                                    }else{
                                        for(int i=0;i<list.size();i++){
                                            ChannelListResult.DataBean.ListBean listBean = new ChannelListResult.DataBean.ListBean();
                                            listBean.setId(list.get(i).getId());
                                            listBean.setDiscount(list.get(i).getDiscount());
                                            listBean.setNum(list.get(i).getNum());
                                            listBean.setName(list.get(i).getName());
                                            listBean.setIs_def(list.get(i).getIs_def());
                                            listBean.setIs_hot(list.get(i).getIs_hot());
                                            List<DragBean.ListBean.ChannelBean> channel = list.get(i).getChannel();
                                            List<ChannelListResult.DataBean.ListBean.ChannelBean> channelBeanlist = new ArrayList<>();
                                            for (int k = 0; k < list.get(i).getChannel().size(); k++) {
                                                ChannelListResult.DataBean.ListBean.ChannelBean channelBean = new ChannelListResult.DataBean.ListBean.ChannelBean();
                                                channelBean.setId(channel.get(k).getId());
                                                channelBean.setDiscount(channel.get(k).getDiscount());
                                                channelBean.setMoney(channel.get(k).getMoney());
                                                channelBean.setNum(channel.get(k).getNum());
                                                channelBean.setTitle(channel.get(k).getTitle());
                                                channelBean.setCreate_time(channel.get(k).getCreate_time());
                                                channelBean.setPid(channel.get(k).getPid());
                                                channelBean.setStatus(channel.get(k).getStatus());
                                                channelBeanlist.add(channelBean);
                                            }
                                            listBean.setChannel(channelBeanlist);
                                            titlelist.add(listBean);
                                        }
                                    }
                                    // The fixed tabs are inserted after the channel tabs are
                                    // built, so the channel tabs move to index 2 onward as
                                    // initTitleView expects.
                                    ChannelListResult.DataBean.ListBean bean = new ChannelListResult.DataBean.ListBean();
                                    //增加了这个标签页
                                    bean.setName("身边");
                                    titlelist.add(0, bean);
                                    ChannelListResult.DataBean.ListBean bean1 = new ChannelListResult.DataBean.ListBean();
                                    bean1.setName("关注");
                                    titlelist.add(1, bean1);
                                    initTitleView(titlelist);
                                }else{
                                    initMainTitle();
                                }
                            }  else if(type.equals("shop")){
                                String s = beans.getPass().getShopjson();
                                Gson gson = new GsonBuilder().serializeNulls().create();
                                DragBean dragBean = gson.fromJson(s, DragBean.class);
                                if(dragBean!=null&&!dragBean.equals("")){
                                    List<DragBean.ListBean> list = dragBean.getList();
                                    for(int i=0;i<list.size();i++){
                                        ChannelListResult.DataBean.ListBean listBean = new ChannelListResult.DataBean.ListBean();
                                        listBean.setId(list.get(i).getId());
                                        listBean.setDiscount(list.get(i).getDiscount());
                                        listBean.setNum(list.get(i).getNum());
                                        listBean.setName(list.get(i).getName());
                                        listBean.setIs_def(list.get(i).getIs_def());
                                        listBean.setIs_hot(list.get(i).getIs_hot());
                                        List<DragBean.ListBean.ChannelBean> channel = list.get(i).getChannel();
                                        List<ChannelListResult.DataBean.ListBean.ChannelBean> channelBeanlist = new ArrayList<>();
                                        for (int k = 0; k < list.get(i).getChannel().size(); k++) {
                                            ChannelListResult.DataBean.ListBean.ChannelBean channelBean = new ChannelListResult.DataBean.ListBean.ChannelBean();
                                            channelBean.setId(channel.get(k).getId());
                                            channelBean.setDiscount(channel.get(k).getDiscount());
                                            channelBean.setMoney(channel.get(k).getMoney());
                                            channelBean.setNum(channel.get(k).getNum());
                                            channelBean.setTitle(channel.get(k).getTitle());
                                            channelBean.setCreate_time(channel.get(k).getCreate_time());
                                            channelBean.setPid(channel.get(k).getPid());
                                            channelBean.setStatus(channel.get(k).getStatus());
                                            channelBeanlist.add(channelBean);
                                        }
                                        listBean.setChannel(channelBeanlist);
                                        titlelist.add(listBean);
                                    }
                                    ChannelListResult.DataBean.ListBean bean = new ChannelListResult.DataBean.ListBean();
                                    //增加了这个标签页
                                    bean.setName("身边");
                                    titlelist.add(0, bean);
                                    ChannelListResult.DataBean.ListBean bean1 = new ChannelListResult.DataBean.ListBean();
                                    bean1.setName("关注");
                                    titlelist.add(1, bean1);
                                    initTitleView(titlelist);
                                }else{
                                    initMainTitle();
                                }
                            }
                        }
                    });
                }else{
                    showToast(body.getMsg());
                }
            }
            @Override
            public void onFailure(Call<ChannelListResult> call, Throwable t) {
            }
        });
    }

    /**
     * Signed-out users get only the two fixed tabs, with no network call. Signed-in users go
     * through initAllTitle, which needs the token from getToken.
     */
    private void initMyTitle(){
        if(!isLogined()){
            //没有进行登陆
            //第一步，初始化数据
            titlelist = new ArrayList<>();
            titlelist.clear();
            fragmentlist = new ArrayList<>();
            fragmentlist.clear();
            //第二步，往里填充数据
            ChannelListResult.DataBean.ListBean bean = new ChannelListResult.DataBean.ListBean();
            //增加了这个标签页
            bean.setName("身边");
            titlelist.add(0, bean);
            ChannelListResult.DataBean.ListBean bean1 = new ChannelListResult.DataBean.ListBean();
            bean1.setName("关注");
            titlelist.add(1, bean1);
            initTitleView(titlelist);
        }else{
            initAllTitle();
        }
    }

    /**
     * Pager adapter that keeps its own list of fragment instances and hands them out by position.
     * Titles come from the outer titlelist, so both lists must describe the same pages.
     */
    class MyPagerAdapter extends FragmentStatePagerAdapter {
        private List<Fragment> list = new ArrayList<>();
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Appends instead of replacing and then notifies the pager. A new adapter is made on each
         * rebuild, so in practice it receives a single batch.
         */
        public void addData(List<Fragment> list) {
            this.list.addAll(list);
            notifyDataSetChanged();
        }

        /**
         * Empties the stored fragments and notifies the pager so it drops its pages.
         */
        public void clear() {
            list.clear();
            notifyDataSetChanged();
        }
        @Override
        public CharSequence getPageTitle(int position) {
            // Reads the outer titlelist, not this adapter's list. An index past the end of
            // titlelist throws, so the titles must cover every stored fragment.
            return titlelist.get(position).getName();
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the stored instance rather than making a new one, so the fragments built in
            // initTitleView are the ones the pager shows.
            return list.get(position);
        }
    }

}
