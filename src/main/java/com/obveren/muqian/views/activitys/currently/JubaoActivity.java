/*
 * Presents a checklist of categories, lets the user tick any number of them, and submits the
 * ticked category ids together with the qid and type from the launching intent. initVariables
 * reads type and qid. initViews then builds one of two fixed category lists according to type and
 * makes row taps toggle a row's checked state. The confirm button gathers the ticked ids and sends
 * them through HomeReposition. The inner adapter owns the list and its checked flags, and the
 * activity reads them back at submit time.
 */
package com.obveren.muqian.views.activitys.currently;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hellosliu.easyrecyclerview.EasyRecylerView;
import com.obveren.muqian.R;
import com.obveren.muqian.domain.params.JuBaoParams;
import com.obveren.muqian.domain.result.JuBaoResult;
import com.obveren.muqian.domain.result.JuBaoResults;
import com.obveren.muqian.reposition.HomeReposition;
import com.obveren.muqian.utils.OnClickListener;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.http.RetrofitManger;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JubaoActivity extends CustomBaseActivity {

    /**
     * Injected by ButterKnife.bind in initViews and null until then.
     */
    @BindView(R.id.mEasyRecylerView)
    EasyRecylerView mEasyRecylerView;
    /**
     * Chooses which category list is shown and is also sent with the request.
     */
    private String type;
    private String qid;
    private JuBaoAdapter adapter;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_jubao;
    }

    @Override
    public void initVariables() {
        type = getIntent().getStringExtra("type");
        qid = getIntent().getStringExtra("qid");
    }

    @Override
    public void initViews() {
        // Binding must come before the next line, which dereferences the injected view.
        ButterKnife.bind(this);
        mEasyRecylerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new JuBaoAdapter(this);
        mEasyRecylerView.setAdapter(adapter);

        List<JuBaoResult> list = new ArrayList<>();
        // Type "1" gives nine categories with ids 1 to 9, and any other value gives eight with ids
        // 1 to 8. Each entry pairs the label shown in its row with the id sent on submit.
        if (type.equals("1")) {
            list.add(new JuBaoResult("营销广告", 1));
            list.add(new JuBaoResult("淫秽色情", 2));
            list.add(new JuBaoResult("有害信息", 3));
            list.add(new JuBaoResult("违法信息", 4));
            list.add(new JuBaoResult("抄袭我的内容", 5));
            list.add(new JuBaoResult("威胁辱骂", 6));
            list.add(new JuBaoResult("不实信息", 7));
            list.add(new JuBaoResult("血腥暴力", 8));
            list.add(new JuBaoResult("欺诈（酒拖，话费拖）", 9));

        } else {
            list.add(new JuBaoResult("淫秽色情", 1));
            list.add(new JuBaoResult("违法信息", 2));
            list.add(new JuBaoResult("虚假宣传", 3));
            list.add(new JuBaoResult("有害信息", 4));
            list.add(new JuBaoResult("人身攻击我", 5));
            list.add(new JuBaoResult("冒充我", 6));
            list.add(new JuBaoResult("血腥暴力", 7));
            list.add(new JuBaoResult("TA的帐号被盗了", 8));
        }
        adapter.addData(list);
        // Row taps arrive here as adapter positions and flip that row's flag. Nothing is sent
        // until the confirm button is pressed.
        adapter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(int position) {
                adapter.Refish(position);
            }
        });

    }

    private void jubao() {
        List<Integer> cateIds = new ArrayList<>();
        List<JuBaoResult> list = adapter.getList();
        // Walks the list in display order, so the ids come out ascending: ticking rows 0 and 2 of
        // the type "1" list yields [1, 3]. With nothing ticked, the list is empty and is still
        // sent.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isFlag()) {
                cateIds.add(list.get(i).getId());
            }

        }
        JuBaoParams params = new JuBaoParams();

        // The token comes from getToken and goes out through set_t, alongside the qid, the
        // selected ids and the type.
        params.set_t(getToken());
        params.setQid(qid);
        params.setCate(cateIds);
        params.setType(type);
        HomeReposition h = RetrofitManger.initRetrofit().create(HomeReposition.class);
        Call<JuBaoResults> jubao = h.jubao(params);
        // enqueue runs the request off the main thread. Retrofit on Android delivers these
        // callbacks on the main thread, so the toasts and finish are called directly.
        jubao.enqueue(new Callback<JuBaoResults>() {
            @Override
            public void onResponse(Call<JuBaoResults> call, Response<JuBaoResults> response) {
                JuBaoResults body = response.body();
                // A missing body, as with a non-success HTTP status, is reported with the same
                // toast as a network failure.
                if (body == null) {
                    showToast("请检查网络");
                    return;
                }
                // Flag "0" is treated as success, and the screen closes. Any other flag shows the
                // server's msg and leaves the screen open with the selection intact, so the user
                // can submit again.
                if (body.getFlag().equals("0")) {
                    showToast("举报成功");
                    finish();
                } else {
                    showToast(body.getMsg());
                }
            }

            @Override
            public void onFailure(Call<JuBaoResults> call, Throwable t) {
                showToast("请检查网络");
            }
        });

    }

    @OnClick({R.id.tv_cancle, R.id.tv_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancle:
                finish();
                break;
            case R.id.tv_ok:
                jubao();

                break;
        }
    }


    /**
     * Holds the categories and their checked flags. The activity reads these same objects back
     * through getList when it submits.
     */
    class JuBaoAdapter extends RecyclerView.Adapter<JuBaoAdapter.JuBaoHolder> {
        private List<JuBaoResult> list;
        private Context context;
        private OnClickListener onClickListener;

        public void setOnClickListener(OnClickListener onClickListener) {
            this.onClickListener = onClickListener;
        }

        public JuBaoAdapter(Context context) {
            this.context = context;
            list = new ArrayList<>();
        }

        public void addData(List<JuBaoResult> list) {
            this.list.addAll(list);
            notifyDataSetChanged();
        }

        public List<JuBaoResult> getList() {
            return this.list;
        }

        /**
         * Flips the flag of the entry at position in place, then rebinds every row so that its
         * icon matches. Tapping the same row twice leaves it unticked again.
         */
        public void Refish(int position) {

            JuBaoResult juBaoResult = list.get(position);
            boolean b = juBaoResult.isFlag();
            if (b) {
                juBaoResult.setFlag(false);
            } else {
                juBaoResult.setFlag(true);
            }
            list.set(position, juBaoResult);
            notifyDataSetChanged();
        }

        @Override
        public JuBaoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_jubao, parent, false);
            return new JuBaoHolder(view);
        }

        @Override
        public void onBindViewHolder(JuBaoHolder holder, int position) {
            // getContext supplies the row's label text.
            holder.titleJubao.setText(list.get(position).getContext());
            boolean b = list.get(position).isFlag();
            // choice3x marks a ticked row and choice_n3x an unticked one. Because both cases set
            // an image, a recycled holder never keeps a stale icon.
            if (b) {
                holder.ivJubao.setImageResource(R.mipmap.choice3x);
            } else {
                holder.ivJubao.setImageResource(R.mipmap.choice_n3x);
            }
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class JuBaoHolder extends RecyclerView.ViewHolder {
            TextView titleJubao;
            ImageView ivJubao;
            LinearLayout llItem;

            public JuBaoHolder(View itemView) {
                super(itemView);
                titleJubao = (TextView) itemView.findViewById(R.id.title_jubao);
                ivJubao = (ImageView) itemView.findViewById(R.id.iv_jubao);
                llItem = (LinearLayout) itemView.findViewById(R.id.ll_item);
                // The whole row, not just the icon, toggles the selection. The listener is looked
                // up at tap time, so it must be set before the first tap.
                llItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onClickListener.onClick(getAdapterPosition());
                    }
                });
            }
        }
    }
}
