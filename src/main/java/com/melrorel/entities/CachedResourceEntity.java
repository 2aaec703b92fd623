/*
 * Describes a remote resource and where its cached copy lives on disk. Each instance takes a
 * sequential id from a counter shared by all instances, and builds its local path from a directory
 * plus the file name that IO.getFileName gives for the URL.
 */
package com.melrorel.entities;

import com.melrorel.utils.IO;

public class CachedResourceEntity {

    private static final long serialVersionUID = 1700272398789666758L;
    /**
     * Shared by every instance and incremented before it is assigned, so the first instance
     * created gets id 1, the second 2, and so on.
     */
    private static int static_id = 0;

    private String url;
    private int id;

    private final String directory;
    private final String path;

    public CachedResourceEntity(String url) {
        this(url, null);
    }

    public CachedResourceEntity(String url, String path) {
        super();
        this.url = url;
        this.id = ++static_id;

        // A null or empty path falls back to the directory "cache", so the local path becomes
        // "cache/" followed by whatever IO.getFileName returns for the URL.
        this.directory = path == null || path.length() <= 0 ? "cache" : path;
        this.path = this.directory + "/" + IO.getFileName(this.url);
    }

    public String getLocalPath() {
        return path;
    }

    public String getLocalDirectory() {
        return directory;
    }

    public String getUrl() {
        // Returns an empty string instead of null when no URL was given.
        return url == null ? "" : url;
    }

    public int getId() {
        return id;
    }

    @Override
    public String toString() {
        return "CachedResourceEntity{" + "directory=\'" + directory + '\'' + ", path=\'" + path + '\'' + "} " + super.toString();
    }

}
