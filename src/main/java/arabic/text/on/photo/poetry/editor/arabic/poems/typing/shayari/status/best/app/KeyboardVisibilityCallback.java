package arabic.text.on.photo.poetry.editor.arabic.poems.typing.shayari.status.best.app;

import android.inputmethodservice.KeyboardView;
import android.view.View;

/**
 * Told when the custom keyboard shows for a field and when it hides.
 */
public interface KeyboardVisibilityCallback {
    /**
     * Called on every attach, so it can come again for a field that already has the keyboard.
     */
    void showKeyboardView(View view, KeyboardView keyboardView);

    /**
     * Called after the keyboard view is already set to GONE.
     */
    void hideKeyboardView(KeyboardView keyboardView);
}
