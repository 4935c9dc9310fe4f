/*
 * Edits one customer's remarks and labels for a task and submits them through the hosting
 * activity. onCreate fills in the telephone, the remarks and a two-column grid of the customer's
 * current labels from listBean. The label action asks the context, cast to TaskDetails, for all
 * available signs, marks the ones the customer already has and opens UpdateLabelDialog. Its result
 * rewrites listBean's label list in place. The confirm action builds a request map from listBean
 * and the remarks field and passes it to the context cast to TaskDetailsActivity. On success it
 * shows a message, reloads that activity's data and closes.
 */
package com.dx.myapplication.Home.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.dx.myapplication.Base.BasePresenter;
import com.dx.myapplication.Bean.SelectSignBean;
import com.dx.myapplication.Bean.SelectTaskContentBean;
import com.dx.myapplication.Home.Activity.TaskDetails;
import com.dx.myapplication.Home.Activity.TaskDetailsActivity;
import com.dx.myapplication.Home.Adapter.TaskAdapter;
import com.dx.myapplication.R;
import com.dx.myapplication.util.MessageDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaskDialog extends Dialog {

    private RecyclerView recyclerView;
    private TaskAdapter adapter;
    private Context context;
    private TextView telText, labelText, okText;
    private EditText remarksEdit;

    /**
     * The row being edited. Its label list is changed directly here, so the object the caller
     * passed in carries label edits even if the dialog is closed without confirming.
     */
    private SelectTaskContentBean.ResultBean.ListBean listBean;

    public TaskDialog(@NonNull Context context, SelectTaskContentBean.ResultBean.ListBean listBean) {
        super(context, R.style.HomeDialog);
        this.context = context;
        this.listBean = listBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_dialog_task);
        recyclerView = findViewById(R.id.recyclerView);
        telText = findViewById(R.id.telText);
        remarksEdit = findViewById(R.id.BzText);
        labelText = findViewById(R.id.lableText);
        okText = findViewById(R.id.okText);

        telText.setText(listBean.getTel());
        remarksEdit.setText(listBean.getRemarks() != null ? listBean.getRemarks() : "");
        recyclerView.setFocusable(false);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        // A missing label list is replaced with an empty one so the adapter and the loops below
        // can iterate it without a null check.
        if (listBean.getSignList() == null) {
            listBean.setSignList(new ArrayList<>());
        }
        adapter = new TaskAdapter(context, listBean.getSignList());
        recyclerView.setAdapter(adapter);
        labelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((TaskDetails) context).selectSign(new BasePresenter.Callback() {
                    @Override
                    public void getData(Object o) {
                        List<SelectSignBean.ResultBean> list = (List<SelectSignBean.ResultBean>) o;
                        // mark the labels this customer already has
                        for (SelectSignBean.ResultBean bean : list) {
                            // Matching is by the exact text of the sign against signContent, and
                            // the inner loop stops at the first match. Example: if the customer
                            // has labels A and C and the call returns A, B and C, then A and C are
                            // marked, while B keeps whatever judge value it arrived with.
                            for (SelectTaskContentBean.ResultBean.ListBean.SignListBean label : listBean.getSignList()) {
                                if (bean.getSign().equals(label.getSignContent())) {
                                    bean.setJudge(true);
                                    break;
                                }
                            }
                        }
                        new UpdateLabelDialog(context, list, new UpdateLabelDialog.SignListener() {
                            @Override
                            public void onSignsChanged(List<SelectSignBean.ResultBean> signs) {
                                // The list is cleared and refilled in place, so the same list
                                // object that was handed to TaskAdapter is updated before the
                                // adapter is told to redraw. Only entries with judge set survive.
                                listBean.getSignList().clear();
                                for (SelectSignBean.ResultBean bean : signs) {
                                    if (bean.isJudge()) {
                                        SelectTaskContentBean.ResultBean.ListBean.SignListBean label = new SelectTaskContentBean.ResultBean.ListBean.SignListBean();
                                        // The sign's id is stored in customerId, and the confirm
                                        // action later sends these values as the list entries.
                                        label.setCustomerId(bean.getId());
                                        label.setSignContent(bean.getSign());
                                        listBean.getSignList().add(label);
                                    }
                                }
                                adapter.notifyDataSetChanged();
                            }
                        }).show();
                    }
                });
            }
        });
        okText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with the remarks left empty and no labels, the map holds only tel and
                // id. customerNote and list are added only when they have content, so clearing
                // every label sends no list key at all rather than an empty list.
                Map<String, Object> map = new HashMap<>();
                map.put("tel", listBean.getTel());
                map.put("id", listBean.getId());
                if (!"".equals(""+remarksEdit.getText())){
                    map.put("customerNote", "" + remarksEdit.getText());
                }
                List<Integer> list = new ArrayList<>();
                for (SelectTaskContentBean.ResultBean.ListBean.SignListBean bean : listBean.getSignList()) {
                    list.add(bean.getCustomerId());
                }
                if (list.size()>0){
                    map.put("list",list);
                }
                ((TaskDetailsActivity) context).addNoteAndSign(map, new BasePresenter.Callback() {
                    @Override
                    public void getData(Object o) {
                        // The message, the reload and the dismiss happen only when addNoteAndSign
                        // calls getData, so until then the dialog stays open with the user's
                        // edits.
                        new MessageDialog(context).setMessage(false, "修改成功").show();
                        ((TaskDetailsActivity) context).loadData(true);
                        dismiss();
                    }
                });

            }
        });
    }

    @Override
    public void show() {
        super.show();
        // Centred, full width and content height, with the decor padding removed.
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.gravity = Gravity.CENTER;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(attributes);
    }
}
