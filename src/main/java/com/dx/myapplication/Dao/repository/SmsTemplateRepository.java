package com.dx.myapplication.Dao.repository;

import android.content.ContentValues;
import android.database.Cursor;

import com.dx.myapplication.Dao.entity.SmsTemplate;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The SMS template table. loadAll runs on whatever scheduler the caller subscribes on.
 */
public class SmsTemplateRepository {

    public interface SaveCallback {
        void onComplete();
    }

    /**
     * Emits every row as one list, in the order they were saved.
     */
    public Observable<List<SmsTemplate>> loadAll() {
        return Observable.fromCallable(new Callable<List<SmsTemplate>>() {
            @Override
            public List<SmsTemplate> call() {
                List<SmsTemplate> templates = new ArrayList<>();
                Cursor cursor = DatabaseHelper.getInstance().getReadableDatabase().query(DatabaseHelper.TABLE_SMS_TEMPLATE,
                        new String[]{"content"}, null, null, null, null, "_id");
                try {
                    while (cursor.moveToNext()) {
                        SmsTemplate template = new SmsTemplate();
                        template.setContent(cursor.getString(0));
                        templates.add(template);
                    }
                } finally {
                    cursor.close();
                }
                return templates;
            }
        });
    }

    /**
     * Adds the template as a new row on the io scheduler, then calls back on the main thread. A
     * failed save does not call back.
     */
    public void save(final SmsTemplate template, final SaveCallback callback) {
        Observable.fromCallable(new Callable<Long>() {
            @Override
            public Long call() {
                ContentValues values = new ContentValues();
                values.put("content", template.getContent());
                return DatabaseHelper.getInstance().getWritableDatabase()
                        .insertOrThrow(DatabaseHelper.TABLE_SMS_TEMPLATE, null, values);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Long id) {
                        callback.onComplete();
                    }
                });
    }
}
