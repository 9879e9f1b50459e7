/*
 * Groups statistics page identifiers as string constants, one nested holder class per page. Each
 * PAGE_ID is "10_" plus a four-digit page number, and each PAGE_ID_nnn child is that PAGE_ID
 * followed by "_" and the suffix in its name, so Page1001Ids.PAGE_ID_002 is "10_1001_002". Nothing
 * enforces that pattern: each value is a separate literal, so renumbering an id means editing both
 * its name and its value.
 */
package app.stat2;

public class StatIds {

  /**
   * All fields are static constants, so the holder classes are used through the class name and
   * need no instances.
   */
  public static class Page1000Ids {
    public static final String PAGE_ID = "10_1000";
    public static final String PAGE_ID_001 = "10_1000_001";
  }

  public static class Page1001Ids {
    public static final String PAGE_ID = "10_1001";
    public static final String PAGE_ID_001 = "10_1001_001";
    public static final String PAGE_ID_002 = "10_1001_002";
    public static final String PAGE_ID_003 = "10_1001_003";
  }

  /**
   * Suffixes here are not contiguous: 001, 036 and 004, declared in that order; field order has no
   * effect on values.
   */
  public static class Page1002Ids {
    public static final String PAGE_ID = "10_1002";
    public static final String PAGE_ID_001 = "10_1002_001";
    public static final String PAGE_ID_036 = "10_1002_036";
    public static final String PAGE_ID_004 = "10_1002_004";
  }

  public static class Page1003Ids {
    public static final String PAGE_ID = "10_1003";
    public static final String PAGE_ID_001 = "10_1003_001";
    public static final String PAGE_ID_002 = "10_1003_002";
    public static final String PAGE_ID_003 = "10_1003_003";
    public static final String PAGE_ID_004 = "10_1003_004";
    public static final String PAGE_ID_005 = "10_1003_005";
    public static final String PAGE_ID_006 = "10_1003_006";
    public static final String PAGE_ID_007 = "10_1003_007";
    public static final String PAGE_ID_008 = "10_1003_008";
    public static final String PAGE_ID_009 = "10_1003_009";
    public static final String PAGE_ID_010 = "10_1003_010";
    public static final String PAGE_ID_011 = "10_1003_011";
    public static final String PAGE_ID_012 = "10_1003_012";
    /**
     * PAGE_ID_015 and PAGE_ID_016 are declared before 013 and 014; lookups are by name, so the
     * order does not matter.
     */
    public static final String PAGE_ID_015 = "10_1003_015";
    public static final String PAGE_ID_016 = "10_1003_016";
    public static final String PAGE_ID_013 = "10_1003_013";
    public static final String PAGE_ID_014 = "10_1003_014";
    public static final String PAGE_ID_017 = "10_1003_017";
  }

  public static class Page1004Ids {
    /**
     * Children run from 001 to 011 without gaps, each equal to "10_1004_" plus its suffix.
     */
    public static final String PAGE_ID = "10_1004";
    public static final String PAGE_ID_001 = "10_1004_001";
    public static final String PAGE_ID_002 = "10_1004_002";
    public static final String PAGE_ID_003 = "10_1004_003";
    public static final String PAGE_ID_004 = "10_1004_004";
    public static final String PAGE_ID_005 = "10_1004_005";
    public static final String PAGE_ID_006 = "10_1004_006";
    public static final String PAGE_ID_007 = "10_1004_007";
    public static final String PAGE_ID_008 = "10_1004_008";
    public static final String PAGE_ID_009 = "10_1004_009";
    public static final String PAGE_ID_010 = "10_1004_010";
    public static final String PAGE_ID_011 = "10_1004_011";
  }

  public static class Page1005Ids {
    public static final String PAGE_ID = "10_1005";
    public static final String PAGE_ID_001 = "10_1005_001";
    public static final String PAGE_ID_002 = "10_1005_002";
    public static final String PAGE_ID_003 = "10_1005_003";
  }

  public static class Page1006Ids {
    public static final String PAGE_ID = "10_1006";
    public static final String PAGE_ID_001 = "10_1006_001";
    public static final String PAGE_ID_002 = "10_1006_002";
    public static final String PAGE_ID_003 = "10_1006_003";
  }

  public static class Page1007Ids {
    public static final String PAGE_ID = "10_1007";
    public static final String PAGE_ID_001 = "10_1007_001";
    public static final String PAGE_ID_002 = "10_1007_002";
    public static final String PAGE_ID_003 = "10_1007_003";
  }

  public static class Page1011Ids {
    public static final String PAGE_ID = "10_1011";
    public static final String PAGE_ID_001 = "10_1011_001";
    public static final String PAGE_ID_002 = "10_1011_002";
  }

  public static class Page1016Ids {
    public static final String PAGE_ID = "10_1016";
    public static final String PAGE_ID_001 = "10_1016_001";
    public static final String PAGE_ID_002 = "10_1016_002";
    public static final String PAGE_ID_003 = "10_1016_003";
  }

  public static class Page1017Ids {
    public static final String PAGE_ID = "10_1017";
    public static final String PAGE_ID_001 = "10_1017_001";
  }

  /**
   * Page1020Ids and Page1020AltIds share the PAGE_ID "10_1020" but declare different children, 003
   * and 001, so either class yields the same page id.
   */
  public static class Page1020Ids {
    public static final String PAGE_ID = "10_1020";
    public static final String PAGE_ID_003 = "10_1020_003";
  }

  public static class Page1020AltIds {
    public static final String PAGE_ID = "10_1020";
    public static final String PAGE_ID_001 = "10_1020_001";
  }

  /**
   * Breaks the naming pattern: its page number 1012 does not appear in the class name.
   */
  public static class ListPageIds {
    public static final String PAGE_ID = "10_1012";
    public static final String PAGE_ID_001 = "10_1012_001";
    /**
     * These two are layout values, not ids, and equal StatKeys.LIST and StatKeys.GRID.
     */
    public static final String LAYOUT_LIST = "list";
    public static final String LAYOUT_GRID = "grid";
  }
}
