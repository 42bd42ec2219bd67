/*
 * Carries an ImageType and a path string between Android components by implementing Parcelable.
 * writeToParcel writes the type's enum name and then the path, and the Parcel constructor reads
 * them back in that same order. A null type is written as a null string and restored as null.
 */
package com.pelredor.six.userside.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ImageModel implements Parcelable {

    private ImageType type;
    private String path;

    public ImageModel(ImageType type, String path) {
        this.type = type;
        this.path = path;
    }

    protected ImageModel(Parcel in) {
        String typeName = in.readString();
        // Rebuilding through valueOf throws IllegalArgumentException if the parcelled name matches
        // no ImageType constant.
        type = typeName == null ? null : ImageType.valueOf(typeName);
        path = in.readString();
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type == null ? null : type.name());
        dest.writeString(path);
    }

    public ImageType getType() {
        return type;
    }

    public void setType(ImageType type) {
        this.type = type;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
