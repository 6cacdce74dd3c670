// Stand-in for the mediation SDK's adapter states.
package com.tapdaq.sdk.common;

public enum TDAdapterStatus {
    WAITING, READY
}
