/*
 * Singleton for a screen key: the constructor is private, and getScreenKey returns a fixed ViewIds
 * constant each time.
 */
package com.yandex.pay.presentation.navigation.screen;

import com.yandex.pay.bolt.ViewIds;

public final class ServerErrorScreen {

  public static final ServerErrorScreen INSTANCE = new ServerErrorScreen();

  private ServerErrorScreen() {
  }

  public int getScreenKey() {
    return ViewIds.ypay_action_global_ypay_server_error_fragment;
  }
}
