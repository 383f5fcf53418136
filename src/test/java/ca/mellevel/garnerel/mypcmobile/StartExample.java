package ca.mellevel.garnerel.mypcmobile;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import backend.BackendServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Paths;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start example (not a test: surefire's default names leave it out). It starts the back-end stand-in,
 * makes the device a phone on the carrier's mobile network, launches the app and taps, in order, the
 * visible texts given in -Dstart.taps (comma-separated). Each screen reached is printed (activity and
 * shown texts) and saved as a PNG under target/start/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {
    private final StartDevice device = new StartDevice();
    private int shot;

    @Test
    public void start() throws Exception {
        BackendServer backend = BackendServer.start(8089, Paths.get("stubs/backend/accounts.json"));
        try {
            StartDevice.phone("PC MOBILE", true);
            device.launch();
            show();
            for (String tap : System.getProperty("start.taps", "English").split(",")) {
                if (tap.trim().isEmpty()) continue;
                boolean tapped = device.tap(tap.trim());
                System.out.println("tap \"" + tap.trim() + "\"" + (tapped ? "" : ": no such text shown"));
                if (!tapped) break;
                for (Activity reached : device.settle(2000)) {
                    System.out.println("started " + reached.getClass().getSimpleName());
                }
                show();
            }
        } finally {
            backend.stop();
        }
    }

    private void show() throws Exception {
        View top = device.top();
        String name = device.current.getClass().getSimpleName();
        System.out.println("== " + name + ": " + StartDevice.texts(top, new ArrayList<>()));
        File dir = new File("target/start");
        dir.mkdirs();
        File file = new File(dir, String.format("%02d-%s.png", ++shot, name));
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, top.getWidth()), Math.max(1, top.getHeight()), Bitmap.Config.ARGB_8888);
        top.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   saved " + file);
    }
}
