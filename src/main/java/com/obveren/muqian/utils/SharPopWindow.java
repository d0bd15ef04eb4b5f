/*
 * Provides a share popup with five target views that shares one web link, with a thumbnail, a
 * description and a title, through the Umeng ShareAction API. The two constructors do the same
 * setup, except that only the second stores a title, and they take content and url in opposite
 * order. Both inflate the layout, register this class as the click listener of every target, dim
 * the given activity's window and restore it on dismiss. onClick builds a UMWeb from the stored
 * fields, picks the SHARE_MEDIA platform from the clicked id, starts the share with
 * umShareListener and dismisses the popup.
 */
package com.obveren.muqian.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.obveren.muqian.R;

public class SharPopWindow extends PopupWindow implements View.OnClickListener {

    /**
     * 父View
     */
    private View mView;

    /**
     * 微信好友
     */
    private LinearLayout weixin;
    /**
     * 朋友圈
     */
    private LinearLayout pengyouquan;
    /**
     * QQ好友
     */
    private LinearLayout qq;
    /**
     * QQ空间
     */
    private LinearLayout qqzone;
    /**
     * 新浪微博
     */
    private LinearLayout ll_weibo;
    /**
     * 要分享的链接地址
     */
    private String url;
    /**
     * 要分享的描述
     */
    private String content;
    /**
     * 进入上下文
     */
    private Context context;
    /**
     * Host activity: its window is dimmed, and it is passed to ShareAction and UMImage. context is
     * used for inflation and toasts.
     */
    private Activity activity;
    /**
     * 要分享的图片
     */
    private Bitmap img;

    /**
     * Takes url before content; title stays null, so onClick falls back to the fixed default
     * title.
     */
    public SharPopWindow(Context context, Activity activity, String url, String content, Bitmap img) {
        super(context);
        this.context = context;
        this.activity = activity;
        this.url = url;
        this.content = content;
        this.img = img;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.popwindow_third_share, null);
        weixin = (LinearLayout) mView.findViewById(R.id.ll_weixin);
        pengyouquan = (LinearLayout) mView.findViewById(R.id.ll_pengyouquan);
        qq = (LinearLayout) mView.findViewById(R.id.ll_qq);
        qqzone = (LinearLayout) mView.findViewById(R.id.ll_qqzone);
        ll_weibo = (LinearLayout) mView.findViewById(R.id.ll_weibo);
        //相应点击监听
        weixin.setOnClickListener(this);
        pengyouquan.setOnClickListener(this);
        qq.setOnClickListener(this);
        qqzone.setOnClickListener(this);
        ll_weibo.setOnClickListener(this);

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
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        // An alpha of 0.3 dims the activity window while the share sheet shows; onDismiss restores
        // 1.
        params.alpha = 0.3f;
        activity.getWindow().setAttributes(params);
        this.setAnimationStyle(R.style.livePopStyle);
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = activity.getWindow().getAttributes();
                params.alpha = 1f;
                activity.getWindow().setAttributes(params);
            }
        });
    }

    /**
     * Set only by the second constructor; null selects the fixed fallback title in onClick.
     */
    private String title;

    /**
     * Takes content before url, the reverse of the first constructor, and also stores a title.
     */
    public SharPopWindow(Context context, Activity activity, String content, String url, String title, Bitmap img) {
        super(context);
        this.context = context;
        this.title = title;
        this.activity = activity;
        this.url = url;
        this.content = content;
        this.img = img;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.popwindow_third_share, null);
        weixin = (LinearLayout) mView.findViewById(R.id.ll_weixin);
        pengyouquan = (LinearLayout) mView.findViewById(R.id.ll_pengyouquan);
        qq = (LinearLayout) mView.findViewById(R.id.ll_qq);
        qqzone = (LinearLayout) mView.findViewById(R.id.ll_qqzone);
        ll_weibo = (LinearLayout) mView.findViewById(R.id.ll_weibo);
        //相应点击监听
        weixin.setOnClickListener(this);
        pengyouquan.setOnClickListener(this);
        qq.setOnClickListener(this);
        qqzone.setOnClickListener(this);
        ll_weibo.setOnClickListener(this);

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
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        // Dims the activity window the same way as the first constructor, and onDismiss restores
        // it.
        params.alpha = 0.3f;
        activity.getWindow().setAttributes(params);
        this.setAnimationStyle(R.style.livePopStyle);
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = activity.getWindow().getAttributes();
                params.alpha = 1f;
                activity.getWindow().setAttributes(params);
            }
        });
    }

    /**
     * 友盟分享结果监听
     */
    private UMShareListener umShareListener = new UMShareListener() {
        /**
         * 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            // Each outcome callback shows a short toast naming the platform with a status phrase,
            // using the context field.
            Log.d("plat", "platform" + platform);
            Toast.makeText(context, platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
        }

        /**
         * 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(context, platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
            // Logs the error message only when a cause was supplied.
            if (t != null) {
                Log.d("throw", "throw:" + t.getMessage());
            }
        }

        /**
         * 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(context, platform + " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    public void onClick(View v) {

        // The share content is built on each click before the id is checked, from the fields as
        // they are at that moment.
        UMImage image = new UMImage(activity,img);
        String description;
        description = content;
        UMWeb web = new UMWeb(url);
        // A null title falls back to a fixed string; any other value, including an empty one, is
        // used as given.
        if (title == null) {
            web.setTitle("知身边");
        } else {
            web.setTitle(title);
        }
        web.setThumb(image);
        // An empty description is replaced by a single space. content must not be null, since
        // equals is called on it.
        if (description.equals("")) {
            description = " ";
        }
        web.setDescription((description));
        // The cases differ only in the SHARE_MEDIA constant: WEIXIN, WEIXIN_CIRCLE, QQ, QZONE and
        // SINA.
        switch (v.getId()) {
            case R.id.ll_weixin:
                new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN)
                        .withMedia(web)
                        .setCallback(umShareListener)
                        .share();
                // Dismisses right after share() is called, restoring the window alpha; the outcome
                // is reported later through umShareListener.
                dismiss();
                break;
            case R.id.ll_pengyouquan:
                new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withMedia(web)
                        .setCallback(umShareListener)
                        .share();
                dismiss();

                break;
            case R.id.ll_qq:
                new ShareAction(activity).setPlatform(SHARE_MEDIA.QQ)
                        .withMedia(web)
                        .setCallback(umShareListener)
                        .share();
                dismiss();

                break;
            case R.id.ll_qqzone:
                new ShareAction(activity).setPlatform(SHARE_MEDIA.QZONE)
                        .withMedia(web)
                        .setCallback(umShareListener)
                        .share();
                dismiss();

                break;
            case R.id.ll_weibo:
                new ShareAction(activity).setPlatform(SHARE_MEDIA.SINA)
                        .withMedia(web)
                        .setCallback(umShareListener)
                        .share();
                dismiss();

                break;
        }
    }
}
