/*
 * Fetches a list of guide image urls through GuidanceChartPresenter and shows them as swipeable
 * pages. For a non-empty list, createPages inflates one page per url with a button only on the
 * last page, and GuidePagerAdapter hands those prebuilt views to the pager. An empty list, or a
 * tap on the last page's button, opens AdvertisementActivity. This screen is not finished when
 * that happens.
 */
package com.dx.myapplication.Home.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dx.myapplication.Base.BaseActivity;
import com.dx.myapplication.Base.BasePresenter;
import com.dx.myapplication.Bean.ShowGuidanceChartBean;
import com.dx.myapplication.Home.presenter.GuidanceChartPresenter;
import com.dx.myapplication.R;
import com.dx.myapplication.image.FitViewTransformation;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity {

    @BindView(R.id.MeViewPage)
    ViewPager MeViewPage;

    private GuidanceChartPresenter presenter;

    public static void start(Context context) {
        Intent starter = new Intent(context, GuideActivity.class);
        context.startActivity(starter);
    }

    @Override
    public int intiLayout() {
        return R.layout.home_activity_guide;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        presenter = new GuidanceChartPresenter(this, mCompositeSubscriptions);
        presenter.loadGuidanceChart(new BasePresenter.Callback() {
            @Override
            public void getData(Object data) {
                ShowGuidanceChartBean bean = (ShowGuidanceChartBean) data;
                // With zero urls the guide is skipped and the advertisement screen opens straight
                // away.
                if (bean.getResultList().size() > 0) {
                    // All pages are built at once, so every image request starts now rather than
                    // as each page is swiped into view.
                    MeViewPage.setAdapter(new GuidePagerAdapter(createPages(bean.getResultList())));
                } else {
                    openAdvertisement();
                }
            }
        });
    }

    private List<View> createPages(List<String> imgList) {
        List<View> list = new ArrayList<>();
        for (int i = 0; i < imgList.size(); i++) {
            // Inflating with a null parent drops the page root's layout attributes, and the pager
            // supplies its own layout params when it adds the view.
            View view = LayoutInflater.from(this).inflate(R.layout.home_view_guide, null);
            ImageView imgView = view.findViewById(R.id.Img);
            TextView textView = view.findViewById(R.id.ButtonText);
            // Picasso loads the image asynchronously into imgView and gives the transformation
            // that same view.
            Picasso.with(this).load(imgList.get(i)).transform(new FitViewTransformation(imgView)).into(imgView);
            // For three urls only index 2 shows its button. The listener is set on every page, but
            // buttons that are GONE cannot be tapped.
            if (i == imgList.size() - 1) {
                textView.setVisibility(View.VISIBLE);
            } else {
                textView.setVisibility(View.GONE);
            }
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openAdvertisement();
                }
            });
            list.add(view);
        }
        return list;
    }

    /**
     * Serves views that already exist instead of creating them on demand. instantiateItem adds the
     * stored view and returns that same view as the page key, which is why isViewFromObject can
     * compare by identity.
     */
    private class GuidePagerAdapter extends PagerAdapter {

        private List<View> pages;

        public GuidePagerAdapter(List<View> pages) {
            this.pages = pages;
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            container.addView(pages.get(position));
            return pages.get(position);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The view is only removed from the container, not discarded, so it can be added again
            // when the user swipes back.
            container.removeView(pages.get(position));
        }
    }

    private void openAdvertisement() {
        AdvertisementActivity.start(this);
    }
}
