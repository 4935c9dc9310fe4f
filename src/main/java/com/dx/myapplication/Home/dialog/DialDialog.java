/*
 * Bottom sheet shown during dialing that lets the user tick labels in a three-column grid and type
 * a remark while a per-second countdown runs. When the countdown reaches zero, the dialog marks
 * the current entry and closes by itself. show() clears every label's judge flag and both text
 * fields, then starts a fresh countdown thread if the activity has a state. That thread picks a
 * duration from the call-interval settings, or from the activity's state, and posts each remaining
 * second to the UI thread. dismiss() saves the note, the ticked ids and the current result to the
 * activity whenever the remark field has been found. The fields running, countdown, timeText and
 * remarkEdit are shared with the countdown thread and tell it when to stop.
 */
package com.dx.myapplication.Home.dialog;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.dx.myapplication.Bean.GetSetBean;
import com.dx.myapplication.Bean.SelectSignByUserId2Bean;
import com.dx.myapplication.Constants;
import com.dx.myapplication.Home.Activity.DialActivityBase;
import com.dx.myapplication.Home.Adapter.DialAdapter;
import com.dx.myapplication.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class DialDialog extends Dialog {

    private DialActivityBase activity;
    private RecyclerView recyclerView;
    private DialAdapter adapter;
    private List<SelectSignByUserId2Bean.ResultBean> results;
    private TextView timeText;
    private EditText remarkEdit;
    /**
     * True from the start of show() until dismiss(); DialDialogController reads it instead of
     * Dialog.isShowing().
     */
    private volatile boolean running = false;
    /** The countdown of the current showing; an older one stops at its next tick. */
    private volatile Thread countdown;

    /**
     * The list is shared with the adapter. show() resets its judge flags, and both the save button
     * and dismiss() read them back. dismiss() loops over it without a null check, so it must be
     * non-null by the time the dialog closes.
     */
    public DialDialog(@NonNull DialActivityBase activity, List<SelectSignByUserId2Bean.ResultBean> results) {
        super(activity, R.style.HomeDialog);
        this.activity = activity;
        this.results = results;
    }

    public boolean isRunning() {
        return running;
    }

    /**
     * Runs only on the first show(), inside super.show(), so the adapter and listeners are set up
     * once per dialog instance.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_dialog_dial);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setFocusable(false);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        adapter = new DialAdapter(activity, results);
        recyclerView.setAdapter(adapter);

        if (timeText == null) {
            timeText = (TextView) findViewById(R.id.TimeText);
        }
        if (remarkEdit == null) {
            remarkEdit = (EditText) findViewById(R.id.BzText);
        }

        // Marks the current entry and closes; dismiss() still saves the ticked labels and the
        // remark.
        findViewById(R.id.TgddText).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.setCurrentNo(true);
                dismiss();
            }
        });
        findViewById(R.id.WdkhText).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Collects the ids of ticked labels and saves them with the remark through
                // saveLabels. The current entry is then marked, and dismiss() saves the same data
                // again through saveNote.
                List<Integer> ids = new ArrayList<>();

                for (SelectSignByUserId2Bean.ResultBean bean : results) {
                    if (bean.isJudge()) {
                        ids.add(bean.getId());
                    }
                }

                activity.saveLabels(ids, "" + remarkEdit.getText());
                activity.setCurrentNo(true);
                dismiss();
            }
        });

        // Gaining focus replaces the remark with a single space. A non-empty remark makes the
        // countdown stop at its next tick, so touching the field halts the timer.
        remarkEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    remarkEdit.setText(" ");
                }
            }
        });
        // Covers a click on an already focused, empty field, where no focus change fires, so the
        // countdown stops here too.
        remarkEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("".equals("" + remarkEdit.getText())) {
                    remarkEdit.setText(" ");
                }
            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void show() {
        // Set before super.show() so isRunning() is already true while onCreate runs on the first
        // showing.
        running = true;
        super.show();

        // dismiss() nulls timeText, and onCreate does not run again on later showings, so the view
        // is looked up again here.
        if (timeText == null) {
            timeText = (TextView) findViewById(R.id.TimeText);
        }
        if (remarkEdit == null) {
            remarkEdit = (EditText) findViewById(R.id.BzText);
        }

        // Each showing starts with no label ticked; notifyDataSetChanged redraws the grid with the
        // cleared flags.
        if (results != null) {
            for (SelectSignByUserId2Bean.ResultBean bean : results) {
                bean.setJudge(false);
            }
            adapter.notifyDataSetChanged();
        }

        timeText.setText("");
        // The remark must be empty here, because the countdown thread stops as soon as it finds
        // any text in it.
        remarkEdit.setText("");

        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        this.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        this.getWindow().setAttributes(params);

        /**
         * 开始读秒
         */
        if (activity.getState() != null) {
            // Each showing starts a fresh countdown thread, which replaces the last one.
            countdown = newCountdownThread();
            countdown.start();
        }
    }

    @Override
    public void dismiss() {
        // Cleared first so isRunning() is false while the saves below run.
        running = false;

        List<Integer> ids = new ArrayList<>();
        for (SelectSignByUserId2Bean.ResultBean bean : results) {
            if (bean.isJudge()) {
                ids.add(bean.getId());
            }
        }

        // remarkEdit is null only if the dialog was never shown, and then nothing is saved.
        if (remarkEdit != null) {
            activity.saveNote("" + remarkEdit.getText(), ids);
            activity.saveCurrentResult();
        }

        // Signals the countdown thread to stop at its next tick and stops pending UI posts from
        // writing the time. show() looks the view up again.
        timeText = null;
        super.dismiss();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public Thread newCountdownThread() {
        return new Thread(new Runnable() {
            @Override
            public void run() {
                GetSetBean.ResultBean.callIntervalBean bean = Constants.getConstants().getmGetSetBean().getResult().getCallInterval();
                int time;
                // Type 0 uses the fixed interval. Otherwise the duration is random in [min, max);
                // for example, min 5 and max 10 give upper 5 and a time from 5 to 9. If max is not
                // above min, the bound becomes 1 and the time is always min.
                if (bean.getIntervalType() == 0) {
                    time = bean.getIntervalTime();
                } else {
                    int upper = bean.getIntervalMax() - bean.getIntervalMin();
                    int bound;
                    if (upper <= 0) {
                        bound = 1;
                    } else {
                        bound = upper;
                    }
                    time = new Random().nextInt(bound) + bean.getIntervalMin();
                }

                // Any activity state of zero or more overrides the configured interval.
                if (activity.getState() > -1) {
                    time = activity.getState();
                }

                // Counts from time down to 0 inclusive, so it takes time+1 ticks. For example,
                // time 3 shows 3, 2, 1, 0 over four seconds, with the first value appearing after
                // one second.
                for (int i = time; i >= 0; i--) {
                    try {
                        // An interrupt is only printed; the loop goes on to the checks below
                        // without having slept the full second.
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    // Stops once the dialog is dismissed, shown anew or the remark is non-empty.
                    if (countdown != Thread.currentThread() || timeText == null || remarkEdit == null || !"".equals("" + remarkEdit.getText())) {
                        break;
                    }

                    final int remaining = i;
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Checked again because dismiss() may have nulled the view between the
                            // thread's check and this post running on the UI thread.
                            if (timeText != null) {
                                timeText.setText("" + remaining);
                            }

                            activity.updateCountdown(remaining);

                            // Reaching zero marks the current entry just as the skip button does,
                            // then closes. Any exception from dismiss() is caught so it does not
                            // escape the UI-thread runnable.
                            if (remaining == 0) {
                                activity.setCurrentNo(true);
                                try {
                                    dismiss();
                                } catch (Exception e) {

                                }
                            }
                        }
                    });
                }
            }
        });
    }
}
