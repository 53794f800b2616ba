/*
 * Gives Hilt the string under which EffectViewModel is registered, kept in a holder class that
 * cannot be instantiated.
 */
package com.tools.magiceffects.voicechanger.ui.component.voice_effect.effect;

/**
 * Supplies EffectViewModel's fully qualified class name as its lookup key.
 */
public final class EffectViewModel_HiltModules {

    /**
     * Only the static provide is reachable; the private constructor blocks instances.
     */
    public static final class KeyModule {
        private KeyModule() {
        }

        public static String provide() {
            // This must equal the class's fully qualified name. Moving or renaming the class needs
            // this updated.
            return "com.tools.magiceffects.voicechanger.ui.component.voice_effect.effect.EffectViewModel";
        }
    }

    private EffectViewModel_HiltModules() {
    }
}
