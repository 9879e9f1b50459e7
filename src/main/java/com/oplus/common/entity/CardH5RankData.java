/*
 * Plain data holder for a rank card: an int total head count plus a list of per-user rank entries,
 * with getters and setters, and a toString that prints the list through each entry's own toString.
 */
package com.oplus.common.entity;

import java.util.List;

/**
 * 排行卡类型卡片数据
 */
public class CardH5RankData {
    private int totalPeople;
    private List<H5RankUserDetail> userDetailList;

    public int getTotalPeople() {
        return totalPeople;
    }

    public List<H5RankUserDetail> getUserDetailList() {
        return userDetailList;
    }

    public void setTotalPeople(int totalPeople) {
        this.totalPeople = totalPeople;
    }

    public void setUserDetailList(List<H5RankUserDetail> userDetailList) {
        this.userDetailList = userDetailList;
    }

    @Override
    public String toString() {
        return "CardH5RankData{" +
                "totalPeople=" + totalPeople +
                ", userDetailList=" + userDetailList +
                '}';
    }
}
