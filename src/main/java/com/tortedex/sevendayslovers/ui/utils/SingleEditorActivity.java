/*
 * Edits one single-line profile value chosen by the single_editor_title extra and returns it to
 * the caller. The three contact titles 手机号, 微信号 and QQ号 use the plain singleEditorEdit, and every
 * other title uses the LimitEditText singleEditor. onViewInit makes only the chosen editor visible
 * but gives both editors a watcher and the stored value. Each watcher sets the colour and enabled
 * state of Save from the trimmed text compared with the stored value. checkInput and onBackPressed
 * repeat the same three-title test to pick which editor to read.
 */
package com.tortedex.sevendayslovers.ui.utils;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.base.BaseActivity;
import com.tortedex.sevendayslovers.base.BasePresenter;
import com.tortedex.sevendayslovers.bean.MemberDetails;
import com.tortedex.sevendayslovers.util.MyEditTextUtils;
import com.tortedex.sevendayslovers.util.TextUtil;
import com.tortedex.sevendayslovers.util.MyToast;
import com.tortedex.sevendayslovers.util.Preferences;
import com.tortedex.sevendayslovers.view.DialogHelper;
import com.tortedex.sevendayslovers.view.ImmerseToolBar;
import com.tortedex.sevendayslovers.view.LimitEditText;

public class SingleEditorActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    ImmerseToolBar toolbar;
    /**
     * Used for every title except the three contact ones; its watcher also applies the nickname
     * length setting.
     */
    @BindView(R.id.single_editor)
    LimitEditText singleEditor;
    /**
     * Used only for the titles 手机号, 微信号 and QQ号.
     */
    @BindView(R.id.single_editor_edit)
    EditText singleEditorEdit;
    /**
     * Used as the toolbar title, as the key in getSingleEditorValue, and echoed back in the result
     * extras.
     */
    private String single_editor_title;
    /**
     * Parsed once in onViewInit from the JSON kept in Preferences.
     */
    private MemberDetails memberDetails;

    @Override
    protected int bindLayout() {
        return R.layout.activity_single_editor;
    }

    @Override
    protected BasePresenter bindPresenter() {
        return null;
    }

    @Override
    public void onBackPressed() {
        // Trimmed text is compared, so only added spaces at the ends do not count as a change:
        // stored abc with abc plus a trailing space closes without a prompt.
        if ("手机号".equals(single_editor_title) || "微信号".equals(single_editor_title) || "QQ号".equals(single_editor_title)) {
            if (!singleEditorEdit.getText().toString().trim().equals(getSingleEditorValue())) {
                DialogHelper.showIOSDialog(this, "放弃保存？", "修改还未保存，确定退出？", new DialogHelper.DialogHelperCallback() {
                    @Override
                    public void onConfirm() {
                        finish();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            } else {
                finish();
            }
        } else {
            if (!singleEditor.getText().toString().trim().equals(getSingleEditorValue())) {
                DialogHelper.showIOSDialog(this, "放弃保存？", "修改还未保存，确定退出？", new DialogHelper.DialogHelperCallback() {
                    @Override
                    public void onConfirm() {
                        finish();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            } else {
                finish();
            }
        }
    }

    @Override
    protected void onViewInit() {
        memberDetails = JSON.parseObject(Preferences.getMemberDetails(), MemberDetails.class);
        single_editor_title = getIntent().getStringExtra("single_editor_title");
        // Contact fields use the plain editor, everything else the limited one
        if ("手机号".equals(single_editor_title) || "微信号".equals(single_editor_title) || "QQ号".equals(single_editor_title)) {
            // Only the chosen editor is made visible here; the other keeps the visibility its
            // layout gives it.
            singleEditorEdit.setVisibility(View.VISIBLE);
        } else singleEditor.setVisibility(View.VISIBLE);
        initToolBar(toolbar);
        mActionBar.reset()
                .setTitle(single_editor_title)
                .setLeftIcon(R.mipmap.left)
                .addLeftIconAction(v -> onBackPressed())
                .setRightText("保存")
                .addRightTextAction(v -> checkInput());
        singleEditor.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Enabled means the trimmed text differs from the stored value and the raw text is
                // not empty. Example: stored Tom, field Tom plus a space gives grey and disabled;
                // field Tommy gives pink and enabled.
                mActionBar.getRightTextView().setTextColor(ContextCompat.getColor(SingleEditorActivity.this,
                        !singleEditor.getText().toString().trim().equals(getSingleEditorValue()) && !TextUtils.isEmpty(charSequence.toString()) ? R.color.c_FF4F7B : R.color.c_CECECE));
                mActionBar.getRightTextView().setEnabled(!singleEditor.getText().toString().trim().equals(getSingleEditorValue()) && !TextUtils.isEmpty(charSequence.toString()));
                // For the 昵称 title, setMaxlenght is applied with 7 on every change, starting with
                // the prefill in onViewInit.
                if ("昵称".equals(single_editor_title)) MyEditTextUtils.init().setMaxlenght(singleEditor, 7);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        singleEditorEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Same rule as the other watcher, but it reads the contact editor.
                mActionBar.getRightTextView().setTextColor(ContextCompat.getColor(SingleEditorActivity.this,
                        !singleEditorEdit.getText().toString().trim().equals(getSingleEditorValue()) && !TextUtils.isEmpty(charSequence.toString().replace(" ", "")) ? R.color.c_FF4F7B : R.color.c_CECECE));
                mActionBar.getRightTextView().setEnabled(!singleEditorEdit.getText().toString().trim().equals(getSingleEditorValue()) && !TextUtils.isEmpty(charSequence.toString()));
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // Both editors are filled after their watchers are attached, so Save starts grey and
        // disabled because each prefill equals the stored value.
        singleEditor.setText(getSingleEditorValue());
        singleEditor.setSelection(singleEditor.length());
        singleEditorEdit.setText(getSingleEditorValue());
        singleEditorEdit.setSelection(singleEditorEdit.length());
    }

    private void checkInput() {
        // Picks the editor by the same three titles as onViewInit, then returns
        // single_editor_title and the trimmed single_editor_value with RESULT_OK.
        if ("手机号".equals(single_editor_title) || "微信号".equals(single_editor_title) || "QQ号".equals(single_editor_title)) {
            // An empty or all-space field is rejected. The value is trimmed before it is returned.
            if (TextUtil.isNull(singleEditorEdit)) {
                MyToast.getInstance().show(R.string.text_no_content, Toast.LENGTH_SHORT);
            } else {
                Intent intent = new Intent();
                intent.putExtra("single_editor_title", single_editor_title);
                intent.putExtra("single_editor_value", singleEditorEdit.getText().toString().trim());
                setResult(RESULT_OK, intent);
                finish();
            }
        } else {
            // The same rejection rule applies to the limited editor; nothing is returned while
            // TextUtil.isNull holds.
            if (TextUtil.isNull(singleEditor)) {
                MyToast.getInstance().show(R.string.text_no_content, Toast.LENGTH_SHORT);
            } else {
                Intent intent = new Intent();
                intent.putExtra("single_editor_title", single_editor_title);
                intent.putExtra("single_editor_value", singleEditor.getText().toString().trim());
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    // Stored profile value for the field named by the title
    private String getSingleEditorValue() {
        // Exact title matches only. Any other title yields an empty string, so Save enables for
        // any non-empty text and back prompts only when the trimmed field is not empty.
        return "昵称".equals(single_editor_title) ? memberDetails.getNick_name() :
                "毕业院校".equals(single_editor_title) ? memberDetails.getSchool() :
                        "手机号".equals(single_editor_title) ? memberDetails.getTel() :
                                "微信号".equals(single_editor_title) ? memberDetails.getWechat() :
                                        "QQ号".equals(single_editor_title) ? memberDetails.getQq() : "";
    }
}
