/*
 * Provides a page for a tab screen. The page's entire content is one TextView created in code,
 * filling its parent, with centred grey fixed text. No layout is inflated and no state is kept, so
 * every page built through createFragment() looks the same.
 */
package com.obveren.muqian.views.activitys;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * One page of the TestTabTitle tab test screen: an empty page with a centred note.
 */
public class TestTabFragment extends Fragment {

    /**
     * Sets no argument Bundle, so there is nothing for the page to read back after recreation.
     */
    public static TestTabFragment createFragment() {
        return new TestTabFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getActivity() supplies the Context; onCreateView runs while the fragment is attached.
        TextView textView = new TextView(getActivity());
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.parseColor("#999999"));
        textView.setText("暂无内容");
        return textView;
    }
}
