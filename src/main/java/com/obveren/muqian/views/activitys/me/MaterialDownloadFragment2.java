/*
 * Loads material posts of type "1" into a vertical list of MaterialDownloadAdapter rows, and puts
 * a post's text on the clipboard when its copy button is tapped. The layout is inflated and bound
 * in onCreateView. onViewCreated then sets up the list and adapter, fires the request and installs
 * the copy listener, and the response callback later appends rows.
 */
package com.obveren.muqian.views.activitys.me;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hellosliu.easyrecyclerview.EasyRecylerView;
import com.obveren.muqian.R;
import com.obveren.muqian.domain.params.WuliaoParams;
import com.obveren.muqian.domain.result.WuliaoResult;
import com.obveren.muqian.reposition.MeReposition;
import com.obveren.muqian.utils.OnClickListener;
import com.obveren.myutils.base.custom.CustomBaseFragment;
import com.obveren.myutils.http.RetrofitManger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MaterialDownloadFragment2 extends CustomBaseFragment {
    @BindView(R.id.mEasyRecylerView)
    EasyRecylerView mEasyRecylerView;
    private MaterialDownloadAdapter adapter;
    /**
     * No arguments are stored; everything the fragment needs is built in onViewCreated.
     */
    public static MaterialDownloadFragment2 newInstance() {
        MaterialDownloadFragment2 fragment = new MaterialDownloadFragment2();
        return fragment;
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragmenmt_wodewuliao, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mEasyRecylerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Created before initData so the asynchronous response always has an adapter to fill.
        adapter = new MaterialDownloadAdapter(getActivity());
        mEasyRecylerView.setAdapter(adapter);
        // Fetched once and shared with the copy listener through capture.
        final ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        initData();
        adapter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(int position) {
                // The row position indexes the adapter's live list, so the text copied is that of
                // the tapped post, followed by a confirming toast.
                cmb.setText(adapter.getList().get(position).getContent());
                showToast("已复制到剪切板");
            }
        });
    }

    private void initData() {
        WuliaoParams params = new WuliaoParams();
        // "1" picks the second category; MaterialDownloadFragment1 requests "0".
        params.setType("1");
        MeReposition m = RetrofitManger.initRetrofit().create(MeReposition.class);
        m.wuliao(params).enqueue(new Callback<WuliaoResult>() {
            @Override
            public void onResponse(Call<WuliaoResult> call, Response<WuliaoResult> response) {
                WuliaoResult o = response.body();
                // With no body, for example after a non-success status, the callback returns and
                // shows nothing.
                if (o == null) {
                    return;
                }
                // Only flag "0" appends rows; any other value shows the server's msg as a toast.
                if (o.getFlag().equals("0")) {
                    adapter.addData(o.getData().getList());
                } else {
                    showToast(o.getMsg());
                }
            }

            @Override
            public void onFailure(Call<WuliaoResult> call, Throwable t) {
                // A failed request only shows a fixed toast and adds no rows.
                showToast("网络连接失败");
            }
        });
    }

}
