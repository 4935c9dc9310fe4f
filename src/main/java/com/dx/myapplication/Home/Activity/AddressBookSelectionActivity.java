/*
 * Lets the user pick a single contact from the phone's pinyin-sorted contact list and sends that
 * one number over RxBus to OddNumbersDialActivity. It uses the import screen's layout with qxView
 * hidden, and follows the same flow. onCreate creates the adapter over shownBeans,
 * setupSearchWatcher loads the contacts into both lists and attaches the name filter, and the side
 * bar jumps to a letter. selectItem records the choice both in the row flags and in selectedPhone.
 * The import button sends that number or, if none is chosen, shows a message.
 */
package com.dx.myapplication.Home.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dx.myapplication.Base.BaseActivity;
import com.dx.myapplication.Bean.AddressBookBean;
import com.dx.myapplication.Home.Adapter.AddressBookSelectionAdapter;
import com.dx.myapplication.R;
import com.dx.myapplication.RxBus;
import com.dx.myapplication.View.FileListView.EditTextWithDel;
import com.dx.myapplication.View.FileListView.PinyinComparator;
import com.dx.myapplication.View.FileListView.PinyinUtils;
import com.dx.myapplication.View.FileListView.SideBar;
import com.dx.myapplication.util.MessageDialog;
import com.dx.myapplication.sim.ContactsHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AddressBookSelectionActivity extends BaseActivity {

    /**
     * Filtered rows given to the adapter. Every change clears and refills this list in place, then
     * notifies the adapter.
     */
    private List<AddressBookBean> shownBeans= new ArrayList<>();
    /**
     * Every loaded contact in pinyin order. It is filled once and serves as the source for
     * filtering.
     */
    private List<AddressBookBean> allBeans= new ArrayList<>();
    private AddressBookSelectionAdapter adapter;
    /**
     * Number of the last selected row, null until selectItem runs; textClick treats null as
     * nothing chosen. It is not cleared when the search hides that row, so the choice survives
     * filtering.
     */
    private String selectedPhone;



    @BindView(R.id.TitleText)
    TextView TitleText;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.LButton)
    ImageView LButton;
    @BindView(R.id.qxView)
    View qxView;
    @BindView(R.id.EtSearch)
    EditTextWithDel mEtSearch;
    @BindView(R.id.country_lvcountry)
    ListView sortListView;
    @BindView(R.id.sidrbar)
    SideBar sideBar;
    @BindView(R.id.dialog)
    TextView dialog;


    @OnClick(R.id.left_button)
    public void left_buttonClick() {
        finish();
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context,AddressBookSelectionActivity.class));
    }

    /**
     * With nothing picked, the screen shows a message and stays open. Otherwise it posts the
     * number and closes.
     */
    @OnClick(R.id.text)
    public void textClick() {
        if (selectedPhone == null) {
            new MessageDialog(this).setMessage(false, "请选择电话").show();
        } else {
            RxBus.getInstance().post(OddNumbersDialActivity.class, selectedPhone);
            finish();
        }
    }

    @Override
    public int intiLayout() {
        // Same layout as AddressBookImportActivity, which is why onCreate hides qxView.
        return R.layout.home_activity_address_book_import;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides qxView from the shared layout. This screen binds no select-all control.
        qxView.setVisibility(View.GONE);
        TitleText.setText("通讯录导入");
        text.setText("导入");
        LButton.setImageResource(R.drawable.img_backw);
        // The adapter must exist before setupSearchWatcher refreshes it and before the side bar
        // listener can fire.
        adapter = new AddressBookSelectionAdapter(this, shownBeans);
        sortListView.setAdapter(adapter);
        setupSideBarListener();
        setupSideBarDialog();
        setupSearchWatcher();
    }

    /**
     * position indexes the current filtered shownBeans and must be in range, or get throws. All
     * flags, hidden rows' too, are cleared first so only this row shows as checked.
     */
    public void selectItem(int position) {
        for (AddressBookBean shownBean : allBeans) {
            shownBean.setJudge(false);
        }
        shownBeans.get(position).setJudge(true);
        selectedPhone = shownBeans.get(position).getTelephone();
        adapter.notifyDataSetChanged();
    }

    private void setupSideBarDialog() {
        sideBar.setTextView(dialog);
    }

    private void setupSideBarListener() {
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // A result of -1 means no shown row starts with that letter, so the list is not
                // moved.
                int position = adapter.findPositionByLetter(s.charAt(0));
                if (position != -1) {
                    sortListView.setSelection(position);
                }
            }
        });
    }

    /**
     * 加载联系人数据
     */
    public void loadContacts() {
        for (ContactsHelper.ContactEntry contact : ContactsHelper.queryContacts(this)) {
            AddressBookBean addressBookBean = new AddressBookBean();
            addressBookBean.setName(contact.getName());
            // The number is stored as queried, without the space removal done on the import
            // screen.
            addressBookBean.setTelephone(contact.getPhone());
            shownBeans.add(addressBookBean);
        }
        // Letters are assigned to the beans before the list is sorted.
        buildIndexLetters();
        Collections.sort(shownBeans, new PinyinComparator());
        // Copied after sorting, so filtering keeps the letter order.
        allBeans.addAll(shownBeans);
    }

    /**
     * Uses the upper-cased first character of each name's pinyin as its letter. The side bar gets
     * the distinct letters sorted A to Z; for example, pinyin "wang", "li" and "li" gives [L, W].
     */
    private void buildIndexLetters() {
        List indexString = new ArrayList<>();
        for (AddressBookBean bean : shownBeans) {
            String firstName = PinyinUtils.getPingYin(bean.getName()).substring(0, 1).toUpperCase();
            // names not starting with a latin letter are grouped under "Z"
            if (firstName.matches("[A-Z]")) {
                bean.setPingYing(firstName.toUpperCase());
            } else {
                bean.setPingYing("Z");
            }
            // Keeps the letters distinct. There are at most 26, since each is in [A-Z] or is "Z".
            if (!indexString.contains(bean.getPingYing()))
                indexString.add(bean.getPingYing());
        }
        Collections.sort(indexString);
        sideBar.setIndexText(indexString);
    }

    /**
     * Also loads the contacts and refreshes the list before attaching the watcher. Calling it
     * twice would duplicate every contact in both lists.
     */
    public void setupSearchWatcher() {
        loadContacts();
        adapter.notifyDataSetChanged();
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence newText, int start,
                                      int before, int count) {
                // An empty query shows every contact again, in letter order.
                if (TextUtils.isEmpty(newText.toString())) {
                    shownBeans.clear();
                    shownBeans.addAll(allBeans);
                } else {
                    shownBeans.clear();
                    for (AddressBookBean bean : allBeans) {
                        // Case-sensitive substring match on the name only. For example, "an"
                        // matches "Joanna" but not "Anne".
                        if(bean.getName().indexOf(newText.toString())!=-1)
                            shownBeans.add(bean);
                    }
                }
                // Runs after both branches, so the list redraws on every keystroke.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

}
