/*
 * Lets the user pick first-level and second-level channels to pin, enter a day count for each
 * level, and submit one pin request. initVariables reads both channel lists and the saved day
 * counts from the launching Intent, and initViews copies them into two TopServiceAdapter lists.
 * The OK click collects the selected ids, checks the day fields, and prices each level as its
 * summed money times its days. top sends the request through Retrofit; when the flag is "0" it
 * saves the selection as JSON in Remember under "top", posts a ZhiDingMsg with the price and
 * returned id on EventBus, and finishes.
 */
package com.obveren.muqian.views.activitys.currently;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.hellosliu.easyrecyclerview.EasyRecylerView;
import com.tumblr.remember.Remember;
import com.obveren.muqian.R;
import com.obveren.muqian.domain.TopServiceBean;
import com.obveren.muqian.domain.event.ZhiDingMsg;
import com.obveren.muqian.domain.params.TopCreateParams;
import com.obveren.muqian.domain.result.ShopPinDaoResult;
import com.obveren.muqian.domain.result.TopCreateResult;
import com.obveren.muqian.domain.result.TopServiceResult;
import com.obveren.muqian.reposition.MeReposition;
import com.obveren.muqian.utils.OnClickListener;
import com.obveren.muqian.views.activitys.release.TopServiceAdapter;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.http.RetrofitManger;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TopServiceActivity extends CustomBaseActivity {
    /**
     * Twoadapter shows the second-level channels built from newtwolist, and oneadapter1 shows the
     * first-level channels built from newonelist.
     */
    private TopServiceAdapter Twoadapter, oneadapter1;
    @BindView(R.id.mEasyRecylerView)
    EasyRecylerView mTwoEasyRecylerView;
    @BindView(R.id.mOneEasyRecylerView)
    EasyRecylerView mOneEasyRecylerView;
    @BindView(R.id.ed_zhidingtianshu)
    EditText edZhidingtianshu;
    @BindView(R.id.ed_zhidingtianshu_kexuan)
    EditText edZhidingtianshuKexuan;
    private List<TopServiceResult> twolist = new ArrayList<>();
    private List<TopServiceResult> onelist = new ArrayList<>();
    private String oneday, twoday;
    /**
     * These hold the ids selected at the last OK press; they are fields because the success
     * callback in top reads them to mark which source items were chosen.
     */
    List<String> twolistid = new ArrayList<>();
    List<String> onelistid = new ArrayList<>();
    /**
     * These are the lists received from the Intent; after a successful request their isxuanze
     * flags are rewritten and the lists are saved.
     */
    private List<ShopPinDaoResult.DataBean.ListBean.AllBean> newtwolist;
    private List<ShopPinDaoResult.DataBean.ListBean> newonelist;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_topservice;
    }

    @Override
    public void initVariables() {
        Intent intent = getIntent();
        // The extra keys "onelist", "twolist", "oneday" and "twoday" must match what the launching
        // code puts in, and the casts are unchecked; initViews iterates both lists, so this must
        // run before it.
        newonelist = (List<ShopPinDaoResult.DataBean.ListBean>) intent.getSerializableExtra("onelist");
        newtwolist = (List<ShopPinDaoResult.DataBean.ListBean.AllBean>) intent.getSerializableExtra("twolist");
        oneday = intent.getStringExtra("oneday");
        twoday = intent.getStringExtra("twoday");
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        mTwoEasyRecylerView.setLayoutManager(new LinearLayoutManager(getApplication()));
        //创建适配器对象
        Twoadapter = new TopServiceAdapter(this);
        //设置数据
        edZhidingtianshu.setText(twoday);
        edZhidingtianshuKexuan.setText(oneday);
        mTwoEasyRecylerView.setAdapter(Twoadapter);
        for (int i = 0; i < newtwolist.size(); i++) {
            // Second-level items take their label from getTitle, while first-level items use
            // getName; isxuanze carries the previous selection into the adapter item.
            twolist.add(new TopServiceResult(newtwolist.get(i).getTitle(), newtwolist.get(i).getId(), newtwolist.get(i).getMoney(), newtwolist.get(i).isxuanze()));
        }
        Twoadapter.addData(twolist);

        Twoadapter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(int position) {
                // Clicks are passed to the adapter by position; the OK handler later reads each
                // item's isSelect back through getList.
                Twoadapter.refresh(position);
            }
        });

        oneadapter1 = new TopServiceAdapter(this);
        mOneEasyRecylerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mOneEasyRecylerView.setAdapter(oneadapter1);
        for (int i = 0; i < newonelist.size(); i++) {
            onelist.add(new TopServiceResult(newonelist.get(i).getName(), newonelist.get(i).getId(), newonelist.get(i).getMoney(), newonelist.get(i).isxuanze()));
        }
        oneadapter1.addData(onelist);
        oneadapter1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(int position) {
                oneadapter1.refresh(position);
            }
        });
    }

    @OnClick({R.id.tv_allQX, R.id.tv_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_allQX:
                finish();
                break;
            case R.id.tv_ok:
                // 重新收集本次选中的频道id
                twolistid.clear();
                onelistid.clear();
                List<TopServiceResult> list = Twoadapter.getList();
                List<TopServiceResult> list1 = oneadapter1.getList();
                double twoprice=0,oneprice=0;
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isSelect()) {
                        twolistid.add(list.get(i).getId());
                        try {
                            // Each selected item's money is added to the level's sum; money that
                            // cannot be parsed adds nothing, but the id is still kept, so selected
                            // money "5" and "3.5" give twoprice 8.5.
                            twoprice=twoprice+Double.parseDouble(list.get(i).getMoney());
                        }catch (NumberFormatException e){
                            // 金额无法解析时跳过该项
                        }

                    }
                }
                for (int j = 0; j < list1.size(); j++) {
                    if (list1.get(j).isSelect()) {
                        onelistid.add(list1.get(j).getId());
                        try {
                            oneprice=oneprice+Double.parseDouble(list1.get(j).getMoney());
                        }catch (NumberFormatException e){
                            // 金额无法解析时跳过该项
                        }

                    }
                }
                // Ids are joined with a trailing comma that is cut off later, so ids 12 and 15
                // become "12,15," and then "12,15".
                StringBuffer twoid = new StringBuffer();
                StringBuffer oneid = new StringBuffer();
                for (int k = 0; k < twolistid.size(); k++) {
                    twoid.append(twolistid.get(k) + ",");
                }
                for (int l = 0; l < onelistid.size(); l++) {
                    oneid.append(onelistid.get(l) + ",");
                }
                String one = "";
                String two = "";
                // The checks are: at least one level must have a selection, a level with
                // selections needs a day count, and a day count without selections on its level is
                // rejected.
                if (twoid.toString().equals("") && oneid.toString().equals("")) {
                    showToast("请选择频道");
                    return;
                }  if (!twoid.toString().equals("")) {
                    if (edZhidingtianshu.getText().toString().equals("")) {
                        showToast("请输入当二级道置顶天数");
                        return;
                    }
                    // substring drops the final comma from the joined ids.
                    two = twoid.substring(0, twoid.length() - 1);
                }  else {
                    if (!edZhidingtianshu.getText().toString().equals("")) {
                        showToast("请选择二级频道");
                        return;
                    }

                }

                if (!oneid.toString().equals("")) {
                    if (edZhidingtianshuKexuan.getText().toString().equals("")) {
                        showToast("请输入一级频道置顶天数");
                        return;
                    }
                    one = oneid.substring(0, oneid.length() - 1);

                }  else {
                    if (!edZhidingtianshuKexuan.getText().toString().equals("")) {
                        showToast("请选择一级频道");
                        return;
                    }

                }

                try {
                        // The level price is its summed money times its days, so 8.5 × 3 gives
                        // 25.5; a level with no selection has an empty days field, so the parse
                        // throws and its price stays at the summed 0.
                        twoprice=twoprice*Double.parseDouble(edZhidingtianshu.getText().toString());
                    Log.e("ssssssssssssssss","二级价格:"+twoprice);

                }catch (NumberFormatException e){
                    Log.e("ssssssssssssssss","二级价格走到这里了");
                }
                try {
                    oneprice=oneprice*Double.parseDouble(edZhidingtianshuKexuan.getText().toString());

                    Log.e("ssssssssssssssss","一级级价格:"+oneprice);
                }catch (NumberFormatException e){
                    Log.e("ssssssssssssssss","一级价格走到这里了");
                }
                // The total adds both levels, so 25.5 plus 10 × 2 gives 45.5; it is not sent in
                // the request and only travels in the ZhiDingMsg.
                double price=twoprice+oneprice;
                Log.e("ssssssssssssssss",price+"");
                    // The day strings are sent as typed, so a level with no selection sends an
                    // empty string alongside an empty id string.
                    top(two, one, edZhidingtianshu.getText().toString(),edZhidingtianshuKexuan.getText().toString(),price);
                break;
        }
    }

    //置顶频道的接口
    private void top(String second, String one, String secondtime, String onetime, final double price) {
        // The parameters carry the token, the comma-joined ids for each level and the raw day
        // counts; price is not part of the request.
        TopCreateParams params = new TopCreateParams();
        //设置用户token
        params.set_t(getToken());
        //设置二级道频道id
        params.setSecond(second);
        //设置一级频道id
        params.setFirst(one);
        //设置二级道置顶天数
        params.setS_time(secondtime);
        //设置一级道置顶天数
        params.setF_time(onetime);
        MeReposition m = RetrofitManger.initRetrofit().create(MeReposition.class);

        m.topCreate(params)
                .enqueue(new Callback<TopCreateResult>() {
                    @Override
                    public void onResponse(Call<TopCreateResult> call, Response<TopCreateResult> response) {
                        final TopCreateResult result = response.body();
                        // An empty body gets the same toast as onFailure.
                        if (result == null) {
                            showToast("请求失败");
                            return;
                        }
                        // Only the flag "0" counts as success; any other flag shows the server's
                        // msg and keeps the screen open.
                        if (result.getFlag().equals("0")) {
                            showToast("置顶设置成功");

                            //存储使用数据
                            TopServiceBean bean=new TopServiceBean();
                            // Each source item is first cleared and then set true if its id is in
                            // onelistid, so the saved flags match exactly this submission.
                            for (int i = 0; i < newonelist.size(); i++) {
                                ShopPinDaoResult.DataBean.ListBean s=newonelist.get(i);
                                s.setIsxuanze(false);
                                for (int j = 0; j < onelistid.size(); j++) {
                                    if (newonelist.get(i).getId().equals(onelistid.get(j))) {
                                        s.setIsxuanze(true);
                                        newonelist.set(i,s);
                                    }
                                }

                            }

                            for (int i = 0; i < newtwolist.size(); i++) {
                                ShopPinDaoResult.DataBean.ListBean.AllBean s=newtwolist.get(i);
                                s.setIsxuanze(false);
                                for (int j = 0; j < twolistid.size(); j++) {
                                    if (newtwolist.get(i).getId().equals(twolistid.get(j))) {
                                        s.setIsxuanze(true);
                                        newtwolist.set(i,s);
                                    }
                                }

                            }
                            bean.setList1(newonelist);
                            bean.setList2(newtwolist);
                            bean.setOneday(edZhidingtianshuKexuan.getText().toString());
                            bean.setTwoday(edZhidingtianshu.getText().toString());
                            // serializeNulls keeps null fields in the JSON stored under the key
                            // "top".
                            Gson gson = new GsonBuilder().serializeNulls().create();
                           String s=gson.toJson(bean);
                            Remember.putString("top",s);
                            // The returned id is posted with the price so that an EventBus
                            // subscriber receives both; finish comes after the post.
                            TopCreateResult.DataBean  topData=  result.getData();
                            String topId=topData.getId();
                            ZhiDingMsg msg=new ZhiDingMsg();
                            msg.setPrice(price);
                            msg.setId(topId);
                            EventBus.getDefault().post(msg);
                            finish();
                        } else {
                            showToast(result.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Call<TopCreateResult> call, Throwable t) {
                        showToast("请求失败");
                    }
                });
    }
}
