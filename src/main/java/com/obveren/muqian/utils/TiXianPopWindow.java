/*
 * Popup for entering a six-digit withdrawal password on a custom keypad. The constructor inflates
 * the layout, looks up every view itself, and wires the close icon to dismiss. It wires the
 * forgot-password link to open FindPasswordActivity with type "tixian". The keypad listener
 * records each key in passwordcount and passwordlist and fills or clears one of six dot views.
 * Building the popup dims the host activity's window to alpha 0.3, and only the dismiss listener
 * restores it to 1.0. The dimming therefore lasts from construction until dismissal, even if the
 * popup is never shown.
 */
package com.obveren.muqian.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.obveren.muqian.R;
import com.obveren.muqian.views.activitys.user.FindPasswordActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现
 */

public class TiXianPopWindow extends PopupWindow {
    /**
     * The constructor fills these fields itself with findViewById; the annotations matter only
     * when a binder such as TiXianPopWindow_ViewBinding is run on this object.
     */
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.find_mm)
    TextView findMm;
    @BindView(R.id.pwd_01)
    TextView pwd01;
    @BindView(R.id.pwd_02)
    TextView pwd02;
    @BindView(R.id.pwd_03)
    TextView pwd03;
    @BindView(R.id.pwd_04)
    TextView pwd04;
    @BindView(R.id.pwd_05)
    TextView pwd05;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.pwd_06)
    TextView pwd06;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.pd)
    PasswordKeyboardView pd;
    @BindView(R.id.ll_keyboard)
    LinearLayout llKeyboard;
    @BindView(R.id.ll_ed)
    LinearLayout llEd;
    private View mView;
    /**
     * Number of keys entered, from 0 to 6; the key handlers keep it equal to passwordlist.size().
     */
    private int passwordcount = 0;
    /**
     * Raw list of each key's text in entry order; the delete handler removes entries by index.
     */
    private List passwordlist = new ArrayList();
    private Context context;

    /**
     * The parameter must be an Activity because its window attributes are changed; it shadows the
     * field, and the click handlers use the parameter directly.
     */
    public TiXianPopWindow(final Activity context) {
        super(context);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, so the root's layout params are not applied; the width and
        // height are set on the popup below.
        mView = inflater.inflate(R.layout.pop_tixan, null);
        ivClose = (ImageView) mView.findViewById(R.id.iv_close);
        findMm = (TextView) mView.findViewById(R.id.find_mm);
        pwd01 = (TextView) mView.findViewById(R.id.pwd_01);
        pwd02 = (TextView) mView.findViewById(R.id.pwd_02);
        pwd03 = (TextView) mView.findViewById(R.id.pwd_03);
        pwd04 = (TextView) mView.findViewById(R.id.pwd_04);
        pwd05 = (TextView) mView.findViewById(R.id.pwd_05);
        tv_price = (TextView) mView.findViewById(R.id.tv_price);
        pwd06 = (TextView) mView.findViewById(R.id.pwd_06);
        ll = (LinearLayout) mView.findViewById(R.id.ll);
        pd = (PasswordKeyboardView) mView.findViewById(R.id.pd);
        llKeyboard = (LinearLayout) mView.findViewById(R.id.ll_keyboard);
        llEd = (LinearLayout) mView.findViewById(R.id.ll_ed);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        findMm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, FindPasswordActivity.class);
                intent.putExtra("type", "tixian");
                context.startActivity(intent);
            }
        });
        pd.setIOnKeyboardListener(new PasswordKeyboardView.IOnKeyboardListener() {
            @Override
            public void onInsertKeyEvent(String text) {
                // Keys are accepted until the count reaches 6, and counts 1 to 6 each light a dot,
                // so every stored key is shown.
                if (passwordcount < 6) {
                    passwordcount++;
                    passwordlist.add(text);
                }
                // The dot for the new count is filled. Example: after three keys, a fourth raises
                // the count to 4 and fills pwd04. A seventh key leaves the count at 6 and only
                // sets pwd06 again.
                switch (passwordcount) {
                    case 1:
                        pwd01.setText("●");
                        break;
                    case 2:
                        pwd02.setText("●");
                        break;
                    case 3:
                        pwd03.setText("●");
                        break;
                    case 4:
                        pwd04.setText("●");
                        break;
                    case 5:
                        pwd05.setText("●");
                        break;
                    case 6:
                        pwd06.setText("●");
                        break;
                }
            }

            @Override
            public void onDeleteKeyEvent() {
                // The dot is cleared before the count drops, so the last filled dot is the one
                // emptied; at count 0 no case matches.
                switch (passwordcount) {
                    case 1:
                        pwd01.setText("");
                        break;
                    case 2:
                        pwd02.setText("");
                        break;
                    case 3:
                        pwd03.setText("");
                        break;
                    case 4:
                        pwd04.setText("");
                        break;
                    case 5:
                        pwd05.setText("");
                        break;
                    case 6:
                        pwd06.setText("");
                        break;
                }
                // Example: at count 4, pwd04 is cleared, the count becomes 3, and remove(3) drops
                // the fourth key. remove takes an int here, so it removes by index, not by value.
                if (passwordlist.size() != 0) {
                    passwordcount--;
                    passwordlist.remove(passwordcount);
                } else {
                    // With an empty list the count is held at 0, so repeated deletes never make it
                    // negative.
                    passwordcount = 0;
                }
            }
        });
        //设置弹出窗体的View
        this.setContentView(mView);
        //设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置弹出窗体可点击
        this.setFocusable(true);
        //实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(0x00000000);
        //设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // This runs at construction rather than when the popup is shown; the host window stays
        // dimmed until onDismiss runs.
        WindowManager.LayoutParams p = context.getWindow().getAttributes();  //获取当前窗口的参数值
        p.alpha = 0.3f;    //透明度
        context.getWindow().setAttributes(p);//设置生效
        //动画效果
        this.setAnimationStyle(R.style.livePopStyle);
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full opacity on every dismissal, whether it comes from the close icon,
                // an outside touch or back.
                WindowManager.LayoutParams p = context.getWindow().getAttributes();
                p.alpha = 1.0f;
                context.getWindow().setAttributes(p);
            }
        });
    }

    private void showToath(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
