/*
 * Runs a red-packet quiz in a popup of up to three rounds, then claims the packet from the server
 * once every required round is answered right. The constructor fills in round one from the shop
 * packet data and wires the option rows, the next button and the two close buttons. The next
 * handler checks the selection against the round's question items and either moves on through
 * nextQuestion or calls getShopPacketRight. All of them share the selection flags and the round
 * counter, and the host activity's window stays dimmed until the popup is dismissed.
 */
package com.obveren.muqian.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.obveren.muqian.R;
import com.obveren.muqian.domain.event.RefrushRedPacketEvent;
import com.obveren.muqian.domain.params.GetShopPacketParams;
import com.obveren.muqian.domain.result.GetShopPacketResult;
import com.obveren.muqian.domain.result.GetShopPacketRightResult;
import com.obveren.muqian.reposition.MeReposition;
import com.obveren.myutils.http.RetrofitManger;

import de.greenrobot.event.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AnswerPopWindow extends PopupWindow {

    private Context context;
    private View mView;
    /**
     * Holds the question list and the required round count; all question text and answer checks
     * read from it.
     */
    private GetShopPacketResult.DataBean shopPacketResult;

    TextView tvTitle;
    TextView tv_next;
    TextView tvWenti1;
    TextView tv_queding;
    TextView tv_success;
    TextView result_title;
    ImageView ivSelectedWenti1;
    LinearLayout ll_error;
    LinearLayout llWenti1;
    LinearLayout ll_answer;
    LinearLayout answer_result;
    TextView tvWenti2;
    ImageView ivSelectedWenti2;
    LinearLayout llWenti2;
    TextView tvWenti3;
    ImageView ivSelectedWenti3;
    LinearLayout llWenti3;

    /**
     * Current round, from 1 to 3; each round uses three consecutive items of the question list
     * starting at index 3 * (round - 1).
     */
    private int packetCount = 1;
    /**
     * The three flags are strings, not booleans: "false" means nothing has been picked this round,
     * "1" marks the picked option and "0" an unpicked one. The next button tests only posSelect1
     * for "false".
     */
    private String posSelect1 = "false";
    private String posSelect2 = "false";
    private String posSelect3 = "false";
    /**
     * Token, coordinates and packet id are only passed on to the claim request in
     * getShopPacketRight.
     */
    private String token,latitude,longitude,red_id;
    private LinearLayout successPop;
    private TextView successMoney;
    private TextView successSure;

    /**
     * The question list must hold at least three items here, and the round-one options read items
     * 0 to 2, or the get calls below throw.
     */
    public AnswerPopWindow(final Activity context, final GetShopPacketResult.DataBean shopPacketResult, String token,
                           String latitude, String longitude, String red_id){
        super(context);
        this.context = context;
        this.shopPacketResult = shopPacketResult;
        this.token = token;
        this.latitude = latitude;
        this.longitude = longitude;
        this.red_id = red_id;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.pop_answer, null);
        tvTitle = (TextView) mView.findViewById(R.id.tv_title);
        tv_next = (TextView) mView.findViewById(R.id.tv_next);
        tvWenti1 = (TextView) mView.findViewById(R.id.tv_wenti1);
        tv_queding = (TextView) mView.findViewById(R.id.tv_queding);
        tv_success = (TextView) mView.findViewById(R.id.tv_success);
        result_title = (TextView) mView.findViewById(R.id.result_title);
        ivSelectedWenti1 = (ImageView) mView.findViewById(R.id.iv_selected_wenti1);
        ll_error = (LinearLayout) mView.findViewById(R.id.ll_error);
        llWenti1 = (LinearLayout) mView.findViewById(R.id.ll_wenti1);
        ll_answer = (LinearLayout) mView.findViewById(R.id.ll_answer);
        answer_result = (LinearLayout) mView.findViewById(R.id.answer_result);
        tvWenti2 = (TextView) mView.findViewById(R.id.tv_wenti2);
        ivSelectedWenti2 = (ImageView) mView.findViewById(R.id.iv_selected_wenti2);
        llWenti2 = (LinearLayout) mView.findViewById(R.id.ll_wenti2);
        tvWenti3 = (TextView) mView.findViewById(R.id.tv_wenti3);
        ivSelectedWenti3 = (ImageView) mView.findViewById(R.id.iv_selected_wenti3);
        llWenti3 = (LinearLayout) mView.findViewById(R.id.ll_wenti3);
        successPop = (LinearLayout) mView.findViewById(R.id.answer_result_success);
        successMoney = (TextView) mView.findViewById(R.id.tv_success_money);
        successSure = (TextView) mView.findViewById(R.id.tv_queding_success);

        // 返回list。0,1,2为第一场。3,4,5为第二场。6,7,8为第三场
        tvTitle.setText(shopPacketResult.getRed_question().get(0).getQue());
        // Each option shows the answer field of its own item, so items 0, 1 and 2 become options
        // A, B and C.
        tvWenti1.setText("A："+shopPacketResult.getRed_question().get(0).getAnswer());
        tvWenti2.setText("B："+shopPacketResult.getRed_question().get(1).getAnswer());
        tvWenti3.setText("C："+shopPacketResult.getRed_question().get(2).getAnswer());
        // Every option starts in the neutral colour with the unchosen icon, which is the same look
        // nextQuestion restores for later rounds.
        tvWenti1.setTextColor(Color.parseColor("#b3b3b3"));
        tvWenti2.setTextColor(Color.parseColor("#b3b3b3"));
        tvWenti3.setTextColor(Color.parseColor("#b3b3b3"));
        ivSelectedWenti1.setImageResource(R.mipmap.choice_n3x);
        ivSelectedWenti2.setImageResource(R.mipmap.choice_n3x);
        ivSelectedWenti3.setImageResource(R.mipmap.choice_n3x);

        // Each of the three row listeners highlights its own row, greys the other two and sets the
        // flags so exactly one of them is "1".
        llWenti1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvWenti1.setTextColor(Color.parseColor("#27b6fe"));
                tvWenti2.setTextColor(Color.parseColor("#b3b3b3"));
                tvWenti3.setTextColor(Color.parseColor("#b3b3b3"));
                ivSelectedWenti1.setImageResource(R.mipmap.choice3x);
                ivSelectedWenti2.setImageResource(R.mipmap.choice_n3x);
                ivSelectedWenti3.setImageResource(R.mipmap.choice_n3x);
                posSelect1 = "1";
                posSelect2 = "0";
                posSelect3 = "0";

            }
        });
        llWenti2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvWenti2.setTextColor(Color.parseColor("#27b6fe"));
                tvWenti1.setTextColor(Color.parseColor("#b3b3b3"));
                tvWenti3.setTextColor(Color.parseColor("#b3b3b3"));
                ivSelectedWenti2.setImageResource(R.mipmap.choice3x);
                ivSelectedWenti1.setImageResource(R.mipmap.choice_n3x);
                ivSelectedWenti3.setImageResource(R.mipmap.choice_n3x);
                posSelect1 = "0";
                posSelect2 = "1";
                posSelect3 = "0";
            }
        });
        llWenti3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvWenti3.setTextColor(Color.parseColor("#27b6fe"));
                tvWenti2.setTextColor(Color.parseColor("#b3b3b3"));
                tvWenti1.setTextColor(Color.parseColor("#b3b3b3"));
                ivSelectedWenti3.setImageResource(R.mipmap.choice3x);
                ivSelectedWenti2.setImageResource(R.mipmap.choice_n3x);
                ivSelectedWenti1.setImageResource(R.mipmap.choice_n3x);
                posSelect1 = "0";
                posSelect2 = "0";
                posSelect3 = "1";
            }
        });

        // Closes the popup without posting a refresh event, unlike the success button below.
        tv_queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnswerPopWindow.this.dismiss();
            }
        });
        // A refresh event was already posted when the claim succeeded; this posts another after
        // closing.
        successSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnswerPopWindow.this.dismiss();
                EventBus.getDefault().post(new RefrushRedPacketEvent());
            }
        });
        // Validates the current pick and decides whether to fail, advance or claim the packet.
        tv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Once any row is tapped posSelect1 becomes "0" or "1", so this check only fires
                // while nothing has been picked this round.
                if (posSelect1.equals("false")){
                    showToath("请选择答案");
                }else {
                    // Each round block scans its three items in order and treats the first one
                    // whose type is "1" as the correct option. If none of the three has type "1",
                    // or packetCount is above 3, the tap does nothing.
                    if (packetCount == 1){
                        if (shopPacketResult.getRed_question().get(0).getType().equals("1")){
                            if (posSelect1.equals("1")){//第一场,第一题,选择正确
                                // The required round count is compared as text. With count "2", a
                                // right answer in round 1 compares "2" with "1", so packetCount
                                // becomes 2 and round 2 is loaded. A right answer there compares
                                // "2" with "2" and claims the packet.
                                if (shopPacketResult.getCount().equals(packetCount + "")){
                                    getShopPacketRight();
                                }else {
                                    packetCount++;
                                    nextQuestion(packetCount);
                                }
                            }else {//第一场,第一题,选择错误
                                // A wrong answer hides the question panel and shows the result
                                // panel, with no retry and no server call.
                                ll_answer.setVisibility(View.GONE);
                                answer_result.setVisibility(View.VISIBLE);
                            }
                        }else if (shopPacketResult.getRed_question().get(1).getType().equals("1")){
                            if (posSelect2.equals("1")){//第一场,第二题,选择正确
                                if (shopPacketResult.getCount().equals(packetCount + "")){
                                    getShopPacketRight();
                                }else {
                                    packetCount++;
                                    nextQuestion(packetCount);
                                }
                            }else {//第一场,第二题,选择错误
                                ll_answer.setVisibility(View.GONE);
                                answer_result.setVisibility(View.VISIBLE);
                            }
                        }else if (shopPacketResult.getRed_question().get(2).getType().equals("1")){
                            if (posSelect3.equals("1")){//第一场,第三题,选择正确
                                if (shopPacketResult.getCount().equals(packetCount + "")){
                                    getShopPacketRight();
                                }else {
                                    packetCount++;
                                    nextQuestion(packetCount);
                                }
                            }else {//第一场,第三题,选择错误
                                ll_answer.setVisibility(View.GONE);
                                answer_result.setVisibility(View.VISIBLE);
                            }
                        }
                    }else if (packetCount == 2){
                        // Round 2 reads items 3 to 5, so this block needs at least six items in
                        // the list.
                        if (shopPacketResult.getRed_question().get(3).getType().equals("1")){
                            if (posSelect1.equals("1")){//第二场,第一题,选择正确
                                if (shopPacketResult.getCount().equals(packetCount + "")){
                                    getShopPacketRight();
                                }else {
                                    packetCount++;
                                    nextQuestion(packetCount);
                                }
                            }else {//第二场,第一题,选择错误
                                ll_answer.setVisibility(View.GONE);
                                answer_result.setVisibility(View.VISIBLE);
                            }
                        }else if (shopPacketResult.getRed_question().get(4).getType().equals("1")){
                            if (posSelect2.equals("1")){//第二场,第二题,选择正确
                                if (shopPacketResult.getCount().equals(packetCount + "")){
                                    getShopPacketRight();
                                }else {
                                    packetCount++;
                                    nextQuestion(packetCount);
                                }
                            }else {//第二场,第二题,选择错误
                                ll_answer.setVisibility(View.GONE);
                                answer_result.setVisibility(View.VISIBLE);
                            }
                        }else if (shopPacketResult.getRed_question().get(5).getType().equals("1")){
                            if (posSelect3.equals("1")){//第二场,第三题,选择正确
                                if (shopPacketResult.getCount().equals(packetCount + "")){
                                    getShopPacketRight();
                                }else {
                                    packetCount++;
                                    nextQuestion(packetCount);
                                }
                            }else {//第二场,第三题,选择错误
                                ll_answer.setVisibility(View.GONE);
                                answer_result.setVisibility(View.VISIBLE);
                            }
                        }
                    }else if (packetCount == 3){
                        // Round 3 reads items 6 to 8, so this block needs nine items in the list.
                        if (shopPacketResult.getRed_question().get(6).getType().equals("1")){
                            if (posSelect1.equals("1")){//第三场,第一题,选择正确
                                if (shopPacketResult.getCount().equals(packetCount + "")){
                                    getShopPacketRight();
                                }else {
                                    packetCount++;
                                    nextQuestion(packetCount);
                                }
                            }else {//第三场,第一题,选择错误
                                ll_answer.setVisibility(View.GONE);
                                answer_result.setVisibility(View.VISIBLE);
                            }
                        }else if (shopPacketResult.getRed_question().get(7).getType().equals("1")){
                            if (posSelect2.equals("1")){//第三场,第二题,选择正确
                                if (shopPacketResult.getCount().equals(packetCount + "")){
                                    getShopPacketRight();
                                }else {
                                    packetCount++;
                                    nextQuestion(packetCount);
                                }
                            }else {//第三场,第二题,选择错误
                                ll_answer.setVisibility(View.GONE);
                                answer_result.setVisibility(View.VISIBLE);
                            }
                        }else if (shopPacketResult.getRed_question().get(8).getType().equals("1")){
                            if (posSelect3.equals("1")){//第三场,第三题,选择正确
                                if (shopPacketResult.getCount().equals(packetCount + "")){
                                    getShopPacketRight();
                                }else {
                                    packetCount++;
                                    nextQuestion(packetCount);
                                }
                            }else {//第三场,第三题,选择错误
                                ll_answer.setVisibility(View.GONE);
                                answer_result.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            }
        });


        // The popup spans the full width and wraps the height of the inflated layout.
        setContentView(mView);
        setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
        setHeight(FrameLayout.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // A fully transparent background is set so only the inflated layout is visible.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        setBackgroundDrawable(dw);
        //设置背景透明度
        WindowManager.LayoutParams params = context.getWindow().getAttributes();
        params.alpha=0.3f;
        context.getWindow().setAttributes(params);
        setAnimationStyle(R.style.livePopStyle);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Reads the window attributes again and sets alpha back to 1, undoing the dimming
                // from the constructor on every dismissal.
                WindowManager.LayoutParams params = context.getWindow().getAttributes();
                params.alpha=1f;
                context.getWindow().setAttributes(params);
            }
        });
    }

    /**
     * Shows a short toast using the activity passed to the constructor.
     */
    private void showToath(String msg) {
        Toast.makeText(context,msg,Toast.LENGTH_SHORT).show();
    }

    /**
     * Loads round 2 from items 3 to 5 or round 3 from items 6 to 8. Any other count leaves the
     * view unchanged.
     */
    private void nextQuestion(int count){
        if (count == 2){
            tvTitle.setText(shopPacketResult.getRed_question().get(3).getQue());
            tvWenti1.setText("A："+shopPacketResult.getRed_question().get(3).getAnswer());
            tvWenti2.setText("B："+shopPacketResult.getRed_question().get(4).getAnswer());
            tvWenti3.setText("C："+shopPacketResult.getRed_question().get(5).getAnswer());
            tvWenti1.setTextColor(Color.parseColor("#b3b3b3"));
            tvWenti2.setTextColor(Color.parseColor("#b3b3b3"));
            tvWenti3.setTextColor(Color.parseColor("#b3b3b3"));
            ivSelectedWenti1.setImageResource(R.mipmap.choice_n3x);
            ivSelectedWenti2.setImageResource(R.mipmap.choice_n3x);
            ivSelectedWenti3.setImageResource(R.mipmap.choice_n3x);
            // Only posSelect1 goes back to "false". That is enough to make the next button require
            // a new pick, because any row tap rewrites all three flags.
            posSelect1 = "false";
        }else if (count == 3){
            tvTitle.setText(shopPacketResult.getRed_question().get(6).getQue());
            tvWenti1.setText("A："+shopPacketResult.getRed_question().get(6).getAnswer());
            tvWenti2.setText("B："+shopPacketResult.getRed_question().get(7).getAnswer());
            tvWenti3.setText("C："+shopPacketResult.getRed_question().get(8).getAnswer());
            tvWenti1.setTextColor(Color.parseColor("#b3b3b3"));
            tvWenti2.setTextColor(Color.parseColor("#b3b3b3"));
            tvWenti3.setTextColor(Color.parseColor("#b3b3b3"));
            ivSelectedWenti1.setImageResource(R.mipmap.choice_n3x);
            ivSelectedWenti2.setImageResource(R.mipmap.choice_n3x);
            ivSelectedWenti3.setImageResource(R.mipmap.choice_n3x);
            // Same reset as round 2, so a pick left over from round 2 cannot be submitted for
            // round 3 without a new tap.
            posSelect1 = "false";
        }
    }

    /**
     * Sends the claim with right set to "1" together with the stored token, packet id and
     * coordinates. It is only reached after the last required round is answered right.
     */
    private void getShopPacketRight(){
        GetShopPacketParams params = new GetShopPacketParams();
        params.set_t(token);
        params.setRed_id(red_id);
        params.setRight("1");
        params.setLat(latitude);
        params.setLng(longitude);
        // The next button is disabled while the request is in flight so repeated taps can't send
        // duplicate claims. Every outcome except success enables it again.
        tv_next.setEnabled(false);
        MeReposition meReposition = RetrofitManger.initRetrofit().create(MeReposition.class);
        // Retrofit on Android delivers these callbacks on the main thread, so the views can be
        // updated directly inside them.
        meReposition.getRedPacketRight(params).enqueue(new Callback<GetShopPacketRightResult>() {
            @Override
            public void onResponse(Call<GetShopPacketRightResult> call, Response<GetShopPacketRightResult> response) {
                GetShopPacketRightResult body = response.body();
                // An empty body counts as a failed claim: the user gets a retry prompt and the
                // button is enabled again.
                if (body == null){
                    tv_next.setEnabled(true);
                    showToath("领取失败，请重试");
                    return;
                }
                // A flag of 0 means success: the formatted money amount with a currency suffix is
                // shown, the question panel is swapped for the success panel and listeners are
                // told to refresh. The button stays disabled so the packet can't be claimed twice.
                if (body.getFlag() == 0){
                    successMoney.setText(MoneyUtils.getDoubleMoney(body.getData().getMoney())+"元");
                    ll_answer.setVisibility(View.GONE);
                    successPop.setVisibility(View.VISIBLE);
                    EventBus.getDefault().post(new RefrushRedPacketEvent());
                }else {
                    // Any other flag shows the server's own message and allows another attempt.
                    tv_next.setEnabled(true);
                    showToath(body.getMsg());
                }
            }

            @Override
            public void onFailure(Call<GetShopPacketRightResult> call, Throwable t) {
                // Network or parsing failures also enable the button again, so the user can retry
                // the same claim.
                tv_next.setEnabled(true);
                showToath("网络异常，请重试");
            }
        });

    }

}
