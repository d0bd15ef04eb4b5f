/*
 * Shows a pop-up with year, month and day wheels for picking a date from the current year onward.
 * It turns the picked positions into a "year-MM-DD" string plus separate unpadded year, month and
 * day strings. In the constructor, setData sets the day and month positions from the given
 * timestamp, and then the wheels are filled in order. showYears must run before showDays, because
 * February's length is looked up through yearNumber. The listeners installed by the show methods
 * store the picked index and call show, which rebuilds the day list for the current month and
 * year. The finish button runs the caller's listener, which can then call getchooseTime.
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

public class MyPopUpWindowChooseDate extends PopupWindow {
    /**
     * 选择的时间
     */
    public static String chooseTime;
    /**
     * Static fields, shared by all instances; the listeners in initLoopView write year, month and
     * day.
     */
    public static String year;
    /**
     * Per-instance, unpadded parts of the last getchooseTime result. They stay null until that
     * method runs.
     */
    public  String chooseYear;
    public  String chooseMonth;
    public  String chooseDay;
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
    private List<Integer> yearNumber;
    private List<Integer> monthNumber;
    /**
     * These lists run parallel to the wheel labels. daysNumber holds the day minus one for
     * February; see daysUpdate.
     */
    private List<Integer> daysNumber;
    private List<String> sexData;
    private int currentYear;
    ArrayList<String> days = new ArrayList<>();
    ArrayList<String> years;
    private long birthLong;
    /**
     * Zero-based wheel indices. Here positionYear indexes yearNumber, which starts at the first
     * listed year rather than at 1900.
     */
    private int positionYear;
    private int positionMonth;
    private int positionDay;

    public MyPopUpWindowChooseDate(Activity context, View.OnClickListener itemsOnClick, long birth) {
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

        // setData fills only the month and day positions that showMonths and showDays open at;
        // showYears sets the year position itself.
        setData();
        showYears();
        showMonths();
        showDays();
        show();
    }

    /**
     * Sets listeners that copy the selected number into the static year, month or day field. The
     * show methods later pass their own listeners to the same setListener calls.
     */
    private void initLoopView() {
        lpYear.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                MyPopUpWindowChooseDate.year = yearNumber.get(index) + "";
            }
        });
        lpMonth.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                MyPopUpWindowChooseDate.month = monthNumber.get(index) + "";
            }
        });
        lpDays.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                MyPopUpWindowChooseDate.day = daysNumber.get(index) + "";
            }
        });
    }

    /**
     * Builds the year list from the part before the first "-" in DateUtil.formatNewsData's result
     * for now, up to currentYear + 9 inclusive. When that part equals currentYear, the wheel holds
     * ten years.
     */
    private void showYears() {
        years = new ArrayList<String>();

        String s = DateUtil.formatNewsData(System.currentTimeMillis());
        String[] split = s.split("-");
        for (int i = Integer.parseInt(split[0]); i < currentYear+10; i++) {
            years.add(i + "\u5e74");
            yearNumber.add(i);
        }
        // Selecting a year stores its index and calls show, so February's length follows the
        // chosen year.
        lpYear.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                positionYear = index;

                lpYear.invalidate();
                show();
            }
        });
        lpYear.setItems(years);
        // The wheel always opens on its first year, and positionYear is reset to match, whatever
        // the timestamp held.
        lpYear.setInitPosition(0);
        positionYear = 0;
        lpYear.setTextSize(25);
    }

    private void showMonths() {
        ArrayList<String> months = new ArrayList<String>();

        // Index i stands for month i + 1, which daysUpdate uses to recover the month from
        // positionMonth.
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
     * Computes the day list for the current month and year first, then hands it to the wheel and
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
     * Runs after every wheel change: redraws all three wheels and rebuilds the day list, since its
     * length depends on month and year.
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
        // Both lists are cleared in place, so the list object handed to lpDays.setItems in
        // showDays is the one refilled.
        days.clear();
        daysNumber.clear();
        int selectedMonth;
        selectedMonth = positionMonth + 1;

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
            // The actual year is read through yearNumber because this list has no fixed first
            // year. Leap rule: divisible by 4 but not by 100, or divisible by 400; a leap year
            // gets 29 entries, any other year 28.
            int selectedYear = yearNumber.get(positionYear);
            boolean yearJudge =
                    (selectedYear % 4 == 0 && selectedYear % 100 != 0) || selectedYear % 400 ==
                            0;
            if (yearJudge) {
                for (int i = 1; i < 30; i++) {
                    // February stores the day minus one while the labels read 1 upward.
                    // getchooseTime adds the 1 back.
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
     * Sets day, then month. An exception leaves that field and the later one at their previous
     * values. The year wheel always opens on its first year, so no year position is read here.
     */
    private void setData(){

        try {
            positionDay = Integer.parseInt(DateUtil.getDays(birthLong))-1;
            positionMonth = Integer.parseInt(DateUtil.getMonth(birthLong))-1;
        }catch (Exception e){

        }
    }
    /**
     * Maps each selected wheel index through the number lists into a padded year-MM-DD chooseTime,
     * and also fills chooseYear, chooseMonth and chooseDay without padding. For February the day
     * gets its 1 back in both places: index 0 holds 0, giving "-01" in chooseTime and "1" in
     * chooseDay. Index 9 holds 9, which is not below 9, giving "-10". In other months, index 8
     * holds 9, giving "-09" and "9".
     */
    public String getchooseTime() {
        chooseTime = "" + yearNumber.get(lpYear.getSelectedItem());
        chooseYear=""+yearNumber.get(lpYear.getSelectedItem());
        if (monthNumber.get(lpMonth.getSelectedItem()) < 10) {
            chooseTime += "-0" + monthNumber.get(lpMonth.getSelectedItem());
        } else {
            chooseTime += "-" + monthNumber.get(lpMonth.getSelectedItem());
        }
        chooseMonth=""+ monthNumber.get(lpMonth.getSelectedItem());
        if (2 == monthNumber.get(lpMonth.getSelectedItem())) {
            if (daysNumber.get(lpDays.getSelectedItem()) < 9) {
                chooseTime += "-0" + (daysNumber.get(lpDays.getSelectedItem()) + 1);
            } else {
                chooseTime += "-" + (daysNumber.get(lpDays.getSelectedItem()) + 1);
            }
            chooseDay=""+ (daysNumber.get(lpDays.getSelectedItem()) + 1);
        }else {
        if (daysNumber.get(lpDays.getSelectedItem()) < 10) {
            chooseTime += "-0" + daysNumber.get(lpDays.getSelectedItem());
        } else {
            chooseTime += "-" + daysNumber.get(lpDays.getSelectedItem());
        }
            chooseDay=""+daysNumber.get(lpDays.getSelectedItem());
    }
        return chooseTime;
    }
}
