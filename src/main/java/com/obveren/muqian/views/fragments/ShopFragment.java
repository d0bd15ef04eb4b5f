/*
 * Shows a two-tab page that swaps between two child fragments inside the ll_shop container.
 * initViews runs from onViewCreated, finds or creates both children, and shows the first. Taps on
 * dianpu and guanzhu then flip which child is visible and which underline is shown. onClick uses
 * manager and both child fields, so it relies on initViews having run first.
 */
package com.obveren.muqian.views.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obveren.muqian.R;
import com.obveren.muqian.views.activitys.shop.FollowFragemnt;
import com.obveren.muqian.views.activitys.shop.ShopTwoFragment;
import com.obveren.myutils.base.custom.CustomBaseFragment;

public class ShopFragment extends CustomBaseFragment {
    @BindView(R.id.toolbar_title_dianpu)
    TextView toolbarTitleDianpu;
    @BindView(R.id.dianpu_line)
    View dianpuLine;
    @BindView(R.id.toolbar_title_guanzhu)
    TextView toolbarTitleGuanzhu;
    @BindView(R.id.guanzhu_line)
    View guanzhuLine;
    @BindView(R.id.ll_shop)
    LinearLayout ll_shop;
    private FragmentManager manager;
    private ShopTwoFragment shopTwoFragment;
    private FollowFragemnt followFragment;

    public static ShopFragment newInstance() {
        ShopFragment fragment = new ShopFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_experience, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    private void initViews() {
        // Children are looked up by tag first. When the fragment manager has restored them after
        // recreation, they are reused instead of being added a second time.
        manager = getChildFragmentManager();
        shopTwoFragment = (ShopTwoFragment) manager.findFragmentByTag("shop_dianpu");
        followFragment = (FollowFragemnt) manager.findFragmentByTag("shop_guanzhu");
        FragmentTransaction transaction = manager.beginTransaction();
        if (shopTwoFragment == null) {
            shopTwoFragment = ShopTwoFragment.newInstance();
            transaction.add(R.id.ll_shop, shopTwoFragment, "shop_dianpu");
        }
        if (followFragment == null) {
            followFragment = FollowFragemnt.newInstance();
            transaction.add(R.id.ll_shop, followFragment, "shop_guanzhu");
        }
        // Each call resets the visible child to the first tab, whatever was shown before.
        transaction.show(shopTwoFragment);
        transaction.hide(followFragment);
        // commitAllowingStateLoss does not throw if state was already saved, but then this change
        // can be lost when that state is restored.
        transaction.commitAllowingStateLoss();
    }

    @OnClick({R.id.dianpu, R.id.guanzhu})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.dianpu:
                // INVISIBLE rather than GONE keeps the hidden underline's space, so the tab row
                // does not shift.
                dianpuLine.setVisibility(View.VISIBLE);
                guanzhuLine.setVisibility(View.INVISIBLE);
                // Each tap builds its own transaction that shows one child and hides the other.
                // Tapping the tab already shown just repeats that state.
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.show(shopTwoFragment);
                transaction.hide(followFragment);
                transaction.commit();
                break;
            case R.id.guanzhu:
                dianpuLine.setVisibility(View.INVISIBLE);
                guanzhuLine.setVisibility(View.VISIBLE);
                FragmentTransaction transactions = manager.beginTransaction();
                transactions.show(followFragment);
                transactions.hide(shopTwoFragment);
                transactions.commit();
                break;
        }
    }
}
