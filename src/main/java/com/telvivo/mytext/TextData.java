/*
 * Holds one text item's state around a TextPaint that is used directly for drawing. Because the
 * paint is transient, textColor and textSize carry its colour and size through Java serialisation
 * and parcelling, and buildPaint recreates the paint from them when reading back. Other paint
 * settings, such as the typeface, are not rebuilt; only fontPath is kept.
 */
package com.telvivo.mytext;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextPaint;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.UUID;

/**
 * One text on the picture: its words, paint, background, alignment and place. Parcelable for the
 * saved array, Serializable for the editor's argument; the paint is rebuilt after reading back.
 */
public class TextData implements Parcelable, Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Each new instance gets a fresh random id; copyFrom and reading back replace it.
     */
    String id = UUID.randomUUID().toString();
    String text = "Preview Text";
    transient TextPaint textPaint;
    float posX;
    float posY;
    float scale = 1;
    float rotation;
    /** 0 left, 1 centre, 2 right. */
    int alignment;
    private int backgroundColor = Color.TRANSPARENT;
    private String fontPath;
    private int textColor = Color.WHITE;
    private float textSize = 48;

    public TextData() {
        buildPaint();
    }

    private void buildPaint() {
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
    }

    public void setBackgroundColor(int color) {
        backgroundColor = color;
    }

    public void setBackgroundAlpha(int alpha) {
        // Alpha is expected in 0 to 255 and replaces only the top byte: 128 applied to 0xFF112233
        // gives 0x80112233.
        backgroundColor = (alpha << 24) | (backgroundColor & 0x00FFFFFF);
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    /** Takes the colour and keeps the current alpha; returns what the paint now has. */
    public int applyTextColor(int color) {
        // Alpha is read first and restored, since setColor takes the new colour's own alpha: with
        // alpha 128, 0xFFFF0000 becomes 0x80FF0000.
        int alpha = textPaint.getAlpha();
        textPaint.setColor(color);
        textPaint.setAlpha(alpha);
        return textPaint.getColor();
    }

    public String getFontPath() {
        return fontPath;
    }

    /** Loads the font from the assets into the paint. */
    public void loadFont(String path, Context context) {
        textPaint.setTypeface(Typeface.createFromAsset(context.getAssets(), path));
        // Set only after the typeface loads, so an asset that fails to load leaves the previous
        // path in place.
        fontPath = path;
    }

    /** Everything but the position. */
    public void copyFrom(TextData other) {
        id = other.id;
        text = other.text;
        // Copies all paint settings, including the typeface; textColor and textSize are not
        // copied, as serialising refreshes them from the paint.
        textPaint.set(other.textPaint);
        scale = other.scale;
        rotation = other.rotation;
        alignment = other.alignment;
        backgroundColor = other.backgroundColor;
        fontPath = other.fontPath;
    }

    /** Null stays null. */
    public static TextData[] fromParcelableArray(Parcelable[] parcelables) {
        if (parcelables == null) {
            return null;
        }
        TextData[] data = new TextData[parcelables.length];
        for (int i = 0; i < parcelables.length; i++) {
            // Every element must be a TextData, or the cast throws.
            data[i] = (TextData) parcelables[i];
        }
        return data;
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        // Refreshed from the live paint first, since the paint itself is not written.
        textColor = textPaint.getColor();
        textSize = textPaint.getTextSize();
        out.defaultWriteObject();
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        buildPaint();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The read order in createFromParcel must match this write order, field for field.
        dest.writeString(id);
        dest.writeString(text);
        dest.writeInt(textPaint.getColor());
        dest.writeFloat(textPaint.getTextSize());
        dest.writeFloat(posX);
        dest.writeFloat(posY);
        dest.writeFloat(scale);
        dest.writeFloat(rotation);
        dest.writeInt(alignment);
        dest.writeInt(backgroundColor);
        dest.writeString(fontPath);
    }

    public static final Creator<TextData> CREATOR = new Creator<TextData>() {
        @Override
        public TextData createFromParcel(Parcel source) {
            // The paint and id made by the constructor are replaced by the values read below.
            TextData data = new TextData();
            data.id = source.readString();
            data.text = source.readString();
            data.textColor = source.readInt();
            data.textSize = source.readFloat();
            // Rebuilt once colour and size are read; the font path read after this is not loaded
            // into the paint.
            data.buildPaint();
            data.posX = source.readFloat();
            data.posY = source.readFloat();
            data.scale = source.readFloat();
            data.rotation = source.readFloat();
            data.alignment = source.readInt();
            data.backgroundColor = source.readInt();
            data.fontPath = source.readString();
            return data;
        }

        @Override
        public TextData[] newArray(int size) {
            return new TextData[size];
        }
    };
}
