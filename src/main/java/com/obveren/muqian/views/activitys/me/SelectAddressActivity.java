/*
 * Lets the user pick a place from AMap POI search results and hands the choice back to the rest of
 * the app. Every search path (first load, keyword submit, city pick, pull to refresh, load more)
 * sets the shared fields page, type, siteName and cityName, then calls initData, which shows a
 * loading dialog and builds the query in initPoiSearch. Results arrive asynchronously in
 * onPoiSearched and are appended to the adapter, so callers that want a fresh list clear it first.
 * Tapping a row stores the place in Remember, posts a ShopCreateMsg on EventBus and finishes the
 * activity.
 */
package com.obveren.muqian.views.activitys.me;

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

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.google.gson.Gson;
import com.tumblr.remember.Remember;
import com.obveren.muqian.R;
import com.obveren.muqian.domain.event.ShopCreateMsg;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.manager.DialogManager;
import com.obveren.myutils.tool.pulltorefresh.PullToRefreshListener;
import com.obveren.myutils.tool.pulltorefresh.PullToRefreshRecyclerView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import net.sf.json.JsonConfig;

/**
 * 选择地区
 */
public class SelectAddressActivity extends CustomBaseActivity implements PoiSearch.OnPoiSearchListener {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    public static JsonConfig config = new JsonConfig();
    @BindView(R.id.et_search)
    EditText searchEt;
    @BindView(R.id.EasyRecyclerView)
    PullToRefreshRecyclerView easyRecylerView;
    @BindView(R.id.tv_cancle)
    TextView tv_city;
    /**
     * Type 1 limits the search to a 1000 m circle around stored coordinates, and type 0 searches
     * by keyword with no circle. Only a keyword submit sets 0, and tv_search sets it back to 1.
     */
    private int type = 1;//1为当前位置。0为查询条件查询
    private static final int REQUEST_SECOND_SITE = 1111;
    private static final int ALREADY_FOUND_REQUEST = 2000;
    private String cityName;
    private MyPublishAdapter adapter;
    /**
     * Page number passed to query.setPageNum. Refresh, a keyword search and a city change reset it to 0, load-more
     * raises it by one, and onPoiSearched reads this field to decide on the toast.
     */
    private int page = 0;
    private String siteName;
    private String siteCode;
    private String stringExtra;
    private String name;
    private String cityCode;
    private String id;
    private List<PoiItem> poiItems;
    private String titleName;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_second_site_search;
    }

    @Override
    public void initVariables() {
        // This "type" extra is unrelated to the type field; it is only forwarded in the
        // ShopCreateMsg posted when a row is tapped.
        stringExtra = getIntent().getStringExtra("type");
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN); //隐藏软键盘
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        toolbarTitle.setText("选择城市");
        tv_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SelectAddressActivity.this, CityIndexActivity.class);
                // Request code 10086 is the one onActivityResult matches to read the chosen city.
                startActivityForResult(intent, 10086);
            }
        });
        tv_city.setText(Remember.getString("map_city", ""));
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView arg0, int actionId, KeyEvent event) {
                boolean b = false;
                // Either the keyboard's search action or a hardware Enter key starts a search;
                // event is null for plain IME actions, hence the null check.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // An empty box leaves siteName as it was, so submitting with nothing typed
                    // repeats the last keyword.
                    if (!TextUtils.isEmpty(searchEt.getText())) {
                        siteName = searchEt.getText().toString();
                    }
                    type = 0;
                    page = 0;
                    // Clearing before the search makes the results replace the list, because
                    // onPoiSearched only appends.
                    adapter.clear();
                    initData(0, type);
                    // Returning true consumes the action only when a search was started; any other
                    // key is left to the default handling.
                    b = true;
                }
                return b;
            }
        });
        adapter = new MyPublishAdapter(this);
        easyRecylerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        easyRecylerView.setAdapter(adapter);
        // The keyword and the city both start as the stored city name, and type starts at 1. The
        // first search therefore looks for that name within 1000 m of the stored coordinates.
        siteName = Remember.getString("map_city", "");
        cityName = Remember.getString("map_city", "");

        initData(0, type);

        easyRecylerView.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {
                // After a 500 ms delay the refresh indicator is closed and page 0 is reloaded with
                // the current type and keyword.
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
                easyRecylerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        easyRecylerView.setLoadMoreComplete();
                        // Each load-more asks for the next page of 20; after two load-mores page
                        // is 2 and the third page is requested. Rows are appended, not cleared.
                        page++;
                        initData(page, type);
                    }
                }, 500);
            }
        });

    }

    @OnClick({R.id.back, R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back://返回
                finish();
                break;
            case R.id.tv_search://重新搜索
                // This only resets to nearby mode and empties the keyword, the city and the list.
                // No search starts here; the next refresh runs a nearby search with an empty
                // keyword and city.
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
        switch (requestCode) {
            case 10086:
                // A null intent, as when the picker is left without choosing, keeps the current
                // city and list.
                if (data != null) {
                    cityName = data.getStringExtra("cityname");
                    page = 0;
                    tv_city.setText(cityName);
                    adapter.clear();
                    // The new city is searched with the current type and keyword.
                    initData(page, type);
                }
                break;
        }

    }

    private void initData(int page, int type) {
        Log.e("====", "initData");
        // The dialog is closed in onPoiSearched or onPoiItemSearched.
        DialogManager.showLoading(this);
        initPoiSearch(page, type);
    }

    // 高德地图
    private void initPoiSearch(int page, int type) {
        Log.e("====", "initPoiSearch");
        //keyWord表示搜索字符串，
        //第二个参数表示POI搜索类型，二者选填其一，
        //POI搜索类型共分为以下20种：汽车服务|汽车销售|
        //汽车维修|摩托车服务|餐饮服务|购物服务|生活服务|体育休闲服务|医疗保健服务|
        //住宿服务|风景名胜|商务住宅|政府机构及社会团体|科教文化服务|交通设施服务|
        //金融保险服务|公司企业|道路附属设施|地名地址信息|公共设施
        //cityCode表示POI搜索区域，（这里可以是中文包括中文address，以下同）
        PoiSearch.Query query = new PoiSearch.Query(siteName, "", cityName);
        query.setPageSize(20);//设置每页最多返回多少条
        // The page parameter, not the field, is passed here, and the caller decides it.
        query.setPageNum(page);
        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        if (type == 1) {
            // The circle's centre is read from the same Remember keys that a row tap writes, with
            // latitude under "aaaaaaaaaa22222" and longitude under "aaaaaaaaaa11111". The radius
            // is 1000 m.
            poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(Double.parseDouble(Remember.getString("aaaaaaaaaa22222", "")), Double.parseDouble(Remember.getString("aaaaaaaaaa11111", ""))), 1000));//设置周边搜索的中心点以及区域
        }
        // The result is delivered to onPoiSearched through the listener set just above.
        poiSearch.searchPOIAsyn();//异步搜索

    }


    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        DialogManager.dimissDialog();
        // A null result only logs the code; the list and page are left unchanged.
        if (poiResult == null) {
            Log.e("------", "poiResult:null" + "poiResultcode:" + i);
            return;
        }
        Log.e("------", "poiResult:" + poiResult.toString() + "poiResultcode:" + i);
        Gson gson = new Gson();
        // The JSON copy is built only to be logged.
        String json = gson.toJson(poiResult);
        Log.e("------", "poiResult+++++json:" + json.toString() + "poiResultcode:" + i);
        poiItems = poiResult.getPois();
        Log.e("-----", "poiItems.size:" + poiItems.size());
        // This reads the page field. An empty load-more page shows "no more data", while an empty
        // first page shows nothing.
        if (poiItems.size() == 0 && page != 0) {
            showToast("没有更多数据");
        }
        // Rows are always appended; only callers that clear the adapter beforehand get a fresh
        // list.
        adapter.addData(poiItems);
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {
        DialogManager.dimissDialog();
        Log.e("------", "poiItem:" + poiItem.toString() + "poiItemcode:" + i);

    }


    /**
     * Keeps its own list of PoiItems. addData appends and clear empties it, and both redraw the
     * whole list.
     */
    public class MyPublishAdapter extends RecyclerView.Adapter<MyPublishAdapter.MyPublishHolder> {
        private List<PoiItem> list;
        private Context context;

        public MyPublishAdapter(Context context) {
            this.context = context;
            this.list = new ArrayList<>();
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
            return new MyPublishHolder(LayoutInflater.from(parent.getContext()).inflate
                    (R.layout.item_rv_choose_second_site, parent, false));
        }

        @Override
        public void onBindViewHolder(MyPublishHolder holder, final int position) {
            // Both labels are set visible on every bind, so a recycled holder always shows them.
            holder.siteName.setVisibility(View.VISIBLE);
            holder.cityName.setVisibility(View.VISIBLE);
            holder.citySiteName.setText(list.get(position).getTitle());
            // The second line joins the snippet, district name and city name with single spaces,
            // for example "snippet district city".
            holder.cityName.setText(list.get(position).getSnippet() + " " + list.get(position).getAdName() + " " + list.get(position).getCityName());
            // Every row shows the activity's current siteName rather than a value from its own
            // item, so all rows change with the keyword.
            holder.siteName.setText(siteName);
            holder.itemLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap stores the district, a full address (province + city + district +
                    // title) and the coordinates. The coordinates go under the keys initPoiSearch
                    // reads for the next nearby search.
                    Remember.putString("map_city1", list.get(position).getAdName());
                    Remember.putString("map_address2", "" + list.get(position).getProvinceName() + list.get(position).getCityName() + list.get(position).getAdName() + list.get(position).getTitle());
                    Remember.putString("aaaaaaaaaa11111", "" + list.get(position).getLatLonPoint().getLongitude());
                    Remember.putString("aaaaaaaaaa22222", "" + list.get(position).getLatLonPoint().getLatitude());
                    // The message carries the "type" extra the activity was started with, plus the
                    // district name and ad code.
                    ShopCreateMsg messageEvent = new ShopCreateMsg(stringExtra);
                    messageEvent.setAdNmae(list.get(position).getAdName());
                    messageEvent.setCityid(list.get(position).getAdCode());
                    EventBus.getDefault().post(messageEvent);
                    // The activity closes right after posting, so the subscriber handles the
                    // choice.
                    finish();
                }
            });

        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        /**
         * Looks up the row's three labels and its clickable container once, when the holder is
         * created.
         */
        class MyPublishHolder extends RecyclerView.ViewHolder {

            TextView citySiteName;
            TextView cityName;
            TextView siteName;
            LinearLayout itemLL;

            public MyPublishHolder(View itemView) {
                super(itemView);
                citySiteName = (TextView) itemView.findViewById(R.id.tv_city_site_name);
                cityName = (TextView) itemView.findViewById(R.id.tv_city_name);
                siteName = (TextView) itemView.findViewById(R.id.tv_site_name);
                itemLL = (LinearLayout) itemView.findViewById(R.id.ll_item);

            }
        }
    }
}
