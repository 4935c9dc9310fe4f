package com.dx.myapplication;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * Event bus keyed by tag: a screen registers one observer under its tag (a Class or a String) and
 * anyone may post to that tag. Events reach the observer on the main thread, whichever thread
 * posts them, since observers update views. A post to a tag with no observer is dropped.
 */
public class RxBus {
    private static final RxBus mRxBus = new RxBus();

    private final Map<Object, Subject<Object, Object>> subjects = new ConcurrentHashMap<>();
    private final Map<Object, Subscription> subscriptions = new ConcurrentHashMap<>();

    public static RxBus getInstance() {
        return mRxBus;
    }

    /**
     * Sends o to the observer registered under tag.
     */
    public void post(Object tag, Object o) {
        Subject<Object, Object> subject = subjects.get(tag);
        if (subject != null) {
            subject.onNext(o);
        }
    }

    public boolean isRegistered(Object tag) {
        return subjects.containsKey(tag);
    }

    /**
     * Registers observer under tag, replacing any observer already there.
     */
    public synchronized void register(Object tag, Observer<Object> observer) {
        unregister(tag);
        Subject<Object, Object> subject = new SerializedSubject<>(PublishSubject.create());
        subscriptions.put(tag, subject.observeOn(AndroidSchedulers.mainThread()).subscribe(observer));
        subjects.put(tag, subject);
    }

    public synchronized void unregister(Object tag) {
        subjects.remove(tag);
        Subscription subscription = subscriptions.remove(tag);
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
