/*
 * Shows a two-level expandable list from a list of CityBean: each group is a city labeled with its
 * cityName, and each child is one string from that city's area list. Every row is a plain TextView
 * built by getGenericView, with padding and color marking the level. Counts and lookups index
 * straight into cityBeanList, so the list and each area must hold the positions the list view asks
 * for.
 */
package com.obveren.muqian.views.activitys.release;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Nested list inside SelectCityAdapter: groups are the province's cities, children are each
 * city's areas.
 */
public class CityBeanAdapter extends BaseExpandableListAdapter {
    /**
     * The list is used as passed, not copied. Changes to it show up after the list view next
     * queries the adapter.
     */
    private List<CityBean> cityBeanList;
    /**
     * Provides the context for creating each row's TextView.
     */
    private Activity activity;

    public CityBeanAdapter(List<CityBean> cityBeanList, Activity activity) {
        this.cityBeanList = cityBeanList;
        this.activity = activity;
    }

    @Override
    public int getGroupCount() {
        return cityBeanList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The group count gives the number of children. For example, if city 0 has 3 areas, group
        // 0 reports 3 children.
        return cityBeanList.get(groupPosition).area.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return cityBeanList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return cityBeanList.get(groupPosition).area.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are only positions. Group 2 gets id 2.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids repeat across groups: child 0 of every city gets id 0.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // false is returned because positional ids change whenever the list changes.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Groups are drawn blue with 60 px of left padding.
        return getGenericView(cityBeanList.get(groupPosition).cityName, 60, Color.BLUE);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // 区域比城市再缩进一些
        return getGenericView(cityBeanList.get(groupPosition).area.get(childPosition), 120, Color.BLACK);
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Builds a row that is full width and as tall as its text, vertically centered and
     * left-aligned.
     */
    private TextView getGenericView(String name, int paddingLeft, int color) {
        AbsListView.LayoutParams lp = new AbsListView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView textView = new TextView(activity);
        textView.setLayoutParams(lp);
        textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        // setPadding uses pixels, so paddingLeft 60 means 60 px, with 20 px above and below.
        textView.setPadding(paddingLeft, 20, 0, 20);
        textView.setText(name);
        textView.setTextColor(color);
        return textView;
    }
}
