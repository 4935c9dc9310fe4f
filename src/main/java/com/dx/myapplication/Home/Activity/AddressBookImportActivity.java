/*
 * Shows the phone's contacts in a list sorted by pinyin initial, with a letter side bar for
 * jumping, a name search and check flags on each row, and hands the checked numbers on as a JSON
 * array of strings. onCreate creates the adapter over shownBeans, and setupSearchWatcher then
 * loads the contacts once. allBeans keeps the full sorted list, while shownBeans is the filtered
 * view the list draws. Both lists hold the same bean objects, so a flag set through one is seen
 * through the other. The import button posts the numbers over RxBus to the first registered
 * message screen, or else to the import-result screens, and then closes.
 */
package com.dx.myapplication.Home.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.dx.myapplication.Base.BaseActivity;
import com.dx.myapplication.Bean.AddressBookBean;
import com.dx.myapplication.Home.Adapter.AddressBookImportAdapter;
import com.dx.myapplication.R;
import com.dx.myapplication.RxBus;
import com.dx.myapplication.View.FileListView.EditTextWithDel;
import com.dx.myapplication.View.FileListView.PinyinComparator;
import com.dx.myapplication.View.FileListView.PinyinUtils;
import com.dx.myapplication.View.FileListView.SideBar;
import com.dx.myapplication.sim.ContactsHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AddressBookImportActivity extends BaseActivity {

    /**
     * Passed to the adapter at creation. Every later change clears and refills this same list in
     * place and then calls notifyDataSetChanged.
     */
    private List<AddressBookBean> shownBeans= new ArrayList<>();
    /**
     * Every loaded contact in pinyin order. It is filled once in loadContacts and only read after
     * that, as the source for filtering and for the import.
     */
    private List<AddressBookBean> allBeans= new ArrayList<>();
    private Boolean selectAll=false;
    private AddressBookImportAdapter adapter;




    @BindView(R.id.TitleText)
    TextView TitleText;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.LButton)
    ImageView LButton;
    @BindView(R.id.SelectAllImage)
    ImageView SelectAllImage;
    @BindView(R.id.EtSearch)
    EditTextWithDel mEtSearch;
    @BindView(R.id.country_lvcountry)
    ListView sortListView;
    @BindView(R.id.sidrbar)
    SideBar sideBar;
    @BindView(R.id.dialog)
    TextView dialog;
    /**
     * Flips the select-all state and copies it onto the rows currently shown only. Contacts hidden
     * by the search keep their flags, and those flags still count because textClick reads
     * allBeans. For example, with 10 contacts and a search showing 3, one tap checks just those 3.
     */
    @OnClick(R.id.SelectAllImage)
    public void SelectAllImageClick() {
        selectAll=!selectAll;
        SelectAllImage.setImageResource(selectAll? R.drawable.img_ok:R.drawable.img_no);
        for (AddressBookBean shownBean : shownBeans) {
            shownBean.setJudge(selectAll);
        }
        adapter.notifyDataSetChanged();
    }


    @OnClick(R.id.left_button)
    public void left_buttonClick() {
        finish();
    }


    /**
     * Starts the screen without the "jx" extra, so an import with no message screen registered
     * starts ImportSucceededActivity.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context,AddressBookImportActivity.class));
    }

    /**
     * textClick only checks that the "jx" extra is present, not its value, and then posts the
     * result to both import-result screens instead of starting one.
     */
    public static void startForJx(Context context) {
        Intent intent = new Intent(context, AddressBookImportActivity.class);
        intent.putExtra("jx","jx");
        context.startActivity(intent);
    }


    /**
     * Every checked contact is sent, shown by the search filter or not. With nothing checked, "[]"
     * is sent.
     */
    @OnClick(R.id.text)
    public void textClick() {
        // Walks allBeans rather than shownBeans, so the numbers are sent in pinyin order whatever
        // the search shows.
        List<String> phones=new ArrayList<>();
        for (AddressBookBean s : allBeans) {
            if(s.getJudge()){
                phones.add(s.getTelephone());
            }
        }
        // The targets are tried in order, LocalMsgActivity first and then PlatformMsgActivity.
        // Only the first registered one receives the list.
        if(RxBus.getInstance().isRegistered(LocalMsgActivity.class)){
            RxBus.getInstance().post(LocalMsgActivity.class, JSON.toJSONString(phones));
        }else if(RxBus.getInstance().isRegistered(PlatformMsgActivity.class)){
            RxBus.getInstance().post(PlatformMsgActivity.class, JSON.toJSONString(phones));
        }else{
            // Reached only when neither message screen is registered.
            if (getIntent().getStringExtra("jx") != null) {
                RxBus.getInstance().post(ImportSucceededActivity2.class, JSON.toJSONString(phones));
                RxBus.getInstance().post(ImportSucceededActivity.class, JSON.toJSONString(phones));
            } else {
                ImportSucceededActivity.start(this, JSON.toJSONString(phones));
            }
        }
        // Closes in every branch, after the list has been handed on.
        finish();
    }

    @Override
    public int intiLayout() {
        return R.layout.home_activity_address_book_import;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The bound views are used right after this call, so they must be bound by the time
        // super.onCreate returns.
        super.onCreate(savedInstanceState);

        TitleText.setText("通讯录导入");
        text.setText("导入");
        LButton.setImageResource(R.drawable.img_backw);
        // The adapter must exist before setupSearchWatcher, which refreshes it, and before the
        // side bar listener can fire.
        adapter = new AddressBookImportAdapter(this, shownBeans);
        sortListView.setAdapter(adapter);
        setupSideBarListener();
        setupSideBarDialog();
        setupSearchWatcher();
    }

    private void setupSideBarDialog() {
        sideBar.setTextView(dialog);
    }

    private void setupSideBarListener() {
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // The adapter maps the touched letter to a row. A result of -1 means no shown row
                // has that letter, and the list stays where it is.
                int position = adapter.positionOfLetter(s.charAt(0));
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
            // Spaces are stripped from each number, so "1 2 3" is stored as "123".
            addressBookBean.setTelephone(contact.getPhone().replace(" ", ""));
            shownBeans.add(addressBookBean);
        }
        // Assigns each bean's index letter before the list is sorted.
        buildIndexLetters();
        Collections.sort(shownBeans, new PinyinComparator());
        // Copied after the sort, so filtered results and a cleared search keep the letter order.
        allBeans.addAll(shownBeans);
    }
    /**
     * Takes the first character of each name's pinyin, upper-cased, as that bean's letter, and
     * gives the side bar the distinct letters in A to Z order. For example, pinyin starting "li",
     * "wang" and "li" gives L, W and L, so the side bar gets [L, W].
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
            // The contains check keeps the letters distinct. There can be at most 26, since every
            // letter matches [A-Z] or is "Z".
            if (!indexString.contains(bean.getPingYing()))
                indexString.add(bean.getPingYing());
        }
        // The list holds only Strings, so it sorts alphabetically.
        Collections.sort(indexString);
        sideBar.setIndexText(indexString);
    }

    /**
     * Besides attaching the watcher, this loads the contacts and refreshes the list. A second call
     * would append every contact again to both lists.
     */
    public void setupSearchWatcher() {
        loadContacts();
        adapter.notifyDataSetChanged();
        mEtSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence newText, int start, int before, int count) {
                // An empty query restores all contacts, in letter order.
                if (TextUtils.isEmpty(newText.toString())){
                    shownBeans.clear();
                    shownBeans.addAll(allBeans);
                }
                else{
                    shownBeans.clear();
                    // The match is a case-sensitive substring of the name only; numbers are not
                    // searched. For example, "an" keeps "Joanna" but not "Anne".
                    for (AddressBookBean bean : allBeans) {
                        if(bean.getName().indexOf(newText.toString())!=-1)
                            shownBeans.add(bean);
                    }
                }
                adapter.notifyDataSetChanged();
            }

        });
    }

}
