/*
 * Shows a two-tab screen whose tabs switch between two child fragments placed in the same
 * container. onCreateView inflates and binds the layout. onViewCreated then adds or reuses both
 * children, showing the first and hiding the second. onClick swaps which child is visible and
 * restyles the tab text and underline. Both children stay attached the whole time, and tabbing
 * only toggles visibility, so each keeps its own state.
 */
package com.obveren.muqian.views.activitys.currently;

import android.graphics.Color;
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
import com.obveren.myutils.base.custom.CustomBaseFragment;

public class HomePageGZFragment extends CustomBaseFragment {

    @BindView(R.id.tv_zuixin)
    TextView tvZuixin;
    @BindView(R.id.zuixin_line)
    View zuixinLine;
    @BindView(R.id.tv_shipin)
    TextView tvShipin;
    @BindView(R.id.shipin_line)
    View shipinLine;
    @BindView(R.id.ll)
    LinearLayout ll;
    private HomePageTwoFragment homePageTwoFragment;
    private HomePageTwoFragment2 homePageTwoFragment2;
    private FragmentManager manager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        View inflate = inflater.inflate(R.layout.fragment_guanzhu, container, false);
        // Fields marked @BindView are set here, so they are usable only after onCreateView has
        // run.
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    public static HomePageGZFragment newInstance() {

        // The Bundle stays empty, so an instance carries no parameters.
        Bundle args = new Bundle();

        HomePageGZFragment fragment = new HomePageGZFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The children are added through getChildFragmentManager(), and children it already
        // holds are reused. onClick depends on manager and both fields being set
        // here.
        manager = getChildFragmentManager();
        FragmentTransaction ft = manager.beginTransaction();
        homePageTwoFragment = (HomePageTwoFragment) manager.findFragmentByTag("homePageTwo");
        homePageTwoFragment2 = (HomePageTwoFragment2) manager.findFragmentByTag("homePageTwo2");
        // A child is created and added only when the manager does not already hold one under the
        // tag, so a recreated fragment does not stack a second copy.
        if (homePageTwoFragment == null) {
            homePageTwoFragment = HomePageTwoFragment.newInstance();
            ft.add(R.id.ll, homePageTwoFragment, "homePageTwo");
        }
        if (homePageTwoFragment2 == null) {
            homePageTwoFragment2 = HomePageTwoFragment2.newInstance();
            ft.add(R.id.ll, homePageTwoFragment2, "homePageTwo2");
        }
        // show and hide run even for reused children, so after every view creation the first tab's
        // child is visible and the second is hidden.
        ft.show(homePageTwoFragment);
        ft.hide(homePageTwoFragment2);
        // commitAllowingStateLoss does not throw if the host has already saved its state; a
        // transaction committed that way may be lost on restore.
        ft.commitAllowingStateLoss();
    }

    @OnClick({R.id.ll_zuixin, R.id.ll_shippin})
    public void onClick(View view) {
        // An id other than the two bound ones falls through the switch with no effect.
        switch (view.getId()) {
            case R.id.ll_zuixin:
                // The selected tab gets the darker color and a visible underline, and the other
                // gets the lighter color and a GONE underline; the second case mirrors this.
                tvZuixin.setTextColor(Color.parseColor("#333333"));
                tvShipin.setTextColor(Color.parseColor("#686868"));
                zuixinLine.setVisibility(View.VISIBLE);
                shipinLine.setVisibility(View.GONE);
                FragmentTransaction ft = manager.beginTransaction();
                ft.show(homePageTwoFragment);
                ft.hide(homePageTwoFragment2);
                // Unlike the commit in onViewCreated, commit throws IllegalStateException if it
                // runs after the host has saved its state.
                ft.commit();
                break;
            case R.id.ll_shippin:
                tvShipin.setTextColor(Color.parseColor("#333333"));
                tvZuixin.setTextColor(Color.parseColor("#686868"));
                shipinLine.setVisibility(View.VISIBLE);
                zuixinLine.setVisibility(View.GONE);
                FragmentTransaction ft2 = manager.beginTransaction();
                ft2.hide(homePageTwoFragment);
                ft2.show(homePageTwoFragment2);
                ft2.commit();
                break;
        }
    }

}
