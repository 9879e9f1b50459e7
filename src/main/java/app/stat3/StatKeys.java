/*
 * String constants for stat events: one event id, the codes that WhoopsStats sends as the event
 * name, and the keys of its parameter map.
 */
package app.stat3;

public class StatKeys {
    public static final String eventId = "2001";
    /**
     * As WhoopsStats uses them: 101 uninstall, 102 install and install error, 103 load success,
     * 104 load fail, 105 upgrade done, 106 patch fail.
     */
    public static final String code101 = "101";
    public static final String code102 = "102";
    public static final String code103 = "103";
    public static final String code104 = "104";
    public static final String code105 = "105";
    public static final String code106 = "106";
    public static final String keyName = "name";
    public static final String keyVersionInfo = "vi";
    public static final String keyReleaseInfo = "ri";
    public static final String keyOption = "opt";
    public static final String keyRemark = "remark";
}
