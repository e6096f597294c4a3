/*
 * Sends the member's phone, WeChat and QQ contact details, or a jump flag, to the server through
 * request objects and reports each success back to the contract's view. A successful contact
 * update also rewrites the cached member record in Preferences, so later screens read the new
 * values without fetching again. Each call builds a new anonymous request whose success callback
 * closes over that call's arguments.
 */
package com.tortedex.sevendayslovers.ui.contactinformation;

import com.alibaba.fastjson.JSON;
import com.tortedex.sevendayslovers.base.BasePresenter;
import com.tortedex.sevendayslovers.bean.MemberDetails;
import com.tortedex.sevendayslovers.http.impl.ContactInfoRequestImpl;
import com.tortedex.sevendayslovers.http.impl.JumpContactRequestImpl;
import com.tortedex.sevendayslovers.util.Preferences;
import com.trello.rxlifecycle.LifecycleProvider;

public class ContactInformationPresenter extends BasePresenter<ContactInformationContract.View> implements ContactInformationContract.Presenter {
    public ContactInformationPresenter(LifecycleProvider mProvider) {
        super(mProvider);
    }
    private ContactInfoRequestImpl contactInfoRequest;

    @Override
    public void ContactInfo( String tel, String wechat, String qq) {
        contactInfoRequest = new ContactInfoRequestImpl(){
            @Override
            public void requestOnSuccess(String data) {
                // 同步更新本地缓存的会员资料
                mMemberDetails= JSON.parseObject(Preferences.getMemberDetails(),MemberDetails.class);
                mMemberDetails.setTel(tel);
                mMemberDetails.setWechat(wechat);
                mMemberDetails.setQq(qq);
                Preferences.saveMemberDetails(JSON.toJSONString(mMemberDetails));
                getView().ContactInfoReturn(data);
            }
        };

        contactInfoRequest.ContactInfo(getProvider(),tel,wechat,qq);
    }


    private JumpContactRequestImpl umpContactRequest;

    private MemberDetails mMemberDetails;
    @Override
    public void JumpContact(String jump_flag) {
        umpContactRequest = new JumpContactRequestImpl(){
            @Override
            public void requestOnSuccess(String data) {
                getView().JumpContactReturn(data);
            }
        };

        umpContactRequest.jumpContact(getProvider(),jump_flag);
    }
}
