/*
 * Runs an empty background task only so that its completion callback, delivered on the UI thread,
 * can choose which text view to show. If the second view's text spans more than three lines, the
 * first view is shown and the second hidden; otherwise the second is shown and the first hidden.
 * The third view is hidden in both cases. Call start once per instance, because an AsyncTask can
 * be executed only once.
 */
package com.obveren.muqian.utils;

import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

//测试TextView的行数
public class TextLineUtils extends AsyncTask<Integer, Integer, Integer> {
    private int[] location = new int[2];


    TextView content1;
    TextView content2;
    TextView look;

    public TextLineUtils(TextView view1, TextView view2, TextView look) {
        content1 = view1;
        content2 = view2;
        this.look = look;
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    public void start() {
        execute(0);
    }

    @Override
    protected Integer doInBackground(Integer... integers) {
        // The returned value is ignored by onPostExecute; this step only defers the line-count
        // check.
        return 1;
    }

    @Override
    protected void onPostExecute(Integer integer) {
        super.onPostExecute(integer);

        if (content2.getLineCount() > 3) {
            content1.setVisibility(View.VISIBLE);
            content2.setVisibility(View.GONE);
            look.setVisibility(View.GONE);
        } else {
            content1.setVisibility(View.GONE);
            content2.setVisibility(View.VISIBLE);
            look.setVisibility(View.GONE);
        }

    }

}
