package com.oplus.games.explore.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.nearme.common.util.AppUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileWriter;

/**
 * The bundled page template (assets html.zip, version 6) that the web setup unpacks into files/html.
 */
@RunWith(RobolectricTestRunner.class)
public class TemplateInitTransactionTest {

    @Test
    public void bundledTemplateIsUnpackedOnceAndAgainOnlyForANewerAssetVersion() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppUtil.setApplicationContext(app);
        File html = new File(app.getFilesDir(), "html");

        assertTrue(new TemplateInitTransaction().onTask());
        assertTrue(new File(html, "index.html").isFile());
        assertEquals(6, TemplateInitTransaction.readLocalVersion(app));
        assertTrue(TemplateInitTransaction.isTemplateUnzipped());

        // Unpacked already and the asset is not newer: a local change stays.
        try (FileWriter writer = new FileWriter(new File(html, "index.html"))) {
            writer.write("edited");
        }
        new TemplateInitTransaction().onTask();
        assertEquals(6, new File(html, "index.html").length());

        // A local version older than the asset's: unpacked again.
        try (FileWriter writer = new FileWriter(new File(html, "version"))) {
            writer.write("5");
        }
        new TemplateInitTransaction().onTask();
        assertEquals(6, TemplateInitTransaction.readLocalVersion(app));
        assertTrue(new File(html, "index.html").length() > 6);
    }
}
