/*
 * Hosts three relationship tabs in a ViewPager linked to a TabLayout, opening on the tab chosen by
 * the "type" extra. MyPagerAdapter creates each page's fragment on first request and keeps it in
 * an activity field, so later requests reuse the same instance. After setup, reflection reaches
 * TabLayout's inner tab strip and gives every tab equal width and side margins.
 */
package com.obveren.muqian.views.activitys.me;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obveren.muqian.R;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.base.custom.CustomBaseFragment;

import java.lang.reflect.Field;

/**
 * 关系列表
 */
public class RelationshipActivity extends CustomBaseActivity {

    @BindView(R.id.mTablayout)
    TabLayout mTablayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    private MyPagerAdapter adapter;
    RelationshipFragment relationshipFragment1;
    RelationshipFragment2 relationshipFragment2;
    RelationshipFragment3 relationshipFragment3;
    /**
     * Values 1, 2 and 3 select pages 0, 1 and 2. The default 0, or any other value, leaves the
     * pager on its first page.
     */
    private int type;

    @Override
    protected int setLayoutId() {
        return R.layout.activivty_relationship;
    }

    @Override
    public void initVariables() {
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        toolbarTitle.setText("关系列表");
        adapter = new MyPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
        // setupWithViewPager creates one tab per page from getPageTitle. It must run first so the
        // tab strip has children for the reflection below to walk.
        mTablayout.setupWithViewPager(mViewPager);
        if (type == 1) {
            mViewPager.setCurrentItem(0);
        } else if (type == 2) {
            mViewPager.setCurrentItem(1);
        } else if (type == 3) {
            mViewPager.setCurrentItem(2);
        }

        // 通过反射取得 TabLayout 内部的 mTabStrip，为每个标签设置左右边距
        Class c = mTablayout.getClass();
        Field tabStrip = null;
        try {
            // Depends on the private field name mTabStrip in the support TabLayout. If that field
            // is absent or inaccessible, the exception is caught and the tabs keep their default
            // layout.
            tabStrip = c.getDeclaredField("mTabStrip");
            tabStrip.setAccessible(true);
            LinearLayout ll_tab = (LinearLayout) tabStrip.get(mTablayout);
            for (int i = 0; i < ll_tab.getChildCount(); i++) {
                View child = ll_tab.getChildAt(i);
                child.setPadding(0, 0, 0, 0);
                // Width 0 with weight 1 splits the strip evenly among the three tabs, and 60-pixel
                // margins on each side narrow each tab's area.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        0,
                        ViewGroup.LayoutParams.MATCH_PARENT, 1);
                params.setMarginStart(60);
                params.setMarginEnd(60);
                child.setLayoutParams(params);
                child.invalidate();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }

    public class MyPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * This array also fixes the page count at three, and its order must match the cases in
         * getItem.
         */
        private String[] titles = new String[]{"好友", "关注", "粉丝"};

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        /**
         * FragmentStatePagerAdapter calls this when it needs a page's fragment. Returning the
         * cached field means a rebuilt page gets the same instance back.
         */
        @Override
        public Fragment getItem(int position) {
            CustomBaseFragment baseFragment = null;
            switch (position) {
                case 0:
                    if (relationshipFragment1 == null) {
                        // The three fragment classes receive 1, 2 and 3, the same numbers that
                        // initVariables maps to these pages.
                        relationshipFragment1 = RelationshipFragment.newInstance(1);
                    }
                    baseFragment = relationshipFragment1;
                    break;
                case 1:
                    if (relationshipFragment2 == null) {
                        relationshipFragment2 = RelationshipFragment2.newInstance(2);
                    }
                    baseFragment = relationshipFragment2;
                    break;
                case 2:
                    if (relationshipFragment3 == null) {
                        relationshipFragment3 = RelationshipFragment3.newInstance(3);
                    }
                    baseFragment = relationshipFragment3;
                    break;
            }
            // Would be null for positions outside 0 to 2, but getCount keeps the pager within that
            // range.
            return baseFragment;
        }
    }
}
