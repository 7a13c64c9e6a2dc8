package com.seldara.android.internal.data;

import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.squareup.moshi.JsonAdapter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A cached video ad and its files. An absent optional video is {@code new File("")}. It is stored
 * and parcelled as JSON.
 */
public final class CacheEntry implements Parcelable {
    private static final JsonAdapter<CacheEntry> adapter = Data.serializer().adapter(CacheEntry.class);

    public static final Creator<CacheEntry> CREATOR = new Creator<CacheEntry>() {
        @Override
        public CacheEntry createFromParcel(Parcel source) {
            return fromJson(source.readString());
        }

        @Override
        public CacheEntry[] newArray(int size) {
            return new CacheEntry[size];
        }
    };

    public final VideoAd ad;
    public final File videoFile;
    public final File expandedVideoFile;
    public final File thirtySecondVideoFile;

    public CacheEntry(VideoAd ad, File videoFile, File expandedVideoFile, File thirtySecondVideoFile) {
        this.ad = ad;
        this.videoFile = videoFile;
        this.expandedVideoFile = expandedVideoFile;
        this.thirtySecondVideoFile = thirtySecondVideoFile;
    }

    private static CacheEntry fromJson(String json) {
        try {
            return adapter.fromJson(json);
        } catch (IOException e) {
            throw new IllegalStateException("Unreadable cache entry", e);
        }
    }

    /**
     * @return the entry stored under the key, or null when there is none.
     */
    @Nullable
    public static CacheEntry load(SharedPreferences prefs, String key) {
        String json = prefs.getString(key, null);
        return json == null ? null : fromJson(json);
    }

    public void save(SharedPreferences prefs, String key) {
        prefs.edit().putString(key, adapter.toJson(this)).apply();
    }

    public boolean isPlayable() {
        return videoFile.isFile();
    }

    /**
     * @return the entry's files; an absent optional video, {@code new File("")}, is no file.
     */
    private List<File> files() {
        List<File> files = new ArrayList<>();
        for (File file : new File[]{videoFile, expandedVideoFile, thirtySecondVideoFile}) {
            if (!file.getPath().isEmpty()) {
                files.add(file);
            }
        }
        return files;
    }

    /**
     * @return true when the two entries share any file.
     */
    public boolean usesSameFiles(CacheEntry other) {
        return !Collections.disjoint(files(), other.files());
    }

    public void deleteFiles() {
        for (File file : files()) {
            file.delete();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(adapter.toJson(this));
    }
}
