package hindi.status;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class CategoryClickListener implements AdapterView.OnItemClickListener {
	final HindiStatus_Catagory activity;

	CategoryClickListener(
			final HindiStatus_Catagory activiy) {
		this.activity=activiy;
		
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		Intent intent = new Intent(activity,
				HindiStatus_SubCatagry.class);
		intent.putExtra("gotostatus", arg2);
		intent.putExtra("text_1", activity.textOrNot);
		intent.putExtra("category_status", activity.titles[arg2]);
		// The category screen finishes itself, so back from the status list restarts it instead.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(intent);
		activity.finish();
	}



}
