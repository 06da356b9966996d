/*
 * Shows and edits two contact records held on the cached user info, each with name, phone, job,
 * email and WeChat. fillPage copies the first two entries of that list into the contact and
 * secondContact fields and their rows. Tapping a row opens a single-line editor, or
 * TelephoneUpdateActivity for the first phone. onActivityResult writes the returned text into the
 * matching field and sends both contacts to the presenter. A sticky refresh-finished event on the
 * main thread then redraws the page from the cache.
 */
package com.telrelin.retailer.view.activity;

import android.content.Intent;
import android.text.InputType;
import android.view.View;

import com.telrelin.base.base.BaseActivity;
import com.telrelin.base.bean.ContactsObject;
import com.telrelin.base.interfaces.OnNoFastClickListener;
import com.telrelin.base.utils.ListUtils;
import com.telrelin.base.utils.StringUtils;
import com.telrelin.base.view.activity.SingleLineInputActivity;
import com.telrelin.retailer.R;
import com.telrelin.retailer.databinding.ContactInfoActivityBinding;
import com.telrelin.retailer.event.EventName;
import com.telrelin.retailer.utils.RUserUtils;
import com.telrelin.retailer.view.presenter.ContactInfoPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ContactInfoActivity extends BaseActivity<ContactInfoActivityBinding, ContactInfoPresenter> {

    private final static int RC_NAME = 1;
    private final static int RC_JOB = 2;
    private final static int RC_EMAIL = 3;
    private final static int RC_WECHAT = 4;
    private static final int RC_SECOND_NAME = 5;
    private static final int RC_SECOND_TELEPHONE = 6;
    private static final int RC_SECOND_JOB = 7;
    private static final int RC_SECOND_EMAIL = 8;
    private static final int RC_SECOND_WECHAT = 9;

    /**
     * Never null once fillPage has run; when the cache has entries these are the same objects held
     * in the cached list, so setters on them change those list elements.
     */
    private ContactsObject contact, secondContact;

    @Override
    public ContactInfoPresenter getPresenter() {
        return new ContactInfoPresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        binding.nameView.setOnClickListener(onNoFastClick);
        binding.telephoneView.setOnClickListener(onNoFastClick);
        binding.jobView.setOnClickListener(onNoFastClick);
        binding.emailView.setOnClickListener(onNoFastClick);
        binding.wechatView.setOnClickListener(onNoFastClick);
        binding.secondNameView.setOnClickListener(onNoFastClick);
        binding.secondTelephoneView.setOnClickListener(onNoFastClick);
        binding.secondJobView.setOnClickListener(onNoFastClick);
        binding.secondEmailView.setOnClickListener(onNoFastClick);
        binding.secondWechatView.setOnClickListener(onNoFastClick);
    }

    private final OnNoFastClickListener onNoFastClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View v) {
            // Each case passes the row's label, the view's hint and its current text as the
            // editor's starting value, with the request code that onActivityResult matches on.
            switch (v.getId()) {
                case R.id.nameView:
                    SingleLineInputActivity.goIntent(ContactInfoActivity.this, "姓名", binding.name.getHint()
                            .toString(), binding.name.getText().toString(), RC_NAME);
                    break;
                case R.id.telephoneView:
                    launchActivity(TelephoneUpdateActivity.class);
                    break;
                case R.id.jobView:
                    SingleLineInputActivity.goIntent(ContactInfoActivity.this, "职位", binding.job.getHint()
                            .toString(), binding.job.getText().toString(), RC_JOB);
                    break;
                case R.id.emailView:
                    SingleLineInputActivity.goIntent(ContactInfoActivity.this, "邮箱", binding.email.getHint()
                            .toString(), binding.email.getText().toString(), RC_EMAIL);
                    break;
                case R.id.wechatView:
                    SingleLineInputActivity.goIntent(ContactInfoActivity.this, "微信", binding.wechat.getHint()
                            .toString(), binding.wechat.getText().toString(), RC_WECHAT);
                    break;
                case R.id.secondNameView:
                    SingleLineInputActivity.goIntent(ContactInfoActivity.this, "姓名", binding.secondName.getHint()
                            .toString(), binding.secondName.getText().toString(), RC_SECOND_NAME);
                    break;
                case R.id.secondTelephoneView:
                    // Only this row passes InputType.TYPE_CLASS_NUMBER and the extra argument 11
                    // to the editor; the first contact's phone goes through
                    // TelephoneUpdateActivity instead.
                    SingleLineInputActivity.goIntent(ContactInfoActivity.this, "联系电话", binding.secondTelephone.getHint()
                            .toString(), binding.secondTelephone.getText().toString(), InputType.TYPE_CLASS_NUMBER, 11, RC_SECOND_TELEPHONE);
                    break;
                case R.id.secondJobView:
                    SingleLineInputActivity.goIntent(ContactInfoActivity.this, "职位", binding.secondJob.getHint()
                            .toString(), binding.secondJob.getText().toString(), RC_SECOND_JOB);
                    break;
                case R.id.secondEmailView:
                    SingleLineInputActivity.goIntent(ContactInfoActivity.this, "邮箱", binding.secondEmail.getHint()
                            .toString(), binding.secondEmail.getText().toString(), RC_SECOND_EMAIL);
                    break;
                case R.id.secondWechatView:
                    SingleLineInputActivity.goIntent(ContactInfoActivity.this, "微信", binding.secondWechat.getHint()
                            .toString(), binding.secondWechat.getText().toString(), RC_SECOND_WECHAT);
                    break;
            }
        }
    };

    @Override
    public void loadData() {
        super.loadData();
        // Registration comes before fillPage; because onEvent is sticky, a refresh-finished event
        // posted earlier is delivered on register and triggers one more fillPage.
        EventBus.getDefault().register(this);
        fillPage();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled editors or results with no intent change nothing and send no update.
        if (RESULT_OK == resultCode && null != intent) {
            String content = intent.getStringExtra("extra_content");
            // Content that StringUtils.isNoChars rejects is dropped, so a field cannot be cleared
            // through the editor.
            if (StringUtils.isNoChars(content)) return;
            switch (requestCode) {
                case RC_NAME:
                    contact.setName(content);
                    break;
                case RC_JOB:
                    contact.setTitle(content);
                    break;
                case RC_EMAIL:
                    contact.setEmail(content);
                    break;
                case RC_WECHAT:
                    contact.setWechat(content);
                    break;
                case RC_SECOND_NAME:
                    secondContact.setName(content);
                    break;
                case RC_SECOND_TELEPHONE:
                    secondContact.setPhone(content);
                    break;
                case RC_SECOND_JOB:
                    secondContact.setTitle(content);
                    break;
                case RC_SECOND_EMAIL:
                    secondContact.setEmail(content);
                    break;
                case RC_SECOND_WECHAT:
                    secondContact.setWechat(content);
                    break;
            }
            // Both contacts are always sent, first then second, as one list under
            // "contactsObject", even when only one field changed. An untouched second contact goes
            // as the blank object fillPage created.
            Map<String,Object> params = new HashMap<>();
            List<ContactsObject> contactsObjects = new ArrayList<>();
            contactsObjects.add(contact);
            contactsObjects.add(secondContact);
            params.put("contactsObject",contactsObjects);
            mPresenter.updateUserinfo(params);
        }
    }
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventName eventName) {
        if (eventName == EventName.EVENT_REFRESH_USERINFO_FINISH) {
            fillPage();
        }
    }

    private void fillPage() {
        List<ContactsObject> contactsObjects = RUserUtils.getInstance().getUserinfo().getContactsObject();
        // With one cached entry only contact is replaced; secondContact keeps its earlier value or
        // is created blank below. For example, a two-entry list fills both sections, while an
        // empty list leaves both as new blank objects.
        if(ListUtils.isListNotEmpty(contactsObjects)){
            contact = contactsObjects.get(0);
            if(contactsObjects.size() > 1){
                secondContact = contactsObjects.get(1);
            }
        }
        // Blank objects keep the setters in onActivityResult and the getters below from hitting
        // null.
        if(null == contact) contact = new ContactsObject();
        if(null == secondContact) secondContact = new ContactsObject();
        binding.name.setText(contact.getName());
        binding.telephone.setText(contact.getPhone());
        binding.job.setText(contact.getTitle());
        binding.email.setText(contact.getEmail());
        binding.wechat.setText(contact.getWechat());

        binding.secondName.setText(secondContact.getName());
        binding.secondTelephone.setText(secondContact.getPhone());
        binding.secondJob.setText(secondContact.getTitle());
        binding.secondEmail.setText(secondContact.getEmail());
        binding.secondWechat.setText(secondContact.getWechat());
    }
}
