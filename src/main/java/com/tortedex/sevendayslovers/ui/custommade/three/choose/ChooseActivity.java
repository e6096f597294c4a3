/*
 * Shows the cropped photo sized to fit the screen, loads the available masks into a horizontal
 * list and overlays the tapped mask in a second ImageView. The user drags that mask with one
 * finger and pinch-zooms it with two. Both gestures edit the static ThreeActivity.matrix, so the
 * placement survives the next opening. Submit snapshots the frame holding photo and mask into
 * ThreeActivity.bitmap. With an empty ma_id it returns result code 2 immediately. Otherwise it
 * saves the snapshot, compresses it with the original photo and uploads both through the
 * presenter; success posts a DiamondTask event and returns result code 2. The touch fields at the
 * bottom of the class carry gesture state from one MotionEvent to the next.
 */
package com.tortedex.sevendayslovers.ui.custommade.three.choose;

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
import com.tortedex.sevendayslovers.bean.DiamondTask;
import com.tortedex.sevendayslovers.popupwindow.DialogNewGuidelines;
import com.tortedex.sevendayslovers.result.MaskListResult;
import com.tortedex.sevendayslovers.ui.custommade.three.ThreeActivity;
import com.tortedex.sevendayslovers.util.BitmapUtil;
import com.tortedex.sevendayslovers.util.CommonUtil;
import com.tortedex.sevendayslovers.util.MyToast;
import com.tortedex.sevendayslovers.util.Preferences;
import com.tortedex.sevendayslovers.util.SaveBmp2Gallery;
import com.tortedex.sevendayslovers.util.ScreenUtil;
import com.tortedex.sevendayslovers.view.ImmerseToolBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.shaohui.advancedluban.Luban;

import org.greenrobot.eventbus.EventBus;

public class ChooseActivity extends BaseActivity<ChooseContract.View, ChoosePresneter> implements ChooseContract.View {

    @BindView(R.id.toolbar)
    ImmerseToolBar toolbar;
    @BindView(R.id.activity_custommade_three_choose_submit)
    TextView activityCustommadeThreeChooseSubmit;
    @BindView(R.id.custommade_three_choose_image)
    ImageView custommadeThreeChooseImage;
    @BindView(R.id.custommade_three_choose_sy)
    ImageView custommadeThreeChooseSy;
    @BindView(R.id.custommade_three_choose_image_layout)
    FrameLayout custommadeThreeChooseImageLayout;
    @BindView(R.id.activity_custommade_three_choose_recycler)
    RecyclerView activityCustommadeThreeChooseRecycler;
    private CustommadeThreeChooseAdapter custommadeThreeChooseAdapter;
    /**
     * The mask last tapped in the list; it is null until the first tap, and submit is enabled only
     * once it is set.
     */
    private MaskListResult maskListResult;
    private FrameLayout.LayoutParams layoutParams;
    /**
     * Fitted photo size in pixels, recomputed by getWidthAndHeight and getBitmap; height also sets
     * the vertical offset of the default mask matrix.
     */
    private int width;
    private int height;
    /**
     * Paths from the "images" extra; element 0 is the photo, so the list must be non-empty or
     * onViewInit throws.
     */
    private ArrayList<String> images;
    /**
     * An empty id makes submit return the composite without uploading, and "-1" is uploaded as an
     * empty id.
     */
    private String ma_id;

    @Override
    protected int bindLayout() {
        return R.layout.activity_custommade_three_choose;
    }

    @Override
    protected ChoosePresneter bindPresenter() {
        return new ChoosePresneter(this);
    }

    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    protected void onViewInit() {
        images = getIntent().getStringArrayListExtra("images");
        ma_id = getIntent().getStringExtra("ma_id");
        // Starts disabled because no mask has been chosen yet.
        activityCustommadeThreeChooseSubmit.setEnabled(maskListResult != null);
        activityCustommadeThreeChooseSubmit.setBackgroundResource(maskListResult != null ? R.drawable.shape_ff0844_ff8a55 : R.color.c_CECECE);
        initToolBar(toolbar);
        mActionBar.reset().setLeftIcon(R.mipmap.left)
                .setTitle("选择面具")
                .addLeftIconAction(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }).setBackgroundResource(R.drawable.shape_00000000_000000);
        // The photo, mask and frame views are sized to the fitted photo before the image is
        // loaded.
        getWidthAndHeight(images.get(0));

        Glide.with(this).load(getBitmap(images.get(0))).into(custommadeThreeChooseImage);

        // Disabled until a mask is chosen; a disabled view's OnTouchListener is not invoked, so
        // the mask cannot be dragged before then.
        custommadeThreeChooseSy.setFocusable(false);
        custommadeThreeChooseSy.setEnabled(false);
        activityCustommadeThreeChooseRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        custommadeThreeChooseAdapter = new CustommadeThreeChooseAdapter(this);
        custommadeThreeChooseAdapter.setiCustommadeThreeChooseAdapter(new CustommadeThreeChooseAdapter.ICustommadeThreeChooseAdapter() {
            @Override
            public void OnClickListener(MaskListResult maskListResult) {
                ChooseActivity.this.maskListResult = maskListResult;
                Glide.with(ChooseActivity.this).load(CommonUtil.getAvatarPath(ChooseActivity.this.maskListResult.getImg())).into(custommadeThreeChooseSy);

                custommadeThreeChooseSy.setFocusable(true);
                custommadeThreeChooseSy.setEnabled(true);
                custommadeThreeChooseSy.requestFocus();
                activityCustommadeThreeChooseSubmit.setEnabled(ChooseActivity.this.maskListResult != null);
                activityCustommadeThreeChooseSubmit.setBackgroundResource(ChooseActivity.this.maskListResult != null ? R.drawable.shape_ff0844_ff8a55 : R.color.c_CECECE);
                for (int i = 0; i < custommadeThreeChooseAdapter.getData().size(); i++) {
                    if (ChooseActivity.this.maskListResult.getId().equals(custommadeThreeChooseAdapter.getData().get(i).getId())) {
                        custommadeThreeChooseAdapter.getData().get(i).setChoose(true);
                    } else {
                        custommadeThreeChooseAdapter.getData().get(i).setChoose(false);
                    }
                }
                custommadeThreeChooseAdapter.notifyDataSetChanged();
                // The second guideline dialog appears only while its preference flag is still
                // false.
                if (!Preferences.getKeyNewGuidelines_300_2()) {
                    DialogNewGuidelines.getNewInstance(9)
                    .show(getSupportFragmentManager(), null);
                }
            }
        });
        activityCustommadeThreeChooseRecycler.setAdapter(custommadeThreeChooseAdapter);
        // The mask list arrives asynchronously in MaskListReturn.
        getPresenter().MaskList();

        // Returning true consumes a long press, so it triggers nothing else on the mask view.
        custommadeThreeChooseSy.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });

        // After 200 ms, the runnable builds the default placement only when no matrix survives
        // from an earlier opening. It starts from the view's current image matrix, shifts it by
        // half the screen width and half the fitted height, then scales it to 0.2 about a pivot a
        // third of the way in. For example, a 1080-pixel-wide screen gives an x shift of 540 and a
        // pivot x of 360.
        custommadeThreeChooseSy.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (ThreeActivity.matrix == null) {
                    ThreeActivity.matrix = new Matrix();
                    ThreeActivity.matrix.set(custommadeThreeChooseSy.getImageMatrix());
                    ThreeActivity.matrix.postTranslate(ScreenUtil.screenWidth / 2, height / 2);
                    ThreeActivity.matrix.postScale(0.2f, 0.2f, ScreenUtil.screenWidth / 3, (ScreenUtil.screenHeight - ScreenUtil.dip2px(180)) / 3);
                    custommadeThreeChooseSy.setImageMatrix(ThreeActivity.matrix);
                } else {
                    custommadeThreeChooseSy.setImageMatrix(ThreeActivity.matrix);
                }

            }
        }, 200);

        custommadeThreeChooseSy.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });

        custommadeThreeChooseSy.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ImageView view = (ImageView) v;
                int x = (int) event.getX();
                int y = (int) event.getY();
                Log.d("custommadeThreeChooseSy", "onTouch: x= " + x + "y=" + y);
                // Masking the action keeps the pointer-down and pointer-up cases for a second
                // finger distinct.
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    //主点按下：
                    case MotionEvent.ACTION_DOWN:
                        // The drag baseline is taken from what the view currently shows, and
                        // savedMatrix keeps that baseline for every move event that follows.
                        ThreeActivity.matrix.set(view.getImageMatrix());
                        savedMatrix.set(ThreeActivity.matrix);
                        startPoint.set(event.getX(), event.getY());
                        mode = DRAG;
                        break;
                    //副点按下：
                    case MotionEvent.ACTION_POINTER_DOWN:
                        // Zoom starts only if the two fingers are more than 10 pixels apart.
                        // oriDis becomes the divisor of the scale, so a near-zero distance is
                        // never used.
                        oriDis = distance(event);
                        if (oriDis > 10f) {
                            savedMatrix.set(ThreeActivity.matrix);
                            midPoint = midPoint(event);
                            mode = ZOOM;
                        }
                        break;
                    //主点抬起：
                    case MotionEvent.ACTION_UP:
                        //副点抬起：
                    case MotionEvent.ACTION_POINTER_UP:
                        // Lifting any finger ends the gesture; a remaining finger does nothing
                        // until a new ACTION_DOWN.
                        mode = NONE;
                        break;
                    //移动事件：
                    case MotionEvent.ACTION_MOVE:
                        // Each move restarts from savedMatrix and applies the whole offset from
                        // the start point, so offsets do not pile up across events.
                        if (mode == DRAG) {
                            //平移
                            ThreeActivity.matrix.set(savedMatrix);
                            //根据初始点的位置，和移动后的位置，确定偏移量，进而平移
                            ThreeActivity.matrix.postTranslate(event.getX() - startPoint.x, event.getY() - startPoint.y);
                        } else if (mode == ZOOM) {
                            // The scale is relative to the distance when the gesture began. For
                            // example, fingers first 200 pixels apart and now 300 give 1.5 about
                            // the saved midpoint.
                            float newDist = distance(event);
                            if (newDist > 10f) {
                                //根据连续过程中的两个事件来计算缩放
                                ThreeActivity.matrix.set(savedMatrix);
                                float scale = (newDist / oriDis);
                                //设置缩放比例
                                ThreeActivity.matrix.postScale(scale, scale, midPoint.x, midPoint.y);
                            }
                        }
                        break;
                }
                //通过ImageView的setImageMatrix（）方法来实现图片的缩放，平移。
                view.setImageMatrix(ThreeActivity.matrix);
                // Returning true keeps the rest of the gesture's events coming to this listener.
                return true;
            }
        });
        // The first guideline dialog appears only while its preference flag is still false.
        if (!Preferences.getKeyNewGuidelines_300_1()) {
            DialogNewGuidelines.getNewInstance(8)
                    .show(getSupportFragmentManager(), null);
        }
    }

    /*
     * 计算两个触点的中点
     * */
    private PointF midPoint(MotionEvent event) {
        // Averages the first two pointers, so it must only be called while two fingers are down.
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        return new PointF(x / 2, y / 2);
    }

    /**
     * Computes the scale factor that fits the whole photo inside the display width and the height
     * left after the status bar and 224 dp. For example, a 2000×1000 photo on a 1080-wide screen
     * with 1500 pixels of height gives factors 0.54 and 1.5; the smaller one gives 1080×540. A
     * path that BitmapFactory cannot decode returns null, and getWidth then throws.
     */
    public void getWidthAndHeight(String pathName) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        Bitmap b = BitmapFactory.decodeFile(pathName, options);
        int w = b.getWidth();
        int h = b.getHeight();
        float sx = (float) ScreenUtil.getDisplayWidth() / w;
        float sy = (float) (ScreenUtil.getDisplayHeight() - ScreenUtil.getStatusBarHeight(this) - ScreenUtil.dip2px(112 * 2)) / h;
        float bigerN = Math.min(sx, sy);
        width = (int) (w * bigerN);
        height = (int) (h * bigerN);
        // One params object, sized width×height, is set on the mask view, the photo view and their
        // frame so all three match.
        layoutParams = (FrameLayout.LayoutParams) custommadeThreeChooseSy.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        custommadeThreeChooseSy.setLayoutParams(layoutParams);
        custommadeThreeChooseImage.setLayoutParams(layoutParams);
        custommadeThreeChooseImageLayout.setLayoutParams(layoutParams);
    }

    /**
     * Scales the photo by the larger of the two factors, so the bitmap covers the fitted area; the
     * same 2000×1000 example becomes 3000×1500. Width and height are still set from the smaller
     * factor.
     */
    public Bitmap getBitmap(String pathName) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        Bitmap b = BitmapFactory.decodeFile(pathName, options);
        int w = b.getWidth();
        int h = b.getHeight();
        float sx = (float) ScreenUtil.getDisplayWidth() / w;
        float sy = (float) (ScreenUtil.getDisplayHeight() - ScreenUtil.getStatusBarHeight(this) - ScreenUtil.dip2px(112 * 2)) / h;
        Matrix matrix = new Matrix();//放大缩小图片
        float bigerS = Math.max(sx, sy);
        float bigerN = Math.min(sx, sy);
        width = (int) (w * bigerN);
        height = (int) (h * bigerN);
        matrix.postScale(bigerS, bigerS);
        Bitmap resizeBmp = Bitmap.createBitmap(b, 0, 0, w, h, matrix, true);
        return resizeBmp;
    }


    /*
     * 响应触控时,计算两点直接距离的方法*/
    private float distance(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Gesture modes: NONE ignores moves, DRAG translates and ZOOM scales.
     */
    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;
    private int mode = NONE;
    private Matrix savedMatrix = new Matrix();
    private PointF startPoint = new PointF();
    private PointF midPoint = new PointF();
    /**
     * Distance between the fingers when zoom began; it is reset on each second-finger-down and
     * divides the new distance.
     */
    private float oriDis = 1f;

    @OnClick({R.id.activity_custommade_three_choose_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_custommade_three_choose_submit:
                // Captures the frame with photo and mask exactly as placed; ThreeActivity reads
                // this on result code 2 and on its own submit.
                ThreeActivity.bitmap = BitmapUtil.getLinearLayoutBitmap(custommadeThreeChooseImageLayout);
                if ("".equals(ma_id)) {
                    setResult(2);
                    finish();
                    return;
                }
                // Saves under a fixed name, unlike the timestamped name in ThreeActivity.
                File file = SaveBmp2Gallery.saveBmp2Gallery(this,ThreeActivity.bitmap,"SevenDaysLover_avatar_300","");
                List<File> fileList = new ArrayList<>();
                fileList.add(new File(images.get(0).replace("file://","")));
                fileList.add(file);
                Luban.compress(this,fileList)
                        .putGear(4)
                        .setMaxSize(500)
                        .asListObservable()
                        .subscribe(files ->{
                                    getPresenter().SetHeader("-1".equals(ma_id)?"":ma_id,files.get(0),files.get(1));
                                },
                                throwable -> MyToast.getInstance().show("图片压缩失败",0));
                break;
        }
    }

    @Override
    public void MaskListReturn(List<MaskListResult> maskListResultList) {
        // Replaces any previous list, and loadMoreEnd signals that no further pages follow.
        custommadeThreeChooseAdapter.setNewData(maskListResultList);
        custommadeThreeChooseAdapter.loadMoreEnd();
    }

    @Override
    public void SetHeaderReturn(String messageg) {
        // The DiamondTask event is posted before finishing, so subscribers learn of the upload
        // even though this screen closes.
        EventBus.getDefault().post(new DiamondTask());
        setResult(2);
        finish();
    }
}
