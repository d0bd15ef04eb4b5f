/*
 * Shows a pop-up with year, month and day wheels for picking a birth date, and turns the picked
 * wheel positions into a "year-MM-DD" string. The constructor fixes the call order. setData first
 * turns the given timestamp into the three position fields. showYears, showMonths and showDays
 * then fill the wheels and open them at those positions, and show rebuilds the day list for the
 * chosen month and year. The listeners installed by the show methods record the new index and call
 * show again, so the day count follows month and year changes. The finish button runs the caller's
 * listener, which can then read getchooseTime.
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
import com.obveren.myutils.tool.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MyPopUpWindowChooseBirth extends PopupWindow {
    /**
     * 选择的时间
     */
    public static String chooseTime;
    /**
     * These fields are static, so every instance of this class shares them. The listeners in
     * initLoopView write into them the number behind a selected wheel entry.
     */
    public static String year;
    public static String month;
    public static String day;
    public static String sex;
    private View mView;
    private LoopView lpYear;
    private LoopView lpMonth;
    private LoopView lpDays;
    private LoopView chooseSex;
    private TextView finish;
    private Context context;
    /**
     * These number lists run parallel to the wheel label lists: entry i of a wheel maps to entry i
     * here. For February, daysNumber holds the day minus one; see daysUpdate.
     */
    private List<Integer> yearNumber;
    private List<Integer> monthNumber;
    private List<Integer> daysNumber;
    private List<String> sexData;
    private int currentYear;
    /**
     * This is the label list for the day wheel. daysUpdate clears and refills this same object
     * instead of assigning a new list.
     */
    ArrayList<String> days = new ArrayList<>();
    ArrayList<String> years;
    private long birthLong;
    /**
     * Zero-based wheel indices: positionYear counts from 1900, positionMonth is the month minus 1,
     * and positionDay is the day minus 1.
     */
    private int positionYear;
    private int positionMonth;
    private int positionDay;

    public MyPopUpWindowChooseBirth(Activity context, View.OnClickListener itemsOnClick, long birth) {
        super(context);
        this.context = context;
        birthLong = birth;
        LayoutInflater inflater =  (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.choose_birth_diaolog, null);
        finish = (TextView) mView.findViewById(R.id
                .user_info_select_finish);
        this.chooseSex = (LoopView) mView.findViewById(R.id.user_info_choose_sex);
        this.lpYear = (LoopView) mView.findViewById(R.id.year);
        this.lpDays = (LoopView) mView.findViewById(R.id.days);
        this.lpMonth = (LoopView) mView.findViewById(R.id.month);
        yearNumber = new ArrayList<>();
        monthNumber = new ArrayList<>();
        daysNumber = new ArrayList<>();
        this.initLoopView();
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
        this.setAnimationStyle(R.style.livePopStyle);
        Calendar c = Calendar.getInstance();
        currentYear = c.get(Calendar.YEAR);

        // setData must run before the show methods, because each of them opens its wheel at the
        // position stored here.
        setData();
        showYears();
        showMonths();
        showDays();
        show();
    }

    /**
     * Sets listeners that copy the selected number into the static year, month or day field.
     * showYears, showMonths and showDays later call the same setListener methods with their own
     * listeners.
     */
    private void initLoopView() {
        lpYear.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                MyPopUpWindowChooseBirth.year = yearNumber.get(index) + "";
            }
        });
        lpMonth.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                MyPopUpWindowChooseBirth.month = monthNumber.get(index) + "";
            }
        });
        lpDays.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                MyPopUpWindowChooseBirth.day = daysNumber.get(index) + "";
            }
        });
    }

    /**
     * Fills the year wheel from 1900 up to and including currentYear, so index n stands for 1900 +
     * n. daysUpdate relies on this to get the year back from positionYear. Each label carries a
     * suffix character, while yearNumber keeps the plain number.
     */
    private void showYears() {
        years = new ArrayList<String>();

        for (int i = 1900; i < currentYear+1; i++) {
            years.add(i + "\u5e74");
            yearNumber.add(i);
        }
        // Selecting a year records its index and calls show, so February gets 28 or 29 days for
        // the new year.
        lpYear.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                positionYear = index;

                lpYear.invalidate();
                show();
            }
        });
        lpYear.setItems(years);
        // Opens at the index setData derived, or at 0 when setData threw before setting it.
        lpYear.setInitPosition(positionYear);
        lpYear.setTextSize(25);
    }

    /**
     * Index i stands for month i + 1, which daysUpdate uses to get the month back from
     * positionMonth.
     */
    private void showMonths() {
        ArrayList<String> months = new ArrayList<String>();

        for (int i = 1; i < 13; i++) {
            monthNumber.add(i);
            months.add(i + "\u6708");
        }
        lpMonth.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                positionMonth = index;
                show();
            }
        });

        lpMonth.setItems(months);
        lpMonth.setInitPosition(positionMonth);
        lpMonth.setTextSize(25);
    }

    /**
     * Builds the day list for the current month and year before handing it to the wheel, then
     * opens the wheel at positionDay.
     */
    private void showDays() {
        daysUpdate();
        lpDays.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                positionDay = index;
                show();
            }
        });

        lpDays.setItems(days);
        lpDays.setInitPosition(positionDay);
        lpDays.setTextSize(25);
    }

    /**
     * Called after every wheel change and at the end of the constructor. It redraws all three
     * wheels and rebuilds the day list, since the day count depends on both month and year.
     */
    private void show() {
        lpMonth.invalidate();
        lpYear.invalidate();
        lpDays.invalidate();
        daysUpdate();
    }

    /**
     * 30 = 4 6 9 11
     * 29 = -2 ; -1  4   leap year
     * 28 = 2   & 29 -1
     * 31 = 1 3 5 7 8 10 12
     */
    private void daysUpdate() {
        // Both lists are cleared in place, so the object passed to lpDays.setItems in showDays is
        // the one that gets refilled.
        days.clear();
        daysNumber.clear();
        int selectedMonth;
        selectedMonth = positionMonth + 1;

        // Months with 31 days. For example, positionMonth 6 gives month 7 and 31 entries.
        if (1 == selectedMonth || 3 == selectedMonth ||
                5 == selectedMonth || 7 == selectedMonth ||
                8 == selectedMonth || 10 == selectedMonth ||
                12 == selectedMonth) {
            for (int i = 1; i < 32; i++) {
                daysNumber.add(i);
                days.add(i + "\u65e5");
            }
        } else if (4 == selectedMonth || 6 == selectedMonth ||
                9 == selectedMonth || 11 == selectedMonth) {
            for (int i = 1; i < 31; i++) {
                daysNumber.add(i);
                days.add(i + "\u65e5");
            }
        } else {
            // 年份列表从1900年开始，下标加1900即为实际年份
            int fullYear = positionYear + 1900;
            // Leap rule: divisible by 4 but not by 100, or divisible by 400. Index 100 gives 2000,
            // divisible by 400, so 29 days. Index 0 gives 1900, divisible by 100 but not by 400,
            // so 28 days.
            boolean yearJudge =
                    (fullYear % 4 == 0 && fullYear % 100 != 0) || fullYear % 400 ==
                            0;
            if (yearJudge) {
                for (int i = 1; i < 30; i++) {
                    // February stores the day minus one (0 upward) while the labels still read 1
                    // upward. getchooseTime adds the 1 back for this month only.
                    daysNumber.add(i-1);
                    days.add(i + "\u65e5");
                }
            } else {
                for (int i = 1; i < 29; i++) {
                    daysNumber.add(i-1);
                    days.add(i + "\u65e5");
                }
            }
        }

    }

    /**
     * Turns the timestamp into wheel indices: the parsed day and month minus 1, and the parsed
     * year minus 1900, so a parsed year of 1900 + n gives index n. Any exception is dropped, so
     * the field that failed and the ones after it keep their previous values, which are 0 at
     * construction.
     */
    private void setData(){

        try {
            positionDay = Integer.parseInt(DateUtil.getDays(birthLong))-1;
            positionMonth = Integer.parseInt(DateUtil.getMonth(birthLong))-1;
            positionYear = Integer.parseInt(DateUtil.getYear(birthLong))-1900;
        }catch (Exception e){

        }
    }
    /**
     * Maps each wheel's selected index through the number lists and builds year-MM-DD, padding
     * one-digit months and days with a leading zero; the result is also stored in the static
     * chooseTime. For February the stored value is one below the day, so it is compared against 9
     * and then incremented: index 8 holds 8 and gives "-09", while index 9 holds 9 and gives
     * "-10". In other months, index 8 holds 9 and gives "-09".
     */
    public String getchooseTime() {
        chooseTime = "" + yearNumber.get(lpYear.getSelectedItem());
        if (monthNumber.get(lpMonth.getSelectedItem()) < 10) {
            chooseTime += "-0" + monthNumber.get(lpMonth.getSelectedItem());
        } else {
            chooseTime += "-" + monthNumber.get(lpMonth.getSelectedItem());
        }
        if (2 == monthNumber.get(lpMonth.getSelectedItem())) {
            if (daysNumber.get(lpDays.getSelectedItem()) < 9) {
                chooseTime += "-0" + (daysNumber.get(lpDays.getSelectedItem()) + 1);
            } else {
                chooseTime += "-" + (daysNumber.get(lpDays.getSelectedItem()) + 1);
            }
        }else {
        if (daysNumber.get(lpDays.getSelectedItem()) < 10) {
            chooseTime += "-0" + daysNumber.get(lpDays.getSelectedItem());
        } else {
            chooseTime += "-" + daysNumber.get(lpDays.getSelectedItem());
        }
    }
        return chooseTime;
    }
}
