/*
 * Builds the text editor from the TextData in the "text_data" argument, or from a new TextData
 * when there is none, and wires every control to listener objects that each hold this fragment and
 * act on its fields. The field starts from that data's text, colour, typeface, background and
 * alignment. Only one of the four panels (fonts, keyboard, text colour, background colour) is
 * visible at a time, through showPanel, and all of them start hidden. The updater given to
 * setTextDataUpdater is only stored here, in textListener.
 */
package com.telvivo.mytext;

import android.app.Activity;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.SeekBar;

import arabic.text.on.photo.poetry.editor.arabic.poems.typing.shayari.status.best.app.R;

import com.telvivo.sticker.AppConfig;

/**
 * The text editor: the field, its fonts, colours, background and alignment, and OK.
 */
public class TextLibFragment extends Fragment {
    /**
     * Indexed by the alignment value, so only 0, 1 and 2 are valid; any other value makes
     * setAlignment throw ArrayIndexOutOfBoundsException.
     */
    private static final int[] GRAVITIES = {Gravity.LEFT, Gravity.CENTER_HORIZONTAL, Gravity.RIGHT};

    Activity activity;
    MyEditText editText;
    TextData textData;
    TextDataUpdater textListener;
    CustomKeyboard customKeyboard;
    View fontPanel;
    View keyboardPanel;
    View colorPanel;
    View bgColorPanel;
    AdapterView textColorList;
    AdapterView bgColorList;
    /**
     * Seeded from textData.alignment on creation; setAlignment itself leaves it unchanged.
     */
    int alignmentCount;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        View view = inflater.inflate(R.layout.text_lib_fragment, container, false);
        // A missing arguments bundle and a bundle without the key both leave edited null, which
        // means a new TextData.
        TextData edited = getArguments() != null ? (TextData) getArguments().getSerializable("text_data") : null;
        textData = edited != null ? edited : new TextData();
        // Opened for a status chosen from the status library: the new text starts as that status.
        if (edited == null && TextLibTestActivity.isStatusMode && AppConfig.selectedStatus != null) {
            textData.text = AppConfig.selectedStatus;
        }

        editText = (MyEditText) view.findViewById(R.id.text_lib_edit_text);
        // When the text is "Preview Text" in any letter case, the field stays empty so the
        // placeholder is not put into it; otherwise the cursor goes to the end of the text.
        if (textData.text.compareToIgnoreCase("Preview Text") != 0) {
            editText.setText(textData.text);
            editText.setSelection(textData.text.length());
        }
        editText.addTextChangedListener(new EditTextWatcher(this));
        editText.setTextColor(textData.textPaint.getColor());
        editText.setTypeface(textData.textPaint.getTypeface());
        editText.setBackgroundColor(textData.getBackgroundColor());
        alignmentCount = textData.alignment;
        // This must run after editText is found, because setAlignment sets the field's gravity.
        setAlignment(textData.alignment);

        fontPanel = view.findViewById(R.id.text_lib_font_list);
        keyboardPanel = view.findViewById(R.id.text_lib_keyboard_view);
        colorPanel = view.findViewById(R.id.text_lib_color_panel);
        bgColorPanel = view.findViewById(R.id.text_lib_bg_color_panel);
        // The keyboard panel is cast to KeyboardView, so the layout must give that id a
        // KeyboardView or this cast throws.
        customKeyboard = new CustomKeyboard((KeyboardView) keyboardPanel, new KeyboardActionListener(this));

        ListView fontList = (ListView) fontPanel;
        fontList.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1,
                TextLibHelper.FONT_PATHS));
        fontList.setOnItemClickListener(new FontItemClickListener(this));
        textColorList = (AdapterView) view.findViewById(R.id.text_lib_text_color_list);
        textColorList.setAdapter(new ColorAdapter(activity));
        textColorList.setOnItemClickListener(new TextColorItemClickListener(this));
        bgColorList = (AdapterView) view.findViewById(R.id.text_lib_bg_color_list);
        bgColorList.setAdapter(new ColorAdapter(activity));
        bgColorList.setOnItemClickListener(new BgColorItemClickListener(this));

        // Both bars cover the full alpha range, 0 to 255, and start at 255 (fully opaque),
        // whatever alpha the colours in textData already have.
        int[] opacityBars = {R.id.seekbar_text_color_opacity, R.id.seekbar_text_background_color_opacity};
        for (int id : opacityBars) {
            SeekBar seekBar = (SeekBar) view.findViewById(id);
            seekBar.setMax(255);
            seekBar.setProgress(255);
            seekBar.setOnSeekBarChangeListener(new OpacitySeekBarListener(this));
        }
        // Each of the six buttons gets its own ToolbarClickListener instance over this fragment.
        int[] tools = {R.id.text_lib_font, R.id.text_lib_keyboard, R.id.text_lib_color, R.id.text_lib_bg_color,
                R.id.text_lib_align, R.id.text_lib_ok};
        for (int id : tools) {
            view.findViewById(id).setOnClickListener(new ToolbarClickListener(this));
        }
        // This must follow the four panel lookups, because showPanel reads those fields.
        showPanel(null);
        return view;
    }

    /** Shows that panel alone (none for null). */
    void showPanel(View panel) {
        // A view that is not one of the four hides them all, the same as null.
        View[] panels = {fontPanel, keyboardPanel, colorPanel, bgColorPanel};
        for (View each : panels) {
            each.setVisibility(each == panel ? View.VISIBLE : View.GONE);
        }
    }

    /** 0 left, 1 centre, 2 right: for the text data and the field. */
    void setAlignment(int alignment) {
        textData.alignment = alignment;
        // The horizontal gravity is combined with vertical centring; for example, alignment 2
        // gives RIGHT | CENTER_VERTICAL.
        editText.setGravity(GRAVITIES[alignment] | Gravity.CENTER_VERTICAL);
    }

    void setTextDataUpdater(TextDataUpdater updater) {
        textListener = updater;
    }
}
