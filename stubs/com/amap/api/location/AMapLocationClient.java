/*
 * Stand-in for com.amap.api.location.AMapLocationClient (the AMap location SDK, which no package
 * registry serves). A plain stand-in for the device location: startLocation posts a fix to the main
 * looper at once and then one every option interval (2000 ms unless set), until stopLocation.
 * Each fix is an AMapLocation read from the system properties described in AMapLocation (a failed
 * fix when amap.location.errorcode is set). onDestroy stops it and drops the listener. Only the
 * members the app calls.
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    private final Runnable fixTask = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            AMapLocation location = AMapLocation.fromSettings();
            if (listener != null) {
                listener.onLocationChanged(location);
            }
            // The listener may have called stopLocation.
            if (started) {
                handler.postDelayed(this, option.interval());
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        if (started) {
            return;
        }
        started = true;
        handler.post(fixTask);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(fixTask);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }
}
