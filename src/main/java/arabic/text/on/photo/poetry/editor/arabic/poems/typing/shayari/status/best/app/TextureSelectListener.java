package arabic.text.on.photo.poetry.editor.arabic.poems.typing.shayari.status.best.app;

/**
 * Told which texture drawable the user chose as the background.
 */
public interface TextureSelectListener {
    /**
     * From TextureUtils' thumbnails, resourceId is one of the image1 ... image<count> drawables.
     */
    void setTextureResource(int resourceId);
}
