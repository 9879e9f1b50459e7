package com.heytap.global.community.dto.res.userspace;

/** Stand-in for the maker's server model (UploadResultDto), with the fields the app reads and writes. */
public class UploadResultDto implements java.io.Serializable {
    private String domainUrl;

    public String getDomainUrl() {
        return domainUrl;
    }

    public void setDomainUrl(String domainUrl) {
        this.domainUrl = domainUrl;
    }
}
