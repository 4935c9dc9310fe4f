/*
 * Works with the contents of a task: a paged content list, export, notes and marks, the user's
 * sign-in record and the sign-in or sign-out action. Each method posts one request through
 * mHttpGo, registers the subscription on mCompositeSubscription, and passes a parsed bean or null
 * to the caller's Callback from onNext. Only loadTaskContents keeps state, the pageNum cursor. It
 * must be reset with isRefresh before a new listing starts.
 */
package com.dx.myapplication.Home.presenter;

import android.content.Context;

import com.dx.myapplication.Base.BasePresenter;
import com.dx.myapplication.Base.HttpGo;
import com.dx.myapplication.Bean.HttpDataBean;
import com.dx.myapplication.Bean.OperationSignBean;
import com.dx.myapplication.Bean.SelectSignBean;
import com.dx.myapplication.Bean.SelectTaskContentBean;
import com.dx.myapplication.Bean.TaskExportBean;

import java.util.HashMap;
import java.util.Map;

public class TaskContentPresenter extends BasePresenter {
    /**
     * Next page for loadTaskContents. It starts at 1 and moves back only when a refresh resets it.
     */
    private int pageNum = 1;
    public TaskContentPresenter(Context context, rx.subscriptions.CompositeSubscription loadView) {
        super(context, loadView);
    }

    /**
     * 加载任务内容列表
     * @param map
     * @param callback
     */
    public void loadTaskContents(boolean isRefresh, Map<String, Object> map, final Callback callback) {
        // The reset happens before pageNum is written into the request, so a refresh always asks
        // for page 1.
        if (isRefresh)
            pageNum = 1;
        // The paging keys are written into the caller's map, overwriting any pageNum or size
        // already there; the map's other entries carry the caller's filters. Because these keys
        // are overwritten on every call, reusing the same map object is harmless.
        map.put("pageNum", pageNum);
        map.put("size", 10);
        mCompositeSubscription.add(mHttpGo
                .postSubscription("task/selectTaskContent", map, new HttpGo.HttpGoCallback() {
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(HttpDataBean baseResponse) {
                        if (baseResponse.getExtend() != null){
                            SelectTaskContentBean bean = com.alibaba.fastjson.JSON.parseObject(baseResponse.getExtend().toString(),
                                    SelectTaskContentBean.class);
                            // The cursor advances only after a non-empty page. Example: a refresh
                            // returns 10 items from page 1, so pageNum becomes 2. If page 2 then
                            // comes back empty, pageNum stays 2 and the next load asks for page 2
                            // again.
                            if (bean.getResult().getList().size() > 0){
                                pageNum++;
                            }
                            // The list is passed on even when empty, which lets the caller detect
                            // the end of the data.
                            callback.getData(bean.getResult().getList());
                        }
                    }
                }));
    }

    /**
     * 导出任务
     *
     * @param taskId
     * @param callback
     */
    public void exportTask(int taskId, final Callback callback) {
        // Only taskId is sent, and the reply is parsed into TaskExportBean.
        Map<String, Object> map = new HashMap<>();
        map.put("taskId", taskId);
        mCompositeSubscription.add(mHttpGo
                .postSubscription("export/taskExport", map, new HttpGo.HttpGoCallback() {
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(HttpDataBean baseResponse) {
                        if (baseResponse.getExtend() != null) {
                            TaskExportBean bean = com.alibaba.fastjson.JSON.parseObject(baseResponse.getExtend().toString(),
                                    TaskExportBean.class);
                            callback.getData(bean);
                        }
                    }
                }));

                    }


    /**
     * 添加备注和标记
     *
     * @param map
     * @param callback
     */
    public void addNoteAndSign(Map<String, Object> map,final Callback callback) {
        // The caller's map is forwarded unchanged, and the callback receives null on any reply.
        mCompositeSubscription.add(mHttpGo
                .postSubscription("task/addNoteAndSign", map, new HttpGo.HttpGoCallback() {
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(HttpDataBean baseResponse) {
                        callback.getData(null);
                    }
                }));
    }

    /**
     * 获取签到
     *
     * @param callback
     */
    public void selectSign(final Callback callback) {
        // An empty body is posted. Only the result part of the parsed SelectSignBean reaches the
        // callback.
        HashMap<String,Object>map=new HashMap<>();
        mCompositeSubscription.add(mHttpGo.postSubscription("sign/selectSignByUserId", map,
                new HttpGo.HttpGoCallback() {
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(HttpDataBean baseResponse) {
                        if (baseResponse.getExtend() != null) {
                            SelectSignBean bean =
                                    com.alibaba.fastjson.JSON.parseObject(baseResponse.getExtend().toString(), SelectSignBean.class);
                            callback.getData(bean.getResult());
                        }
                    }
                }));
    }

    /**
     * 签到签退
     * @param map
     * @param callback
     */
    public void operationSign(Map<String, Object> map,final Callback callback){
        // The caller's map is forwarded unchanged. The reply is parsed into OperationSignBean and
        // passed on whole, and no callback is made when extend is absent.
        mCompositeSubscription.add(mHttpGo
                .postSubscription("sign/operationSign", map, new HttpGo.HttpGoCallback() {
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(HttpDataBean baseResponse) {
                        if (baseResponse.getExtend() != null) {
                            OperationSignBean bean = com.alibaba.fastjson.JSON.parseObject(baseResponse.getExtend().toString(),
                                    OperationSignBean.class);
                            callback.getData(bean);
                        }
                    }
                }));
    }
}
