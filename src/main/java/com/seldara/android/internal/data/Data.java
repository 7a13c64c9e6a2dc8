package com.seldara.android.internal.data;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.ToJson;

import java.io.File;

/**
 * Holds the one Moshi that reads the ad server's answers and writes the SDK's stored data.
 */
public final class Data {
    private static final Moshi serializer = new Moshi.Builder().add(new FileAdapter()).build();

    private Data() {
    }

    public static Moshi serializer() {
        return serializer;
    }

    /**
     * Stores a file as its path.
     */
    static final class FileAdapter {
        @ToJson
        String toJson(File file) {
            return file.getPath();
        }

        @FromJson
        File fromJson(String path) {
            return new File(path);
        }
    }
}
