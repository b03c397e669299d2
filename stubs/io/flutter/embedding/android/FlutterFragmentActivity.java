// Stand-in for the Flutter embedding's io.flutter.embedding.android.FlutterFragmentActivity (not served here): it
// creates the engine, lets the subclass configure it, and attaches the plugins to itself. Its screen is an empty
// frame (android.R.id.content) that holds the platform views Dart puts on screen.
package io.flutter.embedding.android;

import android.os.Bundle;
import android.widget.FrameLayout;
import androidx.fragment.app.FragmentActivity;
import io.flutter.embedding.engine.FlutterEngine;

public class FlutterFragmentActivity extends FragmentActivity {
    private FlutterEngine flutterEngine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new FrameLayout(this));
        flutterEngine = new FlutterEngine(this);
        configureFlutterEngine(flutterEngine);
        flutterEngine.getActivityControlSurface().attachToActivity(this);
    }

    public void configureFlutterEngine(FlutterEngine flutterEngine) {
    }

    public FlutterEngine getFlutterEngine() {
        return flutterEngine;
    }

    @Override
    protected void onDestroy() {
        flutterEngine.getActivityControlSurface().detachFromActivity();
        flutterEngine.destroy();
        super.onDestroy();
    }
}
