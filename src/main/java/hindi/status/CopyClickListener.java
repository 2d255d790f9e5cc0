/*
 * Copies one status string to the system clipboard and confirms with a short toast; the string is
 * picked by the row position captured at construction.
 */
package hindi.status;

import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.Toast;

class CopyClickListener implements View.OnClickListener {
    final StatusAdapter adapter;
    private final int position;

    CopyClickListener(
            final StatusAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onClick(View v) {
        // An empty status is skipped, so nothing is copied and no toast appears.
        if (adapter.statuses[position].length() != 0) {
            ClipboardManager clipboard = (ClipboardManager) adapter.activity.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(adapter.statuses[position]);
            Toast.makeText(adapter.activity.getApplicationContext(), "Copy Successfully", Toast.LENGTH_SHORT).show();
        }

    }
}
