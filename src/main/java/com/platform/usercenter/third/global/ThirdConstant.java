package com.platform.usercenter.third.global;

/**
 * The third-party sign-in's workflow in progress, which its pages read to pick their views and
 * requests (100, 200, 301, 302, 305: the codes the pages name).
 */
public final class ThirdConstant {
    private static int sCurWorkflow;

    private ThirdConstant() {
    }

    public static int getCurWorkflow() {
        return sCurWorkflow;
    }

    public static void setCurWorkflow(int workflow) {
        sCurWorkflow = workflow;
    }
}
