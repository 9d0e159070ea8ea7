// Stand-in for ShareSDK cn.sharesdk.onekeyshare.OnekeyShare (not served by any registry), the share service:
// show() opens a plain AlertDialog "分享" listing "系统分享" (Android's own ACTION_SEND chooser with title, text and url)
// and every entry added with setCustomerLogo; clicking an entry closes the dialog and runs its listener with the
// clicked row as the View. The image url is not used (the system share sends text).
package cn.sharesdk.onekeyshare;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class OnekeyShare {

    private String title;
    private String titleUrl;
    private String text;
    private String url;
    private final List<CustomerLogo> customerLogos = new ArrayList<>();

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setImageUrl(String imageUrl) {
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setCustomerLogo(Bitmap logo, String label, View.OnClickListener listener) {
        customerLogos.add(new CustomerLogo(logo, label, listener));
    }

    public void show(final Context context) {
        LinearLayout entries = new LinearLayout(context);
        entries.setOrientation(LinearLayout.VERTICAL);
        final AlertDialog dialog = new AlertDialog.Builder(context).setTitle("分享").setView(entries)
                .setNegativeButton("取消", null).create();
        addEntry(entries, dialog, null, "系统分享", v -> {
            Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_SUBJECT, title)
                    .putExtra(Intent.EXTRA_TEXT, title + "\n" + text + "\n" + (url != null ? url : titleUrl));
            context.startActivity(Intent.createChooser(send, "分享到"));
        });
        for (CustomerLogo logo : customerLogos) {
            addEntry(entries, dialog, logo.logo, logo.label, logo.listener);
        }
        dialog.show();
    }

    private static void addEntry(LinearLayout entries, AlertDialog dialog, Bitmap logo, String label,
                                 View.OnClickListener listener) {
        Context context = entries.getContext();
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                context.getResources().getDisplayMetrics());
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(padding, padding / 2, padding, padding / 2);
        if (logo != null) {
            ImageView icon = new ImageView(context);
            icon.setImageBitmap(logo);
            row.addView(icon, new LinearLayout.LayoutParams(padding * 2, padding * 2));
        }
        TextView name = new TextView(context);
        name.setText(label);
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        name.setPadding(padding, 0, 0, 0);
        row.addView(name);
        row.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onClick(v);
        });
        entries.addView(row);
    }

    private static final class CustomerLogo {
        final Bitmap logo;
        final String label;
        final View.OnClickListener listener;

        CustomerLogo(Bitmap logo, String label, View.OnClickListener listener) {
            this.logo = logo;
            this.label = label;
            this.listener = listener;
        }
    }
}
