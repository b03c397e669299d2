package com.yandex.pay.feature.splitview.anim;

public interface AnimatedItem {
  String getUuid();
}
