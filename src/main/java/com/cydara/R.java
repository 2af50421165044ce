package com.cydara;

public final class R {

    private R() {};

    /** Константы */
    public static final class string {
        public static final int app_name = 2131689555;

        private string() {};
    }
}
