/*
 * Builds a two-page message tab: onCreateView inflates fragment_msg and binds the annotated views,
 * then onViewCreated creates both child fragments and puts them in the pager through
 * MsgPagerAdapter. Swiping and tapping a title both go through showLine, which leaves exactly one
 * underline visible. The two fragment fields are shared between initViews and the adapter, so they
 * are set before the adapter is attached.
 */
package com.obveren.muqian.views.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obveren.muqian.R;
import com.obveren.muqian.views.activitys.msg.ChatFollowFragment;
import com.obveren.muqian.views.activitys.msg.ChatFragment;
import com.obveren.myutils.base.custom.CustomBaseFragment;

/**
 * 消息 tab: two pages in the ll_shop ViewPager, the chat list (ChatFragment) and the friends list
 * (ChatFollowFragment). The underline under each title marks the page shown.
 */
public class MsgFragment extends CustomBaseFragment {
    /**
     * Filled by ButterKnife.bind in onCreateView; null before that.
     */
    @BindView(R.id.toolbar_title_dianpu)
    TextView toolbarTitleDianpu;
    @BindView(R.id.dianpu_line)
    View dianpuLine;
    @BindView(R.id.toolbar_title_guanzhu)
    TextView toolbarTitleGuanzhu;
    @BindView(R.id.guanzhu_line)
    View guanzhuLine;
    @BindView(R.id.ll_shop)
    ViewPager ll_shop;
    private ChatFragment chatFragment;
    private ChatFollowFragment chatFollowFragment;

    /**
     * Takes no arguments; the fragment needs nothing from its caller.
     */
    public static MsgFragment newInstance() {
        MsgFragment msgFragment = new MsgFragment();
        return msgFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_msg, null);
        // Binding here, before onViewCreated, is what makes the @BindView fields usable in
        // initViews.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    private void initViews() {
        chatFragment = ChatFragment.newInstance();
        chatFollowFragment = ChatFollowFragment.newInstance();
        // getChildFragmentManager nests the pages under this fragment rather than under the
        // activity.
        ll_shop.setAdapter(new MsgPagerAdapter(getChildFragmentManager()));
        // 滑动翻页时下划线跟着变
        ll_shop.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showLine(position);
            }
        });
        // The pager starts on page 0 and no page-selected callback reports that start, so the
        // first underline is shown directly.
        showLine(0);
    }

    private void showLine(int position) {
        // INVISIBLE keeps the hidden underline's space, so the titles do not shift
        dianpuLine.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
        guanzhuLine.setVisibility(position == 1 ? View.VISIBLE : View.INVISIBLE);
    }

    @OnClick({R.id.dianpu, R.id.guanzhu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dianpu:
                showLine(0);
                // setCurrentItem also fires onPageSelected when the page changes, so showLine runs
                // twice with the same position and the same result.
                ll_shop.setCurrentItem(0);
                break;
            case R.id.guanzhu:
                showLine(1);
                ll_shop.setCurrentItem(1);
                break;
        }
    }

    private class MsgPagerAdapter extends FragmentPagerAdapter {

        MsgPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Any position other than 0 returns chatFollowFragment; FragmentPagerAdapter calls
            // this only when its FragmentManager holds no fragment for that position yet.
            return position == 0 ? chatFragment : chatFollowFragment;
        }

        @Override
        public int getCount() {
            // Must stay in step with getItem and showLine, which only know positions 0 and 1.
            return 2;
        }
    }
}
