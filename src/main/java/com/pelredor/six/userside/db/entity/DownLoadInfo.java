/*
 * A download record that can travel in a Parcel: source url, save path, total and read byte counts
 * and a DownState. The listener is never written to the parcel, so a copy made by createFromParcel
 * has a null listener until setListener is called.
 */
package com.pelredor.six.userside.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelredor.six.userside.network.download.DownState;
import com.pelredor.six.userside.network.download.listener.HttpProgressOnNextListener;

/**
 * One download: where it comes from, where it is saved and how far it got.
 */
public class DownLoadInfo implements Parcelable {

    private String url;
    private String savePath;
    /**
     * Both lengths default to 0, so any progress computed from them needs a guard against a zero
     * total.
     */
    private long countLength;
    private long readLength;
    /**
     * New records start in START; the parcel constructor overwrites this with the stored state.
     */
    private DownState state = DownState.START;
    /**
     * transient keeps the listener out of Java serialization and out of Gson, which skips
     * transient fields by default.
     */
    private transient HttpProgressOnNextListener<DownLoadInfo> listener;

    public DownLoadInfo() {
    }

    public DownLoadInfo(String url, String savePath) {
        this.url = url;
        this.savePath = savePath;
    }

    /**
     * Reads in exactly the order writeToParcel writes; changing one side without the other shifts
     * every later field.
     */
    protected DownLoadInfo(Parcel in) {
        url = in.readString();
        savePath = in.readString();
        countLength = in.readLong();
        readLength = in.readLong();
        // The state travels as its ordinal. Reordering or inserting DownState constants changes
        // what a stored number maps to, and a number past the last constant throws
        // ArrayIndexOutOfBoundsException.
        state = DownState.values()[in.readInt()];
    }

    public static final Creator<DownLoadInfo> CREATOR = new Creator<DownLoadInfo>() {
        @Override
        public DownLoadInfo createFromParcel(Parcel in) {
            return new DownLoadInfo(in);
        }

        @Override
        public DownLoadInfo[] newArray(int size) {
            return new DownLoadInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(savePath);
        dest.writeLong(countLength);
        dest.writeLong(readLength);
        dest.writeInt(state.ordinal());
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSavePath() {
        return savePath;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public long getCountLength() {
        return countLength;
    }

    public void setCountLength(long countLength) {
        this.countLength = countLength;
    }

    public long getReadLength() {
        return readLength;
    }

    public void setReadLength(long readLength) {
        this.readLength = readLength;
    }

    public DownState getState() {
        return state;
    }

    public void setState(DownState state) {
        this.state = state;
    }

    public HttpProgressOnNextListener<DownLoadInfo> getListener() {
        return listener;
    }

    public void setListener(HttpProgressOnNextListener<DownLoadInfo> listener) {
        this.listener = listener;
    }
}
