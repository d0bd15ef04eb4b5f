/*
 * Lets the user pick a place, either from a fresh device fix through the AMap location client or
 * from AMap POI search results shown in a pull-to-refresh list. The choice is written into
 * Remember preference keys, an EventBus message is posted, and the screen finishes. The fields
 * siteName (keyword), cityname (search city), type and page feed every query built by
 * initPoiSearch. When type is 1 the search is bounded to a radius of 1000 around the stored
 * coordinates; when it is 0 it covers the whole city. A new search resets page to 0 and clears the
 * adapter first, while load-more increments page and appends results, which arrive in
 * onPoiSearched.
 */
package com.obveren.muqian.views.activitys.currently;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.google.gson.Gson;
import com.tumblr.remember.Remember;
import com.obveren.muqian.R;
import com.obveren.muqian.domain.event.HomepageMsg;
import com.obveren.muqian.domain.event.ReleastShopMsg;
import com.obveren.muqian.views.activitys.me.CityIndexActivity;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.manager.DialogManager;
import com.obveren.myutils.tool.pulltorefresh.PullToRefreshListener;
import com.obveren.myutils.tool.pulltorefresh.PullToRefreshRecyclerView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import net.sf.json.JsonConfig;

//高德定位搜索
public class SearchGaodeSiteActivity extends CustomBaseActivity implements PoiSearch.OnPoiSearchListener, AMapLocationListener {
    @BindView(R.id.EasyRecyclerView)
    PullToRefreshRecyclerView easyRecylerView;
    /**
     * The "type" extra from the launching intent; null makes a row tap post HomepageMsg, and any
     * other value makes it post ReleastShopMsg.
     */
    private String type1;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_cancle)
    TextView tv_city;
    @BindView(R.id.et_search)
    EditText searchEt;
    /**
     * City passed to every POI query; it starts as the stored "map_city" and is replaced by the
     * city picker result.
     */
    private String cityname;
    /**
     * Keyword for the POI query; it is also shown in every row's siteName view.
     */
    private String siteName;
    private MyPublishAdapter adapter;
    /**
     * 1 means a nearby search bounded around the stored coordinates, and 0 means a keyword search
     * over cityname; it starts at 1, so the first query is a nearby one.
     */
    private int type = 1;
    /**
     * Zero-based page index shared by refresh, load-more and the "no more data" check in
     * onPoiSearched.
     */
    private int page = 0;
    @BindView(R.id.tv_newdingwei)
    TextView tv_newdingwei;
    @BindView(R.id.tv_shenglue)
    TextView tv_shenglue;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    //--地图相关
    //定位需要的声明
    public AMapLocationClient mlocationClient;//定位发起端
    public AMapLocationClientOption mLocationOption = null;//定位参数
    private List<PoiItem> poiItems;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_second_site_searchnew;
    }

    @Override
    public void initVariables() {
        // A missing extra leaves type1 null, which later decides which event a row tap posts.
        type1 = getIntent().getStringExtra("type");
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    public static JsonConfig config = new JsonConfig();

    /**
     * Creates a high-accuracy client that fixes every 2000 ms until stopLocation is called;
     * results go to onLocationChanged.
     */
    public void initMap(Context mContext) {
        // Any earlier client is destroyed first, so repeated taps on tv_newdingwei never leave two
        // clients reporting.
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
        //初始化定位
        mlocationClient = new AMapLocationClient(mContext);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位回调监听
        mlocationClient.setLocationListener(this);
        //设置定位模式为Hight_Accuracy高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);
        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        //启动定位
        mlocationClient.startLocation();
    }

    @Override
    protected void onDestroy() {
        // Releases the location client and nulls it, so the release runs at most once.
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
        super.onDestroy();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            // Error code 0 means a valid fix; any other code only toasts and logs, and because the
            // client is not stopped on that path, another attempt arrives after the 2000 ms
            // interval.
            if (aMapLocation.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息
                aMapLocation.getLocationType();//获取当前定位结果来源
                double latitude = aMapLocation.getLatitude();
                double longitude = aMapLocation.getLongitude();
                // Ends the periodic fixes started in initMap once one valid result is in hand.
                mlocationClient.stopLocation();//停止定位
                String address;
                // The parts are joined with no separator; for example, city A, district B, street
                // C and AOI D become "ABCD".
                address = aMapLocation.getCity() + aMapLocation.getDistrict() + aMapLocation.getStreet() + aMapLocation.getAoiName();
                Remember.putString("map_city", aMapLocation.getCity());
                Remember.putString("map_address", address);
                // Latitude and longitude are stored as strings under these keys, and initPoiSearch
                // parses them back when type is 1.
                Remember.putString("aaaaaaaaaa", latitude + "");
                Remember.putString("ooooooooooo", longitude + "");
                Remember.putString("map_site", aMapLocation.getDistrict());
                Remember.putString("map_siteCODE", aMapLocation.getAdCode());
                // A fix always posts HomepageMsg whatever type1 holds, unlike a row tap.
                EventBus.getDefault().post(new HomepageMsg());
                finish();
            } else {
                showToast("定位失败");
                Log.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }
    }


    @Override
    public void initViews() {
        ButterKnife.bind(this);
        tv_address.setText(Remember.getString("Eternal", ""));
        tv_newdingwei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initMap(SearchGaodeSiteActivity.this);
            }
        });
        toolbarTitle.setText("选择地址");
        tv_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SearchGaodeSiteActivity.this, CityIndexActivity.class);
                // Opens the city picker; its result comes back to onActivityResult under request
                // code 10086.
                startActivityForResult(intent, 10086);
            }
        });
        tv_city.setText(Remember.getString("map_city", ""));
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
                boolean isSearch = false;
                // 按了搜索键或回车键后按关键字搜索
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // An empty box keeps the previous siteName, so the query reruns with the old
                    // keyword.
                    if (!TextUtils.isEmpty(searchEt.getText())) {
                        siteName = searchEt.getText().toString();
                    }
                    // Switches to an unbounded city search and restarts from page 0 with an empty
                    // list.
                    type = 0;
                    page = 0;
                    adapter.clear();
                    initData(0, type);
                    isSearch = true;
                }
                // Returning true consumes the search or Enter action.
                return isSearch;
            }
        });
        // The adapter must exist before the initData call below, because onPoiSearched appends to
        // it.
        adapter = new MyPublishAdapter(this);
        easyRecylerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        easyRecylerView.setAdapter(adapter);
        cityname = Remember.getString("map_city", "");
        // The first keyword is the stored city name, searched with type 1 around the stored
        // coordinates.
        siteName = Remember.getString("map_city", "");
        initData(0, type);
        easyRecylerView.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {
                //下拉刷新
                easyRecylerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        easyRecylerView.setRefreshComplete();
                        page = 0;
                        adapter.clear();
                        initData(page, type);
                    }
                }, 500);
            }

            @Override
            public void onLoadMore() {
                //上拉加载
                easyRecylerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        easyRecylerView.setLoadMoreComplete();
                        // Fetches the next page without clearing, so earlier pages stay in the
                        // list.
                        page++;
                        initData(page, type);
                    }
                }, 500);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 10086:
                // Only a result carrying data changes the city; siteName and type stay as they
                // were.
                if (data != null) {
                    cityname = data.getStringExtra("cityname");
                    page = 0;
                    // Names longer than 6 characters show only their first 6 with tv_shenglue
                    // visible; for example, a 7-character name shows 6 characters plus that view.
                    if (cityname.length() > 6) {
                        tv_city.setText(cityname.substring(0, 6));
                        tv_shenglue.setVisibility(View.VISIBLE);
                    } else {
                        tv_city.setText(cityname);
                        tv_shenglue.setVisibility(View.GONE);
                    }
                    adapter.clear();
                    initData(0, type);
                }
                break;
        }

    }

    @OnClick({R.id.back, R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_search:
                // Resets to nearby mode and clears the keyword, the input and the list; no query
                // is issued here, so the next refresh or load-more runs with this state.
                type = 1;
                siteName = "";
                searchEt.setText("");
                adapter.clear();
                break;
        }
    }

    private void initData(int page, int type) {
        Log.e("====", "initData");
        // The loading dialog is dismissed first thing in onPoiSearched or onPoiItemSearched.
        DialogManager.showLoading(this);
        initPoiSearch(page, type);
    }

    /**
     * The parameters page and type shadow the fields of the same name; every caller passes the
     * field values.
     */
    private void initPoiSearch(int page, int type) {
        Log.e("====", "initPoiSearch");
        PoiSearch.Query query = new PoiSearch.Query(siteName, "", cityname);//第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域
        query.setPageSize(20);// 设置每页最多返回多少条poiitem
        query.setPageNum(page);//设置查询页码

        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        // Only type 1 adds a bound of radius 1000 centred on the coordinates stored under
        // "aaaaaaaaaa" and "ooooooooooo".
        if (type == 1) {
            poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(Double.parseDouble(Remember.getString("aaaaaaaaaa", "")),
                    Double.parseDouble(Remember.getString("ooooooooooo", ""))), 1000));
        }
        // Runs asynchronously; the result comes back to onPoiSearched on this listener.
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int code) {
        DialogManager.dimissDialog();
        // A failed code or a missing result returns with the list unchanged.
        if (code != AMapException.CODE_AMAP_SUCCESS || poiResult == null || poiResult.getPois() == null) {
            return;
        }
        Log.e("------", "poiResult:" + poiResult.toString() + "poiResultcode:" + code);
        Gson gson = new Gson();
        String json = gson.toJson(poiResult);
        Log.e("------", "poiResult+++++json:" + json.toString() + "poiResultcode:" + code);
        poiItems = poiResult.getPois();
        Log.e("-----", "poiItems.size:" + poiItems.size());
        // Uses the field page, so an empty first page shows no toast, while an empty later page
        // reports that there is no more data.
        if (poiItems.size() == 0 && page != 0) {
            showToast("没有更多数据");
        }
        // Appends, so results from successive pages accumulate until the next clear.
        adapter.addData(poiItems);
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int code) {
        DialogManager.dimissDialog();
        Log.e("------", "poiItem:" + poiItem.toString() + "poiItemcode:" + code);
    }

    /**
     * Holds POI items across pages; addData appends and clear empties, and each is followed by a
     * full refresh of the list.
     */
    public class MyPublishAdapter extends RecyclerView.Adapter<MyPublishAdapter.MyPublishHolder> {
        private Context context;
        private List<PoiItem> list;


        public MyPublishAdapter(Context mContext) {
            this.context = mContext;
            list = new ArrayList<>();
        }

        public void addData(List<PoiItem> list) {
            this.list.addAll(list);
            notifyDataSetChanged();
        }

        public void clear() {
            list.clear();
            notifyDataSetChanged();
        }


        @Override
        public MyPublishHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            return new MyPublishHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_choose_second_site, parent, false));
        }


        @Override
        public void onBindViewHolder(MyPublishHolder holder, final int position) {
            holder.siteName.setVisibility(View.VISIBLE);
            holder.cityName.setVisibility(View.VISIBLE);
            holder.citySiteName.setText(list.get(position).getTitle());
            holder.cityName.setText(list.get(position).getSnippet() + " " + list.get(position).getAdName() + " " + list.get(position).getCityName());
            // Every row shows the activity's current keyword, not a per-item value.
            holder.siteName.setText(siteName);
            // A tap stores the item's city, title, coordinates, district name and code, posts an
            // event and finishes; position is the one captured at bind time.
            holder.itemLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Remember.putString("map_city", list.get(position).getCityName());
                    Remember.putString("map_address", list.get(position).getTitle());
                    // Longitude is stored under both "map_accuracy" and "ooooooooooo", and
                    // latitude under both "map_dimension" and "aaaaaaaaaa".
                    Remember.putString("map_accuracy", list.get(position).getLatLonPoint().getLongitude() + "");//经度
                    Remember.putString("map_dimension", list.get(position).getLatLonPoint().getLatitude() + "");
                    Remember.putString("aaaaaaaaaa", list.get(position).getLatLonPoint().getLatitude() + "");
                    Remember.putString("ooooooooooo", list.get(position).getLatLonPoint().getLongitude() + "");
                    Remember.putString("map_site", list.get(position).getAdName());
                    Remember.putString("map_siteCODE", list.get(position).getAdCode());

                    // Without a type extra the home page is notified; otherwise the title,
                    // longitude and latitude go out in a ReleastShopMsg, in that order.
                    if (type1 == null) {
                        EventBus.getDefault().post(new HomepageMsg());
                    } else {
                        EventBus.getDefault().post(new ReleastShopMsg(list.get(position).getTitle(), list.get(position).getLatLonPoint().getLongitude() + "", list.get(position).getLatLonPoint().getLatitude() + ""));
                    }
                    finish();
                }
            });


        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class MyPublishHolder extends RecyclerView.ViewHolder {
            public MyPublishHolder(View itemView) {
                super(itemView);
                citySiteName = (TextView) itemView.findViewById(R.id.tv_city_site_name);
                cityName = (TextView) itemView.findViewById(R.id.tv_city_name);
                siteName = (TextView) itemView.findViewById(R.id.tv_site_name);
                itemLL = (LinearLayout) itemView.findViewById(R.id.ll_item);
            }

            TextView citySiteName;
            TextView cityName;
            TextView siteName;
            LinearLayout itemLL;
        }
    }


}
