package com.oplus.games.mygames.entity;

import android.net.Uri;

/** A picture or video on the device, as the moments scan finds it: its game, its day, its uri, name and path. */
public class MediaFile {
    private String pkgName;
    private String showDateStr;
    private Uri uri;
    private String name;
    private long id;
    private String absPath;

    public String getPkgName() { return pkgName; }
    public void setPkgName(String pkgName) { this.pkgName = pkgName; }
    public String getShowDateStr() { return showDateStr; }
    public void setShowDateStr(String showDateStr) { this.showDateStr = showDateStr; }
    public Uri getUri() { return uri; }
    public void setUri(Uri uri) { this.uri = uri; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public String getAbsPath() { return absPath; }
    public void setAbsPath(String absPath) { this.absPath = absPath; }
}
