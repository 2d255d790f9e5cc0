/*
 * Takes the activity name from a system property, or else from a scan of the manifest, then builds
 * and sets up that activity, sizes a bitmap to its laid-out decor view and writes it as a lossless
 * PNG. The manifest scan returns the first activity element that carries a LAUNCHER category,
 * matching on that category alone.
 */
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.File;
import java.io.FileOutputStream;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Starts the app on its host, here Robolectric: opens the manifest's first MAIN/LAUNCHER activity,
 * or the one named with -Dactivity=class, takes it through create, start and resume, and draws its
 * window to target/screen.png. Run as: mvn -B test -Dtest=Start [-Dactivity=class]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        String name = System.getProperty("activity", "");
        if (name.isEmpty()) {
            name = firstLauncher();
        }
        // setup() takes the activity through create, start, postCreate, resume and visible, so the
        // decor view has been laid out before it is drawn; Class.forName needs the fully qualified
        // name, and asSubclass throws ClassCastException if the class is not an Activity.
        Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class)).setup().get();
        View root = activity.getWindow().getDecorView();
        // createBitmap throws on a zero width or height, so this needs layout to have run.
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        // The path is relative to the working directory, the module root under Maven, and the
        // target folder must already exist for the stream to open.
        File file = new File("target/screen.png");
        FileOutputStream out = new FileOutputStream(file);
        screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("Started " + name + "; its screen is drawn in " + file.getAbsolutePath());
    }

    private static String firstLauncher() throws Exception {
        NodeList activities = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new File("src/main/AndroidManifest.xml")).getElementsByTagName("activity");
        for (int i = 0; i < activities.getLength(); i++) {
            Element activity = (Element) activities.item(i);
            NodeList categories = activity.getElementsByTagName("category");
            for (int j = 0; j < categories.getLength(); j++) {
                // The literal name android:name works as an attribute key because the default
                // DocumentBuilderFactory is not namespace aware.
                if ("android.intent.category.LAUNCHER".equals(((Element) categories.item(j)).getAttribute("android:name"))) {
                    return activity.getAttribute("android:name");
                }
            }
        }
        throw new IllegalStateException("The manifest declares no MAIN/LAUNCHER activity");
    }
}
