/*
 * Shows the phone's contacts in a list sorted by first letter, lets the user tick some of them,
 * and sends one invite to all ticked numbers. onViewInit wires the toolbar, adapter, choose
 * listener and side bar, then starts an asynchronous query of contact phone rows.
 * MyAsyncQueryHandler.onQueryComplete builds list with one entry per contact id, gives each entry
 * a sort letter, sorts it and hands it to the adapter. The invite click reads the chosen flags
 * from list, joins the numbers with ";" and passes them to the presenter, whose reply is shown as
 * a toast before the screen closes.
 */
package com.tortedex.sevendayslovers.ui.user.invitefriend.addressbook;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.adapter.AddressBookAdapter;
import com.tortedex.sevendayslovers.base.BaseActivity;
import com.tortedex.sevendayslovers.bean.ContactBean;
import com.tortedex.sevendayslovers.util.MyToast;
import com.tortedex.sevendayslovers.view.CharacterParser;
import com.tortedex.sevendayslovers.view.ImmerseToolBar;
import com.tortedex.sevendayslovers.view.PinyinComparator;
import com.tortedex.sevendayslovers.view.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddressBookListActivity extends BaseActivity<AddressBookListContract.View, AddressBookListPresenter> implements AddressBookListContract.View {
    @BindView(R.id.toolbar)
    ImmerseToolBar toolbar;
    @BindView(R.id.addressbook_list)
    RecyclerView addressbookList;
    @BindView(R.id.addressbook_sidrbar)
    SideBar addressbookSidrbar;
    @BindView(R.id.addressbook_dialog)
    TextView addressbookDialog;
    @BindView(R.id.addressbook_invite)
    TextView addressbookInvite;


    /**
     * The contacts shown in the adapter, one per contact id. It stays null until a query returns
     * at least one row, and both the choose listener and the invite click read the chosen flag of
     * its items.
     */
    private List<ContactBean> list;

    /**
     * 按联系人ID去重用的映射
     */
    private Map<Integer, ContactBean> contactIdMap = null;
    private AsyncQueryHandler asyncQueryHandler; // 异步查询数据库类对象
    private CharacterParser characterParser; // 汉字转换成拼音的类
    private PinyinComparator pinyinComparator; // 根据拼音来排列列表数据的类
    private AddressBookAdapter adapter;

    @Override
    protected int bindLayout() {
        return R.layout.activity_addressbook;
    }

    @Override
    protected AddressBookListPresenter bindPresenter() {
        return new AddressBookListPresenter(this);
    }

    @Override
    protected void onViewInit() {
        initToolBar(toolbar);
        mActionBar.reset().setTitle("邀请好友").setLeftIcon(R.mipmap.left).addLeftIconAction(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        addressbookList.setLayoutManager(new LinearLayoutManager(this));
        characterParser = CharacterParser.getInstance();
        adapter = new AddressBookAdapter();
        // The button is disabled first and re-enabled at the first chosen item found, so it ends
        // up enabled only while at least one contact in list is chosen; unticking the last one
        // leaves it disabled.
        adapter.setiOnChooseListener(new AddressBookAdapter.IOnChooseListener() {
            @Override
            public void OnChoose() {
                addressbookInvite.setBackgroundResource(R.drawable.button_disable);
                addressbookInvite.setEnabled(false);
                for (ContactBean bean:list)
                {
                    if(bean.isChoose())
                    {
                        addressbookInvite.setBackgroundResource(R.drawable.button_enable);
                        addressbookInvite.setEnabled(true);
                        break;
                    }
                }
            }
        });

        pinyinComparator = new PinyinComparator();


        //设置右侧SideBar触摸监听
        addressbookSidrbar
                .setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

                    @Override
                    public void onTouchingLetterChanged(String s) {
                        //该字母首次出现的位置
                        int position = adapter.getPositionForSection(s.charAt(0));
                        // getPositionForSection gives -1 when no item carries the touched letter,
                        // and in that case the list does not scroll.
                        if (position != -1) {
                            addressbookList.scrollToPosition(position);
                        }
                    }
                });
        asyncQueryHandler = new MyAsyncQueryHandler(getContentResolver());
        Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
        // onQueryComplete reads these columns by index (1 is the name through 6 the lookup key),
        // so reordering this projection changes what each field receives.
        String[] projection = {ContactsContract.CommonDataKinds.Phone._ID
                , ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME
                , ContactsContract.CommonDataKinds.Phone.NUMBER
                ,ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY
                , ContactsContract.CommonDataKinds.Phone.CONTACT_ID
                ,ContactsContract.CommonDataKinds.Phone.PHOTO_ID
                , ContactsContract.CommonDataKinds.Phone.LOOKUP_KEY};
        // Rows come back ordered by the localized sort key. Token 0 and the null cookie are passed
        // through to onQueryComplete, which does not use them.
        asyncQueryHandler.startQuery(0, null, uri, projection, null, null, "sort_key COLLATE LOCALIZED asc");

    }

    @OnClick(R.id.addressbook_invite)
    public void onViewClicked() {
        List<ContactBean> ContactBeanList = new ArrayList<>();
        String phoneString = "";
        for (ContactBean contactBean:list)
        {
            if(contactBean.isChoose())
            {
                ContactBeanList.add(contactBean);
                phoneString += contactBean.getPhoneNum() + ";";
            }
        }
        // Every chosen number is followed by ";", so the last character is cut off: numbers 123
        // and 456 become "123;456;" and then "123;456".
        phoneString = phoneString.substring(0,phoneString.length() - 1);
        Log.d("phoneString",phoneString);
        getPresenter().SendInviteMsg(phoneString);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void SendInviteMsgReturn(String data) {
        // Shows the server's reply text, then closes this screen.
        MyToast.getInstance().show(data,1);
        finish();
    }

    /*异步查询数据库,这里得系统Uri来查询*/
    private class MyAsyncQueryHandler extends AsyncQueryHandler {

        public MyAsyncQueryHandler(ContentResolver cr) {
            super(cr);
        }

        @Override
        protected void onQueryComplete(int token, Object cookie, Cursor cursor) {
            // With a null or empty cursor nothing is built, so list and the adapter keep their
            // earlier state (on the first query, list stays null).
            if (cursor != null && cursor.getCount() > 0) {
                contactIdMap = new HashMap<Integer, ContactBean>();
                list = new ArrayList<ContactBean>();
                cursor.moveToFirst(); // 游标移动到第一项
                for (int i = 0; i < cursor.getCount(); i++) {

                    cursor.moveToPosition(i);
                    String name = cursor.getString(1);
                    String number = cursor.getString(2);
                    String sortKey = cursor.getString(3);
                    // A contact with several numbers gives several Phone rows with the same
                    // contact id. Only the first row in sort order is kept: contact 7 with numbers
                    // A then B becomes one entry holding A.
                    int contactId = cursor.getInt(4);
                    Long photoId = cursor.getLong(5);
                    String lookUpKey = cursor.getString(6);
                    /*此判断用来判断是否存在联系人信息，不加这个循环读取的信息会导致 数据不能够去重*/
                    if (contactIdMap.containsKey(contactId)) {
                        // 无操作
                    } else {
                        // 创建联系人对象
                        ContactBean contact = new ContactBean();
                        contact.setDesplayName(name);
                        contact.setPhoneNum(number);
                        contact.setSortKey(sortKey);
                        contact.setPhotoId(photoId);
                        contact.setLookUpKey(lookUpKey);
                        list.add(contact);
                        contactIdMap.put(contactId, contact);
                    }
                }
                // Each entry's letter is the upper-cased first character of the converted name
                // when that is A–Z, otherwise "#". The list is then sorted with pinyinComparator
                // before the adapter is set and filled.
                if (list.size() > 0) {
                    //设置首字母后对list进行排序
                    for (ContactBean person : list) {
                        String pinyin = characterParser.getSelling(person.getDesplayName());
                        String sortString = pinyin.substring(0, 1).toUpperCase();

                        if (sortString.matches("[A-Z]")) {
                            person.setSortLetters(sortString.toUpperCase());
                        } else {
                            person.setSortLetters("#");
                        }
                    }
                    Collections.sort(list, pinyinComparator);
                    // 为列表设置适配器
                    addressbookList.setAdapter(adapter);
                    adapter.setNewData(list);
                }
            }
            // The cursor is closed here after the parent call, whether or not any rows were read.
            super.onQueryComplete(token, cookie, cursor);
            if (cursor != null) {
                cursor.close();
            }
        }
    }

}
