/*
 * Pairs an ImageType with a path and can travel as a Parcelable or as a Serializable. In the
 * parcel form, writeToParcel writes the type's ordinal (-1 for null) and then the path. The Parcel
 * constructor, reached through CREATOR, reads them back in that same order.
 */
package com.pelredor.android.shoppinglibrary.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * One cell of an image grid: a picked image with its path or url, or the "add" button.
 */
public class ImageModel implements Parcelable, Serializable {
    private ImageType type;
    private String path;

    public ImageModel(ImageType type, String path) {
        this.type = type;
        this.path = path;
    }

    protected ImageModel(Parcel in) {
        int ordinal = in.readInt();
        // The ordinal is turned back into a type through ImageType.values(), so reordering the
        // enum's constants changes how parcelled data decodes. The value -1 restores null.
        type = ordinal < 0 ? null : ImageType.values()[ordinal];
        path = in.readString();
    }

    public ImageType getType() {
        return type;
    }

    public String getPath() {
        return path;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type == null ? -1 : type.ordinal());
        // This write order must match the read order in the Parcel constructor.
        dest.writeString(path);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ImageModel> CREATOR = new Creator<ImageModel>() {
        @Override
        public ImageModel createFromParcel(Parcel in) {
            return new ImageModel(in);
        }

        @Override
        public ImageModel[] newArray(int size) {
            return new ImageModel[size];
        }
    };
}
