package com.dx.myapplication.Dao.repository;

import android.content.ContentValues;
import android.database.Cursor;

import com.dx.myapplication.Dao.entity.Customer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The customer table. loadAll and deleteAll run on whatever scheduler the caller subscribes on.
 */
public class CustomerRepository {

    public interface SaveCallback {
        void onComplete();
    }

    /**
     * Emits every row as one list, newest first, so the first entry is the last sign-in saved.
     */
    public Observable<List<Customer>> loadAll() {
        return Observable.fromCallable(new Callable<List<Customer>>() {
            @Override
            public List<Customer> call() {
                List<Customer> customers = new ArrayList<>();
                Cursor cursor = DatabaseHelper.getInstance().getReadableDatabase().query(DatabaseHelper.TABLE_CUSTOMER,
                        new String[]{"name", "phone", "remark"}, null, null, null, null, "_id DESC");
                try {
                    while (cursor.moveToNext()) {
                        Customer customer = new Customer();
                        customer.setName(cursor.getString(0));
                        customer.setPhone(cursor.getString(1));
                        customer.setRemark(cursor.getString(2));
                        customers.add(customer);
                    }
                } finally {
                    cursor.close();
                }
                return customers;
            }
        });
    }

    /**
     * Adds the customer as a new row on the io scheduler, then calls back on the main thread. A
     * failed save does not call back.
     */
    public void save(final Customer customer, final SaveCallback callback) {
        Observable.fromCallable(new Callable<Long>() {
            @Override
            public Long call() {
                ContentValues values = new ContentValues();
                values.put("name", customer.getName());
                values.put("phone", customer.getPhone());
                values.put("remark", customer.getRemark());
                return DatabaseHelper.getInstance().getWritableDatabase()
                        .insertOrThrow(DatabaseHelper.TABLE_CUSTOMER, null, values);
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

    /**
     * Deletes every row, then emits one null item and completes.
     */
    public Observable<Void> deleteAll() {
        return Observable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() {
                DatabaseHelper.getInstance().getWritableDatabase()
                        .delete(DatabaseHelper.TABLE_CUSTOMER, null, null);
                return null;
            }
        });
    }
}
