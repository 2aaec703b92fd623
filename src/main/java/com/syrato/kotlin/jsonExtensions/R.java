package com.syrato.kotlin.jsonExtensions;

public final class R {
    private R() {
    }
}
