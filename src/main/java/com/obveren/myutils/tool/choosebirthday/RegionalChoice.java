/*
 * Shows a pop-up with a city wheel and an area wheel. Picking a city swaps the area wheel's items
 * for that city's list and resets the area to its first entry. The constructor keeps references to
 * the caller's lists, sets up both wheels in initLoopView, and then styles the window. The picked
 * city and area are held as strings, which getData joins for the caller's finish listener.
 */
package com.obveren.myutils.tool.choosebirthday;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obveren.myutils.R;

import java.util.Calendar;
import java.util.List;

/**
 * City and area wheels. areaNames.get(i) holds the areas for cityNames.get(i), so areaNames
 * needs at least as many entries as cityNames.
 */
public class RegionalChoice extends PopupWindow {
    private String area;
    private String city;
    private LoopView cityview, areaview;
    private View mView;
    private TextView finish;
    private Context context;
    private List<String> cityNames;
    private List<List<String>> areaNames;
    private int currentYear;
    /**
     * Index of the city whose areas the area wheel shows. The area listener reads entries through
     * it, and the city listener keeps it in step.
     */
    private int selectedCityIndex =0;

    public RegionalChoice(Activity context, List<String> city, List<List<String>> area, View
            .OnClickListener clickListener) {
        super(context);
        this.context = context;
        this.cityNames = city;
        this.areaNames = area;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.choose_reginal_dialog, null);
        finish = (TextView) mView.findViewById(R.id
                .user_info_select_finish);
        this.cityview = (LoopView) mView.findViewById(R.id.city);
        this.areaview = (LoopView) mView.findViewById(R.id.area);
        this.initLoopView();
        finish.setOnClickListener(clickListener);
        this.setContentView(mView);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(context.getResources().getDimensionPixelOffset(R.dimen
                .user_info_dialog_height));
        // 设置弹出窗体可获得焦点
        this.setFocusable(true);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xeef6f6f6);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        this.setAnimationStyle(R.style.livePopStyle);
        Calendar c = Calendar.getInstance();
        currentYear = c.get(Calendar.YEAR);

    }

    /**
     * Requires at least one city, and at least two entries in the first area list, because entry 1
     * is read.
     */
    private void initLoopView() {
        city = cityNames.get(0);
        // Starts on the second entry of the first city's areas. The remove(0) at the end shifts
        // that entry to index 0, where the area wheel opens.
        area = areaNames.get(0).get(1);


        cityview.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                cityview.invalidate();
                areaview.invalidate();
                city=cityNames.get(index);
                selectedCityIndex = index;
                // Choosing a new city resets the area to that city's first entry, so getData pairs
                // the city with one of its own areas until the area wheel moves.
                area = areaNames.get(index).get(0);
                areaview.setItems(areaNames.get(index));
            }
        });
        areaview.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int indexs) {
                // indexs is a position within the list for selectedCityIndex.
                area = areaNames.get(selectedCityIndex).get(indexs);
                cityview.invalidate();
                areaview.invalidate();
            }
        });
        cityview.setItems(cityNames);
        cityview.setInitPosition(0);
        cityview.setTextSize(18);
        cityview.setNotLoop();
        areaview.setInitPosition(0);
        areaview.setTextSize(18);
        areaview.setNotLoop();
        areaview.setItems(areaNames.get(0));
        // Removes the first entry from the caller's own first area list, since areaNames is the
        // list passed in. Afterwards index 0 holds the area chosen above.
        areaNames.get(0).remove(0);
    }

    /**
     * Joins city and area with one space; for example, city "A" and area "B" give "A B". Both
     * fields are set in initLoopView, so this returns a value before any wheel moves.
     */
    public String getData() {
        return city + " " + area;
    }
}
