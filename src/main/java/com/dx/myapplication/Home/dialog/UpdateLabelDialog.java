/*
 * Lists signs with their selection state for editing, lets the user create new signs and returns
 * the list on save. The list given to the constructor is shown through SignLabelAdapter and is
 * changed in place. Adding a sign opens a LabelDialog and sends the name through operationSign on
 * the context cast to TaskDetails. On success it appends an unselected entry carrying the returned
 * id. Saving passes that same list to the listener and closes the dialog.
 */
package com.dx.myapplication.Home.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import com.dx.myapplication.Base.BasePresenter;
import com.dx.myapplication.Bean.OperationSignBean;
import com.dx.myapplication.Bean.SelectSignBean;
import com.dx.myapplication.Home.Activity.TaskDetails;
import com.dx.myapplication.Home.Adapter.SignLabelAdapter;
import com.dx.myapplication.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UpdateLabelDialog extends Dialog {

    private TextView titleText, textView, confirmText;
    private ListView listView;

    /**
     * Shared with the caller rather than copied, so appended signs stay in the caller's list even
     * if the dialog is closed without saving.
     */
    private List<SelectSignBean.ResultBean> signs;
    private Context context;
    private SignLabelAdapter adapter;
    private SignListener listener;

    public UpdateLabelDialog(@NonNull Context context, List<SelectSignBean.ResultBean> signs, SignListener listener) {
        super(context, R.style.HomeDialog);
        this.signs = signs;
        this.context = context;
        this.listener = listener;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_dialong_update_label);
        titleText = findViewById(R.id.TitleText);
        textView = findViewById(R.id.text);
        listView = findViewById(R.id.listview);
        confirmText = findViewById(R.id.bcText);
        titleText.setText("编辑标签");
        textView.setText("添加");
        // The adapter and the signs field refer to the same list, so appending to signs and
        // calling notifyDataSetChanged is enough to show a new entry.
        adapter = new SignLabelAdapter(context, signs);
        listView.setAdapter(adapter);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing null as the name leaves the field empty for a new sign.
                new  LabelDialog(context, null, new LabelDialog.NameListener() {
                    @Override
                    public void onConfirm(String name) {
                        Map<String, Object> map = new HashMap<>();
                        // The request carries only the new sign's text, and the id comes back in
                        // the response.
                        map.put("signContent", name);
                        ((TaskDetails) context).operationSign(map, new BasePresenter.Callback() {
                            @Override
                            public void getData(Object data) {
                                OperationSignBean added = (OperationSignBean) data;
                                SelectSignBean.ResultBean sign = new SelectSignBean.ResultBean();
                                // A new sign starts with judge false. TaskDialog keeps only
                                // entries whose judge is true when it rebuilds the customer's
                                // labels.
                                sign.setJudge(false);
                                sign.setSign(name);
                                sign.setId(added.getId());
                                // The entry appears only once operationSign calls back, so no
                                // local entry is added unless the request reports a result.
                                signs.add(sign);
                                adapter.notifyDataSetChanged();
                            }
                        });
                    }
                }).show();
            }
        });
        confirmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives the same list object that was passed in, now with any
                // appended signs.
                listener.onSignsChanged(signs);
                dismiss();
            }
        });
    }


    @Override
    public void show() {
        super.show();
        // Centred, full width and content height, with the decor padding cleared.
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.gravity = Gravity.CENTER;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(attributes);
    }

    public interface SignListener {
        void onSignsChanged(List<SelectSignBean.ResultBean> signs);
    }


}
