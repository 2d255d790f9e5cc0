/*
 * Takes the text shown in the tapped row as the chosen status and stores it both in the activity
 * and in AppConfig.selectedStatus. It then finishes the screen with RESULT_OK.
 */
package hindi.status;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import arabic.text.on.photo.poetry.editor.arabic.poems.typing.shayari.status.best.app.R;

import com.telvivo.sticker.AppConfig;

class SubCategoryClickListener implements AdapterView.OnItemClickListener {
    final HindiStatus_SubCatagry activity;

    SubCategoryClickListener(
            final HindiStatus_SubCatagry activity) {
        this.activity = activity;

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        activity.statusText = (TextView) view.findViewById(R.id.txt_status);
        activity.selectedStatus = activity.statusText.getText().toString();
        AppConfig.selectedStatus = activity.selectedStatus;
        // The result intent carries no extras. The chosen text is set in AppConfig.selectedStatus,
        // and text_2 is put on the activity's launching intent instead.
        Intent returnIntent = new Intent();
        activity.i.putExtra("text_2", activity.textFlag);
        activity.setResult(Activity.RESULT_OK, returnIntent);
        activity.finish();
    }
}
