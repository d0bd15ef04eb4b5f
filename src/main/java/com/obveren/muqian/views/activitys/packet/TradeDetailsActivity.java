/*
 * Hosts four transaction tabs (all, income, spending, withdrawal) in a ViewPager linked to a
 * TabLayout. initViews binds the views, sets the title, builds the pager and wires the back
 * button. MyPagerAdapter creates each page's fragment on first request and caches it in the
 * activity's fields. Each fragment receives a type string "1" to "4". After the tabs exist, the
 * tab strip's children are re-laid out by reflection to equal widths with side margins.
 */
package com.obveren.muqian.views.activitys.packet;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obveren.muqian.R;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.base.custom.CustomBaseFragment;

import java.lang.reflect.Field;

public class TradeDetailsActivity extends CustomBaseActivity implements ViewPager.OnPageChangeListener {
    /**
     * Filled the first time getItem asks for each page and returned again on later requests.
     */
    TradeDetailsFragment fragment1;
    TradeDetails2Fragment fragment2;
    TradeDetails3Fragment fragment3;
    TradeDetails4Fragment fragment4;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tabs)
    TabLayout tabStripLayout;
    @BindView(R.id.pagers)
    ViewPager pagers;
    @BindView(R.id.back)
    LinearLayout back;
    String[] titles = {"全部", "收入", "消费","提现"};
    MyPagerAdapter pagerAdapter;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_trade_details;
    }

    @Override
    public void initVariables() {

    }

    @Override
    public void initViews() {
        // Must run before any bound field is used below.
        ButterKnife.bind(this);
        toolbarTitle.setText("交易明细");
        initTabView();
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initTabView() {
        pagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        pagers.setAdapter(pagerAdapter);
        //TabLayout加载viewpager
        tabStripLayout.setupWithViewPager(pagers);
        pagers.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Runs after setupWithViewPager so that the tab views already exist when the strip's
        // children are adjusted.
        Class c = tabStripLayout.getClass();

        try {
            // Reads TabLayout's private field mTabStrip. If the field is missing or not a
            // LinearLayout, the exception is caught below and the tabs keep their default layout.
            Field tabStrip = c.getDeclaredField("mTabStrip");
            tabStrip.setAccessible(true);
            LinearLayout ll_tab = (LinearLayout) tabStrip.get(tabStripLayout);
            for (int i = 0; i < ll_tab.getChildCount(); i++) {
                View child =  ll_tab.getChildAt(i);
                child.setPadding(0, 0, 0, 0);
                // Width 0 with weight 1 gives each of the four tabs an equal share of the strip.
                // The 60 margins are in pixels, not dp.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
                params.setMarginStart(60);
                params.setMarginEnd(60);
                child.setLayoutParams(params);
                child.invalidate();
            }

        } catch (Exception e) {
            // Any reflection failure is only logged.
            e.printStackTrace();
        }

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * State adapter for the four pages; titles and count come from its own titles array.
     */
    public class MyPagerAdapter extends FragmentStatePagerAdapter {
        private String[] titles = {"全部", "收入", "消费","提现"};

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        public long getItemId(int position) {
            // Ids equal positions, 0 to 3.
            return position;
        }

        @Override
        public int getCount() {
            // Returns 4; getItem handles only positions 0 to 3, so a new title also needs a new
            // case there.
            return titles.length;
        }

        @Override
        public Fragment getItem(int position) {
            // Stays null for any position without a case below.
            CustomBaseFragment f = null;
            switch (position) {
                case 0:
                    if (fragment1 == null) {
                        // Each page gets its own type string, here "1" for the all tab.
                        fragment1 = TradeDetailsFragment.newInstance("1");
                    }
                    f = fragment1;
                    break;
                case 1:
                    if (fragment2 == null) {
                        fragment2 = TradeDetails2Fragment.newInstance("2");
                    }
                    f = fragment2;
                    break;
                case 2:
                    if (fragment3 == null) {
                        fragment3 = TradeDetails3Fragment.newInstance("3");
                    }
                    f = fragment3;
                    break;
                case 3:
                    if (fragment4 == null) {
                        fragment4 = TradeDetails4Fragment.newInstance("4");
                    }
                    f = fragment4;
                    break;
            }
            return f;
        }
    }
}
