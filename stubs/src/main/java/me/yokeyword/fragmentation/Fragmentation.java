package me.yokeyword.fragmentation;

// Stand-in for the Fragmentation library's global settings (me.yokeyword.fragmentation.Fragmentation).

import me.yokeyword.fragmentation.helper.ExceptionHandler;

/**
 * Process-wide settings, installed once through {@link #builder()}. The stack view mode is kept
 * as set; no stack view is drawn.
 */
public class Fragmentation {
    /** Stack view mode that shows the fragment stack behind a floating bubble. */
    public static final int BUBBLE = 2;

    private static volatile Fragmentation sInstance;

    private final int mMode;
    private final boolean mDebug;
    private final ExceptionHandler mHandler;

    private Fragmentation(FragmentationBuilder builder) {
        mMode = builder.mode;
        mDebug = builder.debug;
        mHandler = builder.handler;
    }

    public static FragmentationBuilder builder() {
        return new FragmentationBuilder();
    }

    public static class FragmentationBuilder {
        private int mode;
        private boolean debug;
        private ExceptionHandler handler;

        public FragmentationBuilder stackViewMode(int mode) {
            this.mode = mode;
            return this;
        }

        public FragmentationBuilder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public FragmentationBuilder handleException(ExceptionHandler handler) {
            this.handler = handler;
            return this;
        }

        /** Makes these settings the process-wide ones. */
        public void install() {
            sInstance = new Fragmentation(this);
        }
    }
}
