package com.tortedex.sevendayslovers.view;

import com.tortedex.sevendayslovers.bean.ContactBean;

import java.util.Comparator;

/**
 * Orders contacts by their sort letter, A to Z, with "#" (names that do not start with a letter)
 * last. Contacts with the same letter are ordered by display name.
 */
public class PinyinComparator implements Comparator<ContactBean> {

    @Override
    public int compare(ContactBean o1, ContactBean o2) {
        String l1 = o1.getSortLetters() == null ? "#" : o1.getSortLetters();
        String l2 = o2.getSortLetters() == null ? "#" : o2.getSortLetters();
        if (l1.equals(l2)) {
            String n1 = o1.getDesplayName() == null ? "" : o1.getDesplayName();
            String n2 = o2.getDesplayName() == null ? "" : o2.getDesplayName();
            return n1.compareTo(n2);
        }
        if ("#".equals(l1)) {
            return 1;
        }
        if ("#".equals(l2)) {
            return -1;
        }
        return l1.compareTo(l2);
    }
}
