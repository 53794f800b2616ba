/*
 * Provider for the BackgroundViewModel key string. Both get and provide return KeyModule's
 * class-name string, and provide throws NullPointerException if that string is null. The provider
 * is a shared singleton handed out by create.
 */
package com.tools.magiceffects.voicechanger.ui.component.voice_effect.background;

import javax.inject.Provider;

public final class BackgroundViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
    @Override // javax.inject.Provider
    public String get() {
        return provide();
    }

    public static String provide() {
        String key = BackgroundViewModel_HiltModules.KeyModule.provide();
        // KeyModule returns a constant literal, so this branch is not taken with it as shown.
        if (key == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return key;
    }

    public static BackgroundViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static final class InstanceHolder {
        private static final BackgroundViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BackgroundViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }
}
