/*
 * Collects the settings for a red packet: a claim deadline, a total amount, a count, a claim
 * distance and, optionally, up to three questions with three answers each, one of them marked
 * correct. initVariables reads earlier values from the launching intent, initViews binds the
 * views, refills the form from those values and attaches input filters, and onClick handles every
 * tap. On confirm, the fields are checked in order, the question panels are copied into three
 * parallel lists, and submit hands everything back to the caller through setResult. The values go
 * back under the same extra keys that initVariables reads, so launching the screen again with them
 * rebuilds the same form.
 */
package com.obveren.muqian.views.activitys.release;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obveren.muqian.R;
import com.obveren.muqian.domain.QuestionBean;
import com.obveren.muqian.domain.params.SendRedPacketParams;
import com.obveren.muqian.domain.result.SendRedPacketNoQResult;
import com.obveren.muqian.domain.result.SendRedPacketResult;
import com.obveren.muqian.reposition.MeReposition;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.tool.DateUtil;
import com.obveren.myutils.tool.choosebirthday.MyPopUpWindowChooseDate;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SendRedPacketActivity extends CustomBaseActivity {

    private int questionNum = 1;
    @BindView(R.id.ed_redprice)
    EditText edRedprice;
    @BindView(R.id.ed_redcount)
    EditText edRedcount;
    @BindView(R.id.ed_red_fanwei)
    EditText edRedFanwei;
    @BindView(R.id.ed_wenti1)
    EditText edWenti1;
    @BindView(R.id.ed_daan1a)
    EditText edDaan1a;
    @BindView(R.id.ed_daan1b)
    EditText edDaan1b;
    @BindView(R.id.ed_daan1c)
    EditText edDaan1c;
    @BindView(R.id.ed_daan2a)
    EditText edDaan2a;
    @BindView(R.id.ed_daan2b)
    EditText edDaan2b;
    @BindView(R.id.ed_daan2c)
    EditText edDaan2c;
    @BindView(R.id.ed_daan3a)
    EditText edDaan3a;
    @BindView(R.id.ed_daan3b)
    EditText edDaan3b;
    @BindView(R.id.ed_daan3c)
    EditText edDaan3c;
    @BindView(R.id.ed_wenti2)
    EditText edWenti2;
    @BindView(R.id.ed_wenti3)
    EditText edWenti3;
    @BindView(R.id.pop_wenti1)
    LinearLayout popWenti1;
    @BindView(R.id.pop_wenti2)
    LinearLayout popWenti2;
    @BindView(R.id.pop_wenti3)
    LinearLayout popWenti3;
    @BindView(R.id.add_wenti)
    LinearLayout addWentiLL;
    @BindView(R.id.tv_renyi)
    TextView  tvRenyi;
    @BindView(R.id.tv_huidawenti)
    TextView tvHuidawenti;
    @BindView(R.id.pop_wenti)
    LinearLayout popWenti;

    List<Integer> dalistA = new ArrayList<>();
    List<Integer> dalistB = new ArrayList<>();
    List<Integer> dalistC = new ArrayList<>();
    /**
     * Current mode: "1" sends no questions and "2" sends the question lists. It decides whether
     * confirming checks the question panels and whether submit adds the question bundle.
     */
    private String type = "1";

    List<QuestionBean> questionList1 =new ArrayList<>();
    List<QuestionBean> questionList2 =new ArrayList<>();
    List<QuestionBean> questionList3 =new ArrayList<>();
    /**
     * Which answer of question 1 is marked correct, by position: "1" for A, "2" for B, "3" for C.
     * It starts at "1", so A counts as correct if the user never taps a choice icon. The same
     * holds for the two fields below, for questions 2 and 3.
     */
    private String question1Type="1";
    private String question2Type="1";
    private String question3Type="1";
    /**
     * Set from the launching intent. "0" leaves the form blank, "1" refills the plain fields, and
     * "2" also refills and shows the question panels; any other value leaves the views as the
     * layout defines them.
     */
    private String typeRedPacket="0";
    /**
     * Raw strings from the intent. They are copied into the form only when typeRedPacket is "1" or
     * "2".
     */
    private String deadline = "";
    private String money = "";
    private String counts = "";
    private String distance = "";
    private int redcount = 1;

    /**
     * Parallel lists in which index i is question i. answerString.get(i) holds answers A, B and C,
     * and answerTypeString.get(i) holds three "0"/"1" flags, where "1" marks the correct answer.
     * They first come from the intent, and each confirm attempt replaces them.
     */
    List<String> questionString;
    List<List<String>> answerString;
    List<List<String>> answerTypeString;


    @BindView(R.id.iv_xuanze1a)
    ImageView ivXuanze1a;
    @BindView(R.id.iv_xuanze1b)
    ImageView ivXuanze1b;
    @BindView(R.id.iv_xuanze1c)
    ImageView ivXuanze1c;
    @BindView(R.id.iv_xuanze2a)
    ImageView ivXuanze2a;
    @BindView(R.id.iv_xuanze2b)
    ImageView ivXuanze2b;
    @BindView(R.id.iv_xuanze2c)
    ImageView ivXuanze2c;
    @BindView(R.id.iv_xuanze3a)
    ImageView ivXuanze3a;
    @BindView(R.id.iv_xuanze3b)
    ImageView ivXuanze3b;
    @BindView(R.id.iv_xuanze3c)
    ImageView ivXuanze3c;

    /**
     * A TextView rather than an input. Its text is the only record of the chosen deadline, and
     * confirm treats the prompt string as unset.
     */
    @BindView(R.id.ed_redqixian)
    TextView edRedqixian;

    /**
     * A new popup is created on each tap of the deadline field. The listener built in onClick
     * reads its chosen date from this field.
     */
    MyPopUpWindowChooseDate myPopUpWindowChooseDate;
    private List<Integer> countlist= new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_send_red_packet;
    }

    @Override
    public void initVariables() {
        // Must run before initViews, because initViews branches on typeRedPacket. The launching
        // intent is expected to carry the "typeRedPacket" extra.
        Intent intent = getIntent();
        countlist.add(1);
        typeRedPacket=intent.getStringExtra("typeRedPacket");

        deadline = intent.getStringExtra("deadline");
        money = intent.getStringExtra("money");
        counts = intent.getStringExtra("counts");
        distance = intent.getStringExtra("distance");
        Bundle bundle = intent.getExtras();

        // These casts are unchecked. The lists are present only when an earlier result was sent in
        // mode "2", and setAnswerView reads them only on that branch.
        questionString= (List<String>) bundle.getSerializable("questionString");
        answerString= (List<List<String>>) bundle.getSerializable("answerString");
        answerTypeString= (List<List<String>>) bundle.getSerializable("answerTypeString");

    }


    @Override
    public void initViews() {
        // Binds the annotated fields. No view field can be used before this call.
        ButterKnife.bind(this);
        // Restores the form according to how the earlier result was sent. Every branch also sets
        // the mode, so the tab highlight and the type field agree.
        if (typeRedPacket.equals("0")){
            popWenti.setVisibility(View.GONE);
            type="1";
        }else if(typeRedPacket.equals("1")){
            popWenti.setVisibility(View.GONE);
            edRedqixian.setText(deadline);
            // Uses the same text colour that the date popup applies once it accepts a date.
            edRedqixian.setTextColor(Color.parseColor("#333333"));
            edRedprice.setText(money);
            edRedcount.setText(counts);
            edRedFanwei.setText(distance);
            type="1";
        }else if(typeRedPacket.equals("2")){
            popWenti.setVisibility(View.VISIBLE);
            tvHuidawenti.setTextColor(getResources().getColor(R.color.text_blue_00a9fe));
            tvHuidawenti.setBackgroundColor(getResources().getColor(R.color.text_blue_edf9ff));
            tvRenyi.setTextColor(getResources().getColor(R.color.text_grey_8f8f8f));
            tvRenyi.setBackgroundColor(getResources().getColor(R.color.white));
            type = "2";
            edRedqixian.setText(deadline);
            edRedqixian.setTextColor(Color.parseColor("#333333"));
            edRedprice.setText(money);
            edRedcount.setText(counts);
            edRedFanwei.setText(distance);
            // Refills the question panels from the lists that initVariables read.
            setAnswerView();
        }

        edRedprice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // at most two decimal places
                if (s.toString().contains(".")) {
                    // Keeps at most two digits after the point. For "12.345", the point is at
                    // index 2 and 6-1-2=3 digits follow, so the text is cut to subSequence(0,5) =
                    // "12.34".
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        // setText triggers this watcher again. It stops there because the
                        // shortened text passes both checks. The cursor is moved to the end, since
                        // setText would otherwise reset it.
                        edRedprice.setText(s);
                        edRedprice.setSelection(s.length());
                    }
                }
                // no leading zero unless followed by a decimal point
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    // Looks at the second character: "05" is cut back to "0", while "0.5" is kept.
                    if (!s.toString().substring(1,2).equals(".")) {
                        edRedprice.setText(s.subSequence(0, 1));
                        edRedprice.setSelection(1);
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                // && binds tighter than ||, but "." can only match a one-character text, so the
                // rule is simply that a field holding only "0" or "." is cleared.
                if (s.toString().length() == 1 && text.equals("0") || text.equals(".")) {
                    s.clear();
                }
            }
        });
        edRedcount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Caps the count at 100. "101" has more than two characters and parses above 100,
                // so it is replaced by "100", while "99" is left alone. A two-digit value can
                // never exceed 100.
                if (s.toString().length() > 2 && Integer.parseInt(s.toString()) > 100) {
                    s = "100";
                    edRedcount.setText(s);
                    edRedcount.setSelection(s.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                // A count made of a single "0" is cleared. This stops a zero count and a leading
                // zero, while "10" and longer values pass.
                if (s.toString().length() == 1 && text.equals("0")) {
                    s.clear();
                }
            }
        });
        edRedFanwei.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                // The distance watcher applies only this rule: a lone "0" is cleared.
                if (s.toString().length() == 1 && text.equals("0")) {
                    s.clear();
                }
            }
        });

    }

    /**
     * Fills one, two or three question panels from the lists that were passed in, according to how
     * many questions there are. Each inner list must hold at least three entries. For every
     * answer, a "1" flag shows the selected icon and sets the question's type to that answer's
     * position, and a "0" flag shows the unselected icon. If several flags were "1", the last one
     * wins. An empty question list fills nothing.
     */
    private void setAnswerView() {
        if (questionString.size()==1){
            edWenti1.setText(questionString.get(0));
            edDaan1a.setText(answerString.get(0).get(0));
            edDaan1b.setText(answerString.get(0).get(1));
            edDaan1c.setText(answerString.get(0).get(2));

            if (answerTypeString.get(0).get(0).equals("1")){
                ivXuanze1a.setImageResource(R.mipmap.choice3x);
                question1Type="1";
            }else if(answerTypeString.get(0).get(0).equals("0")){
                ivXuanze1a.setImageResource(R.mipmap.choice_n3x);
            }
            if (answerTypeString.get(0).get(1).equals("1")){
                ivXuanze1b.setImageResource(R.mipmap.choice3x);
                question1Type="2";
            }else if(answerTypeString.get(0).get(1).equals("0")){
                ivXuanze1b.setImageResource(R.mipmap.choice_n3x);
            }
            if (answerTypeString.get(0).get(2).equals("1")){
                ivXuanze1c.setImageResource(R.mipmap.choice3x);
                question1Type="3";
            }else if(answerTypeString.get(0).get(2).equals("0")){
                ivXuanze1c.setImageResource(R.mipmap.choice_n3x);
            }
            popWenti1.setVisibility(View.VISIBLE);
        }else if(questionString.size()==2){
            edWenti1.setText(questionString.get(0));
            edDaan1a.setText(answerString.get(0).get(0));
            edDaan1b.setText(answerString.get(0).get(1));
            edDaan1c.setText(answerString.get(0).get(2));

            if (answerTypeString.get(0).get(0).equals("1")){
                ivXuanze1a.setImageResource(R.mipmap.choice3x);
                question1Type="1";
            }else if(answerTypeString.get(0).get(0).equals("0")){
                ivXuanze1a.setImageResource(R.mipmap.choice_n3x);
            }
            if (answerTypeString.get(0).get(1).equals("1")){
                ivXuanze1b.setImageResource(R.mipmap.choice3x);
                question1Type="2";
            }else if(answerTypeString.get(0).get(1).equals("0")){
                ivXuanze1b.setImageResource(R.mipmap.choice_n3x);
            }
            if (answerTypeString.get(0).get(2).equals("1")){
                ivXuanze1c.setImageResource(R.mipmap.choice3x);
                question1Type="3";
            }else if(answerTypeString.get(0).get(2).equals("0")){
                ivXuanze1c.setImageResource(R.mipmap.choice_n3x);
            }
            popWenti1.setVisibility(View.VISIBLE);
            edWenti2.setText(questionString.get(1));
            edDaan2a.setText(answerString.get(1).get(0));
            edDaan2b.setText(answerString.get(1).get(1));
            edDaan2c.setText(answerString.get(1).get(2));

            if (answerTypeString.get(1).get(0).equals("1")){
                ivXuanze2a.setImageResource(R.mipmap.choice3x);
                question2Type="1";
            }else if(answerTypeString.get(1).get(0).equals("0")){
                ivXuanze2a.setImageResource(R.mipmap.choice_n3x);
            }
            if (answerTypeString.get(1).get(1).equals("1")){
                ivXuanze2b.setImageResource(R.mipmap.choice3x);
                question2Type="2";
            }else if(answerTypeString.get(1).get(1).equals("0")){
                ivXuanze2b.setImageResource(R.mipmap.choice_n3x);
            }
            if (answerTypeString.get(1).get(2).equals("1")){
                ivXuanze2c.setImageResource(R.mipmap.choice3x);
                question2Type="3";
            }else if(answerTypeString.get(1).get(2).equals("0")){
                ivXuanze2c.setImageResource(R.mipmap.choice_n3x);
            }
            popWenti2.setVisibility(View.VISIBLE);
        }else if(questionString.size()==3){
            edWenti1.setText(questionString.get(0));
            edDaan1a.setText(answerString.get(0).get(0));
            edDaan1b.setText(answerString.get(0).get(1));
            edDaan1c.setText(answerString.get(0).get(2));

            if (answerTypeString.get(0).get(0).equals("1")){
                ivXuanze1a.setImageResource(R.mipmap.choice3x);
                question1Type="1";
            }else if(answerTypeString.get(0).get(0).equals("0")){
                ivXuanze1a.setImageResource(R.mipmap.choice_n3x);
            }
            if (answerTypeString.get(0).get(1).equals("1")){
                ivXuanze1b.setImageResource(R.mipmap.choice3x);
                question1Type="2";
            }else if(answerTypeString.get(0).get(1).equals("0")){
                ivXuanze1b.setImageResource(R.mipmap.choice_n3x);
            }
            if (answerTypeString.get(0).get(2).equals("1")){
                ivXuanze1c.setImageResource(R.mipmap.choice3x);
                question1Type="3";
            }else if(answerTypeString.get(0).get(2).equals("0")){
                ivXuanze1c.setImageResource(R.mipmap.choice_n3x);
            }
            popWenti1.setVisibility(View.VISIBLE);
            edWenti2.setText(questionString.get(1));
            edDaan2a.setText(answerString.get(1).get(0));
            edDaan2b.setText(answerString.get(1).get(1));
            edDaan2c.setText(answerString.get(1).get(2));

            if (answerTypeString.get(1).get(0).equals("1")){
                ivXuanze2a.setImageResource(R.mipmap.choice3x);
                question2Type="1";
            }else if(answerTypeString.get(1).get(0).equals("0")){
                ivXuanze2a.setImageResource(R.mipmap.choice_n3x);
            }
            if (answerTypeString.get(1).get(1).equals("1")){
                ivXuanze2b.setImageResource(R.mipmap.choice3x);
                question2Type="2";
            }else if(answerTypeString.get(1).get(1).equals("0")){
                ivXuanze2b.setImageResource(R.mipmap.choice_n3x);
            }
            if (answerTypeString.get(1).get(2).equals("1")){
                ivXuanze2c.setImageResource(R.mipmap.choice3x);
                question2Type="3";
            }else if(answerTypeString.get(1).get(2).equals("0")){
                ivXuanze2c.setImageResource(R.mipmap.choice_n3x);
            }
            popWenti2.setVisibility(View.VISIBLE);
            edWenti3.setText(questionString.get(2));
            edDaan3a.setText(answerString.get(2).get(0));
            edDaan3b.setText(answerString.get(2).get(1));
            edDaan3c.setText(answerString.get(2).get(2));

            if (answerTypeString.get(2).get(0).equals("1")){
                ivXuanze3a.setImageResource(R.mipmap.choice3x);
                question3Type="1";
            }else if(answerTypeString.get(2).get(0).equals("0")){
                ivXuanze3a.setImageResource(R.mipmap.choice_n3x);
            }
            if (answerTypeString.get(2).get(1).equals("1")){
                ivXuanze3b.setImageResource(R.mipmap.choice3x);
                question3Type="2";
            }else if(answerTypeString.get(2).get(1).equals("0")){
                ivXuanze3b.setImageResource(R.mipmap.choice_n3x);
            }
            if (answerTypeString.get(2).get(2).equals("1")){
                ivXuanze3c.setImageResource(R.mipmap.choice3x);
                question3Type="3";
            }else if(answerTypeString.get(2).get(2).equals("0")){
                ivXuanze3c.setImageResource(R.mipmap.choice_n3x);
            }

            popWenti3.setVisibility(View.VISIBLE);
            // Hides the add button, which matches what getPacketInput2 does once a third panel
            // appears.
            addWentiLL.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.tv_allQX,R.id.tv_eleast,R.id.ed_redqixian,R.id.tv_renyi, R.id.tv_huidawenti,R.id.add_wenti,R.id.iv_xuanze1a,
            R.id.iv_xuanze1b,R.id.iv_xuanze1c,R.id.iv_xuanze2a,R.id.iv_xuanze2b,R.id.iv_xuanze2c,R.id.iv_xuanze3a,R.id.iv_xuanze3b,
            R.id.iv_xuanze3c})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_allQX:
                // Closes the screen without setResult, so under Android's default the caller
                // receives RESULT_CANCELED and no data.
                finish();
                break;
            case R.id.tv_eleast:
                // Checks fields in order and shows a toast only for the first missing one. The
                // deadline also counts as missing while it still shows the prompt text.
                if (edRedqixian.getText().toString().equals("")||edRedqixian.getText().toString().equals("请选择红包领取截止期限")){
                    showToast("请选择红包领取截止期限");
                }else if (edRedprice.getText().toString().equals("")){
                    showToast("请输入红包总金额");
                }else if (edRedcount.getText().toString().equals("")){
                    showToast("请输入红包数量");
                }else if (edRedFanwei.getText().toString().equals("")){
                    showToast("请输入红包可领取距离");
                }else{
                    // Fresh lists for each attempt. Without this, retrying after a failed question
                    // check would append the earlier questions a second time.
                    questionString = new ArrayList<>();
                    answerString = new ArrayList<>();
                    answerTypeString = new ArrayList<>();

                    // In question mode, every shown question must be complete before anything is
                    // returned. If one is not, its getInput has already shown the toast naming the
                    // first empty field.
                    if (type.equals("2")){
                        if (getInput1()){
                            if (popWenti2.getVisibility()==View.VISIBLE){
                                if (getInput2()){
                                    if (popWenti3.getVisibility()==View.VISIBLE){
                                        if (getInput3()){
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
                    }else {
                        // Mode "1" returns only the plain fields and no question lists.
                        submit();
                    }
                }

                break;
            case R.id.ed_redqixian:
                // Runs when the popup's confirm is tapped. The chosen date is checked against
                // today before it is accepted.
                View.OnClickListener listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getTime parses a "yyyy-MM-dd" string to midnight local time, so both
                        // sides of the comparison below are whole-day epoch millis.
                        String at = getTime(myPopUpWindowChooseDate.getchooseTime());
                        Long chosenMillis = Long.parseLong(at);

                        long nowTime = System.currentTimeMillis();
                        String newsTime2 = getTime(DateUtil.formatNewsData(nowTime));

                        // the chosen deadline must be later than today
                        if (chosenMillis <= Long.parseLong(newsTime2)){
                            // A deadline on today's date compares equal and is rejected here, and
                            // any later day is accepted. The popup stays open after a rejection,
                            // because dismiss is called only on the accepted branch.
                            showToast("红包截止日期必须大于今天");
                        }else{
                            edRedqixian.setText(myPopUpWindowChooseDate.getchooseTime());
                            myPopUpWindowChooseDate.dismiss();
                            edRedqixian.setTextColor(Color.parseColor("#333333"));
                            edRedqixian.setText(myPopUpWindowChooseDate.getchooseTime());
                        }
                    }

                };
                // Passes the current time to the popup.
                long birth = System.currentTimeMillis();

                myPopUpWindowChooseDate = new MyPopUpWindowChooseDate(this, listener, birth);
                // Shows the popup at the bottom centre, anchored to the view with id user_info.
                myPopUpWindowChooseDate.showAtLocation((View) findViewById(R.id.user_info), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

                break;
            case R.id.tv_renyi:
                // Switches to mode "1". The highlight colours move to this tab and the question
                // area is hidden. Filled question panels keep their text.
                tvRenyi.setTextColor(getResources().getColor(R.color.text_blue_00a9fe));
                tvRenyi.setBackgroundColor(getResources().getColor(R.color.text_blue_edf9ff));
                tvHuidawenti.setTextColor(getResources().getColor(R.color.text_grey_8f8f8f));
                tvHuidawenti.setBackgroundColor(getResources().getColor(R.color.white));
                popWenti.setVisibility(View.GONE);
                type = "1";
                break;
            case R.id.tv_huidawenti:
                // Switches to mode "2". This mirrors the tab above and shows the question area.
                tvHuidawenti.setTextColor(getResources().getColor(R.color.text_blue_00a9fe));
                tvHuidawenti.setBackgroundColor(getResources().getColor(R.color.text_blue_edf9ff));
                tvRenyi.setTextColor(getResources().getColor(R.color.text_grey_8f8f8f));
                tvRenyi.setBackgroundColor(getResources().getColor(R.color.white));
                popWenti.setVisibility(View.VISIBLE);
                type = "2";
                break;
            case R.id.add_wenti:
                // Opens the next question panel only if the last visible one is complete. If panel
                // 2 is hidden, question 1 is checked and panel 2 shown; otherwise question 2 is
                // checked, panel 3 shown and the add button hidden.
                redcount = redcount+1;
                countlist.add(redcount);
                if (popWenti2.getVisibility()==View.GONE){
                    getPacketInput1();
                }else if(popWenti2.getVisibility()==View.VISIBLE){
                    getPacketInput2();
                }
                break;
            case R.id.iv_xuanze1a:
                // The icons act as radio buttons: the tapped answer gets the selected icon, the
                // other two get the unselected one, and the question's type records the position.
                // The cases for questions 2 and 3 below work the same way.
                ivXuanze1a.setImageResource(R.mipmap.choice3x);
                ivXuanze1b.setImageResource(R.mipmap.choice_n3x);
                ivXuanze1c.setImageResource(R.mipmap.choice_n3x);
                question1Type = "1";
                break;
            case R.id.iv_xuanze1b:
                ivXuanze1a.setImageResource(R.mipmap.choice_n3x);
                ivXuanze1b.setImageResource(R.mipmap.choice3x);
                ivXuanze1c.setImageResource(R.mipmap.choice_n3x);
                question1Type = "2";
                break;
            case R.id.iv_xuanze1c:
                ivXuanze1a.setImageResource(R.mipmap.choice_n3x);
                ivXuanze1b.setImageResource(R.mipmap.choice_n3x);
                ivXuanze1c.setImageResource(R.mipmap.choice3x);
                question1Type = "3";
                break;
            case R.id.iv_xuanze2a:
                ivXuanze2a.setImageResource(R.mipmap.choice3x);
                ivXuanze2b.setImageResource(R.mipmap.choice_n3x);
                ivXuanze2c.setImageResource(R.mipmap.choice_n3x);
                question2Type = "1";
                break;
            case R.id.iv_xuanze2b:
                ivXuanze2a.setImageResource(R.mipmap.choice_n3x);
                ivXuanze2b.setImageResource(R.mipmap.choice3x);
                ivXuanze2c.setImageResource(R.mipmap.choice_n3x);
                question2Type = "2";
                break;
            case R.id.iv_xuanze2c:
                ivXuanze2a.setImageResource(R.mipmap.choice_n3x);
                ivXuanze2b.setImageResource(R.mipmap.choice_n3x);
                ivXuanze2c.setImageResource(R.mipmap.choice3x);
                question2Type = "3";
                break;
            case R.id.iv_xuanze3a:
                ivXuanze3a.setImageResource(R.mipmap.choice3x);
                ivXuanze3b.setImageResource(R.mipmap.choice_n3x);
                ivXuanze3c.setImageResource(R.mipmap.choice_n3x);
                question3Type = "1";
                break;
            case R.id.iv_xuanze3b:
                ivXuanze3a.setImageResource(R.mipmap.choice_n3x);
                ivXuanze3b.setImageResource(R.mipmap.choice3x);
                ivXuanze3c.setImageResource(R.mipmap.choice_n3x);
                question3Type = "2";
                break;
            case R.id.iv_xuanze3c:
                ivXuanze3a.setImageResource(R.mipmap.choice_n3x);
                ivXuanze3b.setImageResource(R.mipmap.choice_n3x);
                ivXuanze3c.setImageResource(R.mipmap.choice3x);
                question3Type = "3";
                break;
            default:
                break;
        }
    }

    /**
     * Static, so all instances share it. It holds the millis from the most recent successful
     * getTime call.
     */
    static long parsedTimeMillis;

    /**
     * Parses a "yyyy-MM-dd" date with the default time zone to epoch millis at that day's midnight
     * and returns them as a decimal string. If parsing fails, it prints the stack trace, returns
     * null and leaves parsedTimeMillis unchanged.
     */
    public static String getTime(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String re_str = null;
        try {
            Date d = sdf.parse(time);
            parsedTimeMillis = d.getTime();

            re_str = String.valueOf(parsedTimeMillis);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return re_str;
    }

    private void getInput() {
        if (edRedqixian.getText().toString().equals("")){
            showToast("请选择红包领取截止期限");
        }else if(edRedprice.getText().toString().equals("")){
            showToast("请输入红包总金额");
        }else if(edRedcount.getText().toString().equals("")){
            showToast("请输入红包数量");
        }else if(edRedFanwei.getText().toString().equals("")){
            showToast("请输入红包可领取距离");
        }else{

            if (type.equals("2")){
                getPacketInput1();
            }
            getPacketInput3();

            SendRedPacketParams params = new SendRedPacketParams();

            params.set_t(getToken());
            params.setDeadline(parsedTimeMillis / 1000 + "");

            params.setMoney(edRedprice.getText().toString() + "000");
            params.setCounts(edRedcount.getText().toString());
            params.setDistance(edRedFanwei.getText().toString());
            params.setType(type);

            if (type.equals("2")) {
                params.setQues(questionString);
                params.setAns(answerString);
                params.setReal(answerTypeString);
            }

            MeReposition reposition = RetrofitManger.initRetrofit().create(MeReposition.class);
            if (type.equals("2")) {
                reposition.createRedPacket(params).enqueue(new Callback<SendRedPacketResult>() {
                    @Override
                    public void onResponse(Call<SendRedPacketResult> call, Response<SendRedPacketResult> response) {
                        SendRedPacketResult body = response.body();
                        if (body.getFlag() == 0) {
                            showToast("创建红包成功");
                            finish();
                        } else {
                            showToast(body.getMsg());
                            questionString.clear();
                            answerString.clear();
                            answerTypeString.clear();
                        }
                    }

                    @Override
                    public void onFailure(Call<SendRedPacketResult> call, Throwable t) {

                    }
                });
            } else if (type.equals("1")) {
                reposition.createRedPacketNoQ(params).enqueue(new Callback<SendRedPacketNoQResult>() {
                    @Override
                    public void onResponse(Call<SendRedPacketNoQResult> call, Response<SendRedPacketNoQResult> response) {
                        SendRedPacketNoQResult body = response.body();
                        if (body.getFlag() == 0) {
                            showToast("创建红包成功");
                            finish();
                        } else {
                            showToast(body.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Call<SendRedPacketNoQResult> call, Throwable t) {

                    }
                });
            }
        }
    }

    /**
     * Checks the first question and, if complete, shows the second one.
     */
    private void getPacketInput1() {
        if (edWenti1.getText().toString().equals("")){
            showToast("请输入问题");
        }else if(edDaan1a.getText().toString().equals("")){
            showToast("请输入问题答案A");
        }else if(edDaan1b.getText().toString().equals("")){
            showToast("请输入问题答案B");
        }else if(edDaan1c.getText().toString().equals("")){
            showToast("请输入问题答案C");
        }else{
            popWenti2.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Checks question 2 in the order question, then answers A, B and C. If it is complete, it
     * shows panel 3 and hides the add button, so no more than three panels can be opened.
     */
    private void getPacketInput2() {
        if (edWenti2.getText().toString().equals("")){
            showToast("请输入问题");
        }else if(edDaan2a.getText().toString().equals("")){
            showToast("请输入问题答案A");
        }else if(edDaan2b.getText().toString().equals("")){
            showToast("请输入问题答案B");
        }else if(edDaan2c.getText().toString().equals("")){
            showToast("请输入问题答案C");
        }else{
            popWenti3.setVisibility(View.VISIBLE);
            addWentiLL.setVisibility(View.GONE);
        }
    }
    private void getPacketInput3() {
        if (edWenti2.getText().toString().equals("")){
            showToast("请输入问题");
        }else if(edDaan2a.getText().toString().equals("")){
            showToast("请输入问题答案A");
        }else if(edDaan2b.getText().toString().equals("")){
            showToast("请输入问题答案B");
        }else if(edDaan2c.getText().toString().equals("")){
            showToast("请输入问题答案C");
        }

    }

    /**
     * Checks question 1 in the same field order. On the first empty field it shows a toast and
     * returns false without appending anything. Otherwise it appends the question, its three
     * answers and its correct-answer flags to the shared lists and returns true.
     */
    private boolean getInput1() {
        if (edWenti1.getText().toString().equals("")){
            showToast("请输入问题");
            return false;
        }else if(edDaan1a.getText().toString().equals("")){
            showToast("请输入问题答案A");
            return false;
        }else if(edDaan1b.getText().toString().equals("")){
            showToast("请输入问题答案B");
            return false;
        }else if(edDaan1c.getText().toString().equals("")){
            showToast("请输入问题答案C");
            return false;
        }else{
            questionString.add(edWenti1.getText().toString());
            List<String> daanlist2 = new ArrayList<>();
            daanlist2.add(edDaan1a.getText().toString());
            daanlist2.add(edDaan1b.getText().toString());
            daanlist2.add(edDaan1c.getText().toString());
            answerString.add(daanlist2);
            List<String> daanTypelist = new ArrayList<>();
            // Turns the chosen position into one flag per answer. For example, question1Type "2"
            // gives ["0","1","0"].
            if (question1Type.equals("1")){
                daanTypelist.add("1");
                daanTypelist.add("0");
                daanTypelist.add("0");
            }else if(question1Type.equals("2")){
                daanTypelist.add("0");
                daanTypelist.add("1");
                daanTypelist.add("0");
            }else if(question1Type.equals("3")){
                daanTypelist.add("0");
                daanTypelist.add("0");
                daanTypelist.add("1");
            }
            // All three lists grow by exactly one entry together, so index 0 describes question 1
            // in each of them.
            answerTypeString.add(daanTypelist);
            return true;
        }
    }

    /**
     * Same as getInput1, for panel 2. It is called only after getInput1 has succeeded and only
     * when panel 2 is visible, so its entries land at index 1.
     */
    private boolean getInput2() {
        if (edWenti2.getText().toString().equals("")){
            showToast("请输入问题");
            return false;
        }else if(edDaan2a.getText().toString().equals("")){
            showToast("请输入问题答案A");
            return false;
        }else if(edDaan2b.getText().toString().equals("")){
            showToast("请输入问题答案B");
            return false;
        }else if(edDaan2c.getText().toString().equals("")){
            showToast("请输入问题答案C");
            return false;
        }else{
            questionString.add(edWenti2.getText().toString());
            List<String> daanlist2 = new ArrayList<>();
            daanlist2.add(edDaan2a.getText().toString());
            daanlist2.add(edDaan2b.getText().toString());
            daanlist2.add(edDaan2c.getText().toString());
            answerString.add(daanlist2);
            List<String> daanTypelist = new ArrayList<>();
            if (question2Type.equals("1")){
                daanTypelist.add("1");
                daanTypelist.add("0");
                daanTypelist.add("0");
            }else if(question2Type.equals("2")){
                daanTypelist.add("0");
                daanTypelist.add("1");
                daanTypelist.add("0");
            }else if(question2Type.equals("3")){
                daanTypelist.add("0");
                daanTypelist.add("0");
                daanTypelist.add("1");
            }
            answerTypeString.add(daanTypelist);
            return true;
        }
    }
    /**
     * Same as getInput1, for panel 3. It runs only after questions 1 and 2 have been appended, so
     * its entries land at index 2.
     */
    private boolean getInput3() {
        if (edWenti3.getText().toString().equals("")){
            showToast("请输入问题");
            return false;
        }else if(edDaan3a.getText().toString().equals("")){
            showToast("请输入问题答案A");
            return false;
        }else if(edDaan3b.getText().toString().equals("")){
            showToast("请输入问题答案B");
            return false;
        }else if(edDaan3c.getText().toString().equals("")){
            showToast("请输入问题答案C");
            return false;
        }else{
            questionString.add(edWenti3.getText().toString());
            List<String> daanlist2 = new ArrayList<>();
            daanlist2.add(edDaan3a.getText().toString());
            daanlist2.add(edDaan3b.getText().toString());
            daanlist2.add(edDaan3c.getText().toString());
            answerString.add(daanlist2);
            List<String> daanTypelist = new ArrayList<>();
            if (question3Type.equals("1")){
                daanTypelist.add("1");
                daanTypelist.add("0");
                daanTypelist.add("0");
            }else if(question3Type.equals("2")){
                daanTypelist.add("0");
                daanTypelist.add("1");
                daanTypelist.add("0");
            }else if(question3Type.equals("3")){
                daanTypelist.add("0");
                daanTypelist.add("0");
                daanTypelist.add("1");
            }
            answerTypeString.add(daanTypelist);
            return true;
        }
    }

    /**
     * Returns the form to the caller as raw text under the keys that initVariables reads. The
     * deadline is the displayed "yyyy-MM-dd" text, not millis.
     */
    private void submit(){
        Intent intent=new Intent();

        intent.putExtra("typeRedPacket", type);
        intent.putExtra("deadline", edRedqixian.getText().toString());
        intent.putExtra("money", edRedprice.getText().toString());
        intent.putExtra("counts", edRedcount.getText().toString());
        intent.putExtra("distance", edRedFanwei.getText().toString());

        // The question lists are added only in mode "2". A result sent in mode "1" has no bundle
        // lists, and initViews then never reads them.
        if (type.equals("2")){
            Bundle bundle = new Bundle();
            bundle.putSerializable("questionString", (Serializable) questionString);
            bundle.putSerializable("answerString", (Serializable) answerString);
            bundle.putSerializable("answerTypeString", (Serializable) answerTypeString);
            intent.putExtras(bundle);
        }

        // Sets RESULT_OK before finishing, so the caller can tell a confirmed form from one closed
        // with the cancel button.
        setResult(RESULT_OK,intent);
        finish();
    }

}
