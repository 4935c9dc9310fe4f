/*
 * Builds the home screen and fills it with server data. operation sets up the title bar and
 * creates both presenters with the fragment's mCompositeSubscriptions. It gives the banner its
 * image loader and requests the adverts and the description texts. LazyLoad refreshes the
 * unread-message count and today's task counts, including a truncated connection rate, and does
 * nothing until operation has created homePresenter. The describe callback fills describeList, and
 * SMSViewClick later reads entries 4 and 5 of it, so an SMS click before that response arrives
 * sends empty strings.
 */
package com.dx.myapplication.Home.Fragment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dx.myapplication.Base.BaseFragment;
import com.dx.myapplication.Base.BasePresenter;
import com.dx.myapplication.Bean.GetRemindInfogetBean;
import com.dx.myapplication.Bean.ShowAdvertBean;
import com.dx.myapplication.Bean.ShowDescribeBean;
import com.dx.myapplication.Bean.TaskTodayCountBean;
import com.dx.myapplication.Home.Activity.AgreementActivity;
import com.dx.myapplication.Home.Activity.BulkDialingActivity;
import com.dx.myapplication.Home.Activity.CHAONIMA;
import com.dx.myapplication.Home.Activity.HomeSettingsActivity;
import com.dx.myapplication.Home.Activity.OddNumbersDialActivity;
import com.dx.myapplication.Home.Activity.SMSSendingActivity;
import com.dx.myapplication.Home.Activity.TaskStatisticsActivity;
import com.dx.myapplication.Home.presenter.AdvertPresenter;
import com.dx.myapplication.Home.presenter.TaskPresenter;
import com.dx.myapplication.R;
import com.dx.myapplication.image.FitViewTransformation;
import com.dx.myapplication.image.RoundedCornersTransform;
import com.squareup.picasso.Picasso;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment
{
    private TaskPresenter            homePresenter;
    /**
     * Serves adverts, advert clicks and the description texts; the banner loader also uses it when
     * an image is clicked.
     */
    private AdvertPresenter          describePresenter;
    @BindView(R.id.text2) TextView   text2;
    @BindView(R.id.LButton) View     LButton;
    @BindView(R.id.TitleText) TextView TitleText;
    @BindView(R.id.RButton) ImageView RButton;
    @BindView(R.id.banner) Banner    banner;
    @BindView(R.id.PlbdText)        TextView       PlbdText;
    @BindView(R.id.DhbdText)        TextView       DhbdText;
    @BindView(R.id.DxfsText)        TextView       DxfsText;
    @BindView(R.id.RwtjText)        TextView       RwtjText;
    @BindView(R.id.JrrwText)        TextView       JrrwText;
    @BindView(R.id.YbdText)         TextView       YbdText;
    @BindView(R.id.HmslText)        TextView       HmslText;
    @BindView(R.id.JdlText)         TextView       JdlText;
    @BindView(R.id.JtslText)        TextView       JtslText;
    /**
     * Holds the latest description response. Indexes 0 to 3 label the four entry tiles and indexes
     * 4 and 5 are passed to the SMS screen, so the code treats only a size of exactly six as
     * usable.
     */
    private         List<ShowDescribeBean.ResultListBean> describeList = new ArrayList<ShowDescribeBean.ResultListBean>();
    
    @Override
    protected int intiLayout()
    {
        return R.layout.home_fragment_home;
    }
    
    @Override
    public void operation(View view)
    {
        LButton.setVisibility(View.GONE);
        TitleText.setText("首页");
        RButton.setImageResource(R.drawable.img_home_set_up);
        homePresenter = new TaskPresenter(getContext(), mCompositeSubscriptions);
        describePresenter = new AdvertPresenter(getContext(), mCompositeSubscriptions);
        // The loader must be in place before banner.start runs in the advert callback. Each item
        // it receives is one of the AdvertListBean objects handed to setImages.
        banner.setImageLoader(new BannerImageLoader());
        describePresenter.loadAdvert("1", bean -> {
            ShowAdvertBean getBean = (ShowAdvertBean) bean;
            banner.setImages(getBean.getAdvertList());
            banner.start();
        });
        
        describePresenter.loadDescribe(bean -> {
            ShowDescribeBean getBean = (ShowDescribeBean) bean;
            // Each response replaces the entries, as operation runs again whenever the view is
            // made anew.
            describeList.clear();
            describeList.addAll(getBean.getResultList());
            // Any count other than six leaves the four labels with their previous text, while the
            // cleared list makes SMSViewClick fall back to empty strings.
            if (describeList.size() == 6)
            {
                // A null description is shown as an empty label rather than the text "null".
                PlbdText
                        .setText(describeList.get(0)
                                     .getDescribeShow() != null ? describeList.get(0)
                                                                           .getDescribeShow() : "");
                DhbdText
                        .setText(describeList.get(1)
                                     .getDescribeShow() != null ? describeList.get(1)
                                                                           .getDescribeShow() : "");
                DxfsText
                        .setText(describeList.get(2)
                                     .getDescribeShow() != null ? describeList.get(2)
                                                                           .getDescribeShow() : "");
                RwtjText
                        .setText(describeList.get(3)
                                     .getDescribeShow() != null ? describeList.get(3)
                                                                           .getDescribeShow() : "");
            }
        });
    }
    
    @Override
    public void LazyLoad()
    {
        // homePresenter is only created in operation. A LazyLoad call before that point fetches
        // nothing and is not retried here.
        if (homePresenter != null)
        {
            homePresenter.loadRemindNum(bean -> {
                GetRemindInfogetBean getBean = (GetRemindInfogetBean) bean;
                // A null result still shows the prefix, followed by nothing.
                text2.setText("未读消息:" + (getBean.getResult() != null ? getBean.getResult() : ""));
            });
            
            homePresenter.loadTaskTodayCount(bean -> {
                TaskTodayCountBean todayCountBean = (TaskTodayCountBean) bean;
                // Each count is shown with a unit suffix. getResultList is read without a null
                // check in all four calls.
                JrrwText.setText(todayCountBean.getResultList()
                                         .getTaskNumber() + "个");
                YbdText.setText(todayCountBean.getResultList()
                                        .getAlreadyDial() + "个");
                HmslText.setText(todayCountBean.getResultList()
                                         .getTelNumber() + "个");
                JtslText.setText(todayCountBean.getResultList()
                                         .getAlreadyConnected() + "个");
                //接听率
                BigDecimal dialed = new BigDecimal(todayCountBean.getResultList()
                                                           .getAlreadyDial() + "");
                BigDecimal connected = new BigDecimal(todayCountBean.getResultList()
                                                           .getAlreadyConnected() + "");
                // Zero dialed calls would make divide throw ArithmeticException, so the rate is
                // shown as 0% instead.
                if (dialed.intValue() == 0)
                {
                    JdlText.setText("0%");
                } else
                {
                    NumberFormat percentFormat = NumberFormat.getPercentInstance();
                    percentFormat.setMaximumFractionDigits(2);
                    // The quotient is truncated to two decimals, never rounded up. With 2
                    // connected of 3 dialed, 0.666… becomes 0.66, which the percent format shows
                    // as 66%; with 5 of 8, 0.625 becomes 0.62, shown as 62%. The percent output
                    // uses the device locale.
                    BigDecimal result = connected.divide(dialed, 2, RoundingMode.DOWN)
                                                .setScale(2);
                    String rateText = percentFormat.format(result.doubleValue());
                    JdlText.setText(rateText);
                }
            });
        }
    }
    
    @OnClick(R.id.RButton)
    public void RButtonClick()
    {
        HomeSettingsActivity.start(getContext());
    }
    
    @OnClick(R.id.BulkDialingView)
    public void BulkDialingViewClick()
    {
        BulkDialingActivity.start(getContext());
    }
    
    @OnClick(R.id.OddNumbersDialView)
    public void OddNumbersDialViewClick()
    {
        OddNumbersDialActivity.start(getContext());
    }
    
    @OnClick(R.id.SMSView)
    public void SMSViewClick()
    {
        // This branch covers every count other than six, including the case where the describe
        // response has not arrived yet.
        if (describeList.size() != 6)
            SMSSendingActivity.start(getContext(), "", "");
        else
        {
            SMSSendingActivity.start(getContext(),
                                            describeList.get(4)
                                                    .getDescribeShow() != null ? describeList.get(4)
                                                                                         .getDescribeShow() : "",
                                            describeList.get(5)
                                           .getDescribeShow() != null ? describeList.get(5)
                                                                                .getDescribeShow() : "");
        }
    }
    
    @OnClick(R.id.TaskStatisticsView)
    public void TaskStatisticsViewClick()
    {
        TaskStatisticsActivity.start(getContext());
    }
    
    @OnClick(R.id.text2)
    public void text2Click()
    {
        CHAONIMA.start(getContext());
    }
    
    /**
     * Draws one banner advert with rounded corners and makes it clickable.
     */
    private class BannerImageLoader extends ImageLoader
    {
        
        @Override
        public void displayImage(Context context,
                                 Object object,
                                 ImageView imageView)
        {
            
                // The cast relies on the banner holding only the advert list set in operation.
                ShowAdvertBean.AdvertListBean advert = (ShowAdvertBean.AdvertListBean) object;
    
              // Loads through the fragment's context rather than the context parameter. The image
              // is fitted to the view and its corners rounded with radius 20.
              Picasso.with(getContext())
                    .load(advert.getImgs())
                    .transform(new FitViewTransformation(imageView))
                    .transform(new RoundedCornersTransform(20))
                    .into(imageView);
                    //点击
                    imageView.setOnClickListener(clicked -> {
                       // The click is reported first, and the agreement screen opens with the
                       // advert's URL only when the presenter calls back.
                       describePresenter.clickAdvert(1, new BasePresenter.Callback() {
                           @Override
                           public void getData(Object bean) {
                               AgreementActivity.start(getContext(),"首页",advert.getUrl());
                           }
                       });
                    });
    
        }
        
    }
    
}
