/*
 * Supplies a customer-details layout; operation and LazyLoad do nothing, so this page shows only
 * its static layout content.
 */
package com.dx.myapplication.Home.Fragment;

import android.view.View;

import com.dx.myapplication.Base.BaseFragment;
import com.dx.myapplication.R;

public class CustomerDetailsDxjlFragment extends BaseFragment {

    @Override
    protected int intiLayout() {
        return R.layout.home_fragment_customer_details_dxjl;
    }

    @Override
    public void operation(View view) {

    }

    @Override
    public void LazyLoad() {

    }
}
