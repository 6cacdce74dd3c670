/*
 * Full-screen host for a loaded HyprMX reward presentation. It finds the adapter with ID 5 (the
 * value TMHyprMXAdapter.getID returns), then uses the "sharedId" extra to fetch that ad's
 * presentation and listener. It shows the presentation, or finishes at once if either lookup
 * fails. Results from HyprMX screens are passed to HyprMXHelper with the stored listener.
 */
package com.tapdaq.adapters;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.hyprmx.android.sdk.HyprMXHelper;
import com.hyprmx.android.sdk.HyprMXPresentation;
import com.tapdaq.sdk.adnetworks.TDMediationServiceProvider;
import com.tapdaq.sdk.common.TMAdapter;
import com.tapdaq.sdk.helpers.TLog;

public class TMHyprMXActivity extends Activity {

    private TMHyprMXAdapter.TMHyprMXListener mHyprMXListener;

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TMAdapter adapter = TDMediationServiceProvider.getMediationService().getAdapter(5);
        if (adapter != null && adapter instanceof TMHyprMXAdapter) {
            TMHyprMXAdapter hyprMXAdapter = (TMHyprMXAdapter)adapter;
            String sharedId = this.getIntent().getStringExtra("sharedId");
            HyprMXPresentation presentation = hyprMXAdapter.getRewardInterstitial(sharedId);
            mHyprMXListener = hyprMXAdapter.getRewardListener(sharedId);

            if (presentation != null) {
                presentation.show(this);
            } else {
                this.finish();
            }
        } else {
            this.finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        TLog.debug("onActivityResult");

        // The listener may be null if no listener was registered under the shared ID.
        HyprMXHelper.processActivityResult(this, requestCode, resultCode, data, mHyprMXListener);

        // Closes for any request code other than 17; for 17 it closes only on result codes 1 or 2,
        // and otherwise stays open.
        if (requestCode != 17 || resultCode == 1 || resultCode == 2) {
            this.finish();
        }
    }

}
