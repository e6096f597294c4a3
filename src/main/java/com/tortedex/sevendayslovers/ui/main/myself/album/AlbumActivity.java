/*
 * Shows a user's photo album as a list grouped by month, with a header that depends on whether the
 * album belongs to the user id stored in Preferences. The intent extras buid and num are read in
 * setTitle and decide which header is built and which album is loaded. getData asks AlbumPresneter
 * for a page, and AlbumListReturn folds that page into month groups for the adapter while also
 * keeping a flat list used by the gallery and by deletes. Taps open a gallery, and long presses
 * offer replacing or deleting a photo. The visitor's header starts a flow that ChaoticDryReturn
 * routes and that may end in a reload, and results from the picker, the add screen and cropping
 * come back through onActivityResult.
 */
package com.tortedex.sevendayslovers.ui.main.myself.album;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.net.Uri;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.StartIntentActivity;
import com.tortedex.sevendayslovers.adapter.AlbumAdapter;
import com.tortedex.sevendayslovers.base.BaseListActivity;
import com.tortedex.sevendayslovers.bean.AlbumList;
import com.tortedex.sevendayslovers.popupwindow.DialogAlbumChoose;
import com.tortedex.sevendayslovers.popupwindow.DialogAlbumHint;
import com.tortedex.sevendayslovers.popupwindow.DialogPay;
import com.tortedex.sevendayslovers.popupwindow.DialogRenzhengHint;
import com.tortedex.sevendayslovers.result.AlbumListResult;
import com.tortedex.sevendayslovers.result.ChaoticDryResult;
import com.tortedex.sevendayslovers.ui.gallery.GalleryActivity;
import com.tortedex.sevendayslovers.util.CommonUtil;
import com.tortedex.sevendayslovers.util.MyToast;
import com.tortedex.sevendayslovers.util.PictureSelectorUtil;
import com.tortedex.sevendayslovers.util.Preferences;
import com.tortedex.sevendayslovers.util.SystemPhotoUtil;
import com.tortedex.sevendayslovers.view.LightActionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AlbumActivity extends BaseListActivity<AlbumContract.View, AlbumPresneter> implements AlbumContract.View {

    /*
     * 头部布局View
     * */
    private View HeaderView;

    // 头部布局View 小类
    private ImageView headerAlbumImage;// 设置图片
    private RelativeLayout headerAlbumAdd;// 添加图片
    private TextView headerAlbumOtherNum;// 共x张
    private TextView headerAlbumOtherJiemian;//解面-挖矿

    private String buid;//个人相册 ID
    /**
     * Sent with every list request and given to the adapter; setTitle starts it at "2" and the
     * owner's header toggle flips it between "1" and "2".
     */
    private String type;// 类型
    private String num;//张数

    private AlbumAdapter albumAdapter;
    private AlbumList albumList;// 数据---处理后的结果
    /**
     * Month groups handed to the adapter; page 1 rebuilds it from empty, and its last element is
     * the group each new item is compared against.
     */
    private List<AlbumList> albumListList;// 数据---处理后的结果

    /**
     * Flat list of every loaded item in load order; gallery taps index into it and deletes remove
     * from it, and it holds the same instances as the month groups.
     */
    private List<AlbumListResult> mAlbumListResultList;// 数据---处理前的基础数据
    private List<AlbumListResult> MouthAlbumListResult;// 数据---单个时间段数据
    private List<LocalMedia> selecteMediadList;// 选择后的本地图片数据
    private ArrayList<String> images;// 传递图片路径

    private int position;// 点击图片在集合中的位置
    /**
     * Set by the long-press dialog and read later by DelAlbumReturn and by the crop branch of
     * onActivityResult, so only the most recent long-pressed item is tracked.
     */
    private AlbumListResult mAlbumListResult;// 长按选择的数据对象

    /**
     * Assigned in the avatar flow just before cropping and read by the 12372 branch of
     * onActivityResult.
     */
    public static Uri imageCropUri;// 修改图片地址


    @Override
    protected AlbumPresneter bindPresenter() {
        return new AlbumPresneter(this);
    }

    @Override
    public void setTitle(LightActionBar fragmentListActionbar) {
        fragmentListActionbar.reset()
                .setTitle("个人相册")
                .setLeftIcon(R.mipmap.left)
                .addLeftIconAction(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        // bindAdapter calls buid.equals, so buid has to be set here before the adapter is bound.
        type = "2";
        buid = getIntent().getStringExtra("buid");
        num = getIntent().getStringExtra("num");
        // equals is called on the stored user id, so a missing buid extra simply skips the hint.
        if (Preferences.getUserId().equals(buid)) {
            DialogAlbumHint.getNewInstance().show(getSupportFragmentManager(), null);
        }
    }

    @Override
    public BaseQuickAdapter bindAdapter() {
        albumAdapter = new AlbumAdapter(this, buid);
        albumAdapter.setiAlbumAdapter(new AlbumAdapter.IAlbumAdapter() {

            @Override
            public void OnClickListener(AlbumListResult albumListResult) {
                // Rebuilds the full path list on every tap and finds the tapped item by ma_id, so
                // the gallery opens on the same photo among all loaded pages; if nothing matches,
                // position keeps its value from the previous tap.
                List<String> tImages = new ArrayList<>();
                for (int i = 0; i < mAlbumListResultList.size(); i++) {
                    tImages.add(CommonUtil.getAvatarPath(mAlbumListResultList.get(i).getImg()));
                    if (albumListResult.getMa_id().equals(mAlbumListResultList.get(i).getMa_id())) {
                        position = i;
                    }
                }
                Intent intent = new Intent(AlbumActivity.this, GalleryActivity.class);
                intent.putExtra("data", (Serializable) tImages);
                intent.putExtra("position", position);
                startActivity(intent);
            }

            @Override
            public void OnLongClickListener(AlbumListResult albumListResult) {
                // Both dialog actions store the chosen item in mAlbumListResult, because the later
                // callbacks only reach it through that field.
                DialogAlbumChoose.getNewInstance(AlbumActivity.this, type, albumListResult)
                        .setiDialogAlbumChoose(new DialogAlbumChoose.IDialogAlbumChoose() {
                            @Override
                            public void avatar(final AlbumListResult albumListResult) {
                                mAlbumListResult = albumListResult;
                                // Loads getImg1 rather than getImg as a Drawable, saves it as a
                                // local PNG and passes that file's Uri string to
                                // SystemPhotoUtil.crop; imageCropUri gets a fresh path first so
                                // onActivityResult can read it afterwards.
                                Glide.with(AlbumActivity.this)
                                        .load(CommonUtil.getAvatarPath(mAlbumListResult.getImg1()))
                                        .into(new SimpleTarget<Drawable>() {
                                            @Override
                                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                                imageCropUri = getUri();
                                                Uri savedUri = saveBitmap(drawable2Bitmap(resource), "Sevendayslovers_avatar");
                                                // saveBitmap returns null when writing fails, and in
                                                // that case cropping is skipped without notice.
                                                if (savedUri != null) {
                                                    SystemPhotoUtil.crop(AlbumActivity.this, savedUri.toString());
                                                }
                                            }
                                        });

                            }

                            @Override
                            public void del(AlbumListResult albumListResult) {
                                mAlbumListResult = albumListResult;
                                // The list is only changed once the server answers, in
                                // DelAlbumReturn.
                                getPresenter().DelAlbum(mAlbumListResult.getMa_id());
                            }
                        }).show(getSupportFragmentManager(), null);
            }
        });

        // Only the owner's header has the type toggle and the add button; only the visitor's
        // header has the photo count and the unveil action.
        if (buid.equals(Preferences.getUserId())) {
            /*
             * 拉去自己图片时的头部布局
             * */
            HeaderView = LayoutInflater.from(this).inflate(R.layout.header_album, null);
            headerAlbumImage = (ImageView) HeaderView.findViewById(R.id.header_album_choose);
            headerAlbumImage.setImageResource("2".equals(type) ? R.mipmap.btn_xc_nonegx_20x20 : R.mipmap.btn_xc_negx_20x20);
            headerAlbumImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Any value other than "1" becomes "1"; the adapter gets the new type now, and
                    // getData sends it with the next request.
                    type = "1".equals(type) ? "2" : "1";
                    headerAlbumImage.setImageResource("2".equals(type) ? R.mipmap.btn_xc_nonegx_20x20 : R.mipmap.btn_xc_negx_20x20);
                    albumAdapter.setType(type);
                }
            });

            headerAlbumAdd = (RelativeLayout) HeaderView.findViewById(R.id.header_album_add);
            headerAlbumAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Starts a new selection list each time; the picker's result is read back in
                    // onActivityResult.
                    selecteMediadList = new ArrayList<>();
                    PictureSelectorUtil.openDynamicGallery(AlbumActivity.this, 1, selecteMediadList);
                }
            });
        } else {
            /*
             * 拉去他人图片时的头部布局
             * */
            HeaderView = LayoutInflater.from(this).inflate(R.layout.header_album_other, null);
            headerAlbumOtherNum = (TextView) HeaderView.findViewById(R.id.header_album_other_num);
            headerAlbumOtherNum.setText("共" + num + "张");
            headerAlbumOtherJiemian = (TextView) HeaderView.findViewById(R.id.header_album_other_jiemian);
            headerAlbumOtherJiemian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends type "1", an empty contact type and this album's user id; the answer
                    // is routed by ChaoticDryReturn.
                    getPresenter().ChaoticDry("1", "", buid);
                }
            });
        }
        // The header is added once, when the adapter is bound.
        albumAdapter.addHeaderView(HeaderView);

        return albumAdapter;
    }

    @Override
    public void getData(int mPage) {
        // Page 1 discards both the grouped and the flat list, so a refresh or reload rebuilds them
        // from scratch, while later pages append.
        if (mPage == 1) {
            albumListList = new ArrayList<>();
            mAlbumListResultList = new ArrayList<>();
        }
        getPresenter().AlbumList(type, buid, mPage);
    }

    @Override
    public void AlbumListReturn(List<AlbumListResult> albumListResultList) {
        // Only the last group is compared, so grouping relies on the server's order and carries
        // across pages: page 1 with months A, A, B gives groups A with 2 items and B with 1, and a
        // page 2 with B, C grows B to 2 items and adds C.
        if (albumListResultList != null && albumListResultList.size() > 0) {
            for (int i = 0; i < albumListResultList.size(); i++) {
                mAlbumListResultList.add(albumListResultList.get(i));
                // An empty group list means this item starts the first group.
                if (albumListList.size() == 0) {
                    // 第一个数据加入集合
                    albumList = new AlbumList();
                    albumList.setMouth(albumListResultList.get(i).getMouth());
                    MouthAlbumListResult = new ArrayList<>();
                    MouthAlbumListResult.add(albumListResultList.get(i));
                    albumList.setAlbumListResultList(MouthAlbumListResult);
                    albumListList.add(albumList);
                } else {
                    // 比对获取时间月份是否和集合最后一个元素相等决定添加到最后一个相同数据中或者新建一个数据
                    if (albumListList.get(albumListList.size() - 1).getMouth().equals(albumListResultList.get(i).getMouth())) {
                        albumListList.get(albumListList.size() - 1).getAlbumListResultList().add(albumListResultList.get(i));
                    } else {
                        albumList = new AlbumList();
                        albumList.setMouth(albumListResultList.get(i).getMouth());
                        MouthAlbumListResult = new ArrayList<>();
                        MouthAlbumListResult.add(albumListResultList.get(i));
                        albumList.setAlbumListResultList(MouthAlbumListResult);
                        albumListList.add(albumList);
                    }
                }
            }
            // mPage is the page counter; page 1 replaces the adapter's data, while later pages
            // rely on the adapter still holding albumListList, which was grown in place, and only
            // notify.
            if (mPage == 1) {
                baseQuickAdapter.setNewData(albumListList);
            } else {
                baseQuickAdapter.notifyDataSetChanged();
            }
        }

        // A null or empty page ends load-more; a non-empty one lets the next page load.
        if (albumListResultList == null || albumListResultList.size() == 0) {
            baseQuickAdapter.loadMoreEnd();
        } else {
            baseQuickAdapter.loadMoreComplete();
        }

        // Re-enables pull to refresh and stops its spinner after every answer, empty or not.
        fragmentListRefresh.setEnabled(true);
        fragmentListRefresh.setRefreshing(false);
    }

    @Override
    public void DelAlbumReturn(String message) {
        // Scans the month groups for the first item whose ma_id matches the long-pressed one,
        // removes it, refreshes and shows the server's message; if nothing matches, nothing
        // changes and no toast appears.
        for (int i = 0; i < albumAdapter.getData().size(); i++) {
            for (int j = 0; j < albumAdapter.getData().get(i).getAlbumListResultList().size(); j++) {
                if (albumAdapter.getData().get(i).getAlbumListResultList().get(j).getMa_id().equals(mAlbumListResult.getMa_id())) {
                    // Removal from the flat list is by object, which finds the item because the
                    // groups and the flat list share the same instances.
                    mAlbumListResultList.remove(albumAdapter.getData().get(i).getAlbumListResultList().get(j));
                    // Removal from the group is by index; a month group left empty stays in the
                    // list.
                    albumAdapter.getData().get(i).getAlbumListResultList().remove(j);
                    albumAdapter.notifyDataSetChanged();
                    MyToast.getInstance().show(message, 1);
                    return;
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; request code 1 carries the picker's result, whose local paths
        // go to StartAlbumChooseActivity.
        if (resultCode == -1 && requestCode == 1) {
            // 选择图片
            selecteMediadList = PictureSelector.obtainMultipleResult(data);
            if (selecteMediadList != null) {
                images = new ArrayList<>();
                for (LocalMedia localMedia : selecteMediadList) {
                    images.add(localMedia.getPath());
                }
                StartIntentActivity.init().StartAlbumChooseActivity(images);
            }
        } else if (requestCode == 2 && resultCode == 2) {
            // 添加后回调
            mPage = 1;
            // Together with resetting mPage above, this reloads the album from page 1 so newly
            // added photos appear.
            getData(1);
        } else if (requestCode == 12372 && resultCode == -1) {
            // 修改图片裁剪后回调
            ArrayList<String> images = new ArrayList<>();
            // Combines the encoded path of imageCropUri from the avatar flow with the ma_id of the
            // long-pressed item, passing 2 as the last argument.
            images.add(imageCropUri.getEncodedPath());
            StartIntentActivity.init().StartChooseActivity(images,mAlbumListResult.getMa_id(),2);
        }
    }

    private Uri getUri() {
        // Builds a file Uri named after the current time in milliseconds under an image folder on
        // external storage, creating the folder when needed; the file itself is not created here,
        // and an existing file with that name is deleted.
        File tmpDir = new File(Environment.getExternalStorageDirectory() + "/image/");
        if (!tmpDir.exists()) {
            tmpDir.mkdirs();
        }
        File img = new File(tmpDir.getAbsolutePath() + "/" + System.currentTimeMillis() + ".jpeg");
        if (img.exists()) {
            img.delete();
        }
        return Uri.fromFile(img);
    }

    private Uri saveBitmap(Bitmap bm, String dirPath) {
        /*
         * 根据bitmap获取图片Uri
         * */
        Uri uri = null;
        // Writes the bitmap as PNG into an image folder under the app's external cache and returns
        // its file Uri, or null when opening or writing throws; the stream is closed in every
        // case.
        File tmpDir = new File(getExternalCacheDir().getAbsolutePath() + "/image");
        if (!tmpDir.exists()) {
            tmpDir.mkdir();
        }
        File img = new File(tmpDir.getAbsolutePath() + "/" + System.currentTimeMillis() + ".png");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(img);
            bm.compress(Bitmap.CompressFormat.PNG, 85, fos);
            fos.flush();
            uri = Uri.fromFile(img);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return uri;
    }

    /**
     * Returns a BitmapDrawable's own bitmap, draws a NinePatchDrawable at its intrinsic size into
     * a new bitmap (ARGB_8888 when not opaque, RGB_565 when opaque), and gives null for any other
     * Drawable.
     */
    private Bitmap drawable2Bitmap(Drawable drawable) {
        Bitmap bitmap = null;
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            bitmap = bitmapDrawable.getBitmap();
        } else if (drawable instanceof NinePatchDrawable) {
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawable.draw(canvas);
        }
        return bitmap;
    }

    @Override
    public void ChaoticDryReturn(ChaoticDryResult chaoticDryResult) {
        // When is_free is "1" the link checks are skipped; with type "1" it reloads through
        // UnveilMaskReturn without a request, and with any other type nothing happens.
        if ("1".equals(chaoticDryResult.getIs_free())) {
            if ("1".equals(chaoticDryResult.getType())) {
                UnveilMaskReturn("免费揭面");
            }
        } else if ("0".equals(chaoticDryResult.getLink())) {
            DialogPay.getNewInstance(this, chaoticDryResult).setiDialogPay(new DialogPay.IDialogPay() {
                @Override
                public void pay(ChaoticDryResult payChaoticDryResult) {
                    // Only type "1" leads to the unveil request, and its answer reloads the album.
                    if ("1".equals(payChaoticDryResult.getType())) {
                        getPresenter().UnveilMask(buid);
                    }
                }
            }).show(getSupportFragmentManager(), null);
        } else if ("1".equals(chaoticDryResult.getLink())) {
            DialogRenzhengHint.getNewInstance().setiDialogRenzhengHint(new DialogRenzhengHint.IDialogRenzhengHint() {
                @Override
                public void toRenzheng() {
                    StartIntentActivity.init().StartEducationActivity();
                }
            }).show(getSupportFragmentManager(), null);
        } else if ("2".equals(chaoticDryResult.getLink())) {
            DialogRenzhengHint.getNewInstance().setiDialogRenzhengHint(new DialogRenzhengHint.IDialogRenzhengHint() {
                @Override
                public void toRenzheng() {
                    StartIntentActivity.init().StartIDCardActivity();
                }
            }).show(getSupportFragmentManager(), null);
        } else if ("3".equals(chaoticDryResult.getLink())) {
            StartIntentActivity.init().StartBaseFragmentActivity("ServiceFragment", "星级服务", Preferences.getUserId());
        } else if ("4".equals(chaoticDryResult.getLink())) {
            StartIntentActivity.init().StartMyWalletActivity();
        }
    }

    @Override
    public void UnveilMaskReturn(String message) {
        // The message is ignored; the page counter is reset and the album reloaded from page 1.
        mPage = 1;
        getData(1);
    }

    @Override
    public void onError(Throwable e) {

    }
}
