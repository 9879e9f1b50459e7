/*
 * Models My info's screen as named groups, each owning a mutable list of rows. A row's equality
 * covers every field, so two rows compare equal only when every field matches.
 */
package com.platform.usercenter.data;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** A titled group of My info's rows. */
@Keep
public class ServiceGroup {
    public String groupName;
    /**
     * The list starts empty rather than null, so rows can be added straight after construction.
     */
    public List<ServiceListBean> serviceList = new ArrayList<>();

    public ServiceGroup(String groupName) {
        this.groupName = groupName;
    }

    /** One row: a label, its value, and whether it is the last of its card (showLine). */
    @Keep
    public static class ServiceListBean {
        public int serviceId;
        public String serviceName;
        public String serviceDetail;
        public String serviceDescription;
        public int serviceDetailCol;
        public String nodeId;
        public boolean showArrow;
        public boolean showLine;
        public boolean conflict;
        public String conflictMsg;
        public String conflictConfirm;
        public String labelStatus;

        public ServiceListBean(int serviceId, String serviceName, String serviceDetail) {
            this.serviceId = serviceId;
            this.serviceName = serviceName;
            this.serviceDetail = serviceDetail;
        }

        @Override
        public boolean equals(Object o) {
            // This also returns false for null. A subclass instance can still be equal, because
            // instanceof is tested rather than getClass.
            if (!(o instanceof ServiceListBean)) {
                return false;
            }
            ServiceListBean that = (ServiceListBean) o;
            return serviceId == that.serviceId && serviceDetailCol == that.serviceDetailCol
                    && showArrow == that.showArrow && showLine == that.showLine && conflict == that.conflict
                    && Objects.equals(serviceName, that.serviceName) && Objects.equals(serviceDetail, that.serviceDetail)
                    && Objects.equals(serviceDescription, that.serviceDescription) && Objects.equals(nodeId, that.nodeId)
                    && Objects.equals(conflictMsg, that.conflictMsg) && Objects.equals(conflictConfirm, that.conflictConfirm)
                    && Objects.equals(labelStatus, that.labelStatus);
        }

        @Override
        public int hashCode() {
            // Hashes only a subset of the fields that equals compares, which keeps equal rows on
            // equal hashes. Adding a field here that equals ignores would break that. The fields
            // are public and mutable, so a row changed while it is held in a HashSet or as a
            // HashMap key is no longer found.
            return Objects.hash(serviceId, serviceName, serviceDetail, serviceDescription, nodeId, showLine, conflict);
        }
    }
}
