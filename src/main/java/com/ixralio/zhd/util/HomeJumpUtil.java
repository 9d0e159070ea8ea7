/*
 * Turns a home-screen link and its link type into a navigation to the matching screen. The
 * constructor stores the context, link, type and title, and jump() then does all the work in one
 * pass. For web links it checks the URL and may send the user to login first. For the other types
 * it reads a comma-separated id triple and picks the last entry that is not -1, and that entry's
 * position and value choose the screen and its id.
 */
package com.ixralio.zhd.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.blankj.utilcode.util.LogUtils;
import com.ixralio.zhd.ui.attract.AttractDetailActivity;
import com.ixralio.zhd.ui.main.ServiceJumpSecondActivity;
import com.ixralio.zhd.ui.main.WebDetailActivity;
import com.ixralio.zhd.ui.news.NewsDetailActivity;
import com.ixralio.zhd.ui.otherservice.EnterpriseSvDetailActivity;
import com.ixralio.zhd.ui.roadshow.RoadShowDetailActivity;
import com.ixralio.zhd.ui.setting.LearnZHDActivity;
import com.ixralio.zhd.ui.talent.TalentListActivity;
import com.ixralio.zhd.ui.user.LoginActivity;

/**
 * 首页跳转
 */

public class HomeJumpUtil {

    /**
     * The constructor sets all four fields once and jump() reads them; none of them is checked for
     * null.
     */
    private String link;
    private String linkType;
    private Context context;
    private String title;

    /**
     * 网页链接
     */
    public static final String TYPE_WEBLINK = "1";
    /**
     * 服务
     */
    public static final String TYPE_SERVICE = "2";
    /**
     * 招商
     */
    public static final String TYPE_ZHAOSHANG = "3";
    /**
     * 活动
     */
    public static final String TYPE_ACTIVITY = "4";
    /**
     * 路演
     */
    public static final String TYPE_ROAD = "5";
    /**
     * 資訊
     */
    public static final String TYPE_NEWS = "6";
    /**
     * 关于智慧岱
     */
    public static final String TYPE_ABOUTZHD = "7";

    public HomeJumpUtil(Context context, String link, String linkType, String title) {
        this.context = context;
        this.link = link;
        this.linkType = linkType;
        this.title = title;
    }

    /**
     * The order matters: the web-link check comes first, then the id triple is parsed, then the
     * switch uses mIndex and result.
     */
    public void jump() {
        if (TextUtils.equals(linkType, TYPE_WEBLINK)) {
            // A web link must contain the substring "http" somewhere or the method stops with an
            // error toast; a null link throws NullPointerException here.
            if (!link.contains("http")) {
                Toast.makeText(context, "地址不合法或者为空", Toast.LENGTH_LONG).show();
                return;
            }
        }
        LogUtils.d("link::" + link + "   linkType::" + linkType);
        // A value of -1 means no usable id was found, and every branch that needs an id then does
        // nothing; result starts empty so nothing is indexed before parsing.
        int mIndex = -1;
        String[] result = new String[] {};
        try {
            // Only links without "://" are split, and only a split into exactly three pieces can
            // set mIndex.
            if (!link.contains("://")) {
                result = link.split(",");

                // 取最后一个不为 -1 的下标
                if (result.length == 3) {
                    // Scans from the last piece back, so "12,-1,-1" gives mIndex 0 and id "12",
                    // "3,7,-1" gives mIndex 1 and id "7", and "-1,-1,-1" leaves mIndex at -1.
                    for (int i = 2; i >= 0; i--) {
                        if (Integer.parseInt(result[i]) != -1) {
                            mIndex = i;
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            // A piece that is not an integer, or a null link, ends up here; a toast shows but the
            // switch still runs, with mIndex still -1.
            e.printStackTrace();
            Toast.makeText(context, "地址不合法或者为空", Toast.LENGTH_LONG).show();
        }

        // Switching on a null linkType throws NullPointerException; an unknown type matches no
        // case and opens nothing.
        switch (linkType) {
            case TYPE_WEBLINK://网页链接
                // Links to this particular host need a phone number saved under "user_phone";
                // without one the login screen opens instead, and the link itself is not opened
                // afterwards.
                if (link.contains("open.haoxiangkaimen.cn") && TextUtils.isEmpty(SpUtils.getString(context, "user_phone"))) {
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                    return;
                }
                Intent intent = new Intent(context, WebDetailActivity.class);
                intent.putExtra("url", link);
                intent.putExtra("title", title);
                context.startActivity(intent);
                break;
            case TYPE_SERVICE://服务
                // For services, the position of the last real id picks the screen: 2 goes to
                // enterprise service detail, 1 to the talent list, and 0 to the second-level
                // service screen.
                if (mIndex == 2) {
                    //企业服务跳转
                    Intent intent2 = new Intent(context, EnterpriseSvDetailActivity.class);
                    intent2.putExtra("id", result[mIndex]);
                    intent2.putExtra("title", title);
                    context.startActivity(intent2);
                } else if (mIndex == 1) {
                    //人力资源跳转
                    Intent intent2 = new Intent(context, TalentListActivity.class);
                    intent2.putExtra("id", result[mIndex]);
                    intent2.putExtra("title", title);
                    context.startActivity(intent2);
                } else if (mIndex == 0) {
                    Intent intent2 = new Intent(context, ServiceJumpSecondActivity.class);
                    intent2.putExtra("id", result[mIndex]);
                    intent2.putExtra("title", title);
                    context.startActivity(intent2);
                }
                break;
            // Attract, activity, road show, news and about types open only when all three levels
            // are present, that is, when the third piece is not -1.
            case TYPE_ZHAOSHANG://招商
                if (mIndex == 2) {
                    Intent intent2 = new Intent(context, AttractDetailActivity.class);
                    intent2.putExtra("id", result[mIndex]);
                    intent2.putExtra("title", title);
                    context.startActivity(intent2);
                }
                break;
            case TYPE_ACTIVITY://活动
                if (mIndex == 2) {
                    Intent intent2 = new Intent(context, RoadShowDetailActivity.class);
                    intent2.putExtra("id", result[mIndex]);
                    // Activity and road show open the same detail screen and differ only in the
                    // fixed title passed, so the caller's title is ignored.
                    intent2.putExtra("title", "活动");
                    context.startActivity(intent2);
                }
                break;
            case TYPE_ROAD://路演
                if (mIndex == 2) {
                    Intent intent2 = new Intent(context, RoadShowDetailActivity.class);
                    intent2.putExtra("id", result[mIndex]);
                    intent2.putExtra("title", "路演");
                    context.startActivity(intent2);
                }
                break;
            case TYPE_NEWS://資訊
                if (mIndex == 2) {
                    Intent intent2 = new Intent(context, NewsDetailActivity.class);
                    intent2.putExtra("id", result[mIndex]);
                    intent2.putExtra("title", title);
                    context.startActivity(intent2);
                }
                break;
            case TYPE_ABOUTZHD://关于智慧岱
                if (mIndex == 2) {
                    Intent intent2 = new Intent(context, LearnZHDActivity.class);
                    intent2.putExtra("id", result[mIndex]);
                    intent2.putExtra("title", title);
                    context.startActivity(intent2);
                }
                break;
        }
    }

}
