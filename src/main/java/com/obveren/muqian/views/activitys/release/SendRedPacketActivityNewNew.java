/*
 * Collects the settings of a red packet: claim deadline, total amount, packet count, claim
 * distance, and either open claiming (type "1") or up to three three-option questions (type "2").
 * Earlier values arrive as intent extras and are filled in according to typeRedPacket. Question
 * rows live in SendRedPacketAdapterNewNew and are added or edited through one inline panel
 * (ll_pop_window), whose mode is held in isAdd and positionAdapter. On confirm the fields are
 * checked in order, the question rows are read back from the visible list items, and everything is
 * returned through setResult(RESULT_OK) before the activity finishes.
 */
package com.obveren.muqian.views.activitys.release;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hellosliu.easyrecyclerview.EasyRecylerView;
import com.obveren.muqian.R;
import com.obveren.muqian.utils.MoneyUtils;
import com.obveren.muqian.views.widght.ContainsEmojiEditText;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.tool.DateUtil;
import com.obveren.myutils.tool.choosebirthday.MyPopUpWindowChooseDate;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Works in three phases: initVariables reads the extras, initViews binds the views and pre-fills
 * them, and the click handlers edit and submit. The fields below carry state between these phases.
 */
public class SendRedPacketActivityNewNew extends CustomBaseActivity {
    private SendRedPacketAdapterNewNew adapterNew;
    @BindView(R.id.add_wenti)LinearLayout addWentiLL;
    @BindView(R.id.mEasyRecylerView)EasyRecylerView easyRecylerView;
    @BindView(R.id.user_info)RelativeLayout allLL;
    @BindView(R.id.ed_redqixian)TextView edRedqixian;
    @BindView(R.id.ed_redprice)
    EditText edRedprice;
    @BindView(R.id.ed_redcount)EditText edRedcount;
    @BindView(R.id.ed_red_fanwei)EditText edRedFanwei;
    @BindView(R.id.ll_pop_window)LinearLayout ll_pop_window;
    @BindView(R.id.tv_huidawenti)TextView tvHuidawenti;
    @BindView(R.id.tv_renyi)TextView tvRenyi;
    @BindView(R.id.btn_cancel)TextView btn_cancel;
    @BindView(R.id.btn_sure)TextView btn_sure;
    @BindView(R.id.ed_daan1a)
    ContainsEmojiEditText ed_daan1a;
    @BindView(R.id.ed_daan1b)ContainsEmojiEditText ed_daan1b;
    @BindView(R.id.ed_daan1c)ContainsEmojiEditText ed_daan1c;
    @BindView(R.id.ed_wenti1)ContainsEmojiEditText ed_wenti1;
    @BindView(R.id.iv_xuanze1a)ImageView iv_xuanze1a;
    @BindView(R.id.iv_xuanze1b)ImageView iv_xuanze1b;
    @BindView(R.id.iv_xuanze1c)ImageView iv_xuanze1c;

    private int questionNum = 0;
    /**
     * Mode sent back as "typeRedPacket". "1" means anyone can claim; "2" means the packet is gated
     * by the questions. The tv_renyi and tv_huidawenti tabs and the cancel button switch it.
     */
    private String type = "1";
    /**
     * Correct option chosen in the panel, "1", "2" or "3" for A, B or C. The confirm button turns
     * it into a three-entry flag list, so "2" becomes ["0","1","0"].
     */
    private String answerType = "1";
    private String question1Type = "1";
    private String question2Type = "1";
    private String question3Type = "1";
    /**
     * True when the panel's confirm should append a new row. False when it should overwrite the
     * row at positionAdapter, which changeQuestion sets.
     */
    private boolean isAdd=true;
    private int positionAdapter;

    /**
     * Questions passed in by the caller; they are shown only when typeRedPacket is "2". The
     * tv_eleast handler later replaces these three lists with fresh ones and fills them from the
     * list rows for the result.
     */
    List<String> questionString;
    List<List<String>> answerString;
    List<List<String>> answerTypeString;
    /**
     * Scratch lists for the add panel. They are recreated each time the panel opens in add mode,
     * so each addData call from the confirm button passes exactly one question.
     */
    List<String> questionStringNew;
    List<List<String>> answerStringNew;
    List<List<String>> answerTypeStringNew;


    private String typeRedPacket="0",deadline="",money="",counts="",distance="";

    @Override
    protected int setLayoutId() {
        return R.layout.activity_sendredbao_new;
    }

    @Override
    public void initVariables() {
        Intent intent = getIntent();
        typeRedPacket = intent.getStringExtra("typeRedPacket");
        deadline = intent.getStringExtra("deadline");
        money = intent.getStringExtra("money");
        counts = intent.getStringExtra("counts");
        distance = intent.getStringExtra("distance");
        Bundle bundle = intent.getExtras();
        questionString = (List<String>) bundle.getSerializable("questionString");
        answerString = (List<List<String>>) bundle.getSerializable("answerString");
        answerTypeString = (List<List<String>>) bundle.getSerializable("answerTypeString");
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        packetOnClick();
        addWentiLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the panel in add mode only while it is closed, so an edit already in
                // progress is not wiped. The fields are cleared and option A is preselected,
                // matching answerType "1".
                if (ll_pop_window.getVisibility() == View.GONE ){
                    ed_wenti1.setHint("请输入问题");
                    ed_daan1a.setHint("请输入问题答案");
                    ed_daan1b.setHint("请输入问题答案");
                    ed_daan1c.setHint("请输入问题答案");
                    ed_wenti1.setText("");
                    ed_daan1a.setText("");
                    ed_daan1b.setText("");
                    ed_daan1c.setText("");
                    iv_xuanze1a.setImageResource(R.mipmap.choice3x);
                    iv_xuanze1b.setImageResource(R.mipmap.choice_n3x);
                    iv_xuanze1c.setImageResource(R.mipmap.choice_n3x);
                    answerType = "1";
                    ll_pop_window.setVisibility(View.VISIBLE);
                    isAdd = true;
                    questionStringNew = new ArrayList<>();
                    answerStringNew = new ArrayList<>();
                    answerTypeStringNew = new ArrayList<>();
                }

            }
        });

        easyRecylerView.setLayoutManager(new LinearLayoutManager(this));
        adapterNew = new SendRedPacketAdapterNewNew(this, new SendRedPacketAdapterNewNew.SetRemoveQuestionListener() {
            @Override
            public void removeQuestion(int position) {
                // Removing a row always leaves fewer than three, so the add button is shown again.
                adapterNew.removeData(position);
                addWentiLL.setVisibility(View.VISIBLE);
            }
        }, new SendRedPacketAdapterNewNew.SetChangeQuestionListener() {
            @Override
            public void changeQuestion(int position) {
                // Loads the chosen row into the panel for editing. Each flag list has "1" at the
                // correct option, and the last entry that is not "0" decides answerType; for
                // example, ["0","1","0"] leaves answerType "2". If every flag is "0", answerType
                // keeps its earlier value.
                if (ll_pop_window.getVisibility() == View.GONE ){
                    positionAdapter = position;
                    List<String> questionString1= adapterNew.getQuestionString();
                    List<List<String>> answerString1= adapterNew.getAnswerString();
                    List<List<String>> answerTypeString1= adapterNew.getAnswerTypeString();
                    ed_wenti1.setText(questionString1.get(position).toString());
                    ed_daan1a.setText(answerString1.get(position).get(0));
                    ed_daan1b.setText(answerString1.get(position).get(1));
                    ed_daan1c.setText(answerString1.get(position).get(2));
                    if (answerTypeString1.get(position).get(0).equals("0") ){
                        iv_xuanze1a.setImageResource(R.mipmap.choice_n3x);
                    }else {
                        iv_xuanze1a.setImageResource(R.mipmap.choice3x);
                        answerType = "1";
                    }
                    if (answerTypeString1.get(position).get(1).equals("0") ){
                        iv_xuanze1b.setImageResource(R.mipmap.choice_n3x);
                    }else {
                        iv_xuanze1b.setImageResource(R.mipmap.choice3x);
                        answerType = "2";
                    }
                    if (answerTypeString1.get(position).get(2).equals("0") ){
                        iv_xuanze1c.setImageResource(R.mipmap.choice_n3x);
                    }else {
                        iv_xuanze1c.setImageResource(R.mipmap.choice3x);
                        answerType = "3";
                    }

                    ll_pop_window.setVisibility(View.VISIBLE);
                    isAdd =false;
                }

            }
        });
        easyRecylerView.setAdapter(adapterNew);
        // "0" pre-fills nothing, "1" restores the plain form, and "2" restores the form plus the
        // question rows with the question tab highlighted. Any other value keeps the defaults.
        if (typeRedPacket.equals("0")){
            easyRecylerView.setVisibility(View.GONE);
            type = "1";
            addWentiLL.setVisibility(View.GONE);

        }else if (typeRedPacket.equals("1")){
            easyRecylerView.setVisibility(View.GONE);
            edRedqixian.setText(deadline);
            edRedqixian.setTextColor(Color.parseColor("#333333"));
            edRedprice.setText(money);
            edRedcount.setText(counts);
            edRedFanwei.setText(distance);
            type = "1";
            addWentiLL.setVisibility(View.GONE);
        }else if (typeRedPacket.equals("2")){
            easyRecylerView.setVisibility(View.VISIBLE);
            tvHuidawenti.setTextColor(this.getResources().getColor(R.color.text_blue_00a9fe));
            tvHuidawenti.setBackgroundColor(this.getResources().getColor(R.color.text_blue_edf9ff));
            tvRenyi.setTextColor(this.getResources().getColor(R.color.text_grey_8f8f8f));
            tvRenyi.setBackgroundColor(this.getResources().getColor(R.color.white));
            type = "2";
            edRedqixian.setText(deadline);
            edRedqixian.setTextColor(Color.parseColor("#333333"));
            edRedprice.setText(money);
            edRedcount.setText(counts);
            edRedFanwei.setText(distance);
            setAnswerView();
        }
        edRedprice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps at most two decimals. For "12.345" the dot is at index 2, and 6-1-2=3 is
                // greater than 2, so the text is cut to index 2+3 and becomes "12.34". setText
                // re-enters this watcher, but the shortened text passes the check, so the re-entry
                // stops there.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        edRedprice.setText(s);
                        edRedprice.setSelection(s.length());
                    }
                }
                // A leading zero may only be followed by a dot. "05" is reset to "0", while "0."
                // is left alone.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        edRedprice.setText(s.subSequence(0, 1));
                        edRedprice.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text=s.toString();
                // && binds tighter than ||, so this clears the text when it is exactly "0" or
                // exactly ".".
                if (s.toString().length() == 1 && text.equals("0") || text.equals(".")) {
                    s.clear();
                }

            }
        });
        edRedcount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Caps the count at the whole-number amount that MoneyUtils.getDoubleMoneyInt
                // returns for the amount text; a larger count is replaced by that value and the
                // cursor moves to its end. With no amount entered, the user is asked to enter the
                // amount first.
                if (!edRedprice.getText().toString().equals("")){
                    String moneyInt = MoneyUtils.getDoubleMoneyInt(edRedprice.getText().toString());
                    if (!s.toString().equals("")){
                        if (Integer.parseInt(s.toString())>Integer.parseInt(moneyInt)){
                            edRedcount.setText(moneyInt);
                            edRedcount.setSelection(moneyInt.length());
                        }
                    }
                }else{
                    showToast("请先输入红包金额");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Without an amount, any count typed is cleared at once. With an amount, a lone
                // "0" is cleared, so the count cannot start with zero.
                if (!edRedprice.getText().toString().equals("")){
                    String text=s.toString();
                    if (s.toString().length() == 1) {
                        if (text.equals("0")) {
                            s.clear();
                        }
                    }
                }else{
                    s.clear();
                }

            }
        });
        edRedFanwei.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A lone "0" distance is cleared, so the distance cannot start with zero.
                String text=s.toString();
                if (s.toString().length() == 1) {
                    if (text.equals("0")) {
                        s.clear();
                    }
                }
            }
        });
    }

    private void setAnswerView() {
        // Appends the caller's questions to the adapter. Three rows is the most allowed, so the
        // add button is hidden at that count.
        adapterNew.addData(questionString,answerString,answerTypeString);
        if (adapterNew.getItemCount() == 3){
            addWentiLL.setVisibility(View.GONE);
        }else{
            addWentiLL.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Wires the A/B/C choice images, which act like radio buttons because each one sets answerType
     * and shows only itself as selected. It also wires the panel's cancel and confirm buttons.
     */
    private void packetOnClick() {
        /**
         * 选择A
         */
        iv_xuanze1a.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                answerType = "1";
                iv_xuanze1a.setImageResource(R.mipmap.choice3x);
                iv_xuanze1b.setImageResource(R.mipmap.choice_n3x);
                iv_xuanze1c.setImageResource(R.mipmap.choice_n3x);
            }
        });
        iv_xuanze1b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                answerType = "2";
                iv_xuanze1a.setImageResource(R.mipmap.choice_n3x);
                iv_xuanze1b.setImageResource(R.mipmap.choice3x);
                iv_xuanze1c.setImageResource(R.mipmap.choice_n3x);

            }
        });
        iv_xuanze1c.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                answerType = "3";
                iv_xuanze1a.setImageResource(R.mipmap.choice_n3x);
                iv_xuanze1b.setImageResource(R.mipmap.choice_n3x);
                iv_xuanze1c.setImageResource(R.mipmap.choice3x);

            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing the panel with no rows left falls back to plain mode, as the tv_renyi
                // tab does, so question mode never stays active with zero questions.
                ll_pop_window.setVisibility(View.GONE);
                if (adapterNew.getItemCount() == 0){
                    tvRenyi.setTextColor(SendRedPacketActivityNewNew.this.getResources().getColor(R.color.text_blue_00a9fe));
                    tvRenyi.setBackgroundColor(SendRedPacketActivityNewNew.this.getResources().getColor(R.color.text_blue_edf9ff));
                    tvHuidawenti.setTextColor(SendRedPacketActivityNewNew.this.getResources().getColor(R.color.text_grey_8f8f8f));
                    tvHuidawenti.setBackgroundColor(SendRedPacketActivityNewNew.this.getResources().getColor(R.color.white));
                    easyRecylerView.setVisibility(View.GONE);
                    addWentiLL.setVisibility(View.GONE);
                    type = "1";
                }
            }
        });

        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing happens until getIsInput passes, and the panel stays open with its toast
                // shown.
                if (getIsInput()){
                    ll_pop_window.setVisibility(View.GONE);
                    if (isAdd == true){
                        // Add mode appends to the scratch lists and hands them to adapter.addData.
                        // Edit mode below builds the same answer and flag lists and replaces row
                        // positionAdapter through changeData.
                        questionStringNew.add(ed_wenti1.getText().toString());
                        List<String> answer = new ArrayList<String>();
                        List<String> answerTypeList = new ArrayList<String>();
                        answer.add(ed_daan1a.getText().toString());
                        answer.add(ed_daan1b.getText().toString());
                        answer.add(ed_daan1c.getText().toString());
                        answerStringNew.add(answer);
                        // The flag list uses the same "1"/"0" format that changeQuestion reads
                        // back. Index 0 is A, index 1 is B and index 2 is C.
                        if (answerType.equals("1")) {
                            answerTypeList.add("1");
                            answerTypeList.add("0");
                            answerTypeList.add("0");
                        } else if (answerType.equals("2")) {
                            answerTypeList.add("0");
                            answerTypeList.add("1");
                            answerTypeList.add("0");
                        } else if (answerType.equals("3")) {
                            answerTypeList.add("0");
                            answerTypeList.add("0");
                            answerTypeList.add("1");
                        }
                        answerTypeStringNew.add(answerTypeList);
                        adapterNew.addData(questionStringNew,answerStringNew,answerTypeStringNew);
                    }else{

                        List<String> answer = new ArrayList<String>();
                        List<String> answerTypeList = new ArrayList<String>();
                        answer.add(ed_daan1a.getText().toString());
                        answer.add(ed_daan1b.getText().toString());
                        answer.add(ed_daan1c.getText().toString());
                        if (answerType.equals("1")) {
                            answerTypeList.add("1");
                            answerTypeList.add("0");
                            answerTypeList.add("0");
                        } else if (answerType.equals("2")) {
                            answerTypeList.add("0");
                            answerTypeList.add("1");
                            answerTypeList.add("0");
                        } else if (answerType.equals("3")) {
                            answerTypeList.add("0");
                            answerTypeList.add("0");
                            answerTypeList.add("1");
                        }
                        adapterNew.changeData(positionAdapter,ed_wenti1.getText().toString(), answer,answerTypeList);
                    }
                    // Hides the add button once the third question exists. Edits never change the
                    // row count.
                    if (adapterNew.getItemCount() == 3) {
                        addWentiLL.setVisibility(View.GONE);
                    }
                }
            }
        });

    }

    /**
     * Checks the panel fields in a fixed order: question, then answers A, B and C. Only the first
     * empty field gets a toast. Text made of spaces counts as filled.
     */
    private boolean getIsInput() {

        boolean result = false;
        if (ed_wenti1.getText().toString().equals("")){
            showToast("请输入问题");
        }else if(ed_daan1a.getText().toString().equals("")){
            showToast("请输入问题答案A");
        }else if(ed_daan1b.getText().toString().equals("")){
            showToast("请输入问题答案B");
        }else if(ed_daan1c.getText().toString().equals("")){
            showToast("请输入问题答案C");
        }else{
            result = true;
        }
        return result;
    }

    @OnClick({R.id.tv_allQX, R.id.ed_redqixian, R.id.tv_eleast,R.id.tv_renyi,R.id.tv_huidawenti})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_allQX:
                finish();
                break;
            case R.id.ed_redqixian:
                // The keyboard is hidden before the date popup is shown at the bottom of
                // user_info.
                hideSoft();
                View.OnClickListener itemsOnClick = new View.OnClickListener() {
                    public void onClick(View v) {
                        String monthToday;
                        String dayToday;
                        // Accepts only a date strictly after today by comparing year, then month,
                        // then day as integers. A later year or a later month in the same year is
                        // always accepted. Today's day, or an earlier one in the current month, is
                        // rejected with a toast and the popup stays open.
                        myPopUpWindowChooseDate.getchooseTime();
                        String yearChoosed = myPopUpWindowChooseDate.chooseYear;
                        String monthChoosed = myPopUpWindowChooseDate.chooseMonth;
                        String dayChoosed = myPopUpWindowChooseDate.chooseDay;
                        String yearToday = DateUtil.getYear("" + System.currentTimeMillis());
                        monthToday = DateUtil.getMonth("" + System.currentTimeMillis());
                        dayToday = DateUtil.getDays("" + System.currentTimeMillis());

                        Log.e("=============", "yearChoosed:"+yearChoosed+",,,monthChoosed:"+monthChoosed+",,,dayChoosed:"+dayChoosed+"\n" +
                                ",,,yearToday:"+yearToday+",,,monthToday:"+monthToday+",,,dayToday:"+dayToday);

                        if (Integer.parseInt(yearChoosed) == Integer.parseInt(yearToday)){
                            if (Integer.parseInt(monthChoosed) == Integer.parseInt(monthToday)){
                                if (Integer.parseInt(dayChoosed) <= Integer.parseInt(dayToday)){
                                    showToast("红包截止日期必须大于今天");
                                }else{
                                    // The chosen date is written into the deadline field and its
                                    // text color is changed. Then the popup is dismissed.
                                    edRedqixian.setText(myPopUpWindowChooseDate.getchooseTime());
                                    myPopUpWindowChooseDate.dismiss();
                                    edRedqixian.setTextColor(Color.parseColor("#333333"));
                                    edRedqixian.setText(myPopUpWindowChooseDate.getchooseTime());
                                }
                            }else if (Integer.parseInt(monthChoosed) > Integer.parseInt(monthToday)){
                                edRedqixian.setText(myPopUpWindowChooseDate.getchooseTime());
                                myPopUpWindowChooseDate.dismiss();
                                edRedqixian.setTextColor(Color.parseColor("#333333"));
                                edRedqixian.setText(myPopUpWindowChooseDate.getchooseTime());
                            }else{
                                showToast("红包截止日期必须大于今天");
                            }
                        }else if (Integer.parseInt(yearChoosed) > Integer.parseInt(yearToday)){
                            edRedqixian.setText(myPopUpWindowChooseDate.getchooseTime());
                            myPopUpWindowChooseDate.dismiss();
                            edRedqixian.setTextColor(Color.parseColor("#333333"));
                            edRedqixian.setText(myPopUpWindowChooseDate.getchooseTime());
                        }else{
                            showToast("红包截止日期必须大于今天");
                        }

                    }
                };
                // The picker opens at the current time.
                long birth = System.currentTimeMillis();
                //显示窗口
                myPopUpWindowChooseDate=new MyPopUpWindowChooseDate(this,itemsOnClick,birth);
                myPopUpWindowChooseDate.showAtLocation((View) this.findViewById(R.id.user_info), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);

                break;
            case R.id.tv_eleast:
                // Checks the form in order, and each failure shows its toast and breaks, so only
                // the first problem is reported. The hint text itself counts as "no deadline". The
                // amount-versus-count check compares doubles, so amount "3" with count "5" is
                // rejected because 3.0 < 5.0.
                if (edRedqixian.getText().toString().equals("")||edRedqixian.getText().toString().equals("请选择红包领取截止期限")){
                    showToast("请选择红包领取截止期限");
                    break;
                }else if(edRedprice.getText().toString().equals("")){
                    showToast("请输入红包总金额");
                    break;
                }
                else if (edRedcount.getText().toString().equals("")){
                    showToast("请输入红包数量");
                    break;
                }else if (Double.parseDouble(edRedprice.getText().toString())<Double.parseDouble(edRedcount.getText().toString())){
                    showToast("红包数量不能大于红包金额");
                    break;
                }else if(edRedFanwei.getText().toString().equals("")){
                    showToast("请输入红包可领取距离");
                    break;
                }
                // New lists each time, so a failed earlier attempt leaves no half-filled
                // questions. getInput1, getInput2 and getInput3 append to these in row order.
                questionString = new ArrayList<String>();
                answerString = new ArrayList<List<String>>();
                answerTypeString = new ArrayList<List<String>>();
                // In question mode every question must pass, in row order, or nothing is
                // submitted and the first failure keeps its toast, as in SendRedPacketActivityNew.
                if (type.equals("2")){
                    // The rows are checked only as far as the adapter's item count reaches. With
                    // two rows, getInput3 is never called, and submit runs after the second row
                    // passes.
                    if (getInput1()){
                        Log.e("======","aaaaa1");
                        if (adapterNew.getItemCount() >=2){
                            Log.e("======","aaaaasize2");
                            if (getInput2()){
                                Log.e("======","aaaaasize2ture");
                                if (adapterNew.getItemCount() >= 3){
                                    Log.e("======","aaaaasize3");
                                    if (getInput3()){
                                        Log.e("======","aaaaasize3ture");
                                        submit();
                                    }
                                }else{
                                    submit();
                                }
                            }
                        }else{
                            submit();
                        }
                    }
                }else{
                    submit();
                }
                break;
            case R.id.tv_renyi:
                // Plain mode highlights this tab and hides the list, the add button and the panel.
                // The adapter rows are kept, so switching back to the question tab shows them
                // again.
                tvRenyi.setTextColor(this.getResources().getColor(R.color.text_blue_00a9fe));
                tvRenyi.setBackgroundColor(this.getResources().getColor(R.color.text_blue_edf9ff));
                tvHuidawenti.setTextColor(this.getResources().getColor(R.color.text_grey_8f8f8f));
                tvHuidawenti.setBackgroundColor(this.getResources().getColor(R.color.white));
                easyRecylerView.setVisibility(View.GONE);
                addWentiLL.setVisibility(View.GONE);
                type = "1";
                ll_pop_window.setVisibility(View.GONE);


                break;
            case R.id.tv_huidawenti:

                tvHuidawenti.setTextColor(this.getResources().getColor(R.color.text_blue_00a9fe));
                tvHuidawenti.setBackgroundColor(this.getResources().getColor(R.color.text_blue_edf9ff));
                tvRenyi.setTextColor(this.getResources().getColor(R.color.text_grey_8f8f8f));
                tvRenyi.setBackgroundColor(this.getResources().getColor(R.color.white));
                easyRecylerView.setVisibility(View.VISIBLE);
                type = "2";
                // With no rows, question mode opens the panel in add mode right away with fresh
                // scratch lists. Otherwise the add button is shown only while there are fewer than
                // three rows.
                if (adapterNew.getItemCount() == 0 ){
                    questionStringNew = new ArrayList<String>();
                    answerStringNew = new ArrayList<List<String>>();
                    answerTypeStringNew = new ArrayList<List<String>>();
                    isAdd = true;
                    ll_pop_window.setVisibility(View.VISIBLE);
                    addWentiLL.setVisibility(View.VISIBLE);
                }else{
                    if (adapterNew.getItemCount() == 3){
                        addWentiLL.setVisibility(View.GONE);
                    }else{
                        addWentiLL.setVisibility(View.VISIBLE);
                    }
                }

                break;
        }
    }

    /**
     * Popup created anew on each tap of the deadline field. The listener above reads the chosen
     * year, month and day from it.
     */
    MyPopUpWindowChooseDate myPopUpWindowChooseDate;


    /**
     * isActive() with no arguments reports whether any view is active in the input method. If one
     * is, the keyboard is hidden from the windows of the three numeric fields.
     */
    private void hideSoft() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        boolean isOpen = imm.isActive();
        if (isOpen) {
            imm.hideSoftInputFromWindow(edRedprice.getWindowToken(), 0);
            imm.hideSoftInputFromWindow(edRedcount.getWindowToken(), 0);
            imm.hideSoftInputFromWindow(edRedFanwei.getWindowToken(), 0);
        }
    }

    /**
     * Static, so it holds the last value parsed by getTime across all instances of this activity.
     */
    static long parsedTimeMillis ;

    /**
     * Parses a "yyyy-MM-dd" string with the default time zone and returns its epoch milliseconds
     * as a decimal string. If the text does not parse, the stack trace is printed and null is
     * returned.
     */
    public static String getTime(String timeString) {
        String timeStamp = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date d;
        try {
            d = sdf.parse(timeString);
            parsedTimeMillis = d.getTime();
            timeStamp = String.valueOf(parsedTimeMillis);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timeStamp;
    }

    /**
     * Reads the first attached child of the list, not the adapter's text lists, so it gets what is
     * currently shown in that row. With no child, there are no questions and a toast asks for one.
     * The correct-answer flags still come from the adapter's list at index 0.
     */
    private boolean getInput1() {
        boolean result = false;
        // getChildAt counts only attached row views, so index 0 is the first row on screen.
        View view = easyRecylerView.getChildAt(0);
        if (view == null){
            showToast("请输入问题");
            return result;
        }
        TextView edWenti1 = (TextView) view.findViewById(R.id.ed_wenti1);
        TextView edDaan1a = (TextView) view.findViewById(R.id.ed_daan1a);
        TextView edDaan1b = (TextView) view.findViewById(R.id.ed_daan1b);
        TextView edDaan1c = (TextView) view.findViewById(R.id.ed_daan1c);
        if (edWenti1.getText().toString().equals("")){
            showToast("请输入问题");
        }else if (edDaan1a.getText().toString().equals("")){
            showToast("请输入问题答案A");
        }else if (edDaan1b.getText().toString().equals("")){
            showToast("请输入问题答案B");
        }else if (edDaan1c.getText().toString().equals("")){
            showToast("请输入问题答案C");
        }else {
            // Appends only when all four fields of the row are filled, keeping the three output
            // lists the same length.
            questionString.add(edWenti1.getText().toString());
            List<String> answers = new ArrayList<String>();
            answers.add(edDaan1a.getText().toString());
            answers.add(edDaan1b.getText().toString());
            answers.add(edDaan1c.getText().toString());
            answerString.add(answers);
            answerTypeString.add(adapterNew.getAnswerTypeString().get(0));
            Log.e("=======","aaaaaaquestionString=sieze"+questionString.size());
            result = true;
        }


        return result;
    }
    /**
     * Same checks for the second row, read from child 1 with its flags from adapter index 1. The
     * caller runs it only when the adapter holds at least two rows.
     */
    private boolean getInput2() {
        boolean result = false;
        View view = easyRecylerView.getChildAt(1);
        TextView edWenti2 = (TextView) view.findViewById(R.id.ed_wenti1);
        TextView edDaan2a = (TextView) view.findViewById(R.id.ed_daan1a);
        TextView edDaan2b = (TextView) view.findViewById(R.id.ed_daan1b);
        TextView edDaan2c = (TextView) view.findViewById(R.id.ed_daan1c);
        if (edWenti2.getText().toString().equals("")){
            showToast("请输入问题");
        }else if (edDaan2a.getText().toString().equals("")){
            showToast("请输入问题答案A");
        }else if (edDaan2b.getText().toString().equals("")){
            showToast("请输入问题答案B");
        }else if (edDaan2c.getText().toString().equals("")){
            showToast("请输入问题答案C");
        }else {
            questionString.add(edWenti2.getText().toString());
            List<String> answers = new ArrayList<String>();
            answers.add(edDaan2a.getText().toString());
            answers.add(edDaan2b.getText().toString());
            answers.add(edDaan2c.getText().toString());
            answerString.add(answers);
            answerTypeString.add(adapterNew.getAnswerTypeString().get(1));
            Log.e("=======","aaaaaaquestionString2222=sieze"+questionString.size());
            result = true;
        }
        return result;
    }
    /**
     * Same checks for the third row, read from child 2 with its flags from adapter index 2. The
     * caller runs it only when the adapter holds three rows.
     */
    private boolean getInput3() {
        boolean result = false;
        View view = easyRecylerView.getChildAt(2);
        TextView edWenti3 = (TextView) view.findViewById(R.id.ed_wenti1);
        TextView edDaan3a = (TextView) view.findViewById(R.id.ed_daan1a);
        TextView edDaan3b = (TextView) view.findViewById(R.id.ed_daan1b);
        TextView edDaan3c = (TextView) view.findViewById(R.id.ed_daan1c);
        if (edWenti3.getText().toString().equals("")){
            showToast("请输入问题");
        }else if (edDaan3a.getText().toString().equals("")){
            showToast("请输入问题答案A");
        }else if (edDaan3b.getText().toString().equals("")){
            showToast("请输入问题答案B");
        }else if (edDaan3c.getText().toString().equals("")){
            showToast("请输入问题答案C");
        }else {
            questionString.add(edWenti3.getText().toString());
            List<String> answers = new ArrayList<String>();
            answers.add(edDaan3a.getText().toString());
            answers.add(edDaan3b.getText().toString());
            answers.add(edDaan3c.getText().toString());
            answerString.add(answers);
            answerTypeString.add(adapterNew.getAnswerTypeString().get(2));
            Log.e("=======","aaaaaaquestionString333333=sieze"+questionString.size());
            result = true;
        }
        return result;
    }
    /**
     * Returns every form value as a string under the same keys that initVariables reads, so the
     * caller can reopen this screen with them.
     */
    private void submit(){

        Intent intent = new Intent();
        intent.putExtra("typeRedPacket",type);
        intent.putExtra("deadline",edRedqixian.getText().toString());
        intent.putExtra("money",edRedprice.getText().toString());
        intent.putExtra("counts",edRedcount.getText().toString());
        intent.putExtra("distance",edRedFanwei.getText().toString());

        Log.e("===========","aaaaaaa问题size:"+questionString.size());
        // The question lists are attached only in question mode. In plain mode the result carries
        // no question extras.
        if (type.equals("2")){
            Bundle bundle=new Bundle();

            bundle.putSerializable("questionString", (Serializable) questionString);
            bundle.putSerializable("answerString",(Serializable)answerString);
            bundle.putSerializable("answerTypeString",(Serializable)answerTypeString);

            intent.putExtras(bundle);
        }
        setResult(RESULT_OK,intent);
        finish();
    }

}
