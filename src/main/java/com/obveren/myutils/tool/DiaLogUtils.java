/*
 * Shows confirm-style alert dialogs that load the same check_version_update_dialog_new layout into
 * an AlertDialog window and route its two buttons to one OnOKClickLisenter: btn_update dismisses
 * the dialog and calls OnClick, btn_cancel dismisses it and calls dismiss. Each dialog is shown
 * before setContentView, so the AlertDialog installs its default content first and the custom
 * layout then replaces it; it is shown again after the cancel flags are set. The three methods
 * differ only in whether a title and confirm label are filled in, button text is recolored, and
 * the cancel button is hidden.
 */
package com.obveren.myutils.tool;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.obveren.myutils.R;

/**
 * 提示框
 */
public class DiaLogUtils {

    /**
     * 显示带确认和取消按钮的提示框
     * @param mContext
     * @param textContent
     * @param onOKClickLisenter
     */
    public static void showDialog(Context mContext, String textContent,
                                            final OnOKClickLisenter onOKClickLisenter) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
        alertDialog.getWindow().setContentView(R.layout.check_version_update_dialog_new);
        Button closeBtn = (Button) alertDialog.getWindow().findViewById(R.id.btn_cancel);
        TextView upgradeText = (TextView) alertDialog.getWindow().findViewById(R.id.tv_upgrade_text);
        // Only the message is set here; the title view and both button labels keep whatever the
        // layout defines.
        upgradeText.setText(textContent);
        Button upgradeBtn = (Button) alertDialog.getWindow().findViewById(R.id.btn_update);
        upgradeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In both handlers the dialog is dismissed before the listener method runs.
                alertDialog.dismiss();
                onOKClickLisenter.OnClick();

            }
        });
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                onOKClickLisenter.dismiss();

            }
        });
        // The back key still cancels the dialog, and since no OnCancelListener is set, neither
        // listener method is called in that case; touches outside the dialog are ignored.
        alertDialog.setCancelable(true);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }
    //带有标题、右侧按钮文字，以及对应的按钮颜色
    public static void showDialog(Context mContext, String titles,String subtitle,String rightname,
                                  final OnOKClickLisenter onOKClickLisenter) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
        alertDialog.getWindow().setContentView(R.layout.check_version_update_dialog_new);
        Button closeBtn = (Button) alertDialog.getWindow().findViewById(R.id.btn_cancel);
        TextView title = (TextView) alertDialog.getWindow().findViewById(R.id.title);
        title.setText(titles);
        // Both buttons get the same fixed text color; Color.parseColor throws
        // IllegalArgumentException on a malformed color string.
        closeBtn.setTextColor(Color.parseColor("#009e9f"));
        TextView upgradeText = (TextView) alertDialog.getWindow().findViewById(R.id.tv_upgrade_text);
        upgradeText.setText(subtitle);
        Button upgradeBtn = (Button) alertDialog.getWindow().findViewById(R.id.btn_update);
        upgradeBtn.setTextColor(Color.parseColor("#009e9f"));
        // The caller's label replaces the confirm button text, while the cancel button keeps its
        // layout text.
        upgradeBtn.setText(rightname);
        upgradeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                onOKClickLisenter.OnClick();

            }
        });
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                onOKClickLisenter.dismiss();

            }
        });
        alertDialog.setCancelable(true);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }
    //带有标题、右侧按钮文字，以及对应的按钮颜色，隐藏取消按钮
    public static void showDialog2(Context mContext, String titles,String subtitle,String rightname,
                                  final OnOKClickLisenter onOKClickLisenter) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
        alertDialog.getWindow().setContentView(R.layout.check_version_update_dialog_new);
        Button closeBtn = (Button) alertDialog.getWindow().findViewById(R.id.btn_cancel);
        TextView title = (TextView) alertDialog.getWindow().findViewById(R.id.title);
        title.setText(titles);
        closeBtn.setTextColor(Color.parseColor("#009e9f"));
        TextView upgradeText = (TextView) alertDialog.getWindow().findViewById(R.id.tv_upgrade_text);
        upgradeText.setText(subtitle);
        Button upgradeBtn = (Button) alertDialog.getWindow().findViewById(R.id.btn_update);
        upgradeBtn.setTextColor(Color.parseColor("#009e9f"));
        upgradeBtn.setText(rightname);
        upgradeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                onOKClickLisenter.OnClick();

            }
        });
        // With the cancel button gone, OnClick is the only listener path; the back key still
        // closes the dialog without calling either method.
        closeBtn.setVisibility(View.GONE);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                onOKClickLisenter.dismiss();

            }
        });
        alertDialog.setCancelable(true);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }
    /**
     * Callback pair for the dialogs above: OnClick fires from the confirm button, dismiss from the
     * cancel button, and neither fires on a back-key cancel.
     */
    public interface OnOKClickLisenter {
        public void OnClick();
        public void dismiss();
    }
}
