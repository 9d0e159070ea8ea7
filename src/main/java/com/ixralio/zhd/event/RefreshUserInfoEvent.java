/*
 * Empty event class with no data, so only its type carries meaning to a receiver.
 */
package com.ixralio.zhd.event;

public class RefreshUserInfoEvent {
}
