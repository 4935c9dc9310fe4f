/*
 * Shows one common-problem entry on its own screen. start puts a ListBean into the launch intent
 * under "data", and onCreate reads it back to fill the title, question, answer and image list. The
 * bound view fields are used right after super.onCreate, so they must already be bound by that
 * point. The back button closes the screen.
 */
package com.dx.myapplication.Home.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dx.myapplication.Base.BaseActivity;
import com.dx.myapplication.Bean.SelectCommonProblemBean;
import com.dx.myapplication.Home.Adapter.PhotoAdapter;
import com.dx.myapplication.R;

public class CommonProblemContentActivity extends BaseActivity {

    @BindView(R.id.TitleText)
    TextView TitleText;
    @BindView(R.id.LButton)
    ImageView LButton;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.CommonProblemText)
    TextView CommonProblemText;
    @BindView(R.id.ContentText)
    TextView ContentText;

    private SelectCommonProblemBean.ResultBean.ListBean listBean;

    public static void start(Context context,SelectCommonProblemBean.ResultBean.ListBean listBean) {
        Intent intent = new Intent(context, CommonProblemContentActivity.class);
        // The key "data" must match the one onCreate reads with getSerializableExtra, so the
        // ListBean has to travel as a Serializable extra.
        intent.putExtra("data", listBean);
        context.startActivity(intent);
    }

    @Override
    public int intiLayout() {
        return R.layout.home_activity_common_problem_content;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // listBean is used without a null check on the lines below, so this screen expects to be
        // opened through start.
        listBean = (SelectCommonProblemBean.ResultBean.ListBean) getIntent().getSerializableExtra("data");
        TitleText.setText("常见问题");
        LButton.setImageResource(R.drawable.img_backw);
        // A null question or answer is replaced with an empty string before it is set on the text
        // views.
        CommonProblemText.setText(listBean.getQuestion() != null ? listBean.getQuestion() : "");
        ContentText.setText(listBean.getAnswer() != null ? listBean.getAnswer() : "");
        // When the entry has no image list, the list view gets no adapter and stays empty.
        if (listBean.getImgsList() != null) {
            listview.setAdapter(new PhotoAdapter(this, listBean.getImgsList()));
        }
    }

    @OnClick(R.id.left_button)
    public void left_buttonClick() {
        finish();
    }
}
