/*
 * Lets the user place a chosen mask over each photo in a list of local image paths, then uploads
 * each photo together with its masked composite. One index walks the photos. For each photo the
 * code keeps a mask matrix in matrixList, the chosen mask item in imgList and a captured composite
 * in bitmapList, and all three lists are sized to the photo count. The presenter fills the
 * horizontal mask list, and tapping an item records it while showMask redraws the overlay and the
 * selection. The previous and next buttons capture the current frame before moving. The final
 * button starts a chain in which each upload result advances index and compresses and uploads the
 * next photo, finishing with result code 2 after the last one.
 */
package com.tortedex.sevendayslovers.ui.main.myself.album.choose;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.adapter.CustommadeThreeChooseAdapter;
import com.tortedex.sevendayslovers.base.BaseActivity;
import com.tortedex.sevendayslovers.popupwindow.DialogAvi;
import com.tortedex.sevendayslovers.result.MaskListResult;
import com.tortedex.sevendayslovers.util.BitmapUtil;
import com.tortedex.sevendayslovers.util.CommonUtil;
import com.tortedex.sevendayslovers.util.MyToast;
import com.tortedex.sevendayslovers.util.SaveBmp2Gallery;
import com.tortedex.sevendayslovers.util.ScreenUtil;
import com.tortedex.sevendayslovers.view.ImmerseToolBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.shaohui.advancedluban.Luban;
import rx.functions.Action1;

public class ChooseActivity extends BaseActivity<ChooseContract.View, ChoosePresneter> implements ChooseContract.View {

    @BindView(R.id.toolbar)
    ImmerseToolBar toolbar;
    @BindView(R.id.custommade_three_choose_image_layout)
    FrameLayout custommadeThreeChooseImageLayout;
    @BindView(R.id.custommade_three_choose_sy)
    ImageView custommadeThreeChooseSy;
    @BindView(R.id.custommade_three_choose_image)
    ImageView custommadeThreeChooseImage;
    @BindView(R.id.activity_custommade_three_choose_last)
    TextView activityCustommadeThreeChooseLast;
    @BindView(R.id.activity_custommade_three_choose_recycler)
    RecyclerView activityCustommadeThreeChooseRecycler;
    @BindView(R.id.activity_custommade_three_choose_submit)
    TextView activityCustommadeThreeChooseSubmit;
    /**
     * Local file paths read from the "images" intent extra; its size fixes the length of the three
     * per-photo lists below.
     */
    private ArrayList<String> images;
    /**
     * One transform per photo for the mask overlay, so a drag or zoom made on one photo is still
     * there when the user comes back to it.
     */
    private List<Matrix> matrixList;
    /**
     * Fitted display size of the photo last measured; both getWidthAndHeight and getBitmap write
     * it.
     */
    private int width;
    private int height;
    /**
     * Mask chosen for each photo, null until one is picked; a null entry keeps the submit button
     * disabled for that photo.
     */
    private List<MaskListResult> imgList;
    private CustommadeThreeChooseAdapter custommadeThreeChooseAdapter;
    private FrameLayout.LayoutParams layoutParams;
    /**
     * Snapshot of the photo frame with its mask for each photo, taken when the user leaves that
     * photo; these snapshots are the composites saved and uploaded.
     */
    private List<Bitmap> bitmapList;
    private DialogAvi dialogAvi;
    /**
     * Set when an upload chain starts and cleared on a failure; restoreIndexAfterUploadFailure
     * acts only while it is set.
     */
    private boolean uploading;
    /**
     * Position of the first photo still to upload; it starts at 0 and moves to the failed photo
     * after an error, so a retry skips photos already sent.
     */
    private int uploadFrom;

    @Override
    protected int bindLayout() {
        return R.layout.activity_alubm_choose;
    }

    @Override
    protected ChoosePresneter bindPresenter() {
        return new ChoosePresneter(this);
    }


    /**
     * Current photo position in images; while uploading it marks the photo being sent instead.
     */
    private int index;

    /**
     * Sets up the toolbar, the per-photo state, the mask list and the gestures for the mask
     * overlay; the "images" extra must hold at least one path, because position 0 is read right
     * away.
     */
    @Override
    protected void onViewInit() {
        initToolBar(toolbar);
        mActionBar.reset()
                .setLeftIcon(R.mipmap.left)
                .setTitle("选择面具")
                .addLeftIconAction(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setBackgroundResource(R.drawable.shape_00000000_000000);

        images = getIntent().getStringArrayListExtra("images");
        matrixList = new ArrayList<>();
        imgList = new ArrayList<>();
        bitmapList = new ArrayList<>();
        // The overlay ignores input until a mask is chosen; showMask enables it.
        custommadeThreeChooseSy.setFocusable(false);
        custommadeThreeChooseSy.setEnabled(false);
        index = 0;
        // Sizes the three stacked views to the first photo before that photo is loaded into them.
        getWidthAndHeight(images.get(index));
        Glide.with(this).load(getBitmap(images.get(index))).into(custommadeThreeChooseImage);
        // Every photo starts with the same mask placement, built from the first photo's fitted
        // size: shift by half that size, then shrink to a fifth around a point a third of the way
        // into the screen area. For an 800x1600 fit the mask moves by (400, 800) before the 0.2
        // scale. The null entries make set(index, ...) valid at every position.
        for (int i = 0; i < images.size(); i++) {
            Matrix matrix = new Matrix();
            matrix.set(custommadeThreeChooseSy.getImageMatrix());
            matrix.postTranslate(width / 2, height / 2);
            matrix.postScale(0.2f, 0.2f, ScreenUtil.screenWidth / 3, (ScreenUtil.screenHeight - ScreenUtil.dip2px(180)) / 3);
            matrixList.add(matrix);
            imgList.add(null);
            bitmapList.add(null);
        }
        // Previous is disabled on the first photo; submit shows "完成" on the last photo and "下一张"
        // otherwise, and it stays off until a mask is chosen.
        activityCustommadeThreeChooseLast.setEnabled(index != 0);
        activityCustommadeThreeChooseLast.setBackgroundResource(index == 0 ? R.color.c_CECECE : R.drawable.shape_ff0844_ff8a55);
        activityCustommadeThreeChooseSubmit.setText(images.size() == 1 || index == images.size() - 1 ? "完成" : "下一张");
        activityCustommadeThreeChooseSubmit.setEnabled(imgList.get(index) != null);
        activityCustommadeThreeChooseSubmit.setBackgroundResource(imgList.get(index) != null ? R.drawable.shape_ff0844_ff8a55 : R.color.c_CECECE);
        activityCustommadeThreeChooseRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        custommadeThreeChooseAdapter = new CustommadeThreeChooseAdapter(this);
        custommadeThreeChooseAdapter.setiCustommadeThreeChooseAdapter(new CustommadeThreeChooseAdapter.ICustommadeThreeChooseAdapter() {
            @Override
            public void OnClickListener(MaskListResult item) {
                // Records the tapped mask for the current photo only; the other photos keep their
                // own choices.
                imgList.set(index, item);
                showMask();
            }
        });
        activityCustommadeThreeChooseRecycler.setAdapter(custommadeThreeChooseAdapter);
        // Mask items arrive later, in MaskListReturn.
        getPresenter().MaskList();
        // Both long-click listeners only consume the long press, so it triggers nothing else.
        custommadeThreeChooseSy.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        // Applies the current photo's stored placement to the overlay.
        custommadeThreeChooseSy.setImageMatrix(matrixList.get(index));
        custommadeThreeChooseSy.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        // One finger drags the mask and a two-finger pinch scales it around the fingers' midpoint;
        // each move rebuilds the matrix from savedMatrix, so changes don't compound from one event
        // to the next.
        custommadeThreeChooseSy.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ImageView img = (ImageView) v;
                int x = (int) event.getX();
                int y = (int) event.getY();
                Log.d("custommadeThreeChooseSy", "onTouch: x= " + x + "y=" + y);
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        // Starts from the matrix the view is showing, so the stored matrix and the
                        // view agree before the gesture begins.
                        matrixList.get(index).set(img.getImageMatrix());
                        // 保存当前矩阵
                        savedMatrix.set(matrixList.get(index));
                        // 记录起点
                        startPoint.set(event.getX(), event.getY());
                        mode = DRAG;
                        break;
                    // 另一个手指按下
                    case MotionEvent.ACTION_POINTER_DOWN:
                        oriDis = distance(event);
                        // Fingers closer than 10 px don't start a zoom, which also keeps the later
                        // division by oriDis away from tiny values.
                        if (oriDis > 10f) {
                            savedMatrix.set(matrixList.get(index));
                            midPoint = midPoint(event);
                            mode = ZOOM;
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_POINTER_UP:
                        // Lifting any finger ends the gesture; a finger left down does nothing
                        // until a fresh press.
                        mode = 0;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (mode == DRAG) {
                            matrixList.get(index).set(savedMatrix);
                            matrixList.get(index).postTranslate(event.getX() - startPoint.x, event.getY() - startPoint.y);// 创建平移变换矩阵
                        } else if (mode == ZOOM) {
                            float newDist = distance(event);
                            if (newDist > 10f) {
                                matrixList.get(index).set(savedMatrix);
                                // Ratio of the current finger spacing to the starting spacing: 100
                                // px at the start and 150 px now gives 1.5, applied to the matrix
                                // saved when the second finger went down.
                                float scale = newDist / oriDis;
                                matrixList.get(index).postScale(scale, scale, midPoint.x, midPoint.y);// 縮放比例
                            }
                        }
                        break;
                }
                // Applied on every event; returning true keeps the rest of the gesture coming to
                // this listener.
                img.setImageMatrix(matrixList.get(index));
                return true;
            }
        });
    }


    /**
     * Pinch center captured when the second finger lands; zooming scales around it.
     */
    private PointF midPoint = new PointF();

    /**
     * Midpoint of the first two pointers, so at least two pointers must be down; it is called only
     * when a second finger lands.
     */
    private PointF midPoint(MotionEvent event) {
        float x = (event.getX(0) + event.getX(1)) / 2;
        float y = (event.getY(0) + event.getY(1)) / 2;
        return new PointF(x, y);
    }

    /**
     * Gesture states for the overlay touch handler: NONE when idle, DRAG for one finger, ZOOM for
     * a pinch.
     */
    private static final int NONE = 0;
    // 拖动
    private static final int DRAG = 1;
    // 缩放
    private static final int ZOOM = 2;

    private int mode = NONE;
    // 第一个按下的点、拖动前保存的矩阵以及两指按下时的初始距离
    private PointF startPoint = new PointF();
    private Matrix savedMatrix = new Matrix();
    /**
     * Starts at 1 so it is non-zero before the first pinch.
     */
    private float oriDis = 1f;

    /**
     * Fits the photo inside the screen width and the height left after the status bar and 224 dp,
     * keeping its aspect ratio by taking the smaller of the two ratios. For a 1000x2000 photo with
     * 1080 px of width and 1600 px of height available, the ratios are 1.08 and 0.8, so width and
     * height become 800 and 1600.
     */
    public void getWidthAndHeight(String pathName) {//获取本地图片宽高
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decodes the whole image just to read its size.
        Bitmap b = BitmapFactory.decodeFile(pathName, options);
        int w = b.getWidth();
        int h = b.getHeight();
        float sx = (float) ScreenUtil.getDisplayWidth() / (float) w;
        float sy = (float) (ScreenUtil.getDisplayHeight() - ScreenUtil.getStatusBarHeight(this) - ScreenUtil.dip2px(224)) / (float) h;
        float bigerN = sx < sy ? sx : sy;
        width = (int) ((float) w * bigerN);
        height = (int) ((float) h * bigerN);
        // The same LayoutParams object is set on the overlay, the photo and their frame, so all
        // three take the fitted size.
        layoutParams = (FrameLayout.LayoutParams) custommadeThreeChooseSy.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        custommadeThreeChooseSy.setLayoutParams(layoutParams);
        custommadeThreeChooseImage.setLayoutParams(layoutParams);
        custommadeThreeChooseImageLayout.setLayoutParams(layoutParams);
    }

    /**
     * Returns a copy scaled by the larger of the two ratios, so it covers the fitted area in both
     * directions; the 1000x2000 example gives 1.08 and a 1080x2160 bitmap. It also sets width and
     * height to the same fitted values as getWidthAndHeight.
     */
    public Bitmap getBitmap(String pathName) {//读取图片并比较图片与屏幕的宽高，计算图片需要缩放的比例
        BitmapFactory.Options options = new BitmapFactory.Options();
        Bitmap b = BitmapFactory.decodeFile(pathName, options);
        int w = b.getWidth();
        int h = b.getHeight();
        float sx = (float) ScreenUtil.getDisplayWidth() / (float) w;
        float sy = (float) (ScreenUtil.getDisplayHeight() - ScreenUtil.getStatusBarHeight(this) - ScreenUtil.dip2px(224)) / (float) h;
        Matrix matrix = new Matrix();
        float bigerS = sx > sy ? sx : sy;
        float bigerN = sx < sy ? sx : sy;
        width = (int) ((float) w * bigerN);
        height = (int) ((float) h * bigerN);
        matrix.postScale(bigerS, bigerS);
        // Passing true filters the pixels while scaling.
        Bitmap resizeBmp = Bitmap.createBitmap(b, 0, 0, w, h, matrix, true);
        return resizeBmp;
    }


    /**
     * Straight-line distance in pixels between the first two pointers.
     */
    private float distance(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    @OnClick({R.id.activity_custommade_three_choose_last, R.id.activity_custommade_three_choose_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_custommade_three_choose_last:
                // Captures the current photo with its mask before stepping back, so bitmapList
                // holds a composite for every photo the user has left.
                bitmapList.set(index, BitmapUtil.getLinearLayoutBitmap(custommadeThreeChooseImageLayout));
                index--;
                getWidthAndHeight(images.get(index));
                Glide.with(this).load(getBitmap(images.get(index))).into(custommadeThreeChooseImage);
                activityCustommadeThreeChooseLast.setEnabled(index != 0);
                activityCustommadeThreeChooseLast.setBackgroundResource(index == 0 ? R.color.c_CECECE : R.drawable.shape_ff0844_ff8a55);
                // Stepping back always lands before the last photo, so the label is always the
                // next-photo label.
                activityCustommadeThreeChooseSubmit.setText("下一张");
                // Restores this photo's saved mask placement and its mask choice.
                custommadeThreeChooseSy.setImageMatrix(matrixList.get(index));
                showMask();
                break;
            case R.id.activity_custommade_three_choose_submit:
                // Capture the last photo, then start at the first photo not yet uploaded. From
                // here on, index is the upload cursor, and UploadAlbumReturn moves it forward.
                if (images.size() == 1 || index == images.size() - 1) {
                    bitmapList.set(index, BitmapUtil.getLinearLayoutBitmap(custommadeThreeChooseImageLayout));
                    index = uploadFrom;
                    uploading = true;
                    // Saves the composite of the photo to upload to the gallery; the original path
                    // and this file are then compressed together.
                    File file1 = SaveBmp2Gallery.saveBmp2Gallery(this, bitmapList.get(index), "SevenDaysLover_avatar_" + System.currentTimeMillis(), "");
                    List<File> inputl = new ArrayList<>();
                    index = uploadFrom;
                    String url = images.get(index);
                    inputl.add(new File(url));
                    inputl.add(file1);
                    // The original photo goes in first and the composite second, and the upload
                    // call takes the compressed results in those same positions.
                    Luban.compress(this, inputl)   //传入要压缩的图片
                            .putGear(4)      //设定压缩档次
                            .setMaxSize(500)                //设定最大的文件大小
                            .asListObservable()
                            .subscribe(new Action1<List<File>>() {
                                @Override
                                public void call(List<File> files) {
                                    // The progress dialog opens only here and stays up through the
                                    // chained uploads in UploadAlbumReturn until the last one
                                    // finishes or a step fails.
                                    if (dialogAvi == null)
                                        dialogAvi = DialogAvi.getNewInstance();
                                    dialogAvi.show(getSupportFragmentManager(), null);
                                    getPresenter().UploadAlbum("2", files.get(0), files.get(1));
                                }
                            }, new Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {
                                    if (dialogAvi != null)
                                        dialogAvi.dismiss();
                                    MyToast.getInstance().show("图片压缩失败", android.widget.Toast.LENGTH_SHORT);
                                    // A compression failure is treated like an upload error, so
                                    // the next tap on the final button resumes from this photo.
                                    restoreIndexAfterUploadFailure();
                                }
                            });
                } else {
                    // Captures before advancing; the next photo shows a mask only if one was set
                    // on an earlier visit, so showMask may disable submit.
                    bitmapList.set(index, BitmapUtil.getLinearLayoutBitmap(custommadeThreeChooseImageLayout));
                    index++;
                    getWidthAndHeight(images.get(index));
                    Glide.with(this).load(getBitmap(images.get(index))).into(custommadeThreeChooseImage);
                    activityCustommadeThreeChooseLast.setEnabled(index != 0);
                    activityCustommadeThreeChooseLast.setBackgroundResource(index == 0 ? R.color.c_CECECE : R.drawable.shape_ff0844_ff8a55);
                    activityCustommadeThreeChooseSubmit.setText(images.size() == 1 || index == images.size() - 1 ? "完成" : "下一张");
                    custommadeThreeChooseSy.setImageMatrix(matrixList.get(index));
                    showMask();
                }
                break;
        }
    }

    /**
     * Replaces the adapter data with the whole list and marks loading as finished, so no further
     * pages are requested.
     */
    @Override
    public void MaskListReturn(List<MaskListResult> maskListResultList) {
        custommadeThreeChooseAdapter.setNewData(maskListResultList);
        custommadeThreeChooseAdapter.loadMoreEnd();
    }

    /**
     * Handles a failed request reported to the view: closes the dialog and, if an upload chain was
     * running, keeps the failed position.
     */
    @Override
    public void onError(Throwable e) {
        if (dialogAvi != null)
            dialogAvi.dismiss();
        restoreIndexAfterUploadFailure();
    }

    /**
     * After a failed upload, keeps where uploading stopped and puts index back on the shown photo.
     */
    private void restoreIndexAfterUploadFailure() {
        // Calls made while no upload is running leave index on the photo the user is viewing.
        if (!uploading)
            return;
        uploading = false;
        uploadFrom = index;
        // Only the final photo's button starts uploads, so the screen still shows that photo, and
        // pressing its button again resumes from uploadFrom.
        index = images.size() - 1;
    }

    /**
     * Called after each successful upload, with index on the photo just sent. After the last photo
     * the dialog closes and the activity finishes with result 2; otherwise the next photo's
     * composite is saved, compressed with its original and uploaded the same way. For three photos
     * the chain sends 0, 1 and 2 and then finishes; if photo 1 failed earlier, a retry sends 1 and
     * 2.
     */
    @Override
    public void UploadAlbumReturn(List<String> avatarrealpath) {
        if (index == images.size() - 1) {
            if (dialogAvi != null)
                dialogAvi.dismiss();
            setResult(2);
            finish();
        } else {
            index++;
            // This composite was captured when the user left that photo, or at the final tap for
            // the last photo.
            File file1 = SaveBmp2Gallery.saveBmp2Gallery(this, bitmapList.get(index), "SevenDaysLover_avatar_" + System.currentTimeMillis(), "");
            List<File> inputl = new ArrayList<>();
            inputl.add(new File(images.get(index)));
            inputl.add(file1);
            Luban.compress(this, inputl)   //传入要压缩的图片
                    .putGear(4)      //设定压缩档次
                    .setMaxSize(500)                //设定最大的文件大小
                    .asListObservable()
                    .subscribe(new Action1<List<File>>() {
                        @Override
                        public void call(List<File> files) {
                            getPresenter().UploadAlbum("2", files.get(0), files.get(1));
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            if (dialogAvi != null)
                                dialogAvi.dismiss();
                            MyToast.getInstance().show("图片压缩失败", android.widget.Toast.LENGTH_SHORT);
                            restoreIndexAfterUploadFailure();
                        }
                    });
        }
    }

    /**
     * Brings the overlay, the list selection and the submit button in line with the mask stored
     * for the current photo. With a mask, the overlay is enabled and loads the mask image, and
     * only the list item with the same id is marked chosen; without one, the overlay is cleared
     * and disabled and no item is marked.
     */
    private void showMask() {
        if (imgList.get(index) != null && imgList.get(index).getImg() != null) {
            custommadeThreeChooseSy.setFocusable(true);
            custommadeThreeChooseSy.setEnabled(true);
            custommadeThreeChooseSy.requestFocus();
            Glide.with(this).load(CommonUtil.getAvatarPath(imgList.get(index).getImg())).into(custommadeThreeChooseSy);
            for (int i = 0; i < custommadeThreeChooseAdapter.getData().size(); i++) {
                // Matches by id rather than by object reference.
                if (imgList.get(index).getId().equals(custommadeThreeChooseAdapter.getData().get(i).getId())) {
                    custommadeThreeChooseAdapter.getData().get(i).setChoose(true);
                } else
                    custommadeThreeChooseAdapter.getData().get(i).setChoose(false);
            }
        } else {
            custommadeThreeChooseSy.setFocusable(false);
            custommadeThreeChooseSy.setEnabled(false);
            Glide.with(this).load((Object) null).into(custommadeThreeChooseSy);
            for (int i = 0; i < custommadeThreeChooseAdapter.getData().size(); i++) {
                custommadeThreeChooseAdapter.getData().get(i).setChoose(false);
            }
        }
        // One full refresh after all the chosen flags have changed.
        custommadeThreeChooseAdapter.notifyDataSetChanged();
        // Submit turns on once any mask item is stored for this photo, even an item without an
        // image.
        activityCustommadeThreeChooseSubmit.setEnabled(imgList.get(index) != null);
        activityCustommadeThreeChooseSubmit.setBackgroundResource(imgList.get(index) != null ? R.drawable.shape_ff0844_ff8a55 : R.color.c_CECECE);
    }
}
