/*
 * Shows the second-level channels of one first-level channel as a read-only list, with no
 * selection. The entries arrive as a Serializable "list" extra from PinDao1ActivityNew and are
 * passed to PinDao2Adapter once, when the views are set up.
 */
package com.obveren.muqian.views.activitys.me;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hellosliu.easyrecyclerview.EasyRecylerView;
import com.obveren.muqian.R;
import com.obveren.muqian.domain.result.PinDaoListResult;
import com.obveren.myutils.base.custom.CustomBaseActivity;

import java.util.List;

public class PinDao2Activity extends CustomBaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.mEasyRecylerView)
    EasyRecylerView mEasyRecylerView;

    private PinDao2Adapter adapter;
    private List<PinDaoListResult.DataBean.ListBean.AllBean> list;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_pindao2;
    }

    @Override
    public void initVariables() {
        // Read in initVariables so the list is ready before initViews hands it to the adapter.
        list = (List<PinDaoListResult.DataBean.ListBean.AllBean>) getIntent().getSerializableExtra("list");
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);

        // The title is set after ButterKnife.bind, because toolbarTitle is only assigned by that
        // call.
        toolbarTitle.setText("二级频道");

        adapter = new PinDao2Adapter(this);
        mEasyRecylerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mEasyRecylerView.setAdapter(adapter);

        // A single addData call fills the whole list; nothing else on this screen changes it
        // later.
        adapter.addData(list);


    }


    @OnClick(R.id.back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
