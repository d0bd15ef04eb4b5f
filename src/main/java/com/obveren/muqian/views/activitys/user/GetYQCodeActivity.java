/*
 * Lets the user pick a shop's invitation code, using the device location to build the request.
 * initViews shows a loading dialog, sets up the list and starts AMap location updates. On a
 * successful fix, onLocationChanged stops updates, saves location details with Remember and calls
 * initData, which reads the latitude and longitude back from those same keys and requests the
 * codes. A flag of "0" fills the adapter. Tapping an item's invitation button posts that item's
 * code in a GetIcodeMsg on the default EventBus and closes the screen.
 */
package com.obveren.muqian.views.activitys.user;

import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.tumblr.remember.Remember;
import com.obveren.muqian.R;
import com.obveren.muqian.domain.event.GetIcodeMsg;
import com.obveren.muqian.domain.params.GetIcodParams;
import com.obveren.muqian.domain.result.GetIcodeResult;
import com.obveren.muqian.reposition.LoginReposition;
import com.obveren.muqian.utils.OnClickListener;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.manager.DialogManager;
import com.obveren.myutils.tool.pulltorefresh.PullToRefreshRecyclerView;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 	获取邀请码
 */
public class GetYQCodeActivity extends CustomBaseActivity implements AMapLocationListener {

	@BindView(R.id.mEasyRecylerView)
	PullToRefreshRecyclerView mEasyRecylerView;
	@BindView(R.id.toolbar_title)
	TextView toolbarTitle;
	private GetYQCodeAdapter adapter;
	//声明AMapLocationClient类对象
	public AMapLocationClient mlocationClient;
	//声明AMapLocationClientOption对象
	public AMapLocationClientOption mLocationOption = null;
	@Override
	protected int setLayoutId() {
		return R.layout.activity_getyqcode;
	}

	@Override
	public void initVariables() {

	}

	@Override
	public void initViews() {
		ButterKnife.bind(this);
		// This dialog is dismissed only inside initData's callbacks, so it stays up until a
		// successful location fix has triggered a request that has completed or failed.
		DialogManager.showLoading(GetYQCodeActivity.this);
		toolbarTitle.setText("获取邀请码");
		adapter = new GetYQCodeAdapter(this);
		mEasyRecylerView.setLayoutManager(new LinearLayoutManager(this));
		mEasyRecylerView.setAdapter(adapter);
		// Paging and pull-to-refresh are both off, so the list shows only what the single request
		// in initData returns.
		mEasyRecylerView.setLoadingMoreEnabled(false);
		mEasyRecylerView.setPullRefreshEnabled(false);
		adapter.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(int position) {
				GetIcodeMsg msg = new GetIcodeMsg();
				// The position is used directly as an index into the adapter's backing list, and
				// the screen finishes right after posting, so the subscriber receives the code
				// once per tap.
				msg.setIcod(adapter.getList().get(position).getIcode());
				EventBus.getDefault().post(msg);
				finish();
			}
		});
		// No request is sent here; fetching waits until onLocationChanged reports a successful
		// fix.
		initmap();
	}

	@OnClick(R.id.left_back)
	public void onClick() {
		finish();
	}

	@Override
	protected void onDestroy() {
		// Location is stopped before the client is destroyed; the null check covers an activity
		// that never reached initmap.
		if (mlocationClient != null) {
			mlocationClient.stopLocation();
			mlocationClient.onDestroy();
		}
		super.onDestroy();
	}

	private void initData() {
		// onLocationChanged writes these two keys just before calling this method, so the request
		// carries the fix it just received; if a key is missing, an empty string is sent.
		String latitude = Remember.getString("aaaaaaaaaa","");
		String longitude = Remember.getString("ooooooooooo","");
		GetIcodParams params = new GetIcodParams();
		params.setLatitude(latitude);
		params.setLongitude(longitude);
		LoginReposition loginReposition = RetrofitManger.initRetrofit().create(LoginReposition.class);
		loginReposition.getIcode(params).enqueue(new Callback<GetIcodeResult>() {
			@Override
			public void onResponse(Call<GetIcodeResult> call, Response<GetIcodeResult> response) {
				GetIcodeResult body = response.body();
				DialogManager.dimissDialog();
				// Retrofit gives a null body for non-successful HTTP responses, and in that case
				// nothing is shown beyond closing the dialog.
				if (body == null) {
					return;
				}
				// Only flag "0" appends the returned list. Any other flag shows the server's
				// message and leaves the list empty.
				if(body.getFlag().equals("0")){
					List<GetIcodeResult.DataBean.ListBean> list = body.getData().getList();
					adapter.addData(list);
				}else{
					showToast(body.getMsg());
				}
			}

			@Override
			public void onFailure(Call<GetIcodeResult> call, Throwable t) {
				DialogManager.dimissDialog();
			}
		});
	}

	private void initmap() {
		//初始化client
		mlocationClient = new AMapLocationClient(this);
		//初始化定位参数
		mLocationOption = new AMapLocationClientOption();
		//设置定位回调监听
		mlocationClient.setLocationListener(this);
		//设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
		mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
		//设置定位间隔,单位毫秒
		mLocationOption.setInterval(2000);
		//设置定位参数
		mlocationClient.setLocationOption(mLocationOption);
		//启动定位
		mlocationClient.startLocation();
	}

	@Override
	public void onLocationChanged(AMapLocation amapLocation) {
		if (amapLocation != null) {
			if (amapLocation.getErrorCode() == 0) {
				//可在其中解析amapLocation获取相应内容。
				amapLocation.getLocationType();//获取当前定位结果来源
				double latitude = amapLocation.getLatitude();
				double longitude = amapLocation.getLongitude();

				amapLocation.getAccuracy();//获取精度信息
				SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				Date date = new Date(amapLocation.getTime());
				df.format(date);//定位时间
				// Stopping here keeps later fixes from calling initData again and appending
				// duplicate rows.
				mlocationClient.stopLocation();
				Remember.putString("map_site",amapLocation.getDistrict());
				Remember.putString("map_city",amapLocation.getCity());
				Remember.putString("map_siteCODE",amapLocation.getAdCode());
				// The four parts are joined with no separator.
				Remember.putString("map_address",amapLocation.getCity()+amapLocation.getDistrict()+amapLocation.getStreet()+amapLocation.getAoiName());
				// As written, map_accuracy receives the longitude and map_dimension the latitude,
				// each stored as the string form of a double.
				Remember.putString("map_accuracy",""+longitude);
				Remember.putString("map_dimension",""+latitude);
				Remember.putString("ooooooooooo",""+longitude);
				// These are the keys initData reads, so both writes must come before the call
				// below.
				Remember.putString("aaaaaaaaaa",""+latitude);
				initData();
			} else {
				//显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
				Log.e("AmapError","location Error, ErrCode:"
						+ amapLocation.getErrorCode() + ", errInfo:"
						+ amapLocation.getErrorInfo());
			}
		}
	}
}
