// Stand-in for com.ms.banner (ms-banner, not served by any registry) holder.BannerViewHolder: makes and fills one page.
package com.ms.banner.holder;

import android.content.Context;
import android.view.View;

public interface BannerViewHolder<T> {

    View createView(Context context);

    void onBind(Context context, int position, T data);
}
