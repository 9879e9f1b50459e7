package com.heytap.global.community.dto.res.userspace;

/** Stand-in for the maker's server model (CollectGameDto), with the fields the app reads and writes. */
public class CollectGameDto implements java.io.Serializable {
    private String pkgName;

    public String getPkgName() {
        return pkgName;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }
}
