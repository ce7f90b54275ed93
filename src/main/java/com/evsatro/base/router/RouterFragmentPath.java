/*
 * Route path strings for fragments, grouped under the same prefixes as RouterActivityPath, so a
 * fragment path such as /main/Home sits beside activity paths like /main/Main as a distinct
 * string.
 */
package com.evsatro.base.router;

public class RouterFragmentPath {

    public static class Launch {
        private static final String LAUNCH = "/launch";


    }

    public static class Sign {
        private static final String SIGN = "/sign";


    }

    public static class Main {
        private static final String HOME = "/main";
        public static final String PAGER_HOME = HOME + "/Home";
    }

    public static class Goods {
        private static final String GOODS = "/goods";
        public static final String PAGER_BUY = GOODS + "/Buy";

    }

    public static class Order {
        private static final String ORDER = "/order";

    }

    public static class Msg {
        private static final String MSG = "/msg";
        public static final String PAGER_MSG = MSG + "/Msg";
        public static final String PAGER_NEW_MSG = MSG + "/NewMsg";
        /**
         * /msg/SystemMessage differs only in case from RouterActivityPath.Msg.PAGER_SYSTEM_MESSAGE
         * at /msg/systemMessage.
         */
        public static final String SYSTEM_MESSAGE = MSG + "/SystemMessage";
        public static final String NEWS_ANNOUNCEMENT = MSG + "/News_Announcement";

    }

    public static class Other {
        private static final String OTHER = "/other";
        /**
         * /other/PZH5, distinct from the activity path /other/PZH5Activity.
         */
        public static final String PZ_H5 = OTHER + "/PZH5";

    }

    public static class User {
        private static final String USER = "/user";
        public static final String PAGER_ME = USER + "/Me";

    }
}
