/*
 * A tab-strip demo screen: initData creates one TestTabFragment per entry in titles, loads them
 * into a FragmentPagerAdapter, styles a PagerSlidingTabStripNoWidth and attaches it to the pager.
 * The activity also listens for page changes and forwards each scroll, selection and state change
 * to the strip. The titles array decides both how many fragments are made and what each tab reads,
 * so its length and the adapter's list must stay equal.
 */
package com.obveren.muqian.views.activitys;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obveren.muqian.R;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.tool.tabfloat.sliding.PagerSlidingTabStripNoWidth;

import java.util.ArrayList;

public class TestTabTitle extends CustomBaseActivity implements ViewPager.OnPageChangeListener{

    @BindView(R.id.show_tabs)
    PagerSlidingTabStripNoWidth sitedtailsTablayout;
    @BindView(R.id.sitedtails_viewpager)
    ViewPager sitedtailsViewpager;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_tabtitle;
    }

    @Override
    public void initVariables() {

    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        initData();
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        sitedtailsTablayout.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        sitedtailsTablayout.onPageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        sitedtailsTablayout.onPageScrollStateChanged(state);
    }

    private void initData() {
        ArrayList<Fragment> fragmentlist = new ArrayList<>(); // fragment集合
        // titles is a field declared further down, but field initializers run when the object is
        // constructed, so it is filled before initViews calls this method.
        for (int i = 0; i < titles.length; i++) {
            TestTabFragment fragment = TestTabFragment.createFragment();
            fragmentlist.add(fragment);
        }

       SitedtailsViewpageAdapterNew viewpageAdapter = new SitedtailsViewpageAdapterNew(getSupportFragmentManager(), titles);
        // Clearing before adding means a repeated initData does not double the pages.
        viewpageAdapter.cleatData();
        viewpageAdapter.addData(fragmentlist); // 数据
        sitedtailsViewpager.setAdapter(viewpageAdapter);
        sitedtailsTablayout.setShouldExpand(true);
        sitedtailsTablayout.setIndicatorColorResource(R.color.text_orange);
        sitedtailsTablayout.setUnderlineColorResource(R.color.line_color);
        sitedtailsTablayout.setCheckedTextColorResource(R.color.text_blue_00a9fe);
        sitedtailsTablayout.setTextColor(R.color.text_gray);
        sitedtailsTablayout.setTextSize(20);
        sitedtailsTablayout.setTabTextSizeChecked(35);
        sitedtailsTablayout.setViewPager(sitedtailsViewpager);
        // This replaces any listener set earlier through this method; the three overrides above
        // then relay every page event to the strip.
        sitedtailsViewpager.setOnPageChangeListener(this);
    }
    /**
     * Eleven entries, so eleven fragments and eleven tabs.
     */
    String[] titles=new String[]{"寻人","寻物","认人","认领","好人风采","文明哈哈镜","微公益","aaa","bbb","ccc","dedede"};

    /**
     * Pages come from list and labels from titles at the same position, so titles needs at least
     * as many entries as list.
     */
    public class SitedtailsViewpageAdapterNew extends FragmentPagerAdapter {

        private ArrayList<Fragment> list;
        private String[] titles;
        private FragmentManager fm;

        public SitedtailsViewpageAdapterNew(FragmentManager fm, String[] titles) {
            super(fm);
            this.fm = fm;
            list = new ArrayList<>();
            this.titles = titles;
        }

        public void addData(ArrayList<Fragment> list) {
            this.list.addAll(list);
            // Notifying after each change makes the pager ask getCount again.
            notifyDataSetChanged();
        }

        public void cleatData() {
            list.clear();
            notifyDataSetChanged();
        }

        @Override
        public Fragment getItem(int position) {

            return list.get(position);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
