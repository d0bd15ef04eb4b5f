/*
 * Builds the shop screen's tab strip and pager: two fixed leading tabs followed by channel tabs,
 * with a RestaurantFragment as each page. Setup starts in onViewCreated and runs again whenever a
 * FlushShopToolbarEvent arrives. A guest gets only the two fixed tabs. A signed-in user's tabs
 * come from the channel list request, merged with the tab order saved in the user's profile. Every
 * path ends in initTitleView, which reads the shared titlelist and rebuilds fragmentlist and the
 * adapter, so titlelist must be fully built, with the fixed tabs at 0 and 1, before that call.
 */
package com.obveren.muqian.views.activitys.shop;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.GsonBuilder;
import com.obveren.muqian.R;
import com.obveren.muqian.domain.DragBean;
import com.obveren.muqian.domain.event.FlushShopToolbarEvent;
import com.obveren.muqian.domain.result.ChannelListResult;
import com.obveren.muqian.domain.result.UserInfoResult;
import com.obveren.muqian.reposition.HomeReposition;
import com.obveren.muqian.utils.UserInfoUtils;
import com.obveren.muqian.views.activitys.currently.DragLableActivity;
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

public class ShopTwoFragment extends CustomBaseFragment {
    @BindView(R.id.show_tabs)
    PagerSlidingTabStripNoWidth sitedtailsTablayout;
    @BindView(R.id.homepage_vp)
    ViewPager homepageVp;
    @BindView(R.id.ll_jia)
    LinearLayout ll_jia;
    @BindView(R.id.homepager_jia)
    ImageView homepager_jia;

    /**
     * Tab entries in display order. Entries 0 and 1 are the fixed tabs and carry no id or
     * channels. The whole list is replaced on each rebuild, and the adapter reads it for page
     * titles.
     */
    private List<ChannelListResult.DataBean.ListBean> titlelist = new ArrayList<>();
    /**
     * Pages matched index for index with titlelist. After addData the adapter holds this same list
     * object.
     */
    private ArrayList<Fragment> fragmentlist = new ArrayList<Fragment>();
    /**
     * Last parsed channel-list reply, overwritten by whichever request answers last.
     */
    private ChannelListResult body;
    /**
     * Index of the page now showing. Both swipes and tab clicks update it, so a second tap on the
     * current tab can be detected.
     */
    private int position = 0;

    /**
     * Server channel list converted to DragBean entries in server order. It is rebuilt on each
     * initAllTitle reply and is the reference list when merging the saved order.
     */
    List<DragBean.ListBean> alist = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shoptwo, container, false);
        ButterKnife.bind(this, view);
        // Registration is guarded because onCreateView can run again while the same fragment
        // instance lives on. Unregistering happens only in onDestroy, so refresh events still
        // arrive while the view is rebuilt.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    public static ShopTwoFragment newInstance() {
        ShopTwoFragment fragment = new ShopTwoFragment();
        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void flushShopToolbarEvent(FlushShopToolbarEvent event) {
        initMyTitle();
    }

    /**
     * Creates one RestaurantFragment per titlelist entry and wires up the pager and tab strip. At
     * every call site listBeanList is the same list as titlelist, so a page's channels, id and
     * name come from the same entry. The adapter, listener and strip setup sit inside the loop, so
     * they are applied again after each page is added; the last pass binds everything to the
     * complete list.
     */
    private void initTitleView(final List<ChannelListResult.DataBean.ListBean> listBeanList) {
        if (getActivity() == null) {
            return; // a late reply after the page was closed: there is no child manager any more
        }
        // A new adapter is made for each rebuild. Its getItemId gives new fragment instances new
        // ids.
        MyFragmentPagerApater adapter = new MyFragmentPagerApater(getChildFragmentManager());
        for (int i = 0; i < titlelist.size(); i++) {
            // The two fixed tabs pass modes 0 and 1 with no channels.
            if (i == 0) {
                fragmentlist.add(RestaurantFragment.newInstance(0, null, "", i, ""));
            } else if (i == 1) {
                fragmentlist.add(RestaurantFragment.newInstance(1, null, "", i, ""));
            } else {
                // Channel tabs use mode 2 and an index counted from the first channel tab. For
                // example, titlelist index 2 passes 0 and index 5 passes 3.
                List<ChannelListResult.DataBean.ListBean.ChannelBean> channel = listBeanList.get(i).getChannel();
                String id = titlelist.get(i).getId();
                String name = titlelist.get(i).getName();
                fragmentlist.add(RestaurantFragment.newInstance(2, channel, id, i-2, name));
            }
            homepageVp.setAdapter(adapter);
            adapter.addData(fragmentlist);
            homepageVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float v2, int v3) {
                    sitedtailsTablayout.onPageScrolled(position, v2, v3);
                }

                @Override
                public void onPageSelected(int position) {
                    // Kept in step with swipes so that the tab-click check below compares against
                    // the visible page.
                    ShopTwoFragment.this.position = position;
                    sitedtailsTablayout.onPageSelected(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    sitedtailsTablayout.onPageScrollStateChanged(state);
                }
            });
            sitedtailsTablayout.setShouldExpand(true);
            sitedtailsTablayout.setCheckedTextColorResource(R.color.text_black);
            sitedtailsTablayout.setTextSize(16);
            sitedtailsTablayout.setTabTextSizeChecked(20);
            sitedtailsTablayout.setViewPager(homepageVp);
            sitedtailsTablayout.setUnCheckedTextColor(R.color.text_black_83);
            sitedtailsTablayout.setOnTabClickListener(new PagerSlidingTabStripNoWidth.OnTabClickListener() {
                @Override
                public void onTabClick(int i) {
                    // A tap on the tab already showing calls chongzhi on that page. Any tap then
                    // records the tapped index as the current position.
                    if (position == i) {
                        RestaurantFragment fragment = (RestaurantFragment) fragmentlist.get(i);
                        fragment.chongzhi();
                    }
                    position = i;
                }
            });
        }
    }

    private void initData() {
        initMyTitle();
    }

    //主列表
    private void initMainTitle() {
        HomeReposition h = RetrofitManger.initRetrofit().create(HomeReposition.class);
        h.channelList(new Object()).enqueue(new Callback<ChannelListResult>() {
            @Override
            public void onResponse(Call<ChannelListResult> call, Response<ChannelListResult> response) {
                body = response.body();
                if (body == null) {
                    return;
                }
                if (body.getFlag().equals("0")) {
                    // Fresh lists are needed because initTitleView appends pages to fragmentlist;
                    // reusing the old list would stack the new pages after the old ones.
                    titlelist = new ArrayList<>();
                    titlelist.clear();
                    fragmentlist = new ArrayList<>();
                    fragmentlist.clear();
                    // titlelist now refers to the reply's own list, so the inserts below also
                    // change body's data.
                    titlelist = body.getData().getList();

                    ChannelListResult.DataBean.ListBean bean = new ChannelListResult.DataBean.ListBean();
                    bean.setName("热门");
                    // The fixed tabs are inserted after the server entries are in place, which
                    // pushes the channel entries to start at index 2. initTitleView relies on
                    // that.
                    titlelist.add(0, bean);

                    ChannelListResult.DataBean.ListBean bean1 = new ChannelListResult.DataBean.ListBean();
                    bean1.setName("最新");
                    titlelist.add(1, bean1);
                    initTitleView(titlelist);
                } else {
                    showToast(body.getMsg());
                }
            }

            @Override
            public void onFailure(Call<ChannelListResult> call, Throwable t) {
            }
        });
    }

    private void initMyTitle() {
        // The guest path builds only the two fixed tabs locally and makes no request. Signed-in
        // users go through initAllTitle.
        if (!isLogined()) {
            titlelist = new ArrayList<>();
            titlelist.clear();
            fragmentlist = new ArrayList<>();
            fragmentlist.clear();

            ChannelListResult.DataBean.ListBean bean = new ChannelListResult.DataBean.ListBean();
            bean.setName("热门");
            titlelist.add(0, bean);

            ChannelListResult.DataBean.ListBean bean1 = new ChannelListResult.DataBean.ListBean();
            bean1.setName("最新");
            titlelist.add(1, bean1);
            initTitleView(titlelist);
        } else {
            initAllTitle();
        }
    }

     /**
      * Runs three steps, each waiting on the answer before it. First it fetches the server channel
      * list into alist. Next it fetches the user's profile for the saved tab layout in shopjson.
      * Then it merges the two into titlelist and calls initTitleView. If the saved layout parses
      * to nothing, it falls back to initMainTitle, which requests the channel list again.
      */
     private void initAllTitle() {
        HomeReposition h = RetrofitManger.initRetrofit().create(HomeReposition.class);
        h.channelList(new Object()).enqueue(new Callback<ChannelListResult>() {
            @Override
            public void onResponse(Call<ChannelListResult> call, Response<ChannelListResult> response) {
                body = response.body();
                if (body == null) {
                    return;
                }
                // Reset before the flag check, so an error reply leaves alist empty.
                alist = new ArrayList<>();
                if (body.getFlag().equals("0")) {
                    List<ChannelListResult.DataBean.ListBean> list = body.getData().getList();
                    for (int i = 0; i < list.size(); i ++) {
                        // Copies each channel field by field into the DragBean type, so server
                        // entries and saved entries can be compared as one type.
                        List<DragBean.ListBean.ChannelBean> channellist = new ArrayList<>();
                        List<ChannelListResult.DataBean.ListBean.ChannelBean> channel = list.get(i).getChannel();
                        for (int i1 =  0; i1 < channel.size(); i1++) {
                            DragBean.ListBean.ChannelBean listBean = new DragBean.ListBean.ChannelBean();
                            listBean.setId(channel.get(i1).getId());
                            listBean.setDiscount(channel.get(i1).getDiscount());
                            listBean.setMoney(channel.get(i1).getMoney());
                            listBean.setNum(channel.get(i1).getNum());
                            listBean.setTitle(channel.get(i1).getTitle());
                            listBean.setCreate_time(channel.get(i1).getCreate_time());
                            listBean.setPid(channel.get(i1).getPid());
                            listBean.setStatus(channel.get(i1).getStatus());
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
                    // The profile request starts only after alist is complete, because the merge
                    // below reads it.
                    UserInfoUtils.initUserInfo(getContext(), getToken(), new UserInfoUtils.InitUserInfoCallBack() {
                        @Override
                        public void getUserInfo(UserInfoResult.DataBean beans) {
                            // The lists are replaced before parsing, so every branch, including
                            // the fallback, starts from empty lists.
                            titlelist = new ArrayList<>();
                            titlelist.clear();
                            fragmentlist = new ArrayList<>();
                            fragmentlist.clear();
                            String s = beans.getPass().getShopjson();
                            // serializeNulls only affects writing JSON, so this is a plain parse
                            // of the saved layout string.
                            DragBean dragBean = new GsonBuilder().serializeNulls().create().fromJson(s, DragBean.class);
                            if (dragBean == null || dragBean.equals("")) {
                                //请求最主列表
                                initMainTitle();
                            } else {
                                // savedList and list2 are the same list. list2 is used only when
                                // the server list is empty.
                                List<DragBean.ListBean> savedList = dragBean.getList();//自己的
                                List<DragBean.ListBean> list2 = dragBean.getList();
                                List<DragBean.ListBean> idYesList = new ArrayList<>();
                                List<DragBean.ListBean> idAllList = new ArrayList<>();
                                // Merge rule: first the saved entries that still exist on the
                                // server, in saved order and using the server's copy; then every
                                // server entry that was not saved, in server order. Saved ids
                                // missing from the server are dropped. For example, server A,B,C,D
                                // and saved C,A,E give C,A,B,D.
                                if (alist.size() != 0) {
                                    for (int i = 0; i < savedList.size(); i ++) {
                                        for (int i1 = 0; i1 < alist.size(); i1++) {//总的
                                            if (savedList.get(i).getId().equals(alist.get(i1).getId())) {
                                                    idYesList.add(alist.get(i1));
                                            }
                                        }
                                    }
                                    idAllList.addAll(idYesList);
                                    List<DragBean.ListBean> idMeddileList = new ArrayList<>();
                                    idMeddileList.addAll(idAllList);
                                    // idMeddileList2 starts as a copy of the server list. Each
                                    // entry already taken is replaced by a placeholder with id
                                    // "abc", so the next loop can skip it while its indexes stay
                                    // aligned with alist.
                                    List<DragBean.ListBean> idMeddileList2 = new ArrayList<>();
                                    idMeddileList2.addAll(alist);
                                    for (int i = 0; i < idMeddileList.size(); i ++) {
                                        for (int i1 = 0; i1 < alist.size(); i1 ++) {
                                            if (alist.get(i1).getId().equals(idMeddileList.get(i).getId())) {
                                                DragBean.ListBean bean = new DragBean.ListBean();
                                                bean.setId("abc");
                                                idMeddileList2.set(i1, bean);

                                            }
                                        }
                                    }
                                    for (int i = 0; i < idMeddileList2.size(); i ++) {
                                        if (!idMeddileList2.get(i).getId().equals("abc")) {
                                            idAllList.add(idMeddileList2.get(i));
                                        }
                                    }
                                    // Converts the merged entries back to the ChannelListResult
                                    // type that the pager code reads, copying channels one by one.
                                    for (int i = 0; i < idAllList.size(); i ++) {
                                        ChannelListResult.DataBean.ListBean listBean = new ChannelListResult.DataBean.ListBean();
                                        listBean.setId(idAllList.get(i).getId());
                                        listBean.setDiscount(idAllList.get(i).getDiscount());
                                        listBean.setNum(idAllList.get(i).getNum());
                                        listBean.setName(idAllList.get(i).getName());
                                        listBean.setIs_def(idAllList.get(i).getIs_def());
                                        listBean.setIs_hot(idAllList.get(i).getIs_hot());
                                        List<DragBean.ListBean.ChannelBean> channel = idAllList.get(i).getChannel();
                                        List<ChannelListResult.DataBean.ListBean.ChannelBean> channelBeanlist = new ArrayList<>();
                                        for (int i1 = 0; i1 < idAllList.get(i).getChannel().size(); i1 ++) {
                                            ChannelListResult.DataBean.ListBean.ChannelBean channelBean = new ChannelListResult.DataBean.ListBean.ChannelBean();
                                            channelBean.setId(channel.get(i1).getId());
                                            channelBean.setDiscount(channel.get(i1).getDiscount());
                                            channelBean.setMoney(channel.get(i1).getMoney());
                                            channelBean.setNum(channel.get(i1).getNum());
                                            channelBean.setTitle(channel.get(i1).getTitle());
                                            channelBean.setCreate_time(channel.get(i1).getCreate_time());
                                            channelBean.setPid(channel.get(i1).getPid());
                                            channelBean.setStatus(channel.get(i1).getStatus());
                                            channelBeanlist.add(channelBean);
                                        }
                                        listBean.setChannel(channelBeanlist);
                                        titlelist.add(listBean);

                                    }

                                } else {
                                    // With no server list to check against, the saved layout is
                                    // shown exactly as stored.
                                    for (int i = 0; i < list2.size(); i ++) {
                                        ChannelListResult.DataBean.ListBean listBean = new ChannelListResult.DataBean.ListBean();
                                        listBean.setId(list2.get(i).getId());
                                        listBean.setDiscount(list2.get(i).getDiscount());
                                        listBean.setNum(list2.get(i).getNum());
                                        listBean.setName(list2.get(i).getName());
                                        listBean.setIs_def(list2.get(i).getIs_def());
                                        listBean.setIs_hot(list2.get(i).getIs_hot());
                                        List<DragBean.ListBean.ChannelBean> channel = list2.get(i).getChannel();
                                        List<ChannelListResult.DataBean.ListBean.ChannelBean> channelBeanlist = new ArrayList<>();
                                        for (int i1 = 0; i1 < list2.get(i).getChannel().size(); i1 ++) {
                                            ChannelListResult.DataBean.ListBean.ChannelBean channelBean = new ChannelListResult.DataBean.ListBean.ChannelBean();
                                            channelBean.setId(channel.get(i1).getId());
                                            channelBean.setDiscount(channel.get(i1).getDiscount());
                                            channelBean.setMoney(channel.get(i1).getMoney());
                                            channelBean.setNum(channel.get(i1).getNum());
                                            channelBean.setTitle(channel.get(i1).getTitle());
                                            channelBean.setCreate_time(channel.get(i1).getCreate_time());
                                            channelBean.setPid(channel.get(i1).getPid());
                                            channelBean.setStatus(channel.get(i1).getStatus());
                                            channelBeanlist.add(channelBean);
                                        }
                                        listBean.setChannel(channelBeanlist);
                                        titlelist.add(listBean);
                                    }
                                }
                                // The fixed tabs go in front of whichever list was built, so
                                // channel tabs start at index 2.
                                ChannelListResult.DataBean.ListBean bean = new ChannelListResult.DataBean.ListBean();
                                bean.setName("热门");
                                titlelist.add(0, bean);

                                ChannelListResult.DataBean.ListBean bean1 = new ChannelListResult.DataBean.ListBean();
                                bean1.setName("最新");
                                titlelist.add(1, bean1);
                                initTitleView(titlelist);
                            }

                        }
                    });
                } else {
                    showToast(body.getMsg());
                }
            }

            @Override
            public void onFailure(Call<ChannelListResult> call, Throwable t) {

            }
        });
    }

    @OnClick(R.id.homepager_jia)
    public void onClick() {
        // Signed-in users open DragLableActivity with type "shop". Guests are sent to the login
        // screen with a custom enter and exit animation.
        if (isLogined()) {
            Intent intent = new Intent(getActivity(), DragLableActivity.class);
            intent.putExtra("type", "shop");
            startActivity(intent);
        } else {
            startActivity(new Intent(getActivity(), LoginOrRegistActivity.class));
            getActivity().overridePendingTransition(R.anim.live_pop_show, R.anim.live_pop_hide);
        }
    }



/**
 * 左右翻页的适配器
 */
class MyFragmentPagerApater extends FragmentPagerAdapter {
    /**
     * Holds the list passed to addData, which is the same object as the enclosing fragment's
     * fragmentlist.
     */
    private ArrayList<Fragment> list = new ArrayList<>();

    public MyFragmentPagerApater(FragmentManager fm) {
        super(fm);
    }

    /**
     * Keeps the list by reference and tells the pager to read the count and items again.
     */
    public void addData(ArrayList<Fragment> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void clean() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles come from the enclosing fragment's titlelist, matched to the pages by index. Both
        // lists must come from the same build.
        return titlelist.get(position).getName();
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // FragmentPagerAdapter looks up existing fragments by item id. Using each instance's
        // identity gives every new fragment its own id, so a rebuilt list shows the new pages
        // instead of cached ones at the same position.
        return System.identityHashCode(list.get(position));
    }

    @Override
    public int getCount() {
        return list.size();
    }
}

}
