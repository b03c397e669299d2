// Stand-in for the Flutter engine's io.flutter.plugin.platform.PlatformView (not served here): an Android view
// shown inside the Flutter screen.
package io.flutter.plugin.platform;

import android.view.View;

public interface PlatformView {
    View getView();

    void dispose();
}
