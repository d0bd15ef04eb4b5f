/*
 * Records a portrait video from the camera while the shoot button is held down, and returns the
 * file path to the caller as the "video_path" extra with RESULT_OK. The surface callbacks open the
 * camera preview, and initCamera opens the camera, picks preview and video sizes, starts the
 * preview and unlocks the camera so a MediaRecorder can use it. The touch listener, the timer
 * thread and the UI thread share mediarecorder, timer and timercount. A recording stops by itself
 * after 12 ticks, or when the button is released after at least 3 ticks; shorter recordings are
 * deleted.
 */
package com.obveren.muqian.views.activitys.user;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.obveren.muqian.R;
import com.obveren.myutils.tool.FileUtil;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class VideoRecordingActivity extends Activity implements SurfaceHolder.Callback {
    private Button mShootBtn;
    private SurfaceView surfaceview;
    private Camera camera;
    private ProgressBar progress;
    /**
     * Timer ticks since recording started. The first tick fires at once (delay 0), so the count is
     * 1 right after the press and 3 about 2 seconds later.
     */
    private int timercount = 0;
    private SurfaceHolder surfaceHolder;
    /**
     * Output path of the current recording, replaced with a new timestamped name on each press
     * that starts a recording.
     */
    private String file = "";
    private MediaRecorder mediarecorder;
    private Timer timer;
    /**
     * Recording size passed to MediaRecorder.setVideoSize; onCreate sets 720x1280, and
     * setPreviewSize or setVideoSize overwrites it whenever camera parameters are applied.
     */
    private int mWidth;
    private int mHeight;
    /**
     * Largest picture area seen across supported picture sizes; it is never reset, so it keeps the
     * maximum across every setCameraParams call.
     */
    private long sizePicture = 0;

    private LinearLayout videorecord, videoplay;
    private TextView btn_delete, btn_ok;
    private VideoView videoview;
    /**
     * Set by the delete button so the completion listener stops replaying a file that no longer
     * exists; cleared when a new recording starts.
     */
    private boolean fileDelete = false;
    /**
     * Any message finishes the activity with the current file path; the message code is not
     * inspected.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Intent mIntent = new Intent();
            mIntent.putExtra("video_path", file);
            setResult(RESULT_OK, mIntent);
            finish();
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFormat(PixelFormat.TRANSPARENT);
        setContentView(R.layout.videorecording);

        mShootBtn = (Button) findViewById(R.id.shoot_button);// 录制按钮
        progress = (ProgressBar) findViewById(R.id.progress_bar);// 得到控件

        videorecord = (LinearLayout) findViewById(R.id.ll_videorecord);// 录像
        videoplay = (LinearLayout) findViewById(R.id.ll_videoplay);// 视频播放
        videoview = (VideoView) findViewById(R.id.videoview);// 播放录像
        btn_delete = (TextView) findViewById(R.id.btn_delete);// 删除并重新录制
        btn_ok = (TextView) findViewById(R.id.btn_ok);// 保存

        btn_delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                videorecord.setVisibility(View.VISIBLE);
                videoplay.setVisibility(View.GONE);
                progress.setProgress(0);
                // fileDelete is set after the file is removed, so a playback that completes
                // afterwards does not restart.
                new File(file).delete(); // 删除录制的视频文件
                fileDelete = true;
            }
        });

        btn_ok.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent();
                mIntent.putExtra("video_path", file);
                setResult(RESULT_OK, mIntent);
                finish();
            }
        });

        // The bar is full at 10 ticks, while automatic stopping waits for 12, so the bar stays
        // full for the last ticks.
        progress.setMax(10);
        surfaceview = (SurfaceView) this.findViewById(R.id.surfaceview);
        SurfaceHolder holder = surfaceview.getHolder();// 取得holder
        holder.addCallback(this); // holder加入回调接口
        // Defaults only; they are overwritten when initCamera succeeds and camera parameters are
        // applied.
        mWidth = 720;
        mHeight = 1280;
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

        mShootBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // A non-null timer means a recording is already running, so a repeated press
                    // does not start a second recorder.
                    if (timer == null) {
                        file = FileUtil.projectPath + System.currentTimeMillis() + ".3gp"; // 视频名称
                        fileDelete = false;
                        try {
                            // Reopens the camera, which frees any open instance first, and leaves
                            // it unlocked so the recorder can take it with setCamera.
                            initCamera();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        mShootBtn
                                .setBackgroundResource(R.drawable.bg_movie_add_shoot);
                        mediarecorder = new MediaRecorder();
                        mediarecorder.reset();
                        if (camera != null)
                            mediarecorder.setCamera(camera);
                        mediarecorder.setPreviewDisplay(surfaceHolder.getSurface()); // 必须……
                        mediarecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);// 视频源
                        mediarecorder.setAudioSource(MediaRecorder.AudioSource.MIC);// 录音源为麦克风
                        mediarecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);// 录制完成后视频的封装格式
                        mediarecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);// 视频录制格式
                        mediarecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                        mediarecorder.setVideoSize(mWidth, mHeight);
                        // 1024 * 1024 * 5 = 5,242,880 bits per second.
                        mediarecorder.setVideoEncodingBitRate(1024 * 1024 * 5);
                        mediarecorder.setVideoFrameRate(15);// 设置帧频率，数值越大 越流畅越清楚要花费的时间也就越大
                        // Matches setDisplayOrientation(90) in initCamera, so players show the
                        // file in the same portrait orientation as the preview.
                        mediarecorder.setOrientationHint(90);//视频角度
                        mediarecorder.setPreviewDisplay(surfaceHolder.getSurface());
                        mediarecorder.setOutputFile(file);
                        // If prepare or start throws, the timer is never created, so on release
                        // the code reads timer == null and shows the camera-permission toast.
                        try {
                            mediarecorder.prepare();
                            mediarecorder.start(); // 开始录制
                            // 计时器
                            timercount = 0;
                            // 定时器
                            timer = new Timer();
                            timer.schedule(new TimerTask() {
                                public void run() {
                                    // The counter and the progress update run on the timer thread;
                                    // the stop check is posted to the UI thread so it runs in the
                                    // same thread as the touch handler that also stops the
                                    // recorder.
                                    timercount++;
                                    progress.setProgress(timercount);
                                    VideoRecordingActivity.this
                                            .runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // 11 + 1 = 12 ticks, reached about 11 seconds after
                                                    // the press because the first tick is immediate.
                                                    if (timercount >= (11 + 1)
                                                            && mediarecorder != null) {
                                                        mediarecorder.stop();
                                                        mediarecorder.release();
                                                        mediarecorder = null;
                                                        handler.sendEmptyMessage(1);
                                                        timercount = 0;
                                                        timer.cancel(); // 停掉定时器
                                                        timer = null;
                                                    }
                                                }
                                            });
                                }

                            }, 0, 1000);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (RuntimeException e) {
                            e.printStackTrace();
                        }
                    }
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    // 结束时间比一小于3秒
                    mShootBtn
                            .setBackgroundResource(R.drawable.bg_movie_add_shoot_select);
                    // Listeners and the preview surface are detached before stopping, so callbacks
                    // do not reach a recorder that is being torn down.
                    if (mediarecorder != null) {
                        mediarecorder.setOnErrorListener(null);
                        mediarecorder.setOnInfoListener(null);
                        mediarecorder.setPreviewDisplay(null);
                    }

                    // Fewer than 3 ticks means the button was released less than about 2 seconds
                    // after the press; the recorder is released and its partial file deleted
                    // instead of being returned.
                    if (timercount < (3)) {
                        progress.setProgress(0);
                        timercount = 0;
                        if (timer == null) {
                            Toast.makeText(VideoRecordingActivity.this, "请在设置中打开相机权限",
                                    Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(VideoRecordingActivity.this, "录制时间不能小于3秒",
                                    Toast.LENGTH_SHORT).show();
                        }

                        if (timercount > 1) {
                            mediarecorder.stop();
                        }

                        // A null recorder means recording never started or was already stopped, so
                        // no file is deleted in that case.
                        if (mediarecorder != null) {
                            mediarecorder.release();
                            mediarecorder = null;
                            new File(file).delete(); // 删除过短的录像文件
                        }

                        timercount = 0;
                        if (timer != null) {
                            timer.cancel(); // 停掉定时器
                            timer = null;
                        }

                    } else {
                        // A long enough take is stopped and released, then the handler returns its
                        // path; timer and counter are reset so a later press can start a fresh
                        // recording.
                        mediarecorder.stop();
                        mediarecorder.release();
                        mediarecorder = null;
                        handler.sendEmptyMessage(1);
                        timercount = 0;
                        timer.cancel(); // 停掉定时器
                        timer = null;

                    }

                }
                return true;
            }

        });

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The holder is kept because initCamera and the recorder setup both read surfaceHolder.
        surfaceHolder = holder;
        try {
            initCamera();
        } catch (IOException e) {
            // A failed preview start frees the camera so a later initCamera begins from a closed
            // camera.
            freeCameraResource();

            e.printStackTrace();
        }

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {
        // Keeps the latest holder for later preview and recorder setup.
        surfaceHolder = holder;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Tears down in order: the recorder is released without stop, the timer is cancelled, then
        // the camera is relocked and released by freeCameraResource.
        surfaceview = null;
        surfaceHolder = null;
        if (mediarecorder != null) {
            mediarecorder.release();
        }
        mediarecorder = null;
        if (timer != null) {
            timer.cancel(); // 停掉定时器
            timer = null;
        }
        freeCameraResource();
    }

    /**
     * 播放视频
     */
    private void playVideo() {
        videoview.setMediaController(new MediaController(this));
        videoview.setOnCompletionListener(new MyPlayerOnCompletionListener());
        videoview.setVideoPath(file);
        videoview.start();
    }

    class MyPlayerOnCompletionListener implements
            MediaPlayer.OnCompletionListener {
        @Override
        public void onCompletion(MediaPlayer mp) {
            if (!fileDelete) {
                playVideo(); // 播放录像
            }
        }
    }

    /**
     * Both branches open camera id 0; the facing checks only decide whether any front or back
     * camera exists at all. If neither exists or open throws, camera stays null and no preview
     * starts. unlock hands the camera to MediaRecorder, and freeCameraResource calls lock before
     * release to take it back.
     */
    public void initCamera() throws IOException {
        if (camera != null) {
            freeCameraResource();
        }
        try {
            if (checkCameraFacing(Camera.CameraInfo.CAMERA_FACING_FRONT)) {
                camera = Camera.open(0);
            } else if (checkCameraFacing(Camera.CameraInfo.CAMERA_FACING_BACK)) {
                camera = Camera.open(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
            freeCameraResource();
        }

        if (camera != null) {
            setCameraParams();
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
            camera.unlock();
        }
    }

    /**
     * 检查前置摄像头是否可用
     *
     * @param facing 1，前置 0后置
     */
    private boolean checkCameraFacing(final int facing) {
        final int cameraCount = Camera.getNumberOfCameras();
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < cameraCount; i++) {
            Camera.getCameraInfo(i, info);
            if (facing == info.facing) {
                return true;
            }
        }
        return false;
    }

    private void setCameraParams() {
        if (camera != null) {
            Camera.Parameters params = camera.getParameters();
            // Sets the raw "orientation" key with the string value "portrait" in the camera
            // parameters.
            params.set("orientation", "portrait");
            List<Camera.Size> sizeList = params.getSupportedPictureSizes();
            // Keeps the largest width times height, for example 4000x3000 = 12,000,000 wins over
            // 1920x1080 = 2,073,600.
            for (Camera.Size size : sizeList) {
                sizePicture = size.height * size.width > sizePicture ? size.height
                        * size.width
                        : sizePicture;
            }
            setPreviewSize(params);
            camera.setParameters(params);
        }
    }

    private void setPreviewSize(Camera.Parameters params) {
        if (camera != null) {
            List<Camera.Size> sizeList = params.getSupportedPreviewSizes();
            // Sorting by width, widest first, combined with the strict < below makes the widest
            // size win when several sizes are equally close to the target ratio.
            Collections.sort(sizeList, new Comparator<Camera.Size>() {
                public int compare(Camera.Size a, Camera.Size b) {
                    return a.width > b.width ? -1 : a.width == b.width ? 0 : 1;
                }
            });

            float ratio;
            ratio = 3f / 4f;
            float tmp = 100f;
            Camera.Size mPreviewSize = null;
            // Picks the size whose height/width is closest to 3/4 = 0.75; for example 640x480
            // gives 0.75 (distance 0) and beats 1280x720, which gives 0.5625 (distance 0.1875).
            for (Camera.Size size : sizeList) {
                float r = (float) (size.height) / (float) (size.width);
                // Calculation error
                float d = Math.abs(r - ratio);
                if (d < tmp) {
                    tmp = d;
                    mPreviewSize = size;
                }
            }

            params.setPreviewSize(mPreviewSize.width, mPreviewSize.height);

            // When the camera reports no separate video sizes, the chosen preview size is also
            // used as the recording size.
            if (params.getSupportedVideoSizes() == null
                    || params.getSupportedVideoSizes().size() == 0) {
                mWidth = mPreviewSize.width;
                mHeight = mPreviewSize.height;
            } else {
                setVideoSize(params);
            }

        }
    }

    /**
     * 选择最接近3:4比例的视频尺寸
     */
    private void setVideoSize(Camera.Parameters params) {
        if (camera != null) {
            List<Camera.Size> sizeList = params.getSupportedVideoSizes();
            Collections.sort(sizeList, new Comparator<Camera.Size>() {
                public int compare(Camera.Size a, Camera.Size b) {
                    return a.width > b.width ? -1 : a.width == b.width ? 0 : 1;
                }
            });
            float ratio;
            ratio = 3f / 4f;
            float tmp = 100f;
            Camera.Size mVideoPreviewSize = null;
            for (Camera.Size size : sizeList) {
                float r = (float) (size.height) / (float) (size.width);
                // Calculation error
                float d = Math.abs(r - ratio);
                if (d < tmp) {
                    tmp = d;
                    mVideoPreviewSize = size;
                }
            }

            mWidth = mVideoPreviewSize.width;
            mHeight = mVideoPreviewSize.height;
        }
    }

    /**
     * lock reclaims the camera from MediaRecorder before release; the finally block nulls camera
     * even when a step throws, so the next initCamera opens a new instance.
     */
    private void freeCameraResource() {
        try {
            if (camera != null) {
                camera.setPreviewCallback(null);
                camera.stopPreview();
                camera.lock();
                camera.release();
                camera = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            camera = null;
        }

    }
}
