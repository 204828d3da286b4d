package com.zalbetor.online;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import portal.PhpServer;

/**
 * The start (see the README): the stand-in server on port 8765, then HomeActivity from the launcher
 * intent under Robolectric, with the promotionJson extra read from the file that -Dpromotion names.
 * Prints what the screen shows and saves a screenshot. Not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        PhpServer.start(8765);
        Info.API_BASE = "http://127.0.0.1:8765/php/";
        String file = System.getProperty("promotion");
        HomeActivity activity = HomeActivityTest.launch(
                file == null ? null : new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));

        System.out.println("Tab: " + (activity.whatsButton.getAlpha() == 1f ? "WhatsApp" : "Telegram"));
        for (int i = 0; i < activity.recyclerView.getAdapter().getItemCount(); i++) {
            System.out.println("Row " + i + ": " + HomeActivityTest.text(HomeActivityTest.row(activity, i), R.id.name));
        }
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog: " + shadowOf(dialog).getTitle());
        }

        HomeActivityTest.row(activity, 0);
        for (int i = 0; i < 50; i++) {  // a moment for Glide's pictures
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/screen.png").getAbsoluteFile();
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png);
    }
}
