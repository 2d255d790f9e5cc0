/*
 * Parcelable record of a placed sticker (resource id, file path and matrix values), written and
 * read in the same field order so that a parcel round trip rebuilds an equal record.
 */
package com.telvivo.sticker;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What a placed sticker needs to be made again: its drawable or file, and its matrix.
 */
class StickerData implements Parcelable {
    final int resId;
    final String path;
    final float[] matrixValues;

    StickerData(int resId, String path, float[] matrixValues) {
        this.resId = resId;
        this.path = path;
        this.matrixValues = matrixValues;
    }

    int getResId() {
        return resId;
    }

    /** Null stays null. */
    static StickerData[] fromParcelableArray(Parcelable[] parcelables) {
        if (parcelables == null) {
            return null;
        }
        StickerData[] data = new StickerData[parcelables.length];
        for (int i = 0; i < parcelables.length; i++) {
            // A ClassCastException is thrown if any element is not a StickerData.
            data[i] = (StickerData) parcelables[i];
        }
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order int, string, float array must match createFromParcel; both writeString and
        // writeFloatArray accept null, so path and matrixValues may be null.
        dest.writeInt(resId);
        dest.writeString(path);
        dest.writeFloatArray(matrixValues);
    }

    public static final Creator<StickerData> CREATOR = new Creator<StickerData>() {
        @Override
        public StickerData createFromParcel(Parcel source) {
            // The constructor arguments are read back in the order they were written.
            return new StickerData(source.readInt(), source.readString(), source.createFloatArray());
        }

        @Override
        public StickerData[] newArray(int size) {
            return new StickerData[size];
        }
    };
}
