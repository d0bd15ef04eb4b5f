/*
 * Runs an app update: checkUpdateInfo asks the user through DiaLogUtils, and confirming opens a
 * progress dialog and starts a worker thread. downloadApk then streams apkUrl into apkFile and
 * posts progress and the final result to the main thread through mHandler. On success, installApk
 * hands the file to the system installer; on failure or cancel, the partial file is deleted.
 * interceptFlag is shared between the main-thread cancel button and the download loop, which is
 * why it is volatile. showDownloadDialog resets the flag, dialog and file for each download.
 */
package com.obveren.myutils.tool;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 版本更新：先弹出提示框，用户确认后在后台线程下载安装包并显示进度，下载完成后打开安装界面
 */
public class UpdateManager {

    private Context mContext;
    /**
     * 安装包下载地址
     */
    private String apkUrl;
    /**
     * 下载后保存的文件
     */
    private File apkFile;
    private ProgressDialog mProgressDialog;
    /**
     * 用户取消下载
     */
    private volatile boolean interceptFlag = false;
    /**
     * Bound to the main looper so that the worker thread can post UI updates.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    public UpdateManager(Context context, String apkUrl) {
        this.mContext = context;
        this.apkUrl = apkUrl;
    }

    /**
     * 显示更新提示框
     */
    public void checkUpdateInfo() {
        DiaLogUtils.showDialog(mContext, "版本更新", "发现新版本，是否立即更新？", "立即更新",
                new DiaLogUtils.OnOKClickLisenter() {
                    @Override
                    public void OnClick() {
                        showDownloadDialog();
                    }

                    @Override
                    public void dismiss() {

                    }
                });
    }

    /**
     * 显示下载进度框并开始下载
     */
    private void showDownloadDialog() {
        // Cleared so that a cancel from an earlier download does not stop this one at once.
        interceptFlag = false;
        mProgressDialog = new ProgressDialog(mContext);
        mProgressDialog.setTitle("正在下载");
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mProgressDialog.setMax(100);
        // The back key cannot close the dialog; only the Cancel button stops the download.
        mProgressDialog.setCancelable(false);
        mProgressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The download loop checks this flag before each read, so the transfer stops after
                // at most one more buffer.
                interceptFlag = true;
                dialog.dismiss();
            }
        });
        mProgressDialog.show();
        // Saved in the project directory under a fixed name, so each download overwrites the
        // previous one.
        apkFile = FileUtil.getFile(Config.getProjectName() + ".apk");
        new Thread(new Runnable() {
            @Override
            public void run() {
                downloadApk();
            }
        }).start();
    }

    /**
     * 后台线程：下载安装包，进度和结果回到主线程
     */
    private void downloadApk() {
        HttpURLConnection conn = null;
        InputStream is = null;
        FileOutputStream fos = null;
        boolean success = false;
        try {
            conn = (HttpURLConnection) new URL(apkUrl).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            conn.connect();
            // Any 2xx status is accepted; other statuses skip the transfer and leave success
            // false.
            if (conn.getResponseCode() / 100 == 2) {
                // This is -1 when the server sends no length; progress is then never posted and
                // the bar stays at 0.
                int length = conn.getContentLength();
                is = conn.getInputStream();
                fos = new FileOutputStream(apkFile);
                byte[] buf = new byte[8192];
                long count = 0;
                int lastProgress = -1;
                int numread;
                while (!interceptFlag && (numread = is.read(buf)) != -1) {
                    fos.write(buf, 0, numread);
                    count += numread;
                    if (length > 0) {
                        // The math uses long because count is long; for example, 5,000,000 of
                        // 20,000,000 bytes gives 25. A value is posted only when it changes, so
                        // there are at most 101 posts.
                        final int progress = (int) (count * 100 / length);
                        if (progress != lastProgress) {
                            lastProgress = progress;
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    mProgressDialog.setProgress(progress);
                                }
                            });
                        }
                    }
                }
                fos.flush();
                // If Cancel was pressed, the loop exits early and this stays false even though no
                // error occurred.
                success = !interceptFlag;
            }
        } catch (Exception e) {
            success = false;
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
                if (is != null) {
                    is.close();
                }
            } catch (Exception ignored) {
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
        final boolean ok = success;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // The Cancel button may already have dismissed the dialog.
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                if (ok) {
                    installApk();
                } else {
                    apkFile.delete();
                    // The failure toast is shown only when the download was not cancelled by the
                    // user.
                    if (!interceptFlag) {
                        Toaster.showToast(mContext, "下载失败，请检查网络");
                    }
                }
            }
        });
    }

    /**
     * 打开系统安装界面
     */
    private void installApk() {
        // Returns without doing anything if the file is gone.
        if (!apkFile.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        // On Android 7.0 and later, a content URI is built by a FileProvider whose authority is
        // the package name plus ".fileprovider", which has to be declared in the manifest; the
        // read grant lets the installer open it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 7.0 起不能直接把 file:// 交给其他应用
            uri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", apkFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apkFile);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        mContext.startActivity(intent);
    }
}
