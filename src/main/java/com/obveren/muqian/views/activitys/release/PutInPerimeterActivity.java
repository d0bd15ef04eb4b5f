/*
 * Lists delivery channels passed in the intent and lets the user toggle each one. On confirm it
 * sums the extend_money of the selected channels, posts the list with that total as a TouFangMsg
 * over EventBus, and closes. Row taps travel from the adapter's listener back here and into the
 * adapter's refish toggle.
 */
package com.obveren.muqian.views.activitys.release;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hellosliu.easyrecyclerview.EasyRecylerView;
import com.obveren.muqian.R;
import com.obveren.muqian.domain.event.TouFangMsg;
import com.obveren.muqian.domain.result.ShopPinDaoResult;
import com.obveren.muqian.utils.OnClickListener;
import com.obveren.myutils.base.custom.CustomBaseActivity;

import de.greenrobot.event.EventBus;

import java.util.List;

public class PutInPerimeterActivity extends CustomBaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.mEasyRecylerView)
    EasyRecylerView mEasyRecylerView;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    private List<ShopPinDaoResult.DataBean.ListBean.AllBean> list;
    private PutInPerimeterAdapter adapter;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_pindao;
    }

    @Override
    public void initVariables() {
        // The "list" extra must be a serializable list of channel beans; its items are added to
        // the adapter in initViews.
        list = (List<ShopPinDaoResult.DataBean.ListBean.AllBean>) getIntent().getSerializableExtra("list");
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        toolbarTitle.setText("投放频道");
        adapter = new PutInPerimeterAdapter(this);
        mEasyRecylerView.setLayoutManager(new LinearLayoutManager(this));
        mEasyRecylerView.setAdapter(adapter);
        adapter.addData(list);
        adapter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(int position) {
                adapter.refish(position);
            }
        });
    }

    @OnClick({R.id.back, R.id.tv_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_ok:
                // The adapter's list carries the current selection flags, so the whole list,
                // selected or not, is sent on.
                List<ShopPinDaoResult.DataBean.ListBean.AllBean> list = adapter.getList();
                Double price = 0.0;

                for (int i = 0; i < list.size(); i++){
                    ShopPinDaoResult.DataBean.ListBean.AllBean bean = list.get(i);
                    if (bean.isSelect()){
                        // extend_money is parsed as a decimal string; for example, selected prices
                        // "5" and "2.5" give a total of 7.5.
                        double channelPrice = Double.parseDouble(bean.getExtend_money());
                        price = price + channelPrice;
                    }
                }
                TouFangMsg msg = new TouFangMsg(list);
                msg.setPrice(price);
                EventBus.getDefault().post(msg);
                finish();
                break;
            default:
                break;
        }
    }
}
