/*
 * Shows common questions as clickable rows, each numbered by its list position, and opens
 * CommonProblemContentActivity with the tapped item. The adapter keeps the list it is given and
 * reads it again on every bind and every click.
 */
package com.dx.myapplication.Home.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dx.myapplication.Base.BaseListViewAdapter;
import com.dx.myapplication.Bean.SelectCommonProblemBean;
import com.dx.myapplication.Home.Activity.CommonProblemContentActivity;
import com.dx.myapplication.R;

import java.util.List;

public class CommonProblemAdapter extends BaseListViewAdapter {

    private List<SelectCommonProblemBean.ResultBean.ListBean> problems;

    public CommonProblemAdapter(Context context, List<SelectCommonProblemBean.ResultBean.ListBean> problems) {
        super(context);
        this.problems = problems;
    }

    @Override
    public int getLayoutView() {
        return R.layout.home_item_common_problem;
    }

    @Override
    public int mCount() {
        return problems.size();
    }

    @Override
    public ViewHolder InstantiationView(View view) {
        ProblemViewHolder vh = new ProblemViewHolder();
        vh.contentView = (TextView) view.findViewById(R.id.ContentText);
        return vh;
    }

    @Override
    public void logic(ViewHolder base, View view, final int position) {
        ProblemViewHolder vh = (ProblemViewHolder) base;
        // The text is the zero-based position, a colon and the question, with a null question
        // shown as empty, so row 0 with question "Login" reads "0:Login".
        String item = position + ":" + (problems.get(position).getQuestion() != null ?
                problems.get(position).getQuestion() :
                "");
        vh.contentView.setText(item);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The item is looked up when tapped, not when bound, so it is whatever the list
                // holds at that position at that moment.
                CommonProblemContentActivity.start(context, problems.get(position));
            }
        });
    }

    public class ProblemViewHolder extends ViewHolder {
        TextView contentView;

        public ProblemViewHolder() {
            super();
        }
    }
}
