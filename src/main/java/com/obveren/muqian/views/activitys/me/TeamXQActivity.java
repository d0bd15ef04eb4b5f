/*
 * Shows a team detail screen for the id passed in the intent, as a list whose header card
 * summarizes one user and whose rows are the entries returned for that id. initViews must run
 * initHeard before initData, because the Retrofit callback writes straight into the header views
 * and the adapter field, which are null until initHeard creates them. The callback fills the
 * header with avatar, name, masked phone and total, stamps each entry with that user's phone, and
 * appends the entries to the nested adapter, which shows each row as masked phone, signed money
 * and creation time.
 */
package com.obveren.muqian.views.activitys.me;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hellosliu.easyrecyclerview.EasyRecylerView;
import com.obveren.muqian.R;
import com.obveren.muqian.domain.params.MyTeamOneParams;
import com.obveren.muqian.domain.result.MyTeamOneResult;
import com.obveren.muqian.reposition.MeReposition;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.widght.StrokeCircularImageView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TeamXQActivity extends CustomBaseActivity {
    @BindView(R.id.mEasyRecylerView)
    EasyRecylerView mEasyRecylerView;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    private TeamXQAdapter adapter;
    /**
     * These header views are looked up by hand in initHeard because they live in a separately
     * inflated layout, not in the content view that ButterKnife.bind scans.
     */
    private StrokeCircularImageView iv_touxiang;
    private TextView tvName;
    private TextView tvZhanghao;
    private TextView tbPrice;
    /**
     * Team id from the "id" extra, sent with the session token as the request id; null if the
     * extra is absent.
     */
    private String id;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_teamxq;
    }

    @Override
    public void initVariables() {
        id = getIntent().getStringExtra("id");
        tel =  getIntent().getStringExtra("tel");

    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        toolbarTitle.setText("我的团队");

        initHeard();
        initData();
    }

    private String tel;

    private void initData() {
        MyTeamOneParams params = new MyTeamOneParams();
        params.setId(id);
          params.set_t(getToken());
        MeReposition m = RetrofitManger.initRetrofit().create(MeReposition.class);
        m.myteam(params).enqueue(new Callback<MyTeamOneResult>() {
            @Override
            public void onResponse(Call<MyTeamOneResult> call, Response<MyTeamOneResult> response) {
                final MyTeamOneResult body = response.body();
                // Retrofit gives a null body for non-2xx or unconverted responses; that case only
                // shows a toast and the list stays empty.
                if (body == null) {
                    showToast("System Error!");
                    return;
                }

                // Flag "0" means success; any other flag shows the server's msg and adds nothing.
                if(body.getFlag().equals("0")){

              final    MyTeamOneResult.DataBean  data=    body.getData();

                  runOnUiThread(new Runnable() {
                      @Override
                      public void run() {
                          // The avatar load is posted through runOnUiThread, while the text
                          // setters below run directly in the callback.
                          Glide.with(TeamXQActivity.this).load(data.getUser().getAvatar()).into(iv_touxiang);
                      }
                  });

                    tvName.setText(data.getUser().getName());
                    // This local tel shadows the tel field, so the masking here and the stamping
                    // loop below use the returned user's phone, not the intent extra.
                    String tel = data.getUser().getTel();
                    // Masks the middle: "13812345678" keeps substring(0,3) "138" and substring(7)
                    // "5678", showing the prefix plus "138****5678". A phone shorter than 7
                    // characters throws StringIndexOutOfBoundsException.
                    String substring = tel.substring(0,3);
                    String substring1 = tel.substring(7,tel.length());

                    tvZhanghao.setText("会员"+substring+"****"+substring1);
                    try{
                        // Total goes through a double, so "12" shows as "12.0"; text that doesn't
                        // parse shows "0".
                        tbPrice.setText(Double.parseDouble(data.getTotal())+"");
                    }catch (NumberFormatException e){
                        tbPrice.setText("0");
                    }




               List<MyTeamOneResult.DataBean.InfoBean> info =     body.getData().getInfo();
                    // Each entry gets the same phone, the header user's, which onBindViewHolder
                    // later masks for its row.
                    for (int i = 0; i <info.size() ; i++) {
                     MyTeamOneResult.DataBean.InfoBean bean = info.get(i);
                        bean.setTel(tel);
                        info.set(i,bean);
                    }

                    // Appends rather than replaces, so another successful response would add its
                    // entries after the existing ones.
                    adapter.addData(info);
                }else{
                    showToast(body.getMsg());
                }
            }

            @Override
            public void onFailure(Call<MyTeamOneResult> call, Throwable t) {
                showToast("System Error!");
            }
        });
    }


    private void initHeard() {
        // Inflated with a null parent, so the header joins the list only through addHeaderView
        // below.
        View view = LayoutInflater.from(this).inflate(R.layout.mytean_heard,null);

        iv_touxiang = (StrokeCircularImageView)view.findViewById(R.id.iv_touxiang);
        tvName = (TextView)view.findViewById(R.id.tvname);
        tvZhanghao = (TextView)view.findViewById(R.id.tv_zhanghao);
        tbPrice = (TextView)view.findViewById(R.id.tv_price);



        mEasyRecylerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mEasyRecylerView.addHeaderView(view);
        adapter = new TeamXQAdapter(this);
        mEasyRecylerView.setAdapter(adapter);

    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }


    /**
     * Owns its list, which starts empty; addData appends and clear empties it, each followed by a
     * full notifyDataSetChanged refresh.
     */
    class TeamXQAdapter extends RecyclerView.Adapter<TeamXQAdapter.TeamXQHolder> {
        private Context context;
        private List<MyTeamOneResult.DataBean.InfoBean> list;

        public TeamXQAdapter(Context context){
            this.context = context;
            list = new ArrayList<>();
        }
        public void addData(List<MyTeamOneResult.DataBean.InfoBean> data){
            list.addAll(data);
            notifyDataSetChanged();
        }
        public void clear(){
            list.clear();
            notifyDataSetChanged();
        }
        @Override
        public TeamXQHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_teamxq,parent,false);
            return new TeamXQHolder(view);
        }

        @Override
        public void onBindViewHolder(TeamXQHolder holder, int position) {
            MyTeamOneResult.DataBean.InfoBean bean = list.get(position);

        String tel = bean.getTel();
            // Same 3-plus-tail masking as the header; it needs the tel that initData stamped on
            // each entry, and a tel under 7 characters throws during binding.
            String substring = tel.substring(0,3);
            String substring1 = tel.substring(7,tel.length());
            holder.tv_name.setText("会员"+substring+"****"+substring1);

            // Money gets a leading "+", so "5" shows as "+5".
            holder.tv_money.setText("+"+ bean.getMoney());
            holder.tv_time.setText(bean.getCreate_time());

        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class TeamXQHolder extends RecyclerView.ViewHolder{
        TextView tv_name;
        TextView tv_time;
            TextView tv_money;
            public TeamXQHolder(View itemView) {
                super(itemView);
                tv_name = (TextView)itemView.findViewById(R.id.tv_name);
                tv_time = (TextView)itemView.findViewById(R.id.tv_time);
                tv_money = (TextView)itemView.findViewById(R.id.tv_money);

            }
        }
    }

}
