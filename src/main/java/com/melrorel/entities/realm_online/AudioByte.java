/*
 * Keeps downloaded audio bytes in Realm, keyed by their source url. It can turn them back into a
 * readable stream by writing them to a temporary file in the app's external files directory.
 */
package com.melrorel.entities.realm_online;

import android.content.Context;

import com.melrorel.utils.IO;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class AudioByte extends RealmObject {
    @PrimaryKey
    private String url;
    private byte[] data;

    public AudioByte() {
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    /**
     * Returns null when context is null or when the file cannot be written. Otherwise it returns a
     * stream over the bytes in data.
     */
    public FileInputStream getAudioFile(Context context) {
        if(context == null) return null;
        try {
            // Takes the text after the last dot, so "a/song.mp3" gives "mp3". With no dot,
            // lastIndexOf returns -1, the substring starts at 0 and the whole url is used.
            String extension = url.substring(url.lastIndexOf(".") + 1);
            File tmp = File.createTempFile(IO.getFileName(url), extension, context.getExternalFilesDir(null));
            tmp.deleteOnExit();
            FileOutputStream outputStream = new FileOutputStream(tmp);
            outputStream.write(data);
            outputStream.close();
            return new FileInputStream(tmp);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
