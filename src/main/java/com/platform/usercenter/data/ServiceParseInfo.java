package com.platform.usercenter.data;

import java.util.ArrayList;
import java.util.List;

/**
 * My info's groups laid out as one list: each group's name heads its first row, and its last row
 * closes the group's card (showLine).
 */
public final class ServiceParseInfo {

    private ServiceParseInfo() {
    }

    public static List<ServiceParseItem> parse(List<ServiceGroup> groups) {
        List<ServiceParseItem> items = new ArrayList<>();
        for (ServiceGroup group : groups) {
            for (int i = 0; i < group.serviceList.size(); i++) {
                group.serviceList.get(i).showLine = i == group.serviceList.size() - 1;
                items.add(new ServiceParseItem(i == 0 ? group.groupName : null, group.serviceList.get(i)));
            }
        }
        return items;
    }

    public static class ServiceParseItem {
        public final String groupName;
        public final ServiceGroup.ServiceListBean serviceItem;

        public ServiceParseItem(String groupName, ServiceGroup.ServiceListBean serviceItem) {
            this.groupName = groupName;
            this.serviceItem = serviceItem;
        }
    }
}
