/*
 * Opens the status list for a tapped category and closes the grid. It passes the row position, the
 * text flag and the category title as extras, which HindiStatus_SubCatagry reads in its onCreate.
 */
package hindi.status;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class CategoryClickListener implements AdapterView.OnItemClickListener {
	final HindiStatus_Catagory activity;

	CategoryClickListener(
			final HindiStatus_Catagory activity) {
		this.activity=activity;
		
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(activity,
				HindiStatus_SubCatagry.class);
		intent.putExtra("gotostatus", position);
		intent.putExtra("text_1", activity.textOrNot);
		intent.putExtra("category_status", activity.titles[position]);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(intent);
		activity.finish();
	}



}
