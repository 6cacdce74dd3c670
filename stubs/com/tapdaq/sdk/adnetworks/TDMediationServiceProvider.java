// Stand-in for the mediation SDK's service, where the host registers adapters.
package com.tapdaq.sdk.adnetworks;

import com.tapdaq.sdk.common.TMAdapter;

import java.util.HashMap;
import java.util.Map;

public class TDMediationServiceProvider {
    private static final MediationService sService = new MediationService();

    public static MediationService getMediationService() {
        return sService;
    }

    public static class MediationService {
        private final Map<Integer, TMAdapter> mAdapters = new HashMap<>();

        public void registerAdapter(TMAdapter adapter) {
            mAdapters.put(adapter.getID(), adapter);
        }

        public void removeAdapter(int id) {
            mAdapters.remove(id);
        }

        public TMAdapter getAdapter(int id) {
            return mAdapters.get(id);
        }
    }
}
