/*
 * Expandable-list adapter with provinces as the groups. Each group has exactly one child row, and
 * that row is a nested CustomExpandableListView backed by a CityBeanAdapter over that province's
 * cities. Group rows are plain red TextViews. Both row kinds are built new on every call, and the
 * offered convertView is never reused.
 */
package com.obveren.muqian.views.activitys.release;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.obveren.muqian.views.widght.CustomExpandableListView;

import java.util.List;

public class SelectCityAdapter extends BaseExpandableListAdapter{
    private List<ProvinceBean> provinceBeanList;
    private Activity activity;

    public SelectCityAdapter(List<ProvinceBean> provinceBeanList,Activity activity) {
        this.provinceBeanList = provinceBeanList;
        this.activity = activity;
    }

    @Override
    public int getGroupCount() {
        return provinceBeanList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Always one child per group, because that single child view holds the whole nested list
        // of cities.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return provinceBeanList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Since childPosition can only be 0 here, this returns the province's first city.
        return provinceBeanList.get(groupPosition).city.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Gives id 0 to the single child of every group; hasStableIds returns false.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Ignores convertView and creates a new TextView each time a group row is drawn.
        String name=provinceBeanList.get(groupPosition).provinceName;
        return getGenericView(name);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // A new nested list and adapter are built each time the child row is drawn.
        return getGenericExpandableListView(provinceBeanList.get(groupPosition));
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
    private TextView getGenericView(String provinceName) {
        // Layout parameters for a row of the ExpandableListView
        AbsListView.LayoutParams lp = new AbsListView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView textView = new TextView(activity);
        textView.setLayoutParams(lp);
        textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        // Padding values are in pixels: a 60px left indent and 20px above and below.
        textView.setPadding(60, 20, 0, 20);
        textView.setText(provinceName);
        textView.setTextColor(Color.RED);
        return textView;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public ExpandableListView getGenericExpandableListView(ProvinceBean provinceBean) {
        CustomExpandableListView explistView = new CustomExpandableListView(activity);

        CityBeanAdapter cityBeanAdapter=new CityBeanAdapter(provinceBean.city,activity);
        explistView.setAdapter(cityBeanAdapter);
        // A 100px left padding sets the nested city list further in than the 60px province text.
        explistView.setPadding(100, 0, 0, 0);
        return explistView;
    }


}
