/*
 * Binds HomeFragment's views and click handlers, in the same way ButterKnife does. The constructor
 * looks up each required view in source, stores it in the fragment's fields, and attaches
 * debouncing listeners that call the fragment's click methods. It also keeps its own references to
 * the clickable views. unbind uses those references to null the fragment's fields and detach the
 * listeners, and it may run only once per binding.
 */
package com.dx.myapplication.Home.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dx.myapplication.R;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder
{
    private HomeFragment target;
    /**
     * These references exist only so unbind can remove the listeners later; the fragment has no
     * field for the BulkDialing, OddNumbersDial, SMS or TaskStatistics views.
     */
    private View         text2View;
    private View         rButtonView;
    private View         bulkDialingView;
    private View         oddNumbersDialView;
    private View         smsView;
    private View         taskStatisticsView;

    @UiThread
    public HomeFragment_ViewBinding(HomeFragment target, View source)
    {
        this.target = target;
        
        // view is reused for every clickable lookup. findRequiredView throws if the id is absent
        // from source, and the message names the field and method bound to it.
        View view;                                          //消息提醒
        view = Utils.findRequiredView(source, R.id.text2, "field 'text2' and method 'text2Click'");
        // castView checks the found view against TextView, so a layout that uses a different
        // widget for this id fails here.
        target.text2 = Utils.castView(view, R.id.text2, "field 'text2'", TextView.class);
        text2View = view;
        // The debouncing listener drops a quick repeat click until the first one has been handled.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.text2Click();
            }
        });
        // The fragment declares LButton as a plain View, so no cast is needed.
        target.LButton = Utils.findRequiredView(source, R.id.LButton, "field 'LButton'");
        target.TitleText = Utils.findRequiredViewAsType(source, R.id.TitleText, "field 'TitleText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.RButton, "field 'RButton' and method 'RButtonClick'");
        target.RButton = Utils.castView(view, R.id.RButton, "field 'RButton'", ImageView.class);
        rButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.RButtonClick();
            }
        });
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.PlbdText = Utils.findRequiredViewAsType(source, R.id.PlbdText, "field 'PlbdText'", TextView.class);
        target.DhbdText = Utils.findRequiredViewAsType(source, R.id.DhbdText, "field 'DhbdText'", TextView.class);
        target.DxfsText = Utils.findRequiredViewAsType(source, R.id.DxfsText, "field 'DxfsText'", TextView.class);
        target.RwtjText = Utils.findRequiredViewAsType(source, R.id.RwtjText, "field 'RwtjText'", TextView.class);
        target.JrrwText = Utils.findRequiredViewAsType(source, R.id.JrrwText, "field 'JrrwText'", TextView.class);
        target.YbdText = Utils.findRequiredViewAsType(source, R.id.YbdText, "field 'YbdText'", TextView.class);
        target.HmslText = Utils.findRequiredViewAsType(source, R.id.HmslText, "field 'HmslText'", TextView.class);
        target.JdlText = Utils.findRequiredViewAsType(source, R.id.JdlText, "field 'JdlText'", TextView.class);
        target.JtslText = Utils.findRequiredViewAsType(source, R.id.JtslText, "field 'JtslText'", TextView.class);
        // This view has a click handler but no field on the fragment, so only the local reference
        // keeps it.
        view = Utils.findRequiredView(source, R.id.BulkDialingView, "method 'BulkDialingViewClick'");
        bulkDialingView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.BulkDialingViewClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.OddNumbersDialView, "method 'OddNumbersDialViewClick'");
        oddNumbersDialView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.OddNumbersDialViewClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.SMSView, "method 'SMSViewClick'");
        smsView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
               target.SMSViewClick();
            }
        });
    
        view = Utils.findRequiredView(source, R.id.TaskStatisticsView, "method 'TaskStatisticsViewClick'");
        taskStatisticsView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.TaskStatisticsViewClick();
            }
        });
    }
    
    @Override
    @CallSuper
    public void unbind()
    {
        HomeFragment target = this.target;
        // A second unbind is rejected because target was nulled by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the work below, so any later call fails the check above.
        this.target = null;
        
        // Nulling the fragment's fields stops it from holding views of a layout that has been torn
        // down.
        target.text2 = null;
        target.LButton = null;
        target.TitleText = null;
        target.RButton = null;
        target.banner = null;
        target.PlbdText = null;
        target.DhbdText = null;
        target.DxfsText = null;
        target.RwtjText = null;
        target.JrrwText = null;
        target.YbdText = null;
        target.HmslText = null;
        target.JdlText = null;
        target.JtslText = null;
        
        // Removing the listeners drops their anonymous objects, which hold a reference to the
        // fragment.
        text2View.setOnClickListener(null);
        text2View = null;
        rButtonView.setOnClickListener(null);
        rButtonView = null;
        bulkDialingView.setOnClickListener(null);
        bulkDialingView = null;
        oddNumbersDialView.setOnClickListener(null);
        oddNumbersDialView = null;
        smsView.setOnClickListener(null);
        smsView = null;
        taskStatisticsView.setOnClickListener(null);
        taskStatisticsView = null;
    }
}
