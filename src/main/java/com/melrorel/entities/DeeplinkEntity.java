/*
 * Wraps a deep-link string parsed into an Android Uri and exposes its scheme, host, path segments
 * and query parameters. Each getter returns an empty value instead of null. The object can travel
 * in a Parcel by writing the Uri as a Parcelable, and it maps its host to an int id through
 * DeeplinkTranslator.
 */
package com.melrorel.entities;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.melrorel.utils.DeeplinkTranslator;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class DeeplinkEntity implements Parcelable {
    private Uri value;

    public DeeplinkEntity(String uri) {
        // A null or empty string leaves value null, and then every getter returns its empty
        // default.
        if (uri != null && !uri.isEmpty()) {
            value = Uri.parse(uri);
        }
    }

    private DeeplinkEntity(Parcel in) {
        value = in.readParcelable(Uri.class.getClassLoader());
    }

    @Nonnull
    public String getScheme() {
        if (value != null) {
            String scheme = value.getScheme();
            if (scheme != null) {
                return scheme;
            }
        }
        return "";
    }

    @Nonnull
    public String getHost() {
        if (value != null) {
            String host = value.getHost();
            if (host != null) {
                return host;
            }
        }
        return "";
    }

    @Nonnull
    public List<String> getPathSegments() {
        if (value != null) {
            List<String> pathSegments = value.getPathSegments();
            if (pathSegments != null) {
                return pathSegments;
            }
        }
        // With no Uri, or a null segment list, the result is a new empty list.
        return new ArrayList<>();
    }

    @Nonnull
    public String getQueryParameter(@Nonnull String key) {
        if (value != null) {
            String queryParameter;
            // Uri.getQueryParameter throws UnsupportedOperationException for non-hierarchical URIs
            // such as mailto: ones. That case is printed and falls through to the empty string.
            try {
                queryParameter = value.getQueryParameter(key);
                if (queryParameter != null) {
                    return queryParameter;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    public int getId() {
        // With no Uri the host is an empty string, and that is what DeeplinkTranslator receives.
        String host = getHost();
        return DeeplinkTranslator.getIdForDeeplink(host);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in step with the private Parcel constructor: one Parcelable Uri is written,
        // and it is read back with Uri's class loader. A null value is written and restored as
        // null.
        dest.writeParcelable(value, flags);
    }

    @Override
    public String toString() {
        return "DeeplinkEntity{" + "value=" + value + ", scheme=" + getScheme() + ", host=" + getHost() + ", pathSegments=" + getPathSegments() + '}';
    }

    /**
     * Android looks up this static field to rebuild instances from a Parcel.
     */
    public static final Creator<DeeplinkEntity> CREATOR = new Creator<DeeplinkEntity>() {
        @Override
        public DeeplinkEntity createFromParcel(Parcel in) {
            return new DeeplinkEntity(in);
        }

        @Override
        public DeeplinkEntity[] newArray(int size) {
            return new DeeplinkEntity[size];
        }
    };
}
