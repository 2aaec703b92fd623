/*
 * Pairs a url, used as the Realm primary key, with a fileUrl string. Both are settable, and
 * toString prints the two together.
 */
package com.melrorel.entities.OfflineSettingsFile;

import com.melrorel.utils.LLog;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class OfflineImageObject extends RealmObject {

    @PrimaryKey
    private String url;
    private String fileUrl;


    public OfflineImageObject() {

    }

    public OfflineImageObject(String url, String fileUrl) {
        this.url = url;
        this.fileUrl = fileUrl;

        // Every construction passes both strings to LLog.INSTANCE.e under two fixed tags,
        // including when either is null.
        LLog.INSTANCE.e("OfflineImageObjectURL",url);
        LLog.INSTANCE.e("OfflineImageObjectFile",fileUrl);
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    /**
     * Both values are wrapped in single quotes, so an empty string and null print differently.
     */
    @Override
    public String toString() {
        return "OfflineImageObject{" +
                "url='" + url + '\'' +
                ", fileUrl='" + fileUrl + '\'' +
                '}';
    }
}
