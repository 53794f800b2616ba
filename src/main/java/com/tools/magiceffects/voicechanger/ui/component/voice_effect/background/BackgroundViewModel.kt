/*
 * Holds a fixed catalog of eighteen background sounds and publishes it to the UI through LiveData.
 * getListAdjustment and getListBackground each build a fresh list from hard-coded entries, and ids
 * 0 to 17 map to the same raw audio resources in both. getListBackgroundLiveData fills the private
 * backing list on bgScope and posts it to _listBackground, which observers reach through
 * getListBackgroundObserver. The observed list stays empty until getListBackgroundLiveData has
 * run.
 */
package com.tools.magiceffects.voicechanger.ui.component.voice_effect.background

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.BaseViewModel
import com.tools.magiceffects.voicechanger.R
import kotlinx.coroutines.launch
import model.BackgroundItem

class BackgroundViewModel : BaseViewModel() {
    /**
     * Starts false and is only ever posted false here, once the background load finishes.
     */
    var isLoading = MutableLiveData(false)
    /**
     * Backing list that getListBackgroundLiveData appends into. _listBackground receives this same
     * instance, so later changes to it show through to observers even without a new post.
     */
    private val listBackground = ArrayList<BackgroundItem>()
    /**
     * Starts as an empty list, so an observer attached before loading sees zero items rather than
     * null.
     */
    private val _listBackground = MutableLiveData<MutableList<BackgroundItem>>(arrayListOf())
    /**
     * Taken once at construction from _listBackground. Because getListBackgroundObserver returns
     * it typed as LiveData, callers cannot post to it.
     */
    private val listBackgroundObserver = _listBackground.toLiveData()

    /**
     * Returns a new list on every call that pairs each id with only a raw sound resource. Id 0
     * carries -1 in the slot where every other entry has an R.raw value.
     */
    fun getListAdjustment(): ArrayList<BackgroundItem> {
        return ArrayList<BackgroundItem>().apply {
            add(
                BackgroundItem(0,-1)
            )
            add(
                BackgroundItem(1,R.raw.alarm)
            )

            add(
                BackgroundItem(2,R.raw.birds)
            )
            add(
                BackgroundItem(3,R.raw.cars_on_street)
            )
            add(
                BackgroundItem(4,R.raw.cat)
            )
            add(
                BackgroundItem(5,R.raw.chirldren_playing)
            )
            add(
                BackgroundItem(6,R.raw.dog_bark)
            )
            add(
                BackgroundItem(7,R.raw.door_bell)
            )
            add(
                BackgroundItem(8,R.raw.fart)
            )
            add(
                BackgroundItem(9,R.raw.fireworks)
            )
            add(
                BackgroundItem(10,R.raw.heavy_rain)
            )
            add(
                BackgroundItem(11,R.raw.police_siren)
            )
            add(
                BackgroundItem(12,R.raw.sea)
            )
            add(
                BackgroundItem(13,R.raw.snoring)
            )
            add(
                BackgroundItem(14,R.raw.strong_wind)
            )
            add(
                BackgroundItem(15,R.raw.summer_night)
            )
            add(
                BackgroundItem(16,R.raw.telephone_ring)
            )
            add(
                BackgroundItem(17,R.raw.tiger)
            )
        }
    }

    /**
     * Returns a new list on every call with an icon, a label, the value 50 and a raw resource for
     * each id. Each id uses the same resource as in getListAdjustment, so id 5 in both lists
     * points at R.raw.chirldren_playing.
     */
    fun getListBackground(): ArrayList<BackgroundItem> {
        return ArrayList<BackgroundItem>().apply {
            // Normal is the one entry with -1 for its sound and true for its last argument, while
            // all seventeen others pass false.
            add(
                BackgroundItem(
                    0, R.drawable.ic_normal,
                    "Normal",
                    50, -1, true
                )
            )
            add(
                BackgroundItem(
                    1, R.drawable.ic_background_alarm,
                    "Alarm",
                    50, R.raw.alarm, false
                )
            )

            add(
                BackgroundItem(
                    2, R.drawable.ic_background_bird,
                    "Bird",
                    50, R.raw.birds, false
                )
            )
            add(
                BackgroundItem(
                    3, R.drawable.ic_background_car_on_street,
                    "Car On Street",
                    50, R.raw.cars_on_street, false
                )
            )
            add(
                BackgroundItem(
                    4, R.drawable.ic_background_cat,
                    "Cat",
                    50, R.raw.cat, false
                )
            )
            add(
                BackgroundItem(
                    5, R.drawable.ic_background_children_playing,
                    "Children Playing",
                    50, R.raw.chirldren_playing, false
                )
            )
            add(
                BackgroundItem(
                    6, R.drawable.ic_background_dog_bark,
                    "Dog Bark",
                    50, R.raw.dog_bark, false
                )
            )

            add(
                BackgroundItem(
                    7, R.drawable.ic_background_door_bell,
                    "Door Bell",
                    50, R.raw.door_bell, false
                )
            )
            add(
                BackgroundItem(
                    8, R.drawable.ic_background_fart,
                    "Fart",
                    50, R.raw.fart, false
                )
            )
            add(
                BackgroundItem(
                    9, R.drawable.ic_background_fireworks,
                    "Fireworks",
                    50, R.raw.fireworks, false
                )
            )
            add(
                BackgroundItem(
                    10, R.drawable.ic_background_heavy_rain,
                    "Heavy Rain",
                    50, R.raw.heavy_rain, false
                )
            )
            add(
                BackgroundItem(
                    11, R.drawable.ic_background_police_siren,
                    "Police Siren",
                    50, R.raw.police_siren, false
                )
            )
            add(
                BackgroundItem(
                    12, R.drawable.ic_background_sea,
                    "Sea",
                    50, R.raw.sea, false
                )
            )
            add(
                BackgroundItem(
                    13, R.drawable.ic_background_snoring,
                    "Snoring",
                    50, R.raw.snoring, false
                )
            )
            add(
                BackgroundItem(
                    14, R.drawable.ic_background_strong_wind,
                    "Strong Wind",
                    50, R.raw.strong_wind, false
                )
            )
            add(
                BackgroundItem(
                    15, R.drawable.ic_background_summer_night,
                    "Summer Night",
                    50, R.raw.summer_night, false
                )
            )
            add(
                BackgroundItem(
                    16, R.drawable.ic_background_telephone_ring,
                    "Telephone Ring",
                    50, R.raw.telephone_ring, false
                )
            )
            // Tiger closes both catalogs at id 17, which gives each list eighteen entries.
            add(
                BackgroundItem(
                    17, R.drawable.ic_background_tiger,
                    "Tiger",
                    50, R.raw.tiger, false
                )
            )
        }
    }

    fun getListBackgroundLiveData() {
        // The work runs on bgScope, so results are sent with postValue, which can be called from
        // any thread.
        bgScope.launch {
            val effectItems = getListBackground()
            // The static list always has eighteen entries, so this branch runs on every call. An
            // empty list would skip the post and leave observers on their previous value.
            if (effectItems.isNotEmpty()) {
                listBackground.addAll(effectItems)
                _listBackground.postValue(listBackground)
            }
            // Placed outside the if, so loading clears whether or not any items were added.
            isLoading.postValue(false)
        }
    }

    /**
     * Hands out the read-only view kept in listBackgroundObserver. Its list is filled only after
     * getListBackgroundLiveData posts.
     */
    fun getListBackgroundObserver(): LiveData<MutableList<BackgroundItem>> {
        return listBackgroundObserver
    }
}
