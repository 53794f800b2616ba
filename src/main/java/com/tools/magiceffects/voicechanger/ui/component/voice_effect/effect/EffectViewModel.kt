package com.tools.magiceffects.voicechanger.ui.component.voice_effect.effect

import app.ui.BaseViewModel
import com.tools.magiceffects.voicechanger.R
import model.EffectItem

/**
 * The effect grid. Entry i is element i of assets/effects.json (the index the engine's playEffect
 * and saveEffect take), with the same pitch, rate and amplify: keep both in step.
 */
class EffectViewModel : BaseViewModel() {

    /** A new list on every read, since the fragment inserts its adjustment row into it. */
    val listEffect: ArrayList<EffectItem>
        get() = arrayListOf(
            EffectItem(0, R.drawable.ic_normal, "Normal", 0, 0, 100, true),
            EffectItem(1, R.drawable.ic_effect_chipmunk, "Chipmunk", 7, 0, 100, false),
            EffectItem(2, R.drawable.ic_effect_monster, "Monster", -7, 0, 120, false),
            EffectItem(3, R.drawable.ic_effect_old_man, "Old man", -3, -20, 100, false),
            EffectItem(4, R.drawable.ic_effect_fast, "Fast", 0, 50, 100, false),
            EffectItem(5, R.drawable.ic_effect_loud, "Loud", 0, 0, 200, false)
        )

    /** Entry i is the adjustment row of effect i; its seek bars start at that effect's values. */
    val listAdjustment: ArrayList<EffectItem>
        get() = ArrayList(listEffect.map { it.copy(selected = false) })
}
