// Stand-in for com.ms.banner (ms-banner, not served by any registry) holder.HolderCreator: one new holder per page.
package com.ms.banner.holder;

@SuppressWarnings("rawtypes")
public interface HolderCreator<VH extends BannerViewHolder> {

    VH createViewHolder();
}
