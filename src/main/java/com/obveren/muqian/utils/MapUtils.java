/*
 * Obtains one device location fix from the AMap location client and saves it in the Remember store
 * for other code to read. initMap must run first: it keeps the context, configures high-accuracy
 * mode with a 2000 ms interval, registers this object as the listener and starts locating.
 * onLocationChanged stops the client after the first good fix, writes the address string and the
 * coordinates under many keys, and then notifies whichever callback the constructor supplied.
 */
package com.obveren.muqian.utils;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.tumblr.remember.Remember;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MapUtils implements AMapLocationListener{
    //声明mlocationClient对象
    public AMapLocationClient mlocationClient;
    //声明mLocationOption对象
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Set only by the OnMapCallback constructor; it is told after every key has been written, or
     * on each failed fix.
     */
    private OnMapCallback onMapCallback;
    /**
     * Set only by the initMapCallBack constructor; it receives the joined address string on
     * success.
     */
    private initMapCallBack callBack;
    /**
     * Stored by initMap and used for the failure toast; a fix can only arrive after initMap has
     * created the client, so the field is set by then.
     */
    private Context context;
    public MapUtils(){

    }
    public MapUtils(OnMapCallback callback){
        this.onMapCallback=callback;
    }
    public MapUtils(initMapCallBack callback){
        this.callBack=callback;
    }
    /**
     * The 2000 ms interval would repeat fixes, but onLocationChanged stops the client after the
     * first successful one, so the success callbacks fire once per start.
     */
    public void initMap(Context context){
        this.context=context;
        //初始化定位
        mlocationClient = new AMapLocationClient(context);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位回调监听
        mlocationClient.setLocationListener(this);
        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);
        //给定位客户端对象设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        //启动定位
        mlocationClient.startLocation();
    }
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // A null location is ignored and triggers no callback. Error code 0 marks success; any
        // other code goes to the error branch.
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息
                amapLocation.getLocationType();//获取当前定位结果来源
                double latitude = amapLocation.getLatitude();//获取纬度
                double longitude = amapLocation.getLongitude();//获取经度
                amapLocation.getAccuracy();//获取精度信息
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(amapLocation.getTime());
                df.format(date);//定位时间

                // Stopping here makes this a one-shot lookup. Failed fixes do not stop the client,
                // so further attempts keep arriving every interval and can repeat onError and the
                // toast.
                mlocationClient.stopLocation();
                // The address written under several keys is city, district, street and AOI name
                // joined with no separator.
                Remember.putString("Eternal",amapLocation.getCity() + amapLocation.getDistrict() + amapLocation.getStreet() + amapLocation.getAoiName());
                //纬度
                Remember.putString("zhegeshijingdu", latitude+"");
                //经度
                Remember.putString("zhegshiweidu", longitude+"");

                // getAddress runs before later keys such as map_city and map_address are written,
                // so a listener that reads those keys inside getAddress may still see values from
                // an earlier fix.
                if (callBack != null) {
                    callBack.getAddress(amapLocation.getCity() + amapLocation.getDistrict() + amapLocation.getStreet() + amapLocation.getAoiName());
                }
                //区
                Remember.putString("map_site", amapLocation.getDistrict());
                Remember.putString("map_city", amapLocation.getCity());
                Remember.putString("fabu_city",amapLocation.getCity());
                Remember.putString("fabu_address", amapLocation.getCity() + amapLocation.getDistrict() + amapLocation.getStreet() + amapLocation.getAoiName());
                Remember.putString("fabu_latitude", latitude+"");
                Remember.putString("fabu_longitude", longitude+"");
                //区域编码
                Remember.putString("map_siteCODE", amapLocation.getAdCode());
                Remember.putString("map_siteCODE1", amapLocation.getAdCode());
                //详细地址
                Remember.putString("map_address", amapLocation.getCity() + amapLocation.getDistrict() + amapLocation.getStreet() + amapLocation.getAoiName());
                Remember.putString("map_accuracy", longitude+"");
                Remember.putString("map_dimension", latitude+"");
                Remember.putString("ooooooooooo",longitude+"");
                Remember.putString("aaaaaaaaaa",latitude+"");
                Remember.putString("map_city1", amapLocation.getDistrict());
                Remember.putString("map_address2", amapLocation.getCity() + amapLocation.getDistrict() + amapLocation.getStreet() + amapLocation.getAoiName());
                Remember.putString("aaaaaaaaaa11111",longitude+"");
                Remember.putString("aaaaaaaaaa22222", latitude+"");

                // onSuccess comes after every write, so its listener can read any of the keys
                // above.
                if (onMapCallback != null) {
                    onMapCallback.onSuccess();
                }
            } else {
                // Each failed fix triggers the error callback, a toast on the stored context and a
                // log line with the code and info.
                if (onMapCallback != null) {
                    onMapCallback.onError();
                }
                Toast.makeText(context, "定位失败", Toast.LENGTH_SHORT).show();
                Log.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }
        }
    }


    /**
     * A completion signal that carries no data; callers read the values back from the stored keys.
     */
    public interface OnMapCallback {

        void onSuccess();

        void onError();
    }
    public interface initMapCallBack{
        void getAddress(String s);
    }
    public interface CXCallBack{
        void onSuccess(String v1, String v2, String going);
    }

}
