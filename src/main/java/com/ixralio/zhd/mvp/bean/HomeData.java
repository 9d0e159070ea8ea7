/*
 * Home page payload with six lists: banners, advertisements, hot items, news, merchants and
 * buildings. Banner, advertisement and hot entries share one shape of image, link, link type and
 * title; news entries carry an id, title, image, creation time and origin. A list missing from the
 * response stays null, so callers must check before iterating.
 */
package com.ixralio.zhd.mvp.bean;

import java.util.List;

public class HomeData {
    private List<BannerListBean> bannerList;
    private List<AdvertiseListBean> advertiseList;
    private List<HotListBean> hotList;
    private List<NewsListBean> newsList;
    private List<MerchantListBean> merchantList;
    private List<BulidingListBean> bulidingList;

    public List<BannerListBean> getBannerList() {
        return bannerList;
    }

    public List<AdvertiseListBean> getAdvertiseList() {
        return advertiseList;
    }

    public List<HotListBean> getHotList() {
        return hotList;
    }

    public List<NewsListBean> getNewsList() {
        return newsList;
    }

    public List<MerchantListBean> getMerchantList() {
        return merchantList;
    }

    public List<BulidingListBean> getBulidingList() {
        return bulidingList;
    }

    /**
     * linkType is kept as a raw string, so any value is accepted without checking.
     */
    public static class BannerListBean {
        private String image;
        private String link;
        private String linkType;
        private String title;

        public String getImage() {
            return image;
        }

        public String getLink() {
            return link;
        }

        public String getLinkType() {
            return linkType;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * Same four fields as BannerListBean, but it is a separate type, so one cannot be passed where
     * the other is expected without conversion.
     */
    public static class AdvertiseListBean {
        private String image;
        private String link;
        private String linkType;
        private String title;

        public String getImage() {
            return image;
        }

        public String getLink() {
            return link;
        }

        public String getLinkType() {
            return linkType;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * A third copy of the image, link, linkType and title shape, kept as its own type.
     */
    public static class HotListBean {
        private String image;
        private String link;
        private String linkType;
        private String title;

        public String getImage() {
            return image;
        }

        public String getLink() {
            return link;
        }

        public String getLinkType() {
            return linkType;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class NewsListBean {
        private String id;
        private String title;
        private String image;
        private String createTime;
        private String origin;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getOrigin() {
            return origin;
        }
    }

    /**
     * It has no fields, so every merchant entry deserializes to an empty object whatever its JSON
     * holds.
     */
    public static class MerchantListBean {
    }

    /**
     * The only nested type with a setter, so its image can be replaced after deserialization.
     */
    public static class BulidingListBean {
        private String image;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }
}
