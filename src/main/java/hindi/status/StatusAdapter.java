/*
 * Supplies one list row per status string, each showing the text with copy and share buttons whose
 * listeners capture that row's position. Every getView inflates a new row and stores its views in
 * the activity's statusText, copyButton and shareButton fields. Those fields therefore always
 * point at the most recently built row.
 */
package hindi.status;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import arabic.text.on.photo.poetry.editor.arabic.poems.typing.shayari.status.best.app.R;

public class StatusAdapter extends BaseAdapter {


	Context context;
	final HindiStatus_SubCatagry  activity;
	String[] statuses;

	public StatusAdapter(HindiStatus_SubCatagry  activity, Context context,
                         String[] statuses) {
		super();
		this.context = context;
		this.statuses = statuses;
		this.activity=activity;
		
	}

	@Override
	public int getCount() {
		return statuses.length;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Each listener keeps its own position, so a click acts on statuses[position] of this adapter,
	 * whichever row the activity fields currently reference.
	 */
	@Override
	@SuppressLint("ViewHolder") public View getView(final int position, View convertView, ViewGroup parent) {

		LayoutInflater inflater = activity.getLayoutInflater();
		View rowView = inflater.inflate(
				R.layout.adepter_listview, parent, false);
		 activity.statusText = (TextView) rowView
				.findViewById(R.id.txt_status);
		 activity.statusText.setText(statuses[position]);

		 activity.copyButton = (ImageView) rowView.findViewById(R.id.img_copy123);
		 activity.copyButton.setOnClickListener(new CopyClickListener(this,position));

		 activity.shareButton = (ImageView) rowView.findViewById(R.id.img_share456);
		 activity.shareButton.setOnClickListener(new ShareClickListener(this,position));

		return rowView;
	}

}
