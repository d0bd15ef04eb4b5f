/*
 * Collects the settings for a red packet: pick-up deadline, total amount, packet count, claim
 * distance, and a mode of either "any" (type 1) or "answer questions" (type 2) with one to three
 * three-choice questions. The questions are shown as rows of SendRedPacketAdapterNew.
 * initVariables reads earlier values from the launching intent, and initViews restores them and
 * attaches input filters. The confirm button validates the form, reads each question row, and
 * returns everything through setResult under the same extra keys that initVariables reads, so a
 * caller can pass the result back in to edit it again.
 */
package com.obveren.muqian.views.activitys.release;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hellosliu.easyrecyclerview.EasyRecylerView;
import com.obveren.muqian.R;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.tool.DateUtil;
import com.obveren.myutils.tool.choosebirthday.MyPopUpWindowChooseDate;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class SendRedPacketActivityNew extends CustomBaseActivity {

    @BindView(R.id.tv_huidawenti)
    TextView tvHuidawenti;
    @BindView(R.id.tv_renyi)
    TextView tvRenyi;

    @BindView(R.id.ed_redprice)
    EditText edRedprice;
    @BindView(R.id.ed_redcount)
    EditText edRedcount;
    @BindView(R.id.ed_red_fanwei)
    EditText edRedFanwei;

    @BindView(R.id.ed_redqixian)
    TextView edRedqixian;

    @BindView(R.id.mEasyRecylerView)
    EasyRecylerView easyRecylerView;
    private SendRedPacketAdapterNew adapterNew;
    @BindView(R.id.add_wenti)
    LinearLayout addWentiLL;

    private int questionNum = 1;

    /**
     * Switched by the two mode tabs and by the restore in initViews; submit attaches the question
     * lists only when it is "2".
     */
    private String type = "1";//1:任意，2：答问题
    /**
     * Each of the three is refreshed from the adapter in the matching getInputN right before its
     * answer flags are built.
     */
    private String question1Type = "1";//问题1答案类型：1：A，2：B，3：C，一次类推
    private String question2Type = "1";//问题2答案类型：1：A，2：B，3：C，一次类推
    private String question3Type = "1";//问题3答案类型：1：A，2：B，3：C，一次类推

    @BindView(R.id.user_info)
    LinearLayout allLL;
    MyPopUpWindowChooseDate myPopUpWindowChooseDate;//弹出时间选择器

    /**
     * Callers must always supply this extra, because initViews calls equals on it without a null
     * check.
     */
    private String typeRedPacket = "0";//0:未填写，1：已填写任意，2：已填写答问题
    private String deadline = "";//如果已填写，传已填写的截至期限日期
    private String money = "";//如果已填写，传已填写的红包总金额
    private String counts = "";//如果已填写，传已填写的红包总数量
    private String distance = "";//如果已填写，传已填写的红包可领取距离

    /**
     * Parallel lists indexed by question. Each answer entry holds the A, B and C texts. Each
     * answer-type entry holds three "1"/"0" flags, and the single "1" marks the correct choice.
     * The lists are filled from the intent on entry, rebuilt on confirm, and sent back by submit.
     */
    List<String> questionString;
    List<List<String>> answerString;
    List<List<String>> answerTypeString;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_sendredbao;
    }

    @Override
    public void initVariables() {
        // The plain extras hold the form fields. The question lists are read from the same extras
        // bundle, but they are only used when typeRedPacket is "2", through setAnswerView.
        Intent intent=getIntent();
        typeRedPacket=intent.getStringExtra("typeRedPacket");
        deadline=intent.getStringExtra("deadline");
        money=intent.getStringExtra("money");
        counts=intent.getStringExtra("counts");
        distance=intent.getStringExtra("distance");

        Bundle bundle=intent.getExtras();
        questionString= (List<String>) bundle.getSerializable("questionString");
        answerString= (List<List<String>>) bundle.getSerializable("answerString");
        answerTypeString= (List<List<String>>) bundle.getSerializable("answerTypeString");
    }

    @Override
    public void initViews() {
        // Must run first, because every @BindView field stays null until the views are bound.
        ButterKnife.bind(this);
        // Appends one blank question: three empty answers with the first chosen, as its row shows
        // it. The button is hidden once the adapter holds 3, which caps the questions at three.
        addWentiLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> questionString=new ArrayList<>();
                List<List<String>> answerString=new ArrayList<>();
                List<List<String>> answerTypeString=new ArrayList<>();
                questionString.add("");
                answerString.add(new ArrayList<String>(Arrays.asList("", "", "")));
                answerTypeString.add(new ArrayList<String>(Arrays.asList("1", "0", "0")));
                adapterNew.addData(questionString,answerString,answerTypeString);

                // Scrolls so the new row, now the last adapter item, is visible.
                easyRecylerView.smoothScrollToPosition(adapterNew.getItemCount()-1);
                if (adapterNew.getItemCount()==3) {
                    addWentiLL.setVisibility(View.GONE);
                } else {
                    addWentiLL.setVisibility(View.VISIBLE);
                }
            }
        });

        // The adapter is created after the add-button listener, which is fine because that
        // listener only reads adapterNew when a click happens.
        easyRecylerView.setLayoutManager(new LinearLayoutManager(this));
        adapterNew=new SendRedPacketAdapterNew(this, new SendRedPacketAdapterNew.SetRemoveQuestionListener() {
            @Override
            public void removeQuestion(int position) {
                // Removing any row leaves fewer than three, so the add button is always shown
                // again.
                adapterNew.removeData(position);
                addWentiLL.setVisibility(View.VISIBLE);
            }
        });
        easyRecylerView.setAdapter(adapterNew);

        // Restores the form by mode. "0" is a fresh form, "1" refills the four fields, and "2"
        // also selects the question tab and rebuilds the question rows. The dark text colour
        // replaces the deadline placeholder's colour so a restored date looks filled in.
        if (typeRedPacket.equals("0")) {//未填写信息
            easyRecylerView.setVisibility(View.GONE);
            type="1";
            addWentiLL.setVisibility(View.GONE);
        } else if (typeRedPacket.equals("1")) {//已填写过任意类型的红包信息
            easyRecylerView.setVisibility(View.GONE);
            edRedqixian.setText(deadline);
            edRedqixian.setTextColor(Color.parseColor("#333333"));
            edRedprice.setText(money);
            edRedcount.setText(counts);
            edRedFanwei.setText(distance);
            type="1";
            addWentiLL.setVisibility(View.GONE);
        } else if (typeRedPacket.equals("2")) {//已填写过答问题类型的红包信息
            easyRecylerView.setVisibility(View.VISIBLE);
            tvHuidawenti.setTextColor(getResources().getColor(R.color.text_blue_00a9fe));
            tvHuidawenti.setBackgroundColor(getResources().getColor(R.color.text_blue_edf9ff));
            tvRenyi.setTextColor(getResources().getColor(R.color.text_grey_8f8f8f));
            tvRenyi.setBackgroundColor(getResources().getColor(R.color.white));

            type="2";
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
                // Keeps at most two decimal places. For example, "12.345" has 3 digits after the
                // dot at index 2, so it is cut to subSequence(0, 5) = "12.34". setText re-enters
                // this watcher, but the cut text passes both checks, so the recursion stops.
                if (s.toString().contains(".") &&s.length()-1-s.toString().indexOf(".")>2)
                {
                    s = s.toString().subSequence(0,s.toString().indexOf(".")+3);
                    edRedprice.setText(s);
                    edRedprice.setSelection(s.length());
                }
                // A leading zero is allowed only before a dot. "0.5" is kept, but "05" is reset to
                // "0", and the re-entered afterTextChanged then clears that lone "0".
                if (s.toString().startsWith("0")&&s.toString().trim().length()>1)
                {
                    if (!s.toString().substring(1, 2).equals("."))
                    {
                        edRedprice.setText(s.subSequence(0,1));
                        edRedprice.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                //参数 s : 改变后的内容
                String str=s.toString();
                // Clears a lone "0" or a lone ".", so the amount can never be only zero or only a
                // dot.
                if((s.toString().length()==1 && str.equals("0")||(str.equals("."))))
                {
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
                // Only values of three or more digits are checked, so anything above 100 becomes
                // "100". For example, "150" or "1000" turns into "100", while two-digit values
                // pass unchanged.
                if (s.toString().length()>2&&Integer.parseInt(s.toString())>100) {
                    s="100";
                    edRedcount.setText(s);
                    edRedcount.setSelection(s.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                //参数 s : 改变后的内容
                String str=s.toString();
                // A lone "0" is cleared, so the count field never holds only zero.
                if((s.toString().length()==1 && str.equals("0")))
                {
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
                //参数 s : 改变后的内容
                String str=s.toString();
                // Only a lone "0" is rejected here; there is no upper bound on the distance.
                if((s.toString().length()==1 && str.equals("0")))
                {
                    s.clear();
                }
            }
        });
    }

    /**
     * Adds every question received from the intent as a row, then hides the add button if that
     * already makes three.
     */
    private void setAnswerView() {
        adapterNew.addData(questionString,answerString,answerTypeString);
        if (adapterNew.getItemCount()==3) {
            addWentiLL.setVisibility(View.GONE);
        } else {
            addWentiLL.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.tv_allQX,R.id.tv_eleast,R.id.ed_redqixian,R.id.tv_renyi,R.id.tv_huidawenti})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_allQX:
                finish();
                break;
            case R.id.tv_eleast:
                // An untouched deadline view shows the placeholder text, so matching that text
                // means no date has been picked yet.
                if (edRedqixian.getText().toString().equals("")||edRedqixian.getText().toString().equals("请选择红包领取截止期限")) {
                    showToast("请选择红包领取截止期限");
                } else {
                    if (edRedprice.getText().toString().equals("")) {
                        showToast("请输入红包总金额");
                    } else if (edRedcount.getText().toString().equals("")) {
                        showToast("请输入红包数量");
                    } else if (Double.parseDouble(edRedprice.getText().toString())<Double.parseDouble(edRedcount.getText().toString())) {
                        showToast("红包数量不能大于红包金额");
                    } else if (edRedFanwei.getText().toString().equals("")) {
                        showToast("请输入红包可领取距离");
                    }else {
                        // Fresh lists make getInputN append only the rows on screen now. If a row
                        // fails validation, the lists stay partly filled until the next confirm
                        // rebuilds them.
                        questionString=new ArrayList<>();
                        answerString=new ArrayList<>();
                        answerTypeString=new ArrayList<>();
                        // Any failing question keeps the screen open with its toast. The
                        // second and third questions are read according to the adapter's item
                        // count.
                        if (type.equals("2")) {//有问题
                            if(getInput1()) {
                                if (adapterNew.getItemCount()>=2) {
                                    if (getInput2()) {
                                        if (adapterNew.getItemCount()==3) {
                                            if (getInput3()) {
                                                submit();
                                            }
                                        } else {
                                            submit();
                                        }
                                    }
                                } else {
                                    submit();
                                }
                            }
                        } else {//任意
                            submit();
                        }
                    }
                }
                break;
            case R.id.ed_redqixian:
                //弹出时间选择器
                View.OnClickListener deadlineListener = new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        String timeChoosed=getTime(myPopUpWindowChooseDate.getchooseTime());
                        Long time1 = System.currentTimeMillis();
                        String time = DateUtil.formatNewsData(time1);
                        String nowTime = getTime(time);
                        if (Long.parseLong(timeChoosed)<=Long.parseLong(nowTime)) {//时间格式:yyyy-MM-dd
                            showToast("红包截止日期必须大于今天");
                        } else {
                            // The popup is dismissed only on this branch, so an invalid choice
                            // leaves the picker open after its toast.
                            edRedqixian.setText(myPopUpWindowChooseDate.getchooseTime());
                            myPopUpWindowChooseDate.dismiss();
                            edRedqixian.setTextColor(Color.parseColor("#333333"));
                            edRedqixian.setText(myPopUpWindowChooseDate.getchooseTime());
                        }
                    }

                };
                // The picker starts at the current time and is anchored to the bottom centre of
                // the user_info layout.
                long birth = System.currentTimeMillis();
                myPopUpWindowChooseDate = new MyPopUpWindowChooseDate(this, deadlineListener, birth);
                myPopUpWindowChooseDate.showAtLocation((View) findViewById(R.id.user_info), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.tv_renyi:
                // Only hides the questions; the adapter rows stay, so switching back to the
                // question tab shows them again.
                tvRenyi.setTextColor(getResources().getColor(R.color.text_blue_00a9fe));
                tvRenyi.setBackgroundColor(getResources().getColor(R.color.text_blue_edf9ff));
                tvHuidawenti.setTextColor(getResources().getColor(R.color.text_grey_8f8f8f));
                tvHuidawenti.setBackgroundColor(getResources().getColor(R.color.white));

                easyRecylerView.setVisibility(View.GONE);
                addWentiLL.setVisibility(View.GONE);
                type="1";
                break;
            case R.id.tv_huidawenti:

                tvHuidawenti.setTextColor(getResources().getColor(R.color.text_blue_00a9fe));
                tvHuidawenti.setBackgroundColor(getResources().getColor(R.color.text_blue_edf9ff));
                tvRenyi.setTextColor(getResources().getColor(R.color.text_grey_8f8f8f));
                tvRenyi.setBackgroundColor(getResources().getColor(R.color.white));

                easyRecylerView.setVisibility(View.VISIBLE);
                type="2";
                // With no rows, one blank question is seeded, with choice A marked. Otherwise the
                // add button follows the three-row cap.
                if (adapterNew.getItemCount()==0) {
                    List<String> questionString=new ArrayList<>();
                    List<List<String>> answerString=new ArrayList<>();
                    List<List<String>> answerTypeString=new ArrayList<>();
                    questionString.add("");
                    answerString.add(new ArrayList<String>(Arrays.asList("", "", "")));
                    answerTypeString.add(new ArrayList<String>(Arrays.asList("1", "0", "0")));
                    adapterNew.addData(questionString,answerString,answerTypeString);
                    addWentiLL.setVisibility(View.VISIBLE);
                } else if (adapterNew.getItemCount()==3){
                    addWentiLL.setVisibility(View.GONE);
                } else {
                    addWentiLL.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
    /**
     * Written only by getTime and holds the last successfully parsed value.
     */
    static long parsedTime;
    /**
     * Parses a yyyy-MM-dd date in the default time zone into epoch milliseconds at midnight and
     * returns them as a decimal string. SimpleDateFormat.parse(String) may stop before trailing
     * text, so a string beginning with such a date also parses. On a ParseException the result is
     * null, and Long.parseLong in the deadline listener would then throw.
     */
    public static String getTime(String date) {//将yyyy-MM-dd格式的日期转为毫秒时间戳字符串
        String pattern = "yyyy-MM-dd";
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        String timeStamp = null;
        try {
            Date d = format.parse(date);
            parsedTime = d.getTime();
            timeStamp=String.valueOf(parsedTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return timeStamp;
    }

    /**
     * Reads the first question row through getChildAt(0), which indexes the RecyclerView's
     * currently attached child views. The question and then answers A, B and C are checked in
     * order, and only the first empty one gets a toast. On success the texts are appended, and the
     * chosen answer becomes one-hot flags. For example, a question1Type of "2" gives
     * ["0","1","0"], while a value other than 1 to 3 appends an empty flag list.
     */
    private boolean getInput1() {
        boolean ifInputCorrect=false;
        //第一个问题
        View itemView1= easyRecylerView.getChildAt(0);
        EditText edWenti1= (EditText) itemView1.findViewById(R.id.ed_wenti1);
        EditText edDaan1A= (EditText) itemView1.findViewById(R.id.ed_daan1a);
        EditText edDaan1B= (EditText) itemView1.findViewById(R.id.ed_daan1b);
        EditText edDaan1C= (EditText) itemView1.findViewById(R.id.ed_daan1c);
        question1Type=adapterNew.getQuestion1Type();

        if (edWenti1.getText().toString().equals("")) {
            showToast("请输入问题");
        } else if (edDaan1A.getText().toString().equals("")) {
            showToast("请输入问题答案A");
        } else if (edDaan1B.getText().toString().equals("")) {
            showToast("请输入问题答案B");
        } else if (edDaan1C.getText().toString().equals("")) {
            showToast("请输入问题答案C");
        } else {
            ifInputCorrect=true;
            questionString.add(edWenti1.getText().toString());
            List<String> stringList=new ArrayList<>();
            stringList.add(edDaan1A.getText().toString());
            stringList.add(edDaan1B.getText().toString());
            stringList.add(edDaan1C.getText().toString());
            answerString.add(stringList);

            List<String> typeList=new ArrayList<>();
            if (question1Type.equals("1")) {
                typeList.add("1");
                typeList.add("0");
                typeList.add("0");
            } else if (question1Type.equals("2")) {
                typeList.add("0");
                typeList.add("1");
                typeList.add("0");
            } else if (question1Type.equals("3")) {
                typeList.add("0");
                typeList.add("0");
                typeList.add("1");
            }
            answerTypeString.add(typeList);

        }
        return ifInputCorrect;
    }

    /**
     * Same checks and appending as getInput1, but for the second attached row and the adapter's
     * second answer choice. It runs only after getInput1 has passed.
     */
    private boolean getInput2() {
        boolean ifInputCorrect=false;
        //第2个问题
        View itemView1= easyRecylerView.getChildAt(1);
        EditText edWenti1= (EditText) itemView1.findViewById(R.id.ed_wenti1);
        EditText edDaan1A= (EditText) itemView1.findViewById(R.id.ed_daan1a);
        EditText edDaan1B= (EditText) itemView1.findViewById(R.id.ed_daan1b);
        EditText edDaan1C= (EditText) itemView1.findViewById(R.id.ed_daan1c);
        question2Type=adapterNew.getQuestion2Type();

        if (edWenti1.getText().toString().equals("")) {
            showToast("请输入问题");
        } else if (edDaan1A.getText().toString().equals("")) {
            showToast("请输入问题答案A");
        } else if (edDaan1B.getText().toString().equals("")) {
            showToast("请输入问题答案B");
        } else if (edDaan1C.getText().toString().equals("")) {
            showToast("请输入问题答案C");
        } else {
            ifInputCorrect=true;
            questionString.add(edWenti1.getText().toString());
            List<String> stringList=new ArrayList<>();
            stringList.add(edDaan1A.getText().toString());
            stringList.add(edDaan1B.getText().toString());
            stringList.add(edDaan1C.getText().toString());
            answerString.add(stringList);

            List<String> typeList=new ArrayList<>();
            if (question2Type.equals("1")) {
                typeList.add("1");
                typeList.add("0");
                typeList.add("0");
            } else if (question2Type.equals("2")) {
                typeList.add("0");
                typeList.add("1");
                typeList.add("0");
            } else if (question2Type.equals("3")) {
                typeList.add("0");
                typeList.add("0");
                typeList.add("1");
            }
            answerTypeString.add(typeList);

        }
        return ifInputCorrect;
    }

    /**
     * Same checks and appending for the third attached row. It runs only when the adapter holds
     * three items and both earlier rows have passed.
     */
    private boolean getInput3() {
        boolean ifInputCorrect=false;
        //第3个问题
        View itemView1= easyRecylerView.getChildAt(2);
        EditText edWenti1= (EditText) itemView1.findViewById(R.id.ed_wenti1);
        EditText edDaan1A= (EditText) itemView1.findViewById(R.id.ed_daan1a);
        EditText edDaan1B= (EditText) itemView1.findViewById(R.id.ed_daan1b);
        EditText edDaan1C= (EditText) itemView1.findViewById(R.id.ed_daan1c);
        question3Type=adapterNew.getQuestion3Type();

        if (edWenti1.getText().toString().equals("")) {
            showToast("请输入问题");
        } else if (edDaan1A.getText().toString().equals("")) {
            showToast("请输入问题答案A");
        } else if (edDaan1B.getText().toString().equals("")) {
            showToast("请输入问题答案B");
        } else if (edDaan1C.getText().toString().equals("")) {
            showToast("请输入问题答案C");
        } else {
            ifInputCorrect=true;
            questionString.add(edWenti1.getText().toString());
            List<String> stringList=new ArrayList<>();
            stringList.add(edDaan1A.getText().toString());
            stringList.add(edDaan1B.getText().toString());
            stringList.add(edDaan1C.getText().toString());
            answerString.add(stringList);

            List<String> typeList=new ArrayList<>();
            if (question3Type.equals("1")) {
                typeList.add("1");
                typeList.add("0");
                typeList.add("0");
            } else if (question3Type.equals("2")) {
                typeList.add("0");
                typeList.add("1");
                typeList.add("0");
            } else if (question3Type.equals("3")) {
                typeList.add("0");
                typeList.add("0");
                typeList.add("1");
            }
            answerTypeString.add(typeList);

        }
        return ifInputCorrect;
    }

    /**
     * Uses the same extra keys that initVariables reads, so the result can be fed back in to edit
     * again. The question lists built by getInputN are attached only in question mode. ArrayList
     * is Serializable, so the casts hold for lists created here.
     */
    private void submit() {
        Intent intent=new Intent();
        intent.putExtra("typeRedPacket",type);
        intent.putExtra("deadline",edRedqixian.getText().toString());
        intent.putExtra("money",edRedprice.getText().toString());
        intent.putExtra("counts",edRedcount.getText().toString());
        intent.putExtra("distance",edRedFanwei.getText().toString());
        if (type.equals("2")) {
            Bundle bundle=new Bundle();
            bundle.putSerializable("questionString", (Serializable) questionString);
            bundle.putSerializable("answerString", (Serializable) answerString);
            bundle.putSerializable("answerTypeString", (Serializable) answerTypeString);
            intent.putExtras(bundle);
        }
        setResult(RESULT_OK,intent);
        finish();
    }
}
