/*
 * Connects CustomerDetailsActivity to its layout: it looks up views by id in a root view, stores
 * them in the activity's fields, and attaches click listeners that forward to the activity's
 * methods. The constructor does all lookups and listener wiring in one pass. It keeps the clicked
 * views in its own fields so that unbind can later clear the activity's fields and remove each
 * listener. The object serves one bind and one unbind, and a second unbind throws.
 */
package com.dx.myapplication.Home.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dx.myapplication.R;

public class CustomerDetailsActivity_ViewBinding implements Unbinder
{
	/**
	 * Set by the constructor and cleared first in unbind, so a second unbind finds null and
	 * throws.
	 */
	private CustomerDetailsActivity target;
	/**
	 * Each clicked view is kept here so unbind can remove its listener without looking the id up
	 * again.
	 */
	private View viewText;
	private View viewTxImage;
	private View viewLeftButton;
	private View viewDxImg;
	private View viewBhImg;
	private View viewJbxxText;
	private View viewGjjlText;
	private View viewThjlText;
	private View viewDxjlText;

	@UiThread
	public CustomerDetailsActivity_ViewBinding(CustomerDetailsActivity activity)
	{
		// Uses the window's decor view as the root, so every id is searched for in the whole
		// activity layout.
		this(activity, activity.getWindow()
													 .getDecorView());
	}

	@UiThread
	public CustomerDetailsActivity_ViewBinding(final CustomerDetailsActivity target, View source)
	{
		this.target = target;

		View view;
		// A required lookup fails when the id is missing from source or the view has another type;
		// the quoted text names the field or method in that error.
		target.MeViewPage = Utils.findRequiredViewAsType(source, R.id.MeViewPage, "field 'MeViewPage'", ViewPager.class);
		target.TitleText = Utils.findRequiredViewAsType(source, R.id.TitleText, "field 'TitleText'", TextView.class);
		view = Utils.findRequiredView(source, R.id.text, "field 'text' and method 'textClick'");
		target.text = Utils.castView(view, R.id.text, "field 'text'", TextView.class);
		viewText = view;
		// DebouncingOnClickListener collapses rapid repeat clicks before the activity method is
		// called.
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.textClick();
			}
		});
		target.LButton = Utils.findRequiredViewAsType(source, R.id.LButton, "field 'LButton'", ImageView.class);
		target.nameText = Utils.findRequiredViewAsType(source, R.id.nameText, "field 'nameText'", TextView.class);
		target.GxText = Utils.findRequiredViewAsType(source, R.id.GxText, "field 'GxText'", TextView.class);
		target.telText = Utils.findRequiredViewAsType(source, R.id.telText, "field 'telText'", TextView.class);
		view = Utils.findRequiredView(source, R.id.TxImage, "field 'TxImage' and method 'TxImageClick'");
		target.TxImage = Utils.castView(view, R.id.TxImage, "field 'TxImage'", ImageView.class);
		viewTxImage = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.TxImageClick();
			}
		});
		view = Utils.findRequiredView(source, R.id.left_button, "method 'left_buttonClick'");
		viewLeftButton = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.left_buttonClick();
			}
		});
		view = Utils.findRequiredView(source, R.id.dxImg, "method 'dxImgClick'");
		viewDxImg = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.dxImgClick();
			}
		});
		view = Utils.findRequiredView(source, R.id.bhImg, "method 'bhImgClick'");
		viewBhImg = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.bhImgClick();
			}
		});
		// The four tab texts all call StyleClick and pass the clicked view, which lets the one
		// handler tell them apart.
		view = Utils.findRequiredView(source, R.id.jbxxText, "method 'StyleClick'");
		viewJbxxText = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.StyleClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.gjjlText, "method 'StyleClick'");
		viewGjjlText = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.StyleClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.thjlText, "method 'StyleClick'");
		viewThjlText = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.StyleClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.dxjlText, "method 'StyleClick'");
		viewDxjlText = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.StyleClick(v);
			}
		});
		// The same four tab views are also collected in lable, in the order jbxx, gjjl, thjl,
		// dxjl. lableline holds the matching jbxxView to dxjlView in that same order, so position
		// i pairs a tab with its view.
		target.lable = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.jbxxText, "field 'lable'", TextView.class), Utils.findRequiredViewAsType(source, R.id.gjjlText, "field 'lable'", TextView.class), Utils.findRequiredViewAsType(source, R.id.thjlText, "field 'lable'", TextView.class), Utils.findRequiredViewAsType(source, R.id.dxjlText, "field 'lable'", TextView.class));
		target.lableline = Utils.arrayOf(Utils.findRequiredView(source, R.id.jbxxView, "field 'lableline'"), Utils.findRequiredView(source, R.id.gjjlView, "field 'lableline'"), Utils.findRequiredView(source, R.id.thjlView, "field 'lableline'"), Utils.findRequiredView(source, R.id.dxjlView, "field 'lableline'"));
	}

	@Override
	@CallSuper
	public void unbind()
	{
		// Reading target into a local first lets the null check catch a repeated unbind before
		// anything is cleared.
		final CustomerDetailsActivity target = this.target;
		if (target == null)
		{
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		// Only field references are cleared on the activity; the listeners are removed from the
		// saved views below.
		target.MeViewPage = null;
		target.TitleText = null;
		target.text = null;
		target.LButton = null;
		target.nameText = null;
		target.GxText = null;
		target.telText = null;
		target.TxImage = null;
		target.lable = null;
		target.lableline = null;

		viewText.setOnClickListener(null);
		viewText = null;
		viewTxImage.setOnClickListener(null);
		viewTxImage = null;
		viewLeftButton.setOnClickListener(null);
		viewLeftButton = null;
		viewDxImg.setOnClickListener(null);
		viewDxImg = null;
		viewBhImg.setOnClickListener(null);
		viewBhImg = null;
		viewJbxxText.setOnClickListener(null);
		viewJbxxText = null;
		viewGjjlText.setOnClickListener(null);
		viewGjjlText = null;
		viewThjlText.setOnClickListener(null);
		viewThjlText = null;
		viewDxjlText.setOnClickListener(null);
		viewDxjlText = null;
	}
}
