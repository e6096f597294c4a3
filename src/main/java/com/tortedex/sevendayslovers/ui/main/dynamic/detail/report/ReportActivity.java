/*
 * Screen shared by reports on a user, a dynamic or a clock entry (types 1–3), feedback (type 4)
 * and releasing a dynamic (type 5), with the type read once from the launching intent. The user
 * writes text, may pick a report reason, and picks images shown in a four-column grid whose add
 * tile is the "{IMAGE_ITEM_ADD}" entry. On submit the files go to the presenter for upload, and
 * onUploadSuccess joins the returned URLs and sends a feedback or a release request. The
 * presenter's callbacks then set the activity result and finish, while a loading layout covers the
 * screen as requests run.
 */
package com.tortedex.sevendayslovers.ui.main.dynamic.detail.report;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.adapter.ReportImageAdapter;
import com.tortedex.sevendayslovers.adapter.i.IReportImageAdapter;
import com.tortedex.sevendayslovers.base.BaseActivity;
import com.tortedex.sevendayslovers.bean.UploadImg;
import com.tortedex.sevendayslovers.ui.main.dynamic.DynamicFragment;
import com.tortedex.sevendayslovers.ui.main.home.detail.DetailActivity;
import com.tortedex.sevendayslovers.util.MyToast;
import com.tortedex.sevendayslovers.util.PictureSelectorUtil;
import com.tortedex.sevendayslovers.util.TextUtil;
import com.tortedex.sevendayslovers.view.ImmerseToolBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;

public class ReportActivity extends BaseActivity<ReportContract.View, ReportPresneter> implements ReportContract.View {

    @BindView(R.id.toolbar)
    ImmerseToolBar toolbar;
    @BindView(R.id.report_type_value)
    TextView reportTypeValue;
    @BindView(R.id.report_type)
    LinearLayout reportType;
    @BindView(R.id.report_content)
    EditText reportContent;
    @BindView(R.id.report_count)
    TextView reportCount;
    @BindView(R.id.report_iamges)
    RecyclerView reportIamges;//图片列表
    @BindView(R.id.avi_layout)
    LinearLayout avi_layout;
    /**
     * Holds image paths plus the add-tile marker; its data list is edited in place by chooseImage,
     * removeImage and pretreatment.
     */
    private ReportImageAdapter reportImageAdapter;
    /**
     * Paths rebuilt from selecteMediadList each time a selection arrives, then handed to the
     * adapter as its new data.
     */
    private ArrayList<String> images;
    /**
     * Current picker selection; passed back into the gallery so earlier picks stay selected, and
     * kept in step with removals in removeImage.
     */
    private List<LocalMedia> selecteMediadList; //上传承载图片bean
    private String mReportType; //上传承载举报类型
    private List<String> oneOptions;//上传承载举报类型列表
    private int type; // 1 user report, 2 dynamic report, 3 clock report, 4 feedback, 5 release dynamic
    private String id; //上传举报 id


    /**
     * Loads the reasons from the report string array and opens a single-column picker; the chosen
     * index is looked up in that same list, so once set mReportType holds one of its entries.
     */
    private void selectReportType() {
        oneOptions = Arrays.asList(getResources().getStringArray(R.array.report));
        OptionsPickerView.OnOptionsSelectListener listener = new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                mReportType = oneOptions.get(options1);
                reportTypeValue.setText(mReportType);
            }
        };
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, listener)
                .setCancelColor(getResources().getColor(android.R.color.holo_red_light))
                .setSubCalSize(14).setContentTextSize(14).setLineSpacingMultiplier(4.5f)
                .build();
        pvOptions.setPicker(oneOptions);
        pvOptions.show();
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_report;
    }

    @Override
    protected ReportPresneter bindPresenter() {
        return new ReportPresneter(this);
    }

    @Override
    protected void onViewInit() {
        // The empty listener makes the loading layout clickable, so while it is visible it absorbs
        // taps instead of letting them reach the views beneath.
        avi_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // A missing extra gives 0, which is below 4, so the screen then behaves as a report that
        // needs a reason, text and images.
        type = getIntent().getIntExtra("type", 0);
        id = getIntent().getStringExtra("id");
        // Images chosen before this screen opened, possibly null; they fill the grid near the end
        // of this method.
        selecteMediadList = (List<LocalMedia>) getIntent().getSerializableExtra("selecteMediadList");

        // Only report types (below 4) show the reason selector; feedback and release hide it.
        reportType.setVisibility(type < 4 ? View.VISIBLE : View.GONE);
        reportContent.setHint(type <= 4 ? "请描述一下您遇到的问题，并上传证据图片" : "照片介绍（可选）");

        initToolBar(toolbar);
        mActionBar.reset()
                .setTitle(type == 4 ? "反馈" : type == 5 ? "发布动态" : "举报")
                .setLeftIcon(R.drawable.left).addLeftIconAction(v -> finish())
                .setRightText(type == 5 ? "发布" : "提交")
                .addRightTextAction(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hideInputWindow(ReportActivity.this);
                        // Reports need a reason, text and at least one image; feedback and release
                        // skip these checks.
                        if (type < 4 && (mReportType == null || "".equals(mReportType))) {
                            MyToast.getInstance().show("请选择举报类型", Toast.LENGTH_SHORT);
                            return;
                        }
                        if (type < 4 && TextUtil.isNull(reportContent)) {
                            MyToast.getInstance().show("请输入内容描叙", Toast.LENGTH_SHORT);
                            return;
                        }
                        // Copies the adapter data and drops the add-tile marker so only real paths
                        // become File objects; pretreatment keeps at most one marker, so one
                        // remove is enough.
                        List<String> paths = new ArrayList<>();
                        Observable.from(reportImageAdapter.getData()).subscribe(p -> paths.add(p));
                        paths.remove("{IMAGE_ITEM_ADD}");

                        List<File> fileList = new ArrayList<>();
                        Observable.from(paths).subscribe(p -> fileList.add(new File(p)));

                        if (type < 4 && fileList.size() == 0) {
                            MyToast.getInstance().show("请添加图片", Toast.LENGTH_SHORT);
                        } else if (type == 4 && fileList.size() == 0) {
                            // Feedback without pictures goes straight to feedback, with no images.
                            avi_layout.setVisibility(View.VISIBLE);
                            getPresenter().FeedBack("", "", "", mReportType, reportContent.getText().toString().trim(), "");
                        } else {
                            // Any other case uploads first; the right action stays disabled until
                            // onError or a failed upload enables it again, so it cannot be sent
                            // twice while a request runs.
                            avi_layout.setVisibility(View.VISIBLE);
                            getPresenter().UploadImg(fileList);
                            mActionBar.getRightTextView().setEnabled(false);
                        }
                    }
                });
        // Initial state of the right action: grey and not clickable while the text is empty for
        // types up to 4, pink and clickable otherwise; onTextChanged applies the same rule on
        // every edit.
        mActionBar.getRightTextView().setTextColor(ContextCompat.getColor(this, TextUtils.isEmpty(reportContent.getText().toString()) && type <= 4 ? R.color.c_CECECE : R.color.c_FF4F7B));
        mActionBar.getRightTextView().setClickable(!TextUtils.isEmpty(reportContent.getText().toString()) || type > 4);
        reportCount.setText(getString(R.string.hint_count, reportContent.getText().length()));

        reportImageAdapter = new ReportImageAdapter(this);
        reportImageAdapter.setiReportImageAdapter(new IReportImageAdapter() {
            @Override
            public void chooseImage() {
                // The marker is removed before the gallery opens; onActivityResult rebuilds the
                // list and pretreatment adds it back.
                reportImageAdapter.getData().remove("{IMAGE_ITEM_ADD}");
                // The selection list is created on first use, so the gallery and later removals
                // share one list instance.
                PictureSelectorUtil.openDynamicGallery(ReportActivity.this, 1, selecteMediadList == null ? selecteMediadList = new ArrayList<>() : selecteMediadList);
            }

            @Override
            public void removeImage(int position) {
                // Rebuilds the selection without the removed path; the filter reads the item at
                // position synchronously, before the adapter removes it, so it compares against
                // the right entry.
                List<LocalMedia> temps = new ArrayList<>(5);
                if (selecteMediadList != null) {
                    Observable.from(selecteMediadList).filter(p -> !p.getPath().equals(reportImageAdapter.getItem(position))).subscribe(p -> temps.add(p));
                }
                selecteMediadList = temps;
                reportImageAdapter.remove(position);
                // Example: with four images and no marker, removing one leaves three paths, so
                // pretreatment appends the marker again.
                pretreatment(reportImageAdapter.getData());
            }
        });
        // Starts with only the add tile; replaced below if images came in with the intent.
        reportImageAdapter.addData("{IMAGE_ITEM_ADD}");

        reportIamges.setLayoutManager(new GridLayoutManager(this, 4));
        reportIamges.setAdapter(reportImageAdapter);

        images = new ArrayList<>(6);
        if (selecteMediadList != null) {
            Observable.from(selecteMediadList).subscribe(p -> images.add(p.getPath()));
            pretreatment(images);
            reportImageAdapter.setNewData(images);
        }

        reportContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                mActionBar.getRightTextView().setTextColor(ContextCompat.getColor(ReportActivity.this, TextUtils.isEmpty(charSequence.toString()) && type <= 4 ? R.color.c_CECECE : R.color.c_FF4F7B));
                mActionBar.getRightTextView().setClickable(!TextUtils.isEmpty(charSequence.toString()) || type > 4);
                reportCount.setText(getString(R.string.hint_count, charSequence.length()));
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * Keeps the add tile in step with the image count by editing the list in place: without the
     * marker, fewer than four paths get it appended (three paths become four entries); with the
     * marker and five entries it is removed, leaving four paths. Four paths without a marker are
     * left unchanged, so the tile is hidden once four images are shown.
     */
    private void pretreatment(List<String> strings) {
        if (!strings.contains("{IMAGE_ITEM_ADD}")) {
            if (strings.size() < 4) {
                strings.add(strings.size(), "{IMAGE_ITEM_ADD}");
            }
        } else {
            if (strings.size() == 5) {
                strings.remove("{IMAGE_ITEM_ADD}");
            }
        }
    }


    @OnClick(R.id.report_type)
    public void onViewClicked() {
        hideInputWindow(this);
        selectReportType();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the value passed to openDynamicGallery in chooseImage; a cancelled
        // pick leaves the adapter data as it was.
        if (resultCode == RESULT_OK && requestCode == 1) {
            images = new ArrayList<>(6);
            // The returned selection replaces the old one entirely, so the grid shows exactly the
            // latest pick.
            selecteMediadList = PictureSelector.obtainMultipleResult(data);
            if (selecteMediadList != null) {
                Observable.from(selecteMediadList).subscribe(p -> images.add(p.getPath()));
                pretreatment(images);
                reportImageAdapter.setNewData(images);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // Reached for any upload, feedback or release error: the overlay is hidden and submit
        // enabled again before the result is set and the screen closes.
        avi_layout.setVisibility(View.GONE);
        mActionBar.getRightTextView().setEnabled(true);
        // Types 1–4 set RESULT_OK, types 1–3 with an intent naming the caller's detail screen and
        // type 2 also adding isError; any other type finishes without setting a result.
        switch (type) {
            case 1:
                setResult(RESULT_OK, new Intent(ReportActivity.this, DetailActivity.class));
                break;
            case 2:
                setResult(RESULT_OK, new Intent(ReportActivity.this, com.tortedex.sevendayslovers.ui.main
                        .dynamic.detail.DetailActivity.class).putExtra("isError", true));
                break;
            case 3:
                setResult(RESULT_OK, new Intent(ReportActivity.this, com.tortedex.sevendayslovers.ui.main
                        .dynamic.clock.detail.DetailActivity.class));
                break;
            case 4:
                setResult(RESULT_OK);
                break;
        }
        finish();
    }

    @Override
    public void onUploadSuccess(UploadImg bean) {
        StringBuilder stringBuilder = new StringBuilder();
        boolean first = true;
        // A null URL list counts as a failed upload: a toast is shown, the screen stays open and
        // submit is enabled again.
        if (bean.getAvatarrealpath() != null) {
            // Joins the URLs with semicolons and no trailing separator, e.g. [a, b, c] becomes
            // "a;b;c".
            for (String url : bean.getAvatarrealpath()) {
                if (first) {
                    first = false;
                } else {
                    stringBuilder.append(";");
                }
                stringBuilder.append(url);
            }
            if (type <= 4) {
                // Puts id into exactly one of the three id arguments by type: by_user_id for 1,
                // d_id for 2, wpc_id for 3; any other type up to 4 sends all three empty.
                getPresenter().FeedBack(type == 1 ? id : type == 2 ? "" : type == 3 ? "" : type == 4 ? "" : ""
                        , type == 1 ? "" : type == 2 ? id : type == 3 ? "" : type == 4 ? "" : ""
                        , type == 1 ? "" : type == 2 ? "" : type == 3 ? id : type == 4 ? "" : ""
                        , mReportType
                        , reportContent.getText().toString().trim()//举报内容
                        , stringBuilder.toString());//举报附带图片
            } else {
                // Types above 4 release a dynamic, with the joined URLs as its photos and the
                // trimmed text as its content.
                getPresenter().ReleaseDynamic(stringBuilder.toString(), reportContent.getText().toString().trim()); //附带图片  //内容
            }
        } else {
            MyToast.getInstance().show("图片上传失败，请重新选择图片", Toast.LENGTH_SHORT);
            avi_layout.setVisibility(View.GONE);
            mActionBar.getRightTextView().setEnabled(true);
        }
    }

    @Override
    public void FeedBackReturn(String bean) {
        // Types 1–4 set RESULT_OK in the same way as onError, except that type 2 adds no isError
        // flag; other types finish without a result.
        switch (type) {
            case 1:
                setResult(RESULT_OK, new Intent(ReportActivity.this, DetailActivity.class));
                break;
            case 2:
                setResult(RESULT_OK, new Intent(ReportActivity.this, com.tortedex.sevendayslovers.ui.main
                        .dynamic.detail.DetailActivity.class));
                break;
            case 3:
                setResult(RESULT_OK, new Intent(ReportActivity.this, com.tortedex.sevendayslovers.ui.main
                        .dynamic.clock.detail.DetailActivity.class));
                break;
            case 4:
                setResult(RESULT_OK);
                break;
        }
        finish();
    }

    @Override
    public void ReleaseDynamicRetuen(String bean) {
        avi_layout.setVisibility(View.GONE);
        // Release uses result code 1 rather than RESULT_OK, so a caller must compare against 1 to
        // see it.
        setResult(1, new Intent(ReportActivity.this, DynamicFragment.class));
        finish();
    }
}
