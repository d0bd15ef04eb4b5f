/*
 * Hosts two fragment pages in a ViewPager: page 0 is QiyqFragment and page 1 is GeRenFragment,
 * each with an underline view that marks the selected tab. A tab tap sets the underlines and
 * switches the page. A swipe reaches onPageSelected, which sets the same underlines, so both
 * routes keep the tabs and pages in step.
 */
package com.obveren.muqian.views.activitys.me;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obveren.muqian.R;
import com.obveren.myutils.base.custom.CustomBaseActivity;

import java.util.ArrayList;

/**
 * Describe:创建店铺
 */
public class CreateShopActivity extends CustomBaseActivity {

    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.gerenline)
    View gerenline;
    @BindView(R.id.qiyeline)
    View qiyeline;

    private ArrayList<Fragment> fragmentlist=new ArrayList<>();


    @Override
    protected int setLayoutId() {
        return R.layout.activity_createshop;
    }

    @Override
    public void initVariables() {

    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);

        // The order of these adds fixes the page indices 0 and 1 that the tab clicks and
        // onPageSelected rely on.
        fragmentlist.add(QiyqFragment.newInstance());
        fragmentlist.add(GeRenFragment.newInstance());
        MyFragmentPagerApater apater=new MyFragmentPagerApater(getSupportFragmentManager());
        vp.setAdapter(apater);
        // The data is added after the adapter is attached, and addData's notifyDataSetChanged
        // makes the pager read the new count of 2.
        apater.addData(fragmentlist);
        vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Position 0 shows the qiye underline; any other position shows the geren one.
                if(position==0){
                    qiyeline.setVisibility(View.VISIBLE);
                    gerenline.setVisibility(View.INVISIBLE);

                }else{
                    qiyeline.setVisibility(View.INVISIBLE);
                    gerenline.setVisibility(View.VISIBLE);

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });



    }

    @OnClick({R.id.back, R.id.ll_qiye, R.id.ll_geren})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ll_qiye:
                qiyeline.setVisibility(View.VISIBLE);
                gerenline.setVisibility(View.INVISIBLE);
                vp.setCurrentItem(0);
                break;
            case R.id.ll_geren:
                qiyeline.setVisibility(View.INVISIBLE);
                gerenline.setVisibility(View.VISIBLE);
                vp.setCurrentItem(1);
                break;
        }

    }


    /**
     * Holds the page fragments and serves them by position.
     */
    class MyFragmentPagerApater extends FragmentPagerAdapter{

        private ArrayList<Fragment>list=new ArrayList<>();
        public MyFragmentPagerApater(FragmentManager fm) {
            super(fm);
        }
        public void addData(ArrayList<Fragment>list){
            // Keeps the caller's list itself rather than a copy, so clean also empties the
            // activity's fragmentlist.
            this.list=list;
            notifyDataSetChanged();
        }
        public void clean(){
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
    }


}
