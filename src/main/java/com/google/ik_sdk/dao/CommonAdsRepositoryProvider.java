/*
 * Lazily builds and caches the shared AdConfigRepository. An unlocked read returns an existing
 * instance; otherwise a synchronized block checks again, opens the Room database from the
 * application context and wraps its DAO.
 */
package com.google.ik_sdk.dao;

import android.content.Context;

import com.google.ik_sdk.ads3.IKSdkApplication;
import com.dortalor.android.sdk.data.db.IKSdkDbDAO;
import com.dortalor.android.sdk.data.db.IKSdkRoomDB;

public final class CommonAdsRepositoryProvider {

    public final AdConfigRepository getCommonAdsRepository() {
        AdConfigRepository repository = AdConfigRepository.instance;
        if (repository == null) {
            AdConfigRepository current;
            synchronized (this) {
                // This second check under the lock stops two threads from both building a
                // repository.
                if (AdConfigRepository.instance == null) {
                    try {
                        IKSdkApplication application = IKSdkApplication.Companion.getInstance();
                        AdConfigRepository newRepository = null;
                        IKSdkRoomDB db;
                        Context context;
                        if (application != null && (context = application.getContext()) != null) {
                            db = IKSdkRoomDB.Companion.getDatabase(context);
                        } else {
                            db = null;
                        }
                        if (db != null) {
                            IKSdkDbDAO dao = db.commonAdsDao();
                            if (dao != null) {
                                newRepository = new AdConfigRepository(dao);
                            }
                        }
                        // Null is stored when the application, context, database or DAO is
                        // missing, so callers must handle null and a later call tries again.
                        AdConfigRepository.instance = newRepository;
                    } catch (Throwable ignored) {
                    }
                }
                current = AdConfigRepository.instance;
            }
            return current;
        }
        return repository;
    }
}
