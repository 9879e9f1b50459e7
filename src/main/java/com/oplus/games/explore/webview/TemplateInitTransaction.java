/*
 * Background transaction that keeps the hybrid page template unpacked under the app's files/html
 * directory. onTask holds a static lock and calls initTemplate, which sets the target directory
 * and a preference key suffixed with the app version name. If that key was never set, the bundled
 * assets/html.zip is extracted into the cleared directory; otherwise checkAssetVersion compares
 * the bundled version file with files/html/version and re-extracts only when the bundled one is
 * higher. A successful extraction sets the key, and static helpers read that key, parse version
 * files and cache downloaded templates.
 */
package com.oplus.games.explore.webview;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.nearme.common.util.AppUtil;
import com.nearme.common.util.FileUtil;
import com.nearme.transaction.BaseTransaction;
import com.oplus.games.core.SharedPrefUtil;
import com.oplus.games.explore.remote.transaction.RequestTransaction;

import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class TemplateInitTransaction extends RequestTransaction<Boolean> {
    public static final String EMPTY_PREFIX = null;
    public static final String HTML_DIR = "html";
    private static final String PARENT_DIR_PREFIX = "../";
    private static final String TAG = "TemplateInitTransaction";
    public static final String TEMPLATE_ZIP_NAME = ".latest_template.zip";
    /**
     * Version read from files/html/version during checkAssetVersion; it stays 0 before that and
     * when the file is missing or unreadable.
     */
    private int currentVersion;
    /**
     * Absolute path of files/html, assigned at the start of initTemplate, so checkAssetVersion and
     * both extraction paths depend on initTemplate running first.
     */
    private String htmlDir;
    /**
     * Static, so it is shared by every instance and two template transactions in one process never
     * extract at the same time.
     */
    private static final Object LOCK = new Object();
    public static int DEFAULT_VERSION = 5;
    public static int HTML_VERSION_CODE = 6;
    /**
     * The suffix is added in initTemplate; isTemplateUnzipped derives the suffixed key itself.
     */
    private static String everUnzippedPrefKey = "pref_key_ever_unzipped_html_res_";

    public TemplateInitTransaction() {
        super(AppUtil.getAppContext(), 0, BaseTransaction.Priority.LOW);
        this.currentVersion = 0;
    }

    /**
     * Example: a bundled version of 6 against a local 5 triggers re-extraction, while an equal or
     * lower bundled version leaves files/html untouched. Exceptions from opening the assets
     * propagate to onTask, which then reports failure.
     */
    private void checkAssetVersion(Context context) throws Exception {
        InputStream assetsVersionIS = null;
        try {
            assetsVersionIS = context.getAssets().open("version");
            int assetHtmlVer = parseVersion(assetsVersionIS);
            this.currentVersion = readLocalVersion(context);
            Log.d(TAG, "checkAssertVersion  mCurVerison:" + this.currentVersion + "  assertHtmlVer:" + assetHtmlVer);
            if (assetHtmlVer > this.currentVersion) {
                File tempDir = new File(this.htmlDir);
                InputStream htmlZipIS = context.getAssets().open("html.zip");
                if (prepareAndUnzip(context, htmlZipIS, tempDir)) {
                    SharedPrefUtil.setBooleanPref(context, everUnzippedPrefKey, true);
                    Log.d(TAG, "unzipToTempDirAndRenameToHtmlDir:success");
                }
                closeQuietly(htmlZipIS);
            }
        } finally {
            if (assetsVersionIS != null) {
                try {
                    assetsVersionIS.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * Recursively deletes the contents of dir, and dir itself when deleteSelf is set, returning
     * true only if every delete succeeded. Each step is guarded by the running result, so the
     * first failed delete stops all later ones. A missing dir yields true when deleteSelf is false
     * and false when it is true.
     */
    public static boolean deleteDir(File dir, boolean deleteSelf) {
        File[] files;
        boolean result = true;
        if (dir.exists() && (files = dir.listFiles()) != null) {
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {
                    result = result && deleteDir(files[i], true);
                } else {
                    result = result && files[i].delete();
                }
            }
        }
        return deleteSelf ? result && dir.delete() : result;
    }

    /**
     * Saves the downloaded version and release ids under the template key first, then hands the
     * file to FileUtil.copyFileToDir with the files/.latest_template.zip path. A copy failure is
     * only printed, so the ids stay saved even if the copy did not happen.
     */
    public static void cacheLatestTemplate(String filePath, int version, int versionId, int releaseId) {
        TemplateUpgradePrefs.saveDownVersionId(getTemplateKey(), versionId);
        TemplateUpgradePrefs.saveDownReleaseId(getTemplateKey(), releaseId);
        File template = new File(filePath);
        String cachedTemplatePath = getLatestZipPath();
        try {
            FileUtil.copyFileToDir(template, new File(cachedTemplatePath));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns 0 when files/html/version does not exist, when reading it fails, or, through
     * parseVersion, when its content is not a number.
     */
    public static int readLocalVersion(Context context) throws FileNotFoundException {
        int localVersion = 0;
        File assetVersion = new File(context.getFilesDir(), "html/version");
        if (assetVersion.exists()) {
            try {
                InputStream versionIS = new FileInputStream(assetVersion);
                localVersion = parseVersion(versionIS);
                versionIS.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return localVersion;
    }

    public static int getHtmlVersionCode() {
        return HTML_VERSION_CODE;
    }

    public static String getTemplateKey() {
        return TemplateUpgradePrefs.buildTypeKey("html", EMPTY_PREFIX);
    }

    private static String getLatestZipPath() {
        return AppUtil.getAppContext().getFilesDir().getAbsolutePath() + "/.latest_template.zip";
    }

    private void initTemplate(Context context) throws Exception {
        this.htmlDir = context.getFilesDir().getAbsolutePath() + "/html";
        // If the package lookup fails, the key keeps whatever value it already held; on a first
        // run in the process that is the unsuffixed base.
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pInfo = pm.getPackageInfo(context.getPackageName(), 0);
            everUnzippedPrefKey = "pref_key_ever_unzipped_html_res_" + pInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // First run for this app version name: the bundled zip is extracted without any version
        // comparison, and the early return skips checkAssetVersion.
        if (!SharedPrefUtil.getBooleanPref(context, everUnzippedPrefKey, false)) {
            File tempDir = new File(this.htmlDir);
            InputStream htmlZipIS = context.getAssets().open("html.zip");
            if (prepareAndUnzip(context, htmlZipIS, tempDir)) {
                Log.d(TAG, "unzipToTempDirAndRenameToHtmlDir:success");
                SharedPrefUtil.setBooleanPref(context, everUnzippedPrefKey, true);
            }
            closeQuietly(htmlZipIS);
            return;
        }
        checkAssetVersion(context);
    }

    /**
     * Returns true only after an extraction succeeded for the current app version name. If the
     * package lookup fails, it falls back to the field's current value, which may still be the
     * unsuffixed base.
     */
    public static boolean isTemplateUnzipped() {
        Context context = AppUtil.getAppContext();
        String key = everUnzippedPrefKey;
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            key = "pref_key_ever_unzipped_html_res_" + pInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return SharedPrefUtil.getBooleanPref(context, key, false);
    }

    private int readVersionFromFile(File templateFile) throws Exception {
        InputStream fis = null;
        try {
            fis = new FileInputStream(templateFile);
            return readVersionFromZip(fis);
        } finally {
            closeQuietly(fis);
        }
    }

    /**
     * Scans the entries for one named exactly version at the archive root and parses it, returning
     * 0 when there is none or reading fails. Closing the ZipInputStream in finally also closes the
     * stream passed in.
     */
    private int readVersionFromZip(InputStream zipFileIS) {
        int zipVersion = 0;
        ZipInputStream zis = null;
        try {
            try {
                zis = new ZipInputStream(zipFileIS);
                while (true) {
                    ZipEntry entry = zis.getNextEntry();
                    if (entry == null) {
                        break;
                    } else if ("version".equals(entry.getName())) {
                        zipVersion = parseVersion(zis);
                        zis.closeEntry();
                        zis.close();
                        break;
                    } else {
                        zis.closeEntry();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
                zipVersion = 0;
            }
            return zipVersion;
        } finally {
            closeQuietly(zis);
        }
    }

    /**
     * Makes one read of at most 8 bytes, maps each byte to a char, strips all whitespace and
     * parses the rest as a decimal int. For example, a file holding 5 and a newline yields 5.
     * Anything beyond 8 bytes is ignored, and content that fails to parse yields 0.
     */
    public static int parseVersion(InputStream in) {
        try {
            byte[] buffer = new byte[8];
            int byteRead = in.read(buffer);
            StringBuilder version = new StringBuilder();
            for (int i = 0; i < byteRead; i++) {
                version.append((char) buffer[i]);
            }
            String trimmed = Pattern.compile("\\s*|\t|\r|\n").matcher(version.toString()).replaceAll("");
            return Integer.parseInt(trimmed);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    private boolean unzipTo(InputStream templateZipIS, File toFileDir) {
        return unzip(templateZipIS, toFileDir);
    }

    /**
     * Clears the target's contents but keeps the directory itself; if any delete fails, extraction
     * is skipped and false is returned.
     */
    private boolean prepareAndUnzip(Context context, InputStream input, File target) {
        return deleteDir(target, false) && unzipTo(input, target);
    }

    @Override
    protected Boolean onTask() {
        Boolean ret;
        // Success and failure are both reported to the end listener while the lock is held, and
        // the same Boolean is returned to the caller.
        synchronized (LOCK) {
            try {
                initTemplate(AppUtil.getAppContext());
                ret = Boolean.TRUE;
                notifySuccess(ret, 1);
            } catch (Exception e) {
                e.printStackTrace();
                ret = Boolean.FALSE;
                notifyFailed(0, ret);
            }
        }
        return ret;
    }

    /**
     * Streams each entry into outDir through a 4096-byte buffer, creating outDir if needed and
     * truncating files that already exist. Returns true after the last entry and false on the
     * first IOException, leaving files already written in place.
     */
    public boolean unzip(InputStream is, File outDir) {
        byte[] buffer = new byte[4096];
        ZipInputStream zis = null;
        try {
            zis = new ZipInputStream(is);
            if (!outDir.exists()) {
                outDir.mkdirs();
            }
            while (true) {
                ZipEntry entry = zis.getNextEntry();
                if (entry == null) {
                    return true;
                }
                String name = entry.getName();
                // entries pointing outside the target directory are skipped
                if (name.contains(PARENT_DIR_PREFIX)) {
                    continue;
                }
                if (entry.isDirectory()) {
                    new File(outDir, name).mkdirs();
                } else {
                    File file = new File(outDir, name);
                    if (!file.exists()) {
                        file.createNewFile();
                    }
                    BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
                    try {
                        while (true) {
                            int byteRead = zis.read(buffer);
                            if (byteRead == -1) {
                                break;
                            }
                            bos.write(buffer, 0, byteRead);
                        }
                    } finally {
                        try {
                            bos.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                zis.closeEntry();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            closeQuietly(zis);
        }
    }
}
