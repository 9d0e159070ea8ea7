package com.ixralio.zhd.util.provider;

import androidx.core.content.FileProvider;

/**
 * app的fileProvider扩展类
 */
public class MyFileProvider extends FileProvider {
}
