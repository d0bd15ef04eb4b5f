/*
 * Hosts the login and registration pages in a two-page ViewPager, with login at position 0 and
 * registration at 1. Tapping a tab or swiping restyles the two tab labels and their underlines to
 * mark the current page. The optional "type" extra controls leaving the screen. Without it, the
 * close button and the back key just finish. With it, they first start MainActivity. Every finish
 * plays a custom exit animation.
 */
package com.obveren.muqian.views.activitys.user;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obveren.muqian.R;
import com.obveren.muqian.utils.MapUtils;
import com.obveren.muqian.views.activitys.MainActivity;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.base.custom.CustomBaseFragment;

public class LoginOrRegistActivity extends CustomBaseActivity {
    @BindView(R.id.login)
    TextView login;
    @BindView(R.id.regist)
    TextView regist;
    @BindView(R.id.login_line)
    View login_line;
    @BindView(R.id.regist_line)
    View regist_line;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.close_iv)
    LinearLayout close_iv;
    MyPagerAdapter pagerAdapter;
    /**
     * Only whether this is null matters; its value is never compared.
     */
    private String type;
    private LoginFragment loginFragment;
    private RegistFragment registFragment;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_loginorregist;
    }

    @Override
    public void initVariables() {
        type = getIntent().getStringExtra("type");
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        MapUtils mapUtils = new MapUtils();
        mapUtils.initMap(this);
        close_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a type set, MainActivity is started and this screen is finished, so it
                // does not stay on the back stack.
                if (type == null) {
                    finish();
                } else {
                    Intent intent = new Intent(LoginOrRegistActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        });
        pagerAdapter = new MyPagerAdapter(getSupportFragmentManager());

        mViewPager.setAdapter(pagerAdapter);
        // Swiping to a page restyles the tabs here, using a slightly different inactive gray than
        // onClick.
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    regist.setTextSize(15);
                    regist.setTextColor(Color.parseColor("#8f8f8f"));
                    login.setTextColor(Color.parseColor("#333333"));
                    login.setTextSize(17);
                    login_line.setVisibility(View.VISIBLE);
                    regist_line.setVisibility(View.GONE);
                } else if (position == 1) {
                    login.setTextSize(15);
                    login.setTextColor(Color.parseColor("#8f8f8f"));
                    regist.setTextColor(Color.parseColor("#333333"));
                    regist.setTextSize(17);
                    regist_line.setVisibility(View.VISIBLE);
                    login_line.setVisibility(View.GONE);
                    mViewPager.setCurrentItem(1);

                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @OnClick({R.id.login, R.id.regist})
    public void onClick(View view) {

        // When the tap actually changes the page, setCurrentItem also fires onPageSelected, which
        // then reapplies its own styling, so the final inactive color is #8f8f8f.
        switch (view.getId()) {
            case R.id.login:
                regist.setTextSize(15);
                regist.setTextColor(Color.parseColor("#686868"));
                login.setTextColor(Color.parseColor("#333333"));
                login.setTextSize(17);
                login_line.setVisibility(View.VISIBLE);
                regist_line.setVisibility(View.GONE);
                mViewPager.setCurrentItem(0);
                break;
            case R.id.regist:
                login.setTextSize(15);
                login.setTextColor(Color.parseColor("#686868"));
                regist.setTextColor(Color.parseColor("#333333"));
                regist.setTextSize(17);
                regist_line.setVisibility(View.VISIBLE);
                login_line.setVisibility(View.GONE);
                mViewPager.setCurrentItem(1);
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.live_pop_show, R.anim.live_pop_hide);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed here and follows the same two paths as the close button;
        // any other key returns false.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (type == null){
                finish();
            }else{
                Intent intent = new Intent(LoginOrRegistActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        return true;
        }
        return false;
    }

    public class MyPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * Only the length of this array is used for the page count, giving exactly two pages.
         */
        private String[] titles = {"收入", "支出"};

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

        @Override
        public Fragment getItem(int position) {
            // The fragments are cached in the activity's fields, so repeated getItem calls for the
            // same position return the same instance. Positions other than 0 and 1 would return
            // null, but getCount never allows them.
            CustomBaseFragment baseFragment = null;
            switch (position) {
                case 0:
                    if (loginFragment == null) {
                        loginFragment = LoginFragment.newInstance();
                    }
                    baseFragment = loginFragment;

                    break;
                case 1:
                    if (registFragment == null) {
                        registFragment = RegistFragment.newInstance();
                    }
                    baseFragment = registFragment;

                    break;

            }

            return baseFragment;
        }
    }

}
