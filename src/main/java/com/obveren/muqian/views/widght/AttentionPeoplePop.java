package com.obveren.muqian.views.widght;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obveren.muqian.R;

/**
 * Bottom popup that asks to unfollow a friend. OK runs the caller's listener (which dismisses the
 * popup and sets the alpha back itself); cancel or a tap outside only closes it. The host
 * activity is dimmed while it is shown.
 * The context must be an Activity.
 */
public class AttentionPeoplePop extends PopupWindow {
    private View mView;
    private TextView title;
    /**
     * 确定按钮
     */
    private TextView ok;
    /**
     * 取消按钮
     */
    private TextView no;
    private Context context;

    public AttentionPeoplePop(Context context, View.OnClickListener onClickListener) {
        super(context);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // 与 QuxiaoguanzhuWindow 共用 pop_guanzhu
        mView = inflater.inflate(R.layout.pop_guanzhu, null);
        title = (TextView) mView.findViewById(R.id.tv_title);
        title.setText("确定取消关注?");
        ok = (TextView) mView.findViewById(R.id.tv_ok);
        no = (TextView) mView.findViewById(R.id.tv_no);
        ok.setOnClickListener(onClickListener);
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        this.setContentView(mView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
        this.setAnimationStyle(R.style.livePopStyle);
        // 背景变暗，关闭时恢复
        setBackgroundAlpha(0.3f);
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
    }

    /**
     * Sets the alpha of the host activity's window (1f = not dimmed).
     */
    public void setBackgroundAlpha(float alpha) {
        WindowManager.LayoutParams params = ((Activity) context).getWindow().getAttributes();
        params.alpha = alpha;
        ((Activity) context).getWindow().setAttributes(params);
    }
}
