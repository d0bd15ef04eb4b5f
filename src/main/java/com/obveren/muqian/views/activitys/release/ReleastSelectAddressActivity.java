/*
 * Searches AMap points of interest and lets the user pick one as the publish location. Results are
 * requested in pages of up to 20 through initData and initPoiSearch, and arrive asynchronously in
 * onPoiSearched, which appends them to the inner adapter. The shared fields siteName, cityName,
 * type and page carry the current query between the search box, city picker, pull-to-refresh and
 * paging. Picking a row stores the address and coordinates with Remember, posts a ShopCreateMsg on
 * EventBus and closes the screen.
 */
package com.obveren.muqian.views.activitys.release;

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

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.google.gson.Gson;
import com.tumblr.remember.Remember;
import com.obveren.muqian.R;
import com.obveren.muqian.domain.event.ShopCreateMsg;
import com.obveren.muqian.views.activitys.me.CityIndexActivity;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.manager.DialogManager;
import com.obveren.myutils.tool.pulltorefresh.PullToRefreshListener;
import com.obveren.myutils.tool.pulltorefresh.PullToRefreshRecyclerView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import net.sf.json.JsonConfig;

public class ReleastSelectAddressActivity extends CustomBaseActivity implements PoiSearch.OnPoiSearchListener{

    public static JsonConfig config = new JsonConfig();
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.et_search)
    EditText searchEt;
    @BindView(R.id.EasyRecyclerView)
    PullToRefreshRecyclerView easyRecylerView;
    @BindView(R.id.tv_cancle)
    TextView tv_city;
    private MyPublishAdapter adapter;

    private static final int REQUEST_SECOND_SITE = 1111;
    private static final int ALREADY_FOUND_REQUEST = 2000;
    private List<PoiItem> poiItems;
    private String siteName;
    private String cityName;
    private String cityCode;
    private String name;
    private String id;
    private String siteCode;
    /**
     * Type 1 restricts the search to a 1000 m bound around a stored point; type 0, set by a
     * keyboard search, leaves it unbounded within the city.
     */
    private int type = 1;
    /**
     * Zero-based page index sent to the query; onPoiSearched reads it to tell a first page from a
     * later one.
     */
    private int page = 0;
    /**
     * The "type" intent extra, passed unchanged into the ShopCreateMsg sent on selection.
     */
    private String stringExtra;

    private String titleName;
    @Override
    protected int setLayoutId() {
        return R.layout.activity_second_site_search;
    }

    @Override
    public void initVariables() {
        stringExtra = getIntent().getStringExtra("type");
        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        toolbarTitle.setText("选择城市");

        tv_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(ReleastSelectAddressActivity.this, CityIndexActivity.class);
                // Request code 10086 is matched in onActivityResult to read back the chosen city
                // name.
                startActivityForResult(intent, 10086);
            }
        });
        tv_city.setText(Remember.getString("fabu_city",""));
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flag=false;
                // Fires on the keyboard's search action or an Enter key event; event can be null
                // for IME actions, hence the check.
                if(actionId== EditorInfo.IME_ACTION_SEARCH
                        || (event!=null && event.getKeyCode()==KeyEvent.KEYCODE_ENTER)) {
                    // An empty box keeps the previous siteName, so the search repeats the last
                    // keyword.
                    if (!TextUtils.isEmpty(searchEt.getText())) {
                        siteName = searchEt.getText().toString();
                    }
                    // A typed search drops the location bound and restarts paging from an empty
                    // list.
                    type = 0;
                    page = 0;
                    adapter.clear();
                    initData(0,type);
                    flag = true;
                }
                // Returning true only for search or Enter leaves other editor actions to their
                // default handling.
                return flag;
            }
        });

        adapter = new MyPublishAdapter(this);
        easyRecylerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        easyRecylerView.setAdapter(adapter);

        // Both the keyword and the city start as the last stored publish city, so the first load
        // searches that name near the stored point.
        siteName = Remember.getString("fabu_city","");
        cityName = Remember.getString("fabu_city","");
        initData(0,type);

        easyRecylerView.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {
                // Waits 500 ms, then ends the refresh indicator, resets to page 0, clears the list
                // and refetches.
                easyRecylerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        easyRecylerView.setRefreshComplete();
                        page = 0;
                        adapter.clear();
                        initData(page,type);
                    }
                }, 500);
            }

            @Override
            public void onLoadMore() {
                easyRecylerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        easyRecylerView.setLoadMoreComplete();
                        // Increments the shared field before the call, so onPoiSearched later sees
                        // the same page number; rows are appended, not replaced.
                        page++;
                        initData(page,type);
                    }
                }, 500);

            }
        });
    }


    @OnClick({R.id.back, R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_search:
                // Resets to an empty bounded query and clears the list without starting a new
                // search.
                type = 1;
                siteName = "";
                cityName = "";
                searchEt.setText("");
                adapter.clear();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case 10086:
                // A null data intent leaves the current query and list untouched.
                if(data != null){
                    // The new city keeps the current keyword and type, and the list restarts from
                    // page 0.
                    cityName = data.getStringExtra("cityname");
                    page = 0;
                    tv_city.setText(cityName);
                    adapter.clear();
                    initData(0,type);
                }
                break;
        }
    }

    private void initData(int page,int type) {
        Log.e("====","initData");
        // The loading dialog opened here is closed by whichever search callback fires.
        DialogManager.showLoading(this);
        initPoiSearch(page,type);
    }
    //高德 兴趣点查询
    private void initPoiSearch( int page,int type) {
        Log.e("====","initPoiSearch");
        // Keyword siteName, an empty category, and cityName as the city limit.
        PoiSearch.Query query = new PoiSearch.Query(siteName,"", cityName);
        query.setPageSize(20);// 设置每页最多返回多少条poiitem
        query.setPageNum(page);// 设置查询页码
        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        // The bound is a 1000 m radius around the point built from the two stored values, the
        // latitude (…22222) then the longitude (…11111), as MapUtils stores them.
        if(type == 1){
            // 在保存的坐标周围1000米内查询
            poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(Double.parseDouble(Remember.getString("aaaaaaaaaa22222","")), Double.parseDouble(Remember.getString("aaaaaaaaaa11111",""))), 1000));
        }
        // Results arrive in onPoiSearched through the listener set above.
        poiSearch.searchPOIAsyn();//异步查询
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int code) {
        DialogManager.dimissDialog();
        // On a failed code or a null result the dialog is already closed and the list is left
        // unchanged.
        if (code != AMapException.CODE_AMAP_SUCCESS || poiResult == null) {
            return;
        }
        Log.e("------","poiResult:"+poiResult.toString()+"poiResultcode:"+code);
        Gson gson = new Gson();
        // The result is serialized with Gson only to log it.
        String json = gson.toJson(poiResult);
        Log.e("------","poiResult+++++json:"+json.toString()+"poiResultcode:"+code);
        poiItems = poiResult.getPois();
        Log.e("-----","poiItems.size:"+poiItems.size());
        // An empty page after the first shows the no-more-data toast; an empty first page just
        // shows nothing.
        if(poiItems.size()==0 && page!=0){
            showToast("没有更多数据");
        }
        // Appends, relying on callers to have cleared the list before a fresh search.
        adapter.addData(poiItems);
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int code) {
        DialogManager.dimissDialog();
        Log.e("------","poiItem:"+poiItem.toString()+"poiItemcode:"+code);
    }

    /**
     * Holds the accumulated POI rows across pages; addData and clear are the only ways its list
     * changes.
     */
    public class MyPublishAdapter extends RecyclerView.Adapter<MyPublishAdapter.MyPublishHolder> {
        private Context context;
        private List<PoiItem> list;
        public MyPublishAdapter(Context context) {
            this.context = context;
            this.list = new ArrayList<>();
        }
        public void addData(List<PoiItem> list){
            this.list.addAll(list);
            notifyDataSetChanged();
        }
        public void clear(){
            list.clear();
            notifyDataSetChanged();
        }

        @Override
        public MyPublishHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyPublishHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_choose_second_site, parent, false));
        }

        @Override
        public void onBindViewHolder(MyPublishHolder holder, int position) {

            // Each row shows the POI title, its snippet with district and city, and the current
            // search keyword.
            holder.siteName.setVisibility(View.VISIBLE);
            holder.cityName.setVisibility(View.VISIBLE);
            holder.citySiteName.setText(list.get(position).getTitle());
            holder.cityName.setText(list.get(position).getSnippet()+" "+list.get(position).getAdName()+" "+list.get(position).getCityName());
            holder.siteName.setText(siteName);

            holder.itemLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // fabu_city takes the district name, which initViews later reads back as the
                    // default keyword and city.
                    Remember.putString("fabu_city",list.get(position).getAdName());
                    // The address is province, city, district and title joined with no separator.
                    Remember.putString("fabu_address",list.get(position).getProvinceName()+list.get(position).getCityName()+list.get(position).getAdName()+list.get(position).getTitle());
                    // Coordinates are stored as strings through concatenation.
                    Remember.putString("fabu_longitude",list.get(position).getLatLonPoint().getLongitude()+"");
                    Remember.putString("fabu_latitude",list.get(position).getLatLonPoint().getLatitude()+"");

                    // The message carries the caller's type extra, the district name and adCode,
                    // with result "101".
                    ShopCreateMsg msg = new ShopCreateMsg(stringExtra);
                    msg.setAdNmae(list.get(position).getAdName());
                    msg.setCityid(list.get(position).getAdCode());
                    msg.setResult("101");
                    EventBus.getDefault().post(msg);
                    finish();
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }


        class MyPublishHolder extends RecyclerView.ViewHolder {
            TextView citySiteName;
            TextView cityName;
            TextView siteName;
            LinearLayout itemLL;
            public MyPublishHolder(View itemView) {
                super(itemView);
                citySiteName = (TextView)itemView.findViewById(R.id.tv_city_site_name);
                cityName = (TextView)itemView.findViewById(R.id.tv_city_name);
                siteName = (TextView)itemView.findViewById(R.id.tv_site_name);
                itemLL = (LinearLayout)itemView.findViewById(R.id.ll_item);
            }
        }
    }
}
