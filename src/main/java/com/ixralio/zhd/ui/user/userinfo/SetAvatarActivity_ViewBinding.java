/*
 * Fills SetAvatarActivity's two ImageView fields by id and clears them on unbind. It sets no click
 * listeners, because the activity wires mIvRight itself in initHeaderTitle.
 */
package com.ixralio.zhd.ui.user.userinfo;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ixralio.zhd.R;

public class SetAvatarActivity_ViewBinding<T extends SetAvatarActivity> implements Unbinder {
  protected T target;

  public SetAvatarActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mIvRight = finder.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    target.mIvAvatar = finder.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvRight = null;
    target.mIvAvatar = null;

    this.target = null;
  }
}
