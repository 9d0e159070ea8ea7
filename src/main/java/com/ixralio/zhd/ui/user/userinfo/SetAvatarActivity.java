/*
 * Shows the current profile picture and lets the user replace it. Tapping the right toolbar icon
 * requests camera permission, then opens ChooseImgDialog, whose choice launches PictureSelector's
 * camera or gallery for one 1:1-cropped, compressed image. onActivityResult passes that file to
 * the presenter's uploadIcon behind a progress dialog. uploadSuccess then sends the returned icon
 * path to updateIcon. updateIconSuccess stores the path, closes the dialog and posts
 * RefreshUserInfoEvent so UserInfoActivity reloads.
 */
package com.ixralio.zhd.ui.user.userinfo;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.blankj.utilcode.util.ConvertUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.ixralio.zhd.R;
import com.ixralio.zhd.app.HttpHelper;
import com.ixralio.zhd.base.RootActivity;
import com.ixralio.zhd.event.RefreshUserInfoEvent;
import com.ixralio.zhd.mvp.bean.UploadIconResultBean;
import com.ixralio.zhd.mvp.user.SetAvatarContract;
import com.ixralio.zhd.mvp.user.SetAvatarPresenter;
import com.ixralio.zhd.util.GlideUtil;
import com.ixralio.zhd.util.PermissionUtil;
import com.ixralio.zhd.util.SpUtils;
import com.ixralio.zhd.widget.ChooseImgDialog;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 类描述：修改头像
 */
public class SetAvatarActivity extends RootActivity<SetAvatarPresenter> implements
        SetAvatarContract.View, View.OnClickListener, ChooseImgDialog.OnChooseImgItemClick {

    @BindView(R.id.iv_right)
    ImageView mIvRight;
    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;

    /**
     * Request codes given to forResult and matched again in onActivityResult; they only need to
     * differ so the two pickers' results can be told apart.
     */
    private static final int CAMERA_NEW_REQUEST = 17;
    private static final int ALBUM_REQUEST = 16;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        initToolBar("", "个人头像");
        initHeaderTitle();
        initAvatar();
    }

    private void initHeaderTitle() {
        // Widens the right toolbar icon to 43 dp converted to pixels (about 86 px at a density of
        // 2.0) and makes it the entry point for picking a new avatar.
        ViewGroup.LayoutParams rightParams = mIvRight.getLayoutParams();
        rightParams.width = ConvertUtils.dp2px(43);
        mIvRight.setLayoutParams(rightParams);
        mIvRight.setVisibility(View.VISIBLE);
        mIvRight.setImageResource(R.mipmap.bluedot);
        mIvRight.setOnClickListener(this);
    }

    public void initAvatar() {
        // Reads the relative path saved under "iconurl" by updateIconSuccess or
        // UserInfoActivity.showContent and prefixes it with BASE_IMG_URL; R.mipmap.avatar_default
        // is passed as the fallback image.
        String avatar = SpUtils.getString(mContext, "iconurl");
        GlideUtil.load(mContext, HttpHelper.BASE_IMG_URL + avatar, mIvAvatar, false, R.mipmap.avatar_default);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_right:
                checkPermission();
                break;
        }
    }

    private void checkPermission() {
        // The chooser opens only after the permission request succeeds; on denial the failure
        // callback does nothing and the screen stays as it was.
        PermissionUtil.launchCamera(new PermissionUtil.RequestPermissionCallBack() {
            @Override
            public void onRequestPermissionSuccess() {
                getCameraYes();
            }

            @Override
            public void onRequestPermissionFailure() {

            }
        }, new RxPermissions(this));
    }


    private void getCameraYes() {
        ChooseImgDialog chooseImgDialog = new ChooseImgDialog();
        chooseImgDialog.show(getSupportFragmentManager(), "");
        // Registers this activity so the dialog's tap comes back to chooseImgItemClick.
        chooseImgDialog.setOnChooseImgItemClick(this);
    }

    @Override
    public void chooseImgItemClick(View view) {
        // The tapped view's tag must be an Integer equal to ChooseImgDialog.PHOTO or ALBUM; any
        // other value opens neither picker.
        switch ((Integer) view.getTag()) {
            case ChooseImgDialog.PHOTO:
                initCameraConfig();
                break;
            case ChooseImgDialog.ALBUM:
                initAlbumConfig();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result that carries data and has one of the two picker request codes
        // is used; cancels and other requests fall through without a message.
        if (resultCode == RESULT_OK) {
            if ((requestCode == ALBUM_REQUEST && data != null) || (requestCode == CAMERA_NEW_REQUEST && data != null)) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // Single selection mode means a valid pick yields one item; an empty list starts
                // no upload.
                if (selectList.size() == 1) {
                    // Uses the compressed copy's path, which both picker configs request through
                    // compress(true).
                    File imgFile = new File(selectList.get(0).getCompressPath());
                    commitPhotoToServer(imgFile);
                }
            }
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    private void initCameraConfig() {
        // Opens the camera directly; the settings match initAlbumConfig except for the entry point
        // and request code, so crop or compression changes belong in both.
        PictureSelector.create(mContext)
                .openCamera(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .imageSpanCount(3)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .isCamera(false)//是否显示拍照按钮
                .enableCrop(true)// 是否裁剪
                .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .isZoomAnim(false)// 图片列表点击 缩放效果 默认true
                .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                .compress(true)// 是否压缩
                .minimumCompressSize(300)// 小于300kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .isGif(false)// 是否显示gif图片
                .forResult(CAMERA_NEW_REQUEST);//结果回调onActivityResult code
    }

    private void initAlbumConfig() {
        PictureSelector.create(mContext)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .imageSpanCount(3)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .isCamera(false)//是否显示拍照按钮
                .enableCrop(true)// 是否裁剪
                .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .isZoomAnim(false)// 图片列表点击 缩放效果 默认true
                .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                .compress(true)// 是否压缩
                .minimumCompressSize(300)// 小于300kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .isGif(false)// 是否显示gif图片
                .forResult(ALBUM_REQUEST);//结果回调onActivityResult code
    }

    /**
     * 请求接口 上传头像到服务器
     */
    private void commitPhotoToServer(File file) {
        // The progress dialog stays up across both requests, upload then icon update, and is
        // closed only in updateIconSuccess or updateIconFailed.
        showProgressDialog("正在上传头像...");
        mPresenter.uploadIcon(file);
    }

    @Override
    public void uploadSuccess(UploadIconResultBean result) {
        //上传图片成功获取icon信息后 立刻更新用户头像信息
        if (!TextUtils.isEmpty(result.getIcon())) {
            mPresenter.updateIcon(result.getIcon());
        } else {
            // An empty returned path skips the second request and goes straight to the failure
            // handler, which closes the progress dialog.
            updateIconFailed();
        }
        // Shows the new image at once from BASE_IMG_URL plus the returned path, without waiting
        // for updateIcon to answer.
        GlideUtil.load(mContext, HttpHelper.BASE_IMG_URL + result.getIcon(), mIvAvatar, false, R.mipmap.avatar_default);

    }

    @Override
    public void updateIconSuccess(UploadIconResultBean result) {
        //更新头像成功
        SpUtils.saveString(mContext, "iconurl", result.getIcon());
        showToast("上传头像成功");
        dismissProgressDialog();
        // The stored path keeps initAvatar current on the next visit, and this event makes
        // UserInfoActivity call getNotify again.
        EventBus.getDefault().post(new RefreshUserInfoEvent());
    }

    @Override
    public void updateIconFailed() {
        dismissProgressDialog();
        showToast("上传头像失败，请重新上传");
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_set_avatar;
    }
}
