/*
 * A form field for choosing photos or videos with the PictureSelector library. It shows a title, a
 * required marker, a "selected/max" count and a four-column grid of the chosen media. The add cell
 * opens the gallery or the camera with the current selection and requestCode. The host Activity
 * must then pass the matching result Intent to viewOnActivityResult, which replaces the list and
 * refreshes the grid and the count. Grid taps preview an item, deletes refresh the count, and
 * verify and reset check or clear the selection. The context must be an Activity, because each
 * picker call casts it.
 */
package com.ixralio.zhd.widget.cus_views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.ixralio.zhd.R;
import com.ixralio.zhd.base.adapter.GridImageAdapter;
import com.ixralio.zhd.util.FullyGridLayoutManager;
import com.ixralio.zhd.widget.BaseCustomerVew;
import com.ixralio.zhd.widget.CustomToast;

import java.util.ArrayList;
import java.util.List;

public class GetPicturesView extends LinearLayout implements BaseCustomerVew {
    private TextView mTvTitle;
    private TextView mTvCount;
    private ImageView mIvRequired;
    private RecyclerView mRecyclerView;


    /**
     * Shows selectList; it is handed the list in initView and again whenever viewOnActivityResult
     * replaces it.
     */
    private GridImageAdapter adapter;

    /**
     * 最大可选数量
     */
    private int maxCount = 4;
    /**
     * Read only by verify; setRequired also toggles the marker icon.
     */
    private boolean required;
    public static final int MODE_PIC = 17;     //选择图片
    public static final int MODE_VIDEO = 18;    //录制视频
    /**
     * Only MODE_PIC and MODE_VIDEO open a picker; with any other value, tapping the add cell does
     * nothing.
     */
    private int mode = MODE_PIC;
    /**
     * 在相机和相册显示
     */
    private boolean isCamera = true;
    /**
     * 是否打开相册，否则直接打开相机
     */

    private boolean isGallery = false;
    /**
     * 样式
     */
    private int themeId = R.style.picture_default_style;

    /**
     * Given to the adapter in initView. setSelectList and reset change this list in place, while
     * viewOnActivityResult swaps in a new list and passes it to the adapter again.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /*跳转相机requestCode
     * */
    private int requestCode;

    public GetPicturesView(Context context) {
        super(context);
        initView();
    }

    public GetPicturesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /*设置标题*/
    public void setTitle(String action) {
        if (action != null) {
            mTvTitle.setText(action);
        }
    }

    /*设置是否必填*/
    public void setRequired(boolean required) {
        this.required = required;
        if (required) {
            mIvRequired.setVisibility(View.VISIBLE);
        } else {
            mIvRequired.setVisibility(View.GONE);
        }
    }

    /*设置模式*/
    public void setMode(int mode) {
        this.mode = mode;
    }

    /*设置最大值*/
    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        // Writes 0 as the selected count whatever is chosen; the count is rewritten from
        // selectList.size() on the next result, delete, setSelectList or reset.
        mTvCount.setText(String.format(getContext().getString(R.string.pic_count), 0, maxCount));
        adapter.setSelectMax(maxCount);
    }

    /**
     * 设置在相机和相册显示
     */
    public void setIscamera(boolean iscamera) {
        this.isCamera = iscamera;
    }

    /**
     * 设置是否打开相册，否则直接打开相机
     */
    public void setIsGallery(boolean isGallery) {
        this.isGallery = isGallery;
    }

    /*设置跳转相机requestCode*/
    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    /**
     * The host compares this with the request code in onActivityResult before calling
     * viewOnActivityResult; it is 0 until setRequestCode is called.
     */
    public int getRequestCodeFromCamera() {
        return requestCode;
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View mView = inflater.inflate(R.layout.view_get_pictures, null);


        mTvTitle = (TextView) mView.findViewById(R.id.getPicsView_tv_title);
        mTvCount = (TextView) mView.findViewById(R.id.getPicsView_tv_count);
        mIvRequired = (ImageView) mView.findViewById(R.id.getPicsView_iv_required);
        mRecyclerView = (RecyclerView) mView.findViewById(R.id.recycler);

        // Four columns, to match the imageSpanCount(4) the picker is given.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(getContext(),
                4, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);

        // Field initializers run before the constructor body, so onAddPicClickListener is already
        // assigned when initView passes it here.
        adapter = new GridImageAdapter(getContext(), onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(maxCount);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((position, v) -> {
            // position indexes selectList directly, so the adapter's positions must match this
            // list.
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(position);
                String pictureType = media.getPictureType();
                // Values 1, 2 and 3 open the image, video and audio preview; any other value does
                // nothing.
                int mediaType = PictureMimeType.pictureToVideo(pictureType);
                switch (mediaType) {
                    case 1:
                        // 预览图片
                        PictureSelector.create((Activity) getContext()).
                                themeStyle(themeId).openExternalPreview(position, selectList);
                        break;
                    case 2:
                        // 预览视频
                        PictureSelector.create((Activity) getContext()).externalPictureVideo(media.getPath());
                        break;
                    case 3:
                        // 预览音频
                        PictureSelector.create((Activity) getContext()).externalPictureAudio(media.getPath());
                        break;
                }
            }
        });

        adapter.setOnItemDeleteListener(position -> {
            Log.e("AAAA", "size: " + selectList.size());
            //更新page进度
            mTvCount.setText(String.format(getContext().getString(R.string.pic_count), selectList.size(), maxCount));
        });
        addView(mView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /*列表点击监听（添加照片）//相册相机*/
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            //相册相机
            if (mode == MODE_PIC) {
                // isGallery chooses between the gallery and taking a photo directly; isCamera only
                // controls the camera button inside the gallery.
                PictureSelectionModel model = isGallery
                        ? PictureSelector.create((Activity) getContext()).openGallery(PictureMimeType.ofImage())  //单独相册
                        : PictureSelector.create((Activity) getContext()).openCamera(PictureMimeType.ofImage());   //单独拍照
                // Passing selectList as the current selection makes the picker return the whole
                // new set, which viewOnActivityResult uses as a full replacement.
                model.theme(themeId)
                        .maxSelectNum(maxCount)// 最大图片选择数量
                        .imageSpanCount(4)// 每行显示个数
                        .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                        .previewImage(true)// 是否可预览图片
                        .isCamera(isCamera)// 是否显示拍照按钮
                        .isZoomAnim(true)// 图片列表点击 缩放效果
                        .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                        .compress(true)// 是否压缩
                        .minimumCompressSize(300)// 小于300kb的图片不压缩
                        .synOrAsy(true)//同步true或异步false 压缩
                        .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                        .isGif(false)// 是否显示gif图片
                        .selectionMedia(selectList)// 是否传入已选图片
                        .forResult(requestCode);//结果回调onActivityResult code

            } else if (mode == MODE_VIDEO) {
                // The same gallery-or-camera choice, limited to video, with recording and listing
                // capped at 20 seconds.
                PictureSelectionModel model = isGallery
                        ? PictureSelector.create((Activity) getContext()).openGallery(PictureMimeType.ofVideo())  //单独相册
                        : PictureSelector.create((Activity) getContext()).openCamera(PictureMimeType.ofVideo());  //单独拍视频
                model.theme(themeId)
                        .maxSelectNum(maxCount)// 最大图片选择数量 int
                        .imageSpanCount(4)// 每行显示个数 int
                        .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                        .previewVideo(true)// 是否可预览视频 true or false
                        .isCamera(isCamera)// 是否显示拍照按钮 ture or false
                        .isZoomAnim(true)// 图片列表点击 缩放效果
                        .videoQuality(1)// 视频录制质量 0 or 1 int
                        .videoMaxSecond(20)// 显示多少秒以内的视频or音频也可适用
                        .recordVideoSecond(20)//视频秒数录制 int
                        .selectionMedia(selectList)// 是否传入已选图片
                        .forResult(requestCode);//结果回调onActivityResult code
            }
        }
    };

    /*当前view发起的onActivityResult*/
    public void viewOnActivityResult(Intent data) {
        //图片，视频选择结果回调
        selectList = PictureSelector.obtainMultipleResult(data);
        for (LocalMedia media : selectList) {
            Log.i("图片-----》", media.getPath());
        }
        // The list reference changed, so the adapter must be given it again before refreshing;
        // later setSelectList and reset calls then work on this new list.
        adapter.setList(selectList);
        adapter.notifyDataSetChanged();
        //更新page进度
        mTvCount.setText(String.format(getContext().getString(R.string.pic_count), selectList.size(), maxCount));
    }

    /*获取列表*/
    public List<LocalMedia> getSelectList() {
        // Returns the live list, so changes made by the caller show up in the grid after its next
        // refresh.
        return selectList;
    }

    public void setSelectList(List<LocalMedia> list) {
        // Clearing runs first, so passing the list from getSelectList leaves it empty.
        selectList.clear();
        selectList.addAll(list);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        //更新page进度
        mTvCount.setText(String.format(getContext().getString(R.string.pic_count), selectList.size(), maxCount));
    }

    @Override
    public boolean verify() {
        // An empty selection fails only when required is set, and the message names videos or
        // photos according to the mode.
        if (required && selectList.size() == 0) {
            if (mode == MODE_VIDEO) {
                CustomToast.makeText(getContext(), "请选择视频", Toast.LENGTH_SHORT).show();
            } else {
                CustomToast.makeText(getContext(), "请选择照片", Toast.LENGTH_SHORT).show();
            }
            return false;
        }
        return true;
    }

    @Override
    public void reset() {
        // Clears in place, so the adapter, which holds the same list, shows an empty grid after
        // the refresh.
        selectList.clear();
        adapter.notifyDataSetChanged();
        mTvCount.setText(String.format(getContext().getString(R.string.pic_count), selectList.size(), maxCount));
    }
}
