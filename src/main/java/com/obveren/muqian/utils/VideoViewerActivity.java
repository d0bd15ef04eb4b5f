/*
 * Video viewer screen. It reads "videopath" and an optional "videotype" from the launching Intent
 * and shows a Glide-loaded preview image from the same path. It also prepares the VideoView with
 * that path, and tapping play hides the overlay and starts playback. When videotype is present, a
 * delete button asks for confirmation, then finishes with result code 2457 and extra "delete" set
 * to "1". initViews reads videopath, so initVariables must run before it.
 */
package com.obveren.muqian.utils;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.obveren.muqian.R;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.manager.DialogManager;

public class VideoViewerActivity extends CustomBaseActivity {
    @BindView(R.id.video_iv)
    ImageView videoIv;
    @BindView(R.id.pop)
    RelativeLayout pop;
    @BindView(R.id.videoview)
    VideoView videoview;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;



    //视频播放地址
    private String videopath;

    private String videotype;


    /**
     * Stays "0" until deletion is confirmed; only the value "1" is ever sent back.
     */
    private String delete="0";


    @Override
    protected int setLayoutId() {
        return R.layout.activity_videoviewer;

    }


    @Override
    public void initVariables() {
        Intent intent = getIntent();
        videopath = intent.getStringExtra("videopath");
        videotype = intent.getStringExtra("videotype");
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        // runOnUiThread runs the block at once when already on the UI thread, so here the image
        // load simply starts inline.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Glide.with(VideoViewerActivity.this).load(videopath).into(videoIv);
            }
        });
        // setVideoPath only prepares the video; playback waits for the play button.
        videoview.setVideoPath(videopath);
        videoview.requestFocus();

        // Any non-null videotype, even an empty string, keeps the delete button visible.
        if(videotype==null){
            tv_cancel.setVisibility(View.GONE);
        }


    }


    /**
     * These handlers take effect through ButterKnife.bind in initViews.
     */
    @OnClick({R.id.video_play,R.id.back,R.id.tv_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.video_play:
                pop.setVisibility(View.GONE);
                videoview.start();

                break;


            case R.id.tv_cancel:


                DialogManager.showConfirmDialog(VideoViewerActivity.this, "确认删除", "", "删除", "取消", new DialogManager.OnConfirmListener() {
                    @Override
                    public void Ok() {
                        delete="1";
                        Intent intent=new Intent();
                        intent.putExtra("delete",delete);
                        // The caller's onActivityResult must check for 2457 to act on the
                        // deletion; the back button finishes with no result set.
                        setResult(2457,intent);
                        finish();
                    }

                    @Override
                    public void cancel() {
                        // Cancelling only closes the dialog; the screen and the delete flag are
                        // unchanged.
                        DialogManager.dimissDialog();
                    }
                });


                break;
            case R.id.back:
                finish();
                break;

        }
    }


}
