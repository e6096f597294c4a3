/*
 * Edits one multi-line profile text chosen by the multi_editor_title extra and returns it to the
 * caller instead of saving it. onViewInit parses the stored member details from Preferences with
 * fastjson, sets up the toolbar and watcher, then fills the editor with the stored value. On every
 * change the watcher updates the character count and lets Save turn pink and clickable only when
 * the text is non-empty and differs from the stored value. Save returns the title and trimmed text
 * with RESULT_OK. Back asks for confirmation when the text differs from the stored value.
 */
package com.tortedex.sevendayslovers.ui.utils;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.base.BaseActivity;
import com.tortedex.sevendayslovers.base.BasePresenter;
import com.tortedex.sevendayslovers.bean.MemberDetails;
import com.tortedex.sevendayslovers.util.MyToast;
import com.tortedex.sevendayslovers.util.Preferences;
import com.tortedex.sevendayslovers.view.DialogHelper;
import com.tortedex.sevendayslovers.view.ImmerseToolBar;

public class MultiEditorActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    ImmerseToolBar toolbar;
    @BindView(R.id.multi_editor)
    EditText multiEditor;
    @BindView(R.id.multi_count)
    TextView multiCount;
    /**
     * Used as the toolbar title, as the key in getMultiEditorValue, and echoed back in the result
     * so the caller knows which field was edited.
     */
    private String multi_editor_title;
    /**
     * Parsed once in onViewInit; getMultiEditorValue reads it on every keystroke and on back.
     */
    private MemberDetails memberDetails;

    @Override
    protected int bindLayout() {
        return R.layout.activity_multi_editor;
    }

    @Override
    protected BasePresenter bindPresenter() {
        return null;
    }

    @Override
    public void onBackPressed() {
        // Compares the raw text, spaces included, with the stored value; an untouched field closes
        // without a prompt.
        if (!multiEditor.getText().toString().equals(getMultiEditorValue())) {
            DialogHelper.showIOSDialog(this, "放弃保存？", "修改还未保存，确定退出？", new DialogHelper.DialogHelperCallback() {
                @Override
                public void onConfirm() {
                    finish();
                }

                // Cancel does nothing, so the editor stays open with its text.
                @Override
                public void onCancel() {

                }
            });
        } else {
            finish();
        }
    }

    @Override
    protected void onViewInit() {
        memberDetails = JSON.parseObject(Preferences.getMemberDetails(), MemberDetails.class);
        multi_editor_title = getIntent().getStringExtra("multi_editor_title");
        initToolBar(toolbar);
        mActionBar.reset()
                .setTitle(multi_editor_title)
                .setLeftIcon(R.mipmap.left)
                .addLeftIconAction(v -> onBackPressed())
                .setRightText("保存")
                .addRightTextAction(v -> checkInput());
        // The watcher is added before the text is filled, so the prefill already sets the count;
        // the prefill equals the stored value, so Save starts grey and unclickable.
        multiEditor.addTextChangedListener(mWatcher);
        multiEditor.setText(getMultiEditorValue());
        multiEditor.setSelection(multiEditor.length());
    }

    private TextWatcher mWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // The count is the full length, spaces and line breaks included.
            updateChatCount(charSequence.length());
            mActionBar.getRightTextView().setTextColor(ContextCompat.getColor(MultiEditorActivity.this,
                    !charSequence.toString().equals(getMultiEditorValue()) && !TextUtils.isEmpty(charSequence.toString()) ? R.color.c_FF4F7B : R.color.c_CECECE));
            // Same test as the colour. Example: stored abc, typed abcd gives pink and clickable;
            // deleting back to abc or to nothing gives grey and unclickable.
            mActionBar.getRightTextView().setClickable(!charSequence.toString().equals(getMultiEditorValue()) && !TextUtils.isEmpty(charSequence.toString()));
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    };

    private void checkInput() {
        // Both branches reject text that is empty once plain spaces are removed, whether or not it
        // changed, with the same toast. Any other text is returned, changed or not. Only spaces
        // are removed for this test, while trim() on the returned value also strips line breaks
        // and other edge whitespace.
        if (!multiEditor.getText().toString().equals(getMultiEditorValue()) && multiEditor.getText().toString().replace(" ", "").length() == 0) {
            MyToast.getInstance().show(R.string.text_no_content, Toast.LENGTH_SHORT);
        } else if (multiEditor.getText().toString().replace(" ", "").length() == 0) {
            MyToast.getInstance().show(R.string.text_no_content, Toast.LENGTH_SHORT);
        } else {
            Intent intent = new Intent();
            intent.putExtra("multi_editor_title", multi_editor_title);
            intent.putExtra("multi_editor_value", multiEditor.getText().toString().trim());
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    private void updateChatCount(int length) {
        // hint_count is formatted with the length passed in from the watcher.
        multiCount.setText(getString(R.string.hint_count, length));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The watcher is detached and the field and watcher references are dropped after
        // super.onDestroy().
        multiEditor.removeTextChangedListener(mWatcher);
        multiEditor = null;
        mWatcher = null;
    }

    // Stored profile value for the field named by the title
    private String getMultiEditorValue() {
        // Titles are matched as exact strings, except 最近正在忙, which uses contains, so a longer
        // title holding that phrase maps to the same getter. Any other title yields an empty
        // string, so any non-empty text counts as a change.
        return "成长经历".equals(multi_editor_title) ? memberDetails.getGrowth_experience() :
                multi_editor_title.contains("最近正在忙") ? memberDetails.getRecently_busy() :
                        "未来想做的事".equals(multi_editor_title) ? memberDetails.getFuture_want() :
                                "与众不同的三个特点".equals(multi_editor_title) ? memberDetails.getFeatures() :
                                        "去过的城市".equals(multi_editor_title) ? memberDetails.getBeen_to_city() :
                                                "喜欢的音乐".equals(multi_editor_title) ? memberDetails.getLike_music() :
                                                        "喜欢的电影".equals(multi_editor_title) ? memberDetails.getLike_movie() :
                                                                "喜欢的书".equals(multi_editor_title) ? memberDetails.getLike_book() :
                                                                        "喜欢的食物".equals(multi_editor_title) ? memberDetails.getLike_food() :
                                                                                "喜欢的运动".equals(multi_editor_title) ? memberDetails.getLike_sports() :
                                                                                        "喜欢的宠物".equals(multi_editor_title) ? memberDetails.getLike_pets() :
                                                                                                "相貌自评".equals(multi_editor_title) ? memberDetails.getSelf_info() :
                                                                                                        "自我介绍".equals(multi_editor_title) ? memberDetails.getA_self_info() :
                                                                                                                "交友要求".equals(multi_editor_title) ? memberDetails.getOther_info() : "";
    }
}
