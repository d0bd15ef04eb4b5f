/*
 * Backs an editable list of question rows, each holding a question text, three answer texts and a
 * three-flag list marking the chosen answer, kept in three parallel lists indexed by row position.
 * onBindViewHolder fills a row's fields from those lists, then attaches watchers and click
 * listeners that write edits straight back into the same lists at that position. For positions 0,
 * 1 and 2 the chosen answer is also mirrored as "1", "2" or "3" in three type fields, which
 * removeData shifts up when a row goes. Deleting a row is handed to the SetRemoveQuestionListener;
 * the adapter only hides the delete icon when fewer than two rows exist.
 */
package com.obveren.muqian.views.activitys.release;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obveren.muqian.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SendRedPacketAdapterNew extends RecyclerView.Adapter {


    private Context context;
    private SetRemoveQuestionListener setRemoveQuestionListener;
    /**
     * Parallel lists: entry i of questionString, answerString and answerTypeString describes row
     * i, and getItemCount counts questionString alone, so all three must keep the same length.
     * Each answerString and answerTypeString entry is read at indexes 0 to 2 whenever its question
     * is non-empty.
     */
    List<String> questionString;
    List<List<String>> answerString;
    List<List<String>> answerTypeString;

    /**
     * Mirrors the selected answer for rows 0, 1 and 2 as "1", "2" or "3" for the first, second or
     * third answer; rows past index 2 have no such field. Each starts at "1", matching the first
     * choice icon drawn for a blank row.
     */
    private String question1Type = "1";
    private String question2Type = "1";
    private String question3Type = "1";

    public String getQuestion1Type() {
        return question1Type;
    }

    public void setQuestion1Type(String question1Type) {
        this.question1Type = question1Type;
    }

    public String getQuestion2Type() {
        return question2Type;
    }

    public void setQuestion2Type(String question2Type) {
        this.question2Type = question2Type;
    }

    public String getQuestion3Type() {
        return question3Type;
    }

    public void setQuestion3Type(String question3Type) {
        this.question3Type = question3Type;
    }

    public List<String> getQuestionString() {
        return questionString;
    }

    /**
     * Swaps the list reference without notifying the view, so the caller must keep it the same
     * length as the other two lists and trigger a redraw itself.
     */
    public void setQuestionString(List<String> questionString) {
        this.questionString = questionString;
    }

    public List<List<String>> getAnswerString() {
        return answerString;
    }

    public void setAnswerString(List<List<String>> answerString) {
        this.answerString = answerString;
    }

    public List<List<String>> getAnswerTypeString() {
        return answerTypeString;
    }

    public void setAnswerTypeString(List<List<String>> answerTypeString) {
        this.answerTypeString = answerTypeString;
    }

    /**
     * Appends to all three lists and redraws every row; the arguments need equal lengths to keep
     * rows aligned.
     */
    public void addData(List<String> questionString, List<List<String>> answerString,List<List<String>> answerTypeString) {
        this.questionString.addAll(questionString);
        this.answerString.addAll(answerString);
        this.answerTypeString.addAll(answerTypeString);
        notifyDataSetChanged();
    }

    public void clearData() {
        questionString.clear();
        answerString.clear();
        answerTypeString.clear();
        notifyDataSetChanged();
    }
    /**
     * Shifts the type fields up past the removed row before dropping it from the three lists.
     * Example: with types "2", "3", "1" and position 0, question1Type becomes "3", question2Type
     * becomes "1" and question3Type resets to "1"; position 2 only resets question3Type, and
     * positions above 2 leave all three alone. position must be below the list size or remove
     * throws IndexOutOfBoundsException.
     */
    public void removeData(int position) {
        if (position == 0) {
            question1Type = question2Type;
        }
        if (position <= 1) {
            question2Type = question3Type;
        }
        if (position <= 2) {
            question3Type = "1";
        }
        questionString.remove(position);
        answerString.remove(position);
        answerTypeString.remove(position);
        notifyDataSetChanged();
    }

    /**
     * A new list of the row's three current answers; each answer edit stores one at the edited row.
     */
    private List<String> answersOf(SendRedPacketHolder holder) {
        List<String> answers = new ArrayList<>();
        answers.add(holder.edDaan1a.getText().toString());
        answers.add(holder.edDaan1b.getText().toString());
        answers.add(holder.edDaan1c.getText().toString());
        return answers;
    }
    private String bean;


    /**
     * Starts with three empty lists, so rows exist only after addData; the listener is called
     * directly on a delete tap and must not be null.
     */
    public SendRedPacketAdapterNew(Context context, SetRemoveQuestionListener setRemoveQuestionListener) {
        this.context = context;
        questionString = new ArrayList<>();
        answerString = new ArrayList<>();
        answerTypeString = new ArrayList<>();
        this.setRemoveQuestionListener= setRemoveQuestionListener;
        question1Type = "1";
        question2Type = "1";
        question3Type = "1";
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_red_packet_question, parent, false);
        return new SendRedPacketHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holders,final int position) {
        final SendRedPacketHolder holder = (SendRedPacketHolder) holders;
        // The delete icon shows only with at least two rows, so a single remaining row cannot be
        // deleted from here.
        if (questionString.size()>=2){
            holder.ivDelete1.setVisibility(View.VISIBLE);
        }else {
            holder.ivDelete1.setVisibility(View.GONE);
        }

        // The adapter does not remove the row itself; the listener gets the position captured at
        // bind time, and removeData is the adapter's method for dropping that row.
        holder.ivDelete1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setRemoveQuestionListener.removeQuestion(position);
            }
        });
            // Selecting an answer redraws the three icons so only the tapped one shows as chosen,
            // updates the type field for rows 0 to 2, and stores a new one-hot flag list at this
            // position; answerTypeString must already hold an entry here or set throws.
            holder.ivXuanze1a.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    holder.ivXuanze1a.setImageResource(R.mipmap.choice3x);
                    holder.ivXuanze1b.setImageResource(R.mipmap.choice_n3x);
                    holder.ivXuanze1c.setImageResource(R.mipmap.choice_n3x);
                    if (position == 0) {
                        question1Type = "1";
                    }else if (position == 1){
                        question2Type = "1";
                    }else if (position == 2){
                        question3Type = "1";
                    }
                    answerTypeString.set(position, new ArrayList<>(Arrays.asList("1", "0", "0")));
                }
            });

        // Example: tapping the second answer on row 1 sets question2Type to "2" and stores
        // ["0","1","0"] for row 1; on row 4 only the flag list changes.
        holder.ivXuanze1b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.ivXuanze1a.setImageResource(R.mipmap.choice_n3x);
                holder.ivXuanze1b.setImageResource(R.mipmap.choice3x);
                holder.ivXuanze1c.setImageResource(R.mipmap.choice_n3x);
                if (position == 0) {
                    question1Type = "2";
                }else if (position == 1){
                    question2Type = "2";
                }else if (position == 2){
                    question3Type = "2";
                }
                answerTypeString.set(position, new ArrayList<>(Arrays.asList("0", "1", "0")));
            }
        });
        holder.ivXuanze1c.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.ivXuanze1a.setImageResource(R.mipmap.choice_n3x);
                holder.ivXuanze1b.setImageResource(R.mipmap.choice_n3x);
                holder.ivXuanze1c.setImageResource(R.mipmap.choice3x);
                if (position == 0) {
                    question1Type = "3";
                }else if (position == 1){
                    question2Type = "3";
                }else if (position == 2){
                    question3Type = "3";
                }
                answerTypeString.set(position, new ArrayList<>(Arrays.asList("0", "0", "1")));
            }
        });

        // Drop the watchers left over from the previous binding of this recycled holder
        if (holder.edWenti1.getTag() instanceof TextWatcher) {
            holder.edWenti1.removeTextChangedListener((TextWatcher) holder.edWenti1.getTag());
        }
        if (holder.edDaan1a.getTag() instanceof TextWatcher) {
            holder.edDaan1a.removeTextChangedListener((TextWatcher) holder.edDaan1a.getTag());
        }
        if (holder.edDaan1b.getTag() instanceof TextWatcher) {
            holder.edDaan1b.removeTextChangedListener((TextWatcher) holder.edDaan1b.getTag());
        }
        if (holder.edDaan1c.getTag() instanceof TextWatcher) {
            holder.edDaan1c.removeTextChangedListener((TextWatcher) holder.edDaan1c.getTag());
        }

        // The fields are filled before the new watchers are attached below, so these setText calls
        // do not write back into the lists. A row counts as filled only by its question text; when
        // filled, answers and flags are read at indexes 0 to 2, and any flag other than "0" draws
        // as chosen.
        if (questionString.get(position) != null && !questionString.get(position).toString().equals("")){
            holder.edWenti1.setText(questionString.get(position).toString());
            holder.edDaan1a.setText(answerString.get(position).get(0));
            holder.edDaan1b.setText(answerString.get(position).get(1));
            holder.edDaan1c.setText(answerString.get(position).get(2));

            if (answerTypeString.get(position).get(0).equals("0")){
                holder.ivXuanze1a.setImageResource(R.mipmap.choice_n3x);
            }else {
                holder.ivXuanze1a.setImageResource(R.mipmap.choice3x);
            }

            if (answerTypeString.get(position).get(1).equals("0")){
                holder.ivXuanze1b.setImageResource(R.mipmap.choice_n3x);
            }else {
                holder.ivXuanze1b.setImageResource(R.mipmap.choice3x);
            }

            if (answerTypeString.get(position).get(2).equals("0")){
                holder.ivXuanze1c.setImageResource(R.mipmap.choice_n3x);
            }else {
                holder.ivXuanze1c.setImageResource(R.mipmap.choice3x);
            }



        }else {
            // A null or empty question shows blank fields with hints and the first answer drawn as
            // chosen, without touching this row's answerString or answerTypeString entries, so
            // answers stored there stay hidden until the question has text.
            holder.edWenti1.setText("");
            holder.edDaan1a.setText("");
            holder.edDaan1b.setText("");
            holder.edDaan1c.setText("");
            holder.edWenti1.setHint("请输入问题");
            holder.edDaan1a.setHint("请输入问题答案");
            holder.edDaan1b.setHint("请输入问题答案");
            holder.edDaan1c.setHint("请输入问题答案");
            holder.ivXuanze1a.setImageResource(R.mipmap.choice3x);
            holder.ivXuanze1b.setImageResource(R.mipmap.choice_n3x);
            holder.ivXuanze1c.setImageResource(R.mipmap.choice_n3x);
        }

        // Stores the question text at the bound position on every edit; clearing the field stores
        // "", which the next bind treats as a blank row.
        TextWatcher wenti = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable.toString())) {
                    questionString.set(position, "");
                } else {
                    questionString.set(position, editable.toString());
                }
            }
        };
        // All three answer watchers rebuild the whole entry from all three fields, so each
        // answerString entry stays three elements long whichever field changed.
        TextWatcher daan1 = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each call stores a new list holding the row's three current answers.
                answerString.set(position, answersOf(holder));
            }
        };
        TextWatcher daan2 = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                answerString.set(position, answersOf(holder));
            }
        };
        TextWatcher daan3 = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                answerString.set(position, answersOf(holder));
            }
        };
        // Watchers go on only after the fields were filled, and each is saved as its field's tag
        // so the next bind of this holder can find and detach it.
        holder.edWenti1.addTextChangedListener(wenti);
        holder.edDaan1a.addTextChangedListener(daan1);
        holder.edDaan1b.addTextChangedListener(daan2);
        holder.edDaan1c.addTextChangedListener(daan3);
        holder.edWenti1.setTag(wenti);
        holder.edDaan1a.setTag(daan1);
        holder.edDaan1b.setTag(daan2);
        holder.edDaan1c.setTag(daan3);
    }

    @Override
    public int getItemCount() {
        return questionString.size();

    }


    /**
     * Holds the row's views, looked up once when the row layout is inflated and reused across
     * later binds.
     */
    class SendRedPacketHolder extends RecyclerView.ViewHolder {

        LinearLayout popWenti1;
        EditText edWenti1;
        EditText edDaan1a;
        EditText edDaan1b;
        EditText edDaan1c;
        ImageView ivXuanze1a;
        ImageView ivXuanze1b;
        ImageView ivXuanze1c;
        ImageView ivDelete1;
        LinearLayout add_wenti;

        public SendRedPacketHolder(View itemView) {
            super(itemView);
            popWenti1 = (LinearLayout) itemView.findViewById(R.id.pop_wenti1);
            edWenti1 = (EditText) itemView.findViewById(R.id.ed_wenti1);
            edDaan1a = (EditText) itemView.findViewById(R.id.ed_daan1a);
            edDaan1b = (EditText) itemView.findViewById(R.id.ed_daan1b);
            edDaan1c = (EditText) itemView.findViewById(R.id.ed_daan1c);
            ivXuanze1a = (ImageView) itemView.findViewById(R.id.iv_xuanze1a);
            ivXuanze1b = (ImageView) itemView.findViewById(R.id.iv_xuanze1b);
            ivXuanze1c = (ImageView) itemView.findViewById(R.id.iv_xuanze1c);
            ivDelete1 = (ImageView) itemView.findViewById(R.id.iv_delete1);
            add_wenti = (LinearLayout)itemView.findViewById(R.id.add_wenti);

        }
    }
    /**
     * Receives the bound position of a row whose delete icon was tapped.
     */
    interface SetRemoveQuestionListener{
        void removeQuestion(int position);
    }
}
