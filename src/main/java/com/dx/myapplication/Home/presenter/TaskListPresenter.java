/*
 * Lists the user's dial, single and SMS tasks page by page, and performs task actions: update,
 * content export, dial and SMS reports, and resetting dial tasks. All three list loaders read and
 * advance the same pageNum field. Moving from one list to another therefore needs isRefresh set to
 * true; otherwise the new list starts at whatever page the previous list reached. The other
 * methods either build their own body or forward the caller's map, and they report through
 * Callback from onNext.
 */
package com.dx.myapplication.Home.presenter;

import android.content.Context;

import com.dx.myapplication.Base.BasePresenter;
import com.dx.myapplication.Base.HttpGo;
import com.dx.myapplication.Bean.HttpDataBean;
import com.dx.myapplication.Bean.MyDialTaskBean;
import com.dx.myapplication.Bean.MySingleTaskBean;
import com.dx.myapplication.Bean.MySmsTaskBean;
import com.dx.myapplication.Bean.SmsTaskReportBean;
import com.dx.myapplication.Bean.TaskExportBean;
import com.dx.myapplication.Bean.TaskReportBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaskListPresenter extends BasePresenter {
    /**
     * Page cursor shared by loadDialTasks, loadSingleTasks and loadSmsTasks.
     */
    private int pageNum = 1;

    public TaskListPresenter(Context context, rx.subscriptions.CompositeSubscription loadView) {
        super(context, loadView);
    }

    /**
     * 加载拨号任务列表
     *
     * @param callback
     */
    public void loadDialTasks(boolean isRefresh, Map<String, Object> map, final Callback callback) {
        // A refresh rewinds the shared cursor to 1 before it is sent.
        if (isRefresh)
            pageNum = 1;
        // pageNum and a size of 10 overwrite those keys in the caller's map, which also carries
        // the caller's filters.
        map.put("pageNum", pageNum);
        map.put("size", 10);

        mCompositeSubscription.add(mHttpGo
                .postSubscription("task/myDialTask", map, new HttpGo.HttpGoCallback() {
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(HttpDataBean baseResponse) {
                        if (baseResponse.getExtend() != null) {
                            MyDialTaskBean bean = com.alibaba.fastjson.JSON.parseObject(baseResponse.getExtend().toString(), MyDialTaskBean.class);
                            // Example: page 1 returns 10 dial tasks, so pageNum becomes 2; page 2
                            // returns 3, so it becomes 3; page 3 returns none, so it stays 3 and
                            // the empty list still goes to the callback.
                            if (bean.getResult().getList().size() > 0) {
                                pageNum++;
                            }
                            callback.getData(bean.getResult().getList());
                        }
                    }
                }));
    }

    /**
     * 加载单条任务列表
     *
     * @param callback
     */
    public void loadSingleTasks(boolean isRefresh, Map<String, Object> map, final Callback callback) {
        // Paging works as in loadDialTasks and uses the same counter. A single-task load made
        // without a refresh after dial loads continues from the dial list's page.
        if (isRefresh)
            pageNum = 1;
        map.put("pageNum", pageNum);
        map.put("size", 10);
        mCompositeSubscription.add(mHttpGo
                .postSubscription("task/mySingleTask", map, new HttpGo.HttpGoCallback() {
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(HttpDataBean baseResponse) {
                        if (baseResponse.getExtend() != null) {
                            MySingleTaskBean bean = com.alibaba.fastjson.JSON.parseObject(baseResponse.getExtend().toString(), MySingleTaskBean.class);
                            // The cursor advances only on a non-empty page, as in the other
                            // loaders.
                            if (bean.getResult().getList().size() > 0) {
                                pageNum++;
                            }
                            callback.getData(bean.getResult().getList());
                        }
                    }
                }));
    }

    /**
     * 加载短信任务列表
     *
     * @param callback
     */
    public void loadSmsTasks(boolean isRefresh, Map<String, Object> map, final Callback callback) {
        // This loader shares the cursor too, so the first load of the SMS list needs isRefresh to
        // start at page 1.
        if (isRefresh)
            pageNum = 1;
        map.put("pageNum", pageNum);
        map.put("size", 10);
        mCompositeSubscription.add(mHttpGo
                .postSubscription("task/mySmsTask", map, new HttpGo.HttpGoCallback() {
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(HttpDataBean baseResponse) {
                        if (baseResponse.getExtend() != null) {
                            MySmsTaskBean bean = com.alibaba.fastjson.JSON.parseObject(baseResponse.getExtend().toString(), MySmsTaskBean.class);
                            // A non-empty page moves the shared cursor forward for whichever list
                            // loads next.
                            if (bean.getResult().getList().size() > 0) {
                                pageNum++;
                            }
                            callback.getData(bean.getResult().getList());
                        }

                    }
                }));
    }

    /**
     * 修改任务
     *
     * @param callback
     */
    public void updateTask(Map<String, Object> map, final Callback callback) {

        // The caller's map is forwarded as is. The callback gets null, and only when extend is
        // present; resetDial, by contrast, calls back on any reply.
        mCompositeSubscription.add(mHttpGo
                .postSubscription("task/updateTask", map, new HttpGo.HttpGoCallback() {
                    @Override
                    public void onError(Throwable e) {
                        
                    }

                    @Override
                    public void onNext(HttpDataBean baseResponse) {
                        if (baseResponse.getExtend() != null) {
                            callback.getData(null);
                        }
                    }
                }));
    }

    /**
     * 导出任务内容
     *
     * @param callback
     */
    public void exportTask(int taskId, int type, final Callback callback) {
        // taskId and type are sent exactly as given, and the reply becomes a TaskExportBean.
        Map<String, Object> map = new HashMap<>();
        map.put("taskId", taskId);
        map.put("type", type);
        mCompositeSubscription.add(mHttpGo
                .postSubscription("export/taskContentExport", map, new HttpGo.HttpGoCallback() {
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(HttpDataBean baseResponse) {
                        // No callback is made without extend.
                        if (baseResponse.getExtend() != null) {
                            TaskExportBean bean = com.alibaba.fastjson.JSON.parseObject(baseResponse.getExtend().toString(),
                                    TaskExportBean.class);
                            callback.getData(bean);
                        }
                    }
                }));
    }

    /**
     * 获取指定任务报表信息
     *
     * @param id
     * @param callback
     */
    public void getTaskReport(int id, final Callback callback) {
        // Requests the report for the task with this id and parses it into TaskReportBean.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        mCompositeSubscription.add(mHttpGo
                .postSubscription("task/taskReport", map, new HttpGo.HttpGoCallback() {
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(HttpDataBean baseResponse) {
                        if (baseResponse.getExtend() != null) {
                            TaskReportBean bean = com.alibaba.fastjson.JSON.parseObject(baseResponse.getExtend().toString(),
                                    TaskReportBean.class);
                            callback.getData(bean);
                        }
                    }
                }));
    }

    /**
     * 获取短信任务报表
     * @param id
     * @param callback
     */
    public void getSmsTaskReport(int id, final Callback callback) {
        // Has the same request shape as getTaskReport but uses a different endpoint and parses the
        // reply into SmsTaskReportBean.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        mCompositeSubscription.add(mHttpGo
                .postSubscription("task/smsTaskReport", map, new HttpGo.HttpGoCallback() {
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(HttpDataBean baseResponse) {
                        if (baseResponse.getExtend() != null) {
                            SmsTaskReportBean bean = com.alibaba.fastjson.JSON.parseObject(baseResponse.getExtend().toString(),
                                    SmsTaskReportBean.class);
                            callback.getData(bean);
                        }
                    }
                }));
    }

    /**
     * 重置拨号任务
     * @param taskId
     * @param callback
     */
    public void resetDial(List<Integer> taskId,final Callback callback){
        // The whole id list goes under the single key taskId, so several tasks are reset in one
        // request. The callback gets null on any reply.
        Map<String, Object> map = new HashMap<>();
        map.put("taskId", taskId);
        mCompositeSubscription.add(mHttpGo
                .postSubscription("task/resetDial", map, new HttpGo.HttpGoCallback() {
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(HttpDataBean baseResponse) {
                        callback.getData(null);
                    }
                }));
    }
}
