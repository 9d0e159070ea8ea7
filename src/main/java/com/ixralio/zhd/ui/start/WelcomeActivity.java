/*
 * Shows the launch screen with the running version name, asks the presenter to check for a newer
 * version, and then either moves on or offers an update. The presenter answers through the view
 * contract. jumpToHome opens the main screen when the stored "nowVersionName" matches the running
 * version and the guide screen otherwise. showConfirmDownloadDialog offers a download, and its
 * listener switches the dialog from the confirm panel to a progress panel. Declining, cancelling,
 * removing and failing all end in jumpToHome, while a finished download hands the file to the
 * installer.
 */
package com.ixralio.zhd.ui.start;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.AppUtils;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.download.DownloadListener;
import com.ixralio.zhd.R;
import com.ixralio.zhd.base.RootActivity;
import com.ixralio.zhd.mvp.bean.VersionCheckInfo;
import com.ixralio.zhd.mvp.start.WelcomeContract;
import com.ixralio.zhd.mvp.start.WelcomePresenter;
import com.ixralio.zhd.ui.main.GuideActivity;
import com.ixralio.zhd.ui.main.MainActivity;
import com.ixralio.zhd.util.HDUtils;
import com.ixralio.zhd.util.HdActivityUtil;
import com.ixralio.zhd.util.SpUtils;

import java.io.File;

public class WelcomeActivity extends RootActivity<WelcomePresenter> implements WelcomeContract.View {


    @BindView(R.id.tv_version)
    TextView mTvVersion;

    @Override
    protected void initInject() {
        super.getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {

        // Hides the status bar so the welcome layout covers the whole screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_welcome;
    }

    boolean flag=false;
    @Override
    protected void initEventAndData() {
        mTvVersion.setText("版本 "+HDUtils.getVersionName(mContext));
        if (getIntent().getBundleExtra("extra_bundle") != null) {
            flag=true;
        }
       // Nothing in this activity leaves the screen until the presenter calls back jumpToHome or
       // showConfirmDownloadDialog.
       mPresenter.checkVersion();


    }

    @Override
    public void jumpToHome() {

        // A stored "1.2.0" with a running "1.2.0" opens MainActivity. A missing stored value, or
        // an older one such as "1.1.0", makes equals return false and opens GuideActivity.
        boolean guided = HDUtils.getVersionName(mContext).equals(SpUtils.getString(mContext, "nowVersionName"));
        HdActivityUtil.gotoActivity(mContext, guided ? MainActivity.class : GuideActivity.class);
        // Finishing removes the splash screen from the back stack, so pressing back from home does
        // not return here.
        finish();
    }

    @Override
    public void showConfirmDownloadDialog(VersionCheckInfo checkInfo) {

        Dialog dialog = new Dialog(mContext, R.style.MyDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_update_confirm);
        // Touches outside the dialog are ignored, but the back key still cancels it and reaches
        // the cancel listener below.
        dialog.setCanceledOnTouchOutside(false);
        // Cancelling stops any running download through the presenter and then continues into the
        // app as if the update were declined.
        dialog.setOnCancelListener(d -> {
            mPresenter.remove();
            jumpToHome();
        });
        final LinearLayout ll_confirm = dialog.findViewById(R.id.ll_confirm);
        final LinearLayout ll_downloading = dialog.findViewById(R.id.ll_downloading);
        final ProgressBar progressBar = dialog.findViewById(R.id.progress);
        final TextView tv_update_info = dialog.findViewById(R.id.tv_update_info);
        tv_update_info.setText(checkInfo.getMessage());
        final TextView tv_cancel_download = dialog.findViewById(R.id.tv_cancel_download);
        tv_cancel_download.setText("以后再说");
        final TextView tv_confirm_download = dialog.findViewById(R.id.tv_confirm_download);
        tv_confirm_download.setText("现在更新");
        final TextView tv_remove_download = dialog.findViewById(R.id.tv_remove_download);
        tv_remove_download.setText("取消下载");
        tv_cancel_download.setOnClickListener(v -> {
            dialog.dismiss();
            jumpToHome();
        });
        tv_confirm_download.setOnClickListener(v ->
                mPresenter.download(checkInfo.getUrl(), new DownloadListener("myDownloadListener") {
                    @Override
                    public void onStart(Progress progress) {
                        ll_confirm.setVisibility(View.GONE);
                        ll_downloading.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onProgress(Progress progress) {
                        // fraction runs from 0 to 1 and is scaled to a whole percent; the cast
                        // truncates, so 0.437 becomes 43.
                        progressBar.setProgress((int) (progress.fraction * 100));
                    }

                    @Override
                    public void onError(Progress progress) {
                        // On failure the error is shown, and the user continues into the app
                        // without the update.
                        showErrorMsg("下载失败");
                        dialog.dismiss();
                        jumpToHome();
                    }

                    @Override
                    public void onFinish(File t, Progress progress) {
                        // The dialog closes first and the downloaded file goes straight to the
                        // system installer; this path does not call jumpToHome.
                        dialog.dismiss();
                        AppUtils.installApp(t);
                    }

                    @Override
                    public void onRemove(Progress progress) {

                    }
                })
        );

        tv_remove_download.setOnClickListener(v -> {
            // The download is removed through the presenter before the dialog closes and the app
            // moves on.
            mPresenter.remove();

            dialog.dismiss();
            jumpToHome();
        });

        dialog.show();
    }
}
