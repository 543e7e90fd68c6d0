// Stand-in for Google Play services' IObjectWrapper (not served here): wraps an IBinder.
package com.google.android.gms.dynamic;

import android.os.IBinder;
import android.os.IInterface;

public interface IObjectWrapper extends IInterface {
    class Stub implements IObjectWrapper {
        private final IBinder binder;

        private Stub(IBinder binder) {
            this.binder = binder;
        }

        public static IObjectWrapper b(IBinder binder) {
            return binder == null ? null : new Stub(binder);
        }

        @Override
        public IBinder asBinder() {
            return binder;
        }
    }
}
