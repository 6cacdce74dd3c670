package com.tapdaq.tapdaqfacebook;

public final class R {
    private R() {
    }
}
