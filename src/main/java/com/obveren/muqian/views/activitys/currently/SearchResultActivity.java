/*
 * Shows shop search results for the "word" extra. initViews calls search once, which saves the
 * word to Remember, starts location through MapUtils, and sends a Retrofit request with the token,
 * the stored coordinates and the word. The callback either shows the empty placeholder llKongbai
 * or installs a new adapter over the returned lists in mEasyRecylerView, making one of the two
 * visible.
 */
package com.obveren.muqian.views.activitys.currently;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hellosliu.easyrecyclerview.EasyRecylerView;
import com.tumblr.remember.Remember;
import com.obveren.muqian.R;
import com.obveren.muqian.domain.params.SearchParams;
import com.obveren.muqian.domain.result.SearchResult;
import com.obveren.muqian.reposition.HomeReposition;
import com.obveren.muqian.utils.MapUtils;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.http.RetrofitManger;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchResultActivity extends CustomBaseActivity{

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.mEasyRecylerView)
    EasyRecylerView mEasyRecylerView;
    private SearchResultAdapter adapter;
    @BindView(R.id.ll_kongbai)
    LinearLayout llKongbai;
    @BindView(R.id.tv_kongbai)
    TextView tvKongbai;
    @BindView(R.id.iv_kongbai)
    ImageView ivKongbai;
    private String word;//搜索的关键字

    @Override
    protected int setLayoutId() {
        return R.layout.activity_searchresult;
    }

    @Override
    public void initVariables() {
        // This is null when the launching intent has no "word" extra, and it is passed to search
        // unchanged.
        word = getIntent().getStringExtra("word");

    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        toolbarTitle.setText("搜索结果页");

        search(word);


    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }

    /**
     * 搜索
     */
    private void search(String key){
        MapUtils mapUtils=new MapUtils();
        mapUtils.initMap(this);//初始化定位
        Remember.putString("word",key);
        SearchParams params=new SearchParams();
        params.set_t(getToken());
        // The coordinates are read from the keys "aaaaaaaaaa" and "ooooooooooo" at the moment the
        // request is built.
        params.setLatitude(Remember.getString("aaaaaaaaaa",""));
        params.setLongitude(Remember.getString("ooooooooooo",""));
        params.setWord(key);
        HomeReposition h= RetrofitManger.initRetrofit().create(HomeReposition.class);
        h.search(params).enqueue(new Callback<SearchResult>() {
            @Override
            public void onResponse(Call<SearchResult> call, Response<SearchResult> response) {
                SearchResult searchResult=response.body();
                // A missing body, such as one from a non-2xx response, shows the empty
                // placeholder.
                if (searchResult==null){
                    llKongbai.setVisibility(View.VISIBLE);
                    mEasyRecylerView.setVisibility(View.GONE);
                    return;
                }
                // Flag "0" marks success; any other flag shows the server message and leaves the
                // views as they were.
                if (searchResult.getFlag().equals("0")){
                    SearchResult.DataBean.ListBean list=searchResult.getData().getList();
                    List<SearchResult.DataBean.ListBean.ShenBean> shen=list.getShen();//审核店
                    List<SearchResult.DataBean.ListBean.AttenBean> atten=list.getAtten();//关注店
                    List<SearchResult.DataBean.ListBean.TuiBean> tui=list.getTui();//推荐店
                    // The placeholder appears only when all three lists are empty; a single item
                    // in any of them shows the list instead.
                    if (shen.size()==0&&atten.size()==0&&tui.size()==0){
                        llKongbai.setVisibility(View.VISIBLE);
                        mEasyRecylerView.setVisibility(View.GONE);
                    }else {
                        llKongbai.setVisibility(View.GONE);
                        mEasyRecylerView.setVisibility(View.VISIBLE);
                    }
                    // A new adapter and layout manager are installed on every successful response,
                    // even when the list stays hidden.
                    adapter=new SearchResultAdapter(getApplicationContext(),list);
                    mEasyRecylerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                    mEasyRecylerView.setAdapter(adapter);
                }else {
                    showToast(searchResult.getMsg());
                }
            }

            @Override
            public void onFailure(Call<SearchResult> call, Throwable t) {
                // A network or conversion failure shows the same placeholder as an empty result.
                llKongbai.setVisibility(View.VISIBLE);
                mEasyRecylerView.setVisibility(View.GONE);
            }
        });
        }


}
