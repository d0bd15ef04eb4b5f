/*
 * Shows question rows read-only from three parallel lists: a question text, three answer texts and
 * a three-flag list whose non-"0" entries draw as chosen. Rows do not edit data; tapping a row's
 * body or its delete icon passes the row position to SetChangeQuestionListener or
 * SetRemoveQuestionListener. The contents change through addData, changeData, removeData and
 * clearData, each of which redraws all rows.
 */
package com.obveren.muqian.views.activitys.release;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obveren.muqian.R;

import java.util.ArrayList;
import java.util.List;

public class SendRedPacketAdapterNewNew extends RecyclerView.Adapter {


    private Context context;
    private SetRemoveQuestionListener setRemoveQuestionListener;
    private SetChangeQuestionListener setChangeQuestionListener;
    /**
     * Entry i of each list describes row i; getItemCount counts questionString only, so the three
     * must stay the same length.
     */
    List<String> questionString;
    List<List<String>> answerString;
    List<List<String>> answerTypeString;


    public List<String> getQuestionString() {
        return questionString;
    }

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
     * Drops the row from all three lists; this adapter keeps no per-row type fields that would
     * need shifting.
     */
    public void removeData(int position) {
        questionString.remove(position);
        answerString.remove(position);
        answerTypeString.remove(position);
        notifyDataSetChanged();
    }
    /**
     * Replaces one row in place by removing and reinserting at the same index, so other rows keep
     * their positions. Example: with three rows, changeData(1, ...) swaps row 1 and leaves rows 0
     * and 2 as they were. position must be below the size, since remove runs first and throws
     * otherwise; answer and answerType need three entries when question is non-empty, as binding
     * reads indexes 0 to 2.
     */
    public void changeData(int position,String question,List<String> answer,List<String> answerType){
        questionString.remove(position);
        answerString.remove(position);
        answerTypeString.remove(position);
        questionString.add(position,question);
        answerString.add(position,answer);
        answerTypeString.add(position,answerType);
        notifyDataSetChanged();
    }

    /**
     * Both listeners are called directly from click handlers, so neither may be null.
     */
    public SendRedPacketAdapterNewNew(Context context, SetRemoveQuestionListener setRemoveQuestionListener, SetChangeQuestionListener setChangeQuestionListener) {
        this.context = context;
        questionString = new ArrayList<>();
        answerString = new ArrayList<>();
        answerTypeString = new ArrayList<>();
        this.setRemoveQuestionListener= setRemoveQuestionListener;
        this.setChangeQuestionListener = setChangeQuestionListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_red_packet_question_new, parent, false);
        return new SendRedPacketHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holders,final int position) {
        final SendRedPacketHolder holder = (SendRedPacketHolder) holders;
        // The delete icon appears only with two or more rows, so the last row cannot be removed
        // from here.
        if (questionString.size()>=2){
            holder.ivDelete1.setVisibility(View.VISIBLE);
        }else {
            holder.ivDelete1.setVisibility(View.GONE);
        }

        holder.ivDelete1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setRemoveQuestionListener.removeQuestion(position);
            }
        });

        // Tapping the row body only reports the bound position; the row's data stays as it is
        // until changeData is called.
        holder.popWenti1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setChangeQuestionListener.changeQuestion(position);
            }
        });

        // A non-empty question shows the stored answers and flags; a null or empty one shows hints
        // with the first answer drawn as chosen, leaving the lists untouched.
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

        holder.ivXuanze1a.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        holder.ivXuanze1b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        holder.ivXuanze1c.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });


    }

    @Override
    public int getItemCount() {
        return questionString.size();

    }


    /**
     * Uses the same view ids as the editable row but holds them as TextView, so the row shows text
     * without input watchers.
     */
    class SendRedPacketHolder extends RecyclerView.ViewHolder {

        LinearLayout popWenti1;
        TextView edWenti1;
        TextView edDaan1a;
        TextView edDaan1b;
        TextView edDaan1c;
        ImageView ivXuanze1a;
        ImageView ivXuanze1b;
        ImageView ivXuanze1c;
        ImageView ivDelete1;
        LinearLayout add_wenti;

        public SendRedPacketHolder(View itemView) {
            super(itemView);
            popWenti1 = (LinearLayout) itemView.findViewById(R.id.pop_wenti1);
            edWenti1 = (TextView) itemView.findViewById(R.id.ed_wenti1);
            edDaan1a = (TextView) itemView.findViewById(R.id.ed_daan1a);
            edDaan1b = (TextView) itemView.findViewById(R.id.ed_daan1b);
            edDaan1c = (TextView) itemView.findViewById(R.id.ed_daan1c);
            ivXuanze1a = (ImageView) itemView.findViewById(R.id.iv_xuanze1a);
            ivXuanze1b = (ImageView) itemView.findViewById(R.id.iv_xuanze1b);
            ivXuanze1c = (ImageView) itemView.findViewById(R.id.iv_xuanze1c);
            ivDelete1 = (ImageView) itemView.findViewById(R.id.iv_delete1);
            add_wenti = (LinearLayout)itemView.findViewById(R.id.add_wenti);

        }
    }
    interface SetRemoveQuestionListener{
        void removeQuestion(int position);
    }
    /**
     * Receives the bound position of a row whose body was tapped.
     */
    interface SetChangeQuestionListener{
        void changeQuestion(int position);
    }
}
