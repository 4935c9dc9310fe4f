package com.dx.myapplication.Home.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dx.myapplication.Base.BasePresenter;
import com.dx.myapplication.Home.presenter.TaskTelPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The numbers of an existing bulk-dial task, for editing. Numbers come in as the task's telList
 * ({tel, callResult} objects); "继续导入" adds more over RxBus under this class. Saving updates the
 * task and closes the screen.
 */
public class ImportSucceededActivity2 extends ImportSucceededActivity {

    /**
     * Row id of each number that came with the task, in list order; null where the list has none.
     */
    private List<Integer> rowIds = new ArrayList<>();
    private TaskTelPresenter presenter;

    /**
     * smsModelId is the task's hang-up template id, or null for none.
     */
    public static void start(Context context, String taskId, String telList, String smsModelId) {
        Intent intent = new Intent(context, ImportSucceededActivity2.class);
        intent.putExtra("id", taskId);
        intent.putExtra("telList", telList);
        intent.putExtra("smsModelId", smsModelId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleText.setText("编辑号码");
        presenter = new TaskTelPresenter(this, mCompositeSubscriptions);
        List<String> list = new ArrayList<>();
        for (JSONObject tel : JSON.parseArray(getIntent().getStringExtra("telList"), JSONObject.class)) {
            list.add(tel.getString("tel"));
            rowIds.add(tel.getInteger("id"));
        }
        addTels(list);
        if (getIntent().getStringExtra("smsModelId") != null) {
            smsModelId = getIntent().getStringExtra("smsModelId");
        }
        showTemplate();
    }

    /**
     * Removes the task's numbers that were unticked, then sends the ticked ones (the server keeps
     * each number once). updateTaskTel closes this screen when the server replies.
     */
    @Override
    protected void save(List<String> list) {
        final Map<String, Object> map = new HashMap<>();
        map.put("taskId", getIntent().getStringExtra("id"));
        map.put("telList", list);
        map.put("hangUpSms", "0".equals(smsModelId) ? 1 : 0);
        map.put("smsNodelId", smsModelId);
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < rowIds.size(); i++) {
            if (!tels.get(i).isJudge() && rowIds.get(i) != null) {
                ids.add(rowIds.get(i));
            }
        }
        if (ids.size() == 0) {
            presenter.updateTaskTel(map);
        } else {
            presenter.removeTasks(ids, new BasePresenter.Callback() {
                @Override
                public void getData(Object data) {
                    presenter.updateTaskTel(map);
                }
            });
        }
    }
}
