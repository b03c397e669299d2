// Stand-in for the Flutter embedding's io.flutter.app.FlutterApplication (not served here): the application base
// class of a Flutter app; the engine needs nothing from it here.
package io.flutter.app;

import android.app.Application;

public class FlutterApplication extends Application {
}
