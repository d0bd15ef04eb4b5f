/*
 * Shows a video from the "videopath" extra with its own controls: a seek bar, elapsed and total
 * time labels, a play/pause button, and a cover image from "videoImgPath" with a replay button
 * once playback ends. With a network, initViews starts playback at once; two seconds after onStart
 * a handler message reads the duration and loads the cover on the main thread, then starts a 100
 * ms polling Timer that moves the seek bar and labels. Seek bar units are milliseconds times 100.
 * progresstimer is shared by the replay button, seek bar, completion listener and onPause, which
 * cancel and restart it.
 */
package com.obveren.muqian.views.activitys.video;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.obveren.muqian.R;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.manager.DialogManager;
import com.obveren.myutils.tool.LoggerUtils;
import com.obveren.myutils.tool.NetworkHelper;
import com.obveren.myutils.widght.FullScreenVideo;

import java.util.Timer;
import java.util.TimerTask;

public class VideoViewerActivity extends CustomBaseActivity {

    /**
     * what code of the delayed message that loads the duration and the cover image.
     */
    private static final int GET_VIDEO_IMG = 0;
    @BindView(R.id.iv_back)
    ImageView backIv;
    @BindView(R.id.videoview)
    FullScreenVideo videoview;
    @BindView(R.id.iv_video_img)
    ImageView videoIv;
    @BindView(R.id.rl_video)
    RelativeLayout videoRL;
    @BindView(R.id.video_play_iv)
    ImageView videoPlayIv;
    @BindView(R.id.ll_videoplay)
    LinearLayout llVideoplay;
    @BindView(R.id.start)
    ImageView start;
    @BindView(R.id.mediacontroller_progress)
    SeekBar mediacontrollerProgress;
    @BindView(R.id.time_current)
    TextView timeCurrent;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.videoll)
    LinearLayout videoll;
    @BindView(R.id.rl_video_prepare)
    RelativeLayout videoPrepareRL;
    private String videopath;
    private String videoImgPath;
    private String timeFromMS;
    private Timer progresstimer;
    /**
     * Built on the main thread with the activity, so handleMessage runs there and may touch views;
     * the Timer thread posts GET_VIDEO_IMG to it rather than updating the UI itself.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GET_VIDEO_IMG:
                    initTime();
                    initVideoImg();
                    break;
                default:
                    break;
            }
        }
    };
    private MediaController controller;
    /**
     * One-shot Timer that onStart uses for its 2000 ms delay; onDestroy cancels it.
     */
    Timer timer = new Timer();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_videoviewer_new;
    }

    @Override
    public void initVariables() {
        Intent intent = getIntent();
        videopath = intent.getStringExtra("videopath");

        videoImgPath = intent.getStringExtra("videoImgPath");

    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);

        // Without a network nothing is loaded; confirming the tip closes the screen, while cancel
        // leaves it as it is.
        if (!NetworkHelper.isNetworkConnected(getApplicationContext())) {
            DialogManager.showTipDialog(this, "请检查您的网络", "", new DialogManager.OnConfirmListener() {
                @Override
                public void Ok() {
                    finish();
                }

                @Override
                public void cancel() {

                }
            });
        } else {
            // The cover and back icon are hidden and the player shown before playback starts;
            // either the prepared or the error listener dismisses the loading dialog.
            DialogManager.showLoading(this);
            videoRL.setVisibility(View.GONE);
            backIv.setVisibility(View.GONE);
            videoview.setVisibility(View.VISIBLE);
            videoview.setOnCompletionListener(new MyPlayerOnCompletionListener());
            videoview.setVideoPath(videopath);
            videoview.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    DialogManager.dimissDialog();
                }
            });
            videoview.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                    DialogManager.dimissDialog();
                    return false;
                }
            });
            videoview.start();
            backIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            // Replay: the old progress Timer is cancelled before a new one starts so two pollers
            // never run together, then the same path is reloaded and started. The error listener
            // set above stays on the VideoView, so none is set again here. Before the duration is
            // known, timeFromMS is null and no polling restarts.
            videoPlayIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (progresstimer != null) {
                        progresstimer.cancel();
                    }
                    if (timeFromMS != null) {
                        initTimer(Integer.parseInt(timeFromMS));
                    }
                    videoRL.setVisibility(View.GONE);
                    backIv.setVisibility(View.GONE);
                    videoview.setVisibility(View.VISIBLE);
                    videoview.setOnCompletionListener(new MyPlayerOnCompletionListener());
                    videoview.setVideoPath(videopath);
                    DialogManager.showLoading(VideoViewerActivity.this);
                    videoview.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mediaPlayer) {
                            DialogManager.dimissDialog();
                        }
                    });
                    videoview.start();


                }
            });
            videoview.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    // The detector is created on the first touch and reused afterwards.
                    if (mGesture == null) {
                        mGesture = new GestureDetector(VideoViewerActivity.this, new GestureDetector.SimpleOnGestureListener() {
                            @Override
                            public boolean onDown(MotionEvent e) {

                                // Returning true for the down event keeps the rest of the gesture
                                // coming to this view, so single taps can be confirmed.
                                return true;

                            }

                            @Override
                            public void onLongPress(MotionEvent e) {
                                LoggerUtils.e("长嗯");
                                super.onLongPress(e);
                            }

                            @Override
                            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                                LoggerUtils.e("onScroll:" + distanceX + "   " + distanceY);
                                return super.onScroll(e1, e2, distanceX, distanceY);
                            }

                        });


                        mGesture.setOnDoubleTapListener(new GestureDetector.OnDoubleTapListener() {
                            @Override
                            public boolean onSingleTapConfirmed(MotionEvent e) {
                                LoggerUtils.e("单击");
                                // A confirmed single tap toggles the control bar. When it is
                                // shown, a Timer hides it again after 3000 ms, posting to the UI
                                // thread because Timer tasks run on their own thread and
                                // cancelling itself so its thread ends. Each tap makes its own
                                // Timer, so the cancel in the hide branch stops only that new one
                                // and a hide scheduled by an earlier tap still fires.
                                int visibility = videoll.getVisibility();
                                final Timer timer = new Timer();
                                if (visibility == View.VISIBLE) {
                                    videoll.setVisibility(View.GONE);
                                    timer.cancel();
                                } else {
                                    videoll.setVisibility(View.VISIBLE);

                                    timer.schedule(new TimerTask() {
                                        @Override
                                        public void run() {
                                            timer.cancel();
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    videoll.setVisibility(View.GONE);
                                                }
                                            });
                                        }
                                    }, 3000);
                                }
                                return true;
                            }

                            @Override
                            public boolean onDoubleTap(MotionEvent e) {
                                LoggerUtils.e("双击");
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
    }

    private void initTime() {
        // VideoUtils.getTimeFromMedia yields the duration as a millisecond string or null; on null
        // the total label, polling and seek bar max stay unset, but the listener is still
        // attached.
        timeFromMS = VideoUtils.getTimeFromMedia(videopath);
        if (timeFromMS != null) {
            String alltime = TimesUtils.getTimeFromMS(timeFromMS);
            time.setText(alltime);
            initTimer(Integer.parseInt(timeFromMS));
            // Max is duration times 100 to match the scaled progress from initTimer: a 90,000 ms
            // video gives max 9,000,000, and progress 4,500,000 maps back to seekTo(45000). The
            // product fits an int for durations up to 21,474,836 ms.
            mediacontrollerProgress.setMax(Integer.parseInt(timeFromMS) * 100);
        }
        mediacontrollerProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                videoview.setVerticalScrollbarPosition(progress);
                // Only drags by the user seek; the polling Timer's setProgress calls arrive with
                // fromUser false and would otherwise seek the player to where it already is.
                if (fromUser) {
                    if (timeFromMS != null) {
                        videoview.seekTo(progress / 100);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Polling stops while the thumb is held so it is not pulled back to the playing
                // position under the finger; releasing starts a fresh Timer.
                if (progresstimer != null) {
                    progresstimer.cancel();
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (timeFromMS != null) {
                    initTimer(Integer.parseInt(timeFromMS));
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // After 2000 ms the task only posts GET_VIDEO_IMG, so initTime and initVideoImg run on the
        // main thread through handler.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(GET_VIDEO_IMG);
            }
        }, 2000);
    }

    private void initVideoImg() {
        Glide.with(this).load(videoImgPath).into(videoIv);
    }

    /**
     * Starts a new Timer that polls every 100 ms with no initial delay and stores it in
     * progresstimer, replacing the earlier reference; an older Timer keeps running unless the
     * caller cancelled it first.
     */
    private void initTimer(final int alltime) {
        progresstimer = new Timer();
        progresstimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The position is read on the Timer thread and scaled by 100 for the seek bar,
                // e.g. 1234 ms gives 123400; the local timeFromMS here is the elapsed label text,
                // not the duration field, and all view changes below are posted to the UI thread.
                int currentPosition = videoview.getCurrentPosition();
                mediacontrollerProgress.setProgress(currentPosition * 100);
                final String timeFromMS = TimesUtils.getTimeFromMS("" + currentPosition);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // While playing, the pause icon shows and the player is made visible again
                        // with the cover layout hidden; otherwise the play icon shows.
                        if (videoview.isPlaying()) {
                            start.setImageResource(R.mipmap.stopssss);
                            videoPlayIv.setVisibility(View.VISIBLE);
                            videoRL.setVisibility(View.GONE);
                            videoview.setVisibility(View.VISIBLE);
                        } else {
                            start.setImageResource(R.mipmap.startssss);
                        }
                        timeCurrent.setText(timeFromMS);
                    }
                });
                // Polling stops itself once the position equals alltime; a position of 0 never
                // stops it, so with a zero duration it runs until a caller cancels it.
                if (currentPosition == alltime) {
                    if (currentPosition != 0) {
                        progresstimer.cancel();
                    }
                }
            }
        }, 0, 100);
    }

    @OnClick(R.id.start)
    public void onClick() {
        // A click plays unless the player is already playing. The polling timer also sets this icon from
        // isPlaying every 100 ms, so the icon follows the player.
        if (!videoview.isPlaying()) {
            start.setImageResource(R.mipmap.stopssss);
            videoview.start();
        } else {
            start.setImageResource(R.mipmap.startssss);
            videoview.pause();
        }
    }

    GestureDetector mGesture;

    @Override
    protected void onPause() {
        super.onPause();
        // Polling stops when the screen leaves the foreground; onResume does not restart it, so
        // the bar stays still until a replay, a seek or completion starts a new Timer.
        if (progresstimer != null) {
            progresstimer.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling the Timer drops a 2000 ms task still pending, and removing GET_VIDEO_IMG
        // drops a message already queued, so initTime and the Glide load do not run after destroy.
        timer.cancel();
        handler.removeMessages(GET_VIDEO_IMG);
        super.onDestroy();
    }

    /**
     * With a network, completion swaps the player for the cover with the back and replay controls,
     * hides the control bar and restarts polling from the known duration; without one it shows the
     * same network tip as initViews.
     */
    class MyPlayerOnCompletionListener implements MediaPlayer.OnCompletionListener {

        @Override
        public void onCompletion(MediaPlayer mp) {
            if (!NetworkHelper.isNetworkConnected(getApplicationContext())) {
                DialogManager.showTipDialog(VideoViewerActivity.this, "请检查您的网络", "", new DialogManager.OnConfirmListener() {
                    @Override
                    public void Ok() {
                        finish();
                    }

                    @Override
                    public void cancel() {

                    }
                });
            } else {
                videoview.setVisibility(View.GONE);
                videoRL.setVisibility(View.VISIBLE);
                backIv.setVisibility(View.VISIBLE);
                videoll.setVisibility(View.GONE);
                if (progresstimer != null) {
                    progresstimer.cancel();
                }
                if (timeFromMS != null) {
                    initTimer(Integer.parseInt(timeFromMS));
                }
            }

        }
    }
}
