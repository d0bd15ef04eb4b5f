/*
 * Shows a popup with the reward amount after a successful answer and tells subscribers to refresh
 * red-packet data. The constructor inflates pop_answer_success, looks up its views, formats money
 * through MoneyUtils.getDoubleMoney with a 元 unit, dims the activity window and restores it on
 * dismiss. A RefrushRedPacketEvent is posted on the default EventBus from the confirm click and
 * from the dismiss listener. Because the click itself calls dismiss, subscribers receive the event
 * from both.
 */
package com.obveren.muqian.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obveren.muqian.R;
import com.obveren.muqian.domain.event.RefrushRedPacketEvent;

import de.greenrobot.event.EventBus;

public class RedSuccessPopWindow extends PopupWindow {


    /**
     * 父View
     */
    private View mView;

    /**
     * 答题界面的标题
     */
    TextView tvTitle;
    TextView tv_next;
    TextView tvWenti1;
    TextView tv_queding;
    TextView tv_success;
    TextView result_title;

    ImageView ivSelectedWenti1;
    LinearLayout ll_error;
    LinearLayout llWenti1;

    LinearLayout ll_answer;
    LinearLayout answer_result;

    TextView tvWenti2;
    ImageView ivSelectedWenti2;
    LinearLayout llWenti2;

    TextView tvWenti3;
    ImageView ivSelectedWenti3;
    LinearLayout llWenti3;

    /**
     * 答题成功界面
     */
    private LinearLayout successPop;
    private TextView successMoney;
    /**
     * 确定按钮
     */
    private TextView successSure;

    /**
     * 进入上下文
     */
    private Context context;
    /**
     * Raw amount string as given by the caller; it is formatted for display by
     * MoneyUtils.getDoubleMoney.
     */
    private String  money;

    /**
     * context must be an Activity, since its window attributes are changed, and every id looked up
     * here must exist in pop_answer_success or the casts and calls below fail.
     */
    public RedSuccessPopWindow( Activity context, String money) {
        super(context);
        this.context = context;
        this.money=money;
        LayoutInflater inflater = (LayoutInflater)context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.pop_answer_success, null);
        tvTitle = (TextView)mView. findViewById(R.id.tv_title);
        tv_next = (TextView)mView. findViewById(R.id.tv_next);
        tvWenti1 = (TextView)mView. findViewById(R.id.tv_wenti1);
        tv_queding = (TextView)mView. findViewById(R.id.tv_queding);
        tv_success = (TextView)mView. findViewById(R.id.tv_success);
        result_title = (TextView)mView. findViewById(R.id.result_title);
        ivSelectedWenti1 =(ImageView) mView.findViewById(R.id.iv_selected_wenti1);
        ll_error = (LinearLayout)mView. findViewById(R.id.ll_error);
        llWenti1 =(LinearLayout) mView.findViewById(R.id.ll_wenti1);
        ll_answer = (LinearLayout)mView. findViewById(R.id.ll_answer);
        answer_result =(LinearLayout) mView.findViewById(R.id.answer_result);
        tvWenti2 = (TextView)mView. findViewById(R.id.tv_wenti2);
        ivSelectedWenti2 =(ImageView) mView.findViewById(R.id.iv_selected_wenti2);
        llWenti2 = (LinearLayout)mView. findViewById(R.id.ll_wenti2);
        tvWenti3 =(TextView) mView.findViewById(R.id.tv_wenti3);
        ivSelectedWenti3 = (ImageView)mView. findViewById(R.id.iv_selected_wenti3);
        llWenti3 = (LinearLayout)mView. findViewById(R.id.ll_wenti3);
        // Container of the success section; it holds the amount label and the confirm view used
        // below.
        successPop = (LinearLayout)mView. findViewById(R.id.answer_result_success);
        successMoney = (TextView)mView. findViewById(R.id.tv_success_money);
        successSure = (TextView)mView. findViewById(R.id.tv_queding_success);
        // The label shows the formatted amount with the 元 unit appended.
        successMoney.setText(MoneyUtils.getDoubleMoney(money)+"元");
        successSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss runs first and triggers onDismiss, which restores the alpha and posts
                // one event before the line below posts another.
                dismiss();

                EventBus.getDefault().post(new RefrushRedPacketEvent());
            }
        });

        // 设置弹出窗体的View
        this.setContentView(mView);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(0x00000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // 背景变暗
        WindowManager.LayoutParams params = context.getWindow().getAttributes();
        // An alpha of 0.3 dims the host window while the popup shows; onDismiss restores it to 1.
        params.alpha=0.3f;
        context.getWindow().setAttributes(params);
        this.setAnimationStyle(R.style.livePopStyle);
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = context.getWindow().getAttributes();
                params.alpha=1f;
                context.getWindow().setAttributes(params);

                // Posted on every dismissal, so closing the popup by any route still triggers a
                // refresh.
                EventBus.getDefault().post(new RefrushRedPacketEvent());
            }
        });
    }
}
