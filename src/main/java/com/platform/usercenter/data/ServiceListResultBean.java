/*
 * Holds the answer of the settings' service list: groups of Server rows, read through getters,
 * with only linkInfo also assignable directly. Its nested ServiceGroup is a separate type from the
 * My info ServiceGroup in this package.
 */
package com.platform.usercenter.data;

import androidx.annotation.Keep;

import com.platform.usercenter.proxy.entity.LinkDataAccount;

import java.util.Collections;
import java.util.List;

/** The settings' service rows, in groups: the first two label the fixed rows, the rest are added. */
@Keep
public class ServiceListResultBean {
    /**
     * This field has no initializer, so it is null when nothing fills it, and callers of
     * getServiceGroups need a null check.
     */
    private List<ServiceGroup> serviceGroups;

    public List<ServiceGroup> getServiceGroups() {
        return serviceGroups;
    }

    @Keep
    public static class ServiceGroup {
        /**
         * The list defaults to Collections.emptyList(), which is immutable. A group without rows
         * therefore iterates as empty instead of null, but rows cannot be added to it.
         */
        private List<Server> serviceList = Collections.emptyList();

        public List<Server> getServiceList() {
            return serviceList;
        }
    }

    @Keep
    public static class Server {
        private String serviceName;
        private String serviceDetail;
        private String imgUrl;
        private String labelContent;
        private String nodeId;
        private String serviceMark;
        public LinkDataAccount linkInfo;

        public String getServiceName() {
            return serviceName;
        }

        public String getServiceDetail() {
            return serviceDetail;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getLabelContent() {
            return labelContent;
        }

        public String getNodeId() {
            return nodeId;
        }

        public String getServiceMark() {
            return serviceMark;
        }

        public LinkDataAccount getLinkInfo() {
            return linkInfo;
        }
    }
}
