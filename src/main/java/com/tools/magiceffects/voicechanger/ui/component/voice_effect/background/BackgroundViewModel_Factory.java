/*
 * Provider that builds a new BackgroundViewModel with no dependencies on every get call. The
 * factory itself is one shared instance, created through the holder class when create is first
 * called.
 */
package com.tools.magiceffects.voicechanger.ui.component.voice_effect.background;

import javax.inject.Provider;

public final class BackgroundViewModel_Factory implements Provider {
    @Override // javax.inject.Provider
    public BackgroundViewModel get() {
        return newInstance();
    }

    public static BackgroundViewModel_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static BackgroundViewModel newInstance() {
        return new BackgroundViewModel();
    }

    public static final class InstanceHolder {
        private static final BackgroundViewModel_Factory INSTANCE = new BackgroundViewModel_Factory();

        private InstanceHolder() {
        }
    }
}
