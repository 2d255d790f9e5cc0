/*
 * Each texture thumbnail gets its own listener, which remembers one drawable id and passes it to
 * the shared TextureSelectListener when the thumbnail is tapped.
 */
package arabic.text.on.photo.poetry.editor.arabic.poems.typing.shayari.status.best.app;

import android.view.View;

/**
 * Hands the tapped texture's drawable id to the listener.
 */
class TextureClickListener implements View.OnClickListener {
    final TextureSelectListener listener;
    final int resourceId;

    TextureClickListener(TextureSelectListener listener, int resourceId) {
        this.listener = listener;
        this.resourceId = resourceId;
    }

    @Override
    public void onClick(View view) {
        listener.setTextureResource(resourceId);
    }
}
