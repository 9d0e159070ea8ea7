// Stand-in for ShareSDK cn.sharesdk.framework.Platform (not served by any registry): a share target.
package cn.sharesdk.framework;

public abstract class Platform {

    public abstract String getName();
}
