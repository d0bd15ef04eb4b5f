/*
 * Tests the microphone and camera by actually opening them, because denied access may not raise an
 * error. getRecordState opens an AudioRecord at 44100 Hz mono 16-bit, starts it, reads one buffer
 * and maps the outcome to 1, -1 or -2. booleanisCameraUseable opens the default camera and writes
 * its parameters back. Both release the device in finally.
 */
package com.obveren.myutils.tool;

import android.hardware.Camera;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

/**
 * 检查麦克风与摄像头能否使用（部分机型拒绝权限时不抛异常，只能实际打开一次来判断）
 */
public class CheckAudioPermission {

    /**
     * 麦克风可用
     */
    private static final int STATE_SUCCESS = 1;
    /**
     * 麦克风无法开始录音（被占用或无权限）
     */
    private static final int STATE_RECORDING = -1;
    /**
     * 能开始录音但读不到数据（无权限）
     */
    private static final int STATE_NO_PERMISSION = -2;

    /**
     * 试录一小段，返回 1 表示麦克风可用
     */
    public static int getRecordState() {
        int minBuffer = AudioRecord.getMinBufferSize(44100, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT);
        // getMinBufferSize returns a negative error code for unsupported settings; falling back to
        // 4096 keeps the constructor's buffer size positive, which is twice the minimum here.
        if (minBuffer <= 0) {
            minBuffer = 4096;
        }
        AudioRecord audioRecord = null;
        try {
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.DEFAULT, 44100,
                    AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, minBuffer * 2);
            short[] point = new short[minBuffer];
            audioRecord.startRecording();
            // Not being in the recording state right after startRecording means the microphone
            // could not be started.
            if (audioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
                return STATE_RECORDING;
            }
            int readSize = audioRecord.read(point, 0, point.length);
            // A read of zero or a negative error code counts as no permission.
            if (readSize <= 0) {
                return STATE_NO_PERMISSION;
            }
            return STATE_SUCCESS;
        } catch (Exception e) {
            // Construction or start failures are reported the same way as a failed start.
            return STATE_RECORDING;
        } finally {
            if (audioRecord != null) {
                try {
                    // stop() may throw if recording never started; this is caught so that
                    // release() still runs.
                    audioRecord.stop();
                } catch (Exception ignored) {
                }
                audioRecord.release();
            }
        }
    }

    /**
     * 能否打开摄像头
     */
    public static boolean booleanisCameraUseable() {
        Camera camera = null;
        try {
            camera = Camera.open();
            // Camera.open() returns null when the device has no back-facing camera.
            if (camera == null) {
                return false;
            }
            // 部分机型需要 setParameters 才会真正检查权限
            Camera.Parameters parameters = camera.getParameters();
            camera.setParameters(parameters);
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            if (camera != null) {
                camera.release();
            }
        }
    }
}
