/*
 * One shared instance reads the VisitPage annotation from a resumed page's runtime class and logs
 * its pid. Pages with no annotation, or with ignore set, are skipped.
 */
package com.platform.usercenter.tech_support.visit;

import com.platform.usercenter.tech_support.visit.annotation.VisitPage;
import com.platform.usercenter.tools.log.UCLogUtil;

/** The page-visit statistics: each page shown, by its {@link VisitPage} name. */
public final class UcVisitAgent {
    private static final UcVisitAgent INSTANCE = new UcVisitAgent();

    private UcVisitAgent() {
    }

    public static UcVisitAgent getInstance() {
        return INSTANCE;
    }

    public void onResumePage(Object page) {
        // VisitPage is not marked @Inherited, so a subclass of an annotated page is logged only if
        // it carries its own annotation.
        VisitPage visitPage = page.getClass().getAnnotation(VisitPage.class);
        if (visitPage != null && !visitPage.ignore()) {
            UCLogUtil.i("UcVisitAgent", "visit " + visitPage.pid());
        }
    }
}
