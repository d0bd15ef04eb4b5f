/*
 * Hosts the five-tab bottom bar and swaps fragments inside one container, gating tabs on the
 * "login_status" flag stored with Remember. At start it connects to RongIM when logged in, starts
 * location through MapUtils, and offers an update when the stored service code is higher than the
 * package code. Fragments are created lazily in an array indexed by tab position, and
 * showTargetFragment hides currentFragment before showing the target, so that field must name the
 * fragment that is actually visible. A "notifi" extra, handled once in onResume, either jumps to
 * the Me tab or forces a logout. Pressing back twice within three seconds exits.
 */
package com.obveren.muqian.views.activitys;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.tumblr.remember.Remember;
import com.obveren.muqian.R;
import com.obveren.muqian.app.CustomApplication;
import com.obveren.muqian.utils.MapUtils;
import com.obveren.muqian.utils.YunBaUtils;
import com.obveren.muqian.views.activitys.release.PreReleaseActivity;
import com.obveren.muqian.views.activitys.user.LoginOrRegistActivity;
import com.obveren.muqian.views.fragments.CurrentlyFragment;
import com.obveren.muqian.views.fragments.MeFragment;
import com.obveren.muqian.views.fragments.MsgFragment;
import com.obveren.muqian.views.fragments.ShopFragment;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.base.custom.CustomBaseFragment;
import com.obveren.myutils.tool.DiaLogUtils;
import com.obveren.myutils.tool.UpdateManager;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * app的主信息
 */
public class MainActivity extends CustomBaseActivity {
    @BindView(R.id.tabs)
    CommonTabLayout tabs;
    @BindView(R.id.iv_relea)
    ImageView iv_relea;
    /**
     * Tab entries built in initFragment and handed to the bar; their order matches the tab
     * indices.
     */
    ArrayList<CustomTabEntity> list = new ArrayList<>();
    /**
     * Index in fragments of the fragment now shown.
     */
    private int currentFragment = 0;
    /**
     * One slot per tab, filled on first use; slot 2 stays null because the middle tab opens the
     * release screen instead of a fragment.
     */
    private Fragment[] fragments;
    private FragmentManager manager;
    /**
     * Last tab the user was allowed onto; the bar is reset to it when a tab is refused or when the
     * middle tab opens another screen.
     */
    private int position = 0;
    //导航栏图片
    private int[] mIconUnselectIds = {
            R.mipmap.home_tab_n3x, R.mipmap.shop_tab_n3x,
            R.mipmap.ic_launcher, R.mipmap.news_tab_n3x, R.mipmap.my_tab_n3x
    };
    /**
     * Indexed like tab; the third entry uses the launcher icon for the middle release tab.
     */
    private int[] mIconSelectIds = {
            R.mipmap.home_tab_y3x, R.mipmap.shop_tab_y3x,
            R.mipmap.ic_launcher, R.mipmap.news_tab_y3x, R.mipmap.my_tab_y3x
    };
    //底部导航栏名字
    public static final String[] tab = {"首页", "店铺", "发布", "消息", "我的"};

    /**
     * Tab indices used for fragments; index 2 has no constant because that tab never holds a
     * fragment.
     */
    public static final int TAB_MAININDEX = 0;
    public static final int TAB_TWO = 1;
    public static final int TAB_THREE = 3;
    public static final int TAB_ME = 4;
    /**
     * Static, so it is shared by all instances; it stays true for three seconds after the first
     * back press.
     */
    private static Boolean isExit = false;
    /**
     * Null when the extra is absent, which skips the onResume handling.
     */
    private String notifi;

    @Override
    protected int setLayoutId() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//设置透明状态栏
            WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
            localLayoutParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        }
        return R.layout.activity_main;
    }

    @Override
    public void initVariables() {
        notifi = getIntent().getStringExtra("notifi");
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        manager = getSupportFragmentManager();
        if (isLogined()) {//且是登录的情况
            connect();//链接融云
        }//获取定位
        new MapUtils().initMap(MainActivity.this);
        // The dialog appears only when both codes are non-zero, the URL is non-empty and the
        // service code is higher; for example, service 12 and package 11 show it, while 0, the
        // default for a missing key, skips it.
        int servicecode = Remember.getInt("service_code", 0);
        int packagecode = Remember.getInt("package_code", 0);
        String url = Remember.getString("app_download_url", "");
        if (servicecode != 0 && packagecode != 0 && !url.equals("")) {
            if (servicecode > packagecode) {
                showUpDataDialog(url);
            }
        }
        // Mirrors the middle tab: when logged out it resets the bar to position and opens login
        // with a pop animation, and when logged in it opens the release screen.
        iv_relea.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                boolean b = Remember.getBoolean("login_status", false);
                if(!b){
                    tabs.setCurrentTab(position);
                    startActivity(new Intent(MainActivity.this, LoginOrRegistActivity.class));
                    overridePendingTransition(R.anim.live_pop_show, R.anim.live_pop_hide);
                }else{
                    startActivity(new Intent(MainActivity.this, PreReleaseActivity.class));
                }
            }
        });
        initFragment();//初始化fragment
        initBottomTabBar();//初始化导航栏
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The value "notifi" switches to the Me tab; any other non-null value is treated as a
        // frozen account and shows a forced-logout dialog.
        if (notifi != null) {
            if (notifi.equals("notifi")) {
                tabs.setCurrentTab(TAB_ME);
                showTargetFragment(currentFragment, TAB_ME);
            } else {
                DiaLogUtils.showDialog2(MainActivity.this, "提示", "此账户被冻结，强制下线！", "确定", new DiaLogUtils.OnOKClickLisenter() {
                    @Override
                    public void OnClick() {
                        // The topic names are built from the stored rongid, so it has to be read
                        // before it is cleared below.
                        String id = Remember.getString("rongid", "");
                        YunBaUtils.unSubscribeAllTopic(getApplicationContext(), "user_" + id);
                        YunBaUtils.unSubscribeAllTopic(getApplicationContext(), "passport_" + id);
                        Remember.putString("map_address", "");
                        Remember.putString("map_accuracy", "");
                        Remember.putString("map_dimension", "");
                        Remember.putString("token_value", "");
                        Remember.putString("rongname", "");
                        Remember.putString("rongavatar", "");
                        Remember.putString("rongid", "");
                        Remember.putString("top", "");
                        RongIM.getInstance().logout();
                        RongIM.getInstance().logout();
                        // Clearing this flag makes the tab listener and the release button treat
                        // the user as logged out from now on.
                        Remember.putBoolean("login_status", false);
                        Intent intent = new Intent(MainActivity.this, LoginOrRegistActivity.class);
                        intent.putExtra("type", "logout");
                        startActivity(intent);
                        finishAllActivity();
                    }

                    @Override
                    public void dismiss() {

                    }
                });
            }
            // 只处理一次，之后回到本页不再跳转或弹框
            notifi = null;
        }
    }

    /**
     * Builds the fragment for a tab index; any index without its own case falls back to
     * CurrentlyFragment.
     */
    private Fragment newFragmentInstance(int target) {
        CustomBaseFragment customBaseFragment = null;
        switch (target) {
            case TAB_MAININDEX:
                customBaseFragment = CurrentlyFragment.newInstance();
                break;
            case TAB_TWO:
                customBaseFragment = ShopFragment.newInstance();
                break;
            case TAB_THREE:
                customBaseFragment = MsgFragment.newInstance();
                break;
            case TAB_ME:
                customBaseFragment = MeFragment.newInstance();
                break;
            default:
                customBaseFragment =  CurrentlyFragment.newInstance();
                break;
        }
        return customBaseFragment;
    }

    /**
     * 初始化fragment
     */
    private void initFragment() {
        // The loop is bounded by the unselected-icon array and also indexes tab and
        // mIconSelectIds, so all three must keep the same length.
        for (int i = 0; i < mIconUnselectIds.length; i++) {
            // TabEntity takes the selected icon before the unselected one.
            list.add(new TabEntity(tab[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        // Only the home fragment is created here; the others are created by showTargetFragment the
        // first time they are selected.
        fragments = new Fragment[tab.length];
        fragments[TAB_MAININDEX] = CurrentlyFragment.newInstance();
        manager.beginTransaction().add(R.id.content_main, fragments[TAB_MAININDEX]).show(fragments[TAB_MAININDEX]).commit();

        currentFragment = TAB_MAININDEX;
    }

    /**
     * 初始化导航栏
     */
    private void initBottomTabBar() {
        tabs.setTabData(list);
        tabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The flag is read on every tap, so a login or logout elsewhere takes effect
                // without rebuilding the bar.
                boolean b = Remember.getBoolean("login_status", false);
                if (!b) {//未登录,只能访问首页和店铺
                    if (position == TAB_MAININDEX || position == TAB_TWO) {
                        MainActivity.this.position = position;
                        tabs.setCurrentTab(position);
                        showTargetFragment(currentFragment, position);
                    } else {
                        // The bar snaps back to the last allowed tab before login opens, so the
                        // highlighted tab still matches the fragment on screen.
                        tabs.setCurrentTab(MainActivity.this.position);
                        startActivity(new Intent(MainActivity.this, LoginOrRegistActivity.class));
                        overridePendingTransition(R.anim.live_pop_show, R.anim.live_pop_hide);
                    }
                } else {//已登录
                    if (position != 2) {//占位符
                        MainActivity.this.position = position;
                        showTargetFragment(currentFragment, position);
                    } else {
                        // The bar is reset afterwards, so no fragment switch takes place and
                        // currentFragment is unchanged.
                        startActivity(new Intent(MainActivity.this, PreReleaseActivity.class));
                        tabs.setCurrentTab(MainActivity.this.position);
                    }
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    /**
     * 切换view
     */
    private void showTargetFragment(int current, int target) {
        // Example: the first switch from home (0) to shop (1) finds fragments[1] null, so
        // ShopFragment is created, added to content_main, home is hidden and shop is shown in one
        // commit; later visits only hide and show.
        FragmentTransaction transaction = manager.beginTransaction();
        if (fragments[target] == null) {
            fragments[target] = newFragmentInstance(target);
            transaction.add(R.id.content_main, fragments[target]);
            transaction.hide(fragments[current]).show(fragments[target]).commit();
        } else {
            transaction.hide(fragments[current]).show(fragments[target]).commit();
        }
        // Recorded so that the next switch hides this fragment.
        currentFragment = target;
    }

    /**
     * 显示升级的版本
     */
    private void showUpDataDialog(String url) {
        // This local variable shadows the FragmentManager field; the update check is delegated to
        // UpdateManager with the stored download URL.
        UpdateManager manager = new UpdateManager(this, url);
        manager.checkUpdateInfo();
    }

    /**
     * Adapts a title and two icon ids to the tab bar's entry interface: icon1 is the selected icon
     * and icon2 the unselected one.
     */
    private class TabEntity implements CustomTabEntity {
        private String name;
        private int icon1;
        private int icon2;

        public TabEntity(String name, int icon1, int icon2) {
            this.name = name;
            this.icon1 = icon1;
            this.icon2 = icon2;
        }

        @Override
        public String getTabTitle() {
            return name;
        }

        @Override
        public int getTabSelectedIcon() {
            return icon1;
        }

        @Override
        public int getTabUnselectedIcon() {
            return icon2;
        }
    }

    /**
     * 如果连续点击
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back presses go to exitBy2Click; false is returned for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitBy2Click();
        }
        return false;
    }

    /**
     * The first press sets isExit and starts a one-shot Timer that clears it after 3000 ms; a
     * second press inside that window finishes all activities and ends the process with
     * System.exit(0).
     */
    private void exitBy2Click() {
        if (!isExit) {
            isExit = true;
            Toast.makeText(this, "再按一次退出知身边", Toast.LENGTH_SHORT).show();
            final Timer tExit = new Timer();
            tExit.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Cancelling from inside the task lets the Timer's thread end after this
                    // single run.
                    tExit.cancel();
                    isExit = false;
                }
            }, 3000);
        } else {
            finishAllActivity();
            System.exit(0);
        }
    }

    /**
     * 融云连接
     */
    private void connect() {
        // Connects only when the process name from CustomApplication.getCurProcessName equals the
        // package name, which on Android is the default name of the main process.
        if (getApplicationInfo().packageName.equals(CustomApplication.getCurProcessName(getApplicationContext()))) {
            RongIM.connect(Remember.getString("rongtoken", ""), new RongIMClient.ConnectCallback() {

                @Override
                public void onTokenIncorrect() {
                    Log.e("----------","token错误");
                }

                @Override
                public void onSuccess(String userid) {
                    Log.e("---------------", "--onSuccess" + userid);
                    // The current user is built from the stored rongid, rongname and rongavatar
                    // rather than from the returned userid.
                    RongIM.getInstance().setCurrentUserInfo(new UserInfo(Remember.getString("rongid", ""), Remember.getString("rongname", ""), Uri.parse(Remember.getString("rongavatar", ""))));
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    Log.e("-----------","连接融云失败");
                }
            });
        }
    }


}
