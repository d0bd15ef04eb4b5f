/*
 * Plays one video full screen from the "videopath" intent extra and, while it starts, sends a play
 * request for the "id" extra through MeReposition.playvideo. initViews reads both url and id, so
 * initVariables must have filled them first. A loading dialog covers the wait until the player
 * reports it is prepared or fails. A single confirmed tap stops playback and closes the screen;
 * the gesture detector behind it is built on the first touch and kept in mGesture.
 */
package com.obveren.muqian.views.activitys.utils;

import android.content.Intent;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obveren.muqian.R;
import com.obveren.muqian.domain.params.PlayParams;
import com.obveren.muqian.domain.result.BindWxResult;
import com.obveren.muqian.reposition.MeReposition;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.manager.DialogManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LookVideoActivity extends CustomBaseActivity {
    @BindView(R.id.videoview)
    VideoView videoview;
    private String url;
    private String id;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_lookvideo;
    }

    @Override
    public void initVariables() {
        Intent intent = getIntent();
        // Both extras are read without defaults, so either field is null when the starting intent
        // leaves it out.
        url = intent.getStringExtra("videopath");
        id = intent.getStringExtra("id");
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        videoview.setVideoPath(url);
        Log.e("ssssssssssssssss",id);
        playvideo();
        // The loading dialog stays up until the player reports it is prepared or fails.
        DialogManager.showLoading2(this);
        videoview.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                DialogManager.dimissDialog();
            }
        });
        // Returning false in onError leaves the error unhandled here, so VideoView goes on with
        // its own error handling once the dialog is gone.
        videoview.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                DialogManager.dimissDialog();
                return false;
            }
        });
        videoview.start();
        videoview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // The detector is created on the first touch event and reused for every later one,
                // so the listeners below are attached only once.
                if (mGesture == null) {

                    mGesture = new GestureDetector(LookVideoActivity.this, new GestureDetector.SimpleOnGestureListener() {
                        @Override
                        public boolean onDown(MotionEvent e) {

                            // Returning true for the down event makes onTouch return true, so the
                            // view keeps receiving the rest of the gesture; without it no tap
                            // could ever be recognised.
                            return true;

                        }

                        @Override
                        public void onLongPress(MotionEvent e) {
                            super.onLongPress(e);
                        }

                        @Override
                        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

                            return super.onScroll(e1, e2, distanceX, distanceY);
                        }

                    });


                    // onSingleTapConfirmed fires only after the double-tap timeout passes with no
                    // second tap, so a double tap, which onDoubleTap consumes doing nothing, does
                    // not close the screen.
                    mGesture.setOnDoubleTapListener(new GestureDetector.OnDoubleTapListener() {
                        @Override
                        public boolean onSingleTapConfirmed(MotionEvent e) {

                            // Playback is stopped before finish so the player is released instead
                            // of running on while the activity is torn down.
                            videoview.stopPlayback();
                            finish();

                            return true;
                        }

                        @Override
                        public boolean onDoubleTap(MotionEvent e) {


                            return true;
                        }

                        @Override
                        public boolean onDoubleTapEvent(MotionEvent e) {

                            return false;
                        }
                    });
                }
                return mGesture.onTouchEvent(event);
            }
        });
    }

    GestureDetector mGesture;

    /**
     * Sends the video id as qid in PlayParams; enqueue runs the request asynchronously, so
     * playback does not wait for it.
     */
    private void playvideo() {
        PlayParams params = new PlayParams();
        params.setQid(id);
        MeReposition m = RetrofitManger.initRetrofit().create(MeReposition.class);
        m.playvideo(params).enqueue(new Callback<BindWxResult>() {
            @Override
            public void onResponse(Call<BindWxResult> call, Response<BindWxResult> response) {

            }

            @Override
            public void onFailure(Call<BindWxResult> call, Throwable t) {

            }
        });
    }
}
