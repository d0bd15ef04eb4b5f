/*
 * Lets the user pick a city, either from an indexed list or by text search, and returns the chosen
 * name and id to the caller through setResult. The city list is read from JSON cached by Remember
 * under "citylist". If that cache is empty, it is fetched over the network and cached before use.
 * Both paths flatten the nested groups into mDatas and then call setCityData, which feeds the
 * index bar, the suspension decoration and a new CityAdapter. Typing swaps the indexed list for a
 * plain result ListView, and pressing search filters mDatas into the shared search list that
 * result clicks read from.
 */
package com.obveren.muqian.views.activitys.me;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.hellosliu.easyrecyclerview.EasyRecylerView;
import com.tumblr.remember.Remember;
import com.obveren.muqian.R;
import com.obveren.muqian.domain.params.CityListParams;
import com.obveren.muqian.domain.result.CityListResults;
import com.obveren.muqian.reposition.MeReposition;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.indexbar.IndexBar.widget.IndexBar;
import com.obveren.myutils.indexbar.cityindex.CityAdapter;
import com.obveren.myutils.indexbar.cityindex.CityBean;
import com.obveren.myutils.indexbar.cityindex.DividerItemDecoration;
import com.obveren.myutils.indexbar.cityindex.HeaderRecyclerAndFooterWrapperAdapter;
import com.obveren.myutils.indexbar.suspension.SuspensionDecoration;
import com.obveren.myutils.manager.DialogManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CityIndexActivity extends CustomBaseActivity {

    private static final String TAG = "zxt";

    private EasyRecylerView mRv;
    private List<CityBean> mDatas;
    private TextView mTvSideBarHint;
    private IndexBar mIndexBar;
    private SuspensionDecoration mDecoration;

    private LinearLayoutManager mManager;
    private CityAdapter mAdapter;
    private HeaderRecyclerAndFooterWrapperAdapter mHeaderAdapter;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    private TextView tv_shenglue;
    private TextView tv_cancle;
    @BindView(R.id.mEasyRecylerView)
    ListView mEasyRecylerView;
    @BindView(R.id.seach)
    EditText seach;
    @BindView(R.id.frame_layout)
    FrameLayout frameLayout;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_cityindex;
    }

    @Override
    public void initVariables() {
        getIntent();
    }

    @Override
    public void initViews() {
        ButterKnife.bind(CityIndexActivity.this);
        toolbarTitle.setText("所在地区");
        LinearLayout backButton = (LinearLayout) findViewById(R.id.back);
        tv_cancle = (TextView) findViewById(R.id.tv_cancle);
        tv_shenglue = (TextView) findViewById(R.id.tv_shenglue);
        // The stored map_city text is shown as is, and tv_shenglue is shown only when it is longer
        // than 8 characters: a 9-character value shows it, an 8-character value hides it.
        String map_city = Remember.getString("map_city", "");
        tv_cancle.setText(map_city);
        if (map_city.length() > 8) {
            tv_shenglue.setVisibility(View.VISIBLE);
        } else {
            tv_shenglue.setVisibility(View.GONE);
        }
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mRv = (EasyRecylerView) findViewById(R.id.rv);

        // Only onTextChanged acts. It toggles which list is visible but does not filter; filtering
        // waits for the search action below.
        seach.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
               // Any non-empty text hides the indexed frame and shows the result ListView.
               // Clearing the box restores the indexed list, and the old result adapter stays
               // attached until the next search.
               if(s.length()>0){
                   frameLayout.setVisibility(View.GONE);
                   mEasyRecylerView.setVisibility(View.VISIBLE);
               }else{
                   frameLayout.setVisibility(View.VISIBLE);
                   mEasyRecylerView.setVisibility(View.GONE);
               }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        seach.setOnEditorActionListener(new TextView.OnEditorActionListener()
        {
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event)
            {
                // Matches either the keyboard's search action or a hardware Enter key. The event
                // can be null for editor actions, hence the null check before reading its key
                // code. Returning true consumes the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH

                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER))
                {
                    searchData(v.getText().toString());
                    return true;
                }
                return false;
            }
        });
        // The same LinearLayoutManager is handed to the index bar below, so the bar can scroll
        // this list when a letter is pressed.
        mRv.setLayoutManager(mManager = new LinearLayoutManager(this));

        // mDatas is still null at this point. setCityData later builds a fresh CityAdapter over
        // the loaded list and installs it in place of whatever is set here.
        mAdapter = new CityAdapter(this, mDatas);
        mRv.setAdapter(mHeaderAdapter);

        // 添加分割线
        mRv.addItemDecoration(mDecoration = new SuspensionDecoration(this, mDatas));
        mRv.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));

        mTvSideBarHint = (TextView) findViewById(R.id.tvSideBarHint);//HintTextView
        mIndexBar = (IndexBar) findViewById(R.id.indexBar);//IndexBar

        // setNeedRealIndex and the shared layout manager must be set before setCityData hands the
        // bar its source data.
        mIndexBar.setmPressedShowTextView(mTvSideBarHint)//设置HintTextView
                .setNeedRealIndex(true)//设置需要真实的索引
                .setmLayoutManager(mManager);//设置RecyclerView的LayoutManager

        // Must run last, because setCityData writes into mIndexBar and mDecoration, which are
        // created above.
        initCityData();


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hides the soft keyboard each time the screen resumes, so the search box does not keep it
        // open on return.
        hideSoft();
    }

    private void hideSoft() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(seach.getWindowToken(), 0);
    }


    /**
     * Holds the matches of the most recent search in the same order as the strings shown, so a
     * result row's position indexes straight into it. It is cleared at the start of every search.
     */
    List<CityBean> search=new ArrayList<>();
    private void searchData(String content) {
        // A null or empty list means the city data has not been loaded yet, so the user is told it
        // is loading.
        if(mDatas==null||mDatas.isEmpty()){
            showToast("数据正在加载中");
            return;
        }
        search.clear();
        List<String> list=new ArrayList<>();
        for (int i = 0; i < mDatas.size(); i++) {
            CityBean cityBean = mDatas.get(i);
            // Plain substring match on the city name. For example, searching "州" keeps every city
            // whose name contains that character, and an empty query matches every city.
            if(cityBean.getCity().contains(content)){
                search.add(cityBean);
                list.add(cityBean.getCity());
            }
        }
       // A new ArrayAdapter is built on every search. Its rows are the names collected in list,
       // which line up one-to-one with search.
       ArrayAdapter<String> adapter=new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, list);
        mEasyRecylerView.setAdapter(adapter);
        mEasyRecylerView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent data = new Intent();
                // Name and id are both read from search at the clicked position, so they always
                // describe the same city.
                data.putExtra("cityname", search.get(position).getCity());
                data.putExtra("cityid", search.get(position).getCityId());
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }

    private void initCityData() {
        // Resets the list before either branch fills it, so each call starts from an empty list.
        mDatas = new ArrayList<>();
        String citylist = Remember.getString("citylist", "");
        // An empty string is the default returned when nothing has been cached, and only then does
        // the network branch run.
        if(citylist.equals("")){
            DialogManager.showLoading(CityIndexActivity.this);
            MeReposition meReposition = RetrofitManger.initRetrofit().create(MeReposition.class);
            CityListParams cityListParams = new CityListParams();

            // The request is asynchronous. The loading dialog shown above must be dismissed on
            // every exit from this callback, and each branch below does so.
            meReposition.getcityList(cityListParams).enqueue(new Callback<CityListResults>() {
                @Override
                public void onResponse(Call<CityListResults> call, Response<CityListResults> response) {
                    CityListResults body = response.body();
                    // A missing body leaves mDatas empty, so a later search keeps showing the
                    // loading toast.
                    if (body == null) {
                        DialogManager.dimissDialog();
                        showToast(response.message());
                        return;
                    }
                    int flag = response.body().getFlag();

                    // Flag 0 is treated as success; any other flag shows the server's message and
                    // loads nothing.
                    if (flag == 0) {

                        List<CityListResults.DataBean.ListBean> been = response.body().getData().getList();
                        Gson gson = new GsonBuilder().serializeNulls().create();
                        // The whole response is serialized with nulls kept and stored under
                        // "citylist", so later opens take the cached branch and skip the request.
                        String cityListJson = gson.toJson(body);
                        Remember.putString("citylist", cityListJson);
                        // Flattens groups in order: two groups holding 3 and 2 cities give 5
                        // entries. Each city's name becomes the city and its adcode becomes the
                        // id.
                        for (int i = 0; i < been.size(); i++) {
                            List<CityListResults.DataBean.ListBean.CityBean> cityList = been.get(i).getCity();
                            for (int j = 0; j < cityList.size(); j++) {
                                CityListResults.DataBean.ListBean.CityBean dataBean = cityList.get(j);
                                CityBean cityBean = new CityBean();
                                cityBean.setCity(dataBean.getName());
                                cityBean.setCityId(dataBean.getAdcode());
                                mDatas.add(cityBean);
                            }

                        }

                        setCityData();

                    } else {
                        DialogManager.dimissDialog();
                        showToast(response.body().getMsg());
                    }


                }

                @Override
                public void onFailure(Call<CityListResults> call, Throwable t) {
                    DialogManager.dimissDialog();
                    showToast(t.getMessage());
                }
            });

        }else{
            Gson gson = new GsonBuilder().serializeNulls().create();
            // Parses the cached JSON back into the same result type and then flattens it exactly
            // like the network branch.
            CityListResults citylistresults = gson.fromJson(citylist, CityListResults.class);
            List<CityListResults.DataBean.ListBean> been = citylistresults.getData().getList();
            for (int i = 0; i < been.size(); i++) {
                List<CityListResults.DataBean.ListBean.CityBean> cityList = been.get(i).getCity();
                for (int j = 0; j < cityList.size(); j++) {
                    CityListResults.DataBean.ListBean.CityBean dataBean = cityList.get(j);
                    CityBean cityBean = new CityBean();
                    cityBean.setCity(dataBean.getName());
                    cityBean.setCityId(dataBean.getAdcode());
                    mDatas.add(cityBean);
                }

            }
            setCityData();

        }



    }

    private void setCityData() {
        // Also runs on the cached path, where no dialog was shown.
        DialogManager.dimissDialog();
        // The index bar, the decoration and the new adapter all receive the same mDatas reference,
        // so they share one list.
        mIndexBar.setmSourceDatas(mDatas)//设置数据
                .invalidate();
        mDecoration.setmDatas(mDatas);
       mAdapter = new CityAdapter(this, mDatas);
        mAdapter.setDatas(mDatas);
        mRv.setAdapter(mAdapter);
        mAdapter.setOnClickListener(new CityAdapter.OnClickListener() {
            @Override
            public void onClick(int position, List<CityBean> mDatas) {
                Intent data = new Intent();
                // The result is built from the entry one past the clicked position in the list the
                // adapter passes back: position 0 returns entry 1. Both extras come from that same
                // entry.
                data.putExtra("cityname", mDatas.get(0+position+1).getCity());
                data.putExtra("cityid", mDatas.get(0+position+1).getCityId());
                setResult(RESULT_OK, data);
                finish();

            }
        });


    }


}
