/*
 * Feeds the category grid with one row per entry of the titles array. Each row is freshly
 * inflated, its lock image is hidden and its title text comes from the activity's titles at that
 * position. HindiStatus_Catagory builds this adapter from the same array it keeps, so the count
 * and the text stay in step.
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

public class CategoryAdapter extends BaseAdapter {


	Context context;
	final HindiStatus_Catagory  activity;
	String[] titles;

	public CategoryAdapter(HindiStatus_Catagory  activity, Context context,
						   String[] titles) {
		super();
		this.context = context;
		this.titles = titles;
		this.activity=activity;
	}

	@Override
	public int getCount() {
		return titles.length;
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
	 * convertView is never reused, so each call inflates a new row. The title is read from
	 * activity.titles, so position must stay below that array's length.
	 */
	@Override
	@SuppressLint("ViewHolder") public View getView(int position, View convertView, ViewGroup parent) {

		LayoutInflater inflater = activity.getLayoutInflater();
		View rowView = inflater.inflate(
				R.layout.category_image_name_adepter, parent, false);
		ImageView imgLock=(ImageView)rowView.findViewById(R.id.lock);
		imgLock.setVisibility(View.GONE);
		TextView titleText = (TextView) rowView.findViewById(R.id.title);
		titleText.setText(activity.titles[position]);

		return rowView;
	}

}
