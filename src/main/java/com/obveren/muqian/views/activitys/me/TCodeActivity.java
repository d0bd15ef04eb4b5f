/*
 * Shows and saves the user's referral QR code. init asks MeReposition.fanyong for the data, with
 * the session token as the only parameter. On flag "0" it takes the QR image URL from the response
 * and loads it through Glide into ivIcode. The same bitmap is kept in resource. The save button
 * writes that bitmap as a PNG file and broadcasts a media scan so the image shows up in the
 * gallery.
 */
package com.obveren.muqian.views.activitys.me;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.obveren.muqian.R;
import com.obveren.muqian.domain.params.FanYongParams;
import com.obveren.muqian.domain.result.FanYongResult;
import com.obveren.muqian.reposition.MeReposition;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.manager.DialogManager;
import com.obveren.myutils.tool.FileUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 推荐二维码
 */
public class TCodeActivity extends CustomBaseActivity {



    @BindView(R.id.iv_icode)
    ImageView ivIcode;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    /**
     * Image URL taken from data.sucai.qrcode in a successful response.
     */
    private String qrcode;
    /**
     * Stays null until Glide delivers the image, and the save button checks it so nothing is
     * written before then.
     */
    private Bitmap resource;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_tcode;
    }

    @Override
    public void initVariables() {

    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        toolbarTitle.setText("二维码分享");
        init();
    }

    private void init() {
        // The loading dialog is closed in both onResponse and onFailure.
        DialogManager.showLoading(this);
        FanYongParams p = new FanYongParams();
        p.set_t(getToken());
        MeReposition reposition = RetrofitManger.initRetrofit().create(MeReposition.class);
        Call<FanYongResult> fanyong = reposition.fanyong(p);
        // The request runs asynchronously, and its results come back through the callback below.
        fanyong.enqueue(new Callback<FanYongResult>() {
            @Override
            public void onResponse(Call<FanYongResult> call, Response<FanYongResult> response) {
                // The dialog is closed before the null check, so an empty body still closes it and
                // then ends silently.
                FanYongResult body = response.body();
                DialogManager.dimissDialog();
                if (body == null) {
                    return;
                }
                // Flag "0" means success; any other flag shows the server's msg as a toast.
                if(body.getFlag().equals("0")){
                    FanYongResult.DataBean data = body.getData();
                    qrcode = data.getSucai().getQrcode();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // asBitmap with a SimpleTarget hands the decoded Bitmap to
                            // onResourceReady instead of letting Glide fill the view. That way the
                            // same bitmap can be both shown and kept for saving.
                            Glide.with(TCodeActivity.this).load(qrcode).asBitmap().into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    ivIcode.setImageBitmap(resource);
                                    // The parameter has the same name as the field, so the field
                                    // is reached through TCodeActivity.this.
                                    TCodeActivity.this.resource=resource;
                                }
                            });
                        }
                    });

                }else {
                    showToast(body.getMsg());
                }
            }

            @Override
            public void onFailure(Call<FanYongResult> call, Throwable t) {
                // A network failure only closes the dialog, with no message to the user.
                DialogManager.dimissDialog();
            }
        });

    }


    @OnClick({R.id.back, R.id.tv_exit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back://返回
                finish();
                break;
            case R.id.tv_exit://保存
                // 二维码尚未加载完成
                if (resource == null) {
                    break;
                }
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                // PNG is lossless, so the quality value 100 has no effect on the output.
                resource.compress(Bitmap.CompressFormat.PNG, 100, bos);
                // The file is named with the current time in milliseconds, for example
                // 1234567890123.png. A new file is written on each save.
                File file1 = FileUtil.getFile("" + System.currentTimeMillis() + ".png");
                final String filePath = file1.getAbsolutePath();
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(filePath);
                    fos.write(bos.toByteArray(), 0, bos.toByteArray().length);
                    fos.flush();
                    fos.close();
                } catch (Exception e) {
                    // A write error is printed and reported, and the save stops here.
                    e.printStackTrace();
                    showToast("保存失败");
                    break;
                } finally {
                    // The finally block runs even after the break in the catch, so the stream is
                    // closed on both paths.
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
                // The media scanner broadcast registers the new file so gallery apps can list it.
                Intent localIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri localUri = Uri.fromFile(new File(filePath));
                localIntent.setData(localUri);
                sendBroadcast(localIntent);
                showToast("保存成功");

                break;
        }
    }
}
