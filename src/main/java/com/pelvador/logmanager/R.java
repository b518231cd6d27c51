package com.pelvador.logmanager;

public final class R {
    private R() {
    }

    public final static class string {
        public final static int app_name = 0x7f100022;

        private string() {
        }
    }

    public final static class xml {
        public final static int network_security_config = 0x7f130002;

        private xml() {
        }
    }

}
