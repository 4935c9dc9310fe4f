package com.dx.myapplication.View.FileListView;

import com.dx.myapplication.Bean.AddressBookBean;

import java.util.Comparator;

/**
 * Orders address book entries by their index letter (getPingYing), A to Z. Entries with the same
 * letter keep their order.
 */
public class PinyinComparator implements Comparator<AddressBookBean> {

    @Override
    public int compare(AddressBookBean o1, AddressBookBean o2) {
        return o1.getPingYing().compareTo(o2.getPingYing());
    }
}
