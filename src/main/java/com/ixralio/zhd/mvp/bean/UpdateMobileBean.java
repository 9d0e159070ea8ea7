/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.ixralio.zhd.mvp.bean;

public class UpdateMobileBean {
}
