package com.evsatro.pzlibrary;

public final class R {
    private R() {
    }
}
