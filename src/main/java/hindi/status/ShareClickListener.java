/*
 * Shares the adapter's status at a fixed position as plain text through the system chooser when
 * clicked; the position is bound at construction, so it must stay a valid index into the adapter's
 * statuses array.
 */
package hindi.status;

import android.content.Intent;
import android.view.View;

class ShareClickListener implements View.OnClickListener {
    final StatusAdapter adapter;
    private final int position;

    ShareClickListener(
            final StatusAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Empty statuses are skipped, as copying skips them.
        if (adapter.statuses[position].length() != 0) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, adapter.statuses[position]);
            adapter.activity.startActivity(Intent.createChooser(intent, "Share status using"));
        }
    }
}
