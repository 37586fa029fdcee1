package com.melveren.connect;

/**
 * Wrapper class for all resources contained in library.
 */

public final class R {
    private R() {
        // No operations
    }

    public static final class xml {

        private xml() {
            // No operations
        }

        public static final int device_filter = 0x7f140000;
    }
}
