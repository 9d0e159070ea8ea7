// Stand-in for com.ms.banner (ms-banner, not served by any registry) listener.OnBannerClickListener.
package com.ms.banner.listener;

public interface OnBannerClickListener {

    void onBannerClick(int position);
}
