package com.ixralio.zhd.util.provider;

import android.support.v4.content.FileProvider;

/**
 * app的fileProvider扩展类
 */
public class MyFileProvider extends FileProvider {
}
