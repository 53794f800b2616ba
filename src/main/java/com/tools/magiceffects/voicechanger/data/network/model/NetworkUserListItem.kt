/*
 * Carries one user entry from a JSON list as eighteen non-null properties; the annotation asks
 * Moshi to generate an adapter, and NetworkUserListItemJsonAdapter reads and writes the same
 * camelCase keys.
 */
package com.tools.magiceffects.voicechanger.data.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkUserListItem(
    val avatarUrl: String,
    val eventsUrl: String,
    val followersUrl: String,
    val followingUrl: String,
    val gistsUrl: String,
    val gravatarId: String,
    val htmlUrl: String,
    val id: Int,
    val login: String,
    val nodeId: String,
    val organizationsUrl: String,
    val receivedEventsUrl: String,
    val reposUrl: String,
    val siteAdmin: Boolean,
    val starredUrl: String,
    val subscriptionsUrl: String,
    val type: String,
    val url: String,
)
