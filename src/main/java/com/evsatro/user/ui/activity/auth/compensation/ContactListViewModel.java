/*
 * Reads the device contacts synchronously through the ContentResolver and builds the rows that
 * ContactListActivity shows. For each contact_id from raw_contacts, it queries the data rows whose
 * raw_contact_id matches and keeps only contacts that have both a name and a phone number. It
 * appends each kept entity and its row view model together under the next index. That shared index
 * is how a tapped row finds its entity in clickItem, which then publishes it through uc.clickItem.
 */
package com.evsatro.user.ui.activity.auth.compensation;

import android.app.Application;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds;
import android.util.Log;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.bus.event.SingleLiveEvent;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.user.BR;
import com.evsatro.user.R;
import com.evsatro.user.entity.ContactEntity;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class ContactListViewModel extends BaseViewModel {
    //UI事件
    public UIChangeObservable uc = new UIChangeObservable();

    /**
     * Kept in step with contactListItemViewModels: the entity at position i belongs to the row
     * built with index i.
     */
    public ObservableList<ContactEntity> contactEntities = new ObservableArrayList<>();//联系人信息
    /**
     * 联系人列表
     */
    public ObservableList<ContactListItemViewModel> contactListItemViewModels = new ObservableArrayList<>();
    public ItemBinding<ContactListItemViewModel> contactListItemViewModelItemBinding = ItemBinding.of(BR.viewModel,R.layout.item_contact_list);

    /**
     * Next row index. It rises only for contacts that are kept, so skipped contacts leave no gaps
     * between positions.
     */
    private int index = 0;

    public ContactListViewModel(Application application) {
        super(application);
    }




    /**
     * 获取联系人列表
     */
    public void getContacts() {
        //注意：需要在开启异步线程进行遍历读取，否则会造成界面卡顿
        if (getContext() == null) {
            return;
        }
            ContentResolver cr = getContext().getContentResolver();
            //1.先从raw_contacts表中拿到所有联系人的id "contact_id"
            Uri rawContactsUri = Uri.parse("content://com.android.contacts/raw_contacts");
             Uri dataUri = Uri.parse("content://com.android.contacts/data");
            // try-with-resources closes each cursor, and a null cursor simply ends the loop. Any
            // exception stops the whole read, but contacts already added stay in both lists.
            try (Cursor rawContactsCursor = cr.query(rawContactsUri, new String[]{"contact_id"},
                    null,
                    null,
                    null)) {
                while (rawContactsCursor != null && rawContactsCursor.moveToNext()) {
                    String contactId = rawContactsCursor.getString(0);
                    if (contactId != null) {
                        //2. 根据在raw_contacts表中查询到的id，去data表中查询对应id 的数据
                        //由于我们关于联系人的全部信息在data表中是底层数据，没有任何处理，所以要查询时直接查询的data表即可，
                        //只有做联系人全部信息展示时再查询其他表(如果有这种需求)
                         try(Cursor dataCursor = cr.query(dataUri, new String[]{"mimetype", "data1"}, "raw_contact_id=?", new String[]{contactId}, null)) {
                             ContactEntity entity = extractContactData(dataCursor);
                             if (entity != null) {
                                 ContactListItemViewModel itemViewModel =
                                         new ContactListItemViewModel(this,entity,index);
                                 contactListItemViewModels.add(itemViewModel);
                                 contactEntities.add(entity);
                                 index++;
                             }

                         }
                    }
                }

            } catch (Exception e) {
                //读取失败时停止读取
                Log.e("ContactListViewModel", "Failed to read contacts", e);
            }
    }

    /**
     * 从使用ContentResolver查询到的数据data表中，逐条读取数据
     * 原始联系人是一个空壳，数据详细是存放在data表中通过RAW_CONTACT_ID与原始联系人进行关联
     */
    private ContactEntity extractContactData(Cursor cursor) {
        // When a contact has several name or phone rows, the last one read wins, since each match
        // overwrites the earlier value.
        if (cursor == null) return null;
        String name = "";
        String phoneNumber = "";
        // 2.根据id，获取联系人的name，phone
        while (cursor.moveToNext()) {
            // 获取mimetype列的值
            String mimeType = cursor.getString(0);
            // 根据类型去判断获取data1列里面的值
            if (CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE
                    .equals(mimeType)) { // 如果是姓名
                name = cursor.getString(1);
            } else if (CommonDataKinds.Phone.CONTENT_ITEM_TYPE
                    .equals(mimeType)) { // 如果是电话
                phoneNumber = cursor.getString(1);
            }
        }
        // A contact missing either a name or a number yields null and is left out of the list.
        if (!StringUtils.isEmpty(name) && !StringUtils.isEmpty(phoneNumber)) {
            ContactEntity entity = new ContactEntity();
            entity.setName(name);
            // Spaces and hyphens are stripped, so 138 0000-0000 becomes 13800000000.
            entity.setPhone(phoneNumber.replaceAll("[ -]", ""));
            return entity;
        }
        return null;
    }

    /**
     * 获取电话
     **/
    public void clickItem(int index) {
        // index comes from the tapped row and matches a position in contactEntities, since both
        // lists were filled together.
        ContactEntity entity = contactEntities.get(index);
        uc.clickItem.setValue(entity);
    }

    public class UIChangeObservable {
        public SingleLiveEvent clickItem = new SingleLiveEvent();
    }
}
