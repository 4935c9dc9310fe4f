/*
 * Uploads one or more paper files, together with a type field derived from the file suffix, to the
 * import endpoint. The reply is parsed into a FileImportBean and handed back through the caller's
 * Callback. The request's subscription is kept in the presenter's composite subscription.
 */
package com.dx.myapplication.Home.presenter;

import android.content.Context;

import com.dx.myapplication.Base.BasePresenter;
import com.dx.myapplication.Base.HttpGo;
import com.dx.myapplication.Bean.FileImportBean;
import com.dx.myapplication.Bean.HttpDataBean;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PaperImportPresenter extends BasePresenter {
    public PaperImportPresenter(Context context, rx.subscriptions.CompositeSubscription loadView) {
        super(context, loadView);
    }

    /**
     * 导入试卷
     *
     * @param file
     * @param callback
     */
    public void importPapers(List<File> file, String suffix, final Callback callback) {
        // The suffix is matched exactly and case-sensitively: ".txt" gives txt, ".doc" gives word
        // and ".xls" gives excel. Any other suffix, such as ".docx" or ".TXT", leaves the type key
        // out of the map entirely.
        Map<String, String> map = new HashMap<>();
        //试卷类型(txt,excel,word)
        if (".txt".equals(suffix)) {
            map.put("type", "txt");
        } else if (".doc".equals(suffix)) {
            map.put("type", "word");
        } else if (".xls".equals(suffix)) {
            map.put("type", "excel");
        }
        // The files and the string map go out together in a single upload.
        mCompositeSubscription.add(mHttpGo
                .postHttpFileAndData("papers/fileImport", file, map, new HttpGo.HttpGoCallback() {
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(HttpDataBean baseResponse) {
                        // The callback fires only when extend is present.
                        if (baseResponse.getExtend() != null){
                            FileImportBean bean = com.alibaba.fastjson.JSON.parseObject(baseResponse.getExtend().toString(), FileImportBean.class);
                            callback.getData(bean);
                        }
                    }
                }));
    }

}
