/*
 * Statistics screen that loads a summary for the range held in beginTime and endTime, and draws
 * the results. The loaded data fills a four-bar chart of dialing counts, a two-slice pie of
 * connected versus not-connected calls, and text fields for call and SMS tasks. Tapping DeyText
 * runs two chained time pickers for the start and the end, then reloads the summary. The export
 * action sends the same range to the presenter and hands its result to an ExportDialog. The dialog
 * then opens GetQrActivity with the result as a url, views it with ACTION_VIEW, or shares it
 * through ShareBuilder. The range fields are the state shared by the picker, loadData and the
 * export.
 */
package com.dx.myapplication.Home.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.dx.myapplication.Base.BaseActivity;
import com.dx.myapplication.Base.BasePresenter;
import com.dx.myapplication.Bean.SumByDateBean;
import com.dx.myapplication.Home.dialog.ExportDialog;
import com.dx.myapplication.Home.presenter.SummaryPresenter;
import com.dx.myapplication.R;
import com.dx.myapplication.util.DateFormatter;
import com.dx.myapplication.util.ShareBuilder;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 任务统计
 */

public class TaskStatisticsActivity extends BaseActivity {


    @BindView(R.id.TitleText)
    TextView TitleText;
    @BindView(R.id.LButton)
    ImageView LButton;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.DeyText)
    TextView DeyText;
    @BindView(R.id.bar_chart)
    BarChart mBarChart;
    @BindView(R.id.pie_chat1)
    PieChart mPieChart;
    @BindView(R.id.DialNumText)
    TextView DialNumText;
    @BindView(R.id.OnRateText)
    TextView OnRateText;
    @BindView(R.id.ConnectedText)
    TextView ConnectedText;
    @BindView(R.id.NotConnectedText)
    TextView NotConnectedText;
    @BindView(R.id.TaskNumText)
    TextView TaskNumText;
    @BindView(R.id.CompleteTheTaskText)
    TextView CompleteTheTaskText;
    @BindView(R.id.UnfinishedTaskText)
    TextView UnfinishedTaskText;
    @BindView(R.id.TaskCompletionRateText)
    TextView TaskCompletionRateText;
    @BindView(R.id.IntendedCustomersText)
    TextView IntendedCustomersText;
    @BindView(R.id.SMSTaskText)
    TextView SMSTaskText;
    @BindView(R.id.SMSCompleteTheTaskText)
    TextView SMSCompleteTheTaskText;
    @BindView(R.id.SMSUnfinishedTaskText)
    TextView SMSUnfinishedTaskText;
    @BindView(R.id.SMSTaskCompletionRateText)
    TextView SMSTaskCompletionRateText;
    @BindView(R.id.SMSIntendedCustomersText)
    TextView SMSIntendedCustomersText;

    /**
     * Boxed so they stay null until a range is picked; the first load, and any export made before
     * picking, put null values into the request map.
     */
    private Long beginTime, endTime;
    /**
     * Created in onCreate before the first loadData; every click handler and loadData dereference
     * it.
     */
    private SummaryPresenter presenter;

    /**
     * Starts the screen with no extras; the range always begins unset.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, TaskStatisticsActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int intiLayout() {
        return R.layout.home_activity_task_statistics;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleText.setText("任务统计");
        text.setText("导出报表");
        LButton.setImageResource(R.drawable.img_backw);
        // Uses the subscription container from the base class, and must exist before loadData on
        // the next line.
        presenter = new SummaryPresenter(this, mCompositeSubscriptions);
        loadData();
    }

    @OnClick({R.id.text})
    public void textClick() {
        // Sends the range currently stored, so an export matches the last confirmed pick or
        // carries nulls if none was made.
        Map<String, Object> map = new HashMap<>();
        map.put("beginTime", beginTime);
        map.put("endTime", endTime);
        presenter.exportSum(map, new BasePresenter.Callback() {
            @Override
            public void getData(Object data) {
                // The export result is captured by both callbacks and turned into text with data +
                // "", which gives "null" when data is null.
                new ExportDialog(TaskStatisticsActivity.this, new ExportDialog.ExportListener() {
                    @Override
                    public void onExportOption(String tag, boolean qrCodeType) {
                        //生成二维码或链接
                        Intent intent = new Intent(TaskStatisticsActivity.this, GetQrActivity.class);
                        intent.putExtra("url", data + "");
                        // The flag picks only the title: true gives "生成二维码", false gives "链接"; the
                        // url is the same either way.
                        intent.putExtra("title", qrCodeType ? "生成二维码" : "链接");
                        startActivity(intent);
                    }

                    @Override
                    public void onShare(String tag, SHARE_MEDIA media) {
                        //分享
                        if ("bd".equals(tag)) {
                            Uri uri = Uri.parse(data + "");
                            Intent it = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(it);
                        } else {
                            share(media, data + "");
                        }
                    }
                }).show();
            }
        });
    }

    @OnClick(R.id.left_button)
    public void left_buttonClick() {
        finish();
    }

    @OnClick({R.id.DeyText})
    public void DeyTextClick() {
        // The first picker chooses the start. Its confirm callback opens a second picker for the
        // end, titled with the formatted start, so the range changes only after both pickers are
        // confirmed.
        new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                new TimePickerBuilder(TaskStatisticsActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date2, View v2) {
                        // Both fields are written together and loadData runs at once with the new
                        // range.
                        beginTime = date.getTime();
                        endTime = date2.getTime();
                        loadData();
                    }
                }).addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancelling the end picker starts again from the start picker; the stored
                        // range stays as it was until a second confirm.
                        DeyTextClick();
                    }
                }).setTitleText(new DateFormatter().formatDate(date.getTime())).setSubmitColor(Color.rgb(74, 197, 150))
                        .setCancelColor(Color.rgb(74, 197, 150)).setType(new boolean[]{true, true, true, true, true, true}).build().show();
            }
        }).setTitleText("时间").setSubmitColor(Color.rgb(74, 197, 150)).setCancelColor(Color.rgb(74, 197, 150))
                .setType(new boolean[]{true, true, true, true, true, true}).build().show();
    }

    /**
     * 设置横状柱形图
     */
    public void showBarChart(ArrayList<BarEntry> entries) {
        // Draws only when there are exactly four entries, matching the four labels below; any
        // other size leaves the chart unchanged.
        if (entries.size() == 4) {
            XAxis xAxis = mBarChart.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setDrawGridLines(false);
            xAxis.setAxisLineColor(Color.parseColor("#666666"));//X轴字的颜色
            // One label per entry, so each bar gets its own name under the bottom axis.
            xAxis.setLabelCount(entries.size());
            com.github.mikephil.charting.components.YAxis yAxis = mBarChart.getAxisRight();
            yAxis.setEnabled(false);
            com.github.mikephil.charting.components.YAxis axis = mBarChart.getAxisLeft();
            axis.setAxisLineColor(Color.parseColor("#666666"));//Y轴字的颜色
            axis.setDrawGridLines(false);
            mBarChart.getLegend().setEnabled(false);
            mBarChart.setDescription(null);
            com.github.mikephil.charting.data.BarDataSet barDataSet = new com.github.mikephil.charting.data.BarDataSet(entries, "");
            barDataSet.setColor(Color.parseColor("#4AC596"));
            // A bar width of 0.5 takes half of each x unit, leaving gaps between the four bars.
            com.github.mikephil.charting.data.BarData barData = new com.github.mikephil.charting.data.BarData(barDataSet);
            barData.setBarWidth(0.5f);
            mBarChart.setData(barData);
            // Each entry's x value indexes this array, so entries must use x 0 to 3, as loadData
            // does; for example, x 2.0 becomes index 2, "待跟进".
            final String[] labels = {"已拨打", "未拨打", "待跟进", "意向客户"};
            mBarChart.getXAxis().setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    // The float is truncated to an index; any axis value outside 0 to 3 would
                    // throw ArrayIndexOutOfBoundsException.
                    return labels[(int) value];
                }
            });
            mBarChart.invalidate();
        }
    }

    /**
     * 设置饼状图
     */
    public void showPieChart(List<PieEntry> entries, List<Integer> colors) {
        //清除所有数据
        mPieChart.clear();
        // The clear above always runs, so when neither list has two items the chart is left empty.
        // Drawing needs only one of the two lists to have size two.
        if (entries.size() == 2 || colors.size() == 2) {
            PieDataSet dataSet = new PieDataSet(entries, "");
            // Colors are applied in slice order, so the first color goes to the first entry.
            dataSet.setColors(colors);
            // Zero hole and zero transparent-circle radii draw a solid pie instead of a ring.
            mPieChart.setHoleRadius(0);
            mPieChart.setTransparentCircleRadius(0);//半透明循环的半径
            mPieChart.getLegend().setEnabled(false);
            mPieChart.setDescription(null);
            PieData data = new PieData(dataSet);
            // Blanks the numeric value text on the slices; the scaled tenths are never shown.
            data.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    return "";
                }
            });
            mPieChart.setData(data);
            // 撤消所有亮点。
            mPieChart.notifyDataSetChanged();
            // Redraws with the new data; notifyDataSetChanged runs first so the chart recomputes
            // from the data just set.
            mPieChart.invalidate();
        }
    }

    /**
     * Requests the summary for the current range and fills every chart and text field from one
     * response.
     */
    public void loadData() {
        Map<String, Object> map = new HashMap<>();
        map.put("beginTime", beginTime);
        map.put("endTime", endTime);
        presenter.getSumByDate(map, new BasePresenter.Callback() {
            @Override
            public void getData(Object data) {
                // The cast assumes this presenter call delivers a SumByDateBean with a non-null
                // result and sections.
                SumByDateBean bean = (SumByDateBean) data;
                //绘制柱状图
                ArrayList<BarEntry> barEntries = new ArrayList<>();
                // x positions 0 to 3 line up with the labels in showBarChart: dialed, not dialed,
                // follow-up, intended customers.
                barEntries.add(new BarEntry(0, bean.getResult().getDial().getDialed()));
                barEntries.add(new BarEntry(1, bean.getResult().getDial().getNotDialed()));
                barEntries.add(new BarEntry(2, bean.getResult().getDial().getFollowCustomer()));
                barEntries.add(new BarEntry(3, bean.getResult().getDial().getICustomer()));
                showBarChart(barEntries);
                //绘制饼状图
                List<PieEntry> pieEntries = new ArrayList<>();
                // Slices are in tenths of the total. For example, 30 not connected and 70
                // connected give sum 10, so the slices get 3 and 7. With no calls both slices are 0.
                float sum = Math.max(bean.getResult().getConnected().getNotConnected() + bean.getResult().getConnected().getConnected(), 1) / 10f;
                // Each slice label carries the raw count, for example "未接通30", while the slice
                // value is the scaled tenth.
                pieEntries.add(new PieEntry(bean.getResult().getConnected().getNotConnected() / sum
                        , "未接通" + bean.getResult().getConnected().getNotConnected()));
                pieEntries.add(new PieEntry(bean.getResult().getConnected().getConnected() / sum
                        , "已接通" + bean.getResult().getConnected().getConnected()));
                // Colors in slice order: the first for not connected, the second for connected.
                List<Integer> colors = new ArrayList<>();
                colors.add(Color.parseColor("#FB6E52"));
                colors.add(Color.parseColor("#4AC596"));
                showPieChart(pieEntries, colors);

                // Numbers are turned into text with + "" and shown as returned, with no rounding
                // or percent sign added here.
                DialNumText.setText(bean.getResult().getConnected().getAllConnected() + "");
                OnRateText.setText(bean.getResult().getConnected().getConnectedRate() + "");
                ConnectedText.setText(bean.getResult().getConnected().getConnected() + "");
                NotConnectedText.setText(bean.getResult().getConnected().getNotConnected() + "");

                // The two task-total fields get a fixed prefix before the count; the other fields
                // show bare values.
                TaskNumText.setText("批量拨打任务总数：" + bean.getResult().getTelTask().getTaskNumber());
                CompleteTheTaskText.setText(bean.getResult().getTelTask().getCompleted() + "");
                UnfinishedTaskText.setText(bean.getResult().getTelTask().getIncomplete() + "");
                TaskCompletionRateText.setText(bean.getResult().getTelTask().getCompletionRate() + "");
                IntendedCustomersText.setText(bean.getResult().getTelTask().getICustomerNum() + "");

                SMSTaskText.setText("短信任务总数：" + bean.getResult().getSms().getTaskNumber());
                SMSCompleteTheTaskText.setText(bean.getResult().getSms().getCompleted() + "");
                SMSUnfinishedTaskText.setText(bean.getResult().getSms().getIncomplete() + "");
                SMSTaskCompletionRateText.setText(bean.getResult().getSms().getCompletionRate() + "");
                // The last SMS field is filled with the SMS success rate.
                SMSIntendedCustomersText.setText(bean.getResult().getSms().getSmsSuccessRate() + "");

            }
        });
    }


    /**
     * Builds a share with a fixed title, image and text around the given url, and sends it to the
     * chosen media.
     */
    private void share(SHARE_MEDIA media, String url) {
        ShareBuilder shareBuilder = new ShareBuilder(TaskStatisticsActivity.this);
        shareBuilder.setUrl(url);
        shareBuilder.setTitle("软件分享");
        shareBuilder.setImage(R.drawable.img_long);
        shareBuilder.setText("电销");
        shareBuilder.share(media);
    }

}
