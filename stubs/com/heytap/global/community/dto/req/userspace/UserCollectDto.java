package com.heytap.global.community.dto.req.userspace;

/** Stand-in for the maker's server model (UserCollectDto), with the fields the app reads and writes. */
public class UserCollectDto implements java.io.Serializable {
    private String type;
    private String businessId;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }
}
