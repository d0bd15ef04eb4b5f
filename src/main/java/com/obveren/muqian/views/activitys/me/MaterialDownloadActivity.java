/*
 * Hosts two fragments in a ViewPager under a two-tab toolbar, where each tab has a title and an
 * underline. Tapping a tab moves the pager, and swiping the pager fires onPageSelected; both paths
 * set the same underline visibility and title colors, so the active tab shows its underline and
 * the darker title. The back button finishes the activity. The fragments are created in initViews
 * and handed to an inner FragmentPagerAdapter that keeps them in a list.
 */
package com.obveren.muqian.views.activitys.me;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obveren.muqian.R;
import com.obveren.myutils.base.custom.CustomBaseActivity;

import java.util.ArrayList;

public class MaterialDownloadActivity extends CustomBaseActivity {
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.toolbar_title_dianpu)
    TextView toolbarTitleDianpu;
    @BindView(R.id.dianpu_line)
    View dianpuLine;
    @BindView(R.id.toolbar_title_guanzhu)
    TextView toolbarTitleGuanzhu;
    @BindView(R.id.guanzhu_line)
    View guanzhuLine;
    @BindView(R.id.ll_shop)
    ViewPager llShop;
    /**
     * Page order is fixed by insertion: index 0 is MaterialDownloadFragment1 and index 1 is
     * MaterialDownloadFragment2, matching the setCurrentItem values used by the tabs.
     */
    private ArrayList<Fragment> fragmentlist = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_materialdownload;
    }

    @Override
    public void initVariables() {

    }

    @Override
    public void initViews() {
        // Binding must happen before any field below is touched, since llShop and the tab views
        // are null until then.
        ButterKnife.bind(this);
        fragmentlist.add(MaterialDownloadFragment1.newInstance());
        fragmentlist.add(MaterialDownloadFragment2.newInstance());
        MyFragmentPagerApater apater = new MyFragmentPagerApater(getSupportFragmentManager());
        // The adapter is attached while still empty (count 0); addData then hands it the fragments
        // and notifies, so the pager builds its pages.
        llShop.setAdapter(apater);
        apater.addData(fragmentlist);
        llShop.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only page 0 gets the first tab's styling; every other position falls to the
                // second tab, which matches the two pages added above.
                if (position == 0) {
                    dianpuLine.setVisibility(View.VISIBLE);
                    guanzhuLine.setVisibility(View.INVISIBLE);
                    toolbarTitleDianpu.setTextColor(Color.parseColor("#333333"));
                    toolbarTitleGuanzhu.setTextColor(Color.parseColor("#999999"));
                } else {
                    dianpuLine.setVisibility(View.INVISIBLE);
                    guanzhuLine.setVisibility(View.VISIBLE);
                    toolbarTitleDianpu.setTextColor(Color.parseColor("#999999"));
                    toolbarTitleGuanzhu.setTextColor(Color.parseColor("#333333"));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.back, R.id.dianpu, R.id.guanzhu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // setCurrentItem also triggers onPageSelected when the page actually changes, which
            // reapplies this styling, so these blocks and the listener's blocks must stay
            // identical or the tabs could disagree after a swipe.
            case R.id.dianpu:
                dianpuLine.setVisibility(View.VISIBLE);
                guanzhuLine.setVisibility(View.INVISIBLE);
                llShop.setCurrentItem(0);
                toolbarTitleDianpu.setTextColor(Color.parseColor("#333333"));
                toolbarTitleGuanzhu.setTextColor(Color.parseColor("#999999"));
                break;
            case R.id.guanzhu:
                dianpuLine.setVisibility(View.INVISIBLE);
                guanzhuLine.setVisibility(View.VISIBLE);
                llShop.setCurrentItem(1);
                toolbarTitleDianpu.setTextColor(Color.parseColor("#999999"));
                toolbarTitleGuanzhu.setTextColor(Color.parseColor("#333333"));
                break;
        }
    }

    class MyFragmentPagerApater extends FragmentPagerAdapter {
        /**
         * addData swaps this reference for the caller's list, so after that clean() empties the
         * activity's fragmentlist as well.
         */
        private ArrayList<Fragment> list = new ArrayList<Fragment>();

        public void addData(ArrayList<Fragment> list) {
            this.list = list;
            notifyDataSetChanged();
        }

        public void clean() {
            list.clear();
            notifyDataSetChanged();
        }

        public MyFragmentPagerApater(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the stored instance; FragmentPagerAdapter asks for it only when the fragment
            // manager holds no fragment for that position yet.
            return list.get(position);
        }

        @Override
        public int getCount() {
            return list.size();
        }

    }
}
