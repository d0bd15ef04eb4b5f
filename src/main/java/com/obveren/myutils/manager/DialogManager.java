/*
 * Shows a loading dialog and an AlertDialog-based confirm or tip dialog, keeping at most one of
 * each in static fields so that a new one replaces the old. showLoading and showLoading2 both go
 * through showLoadingDialog, which closes any previous loading dialog, resets isDismiss, builds a
 * rounded panel with a spinner and optional text, and sets isDismiss when the user cancels.
 * showConfirmDialog and showTipDialog both go through createDialog, which closes the previous
 * confirm dialog, shows a new one with the shared layout and wires OK to dismiss and then call
 * Ok(). Each caller then adjusts the cancel button. dimissDialog closes both kinds.
 */
package com.obveren.myutils.manager;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obveren.myutils.R;

/**
 * 加载框与确认/提示框。全部为静态方法，同一时间只保留一个加载框和一个确认框。
 */
public class DialogManager {

    /**
     * 用户手动取消（返回键）加载框时为 true，下次 showLoading 时复位为 false。
     * 上传等长任务据此判断是否中止。
     */
    public static boolean isDismiss = false;

    /**
     * The current loading dialog, or null once dismissLoading has run; isDismiss() reads it to
     * report whether loading is still on screen.
     */
    private static Dialog mLoadingDialog;

    /**
     * The last dialog built by createDialog. Button clicks dismiss it but leave it referenced, so
     * only dimissDialog or the next createDialog clears or replaces it.
     */
    private static AlertDialog mConfirmDialog;

    /**
     * 显示加载框（带"加载中..."文字，返回键可取消）
     */
    public static void showLoading(Context context) {
        showLoadingDialog(context, "加载中...", false);
    }

    /**
     * 显示加载框（只有进度圈，用于视频等全屏页面，返回键或点击外部可取消）
     */
    public static void showLoading2(Context context) {
        showLoadingDialog(context, null, true);
    }

    private static void showLoadingDialog(Context context, String text, boolean cancelOnTouchOutside) {
        // 先关掉上一个加载框，保证只有一个
        dismissLoading();
        // Reset before the new dialog appears so that a cancel from an earlier dialog does not
        // carry over. Only the cancel listener sets it to true; dismiss() from code does not fire
        // OnCancelListener.
        isDismiss = false;
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // Sizes are given in dp and scaled by density; at density 3 this gives 60 px padding, a
        // 120 px spinner and a 24 px corner radius.
        int padding = (int) (20 * density);
        layout.setPadding(padding, padding, padding, padding);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC000000);
        bg.setCornerRadius(8 * density);
        layout.setBackground(bg);
        ProgressBar progressBar = new ProgressBar(context);
        layout.addView(progressBar, new LinearLayout.LayoutParams((int) (40 * density), (int) (40 * density)));
        if (text != null) {
            TextView textView = new TextView(context);
            textView.setText(text);
            textView.setTextColor(Color.WHITE);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            textView.setPadding(0, (int) (10 * density), 0, 0);
            layout.addView(textView);
        }
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background means only the rounded panel is visible, not the
            // default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // The back key cancels in both variants, but touching outside cancels only when
        // cancelOnTouchOutside is true, which is the case in showLoading2.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                // 用户主动取消
                isDismiss = true;
            }
        });
        // Stored before show() so that the next showLoadingDialog or dimissDialog can find and
        // close it.
        mLoadingDialog = dialog;
        dialog.show();
    }

    /**
     * 加载框是否已不再显示
     */
    public static boolean isDismiss() {
        // Returns true both when no loading dialog was ever shown and when one was dismissed or
        // cancelled; unlike the isDismiss field, it cannot tell a user cancel from a dismiss made
        // in code.
        return mLoadingDialog == null || !mLoadingDialog.isShowing();
    }

    /**
     * 关闭加载框和确认框，没有显示时不做任何事
     */
    public static void dimissDialog() {
        dismissLoading();
        if (mConfirmDialog != null) {
            if (mConfirmDialog.isShowing()) {
                mConfirmDialog.dismiss();
            }
            mConfirmDialog = null;
        }
    }

    private static void dismissLoading() {
        if (mLoadingDialog != null) {
            if (mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
            // Clearing the reference makes repeated calls no-ops.
            mLoadingDialog = null;
        }
    }

    /**
     * 确认框：点确定时先关闭对话框再回调 Ok()；点取消回调 cancel()（调用方通过 dimissDialog 关闭）
     */
    public static void showConfirmDialog(Context context, String title, String msg, String okText,
                                         String cancelText, final OnConfirmListener listener) {
        final AlertDialog dialog = createDialog(context, title, msg, okText, listener);
        // The window lookup works only because createDialog has already shown the dialog and set
        // the custom layout, which has to contain btn_cancel.
        Button cancelBtn = (Button) dialog.getWindow().findViewById(R.id.btn_cancel);
        cancelBtn.setText(cancelText);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss() does not fire an OnCancelListener, so cancel() runs exactly once per
                // click. No cancel listener is set here, so the back key closes the confirm dialog
                // without any callback.
                dialog.dismiss();
                listener.cancel();
            }
        });
    }

    /**
     * 提示框：只有确定按钮，点确定关闭并回调 Ok()；按返回键关闭并回调 cancel()
     */
    public static void showTipDialog(Context context, String title, String msg, final OnConfirmListener listener) {
        AlertDialog dialog = createDialog(context, title, msg, "确定", listener);
        // GONE rather than INVISIBLE, so the hidden cancel button takes no space and OK is the
        // only button.
        dialog.getWindow().findViewById(R.id.btn_cancel).setVisibility(View.GONE);
        // This fires on the back key, because createDialog makes the dialog cancelable. It does
        // not fire after OK, which uses dismiss(), so each close leads to exactly one callback.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                listener.cancel();
            }
        });
    }

    /**
     * 用与 DiaLogUtils 相同的布局（check_version_update_dialog_new）创建并显示对话框
     */
    private static AlertDialog createDialog(Context context, String title, String msg, String okText,
                                            final OnConfirmListener listener) {
        // An older confirm dialog is closed without calling its listener.
        if (mConfirmDialog != null && mConfirmDialog.isShowing()) {
            mConfirmDialog.dismiss();
        }
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        // The dialog is shown before its window content is replaced, so the window already exists
        // and its default content is in place when setContentView swaps in the custom layout.
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.check_version_update_dialog_new);
        TextView titleView = (TextView) window.findViewById(R.id.title);
        titleView.setText(title);
        TextView msgView = (TextView) window.findViewById(R.id.tv_upgrade_text);
        msgView.setText(msg);
        // 没有内容时不占位置
        msgView.setVisibility(msg == null || msg.length() == 0 ? View.GONE : View.VISIBLE);
        Button okBtn = (Button) window.findViewById(R.id.btn_update);
        okBtn.setText(okText);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback, so a listener that opens another
                // dialog through createDialog does not find this one still showing.
                dialog.dismiss();
                listener.Ok();
            }
        });
        dialog.setCancelable(true);
        // Outside taps are ignored; only the buttons or the back key close the dialog.
        dialog.setCanceledOnTouchOutside(false);
        mConfirmDialog = dialog;
        return dialog;
    }

    /**
     * 确认框回调
     */
    public interface OnConfirmListener {
        /**
         * Called after the dialog has been dismissed by its OK button.
         */
        void Ok();

        /**
         * Called from the cancel button of a confirm dialog, or from the back key on a tip dialog.
         */
        void cancel();
    }
}
