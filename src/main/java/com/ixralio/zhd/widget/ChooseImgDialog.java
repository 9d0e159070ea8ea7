/*
 * Shows a full-width bottom sheet with photo, album and cancel entries and reports which entry was
 * picked. onCreateDialog inflates the layout, wires the three clicks through initView, then
 * stretches the window to full width and pins it to the bottom. A chosen entry closes the dialog,
 * stores PHOTO or ALBUM as the view's tag and hands that view to the registered listener.
 */
package com.ixralio.zhd.widget;

import android.app.Dialog;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ixralio.zhd.R;

public class ChooseImgDialog extends DialogFragment {
    /**
     * Tag values put on the clicked view; the listener reads getTag() to tell a camera pick (0)
     * from an album pick (1).
     */
    public static final int PHOTO = 0;
    public static final int ALBUM = 1;
    private TextView mTvPhoto;
    private TextView mTvAblum;
    private TextView mTvCancel;
    private OnChooseImgItemClick mOnChooseImgItemClick;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.dtUserBottomDialog);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.alert_choose_img, null);
        initView(view);
        dialog.setContentView(view);// 将布局设置给Dialog
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        // Width is changed through the window attributes after setContentView so the dialog spans
        // the screen instead of wrapping its content.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);
        return dialog;
    }

    private void initView(View view) {
        mTvPhoto = (TextView) view.findViewById(R.id.tv_photo);
        mTvAblum = (TextView) view.findViewById(R.id.tv_album);
        mTvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        mTvPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes first, so the listener runs after the sheet is already gone;
                // with no listener set a tap only closes it.
                getDialog().cancel();
                if (mOnChooseImgItemClick != null) {
                    v.setTag(PHOTO);
                    mOnChooseImgItemClick.chooseImgItemClick(v);
                }
            }
        });
        mTvAblum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().cancel();
                if (mOnChooseImgItemClick != null) {
                    v.setTag(ALBUM);
                    mOnChooseImgItemClick.chooseImgItemClick(v);
                }
            }
        });
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().cancel();
            }
        });
    }

    public interface OnChooseImgItemClick {
        void chooseImgItemClick(View view);
    }

    public void setOnChooseImgItemClick(OnChooseImgItemClick onChooseImgItemClick) {
        mOnChooseImgItemClick = onChooseImgItemClick;
    }
}
