/*
 * Builds a popup window holding a two-item, non-looping wheel and a finish button. The wheel's
 * selection callback writes the chosen label into the public static field sex. The caller's click
 * listener is attached to the finish button and reads that field when the user taps it. Because
 * sex is static, every instance shares it, and each new construction resets it to the first item.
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

import java.util.ArrayList;
import java.util.List;

/**
 * 选择性别的弹窗：一个"男/女"滚轮和完成按钮，选中的性别保存在静态字段 sex 中
 */
public class MyPopUpWindowSex extends PopupWindow {
    /**
     * 当前选中的性别，"男" 或 "女"
     */
    public static String sex;
    private View mView;
    /**
     * Wheel view filled from sexData; its reported index is used directly as an index into that
     * list.
     */
    private LoopView chooseSex;
    private TextView finish;
    /**
     * Holds exactly two labels, so valid wheel indices are 0 and 1.
     */
    private List<String> sexData;

    public MyPopUpWindowSex(Activity context, View.OnClickListener itemsOnClick) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.choose_sex_dialog, null);
        finish = (TextView) mView.findViewById(R.id.user_info_select_finish);
        chooseSex = (LoopView) mView.findViewById(R.id.user_info_choose_sex);
        sexData = new ArrayList<>();
        sexData.add("男");
        sexData.add("女");
        // 不滑动直接点完成时为第一项
        sex = sexData.get(0);
        // The listener is registered before the items are set, so any callback fired while the
        // wheel is set up is already captured.
        chooseSex.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // The wheel was given this same list, so the index it reports always falls inside
                // sexData.
                sex = sexData.get(index);
            }
        });
        // Turns off wrap-around so the wheel stops at both ends instead of cycling through the two
        // items.
        chooseSex.setNotLoop();
        chooseSex.setItems(sexData);
        // Shows the first item, which matches the default already stored in sex.
        chooseSex.setInitPosition(0);
        chooseSex.setTextSize(25);
        // 设置按钮监听
        finish.setOnClickListener(itemsOnClick);
        // 设置弹出窗体的View
        this.setContentView(mView);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(context.getResources().getDimensionPixelOffset(R.dimen.user_info_dialog_height));
        // 设置弹出窗体可获得焦点
        this.setFocusable(true);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xeef6f6f6);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // Applies the window animation style from resources to showing and dismissing.
        this.setAnimationStyle(R.style.livePopStyle);
    }
}
