/*
 * Shared type so generated views can be reset and verified together.
 */
package com.ixralio.zhd.widget;

/**
 * 所有动态生成视图的实现类:
 */

public interface BaseCustomerVew {

    public void reset();

    public boolean verify();
}
