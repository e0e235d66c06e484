/*
 * Immutable description of one picked image or video that travels between screens as a Parcelable.
 * The Parcel constructor and writeToParcel must handle the same four fields in the same order
 * (path, uri, mimeType, dateAdded), so adding a field means changing both.
 */
package com.talsara.logistics.imagepicker.data;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * 选图页里的一张图片或一段视频：本地文件路径（上传时读取）、content uri（显示用）、MIME 类型和加入媒体库的时间。
 * 选中结果以 ArrayList&lt;MediaFile&gt; 放在 "selectItems" 里返回。
 */
public class MediaFile implements Parcelable {
    private final String path;
    private final Uri uri;
    private final String mimeType;
    /**
     * 加入媒体库的时间（秒），用于图片和视频混排
     */
    private final long dateAdded;

    public MediaFile(String path, Uri uri, String mimeType, long dateAdded) {
        this.path = path;
        this.uri = uri;
        this.mimeType = mimeType;
        this.dateAdded = dateAdded;
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; a mismatch would shift every
     * later value.
     */
    protected MediaFile(Parcel in) {
        path = in.readString();
        uri = in.readParcelable(Uri.class.getClassLoader());
        mimeType = in.readString();
        dateAdded = in.readLong();
    }

    public String getPath() {
        return path;
    }

    public Uri getUri() {
        return uri;
    }

    public String getMimeType() {
        return mimeType;
    }

    public long getDateAdded() {
        return dateAdded;
    }

    /**
     * A null MIME type counts as not a video; any type starting with "video", such as "video/mp4",
     * counts as one.
     */
    public boolean isVideo() {
        return mimeType != null && mimeType.startsWith("video");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeParcelable(uri, flags);
        dest.writeString(mimeType);
        dest.writeLong(dateAdded);
    }

    /**
     * Lets the platform rebuild single instances and arrays when a parcelled list is read back.
     */
    public static final Creator<MediaFile> CREATOR = new Creator<MediaFile>() {
        @Override
        public MediaFile createFromParcel(Parcel in) {
            return new MediaFile(in);
        }

        @Override
        public MediaFile[] newArray(int size) {
            return new MediaFile[size];
        }
    };
}
