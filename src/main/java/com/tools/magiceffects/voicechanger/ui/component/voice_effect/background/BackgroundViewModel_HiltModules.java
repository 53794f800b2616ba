/*
 * Holds the Hilt modules for BackgroundViewModel. BindsModule declares binding it as a ViewModel,
 * and KeyModule supplies its fully qualified class name as the string key. Neither can be
 * instantiated.
 */
package com.tools.magiceffects.voicechanger.ui.component.voice_effect.background;

import androidx.lifecycle.ViewModel;

public final class BackgroundViewModel_HiltModules {

    public static abstract class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(BackgroundViewModel viewModel);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static String provide() {
            return "com.tools.magiceffects.voicechanger.ui.component.voice_effect.background.BackgroundViewModel";
        }
    }

    private BackgroundViewModel_HiltModules() {
    }
}
