/*
 * Builds one square ImageView per texture, looked up by resource name, and gives each a
 * TextureClickListener so that a tap reports that texture's drawable id.
 */
package arabic.text.on.photo.poetry.editor.arabic.poems.typing.shayari.status.best.app;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Fills the texture row with the background textures image1 ... image&lt;count&gt;.
 */
public class TextureUtils {

    public static void loadTextures(Activity activity, LinearLayout row, TextureSelectListener listener, int count) {
        // 56 dp in pixels; at density 2.0 this is 112, so each thumbnail is 112 by 112.
        int size = (int) (56 * activity.getResources().getDisplayMetrics().density);
        // Numbering starts at 1 and includes count; a count of 0 adds nothing.
        for (int i = 1; i <= count; i++) {
            int resourceId = activity.getResources().getIdentifier("image" + i, "drawable", activity.getPackageName());
            ImageView thumbnail = new ImageView(activity);
            thumbnail.setLayoutParams(new LinearLayout.LayoutParams(size, size));
            thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
            thumbnail.setPadding(4, 4, 4, 4);
            thumbnail.setImageResource(resourceId);
            thumbnail.setOnClickListener(new TextureClickListener(listener, resourceId));
            row.addView(thumbnail);
        }
    }
}
