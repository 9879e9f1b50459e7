/*
 * Holds fixed event id strings, one nested class per group. Each group has a groupId, and its sub
 * ids are the groupId followed by an underscore and a three-digit suffix. The nested classes hold
 * only constants, so callers read them statically, for example EventIds.Events1003.subIdFive.
 * Field names such as subIdFour count position within a group and do not always match the suffix,
 * so pick ids by field, never by building the string from a number.
 */
package app.track;

/**
 * 上报事件唯一标识
 */
public class EventIds {

    /**
     * The class name matches the middle part of the groupId; the same holds for every group below.
     */
    public static class Events1000 {
        public static final String groupId = "10_1000";
        public static final String subIdOne = "10_1000_001";
        public static final String subIdTwo = "10_1000_002";
    }

    public static class Events1001 {
        public static final String groupId = "10_1001";
        /**
         * The fourth id ends in _006, not _004, so position and suffix part ways in this group.
         */
        public static final String subIdOne = "10_1001_001"
                , subIdTwo = "10_1001_002"
                , subIdThree = "10_1001_003"
                , subIdFour = "10_1001_006";
    }

    public static class Events1002 {
        public static final String groupId = "10_1002";
        /**
         * Suffixes run 001, 004, 005, 006, 007, so subIdTwo is the _004 id and subIdFive the _007
         * id.
         */
        public static final String subIdOne = "10_1002_001"
                , subIdTwo = "10_1002_004"
                , subIdThree = "10_1002_005"
                , subIdFour = "10_1002_006"
                , subIdFive = "10_1002_007";
    }

    public static class Events1003 {
        public static final String groupId = "10_1003";
        /**
         * Seven ids whose suffixes follow field order, 001 to 007.
         */
        public static final String subIdOne = "10_1003_001"
                , subIdTwo = "10_1003_002"
                , subIdThree = "10_1003_003"
                , subIdFour = "10_1003_004"
                , subIdFive = "10_1003_005"
                , subIdSix = "10_1003_006"
                , subIdSeven = "10_1003_007";
    }

    public static class Events1004 {
        public static final String groupId = "10_1004";
        /**
         * Eleven ids in order, so subIdEleven ends in _011 and each name gives its suffix.
         */
        public static final String subIdOne = "10_1004_001", subIdTwo = "10_1004_002"
                , subIdThree = "10_1004_003", subIdFour = "10_1004_004", subIdFive = "10_1004_005"
                , subIdSix = "10_1004_006", subIdSeven = "10_1004_007", subIdEight = "10_1004_008"
                , subIdNine = "10_1004_009", subIdTen = "10_1004_010", subIdEleven = "10_1004_011";
    }

    /**
     * This group and the two after it share one shape: three ids ending _001 to _003.
     */
    public static class Events1005 {
        public static final String groupId = "10_1005";
        public static final String subIdOne = "10_1005_001", subIdTwo = "10_1005_002"
                , subIdThree = "10_1005_003";
    }

    public static class Events1006 {
        public static final String groupId = "10_1006";
        public static final String subIdOne = "10_1006_001", subIdTwo = "10_1006_002"
                , subIdThree = "10_1006_003";
    }

    public static class Events1007 {
        public static final String groupId = "10_1007";
        public static final String subIdOne = "10_1007_001", subIdTwo = "10_1007_002"
                , subIdThree = "10_1007_003";
    }

    public static class Events1011 {
        public static final String groupId = "10_1011";
        public static final String subIdOne = "10_1011_001", subIdTwo = "10_1011_002";
    }

    /**
     * Four ids, suffixes 001 to 004 in field order.
     */
    public static class Events1016 {
        public static final String groupId = "10_1016";
        public static final String subIdOne = "10_1016_001"
                , subIdTwo = "10_1016_002"
                , subIdThree = "10_1016_003"
                , subIdFour = "10_1016_004";
    }

    public static class Events1017 {
        public static final String groupId = "10_1017";
        public static final String subIdOne = "10_1017_001"
                , subIdTwo = "10_1017_002";
    }

    /**
     * Six ids, suffixes 001 to 006 in field order.
     */
    public static class Events1018 {
        public static final String groupId = "10_1018";
        public static final String subIdOne = "10_1018_001"
                , subIdTwo = "10_1018_002"
                , subIdThree = "10_1018_003"
                , subIdFour = "10_1018_004"
                , subIdFive = "10_1018_005"
                , subIdSix = "10_1018_006";
    }

    /**
     * Three ids, suffixes 001 to 003 in field order.
     */
    public static class Events1020 {
        public static final String groupId = "10_1020";
        public static final String subIdOne = "10_1020_001"
                , subIdTwo = "10_1020_002"
                , subIdThree = "10_1020_003";
    }
}
