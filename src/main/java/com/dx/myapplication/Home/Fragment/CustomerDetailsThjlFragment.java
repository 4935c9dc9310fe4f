/*
 * Shows a list of strings in a ListView through TextListAdapter; updateRecords replaces the rows
 * and works before or after operation builds the adapter.
 */
package com.dx.myapplication.Home.Fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.dx.myapplication.Base.BaseFragment;
import com.dx.myapplication.Home.Adapter.TextListAdapter;
import com.dx.myapplication.R;

import java.util.ArrayList;
import java.util.List;

public class CustomerDetailsThjlFragment extends BaseFragment {
    @BindView(R.id.listview)
    ListView listview;

    /**
     * Shared with the adapter by reference, so it is only changed in place.
     */
    private List<String> records = new ArrayList<>();
    private TextListAdapter recordAdapter;

    @Override
    protected int intiLayout() {
        return R.layout.home_fragment_customer_details_thjl;
    }

    @Override
    public void operation(View view) {
        recordAdapter = new TextListAdapter(getContext(), records);
        listview.setAdapter(recordAdapter);
    }

    @Override
    public void LazyLoad() {

    }

    public void updateRecords(List<String> newRecords) {
        records.clear();
        records.addAll(newRecords);
        // Before operation runs there is no adapter yet; the copied rows show once the adapter is
        // built over this list.
        if (recordAdapter != null) {
            recordAdapter.notifyDataSetChanged();
        }
    }
}
