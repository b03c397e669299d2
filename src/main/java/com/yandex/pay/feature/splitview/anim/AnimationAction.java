package com.yandex.pay.feature.splitview.anim;

/**
 * Action applied to an animated item.
 */
public enum AnimationAction {
  REMOVE,
  UPDATE,
  ADD
}
